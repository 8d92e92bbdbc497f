package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeNode;
import com.ibm.wbiservers.brules.mgmt.dtable.util.LevelTraversal;
import com.ibm.wbiservers.brules.mgmt.dtable.util.PreorderTraversal;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbit.br.core.model.ConditionNode;

/**
 * Implementation of interface {@link TreeNode}.
 *
 * @see TreeNode
 */
public abstract class TreeNodeImpl implements TreeNode, ChangeLockable {

	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2007.";
	
	
	private static final long serialVersionUID = -5126831933761763553L;
	private boolean isOtherwiseCase = false;
	private TreeNode parentNode = null;
	private TreeNode rootNode = null;
	TreeBlock containingTreeBlock = null;
	int level;
	boolean isChangeable = true;
	
	private static final String CLASS_NAME = "com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeNodeImpl";
	
    /**<p>
     * Constructor. Constructs a new TreeNodeImpl object from a com.ibm.wbit.br.core.model.TreeNode object
     * and the TreeNode's parent. This constructor is called by other constructors used in 
     * constructing TreeNodes, and should not be called directly.
     * </p>
     * 
     * @param emfTreeNode A com.ibm.wbit.br.core.model.TreeNode to be used to construct the TreeNodeImpl.
     * @param prntNd The parent of the TreeNode.
     */
 protected TreeNodeImpl(com.ibm.wbit.br.core.model.TreeNode emfTreeNode, TreeNode prntNd) {

		// A child takes its tree block and root from its parent and sits one level below it.
		// prntNd must be a TreeNodeImpl, or the cast on level fails.
		containingTreeBlock = prntNd.getContainingTreeBlock();
		isOtherwiseCase = emfTreeNode.isDefaultCase();
		rootNode = prntNd.getRootNode();
		level = ((TreeNodeImpl)prntNd).level + 1;
		parentNode = prntNd;
	}

	/**
	 * Construct a new TreeNodeImpl object from a com.ibm.wbit.br.core.model.TreeNode object.  This constructor is used
	 * when the TreeNodeImpl is the root of a tree.
	 * <p>
	 * This constructor is called by other constructors used in constructing TreeNodes,
	 * and should not be called directly.
	 * </p>
	 */
	protected TreeNodeImpl(com.ibm.wbit.br.core.model.TreeNode emfTreeNode, TreeBlock cntnngTrBlck) { 

		// The root case sets root to this and takes the level from the model node rather than from
		// a parent.
		initializeTreeNode(emfTreeNode, cntnngTrBlck);

		//construct the parent
		//don't dig deeper since this node in this case may not be the root of the tree
		if (emfTreeNode.getParentNode()!=null) {
			final ConditionNode eMFParentNode = emfTreeNode.getParentNode();
			parentNode = new ConditionNodeImpl(eMFParentNode, (TreeBlockImpl) cntnngTrBlck);
		}
	}

	/**
	 * Initialize fields for given com.ibm.wbit.br.core.model.TreeNode object.  This method is used
	 * to initialize fields for TreeNodeImpls in the case when the TreeNodeImpl is the root of a tree.
	 * <p>
	 * This is a helper method called by constructors used in constructing TreeNodes,
	 * and should not be called directly.
	 * </p>
	 */
	private void initializeTreeNode(com.ibm.wbit.br.core.model.TreeNode emfTreeNode, TreeBlock cntnngTrBlck) { 

		containingTreeBlock = cntnngTrBlck;
		isOtherwiseCase = emfTreeNode.isDefaultCase();
		rootNode = this;
		level = emfTreeNode.getLevel();
	}

	/**
	 * Constructs a new TreeNodeImpl object from a com.ibm.wbit.br.core.model.TreeNode object
	 * and its parent. This constructor is called by other constructors used in constructing TreeNodes,
	 * and should not be called directly.
	 */
	TreeNodeImpl(com.ibm.wbit.br.core.model.TreeNode emfTreeNode, TreeBlock cntnngTrBlck, ConditionNodeImpl prntNd) {

		initializeTreeNode(emfTreeNode, cntnngTrBlck);
		parentNode = prntNd;
	}

	/**
	 * Copy constructor
	 */

