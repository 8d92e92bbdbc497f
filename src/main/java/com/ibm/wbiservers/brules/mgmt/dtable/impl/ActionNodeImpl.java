/*
 * Wraps an EMF action node of a decision tree as an editable management object, turning each EMF
 * tree action into a TreeActionImpl kept in EMF order. Change state is the node's own flag plus
 * the flags of its actions: hasChanges reads both, storeInEObject writes the actions back into an
 * EMF node and clears the node's flag, and clearChangeFlag resets both. setChangeable and validate
 * pass through to every action, and the copy constructors rebuild each action against the new
 * containing tree block.
 */
package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.dtable.ActionNode;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeAction;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeNode;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemTreeActionIsNull;
import com.ibm.wbiservers.brules.mgmt.dtable.util.LevelTraversal;
import com.ibm.wbiservers.brules.mgmt.dtable.util.PreorderTraversal;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbit.br.core.model.ModelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Concrete implementation of com.ibm.wbiserver.brules.mgmt.dtable.ActionNode: a leaf of the
 * decision tree holding one tree action per action term of the tree block.
 */
public class ActionNodeImpl extends TreeNodeImpl implements ActionNode, ChangeLockable {

	private static final long serialVersionUID = 2270841384063431855L;

	private final static String CLASS_NAME = "com.ibm.wbiservers.brules.mgmt.dtable.impl.ActionNodeImpl";

	/**
	 * One entry per EMF tree action, in EMF order, held in a synchronized list. Every entry added
	 * in this class is a TreeActionImpl, which the casts in storeInEObject, setChangeable and
	 * clearChangeFlag rely on.
	 */
	private List<TreeAction> treeActions = null;

	/**
	 * The node's own change flag: hasChanges ORs it with the actions' flags, and storeInEObject
	 * and clearChangeFlag reset it.
	 */
	private boolean changed = false;

	/**
	 * Action node under a condition node's case edge.
	 */
	protected ActionNodeImpl(com.ibm.wbit.br.core.model.ActionNode emfActionNode, ConditionNodeImpl prntNd, TreeBlock treeBlock) {
		super(emfActionNode, prntNd);
		initializeActionNode(emfActionNode, treeBlock);
	}

	/**
	 * Action node that is the root of the tree.
	 */
	public ActionNodeImpl(com.ibm.wbit.br.core.model.ActionNode emfActionNode, TreeBlock treeBlock) {
		super(emfActionNode, treeBlock);
		initializeActionNode(emfActionNode, treeBlock);
	}

	/**
	 * Action node that is the otherwise case of a condition node.
	 */
	public ActionNodeImpl(com.ibm.wbit.br.core.model.ActionNode emfActionNode, TreeBlock treeBlock, ConditionNodeImpl parentNode) {
		super(emfActionNode, treeBlock, parentNode);
		initializeActionNode(emfActionNode, treeBlock);
	}

	/**
	 * Shared by the three EMF constructors, which differ only in how the node is attached to its
	 * parent or block. It builds one TreeActionImpl per EMF tree action, in index order, each
	 * bound to the given tree block, so an EMF node with no actions gives an empty list.
	 */
	private void initializeActionNode(com.ibm.wbit.br.core.model.ActionNode emfActionNode, TreeBlock treeBlock) {
		EList eMFTreeActions = emfActionNode.getTreeAction();
		this.treeActions = Collections.synchronizedList(new ArrayList<TreeAction>(eMFTreeActions.size()));
		for (int i = 0; i < eMFTreeActions.size(); i++) {
			this.treeActions.add(new TreeActionImpl((com.ibm.wbit.br.core.model.TreeAction) eMFTreeActions.get(i), treeBlock));
		}
	}

	/**
	 * Copy constructor.
	 */
	public ActionNodeImpl(ActionNodeImpl source, TreeBlock cntnngTrBlck, TreeNode prntNd) {
		super(source, cntnngTrBlck, prntNd);
		final String signature = "ActionNodeImpl(ActionNodeImpl, TreeBlock, TreeNode)";
		AutoLogger.entering(CLASS_NAME, signature);
		// Each action is rebuilt from its source against the new containing block, so the copy
		// holds its own TreeActionImpl objects, not the source's.
		this.treeActions = Collections.synchronizedList(new ArrayList<TreeAction>(source.treeActions.size()));
		for (TreeAction treeAction : source.treeActions) {
			this.treeActions.add(new TreeActionImpl((TreeActionImpl) treeAction, cntnngTrBlck));
		}
		AutoLogger.exiting(CLASS_NAME, signature);
	}

	/**
	 * Copy constructor used when a subtree is cloned for a new condition value.
	 */
	public ActionNodeImpl(ActionNodeImpl source, TreeBlock cntnngTrBlck, TreeNode prntNd, boolean areCloningSubtree, boolean createActions) {
		super(source, cntnngTrBlck, prntNd);
		final String signature = "ActionNodeImpl(ActionNodeImpl, TreeBlock, TreeNode, boolean, boolean)";
		AutoLogger.entering(CLASS_NAME, signature);
		this.treeActions = Collections.synchronizedList(new ArrayList<TreeAction>(source.treeActions.size()));
		for (TreeAction treeAction : source.treeActions) {
			// Both flags go unchanged to each action's copy; the node itself does nothing else
			// with them.
			this.treeActions.add(new TreeActionImpl((TreeActionImpl) treeAction, cntnngTrBlck, areCloningSubtree, createActions));
		}
		AutoLogger.exiting(CLASS_NAME, signature);
	}

