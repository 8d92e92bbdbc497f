// Stand-in for the host's SCA container: the handler of Java implementations (java:JavaImplementation class="...").
// The class, loaded through the thread context class loader (the module's), is created once per component. A
// synchronous request calls ServiceImplSync.invoke; an asynchronous one calls ServiceImplAsync.invokeAsync (or, for a
// synchronous class, invoke, and hands the answer to the callback); a response (ON_INVOKE_RESPONSE) goes to the
// class's ServiceCallback.onInvokeResponse. A ServiceBusinessException or ServiceRuntimeException becomes an
// exception answer.
package com.ibm.wsspi.sca.container;

import java.util.Map;
import java.util.WeakHashMap;

import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceCallback;
import com.ibm.websphere.sca.ServiceImplAsync;
import com.ibm.websphere.sca.ServiceImplSync;
import com.ibm.websphere.sca.ServiceRuntimeException;
import com.ibm.wsspi.sca.handler.MessageHandler;
import com.ibm.wsspi.sca.headers.AsyncInteractionHeader;
import com.ibm.wsspi.sca.headers.InteractionHeader;
import com.ibm.wsspi.sca.headers.InteractionType;
import com.ibm.wsspi.sca.headers.MessageType;
import com.ibm.wsspi.sca.message.Message;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.java.JavaImplementation;

public class JavaImplementationHandler implements MessageHandler {

	private final Map instances = new WeakHashMap();

	public Message processMessage(Message message) {
		InteractionHeader header = (InteractionHeader) message.getHeader(InteractionHeader.HEADER_NAME);
		AsyncInteractionHeader async = (AsyncInteractionHeader) message.getHeader(AsyncInteractionHeader.HEADER_NAME);
		InteractionType type = header.getInteractionType();
		if (type == InteractionType.ON_INVOKE_RESPONSE) {
			Component caller = (Component) header.getSourcePort().getPart();
			Object body = message.getBody();
			boolean failed = header.getMessageType() == MessageType.EXCEPTION;
			((ServiceCallback) instance(caller)).onInvokeResponse(async.getTicket(), failed ? null : body, failed ? (Exception) body : null);
			header.setInteractionType(type.toResultInteractionType());
			return message;
		}
		Component component = (Component) header.getTargetPort().getPart();
		Object impl = instance(component);
		try {
			if (type == InteractionType.INVOKE) {
				message.setBody(((ServiceImplSync) impl).invoke(header.getOperationType(), message.getBodyReadOnly()));
			} else if (impl instanceof ServiceImplAsync) {
				((ServiceImplAsync) impl).invokeAsync(header.getOperationType(), message.getBodyReadOnly(), (ServiceCallback) async.getCallbackProxy(), async.getTicket());
				message.setBody(null);
			} else {
				Object output = ((ServiceImplSync) impl).invoke(header.getOperationType(), message.getBodyReadOnly());
				ServiceCallback callback = (ServiceCallback) async.getCallbackProxy();
				if (callback != null) {
					callback.onInvokeResponse(async.getTicket(), output, null);
				}
				message.setBody(null);
			}
			header.setMessageType(MessageType.RESPONSE);
		} catch (ServiceBusinessException e) {
			message.setBody(e);
			header.setMessageType(MessageType.EXCEPTION);
		} catch (ServiceRuntimeException e) {
			message.setBody(e);
			header.setMessageType(MessageType.EXCEPTION);
		}
		header.setInteractionType(type.toResultInteractionType());
		return message;
	}

	private synchronized Object instance(Component component) {
		Object impl = instances.get(component);
		if (impl == null) {
			String className = ((JavaImplementation) component.getImplementation()).getClass_();
			try {
				impl = Class.forName(className, true, Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new ServiceRuntimeException("Cannot create " + className + " for component " + component.getName(), e);
			}
			instances.put(component, impl);
		}
		return impl;
	}
}
