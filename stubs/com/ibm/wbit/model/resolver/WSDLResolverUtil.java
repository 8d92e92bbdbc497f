// Stand-in for the tooling's WSDL lookup: a port type or message by QName among the module's
// .wsdl files.
package com.ibm.wbit.model.resolver;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.Message;
import org.eclipse.wst.wsdl.PortType;

public class WSDLResolverUtil {

	public static PortType getPortType(Object qname, Object context) {
		return (PortType) find(qname, context, true);
	}

	public static Message getMessage(Object qname, Object context) {
		return (Message) find(qname, context, false);
	}

	private static Object find(Object qname, Object context, boolean portType) {
		if (qname == null) {
			return null;
		}
		String ns = XMLTypeUtil.getQNameNamespaceURI(qname);
		String local = XMLTypeUtil.getQNameLocalPart(qname);
		Resolver resolver = Resolver.getResolver(context);
		for (Resource r : resolver.getResources("wsdl")) { //$NON-NLS-1$
			for (Object root : r.getContents()) {
				if (!(root instanceof Definition)) continue;
				Definition d = (Definition) root;
				for (Object o : portType ? d.getEPortTypes() : d.getEMessages()) {
					javax.xml.namespace.QName name = portType ? ((PortType) o).getQName() : ((Message) o).getQName();
					if (name.getLocalPart().equals(local) && name.getNamespaceURI().equals(ns == null ? "" : ns)) { //$NON-NLS-1$
						return o;
					}
				}
			}
		}
		return null;
	}
}
