/*
 * Builds query trees over business rule group properties. Leaves compare a property with a value
 * or test that the property is defined, and AND, OR and NOT nodes combine subtrees. Every method
 * returns the matching implementation class, so callers deal only with the interfaces.
 */
package com.ibm.wbiserver.brules.mgmt.query;

import com.ibm.wbiservers.brules.mgmt.query.impl.AndNodeImpl;
import com.ibm.wbiservers.brules.mgmt.query.impl.NotNodeImpl;
import com.ibm.wbiservers.brules.mgmt.query.impl.OrNodeImpl;
import com.ibm.wbiservers.brules.mgmt.query.impl.PropertyIsDefinedQueryNodeImpl;
import com.ibm.wbiservers.brules.mgmt.query.impl.PropertyQueryNodeImpl;

import java.util.List;

/**
 * Creates the nodes of a query tree.
 */
public class QueryNodeFactory {

    /**
     * Private, so the factory is used only through its static methods.
     */
    private QueryNodeFactory() {
    }

    public static PropertyQueryNode createPropertyQueryNode(String propertyName, QueryOperator queryOperator, String propertyValue) {
        return new PropertyQueryNodeImpl(propertyName, queryOperator, propertyValue);
    }

    public static PropertyIsDefinedQueryNode createPropertyIsDefinedQueryNode(String propertyName) {
        return new PropertyIsDefinedQueryNodeImpl(propertyName);
    }

    /**
     * The two-node, array and list forms of AND and OR each build the same node type; they differ
     * only in how the sub-nodes are passed.
     */
    public static AndNode createAndNode(QueryNode leftNode, QueryNode rightNode) {
        return new AndNodeImpl(leftNode, rightNode);
    }

    public static AndNode createAndNode(QueryNode[] nodes) {
        return new AndNodeImpl(nodes);
    }

    public static AndNode createAndNode(List<QueryNode> nodes) {
        return new AndNodeImpl(nodes);
    }

    public static OrNode createOrNode(QueryNode leftNode, QueryNode rightNode) {
        return new OrNodeImpl(leftNode, rightNode);
    }

    public static OrNode createOrNode(QueryNode[] nodes) {
        return new OrNodeImpl(nodes);
    }

    public static OrNode createOrNode(List<QueryNode> nodes) {
        return new OrNodeImpl(nodes);
    }

    public static NotNode createNotNode(QueryNode subNode) {
        return new NotNodeImpl(subNode);
    }
}
