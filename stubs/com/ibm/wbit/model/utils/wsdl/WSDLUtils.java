// Stand-in for the tooling's WSDL helpers: the named, typed inputs and outputs of an operation.
// For a document-literal wrapped operation they are the child elements of the wrapper
// elements, otherwise the parts of the input and output messages.
package com.ibm.wbit.model.utils.wsdl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.wst.wsdl.Message;
import org.eclipse.wst.wsdl.Operation;
import org.eclipse.wst.wsdl.Part;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDTypeDefinition;

import com.ibm.wbit.model.utils.xsd.XSDUtils;

public class WSDLUtils {

	public static final int INPUT = 1;
	public static final int OUTPUT = 2;

	/** Whether an operation follows the document-literal wrapped pattern. */
	public static final class Compliance {
		private final String name;

		private Compliance(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	public static final Compliance YES = new Compliance("YES"); //$NON-NLS-1$
	public static final Compliance NO = new Compliance("NO"); //$NON-NLS-1$

	/** A name, its type name and the object (Part or XSDElementDeclaration) that carries the type. */
	public static class NameTypeWrapper {
		private final String name;
		private final String typeName;
		private final EObject typeContainingEObject;

		public NameTypeWrapper(String name, String typeName, EObject typeContainingEObject) {
			this.name = name;
			this.typeName = typeName;
			this.typeContainingEObject = typeContainingEObject;
		}

		public String getName() {
			return name;
		}

		public String getTypeName() {
			return typeName;
		}

		public EObject getTypeContainingEObject() {
			return typeContainingEObject;
		}

		public String toString() {
			return name + ":" + typeName; //$NON-NLS-1$
		}
	}

	public static List getInputs(Operation operation) {
		return getNameTypeWrappers(operation, INPUT);
	}

	public static List getOutputs(Operation operation) {
		return getNameTypeWrappers(operation, OUTPUT);
	}

	public static List getNameTypeWrappers(Operation operation, int direction) {
		List result = new ArrayList();
		Message message = message(operation, direction);
		if (message == null) {
			return result;
		}
		if (isDocLitWrapped(operation) == YES) {
			XSDElementDeclaration wrapper = ((Part) message.getEParts().get(0)).getElementDeclaration();
			for (Object o : XSDUtils.getChildFields((XSDComplexTypeDefinition) wrapper.getTypeDefinition())) {
				XSDElementDeclaration child = ((XSDElementDeclaration) o).getResolvedElementDeclaration();
				result.add(new NameTypeWrapper(child.getName(), typeName(child.getTypeDefinition(), child.getName()), child));
			}
			return result;
		}
		for (Object o : message.getEParts()) {
			Part part = (Part) o;
			XSDElementDeclaration element = part.getElementDeclaration();
			String typeName;
			if (element != null) {
				typeName = typeName(element.getTypeDefinition(), element.getName());
			} else if (part.getTypeName() != null) {
				typeName = part.getTypeName().getLocalPart();
			} else {
				typeName = null;
			}
			result.add(new NameTypeWrapper(part.getName(), typeName, part));
		}
		return result;
	}

	private static String typeName(XSDTypeDefinition type, String fallback) {
		return type == null || type.getName() == null ? fallback : type.getName();
	}

	private static Message message(Operation operation, int direction) {
		if (direction == INPUT) {
			return operation.getEInput() == null ? null : operation.getEInput().getEMessage();
		}
		return operation.getEOutput() == null ? null : operation.getEOutput().getEMessage();
	}

	/**
	 * YES when the input message has one part whose element is named as the operation, and every
	 * message present has one part whose element has a complex type made of elements only.
	 */
	public static Compliance isDocLitWrapped(Operation operation) {
		Message in = message(operation, INPUT);
		if (in == null || !wrapperPart(in)) {
			return NO;
		}
		XSDElementDeclaration inElement = ((Part) in.getEParts().get(0)).getElementDeclaration();
		if (!operation.getName().equals(inElement.getName())) {
			return NO;
		}
		Message out = message(operation, OUTPUT);
		if (out != null && !wrapperPart(out)) {
			return NO;
		}
		return YES;
	}

	private static boolean wrapperPart(Message message) {
		if (message.getEParts().size() != 1) {
			return false;
		}
		XSDElementDeclaration element = ((Part) message.getEParts().get(0)).getElementDeclaration();
		if (element == null || !(element.getTypeDefinition() instanceof XSDComplexTypeDefinition)) {
			return false;
		}
		for (Object o : XSDUtils.getBOFields((XSDComplexTypeDefinition) element.getTypeDefinition(), true)) {
			if (!(o instanceof XSDElementDeclaration)) {
				return false;
			}
		}
		return true;
	}

	/** The wrappers' names, a repeated name made unique by a number (name, name1, name2...). */
	public static List generateUniqueNames(List wrappers) {
		List result = new ArrayList();
		Map<String, Integer> seen = new HashMap<String, Integer>();
		for (Object o : wrappers) {
			String name = ((NameTypeWrapper) o).getName();
			Integer n = seen.get(name);
			if (n == null) {
				seen.put(name, 0);
				result.add(name);
			} else {
				String unique;
				do {
					n = n + 1;
					unique = name + n;
				} while (seen.containsKey(unique));
				seen.put(name, n);
				seen.put(unique, 0);
				result.add(unique);
			}
		}
		return result;
	}
}
