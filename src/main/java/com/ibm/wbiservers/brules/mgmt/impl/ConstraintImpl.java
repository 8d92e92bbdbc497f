package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.Constraint;
import com.ibm.wbiserver.brules.mgmt.Parameter;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;

import java.util.List;
import java.util.logging.Logger;

/**
 * <p>The abstract implementation of the <code>Constraint</code> interface.  
 * This class only exists in order to enable polymorphic method calls across 
 * implementations of it.</p>
 *
 */
abstract public class ConstraintImpl implements Constraint {
	
	/**
	 * Subclasses supply one check per value type, plus a clone bound to a new parameter.
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation " +
		"2007.";
    
    //-------------------------------------------------------------
    // Variables
    //-------------------------------------------------------------

	private static final long serialVersionUID = 6785383417622670313L;
	
	private static final String CLASS_NAME = ConstraintImpl.class.getName();
	
	private static Logger logger = Logger.getLogger(
        CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");
    
    /**
     *<code>Constraint</code> attribute. This constraint's associated 
     * <code>Parameter</code> instance.
     */
    protected Parameter associatedParameter = null;
    
    //-------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------
    
    /**
     * Constructor for <code>ConstraintImpl</code> taking a 
     * <code>Parameter</code> instance as a parameter.
     *
     * @param associatedParameter The associated <code>Parameter</code> 
     * instance for the created <code>Constraint</code> instance.
     */
    public ConstraintImpl(Parameter associatedParameter) {
        
        String methodName = "ConstraintImpl(Parameter)";
        
        logger.entering(CLASS_NAME, methodName);
        
        // The parameter is kept by reference, so the constraint and the parameter share it;
        // clone(ParameterImpl) is how a copy gets attached to another parameter.
        this.associatedParameter = associatedParameter;
        
        logger.exiting(CLASS_NAME, methodName);
    }
    
    //-------------------------------------------------------------
    // Methods
    //-------------------------------------------------------------
    
    /**
     * <p>Validates the given <code>String</code> value against the constraint 
     * defined in this <code>Constraint</code> instance.</p>
     * 
     * @param value The <code>String</code> value to be checked.
     * @return A <code>List</code> of the problems found, if any.
     */
    public abstract List<Problem> validateStringValue(String value);
    
    /**
     * <p>Validates the given <code>boolean</code> value against the constraint 
     * defined in this <code>Constraint</code> instance.</p>
     * 
     * @param value The <code>boolean</code> value to be checked.
     * @return A <code>List</code> of the problems found, if any.
     */
    public abstract List<Problem> validateBooleanValue(boolean value);
    
    /**
     * <p>Validates the given <code>byte</code> value against the constraint 
     * defined in this <code>Constraint</code> instance.</p>
     * 
     * @param value The <code>byte</code> value to be checked.
     * @return A <code>List</code> of the problems found, if any.
     */
    public abstract List<Problem> validateByteValue(byte value);
    
    /**
     * <p>Validates the given <code>short</code> value against the constraint 
     * defined in this <code>Constraint</code> instance.</p>
     * 
     * @param value The <code>short</code> value to be checked.
     * @return A <code>List</code> of the problems found, if any.
     */
    public abstract List<Problem> validateShortValue(short value);
    
    /**
     * <p>Validates the given <code>int</code> value against the constraint 
     * defined in this <code>Constraint</code> instance.</p>
     * 
     * @param value The <code>int</code> value to be checked.
     * @return A <code>List</code> of the problems found, if any.
     */
    public abstract List<Problem> validateIntValue(int value);
    
    /**
     * <p>Validates the given <code>long</code> value against the constraint 
     * defined in this <code>Constraint</code> instance.</p>
     * 
     * @param value The <code>long</code> value to be checked.
     * @return A <code>List</code> of the problems found, if any.
     */
    public abstract List<Problem> validateLongValue(long value);
    
    /**
     * <p>Validates the given <code>float</code> value against the constraint 
     * defined in this <code>Constraint</code> instance.</p>
     * 
     * @param value The <code>float</code> value to be checked.
     * @return A <code>List</code> of the problems found, if any.
     */
    public abstract List<Problem> validateFloatValue(float value);
    
    /**
     * <p>Validates the given <code>double</code> value against the constraint 
     * defined in this <code>Constraint</code> instance.</p>
     * 
     * @param value The <code>double</code> value to be checked.
     * @return A <code>List</code> of the problems found, if any.
     */
    public abstract List<Problem> validateDoubleValue(double value);
    
    /**
     * <p>Clones the current instance and associates the cloned 
     * <code>Constraint</code> instance with the <code>Parameter</code> instance
     * passed.</p>
     * 
     * @return A cloned <code>Constraint</code> instance.
     */
    public abstract ConstraintImpl clone(ParameterImpl associatedParameterImpl);
    
    /**
     * For debugging only.
     *
     * @return A flattened version of this object's relevant data.
     */
    public String toString() {
        
        return "[" + CLASS_NAME + ": ]";
    }
    
    /**
     * <p>Overriding <code>Object.equals()</code> method. Any two 
     * <code>ConstraintImpl</code> instances are considered equal.</p>
     *
     * @return Boolean value indicating whether two 
     * <code>ConstraintImpl</code> objects contain the same data.
     */
    public boolean equals(Object obj) {
        
        if (obj == null) {
            return false;
        }
        
        // All ConstraintImpl instances compare equal, whatever the subclass or the limits they
        // hold, so they cannot be told apart in sets or maps.
        if (obj instanceof ConstraintImpl) {
            return true;
        }
        return false;
    }
    
    /**
     * <p>Overriding <code>Object.hashCode()</code> method, consistent with 
     * <code>equals()</code>.</p>
     *
     * @return Integer representing the hash code for this instance.
     */
    public int hashCode() {
        
        // The hash is a constant so that it agrees with equals; any subclass that compares data
        // must override both methods together.
        int result = 17;
        return result;
    }
}
