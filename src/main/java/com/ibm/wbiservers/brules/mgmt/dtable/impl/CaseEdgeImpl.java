package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.Template;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.dtable.ActionNode;
import com.ibm.wbiserver.brules.mgmt.dtable.CaseEdge;
import com.ibm.wbiserver.brules.mgmt.dtable.ConditionNode;
import com.ibm.wbiserver.brules.mgmt.dtable.TemplateInstanceExpression;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionValueDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionValueTemplate;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeNode;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemCaseEdgeChildNodeMissing;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemCaseEdgeValueDefinitionMissing;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemInvalidAttemptToSetValueTemplateInstance;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemInvalidConditionValueTemplate;
import com.ibm.wbiservers.brules.mgmt.dtable.util.LevelTraversal;
import com.ibm.wbiservers.brules.mgmt.dtable.util.PreorderTraversal;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.TreeConditionValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A case edge of a condition node, linking a condition value
 * definition to a child node.
 */
public class CaseEdgeImpl implements CaseEdge, ChangeLockable {
	
	/**
	 * Copyright notice.
	 */
	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2007.";

	private static final long serialVersionUID = -8917890156800533001L;
	
	/**
	 * The parent condition node that has this case edge.
	 */
	private ConditionNode containingConditionNode = null;

	/**
	 * This case edge's value definition.
	 */
	private TreeConditionValueDefinition valueDefinition = null;
	
	/**
	 * The child node.
	 */
	private TreeNode childNode = null;

	/**
	 * Has the child node or value definition changed since last stored.
	 */
	private boolean hasChangedSinceLastStore = false;

	/**
	 * The web presentation.
	 */
	private String userPresentation;
	
	/**
	 * If false, then changes are disallowed.
	 */
	private boolean isChangeable = true;


	/**
	 * The fully qualified class name.
	 */
	private static final String CLASS_NAME =  "com.ibm.wbiservers.brules.mgmt.dtable.impl.CaseEdgeImpl"; //$NON-NLS-1$


	/**
	 * Constructor
	 * 
	 * @param emfCaseEdge
	 * @param conditionNode
	 * @param parentTreeCondition
	 * @param treeBlock
	 */
	protected CaseEdgeImpl(com.ibm.wbit.br.core.model.CaseEdge emfCaseEdge, ConditionNode conditionNode ,
			 TreeConditionDefinition parentTreeCondition,
			 TreeBlock treeBlock
			){
		
		// Set the parent condition.
		containingConditionNode = conditionNode;

		// Convert the EObject child node to an API node and store it in the child node.
		com.ibm.wbit.br.core.model.TreeNode eMFChildNode = emfCaseEdge.getChildNode();
		// Any child that is not an EMF condition node is cast to an action node, so a null or
		// other node type fails here with a ClassCastException.
		if (eMFChildNode instanceof com.ibm.wbit.br.core.model.ConditionNode) {
			com.ibm.wbit.br.core.model.ConditionNode eMFConditionNode = (com.ibm.wbit.br.core.model.ConditionNode) eMFChildNode;
			// The containing node is cast to ConditionNodeImpl, so this constructor requires the
			// implementation class and not just any ConditionNode.
			this.childNode = new ConditionNodeImpl(eMFConditionNode, (ConditionNodeImpl)this.containingConditionNode  , parentTreeCondition, treeBlock);
		}else {
			com.ibm.wbit.br.core.model.ActionNode eMFActionNode = (com.ibm.wbit.br.core.model.ActionNode) eMFChildNode;
			this.childNode =new ActionNodeImpl(eMFActionNode, (ConditionNodeImpl)this.containingConditionNode, treeBlock);
		}
		
		// Convert the EObject tree condition value to an API value definition and store it in this case edge.
		// Get the value definition from the tree condition value
		TreeConditionValue eMFValueDefinitionRef = emfCaseEdge.getValueDefinitionRef();
		
		// Get the table from tree block impl and look up the value definition for the tree condition value.
		Map<TreeConditionValue, TreeConditionValueDefinition> treeConditionValueToAPITreeConditionValueDefinitionMap = ((TreeBlockImpl)this.containingConditionNode.getContainingTreeBlock()).getEMFTreeConditionValueToAPITreeConditionValueDefinitionMap();
		// The value definition is looked up by the EMF value in the tree block's map, so that map
		// must be filled before case edges are built; with no entry this stays null.
		this.valueDefinition = treeConditionValueToAPITreeConditionValueDefinitionMap.get(eMFValueDefinitionRef);
		
		// The value definition ref is fetched again here without a null check, so a case edge with
		// no value ref fails with a NullPointerException.
		com.ibm.wbit.br.core.model.impl.TemplateInstanceExpressionImpl eMFValueTemplateInstance = (com.ibm.wbit.br.core.model.impl.TemplateInstanceExpressionImpl)emfCaseEdge.getValueDefinitionRef().getValueTemplateInstance();
		if ( eMFValueTemplateInstance != null) {
			// A templated value takes its presentation from the template, while a plain value uses
			// its own web presentation.
			userPresentation = eMFValueTemplateInstance.getTemplateRef().getWebPresentation();
		}else{
			userPresentation = eMFValueDefinitionRef.getValueWebPresentation();
		}
	}

