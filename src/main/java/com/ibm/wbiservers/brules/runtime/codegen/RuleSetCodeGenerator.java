package com.ibm.wbiservers.brules.runtime.codegen;

import com.ibm.wbiservers.brules.br.core.compiler.ReturnExpression;
import com.ibm.wbiservers.brules.runtime.codegen.templates.RuleJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.RuleSetJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.RuleTemplateJETTemplate;
import com.ibm.wbit.br.core.model.AbstractTemplate;
import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.AssertionRule;
import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.IfThenRule;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleBlock;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.ibm.wbit.br.core.model.TemplateInstanceRule;
import com.ibm.wbit.model.codegen.utils.IDUtility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * The <b>RuleSetCodeGenerator</b> provides the generation logic for the rule
 * set construct.
 * <p>
 * Implementation of code generation for a RuleSet
 * 
 * @see com.ibm.wbiservers.brules.runtime.codegen.RuleLogicCodeGenerator
 * 
 */
public class RuleSetCodeGenerator extends RuleLogicCodeGenerator {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2009.";

	/**
	 * The JET template for the outer method of a Rule
	 */
	public static final RuleJETTemplate RULE_JET_TEMPLATE = new RuleJETTemplate();

	/**
	 * The JET template for a RuleSet
	 */
	public static final RuleSetJETTemplate RULE_SET_JET_TEMPLATE = new RuleSetJETTemplate();

	/**
	 * The JET template for an abstracted RuleTemplate
	 */
	public static final RuleTemplateJETTemplate RULE_TEMPLATE_JET_TEMPLATE = new RuleTemplateJETTemplate();

	/**
	 * Variable name for parent rule instance ID
	 */
	public static final String RULE_INSTANCE_ID = "ruleInstanceID";

	/**
	 * The current Rule to use in the generator
	 */
	public Rule currentRule;

	/**
	 * The current RuleTemplate to use
	 */
	private RuleTemplate currentRuleTemplate;

	/**
	 * The <b>generateRules</b> method generates the call to a function
	 * specified by a particular rule.
	 * 
	 * @param stringBuffer
	 *            The stringBuffer to write to.
	 */
	public void generateRules(StringBuffer stringBuffer) {

		// Iterate over the rules and call the appropriate rule function.
		// Disregard templates
		RuleSet ruleSet = getRuleSet();
		// Only the first rule block is read; a rule set with no blocks produces no rule calls at
		// all.
		if (ruleSet.getRuleBlock().isEmpty())
			return;

		// Only the first rule block is used
		RuleBlock ruleBlock = (RuleBlock) ruleSet.getRuleBlock().get(0);

		// For each of the rules in the ruleset generate a method call
		Iterator iter = ruleBlock.getRule().iterator();
		while (iter.hasNext()) {
			// currentRule is shared state read back by the JET template, so it must be set before
			// each generate call.
			currentRule = (Rule) iter.next();

			// Template instance rules get no rule method of their own; they are dispatched through
			// the template methods instead.
			if (!(currentRule instanceof TemplateInstanceRule)) {
				stringBuffer.append(RULE_JET_TEMPLATE.generate(this));
			}
		}
	}
	
	/**
	 * Generates method variables for an instance of a template rule. 
	 * <p> 
	 * This method should be called with the {@link #currentRule} 
	 * being a TemplateInstanceRule. 
	 * 
	 * @param includeGenerics if <code>true</code> the types will 
	 *    also be included in the declaration output
	 * 
	 * @return A comma separated list of input variables, parameters for the
	 *  method call.
	 *  
	 * @see RuleTemplateJETTemplate
	 */
	public String generateAbstractTemplateVars(boolean includeGenerics) {
		// Throws ClassCastException unless currentRule is a TemplateInstanceRule.
		EList /* Variable */ variables = 
		    getCurrentAbstractTemplate().getParameter();
		
		return generateVarsFromVariables(variables, true, includeGenerics);
	}	
	
