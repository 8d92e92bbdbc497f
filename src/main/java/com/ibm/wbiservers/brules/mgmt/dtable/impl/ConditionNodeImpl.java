package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.Template;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.dtable.CaseEdge;
import com.ibm.wbiserver.brules.mgmt.dtable.ConditionNode;
import com.ibm.wbiserver.brules.mgmt.dtable.TemplateInstanceExpression;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeActionTermDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeActionValueTemplate;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionTermDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionValueDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionValueTemplate;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeNode;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemCaseEdgesAreMissing;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemInvalidConditionValueTemplate;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemNoTemplatesAvailableForNewActionNodes;
import com.ibm.wbiservers.brules.mgmt.dtable.util.AddConditionCaseVisitor;
import com.ibm.wbiservers.brules.mgmt.dtable.util.LevelTraversal;
import com.ibm.wbiservers.brules.mgmt.dtable.util.PreorderTraversal;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Concrete implementation of com.ibm.wbiserver.brules.mgmt.dtable.ConditionNode
 * 
 */
public class ConditionNodeImpl extends TreeNodeImpl implements ConditionNode, ChangeLockable {
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeNodeImpl#toString()
	 */
	@Override
	public String toString() {
		return "[" + super.toString() + ": " + "description=" + description +
				", termDefinition=" + termDefinition + ", caseEdges=" + caseEdges + "]";
	}

	private boolean changed;
	
  private String description;
  
  private final static String CLASS_NAME = "com.ibm.wbiservers.brules.mgmt.dtable.impl.ConditionNodeImpl"; //$NON-NLS-1$

  public final static String COPYRIGHT = "Copyright IBM Corporation 2007."; //$NON-NLS-1$
  
  private static final long serialVersionUID = -7849864241645557306L;
  
  /**
   * Definition of the condition term.
   */
  private TreeConditionTermDefinition termDefinition = null;

  /**
   * List of case edges. Non-null.
   */
  private List<CaseEdge> caseEdges = null;

  private TreeNode defaultNode = null;
  
  private int depth = 0;
  
  private List<Integer> removeIndices = new ArrayList<Integer>();
  private boolean didAdd = false; //set when a condition value was added since the last store 
  
  
  protected ConditionNodeImpl(com.ibm.wbit.br.core.model.ConditionNode emfConditionNode, TreeNode prntNd, 
			  TreeConditionDefinition parentTreeCondition, TreeBlock treeBlock) {
	  super(emfConditionNode, prntNd);
	  if( prntNd != null && prntNd instanceof ConditionNodeImpl ){
		  // A root node, or a node whose parent is not a condition node, keeps depth 0.
		  this.depth = ((ConditionNodeImpl)prntNd).depth + 1;
	  }
	  initializeConditionNode(emfConditionNode, parentTreeCondition, treeBlock);
  }
    
  private void initializeConditionNode(com.ibm.wbit.br.core.model.ConditionNode emfConditionNode,
		  					TreeConditionDefinition parentTreeCondition, TreeBlock treeBlock) {
	  this.termDefinition = ((TreeBlockImpl)treeBlock).getEMFTreeConditionTermToAPITreeConditionTermDefinitionImplMap().get(
								emfConditionNode.getTermDefinitionRef());

	  List<com.ibm.wbit.br.core.model.CaseEdge> eMFEdges = emfConditionNode.getEdges();
	  // The edge list is synchronized, but iterating over it still needs the caller to hold the
	  // list's lock.
	  this.caseEdges = Collections.synchronizedList(new ArrayList<CaseEdge>(eMFEdges.size()));
	  
	  for (com.ibm.wbit.br.core.model.CaseEdge eMFEdge : eMFEdges) {
	      this.caseEdges.add(new CaseEdgeImpl(eMFEdge, this, parentTreeCondition, treeBlock));
	  }
	  
	  this.description = emfConditionNode.getTermDefinitionRef().getTermExpression().getValue_2();
  }

