/*
 * Looks up a business rule group by QName. It asks the Resolver obtained for a rule logic to do
 * the search and hands it one shared ReferenceResolver for the brg artifact type. That resolver
 * checks the first root object of each candidate resource. It accepts the object only when it is a
 * BusinessRuleGroup whose target namespace and name both match.
 */
package com.ibm.wbiservers.businessrule.model.brg.util;

import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.model.resolver.Resolver;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Finds the business rule group of a QName among the .brg files that the rule logic's resource
 * can reach.
 */
public class BRGResolverUtil {

	/* The artifact type (file extension) of business rule groups. */
	public static final String ALTYPE = "brg"; //$NON-NLS-1$

	public static final BusinessRuleGroup getBusinessRuleGroup(Object qName, RuleLogic ruleLogic) {
		// A null QName returns null before any resolver is obtained.
		if (qName == null)
			return null;
		Resolver resolver = Resolver.getResolver(ruleLogic);
		return (BusinessRuleGroup) resolver.resolve(qName, brgResolver);
	}

	/**
	 * Holds no state, so a single instance is shared by every lookup.
	 */
	private static final Resolver.ReferenceResolver brgResolver = new BRGReferenceResolver();

	private static class BRGReferenceResolver implements Resolver.ReferenceResolver {

		public Object resolve(Resource resource, String namespace, String localName) {
			if (resource.getContents().isEmpty())
				return null;
			Object eObj = resource.getContents().get(0);
			if (!(eObj instanceof BusinessRuleGroup))
				return null;
			BusinessRuleGroup brg = (BusinessRuleGroup) eObj;
			String tns = brg.getTargetNameSpace();
			// A group with no target namespace matches a null or empty namespace, so a null tns
			// with a namespace of "" is accepted. Otherwise the two strings must be equal.
			if (tns == null ? namespace != null && namespace.length() > 0 : !tns.equals(namespace))
				return null;
			String name = brg.getName();
			// Names must match exactly, and a null name matches only a null local name.
			if (name == null ? localName != null : !name.equals(localName))
				return null;
			return brg;
		}

		public String getArtifactType() {
			return ALTYPE;
		}
	}
}
