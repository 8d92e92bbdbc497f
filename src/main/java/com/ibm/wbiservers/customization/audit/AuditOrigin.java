package com.ibm.wbiservers.customization.audit;

import java.io.Serializable;

/**
 * This class identifies the source of activity for the Audit Logger. An instance of this class is
 * used by the Audit Logger to identify the kind of resource that has changed.
 */
public final class AuditOrigin implements Serializable {
    private static final long serialVersionUID = -3413771025165897646L;
    private String name;

    /**
     * The private constructor limits instances to the constants below. Deserialization can still
     * create copies, so compare these with equals on toString rather than with ==.
     */
    private AuditOrigin(String nm) {
        name = nm;
    }

    public String toString() {
        return name;
    }

    /**
     * The text returned by toString is what identifies the origin, for example "Ruleset".
     */
    public static final AuditOrigin RULESET = new AuditOrigin("Ruleset");
    public static final AuditOrigin SELECTOR = new AuditOrigin("Selector");
    public static final AuditOrigin DECISIONTABLE = new AuditOrigin("DecisionTable");
    public static final AuditOrigin RULEGROUP = new AuditOrigin("RuleGroup");
}
