package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.Orientation;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionTerm;
import com.ibm.wbit.br.core.model.TreeConditionValue;
import com.ibm.wbit.br.core.model.TreeNode;
import com.ibm.wbit.br.core.model.impl.TreeBlockImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * This class represents the util class for a decision tree block
 */
public final class DecisionTreeUtil {
	private static ModelFactory factory = ModelFactory.eINSTANCE;

	/**
	 * Default constructor
	 */
	private DecisionTreeUtil() {
	}

	/**
	 * Gets the orientation count.
	 * @param treeBlock tree block
	 * @return orientation count visitor
	 */
	public static OrientationCountVisitor getOrientationCount(TreeBlock treeBlock) {
		// Traversal starts at the root, so a block without a root node is passed through as null.
		OrientationCountVisitor orientationVisitor = new OrientationCountVisitor();
		TreeNode rootNode = treeBlock.getRootNode();
		FirstNodeTraversal traversal = new FirstNodeTraversal(orientationVisitor);
		invokeTraversalOnNode(traversal, rootNode);
		return orientationVisitor;
	}

	/**
	 * Gets the index of the tree node
	 * @param node tree node to get index of
	 * @return index of node
	 */
	public static int indexOfNode(TreeNode node) {
		ConditionNode parentNode = node.getParentNode();

		if (parentNode == null)
			return -1;

		// -2 marks the default (otherwise) branch, which is not one of the edges; -1 means no
		// parent or not found, so callers must check both negatives.
		if (parentNode.getDefault() == node)
			return -2;

		// The returned index is the edge position, which lines up with the value definition order
		// of the condition.
		for (int i = 0; i < parentNode.getEdges().size(); i++) {
			CaseEdge caseEdge = (CaseEdge) parentNode.getEdges().get(i);
			if (caseEdge.getChildNode() == node) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Creates a condition term definition
	 * @return condition term definition
	 */
	public static TreeConditionTerm createConditionTermDefinition() {
		TreeConditionTerm termDef = factory.createTreeConditionTerm();
		termDef.setTermExpression(factory.createPartialExpression());
		return termDef;
	}

	/**
	 * Creates a condition value definition
	 * @return condition value definition
	 */
	public static TreeConditionValue createConditionValueDefinition() {
		TreeConditionValue valueDef = factory.createTreeConditionValue();
		valueDef.setValueExpression(factory.createPartialExpression());
		return valueDef;
	}

	/**
	 * Creates a action term definition
	 * @return action term definition
	 */
	public static TreeActionTerm createActionTermDefinition() {
		TreeActionTerm termDef = factory.createTreeActionTerm();
		termDef.setTermExpression(factory.createPartialExpression());
		return termDef;
	}

	/**
	 * Creates a condition node with edges. Number of edges is determined by the number of value definitions.
	 * @param condition condition definition
	 * @return condition node
	 */
	public static ConditionNode createConditionNode(TreeCondition condition) {
		ConditionNode node = factory.createConditionNode();
		node.setTermDefinitionRef(condition.getTermDefinition());
		for (int i = 0; i < condition.getValueDefinitions().size(); i++) {
			CaseEdge edge = factory.createCaseEdge();
			edge.setValueDefinitionRef((TreeConditionValue) condition.getValueDefinitions().get(i));
			node.getEdges().add(edge);
		}
		return node;
	}

	/**
	 * Creates a shared condition node.
	 * <p />
	 * Note: The tree condition definition is provided so that it can be reused.
	 * @param conditionDef tree condition definition
	 * @param orientation orientation
	 * @return shared condition node
	 */
	public static ConditionNode createSharedConditionNode(TreeCondition conditionDef, Orientation orientation) {
		conditionDef.setOrientation(orientation);
		return createConditionNode(conditionDef);
	}

	/**
	 * Creates a tree condition
	 * @param valueCount number of value definitions
	 * @return tree condition
	 */
	public static TreeCondition createTreeCondition(int valueCount, Orientation orientation) {
		TreeCondition condition = ModelFactory.eINSTANCE.createTreeCondition();
		condition.setOrientation(orientation);
		condition.setTermDefinition(createConditionTermDefinition());
		for (int i = 0; i < valueCount; i++)
			condition.getValueDefinitions().add(createConditionValueDefinition());
		return condition;
	}

	public static TreeCondition createTreeCondition(int valueCount) {
		return createTreeCondition(valueCount, Orientation.ROW_LITERAL);
	}

	/**
	 * Creates a action node with a single tree action of the specified term definition
	 * @param termDef action term definition
	 * @return action node with a single tree action
	 */
	public static ActionNode createActionNode(TreeActionTerm termDef) {
		TreeAction action = factory.createTreeAction();
		action.setTermDefinitionRef(termDef);
		action.setValueExpression(factory.createPartialExpression());
		ActionNode actionNode = factory.createActionNode();
		actionNode.getTreeActions().add(action);
		return actionNode;
	}

	/**
	 * Creates a shared action node where the action term definition is the container
	 * of the provided term expression.
	 * @param sharedTerm the term expression whose term definition is meant to be shared
	 * @return action node with a single action and the specified term definition
	 */
	public static ActionNode createSharedActionNode(PartialExpression sharedTerm) {
		// The shared term must be contained directly by a TreeActionTerm, otherwise the cast
		// fails.
		return createActionNode((TreeActionTerm) sharedTerm.eContainer());
	}

	/**
	 * Adds a default case to the condition node. Only one default case is allowed per condition node.
	 * @param conditionNode condition node
	 * @throws IllegalStateException if condition node already has a default case
	 */
	public static void addConditionDefault(ConditionNode conditionNode) {
		// Checked before changing the definition, so a second call leaves the model untouched.
		if (conditionNode.getDefault() != null)
			throw new IllegalStateException("Condition node already has a default case (i.e. otherwise)");

		TreeCondition conditionDef = conditionNode.getConditionDefinition();
		// The flag is set first so nodes created later at this level also get a default branch.
		conditionDef.setDefaultCaseRequired(true);

		AddConditionDefaultVisitor visitor = new AddConditionDefaultVisitor();
		LevelTraversal traversal = new LevelTraversal(visitor, conditionNode.getLevel());
		TreeNode rootNode = conditionNode.getRootNode();
		invokeTraversalOnNode(traversal, rootNode);
	}

	/**
	 * Adds a condition case to the condition node.
	 * @param conditionNode condition node
	 * @param selectedEdge case edge
	 */
	public static void addConditionCase(ConditionNode conditionNode, CaseEdge selectedEdge) {
		int index = conditionNode.getEdges().indexOf(selectedEdge);

		// A null edge appends the new case after the last one; a non-null edge from another node
		// is rejected rather than silently appended.
		if (index == -1) {
			if (selectedEdge != null) {
				throw new IllegalArgumentException("Selected edge does not belong to the condition node");
			} else {
				index = conditionNode.getEdges().size();
			}
		} else
			++index;

		TreeConditionValue valueDef = createConditionValueDefinition();
		TreeCondition conditionDef = conditionNode.getConditionDefinition();
		// The definition list is updated before the traversal so every node at this level can
		// insert its edge at the same index.
		conditionDef.getValueDefinitions().add(index, valueDef);

		AddConditionCaseVisitor visitor = new AddConditionCaseVisitor(valueDef, index);
		LevelTraversal traversal = new LevelTraversal(visitor, conditionNode.getLevel());
		TreeNode rootNode = conditionNode.getRootNode();
		invokeTraversalOnNode(traversal, rootNode);
	}

	/**
	 * Adds a condition case to the condition node.
	 * <br>@see {@link #addConditionCase(ConditionNode, CaseEdge)}
	 * @param conditionNode condition node
	 * @param selectedEdge case edge
	 * @param isShared boolean flag to indicate whether the condition node is shared (not used)
	 */
	public static void addConditionCase(ConditionNode conditionNode, CaseEdge selectedEdge, boolean isShared) {
		addConditionCase(conditionNode, selectedEdge);
	}

	/**
	 * Adds a condition node.<br />
	 * <li>When the tree block has no root node, a condition node is added with the condition definition at level 0.</li>
	 * <li>When the tree block has a root node, the condition node is added at the specified level.</li>
	 * @param treeBlock tree block
	 * @param selectedNode selected tree node in the tree block
	 * @param conditionDef condition definition
	 * @return list of added condition nodes
	 * @throws IllegalArgumentException if tree block is null
	 * @throws IllegalArgumentException if condition definition is null
	 */
	public static List addConditionNode(TreeBlock treeBlock, TreeNode selectedNode, TreeCondition conditionDef) {
		List newConditionNodes = new ArrayList();

		if (treeBlock == null)
			throw new IllegalArgumentException("Tree block cannot be null.");

		if (conditionDef == null)
			throw new IllegalArgumentException("Condition definition cannot be null.");

		// A definition already in the block is left alone and an empty list is returned, so
		// callers cannot tell this apart from a level with no nodes.
		if (treeBlock.getConditionDefinitions().contains(conditionDef)) {
			return newConditionNodes;
		}

		// With an empty tree the condition becomes the root at level 0 and selectedNode is
		// ignored.
		if (treeBlock.getRootNode() == null) {
			ConditionNode node = createConditionNode(conditionDef);
			treeBlock.setRootNode(node);
			newConditionNodes.add(node);
			treeBlock.getConditionDefinitions().add(conditionDef);
		} else {
			// determine the new level of the condition tree
			int insertLevel = (selectedNode == null) ? treeBlock.getConditionDefinitions().size() : selectedNode.getLevel() + 1;

			// Inserting at level 0 means the new node becomes the parent of the selected node, so
			// every one of its cases gets a copy of the existing subtree rather than an empty
			// branch.
			if (insertLevel == 0) { // adding to the root
				ConditionNode node = createConditionNode(conditionDef);
				insertConditionNode(treeBlock, selectedNode != null ? selectedNode : treeBlock.getRootNode(), node);
				newConditionNodes.add(node);
			} else {
				AddConditionVisitor visitor = new AddConditionVisitor(conditionDef);
				LevelTraversal traversal = new LevelTraversal(visitor, insertLevel);
				TreeNode rootNode = treeBlock.getRootNode();
				invokeTraversalOnNode(traversal, rootNode);
				newConditionNodes.addAll(visitor.getConditionNodes());
			}

			// The definition list is kept in level order, so the insert position must match the
			// level just used for the nodes; appending instead would misalign definitions and
			// levels.
			treeBlock.getConditionDefinitions().add(insertLevel, conditionDef);
		}

		return newConditionNodes;
	}

	/**
	 * Adds a shared condition node.<br />
	 * <li>When the tree block has no root node, a condition node is added with the condition definition at level 0.</li>
	 * <li>When the tree block has a root node, the condition node is added at the specified level.</li>
	 * @param treeBlock tree block
	 * @param selectedNode selected tree node in the tree block
	 * @param conditionDef condition definition
	 * @return list of shared condition node
	 */
	public static List addSharedConditionNode(TreeBlock treeBlock, TreeNode selectedNode, TreeCondition conditionDef, Orientation orientation) {
		conditionDef.setOrientation(orientation);
		return addConditionNode(treeBlock, selectedNode, conditionDef);
	}

	/**
	 * Adds a tree action to the leaf action nodes.
	 * @param treeBlock tree block
	 * @param selectedAction selected action
	 * @param termDef action term definition
	 * 
	 * @return list of tree actions
	 * 
	 * @throws IllegalArgumentException if tree block is null
	 * @throws IllegalArgumentException if action term definition is null
	 */
	public static List addTreeAction(TreeBlock treeBlock, TreeAction selectedAction, TreeActionTerm termDef) {
		List newTreeActions = new ArrayList();

		if (treeBlock == null)
			throw new IllegalArgumentException("Tree block cannot be null.");

		if (termDef == null)
			throw new IllegalArgumentException("Action term definition cannot be null.");

		// An action term already in the block yields an empty list and no change.
		if (treeBlock.getActionTermDefinitions().contains(termDef)) {
			return newTreeActions;
		}

		if (treeBlock.getRootNode() == null) {
			ActionNode actionNode = createActionNode(termDef);
			treeBlock.setRootNode(actionNode);
			newTreeActions.add(actionNode.getTreeActions().get(0));
		} else {
			// -1 is passed when nothing is selected; a selected action gives the slot after it,
			// e.g. position 0 becomes 1.
			int actionIndex = -1;

			if (selectedAction != null) {
				actionIndex = selectedAction.getActionNode().getTreeActions().indexOf(selectedAction) + 1;
			}

			AddActionVisitor visitor = new AddActionVisitor(termDef, actionIndex);
			LeafNodeTraversal traversal = new LeafNodeTraversal(visitor);
			TreeNode rootNode = treeBlock.getRootNode();
			invokeTraversalOnNode(traversal, rootNode);
			newTreeActions.addAll(visitor.getTreeActions());

		}

		// Also reached when the root was just created, so the term is registered exactly once in
		// both paths.
		treeBlock.getActionTermDefinitions().add(termDef);
		return newTreeActions;
	}

	/**
	 * Adds a shared tree action to the leaf action nodes.
	 * @param treeBlock tree block
	 * @param selectedAction selected action
	 * @param sharedTerm the term to be shared (not used; a new action term definition is created)
	 * @return list of added tree actions
	 */
	public static List addSharedAction(TreeBlock treeBlock, TreeAction selectedAction, PartialExpression sharedTerm) {
		return addTreeAction(treeBlock, selectedAction, createActionTermDefinition());
	}

	/**
	 * Inserts the condition node at the selected node of in the tree block.
	 * <p />
	 * Each case of the inserted condition node receives a clone of the selected node's subtree.
	 * @param treeBlock tree block
	 * @param selectedNode selected node
	 * @param newNode new node
	 */
	static void insertConditionNode(TreeBlock treeBlock, TreeNode selectedNode, ConditionNode newNode) {
		// Each edge gets its own fresh clone because a node can have only one container; reusing
		// one clone would move it from edge to edge.
		for (int i = 0; i < newNode.getEdges().size(); i++) {
			CloneSubTreeVisitor visitor = new CloneSubTreeVisitor(false);
			PreorderTraversal traversal = new PreorderTraversal(visitor);
			invokeTraversalOnNode(traversal, selectedNode);

			CaseEdge edge = (CaseEdge) newNode.getEdges().get(i);
			edge.setChildNode(visitor.getClonedSubTree());
		}

		// The default branch needs a separate clone as well, so this traversal runs once more.
		if (newNode.getConditionDefinition().isDefaultCaseRequired()) {
			CloneSubTreeVisitor visitor = new CloneSubTreeVisitor(false);
			PreorderTraversal traversal = new PreorderTraversal(visitor);
			invokeTraversalOnNode(traversal, selectedNode);

			newNode.setDefault(visitor.getClonedSubTree());
		}

		// The replacement must hook into whatever held the selected node: the block root, a parent
		// default, or a case edge.
		if (treeBlock.getRootNode() == selectedNode) {
			treeBlock.setRootNode(newNode);
		} else { 
			if (selectedNode.isDefaultCase()) {
				ConditionNode parentNode = selectedNode.getParentNode();
				parentNode.setDefault(newNode);
			} else {
				CaseEdge edge = (CaseEdge) selectedNode.eContainer();
				edge.setChildNode(newNode);
			}
		}
	}

	/**
	 * Removes the default case for the condition definition. All nodes corresponding to the default case
	 * are also removed.
	 * @param conditionNode condition node
	 */
	public static void removeConditionDefault(ConditionNode conditionNode) {
		if (conditionNode == null)
			throw new IllegalArgumentException("Condition node cannot be null.");

		TreeCondition conditionDef = conditionNode.getConditionDefinition();
		TreeBlock treeBlock = conditionNode.getTreeBlock();
		int removeLevel = conditionNode.getLevel();
		RemoveConditionDefaultVisitor visitor = new RemoveConditionDefaultVisitor(conditionDef);
		TreeNode rootNode = treeBlock.getRootNode();
		invokeTraversalOnNode(new LevelTraversal(visitor, removeLevel), rootNode);

		if (conditionDef != null) {
			conditionDef.setDefaultCaseRequired(false);
		}
	}

	/**
	 * Removes the case edge and all nodes underneath the case edge that are related
	 * to the condition value definition being removed.
	 * @param selectedEdge case edge
	 */
	public static void removeConditionCase(CaseEdge selectedEdge) {
		if (selectedEdge == null)
			throw new IllegalArgumentException("Selected edge cannot be null.");

		TreeCondition conditionDef = selectedEdge.getConditionDefinition();
		ConditionNode selectedNode = selectedEdge.getConditionNode();
		TreeBlock treeBlock = selectedNode.getTreeBlock();
		int removeLevel = selectedNode.getLevel();
		RemoveConditionCaseVisitor visitor = new RemoveConditionCaseVisitor(selectedEdge.getValueDefinitionRef());
		invokeTraversalOnNode(new LevelTraversal(visitor, removeLevel), treeBlock.getRootNode());

		// The value definition is removed after the traversal because the visitor matches edges by
		// that definition.
		if (conditionDef != null) {
			conditionDef.getValueDefinitions().remove(selectedEdge.getValueDefinitionRef());
		}
	}

	/**
	 * Removes the condition node and all the child nodes.
	 * @param selectedNode selectedNode
	 */
	public static void removeConditionNode(ConditionNode selectedNode) {
		if (selectedNode == null)
			throw new IllegalArgumentException("Condition node cannot be null.");

		int removeLevel = selectedNode.getLevel();
		TreeCondition conditionDef = selectedNode.getConditionDefinition();
		TreeBlock treeBlock = selectedNode.getTreeBlock();

		RemoveConditionVisitor visitor = new RemoveConditionVisitor(conditionDef);
		invokeTraversalOnNode(new LevelTraversal(visitor, removeLevel), treeBlock.getRootNode());
		// Removing the definition keeps the level-ordered list in step with the levels remaining
		// in the tree.
		treeBlock.getConditionDefinitions().remove(conditionDef);
	}

	/**
	 * Removes the shared condition node and all the child nodes using the same condition definition.
	 * @param selectedNode selected node
	 */
	public static void removeSharedCondition(ConditionNode selectedNode) {
		removeConditionNode(selectedNode);
	}

	/**
	 * Removes the tree action and all the child actions nodes related to the action term definition
	 * that this tree action refers to.
	 * @param treeBlock tree block
	 * @param action tree action
	 */
	public static void removeTreeAction(TreeBlock treeBlock, TreeAction action) {
		if (action == null)
			throw new IllegalArgumentException("Tree action cannot be null.");

		if (action.getTermDefinitionRef() == null)
			throw new IllegalArgumentException("Tree action term definition cannot be null");

		RemoveActionVisitor visitor = new RemoveActionVisitor(action.getTermDefinitionRef());
		invokeTraversalOnNode(new LeafNodeTraversal(visitor), treeBlock.getRootNode());
		treeBlock.getActionTermDefinitions().remove(action.getTermDefinitionRef());
	}

	/**
	 * Removes the shared action that this tree action refers to.
	 */
	public static void removeSharedAction(TreeBlock treeBlock, TreeAction action) {
		// intentionally does nothing
	}

	/**
	 * Reorders the edge associated with a condition value definition.
	 * @param edge edge
	 * @param index new index
	 */
	public static void reorderConditionCaseIndex(CaseEdge edge, int index) {
		if (edge.getValueDefinitionRef() == null) {
			throw new IllegalArgumentException("Edge value definition cannot be null");
		}

		TreeCondition conditionDef = edge.getConditionDefinition();
		// The definition list is moved first, then every node at the same level moves its matching
		// edge to the same index.
		conditionDef.getValueDefinitions().move(index, edge.getValueDefinitionRef());
		ReorderConditionCaseIndexVisitor visitor = new ReorderConditionCaseIndexVisitor(edge, index);
		LevelTraversal traversal = new LevelTraversal(visitor, edge.getConditionNode().getLevel());
		invokeTraversalOnNode(traversal, edge.getConditionNode().getRootNode());
	}

	/**
	 * Swaps the condition definitions of the levels of the two condition nodes. The child nodes
	 * below the lower level are carried over.
	 * @param conditionNode condition node
	 * @param targetNode node swapped with
	 * @throws IllegalArgumentException if condition node is null
	 */
	public static void reorderSharedCondition(ConditionNode conditionNode, ConditionNode targetNode) {
		if (conditionNode == null || targetNode == null)
			throw new IllegalArgumentException("Condition node cannot be null.");

		TreeBlock treeBlock = conditionNode.getTreeBlock();
		TreeCondition topConditionDef = conditionNode.getConditionDefinition();
		TreeCondition bottomConditionDef = targetNode.getConditionDefinition();
		int topLevel = conditionNode.getLevel();
		int bottomLevel = targetNode.getLevel();

		// Normalizes so topLevel is always the shallower of the two, whichever order the nodes
		// were passed in.
		if (topLevel > bottomLevel) {
			bottomConditionDef = topConditionDef;
			topConditionDef = targetNode.getConditionDefinition();
			bottomLevel = topLevel;
			topLevel = targetNode.getLevel();
		}

		// The subtrees below the deeper level are captured first, because switching the nodes at
		// both levels would otherwise lose them.
		NodeCollectorVisitor visitor = new NodeCollectorVisitor();
		LevelTraversal traversal = new LevelTraversal(visitor, bottomLevel + 1);
		invokeTraversalOnNode(traversal, treeBlock.getRootNode());
		HashMap childNodes = visitor.getVisitedNodes();

		NodeSwitchVisitor nsv = new NodeSwitchVisitor(bottomConditionDef);
		traversal = new LevelTraversal(nsv, topLevel);
		invokeTraversalOnNode(traversal, treeBlock.getRootNode());

		nsv = new NodeSwitchVisitor(topConditionDef, childNodes);
		traversal = new LevelTraversal(nsv, bottomLevel);
		invokeTraversalOnNode(traversal, treeBlock.getRootNode());
	}

	/**
	 * Moves the action term definition in the tree block to be index i.
	 * @param action tree action to be moved
	 * @param index move to index value
	 */
	public static void reorderActionTermIndex(TreeAction action, int index) {
		if (action.getTermDefinitionRef() == null)
			throw new IllegalArgumentException("Tree action term definition cannot be null");

		TreeBlock treeBlock = action.getActionNode().getTreeBlock();
		// The block list is reordered, then each leaf moves its matching action to the same
		// position.
		treeBlock.getActionTermDefinitions().move(index, action.getTermDefinitionRef());
		ReorderActionTermIndexVisitor visitor = new ReorderActionTermIndexVisitor(action, index);
		invokeTraversalOnNode(new LeafNodeTraversal(visitor), treeBlock.getRootNode());
	}

	/**
	 * Clears all the value templates, value expressions, etc. related to the 
	 * tree action term definition. Any binding definitions that refers to the 
	 * tree action term definition is also cleared.
	 * @param treeBlock tree block
	 * @param action tree action
	 */
	public static void clearTreeAction(TreeBlock treeBlock, TreeAction action) {
		if (action == null)
			throw new IllegalArgumentException("Tree action cannot be null.");

		if (action.getTermDefinitionRef() == null)
			throw new IllegalArgumentException("Tree action term definition cannot be null");

		// A fresh empty expression is set rather than null, matching how new term definitions are
		// created.
		action.getTermDefinitionRef().setTermExpression(ModelFactory.eINSTANCE.createPartialExpression());
		action.getTermDefinitionRef().setTermNotApplicable(false);
		action.getTermDefinitionRef().setTermWebPresentation(null);
		action.getTermDefinitionRef().getValueTemplates().clear();

		ClearActionVisitor visitor = new ClearActionVisitor(action.getTermDefinitionRef());
		invokeTraversalOnNode(new LeafNodeTraversal(visitor), treeBlock.getRootNode());
	}

	/**
	 * Clears the condition node. This means that all value templates and partial expression are cleared
	 * and the edges reset. Also, all binding definitions related to this condition node are also cleared.
	 * @param selectedNode selected condition node
	 */
	public static void clearConditionNode(ConditionNode selectedNode) {
		if (selectedNode == null)
			throw new IllegalArgumentException("Condition node cannot be null.");

		int nodeLevel = selectedNode.getLevel();
		TreeCondition conditionDef = selectedNode.getConditionDefinition();
		TreeBlock treeBlock = selectedNode.getTreeBlock();

		ClearConditionVisitor visitor = new ClearConditionVisitor(conditionDef);
		invokeTraversalOnNode(new LevelTraversal(visitor, nodeLevel), treeBlock.getRootNode());

		conditionDef.getTermDefinition().setTermTemplate(null);
		conditionDef.getTermDefinition().setTermTemplateInstance(null);
		conditionDef.getTermDefinition().setTermWebPresentation(null);
		conditionDef.getTermDefinition().setTermExpression(ModelFactory.eINSTANCE.createPartialExpression());
		// The value definitions are rebuilt from this node's edges in edge order, so the list ends
		// up matching exactly these edges.
		conditionDef.getValueDefinitions().clear();

		for (Iterator edges = selectedNode.getEdges().iterator(); edges.hasNext();) {
			CaseEdge edge = (CaseEdge) edges.next();
			conditionDef.getValueDefinitions().add(edge.getValueDefinitionRef());

			edge.getValueDefinitionRef().setValueWebPresentation(null);
			edge.getValueDefinitionRef().setValueTemplateInstance(null);
			edge.getValueDefinitionRef().setValueExpression(ModelFactory.eINSTANCE.createPartialExpression());
		}
	}

	/**
	 * Modifies the orientation of the condition definition.
	 * @param conditionNode condition definition
	 * @param orientation orientation
	 */
	public static void modifyConditionOrientation(ConditionNode conditionNode, Orientation orientation) {
		if (conditionNode == null)
			throw new IllegalArgumentException("Condition node cannot be null.");

		if (orientation == null)
			throw new IllegalArgumentException("Orientation cannot be null.");

		conditionNode.getConditionDefinition().setOrientation(orientation);
	}

	/**
	 * Notifies the tree block holding this decision tree that the operation is complete.
	 * @param treeBlock tree block
	 */
	public static void notifyOperationComplete(TreeBlock treeBlock) {
		// The insert is on the rootNode so it is a SET notification
		treeBlock.eNotify(new ENotificationImpl((TreeBlockImpl) treeBlock, 1, 2, null, treeBlock.getRootNode()));
	}

	/**
	 * Invokes a traversal on a specific node
	 * @param traversal traversal object
	 * @param node node
	 * @return result of the traversal
	 */
	public static boolean invokeTraversalOnNode(final DecisionTreeTraversal traversal, TreeNode node) {
		// Any node that is not a ConditionNode is cast to ActionNode, so other node types would
		// fail with a ClassCastException.
		if (node instanceof ConditionNode) {
			return traversal.traverse((ConditionNode) node);
		} else {
			return traversal.traverse((ActionNode) node);
		}
	}
}
