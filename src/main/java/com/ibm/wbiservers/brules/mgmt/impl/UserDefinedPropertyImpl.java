package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.UserDefinedProperty;
import com.ibm.wbiservers.common.componentdef.Property;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * User defined property that tracks its own change since the last publish and is marked
 * "UserDefined" when stored to either EMF property model.
 */
public class UserDefinedPropertyImpl extends PropertyImpl 
                                     implements UserDefinedProperty {
    
    public static final String COPYRIGHT = 
        "(C) Copyright IBM Corporation 2007."; 
    
    /**
     * This is the static variable that controls the version of this class construction when
     * serialisation is used to copy a reference to the object into a serialised form.
     */
    private static final long serialVersionUID = -4061514379112564847L;

    /**
     * This contains the name of this class which is used for tracing and logging purposes.
     */
    private static final String CLASS_NAME = UserDefinedPropertyImpl.class.getName();

    /**
     * The logger for this class.
     */
    private static Logger logger = Logger.getLogger(CLASS_NAME, 
            "com.ibm.wbiservers.brules.BrulesPIIMessages");
    
    //-----------------------------------------------------------------------------------
    //                               ATTRIBUTE SECTION
    //-----------------------------------------------------------------------------------
    /**
     * This flag records whether the value of this UserDefinedProperty object has been set
     * since initialisation. It gets set back to false when the change flag is cleared.
     */
    protected boolean hasChangedSinceLastPublish = false;

    //-----------------------------------------------------------------------------------
    //                            INITIALIZATION SECTION
    //-----------------------------------------------------------------------------------

    /**
     * This constructor is used to create a UserDefinedProperty implementation object with
     * the supplied name & value.
     * 
     * @param name the name property of this object,
     * @param value the value property of this object,
     */
    public UserDefinedPropertyImpl(String name, String value) {
        super(name, value);
        String methodName = "UserDefinedPropertyImpl(String, String)";
        // The argument array is built only when FINER tracing is on, so there is no allocation
        // cost otherwise.
        if (logger.isLoggable(WsLevel.FINER)) {
            Object[] vars = { this, name,
                              value };
            logger.entering(CLASS_NAME, methodName, vars);
        } //  End if (logger.isLoggable(WsLevel.FINER)).
        
        //  Mark the property as not having changed.
        hasChangedSinceLastPublish = false;
        
        logger.exiting(CLASS_NAME, methodName);
    } //  End public UserDefinedPropertyImpl(String name, String value).

    /**
     * This creates a new copy of an existing property impl object for use with copy and past
     * within the management layers.
     * 
     * @param propToCopy the existing property to copy into this new property.
     */
    public UserDefinedPropertyImpl(UserDefinedPropertyImpl propToCopy) {
        super(propToCopy);
        String methodName = "UserDefinedPropertyImpl(UserDefinedPropertyImpl";
        if (logger.isLoggable(WsLevel.FINER)) {
            Object[] vars = {this, propToCopy};
            logger.entering(CLASS_NAME, methodName, vars);
        } //  End if (logger.isLoggable(WsLevel.FINER)).
        
        // A copy keeps the source's change flag, so a pending change is still published from the
        // copy.
        hasChangedSinceLastPublish = propToCopy.hasChangedSinceLastPublish;
        logger.exiting(CLASS_NAME, methodName);
    } //  End public UserDefinedPropertyImpl(UserDefinedPropertyImpl propToCopy).

    //-----------------------------------------------------------------------------------
    //                            EXTERNAL ACCESS SECTION
    //-----------------------------------------------------------------------------------
    /**
     * @param newValue the new value to set this property to.
     */
    public void setValue(String newValue) {
        String methodName = "setValue";
        if (logger.isLoggable(WsLevel.FINER)) {
            Object[] vars = { this,
                              newValue };
            logger.entering(CLASS_NAME, methodName, vars);
        } //  End if (logger.isLoggable(WsLevel.FINER)).
        
        // The changeability check comes first: a locked property throws ChangesNotAllowedException
        // even for null, and the IllegalArgumentException for null applies only when changes are
        // allowed.
        if (changeable) {
            if (newValue == null){
                throw new IllegalArgumentException("The newValue parameter cannot be null.");
            } //  End if (newValue == null){
            
            // Any accepted set marks the property changed, even when the new value equals the old
            // one.
            this.value = newValue;
            //  Mark this as a property that has been set on it.
            hasChangedSinceLastPublish = true;
        }
        else {
            logger.exiting(CLASS_NAME, methodName, "Throwing ChangesNotAllowedException.");
            throw new ChangesNotAllowedException();
        }
        
        logger.exiting(CLASS_NAME, methodName);
    } //  End public void setValue(String newValue).

    /**
     * @return <c> true</c> if this user defined property object has been changed since
     *         it was first loaded.
     */
    public boolean hasChanges() {
        return hasChangedSinceLastPublish;
    } //  End public boolean hasChanges().

    //-----------------------------------------------------------------------------------
    //                            INTERNAL ACCESS SECTION
    //-----------------------------------------------------------------------------------

    /**
     * Create a copy of this class.
     * 
     * @return a copy of this class.
     */
    @Override
    public PropertyImpl createCopy() {
        String methodName = "createCopy";
        if (logger.isLoggable(WsLevel.FINER)) {
            Object[] vars = { this };
            logger.entering(CLASS_NAME, methodName, vars);
        } //  End if (logger.isLoggable(WsLevel.FINER)).

        logger.exiting(CLASS_NAME, methodName);

        return new UserDefinedPropertyImpl(this);
    } //  End public PropertyImpl createCopy().

    /**
     * This method and those like it are used to clear the change flag for this
     * configuration property.
     */
    @Override
    public void clearChangeFlag() {
        hasChangedSinceLastPublish = false;
    } //  End public void clearChangeFlag().
    
    /**
     * @param emfProp
     *            the EObject that this property impl will be serialised to.
     */
    @Override
    public void storeInEObject(Property emfProp) {
        String methodName = "storeInEObject(com.ibm.wbiservers.common.componentdef.Property)";
        logger.entering(CLASS_NAME,
            methodName, this);

        // The superclass stores the common fields first; setting the type afterwards ensures
        // "UserDefined" is what the EMF object ends up with.
        super.storeInEObject(emfProp);
        //  Set that this is a user defined property.
        emfProp.setType("UserDefined");
        
        logger.exiting(CLASS_NAME, methodName);
    } //  End public void storeInEObject(com.ibm.wbiservers.common.componentdef.Property emfProp).

    /**
     * @param emfProp
     *            the EObject that this property impl will be serialised to.
     */
    @Override
    public void storeInEObject(com.ibm.wbit.br.core.model.Property emfProp) {
        String methodName = "storeInEObject(com.ibm.wbit.br.core.model.Property)";
        logger.entering(CLASS_NAME,
            methodName, this);

        super.storeInEObject(emfProp);
        //  Set that this is a user defined property.
        emfProp.setType("UserDefined");
        
        logger.exiting(CLASS_NAME, methodName);
    } //  End public void storeInEObject(com.ibm.wbit.br.core.model.Property emfProp).
    
    //-----------------------------------------------------------------------------------
    //                               JAVA METHOD SECTION
    //-----------------------------------------------------------------------------------

    /**
     * @return String the string of this class, containing its attributes.
     */
    @Override
    public String toString() {
        return "[" + CLASS_NAME + ": " + super.toString() + "]";
    } //  End public String toString().

    /**
     * @param obj
     *            the object to compare to this object.
     * 
     * @return true if the object and this object are equal.
     */
    @Override
    public boolean equals(Object obj) {
        //  Check the object is not null.
        if (obj == null) {
            return false;
        }
        //  Check the object matches this class.
        else if (obj instanceof UserDefinedPropertyImpl) {
            // Only type membership is checked here; every field comparison happens in
            // PropertyImpl.equals, and hashCode likewise defers to the superclass so the two stay
            // consistent.
            return super.equals(obj);
        } //  End else if (obj instanceof UserDefinedPropertyImpl).
        else {
            return false;
        } //  End else of if (obj instanceof UserDefinedPropertyImpl).
    } //  End public boolean equals(Object obj).

    /**
     * @return the hash code for this object.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    } //  End public int hashCode().
} //  End public class UserDefinedPropertyImpl.
