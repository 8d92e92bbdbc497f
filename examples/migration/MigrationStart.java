/*
 * Drives a series of labelled jobs against the migration runtime and prints each result, or FAILED
 * with its chain of causes. main first loads every schema file under the xsd folder and registers
 * two binding configurations, because the descriptor, meta-object and selector jobs look types and
 * bindings up by name. It then exercises descriptors, business object accessors, the SOAP data
 * handler and name handlers, the HTTP, MQ/JMS and web-service binding wrappers, the three function
 * selectors and an application stop. The static builders assemble the property objects and context
 * maps each wrapper or selector gets. TextDataHandler parses and writes a line-based text form of
 * a business object.
 */
package migration;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.jms.TextMessage;
import javax.xml.namespace.QName;

import JalvoDor.JavaConnectorUtil;
import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxContext;
import PrineVel.CxObjectAttr;

import com.ibm.adapters.datahandlers.soap.SOAPBOWrapper;
import com.ibm.adapters.datahandlers.soap.SOAPNameHandler;
import com.ibm.adapters.datahandlers.soap.SOAPProperty;
import com.ibm.adapters.datahandlers.soap.SOAPPropertyUtils;
import com.ibm.adapters.datahandlers.xml.soap;
import com.ibm.mq.data.MQDataInputStream;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.DescriptorFactory;
import com.ibm.wbiserver.migration.ics.datahandler.http.HTTPDataHandlerWrapper;
import com.ibm.wbiserver.migration.ics.datahandler.http.HTTPDataHandlerWrapperProperties;
import com.ibm.wbiserver.migration.ics.datahandler.mqjms.MQJMSDataHandlerWrapper;
import com.ibm.wbiserver.migration.ics.datahandler.mqjms.MQJMSDataHandlerWrapperProperties;
import com.ibm.wbiserver.migration.ics.datahandler.ws.WebServicesDataHandlerWrapper;
import com.ibm.wbiserver.migration.ics.datahandler.ws.WebServicesDataHandlerWrapperProperties;
import com.ibm.wbiserver.migration.ics.datahandler.ws.adaper.SOAPConfigGenerator;
import com.ibm.wbiserver.migration.ics.selector.http.HTTPConnectorFunctionSelector;
import com.ibm.wbiserver.migration.ics.selector.http.HTTPConnectorFunctionSelectorProperties;
import com.ibm.wbiserver.migration.ics.selector.jms.JMSConnectorFunctionSelector;
import com.ibm.wbiserver.migration.ics.selector.jms.JMSConnectorFunctionSelectorProperties;
import com.ibm.wbiserver.migration.ics.selector.mq.MQConnectorFunctionSelector;
import com.ibm.wbiserver.migration.ics.selector.mq.MQConnectorFunctionSelectorProperties;
import com.ibm.wbiserver.migration.ics.staticmetaobject.StaticMetaObject;
import com.ibm.wbiserver.migration.ics.staticmetaobject.StaticMetaObjectCollection;
import com.ibm.wbiserver.migration.ics.utils.BusinessObjectCopy;
import com.ibm.wbiserver.migration.ics.utils.BusinessObjectEquality;
import com.ibm.wbiserver.migration.ics.utils.HAPIBootStrap;
import com.ibm.wbiserver.migration.ics.utils.XPathProcessor;
import com.ibm.websphere.http.data.streams.HTTPInputStream;
import com.ibm.websphere.http.headers.HTTPControl;
import com.ibm.websphere.http.headers.HTTPHeaders;
import com.ibm.websphere.sca.bindingcore.BindingRegistryFactory;
import com.ibm.websphere.sca.mq.structures.MQMD;
import com.ibm.wbiserverspi.migration.DocumentBuilderPool;
import com.ibm.ws.bo.impl.BOTypeImpl;
import com.ibm.ws.runtime.deploy.DeployedApplication;
import com.ibm.ws.runtime.service.ApplicationMgr;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import commonj.connector.runtime.BindingContext;
import commonj.sdo.DataObject;

/**
 * Runs the migration part's jobs on the business object schemas and messages shipped beside this
 * class (examples/migration), doing the host's part: it loads the schemas, registers the binding
 * configurations and hands the messages to the bindings, selectors and data handlers.
 */
public class MigrationStart {

