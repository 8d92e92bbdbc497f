package PrineVel;

/**
 *  This class gathers together all "field" level strings into a string buffer.
 *  This is different from fixed length strings in that a certain "delimiter" is
 *  appended to each field of the entire message.  At the end of the {@code append}
 *  phase, the user may toString() the message.<br><br>
 *  <p/>
 *  <code>
 *  <p/>
 *  Using certain constructors, the user can also use this as a message parser.<br><br>
 *  Setter methods also are available so the user can change delimiter mid-stream
 *  (for instance after reading the number of "records" in the message).<p/>
 *  </code>
 */
public class DelimBasedStringMessage {
  /**
   * Copyright notice
   */
  public static final String COPYRIGHT = "Copyright Sample Software 2004, 2010.";

  /**
   * Fully qualified name of this class
   */
  public static final String CLASSNAME = DelimBasedStringMessage.class.getName();

  /**
   * Signals that this instance is to be used simply for calculating the size of
   * the message in bytes and not for actually creating a message.
   */
  public static final int LENGTH_CALCULATION_MODE = -1;

  /**
   * Signals that this instance is to be used simply for building a message
   */
  public static final int MESSAGE_BUILD_MODE = -2;

  /**
   * The default size that we are going to construct our result buffer at...
   */
  private static final int DEFAULT_SIZE = 1024;

  /**
   * The String length of a null string
   */
  public static final int NULL_STRING_SIZE = String.valueOf((String)null).length();

  /**
   * The number of bytes to allocate per character. A char is 2 bytes,
   * so multiple desired length by 2.
   */
  public static final int BYTES_PER_CHAR = 2;

  /**
   * This char is the delimiter character between each field of the message
   */
  private char delimiter = CxStringTokenizer.DEFAULT_DELIMITER;

  /**
   * This String is a delimiter character between each field of the message
   */
  private String delimiterString = ";";

  /**
   * This is the buffer containing fields delimited with some <I>special</I> character.
   */
  private CxListBuffer theStringBuf;

  /**
   * This is the buffer passed in or built, which is tokenized.
   */
  private CxListBuffer theStringRef;

  /**
   * This is the tokenizer checked by tokenInitiated()
   */
  private CxStringTokenizer theToker;

  /**
   * The position in theStringRef from which the next token is read.
   */
  private int currentPosition = 0;

  /**
   * Flag indicating which mode we are in to calculate the message length (versus actually using
   * the buffer).
   */
  private int mode = MESSAGE_BUILD_MODE;

  /**
   * The calculated length of the eventual message.
   */
  private int messageLength = 0;

  /**
   * Flag indicating whether the tokenization should be delayed until the first time one grabs
   * a token.
   */
  private boolean m_delayTokenize = false;

/**
   * Constructor
   * <p/>
   * the default constructor
   */
  //-------------------------------------------------------------------------
  public DelimBasedStringMessage() {
  //-------------------------------------------------------------------------
    this(DEFAULT_SIZE);
  } // end of DelimBasedStringMessage() constructor

  //-------------------------------------------------------------------------
  /**
   * Constructor
   * <p/>
   * Creates a very empty immutableMessage for building.
   *
   * @param size_or_mode The initial buffer size, or LENGTH_CALCULATION_MODE (-1) to only calculate
   *                     the length of the eventual message.
   */
  public DelimBasedStringMessage(int size_or_mode) {
  //-------------------------------------------------------------------------
    //----------------------------------------------------
    // Do we need to build or are we calculating the length
    //----------------------------------------------------
    if (LENGTH_CALCULATION_MODE != size_or_mode) {
      // Any value other than LENGTH_CALCULATION_MODE is used as the buffer capacity, including
      // MESSAGE_BUILD_MODE (-2). The mode stays MESSAGE_BUILD_MODE.
      theStringBuf = new CxListBuffer(size_or_mode);
      // No source buffer exists yet. initTokenizer() later moves the built buffer over for
      // reading.
      theStringRef = null;
    } else {
      // In length mode no buffer exists at all. The appendField calls only add to messageLength,
      // and toString() or the token methods would hit a null buffer.
      theStringBuf = null;
      theStringRef = null;
      // This is the only place the mode becomes LENGTH_CALCULATION_MODE. It cannot be changed
      // afterwards.
      mode = LENGTH_CALCULATION_MODE;
    }
  } // end of DelimBasedStringMessage(int) constructor


