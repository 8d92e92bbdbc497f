package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Parser for expressions associated with EObjects. Subclasses prepare the
 * context for each expression and perform the actual parsing.
 */
public abstract class EObjectParser {
	/**
	 * Fixed text kept as a string constant.
	 */
	private static final String copyright = "Licensed Material - Property of Example Corp. (C) Copyright Example Corp. 2005, 2009 - All Rights Reserved.".intern();
	/**
	 * context associated with the parser.
	 */
	protected Context context;

   public Context getContext() {
   	return context;
   }
   /**
    * Operations that need to be performed on the context on a per expression basis.
    * 
    * @param context
    *           compiler.context
    * @param ownerToParseFor
    *           current object being parsed
    * @param containingFeature
    *           feature being parsed
    */
	public abstract void prepareContextFor(Context context, EObject ownerToParseFor, EStructuralFeature containingFeature);
	/**
    * @param parser
    * @param ownerBeingParsed
    * @param feature
    * @param defaultExpression
    */
   protected abstract void parse(ExpressionParser parser, EObject ownerBeingParsed, EStructuralFeature feature, String defaultExpression);
	/**
    * Prepares the context, creates a parser for it and parses the expression of the given
    * feature. A null default expression is treated as an empty one.
    */

	public ParsedExpression parseExpression(EObject ownerBeingParsed, EStructuralFeature feature, String defaultExpression) {
		// A null default is turned into an empty string so the parsers never receive null.
		if (defaultExpression == null)
			defaultExpression = "";
		// The context must be prepared before the parser is built, since the parser is created
		// from that context.
		prepareContextFor(getContext(), ownerBeingParsed, feature);
		ExpressionParser parser = new ExpressionParser(getContext());
		// The result keeps the parser, not the expression, so getExpression shows whatever parse
		// left behind in it.
		ParsedExpression result = new ParsedExpression(parser);
		parse(parser, ownerBeingParsed, feature, defaultExpression);
		return result;
	}	
	/**
	 * Result of calling EObjectParser.parseExpression.
	 *
	 */
	public class ParsedExpression {
		private ExpressionParser parser;
		protected ParsedExpression(ExpressionParser parser) {
			this.parser = parser;
		}

		public ExpressionParser getParser() {
			return parser;
		}
		
		public Expression getExpression(){
			Expression exp = parser.getExpression();
			return exp;
		}
		
		/**
		 * @return the problems of the parsed expression
		 */
		public ArrayList getProblems(){
			// Gives only the problems recorded on the root node, not those gathered from its
			// children.
			return getExpression().getProblems();
		}
	}
}
