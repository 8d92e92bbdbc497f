/*
 * Generates the Java body of a rule set by passing itself to JET templates, which call back into
 * it for rule conditions, actions, switch cases and label maps. The mutable currentRule and
 * currentRuleTemplate fields carry the item being emitted between those callbacks, so each loop
 * sets them before it invokes a template. Only the first rule block is read. Plain rules are
 * numbered from 1 and templates from -1 downwards, and the case, label-map and template-method
 * numberings all depend on that same iteration order. SMAP line data is recorded through the
 * inherited smapGenerator alongside the emitted text.
 */
package com.ibm.wbiservers.brules.core.codegen;

import com.ibm.wbiservers.brules.core.codegen.generated.RuleJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.RuleSetJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.RuleTemplateJETTemplate;
import com.ibm.wbiservers.brules.core.logging.Logger;
import com.ibm.wbiservers.brules.br.core.compiler.ReturnExpression;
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

public class RuleSetCodeGenerator extends RuleLogicCodeGenerator {
	
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2009.";
	
	final public static RuleJETTemplate RULE_JET_TEMPLATE = new RuleJETTemplate();
	final public static RuleSetJETTemplate RULE_SET_JET_TEMPLATE = new RuleSetJETTemplate();
	final public static RuleTemplateJETTemplate RULE_TEMPLATE_JET_TEMPLATE = new RuleTemplateJETTemplate();
	final public static String RULE_INSTANCE_ID = "ruleInstanceID";
	
	/**
	 * Rule being emitted. The loops below set it and the JET templates read it back through the
	 * getters, so it is meaningful only during one of those loops.
	 */
	public Rule currentRule;
	/**
	 * Template being emitted during generateTemplates; generateBody resets it to null.
	 */
	private RuleTemplate currentRuleTemplate;



	public void generateRules(StringBuffer sb) {
		
		RuleSet rs = getRuleSet();
		if (rs.getRuleBlock().isEmpty())
			return;
		RuleBlock rb = (RuleBlock) rs.getRuleBlock().get(0);		// Only the first rule block is used

		// Template instance rules get no rule method of their own; every other rule yields one
		// RULE_JET_TEMPLATE output, rendered with currentRule set to that rule.
		Iterator rI = rb.getRule().iterator();
		while (rI.hasNext()) {
			currentRule = (Rule) rI.next();
			if (currentRule instanceof TemplateInstanceRule)
				continue;
			sb.append(RULE_JET_TEMPLATE.generate(this));
		}

	}
	

	/**
	 * Valid only while currentRule is a TemplateInstanceRule, because getCurrentAbstractTemplate
	 * casts it; the variables come from the referenced template's parameters.
	 */
	public String generateAbstractTemplateVars(boolean longForm) {
		return generateVarsFromVariables(getCurrentAbstractTemplate().getParameter(), true, longForm);
	}
	
	private AbstractTemplate getCurrentAbstractTemplate() {
		
		TemplateInstanceRule templateInstanceRule = (TemplateInstanceRule) currentRule;

		return templateInstanceRule.getTemplateRef();
	}
	
	public String getAbstractTemplateMethodName() {
		return getCurrentAbstractTemplate().getName();
	}	
	


	
	public String generateTemplates() {
		
		StringBuffer sb = new StringBuffer(500);
		// Pushing sb makes SMAP line counting include the template text appended here; the
		// matching pop adds its counted offset to the enclosing buffer's record.
		smapGenerator.push(sb);
		
		int templateCounter = 0;
		Iterator tI = getRuleSet().getTemplate().iterator();
		expressionGenerator.setGeneratingTemplates(true);	/* Tell generator to resolve special references used in templates */
		while (tI.hasNext()) {
			
			// currentRule is pointed at the template's own rule so that condition and action
			// generation called from the template works on it; the counter equals the template's
			// position in getTemplate(), the same index generateTemplateCase gets from indexOf.
			currentRuleTemplate = (RuleTemplate) tI.next();
			currentRule = currentRuleTemplate.getRule();
			List args = new ArrayList(3);
			args.add(this);
			args.add(String.valueOf(templateCounter));
			args.add(generateTemplateMethodInputVariables());	/* Used for the template's passed-in params */
			args.add(generateTemplateParamWrappers());  		/* Used for the template parameters declared on the template */
			sb.append(RULE_TEMPLATE_JET_TEMPLATE.generate(args));
			
			templateCounter++;
		}
		
		// Cleared again so that expressions generated later are not treated as template
		// expressions.
		expressionGenerator.setGeneratingTemplates(false);
		smapGenerator.pop();
		
		return sb.toString();

	}
	

	public String generateTemplateMethodInputVariables() {
		
		EList varList = currentRuleTemplate.getParameter();	/* Params defined on rule template */
		
		return generateVarsFromVariables(varList, true, true);
		
	}
	
	
	
	public String generateTemplateParamWrappers() {
	
		EList varList = currentRuleTemplate.getParameter();	/* Params defined on rule template */
		
		return generateDataWrappersFromVariables(varList, false, false);
		
	}
	

