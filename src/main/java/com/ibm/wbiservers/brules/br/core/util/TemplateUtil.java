/*
 * Static helpers that turn rules, expressions and invocations into reusable templates with
 * matching template instances, and keep template parameters, instance parameter values and {n}
 * presentation placeholders in step when parameters change. Extraction parses an expression with
 * ExpressionParser and lets a TemplateCreationVisitor produce the rewritten implementation text,
 * the new parameters, their values and the presentation string. Values are then paired with the
 * template's parameters by position and renamed after them, stopping at whichever list is shorter.
 * Every new template gets an id from getUID, which shares one static counter across all callers.
 */
package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbiservers.brules.br.core.compiler.Expression;
import com.ibm.wbiservers.brules.br.core.compiler.ExpressionParser;
import com.ibm.wbiservers.brules.br.core.plugin.Messages;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbit.br.core.model.AbstractTemplate;
import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.AssertionRule;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.IfThenRule;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.InvokeInputExpression;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.Rule;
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

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.osgi.util.NLS;

/**
 * This utility class should contain only static methods
 * and should be non-instantiable with a private constructor.
 *
 */
public final class TemplateUtil
{
	public static final String copyright = "(C) Copyright Example Corp. - All Rights Reserved.";

	private TemplateUtil()
	{}
	
	/**
	 * Braces delimit numbered placeholders such as {0} in a template's web presentation, where the
	 * number is the parameter's index in the template's parameter list.
	 */
	public static final char PRESENTATION_PLACE_HOLDER_START_CHAR = '{';
	public static final char PRESENTATION_PLACE_HOLDER_END_CHAR = '}';

	/**
	 * String forms of the delimiters, concatenated around an index to build or search for
	 * placeholder text.
	 */
	public static final String PRESENTATION_PLACE_HOLDER_START_STRING = String.valueOf(PRESENTATION_PLACE_HOLDER_START_CHAR);
	public static final String PRESENTATION_PLACE_HOLDER_END_STRING = String.valueOf(PRESENTATION_PLACE_HOLDER_END_CHAR);

	/**
	 * Remove a parameter, which is used in the template's presentation, and 
	 * remove all the occurrences as well
	 *
	 */
	public static void removeParameter(Variable parameter, AbstractTemplate template)
	{
		// The list is live, so removing from it changes the template itself; the placeholder table
		// is sized before the removal so it covers the old indexes.
		EList parameters = template.getParameter();
		// Without a non-empty presentation there are no placeholders to renumber, and only the
		// list removal in the else branch is done.
		if (template.getWebPresentation() != null && template.getWebPresentation().length()>0)
		{
			// temp[i] holds the replacement text for the old placeholder {i}: an empty string for
			// the removed parameter, the shifted placeholder for the rest.
			String[] temp = new String[parameters.size()];
			int offset = 0;
			for (int i=0; i<parameters.size(); i++)
			{
				
				// If the parameter is not in the list, offset stays 0, every placeholder maps to
				// itself and the presentation is unchanged.
				if (parameters.get(i).equals(parameter))
				{
					temp[i] = "";
					offset = 1;
				}
				else
				{
					// The placeholders are renumbered: each one after the removed
					// parameter moves down by one, so {0} {1} {2} with {1} removed becomes {0} ""
					// {1}. Offset only goes from 0 to 1 and stays there, which is enough because a
					// parameter occurs at most once in the list.
					temp[i] = PRESENTATION_PLACE_HOLDER_START_STRING+(i-offset)+PRESENTATION_PLACE_HOLDER_END_STRING; 
				}				
			}
			// Removal happens after the table is built, because the loop above needs the old
			// indexes.
			parameters.remove(parameter);
			// Each {n} placeholder is rewritten in ascending order, so a renumbered placeholder is
			// never rewritten twice. Other text is kept as is.
			String presentation = template.getWebPresentation();
			for (int i=0; i<temp.length; i++)
				presentation = presentation.replace(PRESENTATION_PLACE_HOLDER_START_STRING+i+PRESENTATION_PLACE_HOLDER_END_STRING, temp[i]);
			template.setWebPresentation(presentation);
		}
		else
		{
			// With no presentation text, only the parameter itself is removed.
			parameters.remove(parameter);
		}		
	}
	
	
	
	/**
	 * Remove a parameter relative among an EList of parameter values
	 *
	 */
	public static void removeParameterValue(EList parameterValues, Variable parameter)
	{
		// Values are matched by name against the parameter's variable name; the loop stops at the
		// first match, so only one value is removed even if several share the name.
		ParameterValue foundValue = null;
		for (Iterator iter= parameterValues.iterator(); iter.hasNext() && foundValue==null;)
		{
			ParameterValue value = (ParameterValue)iter.next();
			if (value.getName().equals(parameter.getVarName()))
			{
				foundValue = value;
			}
		}
		
		if (foundValue != null)
		{
			parameterValues.remove(foundValue);
		}
	}

