package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeNode;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Tree Node</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are implemented:
 * </p>
 *
 * @generated
 */
public abstract class TreeNodeImpl extends EObjectImpl
    implements TreeNode
{

	/**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	private final static String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Example Vendor.".intern(); //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected TreeNodeImpl()
  {
		super();
	}

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	protected EClass eStaticClass()
  {
		return ModelPackage.Literals.TREE_NODE;
	}

	/**
	 * @generated NOT
	 */
	public int getLevel() {
		int result = 0;
		ConditionNode parent = getParentNode();
		if ( parent != null ) {
			result = parent.getLevel() + 1;
		} // else root node -> result should be 0 
		return result;
	}

	/**
	 * @generated NOT
	 */
	public ConditionNode getParentNode() {
		if ( eContainer() instanceof CaseEdge ) {
			CaseEdge edge = (CaseEdge) eContainer();
			return edge.getConditionNode();
		} else if ( eContainer() instanceof ConditionNode ) {
			return (ConditionNode) eContainer();
		}
		return null;
	}

	/**
	 * @generated NOT
	 */
	public TreeNode getRootNode() {
		TreeNode result = this;
		ConditionNode parent = getParentNode();
		while (parent != null) {
			result = parent;
			parent = result.getParentNode();
		}
		return result;
	}

	/**
	 * @generated NOT
	 */
	public TreeBlock getTreeBlock() {
		TreeBlock result = null;
		TreeNode rootNode = getRootNode();
		if ( rootNode.eContainer() instanceof TreeBlock ) {
			result = (TreeBlock) getRootNode().eContainer();
		}
		return result;
	}
	
	/**
	 * @generated NOT
	 */
	public boolean isDefaultCase() {
		ConditionNode parentConditionNode = getParentNode();
		if ( parentConditionNode == null ) {
			return false;
		}
		if ( parentConditionNode.getDefault() == this ) {
			// This node is the default case of its parent
			return true;
		}
		return false;
	}

} //TreeNodeImpl
