/*
 * Exercises the interface mediation of the example module end to end, through a module that
 * deploy() loads once before any test runs. Most tests call the shared mediation Service and then
 * check either what the fulfilment target recorded last or what came back to the caller. The tests
 * share static state: the deployed module, the RECEIVED list, the pending queue, the tickets table
 * and the OrderMediation.ifm file on disk. For that reason each assertion reads only the newest
 * received entry, and the update test puts the file back in a finally block. The remaining tests
 * drive the tooling command, the validation plugin's message lookup and the deploy validator.
 */
package com.ibm.wbiserver.mediation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.websphere.management.application.UpdateScheduler;
import com.ibm.websphere.sca.Service;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.wbiserver.mediation.appmanagement.MediationTaskProvider;
import com.ibm.wbiserver.mediation.db.AsyncTickets;
import com.ibm.wbiserver.mediation.validation.Command;
import com.ibm.ws.sca.wte.WTEUtils;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.sca.headers.AsyncTicketImpl;
import com.ibm.wsspi.sca.scdl.Module;

import commonj.sdo.DataObject;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Arrays;
import java.util.Vector;

import mediation.FulfilmentImpl;
import mediation.MediationStart;
import tooling.Host;
import tooling.ToolingWorkspace;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The interface mediation jobs on the example module, through MediationImplementationHandler. */
class MediationJobsTest {

  static Module module;
  static Service mediation;

  @BeforeAll
  static void deploy() throws Exception {
    // Every test depends on this single deployment, and OrderMediation is the service that
    // receives all of their calls.
    module = MediationStart.deploy();
    mediation = (Service) module.locateService("OrderMediation");
  }

  /**
   * Reading only the newest entry keeps the assertions independent of test order, but the call
   * throws IndexOutOfBoundsException if nothing has reached the target yet.
   */
  static String lastReceived() {
    return FulfilmentImpl.RECEIVED.get(FulfilmentImpl.RECEIVED.size() - 1);
  }

  @Test
  void requestResponseMapsEachParameterKind() {
    DataObject answer = (DataObject) mediation.invoke("placeOrder", MediationStart.placeOrder("C-1", "1", "Cup", 2));
    // The expected amounts across these tests are twelve per unit: 2 units give 24, 1 gives 12 and
    // 90 gives 1080.
    assertEquals("fulfil(customerId=C-1, product=P-1/Cup, amount=24, channel=web)", lastReceived());
    assertEquals("shipped 24 x P-1 to C-1", answer.getString("confirmation"));
  }

  @Test
  void oneWayCallReachesTarget() {
    DataObject note = MediationStart.bo().create(MediationStart.NS, "notify");
    note.setString("message", "hello");
    // The assertion follows straight after invokeAsync, so it expects the one-way call to have
    // reached the target by the time the call returns.
    mediation.invokeAsync("notify", note);
    assertEquals("log(text=hello)", lastReceived());
  }

  @Test
  void targetFaultIsMappedToSourceFault() {
    // 90 units of P-2 are expected to be refused, and the target's fault must reach the caller as
    // the source interface's OrderRejected business fault, with 90 × 12 = 1080 in its reason.
    ServiceBusinessException e = assertThrows(ServiceBusinessException.class,
        () -> mediation.invoke("placeOrder", MediationStart.placeOrder("C-2", "2", "Jug", 90)));
    DataObject fault = (DataObject) e.getData();
    assertEquals("OrderRejected", fault.getType().getName());
    assertEquals("order rejected: no stock for 1080 units of P-2", fault.getString("reason"));
  }

  @Test
  void asyncCallIsAnsweredThroughTheTicketsTable() throws Exception {
    // Clearing the queue first means deliverPending delivers only this test's request, so the
    // ticket count moves exactly from 1 to 0.
    Host.PENDING.clear();
    MediationStart.callAsync("ticket-t1", MediationStart.placeOrder("C-3", "3", "Pot", 1));
    assertEquals(1, MediationStart.countTickets(MediationStart.ds));
    MediationStart.deliverPending();
    assertEquals(0, MediationStart.countTickets(MediationStart.ds));
    assertEquals("shipped 12 x P-3 to C-3", MediationStart.CALLED_BACK.get("ticket-t1"));
  }

  @Test
  void unknownTicketGivesNoEntry() throws Exception {
    try (Connection c = MediationStart.ds.getConnection()) {
      // An unknown ticket yields null rather than an exception.
      assertNull(new AsyncTickets(c).removeTicket(new AsyncTicketImpl("no-such-ticket"), c));
    }
  }

