package brules;

import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.naming.WsnInitialContextFactory;
import com.ibm.websphere.sca.ServiceCallback;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.Ticket;
import com.ibm.wbiservers.brules.BusinessRuleManager;
import com.ibm.wbiservers.brules.core.codegen.runtime.BusinessRulesRuntime;
import com.ibm.wbiservers.brules.core.codegen.runtime.BusinessRulesRuntimeHelper;
import com.ibm.wbiservers.brules.runtime.codegen.BusinessRulesRuntimeCodeGenerator;
import com.ibm.wbiservers.brules.runtime.component.BusinessRulesComponentImpl;
import com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage;
import com.ibm.wbiservers.brules.scdl.brgimpl.handler.BusinessRuleGroupHandler;
import com.ibm.wbiservers.businessrule.model.brg.BrgPackage;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.ExceptionReport;
import com.ibm.wbiservers.businessrule.model.brg.util.BrgResourceFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage;
import com.ibm.wbiservers.businessrule.model.brgt.util.BrgtResourceFactoryImpl;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbiservers.customization.runtime.component.AppInfo;
import com.ibm.wbiservers.customization.runtime.component.CustomizationDataImporter;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;
import com.ibm.ws.bo.impl.BOTypeImpl;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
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
import com.ibm.wsspi.sca.scdl.impl.PortImpl;

import commonj.sdo.DataObject;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import customization.CustomizationStart;
import tooling.Host;

/**
 * Runs the business-rule jobs on the application examples/brules/App.ear: its module Discount holds
 * the business rule group component DiscountRules (DiscountRules.brg, table DiscountRulesTable.brgt),
 * the rule sets discountRules and standardRules, the decision table discountTable, the interface
 * DiscountService.wsdl and its types discount.xsd. The table picks the rule logic by the order's
 * date: the decision table in the first half of 2026, the rule set discountRules in the second,
 * standardRules otherwise. The host's part: the repository database, the business object and
 * interface types, the container with the business rule group handler, and the install run that
 * compiles what the generator gives it. Jobs: J1 generate and compile, J3 invoke (sync and async),
 * J5 start the server component, J6 copy/compare business objects, J7 the static repository API,
 * J2 clean after a deletion. Run from the repository root.
 */
public class BusinessRulesStart {

  static final Path APP = Paths.get("examples/brules/App.ear");

