package com.ibm.wbiserver.migration.ics.bodo.utils;

import java.util.regex.Pattern;

/**
 * This class provides BO and BG related utility methods
 * 
 */
public class BOUtil
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";

	private static final String BO_NS = "http://www.ibm.com/websphere/valredor/2002/BOSchema/"; //$NON-NLS-1$
	private static final String BG_SUFFIX = "BG"; //$NON-NLS-1$

	private static final Pattern pattern = Pattern.compile("\\[|\\]"); //$NON-NLS-1$
	
	/**
	 * Utility class; not instantiable
	 */
	private BOUtil() {
		
	}
	
	/**
	 * Return the BO schema namespace followed by boName/boNameBG
	 */
	public static String getBGNS(String boName)
	{
		// A blank name is rejected as well as null; a name with surrounding spaces is accepted and
		// used untrimmed.
		if (boName == null || boName.trim().length() < 1)
			throw new IllegalArgumentException("boName == null || boName length < 1"); //$NON-NLS-1$

		StringBuffer sb = new StringBuffer();
		sb.append(BO_NS);
		// For boName "Order" this gives BO_NS + "Order/OrderBG".
		sb.append(boName).append("/").append(boName); //$NON-NLS-1$
		sb.append(BG_SUFFIX); //$NON-NLS-1$

		return sb.toString();
	}
	
	/**
	 * Return the BO schema namespace followed by boName
	 */
	public static String getBONS(String boName)
	{
		if (boName == null || boName.trim().length() < 1)
			throw new IllegalArgumentException("boName == null || boName length < 1"); //$NON-NLS-1$

		StringBuffer sb = new StringBuffer();
		sb.append(BO_NS);
		sb.append(boName);
		
		return sb.toString();
	}
	
	/**
	 * return the BG Name associated with the BO Name
	 * @param boName
	 * @return BG Name associated with the BO Name
	 */
	public static String getBGName(String boName) {
		if (boName == null || boName.trim().length() < 1)
			throw new IllegalArgumentException("boName == null || boName length < 1"); //$NON-NLS-1$

		StringBuffer sb = new StringBuffer();
		sb.append(boName);
		sb.append(BG_SUFFIX); //$NON-NLS-1$
		
		return sb.toString();
	}

	/**
	 * return a qualified name -- prefix:local
	 * @param prefix
	 * @param local
	 * @return qualified name -- prefix:local
	 */
	public static String getQName(String prefix, String local) {
		// Both parts must be non-blank, for example "bo" and "Order" give "bo:Order".
		if (prefix == null || local == null || prefix.trim().length() < 1 || local.trim().length() < 1)
			throw new IllegalArgumentException("prefix == null || prefix length < 1 || local == null || local length < 1"); //$NON-NLS-1$

		StringBuffer sb = new StringBuffer();
		sb.append(prefix).append(":").append(local); //$NON-NLS-1$
		
		return sb.toString();
	
	}

	/**
	 * Convert a dotted path to an xpath, turning zero-based
	 * bracket indices into one-based ones
	 * @param path
	 * @return the converted path, or null for a null or blank path
	 */
	public static String convertPath(String path)
	{
		String xpath = null;
		
		if(path != null && path.trim().length() > 0)
		{
			// Every dot becomes a slash, including any dots inside a name.
			xpath = path.replace('.', '/');
	
			// Splitting on both brackets puts segment text at even positions and index text at odd
			// positions, for example "a.b[0].c" splits into "a/b", "0", "/c".
			String[] values = BOUtil.pattern.split(xpath);
	
			if(values.length > 1)
			{
				StringBuffer sb = new StringBuffer();
	
				int index = -1;
				for(int i = 0; i < values.length;)
				{
					
					// Even entries are copied as they are; odd entries are bracket contents and
					// are converted to one-based, so the example above yields "a/b[1]/c".
					if(i % 2 == 0)
					{
						sb.append(values[i++]);
					}
					else // convert the zero-based index inside brackets to one-based
					{
						sb.append("["); //$NON-NLS-1$
						
						// Throws NumberFormatException when a bracket holds anything other than an
						// integer.
						index = Integer.parseInt(values[i++]);
						index++;
						
						sb.append(index);
						
						sb.append("]"); //$NON-NLS-1$
					}
				}
	
				xpath = sb.toString();
			}
		}
		
		return xpath;
	}
} // end class BOUtil
