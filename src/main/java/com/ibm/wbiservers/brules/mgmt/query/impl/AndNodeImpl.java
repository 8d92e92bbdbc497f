package com.ibm.wbiservers.brules.mgmt.query.impl;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiserver.brules.mgmt.query.AndNode;
import com.ibm.wbiserver.brules.mgmt.query.QueryNode;
import com.ibm.wbiservers.brules.mgmt.impl.Utils;
import com.ibm.wbiservers.common.repository.ArtifactID;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

/**
 * Logical AND of two or more sub-queries. An artifact matches only when every sub-node matches it.
 */
public class AndNodeImpl extends LogicalOperatorNodeImpl implements AndNode {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007.";
	
	private static final long serialVersionUID = -7316188396919283052L;

	private final static String CLASS_NAME = AndNodeImpl.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME,
			"com.ibm.wbiservers.brules.BrulesPIIMessages");
	
	public AndNodeImpl (QueryNode leftNode, QueryNode rightNode) {
		
		super(leftNode, rightNode);
		
	}
	
	public AndNodeImpl (QueryNode[] nodes) {
		
		super(nodes);
		
	}
	
	public AndNodeImpl (List<QueryNode> nodes) {
		
		super(nodes);
		
	}
	
	/**
	 * Without negation the sub-queries are intersected through nested inner joins. With negation,
	 * De Morgan's law turns NOT (A AND B) into NOT A OR NOT B, which is a UNION of each sub-node's
	 * negated SQL.
	 */
	protected String getSQL(boolean negate) {
		
        final String methodName = "getSQL"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, methodName, Boolean.valueOf(negate));
		
		String result = null;
		
		if(negate) {
			
			// combine sub-nodes via UNION
			StringBuffer buff = new StringBuffer(256);
			int i = 1;
			int numNodes = queryNodes.size();
			
			for (QueryNode node : queryNodes) {
				
				buff.append(((QueryNodeImpl) node).getSQL(negate));
				
				// The separator goes only between entries. For three nodes this gives "q1 UNION q2
				// UNION q3".
				if(i < numNodes) {
					buff.append(" UNION ");
				}
				
				i++;
				
			}
			
			result = buff.toString();
			
		}
		else {

			result = getInnerJoinSQL(queryNodes, negate);
			
		}
		
		logger.exiting(CLASS_NAME, methodName, result);
		
		return result;
	
	}

	protected List<ArtifactID> doPerformNonSQLQuery(boolean negate) 
	throws BusinessRuleManagementException {

        final String methodName = "doPerformNonSQLQuery"; //$NON-NLS-1$
        if( logger.isLoggable(WsLevel.FINER) ) {
        	Object vars[] = { Boolean.valueOf(negate) };
            logger.entering(CLASS_NAME, methodName, vars);
        }

        // For the AND we put the results in the set, but take the intersection
        // with Collection.retainAll with successive calls so that only the ID's
        // that are common across all sub-nodes will end up in the set.
        HashSet<ArtifactID> idSet = new HashSet<ArtifactID>(15);
        
		if( !negate ) {
			
			boolean firstSubNode = true;
	        for (QueryNode subNode : queryNodes) {
	        	
				QueryNodeImpl subNodeImpl = (QueryNodeImpl) subNode;
				List<ArtifactID> resultFromThisSubNode = 
					subNodeImpl.performQueryForArtifactIDs(false);
				
				// The first sub-node seeds the set. Starting with retainAll on the empty set would
				// leave the result empty.
				if( firstSubNode ) {
					
					idSet.addAll(resultFromThisSubNode);
					firstSubNode = false;
					
				}
				else {
					
					idSet.retainAll(resultFromThisSubNode);
					
				}
				
			}
			
		}
		else {
			
			// negate everything with AND needs to be turned to OR, and so we use
			// a union here
			for (QueryNode subNode : queryNodes) {
				
				QueryNodeImpl subNodeImpl = (QueryNodeImpl) subNode;
				idSet.addAll(subNodeImpl.performQueryForArtifactIDs(true));
				
			}
			
		}
		
        // Duplicate IDs are dropped, and the order of the returned list is not defined.
        List<ArtifactID> returnList = new ArrayList<ArtifactID>(idSet);
        logger.exiting(CLASS_NAME, methodName, returnList);
        
		return returnList;
		
	}

	/**
	 * Outside Informix the whole AND, negated or not, is always done in SQL. On Informix the
	 * un-negated inner join form is never reported as done in SQL.
	 */
	protected boolean isQueryCompletelyImplementedInSQL(boolean negate) {
		
        if( Utils.dbIsInformix() ) {
        	
        	// On Informix only the negated form (a UNION of the sub-node queries) is
        	// done completely in SQL, and only if every sub-node is as well.
        	boolean result = negate;
        	for (QueryNode node : queryNodes) {
        	
				result = result && 
					((QueryNodeImpl) node).isQueryCompletelyImplementedInSQL(negate);
				if( !result ) {
					break;
				}
				
			}
        	
        	return result;
        	
        } else {
        	
        	return true;
        	
        }

	}

	public String toString() {
		
		return "[" + CLASS_NAME + ": " + super.toString() + "]";
	   		
	}
	
    public boolean equals(Object obj) {
    	
    	// Check simple cases first
    	if(obj == null) {
    		return false;
    	}
    	
    	// The instanceof check stops an AND node from equalling an OR or NOT node that has the
    	// same sub-nodes.
    	if(obj instanceof AndNodeImpl) {
    		return super.equals(obj);
    	}
    	
    	return false;
    	
    }
    
    public int hashCode() {
    	
    	return super.hashCode();
    	
    }

}
