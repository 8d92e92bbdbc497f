/*
 * Loads a selector selection table through an EMF resource set, looks up targets for fixed keys in
 * three of its operation tables, validates it and a second table, then saves the first to a
 * temporary file and repeats the lookups on a fresh load. newResourceSet registers the .selt
 * factory that load needs; select feeds keys to selectOne, which prints each chosen target through
 * describe and marks the table's default target; validate turns the collected messages into text
 * from the validation bundle. The save-and-reload step checks that a saved table still selects the
 * same targets.
 */
package common;

import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.common.validation.error.AdminConsoleMessageInfo;
import com.ibm.wbiservers.common.validation.error.MessageManager;
import com.ibm.wbiservers.selector.model.selt.SCAExportedComponent;
import com.ibm.wbiservers.selector.model.selt.SCAImportedComponent;
import com.ibm.wbiservers.selector.model.selt.SCAInternalComponent;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;
import com.ibm.wbiservers.selector.model.selt.util.SeltResourceFactoryImpl;
import com.ibm.wbiservers.selector.validation.ValidationPlugin;
import com.ibm.wbiservers.selector.validation.validators.SELTValidator;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TimeZone;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * Start of the common layer: loads a selection table (.selt), selects the target for a
 * singleton key, a range key, a date key and a key that matches nothing (the default target),
 * validates a table whose keys overlap, then saves the first table and reloads it.
 * Run from the repository root.
 */
public class CommonStart {

	public static void main(String[] args) throws Exception {
		// The host's part: the package and the resource factory of the .selt files.
		SeltPackage.eINSTANCE.getClass();
		ResourceSet resourceSet = newResourceSet();

		System.out.println("== Load examples/common/OrderRouting.selt");
		SelectorSelectionTable table = load(resourceSet, new File("examples/common/OrderRouting.selt"));
		System.out.println("table " + table.getTargetNameSpace() + " " + table.getName() + ", operations: " + table.getOperationSelectionTables().size());

		System.out.println("== Select targets");
		select(table);

		System.out.println("== Validate examples/common/OrderRouting.selt");
		validate(table);
		// The second table loads into the same resource set as the first, so both resources stay
		// cached side by side.
		SelectorSelectionTable overlapping = load(resourceSet, new File("examples/common/OverlappingRouting.selt"));
		System.out.println("== Validate examples/common/OverlappingRouting.selt");
		validate(overlapping);

		File saved = File.createTempFile("OrderRouting", ".selt");
		saved.deleteOnExit();
		System.out.println("== Save to " + saved + " and reload");
		// Moving the resource's URI to the temporary file makes save write there instead of over
		// the example file in the repository.
		table.eResource().setURI(URI.createFileURI(saved.getAbsolutePath()));
		table.eResource().save(null);
		// A new resource set is needed here, because the old one already holds a resource under
		// the temporary URI and getResource would hand back that cached object without reading the
		// file.
		SelectorSelectionTable reloaded = load(newResourceSet(), saved);
		System.out.println("reloaded " + reloaded.getTargetNameSpace() + " " + reloaded.getName() + ", operations: " + reloaded.getOperationSelectionTables().size());
		select(reloaded);
	}

	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// Without this mapping the resource set has no parser for files ending in .selt, and
		// getResource in load would fail on both example tables.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("selt", new SeltResourceFactoryImpl()); //$NON-NLS-1$
		return resourceSet;
	}

	private static SelectorSelectionTable load(ResourceSet resourceSet, File file) throws Exception {
		// With loadOnDemand set to true, a missing or unreadable file makes EMF throw instead of
		// returning an empty resource; the table must be the resource's first root object, or the
		// cast fails.
		Resource resource = resourceSet.getResource(URI.createFileURI(file.getAbsolutePath()), true);
		return (SelectorSelectionTable) resource.getContents().get(0);
	}

	private static void select(SelectorSelectionTable table) throws Exception {
		java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$
		// Parsing in GMT yields midnight GMT whatever the host's time zone is, so the date keys
		// fall into the same ranges of the table on every machine.
		day.setTimeZone(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
		// The keys cover a singleton string match, two integers against ranges, and three dates;
		// the last string and the last date are meant to match no row.
		selectOne(table, "routeByCustomer", "GOLD"); //$NON-NLS-1$ //$NON-NLS-2$
		selectOne(table, "routeByAmount", Integer.valueOf(250)); //$NON-NLS-1$
		selectOne(table, "routeByAmount", Integer.valueOf(4500)); //$NON-NLS-1$
		selectOne(table, "routeByDate", day.parse("2026-03-15")); //$NON-NLS-1$ //$NON-NLS-2$
		selectOne(table, "routeByDate", day.parse("2026-09-30")); //$NON-NLS-1$ //$NON-NLS-2$
		selectOne(table, "routeByCustomer", "BRONZE"); //$NON-NLS-1$ //$NON-NLS-2$
		selectOne(table, "routeByDate", day.parse("2030-01-01")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static void selectOne(SelectorSelectionTable table, String operation, Object key) {
		OperationSelectionTable opTable = table.getOperationSelectionTableByName(operation);
		List targets = opTable.selectTargets(new Object[] { key }, false);
		StringBuffer names = new StringBuffer();
		for (Iterator it = targets.iterator(); it.hasNext();) {
			SelectionData data = (SelectionData) it.next();
			if (names.length() > 0) names.append(", "); //$NON-NLS-1$
			names.append(describe(data));
			// An identity comparison with the table's default selection data marks which target
			// came from the default rather than from a key match.
			if (data == opTable.getDefaultSelectionData()) names.append(" (default)"); //$NON-NLS-1$
		}
		System.out.println(operation + "(" + key + ") -> " + names); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String describe(SelectionData data) {
		if (data instanceof SCAInternalComponent) return ((SCAInternalComponent) data).getComponentName();
		if (data instanceof SCAImportedComponent) return "import " + ((SCAImportedComponent) data).getImportName(); //$NON-NLS-1$
		if (data instanceof SCAExportedComponent) return "export " + ((SCAExportedComponent) data).getModuleName() + "/" + ((SCAExportedComponent) data).getExportName(); //$NON-NLS-1$ //$NON-NLS-2$
		// Any other subtype, or a null entry, falls back to String.valueOf, which prints null for
		// null instead of throwing.
		return String.valueOf(data);
	}

	private static void validate(SelectorSelectionTable table) {
		MessageManager messages = new MessageManager();
		// The validator adds each problem to the message manager rather than throwing, so an
		// overlapping table only yields printed messages.
		new SELTValidator(null, messages).validate(table);
		ResourceBundle bundle = ResourceBundle.getBundle(ValidationPlugin.BUNDLE_NAME);
		if (messages.getMessages().isEmpty()) System.out.println("no problems"); //$NON-NLS-1$
		for (AdminConsoleMessageInfo message : messages.getMessages()) {
			// Each message's ID is looked up in the validation bundle; an ID missing from the
			// bundle makes getString throw MissingResourceException and ends the run.
			System.out.println(message.format(bundle.getString(message.getMessageID())));
		}
	}
}
