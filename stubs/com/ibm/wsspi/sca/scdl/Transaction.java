// Stand-in for the host's SCDL (service component definition) model: the transaction implementation qualifier.
package com.ibm.wsspi.sca.scdl;

public interface Transaction extends ImplementationQualifier {
	TransactionAttribute getValue();
	void setValue(TransactionAttribute value);
}
