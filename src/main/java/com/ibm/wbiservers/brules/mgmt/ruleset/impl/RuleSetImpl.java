package com.ibm.wbiservers.brules.mgmt.ruleset.impl;

import com.ibm.ejs.util.Uuid;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleType;
import com.ibm.wbiserver.brules.mgmt.Operation;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleBlock;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSet;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetRuleTemplate;
import com.ibm.wbiservers.brules.mgmt.impl.BusinessRuleImpl;
import com.ibm.wbiservers.brules.mgmt.impl.PropertyListImpl;
import com.ibm.wbiservers.brules.mgmt.impl.RuleTemplateImpl;
import com.ibm.wbiservers.brules.mgmt.impl.SystemDefinedPropertyImpl;
import com.ibm.wbiservers.common.repository.IDatabaseArtifact;
import com.ibm.wbiservers.common.repository.UnsupportedArtifactVersionException;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;

/**
 * Implements the RuleSet interface.
 */
public class RuleSetImpl extends BusinessRuleImpl implements RuleSet {
    /**
     * The copyright statement for this file.
     */
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2008.";

	private static final long serialVersionUID = 3316471589548181198L;

	private static final String CLASS_NAME = RuleSetImpl.class.getName();

    /**
     * The BLA PIIMessage file logger.
     */
    private static Logger logger = Logger.getLogger(CLASS_NAME,
    		"com.ibm.wbiservers.brules.BrulesPIIMessages");
  
    /**
     * The list of ruleBlocks.  This has only one block in it.
     */
    private List<RuleBlock> ruleBlocks = null;

	/**
	 * The list of ruleSetRuleTemplates.
	 */
	private List<RuleSetRuleTemplate> ruleTemplates = null;

	/**
	 * The database artifact for the rulset.
	 */
	private IDatabaseArtifact ruleSetArtifact = null;

	/**
     * Creates a new RuleSetImpl using the <code>emfRuleSet</code> passed in.
     * 
	 * @param emfRuleSet       the rule set
	 * @param ruleSetArtifact  the database artifact for the rulset.
     * @param associatedOperation
     *        The operation associated with this rule set.
     * 
     * @throws BusinessRuleManagementException
     */
    public RuleSetImpl(com.ibm.wbit.br.core.model.RuleSet emfRuleSet, IDatabaseArtifact ruleSetArtifact,
		               Operation associatedOperation)
    	throws BusinessRuleManagementException {
    	// The superclass constructor runs first, so targetNameSpace, name and properties are
    	// already filled in when the runtime ID below is derived from them.
    	super(emfRuleSet, associatedOperation, BusinessRuleType.RULE_SET);
        final String methodName = "RuleSetImpl(com.ibm.wbit.br.core.model.RuleSet, IDatabaseArtifact, Operation)";
		logger.entering(CLASS_NAME, methodName);
        
        // Each EMF template becomes a RuleSetRuleTemplateImpl whose parent is this rule set,
        // keeping the EMF order; an empty template list leaves ruleTemplates empty but not null.
        List<RuleTemplate> emfRuleTemplateList = emfRuleSet.getTemplate();
        ruleTemplates = new ArrayList<RuleSetRuleTemplate>(emfRuleTemplateList.size());
        Iterator<RuleTemplate> emfRuleTemplates = emfRuleTemplateList.iterator();
        while (emfRuleTemplates.hasNext()) {
        	RuleTemplate emfRuleTemplate = emfRuleTemplates.next();
        	RuleSetRuleTemplate ruleTemplate = new RuleSetRuleTemplateImpl(emfRuleTemplate, this);
        	ruleTemplates.add(ruleTemplate);
        }
        
        // Now create the one and only rule block.
        com.ibm.wbit.br.core.model.RuleBlock emfRuleBlock =
        	(com.ibm.wbit.br.core.model.RuleBlock)emfRuleSet.getRuleBlock().get(0);
        // Only the first EMF rule block is wrapped; any further blocks in the EMF rule set are
        // ignored, and an EMF rule set with no block makes the get(0) above throw.
        RuleBlock ruleBlock = new RuleBlockImpl(emfRuleBlock, this);
        ruleBlocks = new ArrayList<RuleBlock>(1);
        ruleBlocks.add(ruleBlock);

		// The artifact is kept so createNewEObject can later obtain a fresh EMF rule set from it.
		this.ruleSetArtifact = ruleSetArtifact;

		// Calculate the runtimeID and set it in the properties.
		this.runtimeID = com.ibm.wbiservers.brules.mgmt.impl.Utils.getRuntimeUUID(
			"RULESET", this.targetNameSpace, this.name);
		((PropertyListImpl)this.properties).addSystemDefinedProperty(
			new SystemDefinedPropertyImpl(
				"IBMSystemUUID", 
				this.runtimeID), false);

		logger.exiting(CLASS_NAME, methodName);
    }
    
