package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbiservers.brules.br.core.compiler.Expression;
import com.ibm.wbiservers.brules.br.core.compiler.ExpressionParser;
import com.ibm.wbiservers.brules.cb.core.model.Context;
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

/**
 *
 * Class for extracting templates from a source rule based on substitutions defined in the template rule
 *
 */
final class TemplateExtractor {

  public static final String copyright =
    "Licensed Material - Property of Example Corp  5724-I66 (C) Copyright Example Corp 2005, 2008 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.".intern(); /*$NON-NLS-1$*/

  private ExpressionParser parser;
  private ArrayList templateVariables = new ArrayList(10);
  private ArrayList parameterValues = new ArrayList(10);
  private String webPresentation;

  /**
   * Constructor
   * @param context 
   */
  public TemplateExtractor(Context context) {
    parser = new ExpressionParser(context);
  }

  /**
   * Method getTemplateVariables
   * @return ArrayList
   */
  public ArrayList getTemplateVariables(){
    return templateVariables;
  }
  /**
   * Method getParameterValues
   * @return ArrayList
   */
  public ArrayList getParameterValues(){
    return parameterValues;
  }

  /**
   * Method getWebPresentation
   * @return String
   */
  public String getWebPresentation(){
    return webPresentation;
  }
  
  /**
   * Method extractTemplates
   * @param rule
   * @param templateImpl
   */
  public void extractTemplates(Rule rule,Rule templateImpl){
    
    // dispatch on the rule type
    if (rule instanceof AssertionRule){

      // templateImpl is cast to the same type as rule, so it must be the same kind of rule or a
      // ClassCastException is thrown.
      extractTemplates( (AssertionRule) rule, (AssertionRule) templateImpl);

    }
    else if (rule instanceof IfThenRule){
      extractTemplates( (IfThenRule) rule, (IfThenRule) templateImpl);
    }
    // other rule types are not handled
  }

  /**
   * Method extractTemplates
   * @param ifThenRule
   * @param templateImpl
   */
  public void extractTemplates(IfThenRule ifThenRule, IfThenRule templateImpl){
        
    TemplateCreationVisitor tcv = new TemplateCreationVisitor();
    
    // Both the condition and the actions share one visitor, so the presentation reads as "If ...
    // then ..." with placeholders numbered across the whole rule.
    tcv.appendToWebPresentationString("If "); //$NON-NLS-1$
    
    // extract "if" condition expression
    extractTemplates(ifThenRule.getIf().getConditionExpression(),
      templateImpl.getIf().getConditionExpression(),tcv);
    
    tcv.appendToWebPresentationString(" then "); //$NON-NLS-1$
    
    // extract "then" action blocks
    extractTemplates(ifThenRule.getThen(),templateImpl.getThen(),tcv);

    webPresentation = tcv.getWebPresentationString(); // get constructed web presentation
  }

  /**
   * Method extractTemplates
   * @param assertionRule
   * @param templateImpl
   */
  public void extractTemplates(AssertionRule assertionRule, AssertionRule templateImpl){
    TemplateCreationVisitor tcv = new TemplateCreationVisitor();
    // extract assert block
    extractTemplates(assertionRule.getAssert(),templateImpl.getAssert(),tcv);
    
    webPresentation = tcv.getWebPresentationString(); // get constructed web presentation
  }
  
  /**
   * Method extractTemplates
   * @param conditionExpression
   * @param templateConditionExpression
   * @param tcv
   */
  private void extractTemplates(ConditionExpression conditionExpression,
                                ConditionExpression templateConditionExpression,
                                TemplateCreationVisitor tcv){

    // if the condition expression is a boolean expression...
    if (conditionExpression instanceof BooleanExpression) {
        extractTemplatesFromBooleanExpression((BooleanExpression) conditionExpression,
                                              (BooleanExpression) templateConditionExpression,
                                              tcv);
        return;
    }

    // Any condition that is not a BooleanExpression is assumed to be a LogicalExpression. The
    // template's condition tree must have the same shape as the source.
    LogicalExpression logicalExpression = (LogicalExpression) conditionExpression;
    LogicalExpression templateExpression = (LogicalExpression) templateConditionExpression;

    // get the condition expressions as each expression might be a nested boolean or logical expression
    Iterator iterator = logicalExpression.getExpressions().iterator();
    Iterator templateIterator = templateExpression.getExpressions().iterator();

    // extract templates from each boolean expression or
    // "recurse" for extracting templates from a nested logical expression
    while (iterator.hasNext() && templateIterator.hasNext()) {
        ConditionExpression conditionExp = (ConditionExpression) iterator.next();
        ConditionExpression templateConditionExp = (ConditionExpression) templateIterator.next();
        extractTemplates(conditionExp, templateConditionExp,tcv);
    }

  }