	/**
	 * This is for cloning.
	 * 
	 * @param emfCaseEdgeImpl 
	 * @param containingTree 
	 * @param prntNd 
	 * @param isChangeable
	 */
	CaseEdgeImpl(CaseEdgeImpl emfCaseEdgeImpl, TreeBlock containingTree, TreeNode prntNd, boolean isChangeable){
		
		// A clone starts unchanged, even if the source edge has unstored changes.
		this.hasChangedSinceLastStore = false;
		
		// Copy the child node by virtue of it's constructor for cloning.
		// Set the type of child node to either Condition or Action node
		if (emfCaseEdgeImpl.childNode instanceof ActionNodeImpl ){
			// The same flag is passed twice to the action node copy constructor.
			this.childNode = new ActionNodeImpl((ActionNodeImpl) emfCaseEdgeImpl.getChildNode(),containingTree, prntNd, isChangeable, isChangeable);
		}else{
			// When the child is not an action node, prntNd is cast to ConditionNode, so passing
			// another node type throws ClassCastException.
			this.childNode = new ConditionNodeImpl((ConditionNodeImpl)emfCaseEdgeImpl.getChildNode(), containingTree ,(ConditionNode) prntNd, isChangeable);
		}
		
		// Copy the parent condition.
		if (prntNd instanceof ConditionNode){
			// If prntNd is not a condition node, containingConditionNode stays null and methods
			// that use it, such as getAvailableValueTemplates, will fail.
			this.containingConditionNode = ((ConditionNode) prntNd);
		}
		
		// Copy the value definition and web presentation.
		this.valueDefinition = emfCaseEdgeImpl.valueDefinition;
		this.userPresentation = emfCaseEdgeImpl.userPresentation;	
		this.isChangeable = isChangeable;
	}
	
	/**
	 * Constructor.
	 * 
	 * @param parentConditionNode The containing condition node.
	 * @param conditionValue The tree condition value for this case edge.
	 */
	public CaseEdgeImpl(ConditionNodeImpl parentConditionNode, TreeConditionValueDefinition conditionValue){
		final String signature = "CaseEdgeImpl(ConditionNodeImpl parentConditionNode, TreeConditionValueDefinition conditionValue)"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
		containingConditionNode = parentConditionNode;
		valueDefinition = conditionValue;
		AutoLogger.exiting(CLASS_NAME, signature);
	}

	/**
	 * Default Constructor.
	 */
	public CaseEdgeImpl() {
		final String signature = "CaseEdgeImpl()"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
		AutoLogger.exiting(CLASS_NAME, signature);
	}

	/**
	 * Returns the child node.
	 * 
	 * @return the childNode The child node of this case edge.
	 */
	public TreeNode getChildNode() {
		final String signature = "getChildNode()"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
		AutoLogger.exiting(CLASS_NAME, signature);
		return childNode;
	}

	/**
	 * Returns the containing condition node.
	 * 
	 * @return the contidionNode The containing condition node.
	 */
	public ConditionNode getContainingConditionNode() {
		final String signature = "getContainingConditionNode()"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
		AutoLogger.exiting(CLASS_NAME, signature);
		return containingConditionNode;
	}

	/**
	 * Returns the value definition.
	 * 
	 * @return the valueDefinition
	 */
	public TreeConditionValueDefinition getValueDefinition() {
		final String signature = "getValueDefinition()"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
		AutoLogger.exiting(CLASS_NAME, signature);
		return valueDefinition;
	}

