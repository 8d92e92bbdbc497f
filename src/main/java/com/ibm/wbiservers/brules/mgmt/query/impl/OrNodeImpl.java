package com.ibm.wbiservers.brules.mgmt.query.impl;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiserver.brules.mgmt.query.OrNode;
import com.ibm.wbiserver.brules.mgmt.query.QueryNode;
import com.ibm.wbiservers.brules.mgmt.impl.Utils;
import com.ibm.wbiservers.common.repository.ArtifactID;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

/**
 * Implementation of Business Rule Management OrNode interface.
 */
public class OrNodeImpl extends LogicalOperatorNodeImpl implements OrNode {
    
    /**
     * Marker for copyright in source code.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007.";
    
    /**
     * The Java serialization version.
     */
    private static final long serialVersionUID = -698323233295263482L;
    
    /** Class name initialized for logging reference. */
    private static final String CLASS_NAME = OrNodeImpl.class.getName();
    
    /** Logger instance. */
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");
    
    /**
     * Creates an <code>OrNodeImpl</code> that represents the logical OR of
     * two query operands.
     *
     * @param leftNode  The first operand of this <code>OrNodeImpl</code>.
     * @param rightNode The second operand of this <code>OrNodeImpl</code>.
     */
    public OrNodeImpl(QueryNode leftNode, QueryNode rightNode) {
        super(leftNode, rightNode);
    }
    
    /**
     * Creates an <code>OrNodeImpl</code> that represents the logical OR of
     * the query operators given in the array passed as the argument.
     *
     * @param nodes An array of <code>QueryNode</code>s.
     */
    public OrNodeImpl(QueryNode[] nodes) {
        super(nodes);
    }
    
    
    /**
     * Creates an <code>OrNodeImpl</code> that represents the logical OR of 
     * the query operators given in the list passed as the argument.
     *
     * @param nodes A list of <code>QueryNode</code>s.
     */
    public OrNodeImpl(List<QueryNode> nodes) {
        super(nodes);
    }
        
    /**
     * Returns only an SQL query string for a logical OR query.  
     *
     * @param negate <code>true</code> if the result of this query should be negated, <code>false</code> if it should not.
     *
     * @return The SQL query string to use for this operator.
     */
    protected String getSQL(final boolean negate) {
        final String methodName = "getSQL";
        logger.entering(CLASS_NAME, methodName, Boolean.valueOf(negate));
        
        String  result = null;
        
        if (!negate) {
            // The or is not being negated, so implement this using a union.
            StringBuffer buff = new StringBuffer(256);
            
            int     i = 1;
            // Only the node count is needed so that " UNION " goes between operands and never
            // after the last; with three nodes the output is "q1 UNION q2 UNION q3".
            int     numNodes = queryNodes.size();
            
            // Every operand is asked for its SQL with the same negate flag, and each must be a
            // QueryNodeImpl or the cast fails with ClassCastException.
            for (QueryNode node : queryNodes) {
                // Union works for the plain OR because an artifact matches if any operand query
                // returns it, and UNION also drops duplicate rows.
                buff.append(((QueryNodeImpl) node).getSQL(negate));
                if (i < numNodes) {
                    buff.append(" UNION ");
                }
                i++;
            }
            
            result = buff.toString();
        } else {
            // The or is being negated, so implement this using an inner join.
            result = getInnerJoinSQL(queryNodes, negate);
        }
        
        logger.exiting(CLASS_NAME, methodName, result);
        
        return result;
    }
    