  /**
   * Copy constructor.
   * 
   * @param source
   * @param cntnngTrBlck
   */
  public ConditionNodeImpl(ConditionNodeImpl source, TreeBlock cntnngTrBlck, TreeNode prntNd, boolean areCloningSubtree) {
	super(source, cntnngTrBlck, prntNd);
	final String signature = "ConditionNodeImpl(ConditionNodeImpl, TreeBlock, TreeNode, boolean)";
	AutoLogger.entering(CLASS_NAME, signature);
	
	containingTreeBlock = cntnngTrBlck;
	int index = 0;
	boolean found = false;
	// Find the position of the source's term definition among the source block's condition
	// definitions. The definition at that same position in the target block is then reused, so the
	// copy points at its own block's definitions.
	if( source.containingTreeBlock != null ){
		for(TreeConditionDefinition treeConditionDefinition: source.containingTreeBlock.getTreeConditionDefinitions()){
			TreeConditionTermDefinition conditionTermDefinition = treeConditionDefinition.getConditionTermDefinition();
			if( conditionTermDefinition.equals(source.termDefinition)){
				found = true;
				break;
			}
			index++;
		}
	}
	if( found ){
		this.termDefinition = cntnngTrBlck.getTreeConditionDefinitions().get(index).getConditionTermDefinition();
	}else {
		// If the term cannot be found in the source block, or the source has no block, the copy
		// gets its own duplicate of the term definition.
		this.termDefinition = new TreeConditionTermDefinitionImpl((TreeConditionTermDefinitionImpl) source.termDefinition);
	}
	
	this.caseEdges = Collections.synchronizedList(new ArrayList<CaseEdge>(source.caseEdges.size()));
	for (CaseEdge caseEdge : source.caseEdges) {
		this.caseEdges.add(new CaseEdgeImpl((CaseEdgeImpl) caseEdge, cntnngTrBlck, this, areCloningSubtree));
	}
	
	if( prntNd == null ){
		this.depth = 0;
	}else {
		// A non-null parent is assumed to be a condition node, because the depth is one more than
		// the parent's depth.
		this.depth = ((ConditionNodeImpl)prntNd).depth + 1;
	}
	
	// The default subtree is deep-copied with this new node as its parent, so its depth follows
	// from this node's depth.
	if( source.defaultNode != null ) {
		if (source.defaultNode instanceof ConditionNodeImpl) {
			this.defaultNode = new ConditionNodeImpl((ConditionNodeImpl)source.defaultNode, cntnngTrBlck, this, areCloningSubtree );
		}
		else {
			this.defaultNode = new ActionNodeImpl((ActionNodeImpl)source.defaultNode, cntnngTrBlck, this, areCloningSubtree, areCloningSubtree);
		}
	}
	
	AutoLogger.exiting(CLASS_NAME, signature);
  }

  /**
   * Constructor which takes an EMF version of this object and creates an API version.
   * 
   * @param node
   * @param treeBlock
   */
  public ConditionNodeImpl(com.ibm.wbit.br.core.model.ConditionNode node, TreeBlock treeBlock) {
	super(node, treeBlock); 
	final String signature = "ConditionNodeImpl(com.ibm.wbit.br.core.model.ConditionNode, TreeBlock)";
	AutoLogger.entering(CLASS_NAME, signature);
	
	initializeConditionNode(node, treeBlock);

	AutoLogger.exiting(CLASS_NAME, signature);
  }

  public ConditionNodeImpl(com.ibm.wbit.br.core.model.ConditionNode node, TreeBlock treeBlock, ConditionNodeImpl parentNode) {
	super(node, treeBlock, parentNode); 
	final String signature = "ConditionNodeImpl(com.ibm.wbit.br.core.model.ConditionNode, TreeBlock, ConditionNodeImpl)";
	AutoLogger.entering(CLASS_NAME, signature);
	
	initializeConditionNode(node, treeBlock);

	AutoLogger.exiting(CLASS_NAME, signature);
  }
  
