/*
 * Shared EMF contract for reusable templates, extended by RuleTemplate and
 * PartialExpressionTemplate, giving each an id, name, display name, description, web presentation
 * text and a parameter list.
 */
package com.ibm.wbit.br.core.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AbstractTemplate extends EObject {

	public String getId();
	
	public void setId(String id);
	
	public String getWebPresentation();
	
	public void setWebPresentation(String webPresentation);
	
	public EList getParameter();
	
	public String getDescription();
	
	public void setDescription(String description);
	
	public String getDisplayName();
	
	public void setDisplayName(String displayName);
	
	public String getName();
	
	public void setName(String name);
	
	public boolean isSyncDisplayName();
	
	public void setSyncDisplayName(boolean syncDisplayName);
	
	/**
	 * The sync-display-name flag follows the EMF unset pattern: unsetSyncDisplayName clears it,
	 * and isSetSyncDisplayName tells an explicit value from the default.
	 */
	public void unsetSyncDisplayName();
	
	public boolean isSetSyncDisplayName();
	
}
