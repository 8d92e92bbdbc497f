// Stand-in for the host's SCA deployment: an SCDL resource loaded as a reference of another (line numbers as SCDLResourceImpl).
package com.ibm.ws.sca.deploy.scdl.impl;

import org.eclipse.emf.common.util.URI;

import com.ibm.wsspi.sca.scdl.util.SCDLResourceImpl;

public class SCDLReferencedResourceImpl extends SCDLResourceImpl {

	public SCDLReferencedResourceImpl(URI uri) {
		super(uri);
	}
}
