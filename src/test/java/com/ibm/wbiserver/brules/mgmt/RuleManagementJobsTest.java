/*
 * Tests the business rule management API against the example rule application, which is installed
 * once into an embedded Derby database. Setup registers the model packages, binds a JDBC data
 * source in a local naming context, sets the artifact repository and installs the loaded example
 * files. Tests then fetch the Pricing or Shipping group with BusinessRuleManager queries and edit
 * their rule sets, decision tables and selection records. Some tests also publish the changes back
 * to that shared store, and several of those reinstall the example files afterwards. A second
 * group of tests feeds EMF model objects or artifact bytes to the shredders and reads the results
 * through a repository session.
 */
package com.ibm.wbiserver.brules.mgmt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.bpmspi.governance.application.model.IApplication;
import com.ibm.bpmspi.governance.application.model.IModule;
import com.ibm.bpmspi.governance.application.model.SchemeOntology;
import com.ibm.bpmspi.repository.RepositoryFactory;
import com.ibm.bpmspi.repository.RepositoryInterfaceFamily;
import com.ibm.bpmspi.repository.RepositorySession;
import com.ibm.bpmspi.repository.helper.RepositoryHelper;
import com.ibm.wbiserver.brules.mbean.BusinessRulesMBean;
import com.ibm.wbiserver.brules.mgmt.dtable.ActionNode;
import com.ibm.wbiserver.brules.mgmt.dtable.CaseEdge;
import com.ibm.wbiserver.brules.mgmt.dtable.ConditionNode;
import com.ibm.wbiserver.brules.mgmt.dtable.DecisionTable;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeAction;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeActionValueTemplate;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionValueTemplate;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemTypeConversionError;
import com.ibm.wbiserver.brules.mgmt.query.QueryNodeFactory;
import com.ibm.wbiserver.brules.mgmt.query.QueryOperator;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleBlock;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSet;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetRuleTemplate;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetTemplateInstanceRule;
import com.ibm.wbiserver.common.mbean.Component;
import com.ibm.wbiservers.brules.model.IBusinessRuleGroup;
import com.ibm.wbiservers.brules.model.IBusinessRuleGroupTable;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.CaseEdgeImpl;
import com.ibm.wbiservers.brules.mgmt.impl.OperationImpl;
import com.ibm.wbiservers.brules.model.IEnumerationConstraint;
import com.ibm.wbiservers.brules.model.IEnumerationItem;
import com.ibm.wbiservers.brules.model.IExpression;
import com.ibm.wbiservers.brules.model.IExpressionConstraint;
import com.ibm.wbiservers.brules.model.IParameterValue;
import com.ibm.wbiservers.brules.model.IProperty;
import com.ibm.wbiservers.brules.model.IReference;
import com.ibm.wbiservers.brules.model.IReferencePortType;
import com.ibm.wbiservers.brules.model.IWSDLPortType;
import com.ibm.wbiservers.brules.model.IRuleLogic;
import com.ibm.wbiservers.brules.model.IVariable;
import com.ibm.wbiservers.brules.repository.BPMRepository;
import com.ibm.wbiservers.brules.shredder.BRGArtifactHandler;
import com.ibm.wbiservers.brules.shredder.BRulesArtifactShredder;
import com.ibm.wbiservers.businessrule.model.brg.BrgFactory;
import com.ibm.wbiservers.businessrule.model.brg.Reference;
import com.ibm.wbiservers.businessrule.model.brg.ReferenceGroup;
import com.ibm.wbiservers.businessrule.model.brg.ReferencePortType;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.common.componentdef.ComponentdefFactory;
import com.ibm.wbiservers.common.componentdef.WSDL;
import com.ibm.wbiservers.common.componentdef.WSDLPortType;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.brules.shredder.RuleLogicArtifactHandler;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbit.br.core.model.Constraint;
import com.ibm.wbit.br.core.model.EnumItem;
import com.ibm.wbit.br.core.model.Enumeration;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.Variable;
import com.ibm.websphere.naming.WsnInitialContextFactory;
import com.ibm.ws.lifecycle.shredder.ApplicationShredderContext;
import com.ibm.ws.lifecycle.shredder.ArtifactInfo;
import com.ibm.ws.lifecycle.shredder.ShredderApplication;
import com.ibm.wsspi.uow.UOWManager;
import com.webify.wsf.support.uri.CUri;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import rulemgmt.RuleManagementStart;

