/*
 * Copies a rule logic read through the EMF business rules model into repository objects made
 * through the repository session, then links the result to its business rule group and its SCA
 * module. processRuleLogic copies the name, description and rule-group QName fields, wraps the
 * artifact's XML string, and then calls connectToBRGIfPossible, which reads back the group
 * namespace and name just stored, so those setters must run first. The create methods build nested
 * repository things recursively: a rule becomes an assertion, if-then or template-instance rule,
 * with conditions, action blocks, invocations, variables and parameter values created as children.
 * Every repository object here is created with a fresh unique URI in the instance namespace. The
 * four collaborators are set once by the constructor and shared by all methods.
 */
package com.ibm.wbiservers.brules.shredder;

import com.ibm.bpmspi.governance.application.model.IModule;
import com.ibm.bpmspi.repository.RepositorySession;
import com.ibm.wbiservers.brules.BRulesConstants;
import com.ibm.wbiservers.brules.model.IActionBlock;
import com.ibm.wbiservers.brules.model.IAssertionRule;
import com.ibm.wbiservers.brules.model.IBooleanExpression;
import com.ibm.wbiservers.brules.model.IBusinessRuleGroup;
import com.ibm.wbiservers.brules.model.ICondition;
import com.ibm.wbiservers.brules.model.IConditionExpression;
import com.ibm.wbiservers.brules.model.IEnumerationConstraint;
import com.ibm.wbiservers.brules.model.IEnumerationItem;
import com.ibm.wbiservers.brules.model.IExpression;
import com.ibm.wbiservers.brules.model.IExpressionConstraint;
import com.ibm.wbiservers.brules.model.IIfThenRule;
import com.ibm.wbiservers.brules.model.IInvoke;
import com.ibm.wbiservers.brules.model.IInvokeInputExpression;
import com.ibm.wbiservers.brules.model.IInvokeOutputVariable;
import com.ibm.wbiservers.brules.model.ILogicalAndExpression;
import com.ibm.wbiservers.brules.model.ILogicalNotExpression;
import com.ibm.wbiservers.brules.model.ILogicalOrExpression;
import com.ibm.wbiservers.brules.model.IParameterValue;
import com.ibm.wbiservers.brules.model.IProperty;
import com.ibm.wbiservers.brules.model.IRule;
import com.ibm.wbiservers.brules.model.IRuleLogic;
import com.ibm.wbiservers.brules.model.IRuleTemplate;
import com.ibm.wbiservers.brules.model.IRuntimeData;
import com.ibm.wbiservers.brules.model.IServiceInterface;
import com.ibm.wbiservers.brules.model.ITemplateInstanceRule;
import com.ibm.wbiservers.brules.model.IVariable;
import com.ibm.wbiservers.brules.model.IXMLArtifact;
import com.ibm.wbiservers.brules.model.SchemeOntology;
import com.ibm.wbiservers.common.helper.BackingClassHelper;
import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.AssertionRule;
import com.ibm.wbit.br.core.model.BooleanExpression;
import com.ibm.wbit.br.core.model.Condition;
import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.Constraint;
import com.ibm.wbit.br.core.model.EnumItem;
import com.ibm.wbit.br.core.model.Enumeration;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.IfThenRule;
import com.ibm.wbit.br.core.model.Interface;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.InvokeInputExpression;
import com.ibm.wbit.br.core.model.InvokeOutputVariable;
import com.ibm.wbit.br.core.model.LogicalAndExpression;
import com.ibm.wbit.br.core.model.LogicalNotExpression;
import com.ibm.wbit.br.core.model.LogicalOrExpression;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.Property;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.ibm.wbit.br.core.model.TemplateInstanceRule;
import com.ibm.wbit.br.core.model.Variable;
import com.webify.support.xsd.XsdDateTime;
import com.webify.wsf.support.uri.CUri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * Class for processing Rule Logics: populates the repository rule logic from the EMF model and connects it
 * to its business rule group and SCA module.
 */
