package com.ibm.wbit.br.core.util;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.br.core.compiler.Expression;
import com.ibm.wbiservers.brules.br.core.compiler.ExpressionParser;
import com.ibm.wbit.br.core.model.AbstractTemplate;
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
import com.ibm.wbit.br.core.model.Variable;
import com.ibm.wbit.br.core.plugin.Messages;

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
 * Class that includes helper methods for the creation, extraction and validation
 * of templates.
 */
public final class TemplateUtil {
	
	public static final String copyright = "Licensed Material - Property of Example Vendor (C) Copyright Example Vendor 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.".intern(); //$NON-NLS-1$
	
	public static final char PRESENTATION_PLACE_HOLDER_START_CHAR = '{';
	public static final char PRESENTATION_PLACE_HOLDER_END_CHAR = '}';
	public static final String PRESENTATION_PLACE_HOLDER_START_STRING = String.valueOf(PRESENTATION_PLACE_HOLDER_START_CHAR);
	public static final String PRESENTATION_PLACE_HOLDER_END_STRING = String.valueOf(PRESENTATION_PLACE_HOLDER_END_CHAR);
	private static long uidCounter = 0;
	

	private TemplateUtil() {
		super();
	}
	
	/**
	 * Remove the specified parameter from a template, change the
	 * web presentation accordingly, i.e. remove the place holder
	 * for this parameter and adjust indeces. 
	 */
	public static void removeParameter(Variable parameter, AbstractTemplate template) {
		EList params = template.getParameter();
		// With no presentation there are no placeholders to renumber, so only the list entry is
		// removed.
		if (template.getWebPresentation() == null || template.getWebPresentation().length() <= 0) {
			// web presentation does not exist or is empty, so simply remove
			params.remove(parameter);
		} else {
			// create place holder replacements
			String[] replacement = new String[params.size()];
			boolean found = false;
			for (int i=0; i<params.size(); i++) {
				// The array is built before the remove call so that index i still matches the
				// placeholder {i} in the old presentation.
				if (params.get(i).equals(parameter))	{
					// parameter got found, remove place holder
					replacement[i] = "";
					found = true;
				} else {
					// shift the index down by one once the parameter has been found
					replacement[i] = PRESENTATION_PLACE_HOLDER_START_STRING
						+ (found ? i - 1 : i) + PRESENTATION_PLACE_HOLDER_END_STRING;
				}
			}
			
			// remove param and change web presentation
			params.remove(parameter);
			// Each {n} placeholder is rewritten in ascending order, so a renumbered placeholder is
			// never rewritten twice. Example: with parameters a, b, c and b removed, the array is
			// {"{0}", "", "{1}"}, so {1} vanishes and {2} becomes {1}. Other text is kept as is.
			String presentation = template.getWebPresentation();
			for (int i=0; i<replacement.length; i++)
				presentation = presentation.replace(PRESENTATION_PLACE_HOLDER_START_STRING + i
					+ PRESENTATION_PLACE_HOLDER_END_STRING, replacement[i]);
			template.setWebPresentation(presentation);
		}
	}
	
	/**
	 * Removed the parameter value for the specified parameter from a list of parameter value.
	 * @param parameterValues the parameter values
	 * @param parameter the parameter whose value needs to get removed
	 */
	public static void removeParameterValue(EList parameterValues, Variable parameter) {
		ParameterValue value = null;
		ParameterValue value1;
		Iterator it = parameterValues.iterator();
		while (it.hasNext() && value == null) {
			value1 = (ParameterValue) it.next();
			if (value1.getName().equals(parameter.getVarName()))
				value = value1;
		}
		if (value != null)
			parameterValues.remove(value);
	}
	
	/**
	 * Rename the specified parameter value
	 * @param parameterValues the parameter values 
	 * @param oldName the old name, i.e. name before renaming  
	 * @param newName the new name, i.e. name after renaming
	 */
	public static void renameParameterValue(EList parameterValues, String oldName, String newName) {
		ParameterValue value1;
		Iterator it = parameterValues.iterator();
		while (it.hasNext()) {
			value1 = (ParameterValue) it.next();
			if (value1.getName().equals(oldName)){
				value1.setName(newName);
				break;
			}
		}
	}
	
	/**
	 * Apply the specified choice to the object, unset unused choices
	 */
	private static void applyChoice(EObject eObject, EStructuralFeature featureToSet, 
		EObject value, EStructuralFeature[] choices) {
		// apply choice
		eObject.eSet(featureToSet, value);
		// nullify choices that are not used
		for (int i=0; i<choices.length; i++) {
			if (!choices[i].equals(featureToSet))
				eObject.eSet(choices[i], null);
		}
	}
	
	/**
	 * Apply the template instance for a ifthenblock term to the corresponding
	 * condition node, i.e. set the template instance for the term and unset
	 * the expression if the template instance is set or vice versa.
	 * @param node the condition node to set the term instance for
	 * @param term the term instance
	 * @param featureToSet the feature to set
	 */
	public static void applyToConditionTerm(ConditionNode node, EObject term, EStructuralFeature featureToSet) {
		applyToConditionTerm(node.getTermDefinitionRef(), term, featureToSet);
	}
	
