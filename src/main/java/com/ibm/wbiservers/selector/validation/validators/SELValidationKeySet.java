/*
 * Builds and checks one ValidationKey per operation selection record. createValidationKey turns
 * each element of the record's selection key into a ValidationKeyElement that holds a type code, a
 * parsable flag and comparable value(s). The flag comes from the inherited validateDate,
 * validateString and related helpers, which receive the model object and feature concerned.
 * addValidationKey then stores the key in the inherited keys array. Before storing, it compares
 * the key's element count and per-position type codes with the first stored key that has elements,
 * marking the new key invalid and reporting an error on a mismatch. The inherited noOfKeys caps
 * how many keys are kept, and currentNoOfKeys counts them.
 */
package com.ibm.wbiservers.selector.validation.validators;

import com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectionKeyElement;
import com.ibm.wbiservers.common.selectiontables.SelectionRangeKey;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;
import com.ibm.wbiservers.common.validation.IAbstractPlugin;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbiservers.common.validation.key.AbstractValidationKeySet;
import com.ibm.wbiservers.common.validation.key.ValidationKey;
import com.ibm.wbiservers.common.validation.key.ValidationKeyElement;
import com.ibm.wbiservers.selector.model.selt.DateRangeKey;
import com.ibm.wbiservers.selector.model.selt.DateSingletonKey;
import com.ibm.wbiservers.selector.model.selt.DateTimeRangeKey;
import com.ibm.wbiservers.selector.model.selt.DateTimeSingletonKey;
import com.ibm.wbiservers.selector.model.selt.DoubleRangeKey;
import com.ibm.wbiservers.selector.model.selt.DoubleSingletonKey;
import com.ibm.wbiservers.selector.model.selt.FloatRangeKey;
import com.ibm.wbiservers.selector.model.selt.FloatSingletonKey;
import com.ibm.wbiservers.selector.model.selt.IntegerRangeKey;
import com.ibm.wbiservers.selector.model.selt.IntegerSingletonKey;
import com.ibm.wbiservers.selector.model.selt.LongRangeKey;
import com.ibm.wbiservers.selector.model.selt.LongSingletonKey;
import com.ibm.wbiservers.selector.model.selt.SelectionSetKey;
import com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;
import com.ibm.wbiservers.selector.model.selt.StringRangeKey;
import com.ibm.wbiservers.selector.model.selt.StringSingletonKey;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A set of ValidationKeys used during the efficient validation of OperationSelectionTables.
 */
public class SELValidationKeySet extends AbstractValidationKeySet {

	/**	Standard copyright header */
    public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2005, 2006";

    public SELValidationKeySet(OperationSelectionTable opTable, IAbstractPlugin plugin,
            IErrorManager iErrorManager, int noOfKeys,
            boolean startingRngValsInclusive, boolean endingRngValsInclusive) {
        // noOfKeys is the most keys the set will hold. The two flags say whether range start and
        // end values are inclusive, and every range element built later uses them.
        super(opTable, plugin, iErrorManager, noOfKeys,
                startingRngValsInclusive, endingRngValsInclusive);
    }
    /** 
     * Create a new key for the given selection record and add it to the
     * set of keys 
     * 
     * @param selectionRecord record being validated
     * @param key selection key of the record
     * @return ValidationKey The new key
     */
    public ValidationKey createValidationKey(OperationSelectionRecord selectionRecord, SelectionKey key)
    {
        List keyElements = key.getSelectionKeyElements();
        int noKeyElements = keyElements.size();
        
        // The key gets one slot per element. For records marked for deletion the slots are never
        // filled, and addValidationKey passes over such keys by looking for a stored key whose
        // first element is non-null.
        ValidationKey vKey = new ValidationKey(selectionRecord, noKeyElements);
        if (!selectionRecord.isMarkedForDeletion()) {
            for (int i = 0; i < noKeyElements; i++) {
                SelectionKeyElement keyElem =
                    (SelectionKeyElement)keyElements.get(i);
                // Element kinds are tested in the order set, singleton, range; an element of any
                // other kind leaves its slot unfilled.
                if (keyElem instanceof SelectionSetKey) {
                    ValidationKeyElement vKeyElement =
                        validateSetKeyElement((SelectionSetKey)keyElem);
                    vKey.setValidationKeyElementAt(vKeyElement , i);
                    
                } else if (keyElem instanceof SelectionSingletonKey) {
                    ValidationKeyElement vKeyElement =
                        validateSingletonKeyElement((SelectionSingletonKey)keyElem);
                    vKey.setValidationKeyElementAt(vKeyElement , i);
                    
                } else if (keyElem instanceof SelectionRangeKey) {
                    ValidationKeyElement vKeyElement =
                        validateRangeKeyElement((SelectionRangeKey)keyElem);
                    vKey.setValidationKeyElementAt(vKeyElement , i);
                    
                } 
            }
        }
        
        // The key is added even for a deleted record, so it takes a slot and counts toward
        // noOfKeys.
        addValidationKey(vKey, selectionRecord);
        
        return vKey;
    }
    
