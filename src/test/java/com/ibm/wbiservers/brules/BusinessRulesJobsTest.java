/*
 * Runs the business-rule jobs against the Discount module of examples/brules/App.ear, after host()
 * carries out the host's start-up in a fixed order. That order is: clear the run folder, bind the
 * repository, load the schema and port types, initialise the EMF packages, generate code for
 * rulesets, decision tables and rule groups, import the app's customization data, register the
 * rule-group handler and load the module. The tests then dispatch messages to the DiscountRules
 * component and check the generated classes and the clean step. They also cover the expression
 * generator, the choice of setter, the runtime component's MBean and business-object helpers, and
 * BusinessRuleManager lookups and publishing. The context, module, component and computeDiscount
 * operation are static and shared by every test.
 */
package com.ibm.wbiservers.brules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.websphere.sca.ServiceCallback;
import com.ibm.websphere.sca.ServiceImplSync;
import com.ibm.websphere.sca.Ticket;
import com.ibm.wbiservers.brules.br.core.parser.RuleLogicExpressionParser;
import com.ibm.wbiservers.brules.br.core.util.RuleSetContext;
import com.ibm.wbiservers.brules.cb.core.model.CBModelFactory;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.core.codegen.runtime.BusinessRulesRuntime;
import com.ibm.wbiservers.brules.core.codegen.runtime.BusinessRulesRuntimeHelper;
import com.ibm.wbiservers.brules.core.codegen.runtime.GeneratedRuleLogic;
import com.ibm.wbiservers.brules.runtime.codegen.BusinessRulesRuntimeCodeGenerator;
import com.ibm.wbiservers.brules.runtime.codegen.CodeGenRuntimeException;
import com.ibm.wbiservers.brules.runtime.codegen.ExpressionGenerator;
import com.ibm.wbiservers.brules.runtime.component.BusinessRulesComponentImpl;
import com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage;
import com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation;
import com.ibm.wbiservers.brules.scdl.brgimpl.handler.BusinessRuleGroupHandler;
import com.ibm.wbiservers.businessrule.model.brg.BrgPackage;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.ExceptionReport;
import com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.customization.RepositoryTestDB;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbiservers.customization.runtime.component.AppInfo;
import com.ibm.wbiservers.customization.runtime.component.CustomizationDataImporter;
import com.ibm.wbit.br.core.model.BooleanExpression;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.ModelPackage;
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.management.ObjectName;

import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import brules.BusinessRulesStart;
import tooling.Host;

/** The business-rule jobs on examples/brules/App.ear, with the host's part done as BusinessRulesStart does it. */
class BusinessRulesJobsTest {

	static final String TNS = "http://example.org/brules";
	static final File MODULE = new File("examples/brules/App.ear/Discount.jar");

	static WBICommonContext context;
	static Module module;
	static Component component;
	static OperationType computeDiscount;

	@BeforeAll
	static void host() throws Exception {
		Path run = Paths.get("target/brules-test");
		// Deleting earlier output keeps classes generated by a previous run out of the class
		// loader.
		Host.deleteTree(run);
		RepositoryTestDB.bind();
		RepositoryHelper.setRepository(new ArtifactRepository());
		BOTypeImpl.loadXSD(new File(MODULE, "discount.xsd").getPath());
		Host.registerPortTypes(new File(MODULE, "DiscountService.wsdl"));
		// Touching each eINSTANCE initialises and registers its EMF package, so resources in these
		// namespaces can be loaded afterwards.
		ModelPackage.eINSTANCE.getNsURI();
		BrgPackage.eINSTANCE.getNsURI();
		BrgtPackage.eINSTANCE.getNsURI();
		BrgimplPackage.eINSTANCE.getNsURI();
		context = BusinessRulesStart.newContext(run.resolve("install").toFile());
		// There is one generator pass per artifact extension, and each writes its classes into the
		// context, whose class loader later loads the module.
		for (String ext : new String[] { "ruleset", "dtable", "brg" }) {
			context.run(new BusinessRulesRuntimeCodeGenerator(), ext, false);
		}
		AppInfo app = new AppInfo();
		app.setAppName("BusinessRulesApp");
		app.setTimestamp(new Date());
		app.setBinariesUrl("examples/brules/App.ear");
		new CustomizationDataImporter().importDataFromApp(app);
		// The handler is registered before loadModule, so the module's business-rule-group
		// implementation has a handler when the component is loaded.
		Container.INSTANCE.registerHandler(BrgimplPackage.eINSTANCE.getBusinessRuleGroupImplementation(), new BusinessRuleGroupHandler());
		module = Container.INSTANCE.loadModule(MODULE, null, context.getClassLoader());
		component = module.getComponent("DiscountRules");
		// computeDiscount is looked up on the component's first interface, and message() sends
		// every request to that operation.
		computeDiscount = ((com.ibm.wsspi.sca.scdl.Interface) component.getInterfaceSet().getInterfaces().get(0))
				.getInterfaceType().getOperationType("computeDiscount");
	}