	/**
	 * Rename a parameter's value  relative 
	 * to an EList of parameter values 
	 *
	 */
	public static void renameParameterValue(EList parameterValues, String oldVarName, String newVarName)
	{
		// Only the first value carrying the old name is renamed; a list with no such value is left
		// as is.
		for (Iterator iter= parameterValues.iterator(); iter.hasNext(); )
		{
			ParameterValue value = (ParameterValue)iter.next();
			if (value.getName().equals(oldVarName))
			{
				value.setName(newVarName);
				return;
			}
		}
	}	
	
    /**
     * Sets one alternative of a set of mutually exclusive features and clears the rest, so at most
     * one of them is non-null afterwards. If the given feature is not in the array, it is set and
     * every listed feature is cleared.
     */
    private static void applyChoice(EObject eObject, EStructuralFeature feature, EObject newValue,
    		EStructuralFeature[] features)
    {
		eObject.eSet(feature, newValue);
    
	    //reset  
	    for (int i = 0; i<features.length; i++)
	    {
	        if (!features[i].equals(feature))
	        {
	            eObject.eSet(features[i], null);
	        }
	    }
    }
    
    /**
     * Delegates to the condition term definition the node refers to.
     */
    public static void applyToConditionTerm(ConditionNode conditionNode, EObject newTerm, EStructuralFeature feature)
    {
    	applyToConditionTerm(conditionNode.getTermDefinitionRef(), newTerm, feature);
    }
    
    public static void applyToConditionTerm(com.ibm.wbit.br.core.model.TreeConditionTerm conditionTermDef, 
    		EObject newTerm, 
    		EStructuralFeature feature)
    {
    	// A condition term holds either a plain expression or a template instance.
    	applyChoice(conditionTermDef, feature, newTerm, new EStructuralFeature[] {
    			ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression(),
    			ModelPackage.eINSTANCE.getTreeConditionTerm_TermTemplateInstance()
    	});
    }

    /**
     * The only alternative listed is the term expression, so passing any other feature sets it and
     * clears the term expression.
     */
    public static void applyToActionTerm(TreeAction action, EObject newTerm, EStructuralFeature feature)
    {
    	applyChoice(action.getTermDefinitionRef(), feature, newTerm, new EStructuralFeature[] {
    			ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression()
    	});
    }

    /**
     * Delegates to the condition value definition the case edge refers to.
     */
    public static void applyToConditionValue(CaseEdge caseEdge, EObject newValue, EStructuralFeature feature)
    {
    	applyToConditionValue(caseEdge.getValueDefinitionRef(), newValue, feature);
    }
    
    public static void applyToConditionValue(com.ibm.wbit.br.core.model.TreeConditionValue conditionValueDef, 
    		EObject newValue, 
    		EStructuralFeature feature)
    {
    	// A condition value holds either a plain expression or a template instance.
    	applyChoice(conditionValueDef, feature, newValue, new EStructuralFeature[] {
    			ModelPackage.eINSTANCE.getTreeConditionValue_ValueExpression(),
    			ModelPackage.eINSTANCE.getTreeConditionValue_ValueTemplateInstance()
    	});
    }