	/**
	 * Apply the template instance for a ifthenblock term to the corresponding
	 * term definition object, i.e. set the term instance for the term and unset
	 * the expression if the template instance is set or vice versa.
	 * @param conditionTerm the term definition
	 * @param term the term instance
	 * @param featureToSet the feature to set
	 */
	public static void applyToConditionTerm(TreeConditionTerm conditionTerm, EObject term, EStructuralFeature featureToSet) {
		applyChoice(conditionTerm, featureToSet, term,
			new EStructuralFeature[] {
				ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression(),
				ModelPackage.eINSTANCE.getTreeConditionTerm_TermTemplateInstance()});
	}
	
	/**
	 * Apply the template instance for a ifthenblock term to the corresponding
	 * action, i.e. set the template instance for the term and unset the
	 * expression if the template instance is set or vice versa.
	 * @param action the action whose term should be set
	 * @param term the term instance
	 * @param featureToSet the feature to set
	 */
	public static void applyToActionTerm(TreeAction action, EObject term, EStructuralFeature featureToSet) {
		// there is currently only a single choice feature
		applyChoice(action.getTermDefinitionRef(), featureToSet, term,
			new EStructuralFeature[] {
				ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression()});
	}
	
	/**
	 * Apply the template instance for a ifthenblock value to the corresponding
	 * case edge, i.e. set the template instance for the value and unset
	 * the expression if the template instance is set or vice versa.
	 * @param edge the edge whose value should be set
	 * @param value the new value to be set
	 * @param featureToSet the feature to set
	 */
	public static void applyToConditionValue(CaseEdge edge, EObject value, EStructuralFeature featureToSet) {
		applyToConditionValue(edge.getValueDefinitionRef(), value, featureToSet);
	}
	
	/**
	 * Apply the template instance for a ifthenblock value to the corresponding
	 * definiton object, i.e. set the template instance for the value and unset
	 * the expression if the template instance is set or vice versa.
	 * @param valueDefinition the definition of the ruleblock tree value
	 * @param value the value instance
	 * @param featureToSet the feature to set
	 */
	public static void applyToConditionValue(TreeConditionValue valueDefinition, EObject value, EStructuralFeature featureToSet) {
		applyChoice(valueDefinition, featureToSet, value,
			new EStructuralFeature[] {
				ModelPackage.eINSTANCE.getTreeConditionValue_ValueExpression(),
				ModelPackage.eINSTANCE.getTreeConditionValue_ValueTemplateInstance()});
	}
	
	/**
	 * Apply the template instance for a ifthenblock value to the corresponding
	 * action, i.e. set the template instance for the value and unset the expression
	 * if the template instance is set or vice versa. 
	 * @param action the action whose value should be set
	 * @param value the new value to be set
	 * @param featureToSet the feature to set
	 */
	public static void applyToActionValue(TreeAction action, EObject value, EStructuralFeature featureToSet) {
		applyChoice(action, featureToSet, value,
			new EStructuralFeature[] {
				ModelPackage.eINSTANCE.getTreeAction_ValueExpression(),
				ModelPackage.eINSTANCE.getTreeAction_ValueInvocation(),
				ModelPackage.eINSTANCE.getTreeAction_ValueTemplateInstance()});
	}
	
	/**
	 * Extract the template implementation and the parameter values from the rule  
	 * and create a template from it. Setup a template instance using the 
	 * template and the extracted parameter values and return this instance.
	 * 
	 *	@param rule the rule to extract the template from
	 *	@param context the context
	 * @return the template instance that was created from the rule
	 */
	public static TemplateInstanceRule extractTemplate(Rule rule, Context context) {
		// create a deep copy of the rule
		Rule ruleImpl;
		if (rule instanceof AssertionRule)
			ruleImpl = ((AssertionRule)rule).deepCopy();
		else if (rule instanceof IfThenRule)
			ruleImpl = ((IfThenRule)rule).deepCopy();
		else return null;
		// create template
		RuleTemplate template = ModelFactory.eINSTANCE.createRuleTemplate();
		template.setId(getUID());
		template.setName(NLS.bind(Messages.TemplateUtil_templatePrefix, new Object[] {rule.getLabel()}));
		BREObjectWrapper.initializeBRDisplayName(template);
		template.setImpl(ruleImpl);
		template.setDescription(rule.getDescription());	
		// remove parameter values from the newly created template 
		TemplateExtractor extractor = new TemplateExtractor(context);
		extractor.extractTemplates(rule, ruleImpl);
		template.getParameter().addAll(extractor.getTemplateVariables());
		String webPresentation = null;
		if (rule.getComment() != null && !rule.getComment().equals("")) //$NON-NLS-1$
			webPresentation = rule.getComment() + " (" + extractor.getWebPresentation() + ")";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		else
			webPresentation = extractor.getWebPresentation();
		template.setWebPresentation(webPresentation); 
		TemplateInstanceRule ruleInstance = createTemplateInstance(template, extractor);
		ruleInstance.setLabel(rule.getLabel());
		ruleInstance.setDisplayName(rule.getDisplayName());
		ruleInstance.setSyncDisplayName(rule.isSyncDisplayName());
		ruleInstance.setDescription(rule.getDescription());	
		RulePropertyUtils.purgeAndCopyProperty(rule, ruleInstance);
		return ruleInstance;
	}

