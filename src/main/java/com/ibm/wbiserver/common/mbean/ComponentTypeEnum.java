package com.ibm.wbiserver.common.mbean;

import java.io.Serializable;

/** The type of the component such as selector and business rule*/
public final class ComponentTypeEnum implements Serializable {
	
    public static final  String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006";
	
	/** The serialization version    */
	static final long serialVersionUID = -2031613155423523828L;
	
	/** selector component */
    public static final ComponentTypeEnum SELECTOR = new ComponentTypeEnum("SEL");
    
    /** business rule component */
    public static final ComponentTypeEnum BUSINESSRULE = new ComponentTypeEnum("BRG");
    

    /**
     * Return the string value of the enum type
     */
    public String toString() {
        return enumValue;
    }

    /** The actual enumeration value */
    private String enumValue;  

    /**
     * Construct new enum type
     * @param value
     */
    private ComponentTypeEnum(String value) {
        enumValue = value;
    }
    
    /**
     * overriding the equals method for the enum type
     */
    public boolean equals(Object obj) {
    	if ( obj == null
    			|| !(obj instanceof ComponentTypeEnum) )
    		return false;
    	// The comparison uses the value string through toString, so the check is by value and
    	// works for deserialized copies.
    	return enumValue.equals(obj.toString());
    }
    
    /**
     * overriding the hashcode method for the enum type
     */
    public int hashCode() {

    	// Gives 37*17 + hash(value), so equal values always give equal hashes.
    	int result = 17;
    	int c = enumValue.hashCode();
    	result = 37 * result + c;
    	return result;


    }
}
