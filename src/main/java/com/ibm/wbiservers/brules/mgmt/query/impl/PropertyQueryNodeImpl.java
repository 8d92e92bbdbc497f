package com.ibm.wbiservers.brules.mgmt.query.impl;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiserver.brules.mgmt.query.PropertyQueryNode;
import com.ibm.wbiserver.brules.mgmt.query.QueryOperator;
import com.ibm.wbiservers.common.repository.ArtifactID;

import java.util.List;
import java.util.logging.Logger;

/**
 * Implementation of Business Rule Management PropertyQueryNode interface.
 */
public class PropertyQueryNodeImpl extends QueryNodeImpl implements PropertyQueryNode {

    /**
     * Marker for copyright in source code.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007.";

    /**
     * The Java serialization version.
     */
    private static final long serialVersionUID = 802724443136907470L;

    /** Class name initialized for logging reference. */
    private static final String CLASS_NAME =
        PropertyQueryNodeImpl.class.getName();

    /** Logger instance. */
    private static Logger logger =
        Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

    /** The name of the property being queried about. */
    private String propertyName = null;

    /** The property value. */
    private String propertyValue = null;

    /** The type of comparison to be made with the property value. */
    private QueryOperator queryOperator = null;

    /**
     * Creates a <code>PropertyQueryNode</code>, which returns all artifacts
     * that have a property with the supplied name whose value meets the 
     * comparison criteria.  The set will include those artifacts that have 
     * multiple properties with the given name, when the value of any of those
     * properties meet the criteria.
     *
     * @param propertyName The name of the property to use to narrow the 
     *                     number of implementations returned in this query.
     *                     This cannot be <code>null</code> and must have a 
     *                     length greater than zero, otherwise an 
     *                     <code>IllegalArgumemtException</code> will be 
     *                     thrown.
     * @param queryOperator The type of comparison to be made with the property
     *                      value. The query operators can be used to perform
     *                      exact matches, partial matches and not-equal-to
     *                      queries for property values. This cannot be 
     *                      <code>null</code>, otherwise an 
     *                     <code>IllegalArgumemtException</code>
     *                      will be thrown.
     * @param propertyValue The value the artifacts' properties will be
     *                      compared to.  This cannot be <code>null</code>, 
     *                      otherwise an <code>IllegalArgumemtException</code>
     *                      will be thrown.
     *
     * @exception IllegalArgumentException Thrown if the <code>propertyName</code>,
     *            <code>queryOperator</code>, or <code>propertyValue</code> argument
     *            is <code>null</code>, or the <code>propertyName</code> argument has 
     *            a length of zero, or if the <code>propertyValue</code> argument 
     *            contains a lone escape character that is not followed by one of the 
     *            characters that _must_ follow it in order for it to be valid.
     *            The escape character, '\' (backslash), is reserved for escaping
     *            any literal '\', '_', or '%' characters that follow it in these strings.
     */
    public PropertyQueryNodeImpl(String propertyName,
                          QueryOperator queryOperator,
                          String propertyValue) {
        // Null checks come before the length check and escape scan, since both dereference the
        // strings.
        if (propertyName == null) {
            throw new IllegalArgumentException("The propertyName argument cannot be null.");
        }
        if (queryOperator == null) {
            throw new IllegalArgumentException("The queryOperator argument cannot be null.");
        }
        if (propertyValue == null) {
            throw new IllegalArgumentException("The propertyValue argument cannot be null.");
        }

        if (propertyName.length() == 0) {
            throw new IllegalArgumentException("The propertyName argument cannot be the " +
                                               "zero-length string.");
        }

        // The escape scan runs for every operator, including EQUAL and NOT_EQUAL, where the value
        // is not used as a LIKE pattern.
        int loneEscapeCharIndex = findLoneEscapeChar(propertyValue);

        if (loneEscapeCharIndex != -1) {
            throw new IllegalArgumentException("Escape character, '\\', found at index " +
                                               loneEscapeCharIndex + " of query string " +
                                               "\"" + propertyValue + "\" must be followed by " +
                                               "'\\', '_', or '%'.  A lone escape character " +
                                               "is not allowed.");
        }
 

        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
        this.queryOperator = queryOperator;
    }

