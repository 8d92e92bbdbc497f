/*
 * Drives one run over the example application in stages whose printed lines are labelled J1 to J7.
 * It clears the output folder, binds a data source and a repository, and loads the module's types.
 * It then installs the selectors (J2), imports the artifacts, loads the module into the container
 * and calls the selectors synchronously and asynchronously (J1). After that it prints monitoring
 * events (J7), administers DateSelector through its MBean (J5, J6), runs the install validators
 * (J3) and the tooling commands (J4), and cleans a removed selector. The order matters: the
 * install context supplies the class loader the container loads the module with.
 */
package selector;

import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.naming.WsnInitialContextFactory;
import com.ibm.websphere.runtime.ServerName;
import com.ibm.websphere.sca.Service;
import com.ibm.websphere.sca.ServiceCallback;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.Ticket;
import com.ibm.wbiserver.common.mbean.ComponentId;
import com.ibm.wbiserver.common.mbean.DateBasedTarget;
import com.ibm.wbiserver.common.mbean.ExportableArtifact;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbiservers.customization.runtime.component.AppInfo;
import com.ibm.wbiservers.customization.runtime.component.CustomizationDataImporter;
import com.ibm.wbiservers.selector.install.task.SelectorComponentValidator;
import com.ibm.wbiservers.selector.install.task.SelectorRuntimeInstaller;
import com.ibm.wbiservers.selector.install.task.SelectorRuntimeValidator;
import com.ibm.wbiservers.selector.model.sel.SelPackage;
import com.ibm.wbiservers.selector.runtime.component.SelectorComponentImpl;
import com.ibm.wbiservers.selector.model.sel.util.SelResourceFactoryImpl;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;
import com.ibm.wbiservers.selector.model.selt.util.SeltResourceFactoryImpl;
import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorimplPackage;
import com.ibm.wbiservers.selector.scdl.selectorimpl.handler.SelectorHandler;
import com.ibm.ws.bo.impl.BOTypeImpl;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.sca.container.Container;
import com.ibm.wsspi.monitoring.EventSource;
import com.ibm.wsspi.monitoring.EventSourceContext;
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
import com.ibm.wsspi.sca.scdl.impl.PortImpl;
import com.ibm.wsspi.sca.scdl.util.SCDLResourceFactoryImpl;
import com.ibm.wsspi.sca.scdl.java.JavaPackage;
import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.common.utility.Util;
import com.ibm.wbiservers.common.validation.AbstractValidatorSetup;
import com.ibm.wbiservers.selector.codegen.CodeGenPlugin;
import com.ibm.wbiservers.selector.codegen.SelectorGenerationCmd;
import com.ibm.wbiservers.selector.scdl.validation.commands.SELSCDLValidationCmd;
import com.ibm.wbiservers.selector.validation.commands.SELTValidationCmd;
import com.ibm.wbiservers.selector.validation.commands.SELValidationCmd;
import com.ibm.wbit.command.ICommandContext;

import commonj.sdo.DataObject;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;

import javax.management.ObjectName;
import javax.wsdl.Operation;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.resource.Resource;

import customization.CustomizationStart;
import tooling.Host;
import tooling.ToolingWorkspace;

/**
 * Runs the selector jobs on the application examples/selector/App.ear: its module Orders holds the
 * selector component OrderSelector (OrderSelector.sel, table OrderSelector.selt) and the Java
 * components GoldService, StandardService and LargeOrders it routes to. The host's part: the
 * repository database, the business object and interface types, the container with the handlers
 * of selector and Java components, and the install run that compiles what the installer generates.
 * At the end the tooling's validation and generation commands run on the module folders as a
 * workspace project (tooling.ToolingWorkspace). Run from the repository root.
 */
public class SelectorStart {

  /**
   * The path is relative, so main must run with the repository root as its working directory. The
   * application is an unpacked folder, and Orders.jar inside it is used as a directory of files.
   */
  static final Path APP = Paths.get("examples/selector/App.ear");