  //-------------------------------------------------------------------------
  /**
   * Constructor
   * <p/>
   *  This constructor will use the existing CxListBuffer as the VERY SAME immutableMessage without doing
   * any extra work.
   *
   * @param newBuff The {@code CxListBuffer} with which this instance will use.
   */
  public DelimBasedStringMessage(CxListBuffer newBuff) {
  //-------------------------------------------------------------------------
    theStringBuf = null;
    // The buffer passed in is held as is and shared with the caller, so appends and reads act on
    // the caller's buffer.
    theStringRef = newBuff;
    // Setting the delimiter also calls initTokenizer(). That does nothing here because
    // theStringRef is already set.
    setDelimiter(CxStringTokenizer.DEFAULT_DELIMITER);
  } // end of DelimBasedStringMessage(CxListBuffer) constructor


  //-------------------------------------------------------------------------
  /**
   * Constructor
   * <p/>
   * Creates an immutableMessage based on an existing String immutableMessage with the default delimiter of
   * CxStringTokenizer.DEFAULT_DELIMITER (which is ';')
   *
   * @param newString The String representation of this DelimBasedStringMessage.
   */
  public DelimBasedStringMessage(String newString) {
  //-------------------------------------------------------------------------
    theStringBuf = null;
    // These constructors are for parsing. Reading starts at position 0 of the wrapped string.
    theStringRef = new CxListBuffer(newString);
    // The default delimiter is ';', the same as CxStringTokenizer.DEFAULT_DELIMITER.
    setDelimiter(CxStringTokenizer.DEFAULT_DELIMITER);
  } // end of DelimBasedStringMessage(String) constructor


  //-------------------------------------------------------------------------
  /**
   * Constructor
   * <p/>
   * Creates an immutableMessage based on an existing String mesage.
   *
   * @param newString The String representation of this DelimBasedStringMessage.
   * @param delim     The char representation of the message delimiter.
   */
  //-------------------------------------------------------------------------
  public DelimBasedStringMessage(String newString, char delim) {
  //-------------------------------------------------------------------------
  theStringBuf = null;
  // The string is wrapped in a new buffer and read from position 0.
  theStringRef = new CxListBuffer(newString);
  // The caller's delimiter replaces the default before any token is read.
  setDelimiter(delim);
  } // end of DelimBasedStringMessage(String, char) constructor


  //-------------------------------------------------------------------------
  /**
   * Constructor
   * <p/>
   * Creates an immutableMessage based on an existing String immutableMessage with the default delimiter of
   * CxStringTokenizer.DEFAULT_DELIMITER (which is ';')
   *
   * @param busObjString   The String representation of this DelimBasedStringMessage.
   * @param delayTokenize  Should we do lazy tokenizing or upfront tokenizing?
   */
  public DelimBasedStringMessage(String busObjString, boolean delayTokenize) {
  //-------------------------------------------------------------------------
    m_delayTokenize = delayTokenize;
    // m_delayTokenize is stored but never read by the methods here. Tokenizing behaves the same
    // either way.
    theStringBuf = null;
    // The business object string is wrapped in a new buffer and read from position 0.
    theStringRef = new CxListBuffer(busObjString);
    // The default delimiter ';' is used for this message.
    setDelimiter(CxStringTokenizer.DEFAULT_DELIMITER);
  } // end of DelimBasedStringMessage(...) constructor


  //-------------------------------------------------------------------------
  /**
   * Constructor
   * <p/>
   * Creates an immutableMessage based on an existing String message.
   *
   * @param newString     The String representation of this DelimBasedStringMessage.
   * @param delim         The char representation of the message delimiter.
   * @param delayTokenize Should we do lazy tokenizing or do upfront tokenizing?
   */
  //-------------------------------------------------------------------------
  public DelimBasedStringMessage(String newString, char delim, boolean delayTokenize) {
  //-------------------------------------------------------------------------
    m_delayTokenize = delayTokenize;
    // As with the constructor above, the delay flag has no effect on parsing.
    theStringBuf = null;
    // The string is wrapped in a new buffer and read from position 0.
    theStringRef = new CxListBuffer(newString);
    // The caller's delimiter replaces the default before any token is read.
    setDelimiter(delim);
  } // end of DelimBasedStringMessage(String, char , boolean) constructor

