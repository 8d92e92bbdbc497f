package com.ibm.wbiserver.mediation.mon;

import com.ibm.wbit.mediation.model.InterfaceMediation;
import com.ibm.wbit.mediation.model.InterfaceMediationPackage;
import com.ibm.wsspi.monitoring.EventSourceContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches the {@link InterfaceMediationMonitor}s of an interface mediation,
 * keyed by operation binding name.
 */
public class MonitorCache {
    public static final String COPYRIGHT = "Copyright Example Vendor 2005, 2006.";
    
    /** 
     * Qualified component type name used for the event source context.
     */
    public static final String COMPONENT_TYPE_QNAME = new StringBuffer("http://www.ibm.com/xmlns/prod/websphere/wbiserver/ifm/6.0.0")
    .append(":")
    .append(InterfaceMediationPackage.eINSTANCE.getInterfaceMediation().getName())
    .toString();
    
    /**
     * Plain HashMap without locking, so getMonitor is not safe for concurrent callers.
     */
    private Map _monitors;
    
    private EventSourceContext _esf;

    /**
     * Creates the cache and the event source context for the mediation.
     * 
     * @param ifm the interface mediation model.
     */
    public MonitorCache(InterfaceMediation ifm){
        String componentQName = new StringBuffer(ifm.getTargetNamespace()).append(":").append(ifm.getName()).toString();
        // One event source context is shared by every monitor this cache creates, identified by
        // the mediation's namespace and name.
        _esf = EventSourceContext.Factory.create(COMPONENT_TYPE_QNAME, componentQName);
        _monitors = new HashMap(8);
    }//con
    
    
    /**
     * Returns the monitor for the operation binding, creating it on first use.
     * 
     * @param ifm the interface mediation model.
     * @param obName the operation binding name.
     * @return the monitor for the operation binding.
     */
    public InterfaceMediationMonitor getMonitor(InterfaceMediation ifm, String obName){
        // A monitor is created once per binding name and never replaced, so a later, different ifm
        // passed for the same name is ignored.
        InterfaceMediationMonitor imm = (InterfaceMediationMonitor)_monitors.get(obName);
        if (imm == null){
            imm = new InterfaceMediationMonitor(ifm,obName,_esf);
            _monitors.put(obName,imm);
        }//if
        return imm;
    }//getMonitor
    
}//MonitorCache