    /**
     * An action value holds exactly one of an expression, an invocation or a template instance.
     */
    public static void applyToActionValue(TreeAction action, EObject newValue, EStructuralFeature feature)
    {
    	applyChoice(action, feature, newValue, new EStructuralFeature[] {
    			ModelPackage.eINSTANCE.getTreeAction_ValueExpression(),
    			ModelPackage.eINSTANCE.getTreeAction_ValueInvocation(),
    			ModelPackage.eINSTANCE.getTreeAction_ValueTemplateInstance()
    	});
    }
    
    
    /**
     * Turns a rule into a new rule template plus an instance of it that replaces the rule; the
     * rule itself is not changed, since the template works on a deep copy.
     */
    public static TemplateInstanceRule extractTemplate(Rule rule, Context context)
	{
		Rule templateImpl = null;
		
		if (rule instanceof AssertionRule)
		{
			// Both rule kinds are deep copied so that extraction rewrites the copy, which becomes
			// the template's implementation.
			templateImpl = ((AssertionRule)rule).deepCopy();
		}
		else if (rule instanceof IfThenRule)
		{
			templateImpl = ((IfThenRule)rule).deepCopy();
		}
		else
		{
			// Any other rule kind cannot be turned into a template, and callers get null.
			return null;
		}
		
		RuleTemplate ruleTemplate = ModelFactory.eINSTANCE.createRuleTemplate();
		ruleTemplate.setId(getUID());
		// The template name is the message pattern bound to the rule label.
		ruleTemplate.setName(NLS.bind(Messages.TemplateUtil_templatePrefix, new Object[] { rule.getLabel() }));
		BREObjectWrapper.initializeBRDisplayName(ruleTemplate);
		ruleTemplate.setImpl(templateImpl);
		ruleTemplate.setDescription(rule.getDescription());
		
		// Extract the templates
		TemplateExtractor extractor = new TemplateExtractor(context);
		// The extractor walks the original rule and the copy together, rewriting the copy into
		// template form and collecting variables, values and presentation text.
		extractor.extractTemplates(rule, templateImpl);
		
		// Add parameters to template
		ruleTemplate.getParameter().addAll(extractor.getTemplateVariables());

		// A rule comment becomes a prefix: comment "Discount" with extracted presentation "{0} >
		// {1}" gives "Discount ({0} > {1})".
		String presentation = null;
		String comment = rule.getComment();
		if( comment != null && comment.length() > 0 )
		{
			presentation = comment + " (" + extractor.getWebPresentation() + ")";
		}
		else
		{
			presentation = extractor.getWebPresentation();
		}
		ruleTemplate.setWebPresentation(presentation);
		
		// The instance's values are named after the template parameters just added, so the
		// parameter list must be filled before this call.
		TemplateInstanceRule templateInstanceRule 
		= createTemplateInstance(ruleTemplate, extractor);
		
		templateInstanceRule.setLabel(rule.getLabel());
		templateInstanceRule.setDisplayName(rule.getDisplayName());
		templateInstanceRule.setSyncDisplayName(rule.isSyncDisplayName());
		templateInstanceRule.setDescription(rule.getDescription());
		
		// Copies the rule's properties onto the instance that stands in for it.
		RulePropertyUtils.purgeAndCopyProperty(rule, templateInstanceRule);
		
		return templateInstanceRule;
	}
	
	/**
	 * Pairs the extractor's values with the template's parameters in order, naming each value
	 * after its parameter.
	 */
	private static TemplateInstanceRule createTemplateInstance(RuleTemplate ruleTemplate, TemplateExtractor extractor)
    {
		TemplateInstanceRule templateInstance 
			= ModelFactory.eINSTANCE.createTemplateInstanceRule();
		
		templateInstance.setTemplateRef(ruleTemplate);

		Iterator paramValues = extractor.getParameterValues().iterator();
		Iterator params = ruleTemplate.getParameter().iterator();

		// Stops at the shorter list, so surplus values or parameters are left unpaired.
		while (paramValues.hasNext() && params.hasNext())
		{
			ParameterValue paramValue = (ParameterValue)paramValues.next();
			Variable param = (Variable)params.next();
			paramValue.setName(param.getVarName());		
			templateInstance.getParameterValue().add(paramValue);
		}
		return templateInstance;
    }
	
	/**
	 * Inverse of extraction: builds a plain implementation from a template instance by cloning the
	 * template's invocation or substituting the instance's values into its expression text.
	 */
	public static EObject extractTemplateImpl(TemplateInstanceExpression templateInstance)
	{
		PartialExpressionTemplate oldTemplate = templateInstance.getTemplateRef();
		// An invocation template wins over an expression template; the invocation is cloned so the
		// template's own tree stays untouched.
		if (oldTemplate.getInvocation() != null)
		{
			return CloneSubTreeVisitor.cloneInvoke(oldTemplate.getInvocation(), ModelFactory.eINSTANCE);
		}
		else if (oldTemplate.getExpression() != null)
		{
			String oldExpValue = oldTemplate.getExpression().getValue_2(); // no need to deep copy because the string is immutable
			
			// A template expression with no text gives an empty partial expression, with no
			// substitution.
			if (oldExpValue == null)
			{
				oldExpValue = "";
			}
			else
			{
				Iterator params = oldTemplate.getParameter().iterator();
				while (params.hasNext())
				{
					String paramName = ((Variable)params.next()).getVarName();
					String paramValue = templateInstance.getParameterValue(paramName);
					// A parameter without a value is replaced by an empty string. For example "amt
					// + 1" with amt bound to "5" becomes "5 + 1", and quoteReplacement keeps any $
					// or backslash in the value literal.
					if (paramValue == null)
					{
						paramValue = "";
					}
					// The parameter name and the value are both taken literally, and a match
					// directly followed by a word character is skipped, so a name that is a
					// prefix of another name does not rewrite part of the longer one.
					oldExpValue = oldExpValue.replaceAll(Pattern.quote(paramName) + "(?!\\w)", Matcher.quoteReplacement(paramValue));				
				}
			}
			PartialExpression newExp = ModelFactory.eINSTANCE.createPartialExpression();
			newExp.setValue(oldExpValue);
			return newExp;
		}
		else
		{
			// A template with neither an invocation nor an expression has no implementation to
			// extract.
			throw new IllegalStateException("Unknown template implementation");
		}
	}