  public static void main(String[] args) throws Throwable {
    Path run = Paths.get("target/selector-run");
    // Removes whatever an earlier run left, so the WPSDB, install and install-bad outputs start
    // empty.
    Host.deleteTree(run);
    Files.createDirectories(run);
    File module = APP.resolve("Orders.jar").toFile();

    // --- the host: naming, the repository database, types of the module ---
    WsnInitialContextFactory.install();
    // Binds the data source made over target/selector-run/WPSDB under jdbc/WPSDB, in the naming
    // context installed on the line before.
    WsnInitialContextFactory.bind("jdbc/WPSDB", CustomizationStart.derby(run.resolve("WPSDB")));
    RepositoryHelper.setRepository(new ArtifactRepository());
    BOTypeImpl.loadXSD(new File(module, "types.xsd").getPath());
    Host.registerPortTypes(new File(module, "Routing.wsdl"));
    // Reading eINSTANCE initializes each EMF package and registers its namespace, so selector
    // files can be loaded later. The getNsURI results are discarded.
    SelPackage.eINSTANCE.getNsURI();
    SeltPackage.eINSTANCE.getNsURI();
    SelectorimplPackage.eINSTANCE.getNsURI();

    // --- J2: install: the installer generates the backing class, the context compiles it ---
    WBICommonContext context = new WBICommonContext(APP.toFile(), run.resolve("install").toFile());
    // The install context's resource set only parses .sel files once this factory is mapped; the
    // installer run on the next line depends on it.
    context.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("sel", new SelResourceFactoryImpl());
    // Runs the installer over the application's .sel files. The returned resources are counted in
    // the printed line, and the context reports the sources it generated.
    List<Resource> installed = context.run(new SelectorRuntimeInstaller(), "sel", false);
    System.out.println("J2 installer ran on " + installed.size() + " .sel file(s), generated " + context.getPendingSources());
    // Loading sel.OrderSelector and sel.DateSelector through the context's loader throws
    // ClassNotFoundException, ending main, if the install did not compile them.
    ClassLoader moduleLoader = context.getClassLoader();
    for (String generated : new String[] { "sel.OrderSelector", "sel.DateSelector" }) {
      System.out.println("J2 compiled: " + generated + " implements " + java.util.Arrays.toString(moduleLoader.loadClass(generated).getInterfaces()));
    }

    // --- the application's artifacts go to the repository, as the customization component does at start ---
    AppInfo app = new AppInfo();
    app.setAppName("App");
    app.setTimestamp(new Date());
    app.setBinariesUrl(APP.toString());
    new CustomizationDataImporter().importDataFromApp(app);

    // --- J1: the module in the container; calls go through SelectorHandler.processMessage ---
    Container container = Container.INSTANCE;
    // Handlers are registered per implementation type, so selector components and Java components
    // are dispatched to different handlers. Both are registered before the module is loaded and
    // called.
    container.registerHandler(SelectorimplPackage.eINSTANCE.getSelectorImplementation(), new SelectorHandler());
    container.registerHandler(JavaPackage.eINSTANCE.getJavaImplementation(), new Host.JavaComponentHandler());
    // Loads the module with moduleLoader, so the classes generated in J2 are visible to the
    // container.
    Module orders = container.loadModule(module, null, moduleLoader);
    Service selector = (Service) orders.locateService("OrderSelector");
    // Calls vary the customer and the amount (10, 250, 4500, 500000), so the printed handledBy
    // shows which target each case reached. A failing call is printed by call and does not end
    // main.
    call(selector, "route", "GOLD", 10);
    call(selector, "route", "SILVER", 10);
    call(selector, "routeByAmount", "SILVER", 250);
    call(selector, "routeByAmount", "SILVER", 4500);
    call(selector, "routeByAmount", "SILVER", 500000);
    Service dateSelector = (Service) orders.locateService("DateSelector");
    // DateSelector is called here, again after the J6 commit, and again after the re-import, so
    // the three printed targets can be compared.
    call(dateSelector, "routeByDate", "SILVER", 30);

    // asynchronous calls: one-way, and with a callback the selector answers through
    Component selectorComponent = orders.getComponent("OrderSelector");
    // Each asynchronous message is built by hand. The interaction header names the route operation
    // of the component's first interface with the invoke-with-callback type. The async header
    // carries ticket-GOLD or ticket-BRONZE and a Caller that prints the answer.
    for (String customer : new String[] { "GOLD", "BRONZE" }) {
      DataObject request = request(customer, 20);
      Message message = MessageFactory.eINSTANCE.createMessage();
      OperationType route = ((com.ibm.wsspi.sca.scdl.Interface) selectorComponent.getInterfaceSet().getInterfaces().get(0)).getInterfaceType().getOperationType("route");
      message.setHeader(InteractionHeader.HEADER_NAME, new InteractionHeaderImpl(InteractionType.INVOKE_ASYNC_WITH_CALLBACK_LITERAL, route, new PortImpl(selectorComponent), null));
      message.setHeader(AsyncInteractionHeader.HEADER_NAME, new AsyncInteractionHeaderImpl(new AsyncTicketImpl("ticket-" + customer), new Caller()));
      message.setBody(request);
      // dispatch returns a reply message whose interaction header message type is printed. The
      // routed answer is printed separately by Caller.onInvokeResponse.
      Message reply = container.dispatch(orders, selectorComponent, message);
      System.out.println("J1 async route(" + customer + ", 20) -> reply " + ((InteractionHeader) reply.getHeader(InteractionHeader.HEADER_NAME)).getMessageType());
    }

    // --- J7: the monitoring events the routed calls fired ---
    EventSource events = EventSourceContext.Factory.create("{http://www.ibm.com/xmlns/prod/websphere/wbi/SelectorComponentDef/6.0.0}SelectorComponentDef",
        "{http://Orders}OrderSelector").getEventSource("Operation", "/routeByAmount");
    // The event source is keyed by the selector component definition type and the OrderSelector
    // component, then narrowed to routeByAmount. For each point in turn, every fired event is
    // printed.
    for (String point : new String[] { "ENTRY", "SelectionKeyExtracted", "TargetFound", "EXIT", "FAILURE" }) {
      StringBuilder fired = new StringBuilder();
      for (java.util.Map<String, Object> event : events.getEventPoint(point).getFired()) {
        // Copied into a LinkedHashMap, in the event's iteration order, so replaceAll can rewrite
        // values without touching the fired event. Object[] values become readable lists, since an
        // array's own toString shows only its type and hash.
        java.util.Map<String, Object> shown = new java.util.LinkedHashMap<String, Object>(event);
        shown.replaceAll((k, v) -> v instanceof Object[] ? java.util.Arrays.toString((Object[]) v) : v);
        fired.append(fired.length() == 0 ? "" : ", ").append(shown);
      }
      System.out.println("J7 routeByAmount " + point + ": " + fired);
    }

    // --- J5: the selector service starts and activates its MBean; J6: administration through it ---
    ServerName.setName("c", "n", "server1");
    SelectorComponentImpl service = new SelectorComponentImpl();
    service.initialize(null);
    service.start();
    AdminService admin = AdminServiceFactory.getAdminService();
    ObjectName mbean = (ObjectName) admin.queryNames(new ObjectName("WebSphere:type=SelectorMBean,*"), null).iterator().next();
    System.out.println("J5 started, MBean " + mbean.getKeyProperty("type") + " " + mbean.getKeyProperty("name"));
    // Every administration call below targets DateSelector in the Orders namespace, identified by
    // this id.
    ComponentId id = new ComponentId("http://Orders", "DateSelector");
    StringBuilder names = new StringBuilder();
    // Each MBean operation is invoked by name with an argument array, or null when it takes none.
    // The returned list holds common mbean Component objects whose names are joined with commas.
    for (Object c : (List) admin.invoke(mbean, "getComponentDescriptions", null, null)) {
      names.append(names.length() == 0 ? "" : ", ").append(((com.ibm.wbiserver.common.mbean.Component) c).getComponentId().getName());
    }
    System.out.println("J6 components: " + names);
    com.ibm.wbiserver.common.mbean.Component ops = (com.ibm.wbiserver.common.mbean.Component) admin.invoke(mbean, "getOperationsForComponent", new Object[] { id }, null);
    // Prints only the first operation's name; get(0) throws if DateSelector reports no operations.
    System.out.println("J6 operations of DateSelector: " + ((com.ibm.wbiserver.common.mbean.Operation) ops.getOperations().get(0)).getName());
    // Fetches routeByDate's details for user admin. Its date-based targets and default target are
    // printed, and the first date-based target is edited below.
    com.ibm.wbiserver.common.mbean.Component details = (com.ibm.wbiserver.common.mbean.Component) admin.invoke(mbean, "getDetailsForOperation", new Object[] { "admin", id, "routeByDate" }, null);
    com.ibm.wbiserver.common.mbean.Operation byDate = (com.ibm.wbiserver.common.mbean.Operation) details.getOperations().get(0);
    for (Object t : byDate.getDateBasedTargets()) {
      DateBasedTarget d = (DateBasedTarget) t;
      System.out.println("J6 routeByDate target " + d.getTargetId() + ": " + d.getStartingDate() + " .. " + d.getEndingDate() + " -> " + d.getComponentReference());
    }
    System.out.println("J6 routeByDate default target -> " + byDate.getDefaultTarget().getComponentReference());
    StringBuilder compatible = new StringBuilder();
    // Lists the component references the MBean reports as usable targets for routeByDate.
    for (Object t : (List) admin.invoke(mbean, "getCompatibleTargetsForOperation", new Object[] { id, "routeByDate" }, null)) {
      compatible.append(compatible.length() == 0 ? "" : ", ").append(((com.ibm.wbiserver.common.mbean.Target) t).getComponentReference());
    }
    System.out.println("J6 compatible targets: " + compatible);
    // Repoints the first date-based target at GoldService and submits it as admin's update.
    // doCachedChangesExistForUser is printed before and after commitCachedChangesForUser, showing
    // whether the update was held until the commit.
    DateBasedTarget target = (DateBasedTarget) byDate.getDateBasedTargets().get(0);
    target.setComponentReference("GoldService");
    admin.invoke(mbean, "updateTargetForOperation", new Object[] { "admin", id, "routeByDate", target }, null);
    System.out.println("J6 changed the target, pending changes: " + admin.invoke(mbean, "doCachedChangesExistForUser", new Object[] { "admin" }, null));
    admin.invoke(mbean, "commitCachedChangesForUser", new Object[] { "admin" }, null);
    System.out.println("J6 committed, pending changes: " + admin.invoke(mbean, "doCachedChangesExistForUser", new Object[] { "admin" }, null));
    // Amount 40 only tells this call apart in the output. Its printed target shows whether routing
    // followed the edited target.
    call(dateSelector, "routeByDate", "SILVER", 40);
    // Collects every artifact of every exported component into one list, which importArtifacts
    // then takes back. The call with amount 50 shows routing after the re-import.
    List exported = (List) admin.invoke(mbean, "getExportableArtifactsForComponents", new Object[] { "admin", java.util.Collections.singletonList(id) }, null);
    List<Object> artifacts = new java.util.ArrayList<Object>();
    StringBuilder files = new StringBuilder();
    for (Object c : exported) {
      for (Object a : ((com.ibm.wbiserver.common.mbean.Component) c).getExportableArtifacts()) {
        artifacts.add(a);
        files.append(files.length() == 0 ? "" : ", ").append(((ExportableArtifact) a).getRelativeFileName());
      }
    }
    System.out.println("J6 export: " + files);
    admin.invoke(mbean, "importArtifacts", new Object[] { "admin", artifacts }, null);
    System.out.println("J6 imported the exported artifacts again");
    call(dateSelector, "routeByDate", "SILVER", 50);

    // --- J3: the install validators, on this application and on Bad.ear ---
    validate(context);
    WBICommonContext bad = new WBICommonContext(Paths.get("examples/selector/Bad.ear").toFile(), run.resolve("install-bad").toFile());
    bad.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("sel", new SelResourceFactoryImpl());
    validate(bad);

    // --- J4: the tooling's validation and generation commands on the module's files, the module as a workspace project ---
    tools(module, "OrderSelector.sel", "DateSelector.sel", "OrderSelector.selt", "DateSelector.selt", "OrderSelector.component", "DateSelector.component");
    tools(Paths.get("examples/selector/Bad.ear/Orders.jar").toFile(), "OrderSelector.selt", "OrderSelector.component");

    // --- J2: the selector is removed from the module; clean marks its generated class deleted ---
    Resource removed = context.loadResource(new File(module, "DateSelector.sel").toURI());
    new SelectorRuntimeInstaller().clean(removed, context);
    System.out.println("J2 clean of DateSelector.sel marked deleted: " + context.getDeletedJavaFiles());
  }

