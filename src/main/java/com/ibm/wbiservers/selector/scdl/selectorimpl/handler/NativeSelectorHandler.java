package com.ibm.wbiservers.selector.scdl.selectorimpl.handler;

import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorImplementation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceCallback;
import com.ibm.websphere.sca.ServiceImplAsync;
import com.ibm.websphere.sca.ServiceImplSync;
import com.ibm.websphere.sca.ServiceRuntimeException;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.sca.handler.AsyncMessageHandler;
import com.ibm.wsspi.sca.headers.AsyncInteractionHeader;
import com.ibm.wsspi.sca.headers.InteractionHeader;
import com.ibm.wsspi.sca.headers.InteractionType;
import com.ibm.wsspi.sca.headers.MessageType;
import com.ibm.wsspi.sca.message.Message;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.OperationType;

import commonj.sdo.Type;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Iterator;
import java.util.logging.Logger;

/**
 * A handler that dynamically invokes the java class named by the
 * selector implementation of the target component.
 */
public class NativeSelectorHandler implements AsyncMessageHandler {

	public static final String COPYRIGHT = 
    "Copyright IBM Corporation 2009.";
	
	private final static String CLASS_NAME = 
		NativeSelectorHandler.class.getName();
	
	private static Logger logger = 
		Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.selector.SelectorPIIMessages");
	
	/**
	 * @see com.ibm.wsspi.sca.handler.AsyncMessageHandler#processMessage(com.ibm.wsspi.sca.message.Message)
	 */
	public Message processMessage(Message msg) {
		final String methodName = "processMessage";
		logger.entering(CLASS_NAME, methodName);
		
		try{
		// Get the InteractionHeader from the message object
		InteractionHeader headers = (InteractionHeader)msg.getHeader(InteractionHeader.HEADER_NAME);
		
		InteractionType interactionType = headers.getInteractionType();
		
		// The numeric cases follow the interaction type values: 0 is synchronous invoke, 2 and 3
		// are async invoke, and 10 and 11 are locate. Any other value falls out of the switch and
		// the message is returned unchanged.
		switch(interactionType.getValue()){
			// Request message for an invoke interaction request on a synchronous operation
			case InteractionType.INVOKE_VALUE:
				logger.logp(WsLevel.FINER,CLASS_NAME, methodName, "Interaction type is synchronous invoke.");

				// Get the Component from the InteractionHeader
				Component comp = (Component)headers.getTargetPort().getPart();
				
				// Get the SelectorImplementation from the Component
				SelectorImplementation impl = (SelectorImplementation)comp.getImplementation();
				
				// Create the backing object (new instance of the class specified in the implementation)
				Object backingObj = getBackingObj(impl);
				
				// Get the OperationType from the InteractionHeader
				OperationType op = headers.getOperationType();
				
				// Invoke the backing object (synchronous operation) with the operation and message
				try{
					// The target class must implement ServiceImplSync, otherwise the cast throws
					// ClassCastException, which the outer catch turns into a
					// ServiceRuntimeException.
					Object response = ((ServiceImplSync)backingObj).invoke(op, msg.getBodyReadOnly());
					
					// Set headers (response) and body (output)
					headers.setInteractionType(interactionType.toResultInteractionType());
					headers.setMessageType(MessageType.RESPONSE_LITERAL);
					msg.setBody(response);
				}
				catch(Exception e){
					// Declared faults and ServiceRuntimeException become an exception response
					// instead of propagating. A declared exception that is not a
					// ServiceBusinessException is wrapped so the caller always sees a service
					// exception type in the body.
					if(isBusinessException(op,e) || e instanceof ServiceRuntimeException){
						headers.setInteractionType(interactionType.toResultInteractionType());
						headers.setMessageType(MessageType.EXCEPTION_LITERAL);
	                    if(e instanceof ServiceBusinessException || e instanceof ServiceRuntimeException ){
	                    	msg.setBody(e);
	                    }
	                    else{
	                    	msg.setBody(new ServiceBusinessException(e));
	                    }
					}
			        else {
	            		FFDCFilter.processException(e,CLASS_NAME + "." + methodName, "110", this);
	            		logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "SelCompHandlerError", e);
			        	// This ServiceRuntimeException is caught by the outer catch, logged a
			        	// second time and rethrown without another wrap.
			        	throw new ServiceRuntimeException(e);
			        }
				}
				break;
			// Request message for an invoke interaction request on an asynchronous operation,
			// with or without a callback
			case InteractionType.INVOKE_ASYNC_VALUE:
				//$FALL-THROUGH$
			case InteractionType.INVOKE_ASYNC_WITH_CALLBACK_VALUE:
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
				"Interaction type is asynchronous invoke.");

				// Get the AsyncInteractionHeader from the AsyncMessage object
				AsyncInteractionHeader asyncHeaders = (AsyncInteractionHeader)msg.getHeader(AsyncInteractionHeader.HEADER_NAME);
				
				// Get the callback proxy from the AsyncInteractionHeader
				// If one way, the callback will be null
				ServiceCallback callback = (ServiceCallback)asyncHeaders.getCallbackProxy();
				
				// Get the Component from the InteractionHeader
				comp = (Component)headers.getTargetPort().getPart();
				
				// Get the SelectorImplementation from the Component
				impl = (SelectorImplementation)comp.getImplementation();
				
				// Create the backing object
				backingObj = getBackingObj(impl);
				
				// Get the OperationType from the InteractionHeader
				op = headers.getOperationType();
				
				// Invoke the backing object with the operation, the message, the callback, and the ticket
				((ServiceImplAsync)backingObj).invokeAsync(op, msg.getBodyReadOnly(), callback, asyncHeaders.getTicket());
				
				// Set headers (response) and clear the body and the callback
				headers.setInteractionType(interactionType.toResultInteractionType());
				headers.setMessageType(MessageType.RESPONSE_LITERAL);
				// The async reply has no output of its own, so the body is emptied before
				// returning.
				msg.setBody(null);
				asyncHeaders.setCallbackProxy(null);
				
				break;
			// Request message for a locate interaction request (LOCATE or LOCATE_RESULT)
			case InteractionType.LOCATE_VALUE:
				//$FALL-THROUGH$
			case InteractionType.LOCATE_RESULT_VALUE:
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
				"Interaction type is LOCATE or LOCATE_RESULT.");
				
