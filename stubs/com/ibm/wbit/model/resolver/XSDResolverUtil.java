// Stand-in for the tooling's schema lookup: a type or global element by QName, among the
// built-in schema types, the module's .xsd files and the schemas inside its .wsdl files.
package com.ibm.wbit.model.resolver;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.impl.XSDSchemaImpl;
import org.eclipse.xsd.util.XSDConstants;

public class XSDResolverUtil {

	public static XSDTypeDefinition getXSDTypeDefinition(Object qname, Object context) {
		if (qname == null) {
			return null;
		}
		String ns = XMLTypeUtil.getQNameNamespaceURI(qname);
		String local = XMLTypeUtil.getQNameLocalPart(qname);
		if (XSDConstants.isSchemaForSchemaNamespace(ns)) {
			XSDSchema sfs = XSDSchemaImpl.getSchemaForSchema(ns);
			XSDTypeDefinition t = sfs.resolveTypeDefinition(local);
			return t.getContainer() == null ? null : t;
		}
		for (XSDSchema schema : getSchemas(context)) {
			for (Object o : schema.getTypeDefinitions()) {
				XSDTypeDefinition t = (XSDTypeDefinition) o;
				if (local.equals(t.getName()) && same(ns, t.getTargetNamespace())) {
					return t;
				}
			}
		}
		return null;
	}

	public static XSDElementDeclaration getXSDElementDeclaration(Object qname, Object context) {
		if (qname == null) {
			return null;
		}
		String ns = XMLTypeUtil.getQNameNamespaceURI(qname);
		String local = XMLTypeUtil.getQNameLocalPart(qname);
		for (XSDSchema schema : getSchemas(context)) {
			for (Object o : schema.getElementDeclarations()) {
				XSDElementDeclaration e = (XSDElementDeclaration) o;
				if (local.equals(e.getName()) && same(ns, e.getTargetNamespace())) {
					return e;
				}
			}
		}
		return null;
	}

	private static boolean same(String a, String b) {
		return (a == null || a.length() == 0) ? (b == null || b.length() == 0) : a.equals(b);
	}

	static List<XSDSchema> getSchemas(Object context) {
		List<XSDSchema> result = new ArrayList<XSDSchema>();
		Resolver resolver = Resolver.getResolver(context);
		for (Resource r : resolver.getResources("xsd")) { //$NON-NLS-1$
			for (Object root : r.getContents()) {
				if (root instanceof XSDSchema) result.add((XSDSchema) root);
			}
		}
		for (Resource r : resolver.getResources("wsdl")) { //$NON-NLS-1$
			for (Object root : r.getContents()) {
				if (root instanceof Definition) result.addAll(((Definition) root).getSchemas());
			}
		}
		return result;
	}
}