  /** Runs the selector validators over an application's .sel, .selt and .component files and prints what they report. */
  static void validate(WBICommonContext context) {
    context.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("selt", new SeltResourceFactoryImpl());
    context.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("component", new SCDLResourceFactoryImpl());
    // Diagnostics accumulate in the context across runs, so only those added after this index are
    // counted and printed for this call.
    int before = context.getDiagnostics().size();
    // The same runtime validator runs over .sel files and then .selt files; the component
    // validator runs over .component files.
    context.run(new SelectorRuntimeValidator(), "sel", false);
    context.run(new SelectorRuntimeValidator(), "selt", false);
    context.run(new SelectorComponentValidator(), "component", false);
    List<javax.tools.Diagnostic<?>> found = context.getDiagnostics().subList(before, context.getDiagnostics().size());
    System.out.println("J3 validate " + context.getRoot() + ": " + (found.isEmpty() ? "no problems" : found.size() + " problem(s)"));
    for (javax.tools.Diagnostic<?> d : found) {
      // Single quotes are removed from the source's string form before File.getName takes its last
      // segment. A null source prints as null through String.valueOf.
      System.out.println("J3   " + d.getKind() + " " + new File(String.valueOf(d.getSource()).replace("'", "")).getName() + ": " + d.getMessage(null));
    }
  }

