/*
 * Sets up a local host for the business rules management API and exercises it end to end, printing
 * each result. main clears the run folder, registers the model packages, binds a Derby data source
 * and installs the parsed rule files in one transaction; it then queries groups, reads and edits
 * the Pricing group's schedule, rule set and decision table, validates and publishes it, and tries
 * to publish a copy read before that publish. Afterwards it shreds the files into a registry
 * session and drives the MBean's export and import. The static helpers build host state or turn
 * results into printable text.
 */
package rulemgmt;

import com.ibm.bpmspi.governance.application.model.IApplication;
import com.ibm.bpmspi.governance.application.model.IModule;
import com.ibm.bpmspi.repository.RepositoryFactory;
import com.ibm.bpmspi.repository.RepositoryInterfaceFamily;
import com.ibm.bpmspi.repository.RepositorySession;
import com.ibm.bpmspi.repository.helper.RepositoryHelper;
import com.ibm.wbiserver.brules.mbean.BusinessRulesMBean;
import com.ibm.wbiserver.brules.mgmt.BusinessRule;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleManager;
import com.ibm.wbiserver.brules.mgmt.ChangeConflictException;
import com.ibm.wbiserver.brules.mgmt.Operation;
import com.ibm.wbiserver.brules.mgmt.OperationSelectionRecord;
import com.ibm.wbiserver.brules.mgmt.OperationSelectionRecordList;
import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.dtable.ActionNode;
import com.ibm.wbiserver.brules.mgmt.dtable.CaseEdge;
import com.ibm.wbiserver.brules.mgmt.dtable.ConditionNode;
import com.ibm.wbiserver.brules.mgmt.dtable.DecisionTable;
import com.ibm.wbiserver.brules.mgmt.dtable.TemplateInstanceExpression;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeAction;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionValueTemplate;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.query.QueryNode;
import com.ibm.wbiserver.brules.mgmt.query.QueryNodeFactory;
import com.ibm.wbiserver.brules.mgmt.query.QueryOperator;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleBlock;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSet;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetRule;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetRuleTemplate;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetTemplateInstanceRule;
import com.ibm.wbiserver.security.auth.repository.DBManagerFactory;
import com.ibm.wbiservers.brules.model.IBusinessRuleGroup;
import com.ibm.wbiservers.brules.model.IRuleLogic;
import com.ibm.wbiservers.brules.repository.BPMRepository;
import com.ibm.wbiservers.brules.shredder.BRulesArtifactShredder;
import com.ibm.wbiservers.businessrule.model.brg.util.BrgResourceFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.util.BrgtResourceFactoryImpl;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.common.runtimedata.RuntimedataFactory;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;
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
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

import tooling.Host;

/**
 * Runs the rule management jobs the way a client of the server does: the host creates the
 * repository tables in an embedded Derby database, binds it, and stores a business rule group,
 * its table, a rule set and a decision table (the files beside this class) as the install of an
 * application does; then the management API lists, finds, reads, edits, validates and publishes
 * them, the shredder writes the files into the registry repository and the MBean is called.
 * Run from the repository root.
 */
public class RuleManagementStart {

    /**
     * Resolved against the working directory; loadFiles and the shredder read their files from
     * here.
     */
    static final Path HERE = Paths.get("examples/rulemgmt");
    /**
     * The same namespace is given to every installed artifact as its component TNS and is used
     * again in the TNS queries and the operation search.
     */
    static final String TNS = "http://example.org/pricing";
    /**
     * Order matters: install takes FILES[i] as the file name of the i-th parsed artifact, so this
     * array and the list from loadFiles must stay aligned; Shipping.brg is the second group and
     * gets region US.
     */
    static final String[] FILES = { "Pricing.brg", "PricingTable.brgt", "pricing.ruleset", "pricing.dtable", "Shipping.brg" };

