// Stand-in for the host's schema metadata of data object types: the XML schema components (read
// with xercesImpl's schema loader from the XSD files loaded through BOTypeImpl.loadXSD) behind an
// SDO type or property.
package com.ibm.wsspi.sdox;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import org.apache.xerces.impl.xs.XMLSchemaLoader;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTerm;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.sdo.EProperty;
import org.eclipse.emf.ecore.sdo.EType;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

import com.ibm.ws.bo.impl.BOTypeImpl;
import com.ibm.xml.xml4j.api.s1.xs.XSElementDeclaration;
import com.ibm.xml.xml4j.api.s1.xs.XSSimpleTypeDefinition;
import com.ibm.xml.xml4j.api.s1.xs.XSTypeDefinition;

import commonj.sdo.Property;
import commonj.sdo.Type;

public class XSMetaData {
    public static XSTypeDefinition getXSTypeDefinition(Type type) {
        return wrap(typeOf(((EType) type).getEClassifier()));
    }

    public static XSElementDeclaration getXSElementDeclaration(Property property) {
        EStructuralFeature feature = ((EProperty) property).getEStructuralFeature();
        org.apache.xerces.xs.XSElementDeclaration element = null;
        org.apache.xerces.xs.XSTypeDefinition owner = typeOf(feature.getEContainingClass());
        if (owner instanceof XSComplexTypeDefinition) {
            element = find(((XSComplexTypeDefinition) owner).getParticle(), ExtendedMetaData.INSTANCE.getName(feature));
        }
        if (element == null) {
            return null;
        }
        return (XSElementDeclaration) view(element, XSElementDeclaration.class);
    }

    private static org.apache.xerces.xs.XSElementDeclaration find(XSParticle particle, String name) {
        if (particle == null) {
            return null;
        }
        XSTerm term = particle.getTerm();
        if (term instanceof org.apache.xerces.xs.XSElementDeclaration) {
            return name.equals(term.getName()) ? (org.apache.xerces.xs.XSElementDeclaration) term : null;
        }
        if (term instanceof XSModelGroup) {
            XSObjectList particles = ((XSModelGroup) term).getParticles();
            for (int i = 0; i < particles.getLength(); i++) {
                org.apache.xerces.xs.XSElementDeclaration found = find((XSParticle) particles.item(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static org.apache.xerces.xs.XSTypeDefinition typeOf(EClassifier classifier) {
        String namespace = ExtendedMetaData.INSTANCE.getNamespace(classifier);
        String location = BOTypeImpl.getSchemaLocation(namespace);
        if (location == null) {
            return null;
        }
        XSModel model = new XMLSchemaLoader().loadURI(location);
        if (model == null) {
            return null;
        }
        if (ExtendedMetaData.INSTANCE.isAnonymous(classifier)) {
            String element = BOTypeImpl.INSTANCE.getAnonymousTypeGlobalElementName(org.eclipse.emf.ecore.sdo.util.SDOUtil.adaptType(classifier));
            org.apache.xerces.xs.XSElementDeclaration declaration = element == null ? null : model.getElementDeclaration(element, namespace);
            return declaration == null ? null : declaration.getTypeDefinition();
        }
        return model.getTypeDefinition(ExtendedMetaData.INSTANCE.getName(classifier), namespace);
    }

    private static XSTypeDefinition wrap(org.apache.xerces.xs.XSTypeDefinition type) {
        if (type == null) {
            return null;
        }
        return (XSTypeDefinition) view(type, type.getTypeCategory() == org.apache.xerces.xs.XSTypeDefinition.SIMPLE_TYPE
                ? XSSimpleTypeDefinition.class : XSTypeDefinition.class);
    }

    /** The host-API view of a xerces schema component: the same calls, type definitions wrapped too. */
    private static Object view(final Object delegate, Class<?> api) {
        return Proxy.newProxyInstance(XSMetaData.class.getClassLoader(), new Class<?>[] { api }, (proxy, method, args) -> {
            if ("getTypeDefinition".equals(method.getName()) && (args == null || args.length == 0)) {
                return wrap(((org.apache.xerces.xs.XSElementDeclaration) delegate).getTypeDefinition());
            }
            try {
                return method.invoke(delegate, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