  /**
   * The tooling on a module folder (the project Orders): for each file the validation command of
   * its type validates it and puts markers on it; for a .sel file without error markers the
   * generation command makes the selector's class for gen/src, printed here.
   */
  static void tools(File module, String... files) throws Throwable {
    // A new workspace is made on each call, over the given folder as project Orders.
    ToolingWorkspace ws = tooling(module);
    System.out.println("J4 tooling on " + module.getParentFile().getName() + "/" + module.getName() + " as project Orders");
    for (String name : files) {
      IFile file = (IFile) ws.resource(name);
      toolValidate(ws, file);
      // Markers are looked up by the file's full workspace path. A file with no entry gets an
      // empty list and prints as no markers.
      List<java.util.Map<String, Object>> markers = ws.markers.getOrDefault(file.getFullPath().toString(), java.util.Collections.emptyList());
      // The printed command name is the extension in upper case, with COMPONENT shown as SELSCDL,
      // the command toolValidate uses for those files.
      System.out.println("J4 " + file.getFileExtension().toUpperCase().replace("COMPONENT", "SELSCDL") + " validation of " + name + ": " + (markers.isEmpty() ? "no markers" : ""));
      for (java.util.Map<String, Object> m : markers) {
        System.out.println("J4   marker severity " + m.get(IMarker.SEVERITY) + (m.get(IMarker.LINE_NUMBER) == null ? "" : ", line " + m.get(IMarker.LINE_NUMBER)) + ": " + m.get(IMarker.MESSAGE));
      }
    }
    // Generation runs in a second pass after every file is validated, so a .sel file's markers are
    // set before toolGenerate checks them.
    for (String name : files) {
      if (name.endsWith(".sel")) {
        IFile file = (IFile) ws.resource(name);
        String source = toolGenerate(ws, file);
        // Takes the first line starting with public class as the declaration, or ? if none. The
        // printed path joins package and class name, with no slash when the package is empty.
        String declaration = source == null ? null : source.lines().filter(l -> l.startsWith("public class")).findFirst().orElse("?").trim();
        System.out.println("J4 generation for " + name + (source == null ? ": none, the file has error markers"
            : " -> gen/src/" + Util.getPackageName(file).replace('.', '/') + (Util.getPackageName(file).isEmpty() ? "" : "/") + Util.getClassName(file) + ".java, "
                + source.lines().count() + " lines: " + declaration));
      }
    }
  }

