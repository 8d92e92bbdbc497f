/*
 * Implements the OperationDef model object as an EMF object with two plain string attributes,
 * operationName and selector, a container link to a ComponentDef, and an owned list of
 * ParameterDef children. Both links are kept consistent in both directions. setComponentDef and
 * the parameter list each update the other end through eInverseAdd and eInverseRemove. Those
 * methods make basic updates that do not call back, so the pair stays in step without endless
 * recursion. The eGet, eSet, eUnset and eIsSet methods route reflective access by feature numbers
 * 0 to 3 to the typed accessors.
 */
package com.ibm.wbiservers.common.componentdef.impl;

import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.common.componentdef.ComponentdefPackage;
import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.common.componentdef.ParameterDef;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Operation Def</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.OperationDefImpl#getOperationName <em>Operation Name</em>} (feature 0)</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.OperationDefImpl#getSelector <em>Selector</em>} (feature 1)</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.OperationDefImpl#getComponentDef <em>Component Def</em>} (feature 2)</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.OperationDefImpl#getParameterDefs <em>Parameter Defs</em>} (feature 3)</li>
 * </ul>
 */
public class OperationDefImpl extends EObjectImpl implements OperationDef {
	/**
	 * The cached copyright string
	 */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2007.";

	/**
	 * The default value of the '{@link #getOperationName() <em>Operation Name</em>}' attribute.
	 * @see #getOperationName()
	 */
	protected static final String OPERATION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOperationName() <em>Operation Name</em>}' attribute.
	 * @see #getOperationName()
	 */
	protected String operationName = OPERATION_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSelector() <em>Selector</em>}' attribute.
	 * @see #getSelector()
	 */
	protected static final String SELECTOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSelector() <em>Selector</em>}' attribute.
	 * @see #getSelector()
	 */
	protected String selector = SELECTOR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParameterDefs() <em>Parameter Defs</em>}' containment reference list.
	 * @see #getParameterDefs()
	 */
	protected EList parameterDefs = null;

	protected OperationDefImpl() {
		super();
	}

	/**
	 * Reflective calls resolve feature numbers against this EClass, so the numbers 0 to 3 used in
	 * the switches below must match the order of its features.
	 */
	protected EClass eStaticClass() {
		return ComponentdefPackage.eINSTANCE.getOperationDef();
	}

	public String getOperationName() {
		return operationName;
	}

	/**
	 * The field is assigned even when the value is unchanged; a SET notification carrying the old
	 * and new values is built only when some listener needs it.
	 */
	public void setOperationName(String newOperationName) {
		String oldOperationName = operationName;
		operationName = newOperationName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldOperationName, operationName));
	}

	public String getSelector() {
		return selector;
	}

	public void setSelector(String newSelector) {
		String oldSelector = selector;
		selector = newSelector;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSelector, selector));
	}

	public ComponentDef getComponentDef() {
		// Returns null both when uncontained and when the container holds this object through some
		// other feature, so an operation stored elsewhere never reports a ComponentDef.
		if (eContainerFeatureID != 2) return null;
		return (ComponentDef)eContainer;
	}

	public void setComponentDef(ComponentDef newComponentDef) {
		// Work is done only when the container changes, or when the same object becomes the
		// container through feature 2 instead of another feature; otherwise only a touch
		// notification with equal old and new values is sent.
		if (newComponentDef != eContainer || (eContainerFeatureID != 2 && newComponentDef != null)) {
			// Rejects a ComponentDef that sits inside this operation, since making it the
			// container would form a containment cycle.
			if (EcoreUtil.isAncestor(this, newComponentDef))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Order matters: detach from the old container first, then have the new ComponentDef
			// add this to its list, then record the container pointer, so this object is never
			// left listed by two containers.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 12 is the operation defs feature on the component def side
			if (newComponentDef != null)
				msgs = ((InternalEObject)newComponentDef).eInverseAdd(this, 12, ComponentDef.class, msgs);
			// Notifications from all three steps are gathered in one chain and sent together, so
			// listeners see only the finished state.
			msgs = eBasicSetContainer((InternalEObject)newComponentDef, 2, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newComponentDef, newComponentDef));
	}

	/**
	 * Created on first access; adding a ParameterDef here makes this operation its container, and
	 * removing one clears that link on the child.
	 */
	public EList getParameterDefs() {
		if (parameterDefs == null) {
			// opposite feature 0 is the operation def reference of a parameter def
			parameterDefs = new EObjectContainmentWithInverseEList(ParameterDef.class, this, 3, 0);
		}
		return parameterDefs;
	}

	/**
	 * Called by the other end of a link so this side updates without calling back. For example, a
	 * ParameterDef whose setOperationDef targets this operation calls in with feature 3, and
	 * basicAdd puts it in the list without invoking setOperationDef again.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 2:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 2, msgs);
				case 3:
					return ((InternalEList)getParameterDefs()).basicAdd(otherEnd, msgs);
			}
			return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
		}
		// A negative id means a container holds this object through a link with no inverse here;
		// that id is stored as given after detaching from any previous container.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Mirror of eInverseAdd: clears the container pointer or drops the child from the list without
	 * notifying the other end, which is already updating itself.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 2:
					return eBasicSetContainer(null, 2, msgs);
				case 3:
					return ((InternalEList)getParameterDefs()).basicRemove(otherEnd, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 2:
					// Asks the ComponentDef to drop this object from the same list setComponentDef
					// added it to.
					return eContainer.eInverseRemove(this, 12, ComponentDef.class, msgs);
			}
			return eDynamicBasicRemoveFromContainer(msgs);
		}
		else {
			// A negative id stores the container's own feature as EOPPOSITE_FEATURE_BASE minus
			// that feature; with the base value of -1, a stored id of -6 maps back to container
			// feature 5.
			return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
		}
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getOperationName();
			case 1:
				return getSelector();
			case 2:
				return getComponentDef();
			case 3:
				return getParameterDefs();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setOperationName((String)newValue);
				return;
			case 1:
				setSelector((String)newValue);
				return;
			case 2:
				setComponentDef((ComponentDef)newValue);
				return;
			case 3:
				// Replaces the whole list: clear detaches every current child, then addAll adopts
				// each element of the given value, which must be a Collection or the cast fails.
				getParameterDefs().clear();
				getParameterDefs().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setOperationName(OPERATION_NAME_EDEFAULT);
				return;
			case 1:
				setSelector(SELECTOR_EDEFAULT);
				return;
			case 2:
				setComponentDef(null);
				return;
			case 3:
				getParameterDefs().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// With a null default, an attribute counts as set exactly when it is non-null; the
				// equals branch would apply only for a non-null default.
				return OPERATION_NAME_EDEFAULT == null ? operationName != null : !OPERATION_NAME_EDEFAULT.equals(operationName);
			case 1:
				return SELECTOR_EDEFAULT == null ? selector != null : !SELECTOR_EDEFAULT.equals(selector);
			case 2:
				return getComponentDef() != null;
			case 3:
				// Reads the field directly so that asking about an untouched list does not create
				// it; an empty list reports unset.
				return parameterDefs != null && !parameterDefs.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// Proxies print only the base form, without attribute values.
		if (eIsProxy()) return super.toString();

		// Appends both attributes after the base text, giving for example " (operationName:
		// submit, selector: null)"; a null field prints as null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (operationName: ");
		result.append(operationName);
		result.append(", selector: ");
		result.append(selector);
		result.append(')');
		return result.toString();
	}

} //OperationDefImpl
