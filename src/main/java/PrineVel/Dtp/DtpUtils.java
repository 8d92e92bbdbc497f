/*
 * String helpers for map code: regular-expression replacement, left and right padding, and
 * truncation of numbers toward zero. Both truncate families work on the number's text. Object
 * inputs are checked and turned into text by checkIfSupportedByTruncate, and float and double
 * inputs are turned into text by their toString forms. The private getTruncated overloads then cut
 * characters after or at the decimal point and parse what remains, without rounding.
 */
package PrineVel.Dtp;

import PrineVel.CxContext;
import PrineVel.Exceptions.DtpIncompatibleFormatException;

import java.math.BigDecimal;

public class DtpUtils {
    
    /**
     * The copyright
     */
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2004, 2010."; //$NON-NLS-1$    
    
    /**
     * patternToBeReplaced is used as a regular expression and newPattern as a replacement string,
     * so characters such as '.', '$' or '\' act specially. A null src returns null, a null or
     * empty pattern returns src unchanged, and a null newPattern removes every match.
     */
    public static String stringReplace(String src, String patternToBeReplaced,
                                        String newPattern)
    {
        
        int nextIndex = 0;
        int lastIndex = 0;

        if (src == null)
        {
            return null;
        }
        
        if (patternToBeReplaced == null)
        {
            return src;
        }
        
        if (patternToBeReplaced.equals("")) //$NON-NLS-1$
        {
            return src;
        }
        
        if (newPattern == null)
        {
            newPattern = ""; //$NON-NLS-1$
        }
        
        return src.replaceAll(patternToBeReplaced, newPattern);
    }
    
    /**
     * Keeps the given number of decimals without rounding, e.g. "12.3456" with precision 2 gives 12.34.
     */
    public static double truncate(Object aNumber, int precision)
    throws DtpIncompatibleFormatException
    
    {
        //perform type checking
        String theNum = checkIfSupportedByTruncate(aNumber);
        return getTruncated(theNum, precision);
    }
    
    public static double truncate(float aNumber, int precision)
    
    {
        String theNum = Float.toString(aNumber);
        return getTruncated(theNum, precision);
    }
    
    
    public static double truncate(double aNumber, int precision)
    
    {
        String theNum = Double.toString(aNumber);
        return getTruncated(theNum, precision);
    }
    
    
    /**
     * Accepts only a Double, a Float or a String that Double.valueOf can parse, and returns the
     * number as text. Any other type, e.g. an Integer 5, or text such as "abc" raises
     * DtpIncompatibleFormatException.
     */
    private static String checkIfSupportedByTruncate(Object aNumber)
    throws DtpIncompatibleFormatException
    {
        
        boolean isValidNumber =
                (aNumber instanceof java.lang.Double)
                        || (aNumber instanceof java.lang.Float)
                        || aNumber instanceof java.lang.String;
        
        
        if (isValidNumber == false)
        {
            throw new DtpIncompatibleFormatException(
                CxContext.msgs.generateMsg(16212,
                6
                    , "DtpUtils.truncate" //$NON-NLS-1$
                    , aNumber.getClass().getName()
                    , "1"
                ));
        }
        String theNum = null;
        
        if (aNumber instanceof String)
        {
            try
            {
                Double.valueOf((String)aNumber);
            }
            catch (NumberFormatException e)
            {
                throw new DtpIncompatibleFormatException(
                    CxContext.msgs.generateMsg(16212,
                    6
                    , "DtpUtils.truncate" //$NON-NLS-1$
                    , aNumber.getClass().getName()
                    , "1"
                    ));
                
            }
            theNum = (String)aNumber;
        }
        else
        {
            theNum = String.valueOf(aNumber);
        }
        return theNum;
    }
    
