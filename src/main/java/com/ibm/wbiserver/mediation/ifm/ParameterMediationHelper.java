package com.ibm.wbiserver.mediation.ifm;

import com.ibm.wbiserver.map.MapService;
import com.ibm.wbiserver.mediation.MediationContext;
import com.ibm.wbiserver.mediation.MediationImplementationHandler;
import com.ibm.wbiserver.mediation.Utils;
import com.ibm.wbiserver.mediation.mon.EventPayloadData;
import com.ibm.wbiserver.mediation.mon.InterfaceMediationMonitor;
import com.ibm.wbiserver.relationshipservice.common.ExecutionContext;
import com.ibm.wbiserverspi.mediation.JavaMediation;
import com.ibm.wbiserverspi.mediation.JavaMediationDataObject;
import com.ibm.wbit.mediation.model.BoTransform;
import com.ibm.wbit.mediation.model.FromLocation;
import com.ibm.wbit.mediation.model.InterfaceMediation;
import com.ibm.wbit.mediation.model.InterfaceMediationPackage;
import com.ibm.wbit.mediation.model.JavaSnippet;
import com.ibm.wbit.mediation.model.OperationBinding;
import com.ibm.wbit.mediation.model.ParameterBinding;
import com.ibm.wbit.mediation.model.ParameterMediation;
import com.ibm.wbit.mediation.model.TLocationType;
import com.ibm.wbit.mediation.model.TParamType;
import com.ibm.wbit.mediation.model.ToLocation;
import com.ibm.websphere.bo.BOCopy;
import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.bo.BOType;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.ServiceRuntimeException;
import com.ibm.websphere.sca.scdl.OperationType;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.monitoring.EventPoint;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

public class ParameterMediationHelper implements EventPayloadData {

    public final static String COPYRIGHT = "© Copyright Sample Vendor 2004, 2010."; 
	
	private static Logger logger = Utils.initLogger(ParameterMediationHelper.class.getName());
	private static final String className = ParameterMediationHelper.class.getName();
	
    protected final OperationBinding _opBinding;

    /**
     * The BO services are looked up once, when the class is loaded, and shared by every instance.
     */
    private static final BOCopy boCopy = (BOCopy) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOCopy");
   
    private static final BOType boType = (BOType) new ServiceManager().locateService("com/ibm/websphere/bo/BOType");
    
    private static final BOFactory boFactory = (BOFactory) new ServiceManager().locateService("com/ibm/websphere/bo/BOFactory");
    
    

   
    public static final int OPTYPE_SOURCE = 1;
    public static final int OPTYPE_TARGET = 2;
    
    protected ArrayList reqSrc;
    protected ArrayList reqInt;
    protected ArrayList respTgt;
    protected ArrayList respInt;
    protected ArrayList faults; 
    protected ArrayList faultsInt; 
    
    private HashMap inOrigBOs;
    private HashMap outOrigBOs;
    
    
    /**
     * Pairs one parameter binding with its owning mediation; pmName, the mediation's position in
     * the binding list, keys its monitor event points.
     */
    public class ParameterBindingHelper {
        final ParameterBinding pb;
        final ParameterMediation pm;
        final String pmName;
        ParameterBindingHelper(ParameterBinding pb, ParameterMediation pm, String name) {
            this.pb = pb;
            this.pm = pm;
            this.pmName = name;
        }
    }
    
    /**
     * Set the inOrigBOs to the ParameterMediationHelper.
     * 
     * @param inOrigBOs   BOs passed to DC at input phase
     */
    public void setInOrigBOs(HashMap inOrigBOs){
        this.inOrigBOs = inOrigBOs;
    }
    
    /**
     * Set the outOrigBOs to the ParameterMediationHelper.
     * 
     * @param outOrigBOs   BOs passed to DC at output phase
     */
    public void setOutOrigBOs(HashMap outOrigBOs){
        this.outOrigBOs = outOrigBOs;
    }
    
    /**
     * Add the BO into passed in map. When warnings are loggable, an already
     * present key is reported and left unchanged.
     * 
     * @param origBOs   pass in map
     * @param key       key of the BO
     * @param bo        BO
     */
    
    void addOrigBO(HashMap origBOs, String key, Object bo){
        // When WARNING is not loggable, put runs even for an existing key, so the old BO is
        // overwritten. The first-wins rule holds only while warnings are loggable.
        boolean isLoggable = logger.isLoggable(Level.WARNING);
        if (origBOs.get(key) != null && isLoggable){
            logger.logp(Level.WARNING, this.getClass().getName(), "addOrigBO", "duplicate.key", new Object[]{key});
        }else origBOs.put(key, bo);
    }
    
    /**
     * Set all the BOs into passed in map. When the map is not empty and warnings
     * are loggable, keys already present are reported and left unchanged.
     * 
     * @param origBOs   pass in map
     * @param boMap     temporary map that used to store BOs
     */
    
    void setOrigBOs(HashMap origBOs, HashMap boMap){
        boolean isLoggable = logger.isLoggable(Level.WARNING);
        // With an empty target map, or with warnings not loggable, putAll overwrites existing keys
        // without any check.
        if (!origBOs.isEmpty() && isLoggable){
            Iterator keys = boMap.keySet().iterator();
            while (keys.hasNext()) {
                Object key = keys.next();
                if (origBOs.get(key) != null){
                    logger.logp(Level.WARNING, this.getClass().getName(), "setOrigBOs", "duplicate.key", new Object[]{key});
                }else{
                   origBOs.put(key, boMap.get(key));
                }
            }
        }else origBOs.putAll(boMap); 
    }
    
    
    