  /**
   * Method extractTemplatesFromBooleanExpression
   * @param booleanExpression
   * @param templateBooleanExpression
   * @param tcv TemplateCreationVisitor
   */
  private void extractTemplatesFromBooleanExpression(BooleanExpression booleanExpression, BooleanExpression templateBooleanExpression, TemplateCreationVisitor tcv) {

      String originalExp = booleanExpression.getExpString();
      if (originalExp != null) {
          Expression exp = parser.parseCondition(originalExp);
          
          String newExp = insertTemplateVariablesInExp(exp,tcv);
          if (newExp != null) {
              templateBooleanExpression.setExpString(newExp);
          }
      }

  }

  /**
   * Method insertTemplateVariablesInExp
   * accepts an expression currently used the visitor pattern to extract template variables
   * returns an updated source expression where variables are replaced by template variables
   * @param originalExp
   * @param tcv TemplateCreationVisitor
   * @return String
   */
  private String insertTemplateVariablesInExp(Expression originalExp, TemplateCreationVisitor tcv){
    
    // Clearing per expression stops a previous expression's text and lists from being added again.
    // The presentation and numbering continue regardless.
    tcv.clear();
    
    // use visitor pattern to extract template variables
    originalExp.accept(tcv);
    
    String parameterizedExpString = tcv.getString();

    // parameterized string might differ from original only due to whitespace
    // return null if they appear to be the same
    if (parameterizedExpString.trim().equals(originalExp.getExpressionString().trim())){
      return null;
    }
    
    // update cache
    templateVariables.addAll(tcv.getTemplateVariables()); 
    parameterValues.addAll( tcv.getParameterValues());
    
    return parameterizedExpString;
  }

  /**
   * Method extractTemplates
   * @param actionBlock
   * @param templateActionBlock
   * @param tcv TemplateCreationVisitor
   */
  private void extractTemplates(ActionBlock actionBlock, 
                                ActionBlock templateActionBlock, 
                                TemplateCreationVisitor tcv){
    // for each expression
    Iterator actionIter = actionBlock.getAction().iterator();
    Iterator templateActionIter = templateActionBlock.getAction().iterator();
    
    while(actionIter.hasNext()){

      com.ibm.wbit.br.core.model.Expression action = (com.ibm.wbit.br.core.model.Expression) actionIter.next();
      // The template is assumed to have at least as many actions as the source rule. Otherwise
      // next() throws NoSuchElementException.
      com.ibm.wbit.br.core.model.Expression templateAction = (com.ibm.wbit.br.core.model.Expression) templateActionIter.next();
      
      String originalExp = action.getValue_2();
      
      // skip actions without a value
      if (originalExp != null)
      {
    	  Expression exp = parser.parseAction(originalExp);
    	  String newExp = insertTemplateVariablesInExp(exp, tcv);
    	  if (newExp != null)
    	  {
    		  templateAction.setValue(newExp);
    	  }
      }
    }
    
    // now do the actions in the invoke
    Invoke invokeAction = actionBlock.getInvocation();
    Invoke invokeActionInTemplate = templateActionBlock.getInvocation();
 // see if there is one
    if (invokeAction != null){
      Iterator invokeInputIter = invokeAction.getInputExpression().iterator();
      // When the source has an invocation, the template must have one too, with at least as many
      // inputs. Otherwise this throws.
      Iterator invokeInTemplateInputIter = invokeActionInTemplate.getInputExpression().iterator();
      
 // go through its expressions
      while(invokeInputIter.hasNext()) 
      {

    	  InvokeInputExpression invokeInputExp = (InvokeInputExpression) invokeInputIter.next();
    	  InvokeInputExpression templateInputExp = (InvokeInputExpression) invokeInTemplateInputIter.next();
    	  String strInvkValue = invokeInputExp.getExpression().getValue_2();
    	  if (strInvkValue != null)
    	  {
    		  Expression exp = parser.parseAction(strInvkValue);
    		  String newInpExp = insertTemplateVariablesInExp( exp, tcv );
    		  if (newInpExp != null)
    		  {
    			  templateInputExp.getExpression().setValue(newInpExp);
    		  }
    	  }
      }
    }
  }


}
