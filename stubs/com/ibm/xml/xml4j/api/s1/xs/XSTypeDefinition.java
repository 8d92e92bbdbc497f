// Stand-in for the schema parser's type definition interface, over Xerces' XML Schema API.
package com.ibm.xml.xml4j.api.s1.xs;

public interface XSTypeDefinition extends org.apache.xerces.xs.XSTypeDefinition {
}
