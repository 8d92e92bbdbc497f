/*
 * Defines the EMF model object for a table, which extends rule logic with three single-valued
 * containment references: an initial rule, an initial template and a tree block. Each public
 * setter detaches the old child and attaches the new one through inverse remove and add calls. It
 * then stores the value through its basicSet method and sends all collected notifications together
 * in one chain. The reflective eGet, eSet, eUnset and eIsSet methods route feature IDs 10, 11 and
 * 12 to these accessors, and any other ID goes to RuleLogicImpl. eInverseRemove lets EMF clear a
 * field when the child is removed from this table.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.TreeBlock;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Table</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TableImpl#getInitRule <em>Init Rule</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TableImpl#getInitTemplate <em>Init Template</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TableImpl#getTreeBlock <em>Tree Block</em>}</li>
 * </ul>
 * </p>
 */
public class TableImpl extends RuleLogicImpl implements Table {
	/**
	 * The cached value of the '{@link #getInitRule() <em>Init Rule</em>}' containment reference.
	 * @see #getInitRule()
	 */
	protected Rule initRule = null;

	/**
	 * The cached value of the '{@link #getInitTemplate() <em>Init Template</em>}' containment reference.
	 * @see #getInitTemplate()
	 */
	protected RuleTemplate initTemplate = null;
	private static final String copyright = new StringBuilder("Licensed Material - Property of Example Vendor (C) Copyright Example Vendor - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure ").append("restricted by GSA ADP Schedule Contract with Example Vendor.".intern()).toString(); //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getTreeBlock() <em>Tree Block</em>}' containment reference.
	 * @see #getTreeBlock()
	 */
	protected TreeBlock treeBlock = null;

	protected TableImpl() {
		super();
	}

	/**
	 * Returns the Table metaclass from the generated package, so that reflective access and
	 * feature IDs are resolved against Table rather than the superclass.
	 */
	protected EClass eStaticClass() {
		return ModelPackage.Literals.TABLE;
	}

	public Rule getInitRule() {
		return initRule;
	}

	/**
	 * Only assigns the field and records a notification; it never changes the child's container,
	 * and the caller must dispatch the returned chain. It is called by setInitRule and by
	 * eInverseRemove.
	 */
	public NotificationChain basicSetInitRule(Rule newInitRule, NotificationChain msgs) {
		Rule oldInitRule = initRule;
		initRule = newInitRule;
		// A notification is built only when adapters are listening; otherwise msgs comes back
		// unchanged, possibly null.
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldInitRule, newInitRule);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Example: replacing rule A with rule B first detaches A from this table, then attaches B with
	 * this table as its container, then stores B. All the notifications go out in one dispatch, so
	 * listeners only see the finished state.
	 */
	public void setInitRule(Rule newInitRule) {
		if (newInitRule != initRule) {
			NotificationChain msgs = null;
			if (initRule != null)
				msgs = ((InternalEObject)initRule).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newInitRule != null)
				msgs = ((InternalEObject)newInitRule).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetInitRule(newInitRule, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newInitRule, newInitRule));
	}

	public RuleTemplate getInitTemplate() {
		return initTemplate;
	}

	public NotificationChain basicSetInitTemplate(RuleTemplate newInitTemplate, NotificationChain msgs) {
		RuleTemplate oldInitTemplate = initTemplate;
		initTemplate = newInitTemplate;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldInitTemplate, newInitTemplate);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, attach, store and dispatch sequence as setInitRule, using feature ID 11.
	 */
	public void setInitTemplate(RuleTemplate newInitTemplate) {
		if (newInitTemplate != initTemplate) {
			NotificationChain msgs = null;
			if (initTemplate != null)
				msgs = ((InternalEObject)initTemplate).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			if (newInitTemplate != null)
				msgs = ((InternalEObject)newInitTemplate).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			msgs = basicSetInitTemplate(newInitTemplate, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newInitTemplate, newInitTemplate));
	}

	public TreeBlock getTreeBlock() {
		return treeBlock;
	}

	public NotificationChain basicSetTreeBlock(TreeBlock newTreeBlock, NotificationChain msgs) {
		TreeBlock oldTreeBlock = treeBlock;
		treeBlock = newTreeBlock;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldTreeBlock, newTreeBlock);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same sequence again, using feature ID 12.
	 */
	public void setTreeBlock(TreeBlock newTreeBlock) {
		if (newTreeBlock != treeBlock) {
			NotificationChain msgs = null;
			if (treeBlock != null)
				msgs = ((InternalEObject)treeBlock).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			if (newTreeBlock != null)
				msgs = ((InternalEObject)newTreeBlock).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			msgs = basicSetTreeBlock(newTreeBlock, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newTreeBlock, newTreeBlock));
	}

	/**
	 * EMF calls this when a contained child leaves this table, for example when it is moved to
	 * another container. The basicSet calls clear the field without calling back into the child,
	 * which is already detaching itself.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				return basicSetInitRule(null, msgs);
			case 11:
				return basicSetInitTemplate(null, msgs);
			case 12:
				return basicSetTreeBlock(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 10:
				return getInitRule();
			case 11:
				return getInitTemplate();
			case 12:
				return getTreeBlock();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue is cast to the feature's type, so a value of the wrong type throws
	 * ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 10:
				setInitRule((Rule)newValue);
				return;
			case 11:
				setInitTemplate((RuleTemplate)newValue);
				return;
			case 12:
				setTreeBlock((TreeBlock)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting means setting to null, which detaches the current child and notifies like any
	 * other set.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 10:
				setInitRule((Rule)null);
				return;
			case 11:
				setInitTemplate((RuleTemplate)null);
				return;
			case 12:
				setTreeBlock((TreeBlock)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set only when its field is non-null, so an unset feature and one set to
	 * null cannot be told apart.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 10:
				return initRule != null;
			case 11:
				return initTemplate != null;
			case 12:
				return treeBlock != null;
		}
		return super.eIsSet(featureID);
	}

} //TableImpl
