/*
 * Runs the rule install validators on the DiscountModule example, first on the untouched artifacts
 * (no errors expected) and then after a single in-memory change. Each test builds a fresh context
 * over the module's parent directory, with a temporary work directory and resource factories for
 * rule sets, decision tables, groups and group tables. Each validator's ERROR diagnostics are read
 * back as messages. The checks cover rule and condition type errors, duplicate rule logic names,
 * missing labels and condition values, unavailable table targets, groups without a table, and
 * components naming a file that cannot be loaded as a group.
 */
package com.ibm.wbiservers.businessrules.validation.install.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.tools.Diagnostic;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage;
import com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation;
import com.ibm.wbiservers.businessrule.model.brg.BrgPackage;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.util.BrgResourceFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.util.BrgtResourceFactoryImpl;
import com.ibm.wbiservers.businessrules.scdl.validation.install.task.BusinessRulesScdlRuntimeValidator;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbit.br.core.model.BooleanExpression;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.IfThenRule;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.RuleBlock;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.TreeActionTerm;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;

import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionValue;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICommonTask;

/** The install validators of the rule part on the shipped module, clean and with a fault. */
class InstallValidatorsTest {

	/**
	 * The module directory is relative, so the tests run from the project root.
	 */
	static final File MODULE = new File("examples/rules/DiscountApp.ear/DiscountModule.jar");

	WBICommonContext ctx;

	@BeforeEach
	void context(@TempDir Path work) {
		// The four packages are initialized before any file in the module is parsed.
		ModelPackage.eINSTANCE.eClass();
		BrgPackage.eINSTANCE.eClass();
		BrgtPackage.eINSTANCE.eClass();
		BrgimplPackage.eINSTANCE.eClass();
		// The context is built over the enclosing .ear directory and writes into a temp directory
		// that JUnit deletes after the test.
		ctx = new WBICommonContext(MODULE.getParentFile(), work.toFile());
		// Rule sets and decision tables share one factory; groups and group tables each get their
		// own.
		ctx.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("ruleset", new ModelResourceFactoryImpl());
		ctx.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("dtable", new ModelResourceFactoryImpl());
		ctx.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("brg", new BrgResourceFactoryImpl());
		ctx.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("brgt", new BrgtResourceFactoryImpl());
	}

	Resource load(String name) {
		return ctx.getResourceSet().getResource(URI.createFileURI(new File(MODULE, name).getAbsolutePath()), true);
	}

	/** The messages of the errors the task reports. */
	List<String> errors(WBICommonTask task, Resource resource) {
		// Diagnostics build up across executions in the same context, so only those added by this
		// run are kept, and of those only errors. For example, if 2 were already present and the
		// task adds 3 with one error, the list holds that single message.
		int before = ctx.getDiagnostics().size();
		task.execute(resource, ctx);
		List<String> result = new ArrayList<String>();
		for (Diagnostic<?> d : ctx.getDiagnostics().subList(before, ctx.getDiagnostics().size())) {
			if (d.getKind() == Diagnostic.Kind.ERROR) result.add(d.getMessage(null));
		}
		return result;
	}

	@Test
	void ruleSetWithATypeErrorIsReported() {
		Resource rs = load("discount.ruleset");
		// The file is checked clean before the edit, so the later error comes from the edit alone.
		assertEquals(0, errors(new RuleLogicRuntimeValidator(), rs).size());
		IfThenRule rule = (IfThenRule) ((RuleBlock) ((RuleSet) ((DocumentRoot) rs.getContents().get(0)).getRuleLogic()).getRuleBlock().get(0)).getRule().get(0);
		((BooleanExpression) rule.getIf().getConditionExpression()).setExpString("customer.age == \"old\"");
		// Comparing age to a string literal gives exactly one error whose message contains "cannot
		// compare".
		List<String> errors = errors(new RuleLogicRuntimeValidator(), rs);
		assertEquals(1, errors.size());
		assertTrue(errors.get(0).contains("cannot compare"), errors.toString());
	}

	@Test
	void duplicateRuleLogicNameIsReported(@TempDir Path copy) throws Exception {
		// The whole module is copied to a temp directory, and standard.ruleset is duplicated there
		// as other.ruleset, so two rule logics share the name standardRules.
		Path module = Files.createDirectories(copy.resolve(MODULE.getName()));
		for (File f : MODULE.listFiles()) Files.copy(f.toPath(), module.resolve(f.getName()));
		Files.copy(module.resolve("standard.ruleset"), module.resolve("other.ruleset"));
		Resource rs = ctx.getResourceSet().getResource(URI.createFileURI(module.resolve("standard.ruleset").toString()), true);
		List<String> errors = errors(new RuleLogicRuntimeValidator(), rs);
		assertTrue(errors.contains("The rule logic name standardRules is already used by another rule logic of the application."), errors.toString());
	}

	@Test
	void decisionTableIsClean() {
		assertEquals(0, errors(new RuleLogicRuntimeValidator(), load("discount.dtable")).size());
	}

