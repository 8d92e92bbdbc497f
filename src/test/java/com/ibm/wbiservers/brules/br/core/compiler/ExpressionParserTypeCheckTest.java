/*
 * Loads the discount rule set once into a shared RuleSetContext, then parses condition and action
 * strings against it with ExpressionParser and checks the type and problems each parse records.
 * Every test builds a fresh parser over the same context, so load must have set the context before
 * any test runs. The table-style calls parseConditionStatement and parseActionStatement take the
 * term and the value as separate strings. A colon range comes back as a RangeExpression, which can
 * then check further values against its bounds.
 */
package com.ibm.wbiservers.brules.br.core.compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.wbiservers.brules.br.core.util.RuleSetContext;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;
import com.ibm.wbit.model.utils.problems.Problem;

/** Expressions typed against the interface (WSDL, XSD) of the shipped rule set. */
class ExpressionParserTypeCheckTest {

	/**
	 * Shared by all tests; it is set once by load and only read afterwards.
	 */
	static RuleSetContext context;

	@BeforeAll
	static void load() {
		// Touching the package instance initializes the model package before the file is read.
		ModelPackage.eINSTANCE.eClass();
		ResourceSet rs = new ResourceSetImpl();
		// Maps the ruleset extension to the model resource factory so getResource can parse the
		// file; the path is relative to the working directory.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("ruleset", new ModelResourceFactoryImpl());
		File file = new File("examples/rules/DiscountApp.ear/DiscountModule.jar/discount.ruleset");
		RuleLogic rl = ((DocumentRoot) rs.getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0)).getRuleLogic();
		// The context built from this rule logic supplies the types that names such as
		// customer.age are checked against.
		context = new RuleSetContext(rl, null);
	}

	@Test
	void wellTypedConditionHasNoProblems() {
		Expression exp = new ExpressionParser(context).parseCondition("customer.status == \"gold\" && order.total > 1000");
		assertEquals("boolean", exp.getType().getName());
		assertTrue(exp.getProblems().isEmpty());
	}

	@Test
	void comparingAnIntWithAStringIsAnError() {
		Expression exp = new ExpressionParser(context).parseCondition("customer.age == \"old\"");
		// Exactly one problem is expected: the mismatch itself, with no extra problem for either
		// operand.
		assertEquals(1, exp.getProblems().size());
		Problem p = (Problem) exp.getProblems().get(0);
		assertEquals(Problem.SEVERITY_ERROR, p.getSeverity());
		assertTrue(p.getMessage().contains("customer.age of type int"), p.getMessage());
	}

	@Test
	void assigningAStringToAnIntIsAnErrorAndAnUnknownFieldToo() {
		// The string-to-int assignment gives one problem on the parsed action, but the unknown
		// field's problem may sit on a child node, so containsProblem walks the whole tree.
		assertEquals(1, new ExpressionParser(context).parseAction("discount.percent = customer.name").getProblems().size());
		Expression unknown = new ExpressionParser(context).parseCondition("customer.height > 2");
		assertTrue(containsProblem(unknown), unknown.toString());
	}

	@Test
	void tableActionMismatchNamesEachSideWithItsOwnType() {
		Expression exp = new ExpressionParser(context).parseActionStatement("discount.percent", "customer.name");
		String message = ((Problem) exp.getProblems().get(0)).getMessage();
		// The message names the value first and the target second, each with its own type.
		assertEquals("customer.name of type string cannot be assigned to discount.percent of type int.", message);
	}

	@Test
	void tableConditionMismatchNamesTheValueAndTheTerm() {
		Expression exp = new ExpressionParser(context).parseConditionStatement("customer.status", "12");
		assertEquals("The value 12 cannot be compared with the term customer.status.", ((Problem) exp.getProblems().get(0)).getMessage());
	}

	@Test
	void colonRangeWithLongBoundsChecksItsValues() {
		// Bounds beyond the int range, such as 3000000000L, parse without problems even though the
		// term is an int field.
		RangeExpression range = (RangeExpression) new ExpressionParser(context).parseConditionStatement("customer.age", "3000000000L:4000000000L");
		assertTrue(range.getProblems().isEmpty(), range.getProblems().toString());
		assertTrue(range.validateExpressionString("3500000000L").isEmpty());
		// 5000000000L is above the upper bound 4000000000L, and unknown is not a literal, so each
		// yields exactly one problem.
		assertEquals(1, range.validateExpressionString("5000000000L").size());
		assertEquals(1, range.validateExpressionString("unknown").size());
	}

	@Test
	void aRangeWithErrorsReportsTheRangeErrorForAValueChecked() {
		RangeExpression range = (RangeExpression) new ExpressionParser(context).parseConditionStatement("customer.age", "1:customer.name");
		// The bound customer.name is a string against an int term, so the range has errors, and
		// checking even a plain 5 reports that range error instead.
		Problem p = (Problem) range.validateExpressionString("5").get(0);
		assertEquals(ProblemWrapper.RANGE_EXP_HAS_ERRORS, p.getId());
		assertTrue(p.getMessage().contains("has errors"), p.getMessage());
	}

	static boolean containsProblem(Expression exp) {
		// A one-element array lets the anonymous visitor change the flag, because a captured local
		// must be effectively final.
		final boolean[] found = { false };
		exp.accept(new ExpressionVisitor() {
			public void preVisit(Expression node) {
				// OR-ing keeps the flag true once any visited node has had a problem.
				found[0] |= !node.getProblems().isEmpty();
			}
		});
		return found[0];
	}
}
