package com.ibm.wbiservers.common.validation.key;

public class ValidationKeyElement {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006";
	
	int keyElementType;
	// Indicates whether the value is known and can be compared with other values.
	boolean keyElementValueParsable;
	Comparable startingCompValue;
	Comparable endingCompValue;
	boolean startingRngValsInclusive;
	boolean endingRngValsInclusive;
	boolean setKeyElement = false;
	
	public ValidationKeyElement(int keyElementType,
			boolean keyElementValueParsable, Comparable startingCompValue,
			Comparable endingCompValue, boolean startingRngValsInclusive,
			boolean endingRngValsInclusive) {
		super();
		this.keyElementType = keyElementType;
		this.keyElementValueParsable = keyElementValueParsable;
		this.startingCompValue = startingCompValue;
		this.endingCompValue = endingCompValue;
		this.startingRngValsInclusive = startingRngValsInclusive;
		this.endingRngValsInclusive = endingRngValsInclusive;
	}
	
	/**
	 * A single value is stored as an inclusive range from the value to itself, so it overlaps any
	 * range containing it.
	 */
	public ValidationKeyElement(int keyElementType,
			boolean keyElementValueParsable, Comparable compValue) {
		super();
		this.keyElementType = keyElementType;
		this.keyElementValueParsable = keyElementValueParsable;
		this.startingCompValue = compValue;
		this.endingCompValue = compValue;
		this.startingRngValsInclusive = true;
		this.endingRngValsInclusive = true;
	}
	
	/**
	 * A set element has no comparable values and never overlaps anything.
	 */
	public ValidationKeyElement(int keyElementType, boolean setKeyElement) {
		super();
		this.keyElementType = keyElementType;
		this.setKeyElement = setKeyElement;
		this.keyElementValueParsable = false;
		this.startingCompValue = null;
		this.endingCompValue = null;
		this.startingRngValsInclusive = false;
		this.endingRngValsInclusive = false;
	}
	
	public boolean overlaps(ValidationKeyElement otherKeyElement) {
		
		// A false value means that the keys do not overlap.
		boolean keysOverlap = false;
		
		// Pre-check to determine whether key elements 
		// are comparable or not.
		if (isSetKeyElement() || otherKeyElement.isSetKeyElement()) {
			return keysOverlap;
		}
		
		// Elements of different types, or those with an unparsable value, are reported as not
		// overlapping.
		if (keyElementType == otherKeyElement.getKeyElementType() && 
				keyElementValueParsable && otherKeyElement.keyElementValueParsable) {
			// Determine whether this starting range value is <= or < the other ending value,
			// depending upon whether the endpoints are inclusive or exclusive.
			if (startingRngValsInclusive && otherKeyElement.endingRngValsInclusive) {
				// This starting range value should be <= other ending range value.
				keysOverlap = compareStartingValueToEndingValue(startingCompValue,
						otherKeyElement.endingCompValue) <= 0;
			} else {
				// This starting range value should be < other ending range value.
				keysOverlap = compareStartingValueToEndingValue(startingCompValue,
						otherKeyElement.endingCompValue) < 0;
			}
			if (otherKeyElement.startingRngValsInclusive && endingRngValsInclusive) {
				// Other starting range value should be <= ending range value.
 				keysOverlap &= compareStartingValueToEndingValue(otherKeyElement.startingCompValue,
						endingCompValue) <= 0;
			} else {
				// Other starting range value should be < ending range value.
 				keysOverlap &= compareStartingValueToEndingValue(otherKeyElement.startingCompValue,
						endingCompValue) < 0;
			}
		}
		return keysOverlap;
	}
	
	/**
	 * A null value stands for an open end and compares as smaller, so an open range end always
	 * reaches the other range.
	 */
	public int compareStartingValueToEndingValue(Comparable startingValue, Comparable endingValue) {
		int compValue = -1;
		if (startingValue != null && endingValue != null) {
			compValue = startingValue.compareTo(endingValue);
		}
		return compValue;
	}
	
	public boolean isValidKeyElement() {
		return keyElementValueParsable;
	}

	public int getKeyElementType() {
		return keyElementType;
	}

	public boolean isKeyElementValueParsable() {
		return keyElementValueParsable;
	}

	public void setKeyElementValueParsable(boolean keyElementValueParsable) {
		this.keyElementValueParsable = keyElementValueParsable;
	}

	public Comparable getEndingCompValue() {
		return endingCompValue;
	}

	public Comparable getStartingCompValue() {
		return startingCompValue;
	}

	public boolean isSetKeyElement() {
		return setKeyElement;
	}
	
	public void setSetKeyElement(boolean setKeyElement) {
		this.setKeyElement = setKeyElement;
	}
}
