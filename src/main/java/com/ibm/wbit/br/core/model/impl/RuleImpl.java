/*
 * EMF model object for a rule. It holds a contained list of Property children, comment,
 * description, display-name and label strings, and a syncDisplayName flag that also records
 * whether it was ever set. Each typed setter stores its value and, when listeners are attached,
 * sends a SET notification with the old and new values. The reflective eGet, eSet, eUnset and
 * eIsSet map feature IDs 0 to 5 onto those accessors and pass any other ID to EObjectImpl. The
 * add, remove, update and lookup property methods hand the lazily created property list to
 * RulePropertyUtils.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Property;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.util.RulePropertyUtils;

import java.util.Collection;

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
 * An implementation of the model object '<em><b>Rule</b></em>'.
 */
public abstract class RuleImpl extends EObjectImpl implements Rule {
	/**
	 * Stays null until the first getProperty call, so eIsSet can report an empty feature without
	 * allocating the list.
	 */
	protected EList property = null;

	protected static final String COMMENT_EDEFAULT = null;

	protected String comment = COMMENT_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final String DISPLAY_NAME_EDEFAULT = null;

	protected String displayName = DISPLAY_NAME_EDEFAULT;

	protected static final String LABEL_EDEFAULT = null;

	protected String label = LABEL_EDEFAULT;

	protected static final boolean SYNC_DISPLAY_NAME_EDEFAULT = false;

	protected boolean syncDisplayName = SYNC_DISPLAY_NAME_EDEFAULT;

	/**
	 * Separates "set to false" from "never set": both leave syncDisplayName false, but only the
	 * first makes isSetSyncDisplayName true and lets toString print the value.
	 */
	protected boolean syncDisplayNameESet = false;

	protected RuleImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.RULE;
	}

	public EList getProperty() {
		if (property == null) {
			// Containment list under feature ID 0: adding a Property makes this rule its container
			// and detaches it from any previous one.
			property = new EObjectContainmentEList(Property.class, this, 0);
		}
		return property;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		// The notification is built only when adapters are listening. There is no check for an
		// unchanged value, so setting the same string again still notifies.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldComment, comment));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, description));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDisplayName, displayName));
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String newLabel) {
		String oldLabel = label;
		label = newLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldLabel, label));
	}

	public boolean isSyncDisplayName() {
		return syncDisplayName;
	}

	public void setSyncDisplayName(boolean newSyncDisplayName) {
		boolean oldSyncDisplayName = syncDisplayName;
		syncDisplayName = newSyncDisplayName;
		boolean oldSyncDisplayNameESet = syncDisplayNameESet;
		// Any set, even to false, marks the flag as set. The last notification argument is true
		// only on the first set, telling listeners the feature went from unset to set.
		syncDisplayNameESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSyncDisplayName, syncDisplayName, !oldSyncDisplayNameESet));
	}

	public void unsetSyncDisplayName() {
		boolean oldSyncDisplayName = syncDisplayName;
		boolean oldSyncDisplayNameESet = syncDisplayNameESet;
		// Restores false and clears the set marker. The UNSET notification reports whether the
		// flag had been set before.
		syncDisplayName = SYNC_DISPLAY_NAME_EDEFAULT;
		syncDisplayNameESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldSyncDisplayName, SYNC_DISPLAY_NAME_EDEFAULT, oldSyncDisplayNameESet));
	}

	public boolean isSetSyncDisplayName() {
		return syncDisplayNameESet;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// EMF calls this when a contained Property is taken by another container; it drops
				// the child from this list without sending inverse updates back.
				return ((InternalEList)getProperty()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getProperty();
			case 1:
				return getComment();
			case 2:
				return getDescription();
			case 3:
				return getDisplayName();
			case 4:
				return getLabel();
			case 5:
				// Boxes the primitive flag because the reflective API returns Object.
				return isSyncDisplayName() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Replaces the whole list: clear detaches the current children, then every element
				// of the given Collection is added and contained here. A non-Collection value
				// throws ClassCastException.
				getProperty().clear();
				getProperty().addAll((Collection)newValue);
				return;
			case 1:
				setComment((String)newValue);
				return;
			case 2:
				setDescription((String)newValue);
				return;
			case 3:
				setDisplayName((String)newValue);
				return;
			case 4:
				setLabel((String)newValue);
				return;
			case 5:
				// A null or non-Boolean value fails here on the cast or the unboxing.
				setSyncDisplayName(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getProperty().clear();
				return;
			case 1:
				setComment(COMMENT_EDEFAULT);
				return;
			case 2:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 3:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 4:
				setLabel(LABEL_EDEFAULT);
				return;
			case 5:
				unsetSyncDisplayName();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Reads the field rather than calling getProperty, so checking does not create the
				// list; an empty list counts as unset.
				return property != null && !property.isEmpty();
			case 1:
				// The default is null, so this reduces to comment != null, and an empty string
				// counts as set.
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case 2:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 3:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 4:
				return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
			case 5:
				return isSetSyncDisplayName();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the base form from EObjectImpl.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (comment: ");
		result.append(comment);
		result.append(", description: ");
		result.append(description);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", label: ");
		result.append(label);
		result.append(", syncDisplayName: ");
		// Example: after setSyncDisplayName(false) this prints "syncDisplayName: false"; after
		// unsetSyncDisplayName it prints "<unset>", though the field is false in both cases.
		if (syncDisplayNameESet) result.append(syncDisplayName); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

	public RulePropertyUtils.PropertyUpdateCode addProperty(String propertyName, String propertyValue) {
		// getProperty() guarantees a non-null list, creating it if needed; the result code comes
		// from RulePropertyUtils.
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
	 * RulePropertyUtils.getPropertyByName finds in the list.
	 */
	public Property getProperty(String propertyName) {
		return RulePropertyUtils.getPropertyByName(getProperty(), propertyName);
	}

} //RuleImpl