/**
 * The rule management jobs on the repository of examples/rulemgmt (embedded Derby).
 */
class RuleManagementJobsTest {

    /**
     * Target namespace of the example Pricing group. It is used both in queries and in the QNames
     * built for the shredder tests.
     */
    static final String TNS = "http://example.org/pricing";

    @BeforeAll
    static void installApplication() throws Exception {
        // The nanosecond timestamp gives each run a fresh Derby database under target, so nothing
        // is left over from an earlier run.
        Path dir = Paths.get("target/rulemgmt-test/" + System.nanoTime());
        RuleManagementStart.registerPackages();
        WsnInitialContextFactory.install();
        // The naming context must be installed before the bind. The data source is wrapped by
        // UOWManager.enlisting before it is bound under jdbc/WPSDB.
        WsnInitialContextFactory.bind("jdbc/WPSDB", UOWManager.enlisting(RuleManagementStart.derby(dir.resolve("WPSDB"))));
        com.ibm.wbiservers.common.repository.RepositoryHelper.setRepository(new ArtifactRepository());
        // The repository must be set before install. install then stores the loaded example files,
        // which every query in these tests reads.
        RuleManagementStart.install(RuleManagementStart.loadFiles());
    }

    static BusinessRuleGroup pricing() throws Exception {
        // Both name and namespace use EQUAL, and get(0) assumes the group exists. Each call builds
        // a new group object, so separate calls can be edited and published independently, as
        // stalePublishConflicts shows.
        return BusinessRuleManager.getBRGsByTNSAndName(TNS, QueryOperator.EQUAL, "Pricing", QueryOperator.EQUAL, 0, 0).get(0);
    }

    static BusinessRule target(Operation op, String name) {
        // A linear search by exact name. It returns null when no target matches, so a caller's
        // cast then holds null.
        for (BusinessRule r : op.getAvailableTargets()) {
            if (r.getName().equals(name)) {
                return r;
            }
        }
        return null;
    }

    static List<ParameterValue> values(Template template, String... values) throws ValidationException {
        List<ParameterValue> result = new ArrayList<ParameterValue>();
        // The i-th string becomes the value of the template's i-th parameter, so the values must
        // follow parameter order. Passing more strings than the template has parameters fails in
        // get(i).
        for (int i = 0; i < values.length; i++) {
            result.add(template.getParameters().get(i).createParameterValue(values[i]));
        }
        return result;
    }

    static List<String> names(List<BusinessRuleGroup> groups) {
        List<String> result = new ArrayList<String>();
        for (BusinessRuleGroup g : groups) {
            result.add(g.getName());
        }
        // Sorting makes the assertions independent of the order in which a query returns groups.
        Collections.sort(result);
        return result;
    }

    @Test
    void listGroups() throws Exception {
        List<BusinessRuleGroup> all = BusinessRuleManager.getBusinessRuleGroups(0, 0);
        // The example holds exactly the two groups Pricing and Shipping.
        assertEquals(List.of("Pricing", "Shipping"), names(all));
        // With two groups, the arguments (0, 0) return both, while (1, 5) returns one.
        assertEquals(1, BusinessRuleManager.getBusinessRuleGroups(1, 5).size());
    }

    @Test
    void findGroups() throws Exception {
        // % in a LIKE pattern matches any run of characters, so both groups under the example.org
        // namespace match.
        assertEquals(List.of("Pricing", "Shipping"), names(BusinessRuleManager.getBRGsByTNS("http://example.org/%", QueryOperator.LIKE, 0, 0)));
        assertEquals(List.of("Shipping"), names(BusinessRuleManager.getBRGsByName("Ship%", QueryOperator.LIKE, 0, 0)));
        // Only Shipping passes the NOT_EQUAL test, so Pricing's region is EU.
        assertEquals(List.of("Shipping"), names(BusinessRuleManager.getBRGsBySingleProperty("region", QueryOperator.NOT_EQUAL, "EU", 0, 0)));
        // The AND node needs region to be defined and the system name not to start with S. Only
        // Pricing satisfies both.
        assertEquals(List.of("Pricing"), names(BusinessRuleManager.getBRGsByProperties(QueryNodeFactory.createAndNode(
                QueryNodeFactory.createPropertyIsDefinedQueryNode("region"),
                QueryNodeFactory.createNotNode(QueryNodeFactory.createPropertyQueryNode("IBMSystemName", QueryOperator.LIKE, "S%"))), 0, 0)));
    }

