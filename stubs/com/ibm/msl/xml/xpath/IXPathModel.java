// Stand-in for the tooling's XPath model: an expression over a schema component.
package com.ibm.msl.xml.xpath;

public interface IXPathModel {
    XPathValidationStatus validateXPath();
}