    /**
     * Validate the given SelectionSetKey and create the corresponding
     * ValidationKeyElement.
     * 
     * @param setKeyElement The SelectionSetKey to be validated.
     * @return ValidationKeyElement created for the given SelectionSetKey.
     */
    public ValidationKeyElement validateSetKeyElement(
            SelectionSetKey setKeyElement)
    {
        // A set element always gets type code 0 and is always parsable, with no comparable value.
        ValidationKeyElement vKeyElement = new ValidationKeyElement(
                0, true);
        return vKeyElement;
    }
    
    /**
     * Validate the given SelectionSingletonKey and create the corresponding
     * ValidationKeyElement.
     * 
     * @param singletonKeyElement The SelectionSingletonKey to be validated.
     * @return ValidationKeyElement created for the given SelectionSingletonKey.
     */
    public ValidationKeyElement validateSingletonKeyElement(
            SelectionSingletonKey singletonKeyElement)
            {
        ValidationKeyElement vKeyElement = null;
        // Any problem with a singleton value is reported against the SelectionSingletonKey_Value
        // feature.
        EStructuralFeature valueFeature = SeltPackage.eINSTANCE
                .getSelectionSingletonKey_Value();
        
        int keyElementType = 0;
        boolean keyElementIsParsable = false;
        
        String value = singletonKeyElement.getValue_2();
        
        // Each concrete singleton class gets its own code, 1 to 7, and its own value check. A
        // class not listed here keeps code 0 and stays unparsable.
        if (singletonKeyElement instanceof DateSingletonKey) {
            keyElementType = 1;
            keyElementIsParsable = validateDate(singletonKeyElement,
                    value, valueFeature);
            
        } else if (singletonKeyElement instanceof DateTimeSingletonKey) {
            keyElementType = 2;
            keyElementIsParsable = validateDateTime(singletonKeyElement,
                    value, valueFeature);
            
        } else if (singletonKeyElement instanceof StringSingletonKey) {
            keyElementType = 3;
            keyElementIsParsable = validateString(singletonKeyElement,
                    value, valueFeature);
            
        } else if (singletonKeyElement instanceof FloatSingletonKey) {
            keyElementType = 4;
            keyElementIsParsable = validateFloat(singletonKeyElement,
                    value, valueFeature);
            
        } else if (singletonKeyElement instanceof DoubleSingletonKey) {
            keyElementType = 5;
            keyElementIsParsable = validateDouble(singletonKeyElement,
                    value, valueFeature);
            
        } else if (singletonKeyElement instanceof IntegerSingletonKey) {
            keyElementType = 6;
            keyElementIsParsable = validateInteger(singletonKeyElement,
                    value, valueFeature);
            
        } else if (singletonKeyElement instanceof LongSingletonKey) {
            keyElementType = 7;
            keyElementIsParsable = validateLong(singletonKeyElement,
                    value, valueFeature);
        }
        
        Comparable compValue = null;
        
        // The comparable value is fetched only after the text has passed its check, so
        // getValueAsComparable is never called on text that failed; an unparsable element carries
        // null.
        if (keyElementIsParsable) {
            compValue = singletonKeyElement.getValueAsComparable();
        }
        
        vKeyElement = new ValidationKeyElement(keyElementType,
                keyElementIsParsable, compValue);
        
        return vKeyElement;
    }
    
