package com.ibm.wbiservers.brules.br.core.util;

import java.text.AttributedCharacterIterator;
import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * TemplatePresentation is used to hold information about a template's presentation text.  A template refernces variables by their
 * order of appearance as "{0}", "{1}", .... Template presentation is the combination of presentation text and template variables.
 * 
 */
public class TemplatePresentation {
	public static final String copyright = "Licensed Material - Property of Example Corp  5724-I66 (C) Copyright Example Corp 2005, 2008 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."
		.intern(); /*$NON-NLS-1$*/
	
	
	private String presentation;
	private String formatedPresentation;
	private Segment[] segments;
	private MessageFormat format;
	
	private TemplatePresentation(String presentation, String formatedPresentation, Segment[] segments, MessageFormat format){
		this.presentation = presentation;
		this.formatedPresentation = formatedPresentation;
		this.segments = segments;
		this.format = format;
	}
	
	
	/**
	 * This method should not be used when referencing field substitution template (see
	 * instead the method with signature parsePresentation(String, int)).
	 * <br><br>
	 * 
	 * Returns a TemplatePresentation object defined by the String presentationText.
	 * @param presentationText
	 * @return the TemplatePresentation that has a Segment object that has been created for every
	 * argument declared in the presentationText.  Each segment string stores the value
	 * assigned to the argument.  Each segment also stores the position within the original
	 * presentationText where the argument was declared.
	 */
	public static TemplatePresentation parsePresentation(String presentationText){
		return parsePresentation(presentationText, 0);
	}
	
	/**
	 * Returns a TemplatePresentation object defined by the String presentationText.
	 * @param presentationText
	 * @param parameterCount
	 * @return the TemplatePresentation that has a Segment object that has been created for every
	 * argument declared in the presentationText.  Each segment string stores the value
	 * assigned to the argument.  Each segment also stores the position within the original
	 * presentationText where the argument was declared.
	 */
	public static TemplatePresentation parsePresentation(String presentationText, int parameterCount){
					
		// This may throw an IllegalArgumentExcecption due to unmatched braces
		MessageFormat format;
		try{
			format = new MessageFormat(presentationText);
		}catch(IllegalArgumentException ex){
			// Text with unmatched braces yields no segments and a null format. formatPresentation
			// later reports this case instead of formatting.
			return new TemplatePresentation(presentationText, null, new Segment[0], null);
		}
				
		// One argument is made for each '{' in the text, raised to parameterCount if that is
		// larger. Each argument formats back to its own "{i}", so a parameter's run stays
		// recognisable.
		String[] args = createArguments(presentationText, parameterCount);
		presentationText = format.format(args);
		ArrayList result = new ArrayList();
		AttributedCharacterIterator iter = format.formatToCharacterIterator(args);
		
		int end = -1;
		// Each pass consumes one attribute run of the formatted text. For "a {0} b" this gives the
		// runs "a ", "{0}" and " b", in order.
		for (;end < presentationText.length() ;){
			int start = iter.getRunStart();
			end = iter.getRunLimit();
			iter.setIndex(end);						
			String segment = presentationText.substring(start, end);
			
			// A parameter segment keeps its "{i}" text as formatStr and has a null value. A
			// literal segment has a value and a null formatStr.
			if ( isParameter(segment) ){
				result.add(new Segment(null,segment, start, end));
			}else{
				result.add(new Segment(segment,null, start, end));
			}
		}		 
		
		Segment[] segments = new Segment[ result.size()];
		result.toArray(segments);
		
		return new TemplatePresentation(presentationText, null, segments, format);
	}
	
