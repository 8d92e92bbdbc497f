package com.ibm.wbit.br.core.model.util;

import com.ibm.wbit.br.core.model.AbstractBlock;
import com.ibm.wbit.br.core.model.AbstractTemplate;
import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.AssertionRule;
import com.ibm.wbit.br.core.model.BooleanExpression;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.Condition;
import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.Constraint;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.EnumItem;
import com.ibm.wbit.br.core.model.Enumeration;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.IfThenRule;
import com.ibm.wbit.br.core.model.Import;
import com.ibm.wbit.br.core.model.Interface;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.InvokeInputExpression;
import com.ibm.wbit.br.core.model.InvokeOutputVariable;
import com.ibm.wbit.br.core.model.LogicalAndExpression;
import com.ibm.wbit.br.core.model.LogicalExpression;
import com.ibm.wbit.br.core.model.LogicalNotExpression;
import com.ibm.wbit.br.core.model.LogicalOrExpression;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.Property;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleBlock;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.TemplateInstanceExpression;
import com.ibm.wbit.br.core.model.TemplateInstanceRule;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionTerm;
import com.ibm.wbit.br.core.model.TreeConditionValue;
import com.ibm.wbit.br.core.model.TreeNode;
import com.ibm.wbit.br.core.model.Variable;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.wbit.br.core.model.ModelPackage
 */
public class ModelSwitch {
  private static final String copyright = "Licensed Material - Property of Sample Vendor " + //$NON-NLS-1$
      " 5724-I66, 5724-L01 " + //$NON-NLS-1$
      "(C) Copyright Sample Vendor 2005, 2011 - All Rights Reserved. " + //$NON-NLS-1$
      "Note to U.S. Government Users Restricted Rights - " + //$NON-NLS-1$
      "Use, duplication or disclosure restricted by GSA " + //$NON-NLS-1$
      "ADP Schedule Contract with Sample Vendor.".intern(); //$NON-NLS-1$

