package PrineVel;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * CxStringTokenizer splits a String into tokens separated by a single
 * delimiter character.<br>
 * The offset table of the tokens is either built completely when the
 * tokenizer is created or filled lazily as tokens are requested.
 * Consecutive delimiters are skipped, so empty tokens are never returned.
 */
public class CxStringTokenizer {
	/** Copyright notice */
	public static final String COPYRIGHT
	= "Copyright Sample Software 2004, 2010.";

	/** Fully qualified name of this class */
	public static final String CLASSNAME = CxStringTokenizer.class.getName();

	/** The string we are or will be tokenizing */
	private String str = null;

	/** The length of the string to be tokenized */
	private int maxPosition = 0;

	/** 
	 * Mask indicator for CxStringTokenizer m_state - if not yet tokenized
	 */
	private static final int CXTOKEN_TABLE_INIT = 1;

	/** 
	 * Mask indicator for CxStringTokenizer m_state - if  all is tokenized
	 */
	private static final int CXTOKEN_TABLE_DONE = 2;

	/** Current state of the tokenizer */
	private int m_state = CXTOKEN_TABLE_INIT;

	/** Should we do the full tokenization up front? */
	private boolean m_lazyTokenize = false;

	/** Current position in the string */
	private int m_currpos = 0;

	/** Array holding indexes computed for this tokenizer. */
	private ArrayList m_tokenIndexes;

	/** The char token delimiter. */
	private char delimiter = 0;

	/** The start offsets of the tokens, followed by the end of the String. */
	private int[] offsetTable = null;

	/** The index of the next token to be returned. */
	private int tokenIndex = 0;

	/** Number of tokens in the string .. determinante size */
	private int numTokens = 0;

	/** Default value for the size of the offsetTable */
	private static final int DEFAULT_OFFSET_TABLE_SIZE = 56;

	/** 
	 * The delimiter index only includes the value of the delimter .. to adjust
	 * the length of the last token, we need to add 1 to include the value of the
	 * delimiter.
	 */
	public static final int DELIMITER_ADJUSTMENT = 1;

	/** The default delimiter as a String */
	public static final String DEFAULT_DELIMITER_STRING = ";";

	/** The default delimiter character */
	public static final char DEFAULT_DELIMITER = DEFAULT_DELIMITER_STRING.charAt(0);

	/**
	 * Constructor.
	 *
	 * @param _str A String object to be tokenized.
	 * @param delim A char delimiter character
	 * @param projectedOffsetTableSize A projected number of tokens in the
	 *                                 _str String
	 * @param lazy Do we wait until we do the constructor to do the offset
	 *             table building or do we wait until after?
	 */
	//-------------------------------------------------------------------------
	public CxStringTokenizer(String _str, char delim,
			                     int projectedOffsetTableSize, boolean lazy) {
	//-------------------------------------------------------------------------
		this.str = _str;
		// Reading the length up front means a null string fails here with a NullPointerException
		// rather than later on the first token request.
		this.maxPosition = _str.length();
		this.delimiter = delim;
		this.tokenIndex = 0;
		this.numTokens = 0;
		this.m_lazyTokenize = lazy;
		this.m_currpos = 0;

		// Setup our Array List
		this.m_tokenIndexes = new ArrayList(projectedOffsetTableSize);

		//---------------------------------------------------------------------
		// Are we doing this at contruction or after the fact?
		//---------------------------------------------------------------------
		if (!m_lazyTokenize) {
			// Build the table
		  buildOffsetTable();
		} else {
		  // fill the offset table with 1 set of offsets
		  fillOffsetTable(false);
		}
	} // end of CxStringTokenizer(...) constructor


	/**
	 * Constructor - default 56 token size.
	 *
	 * @param _str A String object to be tokenized.
	 * @param delim A char delimiter character.
	 * @param lazy Do we wait until we do the constructor to do the offset
	 *             table building or do we wait until after?
	 */
	//-------------------------------------------------------------------------
	public CxStringTokenizer(String _str, char delim, boolean lazy) {
  //-------------------------------------------------------------------------
    this (_str, delim, DEFAULT_OFFSET_TABLE_SIZE, lazy);
  } // end of CxStringTokenizer(...) constructor

  
  /**
   * Constructor - default 56 token size with the default delimiter
   * of DEFAULT_DELIMITER.
   *
   * @param _str A String object to be tokenized.
   * @param lazy Do we wait until we do the constructor to do the offset
   *             table building or do we wait until after?
   */
  //-------------------------------------------------------------------------
  public CxStringTokenizer(String _str, boolean lazy) {
  //-------------------------------------------------------------------------
    this (_str, DEFAULT_DELIMITER, DEFAULT_OFFSET_TABLE_SIZE, lazy);
  } // end of CxStringTokenizer(...) constructor

  
	/**
	 * Returns whether there are more tokens left in the String
	 *
	 * @return True if There are more tokens to be retrieved.
	 */
	//-------------------------------------------------------------------------
	public boolean hasMoreTokens() {
	//-------------------------------------------------------------------------
		return (tokenIndex < numTokens);
	} // end of hasMoreTokens() method


