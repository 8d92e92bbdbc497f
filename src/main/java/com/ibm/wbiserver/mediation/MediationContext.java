package com.ibm.wbiserver.mediation;

import com.ibm.wbiserver.mediation.ifm.InterfaceMediationHandler;
import com.ibm.wbit.sca.scdl.mediation.MediationImplementation;
import com.ibm.websphere.bo.BOType;
import com.ibm.websphere.sca.Service;
import com.ibm.websphere.sca.ServiceCallback;
import com.ibm.websphere.sca.Ticket;
import com.ibm.websphere.sca.scdl.OperationType;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.sca.headers.AsyncInteractionHeader;
import com.ibm.wsspi.sca.headers.InteractionHeader;
import com.ibm.wsspi.sca.headers.InteractionType;
import com.ibm.wsspi.sca.message.Message;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.InteractionStyle;
import com.ibm.wsspi.sca.scdl.Interface;
import com.ibm.wsspi.sca.scdl.InterfaceType;
import com.ibm.wsspi.sca.scdl.Port;
import com.ibm.wsspi.sca.scdl.Reference;
import com.ibm.wsspi.sca.scdl.Wire;

import commonj.sdo.Type;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Encapsulates data and functionality associated with requests to do a service method invocation.
 * 
 */
public class MediationContext {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2006.";
	
	/**
	 * Corresponds to invocation on Mediator service.
	 */
	private Message message;
	
	/**
	 * Corresponds to mediation invoked.
	 */
	private MediationImplementation mediatorImpl;
	
	/**
	 * Handler for the IFM file used for the invocation.
	 */
	InterfaceMediationHandler ifmHandler;

	/**
	 * Target reference.
	 */
	Reference targetRef;
	
	InteractionStyle targetPreferredInteractionStyle;

	/**
	 * Source operation invoked on the mediator.
	 */
	private OperationType srcOpType;

	/**
	 * Target operation to be invoked.
	 */
	private OperationType tgtOpType;
	
	private InteractionHeader interactionHeader;
	
	private String targetComponentName = null;
	private String targetReferenceName = null;

	/**
	 * Constructor.
	 * 
	 * @param message The invocation on the mediator service
	 */
	MediationContext(Message message) {
		this.message = message;
		InteractionHeader interaction = (InteractionHeader) message.getHeader(InteractionHeader.HEADER_NAME);
		interactionHeader = interaction;
		srcOpType = interaction.getOperationType();

		// synchronous or asynchronous
		Component component;
		// Requests arrive on the target port, so the mediator component is the port's part and the
		// map is looked up by source operation with direction 1.
		if (isAsyncRequest() || isSyncRequestResponse()) {
			component = (Component) interaction.getTargetPort().getPart();
			mediatorImpl = (MediationImplementation) component.getImplementation();

			String srcOpName = interaction.getOperationType().getName();
			try {
				ifmHandler = InterfaceMediationHandler.getIFMHandler(getIfmFileName(), null, srcOpName,
						1);
			} catch (IOException ioe) {
				FFDCFilter.processException(ioe, "com.ibm.wbiserver.mediation.MediationContext.MediationContext", "92", this);
				throw Utils.logMedRuntimeException(MediationImplementationHandler.logger, getClass().getName(),
						"MediationContext", "cannot.load.ifm", new Object[] { getIfmFileName(), ioe.toString() }, ioe);
			}
		} else if (isAsyncResponse()) {
			component = (Component) interaction.getSourcePort().getPart();
			mediatorImpl = (MediationImplementation) component.getImplementation();

			String targetOpName = interaction.getOperationType().getName();
			try {
				ifmHandler = InterfaceMediationHandler.getIFMHandler(getIfmFileName(), null, targetOpName,
						2);
			} catch (IOException ioe) {
				FFDCFilter.processException(ioe, "com.ibm.wbiserver.mediation.MediationContext.MediationContext", "113", this);
				throw Utils.logMedRuntimeException(MediationImplementationHandler.logger, getClass().getName(),
						"MediationContext", "cannot.load.ifm", new Object[] { getIfmFileName(), ioe.toString() }, ioe);
			}
		} else {
			// tgtOpType is still null here, so the message always shows "[unavailable]" for the
			// target operation.
			throw Utils.logMedRuntimeException(MediationImplementationHandler.logger, getClass().getName(),
					"MediationContext", "unsupported.interaction", new Object[] {
							getComponentName(),
							srcOpType != null ? srcOpType.getName() : "[unavailable]",
							tgtOpType != null ? tgtOpType.getName() : "[unavailable]", interaction.getInteractionType().getName() });
		}

		// Must have the self reference and exactly one other reference
		List targetReferences = component.getReferenceSet().getReferences();
		// Two references are required, for example "self" plus the target; one or three fails even
		// if none is named "self".
		if ((targetReferences.size() != 2)) {
			throw Utils.logMedRuntimeException(MediationImplementationHandler.logger, getClass().getName(),
					"MediationContext", "invalid.references", new Object[] { getComponentName() });
		}

		// Reference order is not fixed; the second reference is taken only when the first is named
		// "self".
		targetRef = (Reference) targetReferences.get(0);
		// If the first reference is the self reference, then that does not count as a reference.
		if ("self".equals(targetRef.getName())) {
			targetRef = (Reference) targetReferences.get(1);
		}
		targetReferenceName = targetRef.getName();
		// The target operation comes from the interface map, not from the incoming message, so
		// source and target operation names may differ.
		tgtOpType = targetRef.getOperationType(ifmHandler.getTargetOperationName());
		
		Interface targetInterface=null;
		
		List wires = targetRef.getWires(); 
		// Only the first wire is examined; with several wires the target component name reflects
		// just that one.
		if(wires.size() > 0  ) {
			Wire wire = (Wire) wires.get(0);
			if(wire!= null) { 
				Port targetPort =  wire.getTargetPort();			
				if (targetPort != null) { 					
					InterfaceType targetInterfaceType = (InterfaceType) targetRef.getInterfaceTypes().get(0);					
					targetInterface = targetPort.getInterface(targetInterfaceType);
					targetComponentName  = wire.getTargetName();
				}
			}
		}
		// With no wire or target port the style is asked of the located service, which needs
		// tgtOpType set, as it is above.
		if(targetInterface==null) { 
			// This is not set from the wire or Port, which means <unwired reference>, 
			// get it from the service manager. 
			Service target =  (Service)MediationImplementationHandler.serviceManagerCache.locateService(this,targetReferenceName);        		    		        		
    		OperationType opType = getTgtOpType();
    		String interactionStyleString = target.getPreferredInteractionStyle(opType); 
    		targetPreferredInteractionStyle = InteractionStyle.get(interactionStyleString );    			
		} else { 
			targetPreferredInteractionStyle = targetInterface.getPreferredInteractionStyle();
		}
		// A missing style defaults to ANY so callers never see null.
		if (targetPreferredInteractionStyle == null) { 
			targetPreferredInteractionStyle = InteractionStyle.ANY_LITERAL;
		}
		
		// A "0..n" reference with more than one wire is only allowed for an
		// async request to a one-way target operation
		if ("0..n".equals(targetRef.getMultiplicity()) && targetRef.getWires().size() > 1) {			
			// Fan-out to several wires only makes sense when no reply is expected, so other
			// interaction shapes are rejected.
			if (!(isAsyncRequest() && isTgtOneWay()))
				throw Utils.logMedRuntimeException(MediationImplementationHandler.logger, getClass().getName(),
						"MediationContext", "invalid.wire", new Object[] { getComponentName(), targetRef.getName() });
		}
	}