	/**
	 * Builds an instance of an existing expression template by parsing the given expression and
	 * taking its literal values as parameter values in order.
	 */
	public static TemplateInstanceExpression extractTemplateInstance(
			PartialExpression expression, PartialExpressionTemplate template, Context context)
	{
		if (expression == null)
		{
			return null;
		}
		
		ModelFactory factory = ModelFactory.eINSTANCE;
		TemplateInstanceExpression templateInstance
			= factory.createTemplateInstanceExpression();
		
		templateInstance.setTemplateRef(template);
		
		// With no template expression or an empty expression, the instance is returned with no
		// parameter values.
		if (template.getExpression() != null && expression.getValue_2() != null && expression.getValue_2().length()>0)
		{
			
			ExpressionParser parser = new ExpressionParser(context);
			
			Expression exp = parser.parse(expression.getValue_2());
			
			TemplateCreationVisitor tcv = new TemplateCreationVisitor();
			exp.accept(tcv);
	
			ArrayList parameterValues = tcv.getParameterValues();

			EList parameters = template.getParameter();
			
			// If the parsed expression yields a different number of values than the template has
			// parameters, the values cannot be paired, and the instance is returned empty.
			if( parameterValues.size() != parameters.size())
			{
				return templateInstance;
			}
				
			Iterator paramValues = parameterValues.iterator();
			Iterator params = parameters.iterator();
	
			while (paramValues.hasNext())
			{
				ParameterValue paramValue = (ParameterValue)paramValues.next();
				Variable param = (Variable)params.next();
				paramValue.setName(param.getVarName());		
				templateInstance.getParameterValue().add(paramValue);
			}
		}
		return templateInstance;
	}
	
	/**
	 * Builds an instance of an existing invocation template from the values found in each input
	 * expression of the given invocation.
	 */
	public static TemplateInstanceExpression extractTemplateInstance(
			Invoke invocation, PartialExpressionTemplate template, Context context)
	{
		// Never modify the original template values
		// e.g. invocation.
		if (invocation == null)
		{
			return null;
		}
		
		ModelFactory factory = ModelFactory.eINSTANCE;
		TemplateInstanceExpression templateInstance
			= factory.createTemplateInstanceExpression();
		
		templateInstance.setTemplateRef(template);
		
		// Only invocation templates are filled; for others the instance is returned with no
		// values.
		if (template.getInvocation() != null)
		{
			Iterator params = template.getParameter().iterator();
			// One parameter iterator is shared across all inputs, so parameters are assigned in
			// order across the whole invocation: if input 0 yields two values and input 1 one
			// value, they take parameters 0, 1 and 2.
			for (int i=0; i < invocation.getInputExpression().size() && params.hasNext(); i++)
			{
				InvokeInputExpression inputExp = (InvokeInputExpression)invocation.getInputExpression().get(i);
				String expValue = inputExp.getExpression().getValue_2(); // no need to deep copy because the string is immutable
				// Empty inputs contribute no values and use no parameters.
				if (expValue == null || expValue.length() == 0)
				{
					continue;
				}
				
				// A fresh visitor and parser are made per input so values from earlier inputs are
				// not collected twice.
				TemplateCreationVisitor tcv = new TemplateCreationVisitor();
				ExpressionParser parser = new ExpressionParser(context);
				Expression exp = parser.parse(expValue);	
				exp.accept(tcv);
		
				Iterator paramValues = tcv.getParameterValues().iterator();
				// Pairing stops once the template runs out of parameters, even if more values
				// remain.
				while (paramValues.hasNext() && params.hasNext())
				{
					ParameterValue paramValue = (ParameterValue)paramValues.next();
					Variable param = (Variable)params.next();
					paramValue.setName(param.getVarName());		
					templateInstance.getParameterValue().add(paramValue);
				}

			}
		}
		
		return templateInstance;
	}
    
    /**
     * Extracts a template from the term's expression, stores it as the term's template and returns
     * an instance bound to the extracted values.
     */
    public static TemplateInstanceExpression extractTermTemplateInstance(TreeConditionTerm termDef, String newTemplateName, Context context)
    {
    	ArrayList parameterValues = new ArrayList();
    	PartialExpressionTemplate newTemplate = extractTemplate(termDef.getTermExpression(), newTemplateName, parameterValues, context);
    	
    	// Should never happen	
    	if (newTemplate == null)
    	{
    		return null;
    	}

    	// The term template is set directly, replacing any previous one; the term's expression
    	// itself is left as it was.
    	termDef.setTermTemplate(newTemplate);
    	return createTemplateInstance(newTemplate, parameterValues);
    }

