package com.ibm.wbit.br.core.model;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Each interface definition represents either a valid root (top level) 
 * element or used internally in this UI.
 */
public interface DocumentRoot extends EObject {
	/**
	 * Returns the value of the '<em><b>Mixed</b></em>' attribute list.
	 * The list contents are of type {@link org.eclipse.emf.ecore.util.FeatureMap.Entry}.
	 * @return the value of the '<em>Mixed</em>' attribute list.
	 * @see org.eclipse.emf.ecore.EcorePackage#getEObject_Mixed()
	 * @model unique="false"
	 *        extendedMetaData="kind='elementWildcard' name=':mixed'"
	 * @generated
	 */
	FeatureMap getMixed();

	/**
	 * Returns the value of the '<em><b>XMLNS Prefix Map</b></em>' map.
	 * The key is of type {@link java.lang.String},
	 * and the value is of type {@link java.lang.String},
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>XMLNS Prefix Map</em>' map.
	 * @see org.eclipse.emf.ecore.EcorePackage#getEObject_XMLNSPrefixMap()
	 * @model mapType="org.eclipse.emf.ecore.EStringToStringMapEntry" transient="true"
	 *        extendedMetaData="kind='attribute' name='xmlns:prefix'"
	 * @generated
	 */
	EMap getXMLNSPrefixMap();
	
	/**
	 * Returns the value of the '<em><b>XSI Schema Location</b></em>' map.
	 * The key is of type {@link java.lang.String},
	 * and the value is of type {@link java.lang.String},
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>XSI Schema Location</em>' map.
	 * @see org.eclipse.emf.ecore.EcorePackage#getEObject_XSISchemaLocation()
	 * @model mapType="org.eclipse.emf.ecore.EStringToStringMapEntry" transient="true"
	 *        extendedMetaData="kind='attribute' name='xsi:schemaLocation'"
	 * @generated
	 */
	EMap getXSISchemaLocation();

	/**
	 * Returns the value of the '<em><b>Abstract Block</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * This can contain any of various declared type 
	 * {@link com.ibm.wbit.br.core.model.AbstractBlock AbstractBlock} 
	 * of abstract business rule content blocks.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Abstract Block</em>' containment reference.
	 * @see com.ibm.wbit.br.core.model.AbstractBlock
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_AbstractBlock()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='abstract-block' namespace='##targetNamespace'"
	 * @generated
	 */
	AbstractBlock getAbstractBlock();

	/**
	 * Returns the value of the '<em><b>Abstract Template</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * This can contain any of various declared type 
	 * {@link com.ibm.wbit.br.core.model.AbstractTemplate AbstractTemplate} 
	 * of abstract business rule data-flow templates.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Abstract Template</em>' containment reference.
	 * @see com.ibm.wbit.br.core.model.AbstractTemplate
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_AbstractTemplate()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='abstract-template' namespace='##targetNamespace'"
	 * @generated
	 */
	AbstractTemplate getAbstractTemplate();

	/**
	 * Returns the value of the '<em><b>Action</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of PartialExpression, service invocation, 
	 * or PartialExpression template.  Used in decision tree
	 * action.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Action</em>' containment reference.
	 * @see #setAction(Expression)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_Action()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='action' namespace='##targetNamespace'"
	 * @generated
	 */
	Expression getAction();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getAction <em>Action</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of PartialExpression, service invocation, 
	 * or PartialExpression template.  Used in decision tree
	 * action.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Action</em>' containment reference.
	 * @see #getAction()
	 * @generated
	 */
	void setAction(Expression value);

	/**
	 * Returns the value of the '<em><b>Action Block</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Defines block containing series of ordered actions.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Action Block</em>' containment reference.
	 * @see #setActionBlock(ActionBlock)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_ActionBlock()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='action-block' namespace='##targetNamespace'"
	 * @generated
	 */
	ActionBlock getActionBlock();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getActionBlock <em>Action Block</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Defines block containing series of ordered actions.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Action Block</em>' containment reference.
	 * @see #getActionBlock()
	 * @generated
	 */
	void setActionBlock(ActionBlock value);