  private void initializeConditionNode(com.ibm.wbit.br.core.model.ConditionNode node, TreeBlock treeBlock) {
	  this.containingTreeBlock = treeBlock;

	  com.ibm.wbit.br.core.model.TreeConditionTerm emfTreeConditionTerm = node.getTermDefinitionRef();
	  com.ibm.wbit.br.core.model.TreeCondition eMFConditionDefinition = node.getConditionDefinition();
	  TreeConditionDefinition parentTreeCondition;
	  Map<com.ibm.wbit.br.core.model.TreeCondition, TreeConditionDefinitionImpl> treeConditionToAPITreeConditionDefinitionImplMap = 
		  ((TreeBlockImpl)treeBlock).getEMFTreeConditionToAPITreeConditionDefinitionImplMap();
	  // Each EMF condition gets one API definition per tree block. A new one is created only when
	  // the block's map has no entry for it.
	  if (treeConditionToAPITreeConditionDefinitionImplMap.containsKey(eMFConditionDefinition)) {
		  // Reuse the API condition definition already created for this EMF condition
		  parentTreeCondition = treeConditionToAPITreeConditionDefinitionImplMap.get(eMFConditionDefinition);
	  }
	  else {
		  parentTreeCondition = new TreeConditionDefinitionImpl(node.getConditionDefinition(),
				  treeBlock);
	  }		  
	  
	  this.termDefinition = ((TreeBlockImpl)treeBlock).getEMFTreeConditionTermToAPITreeConditionTermDefinitionImplMap().get(
			  emfTreeConditionTerm);

	  EList nodeEdges = node.getEdges();
	  this.caseEdges = Collections.synchronizedList(new ArrayList<CaseEdge>(nodeEdges.size()));
	  
	  com.ibm.wbit.br.core.model.CaseEdge emfCaseEdge = null;
	  CaseEdgeImpl apiCaseEdge = null; 
	  ConditionNode cntnngCndtnNd = this;
		  
	  for ( int i = 0; i<nodeEdges.size();i++ ){
		  emfCaseEdge = (com.ibm.wbit.br.core.model.CaseEdge)nodeEdges.get(i);
		  apiCaseEdge = new CaseEdgeImpl(emfCaseEdge, cntnngCndtnNd, parentTreeCondition, treeBlock);
		  caseEdges.add(apiCaseEdge);
	  }
	  
	  com.ibm.wbit.br.core.model.TreeNode eMFDefaultNode = node.getDefault();
	  // An EMF default that is neither a condition node nor an action node, including null, leaves
	  // defaultNode null.
	  if( eMFDefaultNode instanceof com.ibm.wbit.br.core.model.impl.ConditionNodeImpl ){
		  this.defaultNode = new ConditionNodeImpl((com.ibm.wbit.br.core.model.impl.ConditionNodeImpl)eMFDefaultNode, treeBlock, this);
	  }else if( eMFDefaultNode instanceof com.ibm.wbit.br.core.model.impl.ActionNodeImpl ){
		  this.defaultNode = new ActionNodeImpl((com.ibm.wbit.br.core.model.impl.ActionNodeImpl)eMFDefaultNode, treeBlock,this);
	  }
	  
	  this.description = node.getTermDefinitionRef().getTermExpression().getValue_2();
  }
  

	  

	/**
	 * Get a list of all of the TreeCondition's edges.
	 * 
	 * @return An unmodifiable list of all edges. If this node has no edges, this list will be empty.
	 */
	public List<CaseEdge> getCaseEdges() {
		final String signature = "getCaseEdges()";
		AutoLogger.entering(CLASS_NAME, signature);

		AutoLogger.exiting(CLASS_NAME, signature);

		// Callers get a read-only view. Edges are changed only through this class's methods, which
		// keep the change flags and the pending removal indices up to date.
		return Collections.unmodifiableList(caseEdges);
	}

