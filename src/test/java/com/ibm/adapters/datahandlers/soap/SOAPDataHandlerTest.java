/*
 * Tests the older broker's SOAP data handler in both directions. A SOAP body is resolved to a
 * business object through a SOAPProperty of name candidates, SOAP requests and faults are read
 * into business objects, and business objects are written back out as SOAP. It also tests the as2
 * and rnif name handlers that pick a document type out of a payload. Every XSD under
 * examples/migration/xsd is loaded once before any test, and the tests rely on those types. Each
 * test builds its own candidate set through names(), so one test's additions never reach another.
 */
package com.ibm.adapters.datahandlers.soap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;

import com.ibm.adapters.datahandlers.soap.exceptions.SOAPDataHandlerException;
import com.ibm.adapters.datahandlers.soap.namehandlers.as2;
import com.ibm.adapters.datahandlers.soap.namehandlers.rnif;
import com.ibm.adapters.datahandlers.xml.soap;
import com.ibm.ws.bo.impl.BOTypeImpl;

import migration.MigrationStart;

/** The older broker's SOAP data handler, its name handlers and name candidates. */
class SOAPDataHandlerTest {

    @BeforeAll
    static void loadSchemas() {
        // Loading every schema here, before any test runs, makes business object types such as
        // Customer known to BOTypeImpl. Each test then creates or reads objects of those types
        // without loading anything itself.
        for (File f : new File("examples/migration/xsd").listFiles()) {
            BOTypeImpl.loadXSD(f.getPath());
        }
    }

    static SOAPProperty names() {
        // Builds a new candidate set on every call so tests can add candidates without affecting
        // one another. The single RPC candidate maps the body element getCustomer in namespace
        // urn:customer to the business object Customer.
        SOAPProperty names = SOAPPropertyUtils.createSOAPProperty();
        SOAPPropertyUtils.addRPCCandidate(names, "getCustomer", "urn:customer", "Customer");
        return names;
    }

    @Test
    void findsBONameOfBody() throws Exception {
        // The body name is passed in lower case but still resolves to Customer, so the test
        // expects the element-name match to ignore case.
        assertEquals("Customer", SOAPPropertyUtils.findBOName(names(), "getcustomer", "urn:customer"));
    }

    @Test
    void sameBodyForTwoBOsIsAmbiguous() {
        SOAPProperty names = names();
        // new String makes copies that are equal in value but are different objects. The second
        // candidate must therefore be seen as a duplicate by value, which makes the lookup
        // ambiguous and raises the exception.
        SOAPPropertyUtils.addRPCCandidate(names, new String("getCustomer"), new String("urn:customer"), "Client");
        assertThrows(SOAPDataHandlerException.class, () -> SOAPPropertyUtils.findBOName(names, "getCustomer", "urn:customer"));
    }

    @Test
    void unknownBodyHasNoBO() {
        // getOrder has no candidate in this namespace, so the lookup is expected to fail rather
        // than return null.
        assertThrows(SOAPDataHandlerException.class, () -> SOAPPropertyUtils.findBOName(names(), "getOrder", "urn:customer"));
    }

    @Test
    void readsRequestIntoBO() throws Exception {
        BusinessObjectInterface bo = new soap().getSOAPBOWrapperFromString(MigrationStart.read("soap-request.xml"), names()).getBO();
        assertEquals("Customer", bo.getName());
        assertEquals("Ann", bo.getAttrValue("Name"));
    }

    @Test
    void readsXmlAttributeIntoBOAttributeOfItsElemName() throws Exception {
        BusinessObjectInterface bo = new soap().getSOAPBOWrapperFromString(MigrationStart.read("soap-request.xml"), names()).getBO();
        // The Channel value comes from an XML attribute in the request, not a child element. It is
        // expected on the business object attribute named after the attribute itself.
        assertEquals("web", bo.getAttrValue("Channel"));
    }