    @Test
    void likeWithEscapedUnderscoreRunsOnTheDatabase() throws Exception {
        // An unescaped underscore matches any single character, so E_ matches Pricing's EU.
        assertEquals(List.of("Pricing"), names(BusinessRuleManager.getBRGsBySingleProperty("region", QueryOperator.LIKE, "E_", 0, 0)));
        // The Java literal is E\_, which escapes the underscore so that it matches only a literal
        // underscore. No group has that value, and the query must still run on the database.
        assertEquals(List.of(), names(BusinessRuleManager.getBRGsBySingleProperty("region", QueryOperator.LIKE, "E\\_", 0, 0)));
    }

    @Test
    void readGroup() throws Exception {
        Operation op = pricing().getOperation("computeDiscount");
        // The default target is pricingRules, while the first selection record points at
        // pricingTable.
        assertEquals("pricingRules", op.getDefaultBusinessRule().getName());
        OperationSelectionRecord rec = op.getOperationSelectionRecordList().get(0);
        assertEquals("pricingTable", rec.getBusinessRuleTarget().getName());
        RuleSet ruleSet = (RuleSet) target(op, "pricingRules");
        assertEquals(3, ruleSet.getFirstRuleBlock().numberOfRules());
        ConditionNode root = (ConditionNode) ((DecisionTable) target(op, "pricingTable")).getTreeBlock().getRootNode();
        // Case edge index 1 is the silver branch of the table's root condition.
        assertEquals("status is silver", root.getCaseEdges().get(1).getValueTemplateInstance().getExpandedUserPresentation());
    }

    @Test
    void editGroup() throws Exception {
        BusinessRuleGroup brg = pricing();
        // A freshly fetched group has no changes. The setters below mark it changed, and the
        // property value is readable before any publish.
        assertFalse(brg.hasChanges());
        brg.setDisplayName("Pricing rules");
        brg.setPropertyValue("region", "EMEA");
        assertEquals("EMEA", brg.getPropertyValue("region"));
        assertTrue(brg.hasChanges());
    }

    @Test
    void schedule() throws Exception {
        Operation op = pricing().getOperation("computeDiscount");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        OperationSelectionRecordList records = op.getOperationSelectionRecordList();
        // Appends a record that sends calls within a date range to pricingRules. Together with the
        // one record the example already has, this makes two. Nothing is published, so the stored
        // group is unchanged.
        records.addOperationSelectionRecord(records.newOperationSelectionRecord(f.parse("2026-07-01"), f.parse("2026-12-31"), target(op, "pricingRules")));
        op.setDefaultBusinessRule(target(op, "pricingTable"));
        assertEquals(2, records.size());
        assertEquals("pricingTable", op.getDefaultBusinessRule().getName());
    }

    @Test
    void rulesFromTemplates() throws Exception {
        RuleSet ruleSet = (RuleSet) target(pricing().getOperation("computeDiscount"), "pricingRules");
        RuleBlock block = ruleSet.getFirstRuleBlock();
        RuleSetRuleTemplate template = ruleSet.getRuleTemplates().get(0);
        // The values follow parameter order: 5000 for the first parameter, minTotal, and 8 for the
        // next.
        RuleSetTemplateInstanceRule rule = template.createRuleFromTemplate("bigOrder5000", values(template, "5000", "8"));
        block.addRule(rule);
        // The value is changed after the rule was added. The expanded text below shows 9, so the
        // block holds the rule object itself.
        rule.getParameterValue("percent").setValue("9");
        // Moving the rule to index 0 lets getRule(0) return it.
        block.move(rule, 0);
        assertEquals("If the order total is above 5000, add 9 percent", ((RuleSetTemplateInstanceRule) block.getRule(0)).getExpandedUserPresentation());
        // Removing the added rule brings the block back to its three example rules.
        assertTrue(block.removeRule(rule));
        assertEquals(3, block.numberOfRules());
        // The block rejects this template rule with a ValidationException.
        assertThrows(ValidationException.class, () -> block.addRule(template.createRuleFromTemplate("goldRule", values(template, "1", "1"))));
    }