	/**
	 * Add an additional case value to the decision table at the level represented
	 * by this condition node.  
	 * 
	 * @param templateInstanceExpression Template instance. Non-null.
	 * 
	 * @throws ValidationException 
	 * @throws IllegalArgumentException 
	 */
	public void addConditionValueToThisLevel(TemplateInstanceExpression templateInstanceExpression) 
	throws ValidationException, IllegalArgumentException {
		final String signature = "addConditionValueToThisLevel(TemplateInstanceExpression)";
		AutoLogger.entering(CLASS_NAME, signature);
		
		/* Changes are only allowed when the node is changeable */
		if (!isChangeable) {
			throw new ChangesNotAllowedException();
		}
		
		if (templateInstanceExpression == null) {
			throw new IllegalArgumentException("The templateInstanceExpression argument should be not null.");
		}
		
		//every action term needs at least one value template before a case can be added
		if (!actionNodesHaveTemplatesAvailable()) {
			List<Problem> problems = new ArrayList<Problem>(1);
			problems.add(new ProblemNoTemplatesAvailableForNewActionNodes(this));
			throw new ValidationException(problems);
		}
		
		
		/* 
		 * Validate that the selected condition value template is valid to add to the expression
		 * (1) get the value templates available for the condition expression
		 * (2) see if one of those templates matches the one specified
		 */
		List<TreeConditionValueTemplate> availTemplates = this.getAvailableValueTemplates();
		Template tplForNewTplInstanceExp = templateInstanceExpression.getTemplate();
		
		// Templates are compared by identity, so the expression must use one of the exact template
		// objects returned by this node's term definition, not an equal copy.
		boolean templateIsOk = false;
		for (TreeConditionValueTemplate availValueTemplate : availTemplates) {
			if (tplForNewTplInstanceExp == availValueTemplate) {
				templateIsOk = true;
				break;
			}
		}
		
		if (!templateIsOk) {
			ArrayList<Problem> problems = new ArrayList<Problem>(1);
			problems.add(new ProblemInvalidConditionValueTemplate(templateInstanceExpression, null, this));
			throw new ValidationException(problems);
		}

		// didAdd is set only after the case is added. If validation fails first, storeInEObject
		// sees nothing pending.
		addConditionCase(this, templateInstanceExpression);
		didAdd = true;
		((TreeBlockImpl)((TreeConditionDefinitionImpl)((TreeConditionTermDefinitionImpl)this.termDefinition).getParentTreeCondition()).getContainingTreeBlock()).setHasChangedSinceLastPublish(true);
		
		AutoLogger.exiting(CLASS_NAME, signature);
	}
	
	/**
	 * A decision table should only allow condition nodes to be added in which the Action Terms already have action values defined
	 * @return False if any Action Term defined for the containing TreeBlock has no action values defined.  True otherwise
	 */
	private boolean actionNodesHaveTemplatesAvailable(){
		// An action term with no value templates blocks the add, because new action nodes created
		// for the added case would have no template to use.
		List<TreeActionTermDefinition> treeActionTermDefinitions = this.containingTreeBlock.getTreeActionTermDefinitions();
		for (TreeActionTermDefinition treeActionTermDefinition : treeActionTermDefinitions) {
			List<TreeActionValueTemplate> valueTemplates = treeActionTermDefinition.getValueTemplates();
			if (valueTemplates.size() == 0) {
				return false;
			}
		}
		return true;
	}