    @Test
    void faultBecomesDefaultFaultBO() throws Exception {
        SOAPProperty names = names();
        // A default fault candidate maps the Fault element in the SOAP 1.1 envelope namespace to
        // CustomerFault. This lets the fault message resolve with no operation-specific candidate.
        SOAPPropertyUtils.addDefaultFaultCandidate(names, "Fault", "http://schemas.xmlsoap.org/soap/envelope/", "CustomerFault");
        BusinessObjectInterface bo = new soap().getSOAPBOWrapperFromString(MigrationStart.read("soap-fault.xml"), names).getBO();
        assertEquals("Customer 8 not found", bo.getAttrValue("faultstring"));
    }

    @Test
    void soap12FaultWritesNodeBeforeRole() throws Exception {
        String ns = "http://www.ibm.com/websphere/valredor/2002/BOSchema/";
        // The shared schema prefix leaves the targetNamespace attribute open. Each file appends
        // its own namespace suffix to it.
        String schema = "<xsd:schema xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" targetNamespace=\"" + ns;
        File dir = java.nio.file.Files.createTempDirectory("fault12").toFile();
        // Fault12 holds the four fault fields plus a SOAPConfig element. The type of that element
        // comes from the example MO_SOAP_FaultConfig schema, which is imported through an absolute
        // file URI because this schema lives in a temporary directory.
        java.nio.file.Files.writeString(new File(dir, "Fault12.xsd").toPath(), schema + "Fault12\" xmlns:c=\"" + ns + "MO_SOAP_FaultConfig\">"
                + "<xsd:import namespace=\"" + ns + "MO_SOAP_FaultConfig\" schemaLocation=\"" + new File("examples/migration/xsd/MO_SOAP_FaultConfig.xsd").toURI() + "\"/>"
                + "<xsd:complexType name=\"Fault12\"><xsd:sequence><xsd:element name=\"faultcode\" type=\"xsd:string\"/><xsd:element name=\"faultstring\" type=\"xsd:string\"/>"
                + "<xsd:element name=\"faultnode\" type=\"xsd:string\"/><xsd:element name=\"faultrole\" type=\"xsd:string\"/>"
                + "<xsd:element name=\"SOAPConfig\" type=\"c:MO_SOAP_FaultConfig\"/></xsd:sequence></xsd:complexType></xsd:schema>");
        // Fault12BG wraps Fault12 in a business graph, and its appSpecificInfo names SOAPConfig as
        // the SOAP configuration child. Fault12.xsd is imported by a relative location, which
        // resolves because both files share the temporary directory. The appinfo source is the
        // namespace without its trailing slash.
        java.nio.file.Files.writeString(new File(dir, "Fault12BG.xsd").toPath(), schema + "Fault12/Fault12BG\" xmlns:f=\"" + ns + "Fault12\""
                + " xmlns:asi=\"" + ns + "asi\" xmlns:bo=\"http://www.ibm.com/xmlns/prod/websphere/bo/6.0.0\"><xsd:import namespace=\"http://www.ibm.com/xmlns/prod/websphere/bo/6.0.0\"/>"
                + "<xsd:import namespace=\"" + ns + "Fault12\" schemaLocation=\"Fault12.xsd\"/><xsd:complexType name=\"Fault12BG\"><xsd:complexContent><xsd:extension base=\"bo:BusinessGraph\"><xsd:sequence>"
                + "<xsd:element name=\"verb\" type=\"xsd:string\"/><xsd:element name=\"Fault12\" type=\"f:Fault12\"><xsd:annotation><xsd:appinfo source=\"" + ns.substring(0, ns.length() - 1) + "\">"
                + "<asi:ElementInfo><asi:appSpecificInfo>cw_mo_soap=SOAPConfig</asi:appSpecificInfo></asi:ElementInfo></xsd:appinfo></xsd:annotation></xsd:element>"
                + "</xsd:sequence></xsd:extension></xsd:complexContent></xsd:complexType></xsd:schema>");
        // Only the business graph schema is loaded, and its import pulls in Fault12.xsd.
        BOTypeImpl.loadXSD(new File(dir, "Fault12BG.xsd").getPath());
        BusinessObject fault = new BusinessObject("Fault12");
        fault.setAttrValue("faultcode", "SOAP-ENV:Receiver");
        fault.setAttrValue("faultstring", "Customer 8 not found");
        fault.setAttrValue("faultnode", "urn:node");
        fault.setAttrValue("faultrole", "urn:role");
        soap dh = new soap();
        // With SOAP 1.2 the fault node and role fields are written as Node and Role elements.
        dh.setOption("SOAPVersion", "1.2");
        String out = dh.getStringFromBO(fault, names());
        // The (?s) flag lets .* cross line breaks, and \s* allows any whitespace between the Node
        // and Role elements, so only their order is checked. The output is passed as the failure
        // message.
        assertTrue(out.matches("(?s).*<SOAP-ENV:Node>urn:node</SOAP-ENV:Node>\\s*<SOAP-ENV:Role>urn:role</SOAP-ENV:Role>.*"), out);
    }

