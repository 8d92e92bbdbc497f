package PrineVel;

/**
 * This interface contains a set of constants useful for status return codes from
 * the public api interfaces
*/

public interface CxStatusConstantsInterface {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
	public static final String CLASSNAME = CxStatusConstantsInterface.class.getName();


	/**
	 * Success is zero and every failure code below is negative; -6 is not assigned. VALCHANGE and
	 * VALDUPES are positive and sit outside that scheme.
	 */
	public static final int SUCCEED = 0;

	public static final int FAIL = -1;

	public static final int APPRESPONSETIMEOUT = -2;

	public static final int UNABLETOLOGIN = -3;
	
	public static final int RETRIEVEBYCONTENT_FAILED = -4;

	public static final int MULTIPLE_HITS = -5;

	public static final int BO_DOES_NOT_EXIST = -7;
	
	public static final int REQ_NOT_YET_SENT_TO_APP = -8;

	public static final int CONNECTOR_NOT_ACTIVE = -9;
    
    public static final int NO_SUBSCRIPTION_FOUND = -10;
    
	// int state class specific valid change return codes
	public static final int VALCHANGE = 1;
	
	public static final int VALDUPES = 2;
}