	private void addConditionCase(ConditionNode conditionNode, TemplateInstanceExpression templateInstanceExpression) throws ValidationException, IllegalArgumentException {
		
		// The new value definition is registered on this level's condition definition first. The
		// visitor then adds a matching case edge to every node at this node's level, starting from
		// the root.
		TreeConditionValueDefinition valueDef = new TreeConditionValueDefinitionImpl(templateInstanceExpression);
		TreeConditionDefinition conditionDef = ((TreeConditionTermDefinitionImpl)this.termDefinition).getParentTreeCondition();
		((TreeConditionDefinitionImpl)conditionDef).addConditionValueDefinition(valueDef);
		
		final AddConditionCaseVisitor visitor = new AddConditionCaseVisitor(valueDef);
		final LevelTraversal traversal = new LevelTraversal( visitor, ((ConditionNodeImpl)conditionNode).getLevel() );
		((TreeNodeImpl)conditionNode.getRootNode()).accept( traversal );
	}	
	
	
	/**
	 * Get the term definition for this condition node.
	 * @return Definition of the TreeCondition term.
	 */
	public TreeConditionTermDefinition getTermDefinition() {
		final String signature = "getTermDefinition()";
		AutoLogger.entering(CLASS_NAME, signature);

		AutoLogger.exiting(CLASS_NAME, signature);

		return termDefinition;
	}

  /**
   * Implements
   * com.ibm.wbiserver.brules.mgmt.dtable.ConditionNode.getAvailableValueTemplates()
   * 
   * @return The condition value templates of the term definition.
   */
	public List<TreeConditionValueTemplate> getAvailableValueTemplates() {
	    final String signature = "getAvailableValueTemplates()";
	    AutoLogger.entering(CLASS_NAME, signature);
	    AutoLogger.exiting(CLASS_NAME, signature);
	
	    return getTermDefinition().getConditionValueTemplates();
	}

	/**
	 * Return true if this TreeConditionNode or any of its case edges has changed.
	 * 
	 * @return True when this is changed.
	 */
	public boolean hasChanges() {
		final String signature = "hasChanges()";
		AutoLogger.entering(CLASS_NAME, signature);

		// An early return skips the exiting log call. A set change flag on this node is enough to
		// report a change.
		if (changed) {
			return true;
		}

		for (CaseEdge caseEdge : caseEdges) {
			if (((CaseEdgeImpl)caseEdge).hasChanges()) {
				return true;
			}
		}

		AutoLogger.exiting(CLASS_NAME, signature);
		return false;
	}

	/**
	 * Validate this part of the condition tree. 
	 * Ensure that this node has case edges, and validate those edges.
	 * 
	 */
	public List<Problem> validate() {
		final String signature = "validate()";
		AutoLogger.entering(CLASS_NAME, signature);

		List<Problem> problems = new ArrayList<Problem>();

		// A node with no case edges is reported as a single problem, and there are no edge
		// problems to add.
		if ( (caseEdges == null) || (caseEdges.size() == 0) ) {
			Problem prob = new ProblemCaseEdgesAreMissing(this);
			problems.add(prob);
		} else {
			Iterator<CaseEdge> iter = caseEdges.iterator();
			while (iter.hasNext()) {
				CaseEdge thisCaseEdge = iter.next();
				problems.addAll(((CaseEdgeImpl) thisCaseEdge).validate());
			}
		}

		AutoLogger.exiting(CLASS_NAME, signature);
		return problems;
	}
	
