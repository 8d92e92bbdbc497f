package com.ibm.wbit.br.core.util;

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

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * This class is used to manipulate a decision tree
 */
public final class DecisionTreeUtil {
	
    private static final String copyright = 
      "Licensed Material - Property of IBM " + 
      " 5724-I66, 5724-L01" +
      " (C) Copyright IBM Corporation 2005, 2011" + 
      " - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
	/**
	 * All factory calls in this class share this singleton, so nodes and definitions created here
	 * come from the same model package.
	 */
	private static ModelFactory factory = ModelFactory.eINSTANCE;

	/**
	 * Prevent instantiation
	 */
	private DecisionTreeUtil() {}

	/**
	 * Get the orientation count of a tree block
	 * 
	 * @param treeBlock The tree block
	 * @return The orientation count visitor that defines the orientation count
	 */
	public static OrientationCountVisitor getOrientationCount(TreeBlock treeBlock) {
		// Determine the orientation count
		OrientationCountVisitor orientationVisitor = new OrientationCountVisitor();
		
		// Count the orientations along the first branch, from the root node down
		treeBlock.getRootNode().accept(new FirstNodeTraversal(orientationVisitor));
		
		// The visitor only sees the left-most path, so the count assumes every branch carries the
		// same conditions in the same order.
		return orientationVisitor;
	}
	
	/**
	 * Return the index of a node within it's parent.
	 * 
	 * Returns -1 if there is no parent.
	 * Returns -2 for the default case branch
	 * 
	 * @param condNode
	 * @return int The index of the condition node in its parent
	 */
	public static int indexOfNode(TreeNode condNode){
		// A root node has no parent, which is why -1 serves both for the root and for a node that
		// is not found.
		ConditionNode parent = condNode.getParentNode();
		if(parent == null)
			return -1;
		
		// The default branch is checked before the edges because it is not stored as a case edge
		// and would otherwise fall through to -1.
		if(parent.getDefault() == condNode)
			return -2;
		
		// The index counts case edges only, so for a parent with edges A, B and a default, the
		// child of B gives 1 and the default child gives -2.
		for(int i=0; i<parent.getEdges().size(); i++){
			CaseEdge anEdge = (CaseEdge)parent.getEdges().get(i);
			
			if(anEdge.getChildNode() == condNode)
				return i;
		}
		
		return -1;
	}

	/**
	 * Create a condition term definition
	 * 
	 * @return TreeConditionTerm The tree condition term
	 */
	public static TreeConditionTerm createConditionTermDefinition(){
		// Create the condition term
		TreeConditionTerm termDef = factory.createTreeConditionTerm();
		// Each new term gets an empty partial expression, so callers never see a null term
		// expression.
		termDef.setTermExpression(factory.createPartialExpression());
		
		return termDef;
	}
	
	/**
	 * Create a condition case value definition
	 * 
	 * @return TreeConditionValue The tree condition value
	 */
	public static TreeConditionValue createConditionValueDefinition(){
		// Create the condition value
		TreeConditionValue valueDef = factory.createTreeConditionValue();
		// The value expression starts out empty, never null, so edges built from this definition
		// can be edited at once.
		valueDef.setValueExpression(factory.createPartialExpression());
		
		return valueDef;
	}
	
	/**
	 * Create an action term definition
	 * 
	 * @return TreeActionTerm The tree action term
	 */
	public static TreeActionTerm createActionTermDefinition(){
		// Create the action term
		TreeActionTerm termDef = factory.createTreeActionTerm();
		// As with conditions, the term expression starts out empty.
		termDef.setTermExpression(factory.createPartialExpression());
		
		return termDef;
	}	
	
	/**
	 * Creates a condition node given a condition definition.
	 * 
	 * @param conditionDef The condition definition
	 * @return The new condition node
	 */
	public static ConditionNode createConditionNode(TreeCondition conditionDef){
		// The new node has no default branch even when the definition requires one; that branch is
		// only created by insertConditionNode.
		ConditionNode newNode = factory.createConditionNode();
		
		// Set the term definition
		newNode.setTermDefinitionRef(conditionDef.getTermDefinition());
		
		// Create an edge for each value (except default case)
		for(int i=0; i<conditionDef.getValueDefinitions().size(); i++){
			// Edges are created in the order of the value definitions, so edge i always refers to
			// value definition i.
			CaseEdge newEdge = factory.createCaseEdge();
			newEdge.setValueDefinitionRef((TreeConditionValue)conditionDef.getValueDefinitions().get(i));
			
			// Add the edge to the new node
			newNode.getEdges().add(newEdge);
		}
		
		return newNode;
	}
	
