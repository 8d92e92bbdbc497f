package com.ibm.wbiserver.mediation.mon;

import com.ibm.wbit.mediation.model.InterfaceMediation;
import com.ibm.wbit.mediation.model.InterfaceMediationPackage;
import com.ibm.wbit.mediation.model.OperationBinding;
import com.ibm.wbit.mediation.model.ParameterMediation;
import com.ibm.wsspi.monitoring.EventPoint;
import com.ibm.wsspi.monitoring.EventSource;
import com.ibm.wsspi.monitoring.EventSourceContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds {@link EventPoint}s of an {@link OperationBinding}.
 */
public final class InterfaceMediationMonitor  {
    public static final String COPYRIGHT = "Copyright Example Vendor 2005, 2006.";
    
    /**
     * Element kind identifier constant for OperationBinding.
     */
    public static final int ELEMENTKIND_OPERATIONBINDING = 0;
    
    /**
     * Element kind identifier constant for ParameterMediation.
     */
    public static final int ELEMENTKIND_PARAMETERMEDIATION = 1;
    
    /**
     * Element kind identifier string for OperationBinding.
     */
    public static final String ELEMENTKIND_OPERATIONBINDING_STR
        = InterfaceMediationPackage.eINSTANCE.getOperationBinding().getName();
    
    /**
     * Element kind identifier string for ParameterMediation.
     */
    public static final String ELEMENTKIND_PARAMETERMEDIATION_STR
        = InterfaceMediationPackage.eINSTANCE.getParameterMediation().getName();
        
    
    /**
     * Keyed by the operation binding name for the binding's own points and by the position "0",
     * "1", ... for each parameter mediation. Stays null when no binding's source equals the name.
     */
    private Map _esMap;
    private String _obName;

    /**
     * Constructs this InterfaceMediationMonitor.
     * 
     * @param ifm a non-null {@link InterfaceMediation} model.
     * @param obName a non-null {@link OperationBinding} name identifier.
     * @param esf the {@link EventSourceContext} that supplies the event sources.
     */
    protected InterfaceMediationMonitor(
            InterfaceMediation ifm,
            String obName,
            EventSourceContext esf) {
        // Must be set before any constructElementName call, because parameter mediation names are
        // built under this binding name.
        _obName = obName;
        String obElementName = constructElementName(_obName,ELEMENTKIND_OPERATIONBINDING);
        EventSource obES = esf.getEventSource(ELEMENTKIND_OPERATIONBINDING_STR,obElementName);
        Iterator it = ifm.getOperationBinding().iterator();
        OperationBinding opBinding;
        while (it.hasNext()){
            opBinding = (OperationBinding)it.next();
            // Every binding whose source matches rebuilds the map, so with duplicate sources only
            // the last match's points remain.
            if (opBinding.getSource().equals(_obName)){
                List pmList = opBinding.getParameterMediation();
                // Capacity of one entry per parameter mediation plus the binding itself, with load
                // factor 1, so the map never rehashes while it is filled.
                _esMap = new HashMap(1 + pmList.size(),1F);
                _esMap.put(_obName,new EventSourcePoints(obES));
                int index = 0;
                Iterator iter = pmList.iterator();
                ParameterMediation pm;
                String pmName;
                String elemName;
                while (iter.hasNext()){
                    pm = (ParameterMediation)iter.next();
                    // Parameter mediations are keyed by list position, not by name, so reordering
                    // the list in the model changes which event source each one gets.
                    pmName = String.valueOf(index);
                    elemName = constructElementName(pmName,ELEMENTKIND_PARAMETERMEDIATION);
                    EventSource es = esf.getEventSource(ELEMENTKIND_PARAMETERMEDIATION_STR,elemName);
                    _esMap.put(pmName,new EventSourcePoints(es));
                    index++;
                }//while
            }//if
        }//while
    }//con
    

    /**
     * Returns the entry point for the key identifier.
     * 
     * @param key a key identifier name.
     * @return the entry point for key identifier.
     */
    public EventPoint getEntryPoint(String key){
        // Throws NullPointerException for an unknown key, or when no binding matched in the
        // constructor and the map is still null.
        return ((EventSourcePoints)_esMap.get(key)).entryPoint;
    }
    
    /**
     * Returns the exit point for the key identifier.
     * 
     * @param key a key identifier name.
     * @return the exit point for key identifier.
     */
    public EventPoint getExitPoint(String key){
        return ((EventSourcePoints)_esMap.get(key)).exitPoint;
    }
    
    /**
     * Returns the failure point for the key identifier.
     * 
     * @param key a key identifier name.
     * @return the failure point for key identifier.
     */
    public EventPoint getFailurePoint(String key){
        return ((EventSourcePoints)_esMap.get(key)).failurePoint;
    }
    
    
    
    /**
     * Constucts and returns an EventSource element name based on
     * the parent name and element kind identifier.
     * 
     * @param elemName the name of the element.
     * @param elemKind the kind of element to be named.
     * @return the complete name of the element.
     */
    private String constructElementName(String elemName, int elemKind){
        // For binding "op1" this gives "/op1"; for its parameter mediation 2 it gives "/op1/2". An
        // unknown kind gives "/".
        StringBuffer sb = new StringBuffer("/");
        switch(elemKind){
        case ELEMENTKIND_OPERATIONBINDING: sb.append(elemName);
        break;
        case ELEMENTKIND_PARAMETERMEDIATION: sb.append(_obName).append("/").append(elemName);
        break;
        }//switch
        return sb.toString();
    }//constructElementName
    
    
    
    /**
     * The three points are looked up once per event source and then reused on every call. A point
     * may be null if the source does not supply that name.
     */
    class EventSourcePoints {
        
        final EventPoint entryPoint;
        final EventPoint exitPoint;
        final EventPoint failurePoint;
        
        
        /**
         * Constructor.
         * 
         * @param es the event source that supplies the points.
         */
        EventSourcePoints(EventSource es){
            this.entryPoint = es.getEventPoint("ENTRY");
            this.exitPoint = es.getEventPoint("EXIT");
            this.failurePoint = es.getEventPoint("FAILURE");
        }//con
    }//EventSourcePoints
    
}//InterfaceMediationMonitor
