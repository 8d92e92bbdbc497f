package rules;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.tools.Diagnostic;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.AssertionRule;
import com.ibm.wbit.br.core.model.BooleanExpression;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.IfThenRule;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleBlock;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionValue;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.ibm.wbit.br.core.model.TemplateInstanceRule;
import com.ibm.wbit.br.core.model.Variable;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;
import com.ibm.wbit.br.core.util.CountVisitor;
import com.ibm.wbit.br.core.util.DecisionTreeUtil;
import com.ibm.wbit.br.core.util.DecisionTreeVisitor;
import com.ibm.wbit.br.core.util.PreorderTraversal;
import com.ibm.wbit.br.core.util.TemplateUtil;
import com.ibm.wbiservers.brules.br.core.compiler.ExpressionParser;
import com.ibm.wbiservers.brules.br.core.compiler.ExpressionVisitor;
import com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage;
import com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation;
import com.ibm.wbiservers.businessrules.scdl.validation.install.task.BusinessRulesScdlRuntimeValidator;
import com.ibm.wbiservers.businessrules.validation.install.task.BRGRuntimeValidator;
import com.ibm.wbiservers.businessrules.validation.install.task.BRGTRuntimeValidator;
import com.ibm.wbiservers.businessrules.validation.install.task.RuleLogicRuntimeValidator;
import com.ibm.wbiservers.businessrules.scdl.validation.commands.BRSCDLValidationCmd;
import com.ibm.wbiservers.businessrules.validation.commands.BRGTValidationCmd;
import com.ibm.wbiservers.businessrules.validation.commands.BRGValidationCmd;
import com.ibm.wbiservers.common.validation.AbstractValidatorSetup;
import com.ibm.wbit.command.ICommandContext;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.sca.scdl.util.SCDLResourceFactoryImpl;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICommonTask;
import com.ibm.wbiservers.businessrule.model.brg.BrgPackage;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.util.BrgResourceFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.util.BrgtResourceFactoryImpl;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.common.runtimedata.RuntimedataFactory;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;

import tooling.ToolingWorkspace;

/**
 * Start of the rule models: loads a rule set, a decision table, a business rule group and its
 * table from the files beside this class, edits the decision table with DecisionTreeUtil, saves
 * and reloads it, and asks the table which rule logic serves three dates. Then it type-checks
 * expressions against the rule set's interface, makes a rule template from a rule, and runs the
 * install validators of the part, once on the shipped files and once with a fault in each.
 */
public class RulesStart {

	/** The typing context of a rule logic: its variables and its operation's inputs and outputs. */
	static class ExpressionContext extends com.ibm.wbiservers.brules.br.core.util.RuleSetContext {
		ExpressionContext(RuleLogic ruleLogic, org.eclipse.core.resources.IResource resource) {
			super(ruleLogic, resource);
		}
	}

	/**
	 * A relative path, resolved against the working directory.
	 */
	static final String DIR = "examples/rules/DiscountApp.ear/DiscountModule.jar"; //$NON-NLS-1$