    @Test
    void decisionTableValues() throws Exception {
        DecisionTable table = (DecisionTable) target(pricing().getOperation("computeDiscount"), "pricingTable");
        ConditionNode root = (ConditionNode) table.getTreeBlock().getRootNode();
        TreeConditionValueTemplate status = root.getAvailableValueTemplates().get(0);
        CaseEdge silver = root.getCaseEdges().get(1);
        // Replaces the silver branch's value with platinum by building a new instance from the
        // root's first value template.
        silver.setValueTemplateInstance(status.createTemplateInstanceExpression(values(status, "platinum")));
        TreeAction action = ((ActionNode) silver.getChildNode()).getTreeActions().get(0);
        TreeActionValueTemplate percent = action.getAvailableValueTemplates().get(0);
        action.setValueTemplateInstance(percent.createTemplateInstanceExpression(values(percent, "20")));
        // Adds a bronze branch at the root level. It is appended after the two existing edges, at
        // index 2.
        root.addConditionValueToThisLevel(status.createTemplateInstanceExpression(values(status, "bronze")));
        assertEquals(3, root.getCaseEdges().size());
        CaseEdge bronze = root.getCaseEdges().get(2);
        assertEquals("status is bronze", bronze.getValueTemplateInstance().getExpandedUserPresentation());
        // The new branch's action shows 20 percent, the value just set on the edited branch.
        assertEquals("20 percent", ((ActionNode) bronze.getChildNode()).getTreeActions().get(0).getValueTemplateInstance().getExpandedUserPresentation());
        assertTrue(table.hasChanges());
        // An empty problem list means the edited table passes validation.
        assertEquals(List.of(), table.validate());
    }

    @Test
    void publishTwoNewConditionValues() throws Exception {
        BusinessRuleGroup brg = pricing();
        ConditionNode root = (ConditionNode) ((DecisionTable) target(brg.getOperation("computeDiscount"), "pricingTable")).getTreeBlock().getRootNode();
        TreeConditionValueTemplate status = root.getAvailableValueTemplates().get(0);
        root.addConditionValueToThisLevel(status.createTemplateInstanceExpression(values(status, "bronze")));
        root.addConditionValueToThisLevel(status.createTemplateInstanceExpression(values(status, "iron")));
        // The second argument to publish is true in every call in these tests.
        BusinessRuleManager.publish(new ArrayList<BusinessRuleGroup>(List.of(brg)), true);
        // The edges are read from a fresh fetch before the reinstall. The list taken here
        // therefore holds the published state while the example files are restored for later
        // tests.
        List<CaseEdge> edges = ((ConditionNode) ((DecisionTable) target(pricing().getOperation("computeDiscount"), "pricingTable")).getTreeBlock().getRootNode()).getCaseEdges();
        RuleManagementStart.install(RuleManagementStart.loadFiles());
        assertEquals("status is bronze", edges.get(2).getValueTemplateInstance().getExpandedUserPresentation());
        // The two added values are expected in the order they were added, after the two original
        // edges.
        assertEquals("status is iron", edges.get(3).getValueTemplateInstance().getExpandedUserPresentation());
    }

    @Test
    void publishStoresAnEdgesReplacedValueDefinition() throws Exception {
        BusinessRuleGroup brg = pricing();
        ConditionNode root = (ConditionNode) ((DecisionTable) target(brg.getOperation("computeDiscount"), "pricingTable")).getTreeBlock().getRootNode();
        // A second fetch gives a separate object graph whose first edge holds the gold value
        // definition.
        ConditionNode other = (ConditionNode) ((DecisionTable) target(pricing().getOperation("computeDiscount"), "pricingTable")).getTreeBlock().getRootNode();
        ((CaseEdgeImpl) root.getCaseEdges().get(1)).setValueDefinition(other.getCaseEdges().get(0).getValueDefinition());
        // The setter is not part of the public CaseEdge API, so the edge is cast to CaseEdgeImpl.
        // Setting a definition taken from another graph must still mark the group as changed.
        assertTrue(brg.hasChanges());
        BusinessRuleManager.publish(new ArrayList<BusinessRuleGroup>(List.of(brg)), true);
        // The stored edge is read before the reinstall, for the same reason as in the previous
        // test.
        CaseEdge stored = ((ConditionNode) ((DecisionTable) target(pricing().getOperation("computeDiscount"), "pricingTable")).getTreeBlock().getRootNode()).getCaseEdges().get(1);
        RuleManagementStart.install(RuleManagementStart.loadFiles());
        assertEquals("status is gold", stored.getValueTemplateInstance().getExpandedUserPresentation());
    }