	/**
	 * Returns the AbstractTemplate for a TemplateInstanceRule
	 * 
	 * @return the AbstractTemplate
	 */
	private AbstractTemplate getCurrentAbstractTemplate() {
		TemplateInstanceRule templateInstanceRule = (TemplateInstanceRule)this.currentRule;
		AbstractTemplate abstractTemplate = templateInstanceRule.getTemplateRef();
		return abstractTemplate;
	}
	
	/**
	 * Returns the method name of an AbstractTemplate being called by 
	 * a TemplateInstanceRule. 
	 * 
	 * @return AbstractTemplate's method name that would be invoked by this 
	 *         instance
	 */
	public String getAbstractTemplateMethodName() {
		AbstractTemplate abstractTemplate = getCurrentAbstractTemplate();
		String result = abstractTemplate.getName();
		return result;
	}

	/**
	 * Generate a method for each rule template
	 * 
	 * @return the String holding the generated methods
	 */
	public String generateTemplates() {
		StringBuffer buff = new StringBuffer(500);

		// Pushing a fresh buffer lets the SMAP generator count template lines relative to this
		// buffer; the matching pop folds its offset back into the enclosing buffer.
		smapGenerator.push(buff);
		
		Iterator iter = getRuleSet().getTemplate().iterator();
		int i = 0;
		// The expression generator emits template-specific code only while this flag is set, so it
		// must be cleared before returning.
		expressionGenerator.setGeneratingTemplates(true);
		while (iter.hasNext()) {
			currentRuleTemplate = (RuleTemplate) iter.next();
			// Templates reuse currentRule so the shared condition and action generators work on
			// the template's rule.
			currentRule = currentRuleTemplate.getRule();
			List contexts = new ArrayList(3);
			contexts.add(this);
			// The index i becomes the template method suffix, giving template0, template1, and so
			// on; generateTemplateCase rebuilds the same name from indexOf, so both must follow
			// the template list order.
			contexts.add(String.valueOf(i));
			contexts.add(generateTemplateMethodInputVariables());
			contexts.add(generateTemplateParamWrappers());
			String method = RULE_TEMPLATE_JET_TEMPLATE.generate(contexts);
			buff.append(method);
			// Increment our counter for uniqueness
			i++;
		}	
		expressionGenerator.setGeneratingTemplates(false);
		
		smapGenerator.pop();
		
		return buff.toString();
	}

	/**
	 * Generates signature corresponding to the parameters of the current
	 * rule template
	 * 
	 * @return generated parameter signature information
	 */
	public String generateTemplateMethodInputVariables() {
		EList /* Parameter */ variables = currentRuleTemplate.getParameter();
		String result = generateVarsFromVariables(variables,
				true,
				true /* include types */);
		return result;
	}
	
	/**
	 * Takes the parameters of the current rule template and generates a comma 
	 * separated list of data wrappers for them. This list can be used to supply
	 * values to a method call.
	 * 
	 * @return the comma separated list mentioned above
	 */
	public String generateTemplateParamWrappers() {
		EList /* Parameter */ variables = currentRuleTemplate.getParameter();

		String result = 
		    generateDataWrappersFromVariables(variables, 
		                                      false, /*wrap*/ 
		                                      false /*reference */);
		return result;
	}

	/**
	 * Generate rule set parameters that are passed into the constructor generated
	 * for the rule set.
	 */
	@Override
	public String generateRuleSetParams() {
		// There are no reference data in the RuleSet model that should result
		// in state created in the ruleset instance.
		return "";
	}

