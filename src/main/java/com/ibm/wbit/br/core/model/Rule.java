package com.ibm.wbit.br.core.model;

import com.ibm.wbit.br.core.util.RulePropertyUtils;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Base of IfThenRule, AssertionRule and TemplateInstanceRule. The no-argument getProperty returns
 * the whole list, while the overload that takes a name looks up one entry.
 */
public interface Rule extends EObject {
	
	public EList getProperty();

	public String getComment();
	
	public void setComment(String comment);

	public String getDescription();
	
	public void setDescription(String description);
	
	public String getDisplayName();
	
	public void setDisplayName(String displayName);
	
	/**
	 * </p>
	 * Returns a value to be used when displaying this Rule in the UI.
	 * </p>
	 * @return
	 *       A label for this Rule.
	 * </p>
	 */
	public String getLabel();
	
	public void setLabel(String label);
	
	public boolean isSyncDisplayName();
	
	public void setSyncDisplayName(boolean syncDisplayName);
	
	public void unsetSyncDisplayName();
	
	public boolean isSetSyncDisplayName();
	
	/**
	 * Callers should inspect the returned PropertyUpdateCode, which reports the outcome of the
	 * change.
	 */
	public RulePropertyUtils.PropertyUpdateCode addProperty(String propertyName, String propertyValue);
	
	public RulePropertyUtils.PropertyUpdateCode removeProperty(String propertyName);
	
	/**
	 * Takes both the old and the new name, so a property can be renamed and revalued in one call.
	 */
	public RulePropertyUtils.PropertyUpdateCode updateProperty(String propertyName, String newName, String propertyValue);
	
	/**
	 * </p>
	 * Locate and return the property object with the specified property (key) name.
	 * </p>
	 * @param propertyName
	 *       The key name of the property.
	 * </p>
	 * @return
	 *       The property.
	 * </p>
	 */
	public Property getProperty(String propertyName);

}
