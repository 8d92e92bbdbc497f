/*
 * Replays one order's lifecycle against the state machine runtime. It registers Order.sacl, looks
 * up the definition for a hand-made OrderProcess, then calls V601RuntimeProxy step by step through
 * submit, approve and deliver. Those steps pass the process, an instance state DataObject, or the
 * definition with an instance id. It then prints the monitoring events fired and stops the
 * application through the state machine service to see whether the cached definition is dropped.
 * Finally it runs the validation and SACL-to-BPEL deploy tasks on a temporary copy.
 */
package statemachine;

import com.ibm.bpe.framework.ProcessBase6;
import com.ibm.wbiserver.statemachine.State;
import com.ibm.wbiserver.statemachine.StateMachineDefinition;
import com.ibm.wbiserver.statemachine.StateMachineTemplateFactory;
import com.ibm.wbiserver.statemachine.Transition;
import com.ibm.wbiserver.statemachine.impl.V601RuntimeProxy;
import com.ibm.wbit.ae.sacl.SACLPackage;
import com.ibm.wbis.statemachine.deployment.task.SaclToBpelTask;
import com.ibm.wbis.statemachine.validation.task.ComponentValidationTask;
import com.ibm.wbiserver.statemachine.impl.BusinessStateMachineServiceImpl;
import com.ibm.wbit.ae.sacl.util.SACLResourceFactoryImpl;
import com.ibm.wbit.sca.scdl.ae.AdaptiveEntityPackage;
import com.ibm.ws.runtime.deploy.DeployedApplication;
import com.ibm.ws.runtime.service.ApplicationMgr;
import com.ibm.wsspi.al.ArtifactLoader;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;
import com.ibm.wsspi.monitoring.EventPoint;
import com.ibm.wsspi.monitoring.EventSourceContext;

import commonj.sdo.DataObject;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.sdo.impl.DynamicEDataObjectImpl;

/**
 * Runs the state machine jobs on the application examples/statemachine/OrderApp.ear (module
 * OrderModule.jar: Order.sacl, Order.component, and the broken Broken.sacl/Broken.component). The
 * host's part: index the definitions with the artifact loader, play the process engine that runs the
 * generated process (it calls V601RuntimeProxy at each step), tell the state machine service of the
 * application's state, and run the deploy tasks over a copy of the application.
 */
public class StateMachineStart {

  /**
   * The same namespace registers Order.sacl, fills the process's targetNameSpace property, and
   * forms part of the instance id and the event source name.
   */
  public static final String TNS = "http://example.org/statemachine/order";

  /** The generated process class of the state machine, as the engine would create it. */
  public static class OrderProcess extends ProcessBase6 {
    /**
     * The custom properties give the namespace, the name Order and a validity start, which the
     * template factory receives with the process.
     */
    public OrderProcess(String id) {
      super(id);
      setProcessCustomProperty("targetNameSpace", TNS);
      setProcessCustomProperty("name", "Order");
      setProcessCustomProperty("validFrom", "2006-01-01T00:00:00.000");
    }

    /** A Java snippet of the process: an inner object, the process is its enclosing instance. */
    public class Snippet {
    }
  }

