package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;

/**
 * <b>RemoveActionVisitor</b> is a visitor that removes a single
 * action term in each visited node by comparing term definitions.
 */
public class RemoveActionVisitor extends TreeActionVisitor {
	private static final String copyright = "Licensed Material - Property of Example Vendor "  //$NON-NLS-1$
	+ " 5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011" //$NON-NLS-1$
	+ " - All Rights Reserved." //$NON-NLS-1$
	+ " Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
	+ "restricted by GSA ADP Schedule Contract with Example Vendor." //$NON-NLS-1$ 

	.intern();	

	/**
	 * Constructs a remove action visitor with the action term to remove.
	 */
    public RemoveActionVisitor(TreeActionTerm termDef) {
        super(termDef);
    }

    /**
      * Remove the specified action term from the action node.
      *
      * @param action action containing the specified term definition
      * @return visitor status
      */
    protected boolean visit(TreeAction action) {
        // The action is removed through its own action node, so the traversal does not need to
        // track which node holds it.
        ActionNode node = action.getActionNode();
        // Matching actions by term definition is done by TreeActionVisitor before this method is
        // called.
        node.getTreeActions().remove(action);
        return true;
    }

}
