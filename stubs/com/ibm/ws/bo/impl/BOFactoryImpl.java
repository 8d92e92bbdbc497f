// Stand-in for the host's business-object factory, copy, equality and XML serializer services,
// over EMF SDO data objects of the types loaded by BOTypeImpl.loadXSD.
package com.ibm.ws.bo.impl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.ibm.websphere.bo.BOCopy;
import com.ibm.websphere.bo.BOEquality;
import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.bo.BOXMLSerializer;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;

public class BOFactoryImpl implements BOFactory, DataFactory, BOCopy, BOEquality, BOXMLSerializer {
    public static final BOFactoryImpl INSTANCE = new BOFactoryImpl();

    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    // BOFactory

    public DataObject create(String uri, String typeName) {
        return createOf(BOTypeImpl.findClassifier(uri, typeName));
    }

    public DataObject createByType(Type type) {
        return createOf(BOTypeImpl.classifier(type));
    }

    public DataObject createByElement(String uri, String elementName) {
        EStructuralFeature element = ExtendedMetaData.INSTANCE.getElement(uri, elementName);
        return element == null ? null : createOf(element.getEType());
    }

    public DataObject createDataTypeWrapper(Type type, Object value) {
        EClassifier c = BOTypeImpl.classifier(type);
        if (!(c instanceof EDataType)) {
            return null;
        }
        DataObject wrapper = createOf(BOTypeImpl.wrapperClass((EDataType) c));
        wrapper.set("value", value);
        return wrapper;
    }

    private static DataObject createOf(EClassifier c) {
        if (!(c instanceof EClass) || ((EClass) c).isAbstract()) {
            return null;
        }
        return (DataObject) EcoreUtil.create((EClass) c);
    }

    // DataFactory

    public DataObject create(Type type) {
        return createByType(type);
    }

    // BOCopy

    public DataObject copy(DataObject dataObject) {
        if (dataObject == null) {
            return null;
        }
        EcoreUtil.Copier copier = new EcoreUtil.Copier() {
            private static final long serialVersionUID = 1L;

            protected void copyReference(EReference eReference, EObject eObject, EObject copyEObject) {
                if (!BOTypeImpl.CHANGE_SUMMARY.equals(eReference.getName())) {
                    super.copyReference(eReference, eObject, copyEObject);
                }
            }

            protected void copyContainment(EReference eReference, EObject eObject, EObject copyEObject) {
                if (BOTypeImpl.EVENT_SUMMARY.equals(eReference.getName())) {
                    copyEObject.eSet(eReference, copy((EObject) eObject.eGet(eReference)));
                } else {
                    super.copyContainment(eReference, eObject, copyEObject);
                }
            }
        };
        EObject result = copier.copy((EObject) dataObject);
        copier.copyReferences();
        Map<EObject, EObject> copies = new HashMap<EObject, EObject>(copier);
        for (Map.Entry<EObject, EObject> e : copies.entrySet()) {
            if (e.getKey() instanceof BOEDataObject.BOEventSummaryObject) {
                ((BOEDataObject.BOEventSummaryObject) e.getValue()).copyFrom((BOEDataObject.BOEventSummaryObject) e.getKey(), copies);
            }
        }
        return (DataObject) result;
    }

    // BOEquality

    public boolean isEqual(DataObject dataObject1, DataObject dataObject2) {
        return new EcoreUtil.EqualityHelper() {
            private static final long serialVersionUID = 1L;

            protected boolean haveEqualFeature(EObject eObject1, EObject eObject2, EStructuralFeature feature) {
                String name = feature.getName();
                if (feature.isTransient() && (BOTypeImpl.CHANGE_SUMMARY.equals(name) || BOTypeImpl.EVENT_SUMMARY.equals(name))) {
                    return true;
                }
                return super.haveEqualFeature(eObject1, eObject2, feature);
            }
        }.equals((EObject) dataObject1, (EObject) dataObject2);
    }

    // BOXMLSerializer

    /**
     * Writes the object as an XML document whose root element has the given namespace (none if
     * null) and name, with an xsi:type naming the object's type.
     */
    public void writeDataObject(DataObject dataObject, String rootElementURI, String rootElementName, OutputStream outputStream)
            throws IOException {
        try {
            XMLResource resource = new XMLResourceImpl();
            resource.getContents().add((EObject) copy(dataObject));
            Map<Object, Object> options = new HashMap<Object, Object>();
            options.put(XMLResource.OPTION_EXTENDED_META_DATA, ExtendedMetaData.INSTANCE);
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            resource.save(document, options, null);
            Element root = document.getDocumentElement();
            EClass eClass = ((EObject) dataObject).eClass();
            String typeNamespace = ExtendedMetaData.INSTANCE.getNamespace(eClass);
            String prefix = root.getPrefix();
            if (typeNamespace != null && prefix == null) {
                prefix = "bons";
                root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:" + prefix, typeNamespace);
            }
            root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi", XSI);
            root.setAttributeNS(XSI, "xsi:type", (typeNamespace == null ? "" : prefix + ":") + ExtendedMetaData.INSTANCE.getName(eClass));
            document.renameNode(root, rootElementURI, rootElementURI == null ? rootElementName : "p:" + rootElementName);
            if (rootElementURI != null) {
                root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:p", rootElementURI);
            }
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.transform(new DOMSource(document), new StreamResult(outputStream));
            outputStream.flush();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

}
