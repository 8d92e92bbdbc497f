/*
 * Runs state machine deploy tasks against a fresh copy of the sample archive in each test, through
 * one command context with its resource set and diagnostics. Validation must report problems only
 * for Broken.component, a warning-only diagnostic must not count as a severe error, and SACL to
 * BPEL translation must write its outputs into the module inside the archive.
 */
package com.ibm.wbis.statemachine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbis.statemachine.deployment.task.SaclToBpelTask;
import com.ibm.wbis.statemachine.task.MarkerManager;
import com.ibm.wbis.statemachine.validation.task.ComponentValidationTask;
import com.ibm.wbit.ae.sacl.Action;
import com.ibm.wbit.ae.sacl.util.SACLResourceFactoryImpl;
import com.ibm.wbit.sca.scdl.ae.AdaptiveEntityPackage;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;

import java.io.File;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import statemachine.StateMachineStart;

/** The deploy tasks of state machine components on a copy of examples/statemachine/OrderApp.ear. */
class StateMachineTasksTest {

  WBICommonContext context;
  File app;

  @BeforeEach
  void copyApplication() throws Exception {
    // Each test gets a new temporary directory and copy, so tasks that write into the archive
    // never change the sample.
    File work = Files.createTempDirectory("smtasks").toFile();
    app = new File(work, "OrderApp.ear");
    StateMachineStart.copy(new File("examples/statemachine/OrderApp.ear"), app);
    context = new WBICommonContext(app, new File(work, "work"));
    // Registers the SACL factory so that .sacl files in the archive load as state machine models.
    context.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("sacl", new SACLResourceFactoryImpl());
    // Reading eINSTANCE forces the adaptive entity package to initialize before any component that
    // refers to it is read.
    AdaptiveEntityPackage.eINSTANCE.getNsURI();
  }

  @Test
  void validationReportsOnlyTheBrokenDefinition() {
    context.run(new ComponentValidationTask(), "component", false);
    List diagnostics = context.getDiagnostics();
    // Exactly two diagnostics are expected, and the loop requires each to come from
    // Broken.component.
    assertEquals(2, diagnostics.size());
    for (Iterator it = diagnostics.iterator(); it.hasNext();) {
      javax.tools.Diagnostic d = (javax.tools.Diagnostic) it.next();
      assertEquals("Broken.component", ((Resource) d.getSource()).getURI().lastSegment());
    }
  }

  @Test
  void warningsAloneAreNoSevereError() {
    // Only the diagnostic listener is given; the other two arguments are null.
    MarkerManager mm = new MarkerManager(null, null, context.getDiagnosticListener(Resource.class));
    BasicDiagnostic parent = new BasicDiagnostic();
    parent.add(new BasicDiagnostic(Diagnostic.WARNING, "test", 0, "only a warning", null));
    // A parent holding only a WARNING child must make createErrors return false and add nothing to
    // the context diagnostics.
    assertFalse(mm.createErrors(null, parent));
    assertTrue(context.getDiagnostics().isEmpty());
  }

  @Test
  void translationGoesIntoTheArchive() throws Exception {
    List<Resource> done = context.run(new SaclToBpelTask(), "sacl", false);
    // The module is expected as a directory named OrderModule.jar inside the expanded archive,
    // holding the three generated files.
    File module = new File(app, "OrderModule.jar");
    for (String name : new String[] { "Order.bpel", "OrderArtifact.wsdl", "Order_bpel.mon" }) {
      assertTrue(new File(module, name).isFile(), name);
    }
    // The generated WSDL must declare the deliver operation as an empty element.
    assertTrue(new String(Files.readAllBytes(new File(module, "OrderArtifact.wsdl").toPath()), "UTF-8").contains("<operation name=\"deliver\"/>"));
    for (Resource r : done) {
      for (Iterator it = r.getAllContents(); it.hasNext();) {
        Object o = it.next();
        // The Java code of each translated Action must contain no carriage return.
        if (o instanceof Action) {
          assertFalse(((Action) o).getJavaCode().contains("\r"));
        }
      }
    }
  }
}
