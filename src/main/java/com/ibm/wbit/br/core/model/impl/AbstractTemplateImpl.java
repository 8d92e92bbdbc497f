/*
 * Holds a template's features in fields and exposes them through typed accessors and through EMF's
 * reflective eGet, eSet, eUnset and eIsSet. These switch on feature IDs 0 to 6 (id,
 * webPresentation, parameter, description, displayName, name, syncDisplayName) and pass any other
 * ID to EObjectImpl. Each setter fires a SET notification with the same ID when listeners need it,
 * so the numbers must match across all these methods. The parameter list is a lazily made
 * containment list of Variable objects, and syncDisplayName alone tracks whether it was explicitly
 * set.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.AbstractTemplate;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Variable;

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
 * An implementation of the model object '<em><b>Abstract Template</b></em>'.
 */
public abstract class AbstractTemplateImpl extends EObjectImpl implements AbstractTemplate {
	/**
	 * All string defaults are null, so a string feature counts as set whenever it is non-null.
	 */
	protected static final String ID_EDEFAULT = null;

	protected String id = ID_EDEFAULT;

	protected static final String WEB_PRESENTATION_EDEFAULT = null;

	protected String webPresentation = WEB_PRESENTATION_EDEFAULT;

	/**
	 * Created on the first getParameter call and null until then.
	 */
	protected EList parameter = null;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final String DISPLAY_NAME_EDEFAULT = null;

	protected String displayName = DISPLAY_NAME_EDEFAULT;

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final boolean SYNC_DISPLAY_NAME_EDEFAULT = false;

	protected boolean syncDisplayName = SYNC_DISPLAY_NAME_EDEFAULT;

	/**
	 * Records an explicit set, so setting false, the default value, still makes the feature count
	 * as set.
	 */
	protected boolean syncDisplayNameESet = false;

	protected AbstractTemplateImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.ABSTRACT_TEMPLATE;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		// The notification is built only when adapters listen; it carries the old and new values
		// so they can see the change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
	}

	public String getWebPresentation() {
		return webPresentation;
	}

	public void setWebPresentation(String newWebPresentation) {
		String oldWebPresentation = webPresentation;
		webPresentation = newWebPresentation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldWebPresentation, webPresentation));
	}

	public EList getParameter() {
		if (parameter == null) {
			// The list owns its Variables under feature ID 2, so adding one makes this template
			// its container.
			parameter = new EObjectContainmentEList(Variable.class, this, 2);
		}
		return parameter;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDescription, description));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldDisplayName, displayName));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldName, name));
	}

	public boolean isSyncDisplayName() {
		return syncDisplayName;
	}

	public void setSyncDisplayName(boolean newSyncDisplayName) {
		boolean oldSyncDisplayName = syncDisplayName;
		syncDisplayName = newSyncDisplayName;
		boolean oldSyncDisplayNameESet = syncDisplayNameESet;
		syncDisplayNameESet = true;
		// The last argument is true only on the first explicit set, telling listeners the feature
		// went from unset to set.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSyncDisplayName, syncDisplayName, !oldSyncDisplayNameESet));
	}

	public void unsetSyncDisplayName() {
		boolean oldSyncDisplayName = syncDisplayName;
		boolean oldSyncDisplayNameESet = syncDisplayNameESet;
		syncDisplayName = SYNC_DISPLAY_NAME_EDEFAULT;
		syncDisplayNameESet = false;
		// Here the flag passed is the old set state, so listeners learn of a set-to-unset change
		// only when the feature had been set.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldSyncDisplayName, SYNC_DISPLAY_NAME_EDEFAULT, oldSyncDisplayNameESet));
	}

	public boolean isSetSyncDisplayName() {
		return syncDisplayNameESet;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				// Lets EMF take a Variable out of the parameter list when it moves to another
				// container.
				return ((InternalEList)getParameter()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The resolve and coreType arguments do not change the result for any of these seven features.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getId();
			case 1:
				return getWebPresentation();
			case 2:
				return getParameter();
			case 3:
				return getDescription();
			case 4:
				return getDisplayName();
			case 5:
				return getName();
			case 6:
				// Boxes the primitive flag, since eGet returns an Object.
				return isSyncDisplayName() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setId((String)newValue);
				return;
			case 1:
				setWebPresentation((String)newValue);
				return;
			case 2:
				// Replacing the list means clearing it and adding the new collection; the cleared
				// Variables are no longer contained here.
				getParameter().clear();
				getParameter().addAll((Collection)newValue);
				return;
			case 3:
				setDescription((String)newValue);
				return;
			case 4:
				setDisplayName((String)newValue);
				return;
			case 5:
				setName((String)newValue);
				return;
			case 6:
				// A null value throws here, because the Boolean is unboxed directly.
				setSyncDisplayName(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setId(ID_EDEFAULT);
				return;
			case 1:
				setWebPresentation(WEB_PRESENTATION_EDEFAULT);
				return;
			case 2:
				// Unsetting empties the list but keeps the list object.
				getParameter().clear();
				return;
			case 3:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 4:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 5:
				setName(NAME_EDEFAULT);
				return;
			case 6:
				unsetSyncDisplayName();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 1:
				return WEB_PRESENTATION_EDEFAULT == null ? webPresentation != null : !WEB_PRESENTATION_EDEFAULT.equals(webPresentation);
			case 2:
				// An empty or never-created parameter list counts as unset.
				return parameter != null && !parameter.isEmpty();
			case 3:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 4:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 5:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 6:
				return isSetSyncDisplayName();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// Proxies print only the base description, without feature values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", webPresentation: ");
		result.append(webPresentation);
		result.append(", description: ");
		result.append(description);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", name: ");
		result.append(name);
		result.append(", syncDisplayName: ");
		// Shows <unset> when the flag was never explicitly set, even though the field then holds
		// false.
		if (syncDisplayNameESet) result.append(syncDisplayName); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //AbstractTemplateImpl
