package PrineVel;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.w3c.dom.Element;

/**
 * A node in a property tree. m_values may mix String leaf values with child CxProperty nodes; the
 * accessors below pick out one kind or the other.
 */
public class CxProperty
{
	public final static String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
	private String 		m_name;				// prop name
	private String		m_updateMethod;		// prop update method
	private String		m_valueFromWhere;	// the path of the configuration file
											// that provide its value
	private Element		m_element;			// reference to the original xml node
											// if not empty
	private Object[]	m_values;			// array of String or CxProp, leaf prop
											// has a String array of one value or of many values
	private int			m_location;			// which tier this prop belongs
	private boolean		m_isEncrypted;		// does this prop need to be encrypted
	/**
	 * Path separator for getChildProp, as in "y/z".
	 */
	private static final String PROPERTY_NAME_SEPARATOR = "/";

	public CxProperty()
	{
	}

	public CxProperty(String name, Element element)
	{
		m_name		= name;
		m_element	= element;
		m_valueFromWhere = "UNKNOWN";
		m_values	= null;
		m_isEncrypted	= false;
		m_updateMethod	= "system restart";
		m_location		= 6;
	}

	public CxProperty(String name, String value)
	{
		this(name, (Element)null);
		m_values	= new Object[1];
		m_values[0]	= value;
	}
	
	// property with the given values
	public CxProperty(String name, Object[] values)
	{
		// Leaves element, source and update method null and location 0, unlike the constructor
		// above. The array is kept, not copied, so later changes by the caller show through.
		m_name = name;
		m_values = values;
	}

	public boolean hasChildren()
	{
		boolean returnValue = false;
		
		// A property with no values, as from the no-argument constructor, gives false. Any child
		// property makes this true, even among Strings.
		if((m_values != null) && (m_values.length > 0))
		{
			for(int counter = 0; counter < m_values.length; counter++)
			{
				if(m_values[counter] instanceof CxProperty)
				{
					returnValue = true;
					return returnValue;
				}
			}
			return returnValue;
		}
		else
		{
			return returnValue;
		}		
	}
	
	public String getName()
	{
		return m_name;
	}
	
	// this function returns all the values of this property.
	public Object[] getValues()
	{
		return m_values;
	}
	
	public void setValues(Object[] values) 
	{
		// Blank or whitespace-only Strings become "" in the caller's own array, which is then
		// kept; other Strings keep their spaces, so {"  ", " a"} becomes {"", " a"}. values must
		// not be null.
		for (int i=0; i < values.length; i++)
		{
			if (values[i] instanceof String)
			{
				if (((String)values[i]).trim().equalsIgnoreCase(""))
				{
					values[i]="";
				}
			}
		}
				
		m_values = values;
	}
	
	// this function returns the first value of this property if it is a String.
	// for more than one value, use getValues.
	// if the property has no values or the first is not a String - returns ""
	public String getFirstValue()
	{
		// No values, an empty first value and a non-String first value all give "", so callers
		// cannot tell them apart.
		String returnValue = "";
		
		if((m_values == null)||(m_values.length == 0))
		{
			returnValue="";
		}
		else
		{
			if(m_values[0] instanceof String)
			{
				returnValue = (String) m_values[0];
			}
		}
		
		return returnValue;
	}

	// if there are more than one values, return the cxProperty itself, otherwise null
	public CxProperty getValue()
	{
		CxProperty cxProperty = null;
		
		if((m_values == null)||(m_values.length == 0))
		{
			return null;
		}
		else
		{
			// A single value yields null; read it with getFirstValue.
			if(m_values.length > 1)	// more than one values, then return the bo itself
				cxProperty = this;
		}
		
		return cxProperty;
	}
	
	// this function returns all the String values of this property.
	public String[] getStringValues()
	{
		String[] returnValue = null;
		if((m_values == null)||(m_values.length == 0))
		{
			return null;
		}
		else
		{
			ArrayList alist = new ArrayList();
			for(int i=0; i<m_values.length; i++)
			{
				if(m_values[i] instanceof String)
				{
					alist.add((String) m_values[i]);
				}
			}
			
			// No String values gives null rather than an empty array; getAllChildProps does the
			// same for children.
			if(alist.size() == 0)
				return null;
			returnValue = (String[])alist.toArray(new String[0]);
		}
		return returnValue;
	}
	
	// this function returns the children of this property.
	public CxProperty[] getAllChildProps()
	{
		CxProperty[] returnValue = null;
		
		if((m_values == null)||(m_values.length == 0))
		{
			return null;
		}
		else
		{
			ArrayList alist = new ArrayList();
			for(int i=0; i<m_values.length; i++)
			{
				if(m_values[i] instanceof CxProperty)
				{
					alist.add((CxProperty) m_values[i]);
				}
			}
			if(alist.size() == 0)
				return null;
			returnValue = (CxProperty[])alist.toArray(new CxProperty[0]);
		}
		return returnValue;
	} 

	// this function returns the CxProperty child associated with the property name passed in.
	// for example, if Property x has child y, and y has child z, and z has a propery z=w
	// calling getChildProp("y/z") will return the CxProperty z object with value "w".
	public CxProperty getChildProp(String propName)
	{
		CxProperty returnValue = null;
		
		if((m_values == null)||(m_values.length == 0))
		{
			return null;
		}
		else
		{
			// StringTokenizer skips empty tokens, so "y//z" and "/y/z" resolve like "y/z", and an
			// empty path returns this property.
			StringTokenizer st = new StringTokenizer(propName, PROPERTY_NAME_SEPARATOR);
			returnValue = getChildProp(st);
		}
		return returnValue;
	}
	
	private CxProperty getChildProp(StringTokenizer stName)
	{
		if(!stName.hasMoreTokens()) return this;
		if(m_values == null) return null;
		
		String name = stName.nextToken();
		for(int i=0; i<m_values.length; i++)
		{
			// Names match case-sensitively, and the first child with a given name wins when names
			// repeat.
			if((m_values[i] instanceof CxProperty) && name.equals(((CxProperty) m_values[i]).getName()))
			{
				return ((CxProperty) m_values[i]).getChildProp(stName);
			}
		}

		return null;
	}	
	
	public boolean getEncryptionFlag()
	{
		return m_isEncrypted;
	}
	
	public void setEncryptionFlag(boolean isEncrypted)
	{
		m_isEncrypted = isEncrypted;
	}
	
	/**
	* return the property change affect string
	 */
	public String getUpdateMethod() {
		return m_updateMethod;
	}
	
	/*
	* which tier this prop belongs to.
	*/
	public int getLocation() {
		return m_location;
	}
	
	public void setLocation(int nLocation) {
		m_location = nLocation;
	}

	/**
	* set the property change method
	 */
	public void setUpdateMethod(String updateMethod) {
		m_updateMethod = updateMethod;
	}
	
	/**
	* return the value loaded from where (retrieved from which config file)
	 */
	public String getValueFromWhere() {
		return m_valueFromWhere;
	}

	/**
	* set the property value loaded from where information
	 */
	public void setValueFromWhere(String vfw){
		m_valueFromWhere = vfw;
	}
	
	 
}
