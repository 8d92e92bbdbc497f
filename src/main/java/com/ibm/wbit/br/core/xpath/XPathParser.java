package com.ibm.wbit.br.core.xpath;

import com.ibm.wbiservers.common.componentdef.XPathParameterDef;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.br.core.compiler.EObjectParser;
import com.ibm.wbiservers.brules.br.core.compiler.ExpressionParser;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class XPathParser extends EObjectParser {

	/**
	 * @param context the context (in the form of an XPathContext)
	 */
	public XPathParser(Context context) {
		super();
		this.context = context;
	}

	/**
	 * @return Context the context
	 */
	@Override
	public Context getContext(){
		return context;
	}
	/**
	 * @see com.ibm.wbiservers.brules.br.core.compiler.EObjectParser#parse(ExpressionParser,
	 *      EObject, EStructuralFeature, String)
	 */
	protected void parse(ExpressionParser parser, EObject eObject,
			EStructuralFeature feature, String defaultExpression) {
		XPathParameterDef xpath;

		if (eObject instanceof XPathParameterDef) {
			xpath = (XPathParameterDef) eObject;
		} else {
			throw new IllegalArgumentException("Could not parse type "
					+ eObject.getClass().getName());
		}
		// the value of the parameter
		String exp = xpath.getXPath();
		if (exp == null) {
			// The default expression is used unchanged, without the slash-to-dot conversion.
			exp = defaultExpression;
		} else {
			// switch xpath notation to f(x)
			exp = exp.replaceAll("/", ".");
		}
		parser.parseAndValidate(exp);
	}

	/**
	 * This method sets up the context for the parameter based on the
	 * operation for which the context was created.
	 * 
	 * @param context the context
	 * @param eObject the eObject
	 * @param feature the feature
	 */
	public void prepareContextFor(Context context, EObject eObject,
			EStructuralFeature feature) {
		// The casts assume an XPathParameterDef and an XPathContext; any other type throws
		// ClassCastException.
		XPathParameterDef xpath = (XPathParameterDef) eObject;
		((XPathContext)context).prepareFor(xpath);
	}

}
