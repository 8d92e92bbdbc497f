package com.ibm.wbiserver.mediation.ifm;

import com.ibm.wbiserver.mediation.FixedURLInputStream;
import com.ibm.wbiserver.mediation.MediationContext;
import com.ibm.wbiserver.mediation.Utils;
import com.ibm.wbiserver.mediation.mon.InterfaceMediationMonitor;
import com.ibm.wbiserver.mediation.mon.MonitorCache;
import com.ibm.wbit.mediation.model.InterfaceMediation;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.sdo.DataObject;
import commonj.sdo.Type;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

/**
 * Instances of this class are specific to a particular interface binding.
 * Client code maintains these instances and passes them back when
 * invoking the various bridge methods for mediating between a source service
 * and a target service artifact.
 * 
 *
 */
public class InterfaceMediationHandler {
    public static final String     COPYRIGHT       = "Copyright IBM Corporation 2004, 2006.";
    
    /**
     * This map helps to ensure that even when an invocation context's
     * classloader goes away, the map goes away along with it even
     * if no references to the invocation contexts remain.
     */
    private static Map classLoaderMap = new WeakHashMap();
    /**
     * A zero-length array serves only as a monitor object; it guards classLoaderMap and every
     * per-loader map inside it.
     */
    private static final int[] CLASS_LOADER_LOCK = new int[0];
    
    /**
     * The parameter mediation helper for this interface mediation instance.
     */
    private ParameterMediationHelper pmh;
    
    /**
     * The monitor for logging the data processed by this mediation object.
     */
    private InterfaceMediationMonitor monitor;   

    
    /**
	 * Logger
	 */
    private static Logger logger = Utils.initLogger(InterfaceMediationHandler.class.getName());
    
    
    
    /**
     * Constructor for a newly created cache entry; creates its monitor cache.
     */
    private InterfaceMediationHandler (String filename, InterfaceMediation ifm, String methodName, int operationType, Object[] pair) {
        pmh = new ParameterMediationHelper(filename, methodName, ifm, operationType);
        MonitorCache mc = new MonitorCache(ifm);
        pair[1] = mc;
        monitor = mc.getMonitor(ifm, getSourceOperationName());
    }
    
    
    /**
     * Reuses the cached model in pair[0]; the monitor cache is created lazily if an earlier entry
     * left pair[1] empty.
     */
    private InterfaceMediationHandler (String filename, Object[] pair, String methodName, int operationType) {
        pmh = new ParameterMediationHelper(filename, methodName, (InterfaceMediation) pair[0], operationType);
        if(pair[1] == null){
            MonitorCache mc = new MonitorCache((InterfaceMediation) pair[0]);
            pair[1] = mc;
            monitor = mc.getMonitor((InterfaceMediation) pair[0], getSourceOperationName());
        }
        else{
            monitor = ((MonitorCache) pair[1]).getMonitor((InterfaceMediation) pair[0], getSourceOperationName());
        }
        
    }


    /**
     * Resource lookup runs privileged; an IOException is returned from the action rather than
     * thrown, because PrivilegedAction cannot throw checked exceptions, and it is rethrown
     * outside.
     */
    private static InterfaceMediation loadIFMInstance(final ClassLoader classLoader, final String filename, final Map options) throws IOException {
        final Object obj = AccessController.doPrivileged(new PrivilegedAction() {
            public Object run() {
                final URL url = classLoader.getResource(filename);
                if (url == null) {
                    throw Utils.logMedRuntimeException(logger, InterfaceMediationHandler.class.getName(), "MediationContext", "cannot.load.ifm", new Object[] {filename});
                }
                
                try {
                    return new FixedURLInputStream(url);
                } catch (IOException ex) {
                	FFDCFilter.processException(ex, this.getClass().getName(),"109",this,new Object[] {url, filename});
                    return ex;
                }
            }
        });

        // The action yields an InputStream, an IOException, or null; anything other than a stream
        // ends the load.
        if (obj instanceof IOException) {
            throw (IOException) obj;
        } else if (obj == null) {
            throw Utils.logMedRuntimeException(logger, InterfaceMediationHandler.class.getName(), "MediationContext", "cannot.load.ifm", new Object[] {filename});
        }
        
        final InputStream is = (InputStream) obj;
        // The stream is closed even when parsing fails.
        try {
            return Utils.loadInterfaceMediation(filename, is, options);
        } finally {            
            if (is != null) {
                is.close();
            }
        }
    }
    
