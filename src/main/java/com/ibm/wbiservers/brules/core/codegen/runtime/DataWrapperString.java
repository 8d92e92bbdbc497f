package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

/**
 * This class represents a value whose type is of Business Object's "string" type. This corresponds to 
 * a java.lang.String type.
 * @see DataObject
 *  
 */
public class DataWrapperString extends DataWrapper {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
    
    /**
     * String value that is contained inside this class.
     */
    private String myString = null;
    
    /**
     * Public constructor for a String data wrapper. 
     * @param stringValue String value to wrap inside this wrapper
     * @param stringVarName The variable name to associate with this wrapper
     * @param instance The instance of the rule logic class which contains the variable defined
     * by variableName.
     */
    public DataWrapperString(String stringValue, String stringVarName, GeneratedRuleLogic instance) {
        // Passing the rule logic instance lets the set methods write the new value back through
        // setField.
        super(stringVarName, Type.STRING_TYPE, instance);
        myString = stringValue;
    }
    
    /**
     * Public constructor that does not take a rule logic class argument.
     * @param stringValue String value to wrap inside this wrapper
     * @param stringVarName The variable name to associate with this wrapper
     */
    public DataWrapperString(String stringValue, String stringVarName) {
        // Without a rule logic instance, set methods change only this wrapper.
        super(stringVarName, Type.STRING_TYPE);
        myString = stringValue;
    }

    /**
     * Returns the String wrapped inside this class.
     * @return String wrapped inside this class. This instance class refers to the
     * exact same String instance that is inside this wapper. The returned value may be null.
     * If you expect the internal String to be non-null, then you should use
     * getStringNotNull(), which throws a NullValueException if the internal String is null. 
     * @see #getStringNotNull
     */
    public String getString() {
        // Returns the same instance, possibly null.
        return myString;
    }

    /**
     * Returns the String wrapped inside this class.
     * @return String wrapped inside this class. This is never null.
     * @throws NullValueException If the internal String is null.
     * @see #getString
     */
    public String getStringNotNull() {
        // Throws NullValueException, naming this variable, when the value is null.
        throwNullValueExceptionIfNull(myString, myVariableName);
        return myString;
    }

    /**
     * Returns the same instance of java.lang.String contained within this wrapper.
     * @return The same instance of java.lang.String contained within this wrapper.
     * @see #getJavaObjectNotNull
     */
    public Object getJavaObject() {
        return myString;
    }

    /**
     * Returns the same instance of java.lang.String contained within this wrapper.
     * @return The same instance of java.lang.String contained within this wrapper.
     * @throws NullValueException If the internal value is null.
     * @see #getJavaObject
     */
    public Object getJavaObjectNotNull() {
        throwNullValueExceptionIfNull(myString, myVariableName);
        return myString;
    }

    /**
     * Returns true if this wrapper represents a null value (i.e. getJavaObjectNotNull()
     * will throw a NullValueException), and false otherwise.
     * @return true, if this wrapper represents a null value. Otherwise, returns false.
     */
    public boolean isNullValue() {
        // Two wrappers that are both null count as equal in the string comparisons below.
        return (myString == null);
    }

    /**
     * Sets the value of this wrapper using the data from the given wrapper.
     * @param wrapper Data wrapper to use to set the value of this wrapper.
     */
    public void set(DataWrapper wrapper) {
        // Takes the other wrapper's string form; null is kept as null.
        myString = wrapper.getString();
        if (myRuleLogic != null) {
            // The value is stored before setField so the rule logic sees the new string.
            myRuleLogic.setField(myVariableName, this);
        }
    }

    /**
     * Sets the value of this wrapper using the given String.
     * @param newValue Data to set the value of this wrapper.
     */
    public void set(String newValue) {
        // Null is accepted and stored as the null value.
        myString = newValue;
        if (myRuleLogic != null) {
            myRuleLogic.setField(myVariableName, this);
        }
    }
    
    /**
     * Sets the value of this wrapper using the given String. This method is
     * for more general cases where the String may be typed as an Object. This method
     * simply casts the object to a "String" and calls the other set method. This
     * method should not be called in other cases.
     * @param newValue Data to set the value of this wrapper.
     */
    public void set(Object newValue) {
        set((String) newValue);
    }

    /**
     * @see DataWrapper#setIntoDataObjectAttribute
     */
    public void setIntoDataObjectAttribute(DataObject dataObject, String name, Type type) {
        if (type == Type.STRING_TYPE) {
            // For string attributes the value is stored as is, including null.
            dataObject.set(name, myString);
        } else if (type == Type.JAVA_OBJECT_TYPE) {
            dataObject.setString(name, myString);
        } else if (type == Type.BYTE_ARRAY_TYPE) {
          // A byte-array attribute receives the value converted through toByteArray.
          dataObject.setBytes(name, toByteArray(myString));    
        } else {
            // Any other attribute type is rejected with the attribute name and type in the
            // message.
            throw new IncompatibleTypesException("Tried to assign a value of type java.lang.String to attribute " //$NON-NLS-1$
                                                     + name
                                                     + " of type " //$NON-NLS-1$
                                                     + type.getName());
        }
    }
    
    /**
     * See DataWrapper.equals
     */
    public boolean equals(DataWrapper dataWrapper) throws NullValueException {
        // The other wrapper performs the comparison, so a non-string wrapper decides how it
        // handles a string.
        return dataWrapper.stringValueEquals(this);
    }
    
    /**
     * Returns true if the given String is equivalent to the String inside this wrapper.
     * @param rhs String to compare with the String inside this wrapper
     * @return true if the given String is equivalent to the String inside this wrapper.
     */
    public boolean equals(String rhs) {
        // Content comparison is case sensitive; two nulls are equal, and null never equals a
        // non-null string.
        if (rhs != null && myString != null) {
            return (rhs.equals(myString));
        } else if (rhs == null && myString == null) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * See DataWrapper.stringValueEquals.
     */
    protected boolean stringValueEquals(DataWrapperString stringWrapper) {
        String rhs = stringWrapper.getString();
        // Same null rules as equals(String): both null is true, and exactly one null is false.
        if (myString == null && rhs == null) {
            return true;
        } else if (myString == null) {
            return false;
        } else if (rhs == null) {
            return false;
        } else {
            return (myString.equals(rhs));
        }
    }
}