	@Override
	public String generateRuleSetParams() {
		return "";
	}
	
	

	public void generateCases(StringBuffer sb) {
		
		RuleSet rs = getRuleSet();

		if (rs.getRuleBlock().isEmpty())
			return;
		RuleBlock rb = (RuleBlock) rs.getRuleBlock().get(0);		// Only the first rule block is used
			
		Iterator rI = rb.getRule().iterator();
		// Case numbers count only plain rules: for rules A, B (a template instance) and C, the
		// emitted cases are 1 for A and 2 for C. generateInitRuleLabelMapStatements assigns labels
		// the same numbers.
		int counter = 1;
		while (rI.hasNext()) {
			currentRule = (Rule) rI.next();
			if (currentRule instanceof TemplateInstanceRule)
				continue;
			sb.append("case ");
			sb.append(counter);
			sb.append(":");
			generateCase(sb);
			
			// Passing true adds the lines appended since the last count, so the entry points at
			// the line where this case's code sits.
			smapGenerator.addSMAPLine(currentRule, true);	// Data for SMAP file
			
			sb.append(NEW_LINE);
			sb.append("\t\t\t\t\tbreak;");
			sb.append(NEW_LINE);
			sb.append("\t\t\t");
			counter++;
		}
		
		/*
		 * Generate negative-numbered cases for the templates defined in this rule set.
		 */		
		Iterator templates = rs.getTemplate().iterator();
		// Template cases are negative so they cannot collide with rule cases: the first template
		// becomes case -1 calling template0, and the second becomes case -2 calling template1.
		counter = 1;
		while (templates.hasNext()) {
			AbstractTemplate at = (AbstractTemplate) templates.next();
			sb.append("case ");
			sb.append(counter * (-1) );
			sb.append(":");
			generateTemplateCase(sb, at);
			
			smapGenerator.addSMAPLine(at, true);	// Data for SMAP file
			
			sb.append(NEW_LINE);
			sb.append("\t\t\t\tbreak;");
			
			// Whitespace for a following case is added only between cases, so the output ends on
			// the last break.
			if (templates.hasNext()) {
				sb.append(NEW_LINE);
				sb.append("\t\t\t");
			}
			
			counter++;
		}
		
	}
	
	private void generateCase(StringBuffer sb) {
		sb.append(NEW_LINE);
		sb.append("\t\t\t\t\t");

		String ruleID = IDUtility.getID(currentRule);

		/* generate the case statement */
		if (currentRule instanceof TemplateInstanceRule) {
			// generateCases filters out template instance rules before calling this, so reaching
			// one here is an error.
			throw new IllegalArgumentException("Method should not be called for TemplateInstanceRules");
			
		} else {	// Plain rules are processed here
			sb.append("trace(");
			sb.append('"');
			sb.append(ruleID);
			sb.append('"');
			sb.append(", ");
			sb.append(getCurrentRuleMethodName());
			sb.append("());");
		}
	}
	
	private void generateTemplateCase(StringBuffer sb, AbstractTemplate at) {
		sb.append(NEW_LINE);
		sb.append("\t\t\t\t");
		
		StringBuilder methodName = new StringBuilder("template");
		methodName.append(getRuleSet().getTemplate().indexOf(at));
 		// Unlike plain-rule cases, the rule ID is not inlined; the emitted code looks it up with
 		// getRuleID(i, iBMGenRuleIDs) and passes it both to trace and as the template method's
 		// first argument.
 		sb.append("ruleID = getRuleID(i, iBMGenRuleIDs);");
		sb.append(NEW_LINE);
		sb.append("\t\t\t\t");
				
		sb.append("trace(ruleID, ");
		sb.append(methodName);
		sb.append("(ruleID");
		
		/* Generate only the parameters for the template's method */
		EList list = at.getParameter();
		if (list.size() > 0)
			sb.append(", ");	/* Separate ruleID from the template params */
		
		// Appends the arguments for the template's declared parameters, taken from the emitted
		// params variable.
		generateTemplateMethodCallParameters(sb, at, "params", 1);
		
		sb.append("));");
	}



	public String getCurrentRuleName() {
		
		return currentRule.getLabel();

	}
	