  public static void main(String[] args) throws Exception {
    Path run = Paths.get("target/brules-run");
    // Every run starts from an empty directory, so generated sources, install output and the
    // repository database of an earlier run cannot leak in. J2's check for a leftover source file
    // relies on this.
    Host.deleteTree(run);
    Files.createDirectories(run);
    File module = APP.resolve("Discount.jar").toFile();

    // --- the host: naming, the repository database, types of the module ---
    WsnInitialContextFactory.install();
    // The repository database is created under the run directory, so it starts as empty as that
    // directory.
    WsnInitialContextFactory.bind("jdbc/WPSDB", com.ibm.wsspi.uow.UOWManager.enlisting(CustomizationStart.derby(run.resolve("WPSDB"))));
    RepositoryHelper.setRepository(new ArtifactRepository());
    // The business object and interface types must be known before the module is loaded and before
    // request() creates a computeDiscount object from them.
    BOTypeImpl.loadXSD(new File(module, "discount.xsd").getPath());
    Host.registerPortTypes(new File(module, "DiscountService.wsdl"));
    // Reading eINSTANCE initializes each EMF package and registers it under its namespace. This
    // has to happen before any rule artifact is loaded, or the artifact's namespace would resolve
    // to no model.
    ModelPackage.eINSTANCE.getNsURI();
    BrgPackage.eINSTANCE.getNsURI();
    BrgtPackage.eINSTANCE.getNsURI();
    BrgimplPackage.eINSTANCE.getNsURI();

    // --- J1: generate Java for each rule artifact at install; the context compiles it ---
    WBICommonContext context = newContext(run.resolve("install").toFile());
    BusinessRulesRuntimeCodeGenerator generator = new BusinessRulesRuntimeCodeGenerator();
    // Each pass handles the files of one extension. The list it returns may be empty when the
    // module has no file of that kind.
    for (String ext : new String[] { "ruleset", "dtable", "brg" }) {
      List<Resource> done = context.run(generator, ext, false);
      System.out.println("J1 generated for " + done.size() + " ." + ext + " file(s)");
    }
    List<URI> generated = context.getPendingSources();
    System.out.println("J1 sources: " + generated);
    ClassLoader moduleLoader;
    try {
      // The class loader is only available once the pending sources compile. On failure the
      // diagnostics are printed and the exception is rethrown, so no later job runs on a
      // half-compiled module.
      moduleLoader = context.getClassLoader();
    } catch (IllegalStateException e) {
      for (javax.tools.Diagnostic<?> d : context.getCompileDiagnostics()) {
        System.out.println("J1 compile: " + d);
      }
      throw e;
    }
    // A generated class takes its artifact's extension as package and the artifact's name as class
    // name. Loading fails with ClassNotFoundException if generation or compilation left one out.
    for (String name : new String[] { "brg.DiscountRules", "ruleset.discountRules", "dtable.discountTable", "ruleset.standardRules" }) {
      Class<?> c = moduleLoader.loadClass(name);
      System.out.println("J1 compiled " + c.getName() + " (superclass " + c.getSuperclass().getName() + ")");
    }

    // --- the application's artifacts go to the repository, as the customization component does at start ---
    AppInfo app = new AppInfo();
    app.setAppName("BusinessRulesApp");
    app.setTimestamp(new Date());
    app.setBinariesUrl(APP.toString());
    // J7 reads the groups back from the repository, so this import has to come before it.
    new CustomizationDataImporter().importDataFromApp(app);

    // --- J3: the module in the container; calls go through BusinessRuleGroupHandler.processMessage ---
    Container container = Container.INSTANCE;
    // The handler must be registered for the implementation type before loadModule. The module
    // loader is passed so the component reaches the classes compiled in J1.
    container.registerHandler(BrgimplPackage.eINSTANCE.getBusinessRuleGroupImplementation(), new BusinessRuleGroupHandler());
    Module discount = container.loadModule(module, null, moduleLoader);
    Component component = discount.getComponent("DiscountRules");
    // Takes the component's first interface and looks the operation up there by name.
    OperationType computeDiscount = ((com.ibm.wsspi.sca.scdl.Interface) component.getInterfaceSet().getInterfaces().get(0))
        .getInterfaceType().getOperationType("computeDiscount");
    // By the table's date ranges, the first two calls go to the decision table and the next two to
    // discountRules. The last, dated after both halves, goes to standardRules. The calls of each
    // pair differ in status only.
    call(container, discount, component, computeDiscount, "gold", 500, "2026-03-15T12:00:00");
    call(container, discount, component, computeDiscount, "silver", 500, "2026-03-15T12:00:00");
    call(container, discount, component, computeDiscount, "gold", 2000, "2026-09-01T08:30:00");
    call(container, discount, component, computeDiscount, "bronze", 2000, "2026-09-01T08:30:00");
    call(container, discount, component, computeDiscount, "gold", 2000, "2027-02-01T00:00:00");

    // the same through an asynchronous call with a callback
    Message message = MessageFactory.eINSTANCE.createMessage();
    message.setHeader(InteractionHeader.HEADER_NAME, new InteractionHeaderImpl(InteractionType.INVOKE_ASYNC_WITH_CALLBACK_LITERAL,
        computeDiscount, new PortImpl(component), null));
    // Caller prints the ticket id given here, which ties the callback to this call.
    message.setHeader(AsyncInteractionHeader.HEADER_NAME, new AsyncInteractionHeaderImpl(new AsyncTicketImpl("ticket-1"), new Caller()));
    message.setBody(request("gold", 2000, "2026-09-01T08:30:00"));
    // The reply only carries the interaction's message type; the discount itself arrives through
    // Caller.
    Message reply = container.dispatch(discount, component, message);
    System.out.println("J3 async computeDiscount(gold, 2000, 2026-09-01) -> reply "
        + ((InteractionHeader) reply.getHeader(InteractionHeader.HEADER_NAME)).getMessageType());

    // --- J5: the business-rules server component starts and registers its MBean ---
    BusinessRulesComponentImpl brComponent = new BusinessRulesComponentImpl();
    // initialize comes before start. J6 uses the runtime that start sets up, so it must run after
    // this.
    brComponent.initialize(null);
    brComponent.start();
    MBeanServer mbeans = ManagementFactory.getPlatformMBeanServer();
    // Matches any BusinessRulesMBean in the WebSphere domain; an empty set means none was
    // registered.
    System.out.println("J5 started; MBeans: " + mbeans.queryNames(new ObjectName("WebSphere:type=BusinessRulesMBean,*"), null));

    // --- J6: business objects copied and compared through the runtime the component set ---
    BusinessRulesRuntime runtime = BusinessRulesRuntimeHelper.getBusinessRulesRuntime();
    DataObject original = request("gold", 750, "2026-05-05T10:00:00");
    DataObject copy = runtime.copyBO(original);
    // Two checks: identity, which must differ for a copy, and the runtime's value comparison.
    System.out.println("J6 copy is a new object: " + (copy != original) + ", equal to the original: " + runtime.areEqual(original, copy));
    // The change is inside the nested customer object, so the second comparison shows whether
    // areEqual looks below the top level.
    copy.getDataObject("customer").setString("status", "silver");
    System.out.println("J6 after changing the copy's status, equal: " + runtime.areEqual(original, copy));

    // --- J7: the older static API over the repository: list, find, publish, exists ---
    List<EObject> groups = BusinessRuleManager.getBusinessRuleGroups();
    for (EObject g : groups) {
      BusinessRuleGroup brg = (BusinessRuleGroup) g;
      System.out.println("J7 group " + brg.getName() + " with table " + brg.getBusinessRuleGroupTable().getName() + ", operations "
          + brg.getBusinessRuleGroupTable().getOperationSelectionTables().size());
    }
    BusinessRuleGroup found = BusinessRuleManager.getBusinessRuleGroup("http://example.org/brules", "DiscountRules");
    System.out.println("J7 getBusinessRuleGroup(DiscountRules) -> " + (found == null ? null : found.getName()));
    found.setDirty(true);
    System.out.println("J7 publish(DiscountRules) -> " + BusinessRuleManager.publish(java.util.Collections.singletonList(found)).size() + " problem(s)");
    // The list mixes a group with a String. The printed line expects at least one report, since
    // get(0) throws on an empty list.
    List<ExceptionReport> reports = BusinessRuleManager.publish(java.util.Arrays.asList(found, "not a group"));
    System.out.println("J7 publish(DiscountRules, a string) -> " + reports.size() + " problem(s): " + reports.get(0).getException());
    // The third argument is the artifact type. The second call names a group that was never
    // imported and is expected to answer false.
    System.out.println("J7 doesArtifactExist(BRG DiscountRules) -> " + new BusinessRuleManager().doesArtifactExist("http://example.org/brules", "DiscountRules", "BRG")
        + ", (BRG Missing) -> " + new BusinessRuleManager().doesArtifactExist("http://example.org/brules", "Missing", "BRG"));

    // --- J2: an artifact is deleted from the module; clean marks its generated class deleted ---
    Resource deleted = context.loadResource(new File(module, "standardRules.ruleset").toURI());
    context.getDelta().addDeleted(new URI("Discount.jar/standardRules.ruleset"));
    generator.clean(deleted, context);
    System.out.println("J2 clean of standardRules.ruleset marked deleted: " + context.getDeletedJavaFiles());
    // Clean only marks the generated class deleted; this loop shows whether its source under
    // install/src is still on disk.
    for (URI source : generated) {
      if (source.getPath().endsWith("/standardRules.java")) {
        System.out.println("J2 its generated source " + source + (new File(run.resolve("install/src").toFile(), source.getPath()).exists() ? " is still there" : " is gone"));
      }
    }
  }

