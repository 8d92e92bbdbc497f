package com.ibm.wbiserver.common.mbean;

import java.io.Serializable;

/**
 * The compatible target encapsulate the information for a compatible target defined in the selection model
 */
public class CompatibleTarget extends Target implements Serializable{
    
    public static final  String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006";
    
    /** The serialization version   */
    static final long serialVersionUID = 8020577024218332560L;
    
    public CompatibleTarget(TargetTypeEnum targetType, String moduleName,String componentRef) {
        // The target id is always -1 because a compatible target is not numbered. The enabled flag
        // is always true.
        super(-1, true, targetType,  moduleName,  componentRef);
        
    }
    
    
   
}
