// Stand-in for the tooling's XPath model factory: models whose validation checks the XPath 1.0 syntax
// (with the JDK's XPath compiler); code 3 = syntax error.
package com.ibm.msl.xml.xpath;

import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.eclipse.xsd.XSDElementDeclaration;

public class XPathModelFactory {

    public static IXPathModel createXPathModel(String expression, boolean namespaceAware, XSDElementDeclaration root) {
        return model(expression);
    }

    public static IXPathModel createXPathModel(String expression, XPathModelOptions options) {
        return model(expression);
    }

    private static IXPathModel model(final String expression) {
        return new IXPathModel() {
            public XPathValidationStatus validateXPath() {
                try {
                    XPathFactory.newInstance().newXPath().compile(expression);
                    return new XPathValidationStatus(XPathValidationStatus.OK, 0, null);
                } catch (XPathExpressionException e) {
                    return new XPathValidationStatus(XPathValidationStatus.ERROR, 3, "The XPath expression " + expression + " is not valid: " + e.getMessage());
                }
            }
        };
    }
}