public class RuleLogicArtifactHandler {

  public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

  // Instance variables
  protected BRulesArtifactInfo ruleLogicInfo = null;
  /**
   * Supplies the SCA module that connectToSCAModule attaches the processed rule logic to.
   */
  protected ArtifactContainer container = null;
  /**
   * Session through which every repository object built by this class is created.
   */
  protected RepositorySession repSession = null;
  /**
   * Registry of objects already created in this run; connectToBRGIfPossible looks the business
   * rule group up here by namespace and name.
   */
  protected CreatedObjectContainer createdObjs = null;


  // Static variables
  private static final String CLASS_NAME = RuleLogicArtifactHandler.class.getName();
  /**
   * Messages resolve against the named resource bundle; processRuleLogic uses the logger only for
   * its entering and exiting trace.
   */
  private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");
  
  /**
   * Stores the collaborators without checks; the create and add methods dereference repSession,
   * and processRuleLogic also uses ruleLogicInfo, createdObjs and container, so all four must be
   * non-null before it runs.
   */
  public RuleLogicArtifactHandler(
			BRulesArtifactInfo ruleLogicInfo,	
			ArtifactContainer container, 
			RepositorySession repSession,
			CreatedObjectContainer createdObjs
			) {
	this.ruleLogicInfo = ruleLogicInfo;
	this.container = container;
	this.repSession = repSession;
	this.createdObjs = createdObjs;
  }

  /**
   * Processes a Rule Logic definition that has been loaded using the BRules Model. The Rule Logic is connected
   * to its business rule group, if already created, and to the SCA module.
   * 
   * @param emfRuleLogic
   *            Rule Logic from the EMF BRules model
   * @param ruleLogic
   *            Repository Rule Logic to populate
   */
  public void processRuleLogic(RuleLogic emfRuleLogic, IRuleLogic ruleLogic ) {
      String methodName = "process";
      // The trace calls name the method by the literal "process", not "processRuleLogic".
      logger.entering(CLASS_NAME,"process");
      
      
      // Actions for all rule logics
      
      ruleLogic.setTargetNameSpace(emfRuleLogic.getTargetNamespace());
      ruleLogic.setRuleLogicName(emfRuleLogic.getName());
      ruleLogic.setDisplayName(emfRuleLogic.getDisplayName());
      ruleLogic.setSyncNameAndDisplayName(emfRuleLogic.isSyncDisplayName());
      ruleLogic.setDescription(emfRuleLogic.getComment());
      
      // The rule group reference is an XML QName held as an Object; XMLTypeUtil splits it, so a
      // QName with namespace "ns1" and local part "Group1" stores brgTargetNameSpace "ns1" and
      // brgName "Group1".
      Object brgQName = emfRuleLogic.getRulegroup();
      ruleLogic.setBrgTargetNameSpace(XMLTypeUtil.getQNameNamespaceURI(brgQName));
      ruleLogic.setBrgName(XMLTypeUtil.getQNameLocalPart(brgQName));
      
      // The XML artifact is created before the group link, and the group link before the module
      // attachment; only the group lookup depends on values set above.
      this.addXMLArtifact(ruleLogic, ruleLogicInfo);
	  // If the group has not been created yet, the rule logic leaves this method without a group
	  // link.
	  this.connectToBRGIfPossible(ruleLogic, emfRuleLogic);
      this.connectToSCAModule(ruleLogic);
      
      logger.exiting(CLASS_NAME,"process");
  }
  
  
  
  /**
   * Creates a service interface carrying only the operation name of the EMF interface; the rule
   * logic must have an interface, since getInterface() is dereferenced without a check.
   */
  protected void addInterface(IRuleLogic ruleLogic, RuleLogic emfRuleLogic) {
	  Interface emfInterface = emfRuleLogic.getInterface();
	  IServiceInterface rlInterface = (IServiceInterface) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.SERVICE_INTERFACE_CURI);
	  