	public static void main(String[] args) throws Exception {
		ResourceSet rs = newResourceSet();

		// 1. rule set
		RuleSet ruleSet = (RuleSet) load(rs, new File(DIR, "discount.ruleset")).getRuleLogic(); //$NON-NLS-1$
		System.out.println("Rule set " + ruleSet.getName() + " (" + ruleSet.getTargetNamespace() + "), operation " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ ruleSet.getInterface().getOperation());
		printRules(ruleSet);

		// 2. decision table: walk, edit, save, reload
		Table table = (Table) load(rs, new File(DIR, "discount.dtable")).getRuleLogic(); //$NON-NLS-1$
		System.out.println("Decision table " + table.getName() + ":"); //$NON-NLS-1$ //$NON-NLS-2$
		printTree(table);

		TreeCondition ageCondition = addAgeCondition(table);
		System.out.println("Added condition " + ageCondition.getTerm().getValue_2() + " with " //$NON-NLS-1$ //$NON-NLS-2$
				+ ageCondition.getValueDefinitions().size() + " values"); //$NON-NLS-1$
		List actions = addReasonAction(table);
		System.out.println("Added action term discount.reason to " + actions.size() + " leaves"); //$NON-NLS-1$ //$NON-NLS-2$

		File out = Files.createTempDirectory("rules").toFile(); //$NON-NLS-1$
		File saved = new File(out, "discount.dtable"); //$NON-NLS-1$
		Resource resource = table.eResource();
		// Moving the URI first makes save write a copy into the temporary folder. The shipped
		// discount.dtable stays as it was, and install() reads that unchanged file.
		resource.setURI(URI.createFileURI(saved.getAbsolutePath()));
		resource.save(null);
		// The reload uses a fresh resource set. Asking rs again for this URI would return the
		// edited resource from memory, not what was written to disk.
		Table reloaded = (Table) load(newResourceSet(), saved).getRuleLogic();
		System.out.println("Saved to " + saved + " and reloaded:"); //$NON-NLS-1$ //$NON-NLS-2$
		printTree(reloaded);

		// 3. business rule group and its table, through the repository of the runtime
		RepositoryHelper.setRepository(fileRepository(new File(DIR)));
		// Loaded directly, not through load(), because the root of a .brg is the group itself, not
		// a DocumentRoot.
		BusinessRuleGroup brg = (BusinessRuleGroup) rs.getResource(URI.createFileURI(new File(DIR, "DiscountRules.brg").getAbsolutePath()), true).getContents().get(0); //$NON-NLS-1$
		brg.setRuntimeData(runtimeData("DiscountRules.brg")); //$NON-NLS-1$
		System.out.println("Business rule group " + brg.getName() + ", operations " + brg.getOperationNames() //$NON-NLS-1$ //$NON-NLS-2$
				+ ", table " + brg.getBusinessRuleGroupTableName()); //$NON-NLS-1$
		BusinessRuleGroupTable brgt = brg.getBusinessRuleGroupTable();
		System.out.println("Its table: " + brgt.getName() + ", operations " + brgt.getOperationSelectionTables().size()); //$NON-NLS-1$ //$NON-NLS-2$

		OperationSelectionTable ost = brgt.getOperationSelectionTableByName("computeDiscount"); //$NON-NLS-1$
		String[] dates = { "2026-03-15T12:00:00Z", "2026-09-01T08:30:00Z", "2027-02-01T00:00:00Z" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (int i = 0; i < dates.length; i++) {
			RuleLogic selected = select(ost, brgt, Date.from(Instant.parse(dates[i])));
			System.out.println("On " + dates[i] + " the table selects " + describe(selected)); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// 4. expressions typed against the interface of the rule set (DiscountService.wsdl, Discount.xsd)
		ExpressionContext context = new ExpressionContext(ruleSet, null);
		parse(context, "customer.status == \"gold\" && order.total > 1000"); //$NON-NLS-1$
		// Compares customer.age with a string. install() labels the same condition a type error,
		// so a problem is expected here.
		parse(context, "customer.age == \"old\""); //$NON-NLS-1$

		// 5. a rule template made from a rule, and the rule made from the template
		Rule goldRule = (Rule) ((RuleBlock) ruleSet.getRuleBlock().get(0)).getRule().get(0);
		TemplateInstanceRule instance = TemplateUtil.extractTemplate(goldRule, new com.ibm.wbit.br.core.util.RuleSetContext(ruleSet, null));
		RuleTemplate template = instance.getTemplateRef();
		System.out.println("Template " + template.getName() + ": " + template.getWebPresentation() + ", parameters " + names(template.getParameter())); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (Iterator it = instance.getParameterValue().iterator(); it.hasNext();) {
			ParameterValue value = (ParameterValue) it.next();
			System.out.println("  rule " + instance.getLabel() + " from the template: " + value.getName() + " = " + value.getValue_2().getValue_2()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		// 6. validation at install, over an application that holds the shipped files as its module
		install();

		// 7. the validation commands of the tooling, on the files of the module as a project
		toolCommands();
	}

	/**
	 * What the tooling does for a changed file: the command's validator setup validates it and
	 * puts markers on the file. The project DiscountModule is the module folder.
	 */
	static void toolCommands() {
		// These plugins are created before the commands below, whose setups call getPlugin().
		new com.ibm.wbiservers.businessrules.validation.ValidationPlugin();
		new com.ibm.wbiservers.businessrules.scdl.validation.ValidationPlugin();
		ToolingWorkspace ws = new ToolingWorkspace(new File(DIR), "DiscountModule"); //$NON-NLS-1$
		// register covers only the rule files. The SCDL factory is added for the .component and
		// .module files the commands read.
		register(ws.getResourceSet());
		ws.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("component", new SCDLResourceFactoryImpl()); //$NON-NLS-1$
		ws.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("module", new SCDLResourceFactoryImpl()); //$NON-NLS-1$
		ICommandContext ctx = ws.context();

		// The anonymous subclasses exist to reach getValidatorSetup with the workspace's command
		// context.
		var brgCmd = new BRGValidationCmd() {
			AbstractValidatorSetup setup(IFile f) { return getValidatorSetup(getPlugin(), f, ctx); }
		};
		var brgtCmd = new BRGTValidationCmd() {
			AbstractValidatorSetup setup(IFile f) { return getValidatorSetup(getPlugin(), f, ctx); }
		};
		var scdlCmd = new BRSCDLValidationCmd() {
			AbstractValidatorSetup setup(IFile f) { return getValidatorSetup(getPlugin(), f, ctx); }
		};
		String[] files = { "DiscountRules.brg", "DiscountRulesTable.brgt", "DiscountRules.component" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The position in files picks the command: 0 the group, 1 the table, anything else the
		// SCDL command. Reordering files breaks that pairing.
		for (int i = 0; i < files.length; i++) {
			IFile file = (IFile) ws.resource(files[i]);
			(i == 0 ? brgCmd.setup(file) : i == 1 ? brgtCmd.setup(file) : scdlCmd.setup(file)).validate();
			System.out.println("Tool validation of " + files[i] + ": " + ws.describeMarkers(file)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** Parses a condition in the typing context and prints its tree and its problems. */
	static void parse(ExpressionContext context, String condition) {
		com.ibm.wbiservers.brules.br.core.compiler.Expression exp = new ExpressionParser(context).parseCondition(condition);
		System.out.println("Condition " + condition); //$NON-NLS-1$
		final StringBuilder tree = new StringBuilder();
		exp.accept(new ExpressionVisitor() {
			int depth = 0;

			public void preVisit(com.ibm.wbiservers.brules.br.core.compiler.Expression node) {
				// Depth rises in preVisit and falls in postVisit, so the two must stay paired or
				// the indentation drifts. A node with no type gets no " : type" suffix.
				tree.append(indent(depth++)).append(node.getClass().getSimpleName()).append(' ').append(node.getExpressionString())
						.append(node.getType() == null ? "" : " : " + node.getType().getName()).append('\n'); //$NON-NLS-1$ //$NON-NLS-2$
			}

			public void postVisit(com.ibm.wbiservers.brules.br.core.compiler.Expression node) {
				depth--;
			}
		});
		System.out.print(tree);
		System.out.println("  problems: " + exp.getProblems()); //$NON-NLS-1$
	}

	/**
	 * Pairs are separated by ", ". A variable with no data type QName shows "?".
	 */
	static String names(List variables) {
		StringBuilder sb = new StringBuilder();
		for (Iterator it = variables.iterator(); it.hasNext();) {
			Variable v = (Variable) it.next();
			sb.append(v.getVarName()).append(':').append(v.getDataTypeQName() == null ? "?" : v.getDataTypeQName().getLocalPart()); //$NON-NLS-1$
			if (it.hasNext()) sb.append(", "); //$NON-NLS-1$
		}
		return sb.toString();
	}

	/**
	 * Runs the install validators of the part on the application, each once on the shipped file
	 * and once after a fault is put into it.
	 */
	static void install() throws Exception {
		File module = new File(DIR);
		// The module's parent folder, the application, is what the context is built over.
		WBICommonContext ctx = new WBICommonContext(module.getParentFile(), Files.createTempDirectory("rulesinstall").toFile()); //$NON-NLS-1$
		register(ctx.getResourceSet());

		Resource rs = ctx.getResourceSet().getResource(URI.createFileURI(new File(module, "discount.ruleset").getAbsolutePath()), true); //$NON-NLS-1$
		validate("rule set", new RuleLogicRuntimeValidator(), rs, ctx); //$NON-NLS-1$
		// The edits below change only the loaded model and are never saved. This cast chain
		// assumes the first rule of the first block is an if-then rule.
		IfThenRule gold = (IfThenRule) ((RuleBlock) ((RuleSet) ((DocumentRoot) rs.getContents().get(0)).getRuleLogic()).getRuleBlock().get(0)).getRule().get(0);
		((BooleanExpression) gold.getIf().getConditionExpression()).setExpString("customer.age == \"old\""); //$NON-NLS-1$
		validate("rule set with a type error", new RuleLogicRuntimeValidator(), rs, ctx); //$NON-NLS-1$

		// ctx has its own resource set, so this loads the shipped table, not the one edited in
		// step 2.
		Resource dt = ctx.getResourceSet().getResource(URI.createFileURI(new File(module, "discount.dtable").getAbsolutePath()), true); //$NON-NLS-1$
		validate("decision table", new RuleLogicRuntimeValidator(), dt, ctx); //$NON-NLS-1$
		// Assumes the root is a condition node whose first edge leads straight to an action node.
		ConditionNode root = (ConditionNode) ((Table) ((DocumentRoot) dt.getContents().get(0)).getRuleLogic()).getTreeBlock().getRootNode();
		ActionNode leaf = (ActionNode) ((CaseEdge) root.getEdges().get(0)).getChildNode();
		((TreeAction) leaf.getTreeActions().get(0)).getValueExpression().setValue("customer.name"); //$NON-NLS-1$
		validate("decision table with a type error", new RuleLogicRuntimeValidator(), dt, ctx); //$NON-NLS-1$

		Resource brgt = ctx.getResourceSet().getResource(URI.createFileURI(new File(module, "DiscountRulesTable.brgt").getAbsolutePath()), true); //$NON-NLS-1$
		validate("business rule group table", new BRGTRuntimeValidator(), brgt, ctx); //$NON-NLS-1$
		OperationSelectionTable ost = (OperationSelectionTable) ((BusinessRuleGroupTable) brgt.getContents().get(0)).getOperationSelectionTables().get(0);
		((BusinessRuleSelectionData) ost.getDefaultSelectionData()).setBusinessRuleName(XMLTypeUtil.createQName("http://example.org/discount", "missingRules", "tns")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		validate("business rule group table with an unknown default", new BRGTRuntimeValidator(), brgt, ctx); //$NON-NLS-1$

		Resource brg = ctx.getResourceSet().getResource(URI.createFileURI(new File(module, "DiscountRules.brg").getAbsolutePath()), true); //$NON-NLS-1$
		validate("business rule group", new BRGRuntimeValidator(), brg, ctx); //$NON-NLS-1$
		((BusinessRuleGroup) brg.getContents().get(0)).setBusinessRuleGroupTableName(XMLTypeUtil.createQName("http://example.org/discount", "NoSuchTable", "tns")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		validate("business rule group naming a missing table", new BRGRuntimeValidator(), brg, ctx); //$NON-NLS-1$

		Resource component = ctx.getResourceSet().getResource(URI.createFileURI(new File(module, "DiscountRules.component").getAbsolutePath()), true); //$NON-NLS-1$
		validate("business rule component", new BusinessRulesScdlRuntimeValidator(), component, ctx); //$NON-NLS-1$
		BusinessRuleGroupImplementation impl = (BusinessRuleGroupImplementation) ((com.ibm.wsspi.sca.scdl.DocumentRoot) component.getContents().get(0)).getComponent().getImplementation();
		impl.setBrgFile("Missing.brg"); //$NON-NLS-1$
		validate("business rule component naming a missing group", new BusinessRulesScdlRuntimeValidator(), component, ctx); //$NON-NLS-1$
	}

	/** Runs an install task on a resource and prints the diagnostics it reported. */
	static void validate(String what, WBICommonTask task, Resource resource, WBICommonContext ctx) {
		int before = ctx.getDiagnostics().size();
		task.execute(resource, ctx);
		// Diagnostics pile up in the one context across every task, so only the entries added
		// after the count taken before execute belong to this run. subList is a view over that
		// list, so it is read here, before the next task appends to it.
		List reported = ctx.getDiagnostics().subList(before, ctx.getDiagnostics().size());
		// With diagnostics, the heading ends in ": " and each one follows on its own line.
		System.out.println("Install validation of the " + what + ": " + (reported.isEmpty() ? "no problems" : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (Iterator it = reported.iterator(); it.hasNext();) {
			Diagnostic d = (Diagnostic) it.next();
			System.out.println("  " + d.getKind() + " " + d.getMessage(null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** The rule logic that the operation's table selects for a date (the default when no range holds it). */
	static RuleLogic select(OperationSelectionTable ost, BusinessRuleGroupTable brgt, Date date) {
		// Only the first selected target is used. An empty result gives null, which describe
		// prints as "nothing".
		List targets = ost.selectTargets(new Object[] { date }, false);
		if (targets.isEmpty()) {
			return null;
		}
		BusinessRuleSelectionData data = (BusinessRuleSelectionData) targets.get(0);
		return data.getBusinessRule(brgt);
	}

	static String describe(RuleLogic rl) {
		if (rl == null) {
			return "nothing"; //$NON-NLS-1$
		}
		// Any rule logic that is not a Table is reported as a rule set.
		return (rl instanceof Table ? "decision table " : "rule set ") + rl.getName(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	static ResourceSet newResourceSet() {
		return register(new ResourceSetImpl());
	}

	/** What the host does: registers the rule packages and the factories of the rule files. */
	static ResourceSet register(ResourceSet rs) {
		// Reading eINSTANCE initialises each package and puts it in the global package registry.
		// Loading needs that to resolve the namespaces of the rule files.
		ModelPackage.eINSTANCE.eClass();
		BrgPackage.eINSTANCE.eClass();
		BrgtPackage.eINSTANCE.eClass();
		BrgimplPackage.eINSTANCE.eClass();
		// Without these entries, getResource would not use the rule model factories for these
		// extensions.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("ruleset", new ModelResourceFactoryImpl()); //$NON-NLS-1$
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("dtable", new ModelResourceFactoryImpl()); //$NON-NLS-1$
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("brg", new BrgResourceFactoryImpl()); //$NON-NLS-1$
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("brgt", new BrgtResourceFactoryImpl()); //$NON-NLS-1$
		return rs;
	}

	static DocumentRoot load(ResourceSet rs, File file) {
		// This assumes the first content is a DocumentRoot, which holds for .ruleset and .dtable
		// but not for .brg or .brgt.
		Resource r = rs.getResource(URI.createFileURI(file.getAbsolutePath()), true);
		return (DocumentRoot) r.getContents().get(0);
	}

	static void printRules(RuleSet ruleSet) {
		for (Iterator blocks = ruleSet.getRuleBlock().iterator(); blocks.hasNext();) {
			for (Iterator rules = ((RuleBlock) blocks.next()).getRule().iterator(); rules.hasNext();) {
				Rule rule = (Rule) rules.next();
				if (rule instanceof IfThenRule) {
					IfThenRule r = (IfThenRule) rule;
					System.out.println("  rule " + r.getLabel() + ": if " //$NON-NLS-1$ //$NON-NLS-2$
							+ ((BooleanExpression) r.getIf().getConditionExpression()).getExpString() + " then " + actions(r.getThen())); //$NON-NLS-1$
				} else if (rule instanceof AssertionRule) {
					System.out.println("  rule " + rule.getLabel() + ": " + actions(((AssertionRule) rule).getAssert())); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}
	}

	/**
	 * Actions are joined by "; ". An empty block gives an empty string.
	 */
	static String actions(ActionBlock block) {
		StringBuilder sb = new StringBuilder();
		for (Iterator it = block.getAction().iterator(); it.hasNext();) {
			sb.append(((Expression) it.next()).getValue_2());
			if (it.hasNext()) sb.append("; "); //$NON-NLS-1$
		}
		return sb.toString();
	}

	/** Prints the tree in preorder, one line per node and edge, then the node counts. */
	static void printTree(Table table) {
		table.getTreeBlock().getRootNode().accept(new PreorderTraversal(new DecisionTreeVisitor() {
			public boolean visit(ConditionNode node) {
				System.out.println(indent(node.getLevel()) + "if " + node.getTerm().getValue_2()); //$NON-NLS-1$
				return true;
			}

			public boolean visit(ActionNode node) {
				StringBuilder sb = new StringBuilder();
				for (Iterator it = node.getTreeActions().iterator(); it.hasNext();) {
					TreeAction a = (TreeAction) it.next();
					sb.append(a.getTerm().getValue_2()).append(" = ").append(a.getValueExpression().getValue_2()); //$NON-NLS-1$
					if (it.hasNext()) sb.append("; "); //$NON-NLS-1$
				}
				System.out.println(indent(node.getLevel()) + "then " + sb); //$NON-NLS-1$
				return true;
			}

			public boolean visit(CaseEdge edge) {
				// An edge is indented at its condition node's level, so it lines up under the "if"
				// it belongs to.
				System.out.println(indent(edge.getConditionNode().getLevel()) + " case " + edge.getValue_2().getValue_2()); //$NON-NLS-1$
				return true;
			}
		}));
		CountVisitor counts = new CountVisitor();
		table.getTreeBlock().getRootNode().accept(new PreorderTraversal(counts));
		System.out.println("  (" + counts.getConditionNodeTotal() + " condition nodes, " + counts.getCaseEdgeTotal() //$NON-NLS-1$ //$NON-NLS-2$
				+ " edges, " + counts.getActionNodeTotal() + " action nodes, " + counts.getActionTotal() + " actions)"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	static String indent(int level) {
		// Two spaces plus four per level. For example, level 2 gives 10 spaces.
		StringBuilder sb = new StringBuilder("  "); //$NON-NLS-1$
		for (int i = 0; i < level; i++) sb.append("    "); //$NON-NLS-1$
		return sb.toString();
	}

	/** A second condition, below the status: customer.age < 30 or >= 30. */
	static TreeCondition addAgeCondition(Table table) {
		// Asks for two value definitions. Indices 0 and 1 are set below, so the count and the
		// indices must agree.
		TreeCondition condition = DecisionTreeUtil.createTreeCondition(2);
		condition.getTermDefinition().getTermExpression().setValue("customer.age"); //$NON-NLS-1$
		((TreeConditionValue) condition.getValueDefinitions().get(0)).getValueExpression().setValue("< 30"); //$NON-NLS-1$
		((TreeConditionValue) condition.getValueDefinitions().get(1)).getValueExpression().setValue(">= 30"); //$NON-NLS-1$
		DecisionTreeUtil.addConditionNode(table.getTreeBlock(), null, condition);
		return condition;
	}

	/** A second action, discount.reason, set in every leaf. */
	static List addReasonAction(Table table) {
		TreeActionTerm term = DecisionTreeUtil.createActionTermDefinition();
		term.getTermExpression().setValue("discount.reason"); //$NON-NLS-1$
		// One new action is returned per leaf. They are numbered "leaf 1", "leaf 2", ... in list
		// order. The quotes make each value a string literal.
		List added = DecisionTreeUtil.addTreeAction(table.getTreeBlock(), null, term);
		for (int i = 0; i < added.size(); i++) {
			((TreeAction) added.get(i)).getValueExpression().setValue("\"leaf " + (i + 1) + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return added;
	}

	static RuntimeData runtimeData(String fileName) {
		RuntimeData data = RuntimedataFactory.eINSTANCE.createRuntimeData();
		data.setFileName(fileName);
		// If the file is missing, lastModified returns 0, so the date becomes the epoch.
		data.setLastModificationDate(new Date(new File(DIR, fileName).lastModified()));
		return data;
	}

	/**
	 * The host's artifact repository, over the files of a folder: an artifact of a type is the
	 * file of that type's extension whose rule logic or table has the namespace and name. Loaded
	 * tables get runtime data, as deployed artifacts do.
	 */
	static IRepository fileRepository(final File dir) {
		final ResourceSet rs = newResourceSet();
		// Begin, commit and rollback do nothing. getArtifact and getArtifactInSeparateTransaction
		// take (type, namespace, name) as their first three arguments. Every other method, equals
		// and hashCode included, throws UnsupportedOperationException, so the proxy cannot be used
		// as a map key.
		InvocationHandler handler = (proxy, method, args) -> {
			String name = method.getName();
			if (name.equals("begin") || name.equals("commit") || name.equals("rollback")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return null;
			}
			if (name.equals("getArtifact") || name.equals("getArtifactInSeparateTransaction")) { //$NON-NLS-1$ //$NON-NLS-2$
				return find(rs, dir, (String) args[0], (String) args[1], (String) args[2]);
			}
			if (name.equals("toString")) { //$NON-NLS-1$
				return "file repository " + dir; //$NON-NLS-1$
			}
			throw new UnsupportedOperationException(name);
		};
		return (IRepository) Proxy.newProxyInstance(RulesStart.class.getClassLoader(), new Class[] { IRepository.class }, handler);
	}

	static EObject find(ResourceSet rs, File dir, String type, String tns, String name) {
		// Only rule set, decision table and group table types map to an extension. Any other type
		// leaves ext null, skips the loop and returns null.
		String ext = type.equals(IRepository.ARTIFACT_TYPE_RULESET) ? "ruleset" //$NON-NLS-1$
				: type.equals(IRepository.ARTIFACT_TYPE_DTABLE) ? "dtable" //$NON-NLS-1$
				: type.equals(IRepository.ARTIFACT_TYPE_BRGT) ? "brgt" : null; //$NON-NLS-1$
		// dir must be an existing folder. Otherwise files is null, and files.length fails for a
		// known type.
		File[] files = dir.listFiles();
		for (int i = 0; ext != null && i < files.length; i++) {
			if (!files[i].getName().endsWith("." + ext)) continue; //$NON-NLS-1$
			// The shared resource set keeps every file it loads, so later lookups return the same
			// objects. Each lookup of a table sets fresh runtime data on it.
			EObject root = rs.getResource(URI.createFileURI(files[i].getAbsolutePath()), true).getContents().get(0);
			if (root instanceof DocumentRoot) {
				RuleLogic rl = ((DocumentRoot) root).getRuleLogic();
				// Both namespace and name must match. The first matching file in the listing wins,
				// and listFiles gives no fixed order.
				if (tns.equals(rl.getTargetNamespace()) && name.equals(rl.getName())) return rl;
			} else if (root instanceof BusinessRuleGroupTable) {
				BusinessRuleGroupTable t = (BusinessRuleGroupTable) root;
				if (tns.equals(t.getTargetNameSpace()) && name.equals(t.getName())) {
					t.setRuntimeData(runtimeData(files[i].getName()));
					return t;
				}
			}
		}
		return null;
	}
}
