/*
 * Reports a condition node with no case edges. It holds that node for the caller and gives a fixed
 * message.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.dtable.ConditionNode;

public class ProblemCaseEdgesAreMissing extends Problem {

    private static final long serialVersionUID = -3065382259836419727L;

    /**
     * Set once by the constructor and never reassigned; a null argument is stored as given.
     */
    private ConditionNode conditionNode = null;

    public ProblemCaseEdgesAreMissing(ConditionNode conditionNode) {
        super(ValidationError.CASE_EDGES_ARE_MISSING);
        this.conditionNode = conditionNode;
    }
    
    public ConditionNode getConditionNode() {
    	return conditionNode;
    }

    public String getErrorMessage() {
        return "A condition node has no case edges.";
    }

}