	public String getComponentName() {
		return mediatorImpl.getComponent().getName();
	}

	public String getIfmFileName() {
		return mediatorImpl.getIfmFile();
	}

	/**
	 * An operation counts as one-way only if it has neither an output type nor any declared fault.
	 */
	public boolean isTgtOneWay() {
		boolean result = false;
		result = tgtOpType.getOutputType() == null && tgtOpType.getExceptionTypes().isEmpty();
		return result;
	}

	public boolean isTgtRequestResponse() {
		return !isTgtOneWay();
	}

	public boolean isSrcOneWay() {
		boolean result = false;
		result = srcOpType.getOutputType() == null && srcOpType.getExceptionTypes().isEmpty();
		return result;
	}

	public boolean isSrcRequestResponse() {
		return !isSrcOneWay();
	}

	/**
	 * Returns the source operation type
	 * @return The source operation type
	 */
	public OperationType getSrcOpType() {
		return srcOpType;
	}

	/**
	 * Returns the target operation type
	 * @return The target operation type
	 */
	public OperationType getTgtOpType() {
		return tgtOpType;
	}

	/**
	 * Returns the target input type used for creating the new arguments object
	 * @return The target input type
	 */
	public Type getTargetInputType() {
		return tgtOpType.getInputType();
	}

	/**
	 * Returns the source output type for creating the new return object
	 * @return The source output type
	 */
	public Type getSourceOutputType() {
		return srcOpType.getOutputType();
	}

	/**
	 * Returns the arguments passed to the source method invocation on the mediator.
	 * 
	 * @return data Object arguments passed to the source operation on the mediator
	 */
	public Object getArguments() {
		return message.getBody();
	}

	/**
	 * Given the qualified name of a fault,
	 * returns the representation of the fault declared by the service for this method invocation.
	 * @param nm The qualified name of the fault.
	 * @return Type of the fault.
	 */
	Type getRefFaultType(QName nm)
	{	    
		Type returnType=null;
		Type type = convertXSDTypetoSDOType(nm);
		if(type == null)
			type = srcOpType.getExceptionType(nm.getNamespaceURI(),nm.getLocalPart());
		if(type.getURI().equalsIgnoreCase("http://www.eclipse.org/emf/2003/XMLType") )
			returnType = srcOpType.getExceptionType("commonj.sdo",type.getName());
		else
			returnType = srcOpType.getExceptionType(type.getURI(),type.getName());			

		return returnType;
	}

