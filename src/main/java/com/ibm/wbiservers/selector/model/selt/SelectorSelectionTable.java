package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.common.selectiontables.SelectionTables;

/**
 * A representation of the model object '<em><b>Selector Selection Table</b></em>'.
 * 
 */
public interface SelectorSelectionTable extends SelectionTables {

    /**
     * All members are inherited; the type only marks selection tables that belong to the selector
     * model.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

} // SelectorSelectionTable