	/**
	 * Synchronize the edge list
	 * 
	 * @param treeNodeToStoreIn
	 * @param containingAPITreeBlock
	 * @return if there were any changes
	 */
	public boolean storeInEObject(com.ibm.wbit.br.core.model.TreeNode treeNodeToStoreIn, TreeBlockImpl containingAPITreeBlock) {
		final String signature = "storeInEObject(com.ibm.wbit.br.core.model.TreeNode, TreeBlockImpl)";
		AutoLogger.entering(CLASS_NAME, signature);
		
		boolean isChanged = false;
		EList eMFEdges = null;
		com.ibm.wbit.br.core.model.impl.ConditionNodeImpl eMFConditionNodeToStoreIn = null;
		
		// eMFEdges and the EMF node are looked up whenever the target is an EMF condition node,
		// including when the edge list is empty, so pending removals can still be applied.
		if( treeNodeToStoreIn instanceof com.ibm.wbit.br.core.model.impl.ConditionNodeImpl ){
			eMFConditionNodeToStoreIn = (com.ibm.wbit.br.core.model.impl.ConditionNodeImpl)treeNodeToStoreIn;
			eMFEdges = eMFConditionNodeToStoreIn.getEdges();
		}
		
		EObject currentContainer = treeNodeToStoreIn.eContainer();
		com.ibm.wbit.br.core.model.impl.TreeBlockImpl eMFContainingTreeBlock = null;
		// Walk up the EMF containment chain to the nearest tree block. The result is null if the
		// node is not inside one.
		while( currentContainer != null && ((currentContainer instanceof com.ibm.wbit.br.core.model.impl.TreeBlockImpl) != true) ){
			currentContainer = currentContainer.eContainer();
		}
		
		if( currentContainer instanceof com.ibm.wbit.br.core.model.impl.TreeBlockImpl ){
			eMFContainingTreeBlock = (com.ibm.wbit.br.core.model.impl.TreeBlockImpl)currentContainer;
		}
				
		// Either an add or any removal since the last store counts as a change, even if no case
		// edge's own content differs.
		if( this.didAdd || this.removeIndices.size() > 0 ){ //nodes have been added or deleted. 
			isChanged = true;
		}
		
		/* we have to separate the add and remove in a seperate loop since the 
		 * upper bound on the size of the emf eges is used in the add
		 */
		//first only remove
		if (this.didAdd && removeIndices.size() > 0) {
			//we got both an add and a remove. For this situation just delete all the children. 
			//Also, they will be recreated in the subsequent iteration step. 
			eMFEdges.clear();
		} else if (removeIndices.size() > 0) {
			//remove

			for ( int i = 0; i < this.removeIndices.size(); i++ ){
				// Each recorded index is the position the edge held in caseEdges at the moment it
				// was removed, after earlier removals. Replaying them in the same order on the EMF
				// list removes the same positions. For example, with edges A,B,C,D, removing C and
				// then D records 2 and 2.
				int index = this.removeIndices.get(i).intValue();
				eMFEdges.remove(index);
			}
		} 
		
		//finally only add
		int index = 0;
		
		// Positions below the EMF list size are updated in place. Every position past it gets a
		// new EMF edge, so the EMF list ends up at least as long as caseEdges.
		for( CaseEdge caseEdge : this.caseEdges ){
			if( index < eMFEdges.size() ){
				com.ibm.wbit.br.core.model.impl.CaseEdgeImpl eMFCaseEdge = (com.ibm.wbit.br.core.model.impl.CaseEdgeImpl)eMFEdges.get(index); 
				isChanged = ((CaseEdgeImpl)caseEdge).storeInEObject(eMFCaseEdge, eMFContainingTreeBlock, containingAPITreeBlock) || isChanged;
			}else {
				//create a new EMF CaseEdge object. 
				isChanged = true;
				// A new EMF edge needs its own condition value object attached before the API edge
				// stores into it.
				com.ibm.wbit.br.core.model.CaseEdge newEMFCaseEdge = com.ibm.wbit.br.core.model.ModelFactory.eINSTANCE.createCaseEdge();
				com.ibm.wbit.br.core.model.TreeConditionValue newEMFTreeConditionValue = com.ibm.wbit.br.core.model.ModelFactory.eINSTANCE.createTreeConditionValue();
				newEMFCaseEdge.setValueDefinitionRef(newEMFTreeConditionValue);
				eMFEdges.add(newEMFCaseEdge);
				((CaseEdgeImpl)caseEdge).storeInEObject((com.ibm.wbit.br.core.model.impl.CaseEdgeImpl)newEMFCaseEdge, eMFContainingTreeBlock, containingAPITreeBlock);
			}
			index++;
		}
		
		if( this.termDefinition != null &&  eMFConditionNodeToStoreIn.getTermDefinitionRef() == null ){
			//depth equals the index into the EMFTree Tree, since the root node has index 0
			com.ibm.wbit.br.core.model.TreeCondition eMFConditionDefinition = (com.ibm.wbit.br.core.model.TreeCondition)eMFContainingTreeBlock.getConditionDefinitions().get(depth);
			eMFConditionNodeToStoreIn.setTermDefinitionRef(eMFConditionDefinition.getTermDefinition());
		}
		
		// Only an action default node is written back here. A condition default node is not stored
		// by this method.
		if( this.defaultNode != null && this.defaultNode instanceof ActionNodeImpl ){
			isChanged = ((ActionNodeImpl)this.defaultNode).storeInEObject(((com.ibm.wbit.br.core.model.ConditionNode)treeNodeToStoreIn).getDefault()) || isChanged;
		}
		
		// All pending bookkeeping is reset after a store, so the next store only sees edits made
		// after this one.
		this.didAdd = false;
		this.removeIndices.clear();
	    this.changed = false; //cleared also if the node itself was not changed directly, but the number of
	                          //   nodes was changed
		
		AutoLogger.exiting(CLASS_NAME, signature);
		
		return isChanged;
	}