    /**
     * Models are cached per context class loader and file name, so each application loader gets
     * its own parsed model; only the first request for a pair loads the file.
     */
    public static InterfaceMediationHandler getIFMHandler(final String filename, final Map options, String operationName, int operationType) throws IOException {
        // Reading the context class loader may need a permission, so it is done privileged.
        final ClassLoader classLoader = (ClassLoader)AccessController.doPrivileged(new PrivilegedAction() {
        	public Object run() {
        		return Thread.currentThread().getContextClassLoader();
        	}
        });
                
        Map ifmMap;        
        
        InterfaceMediation ifm = null;
         
        boolean newPair = false;   
        Object[] pair = null;
        //The synhronized block ensures that only one thread can handle classloader-ifmHashMap 
        //and ifmName-ifmInstance combination.
        synchronized(CLASS_LOADER_LOCK) {
	        ifmMap = (Map) classLoaderMap.get(classLoader);        
	        // First request under this loader: build its map, load the model and construct the
	        // handler that creates the monitor cache.
	        if (ifmMap == null) {
	            ifmMap = new HashMap();
	            
	            ifm = loadIFMInstance(classLoader, filename, options);
	            final Object[] pair1 = new Object[2];
	            pair1[0] = ifm;
	            ifmMap.put(filename, pair1);
	            classLoaderMap.put(classLoader, ifmMap);
	            return new InterfaceMediationHandler(filename, ifm, operationName, operationType, pair1); //no match
	        } else {        
	            pair = (Object[]) ifmMap.get(filename);        
	            // A missing entry, or one with no model, is reloaded; newPair records that the
	            // handler must create the monitor cache.
	            if (pair == null || pair[0] == null) {
	                ifm = loadIFMInstance(classLoader, filename, options);
	                pair = new Object[2];
	                pair[0] = ifm;
	                ifmMap.put(filename, pair);
	                newPair = true;
	            }
	        }
        }
        
        // Handlers are built outside the lock; the pair array they read or fill is shared with
        // later callers.
        if (newPair) 
        	return new InterfaceMediationHandler(filename, ifm, operationName, operationType, pair); //partial match
        return new InterfaceMediationHandler(filename, pair, operationName, operationType); //best match         
    }
    
    /**
     * Perform the input mediation portion of the service mediation, where the
     * input parameters are mapped from the request as addressed to the
     * interface mediation facade through to the parameters expected of
     * the reference interface.
     * 
     * @param mc - Context for invoking the ifm; supplies the arguments and
     *             the input type expected by the reference interface.
     * @param callingContext - The calling context passed on to the mediation.
     * @return The input parameter in the form expected by the reference
     *         interface.
     */
    public Object doInputMediation(MediationContext mc, String callingContext) {
        return pmh.doParameterMediation(mc.getArguments(), mc.getTargetInputType(), mc.getTgtOpType(), callingContext, mc, monitor);
    }
    
    /**
     * Perform the output mediation portion of the service mediation, where the
     * output returned by the reference interface is mapped through to the
     * output expected by the caller of the interface mediation facade.
     * 
     * @param output - The output as returned by the reference interface.
     * @param mc - Context for invoking the ifm; supplies the source output type.
     * @return The output in the form expected by the caller of the
     *         interface mediation facade.
     */
    public Object doOutputMediation(Object output, MediationContext mc) {       
        return pmh.doParameterMediation(output, mc.getSourceOutputType(), mc.getSrcOpType(), "SERVICE_CALL_RESPONSE", mc, monitor);
    }
    
    /**
     * Perform the fault mediation portion of the service mediation, where the
     * fault is mapped in the reponse as addressed to the reference interface
     * through to the fault as expected by the caller of the interface mediation
     * facade.
     * 
     * This method handles SDO format exceptions.
     * @param fault - The fault as addressed to the interface mediation facade.
     * @param referenceFaultType - The type of the fault.
     * @param mc - Context for invoking the ifm. Identifies the source and target operation.
     * @return The mediated fault
     */
    public Object doFaultMediation(DataObject fault, Type referenceFaultType, MediationContext mc) {
        return pmh.doParameterMediation(fault, referenceFaultType, mc.getSrcOpType(), "SERVICE_CALL_FAILURE", mc, monitor);
    }
    
    /**
     * Perform the fault mediation portion of the service mediation, where the
     * fault is mapped in the reponse as addressed to the reference interface
     * through to the fault as expected by the caller of the interface mediation
     * facade.
     * 
     * This method handles non-SDO format exceptions
     * @param fault - The fault as addressed to the interface mediation facade.
     * @param exceptionClass - java class of the exception
     * @param context - Context for invoking the ifm. Identifies the source and target operation.
     * @return The mediated fault
     */
    public Object doFaultMediation(Object fault, Class exceptionClass, MediationContext context) {
        return pmh.doParameterMediation(fault, exceptionClass, context.getSrcOpType(), "SERVICE_CALL_FAILURE", context, monitor);
    }
    
