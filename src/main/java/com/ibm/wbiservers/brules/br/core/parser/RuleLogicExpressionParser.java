/*
 * Extends the generic dispatch to rule logic and decision tree model objects: variables, invoke
 * inputs, action and condition terms and values, tree nodes and edges, partial expression
 * templates, parameter values and enum items. For most of these types it first checks that the
 * requested feature is the one expected for that type and throws IllegalStateException if not. It
 * then reads the stored text, substitutes the default when that text is null, and calls the
 * ExpressionParser method for that role. Terms are parsed on their own as attributes, while values
 * and templates are parsed as statements against their term's text; any other type goes to
 * GenericExpressionParser.
 */
package com.ibm.wbiservers.brules.br.core.parser;

import com.ibm.wbiservers.brules.br.core.compiler.ExpressionParser;
import com.ibm.wbiservers.brules.br.core.util.RuleSetContext;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.EnumItem;
import com.ibm.wbit.br.core.model.InvokeInputExpression;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionTerm;
import com.ibm.wbit.br.core.model.TreeConditionValue;
import com.ibm.wbit.br.core.model.Variable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class RuleLogicExpressionParser extends GenericExpressionParser {

	public RuleLogicExpressionParser(Context context) {
		super(context);
	}

	/**
	 * Parses the expression of a Rule Logic model object. Objects of
	 * other types are handed to GenericExpressionParser.
	 */
	protected void parse(ExpressionParser parser, EObject eObject,
			EStructuralFeature feature, String defaultExpression) {
		
		// Only the constraint feature is accepted, and both the constraint and its expression must
		// exist; otherwise parsing stops with IllegalStateException.
		if ( eObject instanceof Variable ) {
			Variable var = (Variable)eObject;
			// for variable represented in the prem part of a branch in a tree, 
			// the expString should be simply the constraint attribute.
			
			if ( ! ModelPackage.eINSTANCE.getVariable_Constraint().equals(feature) )
				throw new IllegalStateException("unexpected variable feature");
			
			if (var.getConstraint() == null || var.getConstraint().getExpression() == null)
				throw new IllegalStateException("variable contraint expression is null");
			
			String expressionString = var.getConstraint().getExpression().getValue_2();
			if ( expressionString == null )
				expressionString = defaultExpression;
			
			// Unlike the generic Constraint path, the variable name is passed as the term of a
			// condition statement rather than to parseConstraint.
			parser.parseConditionStatement(var.getVarName(),
									 expressionString);
		}else if ( eObject instanceof InvokeInputExpression ) {
			// for input fields for an invoke node, expString is 
			// the value of the input.
			
			InvokeInputExpression invokeInput = (InvokeInputExpression)eObject;			
			// No feature check is made here, and the input is assumed to always have an expression
			// object; only its text may be null.
			String exp = invokeInput.getExpression().getValue_2();
			if ( exp == null ) 
				exp = defaultExpression;
			
			parser.parseAndValidate(exp);
		}else if ( eObject instanceof TreeActionTerm ) {
			TreeActionTerm termDef = (TreeActionTerm)eObject;
			
			if ( ! ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression().equals(feature) )
				throw new IllegalStateException("unexpected action term feature");
			
			// for each action term expression in the tree decision table. term attribute 
			// should be the expression string.
			parseActionTermExpression(termDef, parser, defaultExpression);
		}else if ( eObject instanceof TreeAction ) {
			TreeAction treeAction = (TreeAction)eObject;
			
			// A TreeAction serves two features: the term feature is redirected to the action term
			// it refers to, and the value feature is parsed as a statement against that term.
			if ( ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression().equals(feature) )
				parseActionTermExpression(treeAction.getTermDefinitionRef(), parser, defaultExpression);
			else if ( ModelPackage.eINSTANCE.getTreeAction_ValueExpression().equals(feature) )
				parseActionValueExpression(treeAction, parser, defaultExpression);
			else				
				throw new IllegalStateException("unexpected action value feature");
		}else if ( eObject instanceof TreeConditionTerm ) {
			TreeConditionTerm termDef = (TreeConditionTerm)eObject;
			
			if ( ! ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression().equals(feature) )
				throw new IllegalStateException("unexpected condition term feature");
			
			// for each condition term expression in the tree decision table. term attribute 
			// should be the expression string.
			parseConditionTermExpression(termDef, parser, defaultExpression);
		}else if ( eObject instanceof TreeConditionValue  ) {
			TreeConditionValue valueDef = (TreeConditionValue )eObject;
			
			if ( ! ModelPackage.eINSTANCE.getTreeConditionValue_ValueExpression().equals(feature) )
				throw new IllegalStateException("unexpected condition value feature");
			
			// for each condition value expression in the tree decision table.
			parseConditionValueExpression(valueDef, parser, defaultExpression);
		}else if ( eObject instanceof ConditionNode  ) {
			ConditionNode conditionNode = (ConditionNode )eObject;
			
			// The check uses the TreeConditionTerm feature because the node is parsed through its
			// referenced term definition.
			if ( ! ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression().equals(feature) )
				throw new IllegalStateException("unexpected condition term feature");
			
			// In Tree model, it allows connecting two condition nodes back to back.
			// In such case, there is no CaseEdge (TreeConditionValue) in between.
			// That means we need to parse the attribute of previous TreeConditionTerm
			// as condition statement.
			parseConditionTermExpression(conditionNode.getTermDefinitionRef(), parser, defaultExpression);
		}else if ( eObject instanceof CaseEdge  ) {
			CaseEdge caseEdge = (CaseEdge )eObject;
			
			if ( ! ModelPackage.eINSTANCE.getTreeConditionValue_ValueExpression().equals(feature) )
				throw new IllegalStateException("unexpected condition value feature");
			
			// Takes the same path as a TreeConditionValue, reached through the edge's referenced
			// value definition.
			parseConditionValueExpression(caseEdge.getValueDefinitionRef(), parser, defaultExpression);
		}else if ( eObject instanceof PartialExpressionTemplate  ) {
			// the template expression is parsed as a statement against the term
			// of the containing condition or action term

			if ( ! ModelPackage.eINSTANCE.getPartialExpressionTemplate_Expression().equals(feature) )
				throw new IllegalStateException("unexpected partial expression template feature");
			
			PartialExpressionTemplate template = (PartialExpressionTemplate)eObject;
			
			PartialExpression pe = template.getExpression();
			
			String value = pe.getValue_2();
			if ( value == null )
				value = defaultExpression;
			
			
			// The term comes from the template's container. A missing term text becomes an empty
			// string rather than the default, so the default applies only to the template's own
			// value.
			EObject container = template.eContainer();
			if (container instanceof TreeConditionTerm){
				String term = null;
				TreeConditionTerm termDef = (TreeConditionTerm)container;
				if (termDef.getTermExpression() != null )
					term = termDef.getTermExpression().getValue_2();
				
				if ( term == null )
					term = "";
				parser.parseConditionStatement(term, value);
			}else if (container instanceof TreeActionTerm){
				String term = null;
				TreeActionTerm termDef = (TreeActionTerm)container;
				// A term marked not applicable is treated like one with no expression and yields
				// an empty term.
				if (!termDef.isTermNotApplicable() && (termDef.getTermExpression() != null )){
					term = termDef.getTermExpression().getValue_2();
				}
				
				if ( term == null )
					term = "";
				parser.parseActionStatement(term, value);
			}else
				throw new IllegalStateException("unexpected partial expression template container");
			
		}else if ( eObject instanceof ParameterValue  ) {
			
			if ( ! ModelPackage.eINSTANCE.getParameterValue_Value().equals(feature) )
				throw new IllegalStateException("unexpected parameter value feature");
			
			ParameterValue paramValue = (ParameterValue)eObject;
			
			// ParameterValue nests its text one level deeper, in the value_2 of its value_2
			// object, and that inner object must not be null.
			String value = paramValue.getValue_2().getValue_2();
			if ( value == null )
				value = defaultExpression;
			
			parser.parseAndValidate(value);
			
		}else if ( eObject instanceof EnumItem  ) {
			
			if ( ! ModelPackage.eINSTANCE.getEnumItem_Value().equals(feature) )
				throw new IllegalStateException("unexpected enum item feature");
			
			EnumItem enumItem = (EnumItem)eObject;
			
			String value = enumItem.getValue_2();
			if ( value == null )
				value = defaultExpression;
			
			parser.parseAndValidate(value);
			
		}else
			super.parse(parser, eObject, feature, defaultExpression);
	}
	
	/**
	 * The action term is parsed on its own as an attribute. A missing or not applicable term falls
	 * back to defaultExpression, not to the empty string used by the statement paths.
	 */
	private void parseActionTermExpression(TreeActionTerm termDef, ExpressionParser parser, String defaultExpression)
	{
		String term = null;
		PartialExpression exp = termDef.getTermExpression();					
		if ( exp != null && ! termDef.isTermNotApplicable() )
			term = exp.getValue_2();
		
		if ( term == null )
			term = defaultExpression;				
		
		parser.parseActionAttribute(term);
	}
	
	/**
	 * Parses the action's value as a statement against the referenced action term's text.
	 * isTermNotApplicable is not consulted here, so a term marked not applicable still contributes
	 * its text.
	 */
	private void parseActionValueExpression(TreeAction treeAction, 
			                                ExpressionParser parser, 
			                                String defaultExpression)
	{
		String value = null;
		PartialExpression pe = treeAction.getValueExpression();
		if (pe != null)
			value = pe.getValue_2();
		
		if ( value == null )
			value = defaultExpression;		
		
		String term = null;
		// getTermDefinitionRef must return non-null; only the term's expression may be missing,
		// which gives an empty term.
		PartialExpression peTerm = treeAction.getTermDefinitionRef().getTermExpression();					
		if (peTerm != null)  
			term = peTerm.getValue_2();
		
		if ( term == null )
			term = "";
		parser.parseActionStatement(term, value);
	}
	
	/**
	 * The condition term is parsed alone as an attribute, so no value is involved and a null term
	 * text becomes defaultExpression.
	 */
	private void parseConditionTermExpression(TreeConditionTerm termDef, 
                                ExpressionParser parser, 
                                String defaultExpression)
	{
		String value = null;
		PartialExpression pe = termDef.getTermExpression();
		if (pe != null)
			value = pe.getValue_2();
		
		if ( value == null )
			value = defaultExpression;		
		
		
		parser.parseConditionAttribute(value);
	}
	
	private void parseConditionValueExpression(TreeConditionValue valueDef, 
                                ExpressionParser parser, 
                                String defaultExpression)
	{
		String term = null;
		String value = null;
		PartialExpression pe = valueDef.getValueExpression();
		if (pe != null)
			value = pe.getValue_2();
		
		if ( value == null ) {
			value = defaultExpression;
		}
		// The term is taken from the condition that owns this value, through its term definition,
		// and both must be non-null. For example, a value whose text is null with a term whose
		// text is null is parsed as defaultExpression against an empty term.
		TreeCondition condition = valueDef.getCondition();
		PartialExpression peTerm = condition.getTermDefinition().getTermExpression();					
		if (peTerm != null)  
			term = peTerm.getValue_2();
		
		if ( term == null )
			term = "";
		
		parser.parseConditionStatement(term, value);
	}
	
	/**
	 * The context argument is used here, not the one held by this parser, and it must be a
	 * RuleSetContext or the cast throws ClassCastException.
	 */
	public void prepareContextFor(Context context, EObject eObject, EStructuralFeature feature) {
		RuleSetContext rsContext = (RuleSetContext)context;
		rsContext.prepareContextFor(eObject, feature);
	}
}