	/**
	 * Creates a condition node that is shared by 1 or more branches.
	 * 
	 * @param conditionDef The shared condition definition
	 * @param orientation The containing tree's orientation 
	 * @return The new condition node
	 */
	public static ConditionNode createSharedConditionNode(TreeCondition conditionDef, Orientation orientation){
		// Set the orientation of the shared condition
		conditionDef.setOrientation(orientation);
		
		// Setting the orientation on the definition affects every node that refers to it, not just
		// the one returned here.
		return createConditionNode(conditionDef);
	}
	
	/**
	 * Creates a condition definition that will contain the given number of values.
	 * 
	 * @param valueCount The number of values
	 * @param orientation The containing tree's orientation
	 * @return The new condition definition
	 */
	public static TreeCondition createTreeCondition(int valueCount, Orientation orientation){
		// This uses ModelFactory.eINSTANCE directly, which is the same instance as the shared
		// factory field.
		TreeCondition condition = ModelFactory.eINSTANCE.createTreeCondition();
		
		// Set the orientation to the tree's orientation
		condition.setOrientation(orientation);
		
	
		// Set the term definition
		condition.setTermDefinition(createConditionTermDefinition());
	
		// Add the value definitions
		for(int i=0; i<valueCount; i++){
			// With a valueCount of zero or less the condition has no values, and nodes built from
			// it get no case edges.
			condition.getValueDefinitions().add(createConditionValueDefinition());
		}
		
		return condition;
	}
	
	/**
	 * Creates a condition definition that will contain the given number of values.
	 * <P>
	 * This method will assume the Tree's orientation is <code>ROW_LITERAL</code>
	 * 
	 * @param valueCount The number of values
	 * @return The new condition definition
	 */
	public static TreeCondition createTreeCondition(int valueCount){
		// Assume row literal orientation
		return createTreeCondition(valueCount, Orientation.ROW_LITERAL);
	}
	
	/**
	 * Create an action node with given an action term definition.  The action node
	 * will have one action attached to the action node.
	 * 
	 * @param termDef The action term definition
	 * @return The new action node
	 */
	public static ActionNode createActionNode(TreeActionTerm termDef){
		// Create the action
		TreeAction action = factory.createTreeAction();
		// The term is referenced, not contained, so the same term definition can be shared by
		// actions in many leaves.
		action.setTermDefinitionRef(termDef);
		action.setValueExpression(factory.createPartialExpression());
		
		// Create the action node
		ActionNode actionNode = factory.createActionNode();
		// The node starts with exactly one action, which addTreeAction relies on when it reads
		// index 0.
		actionNode.getTreeActions().add(action);
		
		return actionNode;
	}
	
	/**
	 * Create a action node that is shared by 1 or more branches.
	 * 
	 * @param sharedTerm the partialExpression of the action
	 * @return The new shared action node, the action node will
	 * 			have one action added.
	 */
	public static ActionNode createSharedActionNode(PartialExpression sharedTerm){

		// The term must be contained by a TreeActionTerm, or this cast fails with a
		// ClassCastException.
		return createActionNode((TreeActionTerm) sharedTerm.eContainer());
		
	}
	
	/**
	 * Add a default case to a condition branch.<br>
	 * <br>
	 * The following procedure is used to add a default case to a condition's value definition 
	 * 
	 * <ol>
	 * <li>Set the selected condition definition's default case to true 
	 * <li>Traverse down the tree, notifying TreeNode's at level of selected condition of 
	 * 		selected condition definition's association change (add default case notification)</li>
	 * </ol>
	 *
	 * @param conditionNode The condition node who to add a default case
	 * 
	 * @throws IllegalStateException If the condition node already has a default case
	 */
	public static void addConditionDefault(ConditionNode conditionNode){
		// Check for an existing default case
		if (conditionNode.getDefault() != null){
			//throw exception
			throw new IllegalStateException("Condition node already has a default case (i.e. otherwise)");
		}
		// Get the existing condition definition
		TreeCondition conditionDef = conditionNode.getConditionDefinition();
		
		// Set the new default value
		conditionDef.setDefaultCaseRequired(true);
		
		// Create a visitor to add a default case
		AddConditionDefaultVisitor visitor = new AddConditionDefaultVisitor();

		// Traverse the tree and add the new default case
		LevelTraversal traversal = new LevelTraversal(visitor, conditionNode.getLevel());
		// The flag is set before the traversal so that the visitor sees the definition already
		// marked as needing a default case.
		conditionNode.getRootNode().accept(traversal);
	}