	/**
	 * This method will simply return the number of remaining tokens in the
	 * String.
	 *
	 * @return An int value of the number of remaining tokens in the String.
	 */
	//-------------------------------------------------------------------------
	public int countTokens() {
	//-------------------------------------------------------------------------
		return (numTokens - tokenIndex);
	} // end of countTokens() method


	//-------------------------------------------------------------------------
	/**
	 * This method will return the current position of the tokenizer
	 * @return int indicating tokenizer's current position
	 */
	public int getCurrentPosition(){
		// Once the table is built, the position is the start offset of the next token. Once every
		// token has been read, tokenIndex equals numTokens, which points at the final
		// end-of-string entry.
		if(CXTOKEN_TABLE_DONE == m_state){
			return offsetTable[tokenIndex];
		}
		else{
			// Before the table is built, the position is wherever the scan stopped last. In lazy
			// mode that is just after the most recent token, or on the delimiter that ends it.
			return m_currpos;
		}
	} // end of getCurrentPosition() method


	/**
	 * Used when filling the offset table incrementally as tokens are
	 * requested. Like the other nextToken() method but it takes a boolean
	 * parameter for skipping to the last token in the String.
	 *
	 * @param doSkip If we should jump to the last token.
	 *
	 * @return A String containing the next token from the iteration of tokens
	 *         in the String.
	 */
	//-------------------------------------------------------------------------
	public String nextToken(boolean doSkip) {
	//-------------------------------------------------------------------------
		//---------------------------------------
		// if we're all set up, so return token
		//---------------------------------------
		if (CXTOKEN_TABLE_DONE == m_state) {
			// With the full table built, the skip flag is ignored and tokens come out in order.
			return nextToken();
		} 
		//--------------------------------------------------
		// otherwise, we have to set up the offset table and
		// then return we have moved so we can use nextToken
		//--------------------------------------------------
		else {
			// The lazy path records at most one more token start offset before reading.
			// nextToken() then reads entries tokenIndex and tokenIndex + 1 from m_tokenIndexes, so
			// both entries must already be there.
			fillOffsetTable(doSkip); 
			// If fillOffsetTable found nothing new, numTokens is unchanged and this call throws
			// NoSuchElementException.
			return nextToken();
		}
	} // end of nextToken(boolean) method


  /**
	 * Returns the next token of the String, i.e. the next element
	 * separated by delimiters.
	 *
	 * @return A String containing the next token from the iteration of tokens
	 *         in the String.
	 */
	//-------------------------------------------------------------------------
	public String nextToken() {
  //-------------------------------------------------------------------------
		//------------------------------------
		// If we have no more tokens, throw it
		//------------------------------------
		if (!hasMoreTokens()) {
			// This matches java.util.StringTokenizer, which also throws NoSuchElementException
			// when no tokens remain.
			throw new NoSuchElementException();
		}
		int startIndex = 0;
		int endIndex = 0;
		//----------------------------------------------------------------
		// Once the offset table array is built, use its indexes
		//----------------------------------------------------------------    
		if (CXTOKEN_TABLE_DONE == m_state) {
		  // In the full table, entry i is the start of token i and entry i + 1 is the start of the
		  // next token, or maxPosition for the last one. With ";a;;b" the table is [1, 4, 5] and
		  // the tokens are "a" and "b".
		  startIndex = offsetTable[tokenIndex];
		  // The end offset taken here still includes any delimiters between the tokens.
		  // adjustEndIndex strips them below.
		  endIndex = offsetTable[tokenIndex+1];
		}
		//---------------------------------------------------------------
		// Otherwise use the indexes collected so far
		//---------------------------------------------------------------
		else{
		  // On the lazy path the list holds only the start offsets gathered so far. The end of a
		  // token is taken from the following entry.
		  startIndex = ((Integer)m_tokenIndexes.get(tokenIndex)).intValue();
		  endIndex = ((Integer)m_tokenIndexes.get(tokenIndex + 1)).intValue();				
		}
		//------------------------------------------------------
		// now, bump the token index up - we may have trailing
		// delimiters, so adjust the endIndex
		//------------------------------------------------------
	  endIndex = adjustEndIndex(endIndex);
	  // The index is advanced only after both offsets have been read. Moving this earlier would
	  // read the wrong pair.
	  tokenIndex++;
	  //------------------------------------------
		// now return the token to the end offset
		//------------------------------------------
	  return str.substring(startIndex, endIndex);
	} // end of nextToken() method


