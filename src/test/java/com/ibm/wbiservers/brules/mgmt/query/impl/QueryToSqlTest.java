/*
 * Builds property, AND, OR and NOT query nodes with QueryNodeFactory and compares the SQL each
 * writes for the properties table, unnegated and negated. A property node becomes a single SELECT,
 * AND becomes a join of two subselects on the three artifact columns, and OR becomes a UNION.
 * Negation is pushed down into the operators, so NOT over AND gives a UNION of negated parts and a
 * double NOT cancels out. The table names stay as {…} placeholders in the SQL.
 */
package com.ibm.wbiservers.brules.mgmt.query.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbiserver.brules.mgmt.query.QueryNode;
import com.ibm.wbiserver.brules.mgmt.query.QueryNodeFactory;
import com.ibm.wbiserver.brules.mgmt.query.QueryOperator;

import org.junit.jupiter.api.Test;

/**
 * The SQL the query nodes write for the properties table.
 */
class QueryToSqlTest {

    /**
     * Every property query starts like this; the value condition, if any, follows the quoted
     * property name.
     */
    static final String SELECT = "SELECT DISTINCT ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME FROM {PROPERTIES_TABLE_NAME} WHERE PNAME = ";

    static String sql(QueryNode node, boolean negate) {
        // getSQL(true) writes the SQL of the node's negation, which is how NOT nodes are rendered.
        return ((QueryNodeImpl) node).getSQL(negate);
    }

    @Test
    void negationFlipsTheOperatorAndQuotesAreDoubled() {
        QueryNode eq = QueryNodeFactory.createPropertyQueryNode("o'k", QueryOperator.EQUAL, "it's");
        // Each single quote in a name or value is doubled, so o'k becomes 'o''k'. Negation turns =
        // into <> and NOT LIKE into LIKE.
        assertEquals(SELECT + "'o''k' AND PVALUE = 'it''s'", sql(eq, false));
        assertEquals(SELECT + "'o''k' AND PVALUE <> 'it''s'", sql(eq, true));
        QueryNode notLike = QueryNodeFactory.createPropertyQueryNode("p", QueryOperator.NOT_LIKE, "a%");
        assertEquals(SELECT + "'p' AND PVALUE NOT LIKE 'a%'", sql(notLike, false));
        assertEquals(SELECT + "'p' AND PVALUE LIKE 'a%'", sql(notLike, true));
    }

    @Test
    void escapeClauseOnlyWhenTheValueHoldsABackslash() {
        // The Java literal "50\\%" is the value 50\%; because it holds a backslash, ESCAPE '\' is
        // added. The value 50% gets no ESCAPE clause.
        assertEquals(SELECT + "'p' AND PVALUE LIKE '50\\%' ESCAPE '\\'",
                sql(QueryNodeFactory.createPropertyQueryNode("p", QueryOperator.LIKE, "50\\%"), false));
        assertEquals(SELECT + "'p' AND PVALUE LIKE '50%'",
                sql(QueryNodeFactory.createPropertyQueryNode("p", QueryOperator.LIKE, "50%"), false));
        // The value a\b is refused when the node is created, not later when its SQL is written.
        assertThrows(IllegalArgumentException.class,
                () -> QueryNodeFactory.createPropertyQueryNode("p", QueryOperator.LIKE, "a\\b"));
    }

    @Test
    void andJoinsOrUnitesAndNegationSwapsThem() {
        QueryNode a = QueryNodeFactory.createPropertyQueryNode("a", QueryOperator.EQUAL, "1");
        QueryNode b = QueryNodeFactory.createPropertyQueryNode("b", QueryOperator.EQUAL, "2");
        // AND selects the A-side columns from the two subselects aliased A and B, matched on type,
        // namespace and name.
        String join = "SELECT DISTINCT A.ARTIFACTTYPE, A.ARTIFACTTNS, A.ARTIFACTNAME FROM (" + sql(a, false) + ") A, ("
                + sql(b, false) + ") B WHERE A.ARTIFACTTYPE = B.ARTIFACTTYPE AND A.ARTIFACTTNS = B.ARTIFACTTNS AND A.ARTIFACTNAME = B.ARTIFACTNAME";
        assertEquals(join, sql(QueryNodeFactory.createAndNode(a, b), false));
        assertEquals(sql(a, false) + " UNION " + sql(b, false), sql(QueryNodeFactory.createOrNode(a, b), false));
        // NOT (a AND b) is NOT a OR NOT b
        assertEquals(sql(a, true) + " UNION " + sql(b, true), sql(QueryNodeFactory.createNotNode(QueryNodeFactory.createAndNode(a, b)), false));
        // NOT NOT a is a
        assertEquals(sql(a, false), sql(QueryNodeFactory.createNotNode(QueryNodeFactory.createNotNode(a)), false));
    }

    @Test
    void propertyNotDefinedAlsoFindsArtifactsWithoutProperties() {
        QueryNode defined = QueryNodeFactory.createPropertyIsDefinedQueryNode("region");
        // Defined alone only tests PNAME. The negated form unions artifacts whose property names
        // all differ from region with stored artifacts that have no property rows at all, found
        // through a LEFT OUTER JOIN where B.PNAME is null.
        assertEquals(SELECT + "'region'", sql(defined, false));
        String notDefined = sql(defined, true);
        assertTrue(notDefined.startsWith("SELECT DISTINCT ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME FROM {PROPERTIES_TABLE_NAME} A WHERE 'region' <> ALL (SELECT PNAME FROM {PROPERTIES_TABLE_NAME} B"), notDefined);
        assertTrue(notDefined.endsWith("UNION SELECT DISTINCT A.ARTIFACTTYPE, A.ARTIFACTTNS, A.ARTIFACTNAME FROM {BYTESTORE_TABLE_NAME} A LEFT OUTER JOIN {PROPERTIES_TABLE_NAME} B"
                + " ON A.ARTIFACTTYPE = B.ARTIFACTTYPE AND A.ARTIFACTTNS = B.ARTIFACTTNS AND A.ARTIFACTNAME = B.ARTIFACTNAME WHERE B.PNAME IS NULL"), notDefined);
    }
}