	/**
	 * Add a case condition to a condition branch.<br>
	 * <br>
	 * The following procedure is used to add a case value to a condition's value definition 
	 * 
	 * <ol>
	 * <li>Create a new case edge and new tree condition value definition and add to condition's definitions</li>
	 * <li>Traverse down the tree, notifying TreeNode's at level of selected condition of 
	 * 		selected condition definition's association change (add case notification)</li>
	 * </ol>
	 * 
	 * 
	 * @param conditionNode The condition node who to add a condition value
	 * @param selectedEdge The currently selected case edge, or <code>null</code> to add the case at the end
	 * 
	 * @throws IllegalArgumentException If an currently selected edge does not belong to the selected condition
	 */
	public static void addConditionCase(ConditionNode conditionNode, CaseEdge selectedEdge){
		
		
		// Find out where to insert the new case
		int index = conditionNode.getEdges().indexOf(selectedEdge);
		
		// Selected edge does not belong to the condition node
		if (index == -1)
			if (selectedEdge != null)
				throw new IllegalArgumentException("Selected edge does not belong to the condition node");
			else
				index =	conditionNode.getEdges().size();
		else
			index++;
			
		// Create the model element
		TreeConditionValue valueDef = createConditionValueDefinition();
		// The value definition is inserted into the shared definition first, at the same index the
		// visitor uses for the edges, which keeps edge i matched to value i.
		TreeCondition conditionDef = conditionNode.getConditionDefinition();
		// The index is one after the selected edge, so selecting edge 1 of 3 puts the new value at
		// index 2. A null edge appends at the end, which is index 3 here.
		conditionDef.getValueDefinitions().add(index, valueDef); 
		
		// Create a visitor to add a case
		AddConditionCaseVisitor visitor = new  AddConditionCaseVisitor(valueDef, index);

		// Traverse the tree and add the new case
		LevelTraversal traversal = new LevelTraversal(visitor, conditionNode.getLevel());
		// The traversal starts from the root because every node at this level shares the
		// definition and each one needs a matching edge.
		conditionNode.getRootNode().accept(traversal);
		
	}
	
	
	/**
	 * Add a case condition to a condition branch.  The shared flag is ignored.
	 * 
	 * @param conditionNode The condition node who to add a condition value
	 * @param selectedEdge The currently selected case edge
	 * @param isShared Unused
	 */
	public static void addConditionCase(ConditionNode conditionNode, CaseEdge selectedEdge, boolean isShared){
		// The shared flag has no effect; both overloads behave the same way.
		addConditionCase(conditionNode, selectedEdge);
	}

	
	
	/**
	 * Method addConditionNode.
	 * @param treeBlock
	 * @param selectedNode The node to add a condition after, or the condition node is the
	 * 					root node of the tree.  May be <code>null</code> if root is to be created.
	 * @param conditionDef
	 * @return The new condition nodes added to the tree
	 */
	public static List addConditionNode(TreeBlock treeBlock, TreeNode selectedNode, TreeCondition conditionDef){
		// The result is empty when the definition is already in the tree, so callers should not
		// treat an empty list as a failure.
		List newConditionNodes = new ArrayList();
		
		// Check for null
		if(treeBlock == null)
			throw new IllegalArgumentException("Tree block cannot be null.");
		if(conditionDef == null)
			throw new IllegalArgumentException("Condition definition cannot be null.");
		
		// Check if the condition def is already contained
		if (treeBlock.getConditionDefinitions().contains(conditionDef)){
			// A definition already present is ignored, so adding it twice never creates duplicate
			// levels.
			return newConditionNodes;
		}		
		
		
		
		// Check if this is the first condition to add or adding after existing conditions
		if (treeBlock.getRootNode() == null){
			// Create a new node for the condition and attach to the root
			ConditionNode newNode = createConditionNode(conditionDef);
			// For an empty tree the new condition becomes the whole tree and is the only node
			// returned.
			treeBlock.setRootNode(newNode);
			
			newConditionNodes.add(newNode);
			
			// Add the condition def to the list
			treeBlock.getConditionDefinitions().add(conditionDef);
		} else {
			// Determine where the node will be inserted
			int insertLevel = -1;
			
			// If no selected node was passed into the method,
			// then the condition node will be added to the
			// bottom of the list
			if (selectedNode == null){
				// With no selection, the condition goes below every existing condition level. For
				// example, with 2 conditions it goes in at level 2.
				insertLevel = treeBlock.getConditionDefinitions().size(); 
			}
			else {
				// The new condition goes one level below the selected node.
				insertLevel = selectedNode.getLevel() + 1;
			}
						
			
			// Level 0 is reached when the selected node is at level -1, or when there is no selected
			// node and no condition yet, and then the new node is inserted above that node or the root.
			if(insertLevel == 0){
				// Insert a node above existing root node
				ConditionNode newNode = createConditionNode(conditionDef);
				
				// This replaces one node with a node whose edges each hold a copy of the old
				// subtree, so the tree doubles in width under it.
				insertConditionNode(treeBlock, selectedNode != null ? selectedNode : treeBlock.getRootNode(), newNode);
				
				// The definition index below must equal the tree level, so the definitions list
				// stays ordered by depth.
				newConditionNodes.add(newNode);
				
			}else{
				// Create a visitor to traverse down to new condition's level
				AddConditionVisitor visitor = new AddConditionVisitor(conditionDef);
				
				
				// Traverse the tree to the level of the new condition definition and add
				treeBlock.getRootNode().accept(new LevelTraversal(visitor, insertLevel));
			
				// Get the new nodes that were added to the tree
				newConditionNodes.addAll(visitor.getConditionNodes());
			}
			
			// Add the condition def to the list
			treeBlock.getConditionDefinitions().add(insertLevel, conditionDef);
		}
		
		// When the visitor adds one node per branch at the level, the list holds all of those
		// nodes.
		return newConditionNodes;
	}
	
