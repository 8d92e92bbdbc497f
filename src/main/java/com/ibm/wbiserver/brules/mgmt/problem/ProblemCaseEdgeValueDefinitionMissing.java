/*
 * Reports a case edge that lacks its value definition. It stores the edge and hands Problem the
 * matching validation error code.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.dtable.CaseEdge;

public class ProblemCaseEdgeValueDefinitionMissing extends Problem {

    /**
     * Versions the serialized form; altering it breaks reading streams written earlier.
     */
    private static final long serialVersionUID = 7140061146904229603L;

    private CaseEdge caseEdge = null;

    public ProblemCaseEdgeValueDefinitionMissing(CaseEdge caseEdge) {
        super(ValidationError.CASE_EDGE_VALUE_DEFINITION_MISSING);
        this.caseEdge = caseEdge;
    }

    public CaseEdge getCaseEdge() {
        return caseEdge;
    }
    
    public String getErrorMessage() {
        return "The value definition is missing from a case edge.";
    }

}