    public static void main(String[] args) throws Exception {
        Path run = Paths.get("target/rulemgmt-run");
        // The run folder, database included, is deleted first so every run starts from an empty
        // repository.
        Host.deleteTree(run);

        // --- the host: models, naming, the repository database, the installed application's artifacts ---
        registerPackages();
        // Naming is installed and the data source bound before install, the first step that stores
        // artifacts.
        WsnInitialContextFactory.install();
        DataSource ds = derby(run.resolve("WPSDB"));
        WsnInitialContextFactory.bind("jdbc/WPSDB", UOWManager.enlisting(ds));
        com.ibm.wbiservers.common.repository.RepositoryHelper.setRepository(new ArtifactRepository());
        // Files are parsed first, then stored as one install.
        install(loadFiles());

        // --- list and find ---
        List<BusinessRuleGroup> all = BusinessRuleManager.getBusinessRuleGroups(0, 0);
        // names marks shell groups with "(shell)" after the name.
        System.out.println("list: " + names(all));
        System.out.println("by TNS LIKE 'http://example.org/%': "
                + names(BusinessRuleManager.getBRGsByTNS("http://example.org/%", QueryOperator.LIKE, 0, 0)));
        System.out.println("by name = Pricing: " + names(BusinessRuleManager.getBRGsByName("Pricing", QueryOperator.EQUAL, 0, 0)));
        // region comes from install: EU for Pricing, US for every other group.
        System.out.println("by property region = EU: " + names(BusinessRuleManager.getBRGsBySingleProperty("region", QueryOperator.EQUAL, "EU", 0, 0)));
        // Both installed groups pass the OR (EU and US); the result then depends on which of them
        // the NOT on IBMSystemName LIKE 'Ship%' removes.
        QueryNode tree = QueryNodeFactory.createAndNode(
                QueryNodeFactory.createOrNode(
                        QueryNodeFactory.createPropertyQueryNode("region", QueryOperator.EQUAL, "EU"),
                        QueryNodeFactory.createPropertyQueryNode("region", QueryOperator.EQUAL, "US")),
                QueryNodeFactory.createNotNode(
                        QueryNodeFactory.createPropertyQueryNode("IBMSystemName", QueryOperator.LIKE, "Ship%")));
        System.out.println("by tree (region = EU or region = US) and not name LIKE 'Ship%': " + names(BusinessRuleManager.getBRGsByProperties(tree, 0, 0)));

        // --- read ---
        BusinessRuleGroup brg = BusinessRuleManager.getBRGsByTNSAndName(TNS, QueryOperator.EQUAL, "Pricing", QueryOperator.EQUAL, 0, 0).get(0);
        Operation op = brg.getOperation("computeDiscount");
        System.out.println("read " + brg.getName() + ": operations " + brg.getOperations().size() + ", " + op.getName()
                + " default=" + op.getDefaultBusinessRule().getName() + ", targets " + ruleNames(op.getAvailableTargets()));
        // day prints a missing start or end date as a dash.
        for (OperationSelectionRecord rec : op.getOperationSelectionRecordList()) {
            System.out.println("  schedule " + day(rec.getStartDate()) + " .. " + day(rec.getEndDate()) + " -> " + rec.getBusinessRuleTarget().getName());
        }
        // find returns null when no target has the name, and the cast of null succeeds, so the
        // failure would only show at the first call on it.
        RuleSet ruleSet = (RuleSet) find(op.getAvailableTargets(), "pricingRules");
        DecisionTable table = (DecisionTable) find(op.getAvailableTargets(), "pricingTable");
        // Only the first rule block is read and edited below.
        RuleBlock block = ruleSet.getFirstRuleBlock();
        System.out.println("  rule set " + ruleSet.getName() + ": " + rules(block) + ", templates " + ruleSet.getRuleTemplates().size());
        // The root of the tree block is expected to be a condition node; tableText walks only its
        // direct case edges.
        ConditionNode root = (ConditionNode) table.getTreeBlock().getRootNode();
        System.out.println("  decision table " + table.getName() + ": " + tableText(root));

        // --- edit the group ---
        brg.setDisplayName("Pricing rules");
        brg.setDescription("Discounts by customer status and order size");
        brg.setPropertyValue("region", "EMEA");
        // hasChanges reports whether the edits above are pending on this in-memory group.
        System.out.println("edit: display name '" + brg.getDisplayName() + "', region " + brg.getPropertyValue("region") + ", changed " + brg.hasChanges());

        // --- schedule ---
        OperationSelectionRecordList records = op.getOperationSelectionRecordList();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // The record is created through the list and then added to it; it selects the rule set for
        // the parsed date range.
        records.addOperationSelectionRecord(records.newOperationSelectionRecord(f.parse("2026-07-01"), f.parse("2026-12-31"), ruleSet));
        // The default switches from its installed target to the decision table.
        op.setDefaultBusinessRule(table);
        System.out.println("schedule: " + records.size() + " entries, default now " + op.getDefaultBusinessRule().getName());

        // --- rules from templates ---
        RuleSetRuleTemplate template = ruleSet.getRuleTemplates().get(0);
        // values hands the strings to the template's parameters in order, here 5000 and 8.
        RuleSetTemplateInstanceRule newRule = template.createRuleFromTemplate("bigOrder5000", values(template, "5000", "8"));
        RuleSetTemplateInstanceRule spare = template.createRuleFromTemplate("spare", values(template, "1", "1"));
        block.addRule(newRule);
        // Inserts at index 1 rather than appending, so with original rules r0, r1, r2, … the block
        // now reads r0, spare, r1, r2, …, bigOrder5000.
        block.addRule(1, spare);
        ((RuleSetTemplateInstanceRule) block.getRule(3)).getParameterValue("percent").setValue("6");
        // One step up, then move puts it at index 0; after the spare is removed the block starts
        // with bigOrder5000 followed by the originals.
        block.moveUp(newRule);
        block.move(newRule, 0);
        block.removeRule(spare);
        System.out.println("rules: " + rules(block));

        // --- decision table edits ---
        TreeConditionValueTemplate statusTemplate = root.getAvailableValueTemplates().get(0);
        // The second case edge, at index 1.
        CaseEdge silver = root.getCaseEdges().get(1);
        // Its condition value is replaced by a new instance of the first available value template
        // with platinum.
        silver.setValueTemplateInstance(statusTemplate.createTemplateInstanceExpression(values(statusTemplate, "platinum")));
        // The child of the edge is expected to be an action node; only its first action is
        // changed.
        TreeAction action = ((ActionNode) silver.getChildNode()).getTreeActions().get(0);
        action.setValueTemplateInstance(action.getAvailableValueTemplates().get(0)
                .createTemplateInstanceExpression(values(action.getAvailableValueTemplates().get(0), "20")));
        // Each call adds one new condition value at the root level, so two new case edges follow
        // the existing ones.
        root.addConditionValueToThisLevel(statusTemplate.createTemplateInstanceExpression(values(statusTemplate, "bronze")));
        root.addConditionValueToThisLevel(statusTemplate.createTemplateInstanceExpression(values(statusTemplate, "iron")));
        System.out.println("table: " + tableText(root));

        // --- validate ---
        try {
            // The value lots is passed for the first parameter; only a ValidationException is
            // printed, and if none is thrown nothing is printed.
            template.createRuleFromTemplate("broken", values(template, "lots", "5"));
        } catch (ValidationException e) {
            System.out.println("validate bad value 'lots': " + messages(e.getProblems()));
        }
        // validate returns the list of problems, printed as their error messages; an empty list
        // prints [].
        System.out.println("validate group: " + messages(brg.validate()));

        // --- publish, then a stale copy ---
        BusinessRuleGroup stale = BusinessRuleManager.getBRGsByName("Pricing", QueryOperator.EQUAL, 0, 0).get(0);
        List<BusinessRuleGroup> list = new ArrayList<BusinessRuleGroup>();
        list.add(brg);
        BusinessRuleManager.publish(list, true);
        // Read again after the publish, so the printed values come from the store rather than from
        // brg.
        BusinessRuleGroup again = BusinessRuleManager.getBRGsByName("Pricing", QueryOperator.EQUAL, 0, 0).get(0);
        Operation op2 = again.getOperation("computeDiscount");
        System.out.println("publish: now '" + again.getDisplayName() + "', region " + again.getPropertyValue("region")
                + ", schedule " + op2.getOperationSelectionRecordList().size() + ", default " + op2.getDefaultBusinessRule().getName()
                + ", rules " + rules(((RuleSet) find(op2.getAvailableTargets(), "pricingRules")).getFirstRuleBlock()));
        System.out.println("  table " + tableText((ConditionNode) ((DecisionTable) find(op2.getAvailableTargets(), "pricingTable")).getTreeBlock().getRootNode()));
        // Editing and publishing the copy read before the publish; a ChangeConflictException is
        // the outcome the message treats as expected.
        stale.setDescription("stale edit");
        List<BusinessRuleGroup> staleList = new ArrayList<BusinessRuleGroup>();
        staleList.add(stale);
        try {
            BusinessRuleManager.publish(staleList, true);
            System.out.println("stale publish: stored (unexpected)");
        } catch (ChangeConflictException e) {
            System.out.println("stale publish: ChangeConflictException");
        }

        // --- search rules in an operation ---
        System.out.println("search name LIKE 'pricing%': " + ruleNames(op2.getBusinessRulesByName("pricing%", QueryOperator.LIKE, 0, 0)));
        System.out.println("search TNS = " + TNS + " and name NOT_LIKE '%Table': "
                + ruleNames(op2.getBusinessRulesByTNSAndName(TNS, QueryOperator.EQUAL, "%Table", QueryOperator.NOT_LIKE, 0, 0)));

        // --- shred into the registry repository, read back ---
        RepositoryHelper.registerOntology(com.ibm.wbiservers.brules.model.SchemeOntology.class);
        RepositoryHelper.registerOntology(com.ibm.bpmspi.governance.application.model.SchemeOntology.class);
        RepositorySession session = RepositoryFactory.getInstance().getRepository().createSession(
                new RepositoryInterfaceFamily(IBusinessRuleGroup.class.getClassLoader(), RepositoryHelper.getRegisteredIntefaces()));
        // A unique namespace for the module and application things created in this session.
        CUri ns = CUri.createUniqueNamespaceUsingScheme("urn:app:");
        IModule module = (IModule) session.createThing(CUri.createUnique(ns), com.ibm.bpmspi.governance.application.model.SchemeOntology.Classes.MODULE_CURI);
        module.setModuleName("PricingModule");
        module.setVersionValue("1.0");
        IApplication application = (IApplication) session.createThing(CUri.createUnique(ns), com.ibm.bpmspi.governance.application.model.SchemeOntology.Classes.APPLICATION_CURI);
        application.setName("PricingApp");
        // The application is linked to the module, and the shredder context carries the
        // application.
        application.setModule(module);
        List<ArtifactInfo> artifacts = new ArrayList<ArtifactInfo>();
        // Only the four Pricing files are shredded, not Shipping.brg; the type is the extension in
        // upper case, e.g. pricing.ruleset gives RULESET.
        for (String file : new String[] { "Pricing.brg", "PricingTable.brgt", "pricing.ruleset", "pricing.dtable" }) {
            artifacts.add(new ArtifactInfo("PricingApp/PricingModule.jar/" + file, file.substring(file.lastIndexOf('.') + 1).toUpperCase(), Files.readAllBytes(HERE.resolve(file))));
        }
        // The module descriptor is added as type MODULE under the same jar path.
        artifacts.add(new ArtifactInfo("PricingApp/PricingModule.jar/sca.module", "MODULE", Files.readAllBytes(HERE.resolve("sca.module"))));
        new BRulesArtifactShredder().shred(artifacts, session,
                new ApplicationShredderContext(new ShredderApplication("PricingApp", application)));
        System.out.println("shred: security defaults " + DBManagerFactory.getInstance().getPolicyDBManager().getDefaultPolicies());
        // Rule logic artifacts print their group's component name, or null when none is linked;
        // any other artifact prints the simple name of its first interface, which requires that it
        // implements at least one.
        for (Object artifact : module.getModuleArtifacts()) {
            if (artifact instanceof IRuleLogic) {
                IRuleLogic logic = (IRuleLogic) artifact;
                System.out.println("  module artifact " + logic.getRuleLogicName() + " -> group "
                        + (logic.getBusinessRuleGroup() == null ? null : logic.getBusinessRuleGroup().getComponentName()));
            } else {
                System.out.println("  module artifact " + artifact.getClass().getInterfaces()[0].getSimpleName());
            }
        }
        // Reads the groups back from the repository that the shredder wrote.
        for (com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup g : BPMRepository.getBusinessRuleGroups()) {
            System.out.println("  read back " + g.getTargetNameSpace() + " " + g.getName() + ", table " + g.getBusinessRuleGroupTable().getName()
                    + ", properties " + g.getProperties().size());
        }

        // --- the MBean ---
        BusinessRulesMBean mbean = new BusinessRulesMBean();
        // Each component is printed; only the ids of components named Pricing are kept for export.
        List<?> components = mbean.getComponentDescriptions();
        List<Object> ids = new ArrayList<Object>();
        for (Object c : components) {
            com.ibm.wbiserver.common.mbean.ComponentId id = ((com.ibm.wbiserver.common.mbean.Component) c).getComponentId();
            System.out.println("mbean component " + id.getTargetNamespace() + " " + id.getName());
            if (id.getName().equals("Pricing")) {
                ids.add(id);
            }
        }
        // get(0) takes the first component returned for the kept ids.
        List<?> exported = mbean.getExportableArtifactsForComponents("admin", ids);
        List<?> files = ((com.ibm.wbiserver.common.mbean.Component) exported.get(0)).getExportableArtifacts();
        List<String> fileNames = new ArrayList<String>();
        for (Object a : files) {
            // Only the relative file names are printed; the artifacts themselves are passed on
            // unchanged.
            fileNames.add(((com.ibm.wbiserver.common.mbean.ExportableArtifact) a).getRelativeFileName());
        }
        System.out.println("mbean export: " + fileNames);
        // The exported artifacts are imported straight back, and the group list is printed again
        // afterwards.
        mbean.importArtifacts("admin", files);
        System.out.println("mbean import -> groups " + names(BusinessRuleManager.getBusinessRuleGroups(0, 0)));
    }