    /**
     * Always returns null, so no template is extracted for action terms.
     */
    public static TemplateInstanceExpression extractTermTemplateInstance(TreeActionTerm termDef, String newTemplateName, Context context)
    {
    	// Action term templates are not supported
    	return null;
    }

    /**
     * Extracts a value template from a condition value's expression and reuses an equal template
     * already held by the term if there is one.
     */
    public static TemplateInstanceExpression extractValueTemplateInstance(TreeConditionTerm termDef, TreeConditionValue valueDef, String newTemplateName, Context context)
    {
    	ArrayList parameterValues = new ArrayList();
    	PartialExpressionTemplate newTemplate = extractTemplate(valueDef.getValueExpression(), newTemplateName, parameterValues, context);
    	
    	// Should never happen
    	if (newTemplate == null)
    	{
    		return null;
    	}

    	// If a matching template exists, the fresh one is dropped and the instance refers to the
    	// existing one, with the extracted values paired to its parameters by position.
    	newTemplate = lookupTemplate(termDef.getValueTemplates(), newTemplate);
    	
    	return createTemplateInstance(newTemplate, parameterValues);
    }
    /**
     * Same as the condition case, but the action value may be an invocation, which is preferred
     * over an expression.
     */
    public static TemplateInstanceExpression extractValueTemplateInstance(TreeActionTerm termDef, TreeAction treeAction, String newTemplateName, Context context)
    {
    	ArrayList parameterValues = new ArrayList();
    	PartialExpressionTemplate newTemplate = null;
    	if (treeAction.getValueInvocation() != null)
    	{
    		newTemplate = extractTemplate(treeAction.getValueInvocation(), newTemplateName, parameterValues, context);
    	}
    	else
    	{
    		newTemplate = extractTemplate(treeAction.getValueExpression(), newTemplateName, parameterValues, context);
    	}
    	
    	// Should never happen
    	if (newTemplate == null)
    	{
    		return null;
    	}

    	newTemplate = lookupTemplate(termDef.getValueTemplates(), newTemplate);
    	
    	return createTemplateInstance(newTemplate, parameterValues);
    }
    

	/**
	 * Builds a template from a clone of the invocation, rewriting each non-empty input expression
	 * of the clone into template form and gathering its parameters, values and presentation.
	 */
	private static PartialExpressionTemplate extractTemplate(Invoke invocation, String newTemplateName, ArrayList parameterValues, Context context)
	{
		// Never modify the original template values,
		if (invocation == null)
		{
			return null;
		}
		
		ModelFactory factory = ModelFactory.eINSTANCE;
		
		// create the impl of the new template
		Invoke impl = 
			CloneSubTreeVisitor.cloneInvoke(invocation, factory);
		
		// Parameters and values are appended input by input, so their positions match across all
		// inputs.
		ArrayList parameters = new ArrayList();
		StringBuffer webPresentation = new StringBuffer();
		for (int i=0; i<impl.getInputExpression().size(); i++)
		{
			TemplateCreationVisitor tcv = null;
			InvokeInputExpression inputExp = (InvokeInputExpression)impl.getInputExpression().get(i);
			String expValue = inputExp.getExpression().getValue_2(); // no need to deep copy because the string is immutable
			if (expValue == null || expValue.length() == 0)
			{
				continue;
			}
			tcv = new TemplateCreationVisitor();
			ExpressionParser parser = new ExpressionParser(context);
			Expression exp = parser.parse(expValue);	
			exp.accept(tcv);
			// The cloned input's text is replaced by the visitor's template form, so the new
			// template's invocation carries placeholders while the original invocation keeps its
			// literal values.
			inputExp.getExpression().setValue(tcv.getString());
			// Presentations of the inputs are joined with newlines; the separator is added
			// whenever the input index is above 0.
			if (i>0)
			{
				webPresentation.append("\n");
			}
			webPresentation.append(tcv.getWebPresentationString());
			parameters.addAll(tcv.getTemplateVariables());
			parameterValues.addAll(tcv.getParameterValues());
		}
		
		PartialExpressionTemplate newTemplate = factory.createPartialExpressionTemplate();
		newTemplate.setId(getUID());
		newTemplate.setName(newTemplateName);
		newTemplate.setInvocation(impl);
		newTemplate.getParameter().addAll(parameters);
		newTemplate.setWebPresentation(webPresentation.toString());
		
		return newTemplate;
	}


