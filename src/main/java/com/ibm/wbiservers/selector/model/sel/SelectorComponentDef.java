/*
 * Component definition that also links to a selection table, held both as a reference and as a
 * separate name typed as Object, each with its own getter and setter.
 */
package com.ibm.wbiservers.selector.model.sel;

import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;

public interface SelectorComponentDef extends ComponentDef {
	
	public static final String COPYRIGHT = "Copyright Example Corporation 2004, 2007.";



	public SelectorSelectionTable getSelectorSelectionTable();

	public Object getSelectorSelectionTableName();

	public void setSelectorSelectionTableName(Object value);

	public void setSelectorSelectionTable(SelectorSelectionTable value);

}