	/**
	 * Add a condition definition that can be shared by 1 or more branches
	 * 
	 * @param treeBlock The tree block
	 * @param selectedNode The node who to add a new node after or null if there is no root node
	 * @param conditionDef The shared condition definition to add
	 * @param orientation The tree's orientation
	 * @return List The new node added to the tree
	 */
	public static List addSharedConditionNode(	TreeBlock treeBlock, 
												TreeNode selectedNode,
												TreeCondition conditionDef, 
												Orientation orientation)
	{
		// Set the orientation of the shared condition
		conditionDef.setOrientation(orientation);
		
		// The orientation is set before the definition is added, so the tree only ever holds the
		// definition with its orientation already set.
		return addConditionNode(treeBlock, selectedNode, conditionDef);
	}

	/**
	 * Add an action to the tree
	 * 
	 * @param treeBlock The tree block
	 * @param selectedAction The action who to add a new action after
	 * @param term The action definition to add
	 * @return List The new actions added to the tree
	 */
	public static List addTreeAction(TreeBlock treeBlock, TreeAction selectedAction, TreeActionTerm term){
		// As with conditions, a term that is already present gives an empty list and changes
		// nothing.
		List newTreeActions = new ArrayList();
		
		// Check for null
		if(treeBlock == null)
			throw new IllegalArgumentException("Tree block cannot be null.");
		if(term == null)
			throw new IllegalArgumentException("Action term definition cannot be null.");				
	
			// Check if the action def is already contained
		if (treeBlock.getActionTermDefinitions().contains(term)){
			// A term already in the tree is skipped, so each action term appears at most once per
			// leaf.
			return newTreeActions;
		}
		
		// Check if this is the first action to add or adding after existing actions
		if (treeBlock.getRootNode() == null){
			// Create a new node for the action definition attach to the root and add to tree
			ActionNode newNode = createActionNode(term);
			// Here a tree with no conditions is a single action node as the root.
			treeBlock.setRootNode(newNode);
			
			// This relies on createActionNode adding exactly one action.
			newTreeActions.add(newNode.getTreeActions().get(0));
		} else {
			
			// Determine where the new action will be added
			int actionIndex = -1;
			
			// If the selected action is null then add the action to the end
			if (selectedAction != null){
				// The new action goes after the selected one. Without a selection the index stays
				// -1, which the visitor is left to read as "append".
				actionIndex = selectedAction.getActionNode().getTreeActions().indexOf(selectedAction) + 1;
			}

			// Create a visitor to traverse to action definitions
			AddActionVisitor visitor = new AddActionVisitor(term, actionIndex);
			
			
			// Traverse the tree to the new action term definition and add
			treeBlock.getRootNode().accept(new LeafNodeTraversal(visitor));
						
			// Actions are added at every leaf, so one call can return many actions.
			newTreeActions.addAll(visitor.getTreeActions());
		}
		
		// Add the action def to the list
		treeBlock.getActionTermDefinitions().add(term);
		
		return newTreeActions;
	}

