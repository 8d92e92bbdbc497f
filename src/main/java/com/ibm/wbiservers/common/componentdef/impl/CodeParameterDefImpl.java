/*
 * Implements the model object for a code parameter, holding three features by ID: the containing
 * OperationDef (0), a code string (1) and a list of import strings (2). Code is stored wrapped in
 * a CDATA section by setCode, and getJavaCode and getParameterDef hand it back unwrapped. The
 * reflective eGet, eSet, eUnset and eIsSet methods switch on these feature IDs and fall back to
 * EMF's dynamic handling for any other ID. The inverse add and remove methods keep the container
 * link consistent with the OperationDef's list, detaching from an old container before a new one
 * is set.
 */
package com.ibm.wbiservers.common.componentdef.impl;

import com.ibm.wbiservers.common.componentdef.CodeParameterDef;
import com.ibm.wbiservers.common.componentdef.ComponentdefPackage;
import com.ibm.wbiservers.common.componentdef.OperationDef;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Code Parameter Def</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.CodeParameterDefImpl#getOperationDef <em>Operation Def</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.CodeParameterDefImpl#getCode <em>Code</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.CodeParameterDefImpl#getImports <em>Imports</em>}</li>
 * </ul>
 * </p>
 * Feature IDs: 0 = operationDef, 1 = code, 2 = imports.
 */
public class CodeParameterDefImpl extends ParameterDefImpl implements CodeParameterDef {
    public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2007.";

    /**
     * The default value of the '{@link #getCode() <em>Code</em>}' attribute.
     * @see #getCode()
     */
    protected static final String CODE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCode() <em>Code</em>}' attribute.
     * @see #getCode()
     */
    protected String code = CODE_EDEFAULT;

    /**
     * The cached value of the '{@link #getImports() <em>Imports</em>}' attribute list.
     * @see #getImports()
     */
	protected EList imports = null;

    protected CodeParameterDefImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return ComponentdefPackage.eINSTANCE.getCodeParameterDef();
    }

    public String getCode() {
        return code;
    }

    /**
     * Stores the code wrapped in a CDATA section unless it already starts with one.
     */
    public void setCode(String newCode) {
        String oldCode = code;
        // Example: "x=1;" is stored as "<![CDATA[x=1;]]>". A value that already starts with the
        // marker is stored unchanged, so wrapping never happens twice, and null is stored as null.
        if (newCode != null && !newCode.startsWith("<![CDATA[")) {
            code = (new StringBuilder("<![CDATA[")).append(newCode)
                            .append("]]>").toString();
        } else {
            code = newCode;
        }
        // The notification carries feature ID 1 and the stored value, which is the wrapped form
        // rather than the argument as passed.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                            1, oldCode, code));
    }

    public EList getImports() {
		// The list is created on first access. Because it is a unique list, a repeated import
		// string is not added twice, and its changes are reported as feature 2 of this object.
		if (imports == null) {
			imports = new EDataTypeUniqueEList(String.class, this, 2);
		}
		return imports;
	}

    /**
     * Returns the same unwrapped text as getJavaCode, not the stored CDATA form.
     */
    public String getParameterDef() {
        return getJavaCode();
    }

    /**
     * Returns the code with a surrounding CDATA section removed.
     */
    public String getJavaCode() {
        String result = getCode();
        // Example: "<![CDATA[x=1;]]>" loses its 9-character prefix to become "x=1;]]>", then is
        // cut at the last "]]>" to give "x=1;". Values without the prefix, including null, are
        // returned as stored.
        if (result != null && result.startsWith("<![CDATA[")) {
            result = result.substring("<![CDATA[".length());
            result = result.substring(0, result.lastIndexOf("]]>"));
            return result;
        }
        return result;
    }

    /**
     * Going through setCode applies the wrapping, so setJavaCode followed by getJavaCode gives
     * back the original text when that text does not itself begin with the marker.
     */
    public void setJavaCode(String newJavaCode) {
        setCode(newJavaCode);
    }

    /**
     * For the container feature 0, the object is first removed from any current container's list
     * and then attached to the new one. Negative IDs come from a container holding this object
     * without an opposite feature, and they get the same detach-then-attach treatment.
     */
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
                    Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0:
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd,
                                    0, msgs);
                default:
                    return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
            }
        }
        if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
        return eBasicSetContainer(otherEnd, featureID, msgs);
    }

    /**
     * Only the container field is cleared here, because the call comes from the other end, which
     * is already removing this object from its side.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
                    Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0:
                    return eBasicSetContainer(null,
                                    0, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * With container feature 0, the OperationDef is asked to drop this object from its list. For a
     * negative ID, the container's feature is recovered as EOPPOSITE_FEATURE_BASE minus that ID.
     */
    public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
        if (eContainerFeatureID >= 0) {
            switch (eContainerFeatureID) {
                case 0:
                    // 3 is the parameter defs feature of OperationDef
                    return eContainer
                                    .eInverseRemove(
                                                    this,
                                                    3,
                                                    OperationDef.class, msgs);
                default:
                    return eDynamicBasicRemoveFromContainer(msgs);
            }
        }
        return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null,
                        msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getOperationDef();
            case 1:
                return getCode();
            case 2:
                return getImports();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setOperationDef((OperationDef) newValue);
                return;
            case 1:
                setCode((String) newValue);
                return;
            case 2:
            	// The imports are replaced rather than merged, so newValue must be a Collection,
            	// and any duplicates in it are dropped by the unique list.
            	getImports().clear();
            	getImports().addAll((Collection)newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setOperationDef((OperationDef) null);
                return;
            case 1:
                setCode(CODE_EDEFAULT);
                return;
            case 2:
                // Unsetting empties the list but keeps it allocated.
                getImports().clear();
                return;
        }
        eDynamicUnset(eFeature);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getOperationDef() != null;
            case 1:
                // Because the default is null, the code counts as set whenever it is non-null.
                return CODE_EDEFAULT == null ? code != null : !CODE_EDEFAULT.equals(code);
            case 2:
                // Reads the field directly, so asking whether imports are set never creates the
                // list.
                return imports != null && !imports.isEmpty();
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        // A proxy prints only the inherited form, without its feature values.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (code: ");
        result.append(code);
        result.append(", imports: ");
        // This prints "null" if getImports was never called, since the list is still uncreated.
        result.append(imports);
        result.append(')');
        return result.toString();
    }

} //CodeParameterDefImpl
