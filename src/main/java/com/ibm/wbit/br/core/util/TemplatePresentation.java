/*
 * Splits a MessageFormat pattern such as "If {0} then {1}" into alternating text and parameter
 * segments, and can later refill those segments with real values. Parsing formats the pattern with
 * arguments that are just their own placeholders ("{0}", "{1}", and so on). It then walks the
 * attributed runs, in which each formatted argument forms its own run. Segments whose text is
 * wrapped in braces become parameters, and the rest become text. formatPresentation then reformats
 * with real values and overwrites the segments in order.
 */
package com.ibm.wbit.br.core.util;

import java.text.AttributedCharacterIterator;
import java.text.MessageFormat;
import java.util.ArrayList;

public class TemplatePresentation {
	
	public static final String copyright = "Licensed Material - Property of Example Corp  5724-I66 (C) Copyright Example Corporation 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." .intern(); //$NON-NLS-1$

	private String presentation;
	private String formatedPresentation;
	private Segment segments[];
	private MessageFormat format;
	
	private TemplatePresentation(String presentation,
								 String formatedPresentation,
								 Segment[] segments, 
								 MessageFormat format) {
		
		this.presentation = presentation;
		this.formatedPresentation = formatedPresentation;
		this.segments = segments;
		this.format = format;
	}
	
	/**
	 * With a minimum argument count of 0, the number of placeholder arguments comes only from
	 * counting '{' in the text.
	 */
	public static TemplatePresentation parsePresentation(String presentationText) {
		return parsePresentation(presentationText,0);
	}
	
	public static TemplatePresentation parsePresentation(String presentationText, int parameterCount) {

		MessageFormat format; 
		try {
			// A pattern MessageFormat rejects, such as one with unmatched braces, gives a
			// presentation with no segments and a null format. formatPresentation then stores a
			// fixed message instead of formatting.
			format = new MessageFormat(presentationText);
		}
		catch (IllegalArgumentException e) {
			return new TemplatePresentation(presentationText, null, new Segment[] {}, null);
		}

		// The presentation stored below is the pattern formatted with these self-placeholders, not
		// the raw input string.
		String[] args  = createArguments(presentationText, parameterCount);
		presentationText = format.format(args); 

		ArrayList result = new ArrayList();
		// For "If {0} then", the runs are "If " [0,3), "{0}" [3,6) and " then" [6,11), which give
		// a text segment, a parameter segment with "{0}" kept as its format string, and a text
		// segment.
		AttributedCharacterIterator iter = format.formatToCharacterIterator(args); 
		String segment;
		int start, end = -1;
		// end starts at -1, so the loop runs at least once. It stops once a run reaches the end of
		// the formatted text.
		while (end < presentationText.length()) {
			start = iter.getRunStart(); 
			end = iter.getRunLimit();
			iter.setIndex(end);	
			segment = presentationText.substring(start,end);
			if (isParameter(segment)) 
				result.add(new Segment(null,segment,start,end));
			else 	
				result.add(new Segment(segment,null,start,end));
		}

		Segment[] segments = new Segment[result.size()];
		result.toArray(segments);
		
		return new TemplatePresentation(presentationText, null, segments, format);
		
	}
	
	/**
	 * Each segment's value is replaced, in order, with the matching run of text formatted from the
	 * given values, while its format string is kept. Parameter segments therefore stay marked as
	 * parameters. Runs beyond the existing segment count are ignored.
	 */
	public void formatPresentation(String values[]) {
		
		int start, end = -1, segmentCount = 0, i = 0;
		String segmentString;
		
		if (format == null)
			formatedPresentation = "Template presentation has unmatched braces";
		else {
			formatedPresentation = format.format(values);		
			AttributedCharacterIterator iter = format.formatToCharacterIterator(values);
			while (end < formatedPresentation.length()) {
				start = iter.getRunStart();
				end = iter.getRunLimit();
				iter.setIndex(end);
				segmentString = formatedPresentation.substring(start, end);
				if (i >= segments.length)
					break;
				else {
					segments[i] = new Segment(segmentString,segments[i].getFormat(),start,end);
					segmentCount++;
				}
				i++;
			}

		}

	}
	
	public Segment[] getSegments() {
		return segments;
	}

	public String getFormatedPresentation() {
		return formatedPresentation;
	}
	
	public String getPresentation() {
		return presentation;
	}

	/**
	 * A run counts as a parameter only when it both starts with '{' and ends with '}', which is
	 * how the self-placeholder arguments render.
	 */
	private static boolean isParameter(String text) {
		
		if (text.startsWith("{") && text.endsWith("}")) 
			return true;		
		return false;
		
	}
	
	/**
	 * Every '{' is counted, including ones that are not placeholders. The count is then raised to
	 * minArgCount if that is larger. "a {0} b {1}" with a minimum of 3 gives "{0}", "{1}" and
	 * "{2}".
	 */
	private static String[] createArguments(String presentationText, int minArgCount) {
				
		int index = presentationText.indexOf('{');
		int count = 0;
		
		while (index >= 0) {
			count++;
			index = presentationText.indexOf('{', index + 1);
		}
		
		if (minArgCount > count)
			count = minArgCount;
		
		String[] result = new String[count];
		for (int i = 0; i < result.length; i++)
			result[i] = "{"+i+"}";
		
		return result;
		
	}
	
	/**
	 * At parse time, a text segment has its value set and a null format string, and a parameter
	 * segment has only its "{n}" format string. After formatPresentation, both kinds also hold
	 * their formatted text as the value.
	 */
	public static class Segment {
		String value;
		String formatStr;
		int start,end;
		Segment(String value, String formatStr, int start, int end) {
			this.value = value;
			this.formatStr = formatStr;
			this.start = start;
			this.end = end;
		}
		public boolean isParameter() {
			if (formatStr != null)
				return true;
			return false;
		}
		public String getValue() {
			return value;
		}
		public String getFormat() {
			return formatStr;
		}
		public int getStart() {
			return start;
		}
		public int getEnd() {
			return end;
		}
		/**
		 * The number between the braces is parsed. "{12}" has '}' at index 3 and gives 12, while
		 * "{}" is too short and gives -1, as does any text segment.
		 */
		public int getParamIndex() {
			if (isParameter() && formatStr.length() >= 3) {
				int index = formatStr.indexOf('}');
				if (index < 2)
					return -1;
				return Integer.parseInt(formatStr.substring(1,index));
			}
			return -1;
		}
		public String toString() {
			return "Segment(" + value + ", " + getStart() + ", " + getEnd() + ", " + formatStr + ")";
		}
	}
	
}
