/*
 * Declares the EMF metadata of the runtime data model: one class, RuntimeData, and accessors for
 * its ten attributes, which run from the component and file names to the SCA module and artifact
 * names. Code reaches these features reflectively through these accessors, and the model is
 * identified by eNS_URI.
 */
package com.ibm.wbiservers.common.runtimedata;

import com.ibm.wbiservers.common.runtimedata.impl.RuntimedataPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> of the runtimedata model: the meta objects that RuntimedataPackageImpl builds.
 */
public interface RuntimedataPackage extends EPackage {

	String eNAME = "runtimedata"; //$NON-NLS-1$

	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbi/cf/RuntimeData/6.0.0"; //$NON-NLS-1$

	String eNS_PREFIX = "rdat"; //$NON-NLS-1$

	/**
	 * The first read of this field runs RuntimedataPackageImpl.init(), which builds the package.
	 */
	RuntimedataPackage eINSTANCE = RuntimedataPackageImpl.init();

	EClass getRuntimeData();

	EAttribute getRuntimeData_ComponentTNS();

	EAttribute getRuntimeData_ComponentName();

	EAttribute getRuntimeData_LastModificationDate();

	EAttribute getRuntimeData_FileName();

	EAttribute getRuntimeData_ClassName();

	EAttribute getRuntimeData_ApplicationName();

	EAttribute getRuntimeData_ScaModuleName();

	EAttribute getRuntimeData_ScaComponentName();

	EAttribute getRuntimeData_ArtifactTNS();

	EAttribute getRuntimeData_ArtifactName();

	RuntimedataFactory getRuntimedataFactory();

} // RuntimedataPackage
