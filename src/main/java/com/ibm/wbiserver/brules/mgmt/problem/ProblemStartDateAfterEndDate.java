package com.ibm.wbiserver.brules.mgmt.problem;

import java.io.Serializable;
import java.util.Date;

/**
 * Problem that occurs when a start date for a date range is after the end date of
 * that date range.
 */
public class ProblemStartDateAfterEndDate extends Problem implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	private static final long serialVersionUID = 6314127550212605236L;

	/**
	 * The start date
	 */
	private Date startDate = null;

	/**
	 * The end date
	 */
	private Date endDate = null;



	/**
	 * Both dates are kept as the same Date references, so changing them later also changes what
	 * the getters return.
	 */
	public ProblemStartDateAfterEndDate(Date startDate, Date endDate) {

		// The code is fixed; callers can branch on it.
		super(ValidationError.START_DATE_AFTER_END_DATE);

		this.startDate = startDate;
		this.endDate = endDate;
	}



	/**
	 * The end date
	 *
	 * @return end date
	 */
	public Date getEndDate() {
		return endDate;
	}



	/**
	 * The start date
	 *
	 * @return start date
	 */
	public Date getStartDate() {
		return startDate;
	}



	/**
	 * return an informative message describing the error
	 */
	@Override
	public String getErrorMessage() {
		// The message does not include the dates; read them from the getters.
		return ("The start date of a date range is after the end date.");
	}
}
