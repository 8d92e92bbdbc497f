package com.ibm.wbiserver.brules.mgmt.query;

/**
 * Logical OR of query nodes.
 */
public interface OrNode extends LogicalOperatorNode {
}
