/*
 * Rule template that records the decision table it belongs to. It is built either from an EMF
 * RuleTemplate or as a copy of another template, and in both cases the superclass holds the
 * template state while this class keeps only the parent table. DecisionTableImpl passes itself as
 * the parent in both of its constructors.
 */
package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.dtable.DecisionTable;
import com.ibm.wbiserver.brules.mgmt.dtable.DecisionTableRuleTemplate;
import com.ibm.wbiservers.brules.mgmt.impl.RuleTemplateImpl;
import com.ibm.wbit.br.core.model.RuleTemplate;

import java.io.Serializable;
import java.util.logging.Logger;

public class DecisionTableRuleTemplateImpl extends RuleTemplateImpl 
                                           implements Serializable,
                                                      DecisionTableRuleTemplate
{   
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007.";
    
    private static final long serialVersionUID = -290890917118159729L;
     
    private static final String CLASS_NAME = DecisionTableRuleTemplateImpl.class.getName();
    
    private static Logger logger  = Logger.getLogger (CLASS_NAME,
                                                      "com.ibm.wbiservers.brules.BrulesPIIMessages");
    
    /**
     * Set by each constructor. A copy gets the table passed in, not the source template's table,
     * so a copied template points at the copied table.
     */
    private DecisionTable parentDecisionTable = null;

    /**
     * @param emfRuleTemplate
     * @param prntDcsnTbl
     */
    public DecisionTableRuleTemplateImpl(RuleTemplate emfRuleTemplate,
                                  DecisionTable prntDcsnTbl)
    {
        super (emfRuleTemplate);
        final String methodName = "DecisionTableRuleTemplateImpl(com.ibm.wbit.br.core.model.RuleTemplat, DecisionTable)";
        
        logger.entering (CLASS_NAME,
                         methodName);
        this.parentDecisionTable = prntDcsnTbl;
        
        logger.exiting (CLASS_NAME,
                         methodName);
    }

    /**
     * @param templateToCopy
     * @param prntDcsnTbl
     */
    public DecisionTableRuleTemplateImpl(DecisionTableRuleTemplateImpl templateToCopy,
                                  DecisionTable prntDcsnTbl)
    {
        // The superclass copies the template state, and only the parent link is replaced.
        super (templateToCopy);
        final String methodName = "DecisionTableRuleTemplateImpl(DecisionTableRuleTemplateImpl, DecisionTable)";
        
        logger.entering (CLASS_NAME,
                         methodName);
        this.parentDecisionTable = prntDcsnTbl;
        
        logger.exiting (CLASS_NAME,
                        methodName);
    }
    
    public DecisionTable getParentDecisionTable() {
        final String methodName = "getParentDecisionTable()";
        
        logger.entering (CLASS_NAME,
                         methodName);
        
        logger.exiting (CLASS_NAME,
                        methodName);
        // Returns the table given at construction; it is null only if the caller passed null.
        return this.parentDecisionTable;
    }

    public String toString() {
        // Wraps the superclass text as "[DecisionTableRuleTemplateImpl: ...]".
        return "[" + DecisionTableRuleTemplateImpl.class.getSimpleName() + ": " + 
               super.toString() + "]";
    }
}