    /**
     * Relative to the working directory, so main must be started from the directory that holds
     * examples; the schema loop, read and stream all prefix it.
     */
    static final String DIR = "examples/migration/";
    /**
     * Prefix for business object type namespaces; the static meta-object lookups append the type
     * name, e.g. BO_NS + "MO_JMS_Static".
     */
    static final String BO_NS = "http://www.ibm.com/websphere/valredor/2002/BOSchema/";
    /**
     * Namespace of the QNames under which registerBindings stores the configurations, and also the
     * namespace selectorContext sets on each selector, so the two must stay equal for a selector
     * to reach its binding.
     */
    static final String CFG_NS = "urn:migration:bindings";

    public static void main(String[] args) throws Exception {
        // listFiles returns null when the folder is missing, and the loop then throws before any
        // job runs; each file found is loaded in whatever order the file system lists them.
        for (File f : new File(DIR + "xsd").listFiles()) {
            BOTypeImpl.loadXSD(f.getPath());
        }
        // Runs before any job because the function selectors further down resolve their data
        // handler configuration through these registered names.
        registerBindings();

        // Every job goes through run, which catches all failures, so one failing job is printed
        // and the jobs after it still run.
        run("descriptor Customer", () -> DescriptorFactory.buildBODescriptor("Customer"));
        run("descriptor CustomerTLO", () -> DescriptorFactory.buildBODescriptor("CustomerTLO"));
        run("static meta-object MO_JMS_Static", () -> StaticMetaObjectCollection.getStaticMetaObject("MO_JMS_Static", BO_NS + "MO_JMS_Static"));

        // One shared customer that the XPathProcessor jobs change in turn (Name to Anne, verb
        // Update, event id evt-1), so the clone and equality jobs that follow see those changes.
        DataObject customer = customer("Ann", "7");
        run("XPathProcessor set Name", () -> XPathProcessor.setProperty(customer, "Name", "Anne"));
        run("XPathProcessor get Name", () -> XPathProcessor.getProperty(customer, "Name"));
        run("XPathProcessor set/get verb", () -> { XPathProcessor.setVerb("Update", customer); return XPathProcessor.getVerb(customer); });
        run("XPathProcessor set/get event id", () -> { XPathProcessor.setObjectEventId("evt-1", customer); return XPathProcessor.getObjectEventId(customer); });
        // The DataObject is wrapped in a BusinessObject to give the copy helper its interface
        // type; dump unwraps the copy again for printing.
        run("BusinessObjectCopy.clone", () -> dump(BusinessObjectCopy.clone(new BusinessObject(customer))));
        // Compares the shared customer with a clone of itself; the next job compares it with a
        // separately built customer named Bob with the same id.
        run("BusinessObjectEquality equal copy", () -> BusinessObjectEquality.equals(customer, BusinessObjectCopy.clone(new BusinessObject(customer)).getBusinessObject(), true, true));
        run("BusinessObjectEquality other name", () -> BusinessObjectEquality.equals(customer, customer("Bob", "7"), true, true));

        // SOAP data handler and name handlers
        String request = read("soap-request.xml");
        // One name table shared by the SOAP jobs below; each candidate pairs an element name and
        // namespace with a business object name, so all must be added before those jobs run.
        SOAPProperty names = SOAPPropertyUtils.createSOAPProperty();
        SOAPPropertyUtils.addRPCCandidate(names, "getCustomer", "urn:customer", "Customer");
        SOAPPropertyUtils.addRPCCandidate(names, "getCustomerResponse", "urn:customer", "CustomerResponse");
        // The fault candidate uses the SOAP 1.1 envelope namespace.
        SOAPPropertyUtils.addDefaultFaultCandidate(names, "Fault", "http://schemas.xmlsoap.org/soap/envelope/", "CustomerFault");
        run("SOAPPropertyUtils.findBOName", () -> SOAPPropertyUtils.findBOName(names, "getCustomer", "urn:customer"));
        // Each conversion job builds its own soap handler, so an option set in one job never
        // carries into another.
        run("soap 1.1 request -> BO", () -> dump(new soap().getSOAPBOWrapperFromString(request, names).getBO()));
        run("soap 1.1 response -> BO", () -> dump(new soap().getSOAPBOWrapperFromString(read("soap-response.xml"), names).getBO()));
        run("soap 1.1 fault -> BO", () -> dump(new soap().getSOAPBOWrapperFromString(read("soap-fault.xml"), names).getBO()));
        run("soap 1.2 request -> BO", () -> dump(new soap().getSOAPBOWrapperFromString(read("soap12-request.xml"), names).getBO()));
        run("soap BO -> request", () -> new soap().getStringFromBO(new BusinessObject(customer("Ann", "7")), names));
        // Round trip on one handler: the parsed fault is serialised again with the same name
        // table.
        run("soap fault BO -> fault", () -> {
            soap dh = new soap();
            return dh.getStringFromBO(dh.getSOAPBOWrapperFromString(read("soap-fault.xml"), names).getBO(), names);
        });
        run("soap 1.2 BO -> request", () -> {
            soap dh = new soap();
            // Only this handler gets SOAPVersion 1.2; the earlier BO to request job used a handler
            // without the option.
            dh.setOption("SOAPVersion", "1.2");
            return dh.getStringFromBO(new BusinessObject(customer("Ann", "7")), names);
        });
        // nameHandler loads its class by appending the given name to the namehandlers package.
        run("name handler as2", () -> nameHandler("as2", read("as2.xml")));
        run("name handler rnif", () -> nameHandler("rnif", read("rnif.xml")));
        run("name handler migration", () -> nameHandler("migration", request));
        // The request lookup uses the generator's default config; the response lookup asks for the
        // config of CustomerTLO in rpc style.
        run("SOAP config generator, request", () -> SOAPPropertyUtils.findBOName(configGenerator().getDHConfig(), "getCustomer", "urn:customer"));
        run("SOAP config generator, response of CustomerTLO", () -> SOAPPropertyUtils.findBOName(configGenerator().getDHConfig("CustomerTLO", "rpc"), "getCustomerResponse", "urn:customer"));

        // bindings
        run("HTTP body -> BG", () -> xml((DataObject) httpWrapper(true, "text/plain").transform(read("http-body.txt"), DataObject.class, null)));
        // transform with DataObject.class reads a body into a business graph, which xml prints;
        // with String.class it goes the other way.
        run("HTTP body of a BO without TLO -> BG, verb from DefaultVerb", () -> xml((DataObject) httpWrapper(true, "text/plain").transform(read("http-body-bo.txt"), DataObject.class, null)));
        // The same wrapper reads the body and then writes the edited graph back, so both
        // directions use one binding context.
        run("HTTP BG -> body", () -> {
            HTTPDataHandlerWrapper w = httpWrapper(true, "text/plain");
            DataObject bg = (DataObject) w.transform(read("http-body.txt"), DataObject.class, null);
            DataObject tlo = bg.getDataObject("CustomerTLO");
            // The MIME type and a Response child are set on the top-level object before
            // serialising; text/plain appears in the transformations list of httpProps.
            tlo.setString("MimeType", "text/plain");
            tlo.setDataObject("Response", bo("CustomerResponse", "Ann Smith", "7"));
            return w.transform(bg, String.class, null);
        });
        // The three MQ/JMS jobs share the format CUST_UPD and differ in input: a body with a verb
        // line, a body without one under MO_JMS_Static, and that body with no static meta-object
        // at all (smo null).
        run("MQ/JMS verb from message", () -> xml((DataObject) mqjmsWrapper("MO_JMS_Static", "CUST_UPD").transform(read("mq-body-verb.txt"), DataObject.class, null)));
        run("MQ/JMS verb from static MO", () -> xml((DataObject) mqjmsWrapper("MO_JMS_Static", "CUST_UPD").transform(read("mq-body.txt"), DataObject.class, null)));
        run("MQ/JMS default verb", () -> xml((DataObject) mqjmsWrapper(null, "CUST_UPD").transform(read("mq-body.txt"), DataObject.class, null)));
        // The web-service jobs live in their own method because the response job reuses the graph
        // the request job produced.
        webServices();

        // function selectors
        run("HTTP function selector", () -> {
            HTTPConnectorFunctionSelector s = new HTTPConnectorFunctionSelector();
            // selectorContext points the selector at httpBinding in CFG_NS, the configuration
            // registerBindings stored.
            s.setBindingContext(selectorContext(new HTTPConnectorFunctionSelectorProperties(true), "httpBinding"));
            HTTPControl control = new HTTPControl();
            control.setMediaType("text/plain");
            // The body is read from the file as a stream; the returned function name is what run
            // prints.
            return s.generateEISFunctionName(control, new HTTPHeaders(), new HTTPInputStream(stream("http-body.txt")));
        });
        run("JMS function selector", () -> {
            JMSConnectorFunctionSelector s = new JMSConnectorFunctionSelector();
            s.setBindingContext(selectorContext(new JMSConnectorFunctionSelectorProperties(true), "mqjmsBinding"));
            // The message is a proxy from textMessage whose JMS type is CUST_UPD and whose text is
            // the file body.
            return s.generateEISFunctionName(new Object[] { textMessage("CUST_UPD", read("mq-body.txt")) });
        });
        run("MQ function selector", () -> {
            MQConnectorFunctionSelector s = new MQConnectorFunctionSelector();
            s.setBindingContext(selectorContext(new MQConnectorFunctionSelectorProperties(true), "mqjmsBinding"));
            // Only the reply-to queue is set on the message descriptor; the format CUST_UPD goes
            // as the second argument.
            MQMD md = new MQMD();
            md.setReplyToQ("CUSTOMER.REPLY");
            return s.generateEISFunctionName(md, "CUST_UPD", null, new MQDataInputStream(stream("mq-body.txt")));
        });
        // A method reference fits Callable because stopApplication takes no arguments, returns a
        // value and may throw Exception.
        run("caches cleared on application stop", MigrationStart::stopApplication);
    }

