/*
 * Deploys the mediation module once, runs every test with the module's class loader as the thread
 * context loader, and puts the earlier loader back afterwards. The tests load handlers for
 * OrderMediation.ifm through InterfaceMediationHandler.getIFMHandler and check how many parameter
 * bindings land in each request, response and fault list, which source operation and fault type a
 * second operation maps to, and that an operation absent from the file is refused. The last test
 * pins the classifier IDs of three model classes.
 */
package com.ibm.wbiserver.mediation.ifm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.wbiserver.mediation.MediationRuntimeException;
import com.ibm.wbit.mediation.model.InterfaceMediationPackage;

import javax.xml.namespace.QName;

import mediation.MediationStart;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules that sort the parameter bindings of an .ifm and find an operation's binding. */
class ParameterMappingRulesTest {

  /**
   * Holds the context loader that was in place before this class ran, so restore can reinstate it
   * and later test classes do not inherit the module loader.
   */
  static ClassLoader previous;

  @BeforeAll
  static void moduleLoader() throws Exception {
    MediationStart.deploy();
    // The current loader has to be saved before the next line replaces it; otherwise restore would
    // only put back the module loader.
    previous = Thread.currentThread().getContextClassLoader();
    Thread.currentThread().setContextClassLoader(MediationStart.moduleLoader());
  }

  @AfterAll
  static void restore() {
    Thread.currentThread().setContextClassLoader(previous);
  }

  @Test
  void bindingsAreSortedByDirectionAndLocation() throws Exception {
    // getPmh gives the helper whose per-direction binding lists are counted below; the same file
    // and operation always yield the same counts.
    ParameterMediationHelper pmh = InterfaceMediationHandler.getIFMHandler("OrderMediation.ifm", null, "placeOrder", 1).getPmh();
    // request from source: passThru customer, boTransform item, javaSnippet quantity
    assertEquals(3, pmh.reqSrc.size());
    // request to intermediate/target: the setValue constant and the boTransform's map output
    assertEquals(2, pmh.reqInt.size());
    // One response binding goes back to the target, none to the intermediate, and one fault
    // binding is kept.
    assertEquals(1, pmh.respTgt.size());
    assertEquals(0, pmh.respInt.size());
    assertEquals(1, pmh.faults.size());
  }

  @Test
  void targetOperationFindsItsSourceAndFaults() throws Exception {
    InterfaceMediationHandler handler = InterfaceMediationHandler.getIFMHandler("OrderMediation.ifm", null, "fulfil", 2);
    assertEquals("placeOrder", handler.getSourceOperationName());
    // The handler maps the fault FulfilmentFault to OrderRejected, with both names in the module's
    // namespace.
    assertEquals(new QName(MediationStart.NS, "OrderRejected"), handler.geRefFaultType(new QName(MediationStart.NS, "FulfilmentFault")));
  }

  @Test
  void unknownSourceOperationIsRejected() {
    MediationRuntimeException e = assertThrows(MediationRuntimeException.class,
        () -> InterfaceMediationHandler.getIFMHandler("OrderMediation.ifm", null, "cancelOrder", 1));
    // The exception message names the operation that was asked for, so the cause can be found from
    // the message alone.
    assertEquals(true, e.getMessage().contains("cancelOrder"));
  }

  @Test
  void modelKeepsTheClassifierIdsTheHelperSwitchesOn() {
    // These pin the generated classifier IDs (0, 4 and 9), so a change to the model's numbering
    // fails here.
    assertEquals(0, InterfaceMediationPackage.eINSTANCE.getBoTransform().getClassifierID());
    assertEquals(4, InterfaceMediationPackage.eINSTANCE.getJavaSnippet().getClassifierID());
    assertEquals(9, InterfaceMediationPackage.eINSTANCE.getSetValue().getClassifierID());
  }
}