    @Test
    void validateBadValue() throws Exception {
        RuleSet ruleSet = (RuleSet) target(pricing().getOperation("computeDiscount"), "pricingRules");
        Parameter minTotal = ruleSet.getRuleTemplates().get(0).getParameter("minTotal");
        // "lots" cannot be converted for minTotal, so creating the value fails. The first problem
        // reported is a type conversion error.
        ValidationException e = assertThrows(ValidationException.class, () -> minTotal.createParameterValue("lots"));
        assertTrue(e.getProblems().get(0) instanceof ProblemTypeConversionError);
    }

    @Test
    void publish() throws Exception {
        BusinessRuleGroup brg = pricing();
        // The nanosecond timestamp makes the description unique. The comparison below can then
        // pass only if this publish stored it.
        brg.setDescription("published " + System.nanoTime());
        RuleSet ruleSet = (RuleSet) target(brg.getOperation("computeDiscount"), "pricingRules");
        ((RuleSetTemplateInstanceRule) ruleSet.getFirstRuleBlock().getRule(2)).getParameterValue("percent").setValue("7");
        BusinessRuleManager.publish(new ArrayList<BusinessRuleGroup>(List.of(brg)), true);
        BusinessRuleGroup again = pricing();
        assertEquals(brg.getDescription(), again.getDescription());
        RuleSet stored = (RuleSet) target(again.getOperation("computeDiscount"), "pricingRules");
        assertEquals("7", ((RuleSetTemplateInstanceRule) stored.getFirstRuleBlock().getRule(2)).getParameterValue("percent").getValue());
        // After a successful publish, the published group object reports no pending changes.
        assertFalse(brg.hasChanges());
    }

    @Test
    void stalePublishConflicts() throws Exception {
        BusinessRuleGroup first = pricing();
        // Both fetches start from the same stored state. Once the first is published, the second
        // is out of date.
        BusinessRuleGroup stale = pricing();
        first.setDescription("first");
        BusinessRuleManager.publish(new ArrayList<BusinessRuleGroup>(List.of(first)), true);
        stale.setDescription("stale");
        assertThrows(ChangeConflictException.class,
                () -> BusinessRuleManager.publish(new ArrayList<BusinessRuleGroup>(List.of(stale)), true));
        // The rejected publish leaves the first description in the store.
        assertEquals("first", pricing().getDescription());
    }

    @Test
    void publishStoresAnUnchangedRuleAddedAsTarget() throws Exception {
        // The rule is taken from the full install before the store is replaced, so it exists as a
        // rule object separate from the reduced group.
        BusinessRule rules = target(pricing().getOperation("computeDiscount"), "pricingRules");
        List<EObject> files = RuleManagementStart.loadFiles();
        OperationSelectionTable table = (OperationSelectionTable) ((BusinessRuleGroupTable) files.get(1)).getOperationSelectionTables().get(0);
        // Removes the available target at index 1 and clears the default selection, so the
        // installed table has no reference to that target.
        table.getAvailableTargets().remove(1);
        table.setDefaultSelectionData(null);
        // Only the first two loaded files are installed. files.get(1) is the group table edited
        // above.
        RuleManagementStart.install(files.subList(0, 2));
        try {
            BusinessRuleGroup brg = pricing();
            ((OperationImpl) brg.getOperation("computeDiscount")).addAvailableTarget(rules);
            assertTrue(brg.hasChanges());
            BusinessRuleManager.publish(new ArrayList<BusinessRuleGroup>(List.of(brg)), true);
            assertNotNull(target(pricing().getOperation("computeDiscount"), "pricingRules"));
        } finally {
            // Reinstalling all example files in finally restores the full group even when an
            // assertion fails, so the reduced install does not reach other tests.
            RuleManagementStart.install(RuleManagementStart.loadFiles());
        }
    }

    @Test
    void searchRulesInOperation() throws Exception {
        Operation op = pricing().getOperation("computeDiscount");
        // pricing% matches both pricingRules and pricingTable.
        assertEquals(2, op.getBusinessRulesByName("pricing%", QueryOperator.LIKE, 0, 0).size());
        // The namespace must equal TNS while the name must not end in Table, which leaves only
        // pricingRules.
        List<BusinessRule> found = op.getBusinessRulesByTNSAndName(TNS, QueryOperator.EQUAL, "%Table", QueryOperator.NOT_LIKE, 0, 0);
        assertEquals(1, found.size());
        assertEquals("pricingRules", found.get(0).getName());
    }