	public String getCurrentRuleMethodName() {

		String methodName = getCurrentRuleName();
		
		// Labels that are not valid Java identifiers are converted, so every caller naming the
		// rule's method gets the same converted name.
		if (!com.ibm.wbiservers.common.helper.Util.isValidJavaIdentifier(methodName)) {
			methodName = com.ibm.wbiservers.common.helper.Util.getValidJavaIdentifier(methodName);
		}
		
		return methodName;
		
	}

	
	public void generateCurrentCondition(StringBuffer sb, boolean isTemplate) {
			
		// Assertion rules have no condition; the literal true makes them always run their
		// assertion actions.
		if (currentRule instanceof AssertionRule) {
			sb.append("true");
			smapGenerator.addSMAPLine(currentRule);
			
		} else if (currentRule instanceof IfThenRule) {
		
			IfThenRule itRule = (IfThenRule) currentRule;
			ConditionExpression ce = itRule.getIf().getConditionExpression();
				
			// With an SMAP generator the condition is wrapped in trace. For a condition ID of 42
			// this gives trace("42", cond) inside a rule and trace(ruleInstanceID + "|42", cond)
			// inside a template, so template traces are keyed by the runtime instance ID.
			if (smapGenerator != null) {
				String ceID = smapGenerator.getID(ce);
				sb.append("trace(");
				
				if (isTemplate)
					sb.append("ruleInstanceID + ");
				
				sb.append("\"");
				if (isTemplate)
					sb.append("|");
				
				sb.append(ceID);
				sb.append("\", ");
			}
			
			expressionGenerator.generate(ce, sb);
			
			if (smapGenerator != null) {
				sb.append(")");
				
				// Add Smap line
				smapGenerator.addSMAPLine(ce, true);
			}
			
		} else {
			throw new IllegalArgumentException("Rule is invalid type");
		}
	}
	
	public void generateCurrentActions(StringBuffer sb, boolean isTemplate) {
				
		// Slot 0 is this generator. Slots 1 to 3 hold placeholder names at first and are
		// overwritten for each action with the generated expression, its SMAP ID and the template
		// flag before each RULE_ACTION_JET_TEMPLATE call.
		List args = new ArrayList(3);
		args.add(this);
		args.add("assignmentExpression");
		args.add("expressionID");
		args.add("isTemplate");
		
		ActionBlock labs = null;
		if (currentRule instanceof AssertionRule) {
			
			AssertionRule aRule = (AssertionRule) currentRule;
			labs = aRule.getAssert();
				
		} else if (currentRule instanceof IfThenRule) {

			IfThenRule itRule = (IfThenRule) currentRule;
			labs = itRule.getThen();

		} else {
			// Rules of other types have no action block and produce no output.
			return;
		}
			
		/* Process the invocation before the other actions */
		Invoke invoke = labs.getInvocation();
		if (invoke != null) {
			generateInvoke(invoke, sb);
		}
		
		Iterator aI = labs.getAction().iterator();
		
		while (aI.hasNext()) {
			Expression action = (Expression) aI.next();
			String expression = expressionGenerator.generate(action);
			args.set(1, expression);
			String expressionID = smapGenerator.getID(action);
			args.set(2, expressionID);
			args.set(3, new Boolean(isTemplate));
			
			sb.append(RULE_ACTION_JET_TEMPLATE.generate(args));
			
			if (expressionGenerator.getParsedExpression() instanceof ReturnExpression)
				break;	/* Return completes the rule invocation - so drop the rest of the actions */
			
		}
	}
	
	
	/**
	 * @see #currentRuleTemplate
	 */
	public RuleTemplate getCurrentRuleTemplate() {
		return currentRuleTemplate;
	}


	protected RuleSet getRuleSet() {
		return (RuleSet) getRuleLogic();
	}


	@Override
	public String generateBody() {

		Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.RuleSetCodeGenerator.generateBody()");

		
		// Reset the current rule state before generating
		currentRule = null;
		currentRuleTemplate = null;
		
		String retval = RULE_SET_JET_TEMPLATE.generate(this);

		return retval;
	}
	
	public boolean ruleSetContainsTemplates() {
		return !getRuleSet().getTemplate().isEmpty();
	}

	/**
	 * Generates one rule label to rule index mapping statement per rule that is not a template instance,
	 * indented by indentDepth between statements.
	 */
	public String generateInitRuleLabelMapStatements(int indentDepth) {

		StringBuffer buff = new StringBuffer(150);
		
		// Uses the same 1-based numbering as generateCases, so each label maps to the case number
		// that runs its rule. Template instance rules get no entry and do not advance the count.
		RuleBlock rb = (RuleBlock) getRuleSet().getRuleBlock().get(0);
		Iterator rI = rb.getRule().iterator();
		int ruleCount = 1;
		
		while (rI.hasNext()) {
			
			Rule rule = (Rule) rI.next();
			
			if (rule instanceof TemplateInstanceRule)
				continue;

			String ruleLabel = rule.getLabel();
			buff.append("iBMGenRuleLabelMap.put(\"").append(ruleLabel).append("\", new Integer(").append(ruleCount).append("));");
			buff.append(NEW_LINE);
			ruleCount++;
			if (rI.hasNext()) {
				indent(buff, indentDepth);
			}
			
		}
		
		return buff.toString();
	}
	
	/**
	 * Lists the ID of every rule in the first block, template instances included, as quoted
	 * literals joined by ", ", for example "r1", "r2".
	 */
	public String generateRuleIDArray() {
		
		StringBuffer buff = new StringBuffer();
		
		Iterator rules = ((RuleBlock)getRuleSet().getRuleBlock().get(0)).getRule().iterator();
		while (rules.hasNext()) {
			buff.append('"');
			Rule rule = (Rule) rules.next();
			buff.append(IDUtility.getID(rule));
			buff.append('"');
			if (rules.hasNext())
				buff.append(", ");
		}
		
		return buff.toString();
		
	}

}
