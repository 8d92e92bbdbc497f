/*
 * Wraps an underlying model tree block as an editable API object holding condition definitions,
 * action term definitions and a root node. The model constructor builds one wrapper per model
 * object and fills lookup maps between model conditions, terms and values and their API wrappers;
 * the wrappers receive this block and reach those maps through the package-level getters. A second
 * constructor deep-copies another block instead. Change state is a local flag combined with
 * recursive checks on the condition definitions and root node, and clearChangeFlag and
 * setChangeable push state down the same way. storeInEObject writes conditions and then the root
 * node back into a model block, and validate collects problems for null entries and a missing
 * root.
 */
package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeActionTermDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionValueDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeNode;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemRootNodeIsMissing;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemTreeActionTermIsMissing;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemTreeConditionIsMissing;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.TreeActionTerm;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionTerm;
import com.ibm.wbit.br.core.model.TreeConditionValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the API TreeBlock
 * 
 */
public class TreeBlockImpl implements TreeBlock, ChangeLockable {
    public static final String COPYRIGHT  = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

    private static final long  serialVersionUID = -3786441566428178357L;
    
    /**
     * Class name passed to AutoLogger on every entering and exiting call.
     */
    private static transient final String CLASS_NAME = TreeBlockImpl.class.getName();

    /**
     * Kept in the same order as the model block's condition list, because storeInEObject pairs the
     * two lists by position.
     */
    private List<TreeConditionDefinition> treeConditionDefinitions;
    /**
     * Unlike the condition list, hasChanges, clearChangeFlag and setChangeable never visit this
     * list, so an addition is only seen through the flag that addTreeActionTermDefinition sets.
     */
    private List<TreeActionTermDefinition> treeActionTermDefinitions;
    /**
     * Holds either an ActionNodeImpl or a ConditionNodeImpl, and most methods branch or cast on
     * that type.
     */
    private TreeNode rootNode = null;

    /**
     * When true, hasChanges returns true at once without scanning the conditions or the root node.
     */
    private boolean hasChangedSinceLastPublish = false;
    /**
     * Checked here only by addTreeActionTermDefinition; setChangeable also pushes the value down
     * to the root node and the condition definitions.
     */
    private boolean isChangeable = true;
    
    /**
    * Whether or not tracing is enabled.
    */
    private static boolean DEBUG_ENABLED = false;

    /*
     * These maps are used on save: when saving conditions to the model, we need
     * to be able to map our internal conditions to the underlying model's
     * objects and vice versa. To do this we use the following maps. Later, when
     * we save the trees to the underlying model then we need a similar map and
     * this is also in the trees.
     */
    
    // Map for saving TreeConditionValue to TreeConditionValueDefinition Map
    private transient Map<TreeConditionValue, TreeConditionValueDefinition> eMFTreeConditionValueToAPITreeConditionValueDefinitionMap;

    // Map TreeConditionValueDefinition to TreeConditionValue Map
    private transient Map<TreeConditionValueDefinition, TreeConditionValue> aPITreeConditionValueDefinitionToEMFTreeConditionValueMap;
    
    // Map of underlying EMF tree conditions terms to our API tree objects.
    private transient Map<TreeConditionTerm, TreeConditionTermDefinitionImpl> eMFTreeConditionTermToAPITreeConditionTermDefinitionImplMap;
    /**
     * Only the model constructor creates these three model-to-API maps, while the API-to-model
     * value map is created afresh by each storeInEObject call.
     */
    private transient Map<TreeCondition, TreeConditionDefinitionImpl> eMFTreeConditionToAPITreeConditionDefinitionImplMap;
    