	/**
	 * Add an action definition that can be shared by 1 or more branches.
	 * A new action term definition is created for the action.
	 * 
	 * @param treeBlock The tree block
	 * @param selectedAction The action who to add a new action node after
	 * @param sharedTerm Unused
	 * @return List The new actions added to the tree
	 */
	public static List addSharedAction(	TreeBlock treeBlock, 
										TreeAction selectedAction,
										PartialExpression sharedTerm)
	{
		// The sharedTerm argument is ignored and a new term definition is always created.
		return addTreeAction(treeBlock, selectedAction, createActionTermDefinition());
	}
	
	/**
	 * Inserts a condition node above an existing node
	 * 
	 * @param treeBlock The tree block
	 * @param selectedNode The node who to insert a new condition node above
	 * @param newNode The new node to insert
	 */
	static void insertConditionNode(TreeBlock treeBlock, TreeNode selectedNode, ConditionNode newNode){
		
		// Create a copy of the existing node for the new condition node
		for(int i=0; i<newNode.getEdges().size(); i++){
			// Create a visitor to clone sub-tree's
			CloneSubTreeVisitor visitor = new CloneSubTreeVisitor(false);
			
			// Traverse from preorder from this node downward and clone
			selectedNode.accept(new PreorderTraversal(visitor));
			
			// Assign the cloned sub-tree to the edge
			CaseEdge edge = (CaseEdge)newNode.getEdges().get(i);
			// Each edge gets its own copy of the subtree, because an EMF object can be contained
			// in only one place.
			edge.setChildNode(visitor.getClonedSubTree());
		}
		
		// Clone half tree for default case
		if(newNode.getConditionDefinition().isDefaultCaseRequired()){
			// Create a visitor to clone sub-tree's
			CloneSubTreeVisitor visitor = new CloneSubTreeVisitor(false);
			
			// Traverse from preorder from this node downward and clone
			selectedNode.accept(new PreorderTraversal(visitor));
			
			// Assign the cloned sub-tree to the edge
			newNode.setDefault(visitor.getClonedSubTree());
		}
		
		// Replace the selected node with the new node in it's parent 
		// Make the new node the root of the tree
		if(treeBlock.getRootNode() == selectedNode){
			// Root replacement is checked first because a root node has neither a parent nor a
			// containing edge.
			treeBlock.setRootNode(newNode);
		}else if(selectedNode.isDefaultCase()){
			// Node is the default case
			ConditionNode parentNode = selectedNode.getParentNode();
			// A default child is held by its parent directly, not by an edge, so it is replaced
			// through setDefault.
			parentNode.setDefault(newNode);
		}else{
			// Replace selected node in it's parent
			CaseEdge edge = (CaseEdge)selectedNode.eContainer();
			// Otherwise the node's container must be a CaseEdge, or this cast fails.
			edge.setChildNode(newNode);
		}
	}

	/**
	 * Method removeConditionDefault.<br>
	 * <br>
	 * <ol>
	 * <li>Deselect default condition definition (remove default) and for each node at level of condition, 
	 * notify tree condition deselection (remove default case notification)</li>
	 * </ol>
	 * @param conditionNode The condition node to remove default
	 */
	public static void removeConditionDefault(ConditionNode conditionNode){
		// Null check
		if (conditionNode == null)
			throw new IllegalArgumentException("Condition node cannot be null.");
		
		// Get the definition
		TreeCondition conditionDef = conditionNode.getConditionDefinition();
		
		// Get the tree block and level
		TreeBlock treeBlock = conditionNode.getTreeBlock();
		// The level is read before the tree is changed, so the traversal targets the level the
		// node had at the start.
		int removeLevel = conditionNode.getLevel();
			
		// Create a visitor to remove the default case
		RemoveConditionDefaultVisitor visitor = new RemoveConditionDefaultVisitor(conditionDef);
		
		
		// Traverse to value definitions level
		treeBlock.getRootNode().accept(new LevelTraversal(visitor, removeLevel));
		
		// Notify the model element of the remove default case
		if(conditionDef != null)
			conditionDef.setDefaultCaseRequired(false);
	}
	
	
	

