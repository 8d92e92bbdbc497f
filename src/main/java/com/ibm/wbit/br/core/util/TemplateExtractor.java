/*
 * Turns a rule into a template by walking it side by side with a structurally matching copy,
 * templateImpl. Each condition or action string from the rule is parsed, then rewritten by a
 * TemplateCreationVisitor so that its literals become variables. Where the rewrite changed the
 * text, it is written into the matching part of the copy. One visitor is used per rule, so
 * placeholder numbers run on from the condition into the actions. The created variables, their
 * literal values and the rule's display string are gathered in this object for callers to read
 * afterwards.
 */
package com.ibm.wbit.br.core.util;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.br.core.compiler.Expression;
import com.ibm.wbiservers.brules.br.core.compiler.ExpressionParser;
import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.AssertionRule;
import com.ibm.wbit.br.core.model.BooleanExpression;
import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.IfThenRule;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.InvokeInputExpression;
import com.ibm.wbit.br.core.model.LogicalExpression;
import com.ibm.wbit.br.core.model.Rule;

import java.util.ArrayList;
import java.util.Iterator;

final class TemplateExtractor {
    public static final String copyright = "Licensed Material - Property of Example Corp  5724-I66 (C) Copyright Example Corporation 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.".intern(); //$NON-NLS-1$

    /**
     * Built once from the context and used for every condition and action string this extractor
     * parses.
     */
    private ExpressionParser parser;
    /**
     * These lists grow with every changed expression across all extract calls; nothing here clears
     * them.
     */
    private java.util.ArrayList templateVariables = new java.util.ArrayList(10);
    private java.util.ArrayList parameterValues = new java.util.ArrayList(10);
    /**
     * Stays null until an if-then or assertion rule has been extracted, and is replaced by each
     * later such call.
     */
    private String webPresentation;
    
    public TemplateExtractor (Context context) {
        parser = new ExpressionParser(context);
    }
    
    public ArrayList getTemplateVariables (){
        return templateVariables;
    }
    
    public ArrayList getParameterValues (){
        return parameterValues;
    }
   
    public String getWebPresentation () {
        return webPresentation;
    }
    
    /**
     * templateImpl must be the same rule subtype as rule, or the cast throws ClassCastException.
     * Rules of any other type are left untouched.
     */
    public void extractTemplates (Rule rule, Rule templateImpl) {

        if (rule instanceof AssertionRule) {
            extractTemplates((AssertionRule) rule, (AssertionRule) templateImpl);
        } else if (rule instanceof IfThenRule) {
            extractTemplates((IfThenRule) rule, (IfThenRule) templateImpl);
        }
    }
    
    /**
     * The visitor's web buffer is not cleared between expressions, so the result reads "If
     * <condition> then <actions>", with {n} numbers continuing from the condition into the
     * actions.
     */
    public void extractTemplates (IfThenRule ifThenRule, IfThenRule templateImpl) {
      
        TemplateCreationVisitor tcv = new TemplateCreationVisitor();
        tcv.appendToWebPresentationString("If ");  //$NON-NLS-1$
        extractTemplates (ifThenRule.getIf().getConditionExpression(), templateImpl.getIf().getConditionExpression(), tcv);
        tcv.appendToWebPresentationString(" then ");  //$NON-NLS-1$

        extractTemplates (ifThenRule.getThen(), templateImpl.getThen(), tcv);
        webPresentation = tcv.getWebPresentationString();
    }
    
    public void extractTemplates (AssertionRule assertionRule, AssertionRule templateImpl) {
   
        TemplateCreationVisitor tcv = new TemplateCreationVisitor();
        extractTemplates (assertionRule.getAssert(), templateImpl.getAssert(), tcv);
        webPresentation = tcv.getWebPresentationString();
    }            