	public List<TreeAction> getTreeActions() {
		final String signature = "getTreeActions()";
		AutoLogger.entering(CLASS_NAME, signature);
		AutoLogger.exiting(CLASS_NAME, signature);
		// A read-only view of the live list: callers cannot add or remove actions, but they do see
		// its current contents.
		return Collections.unmodifiableList(treeActions);
	}

	public boolean hasChanges() {
		final String signature = "hasChanges()";
		AutoLogger.entering(CLASS_NAME, signature);
		boolean result = changed;
		// Null entries are skipped here because validate reports them. The loop stops at the first
		// changed action, since one is enough.
		for (TreeAction treeAction : treeActions) {
			if (treeAction != null && treeAction.hasChanges()) {
				result = true;
				break;
			}
		}
		AutoLogger.exiting(CLASS_NAME, signature);
		return result;
	}

	public List<Problem> validate() {
		final String signature = "validate()";
		AutoLogger.entering(CLASS_NAME, signature);
		List<Problem> problems = new ArrayList<Problem>();
		for (TreeAction treeAction : treeActions) {
			if (treeAction == null) {
				// A missing action is added to the problem list for this node rather than thrown,
				// so one pass collects every problem.
				problems.add(new ProblemTreeActionIsNull(this));
			} else {
				problems.addAll(treeAction.validate());
			}
		}
		AutoLogger.exiting(CLASS_NAME, signature);
		return problems;
	}

	/**
	 * Writes the tree actions into the given EMF action node, creating the EMF actions it lacks.
	 * 
	 * @return true if the EMF node was changed
	 */
	public boolean storeInEObject(com.ibm.wbit.br.core.model.TreeNode treeNodeToStoreIn) {
		final String signature = "storeInEObject(com.ibm.wbit.br.core.model.TreeNode)";
		AutoLogger.entering(CLASS_NAME, signature);
		com.ibm.wbit.br.core.model.ActionNode eMFActionNode = (com.ibm.wbit.br.core.model.ActionNode) treeNodeToStoreIn;
		EList eMFTreeActions = eMFActionNode.getTreeAction();
		boolean isChanged = changed;
		for (int i = 0; i < treeActions.size(); i++) {
			com.ibm.wbit.br.core.model.TreeAction eMFTreeAction;
			// EMF actions are matched by index, and an EMF node with fewer of them gets a new EMF
			// action appended, which counts as a change. Example: three actions against two EMF
			// actions create one EMF action at index 2 and return true.
			if (i < eMFTreeActions.size()) {
				eMFTreeAction = (com.ibm.wbit.br.core.model.TreeAction) eMFTreeActions.get(i);
			} else {
				eMFTreeAction = ModelFactory.eINSTANCE.createTreeAction();
				eMFTreeActions.add(eMFTreeAction);
				isChanged = true;
			}
			// The store call is on the left of || so it runs for every action even after isChanged
			// is true; in the other order, actions after the first change would not be stored.
			isChanged = ((TreeActionImpl) treeActions.get(i)).storeInEObject(eMFTreeAction, eMFActionNode.getTreeBlock()) || isChanged;
		}
		// Only the node's own flag is cleared here; the actions' flags are not touched by this
		// method.
		changed = false;
		AutoLogger.exiting(CLASS_NAME, signature);
		return isChanged;
	}

	@Override
	public boolean accept(LevelTraversal traversal) throws ValidationException, IllegalArgumentException {
		return traversal.traverse(this);
	}

	@Override
	public boolean accept(PreorderTraversal traversal) throws ValidationException, IllegalArgumentException {
		return traversal.traverse(this);
	}

	@Override
	public void setChangeable(boolean changeable) {
		final String signature = "setChangeable(boolean)";
		AutoLogger.entering(CLASS_NAME, signature);
		// isChangeable is inherited, and the same value is pushed to every tree action so that the
		// node and its actions are locked or unlocked together.
		this.isChangeable = changeable;
		for (TreeAction treeAction : treeActions) {
			((TreeActionImpl) treeAction).setChangeable(changeable);
		}
		AutoLogger.exiting(CLASS_NAME, signature);
	}

	@Override
	public void clearChangeFlag() {
		final String signature = "clearChangeFlag()";
		AutoLogger.entering(CLASS_NAME, signature);
		for (TreeAction treeAction : treeActions) {
			((TreeActionImpl) treeAction).clearChangeFlag();
		}
		changed = false;
		AutoLogger.exiting(CLASS_NAME, signature);
	}

	@Override
	public String toString() {
		return "[" + super.toString() + ": treeActions=" + treeActions + "]";
	}

	@Override
	public boolean equals(Object obj) {
		// Equal only when the inherited part matches and the action lists are equal element by
		// element, in order.
		if (!(obj instanceof ActionNodeImpl) || !super.equals(obj)) {
			return false;
		}
		return treeActions.equals(((ActionNodeImpl) obj).treeActions);
	}

	@Override
	public int hashCode() {
		// Built from the same two parts as equals, so equal nodes get equal hash codes.
		return 37 * super.hashCode() + treeActions.hashCode();
	}
}
