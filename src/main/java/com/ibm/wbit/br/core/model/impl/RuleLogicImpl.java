/*
 * EMF model object for a unit of rule logic. It contains one Interface and lists of Import,
 * Variable and Property children, and holds an untyped rulegroup value, comment, display-name,
 * name and target-namespace strings, and the syncDisplayName flag. Feature IDs 0 to 9 map onto
 * these in eGet, eSet, eUnset and eIsSet, and RuleSetImpl continues the numbering from 10. The
 * interface is a single containment reference, so setInterface detaches the old child, attaches
 * the new one and dispatches all resulting notifications in one chain. A runtimeData object kept
 * outside the model supplies and receives the last modification date.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbit.br.core.model.Import;
import com.ibm.wbit.br.core.model.Interface;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Property;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.Variable;
import com.ibm.wbit.br.core.util.RulePropertyUtils;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Rule Logic</b></em>'.
 */
public abstract class RuleLogicImpl extends EObjectImpl implements RuleLogic {
	/**
	 * Single contained child under feature ID 0, changed through setInterface so that the child's
	 * container link stays in step.
	 */
	protected Interface interface_ = null;

	protected static final Object RULEGROUP_EDEFAULT = null;

	/**
	 * Untyped: any object can be stored, and eSet passes it through without a cast.
	 */
	protected Object rulegroup = RULEGROUP_EDEFAULT;

	/**
	 * Import, Variable and Property children use feature IDs 2, 3 and 4; each list is null until
	 * first accessed.
	 */
	protected EList import_ = null;

	protected EList local = null;

	protected EList property = null;

	protected static final String COMMENT_EDEFAULT = null;

	protected String comment = COMMENT_EDEFAULT;

	protected static final String DISPLAY_NAME_EDEFAULT = null;

	protected String displayName = DISPLAY_NAME_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final boolean SYNC_DISPLAY_NAME_EDEFAULT = false;

	protected boolean syncDisplayName = SYNC_DISPLAY_NAME_EDEFAULT;

	/**
	 * Records whether syncDisplayName was explicitly set, so that a default false and an explicit
	 * false can be told apart.
	 */
	protected boolean syncDisplayNameESet = false;

	protected static final String TARGET_NAMESPACE_EDEFAULT = null;

	protected String targetNamespace = TARGET_NAMESPACE_EDEFAULT;

