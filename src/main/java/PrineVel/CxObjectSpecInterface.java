/*
 * Declares access to an object spec's attributes by name or by index, the mapping from a name to
 * its index, the attribute count and an enumeration of them, plus setters that place attributes at
 * given positions or replace the whole list.
 */
package PrineVel;

import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import java.util.Enumeration;

/**
  * <p>
  * Core interface for accessing BusinessObjectSpec.
  * </p>
	*/

public interface CxObjectSpecInterface extends CxNamedEntityInterface
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
	public static final String CLASSNAME = CxObjectSpecInterface.class.getName();

	public CxObjectAttr getAttribute(String attrName) throws CxObjectNoSuchAttributeException;

	public CxObjectAttr getAttribute(int index) throws CxObjectNoSuchAttributeException;

	public int getAttributeCount();

	public Enumeration getAttributeList();

	public int getAttributeIndex(String attrName) throws CxObjectNoSuchAttributeException;

	public CxObjectAttr setAttribute(CxObjectAttr attr, int idx) throws CxObjectInvalidAttrException;

	public int setAttributeCount(int numattrs);

	public CxObjectAttr setAttribute(String attrName, String attrType, int idx) throws CxObjectInvalidAttrException;

	public void setAttributeList(CxObjectAttr[] attrList) throws CxObjectInvalidAttrException;

	/**
	 * Declared together with hashCode, so implementations must keep the two consistent: specs that
	 * are equal must report the same hash code.
	 */
	public boolean equals(Object obj);

	public int hashCode();

}
