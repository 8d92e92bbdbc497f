/*
 * Implements the document root of the rule model as an EMF object. Its only instance state is
 * three lazily created collections: a mixed feature map and two string-to-string maps. Every
 * element feature, from abstract block to variable, is written as an entry in the mixed feature
 * map under its own feature key. So the typed getters, basicSet and set methods are thin reads and
 * writes on that one map. The reflective methods eGet, eSet, eUnset, eIsSet and eInverseRemove
 * dispatch on feature IDs 0 to 26 to those accessors and pass any other ID to EObjectImpl. Rule
 * logic is the one derived value, read back from the rule set or the table.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.AbstractBlock;
import com.ibm.wbit.br.core.model.AbstractTemplate;
import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.Import;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.RuleBlock;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.TemplateInstanceExpression;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionTerm;
import com.ibm.wbit.br.core.model.TreeConditionValue;
import com.ibm.wbit.br.core.model.Variable;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getMixed <em>Mixed</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getXSISchemaLocation <em>XSI Schema Location</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getAbstractBlock <em>Abstract Block</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getAbstractTemplate <em>Abstract Template</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getAction <em>Action</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getActionBlock <em>Action Block</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getCaseEdge <em>Case Edge</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getExpression <em>Expression</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getImport <em>Import</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getInvoke <em>Invoke</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getParameterValue <em>Parameter Value</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getPartialExpression <em>Partial Expression</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getPartialExpressionTemplate <em>Partial Expression Template</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getRuleBlock <em>Rule Block</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getRuleLogic <em>Rule Logic</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getRuleSet <em>Rule Set</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getRuleTemplate <em>Rule Template</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getTable <em>Table</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getTemplateInstanceExpression <em>Template Instance Expression</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getTreeAction <em>Tree Action</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getTreeActionTerm <em>Tree Action Term</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getTreeBlock <em>Tree Block</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getTreeCondition <em>Tree Condition</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getTreeConditionTerm <em>Tree Condition Term</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getTreeConditionValue <em>Tree Condition Value</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.DocumentRootImpl#getVariable <em>Variable</em>}</li>
 * </ul>
 * </p>
 */

