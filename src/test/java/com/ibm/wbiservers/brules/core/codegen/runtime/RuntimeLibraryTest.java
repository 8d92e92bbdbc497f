/*
 * Tests the data wrappers that generated rules compare and store values through, and the table
 * helpers of GeneratedRuleLogic. wrap builds wrappers through DataWrapperFactory, while the null
 * tests construct typed wrappers directly with a null value. Data objects are dynamic proxies, so
 * only the calls a test relies on return anything; dataObject records set calls into a map and
 * answers getList from that map. The table tests load the example decision table and read action
 * node indices and condition and action data by edge path.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;

import commonj.sdo.DataObject;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.junit.jupiter.api.Test;

/** The comparisons of the data wrappers that generated rules use, and the decision-tree walk of GeneratedRuleLogic. */
class RuntimeLibraryTest {

	/**
	 * The factory picks the wrapper from the value passed; every wrapper built here carries the
	 * name v.
	 */
	static DataWrapper wrap(Object value) {
		return DataWrapperFactory.createDataWrapper("v", value);
	}

	@Test
	void numbersOfDifferentTypesCompareByValue() {
		// 2 < 2.5 holds across Integer and Double, so values are compared numerically rather than
		// by boxed type.
		assertTrue(wrap(Integer.valueOf(2)).lessThan(wrap(Double.valueOf(2.5))));
		assertFalse(wrap(Double.valueOf(2.5)).lessThan(wrap(Integer.valueOf(2))));
		assertTrue(wrap(Long.valueOf(7)).equals(wrap(Integer.valueOf(7))));
		assertTrue(wrap(Integer.valueOf(7)).lessThanOrEqualTo(wrap(Short.valueOf((short) 7))));
	}

	@Test
	void aNullNumberThrowsAgainstAPrimitiveAndIsFalseAgainstAnObject() {
		DataWrapper nullInteger = new DataWrapperInteger(null, "n");
		// A null Integer compared with a plain int throws NullValueException, but compared with a
		// wrapped Integer it just gives false.
		assertThrows(NullValueException.class, () -> nullInteger.lessThan(3));
		assertFalse(nullInteger.lessThan(wrap(Integer.valueOf(3))));
		// The wrapper made from the plain int 3 is treated as the primitive case, so equals on the
		// null wrapper throws here as well.
		assertThrows(NullValueException.class, () -> wrap(null).equals(DataWrapperFactory.createDataWrapper("p", 3)));
		assertFalse(wrap(null).equals(wrap(Integer.valueOf(3))));
	}

	@Test
	void stringsCompareCaseSensitivelyAndNotWithNumbers() {
		assertTrue(wrap("gold").equals(wrap("gold")));
		assertFalse(wrap("gold").equals(wrap("Gold")));
		// Two null strings are equal, unlike the null number cases above.
		assertTrue(wrap(null).equals(new DataWrapperString(null, "s")));
		// A string compared with a number is a type error, not a false result.
		assertThrows(IncompatibleTypesException.class, () -> wrap("7").equals(wrap(Integer.valueOf(7))));
	}

	/** A rule class over the example decision table: customer.status gold (edge 0) or silver (edge 1), one action each. */
	static class TableLogic extends GeneratedRuleLogic {
	}

