// Stand-in for the host's business-object runtime: the SDO type view of an Ecore classifier,
// adding the SDO 2.1 members that the SDO 1.0 adapter of ecore-sdo lacks.
package com.ibm.ws.bo.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.sdo.impl.ETypeImpl;
import org.eclipse.emf.ecore.sdo.util.SDOUtil;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

import commonj.sdo.Property;

public class BOSDOType extends ETypeImpl {
    BOSDOType(EClassifier classifier) {
        setEClassifier(classifier);
    }

    public String getName() {
        // the XSD built-in data types take SDO's names (xsd:string String, xsd:int Int, xsd:double Double)
        return eClassifier instanceof EDataType && eClassifier.getEPackage() == XMLTypePackage.eINSTANCE ? super.getName()
                : ExtendedMetaData.INSTANCE.getName(eClassifier);
    }

    public String getURI() {
        String namespace = ExtendedMetaData.INSTANCE.getNamespace(eClassifier);
        return org.eclipse.emf.ecore.xml.type.XMLTypePackage.eNS_URI.equals(namespace) ? ExtendedMetaData.XML_SCHEMA_URI : namespace;
    }

    /**
     * Always empty in this stub, so alias names a schema declares with sdo:aliasName are never
     * reported, unlike the SDO 2.1 types built from XSD, which list them.
     */
    public List getAliasNames() {
        return Collections.EMPTY_LIST;
    }

    public List getBaseTypes() {
        List result = new ArrayList();
        if (eClassifier instanceof EClass) {
            for (EClass superType : ((EClass) eClassifier).getESuperTypes()) {
                result.add(SDOUtil.adaptType(superType));
            }
        } else if (eClassifier instanceof EDataType) {
            EDataType base = ExtendedMetaData.INSTANCE.getBaseType((EDataType) eClassifier);
            if (base != null) {
                result.add(SDOUtil.adaptType(base));
            }
        }
        return result;
    }

    public List getDeclaredProperties() {
        List result = new ArrayList();
        if (eClassifier instanceof EClass) {
            for (Object f : ((EClass) eClassifier).getEStructuralFeatures()) {
                result.add(SDOUtil.adaptProperty((org.eclipse.emf.ecore.EStructuralFeature) f));
            }
        }
        return result;
    }

    public List getInstanceProperties() {
        return Collections.EMPTY_LIST;
    }

    public Object get(Property property) {
        return null;
    }

    public boolean isAbstract() {
        return eClassifier instanceof EClass && ((EClass) eClassifier).isAbstract();
    }

    public boolean isDataType() {
        return eClassifier instanceof EDataType;
    }

    public boolean isOpen() {
        if (eClassifier instanceof EClass) {
            for (Object f : ((EClass) eClassifier).getEAllStructuralFeatures()) {
                int kind = ExtendedMetaData.INSTANCE.getFeatureKind((org.eclipse.emf.ecore.EStructuralFeature) f);
                if (kind == ExtendedMetaData.ELEMENT_WILDCARD_FEATURE || kind == ExtendedMetaData.ATTRIBUTE_WILDCARD_FEATURE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only mixed content makes a type sequenced here, because only a mixed feature is checked;
     * under the SDO XSD mapping other content models, such as repeating choice groups, also give
     * sequenced types.
     */
    public boolean isSequenced() {
        return eClassifier instanceof EClass && ExtendedMetaData.INSTANCE.getMixedFeature((EClass) eClassifier) != null;
    }
}