    /** Starts the boot component, then stops an application: the caches of its class loader go. */
    public static String stopApplication() throws Exception {
        // Looked up first, since the application state change further down is fired through this
        // manager.
        ApplicationMgr mgr = (ApplicationMgr) WsServiceRegistry.getService(MigrationStart.class, ApplicationMgr.class);
        // The boot component is started and a selector properties object built before the map is
        // read, so the count below reflects the state after both have run.
        new HAPIBootStrap().start();
        new HTTPConnectorFunctionSelectorProperties();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // The global map holds one entry per class loader; the entry for the current context
        // loader is the one counted before and after the stop.
        Map<?, ?> hapi = (Map<?, ?>) CxContext.HAPI_GlOBAL_HASHMAP.get(loader);
        int before = hapi.size();
        // Fetched before the stop so its identity can be compared with a fresh lookup afterwards;
        // a different instance shows the collection built it again.
        StaticMetaObject smo = StaticMetaObjectCollection.getStaticMetaObject("MO_JMS_Static", BO_NS + "MO_JMS_Static");
        // The DeployedApplication carries the same context class loader, so the stop concerns the
        // loader whose entries were counted.
        mgr.fireStateChanged(new DeployedApplication("CustomerApp", loader, null), "STARTED", "STOPPING");
        // Example result: with 3 entries before and none after, and a new meta-object instance, it
        // reads "HAPI entries 3 -> 0, static meta-object reloaded: true".
        return "HAPI entries " + before + " -> " + hapi.size() + ", static meta-object reloaded: "
                + (smo != StaticMetaObjectCollection.getStaticMetaObject("MO_JMS_Static", BO_NS + "MO_JMS_Static"));
    }