    public TreeNodeImpl(TreeNodeImpl treeNodeImplToCopy, TreeBlock cntnngTrBlck, TreeNode prntNd) {
        final String methodName = "TreeNodeImpl(TreeNodeImpl, TreeBlock, TreeNode)";
        AutoLogger.entering(CLASS_NAME,methodName);
	    
        containingTreeBlock = cntnngTrBlck;
		isOtherwiseCase = treeNodeImplToCopy.isOtherwiseCase;
		
		    parentNode = prntNd;
		if(prntNd!=null) {
		    rootNode = prntNd.getRootNode();
		    
        } else {
		    rootNode = this;
        }
		if(prntNd!=null) {
	       level = ((TreeNodeImpl)prntNd).level + 1;
	       
	    } else {
	        level = 0;
	    }
		
        AutoLogger.exiting(CLASS_NAME,methodName);
    }
	/* (non-Javadoc)
	 * @see com.ibm.wbiserver.brules.mgmt.dtable.TreeNode#getContainingTreeBlock()
	 */
	public TreeBlock getContainingTreeBlock() {
		final String methodName = "getContainingTreeBlock()";
		   AutoLogger.entering(CLASS_NAME,methodName);
		   AutoLogger.exiting(CLASS_NAME,methodName);
		return containingTreeBlock;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbiserver.brules.mgmt.dtable.TreeNode#isOtherwiseCase()
	 */
	public boolean isOtherwiseCase() {
		final String methodName = "isOtherwiseCase()";
		AutoLogger.entering(CLASS_NAME,methodName);
		AutoLogger.exiting(CLASS_NAME,methodName);
		return isOtherwiseCase;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbiserver.brules.mgmt.dtable.TreeNode#getParentNode()
	 */
	public TreeNode getParentNode() {
		final String methodName = "getParentNode()";
		AutoLogger.entering(CLASS_NAME,methodName);
		AutoLogger.exiting(CLASS_NAME,methodName);
		return parentNode;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbiserver.brules.mgmt.dtable.TreeNode#getRootNode()
	 */
	public TreeNode getRootNode() {
		final String methodName = "getRootNode()";
		AutoLogger.entering(CLASS_NAME,methodName);
		AutoLogger.exiting(CLASS_NAME,methodName);
		return rootNode;
	}

	/**
	 * Accept a LevelTraversal.
	 * 
	 * @return true if the depth first search should stop right away, false otherwise
	 */
	public abstract boolean accept(LevelTraversal traversal)
		throws ValidationException, IllegalArgumentException;


	public int getLevel() {
		final String methodName = "getLevel()";
		AutoLogger.entering(CLASS_NAME,methodName);
		AutoLogger.exiting(CLASS_NAME,methodName);
		return level;
	}
	
	public String toString() {
		return "[TreeNodeImpl: isOtherwiseCase=" + isOtherwiseCase + ", level=" + level + "]";
	}
	
	/**
	 * Equality compares only the otherwise flag and the level, so nodes from different trees or
	 * positions can be equal.
	 */
	public boolean equals(Object obj){
			if(!(obj instanceof TreeNodeImpl))
				return false;
			
			TreeNodeImpl other = (TreeNodeImpl) obj;

			if( isOtherwiseCase!=other.isOtherwiseCase)
				return false;
			if( level!=other.level)
				return false;
			
			return true;
	}
	public int hashCode() {
			int result = 17;
			// Example: an otherwise node at level 2 hashes to 37*(37*17+0)+2 = 23273.
			int c = ( isOtherwiseCase ? 0 : 1);
			result = 37*result + c;
			c = level;
			result = 37*result+c;

			return result;
	}

	    public abstract void setChangeable(boolean changeable);
	    
	    public abstract boolean accept(PreorderTraversal traversal)
        throws ValidationException, IllegalArgumentException; 
	    
	    public abstract void clearChangeFlag();
    
    public void setOtherwiseCase(boolean isOthrwsCs) {
        final String methodName = "setOtherwiseCase(boolean)";
		AutoLogger.entering(CLASS_NAME,methodName);
        isOtherwiseCase = isOthrwsCs;
        AutoLogger.exiting(CLASS_NAME,methodName);
    }

}