    @Test
    void noNameWithoutDefaultResolution() throws Exception {
        soap dh = new soap();
        // With default name resolution turned off, the test expects reading the request to fail
        // even though names() holds a candidate.
        dh.setOption("DefaultNameResolution", "false");
        assertThrows(SOAPDataHandlerException.class, () -> dh.getSOAPBOWrapperFromString(MigrationStart.read("soap-request.xml"), names()));
    }

    @Test
    void writesBOAsRequest() throws Exception {
        String out = new soap().getStringFromBO(new BusinessObject(MigrationStart.customer("Ann", "7")), names());
        assertTrue(out.contains("getCustomer") && out.contains("Ann"), out);
    }

    @Test
    void typeOfElementWithoutPrefixedTypeIsRead() throws Exception {
        org.w3c.dom.Element el = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("Name");
        // With no xsi:type attribute the type name is null and the prefix is the empty string.
        assertEquals(null, SOAPStructUtils.extractTypeName(el));
        assertEquals("", SOAPStructUtils.extractTypePrefix(el));
        // An xsi:type value without a colon yields the whole value as the name and still an empty
        // prefix.
        el.setAttribute("xsi:type", "string");
        assertEquals("string", SOAPStructUtils.extractTypeName(el));
        assertEquals("", SOAPStructUtils.extractTypePrefix(el));
    }

    @Test
    void nameHandlersResolveBOName() throws Exception {
        // Each name handler key is paired with its own sample payload and the business object name
        // it should produce.
        assertEquals("AS2_PurchaseOrder", MigrationStart.nameHandler("as2", MigrationStart.read("as2.xml")));
        assertEquals("S_Pip3A4PurchaseOrderRequest", MigrationStart.nameHandler("rnif", MigrationStart.read("rnif.xml")));
        assertEquals("Customer", MigrationStart.nameHandler("migration", MigrationStart.read("soap-request.xml")));
    }

    @Test
    void docTypeStartingAtBlockEndIsFound() throws Exception {
        // After 999 spaces the '<' sits at index 999, so the tag starts on the last character of a
        // 1000-character prefix and must still be found. The third case also expects the leading
        // XML declaration to be skipped, so Order is returned.
        assertEquals("PurchaseOrder", new as2().parsePayloadForDoctype(" ".repeat(999) + "<PurchaseOrder>"));
        assertEquals("PurchaseOrder", new rnif().parsePayloadForDoctype(" ".repeat(999) + "<PurchaseOrder>"));
        assertEquals("Order", new as2().parsePayloadForDoctype(" ".repeat(999) + "<?xml version=\"1.0\"?><Order>"));
    }

    @Test
    void payloadWithoutTagHasNoDocType() {
        // Any exception is accepted because the payload has no '<' at all.
        assertThrows(Exception.class, () -> new as2().parsePayloadForDoctype("no tag here"));
    }

    @Test
    void docTypeEndsAtNewlineOrSlash() throws Exception {
        // A newline, a '/' or a tab must each end the tag name, so attributes and the self-closing
        // slash are excluded from the result.
        assertEquals("PurchaseOrder", new as2().parsePayloadForDoctype("<PurchaseOrder\n  id=\"7\">"));
        assertEquals("PurchaseOrder", new as2().parsePayloadForDoctype("<PurchaseOrder/>"));
        assertEquals("PurchaseOrder", new rnif().parsePayloadForDoctype("<PurchaseOrder\tid=\"7\">"));
    }
}
