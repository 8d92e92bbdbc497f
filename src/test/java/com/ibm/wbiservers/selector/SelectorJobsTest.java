/*
 * Sets up a selector runtime once, in host, over the example Orders module. That covers naming and
 * a database, the repository, business object and port types, the generated selector classes, the
 * imported selection tables and the loaded module. The tests call selectors through call and edit
 * targets through the selector MBean, whose changes are cached per user. They also run the install
 * validators, plus tooling validation and code generation, on the example and faulty archives.
 * Each MBean test uses its own user name so cached edits never mix, and tests that edit without
 * committing discard their cache at the end.
 */
package com.ibm.wbiservers.selector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.naming.WsnInitialContextFactory;
import com.ibm.websphere.sca.Service;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.ServiceRuntimeException;
import com.ibm.wbiserver.common.exception.NoSelectionTargetException;
import com.ibm.wbiserver.common.mbean.ComponentId;
import com.ibm.wbiserver.common.mbean.DateBasedTarget;
import com.ibm.wbiserver.common.mbean.Operation;
import com.ibm.wbiserver.common.mbean.exception.TargetDoesNotExistException;
import com.ibm.wbiserver.selector.mbean.SelectorMBean;
import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.common.componentdef.XPathParameterDef;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbiservers.customization.runtime.component.AppInfo;
import com.ibm.wbiservers.customization.runtime.component.CustomizationDataImporter;
import com.ibm.wbiservers.selector.install.task.SelectorComponentValidator;
import com.ibm.wbiservers.selector.install.task.SelectorRuntimeInstaller;
import com.ibm.wbiservers.selector.install.task.SelectorRuntimeValidator;
import com.ibm.wbiservers.selector.model.sel.SelPackage;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbiservers.selector.model.sel.util.SelResourceFactoryImpl;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;
import com.ibm.wbiservers.selector.model.selt.util.SeltResourceFactoryImpl;
import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorImplementation;
import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorimplPackage;
import com.ibm.wbiservers.selector.scdl.selectorimpl.handler.SelectorHandler;
import com.ibm.ws.bo.impl.BOTypeImpl;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.sca.container.Container;
import com.ibm.wsspi.sca.scdl.Module;
import com.ibm.wsspi.sca.scdl.java.JavaPackage;
import com.ibm.wsspi.sca.scdl.util.SCDLResourceFactoryImpl;

import commonj.sdo.DataObject;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.tools.Diagnostic;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import customization.CustomizationStart;
import selector.SelectorStart;
import tooling.Host;
import tooling.ToolingWorkspace;

/** The selector jobs on examples/selector/App.ear, with the host's part done as SelectorStart does it. */
class SelectorJobsTest {

	/**
	 * Install context shared by host and the tests; its class loader sees the classes the
	 * installer generated.
	 */
	static WBICommonContext context;
	/**
	 * The module loaded from Orders.jar, through which call finds the selector services.
	 */
	static Module orders;

	@BeforeAll
	static void host() throws Exception {
		Path run = Paths.get("target/selector-test");
		// Starts from an empty run directory so that a database or install output from an earlier
		// run is not reused.
		Host.deleteTree(run);
		File module = new File("examples/selector/App.ear/Orders.jar");
		WsnInitialContextFactory.install();
		WsnInitialContextFactory.bind("jdbc/WPSDB", CustomizationStart.derby(run.resolve("WPSDB")));
		RepositoryHelper.setRepository(new ArtifactRepository());
		BOTypeImpl.loadXSD(new File(module, "types.xsd").getPath());
		Host.registerPortTypes(new File(module, "Routing.wsdl"));
		SelPackage.eINSTANCE.getNsURI();
		SeltPackage.eINSTANCE.getNsURI();
		SelectorimplPackage.eINSTANCE.getNsURI();
		context = new WBICommonContext(new File("examples/selector/App.ear"), run.resolve("install").toFile());
		context.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("sel", new SelResourceFactoryImpl());
		// Runs the runtime installer over the .sel files whose factory was registered just above.
		// installGeneratesTheClassTheImplementationNames checks that the class named by the
		// implementation then loads through the context class loader.
		context.run(new SelectorRuntimeInstaller(), "sel", false);
		AppInfo app = new AppInfo();
		app.setAppName("App");
		app.setTimestamp(new Date());
		app.setBinariesUrl("examples/selector/App.ear");
		new CustomizationDataImporter().importDataFromApp(app);
		Container.INSTANCE.registerHandler(SelectorimplPackage.eINSTANCE.getSelectorImplementation(), new SelectorHandler());
		Container.INSTANCE.registerHandler(JavaPackage.eINSTANCE.getJavaImplementation(), new Host.JavaComponentHandler());
		// Loaded with the context class loader so that the generated selector classes are visible
		// to the module.
		orders = Container.INSTANCE.loadModule(module, null, context.getClassLoader());
	}