    /**
     * Performs the query without SQL by combining the results of the sub nodes:
     * their union if not negated, their intersection if negated.
     *
     * @param negate <code>true</code> if the result of this query should be negated, <code>false</code> if it should not.
     *
     * @return The query result.
     * @throws BusinessRuleManagementException Thrown if a sub node query fails.
     */
    protected List<ArtifactID> doPerformNonSQLQuery(final boolean negate) 
                         throws BusinessRuleManagementException {
        final String methodName = "doPerformNonSQLQuery";
        
        if (logger.isLoggable(WsLevel.FINER)) {
            Object[] vars = new Object[1];
            vars[0] = negate;
            logger.entering(CLASS_NAME, methodName, vars);
        }
       
        // A set is used so an artifact returned by several sub nodes appears once in the result;
        // the order of the returned list is not defined.
        HashSet<ArtifactID> idSet = new HashSet<ArtifactID>(15);
        
        // With an empty operand list both branches leave the set empty, so the result is an empty
        // list.
        if (!negate) {
            
            // Not negated: the result is the union of the sub node results, the same as the UNION
            // in getSQL.
            for (QueryNode subNode : queryNodes) {
                QueryNodeImpl subNodeImpl = (QueryNodeImpl)subNode;
                idSet.addAll(subNodeImpl.performQueryForArtifactIDs(negate));
            }
        } else {
            
            // Negated: the result is the intersection of the negated sub node results, since NOT
            // (a OR b) is NOT a AND NOT b.
            boolean firstSubNode = true;
            for (QueryNode subNode : queryNodes) {
                QueryNodeImpl subNodeImpl = (QueryNodeImpl)subNode;
                List<ArtifactID> resultFromThisSubNode = subNodeImpl.performQueryForArtifactIDs(negate);
                // The first result seeds the set; intersecting with the empty starting set instead
                // would always give an empty result.
                if (firstSubNode) {
                    idSet.addAll(resultFromThisSubNode);
                    firstSubNode = false;
                } else {
                    // retainAll keeps only ids also in this sub node's result, so once the set is
                    // empty later sub nodes cannot add anything back.
                    idSet.retainAll(resultFromThisSubNode);
                }
            
            
            }
        }
           
       
        List<ArtifactID> returnList = new ArrayList<ArtifactID>(idSet);
        
        logger.exiting(CLASS_NAME, methodName, returnList);
        
        return returnList;
    }
    
    /**
     * On databases other than Informix the whole OR is always reported as SQL-only, whatever
     * negate is or whatever the operands report.
     */
    protected boolean isQueryCompletelyImplementedInSQL(final boolean negate) {
        
        if (Utils.dbIsInformix()) {
        
            // On Informix a negated OR is never handled fully in SQL, so it falls back to
            // doPerformNonSQLQuery; not negated, it is SQL-only only if every operand is.
            boolean result = !negate;  // False if negated, true if not.
        
            for (QueryNode node : queryNodes) {
                // The && short-circuits, and the break below stops at the first operand that needs
                // non-SQL handling.
                result = result && ((QueryNodeImpl) node).isQueryCompletelyImplementedInSQL(negate);
                if (!result) {
                    // Once any node returns false there is no need to test any more.
                    break;
                }
            }
        
            return result;
        } else {
            return true;
        }
    }

    
    /**
     * Returns a string description of this object for logging purposes.
     *
     * @return String description of this object.
     */
    public String toString() {
        return "[" + CLASS_NAME + ": " + super.toString() + "]";
    }
    
    /**
     * Indicates whether the specified object is the same as this object.
     * <code>OrNodeImpl</code> objects are defined as equal if they are of the
     * same class and equal according to the superclass.
     *
     * @param obj The object to compare with this object.
     *
     * @return <code>true</code> if the <code>obj</code> is equal to this 
     *         object, <code>false</code> otherwise.
     */
    public boolean equals(Object obj) {
        // Equality is left to the superclass once the other object is an OrNodeImpl, so an OR and
        // another logical node with the same operands are not equal.
        if (obj == null) {
            return false;
        } else if (obj instanceof OrNodeImpl){
            return super.equals(obj);
        } else {
            return false;
        }
    }

	/**
     * @see com.ibm.wbiservers.brules.mgmt.query.impl.LogicalOperatorNodeImpl#hashCode()
     */
    @Override
    public int hashCode() {
		// Uses the superclass hash unchanged, which stays consistent with equals because equals
		// adds only a type check.
		int result = super.hashCode();
        return result;
    }
}