	/**
	 * @return String Returns the web presentation for the value.
	 * @see CaseEdge#getUserPresentation()
	 */
	public String getUserPresentation() {
		final String signature = "getUserPresentation()"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
		AutoLogger.exiting(CLASS_NAME, signature);
		return userPresentation;
	}

	/**
	 * @return TemplateInstanceExpression The condition value template instance
	 *         of this case edge's value definition.
	 * @see CaseEdge#getValueTemplateInstance()
	 */
	public TemplateInstanceExpression getValueTemplateInstance() {
		final String signature = "getValueTemplateInstance()"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
		AutoLogger.exiting(CLASS_NAME, signature);
		// This throws NullPointerException when no value definition is set.
		return getValueDefinition().getConditionValueTemplateInstance();
	}

	/**
	 * 
	 * @param valueTemplateInstance The templete instance to set for the case edge.
	 * @throws IllegalArgumentException
	 * @throws ValidationException
	 * @see CaseEdge#setValueTemplateInstance(TemplateInstanceExpression)
	 */
	public void setValueTemplateInstance(
			TemplateInstanceExpression valueTemplateInstance)
			throws ValidationException, IllegalArgumentException {
		
		final String signature = "setValueTemplateInstance(TemplateInstanceExpression)"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
			
		if (!isChangeable) {
			throw new ChangesNotAllowedException();
		}
		
		// Null is accepted only when the current value definition also has no template instance.
		if(valueTemplateInstance == null && valueDefinition.getConditionValueTemplateInstance() != null){
			throw new IllegalArgumentException("valueTemplateInstance parameter is null and the value template instance was not previously null."); //$NON-NLS-1$
		}
		if(valueTemplateInstance == null){
			AutoLogger.exiting(CLASS_NAME, signature);
			return;
		}
		
		// A template instance may not be set when the value definition had none before.
	    List<Problem> problems = null;
	    // Setting a template instance on a definition that had none is a problem, but validation
	    // continues so that all problems are reported together.
	    if(valueTemplateInstance != null && valueDefinition.getConditionValueTemplateInstance() == null ){
	    	problems = new ArrayList<Problem>(2);
	    	problems.add(new ProblemInvalidAttemptToSetValueTemplateInstance(valueTemplateInstance, this));
	    }
		
	    // Now validate the new template instance expression.
	    List<TreeConditionValueTemplate> availTemplates = getAvailableValueTemplates();
	    
	    // Search through the avaliable templates for the template that is acceptable to the value
	    // template instance specified
	    Template tplForNewTplInstanceExp = valueTemplateInstance.getTemplate();
	    boolean templateIsOk = false;
	    for(TreeConditionValueTemplate availValueTemplate: availTemplates){
	   	     // Templates are compared by identity, so an equal but distinct template object is
	   	     // rejected.
	   	     if(tplForNewTplInstanceExp == availValueTemplate){
	   		 templateIsOk = true;
	   		 break;
	   	 	 }
	    	}
	    
	    // Did we find an acceptable template?
	    if(!templateIsOk){
	   	 if(problems == null) {
	   		 problems = new ArrayList<Problem>(1);
	   	 }
	   	 Problem prob = new ProblemInvalidConditionValueTemplate(valueTemplateInstance, this, null);
	   	 problems.add(prob);
	    }
	     // Do we have any problems?  Throw then so back to caller
	     if(problems != null){
	   	  // All problems are thrown together and the edge is left unchanged; the exiting log call
	   	  // is skipped on every exception path.
	   	  throw new ValidationException(problems);
	     }
	     
	     // Replace the value definition with one for the new template instance
	     // and mark this case edge as changed.
	     this.hasChangedSinceLastStore  = true;
	     // A new definition object replaces the old one instead of changing it, so other edges
	     // that share the old definition are not affected.
	     this.valueDefinition = new TreeConditionValueDefinitionImpl(valueTemplateInstance);
	     
	     AutoLogger.exiting(CLASS_NAME, signature);
		
	}

	/**
	 * @return List of TreeConditionValueTemplate Returns the list of available templates.
	 * @see CaseEdge#getAvailableValueTemplates()
	 */
	public List<TreeConditionValueTemplate> getAvailableValueTemplates() {
		final String signature = "getAvailableValueTemplates()"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
		AutoLogger.exiting(CLASS_NAME, signature);
		// The list is a read-only view of the term definition's templates and still reflects later
		// changes to them.
		return Collections.unmodifiableList(getContainingConditionNode().getTermDefinition().getConditionValueTemplates());
	} 