	/**
	 * Create a template instance using the specified template and the parameter values 
	 * collected by the supplied extractor
	 * @param template the template the instance is based on
	 * @param extractor the extractor that contains the parameter values needed for the 
	 * instance
	 * @return the newly created template instance
	 */
	private static TemplateInstanceRule createTemplateInstance(RuleTemplate template,
			TemplateExtractor extractor) {
		TemplateInstanceRule ruleInstance = ModelFactory.eINSTANCE.createTemplateInstanceRule();
		ruleInstance.setTemplateRef(template);
		ParameterValue paramValue;
		Variable param;
		Iterator it1 = extractor.getParameterValues().iterator();
		Iterator it2 = template.getParameter().iterator();
		// Values and parameters are paired by position and the walk stops at the shorter list, so
		// this relies on the extractor producing both lists in the same order.
		while (it1.hasNext() && it2.hasNext()) {
			paramValue = (ParameterValue)it1.next();
			param = (Variable)it2.next();
			// The value is renamed to the template's parameter name, because lookups by name later
			// depend on this match.
			paramValue.setName(param.getVarName());
			ruleInstance.getParameterValue().add(paramValue);
		}
		return ruleInstance;
	}
	
	/**
	 * Extract the template impl from the template instance applying the instance's parameter values  
	 * 
	 * @param templateInstance the template instance to create the template impl from 
	 * 
	 * @return the template impl used by the template
	 */
	public static EObject extractTemplateImpl(TemplateInstanceExpression templateInstance) {
		// get the template impl
		PartialExpressionTemplate template = templateInstance.getTemplateRef();
		// An invocation takes precedence over an expression when both are set.
		if (template.getInvocation() != null) {
			// the template is based on an invocation, so return a clone
			// of this invocation. We do not need to apply parameters here
			// since the invocation will have its own set of parameters
			return CloneSubTreeVisitor.cloneInvoke(template.getInvocation(), ModelFactory.eINSTANCE);
		} else if (template.getExpression() != null) {
			// the template is based on a partial expression, so copy
			// the string and apply the parameter values by replacing the parameter
			// placeholders with the values from the template instance
			String impl = template.getExpression().getValue_2();
			if (impl != null) { 
				Iterator it = template.getParameter().iterator();
				while (it.hasNext()) {
					String param = ((Variable)it.next()).getVarName();
					String value = templateInstance.getParameterValue(param);
					// A missing value erases the placeholder rather than leaving the parameter
					// name in the expression.
					if (value == null)
						value = "";
					// The parameter name and the value are both taken literally, and a match
					// directly followed by a word character is skipped, so a name that is a
					// prefix of another name does not rewrite part of the longer one.
					impl = impl.replaceAll(Pattern.quote(param) + "(?!\\w)", Matcher.quoteReplacement(value));
				}
			} else
				impl = "";
			// return a new PartialExpression with that (modified) impl 
			PartialExpression ret = ModelFactory.eINSTANCE.createPartialExpression();
			ret.setValue(impl);
			return ret;	
		} else
			throw new IllegalStateException("Unknown template implementation");
	}

	/**
	 * Extract the parameter values from the partial expression and setup a template
	 * instance using the supplied template and the extracted parameter values and
	 * return this instance.
	 * 
	 *	@param expression the expression to extract the parameter values from
	 * @param template the template to create the instance for
	 * @param context the context
	 * @return the template instance that was created from the expression
	 */
	public static TemplateInstanceExpression extractTemplateInstance(PartialExpression expression, PartialExpressionTemplate template, Context context) {
		if (expression == null)
			return null;
		
		ModelFactory modelFactory = ModelFactory.eINSTANCE;
		TemplateInstanceExpression instance = modelFactory.createTemplateInstanceExpression();
		instance.setTemplateRef(template);

		// setup parameters for the template instance
		if (template.getExpression() == null || expression.getValue_2() == null || expression.getValue_2().length() <= 0)
			// we don't have an expression or it's value is not initialized, so return an empty template instance
			return instance;
		
		else {
			// there is a partial expression impl to work with, so create an instance and collect parameter values

			// parse the expression  and load the template variables as well as creating the web presentation for the template
			ExpressionParser parser = new ExpressionParser(context);
			Expression e = parser.parse(expression.getValue_2());
	   	TemplateCreationVisitor tcv = new TemplateCreationVisitor();
	   	e.accept(tcv);

	   	// copy the  parameter values 
	  		ArrayList parms = tcv.getParameterValues();
	  		EList templateParams  = template.getParameter();
	    	// only copy parameter values if the number of parameters matches
	    	if (parms.size() != templateParams.size())
	    		return instance;
	    	
	  		ParameterValue param;
	  		Variable var;
	    	Iterator it2 = parms.iterator();
	    	Iterator it3 = templateParams.iterator();
	    	while (it2.hasNext()) {
	    		param = (ParameterValue)it2.next();
	    		// it3.next() cannot run out here because the sizes were checked to be equal above.
	    		var = (Variable)it3.next();
  				param.setName(var.getVarName());
	    		instance.getParameterValue().add(param);
	    	}
	    	return instance;
		}
	}
	
