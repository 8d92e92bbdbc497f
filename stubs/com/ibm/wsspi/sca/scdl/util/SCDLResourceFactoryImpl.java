// Stand-in for the host's SCDL (service component definition) model: the resource factory for sca.module,
// *.component, *.import and *.export files. It registers the SCDL packages (the start registers the code's own
// implementation packages, e.g. by calling their init()).
package com.ibm.wsspi.sca.scdl.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

import com.ibm.wsspi.sca.scdl.impl.SCDLPackageImpl;
import com.ibm.wsspi.sca.scdl.java.impl.JavaPackageImpl;
import com.ibm.wsspi.sca.scdl.process.impl.ProcessPackageImpl;
import com.ibm.wsspi.sca.scdl.wsdl.impl.WSDLPackageImpl;

public class SCDLResourceFactoryImpl extends ResourceFactoryImpl {

	public SCDLResourceFactoryImpl() {
		SCDLPackageImpl.init();
		WSDLPackageImpl.init();
		JavaPackageImpl.init();
		ProcessPackageImpl.init();
	}

	public Resource createResource(URI uri) {
		return new SCDLResourceImpl(uri);
	}
}