	static String call(String selector, String operation, String customer, int amount) {
		DataObject request = ((BOFactory) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOFactory")).create("http://Orders", "route");
		request.setString("customer", customer);
		request.setInt("amount", amount);
		DataObject answer = (DataObject) ((Service) orders.locateService(selector)).invoke(operation, request);
		return answer.getString("handledBy").replaceAll("\\..*", "");
	}

	@Test
	void installGeneratesTheClassTheImplementationNames() throws Exception {
		SelectorImplementation impl = (SelectorImplementation) orders.getComponent("OrderSelector").getImplementation();
		Class<?> backing = context.getClassLoader().loadClass(impl.getJavaClass());
		assertTrue(com.ibm.websphere.sca.ServiceImplSync.class.isAssignableFrom(backing));
	}

	@Test
	void callsAreRoutedByKeyAndFallBackToTheDefault() {
		// GOLD and SILVER get different targets. Amounts 999 and 1000 also get different targets,
		// so the boundary lies between them.
		assertEquals("GoldService", call("OrderSelector", "route", "GOLD", 1));
		assertEquals("StandardService", call("OrderSelector", "route", "SILVER", 1));
		assertEquals("StandardService", call("OrderSelector", "routeByAmount", "X", 999));
		assertEquals("LargeOrders", call("OrderSelector", "routeByAmount", "X", 1000));
	}

	@Test
	void aKeyNoRecordMatchesWithoutDefaultRaisesNoSelectionTarget() {
		// An amount of 500000 gets no target. The selector's NoSelectionTargetException arrives as
		// the cause of a ServiceRuntimeException, and that cause is printed if the check fails.
		ServiceRuntimeException e = assertThrows(ServiceRuntimeException.class, () -> call("OrderSelector", "routeByAmount", "X", 500000));
		assertTrue(e.getCause() instanceof NoSelectionTargetException, String.valueOf(e.getCause()));
	}

	@Test
	void aTargetChangedAndCommittedThroughTheMBeanRoutesTheNextCall() throws Exception {
		SelectorMBean mbean = new SelectorMBean();
		ComponentId id = new ComponentId("http://Orders", "DateSelector");
		Operation byDate = (Operation) mbean.getDetailsForOperation("tester", id, "routeByDate").getOperations().get(0);
		DateBasedTarget target = (DateBasedTarget) byDate.getDateBasedTargets().get(0);
		String before = call("DateSelector", "routeByDate", "X", 1);
		// Picks whichever of the two targets is not the current one, so the change shows up
		// whatever the table routes to now.
		String other = before.equals("LargeOrders") ? "StandardService" : "LargeOrders";
		target.setComponentReference(other);
		mbean.updateTargetForOperation("tester", id, "routeByDate", target);
		// updateTargetForOperation only caches the edit for tester; calls keep the old target
		// until the commit below.
		assertEquals(before, call("DateSelector", "routeByDate", "X", 1));
		mbean.commitCachedChangesForUser("tester");
		assertEquals(other, call("DateSelector", "routeByDate", "X", 1));
	}

	@Test
	void removingDeletedComponentsKeepsTheEditOfAComponentThatStillExists() throws Exception {
		SelectorMBean mbean = new SelectorMBean();
		ComponentId id = new ComponentId("http://Orders", "DateSelector");
		Operation byDate = (Operation) mbean.getDetailsForOperation("keeper", id, "routeByDate").getOperations().get(0);
		DateBasedTarget target = (DateBasedTarget) byDate.getDateBasedTargets().get(0);
		target.setComponentReference("GoldService");
		mbean.updateTargetForOperation("keeper", id, "routeByDate", target);
		// DateSelector still exists, so its cached edit must survive the removal of deleted
		// components.
		mbean.removeDeletedComponentsFromCache("keeper");
		assertTrue(mbean.doCachedChangesExistForUser("keeper"));
		// Discarded so that the keeper edit never reaches the runtime or later tests.
		mbean.discardCachedChangesForUser("keeper");
	}

	@Test
	void updatingATargetIdTheTableDoesNotHaveIsRejected() throws Exception {
		SelectorMBean mbean = new SelectorMBean();
		ComponentId id = new ComponentId("http://Orders", "DateSelector");
		Operation byDate = (Operation) mbean.getDetailsForOperation("other", id, "routeByDate").getOperations().get(0);
		DateBasedTarget target = (DateBasedTarget) byDate.getDateBasedTargets().get(0);
		target.setTargetId(9);
		// The table has no target with id 9, so the update is refused.
		assertThrows(TargetDoesNotExistException.class, () -> mbean.updateTargetForOperation("other", id, "routeByDate", target));
		// Discards user other's cache after the refused update.
		mbean.discardCachedChangesForUser("other");
	}

	@Test
	void installValidatorsReportOverlapsMissingTargetAndMissingSelFile() {
		WBICommonContext bad = new WBICommonContext(new File("examples/selector/Bad.ear"), new File("target/selector-test/bad"));
		bad.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("selt", new SeltResourceFactoryImpl());
		bad.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("component", new SCDLResourceFactoryImpl());
		// Each validator runs over files with the extension whose factory is registered just
		// above; the selt validator runs first.
		bad.run(new SelectorRuntimeValidator(), "selt", false);
		bad.run(new SelectorComponentValidator(), "component", false);
		List<String> ids = new ArrayList<String>();
		// Keeps the first 11 characters. That covers a ten-character id such as CWSFT6002E plus
		// its colon, or the eleven-character COMMON5031E.
		for (Diagnostic<?> d : bad.getDiagnostics()) ids.add(d.getMessage(null).substring(0, 11));
		// The two selt diagnostics come first because their validator runs first; the missing sel
		// file reported for the component comes last.
		assertEquals(List.of("CWSFT6002E:", "COMMON5031E", "CWSFT4001E:"), ids);
	}

	static List<String> markers(ToolingWorkspace ws, IFile file) {
		List<String> found = new ArrayList<String>();
		// Markers are kept per full resource path, and a file with none yields an empty list. Each
		// marker becomes the first ten characters of its message, plus @ and the line number when
		// it has one, such as CWSFT6009E@9.
		for (Map<String, Object> m : ws.markers.getOrDefault(file.getFullPath().toString(), List.of())) {
			found.add(((String) m.get(IMarker.MESSAGE)).substring(0, 10) + (m.get(IMarker.LINE_NUMBER) == null ? "" : "@" + m.get(IMarker.LINE_NUMBER)));
		}
		return found;
	}

	@Test
	void toolValidationMarksTheBadTableAtTheLinesOfItsRecords() {
		ToolingWorkspace ws = SelectorStart.tooling(new File("examples/selector/Bad.ear/Orders.jar"));
		IFile selt = (IFile) ws.resource("OrderSelector.selt");
		SelectorStart.toolValidate(ws, selt);
		assertEquals(List.of("CWSFT6009E@9", "CWSFT6009E@15", "CWSFT6002E@21", "COMMON5031@11"), markers(ws, selt));
	}

	@Test
	void toolValidationOfTheComponentMarksTheMissingSelFile() {
		ToolingWorkspace ws = SelectorStart.tooling(new File("examples/selector/Bad.ear/Orders.jar"));
		IFile component = (IFile) ws.resource("OrderSelector.component");
		SelectorStart.toolValidate(ws, component);
		assertEquals(List.of("CWSFT4001E"), markers(ws, component));
	}

	@Test
	void anXPathWithQuotesIsWrittenAsAValidJavaLiteral() throws Throwable {
		ToolingWorkspace ws = SelectorStart.tooling(new File("examples/selector/App.ear/Orders.jar"));
		IFile sel = (IFile) ws.resource("OrderSelector.sel");
		SelectorStart.toolValidate(ws, sel);
		// getResource with loading turned off returns only a resource already in the set. That is
		// why toolValidate runs first, so OrderSelector.sel is present.
		SelectorComponentDef def = (SelectorComponentDef) ws.getResourceSet().getResource(URI.createPlatformResourceURI("/Orders/OrderSelector.sel", true), false).getContents().get(0);
		((XPathParameterDef) ((OperationDef) def.getOperationDefs().get(0)).getParameterDefs().get(0)).setXPath("customer[.=\"GOLD\"]");
		// Each double quote of the XPath must appear with a backslash before it inside the
		// generated string literal.
		assertTrue(SelectorStart.toolGenerate(ws, sel).contains("getXPathParmDefParameter(\"customer\", \"customer[.=\\\"GOLD\\\"]\""));
	}

	@Test
	void aSelWhoseTableCannotBeResolvedIsMarkedAndGetsNoGeneratedClass() throws Throwable {
		ToolingWorkspace ws = SelectorStart.tooling(new File("examples/selector/App.ear/Orders.jar"));
		IFile sel = (IFile) ws.resource("OrderSelector.sel");
		SelectorStart.toolValidate(ws, sel);
		// Generation succeeds before the edit, so the null result later comes from the
		// unresolvable table name alone.
		assertTrue(SelectorStart.toolGenerate(ws, sel).contains("public class OrderSelector implements"));
		SelectorComponentDef def = (SelectorComponentDef) ws.getResourceSet().getResource(URI.createPlatformResourceURI("/Orders/OrderSelector.sel", true), false).getContents().get(0);
		def.setSelectorSelectionTableName(XMLTypeUtil.createQName("http://Orders", "NoSuchTable", "tns"));
		SelectorStart.toolValidate(ws, sel);
		assertEquals("CWSFT6006E@2", markers(ws, sel).get(0));
		assertNull(SelectorStart.toolGenerate(ws, sel));
	}
}
