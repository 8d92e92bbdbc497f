package com.ibm.wbiserver.common.mbean;

import java.io.Serializable;
import java.util.List;

/**
 * An operation with its default target and date based targets
 * 
 */
public class Operation implements Serializable {
	
	public static final  String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006";
	
	/** The serialization version   */
	static final long serialVersionUID = -331361151855048983L;

	
	// Name of the operation should be unique in a specific context
	String name;
	// Description of the operation
	String description;
	
	// Holds the default target for the operation
	DefaultTarget defaultTarget;
	
	// List of date based targets for the operation
	List DateBasedTargets;
	
	/**
	 * Constructs a new instance of the Operation object
	 * with the name and description
	 */
	public Operation(String name, String description) {
		// The default target and the date-based target list stay null until they are set.
		this.name = name;
		this.description = description;
	}
	
    /**
     * Return the date based targets for the specific operation
     * @return
     */
    public List getDateBasedTargets() {
        return DateBasedTargets;
    }

    /**
     * Set the date based targets for the operation
     * @param dateBasedTargets
     */
    public void setDateBasedTargets(List dateBasedTargets) {
        // The field name starts with a capital letter. Renaming it would change the serialized
        // form of this class even though serialVersionUID stays the same.
        DateBasedTargets = dateBasedTargets;
    }

    /**
     * Return the default target set for the operation
     * @return
     */
    public DefaultTarget getDefaultTarget() {
        return defaultTarget;
    }

    /**
     * Set the default target for the operation
     * @param defaultTarget
     */
    public void setDefaultTarget(DefaultTarget defaultTarget) {
        this.defaultTarget = defaultTarget;
    }

    /**
     * Return the description of the operation
     * @return
     */
    public String getDescription() {
        return description;
    }
    
    /**
     * Set the description of the operation
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * return the name of the operation
     * @return
     */
    public String getName() {
        return name;
    }
    
    /**
     * Set the name of the operation
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }
    
    public String toString() {
        // Description is left out of this output.
        return new String("\n Operation \n" + "   name = " + name + 
        		"\n   defaultTarget = " + defaultTarget + "\n   DateBasedTargets = " + DateBasedTargets);
    }
}