    /**
     * Validate the given SelectionRangeKey and create the corresponding
     * ValidationKeyElement.
     * 
     * @param rangeKeyElem The SelectionRangeKey to be validated.
     * @return ValidationKeyElement created for the given SelectionRangeKey.
     */
    public ValidationKeyElement validateRangeKeyElement(
            SelectionRangeKey rangeKeyElem)
    {
        ValidationKeyElement vKeyElement = null;
        
        int keyElementType = 0;
        boolean keyElementIsParsable = false;
        
        String startingValue = rangeKeyElem.getStartingValue();
        String endingValue = rangeKeyElem.getEndingValue();
        EStructuralFeature startingFeature = SelectiontablesPackage.eINSTANCE
        .getSelectionRangeKey_StartingValue();
        EStructuralFeature endingFeature = SelectiontablesPackage.eINSTANCE
        .getSelectionRangeKey_EndingValue();
        
        // Range codes 8 to 14 match singleton codes 1 to 7 offset by 7. A date range (8) and a
        // date singleton (1) at the same position therefore differ and raise a type mismatch in
        // addValidationKey.
        if (rangeKeyElem instanceof DateRangeKey) {
            keyElementType = 8;
            keyElementIsParsable = validateDate(rangeKeyElem,
                    startingValue, startingFeature);
            // The compound &= on booleans does not short-circuit, so the ending value is still
            // checked, and its problem reported, even when the starting value failed.
            keyElementIsParsable &= validateDate(rangeKeyElem,
                    endingValue, endingFeature);
            
        } else if (rangeKeyElem instanceof DateTimeRangeKey) {
            keyElementType = 9;
            keyElementIsParsable = validateDateTime(rangeKeyElem,
                    startingValue, startingFeature);
            keyElementIsParsable &= validateDateTime(rangeKeyElem,
                    endingValue, endingFeature);
            
        }  else if (rangeKeyElem instanceof StringRangeKey) {
            keyElementType = 10;
            keyElementIsParsable = validateString(rangeKeyElem,
                    startingValue, startingFeature);
            keyElementIsParsable &= validateString(rangeKeyElem,
                    endingValue, endingFeature);
            
        } else if (rangeKeyElem instanceof FloatRangeKey) {
            keyElementType = 11;
            keyElementIsParsable = validateFloat(rangeKeyElem,
                    startingValue, startingFeature);
            keyElementIsParsable &= validateFloat(rangeKeyElem,
                    endingValue, endingFeature);
            
        } else if (rangeKeyElem instanceof DoubleRangeKey) {
            keyElementType = 12;
            keyElementIsParsable = validateDouble(rangeKeyElem,
                    startingValue, startingFeature);
            keyElementIsParsable &= validateDouble(rangeKeyElem,
                    endingValue, endingFeature);
            
        } else if (rangeKeyElem instanceof IntegerRangeKey) {
            keyElementType = 13;
            keyElementIsParsable = validateInteger(rangeKeyElem,
                    startingValue, startingFeature);
            keyElementIsParsable &= validateInteger(rangeKeyElem,
                    endingValue, endingFeature);
            
        } else if (rangeKeyElem instanceof LongRangeKey) {
            keyElementType = 14;
            keyElementIsParsable = validateLong(rangeKeyElem,
                    startingValue, startingFeature);
            keyElementIsParsable &= validateLong(rangeKeyElem,
                    endingValue, endingFeature);
        }
        
        Comparable startingCompValue = null;
        Comparable endingCompValue = null;
        
        // The order check runs only when both ends are parsable. Its result replaces the parsable
        // flag, so a misordered range becomes unparsable but still carries both comparable values.
        // Order problems are reported against the starting value's feature.
        if (keyElementIsParsable) {
            startingCompValue = rangeKeyElem.getStartingValueAsComparable();
            endingCompValue = rangeKeyElem.getEndingValueAsComparable();
            
            // Additionally validate that the two values are correctly ordered
            keyElementIsParsable = validateRangeOrder(
                    rangeKeyElem, startingCompValue, endingCompValue,
                    startingFeature);
        }
        
        // Every range element gets the same inclusive flags, the ones given to the constructor.
        vKeyElement = new ValidationKeyElement(keyElementType,
                keyElementIsParsable,
                startingCompValue, endingCompValue,
                startingRngValsInclusive, endingRngValsInclusive);
        
        return vKeyElement;
        
    }
    