    /**
     * Looks for a single escape character, '\', in the string passed in as the
     * propertyValue arguement.  If one is found in which an escaped character is
     * supposed to follow, like '_', '%', or '\\', it is assumed to be part of a
     * proper escape sequence.  However, if one is found is which the next chararacter
     * is _not_ one of these characters, or if the the target string ends in a backslash,
     * then it will be considered part of a lone escape character and its position in
     * the value argument will be returned to the caller.
     *
     * @param value  The string to be searched for a lone escape character.
     *
     * @return  The index of the lone escape character, or -1 if one was not found.
     */
    private int findLoneEscapeChar(String value) {
        int                 result = -1;
        int                 strLength = value.length();
        boolean             startingBackslashFound = false;
        char                c = ' ';


        // Loop throught the characters in the target string looking for lone
        // backslashes.  A backslash is considered to be part of a valid escape
        // sequence if the next character is one of the three possible escaped
        // characters that must follow a backslash.  Since a double backslash (i.e. 
        // The escape character itself) is expressed as two backslashes, a literal 
        // backslash is just a double backslash that has been escaped. When being used 
        // as part of an escape sequence, double backslashes must track whether there was 
        // once a starting backslash in the sequence until the second backslash is found. 
        // Once the escaped backslash has been found, then the next starting backslash
        // found is treated like the first one again.

        for (int i = 0; i < strLength; i++) {
            c = value.charAt(i);

            if (c == '\\') {
                // A backslash toggles the flag: the first opens an escape and a second closes it
                // as a literal backslash, so in "a\\\\b" the pair is valid and the flag ends
                // false.
                startingBackslashFound = ! startingBackslashFound;

            } else if ((c == '%') || (c == '_')) {

                // An escaped '%' or '_' ends the escape; without a preceding backslash these
                // characters are ordinary wildcards and need no action.
                if (startingBackslashFound) {
                    // This is okay because the escape character, '\\', is turned off.
                    startingBackslashFound = false;
                }
            } else if (startingBackslashFound) {
                // There was an escape character '\\', but it was followed by
                // a character _other_ than '\\', '_', or '%', so it is a lone
                // escape character.
                result = i - 1;
            }

            if (result != -1) {
                // We found a lone escape character, so stop looking.
                break;
            }
        }

        // If we got to the end of the string without a 'result' being found,
        // and there was a starting backslash found at the end of the string,
        // the last character in the string is the lone escape character.
        if ((result == -1) && startingBackslashFound) {
            // A trailing open escape is reported at the last index; for "ab\\" the result is 2.
            result = strLength - 1;
        }

        return result;
    }

    /**
     * Retrieves the query string in SQL query format to fullfill the creation 
     * of this query.  This does not include query portions 
     * (before 'and' or 'or' operators) external to this object.
     *
     * @param negate <code>true</code> if the result of this query should be negated, <code>false</code> if it should not.
     *
     * @return The SQL query string to use for this operator.
     */
    protected String getSQL(final boolean negate) {
        final String methodName = "getSQL";
        logger.entering(CLASS_NAME, methodName, Boolean.valueOf(negate));
        boolean needEscapeClause = false;
        StringBuffer buff = new StringBuffer(128);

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

        //property name
        buff.append("PNAME");
        // The name is always matched exactly, whatever the operator; only PVALUE is compared with
        // it.
        buff.append(" = '");
        // Single quotes are doubled so the name stays inside the SQL string literal.
        buff.append(propertyName.replace("'", "''"));
        buff.append("' AND ");

        //property value
        buff.append("PVALUE");

        // negate is applied by switching to the opposite operator rather than wrapping in NOT, so
        // the result stays a single SELECT.
        if (queryOperator == QueryOperator.EQUAL) {
            if (negate) {
                // Then we want NOT EQUALS semantics
                buff.append(" <> ");
            } else {
                buff.append(" = ");
            }

        } else if (queryOperator == QueryOperator.NOT_EQUAL) {
            if (negate) {
                // Then we want EQUALS semantics
                buff.append(" = ");
            } else {
                buff.append(" <> ");
            }

        } else if (queryOperator == QueryOperator.LIKE) {

            // ESCAPE is added only when the value holds a backslash, so patterns without one
            // behave as plain LIKE patterns.
            needEscapeClause = (propertyValue.contains("\\"));
            if (negate) { 
                // Then we want NOT_LIKE semantics.
                buff.append(" NOT LIKE ");
            } else {
                buff.append(" LIKE ");
            }
        } else {

            needEscapeClause = (propertyValue.contains("\\"));
            // The operator is NOT_LIKE, so use LIKE semantics when negating.
            if (negate) {
                buff.append(" LIKE ");
            } else {
                buff.append(" NOT LIKE ");
            }
        }

        buff.append("'");
        // Single quotes are doubled so the value stays inside the SQL string literal.
        buff.append(propertyValue.replace("'", "''"));
        buff.append("'");

        if (needEscapeClause) {
            // Declares backslash as the LIKE escape character, the same rule findLoneEscapeChar
            // checks in the constructor, so "50\\%" matches the literal text "50%".
            buff.append(" ESCAPE '\\'");    
        }
        
        String result = buff.toString();

        logger.exiting(CLASS_NAME, methodName, result);

        return result;
    }