    // ------------------------------------------------------------------ the host's part

    public static void registerBindings() throws Exception {
        // Both configurations are registered under QNames in CFG_NS; the HTTP one is built as an
        // export.
        BindingRegistryFactory.register(new QName(CFG_NS, "httpBinding"), HTTPDataHandlerWrapper.class, httpProps(true));
        BindingRegistryFactory.register(new QName(CFG_NS, "mqjmsBinding"), MQJMSDataHandlerWrapper.class, mqjmsProps("MO_JMS_Static"));
    }

    public static HTTPDataHandlerWrapperProperties httpProps(boolean export) {
        HTTPDataHandlerWrapperProperties p = new HTTPDataHandlerWrapperProperties();
        // Every binding here names the same data handler meta-object, MO_DataHandler_Default.
        p.setDataHandlerMetaObject("MO_DataHandler_Default");
        p.setExport(export);
        // Two comma-separated entries; the text/plain content type used by every HTTP job here
        // appears in the first.
        p.setTransformations("text/plain=text/plain,text/xml=xml/soap");
        return p;
    }

    /**
     * smo may be null, as in the default-verb job, in which case no static meta-object name is set
     * to anything but null.
     */
    public static MQJMSDataHandlerWrapperProperties mqjmsProps(String smo) {
        MQJMSDataHandlerWrapperProperties p = new MQJMSDataHandlerWrapperProperties();
        p.setDataHandlerMetaObject("MO_DataHandler_Default");
        p.setDataHandlerMetaType("text/plain");
        p.setStaticMetaObject(smo);
        // Delete is the verb the MQ/JMS default-verb job can fall back to when neither the message
        // nor a static meta-object gives one.
        p.setDefaultVerb("Delete");
        return p;
    }

