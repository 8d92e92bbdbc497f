/*
 * Turns the expression text stored on rule model objects into calls on an ExpressionParser, and
 * keeps the Context given at construction. The public parse delegates to the inherited
 * parseExpression and rewraps that result's parser in this class's inner ParsedExpression. The
 * protected parse chooses the parser entry point from the object's type and its container, and
 * uses the default text when the stored text is null.
 */
package com.ibm.wbiservers.brules.br.core.parser;

import com.ibm.wbiservers.brules.br.core.compiler.EObjectParser;
import com.ibm.wbiservers.brules.br.core.compiler.ExpressionParser;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.BooleanExpression;
import com.ibm.wbit.br.core.model.Constraint;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.Variable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class GenericExpressionParser extends EObjectParser {

	public GenericExpressionParser(Context context) {
		super();
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public GenericExpressionParser.ParsedExpression parse(EObject eObject,
			EStructuralFeature feature, String defaultExpression) {
		com.ibm.wbiservers.brules.br.core.compiler.EObjectParser.ParsedExpression pe = super
				.parseExpression(eObject, feature, defaultExpression);
		return new GenericExpressionParser.ParsedExpression(pe.getParser());
	}

	protected void parse(ExpressionParser parser,
			EObject eObject,
			EStructuralFeature feature,
			String defaultExpression) {

		if (eObject instanceof Expression) {
			Expression ex = (Expression) eObject;
			// A null value falls back to defaultExpression; an empty string is kept as it is.
			String exp = ex.getValue_2();
			if (exp == null)
				exp = defaultExpression;
			// The container decides the mode: inside an ActionBlock the text is an action, inside
			// a Constraint it is checked against the owning variable's name, and anywhere else it
			// is a plain validated expression.
			if (eObject.eContainer() instanceof ActionBlock)
				parser.parseAction(exp);
			else if(eObject.eContainer() instanceof Constraint) {
				Constraint constraint = (Constraint) eObject.eContainer();
				// Assumes a Constraint is always owned by a Variable; any other owner fails with
				// ClassCastException.
				Variable var = (Variable) constraint.eContainer();
				String term = var.getVarName();
				parser.parseConstraint(term, exp);
			} else
				parser.parseAndValidate(exp);
		} else if (eObject instanceof BooleanExpression) {
			BooleanExpression ex = (BooleanExpression) eObject;
			// BooleanExpression keeps its text in expString rather than value_2, and it is always
			// parsed as a condition.
			String exp = ex.getExpString();
			if (exp == null)
				exp = defaultExpression;
			parser.parseCondition(exp);
		} else
			throw new IllegalArgumentException("Could not parse type "
					+ eObject.getClass().getName());

	}

	/**
	 * Non-static inner wrapper, so each instance is tied to the GenericExpressionParser that built
	 * it; it adds nothing beyond narrowing the result type.
	 */
	public class ParsedExpression extends EObjectParser.ParsedExpression {

		protected ParsedExpression(ExpressionParser parser) {
			super(parser);
		}

	}	
	
}