	/**
	 * @return boolean True if the case edge or child objects 
	 *         have changed since they were last stored.
	 * @see CaseEdge#hasChanges()
	 */
	public boolean hasChanges() {
		final String signature = "hasChanges()"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
		AutoLogger.exiting(CLASS_NAME, signature);
		// The edge counts as changed if its own flag is set or if the child node or value
		// definition reports changes.
		return hasChangedSinceLastStore ||
			   (childNode != null && childNode.hasChanges()) ||
			   (valueDefinition != null && ((TreeConditionValueDefinitionImpl)valueDefinition).hasChanges());
	}

	/**
	 * Stores this case edge in the EObject.
	 * 
	 * @param eMFCaseEdgeToStoreIn The EObject case edge to store the changes.
	 * @param containingEMFTreeBlock Tree block containing the @eMFCaseEdgeToStoreIn. Needed for creating value templates
	 * @param containingAPITreeBlock containing API tree block.
	 * @return boolean true if this or child objects have changed since they were
	 *         last stored, false otherwise.
	 */
	boolean storeInEObject(com.ibm.wbit.br.core.model.impl.CaseEdgeImpl eMFCaseEdgeToStoreIn,
						   com.ibm.wbit.br.core.model.impl.TreeBlockImpl  containingEMFTreeBlock,
						   TreeBlockImpl containingAPITreeBlock) {
		boolean hasChanged = hasChangedSinceLastStore;

		
		// Store the changes for the child node.
		if(eMFCaseEdgeToStoreIn.getChildNode() == null){
			// An EMF edge with no child gets a new node of the matching kind before the child
			// stores into it.
			hasChanged = true;		// Since it was null.
			com.ibm.wbit.br.core.model.TreeNode newNode;
			if(childNode instanceof ActionNodeImpl){
				newNode = ModelFactory.eINSTANCE.createActionNode();
			}else{
				newNode = ModelFactory.eINSTANCE.createConditionNode();
			}
			eMFCaseEdgeToStoreIn.setChildNode(newNode);
		}
		if(childNode instanceof ActionNodeImpl){
			// The child's store call goes before the || so that it always runs; with hasChanged
			// first, short-circuiting would skip the store.
			hasChanged = ((ActionNodeImpl)childNode).storeInEObject(eMFCaseEdgeToStoreIn.getChildNode()) || hasChanged;
		}else if(childNode != null){
			hasChanged = ((ConditionNodeImpl)childNode).storeInEObject(eMFCaseEdgeToStoreIn.getChildNode(), containingAPITreeBlock) || hasChanged;
		}				
		
		// Store the changes for the value definition.
		if(valueDefinition != null){
			TreeConditionValue eMFTreeConditionValue = eMFCaseEdgeToStoreIn.getValueDefinitionRef();
			// A value that is not yet contained is replaced by the EMF value mapped to this
			// definition in the tree block.
			if ( eMFTreeConditionValue.eContainer() == null ){
				// The stored value is not contained yet; use the one mapped to the value definition and set it on the case edge.
				eMFTreeConditionValue = containingAPITreeBlock.getAPITreeConditionValueDefinitionToEMFTreeConditionValueMap().get(valueDefinition);
				eMFCaseEdgeToStoreIn.setValueDefinitionRef(eMFTreeConditionValue);
				hasChanged = true;
			}
		
			hasChanged = ((TreeConditionValueDefinitionImpl)valueDefinition).storeInEObject(eMFTreeConditionValue, containingEMFTreeBlock) || hasChanged;
		}
		
		// Reset the changed indicator.
		hasChangedSinceLastStore = false;
		
		return hasChanged;
	}

	/**
	 * Validates the case edge.
	 * 
	 * @return List A List of validation problems for the case edge, empty
	 *         means no problems. The caller should not update the list.
	 */
	public List<Problem> validate() {
		final String signature = "validate()";
		AutoLogger.entering(CLASS_NAME, signature);
		// The returned list is synchronized and modifiable; callers are asked not to change it.
		List<Problem> returnListProblems = Collections.synchronizedList(new ArrayList<Problem>());
	
		
		// Both the missing value and the missing child are reported, so one call can return two
		// problems.
		if (valueDefinition == null){
			Problem prob = new ProblemCaseEdgeValueDefinitionMissing(this);
			returnListProblems.add(prob);
		}
		
		if (childNode == null){
			Problem prob = new ProblemCaseEdgeChildNodeMissing(this);
			returnListProblems.add(prob);				
			
		}else if (childNode instanceof ConditionNode){
			returnListProblems.addAll(((ConditionNodeImpl)childNode).validate());
		} else if (childNode instanceof ActionNode) {
			returnListProblems.addAll(((ActionNodeImpl)childNode).validate());
		}

		AutoLogger.exiting(CLASS_NAME, signature);
		return returnListProblems;	
	}	

