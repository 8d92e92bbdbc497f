/*
 * Reports an attempt to add a property whose name is already taken. It carries both the new
 * property and the entity that already holds a property of that name. The message speaks of a
 * business rule group, while the container is typed only as Object.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.Property;

import java.io.Serializable;

public class ProblemDuplicatePropertyName extends Problem implements Serializable {
    
    static public final String COPYRIGHT = "(C) Copyright Acme Software " + "2007.";
    
    private static final long serialVersionUID = 6314127550212605236L;
    
    private Property newProperty = null;
    /**
     * Typed as Object, so any container can be passed; if that object is not Serializable,
     * serializing this problem throws NotSerializableException.
     */
    private Object entityContainingDuplicateProperty = null;
    
    public ProblemDuplicatePropertyName(Property newProperty,
                                    Object entityContainingDuplicateProperty) {
        super(ValidationError.DUPLICATE_PROPERTY_NAME);
        this.newProperty = newProperty;
        this.entityContainingDuplicateProperty = entityContainingDuplicateProperty;
    }

    public Property getNewProperty() {
        return newProperty;
    }
    
    public Object getEntityContainingDuplicateProperty() {
        return entityContainingDuplicateProperty;
    }

    public String getErrorMessage() {
        return "an attempt was made to add a new property to a business rule group " +
                			"but the new property has the same name as an existing " +
                			"property.";
    }

}
