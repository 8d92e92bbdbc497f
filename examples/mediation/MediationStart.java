/*
 * Sets up a host for the mediation module and runs demonstration jobs against it. deploy does the
 * one-time setup: types, map service, an in-memory ticket database bound for lookup, container
 * handlers, a copy of the module loaded through its own class loader, and the bootstrap. It caches
 * the module in a static field, and callAsync, tooling and validate use the state it leaves, so it
 * must run first. main sends request-response, faulting, one-way and asynchronous calls through
 * the OrderMediation service and reads what the target recorded in FulfilmentImpl.RECEIVED. It
 * then edits the deployed ifm and runs update tasks, runs the deploy validator on a fresh copy,
 * and runs the tooling's validation command on a workspace copy, printing diagnostics and markers.
 */
package mediation;

import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.naming.WsnInitialContextFactory;
import com.ibm.websphere.sca.Service;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceCallback;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.Ticket;
import com.ibm.wbiserver.map.MapService;
import com.ibm.wbiserver.mediation.MediationImplementationHandler;
import com.ibm.wbiserver.mediation.appmanagement.InterfaceMediationBootStrap;
import com.ibm.wbiserver.mediation.ifm.InterfaceMediationRuntimeValidator;
import com.ibm.wbiserver.mediation.validation.Command;
import com.ibm.wbiserver.mediation.validation.plugin.ValidationPlugin;
import com.ibm.wsspi.sca.scdl.util.SCDLResourceFactoryImpl;
import com.ibm.wbit.mediation.model.util.InterfaceMediationResourceFactoryImpl;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wbiserver.mediation.appmanagement.MediationTaskProvider;
import com.ibm.websphere.management.application.UpdateScheduler;
import com.ibm.ws.sca.wte.WTEUtils;
import com.ibm.wbiserver.relationshipservice.common.ExecutionContext;
import com.ibm.wbit.mediation.model.InterfaceMediationPackage;
import com.ibm.wbit.sca.scdl.mediation.MediationPackage;
import com.ibm.ws.bo.impl.BOTypeImpl;
import com.ibm.ws.extensionhelper.ExtensionHelper;
import com.ibm.wsspi.sca.container.Container;
import com.ibm.wsspi.sca.headers.AsyncInteractionHeader;
import com.ibm.wsspi.sca.headers.AsyncInteractionHeaderImpl;
import com.ibm.wsspi.sca.headers.AsyncTicketImpl;
import com.ibm.wsspi.sca.headers.InteractionHeader;
import com.ibm.wsspi.sca.headers.InteractionHeaderImpl;
import com.ibm.wsspi.sca.headers.InteractionType;
import com.ibm.wsspi.sca.message.Message;
import com.ibm.wsspi.sca.message.MessageFactory;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.Module;
import com.ibm.wsspi.sca.scdl.OperationType;
import com.ibm.wsspi.sca.scdl.SCDLFactory;
import com.ibm.wsspi.sca.scdl.impl.ModuleImpl;
import com.ibm.wsspi.sca.scdl.impl.PortImpl;
import com.ibm.wsspi.sca.scdl.java.JavaPackage;

import commonj.sdo.DataObject;

import java.io.File;
import java.io.Serializable;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.derby.jdbc.EmbeddedDataSource;
import org.eclipse.core.resources.IMarker;
import org.osgi.framework.BundleContext;
import org.eclipse.emf.ecore.util.EcoreUtil;

import tooling.Host;
import tooling.ToolingWorkspace;

/**
 * Runs the interface mediation jobs on the module examples/mediation/OrderApp.ear (module OrderModule.jar): the mediation
 * component OrderMediation (OrderEntry.wsdl) maps its calls with OrderMediation.ifm onto its
 * reference to the Java component Fulfilment (Fulfilment.wsdl). The host's part: the business
 * object types and interface types of the module, the container with its handlers (the mediation
 * handler, and a Java component handler), the map service with the map ItemToProduct, and the
 * embedded database that holds the tickets of asynchronous calls.
 */
public class MediationStart {

  /**
   * Same value as FulfilmentImpl.NS; the Product, Item, placeOrder and notify objects built here
   * are created under it.
   */
  public static final String NS = "http://example.org/mediation";

  /**
   * Never loaded in place: each use copies it first, so the jobs work on and edit copies only.
   */
  static final File MODULE = new File("examples/mediation/OrderApp.ear/OrderModule.jar");

