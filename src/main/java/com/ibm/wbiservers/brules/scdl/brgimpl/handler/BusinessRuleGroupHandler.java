package com.ibm.wbiservers.brules.scdl.brgimpl.handler;

import com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceCallback;
import com.ibm.websphere.sca.ServiceImplAsync;
import com.ibm.websphere.sca.ServiceImplSync;
import com.ibm.websphere.sca.ServiceRuntimeException;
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
 * Business Rule Group Implementation Handler.
 */
public class BusinessRuleGroupHandler implements AsyncMessageHandler {
 public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2007.";
    private static final String CLASS_NAME = BusinessRuleGroupHandler.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

    /**
     * Constructs a new BusinessRuleGroupHandler instance.
     */
    public BusinessRuleGroupHandler() {
        super();
    }

    /**
     * Called by Core Components to have the Handler process the incoming messages.
     *
     * @param msg incoming message
     * @return message
     */
    public Message processMessage(Message msg) {
        final String METHOD_NAME = "processMessage";
        logger.entering(CLASS_NAME, METHOD_NAME);
    
        try {
            InteractionHeader ih = (InteractionHeader)msg.getHeader(InteractionHeader.HEADER_NAME);
            InteractionType it = ih.getInteractionType();
         
            // Do something depending on the interaction type.
            switch (it.getValue()) {
                case InteractionType.INVOKE_VALUE : { // synchronous invoke
                    logger.logp(WsLevel.FINER, CLASS_NAME, METHOD_NAME, "Interaction type is synchronous invoke.");
                     
                    // Get the callout implementation
                    Component component = (Component)ih.getTargetPort().getPart();
                    BusinessRuleGroupImplementation brg = (BusinessRuleGroupImplementation)component.getImplementation();
                    // A fresh instance of the backing class is created on every message. Nothing
                    // is cached between calls.
                    Object simpl = getBackingObj(brg);

                    // Invoke the component.
                    OperationType ot = ih.getOperationType();
                    try {
                        Object retVal = ((ServiceImplSync) simpl).invoke(ot, msg.getBody());

                        // Set the message type to response
                        ih.setInteractionType(it.toResultInteractionType());
    
                        // Set return value
                        ih.setMessageType(MessageType.RESPONSE_LITERAL);
                        msg.setBody(retVal);
                    }
                    catch (Exception e) {
                        // If the exception is a user-declared exception from the service operation, 
                        // then it is a business exception. Otherwise, it's a system exception.
                        if (isBusinessException(ot, e) || e instanceof ServiceRuntimeException) {
                            ih.setInteractionType(it.toResultInteractionType());
                            ih.setMessageType(MessageType.EXCEPTION_LITERAL);
                            // If the exception is already ServiceBusinessException or ServiceRuntimeException, then
                            // pass the exception as is.
                            if (e instanceof ServiceBusinessException || e instanceof ServiceRuntimeException) {
                                msg.setBody(e);
                            }
                            else {
                                // A declared exception that is not already a
                                // ServiceBusinessException is wrapped so the body always holds a
                                // ServiceBusiness or ServiceRuntime exception.
                                msg.setBody(new ServiceBusinessException(e));
                            }
                        }
                        else {
                            logger.logp(WsLevel.SEVERE, CLASS_NAME, METHOD_NAME, "BrgCompHandlerError", e);
                            throw new ServiceRuntimeException(e);
                        }
                    }
                }
                    break;
    
                case InteractionType.INVOKE_ASYNC_VALUE : // the other side is asynchronous
                case InteractionType.INVOKE_ASYNC_WITH_CALLBACK_VALUE : {
                    logger.logp(WsLevel.FINER, CLASS_NAME, METHOD_NAME, "Interaction type is asynchronous invoke.");
    
                    // Get the header containing the return ticket and callback proxy.
                    AsyncInteractionHeader aih = (AsyncInteractionHeader)msg.getHeader(AsyncInteractionHeader.HEADER_NAME);
    
                    // Get the callback proxy object, which will be where async invoke results will be delivered.
                    ServiceCallback cbProxy = (ServiceCallback) aih.getCallbackProxy();
    
                     // Get the callout implementation
                    Component component = (Component)ih.getTargetPort().getPart();
                    BusinessRuleGroupImplementation brg = (BusinessRuleGroupImplementation)component.getImplementation();
                    Object simpl = getBackingObj(brg);

                    // Invoke the component.
                    OperationType ot = ih.getOperationType();
                    ((ServiceImplAsync) simpl).invokeAsync(ot, msg.getBody(), cbProxy, aih.getTicket());
                    
                    // Set the message type to response
                    ih.setInteractionType(it.toResultInteractionType());

                    // Set return value
                    ih.setMessageType(MessageType.RESPONSE_LITERAL);
                    // Results reach the caller through the callback proxy and ticket, so the
                    // immediate response carries no body.
                    msg.setBody(null);
    
                    // Remove the callback proxy from the async header.
                    aih.setCallbackProxy(null);
                } // end case
                    break;
    
                case InteractionType.LOCATE_VALUE :
                case InteractionType.LOCATE_RESULT_VALUE : {
                   logger.logp(WsLevel.FINER, CLASS_NAME, METHOD_NAME, "Interaction type is LOCATE or LOCATE_RESULT.");

                   // Set the interaction type to its result type.
                   ih.setInteractionType(it.toResultInteractionType());
                }
                    // This returns early, so the exiting trace is skipped for LOCATE messages.
                    return msg;

                default :
                    break;
            } // end switch
        }
        catch (Throwable t) {
            logger.logp(WsLevel.SEVERE, CLASS_NAME, METHOD_NAME, "BrgCompHandlerError", t);
    
            if (t instanceof ServiceRuntimeException) {
                throw (ServiceRuntimeException)t;
            }
            else {
                throw new ServiceRuntimeException(t);
            }
        } // try

        logger.exiting(CLASS_NAME, METHOD_NAME, msg);
        return msg;
    } // processMessage

