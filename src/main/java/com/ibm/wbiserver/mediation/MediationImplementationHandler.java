/*
 * Acts as the implementing side of an interface mediation. Each incoming message is classified by
 * three things: whether the caller invoked it synchronously, whether the source and target
 * operations are one-way, and the target's preferred interaction style. The message is then routed
 * to one of sixteen case handlers, or to async-response handling. Every path mediates the request
 * through the context's interface mediation handler and invokes the target found through the
 * shared service manager cache. It then mediates the response or fault back and writes the outcome
 * into the same message's interaction header and body. Async request-response calls persist a
 * ticket entry so a later callback can be matched and forwarded to the source. Entry, exit and
 * failure monitoring events are fired around each path.
 */
package com.ibm.wbiserver.mediation;

import com.ibm.wbiserver.mediation.db.AsyncTickets;
import com.ibm.wbiserver.mediation.db.TicketEntry_v1_0;
import com.ibm.wbiserver.mediation.mon.EventPayloadData;
import com.ibm.wbiserver.mediation.mon.InterfaceMediationMonitor;
import com.ibm.wbit.mediation.model.InterfaceMediationPackage;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.sca.Service;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceCallback;
import com.ibm.websphere.sca.ServiceRuntimeException;
import com.ibm.websphere.sca.Ticket;
import com.ibm.websphere.sca.scdl.OperationType;
import com.ibm.ws.extensionhelper.exception.UnableToInitializeException;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.monitoring.EventPoint;
import com.ibm.wsspi.sca.handler.MessageHandler;
import com.ibm.wsspi.sca.headers.AsyncInteractionHeader;
import com.ibm.wsspi.sca.headers.AsyncTicket;
import com.ibm.wsspi.sca.headers.InteractionHeader;
import com.ibm.wsspi.sca.headers.InteractionType;
import com.ibm.wsspi.sca.headers.MessageType;
import com.ibm.wsspi.sca.message.Message;
import com.ibm.wsspi.sca.scdl.InteractionStyle;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.xml.namespace.QName;

/**
 * The MediationImplementationHandler works in the context of the mediation partner.  This
 * handler assumes the role of implementation, serving as the glue between the component
 * importing the mediation (via its mediation partner) and the mediation's target.  This
 * handler is responsible for and capable of:
 * <ol>
 * <li>Preserving the synchronous and one-way nature of the interfaces for all four
 * interaction style cases</li>
 * <li>Managing source and target ticket coordination so that mediations achieve call
 * ticket correlation for all four interaction style cases</li>
 * <li>Calling the InterfaceMediationMediationHandler for each invocation which
 * manages the interface data mediation</li>
 * </ol>
 */
public class MediationImplementationHandler implements MessageHandler, EventPayloadData {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2006.";

	/**
	 * Style code returned when the incoming message is a callback from an earlier async request to
	 * the target; codes 1 to 16 are the source-to-target combinations that
	 * determineInvocationStyle can return.
	 */
	public static final int ASYNCRESPONSE = 0;
	/**
	 * The remaining codes are grouped four at a time by source style (sync one-way, sync
	 * request-response, async one-way, async request-response), and within each group by target
	 * style in that same order.
	 */
	public static final int SYNCONEWAYTOSYNCONEWAY = 1;
	public static final int SYNCONEWAYTOSYNCREQRESP = 2;
	public static final int SYNCONEWAYTOASYNCONEWAY = 3;
	public static final int SYNCONEWAYTOASYNCREQRESP = 4;
	public static final int SYNCREQRESPTOSYNCONEWAY = 5;
	public static final int SYNCREQRESPTOSYNCREQRESP = 6;
	public static final int SYNCREQRESPTOASYNCONEWAY = 7;
	public static final int SYNCREQRESPTOASYNCREQRESP = 8;
	public static final int ASYNCONEWAYTOSYNCONEWAY = 9;
	public static final int ASYNCONEWAYTOSYNCREQRESP = 10;
	public static final int ASYNCONEWAYTOASYNCONEWAY = 11;
	public static final int ASYNCONEWAYTOASYNCREQRESP = 12;
	public static final int ASYNCREQRESPTOSYNCONEWAY = 13;
	public static final int ASYNCREQRESPTOSYNCREQRESP = 14;
	public static final int ASYNCREQRESPTOASYNCONEWAY = 15;
	public static final int ASYNCREQRESPTOASYNCREQRESP = 16;
	
	// Force, if necessary, the pkg static variable to be 
	// initialized by the InterfaceMediationPackage class
	static Object pkg = InterfaceMediationPackage.eINSTANCE;
	
	/**
	 * Static, so every handler instance shares one cache for locating target services.
	 */
	public static ServiceManagerCache serviceManagerCache = new ServiceManagerCache();

	/**
	 * Per-instance flag that processMessage resets on every call; it is set to true only for the
	 * async-response and async request-response to async request-response cases, so
	 * isAsyncBehavior reports the most recent message only.
	 */
	private boolean asyncBehavior = false;

	/**
	 * Logger and class name are shared by every entering, exiting and logp trace call in this
	 * class.
	 */
	static Logger logger = Utils.initLogger(MediationImplementationHandler.class.getName());
	static String className = MediationImplementationHandler.class.getName();

