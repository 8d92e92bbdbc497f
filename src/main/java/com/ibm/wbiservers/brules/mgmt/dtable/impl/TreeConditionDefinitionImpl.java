/*
 * Wraps a business-rule tree condition from the EMF model as an API-side definition made of one
 * term definition, an ordered list of value definitions and a row or column orientation. The
 * model-based constructor builds these API objects and records EMF-to-API mappings in the
 * containing TreeBlockImpl, so an EMF value already mapped there is reused rather than wrapped
 * again. storeInEObject writes the value definitions back into an EMF condition by position and
 * records API-to-EMF mappings in the same tree block. setChangeable passes the lock state down to
 * the term and value definitions, while hasChanges and clearChangeFlag delegate to the value
 * definitions alone.
 */
package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.Orientation;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionTermDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionValueDefinition;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionTerm;
import com.ibm.wbit.br.core.model.TreeConditionValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class TreeConditionDefinitionImpl implements TreeConditionDefinition, ChangeLockable {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	private static final long serialVersionUID = 2781401416621574667L;

	/**
	 * Set by the model constructor or by clone; setChangeable casts it to
	 * TreeConditionTermDefinitionImpl.
	 */
	private TreeConditionTermDefinition conditionTermDefinition = null;
	/**
	 * Synchronized list whose order follows the EMF value definitions; storeInEObject pairs its
	 * elements with EMF values by index, and several methods cast each element to
	 * TreeConditionValueDefinitionImpl.
	 */
	private List<TreeConditionValueDefinition> conditionValueDefinitions = null;
	/**
	 * Stays ROW unless the model orientation is COLUMN_LITERAL.
	 */
	private Orientation orientation = Orientation.ROW;

	/**
	 * Checked only by addConditionValueDefinition; setChangeable updates it along with the
	 * children.
	 */
	private boolean isChangeable = true;
	private TreeBlock containingTreeBlock = null;

	private static final String CLASS_NAME = "com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeConditionDefinitionImpl";
	@Override
	public String toString() {
		return "[TreeConditionDefinition: " + "conditionTermDefinition=" + conditionTermDefinition + ", conditionValueDefinitions=" + conditionValueDefinitions + ", orientation=" + orientation + "]";
	}


	/**
	 * Builds the term first, passing this as its parent, and registers it in the tree block's term
	 * map; then wraps each EMF value; finally maps the orientation, so treeBlock must be a
	 * TreeBlockImpl.
	 */
	protected TreeConditionDefinitionImpl(TreeCondition eMFTreeCondition, TreeBlock treeBlock) {
		this.containingTreeBlock = treeBlock;
		
		//Term Definition
		TreeConditionTerm eMFTermDefinition = eMFTreeCondition.getTermDefinition();
		this.conditionTermDefinition = new TreeConditionTermDefinitionImpl(eMFTermDefinition, this);
		//Store mapping
		((TreeBlockImpl)treeBlock).getEMFTreeConditionTermToAPITreeConditionTermDefinitionImplMap().put(eMFTermDefinition, (TreeConditionTermDefinitionImpl)this.conditionTermDefinition);
		
		//Value Definitions
		this.conditionValueDefinitions = Collections.synchronizedList(new ArrayList<TreeConditionValueDefinition>());
		Iterator eMFValueDefinitionIterator = eMFTreeCondition.getValueDefinitions().iterator();
		while (eMFValueDefinitionIterator.hasNext()) {
			
			TreeConditionValueDefinitionImpl aPITreeConditionValueDefinitionImpl = null;
			
			TreeConditionValue eMFTreeConditionValue = (TreeConditionValue) (eMFValueDefinitionIterator.next());
			//Check for previous mapping
			Map<TreeConditionValue,TreeConditionValueDefinition> treeConditionValueToAPITreeConditionValueDefinitionMap = ((TreeBlockImpl)treeBlock).getEMFTreeConditionValueToAPITreeConditionValueDefinitionMap();
			// If an EMF value was already wrapped, for example one shared by two conditions in the
			// same block, the existing API object is reused, so both conditions hold the same
			// instance.
			if (treeConditionValueToAPITreeConditionValueDefinitionMap.containsKey(eMFTreeConditionValue)) {
				aPITreeConditionValueDefinitionImpl = (TreeConditionValueDefinitionImpl)treeConditionValueToAPITreeConditionValueDefinitionMap.get(eMFTreeConditionValue);
			} else {
				aPITreeConditionValueDefinitionImpl = new TreeConditionValueDefinitionImpl(eMFTreeConditionValue, (TreeBlockImpl)containingTreeBlock);
			}
			this.conditionValueDefinitions.add(aPITreeConditionValueDefinitionImpl);
			//Store mapping
			Map<TreeConditionValue,TreeConditionValueDefinition> eMFTreeConditionValueToAPITreeConditionValueDefinitionMap = ((TreeBlockImpl)containingTreeBlock).getEMFTreeConditionValueToAPITreeConditionValueDefinitionMap();
			// Registers a newly created wrapper; for a reused one this puts the same pair back
			// into the map.
			eMFTreeConditionValueToAPITreeConditionValueDefinitionMap.put(eMFTreeConditionValue, aPITreeConditionValueDefinitionImpl);
		}
		
		//Orientation
		if(eMFTreeCondition.getOrientation().equals(com.ibm.wbit.br.core.model.Orientation.COLUMN_LITERAL)){
			// Any other model orientation keeps the ROW default.
			this.orientation = Orientation.COLUMN;
		}  
	
	}

	/**
	 * Leaves conditionValueDefinitions and conditionTermDefinition null; clone fills them in
	 * straight afterwards, and the other methods iterate the list without a null check.
	 */
	public TreeConditionDefinitionImpl() {		
		final String signature = "TreeConditionDefinitionImpl()";AutoLogger.entering(CLASS_NAME,signature);
		AutoLogger.exiting(CLASS_NAME,signature);
	}

	public TreeConditionTermDefinition getConditionTermDefinition() {
		final String signature = "getConditionTermDefinition()";
		AutoLogger.entering(CLASS_NAME,signature);
		AutoLogger.exiting(CLASS_NAME,signature);

		return this.conditionTermDefinition;
	}

	public List<TreeConditionValueDefinition> getConditionValueDefinitions() {
		final String signature = "getConditionValueDefinitions()";
		AutoLogger.entering(CLASS_NAME,signature);
		AutoLogger.exiting(CLASS_NAME,signature);

		// Read-only view, so callers cannot bypass the lock check in addConditionValueDefinition.
		return Collections.unmodifiableList(this.conditionValueDefinitions);
	}

	/**
	 * Throws ChangesNotAllowedException once setChangeable(false) has been called.
	 */
	void addConditionValueDefinition(TreeConditionValueDefinition conditionValueDefinition) {
		if (!isChangeable) {
			throw new ChangesNotAllowedException();
		}
		this.conditionValueDefinitions.add(conditionValueDefinition);

	}
		
	public Orientation getOrientation() {
		final String signature = "getOrientation()";
		AutoLogger.entering(CLASS_NAME,signature);
		AutoLogger.exiting(CLASS_NAME,signature);

		return this.orientation;
	}

	/**
	 * Deep copy that uses the copy constructors of the term and of each value definition; unlike
	 * the model constructor, it does not register anything in the tree block maps, and the copy
	 * starts changeable.
	 */
	public TreeConditionDefinition clone(TreeBlock parentTreeBlock) {
		final String signature = "clone(TreeBlock parentTreeBlock)";
		AutoLogger.entering(CLASS_NAME,signature);
		
		//Create new copy of the object
		TreeConditionDefinitionImpl clonedCopy = new TreeConditionDefinitionImpl();
		
		//Clone the Term Definition
		clonedCopy.conditionTermDefinition = new TreeConditionTermDefinitionImpl((TreeConditionTermDefinitionImpl)conditionTermDefinition);
		
		//Clone the Value Definitions
		clonedCopy.conditionValueDefinitions = Collections.synchronizedList(new ArrayList<TreeConditionValueDefinition>(conditionValueDefinitions.size()));
		Iterator valueDefinitionIterator = conditionValueDefinitions.iterator();
		while (valueDefinitionIterator.hasNext()) {
			TreeConditionValueDefinition treeConditionValueDefinition = (TreeConditionValueDefinition)valueDefinitionIterator.next();
			// Each element must be a TreeConditionValueDefinitionImpl for this copy constructor
			// cast.
			clonedCopy.conditionValueDefinitions.add(new TreeConditionValueDefinitionImpl((TreeConditionValueDefinitionImpl)treeConditionValueDefinition));
		}
		
		//Set the Orientation
		clonedCopy.orientation = this.orientation;
		
		//Set the parent Tree Block
		clonedCopy.containingTreeBlock = parentTreeBlock;

		AutoLogger.exiting(CLASS_NAME,signature);	
		return clonedCopy;
	}

	/**
	 * Returns true on the first value definition reporting changes; the term definition is not
	 * consulted.
	 */
	boolean hasChanges() {
		Iterator conditionValueDefinitionIterator = this.conditionValueDefinitions.iterator();
		while (conditionValueDefinitionIterator.hasNext()) {
			TreeConditionValueDefinitionImpl conditionValueDefinition = (TreeConditionValueDefinitionImpl)conditionValueDefinitionIterator.next();
			if (conditionValueDefinition.hasChanges()) {
				return true;
			}
		}
		
		return false;
	}


	/**
	 * Pairs the API values with EMF values by position: with 3 API values and 2 EMF values,
	 * indices 0 and 1 are reused and a third is created and appended, which makes the result true;
	 * if the EMF list has extra entries, they are left as they are.
	 */
	boolean storeInEObject(TreeCondition conditionDefinition, com.ibm.wbit.br.core.model.TreeBlock eMFContainingTreeBlock) {
		boolean returnVal = false;

		//Tree Condition Value
		int index = 0;
		EList eMFValueDefinitions = conditionDefinition.getValueDefinitions();
		Iterator conditionValueDefinitionIter = this.conditionValueDefinitions.iterator();
		while (conditionValueDefinitionIter.hasNext()) {
			TreeConditionValueDefinition conditionValueDefinition = (TreeConditionValueDefinition)conditionValueDefinitionIter.next();

			TreeConditionValue eMFTreeConditionValue = null;
			if (index < eMFValueDefinitions.size()) {
				eMFTreeConditionValue = (TreeConditionValue) eMFValueDefinitions.get(index++);
			} else {
				// Appending a new EMF value counts as a change in itself.
				returnVal = true;
				eMFTreeConditionValue = ModelFactory.eINSTANCE.createTreeConditionValue();
				eMFValueDefinitions.add(eMFTreeConditionValue);
				index++;
			}
			//Store mapping
			((TreeBlockImpl)containingTreeBlock).getAPITreeConditionValueDefinitionToEMFTreeConditionValueMap().put(conditionValueDefinition, eMFTreeConditionValue);
			
			// The child call comes before the || so it runs for every value, even after returnVal
			// has become true.
			returnVal = ((TreeConditionValueDefinitionImpl)conditionValueDefinition).storeInEObject(eMFTreeConditionValue, eMFContainingTreeBlock) || returnVal;
		} 
		
		return returnVal;
	}

	/**
	 * Propagates the flag to the term and to each value definition, which must be the Impl types
	 * cast here.
	 */
	public void setChangeable(boolean changeable) {
		final String signature = "setChangeable(boolean)";
		AutoLogger.entering(CLASS_NAME,signature);
		
		this.isChangeable = changeable;
		
		((TreeConditionTermDefinitionImpl)this.conditionTermDefinition).setChangeable(changeable);
		
		Iterator conditionValueDefinitionIter = this.conditionValueDefinitions.iterator();
		while (conditionValueDefinitionIter.hasNext()) {
			((TreeConditionValueDefinitionImpl)conditionValueDefinitionIter.next()).setChangeable(changeable);
		}
		
		AutoLogger.exiting(CLASS_NAME,signature);
	}
	
	@Override
	public int hashCode() {
		// Combines the term, each value definition in list order and then the orientation, which
		// are the same fields equals compares; with no values this gives
		// 31*(31*17+termHash)+orientationHash.
		final int PRIME = 31;
		int result = 17;
		
		result = PRIME * result + ((this.conditionTermDefinition == null) ? 0 : this.conditionTermDefinition.hashCode());
		
		Iterator i = this.conditionValueDefinitions.iterator();
		while (i.hasNext()) {
			TreeConditionValueDefinition conditionValueDefinition = (TreeConditionValueDefinition) i.next();
			result = PRIME * result + ((conditionValueDefinition == null) ? 0 : conditionValueDefinition.hashCode());
		}
		
		result = PRIME * result + ((this.orientation == null) ? 0 : this.orientation.hashCode());
		
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		
		if (obj == null) {
			return false;
		}
		
		// Exact class match, so an instance of a subclass never equals this one.
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		TreeConditionDefinitionImpl other = (TreeConditionDefinitionImpl)obj;
		
		if (this.conditionTermDefinition == null) {
			if (other.conditionTermDefinition != null) {
				return false;
			}
		} else if (!this.conditionTermDefinition.equals(other.conditionTermDefinition)) {
			return false;
		} 
		
		// List equality compares elements pairwise in order, so the same values in a different
		// order are unequal.
		if (this.conditionValueDefinitions == null) {
			if (other.conditionValueDefinitions != null) {
				return false;
			}
		} else if (!this.conditionValueDefinitions.equals(other.conditionValueDefinitions)) {
			return false;
		}
		
		if (this.orientation == null) {
			if (other.orientation != null) {
				return false;
			}
		} else if (!this.orientation.equals(other.orientation)) {
			return false;
		}
		
		return true;
	}



	/**
	 * Only the value definitions carry a change flag here, so the term is not touched.
	 */
	public void clearChangeFlag() {
		final String signature = "clearChangeFlag()";
        AutoLogger.entering(CLASS_NAME,signature);

        Iterator i = this.conditionValueDefinitions.iterator();
        while (i.hasNext()) {
        	((TreeConditionValueDefinitionImpl)i.next()).clearChangeFlag();
        }
        
        AutoLogger.exiting(CLASS_NAME,signature);
	}


	/**
	 * Returns the block passed to the model constructor or to clone; the no-arg constructor leaves
	 * it null.
	 */
	TreeBlock getContainingTreeBlock() {
		return this.containingTreeBlock;
	}

}