  @Test
  void updateTaskFlushesTheChangedMap() throws Exception {
    File ifm = new File(MediationStart.deployedFolder(), "OrderMediation.ifm");
    // The original text is kept so that the finally block can restore the file exactly.
    String text = new String(Files.readAllBytes(ifm.toPath()), "UTF-8");
    try {
      mediation.invoke("placeOrder", MediationStart.placeOrder("C-4", "4", "Pan", 1));
      Files.write(ifm.toPath(), text.replace("value=\"web\"", "value=\"fax\"").getBytes("UTF-8"));
      // The edited file alone is not picked up: the cached model still maps channel to web.
      mediation.invoke("placeOrder", MediationStart.placeOrder("C-4", "4", "Pan", 1));
      assertTrue(lastReceived().endsWith("channel=web)"));
      Vector tasks = new Vector();
      new MediationTaskProvider().provideUpdateTasks(tasks, null);
      UpdateScheduler scheduler = new UpdateScheduler("OrderApp", null);
      // The UPDATED property lists the changed artifact by its path inside the module jar, and
      // this is what tells the update tasks which cached model to drop.
      scheduler.getProperties().put(WTEUtils.UPDATED, Arrays.asList("OrderModule.jar/OrderMediation.ifm"));
      assertTrue(scheduler.runTasks(tasks));
      mediation.invoke("placeOrder", MediationStart.placeOrder("C-4", "4", "Pan", 1));
      assertTrue(lastReceived().endsWith("channel=fax)"));
    } finally {
      Files.write(ifm.toPath(), text.getBytes("UTF-8"));
      // Restoring the file and flushing the cache again leaves channel=web in place for every
      // other test.
      com.ibm.wbiserver.mediation.ifm.InterfaceMediationHandler.flushCachedMediationModels("OrderMediation.ifm");
    }
  }

  @Test
  void toolingCommandMarksTheMissingOperation() throws Exception {
    ToolingWorkspace workspace = MediationStart.tooling();
    new Command().execute(workspace.resource("BadMediation.ifm"), null, workspace.context());
    // Markers are keyed by workspace path, and the first marker on the bad mediation is the one
    // checked.
    java.util.Map<String, Object> error = workspace.markers.get("/OrderModule/BadMediation.ifm").get(0);
    assertEquals(org.eclipse.core.resources.IMarker.SEVERITY_ERROR, error.get(org.eclipse.core.resources.IMarker.SEVERITY));
    assertEquals(16, error.get(org.eclipse.core.resources.IMarker.LINE_NUMBER));
    assertTrue(((String) error.get(org.eclipse.core.resources.IMarker.MESSAGE)).contains("cancelOrder"));
  }

  @Test
  void messageLookupWithoutBundleGivesTheKey() throws Exception {
    String plugin = "com.ibm.wbiserver.mediation.validation.plugin.ValidationPlugin";
    ClassLoader parent = getClass().getClassLoader();
    // The plugin class is defined by this loader from the parent's class bytes, so the plugin's
    // own resource lookups go through this loader's getResource.
    ClassLoader withoutBundle = new ClassLoader(parent) {
      protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Every class other than the plugin is delegated to the parent as usual.
        if (!name.equals(plugin)) {
          return super.loadClass(name, resolve);
        }
        try (java.io.InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
          byte[] b = in.readAllBytes();
          return defineClass(name, b, 0, b.length);
        } catch (java.io.IOException e) {
          throw new ClassNotFoundException(name, e);
        }
      }

      public java.net.URL getResource(String name) {
        // Hiding every .properties resource leaves the plugin with no message bundle, so the
        // lookup has to fall back to returning the key itself.
        return name.endsWith(".properties") ? null : super.getResource(name);
      }
    };
    assertEquals("ifm_bo_map_not_specified",
        withoutBundle.loadClass(plugin).getMethod("getResourceString", String.class).invoke(null, "ifm_bo_map_not_specified"));
  }

  @Test
  void deployValidatorReportsTheMissingOperation() throws Exception {
    WBICommonContext context = MediationStart.validate();
    long errors = context.getDiagnostics().stream().filter(d -> d.getKind() == javax.tools.Diagnostic.Kind.ERROR).count();
    // Exactly one error is allowed, and some diagnostic has to name the missing cancelOrder
    // operation.
    assertEquals(1, errors);
    assertTrue(context.getDiagnostics().stream().anyMatch(d -> d.getMessage(null).contains("cancelOrder")));
  }
}
