// Stand-in for the host's SCA container: the service of a component, import or export of a module. A component is
// invoked through the handler of its implementation type; an export through its target component; an import
// bound to another module's export (SCAImportBinding) through that export.
package com.ibm.wsspi.sca.container;

import java.io.Serializable;

import com.ibm.websphere.sca.Service;
import com.ibm.websphere.sca.ServiceCallback;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.ServiceRuntimeException;
import com.ibm.websphere.sca.Ticket;
import com.ibm.wsspi.sca.headers.AsyncInteractionHeader;
import com.ibm.wsspi.sca.headers.AsyncInteractionHeaderImpl;
import com.ibm.wsspi.sca.headers.AsyncTicket;
import com.ibm.wsspi.sca.headers.AsyncTicketImpl;
import com.ibm.wsspi.sca.headers.InteractionHeader;
import com.ibm.wsspi.sca.headers.InteractionHeaderImpl;
import com.ibm.wsspi.sca.headers.InteractionType;
import com.ibm.wsspi.sca.headers.MessageType;
import com.ibm.wsspi.sca.message.Message;
import com.ibm.wsspi.sca.message.MessageFactory;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.Export;
import com.ibm.wsspi.sca.scdl.Import;
import com.ibm.wsspi.sca.scdl.InteractionStyle;
import com.ibm.wsspi.sca.scdl.Interface;
import com.ibm.wsspi.sca.scdl.InterfaceType;
import com.ibm.wsspi.sca.scdl.Module;
import com.ibm.wsspi.sca.scdl.OperationType;
import com.ibm.wsspi.sca.scdl.Part;
import com.ibm.wsspi.sca.scdl.SCAImportBinding;
import com.ibm.wsspi.sca.scdl.impl.ModuleImpl;
import com.ibm.wsspi.sca.scdl.impl.PortImpl;

public class PartService implements Service {

	private final Container container;

	private final Module module;

	private final Part part;

	PartService(Container container, Module module, Part part) {
		this.container = container;
		this.module = module;
		this.part = part;
	}

	public Part getPart() {
		return part;
	}

	public Object invoke(String operationName, Object input) {
		Message answer = send(InteractionType.INVOKE, operationName, input, null);
		Object body = answer.getBody();
		InteractionHeader header = (InteractionHeader) answer.getHeader(InteractionHeader.HEADER_NAME);
		if (header.getMessageType() == MessageType.EXCEPTION) {
			if (body instanceof RuntimeException) {
				throw (RuntimeException) body;
			}
			throw new ServiceRuntimeException((Throwable) body);
		}
		return body;
	}

	public Ticket invokeAsync(String operationName, Object input) {
		AsyncTicket ticket = new AsyncTicketImpl();
		send(InteractionType.INVOKE_ASYNC, operationName, input, new AsyncInteractionHeaderImpl(ticket, null));
		return ticket;
	}

	/** The answer goes to the calling component (its handler gets an ON_INVOKE_RESPONSE message). */
	public Ticket invokeAsyncWithCallback(String operationName, Object input) {
		AsyncTicket ticket = new AsyncTicketImpl();
		Object caller = ServiceManager.INSTANCE.getComponent();
		Object callback = null;
		if (caller instanceof Component && ((Component) caller).getAggregate() instanceof Module) {
			callback = new CallbackProxy(((Module) ((Component) caller).getAggregate()).getName(), ((Component) caller).getName(), part, operationName);
		}
		send(InteractionType.INVOKE_ASYNC_WITH_CALLBACK, operationName, input, new AsyncInteractionHeaderImpl(ticket, callback));
		return ticket;
	}

	/** The preferred interaction style of the part's interface that has the operation ("any" if none says). */
	public String getPreferredInteractionStyle(com.ibm.websphere.sca.scdl.OperationType operationType) {
		Interface intf = interfaceOf(operationType == null ? null : operationType.getName());
		InteractionStyle style = intf == null ? null : intf.getPreferredInteractionStyle();
		return (style == null ? InteractionStyle.ANY : style).getLiteral();
	}

