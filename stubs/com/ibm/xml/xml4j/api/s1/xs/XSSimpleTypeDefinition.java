// Stand-in for the schema parser's simple type definition interface, over Xerces' XML Schema API.
package com.ibm.xml.xml4j.api.s1.xs;

public interface XSSimpleTypeDefinition extends XSTypeDefinition, org.apache.xerces.xs.XSSimpleTypeDefinition {
}
