package com.ibm.adapters.datahandlers.soap;

import java.util.Vector;

/**
 * A named node in a tree of string-valued properties. SOAPPropertyUtils builds its candidate tree
 * from these, and the three counters are used only on the root node, to number the RPC, document
 * and fault candidates it creates.
 */
public class SOAPProperty
{
  private String propName;
  private String propValue;
  private Vector propChildren;
  
  // SOAP counter 
  private int rpcCandCounter = 0;
  /**
   * Counts only go up; nothing resets them, so candidate names stay unique even after children are
   * cleared.
   */
  private int docCandCounter = 0;
  private int faultCandCounter = 0;
  
  // Getter methods for Counters
  public int getRPCCounter()
  {
    return rpcCandCounter;
  }
  
  public int getDOCCounter()
  {
    return docCandCounter;
  }
  
  public int getFaultCounter()
  {
    return faultCandCounter;
  }
  
  // Increment Methods
  public void incrementRPCCounter()
  {
    rpcCandCounter = rpcCandCounter + 1;
  }
  
  public void incrementDOCCounter()
  {
    docCandCounter = docCandCounter + 1;
  }
  
  public void incrementFaultCounter()
  {
    faultCandCounter = faultCandCounter + 1;
  }

  //
  //  ** Begin Class Property Definitions **
  //
  
  /**
    SOAPProperty Contructor.
    
    @param newPropName The name of the new ASI property
    @param newPropValue The value to be associated with this property
    @param newChildProps An optional vector of child ASI properties
  */
  public SOAPProperty( String newPropName, String newPropValue, Vector newChildProps)
  {
    propName = newPropName;
    propValue = newPropValue;
    // The vector is stored as given rather than copied, so later changes by the caller show
    // through. Null is allowed and means there are no children.
    propChildren = newChildProps;
  } //  - END SOAPProperty Constructor -

  
  //
  //  ** Begin Methods **
  //
  public String getName()
  {
    return propName;
  }
  
  public String getValue()
  {
    return propValue;
  }
  
  public void setName(String sName)
  {
    propName = sName;
  }
  
  public void setValue(String sValue)
  {
    propValue = sValue;
  }
  
  /**
    Add a ASI property object as a child of this ASIProperty.  Creates a new vector
    of child properties if necessary.<br>
    
    @param sProp A Properly configured ASIProperty object
  */
  public void addChildProp( SOAPProperty sProp )
  {
    if( propChildren == null )
      propChildren = new Vector();
      
    // Children keep insertion order, and lookups by name return the earliest match.
    propChildren.addElement( sProp );
  } //  - END addChildProp Method -
  
  /**
    Returns a Vector populated with the child ASI properties of this ASIProperty.
    @return A Vector of ASI properties or null if none exist.
  */
  public Vector getChildProps()
  {
    return propChildren;
  } //  - END getChildProp Method -

  /**
    Returns a SOAPProperty child property object that matches with the name specified.
    @return A SOAPProperty object representing the first match of the child array or null if none exist.
  */
  public SOAPProperty getChildPropByName( String childName ) {
    SOAPProperty holder = null;
    int numChilds = 0; 
    // The size assigned to numChilds is not used afterwards; the loop reads size() again. A null
    // or empty child list returns null.
    if (propChildren == null || (numChilds = propChildren.size()) == 0)
      return null;
    
    for( int i = 0; i < propChildren.size(); i++ ) {
      holder = (SOAPProperty) propChildren.elementAt(i);
      // Comparison is case sensitive, and a child with a null name throws NullPointerException
      // here.
      if ( holder.getName().equals( childName ) ) {
        return holder;
      }
    }
    return null;
  }
  
  /**
    Returns a SOAPProperty child property object that is available in the specified index.
    @return A SOAPProperty object available at the specified index, or null if there is none
  */
  public SOAPProperty getChildPropByIndex( int index ) {
    SOAPProperty holder = null;
    
    if (propChildren == null)
        return null;

    // An index out of range, including a negative one, yields null instead of an exception.
    try
    {
        holder = (SOAPProperty) propChildren.elementAt(index);
    } 
    catch(Exception ex)
    {
        return null;
    }
    return holder;
    
  }

  
    /**
    Returns a the number of childrens available for this property.
    @return number of children available for this property.
  */
  public int getNumChildren() 
  {
    if (propChildren == null)
        return 0;
    else
        return propChildren.size();
  }

  /**
    Remove all child properties in preparation for reassignment.
  */
  public void removeChildProps()
  {
    // Keeps the same Vector object, so a caller holding the result of getChildProps sees it empty
    // after this call.
    if ( propChildren != null )
      propChildren.clear();
    
  } //  - END removeChildProps Method -

  /**
    Displays the currently held property data along with the data for any children.
  
    @return A string representing the contents of this property.
  */
  @Override
  public String toString()
  {
    // Output format example: a root with one child prints a StartHeadProp line, the root's name,
    // value and count indented at level 1, then the child between StartChildProp and EndChildProp
    // markers at level 2, with the child's own fields at level 3.
    int iTabLevel = 1;
    
    StringBuffer buf = new StringBuffer();

    buf.append( SOAPUtils.getNewline() );
    buf.append("<StartHeadProp>");
        
    buf.append( convertPropToString( iTabLevel ) );
        
    buf.append( SOAPUtils.getNewline() );
    buf.append("<EndHeadProp>");
    
    return buf.toString();
    
  }  //  - END toString Method -
  
  /**
    This helper method performs the actual work for toString when called by the
    overriden toString() method.  It is called recursively for any children to
    this SOAPProperty object.  Each nodes data is output on a separate line, each child
    node is preceeded by indention that depends on it's position in the hierarchy (level).

    @param iLevel The integer level of this property within it's parent hierarchy.
    @return A formatted string representing this property.
  */
  private String convertPropToString( int iLevel )
  {      
    StringBuffer buf = new StringBuffer();
   
    int iNumChilds = getNumChildren();
    
    buf.append( SOAPUtils.getNewline() );
    buf.append( SOAPTracing.getSpaces( iLevel ) );
    buf.append( " SOAP Property Name = " );
    buf.append( propName );
    buf.append( SOAPUtils.getNewline() );
    buf.append( SOAPTracing.getSpaces( iLevel ) );
    buf.append( " SOAP Property Value = " );
    buf.append( propValue );
    buf.append( SOAPUtils.getNewline() );
    buf.append( SOAPTracing.getSpaces( iLevel ) );
    buf.append( " SOAP Property Child Count = " );
    buf.append( getNumChildren() );

    if ( iNumChilds > 0 )
    {
      SOAPProperty childNode; 
      for ( int i=0; i < iNumChilds; i++ )
      {
        childNode = (SOAPProperty) propChildren.elementAt( i );
        buf.append( SOAPUtils.getNewline() );
        buf.append( SOAPTracing.getSpaces( iLevel + 1 ) );
        buf.append( "<StartChildProp>" );
        
        // Children are indented two levels deeper than the parent, one level for the markers and
        // one for their fields. Recursion depth equals tree depth.
        buf.append( childNode.convertPropToString( iLevel + 2 ) );
        
        buf.append( SOAPUtils.getNewline() );
        buf.append( SOAPTracing.getSpaces( iLevel + 1) );
        buf.append( "<EndChildProp>" );
      }
    } 
    return buf.toString();
  }  //  - END convertPropToString Method -
  
   
}  //  - END SOAPProperty Class Definition -