    // ---------------------------------------------------------------- helpers of the host

    /** Registers the artifact models by their namespaces, as the server's plug-in registry does. */
    public static void registerPackages() {
        // Reading eINSTANCE initialises each EMF package, which registers it in the global package
        // registry; the namespace URIs returned are not used.
        com.ibm.wbit.br.core.model.ModelPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.businessrule.model.brg.BrgPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.common.runtimedata.RuntimedataPackage.eINSTANCE.getNsURI();
    }

    /** An embedded Derby database made from the repository schema. */
    public static DataSource derby(Path dir) throws Exception {
        // Uses the database builder of the customization example.
        return customization.CustomizationStart.derby(dir);
    }

    /** The application's rule files, parsed. */
    public static List<EObject> loadFiles() {
        // A resource set with one factory per file extension; ruleset and dtable share the same
        // model factory.
        ResourceSet rs = new ResourceSetImpl();
        rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("brg", new BrgResourceFactoryImpl());
        rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("brgt", new BrgtResourceFactoryImpl());
        rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("ruleset", new ModelResourceFactoryImpl());
        rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("dtable", new ModelResourceFactoryImpl());
        List<EObject> result = new ArrayList<EObject>();
        for (String file : FILES) {
            // Each file is loaded at once through an absolute file URI, in FILES order.
            Resource r = rs.getResource(URI.createFileURI(HERE.resolve(file).toAbsolutePath().toString()), true);
            EObject o = r.getContents().get(0);
            // A document root is unwrapped to its rule logic, so the list holds the group, table
            // and rule logic objects themselves.
            result.add(o instanceof DocumentRoot ? ((DocumentRoot) o).getRuleLogic() : o);
        }
        return result;
    }