	/**
	 *  Formats the TemplatePresentation with with given string values.  If the length of the string array
	 *  exceeds the number of Segments, the String array after the length of the Segments will be ignored.
	 *
	 */
	public void formatPresentation(String[] values){
		
		if (format == null){
			formatedPresentation= "Template presentation has unmatched braces"; //$NON-NLS-1$
			return;
		}
		
		// Values beyond the parameter indexes are ignored by MessageFormat. Missing values are
		// formatted as their "{i}" placeholder.
		formatedPresentation = format.format(values);
		
		AttributedCharacterIterator iter = format.formatToCharacterIterator(values);

		int end = -1;
		int segmentCount = 0;
		int i =0;
		for (;end < formatedPresentation.length();){
			int start = iter.getRunStart();
			end = iter.getRunLimit();
			iter.setIndex(end);
						
			String segmentString = formatedPresentation.substring(start,end);
			
			// Segments are replaced in place and only up to the original count. Each keeps its
			// formatStr, so isParameter and getParamIndex stay valid after formatting.
			if ( i >= segments.length ) break;
			segments[i] = new Segment(segmentString,segments[i].getFormat(), start, end );
			++segmentCount;
			++i;
		}		
	}
	
	/**
	 * Returns the parsed segments of the presentationText.
	 * @return
	 */
	public Segment[] getSegments(){
		return segments;
	}
	
	/**
	 * The formated presentation 
	 * @return
	 * NOTE: This returns the unformatted presentation until formatPresentation is called.  You must first call
	 * formatPresentation for values to be assigned to the string.
	 */
	public String getFormatedPresentation(){
		return formatedPresentation;
	}
	
	/**
	 * Gets the original text of the presentation 
	 * @return
	 */
	public String getPresentation(){
		return presentation;
	}
	
	
	private static boolean isParameter(String text){
		return text.startsWith("{") && text.endsWith("}");  //$NON-NLS-1$  //$NON-NLS-2$
	}
	
	
	private static String[] createArguments(String presentationText, int minArgCount){
		int index; 
		index = presentationText.indexOf('{');
		
		int count = 0;
		while(index >= 0){
			++count;
			index = presentationText.indexOf('{',index+1);				
		}
		
		if (minArgCount > count)
			count = minArgCount;
		
		String[] result = new String[count];
		
		for (int i=0; i < result.length; ++i){
			result[i] = "{" + i + "}"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}
	
	
	/**
	 * Segment represents a portion of the parsed presentationText string.
	 */
	public static class Segment{
				
		String value;
		String formatStr;
		int start;
		int end;
		
		Segment(String value, String formatStr, int start, int end){
			this.value = value;
			this.formatStr = formatStr;
			this.start = start;
			this.end = end;
		}
		
		
		/**
		 * Returns true if this segment represents a parameter, false otherwise.
		 * @return
		 */
		public boolean isParameter(){
			return formatStr != null;
		}
		
		/**
		 * Returns the string value of this segment.  If this segment is a parameter (i.e. isParameters returning true)
		 * then the value has already been set and can be returned as well.  If this segment is a parameter, this method call should
		 * be preceeded by a call to getParamIndex to determine the Nth parameter of this string.
		 * @return
		 */
		public String getValue(){
			return value;
		}
		
		public String getFormat(){
			return formatStr;
		}
		
		public int getStart(){
			return start;
		}
		
		public int getEnd(){
			return end;
		}
		
		/**
		 * The Nth parameter that this Segment references
		 * @return the parameter index, or -1 if this segment is not a parameter
		 */
		public int getParamIndex(){
			// For "{12}" the index is parsed from the text between the braces, giving 12. A '}'
			// before position 2 means there is no digit, so -1 is returned.
			if ( isParameter() && formatStr.length() >= 3){
				int index = formatStr.indexOf('}');
				if ( index < 2 ) return -1;
				return Integer.parseInt(formatStr.substring(1,index));
			}
			return -1;
		}
		
		
		public String toString(){
			return "Segment(" + value + ", " + getStart() + ", " + getEnd() + ", " + formatStr + ")"; //$NON-NLS-1$ //$NON-NLS-3$ //$NON-NLS-2$
		}
	}
	
	
}