    /**
     * Builds a fresh wrapper and binding context for each call, so jobs never share wrapper state
     * unless they reuse the returned object.
     */
    public static HTTPDataHandlerWrapper httpWrapper(boolean export, String contentType) {
        HTTPDataHandlerWrapper w = new HTTPDataHandlerWrapper();
        Map<String, Object> ctx = new HashMap<String, Object>();
        // The context is a plain map: the configuration under BINDING_CONFIGURATION and the
        // content type under its own string key.
        ctx.put(BindingContext.BINDING_CONFIGURATION, httpProps(export));
        ctx.put("com.ibm.wbiserver.migration.ics.datahandler.http.ContentType", contentType);
        w.setBindingContext(ctx);
        return w;
    }

    public static MQJMSDataHandlerWrapper mqjmsWrapper(String smo, String format) {
        MQJMSDataHandlerWrapper w = new MQJMSDataHandlerWrapper();
        Map<String, Object> ctx = new HashMap<String, Object>();
        ctx.put(BindingContext.BINDING_CONFIGURATION, mqjmsProps(smo));
        // The input format travels in the context under its own key, next to the configuration.
        ctx.put("com.ibm.wbiserver.migration.ics.datahandler.input.format", format);
        w.setBindingContext(ctx);
        return w;
    }

    /**
     * Changes the properties object passed in, setting the configuration namespace and name, then
     * wraps it in a context map as the selectors expect.
     */
    public static Map<String, Object> selectorContext(com.ibm.wbiserver.migration.ics.selector.BaseConnectorFunctionSelectorProperties p, String binding) {
        p.setDataHandlerConfigurationNamespace(CFG_NS);
        p.setDataHandlerConfiguration(binding);
        Map<String, Object> ctx = new HashMap<String, Object>();
        ctx.put(BindingContext.BINDING_CONFIGURATION, p);
        return ctx;
    }

    public static SOAPConfigGenerator configGenerator() {
        SOAPConfigGenerator g = new SOAPConfigGenerator();
        // The collaboration string is the same one wsWrapper sets, so the generated config and the
        // web-service binding describe the same getCustomer operation in urn:customer.
        g.setSupportedBoNamesCSV("CustomerTLO");
        g.setWSCollaborations("CustomerSync,CustomerPort,getCustomer,Customer,getCustomer,urn:customer,synch");
        return g;
    }

    /** A web-service binding: an export (server) or an import (client). */
    public static WebServicesDataHandlerWrapper wsWrapper(boolean export) {
        // Same meta-object, supported object and collaboration settings for both sides; only the
        // export flag tells server from client.
        WebServicesDataHandlerWrapperProperties p = new WebServicesDataHandlerWrapperProperties();
        p.setDataHandlerMetaObject("MO_DataHandler_Default");
        p.setSupportedBOs("CustomerTLO");
        p.setWsCollaborations("CustomerSync,CustomerPort,getCustomer,Customer,getCustomer,urn:customer,synch");
        p.setExport(export);
        Map<String, Object> ctx = new HashMap<String, Object>();
        ctx.put(BindingContext.BINDING_CONFIGURATION, p);
        WebServicesDataHandlerWrapper w = new WebServicesDataHandlerWrapper();
        w.setBindingContext(ctx);
        return w;
    }