	/**
	 * Builds a template from one partial expression: the visitor's output becomes a new
	 * implementation, and its variables and values become the template's parameters and the
	 * caller's values.
	 */
	private static PartialExpressionTemplate extractTemplate(PartialExpression expression, String newTemplateName, ArrayList parameterValues, Context context)
	{
		// Never modify the original template values,
		if (expression == null)
		{
			return null;
		}
		
		ModelFactory factory = ModelFactory.eINSTANCE;
		
		TemplateCreationVisitor tcv = new TemplateCreationVisitor();
		// Blank or whitespace-only text is not parsed, so the template has no parameters and its
		// presentation is just the template name.
		if (expression.getValue_2() != null && expression.getValue_2().trim().length()>0)
		{
			ExpressionParser parser = new ExpressionParser(context);
			Expression exp = parser.parse(expression.getValue_2());	
			exp.accept(tcv);
		}
		else
		{
			tcv.appendToWebPresentationString(newTemplateName);
		}

		// create the impl of the new template
		PartialExpression impl = factory.createPartialExpression();
		impl.setValue(tcv.getString());
		// Values go into the caller's list, which is how the extracted values reach the instance
		// built afterwards.
		parameterValues.addAll(tcv.getParameterValues());
		
		PartialExpressionTemplate newTemplate = factory.createPartialExpressionTemplate();
		newTemplate.setId(getUID());
		newTemplate.setName(newTemplateName);
		newTemplate.setExpression(impl);
		newTemplate.getParameter().addAll(tcv.getTemplateVariables());
		newTemplate.setWebPresentation(tcv.getWebPresentationString());
		
		return newTemplate;
	}

	/**
	 * Same pairing as for rule templates: values and parameters are matched by position, stopping
	 * at the shorter list, and each value is renamed after its parameter.
	 */
	private static TemplateInstanceExpression createTemplateInstance(PartialExpressionTemplate newTemplate, ArrayList parameterValues)
	{
		ModelFactory factory = ModelFactory.eINSTANCE;
		TemplateInstanceExpression instance = factory.createTemplateInstanceExpression();
		instance.setTemplateRef(newTemplate);

		Iterator paramValues = parameterValues.iterator();
		Iterator params = newTemplate.getParameter().iterator();

		while (paramValues.hasNext() && params.hasNext())
		{
			ParameterValue paramValue = (ParameterValue)paramValues.next();
			Variable var = (Variable)params.next();
			paramValue.setName(var.getVarName());		
			instance.getParameterValue().add(paramValue);
		}
		return instance;
	}
	
	/**
	 * Returns an existing value template equivalent to the new one, or adds the new one to the
	 * list and returns it.
	 */
	private static PartialExpressionTemplate lookupTemplate(EList valueTemplates, PartialExpressionTemplate newTemplate)
	{
		// search for the tempalte if it exists
		Iterator templates = valueTemplates.iterator();
		PartialExpressionTemplate existingTemplate = null;
		while (templates.hasNext())
		{			
			PartialExpressionTemplate template = (PartialExpressionTemplate)templates.next();
			// Invocation templates are compared by partner link and operation only, not by their
			// input expressions.
			if (newTemplate.getInvocation() != null && template.getInvocation() != null)
			{
				// invoke
				if (isSameInvoke(newTemplate.getInvocation(),  template.getInvocation()))
				{
					existingTemplate = template;
					break;
				}
			}
			else if (newTemplate.getExpression() != null && template.getExpression() != null)
			{
				// expression
				if (newTemplate.getExpression().getValue_2().equals(template.getExpression().getValue_2()))
				{
					existingTemplate = template;
					break;
				}
			}
		}
		
		// No match: the new template joins the list, so later extractions of the same value reuse
		// it.
		if (existingTemplate == null)
		{
			valueTemplates.add(newTemplate);
			return newTemplate;
		}
		else
		{
			return existingTemplate;
		}
	}
	
	/**
	 * Two invocations match when their partner links and their operations are both equal, treating
	 * two nulls as equal.
	 */
	private static boolean isSameInvoke(Invoke invocation1, Invoke invocation2)
	{
		boolean sameParnerLink = false;
		boolean sameOp = false;
		
		if (invocation1.getPartnerLink() == null)
		{
			sameParnerLink = (invocation2.getPartnerLink() == null);
		}
		else
		{
			sameParnerLink = invocation1.getPartnerLink().equals(invocation2.getPartnerLink());
		}
		
		if (invocation1.getOperation() == null)
		{
			sameOp = invocation2.getOperation() == null;
		}
		else
		{
			sameOp = invocation1.getOperation().equals(invocation2.getOperation());
		}
		
		return (sameParnerLink && sameOp);
	}
	
	/**
	 * Shared by every call of getUID and increased on each call, so two ids made in the same
	 * millisecond still differ in the counter part.
	 */
	private static long uidCounter = 0;
	/**
	 * Time and counter are joined with no separator: a time of 1000 and a counter of 7 give
	 * "uid-10007".
	 */
	public static String getUID()
	{
		// Current time followed by a running counter
		Date now = new Date();
		return "uid-"+String.valueOf(now.getTime()) + String.valueOf(uidCounter++);		
	}
	
