/*
 * Reports a case edge that has no child node. It keeps that edge so a caller can locate it, and
 * its message text is fixed.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.dtable.CaseEdge;

public class ProblemCaseEdgeChildNodeMissing extends Problem {

    private static final long serialVersionUID = 7140061146904229603L;

    private CaseEdge caseEdge = null;

    public ProblemCaseEdgeChildNodeMissing(CaseEdge caseEdge) {
        // The error type is fixed per class, so callers can branch on getErrorType instead of on
        // the concrete class.
        super(ValidationError.CASE_EDGE_CHILD_NODE_MISSING);
        this.caseEdge = caseEdge;
    }

    public CaseEdge getCaseEdge() {
        return caseEdge;
    }
    
    public String getErrorMessage() {
        return "The child node is missing from a case edge.";
    }

}