    public static void webServices() throws Exception {
        WebServicesDataHandlerWrapper server = wsWrapper(true);
        // A one-element array lets the request job's lambda hand its business graph to the
        // response job, since lambdas capture only effectively final locals while the slot itself
        // may change.
        Object[] requestBG = new Object[1];
        run("WS server request SOAP -> BG", () -> xml((DataObject) (requestBG[0] = server.transform(read("soap-request.xml"), DataObject.class, null))));
        run("WS server response BG -> SOAP", () -> {
            // If the request job failed, the slot is still null, this job then throws on
            // getDataObject and run prints it as FAILED.
            DataObject bg = (DataObject) requestBG[0];
            bg.getDataObject("CustomerTLO").setDataObject("Response", bo("CustomerResponse", "Ann Smith", "7"));
            return server.transform(bg, String.class, null);
        });
        WebServicesDataHandlerWrapper client = wsWrapper(false);
        run("WS client request BG -> SOAP", () -> {
            // A null name makes bo set neither Name nor CustId; the graph holding the TLO, reached
            // through getContainer, is what transform serialises.
            DataObject tlo = bo("CustomerTLO", null, null);
            tlo.setDataObject("Request", customer("Ann", "7"));
            return client.transform(tlo.getContainer(), String.class, null);
        });
        // The client reads the response file that the soap 1.1 response job also parsed.
        run("WS client response SOAP -> BG", () -> xml((DataObject) client.transform(read("soap-response.xml"), DataObject.class, null)));
    }

    // ------------------------------------------------------------------ helpers

    public static DataObject customer(String name, String id) throws Exception {
        return bo("Customer", name, id);
    }

    /** A new business object of the type, in its business graph, with the name and id given. */
    public static DataObject bo(String type, String name, String id) throws Exception {
        // getBusinessObject gives the DataObject inside the freshly created wrapper; the bo doc
        // comment says it sits in its business graph.
        DataObject c = new BusinessObject(type).getBusinessObject();
        // Name and CustId are set together and only when name is non-null; a null name leaves both
        // unset whatever id is, as the bare CustomerTLO in webServices uses.
        if (name != null) {
            c.setString("Name", name);
            c.setString("CustId", id);
        }
        return c;
    }

    /**
     * Builds a soap handler with the config meta-object options, creates the named name handler
     * for it, parses the message with a pooled DOM builder, unmarshals the envelope and returns
     * the name the handler picks.
     */
    public static String nameHandler(String name, String message) throws Exception {
        soap dh = new soap();
        dh.setOption("SOAPToBOConfigMO", "MO_SOAPToBO");
        dh.setOption("BOToSOAPConfigMO", "MO_SOAPToBO");
        dh.setOption("AS2BOPrefix", "AS2");
        SOAPNameHandler nh = SOAPNameHandler.createSOAPNameHandler("com.ibm.adapters.datahandlers.soap.namehandlers." + name, dh);
        org.w3c.dom.Document doc = DocumentBuilderPool.get().parse(new org.xml.sax.InputSource(new StringReader(message)));
        // The second argument is passed as null.
        return nh.getBOName(org.apache.soap.Envelope.unmarshall(doc.getDocumentElement()), null);
    }

    public static TextMessage textMessage(String type, String text) {
        // Any method other than getJMSType and getText returns null from the proxy, so only those
        // two accessors carry data.
        return (TextMessage) Proxy.newProxyInstance(MigrationStart.class.getClassLoader(), new Class[] { TextMessage.class },
                (proxy, m, a) -> "getJMSType".equals(m.getName()) ? type : "getText".equals(m.getName()) ? text : null);
    }

    public static String dump(BusinessObjectInterface bo) {
        // Null-safe: a null wrapper gives null rather than an exception.
        return bo == null ? null : xml(((BusinessObject) bo).getBusinessObject());
    }

    /** The object's type and its set values, e.g. CustomerBG{verb=Create, Customer=Customer{Name=Ann}}. */
    public static String xml(DataObject d) {
        // Also the end of recursion for nested objects that are absent.
        if (d == null) {
            return null;
        }
        // Starts with the type name and an opening brace; only set properties are appended, and
        // any whose name ends in Summary is left out.
        StringBuilder out = new StringBuilder(d.getType().getName()).append('{');
        for (Object o : d.getType().getProperties()) {
            commonj.sdo.Property p = (commonj.sdo.Property) o;
            if (d.isSet(p) && !p.getName().endsWith("Summary")) {
                Object v = d.get(p);
                // A separator goes in front of every property but the first, detected by the last
                // character still being the opening brace; nested DataObjects recurse, e.g.
                // CustomerBG{Customer=Customer{Name=Ann, CustId=7}}.
                out.append(out.charAt(out.length() - 1) == '{' ? "" : ", ").append(p.getName()).append('=')
                        .append(v instanceof DataObject ? xml((DataObject) v) : v);
            }
        }
        return out.append('}').toString();
    }