    /**
     * Stores the artifacts the way the install of application PricingApp does: each gets its
     * runtime data (file, application, component), then all are stored in one transaction.
     */
    public static void install(List<EObject> artifacts) throws Exception {
        // One repository transaction covers all artifacts and the application timestamp.
        ArtifactRepository rep = new ArtifactRepository();
        rep.begin();
        for (int i = 0; i < artifacts.size(); i++) {
            EObject o = artifacts.get(i);
            RuntimeData rd = RuntimedataFactory.eINSTANCE.createRuntimeData();
            // The file name gets a leading slash; index i ties the artifact to FILES[i].
            rd.setFileName("/" + FILES[i]);
            rd.setApplicationName("PricingApp");
            rd.setScaModuleName("PricingModule");
            rd.setComponentTNS(TNS);
            // Pricing is the default component name; a group replaces it with its own name.
            rd.setComponentName("Pricing");
            rd.setLastModificationDate(new Date());
            if (o instanceof com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup) {
                com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup g = (com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup) o;
                rd.setComponentName(g.getName());
                g.setRuntimeData(rd);
                // The region property is set for groups only: EU for Pricing, US for any other.
                g.setProperty("UserDefined", "region", g.getName().equals("Pricing") ? "EU" : "US");
            } else if (o instanceof com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable) {
                ((com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable) o).setRuntimeData(rd);
            } else {
                ((RuleLogic) o).setRuntimeData(rd);
            }
            // Each artifact is stored inside the open transaction, once its runtime data is
            // attached.
            rep.storeArtifactForce(o);
        }
        // The commit is reached only after every artifact and the timestamp have been stored.
        rep.storeAppTimestamp("PricingApp", new Date());
        rep.commit();
    }

