package com.ibm.wbiserver.brules.mgmt.query;

/**
 * Logical AND of query nodes.
 */
public interface AndNode extends LogicalOperatorNode {
}
