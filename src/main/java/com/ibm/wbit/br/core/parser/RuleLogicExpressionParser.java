/*
 * Extends the generic parser to cover rule logic and decision tree model objects. It checks each
 * object against the structural feature being parsed and turns the wrong feature into an
 * IllegalStateException. It then gathers the term and value text, falling back to the default
 * expression, and calls the matching attribute or statement method on the ExpressionParser. Types
 * it doesn't handle go to the superclass. prepareContextFor hands context setup to a
 * RuleSetContext.
 */
package com.ibm.wbit.br.core.parser;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.br.core.compiler.ExpressionParser;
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
import com.ibm.wbit.br.core.util.RuleSetContext;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class RuleLogicExpressionParser extends GenericExpressionParser {

	public RuleLogicExpressionParser(Context context) {
		super(context);
	}

	/**
	 * The order of these instanceof checks decides which branch wins if an object matches more
	 * than one model type.
	 */
	protected void parse(ExpressionParser parser, EObject eObject, EStructuralFeature feature, String defaultExpression) {
		// Look at the type of the EObject, get the expression string and call the appropriate method on the
		// parser
		if (eObject instanceof Variable) {
			Variable var = (Variable) eObject;
			// A Variable is only parsed through its constraint feature, and that constraint must
			// have an expression.
			if (!ModelPackage.eINSTANCE.getVariable_Constraint().equals(feature)) {
				throw new IllegalStateException("unexpected variable feature");
			}
			if (var.getConstraint() == null || var.getConstraint().getExpression() == null) {
				throw new IllegalStateException("variable contraint expression is null");
			}
			String expressionString = var.getConstraint().getExpression().getValue_2();
			if (expressionString == null) {
				expressionString = defaultExpression;
			}
			// The variable's name is the term that the constraint text is checked against.
			parser.parseConditionStatement(var.getVarName(), expressionString);
		}
		else if (eObject instanceof InvokeInputExpression) {
			InvokeInputExpression ref = (InvokeInputExpression) eObject;
	        String exp = ref.getExpression().getValue_2();
	        if (exp == null) {
	        	exp = defaultExpression;
	        }
			parser.parseAndValidate(exp);
		}
		else if (eObject instanceof TreeActionTerm) {
			TreeActionTerm termDef = (TreeActionTerm) eObject;
			if (!ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression().equals(feature)) {
				throw new IllegalStateException("unexpected action term feature");
			}
			parseActionTermExpression(termDef, parser, defaultExpression);
		}
		else if (eObject instanceof TreeAction) {
			TreeAction ta = (TreeAction) eObject;
			// A TreeAction accepts two features: the term feature parses the referenced term
			// definition as an action attribute, and the value feature parses the action as a
			// statement against that term.
			if (ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression().equals(feature)) {
				parseActionTermExpression(ta.getTermDefinitionRef(), parser, defaultExpression);
			}
			else if (ModelPackage.eINSTANCE.getTreeAction_ValueExpression().equals(feature)) {
				parseActionValueExpression(ta, parser, defaultExpression);
			}
			else {
				throw new IllegalStateException ("unexpected action value feature");
			}
		}
		else if (eObject instanceof TreeConditionTerm) {
			TreeConditionTerm termDef = (TreeConditionTerm) eObject;
			if (!ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression().equals(feature)) {
				throw new IllegalStateException("unexpected condition term feature");
			}
			parseConditionTermExpression(termDef, parser, defaultExpression);
		}
		else if (eObject instanceof TreeConditionValue) {
			TreeConditionValue valueDef = (TreeConditionValue) eObject;
			if (!ModelPackage.eINSTANCE.getTreeConditionValue_ValueExpression().equals(feature)) {
				throw new IllegalStateException("unexpected condition value feature");
			}
			parseConditionValueExpression(valueDef, parser, defaultExpression);
		}
		else if (eObject instanceof ConditionNode) {
			// parsing a decisiontree node logic condition
			ConditionNode conditionNode = (ConditionNode) eObject;
			// A decision tree node has no term of its own, so the referenced term definition is
			// parsed in its place.
			if (!ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression().equals(feature)) {
				throw new IllegalStateException("unexpected condition term feature");
			}
			parseConditionTermExpression(conditionNode.getTermDefinitionRef(), parser, defaultExpression);
		}
		else if (eObject instanceof CaseEdge) {
			// parsing a decisiontree edge logic condition
			CaseEdge ce = (CaseEdge) eObject;
			// As with nodes, an edge is parsed through the condition value it references.
			if (!ModelPackage.eINSTANCE.getTreeConditionValue_ValueExpression().equals(feature)) {
				throw new IllegalStateException("unexpected condition value feature");
			}
			parseConditionValueExpression(ce.getValueDefinitionRef(), parser, defaultExpression);
		}
		else if (eObject instanceof PartialExpressionTemplate) {
			if (!ModelPackage.eINSTANCE.getPartialExpressionTemplate_Expression().equals(feature)) {
				throw new IllegalStateException("unexpected partial expression template feature");
			}
			PartialExpressionTemplate template = (PartialExpressionTemplate) eObject;
			PartialExpression pe = template.getExpression();
			String value = pe.getValue_2();
			if (value == null) {
				value = defaultExpression;
			}
			// The container decides whether the template is a condition or an action statement.
			// For example, a template inside a TreeConditionTerm whose term and value are both
			// null, with default "x", calls parseConditionStatement("", "x").
			EObject container = template.eContainer();
			if (container instanceof TreeConditionTerm) {
				String term = null;
				TreeConditionTerm termDef = (TreeConditionTerm) container;
				if (termDef.getTermExpression() != null) {
					term = termDef.getTermExpression().getValue_2();
				}
				if (term == null) {
					term = "";
				}
				parser.parseConditionStatement(term, value);
			}
			else
			if (container instanceof TreeActionTerm) {
				String term = null;
				TreeActionTerm termDef = (TreeActionTerm) container;
				// A term marked not applicable is treated as empty here, so the template is parsed
				// with no term.
				if (!termDef.isTermNotApplicable() && termDef.getTermExpression() != null) {
					term = termDef.getTermExpression().getValue_2();
				}
				if (term == null) {
					term = "";
				}
				parser.parseActionStatement(term, value);
			}
			else {
				throw new IllegalStateException("unexpected partial expression template container");
			}
		}
		else if (eObject instanceof ParameterValue) { 
			// The parameter's text sits one level deeper, in the value object that the parameter
			// holds.
			if (!ModelPackage.eINSTANCE.getParameterValue_Value().equals(feature)) {
				throw new IllegalStateException("unexpected parameter value feature");
			}
			ParameterValue paramValue = (ParameterValue) eObject;
			String value = paramValue.getValue_2().getValue_2();
			if (value == null) {
				value = defaultExpression;
			}
			parser.parseAndValidate(value);
		}
		else if (eObject instanceof EnumItem) {
			if (!ModelPackage.eINSTANCE.getEnumItem_Value().equals(feature)) {
				throw new IllegalStateException("unexpected enum item feature");
			}
			EnumItem enumItem = (EnumItem) eObject;
			String value = enumItem.getValue_2();
			if (value == null) {
				value = defaultExpression;
			}
			parser.parseAndValidate(value);
		}
		else {
			// Anything not listed above, such as a plain Expression or BooleanExpression, goes to
			// the generic dispatch.
			super.parse(parser, eObject, feature, defaultExpression);
		}
	}

	/**
	 * Parses the term as an action attribute. A term marked not applicable, or one with no
	 * expression, uses the default expression rather than an empty string.
	 */
	private void parseActionTermExpression (TreeActionTerm termDef, ExpressionParser parser, String defaultExpression) {
		String term = null;
		PartialExpression exp = termDef.getTermExpression();
		if (exp != null && !termDef.isTermNotApplicable()) {
			term = exp.getValue_2();
		}
		if (term == null) {
			term = defaultExpression;
		}
		parser.parseActionAttribute(term);
	}

	/**
	 * Builds an action statement from the action's value and the term of its referenced
	 * definition. A missing value uses the default, and a missing term becomes "". The
	 * not-applicable flag is not consulted here.
	 */
	private void parseActionValueExpression (TreeAction treeAction, ExpressionParser parser, String defaultExpression) {
		String value = null;
		PartialExpression pe = treeAction.getValueExpression();
		if (pe != null) {
			value = pe.getValue_2();
		}
		if (value == null) {
			value = defaultExpression;
		}
		String term = null;
		PartialExpression peTerm = treeAction.getTermDefinitionRef().getTermExpression();
		if (peTerm != null) {
			term = peTerm.getValue_2();
		}
		if (term == null) {
			term = "";
		}
		parser.parseActionStatement(term, value);
	}

	/**
	 * Parses a condition term definition as an attribute, using the default when it has no text.
	 */
	private void parseConditionTermExpression (TreeConditionTerm termDef, ExpressionParser parser, String defaultExpression) {
		String value = null;
		PartialExpression pe = termDef.getTermExpression();
		if (pe != null) {
			value = pe.getValue_2();
		}
		if (value == null) {
			value = defaultExpression;
		}
		parser.parseConditionAttribute(value);
	}

	/**
	 * Pairs a condition value with the term of the condition that owns it. The value falls back to
	 * the default, and the term falls back to "".
	 */
	private void parseConditionValueExpression (TreeConditionValue valueDef, ExpressionParser parser, String defaultExpression) {
		String value = null;
		PartialExpression pe = valueDef.getValueExpression();
		if (pe != null) {
			value = pe.getValue_2();
		}
		if (value == null) {
			value = defaultExpression;
		}
		String term = null;
		// The value's condition and that condition's term definition are dereferenced without
		// checks, so both must be set.
		TreeCondition condition = valueDef.getCondition();
		PartialExpression peTerm = condition.getTermDefinition().getTermExpression();
		if (peTerm != null) {
			term = peTerm.getValue_2();
		}
		if (term == null) {
			term = "";
		}
		parser.parseConditionStatement(term, value);
	}	

	/**
	 * The context passed in must be a RuleSetContext, or the cast throws ClassCastException; the
	 * setup itself is delegated to it.
	 */
	public void prepareContextFor(Context context, EObject eObject, EStructuralFeature feature) {
		RuleSetContext rsContext = (RuleSetContext) context;
		rsContext.prepareContextFor(eObject, feature);
	}

}
