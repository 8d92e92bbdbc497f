// Stand-in for the tooling's XML schema helpers, over org.eclipse.xsd: the fields (elements,
// attributes, wildcards) of a complex type, occurrence bounds, display names.
package com.ibm.wbit.model.utils.xsd;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeGroupContent;
import org.eclipse.xsd.XSDAttributeGroupDefinition;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDModelGroupDefinition;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDTerm;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDWildcard;

public class XSDUtils {

	/** The element declarations of the content model of a complex type (own and inherited). */
	public static List getChildFields(XSDComplexTypeDefinition type) {
		List result = new ArrayList();
		for (Object o : getBOFields(type, true)) {
			if (o instanceof XSDElementDeclaration) {
				result.add(o);
			}
		}
		return result;
	}

	public static List getBOFields(XSDComplexTypeDefinition type) {
		return getBOFields(type, true);
	}

	/**
	 * The fields of a complex type in document order: element declarations and element wildcards
	 * of the content model, then attribute declarations and the attribute wildcard. With
	 * includeInherited, the fields of the base types come first.
	 */
	public static List getBOFields(XSDComplexTypeDefinition type, boolean includeInherited) {
		List result = new ArrayList();
		if (type == null) {
			return result;
		}
		XSDTypeDefinition base = type.getBaseTypeDefinition();
		boolean extension = type.getDerivationMethod() == org.eclipse.xsd.XSDDerivationMethod.EXTENSION_LITERAL;
		if (includeInherited && extension && base instanceof XSDComplexTypeDefinition && base != type
				&& !isSchemaForSchema(base)) {
			result.addAll(getBOFields((XSDComplexTypeDefinition) base, true));
			collectParticle(localContent(type), result);
		} else {
			XSDComplexTypeContent content = type.getContent();
			if (content instanceof XSDParticle) {
				collectParticle((XSDParticle) content, result);
			}
		}
		for (Object o : type.getAttributeContents()) {
			collectAttributes((XSDAttributeGroupContent) o, result);
		}
		if (type.getAttributeWildcardContent() != null) {
			result.add(type.getAttributeWildcardContent());
		}
		return result;
	}

	private static XSDParticle localContent(XSDComplexTypeDefinition type) {
		XSDComplexTypeContent c = type.getContent();
		if (!(c instanceof XSDParticle)) {
			return null;
		}
		XSDParticle p = (XSDParticle) c;
		// An extension's effective content is a sequence of the base content and the local one.
		if (p.getTerm() instanceof XSDModelGroup && type.getBaseTypeDefinition() instanceof XSDComplexTypeDefinition) {
			XSDComplexTypeContent baseContent = ((XSDComplexTypeDefinition) type.getBaseTypeDefinition()).getContent();
			List parts = ((XSDModelGroup) p.getTerm()).getContents();
			if (baseContent != null && parts.size() == 2 && parts.get(0) == baseContent) {
				return (XSDParticle) parts.get(1);
			}
			if (type.getContentType() != null && type.getContentType() != c && type.getContentType() instanceof XSDParticle) {
				return p;
			}
		}
		return p;
	}

	private static void collectParticle(XSDParticle particle, List result) {
		if (particle == null) {
			return;
		}
		XSDTerm term = particle.getTerm();
		if (term instanceof XSDElementDeclaration) {
			result.add(term);
		} else if (term instanceof XSDWildcard) {
			result.add(term);
		} else if (term instanceof XSDModelGroup) {
			for (Object o : ((XSDModelGroup) term).getContents()) {
				collectParticle((XSDParticle) o, result);
			}
		} else if (term instanceof XSDModelGroupDefinition) {
			XSDModelGroup group = ((XSDModelGroupDefinition) term).getResolvedModelGroupDefinition().getModelGroup();
			if (group != null) {
				for (Object o : group.getContents()) {
					collectParticle((XSDParticle) o, result);
				}
			}
		}
	}

	private static void collectAttributes(XSDAttributeGroupContent content, List result) {
		if (content instanceof XSDAttributeUse) {
			result.add(((XSDAttributeUse) content).getContent());
		} else if (content instanceof XSDAttributeGroupDefinition) {
			XSDAttributeGroupDefinition group = ((XSDAttributeGroupDefinition) content).getResolvedAttributeGroupDefinition();
			for (Object o : group.getContents()) {
				collectAttributes((XSDAttributeGroupContent) o, result);
			}
			if (group.getAttributeWildcardContent() != null) {
				result.add(group.getAttributeWildcardContent());
			}
		}
	}

	private static boolean isSchemaForSchema(XSDTypeDefinition type) {
		return XSDConstantsNS.equals(type.getTargetNamespace());
	}

	private static final String XSDConstantsNS = "http://www.w3.org/2001/XMLSchema"; //$NON-NLS-1$

	/** The global elements that may stand in the place of the given element (its substitution group). */
	public static List<XSDElementDeclaration> getSubstitutableElements(XSDElementDeclaration element) {
		List<XSDElementDeclaration> result = new ArrayList<XSDElementDeclaration>();
		XSDElementDeclaration head = element.getResolvedElementDeclaration();
		for (Object o : head.getSubstitutionGroup()) {
			if (o != head) {
				result.add((XSDElementDeclaration) o);
			}
		}
		return result;
	}

	public static XSDTypeDefinition getResolvedType(XSDFeature feature) {
		XSDFeature resolved = feature.getResolvedFeature();
		if (resolved instanceof XSDElementDeclaration) {
			return ((XSDElementDeclaration) resolved).getTypeDefinition();
		}
		if (resolved instanceof XSDAttributeDeclaration) {
			return ((XSDAttributeDeclaration) resolved).getTypeDefinition();
		}
		return null;
	}

	/** The name of a type; an anonymous type takes the name of the element or attribute it belongs to. */
	public static String getDisplayName(XSDTypeDefinition type) {
		String name = getDisplayNameFromXSDType(type);
		if (name != null) {
			return name;
		}
		return type.getContainer() instanceof XSDFeature ? ((XSDFeature) type.getContainer()).getName() : null;
	}

	public static String getDisplayNameFromXSDType(XSDTypeDefinition type) {
		return type == null ? null : type.getName();
	}

	public static int getMinOccurs(XSDComponent component) {
		if (component instanceof XSDAttributeDeclaration) {
			XSDAttributeDeclaration attribute = (XSDAttributeDeclaration) component;
			if (attribute.getContainer() instanceof XSDAttributeUse) {
				return ((XSDAttributeUse) attribute.getContainer()).isRequired() ? 1 : 0;
			}
			return 0;
		}
		XSDParticle particle = particleOf(component);
		return particle == null ? 1 : particle.getMinOccurs();
	}

	/** maxOccurs of an element or particle; -1 (unbounded) stays -1. */
	public static int getMaxOccurs(XSDComponent component) {
		if (component instanceof XSDAttributeDeclaration) {
			return 1;
		}
		XSDParticle particle = particleOf(component);
		return particle == null ? 1 : particle.getMaxOccurs();
	}

	private static XSDParticle particleOf(XSDComponent component) {
		if (component instanceof XSDParticle) {
			return (XSDParticle) component;
		}
		if (component != null && component.getContainer() instanceof XSDParticle) {
			return (XSDParticle) component.getContainer();
		}
		return null;
	}
}
