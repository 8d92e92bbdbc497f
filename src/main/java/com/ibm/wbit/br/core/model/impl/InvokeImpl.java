/*
 * Models an invoke step as an EMF object with two contained lists, input expressions (feature 0)
 * and output variables (feature 1), plus operation (feature 2) and partner link (feature 3)
 * strings. The lists are created lazily by their getters, and the reflective methods and
 * eInverseRemove reach them through those getters, so every access path shares the same list
 * instances. deepCopy builds a new Invoke through ModelFactory, copies the two strings and
 * rebuilds each list entry as a new object instead of moving the originals.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.InvokeInputExpression;
import com.ibm.wbit.br.core.model.InvokeOutputVariable;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.ModelPackage;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class InvokeImpl extends EObjectImpl implements Invoke {
	
	/**
	 * Stays null until getInputExpression is first called; eIsSet tests for null first so asking
	 * whether it is set never creates the list.
	 */
	protected EList inputExpression = null;

	private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 " //$NON-NLS-1$
			+ "(C) Copyright Example Vendor 2005, 2011 - All Rights Reserved. " //$NON-NLS-1$
			+ "Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.".intern(); //$NON-NLS-1$

	protected EList outputVariable = null;

	protected static final String OPERATION_EDEFAULT = null;


	protected String operation = OPERATION_EDEFAULT;

	protected static final String PARTNER_LINK_EDEFAULT = null;


	protected String partnerLink = PARTNER_LINK_EDEFAULT;

	protected InvokeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.INVOKE;
	}

	
	public EList getInputExpression() {
		if (inputExpression == null) {
			// As a containment list, adding an element makes this Invoke its container; the ID 0
			// given here must match the feature ID used in eGet, eSet and eInverseRemove.
			inputExpression = new EObjectContainmentEList(
					InvokeInputExpression.class, this,
					0);
		}
		return inputExpression;
	}

	
	public String getOperation() {
		return operation;
	}

	
	public void setOperation(String newOperation) {
		String oldOperation = operation;
		operation = newOperation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2, oldOperation, operation));
	}

	
	public EList getOutputVariable() {
		if (outputVariable == null) {
			// Same lazy creation as the input list, under feature ID 1.
			outputVariable = new EObjectContainmentEList(
					InvokeOutputVariable.class, this,
					1);
		}
		return outputVariable;
	}

	
	public String getPartnerLink() {
		return partnerLink;
	}

	
	public void setPartnerLink(String newPartnerLink) {
		String oldPartnerLink = partnerLink;
		partnerLink = newPartnerLink;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldPartnerLink,
					partnerLink));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		// Runs when a contained child leaves this object, for example when it is added to another
		// container; basicRemove drops it from the matching list without sending the inverse
		// update back again.
		switch (featureID) {
		case 0:
			return ((InternalEList) getInputExpression()).basicRemove(otherEnd,
					msgs);
		case 1:
			return ((InternalEList) getOutputVariable()).basicRemove(otherEnd,
					msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getInputExpression();
		case 1:
			return getOutputVariable();
		case 2:
			return getOperation();
		case 3:
			return getPartnerLink();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0: {
			getInputExpression().clear();
			// Clear then addAll replaces the whole list, so newValue must be a Collection; an
			// empty collection just leaves the list empty.
			getInputExpression().addAll((Collection) newValue);
			return;
		}
		case 1: {
			getOutputVariable().clear();
			getOutputVariable().addAll((Collection) newValue);
			return;
		}
		case 2:
			setOperation((String) newValue);
			return;
		case 3:
			setPartnerLink((String) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
			return;
		}
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getInputExpression().clear();
			return;
		case 1:
			getOutputVariable().clear();
			return;
		case 2:
			setOperation(OPERATION_EDEFAULT);
			return;
		case 3:
			setPartnerLink(PARTNER_LINK_EDEFAULT);
			return;
		default:
			super.eUnset(featureID);
			return;
		}
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// A list that was never created or has no entries both count as unset.
			return inputExpression != null && !inputExpression.isEmpty();
		case 1:
			return outputVariable != null && !outputVariable.isEmpty();
		case 2:
			return OPERATION_EDEFAULT == null ? operation != null
					: !OPERATION_EDEFAULT.equals(operation);
		case 3:
			return PARTNER_LINK_EDEFAULT == null ? partnerLink != null
					: !PARTNER_LINK_EDEFAULT.equals(partnerLink);
		default:
			return super.eIsSet(featureID);
		}
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// Only the two string attributes are printed; the list contents are left out.
		result.append(" (operation: ");
		result.append(operation);
		result.append(", partnerLink: ");
		result.append(partnerLink);
		result.append(')');
		return result.toString();
	}
	public Invoke deepCopy()
	   {
		 // The copy starts from a fresh factory-made Invoke, so it has no container and its lists
		 // start empty.
		 Invoke invokeBlock = ModelFactory.eINSTANCE.createInvoke();
		 //Copy the attributes from the Invoke
		 invokeBlock.setOperation(this.getOperation());
		 invokeBlock.setPartnerLink(this.getPartnerLink());
		 
		 Iterator iterInput = this.getInputExpression().iterator();
		 EList cloneInput = invokeBlock.getInputExpression();
		 while (iterInput.hasNext())
		 {
			 InvokeInputExpression invokeInputExp = (InvokeInputExpression)iterInput.next();
			 InvokeInputExpression cloneExpInpRef =
				 ModelFactory.eINSTANCE.createInvokeInputExpression();
			 Expression cloneExpRef = ModelFactory.eINSTANCE.createExpression();
			 // A new Expression is built for each input and given the original's getValue_2
			 // result, so the copy does not share Expression objects with this Invoke; an input
			 // whose getExpression returns null raises NullPointerException here.
			 cloneExpRef.setValue(invokeInputExp.getExpression().getValue_2());
			 cloneExpInpRef.setExpression(cloneExpRef);
			 cloneExpInpRef.setName(invokeInputExp.getName());
			 cloneInput.add(cloneExpInpRef);
			 
		 }
		 Iterator iterOutput = this.getOutputVariable().iterator();
		 EList cloneOutput = invokeBlock.getOutputVariable();
		 while (iterOutput.hasNext())
		 {
			 InvokeOutputVariable invokeOutputExp = (InvokeOutputVariable)iterOutput.next();
			 InvokeOutputVariable cloneExpOutRef =
				 ModelFactory.eINSTANCE.createInvokeOutputVariable();
			 // Unlike inputs, the output's variable value is handed straight to setVariable rather
			 // than rebuilt, and only the variable and name are carried over.
			 cloneExpOutRef.setVariable(invokeOutputExp.getVariable());
			 cloneExpOutRef.setName(invokeOutputExp.getName());
			 // Adding to the copy's containment list makes the new Invoke the container of each
			 // cloned entry, and entries keep the order of the original list.
			 cloneOutput.add(cloneExpOutRef);
		 }
		 return invokeBlock;
	   }


}