    /**
     * Called by classify(). Sort input, output, fault mediations 
     * into internal containers where they are later applied inside
     * the doParameterMediation method.
     */
    private void doBOTransform(int index, ParameterMediation pm, ParameterBinding pb) {
    	String methodName = "doBOTransform";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] {new Integer(index), pm, pb});
        
        FromLocation from = pb.getFrom();
        ParameterBindingHelper pbh = new ParameterBindingHelper(pb, pm, String.valueOf(index));
        ToLocation to = (ToLocation) pb.getTo().get(0);
        
        // The order of the tests decides the bucket. Faults win first: a fault on the from side
        // goes to faults, a fault on the to side goes to faultsInt, then input and output are
        // tested. Only the first ToLocation is checked, so every target of one binding is assumed
        // to share its parameter and location type.
        if (from.getParamType() == TParamType.FAULT_LITERAL)
            faults.add(pbh);
        else if (to.getParamType() == TParamType.FAULT_LITERAL)
            faultsInt.add(pbh);
        else if (from.getParamType() == TParamType.INPUT_LITERAL)
            reqSrc.add(pbh);
        else if (to.getParamType() == TParamType.INPUT_LITERAL && to.getLocation() == TLocationType.TARGET_LITERAL)
            reqInt.add(pbh);
        else if (from.getLocation() == TLocationType.TARGET_LITERAL)
            respTgt.add(pbh);
        else 
            respInt.add(pbh);
    }

    /**
     * Called by classify(). Sort input, output, fault mediations 
     * into internal containers where they are later applied inside
     * the doParameterMediation method.
     */
    private void doSetValue(int index, ParameterMediation pm, ParameterBinding pb) {
    	String methodName = "doSetValue";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[]{pm, pb});
        
        FromLocation from = pb.getFrom();
        ParameterBindingHelper pbh = new ParameterBindingHelper(pb, pm, String.valueOf(index));
        // Constants destined for intermediate locations are applied last, by mediateSetScalars.
        // Everything else is applied in the main container loop.
        if (from.getLocation() == TLocationType.INTERMEDIATE_LITERAL) {//these value copied to intermediate destination
            TParamType paramType = ((ToLocation)pb.getTo().get(0)).getParamType();
            if (paramType == TParamType.INPUT_LITERAL)
                reqInt.add(pbh);
            else if (paramType == TParamType.OUTPUT_LITERAL)
                respInt.add(pbh);
            else 
                faultsInt.add(pbh);
        }
        else {
            if (from.getParamType() == TParamType.INPUT_LITERAL)
                reqSrc.add(pbh);
            else if (from.getParamType() == TParamType.OUTPUT_LITERAL)
                respTgt.add(pbh);
            else 
                faults.add(pbh);
        }
    }
    
    /**
     * Called by classify(). Sort input, output, fault mediations 
     * into internal containers where they are later applied inside
     * the doParameterMediation method.
     */
    private void doDefault(int index, ParameterMediation pm, ParameterBinding pb) {
    	String methodName = "doDefault";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[]{pm, pb});
        
        FromLocation from = pb.getFrom();
        ParameterBindingHelper pbh = new ParameterBindingHelper(pb, pm, String.valueOf(index));
        if (from.getParamType() == TParamType.INPUT_LITERAL)
            reqSrc.add(pbh);
        else if (from.getParamType() == TParamType.OUTPUT_LITERAL)
            respTgt.add(pbh);
        else 
            faults.add(pbh);
    }

    /**
     * Called by the constructor. Sort input, output, fault mediations 
     * into internal containers where they are later applied inside
     * the doParameterMediation method.
     */
    private void classify() {
    	String methodName = "classify";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName);
    	
        reqSrc = new ArrayList(1);
        reqInt = new ArrayList(1);
        respTgt = new ArrayList(1);
        respInt = new ArrayList(1);
        faults = new ArrayList(1);
        faultsInt = new ArrayList(1);
        // These maps are reset whenever classify runs, and they keep BOs collected across the
        // request phase for later relationship hooks.
        inOrigBOs = new HashMap(1);
        outOrigBOs = new HashMap(1);
        ParameterMediation pm;
        Iterator pIt;
        int pmIndex = 0;
        // get a list of all parameter mediation objects inside the operation binding object
        Iterator it = _opBinding.getParameterMediation().iterator();
        // go through the list of parameter mediations (ie: boTransform, setValue, passThru...)
        while (it.hasNext()) { 
            pm = (ParameterMediation) it.next();
            
            // for the current parameterMediation determine the type of mediation that needs to be applied,
            // and then, for each parameterBinding contained inside it, move it into the ArrayList
            // associated with the appropriate scope (ie: reqSrc, resTgt, faults...)
            switch (pm.eClass().getClassifierID()) {
                case 0 : // boTransform
                    for (pIt = pm.getParameterBinding().iterator(); pIt.hasNext(); )
                        doBOTransform(pmIndex, pm, (ParameterBinding)pIt.next());
                    break;
                case 9 : // setValue
                    for (pIt = pm.getParameterBinding().iterator(); pIt.hasNext(); )
                        doSetValue(pmIndex, pm, (ParameterBinding)pIt.next());
                    break;
                default:
                    for (pIt = pm.getParameterBinding().iterator(); pIt.hasNext(); )
                        doDefault(pmIndex, pm, (ParameterBinding)pIt.next());
            }
            // The index is shared by every binding of one mediation and becomes pmName, the key
            // used for monitor event points.
            pmIndex++;
        }
    }

    /**
     * Create a ParameterMediationHelper
     */
    protected ParameterMediationHelper(String filename, String source, InterfaceMediation root, int operationType) {
    	String methodName = "ParameterMediationHelper";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] {filename, source, new Integer(operationType)});
        
        // A source operation is matched against each binding's source and any other operation type
        // against its target. The first match wins, and classify() runs only on success.
        if (OPTYPE_SOURCE == operationType) {
            for (Iterator it = root.getOperationBinding().iterator(); it.hasNext(); ) {
                OperationBinding opBinding = (OperationBinding) it.next();
                if (opBinding.getSource().equals(source)) {
                    _opBinding = opBinding;
                    classify(); // sort mediations into buckets
                    return;
                }
            }
        } else {
            for (Iterator it = root.getOperationBinding().iterator(); it.hasNext(); ) {
                OperationBinding opBinding = (OperationBinding) it.next();
                if (opBinding.getTarget().equals(source)) {
                    _opBinding = opBinding;
                    classify(); // sort mediations into buckets
                    return;                    
                }
            }            
        }
        
        // no matching operation binding found
        if (OPTYPE_SOURCE == operationType) {
            throw Utils.logMedRuntimeException(logger, this.getClass().getName(), "ParameterMediationHelper", "source.method.not.found", new Object[] {filename, source});
        } else {
            throw Utils.logMedRuntimeException(logger, this.getClass().getName(), "ParameterMediationHelper", "target.method.not.found", new Object[] {filename, source});            
        }
    }

    /**
     * Find the matching ParameterBindingHelper objects and remove them from the container.
     *
     * @param  pm A ParameterMediation object that has been applied to an 
     *            interfaceMediation instance document.
     * @param  container  A list of partitioned mediation binding objects.
     * @return A list of ParameterBindingHelper objects which match the pm 
     *         to the interfaceMediation instance document parameter 
     *         mediation element. 
     */
    protected ArrayList getTransform(ParameterMediation pm, ArrayList container) {
    	String methodName = "getTransform";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] {pm, container});
        
        ArrayList result = new ArrayList(1);
        ParameterBindingHelper pbh;
        
        // Walks backwards so that removing element i does not shift the elements still to be
        // visited; a forward loop would skip the element after each removal.
        for (int i = container.size() - 1; i > -1; i--) {
            pbh = (ParameterBindingHelper) container.get(i);
            if (pbh.pm == pm) {
                result.add(pbh);
                container.remove(i);
            }
        }
        return result;
    }

    /**
     * Apply the mediations for Fault Messages
     * 
     * @return the ValueObject for the fault message
     */
    public Object doParameterMediation(Object input, Class resultType, OperationType opType, String callingContext, MediationContext mc, InterfaceMediationMonitor monitor) {
    	String methodName = "doParameterMediation";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] {input, resultType, opType, callingContext, mc, monitor});
    	    	
        // Starts as the input so that, when no fault mediation matches or the calling context is
        // not a failure, the input is returned unchanged.
        Object result = input;        
        ArrayList container = new ArrayList();
        
        // Compared with == rather than equals, so only the interned string literal matches; a
        // distinct String with the same characters takes the no-op path. The other calling-context
        // checks in this class rely on the same identity comparison.
        if (callingContext == "SERVICE_CALL_FAILURE") {
            // need to filter the faults list to find the correct fault mediations that apply
            container = filter(faults, resultType);
            
            // Every matching javaSnippet runs on the original input, not on the previous result,
            // so when several match only the last result is returned.
            for (int i = 0; i < container.size(); i++) {            
                ParameterBindingHelper pbh;
                switch ((pbh = (ParameterBindingHelper) container.get(i)).pm.eClass().getClassifierID()) {
                    case 4 : // javaSnippet
                        result = mediateJavaSnippet(input, resultType, callingContext, pbh, monitor, mc);
                        break;
                }
            }
        }
                
        return result; 
    }
    
    private Object mediateJavaSnippet(Object input, Class outputType, String callingContext, ParameterBindingHelper pbh, InterfaceMediationMonitor monitor, MediationContext mc) {
    	String methodName = "mediateJavaSnippet";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] {input, outputType, callingContext, pbh, monitor, mc});
    	
        String transformType = InterfaceMediationPackage.eINSTANCE.getJavaSnippet().getName();
        String snippetClassName = ((JavaSnippet)pbh.pm).getJavaclass();
        String paramName = pbh.pb.getFrom().getParam();
        
        EventPoint ep = monitor.getEntryPoint(pbh.pmName);
        if (ep.isEnabled())
            ep.fire(new String[] {"Type", "TransformName", pbh.pb.getFrom().getParam()}, new Object[] {transformType, snippetClassName, input});

        try {
            Object result = invokeJavaSnippetClass(input, snippetClassName, null, mc);
            ep = monitor.getExitPoint(pbh.pmName);
            if (ep.isEnabled())
                ep.fire(new String[] {"Type", "TransformName", ((ToLocation)pbh.pb.getTo().get(0)).getParam()}, new Object[] {transformType, snippetClassName, result});
            return result;
        }
        catch (RuntimeException re) {
        	FFDCFilter.processException(re, "com.ibm.wbiserver.mediation.ifm.ParameterMediationHelper.mediateJavaSnippet", "537", this);
            ep = monitor.getFailurePoint(pbh.pmName);
            if (ep.isEnabled())
                ep.fire(new String[] {"Type", "TransformName", pbh.pb.getFrom().getParam(), "FailureReason"}, new Object[] {transformType, snippetClassName, input, re});
            throw re;
        }
    }
    
    private ArrayList filter(ArrayList faultPBHs, Class resultType) {
        ArrayList matchingFaults = new ArrayList();
        
        // keep the fault mediations whose source fault type is an SDO type named
        // like the last portion of the result class name (case-insensitive)
        for (Iterator it = faultPBHs.iterator(); it.hasNext(); ) { 
            ParameterBindingHelper pbh = (ParameterBindingHelper) it.next();
            
            QName srcFaultT = Utils.getQNameFromObject(pbh.pm.getSrcFaultType());
            
            // is the srcFaultT a type we understand (in this classloader)
            Type type = MediationContext.convertXSDTypetoSDOType(srcFaultT);
            String srcFaultTNSURI = srcFaultT.getNamespaceURI();
            String srcFaultTLocal = srcFaultT.getLocalPart();
            if (type != null){
                srcFaultTNSURI = type.getURI();
                srcFaultTLocal = type.getName();
            }
                       
            // The EMF XMLType namespace and commonj.sdo are treated as the same namespace. After
            // that, only faults whose source type is in commonj.sdo can match here.
            if (srcFaultTNSURI.equals("http://www.eclipse.org/emf/2003/XMLType")){
                srcFaultTNSURI = "commonj.sdo";
            }            
            
            if (srcFaultTNSURI.equals("commonj.sdo")){                                                                                                                
                if (isSDOTypeSameAsJavaType(srcFaultTLocal, resultType)){
                    matchingFaults.add(pbh);
                }
            } 
        }
        return matchingFaults;
    }
    
    private boolean isSDOTypeSameAsJavaType(String srcFaultTLocal, Class resultType){
        boolean result = false;
        String resultClassName = resultType.getName();
        // Only the part after the last dot is compared. A class in the default package has no dot
        // and never matches. For example, com.x.MyFault matches an SDO type named myfault.
        int idx = resultClassName.lastIndexOf('.');
        if (idx > -1){
            String lastPartOfClassName = resultClassName.substring(idx+1);
            if (srcFaultTLocal.toLowerCase().equals(lastPartOfClassName.toLowerCase())){
                result = true;
            }
        }
        return result;
    }

    /**
     * Apply the mediations for Input and Output Messages
     * 
     * @return the ValueObject for the operation message
     */
    Object doParameterMediation(Object input, Type resultType, OperationType opType, String callingContext, MediationContext mc, InterfaceMediationMonitor monitor) {
    	String methodName = "doParameterMediation";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] {input, resultType, opType, callingContext, mc, monitor});    	

        Type faultType = null;
        boolean isInputMultipart;
        boolean isResultMultipart;
        ArrayList container;
        
        // Each calling context chooses which bucket filled by classify() is applied and which
        // operation types decide whether the input and the result are multi-part.
        if (callingContext == "SERVICE_CALL_RESPONSE") {
            container = respTgt;
            OperationType targetOpType = mc.getTgtOpType();
            // the target is the source to respond back
            isInputMultipart = Utils.isMultiPart(targetOpType, targetOpType.getOutputType());
            isResultMultipart = Utils.isMultiPart(mc.getSrcOpType(), resultType);
        } else if (callingContext == "SERVICE_CALL_FAILURE") {
            // A fault arriving as a DataObject supplies its own SDO type. Otherwise the type is
            // looked up from the QName of the Java class, which may give null when no SDO type is
            // known.
            if (input instanceof DataObject)
                faultType = ((DataObject)input).getType(); //this is the input fault type, ie: the fault exception
            else 
                faultType = MediationContext.convertXSDTypetoSDOType(Utils.getQNameFromClass(input.getClass()));
            // The fault type of the input is matched against each binding's target fault type, and
            // resultType against its source fault type.
            container = filter(faults, faultType, resultType);
            isInputMultipart = Utils.isMultiPart(mc.getTgtOpType(), faultType);
            isResultMultipart = Utils.isMultiPart(mc.getSrcOpType(), resultType);
        } else {
            container = reqSrc;
            OperationType sourceOpType = mc.getSrcOpType();
            isInputMultipart = Utils.isMultiPart(sourceOpType, sourceOpType.getInputType());
            isResultMultipart = Utils.isMultiPart(mc.getTgtOpType(), resultType);
        }            

        Object result = null;
        // Only a multi-part result gets a wrapper created up front. Otherwise result stays null,
        // each mediator is given a null wrapper and returns its value directly, so a later binding
        // overwrites an earlier one.
        if (isResultMultipart)          
            result = boFactory.createByType(resultType);

        ParameterBindingHelper pbh;
        // The index is advanced in every branch except boTransform. mediateBOTransform removes
        // this binding and all other bindings of the same transform from the container through
        // getTransform, so the next element drops into slot i; advancing there would skip one.
        for (int i = 0; i < container.size(); ) {
            switch ((pbh = (ParameterBindingHelper) container.get(i)).pm.eClass().getClassifierID()) {
                case 0 : // boTransform
                    // removes the bindings of this transform from the container, so the index stays
                    result = mediateBOTransform(input, (DataObject)result, opType, resultType, isInputMultipart, callingContext, pbh, container, monitor, mc);
                    break;
                case 9 : // setValue
                    result = mediateSetValue(input, (DataObject)result, resultType, isInputMultipart, pbh, monitor, mc);
                    i++;
                    break;
                case 4 : // javaSnippet
                    result = mediateJavaSnippet(input, (DataObject)result, resultType, isInputMultipart, isResultMultipart, callingContext, pbh, monitor, mc);
                    i++;
                    break;
                default:
                    result = mediatePassThrough(input, (DataObject)result, resultType, isInputMultipart, pbh, monitor, mc);
                    i++;
            }
        }       
        // Runs after the container loop so that constant values sent to intermediate destinations
        // are applied on top of the mapped results.
        result = mediateSetScalars(result, faultType, resultType, isResultMultipart, callingContext, mc, monitor);
        return result; 
    }
    
    private ArrayList filter(ArrayList faultPBHs, Type tgtFaultType, Type srcFaultType) {
        ArrayList matchingFaults = new ArrayList();
        // A null source fault type becomes empty strings, so only bindings whose source namespace
        // and local name are also empty can match.
        String srcTns = (srcFaultType != null)? srcFaultType.getURI() : "";
        String srcFaultName = (srcFaultType != null)? Utils.getXSDTypeName(srcFaultType) : "";

        String tgtTns = (tgtFaultType != null)? tgtFaultType.getURI() : "";        
        String tgtFaultName = (tgtFaultType != null)? Utils.getXSDTypeName(tgtFaultType) : "";          
 
        // keep the fault mediations whose source and target fault types match the given ones
        for (Iterator it = faultPBHs.iterator(); it.hasNext(); ) {
            ParameterBindingHelper pbh = (ParameterBindingHelper)it.next();
            
            // is the srcFaultT a type we understand (in this classloader)
            QName srcFaultT = Utils.getQNameFromObject(pbh.pm.getSrcFaultType());
            String srcFaultTNSURI = srcFaultT.getNamespaceURI();
            String srcFaultTLocal = srcFaultT.getLocalPart();
            Type type = MediationContext.convertXSDTypetoSDOType(srcFaultT);
            if (type != null){
                srcFaultTNSURI = type.getURI();
                srcFaultTLocal = Utils.getXSDTypeName(type);
            }
            
            if (srcFaultTNSURI.equals("http://www.eclipse.org/emf/2003/XMLType")){
                srcFaultTNSURI = "commonj.sdo";
            }
            
            // The namespace must match exactly, but the local names are compared ignoring case.
            if (! (srcTns.equals(srcFaultTNSURI) && srcFaultName.equalsIgnoreCase(srcFaultTLocal))) {
                continue;
            }

            QName tgtFaultT = Utils.getQNameFromObject(pbh.pm.getTgtFaultType());
            String tgtFaultTNSURI = tgtFaultT.getNamespaceURI();
            String tgtFaultTLocal = tgtFaultT.getLocalPart();
            // A target in the commonj.sdo namespace is compared as if it were in XMLSchema,
            // because the binding records simple fault types by their XSD namespace. The
            // reassignment holds for later iterations too.
            if(tgtTns.equals("commonj.sdo")){
                tgtTns = "http://www.w3.org/2001/XMLSchema";
            }

            if (tgtTns.equals(tgtFaultTNSURI) && tgtFaultName.equalsIgnoreCase(tgtFaultTLocal)) {
                matchingFaults.add(pbh);
            }
        }
        return matchingFaults;
    }

    /**
     * Creates an instance of ExecutionContext for the Java Snippet
     * mediation to use.
     * 
     * @param callingContext
     * @param javaSnippetInputParamName
     * @param inputDataObject
     * @param targetOperationDataObjectParameterName
     * @param returnType
     * 
     * @return an instance of ExecutionContext for the Java Snippet
     *         mediation to use.
     */
    
    private ExecutionContext _createECforJavaSnippet
    (String callingContext, String javaSnippetInputParamName, Object inputDataObject, String targetOperationDataObjectParameterName, Type returnType) {
        // A capacity of 1 with load factor 1.0 sizes the map for exactly one entry without
        // resizing.
        HashMap inputMap = new HashMap(1,1.0f);
        inputMap.put(javaSnippetInputParamName, inputDataObject);                         
        HashMap outputMap = new HashMap(1,1.0f);  
        return new ExecutionContext(callingContext,inputMap,outputMap);
        // the targetOperationDataObjectParameterName and returnType params do not get used here
    }
     
    /**
     * Creates the ExecutionContext for Java Snippet mediation
     * @param input
     * @param outputType
     * @param pbh
     * @param callingContext
     * @param inputParamToParamMediation would be used as the javaSnippetInputParamName in the createECforJavaSnippet calls.
     */
    private ExecutionContext createExecCtxJS
    (Object input, Type outputType, ParameterBindingHelper pbh, String callingContext, String inputParamToParamMediation){
        ExecutionContext ec = null;
        
        // Only the request phase records the snippet's input DataObject in inOrigBOs. Response and
        // failure phases instead receive the non-DataObject-filtered original BOs of both phases.
        if (callingContext == "SERVICE_CALL_REQUEST") {
            if (input instanceof DataObject){  
                String toParam = ((ToLocation)pbh.pb.getTo().get(0)).getParam();
                ec = _createECforJavaSnippet(callingContext, inputParamToParamMediation, input, toParam, outputType);

                //keep a ref to the input DO, in case it is needed later for calling a relationship hook
                addOrigBO(inOrigBOs, inputParamToParamMediation, input);
            }else{
                ec = new ExecutionContext();
                ec.setCallingContext(callingContext);
            } 
        } else if (callingContext == "EVENT_DELIVERY") {
            if (input instanceof DataObject){
                String toParam = ((ToLocation)pbh.pb.getTo().get(0)).getParam();
                ec = _createECforJavaSnippet(callingContext, inputParamToParamMediation, input, toParam , outputType);
            } else {
                ec = new ExecutionContext();
                ec.setCallingContext(callingContext);
            }
        } else {
            // The maps are filtered copies, so anything the snippet does to the maps does not
            // touch inOrigBOs or outOrigBOs.
            ec = new ExecutionContext(callingContext,removeNonDataObjectBOs(inOrigBOs),removeNonDataObjectBOs(outOrigBOs));
        }        
        
        return ec;
        
    }
    private void fillMultipleTo(DataObject targetWrapper, Object result, List toList, boolean isWrapper, DataObject sourceWrapper, String fromParam, MediationContext mc){
        if (result instanceof DataObject){
            // The cast picks the DataObject overload at compile time, so the call does not recurse
            // back into this method.
            fillMultipleTo(targetWrapper, (DataObject)result, toList, isWrapper, sourceWrapper, fromParam, mc);
        }else{
            setSimpleTypeIntoTargetSDOWrapper(targetWrapper, result, toList);
        }
    }
    
    /** 
     * Sets a non-DataObject result into each target property of the wrapper,
     * wrapping it first when the target property is typed DataObject.
     * @param wrapper
     * @param result
     * @param toList
     */
  private void setSimpleTypeIntoTargetSDOWrapper(DataObject wrapper, Object result, List toList) {
      
      
      for (int i = 0; i < toList.size(); i++) {   
          Property targetProperty = wrapper.getType().getProperty(((ToLocation)toList.get(i)).getParam());
          Type targetType = targetProperty.getType();
          // Only a property typed as the generic commonj.sdo DataObject needs the value wrapped; a
          // typed property takes the plain value.
          if(!(targetType.getURI().equalsIgnoreCase("commonj.sdo") && targetType.getName().equalsIgnoreCase("DataObject"))){
              wrapper.set(((ToLocation)toList.get(i)).getParam(), result);
          }
          else{
              // result must not be null here, because getClass() would throw.
              wrapper.set(((ToLocation)toList.get(i)).getParam(), createSimpleTypeDataObjectWrapper(result, result.getClass().getSimpleName()));
          }
      }           

  }
  
  private Object wrapSimpleTypedValueIfNecessary( Object value, Type resultType){
      Object finalResult = value;
      // Returns the value unchanged unless the target type is the generic commonj.sdo DataObject
      // and the value is a plain Java object. A null value with that type would throw at
      // getClass().
      if (!(value instanceof DataObject) && resultType.getURI().equalsIgnoreCase("commonj.sdo") && resultType.getName().equalsIgnoreCase("DataObject")){
          finalResult = createSimpleTypeDataObjectWrapper(value, value.getClass().getSimpleName());
      }
      return finalResult;
  }

    
    /** 
     * Sets a DataObject result into each target property of the wrapper.
     * @param wrapper
     * @param result
     * @param toList
     */
    private void fillMultipleTo(DataObject wrapper, DataObject result, List toList, boolean isWrapper, DataObject sourceWrapper, String fromParam, MediationContext mc) {
        Property targetProperty = null;
        // In wrapper mode every target receives a copy, so the result is never shared with the
        // source object.
        if (isWrapper) {
            for (int i = 0; i < toList.size(); i++) { 	 
            	setResultDataObjectIntoTargetSDOWrapper(wrapper, result, toList, sourceWrapper, fromParam, mc, i, true);
            }
        }
        else {
            // the first target gets the result itself, the others get copies
            setResultDataObjectIntoTargetSDOWrapper(wrapper, result, toList, sourceWrapper, fromParam, mc, 0, false);
            for (int i = 1; i < toList.size(); i++) { 	 
            	setResultDataObjectIntoTargetSDOWrapper(wrapper, result, toList, sourceWrapper, fromParam, mc, i, true);          
            }           
        }
    }

	private static void setResultDataObjectIntoTargetSDOWrapper(DataObject wrapper, DataObject result, List toList, 
			DataObject sourceWrapper, String fromParam, MediationContext mc, int i, boolean isCopy) {
		Property targetProperty;
		targetProperty = wrapper.getType().getProperty(((ToLocation)toList.get(i)).getParam());         	
		boolean isSimpleType = boType.isDataTypeWrapper(result);
		
        // A containment property, or any non-simple result, is set as a DataObject. A data-type
        // wrapper going into a non-containment property is unwrapped through its "value" property
        // first.
        if (targetProperty.isContainment() || !isSimpleType) {
            wrapper.set(((ToLocation)toList.get(i)).getParam(), isCopy? boCopy.copy(result):result);
        }
        else { // simple type: set the unwrapped value
        	Object value = null;
        	if (isSimpleType) {
        		value = result.get("value");
        	}
            wrapper.set(((ToLocation)toList.get(i)).getParam(), value);
        }
	}

    /** 
     * Called by doParameterMediation(). Applies the transform for the javaSnippet 
     * mediations. Results are put in the Java Collection or wrapper DataObject 
     * that is prepared by the doParameterMediation method.
     * 
     * @param input       The object passed to the doParmaeterMapping method as input
     * @param output      The output fully formed object.
     * @param outputType  The final resulting SDO type
     * @param isInputMultipart  Whether or not the input is a multi-part type
     * @param isOutputMultipart Whether or not the final resulting SDO type is a multi-part type
     * @param pbh         The pre-sorted ParameterBindingHelper to use for this operation
     * @param monitor     The ports used to produced the monitor events for Java snippet mediations
     * @param mc          The MediationContext created from the relationship metadata
     * @param callingContext The callingContext constant
     * 
     * @return java.lang.Object the transformed object result
     */
    private Object mediateJavaSnippet(Object input, DataObject output,  Type outputType, boolean isInputMultipart, boolean isOutputMultipart, String callingContext, ParameterBindingHelper pbh, InterfaceMediationMonitor monitor, MediationContext mc) {
    	String methodName = "mediateJavaSnippet";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] {input, output, outputType, callingContext, pbh, monitor, mc});
    	    	
        String transformType = InterfaceMediationPackage.eINSTANCE.getJavaSnippet().getName();
        String snippetClassName = ((JavaSnippet)pbh.pm).getJavaclass();
        String paramName = pbh.pb.getFrom().getParam(); 
        // For multi-part input, the snippet receives only the named part, not the whole wrapper.
        if (isInputMultipart) {
            input = ((DataObject)input).get(paramName);
        }
        EventPoint ep = monitor.getEntryPoint(pbh.pmName);
        if (ep.isEnabled())
            ep.fire(new String[] {"Type", "TransformName", pbh.pb.getFrom().getParam()}, new Object[] {transformType, snippetClassName, input});

        try {
            Object result = invokeJavaSnippetClass(input, snippetClassName, createExecCtxJS(input, outputType, pbh, callingContext, paramName), mc);
            // Keeps the snippet's raw result for the exit event, because result is replaced by the
            // wrapper when the output is multi-part.
            Object value = result;
            // save java snippet's result bo into outOrigBOs map
            if (callingContext == "SERVICE_CALL_REQUEST"){
                ToLocation to = (ToLocation)pbh.pb.getTo().get(0);
                addOrigBO(outOrigBOs, to.getParam(), result);
            }
            if (isOutputMultipart) {
                // The source wrapper is passed only when the extracted input is itself a
                // DataObject.
                fillMultipleTo(output, result, pbh.pb.getTo(), isInputMultipart, (input instanceof DataObject ? (DataObject)input : null), paramName, mc);
                result = output;
            }
            ep = monitor.getExitPoint(pbh.pmName);
            if (ep.isEnabled())
                ep.fire(new String[] {"Type", "TransformName", ((ToLocation)pbh.pb.getTo().get(0)).getParam()}, new Object[] {transformType, snippetClassName, value});
            return result;
        }
        catch (RuntimeException re) {
        	FFDCFilter.processException(re, "com.ibm.wbiserver.mediation.ifm.ParameterMediationHelper.mediateJavaSnippet", "537", this);
            ep = monitor.getFailurePoint(pbh.pmName);
            if (ep.isEnabled())
                ep.fire(new String[] {"Type", "TransformName", pbh.pb.getFrom().getParam(), "FailureReason"}, new Object[] {transformType, snippetClassName, input, re});
            throw re;
        }
    }
    
    private Object invokeJavaSnippetClass(Object parameter, String targetClassName, ExecutionContext ec, MediationContext mc) {
    	String methodName = "invokeJavaSnippetClass";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] {parameter, targetClassName, ec, mc});
        try { 
            // Reads the thread context class loader inside a privileged block so the lookup
            // succeeds under a security manager; the snippet class is resolved against the
            // application rather than this class's loader.
            ClassLoader classLoader = (ClassLoader) AccessController.doPrivileged ( 
                new PrivilegedAction() {
                    public Object run() {
                    	return Thread.currentThread().getContextClassLoader();
                    }
                }
            );            
            // load the snippet class through the thread context class loader
            Object mediateClass = classLoader.loadClass(targetClassName).newInstance();
            if (mediateClass instanceof JavaMediation) {
                JavaMediation javaMediation = (JavaMediation) mediateClass;
                javaMediation.setContext(ec);
                return javaMediation.mediate(parameter);
            }
            else if (mediateClass instanceof JavaMediationDataObject) {
                JavaMediationDataObject javaMediationDO = (JavaMediationDataObject) mediateClass;
                javaMediationDO.setContext(ec);
                if (parameter instanceof DataObject) {
                    return javaMediationDO.mediate((DataObject)parameter);
                }
                else {
                    throw Utils.logMedRuntimeException(logger, this.getClass().getName(), "invokeJavaSnippetClass", "unknown.java.snippet.parameter", new Object[] {mc.getComponentName(), mc.getSrcOpType().getName(), mc.getTgtOpType().getName(), mediateClass.toString(), parameter});					
                }
            }
            else {
				throw Utils.logMedRuntimeException(logger, this.getClass().getName(), "invokeJavaSnippetClass", "unknown.java.snippet.class", new Object[] {mc.getComponentName(), mc.getSrcOpType().getName(), mc.getTgtOpType().getName(), mediateClass.toString()});                    
            }
        } catch(com.ibm.websphere.sca.ServiceRuntimeException e) {
            throw e;  // pass on business exception (or the like)
        } catch (Exception e) {
        	FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.ifm.ParameterMediationHelper.invokeJavaSnippetClass", "594", this);
            throw Utils.logMedRuntimeException(logger, this.getClass().getName(), "invokeJavaSnippetClass", "error.calling.java.snippet", new Object[] {mc.getComponentName(), mc.getSrcOpType().getName(), mc.getTgtOpType().getName(), targetClassName, e}, e);
        }
    }
    
    /** 
     * Called by doParameterMediation(). Applies the setValue mediations whose
     * constant values go to intermediate destinations. Results are put in the 
     * wrapper DataObject that is prepared by the doParameterMediation method,
     * or returned as a scalar when the result is not multi-part.
     *  
     * @param output      The fully formed object.
     * @param faultType   The input fault type, used in the failure context
     * @param outputType  The final resulting SDO type
     * @param isResultMultipart Whether or not the final resulting SDO type is a 
     *                    multi-part type
     * @param callingContext  The callingContext constant
     * @param mc       The MediationContext created from the relationship metadata
     * @param monitor  The ports used to produced the monitor events for setValue mediations
     * 
     * @return java.lang.Object the transformed object result
     */
    private Object mediateSetScalars(Object output, Type faultType, Type outputType, boolean isResultMultipart, String callingContext, MediationContext mc, InterfaceMediationMonitor monitor) {
    	String methodName = "mediateSetScalars";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] {output, faultType, outputType, callingContext, mc, monitor});
    	    	
        String transformType = InterfaceMediationPackage.eINSTANCE.getSetValue().getName();
        ArrayList container;
        
        if (callingContext == "SERVICE_CALL_RESPONSE") {
            container = respInt;
        } 
        else if (callingContext == "SERVICE_CALL_FAILURE") {
            container = filter(faultsInt, faultType, outputType);
        }
        else {
            container = reqInt;
        }
        
        int len = container.size();
        if (len > 0) {
            // Without a multi-part result only the first binding's constant is used, converted to
            // outputType and returned, replacing whatever output the earlier mediations produced.
            if (!isResultMultipart) {  // no need to create the DO if not multiOccurs. this way, event delivery is also included in this check
                ParameterBindingHelper pbh;            
                String value = (pbh = (ParameterBindingHelper) container.get(0)).pb.getFrom().getValue();
                EventPoint ep = monitor.getEntryPoint(pbh.pmName);
                if (ep.isEnabled())
                    ep.fire(new String[] {"Type", "TransformName", pbh.pb.getFrom().getParam()}, new Object[] {transformType, null, value});

                try {                
                    Object obj = Utils.returnScalar(outputType, value, mc);
                    ep = monitor.getExitPoint(pbh.pmName);
                    if (ep.isEnabled()) {
                        String name = ((ToLocation)pbh.pb.getTo().get(0)).getParam();
                        ep.fire(new String[] {"Type",  "TransformName", name}, new Object[] {transformType, null, value});
                    }
                    return obj;
                }
                catch (RuntimeException re) {
                	FFDCFilter.processException(re, "com.ibm.wbiserver.mediation.ifm.ParameterMediationHelper.mediateSetScalars", "682", this);
                    ep = monitor.getFailurePoint(pbh.pmName);
                    if (ep.isEnabled())
                        ep.fire(new String[] {"Type", "TransformName", pbh.pb.getFrom().getParam(), "FailureReason"}, new Object[] {transformType, null, value, re});
                    throw re;
                }               
            }

            // In the multi-part case output is the wrapper created in doParameterMediation, and
            // every binding writes its constant into each of its targets.
            DataObject sdoWrapper = (DataObject) output;
            for (int i = 0; i < len; i++) {   
                ParameterBindingHelper pbh = (ParameterBindingHelper) container.get(i);
                String value = pbh.pb.getFrom().getValue();
                EventPoint ep = monitor.getEntryPoint(pbh.pmName);
                if (ep.isEnabled()){
                    ep.fire(new String[] {"Type", "TransformName", "Input"}, new Object[] {transformType, null, value});
                }

                try {       
                    for (Iterator iter = pbh.pb.getTo().iterator(); iter.hasNext();){
                        ToLocation to = (ToLocation)iter.next();
                        Utils.setScalar(sdoWrapper, outputType, to.getParam(), value, mc);
                    }
                    
                    ep = monitor.getExitPoint(pbh.pmName);
                    if (ep.isEnabled())
                        ep.fire(new String[] {"Type", "TransformName", ((ToLocation)pbh.pb.getTo().get(0)).getParam()}, new Object[] {transformType, null, value});
                }
                catch (RuntimeException re) {
                	FFDCFilter.processException(re, "com.ibm.wbiserver.mediation.ifm.ParameterMediationHelper.mediateSetScalars", "654", this);
                    ep = monitor.getFailurePoint(pbh.pmName);
                    if (ep.isEnabled())
                        ep.fire(new String[] {"Type", "TransformName", pbh.pb.getFrom().getParam(), "FailureReason"}, new Object[] {transformType, null, value, re});
                    throw re;
                }               
            }
        }
        return output;
    }


    /** 
     * Called by doParameterMediation(). Applies the transform for the setValue 
     * mediations. Results are put in the wrapper DataObject 
     * that is prepared by the doParameterMediation method.
     *  
     * @param input       The input object
     * @param sdoWrapper  The fully formed object (if multipart), otherwise null
     * @param resultType  The final resulting SDO type
     * @param isInputMultipart Whether or not the input is a multi-part type
     * @param pbh   The pre-sorted ParameterBindingHelper to use for this
     *              operation
     * @param monitor  The ports used to produced the monitor events for setValue mediations
     * @param mc       The MediationContext created from the relationship 
     *                 metadata
     * 
     * @return java.lang.Object the transformed object result
     */
    private Object mediateSetValue(Object input, DataObject sdoWrapper, Type resultType, boolean isInputMultipart, ParameterBindingHelper pbh, InterfaceMediationMonitor monitor, MediationContext mc) {
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, "mediateSetValue", new Object[]{input, sdoWrapper, pbh, monitor});

        String transformType = InterfaceMediationPackage.eINSTANCE.getSetValue().getName();
        EventPoint ep = null;
        
        Object result = null;
        
        try {             
            DataObject sdo;        
            FromLocation from = pbh.pb.getFrom();    
            
            if (isInputMultipart) {
                sdo = (DataObject) ((DataObject)input).get(from.getParam());
            } else {
                sdo = (DataObject) input;
            }
            
            ep = monitor.getEntryPoint(pbh.pmName);
            if (ep.isEnabled()){
                ep.fire(new String[] {"Type", "TransformName", pbh.pb.getFrom().getParam()}, new Object[] {transformType, null, input});
            }

            // do xpath
            String xpath = from.getValue().trim();
            Object value;
            // xpath keeps the trimmed text; after the slash is stripped it becomes the fromParam
            // given to fillMultipleTo.
            if (("/".equals(xpath)) || ("".equals(xpath))){ // the whole object
                value = sdo;
            }
            else{
                // e.g. xpath = customerId or xpath = /customerId
                if (xpath.startsWith("/")) {
                    xpath = xpath.substring(1);
                    value = sdo.get(xpath);
                } else {
                    value = sdo.get(xpath);
                }
            }
            
            if (sdoWrapper != null) {
                fillMultipleTo(sdoWrapper, value, pbh.pb.getTo(), true, sdo, xpath, mc);
                // it's the results of Set Values on a multiOccurs
                result = sdoWrapper;
            } else {
            	result = wrapSimpleTypedValueIfNecessary (value, resultType);
            }
                        
            ep = monitor.getExitPoint(pbh.pmName);
            if (ep.isEnabled())
                ep.fire(new String[] {"Type", "TransformName", ((ToLocation)pbh.pb.getTo().get(0)).getParam()}, new Object[] {transformType, null, value});

        }         
        catch (RuntimeException re){
            ep = monitor.getFailurePoint(pbh.pmName);
            if (ep.isEnabled())
                ep.fire(new String[] {"Type", "TransformName", pbh.pb.getFrom().getParam(), "FailureReason"}, new Object[] {transformType, null, result, re});
            throw re;
        }

        return result;  
    }

    /** 
     * Called by doParameterMediation(). Applies the transform for the 
     * BOTransform mediations. Results are put in the Wrapper 
     * DataObject that is prepared by the doParameterMediation method.
     *  
     * @param input       The input object
     * @param sdoWrapper  The fully formed object (if multipart), otherwise null
     * @param opType      The operation type
     * @param outputType  The final resulting SDO type
     * @param isInputMultipart Whether or not the input is a multi-part type
     * @param callingContext the calling context constant
     * @param bindingHelper The pre-sorted ParameterBindingHelper to use 
     *                    for this operation
     * @param list        The container of the bindingHelper
     * @param monitor     The ports used to produced the monitor events for boTransform mediations
     * @param mc          The MediationContext created from the relationship 
     *                    metadata  
     *            
     * @return java.lang.Object the transformed object result
     */
    private Object mediateBOTransform(Object input, DataObject sdoWrapper, OperationType opType, Type outputType, boolean isInputMultipart, String callingContext, ParameterBindingHelper bindingHelper, ArrayList list, InterfaceMediationMonitor monitor, MediationContext mc) {
    	String methodName = "mediateBOTransform";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] {input, sdoWrapper, opType, outputType, callingContext, bindingHelper, list, monitor, mc});
       
        // 1. Collect the input parameters.  Note this will filter the list given down to only those that apply to this bindingHelper
        ArrayList mapInputPBH = getTransform(bindingHelper.pm, list);
              
        // 2. Set map input data, prepare map output data, invoke the map service
        HashMap mapInputParm = createMapInput(input, isInputMultipart, mapInputPBH);
        Object result = null;
        ArrayList mapOutputPBH;
        
        HashMap mapOutput = new HashMap(1,1.0f);
        
        ExecutionContext ec; 

        if (callingContext == "SERVICE_CALL_REQUEST") {
            // The output bindings are also removed from their bucket. On each call they are
            // therefore consumed by the first transform that uses them.
            mapOutputPBH = getTransform(bindingHelper.pm, reqInt);
            // keep a ref to the input DO(s), in case it is needed later for calling a relationship hook
            setOrigBOs(inOrigBOs, mapInputParm);
            ec = new ExecutionContext("SERVICE_CALL_REQUEST", mapInputParm, mapOutput);            

        } else if (callingContext == "SERVICE_CALL_RESPONSE") {
            mapOutputPBH = getTransform(bindingHelper.pm, respInt);
            ec = new ExecutionContext("SERVICE_CALL_RESPONSE", removeNonDataObjectBOs(inOrigBOs), removeNonDataObjectBOs(outOrigBOs));        
        
        } else if (callingContext == "EVENT_DELIVERY") {
            mapOutputPBH = getTransform(bindingHelper.pm, reqInt);
            ec = new ExecutionContext("EVENT_DELIVERY", mapInputParm, mapOutput);        
        
        } else { // implies YES FAULT Context.
            mapOutputPBH = getTransform(bindingHelper.pm, faultsInt);
            ec = new ExecutionContext("SERVICE_CALL_FAILURE", removeNonDataObjectBOs(inOrigBOs), removeNonDataObjectBOs(outOrigBOs));        
        }       
        
        Object object = ((BoTransform)bindingHelper.pm).getMapname();        
        QName qname = Utils.getQNameFromObject(object);
        String mapName = qname.getLocalPart();

        EventPoint ep = monitor.getEntryPoint(bindingHelper.pmName);
        if (ep.isEnabled()) {
            ep.fire(buildEventDataNameArray(mapInputParm, false), buildEventDataValueArray(mapName, mapInputParm, null));
        }
        MapService ms = (MapService)MediationImplementationHandler.serviceManagerCache.locateService(null, "com/ibm/wbiserver/map/MapService");
        try {      
            ms.transform(qname.getNamespaceURI(), mapName, mapInputParm, mapOutput, ec);
            
            if (callingContext == "SERVICE_CALL_REQUEST") {
                // Only the request phase keeps the map outputs for later relationship hooks.
                setOrigBOs(outOrigBOs, mapOutput);
            }
            
            if (sdoWrapper != null) {
                for (int i = 0, len = mapOutputPBH.size(); i < len; i++) {
                    ParameterBindingHelper pbh = (ParameterBindingHelper)mapOutputPBH.get(i);
                    DataObject output = (DataObject)mapOutput.get(pbh.pb.getFrom().getParam()); 
                    fillMultipleTo(sdoWrapper, output, pbh.pb.getTo(), false, null, null, mc);
                }                
                result = sdoWrapper;
                
            } else { // Single Op w/simple types

                // Without a wrapper only the first output binding is read, and an empty output
                // list throws IndexOutOfBoundsException.
                ParameterBindingHelper pbh = (ParameterBindingHelper)mapOutputPBH.get(0);
                result = mapOutput.get(pbh.pb.getFrom().getParam());                            
            }
            
            //monitor boTransform's map output
            ep = monitor.getExitPoint(bindingHelper.pmName);
            if (ep.isEnabled())
                ep.fire(buildEventDataNameArray(mapOutput, false), buildEventDataValueArray(mapName, mapOutput, null));
            return result;
            
        } catch(com.ibm.websphere.sca.ServiceRuntimeException e) {
            throw e;
        }
        catch (Exception e) {
        	FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.ifm.ParameterMediationHelper.mediateBOTransform", "817", this);
            ep = monitor.getFailurePoint(bindingHelper.pmName);
            if (ep.isEnabled()){
                //set originally passed in bos into this ep
                ep.fire(buildEventDataNameArray(mapInputParm, true), buildEventDataValueArray(mapName, mapInputParm, e));
            }
            throw Utils.logMedRuntimeException(logger, this.getClass().getName(), "doParameterMediation", "error.calling.map", new Object[] {mc.getComponentName(), mc.getSrcOpType().getName(), mc.getTgtOpType().getName(), mapName, e.toString(), ec.getCallingContext()}, e);
        }                                           
    }    
    private static HashMap removeNonDataObjectBOs(HashMap boMap){
        // A null map gives back null rather than an empty map. Null values and values that are not
        // DataObjects are dropped from the copy.
        if (boMap == null) return boMap;
        HashMap newBOMap = new HashMap();
        Iterator iter = boMap.keySet().iterator();
        while (iter.hasNext()){
            Object key = iter.next();
            Object value = boMap.get(key);
            if (value != null && value instanceof DataObject){
                newBOMap.put(key, value);
            }
        }
        return newBOMap;
    }
    
    /**
     * Create the monitor event property names array.
     * @param map HashMap contains the BO property and value.
     * @param isException whether a failure reason is appended
     * @return the array which contains the event property name.
     */
    private String[] buildEventDataNameArray(HashMap map, boolean isException){
        String[] arr = null;
        if (isException){
            // Two leading slots hold Type and TransformName; the exception case adds one trailing
            // slot for FailureReason. For example, 3 map entries give 5 or 6 names.
            arr = new String[map.size() + 3];
        }else{
            arr = new String[map.size() + 2];
        }
       
        arr[0] = "Type";
        arr[1] = "TransformName";
        map.keySet();
        int i = 0;
        // The names and values arrays line up only because both iterate the same unmodified
        // HashMap, whose keySet and values follow the same order.
        for (Iterator iter = map.keySet().iterator(); iter.hasNext(); i++){
            arr[i+2] = (String)iter.next();
        }

        if (isException){
            arr[arr.length-1] = "FailureReason";
        }        
        return arr;
    }
    
    /**
     * Create the monitor event property values array.
     * 
     * @param map HashMap contains the BO which for which to capture monitor data.
     * @return  the array which contains the event property values.
     */
    private Object[] buildEventDataValueArray(String mapName, HashMap map, Exception e){
        Object[] arr = null;
        if (e != null){
            arr = new Object[map.size() + 3];
        }else{
            arr = new Object[map.size() + 2];
        }       
        arr[0] = InterfaceMediationPackage.eINSTANCE.getBoTransform().getName();
        arr[1] = mapName;
        Collection values = map.values();
        int i = 0;
        for (Iterator iter = values.iterator(); iter.hasNext(); i++){
            arr[i+2] = iter.next();
        }
        if (e != null){
            arr[arr.length-1] = e;
        }           
        return arr;
    }    

    
    private HashMap createMapInput(Object input, boolean isInputMultipart, ArrayList mapInputPBH) {
    	String methodName = "createMapInput";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] {input, mapInputPBH});
        
        HashMap mapInputParm = new HashMap(mapInputPBH.size(), (float)1.0);
        if (isInputMultipart) {
            DataObject in = (DataObject) input;
            for (int i = 0, len = mapInputPBH.size(); i < len; i++) {
                ParameterBindingHelper pbh = (ParameterBindingHelper) mapInputPBH.get(i);
                // A null input yields null for every part. Non-DataObject values are wrapped so
                // the map service always receives DataObjects or null.
                Object value = (in == null)? null:in.get(pbh.pb.getFrom().getParam());
                Object x;
                if ((value != null) && !(value instanceof DataObject)) {
                	x = createSimpleTypeDataObjectWrapper(value, value.getClass().getSimpleName());
                } else {
                	x = value;
                }
                List toList = pbh.pb.getTo();
                for (int j = 0, toLen = toList.size(); j < toLen; j++) {     
                    // One source value is registered under every target name, so several map
                    // inputs can share the same object.
                    mapInputParm.put(((ToLocation)toList.get(j)).getParam(), x);
                }
            }
        } 
        else {
            // Single-part input uses only the first binding's targets, and an empty list throws
            // IndexOutOfBoundsException.
            List toList = ((ParameterBindingHelper)mapInputPBH.get(0)).pb.getTo();
            for (int i = 0, len = toList.size(); i < len; i++) {
                // After the first pass input is already wrapped, so later iterations keep the same
                // wrapper instead of wrapping again.
                if ((input != null) && !(input instanceof DataObject)) {
                	input = createSimpleTypeDataObjectWrapper(input, input.getClass().getSimpleName());
                }
                mapInputParm.put(((ToLocation)toList.get(i)).getParam(), input);
            }
        }        
        return mapInputParm;
    }

    /** 
     * Applies the transform for the passThru mediations. Results are put in the 
     * wrapper DataObject that is prepared by the 
     * doParameterMediation method.
     *  
     * @param arg         The input object.
     * @param sdoWrapper  The fully formed object (if multipart), otherwise null
     * @param resultType  The final resulting SDO type
     * @param isInputMultipart Whether or not the input is a multi-part type
     * @param pbh The pre-sorted ParameterBindingHelper to use for
     *            this operation
     * @param monitor  The ports used to produced the monitor events for passThru mediations
     * @param mc       The MediationContext created from the relationship
     *                 metadata
     * 
     * @return java.lang.Object the transformed object result
     */
    private Object mediatePassThrough(Object arg, DataObject sdoWrapper, Type resultType, boolean isInputMultipart, ParameterBindingHelper pbh, InterfaceMediationMonitor monitor, MediationContext mc) {
    	String methodName = "mediatePassThrough";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] {arg, sdoWrapper, pbh, monitor});
    	
        String transformType = InterfaceMediationPackage.eINSTANCE.getPassThru().getName();
              
        Object value;
    	if (isInputMultipart) {
    		value = ((DataObject)arg).get(pbh.pb.getFrom().getParam());
        } else {
        	value = arg;
        }

        EventPoint ep = monitor.getEntryPoint(pbh.pmName);
    	if (ep.isEnabled())
            ep.fire(new String[] {"Type", "TransformName", ((ToLocation)pbh.pb.getTo().get(0)).getParam()}, new Object[] {transformType, null, value});

        try {
        	Object result;
        	if (sdoWrapper != null) {
        		// The source wrapper is passed only when the argument is a DataObject; the earlier
        		// variant casts unconditionally.
        		fillMultipleTo(sdoWrapper, value, pbh.pb.getTo(), isInputMultipart, (arg instanceof DataObject ? (DataObject)arg:null), pbh.pb.getFrom().getParam(), mc);
        		result = sdoWrapper;
        	} else {
        		result = wrapSimpleTypedValueIfNecessary (value, resultType);
        	}

        	ep = monitor.getExitPoint(pbh.pmName);
        	if (ep.isEnabled())
        		ep.fire(new String[] {"Type", "TransformName", "Output"}, new Object[] {transformType, null, value});

        	return result;
        }	       
        catch (RuntimeException re) {
        	FFDCFilter.processException(re, "com.ibm.wbiserver.mediation.ifm.ParameterMediationHelper.mediatePassThrough", "971", this);
        	ep = monitor.getFailurePoint(pbh.pmName);
        	if (ep.isEnabled())
        		ep.fire(new String[] {"Type", "TransformName", pbh.pb.getFrom().getParam(), "FailureReason"}, new Object[] {transformType, null, value, re});
        	throw re;
        }
    }
    
    public static DataObject createSimpleTypeDataObjectWrapper(Object simpleTypeObject, String simpleTypeName){
    	DataObject result = null;
    	// The ALL-level messages build their strings on every call, and a null simpleTypeObject
    	// throws here before any wrapping.
    	logger.log(WsLevel.ALL, "The value of the simple type object being wrapped is - " + simpleTypeObject.toString());
    	logger.log(WsLevel.ALL, "The class of the simple type object being wrapped is - " + simpleTypeObject.getClass().getName());
    	logger.log(WsLevel.ALL, "The simple type name passed in to create the data type wrapper is - " + simpleTypeName);
    	logger.log(WsLevel.ALL, "The simple name of the class of the simple type object  is - " + simpleTypeObject.getClass().getSimpleName());

		if (simpleTypeObject instanceof DataObject) {
			result = (DataObject)simpleTypeObject;
		} else {

			// The type is looked up by simple class name in the XMLSchema namespace. For example,
			// a String value looks up XMLSchema "String".
			Type simpleType = boType.getType("http://www.w3.org/2001/XMLSchema", 
					simpleTypeName != null ? simpleTypeName : simpleTypeObject.getClass().getSimpleName());
			
			if (simpleType == null) {
				logger.log(WsLevel.ALL, "The type got from the BOType.getType(..) is null");
			}else {
				logger.log(WsLevel.ALL, "The type got from the BOType is - " + simpleType.getName());
			}
			DataObject anyTypeWrapper = null;
			// A null simpleType is logged but still passed to createDataTypeWrapper.
			anyTypeWrapper = boFactory.createDataTypeWrapper(simpleType, simpleTypeObject);
			result = anyTypeWrapper;
		}
		return result;
    }

    /** 
     * Earlier variant of mediatePassThrough that returns the value unwrapped
     * when there is no wrapper.
     */
    private Object mediatePassThroughUnwrapped(Object arg, DataObject sdoWrapper, boolean isInputMultipart, ParameterBindingHelper pbh, InterfaceMediationMonitor monitor, MediationContext mc) {
    	String methodName = "mediatePassThrough";
    	if (logger.isLoggable(WsLevel.FINER)) logger.entering(className, methodName, new Object[] {arg, sdoWrapper, pbh, monitor});
    	
        String transformType = InterfaceMediationPackage.eINSTANCE.getPassThru().getName();
              
        Object value;
    	if (isInputMultipart) {
    		value = ((DataObject)arg).get(pbh.pb.getFrom().getParam());
        } else {
        	value = arg;
        }

        EventPoint ep = monitor.getEntryPoint(pbh.pmName);
    	if (ep.isEnabled())
            ep.fire(new String[] {"Type", "TransformName", ((ToLocation)pbh.pb.getTo().get(0)).getParam()}, new Object[] {transformType, null, value});

        try {
        	Object result;
        	if (sdoWrapper != null) {
        		fillMultipleTo(sdoWrapper, value, pbh.pb.getTo(), isInputMultipart, (DataObject)arg, pbh.pb.getFrom().getParam(), mc);
        		result = sdoWrapper;
        	} else {
        		result = value;
        	}

        	ep = monitor.getExitPoint(pbh.pmName);
        	if (ep.isEnabled())
        		ep.fire(new String[] {"Type", "TransformName", "Output"}, new Object[] {transformType, null, value});

        	return result;
        }	       
        catch (RuntimeException re) {
        	FFDCFilter.processException(re, "com.ibm.wbiserver.mediation.ifm.ParameterMediationHelper.mediatePassThrough", "971", this);
        	ep = monitor.getFailurePoint(pbh.pmName);
        	if (ep.isEnabled())
        		ep.fire(new String[] {"Type", "TransformName", pbh.pb.getFrom().getParam(), "FailureReason"}, new Object[] {transformType, null, value, re});
        	throw re;
        }
    }

    public HashMap getInOrigBOs() {
        return inOrigBOs;
    }

    public HashMap getOutOrigBOs() {
        return outOrigBOs;
    }
} // ParameterMediationHelper