	/**
	 * Remove a condition case value from the condition definition
	 * 
	 * @param selectedEdge The edge to remove
	 */
	public static void removeConditionCase(CaseEdge selectedEdge){
		// Null check
		if (selectedEdge == null)
			throw new IllegalArgumentException("Selected edge cannot be null.");
		
		// Get the definition
		TreeCondition conditionDef = selectedEdge.getConditionDefinition();
				
		// Get the node
		ConditionNode selectedNode = selectedEdge.getConditionNode();
		
		// Get the tree block and level
		TreeBlock treeBlock = selectedNode.getTreeBlock();
		// The edges are removed by the visitor before the value definition is taken out of the
		// condition.
		int removeLevel = selectedNode.getLevel();
		
			
		// Create a visitor to remove the case
		RemoveConditionCaseVisitor visitor = new RemoveConditionCaseVisitor(selectedEdge.getValueDefinitionRef());
		
		
		// Traverse to value definitions level
		treeBlock.getRootNode().accept(new LevelTraversal(visitor, removeLevel));
		
		// Notify the model element of the removed case
		if(conditionDef != null)
			conditionDef.getValueDefinitions().remove(selectedEdge.getValueDefinitionRef());
	}
	
	/**
	 * Remove a condition node from a tree
	 * 
	 * @param selectedNode The condition node who to remove
	 */
	public static void removeConditionNode(ConditionNode selectedNode){
		// Null check
		if (selectedNode == null)
			throw new IllegalArgumentException("Condition node cannot be null.");
		

		// Get the level of the node
		int removeLevel = selectedNode.getLevel();
		
		// Get the definition
		TreeCondition conditionDef = selectedNode.getConditionDefinition();

		// Get the tree block
		TreeBlock treeBlock = selectedNode.getTreeBlock();
			
		// Create a visitor to remove the condition node
		RemoveConditionVisitor visitor = new RemoveConditionVisitor(conditionDef);
		
		
		// Traverse to value definitions level
		treeBlock.getRootNode().accept(new LevelTraversal(visitor, removeLevel));

		// The definition is removed after the nodes, so the list of definitions and the tree
		// levels stay in step.
		treeBlock.getConditionDefinitions().remove(conditionDef);
	}
	
	/**
	 * Removes a shared condition from a tree
	 * 
	 * @param selectedNode The condition node to remove
	 */
	public static void removeSharedCondition(ConditionNode selectedNode){
		// Shared conditions are removed exactly like ordinary ones.
		removeConditionNode(selectedNode);
	}
	
	/**
	 * Remove an action term definition
	 * 
	 * @param treeBlock The tree block
	 * @param action The tree action to remove 
	 */
	public static void removeTreeAction(TreeBlock treeBlock, TreeAction action){
		// Null check
		if (action == null)
			throw new IllegalArgumentException("Tree action cannot be null.");
		// The term reference is what the visitor matches on in every leaf, so it must be present.
		if (action.getTermDefinitionRef() == null)
			throw new IllegalArgumentException("Tree action term definition cannot be null");
		
	
		// Create a visitor to remove the tree action
		RemoveActionVisitor visitor = new RemoveActionVisitor(action.getTermDefinitionRef());
		
		// Traverse the leaf nodes and remove the action
		treeBlock.getRootNode().accept(new LeafNodeTraversal(visitor));
		
		// The term is dropped from the tree block only after it has been removed from every leaf.
		treeBlock.getActionTermDefinitions().remove(action.getTermDefinitionRef());
	}
	

	
	/**
	 * Does nothing.
	 * 
	 * @param treeBlock The tree block
	 * @param action The action definition
	 */
	public static void removeSharedAction(TreeBlock treeBlock, TreeAction action){
	}