  //-------------------------------------------------------------------------
  /**
   * Constructor
   * <p/>
   * Creates an immutableMessage based on an existing String message.
   *
   * @param newString The String representation of this DelimBasedStringMessage.
   * @param delim     The String representation of the message delimiter.
   */

  //-------------------------------------------------------------------------
  public DelimBasedStringMessage(String newString, String delim) {
  //-------------------------------------------------------------------------
    theStringBuf = null;
    // The string is wrapped in a new buffer and read from position 0.
    theStringRef = new CxListBuffer(newString);
    // Only the first char of delim is used. An empty delim string throws
    // StringIndexOutOfBoundsException in setDelimiter(String).
    setDelimiter(delim);
  } // end of DelimBasedStringMessage(String, String) constructor


  //-------------------------------------------------------------------------
  /**
   * Constructor
   *
   * @param cxListBuffer     The CxListBuffer representation of this DelimBasedStringMessage.
   * @param delim     The char representation of the message delimiter.
   */
  //-------------------------------------------------------------------------
  public DelimBasedStringMessage(CxListBuffer cxListBuffer, char delim) {
  //-------------------------------------------------------------------------
    theStringBuf = null;
    // The buffer passed in is shared with the caller, not copied.
    theStringRef = cxListBuffer;
    // The caller's delimiter replaces the default before any token is read.
    setDelimiter(delim);
  } // end of DelimBasedStringMessage(...) constructor


  //-------------------------------------------------------------------------
  /**
   * This will append a String "field" to this DelimBasedStringMessage<br>
   * along with a trailing delimiter character (that is the only way<br>
   * we can separate out fields without walking expensively the string).<br><br>
   * Null or empty fields are written as a null string.
   *
   * @param newField The String we are adding to the end of our DelimBasedStringMessage/Messae.
   */
  //-------------------------------------------------------------------------
  public void appendField(String newField) {
  //-------------------------------------------------------------------------
    if (LENGTH_CALCULATION_MODE == mode) {
      // The length tally assumes NULL_STRING_SIZE for a null field, which is the length of "null".
      if ((null == newField) || (newField.length() == 0)) {
        // An empty string is counted as NULL_STRING_SIZE too, since build mode writes an empty
        // field as "null".
        messageLength += NULL_STRING_SIZE;
      } else {
        messageLength += newField.length();
      }
      // The +1 counts the trailing delimiter written after every field. Fields "ab" and null give
      // 2 + 1 + 4 + 1 = 8.
      messageLength += 1;
    } else {
      //------------------------------------------------------
      // If there is no build buffer yet, append to the
      // buffer passed in to the constructor
      //------------------------------------------------------
      if (null == theStringBuf) {
        // When the message was built around an existing buffer, new fields go onto the end of that
        // same buffer. The tokenizer and the builder then share one buffer.
        theStringBuf = theStringRef;
      }

      //---------------------------------------
      // add on the new field to the DelimBasedStringMessage/Message
      //---------------------------------------
      if ((newField == null) || (newField.equals(""))) {
        //------------------------------------------------------
        // Ouput a null string to the buffer
        //------------------------------------------------------
        theStringBuf.append((String) null);
      } else {
        // Every field is followed by the delimiter, so the message always ends with one, for
        // example "a;b;".
        theStringBuf.append(newField);
      }

      //-----------------------------------------------------
      // now add on the delimiterString field delimiter
      //-----------------------------------------------------
      theStringBuf.append(delimiterString);
    }
  } // end of appendField(String) method