    /**
     * Constructs a new RuleSetImpl by copying an existing one.
     * 
     * @param ruleToCopy
     *        The <code>RuleSetImpl</code> instance to copy.
     */
    public RuleSetImpl(RuleSetImpl ruleToCopy) {
    	super(ruleToCopy);
        final String methodName = "RuleSetImpl(RuleSetImpl)";
		logger.entering(CLASS_NAME, methodName);

		List<RuleSetRuleTemplate> templatesToCopyList = ruleToCopy.getRuleTemplates();
		ruleTemplates = new ArrayList<RuleSetRuleTemplate>(templatesToCopyList.size());
		Iterator<RuleSetRuleTemplate> templatesToCopy = templatesToCopyList.iterator();
		while (templatesToCopy.hasNext()) {
			RuleSetRuleTemplateImpl newTemplate = new RuleSetRuleTemplateImpl(
				(RuleSetRuleTemplateImpl)templatesToCopy.next(), this);
			ruleTemplates.add(newTemplate);
		}

        // Every rule block of the source is copied with this instance as its new parent, so the
        // copy never shares child objects with the original.
        List<RuleBlock> ruleBlocksToCopyList = ruleToCopy.getRuleBlocks();
        ruleBlocks = new ArrayList<RuleBlock>(ruleBlocksToCopyList.size());
        Iterator<RuleBlock> ruleBlocksToCopy = ruleBlocksToCopyList.iterator();
        while (ruleBlocksToCopy.hasNext()) {
        	RuleBlockImpl newRuleBlock = new RuleBlockImpl(
        		(RuleBlockImpl)ruleBlocksToCopy.next(), this);
        	ruleBlocks.add(newRuleBlock);
        }

		// The database artifact is shared with the original rather than copied.
		ruleSetArtifact = ruleToCopy.ruleSetArtifact;

		// A copy receives a fresh random runtime ID instead of one derived from namespace and
		// name, and the flag makes storeInEObject record that ID once.
		this.runtimeID = new Uuid().toString();
		this.needToSaveRuntimeID = true;

		logger.exiting(CLASS_NAME, methodName);
    }

    /**
	 * Returns a list of zero or more <code>RuleBlock</code> instances.
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.ruleset.RuleSet#getRuleBlocks()
	 */
	public List<RuleBlock> getRuleBlocks() {
    	// Callers receive a read-only view; adding or removing blocks through it throws
    	// UnsupportedOperationException.
    	return Collections.unmodifiableList(ruleBlocks);
    }
	
	/**
	 * Returns the rule block in the rule set.
	 * 
	 * @return the rule block (first and only one) in the set.
	 */
	public RuleBlock getFirstRuleBlock() {
		// Throws IndexOutOfBoundsException if the list is empty, which the constructors here never
		// allow.
		return ruleBlocks.get(0);
	}

	/**
	 * Returns a list of zero or more <code>RuleSetRuleTemplate</code> instances.
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.ruleset.RuleSet#getRuleTemplates()
	 */
	public List<RuleSetRuleTemplate> getRuleTemplates() {
		return Collections.unmodifiableList(ruleTemplates);
	}
	