	private Interface interfaceOf(String operationName) {
		if (part.getInterfaceSet() == null) {
			return null;
		}
		for (Object o : part.getInterfaceSet().getInterfaces()) {
			Interface intf = (Interface) o;
			InterfaceType type = intf.getInterfaceType();
			if (type != null && type.getOperationType(operationName) != null) {
				return intf;
			}
		}
		return null;
	}

	private Message send(InteractionType type, String operationName, Object input, AsyncInteractionHeader async) {
		if (part instanceof Export) {
			Part target = ModuleImpl.part(module, ((Export) part).getTargetName());
			return ((PartService) container.createService(module, target)).send(type, operationName, input, async);
		}
		if (part instanceof Import) {
			if (!(((Import) part).getBinding() instanceof SCAImportBinding)) {
				throw new ServiceRuntimeException("Import " + part.getName() + " has no SCA binding");
			}
			SCAImportBinding binding = (SCAImportBinding) ((Import) part).getBinding();
			PartService target = (PartService) container.getBus().locateService(binding.getModuleName(), binding.getExportName());
			if (target == null) {
				throw new ServiceRuntimeException("Export " + binding.getExportName() + " of module " + binding.getModuleName() + " is not started");
			}
			return target.send(type, operationName, input, async);
		}
		Component component = (Component) part;
		Interface intf = interfaceOf(operationName);
		OperationType operation = intf == null ? null : intf.getInterfaceType().getOperationType(operationName);
		if (operation == null) {
			throw new ServiceRuntimeException("Component " + part.getName() + " has no operation " + operationName);
		}
		Object caller = ServiceManager.INSTANCE.getComponent();
		Message message = MessageFactory.eINSTANCE.createMessage();
		message.setHeader(InteractionHeader.HEADER_NAME, new InteractionHeaderImpl(type, operation, new PortImpl(component),
				caller instanceof Part ? new PortImpl((Part) caller) : null));
		if (async != null) {
			message.setHeader(AsyncInteractionHeader.HEADER_NAME, async);
		}
		message.setBody(input);
		return container.dispatch(module, component, message);
	}

	/**
	 * Delivers an asynchronous answer to the calling component as an ON_INVOKE_RESPONSE message whose source port is
	 * the caller and whose target port and operation are those of the request.
	 */
	static class CallbackProxy implements ServiceCallback, Serializable {

		private static final long serialVersionUID = 1L;

		private final String moduleName;

		private final String componentName;

		private final String targetName;

		private final String operationName;

		CallbackProxy(String moduleName, String componentName, Part target, String operationName) {
			this.moduleName = moduleName;
			this.componentName = componentName;
			this.targetName = target.getName();
			this.operationName = operationName;
		}

		public void onInvokeResponse(Ticket ticket, Object output, Exception exception) {
			Module module = Container.INSTANCE.getModule(moduleName);
			Component caller = module == null ? null : module.getComponent(componentName);
			if (caller == null) {
				throw new ServiceRuntimeException("Component " + componentName + " of module " + moduleName + " is not started");
			}
			Part target = ModuleImpl.part(module, targetName);
			PartService targetService = target == null ? null : new PartService(Container.INSTANCE, module, target);
			Interface intf = targetService == null ? null : targetService.interfaceOf(operationName);
			OperationType operation = intf == null ? null : intf.getInterfaceType().getOperationType(operationName);
			InteractionHeaderImpl header = new InteractionHeaderImpl(InteractionType.ON_INVOKE_RESPONSE, operation,
					target == null ? null : new PortImpl(target), new PortImpl(caller));
			header.setMessageType(exception == null ? MessageType.RESPONSE : MessageType.EXCEPTION);
			Message message = MessageFactory.eINSTANCE.createMessage();
			message.setHeader(InteractionHeader.HEADER_NAME, header);
			message.setHeader(AsyncInteractionHeader.HEADER_NAME, new AsyncInteractionHeaderImpl((AsyncTicket) ticket, null));
			message.setBody(exception == null ? output : exception);
			Container.INSTANCE.dispatch(module, caller, message);
		}
	}
}