public class DocumentRootImpl extends EObjectImpl implements DocumentRoot
{
  private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) Copyright Example Vendor Corporation 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.".intern();

  /**
   * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
   *
   * @see #getMixed()
   */
  protected FeatureMap mixed;

  /**
   * The cached value of the '{@link #getXMLNSPrefixMap() <em>XMLNS Prefix Map</em>}' map.
   *
   * @see #getXMLNSPrefixMap()
   */
  protected EMap xMLNSPrefixMap;

  /**
   * The cached value of the '{@link #getXSISchemaLocation() <em>XSI Schema Location</em>}' map.
   *
   * @see #getXSISchemaLocation()
   */
  protected EMap xSISchemaLocation;

  /**
   * Leaves all three collections null. Each one is built by its getter on first use, so a new root
   * allocates nothing until it is read or written, and eIsSet reports every collection as unset.
   */
  protected DocumentRootImpl()
  {
    super();
  }

  /**
   * Binds this object to the DOCUMENT_ROOT metaclass, which gives the feature IDs in the
   * reflective switches their meaning. The IDs 0, 1 and 2 handed to the collection constructors
   * below are the same ones those switches use for the mixed map and the two string maps.
   */
  @Override
  protected EClass eStaticClass()
  {
  	return ModelPackage.Literals.DOCUMENT_ROOT;
  }

  /**
   * Returns the single feature map that backs every element feature of the root, creating it on
   * the first call. Because each element getter and setter starts here, any of them may trigger
   * that allocation.
   */
  public FeatureMap getMixed()
  {
    if (mixed == null)
    {
      // Owner this and feature ID 0 make changes in the map be reported as changes to this root's
      // mixed feature, matching case 0 in eGet, eSet, eUnset, eIsSet and eInverseRemove.
      mixed = new BasicFeatureMap(this, 0);
    }
    return mixed;
  }

  /**
   * Lazily built map of namespace prefixes to namespace strings. It holds
   * EStringToStringMapEntryImpl entries, typed by Ecore's string-to-string entry class, owned by
   * this root under feature ID 1.
   */
  public EMap getXMLNSPrefixMap()
  {
    if (xMLNSPrefixMap == null)
    {
      xMLNSPrefixMap = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 1);
    }
    return xMLNSPrefixMap;
  }

  /**
   * Built the same way as the prefix map but under feature ID 2, so eGet, eSet and eUnset reach it
   * through case 2.
   */
  public EMap getXSISchemaLocation()
  {
    if (xSISchemaLocation == null)
    {
      xSISchemaLocation = new EcoreEMap(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 2);
    }
    return xSISchemaLocation;
  }

  /**
   * Finds the entry stored under the abstract-block feature in the mixed map and casts it,
   * resolving a proxy first because the second argument is true. With no such entry the result is
   * null. Every element getter below follows this pattern, with only the feature and cast changed,
   * except getRuleLogic.
   */
  public AbstractBlock getAbstractBlock()
  {
    return (AbstractBlock)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__ABSTRACT_BLOCK, true);
  }

  /**
   * Adds the value under the abstract-block key through the internal basicAdd, which does no
   * inverse bookkeeping of its own and appends its notification to msgs. The caller must therefore
   * dispatch the returned chain; eInverseRemove calls this with null.
   */
  public NotificationChain basicSetAbstractBlock(AbstractBlock newAbstractBlock, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__ABSTRACT_BLOCK, newAbstractBlock, msgs);
  }

  /**
   * Abstract block and abstract template have only a getter and a basicSet here. eSet and eUnset
   * have no case for their IDs 3 and 4, so reflective writes to them go to EObjectImpl.
   */
  public AbstractTemplate getAbstractTemplate()
  {
    return (AbstractTemplate)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__ABSTRACT_TEMPLATE, true);
  }

  public NotificationChain basicSetAbstractTemplate(AbstractTemplate newAbstractTemplate, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__ABSTRACT_TEMPLATE, newAbstractTemplate, msgs);
  }

  /**
   * Action and expression (ID 8) share the Expression type but are distinct features, so each is
   * read from its own entry in the mixed map.
   */
  public Expression getAction()
  {
    return (Expression)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__ACTION, true);
  }

  public NotificationChain basicSetAction(Expression newAction, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__ACTION, newAction, msgs);
  }

  /**
   * Unlike basicSetAction, goes through the feature map's public set, which replaces the action
   * entry and sends its own notification. eSet case 5 ends here, and eUnset case 5 ends here with
   * null.
   */
  public void setAction(Expression newAction)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__ACTION, newAction);
  }

  public ActionBlock getActionBlock()
  {
    return (ActionBlock)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__ACTION_BLOCK, true);
  }

  public NotificationChain basicSetActionBlock(ActionBlock newActionBlock, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__ACTION_BLOCK, newActionBlock, msgs);
  }

  /**
   * Same public set path as setAction; each later set method differs only in its feature key and
   * parameter type.
   */
  public void setActionBlock(ActionBlock newActionBlock)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__ACTION_BLOCK, newActionBlock);
  }

  public CaseEdge getCaseEdge()
  {
    return (CaseEdge)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__CASE_EDGE, true);
  }

  public NotificationChain basicSetCaseEdge(CaseEdge newCaseEdge, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__CASE_EDGE, newCaseEdge, msgs);
  }

  public void setCaseEdge(CaseEdge newCaseEdge)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__CASE_EDGE, newCaseEdge);
  }

  public Expression getExpression()
  {
    return (Expression)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__EXPRESSION, true);
  }

  public NotificationChain basicSetExpression(Expression newExpression, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__EXPRESSION, newExpression, msgs);
  }

  public void setExpression(Expression newExpression)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__EXPRESSION, newExpression);
  }

  public Import getImport()
  {
    return (Import)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__IMPORT, true);
  }

  public NotificationChain basicSetImport(Import newImport, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__IMPORT, newImport, msgs);
  }

  public void setImport(Import newImport)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__IMPORT, newImport);
  }

  public Invoke getInvoke()
  {
    return (Invoke)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__INVOKE, true);
  }

  public NotificationChain basicSetInvoke(Invoke newInvoke, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__INVOKE, newInvoke, msgs);
  }

  public void setInvoke(Invoke newInvoke)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__INVOKE, newInvoke);
  }

  public ParameterValue getParameterValue()
  {
    return (ParameterValue)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__PARAMETER_VALUE, true);
  }

  public NotificationChain basicSetParameterValue(ParameterValue newParameterValue, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__PARAMETER_VALUE, newParameterValue, msgs);
  }

  public void setParameterValue(ParameterValue newParameterValue)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__PARAMETER_VALUE, newParameterValue);
  }

  public PartialExpression getPartialExpression()
  {
    return (PartialExpression)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__PARTIAL_EXPRESSION, true);
  }

  public NotificationChain basicSetPartialExpression(PartialExpression newPartialExpression, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__PARTIAL_EXPRESSION, newPartialExpression, msgs);
  }

  public void setPartialExpression(PartialExpression newPartialExpression)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__PARTIAL_EXPRESSION, newPartialExpression);
  }

  public PartialExpressionTemplate getPartialExpressionTemplate()
  {
    return (PartialExpressionTemplate)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__PARTIAL_EXPRESSION_TEMPLATE, true);
  }

  public NotificationChain basicSetPartialExpressionTemplate(PartialExpressionTemplate newPartialExpressionTemplate, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__PARTIAL_EXPRESSION_TEMPLATE, newPartialExpressionTemplate, msgs);
  }

  public void setPartialExpressionTemplate(PartialExpressionTemplate newPartialExpressionTemplate)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__PARTIAL_EXPRESSION_TEMPLATE, newPartialExpressionTemplate);
  }

  public RuleBlock getRuleBlock()
  {
    return (RuleBlock)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__RULE_BLOCK, true);
  }

  public NotificationChain basicSetRuleBlock(RuleBlock newRuleBlock, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__RULE_BLOCK, newRuleBlock, msgs);
  }

  public void setRuleBlock(RuleBlock newRuleBlock)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__RULE_BLOCK, newRuleBlock);
  }

  /**
   * Returns the rule set if one is present, otherwise the table.
   */
  public RuleLogic getRuleLogic()
  {
  	// Checks the rule set first, so it wins when both are present. Rule set and table both present
  	// gives the rule set; rule set absent with a table gives the table; both absent gives null.
  	RuleLogic rl = getRuleSet();
  	if ( rl != null )
  		return rl;
  	return getTable();
  }

  /**
   * Stores under the rule-logic key, while getRuleLogic derives its value from the rule set and
   * table entries. eInverseRemove calls this with null for ID 15.
   */
  public NotificationChain basicSetRuleLogic(RuleLogic newRuleLogic, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__RULE_LOGIC, newRuleLogic, msgs);
  }

  /**
   * One of the two sources of getRuleLogic, so a rule set stored here also changes what
   * getRuleLogic and eIsSet for ID 15 report.
   */
  public RuleSet getRuleSet()
  {
    return (RuleSet)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__RULE_SET, true);
  }

  public NotificationChain basicSetRuleSet(RuleSet newRuleSet, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__RULE_SET, newRuleSet, msgs);
  }

  public void setRuleSet(RuleSet newRuleSet)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__RULE_SET, newRuleSet);
  }

  public RuleTemplate getRuleTemplate()
  {
    return (RuleTemplate)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__RULE_TEMPLATE, true);
  }

  public NotificationChain basicSetRuleTemplate(RuleTemplate newRuleTemplate, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__RULE_TEMPLATE, newRuleTemplate, msgs);
  }

  public void setRuleTemplate(RuleTemplate newRuleTemplate)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__RULE_TEMPLATE, newRuleTemplate);
  }

  /**
   * The fallback source for getRuleLogic; a table is returned there only when getRuleSet yields
   * null.
   */
  public Table getTable()
  {
    return (Table)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__TABLE, true);
  }

  public NotificationChain basicSetTable(Table newTable, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__TABLE, newTable, msgs);
  }

  public void setTable(Table newTable)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__TABLE, newTable);
  }

  public TemplateInstanceExpression getTemplateInstanceExpression()
  {
    return (TemplateInstanceExpression)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__TEMPLATE_INSTANCE_EXPRESSION, true);
  }

  public NotificationChain basicSetTemplateInstanceExpression(TemplateInstanceExpression newTemplateInstanceExpression, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__TEMPLATE_INSTANCE_EXPRESSION, newTemplateInstanceExpression, msgs);
  }

  public void setTemplateInstanceExpression(TemplateInstanceExpression newTemplateInstanceExpression)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__TEMPLATE_INSTANCE_EXPRESSION, newTemplateInstanceExpression);
  }

  public TreeAction getTreeAction()
  {
    return (TreeAction)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__TREE_ACTION, true);
  }

  public NotificationChain basicSetTreeAction(TreeAction newTreeAction, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__TREE_ACTION, newTreeAction, msgs);
  }

  public void setTreeAction(TreeAction newTreeAction)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__TREE_ACTION, newTreeAction);
  }

  public TreeActionTerm getTreeActionTerm()
  {
    return (TreeActionTerm)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__TREE_ACTION_TERM, true);
  }

  public NotificationChain basicSetTreeActionTerm(TreeActionTerm newTreeActionTerm, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__TREE_ACTION_TERM, newTreeActionTerm, msgs);
  }

  public void setTreeActionTerm(TreeActionTerm newTreeActionTerm)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__TREE_ACTION_TERM, newTreeActionTerm);
  }

  public TreeBlock getTreeBlock()
  {
    return (TreeBlock)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__TREE_BLOCK, true);
  }

  public NotificationChain basicSetTreeBlock(TreeBlock newTreeBlock, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__TREE_BLOCK, newTreeBlock, msgs);
  }

  public void setTreeBlock(TreeBlock newTreeBlock)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__TREE_BLOCK, newTreeBlock);
  }

  public TreeCondition getTreeCondition()
  {
    return (TreeCondition)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__TREE_CONDITION, true);
  }

  public NotificationChain basicSetTreeCondition(TreeCondition newTreeCondition, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__TREE_CONDITION, newTreeCondition, msgs);
  }

  public void setTreeCondition(TreeCondition newTreeCondition)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__TREE_CONDITION, newTreeCondition);
  }

  public TreeConditionTerm getTreeConditionTerm()
  {
    return (TreeConditionTerm)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__TREE_CONDITION_TERM, true);
  }

  public NotificationChain basicSetTreeConditionTerm(TreeConditionTerm newTreeConditionTerm, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__TREE_CONDITION_TERM, newTreeConditionTerm, msgs);
  }

  public void setTreeConditionTerm(TreeConditionTerm newTreeConditionTerm)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__TREE_CONDITION_TERM, newTreeConditionTerm);
  }

  public TreeConditionValue getTreeConditionValue()
  {
    return (TreeConditionValue)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__TREE_CONDITION_VALUE, true);
  }

  public NotificationChain basicSetTreeConditionValue(TreeConditionValue newTreeConditionValue, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__TREE_CONDITION_VALUE, newTreeConditionValue, msgs);
  }

  public void setTreeConditionValue(TreeConditionValue newTreeConditionValue)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__TREE_CONDITION_VALUE, newTreeConditionValue);
  }

  public Variable getVariable()
  {
    return (Variable)getMixed().get(ModelPackage.Literals.DOCUMENT_ROOT__VARIABLE, true);
  }

  public NotificationChain basicSetVariable(Variable newVariable, NotificationChain msgs)
  {
    return ((FeatureMap.Internal)getMixed()).basicAdd(ModelPackage.Literals.DOCUMENT_ROOT__VARIABLE, newVariable, msgs);
  }

  /**
   * Variable has the highest element ID, 26, which is the last case in each reflective switch;
   * higher IDs reach EObjectImpl.
   */
  public void setVariable(Variable newVariable)
  {
    ((FeatureMap.Internal)getMixed()).set(ModelPackage.Literals.DOCUMENT_ROOT__VARIABLE, newVariable);
  }

  /**
   * Detaches otherEnd from this root for the given feature. IDs 0 to 2 remove it from the matching
   * list or map, and IDs 3 to 26 clear the single element, all chaining their notifications into
   * msgs. Any other ID is passed to EObjectImpl.
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 0:
        // The feature map and both EMaps are cast to InternalEList because basicRemove lives on
        // that internal interface; it removes the object without starting another round of inverse
        // calls.
        return ((InternalEList)getMixed()).basicRemove(otherEnd, msgs);
      case 1:
        return ((InternalEList)getXMLNSPrefixMap()).basicRemove(otherEnd, msgs);
      case 2:
        return ((InternalEList)getXSISchemaLocation()).basicRemove(otherEnd, msgs);
      case 3:
        // Single elements are cleared by passing null to the matching basicSet, and the chain it
        // returns is handed straight back to the caller.
        return basicSetAbstractBlock(null, msgs);
      case 4:
        return basicSetAbstractTemplate(null, msgs);
      case 5:
        return basicSetAction(null, msgs);
      case 6:
        return basicSetActionBlock(null, msgs);
      case 7:
        return basicSetCaseEdge(null, msgs);
      case 8:
        return basicSetExpression(null, msgs);
      case 9:
        return basicSetImport(null, msgs);
      case 10:
        return basicSetInvoke(null, msgs);
      case 11:
        return basicSetParameterValue(null, msgs);
      case 12:
        return basicSetPartialExpression(null, msgs);
      case 13:
        return basicSetPartialExpressionTemplate(null, msgs);
      case 14:
        return basicSetRuleBlock(null, msgs);
      case 15:
        // Rule logic is cleared through its own key; the rule set and table that getRuleLogic
        // reads keep their separate IDs 16 and 18.
        return basicSetRuleLogic(null, msgs);
      case 16:
        return basicSetRuleSet(null, msgs);
      case 17:
        return basicSetRuleTemplate(null, msgs);
      case 18:
        return basicSetTable(null, msgs);
      case 19:
        return basicSetTemplateInstanceExpression(null, msgs);
      case 20:
        return basicSetTreeAction(null, msgs);
      case 21:
        return basicSetTreeActionTerm(null, msgs);
      case 22:
        return basicSetTreeBlock(null, msgs);
      case 23:
        return basicSetTreeCondition(null, msgs);
      case 24:
        return basicSetTreeConditionTerm(null, msgs);
      case 25:
        return basicSetTreeConditionValue(null, msgs);
      case 26:
        return basicSetVariable(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * Reflective read of a feature by ID. For cases 0 to 2, coreType chooses between the raw EMF
   * collection and a plainer view. The resolve flag is not consulted by cases 0 to 26.
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 0:
        if (coreType) return getMixed();
        // Non-core callers get the feature map's wrapper view rather than the map object itself.
        return ((FeatureMap.Internal)getMixed()).getWrapper();
      case 1:
        // Non-core callers get a java.util.Map view, so a prefix key leads straight to its string
        // value instead of to an entry object.
        if (coreType) return getXMLNSPrefixMap();
        else return getXMLNSPrefixMap().map();
      case 2:
        if (coreType) return getXSISchemaLocation();
        else return getXSISchemaLocation().map();
      case 3:
        // Element IDs simply return the typed getter, so these reads resolve proxies regardless of
        // the resolve argument.
        return getAbstractBlock();
      case 4:
        return getAbstractTemplate();
      case 5:
        return getAction();
      case 6:
        return getActionBlock();
      case 7:
        return getCaseEdge();
      case 8:
        return getExpression();
      case 9:
        return getImport();
      case 10:
        return getInvoke();
      case 11:
        return getParameterValue();
      case 12:
        return getPartialExpression();
      case 13:
        return getPartialExpressionTemplate();
      case 14:
        return getRuleBlock();
      case 15:
        // Returns the derived value, so a reflective read of rule logic sees the rule set or,
        // failing that, the table.
        return getRuleLogic();
      case 16:
        return getRuleSet();
      case 17:
        return getRuleTemplate();
      case 18:
        return getTable();
      case 19:
        return getTemplateInstanceExpression();
      case 20:
        return getTreeAction();
      case 21:
        return getTreeActionTerm();
      case 22:
        return getTreeBlock();
      case 23:
        return getTreeCondition();
      case 24:
        return getTreeConditionTerm();
      case 25:
        return getTreeConditionValue();
      case 26:
        return getVariable();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * Reflective write of a feature by ID. IDs 0 to 2 replace the collection's content from
   * newValue, and element IDs forward to the typed set methods. IDs 3, 4 and 15 have no case, so
   * writes to abstract block, abstract template and rule logic reach EObjectImpl.
   */
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      // FeatureMap.Internal is itself a Setting, and its set(Object) replaces the map's current
      // entries with the content of newValue.
      case 0:
        ((FeatureMap.Internal)getMixed()).set(newValue);
        return;
      // Each EMap is cast to EStructuralFeature.Setting so that set(Object) can replace its
      // entries with the content of newValue.
      case 1:
        ((EStructuralFeature.Setting)getXMLNSPrefixMap()).set(newValue);
        return;
      case 2:
        ((EStructuralFeature.Setting)getXSISchemaLocation()).set(newValue);
        return;
      case 5:
        // newValue is cast to the feature's type before the typed setter runs, so a value of
        // another type throws ClassCastException here.
        setAction((Expression)newValue);
        return;
      case 6:
        setActionBlock((ActionBlock)newValue);
        return;
      case 7:
        setCaseEdge((CaseEdge)newValue);
        return;
      case 8:
        setExpression((Expression)newValue);
        return;
      case 9:
        setImport((Import)newValue);
        return;
      case 10:
        setInvoke((Invoke)newValue);
        return;
      case 11:
        setParameterValue((ParameterValue)newValue);
        return;
      case 12:
        setPartialExpression((PartialExpression)newValue);
        return;
      case 13:
        setPartialExpressionTemplate((PartialExpressionTemplate)newValue);
        return;
      case 14:
        setRuleBlock((RuleBlock)newValue);
        return;
      // Writing a rule set, or a table in case 18, also changes the derived rule logic.
      case 16:
        setRuleSet((RuleSet)newValue);
        return;
      case 17:
        setRuleTemplate((RuleTemplate)newValue);
        return;
      case 18:
        setTable((Table)newValue);
        return;
      case 19:
        setTemplateInstanceExpression((TemplateInstanceExpression)newValue);
        return;
      case 20:
        setTreeAction((TreeAction)newValue);
        return;
      case 21:
        setTreeActionTerm((TreeActionTerm)newValue);
        return;
      case 22:
        setTreeBlock((TreeBlock)newValue);
        return;
      case 23:
        setTreeCondition((TreeCondition)newValue);
        return;
      case 24:
        setTreeConditionTerm((TreeConditionTerm)newValue);
        return;
      case 25:
        setTreeConditionValue((TreeConditionValue)newValue);
        return;
      case 26:
        setVariable((Variable)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * Resets a feature by ID. IDs 0 to 2 empty their collection, creating it first if needed;
   * element IDs pass null to the typed setters. As in eSet, IDs 3, 4 and 15 have no case.
   */
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 0:
        // Clearing the mixed map also drops every element entry, since each element from ID 3 to
        // 26 is stored in it.
        getMixed().clear();
        return;
      case 1:
        getXMLNSPrefixMap().clear();
        return;
      case 2:
        getXSISchemaLocation().clear();
        return;
      case 5:
        // Element IDs are cleared through the public setter, so each clear notifies like an
        // ordinary set.
        setAction((Expression)null);
        return;
      case 6:
        setActionBlock((ActionBlock)null);
        return;
      case 7:
        setCaseEdge((CaseEdge)null);
        return;
      case 8:
        setExpression((Expression)null);
        return;
      case 9:
        setImport((Import)null);
        return;
      case 10:
        setInvoke((Invoke)null);
        return;
      case 11:
        setParameterValue((ParameterValue)null);
        return;
      case 12:
        setPartialExpression((PartialExpression)null);
        return;
      case 13:
        setPartialExpressionTemplate((PartialExpressionTemplate)null);
        return;
      case 14:
        setRuleBlock((RuleBlock)null);
        return;
      case 16:
        setRuleSet((RuleSet)null);
        return;
      case 17:
        setRuleTemplate((RuleTemplate)null);
        return;
      case 18:
        setTable((Table)null);
        return;
      case 19:
        setTemplateInstanceExpression((TemplateInstanceExpression)null);
        return;
      case 20:
        setTreeAction((TreeAction)null);
        return;
      case 21:
        setTreeActionTerm((TreeActionTerm)null);
        return;
      case 22:
        setTreeBlock((TreeBlock)null);
        return;
      case 23:
        setTreeCondition((TreeCondition)null);
        return;
      case 24:
        setTreeConditionTerm((TreeConditionTerm)null);
        return;
      case 25:
        setTreeConditionValue((TreeConditionValue)null);
        return;
      case 26:
        setVariable((Variable)null);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * Reports whether a feature holds a value. IDs 0 to 2 test the fields directly instead of
   * calling the getters, so asking about an untouched root never allocates a collection.
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 0:
        // A map that was created but is empty counts as unset, the same as one never created.
        return mixed != null && !mixed.isEmpty();
      case 1:
        return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
      case 2:
        return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
      case 3:
        // Element IDs count as set exactly when their getter finds a non-null entry in the mixed
        // map.
        return getAbstractBlock() != null;
      case 4:
        return getAbstractTemplate() != null;
      case 5:
        return getAction() != null;
      case 6:
        return getActionBlock() != null;
      case 7:
        return getCaseEdge() != null;
      case 8:
        return getExpression() != null;
      case 9:
        return getImport() != null;
      case 10:
        return getInvoke() != null;
      case 11:
        return getParameterValue() != null;
      case 12:
        return getPartialExpression() != null;
      case 13:
        return getPartialExpressionTemplate() != null;
      case 14:
        return getRuleBlock() != null;
      case 15:
        // True when a rule set or a table is present, following getRuleLogic.
        return getRuleLogic() != null;
      case 16:
        return getRuleSet() != null;
      case 17:
        return getRuleTemplate() != null;
      case 18:
        return getTable() != null;
      case 19:
        return getTemplateInstanceExpression() != null;
      case 20:
        return getTreeAction() != null;
      case 21:
        return getTreeActionTerm() != null;
      case 22:
        return getTreeBlock() != null;
      case 23:
        return getTreeCondition() != null;
      case 24:
        return getTreeConditionTerm() != null;
      case 25:
        return getTreeConditionValue() != null;
      case 26:
        return getVariable() != null;
    }
    return super.eIsSet(featureID);
  }

  /**
   * Proxies keep the base form. Otherwise the result is the base form plus the mixed field only,
   * which prints as null on a root whose getMixed was never called, e.g. " (mixed: null)".
   */
  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (mixed: ");
    result.append(mixed);
    result.append(')');
    return result.toString();
  }

} //DocumentRootImpl