	/**
	 * Reorder or change the index order of a condition value in its condition
	 * 
	 * @param edge The edge containing the value to change the index order 
	 * @param newIndex The new index for the value
	 */
	public static void reorderConditionCaseIndex(CaseEdge edge, int newIndex){
		// The value is moved in the definition first; the visitor then moves the edges at this
		// level to the same index.
		if(edge.getValueDefinitionRef() == null)
			throw new IllegalArgumentException("Edge value definition cannot be null");
			
		// Get the associated condition definition
		TreeCondition conditionDef = edge.getConditionDefinition();
		// EMF move takes the target index first and the object second, and it throws if the index
		// is out of range.
		conditionDef.getValueDefinitions().move(newIndex, edge.getValueDefinitionRef());
			
		// Create a visitor to reorder the index
		ReorderConditionCaseIndexVisitor visitor = new ReorderConditionCaseIndexVisitor(edge, newIndex);
		
		// Traverse the tree and reorder
		LevelTraversal traversal = new LevelTraversal(visitor, edge.getConditionNode().getLevel());		
		// All nodes at this level share the definition, so every one of them is reordered, not
		// just the edge's own node.
		edge.getConditionNode().getRootNode().accept(traversal);
		
		
	}

	
	/**
	 * Reorder or change the relative position of a shared condition.
	 * <p>
	 * The model is updated to reflect the move.
	 * @param conditionNode The node that has moved to a new position
	 * @param reOrderdNode The node whose position is switched with the moved node
	 */
	public static void reorderSharedCondition(ConditionNode conditionNode, ConditionNode reOrderdNode) {
		// Check for null value
		if(conditionNode == null || reOrderdNode == null)
			throw new IllegalArgumentException("Condition node cannot be null.");
		
		// The two nodes may be passed in either order; below, "top" always means the shallower
		// level.
		TreeBlock treeBlock = conditionNode.getTreeBlock();
		//The conditions being switched
		TreeCondition topCondition = conditionNode.getConditionDefinition();
		// For example, nodes at levels 3 and 1 are swapped so that top is level 1 and bottom is
		// level 3.
		TreeCondition bottomCondition = reOrderdNode.getConditionDefinition();
		//Levels of the conditions being switched
		int topLevel = conditionNode.getLevel();
		int bottomLevel = reOrderdNode.getLevel();
		
		//Order the conditions
		if(topLevel > bottomLevel){
			// The conditions and levels are swapped together so that each condition stays paired
			// with its own level.
			bottomCondition = conditionNode.getConditionDefinition();
			topCondition = reOrderdNode.getConditionDefinition();
			bottomLevel = topLevel;
			// This reads the level again from the node because topLevel was already overwritten on
			// the line above.
			topLevel = reOrderdNode.getLevel();
			
		}
			
		
		//Store the nodes below the switched conditions to compare to new layout
		// Create filter visitor along with tree traversal type
		NodeCollectorVisitor visitMatchCondition = new NodeCollectorVisitor();
		// The subtrees under the bottom level are collected before any switch, because switching
		// rebuilds those levels and the original children would be lost.
		LevelTraversal traversal  = new LevelTraversal(visitMatchCondition, bottomLevel + 1);
		treeBlock.getRootNode().accept(traversal);
		
		//Get the hashMap to compare in the switch later.
		HashMap childNodes = visitMatchCondition.getVisitedNodes();
		
		//Switch the conditions at both levels
		NodeSwitchVisitor nsv = new NodeSwitchVisitor(bottomCondition);
		// The top level takes the bottom condition first.
		traversal = new LevelTraversal(nsv , topLevel);
		treeBlock.getRootNode().accept(traversal);
		
		// The bottom level then takes the top condition and reattaches the children collected
		// earlier.
		nsv = new NodeSwitchVisitor(topCondition, childNodes);
		traversal = new LevelTraversal(nsv , bottomLevel);
		treeBlock.getRootNode().accept(traversal);
			
	}
	
	/**
	 * Reorder or change the index order of an action term
	 * 
	 * @param action The action definition to reorder
	 * @param newIndex The new index for the action
	 */
	public static void reorderActionTermIndex(TreeAction action, int newIndex){
		// As elsewhere, the term reference identifies the action in every leaf.
		if(action.getTermDefinitionRef() == null)
			throw new IllegalArgumentException("Tree action term definition cannot be null");
		
		// This assumes the action is already attached to an action node inside a tree block.
		TreeBlock treeBlock = action.getActionNode().getTreeBlock();
		// Reorder the action term
		treeBlock.getActionTermDefinitions().move(newIndex, action.getTermDefinitionRef());
			
		// Create a visitor to reorder the index
		ReorderActionTermIndexVisitor visitor = new ReorderActionTermIndexVisitor(action, newIndex);
		
		// Traverse the tree and reorder
		treeBlock.getRootNode().accept(new LeafNodeTraversal(visitor));
	}

	
	/**
	 * Clears a tree action.<br>
	 * <br>
	 * <ol>
	 * <li>Will send clear notification to branch action (i.e. clear a branch cell)
	 * </ol>
	 * 
	 * @param treeBlock The tree block
	 * @param action The action to clear
	 */
	public static void clearTreeAction(TreeBlock treeBlock, TreeAction action){
		// Null check
		if (action == null)
			throw new IllegalArgumentException("Tree action cannot be null.");
		// The term definition is reset in place, so this affects every leaf that shares the term.
		if (action.getTermDefinitionRef() == null)
			throw new IllegalArgumentException("Tree action term definition cannot be null");

		
		// Reset the action term definition
		action.getTermDefinitionRef().setTermExpression(ModelFactory.eINSTANCE.createPartialExpression());

		// These attributes are reset along with the expression so that no web presentation or
		// templates are left from the old term.
		action.getTermDefinitionRef().setTermNotApplicable(false);
		action.getTermDefinitionRef().setTermWebPresentation(null);
		// The leaves are cleared after the term itself has been reset.
		action.getTermDefinitionRef().getValueTemplates().clear();

		// Create a visitor to clear the action
		ClearActionVisitor visitor = new ClearActionVisitor(action.getTermDefinitionRef());
		
		// Clear the action by visiting the leaf nodes
		treeBlock.getRootNode().accept(new LeafNodeTraversal(visitor));
	}
	


