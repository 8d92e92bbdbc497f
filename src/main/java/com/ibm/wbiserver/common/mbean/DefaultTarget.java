package com.ibm.wbiserver.common.mbean;

import java.io.Serializable;

/**
 * The default target explicitly defined in the deployment descriptor
 */
public class DefaultTarget extends Target implements Serializable{
    
    public static final  String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006";
    
    /** The serialization version   */
    static final long serialVersionUID = 2947661329240627616L;
    
    public DefaultTarget(boolean enabled, TargetTypeEnum targetType, String moduleName,String componentRef) {
        // The target id is fixed at -1 for a default target. Only the enabled flag is taken from
        // the caller.
        super(-1,enabled,targetType,  moduleName,  componentRef);
        
    }
    
}