	  rlInterface.setOperationName(emfInterface.getOperation());
	  
	  ruleLogic.setServiceInterface(rlInterface);
  }
  
  /**
   * Builds a fresh list and hands it to setProperties, keeping only properties whose type is
   * exactly "UserDefined"; for example three EMF properties of which one is UserDefined give a
   * one-element list, and an empty source list gives an empty list rather than null.
   */
  protected void addProperties(IRuleLogic ruleLogic, RuleLogic emfRuleLogic) {
	  List<Property> emfPropertyList = emfRuleLogic.getProperty();
	  // Sized to the full source list, the most entries the filter can keep.
	  List<IProperty> properties = new ArrayList<IProperty>(emfPropertyList.size());
	  for (Property emfProperty : emfPropertyList) {
		  // Only user-defined properties are kept
		  if (emfProperty.getType().equals("UserDefined")) {
			  IProperty prop = (IProperty) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.PROPERTY_CURI);
			  prop.setPName(emfProperty.getName());
			  prop.setPValue(emfProperty.getValue_2());
			  properties.add(prop);
		  }
	  }
	  
	  ruleLogic.setProperties(properties);
  }
  
  protected void addVariables(IRuleLogic ruleLogic, RuleLogic emfRuleLogic) {
	  List<Variable> emfVarList = emfRuleLogic.getLocal();
	  // Each local variable goes through createVariable, the same conversion used for template
	  // parameters, and is appended in source order.
	  for ( Variable emfVar : emfVarList ) {
		  IVariable var = createVariable(emfVar);
		  
		  ruleLogic.addLocalVariables(var);
	  }
  }
  
  /**
   * Copies the variable's name, display name, comment and sync flag, then translates its optional
   * constraint; with no constraint the variable is returned without one, an enumeration produces
   * an enumeration constraint, and anything else produces an expression constraint.
   */
  protected IVariable createVariable(Variable emfVar) {
	  IVariable var = (IVariable) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.VARIABLE_CURI);
	  var.setVariableName(emfVar.getVarName());
	  var.setDisplayName(emfVar.getDisplayName());
	  var.setDescription(emfVar.getComment());
	  var.setSyncNameAndDisplayName(emfVar.isSyncDisplayName());
	  
	  Constraint emfConstraint = emfVar.getConstraint();
	  
	  if (emfConstraint != null ) {
		  Enumeration emfEnumeration = emfConstraint.getEnumeration();
		  // An enumeration takes precedence: when both an enumeration and an expression are
		  // present, only the enumeration is carried over.
		  if ( emfEnumeration != null ) {
			  IEnumerationConstraint enumConstraint = (IEnumerationConstraint) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.ENUMERATION_CONSTRAINT_CURI);
			  
			  List<EnumItem> emfEnumItemList = emfEnumeration.getEnumItem();
			  List<IEnumerationItem> enumItemList = new ArrayList<IEnumerationItem>(emfEnumItemList.size());
			  // Each item keeps its value and presentation text, and the list keeps the source
			  // order.
			  for ( EnumItem emfEnumItem : emfEnumItemList ) {
				  IEnumerationItem enumItem = (IEnumerationItem) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.ENUMERATION_ITEM_CURI);
				  enumItem.setValue(emfEnumItem.getValue_2());
				  enumItem.setUserPresentation(emfEnumItem.getPresentation());
				  enumItemList.add(enumItem);
			  }
			  enumConstraint.setEnumerationItem(enumItemList);

			  var.setConstraint(enumConstraint);
		  }
		  else {
			  // This branch runs whenever the constraint has no enumeration, including when it has
			  // no expression either.
			  Expression emfExpression = emfConstraint.getExpression();
			  
			  // Create the expression constraint with the constraint's expression, or an empty one
			  // when the constraint has none
			  IExpressionConstraint expConstraint = (IExpressionConstraint) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.EXPRESSION_CONSTRAINT_CURI);
			  IExpression expression = (IExpression) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.EXPRESSION_CURI);
			  if ( emfExpression != null ) {
				  expression.setExpression(emfExpression.getValue_2());
			  }
			  
			  expConstraint.setExpression( expression );
			  
			  var.setConstraint(expConstraint);
		  }
	  }
	  
	  return var;
  }
  
  /**
   * Builds runtime data that points back to the rule logic and records the component namespace and
   * name, taken from the same rule-group QName as in processRuleLogic, plus a timestamp, the file
   * name and the backing class name.
   */
  protected void addRuntimeData(IRuleLogic ruleLogic, RuleLogic emfRuleLogic) {
	  IRuntimeData runtimeData = (IRuntimeData) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.RUNTIME_DATA_CURI);
	  runtimeData.setRuleLogic(ruleLogic);
	  
	  Object brgQName = emfRuleLogic.getRulegroup();
	  runtimeData.setComponentTNS( XMLTypeUtil.getQNameNamespaceURI(brgQName));
	  runtimeData.setComponentName( XMLTypeUtil.getQNameLocalPart(brgQName));
	  
	  // Set the last modification date/time to now
	  XsdDateTime lastModDate = new XsdDateTime( new Date() );
	  // The timestamp is taken from the clock at call time, so shredding the same artifact twice
	  // stores different dates.
	  runtimeData.setLastModificationDate( lastModDate );
	  
	  // The file name is stripped of its container names first, and that stripped name is both
	  // stored and used to derive the backing class name, so the two always agree.
	  String rlFileName = ShredderUtilities.removeContainerNamesFromFileName(ruleLogicInfo.getFileName());
	  runtimeData.setFileName(rlFileName);
	  
	  runtimeData.setClassName(BackingClassHelper.generateFullyQualifiedBackingClassName(rlFileName));
	  
	  ruleLogic.setRuntimeData(runtimeData);
  }
  
  /**
   * The ruleLogicInfo parameter shadows the field of the same name; processRuleLogic passes the
   * field itself, so the stored XML string is that of the artifact being processed.
   */
  protected void addXMLArtifact(IRuleLogic ruleLogic, BRulesArtifactInfo ruleLogicInfo) {
	  IXMLArtifact xMLArtifact = (IXMLArtifact) repSession.createThing(
              CUri.createUnique(BRulesConstants.INSTANCE_NS),
              SchemeOntology.Classes.X_M_L_ARTIFACT_CURI);
	  
	  xMLArtifact.setXmlString(ruleLogicInfo.getXMLString());
	  
	  ruleLogic.setXmlArtifact(xMLArtifact);
  }
  
  /**
   * Links the rule logic to its business rule group if that group has already been created.
   * @param ruleLogic
   * @param emfRuleLogic
   */
  protected void connectToBRGIfPossible(IRuleLogic ruleLogic, RuleLogic emfRuleLogic) {
	  // These are the values processRuleLogic stored just before this call; the lookup uses
	  // whatever the rule logic holds at that moment.
	  String brgTNS = ruleLogic.getBrgTargetNameSpace();
	  String brgName = ruleLogic.getBrgName();
	  
	  IBusinessRuleGroup foundBRG = createdObjs.getBRG(brgTNS, brgName);
	  
	  // A null result means no group with that namespace and name is known yet; the rule logic is
	  // then left unlinked and nothing is logged.
	  if ( foundBRG != null ) {
		  ruleLogic.setBusinessRuleGroup(foundBRG);
	  }
  }
  
  
  /**
   * Copies the template's id, names, description, sync flag and web presentation, converts its
   * single rule through createRule, and converts each parameter through createVariable in source
   * order.
   */
  protected IRuleTemplate createRuleTemplate( RuleTemplate emfRuleTemplate) {
	  IRuleTemplate ruleTemplate = (IRuleTemplate) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.RULE_TEMPLATE_CURI);
	  ruleTemplate.setId(emfRuleTemplate.getId());
	  ruleTemplate.setTemplateName(emfRuleTemplate.getName());
	  ruleTemplate.setDisplayName(emfRuleTemplate.getDisplayName());
	  ruleTemplate.setDescription(emfRuleTemplate.getDescription());
	  ruleTemplate.setSyncNameAndDisplayName(emfRuleTemplate.isSyncDisplayName());
	  ruleTemplate.setUserPresentation(emfRuleTemplate.getWebPresentation());
	  
	  // Rule
	  Rule emfRule = emfRuleTemplate.getRule();
	  // Passing null means a template instance rule nested inside a template is built without a
	  // link to any template.
	  IRule ruleFromTemplate = this.createRule(emfRule, null);
	  ruleTemplate.setRule(ruleFromTemplate);
	  
	  // Variable parameter
	  List<Variable> emfParmList = emfRuleTemplate.getParameter();
	  
	  for ( Variable emfParm : emfParmList ) {
		  IVariable parm = createVariable(emfParm);
		  
		  ruleTemplate.addParameters(parm);
	  }
	  
	  return ruleTemplate;
  }
  
  /*
   * @param emfRule A rule from the EMF BRules model
   * @param ruleTemplates A list of templates to associate with a template instance rule. If null is passed in, any template instance rule
   *   created based on this rule will not be associated with a template.
   */
  protected IRule createRule(Rule emfRule, Collection<IRuleTemplate> ruleTemplates) {
	  // Only the three rule subtypes below assign a value here; the name, display name, comment,
	  // description and sync flag are then copied the same way for whichever subtype was built.
	  IRule rule = null;
	  
	  if ( emfRule instanceof AssertionRule ) {
		  AssertionRule emfAssertionRule = (AssertionRule)emfRule;
		  IAssertionRule assertionRule = (IAssertionRule) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.ASSERTION_RULE_CURI);
		  
		  // Action Block
		  IActionBlock actionBlock = createActionBlock( emfAssertionRule.getAssert() );
		  // An assertion rule holds one action block, converted by createActionBlock.
		  assertionRule.setActionBlock(actionBlock);
		  
		  rule = assertionRule;
	  }
	  else if ( emfRule instanceof IfThenRule ) {
		  IfThenRule emfIfThenRule = (IfThenRule)emfRule;
		  IIfThenRule ifThenRule = (IIfThenRule) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.IF_THEN_RULE_CURI);
		  
		  // If Condition
		  ICondition condition = createCondition( emfIfThenRule.getIf() );
		  // The if part is converted as a condition tree and the then part as an action block,
		  // each by its own helper.
		  ifThenRule.setIfCondition(condition);
		  
		  // Then Action Block
		  IActionBlock thenBlock = createActionBlock( emfIfThenRule.getThen() );
		  ifThenRule.setThen(thenBlock);
		  
		  rule = ifThenRule;
	  }
	  else if ( emfRule instanceof TemplateInstanceRule ) {
		  TemplateInstanceRule emfTIRule = (TemplateInstanceRule)emfRule;
		  ITemplateInstanceRule tiRule = (ITemplateInstanceRule) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.TEMPLATE_INSTANCE_RULE_CURI);

		  // Rule Template and parameter values
		  List<ParameterValue> emfParmValueList = emfTIRule.getParameterValue();
		  // Parameter values are converted and appended in source order.
		  for (ParameterValue emfParmValue : emfParmValueList ) {
			  IParameterValue parmValue = createParameterValue(emfParmValue);
			  tiRule.addParameterValues(parmValue);
		  }
		  
		  // The template reference is read even when ruleTemplates is null, so it must be
		  // non-null; the template is then matched by name with equals, the first match wins, and
		  // no match leaves the rule without a template. For example, with templates named "T1"
		  // and "T2" and a reference to "T2", the second template is linked.
		  String emfTemplateName = emfTIRule.getTemplateRef().getName();
		  if ( ruleTemplates != null ) {
			  for (IRuleTemplate template : ruleTemplates ) {
				  if ( template.getTemplateName().equals(emfTemplateName) ) {
					  tiRule.setRuleTemplate(template);
					  break;
				  }
			  }
		  }
	  
		  rule = tiRule;
	  }
	  
	  // The EMF label, not a separate name field, becomes the repository rule name.
	  rule.setRuleName( emfRule.getLabel() );
	  rule.setDisplayName( emfRule.getDisplayName() );
	  rule.setComment(emfRule.getComment());
	  rule.setDescription(emfRule.getDescription());
	  rule.setSyncNameAndDisplayName( emfRule.isSyncDisplayName());
	  
	  return rule;
  }
  
  /**
   * Wraps the converted condition expression tree in a condition object.
   */
  protected ICondition createCondition( Condition emfCondition ) {
	  ICondition condition = (ICondition) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.CONDITION_CURI);
	  IConditionExpression condExpression = this.createConditionExpression(emfCondition.getConditionExpression());
	  
	  condition.setConditionExpression(condExpression);
	  
	  return condition;
  }
  
  /**
   * Converts a condition tree recursively: a boolean leaf keeps its expression string, an and or
   * or node converts each child in order, and a not node converts its single inner expression; for
   * any other subtype the result is null. For example NOT(A AND B) becomes a not node whose child
   * is an and node holding two boolean leaves, and the recursion goes as deep as the nesting.
   */
  protected IConditionExpression createConditionExpression(ConditionExpression emfCondExpression) {
	  IConditionExpression condExpression = null;
	  
	  if ( emfCondExpression instanceof BooleanExpression ) {
		  BooleanExpression emfBooleanExp = (BooleanExpression)emfCondExpression;
		  IBooleanExpression booleanExp = (IBooleanExpression) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.BOOLEAN_EXPRESSION_CURI);
		  
		  booleanExp.setExpressionString(emfBooleanExp.getExpString());
		  
		  condExpression = booleanExp;
	  }
	  else if ( emfCondExpression instanceof LogicalAndExpression ) {
		  LogicalAndExpression emfAndExpression = (LogicalAndExpression)emfCondExpression;
		  ILogicalAndExpression andExpression = (ILogicalAndExpression) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.LOGICAL_AND_EXPRESSION_CURI);
		  
		  List<ConditionExpression> emfCondExpressionList = emfAndExpression.getConditionExpression();
		  for (ConditionExpression emfAndCondExpression : emfCondExpressionList) {
			  IConditionExpression andCondExpression = this.createConditionExpression( emfAndCondExpression );
			  andExpression.addConditionExpressions(andCondExpression);
		  }
		  
		  condExpression = andExpression;
	  }
	  else if ( emfCondExpression instanceof LogicalOrExpression ) {
		  LogicalOrExpression emfOrExpression = (LogicalOrExpression)emfCondExpression;
		  ILogicalOrExpression orExpression = (ILogicalOrExpression) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.LOGICAL_OR_EXPRESSION_CURI);
		  
		  List<ConditionExpression> emfCondExpressionList = emfOrExpression.getConditionExpression();
		  for (ConditionExpression emfOrCondExpression : emfCondExpressionList) {
			  IConditionExpression orCondExpression = this.createConditionExpression( emfOrCondExpression );
			  orExpression.addConditionExpressions(orCondExpression);
		  }
		  
		  condExpression = orExpression;
	  	}
	  else if ( emfCondExpression instanceof LogicalNotExpression ) {
		  LogicalNotExpression emfNotExpression = (LogicalNotExpression)emfCondExpression;
		  ILogicalNotExpression notExpression = (ILogicalNotExpression) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.LOGICAL_NOT_EXPRESSION_CURI);
		  
		  notExpression.setConditionExpression( this.createConditionExpression(emfNotExpression.getInnerExpression()) );
		  
		  condExpression = notExpression;
	  }
	  
	  return condExpression;
  }
  
  /**
   * An action block may have no invocation and no actions; each action expression is copied as a
   * new expression object in source order, so an empty action list yields a block with no actions.
   */
  protected IActionBlock createActionBlock(ActionBlock emfActionBlock) {
	  IActionBlock actionBlock = (IActionBlock) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.ACTION_BLOCK_CURI);
	  
	  // Invoke - optional
	  Invoke emfInvoke = emfActionBlock.getInvocation();
	  if ( emfInvoke != null ) {
		  IInvoke invoke = createInvoke( emfInvoke );
		  actionBlock.setInvocation(invoke);
	  }
	  
	  // Actions - optional
	  List<Expression> emfActionList = emfActionBlock.getAction();
	  for ( Expression emfAction : emfActionList ) {
		  IExpression action = (IExpression) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.EXPRESSION_CURI);
		  action.setExpression(emfAction.getValue_2());
		  actionBlock.addActions(action);
	  }
	  
	  return actionBlock;
  }
  
  /**
   * Copies the partner link and operation, then maps each input parameter name to a new expression
   * built from its text and each output parameter of the invoked operation to a variable of the
   * current rule; every input expression must carry an expression, since its text is read without
   * a null check.
   */
  protected IInvoke createInvoke( Invoke emfInvoke ) {
	  IInvoke invoke = (IInvoke) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.INVOKE_CURI);
	  
	  invoke.setPartnerLink( emfInvoke.getPartnerLink() );
	  invoke.setOperationName( emfInvoke.getOperation() );
	  
	  List<InvokeInputExpression> emfInputExpressionList = emfInvoke.getInputExpression();
	  for ( InvokeInputExpression emfInputExpression : emfInputExpressionList ) {
		  IInvokeInputExpression inputExpression = (IInvokeInputExpression) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.INVOKE_INPUT_EXPRESSION_CURI);
		  inputExpression.setInputParameterName(emfInputExpression.getName());

		  Expression emfExpression = emfInputExpression.getExpression();
		  IExpression exp = (IExpression) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.EXPRESSION_CURI);
		  exp.setExpression(emfExpression.getValue_2());
		  inputExpression.setExpression(exp);

		  invoke.addInputExpressions(inputExpression);
	  }
	  
	  List<InvokeOutputVariable> emfOutputVarList = emfInvoke.getOutputVariable();
	  for ( InvokeOutputVariable emfOutputVar : emfOutputVarList ) {
		  IInvokeOutputVariable outputVar = (IInvokeOutputVariable) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.INVOKE_OUTPUT_VARIABLE_CURI);
		  outputVar.setOutputParmFromInvokedOperation(emfOutputVar.getName());
		  outputVar.setVariableInCurrentBusRule(emfOutputVar.getVariable());
		  invoke.addOutputVariables(outputVar);
	  }
	  
	  return invoke;
  }
  
  /**
   * The name is always copied, while the value is set only when an expression object exists;
   * getValue_2 on the parameter returns that object, and getValue_2 on the expression returns its
   * text.
   */
  protected IParameterValue createParameterValue(ParameterValue emfParmValue) {
	  IParameterValue parmValue = (IParameterValue) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.PARAMETER_VALUE_CURI);
	  parmValue.setPName(emfParmValue.getName());
	  
	  // A value with no expression object is stored without one
	  Expression emfValue = emfParmValue.getValue_2();
	  if ( emfValue != null ) {
		  IExpression value = (IExpression) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.EXPRESSION_CURI);
		  value.setExpression(emfValue.getValue_2());
		  parmValue.setPValue(value);
	  }
	
	  return parmValue;
  }
  
  protected void connectToSCAModule(IRuleLogic ruleLogic) {
	  // The container must return a module here, since it is used without a null check, and each
	  // call adds the rule logic to that module's artifacts.
	  IModule module = container.getSCAModuleFromeWSRR();
      
      module.addModuleArtifacts (
              ruleLogic
              );
  }

}
