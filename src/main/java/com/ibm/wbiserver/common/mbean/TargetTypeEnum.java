package com.ibm.wbiserver.common.mbean;

import java.io.Serializable;

/** Enum for the programmatic specification of the target */
public final class TargetTypeEnum implements Serializable {
	
    public static final  String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006";
    
    /** The serialization version    */
    static final long serialVersionUID = -7144454115499184703L;
    
    /** Reference */
    public static final TargetTypeEnum REFERENCE = new TargetTypeEnum("reference");
    
    /** Import */
    public static final TargetTypeEnum IMPORT = new TargetTypeEnum("import");
    
    /** Export */
    public static final TargetTypeEnum EXPORT = new TargetTypeEnum("export");
    
    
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
    private TargetTypeEnum(String value) {
        enumValue = value;
    }

    
    /**
     * overriding the equals
     */
    public boolean equals(Object obj) {
    	if ( obj == null
    			|| !(obj instanceof TargetTypeEnum) )
    		return false;
    	// The comparison is by value string, so it works for deserialized copies that are not the
    	// same instance.
    	return enumValue.equals(obj.toString());
    }
    
    /**
     * overriding the hashcode
     */
    public int hashCode() {

    	// Gives 37*17 + hash(value), which keeps hashCode consistent with equals.
    	int result = 17;
    	int c = enumValue.hashCode();
    	result = 37 * result + c;
    	return result;
    }
}