    /**
     * This method should never be called.
     *
     * @param negate <code>true</code> if the result of this query should be negated, <code>false</code> if it should not.
     *
     * @return The <code>ArtifactID</code> list that is the result of the
     *         artifact query.
     * @throws BusinessRuleManagementException This should never be thrown.
     */
    protected List<ArtifactID> doPerformNonSQLQuery(final boolean negate)
        throws BusinessRuleManagementException {
        // Unreachable in normal use, because isQueryCompletelyImplementedInSQL always returns true
        // for this node.
        throw new IllegalStateException("Internal error: The doPerformNonSQLQuery method on " +
                                        "class " + CLASS_NAME + " should never be called.");
    }

    /**
     * The SQL that implements this query node operator is a complete
     * implementation of it.
     *
     * @param negate <code>true</code> if the result of this query should be negated, <code>false</code> if it should not.
     *
     * @return <code>true</code>, becuase the entire this query node operator is completely implemented as an SQL string.
     */
    protected boolean isQueryCompletelyImplementedInSQL(final boolean negate) {
        return true;
    }

    /**
     * Returns the name of the property that is used to narrow the 
     * artifacts returned in this query.
     * 
     * @return The name of the property that is used to narrow the 
     * artifacts returned in this query.
     */
    public String getPropertyName() {
        return propertyName;
    }

    /**
     * Returns the property value that is used to narrow the 
     * artifacts returned in this query.
     * 
     * @return The property value that is used to narrow the 
     * artifacts returned in this query.
     */
    public String getPropertyValue() {
        return propertyValue;
    }


    /**
     * Returns the query operator that is used to narrow the 
     * artifacts returned in this query.
     * 
     * @return The property query operator that is used to narrow the 
     * artifacts returned in this query.
     */
    public QueryOperator getQueryOperator() {
        return queryOperator;
    }

    public String toString() {
        return "[" + CLASS_NAME + ": " + super.toString() +
            ", propertyName = \"" + propertyName + "\"" +
            ", queryOperator = " + queryOperator +
            ", propertyValue = \"" + propertyValue + "\"" +
            "]";
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof PropertyQueryNodeImpl) {
            PropertyQueryNodeImpl propQuery = (PropertyQueryNodeImpl)obj;

            // All three fields are never null after construction; the operator is compared by
            // identity, as with the constants in getSQL.
            return (super.equals(obj) &&
                    propertyName.equals(propQuery.getPropertyName()) &&
                    propertyValue.equals(propQuery.getPropertyValue()) &&
                    queryOperator == propQuery.getQueryOperator());
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        // Combines the same three fields that equals compares, each step multiplying by 37, so
        // equal nodes hash equally.
        result = 37 * result + propertyName.hashCode();
        result = 37 * result + propertyValue.hashCode();
        result = 37 * result + queryOperator.hashCode();

        return result;
    }
}
