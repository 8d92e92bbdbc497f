/*
 * Builds validation keys for the selection records of an operation selection table and stores them
 * in the superclass's fixed-size key array, which the superclass then checks for overlapping
 * ranges. Each record's key is turned into a ValidationKey whose slots are filled only for date
 * and time range elements. Each range is checked for parsable ends and for start-before-end order,
 * and its comparable bounds are kept for the overlap check. The inclusive flags passed to the
 * constructor are copied into every range element.
 */
package com.ibm.wbiservers.businessrules.validation.validators;

import com.ibm.wbiservers.businessrule.model.brgt.BRGTDateTimeRangeKey;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectionKeyElement;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;
import com.ibm.wbiservers.common.validation.IAbstractPlugin;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbiservers.common.validation.key.AbstractValidationKeySet;
import com.ibm.wbiservers.common.validation.key.ValidationKey;
import com.ibm.wbiservers.common.validation.key.ValidationKeyElement;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The keys of the selection records of one operation of a business rule group table: date and
 * time ranges, each parsed and checked for order, then checked for overlaps by the superclass.
 */
public class BRValidationKeySet extends AbstractValidationKeySet {

	/**
	 * noOfKeys is the capacity of the superclass's keys array, so at most that many keys are
	 * stored. The two flags say whether range starts and ends count as inside the range.
	 */
	public BRValidationKeySet(OperationSelectionTable opTable, IAbstractPlugin plugin, IErrorManager iErrorManager, int noOfKeys,
			boolean startingRngValsInclusive, boolean endingRngValsInclusive) {
		super(opTable, plugin, iErrorManager, noOfKeys, startingRngValsInclusive, endingRngValsInclusive);
	}

	public ValidationKey createValidationKey(OperationSelectionRecord selectionRecord, SelectionKey key) {
		// One slot per key element, so the slot index i matches the element's position in the
		// selection key.
		List keyElements = key.getSelectionKeyElements();
		int noKeyElements = keyElements.size();
		ValidationKey vKey = new ValidationKey(selectionRecord, noKeyElements);
		// Records marked for deletion keep empty keys, so they never overlap.
		if (!selectionRecord.isMarkedForDeletion()) {
			for (int i = 0; i < noKeyElements; i++) {
				SelectionKeyElement keyElem = (SelectionKeyElement) keyElements.get(i);
				// Only date and time range elements get a validation element; a slot of any other
				// element type stays as the new ValidationKey left it.
				if (keyElem instanceof BRGTDateTimeRangeKey) {
					vKey.setValidationKeyElementAt(validateDateTimeRangeKeyElement((BRGTDateTimeRangeKey) keyElem), i);
				}
			}
		}
		// Once the array is full the key is still built and returned but not stored. For example,
		// with noOfKeys 3 the fourth call returns its key without adding it.
		if (currentNoOfKeys < noOfKeys) {
			keys[currentNoOfKeys++] = vKey;
		}
		return vKey;
	}

	/** Both ends must be date and times, the start before the end. */
	public ValidationKeyElement validateDateTimeRangeKeyElement(BRGTDateTimeRangeKey rangeKeyElem) {
		EStructuralFeature startingFeature = SelectiontablesPackage.eINSTANCE.getSelectionRangeKey_StartingValue();
		EStructuralFeature endingFeature = SelectiontablesPackage.eINSTANCE.getSelectionRangeKey_EndingValue();
		// The compound assignment always evaluates its right side, so the ending value is checked
		// even when the starting value fails.
		boolean keyElementIsParsable = validateDateTime(rangeKeyElem, rangeKeyElem.getStartingValue(), startingFeature);
		keyElementIsParsable &= validateDateTime(rangeKeyElem, rangeKeyElem.getEndingValue(), endingFeature);
		Comparable startingCompValue = null;
		Comparable endingCompValue = null;
		// The comparable bounds stay null unless both ends parse, so an unparsable element carries
		// no bounds into the overlap check.
		if (keyElementIsParsable) {
			startingCompValue = rangeKeyElem.getStartingValueAsComparable();
			endingCompValue = rangeKeyElem.getEndingValueAsComparable();
			// An order fault is reported against the starting value's feature, and it also marks
			// the element as not parsable.
			keyElementIsParsable = validateRangeOrder(rangeKeyElem, startingCompValue, endingCompValue, startingFeature);
		}
		return new ValidationKeyElement(DATETIME_RANGE_KEY_ELEMENT, keyElementIsParsable, startingCompValue, endingCompValue,
				startingRngValsInclusive, endingRngValsInclusive);
	}
}