	/**
	 * Clear the condition definition.<br>
	 * <br>
	 * The nodes at the level of the selected node are cleared, then the condition
	 * definition's term is reset and its value definitions are rebuilt from the
	 * edges of the selected node, each with a reset value expression.
	 * 
	 * @param selectedNode The selected node to clear
	 */
	public static void clearConditionNode(ConditionNode selectedNode){
		// Null check
		if (selectedNode == null)
			throw new IllegalArgumentException("Condition node cannot be null.");
		

		// Get the level number of this node
		int nodeLevel = selectedNode.getLevel();
		
		// Get the condition for this level
		TreeCondition conditionDef = selectedNode.getConditionDefinition();

		// Get the tree block
		TreeBlock treeBlock = selectedNode.getTreeBlock();
			
		// The nodes are cleared before the definition is rebuilt below, so the visitor still sees
		// the old definition.
		ClearConditionVisitor visitor = new ClearConditionVisitor(conditionDef);
		treeBlock.getRootNode().accept(new LevelTraversal(visitor, nodeLevel));

		// Clear the condition definition term, web presentation and template
		conditionDef.getTermDefinition().setTermTemplate(null);
		// The template and template instance are both reset so that no state from the old term
		// remains.
		conditionDef.getTermDefinition().setTermTemplateInstance(null);
		conditionDef.getTermDefinition().setTermWebPresentation(null);
		
		// The expression is always a new, empty partial expression and never null.
		conditionDef.getTermDefinition().setTermExpression(ModelFactory.eINSTANCE.createPartialExpression());

		
		// Clear the condition definition list
		conditionDef.getValueDefinitions().clear();
	
		// Clear all of the edges in the condition node
		for (Iterator it = selectedNode.getEdges().iterator(); it.hasNext();){ 
			// The value definitions are rebuilt in the selected node's edge order, so values and
			// edges match index for index.
			CaseEdge edge = (CaseEdge)it.next();
			
			// Add each edge's condition value definition back to the condition def
			conditionDef.getValueDefinitions().add(edge.getValueDefinitionRef());
			
			// Clear the web presentation and template instance
			edge.getValueDefinitionRef().setValueWebPresentation(null);
			// Each value is reset in place, and the edges at other nodes on this level refer to
			// the same objects.
			edge.getValueDefinitionRef().setValueTemplateInstance(null);

			// Reset the partial
			edge.getValueDefinitionRef().setValueExpression(ModelFactory.eINSTANCE.createPartialExpression());
		}
	}	
		
	
	/**
	 * Change the orientation of the condition node
	 * 
	 * @param conditionNode The selected node to modify the orientation
	 * @param orientation The new orientation
	 */
	public static void modifyConditionOrientation(ConditionNode conditionNode, Orientation orientation){
		// Null check
		if (conditionNode == null)
			throw new IllegalArgumentException("Condition node cannot be null.");
		// Null check
		if (orientation == null)
			throw new IllegalArgumentException("Orientation cannot be null.");

		// Set the definition orientation
		conditionNode.getConditionDefinition().setOrientation(orientation);
	}	
	
	
	/**
	 * Indicates to the model listeners that an operation is complete.  <br>
	 * <br>
	 * This is called when one or more model elements have changed and only the top level tree
	 * object changed is known.  This method will send an EMF notification to the specified tree 
	 * block so that the its listeners can then, for example, update a visual mapping diagram.
	 * 
	 * @param treeBlock The tree block that changed in
	 */
	public static void notifyOperationComplete(TreeBlock treeBlock){
		// Notify event change on the root tree object (feature id 2)
		treeBlock.eNotify(new ENotificationImpl((TreeBlockImpl)treeBlock, Notification.SET, 
				2,
				null, treeBlock.getRootNode()));
	}
}