	/**
	 * Create a template instance for the supplied template and collect its parameter
	 * values from the input expressions of the supplied invocation.
	 * 
	 *	@param invocation the invocation whose input expressions provide the parameter values
	 * @param template the template extracted from the invocation
	 * @param context the context
	 * @return the template instance that was created from the invocation and the template
	 */
	public static TemplateInstanceExpression extractTemplateInstance(Invoke invocation, PartialExpressionTemplate template, Context context) {
		// if there is no invoke, then return null
		if (invocation == null)
			return null;
		
		ModelFactory modelFactory = ModelFactory.eINSTANCE;
		TemplateInstanceExpression instance = modelFactory.createTemplateInstanceExpression();
		instance.setTemplateRef(template);

		// set parameter values for the instance
		// only do if template is an invocation, ignore templates for
		// expressions (and ignore the case where there is no template == null) 
		if (template.getInvocation() != null) {
			Iterator it = template.getParameter().iterator();
			// Stops once the template's parameters are used up. The iterator it is shared across
			// all input expressions, so each expression consumes the next parameters in order.
			for (int i = 0; i < invocation.getInputExpression().size() && it.hasNext(); i++) {
				InvokeInputExpression iie = (InvokeInputExpression)invocation.getInputExpression().get(i);
				String expString = iie.getExpression().getValue_2();
				// only perform work if the current expression is not empty
				if (expString != null && expString.length() != 0) {
					TemplateCreationVisitor tcv = new TemplateCreationVisitor();
					ExpressionParser parser = new ExpressionParser(context);
				   Expression e = parser.parse(expString);
				   e.accept(tcv);
				   Iterator it1 = tcv.getParameterValues().iterator();
				   // copy the parameter values for that expression
				   while (it1.hasNext() && it.hasNext()) {
			   		ParameterValue pv = (ParameterValue)it1.next();
			   		Variable var = (Variable)it.next();
		   			pv.setName(var.getVarName());
			   		instance.getParameterValue().add(pv);
				   }
				}
			}
		}
		return instance;
	}
	
	/**
	 * Extract the template implementation and the parameter values from the term 
	 * definition and create a template from it. Setup a template instance using the 
	 * template and the extracted parameter values and return this instance.
	 * 
	 *	@param term the term definition  whose expression to extract the template from
	 *	@param newTemplateName the name of the new template
	 *	@param context the context
	 * @return the template instance that was created from the term definition
	 */
	public static TemplateInstanceExpression extractTermTemplateInstance(TreeConditionTerm term,
			String newTemplateName, Context context) {
		// get the expression to extract the template from via visitor
		ArrayList params = new ArrayList();
		PartialExpressionTemplate template = extractTemplate(term.getTermExpression(), newTemplateName, params, context);
		// if no template was created, return null
		if (template == null)
			return null;
		
		// set the template to the term definition
		term.setTermTemplate(template);
		// create a good template instance
		return createTemplateInstance(template, params);
	}
	
	/**
	 * Template extraction is not supported for action terms.
	 * 
	 *	@param term the term definition
	 *	@param newTemplateName the name of the new template
	 *	@param context the context
	 * @return always <code>null</code>
	 */
	public static TemplateInstanceExpression extractTermTemplateInstance(TreeActionTerm term,
			String newTemplateName, Context context) {
		return null;
	}
	
	/**
	 * Extract the template implementation and the parameter values from the 
	 * value definition and create a template from it. Setup a template instance using the 
	 * template and the extracted parameter values and return this instance.
	 * 
	 *	@param term the term definition object who caused the template instance to change
	 *	@param edge the value definition whose expression to extract the template from
	 *	@param newTemplateName the name of the new template
	 *	@param context the context
	 * @return the template instance that was created from the value definition
	 */
	public static TemplateInstanceExpression extractValueTemplateInstance(TreeConditionTerm term,
			TreeConditionValue edge, String newTemplateName, Context context) {
		// get the expression to extract the template from via visitor
		ArrayList params = new ArrayList();
		PartialExpressionTemplate template = extractTemplate(edge.getValueExpression(), newTemplateName, params, context);
		// if no template was created, return null
		if (template == null)
			return null;
		
		// check whether we already have a similar template in our list
		// of value templates for the term, if not, add the new one
		template = lookupTemplate(term.getValueTemplates(), template);
		// lookupTemplate may return an existing template, and the new values are then paired with
		// that template's parameters by position.
		return createTemplateInstance(template, params);
	}
	
