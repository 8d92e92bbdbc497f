package com.ibm.wbiservers.brules.cb.core.model.util;

import com.ibm.wbiservers.brules.cb.core.model.JavaType;
import com.ibm.wbiservers.brules.cb.core.model.PrimitiveType;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl;

import org.eclipse.emf.common.util.EList;

/**
 * This class provides utility methods for decimal operators.
 *
 */
public class DecimalTypeHelper {
    
    public static void addDecimalOperator(EList ops) {
        // These are the arithmetic and ordering operators only; equality operators are not added
        // here.
        String[] numberOperators = { "+", "-", "*", "/", "%", ">", "<",
        		"<=", ">=" };
        for (int i = 0; i < numberOperators.length; i++) {
            // Operators are appended in array order, and an operator already in the list is added
            // again.
            ops.add(numberOperators[i]);
        }
    }
    
    /*
     * This method will be used to identify if the given object (type) is comparable to java.math.BigDecimal
     * Rule 1.Test if the JavaType's objectType name is java.math.BigDecimal
     * Rule 2.Check if the PrimitiveType's name is byte, short, int, long, float, double or java.math.BigDecimal
    */
    public static boolean isComparableToDecimal(Type typeToCompareTo){
    	
    	//Return false if  the type is null
    	if(typeToCompareTo == null)
    		return false; 
 
    	// Resolve the root Java type of the given type (cast to a type impl to reach it)
    	typeToCompareTo = ((TypeImpl)typeToCompareTo).getRootJavaType();
    	
    	//Get the type name (could be objecttype for a javatype and just the primitivetype name for a primitivetype) 
    	String typeName = typeToCompareTo.getName();
    	
    	// Test the type argument against java.math.BigDecimal if it is a JavaType
 		if(typeToCompareTo instanceof JavaType)
 		{
 			// The name is read after resolving the root Java type, so a type that resolves to
 			// BigDecimal also matches.
 			if(typeName.equals("java.math.BigDecimal"))
 				return true;
 			
 			// Any other Java type is rejected, even a numeric wrapper such as java.lang.Integer.
 			return false;
 		}
 			// Test the type argument against the set of primitive number types if it is a PrimitiveType
 			else if(typeToCompareTo instanceof PrimitiveType){
 				// Only these seven names count for a primitive type, so a "char" or "boolean"
 				// primitive is not comparable; "java.math.BigDecimal" is accepted here as a
 				// primitive name too.
 				if(typeToCompareTo.getName().equals("byte") || typeToCompareTo.getName().equals("short") ||
 					typeToCompareTo.getName().equals("long") || typeToCompareTo.getName().equals("java.math.BigDecimal") ||
 					typeToCompareTo.getName().equals("float") || typeToCompareTo.getName().equals("double") ||
 					typeToCompareTo.getName().equals("int"))
 					return true;
 					
 				else 
 					return false;
    	}
 			else 
 				return false;

   }
  
	/*
	 * This method will be used to identify if the given object (type) is of java.math.BigDecimal type
	 * Rule 1.Test if the JavaType's objectType name is java.math.BigDecimal
	 */
	 public static boolean isDecimalType(Type type)
	 {
		 //Return false if  the type is null
		 if(type == null)
			 return false;
		 
		// Resolve the root Java type of the given type (cast to a type impl to reach it)
		 type = ((TypeImpl)type).getRootJavaType();
		 
		 // Test the type argument against java.math.BigDecimal if it is a JavaType
    		if(type instanceof JavaType)
    			return (type.getName().equals("java.math.BigDecimal"));
		    else
		    	return false;
	 }
    	   
}
