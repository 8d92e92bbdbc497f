/*
 * Wraps one action of a business-rule decision tree, read from an EMF tree action, as an editable
 * management object. The EMF constructor reads the term definition, the not-applicable flag, the
 * value template instance and the user presentation; the copy constructors rebuild that state for
 * another tree block or a cloned subtree. setValueTemplateInstance checks a new instance against
 * the term definition's value templates and sets the change flag. storeInEObject writes pending
 * state back into an EMF tree action. validate reports a required but absent instance plus the
 * instance's own problems, and setChangeable locks or unlocks both this object and its instance.
 */
package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.Template;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.dtable.TemplateInstanceExpression;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeAction;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeActionTermDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeActionValueTemplate;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemInvalidActionValueTemplate;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemInvalidAttemptToSetValueTemplateInstance;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemValueTemplateInstanceIsMissing;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.TreeActionTerm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TreeActionImpl implements TreeAction, ChangeLockable {

	    public static final String COPYRIGHT = "Copyright IBM Corporation 2007.";

    private static final long serialVersionUID = -7509799063711489385L;

    /**
     * Starts as the template's web presentation, is overridden by the EMF value web presentation,
     * and is replaced on each successful set; while it and the instance are both null, a first
     * setValueTemplateInstance call is rejected.
     */
    private String valueUserPresentation = null;
    
    /**
     * Forced to true when the EMF action has a value invocation, whatever the EMF flag says.
     */
    private boolean valueNotApplicable = false;
    
    private TreeActionTermDefinition termDefinition = null;
    
    private TemplateInstanceExpression valueTemplateInstance = null;
    
    /**
     * Set only by a successful setValueTemplateInstance; cleared by storeInEObject and
     * clearChangeFlag.
     */
    private boolean hasChangedSinceLastStore = false;
    
    /**
     * When false, both setters throw ChangesNotAllowedException; setChangeable also pushes the
     * value to the template instance.
     */
    private boolean isChangeable = true;
    
    private TreeBlockImpl containingTreeBlock = null;
    
    /**
     * Drives the missing-instance check in validate; true after loading an EMF action that had an
     * instance, or when cloning a subtree without creating actions.
     */
    private boolean shouldHaveValueTemplateInstance = false;
    
    private static final String CLASS_NAME="com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeActionImpl";

    protected TreeActionImpl (com.ibm.wbit.br.core.model.TreeAction emfTreeAction, TreeBlock treeBlock) {
        termDefinition = new TreeActionTermDefinitionImpl(emfTreeAction.getTermDefinitionRef());
        // A value invocation takes precedence, so the EMF isValueNotApplicable flag is read only
        // when there is none.
        if(emfTreeAction.getValueInvocation()==null)
            valueNotApplicable = emfTreeAction.isValueNotApplicable();
        else
            valueNotApplicable = true;
        com.ibm.wbit.br.core.model.TemplateInstanceExpression eMFValueTemplateInstance = emfTreeAction.getValueTemplateInstance();
        if (eMFValueTemplateInstance != null) {
            this.valueTemplateInstance = new TemplateInstanceExpressionImpl(eMFValueTemplateInstance,this.getClass());
            shouldHaveValueTemplateInstance=true;
            valueUserPresentation = eMFValueTemplateInstance.getTemplateRef().getWebPresentation();
        }
        // An explicit value web presentation on the EMF action wins over the template's
        // presentation set just above.
        if(emfTreeAction.getValueWebPresentation()!=null)
            valueUserPresentation=emfTreeAction.getValueWebPresentation();
        // The cast requires the block to be a TreeBlockImpl, because storeInEObject later reads
        // its term definition list.
        this.containingTreeBlock = (TreeBlockImpl)treeBlock;
    }
    
    /**
     * Copies value state through the three-argument constructor, then rebinds to the new parent;
     * this order matters because that constructor points containingTreeBlock at the source's
     * block, which the second step overwrites.
     */
    TreeActionImpl(TreeActionImpl treeAction, TreeBlock parentTreeBlock,boolean areCloningSubtree, boolean createActions) {
    	this(treeAction, areCloningSubtree, createActions);
		initializeTreeAction(treeAction, parentTreeBlock);

    }
    
    /**
     * Same two-step copy as the package-private variant, but shouldHaveValueTemplateInstance is
     * always taken from the source.
     */
    public TreeActionImpl(TreeActionImpl treeAction, TreeBlock parentTreeBlock) {
    	this(treeAction);
    	final String signature="TreeActionImpl(TreeActionImpl, TreeBlock)";
        AutoLogger.entering(CLASS_NAME, signature);
		initializeTreeAction(treeAction, parentTreeBlock);
		AutoLogger.exiting(CLASS_NAME, signature);

    }
    
   

	/**
	 * Copies no value state: valueNotApplicable stays false and the instance and presentation stay
	 * null, so validate reports a missing instance when the flag is true, and a first
	 * setValueTemplateInstance call is rejected because no presentation exists.
	 */
	TreeActionImpl(TreeBlock parentTreeBlock,boolean shouldHaveValueTemplateInstance,TreeActionImpl treeAction){
		final String signature="TreeActionImpl(TreeBlock)";
        AutoLogger.entering(CLASS_NAME, signature);
		initializeTreeAction(treeAction, parentTreeBlock);
		this.shouldHaveValueTemplateInstance = shouldHaveValueTemplateInstance;
        AutoLogger.exiting(CLASS_NAME, signature);

	}
    
    private void initializeTreeAction (TreeActionImpl treeAction, TreeBlock parentTreeBlock) {
		this.containingTreeBlock = (TreeBlockImpl)parentTreeBlock;
        // The term definition is cloned for the new parent block rather than shared; the cast
        // requires the source's definition to be a TreeActionTermDefinitionImpl.
        this.termDefinition=((TreeActionTermDefinitionImpl)treeAction.termDefinition).clone(parentTreeBlock);
	}

	/**
	 * Leaves termDefinition null; only the package-private four-argument constructor fills it in
	 * afterwards through the block-aware initializeTreeAction.
	 */
	public TreeActionImpl (TreeActionImpl treeAction,boolean areCloningSubtree, boolean createActions) {
		final String signature="TreeActionImpl(TreeActionImpl, boolean)";
        AutoLogger.entering(CLASS_NAME, signature);
		initializeTreeAction(treeAction);
		// For example, areCloningSubtree=true and createActions=false gives true; every other
		// combination copies the source's flag.
		if(areCloningSubtree&&!createActions)//cloning use case
			this.shouldHaveValueTemplateInstance=true;
		else{
			this.shouldHaveValueTemplateInstance=treeAction.shouldHaveValueTemplateInstance;
		}
        AutoLogger.exiting(CLASS_NAME, signature);

	}
	
	/**
	 * Copies value state but not the term definition; the change flag and isChangeable keep their
	 * defaults of false and true.
	 */
	private void initializeTreeAction (TreeActionImpl treeAction){
		this.valueNotApplicable=treeAction.valueNotApplicable;
		// The source instance is wrapped in a new TemplateInstanceExpressionImpl, so the copy
		// holds its own instance object.
		if(treeAction.valueTemplateInstance!=null)
			this.valueTemplateInstance=new TemplateInstanceExpressionImpl(treeAction.valueTemplateInstance);
		this.valueUserPresentation=treeAction.valueUserPresentation;
		this.containingTreeBlock=treeAction.containingTreeBlock;
	}

		
	/**
	 * Like the three-argument constructor, this leaves termDefinition null unless a block-aware
	 * caller sets it.
	 */
	public TreeActionImpl (TreeActionImpl treeAction) {
			final String signature="TreeActionImpl(TreeActionImpl)";
	        AutoLogger.entering(CLASS_NAME, signature);
			initializeTreeAction(treeAction);
			this.shouldHaveValueTemplateInstance=treeAction.shouldHaveValueTemplateInstance;
	        AutoLogger.exiting(CLASS_NAME, signature);

	}
	
	public TreeActionTermDefinition getTermDefinition() {
        final String signature="getTermDefinition()";
        AutoLogger.entering(CLASS_NAME, signature);
        AutoLogger.exiting(CLASS_NAME, signature);
        return termDefinition;
    }

    public boolean isValueNotApplicable() {
        final String signature="isValueNotApplicable()";
        AutoLogger.entering(CLASS_NAME, signature);
        AutoLogger.exiting(CLASS_NAME, signature);
        return valueNotApplicable;
    }

    public TemplateInstanceExpression getValueTemplateInstance() {
        final String signature="getValueTemplateInstance()";
        AutoLogger.entering(CLASS_NAME, signature);
        AutoLogger.exiting(CLASS_NAME, signature);
        return valueTemplateInstance;
    }
    
    /**
     * Problems are collected and thrown together in one ValidationException, so a call can report
     * both an invalid first set and a wrong template; on any exception no field changes.
     */
    public void setValueTemplateInstance(TemplateInstanceExpression newValueTemplateInstance) throws ValidationException, IllegalArgumentException {
        final String signature="setValueTemplateInstance(TemplateInstanceExpression)";
        AutoLogger.entering(CLASS_NAME, signature);
        if (! isChangeable) {
            throw new ChangesNotAllowedException();
        }
        // Null may be passed only while no instance is set, and then the call does nothing.
        if (newValueTemplateInstance==null && valueTemplateInstance!=null) {
            throw new IllegalArgumentException("The valueTemplateInstance argument cannot be null if the value template instance was not previously null.");
        }
        if (newValueTemplateInstance==null) {
            AutoLogger.exiting(CLASS_NAME, signature);
            return;
        }
        List<Problem> problems = null;
        
        // If the TreeAction had not previously been set to support a Value, then it cannot be set
        // now.
        if (newValueTemplateInstance!=null && valueTemplateInstance==null && 
                (valueUserPresentation == null)) {
            // Then an "invalid attempt to set the valueTemplateInstance" problem exists.
            problems = new java.util.ArrayList<Problem>(1);
            // This only applies on the first set and only when no user presentation is
            // present.
            problems.add(new ProblemInvalidAttemptToSetValueTemplateInstance(newValueTemplateInstance, this));
        }
        
        // Make sure the supplied Template is one that belongs to this TreeAction's
        // list of available Value Templates
        List<TreeActionValueTemplate> availTemplates = getAvailableValueTemplates();
        // This template must be non-null, since equals is called on it against each available
        // template.
        Template tplForNewTplInstanceExp = newValueTemplateInstance.getTemplate();
        boolean templateIsOk = false;
        // Linear scan with equals; an empty template list makes every new instance invalid.
        for (TreeActionValueTemplate availValueTemplate : availTemplates) {
            if (tplForNewTplInstanceExp.equals(availValueTemplate)) {
                templateIsOk = true;
                break;
            }
        }
        if (! templateIsOk) {
            // Then an "invalid action value template" problem exists.
            if (problems == null) {
                problems = new java.util.ArrayList<Problem>(1);
            }
            problems.add(new ProblemInvalidActionValueTemplate(newValueTemplateInstance, this));
        }
        
        if (problems != null) {
            throw new ValidationException(problems);
        }
        this.valueTemplateInstance = newValueTemplateInstance;
        // Updating the presentation here means later sets are no longer treated as a first set.
        this.valueUserPresentation=newValueTemplateInstance.getUserPresentation();
        hasChangedSinceLastStore=true;
        AutoLogger.exiting(CLASS_NAME, signature);
    }
    
    public List<TreeActionValueTemplate> getAvailableValueTemplates() {
        final String signature="getAvailableValueTemplates()";
        AutoLogger.entering(CLASS_NAME, signature);
        AutoLogger.exiting(CLASS_NAME, signature);
        // Read-only view over the term definition's list; callers cannot change the available
        // templates through it.
        return Collections.unmodifiableList(getTermDefinition().getValueTemplates());
    }
    
    public String getValueUserPresentation(){ 
    	final String signature="getValueUserPresentation()";
        AutoLogger.entering(CLASS_NAME, signature);
        AutoLogger.exiting(CLASS_NAME, signature);
        return valueUserPresentation;
    }

    public boolean hasChanges() {
        final String signature="hasChanges()";
        AutoLogger.entering(CLASS_NAME, signature);
        AutoLogger.exiting(CLASS_NAME, signature);
        // Also true when only the nested instance reports changes; setTermDefinition does not set
        // the flag.
        return hasChangedSinceLastStore||
        (valueTemplateInstance!=null?((TemplateInstanceExpressionImpl)valueTemplateInstance).hasChanges():false);
    }
    
    /**
     * Returns true if anything was written or flagged as changed, so the caller can tell whether
     * the EMF model changed.
     */
    boolean storeInEObject(com.ibm.wbit.br.core.model.TreeAction emfTreeActionToStoreIn, com.ibm.wbit.br.core.model.TreeBlock containingEMFTreeBlock) {
        boolean changed = hasChangedSinceLastStore;
        
        // See if the value template instance needs to be added and/or instantiated
        if (valueTemplateInstance!=null) {
            com.ibm.wbit.br.core.model.TemplateInstanceExpression eMFValueTemplateInstance = emfTreeActionToStoreIn.getValueTemplateInstance();
            boolean templateUsedIsDifferent = false;
            if (eMFValueTemplateInstance != null) {
                String eMFTemplateRefID = eMFValueTemplateInstance.getTemplateRef().getId();
                // Templates are compared by id; for example, an EMF instance built on template "A"
                // and an instance here on template "B" counts as different.
                if (! eMFTemplateRefID.equals(valueTemplateInstance.getTemplate().getId())) {
                    templateUsedIsDifferent  = true;
                }
            }
            //we need to set the template instance expression if it had never been set before and/or if
            //the template used by this expression is different from the template used before.
            if(eMFValueTemplateInstance==null || templateUsedIsDifferent){
            	changed = true;
                // A fresh EMF expression is built and filled before it is attached to the EMF tree
                // action.
                com.ibm.wbit.br.core.model.TemplateInstanceExpression eMFTemplateInstanceExpression = ModelFactory.eINSTANCE.createTemplateInstanceExpression();
            	((TemplateInstanceExpressionImpl)valueTemplateInstance).storeInEObject(eMFTemplateInstanceExpression, 
            			(com.ibm.wbit.br.core.model.impl.TreeBlockImpl)containingEMFTreeBlock);
                emfTreeActionToStoreIn.setValueTemplateInstance(eMFTemplateInstanceExpression);
                // When the EMF action had no instance, the fresh one becomes the target of the
                // second store below.
                if(eMFValueTemplateInstance==null)
                	eMFValueTemplateInstance=eMFTemplateInstanceExpression;
            }
            // The store call comes before "|| changed" so that it always runs and is never skipped
            // once changed is already true.
            changed = ((TemplateInstanceExpressionImpl)valueTemplateInstance).storeInEObject(eMFValueTemplateInstance, containingEMFTreeBlock) || changed;
        }
        
        // See if the term definition ref needs to be set.
        if (termDefinition != null && emfTreeActionToStoreIn.getTermDefinitionRef() == null) {
            changed = true;
            // Refer to the term definition object in the EMF tree block at the same index
            // as this term definition in the containing tree block.
            List<TreeActionTermDefinition> treeActionTermDefinitions = containingTreeBlock.getTreeActionTermDefinitions();
            // indexOf uses equals; for example, a definition third in the block's list gives index
            // 2 and maps to the third EMF action term definition. If it is absent, index is -1 and
            // get throws.
            int index =treeActionTermDefinitions.indexOf(termDefinition);
            emfTreeActionToStoreIn.setTermDefinitionRef((TreeActionTerm) emfTreeActionToStoreIn.getActionNode().getTreeBlock().getActionTermDefinitions().get(index));
        }
        // Only this object's flag is cleared here; the nested instance's flag is left to its own
        // store.
        hasChangedSinceLastStore=false;
        return changed;
    }



	/**
	 * Returns a new list on each call, empty when nothing is wrong.
	 */
	public List<Problem> validate() {
		final String signature="validate()";
        AutoLogger.entering(CLASS_NAME, signature);
		List<Problem> problems = new ArrayList<Problem>();
		
		if (this.shouldHaveValueTemplateInstance && this.valueTemplateInstance == null) {
			// Create a new problem: this TreeAction is missing its value template instance.
			Problem prob = new ProblemValueTemplateInstanceIsMissing(this);
			problems.add(prob);
		}
		if (this.valueTemplateInstance != null) {
			// Nested problems are appended after any missing-instance problem.
			problems.addAll(this.valueTemplateInstance.validate());
		}
		AutoLogger.exiting(CLASS_NAME, signature);

		return problems;
	}


	public void setChangeable(boolean changeable) {
		final String signature="setChangeable(boolean)";
        AutoLogger.entering(CLASS_NAME, signature);
		// Also locks or unlocks the nested instance so it matches this object.
		this.isChangeable = changeable;
		if(this.valueTemplateInstance!=null)
			((TemplateInstanceExpressionImpl)valueTemplateInstance).setChangeable(changeable);
		AutoLogger.exiting(CLASS_NAME, signature);
	}
    
    /**
     * Compares the term definition, the not-applicable flag, the instance and the presentation; it
     * ignores the containing block, the change flags, shouldHaveValueTemplateInstance and
     * isChangeable.
     */
    public boolean equals(Object obj) {
        if (! (obj instanceof TreeActionImpl) ) {
            return false;
        }
        TreeActionImpl other = (TreeActionImpl)obj;
        if (! termDefinition.equals(other.termDefinition) ) {
            return false;
        }
        if (valueNotApplicable!=other.valueNotApplicable) {
            return false;
        }
        // A pair of null values counts as equal; exactly one null does not.
        if (valueTemplateInstance!=null || other.valueTemplateInstance!=null) {
            if (valueTemplateInstance==null || other.valueTemplateInstance==null) {
                return false;
            }
            if (! valueTemplateInstance.equals(other.valueTemplateInstance) ) {
                return false;
            }
        }
        if (valueUserPresentation!=null || other.valueUserPresentation!=null) {
            if (valueUserPresentation==null || other.valueUserPresentation==null) {
                return false;
            }
            if (! valueUserPresentation.equals(other.valueUserPresentation) ) {
                return false;
            }
        }
        return true;
    }

    /**
     * Combines the same four fields as equals with the multiplier 37, so equal objects hash alike;
     * for example, valueNotApplicable=true contributes 0 and false contributes 1.
     */
    public int hashCode() {
        int result=17;
        int c = termDefinition.hashCode();
        result = (37*result)+c;
        c = (valueNotApplicable ? 0 : 1);
        result = (37*result)+c;
        if (valueTemplateInstance != null) {
            c = valueTemplateInstance.hashCode();
        } else {
            c=0;
        }
        result = (37*result)+c;
        if (valueUserPresentation != null) {
            c = valueUserPresentation.hashCode();
        } else {
            c=0;
        }
        result = (37*result)+c;
        return result;
    }


	/**
	 * The change flag is not set here, and storeInEObject writes a term reference only when the
	 * EMF action has none.
	 */
	public void setTermDefinition(TreeActionTermDefinition newTermDefinition) {
		final String signature="setTermDefinition(TreeActionTermDefinition)";
        AutoLogger.entering(CLASS_NAME, signature);
		if (! isChangeable) {
			throw new ChangesNotAllowedException();
		}
		this.termDefinition = newTermDefinition;
		AutoLogger.exiting(CLASS_NAME, signature);
	}
	
	/**
	 * Unlike storeInEObject, this also clears the nested instance's flag.
	 */
	public void clearChangeFlag() {
		final String signature="clearChangeFlag()";
        AutoLogger.entering(CLASS_NAME, signature);
		if(this.valueTemplateInstance!=null)
			((TemplateInstanceExpressionImpl)this.valueTemplateInstance).clearChangeFlag();
		this.hasChangedSinceLastStore=false;
		AutoLogger.exiting(CLASS_NAME, signature);
	}
	
	/**
	 * Lists the same four fields that equals compares.
	 */
	public String toString(){
		StringBuilder toStringBuilder = new StringBuilder("[TreeAction: ");
       
		toStringBuilder.append("termDefinition=");
		toStringBuilder.append(termDefinition);
        toStringBuilder.append(", valueTemplateInstance=");
        toStringBuilder.append(valueTemplateInstance);
        toStringBuilder.append(", valueNotApplicable=");
        toStringBuilder.append(valueNotApplicable);
        toStringBuilder.append(", valueUserPresentation=");
        toStringBuilder.append(valueUserPresentation);
        toStringBuilder.append("]");
        return toStringBuilder.toString();
	}

}
