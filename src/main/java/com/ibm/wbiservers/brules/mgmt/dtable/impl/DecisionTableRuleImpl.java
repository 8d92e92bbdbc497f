/*
 * Decision table rule that adds to RuleImpl a link to the tree block that holds it. It can be
 * built from an EMF rule, as a copy of another rule, or as a new rule from a name and a user
 * presentation. Each constructor lets the superclass build the rule state and then records the
 * parent block.
 */
package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.dtable.DecisionTableRule;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock;
import com.ibm.wbiservers.brules.mgmt.impl.RuleImpl;
import com.ibm.wbit.br.core.model.Rule;

import java.io.Serializable;
import java.util.logging.Logger;

public class DecisionTableRuleImpl extends RuleImpl 
                                   implements DecisionTableRule,
                                              Serializable
{
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007.";
    
    private static final long serialVersionUID = 6287449673825186245L;

    private static final String CLASS_NAME = DecisionTableRuleImpl.class.getName(); 
    
    private static Logger logger = Logger.getLogger (CLASS_NAME, 
                                                     "com.ibm.wbiservers.brules.BrulesPIIMessages");
    
    /**
     * Set by every constructor. The copy constructor takes a new parent rather than the source's,
     * so DecisionTableImpl can attach a copied rule to its copied tree block.
     */
    private TreeBlock parentTreeBlock = null;
    
    public DecisionTableRuleImpl(Rule emfRule, TreeBlock prntTrBlck)
    {
        super (emfRule);
        final String methodName = "DecisionTableRuleImpl(com.ibm.wbit.br.core.model.Rule, TreeBlock)";
        logger.entering (CLASS_NAME,
                         methodName);
        parentTreeBlock = prntTrBlck;
        logger.exiting (CLASS_NAME,
                         methodName);
    }
    
    /**
     * Copy constructor
     * 
     * @param ruleToCopy
     * @param prntTrBlck - the parent tree block of the copy
     */
    public DecisionTableRuleImpl (DecisionTableRuleImpl ruleToCopy,
                           TreeBlock prntTrBlck)
    {
        super (ruleToCopy);
        final String methodName = "DecisionTableRuleImpl(DecisionTableRuleImpl, TreeBlock)";
        logger.entering (CLASS_NAME,
                         methodName);
        parentTreeBlock = prntTrBlck;
        logger.exiting (CLASS_NAME,
                        methodName);
                
    }
    
    /**
     * Construct a new Rule (not matching any Rule from EMF.)
     * @param ruleName
     * @param prntTrBlck
     * @param usrPrsnttn
     */
    public DecisionTableRuleImpl (String ruleName,
                                  TreeBlock prntTrBlck, 
                                  String usrPrsnttn)
    {
        // This rule has no EMF rule behind it; the superclass builds it from the name and the user
        // presentation.
        super (ruleName, usrPrsnttn);
        final String methodName = "DecisionTableRuleImpl(ruleName, parentTreeBlock, userPresentation)";
        logger.entering (CLASS_NAME,
                         methodName);
        this.parentTreeBlock = prntTrBlck;
        
        logger.exiting (CLASS_NAME,
                        methodName);
        
    }
            
    public TreeBlock getParentTreeBlock() {
        final String methodName = "getParentTreeBlock()";
        
        AutoLogger.entering (CLASS_NAME,
                             methodName);
        AutoLogger.exiting (CLASS_NAME,
                            methodName);
        // Returns the block given at construction, which may differ from the source rule's block
        // in a copy.
        return parentTreeBlock;
    }

    public String toString() {
        // Wraps the superclass text as "[DecisionTableRuleImpl: ...]".
        return "["+DecisionTableRuleImpl.class.getSimpleName() + ": " + 
               super.toString() + "]"; 
    }
}
