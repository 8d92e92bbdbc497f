package com.ibm.wbiserver.brules.mgmt;

/**
 * Enumeration of the types of data that can be stored in a parameter value.
 */
public enum ParameterDataType 
{

  STRING("string"),
  INT("int"),
  SHORT("short"),
  LONG("long"),
  BYTE("byte"),
  FLOAT("float"),
  DOUBLE("double"),
  BOOLEAN("boolean");

	  public static final String COPYRIGHT = 
	        "(C) Copyright IBM Corporation 2007.";
  
  /**
   * Lowercase XML "type" attribute for each constant. getParameterDataTypeFor matches it exactly.
   */
  private String typeName = null;
  
  ParameterDataType( String typeName )
  {
    this.typeName = typeName;
  }
  
  public String getTypeName()
  {
    return typeName;
  }
  
  
  /**
   * Gets the ParameterDataType object for a particular string
   * 
   * @param typeName The string for a type.  That is the attribute
   *                 "type" for parameter XML.  For example: "string",
   *                 "int", etc.
   *                 
   * @return A ParameterDataType object that maps to the type
   *         supplied by typeName.  Null is returned if the type
   *         is unknown.
   */
  public static ParameterDataType getParameterDataTypeFor( String typeName )
  {
    // Linear scan over the eight constants, with a case-sensitive match. "int" gives INT, but
    // "Int" or "INT" give null. A null typeName also gives null, because equals(null) is false.
    ParameterDataType typeToReturn = null;
    
    ParameterDataType[] allTypes = ParameterDataType.values();
    for ( ParameterDataType type : allTypes )
    {
      if ( type.typeName.equals( typeName ) )
      {
        typeToReturn = type;
        break;
      }
    }
    return typeToReturn;
  }
}
