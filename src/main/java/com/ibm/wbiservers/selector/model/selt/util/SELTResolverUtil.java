/*
 * Builds QNames for selector selection tables and finds a table by QName through the Resolver
 * obtained for a context. getSelectorSelectionTableQName pairs a table's target namespace with its
 * name. getSelectorSelectionTable passes a QName to that resolver along with one shared reference
 * resolver, which tests a resource's root table against the namespace and local part.
 */
package com.ibm.wbiservers.selector.model.selt.util;

import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbit.model.resolver.Resolver;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

public class SELTResolverUtil {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006."; //$NON-NLS-1$

    public static final String ALTYPE = "selt"; //$NON-NLS-1$

    public static final Object getSelectorSelectionTableQName(SelectorSelectionTable selt) {
            // The null third argument leaves the QName without a prefix, so only namespace and
            // local name take part.
            return XMLTypeUtil.createQName(selt.getTargetNameSpace(), selt.getName(), null);
        }

        public static final SelectorSelectionTable getSelectorSelectionTable(Object qname, Object context) {
            // A null QName returns null before any resolver is looked up.
            if (qname == null)
                return null;

            Resolver resolver = Resolver.getResolver(context);
            return (SelectorSelectionTable) resolver.resolve(qname, seltResolver);
        }

        /**
         * It holds no state, so one shared instance serves every lookup.
         */
        private static final Resolver.ReferenceResolver seltResolver = new SELTReferenceResolver();

        private static class SELTReferenceResolver implements Resolver.ReferenceResolver {

            public Object resolve(Resource resource, String namespaceURI, String localPart) {
                // Only the first root object is inspected, and an empty resource yields null. A root
                // that is not a SelectorSelectionTable yields null.
                if (resource.getContents().isEmpty())
                    return null;
                Object eObj = resource.getContents().get(0);
                SelectorSelectionTable selt = null;
                if ( eObj instanceof SelectorSelectionTable ){
                    selt = (SelectorSelectionTable) eObj;
                    String candidateTNS = selt.getTargetNameSpace();
                    // A null target namespace matches only a null namespaceURI; a table with a
                    // null namespace is rejected when the request asks for any non-null namespace.
                    if ( candidateTNS == null ){
                        if (namespaceURI != null ) {
                            return null;
                        }
                    } else if ( !candidateTNS.equals(namespaceURI) ) {
                        return null;
                    }
                    // The name is compared the same way: both null, or equal under case-sensitive
                    // equals.
                    String candidateName = selt.getName();
                    if ( candidateName == null ){
                        if ( localPart != null ){
                            return null;
                        }
                    } else if ( !candidateName.equals(localPart) ){
                        return null;
                    }
                }
                return selt;
            }

            public String getArtifactType() {
                return ALTYPE;
            }
        }
}
