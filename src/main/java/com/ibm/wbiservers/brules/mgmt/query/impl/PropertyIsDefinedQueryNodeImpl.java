package com.ibm.wbiservers.brules.mgmt.query.impl;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiserver.brules.mgmt.query.PropertyIsDefinedQueryNode;
import com.ibm.wbiservers.common.repository.ArtifactID;

import java.util.List;
import java.util.logging.Logger;

  /**
   * Implementation of Business Rule Management PropertyIsDefinedQueryNode 
   * interface.
   */
public class PropertyIsDefinedQueryNodeImpl extends QueryNodeImpl 
                                            implements PropertyIsDefinedQueryNode {
  
  /** Marker for copyright in source code. */
  public static final String COPYRIGHT =
    "Copyright IBM Corporation 2007.";
   
  /** The Java serialization version. */
  private static final long serialVersionUID = 6230989489245453173L;

  /** Class name initialized for logging reference. */
  private static final String CLASS_NAME = 
    PropertyIsDefinedQueryNodeImpl.class.getName();         
  
  /** Logger instance. */
  private static Logger logger =
    Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");
  
  /** The name of the property is being queried about. */
  private String propertyName = null;
  
  /**
   * Creates a <code>PropertyIsDefinedQueryNode</code>, which returns a set of
   * artifacts that have a property with the supplied name.
   *
   * @param propertyName The name of the property to return artifacts for.
   *
   * @exception IllegalArgumentException Thrown if the <code>propertyName</code>
   *            argument is <code>null</code> or has a length of zero.
   */
  public PropertyIsDefinedQueryNodeImpl(String propertyName) {
    // The null check must come first, or the length check below would throw NullPointerException.
    if (propertyName == null) {
    throw new IllegalArgumentException("The propertyName argument " + 
                                         "cannot be null.");
    } else if (propertyName.length() == 0) {
      throw new IllegalArgumentException("The propertyName argument " + 
                                           "cannot be the zero-length string.");
    } 
    
    // Stored only after both checks pass, so getSQL and hashCode can rely on a non-null, non-empty
    // name.
    this.propertyName= propertyName;
  }
  
  /**
   * Retrieves the query string in SQL query format to fullfill the creation of 
   * this query.  This does not include query portions 
   * (before 'and' or 'or' operators) external to this object.
   *
   * @param negate True if the result of this query should be negated, false
   *               if it should not.
   * 
   * @return the SQL query strings to be used for this query portion.
   */
  protected String getSQL(final boolean negate) {
    final String methodName = "getSQL";
    logger.entering(CLASS_NAME, methodName, Boolean.valueOf(negate));
    
    // Single quotes are doubled so the name stays inside the SQL string literal.
    String escapedPropertyName = propertyName.replace("'", "''");
    
    StringBuffer buff = null;
    
    // NOT defined is built as the rows that lack the name plus the artifacts with no property
    // rows, since the second group never appears in the properties table at all.
    if (negate) {
         
      // When negating the property is defined query we select the artifacts in
      // the properties table that lack the targeted property and combine that
      // result with the artifacts that have no properties at all.
      buff = new StringBuffer(400);
   
      buff.append("SELECT DISTINCT ");
      
      //Object's type
      buff.append("ARTIFACTTYPE");
      buff.append(", ");
      
      //objects's namespace
      buff.append("ARTIFACTTNS");
      
      buff.append(", ");
      
      //object's name
      buff.append("ARTIFACTNAME");
      
      buff.append(" FROM ");
      
      // Exclude the artifact IDs which do have the target property
      buff.append("{PROPERTIES_TABLE_NAME} A");
      buff.append(" WHERE ");
      buff.append("'");
      buff.append(escapedPropertyName);
      buff.append("'");
      
      // "<> ALL" is true only when the name differs from every property name of that artifact.
      buff.append(" <> ALL (SELECT ");
      
      buff.append("PNAME");

      
      buff.append(" FROM "); 
      buff.append("{PROPERTIES_TABLE_NAME} B");
      buff.append(" WHERE A.ARTIFACTTYPE");
      buff.append(" = B.ARTIFACTTYPE");
      buff.append(" AND A.ARTIFACTTNS");
      buff.append(" = B.ARTIFACTTNS");
      buff.append(" AND A.ARTIFACTNAME");
      buff.append(" = B.ARTIFACTNAME");
      
      buff.append(") ");
    
     
      // UNION merges both groups and removes duplicates; the column list must match the first
      // SELECT in number and order.
      buff.append("UNION SELECT DISTINCT A.");
      //Object's type
      buff.append("ARTIFACTTYPE");
      buff.append(", A.");
      //objects's namespace
      buff.append("ARTIFACTTNS");
      
      buff.append(", A.");
      
      //object's name
      buff.append("ARTIFACTNAME");
      
      buff.append(" FROM ");
      
      // Include the artifact IDs which have no properties at all
      buff.append("{BYTESTORE_TABLE_NAME} A");
      buff.append(" LEFT OUTER JOIN ");
      buff.append("{PROPERTIES_TABLE_NAME} B");
      buff.append(" ON A.ARTIFACTTYPE");
      buff.append(" = B.ARTIFACTTYPE");
      buff.append(" AND A.ARTIFACTTNS");
      buff.append(" = B.ARTIFACTTNS");
      buff.append(" AND A.ARTIFACTNAME");
      buff.append(" = B.ARTIFACTNAME");
      
      buff.append(" WHERE B.PNAME");
      buff.append( " IS NULL");
     
      
    } else {
      
    
      // Not negated: any artifact with at least one property of this name matches, and DISTINCT
      // drops repeats when the name occurs more than once.
      buff = new StringBuffer(128);  
      // Select all of the artifacts that have a property whose name matches the
      // given name.
      buff.append("SELECT DISTINCT ");
      //Object's type
      buff.append("ARTIFACTTYPE");
      buff.append(", ");
      //objects's namespace
      buff.append("ARTIFACTTNS");
      
      buff.append(", ");
      
      //object's name
      buff.append("ARTIFACTNAME");
      
      buff.append(" FROM ");
      buff.append("{PROPERTIES_TABLE_NAME}");
      
      buff.append(" WHERE ");
      buff.append("PNAME");
      buff.append(" = '");
      buff.append(escapedPropertyName);
      buff.append("'");
    }
        
    String result = buff.toString();
    
    logger.exiting(CLASS_NAME, methodName, result);
    
    return result;
  }
  
  /**
   * Returns <code>true</code> becuase this node can complete a query entirely
   * with SQL.
   *
   * @param negate True if the result of this query should be negated, false
   *               if it should not.
   *
   * @return <code>true</code>.
   */
  protected boolean isQueryCompletelyImplementedInSQL(final boolean negate) {
    // Both branches of getSQL express the full query, so the negated form never needs a non-SQL
    // fallback.
    return true;
  }
  
  /**
   * This method should never be called.
   *
   * @param negate True if the result of this query should be negated, false
   *               if it should not.
   *
   * @return The <code>ArtifactID</code> list that is the result of the
   *         property query.
   * @throws BusinessRuleManagementException This should never be thrown.
   */
  protected List<ArtifactID> doPerformNonSQLQuery(final boolean negate) 
                         throws BusinessRuleManagementException {
    // Unreachable through normal use, because isQueryCompletelyImplementedInSQL always returns
    // true for this node.
    throw new IllegalStateException("Internal error: Method doPerformNonSQLQuery on " + 
                                    "class " + CLASS_NAME + " should never be called.");
  }
  
  /**
   * Returns the name of the property that is used to narrow the artifacts 
   * returned in this query.
   * 
   * @return The name of the property that is used to narrow the artifacts 
   * returned in this query.
   */
  public String getPropertyName() {
    return propertyName;
  }
    
  public String toString() {
    return "[" + CLASS_NAME + ": " + super.toString() +
           ",propertyName = \"" + propertyName + "\"" +
           "]";  
  }
  
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    } 
    
    if (obj instanceof PropertyIsDefinedQueryNodeImpl) {
      PropertyIsDefinedQueryNodeImpl propQuery = (PropertyIsDefinedQueryNodeImpl)obj;
    
      // propertyName is never null after construction, so calling equals on it is always safe
      // here.
      return (super.equals(obj) && 
              propertyName.equals(propQuery.getPropertyName()));
                     
    } else {
      return false;
    }
  }
  
  public int hashCode() {
    int result = super.hashCode();
    // Multiplying by 37 mixes the parent hash with the name hash so that equal objects, which have
    // the same name, get the same hash.
    result = 37 * result + propertyName.hashCode();
    return result;
  }
}
