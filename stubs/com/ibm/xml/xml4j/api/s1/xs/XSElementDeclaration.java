// Stand-in for the schema parser's element declaration interface, over Xerces' XML Schema API.
package com.ibm.xml.xml4j.api.s1.xs;

public interface XSElementDeclaration extends org.apache.xerces.xs.XSElementDeclaration {

    XSTypeDefinition getTypeDefinition();
}
