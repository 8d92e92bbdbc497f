package com.ibm.wbiservers.businessrule.model.brgt;

import com.ibm.wbiservers.common.selectiontables.DateTimeAbstractRangeKey;

/**
 * A date and time range key of a business rule group table; the end points are inclusive and a
 * null end point is unbounded.
 */
public interface BRGTDateTimeRangeKey extends DateTimeAbstractRangeKey {

} //BRGTDateTimeRangeKey