	/**
	 * Extract the template implementation and the parameter values from the 
	 * action and create a template from it. Setup a template instance using the 
	 * template and the extracted parameter values and return this instance.
	 * 
	 *	@param term the term definition object who caused the template instance to change
	 *	@param action the action whose expression to extract the template from
	 *	@param newTemplateName the name of the new template
	 *	@param context the context
	 * @return the template instance that was created from the action
	 */
	public static TemplateInstanceExpression extractValueTemplateInstance(TreeActionTerm term, TreeAction action,
			String newTemplateName, Context context) {
		// get the expression to extract the template from via visitor, check which value is set, the expression or the invoke
		ArrayList params = new ArrayList();
		PartialExpressionTemplate template = null;
		if (action.getValueInvocation() != null)
			template = extractTemplate(action.getValueInvocation(), newTemplateName, params, context);
		else
			template = extractTemplate(action.getValueExpression(), newTemplateName, params, context);
		// if no template was created, return null
		if (template == null)
			return null;
		
		// check whether we already have a similar template in our list
		// of value templates for the term, if not, add the new one
		template = lookupTemplate(term.getValueTemplates(), template);
		// create a good template instance
		return createTemplateInstance(template, params);
	}

	/**
	 * Extract the template implementation and the parameter values from the 
	 * invocation and create a template from it.
	 * 
	 *	@param invocation the invoke whose expressions to  extract the template from
	 *	@param newTemplateName the name of the new template
	 *	@param parameterValues a list of parameter values for the template, this
	 *	list will be expanded with the parameter values for the expressions 
	 *	@param context the context
	 * @return the template that was created from the invocation
	 */
	private static PartialExpressionTemplate extractTemplate(Invoke invocation, String newTemplateName, ArrayList parameterValues, Context context) {
		// if no invocation exists, return zilch
		if (invocation == null)
			return null;
		
		// For each of the invoke input expressions collect the template
		// string, the web presentation, the parameters and the 
		// parameter values
		ModelFactory modelFactory = ModelFactory.eINSTANCE;
		// The parsed expressions are written back into a clone, so the caller's invocation is left
		// unchanged.
		Invoke newImpl = CloneSubTreeVisitor.cloneInvoke(invocation, modelFactory);
		ArrayList parameters = new ArrayList();
		StringBuffer webPresentation = new StringBuffer();
		for(int i = 0; i < newImpl.getInputExpression().size(); i++) {
			// the current invoke input expression
			InvokeInputExpression inputExprImpl = (InvokeInputExpression)newImpl.getInputExpression().get(i);
			String expString = inputExprImpl.getExpression().getValue_2();
			// only perform work if the current expression is not empty
			if (expString != null && expString.length() != 0) {
	    		TemplateCreationVisitor tcv = new TemplateCreationVisitor();
	    		ExpressionParser parser = new ExpressionParser(context);
				   Expression e = parser.parse(expString);
	    		e.accept(tcv);
				// we already created a clone so we can simply modify it here
	    		inputExprImpl.getExpression().setValue(tcv.getString());
	    		// add a line separator if this is not the first input expression
	    		if (i > 0)
	    			webPresentation.append("\n");
	    		webPresentation.append(tcv.getWebPresentationString());
	    		parameters.addAll(tcv.getTemplateVariables());
	    		// Appends to the caller's list, which is the output channel paired positionally
	    		// with the template parameters.
	    		parameterValues.addAll(tcv.getParameterValues());
			}
		}

		// finally create the "new" template itself
		PartialExpressionTemplate template = modelFactory.createPartialExpressionTemplate();
		template.setId(getUID());
		template.setName(newTemplateName);
		template.setInvocation(newImpl);
		template.getParameter().addAll(parameters);
		template.setWebPresentation(webPresentation.toString());
		return template;
	}

	
	/**
	 * Extract the template implementation and the parameter values from the expression  
	 * and create a template from it.
	 * 
	 *	@param expression the expression to extract the template from
	 *	@param newTemplateName the name of the new template
	 *	@param parameterValues a list of parameter values for the template, this
	 *	list will be expanded with the parameter values for the expressions
	 *	@param context the context
	 * @return the template that was created from the expression
	 */
	private static PartialExpressionTemplate extractTemplate(PartialExpression expression,
			String newTemplateName, ArrayList parameterValues, Context context) {
		if (expression == null)
			return null;
		ModelFactory modelFactory = ModelFactory.eINSTANCE;
		TemplateCreationVisitor tcv = new TemplateCreationVisitor();
		// A blank expression is not parsed. The presentation then falls back to the template name
		// and the template has no parameters.
		if (expression.getValue_2() != null && expression.getValue_2().trim().length() > 0) {
			ExpressionParser parser = new ExpressionParser(context);
			Expression e = parser.parse(expression.getValue_2());
			e.accept(tcv);
		} else
			tcv.appendToWebPresentationString(newTemplateName);
		PartialExpression impl = modelFactory.createPartialExpression();
		impl.setValue(tcv.getString());
		
		parameterValues.addAll(tcv.getParameterValues());
		
		PartialExpressionTemplate template = modelFactory.createPartialExpressionTemplate();
		template.setId(getUID());
		template.setName(newTemplateName);
		template.setExpression(impl);
		template.getParameter().addAll(tcv.getTemplateVariables());
		template.setWebPresentation(tcv.getWebPresentationString());
		return template;
	}
	
