/*
 * Holds the comparable form of one selection record's key and decides whether two keys overlap. A
 * key starts valid unless its record is disabled or marked for deletion. It becomes invalid once
 * any set element is stored. Two keys overlap only when every pair of elements at the same
 * position overlaps.
 */
package com.ibm.wbiservers.common.validation.key;

import com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord;

public class ValidationKey {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006";
	OperationSelectionRecord selectionRecord;
	ValidationKeyElement[] keyElements;
	int noOfElements;
	boolean validKey = true;
	
	/**
	 * The array has noOfElements slots, which stay null until they are set.
	 */
	public ValidationKey(OperationSelectionRecord selRec, int noOfElements) {
		this.selectionRecord = selRec;
		this.noOfElements = noOfElements;
		keyElements = new ValidationKeyElement[noOfElements];

		if (!selectionRecord.isEnabled() || selectionRecord.isMarkedForDeletion())
			validKey = false;
	}
	
	/**
	 * i must lie between 0 and noOfElements-1. Once a set element has made the key invalid,
	 * replacing that slot does not restore validity.
	 */
	public void setValidationKeyElementAt(ValidationKeyElement element, int i) {
		keyElements[i] = element;
		// If this key element is a set key element, then
		// this validation key is marked as invalid.
		if (element.isSetKeyElement()) {
			validKey = false;
		}
	}
	
	/**
	 * An index at or above noOfElements returns null instead of throwing, but a negative index
	 * still throws.
	 */
	public ValidationKeyElement getValidationKeyElementAt(int i) {
		ValidationKeyElement returnValue = null;
		
		if (i < noOfElements) {
			returnValue = keyElements[i];
		}
		
		return returnValue;
	}
	
	/**
	 * Starts at true and ANDs in each element's result, stopping at the first false. If the sizes
	 * differ or either key is invalid, no elements are compared and the result is true. Every slot
	 * must be filled, or a null element throws NullPointerException.
	 */
	public boolean overlaps(ValidationKey otherKey) {
		boolean keysOverlap = true;
		
		// Elements are only compared when both keys are valid and of the same size.
		if(this.noOfElements == otherKey.getNoOfElements() && 
				this.isValidKey() && otherKey.isValidKey()) {
			for (int i=0; i < noOfElements && keysOverlap; i++) {
				keysOverlap &= keyElements[i].overlaps(otherKey.keyElements[i]);
			}
		}
		
		return keysOverlap;
	}

	public int getNoOfElements() {
		return noOfElements;
	}
	
	public boolean isValidKey() {
		return validKey;
	}
	
	public void setValidKey(boolean validKey) {
		this.validKey = validKey;
	}
	
	public OperationSelectionRecord getSelectionRecord() {
		return selectionRecord;
	}
}
