package com.ibm.wbiservers.brules.mgmt.query.impl;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiserver.brules.mgmt.query.NotNode;
import com.ibm.wbiserver.brules.mgmt.query.QueryNode;
import com.ibm.wbiservers.common.repository.ArtifactID;

import java.util.List;
import java.util.logging.Logger;

/**
 * Logical NOT of exactly one sub-node. It has no query of its own and only flips the negate flag
 * on its sub-node.
 */
public class NotNodeImpl extends LogicalOperatorNodeImpl implements NotNode {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007.";
	
	private static final long serialVersionUID = -698323233295263482L;

	private final static String CLASS_NAME = NotNodeImpl.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME,
			"com.ibm.wbiservers.brules.BrulesPIIMessages");
	
	public NotNodeImpl(QueryNode subNode) {
		
		super(subNode);
				
	}
	
	/**
	 * Flipping rather than forcing true lets nested NOTs cancel. NOT(NOT(X)) asks X for its SQL
	 * with the original negate value.
	 */
	protected String getSQL(boolean negate) {
		
        final String methodName = "getSQL"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, methodName, Boolean.valueOf(negate));
		
		// Negate this query...so just get the SQL for the sub-node, but 
		// negate it (send along the opposite of whatever was passed in)
		String result = ((QueryNodeImpl) queryNodes.get(0)).getSQL(!negate);
		
		logger.exiting(CLASS_NAME, methodName, result);
		
		return result;
		
	}

	protected List<ArtifactID> doPerformNonSQLQuery(boolean negate) 
	throws BusinessRuleManagementException {

		// The same flip is applied on the non-SQL path, so both paths follow the same logic.
		List<ArtifactID> result = 
			((QueryNodeImpl) queryNodes.get(0)).performQueryForArtifactIDs(!negate);
		return result;
		
	}

	/**
	 * Whether the work can be done in SQL depends on the sub-node under the flipped flag. For
	 * example, on Informix an AND inside a NOT is asked with negate true.
	 */
	protected boolean isQueryCompletelyImplementedInSQL(boolean negate) {
		
    	// Ask the sub-node the same question, but with the opposite sense of the 
    	// negate flag.
		boolean result = 
			((QueryNodeImpl) queryNodes.get(0)).isQueryCompletelyImplementedInSQL(!negate);
		
		return result;
		
	}

	public String toString() {
		
		return "[" + CLASS_NAME + ": " + super.toString() + "]";
	   		
	}
	
    public boolean equals(Object obj) {
    	
    	// Check simple cases first
    	if(obj == null) {
    		return false;
    	}
    	
    	// The instanceof check stops a NOT node from equalling an AND or OR node built from the
    	// same single sub-node.
    	if(obj instanceof NotNodeImpl) {
    		return super.equals(obj);
    	}
    	
    	return false;
    	
    }
    
    public int hashCode() {
    	
    	return super.hashCode();
    	
    }

}
