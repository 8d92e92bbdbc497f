/*
 * Resolves the source interface of a mediation (the first interface of a component or of an
 * interface mediation model) and its target interface (the first interface of the first
 * reference). Both constructors hand these to init, which throws an AbortException carrying a
 * resource message when either cannot be resolved. Otherwise it records the Java project and
 * absolute path of the model file and builds, per side, a map from operation name to
 * OperationData. The getters expose these results, and the comma-separated operation name strings
 * are built on first request and then cached.
 */
package com.ibm.wbiserver.mediation.validation;

import com.ibm.wbiserver.mediation.validation.plugin.ValidationPlugin;
import com.ibm.wbit.mediation.model.InterfaceMediation;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.Interface;
import com.ibm.wsspi.sca.scdl.InterfaceType;
import com.ibm.wsspi.sca.scdl.OperationType;
import com.ibm.wsspi.sca.scdl.Reference;
import com.ibm.wsspi.sca.scdl.wsdl.WSDLPortType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

/**
 * Data helper for the mediation validation.
 */
public class DataHelper {
    
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";

    /**
     * Keyed by operation name and filled once in init; if two operations share a name, the later
     * one in the interface's list replaces the earlier.
     */
    private Map sourceOperationsMap;
    private Map targetOperationsMap;

    /**
     * Null until the matching getter first runs, then cached for the life of this helper.
     */
    private String sourceOperationsString;
    private String targetOperationsString;

    private InterfaceType sourceInterfaceT;
    private InterfaceType targetInterfaceT;
    private String fullPath;
    private IJavaProject javaProject;

    private HashMap boMaps = new HashMap(4);

    public DataHelper(Component component, IFile modelFileArg) {
        final Interface sourceInterface = getSourceInterface(component);
        final Interface targetInterface = getTargetInterface(component);
        init(modelFileArg, sourceInterface, targetInterface);
    }

    public DataHelper(InterfaceMediation ifm, IFile modelFileArg) {
        final Interface sourceInterface = getSourceInterface(ifm);
        final Interface targetInterface = getTargetInterface(ifm);
        init(modelFileArg, sourceInterface, targetInterface);
    }

    /**
     * Each getInterfaceType call sits in its own try, so a resolution error becomes an
     * AbortException at once. The source side is checked first, so when both sides fail only the
     * source message is reported. A null interface leaves its type null and hits the later checks,
     * which throw the same message as a resolution failure.
     */
    private void init(IFile modelFileArg, final Interface src, final Interface tgt) {
        try {
            if (src != null)
                sourceInterfaceT = src.getInterfaceType();
        } catch (Exception e) {
            throw new AbortException(ValidationPlugin.getResourceString("ifm_interface_unresolvable"));
        }
        try {
            if (tgt != null)
                targetInterfaceT = tgt.getInterfaceType();
        } catch (Exception e) {
            throw new AbortException(ValidationPlugin.getResourceString("ifm_reference_unresolvable"));
        }
        if (sourceInterfaceT == null){
            throw new AbortException(ValidationPlugin.getResourceString("ifm_interface_unresolvable"));
        }
        if (targetInterfaceT == null){
            throw new AbortException(ValidationPlugin.getResourceString("ifm_reference_unresolvable"));
        }
        // Runs only after both interface types resolved, so an aborted helper never touches the
        // project.
        javaProject = JavaCore.create(modelFileArg.getProject());
        fullPath = modelFileArg.getFullPath().makeAbsolute().toString();
        Logger _logger = null;
        
        // When getDefault returns null, no logger is set and every log call below is skipped.
        if(ValidationPlugin.getDefault() != null){
            _logger = ValidationPlugin.getDefault().logger;
        }
        
        if(_logger != null && _logger.isLoggable(Level.FINER)) {
            _logger.logp(Level.FINER, getClass().getName(), "init", 
                    printInterfaceType("Source interface ", sourceInterfaceT));
        }
        
        // src is known to be non-null here, because a non-null sourceInterfaceT can only come from
        // a non-null src; the same holds for tgt.
        sourceOperationsMap = getOperationsMap(src);

        if(_logger != null && _logger.isLoggable(Level.FINER)) {
            _logger.logp(Level.FINER, getClass().getName(), "init", 
                    printInterfaceType("Target interface ", targetInterfaceT));
        }
        
        targetOperationsMap = getOperationsMap(tgt);
    }//init
    
