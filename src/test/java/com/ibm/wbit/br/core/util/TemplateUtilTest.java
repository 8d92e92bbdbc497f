/*
 * Checks TemplateUtil on the discount rule set and on a tree built in memory. extractTemplate
 * turns an existing rule into a TemplateInstanceRule. Its template replaces the rule's literals
 * with numbered parameters, and its parameter values hold the literals that were taken out.
 * performWork, from the other util package, is shown passing the single instance expression that
 * refers to a template to a callback, in a tree that has only actions and no condition node.
 */
package com.ibm.wbit.br.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;

import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.IfThenRule;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleBlock;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.TemplateInstanceExpression;
import com.ibm.wbit.br.core.model.TemplateInstanceRule;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;

class TemplateUtilTest {

	@Test
	void templateFromARuleTakesItsLiteralsAsParameters() {
		// Initializes the model package before loading; each test loads the file into its own
		// resource set.
		ModelPackage.eINSTANCE.eClass();
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("ruleset", new ModelResourceFactoryImpl());
		File file = new File("examples/rules/DiscountApp.ear/DiscountModule.jar/discount.ruleset");
		RuleSet ruleSet = (RuleSet) ((DocumentRoot) rs.getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0)).getRuleLogic();
		// The first rule of the first rule block is the one the template is extracted from.
		Rule gold = (Rule) ((RuleBlock) ruleSet.getRuleBlock().get(0)).getRule().get(0);

		TemplateInstanceRule instance = TemplateUtil.extractTemplate(gold, new RuleSetContext(ruleSet, null));

		assertEquals("goldRuleTemplate", instance.getTemplateRef().getName());
		// The rule's two literals become the template's two parameters.
		assertEquals(2, instance.getTemplateRef().getParameter().size());
		// The parameter values keep the literal text, gold without its quotes and 15.
		assertEquals("gold", ((ParameterValue) instance.getParameterValue().get(0)).getValue_2().getValue_2());
		assertEquals("15", ((ParameterValue) instance.getParameterValue().get(1)).getValue_2().getValue_2());
	}

	@Test
	void templateFromARuleKeepsItsParentheses() {
		ModelPackage.eINSTANCE.eClass();
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("ruleset", new ModelResourceFactoryImpl());
		File file = new File("examples/rules/DiscountApp.ear/DiscountModule.jar/discount.ruleset");
		RuleSet ruleSet = (RuleSet) ((DocumentRoot) rs.getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0)).getRuleLogic();
		// The second rule is an if-then rule; its first action is replaced by one with parentheses
		// and two more literals.
		IfThenRule bigOrder = (IfThenRule) ((RuleBlock) ruleSet.getRuleBlock().get(0)).getRule().get(1);
		((Expression) bigOrder.getThen().getAction().get(0)).setValue("discount.percent = (discount.percent + 5) * 2");

		TemplateInstanceRule instance = TemplateUtil.extractTemplate(bigOrder, new RuleSetContext(ruleSet, null));

		// The condition literal becomes {0}, and the 5 and 2 become {1} and {2} with the
		// parentheses kept; the expected text has a doubled space before then and a space after
		// {1}.
		assertEquals("If order.total > {0}  then discount.percent = (discount.percent + {1} ) * {2}", instance.getTemplateRef().getWebPresentation());
		// Three literals give three parameter values.
		assertEquals(3, instance.getParameterValue().size());
	}

	@Test
	void actionTemplateWorkReachesATreeOfOnlyActions() {
		ModelPackage.eINSTANCE.eClass();
		TreeBlock block = ModelFactory.eINSTANCE.createTreeBlock();
		TreeActionTerm term = DecisionTreeUtil.createActionTermDefinition();
		// addTreeAction on the empty block returns the new TreeAction as its first element.
		TreeAction action = (TreeAction) DecisionTreeUtil.addTreeAction(block, null, term).get(0);
		PartialExpressionTemplate template = ModelFactory.eINSTANCE.createPartialExpressionTemplate();
		// The template is added to the action term, and the action's instance refers to it, which
		// links the two.
		term.getValueTemplate().add(template);
		TemplateInstanceExpression instance = ModelFactory.eINSTANCE.createTemplateInstanceExpression();
		instance.setTemplateRef(template);
		action.setValueTemplateInstance(instance);

		List<TemplateInstanceExpression> reached = new ArrayList<TemplateInstanceExpression>();
		// The lambda collects every expression that performWork passes to it.
		com.ibm.wbiservers.brules.br.core.util.TemplateUtil.performWork(template, (TemplateInstanceExpression e) -> reached.add(e));

		// Exactly the one instance is reached, even though no condition node sits above the
		// action.
		assertEquals(List.of(instance), reached);
	}
}