	static Message message(InteractionType type, String status, double total, String date) throws Exception {
		Message message = MessageFactory.eINSTANCE.createMessage();
		// The interaction header names the call type, the operation and a port on the component;
		// the body is the request built from status, total and date.
		message.setHeader(InteractionHeader.HEADER_NAME, new InteractionHeaderImpl(type, computeDiscount, new PortImpl(component), null));
		message.setBody(BusinessRulesStart.request(status, total, date));
		return message;
	}

	static int percent(String status, double total, String date) throws Exception {
		Message reply = Container.INSTANCE.dispatch(module, component, message(InteractionType.INVOKE_LITERAL, status, total, date));
		// Only a synchronous invoke returns its answer in the reply body, under discount/percent.
		return ((DataObject) reply.getBody()).getInt("discount/percent");
	}

	@Test
	void installGeneratesAClassForEachArtifactThatTheImplementationNames() throws Exception {
		ClassLoader loader = context.getClassLoader();
		for (String rule : new String[] { "ruleset.discountRules", "dtable.discountTable", "ruleset.standardRules" }) {
			assertTrue(GeneratedRuleLogic.class.isAssignableFrom(loader.loadClass(rule)), rule);
		}
		String brgClass = ((BusinessRuleGroupImplementation) component.getImplementation()).getJavaClass();
		assertTrue(ServiceImplSync.class.isAssignableFrom(loader.loadClass(brgClass)));
	}

	@Test
	void theOrderDateSelectsTheRuleLogicAndItsRulesFire() throws Exception {
		// The order date chooses the rule logic: March gives gold 10 and silver 5 at 500,
		// September gives gold 20 and bronze 5 at 2000, and the 2027 date gives 0.
		assertEquals(10, percent("gold", 500, "2026-03-15T12:00:00"));
		assertEquals(5, percent("silver", 500, "2026-03-15T12:00:00"));
		assertEquals(20, percent("gold", 2000, "2026-09-01T08:30:00"));
		assertEquals(5, percent("bronze", 2000, "2026-09-01T08:30:00"));
		assertEquals(0, percent("gold", 2000, "2027-02-01T00:00:00"));
	}

	@Test
	void anAsyncCallAnswersThroughTheCallback() throws Exception {
		// A one-element array lets the anonymous callback hand its result back out.
		final Object[] answer = new Object[1];
		Message message = message(InteractionType.INVOKE_ASYNC_WITH_CALLBACK_LITERAL, "gold", 2000, "2026-09-01T08:30:00");
		message.setHeader(AsyncInteractionHeader.HEADER_NAME, new AsyncInteractionHeaderImpl(new AsyncTicketImpl("t"), new ServiceCallback() {
			public void onInvokeResponse(Ticket ticket, Object output, Exception exception) {
				// A failure is stored in place of the output, so it would surface as a failed cast
				// below rather than be lost.
				answer[0] = exception != null ? exception : output;
			}
		}));
		Message reply = Container.INSTANCE.dispatch(module, component, message);
		// With a callback the reply has no body, and the assertion that follows expects the
		// callback to have run before dispatch returned.
		assertEquals(null, reply.getBody());
		assertEquals(20, ((DataObject) answer[0]).getInt("discount/percent"));
	}

	@Test
	void cleanRemovesTheClassOfTheDeletedArtifact() throws Exception {
		// A separate context under its own folder lets clean delete classes without touching the
		// shared context.
		WBICommonContext own = BusinessRulesStart.newContext(Paths.get("target/brules-test/clean").toFile());
		own.run(new BusinessRulesRuntimeCodeGenerator(), "ruleset", false);
		assertNotNull(own.getClassLoader().loadClass("ruleset.standardRules"));
		Resource deleted = own.loadResource(new File(MODULE, "standardRules.ruleset").toURI());
		// The delta must record the deletion by its module-relative URI for clean to act on it.
		own.getDelta().addDeleted(new URI("Discount.jar/standardRules.ruleset"));
		new BusinessRulesRuntimeCodeGenerator().clean(deleted, own);
		// standardRules.ruleset maps to Discount.jar/ruleset/standardRules.java, so the extension
		// becomes the package folder.
		assertEquals(Collections.singletonList(new URI("Discount.jar/ruleset/standardRules.java")), own.getDeletedJavaFiles());
		assertThrows(ClassNotFoundException.class, () -> own.getClassLoader().loadClass("ruleset.standardRules"));
	}