    private String printInterfaceType(String prefix, InterfaceType infT) {
        return new StringBuffer(prefix)
            .append("{").append(infT.getURI()).append("}")
            .append(infT.getName())
            .toString();
    }//printInterfaceType
    
    public InterfaceType getSourceInterfaceType() {
        return sourceInterfaceT;
    }

    public Map getSourceOperationsMap() {
        return sourceOperationsMap;
    }

    public String getSourceOperationsString() {
        // Safe to cache because the map is not changed after init; an empty map yields "" and is
        // cached like any other result.
        if (sourceOperationsString == null)
            sourceOperationsString = buildKeysString(sourceOperationsMap);
        return sourceOperationsString;
    }

    public InterfaceType getTargetInterfaceType() {
        return targetInterfaceT;
    }

    public Map getTargetOperationsMap() {
        return targetOperationsMap;
    }

    public String getTargetOperationsString() {
        if (targetOperationsString == null)
            targetOperationsString = buildKeysString(targetOperationsMap);
        return targetOperationsString;
    }

    /**
     * Returns null instead of throwing, even for an exception; init turns that null into the
     * unresolvable-interface abort.
     */
    public static Interface getSourceInterface(Component component) {
        try {
            if (component == null || component.getInterfaceSet() == null
                    || component.getInterfaceSet().getInterfaces().isEmpty())
                return null;
            return (Interface) component.getInterfaceSet().getInterfaces().get(0);
        } catch (Exception e) {
            return null;
        }
    }

    public static Interface getSourceInterface(InterfaceMediation ifm) {
        try {
            if (ifm == null || ifm.getInterfaces() == null || ifm.getInterfaces().getInterfaces().isEmpty())
                return null;
            return (Interface) ifm.getInterfaces().getInterfaces().get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only the first reference and only its first interface are looked at; any further references
     * are ignored.
     */
    public static Interface getTargetInterface(Component component) {
        try {
            if (component == null || component.getReferences().isEmpty())
                return null;
            Reference ref = (Reference) component.getReferences().get(0);
            if (ref.getInterfaces().isEmpty())
                return null;
            return (Interface) ref.getInterfaces().get(0);
        } catch (Exception e) {
            return null;
        }
    }

    public static Interface getTargetInterface(InterfaceMediation ifm) {
        try {
            if (ifm == null || ifm.getReferences() == null || ifm.getReferences().getReferences().isEmpty())
                return null;
            Reference ref = (Reference) ifm.getReferences().getReferences().get(0);
            if (ref.getInterfaces().isEmpty())
                return null;
            return (Interface) ref.getInterfaces().get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calls getInterfaceType a second time on the same interface, and the WSDL check is repeated
     * for each operation even though it gives the same answer for all of them.
     */
    private Map getOperationsMap(Interface _interface) {
        final InterfaceType intfTyp = _interface.getInterfaceType();
        final Map map = new HashMap(4);
        final List operationTypes = intfTyp.getOperationTypes();
        final Iterator iter = operationTypes.iterator();
        while (iter.hasNext()) {
            final OperationType operationType = (OperationType) iter.next();
            final String name = operationType.getName();
            map.put(name, new OperationData(operationType, isWSDLPortType(_interface)));
        }//while
        return map;
    }//getOperationsMap

    public static boolean isWSDLPortType(Interface _interface) {
        return _interface instanceof WSDLPortType;
    }//isWSDLPortType
    
    /**
     * Keys are joined with ", "; for example, keys send and receive give "send, receive" or
     * "receive, send", since HashMap order is unspecified. The trailing return "" is reached only
     * if the key iterator is empty despite the map not being empty.
     */
    private static String buildKeysString(Map map) {
        if (map.isEmpty())
            return "";
        final Iterator keys = map.keySet().iterator();
        if (keys.hasNext()) {
            final StringBuffer buf = new StringBuffer(keys.next().toString());
            while (keys.hasNext()) {
                buf.append(", ");
                buf.append(keys.next());
            }//while
            return buf.toString();
        }
        return "";
    }//buildKeysString

    public IJavaProject getJavaProject() {
        return javaProject;
    }

    public String getFullPath() {
        return fullPath;
    }

}//DataHelper