    /**
     * Add a ValidationKey to this set of ValidationKeys if there is
     * room left in the set. This method will also check
     * if the ValidationKey added is of the same type(s) as the keys
     * currently in the set and create errors if there is a mismatch
     * in the key element type(s).
     */
    void addValidationKey(ValidationKey key,
            OperationSelectionRecord selectionRecord)
            {
        
        // Once currentNoOfKeys reaches noOfKeys, further keys are neither stored nor checked.
        // createValidationKey still returns them, for example on a fourth call when noOfKeys is 3.
        if (currentNoOfKeys < noOfKeys) {
            
            // Keys of deleted records skip the consistency checks below but are still stored.
            if (!selectionRecord.isMarkedForDeletion()) {
                
                if (currentNoOfKeys > 0) {
    //                Checks before adding the key to the set of keys.
                    int firstUnMarkedKey = -1;
                    // The search stops at the first stored key with a non-null first element. If
                    // every earlier key belongs to a deleted record, no reference is found and the
                    // new key is stored unchecked.
                    for (int j = 0;
                    (j < currentNoOfKeys) && (firstUnMarkedKey == -1);
                    j++) {
                        if (keys[j].getValidationKeyElementAt(0) != null) {
                            firstUnMarkedKey = j;
                        }
                    }
                    
                    if(firstUnMarkedKey >= 0) {
                        
                        // Check whether it matches the number of key elements of
                        // other keys already added into the set.
                        int standardNoOfKeyElements =
                            keys[firstUnMarkedKey].getNoOfElements();
                        // Element counts are compared first, and the type loop runs only when they
                        // are equal, so indexing the new key by the reference key's count stays in
                        // range.
                        if (standardNoOfKeyElements == key.getNoOfElements()) {
                            // Check whether the key element types match.
                            for (int i = 0; i < standardNoOfKeyElements; i++) {
                                
                                // Check if the key element types match with others
                                // already added into the set.
                                if ( (keys[firstUnMarkedKey].
                                        getValidationKeyElementAt(i)
                                        .getKeyElementType()) !=
                                    (key.getValidationKeyElementAt(i)
                                            .getKeyElementType()) ) {
                                    // Create an error and make the current key invalid
                                    getIErrorManager().createError("CWSFT6008E", new Object[] {new Integer(i + 1)}, IErrorManager.ERROR, key.getSelectionRecord() //$NON-NLS-1$
                                        , SelectiontablesPackage.eINSTANCE.getSelectionKey_SelectionKeyElements());
                                    // Each mismatching position raises its own CWSFT6008E with a
                                    // 1-based position; a mismatch at index 1 reports 2. The key
                                    // is marked invalid but is still stored.
                                    key.setValidKey(false);
                                }
                            }
                            
                        } else {
                            // Illegal number of key elements
                            // Make this key invalid and post an error.
                            getIErrorManager().createError("CWSFT6007E", new Object[] {	new Integer( standardNoOfKeyElements ) //$NON-NLS-1$
                                    }, IErrorManager.ERROR, key.getSelectionRecord()
                                    , SelectiontablesPackage.eINSTANCE.getSelectionKey_SelectionKeyElements());
                            // The error argument is the expected element count, taken from the
                            // reference key.
                            key.setValidKey(false);
                        }
                    }
                }
            }
            // The post-increment stores at the current index and then advances it: with two keys
            // held, the new key goes to keys[2] and the count becomes 3.
            keys[currentNoOfKeys++] = key;
        }
    }
    
}