	@Test
	void aMethodCallThatNoMethodMatchesStopsTheGenerationWithACodeGenError() throws Exception {
		Resource rules = context.loadResource(new File(MODULE, "discountRules.ruleset").toURI());
		ExpressionGenerator generator = new ExpressionGenerator(new RuleLogicExpressionParser(
				new RuleSetContext(((DocumentRoot) rules.getContents().get(0)).getRuleLogic(), null)));
		BooleanExpression condition = ModelFactory.eINSTANCE.createBooleanExpression();
		// No method on status matches noSuchMethod(1), so generating code for this condition must
		// fail.
		condition.setExpString("customer.status.noSuchMethod(1)");
		assertThrows(CodeGenRuntimeException.class, () -> generator.generate(condition));
	}

	@Test
	void aNillableWrapperFieldIsSetWithTheGenericSetterThatTakesNull() throws Exception {
		Resource rules = context.loadResource(new File(MODULE, "discountRules.ruleset").toURI());
		RuleSetContext ruleContext = new RuleSetContext(((DocumentRoot) rules.getContents().get(0)).getRuleLogic(), null);
		Field age = CBModelFactory.eINSTANCE.createField();
		age.setName("age");
		age.setType(ruleContext.getXSDNillableType("int", "http://www.w3.org/2001/XMLSchema"));
		// Both TypeUtil classes must choose the generic set("age", … form for a nillable int,
		// because it accepts null where a primitive setter could not.
		assertEquals("set(\"age\", ", com.ibm.wbiservers.brules.core.codegen.TypeUtil.getDataObjectSetMethod(ruleContext, age, age.getType().isNillable()));
		assertEquals("set(\"age\", ", com.ibm.wbiservers.brules.runtime.codegen.TypeUtil.getDataObjectSetMethod(ruleContext, age, age.getType().isNillable()));
	}

	@Test
	void theStartedComponentRegistersItsMBeanAndCopiesAndComparesBusinessObjects() throws Exception {
		BusinessRulesComponentImpl brComponent = new BusinessRulesComponentImpl();
		// initialize has to come before start, and start is what must register the MBean that the
		// query below looks for.
		brComponent.initialize(null);
		brComponent.start();
		assertFalse(ManagementFactory.getPlatformMBeanServer().queryNames(new ObjectName("WebSphere:type=BusinessRulesMBean,*"), null).isEmpty());
		BusinessRulesRuntime runtime = BusinessRulesRuntimeHelper.getBusinessRulesRuntime();
		DataObject original = BusinessRulesStart.request("gold", 750, "2026-05-05T10:00:00");
		DataObject copy = runtime.copyBO(original);
		assertTrue(copy != original && runtime.areEqual(original, copy));
		copy.getDataObject("customer").setString("status", "silver");
		// Changing a nested value makes the two unequal, which shows that areEqual compares
		// contained objects too.
		assertFalse(runtime.areEqual(original, copy));
	}

	@Test
	void theManagerFindsGroupsAndPublishesNothingWhenOneCandidateIsNotAGroup() throws Exception {
		BusinessRuleGroup brg = BusinessRuleManager.getBusinessRuleGroup(TNS, "DiscountRules");
		assertNotNull(brg);
		// Lookup is by target namespace and name, and an unknown name gives null instead of an
		// exception.
		assertNull(BusinessRuleManager.getBusinessRuleGroup(TNS, "Missing"));
		assertTrue(BusinessRuleManager.getBusinessRuleGroups().stream().anyMatch(g -> ((BusinessRuleGroup) g).getName().equals("DiscountRules")));
		brg.setDirty(true);
		// The list mixes a group with a String, and publishing it is expected to yield exactly one
		// exception report.
		List<ExceptionReport> reports = BusinessRuleManager.publish(Arrays.asList(brg, "not a group"));
		assertEquals(1, reports.size());
		assertTrue(new BusinessRuleManager().doesArtifactExist(TNS, "DiscountRules", "BRG"));
	}

	@Test
	void aRolledBackPublishLeavesTheGroupAndItsTableDirtyForTheNextPublish() throws Exception {
		BusinessRuleGroup brg = BusinessRuleManager.getBusinessRuleGroup(TNS, "DiscountRules");
		brg.setDirty(true);
		brg.getBusinessRuleGroupTable().setDirty(true);
		// Publishing the same mix again must produce one report, and both dirty flags have to stay
		// set so that the next publish sends the group and its table again.
		assertEquals(1, BusinessRuleManager.publish(Arrays.asList(brg, "not a group")).size());
		assertTrue(brg.isDirty());
		assertTrue(brg.getBusinessRuleGroupTable().isDirty());
	}
}
