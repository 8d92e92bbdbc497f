package com.ibm.wbiserver.brules.mgmt.query;

/**
 * Matches artifacts having a property of the given name.
 */
public interface PropertyIsDefinedQueryNode extends QueryNode {

    /**
     * Matches on the name alone, whatever the property's value.
     */
    String getPropertyName();
}