  //-------------------------------------------------------------------------
  /**
   * Appends a CxListBuffer field to the end of the string buffer.
   *
   * @param newField A CxListBuffer representing the field we are going to add on to the end of our delimited buffer.
   */
  //-------------------------------------------------------------------------
  public void appendField(CxListBuffer newField) {
  //-------------------------------------------------------------------------
    if (LENGTH_CALCULATION_MODE == mode) {
      // The length tally works the same as for String fields, with NULL_STRING_SIZE counted for a
      // null field.
      if ((null == newField) || (newField.length() == 0)) {
        // An empty buffer is counted as NULL_STRING_SIZE too, since build mode writes "null" for it.
        messageLength += NULL_STRING_SIZE;
      } else {
        messageLength += newField.length();
      }
      // The +1 counts the trailing delimiter written after every field.
      messageLength += 1;
    } else {
      //------------------------------------------------------
      // If there is no build buffer yet, append to the
      // buffer passed in to the constructor
      //------------------------------------------------------
      if (null == theStringBuf) {
        // When the message was built around an existing buffer, new fields go onto the end of that
        // same buffer.
        theStringBuf = theStringRef;
      }

      //---------------------------------------
      // add on the new field to the DelimBasedStringMessage/Message
      //---------------------------------------
      if ((newField == null) || (newField.length() == 0)) {
        //------------------------------------------------------
        // Ouput a null string to the buffer
        //------------------------------------------------------
        theStringBuf.append((String) null);
      } else {
        // A field that itself contains the delimiter will split into several tokens when the
        // message is read back.
        theStringBuf.append(newField);
      }

      //-----------------------------------------------------
      // now add on the delimiterString field delimiter
      //-----------------------------------------------------
      theStringBuf.append(delimiterString);
    }
  } // end of appendField(CxListBuffer) method

  /**
   * initTokenizer - makes the built buffer the one to be tokenized, if none is set yet.
   */
  //-------------------------------------------------------------------------
  public void initTokenizer() {
  //-------------------------------------------------------------------------
    if (null == theStringRef) {

      // This moves the built buffer over for reading. It has an effect only when no source buffer
      // was set.
      theStringRef = theStringBuf;

      // After the move, appendField would write to theStringRef, because theStringBuf is null
      // again.
      theStringBuf = null;
    }
  } // end of initTokenizer() method

  //-------------------------------------------------------------------------
  /**
   * nextToken() - Return the next non-empty field/token for this DelimBasedStringMessage, <br><br>
   * The initTokenizer() needs to be called prior to
   */
  //-------------------------------------------------------------------------
  public String nextToken() {
  //-------------------------------------------------------------------------
    int start_token_position = currentPosition; // start from current position
    // Reading starts at currentPosition, which only moves forward. Tokens cannot be re-read.
    int end_token_position = 0;
    // A null here is returned as is when the buffer is empty, so callers get null rather than an
    // exception.
    String tokenReturnValue = null;

    // The loop below does not check for the end of the buffer. Behaviour past the last field
    // depends on CxListBuffer.substring.
    if (0 != theStringRef.length()) {
      // This loop skips empty fields between repeated delimiters by moving one position each time.
      do {
        // After an empty read the start is on a delimiter. Moving forward by one skips it, so
        // ";;a" yields "a".
        if ((null != tokenReturnValue) && (tokenReturnValue.equals(""))) {
          // The position advances only after an empty token. The first pass reads at
          // currentPosition itself.
          start_token_position++;
        }
        // Starting from the current position fetch from the current String tokens.
        tokenReturnValue = theStringRef.substring(start_token_position, delimiter);

        // calculate the end of the retrieved token
        end_token_position = start_token_position + tokenReturnValue.length();
      } while (tokenReturnValue.equals(""));

      // set the current position to the end of the token
      currentPosition = end_token_position + 1;
    }

    // The position is left just past the delimiter of the returned token. For "ab;cd;" it becomes
    // 3 after "ab".
    return tokenReturnValue;
  } // end of nextToken() method

  //-------------------------------------------------------------------------
  /**
   * nextToken() - Return the next field as a ListBuffer for this DelimBasedStringMessage, <br><br>
   *
   * @return CxListBuffer 
   */
  //-------------------------------------------------------------------------
  public CxListBuffer nextTokenAsCxListBuffer() {
  //-------------------------------------------------------------------------

    CxListBuffer cxReturnValue = null;

    // Reading starts at currentPosition, the same position shared with nextToken().
    int start_token_position = currentPosition; // start from current position
    // The end position stays at the start when no list is returned.
    int end_token_position = 0;

    // This loop exits only once subList returns non-null. A null result repeats the same call with
    // the same start.
    if (0 != theStringRef.length()) {
      // Unlike nextToken(), this loop does not skip empty fields. An empty list is returned as it
      // is.
      do {
        // Each pass calls subList again with the same start position.
        if (null == cxReturnValue) {
          // subList reads from the start position up to the next delimiter.
          cxReturnValue = theStringRef.subList(start_token_position, delimiter);
          // The end of the token is the start plus the length of the list returned.
          if (null != cxReturnValue) {
            // Combined with the +1 below, this moves the position past the token and its
            // delimiter.
            end_token_position = start_token_position + cxReturnValue.length();
          } else {
            // With no list returned, the end stays at the start of the token.
            end_token_position = start_token_position;
          }
        }
      } while (null == cxReturnValue);
      // set the current position to the end of the token
      currentPosition = end_token_position + 1;
    }
    // A null result is returned when the buffer is empty.
    return (cxReturnValue);
  } // end of nextTokenAsCxListBuffer() method


