// Stand-in for the host's SCDL (service component definition) model: the qualifiers (dynamic storage).
package com.ibm.wsspi.sca.scdl.impl;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public abstract class QualifierImpl extends SCDLObjectImpl {

	protected QualifierImpl(org.eclipse.emf.ecore.EClass eClass) {
		super(eClass);
	}

	public static class TransactionImpl extends QualifierImpl implements Transaction {
		public TransactionImpl() { super(SCDLPackage.eINSTANCE.getTransaction()); }
		public TransactionAttribute getValue() { return (TransactionAttribute) get("value"); }
		public void setValue(TransactionAttribute value) { set("value", value); }
	}

	public static class ReliabilityImpl extends QualifierImpl implements Reliability {
		public ReliabilityImpl() { super(SCDLPackage.eINSTANCE.getReliability()); }
		public ReliabilityAttribute getValue() { return (ReliabilityAttribute) get("value"); }
		public void setValue(ReliabilityAttribute value) { set("value", value); }
	}

	public static class DeliverAsyncAtImpl extends QualifierImpl implements DeliverAsyncAt {
		public DeliverAsyncAtImpl() { super(SCDLPackage.eINSTANCE.getDeliverAsyncAt()); }
		public DeliverAsyncAtAttribute getValue() { return (DeliverAsyncAtAttribute) get("value"); }
		public void setValue(DeliverAsyncAtAttribute value) { set("value", value); }
	}
}