    /**
    * Constructor for converting from the underlying model.
    *
    * @param emfTreeBlock
    */
    @SuppressWarnings("unchecked")
    protected TreeBlockImpl(com.ibm.wbit.br.core.model.TreeBlock emfTreeBlock) {
        // Sizing the new list to the model list avoids regrowth while one wrapper per model
        // condition is added.
        final List<TreeCondition> eMFConditionDefinitionList = emfTreeBlock.getConditionDefinitions();
        treeConditionDefinitions = Collections.synchronizedList(new ArrayList<TreeConditionDefinition>(eMFConditionDefinitionList.size()));

        final Iterator<TreeCondition> eMFConditionDefinitionListIterator = eMFConditionDefinitionList.iterator();

        // Created before any wrapper is built, because each TreeConditionDefinitionImpl receives
        // this block during construction and the maps must already exist when it is reached
        // through the getters.
        this.eMFTreeConditionValueToAPITreeConditionValueDefinitionMap = new HashMap<TreeConditionValue, TreeConditionValueDefinition>();
        this.eMFTreeConditionTermToAPITreeConditionTermDefinitionImplMap = new HashMap<TreeConditionTerm, TreeConditionTermDefinitionImpl>();
        this.eMFTreeConditionToAPITreeConditionDefinitionImplMap = new HashMap<TreeCondition, TreeConditionDefinitionImpl>();

        while (eMFConditionDefinitionListIterator.hasNext()) {
            final TreeCondition eMFTreeConditionDefinition = 
                eMFConditionDefinitionListIterator.next();
            final TreeConditionDefinitionImpl treeConditionDefinitionImpl = 
                new TreeConditionDefinitionImpl(eMFTreeConditionDefinition, this);
            treeConditionDefinitions.add(treeConditionDefinitionImpl);
            // Records the wrapper against its model condition so other objects holding the model
            // condition can find the API wrapper.
            eMFTreeConditionToAPITreeConditionDefinitionImplMap.put(eMFTreeConditionDefinition,
                                                                treeConditionDefinitionImpl);
        }

        // The list is raw, so each element is cast to TreeActionTerm, and an element of another
        // type throws ClassCastException.
        final List eMFActionTermDefinitionList = emfTreeBlock.getActionTermDefinitions();
        treeActionTermDefinitions = Collections.synchronizedList(new ArrayList<TreeActionTermDefinition>(eMFActionTermDefinitionList.size()));

        final Iterator eMFActionTermDefinitionListIterator = eMFActionTermDefinitionList.iterator();

        while (eMFActionTermDefinitionListIterator.hasNext()) {
            final TreeActionTerm eMFActionTermDefinition = (TreeActionTerm) eMFActionTermDefinitionListIterator
                .next();
            final TreeActionTermDefinitionImpl treeActionTermDefinitionImpl = 
                new TreeActionTermDefinitionImpl(eMFActionTermDefinition);
            treeActionTermDefinitions.add(treeActionTermDefinitionImpl);
        }

        // The root is built last, after every condition definition and map is in place; anything
        // that is not an ActionNode is treated as a ConditionNode.
        final com.ibm.wbit.br.core.model.TreeNode eMFRootNode = emfTreeBlock.getRootNode();
        if (eMFRootNode instanceof ActionNode) {
            this.rootNode = new ActionNodeImpl((ActionNode) eMFRootNode, this);
        } else {
            this.rootNode = new ConditionNodeImpl((ConditionNode) eMFRootNode, this);
        }
    }

