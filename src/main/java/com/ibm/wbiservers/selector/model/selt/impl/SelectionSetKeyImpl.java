package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectionKeyElement;
import com.ibm.wbiservers.common.selectiontables.impl.SelectionKeyElementImpl;
import com.ibm.wbiservers.selector.model.selt.SelectionSetKey;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Logger;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Set Key</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.wbiservers.selector.model.selt.impl.SelectionSetKeyImpl#getSelectionKey
 * <em>Selection key</em>}</li>
 * <li>{@link com.ibm.wbiservers.selector.model.selt.impl.SelectionSetKeyImpl#getClassName
 * <em>Class name</em>}</li>
 * <li>{@link com.ibm.wbiservers.selector.model.selt.impl.SelectionSetKeyImpl#getSelectionKeyElements
 * <em>Selection key elements</em>}</li>
 * </ul>
 * </p>
 */
public class SelectionSetKeyImpl extends SelectionKeyElementImpl implements
		SelectionSetKey {

	public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2007.";

	/**
	 * The default value of the '{@link #getClassName() <em>Class name</em>}' attribute.
	 * @see #getClassName()
	 */
	protected static final String CLASS_NAME_EDEFAULT = SelectionSetKeyImpl.class.getName();

	/**
	 * The cached value of the '{@link #getClassName() <em>Class name</em>}' attribute.
	 * @see #getClassName()
	 */
	protected String className = CLASS_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSelectionKeyElements() <em>Selection key elements</em>}' containment reference list.
	 * @see #getSelectionKeyElements()
	 */
	protected EList selectionKeyElements = null;

	protected SelectionSetKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SeltPackage.eINSTANCE.getSelectionSetKey();
	}

	/**
	 * Returns the value of the '<em><b>Class name</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Class name</em>' attribute.
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * Returns the value of the '<em><b>Selection key elements</b></em>' containment reference list.
	 * The list contents are of type {@link com.ibm.wbiservers.common.selectiontables.SelectionKeyElement}.
	 * @return the value of the '<em>Selection key elements</em>' containment reference list.
	 */
	public EList getSelectionKeyElements() {
		if (selectionKeyElements == null) {
			// The list is created on first access and owns its elements, so adding an element
			// moves it out of any previous container. Feature ID 2 ties it to case 2 in
			// eInverseRemove, eGet, eSet and eIsSet.
			selectionKeyElements = new EObjectContainmentEList(SelectionKeyElement.class, this, 2);
		}
		return selectionKeyElements;
	}

	/**
	 * Returns true if the specified value matches the key.
	 * @param keyElement the key element to match.
	 */
	public boolean isMatch(Object keyElement, boolean srvInclusive, 
			boolean ervInclusive) {
		// Returns true as soon as any contained element matches. When the list is empty, nothing
		// matches and the result is false, even if keyElement is null.
		final String methodName = "isMatch"; //$NON-NLS-1$
		Logger logger = Logger.getLogger(className);
		logger.entering(className, methodName);
		// set key elements cannot be null, otherwise something went wrong at the 
		// construction time.
		EList setElements = getSelectionKeyElements();
		if( setElements == null ) {
			// should never, but just in case.
			if( keyElement == null ) return true;
			else return false;
		}
		// for set key, a match of at least one key element is needed.
		for (Iterator itSetElements = setElements.iterator();
						itSetElements.hasNext();) {
			SelectionKeyElement setElement =
					(SelectionKeyElement) itSetElements.next();
			// The inclusive flags are passed to each element unchanged, so each element decides
			// how to use them.
			if (setElement.isMatch(keyElement, srvInclusive, ervInclusive))
			 	return true;
		}
		return false;
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 0, msgs);
			default:
				return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * In case 2 the child is removed from the list with basicRemove, which does not call back into
	 * the child.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				return eBasicSetContainer(null, 0, msgs);
			case 2:
				return ((InternalEList) getSelectionKeyElements()).basicRemove(
						otherEnd, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass,
						msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
			// Feature 1 on SelectionKey is the opposite end of container feature 0.
			case 0:
				return eContainer.eInverseRemove(this, 1,
						SelectionKey.class, msgs);
			default:
				return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE
				- eContainerFeatureID, null, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getSelectionKey();
		case 1:
			return getClassName();
		case 2:
			return getSelectionKeyElements();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setSelectionKey((SelectionKey) newValue);
			return;
		// The contents are replaced by clearing and then adding everything, so newValue must be a
		// Collection. Elements added this way are moved out of their previous containers.
		case 2:
			getSelectionKeyElements().clear();
			getSelectionKeyElements().addAll((Collection) newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setSelectionKey((SelectionKey) null);
			return;
		case 2:
			getSelectionKeyElements().clear();
			return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getSelectionKey() != null;
		// Neither eSet nor eUnset has a case 1 here, so this stays false while className still
		// holds the class-name default.
		case 1:
			return CLASS_NAME_EDEFAULT == null ? className != null
					: !CLASS_NAME_EDEFAULT.equals(className);
		case 2:
			// An empty list and a list that was never created both count as unset. Reading the
			// field directly avoids creating the list.
			return selectionKeyElements != null
					&& !selectionKeyElements.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (className: ");
		result.append(className);
		result.append(')');
		return result.toString();
	}

} //SelectionSetKeyImpl