	/** 
	 * @see com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeNodeImpl#accept(com.ibm.wbiservers.brules.mgmt.dtable.util.LevelTraversal)
	 */
	@Override
	public boolean accept(LevelTraversal traversal) throws ValidationException, IllegalArgumentException {
		final String signature = "accept(LevelTraversal)";
		AutoLogger.entering(CLASS_NAME, signature);
		
		AutoLogger.exiting(CLASS_NAME, signature);
		return traversal.traverse(this);
	}
	
	public TreeNode getOtherwiseCase() {
		final String signature = "getOtherwiseCase()";
		AutoLogger.entering(CLASS_NAME, signature);

		AutoLogger.exiting(CLASS_NAME, signature);
		return this.defaultNode;
	}

	/**
	 * Add a case edge to a condition node
	 * 
	 * @param caseEdge
	 */
	public void addCaseEdge(CaseEdge caseEdge) {
		final String signature = "addCaseEdge(CaseEdge)";
		AutoLogger.entering(CLASS_NAME, signature);
		
		/* We have to verify that the node is in a changeable TreeBlock */
		if (!isChangeable) {
			throw new ChangesNotAllowedException();
		}
		
		// Adding an edge here sets the changed flag but not didAdd. storeInEObject still creates
		// EMF edges for any positions past the EMF list size.
		this.changed = true;
		this.caseEdges.add(caseEdge);

		AutoLogger.exiting(CLASS_NAME, signature);
	}

	/** 
	 * @see com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeNodeImpl#setChangeable(boolean)
	 */
	@Override
	public void setChangeable(boolean changeable) {
		final String signature = "setChangeable(boolean)";
		AutoLogger.entering(CLASS_NAME, signature);
		
		// The changeable state is passed down to every case edge and to the term definition, so
		// all of them accept or reject edits together.
		this.isChangeable = changeable;
		for (CaseEdge caseEdge: this.caseEdges) {
			((CaseEdgeImpl) caseEdge).setChangeable(changeable);
		}
		((TreeConditionTermDefinitionImpl)this.termDefinition).setChangeable(changeable);
		
		AutoLogger.exiting(CLASS_NAME, signature);
	}

	/** 
	 * @see com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeNodeImpl#accept(com.ibm.wbiservers.brules.mgmt.dtable.util.PreorderTraversal)
	 */
	@Override
	public boolean accept(PreorderTraversal traversal) throws ValidationException, IllegalArgumentException {
		final String signature = "accept(PreorderTraversal)";
		AutoLogger.entering(CLASS_NAME, signature);

		AutoLogger.exiting(CLASS_NAME, signature);
		return traversal.traverse(this);
	}