    /**
     * Constructor that creates a copy of a tree block
     * 
     * @param treeBlockToCopy The Tree Block to copy
     * @param areCloningSubtree Cloning a subtree?
     */
    public TreeBlockImpl(TreeBlock treeBlockToCopy,
                         boolean areCloningSubtree) {
        // Each source definition is cast to its Impl class and cloned with this new block as
        // owner, so a source built from other TreeBlock implementations throws ClassCastException.
        final String signature = "TreeBlockImpl(TreeBlock, boolean)"; //$NON-NLS-1$
        AutoLogger.entering(CLASS_NAME, signature);

        this.treeConditionDefinitions = Collections.synchronizedList(new ArrayList<TreeConditionDefinition>(treeBlockToCopy.getTreeConditionDefinitions()
                                                                                                                      .size()));
        // Iteration runs while holding the source block's monitor.
        synchronized (treeBlockToCopy) {
            for (final Iterator<TreeConditionDefinition> conditionDefinitionsToCopy = treeBlockToCopy.getTreeConditionDefinitions()
                .iterator(); conditionDefinitionsToCopy.hasNext();) {
                final TreeConditionDefinitionImpl conditionDefinitionToCopy = (TreeConditionDefinitionImpl) conditionDefinitionsToCopy
                    .next();
                treeConditionDefinitions.add(conditionDefinitionToCopy.clone(this));
            }
        }

        this.treeActionTermDefinitions = Collections.synchronizedList(new ArrayList<TreeActionTermDefinition>(treeBlockToCopy.getTreeActionTermDefinitions()
                                                                                                                            .size()));
        synchronized (treeBlockToCopy) {
            for (final Iterator<TreeActionTermDefinition> actionTermDefinitionsToCopy = treeBlockToCopy.getTreeActionTermDefinitions()
                .iterator(); actionTermDefinitionsToCopy.hasNext();) {
                final TreeActionTermDefinitionImpl actionTermDefinitionToCopy = (TreeActionTermDefinitionImpl) actionTermDefinitionsToCopy
                    .next();
                treeActionTermDefinitions.add(actionTermDefinitionToCopy.clone(this));
            }
        }

        // The root is copied with a null parent, and areCloningSubtree reaches only the condition
        // node copy, not the action node copy.
        final TreeNode rootNodeToCopy = treeBlockToCopy.getRootNode();

        if (rootNodeToCopy instanceof ActionNodeImpl) {
            this.rootNode = new ActionNodeImpl((ActionNodeImpl) rootNodeToCopy, this, null);
        } else { 
            this.rootNode = new ConditionNodeImpl((ConditionNodeImpl) rootNodeToCopy, this, null, areCloningSubtree);
        }
        
        AutoLogger.exiting(CLASS_NAME, signature);
    }

    /* (non-Javadoc)
     * @see com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock#getTreeConditionDefinitions()
     */
    public List<TreeConditionDefinition> getTreeConditionDefinitions() {
        final String signature = "getTreeConditionDefinitions()"; //$NON-NLS-1$
        AutoLogger.entering(CLASS_NAME, signature);
        AutoLogger.exiting(CLASS_NAME, signature);

        // Returns a read-only view that still reflects later additions; changes go through the
        // package-level add method instead.
        return Collections.unmodifiableList(treeConditionDefinitions);
    }

    /* (non-Javadoc)
     * @see com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock#getRootNode()
     */
    public TreeNode getRootNode() {
        final String signature = "getRootNode()"; //$NON-NLS-1$
        AutoLogger.entering(CLASS_NAME, signature);
        AutoLogger.exiting(CLASS_NAME, signature);

        // Returns the live node, not a copy, so edits to it change this block.
        return rootNode;
    }

    void addTreeActionTermDefinition(TreeActionTermDefinition treeActionTermDefinition) {
    	// Locked blocks reject additions with ChangesNotAllowedException before the list is
    	// touched.
    	if (!this.isChangeable)
			throw new ChangesNotAllowedException();
    	
        treeActionTermDefinitions.add(treeActionTermDefinition);
        // The flag is needed because hasChanges never scans the action term list, so without it
        // the addition would go unreported.
        setHasChangedSinceLastPublish(true);
    }

