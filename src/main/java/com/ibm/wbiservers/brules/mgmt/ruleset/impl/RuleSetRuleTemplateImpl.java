package com.ibm.wbiservers.brules.mgmt.ruleset.impl;

import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.Rule;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemRuleNameAlreadyInUse;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemWrongNumberOfParameterValues;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleBlock;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSet;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetRule;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetRuleTemplate;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetTemplateInstanceRule;
import com.ibm.wbiservers.brules.mgmt.impl.RuleTemplateImpl;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * <code>RuleSetRuleTemplateImpl</code> is the rule set rule template implementation.
 */
public class RuleSetRuleTemplateImpl extends RuleTemplateImpl implements RuleSetRuleTemplate {
	/**
	 * The copyright statement for this file.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007.";

	private static final long serialVersionUID = 1783678286656270607L;

	private static final String CLASS_NAME = RuleSetRuleTemplateImpl.class.getName();

	/**
	 * The BLA PIIMessage file logger.
	 */
	private static Logger logger = Logger.getLogger(CLASS_NAME,
		"com.ibm.wbiservers.brules.BrulesPIIMessages");

	private RuleSet parentRuleSet = null;

	/**
	 * Creates a new rule set rule template, with the parent rule set and the
	 * EMF rule template.
	 * 
	 * @param emfRuleTemplate
	 *        The properties to use for the new rule set rule template.
	 * @param prntRlSt
	 *        The parent rule set.
	 */
	public RuleSetRuleTemplateImpl(RuleTemplate emfRuleTemplate, RuleSet prntRlSt) {
		// The parent rule set is kept so createRuleFromTemplate can look up the rule set's first
		// rule block.
		super(emfRuleTemplate);
		final String methodName = "RuleSetRuleTemplateImpl(emfRuleTemplate, RuleSet)";
		logger.entering(CLASS_NAME, methodName);

		parentRuleSet = prntRlSt;

		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Copy constructor.
	 * 
	 * @param templateToCopy
	 *        the template to copy
	 * @param prntRlSt
	 *        the parent rule set
	 */
	public RuleSetRuleTemplateImpl(RuleSetRuleTemplateImpl templateToCopy, RuleSet prntRlSt) {
		// The template is copied but takes the new parent, so a copied rule set's templates point
		// to the copy.
		super(templateToCopy);
		final String methodName = "RuleSetRuleTemplateImpl(RuleSetRuleTemplateImpl, RuleSet)";
		logger.entering(CLASS_NAME, methodName);

		parentRuleSet = prntRlSt;

		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Creates a new <code>RuleSetTemplateInstanceRule</code> based upon this
	 * template, with the name <code>ruleName</code> and the parameter values
	 * in <code>parameterValues</code>.  The new rule is not added to the
	 * rule block, it must be added.
	 * 
	 * @param ruleName
	 *        The name of the new rule.
	 * @param parameterValues
	 *        The parameter values to use for the new rule.
	 *        
	 *        @return
	 *                The newly created rule.
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetRuleTemplate#createRuleFromTemplate(java.lang.String, java.util.List)
	 */
	public RuleSetTemplateInstanceRule createRuleFromTemplate(String ruleName,
		                                                      List<ParameterValue> parameterValues)
		throws ValidationException {
		final String methodName = "createRuleFromTemplate";
    	if (logger.isLoggable(WsLevel.FINER)) {
    		Object[] vars = {this, ruleName};
    		logger.entering(CLASS_NAME, methodName, vars);
    	}
    	
    	// Changeability is checked before the arguments are checked, so a locked template throws
    	// ChangesNotAllowedException even for bad input.
    	if (!changeable) {
    		logger.exiting(CLASS_NAME, methodName, "Throwing ChangesNotAllowedException.");
    		throw new ChangesNotAllowedException();
    	}

		// Validate the new name.
		if (ruleName == null ||
			 ruleName.length() == 0) {
			throw new IllegalArgumentException("ruleName parameter is null or is the zero-length string.");
		}

		if (parameterValues == null) {
			throw new IllegalArgumentException("parameterValues parameter is null.");
		}

		List<Problem> problems = null;
		
		// Validate the name, it should not already be in use in the rule block.
		RuleBlock ruleBlock = parentRuleSet.getRuleBlocks().get(0);
		// Every rule carrying the same name adds its own ProblemRuleNameAlreadyInUse, so two
		// clashes give two problems.
		Iterator ruleIterator = ruleBlock.iterator();
		while (ruleIterator.hasNext()) {
		    Rule rule = (RuleSetRule)ruleIterator.next();
		    if (ruleName.equals(rule.getName())) {
				if (problems == null) {
					problems = new ArrayList<Problem>(5);
				}
		    	problems.add(new ProblemRuleNameAlreadyInUse(ruleName, rule, ruleBlock));
		    }
        }
    	
		// Make sure the same number of parameters were passed in.  Use a new
		// ArrayList to make sure the caller didn't mess with the list.
		List<ParameterValue> parmValuesCopy = new ArrayList<ParameterValue>(parameterValues.size());
		// The copy is made before counting so later checks and the new rule do not see changes the
		// caller makes to its list.
		parmValuesCopy.addAll(parameterValues);
		// A count mismatch is reported but the values are still validated, so all problems come
		// back in one ValidationException.
		if (parmValuesCopy.size() != parameters.size()) {
			if (problems == null) {
				problems = new ArrayList<Problem>(5);
			}
			problems.add(new ProblemWrongNumberOfParameterValues(this, parameterValues));
		}
		
		// Validate the passed in parameter values.
		List<Problem> parmValueProblems = validateParameterValues(parmValuesCopy);
		if (!parmValueProblems.isEmpty()) {
			if (problems == null) {
				// The first problem list found is reused and later problems are appended to it.
				problems = parmValueProblems;
			} else {
				problems.addAll(parmValueProblems);
			}
		}

		// If any validation problems were found, throw an exception.
		if (problems != null &&
			 !problems.isEmpty()) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
				"Problems were found with the passed in parameters.  Throwing ValidationException.");
			throw new ValidationException(problems);			
		}

		// Reorder the list to match the order of the parameter collection.
		parmValuesCopy = reorderParameterValues(parmValuesCopy);
									
		// The rule is built with the first rule block but not added to it; the caller must add it,
		// and duplicate names are caught only here.
		RuleSetTemplateInstanceRule newRule =
			new RuleSetTemplateInstanceRuleImpl(ruleName, ruleBlock, parmValuesCopy, this);

		logger.exiting(CLASS_NAME, methodName);	
	       
		return newRule;
	}
	
	/**
	 * Returns the parent rule set, which is this rule set rule template's parent.
	 * 
	 * @return
	 *         The parent rule set, which is this rule set rule template's parent.
	 */
	public RuleSet getParentRuleSet() {
		return parentRuleSet;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "[" + CLASS_NAME + ": " + super.toString() + "]";
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		if (obj instanceof RuleSetRuleTemplateImpl) {
			// The parent rule set takes no part in equality.
			boolean result = super.equals(obj);
			return result;
		}

		return false;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		int result = super.hashCode();

		return result;
	}
}