	/**
	 * Tries the name as a type, then as an element, then as a message; null means none matched.
	 */
	public static Type convertXSDTypetoSDOType(QName nm)
	{
		BOType boType = (BOType) MediationImplementationHandler.serviceManagerCache.locateService(null, "com/ibm/websphere/bo/BOType");
		Type type = boType.getType(nm.getNamespaceURI(),nm.getLocalPart());
		if(type == null)
			type = boType.getTypeByElement(nm.getNamespaceURI(),nm.getLocalPart());
		if(type == null)
			type = boType.getTypeByMessage(nm.getNamespaceURI(),nm.getLocalPart());
		return type;
	}

	boolean isDeclaredFault(Type faultType)
	{
		Iterator it = srcOpType.getExceptionTypes().iterator();
		while (it.hasNext()) {
			Type parent = (Type) it.next();
			if (Utils.isSuperType(parent, faultType))
				return true;
		}
		return false;
	}

	/**
	 * Primitive fault classes never match by assignability, so they are paired with their wrapper
	 * classes first.
	 */
	boolean isDeclaredException(Class thrownException)
	{
		Iterator it = srcOpType.getExceptionTypes().iterator();

		while (it.hasNext()) { 
			Type ifaultType = (Type) it.next();
			Class srcFault =ifaultType.getInstanceClass();
			if(srcFault.isPrimitive() || thrownException.isPrimitive())
			{   
				if(areFaultsCompatible(srcFault, thrownException)){
					return true;
				}			
			}
			if (srcFault.isAssignableFrom(thrownException)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Matches only when names are equal or the declared primitive pairs with its wrapper, for
	 * example "int" and java.lang.Integer; the reverse direction does not match.
	 */
	private boolean areFaultsCompatible(Class srcFault, Class thrownException) 
	{
		boolean result =false;
		String srcFaultName = srcFault.getName();
		String thrownExceptionName = thrownException.getName();

		if(srcFaultName.equals(thrownExceptionName))
		{
			result =true;
		} else if(srcFaultName.equals("int") && thrownExceptionName.equals("java.lang.Integer"))
		{
			result = true;
		} else if(srcFaultName.equals("long") && thrownExceptionName.equals("java.lang.Long"))
		{
			result = true;
		} else if(srcFaultName.equals("float") && thrownExceptionName.equals("java.lang.Float"))
		{
			result = true;
		} else if(srcFaultName.equals("double") && thrownExceptionName.equals("java.lang.Double"))
		{
			result = true;
		} else if(srcFaultName.equals("short") && thrownExceptionName.equals("java.lang.Short"))
		{
			result = true;
		} else if(srcFaultName.equals("char") && thrownExceptionName.equals("java.lang.Character"))
		{
			result = true;
		} else if(srcFaultName.equals("boolean") && thrownExceptionName.equals("java.lang.Boolean"))
		{
			result = true;
		} else if(srcFaultName.equals("byte") && thrownExceptionName.equals("java.lang.Byte"))
		{
			result = true;
		}
		return result;
	}

	boolean isSyncRequestResponse() {
		return isType(InteractionType.INVOKE_LITERAL) || isType(InteractionType.INVOKE_RESULT_LITERAL);
	}

	boolean invokedAsynchronously() {
		if (isAsyncRequest() || isAsyncResponse()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Valid only for async messages that carry an AsyncInteractionHeader.
	 */
	ServiceCallback getCallbackProxy() {
		AsyncInteractionHeader asyncInteraction = (AsyncInteractionHeader) message
		.getHeader(AsyncInteractionHeader.HEADER_NAME);
		ServiceCallback callbackProxy = (ServiceCallback) asyncInteraction.getCallbackProxy();
		return callbackProxy;
	}

	Ticket getTicket() {
		AsyncInteractionHeader asyncInteraction = (AsyncInteractionHeader) message
		.getHeader(AsyncInteractionHeader.HEADER_NAME);
		return asyncInteraction.getTicket();
	}


	boolean isAsyncRequest()
	{
		return isType(InteractionType.INVOKE_ASYNC_LITERAL) || isType(InteractionType.INVOKE_ASYNC_WITH_CALLBACK_LITERAL);
	}


	boolean isAsyncResponse()
	{
		return isType(InteractionType.ON_INVOKE_RESPONSE_LITERAL);
	}

	boolean isType(InteractionType type) {
		return interactionHeader.getInteractionType() == type;
	}

	public Message getMessage() {
		return message;
	}

	public InteractionStyle getTargetPreferredInteractionStyle() {
		return targetPreferredInteractionStyle;
	}
	
	public String getTargetComponentName() {
		return targetComponentName;
	}	

}
