/*
 * Shared contract for top-level rule artifacts, extended by RuleSet and Table. Each artifact
 * carries a service Interface, imports, local declarations, properties, name, display name,
 * comment, target namespace, runtime data and a last-modification date. Properties are edited by
 * key through the helper methods, so the list from getProperty() need not be changed by hand.
 */
package com.ibm.wbit.br.core.model;

import com.ibm.wbit.br.core.util.RulePropertyUtils;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface RuleLogic extends EObject {
	
	public Interface getInterface();
	
	public void setInterface(Interface interface_);
	
	public Object getRulegroup();
	
	public void setRulegroup(Object rulegroup);
	
	public EList getImport();
	
	public EList getLocal();
	
	public EList getProperty();

	public String getComment();
	
	public void setComment(String comment);
	
	public String getDisplayName();
	
	public void setDisplayName(String displayName);
	
	public String getName();
	
	public void setName(String name);
	
	public boolean isSyncDisplayName();
	
	public void setSyncDisplayName(boolean syncDisplayName);
	
	public void unsetSyncDisplayName();
	
	public boolean isSetSyncDisplayName();
	
	public String getTargetNamespace();
	
	public void setTargetNamespace(String targetNamespace);

	/**
	 * Runtime data is held as a plain Object, so callers must cast it to whatever type they
	 * stored.
	 */
	public Object getRuntimeData();
	
	public void setRuntimeData(Object runtimedata);

    public Date getLastModificationDate();
    public void setLastModificationDate(Date d);

    /**
     * These property edits report their outcome as a RulePropertyUtils.PropertyUpdateCode, while
     * getProperty(String) looks up a single entry by its key name.
     */
    public RulePropertyUtils.PropertyUpdateCode addProperty(String propertyName, String propertyValue);
	
    public RulePropertyUtils.PropertyUpdateCode removeProperty(String propertyName);
	
    public RulePropertyUtils.PropertyUpdateCode updateProperty(String propertyName, String newName, String propertyValue);
	
    public Property getProperty(String propertyName);
}
