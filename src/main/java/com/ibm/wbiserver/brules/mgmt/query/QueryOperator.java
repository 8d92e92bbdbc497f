package com.ibm.wbiserver.brules.mgmt.query;

/**
 * Comparison of a property value in a query; LIKE patterns use '%', '_' and '\' as in SQL.
 */
public enum QueryOperator {
    /**
     * To match '%' or '_' literally in a LIKE pattern, precede it with '\'.
     */
    EQUAL, NOT_EQUAL, LIKE, NOT_LIKE
}