  /**
   * The cached model package
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected static ModelPackage modelPackage;

  /**
   * Creates an instance of the switch.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  public ModelSwitch() {
    // The package instance is cached in a static field that all instances share. Only the first
    // constructor sets it; later instances reuse the same value, so the comparison in the EClass
    // dispatch sees one package object.
    if (modelPackage == null) {
      modelPackage = ModelPackage.eINSTANCE;
    }
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   */
  public Object doSwitch(EObject theEObject) {
    // The dispatch starts from the object's actual class. A null object throws a
    // NullPointerException here, before any case is called.
    return doSwitch(theEObject.eClass(), theEObject);
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   */
  protected Object doSwitch(EClass theEClass, EObject theEObject) {
    // Only classes declared directly in this model package have classifier IDs this switch
    // understands. Any other class, such as a subclass from another package, is resolved by
    // walking up to its first supertype until it reaches a class of this package.
    if (theEClass.eContainer() == modelPackage) {
      return doSwitch(theEClass.getClassifierID(), theEObject);
    }
    else {
      // Only the first supertype is followed. A class from another package that reaches this model
      // only through a second or later supertype falls through to defaultCase, without its model
      // case being tried.
      List eSuperTypes = theEClass.getESuperTypes();
      // A foreign class with no supertypes cannot lead back into this model, so the object goes
      // straight to defaultCase. For example, an object whose class lies outside this package and
      // has no supertype gets defaultCase(object), which here is null.
      return 
        eSuperTypes.isEmpty() ?
          defaultCase(theEObject) :
          doSwitch((EClass)eSuperTypes.get(0), theEObject);
    }
  }

  /**
   * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the first non-null result returned by a <code>caseXXX</code> call.
   */
  protected Object doSwitch(int classifierID, EObject theEObject) {
    // Each branch casts to the class that matches the ID and then tries the cases from most to
    // least specific. The first non-null result wins, and defaultCase is the last resort. The ID
    // numbers and this order must stay in step with the model package's classifier IDs; otherwise
    // the cast fails with a ClassCastException or the wrong case runs.
    switch (classifierID) {
      case 0: {
        AbstractBlock abstractBlock = (AbstractBlock)theEObject;
        Object result = caseAbstractBlock(abstractBlock);
        // AbstractBlock has no supertype handled in this switch, so a null from its case goes
        // straight to defaultCase.
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 1: {
        AbstractTemplate abstractTemplate = (AbstractTemplate)theEObject;
        Object result = caseAbstractTemplate(abstractTemplate);
        // AbstractTemplate has no supertype handled here either; a null goes straight to
        // defaultCase.
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 2: {
        ActionBlock actionBlock = (ActionBlock)theEObject;
        Object result = caseActionBlock(actionBlock);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 3: {
        ActionNode actionNode = (ActionNode)theEObject;
        Object result = caseActionNode(actionNode);
        // ActionNode falls back to caseTreeNode, so an override of caseTreeNode alone also covers
        // action nodes. It only runs when caseActionNode returns null.
        if (result == null) result = caseTreeNode(actionNode);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 4: {
        AssertionRule assertionRule = (AssertionRule)theEObject;
        Object result = caseAssertionRule(assertionRule);
        // AssertionRule falls back to caseRule. Returning non-null from caseAssertionRule hides
        // the object from any caseRule override.
        if (result == null) result = caseRule(assertionRule);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 5: {
        BooleanExpression booleanExpression = (BooleanExpression)theEObject;
        Object result = caseBooleanExpression(booleanExpression);
        // BooleanExpression falls back to caseConditionExpression, its only supertype handled in
        // this switch.
        if (result == null) result = caseConditionExpression(booleanExpression);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 6: {
        CaseEdge caseEdge = (CaseEdge)theEObject;
        Object result = caseCaseEdge(caseEdge);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 7: {
        Condition condition = (Condition)theEObject;
        Object result = caseCondition(condition);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 8: {
        ConditionExpression conditionExpression = (ConditionExpression)theEObject;
        Object result = caseConditionExpression(conditionExpression);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 9: {
        ConditionNode conditionNode = (ConditionNode)theEObject;
        Object result = caseConditionNode(conditionNode);
        // ConditionNode falls back to caseTreeNode, just as ActionNode does.
        if (result == null) result = caseTreeNode(conditionNode);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 10: {
        Constraint constraint = (Constraint)theEObject;
        Object result = caseConstraint(constraint);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 11: {
        DocumentRoot documentRoot = (DocumentRoot)theEObject;
        Object result = caseDocumentRoot(documentRoot);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 12: {
        Enumeration enumeration = (Enumeration)theEObject;
        Object result = caseEnumeration(enumeration);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 13: {
        EnumItem enumItem = (EnumItem)theEObject;
        Object result = caseEnumItem(enumItem);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 14: {
        Expression expression = (Expression)theEObject;
        Object result = caseExpression(expression);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 15: {
        IfThenRule ifThenRule = (IfThenRule)theEObject;
        Object result = caseIfThenRule(ifThenRule);
        // IfThenRule falls back to caseRule, after caseIfThenRule returns null.
        if (result == null) result = caseRule(ifThenRule);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 16: {
        Import anImport = (Import)theEObject;
        Object result = caseImport(anImport);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 17: {
        Interface anInterface = (Interface)theEObject;
        Object result = caseInterface(anInterface);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 18: {
        Invoke invoke = (Invoke)theEObject;
        Object result = caseInvoke(invoke);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 19: {
        InvokeInputExpression invokeInputExpression = (InvokeInputExpression)theEObject;
        Object result = caseInvokeInputExpression(invokeInputExpression);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 20: {
        InvokeOutputVariable invokeOutputVariable = (InvokeOutputVariable)theEObject;
        Object result = caseInvokeOutputVariable(invokeOutputVariable);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 21: {
        LogicalAndExpression logicalAndExpression = (LogicalAndExpression)theEObject;
        Object result = caseLogicalAndExpression(logicalAndExpression);
        // The chain runs three levels: the And case first, then caseLogicalExpression, then
        // caseConditionExpression. An override of caseLogicalExpression therefore handles And, Not
        // and Or unless a more specific case answers first.
        if (result == null) result = caseLogicalExpression(logicalAndExpression);
        if (result == null) result = caseConditionExpression(logicalAndExpression);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 22: {
        LogicalExpression logicalExpression = (LogicalExpression)theEObject;
        Object result = caseLogicalExpression(logicalExpression);
        // A plain LogicalExpression skips the subtype cases and tries caseLogicalExpression, then
        // caseConditionExpression.
        if (result == null) result = caseConditionExpression(logicalExpression);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 23: {
        LogicalNotExpression logicalNotExpression = (LogicalNotExpression)theEObject;
        Object result = caseLogicalNotExpression(logicalNotExpression);
        // Not uses the same three-step chain as And, with caseLogicalNotExpression first.
        if (result == null) result = caseLogicalExpression(logicalNotExpression);
        if (result == null) result = caseConditionExpression(logicalNotExpression);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 24: {
        LogicalOrExpression logicalOrExpression = (LogicalOrExpression)theEObject;
        Object result = caseLogicalOrExpression(logicalOrExpression);
        // Or uses the same three-step chain as And, with caseLogicalOrExpression first.
        if (result == null) result = caseLogicalExpression(logicalOrExpression);
        if (result == null) result = caseConditionExpression(logicalOrExpression);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 25: {
        ParameterValue parameterValue = (ParameterValue)theEObject;
        Object result = caseParameterValue(parameterValue);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 26: {
        PartialExpression partialExpression = (PartialExpression)theEObject;
        Object result = casePartialExpression(partialExpression);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 27: {
        PartialExpressionTemplate partialExpressionTemplate = (PartialExpressionTemplate)theEObject;
        Object result = casePartialExpressionTemplate(partialExpressionTemplate);
        // PartialExpressionTemplate falls back to caseAbstractTemplate, which RuleTemplate shares.
        if (result == null) result = caseAbstractTemplate(partialExpressionTemplate);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 28: {
        Property property = (Property)theEObject;
        Object result = caseProperty(property);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 29: {
        Rule rule = (Rule)theEObject;
        Object result = caseRule(rule);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 30: {
        RuleBlock ruleBlock = (RuleBlock)theEObject;
        Object result = caseRuleBlock(ruleBlock);
        // RuleBlock falls back to caseAbstractBlock, which TreeBlock shares.
        if (result == null) result = caseAbstractBlock(ruleBlock);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 31: {
        RuleLogic ruleLogic = (RuleLogic)theEObject;
        Object result = caseRuleLogic(ruleLogic);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 32: {
        RuleSet ruleSet = (RuleSet)theEObject;
        Object result = caseRuleSet(ruleSet);
        // RuleSet falls back to caseRuleLogic, which Table also reaches.
        if (result == null) result = caseRuleLogic(ruleSet);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 33: {
        RuleTemplate ruleTemplate = (RuleTemplate)theEObject;
        Object result = caseRuleTemplate(ruleTemplate);
        // RuleTemplate falls back to caseAbstractTemplate.
        if (result == null) result = caseAbstractTemplate(ruleTemplate);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 34: {
        Table table = (Table)theEObject;
        Object result = caseTable(table);
        // Table falls back to caseRuleLogic.
        if (result == null) result = caseRuleLogic(table);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 35: {
        TemplateInstanceExpression templateInstanceExpression = (TemplateInstanceExpression)theEObject;
        Object result = caseTemplateInstanceExpression(templateInstanceExpression);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 36: {
        TemplateInstanceRule templateInstanceRule = (TemplateInstanceRule)theEObject;
        Object result = caseTemplateInstanceRule(templateInstanceRule);
        // TemplateInstanceRule falls back to caseRule, the third rule kind to do so, along with
        // AssertionRule and IfThenRule.
        if (result == null) result = caseRule(templateInstanceRule);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 37: {
        TreeAction treeAction = (TreeAction)theEObject;
        Object result = caseTreeAction(treeAction);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 38: {
        TreeActionTerm treeActionTerm = (TreeActionTerm)theEObject;
        Object result = caseTreeActionTerm(treeActionTerm);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 39: {
        TreeBlock treeBlock = (TreeBlock)theEObject;
        Object result = caseTreeBlock(treeBlock);
        // TreeBlock falls back to caseAbstractBlock.
        if (result == null) result = caseAbstractBlock(treeBlock);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 40: {
        TreeCondition treeCondition = (TreeCondition)theEObject;
        Object result = caseTreeCondition(treeCondition);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 41: {
        TreeConditionTerm treeConditionTerm = (TreeConditionTerm)theEObject;
        Object result = caseTreeConditionTerm(treeConditionTerm);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 42: {
        TreeConditionValue treeConditionValue = (TreeConditionValue)theEObject;
        Object result = caseTreeConditionValue(treeConditionValue);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 43: {
        TreeNode treeNode = (TreeNode)theEObject;
        Object result = caseTreeNode(treeNode);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 44: {
        Variable variable = (Variable)theEObject;
        Object result = caseVariable(variable);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // An ID with no branch here, for example one added to the package but not to this switch,
      // gets defaultCase instead of any typed case.
      default: return defaultCase(theEObject);
    }
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Abstract Block</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Abstract Block</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseAbstractBlock(AbstractBlock object) {
    // The base cases all return null, so a subclass overrides only the types it cares about and
    // lets the rest fall through. A non-null return stops the chain at once.
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Abstract Template</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Abstract Template</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseAbstractTemplate(AbstractTemplate object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Action Block</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Action Block</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseActionBlock(ActionBlock object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Action Node</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Action Node</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseActionNode(ActionNode object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Assertion Rule</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Assertion Rule</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseAssertionRule(AssertionRule object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Boolean Expression</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Boolean Expression</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseBooleanExpression(BooleanExpression object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Case Edge</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Case Edge</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseCaseEdge(CaseEdge object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Condition Expression</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Condition Expression</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseConditionExpression(ConditionExpression object) {
    // caseConditionExpression is the last typed fallback for BooleanExpression and all logical
    // expressions, so an override here sees every one of them whose more specific case returned
    // null.
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Condition Node</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Condition Node</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseConditionNode(ConditionNode object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Constraint</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Constraint</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseConstraint(Constraint object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Document Root</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Document Root</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseDocumentRoot(DocumentRoot object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Enumeration</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Enumeration</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseEnumeration(Enumeration object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Enum Item</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Enum Item</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseEnumItem(EnumItem object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Condition</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Condition</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseCondition(Condition object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Expression</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Expression</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseExpression(Expression object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Logical Expression</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Logical Expression</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseLogicalExpression(LogicalExpression object) {
    // caseLogicalExpression is reached from the And, Not and Or cases before
    // caseConditionExpression.
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Logical And Expression</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Logical And Expression</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseLogicalAndExpression(LogicalAndExpression object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Logical Not Expression</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Logical Not Expression</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseLogicalNotExpression(LogicalNotExpression object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Logical Or Expression</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Logical Or Expression</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseLogicalOrExpression(LogicalOrExpression object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Parameter Value</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Parameter Value</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseParameterValue(ParameterValue object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Partial Expression</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Partial Expression</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object casePartialExpression(PartialExpression object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Partial Expression Template</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Partial Expression Template</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object casePartialExpressionTemplate(PartialExpressionTemplate object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Property</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Property</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseProperty(Property object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Variable</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Variable</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseVariable(Variable object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Tree Action</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Tree Action</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseTreeAction(TreeAction object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Tree Action Term</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Tree Action Term</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseTreeActionTerm(TreeActionTerm object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Tree Block</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Tree Block</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseTreeBlock(TreeBlock object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Tree Condition</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Tree Condition</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseTreeCondition(TreeCondition object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Tree Condition Term</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Tree Condition Term</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseTreeConditionTerm(TreeConditionTerm object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Tree Condition Value</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Tree Condition Value</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseTreeConditionValue(TreeConditionValue object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Tree Node</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Tree Node</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseTreeNode(TreeNode object) {
    // caseTreeNode is reached by ActionNode and ConditionNode objects after their own cases return
    // null.
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Rule</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Rule</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseRule(Rule object) {
    // caseRule is reached by AssertionRule, IfThenRule and TemplateInstanceRule objects, as well
    // as by plain Rule objects.
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Rule Block</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Rule Block</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseRuleBlock(RuleBlock object) {
    // caseRuleBlock runs before caseAbstractBlock for rule blocks.
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Rule Logic</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Rule Logic</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseRuleLogic(RuleLogic object) {
    // caseRuleLogic is reached by RuleSet and Table objects when their own cases return null.
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Rule Set</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Rule Set</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseRuleSet(RuleSet object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Rule Template</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Rule Template</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseRuleTemplate(RuleTemplate object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Table</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Table</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseTable(Table object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Template Instance Expression</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Template Instance Expression</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseTemplateInstanceExpression(TemplateInstanceExpression object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Template Instance Rule</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Template Instance Rule</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseTemplateInstanceRule(TemplateInstanceRule object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>If Then Rule</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>If Then Rule</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseIfThenRule(IfThenRule object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Import</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Import</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseImport(Import object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Interface</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Interface</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseInterface(Interface object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Invoke</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Invoke</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseInvoke(Invoke object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Invoke Input Expression</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Invoke Input Expression</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseInvokeInputExpression(InvokeInputExpression object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>Invoke Output Variable</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>Invoke Output Variable</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
   */
  public Object caseInvokeOutputVariable(InvokeOutputVariable object) {
    return null;
  }

  /**
   * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
   * <!-- begin-user-doc -->
   * This implementation returns null;
   * returning a non-null result will terminate the switch.
   * <!-- end-user-doc -->
   * @param object the target of the switch.
   * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
   * @see #doSwitch(org.eclipse.emf.ecore.EObject)
   */
  public Object defaultCase(EObject object) {
    // defaultCase is the final answer for any object whose typed cases all return null, and for
    // objects whose classes never reach this package. Because it returns null, doSwitch in this
    // base class always returns null.
    return null;
  }

} // ModelSwitch