    /**
     * @see com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock#getTreeActionTermDefinitions()
     */
    public List<TreeActionTermDefinition> getTreeActionTermDefinitions() {
        final String signature = "getTreeActionTermDefinitions()"; //$NON-NLS-1$
        AutoLogger.entering(CLASS_NAME, signature);
        AutoLogger.exiting(CLASS_NAME, signature);

        return Collections.unmodifiableList(treeActionTermDefinitions);
    }
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.ChangeStateAware#hasChanges()
     */
    public boolean hasChanges() {
        final String signature = "hasChanges()";
        AutoLogger.entering(CLASS_NAME, signature);

        // Example: with the flag false, every condition unchanged and the root node changed, the
        // condition loop finishes without a hit and the root check returns true.
        boolean hasChanged = false;

        // If we haven't been flagged for a change externally then we need to
        // check for any changes manually
        if (!hasChangedSinceLastPublish) {
            for (TreeConditionDefinition treeConditionDefinition : treeConditionDefinitions) {
                // Stops at the first changed condition, so the root node is checked only when no
                // condition has changed.
                if (((TreeConditionDefinitionImpl) treeConditionDefinition).hasChanges()) {
                    hasChanged = true;
                    break;
                }
            }

            if (!hasChanged) {
                if (((TreeNodeImpl) this.rootNode).hasChanges()) {
                    hasChanged = true;
                }
            }
        } else {
            hasChanged = true;
        }

        AutoLogger.exiting(CLASS_NAME, signature);
        return hasChanged;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.wbiserver.brules.mgmt.Validatable#validate()
     */
    public List<Problem> validate() {
        final String signature = "validate()";
        AutoLogger.entering(CLASS_NAME, signature);

        // Each null entry adds its own problem, so a condition list like [a, null, null] yields
        // two ProblemTreeConditionIsMissing entries, while an empty list adds none and only prints
        // when DEBUG_ENABLED is set.
        List<Problem> problems = new ArrayList<Problem>();
        
        /*
         * Do a simple null check on all the tree condition definitions.
         */
        if ((this.treeConditionDefinitions != null) && (this.treeConditionDefinitions.size() != 0)) {
            for (Iterator<TreeConditionDefinition> iter = this.treeConditionDefinitions.iterator();
                 iter.hasNext(); ) {
                TreeConditionDefinition condDef = iter.next();
                if (condDef == null) {
                    Problem prob = new ProblemTreeConditionIsMissing(this);
                    problems.add(prob);
                }
            }
        } else {
            if (TreeBlockImpl.DEBUG_ENABLED) {
                System.out.println("In TreeBlockImpl.validate(), treeConditionDefinitions is null or zero length.");
            }
        }
        /*
         * Do a simple null check on all the tree action term definitions.
         */
        if ((this.treeActionTermDefinitions != null) && (this.treeActionTermDefinitions.size() != 0)) {
            for (Iterator<TreeActionTermDefinition> iter = this.treeActionTermDefinitions.iterator();
                 iter.hasNext(); ) {
                TreeActionTermDefinition actTermDef = iter.next();
                if (actTermDef == null) {
                    Problem prob = new ProblemTreeActionTermIsMissing(this);
                    problems.add(prob);
                }
            }
        }
        /*
         * Do a simple null check on the root node and then call validate on the
         * root node.
         */
        if (this.rootNode == null) {
            // A missing root is reported as a problem; otherwise the root node's own problems are
            // appended after those of the definitions.
            Problem prob = new ProblemRootNodeIsMissing(this);
            problems.add(prob);
        } else if (this.rootNode instanceof ConditionNodeImpl) {
            problems.addAll(((ConditionNodeImpl) this.rootNode).validate());
        } else if (this.rootNode instanceof ActionNodeImpl) {
            problems.addAll(((ActionNodeImpl) this.rootNode).validate());
        }
        
        AutoLogger.exiting(CLASS_NAME, signature);
        return problems;
    }

    boolean storeInEObject(com.ibm.wbit.br.core.model.TreeBlock eMFTreeBlock, Table eMFTable) {

        // Replaced on each call, so lookups during one save see only entries made during that
        // save.
        this.aPITreeConditionValueDefinitionToEMFTreeConditionValueMap = new HashMap<TreeConditionValueDefinition, TreeConditionValue>();

        boolean isDirty = false;
        boolean ruleChanged = false;

        final List<TreeCondition> eMFConditionDefinitionListToUpdate = eMFTreeBlock.getConditionDefinitions();
        // Create iterators
        final Iterator<TreeConditionDefinition> myTreeConditionDefinitionIterator = this.treeConditionDefinitions
            .iterator();
        final Iterator<TreeCondition> eMFConditionDefinitions = eMFConditionDefinitionListToUpdate.iterator();
        while (myTreeConditionDefinitionIterator.hasNext()) {
            final TreeConditionDefinition myTreeConditionDefinition = myTreeConditionDefinitionIterator
                .next();
            // The model list is advanced in step with this block's list, so a model list with
            // fewer conditions throws NoSuchElementException and extra model conditions are left
            // untouched.
            final TreeCondition eMFConditionDefinition = eMFConditionDefinitions.next();
            ruleChanged = ((TreeConditionDefinitionImpl) myTreeConditionDefinition)
                .storeInEObject(eMFConditionDefinition, (com.ibm.wbit.br.core.model.impl.TreeBlockImpl)eMFTreeBlock);
            // ruleChanged holds only the latest result, while isDirty ORs all of them: results
            // false, true, false give isDirty true.
            isDirty |= ruleChanged;
        }

        // The root node is written after all conditions; the condition node variant also receives
        // this block, through which it can reach the lookup maps.
        if (this.rootNode instanceof ActionNodeImpl) {
            isDirty |= ((ActionNodeImpl) this.rootNode).storeInEObject(eMFTreeBlock.getRootNode());
        } else {
            isDirty |= ((ConditionNodeImpl) this.rootNode).storeInEObject(eMFTreeBlock.getRootNode(), this);
        }

        return isDirty;
    }

    /**
     * @see com.ibm.wbiserver.brules.mgmt.ChangeStateAware#clearChangeFlag()
     */
    public void clearChangeFlag() {
        final String signature = "clearChangeFlag()";
        AutoLogger.entering(CLASS_NAME, signature);

        // Clears the definitions and the root node before this block's own flag, so hasChanges
        // afterward returns false unless a child sets itself changed again.
        for (TreeConditionDefinition treeConditionDefinition : treeConditionDefinitions) {
            ((TreeConditionDefinitionImpl) treeConditionDefinition).clearChangeFlag();
        }

        ((TreeNodeImpl) this.rootNode).clearChangeFlag();

        setHasChangedSinceLastPublish(false);

        AutoLogger.exiting(CLASS_NAME, signature);
    }

    public void setChangeable(final boolean changeable) {
		final String signature = "setChangeable(boolean)";
		AutoLogger.entering(CLASS_NAME, signature) ;

		// Only this flag guards addTreeActionTermDefinition, while the root node and each
		// condition definition receive the same value below.
		this.isChangeable = changeable;

		((TreeNodeImpl)this.rootNode).setChangeable(changeable);

		for (TreeConditionDefinition treeConditionDefinition : treeConditionDefinitions) {
		    ((TreeConditionDefinitionImpl)treeConditionDefinition).setChangeable(changeable);
		}

		AutoLogger.exiting(CLASS_NAME, signature) ;
	}

    /**
     * toString method
     */
    public String toString() {
    	// Relies on each list's and node's own toString for the element text.
    	return "[TreeBlockImpl: conditionDefinition=" + this.treeConditionDefinitions + ", actionTermDefinition=" + this.treeActionTermDefinitions + ", treeNode=" + this.rootNode + "]";
    }
    
    /** 
     * hashCode method
     */
     public int hashCode() {
    	 // Uses the usual multiply-by-31 combination over the same three fields that equals
    	 // compares, with null counting as 0, so equal blocks produce equal hashes.
    	 final int PRIME = 31;
    	 int result = 1;
    	 result = PRIME * result + ((this.rootNode == null) ? 0 : this.rootNode.hashCode());
    	 result = PRIME * result + ((this.treeActionTermDefinitions == null) ? 0 : this.treeActionTermDefinitions.hashCode());
    	 result = PRIME * result + ((this.treeConditionDefinitions == null) ? 0 : this.treeConditionDefinitions.hashCode());
    	 return result;
     }

     /**
      * equals method
      */
    public boolean equals(Object obj) {
    	// Compares the root node and both lists element by element in order, so [a, b] and [b, a]
    	// differ; change flags, changeability and the lookup maps are ignored.
    	if (this == obj) return true;
    	if (obj == null) return false;
    	// Requires the exact same runtime class, so a subclass instance never equals a
    	// TreeBlockImpl.
    	if (getClass() != obj.getClass()) return false;
    	TreeBlockImpl other = (TreeBlockImpl) obj;
    	if (this.rootNode == null) {
    		if (other.rootNode != null) return false;
    	} else if (!this.rootNode.equals(other.rootNode)) {
    		return false;
    	}
    	if (this.treeActionTermDefinitions == null) {
    		if (other.treeActionTermDefinitions != null) return false;
    	} else {
    		if (this.treeActionTermDefinitions.size() != other.treeActionTermDefinitions.size()) return false;
    		for (int i=0;i<this.treeActionTermDefinitions.size();i++) {
    			if (!this.treeActionTermDefinitions.get(i).equals(other.treeActionTermDefinitions.get(i))) {
    				return false;
    			}
    		}
    	}
    	if (this.treeConditionDefinitions == null) {
    		if (other.treeConditionDefinitions != null) return false;
    	} else {
    		if (this.treeConditionDefinitions.size() != other.treeConditionDefinitions.size()) return false;
    		for (int i=0;i<this.treeConditionDefinitions.size();i++) {
    			if (!this.treeConditionDefinitions.get(i).equals(other.treeConditionDefinitions.get(i))) {
    				return false;
    			}
    		}
    	}
    	return true;
    }

	/**
	 * Filled during the model constructor's setup and null for a block made by the copy
	 * constructor, which never creates it.
	 */
	Map<TreeConditionValue, TreeConditionValueDefinition> getEMFTreeConditionValueToAPITreeConditionValueDefinitionMap() {
		return this.eMFTreeConditionValueToAPITreeConditionValueDefinitionMap;
	}

	/**
     * @return the eMFTreeConditionTermToAPITreeConditionTermDefinitionImplMap
     */
    Map<TreeConditionTerm, TreeConditionTermDefinitionImpl> getEMFTreeConditionTermToAPITreeConditionTermDefinitionImplMap() {
        // Also created only by the model constructor, so a copied block returns null here.
        return this.eMFTreeConditionTermToAPITreeConditionTermDefinitionImplMap;
    }
    
    /**
     * @return the eMFTreeConditionToAPITreeConditionDefinitionImplMap
     */
    Map<TreeCondition, TreeConditionDefinitionImpl> getEMFTreeConditionToAPITreeConditionDefinitionImplMap() {
        // Maps each model condition from the source block to the wrapper built for it in the model
        // constructor.
        return this.eMFTreeConditionToAPITreeConditionDefinitionImplMap;
    }

	/**
	 * Setting true makes hasChanges report a change without scanning; clearChangeFlag resets it to
	 * false.
	 */
	void setHasChangedSinceLastPublish(boolean hasChangedSinceLastPublishNewVal) {
		this.hasChangedSinceLastPublish = hasChangedSinceLastPublishNewVal;
	}

	/**
	 * @return the aPITreeConditionValueDefinitionToEMFTreeConditionValueMap
	 */
	Map<TreeConditionValueDefinition, TreeConditionValue> getAPITreeConditionValueDefinitionToEMFTreeConditionValueMap() {
		// Null until storeInEObject first runs, then holds only the mappings made during the
		// latest save.
		return this.aPITreeConditionValueDefinitionToEMFTreeConditionValueMap;
	}

}