    /**
     * Works on the text; exponent forms such as "1.0E10" are first written out in plain digits.
     */
    private static double getTruncated(String theNum, int precision)
    {
        // Text with both a period and an exponent is first written in plain digits, e.g. "1.5E-3"
        // becomes "0.0015", which with precision 3 yields 0.001. Exponent text without a period,
        // such as "1E10", has no period and is parsed whole below.
        if (theNum.indexOf('.') != -1 && theNum.toUpperCase().indexOf('E') != -1)
        {
            theNum = new BigDecimal(theNum).toPlainString();
        }
        int periodIndex = theNum.indexOf("."); //$NON-NLS-1$
        if (periodIndex == -1)
        {
            return new Double(theNum).doubleValue();
        }
        // With "12.3456" and precision 2 the period is at index 2, so 2 + 1 + 2 = 5 characters,
        // "12.34", are kept; with precision 6 that sum is 9, more than the length 7, so the text
        // is kept whole.
        int len = theNum.length();
        StringBuffer retBuf = new StringBuffer();
        char strArr[] = new char[len];
        theNum.getChars(0, len, strArr, 0);
        
        // keep precision digits after the period, or all of them
        // when there are fewer
        
        if (len <= periodIndex + 1 + precision)
        {
            retBuf.append(strArr, 0, len);
        }
        else
        {
            retBuf.append(strArr, 0, periodIndex + 1 + precision);
        }
        return new Double(retBuf.toString()).doubleValue();
    }
    
    public static int truncate(Object aNumber)
    throws DtpIncompatibleFormatException
    
    {
        //perform type checking
        String theNum = checkIfSupportedByTruncate(aNumber);
        return getTruncated(theNum);
    }
    
    public static int truncate(float aNumber)
    
    {
        return getTruncated(String.valueOf(aNumber));
    }
    
    
    public static int truncate(double aNumber)
    
    {
        return getTruncated(String.valueOf(aNumber));
    }
    
    
    private static int getTruncated(String theNum)
    {
        int len = theNum.length();
        StringBuffer retBuf = new StringBuffer();
        char strArr[] = new char[len];
        theNum.getChars(0, len, strArr, 0);
        
        // get the index of period
        int periodIndex = theNum.indexOf("."); //$NON-NLS-1$
        // Exponent text goes through BigDecimal.toBigInteger, which drops the fraction, e.g.
        // "1.0E9" gives 1000000000; values outside int range make the Integer parse throw
        // NumberFormatException.
        if (theNum.toUpperCase().indexOf('E') != -1)
        {
            return new Integer(new BigDecimal(theNum).toBigInteger().toString()).intValue();
        }
        if (periodIndex == -1)
        {
            return new Integer(theNum).intValue();
        }
        
        // Keeps the characters before the period, so "12.9" gives 12 and "-3.7" gives -3, i.e.
        // truncation toward zero.
        retBuf.append(strArr, 0, periodIndex);
        return new Integer(retBuf.toString()).intValue();
    }
    
    /**
     * Pads on the left up to totalLen, e.g. ("7", '0', 3) gives "007"; strings that are already as
     * long or longer come back unchanged, never shortened.
     */
    public static String padLeft(String src, char padWith, int totalLen)
    {
        if (src == null)
        {
            return null;
        }
        int len = src.length();
        if (len >= totalLen)
        {
            return src;
        }
        
        StringBuffer retBuf = new StringBuffer();
        for (int i = 0; i < totalLen - len; i++)
        {
            retBuf.append(padWith);
        }
        retBuf.append(src);
        return retBuf.toString();
    }
    
    /**
     * Same rule as padLeft, but pads after src, e.g. ("7", '*', 3) gives "7**".
     */
    public static String padRight(String src, char padWith, int totalLen)
    {
        if (src == null)
        {
            return null;
        }
        int len = src.length();
        if (len >= totalLen)
        {
            return src;
        }
        
        StringBuffer retBuf = new StringBuffer();
        retBuf.append(src);
        for (int i = 0; i < totalLen - len; i++)
        {
            retBuf.append(padWith);
        }
        return retBuf.toString();
    }
}
