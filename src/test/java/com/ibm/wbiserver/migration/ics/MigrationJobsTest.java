/*
 * Checks the migration support against XSD business-object types that are loaded once before all
 * tests. The areas covered are descriptors and static meta-objects built from those types, the
 * XPath helpers, business-object copy and equality, and data handlers that turn bytes, HTTP bodies
 * and SOAP messages into business graphs and back. It also covers the HTTP, MQ and JMS function
 * selectors. loadSchemas loads every schema in examples/migration/xsd and only then registers the
 * bindings, and the lookups by name in later tests rely on both steps. BodyHandler is a data
 * handler that one JMS test registers under its own binding name, so it can capture the bytes the
 * selector hands on.
 */
package com.ibm.wbiserver.migration.ics;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import PrineVel.BusinessObject;

import com.ibm.wbiserver.migration.ics.datahandler.descriptor.DescriptorFactory;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.TloDescriptor;
import com.ibm.wbiserver.migration.ics.staticmetaobject.StaticMetaObject;
import com.ibm.wbiserver.migration.ics.staticmetaobject.StaticMetaObjectCollection;
import com.ibm.wbiserver.migration.ics.utils.BusinessObjectCopy;
import com.ibm.wbiserver.migration.ics.utils.BusinessObjectEquality;
import com.ibm.wbiserver.migration.ics.utils.XPathProcessor;
import com.ibm.ws.bo.impl.BOTypeImpl;

import com.ibm.mq.data.MQDataInputStream;
import com.ibm.wbiserver.migration.ics.selector.http.HTTPConnectorFunctionSelector;
import com.ibm.wbiserver.migration.ics.selector.http.HTTPConnectorFunctionSelectorProperties;
import com.ibm.wbiserver.migration.ics.selector.jms.JMSConnectorFunctionSelector;
import com.ibm.wbiserver.migration.ics.selector.jms.JMSConnectorFunctionSelectorProperties;
import com.ibm.wbiserver.migration.ics.selector.mq.MQConnectorFunctionSelector;
import com.ibm.wbiserver.migration.ics.selector.mq.MQConnectorFunctionSelectorProperties;
import com.ibm.websphere.http.data.streams.HTTPInputStream;
import com.ibm.websphere.http.headers.HTTPControl;
import com.ibm.websphere.http.headers.HTTPHeaders;
import com.ibm.websphere.sca.mq.structures.MQMD;

import commonj.connector.runtime.DataHandlerException;
import commonj.connector.runtime.SelectorException;
import commonj.sdo.DataObject;

import migration.MigrationStart;

/** Bindings, selectors, meta-data lookups and the SDO utilities of the migration support. */
class MigrationJobsTest {

    /**
     * Static meta-object lookups pass the bare name together with this prefix plus the name, for
     * example NS + "MO_JMS_Static".
     */
    static final String NS = "http://www.ibm.com/websphere/valredor/2002/BOSchema/";

    @BeforeAll
    static void loadSchemas() throws Exception {
        // Every schema file is loaded before the bindings are registered.
        for (File f : new File("examples/migration/xsd").listFiles()) {
            BOTypeImpl.loadXSD(f.getPath());
        }
        MigrationStart.registerBindings();
    }

    @Test
    void tloDescriptorNamesItsParts() throws Exception {
        // The cast also checks that a TLO name yields a TloDescriptor; this one is synchronous and
        // names CustomerSync as its collaboration.
        TloDescriptor d = (TloDescriptor) DescriptorFactory.buildBODescriptor("CustomerTLO");
        assertEquals("Request", d.getRequestProperty());
        assertEquals("CustomerFault", d.getFaultType());
        assertEquals("CustomerSync", d.getCollab());
        assertFalse(d.isAsynch());
    }

    @Test
    void staticMetaObjectGivesVerbByFormat() {
        StaticMetaObject smo = StaticMetaObjectCollection.getStaticMetaObject("MO_JMS_Static", NS + "MO_JMS_Static");
        // Format CUST_UPD maps to the verb Update, and the Order/Create attribute carries the
        // collaboration name.
        assertEquals("Update", smo.getVerb("CUST_UPD"));
        assertEquals("CustomerAsync", smo.getAttribute("Order", "Create").getProperty("CollaborationName"));
    }

    @Test
    void staticMetaObjectFallsBackToDefaultAttribute() {
        StaticMetaObject smo = StaticMetaObjectCollection.getStaticMetaObject("MO_JMS_Static", NS + "MO_JMS_Static");
        // A format with no entry gives an empty verb and falls back to the Default business-object
        // type.
        assertEquals("", smo.getVerb("OTHER_FORMAT"));
        assertEquals("Default", smo.getBOType("OTHER_FORMAT", null, null, null));
    }

    @Test
    void xpathSetsAndGetsByPath() throws Exception {
        DataObject c = MigrationStart.customer("Ann", "7");
        XPathProcessor.setProperty(c, "Name", "Anne");
        assertEquals("Anne", c.getString("Name"));
        XPathProcessor.setObjectEventId("evt-1", c);
        assertEquals("evt-1", XPathProcessor.getObjectEventId(c));
    }

