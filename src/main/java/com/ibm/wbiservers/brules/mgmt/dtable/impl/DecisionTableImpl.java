/*
 * Wraps an EMF Table model as a decision table business rule that can be edited, checked and
 * written back. The first constructor builds the optional init template, the tree block and the
 * optional init rule from the EMF table, then derives a runtime ID from the namespace and name.
 * The copy constructor deep-copies those parts and gives the copy a fresh UUID that is saved
 * later. Change tracking, validation, flag clearing and lock state all go first to the superclass
 * and then to the owned parts. storeInEObject writes only the changed parts into an EMF Table, and
 * createNewEObject uses it to fill a Table taken from the database artifact.
 */
package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.ejs.util.Uuid;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleType;
import com.ibm.wbiserver.brules.mgmt.Operation;
import com.ibm.wbiserver.brules.mgmt.dtable.DecisionTable;
import com.ibm.wbiserver.brules.mgmt.dtable.DecisionTableRule;
import com.ibm.wbiserver.brules.mgmt.dtable.DecisionTableRuleTemplate;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiservers.brules.mgmt.impl.BusinessRuleImpl;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbiservers.brules.mgmt.impl.PropertyListImpl;
import com.ibm.wbiservers.brules.mgmt.impl.RuleImpl;
import com.ibm.wbiservers.brules.mgmt.impl.RuleTemplateImpl;
import com.ibm.wbiservers.brules.mgmt.impl.SystemDefinedPropertyImpl;
import com.ibm.wbiservers.brules.mgmt.impl.Utils;
import com.ibm.wbiservers.common.repository.IDatabaseArtifact;
import com.ibm.wbiservers.common.repository.UnsupportedArtifactVersionException;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbit.br.core.model.AssertionRule;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.TemplateInstanceRule;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class DecisionTableImpl extends BusinessRuleImpl 
                               implements DecisionTable,
                                          ChangeLockable 
{
    public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2008.";
        
    private static final long serialVersionUID = -7249221638838103585L;
    
    /**
     * Null when the EMF table has no init rule. Otherwise it is a DecisionTableRuleImpl or a
     * DecisionTableTemplateInstanceRuleImpl, and either one is bound to treeBlock.
     */
    private DecisionTableRule initRule = null;

    /**
     * Optional; when present, it is built with this table as its parent.
     */
    private DecisionTableRuleTemplate initTemplate = null;

    /**
     * Both constructors assign a new TreeBlockImpl here, so the methods below dereference it
     * without a null check.
     */
    private TreeBlock treeBlock = null;
    
    /**
     * Source of the EMF Table in createNewEObject. The copy constructor shares the same artifact
     * object with the copy.
     */
    private IDatabaseArtifact decisionTableArtifact = null;
   
    private static final String CLASS_NAME = "com.ibm.wbiservers.brules.mgmt.dtable.impl.DecisionTableImpl";
    
    /*
     * Constructs a decision table from an EMF Table.
     * 
     * @param eMFTable - the table artifact
     * @param dbArtifact - the database artifact representing the decision table
     * @param assctdOprtn - the associated operation
     */
    public DecisionTableImpl(Table eMFTable, 
                      IDatabaseArtifact dbArtifact,
                      Operation assctdOprtn) 
        throws BusinessRuleManagementException
    {
        super(eMFTable, assctdOprtn, BusinessRuleType.DECISION_TABLE);
        final String signature = "DecisionTableImpl(Table, IDatabaseArtifact, Operation)";
        AutoLogger.entering(CLASS_NAME,
                            signature);

        // The template is built before the init rule because a template instance rule is
        // constructed with initTemplate.
        RuleTemplate eMFInitTemplate = eMFTable.getInitTemplate();
        
        // The init template may be null.
        if (eMFInitTemplate == null) {
            initTemplate = null;
        } else {
            initTemplate = new DecisionTableRuleTemplateImpl(eMFInitTemplate, this);
        }
        
        // The tree block must also exist before the init rule, since every rule form is given it
        // as its parent.
        com.ibm.wbit.br.core.model.TreeBlock eMFTreeBlock = eMFTable.getTreeBlock();
        treeBlock = new TreeBlockImpl(eMFTreeBlock);
        
        Rule eMFInitRule = eMFTable.getInitRule();
        if (eMFInitRule == null) {
            initRule = null;
        } else if (eMFInitRule instanceof AssertionRule) {
            initRule = new DecisionTableRuleImpl(eMFInitRule, treeBlock);
        } else { // assume that the remaining class can only be TemplateInstanceRule 
            // Any Rule that is not an AssertionRule is cast here, so another Rule subtype would
            // throw ClassCastException.
            TemplateInstanceRule emfTIRule = (TemplateInstanceRule) eMFInitRule;
            initRule = new DecisionTableTemplateInstanceRuleImpl(emfTIRule,
                                                                 treeBlock,
                                                                 initTemplate);
        }
        
        // Keep the database artifact that backs this decision table.
        decisionTableArtifact = dbArtifact;
        
        // Looks up the ID by the "DTABLE" tag and the inherited targetNameSpace and name, so it
        // relies on the superclass constructor having set them.
        this.runtimeID = Utils.getRuntimeUUID ("DTABLE", this.targetNameSpace, this.name);
        
        // set the runtimeID in the properties 
        ((PropertyListImpl)this.properties).addSystemDefinedProperty (new SystemDefinedPropertyImpl ("IBMSystemUUID", runtimeID), false);
       
        AutoLogger.exiting(CLASS_NAME,
                           signature);
    }

    /**
     * Copy constructor
     * 
     * @param impl - the decision table to copy
     * @param areCloningSubtree - passed on when copying the tree block
     */
    public DecisionTableImpl (DecisionTableImpl impl, 
                       boolean areCloningSubtree)
    {
        super (impl);
        final String signature = "DecisionTableImpl(DecisionTableImpl, boolean)";
        AutoLogger.entering(CLASS_NAME,
                            signature);
        
        // The template is copied first so the copied init rule links to the new template, not to
        // the source's.
        DecisionTableRuleTemplateImpl implInitTemplate = (DecisionTableRuleTemplateImpl) impl.getInitTemplate();
        // The init template may be null.
        if (implInitTemplate != null) {
            initTemplate = new DecisionTableRuleTemplateImpl (implInitTemplate, this);
        }
        // The copy gets its own tree block, and areCloningSubtree is passed through unchanged; the
        // copied init rule below is attached to this new block.
        treeBlock = new TreeBlockImpl (impl.getTreeBlock(), areCloningSubtree);
        
        com.ibm.wbiserver.brules.mgmt.Rule initRuleToCopy = impl.getInitRule();
        if (initRuleToCopy != null) {
            // The copy is chosen by the runtime class of the source rule. Anything that is not a
            // template instance rule must be a DecisionTableRuleImpl, or the cast throws.
            if (initRuleToCopy instanceof DecisionTableTemplateInstanceRuleImpl) {
                initRule = new DecisionTableTemplateInstanceRuleImpl
                    ((DecisionTableTemplateInstanceRuleImpl) initRuleToCopy, 
                     treeBlock,
                     initTemplate);
            } else {
                initRule = new DecisionTableRuleImpl ((DecisionTableRuleImpl) initRuleToCopy,
                                                      treeBlock);
            }
        }
        decisionTableArtifact = impl.decisionTableArtifact;
        
        // A copy does not reuse the namespace and name lookup; it gets a random UUID. The flag
        // makes the next storeInEObject record it through Utils.setRuntimeUUID.
        this.runtimeID = new Uuid().toString();
        needToSaveRuntimeID = true;
        
        AutoLogger.exiting(CLASS_NAME,signature);
    }
    
    /**
     * @see com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable.hasChanges()
     * 
     */
    public boolean hasChanges () {
        final String signature = "hasChanges()";
        AutoLogger.entering(CLASS_NAME,
        					signature);
        
        // True if any part changed. Evaluation short-circuits, so the init rule is asked only when
        // the superclass and the tree block report nothing.
        boolean result = super.hasChanges() || this.treeBlock.hasChanges();
        if (initRule != null) {
            result = result || this.initRule.hasChanges();
        }
        
        AutoLogger.exiting(CLASS_NAME,
				   		   signature);
        return result;
    }
    
    /**
     * Validates the contents of this {@link DecisionTableImpl}.
     * @return a List of {@link Problem}s; the list is empty if the validation
     * was successful.
     * 
     * @see com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable#validate
     */
    public List<Problem> validate()
    {
        final String signature = "validate()";
        AutoLogger.entering(CLASS_NAME,
           		            signature);
        List<Problem> problems = new ArrayList <Problem> (4);  // unlikely to get a lot of problems...
           
        // Problems are collected in a fixed order: superclass, tree block, then init rule. The
        // initial capacity of 4 only sizes the list, and it grows as needed.
        problems.addAll (super.validate());
        problems.addAll (treeBlock.validate());
        if (initRule != null) {
            problems.addAll (this.initRule.validate());
        }
        AutoLogger.exiting(CLASS_NAME,
				  		   signature);
        return problems;
    }
    
    /**
     * Returns the live rule, not a copy, and it may be null.
     */
    public DecisionTableRule getInitRule() {
        final String signature = "getInitRule()";
        AutoLogger.entering(CLASS_NAME,
	       		            signature);
        AutoLogger.exiting(CLASS_NAME,
				   		   signature);
    	return this.initRule;
    }
    
    public DecisionTableRuleTemplate getInitTemplate() {
        final String signature = "getInitTemplate()";
        AutoLogger.entering(CLASS_NAME,
	       		            signature);
        AutoLogger.exiting(CLASS_NAME,
				   		   signature);
        return initTemplate;
    }
    
    /**
     * Returns the field itself, so edits made through it are seen by hasChanges and
     * storeInEObject.
     */
    public TreeBlock getTreeBlock() {
        final String signature = "getTreeBlock()";
        AutoLogger.entering(CLASS_NAME,
	       		            signature);
        AutoLogger.exiting(CLASS_NAME,
				   		   signature);
        return treeBlock;
    }

    /**
     * @see com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable.clone()
     */    
    public DecisionTableImpl clone () {
        final String signature = "clone()";
        AutoLogger.entering(CLASS_NAME,
	       		            signature);
        // Passing true asks the tree block to clone its subtree. The result also carries a new
        // runtime ID.
        DecisionTableImpl newDecisionTable = new DecisionTableImpl (this, true);
        AutoLogger.exiting(CLASS_NAME,
				   		   signature);
        return newDecisionTable;
    }
    
    /* 
     * Update the EMF Table Artifact that we constructed from with all
     * the changes that have been made to the BusinessRule.
     * 
     * @param dTable - the Table object to be modified
     * @param changedArtifacts - ArrayList of changed artifacts, may be null.
     */
    public void storeInEObject (Table dTable,
                                ArrayList<EObject> changedArtifacts) {
        final String signature = "storeInEObject(Table, ArrayList<EObject>)";
        AutoLogger.entering(CLASS_NAME,
                            signature);
        // The superclass overload writes the base parts, and its boolean result seeds the changed
        // flag.
        boolean emfObjectChanged = storeInEObject(dTable);
        
        // Only changed parts are written. dTable must already hold a tree block for the cast
        // TreeBlockImpl to write into.
        if (this.treeBlock.hasChanges()) {
            com.ibm.wbit.br.core.model.TreeBlock eMFTreeBlock = dTable.getTreeBlock();
            boolean treeBlockChangedEMF = ((TreeBlockImpl)this.treeBlock).storeInEObject (eMFTreeBlock, dTable);
            emfObjectChanged = emfObjectChanged || treeBlockChangedEMF;
        }
        
        if ((this.initRule != null) && this.initRule.hasChanges()) {
            // The changed init rule is written into dTable's existing init rule, so dTable is
            // expected to have one whenever initRule is non-null.
            Rule eMFInitRule = dTable.getInitRule();
            boolean initRuleChangedEMF = ((RuleImpl)this.initRule).storeInEObject (eMFInitRule);
            emfObjectChanged = emfObjectChanged || initRuleChangedEMF;
        }
        
        // The table is reported only when something was written and a list was supplied;
        // createNewEObject passes null.
        if ((changedArtifacts != null) && emfObjectChanged) {
            changedArtifacts.add (dTable);
        }
        
        // A pending copy ID is saved once, and clearing the flag stops later stores from writing
        // it again.
        if (needToSaveRuntimeID) {
            Utils.setRuntimeUUID("DTABLE", targetNameSpace, name, runtimeID);
            needToSaveRuntimeID = false;
        }
        
        AutoLogger.exiting(CLASS_NAME,
                           signature);
    }

    
    /*
     * @see
     * com.ibm.wbiservers.brules.mgmt.impl.BusinessRuleImpl#createNewEObject()
     */
    public RuleLogic createNewEObject() 
        throws UnsupportedArtifactVersionException
    {
        final String signature = "createNewEObject()";
        AutoLogger.entering(CLASS_NAME,
                            signature);
        try {
            // Because storeInEObject writes only changed parts, any unchanged part keeps what the
            // artifact's EMF already holds. Namespace and name are always set.
            Table newDecisionTable = (Table) this.decisionTableArtifact.getEmf ();
            newDecisionTable.setTargetNamespace (targetNameSpace);
            newDecisionTable.setName (name);
            this.storeInEObject (newDecisionTable, null);
            
            // The runtime data must be a RuntimeData for this cast; it receives the inherited
            // fileName.
            RuntimeData rtData = (RuntimeData) newDecisionTable.getRuntimeData();
            rtData.setFileName (fileName);
            
            AutoLogger.exiting(CLASS_NAME,
                               signature);
            return newDecisionTable;
        } catch (UnsupportedArtifactVersionException e) {
            throw e;
        }
    }   
    
    public void clearChangeFlag() {
        final String signature = "clearChangeFlag()";
        AutoLogger.entering(CLASS_NAME,
                            signature);
        
        // Clears the flags on the superclass, the tree block and, when present, the init rule, so
        // hasChanges turns false afterwards.
        super.clearChangeFlag();
        ((TreeBlockImpl)this.treeBlock).clearChangeFlag();
        if (this.initRule != null) {
            ((RuleImpl)this.initRule).clearChangeFlag();
        }
        
        AutoLogger.exiting(CLASS_NAME,
                           signature);
    }
    
    public void setChangeable (boolean isChangeable) {
        final String signature = "setChangeable(boolean)";
        AutoLogger.entering(CLASS_NAME,
                            signature);

        // The lock state spreads to the optional init template and to the tree block.
        super.setChangeable (isChangeable);
        if (this.initTemplate != null) {
            ((RuleTemplateImpl)this.initTemplate).setChangeable (isChangeable);
        }
        ((TreeBlockImpl)this.treeBlock).setChangeable (isChangeable);
        
        AutoLogger.exiting(CLASS_NAME,
                           signature);
    }
    
    public String toString() {
        StringBuffer buf = new StringBuffer ("[DecisionTableImpl: ");
        buf.append (super.toString());
        buf.append (": ");
        buf.append ("InitRule=");
        buf.append (this.initRule);
        buf.append (", initTemplate="); 
        buf.append (this.initTemplate);
        buf.append (", treeBlock=");
        buf.append (treeBlock);
        buf.append ("]");
        return buf.toString();
    }
    
    /**
     * Compares the three owned parts with null-aware equality, where two nulls count as equal. For
     * example, two tables with no init rule and equal templates and tree blocks match.
     */
    private boolean isIsomorphicTo (DecisionTableImpl other) {
        if (initRule == null) {
            if (other.initRule != null) {
                return false;
            }
        } else if (!initRule.equals (other.initRule)) {
                return false;
        }
        
        if (this.initTemplate == null) {
            if (other.initTemplate != null) {
                return false;
            }
        } else if (!this.initTemplate.equals (other.initTemplate)) {
            return false;
        }
        if (this.treeBlock == null) {
            if (other.treeBlock != null) {
                return false;
            }
        } else if (!this.treeBlock.equals (other.treeBlock)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Uses the usual prime-31 fold over the three parts; with all three null the result is
        // 31*(31*(31*1)) = 29791. super.hashCode is left out, and that is consistent because equal
        // objects still have equal parts.
        final int PRIME = 31;
        int result = 1;
        result = PRIME
            * result
            + ((this.initRule == null) ? 0 : this.initRule.hashCode());
        result = PRIME
            * result
            + ((this.initTemplate == null) ? 0 : this.initTemplate.hashCode());
        result = PRIME
            * result
            + ((this.treeBlock == null) ? 0 : this.treeBlock.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The superclass check runs first. The getClass comparison then rejects subclasses, so the
        // cast below cannot fail.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        final DecisionTableImpl other = (DecisionTableImpl) obj;
        return isIsomorphicTo (other);
    }
    
    /*
     * Returns the UUID that is needed for runtimes. 
     * @return runtime UUID.
     */
    public String getRuntimeID (){
        
        // Returns either the ID looked up at construction or the fresh UUID of a copy.
        return this.runtimeID;
    }
}
