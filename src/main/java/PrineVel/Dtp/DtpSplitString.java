package PrineVel.Dtp;

import PrineVel.CxContext;
import PrineVel.Exceptions.DtpNoElementAtPositionException;
import PrineVel.Exceptions.DtpNoMoreElementException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Splits a string once and offers indexed and cursor-style access to the tokens.
 */
public class DtpSplitString {
    /**
     * The copyright
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010."; 
	
    private ArrayList strList = null;
	private String[] origStr = null;
	private int curIndex = 0;
	private static final int FIRST_ELEMENT = 0;
    
    /**
     * Constructor
     * Split the string based on the delimiter
     */
	public DtpSplitString(String data, String delimiters)
	{
        // The delimiter is a regular expression, and trailing empty tokens are dropped by
        // String.split; e.g. "a,,b,," with "," gives three tokens: "a", "", "b".
        origStr = data.split(delimiters);
    	strList = new ArrayList();

		/*
		 * Populate the ArrayList for easy searching of each token  
		 */
		for (int i =0; i <= origStr.length - 1; i++)
		{
			strList.add(origStr[i]);
		}

	}

	/**
	 * Returns the string at the position specified by the given nth argument.
	 */
	public String elementAt(int nth)
		throws DtpNoElementAtPositionException {
		/*
		 * Return the nth element of the array. If the value of nth is not
		 * less than the number of elements in the array list
		 * an exception is thrown
		 */
		if(nth < strList.size())
			return (String) strList.get(nth);
		else 
			throw new DtpNoElementAtPositionException(
					CxContext.msgs.generateMsg(16200,
	                6, DtpDataConversion.toString(nth), 
	                DtpDataConversion.toString(strList.size())));
	}
	
	/**
	 * Returns the next element of this enumeration.
	 */
	public String nextElement()
		throws DtpNoMoreElementException {
		/*
		 * Get the next element of the array. If the next element is not existing
		 * an exception is thrown.
		 */
		if(curIndex < strList.size())
			return (String) strList.get(curIndex++);
		else 
			throw new DtpNoMoreElementException(
					CxContext.msgs.generateMsg(16200,
	                6, DtpDataConversion.toString(curIndex), 
	                DtpDataConversion.toString(strList.size())));
	}
	
	/**
	 * Returns the PREVIOUS element of this enumeration.
	 */
	public String prevElement()
		throws DtpNoMoreElementException {
		/*
		 * Get the Previous element of the array. If the previous element is not existing
		 * an exception is thrown.
		 */
		if(curIndex != FIRST_ELEMENT)
			return (String) strList.get(--curIndex);
		else
			throw new DtpNoMoreElementException(
					CxContext.msgs.generateMsg(16200,
	                6, DtpDataConversion.toString(curIndex - 1), 
	                DtpDataConversion.toString(strList.size())));				
	}
	
	/**
	 * Returns the first element of the String array list.
	 * If its empty returns NULL
	 */
	public String firstElement() {

		if (!strList.isEmpty())
			return (String) strList.get(FIRST_ELEMENT);		
		else
			return null;
	}
	
	/**
	 * Returns the last element of the String array list.
	 * If its empty returns NULL
	 */
	public String lastElement() {

		if (!strList.isEmpty())
			return (String) strList.get(strList.size() - 1);		
		else
			return null;
	}
	
	/**
	 * Returns the number of elements in the String array list.
	 */
	public int getElementCount() {

		return strList.size();		
	}
	
	/**
	 * resets the iteration index.
	 */
	public void reset() {
		 curIndex = FIRST_ELEMENT;
	}

    /**
     * returns the original strings as an enumerated list.
     */
	public Enumeration getEnumeration() {
		
		// A copy is enumerated, so the result does not depend on the cursor position.
		Vector vec = new Vector(strList);
		return vec.elements();
	}

}
