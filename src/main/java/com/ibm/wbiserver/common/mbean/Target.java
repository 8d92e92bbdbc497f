package com.ibm.wbiserver.common.mbean;

import java.io.Serializable;

/**
 * The target encapsulate the information and operations performed on it
 * by a client
 */
public abstract class Target implements Serializable{
    
    public static final  String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006";
    
    /** the Id of the target  */
    int targetId;
    
    /** enabled status of the target  */
    boolean enabled;
    
    /** module name   */
    String moduleName;
    
    /** component name   */
    String componentReference;
    
    /** The type of the target  */
    TargetTypeEnum targetType;
    
    /** the serialization version */
    private static final long serialVersionUID = 6967822434668270128L;
    
    
    /**
     * Subclasses pass -1 as the target id. setTargetId can change it later.
     */
    public Target(int targetId, boolean enabled, TargetTypeEnum targetType, String moduleName,String componentRef) {
        this.targetId = targetId;
        this.enabled = enabled;
        this.targetType = targetType;
        this.moduleName = moduleName;
        this.componentReference = componentRef;
    }
    
    
    /**
     * Returns the component reference for the compatible target
     * @return Returns the componentReference.
     */
    public String getComponentReference() {
        return componentReference;
    }
    
    
    /**
     * Sets the component reference of the compatible target.
     * 
     * @param componentReference
     *            The componentReference to set.
     */
    public void setComponentReference(String componentReference) {
        this.componentReference = componentReference;
    }
    
    
    /**
     * Returns the enabled status of the compatible target
     * @return Returns the enabled.
     */
    public boolean isEnabled() {
        return enabled;
    }
    
    
    /**
     * Sets the enabled status of the compatible target.
     * 
     * @param enabled
     *            The enabled to set.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    
    /**
     * Returns the module name of the compatible target
     * @return Returns the moduleName.
     */
    public String getModuleName() {
        return moduleName;
    }
    
    
    /**
     * Sets the module name of the compatible target.
     * 
     * @param moduleName
     *            The moduleName to set.
     */
    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
    
    
    /**
     * Returns the target type for the target
     * @return Returns the targetType.
     */
    public TargetTypeEnum getTargetType() {
        return targetType;
    }
    
    
    /**
     * Sets the targetType of the compatible target.
     * @param targetType
     */
    public void setTargetType(TargetTypeEnum targetType) {
        this.targetType = targetType;
    }
    
    
    /**
     * Returns the target id for the target
     * @return Returns the targetId.
     */
    public int getTargetId() {
        return targetId;
    }
    
    
    /**
     * Sets the targetId of the target.
     * 
     * @param targetId
     *            The targetId to set.
     */
    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
    
    
    /**
     * update the compatible target's information
     * @param ctarget the input compatible Target
     */
    public void updateWithCompatibleTarget (CompatibleTarget ctarget) {
        // Only type, module and component reference are copied. The id and enabled status of this
        // target are kept. A null argument throws NullPointerException.
        setTargetType(ctarget.getTargetType());
        setModuleName(ctarget.getModuleName());
        setComponentReference(ctarget.getComponentReference());
    }
    
    
    /**
     * Returns the string reperesentation of the target object
     */
    public String toString() {
        // targetType prints as its string value through TargetTypeEnum.toString.
        return new String("\n Target \n" + "   targetID = " + targetId + "\n   enabled = " + enabled
                          + "\n   moduleName = " + moduleName + "\n   componentReference = "
                          + componentReference + "\n   targetType = " + targetType);
    }
}