    /**
     * Pairs the i-th string with the i-th template parameter; fewer strings leave later parameters
     * without values, and more strings than parameters throw an index error.
     */
    static List<ParameterValue> values(com.ibm.wbiserver.brules.mgmt.Template template, String... values) throws ValidationException {
        List<ParameterValue> result = new ArrayList<ParameterValue>();
        for (int i = 0; i < values.length; i++) {
            result.add(template.getParameters().get(i).createParameterValue(values[i]));
        }
        return result;
    }

    /**
     * Returns the first rule whose name matches exactly, or null when none does.
     */
    static BusinessRule find(List<BusinessRule> rules, String name) {
        for (BusinessRule r : rules) {
            if (r.getName().equals(name)) {
                return r;
            }
        }
        return null;
    }

    static List<String> names(List<BusinessRuleGroup> brgs) {
        List<String> result = new ArrayList<String>();
        for (BusinessRuleGroup g : brgs) {
            // A shell group is marked with "(shell)" after its name.
            result.add(g.getName() + (g.isShell() ? "(shell)" : ""));
        }
        return result;
    }

    static List<String> ruleNames(List<BusinessRule> rules) {
        List<String> result = new ArrayList<String>();
        for (BusinessRule r : rules) {
            result.add(r.getName());
        }
        return result;
    }

