package com.ibm.wbiserver.common.mbean;

import java.io.Serializable;

/**
 * The component identifies all idenitifiable elements in a configuration
 * Each component within a namespace should have a unique name
 * 
 */
public class ComponentId implements Serializable{
    
    public static final  String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006";
	/** The serialization version   */
	static final long serialVersionUID = -8172846159776826277L;

	
	/** Name space for the component */
	String targetNamespace;
	/** Name of the component */
	String name;
	
	/**
	 * Construct unique identifier for the component
	 * 
	 * @param targetNameSpace
	 * @param name
	 */
	public ComponentId(String targetNameSpace, String name ) {
		this.targetNamespace = targetNameSpace;
		this.name = name;
	}
	
	/**
	 * returns the name of the component
	 * @return
	 */
	public String getName () {
		return this.name;
	}
	
	/**
	 * set the name of the component
	 * @param name
	 */
	public void setName(String name) {
		this.name=name;
	}
	
	/**
	 * return target namespace of the component
	 * @return
	 */
	public String getTargetNamespace () {
		return this.targetNamespace;
	}
	
	/**
	 * set the target name space of the component
	 * @param targetNamespace
	 */
	public void setTargetNamespace(String targetNamespace) {
		this.targetNamespace = targetNamespace;
	}
	
	/**
	 * return true if the obj is equal to the componentId
	 * @param compObj
	 * @return
	 */
    public boolean equals(Object compObj) {
    	// The instanceof check also returns false for null, so no separate null check is needed.
    	if ( !(compObj instanceof ComponentId) ) {
    		return false;
    	}
    	ComponentId id = (ComponentId)compObj;

        // Two null namespaces count as equal. This matches hashCode, which skips null fields.
        if (targetNamespace == null) {
            if (id.getTargetNamespace() != null) {
                return false;
            }
        } else if (!targetNamespace.equals(id.getTargetNamespace())) {
            return false;
        }
        if (name == null) {
            if (id.getName() != null) {
                return false;
            }
        } else if (!name.equals(id.getName())) {
            return false;
        }


        return true;
    }
    
    /**
     * return the hashcode of the component
     */
    public int hashCode() {
		// XOR makes the hash independent of field order, so swapping name and namespace gives the
		// same hash. That is allowed because equals still compares the fields separately.
		int hashResult=0;
		if ( name != null ) 
			hashResult ^= name.hashCode();
		if ( targetNamespace != null ) 
			hashResult ^= targetNamespace.hashCode();
		
		return hashResult;
		
	}
    
    /**
     * The output starts with a newline so it nests inside the multi-line Component output.
     */
    public String toString() {
        return new String("\n ComponentId \n" + "   targetNamespace = " + targetNamespace + "\n   name = " + name);
    }
    
}