    /**
     * Nested logical expressions are walked in parallel with the template's, on the assumption
     * that the template has the same shape. Iteration stops at the end of the shorter list.
     */
    private void extractTemplates (ConditionExpression conditionExpression,
    		                       ConditionExpression templateConditionExpression,
                                   TemplateCreationVisitor tcv)  {
    	
        if (conditionExpression instanceof BooleanExpression) {
            extractTemplatesFromBooleanExpression ((BooleanExpression) conditionExpression,
            		(BooleanExpression) templateConditionExpression, tcv);
        } else {
            LogicalExpression logicalExpression = (LogicalExpression) conditionExpression;
            LogicalExpression templateExpression = (LogicalExpression) templateConditionExpression;
            Iterator  iterator = logicalExpression.getExpressions().iterator();
            Iterator  templateIterator = templateExpression.getExpressions().iterator();

            while (iterator.hasNext() && templateIterator.hasNext()){
            	ConditionExpression conditionExp = (ConditionExpression)iterator.next();
            	ConditionExpression templateConditionExp = (ConditionExpression)templateIterator.next();
            	
                extractTemplates (conditionExp, templateConditionExp, tcv);
            } 
        }    
    }
    private void extractTemplatesFromBooleanExpression (BooleanExpression booleanExpression,
    		                                            BooleanExpression templateBooleanExpression,
                                                        TemplateCreationVisitor tcv) {
        
        // A boolean expression with no string is skipped; otherwise the template's string is
        // replaced only when the rewrite changed something.
        String originalExp = booleanExpression.getExpString();

        if (originalExp!=null){
            Expression exp = parser.parseCondition(originalExp);
            String newExp = insertTemplateVariablesInExp(exp, tcv);
            
            if (newExp!=null){
                templateBooleanExpression.setExpString(newExp);
            }
        }
    }
    /**
     * The visitor's text buffer and lists are cleared first, so each expression contributes only
     * its own variables. When the rewrite equals the original (both trimmed), null is returned and
     * nothing is collected.
     */
    private String insertTemplateVariablesInExp(Expression originalExp, TemplateCreationVisitor tcv){
    	
        tcv.clear();
        originalExp.accept(tcv);
        String parameterizedExpString = tcv.getString();
        
        if (parameterizedExpString.trim().equals(originalExp.getExpressionString().trim())){
            return null;
        }
        templateVariables.addAll(tcv.getTemplateVariables()); 
        parameterValues.addAll(tcv.getParameterValues());

        return parameterizedExpString;
    }
    
    /**
     * The template block must have at least as many actions as the source. If the source has an
     * invocation, the template must have one too, with at least as many inputs. Otherwise next()
     * throws NoSuchElementException, or a NullPointerException is raised.
     */
    private void extractTemplates (ActionBlock actionBlock, 
    		                       ActionBlock templateActionBlock,
                                   TemplateCreationVisitor tcv) {

        Iterator actionIter = actionBlock.getAction().iterator();
        Iterator templateActionIter = templateActionBlock.getAction().iterator();
    	 	
        while (actionIter.hasNext()) {
        	com.ibm.wbit.br.core.model.Expression action = (com.ibm.wbit.br.core.model.Expression)actionIter.next();
        	com.ibm.wbit.br.core.model.Expression templateAction =
        		(com.ibm.wbit.br.core.model.Expression)templateActionIter.next();
        	
            // The source text is read with getValue_2, while the rewritten text is written into
            // the template action with setValue.
            String originalExp = action.getValue_2(); 

            if (originalExp!=null){
                Expression exp = parser.parseAction(originalExp);
                String newExp = insertTemplateVariablesInExp(exp, tcv);
                
                if (newExp!=null){
                    templateAction.setValue(newExp);
                }
            }
        }
        Invoke invokeAction = actionBlock.getInvocation();
        Invoke invokeActionInTemplate = 
        	templateActionBlock.getInvocation();

        if (invokeAction != null ){
	        Iterator invokeInputIter = invokeAction.getInputExpression().iterator();
	        Iterator invokeInTemplateInputIter = invokeActionInTemplate.getInputExpression().iterator();
	        
	        while (invokeInputIter.hasNext()){
	        	
	        	InvokeInputExpression invokeInputExp = (InvokeInputExpression)invokeInputIter.next();
	            InvokeInputExpression templateInputExp = 
	            	(InvokeInputExpression)invokeInTemplateInputIter.next();	        
	         
	            // Each invocation input is parsed as an action, and its template counterpart is
	            // changed only when the rewrite differs from the original.
	            String strInvkValue = invokeInputExp.getExpression().getValue_2();
	            if (strInvkValue!=null){
	                Expression exp = parser.parseAction(strInvkValue);
	                String newInpExp = insertTemplateVariablesInExp(exp, tcv);
	                if (newInpExp!=null){
	                   templateInputExp.getExpression().setValue(newInpExp); 
	                }
	            }
	        }
        }
    }
}