  /** What the caller of asynchronous calls was called back with, by ticket id. */
  public static final Map<String, String> CALLED_BACK = new java.util.concurrent.ConcurrentHashMap<String, String>();

  /** The host's map service with the maps of the module: ItemToProduct. */
  static class Maps implements MapService {
    /**
     * Handles only the map named ItemToProduct and throws for any other name. It reads the Item
     * from input and puts a new Product under the key Product: sku 4711 with name Blue mug gives
     * code P-4711 and description Blue mug.
     */
    public void transform(String ns, String name, Map input, Map output, ExecutionContext context) {
      if (!"ItemToProduct".equals(name)) {
        throw new IllegalArgumentException("No map {" + ns + "}" + name);
      }
      DataObject item = (DataObject) input.get("Item");
      DataObject product = bo().create(NS, "Product");
      product.setString("code", "P-" + item.getString("sku"));
      product.setString("description", item.getString("name"));
      output.put("Product", product);
    }
  }

  /** The caller of the asynchronous call: prints the answer it is called back with. */
  static class Caller implements ServiceCallback, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A non-null exception wins: the answer is then "fault " plus the exception, otherwise the
     * output's confirmation. The ticket is cast to AsyncTicketImpl to get the id that keys
     * CALLED_BACK.
     */
    public void onInvokeResponse(Ticket ticket, Object output, Exception exception) {
      String answer = exception != null ? "fault " + exception : ((DataObject) output).getString("confirmation");
      CALLED_BACK.put(((AsyncTicketImpl) ticket).getId(), answer);
      System.out.println("callback for ticket " + ((AsyncTicketImpl) ticket).getId() + ": " + answer);
    }
  }

  /**
   * Looks the factory up from the service manager on each call rather than holding it.
   */
  public static BOFactory bo() {
    return (BOFactory) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOFactory");
  }

  /**
   * Stays null until deploy has run; a non-null value is what marks the setup as done.
   */
  static Module module;
  /**
   * The in-memory ticket database; main passes it to countTickets.
   */
  public static EmbeddedDataSource ds;
  /**
   * The temporary copy the container loads from; main edits its ifm file.
   */
  static File deployed;
  /**
   * Class loader over the deployed copy, with this class's loader as parent; tooling and validate
   * create their modules with it.
   */
  static ClassLoader moduleLoader;

  /** The host's part, done once: types, map service, tickets database, container and module. */
  public static synchronized Module deploy() throws Exception {
    // Together with synchronized, this makes repeated calls return the same module without
    // registering types, services or handlers again.
    if (module != null) {
      return module;
    }
    // business object types and the interface types of the WSDL port types
    BOTypeImpl.loadXSD(new File(MODULE, "types.xsd").getPath());
    // Both WSDLs are registered: the component's own interface and the interface of its reference
    // to the target.
    Host.registerPortTypes(new File(MODULE, "OrderEntry.wsdl"));
    Host.registerPortTypes(new File(MODULE, "Fulfilment.wsdl"));
    ServiceManager.register("com/ibm/wbiserver/map/MapService", new Maps());

    // the database of the asynchronous tickets
    WsnInitialContextFactory.install();
    // The memory: prefix keeps the database in this JVM only; setCreateDatabase("create") creates
    // it on the first connection.
    ds = new EmbeddedDataSource();
    ds.setDatabaseName("memory:mediation");
    ds.setCreateDatabase("create");
    try (Connection c = ds.getConnection(); Statement s = c.createStatement()) {
      // The whole DDL file, trimmed, goes to one execute call, so it must hold a single statement;
      // it creates the mediation_tickets table that countTickets reads.
      s.execute(new String(Files.readAllBytes(new File("src/main/resources/com/ibm/wbiserver/mediation/db/mediation_tickets.ddl").toPath()), "UTF-8").trim());
    }
    // The naming context installed above must be in place before either bind.
    WsnInitialContextFactory.bind("jdbc/wbiserver/MediationDataSource", ds);
    WsnInitialContextFactory.bind("services:websphere/ExtensionHelper", new ExtensionHelper());

    // the module in the container
    InterfaceMediationPackage.eINSTANCE.getNsURI();
    Container container = Container.INSTANCE;
    // Mediation components are routed to the mediation handler, Java components to the host's
    // handler.
    container.registerHandler(MediationPackage.eINSTANCE.getMediationImplementation(), new MediationImplementationHandler());
    container.registerHandler(JavaPackage.eINSTANCE.getJavaImplementation(), new Host.JavaComponentHandler());
    // Only the temporary directory is created here; copy creates the OrderModule folder inside it.
    deployed = new File(Files.createTempDirectory("mediation").toFile(), "OrderModule");
    copy(MODULE, deployed);
    moduleLoader = new URLClassLoader(new URL[] { deployed.toURI().toURL() }, MediationStart.class.getClassLoader());
    // Loaded from the copy, so the file edits in main never touch the example sources.
    module = container.loadModule(deployed, null, moduleLoader);
    // Added before the bootstrap starts, at the front of the component's references.
    addSelfReference(module.getComponent("OrderMediation"));
    // initialize comes before start, and both after the module is loaded.
    InterfaceMediationBootStrap bootStrap = new InterfaceMediationBootStrap();
    bootStrap.initialize(null);
    bootStrap.start();
    return module;
  }

  public static void main(String[] args) throws Exception {
    Module module = deploy();
    Container container = Container.INSTANCE;
    Service mediation = (Service) module.locateService("OrderMediation");

    System.out.println("== Job: request-response call placeOrder -> fulfil (passThru, setValue, boTransform, javaSnippet)");
    DataObject order = placeOrder("C-17", "4711", "Blue mug", 5);
    // Synchronous call; the result is the caller-side response after mapping back.
    DataObject answer = (DataObject) mediation.invoke("placeOrder", order);
    // The last RECEIVED entry is the request the target saw for this call.
    System.out.println("target received: " + FulfilmentImpl.RECEIVED.get(FulfilmentImpl.RECEIVED.size() - 1));
    System.out.println("caller got: confirmation=" + answer.getString("confirmation"));

    System.out.println("== Job: fault from the target mapped back (FulfilmentFault -> OrderRejected)");
    try {
      // Expected to end in a ServiceBusinessException; if the call returns normally, nothing is
      // printed for this job.
      mediation.invoke("placeOrder", placeOrder("C-18", "4712", "Red mug", 100));
    } catch (ServiceBusinessException e) {
      // The fault's type name shows which fault type reached the caller after mapping.
      DataObject fault = (DataObject) e.getData();
      System.out.println("target received: " + FulfilmentImpl.RECEIVED.get(FulfilmentImpl.RECEIVED.size() - 1));
      System.out.println("caller got fault " + fault.getType().getName() + ": reason=" + fault.getString("reason"));
    }

    System.out.println("== Job: one-way call notify -> log");
    DataObject note = bo().create(NS, "notify");
    note.setString("message", "order C-17 paid");
    // One-way call; the next line reads RECEIVED at once, so it takes the target to have run by
    // the time invokeAsync returns.
    mediation.invokeAsync("notify", note);
    System.out.println("target received: " + FulfilmentImpl.RECEIVED.get(FulfilmentImpl.RECEIVED.size() - 1));

    System.out.println("== Job: asynchronous call with callback, answered through the tickets table");
    callAsync("source-ticket-1", placeOrder("C-19", "4713", "Green mug", 2));
    System.out.println("target received: " + FulfilmentImpl.RECEIVED.get(FulfilmentImpl.RECEIVED.size() - 1));
    // Counting before and after deliverPending shows the rows stored for the pending call and what
    // is left once the callback has run.
    System.out.println("tickets stored: " + countTickets(ds));
    deliverPending();
    System.out.println("tickets left: " + countTickets(ds));

    System.out.println("== Job: the update task flushes the cached map when the application updates OrderMediation.ifm");
    File ifm = new File(deployed, "OrderMediation.ifm");
    // Changes only the file on disk: every value="web" becomes value="phone".
    Files.write(ifm.toPath(), new String(Files.readAllBytes(ifm.toPath()), "UTF-8").replace("value=\"web\"", "value=\"phone\"").getBytes("UTF-8"));
    mediation.invoke("placeOrder", placeOrder("C-20", "4714", "Tea pot", 1));
    System.out.println("after the file changed, cached map: " + FulfilmentImpl.RECEIVED.get(FulfilmentImpl.RECEIVED.size() - 1));
    Vector tasks = new Vector();
    // Fills tasks with the update tasks of the mediation task provider.
    new MediationTaskProvider().provideUpdateTasks(tasks, null);
    UpdateScheduler scheduler = new UpdateScheduler("OrderApp", null);
    // The changed file is named by its path inside the application, module jar first.
    scheduler.getProperties().put(WTEUtils.UPDATED, Arrays.asList("OrderModule.jar/OrderMediation.ifm"));
    // The same request is sent before and after runTasks, so the two printed RECEIVED entries can
    // be compared.
    System.out.println("update tasks " + tasks + " ran: " + scheduler.runTasks(tasks));
    mediation.invoke("placeOrder", placeOrder("C-20", "4714", "Tea pot", 1));
    System.out.println("after the update task, reloaded map: " + FulfilmentImpl.RECEIVED.get(FulfilmentImpl.RECEIVED.size() - 1));

    System.out.println("== Job: deploy validation of the module's mediation component and maps");
    WBICommonContext context = validate();
    // Each entry is cast to javax.tools.Diagnostic; getMessage(null) asks for the default locale.
    for (Object d : context.getDiagnostics()) {
      javax.tools.Diagnostic diagnostic = (javax.tools.Diagnostic) d;
      System.out.println("  " + diagnostic.getKind() + " line " + diagnostic.getLineNumber() + ": " + diagnostic.getMessage(null));
    }
    System.out.println("problems reported: " + context.getDiagnostics().size());

    System.out.println("== Job: the tooling's validation command on the maps of the module");
    System.out.println("  (the workspace here has no Java model, so the tooling's lookup of the snippet classes fails)");
    ToolingWorkspace workspace = tooling();
    // Each ifm file gets its own run; the workspace collects the markers per resource and the loop
    // below prints them.
    for (String name : new String[] { "OrderMediation.ifm", "BadMediation.ifm" }) {
      new Command().execute(workspace.resource(name), null, workspace.context());
    }
    for (Map.Entry<String, List<Map<String, Object>>> e : workspace.markers.entrySet()) {
      for (Map<String, Object> marker : e.getValue()) {
        System.out.println("  marker on " + e.getKey() + ": severity " + marker.get(IMarker.SEVERITY) + ", line " + marker.get(IMarker.LINE_NUMBER) + ": " + marker.get(IMarker.MESSAGE));
      }
    }
  }

  /** The tooling: its validation plug-in started, and a workspace project over a copy of the module. */
  public static ToolingWorkspace tooling() throws Exception {
    // Starts the plug-in only once per JVM, with a proxy bundle context whose methods all return
    // null.
    if (ValidationPlugin.getDefault() == null) {
      new ValidationPlugin().start((BundleContext) java.lang.reflect.Proxy.newProxyInstance(MediationStart.class.getClassLoader(),
          new Class[] { BundleContext.class }, (proxy, method, args) -> null));
    }
    File folder = new File(Files.createTempDirectory("workspace").toFile(), "OrderModule");
    copy(MODULE, folder);
    ToolingWorkspace workspace = new ToolingWorkspace(folder, "OrderModule");
    // Registers parsers for .component and .ifm files so the resource set can load them.
    Map factories = workspace.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap();
    factories.put("component", new SCDLResourceFactoryImpl());
    factories.put("ifm", new InterfaceMediationResourceFactoryImpl());
    // the tooling's model of the module: its components are parts of it
    ModuleImpl tooled = Container.INSTANCE.createModule("OrderModuleTooling", moduleLoader);
    // Only top-level files of the copy are scanned.
    for (File f : folder.listFiles()) {
      if (f.getName().endsWith(".component")) {
        org.eclipse.emf.common.util.URI uri = org.eclipse.emf.common.util.URI.createPlatformResourceURI("/OrderModule/" + f.getName());
        // The first root of each .component resource is a DocumentRoot; its component joins the
        // tooling module so it knows its module.
        tooled.addComponent(((com.ibm.wsspi.sca.scdl.DocumentRoot) workspace.getResourceSet().getResource(uri, true).getContents().get(0)).getComponent());
      }
    }
    return workspace;
  }

  /**
   * Directories are created with mkdirs and files copied with Files.copy, which fails if the
   * target exists, so each caller copies into a fresh temporary directory.
   */
  static void copy(File from, File to) throws java.io.IOException {
    if (from.isDirectory()) {
      to.mkdirs();
      for (File child : from.listFiles()) {
        copy(child, new File(to, child.getName()));
      }
    } else {
      Files.copy(from.toPath(), to.toPath());
    }
  }

  /**
   * Null until deploy has run.
   */
  public static ClassLoader moduleLoader() {
    return moduleLoader;
  }

  /** The temporary folder the module is deployed from. */
  public static File deployedFolder() {
    return deployed;
  }

  /** Sends an asynchronous call with callback to the mediation component, as the container does. */
  public static void callAsync(String ticketId, DataObject body) {
    // callAsync reads the static module, so deploy must have run first.
    Component mediator = module.getComponent("OrderMediation");
    // Takes the first interface of the component and its placeOrder operation.
    OperationType placeOrder = ((com.ibm.wsspi.sca.scdl.Interface) mediator.getInterfaceSet().getInterfaces().get(0)).getInterfaceType().getOperationType("placeOrder");
    Message request = MessageFactory.eINSTANCE.createMessage();
    // The interaction header marks an asynchronous call with callback to placeOrder at the
    // component's port; the async header carries the given ticket id and a Caller as the callback.
    request.setHeader(InteractionHeader.HEADER_NAME, new InteractionHeaderImpl(InteractionType.INVOKE_ASYNC_WITH_CALLBACK_LITERAL, placeOrder, new PortImpl(mediator), null));
    request.setHeader(AsyncInteractionHeader.HEADER_NAME, new AsyncInteractionHeaderImpl(new AsyncTicketImpl(ticketId), new Caller()));
    request.setBody(body);
    // Hands the message to the container as it would an incoming call; the answer arrives later
    // through deliverPending.
    Container.INSTANCE.dispatch(module, mediator, request);
  }

  /** Delivers the answers the target gave to asynchronous calls with callback. */
  public static void deliverPending() {
    // Each entry is callback, ticket, output, exception. It is removed before its callback runs,
    // so a callback that throws leaves the rest pending and is not retried itself.
    for (Iterator<Object[]> it = Host.PENDING.iterator(); it.hasNext();) {
      Object[] answerOf = it.next();
      it.remove();
      ((ServiceCallback) answerOf[0]).onInvokeResponse((Ticket) answerOf[1], answerOf[2], (Exception) answerOf[3]);
    }
  }

  /** Runs the deploy validator over a copy of the application: its components, then its maps. */
  public static WBICommonContext validate() throws Exception {
    // Copies the whole application folder, the parent of the module jar, into a new temporary
    // folder named OrderApp.ear.
    File app = new File(Files.createTempDirectory("mediationapp").toFile(), "OrderApp.ear");
    copy(MODULE.getParentFile(), app);
    // The work folder sits beside the copy, outside the application.
    WBICommonContext context = new WBICommonContext(app, new File(app.getParentFile(), "work"));
    // Lets the context's resource set parse .ifm files.
    context.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("ifm", new InterfaceMediationResourceFactoryImpl());
    // the module being installed: its components know their module
    ModuleImpl installed = Container.INSTANCE.createModule("OrderModuleInstall", moduleLoader);
    for (File f : new File(app, "OrderModule.jar").listFiles()) {
      if (f.getName().endsWith(".component")) {
        installed.addComponent(((com.ibm.wsspi.sca.scdl.DocumentRoot) context.loadResource(f.toPath().toUri()).getContents().get(0)).getComponent());
      }
    }
    // Components are validated first, then the maps, each run with false for its flag.
    context.run(new InterfaceMediationRuntimeValidator(), "component", false);
    context.run(new InterfaceMediationRuntimeValidator(), "ifm", false);
    return context;
  }

  /** The runtime gives a component a reference to itself, "self", with its own interface. */
  static void addSelfReference(Component component) {
    // The reference gets a copy of the component's first interface through EcoreUtil.copy, leaving
    // the original in place on the component.
    com.ibm.wsspi.sca.scdl.Reference self = SCDLFactory.eINSTANCE.createReference();
    self.setName("self");
    self.getInterfaces().add(EcoreUtil.copy((org.eclipse.emf.ecore.EObject) component.getInterfaceSet().getInterfaces().get(0)));
    // Inserted at index 0, ahead of the references from the component file.
    component.getReferenceSet().getReferences().add(0, self);
  }

  public static int countTickets(EmbeddedDataSource ds) throws Exception {
    // COUNT(*) always yields one row, so the result of next() is not checked.
    try (Connection c = ds.getConnection(); Statement s = c.createStatement(); java.sql.ResultSet r = s.executeQuery("SELECT COUNT(*) FROM mediation_tickets")) {
      r.next();
      return r.getInt(1);
    }
  }

  /**
   * The order nests an Item with sku and name; the ItemToProduct map turns that Item into a
   * Product.
   */
  public static DataObject placeOrder(String customer, String sku, String name, int quantity) {
    DataObject item = bo().create(NS, "Item");
    item.setString("sku", sku);
    item.setString("name", name);
    DataObject order = bo().create(NS, "placeOrder");
    order.setString("customer", customer);
    order.setDataObject("item", item);
    order.setInt("quantity", quantity);
    return order;
  }
}