    @Test
    void shredAndReadBack() throws Exception {
        // Both ontologies are registered before the session is created, so the session's interface
        // family includes the rule model and the application model interfaces.
        RepositoryHelper.registerOntology(com.ibm.wbiservers.brules.model.SchemeOntology.class);
        RepositoryHelper.registerOntology(SchemeOntology.class);
        RepositorySession session = RepositoryFactory.getInstance().getRepository().createSession(
                new RepositoryInterfaceFamily(IBusinessRuleGroup.class.getClassLoader(), RepositoryHelper.getRegisteredIntefaces()));
        // A unique namespace under urn:test: keeps this test's repository things apart from those
        // of other tests and runs.
        CUri ns = CUri.createUniqueNamespaceUsingScheme("urn:test:");
        IModule module = (IModule) session.createThing(CUri.createUnique(ns), SchemeOntology.Classes.MODULE_CURI);
        module.setModuleName("PricingModule");
        module.setVersionValue("1.0");
        IApplication app = (IApplication) session.createThing(CUri.createUnique(ns), SchemeOntology.Classes.APPLICATION_CURI);
        app.setModule(module);
        List<ArtifactInfo> artifacts = new ArrayList<ArtifactInfo>();
        for (String f : new String[] { "pricing.ruleset", "PricingTable.brgt", "Pricing.brg", "pricing.dtable", "sca.module" }) {
            // The artifact type is the upper-cased file extension, for example PricingTable.brgt
            // gives BRGT, and sca.module is mapped to MODULE.
            String type = f.equals("sca.module") ? "MODULE" : f.substring(f.lastIndexOf('.') + 1).toUpperCase();
            artifacts.add(new ArtifactInfo("App/PricingModule.jar/" + f, type, Files.readAllBytes(Paths.get("examples/rulemgmt", f))));
        }
        // The shredder receives the artifacts under the App/PricingModule.jar path and records the
        // resulting things on the module through the application context.
        new BRulesArtifactShredder().shred(artifacts, session, new ApplicationShredderContext(new ShredderApplication("App", app)));
        // Five files are shredded, but the test expects four artifacts on the module.
        assertEquals(4, module.getModuleArtifacts().size());
        for (Object o : module.getModuleArtifacts()) {
            if (o instanceof IRuleLogic) {
                // Each rule logic artifact must be linked to its rule group after shredding.
                assertNotNull(((IRuleLogic) o).getBusinessRuleGroup(), "rule logic linked to its group");
            }
        }
        List<com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup> groups = BPMRepository.getBusinessRuleGroups();
        // The last group in the repository is taken to be the one just shredded, with the module
        // name stored in its IBMSystemModuleName property.
        assertEquals("Pricing", groups.get(groups.size() - 1).getName());
        assertEquals("PricingModule", groups.get(groups.size() - 1).getProperty("IBMSystemModuleName").getValue_2());
    }

    @Test
    void mbeanExportsAGroup() throws Exception {
        BusinessRulesMBean mbean = new BusinessRulesMBean();
        List<Object> ids = new ArrayList<Object>();
        for (Object c : mbean.getComponentDescriptions()) {
            // Only the component whose id is named Pricing is kept, and exactly one must exist.
            if (((Component) c).getComponentId().getName().equals("Pricing")) {
                ids.add(((Component) c).getComponentId());
            }
        }
        assertEquals(1, ids.size());
        List<?> exported = mbean.getExportableArtifactsForComponents("admin", ids);
        // Exporting that one component for the admin user is expected to list nine artifacts.
        assertEquals(9, ((Component) exported.get(0)).getExportableArtifacts().size());
    }

    @Test
    void shellGroupReturnsNullForAnUndefinedProperty() throws Exception {
        BusinessRuleGroup shipping = BusinessRuleManager.getBRGsByName("Shipping", QueryOperator.EQUAL, 0, 0).get(0);
        // Asking for a property the group does not define returns null rather than throwing.
        assertEquals(null, shipping.getPropertyValue("noSuchProperty"));
    }