	/**
	 * Returns the value of the '<em><b>Case Edge</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Associates an edge node with a child tree node.This element 
	 * is also used in the runtime to define the edge values 
	 * and the default node.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Case Edge</em>' containment reference.
	 * @see #setCaseEdge(CaseEdge)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_CaseEdge()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='case-edge' namespace='##targetNamespace'"
	 * @generated
	 */
	CaseEdge getCaseEdge();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getCaseEdge <em>Case Edge</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Associates an edge node with a child tree node.This element 
	 * is also used in the runtime to define the edge values 
	 * and the default node.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Case Edge</em>' containment reference.
	 * @see #getCaseEdge()
	 * @generated
	 */
	void setCaseEdge(CaseEdge value);

	/**
	 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of ruleset condition expression which defines how 
	 * a set of conditions are logically combined using (AND, OR, NOT)
	 * or used to define raw boolean functions.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Expression</em>' containment reference.
	 * @see #setExpression(Expression)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_Expression()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='expression' namespace='##targetNamespace'"
	 * @generated
	 */
	Expression getExpression();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getExpression <em>Expression</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of ruleset condition expression which defines how 
	 * a set of conditions are logically combined using (AND, OR, NOT)
	 * or used to define raw boolean functions.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Expression</em>' containment reference.
	 * @see #getExpression()
	 * @generated
	 */
	void setExpression(Expression value);

	/**
	 * Returns the value of the '<em><b>Import</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Import an external namespace that is not a WSDL 
	 * interface, an XSD, or an EMF model.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Import</em>' containment reference.
	 * @see #setImport(Import)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_Import()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='import' namespace='##targetNamespace'"
	 * @generated
	 */
	Import getImport();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getImport <em>Import</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Import an external namespace that is not a WSDL 
	 * interface, an XSD, or an EMF model.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Import</em>' containment reference.
	 * @see #getImport()
	 * @generated
	 */
	void setImport(Import value);

	/**
	 * Returns the value of the '<em><b>Invoke</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Represent a call to service defined by the interface 
	 * defined in the rule-logic artifact. Analogous to 
	 * &amp;lt;invoke/&amp;gt; in WS-BPEL.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Invoke</em>' containment reference.
	 * @see #setInvoke(Invoke)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_Invoke()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='invoke' namespace='##targetNamespace'"
	 * @generated
	 */
	Invoke getInvoke();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getInvoke <em>Invoke</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Represent a call to service defined by the interface 
	 * defined in the rule-logic artifact. Analogous to 
	 * &amp;lt;invoke/&amp;gt; in WS-BPEL.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Invoke</em>' containment reference.
	 * @see #getInvoke()
	 * @generated
	 */
	void setInvoke(Invoke value);

	/**
	 * Returns the value of the '<em><b>Parameter Value</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of a name/value pair.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Parameter Value</em>' containment reference.
	 * @see #setParameterValue(ParameterValue)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_ParameterValue()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='parameter-value' namespace='##targetNamespace'"
	 * @generated
	 */
	ParameterValue getParameterValue();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getParameterValue <em>Parameter Value</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of a name/value pair.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Parameter Value</em>' containment reference.
	 * @see #getParameterValue()
	 * @generated
	 */
	void setParameterValue(ParameterValue value);

	/**
	 * Returns the value of the '<em><b>Partial Expression</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Defines a piece of an expression that is part of an 
	 * action, rule condition, ruleset condition, rule property,
	 * or template reference.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Partial Expression</em>' containment reference.
	 * @see #setPartialExpression(PartialExpression)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_PartialExpression()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='partial-expression' namespace='##targetNamespace'"
	 * @generated
	 */
	PartialExpression getPartialExpression();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getPartialExpression <em>Partial Expression</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Defines a piece of an expression that is part of an 
	 * action, rule condition, ruleset condition, rule property,
	 * or template reference.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Partial Expression</em>' containment reference.
	 * @see #getPartialExpression()
	 * @generated
	 */
	void setPartialExpression(PartialExpression value);