	protected RuleLogicImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.RULE_LOGIC;
	}

	public Interface getInterface() {
		return interface_;
	}

	/**
	 * Stores the new child and adds a SET notification to msgs, starting the chain if msgs is
	 * null. It does not touch container links, so callers handle those, as setInterface and
	 * eInverseRemove do.
	 */
	public NotificationChain basicSetInterface(Interface newInterface, NotificationChain msgs) {
		Interface oldInterface = interface_;
		interface_ = newInterface;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldInterface, newInterface);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setInterface(Interface newInterface) {
		// Identity comparison: only a different object triggers the detach and attach work.
		// Setting the same object again just sends a touch notification whose old and new values
		// are equal.
		if (newInterface != interface_) {
			NotificationChain msgs = null;
			// Tells the old child it is no longer contained here. EOPPOSITE_FEATURE_BASE - 0 names
			// feature 0 as a containment with no opposite reference.
			if (interface_ != null)
				msgs = ((InternalEObject)interface_).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			// Attaching the new child also removes it from any container it had, and those
			// notifications join the same chain.
			if (newInterface != null)
				msgs = ((InternalEObject)newInterface).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetInterface(newInterface, msgs);
			// The notifications from detach, attach and the field change are sent together, only
			// once the state is consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newInterface, newInterface));
	}

	public Object getRulegroup() {
		return rulegroup;
	}

	public void setRulegroup(Object newRulegroup) {
		Object oldRulegroup = rulegroup;
		rulegroup = newRulegroup;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldRulegroup, rulegroup));
	}

	public EList getImport() {
		if (import_ == null) {
			// Feature ID 2 ties each Import to this object as its container.
			import_ = new EObjectContainmentEList(Import.class, this, 2);
		}
		return import_;
	}

	public EList getLocal() {
		if (local == null) {
			local = new EObjectContainmentEList(Variable.class, this, 3);
		}
		return local;
	}

	public EList getProperty() {
		if (property == null) {
			property = new EObjectContainmentEList(Property.class, this, 4);
		}
		return property;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldComment, comment));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDisplayName, displayName));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldName, name));
	}

	public boolean isSyncDisplayName() {
		return syncDisplayName;
	}

	public void setSyncDisplayName(boolean newSyncDisplayName) {
		boolean oldSyncDisplayName = syncDisplayName;
		syncDisplayName = newSyncDisplayName;
		boolean oldSyncDisplayNameESet = syncDisplayNameESet;
		syncDisplayNameESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSyncDisplayName, syncDisplayName, !oldSyncDisplayNameESet));
	}

	public void unsetSyncDisplayName() {
		boolean oldSyncDisplayName = syncDisplayName;
		boolean oldSyncDisplayNameESet = syncDisplayNameESet;
		syncDisplayName = SYNC_DISPLAY_NAME_EDEFAULT;
		syncDisplayNameESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 8, oldSyncDisplayName, SYNC_DISPLAY_NAME_EDEFAULT, oldSyncDisplayNameESet));
	}

	public boolean isSetSyncDisplayName() {
		return syncDisplayNameESet;
	}

	public String getTargetNamespace() {
		return targetNamespace;
	}

	public void setTargetNamespace(String newTargetNamespace) {
		String oldTargetNamespace = targetNamespace;
		targetNamespace = newTargetNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldTargetNamespace, targetNamespace));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// When another container takes the interface child, EMF calls this with ID 0: the
				// field is cleared and the notification is added to msgs.
				return basicSetInterface(null, msgs);
			case 2:
				return ((InternalEList)getImport()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList)getLocal()).basicRemove(otherEnd, msgs);
			case 4:
				return ((InternalEList)getProperty()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getInterface();
			case 1:
				return getRulegroup();
			case 2:
				return getImport();
			case 3:
				return getLocal();
			case 4:
				return getProperty();
			case 5:
				return getComment();
			case 6:
				return getDisplayName();
			case 7:
				return getName();
			case 8:
				return isSyncDisplayName() ? Boolean.TRUE : Boolean.FALSE;
			case 9:
				return getTargetNamespace();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setInterface((Interface)newValue);
				return;
			case 1:
				// No cast here, since rulegroup accepts any object.
				setRulegroup(newValue);
				return;
			case 2:
				// Each list feature is replaced wholesale: clear detaches the existing children
				// and addAll contains every new one. newValue must be a Collection.
				getImport().clear();
				getImport().addAll((Collection)newValue);
				return;
			case 3:
				getLocal().clear();
				getLocal().addAll((Collection)newValue);
				return;
			case 4:
				getProperty().clear();
				getProperty().addAll((Collection)newValue);
				return;
			case 5:
				setComment((String)newValue);
				return;
			case 6:
				setDisplayName((String)newValue);
				return;
			case 7:
				setName((String)newValue);
				return;
			case 8:
				setSyncDisplayName(((Boolean)newValue).booleanValue());
				return;
			case 9:
				setTargetNamespace((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Goes through setInterface so that the removed child's container link is cleared
				// too.
				setInterface((Interface)null);
				return;
			case 1:
				setRulegroup(RULEGROUP_EDEFAULT);
				return;
			case 2:
				getImport().clear();
				return;
			case 3:
				getLocal().clear();
				return;
			case 4:
				getProperty().clear();
				return;
			case 5:
				setComment(COMMENT_EDEFAULT);
				return;
			case 6:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 7:
				setName(NAME_EDEFAULT);
				return;
			case 8:
				unsetSyncDisplayName();
				return;
			case 9:
				setTargetNamespace(TARGET_NAMESPACE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Feature 0 counts as set exactly when a child is present.
				return interface_ != null;
			case 1:
				return RULEGROUP_EDEFAULT == null ? rulegroup != null : !RULEGROUP_EDEFAULT.equals(rulegroup);
			case 2:
				// Lists count as set only when created and non-empty; reading the fields avoids
				// creating them.
				return import_ != null && !import_.isEmpty();
			case 3:
				return local != null && !local.isEmpty();
			case 4:
				return property != null && !property.isEmpty();
			case 5:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case 6:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 7:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 8:
				return isSetSyncDisplayName();
			case 9:
				return TARGET_NAMESPACE_EDEFAULT == null ? targetNamespace != null : !TARGET_NAMESPACE_EDEFAULT.equals(targetNamespace);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the base form from EObjectImpl.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (rulegroup: ");
		result.append(rulegroup);
		result.append(", comment: ");
		result.append(comment);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", name: ");
		result.append(name);
		result.append(", syncDisplayName: ");
		// Prints "<unset>" until syncDisplayName is explicitly set, even though the field then
		// holds false.
		if (syncDisplayNameESet) result.append(syncDisplayName); else result.append("<unset>");
		result.append(", targetNamespace: ");
		result.append(targetNamespace);
		result.append(')');
		return result.toString();
	}

	/**
	 * The runtime data the server attaches to a deployed artifact; it is not a feature of the model.
	 */
	protected Object runtimeData = null;

	public Object getRuntimeData() {
		return runtimeData;
	}

	/**
	 * Accepts any object, but the date accessors below work only when it is a RuntimeData.
	 */
	public void setRuntimeData(Object runtimedata) {
		runtimeData = runtimedata;
	}

	public Date getLastModificationDate() {
		// Example: when runtimeData is null or of another type, this returns null rather than
		// throwing.
		if (!(runtimeData instanceof RuntimeData)) {
			return null;
		}
		return ((RuntimeData) runtimeData).getLastModificationDate();
	}

	public void setLastModificationDate(Date d) {
		// When runtimeData is not a RuntimeData, the date is silently dropped.
		if (runtimeData instanceof RuntimeData) {
			((RuntimeData) runtimeData).setLastModificationDate(d);
		}
	}

	/**
	 * Delegates to RulePropertyUtils on the feature-4 property list, creating the list if needed.
	 */
	public RulePropertyUtils.PropertyUpdateCode addProperty(String propertyName, String propertyValue) {
		return RulePropertyUtils.addProperty(getProperty(), propertyName, propertyValue);
	}

	public RulePropertyUtils.PropertyUpdateCode removeProperty(String propertyName) {
		return RulePropertyUtils.removeProperty(getProperty(), propertyName);
	}

	public RulePropertyUtils.PropertyUpdateCode updateProperty(String propertyName, String newName, String propertyValue) {
		return RulePropertyUtils.updateProperty(getProperty(), propertyName, newName, propertyValue);
	}

	/**
	 * Overloads the list getter: given a name, it returns the Property that
	 * RulePropertyUtils.getPropertyByName finds.
	 */
	public Property getProperty(String propertyName) {
		return RulePropertyUtils.getPropertyByName(getProperty(), propertyName);
	}

} //RuleLogicImpl