  /** The caller of an asynchronous call: prints the answer the rule group calls back with. */
  static class Caller implements ServiceCallback, java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The ticket is the AsyncTicketImpl set in the async header. The output is read only when no
     * exception came back.
     */
    public void onInvokeResponse(Ticket ticket, Object output, Exception exception) {
      System.out.println("J3 callback for " + ((AsyncTicketImpl) ticket).getId() + ": "
          + (exception != null ? "fault " + exception : "discount " + ((DataObject) output).getInt("discount/percent") + "%"));
    }
  }

  /**
   * Age is always 40. The date must be in xsd:dateTime lexical form, or newXMLGregorianCalendar
   * throws IllegalArgumentException.
   */
  public static DataObject request(String status, double total, String date) {
    DataObject request = bo().createByElement("http://example.org/brules", "computeDiscount");
    DataObject customer = request.createDataObject("customer");
    customer.setString("status", status);
    customer.setInt("age", 40);
    DataObject order = request.createDataObject("order");
    order.setDouble("total", total);
    order.set("date", javax.xml.datatype.DatatypeFactory.newDefaultInstance().newXMLGregorianCalendar(date));
    return request;
  }

  /** A synchronous call of the component, as the container hands it to the component's handler. */
  static void call(Container container, Module module, Component component, OperationType operation, String status, double total, String date) {
    Message message = MessageFactory.eINSTANCE.createMessage();
    message.setHeader(InteractionHeader.HEADER_NAME, new InteractionHeaderImpl(InteractionType.INVOKE_LITERAL, operation, new PortImpl(component), null));
    message.setBody(request(status, total, date));
    String what = "J3 computeDiscount(" + status + ", " + total + ", " + date + ") -> ";
    try {
      Message reply = container.dispatch(module, component, message);
      Object body = reply.getBody();
      System.out.println(what + (body instanceof DataObject ? "discount " + ((DataObject) body).getInt("discount/percent") + "%" : "fault " + body));
    } catch (RuntimeException e) {
      Throwable cause = e;
      while (cause.getCause() != null) {
        cause = cause.getCause();
      }
      System.out.println(what + e.getClass().getSimpleName() + ": " + cause);
    }
  }

  public static WBICommonContext newContext(File work) {
    WBICommonContext context = new WBICommonContext(APP.toFile(), work);
    // These registrations belong to this context's resource set only. .ruleset and .dtable files
    // share one model factory.
    Map<String, Object> factories = context.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap();
    factories.put("ruleset", new ModelResourceFactoryImpl());
    factories.put("dtable", new ModelResourceFactoryImpl());
    factories.put("brg", new BrgResourceFactoryImpl());
    factories.put("brgt", new BrgtResourceFactoryImpl());
    return context;
  }

  public static BOFactory bo() {
    return (BOFactory) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOFactory");
  }
}