	/**
	 * The <b>generateCases</b> method generates the case statements in a
	 * separate method per rule in the rule logic.
	 * 
	 * @param stringBuffer
	 *            The stringBuffer to write to.
	 */
	public void generateCases(StringBuffer stringBuffer) {
		// Iterate over the rules and call the appropriate rule function.
		RuleSet ruleSet = getRuleSet();
		// Returns before the template cases too, so an empty rule block also suppresses all
		// negative template labels.
		if (ruleSet.getRuleBlock().isEmpty())
			return;

		RuleBlock ruleBlock = (RuleBlock) ruleSet.getRuleBlock().get(0);
		// Rule case labels start at 1 and skip template instance rules, matching the numbering in
		// generateInitRuleLabelMapStatements.
		int i = 1;

		Iterator iter = ruleBlock.getRule().iterator();
		while (iter.hasNext()) {
			currentRule = (Rule) iter.next();
			if (!(currentRule instanceof TemplateInstanceRule)) {

				stringBuffer.append("case ");
				stringBuffer.append(i);
				stringBuffer.append(":");
				this.generateCase(stringBuffer);
				// Called after the case text is written so the offset-based line count includes
				// the lines just appended.
				smapGenerator.addSMAPLine(currentRule, true);
				stringBuffer.append(NEW_LINE);
				stringBuffer.append("\t\t\t\t\tbreak;");
				stringBuffer.append(NEW_LINE);
				stringBuffer.append("\t\t\t");
				i++;
			}
		}
		
		// Templates get negative case labels
		iter = ruleSet.getTemplate().iterator();
		// Templates are numbered -1, -2, and so on, so their labels cannot collide with the
		// positive rule labels.
		i = 1;
		while (iter.hasNext()) {
			AbstractTemplate template = (AbstractTemplate)iter.next();
			stringBuffer.append("case ");
			stringBuffer.append(i * -1);
			stringBuffer.append(":");
			generateTemplateCase(stringBuffer, template);
			smapGenerator.addSMAPLine(template, true);
			stringBuffer.append(NEW_LINE);
			stringBuffer.append("\t\t\t\tbreak;");
			// No trailing newline and indent after the last template case, so the closing text of
			// the switch lines up.
			if (iter.hasNext()) {
				stringBuffer.append(NEW_LINE);
				stringBuffer.append("\t\t\t");
			}
			i++;
		}
	}
	
	/**
	 * Write the case statement for a rule
	 * 
	 * @param buff
	 *            The stringbuffer to write to.
	 */
	private void generateCase(StringBuffer buff) {

		buff.append(NEW_LINE);
		buff.append("\t\t\t\t\t");

		String ruleID = IDUtility.getID(currentRule);
		
		// Template instance rules are handled by generateTemplateCase
		if (currentRule instanceof TemplateInstanceRule) {
			// Guard only; generateCases filters these out before calling.
			throw new IllegalArgumentException(
					"Method should not be called for TemplateInstanceRules");

		} else {
			// Generate method call for the Rule
			buff.append("trace(");	
			buff.append('"');
			buff.append(ruleID);
			buff.append('"');
			buff.append(", ");
			buff.append(getCurrentRuleMethodName());
			buff.append("());");
		}
	}
	
	/**
	 * Writes the statement that a RuleTemplate should be called. 
	 * 
	 * @param stringBuffer buffer to write to
	 * @param abstractTemplate RuleTemplate to generate method call for
	 */
	private void generateTemplateCase(StringBuffer stringBuffer, AbstractTemplate abstractTemplate) {
		stringBuffer.append(NEW_LINE);
		stringBuffer.append("\t\t\t\t");
		
		// indexOf gives the position in the template list, which must match the counter used for
		// "template" + i in generateTemplates.
		int index = getRuleSet().getTemplate().indexOf(abstractTemplate);		
		String methodName = "template" + index;
		
		// Obtain a rule ID
		stringBuffer.append("ruleID = getRuleID(i, iBMGenRuleIDs);");
		stringBuffer.append(NEW_LINE);
		stringBuffer.append("\t\t\t\t");		
				
		// Generate method call for the TemplateRule
		stringBuffer.append("trace(ruleID, ");
		stringBuffer.append(methodName);
		stringBuffer.append("(ruleID");
		
		// Only add a comma if there are arguments to be added
		List list = abstractTemplate.getParameter();
		// Avoids a dangling comma after ruleID when the template has no parameters.
		if (list.size() > 0)
			stringBuffer.append(", "); 
		
		generateTemplateMethodCallParameters(stringBuffer, abstractTemplate, "params", 1);
		stringBuffer.append("));");		
	}

