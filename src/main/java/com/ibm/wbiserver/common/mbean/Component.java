package com.ibm.wbiserver.common.mbean;

import java.io.Serializable;
import java.util.List;

/**
 * The component identifies all idenitifiable elements in a configuration
 * Each component should have a name
 *
 */
public class Component implements Serializable {
	
	public static final  String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006";
	
	/** The serialization version   */
	static final long serialVersionUID = -5759761399586937735L;

	
	// Name of the component should be unique in a specific context
	ComponentId componentId;
	
	// Description of the component
	String description;
	
	// List of operations offered by the component
	List operations;
	
	// List of Exportable artifacts handled by all the operations 
	// of the component
	List exportableArtifacts;
	
	// List of messages for the validation of the component
    List validationMessages;	

	
    /**
     * Constructs a new instance of the Component object
     * with the name and description
     */
    public Component(ComponentId componentId, String description) {
        // Both values are stored as given and null is accepted. The lists are left null until
        // their setters are called, so callers must check for null before iterating.
        this.componentId = componentId;
        this.description = description;
    }
    
	
    /**
     * Return the description of the component
     * @return
     */
    public String getDescription() {
        return description;
    }
    /**
     * Set the description of the component
     * @param description
     */
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * Return the exportable artifacts of the component
     * @return
     */
    public List getExportableArtifacts() {
        // The list is returned itself, not a copy, so changes made by a caller are visible in this
        // component.
        return exportableArtifacts;
    }
    /**
     * Set the exportable artifacts of the component
     * @param exportableArtifacts
     */
    public void setExportableArtifacts(List exportableArtifacts) {
        this.exportableArtifacts = exportableArtifacts;
    }
    /**
     * Return the operations defined on the component
     * @return
     */
    public List getOperations() {
        return operations;
    }
    
    /**
     * Set the operations defined on the component
     * @param operations
     */
    public void setOperations(List operations) {
        this.operations = operations;
    }

    /**
     * Return the component ID which is unique
     * @return
     */
    public ComponentId getComponentId() {
        return componentId;
    }

    /**
     * Set the component ID which is unique
     * @param componentId
     */
    public void setComponentId(ComponentId componentId) {
        this.componentId = componentId;
    }

    /**
     * Return the list of the validation messages for this component
     * @return
     */
    public List getValidationMessages() {
        return validationMessages;
    }

    /**
     * Set the list of the validation messages for this component 
     * @param validationMessages
     */
    public void setValidationMessages(List validationMessages) {
        this.validationMessages = validationMessages;
    }

    /**
     * Return the string representation of the Component object
     */
    public String toString() {
        // Description is not printed here. Each list prints through its elements' own toString
        // methods.
        return new String("\n Component \n" + "   componentId = " + componentId + "\n   operations = " 
        		+ operations + "\n   exportableArtifacts = " 
        		+ exportableArtifacts + "\n   validationMessages = " + validationMessages);
    }
}
