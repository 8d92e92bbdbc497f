package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.common.selectiontables.DateTimeAbstractRangeKey;

/**
 * A representation of the model object '<em><b>Date Time Range Key</b></em>'.
 * 
 */
public interface DateTimeRangeKey extends DateTimeAbstractRangeKey {

    /**
     * All members are inherited, so this type only gives the date-time range a name of its own in
     * the selector model.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	
} // DateTimeRangeKey