    /**
     * Determines whether or not an error is a business exception according to the specified operation 
     * type in the component Type description. <br>
     * 
     * If the service operation can throw this exception, then it is a business exception.
     * Otherwise, it is a system exception.
     */
    private boolean isBusinessException(OperationType ot, Throwable ex) {
        final String METHOD_NAME = "isBusinessException";
        logger.entering(CLASS_NAME, METHOD_NAME);

        if (ex instanceof ServiceBusinessException) {
            logger.exiting(CLASS_NAME, METHOD_NAME, Boolean.TRUE);
            return true;
        }

        Iterator<?> i = ot.getExceptionTypes().iterator();
        while (i.hasNext()) {
            Type exType = (Type) i.next();
            if (exType.isInstance(ex)) {
                logger.exiting(CLASS_NAME, METHOD_NAME, Boolean.TRUE);
                return true;
            }
        }

        logger.exiting(CLASS_NAME, METHOD_NAME, Boolean.FALSE);
        return false;
    }

    /**
     * Returns back the backing object given the business rules implementation object.
     *
     * @param brg BusinessRuleGroupImplementation object
     * @return the backing object
     */
    private Object getBackingObj(BusinessRuleGroupImplementation brg) throws Exception {
        final String METHOD_NAME = "getBackingObj";
        logger.entering(CLASS_NAME, METHOD_NAME);
       
        // Extract the class name
        String className = brg.getJavaClass();
        
        // Load the class using the thread's context classloader and then get & return the class' implementation     
        Class<?> javaClass = null;
        final String clazzName = className;
        try {
            javaClass =
                (Class<?>)AccessController.doPrivileged(
                    new PrivilegedExceptionAction<Object>() {
                        @Override
                        public Object run() throws ClassNotFoundException {
                            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
                            return Class.forName(clazzName, true, classLoader);
                        }
                    }
                );
        }
        catch (PrivilegedActionException e) {
            logger.logp(WsLevel.SEVERE, CLASS_NAME, METHOD_NAME, "BrgCompHandlerError", e);
            throw e.getException();
        }

        logger.exiting(CLASS_NAME, METHOD_NAME);
        return javaClass.newInstance();
    }

    /**
     * Determines whether or not calls from this handler into the callout implementation
     * should be sync or async.  This does not denote the callin behaviour of the component.  To do that
     * we check the message header. Refer to header info in the message to determine the callin behaviour.
     */
    public boolean isAsync(Message msg) {
        final String METHOD_NAME = "isAsync";
        logger.entering(CLASS_NAME, METHOD_NAME, msg);
       
        logger.exiting(CLASS_NAME, METHOD_NAME, Boolean.FALSE);
        return false;
    }

}