	static Table table() {
		// Here getNsURI is the call that initializes the model package; its result is not used.
		ModelPackage.eINSTANCE.getNsURI();
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("dtable", new ModelResourceFactoryImpl());
		File file = new File("examples/brules/App.ear/Discount.jar/discountTable.dtable");
		return (Table) ((DocumentRoot) rs.getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0)).getRuleLogic();
	}

	@Test
	void caseEdgeIndicesLeadToTheActionNodeOfThatPath() {
		Table table = table();
		TableLogic logic = new TableLogic();
		// The edge path {0} leads through the first edge to action node 0, and {1} leads through
		// the second edge to action node 1.
		assertEquals(0, logic.getActionNodeIndex(new int[] { 0 }, table));
		assertEquals(1, logic.getActionNodeIndex(new int[] { 1 }, table));
	}

	@Test
	void theTableDataNumbersTheConditionValuesAndTheActionsAlongAPath() {
		Table table = table();
		TableLogic logic = new TableLogic();
		// The condition data for index 1 comes back as three one-element rows holding 0, 0 and 1.
		assertEquals(Arrays.deepToString(new String[][] { { "0" }, { "0" }, { "1" } }), Arrays.deepToString(logic.readConditionData(1, table)));
		// The action data at index 1 follows the edge path: path {0} gives 0 and path {1} gives 1.
		assertArrayEquals(new String[] { "0" }, logic.readActionData(1, new int[] { 0 }, table));
		assertArrayEquals(new String[] { "1" }, logic.readActionData(1, new int[] { 1 }, table));
	}

	/** A data object that keeps what is set into it, and answers getList from what it keeps. */
	static DataObject dataObject(Map<String, Object> values) {
		// Every call runs through this handler: set methods store args[1] under the name args[0],
		// getList returns the stored entry, and all other calls return null.
		return (DataObject) Proxy.newProxyInstance(DataObject.class.getClassLoader(), new Class<?>[] { DataObject.class }, (proxy, method, args) -> {
			if (method.getName().startsWith("set")) {
				values.put((String) args[0], args[1]);
			}
			return method.getName().equals("getList") ? values.get(args[0]) : null;
		});
	}

	@Test
	void aNullValueIsStoredAsNullInAnObjectTypedAttribute() {
		Map<String, Object> values = new HashMap<String, Object>();
		for (DataWrapper nullValue : new DataWrapper[] { new DataWrapperBoolean(null, "b"), new DataWrapperByte(null, "y"),
				new DataWrapperShort(null, "s"), new DataWrapperDouble(null, "d") }) {
			// The attribute is reset to a non-null value each round, so the assertion proves that
			// a null was written rather than left over.
			values.put("any", "old");
			// Boolean, Byte, Short and Double wrappers holding null are each stored as null into
			// an attribute typed as a Java object.
			nullValue.setIntoDataObjectAttribute(dataObject(values), "any", Type.JAVA_OBJECT_TYPE);
			assertNull(values.get("any"));
		}
	}

	@Test
	void aCharacterOutputFieldOfAWrapperResultIsSetIntoTheOutputWrapper() {
		// The result proxy answers only getChar, with 'x', so the value in the output can only
		// come from a character read.
		DataObject result = (DataObject) Proxy.newProxyInstance(DataObject.class.getClassLoader(), new Class<?>[] { DataObject.class },
				(proxy, method, args) -> method.getName().equals("getChar") ? Character.valueOf('x') : null);
		DataWrapper output = new DataWrapperCharacter(null, "c");
		SCAServiceInvoker.setOutputFieldFromWrapperDO(result, 0, output, Type.CHARACTER_TYPE);
		assertEquals(Character.valueOf('x'), output.getCharacter());
	}

	@Test
	void aSingleCharacterResultIsSetIntoTheOutputWrapper() {
		DataWrapper output = new DataWrapperCharacter(null, "c");
		// A bare Character result with a primitive char target type is set into the wrapper
		// unchanged.
		SCAServiceInvoker.setOutputFieldFromObject(Character.valueOf('y'), output, Type.PRIMITIVE_CHAR_TYPE);
		assertEquals(Character.valueOf('y'), output.getCharacter());
	}

	@Test
	void aByteArrayIsStoredIntoAnEmptyOrUnsetListAttribute() {
		Map<String, Object> values = new HashMap<String, Object>();
		// The attribute named empty holds an empty list, while unset has no entry, so getList
		// returns null for it.
		values.put("empty", new ArrayList<Object>());
		for (String attribute : new String[] { "empty", "unset" }) {
			// In both cases the two bytes end up in the map as a list of Byte values.
			new DataWrapperByteArray(new byte[] { 1, 2 }, "a").setIntoDataObjectAttribute(dataObject(values), attribute, Type.LIST_TYPE);
			assertEquals(Arrays.asList((byte) 1, (byte) 2), values.get(attribute));
		}
	}
}