	/**
	 * Gets the name of the current rule that is being generated.
	 * 
	 * @return The rule name.
	 */
	public String getCurrentRuleName() {
		return currentRule.getLabel();
	}

	/**
	 * Get a valid java method name for the currently active rule.
	 * 
	 * @return A valid java method name for the currently active rule.
	 */
	public String getCurrentRuleMethodName() {
		String ruleName = getCurrentRuleName();

		// Labels that are not legal Java identifiers are converted, so two different labels may
		// map to the same method name.
		if (com.ibm.wbiservers.common.helper.Util.isValidJavaIdentifier(ruleName))
			return ruleName;
		else
			return com.ibm.wbiservers.common.helper.Util.getValidJavaIdentifier(ruleName);
	}

	/**
	 * Generate the condition for the current rule under consideration. This method
	 * utilizes the code generator classes and the model layer's record of the
	 * condition in the logic construct for the particular rule.
	 * 
	 * @param sb
	 *            The stringbuffer into which to write the condition for the current
	 *            rule.
	 * @param isTemplate
	 *            gives information about whether the current rule is generating for
	 *            a template
	 */
	public void generateCurrentCondition(StringBuffer sb, boolean isTemplate) {
		if (currentRule instanceof AssertionRule) {
			sb.append("true");
			smapGenerator.addSMAPLine(currentRule);
		} else if (currentRule instanceof IfThenRule) {
			IfThenRule ifThenRule = (IfThenRule) currentRule;
			ConditionExpression conditionExpression = ifThenRule.getIf().getConditionExpression();
						
			// Dump trace calls for the expression
			if (smapGenerator != null ) {
				String expressionID = smapGenerator.getID(conditionExpression);
				sb.append("trace(");
				// Inside a template the runtime rule instance ID is prepended, so the trace ID
				// looks like "<instanceID>|<expressionID>".
				if (isTemplate)
					sb.append("ruleInstanceID + ");
				
				sb.append("\"");
				if (isTemplate)
					sb.append("|");
				sb.append(expressionID + "\", "); 
			}

			expressionGenerator.generate(conditionExpression, sb);
						
			if (smapGenerator != null) {
				sb.append(")");
				smapGenerator.addSMAPLine(conditionExpression, true);
			}
		} else
			throw new IllegalArgumentException("Rule is invalid type");
	}

	/**
	 * Generates the invocation and the action statements of the current rule,
	 * stopping after a return expression.
	 * 
	 * @param sb
	 *            the stringbuffer.
	 * @param isTemplate
	 *            information about whether the current rule is in a template
	 */
	public void generateCurrentActions(StringBuffer sb, boolean isTemplate) {
		// Positional bindings for the action template: 0 the generator, 1 the expression code, 2
		// its ID, 3 the template flag; slots 1 to 3 are overwritten per action.
		List bindings = new ArrayList(3);
		bindings.add(this);
		bindings.add("assignmentExpression");
		bindings.add("expressionID");
		bindings.add("isTemplate");

		ActionBlock actionBlock;
		Invoke invoke;
		// Rules other than assertion and if-then rules produce no actions.
		if (currentRule instanceof AssertionRule)
			actionBlock = ((AssertionRule) currentRule).getAssert();
		else if (currentRule instanceof IfThenRule)
			actionBlock = ((IfThenRule) currentRule).getThen();
		else
			return;

		invoke = actionBlock.getInvocation();
		if (invoke != null) {
			this.generateInvoke(invoke, sb);
		}

		Iterator iter = actionBlock.getAction().iterator();

		while (iter.hasNext()) {
			Expression expression = (Expression) iter.next();
			String assignmentExpression = expressionGenerator
					.generate(expression);
			bindings.set(1, assignmentExpression);
			String expressionID = smapGenerator.getID(expression);
			bindings.set(2, expressionID);
			bindings.set(3, new Boolean(isTemplate));

			sb.append(RULE_ACTION_JET_TEMPLATE.generate(bindings));

			// Actions after a return expression would be unreachable Java, so generation stops
			// there.
			if (expressionGenerator.getParsedExpression() instanceof ReturnExpression)
				break;
		}
	}

