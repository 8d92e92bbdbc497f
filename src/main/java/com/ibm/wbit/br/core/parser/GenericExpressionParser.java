/*
 * Parses the expression text held by rule model objects by choosing which ExpressionParser method
 * to call from the object's type and its container. The public parse runs the inherited
 * parseExpression and rewraps the result in this class's nested ParsedExpression, keeping only its
 * parser. Subclasses override the protected parse hook and fall back to it for types they don't
 * handle.
 */
package com.ibm.wbit.br.core.parser;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.br.core.compiler.EObjectParser;
import com.ibm.wbiservers.brules.br.core.compiler.ExpressionParser;
import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.BooleanExpression;
import com.ibm.wbit.br.core.model.Constraint;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.Variable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class GenericExpressionParser extends EObjectParser {

	public GenericExpressionParser(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	/**
	 * The result is a new wrapper built from the inherited result's parser alone, so nothing else
	 * on that result is carried over.
	 */
	public GenericExpressionParser.ParsedExpression parse(EObject eObject, EStructuralFeature feature, String defaultExpression) {
		EObjectParser.ParsedExpression parsedExpression = super.parseExpression(eObject, feature, defaultExpression);
		return new GenericExpressionParser.ParsedExpression(parsedExpression.getParser());
	}

	/**
	 * An Expression is parsed as an action inside an ActionBlock, as a constraint inside a
	 * Constraint, and otherwise as a plain validated expression; a BooleanExpression is parsed as
	 * a condition.
	 */
	protected void parse(ExpressionParser parser, EObject eObject, EStructuralFeature feature, String defaultExpression) {
		// Look at the type of the EObject, get the expression string and call the appropriate method on the
		// parser
		if (eObject instanceof Expression) {
			Expression ex = (Expression) eObject;
	        String exp = ex.getValue_2();
	        // A missing value falls back to the caller's default, so the parser gets a null text
	        // only if the default is also null.
	        if (exp == null) {
	        	exp = defaultExpression;
	        }
		
			if (eObject.eContainer() instanceof ActionBlock ) {
				// Expression inside an action block
				parser.parseAction(exp);
			}
			else {
				// The cast below requires the Constraint to sit inside a Variable, whose name
				// becomes the constraint's term; any other container raises ClassCastException.
				if (eObject.eContainer() instanceof Constraint) {
					Constraint contraint = (Constraint) eObject.eContainer();
					Variable var = (Variable) contraint.eContainer();
					String term = var.getVarName();
					parser.parseConstraint(term, exp);
				} else {
					parser.parseAndValidate(exp);
				}
			}
		} else {
			if (eObject instanceof BooleanExpression) {
				BooleanExpression ex = (BooleanExpression) eObject;
			    String exp = ex.getExpString();
			    if (exp == null) {
			    	exp = defaultExpression;
			    }
				parser.parseCondition(exp);
			}
			else {
				// Any other model type is rejected here, so subclasses must catch their own types
				// before delegating.
				throw new IllegalArgumentException ("Could not parse type " + eObject.getClass().getName());
			}
		}
	}

	/**
	 * This is an inner class, so it can only be built through an enclosing parser instance.
	 */
	public class ParsedExpression extends EObjectParser.ParsedExpression {
		protected ParsedExpression(ExpressionParser parser) {
			super(parser);
		}
	}
}
