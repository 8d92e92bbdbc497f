/*
 * Import entry recording the import type, location and namespace of an external definition;
 * RuleLogic keeps a list of these.
 */
package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;

public interface Import extends EObject {
	
	public String getImportType();
	
	public void setImportType(String importType);

	public String getLocation();
	
	public void setLocation(String location);

	public String getNamespace();
	
	public void setNamespace(String namespace);

}
