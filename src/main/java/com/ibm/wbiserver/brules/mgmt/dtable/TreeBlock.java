package com.ibm.wbiserver.brules.mgmt.dtable;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleChangeDetector;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleValidateable;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a decision table's tree, together with the condition and action term definitions that its
 * nodes refer to.
 */
public interface TreeBlock extends BusinessRuleValidateable,
        BusinessRuleChangeDetector, Serializable {

    static public final String COPYRIGHT = "(C) Copyright Acme Software "
            + "2007.";

    /**
     * Gets the list of tree condition definitions.
     * 
     * @return the list of tree condition definitions.
     */
    public List<TreeConditionDefinition> getTreeConditionDefinitions();

    /**
     * Gets the list of tree action term definitions.
     * 
     * @return the list of tree action term definitions.
     */
    public List<TreeActionTermDefinition> getTreeActionTermDefinitions();

    /**
     * Gets the root of the rule tree.
     * 
     * @return the root of the rule tree.
     */
    public TreeNode getRootNode();

}
