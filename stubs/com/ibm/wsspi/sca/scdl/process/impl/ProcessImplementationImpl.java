// Stand-in for the host's SCDL (service component definition) model: the generated-style process implementation (feature 4 process), extended by the code's own implementation types.
package com.ibm.wsspi.sca.scdl.process.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

import com.ibm.wsspi.sca.scdl.impl.ImplementationImpl;
import com.ibm.wsspi.sca.scdl.process.ProcessImplementation;
import com.ibm.wsspi.sca.scdl.process.ProcessPackage;
import com.ibm.wsspi.sca.scdl.process.TProcess;

public class ProcessImplementationImpl extends ImplementationImpl implements ProcessImplementation {

	protected TProcess process = null;

	protected ProcessImplementationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.eINSTANCE.getProcessImplementation();
	}

	public TProcess getProcess() {
		return process;
	}

	public NotificationChain basicSetProcess(TProcess newProcess, NotificationChain msgs) {
		TProcess oldProcess = process;
		process = newProcess;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.PROCESS_IMPLEMENTATION__PROCESS, oldProcess, newProcess);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setProcess(TProcess newProcess) {
		if (newProcess != process) {
			NotificationChain msgs = null;
			if (process != null) {
				msgs = ((InternalEObject) process).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.PROCESS_IMPLEMENTATION__PROCESS, null, msgs);
			}
			if (newProcess != null) {
				msgs = ((InternalEObject) newProcess).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.PROCESS_IMPLEMENTATION__PROCESS, null, msgs);
			}
			msgs = basicSetProcess(newProcess, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.PROCESS_IMPLEMENTATION__PROCESS, newProcess, newProcess));
		}
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == ProcessPackage.PROCESS_IMPLEMENTATION__PROCESS) {
			return basicSetProcess(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		if (featureID == ProcessPackage.PROCESS_IMPLEMENTATION__PROCESS) {
			return getProcess();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		if (featureID == ProcessPackage.PROCESS_IMPLEMENTATION__PROCESS) {
			setProcess((TProcess) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		if (featureID == ProcessPackage.PROCESS_IMPLEMENTATION__PROCESS) {
			setProcess((TProcess) null);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		if (featureID == ProcessPackage.PROCESS_IMPLEMENTATION__PROCESS) {
			return process != null;
		}
		return super.eIsSet(featureID);
	}
}