	/**
	 * Figures out an offset table for each of the fields in the str field.
	 */
	//-------------------------------------------------------------------------
	private void buildOffsetTable() {
	//-------------------------------------------------------------------------
		fillOffsetTable();
		// Converting the list to an int[] also sets numTokens and switches the state to
		// CXTOKEN_TABLE_DONE. Every later read goes through offsetTable.
		buildOffsetTableArray();
	} // end of buildOffsetTable() method


	//-------------------------------------------------------------------------
	/**
	 * This method is called to fill in the tokenIndexes ArrayList.
	 */
	private void fillOffsetTable(){
	//-------------------------------------------------------------------------
		while(m_currpos < maxPosition){
			//--------------------------------------------------------------
			// Move past initial delimiters if necessary
			//--------------------------------------------------------------
			m_currpos = adjustFrontIndex(m_currpos);
			// A run of trailing delimiters must not record an empty token. With "a;;" only offset
			// 0 is added, followed by the end offset 3.
			if(m_currpos >= maxPosition){
				break;
			}
			//---------------------------
			// Add position to the offsets
			//---------------------------
			m_tokenIndexes.add(new Integer(m_currpos));
			//---------------------------------------------------------
			// find the next position of the delimeter in the String
			//---------------------------------------------------------
			int temppos = str.indexOf(delimiter, m_currpos);
			//------------------------------------------
			// This is the case that there are no tokens
			// left in the string so set to the end
			//------------------------------------------
			if(temppos < 0){
				// No further delimiter exists, so the last token runs to the end of the string and
				// the loop ends.
				m_currpos = maxPosition;
			}
			else{
				// The scan resumes on the delimiter itself. The next pass then moves past it and
				// any repeats through adjustFrontIndex.
				m_currpos = temppos;
			}
		}
		//------------------------------
		// add the end offset to the end
		//------------------------------
		m_tokenIndexes.add(new Integer(maxPosition));
	} // end of fillOffsetTable() method

  
	//-------------------------------------------------------------------------
	/**
	 * Adds the offsets for the next token, or, if doSkip is set, the offsets
	 * for the current and the last token of the String.
	 */
	private void fillOffsetTable(boolean doSkip){
	//-------------------------------------------------------------------------
		//--------------------------------------------------------------------------------
		// we're searching specifically for only the last 2 offsets, jumping to the end
		// of the offset table.
		//--------------------------------------------------------------------------------
		if(doSkip && m_currpos < maxPosition){
			//--------------------------------------------------------------
			// Move past initial delimiters if necessary
			//--------------------------------------------------------------
			m_currpos = adjustFrontIndex(m_currpos);
			//---------------------------
			// Add position to the offsets
			//---------------------------
			if (m_currpos < maxPosition) {
				m_tokenIndexes.add(new Integer(m_currpos));
			}
			//--------------------------------------------------
			// move back from the end until we find a delimiter
			//--------------------------------------------------
			int temppos = maxPosition - 1;
			// Trailing delimiters are passed first, so the end of the string is not taken as a token.
			while (temppos >= 0 && str.charAt(temppos) == delimiter) {
				temppos--;
			}
			// The walk stops before index 0 when the string holds no delimiter.
			while (temppos >= 0 && str.charAt(temppos) != delimiter) {
				temppos--;	
			}
			//--------------------------------------------------------------------
			// the last token starts right after that delimiter
			//--------------------------------------------------------------------
			if (temppos + 1 > m_currpos) {
				m_tokenIndexes.add(new Integer(temppos + 1));
			}
			// Each token start needs a following entry as its end, so the end of the string is
			// appended. numTokens then counts every entry except this one.
			m_tokenIndexes.add(new Integer(maxPosition));
			//--------------------------------------
			// Make sure to increment our token size
			//--------------------------------------
			numTokens = m_tokenIndexes.size() - 1;
			m_currpos = maxPosition;
		} 
		//---------------------------------------------------------
		// But, we could also be looking at the next token in the
		// String, but not at the end of the string. This is the
		// default behaviour of nextToken.
		//---------------------------------------------------------
		else {
			//-----------------------------------------------------------------------
			// if we're not at the end of the string, we will only look for one
			// more token.
			//-----------------------------------------------------------------------
			if (m_currpos < maxPosition) {
				//--------------------------------------------------------------
				// Move past initial delimiters if necessary
				//--------------------------------------------------------------
				m_currpos = adjustFrontIndex(m_currpos);
				boolean foundToken = m_currpos < maxPosition;
				//---------------------------
				// Add position to the offsets
				//---------------------------
				m_tokenIndexes.add(new Integer(m_currpos));
				//-----------------------------------------------------------------
				// travel along the string to the end of the string OR a delimiter
				//-----------------------------------------------------------------
				while(m_currpos < maxPosition && str.charAt(m_currpos) != delimiter) {
					// The scan stops on the delimiter, or at maxPosition, without consuming it.
					// The next call moves past it through adjustFrontIndex.
					m_currpos++;
				}	
				// When the scan reaches the end of the string, the end entry is added as well.
				// Otherwise nextToken() reads entry tokenIndex + 1, which the next lazy fill supplies.
				if (foundToken) {
					numTokens++;
					if (m_currpos >= maxPosition) {
						m_tokenIndexes.add(new Integer(maxPosition));
					}
				}
			}
		}
	} // end of fillOffsetTable(boolean) method


