package com.ibm.wbiservers.brules.mgmt.impl;

import java.io.Serializable;
import java.util.Date;

/**
 * The DateWrapper class allows us to represent negative infinity and positive infinity
 * along side standard date/times.
 */
public class DateWrapper implements Serializable {

	private static final long serialVersionUID = -6860090359673256162L;
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	/**
	 * Each infinity is a shared instance with no wrapped date; both flags are never set on the
	 * same instance.
	 */
	public static final DateWrapper NEGATIVE_INFINITY = new DateWrapper(true, false);
	public static final DateWrapper POSITIVE_INFINITY = new DateWrapper(false, true);
	private Date wrappedDate = null;
	private boolean negativeInfinity = false;
	private boolean positiveInfinity = false;

	/**
	 * A null date is accepted here, but after, before and equals then throw when both sides are
	 * finite.
	 */
	public DateWrapper(Date wrappedDate) {
		this.wrappedDate = wrappedDate;
	}

	protected DateWrapper(boolean negativeInfinity, boolean positiveInfinity) {
		this.negativeInfinity = negativeInfinity;
		this.positiveInfinity = positiveInfinity;
	}

	public boolean isNegativeInfinity() {
		return this.negativeInfinity;
	}

	public boolean isPositiveInfinity() {
		return this.positiveInfinity;
	}

	public Date getWrappedDate() {
		return this.wrappedDate;
	}

	/**
	 * Returns false when both sides are equal, so after and before are both false for two equal
	 * values.
	 */
	public boolean after(DateWrapper otherDate) {

		if (this.positiveInfinity) {
			if (otherDate.isPositiveInfinity()) {
				// Infinity not after Infinity
				return false;
			} else {
				// Infinity always after everything else
				return true;
			}
		} else if (this.negativeInfinity) {
			// -Infinity is never after anything
			return false;
		} else { // we have a wrappedDate
			if (otherDate.isNegativeInfinity()) {
				// Everything is always after -Infinity
				return true;
			} else if (otherDate.isPositiveInfinity()) {
				// Nothing is ever after +Infinity
				return false;
			} else { // otherDate has a wrappedDate
				// Only reached when neither side is an infinity, so both wrapped dates are
				// expected to be non-null.
				return this.wrappedDate.after(otherDate.getWrappedDate());
			}
		}
	} // end after()

	public boolean before(DateWrapper otherDate) {

		if (this.positiveInfinity) {
			// Infinity never before anything
			return false;
		} else if (this.negativeInfinity) {
			if (otherDate.isNegativeInfinity()) { // -Infinity not before
				// -Infinity
				return false;
			} else {
				// -Infinity before everything else
				return true;
			}
		} else { // this instance has a wrappedDate
			// Checked before positive infinity so a finite date is never reported as before
			// negative infinity.
			if (otherDate.isNegativeInfinity()) {
				// Nothing is ever before negative infinity
				return false;
			}
			if (otherDate.isPositiveInfinity()) {
				// Always before positive infinity
				return true;
			} else {
				return this.wrappedDate.before(otherDate.getWrappedDate());
			}
		}
	} // end before()

	/**
	 * Infinities compare by flag alone; finite values defer to Date.equals. hashCode follows
	 * the same rule, so equal instances hash alike.
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof DateWrapper) {
			DateWrapper otherDate = (DateWrapper) obj;
			if (this.negativeInfinity) {
				return otherDate.isNegativeInfinity();
			} else if (this.positiveInfinity) {
				return otherDate.isPositiveInfinity();
			} else if (otherDate.isNegativeInfinity() || otherDate.isPositiveInfinity()) {
				return false;
			} else {
				return this.wrappedDate.equals(otherDate.getWrappedDate());
			}
		} else {
			return false;
		}
	} // end equals()

	public int hashCode() {
		if (this.negativeInfinity) {
			return -1;
		} else if (this.positiveInfinity) {
			return 1;
		}
		return this.wrappedDate == null ? 0 : this.wrappedDate.hashCode();
	} // end hashCode()

} // end class DateWrapper