  public static void main(String[] args) throws Exception {
    // The module is an unpacked folder, so Order.sacl is registered by its file URL with the
    // current thread's context class loader.
    File sacl = new File("examples/statemachine/OrderApp.ear/OrderModule.jar/Order.sacl");
    URL url = sacl.toURI().toURL();
    ClassLoader app = Thread.currentThread().getContextClassLoader();
    ArtifactLoader.INSTANCE.addArtifact("sacl", TNS, url, app);

    System.out.println("== Job: definition lookup through StateMachineTemplateFactory");
    OrderProcess process = new OrderProcess("PI-1001");
    // The next statement repeats the lookup and compares the result by reference, printing whether
    // the definition was cached.
    StateMachineDefinition smd = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(process);
    System.out.println("definition " + smd + " validFrom " + smd.getValidFrom() + ", initial state "
        + smd.getMainStateMachine().getInitialState().getName() + ", states " + smd.getMainStateMachine().getAllNestedStateNames());
    System.out.println("second lookup returns the cached definition: "
        + (StateMachineTemplateFactory.getInstance().getStateMachineTemplate(process) == smd));

    System.out.println("== Job: runtime callbacks along Created -submit-> Checking -approve-> Shipping -deliver-> Closed");
    String id = "PI-1001";
    // The create message starts the instance. The entry action of Created is bracketed by its pre
    // and post hooks before ActState is set to Created.
    V601RuntimeProxy.receivedInitializingMessage(process, "OrderPartner", "create", new Object[] { "order 4711, quantity 3" });
    V601RuntimeProxy.actionPreinvoke(smd, id, "CreatedEntry");
    V601RuntimeProxy.actionPostinvoke(smd, id, "CreatedEntry");
    process.setVariable("ActState", "Created");
    System.out.println("state: " + smd.getMainStateMachine().getInitialState().getDisplayName());

    // submit: the guard reads the order quantity (3)
    int quantity = 3;
    // The guard's result is computed here (3 > 0 gives true) and passed to guardPostinvoke as the
    // value the guard returned.
    boolean hasItems = quantity > 0;
    V601RuntimeProxy.guardPreinvoke(process, "hasItems");
    V601RuntimeProxy.guardPostinvoke(process, "hasItems", hasItems);
    System.out.println("guard hasItems on submit: " + hasItems);
    // NxtTrans names the chosen transition as a process variable before transitionSelected is
    // reported.
    process.setVariable("NxtTrans", "submit");
    V601RuntimeProxy.transitionSelected(process, "submit");
    V601RuntimeProxy.exitActionPreinvoke(process, "Created", "submit");
    V601RuntimeProxy.exitActionPostinvoke(process, "Created", "submit");
    System.out.println("exit action of Created runs on submit: "
        + V601RuntimeProxy.executeExitAction(process, "submit", "Created", "Checking", "Created"));
    V601RuntimeProxy.transitionActionPreinvoke(process, "submit");
    V601RuntimeProxy.transitionActionPostinvoke(process, "submit");
    // A Snippet is passed because its enclosing instance is the process, as for a Java snippet of
    // the process. The returned value is printed as the new state.
    System.out.println("new state: " + V601RuntimeProxy.stateChanging(process.new Snippet(), "Created", "Checking", "submit"));
    V601RuntimeProxy.entryActionPreinvoke(process, "submit");
    V601RuntimeProxy.entryActionPostinvoke(process, "submit");
    // The returned string is parsed as a millisecond count for Date, so it prints both raw and as
    // a readable time. PT2H is the ISO 8601 duration of two hours.
    String due = V601RuntimeProxy.evaluateDuration("PT2H");
    System.out.println("timer checkTimeout started on entering Checking; PT2H from now is " + due + " = " + new Date(Long.parseLong(due)));
    System.out.println("Checking is nested in Processing: " + V601RuntimeProxy.isNestedState(process, "Checking", "Processing"));

    // approve, driven through the instance state DataObject
    DataObject instanceState = instanceState(id + "#0#" + TNS + "#1#Order#2#2006-01-01T00:00:00", "Checking", "Shipping", "approve", "submit");
    V601RuntimeProxy.guardPreinvoke(instanceState, process, "isApproved");
    // The guard reports false first, so approve is not taken, then true. The selection and state
    // change are then reported from the same instance state.
    V601RuntimeProxy.guardPostinvoke(instanceState, process, "isApproved", false);
    System.out.println("guard isApproved on approve: false (state stays Checking)");
    V601RuntimeProxy.guardPreinvoke(instanceState, process, "isApproved");
    V601RuntimeProxy.guardPostinvoke(instanceState, process, "isApproved", true);
    System.out.println("guard isApproved on approve: true");
    V601RuntimeProxy.transitionSelected(instanceState, process);
    System.out.println("new state: " + V601RuntimeProxy.stateChanging(instanceState, process));
    // ActState is moved to Shipping by hand before isFinalOrTerminateState reads it.
    instanceState.setString("ActState", "Shipping");
    System.out.println("Shipping final or terminate: " + V601RuntimeProxy.isFinalOrTerminateState(instanceState, process));

    // deliver, driven with the definition and the instance id; the action fails once
    Hashtable failure = new Hashtable();
    // The raw Hashtable carries faultName and faultData. transitionActionFailure returns the fault
    // string printed, and the action is then run again through its pre and post hooks.
    failure.put("faultName", "CustomerUnreachable");
    failure.put("faultData", "mail to customer bounced");
    V601RuntimeProxy.transitionActionPreinvoke(smd, id, "deliver");
    String fault = V601RuntimeProxy.transitionActionFailure(smd, id, "deliver", false, failure);
    System.out.println("fault of the failing action notifyCustomer: " + fault);
    V601RuntimeProxy.transitionActionPreinvoke(smd, id, "deliver");
    V601RuntimeProxy.transitionActionPostinvoke(smd, id, "deliver");
    // Looked up so its target state's name can be written to ActState before instanceEnding
    // reports completion.
    Transition deliver = smd.getTransitionByName("deliver");
    System.out.println("new state: " + V601RuntimeProxy.stateChanging(process, "Shipping", "Closed", "deliver"));
    System.out.println("Closed final or terminate: " + V601RuntimeProxy.isFinalOrTerminateState(smd, id, "Closed")
        + ", terminate: " + V601RuntimeProxy.isTerminateState(smd, id, "Closed"));
    process.setVariable("ActState", deliver.getTargetState().getName());
    V601RuntimeProxy.instanceEnding(process, "completed");

    System.out.println("== Job: monitoring events fired on the way");
    printEvents(smd);

    System.out.println("== Job: the state machine service drops the definitions when the application stops");
    // Started here so ApplicationMgr can be found through the registry. Firing STARTED to STOPPED
    // for OrderApp is followed by a by-reference check of whether the next lookup returns a new
    // definition.
    BusinessStateMachineServiceImpl service = new BusinessStateMachineServiceImpl();
    service.initialize(null);
    service.start();
    ApplicationMgr appMgr = (ApplicationMgr) WsServiceRegistry.getService(service, ApplicationMgr.class);
    // The application's location is the folder two levels above Order.sacl, with the same class
    // loader the artifact was registered with.
    DeployedApplication application = new DeployedApplication("OrderApp", app, sacl.getParentFile().getParentFile().toURI().toString());
    appMgr.fireStateChanged(application, "STARTED", "STOPPED");
    System.out.println("after STOPPED the next lookup loads the definition anew: "
        + (StateMachineTemplateFactory.getInstance().getStateMachineTemplate(process) != smd));

    // A new temporary folder per run holds the copy, and both tasks below run on it. Order.bpel
    // and the other output files are then looked for in the copy's module.
    File work = Files.createTempDirectory("statemachine").toFile();
    File appCopy = new File(work, "OrderApp.ear");
    copy(sacl.getParentFile().getParentFile(), appCopy);
    WBICommonContext context = new WBICommonContext(appCopy, new File(work, "work"));
    // Maps the sacl extension for the context's resource set. Initializing AdaptiveEntityPackage
    // registers its namespace, which the component files are loaded with.
    context.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("sacl", new SACLResourceFactoryImpl());
    AdaptiveEntityPackage.eINSTANCE.getNsURI();

    System.out.println("== Job: component validation task on Order.component and Broken.component");
    context.run(new ComponentValidationTask(), "component", false);
    // Each diagnostic's source is cast to an EMF Resource to print its file name; any other kind
    // of source fails the cast.
    for (Iterator it = context.getDiagnostics().iterator(); it.hasNext();) {
      javax.tools.Diagnostic d = (javax.tools.Diagnostic) it.next();
      System.out.println("  " + d.getKind() + " " + ((Resource) d.getSource()).getURI().lastSegment() + ": " + d.getMessage(null));
    }

    System.out.println("== Job: deploy task SACL to BPEL (translator stand-in)");
    context.run(new SaclToBpelTask(), "sacl", false);
    File module = new File(appCopy, "OrderModule.jar");
    for (String name : new String[] { "Order.bpel", "OrderArtifact.wsdl", "Order_bpel.mon" }) {
      File f = new File(module, name);
      System.out.println("  " + name + " in the archive: " + f.isFile() + ", " + f.length() + " bytes");
    }
    String bpel = new String(Files.readAllBytes(new File(module, "Order.bpel").toPath()), "UTF-8");
    // Prints the BPEL up to and including the first closing onMessage tag, 12 being that tag's
    // length. If the tag is missing, indexOf gives -1 and only the first 11 characters print.
    System.out.println(bpel.substring(0, bpel.indexOf("</onMessage>") + 12));
  }

