/*
 * Registers the Order.sacl example with the artifact loader and builds one shared order process,
 * then checks the runtime around the definition. The checks cover caching of the definition and
 * dropping it when the application stops, the proxy callbacks for state changes, entry actions,
 * final and terminate states, exit actions and action failures, guard messages, duration
 * arithmetic, and composite-state events. Each event check reads the fired list of a monitoring
 * event point before and after a call. Those lists are shared by all tests, so the checks compare
 * counts or look at the last entry rather than rely on totals.
 */
package com.ibm.wbiserver.statemachine.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbiserver.statemachine.StateMachineDefinition;
import com.ibm.wbiserver.statemachine.StateMachineTemplateFactory;
import com.ibm.wbit.ae.sacl.SACLPackage;
import com.ibm.ws.runtime.deploy.DeployedApplication;
import com.ibm.ws.runtime.service.ApplicationMgr;
import com.ibm.wsspi.al.ArtifactLoader;
import com.ibm.wsspi.monitoring.EventPoint;
import com.ibm.wsspi.monitoring.EventSourceContext;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.io.File;
import java.util.Hashtable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import statemachine.StateMachineStart;

/** The state machine runtime jobs on examples/statemachine's Order.sacl, and the transition rules. */
class StateMachineJobsTest {

  /**
   * The path is relative, so the tests have to run from the project root.
   */
  static final File SACL = new File("examples/statemachine/OrderApp.ear/OrderModule.jar/Order.sacl");

  /**
   * One process instance, "PI-T1", serves every test as the key for template lookup.
   */
  static StateMachineStart.OrderProcess process;

  @BeforeAll
  static void index() throws Exception {
    // The .sacl is registered before the process is built and before any test asks for the
    // template.
    ArtifactLoader.INSTANCE.addArtifact("sacl", StateMachineStart.TNS, SACL.toURI().toURL(), Thread.currentThread().getContextClassLoader());
    process = new StateMachineStart.OrderProcess("PI-T1");
  }

  static StateMachineDefinition template() {
    // Every test goes through the factory singleton, so the caching and stop behaviour checked
    // below applies to all of them.
    return StateMachineTemplateFactory.getInstance().getStateMachineTemplate(process);
  }

  /**
   * Finds an event point in the Order machine's event source context: kind names the element type,
   * and the source path is "/" plus the element name. For example, point("State", "Checking",
   * "StateEntry") reads the entry events of state Checking.
   */
  static EventPoint point(String kind, String name, String point) {
    return EventSourceContext.Factory.create(SACLPackage.eNS_URI + ":tStateMachineDefinition", StateMachineStart.TNS + ":Order")
        .getEventSource(kind, "/" + name).getEventPoint(point);
  }

  @Test
  void definitionIsLoadedOnceAndCached() {
    StateMachineDefinition smd = template();
    assertEquals("Created", smd.getMainStateMachine().getInitialState().getName());
    assertEquals("Checking", smd.getCompositeStateMachineByName("Processing").getInitialState().getName());
    // Asking again returns the same instance, which shows the definition is cached instead of
    // reloaded.
    assertSame(smd, template());
  }

  @Test
  void applicationStopDropsTheDefinition() throws Exception {
    StateMachineDefinition smd = template();
    BusinessStateMachineServiceImpl service = new BusinessStateMachineServiceImpl();
    service.initialize(null);
    service.start();
    ((ApplicationMgr) WsServiceRegistry.getService(service, ApplicationMgr.class))
        .fireStateChanged(new DeployedApplication("OrderApp", Thread.currentThread().getContextClassLoader(), null), "STARTED", "STOPPED");
    assertNotSame(smd, template());
  }

  @Test
  void callbacksEnterStatesAndFireEvents() {
    StateMachineDefinition smd = template();
    // The count is taken first so the assert checks an increase of one and not a total that other
    // tests also add to.
    int started = point("StateMachine", "Order", "STARTED").getFired().size();
    V601RuntimeProxy.receivedInitializingMessage(smd, "PI-T2", "OrderPartner", "create", null);
    assertEquals(started + 1, point("StateMachine", "Order", "STARTED").getFired().size());
    int entries = point("State", "Checking", "StateEntry").getFired().size();
    // stateChanging returns the text for the submit transition from Created to Checking and fires
    // Checking's entry event.
    assertEquals("Checking the order", V601RuntimeProxy.stateChanging(process, "Created", "Checking", "submit"));
    assertEquals(entries + 1, point("State", "Checking", "StateEntry").getFired().size());
    V601RuntimeProxy.entryActionPostinvoke(smd, "PI-T2", "submit");
    java.util.List<java.util.Map<String, Object>> timers = point("Timer", "checkTimeout", "STARTED").getFired();
    // The newest checkTimeout start carries the duration PT2H.
    assertEquals("PT2H", timers.get(timers.size() - 1).get("duration"));
  }

