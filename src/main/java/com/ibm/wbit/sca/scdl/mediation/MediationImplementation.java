package com.ibm.wbit.sca.scdl.mediation;

import com.ibm.wsspi.sca.scdl.Implementation;

/** The implementation of an interface mediation component: the interface map file it runs. */
public interface MediationImplementation extends Implementation {
	/**
	 * The .ifm file path; null when the attribute is absent.
	 */
	String getIfmFile();
	void setIfmFile(String value);
}