  public static void copy(File from, File to) throws java.io.IOException {
    // Recursively mirrors the tree. Files.copy without options throws FileAlreadyExistsException
    // if a target exists, which cannot happen in the fresh temporary folder.
    if (from.isDirectory()) {
      to.mkdirs();
      for (File child : from.listFiles()) {
        copy(child, new File(to, child.getName()));
      }
    } else {
      Files.copy(from.toPath(), to.toPath());
    }
  }

  /** The instance state the generated process keeps (Id, ActState, NxtState, NxtTrans, ActTrans). */
  static DataObject instanceState(String id, String act, String next, String nextTrans, String actTrans) {
    // Builds a dynamic EMF class InstanceState, in its own package, with five string attributes
    // that are read and set by name.
    EClass c = EcoreFactory.eINSTANCE.createEClass();
    c.setName("InstanceState");
    EPackage p = EcoreFactory.eINSTANCE.createEPackage();
    p.setName("state");
    p.setNsURI("http://example.org/statemachine/state");
    p.getEClassifiers().add(c);
    String[] names = { "Id", "ActState", "NxtState", "NxtTrans", "ActTrans" };
    String[] values = { id, act, next, nextTrans, actTrans };
    DynamicEDataObjectImpl o = null;
    for (String name : names) {
      EAttribute a = EcoreFactory.eINSTANCE.createEAttribute();
      a.setName(name);
      a.setEType(EcorePackage.Literals.ESTRING);
      c.getEStructuralFeatures().add(a);
    }
    // Created only after every attribute is added to the class; values are set in the same order
    // as names.
    o = new DynamicEDataObjectImpl(c);
    for (int i = 0; i < names.length; i++) {
      o.setString(names[i], values[i]);
    }
    return o;
  }