	/** 
	 * @see com.ibm.wbiserver.brules.mgmt.dtable.ConditionNode#setDefault(com.ibm.wbiserver.brules.mgmt.dtable.TreeNode)
	 */
	public void setDefault(TreeNode newDefaultNode) {
		final String signature = "setDefault(TreeNode)";
		AutoLogger.entering(CLASS_NAME, signature);
		
		if (!isChangeable) {
			throw new ChangesNotAllowedException();
		}
		
		boolean foundDefaultNode = false;
		// Every child is visited, so exactly the children equal to the new default are flagged as
		// otherwise and all others are cleared.
		for (CaseEdge caseEdge: this.caseEdges) {
			//if the new default node for this case node matches one of the child case nodes then
			//the child case node becomes the default node.
			//otherwise, the new default node was not in the list of child case nodes and a new case edge must be added
			//for the default node
			if (caseEdge.getChildNode().equals(newDefaultNode)) {
				((TreeNodeImpl)caseEdge.getChildNode()).setOtherwiseCase(true);
				foundDefaultNode = true;
			}
			else {
				((TreeNodeImpl)caseEdge.getChildNode()).setOtherwiseCase(false);
			}
		}
		
		// When the new default is not yet a child, it is attached under a new edge with no
		// condition value.
		if (!foundDefaultNode) {
			CaseEdgeImpl newDefaultCaseEdge = new CaseEdgeImpl();
			this.caseEdges.add(newDefaultCaseEdge);
			newDefaultCaseEdge.setChildNode(newDefaultNode);
		}

		AutoLogger.exiting(CLASS_NAME, signature);
	}
  
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = super.hashCode();
		// The hash combines edges in list order with the usual factor of 31, so the same edges in
		// a different order hash differently. This matches equals, which compares the edge lists
		// in order.
		for (CaseEdge caseEdge : this.caseEdges) {
			result = PRIME * result + caseEdge.hashCode();	
		}
		result = PRIME * result + ((this.termDefinition == null) ? 0 : this.termDefinition.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		final ConditionNodeImpl other = (ConditionNodeImpl) obj;
		if (this.caseEdges == null) {
			if (other.caseEdges != null)
				return false;
		} else if (!this.caseEdges.equals(other.caseEdges))
			return false;
		if (this.termDefinition == null) {
			if (other.termDefinition != null)
				return false;
		} else if (!this.termDefinition.equals(other.termDefinition))
			return false;
		return true;
	}

	/** 
	 * @see com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeNodeImpl#clearChangeFlag()
	 */
	@Override
	public void clearChangeFlag() {
		final String signature = "clearChangeFlag()";
		AutoLogger.entering(CLASS_NAME, signature);

		for (CaseEdge caseEdge : this.caseEdges) {
			((CaseEdgeImpl)caseEdge).clearChangeFlag();
		}
		
		this.changed = false;

		AutoLogger.exiting(CLASS_NAME, signature);
	}

	/**
	 * Remove a condition value from a condition node (remove a case)
	 * 
	 * @param conditionValueToRemove
	 * @return True if the value is removed, false otherwise.
	 */
	public boolean removeConditionValue(TemplateInstanceExpression conditionValueToRemove) {
		final String signature = "removeConditionValue(TemplateInstanceExpression)";
		AutoLogger.entering(CLASS_NAME, signature);
		
		int index = 0;
		// Only the first edge whose value equals the argument is removed. The method returns right
		// after removing it, so the for-each never continues over the changed list.
		for (CaseEdge caseEdge : this.caseEdges) {
			TemplateInstanceExpression valueTemplateInstance = caseEdge.getValueTemplateInstance();
			
	        // Edges without a value template instance, such as an otherwise edge, are never
	        // matched.
	        if (valueTemplateInstance != null && valueTemplateInstance.equals(conditionValueToRemove)) {
				boolean retVal = this.caseEdges.remove(caseEdge);
				if (retVal) {
					this.changed = true;	
					// The index is recorded so that storeInEObject can remove the matching EMF
					// edge at the same position.
					this.removeIndices.add(new Integer(index));
				}
				AutoLogger.exiting(CLASS_NAME, signature);
				return retVal;
	        }
			index++;
		}
		AutoLogger.exiting(CLASS_NAME, signature);
		return false;
	}

	
}
