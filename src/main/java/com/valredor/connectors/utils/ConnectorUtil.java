package com.valredor.connectors.utils;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxConstant;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectContainerInterface;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.SetDefaultFailedException;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;
import java.util.Stack;

/**
 * Common utility methods for connector framework
 **/
public class ConnectorUtil
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
	public static final String CLASSNAME = ConnectorUtil.class.getName();

	/**
	 * Seeded from the clock and shared across calls. Event ids use it as a random suffix.
	 */
	protected static Random rand = new Random(System.currentTimeMillis());
	static long boCount = 0;
	static Stack boNameStack = new Stack();

	/** DecimalFormat for number formatting */
	static public NumberFormat decimalFormat = DecimalFormat.getInstance();

	/** Newline definition used for output messages */
	public static final String NEWLINE = CxConstant.NEWLINE;
	public static final String SLASH = CxConstant.FILE_SEPARATOR;
	public static final String PATH_SEP = CxConstant.PATH_SEPARATOR;
	public static final char TAB = '\t';

	/** Characters a peek may read before reset(); a buffered reader allocates this many once the peek outgrows its buffer */
	private static final int PEEK_READ_AHEAD_LIMIT = 1024 * 1024;
	
	/* This class is just a static helper class so we hide its constructor */
	private ConnectorUtil(){
		
	}


	/** 
	 * Converts stacktrace to String output
	 * @return A string representation of the throwable's stack trace
	 */
	public static String getStackTrace(Throwable throwable)
	{
		try {
			StringWriter writer = new StringWriter();
			throwable.printStackTrace(new PrintWriter(writer, true));
			return writer.toString();
		}
		catch (Exception e) {
			// An empty string is returned if printing the trace fails, so callers always get a
			// non-null string.
			return "";
		}
	}

	/**
	 * Converts exception stacktrace to String output
	 * @return a string representation of the exception stack trace
	 */
	public static String getExceptionMsg(Throwable throwable)
	{
		return (throwable.toString() + NEWLINE +
		       "       Stack Trace : " + NEWLINE + getStackTrace(throwable));
	}

	/**
	 *  Format the incoming long into string representation using decimal format
	 */
	public static String formatNumber(long l) { return decimalFormat.format(l); }

	/**
	 *  Format the incoming double into string representation using decimal format
	 */
	public static String formatNumber(double d) { return decimalFormat.format(d); }

    /**
     * Convert incoming object to integer
     * @param obj Value to be converted into Integer
     * @param defaultValue The value to return if the string cannot be converted into integer
     * @return The converted integer value or the defaultValue if the conversion fails
     */
	public static int parseInt(Object obj, int defaultValue)
    {
        try
        {
            if (obj instanceof Integer) {
            	return ((Integer) obj).intValue();
            }
            
            // Types other than Integer and String, including null, give defaultValue without being
            // reported.
            if (!(obj instanceof String)) {
            	return defaultValue;
            }
            
            // Surrounding whitespace is trimmed, so " 42 " parses to 42.
            return Integer.parseInt(((String) obj).trim());
        }
        catch (Exception e)
        {
        	FFDCFilter.processException(e, CLASSNAME, "192", ConnectorUtil.class, new Object[]{obj, defaultValue});
            return defaultValue;
        }
    }

    /**
     * Generate an event id based on ConnectorName, TimeStamp and a random number
     * @return the generated event id
     */
    public static String generateObjectEventID(String connectorName)
    {
        // The id has the form name_millis_random, for example "conn_1700000000000_12345". Two
        // calls within the same millisecond differ only by the random part.
        String s = connectorName + "_" + 
        String.valueOf(System.currentTimeMillis()) + "_" +
		String.valueOf(rand.nextInt(Integer.MAX_VALUE));
		return s;
    }

    /**
     * Create a business object and fill all the attributes (recursively).
     * This method checks for circular references of object type - if one
     * is located, the method will stop.
     * @param boName Name of business object to be created
     * @param fillKey whether key attributes are filled
     * @return an Businessobject instance with all the attributes (recursively) filled.
     */
	public static BusinessObject createAndFillBusinessObject(String boName, boolean fillKey)
    {
	    BusinessObject bo = null;

        // check for circular dependency
        try
        {
            // A type already on the stack is being built higher up the recursion. Returning null
            // here leaves that nested attribute unset and breaks the cycle.
            if (!boNameStack.isEmpty() && boNameStack.contains(boName))
                return null;
        }
        catch (Exception e)
        {
        	JavaConnectorUtil.logMsg(ConnectorUtil.getStackTrace(e));
        	FFDCFilter.processException(e, CLASSNAME, "248", ConnectorUtil.class, new Object[]{boName, fillKey});
        	return null;
        }

        try
        {
	        // Pushes the name before building the object, so recursive calls for nested attributes
	        // see it and stop at a repeated type instead of looping forever.
	        boNameStack.push(boName);
	
	        bo = new BusinessObject(boName);
            boCount++;
            bo.setVerb("Create");
            JavaConnectorUtil.initAndValidateAttributes(bo);

        }
        catch (BusObjSpecNameNotFoundException e1)
        {
        	JavaConnectorUtil.logMsg(ConnectorUtil.getStackTrace(e1));
        	boNameStack.pop();
            FFDCFilter.processException(e1, CLASSNAME, "266", ConnectorUtil.class, new Object[]{boName, fillKey});
            return null;
        }
        catch (SetDefaultFailedException e2)
        {
        	JavaConnectorUtil.logMsg(ConnectorUtil.getStackTrace(e2));
        	FFDCFilter.processException(e2, CLASSNAME, "287", ConnectorUtil.class, new Object[]{boName, fillKey});
        }
        catch (BusObjInvalidVerbException e3)
        {
        	JavaConnectorUtil.logMsg(ConnectorUtil.getStackTrace(e3));
        	FFDCFilter.processException(e3, CLASSNAME, "281", ConnectorUtil.class, new Object[]{boName, fillKey});
        }

        int attrCount = bo.getAttrCount();

        for (int i = 0; i < attrCount; i++) {
            try {
                CxObjectAttr attr = bo.getAttrDesc(i);
                if (attr.isKeyAttr() && fillKey) {
                    // Key attributes get boCount, which grows by one for each object created.
                    // Objects built during one process lifetime get distinct key values; for
                    // example, the third object created gets key 3.
                    bo.setAttrValue(i, new Long(boCount));
                }
                else if (attr.isObjectType()) {
                    String name = attr.getTypeName();
                    bo.setAttrValue(i, createAndFillBusinessObject(name, fillKey));
                }
            }
            catch (Exception e) {
            	JavaConnectorUtil.logMsg(ConnectorUtil.getStackTrace(e));
            	FFDCFilter.processException(e, CLASSNAME, "326", ConnectorUtil.class, new Object[]{boName, fillKey});
            }
        }
        
        // Balances the push above so sibling attributes of the same type are not mistaken for a
        // cycle. The stack and counter are static and shared by all callers.
        boNameStack.pop();
        return bo;
    }

	/**
	 * Returns the extension portion of the file name
	 * @param fileName incoming file name
	 * @return extension
	 */
	public static String getFileExtension(String fileName)
	{
		int lastDot = fileName.lastIndexOf(".");
		if (lastDot >= 0)
		{
			// A name ending in a dot, such as "a.", gives null, the same as a name with no dot.
			// "a.tar.gz" gives "gz".
			String ext = fileName.substring(lastDot+1);
			if (ext.length() == 0)
				return null;
			return ext;
		}
		return null;
	}

	/**
	 * Returns the basefile name. i.e. return the file name without
	 * any extension (or the dot seperator)
	 * @param fileName incoming file name
	 * @return the file name except the path and extension name
	 */
	public static String getBaseFileName(String fileName)
	{
		File f = new File(fileName);
		String baseFileName = null;
		// The directory part is dropped first, so a dot in a directory name is not taken as the
		// extension separator. "/x.y/file" gives "file".
		String name = f.getName();
		int lastDot = name.lastIndexOf(".");
		if (lastDot >= 0)
		{
			baseFileName = name.substring(0, lastDot);
		}
		else
			baseFileName = name;
		return baseFileName;
	}

	/**
	 * Read everything remaining in the Reader. 
	 * It will not stop until the end of the reader is reached.
	 * @return the content read, or null if nothing was read
	 */
	public static String readNextToken(Reader reader) throws IOException 
	{
		StringBuffer buf = new StringBuffer();
		char[] tmp = new char[1000];
		int charsRead;
		
		while ((charsRead = reader.read(tmp)) != -1) 
		{
			buf.append(tmp, 0, charsRead);
		}
		
		// A reader that is already at its end gives null, never an empty string.
		if (buf.length() == 0) 
		{
			return null;
		} 
		else 
		{
			return buf.toString();
		}
	}

	/**
	 * Find the next delimited token in the Reader. The returned string does not include the delimiter. If
	 * the delimiter is null or empty, this method returns the same result as readNextToken(Reader).<br>
	 * If returnLastToken is set to true, the method will return the last token even though it doesn't have the delimiter.  There is really only a portion of the token and not a complete token.<br>
	 * If it is set to false and format doesn't match the delimiter, the method will return null. The default value is false. 
	 * 
	 * @param reader incoming reader instance
	 * @param delimiter the delimiter to seperate the tokens in the reader
	 * @return the next token read from the Reader
	 */
	public static String readNextToken(Reader reader, String delimiter) throws IOException 
	{
		return readNextToken(reader, delimiter, false);
	}
	
	public static String readNextToken(Reader reader, String delimiter, boolean returnLastToken) throws IOException
	{
		StringBuffer buf = new StringBuffer();
		final int EOF = -1;

		if ((delimiter == null) || (delimiter.equals(""))) 
		{
			// same semantic as readNextToken(reader)
			return readNextToken(reader);
		}

		// The outer read consumes one character that the inner loop then checks, unless a
		// mismatched character is kept for a recheck. Each pass therefore starts with i already
		// holding a character.
		int i = -1;
		char c = 0;
		boolean pending = false;
		while (pending || (i = reader.read()) != EOF)
		{
			pending = false;
		    
			// Collects characters until the first character of the delimiter shows up; only that
			// first character starts a match attempt.
			while (i != EOF && (c = (char) i) != delimiter.charAt(0))
			{
				buf.append(c);
				i = reader.read();
			}
			if (i == EOF)
				return returnLastToken ? buf.toString() : null;
			
			StringBuffer buf2 = new StringBuffer();
			int endboLength = delimiter.length();
			int endboIndex = 0;
			// Tries to match the rest of the delimiter one character at a time. For delimiter
			// "END", seeing "E" then "N" leaves endboIndex at 2 when "X" breaks the match.
			do 
			{
				// we found a matching char for end token
				buf2.append(c);
			} while ((++endboIndex < endboLength) && (i = reader.read()) != EOF && (c = (char) i) == delimiter.charAt(endboIndex));
			
			// endboIndex reaches endboLength only when every delimiter character matched in order.
			// With returnLastToken the matched delimiter text is appended to the token.
			if (endboIndex == endboLength)
			{

				// token is matching the endboTag
				return returnLastToken ? buf.toString() + buf2.toString() : buf.toString();
			}
			else
			{
				if (i == EOF)
				{
					// we didn't find an end token, we can anyway return a word without the delimiter
					return returnLastToken ? buf.toString() + buf2.toString() : null;
				}
				
				// delimiter token is not ending the token, need to add it and continue reading
				buf.append(buf2.toString());
				pending = true;
			}
		}
		
		// didn't find anything else
		return null; 
	}

	/** 
	 * Find the next delimited token in the Reader without advancing the reader.  The returned string does not include the delimiter. If the delimiter is null or empty, this method returns the same result as readNextToken(Reader).
	 * @param reader incoming reader
	 * @param delimiter incoming delimiter
	 * @param returnLastToken whether to return last received token or not
	 * @return the next token read from the Reader
	 */
	static public String peekNextToken(Reader reader, String delimiter, boolean returnLastToken) throws IOException
	{
		// Marks with a read-ahead limit the reader can allocate, so reset() can rewind over up to
		// PEEK_READ_AHEAD_LIMIT characters read; the reader must support mark, or mark() throws
		// IOException.
		reader.mark(PEEK_READ_AHEAD_LIMIT);
		String token = readNextToken(reader, delimiter, returnLastToken);
		reader.reset();
		return token;
	}

	/**
	 * Read everything remaining in the Reader without advancing the reader.
	 * @param reader incoming reader
	 * 
	 */
	static public String peekNextToken(Reader reader) throws IOException 
	{
		reader.mark(PEEK_READ_AHEAD_LIMIT);
		String token = readNextToken(reader);
		reader.reset();
		return token;
	}

	/**
	 * Scan for string in inputString using formatString<br>
	 * Similar to sscanf in C, Scanf is useful for scanning string
	 * Current version only supports part of what is available in C
	 *
	 * @param format Format string<br>
	 *<pre><CODE>
	 * i for integer (Object is an Integer Object)
	 * l for long (Object is a Long Object)
	 * s for String
	 * f for float
	 *<CODE></pre>
	 *
	 *@param format Format string (how the parse string should look like - the location is important, using % as parse attribute in the string)
	 *@param str the string that should be parsed
	 *@return Extracted objects from str. The returning value doesn't have an object for keeping the charachter format
	 *
	 */
	public static Object[] scanf (String format, String str) throws Exception
	{
		final char PERCENTAGE = '%';
		int formatLength = format.length ();
		int count          = 0;
		// The number of '%' signs fixes the length of the result array, one slot per conversion.
		for(int i=0; i<formatLength; ++i)
		{
			if (format.charAt(i) == PERCENTAGE)
				++count;
		}
		
		// A format with no conversions returns null rather than an empty array.
		if(count == 0)
			return null;
		
		Object[] parsedObjs = new Object[count];
		
		try {
		int r;
		int p = 0;
		int q = 0;
		for(int i=0; i<count; ++i)
		{
			char c=PERCENTAGE;
			// Each literal character in the format before a '%' must appear in str at or after q.
			// q is then moved just past it, so literals skip over matching text.
			while((c=format.charAt(p++))!= PERCENTAGE) 
			{
				q = str.indexOf(c, q);
				if(q<0)
					throw new Exception("The parse string doesn't have char '" + c + "' =  format [" + p + "]");
				++q;
			}
			if(p>=formatLength)
				throw new Exception("No format string after % at location " + p);
			
			char formatChar = format.charAt (p++);
			// The character right after the conversion letter acts as the terminator for this
			// field. If there is none, or str does not contain it, the field runs to the end of
			// str.
			if(p < formatLength) 
			{
				c = format.charAt(p++);
				r = str.indexOf(c, q);
				if( r==-1 )
					r = str.length();
			}
			else
				r = str.length ();

			// An empty or missing field stops parsing. Slots not yet filled stay null in the
			// returned array.
			if(r<=q)
			{
				return parsedObjs;				
			}
			
			if(formatChar == 'i')
			{
				String tok = str.substring(q, r);
				int j = Integer.parseInt(tok.trim());
				parsedObjs[i] = new Integer (j);
			}
			if(formatChar == 'l')
			{
				String tok = str.substring(q, r);
				long j = Long.parseLong(tok.trim());
				parsedObjs[i] = new Long (j);
			}
			else if(formatChar == 's')
			{
				String tok = str.substring(q, r);
				parsedObjs[i] = new String (tok);
			}
			else if(formatChar == 'f')
			{
				String tok = str.substring(q, r);
				float f = Float.valueOf(tok.trim()).floatValue();
				parsedObjs[i] = new Float (f);
			}
			// Moves past the terminator character so the next field starts after it.
			q = r+1;
		}
		}
		catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME, "638", ConnectorUtil.class, new Object[]{format, str});
		}
			
		return parsedObjs;
	}

	/**
	 * Compare input business objects and generate a report. If there are no differences
	 * then a blank string is returned.
	 * @param bo1 incoming BO
	 * @param bo2 incoming BO
	 * @param checkObjectEventID whether to check event id or not
	 * @param checkApptext whether to check application text or not
	 * @param fullDiff whether to return only first occurences of difference or all occurences
	 * @return A difference report between bo1 and bo2
	 */
	public static String diff(BusinessObjectInterface bo1, BusinessObjectInterface bo2, boolean checkObjectEventID, boolean checkApptext, boolean fullDiff)
    {
	    String retVal = null;
	    if (bo1 == null || bo2 == null)
        {
	        retVal = "BO(s) is(are) null";
        }
	    else
        {
            retVal = diffBO2(bo1, bo2, checkObjectEventID, checkApptext, fullDiff, bo1.getName()+".", bo2.getName()+".");
        }
        return (retVal);
    }

	private static String diffBO2(BusinessObjectInterface bo1, BusinessObjectInterface bo2, boolean checkObjectEventID, boolean checkApptext, boolean fullDiff, String prefix1, String prefix2)
	{
		String diff = "";
		if (bo1 == null && bo2 == null)
			return "";
		if (bo1 == null && bo2 != null)
			return (prefix1+bo1 + " is null, " + prefix2 + bo2 + " is NOT null");

		if (bo1 != null && bo2 == null)
			return (prefix1+bo1 + " is NOT null, " + prefix2 + bo2 + " IS null");

		String boname1 = bo1.getName();
		String boname2 = bo2.getName();
		// Different names or attribute counts make a per-attribute comparison meaningless. Those
		// cases return at once, even when fullDiff is set.
		if (!boname1.equals(boname2))
		{
			diff += "bonames don't match.  BO1 : " + prefix1 + boname1 + " !=  BO2 : " + prefix2 + boname2 + NEWLINE;
			return diff;
		}

		int attrCount1 = bo1.getAttrCount();
		int attrCount2 = bo2.getAttrCount();
		
		if (attrCount1 != attrCount2)
		{
			diff += "Attribute counts don't match.  BO1 : " + prefix1 + attrCount1 + " !=  BO2 : " + prefix2 + attrCount2 + NEWLINE;
			return diff;
		}

		String verb1 = bo1.getVerb();
		String verb2 = bo2.getVerb();
		if (!verb1.equals(verb2))
		{
			diff += "Verbs don't match.  BO1 = " + prefix1 + verb1 + ", BO2 = " + prefix2 + verb2 + NEWLINE;
			if (!fullDiff)
				return diff;
		}
		if (checkApptext)
		{
			String apptext1 = bo1.getAppText();
			String apptext2 = bo2.getAppText();
			if (!apptext1.equals(apptext2))
			{
				diff += "apptext don't match.  BO1 = " + prefix1 + apptext1 + ", BO2 = " + prefix2 + apptext2 + NEWLINE;
				if (!fullDiff)
					return diff;
			}
		}

		for (int i=0; i<attrCount1; i++)
		{
			try
			{
				CxObjectAttr attr1 = bo1.getAttrDesc(i);
				CxObjectAttr attr2 = bo2.getAttrDesc(i);

				String attrTypeName1 = attr1.getTypeName();
				String attrTypeName2 = attr2.getTypeName();
				if (!attrTypeName1.equals(attrTypeName2))
				{
					diff += "attribute typenames don't match.  " + prefix1 + boname1 + " [" + i + "] ("+ attrTypeName1 + ") !=  " + prefix2 + boname2 + " [" + i + "] (" + attrTypeName2 + ")" + NEWLINE;
					if (!fullDiff)
						return diff;
				}

				String attrName1 = attr1.getName();
				String attrName2 = attr2.getName();

				Object attrValue1 = bo1.getAttrValue(i,false);
				Object attrValue2 = bo2.getAttrValue(i,false);

				// Both attributes must be multi-cardinality to compare them element by element. A
				// null container counts as zero elements.
				if (attr1.isMultipleCard() && attr2.isMultipleCard())
				{
					CxObjectContainerInterface container1 = (CxObjectContainerInterface) attrValue1;
					CxObjectContainerInterface container2 = (CxObjectContainerInterface) attrValue2;
					int cardinality1 = (container1 != null) ? container1.getObjectCount() : 0;
					int cardinality2 = (container2 != null) ? container2.getObjectCount() : 0;

					if (cardinality1 != cardinality2)
					{
						diff += "cardinality mismatch.  " + prefix1 + attrName1 + "(" + cardinality1 + ") != " + prefix2 + attrName2 + "(" + cardinality2 + ")"+NEWLINE;
						// Elements are not compared when the counts differ; only the count
						// mismatch is reported for this attribute.
						continue;
					}

					for (int j=0; j<cardinality1; j++)
					{
						// The prefix grows with each level, for example "Order.Lines.Item.", so a
						// report line shows where the mismatch sits.
						diff += (diffBO2 (container1.getBusinessObject(j), container2.getBusinessObject(j), checkObjectEventID, checkApptext, fullDiff, prefix1+attrName1+".", prefix2+attrName2+"."));
						
						// Checks the accumulated text, not just this child's result. When fullDiff
						// is off, any difference so far ends the walk.
						if (!fullDiff && diff.trim().length() > 0)
						{
							return diff;
						}
					}
				}
				else if (attr1.isObjectType() && attr2.isObjectType())
				{
					diff += diffBO2 ((BusinessObjectInterface)attrValue1, (BusinessObjectInterface)attrValue2, checkObjectEventID, checkApptext, fullDiff, prefix1+attrName1+".", prefix2+attrName2+".");
					if (!fullDiff && diff.trim().length() > 0)
					{
						return diff;
					}
				}
				else if (attr1.isObjectType() || attr2.isObjectType())
				{
					// incompatible types..
					continue;
				}
				else
				{
					diff += diff_flat_attribute(bo1, bo2, i, prefix1, prefix2);
					if (!fullDiff && diff.trim().length() > 0)
					{
						return diff;
					}
				}
				
			}
			catch (Exception e)
			{
				diff += getExceptionMsg(e) + NEWLINE;
				FFDCFilter.processException(e, CLASSNAME, "807", ConnectorUtil.class, new Object[] {bo1, bo2, checkObjectEventID, checkApptext, fullDiff, prefix1, prefix2});
			}
		}
		return diff;
	}
	
	private static String diff_flat_attribute(BusinessObjectInterface bo1, BusinessObjectInterface bo2, int pos, String prefix1, String prefix2)
	{
		String diff = "";
		try
		{
			Object attrValue1 = bo1.getAttrValue(pos,false);
			Object attrValue2 = bo2.getAttrValue(pos,false);
			String attrName1 = bo1.getAttrName(pos);
			String attrName2 = bo2.getAttrName(pos);
			// Values are compared by their toString() form. Two nulls count as equal and produce
			// no text.
			if (attrValue1 != null && attrValue2 != null && !attrValue1.toString().equals(attrValue2.toString()))
			{
				diff += "attribute values don't match.  " + prefix1 + " [" + pos + "] " + attrName1 + " ( " + attrValue1 + ") !=  " + prefix2 + " [" + pos + "] " + attrName2 + " ( " + attrValue2 + ")"+NEWLINE;
			}
			else if (attrValue1 == null && attrValue2 != null)
			{
				diff += "attribute values don't match.  " + prefix1 + " [" + pos + "] " + attrName1 + " ("+ attrValue1 + ") !=  " + prefix2 + " [" + pos + "] " + attrName2 + "(" + attrValue2 + ")"+NEWLINE;
			}
			else if (attrValue1 != null && attrValue2 == null)
			{
				diff += "attribute values don't match.  " + prefix1 + " [" + pos + "] " + attrName1 + "("+ attrValue1 + ") !=  " + prefix2 + " [" + pos + "] " + attrName2 + "(" + attrValue2 + ")"+NEWLINE;
			}
		}
		catch (Exception e)
		{
			diff += e.toString() + NEWLINE;
			FFDCFilter.processException(e, CLASSNAME, "854", ConnectorUtil.class, new Object[]{bo1, bo2, pos, prefix1, prefix2});
		}
		return diff;
	}

	/**
	 * Determine if an attribute is a configuration object, using the default tag
	 * @param attr attribute to be checked
	 * @return true if valid configuration object
	 */
	public static boolean isConfigObject(CxObjectAttr attr)
	{
		return (isConfigObject(attr, null));
	}

	/**
	 * a utility function to determine if an object is a configuration object
	 * @param attr attribute to be checked
	 * @param tag tag to look for in the application text; null uses the default tag
	 * @return true if valid configuration object
	 */
	public static boolean isConfigObject(CxObjectAttr attr, String tag)
	{
		if (tag == null)
		{
			// The default tag is used when the caller passes null.
			tag = "cw_cfg_conn";
		}
		String apptext = attr.getAppText();
		if (apptext != null)
        {
            // Only the application text is lowercased, so a tag with upper-case letters never
            // matches. The match is a substring search, not a whole-word match.
            if (apptext.toLowerCase().indexOf(tag) >= 0)
                return true;
            else
                return false;
        }
        return false;
	}

	/**
	 * Compare two files to see if there is any difference. If the files are different, then return a diff string. If there is no diff then return empty string
	 * @param f1	File # 1
	 * @param f2	File # 2
	 * @param fullDiff generate diff information for the whole file otherwise stop at first diff attribute
	 * @return difference string
	 */
	public static String diff(File f1, File f2, boolean fullDiff)
	{
		try {
			return (diff(new FileReader(f1), new FileReader(f2),fullDiff));
		}
		catch (Exception e)
		{
			FFDCFilter.processException(e, CLASSNAME, "913", ConnectorUtil.class, new Object[]{f1, f2, fullDiff});
			return getExceptionMsg(e);
		}
	}

	/**
	 * Compare two readers line by line to see if there is any difference.if the readers are different, then return a diff string. If there is no diff then return empty string
	 * @param r1 reader for reading data
	 * @param r2 another reader to read data from
	 * @param fullDiff generate diff information for the whole file otherwise stop at first diff attribute
	 * @return difference string
	 */
	public static String diff(Reader r1, Reader r2, boolean fullDiff)
	{
		String diff = "";
		try 
		{
			LineNumberReader in1 = new LineNumberReader(r1);
			LineNumberReader in2 = new LineNumberReader(r2);
	
			String line1 = null;
			String line2 = null;
			// Short-circuit: once the first reader ends, the second is not read in that pass. The
			// extra read below then checks whether the second reader has lines left.
			while ((line1 = in1.readLine()) != null && (line2 = in2.readLine()) != null)
			{
				String linediff = diff(line1, line2);
				if (linediff.trim().length() > 0)
				{
					// Line numbers come from the first reader, which has read the same count as
					// the second at this point.
					diff += "Files differ @ line " + in1.getLineNumber() + " : " + linediff + NEWLINE + "\t["+line1+"] " + NEWLINE + "\t["+line2+"]"+NEWLINE;
	
					if (!fullDiff)
					{
						return diff;
					}
				}
			}

			line2 = in2.readLine();
			if ((line1 == null && line2 == null))
			{
				return diff;
			}
			else if (line1 == null && line2 != null)
			{
				return diff + NEWLINE + "First file EOF encountered @ line " + in1.getLineNumber();
			}
			else if (line2 == null && line1 != null)
			{
				return diff + NEWLINE + "Second file EOF encountered @ line " + in2.getLineNumber();
			}
		}
		catch (Exception e)
		{
			diff += ConnectorUtil.getExceptionMsg(e)+NEWLINE;
			FFDCFilter.processException(e, CLASSNAME, "971", ConnectorUtil.class, new Object[]{r1, r2, fullDiff});
		}

		return diff;
	}

	/**
	 * Compare two strings char by char to see if there is any difference. If the strings are different, then return a diff string. If there is no diff then return empty string
	 * @param line1 string to compare
	 * @param line2 another string to compare
	 * @return difference string
	 */
	public static String diff(String line1, String line2)
	{
		String diff = "";

		int len1 = line1.length();
		int len2 = line2.length();
		
		if (len1 != len2)
		{
			diff = "line1.len ("+len1+") not equal to line2.len ("+len2+")";
		}

		// Only the common prefix is scanned, so charAt(i) below stays in range for both strings.
		int min = Math.min(len1, len2);
		int i=0;
		for (i=0; i<min; i++)
		{
			if (line1.charAt(i) == line2.charAt(i))
				continue;
			else
				break;
		}
		
		// When the shorter string is a prefix of the longer, only the length message is returned
		// with no character detail.
		if (i == min)
		{
			// no difference	
			return diff;
		}
		
		// generate diff string for the first non-matching char
		return diff + NEWLINE +
		"char line1[" + i + "]=" + line1.charAt(i)+"  DIFFERS from " +
		"char line2[" + i + "]=" + line2.charAt(i);
	}

	/**
	 * Create a FileNameFilter with extension extension
	 * @param extension extension of the file
	 * @return The FilenameFilter created by the method
	 */
	public static FilenameFilter createFileNameFilter(final String extension)
	{
		return new FilenameFilter()
		{
			public boolean accept(File dir, String filename)
			{
				String fileExt = getFileExtension(filename);
				// A null, empty or "*" extension accepts every file. Otherwise the match is exact
				// and case-sensitive against the text after the last dot.
				if (extension != null && !extension.equals("*") && !extension.equals(""))
				{
					if (fileExt != null && fileExt.equals(extension))
					{
						return (true);
					}
					else
					{
						return (false);
					}
				}
				else
				{
					return (true);
				}
			}
		};
	}

	/**
	 * Return true if there are any BO attributes from currPos 
	 * to the end of the BO that are required AND empty. otherwise false
	 * @param bo incoming BO
	 * @param currPos position of the required attributes
	 * @return true if any attribute found otherwise false
	 */
	public static boolean areAnyRequiredAttributesLeft(BusinessObjectInterface bo, int currPos) throws Exception
	{
		int attrCount = bo.getAttrCount();
		for (int i=currPos; i<attrCount; i++)
		{
			CxObjectAttr attr = bo.getAttrDesc(i);
			if (attr.isRequiredAttr())
			{
				// A required attribute counts as missing when it is blank or marked ignore.
				if (bo.isBlank(i) || bo.isIgnore(i))
				{
					return (true);	
				}
			}
		}
		return (false);
	}

	/**
	 * Return true if every attribute from currPos up to (but not including)
	 * the last attribute of the BO is blank or ignored, otherwise false
	 */
	public static boolean areAllFollowingAttributesEmpty(
		BusinessObjectInterface bo,
		int currPos)
		throws Exception
	{
		// The last attribute is left out of the check. With 5 attributes and currPos 2, only
		// indexes 2 and 3 are examined.
		int attrCount=bo.getAttrCount()-1;
		for(int i=currPos; i<attrCount; i++)
		{
			// An attribute passes when it is blank or ignored; any other value makes the result
			// false.
			if(!bo.isBlank(i))
			{
				if(!bo.isIgnore(i))
					return false;
			}
		}
		return true;
	}
	
}