	/**
	 * Creates a template isntance from the template and the parameter values
	 * @param template the template of the instance
	 * @param parameterValues the parameter values to be used
	 * @return a new template instance using the specified template and parameter values
	 */
	private static TemplateInstanceExpression createTemplateInstance(
			PartialExpressionTemplate template, ArrayList parameterValues) {
		ModelFactory modelFactory = ModelFactory.eINSTANCE;
		TemplateInstanceExpression templateInstance = modelFactory.createTemplateInstanceExpression();
		templateInstance.setTemplateRef(template);
		
		ParameterValue pv;
  		Variable var;
   	Iterator it2 = parameterValues.iterator();
   	Iterator it3 = template.getParameter().iterator();
   	while (it2.hasNext() && it3.hasNext()) {
   		pv = (ParameterValue)it2.next();
   		var = (Variable)it3.next();
			pv.setName(var.getVarName());
   		templateInstance.getParameterValue().add(pv);
   	}
		return templateInstance;	
	}
	
	/**
	 * Looks up the supplied template in the list of templates, looking for a template 
	 * that has the same impl. If the template is found, return it. If it is not found,
	 * add it to the list and return it.
	 * @param templates the list of templates to look up the template in
	 * @param template the template to look up in the list of templates
	 * 
	 * @return a template looked up from the list if it exists or the newly added template.
	 */
	private static PartialExpressionTemplate lookupTemplate(EList templates,
			PartialExpressionTemplate template) {
		Iterator it = templates.iterator();
		PartialExpressionTemplate found = null;
		while (it.hasNext()) {
			PartialExpressionTemplate t1 = (PartialExpressionTemplate)it.next();
			// The comparison is only made between two invocations or between two expressions.
			// Mixed kinds never match.
			if (template.getInvocation() != null && t1.getInvocation() != null) {
				if (isSameInvoke(template.getInvocation(), t1.getInvocation())) {
					found = t1;
					break;
				}
			} else if (template.getExpression() != null && t1.getExpression() != null) {
				// The comparison is on the parameterized string (placeholders in place of values),
				// so templates that differ only in parameter values are shared.
				if ((template.getExpression().getValue_2()).equals(t1.getExpression().getValue_2())) {
					found = t1;
					break;
				}
			}
		}
		if (found == null) {
			// The list owns the added template. For the condition-value case this is the only
			// place the new template is attached to the term.
			templates.add(template);
			found = template;
		}
		return found;
	}
	
	/**
	 * Checks whether two invokes are the same
	 * @param invoke1 the first invoke
	 * @param invoke2 the second invoke
	 * @return <code>true</code> if the two invokes are the same, <code>false</code> otherwise
	 */
	private static boolean isSameInvoke(Invoke invoke1, Invoke invoke2) {
		boolean isSameOp = false;
		boolean isSamePl = false;
		// Equal only when both partner links are null, or both are non-null and equal; the same
		// rule applies to operations below.
		if (invoke1.getPartnerLink() == null)
			isSamePl = invoke2.getPartnerLink() == null ? true : false;
		else
			isSamePl = invoke1.getPartnerLink().equals(invoke2.getPartnerLink());
		if (invoke1.getOperation() == null)
			isSameOp = invoke2.getOperation() == null ? true : false;
		else
			isSameOp = invoke1.getOperation().equals(invoke2.getOperation());
		return isSamePl && isSameOp ? true : false;
	}

	/**
	 * Generate a new UID to be used for objects within a Ruleblock
	 * @return a unique id (UID)
	 */
	public static String getUID() {
		Date d = new Date();
		// Uniqueness comes from millisecond time plus a static counter that is never reset.
		// Example: time 1000 and counter 5 gives "uid-10005". Because the digits are simply
		// joined, time 1000 with counter 15 and time 10001 with counter 5 both give "uid-1000015".
		// The counter increment is not synchronized.
		String uid = "uid-" + String.valueOf(d.getTime()) + String.valueOf(uidCounter++); //$NON-NLS-1$
		return uid;
	}
	
