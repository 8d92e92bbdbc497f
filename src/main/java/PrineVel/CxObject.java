/*
 * Declares a named, versioned business object whose attributes can be read and written either by
 * field name or by position. It also covers defaults, blank and ignore checks, comparison, dumps
 * and copying. Lookups throw CxObjectNoSuchAttributeException for an unknown field, and setters
 * may also throw CxObjectInvalidAttrException.
 */
package PrineVel;

import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

public interface CxObject extends CxNamedEntityInterface, Cloneable {
    /**
     *	The COPYRIGHT data member is a constant that provides copyright 
     *	information about this class.
     */
    public static final String COPYRIGHT =      "Copyright Example Vendor 2004, 2010.";

    public static final String CLASSNAME  = CxObject.class.getName();
    
    Object getAttrValue(String fieldName) throws CxObjectNoSuchAttributeException;
    Object getAttrValue(int index) throws CxObjectNoSuchAttributeException;
    CxObjectAttr getAttrType(String field) throws CxObjectNoSuchAttributeException;
    void setAttrValue(String fieldName, Object value) throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException;
    void setAttrValue(int index, Object value) throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException;
    void setDefaultAttrValues();
    public String getDefaultAttrValue(int index) throws CxObjectNoSuchAttributeException;
    public String getDefaultAttrValue(String field) throws CxObjectNoSuchAttributeException;
	public boolean isBlank(String field);
	public boolean isBlank(int index);
	public boolean isIgnore(String field);
	public boolean isIgnore(int index);	
    int getAttrCount();
    boolean equals(Object obj);
    boolean sameKind(CxObject obj);
    String dump();
    void dump(StringBuffer buffer);
    Object cloneValues();
    /**
     * Declared public without a throws clause, so implementations must expose clone publicly and
     * callers need not catch CloneNotSupportedException.
     */
    Object clone();
    CxObject getParent();
}
