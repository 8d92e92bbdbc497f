package com.ibm.wbiservers.brules.br.core.compiler;

/**
 * Token used in ExpressionParser.  This class represents substrings of the actual 
 * expression string.  These substrings are used by the ExpressionParser to build the 
 * expression scheme.
 */
public class Token
{
	private static final String copyright = ""; //$NON-NLS-1$
	
	/**
	 * Factory expression to create a new object  instance.
	 */
	public static final String NEW_OBJECT_CREATOR = "createBO"; //$NON-NLS-1$
	
	/**
	 * Factory expression to create a new object from an older object.
	 */
	public static final String BUSINESS_OBJECT_COPY = "copyBO"; //$NON-NLS-1$
	
	/**
	 * Accessor expression to get the property of an object.
	 */
	public static final String GET_PROPERTY = "getProperty"; //$NON-NLS-1$
	
	/**
	 * String token type.
	 */
	public static final int TK_STRING = 0; 
	
	/**
	 * Number token type.
	 */
	public static final int TK_NUMBER = 1; 
	
	/**
	 * Open token type.
	 */
	public static final int TK_OPEN = 2; 
	
	/**
	 * Close token type.
	 */
	public static final int TK_CLOSE = 3; 
	
	/**
	 * Comma token type.
	 */
	public static final int TK_COMMA = 4; 
	
	/**
	 * Identifier token type.
	 */
	public static final int TK_IDENTIFIER = 5;
	
	/**
	 * Boolean token type.
	 */
	public static final int TK_BOOLEAN = 6;
	
	/**
	 * Operator token type.
	 */
	public static final int TK_OPERATOR = 7; 
	
	/**
	 * Empty token type.
	 */
	public static final int TK_EMPTY = 8; 
	
	/**
	 * Period token type.
	 */
	public static final int TK_PERIOD = 9; 
	
	/**
	 * Error token type.
	 */
	public static final int TK_ERR_REC = 10; 
	
	/**
	 * Assign token type.
	 */
	public static final int TK_ASSIGNMENT = 11; 
	
	/**
	 * Character token type.
	 */
	public static final int TK_CHARACTER = 12; 
	
	/**
	 * Range token type.
	 */
	public static final int TK_RANGE = 13; 
	
	/**
	 * Return token type.
	 */
	public static final int TK_RETURN = 14; 
	
	/**
	 * Holds the whole source string; offset and lenght pick out this token within it.
	 */
	private String text;
	private int type;	
	private int offset;	
	private int lenght;
	
	/**
	 * Create instance of a new token.
	 */
	Token(String text, int type, int offset, int lenght) 
	{
		this.text = text;
		this.type = type;
		this.offset = offset;
		this.lenght = lenght;	
	}
	
	/**
	 * Return the token type. A type is one of the TK_ constants of this class.
	 */
	public int getType()
	{
		return type;
	}	
	
	/**
	 * Return the token identifier.
	 */
	public String getIdentifier()
	{
		// A token starting at the very end of the source, such as an empty one, gives "" instead
		// of an out-of-range substring.
		if(offset == text.length())
		{
			// prevent error when last token hits the end of the source
			return ""; //$NON-NLS-1$
		}
		
		// Text from offset up to but not including offset plus lenght; for offset 3 and length 2
		// that is characters 3 and 4.
		return text.substring(offset, lenght + offset);
	}
	
	/**
	 * Return the start position.
	 */
	public int getStartPosition()
	{
		return offset;	
	}
	
	/**
	 * Return the end position, the position of the last character of the token.
	 */	
	public int getEndPosition()
	{		
		// An empty token ends where it starts, not one before it.
		if(lenght == 0) 
		{
			return offset;
		}			
		// Inclusive end: offset 3 and length 2 give 4.
		return offset+lenght-1;	
	}
	
	/**
	 * Return length of token.
	 */	
	public int getLength()
	{
		return lenght;	
	}
	
	/**
	 * Return type of token and identifier.
	 */	
	public String toString()
	{		
		String result;
		switch (type) 
		{
			case TK_STRING: result = "TK_STRING("; break; //$NON-NLS-1$
			case TK_NUMBER: result = "TK_NUMBER("; break; //$NON-NLS-1$
			case TK_OPEN: result = "TK_OPEN("; break; //$NON-NLS-1$
			case TK_CLOSE: result = "TK_CLOSE("; break; //$NON-NLS-1$
			case TK_COMMA: result = "TK_COMMA("; break; //$NON-NLS-1$
			case TK_IDENTIFIER: result = "TK_IDENTIFIER("; break; //$NON-NLS-1$
			case TK_BOOLEAN: result = "TK_BOOLEAN("; break; //$NON-NLS-1$
			case TK_OPERATOR: result = "TK_OPERATOR("; break; //$NON-NLS-1$
			case TK_EMPTY: result = "TK_EMPTY("; break; //$NON-NLS-1$
			case TK_PERIOD: result = "TK_PERIOD("; break; //$NON-NLS-1$
			case TK_ERR_REC: result = "TK_ERR_REC("; break; //$NON-NLS-1$
			case TK_ASSIGNMENT: result = "TK_ASSIGN("; break; //$NON-NLS-1$
			case TK_CHARACTER: result = "TK_CHARACTER("; break; //$NON-NLS-1$
			case TK_RANGE: result = "TK_RANGE("; break; //$NON-NLS-1$
			case TK_RETURN: result = "TK_RETURN("; break; //$NON-NLS-1$
			// Values outside the TK_ constants print as TK_UNDEF.
			default: result = "TK_UNDEF("; break; //$NON-NLS-1$
		}	
		return result + getIdentifier() + ")"; //$NON-NLS-1$
	}	
	
	/**
	 * Return the type, identifier, offset and length of a token in a descriptive format.
	 */			
	public String printString()
	{
		String description = toString();
		// Appends raw offset and length, for example TK_NUMBER(20),3,2.
		description += "," + offset + "," + lenght; //$NON-NLS-1$ //$NON-NLS-2$
		return description;
	}	
}