	/**
	 * Implemented by clients wanting to perform work to a TemplateInstanceRule
	 */
	public interface TemplateInstanceRuleWork {
		/**
		 * Perform the work to the TemplateInstanceRule
		 */
		public void perform(TemplateInstanceRule templateInstance);
	}
	
	/**
	 * Implemented by clients wanting to perform work to a TemplateInstanceExpression
	 */
	public interface TemplateInstanceExpressionWork {
		/**
		 * Perform the work to the TemplateInstanceExpression
		 */
		public void perform(TemplateInstanceExpression templateInstance);
	}
	
	/**
	 * Perform work to the TemplateInstanceRule that has <code>template</code> as
	 * <code>templateRef</code>.
	 * 
	 * @param template the template whose templateRef instances need to get fixed
	 * @param work the work to perform
	 */
	public static void performWork(AbstractTemplate template, TemplateInstanceRuleWork work) {
		EObject parent = template.eContainer();
		Table table = null;
		if (parent instanceof Table) {
			table = (Table)parent;
			// Only the table's init template has instances that are located here. Any other
			// template in a table gets no work and raises no error.
			if (table.getInitTemplate() == template) {
				Rule initRule = table.getInitRule();
				if (initRule instanceof TemplateInstanceRule)
					work.perform((TemplateInstanceRule)initRule);
			} 
		} else 
			throw new IllegalStateException("Unknown template parent");
	}

	/**
	 * Perform work to the TemplateInstanceExpression that has <code>template</code> as
	 * <code>templateRef</code>. There is usually only one such instance, but in
	 * case of an error it may occur that multiple instances have the same template.
	 * All instances are processed.
	 * 
	 * @param template the template whose templateRef instances need to get fixed
	 * @param work the work to perform
	 */
	public static void performWork(AbstractTemplate template, TemplateInstanceExpressionWork work) {
		EObject parent = template.eContainer();
		if (parent instanceof TreeConditionTerm) {
			TreeConditionTerm term = (TreeConditionTerm)parent;
			TreeCondition condition = null;
			// A template that belongs to the term itself is not searched for among the value
			// instances. Otherwise every matching value instance is processed, including
			// duplicates.
			if (term.getTermTemplateInstance() != null && term.getTermTemplateInstance().getTemplateRef() == template)
				work.perform(term.getTermTemplateInstance());
			else {
				condition = term.getCondition();
				Iterator it = condition.getValueDefinitions().iterator();
				while (it.hasNext()) {
					TreeConditionValue edge = (TreeConditionValue)it.next();
					if (edge.getValueTemplateInstance() != null && edge.getValueTemplateInstance().getTemplateRef() == template)
						work.perform(edge.getValueTemplateInstance());
				}
			}
		} else if (template.eContainer() instanceof TreeActionTerm) {
			// walk up the tree until we find the tree block
			EObject root = template.eContainer();
			// Assumes a TreeBlock ancestor exists; otherwise eContainer eventually returns null
			// and the loop throws a NullPointerException.
			while (!(root instanceof TreeBlock))
				root = root.eContainer();
			TemplateInstanceReferenceVisitor visitor = new TemplateInstanceReferenceVisitor(template, work);
			((TreeBlock)root).getRootNode().accept(new LeafNodeTraversal(visitor));
		} else 
			throw new IllegalStateException("Unknown template parent");
	}
	
  /**
   * This method gets the parameter value for a Parameter from a EList of ParrameterValues. If 
   * a Parameter value does not exist the ParameterValue is created. 
   * 
   * @param template
   *            The template for which the parameter value's presence is being verified.
   * @param parameterValues
   *            The current list of ParameterValue objects. If the parameter value does not exist in
   *            this list it will be added by this call.
   * @param varName
   *            The variable name of the parameter.
   * 
   */
	public static String getParameterValueImpl(AbstractTemplate template,
			EList parameterValues, String varName) {
		// This lookup can add a new empty value to parameterValues as a side effect.
		ParameterValue pValue = getParameterValueEObjectImpl(template,
				parameterValues, varName);
		if (pValue != null && pValue.getValue_2() != null){
			return pValue.getValue_2().getValue_2();
		}
		return null;
	}

	/**
	 * Sets the expression text of a named parameter value, creating the value if the template
	 * declares the parameter. Names the template does not declare are ignored.
	 */
	public static void setParameterValueImpl(AbstractTemplate template,
			EList parameterValues, String varName, String expressionString) {
		ParameterValue pValue = getParameterValueEObjectImpl(template, parameterValues, varName);
		if(null == pValue){
			return;
		}
		// The Expression wrapper is created lazily so that values without an expression can still
		// be set.
		if(pValue.getValue_2() == null){
			pValue.setValue(ModelFactory.eINSTANCE.createExpression());
		}
		pValue.getValue_2().setValue(expressionString);
	}

