package com.ibm.wbiserver.brules.mgmt.query;

import java.util.List;

/**
 * A query node that combines the results of its sub-nodes.
 */
public interface LogicalOperatorNode extends QueryNode {

    /**
     * A NotNode, made by QueryNodeFactory, has a single sub-node here.
     */
    List<QueryNode> getSubNodes();
}
