package com.ibm.wbiservers.brules.core.codegen;

import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;
import com.ibm.wbiservers.brules.core.logging.WsLevel;

import commonj.sdo.DataObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * The NillableUtility class contains methods that deal with nillable types.
 */
public class NillableUtility {

	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2005, 2006.";
	
	// Class name for logging purposes.
	private static final String CLASS_NAME = NillableUtility.class.getName();
	
	/**
	 * Constant representing the "less than" operator.
	 */
	public static final int LESS_THAN_OPERATOR = 0;
	
	/**
	 * Constant representing the "less than" or "equal to" operator.
	 */
	public static final int LESS_THAN_OR_EQUAL_OPERATOR = 1;
	
	/**
	 * Constant representing the "greater than" operator.
	 */
	public static final int GREATER_THAN_OPERATOR = 2;
	
	/**
	 * Constant representing the "greater than" or "equal to" operator.
	 */
	public static final int GREATER_THAN_OR_EQUAL_OPERATOR = 3;
	
	/**
	 * Constant representing the "equal to" operator.
	 */
	public static final int EQUALS_OPERATOR = 4;
	
	private static Logger logUtil = Logger.getLogger(CLASS_NAME);
	
	/**
	 * Compares two nillable values.
	 * 
	 * @param value1 The first nillable value to be compared.
	 * @param value2 The second nillable value to be compared.
	 * @param operator The operator indicating which inequality operator to test.
	 * Specify one of the constants defined in the NillableUtility class.
	 * @return True if the specified comparison is true and false otherwise.
	 */
	public static boolean compareNillableValues(Object value1, Object value2, int operator){
    	// Null handling comes first so that the type dispatch below can call getClass() on both
    	// values without risk.
    	if(value1 == null || value2 == null){
    		//If either of the two values is null the operands must match
    		if(value1 == null && value1 == value2){
    			// Two nulls count as equal, so only the operators that include equality are true.
    			// Strict LESS_THAN and GREATER_THAN on two nulls give false. An unknown operator
    			// code also gives false here instead of throwing.
    			if(	operator == NillableUtility.LESS_THAN_OR_EQUAL_OPERATOR || 
    				operator == NillableUtility.GREATER_THAN_OR_EQUAL_OPERATOR ||
    				operator == NillableUtility.EQUALS_OPERATOR)
    				return true;
    			else 
    				return false;
    		}
    		else
    			return false;
    	}
    	
    	// The numeric branches widen both values to long when both are integral (Byte, Short,
    	// Integer, Long). They widen to double when either side is Float or Double. Mixed types
    	// are accepted, for example Integer 5 compared with Double 5.0 is equal.
    	if(value1 instanceof Integer){
    		if(value2 instanceof Integer){
    			return NillableUtility.compareLongs(((Integer)value1).longValue(), ((Integer)value2).longValue(), operator);
    		}
    		else if(value2 instanceof Short){
    			return NillableUtility.compareLongs(((Integer)value1).longValue(), ((Short)value2).longValue(), operator);
    		}
    		else if(value2 instanceof Long){
    			return NillableUtility.compareLongs(((Integer)value1).longValue(), ((Long)value2).longValue(), operator);
    		} 
    		else if(value2 instanceof Byte){
    			return NillableUtility.compareLongs(((Integer)value1).longValue(), ((Byte)value2).longValue(), operator);
    		}
    		else if(value2 instanceof Double){
    			return NillableUtility.compareDoubles(((Integer)value1).doubleValue(), ((Double)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Float){
    			return NillableUtility.compareDoubles(((Integer)value1).doubleValue(), ((Float)value2).doubleValue(), operator);
    		}
    		else{
    			throw new IllegalArgumentException("Argument value1 is of type java.lang.Integer but argument value2 is of type "+ value2.getClass().getName());
    		}
    	}
    	else if(value1 instanceof Short){
    		if(value2 instanceof Short){
    			return NillableUtility.compareLongs(((Short)value1).longValue(), ((Short)value2).longValue(), operator);
    		}
    		else if(value2 instanceof Integer){
    			return NillableUtility.compareLongs(((Short)value1).longValue(), ((Integer)value2).longValue(), operator);
    		}
    		else if(value2 instanceof Long){
    			return NillableUtility.compareLongs(((Short)value1).longValue(), ((Long)value2).longValue(), operator);
    		}
    		else if(value2 instanceof Byte){
    			return NillableUtility.compareLongs(((Short)value1).longValue(), ((Byte)value2).longValue(), operator);
    		}
    		else if(value2 instanceof Double){
    			return NillableUtility.compareDoubles(((Short)value1).doubleValue(), ((Double)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Float){
    			return NillableUtility.compareDoubles(((Short)value1).doubleValue(), ((Float)value2).doubleValue(), operator);
    		}
    		else{
    			throw new IllegalArgumentException("Argument value1 is of type java.lang.Short but argument value2 is of type "+ value2.getClass().getName());
    		}
    	}
    	else if(value1 instanceof Long){
    		if(value2 instanceof Long){
    			return NillableUtility.compareLongs(((Long)value1).longValue(), ((Long)value2).longValue(), operator);
    		}
    		else if(value2 instanceof Integer){
    			return NillableUtility.compareLongs(((Long)value1).longValue(), ((Integer)value2).longValue(), operator);
    		}
    		else if(value2 instanceof Short){
    			return NillableUtility.compareLongs(((Long)value1).longValue(), ((Short)value2).longValue(), operator);
    		}
    		else if(value2 instanceof Byte){
    			return NillableUtility.compareLongs(((Long)value1).longValue(), ((Byte)value2).longValue(), operator);
    		}
    		else if(value2 instanceof Double){
    			// A long converted to double loses precision above 2^53 in magnitude, so very
    			// large Long values may compare equal to a nearby Double.
    			return NillableUtility.compareDoubles(((Long)value1).doubleValue(), ((Double)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Float){
    			return NillableUtility.compareDoubles(((Long)value1).doubleValue(), ((Float)value2).doubleValue(), operator);
    		}
    		else{
    			throw new IllegalArgumentException("Argument value1 is of type java.lang.Long but argument value2 is of type "+ value2.getClass().getName());
    		}
    	}
    	else if(value1 instanceof Double){
    		if(value2 instanceof Double){
    			return NillableUtility.compareDoubles(((Double)value1).doubleValue(), ((Double)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Integer){
    			return NillableUtility.compareDoubles(((Double)value1).doubleValue(), ((Integer)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Short){
    			return NillableUtility.compareDoubles(((Double)value1).doubleValue(), ((Short)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Long){
    			return NillableUtility.compareDoubles(((Double)value1).doubleValue(), ((Long)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Float){
    			return NillableUtility.compareDoubles(((Double)value1).doubleValue(), ((Float)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Byte){
    			return NillableUtility.compareDoubles(((Double)value1).doubleValue(), ((Byte)value2).doubleValue(), operator);
    		}
    		else{
    			throw new IllegalArgumentException("Argument value1 is of type java.lang.Double but argument value2 is of type "+ value2.getClass().getName());
    		}
    	}
    	else if(value1 instanceof Float){
    		if(value2 instanceof Float){
    			return NillableUtility.compareDoubles(((Float)value1).doubleValue(), ((Float)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Integer){
    			return NillableUtility.compareDoubles(((Float)value1).doubleValue(), ((Integer)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Short){
    			return NillableUtility.compareDoubles(((Float)value1).doubleValue(), ((Short)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Long){
    			return NillableUtility.compareDoubles(((Float)value1).doubleValue(), ((Long)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Double){
    			return NillableUtility.compareDoubles(((Float)value1).doubleValue(), ((Double)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Byte){
    			return NillableUtility.compareDoubles(((Float)value1).doubleValue(), ((Byte)value2).doubleValue(), operator);
    		}
    		else{
    			throw new IllegalArgumentException("Argument value1 is of type java.lang.Float but argument value2 is of type "+ value2.getClass().getName());
    		}
    	}
    	else if(value1 instanceof Byte){
    		if(value2 instanceof Byte){
    			// This compares two Bytes as doubles, not as longs. The result is the same for
    			// byte-sized values.
    			return NillableUtility.compareDoubles(((Byte)value1).doubleValue(), ((Byte)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Integer){
    			return NillableUtility.compareLongs(((Byte)value1).longValue(), ((Integer)value2).longValue(), operator);
    		}
    		else if(value2 instanceof Short){
    			return NillableUtility.compareLongs(((Byte)value1).longValue(), ((Short)value2).longValue(), operator);
    		}
    		else if(value2 instanceof Long){
    			// This pair goes through compareDoubles, unlike the Integer and Short pairs next
    			// to it. Long values beyond 2^53 in magnitude lose precision, so the result can
    			// differ from an exact long comparison.
    			return NillableUtility.compareDoubles(((Byte)value1).doubleValue(), ((Long)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Double){
    			return NillableUtility.compareDoubles(((Byte)value1).doubleValue(), ((Double)value2).doubleValue(), operator);
    		}
    		else if(value2 instanceof Float){
    			return NillableUtility.compareDoubles(((Byte)value1).doubleValue(), ((Float)value2).doubleValue(), operator);
    		}
    		else{
    			throw new IllegalArgumentException("Argument value1 is of type java.lang.Byte but argument value2 is of type "+ value2.getClass().getName());
    		}
    	}
    	else if(value1 instanceof Character){
    		//Character types can only be compared to other Character types.
    		if(value2 instanceof Character){
    			return NillableUtility.compareChars(((Character)value1).charValue(), ((Character)value2).charValue(), operator);
    		}
    		else{
    			throw new IllegalArgumentException("Argument value1 is of type java.lang.Character but argument value2 is of type "+ value2.getClass().getName());
    		}
    	}
    	else if(value1 instanceof String){
    		//Only string types can be compared to string types
    		if(value2 instanceof String){
    			// A String compared with a non-String always throws. It is never converted to a
    			// number.
    			return NillableUtility.compareStrings((String)value1, (String)value2, operator);
    		}
    		else{
    			throw new IllegalArgumentException("Argument value1 is of type String but argument value2 is of type "+ value2.getClass().getName());
    		}
    	}
    	else if(value1 instanceof Boolean){
    		//Only Boolean types can be compared with Boolean types
    		if(value2 instanceof Boolean){
    			//Boolean values may only be compared for equality.
    			if(operator == EQUALS_OPERATOR){
    				if(((Boolean)value1).booleanValue() == ((Boolean)value2).booleanValue()){
    					return true;
    				}
    				else{
    					return false;
    				}
    			} 
    			else{
    				throw new IllegalArgumentException("Invalid operator value "+operator+" specified for Boolean types.");
    			}
    		}
    		else{
    			throw new IllegalArgumentException("Argument value1 is of type java.lang.Boolean but argument value2 is of type "+ value2.getClass().getName());
    		}
    	}
    	else if (value1 instanceof BigInteger) {
    	    if (value2 instanceof BigInteger) {
    	    	return NillableUtility.compareBigIntegers((BigInteger) value1, (BigInteger) value2, operator);
    	    } else {
    	        throw new IllegalArgumentException("Argument value1 is of type java.math.BigInteger but argument value2 is " +
    	        		"of type " + value2.getClass().getName());
    	    }
        } else if (value1 instanceof BigDecimal) {
            if (value2 instanceof BigDecimal) {
            	// compareTo ignores scale, so 1.0 and 1.00 count as equal here. BigDecimal.equals
            	// would treat them as different.
            	return NillableUtility.compareBigDecimals((BigDecimal) value1, (BigDecimal) value2, operator);
            } else {
        		throw new IllegalArgumentException("Argument value1 is of type java.math.BigDecimal but argument value2 is " +
        				"of type " + value2.getClass().getName());
            }
    	}
    	else{
    		// Any other type throws, including Date and DataObject. These can only be compared
    		// through nillableEquals when they arrive in an EDataTypeEList.
    		throw new IllegalArgumentException("Argument value1 is of an unrecognized type: " + value1.getClass().getName());
    	}
    }
    
    /**
     * Compares two primitive double values.
     * 
     * @param value1 The first double to be compared.
     * @param value2 The second double to be compared.
     * @param operator The operator indicating which equality or inequality operator to test.
     * Specify one of the constants defined in the NillableUtility class.
     * @return True if the specified comparison is true and false otherwise.
     */
    public static boolean compareNillableValues(double value1, double value2, int operator){
    	return compareDoubles(value1, value2, operator);
    }
    
    /**
     * Compares a nillable object and a primitive double.
     * 
     * @param value1 The nillable object to be compared.
     * @param value2 The double to be compared.
     * @param operator The operator indicating which equality or inequality operator to test.
     * Specify one of the constants defined in the NillableUtility class.
     * @return True if the specified comparison is true and false otherwise.
     */
    public static boolean compareNillableValues(Object value1, double value2, int operator){
    	// A null value1 matches none of the instanceof tests and reaches the else branch. There,
    	// value1.getClass() throws NullPointerException, not IllegalArgumentException. Non-numeric
    	// types such as Character are rejected.
    	if(value1 instanceof Integer){
    		return compareDoubles(((Integer)value1).doubleValue(), value2, operator);
    	}
    	else if(value1 instanceof Short){
    		return compareDoubles(((Short)value1).doubleValue(), value2, operator);
    	}
    	else if(value1 instanceof Long){
    		return compareDoubles(((Long)value1).doubleValue(), value2, operator);
    	}
    	else if(value1 instanceof Double){
    		return compareDoubles(((Double)value1).doubleValue(), value2, operator);
    	}
    	else if(value1 instanceof Float){
    		return compareDoubles(((Float)value1).doubleValue(), value2, operator);
    	}
    	else if(value1 instanceof Byte){
    		return compareDoubles(((Byte)value1).doubleValue(), value2, operator);
    	}
    	else{
    		throw new IllegalArgumentException("Argument value1 is of an unrecognized type: " + value1.getClass().getName());
    	}
    }
    
    /**
     * Compares a primitive double and a nillable object.
     * 
     * @param value1 The double to be compared.
     * @param value2 The nillable object to be compared.
     * @param operator The operator indicating which equality or inequality operator to test.
     * Specify one of the constants defined in the NillableUtility class.
     * @return True if the specified comparison is true and false otherwise.
     */
    public static boolean compareNillableValues(double value1, Object value2, int operator){
       	// A null value2 reaches the else branch, where getClass() throws NullPointerException.
       	if(value2 instanceof Integer){
    		return compareDoubles(value1, ((Integer)value2).doubleValue(), operator);
    	}
    	else if(value2 instanceof Short){
    		return compareDoubles(value1, ((Short)value2).doubleValue(), operator);
    	}
    	else if(value2 instanceof Long){
    		return compareDoubles(value1, ((Long)value2).doubleValue(), operator);
    	}
    	else if(value2 instanceof Double){
    		return compareDoubles(value1, ((Double)value2).doubleValue(), operator);
    	}
    	else if(value2 instanceof Float){
    		return compareDoubles(value1, ((Float)value2).doubleValue(), operator);
    	}
    	else if(value2 instanceof Byte){
    		return compareDoubles(value1, ((Byte)value2).doubleValue(), operator);
    	}
    	else{
    		throw new IllegalArgumentException("Argument value2 is of an unrecognized type: " + value2.getClass().getName());
    	}
    }
    
    /**
     * Compares two long values using the supplied operator.
     */
    private static boolean compareLongs(long value1, long value2, int operator){
    	switch(operator){
    	case LESS_THAN_OPERATOR:
    		if(value1 < value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case LESS_THAN_OR_EQUAL_OPERATOR:
    		if(value1 <= value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case GREATER_THAN_OPERATOR:
    		if(value1 > value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case GREATER_THAN_OR_EQUAL_OPERATOR:
    		if(value1 >= value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case EQUALS_OPERATOR:
    		if(value1 == value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	default:{
    		throw new IllegalArgumentException("Unrecognized operator parameter: " + operator);
    		}
    	}
    }
    
    /**
     * Compares two double values using the supplied operator.
     */
    private static boolean compareDoubles(double value1, double value2, int operator){
    	// These are plain Java double comparisons. Any comparison involving NaN is false,
    	// including NaN EQUALS NaN. Also -0.0 equals 0.0.
    	switch(operator){
    	case LESS_THAN_OPERATOR:
    		if(value1 < value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case LESS_THAN_OR_EQUAL_OPERATOR:
    		if(value1 <= value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case GREATER_THAN_OPERATOR:
    		if(value1 > value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case GREATER_THAN_OR_EQUAL_OPERATOR:
    		if(value1 >= value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case EQUALS_OPERATOR:
    		if(value1 == value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	default:{
    		throw new IllegalArgumentException("Unrecognized operator parameter: " + operator);
    		}
    	}
    }

    /**
     * Compares two float values using the supplied operator.
     */
    private static boolean compareFloats(float value1, float value2, int operator){
    	// compareFloats is not called by any of the dispatch paths in this class. Floats are
    	// widened and compared through compareDoubles.
    	switch(operator){
    	case LESS_THAN_OPERATOR:
    		if(value1 < value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case LESS_THAN_OR_EQUAL_OPERATOR:
    		if(value1 <= value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case GREATER_THAN_OPERATOR:
    		if(value1 > value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case GREATER_THAN_OR_EQUAL_OPERATOR:
    		if(value1 >= value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case EQUALS_OPERATOR:
    		if(value1 == value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	default:{
    		throw new IllegalArgumentException("Unrecognized operator parameter: " + operator);
    		}
    	}
    }
    
    /**
     * Compares two strings lexicographically using the supplied operator.
     */
    private static boolean compareStrings(String value1, String value2, int operator){
    	// String.compareTo orders by UTF-16 code unit, so it is case-sensitive: "Z" is less than
    	// "a".
    	int compareToResult = value1.compareTo(value2);
    	switch(operator){
    	case LESS_THAN_OPERATOR:
    		if(compareToResult < 0){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case LESS_THAN_OR_EQUAL_OPERATOR:
    		// This condition is the same as compareToResult <= 0.
    		if(compareToResult < 0 || compareToResult == 0){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case GREATER_THAN_OPERATOR:
    		if(compareToResult > 0){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case GREATER_THAN_OR_EQUAL_OPERATOR:
    		// This condition is the same as compareToResult >= 0.
    		if(compareToResult > 0 || compareToResult == 0){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case EQUALS_OPERATOR:
    		if(compareToResult == 0){
    			return true;
    		}
    		else{
    			return false;
    		}
    	default:{
    		throw new IllegalArgumentException("Unrecognized operator parameter: " + operator);
    		}
    	}
    }

    /**
     * Compares two char values using the supplied operator.
     */
    private static boolean compareChars(char value1, char value2, int operator){
    	// Chars are compared by their unsigned UTF-16 code value.
    	switch(operator){
    	case LESS_THAN_OPERATOR:
    		if(value1 < value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case LESS_THAN_OR_EQUAL_OPERATOR:
    		if(value1 <= value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case GREATER_THAN_OPERATOR:
    		if(value1 > value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case GREATER_THAN_OR_EQUAL_OPERATOR:
    		if(value1 >= value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	case EQUALS_OPERATOR:
    		if(value1 == value2){
    			return true;
    		}
    		else{
    			return false;
    		}
    	default:{
    		throw new IllegalArgumentException("Unrecognized operator parameter: " + operator);
    		}
    	}
    }
    
    /**
     * Compare two BigIntegers using the supplied operator
     * @param value1
     * @param value2
     * @param operator
     * @return true if the expression evaluates to true, false otherwise.
     */
    private static boolean compareBigIntegers(BigInteger value1, BigInteger value2,
            int operator) {
        switch (operator) {
        case LESS_THAN_OPERATOR:
            // compareTo is used so that numerically equal values compare by value rather than by
            // object identity.
            if (value1.compareTo(value2) < 0) {
                return true;
            } else {
                return false;
            }
        case LESS_THAN_OR_EQUAL_OPERATOR:
            if (value1.compareTo(value2) <= 0) {
                return true;
            } else {
                return false;
            }
        case GREATER_THAN_OPERATOR:
            if (value1.compareTo(value2) > 0) {
                return true;
            } else {
                return false;
            }
        case GREATER_THAN_OR_EQUAL_OPERATOR:
            if (value1.compareTo(value2) >= 0) {
                return true;
            } else {
                return false;
            }
        case EQUALS_OPERATOR:
            if (value1.compareTo(value2) == 0) {
                return true;
            } else {
                return false;
            }
        default: {
            throw new IllegalArgumentException(
                    "Unrecognized operator parameter: " + operator);
        }
        }
    }

    /**
     * Compare two BigDecimals using the supplied operator
     * @param value1
     * @param value2
     * @param operator
     * @return true if the expression evaluates to true, false otherwise.
     */
    private static boolean compareBigDecimals(BigDecimal value1, BigDecimal value2,
            int operator) {
        switch (operator) {
        case LESS_THAN_OPERATOR:
            if (value1.compareTo(value2) < 0) {
                return true;
            } else {
                return false;
            }
        case LESS_THAN_OR_EQUAL_OPERATOR:
            if (value1.compareTo(value2) <= 0) {
                return true;
            } else {
                return false;
            }
        case GREATER_THAN_OPERATOR:
            if (value1.compareTo(value2) > 0) {
                return true;
            } else {
                return false;
            }
        case GREATER_THAN_OR_EQUAL_OPERATOR:
            if (value1.compareTo(value2) >= 0) {
                return true;
            } else {
                return false;
            }
        case EQUALS_OPERATOR:
            if (value1.compareTo(value2) == 0) {
                return true;
            } else {
                return false;
            }
        default: {
            throw new IllegalArgumentException(
                    "Unrecognized operator parameter: " + operator);
        }
        }
    }

    
    /**
     * Compares two nillable values for equality
     * 
     * @param value1 The first nillable object to be compared.
     * @param value2 The second nillable object to be compared.
     * @return True if the two nillable values are equal and false otherwise.
     */
    public static boolean nillableEquals(Object value1, Object value2){
    	// List-valued fields are compared with List.equals, element by element in order. A null
    	// value1 is not an EDataTypeEList and goes to compareNillableValues, which applies the
    	// null rules.
    	if(value1 instanceof EDataTypeEList){
    		return value1.equals(value2);
    	}
    	else{
    		// This returns true for two nulls and false when only one side is null.
    		return NillableUtility.compareNillableValues(value1, value2, NillableUtility.EQUALS_OPERATOR);
    	}
    }

    /**
     * Compares a primitive double and a nillable type for equality
     * 
     * @param value1 The nillable object to be compared.
     * @param value2 The double value to be compared.
     * @return True if the two values are equal and false otherwise.
     */
    public static boolean nillableEquals(Object value1, double value2){
    	// This routes to nillableEquals(double, double), so every numeric type is compared as a
    	// double. A null value1 throws NullPointerException from getClass() in the else branch.
    	if(value1 instanceof Integer){
    		return nillableEquals( ((Integer)value1).doubleValue(), value2);
    	}
    	else if(value1 instanceof Short){
    		return nillableEquals(((Short)value1).doubleValue(), value2);
    	}
    	else if(value1 instanceof Long){
    		return nillableEquals(((Long)value1).doubleValue(), value2);
    	}
    	else if(value1 instanceof Double){
    		return nillableEquals(((Double)value1).doubleValue(), value2);
    	}
    	else if(value1 instanceof Float){
    		return nillableEquals(((Float)value1).doubleValue(), value2);
    	}
    	else if(value1 instanceof Byte){
    		return nillableEquals(((Byte)value1).doubleValue(), value2);
    	}
    	else{
    		throw new IllegalArgumentException("Argument value1 is of an unrecognized type: " + value1.getClass().getName());
    	}
    }
    
    /**
     * Compares a primitive double and a nillable type for equality
     * 
     * @param value1 The double value to be compared.
     * @param value2 The nillable object to be compared.
     * @return True if the two values are equal and false otherwise.
     */
    public static boolean nillableEquals(double value1, Object value2){
       	// A null value2 throws NullPointerException from getClass() in the else branch.
       	if(value2 instanceof Integer){
    		return nillableEquals(value1, ((Integer)value2).doubleValue());
    	}
    	else if(value2 instanceof Short){
    		return nillableEquals(value1, ((Short)value2).doubleValue());
    	}
    	else if(value2 instanceof Long){
    		return nillableEquals(value1, ((Long)value2).doubleValue());
    	}
    	else if(value2 instanceof Double){
    		return nillableEquals(value1, ((Double)value2).doubleValue());
    	}
    	else if(value2 instanceof Float){
    		return nillableEquals(value1, ((Float)value2).doubleValue());
    	}
    	else if(value2 instanceof Byte){
    		return nillableEquals(value1, ((Byte)value2).doubleValue());
    	}
    	else{
    		throw new IllegalArgumentException("Argument value2 is of an unrecognized type: " + value2.getClass().getName());
    	}
    }
    
    /**
     * Compares two primitive double values for equality.
     * 
     * @param value1 The first double to be compared.
     * @param value2 The second double to be compared.
     * @return True if the two values are equal and false otherwise.
     */
    public static boolean nillableEquals(double value1, double value2){
    	// This uses double equality, so NaN is never equal to anything, itself included.
    	return compareDoubles(value1, value2, EQUALS_OPERATOR);
    }
    /**
     * Returns the value of the subject variable iff it is non-null.  Otherwise, throws NullValueException.
     * @param variable the subject variable
     * @param identifier a String representing the name of the variable.
     * @return the int value of the subject variable.
     * @throws NullValueException
     */
    public static int getInt(Integer variable, String identifier) throws NullValueException{
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			// The trace string is built only when FINER is loggable, which avoids string
			// concatenation on the normal path.
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getInt(" + variable + ", \"" + identifier + "\").");
		}

    	// This check must come before intValue(). Auto-unboxing a null would otherwise throw
    	// NullPointerException instead of NullValueException with the variable name.
    	if(variable == null){ // Cannot determine the field value
			throw new NullValueException("Value of variable " + identifier + " is null.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getInt(" + variable.intValue() + "\").");
		}
		return variable.intValue();
    }
    
    /**
     * Returns the value of the subject variable iff it is non-null.  Otherwise, throws NullValueException.
     * @param variable the subject variable
     * @param identifier a String representing the name of the variable.
     * @return the float value of the subject variable.
     * @throws NullValueException
     */
    public static float getFloat(Float variable, String identifier) throws NullValueException{
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getFloat(" + variable + ", \"" + identifier + "\").");
		}

		if(variable == null){ // Cannot determine the field value
			throw new NullValueException("Value of variable " + identifier + " is null.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getFloat(" + variable.floatValue() + "\").");
		}
		return variable.floatValue();
    }
    
    /**
     * Returns the value of the subject variable iff it is non-null.  Otherwise, throws NullValueException.
     * @param variable the subject variable
     * @param identifier a String representing the name of the variable.
     * @return the boolean value of the subject variable.
     * @throws NullValueException
     */
    public static boolean getBoolean(Boolean variable, String identifier) throws NullValueException{
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getBoolean(" + variable + ", \"" + identifier + "\").");
		}
		
    	if(variable == null){ 
			throw new NullValueException("Value of variable " + identifier + " is null.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getBoolean(" + variable.booleanValue() + "\").");
		}
		return variable.booleanValue();
    }
    
    /**
     * Returns the value of the subject variable iff it is non-null.  Otherwise, throws NullValueException.
     * @param variable the subject variable
     * @param identifier a String representing the name of the variable.
     * @return the byte value of the subject variable.
     * @throws NullValueException
     */
    public static byte getByte(Byte variable, String identifier) throws NullValueException{
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getByte(" + variable + ", \"" + identifier + "\").");
		}
		
    	if(variable == null){ 
			throw new NullValueException("Value of variable " + identifier + " is null.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getByte(" + variable.byteValue() + "\").");
		}
    	return variable.byteValue();
    }
    
    /**
     * Returns the value of the subject variable iff it is non-null.  Otherwise, throws NullValueException.
     * @param variable the subject variable
     * @param identifier a String representing the name of the variable.
     * @return the char value of the subject variable.
     * @throws NullValueException
     */
    public static char getChar(Character variable, String identifier) throws NullValueException{
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getChar(" + variable + ", \"" + identifier + "\").");
		}
		
    	if(variable == null){ 
			throw new NullValueException("Value of variable " + identifier + " is null.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getChar(" + variable.charValue() + "\").");
		}
    	return variable.charValue();
    }
    
    /**
     * Returns the value of the subject variable iff it is non-null.  Otherwise, throws NullValueException.
     * @param variable the subject variable
     * @param identifier a String representing the name of the variable.
     * @return the double value of the subject variable.
     * @throws NullValueException
     */
    public static double getDouble(Double variable, String identifier) throws NullValueException{
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getDouble(" + variable + ", \"" + identifier + "\").");
		}
    	
		if(variable == null){ 
			throw new NullValueException("Value of variable " + identifier + " is null.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getDouble(" + variable.doubleValue() + "\").");
		}
		return variable.doubleValue();
    }
    
    /**
     * Returns the value of the subject variable iff it is non-null.  Otherwise, throws NullValueException.
     * @param variable the subject variable
     * @param identifier a String representing the name of the variable.
     * @return the Date value of the subject variable.
     * @throws NullValueException
     */
    public static Date getDate(Date variable, String identifier) throws NullValueException{
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getDate(" + variable + ", \"" + identifier + "\").");
		}
		
    	if(variable == null){ 
			throw new NullValueException("Value of variable " + identifier + " is null.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getDate(" + variable + "\").");
		}
		return variable;
    }
    
    /**
     * Returns the value of the subject variable iff it is non-null.  Otherwise, throws NullValueException.
     * @param variable the subject variable
     * @param identifier a String representing the name of the variable.
     * @return the long value of the subject variable, widened to double.
     * @throws NullValueException
     */
    public static double getLong(Long variable, String identifier) throws NullValueException{
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getLong(" + variable + ", \"" + identifier + "\").");
		}
		
		if(variable == null){ 
			throw new NullValueException("Value of variable " + identifier + " is null.");
    	}
		// The return type is double, so the long is widened to double on return. Values above 2^53
		// in magnitude can lose precision, for example 9007199254740993 comes back as
		// 9007199254740992.0. No exit trace is logged on this path.
		return variable.longValue();
    }
    
    /**
     * Returns the long value of the subject variable iff it is non-null.  Otherwise, throws NullValueException.
     * @param variable the subject variable
     * @param identifier a String representing the name of the variable.
     * @return the long value of the subject variable.
     * @throws NullValueException
     */
    public static long getLong2(Long variable, String identifier) throws NullValueException{
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getLong2(" + variable + ", \"" + identifier + "\").");
		}
		
		if(variable == null){ 
			throw new NullValueException("Value of variable " + identifier + " is null.");
    	}
    	// The Long is auto-unboxed to a primitive long here. Callers that need the exact long
    	// value use this method rather than getLong, which returns a double. No exit trace is
    	// logged on this path.
    	return variable;
    }
    
    /**
     * Returns the value of the subject variable iff it is non-null.  Otherwise, throws NullValueException.
     * @param variable the subject variable
     * @param identifier a String representing the name of the variable.
     * @return the short value of the subject variable.
     * @throws NullValueException
     */
    public static short getShort(Short variable, String identifier) throws NullValueException{
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getShort(" + variable + ", \"" + identifier + "\").");
		}
		
    	if(variable == null){ 
			throw new NullValueException("Value of variable " + identifier + " is null.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getShort(" + variable.shortValue() + "\").");
		}
    	return variable.shortValue();
    }
    
    
    /**
     * Returns the value of the subject variable iff it is non-null.  Otherwise, throws NullValueException.
     * @param variable the subject variable
     * @param identifier a String representing the name of the variable.
     * @return the String value of the subject variable.
     * @throws NullValueException
     */
    public static String getString(String variable, String identifier) throws NullValueException{
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getString(" + variable + ", \"" + identifier + "\").");
		}

		if(variable == null){ 
			throw new NullValueException("Value of variable " + identifier + " is null.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getString(" + variable + "\").");
		}
		return variable;
    }
    
    /**
     * Returns the value of the subject variable iff it is non-null.  Otherwise, throws NullValueException.
     * @param variable the subject variable
     * @param identifier a String representing the name of the variable.
     * @return the DataObject value of the subject variable.
     * @throws NullValueException.
     */
    public static DataObject getDataObject(DataObject variable, String identifier) throws NullValueException{
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getDataObject(" + variable + ", \"" + identifier + "\").");
		}

		if(variable == null){ 
			throw new NullValueException("Value of variable " + identifier + " is null.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getDataObject(" + variable + "\").");
		}
		return variable;
    }
    
    /**
     * Returns the DataObject value of the field indexed by the path on dO iff it is non-null.  
     * Otherwise, throws NullValueException.
     * @param dO the data object holding the field
     * @param path the path of the field on dO
     * @param identifier a String representing the name of the variable.
     * @return the DataObject value of the field.
     * @throws NullValueException
     */
    public static DataObject getDataObject(DataObject dO, String path, String identifier) throws NullValueException {
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getDataObject(" + dO + ", \"" + path + "\", \"" + identifier + "\").");
		}

    	// dO must not be null, since it is dereferenced without a check. A path that is absent or
    	// holds an unset value returns null and becomes NullValueException.
    	Object value = dO.get(path);
    	if(value == null){ // Cannot determine a field value
			throw new NullValueException(" The " + path + " value for " + identifier + " is undefined.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getDataObject(" + dO + "\").");
		}
    	// If the field holds a non-DataObject value, this cast throws ClassCastException rather
    	// than NullValueException.
    	return (DataObject) value;
    }
    
    /**
     * Returns the int value of the field indexed by the path on dO iff it is non-null.  
     * Otherwise, throws NullValueException.
     * @throws NullValueException
     */
    public static int getInt(DataObject dO, String path, String identifier) throws NullValueException {
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getInt(" + dO + ", \"" + path + "\", \"" + identifier + "\").");
		}

    	Object value = dO.get(path);
    	if(value == null){ // Cannot determine the field value
			throw new NullValueException(" The " + path + " value for " + identifier + " is undefined.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			// The cast requires the field to hold an Integer. A Long or Short value at this path
			// throws ClassCastException, and so does a trace run that reaches this line first.
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getInt(" + ((Integer) value).intValue() + "\").");
		}
    	return ((Integer) value).intValue();
    }
    
    /**
     * Returns the List value of the field indexed by the path on dO iff it is non-null.  
     * Otherwise, throws NullValueException.
     * @throws NullValueException
     */
    public static List getList(DataObject dO, String path, String identifier) throws NullValueException {
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getList(" + dO + ", \"" + path + "\", \"" + identifier + "\").");
		}

    	// This uses dO.getList instead of get. An empty list is non-null and is returned without
    	// error. Only a null result raises NullValueException.
    	List value = dO.getList(path);
    	if(value == null){ // Cannot determine the field value
			throw new NullValueException(" The " + path + " value for " + identifier + " is undefined.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getList(" + value + "\").");
		}
    	return value;
    }
    
    /**
     * Returns the Date value of the field indexed by the path on dO iff it is non-null.  
     * Otherwise, throws NullValueException.
     * @throws NullValueException
     */
    public static Date getDate(DataObject dO, String path, String identifier) throws NullValueException {
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getDate(" + dO + ", \"" + path + "\", \"" + identifier + "\").");
		}

    	// Conversion to Date is left to DataObject.getDate, unlike the other path getters, which
    	// cast the raw get() result.
    	Date value = dO.getDate(path);
    	if(value == null){ // Cannot determine the field value
			throw new NullValueException(" The " + path + " value for " + identifier + " is undefined.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getDate(" + value + "\").");
		}
    	return value;
    }
    
    /**
     * Returns the float value of the field indexed by the path on dO iff it is non-null.  
     * Otherwise, throws NullValueException.
     * @throws NullValueException
     */
    public static float getFloat(DataObject dO, String path, String identifier) throws NullValueException {
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getFloat(" + dO + ", \"" + path + "\", \"" + identifier + "\").");
		}

		Object value = dO.get(path);
    	if(value == null){ // Cannot determine the field value
			throw new NullValueException(" The " + path + " value for " + identifier + " is undefined.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			// This expects a Float object. A Double stored at the path causes a
			// ClassCastException, and the widening done in compareNillableValues does not apply
			// here.
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getFloat(" + ((Float) value).floatValue() + "\").");
		}
    	return ((Float) value).floatValue();
    }
    
    /**
     * Returns the boolean value of the field indexed by the path on dO iff it is non-null.  
     * Otherwise, throws NullValueException.
     * @throws NullValueException
     */
    public static boolean getBoolean(DataObject dO, String path, String identifier) throws NullValueException {
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getBoolean(" + dO + ", \"" + path + "\", \"" + identifier + "\").");
		}
		
		Object value = dO.get(path);
    	if(value == null){ // Cannot determine the field value
			throw new NullValueException(" The " + path + " value for " + identifier + " is undefined.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			// This trace line says "Entering" even though it logs the result on exit.
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getBoolean(" + ((Boolean) value).booleanValue() + "\").");
		}
    	return ((Boolean) value).booleanValue();
    }
    
    /**
     * Returns the byte value of the field indexed by the path on dO iff it is non-null.  
     * Otherwise, throws NullValueException.
     * @throws NullValueException
     */
    public static byte getByte(DataObject dO, String path, String identifier) throws NullValueException {
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getByte(" + dO + ", \"" + path + "\", \"" + identifier + "\").");
		}
		
    	Object value = dO.get(path);
    	if(value == null){ // Cannot determine the field value
			throw new NullValueException(" The " + path + " value for " + identifier + " is undefined.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getByte(" + ((Byte) value).byteValue() + "\").");
		}
    	return ((Byte) value).byteValue();
    }
    
    /**
     * Returns the char value of the field indexed by the path on dO iff it is non-null.  
     * Otherwise, throws NullValueException.
     * @throws NullValueException
     */
    public static char getChar(DataObject dO, String path, String identifier) throws NullValueException {
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getChar(" + dO + ", \"" + path + "\", \"" + identifier + "\").");
		}
    	
    	Object value = dO.get(path);
    	if(value == null){ // Cannot determine the field value
			throw new NullValueException(" The " + path + " value for " + identifier + " is undefined.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getChar(" + ((Character) value).charValue() + "\").");
		}
    	return ((Character) value).charValue();
    }
    
    /**
     * Returns the double value of the field indexed by the path on dO iff it is non-null.  
     * Otherwise, throws NullValueException.
     * @throws NullValueException
     */
    public static double getDouble(DataObject dO, String path, String identifier) throws NullValueException {
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getDouble(" + dO + ", \"" + path + "\", \"" + identifier + "\").");
		}

		Object value = dO.get(path);
    	if(value == null){ // Cannot determine the field value
			throw new NullValueException(" The " + path + " value for " + identifier + " is undefined.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getDouble(" + ((Double) value).doubleValue() + "\").");
		}
    	// The value must be a Double. An Integer field is not widened here and throws
    	// ClassCastException.
    	return ((Double) value).doubleValue();
    }
    
    /**
     * Returns the long value of the field indexed by the path on dO iff it is non-null.  
     * Otherwise, throws NullValueException.
     * @throws NullValueException
     */
    public static long getLong(DataObject dO, String path, String identifier) throws NullValueException {
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getLong(" + dO + ", \"" + path + "\", \"" + identifier + "\").");
		}

		Object value = dO.get(path);
    	if(value == null){ // Cannot determine the field value
			throw new NullValueException(" The " + path + " value for " + identifier + " is undefined.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getLong(" + ((Long) value).longValue() + "\").");
		}
    	// Unlike getLong(Long, String), this variant returns a primitive long, so no precision is
    	// lost.
    	return ((Long) value).longValue();
    }
    
    /**
     * Returns the short value of the field indexed by the path on dO iff it is non-null.  
     * Otherwise, throws NullValueException.
     * @throws NullValueException
     */
    public static short getShort(DataObject dO, String path, String identifier) throws NullValueException {
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getShort(" + dO + ", \"" + path + "\", \"" + identifier + "\").");
		}

		Object value = dO.get(path);
    	if(value == null){ // Cannot determine the field value
			throw new NullValueException(" The " + path + " value for " + identifier + " is undefined.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getShort(" + ((Short) value).shortValue() + "\").");
		}
    	return ((Short) value).shortValue();
    }
    
    /**
     * Returns the String value of the field indexed by the path on dO iff it is non-null.  
     * Otherwise, throws NullValueException.
     * @throws NullValueException
     */
    public static String getString(DataObject dO, String path, String identifier) throws NullValueException {
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getString(" + dO + ", \"" + path + "\", \"" + identifier + "\").");
		}

		Object value = dO.get(path);
    	if(value == null){ // Cannot determine the field value
			throw new NullValueException(" The " + path + " value for " + identifier + " is undefined.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getString(" + ((String) value) + "\").");
		}
    	// The value must already be a String. Other types are not converted with toString and
    	// throw ClassCastException.
    	return (String) value;
    }

    /**
	 * Returns the value of the subject variable iff it is non-null.  Otherwise, throws NullValueException.
	 * @param bigInteger the subject variable
	 * @param identifier a String representing the parent-like variable name.
	 * @return the BigInteger value of the subject variable.
	 * @throws NullValueException
	 */
	public static BigInteger getBigInteger(BigInteger bigInteger, String identifier) {
		// Trace
		if (logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getBigInteger("
					+ bigInteger + ", \"" + identifier + "\").");
		}

		// NullValueException is thrown here without a throws clause on this method, so it must be
		// unchecked. The message starts with " The value for", without the path that the
		// DataObject variants include.
		if (bigInteger == null) {
			// Cannot determine the field value
			throw new NullValueException(" The value for " + identifier
					+ " is undefined.");
		}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getBigInteger(" + bigInteger + "\").");
		}
		return bigInteger;
	}
    
	/**
	 * Returns the value of the subject variable iff it is non-null.  Otherwise, throws NullValueException.
	 * @param bigDecimal the subject variable
	 * @param identifier a String representing the parent-like variable name.
	 * @return the BigDecimal value of the subject variable.
	 * @throws NullValueException
	 */
	public static BigDecimal getBigDecimal(BigDecimal bigDecimal,
			String identifier) {
		// Trace
		if (logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getBigDecimal("
					+ bigDecimal + ", \"" + identifier + "\").");
		}

		// Unlike getBigInteger, this message starts with "The value for" with no leading space, so
		// the two BigInteger/BigDecimal messages differ in format.
		if (bigDecimal == null) {
			// Cannot determine the field value
			throw new NullValueException("The value for " + identifier
					+ " is undefined.");
		}
		// Trace
		if (logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getBigDecimal("
					+ bigDecimal + "\").");
		}
		return bigDecimal;
	}

    /**
     * Returns the BigInteger value of the field indexed by the path on dO iff it is non-null.  
     * Otherwise, throws NullValueException.
     * @throws NullValueException
     */
    public static BigInteger getBigInteger(DataObject dO, String path, String identifier) throws NullValueException {
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getBigInteger(" + dO + ", \"" + path + "\", \"" + identifier + "\").");
		}

		Object value = dO.get(path);
    	if(value == null){ // Cannot determine the field value
			throw new NullValueException(" The " + path + " value for " + identifier + " is undefined.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getBigInteger(" + ((BigInteger) value) + "\").");
		}
    	// The value must be a BigInteger instance. Smaller integral wrappers are not converted.
    	return (BigInteger) value;
    }
    
    /**
     * Returns the BigDecimal value of the field indexed by the path on dO iff it is non-null.  
     * Otherwise, throws NullValueException.
     * @throws NullValueException
     */
    public static BigDecimal getBigDecimal(DataObject dO, String path, String identifier) throws NullValueException {
    	// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Entering " + CLASS_NAME + ".getBigDecimal(" + dO + ", \"" + path + "\", \"" + identifier + "\").");
		}

		Object value = dO.get(path);
    	if(value == null){ // Cannot determine the field value
			throw new NullValueException(" The " + path + " value for " + identifier + " is undefined.");
    	}
		// Trace
		if(logUtil.isLoggable(WsLevel.FINER)) {
			com.ibm.wbiservers.brules.core.logging.Logger.logTraceMsg("Exiting " + CLASS_NAME + ".getBigDecimal(" + ((BigDecimal) value) + "\").");
		}
    	return (BigDecimal) value;
    }
}