	  /**
	   * This method gets the parameter value for a Parameter from a EList of ParrameterValues. If 
	   * a Parameter value does not exist the ParameterValue is created. 
	   * 
	   * @param template
	   *            The template for which the parameter value's presence is being verified.
	   * @param parameterValues
	   *            The current list of ParameterValue objects. If the parameter value does not exist in
	   *            this list it will be added by this call.
	   * @param varName
	   *            The variable name of the parameter.
	   * 
	   */
	public static ParameterValue getParameterValueEObjectImpl(
			AbstractTemplate template, EList parameterValues, String varName) {
		// A null name returns null without adding anything.
		if(null == varName){
			return null;
		}
		Iterator iter = parameterValues.iterator();
		ParameterValue pValue;
		// find if the parameter value already exists
		while (iter.hasNext()) {
			pValue = (ParameterValue) iter.next();
			if (varName.equals(pValue.getName())) {
				return pValue;
			}
		}

		iter = template.getParameter().iterator();
		// find if the paramter which the parameter value belongs to exists
		while (iter.hasNext()) {
			// see if the parameter is in the set of parmaters for the template. 
			Variable param = (Variable)iter.next();
			// A value is created only for names the template declares, so invalid names never get
			// added.
			if(varName.equals(param.getVarName())){
				// creates new paramter value
				ParameterValue newValue = ModelFactory.eINSTANCE.createParameterValue();
				newValue.setName(varName);
				// add the variable to this
				newValue.setValue(ModelFactory.eINSTANCE.createExpression());
				parameterValues.add(newValue);
				return newValue;
			}
		}

		return null;

	}
	
	/**
	 * @param template the template whose inputs will be used as valid parameter names
	 * @param parameterValues the ParameterValues that will have its invalid members removed.
	 */
	public static void removeInvalidParameterValues(AbstractTemplate template, EList parameterValues){
		if(null != template && null != parameterValues){
			BasicEList list = new BasicEList(1);
			list.add(template);
			removeInvalidParameterValues(list, parameterValues);
		}
	}
	
	/**
	 * When the partial expression or invocation have change the parameter values collected in the <code>TemplateInstanceExpression</code> 
	 * and <code>TemplateInstanceRule</code> can become invalid. This method analyzes the <code>parameterValues</code> using the input parameters (the <code>templates</code>)
	 * and removes those values which reference a parameter that no longer exists. Furthermore, this method checks the value of the parameters. In the case where
	 * an input parameter name is referenced multiple times, the references without a value will be removed.
	 * 
	 * @param templates EList of type {@link AbstractTemplate}
	 * @param parameterValues EList of type {@link ParameterValue}
	 */
	public static void removeInvalidParameterValues(EList templates, EList parameterValues){
		if(null == templates || null == parameterValues){
			return;
		}
		
		Set validParameterNames = new HashSet();
		
		Iterator iter = templates.iterator();
		Iterator innerIter;
		Object item;
		
		while(iter.hasNext()){
			item = iter.next();
			if(item instanceof AbstractTemplate){
				innerIter = ((AbstractTemplate)item).getParameter().iterator();
				while(innerIter.hasNext()){
					validParameterNames.add(((Variable)innerIter.next()).getVarName());
				}
			}
		}
		
		// When the templates have no parameters at all, nothing is removed, including values with
		// stale names.
		if(validParameterNames.size() ==0){
			return;
		}
		
		iter = parameterValues.iterator();
		ParameterValue paramValue;
		List namesWithNull = new LinkedList();
		List paramValueWithNull = new LinkedList();
		while(iter.hasNext()){
			item = iter.next();
			
			if(item instanceof ParameterValue){
				paramValue = (ParameterValue)item;
				
				if(!validParameterNames.contains(paramValue.getName())){
					iter.remove();
				}else if(paramValue.getValue_2() == null || paramValue.getValue_2().getValue_2() == null){
					namesWithNull.add(paramValue.getName());
					paramValueWithNull.add(paramValue);
				}
			}
		}
		
			
		List indexesToRemove = new LinkedList();
		int nullNameIndex =0, removalIndex = 0, i = 0;
		String aName;
		
		// Counts the values sharing each null-valued name, including the null one itself. If a
		// name occurs more than once, its null entries are dropped.
		while(nullNameIndex < namesWithNull.size()){
			aName =(String)namesWithNull.get(nullNameIndex);
			i = 0;
			iter = parameterValues.iterator();
			while(iter.hasNext()){
				if(((ParameterValue)iter.next()).getName().equals(aName)){
					i++;
				}
			}
			
			if(i > 1){
				// The positions stored here index paramValueWithNull, not parameterValues. Removal
				// goes by object identity, so later removals do not shift them.
				indexesToRemove.add(new Integer(nullNameIndex));
			}
			
			nullNameIndex++;
		}
		
		
		while(removalIndex < indexesToRemove.size()){
			i = ((Integer)indexesToRemove.get(removalIndex)).intValue();
			// Example: a, a(null), a(null) leaves only the first a. If every a is null, all of
			// them are removed, because each has duplicates.
			parameterValues.remove(paramValueWithNull.get(i));
			removalIndex++;
		}	
	}
	
}
