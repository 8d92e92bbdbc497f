// Stand-in for the host's business-object type services: types defined from the XSD files that a
// start loads with BOTypeImpl.loadXSD(path) (EMF's XSDEcoreBuilder over org.eclipse.xsd, names kept
// as written in the schema, xsd:appinfo kept as feature annotations), looked up by namespace and name.
// A business graph type extends bo:BusinessGraph of namespace BO_NS (resolved without a schemaLocation);
// it gets a "changeSummary" and an "eventSummary" beside the properties it declares.
package com.ibm.ws.bo.impl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.sdo.EType;
import org.eclipse.emf.ecore.sdo.SDOPackage;
import org.eclipse.emf.ecore.sdo.util.SDOUtil;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.ecore.XSDEcoreBuilder;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.eclipse.xsd.util.XSDSchemaLocator;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.ibm.websphere.bo.BOType;
import com.ibm.websphere.bo.BOXSDHelper;
import com.ibm.ws.bo.spi.BOTypeSPI;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

public class BOTypeImpl implements BOType, BOTypeSPI, BOXSDHelper {
    /** Namespace of the business graph base types BusinessGraph and EventSummary. */
    public static final String BO_NS = "http://www.ibm.com/xmlns/prod/websphere/bo/6.0.0";

    static final String CHANGE_SUMMARY = "changeSummary";
    static final String EVENT_SUMMARY = "eventSummary";
    static final String APPINFO = "appinfo";
    private static final String WRAPPER_NS = BO_NS + "/wrapper";

    private static final String BASE_SCHEMA = "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" targetNamespace=\""
            + BO_NS + "\">" + "<xsd:complexType name=\"BusinessGraph\" abstract=\"true\"><xsd:sequence/></xsd:complexType>"
            + "<xsd:complexType name=\"EventSummary\"><xsd:sequence/></xsd:complexType></xsd:schema>";

    public static final BOTypeImpl INSTANCE = new BOTypeImpl();

    private static final Map<String, String> SCHEMA_LOCATIONS = new java.util.concurrent.ConcurrentHashMap<String, String>();

    private static final ResourceSet RESOURCE_SET = new ResourceSetImpl();
    private static final XSDEcoreBuilder BUILDER = new XSDEcoreBuilder(ExtendedMetaData.INSTANCE, null) {
        protected String validName(String name, int casing, String prefix) {
            return name == null || name.length() == 0 ? super.validName(name, casing, prefix) : name;
        }

        protected String validName(String name, boolean isUpperCase, String prefix) {
            return name == null || name.length() == 0 ? super.validName(name, isUpperCase, prefix) : name;
        }
    };
    private static final EPackage WRAPPERS = EcoreFactory.eINSTANCE.createEPackage();