	/**
	 * Accepts a level traversal visiting this case edge.
	 */
	public boolean accept(LevelTraversal traversal) {
		final String signature = "accept(LevelTraversal)"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
		AutoLogger.exiting(CLASS_NAME, signature);
		return traversal.traverse(this);
	}

	/**
	 * 
	 * @param childNode
	 */
	public void setChildNode(TreeNode childNode) {
		final String signature = "setChildNode(TreeNode)"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
			if (!isChangeable) {
				throw new ChangesNotAllowedException();
			}
		this.childNode = childNode;
		hasChangedSinceLastStore = true;
		AutoLogger.exiting(CLASS_NAME, signature);
	}
	
	/** 
	 * This changed flag determines whether or not set methods will throw a runtime exception.
	 * 
	 * @param changeable True if changes will be allowed, false if a runtime exception
	 * is to be thrown for each set call.
	 */
	public void setChangeable(boolean changeable) {
		final String signature = "setChangeable(boolean)"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
		((TreeNodeImpl)childNode).setChangeable(changeable);
		((TreeConditionValueDefinitionImpl)valueDefinition).setChangeable(changeable);
		this.isChangeable = changeable;
		AutoLogger.exiting(CLASS_NAME, signature);
	}

	
	/**
	 * @return A String representing this object.
	 */
	public String toString() {
		return "[CaseEdgeImpl: childNode=" + childNode + ", valueDefinition=" + valueDefinition + "]" ; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
	}
	
	
	/**
	 * Compares this object for value equality with that object. Equality is
	 * based on the equality of the child node, and the value definition.
	 * 
	 * @param obj The object to compare value equality with.
	 * @return True if this object is equal to the obj object, false otherwise.
	 */
	public boolean equals(Object obj) {
		if ( ! (obj instanceof CaseEdgeImpl ) )
	        return false;
		CaseEdgeImpl other = (CaseEdgeImpl)obj;
		// Equality and hash code both dereference the child node and value definition, so an edge
		// missing either throws NullPointerException. The containing node and presentation are
		// ignored.
		if ( ! childNode.equals(other.childNode) ) 
			return false;
		if ( ! valueDefinition.equals(other.valueDefinition) )
			return false;
		return true;
	}

	/**
	 * Returns the hash code for this object based on the hash codes of the child node, and the value definition.
	 * 
	 * @return The hash code for this object.
	 */
	public int hashCode() {
		int result = 17;
		int c;
		c = childNode.hashCode();
		// For example, child hash 1 and value hash 2 give 37*(37*17+1)+2 = 23312.
		result = 37*result + c;
		c = valueDefinition.hashCode();
		result = 37*result + c;
		return result;
	}

	/**
	 * Accepts a preorder traversal visiting this case edge.
	 */
	public boolean accept(PreorderTraversal traversal) throws ValidationException, IllegalArgumentException {
		final String signature = "accept(PreorderTraversal)"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
		AutoLogger.exiting(CLASS_NAME, signature);
		return traversal.traverse(this);
	}


	public void setValueDefinition(TreeConditionValueDefinition newValueDefinition) {
		final String signature = "setValueDefinition(TreeConditionValueDefinition)"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
		if (!isChangeable) {
			throw new ChangesNotAllowedException();
		}
		this.valueDefinition = newValueDefinition;
		hasChangedSinceLastStore = true;
		AutoLogger.exiting(CLASS_NAME, signature);
	}
	
	/**
	 * Clears the changed indicator.
	 */
	public void clearChangeFlag() {
		final String signature = "clearChangeFlag()"; //$NON-NLS-1$
		AutoLogger.entering(CLASS_NAME, signature);
		if ( childNode != null ) {
			((TreeNodeImpl)childNode).clearChangeFlag();
		}
		if ( valueDefinition != null ) {
			((TreeConditionValueDefinitionImpl)valueDefinition).clearChangeFlag();
		}
		hasChangedSinceLastStore = false;
		AutoLogger.exiting(CLASS_NAME, signature);
	}

}
