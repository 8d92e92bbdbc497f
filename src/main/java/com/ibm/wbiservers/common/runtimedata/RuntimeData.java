package com.ibm.wbiservers.common.runtimedata;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

/**
 * The data the runtime keeps beside a stored artifact: which component and file it belongs to,
 * when it was last changed, and the application and SCA module that deployed it.
 */
public interface RuntimeData extends EObject {

	/**
	 * Component TNS and name identify the owning component; artifact TNS and name, further down,
	 * identify the artifact itself.
	 */
	String getComponentTNS();

	void setComponentTNS(String value);

	String getComponentName();

	void setComponentName(String value);

	/**
	 * Held as a Date, unlike the String modification date of OperationSelectionTable.
	 */
	Date getLastModificationDate();

	void setLastModificationDate(Date value);

	String getFileName();

	void setFileName(String value);

	String getClassName();

	void setClassName(String value);

	String getApplicationName();

	void setApplicationName(String value);

	String getScaModuleName();

	void setScaModuleName(String value);

	String getScaComponentName();

	void setScaComponentName(String value);

	String getArtifactTNS();

	void setArtifactTNS(String value);

	String getArtifactName();

	void setArtifactName(String value);

} // RuntimeData
