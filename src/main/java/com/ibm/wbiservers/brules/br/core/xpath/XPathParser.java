/*
 * Parses the XPath of an XPath parameter definition as a dotted expression. prepareContextFor
 * narrows an XPathContext to the parameter's fields, and parse rewrites the path into dotted form
 * and validates it.
 */
package com.ibm.wbiservers.brules.br.core.xpath;

import com.ibm.wbiservers.brules.br.core.compiler.EObjectParser;
import com.ibm.wbiservers.brules.br.core.compiler.ExpressionParser;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.common.componentdef.XPathParameterDef;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Class for parsing of XPath
 */
@SuppressWarnings("unchecked")
public class XPathParser extends EObjectParser {


	public XPathParser(Context context) {
		this.context = context;
	}
	
	@Override
    public Context getContext() {
		return context;
	}
	
	@Override
    protected void parse(ExpressionParser parser, EObject eObject,
			EStructuralFeature feature, String defaultExpression) {
		if (eObject instanceof XPathParameterDef) {
			XPathParameterDef xpath = (XPathParameterDef) eObject;
			String exp = xpath.getXPath();
			if(exp == null){
				exp = defaultExpression;
			}else{
				// Slashes become dots, so "order/customer/name" is checked as
				// "order.customer.name"; a null XPath uses the default expression unchanged.
				exp = exp.replaceAll("/", ".");
			}
			parser.parseAndValidate(exp);
		} else {
			throw new IllegalArgumentException(
					"Could not parse type " + eObject.getClass().getName());
		}
		
	}
	
	@Override
    public void prepareContextFor(Context context, EObject eObject,
			EStructuralFeature feature) {
		// The context must be an XPathContext and the object an XPathParameterDef, or the casts
		// fail.
		XPathParameterDef xpath = (XPathParameterDef) eObject;
		((XPathContext)context).prepareFor(xpath);
	}

}