	/**
	 * Maps a fault returned by the target back to a fault the source expects.
	 * 
	 * @param e the fault returned by the target
	 * @param mc the mediation context of the request
	 * @return the fault to return to the source
	 * @throws ServiceRuntimeException
	 */
	private ServiceBusinessException processFault(Exception e, MediationContext mc) {
		// Mapping is tried in order: SDO fault data is matched by its type; a business exception
		// with no data is returned unchanged; any other data is matched by the class of the cause,
		// or by the data's class when there is no cause.
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "processFault", new Object[]{e, mc});
		}
		if (e instanceof ServiceBusinessException) {
			// The fault payload of a business exception is either an SDO, null, or some other
			// object such as a Java exception, and each kind is handled by a branch below.
			Object fault = ((ServiceBusinessException)e).getData();
			if (fault instanceof DataObject) {
				DataObject faultSDO = (DataObject)fault;
				Type faultType = faultSDO.getType();
				// Asks the interface mediation handler whether this target fault type has a
				// mapping to a fault declared on the source operation; null means no mapping
				// exists.
				QName srcFaultType = mc.ifmHandler.geRefFaultType(faultType);
				if (srcFaultType != null) {
					// mediate back to the expected fault type
					return new ServiceBusinessException(mc.ifmHandler.doFaultMediation(faultSDO, mc.getRefFaultType(srcFaultType), mc));
				}
				else {  // Just return the original fault if it's a declared fault type
					// Without a mapping, the target fault can only be passed through when the
					// source operation declares the same type; otherwise a logged mediation
					// runtime exception is raised.
					if (!mc.isDeclaredFault(faultType)) {
						throw Utils.logMedRuntimeException(logger, getClass().getName(), "processFault",
								"unsupported.fault",
								new Object[] {mc.getComponentName(), mc.getSrcOpType().getName(), mc.getTgtOpType().getName(), faultType.getName()},
								e);
					}
					else {
						return (ServiceBusinessException)e;
					}
				}
			} 
			else if (fault == null && e instanceof ServiceBusinessException) {
				// A business exception carrying no data has nothing to mediate, so it is handed
				// back as-is.
				return (ServiceBusinessException)e;
			}
			else {  // not an SDO, so need to map the fault
				// Here the data is non-null and not an SDO, so using fault.getClass() when there
				// is no cause cannot dereference null.
				Throwable thr = e.getCause();
				Class exceptionClass;
				if (thr != null) {
					exceptionClass = thr.getClass();
				}
				else {
					exceptionClass = fault.getClass();
				}
				// The exception class is turned into a QName so it can be looked up in the same
				// fault mapping as SDO types.
				QName tgtExceptionqname = Utils.getQNameFromClass(exceptionClass);
				QName srcFaultType = mc.ifmHandler.geRefFaultType(tgtExceptionqname);
				if (srcFaultType != null) {
					Type srcType = mc.getRefFaultType(srcFaultType);
					return new ServiceBusinessException(mc.ifmHandler.doFaultMediation(fault, srcType, mc));
				}
				else {  // Map the fault to the declared exception type
					// The unmapped exception class must be declared on the source operation, in
					// which case the data is mediated against that class instead of against an SDO
					// type.
					if (!mc.isDeclaredException(exceptionClass)) {
						throw Utils.logMedRuntimeException(logger, getClass().getName(), "processFault",
								"unsupported.fault",
								new Object[] {mc.getComponentName(), mc.getSrcOpType().getName(), mc.getTgtOpType().getName(), exceptionClass.getName()},
								e);
					}
					else {
						return new ServiceBusinessException(mc.ifmHandler.doFaultMediation(fault, exceptionClass, mc));
					}
				}
			}
		}
		// Any exception that is not a business exception is never returned as a fault: runtime
		// exceptions propagate unchanged, and checked ones are wrapped and logged as a target
		// runtime fault.
		if (e instanceof ServiceRuntimeException) {
			throw (ServiceRuntimeException)e;
		}
		else {
			throw Utils.logMedRuntimeException(logger, getClass().getName(), "processFault",
					"target.runtime.fault",
					new Object[] {mc.getComponentName(), mc.getSrcOpType().getName(), mc.getTgtOpType().getName(), e.getClass().getName()},
					e);
		}
	}

	/**
	 * Produces the parameter sent to the target. When the target operation has no input type the
	 * target is invoked with null and no input mediation runs; callingContext is passed through to
	 * the mediation handler.
	 */
	private Object processInputs(MediationContext mc, String callingContext) {
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "processInputs", new Object[]{mc,callingContext});
		}
		if (mc.getTargetInputType() == null) {
			return null;
		}
		else {
			return mc.ifmHandler.doInputMediation(mc,callingContext);
		}
	}

	/**
	 * Runs output mediation on the target's result using the request's context; callers pass null
	 * when a one-way target produced no result, so that a source response can still be built.
	 */
	private Object processOutputs(Object outputParm, MediationContext mc) {
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "processOutputs", new Object[]{outputParm, mc});
		}
		return mc.ifmHandler.doOutputMediation(outputParm, mc);
	}


	/**
	 * Runs input mediation, calls the target synchronously, and writes either the mediated
	 * response or the mediated fault into the message. It returns the mediated input rather than
	 * the output, so callers can report what was actually sent to the target.
	 */
	private Object processSyncReqRespMessage(Message message, MediationContext context, String targetComponentName, String targetOperationName, String interactiontype) {
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "processSyncReqRespMessage", new Object[]{message, context, targetComponentName, targetOperationName});
		}
		Object postInput = processInputs(context, interactiontype);

		boolean noFault = true;
		Object outputParm = null;
		try {
			// For one-way targets this still goes through a synchronous invoke; the value returned
			// is then mediated as output below.
			outputParm = invokeTargetComponentSync(context, postInput, targetComponentName, targetOperationName);
		}
		catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.MediationImplementationHandler.processSyncReqRespMessage", "198", this);
			noFault = false;
			// processFault either returns a business exception, which becomes the message's fault
			// body, or throws a runtime exception that escapes this method before the message is
			// changed.
			Object fault = processFault(e, context);
			setFaultParmInMessage(fault, context.getMessage());
		}

		// Output mediation runs only when the call did not fail; otherwise the fault already
		// stored in the message would be overwritten.
		if (noFault) {
			// process successful response
			outputParm = processOutputs(outputParm, context);
			setOutputParmInMessage(outputParm, message);
		}
		// The mediated input is returned even after a fault, so exit events can still report it.
		return postInput;
	}

	/**
	 * Processes the incoming message according to the source and target
	 * invocation styles and returns it.
	 * 
	 * @param message Message coming into the handler.
	 * @return Processed Message to be sent back to the SCA runtime.
	 */
	public Message processMessage(Message message) {
		// Overall flow: skip LOCATE interactions, build a MediationContext from the message,
		// classify the invocation, dispatch to the matching case method, and return the same
		// message object, now changed in place to hold the result.
		final String methodName = "processMessage";
		// Reset first so a value left from a previous message on this instance is never reported
		// for the current one.
		asyncBehavior = false;
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "processMessage", new Object[]{message});
		}

		// The interaction header is required here; its type decides both the LOCATE short-circuit
		// and later how results are marked.
		InteractionHeader interaction = (InteractionHeader) message.getHeader(InteractionHeader.HEADER_NAME);
		InteractionType interactionType = interaction.getInteractionType();

        // don't handle LOCATE invocations
        if (interactionType == InteractionType.LOCATE_LITERAL ||
                interactionType == InteractionType.LOCATE_RESULT_LITERAL){
            
            if (logger.isLoggable(WsLevel.FINEST)){
            	logger.logp(WsLevel.FINE,className,methodName,"locate ineraction type");
            	logger.exiting(className, "processMessage", new Object[]{message});
            }
            else if (logger.isLoggable(WsLevel.FINER)){
            	logger.exiting(className, "processMessage", new Object[]{message});
            }
            // LOCATE and LOCATE_RESULT messages are returned untouched, with no mediation context
            // created and no monitoring events.
            return message;
        }

		// The context wraps this message and provides the interface mediation handler, the target
		// reference, ticket, callback proxy and operation types used by every case below.
		MediationContext context = new MediationContext(message);
        InterfaceMediationMonitor monitor = context.ifmHandler.getMonitor();
	    String sourceOperationName = context.ifmHandler.getSourceOperationName();
	    String targetOperationName = context.ifmHandler.getTargetOperationName();
        String targetComponentName = context.targetRef.getName();
		// Must be computed after the context exists; async responses return code 0 here before any
		// target style is consulted.
		int style = determineInvocationStyle(context);

		switch (style) {
		case ASYNCRESPONSE:
			// A callback from the target is treated as asynchronous behaviour of this handler.
			asyncBehavior = true;
			asyncResponse(message, context, targetOperationName, sourceOperationName, monitor);
			break;
		case SYNCONEWAYTOSYNCONEWAY:
			syncOneWayToSyncOneWay(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
			break;
		case SYNCONEWAYTOSYNCREQRESP:
			syncOneWayToSyncReqResp(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
			break;
		case SYNCONEWAYTOASYNCONEWAY:
			syncOneWayToAsyncOneWay(message, context, targetOperationName, sourceOperationName, monitor);
			break;
		case SYNCONEWAYTOASYNCREQRESP:
			syncOneWayToAsyncReqResp(message, context, interactionType, targetComponentName, targetOperationName, sourceOperationName, monitor);
			break;
		case SYNCREQRESPTOSYNCONEWAY:
			syncReqRespToSyncOneWay(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
			break;
		case SYNCREQRESPTOSYNCREQRESP:
			syncReqRespToSyncReqResp(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
			break;
		case SYNCREQRESPTOASYNCONEWAY:
			syncReqRespToAsyncOneWay(message, context, targetOperationName, sourceOperationName, monitor);
			break;
		// A sync request-response caller with an async-preferring target is still served
		// synchronously; the warning records that the target's preferred interaction style was
		// ignored.
		case SYNCREQRESPTOASYNCREQRESP:
		{ 
            //Trace a message here that we are ignoring the preferred Interaction Style of the target
            Object[] params = new Object[]{targetComponentName, 
                     interactionType.getName(),
                     context.getComponentName(),
                     sourceOperationName,
                     targetOperationName};

            // Parameters are, in order, target component, interaction type name, mediation
            // component, source operation and target operation, matching the
            // ignore.preferredInteractionStyle message.
            String formattedMsg = Utils.getString("ignore.preferredInteractionStyle",params);
            logger.logp(Level.WARNING, className, "processMessage", formattedMsg);
            
        
			syncReqRespToSyncReqResp(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
            break;
		}
		case ASYNCONEWAYTOSYNCONEWAY:
			asyncOneWayToSyncOneWay(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
			break;
		case ASYNCONEWAYTOSYNCREQRESP:
			asyncOneWayToSyncReqResp(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
			break;
		case ASYNCONEWAYTOASYNCONEWAY:
			asyncOneWayToAsyncOneWay(message, context, targetOperationName, sourceOperationName, monitor);
			break;
		case ASYNCONEWAYTOASYNCREQRESP:
			asyncOneWayToAsyncReqResp(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
			break;
		case ASYNCREQRESPTOSYNCONEWAY:
			asyncReqRespToSyncOneWay(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
			break;
		case ASYNCREQRESPTOSYNCREQRESP:
			asyncReqRespToSyncReqResp(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
			break;
		case ASYNCREQRESPTOASYNCONEWAY:
			asyncReqRespToAsyncOneWay(message, context, targetOperationName, sourceOperationName, monitor);
			break;
		case ASYNCREQRESPTOASYNCREQRESP:
			// Only this case leaves the reply to arrive later through a stored ticket, so the
			// handler is marked asynchronous just as for the response path.
			asyncBehavior = true;
			asyncReqRespToAsyncReqResp(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
			break;
		}
		
		// Unlike the LOCATE branch, the exit trace here is not guarded by a level check.
		logger.exiting(className, "processMessage", new Object[]{message});
		return message;
	}

	private void asyncResponse(Message message, MediationContext context, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// The response path needs no target component name, because the target and source are
		// recovered from the stored ticket entry.
		processAsyncResponse(message, context, targetOperationName, sourceOperationName, monitor);

	}

	private void asyncReqRespToAsyncReqResp(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// The ticket-storing request path: the source is answered later through its callback once
		// the target responds.
		processAsyncRequest(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
	}

	private void asyncReqRespToAsyncOneWay(Message message, MediationContext context, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// The source ticket and callback proxy are read before processAsyncOneWay, which with
		// setResult true clears the callback proxy in the message's async interaction header.
		Ticket srcTkt = context.getTicket(); 
		ServiceCallback callback = context.getCallbackProxy();
		boolean setResult = true;
		processAsyncOneWay(message, context, targetOperationName, sourceOperationName, monitor, setResult);
		// A fault from the one-way call is passed to the source callback only when it is a
		// business exception; any other exception stays in the message body as the fault.
		if (isFaultMessage(message)) {
			if (message.getBody() instanceof ServiceBusinessException)
				setFaultInMessageAsync(srcTkt, callback, (Exception)message.getBody(), message);
		}
		else {
			// graceful response
			Object output = processOutputs(null, context);
			callback.onInvokeResponse(srcTkt, output, null);
		}
	}

	private void asyncReqRespToSyncReqResp(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// Ticket and callback are captured before the synchronous call, because
		// setResultInMessageAsync below clears the callback proxy from the async header.
		Ticket srcTkt = context.getTicket(); 
		ServiceCallback callback = context.getCallbackProxy();
		processSyncRequestWithResponse(message, context, targetComponentName, targetOperationName, sourceOperationName, "SERVICE_CALL_REQUEST", monitor);
		// After the synchronous path the body holds either the mediated source output or the
		// mediated fault, as decided by processSyncReqRespMessage.
		Object output = message.getBody();
		if (isFaultMessage(message)) {  // fault
			if (output instanceof ServiceBusinessException)
				setFaultInMessageAsync(srcTkt, callback, (Exception)output, message);
		}
		else {
			// graceful response
			setResultInMessageAsync(message);
			callback.onInvokeResponse(srcTkt, output, null);
		}
	}

	private void asyncReqRespToSyncOneWay(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// Same pattern as the sync request-response target, but the target is one-way: its void
		// result is still mediated as output before being returned through the callback.
		Ticket srcTkt = context.getTicket(); 
		ServiceCallback callback = context.getCallbackProxy();
		// EVENT_DELIVERY is passed as the calling context because the target is one-way.
		processSyncRequestWithResponse(message, context, targetComponentName, targetOperationName, sourceOperationName, "EVENT_DELIVERY", monitor);
		Object output = message.getBody();
		if (isFaultMessage(message)) {
			if (output instanceof ServiceBusinessException)
				setFaultInMessageAsync(srcTkt, callback, (Exception)output, message);
		}
		else {
			// graceful response
			setResultInMessageAsync(message);
			callback.onInvokeResponse(srcTkt, output, null);
		}
	}

	private void asyncOneWayToAsyncReqResp(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// The source is one-way and expects no reply, so the target is called with callback but no
		// ticket entry is stored to correlate its response.
		processAsyncRequestNoTicket(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
		// Marks the message as an async result and clears its callback proxy so nothing is
		// delivered back to the one-way source.
		setResultInMessageAsync(message);
	}

	private void asyncOneWayToAsyncOneWay(Message message, MediationContext context, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		boolean setResult = true;
		// setResult true makes processAsyncOneWay complete the async message itself, since no
		// output is sent back.
		processAsyncOneWay(message, context, targetOperationName, sourceOperationName, monitor, setResult);
	}

	private void asyncOneWayToSyncReqResp(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// A request-response target is called synchronously and its mediated output is written
		// into the body, but the one-way async source only gets a completion marker.
		processSyncRequestWithResponse(message, context, targetComponentName, targetOperationName, sourceOperationName, "SERVICE_CALL_REQUEST", monitor);
		setResultInMessageAsync(message);
	}

	private void asyncOneWayToSyncOneWay(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		processSyncRequestWithResponse(message, context, targetComponentName, targetOperationName, sourceOperationName, "EVENT_DELIVERY", monitor);
		setResultInMessageAsync(message);
	}

	private void syncReqRespToAsyncOneWay(Message message, MediationContext context, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// setResult false because a synchronous request-response source needs a response body,
		// which is built below rather than by the async completion.
		boolean setResult = false;
		processAsyncOneWay(message, context, targetOperationName, sourceOperationName, monitor, setResult);
		if (!isFaultMessage(message)) {
			// The body is overwritten only when no fault was recorded, keeping the exception for
			// the caller otherwise; output mediation from null builds the source's reply.
			Object output = processOutputs(null, context);
			setOutputParmInMessage(output, message);
		}
	}

	private void syncReqRespToSyncReqResp(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// Both sides are synchronous request-response, so the mediated output or fault written by
		// the common path is the whole reply.
		processSyncRequestWithResponse(message, context, targetComponentName, targetOperationName, sourceOperationName, "SERVICE_CALL_REQUEST", monitor);
	}

	private void syncReqRespToSyncOneWay(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// The one-way target's result is still mediated into the source's expected response by the
		// common sync path.
		processSyncRequestWithResponse(message, context, targetComponentName, targetOperationName, sourceOperationName, "EVENT_DELIVERY", monitor);
	}

	private void syncOneWayToAsyncReqResp(Message message, MediationContext context, InteractionType interactionType, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// The target is fired asynchronously with callback, but without storing a ticket, since
		// the synchronous one-way caller waits for no reply.
		processAsyncRequestNoTicket(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
		// A null response body completes the synchronous one-way interaction.
		setOutputParmInMessage(null, message);
	}

	private void syncOneWayToAsyncOneWay(Message message, MediationContext context, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		boolean setResult = false;
		// Failures are recorded in the message by processAsyncOneWay instead of being thrown, so
		// success is checked before writing the empty result.
		processAsyncOneWay(message, context, targetOperationName, sourceOperationName, monitor, setResult);
		if (!isFaultMessage(message)) {
			setOutputParmInMessage(null, message);
		}
	}

	private void syncOneWayToSyncReqResp(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// The target's mediated response is left in the message even though the source is one-way.
		processSyncRequestWithResponse(message, context, targetComponentName, targetOperationName, sourceOperationName, "SERVICE_CALL_REQUEST", monitor);
	}

	private void syncOneWayToSyncOneWay(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		processSyncRequestWithResponse(message, context, targetComponentName, targetOperationName, sourceOperationName, "EVENT_DELIVERY", monitor);
	}

	/**
	 * There are sixteen invocation  style cases supported by the mediation implementation that
	 * are determined by the caller's invocation style and the target mediation partner's
	 * invocation style.  These are enumerated below under the rules that the source is
	 * the mediation's import partner (i.e., not the mediation target).  Note that whenever
	 * the incoming operation type for the mediation is a callback (an Async Response), then
	 * the target mediation partner is invoked regardless of its preferred interaction style.
	 * This is because the callback is a response to the original invocation to the target.
	 * <ol>
	 * <li>SyncOneWay to SyncOneWay</li>
	 * <li>SyncOneWay to SyncReqResp</li>
	 * <li>SyncOneWay to AsyncOneWay</li>
	 * <li>SyncOneWay to AsyncReqResp</li>
	 * <li>SyncReqResp to SyncOneWay</li>
	 * <li>SyncReqResp to SyncReqResp</li>
	 * <li>SyncReqResp to AsyncOneWay</li>
	 * <li>SyncReqResp to AsyncReqResp</li>
	 * <li>AsyncOneWay to SyncOneWay</li>
	 * <li>AsyncOneWay to SyncReqResp</li>
	 * <li>AsyncOneWay to AsyncOneWay</li>
	 * <li>AsyncOneWay to AsyncReqResp</li>
	 * <li>AsyncReqResp to SyncOneWay</li>
	 * <li>AsyncReqResp to SyncReqResp</li>
	 * <li>AsyncReqResp to AsyncOneWay</li>
	 * <li>AsyncReqResp to AsyncReqResp</li>
	 * </ol>
	 * @param context The current invocation context
	 * @return integer corresponding to the current invocation case
	 */
	private int determineInvocationStyle(MediationContext context) {
		// Only the async-response check precedes reading the target's preferred style, so
		// callbacks are classified without consulting the target.
		final String methodName = "processMessage";
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "processMessage", new Object[]{context});
		}

	    if (context.isAsyncResponse()) {
			return ASYNCRESPONSE;
		}

	    context.targetRef.getName();
	    context.getTgtOpType();
		// Read from the context's target; it decides whether the target is invoked synchronously
		// or asynchronously.
		InteractionStyle preferredInteractionStyle = context.getTargetPreferredInteractionStyle();
		if ((logger.isLoggable(WsLevel.FINEST))) {
			logger.logp(WsLevel.FINE, className, methodName,
					"Target Component Preferred Interaction Style", preferredInteractionStyle);
		}

		// Start with the source reference invocation style as the source
		// provides the direction (e.g., import or export) upon which whose
		// runtime breaks down - that is the caller's view
		boolean srcSync = !context.invokedAsynchronously();
		// If the target preferred interaction style is either SyncOneWay or
		// Sync<Request-Response> then process the mediation partner synchronously
		boolean tgtSync = true;
		// ANY follows the caller's mode, ASYNC forces async, and every other preferred style
		// leaves the target synchronous. Example: an async caller with an ANY target, a
		// request-response source and a one-way target gives srcSync false, tgtSync false,
		// srcOneWay false, tgtOneWay true, so case 15 is returned.
		if (preferredInteractionStyle.equals(InteractionStyle.ANY_LITERAL)) {
			tgtSync = srcSync;
		}
		else if (preferredInteractionStyle.equals(InteractionStyle.ASYNC_LITERAL)) {
			tgtSync = false;
		}

		// One-way means the operation has no output; these two flags and the two sync flags form
		// the 2×2×2×2 table of sixteen cases.
		boolean srcOneWay = context.isSrcOneWay();
		boolean tgtOneWay = context.isTgtOneWay();

		// Case 1 through 4:
		if ((srcSync) && srcOneWay) {
			if (tgtSync) {
				if (tgtOneWay) {  // Case 1 sync-oneway to sync-oneway
					return SYNCONEWAYTOSYNCONEWAY;
				}
				else {  // Case 2 sync-oneway to sync-reqresp
					return SYNCONEWAYTOSYNCREQRESP;
				}
			}
			else {
				if (tgtOneWay) {  // Case 3 sync-oneway to async-oneway
					return SYNCONEWAYTOASYNCONEWAY;
				}
				else {  // Case 4 sync-oneway to async-reqresp
					return SYNCONEWAYTOASYNCREQRESP;
				}
			}
	    }
		// Case 5 through 8:
		else if ((srcSync) && !srcOneWay) {
			if (tgtSync) {
				if (tgtOneWay) {  // Case 5 sync-reqresp to sync-oneway
					return SYNCREQRESPTOSYNCONEWAY;
				}
				else {  // Case 6 sync-reqresp to sync-reqresp
					return SYNCREQRESPTOSYNCREQRESP;
				}
			}
			else {
				if (tgtOneWay) {  // Case 7 sync-reqresp to async-oneway
					return SYNCREQRESPTOASYNCONEWAY;
				}
				else {  // Case 8 sync-reqresp to async-reqresp
					return SYNCREQRESPTOASYNCREQRESP;
				}
			}
	    }
		// Case 9 through 12:
		else if (!(srcSync) && srcOneWay) {
			if (tgtSync) {
				if (tgtOneWay) {  // Case 9 async-oneway to sync-oneway
					return ASYNCONEWAYTOSYNCONEWAY;
				}
				else {  // Case 10 async-oneway to sync-reqresp
					return ASYNCONEWAYTOSYNCREQRESP;
				}
			}
			else {
				if (tgtOneWay) {  // Case 11 - async-oneway to async-oneway
					return ASYNCONEWAYTOASYNCONEWAY;
				}
				else {  // Case 12 - async-oneway to async-reqresp
					return ASYNCONEWAYTOASYNCREQRESP;
				}
			}
		}
		// Case 13 - 16:
		// Request/Response
		else {
			// Reached only when the source was invoked asynchronously and is request-response, so
			// no other combination can fall through to this branch.
			if (tgtSync) {
				if (tgtOneWay) {  // Case 13 - async-reqresp to sync-oneway
					return ASYNCREQRESPTOSYNCONEWAY;
				}
				else {  // Case 14 - async-reqresp to sync-reqresp
					return ASYNCREQRESPTOSYNCREQRESP;
				}
			}
			else {
				if (tgtOneWay) {  // Case 15 - async-reqresp to async-oneway
					return ASYNCREQRESPTOASYNCONEWAY;
				}
				else {  // Case 16 - async-reqresp to async-reqresp
					return ASYNCREQRESPTOASYNCREQRESP;
				}
			}
	    }
	}

	/**
	 * Performs a synchronous interaction with both the source and target references
	 * of the mediation performing interface request mediations where necessary
	 * 
	 * @param message
	 * @param context
	 * @param targetComponentName
	 * @param targetOperationName
	 * @param sourceOperationName
	 * @param monitor the monitor providing the event points
	 */
	private void processSyncRequestWithResponse(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, String interactiontype,
            InterfaceMediationMonitor monitor) {
	    // Wraps the synchronous path with monitoring: an entry event with the source input, then
	    // either an exit event or a failure event that is fired before the runtime exception is
	    // rethrown.
	    final String methodName = "processSyncRequestWithResponse";
	    if ( logger.isLoggable(WsLevel.FINER) ){
	        logger.entering(className, "processSyncRequestWithResponse", new Object[]{message,context,targetComponentName,targetOperationName,sourceOperationName,monitor});
	    }

	    // This label describes the target side and appears in events as InteractionType; the
	    // interactiontype parameter is the separate calling context passed to input mediation.
	    String interaction_type=context.isTgtOneWay()?"SyncOneWay":"SyncRequestResponse";
	    
	    // Event points are looked up by source operation name, and data is built only when the
	    // point is enabled, so monitoring costs nothing when it is off.
	    EventPoint ep = monitor.getEntryPoint(sourceOperationName);
	    if (ep.isEnabled()) {
	        fireEventData(ep, sourceOperationName, targetOperationName,context.getSrcOpType(),
	        		context.getSrcOpType().getInputType(), "Input", message.getBody(), null, interaction_type, null);
	    }
	    
		try {
			Object postInput = processSyncReqRespMessage(message, context, targetComponentName,targetOperationName, interactiontype);
			ep = monitor.getExitPoint(sourceOperationName);
			if (ep.isEnabled()) {
				// For a one-way target the exit event reports the mediated input actually sent to
				// the target; otherwise it reports the body now in the message.
				if (context.isTgtOneWay()) {
					fireEventData(ep, sourceOperationName, targetOperationName,context.getTgtOpType(),
							context.getTargetInputType(), "Input", postInput, null, interaction_type, null);
				}
				else {
					Type type;

					// A fault body is described by its SDO fault type, or null when the fault data
					// is not an SDO; a normal body uses the source output type.
					if (isFaultMessage(message)) {
						type = getFaultType(message);
					}
					else {
						type = context.getSourceOutputType();
					}

					fireEventData(ep, sourceOperationName, targetOperationName,context.getSrcOpType(),
							type, "Output", message.getBody(), null, interaction_type, null);
				}
			}
		} catch (RuntimeException re) {
			FFDCFilter.processException(re,
					"com.ibm.wbiserver.mediation.MediationImplementationHandler.processSyncRequestWithResponse",
					"297", this);
			ep = monitor.getFailurePoint(sourceOperationName);
			if (ep.isEnabled()) {
				fireEventData(ep, sourceOperationName, targetOperationName,context.getSrcOpType(),
						context.getSrcOpType().getInputType(), "Input", message.getBody(), re, interaction_type, null);
			}
			// The original runtime exception is rethrown unchanged after the failure event, so
			// callers see the same exception.
			throw re;
		}
	}

	/**
	 * 
	 * @param message
	 * @param context
	 * @param targetComponentName
	 * @param targetOperationName
	 * @param sourceOperationName
	 * @param monitor the monitor providing the event points
	 * @throws ServiceRuntimeException
	 */
	private void processAsyncRequest(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// Monitoring wrapper for the ticket-storing request: it fires entry, invokes and stores
		// the ticket, completes the message as an async result, then fires exit; failures take one
		// of three routes depending on exception type.
		final String methodName = "processAsyncRequest";
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "processAsyncRequest", new Object[]{message, context, targetComponentName, targetOperationName, sourceOperationName, monitor});
		}
		
		Ticket srcTkt = context.getTicket();
		// The source ticket id is included in every event from this path so the request can be
		// matched with the later AsyncResponse events.
		String ticketId = AsyncTickets.getId(srcTkt);
		EventPoint ep = monitor.getEntryPoint(sourceOperationName);
		if (ep.isEnabled()) {
			fireEventData(ep, sourceOperationName, targetOperationName,context.getSrcOpType(),
					context.getSrcOpType().getInputType(), "Input", message.getBody(), null, "AsyncRequest", ticketId);
		}
	
		ServiceCallback callback = context.getCallbackProxy();
		try {
			// Resolves to the overload taking a callback and ticket, which mediates input, invokes
			// the target and persists the ticket entry.
			Object postInput = processAsyncRequest(message, context, targetComponentName, targetOperationName, callback, srcTkt);
			setResultInMessageAsync(message);
			ep = monitor.getExitPoint(sourceOperationName);
			if (ep.isEnabled()) {
				fireEventData(ep, sourceOperationName, targetOperationName,context.getTgtOpType(),
						context.getTargetInputType(), "Input", postInput, null, "AsyncRequest", ticketId);
			}
		}
		catch (ServiceBusinessException e) {
			FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.MediationImplementationHandler.processAsyncRequest", "333", this);
			ep = monitor.getFailurePoint(sourceOperationName);
			if (ep.isEnabled()) {
				fireEventData(ep, sourceOperationName, targetOperationName,context.getSrcOpType(),
						context.getSrcOpType().getInputType(), "Input", message.getBody(), e, "AsyncRequest", ticketId);
			}
			setFaultInMessageAsync(srcTkt, callback, e, message);
		}
		catch (ServiceRuntimeException e) {
			throw e;
		}
		catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.MediationImplementationHandler.processAsyncRequest", "343", this);
			ep = monitor.getFailurePoint(sourceOperationName);
			if (ep.isEnabled()) {
				fireEventData(ep, sourceOperationName, targetOperationName,context.getSrcOpType(),
						context.getSrcOpType().getInputType(), "Input", message.getBody(), e, "AsyncRequest", ticketId);
			}
			throw Utils.logMedRuntimeException(logger, getClass().getName(), "processAsyncRequest",
					"unexpected.async", new Object[] { e.toString(),
							context.getComponentName(), sourceOperationName, targetOperationName},e);
		}
	}

	/**
	 * 
	 * @param message
	 * @param context
	 * @param targetComponentName
	 * @param targetOperationName
	 * @param sourceOperationName
	 * @param monitor the monitor providing the event points
	 * @throws ServiceRuntimeException
	 */
	private void processAsyncRequestNoTicket(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// Same as processAsyncRequest but with no source ticket: no ticket entry is stored and no
		// ticket id is attached to events.
		final String methodName = "processAsyncRequestNoTicket";
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "processAsyncRequestNoTicket", new Object[]{message, context, targetComponentName, targetOperationName, sourceOperationName, monitor});
		}
		EventPoint ep = monitor.getEntryPoint(sourceOperationName);
		if (ep.isEnabled()) {
			fireEventData(ep, sourceOperationName, targetOperationName,context.getSrcOpType(),
					context.getSrcOpType().getInputType(), "Input", message.getBody(), null, "AsyncRequest", null);
		}
		
		try {
			Object postInput = processInputs(context, "SERVICE_CALL_REQUEST");
			// The target ticket returned by the invocation is discarded here.
			invokeTargetComponentAsyncRequest(context, postInput, targetComponentName, targetOperationName);
			ep = monitor.getExitPoint(sourceOperationName);
			if (ep.isEnabled()) {
				fireEventData(ep, sourceOperationName, targetOperationName,context.getTgtOpType(),
						context.getTargetInputType(), "Input", postInput, null, "AsyncRequest", null);
			}
		}
		catch (ServiceRuntimeException e) {
			throw e;
		}
		catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.MediationImplementationHandler.processAsyncRequestNoTicket", "343", this);
			ep = monitor.getFailurePoint(sourceOperationName);
			if (ep.isEnabled()) {
				fireEventData(ep, sourceOperationName, targetOperationName,context.getSrcOpType(),
						context.getSrcOpType().getInputType(), "Input", message.getBody(), e, "AsyncRequest", null);
			}
			throw Utils.logMedRuntimeException(logger, getClass().getName(), "processAsyncRequestNoTicket",
					"unexpected.async", new Object[] { e.toString(),
							context.getComponentName(), sourceOperationName, targetOperationName},e);
		}
	}

	/**
	 * Processes an asynchronous, one-way interaction
	 * 
	 * @param message the incoming message
	 * @param context contains the source and target references
	 * @param targetOperationName the target operation name
	 * @param sourceOperationName the source operation name
	 * @param monitor the monitor providing the event points
	 * @param setResult determines whether or not to set the result
	 */
	private void processAsyncOneWay(Message message, MediationContext context, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor, boolean setResult) {
		// Fire-and-forget to a one-way target: no exception leaves this method, because any
		// failure is stored in the message as a fault for the caller to check with isFaultMessage.
		final String methodName = "processAsyncOneWay";
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "processAsyncOneWay", new Object[]{message, context, targetOperationName, sourceOperationName, monitor});
		}
		EventPoint ep = monitor.getEntryPoint(sourceOperationName);
		if (ep.isEnabled()) {
			fireEventData(ep, sourceOperationName, targetOperationName,context.getSrcOpType(),
					context.getSrcOpType().getInputType(), "Input", message.getBody(), null, "AsyncOneWay", null);
		}
		
		try {
			// Returns the mediated input, used only for the exit event's payload.
			Object postInput = processAsyncRequestOneWay(context, targetOperationName);
			// Async callers get the completion marker here; synchronous callers pass false and set
			// the response body themselves afterwards.
			if (setResult) {
				setResultInMessageAsync(message);
			}
			ep = monitor.getExitPoint(sourceOperationName);
			if (ep.isEnabled()) {
				fireEventData(ep, sourceOperationName, targetOperationName,context.getTgtOpType(),
						context.getTargetInputType(), "Input", postInput, null, "AsyncOneWay", null);
			}
		}
		catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.MediationImplementationHandler.processAsyncOneWay", "390", this);
			e.printStackTrace();
			ep = monitor.getFailurePoint(sourceOperationName);
			if (ep.isEnabled()) {
				fireEventData(ep, sourceOperationName, targetOperationName,context.getSrcOpType(),
						context.getSrcOpType().getInputType(), "Input", message.getBody(), e, "AsyncOneWay", null);
			}
			// The exception itself becomes the fault body, and the interaction header is switched
			// to its result type with an exception message type.
			setFaultParmInMessage(e, message);
		}
	}

	/**
	 * Processes an asynchronous response message from a target mediation partner
	 * This method performs any necessary outbound mediations and performs the
	 * response to the original source mediation partner.
	 * 
	 * @param message The response message
	 * @param context The context of this response invocation (i.e., from the response to the callback)
	 * @param targetOperationName
	 * @param sourceOperationName
	 * @param monitor the monitor providing the event points
	 */
	private void processAsyncResponse(Message message, MediationContext context, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
		// Correlates a target callback with its stored request: the ticket entry is removed by
		// target ticket, the original request is rebuilt, and the response or fault is mediated
		// back and forwarded through the stored source callback.
		final String methodName = "processAsyncResponse";
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "processAsyncResponse", new Object[]{message, context, targetOperationName, sourceOperationName, monitor});
		}
		Ticket targetTicket = context.getTicket();
		// The target ticket id tags the entry event; the exit event later combines it with the
		// source ticket id.
		String ticketId = AsyncTickets.getId(targetTicket);
		EventPoint ep = monitor.getEntryPoint(sourceOperationName);
		if (ep.isEnabled()) {
			Type type;
			if (isFaultMessage(message)) {
				type = getFaultType(message);
			}
			else {
				type = context.getSourceOutputType();
			}
			fireEventData(ep, sourceOperationName, targetOperationName,context.getSrcOpType(), type, "Output", message.getBody(), null, "AsyncResponse", ticketId);
		}
		
		try {
			// Removing rather than reading the entry means each stored request is forwarded at
			// most once.
			TicketEntry_v1_0 te = removeTicket(targetTicket);
			// No stored entry means this target call was not made by the ticket-storing path, so
			// the message is only marked as an async result and nothing is forwarded.
			if (te == null) {
				// This Message thread was not invoked
				// asynchronously by this mediation and
				// therefore has no associated ticket
				// to process so simply copy the async info
				// provided by the partner component
				setResultInMessageAsync(message);
				return;
			}
			ServiceCallback callbackProxy = te.getCallback();
			// The request was stored as serialized bytes at request time and is rebuilt here so a
			// fresh context matches the original source and target operations.
			Message myMessage = convertToMessage(te.getMessage());
			Ticket sourceTicket = te.getSourceTicket();
			// A stored async ticket without an id is replaced by the ticket taken from the rebuilt
			// message, and the entry is updated to match.
			if (sourceTicket instanceof AsyncTicket && ((AsyncTicket)sourceTicket).getId() == null) {
				sourceTicket = Utils.getTicketFromMessage(myMessage);
				te.setSourceTicket(sourceTicket);
			}

			// Setup the original mediation request context to perform
			// any mediations necessary on the response from the target
			MediationContext originalRequestContext = new MediationContext(myMessage);
			// Restores the original business objects captured before and after request mapping,
			// which output and fault mediation for this request can then use.
			originalRequestContext.ifmHandler.getPmh().setInOrigBOs(te.getPreMapRequestOrigBOs());
			originalRequestContext.ifmHandler.getPmh().setOutOrigBOs(te.getPostMapRequestOrigBOs());
			Object outputParm = message.getBody();
			boolean isFault = false;
			// An exception body is treated as the target's fault: processFault returns a business
			// exception to forward, or throws, which lands in the catch below.
			if (outputParm instanceof Exception) {
				isFault = true;
				outputParm = processFault((Exception)outputParm, originalRequestContext);
				// Without a stored callback the mediated result is dropped, but the message is
				// still completed below.
				if (callbackProxy != null) callbackProxy.onInvokeResponse(sourceTicket, null, (Exception)outputParm);
			}
			else {
				outputParm = processOutputs(outputParm, originalRequestContext);
				if (callbackProxy != null) callbackProxy.onInvokeResponse(sourceTicket, outputParm, null);
			}
			// Completes the incoming callback message and clears its callback proxy once the
			// source has been answered.
			setResultInMessageAsync(message);
			ep = monitor.getExitPoint(sourceOperationName);
			if (ep.isEnabled()) {
				Type type;
				if (isFault) {
					type = getFaultType(outputParm);
				}
				else {
					type = originalRequestContext.getSourceOutputType();
				}
				// The ticket id joins both tickets, e.g. target id T1 and source id S1 give
				// "tgt:T1:src:S1", so monitors can link the two halves of the exchange.
				fireEventData(ep, sourceOperationName, targetOperationName,originalRequestContext.getSrcOpType(),
						type, "Output", outputParm, null, "AsyncResponse", "tgt:" + ticketId + ":src:"
								 + AsyncTickets.getId(sourceTicket));
			}
		}
		catch (Exception e) {
			// Any failure here, including a runtime exception from processFault, is reported
			// against the callback's own context and stored as the message fault rather than
			// thrown.
			FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.MediationImplementationHandler.processAsyncResponse", "456", this);
			ep = monitor.getFailurePoint(sourceOperationName);
			if (ep.isEnabled()) {
				fireEventData(ep, sourceOperationName, targetOperationName,context.getSrcOpType(),
						context.getSourceOutputType(), "Output", message.getBody(), e, "AsyncResponse", ticketId);
			}
			setFaultParmInMessage(e, message);
		}
	}

	/**
	 * Submit the mediation input asynchronously assuming the operation
	 * signature is asynchronous one-way
	 * 
	 * @param context
	 * @param targetOperationName
	 * @return the object from the mediation processing
	 */
	private Object processAsyncRequestOneWay(MediationContext context, String targetOperationName) {
		// Mediates the input with EVENT_DELIVERY context and sends it without a callback; no
		// ticket is produced, so nothing can be correlated later.
		final String methodName = "processAsyncRequestOneWay";
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "processAsyncRequestOneWay", new Object[]{context, targetOperationName});
		}
		Object postInput = processInputs(context, "EVENT_DELIVERY");
		// See if the targetRef multiplicity is 0..n.  If so, invoke all
		// targets otherwise invoke just the one.
		if ("0..n".equals(context.targetRef.getMultiplicity())) {
			Iterator targets = ((List)serviceManagerCache.locateService(context.targetRef)).iterator();
			while (targets.hasNext()) {
				Service target = (Service)targets.next();
				target.invokeAsync(targetOperationName, postInput);
			}
		}
		else {
			Service target = (Service)serviceManagerCache.locateService(context.targetRef);
			target.invokeAsync(targetOperationName, postInput);
		}
		return postInput;
	}

	/**
	 * Submits the target mediation partner with the mediation input
	 * asynchronously with callback and stores the source and target
	 * tickets so that the later response can be correlated with
	 * this request.
	 * 
	 * @param message
	 * @param context
	 * @param targetComponentName
	 * @param targetOperationName
	 * @param callback
	 * @param sourceTicket
	 * @return the mediated input
	 * @throws IOException
	 * @throws NamingException
	 * @throws SQLException
	 * @throws UnableToInitializeException
	 */
	private Object processAsyncRequest(Message message, MediationContext context, String targetComponentName, String targetOperationName, ServiceCallback callback, Ticket sourceTicket)
		throws IOException, NamingException, SQLException, UnableToInitializeException {
		// The original business objects are read after input mediation has filled them and before
		// the invocation, then stored with the tickets for use when the response arrives.
		final String methodName = "processAsyncRequest";
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "processAsyncRequest", new Object[]{message, context, targetComponentName, targetOperationName, callback, sourceTicket});
		}
		Object postInput = processInputs(context, "SERVICE_CALL_REQUEST");
		HashMap preMapRequestOrigBOs = context.ifmHandler.getPmh().getInOrigBOs();
		HashMap postMapRequestOrigBOs = context.ifmHandler.getPmh().getOutOrigBOs();
		// Must precede storeTicket, because the target ticket is the key by which
		// processAsyncResponse later finds this entry; with "0..n" and no targets this ticket is
		// null.
		Ticket targetTicket = invokeTargetComponentAsyncRequest(context, postInput, targetComponentName, targetOperationName);
		// Storage failures propagate as checked exceptions after the target has already been
		// invoked.
		storeTicket(sourceTicket, targetTicket, callback, preMapRequestOrigBOs, postMapRequestOrigBOs, message);
		return postInput;
	}

	/**
	 * Replaces the body with the output and marks the message as a normal response.
	 */
	private void setOutputParmInMessage(Object outputParm, Message message) {
		createResult(message, outputParm, true);
	}

	/**
	 * Delivers the fault through the source callback when both ticket and callback exist, leaving
	 * the body unchanged but marking it an exception; otherwise the fault is put into the message
	 * body.
	 */
	private void setFaultInMessageAsync(Ticket ticket, ServiceCallback callback, Exception e, Message message) {
		if (callback == null || ticket == null) {
			setFaultParmInMessage(e, message);
		}
		else {
			callback.onInvokeResponse(ticket, null, e);
			createResultAsync(message, false);
		}
	}

	private void setFaultParmInMessage(Object outputParm, Message message) {
		createResult(message, outputParm, false);
	}

	private void setResultInMessageAsync(Message message) {
		createResultAsync(message, true);
	}

	/**
	 * Shared by the synchronous result setters: converts the interaction type to its result
	 * counterpart, sets response or exception type, and replaces the body.
	 */
	private void createResult(Message message, Object result, boolean normal) {
		InteractionHeader interaction = (InteractionHeader) message.getHeader(InteractionHeader.HEADER_NAME);
		InteractionType interactionType = interaction.getInteractionType();
		interaction.setInteractionType(interactionType.toResultInteractionType());
		interaction.setMessageType(normal ? MessageType.RESPONSE_LITERAL : MessageType.EXCEPTION_LITERAL);

		message.setBody(result);
	}

	/**
	 * Async counterpart of createResult: the body is left as is, and the callback proxy in the
	 * async interaction header is cleared, so this requires that header to be present.
	 */
	private void createResultAsync(Message message, boolean normal) {
		InteractionHeader interaction = (InteractionHeader) message.getHeader(InteractionHeader.HEADER_NAME);
		InteractionType interactionType = interaction.getInteractionType();
		interaction.setInteractionType(interactionType.toResultInteractionType());
		interaction.setMessageType(normal ? MessageType.RESPONSE_LITERAL : MessageType.EXCEPTION_LITERAL);

		AsyncInteractionHeader asyncInteraction = (AsyncInteractionHeader) message.getHeader(AsyncInteractionHeader.HEADER_NAME);
		// Clearing the proxy marks that the reply was already handled here.
		asyncInteraction.setCallbackProxy(null);
	}

	/**
	 * Synchronous invocation of the target. With "0..n" multiplicity only the first located
	 * service is called, and an empty list yields null as if the target returned nothing;
	 * otherwise the service is located by context and component name.
	 */
	private Object invokeTargetComponentSync(MediationContext context, Object parameter, String targetComponentName, String targetOperationName) throws ServiceBusinessException {
		final String methodName = "invokeTargetComponentSync";
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "invokeTargetComponentSync", new Object[]{parameter, targetComponentName, targetOperationName});
		}
		// See if the targetRef multiplicity is 0..n.  If so, invoke the
		// first target otherwise invoke just the one.
		if ("0..n".equals(context.targetRef.getMultiplicity())) {
			Iterator targets = ((List)serviceManagerCache.locateService(context.targetRef)).iterator();
			if (targets.hasNext()) {
				Service target = (Service)targets.next();
				return target.invoke(targetOperationName, parameter);
			}
			else {
				return null;
			}
		}
		else {
			Service target = (Service)serviceManagerCache.locateService(context, targetComponentName);
			return target.invoke(targetOperationName, parameter);
		}
	}

	/**
	 * Same lookup rules as invokeTargetComponentSync but invokes with callback, returning the
	 * target ticket; with "0..n" and no targets it returns null and no call is made.
	 */
	private Ticket invokeTargetComponentAsyncRequest(MediationContext context, Object parameter, String targetComponentName, String targetOperationName) throws ServiceBusinessException {
		final String methodName = "invokeTargetComponentAsyncRequest";
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "invokeTargetComponentAsyncRequest", new Object[]{parameter, targetComponentName, targetOperationName});
		}
		// See if the targetRef multiplicity is 0..n.  If so, invoke the
		// first target otherwise invoke just the one.
		if ("0..n".equals(context.targetRef.getMultiplicity())) {
			Iterator targets = ((List)serviceManagerCache.locateService(context.targetRef)).iterator();
			if (targets.hasNext()) {
				Service target = (Service)targets.next();
				return target.invokeAsyncWithCallback(targetOperationName, parameter);
			}
			else  {
				return null;
			}
		}
		else {
			Service target = (Service)serviceManagerCache.locateService(context, targetComponentName);
			return target.invokeAsyncWithCallback(targetOperationName, parameter);
		}
	}

	/**
	 * Persists one ticket entry through a pooled data-source connection: both tickets, the source
	 * callback, both business object maps, and the serialized request message needed to rebuild
	 * the context later.
	 */
	private void storeTicket(Ticket sourceTicket, Ticket targetTicket, ServiceCallback callback, HashMap preMapRequestOrigBOs, HashMap postMapRequestOrigBOs, Message message) throws IOException, NamingException, SQLException, UnableToInitializeException {
		final String methodName = "storeTicket";
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "storeTicket", new Object[]{sourceTicket, targetTicket, callback, preMapRequestOrigBOs, postMapRequestOrigBOs, message});
		}
		AsyncTickets at = new AsyncTickets();
		Connection conn = at.getDataSourceConnection();
		// The finally block returns the connection even when building the entry, serializing the
		// message or adding the ticket fails.
		try {
		TicketEntry_v1_0 te = new TicketEntry_v1_0();
		te.setSourceTicket(sourceTicket);
		te.setTargetTicket(targetTicket);
		te.setCallback(callback);
		te.setPostMapRequestOrigBOs(postMapRequestOrigBOs);
		te.setPreMapRequestOrigBOs(preMapRequestOrigBOs);
		// The message is stored as bytes and rebuilt by convertToMessage in processAsyncResponse.
		te.setMessage(convertToBytes(message));
		at.addTicket(te, conn);
		}
		finally {
			AsyncTickets.returnConnection(conn);
		}
	}

	private byte[] convertToBytes(Message message) throws IOException {
		return Utils.convertMessageToBytes(message);
	}

	private Message convertToMessage(byte[] bytes) throws IOException {
		return Utils.convertBytesToMessage(bytes);
	}

	/**
	 * Looks up and deletes the entry keyed by the target ticket in one call, returning null when
	 * none is stored; the connection is returned in all cases.
	 */
	private TicketEntry_v1_0 removeTicket(Ticket targetTicket) throws IOException, ClassNotFoundException, NamingException, SQLException, UnableToInitializeException {
		final String methodName = "removeTicket";
		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "removeTicket", new Object[]{targetTicket});
		}
		AsyncTickets at = new AsyncTickets();
		Connection conn = at.getDataSourceConnection();
		TicketEntry_v1_0 te;
		try {
			te = at.removeTicket(targetTicket, conn);
		}
		finally {
			AsyncTickets.returnConnection(conn);
		}

		if ( logger.isLoggable(WsLevel.FINER) ){
			logger.exiting(className, "removeTicket", te);
		}

		return te;
	}

    /**
     * Builds a name-to-value event payload with Source, Target and InteractionType, plus
     * FailureReason and TicketID when given, adds the data arguments, and fires it on the event
     * point.
     */
    private void fireEventData(EventPoint ep, String sourceOperationName, String targetOperationName,
    							OperationType opType, Type type, String inout, Object data, Exception ex, 
    							String interaction_type, String ticket_id) {
    	final String methodName = "fireEventData";
    	if ( logger.isLoggable(WsLevel.FINER) ){
			logger.entering(className, "fireEventData", new Object[]{ep, sourceOperationName, targetOperationName, opType, type, data, ex, interaction_type, ticket_id});
    	}
        HashMap events = new HashMap();
        events.put("Source", sourceOperationName);
        events.put("Target", targetOperationName);
        events.put("InteractionType", interaction_type);
        if (ex != null) {
        	events.put("FailureReason", ex);
        }
        if (ticket_id != null) {
        	events.put("TicketID", ticket_id);
        }
        
        addArguments(opType, type, inout, data, events);
        // Both arrays are taken from the same unchanged HashMap, so names[i] and values[i] refer
        // to the same entry even though the overall key order is unspecified.
        String[] names = (String[])events.keySet().toArray(new String[events.size()]);
        Object[] values = events.values().toArray();
        ep.fire(names, values);
        
        if ( logger.isLoggable(WsLevel.FINER) ) {		
    		StringBuffer sb = new StringBuffer();
    		sb.append("\nEvent Point name:"+ep.getName()+"\n");
    		for (int i=0;i<names.length;i++) {
    			sb.append("names["+i+"]="+names[i]+"\n");
    			sb.append("values["+i+"]="+values[i]+"\n");
    		}
    		logger.exiting(className, "fireEventData", sb);
    	}
    }

    /**
     * Multi-part data is split into one entry per property of the type, with null values recorded
     * as empty strings; otherwise the body goes under the "Input" or "Output" key.
     */
    private void addArguments(OperationType opType, Type type, String inout, Object body, HashMap events) {
    	boolean isMultiPart = Utils.isMultiPart(opType, type);
    	if (isMultiPart) {
    		Iterator iter = type.getProperties().iterator();
    		while (iter.hasNext()) {
    			Property prop = (Property)iter.next();
    			String name = prop.getName();
    			// The multi-part branch treats the body as a DataObject.
    			Object value = ((DataObject)body).get(prop);
    			events.put(name, (value == null ? "" : value));
    		}
    	}
    	else if (body != null) {
    		// Business exceptions are reported by their fault data, and other exceptions by their
    		// localized message rather than the exception object.
    		if (body instanceof ServiceBusinessException) {
    			events.put(inout, ((ServiceBusinessException)body).getData());
    		}
    		else if (body instanceof Exception) {
    			events.put(inout, ((Exception)body).getLocalizedMessage());
    		}
    		else {
    			events.put(inout, body);
    		}
    	}
    }

	/**
	 * A message is a fault when its interaction header's message type is EXCEPTION, as set by
	 * createResult or createResultAsync with normal false.
	 */
	private boolean isFaultMessage(Message message) {
		boolean result = false;
		InteractionHeader interaction = (InteractionHeader) message.getHeader(InteractionHeader.HEADER_NAME);
		result = interaction.getMessageType().getValue() == MessageType.EXCEPTION_VALUE;
		return result;
	}

	private Type getFaultType(Message message) {
		return getFaultType((Object)message.getBody());
	}

	/**
	 * Returns the SDO type of a business exception's fault data; any other body, or non-SDO fault
	 * data, gives null, which events then carry as the type.
	 */
	private Type getFaultType(Object body) {
		if (body instanceof ServiceBusinessException) {
			Object flt = ((ServiceBusinessException)body).getData();
			if (flt instanceof DataObject) {
				return ((DataObject)flt).getType();
			}
		}
		return null;
	}
	/**
	 * Reflects only the last processMessage call on this instance: true for async responses and
	 * for async request-response to async request-response.
	 */
	public boolean isAsyncBehavior() {
		return asyncBehavior;
	}
}