	/**
	 * Callback run on each rule that instantiates a given template.
	 */
	public interface TemplateInstanceRuleWork
	{
		public void perform(TemplateInstanceRule templateInstanceRule);
	}
	
	/**
	 * Callback run on each expression that instantiates a given template.
	 */
	public interface TemplateInstanceExpressionWork
	{
		public void perform(TemplateInstanceExpression templateInstanceExpression);
	}
		
	/**
	 * Runs the work on the table's init rule when the template is that table's init template and
	 * the rule is a template instance; otherwise nothing is done.
	 */
	public static void performWork(AbstractTemplate template, 
			TemplateInstanceRuleWork work)
	{
		EObject eObject = template.eContainer();
		if (eObject instanceof Table)
		{
			Table table = (Table)eObject;
			if (table.getInitTemplate() == template)
			{
				Rule initRule = table.getInitRule();
				if (initRule instanceof TemplateInstanceRule)
				{
					work.perform((TemplateInstanceRule)initRule);
				}
			}
		}
		else
		{
			// Templates contained anywhere but a table are rejected with an exception.
			throw new IllegalStateException("Unknown template parent");
		}
	}
	
	/**
	 * Finds every template instance expression referring to the template, based on where the
	 * template is contained, and runs the work on each.
	 */
	public static void performWork(AbstractTemplate template, 
			TemplateInstanceExpressionWork work)
	{
		if (template.eContainer() instanceof TreeConditionTerm)
		{
			TreeConditionTerm termDef = (TreeConditionTerm)template.eContainer();
			// A term template is used by the term's own instance; when that matches, value
			// definitions are not searched.
			if (termDef.getTermTemplateInstance() != null
					&& termDef.getTermTemplateInstance().getTemplateRef() == template)
			{
				work.perform(termDef.getTermTemplateInstance());
				return;
			}
			
			// Otherwise the template is a value template of this term, and the value definitions
			// of the whole condition are searched.
			TreeCondition conditionDef = termDef.getCondition();
			
			// Search value definitions
			for(Iterator iter = conditionDef.getValueDefinitions().iterator(); iter.hasNext();)
			{
				TreeConditionValue valueDef = (TreeConditionValue)iter.next();
				
				if (valueDef.getValueTemplateInstance() != null
						&& valueDef.getValueTemplateInstance().getTemplateRef() == template)
				{						 
						// Every matching value definition gets the work, so a template shared by
						// several values is handled once per value.
						work.perform(valueDef.getValueTemplateInstance());
				}
			}
		}
		else if (template.eContainer() instanceof TreeActionTerm)
		{
			// Climbs the containment chain; it relies on the action term lying inside a tree
			// block.
			EObject treeBlock = template.eContainer();
			while (!(treeBlock instanceof TreeBlock))
			{
				treeBlock = treeBlock.eContainer();
			}
			
			TemplateInstanceReferenceVisitor visitor = new TemplateInstanceReferenceVisitor(template, work);
			LeafNodeTraversal traversal = new LeafNodeTraversal(visitor);
			TreeNode rootNode = ((TreeBlock)treeBlock).getRootNode();
			// The root is either a condition node or an action node, and the visitor applies the
			// work to every leaf instance referring to the template.
			if (rootNode instanceof ConditionNode)
			{
				traversal.traverse((ConditionNode)rootNode);
			}
			else 
			{				
				traversal.traverse((ActionNode)rootNode);
			}
			
		}
		else
		{
			throw new IllegalStateException("Unknown template parent");
		}
	}
	
	/**
	 * Reads a parameter's expression text. Looking it up may create and add an empty value when
	 * the name is a template parameter that has no value yet.
	 */
	public static String getParameterValueImpl(AbstractTemplate template, EList parameterValues, String parameterName)
	{
		ParameterValue parmValue = getParameterValueEObjectImpl( template, parameterValues, parameterName );
		if(parmValue!=null&&parmValue.getValue_2()!=null)
			return parmValue.getValue_2().getValue_2();
		else
			return null;
	}

	/**
	 * Writes a parameter's expression text, creating the value and its expression when needed; a
	 * name that is neither a value nor a template parameter is ignored.
	 */
	public static void setParameterValueImpl(AbstractTemplate template, EList parameterValues, String parameterName, String expString)
	{
		ParameterValue parmValue = getParameterValueEObjectImpl( template, parameterValues, parameterName );
		if(parmValue==null)
			return;
		// A value with no expression object gets a new one before the text is set.
		if(parmValue.getValue_2()==null)
		{
			parmValue.setValue( ModelFactory.eINSTANCE.createExpression() );
		}
		parmValue.getValue_2().setValue(expString);
	}
	
