/*
 * Loads the example discount decision table and edits its tree through DecisionTreeUtil. The tests
 * add condition and action levels, add and remove default cases, and build a tree from an empty
 * TreeBlock. Counts of condition nodes, case edges and actions come from a CountVisitor driven by
 * a PreorderTraversal from the root node. One test saves the edited model to a temporary directory
 * and reloads it, to check that the edits survive serialization.
 */
package com.ibm.wbit.br.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeActionTerm;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeNode;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;

class DecisionTreeUtilTest {

	/**
	 * Each call uses a fresh resource set, so every test edits its own copy of the table model.
	 */
	static Table load(File file) {
		ModelPackage.eINSTANCE.eClass();
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("dtable", new ModelResourceFactoryImpl());
		Resource r = rs.getResource(URI.createFileURI(file.getAbsolutePath()), true);
		return (Table) ((DocumentRoot) r.getContents().get(0)).getRuleLogic();
	}

	static CountVisitor count(Table table) {
		CountVisitor counts = new CountVisitor();
		// PreorderTraversal hands each node to the count visitor, starting at the root.
		table.getTreeBlock().getRootNode().accept(new PreorderTraversal(counts));
		return counts;
	}

	@Test
	void addConditionAndActionThenSaveAndReload(@TempDir Path dir) throws Exception {
		Table table = load(new File("examples/rules/DiscountApp.ear/DiscountModule.jar/discount.dtable"));
		TreeCondition age = DecisionTreeUtil.createTreeCondition(2);
		age.getTermDefinition().getTermExpression().setValue("customer.age");
		// Two condition nodes are added, one under each of the root's two edges.
		assertEquals(2, DecisionTreeUtil.addConditionNode(table.getTreeBlock(), null, age).size());
		TreeActionTerm reason = DecisionTreeUtil.createActionTermDefinition();
		// Four actions are added, one for each path of the tree, which is now two levels deep.
		assertEquals(4, DecisionTreeUtil.addTreeAction(table.getTreeBlock(), null, reason).size());

		Resource r = table.eResource();
		// The resource is pointed at the temporary file before saving, so the example file is left
		// unchanged.
		r.setURI(URI.createFileURI(dir.resolve("t.dtable").toString()));
		r.save(null);
		Table reloaded = load(dir.resolve("t.dtable").toFile());
		CountVisitor counts = count(reloaded);
		// Traced: 1 original condition node plus the 2 added gives 3, and the root's 2 edges plus
		// 2 for each new node gives 6 edges.
		assertEquals(3, counts.getConditionNodeTotal());
		assertEquals(6, counts.getCaseEdgeTotal());
		assertEquals(8, counts.getActionTotal());
		// The root's second edge leads to one of the new customer.age condition nodes.
		ConditionNode second = (ConditionNode) ((CaseEdge) ((ConditionNode) reloaded.getTreeBlock().getRootNode()).getEdges().get(1)).getChildNode();
		assertEquals("customer.age", second.getTerm().getValue_2());
		// Unless the node is itself a default case, the value is read from the edge that contains
		// it, which is "silver" with its quotes.
		assertEquals("\"silver\"", second.isDefaultCase() ? null : ((CaseEdge) second.eContainer()).getValue_2().getValue_2());
		// Levels count from the root, so a node directly under a root edge is at level 1.
		assertEquals(1, second.getLevel());
		assertSame(reloaded.getTreeBlock(), second.getTreeBlock());
	}

	@Test
	void addingAConditionTwiceChangesNothing() {
		Table table = load(new File("examples/rules/DiscountApp.ear/DiscountModule.jar/discount.dtable"));
		TreeCondition status = (TreeCondition) table.getTreeBlock().getConditionDefinitions().get(0);
		// The condition already tested at the root is not added again: the returned list is empty
		// and the count stays at 1.
		List added = DecisionTreeUtil.addConditionNode(table.getTreeBlock(), null, status);
		assertTrue(added.isEmpty());
		assertEquals(1, count(table).getConditionNodeTotal());
	}

	@Test
	void defaultCaseIsAddedOnce() {
		Table table = load(new File("examples/rules/DiscountApp.ear/DiscountModule.jar/discount.dtable"));
		ConditionNode root = (ConditionNode) table.getTreeBlock().getRootNode();
		DecisionTreeUtil.addConditionDefault(root);
		TreeNode otherwise = root.getDefault();
		assertTrue(otherwise.isDefaultCase());
		assertSame(root, otherwise.getParentNode());
		// A second default on the same node is refused with IllegalStateException.
		assertThrows(IllegalStateException.class, () -> DecisionTreeUtil.addConditionDefault(root));
	}

	@Test
	void defaultIsRemovedOnlyWhereItsConditionIsTested() {
		Table table = load(new File("examples/rules/DiscountApp.ear/DiscountModule.jar/discount.dtable"));
		ConditionNode root = (ConditionNode) table.getTreeBlock().getRootNode();
		ConditionNode age = DecisionTreeUtil.createConditionNode(DecisionTreeUtil.createTreeCondition(2));
		// Two new condition nodes are hung under the root's two edges, and each gets its own
		// default action node.
		ConditionNode total = DecisionTreeUtil.createConditionNode(DecisionTreeUtil.createTreeCondition(2));
		((CaseEdge) root.getEdges().get(0)).setChildNode(age);
		((CaseEdge) root.getEdges().get(1)).setChildNode(total);
		age.setDefault(ModelFactory.eINSTANCE.createActionNode());
		total.setDefault(ModelFactory.eINSTANCE.createActionNode());

		// Removing the default of age leaves the default of total in place, even though both
		// conditions were built the same way.
		DecisionTreeUtil.removeConditionDefault(age);
		assertNull(age.getDefault());
		assertNotNull(total.getDefault());
		// The removeConditionDefault of the other util package clears total's default in the same
		// way.
		com.ibm.wbiservers.brules.br.core.util.DecisionTreeUtil.removeConditionDefault(total);
		assertNull(total.getDefault());
	}

	@Test
	void conditionAddedAboveATreeOfOnlyActions() {
		ModelPackage.eINSTANCE.eClass();
		TreeBlock block = ModelFactory.eINSTANCE.createTreeBlock();
		// The empty block first gets only an action, so its root is not yet a condition node.
		DecisionTreeUtil.addTreeAction(block, null, DecisionTreeUtil.createActionTermDefinition());
		TreeCondition age = DecisionTreeUtil.createTreeCondition(2);

		// Adding a condition above the action creates one node, which becomes the root with two
		// edges.
		assertEquals(1, DecisionTreeUtil.addConditionNode(block, null, age).size());
		ConditionNode root = (ConditionNode) block.getRootNode();
		assertEquals(2, root.getEdges().size());
		// The existing action moves under the new condition, so edge 1 leads to an action node.
		assertTrue(((CaseEdge) root.getEdges().get(1)).getChildNode() instanceof ActionNode);
	}
}