  //-------------------------------------------------------------------------
  /**
   * Skip the next n tokens determined by the {@code tokenSkipAmount} parameter.
   *
   * @param tokenSkipAmount An int containing the number of tokens to skip ahead.
   */
  //-------------------------------------------------------------------------
  public void skipTokens(int tokenSkipAmount) {
  //-------------------------------------------------------------------------
    for (int i = 1; i <= tokenSkipAmount; i++) {
      // Each skip uses nextToken(), so empty fields are not counted. Zero or a negative count
      // skips nothing.
      nextToken();
    }
  } // end of skipTokens(int) method


  //-------------------------------------------------------------------------
  /**
   * Fetches the next token; the parameter is ignored.
   *
   * @param skipToLast not used.
   */
  //-------------------------------------------------------------------------
  public String nextToken(boolean skipToLast) {
  //-------------------------------------------------------------------------
    return nextToken();

  } // end of nextToken(boolean) method


  //-------------------------------------------------------------------------
  /**
   * hasMoreTokens() - returns true if a delimiter is found after the current
   * position within the theStringRef buffer.
   */
  //-------------------------------------------------------------------------
  public boolean hasMoreTokens() {
  //-------------------------------------------------------------------------
    boolean hasMoreTokens = false;

    // The delimiter is searched from the current position on; indexOf gives -1 when there is none,
    // so a delimiter at index 0, as in ";a;", counts.
    int delimLocation = theStringRef.indexOf(delimiter, currentPosition);
    // A delimiter is required after the position, so a last field with no trailing delimiter is
    // not reported.
    if (delimLocation >= 0) {
      // This only detects another delimiter. Trailing empty fields like ";;" still report true.
      hasMoreTokens = true;
    }
    // Only the delimiter's presence is checked. Whether that field is empty is not.
    return hasMoreTokens;
  } // end of hasMoreTokens() method


  //-------------------------------------------------------------------------
  /**
   * Returns the entire buffer being tokenized
   */
  //-------------------------------------------------------------------------
  public CxListBuffer nextCxListBufferToken() {
  //-------------------------------------------------------------------------
    return theStringRef;
  } // end of nextCxListBufferToken() method


  //-------------------------------------------------------------------------
  /**
   * Returns the contents of the stringBuffer containing the DelimBasedStringMessage.
   */
  //-------------------------------------------------------------------------
  @Override
  public String toString() {
  //-------------------------------------------------------------------------
    String ourToString = null;
    // While a built buffer exists it takes priority. After initTokenizer() the source buffer is
    // printed.
    if (null != theStringBuf) {
      // This returns the built message, including the trailing delimiter.
      ourToString = theStringBuf.toString();
    } else {
      // With neither buffer set, as in length mode, this throws NullPointerException.
      ourToString = theStringRef.toString();
    }
    // The returned string is the whole message, not just the part still unread.
    return ourToString;
  } // end of toString() method


  //-------------------------------------------------------------------------
  /**
   * Returns the CxListBuffer representation of this DelimBasedStringMessage.
   */
  //-------------------------------------------------------------------------
  public CxListBuffer toList() {
  //-------------------------------------------------------------------------
    if (null != theStringBuf) {
      // The live buffer is returned, not a copy. Changes made by the caller show up in this
      // message.
      return theStringBuf;
    }
    // This may be null in length mode.
    return theStringRef;

  } // end of toList() method