	@Test
	void tableTargetMustBeAvailable() {
		Resource brgt = load("DiscountRulesTable.brgt");
		assertEquals(0, errors(new BRGTRuntimeValidator(), brgt).size());
		OperationSelectionTable ost = (OperationSelectionTable) ((BusinessRuleGroupTable) brgt.getContents().get(0)).getOperationSelectionTables().get(0);
		((BusinessRuleSelectionData) ost.getDefaultSelectionData()).setBusinessRuleName(XMLTypeUtil.createQName("http://example.org/discount", "missingRules", "tns"));
		// Pointing the default selection at missingRules makes the first error CWLBT6000E.
		assertTrue(errors(new BRGTRuntimeValidator(), brgt).get(0).startsWith("CWLBT6000E"));
	}

	@Test
	void groupMustFindItsTable() {
		Resource brg = load("DiscountRules.brg");
		assertEquals(0, errors(new BRGRuntimeValidator(), brg).size());
		((BusinessRuleGroup) brg.getContents().get(0)).setBusinessRuleGroupTableName(null);
		// Clearing the group's table name makes the first error CWLBT6003E.
		assertTrue(errors(new BRGRuntimeValidator(), brg).get(0).startsWith("CWLBT6003E"));
	}

	@Test
	void componentMustNameALoadableGroup() {
		// The component is loaded through the context, not the resource set, and is first checked
		// clean.
		Resource component = ctx.loadResource(new File(MODULE, "DiscountRules.component").getAbsoluteFile().toURI());
		assertEquals(0, errors(new BusinessRulesScdlRuntimeValidator(), component).size());
		BusinessRuleGroupImplementation impl = (BusinessRuleGroupImplementation) ((com.ibm.wsspi.sca.scdl.DocumentRoot) component.getContents().get(0)).getComponent().getImplementation();
		impl.setBrgFile("Missing.brg");
		// Naming a file that does not exist makes the first error CWLBT4001E.
		assertTrue(errors(new BusinessRulesScdlRuntimeValidator(), component).get(0).startsWith("CWLBT4001E"));
	}

	@Test
	void actionTemplateIsCheckedAgainstItsApplicableTerm() {
		Resource dt = load("discount.dtable");
		// The first action term is made applicable and given a template whose expression is
		// customer.name, a string. Assigning it to the int term discount.percent is then reported.
		TreeActionTerm percent = (TreeActionTerm) ((Table) ((DocumentRoot) dt.getContents().get(0)).getRuleLogic()).getTreeBlock().getActionTermDefinitions().get(0);
		percent.setTermNotApplicable(false);
		PartialExpressionTemplate template = ModelFactory.eINSTANCE.createPartialExpressionTemplate();
		template.setName("byName");
		PartialExpression exp = ModelFactory.eINSTANCE.createPartialExpression();
		exp.setValue("customer.name");
		template.setExpression(exp);
		percent.getValueTemplate().add(template);
		List<String> errors = errors(new RuleLogicRuntimeValidator(), dt);
		assertTrue(errors.contains("customer.name of type string cannot be assigned to discount.percent of type int."), errors.toString());
	}

	@Test
	void componentNamingAFileThatIsNoGroupIsReported() {
		Resource component = ctx.loadResource(new File(MODULE, "DiscountRules.component").getAbsoluteFile().toURI());
		BusinessRuleGroupImplementation impl = (BusinessRuleGroupImplementation) ((com.ibm.wsspi.sca.scdl.DocumentRoot) component.getContents().get(0)).getComponent().getImplementation();
		impl.setBrgFile("DiscountRulesTable.brgt");
		// Naming an existing group table in place of a group also gives CWLBT4001E.
		assertTrue(errors(new BusinessRulesScdlRuntimeValidator(), component).get(0).startsWith("CWLBT4001E"));
	}

	@Test
	void ruleWithoutALabelIsReported() {
		Resource rs = load("discount.ruleset");
		IfThenRule rule = (IfThenRule) ((RuleBlock) ((RuleSet) ((DocumentRoot) rs.getContents().get(0)).getRuleLogic()).getRuleBlock().get(0)).getRule().get(0);
		rule.setLabel(null);
		// Removing one rule's label gives exactly one error.
		assertEquals(1, errors(new RuleLogicRuntimeValidator(), rs).size());
	}

	@Test
	void conditionValueNotSetIsReportedAsNotSet() {
		Resource dt = load("discount.dtable");
		TreeCondition condition = (TreeCondition) ((Table) ((DocumentRoot) dt.getContents().get(0)).getRuleLogic()).getTreeBlock().getConditionDefinition().get(0);
		((TreeConditionValue) condition.getValueDefinition().get(0)).setValueExpression(null);
		// The same message may be reported more than once, so duplicates are collapsed before the
		// single expected text is compared.
		assertEquals("[The condition value is not set.]", errors(new RuleLogicRuntimeValidator(), dt).stream().distinct().toList().toString());
	}
}