    public static String read(String name) throws Exception {
        // Whole file in memory, decoded as UTF-8.
        return new String(Files.readAllBytes(Paths.get(DIR + name)), "UTF-8");
    }

    public static InputStream stream(String name) throws Exception {
        // Opens the file as a stream for the selectors that read bodies as streams.
        return Files.newInputStream(Paths.get(DIR + name));
    }

    /**
     * Catches Throwable, so errors as well as exceptions from one job leave later jobs running;
     * arrays are printed element by element because an array's own toString shows only its type
     * and hash.
     */
    public static void run(String job, Callable<Object> call) {
        try {
            Object r = call.call();
            System.out.println(job + ": " + (r instanceof Object[] ? Arrays.toString((Object[]) r) : r));
        } catch (Throwable t) {
            System.out.println(job + ": FAILED " + t);
            // Walks the whole cause chain, one indented line per cause, until getCause returns
            // null.
            for (Throwable c = t.getCause(); c != null; c = c.getCause()) {
                System.out.println("    caused by " + c);
            }
        }
    }

    /**
     * The data handler the shipped data handler meta-object names for text/plain: a body of
     * "TypeName" on the first line and "attribute=value" lines; a "verb=..." line sets the verb.
     */
    public static class TextDataHandler extends com.valredor.DataHandlers.DataHandler {

        /**
         * The first line is the type name; the remaining lines are joined with newlines and handed
         * to the three-argument getBO, which fills the new object.
         */
        public BusinessObjectInterface getBO(Reader in, Object config) throws Exception {
            // Trimming first drops leading blank lines, so the type name must be on the first
            // non-blank line; the pattern accepts both \n and \r\n endings.
            String[] lines = read(in).trim().split("\r?\n");
            BusinessObjectInterface bo = JavaConnectorUtil.createBusinessObject(lines[0].trim());
            // For a body with only the type line the range is empty and the object is returned
            // without any attribute set.
            getBO(new StringReader(String.join("\n", Arrays.copyOfRange(lines, 1, lines.length))), bo, config);
            return bo;
        }

        /**
         * Fills an existing object line by line, so it also serves callers that already hold the
         * object.
         */
        public void getBO(Reader in, BusinessObjectInterface bo, Object config) throws Exception {
            for (String line : read(in).split("\r?\n")) {
                int eq = line.indexOf('=');
                // Lines without an equals sign, blank lines included, are skipped rather than
                // rejected.
                if (eq < 0) {
                    continue;
                }
                // Splits at the first equals sign, so a value may itself contain one: "Note=a=b"
                // sets Note to "a=b"; both sides are trimmed.
                String name = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                // The name verb is special and sets the object's verb instead of an attribute.
                if ("verb".equals(name)) {
                    bo.setVerb(value);
                } else {
                    bo.setAttrValue(name, value);
                }
            }
        }

        /**
         * Writes the type name, then one name=value line per attribute whose value is a String;
         * child objects, nulls and other types are skipped, and the verb is not written.
         */
        public String getStringFromBO(BusinessObjectInterface bo, Object config) throws Exception {
            StringBuilder out = new StringBuilder(bo.getName()).append('\n');
            for (int i = 0; i < bo.getAttrCount(); i++) {
                CxObjectAttr attr = bo.getAttrDesc(i);
                Object value = bo.getAttrValue(i);
                if (value instanceof String) {
                    out.append(attr.getName()).append('=').append(value).append('\n');
                }
            }
            return out.toString();
        }

        public InputStream getStreamFromBO(BusinessObjectInterface bo, Object config) throws Exception {
            // The text form encoded as UTF-8, matching how read decodes the files.
            return new java.io.ByteArrayInputStream(getStringFromBO(bo, config).getBytes("UTF-8"));
        }

        /**
         * Reads the reader to its end; it is not closed here.
         */
        private static String read(Reader in) throws Exception {
            StringWriter out = new StringWriter();
            in.transferTo(out);
            return out.toString();
        }
    }
}
