// Stand-in for the host's business-object runtime: the SDO property view of an Ecore feature,
// adding the SDO 2.1 members that the SDO 1.0 adapter of ecore-sdo lacks.
package com.ibm.ws.bo.impl;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.sdo.impl.EPropertyImpl;
import org.eclipse.emf.ecore.sdo.util.SDOUtil;

import commonj.sdo.Property;

public class BOSDOProperty extends EPropertyImpl {
    BOSDOProperty(EStructuralFeature feature) {
        setEStructuralFeature(feature);
    }

    /**
     * Always empty in this stub, whereas SDO 2.1 maps sdo:aliasName to alias names.
     */
    public List getAliasNames() {
        return Collections.EMPTY_LIST;
    }

    public List getInstanceProperties() {
        return Collections.EMPTY_LIST;
    }

    public Object get(Property property) {
        return null;
    }

    public Property getOpposite() {
        if (eStructuralFeature instanceof EReference && ((EReference) eStructuralFeature).getEOpposite() != null) {
            return SDOUtil.adaptProperty(((EReference) eStructuralFeature).getEOpposite());
        }
        return null;
    }

    public boolean isNullable() {
        return eStructuralFeature.isUnsettable();
    }

    public boolean isOpenContent() {
        return false;
    }
}
