// Stand-in for the WSDL model of the web tools: the objects of one WSDL definition, built from a
// wsdl4j definition. They are plain EObjects contained in the definition, so eResource() works.
package org.eclipse.wst.wsdl.internal.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.wsdl.extensions.schema.Schema;
import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.Input;
import org.eclipse.wst.wsdl.Message;
import org.eclipse.wst.wsdl.Operation;
import org.eclipse.wst.wsdl.Output;
import org.eclipse.wst.wsdl.Part;
import org.eclipse.wst.wsdl.PortType;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.impl.XSDSchemaImpl;

import com.ibm.wbit.model.resolver.XSDResolverUtil;

/**
 * Builds the whole object tree once, in the constructor, from the wsdl4j definition: messages
 * first, then each port type from getAllPortTypes with its operations, inputs, outputs and faults,
 * plus an XSDSchema for each schema element of the types section. An input, output or fault keeps
 * only its message QName and looks it up among this definition's own messages on each getEMessage
 * call, so a message that only an imported document defines gives null. Part elements and types
 * are resolved through XSDResolverUtil on every call, not cached.
 */
public class DefinitionImpl extends EObjectImpl implements Definition {

	private final javax.wsdl.Definition wsdl;
	private final EList portTypes = new BasicEList();
	private final EList messages = new BasicEList();
	private final List schemas = new ArrayList();

	public DefinitionImpl(javax.wsdl.Definition wsdl) {
		this.wsdl = wsdl;
		for (Iterator it = wsdl.getMessages().values().iterator(); it.hasNext();) {
			messages.add(new MessageImpl(this, (javax.wsdl.Message) it.next()));
		}
		for (Iterator it = wsdl.getAllPortTypes().values().iterator(); it.hasNext();) {
			portTypes.add(new PortTypeImpl(this, (javax.wsdl.PortType) it.next()));
		}
		if (wsdl.getTypes() != null) {
			for (Iterator it = wsdl.getTypes().getExtensibilityElements().iterator(); it.hasNext();) {
				Object ext = it.next();
				if (ext instanceof Schema) {
					XSDSchema schema = XSDSchemaImpl.createSchema(((Schema) ext).getElement());
					schemas.add(schema);
				}
			}
		}
	}

	static void contain(EObjectImpl child, EObjectImpl container) {
		((InternalEObject) child).eBasicSetContainer((InternalEObject) container, -1, null);
	}

	Message findMessage(QName name) {
		for (Object m : messages) {
			if (((Message) m).getQName().equals(name)) return (Message) m;
		}
		return null;
	}

	public String getTargetNamespace() {
		return wsdl.getTargetNamespace();
	}

	public String getLocation() {
		return wsdl.getDocumentBaseURI();
	}

	public EList getEPortTypes() {
		return portTypes;
	}

	public EList getEMessages() {
		return messages;
	}

	public List getSchemas() {
		return schemas;
	}

	public javax.wsdl.Definition getWSDL4JDefinition() {
		return wsdl;
	}

	public String toString() {
		return "Definition " + wsdl.getQName(); //$NON-NLS-1$
	}

	static class PortTypeImpl extends EObjectImpl implements PortType {
		private final DefinitionImpl definition;
		private final javax.wsdl.PortType wsdl;
		private final EList operations = new BasicEList();

		PortTypeImpl(DefinitionImpl definition, javax.wsdl.PortType wsdl) {
			this.definition = definition;
			this.wsdl = wsdl;
			contain(this, definition);
			for (Iterator it = wsdl.getOperations().iterator(); it.hasNext();) {
				operations.add(new OperationImpl(this, (javax.wsdl.Operation) it.next()));
			}
		}

		public QName getQName() {
			return wsdl.getQName();
		}

		public EList getEOperations() {
			return operations;
		}

		public java.util.List getOperations() {
			return operations;
		}