    @Test
    void shreddedTableKeepsItsSelectionTables() throws Exception {
        RepositoryHelper.registerOntology(com.ibm.wbiservers.brules.model.SchemeOntology.class);
        RepositoryHelper.registerOntology(SchemeOntology.class);
        RepositorySession session = RepositoryFactory.getInstance().getRepository().createSession(
                new RepositoryInterfaceFamily(IBusinessRuleGroup.class.getClassLoader(), RepositoryHelper.getRegisteredIntefaces()));
        CUri ns = CUri.createUniqueNamespaceUsingScheme("urn:test:");
        IModule module = (IModule) session.createThing(CUri.createUnique(ns), SchemeOntology.Classes.MODULE_CURI);
        module.setModuleName("PricingModule");
        IApplication app = (IApplication) session.createThing(CUri.createUnique(ns), SchemeOntology.Classes.APPLICATION_CURI);
        app.setModule(module);
        List<ArtifactInfo> artifacts = new ArrayList<ArtifactInfo>();
        // Only the group table, the group and the module file are shredded, without the rule logic
        // files.
        for (String f : new String[] { "PricingTable.brgt", "Pricing.brg", "sca.module" }) {
            String type = f.equals("sca.module") ? "MODULE" : f.substring(f.lastIndexOf('.') + 1).toUpperCase();
            artifacts.add(new ArtifactInfo("App/PricingModule.jar/" + f, type, Files.readAllBytes(Paths.get("examples/rulemgmt", f))));
        }
        new BRulesArtifactShredder().shred(artifacts, session, new ApplicationShredderContext(new ShredderApplication("App", app)));
        IBusinessRuleGroupTable table = null;
        // Keeps the last group table found among the module's artifacts. If none is found, table
        // stays null and the assertions below fail.
        for (Object o : module.getModuleArtifacts()) {
            if (o instanceof IBusinessRuleGroupTable) {
                table = (IBusinessRuleGroupTable) o;
            }
        }
        assertEquals(1, table.getOperationSelectionTables().size());
        // The runtime data of the table carries the component name Pricing.
        assertEquals("Pricing", table.getRuntimeData().getComponentName());
    }

    static RepositorySession shredderSession() {
        // Repeats the ontology registration and session creation of the shredder tests so that the
        // model-level tests below can share it.
        RepositoryHelper.registerOntology(com.ibm.wbiservers.brules.model.SchemeOntology.class);
        RepositoryHelper.registerOntology(SchemeOntology.class);
        return RepositoryFactory.getInstance().getRepository().createSession(
                new RepositoryInterfaceFamily(IBusinessRuleGroup.class.getClassLoader(), RepositoryHelper.getRegisteredIntefaces()));
    }

    static Variable parameter(String name, Constraint constraint) {
        // Builds an EMF variable with only a name and a constraint, enough for createVariable to
        // shred.
        Variable parameter = ModelFactory.eINSTANCE.createVariable();
        parameter.setVarName(name);
        parameter.setConstraint(constraint);
        return parameter;
    }

    static IVariable shredVariable(Variable emfVariable) {
        // Only the session is passed and the other constructor arguments are null. The anonymous
        // subclass exists so the test can call createVariable, and shred() can be called directly
        // because the expression's static type is the anonymous class.
        return new RuleLogicArtifactHandler(null, null, shredderSession(), null) {
            IVariable shred() {
                return createVariable(emfVariable);
            }
        }.shred();
    }

    @Test
    void shreddedEnumerationConstraintKeepsItsItems() throws Exception {
        Enumeration statuses = ModelFactory.eINSTANCE.createEnumeration();
        for (String status : new String[] { "gold", "silver" }) {
            EnumItem item = ModelFactory.eINSTANCE.createEnumItem();
            item.setValue(status);
            statuses.getEnumItem().add(item);
        }
        Constraint constraint = ModelFactory.eINSTANCE.createConstraint();
        constraint.setEnumeration(statuses);

        IVariable status = shredVariable(parameter("status", constraint));

        List<String> values = new ArrayList<String>();
        for (Object item : ((IEnumerationConstraint) status.getConstraint()).getEnumerationItem()) {
            values.add(((IEnumerationItem) item).getValue());
        }
        // The shredded enumeration keeps both items in their original order.
        assertEquals(List.of("gold", "silver"), values);
    }

    @Test
    void shreddedExpressionConstraintKeepsItsExpression() throws Exception {
        Expression range = ModelFactory.eINSTANCE.createExpression();
        range.setValue("minTotal > 0");
        Constraint constraint = ModelFactory.eINSTANCE.createConstraint();
        constraint.setExpression(range);

        IVariable minTotal = shredVariable(parameter("minTotal", constraint));

        // The expression text of the constraint is carried over unchanged.
        assertEquals("minTotal > 0", ((IExpression) ((IExpressionConstraint) minTotal.getConstraint()).getExpression()).getExpression());
    }