    public Object doFaultMediation(Object fault, Type referenceFaultType, MediationContext context) {
        return pmh.doParameterMediation(fault, referenceFaultType, context.getSrcOpType(), "SERVICE_CALL_FAILURE", context, monitor);
    }
    
    /**
     * Only call this method when the reference interface and IFM
     * operations match.
     * 
     * @return The name of the operation for the target
     *         interface of the interface mediation.
     */
    public String getTargetOperationName() {
        // Reads the operation binding directly; both operation name getters depend on pmh having
        // resolved it.
        final String name = pmh._opBinding.getTarget();
        return name;
    }
    
    /**
     * Only call this method when the service mediation and
     * reference operations match.
     * 
     * @return The name of the operation for the service
     *         mediation.
     */
    public String getSourceOperationName() {
        return pmh._opBinding.getSource();
    }
    
    public InterfaceMediationMonitor getMonitor(){
        return monitor;
    }
    
    
    /**
     * Returns the source fault qname bound to the given target fault.
     * @param tgtFaultClass the target fault qname
     * @return the source fault qname, or null if none is bound.
     */
    public QName geRefFaultType(QName tgtFaultClass) {
        // Matches on namespace and local part only, returning the first bound fault in list order.
        final String tns = tgtFaultClass.getNamespaceURI();
        final String faultName = tgtFaultClass.getLocalPart();

        int len = pmh.faults.size();
        for (int i = 0; i < len; i++) {
            ParameterMediationHelper.ParameterBindingHelper pbh = (ParameterMediationHelper.ParameterBindingHelper) pmh.faults.get(i);
            final QName tgtFaultQN = Utils.getQNameFromObject(pbh.pm.getTgtFaultType());
            if (tns.equals(tgtFaultQN.getNamespaceURI()) &&
                    faultName.equals(tgtFaultQN.getLocalPart())){
                final QName srcFaultQN = Utils.getQNameFromObject(pbh.pm.getSrcFaultType());
                return srcFaultQN;
            } 
        }
		    
        return null;
    }
    
    /**
     * Returns the source fault qname bound to the given target fault type.
     * @param tgtFaultType the target fault type
     * @return the source fault qname, or null if none is bound.
     */
    public QName geRefFaultType(Type tgtFaultType) {
        // Unlike the QName overload, this also searches faultsInt when faults has no match.
        final String tns = tgtFaultType.getURI();
        final String faultName = Utils.getXSDTypeName(tgtFaultType);
        int len = pmh.faults.size();
        for (int i = 0; i < len; i++) {
            ParameterMediationHelper.ParameterBindingHelper pbh = (ParameterMediationHelper.ParameterBindingHelper) pmh.faults.get(i);
            final QName tgtFaultQN = Utils.getQNameFromObject(pbh.pm.getTgtFaultType());
            if (tns.equals(tgtFaultQN.getNamespaceURI()) &&
                    faultName.equals(tgtFaultQN.getLocalPart())){
                final QName srcFaultQN = Utils.getQNameFromObject(pbh.pm.getSrcFaultType());
                return srcFaultQN;
            } 
        }
			
        // The second pass covers bindings held in faultsInt.
        int intLen = pmh.faultsInt.size();
        for (int i = 0; i < intLen; i++) {
            ParameterMediationHelper.ParameterBindingHelper pbh = (ParameterMediationHelper.ParameterBindingHelper) pmh.faultsInt.get(i);
            final QName tgtFaultQN = Utils.getQNameFromObject(pbh.pm.getTgtFaultType());
            if (tns.equals(tgtFaultQN.getNamespaceURI()) &&
                    faultName.equals(tgtFaultQN.getLocalPart())){
                final QName srcFaultQN = Utils.getQNameFromObject(pbh.pm.getSrcFaultType());
                return srcFaultQN;
            }		    
        }		    
        return null;
    }
    
    
    public ParameterMediationHelper getPmh(){
        return pmh;
    }
    
	/**
	 * Removes the file's cached model from every class loader's map, so the next getIFMHandler
	 * call reloads it; handlers already created keep their own helper.
	 */
	public static void flushCachedMediationModels(String ifmFileName)
	{
		synchronized(CLASS_LOADER_LOCK) {
			Set classLoaders = classLoaderMap.keySet();
			Iterator iter = classLoaders.iterator();
			while (iter.hasNext()) {
				Map ifmMap = (Map) classLoaderMap.get(iter.next());
				ifmMap.remove(ifmFileName);
			}
		}
	}
}
