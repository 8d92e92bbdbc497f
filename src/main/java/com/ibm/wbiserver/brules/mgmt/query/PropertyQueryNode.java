package com.ibm.wbiserver.brules.mgmt.query;

/**
 * Matches artifacts having a property whose value compares with the given value.
 */
public interface PropertyQueryNode extends QueryNode {

    String getPropertyName();

    /**
     * Compared by getQueryOperator: as a pattern for LIKE and NOT_LIKE.
     */
    String getPropertyValue();

    QueryOperator getQueryOperator();
}
