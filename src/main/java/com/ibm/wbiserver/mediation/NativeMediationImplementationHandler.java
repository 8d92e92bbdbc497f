/*
 * Mediates SCA messages between a source interface and a target reference. processMessage reads
 * the interaction header, builds a MediationContext, and determineInvocationStyle picks one of
 * seventeen styles from how the source was invoked, whether each side is one-way, and the target's
 * preferred interaction style. Each style delegates to a worker that maps input through the
 * context's ifmHandler, invokes the target via serviceManagerCache, maps output or faults back
 * into the same Message, and fires monitor entry, exit and failure events. Async request-response
 * sends store a ticket entry through AsyncTickets so the later response message can be remapped
 * against the original request and delivered to the source callback.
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
 * processMessage is called once per message; the only per-instance state is asyncBehavior, which
 * reports whether the latest processed message took an async request-response or async response
 * path.
 */
public class NativeMediationImplementationHandler
        implements
            MessageHandler, EventPayloadData
{
    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2006.";

    //	Sync One Way Req Resp Invocation Styles
    public static final int ASYNCRESPONSE = 0;
    /**
     * Each remaining constant names the source style then the target style, each as SYNC or ASYNC
     * plus ONEWAY or REQRESP. Values 1 to 16 are the four source combinations times the four
     * target combinations; determineInvocationStyle returns exactly one value per message, and
     * processMessage switches on it.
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

    /**
     * Reading eINSTANCE here makes the interface mediation model package initialise when this
     * class is loaded.
     */
    static Object pkg = InterfaceMediationPackage.eINSTANCE;

    /**
     * Static, so it is shared by all handler instances; every target lookup in this class goes
     * through it, either by target reference or by context and component name.
     */
    public static ServiceManagerCache serviceManagerCache = new ServiceManagerCache();

    /**
     * Reset to false at the start of each processMessage call and set true only for the
     * ASYNCREQRESPTOASYNCREQRESP and ASYNCRESPONSE styles. As an instance field it reflects only
     * the most recent call on this instance.
     */
    private boolean asyncBehavior = false;

    
    static Logger logger = Utils.initLogger(NativeMediationImplementationHandler.class.getName());
    static String className = NativeMediationImplementationHandler.class.getName();

  
    /**
     * Turns an exception from the target into the ServiceBusinessException to hand back to the
     * source, or throws. The branch depends on the fault's data: a DataObject is matched by its
     * SDO type, null data passes through untouched, and any other data is matched by a Java class.
     * ServiceRuntimeException is rethrown as is, and any other exception type becomes a logged
     * target-runtime-fault mediation exception.
     */
    private ServiceBusinessException processFault(Exception fault, MediationContext context)
    { 
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, "processFault", new Object[] { fault, context });       

	    // This is an exception sent back by the target component
    	if (fault  instanceof ServiceBusinessException){
    		 // getData carries the fault payload; its kind decides which of the three branches
    		 // below applies.
    		 Object data = ((ServiceBusinessException)fault).getData();
             Type dataType;
             if (data instanceof DataObject) {
                 DataObject faultSDO = (DataObject) data;
                 dataType = faultSDO.getType();
                 // Get fault redirection first
                 QName srcFaultType = context.ifmHandler.geRefFaultType(dataType);
                 // A non-null source fault type means the mapping model redirects this target
                 // fault, so it is transformed into the source fault type instead of being checked
                 // against the declared faults.
                 if (srcFaultType != null) {
                     // This fault has been redirected
                    return new ServiceBusinessException(context.ifmHandler.doFaultMediation(faultSDO, context.getRefFaultType(srcFaultType), context));
                 }
                 // Without redirection, the fault type must be declared on the source side; an
                 // undeclared type becomes an unsupported-fault runtime exception naming
                 // component, both operations and the type.
                 if (!context.isDeclaredFault(dataType)) {
                     throw Utils.logMedRuntimeException(logger, this.getClass().getName(), "processFault", "unsupported.fault", new Object[] {
                             context.getComponentName(), context.getSrcOpType().getName(), context.getTgtOpType().getName(), dataType.getName() }, fault);
                 }
                 // A declared DataObject fault is returned as the same exception object, without
                 // mapping.
                 return (ServiceBusinessException)fault;
             } else if (data == null &&  fault instanceof ServiceBusinessException){
            	 // exception without fault data is passed on as is
            	 return (ServiceBusinessException)fault;
             }else {
            	 
                 // Class type faults 
                 Class dataClass;
                 // see whether the fault class or the cause class is redirected
                 Throwable thr = fault.getCause();
                 // The cause's class takes precedence over the data's class, so a wrapped
                 // exception is matched by what it wraps.
                 if (thr != null){
                	 dataClass = thr.getClass();
                 } else {
                	 dataClass = data.getClass();
                 }
                 // The class is turned into a QName so the same redirection lookup used for
                 // DataObject types can be applied.
                 QName tgtExceptionqname = Utils.getQNameFromClass(dataClass);
                 QName srcFaultType = context.ifmHandler.geRefFaultType(tgtExceptionqname);
                 if (srcFaultType != null) {
                     Type srcType = context.getRefFaultType(srcFaultType);
                  
                      return new ServiceBusinessException(context.ifmHandler.doFaultMediation(data, srcType, context));
                 } 
                 // A non-redirected class fault must be declared as an exception on the source;
                 // unlike a declared DataObject fault it is still passed through doFaultMediation,
                 // here keyed by its class.
                 if (!context.isDeclaredException(dataClass)) {
                     throw Utils.logMedRuntimeException(logger, this.getClass().getName(), "processFault", "unsupported.fault", new Object[] {
                             context.getComponentName(), context.getSrcOpType().getName(), context.getTgtOpType().getName(), dataClass.getName() }, fault);
                 }
                 return new ServiceBusinessException(context.ifmHandler.doFaultMediation(data, dataClass, context));
             }
        } else if (fault instanceof ServiceRuntimeException) {
        	// any unexpected fault throw as ServiceRuntimeException
        	throw (ServiceRuntimeException)fault;
        }
        // This should never happen.
        throw Utils.logMedRuntimeException(logger, this.getClass().getName(), "processFault", "target.runtime.fault", new Object[] {
                context.getComponentName(), context.getSrcOpType().getName(), context.getTgtOpType().getName(), fault.getClass().getName() }, fault);
    }

    /**
     * Delegates to the ifmHandler's input mediation, passing the calling context string
     * (SERVICE_CALL_REQUEST or EVENT_DELIVERY) through from the caller.
     */
    private Object processInputs(MediationContext mc, String callingContext) {
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, "processInputs", new Object[] { mc, callingContext });
        
    	// A null target input type means there is nothing to map, and the target is then invoked
    	// with a null parameter.
    	if (mc.getTargetInputType() == null) return null;
        
        Object returnVal = mc.ifmHandler.doInputMediation(mc, callingContext);
        return returnVal;
    }

    /**
     * Output mapping is always delegated; callers whose target is one-way pass null so the
     * source's response is built by mapping from nothing.
     */
    private Object processOutputs(Object outputParm, MediationContext mc) {
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, "processOutputs", new Object[] { outputParm, mc });
    	
        Object returnVal = mc.ifmHandler.doOutputMediation(outputParm, mc);
        return returnVal;
    }

    /**
     * Maps the input, invokes the target synchronously, then writes either the mapped output or
     * the processed fault into message. Returns the mapped input so processSyncRequestWithResponse
     * can report it in the exit event. If processFault throws (undeclared fault or runtime
     * exception), that exception leaves this method from inside the catch block.
     */
    private Object processSyncReqRespMessage(Message message, MediationContext context, String targetComponentName,
            String targetOperationName, String interactiontype) {
    	
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, "processSyncReqRespMessage", new Object[] { message,
                context, targetComponentName, targetOperationName });

        Object outputParm = null;
        Object postInput = processInputs(context, interactiontype);
        // Tracks whether the invocation failed so output mapping is skipped once a fault has been
        // written into the message.
        boolean noFault = true;

        try {
            outputParm = invokeTargetComponentSync(context, postInput, targetComponentName, targetOperationName);
            
        } catch (Exception e) {
            FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.MediationImplementationHandler.processSyncReqRespMessage",
                    "198", this);
            noFault = false;            
             		// processFault either returns the fault to send back or throws; the returned
             		// fault is stored with an exception message type.
             		Object fault = processFault(e, context);
                    setFaultParmInMessage(fault, context.getMessage());
        }

        if (noFault) {
            // Output is mapped only on success; for a one-way target the value returned by the
            // call is mapped the same way.
            outputParm = processOutputs(outputParm, context);

            setOutputParmInMessage(outputParm, message);
        }

        // The mapped input rather than the output is returned; processSyncRequestWithResponse
        // reports it in the exit event for one-way targets.
        return postInput;
    }

   
    /**
     * Driver method for mediating an incoming message.
     * 
     * The interaction pattern is determined by what kind of message is received and the interaction style of the target service.
     */
    public Message processMessage(Message message) {
        String methodName = "processMessage";
        // Cleared first so a value left by an earlier message on this instance never carries into
        // this call's result.
        asyncBehavior = false;
       	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] { message });
        
        // Every message must carry an InteractionHeader; its interaction type decides between
        // pass-through and mediation.
        InteractionHeader interaction = (InteractionHeader) message.getHeader(InteractionHeader.HEADER_NAME); 
        InteractionType interactionType = interaction.getInteractionType();
        
        // Locate interactions are returned unchanged.
        if (interactionType == InteractionType.LOCATE_LITERAL
            || interactionType == InteractionType.LOCATE_RESULT_LITERAL) {

        	if (logger.isLoggable(WsLevel.FINEST)) {
        		logger.logp(Level.FINE, className, methodName, "locate ineraction type");
        		logger.exiting(className, methodName, new Object[] { message });
        	} else if (logger.isLoggable(WsLevel.FINER)) {
        		logger.exiting(className, methodName, new Object[] { message });
        	}
        	// Locate and locate-result messages leave unchanged, before any MediationContext is
        	// built.
        	return message;
        }

        // The context wraps the message and exposes the interface mediation handler, the target
        // reference and the operation types used by every style method below.
        MediationContext context = new MediationContext(message);
        
        // The monitor supplies the entry, exit and failure event points, looked up by source
        // operation name in each worker.
        InterfaceMediationMonitor monitor = context.ifmHandler.getMonitor();

        String sourceOperationName = context.ifmHandler.getSourceOperationName();
        String targetOperationName = context.ifmHandler.getTargetOperationName();
        String targetComponentName = context.targetRef.getName();
        
        int style = determineInvocationStyle(context);

        // Every value determineInvocationStyle can return has a case here, so each message is
        // routed to exactly one style method, which works on message in place.
        switch (style) {
        
        case SYNCONEWAYTOSYNCONEWAY:
        	syncOneWayToSyncOneWay(message, context, targetComponentName, targetOperationName, sourceOperationName,
                    monitor);
        	break;

        case SYNCONEWAYTOSYNCREQRESP:
        	syncOneWayToSyncReqResp(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
            break;

        case SYNCONEWAYTOASYNCONEWAY:
        	syncOneWayToAsyncOneWay(message, context, targetOperationName, sourceOperationName, monitor);
            break;

        case SYNCONEWAYTOASYNCREQRESP:
            // sync one way source mediated to an async request response target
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

        case SYNCREQRESPTOASYNCREQRESP:
        	// The target's async preference is not honoured for a synchronous request-response
        	// source: a warning naming the target, interaction type, component and both operations
        	// is logged, and the sync request-response path runs instead.
        	Object[] params = { targetComponentName, interactionType.getName(), context.getComponentName(), sourceOperationName, targetOperationName };
        	String formattedMsg = Utils.getString("ignore.preferredInteractionStyle", params);
        	
        	logger.logp(Level.WARNING, className, methodName, formattedMsg);
        	
            syncReqRespToSyncReqResp(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
            break;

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
            // async request response source mediated to an async request response target; the ticket is stored for the response
        	asyncBehavior = true;
        	asyncReqRespToAsyncReqResp( message, context, targetComponentName, targetOperationName, sourceOperationName, monitor );
            break;

        case ASYNCRESPONSE:
            // a response is coming back from an async interaction
        	asyncBehavior = true;
        	asyncResponse(message, context, targetOperationName, sourceOperationName, monitor);
            break;

        }
        logger.exiting(className, methodName, new Object[] { message });

        // The same Message instance is returned for every style, carrying whatever the chosen path
        // wrote into its header and body.
        return message;
    }

	/**
	 * Entry for a response message arriving for an earlier async request; all work is done by
	 * processAsyncResponse.
	 */
	private void asyncResponse(Message message, 
			MediationContext context, String targetOperationName, String sourceOperationName, 
			InterfaceMediationMonitor monitor) {
		
		processAsyncResponse(message, context, targetOperationName, sourceOperationName, monitor);
	}
    
    /**
     * Async request-response on both sides: the request is sent with a callback and a ticket entry
     * is stored so processAsyncResponse can later answer the source ticket.
     */
    private void asyncReqRespToAsyncReqResp(Message message, 
    	MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, 
    	InterfaceMediationMonitor monitor) {
    	
    	processAsyncRequest( message, context, targetComponentName, targetOperationName, sourceOperationName, monitor ); 
	}

    /**
     * The source expects a response but the target is one-way: the target is called asynchronously
     * without a callback, then the source callback receives either the business fault or the
     * output mapped from null.
     */
    private void asyncReqRespToAsyncOneWay(Message message, 
    	MediationContext context, String targetOperationName, String sourceOperationName, 
    	InterfaceMediationMonitor monitor) {
    	
    	// Read before processAsyncOneWay, which with setResult true nulls the callback proxy in
    	// the message's async header.
    	Ticket srcTkt = context.getTicket();
        ServiceCallback callback = context.getCallbackProxy();

        boolean setResult = true;
    	processAsyncOneWay(message, context, targetOperationName, sourceOperationName,
                monitor, setResult);
    	
    	// A failed one-way send leaves an exception-typed message with the exception as body; only
    	// a ServiceBusinessException body is forwarded to the callback, any other fault stays in
    	// the message.
    	if( isFaultMessage(message) ){
    		if( message.getBody() instanceof ServiceBusinessException){
    			setFaultInMessageAsync( srcTkt, callback, (Exception)message.getBody(), message );
    		}
    	} else {
	    	// return null as message response for ONE WAY
	    	Object output = processOutputs( null, context );
	    	// The callback gets the mapped output; the message itself was already made an async
	    	// result inside processAsyncOneWay.
	    	callback.onInvokeResponse( srcTkt, output, null );
    	}
		
	}
    
	/**
	 * The source called asynchronously with a callback while the target is called synchronously;
	 * the synchronous result, already written into the message body, is then pushed to the source
	 * callback.
	 */
	private void asyncReqRespToSyncReqResp(Message message, MediationContext context,
			String targetComponentName, String targetOperationName, String sourceOperationName, 
			InterfaceMediationMonitor monitor) {
		
		Ticket srcTkt = context.getTicket();
        ServiceCallback callback = context.getCallbackProxy();
		
        processSyncRequestWithResponse(message, context, targetComponentName,
                targetOperationName, sourceOperationName,
                "SERVICE_CALL_REQUEST", monitor);
        
        // After processSyncRequestWithResponse the body holds either the mapped output or the
        // fault object, and the header's message type tells which.
        Object output = message.getBody();
        if( isFaultMessage(message)){
        	if( output instanceof ServiceBusinessException ){
        		// fault callback
        		setFaultInMessageAsync( srcTkt, callback, (Exception)output, message );
        	}
        } else {
        	// The header is converted to an async result and its callback proxy cleared before the
        	// callback fires with the body read above.
        	setResultInMessageAsync(message);
        	callback.onInvokeResponse( srcTkt, output, null );
        }
	}

    /**
     * Like the request-response variant, but EVENT_DELIVERY is used for input mediation; the
     * callback receives the output mapped from the one-way target's return value.
     */
    private void asyncReqRespToSyncOneWay(Message message, MediationContext context, String targetComponentName,
              String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
    	
    	Ticket srcTkt = context.getTicket();
        ServiceCallback callback = context.getCallbackProxy();
    	
        processSyncRequestWithResponse(message, context, targetComponentName,
                targetOperationName, sourceOperationName,
                "EVENT_DELIVERY", monitor);
    	
        Object output = message.getBody();
        if( isFaultMessage(message)){
        	if( output instanceof ServiceBusinessException ){
        		// fault callback
        		setFaultInMessageAsync( srcTkt, callback, (Exception)output, message );
        	}
        } else {
        	// return null as message response for ONE WAY
        	setResultInMessageAsync(message);
        	callback.onInvokeResponse( srcTkt, output, null );
        }
	}

	/**
	 * The source does not wait, so the target is called with a callback but no ticket entry is
	 * stored; the message is immediately marked as a normal async result.
	 */
	private void asyncOneWayToAsyncReqResp(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
    	
    	processAsyncRequestNoTicket(message, context, targetComponentName, targetOperationName, sourceOperationName, monitor);
    	
    	setResultInMessageAsync( message );	
	}

	/**
	 * setResult true makes processAsyncOneWay mark the message as an async result after a
	 * successful send; on failure the fault is left in the message instead.
	 */
	private void asyncOneWayToAsyncOneWay(Message message, MediationContext context, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
    	
    	boolean setResult = true;
    	processAsyncOneWay( message, context, targetOperationName, sourceOperationName, monitor, setResult );
    	
	}

	/**
	 * Runs the synchronous target call, then converts the header to an async response and clears
	 * the callback proxy, leaving the body as the sync path set it.
	 */
	private void asyncOneWayToSyncReqResp(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
    	
		processSyncRequestWithResponse(message, context, targetComponentName, targetOperationName, sourceOperationName, "SERVICE_CALL_REQUEST", monitor);
		// return null as message response for ONE WAY
		setResultInMessageAsync( message );
	}

	/**
	 * Same as the request-response variant with EVENT_DELIVERY as the input mediation context.
	 */
	private void asyncOneWayToSyncOneWay(Message message, MediationContext context, String targetComponentName, String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
    	
    	processSyncRequestWithResponse(message, context, targetComponentName, targetOperationName, sourceOperationName, "EVENT_DELIVERY", monitor);
    	setResultInMessageAsync( message );
	}

	/**
	 * setResult false because a synchronous caller gets a regular result rather than an async one;
	 * that result is written below.
	 */
	private void syncReqRespToAsyncOneWay(Message message,
			MediationContext context, String targetOperationName,
			String sourceOperationName, InterfaceMediationMonitor monitor) 
	{
		
		boolean setResult = false;
		processAsyncOneWay(message, context, targetOperationName,
                sourceOperationName, monitor, setResult);
        if( !isFaultMessage(message) ){
        // The one-way target returns nothing, so the synchronous source's response is produced by
        // output mapping from null, skipped when the send failed.
        Object output = processOutputs( null, context );
    	setOutputParmInMessage(output, message);
        }
	}

	/**
	 * Plain synchronous call; the mapped output or fault ends up in message.
	 */
	private void syncReqRespToSyncReqResp(Message message,
			MediationContext context, String targetComponentName, String targetOperationName,
			String sourceOperationName, InterfaceMediationMonitor monitor) 
	{
		// regular sync call
		processSyncRequestWithResponse(message, context, targetComponentName,
                targetOperationName, sourceOperationName,
                "SERVICE_CALL_REQUEST", monitor);
	}
	
	/**
	 * Same worker as the other sync paths; EVENT_DELIVERY is passed on as the input mediation's
	 * calling context for the one-way target.
	 */
	private void syncReqRespToSyncOneWay(Message message,
			MediationContext context, String targetComponentName, String targetOperationName,
			String sourceOperationName, InterfaceMediationMonitor monitor) {
		
		// use sync one way interaction if target is synconeway
		processSyncRequestWithResponse(message, context, targetComponentName,
                targetOperationName, sourceOperationName,
                "EVENT_DELIVERY", monitor);
		
	}

	/**
	 * No ticket is stored here, so a later target response finds no entry in processAsyncResponse
	 * and is only acknowledged; the synchronous source gets a null result at once.
	 */
	private void syncOneWayToAsyncReqResp(Message message,
			MediationContext context, InteractionType interactionType,
			String targetComponentName, String targetOperationName,
			String sourceOperationName, InterfaceMediationMonitor monitor) 
	{
		
		processAsyncRequestNoTicket(message, context, targetComponentName,
                targetOperationName, sourceOperationName,
                monitor);
    	// no ticket, return null. 
		setOutputParmInMessage(null, message);
	}

	/**
	 * A null normal result is written only when the send did not fail, so a fault placed by
	 * processAsyncOneWay is kept.
	 */
	private void syncOneWayToAsyncOneWay(Message message,
			MediationContext context, String targetOperationName,
			String sourceOperationName, InterfaceMediationMonitor monitor) 
	{
		
		boolean setResult = false;
		processAsyncOneWay(message, context, targetOperationName,
                sourceOperationName, monitor, setResult);
		if( !isFaultMessage(message) )
		setOutputParmInMessage( null, message );
	}

	/**
	 * The one-way source's message still receives the target's mapped output as its result body.
	 */
	private void syncOneWayToSyncReqResp(Message message,
			MediationContext context, String targetComponentName, String targetOperationName,
			String sourceOperationName, InterfaceMediationMonitor monitor) {

		// use REQ/RSP interaction
		processSyncRequestWithResponse(message, context, targetComponentName,
                targetOperationName, sourceOperationName,
                "SERVICE_CALL_REQUEST", monitor);
		
	}
	
	/**
	 * Target and source are both one-way; EVENT_DELIVERY steers input mediation.
	 */
	private void syncOneWayToSyncOneWay(Message message,
			MediationContext context, String targetComponentName, String targetOperationName,
			String sourceOperationName, InterfaceMediationMonitor monitor) {
		
		// use sync one way interaction
		processSyncRequestWithResponse(message, context, targetComponentName,
                targetOperationName, sourceOperationName,
                "EVENT_DELIVERY", monitor);
	}
	
	/**
	 * Picks a style in fixed order: an async response short-circuits everything; otherwise source
	 * sync comes from how the source was invoked, target sync from the preferred style, and the
	 * two one-way flags choose the leaf. Example: an async-invoked request-response source with a
	 * one-way target preferring ANY gives srcSync false, tgtSync false, tgtOneWay true, hence
	 * ASYNCREQRESPTOASYNCONEWAY (15).
	 */
	private int determineInvocationStyle(MediationContext context){
		String methodName = "processMessage";
		if( logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object [] { context } );

        // Checked first because a response message is matched by its ticket, not by the
        // operations' interaction styles.
        if ( context.isAsyncResponse() ){
        	return ASYNCRESPONSE;
        }
        
        String targetComponentName = context.targetRef.getName();
         
        // Target Operation Type
        final OperationType tgtOpType = context.getTgtOpType();
        
        // use the preferred interaction style of the target
        InteractionStyle preferredInteractionStyle = context.getTargetPreferredInteractionStyle();
        if( logger.isLoggable(WsLevel.FINEST)) logger.logp(Level.FINE, className, methodName, "Target Component Preferred Interaction Style", preferredInteractionStyle);
        
        boolean srcSync = !context.invokedAsynchronously();  // is source synchronous?
        // tgtSync starts true, so a SYNC preference, or any value other than ANY and ASYNC, keeps
        // the target synchronous.
        boolean tgtSync = true;
        // ANY lets the target follow the source: an async source reaches an async target and a
        // sync source a sync one.
        if( preferredInteractionStyle.equals(InteractionStyle.ANY_LITERAL)){
        	tgtSync = srcSync;
        } else if( preferredInteractionStyle.equals(InteractionStyle.ASYNC_LITERAL)){
        	tgtSync = false;
        }
        
        // With srcSync and tgtSync these flags form four binary choices, giving the 16
        // non-response styles.
        boolean srcOneWay = context.isSrcOneWay();
        boolean tgtOneWay = context.isTgtOneWay();
       
        if (srcSync) {   
        	if(srcOneWay){
        		// src is sync one way
	        	if( tgtSync ){
	        		//  regular sync call
	        		if( tgtOneWay ){
	        			return SYNCONEWAYTOSYNCONEWAY;
	        		} else {
	        			return SYNCONEWAYTOSYNCREQRESP;
	        		}
	        	} else {
	        		// mediate reg sync to async call null out response
	        		if( tgtOneWay ){
	        			return SYNCONEWAYTOASYNCONEWAY;
	        		} else {
	        			return SYNCONEWAYTOASYNCREQRESP;
	        		}
	            }
        	} else {
        		// src is sync request response
	        	if( tgtSync ){
	        		//  regular sync call
	        		if( tgtOneWay ){
	        			return SYNCREQRESPTOSYNCONEWAY;
	        		} else {
	        			return SYNCREQRESPTOSYNCREQRESP;
	        		}
	        	} else {
	        		// mediate reg sync to async call null out response
	        		if( tgtOneWay ){
	        			return SYNCREQRESPTOASYNCONEWAY;
	        		} else {
	        			return SYNCREQRESPTOASYNCREQRESP;
	        		}
	            }
        	}
        } else {
        	if(srcOneWay){
        		// src is async one way
        		if( tgtSync ){
	        		// mediate async to a sync call
	        		if( tgtOneWay ){
	        			return ASYNCONEWAYTOSYNCONEWAY;
	        		} else {
	        			return ASYNCONEWAYTOSYNCREQRESP;
	        		}
	        	} else {
	        		// regular async call
	        		if( tgtOneWay ){
	        			return ASYNCONEWAYTOASYNCONEWAY;
	        		} else {
	        			return ASYNCONEWAYTOASYNCREQRESP; 
	        		}
	            }
        	} else {
        		// src is async request response
	        	if( tgtSync ){
            		// mediate regular async to a sync call
            		if( tgtOneWay ){
	        			return ASYNCREQRESPTOSYNCONEWAY;
            		} else {
            			return ASYNCREQRESPTOSYNCREQRESP;
        			}
            	} else {
            		// mediate regular async to an async call
            		if( tgtOneWay ){
            			return ASYNCREQRESPTOASYNCONEWAY;
            		} else {
            			return ASYNCREQRESPTOASYNCREQRESP;
            		}
            	}
        	}
        }
	}
	
    /**
     * Monitor wrapper around processSyncReqRespMessage: fires the entry event with the source
     * input, runs the sync call, then fires the exit event; a RuntimeException fires the failure
     * event and is rethrown. The exit event reports the mapped target input for a one-way target,
     * otherwise the message body typed as the source output or, for a fault message, as the
     * fault's DataObject type.
     */
    private void processSyncRequestWithResponse(Message message, MediationContext context,
            String targetComponentName, String targetOperationName,
            String sourceOperationName, String interactiontype, InterfaceMediationMonitor monitor) {
        String methodName = "processSyncRequestWithResponse";
      	if (logger.isLoggable(WsLevel.FINER)) logger.entering(
                        className, methodName, new Object[] { message,
                                context, targetComponentName,
                                targetOperationName, sourceOperationName, monitor });
        
          // This label is used only in events; the interactiontype parameter is what steers input
          // mediation.
          String interaction_type = context.isTgtOneWay()?"SyncOneWay":"SyncRequestResponse";
          
          // Each event point is fired only when enabled, so event maps are built only while
          // monitoring is on.
          EventPoint ep = monitor.getEntryPoint(sourceOperationName);
          
          if (ep.isEnabled()) {
              fireEventData(ep, sourceOperationName, targetOperationName, context.getSrcOpType(),
                      context.getSrcOpType().getInputType(), "Input", message.getBody(), null, interaction_type,null);
          }
          
          try {

              Object postInput = processSyncReqRespMessage(message, context, targetComponentName, targetOperationName, interactiontype);
              
              ep = monitor.getExitPoint(sourceOperationName);
              
              if (ep.isEnabled()) {
                  if (context.isTgtOneWay())
                      fireEventData(ep, sourceOperationName, targetOperationName, context.getTgtOpType(), 
                              context.getTargetInputType(), "Input", postInput, null, interaction_type,null);
                  else {
                      Type type;
                      // getFaultType gives null unless the body is a ServiceBusinessException with
                      // DataObject data, so the event type may be null.
                      if ( isFaultMessage(message) ) {
                          type = getFaultType(message);
                      } else {
                          type = context.getSourceOutputType();
                      }
                      fireEventData(ep, sourceOperationName, targetOperationName, context.getSrcOpType(), 
                              type, "Output", message.getBody(), null, interaction_type,null);
                  }
              }
              
          } catch (RuntimeException re) {
              FFDCFilter.processException(re, "com.ibm.wbiserver.mediation.MediationImplementationHandler.processSyncRequestWithResponse", "297", this);
              ep = monitor.getFailurePoint(sourceOperationName);
              if (ep.isEnabled()) {
                  fireEventData(ep, sourceOperationName, targetOperationName, context.getSrcOpType(),
                          context.getSrcOpType().getInputType(), "Input", message.getBody(), re, interaction_type,null);
              }
              // Rethrown after the failure event so the runtime still receives the original
              // exception, including those thrown by processFault.
              throw re;
          }
    }
    
    /**
     * Monitor wrapper for the ticketed async request-response send. On success the message becomes
     * a normal async result; a business fault goes to the source callback when both callback and
     * ticket exist, otherwise into the message. Checked failures from ticket storage (I/O, naming,
     * SQL, initialisation) become a logged mediation runtime exception.
     */
    private void processAsyncRequest(Message message, MediationContext context,
            String targetComponentName, String targetOperationName,
            String sourceOperationName, InterfaceMediationMonitor monitor) {
        String methodName = "processAsyncRequest";
      	if (logger.isLoggable(WsLevel.FINER)) logger.entering(
                className, methodName, new Object[] { message,
                        context, targetComponentName,
                        targetOperationName, sourceOperationName, monitor });
        
        Ticket srcTkt = context.getTicket();
        // The source ticket id tags this request's events so they can be correlated with the later
        // response events.
        String ticketId = AsyncTickets.getId(srcTkt);
        
        EventPoint ep = monitor.getEntryPoint(sourceOperationName);
        if (ep.isEnabled()) {
            fireEventData(ep, sourceOperationName, targetOperationName, context.getSrcOpType(),
                    context.getSrcOpType().getInputType(), "Input", message.getBody(), null, "AsyncRequest",ticketId);
        }
      
        ServiceCallback callback = context.getCallbackProxy();
        
        
        try {
            // Runs before setResultInMessageAsync so the message is serialized into the ticket
            // entry before its header is changed to a result.
            Object postInput = processAsyncRequest(message, context, targetComponentName, targetOperationName, callback, srcTkt);
            setResultInMessageAsync(message);
            
            ep = monitor.getExitPoint(sourceOperationName);
            if (ep.isEnabled()) {
                fireEventData(ep, sourceOperationName, targetOperationName, context.getTgtOpType(), 
                        context.getTargetInputType(), "Input", postInput, null, "AsyncRequest", ticketId);
            }
            
        } catch (ServiceBusinessException e) {
            FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.MediationImplementationHandler.processAsyncRequest",
                    "333", this);
            ep = monitor.getFailurePoint(sourceOperationName);
            if (ep.isEnabled()) {
                fireEventData(ep, sourceOperationName, targetOperationName, context.getSrcOpType(),
                        context.getSrcOpType().getInputType(), "Input", message.getBody(), e, "AsyncRequest", ticketId);
            }
            // A business fault from the send is answered through the source callback when one
            // exists, instead of being thrown.
            setFaultInMessageAsync( srcTkt, callback, e, message );
        } catch (ServiceRuntimeException e) {
        	// Caught ahead of the generic Exception clause so service runtime failures propagate
        	// without a failure event or rewrapping.
        	throw e;
        } catch (Exception e) {
            FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.MediationImplementationHandler.processAsyncRequest",
                    "343", this);
            ep = monitor.getFailurePoint(sourceOperationName);
            if (ep.isEnabled()) {
                fireEventData(ep, sourceOperationName, targetOperationName, context.getSrcOpType(),
                        context.getSrcOpType().getInputType(), "Input", message.getBody(), e, "AsyncRequest", ticketId);
            }
            
            throw Utils
                    .logMedRuntimeException(logger, this.getClass().getName(), "processAsyncRequest", "unexpected.async", new Object[] {
                            e.toString(), context.getComponentName(), sourceOperationName, targetOperationName }, e);
        }
    }

	/**
	 * Same event pattern as processAsyncRequest, but the target ticket returned by the callback
	 * invocation is dropped and nothing is stored, so no response will be matched for it; setting
	 * the message result is left to the caller.
	 */
	private void processAsyncRequestNoTicket(Message message,
			MediationContext context, String targetComponentName, String targetOperationName,
			String sourceOperationName, InterfaceMediationMonitor monitor) {
        String methodName = "processAsyncRequestNoTicket";
      	if (logger.isLoggable(WsLevel.FINER)) logger.entering(
                className, methodName, new Object[] { message,
                        context, targetComponentName,
                        targetOperationName, sourceOperationName, monitor });

        EventPoint ep = monitor.getEntryPoint(sourceOperationName);
        if (ep.isEnabled()) {
            fireEventData(ep, sourceOperationName, targetOperationName, context.getSrcOpType(),
                    context.getSrcOpType().getInputType(), "Input", message.getBody(), null, "AsyncRequest",null);
        }
        
        try {
        	
            // Input mediation runs inside the try, so a mapping failure also produces a failure
            // event and a wrapped runtime exception.
            Object postInput = processInputs(context, "SERVICE_CALL_REQUEST" );
            
            invokeTargetComponentAsyncRequest(context, postInput, targetComponentName, targetOperationName);
            
            ep = monitor.getExitPoint(sourceOperationName);

            if (ep.isEnabled()) {
                fireEventData(ep, sourceOperationName, targetOperationName, context.getTgtOpType(), 
                        context.getTargetInputType(), "Input", postInput, null, "AsyncRequest",null);
            }
        }  catch (ServiceRuntimeException e) {
        	throw e;
        } catch (Exception e) {
            FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.MediationImplementationHandler.processAsyncRequestNoTicket",
                    "343", this);
            ep = monitor.getFailurePoint(sourceOperationName);
            if (ep.isEnabled()) {
                fireEventData(ep, sourceOperationName, targetOperationName, context.getSrcOpType(),
                        context.getSrcOpType().getInputType(), "Input", message.getBody(), e, "AsyncRequest",null);
            }
            
            throw Utils
                    .logMedRuntimeException(logger, this.getClass().getName(), "processAsyncRequestNoTicket", "unexpected.async", new Object[] {
                            e.toString(), context.getComponentName(), sourceOperationName, targetOperationName }, e);
        }
    
    }
	
    
    /**
     * Sends the mapped input asynchronously without callback. Unlike the other workers it catches
     * every Exception, fires the failure event and writes the exception into the message as a
     * fault instead of throwing, so callers test isFaultMessage afterwards.
     */
    private void processAsyncOneWay(Message message,
			MediationContext context,
			String targetOperationName,
			String sourceOperationName,
			InterfaceMediationMonitor monitor,
			boolean setResult) 
	{
        String methodName = "processAsyncOneWay";
      	if (logger.isLoggable(WsLevel.FINER)) logger.entering(
                className, methodName, new Object[] { message,
                        context, targetOperationName, sourceOperationName, monitor });

        EventPoint ep = monitor.getEntryPoint(sourceOperationName);
        if (ep.isEnabled()) {
            fireEventData(ep, sourceOperationName, targetOperationName, context.getSrcOpType(),
                    context.getSrcOpType().getInputType(), "Input", message.getBody(), null, "AsyncOneWay",null);
        }
        
        try {
        	
            // Mapping and send share the try, so a failure in either is recorded the same way.
            Object postInput = processAsyncRequestOneWay(context, targetOperationName);
            
            if( setResult ){
            	// null out the message response for ONE WAY, no fault
            	setResultInMessageAsync( message );
            }
            
            ep = monitor.getExitPoint(sourceOperationName);

            if (ep.isEnabled()) {
                fireEventData(ep, sourceOperationName, targetOperationName, context.getTgtOpType(), 
                        context.getTargetInputType(), "Input", postInput, null, "AsyncOneWay",null);
            }
        }  catch (Exception e) {
            FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.MediationImplementationHandler.processAsyncOneWay", "390", this);
            e.printStackTrace();
            ep = monitor.getFailurePoint(sourceOperationName);
            if (ep.isEnabled()) {
                fireEventData(ep, sourceOperationName, targetOperationName, context.getSrcOpType(),
                        context.getSrcOpType().getInputType(), "Input", message.getBody(), e, "AsyncOneWay",null);
            }
            setFaultParmInMessage(e, message);
        } 
  
	}

    /**
     * Handles a target's async response: removes the ticket entry for the target ticket, rebuilds
     * the original request's MediationContext from the serialized message and saved
     * business-object maps, maps the output or fault against it, and calls the stored source
     * callback. An unknown ticket just turns the message into a result. Any exception, including
     * one thrown by processFault, is reported as a failure and written into the message as a
     * fault.
     */
    private void processAsyncResponse(Message message, MediationContext context,
            String targetOperationName, String sourceOperationName, InterfaceMediationMonitor monitor) {
        String methodName = "processAsyncResponse";
      	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] { message, context,
                targetOperationName, sourceOperationName, monitor });
      	
        Ticket targetTicket = context.getTicket();
        String ticketId = AsyncTickets.getId(targetTicket);
        
        // The entry event is typed from the incoming message: the fault's DataObject type for an
        // exception message, else this context's source output type.
        EventPoint ep = monitor.getEntryPoint(sourceOperationName);
        if (ep.isEnabled()) {
            Type type;
            if( isFaultMessage(message)){
                type = getFaultType(message);
            } else {
                type = context.getSourceOutputType();
            }
            fireEventData(ep, sourceOperationName, targetOperationName, context.getSrcOpType(),
                    type, "Output", message.getBody(), null, "AsyncResponse",ticketId);
        }

        try {
            // Removing rather than reading means a second response with the same target ticket
            // finds no entry and is only acknowledged.
            TicketEntry_v1_0 te = removeTicket(targetTicket);
            if( te == null ){
                setResultInMessageAsync( message );
                return;
            }

            // The stored callback is the source's proxy captured when the request was sent.
            ServiceCallback callbackProxy = te.getCallback();

            // The stored bytes are the request message serialized in storeTicket, turned back into
            // a Message to build the original context.
            Message myMessage = convertToMessage( te.getMessage() ); // the original request message
            Ticket sourceTicket = te.getSourceTicket();
            // A stored AsyncTicket without an id is replaced by the ticket read from the original
            // request message and written back into the entry.
            if( sourceTicket instanceof AsyncTicket && ((AsyncTicket)sourceTicket).getId() == null ){
                sourceTicket = Utils.getTicketFromMessage( myMessage );
                te.setSourceTicket( sourceTicket );
            }

            // Output and fault mapping use the original request's context together with the
            // business objects saved before and after request mapping, so they see the same
            // operation data the request had.
            MediationContext originalRequestContext = new MediationContext(myMessage);
            // put the dataobject maps in the ifm handler properly
            originalRequestContext.ifmHandler.getPmh().setInOrigBOs(te.getPreMapRequestOrigBOs());
            originalRequestContext.ifmHandler.getPmh().setOutOrigBOs(te.getPostMapRequestOrigBOs());

            Object outputParm = message.getBody(); // the output from the target service

            boolean isFault = false;
            if( outputParm instanceof Exception ){
                // fault
                isFault = true;
                // processFault may throw for an undeclared fault; the outer catch then records
                // that exception in the message.
                outputParm = processFault((Exception) outputParm,
                        originalRequestContext);
                callbackProxy.onInvokeResponse(sourceTicket, null, (Exception) outputParm);
            } else {
                // output
                outputParm = processOutputs(outputParm, originalRequestContext);
                if( callbackProxy != null ){
                    callbackProxy.onInvokeResponse(sourceTicket, outputParm, null);
                }

            }

            // Whatever was delivered to the callback, the response message itself is closed as a
            // normal async result.
            setResultInMessageAsync( message );
            
            ep = monitor.getExitPoint(sourceOperationName);
            if (ep.isEnabled()) {
                
                Type type;
                if( isFault ){
                    type = getFaultType(outputParm);
                } else {
                    type = originalRequestContext.getSourceOutputType();
                }
                // The exit event's ticket id joins both tickets as tgt:<target id>:src:<source id>
                // so the response can be tied to both sides.
                fireEventData(ep, sourceOperationName, targetOperationName, originalRequestContext.getSrcOpType(), 
                        type, "Output", outputParm, null, "AsyncResponse","tgt:"+ ticketId + ":src:" + AsyncTickets.getId(sourceTicket));
            }
            
        } catch (Exception e) {
            FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.MediationImplementationHandler.processAsyncResponse", "456", this);
            ep = monitor.getFailurePoint(sourceOperationName);
            if (ep.isEnabled()) {
                fireEventData(ep, sourceOperationName, targetOperationName, context.getSrcOpType(),
                        context.getSourceOutputType(), "Output", message.getBody(), e, "AsyncResponse",ticketId);
            }
            
            setFaultParmInMessage(e, message);
        }
        
    }

    /**
     * Maps input with EVENT_DELIVERY, then for a 0..n reference calls invokeAsync on every located
     * service (none for an empty list); for any other multiplicity it calls the single located
     * service. Returns the mapped input for the exit event.
     */
    private Object processAsyncRequestOneWay(MediationContext context, String targetOperationName) {
        String methodName = "processAsyncRequestOneWay";
      	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] {context,
                 targetOperationName });

        Object postInput = processInputs(context, "EVENT_DELIVERY" );
                
        // A 0..n multiplicity means the reference resolves to a list of services rather than one.
        if ( "0..n".equals(context.targetRef.getMultiplicity()) ) {
            List targets = (List) serviceManagerCache.locateService(context.targetRef);
            
            for (Iterator iter = targets.iterator(); iter.hasNext();) {
                Service target = (Service) iter.next();
                target.invokeAsync(targetOperationName, postInput);
            }
        } else {
            Service target = (Service) serviceManagerCache.locateService(context.targetRef); 
            target.invokeAsync(targetOperationName, postInput);
        }
        return postInput;
    }
  
    /**
     * Order matters: the business-object maps are read after input mapping fills them, the target
     * is invoked with callback, and only then is the returned target ticket stored alongside the
     * source ticket. The checked exceptions come from ticket storage.
     */
    private Object processAsyncRequest(Message message, MediationContext context,
            String targetComponentName, String targetOperationName,
            ServiceCallback callback, Ticket sourceTicket) throws IOException, NamingException, SQLException, UnableToInitializeException {
        String methodName = "processAsyncRequest";
      	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] { message, context, targetComponentName,
                targetOperationName, callback, sourceTicket });

        Object postInput = processInputs(context, "SERVICE_CALL_REQUEST" );
        HashMap preMapRequestOrigBOs = context.ifmHandler.getPmh().getInOrigBOs();
        HashMap postMapRequestOrigBOs = context.ifmHandler.getPmh().getOutOrigBOs();
        
        Ticket targetTicket = invokeTargetComponentAsyncRequest(context, postInput, targetComponentName, targetOperationName);
        storeTicket( sourceTicket, targetTicket, callback, preMapRequestOrigBOs, postMapRequestOrigBOs, message );        
        return postInput;
    }

    /**
     * Synchronous normal result: header rewritten to a result type with RESPONSE message type,
     * body replaced by outputParm.
     */
    private void setOutputParmInMessage(Object outputParm, Message message) {
    	createResult(message, outputParm, true);
    }
    
    /**
     * When both callback and ticket exist, the fault goes to the callback and the message only
     * becomes an exception-typed async result with its body unchanged; otherwise the fault becomes
     * the body of a synchronous-style fault result.
     */
    private void setFaultInMessageAsync(Ticket ticket, ServiceCallback callback, Exception e, Message message) {
    	if( callback != null && ticket != null ){
	        callback.onInvokeResponse(ticket, null, e);
	        // for fault
	        createResultAsync(message, false);
    	} else {
    		setFaultParmInMessage(e, message);
    	}
    }
    
    private void setFaultParmInMessage(Object outputParm, Message message) {
    	createResult(message, outputParm, false);
    }
    
    private void setResultInMessageAsync(Message message){
    	createResultAsync(message, true);
    }

	/**
	 * Shared by both sync result setters: the interaction type is converted to its result
	 * counterpart and the message type chosen from normal.
	 */
	private void createResult( Message message, Object result, boolean normal ){
		// Get the interaction header
		InteractionHeader interaction = (InteractionHeader) message.getHeader(InteractionHeader.HEADER_NAME); 
		InteractionType interactionType = interaction.getInteractionType();
		// Change the interaction type to a result type
		interaction.setInteractionType(interactionType.toResultInteractionType());
		// Set message type based on normal parameter 
		interaction.setMessageType( ( normal ) ? MessageType.RESPONSE_LITERAL : MessageType.EXCEPTION_LITERAL);	
		// Finally Set the body of the message.
		message.setBody(result);
	}
	
	/**
	 * Like createResult but leaves the body as it is and clears the callback proxy; the message
	 * must carry an AsyncInteractionHeader.
	 */
	private void createResultAsync( Message message, boolean normal ){
		// Get the interaction header
		InteractionHeader interaction = (InteractionHeader) message.getHeader(InteractionHeader.HEADER_NAME); 
		InteractionType interactionType = interaction.getInteractionType();
		// Change the interaction type to a result type
		interaction.setInteractionType(interactionType.toResultInteractionType());
		// Set message type based on normal parameter 
		interaction.setMessageType( ( normal ) ? MessageType.RESPONSE_LITERAL : MessageType.EXCEPTION_LITERAL);
		// Get the AsyncHeader.
		AsyncInteractionHeader asyncInteraction = (AsyncInteractionHeader) message.getHeader(AsyncInteractionHeader.HEADER_NAME);	
		// Remove the proxy from the header.
		asyncInteraction.setCallbackProxy(null);
	}
	
    /**
     * For a 0..n reference the loop returns on its first element, so only the first located
     * service is called and an empty list yields null; for other multiplicities the service is
     * located by context and component name.
     */
    private Object invokeTargetComponentSync(MediationContext context,
            Object parameter, String targetComponentName,
            String targetOperationName) throws ServiceBusinessException {
        
        String methodName = "invokeTargetComponentSync";
      	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] { parameter, targetComponentName,
                targetOperationName });
        
        if ( "0..n".equals(context.targetRef.getMultiplicity()) ) {
            List targets = (List) serviceManagerCache.locateService(context.targetRef); 
            for (Iterator iter = targets.iterator(); iter.hasNext();) {
                Service target = (Service) iter.next();
                // component invoked synchronously
                return target.invoke(targetOperationName,parameter);
            }
            return null;
        } 
        
        Service target = (Service) serviceManagerCache.locateService(context, targetComponentName);
        
        return target.invoke(targetOperationName, parameter);
    }

    /**
     * Same lookup rules as invokeTargetComponentSync; the returned ticket identifies the target
     * call and is the key processAsyncResponse later removes. An empty 0..n list returns a null
     * ticket.
     */
    private Ticket invokeTargetComponentAsyncRequest(MediationContext context,
            Object parameter, String targetComponentName,
            String targetOperationName) throws ServiceBusinessException {
        String methodName = "invokeTargetComponentAsyncRequest";
      	if (logger.isLoggable(WsLevel.FINER)) logger.entering(
                className, methodName, new Object[] { parameter, targetComponentName,
                        targetOperationName });
        
        if ( "0..n".equals(context.targetRef.getMultiplicity()) ) {
            List targets = (List) serviceManagerCache.locateService(context.targetRef);
            for (Iterator iter = targets.iterator(); iter.hasNext();) {
                Service target = (Service) iter.next();
                // component invoked asynchronously
                return target.invokeAsyncWithCallback(targetOperationName, parameter);
            }
            return null;
        } 
        
        Service target = (Service) serviceManagerCache.locateService(context, targetComponentName);
        return target.invokeAsyncWithCallback(targetOperationName, parameter); // use callback
    }

    /**
     * Builds a ticket entry holding both tickets, the source callback, the two business-object
     * maps and the serialized request message, and adds it through AsyncTickets; the connection is
     * returned in finally even if serialization or the insert fails.
     */
    private void storeTicket(Ticket sourceTicket, Ticket targetTicket, ServiceCallback callback, 
            HashMap preMapRequestOrigBOs, HashMap postMapRequestOrigBOs, Message message) throws IOException, NamingException, SQLException, UnableToInitializeException {
        String methodName = "storeTicket";
      	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] { sourceTicket,
                        targetTicket, callback, preMapRequestOrigBOs, postMapRequestOrigBOs, message });

        AsyncTickets at = new AsyncTickets();
        Connection conn = at.getDataSourceConnection();
        try {
        TicketEntry_v1_0 te = new TicketEntry_v1_0();
        
        te.setSourceTicket(sourceTicket);
        te.setTargetTicket(targetTicket);
        te.setCallback(callback);
        
        te.setPostMapRequestOrigBOs(postMapRequestOrigBOs);
        te.setPreMapRequestOrigBOs(preMapRequestOrigBOs);
        te.setMessage(convertToBytes(message));
       
        at.addTicket(te, conn);
        } finally {
            AsyncTickets.returnConnection(conn);
        }
    }

    
    private byte[] convertToBytes(Message message) throws IOException{
        return Utils.convertMessageToBytes(message);
    }
    
    private Message convertToMessage(byte[] bytes) throws IOException{
        return Utils.convertBytesToMessage(bytes);
    }

    /**
     * Returns the entry removed for the target ticket, or null when none is stored; the connection
     * is returned in finally before the exit log.
     */
    private TicketEntry_v1_0 removeTicket(Ticket targetTicket) throws IOException, ClassNotFoundException, NamingException, SQLException, UnableToInitializeException {
        String methodName = "removeTicket";
      	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] { targetTicket });
        Connection conn = null;
        AsyncTickets at = new AsyncTickets();
        conn = at.getDataSourceConnection();
        TicketEntry_v1_0 te;
        try {
            te = at.removeTicket(targetTicket, conn);
        } finally {
            AsyncTickets.returnConnection(conn);
        }
        if( logger.isLoggable(WsLevel.FINER)) logger.exiting(className, methodName, te );
        return te;
    }

    
    /**
     * Collects fixed keys Source, Target and InteractionType, optional FailureReason and TicketID,
     * plus the payload entries from addArguments into one map, then fires the keys and values as
     * name and value arrays. Payload entries are added last, so a part named like a fixed key
     * replaces it.
     */
    private void fireEventData(EventPoint ep, String sourceOperationName, String targetOperationName, 
            OperationType opType, Type type, String inout, Object data, Exception ex, String interaction_type, String ticket_id) {
        String methodName = "fireEventData";
        if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] { ep, sourceOperationName,
                                targetOperationName, opType, type, data, ex, 
                                interaction_type, ticket_id });

        HashMap events = new HashMap();
        events.put("Source", sourceOperationName);
        events.put("Target", targetOperationName);
        events.put("InteractionType", interaction_type);
        if (ex != null) {
            events.put("FailureReason", ex);
        }
        if (ticket_id != null) {
            events.put("TicketID",ticket_id);
        }
        addArguments(opType, type, inout, data, events);
        
        String[] names = (String[]) events.keySet().toArray(new String[events.size()]);
        Object[] values = events.values().toArray();
        
        ep.fire(names, values);
        if(logger.isLoggable(WsLevel.FINER)) {
            StringBuffer sb = new StringBuffer();
            sb.append("\nEvent Point name:"+ep.getName()+"\n");
            for(int i=0; i<names.length; i++){
                sb.append("names["+i+"]="+names[i]+"\n");
                sb.append("values["+i+"]="+values[i]+"\n");
            }
            logger.exiting(className, methodName, sb);
        }
        
    }

    /**
     * For a multipart or wrapped type, each property of the type becomes a key with its value read
     * from the body, which must then be a DataObject; null values become empty strings. Otherwise
     * one key named by inout (Input or Output) holds a business fault's data, another exception's
     * localized message, or the body itself; a null body adds nothing.
     */
    private void addArguments(OperationType opType, Type type,
            String inout, Object body, HashMap events) {

        // Utils.isMultiPart decides from the operation and type whether the payload is spread into
        // per-part keys.
        boolean isMultiPart = Utils.isMultiPart( opType, type );
        if (isMultiPart) { // wrapped or multipart
            Iterator iter = type.getProperties().iterator();
            while (iter.hasNext()) {
                Property prop = (Property) iter.next();
                String name = prop.getName();
                Object value = ((DataObject)body).get(prop);
                events.put(name, (value==null)?"":value);
            }
        } else {
            if (body != null) {
                if( body instanceof ServiceBusinessException ){
                        events.put(inout, ((ServiceBusinessException)body).getData());
                } else if (body instanceof Exception) {
                	events.put(inout, ((Exception)body).getLocalizedMessage());
                } else {
                	events.put(inout, body);
                }
            }
        }
    }
    
    /**
     * Fault status comes only from the header's message type, set by createResult or
     * createResultAsync, not from the body's class.
     */
    private boolean isFaultMessage(Message message) {
        boolean result = false;
        InteractionHeader interaction = (InteractionHeader) message.getHeader(InteractionHeader.HEADER_NAME); 
        result = interaction.getMessageType().getValue() == MessageType.EXCEPTION_VALUE;
        return result;
    }
    
    private Type getFaultType(Message message) {
        return getFaultType(message.getBody());
    }
    
    /**
     * Returns the DataObject type of a business fault's data; class-based faults, null data and
     * non-fault bodies give null.
     */
    private Type getFaultType(Object body) {
        if( body instanceof ServiceBusinessException ){
            Object flt = ((ServiceBusinessException)body).getData();
            if( flt instanceof DataObject ){
                return ((DataObject)flt).getType();
            }
        }
        return null;
    }
    
    /**
     * Meaningful only after processMessage returns: true when that call took the async
     * request-response or async response path.
     */
    public boolean isAsyncBehavior() {
        return asyncBehavior;
    }
    
}