	/**
	 * This method is called to convert the current tokens into an integer array
	 * once the m_tokenIndexes ArrayList has been filled.
	 */
	//-------------------------------------------------------------------------
	private void buildOffsetTableArray(){
	//-------------------------------------------------------------------------
		int offsetTableLength = m_tokenIndexes.size();
		// numTokens is one less than the entry count because the last entry is the end offset. The
		// string "a;b" gives [0, 2, 3] and two tokens.
		offsetTable = new int[offsetTableLength];
		numTokens = offsetTableLength - 1;
		for(int i = 0; i < offsetTableLength; i++){
			// The list holds boxed Integer values, so each one is unboxed here.
			offsetTable[i] = ((Integer)m_tokenIndexes.get(i)).intValue();
		}
		// From here on, the lazy fill paths are skipped and nextToken(boolean) acts the same as
		// nextToken().
		m_state = CXTOKEN_TABLE_DONE;
	} // end of buildOffsetTableArray() method


	/**
	 * This method will iterate thru the delimiters from the given offset
	 * towards the end of the string, stopping at the first non-delimiter
	 * character. It is used to find where to start the parsing.
	 *
	 * @param currentIndex
	 * @return An int containing the revised offset after removing any initial
	 *         delimiters.
	 */
	//-------------------------------------------------------------------------
	private int adjustFrontIndex(int currentIndex) {
	//-------------------------------------------------------------------------
		//---------------------------------------------------------------------
		// Move past initial delimiters if necessary
		//---------------------------------------------------------------------
		int currpos = currentIndex;
		// The bound check must come first so that charAt is never called at maxPosition when the
		// string ends in delimiters.
		while (currpos < maxPosition
        && str.charAt(currpos) == delimiter) {
      // Each step moves past one delimiter. For ";;a" starting at 0, the result is 2.
      currpos++;
    }
		//-----------------------------------------------
		// curpos is at the first non-delimiter character
		// so return that.
		//-----------------------------------------------
		return currpos;
	} // end of adjustFrontIndex(int) method


	/**
	 * This method adjusts the end of the current token to eliminate
	 * trailing delimiters.
	 * 
	 * @param currentIndex The int current ending offset
	 * @return An int containing the offset after the last non-delimiter
	 *         character
	 */
	//-------------------------------------------------------------------------
	private int adjustEndIndex(int currentIndex){
	//-------------------------------------------------------------------------
		//---------------------------------------------------------------------
		// the last index is adjusted by the DELIMITER_ADJUSTMENT INT constant.
		//---------------------------------------------------------------------
		int currpos = currentIndex - DELIMITER_ADJUSTMENT;
		//--------------------------------------------------------------------------------
		// curpos walks backwards along the string until we find a non delimiter value.
		//--------------------------------------------------------------------------------
		while (currpos < maxPosition
    && str.charAt(currpos) == delimiter) {
      // This loop walks backwards with no lower bound. The currpos < maxPosition check only guards
      // the end of the string. The loop relies on a non-delimiter before the run, which a recorded
      // token start provides.
      currpos--;
    }
		//-----------------------------------------------------
		// we walked back 1 too many along that search so walk
		// ahead by 1 past the last non delimiter character
		//-----------------------------------------------------
		return currpos + 1;
	} // end of adjustEndIndex(int) method

} // end of CxStringTokenizer class
