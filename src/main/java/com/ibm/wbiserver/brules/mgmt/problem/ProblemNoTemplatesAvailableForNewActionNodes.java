/*
 * Reports that no templates exist to fill in the action nodes created under a condition node, and
 * names that node.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.dtable.ConditionNode;

import java.io.Serializable;

public class ProblemNoTemplatesAvailableForNewActionNodes extends Problem implements 
																	Serializable {
    
	static public final String COPYRIGHT = "(C) Copyright Acme Software 2007.";
    
    private static final long serialVersionUID = 4040933220635930551L;

    /**
     * Has no initializer, but an instance field defaults to null and the constructor always
     * assigns it.
     */
    private ConditionNode conditionNode;
    
    public ProblemNoTemplatesAvailableForNewActionNodes(
                                                     ConditionNode conditionNode) {
        super(ValidationError.NO_TEMPLATES_AVAILABLE_FOR_NEW_ACTION_NODES);
        this.conditionNode = conditionNode;
    }

    public ConditionNode getConditionNode() {
        return conditionNode;
    }

    public String getErrorMessage() {
     return "There are no templates available to fill in new action nodes.";
                    		
    }

}