  /** The tooling's workspace over a module folder, with the selector plug-ins started and the model files' factories. */
  public static ToolingWorkspace tooling(File module) {
    // The three plug-in objects are created only for their construction; no reference to them is
    // kept.
    new com.ibm.wbiservers.selector.validation.ValidationPlugin();
    new com.ibm.wbiservers.selector.scdl.validation.ValidationPlugin();
    new CodeGenPlugin();
    // These mappings let the workspace's resource set load .sel, .selt and .component files, which
    // both validation and toolGenerate need.
    ToolingWorkspace ws = new ToolingWorkspace(module, "Orders");
    ws.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("sel", new SelResourceFactoryImpl());
    ws.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("selt", new SeltResourceFactoryImpl());
    ws.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("component", new SCDLResourceFactoryImpl());
    return ws;
  }

  /** What the SEL, SELT or SELSCDL validation command does in the workspace's run for a changed file: its setup validates the file. */
  public static void toolValidate(ToolingWorkspace ws, IFile file) {
    ICommandContext ctx = ws.context();
    String ext = file.getFileExtension();
    // Each command is subclassed anonymously only to call getValidatorSetup with the command's
    // plug-in, the file and the context. Any extension other than sel or selt is handled as a
    // component file.
    AbstractValidatorSetup setup = ext.equals("sel") ? new SELValidationCmd() {
      AbstractValidatorSetup setup() { return getValidatorSetup(getPlugin(), file, ctx); }
    }.setup() : ext.equals("selt") ? new SELTValidationCmd() {
      AbstractValidatorSetup setup() { return getValidatorSetup(getPlugin(), file, ctx); }
    }.setup() : new SELSCDLValidationCmd() {
      AbstractValidatorSetup setup() { return getValidatorSetup(getPlugin(), file, ctx); }
    }.setup();
    setup.validate();
  }

