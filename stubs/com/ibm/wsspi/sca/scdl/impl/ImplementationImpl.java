// Stand-in for the host's SCDL (service component definition) model: the generated-style base of component
// implementations, extended by the code's own implementation types. It has exactly the features 0-3
// (description, implementationQualifierGroup, implementationQualifiers, component), so a subclass's first own
// feature is 4; the component feature is the container end of Component.implementation (feature 8).
package com.ibm.wsspi.sca.scdl.impl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.Implementation;
import com.ibm.wsspi.sca.scdl.ImplementationQualifier;
import com.ibm.wsspi.sca.scdl.SCDLPackage;

public abstract class ImplementationImpl extends DescribableImpl implements Implementation {

	protected FeatureMap implementationQualifierGroup = null;

	protected EList implementationQualifiers = null;

	protected ImplementationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SCDLPackage.eINSTANCE.getImplementation();
	}

	public FeatureMap getImplementationQualifierGroup() {
		if (implementationQualifierGroup == null) {
			implementationQualifierGroup = new BasicFeatureMap(this, SCDLPackage.IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP);
		}
		return implementationQualifierGroup;
	}

	public List getImplementationQualifiers() {
		if (implementationQualifiers == null) {
			implementationQualifiers = new EObjectContainmentEList(ImplementationQualifier.class, this, SCDLPackage.IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS);
		}
		return implementationQualifiers;
	}

	public Component getComponent() {
		if (eContainerFeatureID() != SCDLPackage.IMPLEMENTATION__COMPONENT) {
			return null;
		}
		return (Component) eInternalContainer();
	}

	public NotificationChain basicSetComponent(Component newComponent, NotificationChain msgs) {
		return eBasicSetContainer((InternalEObject) newComponent, SCDLPackage.IMPLEMENTATION__COMPONENT, msgs);
	}

	public void setComponent(Component newComponent) {
		if (newComponent != eInternalContainer() || (eContainerFeatureID() != SCDLPackage.IMPLEMENTATION__COMPONENT && newComponent != null)) {
			if (EcoreUtil.isAncestor(this, newComponent)) {
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			}
			NotificationChain msgs = null;
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			if (newComponent != null) {
				msgs = ((InternalEObject) newComponent).eInverseAdd(this, SCDLPackage.COMPONENT__IMPLEMENTATION, Component.class, msgs);
			}
			msgs = basicSetComponent(newComponent, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, SCDLPackage.IMPLEMENTATION__COMPONENT, newComponent, newComponent));
		}
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		if (featureID == SCDLPackage.IMPLEMENTATION__COMPONENT) {
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			return basicSetComponent((Component) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case SCDLPackage.IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP:
			return ((InternalEList) getImplementationQualifierGroup()).basicRemove(otherEnd, msgs);
		case SCDLPackage.IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS:
			return ((InternalEList) getImplementationQualifiers()).basicRemove(otherEnd, msgs);
		case SCDLPackage.IMPLEMENTATION__COMPONENT:
			return basicSetComponent(null, msgs);
		default:
			return super.eInverseRemove(otherEnd, featureID, msgs);
		}
	}

	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		if (eContainerFeatureID() == SCDLPackage.IMPLEMENTATION__COMPONENT) {
			return eInternalContainer().eInverseRemove(this, SCDLPackage.COMPONENT__IMPLEMENTATION, Component.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case SCDLPackage.IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP:
			return coreType ? getImplementationQualifierGroup() : ((FeatureMap.Internal) getImplementationQualifierGroup()).getWrapper();
		case SCDLPackage.IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS:
			return getImplementationQualifiers();
		case SCDLPackage.IMPLEMENTATION__COMPONENT:
			return getComponent();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case SCDLPackage.IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP:
			((FeatureMap.Internal) getImplementationQualifierGroup()).set(newValue);
			return;
		case SCDLPackage.IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS:
			getImplementationQualifiers().clear();
			getImplementationQualifiers().addAll((Collection) newValue);
			return;
		case SCDLPackage.IMPLEMENTATION__COMPONENT:
			setComponent((Component) newValue);
			return;
		default:
			super.eSet(featureID, newValue);
		}
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case SCDLPackage.IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP:
			getImplementationQualifierGroup().clear();
			return;
		case SCDLPackage.IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS:
			getImplementationQualifiers().clear();
			return;
		case SCDLPackage.IMPLEMENTATION__COMPONENT:
			setComponent(null);
			return;
		default:
			super.eUnset(featureID);
		}
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case SCDLPackage.IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP:
			return implementationQualifierGroup != null && !implementationQualifierGroup.isEmpty();
		case SCDLPackage.IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS:
			return implementationQualifiers != null && !implementationQualifiers.isEmpty();
		case SCDLPackage.IMPLEMENTATION__COMPONENT:
			return getComponent() != null;
		default:
			return super.eIsSet(featureID);
		}
	}
}