	/**
	 * Finds the value for a name in the list, or creates one if the template declares that
	 * parameter; returns null for a null or unknown name.
	 */
	public static ParameterValue getParameterValueEObjectImpl(AbstractTemplate template, EList parameterValues, String parameterName)
	{
		if (parameterName == null)
			return null;
		
		// An existing value wins, even if the template no longer declares the parameter.
		for(Iterator iter = parameterValues.iterator(); iter.hasNext();)
		{
			ParameterValue paramValue = (ParameterValue)iter.next();
			if (parameterName.equals(paramValue.getName()))
			{
				return paramValue;
			}
		}
		
		// No value yet: create one if the name is a parameter of the template
		for (Iterator iter = template.getParameter().iterator(); iter.hasNext();)
		{
			Variable param = (Variable)iter.next();
			if (parameterName.equals(param.getVarName()))
			{
				// The new value is added to the caller's list, so this lookup changes that list.
				ParameterValue paramValue = ModelFactory.eINSTANCE.createParameterValue();
				paramValue.setName(parameterName);
				paramValue.setValue(ModelFactory.eINSTANCE.createExpression());
				parameterValues.add(paramValue);
				return paramValue;
			}
		}
		return null;
	}
	
	// This methods removes parameter values that are not valid parameters of the specified template
	// (for example a parameter name that was removed from the template).
	public static void removeInvalidParameterValues( AbstractTemplate template, EList parameterValues )
	{
		// A null template or value list leaves nothing to check.
		if(template==null||parameterValues==null)
			return;
		
		// Wraps the single template in a one-element list to reuse the multi-template version.
		BasicEList eList = new BasicEList(1);
		eList.add(template);
		
		removeInvalidParameterValues((EList)eList, parameterValues);
		
	}
	
	/**
	 * Keeps only values whose name is a parameter of at least one template, and then drops null
	 * values whose name also has another value.
	 */
	public static void removeInvalidParameterValues(EList templates, EList parameterValues )
	{
		if(templates==null||parameterValues==null)
			return;
		
		// Compile a list of valid parameter names that have been used in the templates.
		Set validParameterNames = new HashSet();
		for(Iterator iter = templates.iterator();iter.hasNext();)
		{
			Object obj = iter.next();
			if(!(obj instanceof AbstractTemplate))
				continue;
			AbstractTemplate template = (AbstractTemplate)obj;
			for(Iterator iter1 = template.getParameter().iterator(); iter1.hasNext();)
			{
				Variable param = (Variable)iter1.next();
				validParameterNames.add(param.getVarName());
			}
		}
		
		// If the templates declare no parameters at all, no value is removed, including values
		// with unknown names.
		if(validParameterNames.size()==0)
		{
			return;
		}

		// Remove values of unknown parameters and remember the ones with a null expression value,
		// those are removed below when another value has the same name
		List namesWithNull = new LinkedList();
		List paramValueWithNull = new LinkedList();
		for(Iterator iter=parameterValues.iterator();iter.hasNext();)
		{
			Object obj = iter.next();
			if( !(obj instanceof ParameterValue ) )
				continue;
			ParameterValue paramValue = (ParameterValue)obj;
			// Values with unknown names are removed through the iterator, which is why an iterator
			// is used here instead of an index.
			if( !validParameterNames.contains( paramValue.getName() ))
			{
				iter.remove();
				continue;
			}
			// A value with no expression object counts as a null value too.
			if(paramValue.getValue_2()==null||paramValue.getValue_2().getValue_2()==null)
			{
				namesWithNull.add(paramValue.getName());
				paramValueWithNull.add(paramValue);
			}
		}
		List indexesToRemove = new LinkedList();
		// Counts are taken over the list after unknown names are gone. For values a="x", a=null
		// and b=null, a=null counts 2 and is removed while b=null counts 1 and stays.
		for(int nullNameIndex=0;nullNameIndex<namesWithNull.size();++nullNameIndex)
		{
			String aName = (String)namesWithNull.get(nullNameIndex);
			int count = 0;
			for(Iterator iter=parameterValues.iterator(); iter.hasNext();)
			{
				ParameterValue paramValue = (ParameterValue)iter.next();
				if(paramValue.getName().equals(aName))
				{
					count++;
				}
			}
			// Two null values under one name each count 2, so both are marked.
			if(count>1)
				indexesToRemove.add(new Integer(nullNameIndex));
		}
		// Indexes point into paramValueWithNull, not parameterValues, so the marked objects are
		// removed by identity from the value list.
		for(int indexOfRemovalIndex=0;indexOfRemovalIndex<indexesToRemove.size();++indexOfRemovalIndex)
		{
			int removeIndex = ((Integer)indexesToRemove.get(indexOfRemovalIndex)).intValue();
			parameterValues.remove(paramValueWithNull.get(removeIndex));
		}
	}
	
}