	/**
	 * Get the current RuleTemplate
	 * 
	 * @return the RuleTemplate that is being generated
	 */
	public RuleTemplate getCurrentRuleTemplate() {
		return currentRuleTemplate;
	}

	/**
	 * Get the ruleset under consideration.
	 * 
	 * @return The ruleset.
	 */
	protected RuleSet getRuleSet() {
		return (RuleSet) getRuleLogic();
	}

	/**
	 * Method that indicates whether or not the ruleset that is being generated
	 * has any rule templates.
	 * 
	 * @return true if the ruleset has rule templates.
	 */
	public boolean ruleSetContainsTemplates() {
		return !getRuleSet().getTemplate().isEmpty();
	}

	/**
	 * Method to generate the body for the RuleSet
	 * 
	 * @return the body portion of the ruleset
	 */
	@Override
	public String generateBody() {
		// Resets per-rule state so the rule set template starts without a rule or template left
		// from an earlier run.
		currentRule = null;
		currentRuleTemplate = null;
		return RULE_SET_JET_TEMPLATE.generate(this);
	}

	/**
	 * Generate statements that set up the iBMGenRuleLabelMap to provide maps
	 * between rule label names and integers.
	 * 
	 * @param indentDepth
	 *            how much to indent each line
	 * @return a string of java statements with lines broken with the
	 *         NEW_LINE string
	 */
	public String generateInitRuleLabelMapStatements(int indentDepth) {
		StringBuffer buff = new StringBuffer(150);

		// Assumes at least one rule block; an empty list throws IndexOutOfBoundsException here.
		RuleBlock ruleBlock = (RuleBlock) getRuleSet().getRuleBlock().get(0);
		Iterator iter = ruleBlock.getRule().iterator();

		// For each of the rules in the ruleset generate a map entry
		int index = 1;
		while (iter.hasNext()) {
			Rule rule = (Rule) iter.next();

			if (!(rule instanceof TemplateInstanceRule)) {

				String label = rule.getLabel();
				// The label is inserted into a Java string literal without escaping.
				buff.append("iBMGenRuleLabelMap.put(\"" + label
						+ "\", new Integer(" + index + "));");

				buff.append(NEW_LINE);
				index++;

				// Indentation is added only when another rule follows, so the output has no
				// trailing indent.
				if (iter.hasNext())
					indent(buff, indentDepth);
			}
		}

		return buff.toString();
	}

	/**
	 * The <b>generateRuleIDArray</b> creates a comma separated list of the
	 * quoted IDs of each rule, for use in a Java array initializer.
	 * 
	 * @return The array contents as a String.
	 */
	public String generateRuleIDArray() {
		StringBuffer sb = new StringBuffer();

		RuleBlock ruleBlock = (RuleBlock) getRuleSet().getRuleBlock().get(0);
		Iterator iter = ruleBlock.getRule().iterator();

		// Unlike the case numbering, this includes template instance rules, so array positions
		// follow the full rule list.
		while (iter.hasNext()) {
			sb.append('"');
			sb.append(IDUtility.getID((Rule)iter.next()));
			sb.append('"');
			if (iter.hasNext())
				sb.append(", ");
		}

		return sb.toString();
	}

}
