package rules;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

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
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;
import com.ibm.wbit.br.core.util.CountVisitor;
import com.ibm.wbit.br.core.util.DecisionTreeUtil;
import com.ibm.wbit.br.core.util.DecisionTreeVisitor;
import com.ibm.wbit.br.core.util.PreorderTraversal;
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

/**
 * Start of the rule models: loads a rule set, a decision table, a business rule group and its
 * table from the files beside this class, edits the decision table with DecisionTreeUtil, saves
 * and reloads it, and asks the table which rule logic serves three dates.
 */
public class RulesStart {

	static final String DIR = "examples/rules"; //$NON-NLS-1$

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
		resource.setURI(URI.createFileURI(saved.getAbsolutePath()));
		resource.save(null);
		Table reloaded = (Table) load(newResourceSet(), saved).getRuleLogic();
		System.out.println("Saved to " + saved + " and reloaded:"); //$NON-NLS-1$ //$NON-NLS-2$
		printTree(reloaded);

		// 3. business rule group and its table, through the repository of the runtime
		RepositoryHelper.setRepository(fileRepository(new File(DIR)));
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
	}

	/** The rule logic that the operation's table selects for a date (the default when no range holds it). */
	static RuleLogic select(OperationSelectionTable ost, BusinessRuleGroupTable brgt, Date date) {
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
		return (rl instanceof Table ? "decision table " : "rule set ") + rl.getName(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	static ResourceSet newResourceSet() {
		ModelPackage.eINSTANCE.eClass();
		BrgPackage.eINSTANCE.eClass();
		BrgtPackage.eINSTANCE.eClass();
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("ruleset", new ModelResourceFactoryImpl()); //$NON-NLS-1$
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("dtable", new ModelResourceFactoryImpl()); //$NON-NLS-1$
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("brg", new BrgResourceFactoryImpl()); //$NON-NLS-1$
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("brgt", new BrgtResourceFactoryImpl()); //$NON-NLS-1$
		return rs;
	}

	static DocumentRoot load(ResourceSet rs, File file) {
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
		StringBuilder sb = new StringBuilder("  "); //$NON-NLS-1$
		for (int i = 0; i < level; i++) sb.append("    "); //$NON-NLS-1$
		return sb.toString();
	}

	/** A second condition, below the status: customer.age < 30 or >= 30. */
	static TreeCondition addAgeCondition(Table table) {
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
		List added = DecisionTreeUtil.addTreeAction(table.getTreeBlock(), null, term);
		for (int i = 0; i < added.size(); i++) {
			((TreeAction) added.get(i)).getValueExpression().setValue("\"leaf " + (i + 1) + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return added;
	}

	static RuntimeData runtimeData(String fileName) {
		RuntimeData data = RuntimedataFactory.eINSTANCE.createRuntimeData();
		data.setFileName(fileName);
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
		String ext = type.equals(IRepository.ARTIFACT_TYPE_RULESET) ? "ruleset" //$NON-NLS-1$
				: type.equals(IRepository.ARTIFACT_TYPE_DTABLE) ? "dtable" //$NON-NLS-1$
				: type.equals(IRepository.ARTIFACT_TYPE_BRGT) ? "brgt" : null; //$NON-NLS-1$
		File[] files = dir.listFiles();
		for (int i = 0; ext != null && i < files.length; i++) {
			if (!files[i].getName().endsWith("." + ext)) continue; //$NON-NLS-1$
			EObject root = rs.getResource(URI.createFileURI(files[i].getAbsolutePath()), true).getContents().get(0);
			if (root instanceof DocumentRoot) {
				RuleLogic rl = ((DocumentRoot) root).getRuleLogic();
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