    /**
	 * Returns whether the rule set has changes that need to be written to a
	 * {@link com.ibm.wbiservers.common.repository.IDatabaseArtifact}.
	 * 
	 * @return
	 *         Whether the rule set has changes that need to be written to a
	 *         {@link com.ibm.wbiservers.common.repository.IDatabaseArtifact}.
	 * 
 	 * @see com.ibm.wbiservers.brules.mgmt.impl.BusinessRuleImpl#hasChanges()
	 */
	public boolean hasChanges() {
		// Only the first rule block is consulted, matching the single-block rule; templates are
		// not checked for changes.
		final String methodName = "storeInEObject";
		logger.entering(CLASS_NAME, methodName, this);

		// The block is only asked when the rule set itself reports no change, because of the
		// short-circuit.
		boolean result = super.hasChanges() ||
		                 ruleBlocks.get(0).hasChanges();

		logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(result));

    	return result;
	}

	/**
	 * Returns the list of problems found with the rule set.
	 * 
	 * @return
	 *         The list of problems found with the rule set.
	 * 
	 * @see com.ibm.wbiservers.brules.mgmt.impl.BusinessRuleImpl#validate()
	 */
	public List<Problem> validate() {
		final String methodName = "storeInEObject";
		logger.entering(CLASS_NAME, methodName, this);

		List<Problem> problems = new ArrayList<Problem>(5);
		problems.addAll(super.validate());
		// Problems of the rule set come before those of its rule block in the returned list.
		problems.addAll(ruleBlocks.get(0).validate());

		logger.exiting(CLASS_NAME, methodName, problems);

		return problems;
	}

	/**
	 * Stores all unsaved changes in the interface hierarchy to EObjects.
	 * 
	 * @param emfRuleSet
	 *            The EObject to store the changes in.
	 * 
	 * @param changedArtifacts
	 *        A list of all changed EObjects.  EObjects will be added to this
	 *        list if changes were made to them by the rule set.  Can be null.
	 */
	public void storeInEObject(com.ibm.wbit.br.core.model.RuleSet emfRuleSet,
		                       ArrayList<EObject> changedArtifacts) {
		final String methodName = "storeInEObject";
		logger.entering(CLASS_NAME, methodName, this);

		// The rule set's own properties are stored first; the rule block is written only if it has
		// changes, and the EMF rule set is reported once when either part changed.
		boolean emfObjectChanged = storeInEObject(emfRuleSet);

		RuleBlockImpl ruleBlock = (RuleBlockImpl)ruleBlocks.get(0);
		if (ruleBlock.hasChanges()) {
			com.ibm.wbit.br.core.model.RuleBlock emfRuleBlock =
				(com.ibm.wbit.br.core.model.RuleBlock)emfRuleSet.getRuleBlock().get(0);
			boolean ruleBlockChangedEMF = ruleBlock.storeInEObject(emfRuleBlock, emfRuleSet);
			// The block is stored before the OR, so it is written even when emfObjectChanged is
			// already true.
			emfObjectChanged = emfObjectChanged || ruleBlockChangedEMF;
		}

		if (emfObjectChanged && changedArtifacts != null) {
			changedArtifacts.add(emfRuleSet);
		}

		// The runtime ID is persisted at most once per pending request; clearing the flag stops
		// later stores from writing it again.
		if (this.needToSaveRuntimeID) {
			com.ibm.wbiservers.brules.mgmt.impl.Utils.setRuntimeUUID(
				"RULESET", this.targetNameSpace, this.name, this.runtimeID);
			this.needToSaveRuntimeID = false;
		}

		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Clears the changed flags for this instance, and for any child instances.
	 * 
	 * @see com.ibm.wbiservers.brules.mgmt.impl.BusinessRuleImpl#clearChangeFlag()
	 */
    public void clearChangeFlag() {
		final String methodName = "clearChangeFlag";
		logger.entering(CLASS_NAME, methodName, this);
		
		// Only the first rule block has its flag cleared, in line with the single-block rule.
		super.clearChangeFlag();
		((RuleBlockImpl)ruleBlocks.get(0)).clearChangeFlag();
		
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Clones this instance of <code>RuleSetImpl</code>.  Child classes must
	 * override this method if they contain instance data to be copied.
	 * 
	 * @return The cloned instance.
	 * 
	 * @see java.lang.Object#clone()
	 */
	public RuleSetImpl clone() {
		final String methodName = "clearChangeFlag";
		logger.entering(CLASS_NAME, methodName, this);

		// Delegates to the copy constructor, so the clone gets a new runtime ID and copied blocks
		// and templates.
		RuleSetImpl newRuleSet = new RuleSetImpl(this);

		logger.exiting(CLASS_NAME, methodName);

		return newRuleSet;
	}

	/**
	 * Creates a new EObject for this rule set.
	 * 
	 * @return
	 *         The newly created EObject.
	 * 
	 * @see com.ibm.wbiservers.brules.mgmt.impl.BusinessRuleImpl#createNewEObject()
	 */
	public RuleLogic createNewEObject() throws UnsupportedArtifactVersionException {
		final String methodName = "createNewEObject";
		logger.entering(CLASS_NAME, methodName, this);

		com.ibm.wbit.br.core.model.RuleSet newRuleSet = null;
		try {
			// The new EObject comes from the stored artifact, so a RuleSetImpl without an artifact
			// cannot create one.
			newRuleSet = (com.ibm.wbit.br.core.model.RuleSet)this.ruleSetArtifact.getEmf();

			// Call the methods to set the target name space and name.
			newRuleSet.setTargetNamespace(targetNameSpace);
			// Namespace and name are set before storeInEObject because the runtime ID step inside
			// it uses them.
			newRuleSet.setName(name);

			// All the other properties need to be set as if they are already
			// existing.  This will make them changed, and they will be saved.
			storeInEObject(newRuleSet, null);
			
			((RuntimeData)newRuleSet.getRuntimeData()).setFileName(fileName);
		} catch (final UnsupportedArtifactVersionException e) {
			// The exception is rethrown unchanged; the catch adds no handling.
			throw e;
		}

		logger.exiting(CLASS_NAME, methodName);

		return newRuleSet;
	}

	/**
	 * Sets the changeable flag on this rule set, its rule blocks and its
	 * rule templates.
	 */
	public void setChangeable(boolean changeable) {
		// Changeability is pushed to every block and template so edits through any child follow
		// the parent's setting.
		super.setChangeable(changeable);

		Iterator<RuleBlock> ruleBlocksIterator = ruleBlocks.iterator();
		while (ruleBlocksIterator.hasNext()) {
			RuleBlock ruleBlock = ruleBlocksIterator.next();
			((RuleBlockImpl)ruleBlock).setChangeable(changeable);
		}

		Iterator<RuleSetRuleTemplate> templateIterator = ruleTemplates.iterator();
		while (templateIterator.hasNext()) {
			com.ibm.wbiserver.brules.mgmt.RuleTemplate template = templateIterator.next();
			((RuleTemplateImpl)template).setChangeable(changeable);
		}
	}

	/**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return "[" + CLASS_NAME + ": " + super.toString() +
               " ruleBlocks = " + ruleBlocks + ", ruleTemplates = " +
               ruleTemplates + "]";
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        if (obj == null) {
        	return false;
        }

        if (obj instanceof RuleSetImpl) {
            RuleSetImpl ruleSet = (RuleSetImpl)obj;
            boolean result = super.equals(obj);
            // Block and template lists are compared element by element, so copies with equal
            // children compare equal.
            result = result && (ruleBlocks != null ? ruleBlocks.equals(ruleSet.getRuleBlocks()) : ruleSet.getRuleBlocks() == null);
            result = result && (ruleTemplates != null ? ruleTemplates.equals(ruleSet.getRuleTemplates()) : ruleSet.getRuleTemplates() == null);
            return result;
        }

        return false;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        int result = super.hashCode();
        // Combines the superclass hash with both lists using multiplier 37, matching the fields
        // used in equals.
        result = 37 * result + (ruleBlocks != null ? ruleBlocks.hashCode() : 0);
        result = 37 * result + (ruleTemplates != null ? ruleTemplates.hashCode() : 0);

        return result;
    }

	/**
	 * Returns the runtime ID of this rule set.
	 */
	public String getRuntimeID() {
		// After a copy this is the random ID, which differs from the namespace-and-name value
		// until it is saved.
		return runtimeID;
	}

}