    @Test
    void settingUnknownIndexedAttributeFails() throws Exception {
        DataObject c = MigrationStart.customer("Ann", "7");
        // Phone is not an attribute of the customer, so indexed access to it fails with a
        // CollaborationException.
        assertThrows(Collaboration.CollaborationException.class, () -> XPathProcessor.setProperty(c, "Phone[0]", "555"));
    }

    @Test
    void storedNullVerbReadsEmpty() throws Exception {
        DataObject c = MigrationStart.customer("Ann", "7");
        XPathProcessor.setVerb("Update", c);
        assertEquals("Update", XPathProcessor.getVerb(c));
        // The container's verb is overwritten with the literal string "null", which getVerb is
        // expected to read as an empty string.
        c.getContainer().set("verb", "null");
        assertEquals("", XPathProcessor.getVerb(c));
    }

    @Test
    void copyIsEqualAndOtherValueIsNot() throws Exception {
        DataObject c = MigrationStart.customer("Ann", "7");
        // The clone works on the BusinessObject wrapper and is then unwrapped back to a DataObject
        // for comparison.
        DataObject copy = BusinessObjectCopy.clone(new BusinessObject(c)).getBusinessObject();
        assertTrue(BusinessObjectEquality.equals(c, copy, true, true));
        assertFalse(BusinessObjectEquality.equals(c, MigrationStart.customer("Bob", "7"), true, true));
        // With both flags true, a null second argument is expected to compare equal.
        assertTrue(BusinessObjectEquality.equals(c, (DataObject) null, true, true));
    }

    @Test
    void connectorUtilTurnsBytesIntoSDOAndBack() throws Exception {
        // The text format puts the business-object name on the first line and then one Name=value
        // line per attribute, and the round trip must reproduce the bytes exactly.
        DataObject c = com.ibm.wbi.datahandler.JavaConnectorUtilDH.getSDO("Customer\nName=Ann\nCustId=7\n".getBytes("UTF-8"), "MO_DataHandler_Default", "text/plain");
        assertEquals("Ann", c.getString("Name"));
        assertEquals("Customer\nName=Ann\nCustId=7\n",
                new String(com.ibm.wbi.datahandler.JavaConnectorUtilDH.getByteArrayFromSDO(c, "MO_DataHandler_Default", "text/plain"), "UTF-8"));
    }

    @Test
    void httpBodyBecomesTLOGraphAndBack() throws Exception {
        var w = MigrationStart.httpWrapper(true, "text/plain");
        DataObject bg = (DataObject) w.transform(MigrationStart.read("http-body.txt"), DataObject.class, null);
        DataObject tlo = bg.getDataObject("CustomerTLO");
        assertEquals("Ann", tlo.getString("Request/Name"));
        // The verb is taken from the HTTP body and placed on the business graph beside the TLO.
        assertEquals("Retrieve", bg.getString("verb"));
        tlo.setString("MimeType", "text/plain");
        // Once MimeType and Response are set, the outbound transform serialises the Response
        // object in the same text format.
        tlo.setDataObject("Response", MigrationStart.bo("CustomerResponse", "Ann Smith", "7"));
        assertEquals("CustomerResponse\nName=Ann Smith\nCustId=7\n", w.transform(bg, String.class, null));
    }

    @Test
    void httpBodyWithoutTLOTakesDefaultVerbOfItsASI() throws Exception {
        var w = MigrationStart.httpWrapper(true, "text/plain");
        DataObject bg = (DataObject) w.transform(MigrationStart.read("http-body-bo.txt"), DataObject.class, null);
        // A body that carries a plain business object instead of a TLO gets Update as its verb.
        assertEquals("Update", bg.getString("verb"));
    }

    @Test
    void webServiceRequestAndResponse() throws Exception {
        var server = MigrationStart.wsWrapper(true);
        DataObject bg = (DataObject) server.transform(MigrationStart.read("soap-request.xml"), DataObject.class, null);
        assertEquals("Ann", bg.getString("CustomerTLO/Request/Name"));
        bg.getDataObject("CustomerTLO").setDataObject("Response", MigrationStart.bo("CustomerResponse", "Ann Smith", "7"));
        // The reply SOAP text is checked only for the getCustomerResponse element name.
        assertTrue(((String) server.transform(bg, String.class, null)).contains("getCustomerResponse"));
    }

    @Test
    void selectorsNameOperationForMessage() throws Exception {
        var http = new HTTPConnectorFunctionSelector();
        http.setBindingContext(MigrationStart.selectorContext(new HTTPConnectorFunctionSelectorProperties(true), "httpBinding"));
        HTTPControl control = new HTTPControl();
        control.setMediaType("text/plain");
        // The expected name joins the CustomerTLO business graph with its collaboration
        // CustomerSync, the same value getCollab returned above.
        assertEquals("CustomerTLOBG_CustomerSync", http.generateEISFunctionName(control, new HTTPHeaders(),
                new HTTPInputStream(MigrationStart.stream("http-body.txt"))));
        var mq = new MQConnectorFunctionSelector();
        mq.setBindingContext(MigrationStart.selectorContext(new MQConnectorFunctionSelectorProperties(true), "mqjmsBinding"));
        MQMD md = new MQMD();
        // For MQ, the format CUST_UPD together with the body yields the name CustomerBG.
        assertEquals("CustomerBG", mq.generateEISFunctionName(md, "CUST_UPD", null, new MQDataInputStream(MigrationStart.stream("mq-body.txt"))));
    }

