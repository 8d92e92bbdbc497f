package com.ibm.wbiserver.brules.mgmt.query;

/**
 * Logical NOT of query nodes.
 */
public interface NotNode extends LogicalOperatorNode {
}