				// Set headers
				headers.setInteractionType(interactionType.toResultInteractionType());
				
				// Return immediately
				return msg;
		}
		}
		catch(Throwable t){
    		FFDCFilter.processException(t,CLASS_NAME + "." + methodName, "140", this);
    		logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "SelCompHandlerError", t);
			// An existing ServiceRuntimeException is rethrown as is, so it is not nested inside a
			// second one.
			if(t instanceof ServiceRuntimeException){
				throw (ServiceRuntimeException)t;
			}
			else{
				throw new ServiceRuntimeException(t);
			}
		}
		
		logger.exiting(CLASS_NAME, methodName, msg);
		return msg;
	}
	
	/*
	 * Reflection
	 */
	
	private boolean isBusinessException(OperationType op, Throwable ex) {
		final String methodName = "isBusinessException";
		logger.entering(CLASS_NAME, methodName);
		
		// Check for ServiceBusinessException wrapper
		if(ex instanceof ServiceBusinessException){
			logger.exiting(CLASS_NAME, methodName, true);
			return true;
		}
		// Check for exceptions declared in the OperationType
		else{
			for (Iterator iter = op.getExceptionTypes().iterator(); iter.hasNext();) {
				Type exType = (Type) iter.next();
				
				// Matching uses the SDO types declared as faults on the operation, so an exception
				// counts as a business fault only if one of them accepts it.
				if(exType.isInstance(ex)){
					logger.exiting(CLASS_NAME, methodName, true);
					return true;
				}
			}
		}
		
		logger.exiting(CLASS_NAME, methodName, false);
		return false;
	}

	/**
	 * A new instance is created for every message, so the target class needs an accessible
	 * no-argument constructor and holds no state between calls.
	 */
	private Object getBackingObj(SelectorImplementation impl) throws Exception {
		final String methodName = "getBackingObj";
		logger.entering(CLASS_NAME, methodName);
		
		// Load the class
		Class javaClass = null; 
		
		// Get the implementation class name
		// In this case it is a java class, so it will be the fully qualified class name
		String className = impl.getJavaClass();
		final String clazzName = className;
		
		try{
			// Loading runs privileged so that the caller's permissions do not limit access to the
			// context class loader, which sees the application's classes.
			javaClass = (Class)AccessController.doPrivileged(new PrivilegedExceptionAction(){
				public Object run() throws ClassNotFoundException{
					ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
					return Class.forName(clazzName,true,classLoader);
				}
			});
		}
		catch(PrivilegedActionException e){
    		FFDCFilter.processException(e,CLASS_NAME + "." + methodName, "202", this);
    		logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "SelCompHandlerError", e);
			// The checked cause (ClassNotFoundException) is rethrown instead of the
			// privileged-action wrapper.
			throw e.getException();
		}
		
		logger.exiting(CLASS_NAME, methodName);
		// Return the instance
		return javaClass.newInstance();
	}
	
	/*
	 * Async
	 */
	
	/**
	 * @see com.ibm.wsspi.sca.handler.AsyncMessageHandler#isAsync(com.ibm.wsspi.sca.message.Message)
	 */
	public boolean isAsync(Message message) {
		final String methodName = "isAsync";
		logger.entering(CLASS_NAME,methodName,message);
	
		// Messages are never handled asynchronously by this handler
		logger.exiting(CLASS_NAME,methodName,Boolean.valueOf(false));
		// Returning false makes the runtime call processMessage on the caller's thread for every
		// interaction type.
		return false;
	}
}
