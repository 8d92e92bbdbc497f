/*
 * Serves as the shared base for query nodes that combine other query nodes. Each constructor
 * checks its input and stores the sub-nodes in queryNodes, which subclasses read when they build
 * SQL or run queries outside SQL. getInnerJoinSQL asks each sub-node for its SQL and nests the
 * pieces into inner joins on artifact type, namespace and name. equals and hashCode combine the
 * superclass result with the sub-node list, so the order of the sub-nodes counts.
 */
package com.ibm.wbiservers.brules.mgmt.query.impl;

import com.ibm.wbiserver.brules.mgmt.query.LogicalOperatorNode;
import com.ibm.wbiserver.brules.mgmt.query.QueryNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

public abstract class LogicalOperatorNodeImpl extends QueryNodeImpl 
		implements LogicalOperatorNode {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007.";
	
	private final static String CLASS_NAME = LogicalOperatorNodeImpl.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME,
			"com.ibm.wbiservers.brules.BrulesPIIMessages");
	
	// Note, queryNodes are sub-node queries.  For the Logical Operators, the
	// queryNodes are queries that make up the overall logical operation.
    protected List<QueryNode> queryNodes = null;

	/**
	 * Both sub-nodes must be non-null. The left one is checked first, so when both are null the
	 * exception names the left one.
	 */
	protected LogicalOperatorNodeImpl(QueryNode leftNode, QueryNode rightNode) {
	
		if(leftNode != null && rightNode != null) {
            // 2 sub-nodes is an expected form for a logical operator (e.g.,
            // A and B, C or D).
            queryNodes = new ArrayList<QueryNode>(2);
            queryNodes.add(leftNode);
            queryNodes.add(rightNode);
		}
		else if(leftNode == null) {
			throw new IllegalArgumentException("The specified left sub-node is null.");
		}
		else if(rightNode == null){
			throw new IllegalArgumentException("The specified right sub-node is null.");
		}
		
	}
	
	/**
	 * The Not node takes just one sub-node.
	 * 
	 * @param subNode
	 */
	protected LogicalOperatorNodeImpl(QueryNode subNode) {
	
		// Builds a one-element list for the single-operand (Not) form, and throws
		// IllegalArgumentException on null.
		if(subNode != null) {
            queryNodes = new ArrayList<QueryNode>(1);
            queryNodes.add(subNode);
		}
		else {
			throw new IllegalArgumentException("The specified sub-node is null.");
		}
		
	}
	
	protected LogicalOperatorNodeImpl(QueryNode[] nodes) {
		
		// The array must be non-null and hold at least two nodes, since the SQL join needs a pair
		// to start from.
		if(nodes == null) {
			throw new IllegalArgumentException("Array of QueryNodes cannot be null.");
		}
		else if(nodes.length < 2) {
			throw new IllegalArgumentException("Array of QueryNodes must contain at least two elements.");
		}
		
		// Every element is checked for null before the list is filled.
		for (int i = 0; i < nodes.length; i++) {
			
			if(nodes[i] == null) {
				throw new IllegalArgumentException("Array of QueryNodes contains a null element.");
			}
			
		}
		
		queryNodes = new ArrayList<QueryNode>(nodes.length);
		for (QueryNode node : nodes) {

			queryNodes.add(node);
			
		}

	}
	
	protected LogicalOperatorNodeImpl(List<QueryNode> nodes) {
		
		if(nodes == null) {
			throw new IllegalArgumentException("List of QueryNodes cannot be null.");
		}
		else if(nodes.size() < 2) {
			throw new IllegalArgumentException("List of QueryNodes must contain at least two elements.");
		}
		
		for (QueryNode node : nodes) {
			
			if(node == null) {
				throw new IllegalArgumentException("List of QueryNodes contains a null element.");
			}
			
		}
		
		// Copies the caller's list, so later changes to that list leave this node's sub-nodes
		// unchanged.
		queryNodes = new ArrayList<QueryNode>(nodes);
		
	}

	/**
	 * Returns a read-only view of queryNodes, so callers cannot reorder or remove sub-nodes.
	 */
	public List<QueryNode> getSubNodes() {
		
		// Build an unmodifiable list to return, because we don't want anyone
		// changing the contents of the list.  This would corrupt the query
		return Collections.unmodifiableList(queryNodes);
		
	}
	
	/**
	 * Expects at least two nodes. It recurses by peeling off the last node. For [N1, N2, N3], the
	 * else branch removes N3 and recurses on [N1, N2], which hits the base case and joins N1 as A
	 * with N2 as B. That result becomes the outer A and is joined with N3 as B.
	 */
	protected String getInnerJoinSQL(List<QueryNode> queryNodes, boolean negate) {
		
        final String methodName = "getInnerJoinSQL"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, methodName, new Object[] { queryNodes, Boolean.valueOf(negate)} );

        String result = null;
        
        if(queryNodes.size() == 2) {
        	
        	// Base case
        	StringBuffer buff = new StringBuffer(256);
        	
        	// DISTINCT collapses rows repeated by the join, so each matching artifact appears
        	// once.
        	buff.append("SELECT DISTINCT A.");
        	buff.append("ARTIFACTTYPE");
        	buff.append(", A.");
        	buff.append("ARTIFACTTNS");
        	buff.append(", A.");
        	buff.append("ARTIFACTNAME");
        	buff.append(" FROM (");
        	// Each sub-node gets the same negate flag, so negation passes down unchanged.
        	buff.append(((QueryNodeImpl) queryNodes.get(0)).getSQL(negate));
        	buff.append(") A, (");
        	buff.append(((QueryNodeImpl) queryNodes.get(1)).getSQL(negate));
        	buff.append(") B ");
        	buff.append("WHERE A.");
        	buff.append("ARTIFACTTYPE");
        	buff.append(" = B.");
        	buff.append("ARTIFACTTYPE");
        	buff.append(" AND A.");
        	buff.append("ARTIFACTTNS");
        	buff.append(" = B.");
        	buff.append("ARTIFACTTNS");
        	buff.append(" AND A.");
        	buff.append("ARTIFACTNAME");
        	buff.append(" = B.");
        	buff.append("ARTIFACTNAME");
        	
        	result = buff.toString();
        	
        }
        else {
        	
        	// Join the inner join of all but the last node with the last node
        	
    		// Use a clone here because we're going to remove a list element.
        	List<QueryNode> nodesToUse = new ArrayList<QueryNode>(queryNodes);
        	
        	StringBuffer buff = new StringBuffer(512);
        	
        	buff.append("SELECT DISTINCT A.");
        	buff.append("ARTIFACTTYPE");
        	buff.append(", A.");
        	buff.append("ARTIFACTTNS");
        	buff.append(", A.");
        	buff.append("ARTIFACTNAME");
        	buff.append(" FROM (");
        	
			// The node is removed from the copy, not from the list that was passed in, which may
			// be this node's own queryNodes.
			QueryNode lastNode = nodesToUse.remove(nodesToUse.size() - 1);
        	buff.append(getInnerJoinSQL(nodesToUse, negate));
        	
        	buff.append(") A, (");
        	buff.append(((QueryNodeImpl) lastNode).getSQL(negate));
        	buff.append(") B ");
        	buff.append("WHERE A.");
        	buff.append("ARTIFACTTYPE");
        	buff.append(" = B.");
        	buff.append("ARTIFACTTYPE");
        	buff.append(" AND A.");
        	buff.append("ARTIFACTTNS");
        	buff.append(" = B.");
        	buff.append("ARTIFACTTNS");
        	buff.append(" AND A.");
        	buff.append("ARTIFACTNAME");
        	buff.append(" = B.");
        	buff.append("ARTIFACTNAME");

        	result = buff.toString();
			
        }
        
        logger.exiting(CLASS_NAME, methodName, result);
        
		return result;
		
	}
	
    public boolean equals(Object obj) {
    	
		// Check simple cases first
    	if(obj == null) {
    		return false;
    	}
    	
    	if(obj instanceof LogicalOperatorNodeImpl) {
    		
    		LogicalOperatorNodeImpl logicalOpQuery = (LogicalOperatorNodeImpl) obj;
    		// Two logical nodes are equal only if the superclass fields match and the sub-node
    		// lists hold equal nodes in the same order.
    		return ( super.equals(obj) &&
    				queryNodes.equals(logicalOpQuery.getSubNodes()) );
    		
    	}
    	
    	return false;
    	
    }
    
    public int hashCode() {
    	
    	int result = super.hashCode();
    	// Folds the sub-node list hash into the superclass hash with multiplier 37, matching the
    	// fields that equals compares.
    	result = 37 * result + queryNodes.hashCode();
    	return result;
    	
    }
    
    public String toString() {
    	
    	String returnVal = "[" + CLASS_NAME + ": " + super.toString() + ", ";

		int i = 0;
		for (QueryNode node : queryNodes) {
			
			returnVal += "node " + i + " = " + node;
			i++;
	   		// A separator goes only between entries, so two nodes print as "node 0 = x, node 1 =
	   		// y" with no trailing comma.
	   		if(i < queryNodes.size()) {
	   			returnVal += ", ";
	   		}
			
		}
    	
		returnVal += "]";
		
		return returnVal;
    	
    }

}