  //-------------------------------------------------------------------------
  /**
   * Sets the delimiter character for this DelimBasedStringMessage.
   *
   * @param delim The char used for the delimiter -- only one delimiter string is support now.
   */
  //-------------------------------------------------------------------------
  public void setDelimiter(char delim) {
  //-------------------------------------------------------------------------
    delimiter = delim;
    // delimiterString is kept in step for appends. Both must always hold the same char.
    delimiterString = String.valueOf(delim);

    //-----------------------------------------------------
    // if the buffer is set, reset the tokenizer
    //-----------------------------------------------------
    if (null != theStringRef) {
      // This does nothing when theStringRef is already set, because initTokenizer() only acts when
      // it is null. The read position is not reset.
      initTokenizer();
    }
  } // end of setDelimiter(char) method


  //-------------------------------------------------------------------------
  /**
   * Sets the delimiter character for this DelimBasedStringMessage.
   *
   * @param delim The String whose first char is used for the delimiter -- only one delimiter string is support now.
   */
  //-------------------------------------------------------------------------
  public void setDelimiter(String delim) {
  //-------------------------------------------------------------------------
    setDelimiter(delim.charAt(0));
  } // end of setDelimiter(String) method


  //-------------------------------------------------------------------------
  /**
   * Returns an aproximate number of bytes that this DelimBasedStringMessage takes in the buffer.
   *
   * @return number of bytes the total string take in the buffer
   */
  //-------------------------------------------------------------------------
  public int getSizeInBytes() {
  //-------------------------------------------------------------------------
    int byteCount = 0;
    //-------------------------------------------------------------
    // If we're only doing a 'getlength', return multiply the length
    // we've been calculating time BYTES_PER_CHAR (a char takes 2 bytes).
    //--------------------------------------------------------------
    if (LENGTH_CALCULATION_MODE == mode) {
      // In length mode the byte count is messageLength times 2. Fields "ab" and null give 8 chars,
      // or 16 bytes.
      byteCount = messageLength * BYTES_PER_CHAR;
    }
    //-----------------------------------------------
    // Otherwise get the length of the message and then
    // multiple it times the aproximative size of
    // BYTES_PER_CHAR (a char takes 2 bytes).
    //-----------------------------------------------
    else {
      // The count multiplies chars by two. It is not an encoded byte length, and toString() may
      // throw NullPointerException as described above.
      byteCount = toString().length() * BYTES_PER_CHAR;
    }
    // The result is an estimate based on char count, not an encoded byte count.
    return byteCount;
  } // end of getSizeInBytes() method


  //-------------------------------------------------------------------------
  /**
   * Returns the current position of the tokenizer
   *
   * @return int indicating the current string position
   */
  //-------------------------------------------------------------------------
  public int getCurrentPosition() {
  //-------------------------------------------------------------------------
    return currentPosition;
  } // end of getCurrentPosition() method


  //-------------------------------------------------------------------------
  /**
   * Returns the anticipated length of the message.
   *
   * @return int indicating anticipated message length
   */
  //-------------------------------------------------------------------------
  public int getMessageLength() {
  //-------------------------------------------------------------------------
    return messageLength;
  } // end of getMessageLength() method


  //-------------------------------------------------------------------------
  /**
   * Returns the length of the build buffer.
   *
   * @return int indicating the build buffer length
   */
  //-------------------------------------------------------------------------
  public int getStringBufferLength() {
  //-------------------------------------------------------------------------
    return theStringBuf.length();
  } // end of getStringBufferLength() method


  //-------------------------------------------------------------------------
  /**
   * Returns the character representation of this Delimited Message's delimiter.
   *
   * @return char indicating the delimiter.
   */
  //-------------------------------------------------------------------------
  public char getDelimiter() {
  //-------------------------------------------------------------------------
    return delimiter;
  } // end of getDelimiter() method


  //-------------------------------------------------------------------------
  /**
   * Returns the mode indicating: LENGTH_CALCULATION_MODE or MESSAGE_BUILD_MODE.
   *
   * @return int indicating the mode.
   */
  //-------------------------------------------------------------------------
  public int getMode() {
  //-------------------------------------------------------------------------
    return mode;
  } // end of getMode() method


  //-------------------------------------------------------------------------
  /**
   * Returns boolean indicating whether the tokenizer has been initialized.
   *
   * @return boolean indicating whether the tokenizer is set.
   */
  //-------------------------------------------------------------------------
  public boolean tokenInitiated() {
  //-------------------------------------------------------------------------
    return (null != theToker) ? true : false;
  } // end of tokenInitiated() method


} // end of DelimBasedStringMessage class
