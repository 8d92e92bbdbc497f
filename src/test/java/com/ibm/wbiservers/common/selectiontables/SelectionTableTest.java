/*
 * Loads .selt selection tables from the examples through a fresh EMF resource set and selects
 * target components for one key per operation, covering singleton, numeric range and date keys.
 * Unmatched or disabled records fall back to the default target, which can itself be disabled.
 * SELTValidator is run to collect message IDs, and a table is saved to a temp file and reloaded to
 * check that its selections survive the round trip.
 */
package com.ibm.wbiservers.common.selectiontables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbiservers.common.validation.error.AdminConsoleMessageInfo;
import com.ibm.wbiservers.common.validation.error.MessageManager;
import com.ibm.wbiservers.selector.model.selt.SCAInternalComponent;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;
import com.ibm.wbiservers.selector.model.selt.util.SeltResourceFactoryImpl;
import com.ibm.wbiservers.selector.validation.validators.SELTValidator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SelectionTableTest {

	private static SelectorSelectionTable load(String path) {
		SeltPackage.eINSTANCE.getNsURI(); // registers the .selt package, as the host does
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("selt", new SeltResourceFactoryImpl());
		// Each load uses its own resource set, so edits made to one loaded table never reach
		// another.
		Resource r = rs.getResource(URI.createFileURI(new File(path).getAbsolutePath()), true);
		return (SelectorSelectionTable) r.getContents().get(0);
	}

	private static String select(SelectionTables table, String op, Object key) {
		// A single key is passed. The matched component names are joined with commas, and an empty
		// string means no target.
		List targets = table.getOperationSelectionTableByName(op).selectTargets(new Object[] { key }, false);
		List<String> names = new ArrayList<String>();
		for (Object t : targets) names.add(((SCAInternalComponent) t).getComponentName());
		return String.join(",", names);
	}

	private static Date day(String s) throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		// Parsing in GMT keeps the date keys the same whatever the default time zone is.
		f.setTimeZone(TimeZone.getTimeZone("GMT"));
		return f.parse(s);
	}

	private static List<String> validate(SelectionTables table) {
		MessageManager messages = new MessageManager();
		// Only the message IDs the validator records are returned, in the order they were added.
		new SELTValidator(null, messages).validate(table);
		List<String> ids = new ArrayList<String>();
		for (AdminConsoleMessageInfo m : messages.getMessages()) ids.add(m.getMessageID());
		return ids;
	}

	@Test
	void selectsBySingletonRangeAndDateKeys() throws Exception {
		SelectorSelectionTable table = load("examples/common/OrderRouting.selt");
		// The string GOLD, the integer 250 and the date 2026-03-15 each match one record of their
		// operation.
		assertEquals("GoldService", select(table, "routeByCustomer", "GOLD"));
		assertEquals("SmallOrders", select(table, "routeByAmount", 250));
		assertEquals("FirstHalfService", select(table, "routeByDate", day("2026-03-15")));
	}

	@Test
	void rangeStartIsInclusiveAndEndExclusiveUnlessTableSaysOtherwise() {
		SelectorSelectionTable table = load("examples/common/OrderRouting.selt");
		// 0 selects SmallOrders and 1000 selects LargeOrders. Once the table's range ends are made
		// inclusive, 1000 selects SmallOrders.
		assertEquals("SmallOrders", select(table, "routeByAmount", 0));
		assertEquals("LargeOrders", select(table, "routeByAmount", 1000));
		table.getOperationSelectionTableByName("routeByAmount").setEndingRangeValueInclusive(true);
		assertEquals("SmallOrders", select(table, "routeByAmount", 1000));
	}

	@Test
	void unmatchedKeyFallsBackToDefaultUnlessDefaultDisabled() throws Exception {
		SelectorSelectionTable table = load("examples/common/OrderRouting.selt");
		// BRONZE and 2030-01-01 match no record and get each operation's default target.
		assertEquals("StandardService", select(table, "routeByCustomer", "BRONZE"));
		assertEquals("ArchiveService", select(table, "routeByDate", day("2030-01-01")));
		// a disabled record is not matched, so its key falls back to the default too
		OperationSelectionTable op = table.getOperationSelectionTableByName("routeByCustomer");
		((OperationSelectionRecord) op.getOperationSelectionRecords().get(0)).setEnabled(false);
		// Once the first record is disabled, GOLD also falls back to the default.
		assertEquals("StandardService", select(table, "routeByCustomer", "GOLD"));
		op.setDefaultEnabled(false);
		// With the default disabled as well, an unmatched key selects nothing.
		assertEquals("", select(table, "routeByCustomer", "BRONZE"));
	}

	@Test
	void overlappingKeysAndReversedRangeAreReported() {
		List<String> ids = validate(load("examples/common/OverlappingRouting.selt"));
		// OverlappingRouting gives COMMON5031E exactly twice, plus COMMON5024E.
		assertEquals(2, ids.stream().filter("COMMON5031E"::equals).count(), ids.toString());
		assertTrue(ids.contains("COMMON5024E"), ids.toString());
	}

	@Test
	void adjacentRangesDoNotOverlap() {
		List<String> ids = validate(load("examples/common/OrderRouting.selt"));
		// OrderRouting gives neither ID.
		assertTrue(!ids.contains("COMMON5031E") && !ids.contains("COMMON5024E"), ids.toString());
	}

	@Test
	void savedTableReloadsWithSameSelections(@TempDir File dir) throws Exception {
		SelectorSelectionTable table = load("examples/common/OrderRouting.selt");
		File saved = new File(dir, "copy.selt");
		// Moving the resource's URI before saving writes a copy to the temp directory and leaves
		// the example file untouched.
		table.eResource().setURI(URI.createFileURI(saved.getAbsolutePath()));
		table.eResource().save(null);
		SelectorSelectionTable reloaded = load(saved.getPath());
		// Keys for all three operations, including a default fallback, select the same targets
		// after the reload.
		assertEquals("LargeOrders", select(reloaded, "routeByAmount", 4500));
		assertEquals("SecondHalfService", select(reloaded, "routeByDate", day("2026-09-30")));
		assertEquals("StandardService", select(reloaded, "routeByCustomer", "BRONZE"));
	}
}
