// Stand-in for the host's SCA resources: the EMF classifier of a global element or type of an XML schema (built once per schema with XSDEcoreBuilder).
package com.ibm.ws.sca.resources.util;

import java.util.Map;
import java.util.WeakHashMap;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EPackageRegistryImpl;
import org.eclipse.emf.ecore.util.BasicExtendedMetaData;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.ecore.XSDEcoreBuilder;

public class XSDToEMFConverter {

	private static final Map<XSDSchema, ExtendedMetaData> BUILT = new WeakHashMap<XSDSchema, ExtendedMetaData>();

	private static synchronized ExtendedMetaData metaData(XSDSchema schema) {
		ExtendedMetaData metaData = BUILT.get(schema);
		if (metaData == null) {
			metaData = new BasicExtendedMetaData(new EPackageRegistryImpl(org.eclipse.emf.ecore.EPackage.Registry.INSTANCE));
			new XSDEcoreBuilder(metaData).generate(schema);
			BUILT.put(schema, metaData);
		}
		return metaData;
	}

	/** The type of the schema's global element; null if none. */
	public static EClassifier getEClassifierForElement(QName element, XSDSchema schema) {
		if (schema == null || element == null) {
			return null;
		}
		EStructuralFeature feature = metaData(schema).getElement(element.getNamespaceURI(), element.getLocalPart());
		return feature == null ? null : feature.getEType();
	}

	/** The schema's global type (or XML Schema's built-in type); null if none. */
	public static EClassifier getEClassifierForType(QName type, XSDSchema schema) {
		if (schema == null || type == null) {
			return null;
		}
		if (XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(type.getNamespaceURI())) {
			return ExtendedMetaData.INSTANCE.getType(XMLTypePackage.eINSTANCE, type.getLocalPart());
		}
		return metaData(schema).getType(type.getNamespaceURI(), type.getLocalPart());
	}
}