	/**
	 * Returns the value of the '<em><b>Partial Expression Template</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Defines a partial expression that can be re-used within rules, rule sets, and decision tables. 
	 * It can be parametrized and its parameters are actual PartialExpressions. 
	 * It is located in a rule logic artifact file that  has the 
	 * same name as the partial expression template.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Partial Expression Template</em>' containment reference.
	 * @see #setPartialExpressionTemplate(PartialExpressionTemplate)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_PartialExpressionTemplate()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='partial-expression-template' namespace='##targetNamespace'"
	 * @generated
	 */
	PartialExpressionTemplate getPartialExpressionTemplate();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getPartialExpressionTemplate <em>Partial Expression Template</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Defines a partial expression that can be re-used within rules, rule sets, and decision tables. 
	 * It can be parametrized and its parameters are actual PartialExpressions. 
	 * It is located in a rule logic artifact file that  has the 
	 * same name as the partial expression template.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Partial Expression Template</em>' containment reference.
	 * @see #getPartialExpressionTemplate()
	 * @generated
	 */
	void setPartialExpressionTemplate(PartialExpressionTemplate value);

	/**
	 * Returns the value of the '<em><b>Rule Block</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of ordered set of rules.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Rule Block</em>' containment reference.
	 * @see #setRuleBlock(RuleBlock)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_RuleBlock()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='rule-block' namespace='##targetNamespace'"
	 * @generated
	 */
	RuleBlock getRuleBlock();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getRuleBlock <em>Rule Block</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of ordered set of rules.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Rule Block</em>' containment reference.
	 * @see #getRuleBlock()
	 * @generated
	 */
	void setRuleBlock(RuleBlock value);

	/**
	 * Returns the value of the '<em><b>Rule Logic</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Not part of the schema, used for binding purposes.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Rule Logic</em>' containment reference.
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_RuleLogic()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='rule-logic' namespace='##targetNamespace'"
	 * @generated
	 */
	RuleLogic getRuleLogic();

	/**
	 * Returns the value of the '<em><b>Rule Set</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of ordered set of rules.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Rule Set</em>' containment reference.
	 * @see #setRuleSet(RuleSet)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_RuleSet()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='rule-set' namespace='##targetNamespace'"
	 * @generated
	 */
	RuleSet getRuleSet();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getRuleSet <em>Rule Set</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of ordered set of rules.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Rule Set</em>' containment reference.
	 * @see #getRuleSet()
	 * @generated
	 */
	void setRuleSet(RuleSet value);
	
	/**
	 * Returns the value of the '<em><b>Rule Template</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Rule Template Content
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Rule Template</em>' containment reference.
	 * @see #setRuleTemplate(RuleTemplate)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_RuleTemplate()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='rule-template' namespace='##targetNamespace'"
	 * @generated
	 */
	RuleTemplate getRuleTemplate();
	
	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getRuleTemplate <em>Rule Template</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Sets the Rule Template Content
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Rule Template</em>' containment reference.
	 * @see com.ibm.wbit.br.core.model.DocumentRoot#getRuleTemplate()
	 * @generated
	 */
	void setRuleTemplate(RuleTemplate value);	

	/**
	 * Returns the value of the '<em><b>Table</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of decision table with inputs, outputs, 
	 * and rules.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Table</em>' containment reference.
	 * @see #setTable(Table)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_Table()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='table' namespace='##targetNamespace'"
	 * @generated
	 */
	Table getTable();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getTable <em>Table</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of decision table with inputs, outputs, 
	 * and rules.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Table</em>' containment reference.
	 * @see #getTable()
	 * @generated
	 */
	void setTable(Table value);

	/**
	 * Returns the value of the '<em><b>Template Instance Expression</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Used to defined an instance of an expression template. It has 2 attributes: the 
	 * template URI and the actual parameters of the template. 
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Template Instance Expression</em>' containment reference.
	 * @see #setTemplateInstanceExpression(TemplateInstanceExpression)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_TemplateInstanceExpression()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='template-instance-expression' namespace='##targetNamespace'"
	 * @generated
	 */
	TemplateInstanceExpression getTemplateInstanceExpression();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getTemplateInstanceExpression <em>Template Instance Expression</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Used to defined an instance of an expression template. It has 2 attributes: the 
	 * template URI and the actual parameters of the template. 
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Template Instance Expression</em>' containment reference.
	 * @see #getTemplateInstanceExpression()
	 * @generated
	 */
	void setTemplateInstanceExpression(TemplateInstanceExpression value);

	/**
	 * Returns the value of the '<em><b>Tree Action</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of term, value and decision tree action
	 * definitions.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tree Action</em>' containment reference.
	 * @see #setTreeAction(TreeAction)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_TreeAction()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='tree-action' namespace='##targetNamespace'"
	 * @generated
	 */
	TreeAction getTreeAction();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getTreeAction <em>Tree Action</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of term, value and decision tree action
	 * definitions.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Tree Action</em>' containment reference.
	 * @see #getTreeAction()
	 * @generated
	 */
	void setTreeAction(TreeAction value);