    static {
        RESOURCE_SET.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XSDResourceFactoryImpl());
        final XSDSchema base = parse(URI.createURI("bo:/BusinessGraph.xsd"), BASE_SCHEMA);
        RESOURCE_SET.getAdapterFactories().add(new AdapterFactoryImpl() {
            public boolean isFactoryForType(Object type) {
                return type == XSDSchemaLocator.class;
            }

            protected Adapter createAdapter(Notifier target) {
                return new Locator(base);
            }
        });
        WRAPPERS.setName("wrapper");
        WRAPPERS.setNsPrefix("wrapper");
        WRAPPERS.setNsURI(WRAPPER_NS);
        WRAPPERS.setEFactoryInstance(new BOEFactory());
        prepare(XMLTypePackage.eINSTANCE);
        prepare(EcorePackage.eINSTANCE);
        prepare(SDOPackage.eINSTANCE);
    }

    private static class Locator extends AdapterImpl implements XSDSchemaLocator {
        private final XSDSchema base;

        Locator(XSDSchema base) {
            this.base = base;
        }

        public XSDSchema locateSchema(XSDSchema xsdSchema, String namespaceURI, String rawSchemaLocationURI,
                String resolvedSchemaLocationURI) {
            if (BO_NS.equals(namespaceURI)) {
                return base;
            }
            if (resolvedSchemaLocationURI == null) {
                return null;
            }
            Resource r = xsdSchema.eResource().getResourceSet().getResource(URI.createURI(resolvedSchemaLocationURI), true);
            return r instanceof XSDResourceImpl ? ((XSDResourceImpl) r).getSchema() : null;
        }

        public boolean isAdapterForType(Object type) {
            return type == XSDSchemaLocator.class;
        }
    }

    private static XSDSchema parse(URI uri, String text) {
        XSDResourceImpl r = (XSDResourceImpl) RESOURCE_SET.createResource(uri);
        try {
            r.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return r.getSchema();
    }

    /**
     * Defines the types of an XSD file (a path, or a URI with a scheme) and of the schemas it
     * imports or includes. Returns the schema's target namespace.
     */
    public static synchronized String loadXSD(String location) {
        URI uri = location.indexOf(':') > 1 ? URI.createURI(location) : URI.createFileURI(new File(location).getAbsolutePath());
        XSDResourceImpl r = (XSDResourceImpl) RESOURCE_SET.getResource(uri, true);
        XSDSchema schema = r.getSchema();
        BUILDER.generate(schema);
        for (Resource loaded : RESOURCE_SET.getResources()) {
            if (loaded instanceof XSDResourceImpl && !"bo".equals(loaded.getURI().scheme())) {
                XSDSchema s = ((XSDResourceImpl) loaded).getSchema();
                SCHEMA_LOCATIONS.putIfAbsent(s.getTargetNamespace() == null ? "" : s.getTargetNamespace(), loaded.getURI().toString());
            }
        }
        for (EPackage p : BUILDER.getTargetNamespaceToEPackageMap().values()) {
            if (!(p.getEFactoryInstance() instanceof BOEFactory)) {
                p.setEFactoryInstance(new BOEFactory());
                EPackage.Registry.INSTANCE.put(p.getNsURI(), p);
                if (BO_NS.equals(p.getNsURI())) {
                    addSummaries(p);
                }
            }
            prepare(p);
        }
        for (Map.Entry<XSDComponent, EModelElement> e : BUILDER.getXSDComponentToEModelElementMap().entrySet()) {
            if (e.getValue() instanceof EStructuralFeature) {
                keepAppInfo(e.getKey(), (EStructuralFeature) e.getValue());
            }
        }
        return schema.getTargetNamespace();
    }

    /** The location of the loaded XSD file that defines the namespace, or null. */
    public static String getSchemaLocation(String namespace) {
        return SCHEMA_LOCATIONS.get(namespace == null ? "" : namespace);
    }

    private static void addSummaries(EPackage bo) {
        EClass bg = (EClass) bo.getEClassifier("BusinessGraph");
        EReference cs = EcoreFactory.eINSTANCE.createEReference();
        cs.setName(CHANGE_SUMMARY);
        cs.setEType(SDOPackage.eINSTANCE.getEChangeSummary());
        cs.setTransient(true);
        cs.setResolveProxies(false);
        bg.getEStructuralFeatures().add(cs);
        EReference es = EcoreFactory.eINSTANCE.createEReference();
        es.setName(EVENT_SUMMARY);
        es.setEType(bo.getEClassifier("EventSummary"));
        es.setContainment(true);
        es.setTransient(true);
        bg.getEStructuralFeatures().add(es);
    }

    /** Gives each classifier and feature the SDO 2.1 views (before ecore-sdo makes its own). */
    private static void prepare(EPackage p) {
        for (EClassifier c : p.getEClassifiers()) {
            if (!(EcoreUtil.getAdapter(c.eAdapters(), EType.class) instanceof BOSDOType)) {
                c.eAdapters().add(0, new BOSDOType(c));
            }
            if (c instanceof EClass) {
                for (EStructuralFeature f : ((EClass) c).getEStructuralFeatures()) {
                    // the property is named as the schema names it (the builder uncapitalises feature names)
                    f.setName(ExtendedMetaData.INSTANCE.getName(f));
                    if (!(EcoreUtil.getAdapter(f.eAdapters(), org.eclipse.emf.ecore.sdo.EProperty.class) instanceof BOSDOProperty)) {
                        f.eAdapters().add(0, new BOSDOProperty(f));
                    }
                }
            }
        }
    }

    private static void keepAppInfo(XSDComponent component, EStructuralFeature feature) {
        XSDAnnotation annotation = null;
        if (component instanceof XSDParticle && ((XSDParticle) component).getContent() instanceof XSDElementDeclaration) {
            component = (XSDElementDeclaration) ((XSDParticle) component).getContent();
        }
        if (component instanceof XSDAttributeUse) {
            component = ((XSDAttributeUse) component).getContent();
        }
        if (component instanceof XSDElementDeclaration) {
            annotation = ((XSDElementDeclaration) component).getAnnotation();
        } else if (component instanceof XSDAttributeDeclaration) {
            annotation = ((XSDAttributeDeclaration) component).getAnnotation();
        }
        if (annotation == null) {
            return;
        }
        for (Element appinfo : annotation.getApplicationInformation()) {
            String source = appinfo.hasAttribute("source") ? appinfo.getAttribute("source") : null;
            EAnnotation a = feature.getEAnnotation(source);
            if (a == null) {
                a = EcoreFactory.eINSTANCE.createEAnnotation();
                a.setSource(source);
                feature.getEAnnotations().add(a);
            }
            a.getDetails().put(APPINFO, content(appinfo));
        }
    }

    private static String content(Element element) {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter out = new StringWriter();
            for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
                t.transform(new DOMSource(n), new StreamResult(out));
            }
            return out.toString();
        } catch (Exception e) {
            return element.getTextContent();
        }
    }

    static EClassifier classifier(Type type) {
        return type == null ? null : ((EType) type).getEClassifier();
    }

    static EStructuralFeature feature(Property property) {
        return ((org.eclipse.emf.ecore.sdo.EProperty) property).getEStructuralFeature();
    }

    static EClassifier findClassifier(String uri, String name) {
        EPackage p = ExtendedMetaData.XML_SCHEMA_URI.equals(uri) ? XMLTypePackage.eINSTANCE : ExtendedMetaData.INSTANCE.getPackage(uri);
        if (p == null) {
            return null;
        }
        EClassifier c = ExtendedMetaData.INSTANCE.getType(p, name);
        return c != null ? c : p.getEClassifier(name);
    }

    /** The wrapper class holding one value of a simple type in its "value" property. */
    static synchronized EClass wrapperClass(EDataType dataType) {
        String name = dataType.getEPackage().getName() + "_" + dataType.getName();
        EClass wrapper = (EClass) WRAPPERS.getEClassifier(name);
        if (wrapper == null) {
            wrapper = EcoreFactory.eINSTANCE.createEClass();
            wrapper.setName(name);
            org.eclipse.emf.ecore.EAttribute value = EcoreFactory.eINSTANCE.createEAttribute();
            value.setName("value");
            value.setEType(dataType);
            wrapper.getEStructuralFeatures().add(value);
            WRAPPERS.getEClassifiers().add(wrapper);
            prepare(WRAPPERS);
        }
        return wrapper;
    }

    // BOType

    public Type getType(String uri, String typeName) {
        EClassifier c = findClassifier(uri, typeName);
        return c == null ? null : SDOUtil.adaptType(c);
    }

    public Type getTypeByElement(String uri, String elementName) {
        EStructuralFeature element = ExtendedMetaData.INSTANCE.getElement(uri, elementName);
        return element == null ? null : SDOUtil.adaptType(element.getEType());
    }

    /**
     * The message name is looked up as an ordinary type name in the namespace, with no WSDL
     * message lookup, unlike the host service, which resolves the type of a WSDL message.
     */
    public Type getTypeByMessage(String uri, String messageName) {
        return getType(uri, messageName);
    }

    public boolean isDataTypeWrapper(DataObject dataObject) {
        return dataObject != null && isDataTypeWrapper(dataObject.getType());
    }

    public boolean isContainmentType(Type type) {
        return classifier(type) instanceof EClass;
    }

    // BOTypeSPI

    public String getBOMode() {
        // A fixed mode string is returned whatever the host's business-object mode would be set
        // to, so code that branches on the mode only ever sees this one value here.
        return "BOEAGER";
    }

    public String getAppInfo(Property property, String source) {
        EAnnotation a = feature(property).getEAnnotation(source);
        return a == null ? null : a.getDetails().get(APPINFO);
    }

    public int getMinOccurs(Property property) {
        return feature(property).getLowerBound();
    }

    public boolean isSupertypeOf(Type type, Type subType) {
        EClassifier superType = classifier(type);
        EClassifier sub = classifier(subType);
        if (superType instanceof EClass && sub instanceof EClass) {
            return ((EClass) superType).isSuperTypeOf((EClass) sub);
        }
        for (EClassifier c = sub; c instanceof EDataType; c = ExtendedMetaData.INSTANCE.getBaseType((EDataType) c)) {
            if (c == superType) {
                return true;
            }
        }
        return false;
    }

    public boolean isDataTypeWrapper(Type type) {
        EClassifier c = classifier(type);
        return c != null && c.getEPackage() == WRAPPERS;
    }

    public String getAnonymousTypeGlobalElementName(Type type) {
        EClassifier c = classifier(type);
        EClass documentRoot = ExtendedMetaData.INSTANCE.getDocumentRoot(c.getEPackage());
        if (documentRoot != null) {
            for (EStructuralFeature element : ExtendedMetaData.INSTANCE.getElements(documentRoot)) {
                if (element.getEType() == c) {
                    return ExtendedMetaData.INSTANCE.getName(element);
                }
            }
        }
        return null;
    }

    // BOXSDHelper

    public boolean isElement(Property property) {
        int kind = ExtendedMetaData.INSTANCE.getFeatureKind(feature(property));
        return kind == ExtendedMetaData.ELEMENT_FEATURE || kind == ExtendedMetaData.ELEMENT_WILDCARD_FEATURE;
    }

    public boolean isAttribute(Property property) {
        int kind = ExtendedMetaData.INSTANCE.getFeatureKind(feature(property));
        return kind == ExtendedMetaData.ATTRIBUTE_FEATURE || kind == ExtendedMetaData.ATTRIBUTE_WILDCARD_FEATURE;
    }

    /** Creates the data objects of the loaded types: graphs, event summaries, business objects. */
    static class BOEFactory extends EFactoryImpl {
        public EObject create(EClass eClass) {
            if (eClass.getEPackage() == WRAPPERS) {
                return new BOEDataObject(eClass);
            }
            if (isBO(eClass, "EventSummary")) {
                return new BOEDataObject.BOEventSummaryObject(eClass);
            }
            for (EClass s : eClass.getEAllSuperTypes()) {
                if (isBO(s, "BusinessGraph")) {
                    return new BOEDataObject.BOBusinessGraph(eClass);
                }
            }
            return new BOEDataObject.BOBusinessObject(eClass);
        }

        private static boolean isBO(EClass c, String name) {
            return name.equals(c.getName()) && BO_NS.equals(c.getEPackage().getNsURI());
        }
    }

}
