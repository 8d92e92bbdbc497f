/*
 * Base class for validating the keys of an operation selection table and reporting every problem
 * to the IErrorManager it is given. The per-element validators check that a value is present and
 * parses for its type. validateRangeOrder checks a range's start against its end.
 * validateKeyOverlaps compares every pair of the stored keys. The keys array is sized at
 * construction, but validateKeyOverlaps reads only the first currentNoOfKeys entries, and that
 * count stays at zero unless a subclass raises it.
 */
package com.ibm.wbiservers.common.validation.key;

import com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectionKeyElement;
import com.ibm.wbiservers.common.selectiontables.SelectionRangeKey;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;
import com.ibm.wbiservers.common.validation.IAbstractPlugin;
import com.ibm.wbiservers.common.validation.error.IErrorManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class AbstractValidationKeySet {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	
	/**
	 * Type codes for key elements: a set code, then singleton and range codes for each value type.
	 * ValidationKeyElement.overlaps compares two elements only when their codes are equal.
	 */
	protected static final int SET_KEY_ELEMENT = 0;
	protected static final int DATE_SINGLETON_KEY_ELEMENT = 1;
	protected static final int DATETIME_SINGLETON_KEY_ELEMENT = 2;
	protected static final int STRING_SINGLETON_KEY_ELEMENT = 3;
	protected static final int FLOAT_SINGLETON_KEY_ELEMENT = 4;
	protected static final int DOUBLE_SINGLETON_KEY_ELEMENT = 5;
	protected static final int INTEGER_SINGLETON_KEY_ELEMENT = 6;
	protected static final int LONG_SINGLETON_KEY_ELEMENT = 7;
	protected static final int DATE_RANGE_KEY_ELEMENT = 8;
	protected static final int DATETIME_RANGE_KEY_ELEMENT = 9;
	protected static final int STRING_RANGE_KEY_ELEMENT = 10;
	protected static final int FLOAT_RANGE_KEY_ELEMENT = 11;
	protected static final int DOUBLE_RANGE_KEY_ELEMENT = 12;
	protected static final int INTEGER_RANGE_KEY_ELEMENT = 13;
	protected static final int LONG_RANGE_KEY_ELEMENT = 14;

	protected IAbstractPlugin plugin;
	protected IErrorManager iErrorManager;
	/**
	 * Whether range endpoints are themselves included. validateRangeOrder uses both flags to
	 * decide whether a start equal to its end is allowed.
	 */
	protected boolean startingRngValsInclusive;
	protected boolean endingRngValsInclusive;

	protected boolean containsSetKeys = false;
	
	// This boolean is used to ensure that COMMON5034I
	// is reported only once on an operation selection
	// table.
	protected boolean hasCOMMON5034IBeenReported = false;
	
	/**
	 * Capacity of keys, fixed when the object is constructed.
	 */
	protected int noOfKeys;
	/**
	 * Number of filled slots at the front of keys, and the bound for validateKeyOverlaps. With the
	 * default of 0, that method compares nothing.
	 */
	protected int currentNoOfKeys = 0;

	protected OperationSelectionTable opTable;
	protected ValidationKey[] keys;
	
	/**
	 * Allocates keys with noOfKeys empty slots. A negative count makes the array creation throw
	 * NegativeArraySizeException.
	 */
	public AbstractValidationKeySet(OperationSelectionTable opTable, IAbstractPlugin plugin,
			IErrorManager iErrorManager, int noOfKeys, boolean startingRngValsInclusive,
			boolean endingRngValsInclusive) {
		this.opTable = opTable;
		this.plugin = plugin;
		this.iErrorManager = iErrorManager;

		this.noOfKeys = noOfKeys;
		this.startingRngValsInclusive = startingRngValsInclusive;
		this.endingRngValsInclusive = endingRngValsInclusive;
		
		this.keys = new ValidationKey[noOfKeys];
	}
	

	/**
	 * Returns false only when both values are present and out of order. A missing endpoint counts
	 * as valid here. ValidationKeyElement later treats an open end as comparing below any other
	 * value, so such a range overlaps on that side. Any error is attached to the starting-value
	 * feature of keyElem.
	 */
	public boolean validateRangeOrder(SelectionRangeKey keyElem, Comparable startingValue,
			Comparable endingValue, EStructuralFeature feature) {
		boolean rangeIsValid = true;

		// Check that starting value and ending value are in the correct
		// order (using Comparable.compareTo()).
		// Equal values are allowed only when both endpoints are inclusive;
		// otherwise an error message is created.
		if (startingValue == null || endingValue == null) {
			// One or both values not defined.
			if (!hasCOMMON5034IBeenReported &&
					startingValue == null && endingValue == null &&
					opTable.getDefaultSelectionData() != null &&
					!opTable.isDefaultMarkedForDeletion() &&
					opTable.isDefaultEnabled()) {
				// The flag is set before reporting, so COMMON5034I is raised at most once per key
				// set. It is raised only when both ends are missing and the table has a default
				// that is enabled and not marked for deletion.
				hasCOMMON5034IBeenReported = true;
				getIErrorManager().createError(
						"COMMON5034I",
						null,
						IErrorManager.INFO,
						opTable.getDefaultSelectionData(),
						null);
			}
		} else {
			// Example: with start 5 and end 5, compVal is 0. That is accepted when both ends are
			// inclusive. If either end is exclusive, the same pair fails with COMMON5024E.
			int compVal = startingValue.compareTo(endingValue);
			if (isStartingRngValsInclusive() && isEndingRngValsInclusive()) {
				if (compVal > 0) {
					getIErrorManager().createError(
							"COMMON5023E",
							new Object[] { keyElem.getStartingValue(),
									keyElem.getEndingValue() },
							IErrorManager.ERROR,
							keyElem,
							SelectiontablesPackage.eINSTANCE
									.getSelectionRangeKey_StartingValue());
					rangeIsValid = false;
				}
			} else {
				if (compVal >= 0) {
					getIErrorManager().createError(
							"COMMON5024E",
							new Object[] { keyElem.getStartingValue(),
									keyElem.getEndingValue() },
							IErrorManager.ERROR,
							keyElem,
							SelectiontablesPackage.eINSTANCE
									.getSelectionRangeKey_StartingValue());
					rangeIsValid = false;
				}
			}
		}

		return rangeIsValid;
	}
	
	
	/**
	 * A null value is an error only for non-range elements, because a range may leave an end open.
	 * A non-null value must parse with the pattern yyyy-MM-dd'T'HH:mm:ss in GMT, otherwise
	 * COMMON5025E is reported.
	 */
	public boolean validateDateTime(SelectionKeyElement keyElem, String dateTime,
			EStructuralFeature feature) {
		boolean isValid = true;

		if (dateTime == null) {
			if (!(keyElem instanceof SelectionRangeKey)) {
				getIErrorManager().createError(
						"COMMON5032E",
						null,
						IErrorManager.ERROR,
						keyElem,
						feature);
				isValid = false;
			}
		} else {
			// A new formatter is built on each call because SimpleDateFormat holds mutable state.
			// The parsed Date is discarded; only whether parsing succeeds matters.
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
					Locale.US);
			formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
			try {
				formatter.parse(dateTime);
			} catch (ParseException e) {
				getIErrorManager().createError("COMMON5025E",
						new Object[] { dateTime }, IErrorManager.ERROR,
						keyElem, feature);
				isValid = false;
			}
		}

		return isValid;
	}


	/**
	 * Same rules as validateDateTime but with the date-only pattern yyyy-MM-dd. A parse failure
	 * reports COMMON5026E with the rejected text.
	 */
	public boolean validateDate(SelectionKeyElement keyElem, String date,
			EStructuralFeature feature) {
		boolean isValid = true;

		if (date == null) {
			if (!(keyElem instanceof SelectionRangeKey)) {
				getIErrorManager().createError(
						"COMMON5032E",
						null,
						IErrorManager.ERROR,
						keyElem,
						feature);
				isValid = false;
			}
		} else {
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
					Locale.US);
			formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
			try {
				formatter.parse(date);
			} catch (ParseException e) {
				getIErrorManager().createError("COMMON5026E",
						new Object[] { date }, IErrorManager.ERROR,
						keyElem, feature);
				isValid = false;
			}
		}

		return isValid;
	}
	
	
	/**
	 * Only checks presence: any non-null string is valid, including an empty one.
	 */
	public boolean validateString(SelectionKeyElement keyElem, String string,
			EStructuralFeature feature) {
		boolean isValid = true;

		if (string == null) {
			if (!(keyElem instanceof SelectionRangeKey)) {
				getIErrorManager().createError(
						"COMMON5032E",
						null,
						IErrorManager.ERROR,
						keyElem,
						feature);
				isValid = false;
			}
		}

		return isValid;
	}
	
	
	/**
	 * Integer.parseInt rejects values outside the int range and any decimal point. For example,
	 * "2147483648" and "12.0" both produce COMMON5027E.
	 */
	public boolean validateInteger(SelectionKeyElement keyElem, String intStr,
			EStructuralFeature feature) {
		boolean isValid = true;

		if (intStr == null) {
			if (!(keyElem instanceof SelectionRangeKey)) {
				getIErrorManager().createError(
						"COMMON5032E",
						null,
						IErrorManager.ERROR,
						keyElem,
						feature);
				isValid = false;
			}
		} else {
			try {
				Integer.parseInt(intStr);
			} catch (NumberFormatException e) {
				getIErrorManager().createError("COMMON5027E",
						new Object[] { intStr }, IErrorManager.ERROR,
						keyElem, feature);
				isValid = false;
			}
		}

		return isValid;
	}
	
	
	/**
	 * Same as validateInteger but over the long range, reporting COMMON5028E on failure.
	 */
	public boolean validateLong(SelectionKeyElement keyElem, String longStr,
			EStructuralFeature feature) {
		boolean isValid = true;

		if (longStr == null) {
			if (!(keyElem instanceof SelectionRangeKey)) {
				getIErrorManager().createError(
						"COMMON5032E",
						null,
						IErrorManager.ERROR,
						keyElem,
						feature);
				isValid = false;
			}
		} else {
			try {
				Long.parseLong(longStr);
			} catch (NumberFormatException e) {
				getIErrorManager().createError("COMMON5028E",
						new Object[] { longStr }, IErrorManager.ERROR,
						keyElem, feature);
				isValid = false;
			}
		}

		return isValid;
	}
	
	
	/**
	 * Float.parseFloat accepts forms such as "1e3", "NaN" and surrounding whitespace, so those
	 * pass. Any other unparsable text reports COMMON5029E.
	 */
	public boolean validateFloat(SelectionKeyElement keyElem, String floatStr,
			EStructuralFeature feature) {
		boolean isValid = true;

		if (floatStr == null) {
			if (!(keyElem instanceof SelectionRangeKey)) {
				getIErrorManager().createError(
						"COMMON5032E",
						null,
						IErrorManager.ERROR,
						keyElem,
						feature);
				isValid = false;
			}
		} else {
			try {
				Float.parseFloat(floatStr);
			} catch (NumberFormatException e) {
				getIErrorManager().createError("COMMON5029E",
						new Object[] { floatStr }, IErrorManager.ERROR,
						keyElem, feature);
				isValid = false;
			}
		}
		return isValid;
	}
	
	
	/**
	 * Same as validateFloat but parsed as a double, reporting COMMON5030E on failure.
	 */
	public boolean validateDouble(SelectionKeyElement keyElem, String doubleStr,
			EStructuralFeature feature) {
		boolean isValid = true;

		if (doubleStr == null) {
			if (!(keyElem instanceof SelectionRangeKey)) {
				getIErrorManager().createError(
						"COMMON5032E",
						null,
						IErrorManager.ERROR,
						keyElem,
						feature);
				isValid = false;
			}
		} else {
			try {
				Double.parseDouble(doubleStr);
			} catch (NumberFormatException e) {
				getIErrorManager().createError("COMMON5030E",
						new Object[] { doubleStr }, IErrorManager.ERROR,
						keyElem, feature);
				isValid = false;
			}
		}
		return isValid;
	}

	/**
	 * Checks each pair i < j among the first currentNoOfKeys keys, skipping invalid keys, and
	 * reports every overlapping pair. A key that overlaps three earlier keys therefore yields
	 * three errors. Example: if keys 0 and 2 overlap, the arguments are the operation name, 3 and
	 * 1, since the positions are 1-based. The error is attached to the later record's selection
	 * key.
	 */
	public boolean validateKeyOverlaps() {
		boolean isValid = true;

		for (int i = 0; i < currentNoOfKeys - 1; i++) {
			if (keys[i].isValidKey()) {
				for (int j = i + 1; j < currentNoOfKeys; j++) {
					// ValidationKey.overlaps returns true for keys of different sizes or for
					// invalid keys, so these isValidKey checks keep such keys out.
					if (keys[j].isValidKey() && keys[i].overlaps(keys[j])) {
						isValid = false;
						getIErrorManager().createError(
								"COMMON5031E",
								new Object[] {
										opTable.getOperationName(),
										new Integer(j + 1),
										new Integer(i + 1) },
								IErrorManager.ERROR,
								keys[j].getSelectionRecord(),
								SelectiontablesPackage.eINSTANCE
										.getOperationSelectionRecord_SelectionKey());
					}
				}
			}
		}

		return isValid;
	}

	
	/**
	 * Subclasses turn one record's selection key into a ValidationKey.
	 */
	public abstract ValidationKey createValidationKey(OperationSelectionRecord selRec, SelectionKey selKey);


	public boolean isEndingRngValsInclusive() {
		return endingRngValsInclusive;
	}

	public boolean isStartingRngValsInclusive() {
		return startingRngValsInclusive;
	}
	
	public int getCurrentNoOfKeys() {
		return currentNoOfKeys;
	}

	public IErrorManager getIErrorManager() {
		return iErrorManager;
	}

	/**
	 * Returns the array itself, including any empty slots beyond currentNoOfKeys.
	 */
	public ValidationKey[] getKeys() {
		return keys;
	}

	public int getNoOfKeys() {
		return noOfKeys;
	}
	
	public IAbstractPlugin getPlugin() {
		return plugin;
	}
}