    static List<String> rules(RuleBlock block) {
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < block.numberOfRules(); i++) {
            RuleSetRule r = block.getRule(i);
            // Template instance rules also show their expanded presentation in braces; other rules
            // show only the name.
            result.add(r.getName() + (r instanceof RuleSetTemplateInstanceRule ? "{" + r.getExpandedUserPresentation() + "}" : ""));
        }
        return result;
    }

    /**
     * Covers one level only: each case edge of the node with the first action of its child, as
     * "value -> action", joined by commas.
     */
    static String tableText(ConditionNode node) {
        StringBuilder sb = new StringBuilder();
        for (CaseEdge e : node.getCaseEdges()) {
            TemplateInstanceExpression v = e.getValueTemplateInstance();
            TreeAction a = ((ActionNode) e.getChildNode()).getTreeActions().get(0);
            // Falls back to the plain user presentation when no template instance is set, for the
            // condition value and for the action alike.
            sb.append(sb.length() == 0 ? "" : ", ").append(v == null ? e.getUserPresentation() : v.getExpandedUserPresentation())
              .append(" -> ").append(a.getValueTemplateInstance() == null ? a.getValueUserPresentation() : a.getValueTemplateInstance().getExpandedUserPresentation());
        }
        return sb.toString();
    }

    static List<String> messages(List<Problem> problems) {
        List<String> result = new ArrayList<String>();
        for (Problem p : problems) {
            // Only the error message of each problem is kept.
            result.add(p.getErrorMessage());
        }
        return result;
    }

    static String day(Date d) {
        // A new formatter on each call; a null date prints as a dash.
        return d == null ? "-" : new SimpleDateFormat("yyyy-MM-dd").format(d);
    }
}
