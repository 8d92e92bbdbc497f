package com.ibm.wbiserver.brules.mgmt.dtable;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleChangeDetector;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleValidateable;

import java.io.Serializable;

/**
 * Common base of condition and action nodes, giving each one links to its parent, its root and its
 * containing TreeBlock.
 */
public interface TreeNode extends BusinessRuleValidateable,
        BusinessRuleChangeDetector, Serializable {

    static public final String COPYRIGHT = "(C) Copyright Acme Software "
            + "2007.";

    /**
     * Gets the containing <code>TreeBlock</code> for this node.
     * 
     * @return the containing <code>TreeBlock</code> for this node.
     */
    public TreeBlock getContainingTreeBlock();

    /**
     * Boolean <em>true</em> if this node is specified as an
     * <em>otherwise</em> case for a condition node; otherwise boolean
     * <em>false</em>.
     * 
     * @return boolean <em>true</em> if this node is specified as an
     *         <em>otherwise</em> case for a condition node; otherwise boolean
     *         <em>false</em>.
     */
    public boolean isOtherwiseCase();

    /**
     * Gets the parent node of this tree node.
     * 
     * @return the parent node of this tree node.
     */
    public TreeNode getParentNode();

    /**
     * Gets the root node of the tree that this tree node is a part of.
     * 
     * @return the root node of the tree that this tree node is a part of.
     */
    public TreeNode getRootNode();

}