    @Test
    void shreddedParameterValueKeepsItsNameAndValue() throws Exception {
        Expression fiveHundred = ModelFactory.eINSTANCE.createExpression();
        fiveHundred.setValue("500");
        com.ibm.wbit.br.core.model.ParameterValue emfValue = ModelFactory.eINSTANCE.createParameterValue();
        emfValue.setName("minTotal");
        emfValue.setValue(fiveHundred);

        // As in shredVariable, an anonymous subclass gives the test a way to call
        // createParameterValue with a session.
        IParameterValue minTotal = new RuleLogicArtifactHandler(null, null, shredderSession(), null) {
            IParameterValue shred() {
                return createParameterValue(emfValue);
            }
        }.shred();

        assertEquals("minTotal", minTotal.getPName());
        // The parameter name is stored as-is, and the value expression keeps its text 500.
        assertEquals("500", minTotal.getPValue().getExpression());
    }

    @Test
    void shreddedRuleLogicPropertyKeepsItsValue() throws Exception {
        com.ibm.wbit.br.core.model.RuleSet emfRuleSet = ModelFactory.eINSTANCE.createRuleSet();
        com.ibm.wbit.br.core.model.Property region = ModelFactory.eINSTANCE.createProperty();
        region.setName("region");
        region.setType("UserDefined");
        region.setValue("EU");
        emfRuleSet.getProperty().add(region);
        RepositorySession session = shredderSession();
        // The rule set thing is created in the same session the handler uses, so addProperties
        // writes into an object the test can read back.
        IRuleLogic ruleSet = (IRuleLogic) session.createThing(CUri.createUnique(CUri.createUniqueNamespaceUsingScheme("urn:test:")),
                com.ibm.wbiservers.brules.model.SchemeOntology.Classes.RULE_SET_CURI);

        new RuleLogicArtifactHandler(null, null, session, null) {
            void shred() {
                addProperties(ruleSet, emfRuleSet);
            }
        }.shred();

        // The rule set should hold the single region property with its value EU.
        assertEquals("EU", ((IProperty) ruleSet.getProperties().iterator().next()).getPValue());
    }

    @Test
    void shreddedGroupKeepsTheNamesOfItsReferenceAndWSDLPortTypes() throws Exception {
        ReferencePortType emfRefPortType = BrgFactory.eINSTANCE.createReferencePortType();
        // The reference port type and the WSDL port type get different local names in the same
        // namespace, so each assertion below checks its own source.
        emfRefPortType.setName(new QName(TNS, "ShippingInterface"));
        Reference emfRef = BrgFactory.eINSTANCE.createReference();
        emfRef.setName("shipping");
        emfRef.getInterfaces().add(emfRefPortType);
        ReferenceGroup emfRefGroup = BrgFactory.eINSTANCE.createReferenceGroup();
        emfRefGroup.getReferences().add(emfRef);
        WSDLPortType emfPortType = ComponentdefFactory.eINSTANCE.createWSDLPortType();
        emfPortType.setName(new QName(TNS, "PricingInterface"));
        WSDL emfWSDL = ComponentdefFactory.eINSTANCE.createWSDL();
        emfWSDL.getPortTypes().add(emfPortType);
        com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup emfBRG = BrgFactory.eINSTANCE.createBusinessRuleGroup();
        emfBRG.setReferenceGroup(emfRefGroup);
        emfBRG.setWSDL(emfWSDL);

        RepositorySession session = shredderSession();
        IBusinessRuleGroup brg = (IBusinessRuleGroup) session.createThing(CUri.createUnique(CUri.createUniqueNamespaceUsingScheme("urn:test:")),
                com.ibm.wbiservers.brules.model.SchemeOntology.Classes.BUSINESS_RULE_GROUP_CURI);

        // addReferences and addWSDL are called on the same group through an anonymous
        // BRGArtifactHandler subclass that holds only the session.
        new BRGArtifactHandler(null, null, session, null) {
            void shred() {
                addReferences(brg, emfBRG);
                addWSDL(brg, emfBRG);
            }
        }.shred();

        IReference ref = (IReference) brg.getReferences().iterator().next();
        // Each shredded port type keeps the full QName it was given.
        assertEquals(new QName(TNS, "ShippingInterface"), ((IReferencePortType) ref.getReferenceInterface()).getReferencePortTypeName());
        assertEquals(new QName(TNS, "PricingInterface"), ((IWSDLPortType) brg.getWsdl().getPortTypes().iterator().next()).getWsdlPortTypeName());
    }
}