  static void printEvents(StateMachineDefinition smd) {
    // Event sources are named after the SACL definition type and the definition's namespace and
    // name. For each nested state it prints state, entry-action and exit-action events; for each
    // outbound transition, its transition, guard, action and timer events.
    EventSourceContext esc = EventSourceContext.Factory.create(SACLPackage.eNS_URI + ":tStateMachineDefinition", smd.getTns() + ":" + smd.getName());
    String[][] sources = { { "StateMachine", "/" + smd.getName() } };
    print(esc, sources, new String[] { "STARTED", "ENDED" });
    for (Iterator it = smd.getMainStateMachine().getAllNestedStateNames().iterator(); it.hasNext();) {
      String state = (String) it.next();
      print(esc, new String[][] { { "State", "/" + state } }, new String[] { "StateEntry", "StateExit" });
      print(esc, new String[][] { { "EntryAction", "/" + state }, { "ExitAction", "/" + state } }, new String[] { "ENTRY", "EXIT", "FAILURE" });
      State s = smd.getStateByName(state);
      for (Iterator t = s.getOutboundTransitions().iterator(); t.hasNext();) {
        String name = ((Transition) t.next()).getName();
        print(esc, new String[][] { { "Transition", "/" + name }, { "Guard", "/" + name }, { "TransitionAction", "/" + name } }, new String[] { "ENTRY", "EXIT", "FAILURE" });
        print(esc, new String[][] { { "Timer", "/" + name } }, new String[] { "STARTED", "STOPPED" });
      }
    }
  }

  /**
   * Queries each source at each listed point and prints every fired event. A point that fired
   * nothing prints nothing.
   */
  static void print(EventSourceContext esc, String[][] sources, String[] points) {
    for (String[] source : sources) {
      for (String point : points) {
        EventPoint ep = esc.getEventSource(source[0], source[1]).getEventPoint(point);
        for (Map<String, Object> event : ep.getFired()) {
          System.out.println("  " + source[0] + source[1] + " " + point + " " + event);
        }
      }
    }
  }
}