	/**
	 * Returns the value of the '<em><b>Tree Action Term</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of a terminal value, which could be 
	 * a partial expression, template, or Invoke element.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tree Action Term</em>' containment reference.
	 * @see #setTreeActionTerm(TreeActionTerm)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_TreeActionTerm()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='tree-action-term' namespace='##targetNamespace'"
	 * @generated
	 */
	TreeActionTerm getTreeActionTerm();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getTreeActionTerm <em>Tree Action Term</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of a terminal value, which could be 
	 * a partial expression, template, or Invoke element.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Tree Action Term</em>' containment reference.
	 * @see #getTreeActionTerm()
	 * @generated
	 */
	void setTreeActionTerm(TreeActionTerm value);

	/**
	 * Returns the value of the '<em><b>Tree Block</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Defines a decision tree.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tree Block</em>' containment reference.
	 * @see #setTreeBlock(TreeBlock)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_TreeBlock()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='tree-block' namespace='##targetNamespace'"
	 * @generated
	 */
	TreeBlock getTreeBlock();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getTreeBlock <em>Tree Block</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Defines a decision tree.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Tree Block</em>' containment reference.
	 * @see #getTreeBlock()
	 * @generated
	 */
	void setTreeBlock(TreeBlock value);

	/**
	 * Returns the value of the '<em><b>Tree Condition</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of term, value and decision tree condition
	 * definitions.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tree Condition</em>' containment reference.
	 * @see #setTreeCondition(TreeCondition)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_TreeCondition()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='tree-condition' namespace='##targetNamespace'"
	 * @generated
	 */
	TreeCondition getTreeCondition();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getTreeCondition <em>Tree Condition</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of term, value and decision tree condition
	 * definitions.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Tree Condition</em>' containment reference.
	 * @see #getTreeCondition()
	 * @generated
	 */
	void setTreeCondition(TreeCondition value);

	/**
	 * Returns the value of the '<em><b>Tree Condition Term</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of a terminal value, which could be 
	 * a partial expression, template, or Invoke element.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tree Condition Term</em>' containment reference.
	 * @see #setTreeConditionTerm(TreeConditionTerm)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_TreeConditionTerm()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='tree-condition-term' namespace='##targetNamespace'"
	 * @generated
	 */
	TreeConditionTerm getTreeConditionTerm();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getTreeConditionTerm <em>Tree Condition Term</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of a terminal value, which could be 
	 * a partial expression, template, or Invoke element.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Tree Condition Term</em>' containment reference.
	 * @see #getTreeConditionTerm()
	 * @generated
	 */
	void setTreeConditionTerm(TreeConditionTerm value);

	/**
	 * Returns the value of the '<em><b>Tree Condition Value</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of a terminal value, which could be 
	 * a partial expression, template, or Invoke element.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Tree Condition Value</em>' containment reference.
	 * @see #setTreeConditionValue(TreeConditionValue)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_TreeConditionValue()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='tree-condition-value' namespace='##targetNamespace'"
	 * @generated
	 */
	TreeConditionValue getTreeConditionValue();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getTreeConditionValue <em>Tree Condition Value</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of a terminal value, which could be 
	 * a partial expression, template, or Invoke element.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Tree Condition Value</em>' containment reference.
	 * @see #getTreeConditionValue()
	 * @generated
	 */
	void setTreeConditionValue(TreeConditionValue value);

	/**
	 * Returns the value of the '<em><b>Variable</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of a name/type pair.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Variable</em>' containment reference.
	 * @see #setVariable(Variable)
	 * @see com.ibm.wbit.br.core.model.ModelPackage#getDocumentRoot_Variable()
	 * @model containment="true"
	 *        extendedMetaData="kind='element' name='variable' namespace='##targetNamespace'"
	 * @generated
	 */
	Variable getVariable();

	/**
	 * Sets the value of the '{@link com.ibm.wbit.br.core.model.DocumentRoot#getVariable <em>Variable</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * Declared type of a name/type pair.
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Variable</em>' containment reference.
	 * @see #getVariable()
	 * @generated
	 */
	void setVariable(Variable value);

} // DocumentRoot