  @Test
  void finalAndTerminateStates() {
    StateMachineDefinition smd = template();
    // Closed counts as final but not as terminate, while Cancelled counts as terminate.
    assertTrue(V601RuntimeProxy.isFinalOrTerminateState(smd, "PI-T3", "Closed"));
    assertFalse(V601RuntimeProxy.isFinalOrTerminateState(smd, "PI-T3", "Shipping"));
    assertFalse(V601RuntimeProxy.isTerminateState(smd, "PI-T3", "Closed"));
    assertTrue(V601RuntimeProxy.isTerminateState(smd, "PI-T3", "Cancelled"));
  }

  @Test
  void leavingACompositeExitsTheCompositeToo() {
    StateMachineDefinition smd = template();
    // cancel from Checking to Cancelled leaves both the nested state and its composite Processing,
    // so the exit action runs for each.
    assertTrue(V601RuntimeProxy.executeExitAction(smd, "PI-T4", "cancel", "Checking", "Cancelled", "Processing"));
    assertTrue(V601RuntimeProxy.executeExitAction(smd, "PI-T4", "cancel", "Checking", "Cancelled", "Checking"));
    // approve goes to Shipping, which the next line shows is inside Processing, so Processing is
    // not exited.
    assertFalse(V601RuntimeProxy.executeExitAction(smd, "PI-T4", "approve", "Checking", "Shipping", "Processing"));
    assertTrue(V601RuntimeProxy.isNestedState(process, "Shipping", "Processing"));
  }

  @Test
  void failedActionGivesFaultNameAndData() {
    Hashtable failure = new Hashtable();
    failure.put("faultName", "Unreachable");
    failure.put("faultData", "bounced");
    // A Hashtable failure is formatted as faultName[faultData], here Unreachable[bounced]. With
    // the flag true and a plain string the call returns null, and null data formats as
    // RuntimeException[].
    assertEquals("Unreachable[bounced]", V601RuntimeProxy.transitionActionFailure(template(), "PI-T5", "deliver", false, failure));
    assertEquals(null, V601RuntimeProxy.transitionActionFailure(template(), "PI-T5", "deliver", true, "Busy"));
    assertEquals("RuntimeException[]", V601RuntimeProxy.formatFailureDataForClient(null));
  }

  @Test
  void entryFailureWithoutEntryActionStillStartsTimers() {
    int started = point("Timer", "checkTimeout", "STARTED").getFired().size();
    // Closed (via deliver) has no entry action, Checking (via submit) has one and a timer
    V601RuntimeProxy.entryActionFailure(template(), "PI-T6", "deliver", "disk full");
    V601RuntimeProxy.entryActionFailure(template(), "PI-T6", "submit", "disk full");
    assertEquals(started + 1, point("Timer", "checkTimeout", "STARTED").getFired().size());
  }

  @Test
  void guardFailureNamesTransitionAndState() {
    // The guard message starts with CWLDE0001E and names both the transition and the source state.
    String message = template().getGuardByName("hasItems").getFailureMessage("Created", template(), "x");
    assertTrue(message.startsWith("CWLDE0001E") && message.contains("submit") && message.contains("Created"));
  }

  @Test
  void durationsAreAddedOrSubtracted() {
    long now = System.currentTimeMillis();
    // evaluateDuration returns a millisecond time as a string: PT2H adds 7,200,000 ms to now and
    // -PT2H subtracts it. One minute of slack covers the time between the calls.
    long later = Long.parseLong(V601RuntimeProxy.evaluateDuration("PT2H"));
    long earlier = Long.parseLong(V601RuntimeProxy.evaluateDuration("-PT2H"));
    assertTrue(Math.abs(later - now - 7200000L) < 60000L);
    assertTrue(Math.abs(now - earlier - 7200000L) < 60000L);
    // "PT" with no time component is rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> V601RuntimeProxy.evaluateDuration("PT"));
  }

  @Test
  void compositeStateEventsNameTheCompositeState() {
    CompositeStateMachineImpl processing = (CompositeStateMachineImpl) template().getCompositeStateMachineByName("Processing");
    // Entry and exit called directly on the composite fire State events whose name field is
    // Processing.
    processing.stateEntry("PI-T6");
    processing.stateExit("PI-T6");
    java.util.List<java.util.Map<String, Object>> entries = point("State", "Processing", "StateEntry").getFired();
    java.util.List<java.util.Map<String, Object>> exits = point("State", "Processing", "StateExit").getFired();
    assertEquals("Processing", entries.get(entries.size() - 1).get("name"));
    assertEquals("Processing", exits.get(exits.size() - 1).get("name"));
  }
}