  /**
   * What SelectorGenerationCmd does for a changed .sel file up to the Java model: nothing if the
   * file has error markers, else the file's model, named after the file, through the template.
   * Returns the generated source, or null.
   */
  public static String toolGenerate(ToolingWorkspace ws, IFile file) throws Throwable {
    // The anonymous subclass exposes generateSourceCode through generate. doErrorMarkersExist is
    // checked first, so a file with error markers yields null.
    var gen = new SelectorGenerationCmd() {
      String generate(ComponentDef def) { return generateSourceCode(def); }
    };
    if (gen.doErrorMarkersExist(file)) {
      return null;
    }
    // Loads the file by its platform resource URI and takes the first root object. The cast fails
    // unless that object is a ComponentDef.
    ComponentDef def = (ComponentDef) ws.getResourceSet().getResource(org.eclipse.emf.common.util.URI.createPlatformResourceURI(file.getFullPath().toString(), true), true).getContents().get(0);
    // Implementation and package names come from the file itself, matching the gen/src path that
    // tools prints.
    def.setImplName(Util.getClassName(file));
    def.setPackageName(Util.getPackageName(file));
    return gen.generate(def);
  }

  /** The caller of an asynchronous call: prints the answer the selector calls back with. */
  static class Caller implements ServiceCallback, java.io.Serializable {
    /**
     * A fixed serialVersionUID, since the Caller travels inside the async interaction header.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With a non-null exception the fault is printed; otherwise output is read as a business
     * object's handledBy. The ticket is cast to AsyncTicketImpl to print the id set in main.
     */
    public void onInvokeResponse(Ticket ticket, Object output, Exception exception) {
      System.out.println("J1 callback for " + ((AsyncTicketImpl) ticket).getId() + ": "
          + (exception != null ? "fault " + exception : ((DataObject) output).getString("handledBy")));
    }
  }

  /**
   * Creates a route request with the customer and amount every target echoes back in handledBy.
   */
  static DataObject request(String customer, int amount) {
    DataObject request = bo().create("http://Orders", "route");
    request.setString("customer", customer);
    request.setInt("amount", amount);
    return request;
  }

  /**
   * Invokes the operation synchronously and prints the handledBy answer. A RuntimeException is not
   * rethrown: it is printed with its own class and its deepest cause, found by following getCause
   * until null. So one failing route does not stop the run.
   */
  static void call(Service selector, String operation, String customer, int amount) {
    DataObject request = request(customer, amount);
    try {
      DataObject answer = (DataObject) selector.invoke(operation, request);
      System.out.println("J1 " + operation + "(" + customer + ", " + amount + ") -> " + answer.getString("handledBy"));
    } catch (RuntimeException e) {
      Throwable cause = e;
      while (cause.getCause() != null) {
        cause = cause.getCause();
      }
      System.out.println("J1 " + operation + "(" + customer + ", " + amount + ") -> " + e.getClass().getSimpleName() + ": " + cause);
    }
  }

  /**
   * Looked up on each use; no factory reference is kept in a field.
   */
  static BOFactory bo() {
    return (BOFactory) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOFactory");
  }
}
