// Stand-in for the host's SCDL (service component definition) model: the reliability reference qualifier.
package com.ibm.wsspi.sca.scdl;

public interface Reliability extends ReferenceQualifier {
	ReliabilityAttribute getValue();
	void setValue(ReliabilityAttribute value);
}