    @Test
    void jmsSelectorRejectsOtherMessages() throws Exception {
        var jms = new JMSConnectorFunctionSelector();
        jms.setBindingContext(MigrationStart.selectorContext(new JMSConnectorFunctionSelectorProperties(true), "mqjmsBinding"));
        // The proxy answers every method with null and is neither a BytesMessage nor any other
        // specific message type, so the selector must refuse it.
        Object message = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { javax.jms.Message.class }, (p, m, a) -> null);
        assertThrows(SelectorException.class, () -> jms.generateEISFunctionName(new Object[] { message }));
    }

    @Test
    void jmsSelectorPassesBytesMessageBodyUnchanged() throws Exception {
        // The é encodes to a byte outside ASCII in ISO-8859-1, so any re-encoding of the body
        // would show up as an array mismatch.
        byte[] body = "Customer\nName=Jos\u00e9\n".getBytes("ISO-8859-1");
        // Registering BodyHandler under bodyBinding makes the selector use it, which lets the test
        // capture the exact bytes passed on.
        com.ibm.websphere.sca.bindingcore.BindingRegistryFactory.register(new javax.xml.namespace.QName("urn:migration:bindings", "bodyBinding"), BodyHandler.class, null);
        var jms = new JMSConnectorFunctionSelector();
        jms.setBindingContext(MigrationStart.selectorContext(new JMSConnectorFunctionSelectorProperties(true), "bodyBinding"));
        Object message = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { javax.jms.BytesMessage.class },
                (p, m, a) -> {
                    if ("readBytes".equals(m.getName())) {
                        // readBytes copies the whole body into the caller's array and reports its
                        // length, so the array it is given must hold at least body.length bytes.
                        System.arraycopy(body, 0, a[0], 0, body.length);
                        return body.length;
                    }
                    // The length is boxed as a Long because getBodyLength returns long, and the
                    // proxy rejects a boxed value of any other type. Every other method returns
                    // null.
                    return "getBodyLength".equals(m.getName()) ? (Object) (long) body.length : null;
                });
        assertEquals("Customer", jms.generateEISFunctionName(new Object[] { message }));
        // The handler must have received the body byte for byte.
        assertArrayEquals(body, BodyHandler.received);
    }

    /** A data handler that keeps the bytes it is given. */
    public static class BodyHandler implements commonj.connector.runtime.DataHandler {
        /**
         * The field is static, so it holds the input of the most recent transform across all
         * instances.
         */
        static byte[] received;

        public Object transform(Object source, Class target, Object options) throws DataHandlerException {
            try {
                received = ((java.io.InputStream) source).readAllBytes();
                // The result is an empty customer, and the selector derives the name Customer from
                // it.
                return MigrationStart.customer(null, null);
            } catch (Exception e) {
                throw new DataHandlerException(e);
            }
        }

        public void transformInto(Object source, Object target, Object options) {
        }

        public void setBindingContext(java.util.Map context) {
        }
    }

    @Test
    void applicationStopClearsCaches() throws Exception {
        // The summary must show the HAPI cache dropping from some count to 0 and the static
        // meta-object being reloaded.
        assertTrue(MigrationStart.stopApplication().matches("HAPI entries \\d+ -> 0, static meta-object reloaded: true"));
    }

    @Test
    void bindingWithoutConfigurationFails() {
        var w = MigrationStart.mqjmsWrapper(null, "CUST_UPD");
        // An empty binding context gives the wrapper no configuration, so the transform has to
        // fail.
        w.setBindingContext(new java.util.HashMap());
        assertThrows(DataHandlerException.class, () -> w.transform("Customer\n", DataObject.class, null));
    }

    @Test
    void queueVerbFromMessageThenStaticMOThenDefault() throws Exception {
        // The verb is looked up in a fixed order: first from the message body, then the static
        // meta-object's verb for CUST_UPD (Update), and Delete when no static meta-object is
        // named.
        assertEquals("Retrieve", verb(MigrationStart.mqjmsWrapper("MO_JMS_Static", "CUST_UPD"), "mq-body-verb.txt"));
        assertEquals("Update", verb(MigrationStart.mqjmsWrapper("MO_JMS_Static", "CUST_UPD"), "mq-body.txt"));
        assertEquals("Delete", verb(MigrationStart.mqjmsWrapper(null, "CUST_UPD"), "mq-body.txt"));
    }

    static String verb(commonj.connector.runtime.DataHandler w, String body) throws Exception {
        // Each call transforms the named example body into a business graph and reads its verb.
        return ((DataObject) w.transform(MigrationStart.read(body), DataObject.class, null)).getString("verb");
    }
}