		public Operation getOperation(String name, String inputName, String outputName) {
			for (Object o : operations) {
				Operation op = (Operation) o;
				if (!op.getName().equals(name)) continue;
				if (inputName != null && (op.getEInput() == null || !inputName.equals(op.getEInput().getName()))) continue;
				if (outputName != null && (op.getEOutput() == null || !outputName.equals(op.getEOutput().getName()))) continue;
				return op;
			}
			return null;
		}

		public org.eclipse.wst.wsdl.Definition getEnclosingDefinition() {
			return definition;
		}

		public String toString() {
			return "PortType " + getQName(); //$NON-NLS-1$
		}
	}

	static class OperationImpl extends EObjectImpl implements Operation {
		private final PortTypeImpl portType;
		private final javax.wsdl.Operation wsdl;
		private final Input input;
		private final Output output;
		private final EList faults = new BasicEList();

		OperationImpl(PortTypeImpl portType, javax.wsdl.Operation wsdl) {
			this.portType = portType;
			this.wsdl = wsdl;
			contain(this, portType);
			input = wsdl.getInput() == null ? null : new IOImpl(this, wsdl.getInput().getName(), wsdl.getInput().getMessage());
			output = wsdl.getOutput() == null ? null : new IOImpl(this, wsdl.getOutput().getName(), wsdl.getOutput().getMessage());
			for (Iterator it = wsdl.getFaults().values().iterator(); it.hasNext();) {
				javax.wsdl.Fault f = (javax.wsdl.Fault) it.next();
				faults.add(new IOImpl(this, f.getName(), f.getMessage()));
			}
		}

		public String getName() {
			return wsdl.getName();
		}

		public Input getEInput() {
			return input;
		}

		public Output getEOutput() {
			return output;
		}

		public EList getEFaults() {
			return faults;
		}

		public PortType getEnclosingPortType() {
			return portType;
		}

		public String toString() {
			return "Operation " + getName(); //$NON-NLS-1$
		}
	}

	static class IOImpl extends EObjectImpl implements Input, Output {
		private final OperationImpl operation;
		private final String name;
		private final QName messageName;

		IOImpl(OperationImpl operation, String name, javax.wsdl.Message message) {
			this.operation = operation;
			this.name = name;
			this.messageName = message == null ? null : message.getQName();
			contain(this, operation);
		}

		public String getName() {
			return name;
		}

		public Message getEMessage() {
			return messageName == null ? null : operation.portType.definition.findMessage(messageName);
		}
	}

	static class MessageImpl extends EObjectImpl implements Message {
		private final javax.wsdl.Message wsdl;
		private final EList parts = new BasicEList();

		MessageImpl(DefinitionImpl definition, javax.wsdl.Message wsdl) {
			this.wsdl = wsdl;
			contain(this, definition);
			for (Iterator it = wsdl.getOrderedParts(null).iterator(); it.hasNext();) {
				parts.add(new PartImpl(this, (javax.wsdl.Part) it.next()));
			}
		}

		public QName getQName() {
			return wsdl.getQName();
		}

		public EList getEParts() {
			return parts;
		}

		public String toString() {
			return "Message " + getQName(); //$NON-NLS-1$
		}
	}

	static class PartImpl extends EObjectImpl implements Part {
		private final javax.wsdl.Part wsdl;

		PartImpl(MessageImpl message, javax.wsdl.Part wsdl) {
			this.wsdl = wsdl;
			contain(this, message);
		}

		public String getName() {
			return wsdl.getName();
		}

		public QName getElementName() {
			return wsdl.getElementName();
		}

		public QName getTypeName() {
			return wsdl.getTypeName();
		}

		public XSDElementDeclaration getElementDeclaration() {
			return wsdl.getElementName() == null ? null : XSDResolverUtil.getXSDElementDeclaration(wsdl.getElementName(), this);
		}

		public XSDTypeDefinition getTypeDefinition() {
			if (wsdl.getTypeName() != null) {
				return XSDResolverUtil.getXSDTypeDefinition(wsdl.getTypeName(), this);
			}
			XSDElementDeclaration element = getElementDeclaration();
			return element == null ? null : element.getTypeDefinition();
		}

		public String toString() {
			return "Part " + getName(); //$NON-NLS-1$
		}
	}
}
