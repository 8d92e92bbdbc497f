// Stand-in for the governance repository's query object: a named query text and its positional parameters (?_0, ?_1, ...), bound in call order.
package com.webify.framework.model;

import com.webify.wsf.support.uri.CUri;

import java.util.ArrayList;
import java.util.List;

public class ModelQuery {
    private final String name;
    private final String queryText;
    private final List<Object> params = new ArrayList<Object>();

    public ModelQuery(String name, String queryText) {
        this.name = name;
        this.queryText = queryText;
    }

    /** Binds the next parameter to a class (the type a variable must be an instance of). */
    public void typeParam(Class<?> type) {
        params.add(type);
    }

    /** Binds the next parameter to a property or class identifier. */
    public void curiParam(CUri curi) {
        params.add(curi);
    }

    /** Binds the next parameter to a literal value. */
    public void literalParam(String literal) {
        params.add(literal);
    }
}
