/*
 * Loads the DiscountRulesTable.brgt example into an EMF resource set and routes repository access
 * through a proxy that records each call and creates an empty rule logic with the requested name.
 * Selecting the computeDiscount table by date then resolves the selection data to a rule logic
 * through the recorded repository calls. The tests check which logic is chosen for each date, the
 * order of begin, getArtifact and commit, the variant without a transaction, and that nothing is
 * fetched once the table's runtime data is cleared.
 */
package com.ibm.wbiservers.businessrule.model.brgt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbiservers.businessrule.model.brgt.util.BrgtResourceFactoryImpl;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.common.runtimedata.RuntimedataFactory;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;

class BusinessRuleGroupTableTest {

	BusinessRuleGroupTable brgt;
	OperationSelectionTable ost;
	/**
	 * JUnit creates a new instance for each test, so calls starts empty every time.
	 */
	List<String> calls = new ArrayList<String>();

	@BeforeEach
	void load() {
		// Touching eClass initializes the brgt package before the file is parsed.
		BrgtPackage.eINSTANCE.eClass();
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("brgt", new BrgtResourceFactoryImpl());
		brgt = (BusinessRuleGroupTable) rs.getResource(URI.createFileURI(new File("examples/rules/DiscountApp.ear/DiscountModule.jar/DiscountRulesTable.brgt").getAbsolutePath()), true).getContents().get(0);
		// The runtime data is what allows rule logic to be loaded; the last test sets it to null
		// to show nothing is fetched without it.
		brgt.setRuntimeData(RuntimedataFactory.eINSTANCE.createRuntimeData());
		ost = brgt.getOperationSelectionTableByName("computeDiscount");
		// a repository that makes a rule logic of the name asked for and records the calls
		RepositoryHelper.setRepository((IRepository) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IRepository.class }, (p, m, a) -> {
			// Records the method name, followed by arguments 0 and 2 (artifact type and name) when
			// there are arguments. For example, getArtifact(DTABLE, …, discountTable) is recorded
			// as "getArtifact DTABLE discountTable", and begin() as "begin".
			calls.add(m.getName() + (a == null ? "" : " " + a[0] + " " + a[2]));
			if (!m.getName().equals("getArtifact")) return null;
			// A DTABLE request yields a Table and any other type yields a RuleSet, so the tests
			// can tell which kind was loaded.
			RuleLogic rl = a[0].equals(IRepository.ARTIFACT_TYPE_DTABLE) ? ModelFactory.eINSTANCE.createTable() : ModelFactory.eINSTANCE.createRuleSet();
			rl.setName((String) a[2]);
			return rl;
		}));
	}

	RuleLogic selectOn(String instant) {
		// The date is the single selection key, and the first selection data returned is resolved
		// against this table.
		BusinessRuleSelectionData data = (BusinessRuleSelectionData) ost.selectTargets(new Object[] { Date.from(Instant.parse(instant)) }, false).get(0);
		return data.getBusinessRule(brgt);
	}

	@Test
	void selectsTheRuleLogicOfTheDateRangeOrTheDefault() {
		// March 2026 selects the table, September 2026 the rule set, and February 2027 matches no
		// range and falls to the default standardRules.
		assertEquals("discountTable", selectOn("2026-03-15T12:00:00Z").getName());
		assertEquals("discountRules", selectOn("2026-09-01T08:30:00Z").getName());
		assertEquals("standardRules", selectOn("2027-02-01T00:00:00Z").getName());
		// The first resolution is wrapped in begin and commit. The second getArtifact is the fifth
		// call recorded, after a second begin.
		assertEquals("[begin, getArtifact DTABLE discountTable, commit]", calls.subList(0, 3).toString());
		assertEquals("getArtifact RULESET discountRules", calls.get(4));
	}

	@Test
	void noTransactionFormLoadsWithoutBeginAndCommit() {
		BusinessRuleSelectionData data = (BusinessRuleSelectionData) ost.getDefaultSelectionData();
		assertEquals("standardRules", data.getBusinessRuleNoTransaction(brgt).getName());
		// The no-transaction form makes exactly one repository call and no begin or commit.
		assertEquals("[getArtifact RULESET standardRules]", calls.toString());
	}

	@Test
	void nothingIsLoadedOutsideTheRuntime() {
		brgt.setRuntimeData(null);
		assertNull(selectOn("2026-03-15T12:00:00Z"));
		// With no runtime data the result is null and the repository is never called.
		assertEquals(0, calls.size());
	}
}
