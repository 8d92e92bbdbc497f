// Stand-in for the host's SCDL (service component definition) model: the deliverAsyncAt reference qualifier.
package com.ibm.wsspi.sca.scdl;

public interface DeliverAsyncAt extends ReferenceQualifier {
	DeliverAsyncAtAttribute getValue();
	void setValue(DeliverAsyncAtAttribute value);
}
