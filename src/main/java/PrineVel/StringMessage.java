/*
 * Encodes a sequence of string fields as a length, a one-character delimiter and the field text,
 * and reads them back in order. A message built with the no-argument or size constructor appends
 * fields to a CxListBuffer. One built with LENGTH_CALCULATION_MODE keeps no buffer and only adds
 * up the characters the same fields would take, which getSizeInBytes turns into bytes. Messages
 * built from existing text are read with nextToken or skipTokens. These share currentPosition and
 * use readFieldLength to parse each length prefix.
 */
package PrineVel;

import PrineVel.Exceptions.SerializationVersionFormatException;

//---------------------------------------------------------
//Class:        StringMessage
//
//Description:  Used for messaging between embedded objects.  Each value is
//              written as its length, a delimiter and the value itself.
//
//------------------------------------------------------------
public class StringMessage
{
    public static final String COPYRIGHT   = "Copyright Example Corporation 2004, 2010.";
    public static final String CLASSNAME   = StringMessage.class.getName();

    // constants
    public static final int    LENGTH_CALCULATION_MODE = -1;
    public static final int    MESSAGE_BUILD_MODE = -2;
    public static final int    HEADER_POSITION = 0;
    public static final int    HEADER_LENGTH = 14;
    public static final int    TRANSACTION_HEADER_LENGTH = 25;
    private static final int   DEFAULT_SIZE = 1024;
    /**
     * "null" has four characters, so this is 4. Length mode counts each null or empty field as
     * "4", a delimiter and four characters, 6 in all.
     */
    public static final int NULL_STRING_SIZE = String.valueOf((String)null).length();
    public static final int    BYTES_PER_CHAR = 2;

    /**
     * The char is what readFieldLength matches when reading, and the string is what appendField
     * writes. setDelimiter sets both together, but the no-argument and size constructors leave
     * them at these separate initial values.
     */
    private char delimiter = CxStringTokenizer.DEFAULT_DELIMITER; 
    private String delimiterString = ";"; 

    private CxListBuffer  theStringBuf;    // create the message
    private int mode = MESSAGE_BUILD_MODE;
    private int messageLength = 0;
    private int currentPosition = 0;
    
    /**
     * Length prefix written for null or empty fields. It matches NULL_STRING_SIZE, so build mode
     * and length mode agree.
     */
    private final String nullStringLength = "4"; 

    //------------------------------------
    //Constructor
    //  Creates the initial beginning.
    //------------------------------------
    public StringMessage()
    {
        this(DEFAULT_SIZE);
    }

    //------------------------------------
    //Constructor
    //  size_or_mode is either the buffer size or LENGTH_CALCULATION_MODE
    //------------------------------------
    public StringMessage(int size_or_mode)
    {

        // Only -1 selects length mode. Any other value, MESSAGE_BUILD_MODE included, is passed to
        // CxListBuffer as a size, and the mode stays MESSAGE_BUILD_MODE.
        if( LENGTH_CALCULATION_MODE != size_or_mode){
           theStringBuf = new CxListBuffer(size_or_mode);
        }else{
           theStringBuf = null;
           mode=LENGTH_CALCULATION_MODE;
        }
    }    

    //------------------------------------
    //Constructor
    //------------------------------------
    public StringMessage(String newString)
    {
        theStringBuf = new CxListBuffer(newString);
        setDelimiter(CxStringTokenizer.DEFAULT_DELIMITER);
    }

    //------------------------------------
    //Constructor
    //------------------------------------
    public StringMessage(String newString, String delim)
    {
        theStringBuf = new CxListBuffer(newString);
        setDelimiter(delim);
    }

    //----------------------------------
    //Constructor
    //----------------------------------
    public StringMessage(CxListBuffer newBuff)
    {
        theStringBuf = newBuff;
        setDelimiter(CxStringTokenizer.DEFAULT_DELIMITER);
    }

    //------------------------------------------------------------
    // Transform a busoject's string message into StringMessage
    //------------------------------------------------------------
    public StringMessage(String busObjString, boolean delay) 
    {
        theStringBuf = new CxListBuffer(busObjString);
        setDelimiter(CxStringTokenizer.DEFAULT_DELIMITER);
    }
    
    
    //---------------------------------------------------------
    // appendField method.
    //  The default seperator is used
    //---------------------------------------------------------
    public void appendField(String newField)
    {
    	// Length mode adds the prefix digits, one delimiter and the text. "abc" adds 1 + 1 + 3 =
    	// 5, the size of "3;abc", and a 12-character field adds 2 + 1 + 12 = 15.
    	if (LENGTH_CALCULATION_MODE == mode ) {
           if ( newField == null || newField.equals("")){
               // 4;null
               messageLength +=  String.valueOf(this.NULL_STRING_SIZE).length();
               messageLength++;
               messageLength += this.NULL_STRING_SIZE;
           }else{
              // string length size, len of newField, delim
              messageLength +=  String.valueOf(newField.length()).length(); 
              messageLength ++;
              messageLength += newField.length();
           }
    	}else{
    		// Null and empty fields take the same branch and are written alike, so a reader cannot
    		// tell them apart.
    		if ((null == newField) || (newField.equals(""))) {
    			theStringBuf.append(nullStringLength);
    			theStringBuf.append(delimiterString); 
    			theStringBuf.append((String)null);
    		}else {
	            theStringBuf.append( String.valueOf(newField.length()) );
	            theStringBuf.append(delimiterString); 
    			theStringBuf.append(newField);
    		}
    	}
    }
    
    //---------------------------------------------------------
    // nextToken method.
    // uses the current delimiter, which can be changed via
    // setDelimiter();
    public String nextToken() throws SerializationVersionFormatException
    {
        // Returns null once every field is read. With ';' as delimiter, on "3;abc2;de" the first
        // call reads length 3, moves to index 2 and returns "abc", ending at index 5. The next
        // call returns "de" at index 9, the end, and a third returns null.
        if (currentPosition >= theStringBuf.length())
            return null;
        int fieldLength = readFieldLength();
        try {
            String ret = theStringBuf.substring(currentPosition, currentPosition + fieldLength);
            currentPosition += fieldLength;
            return ret;
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    //---------------------------------------------------------
    // SkipTokens method.
    // Skips the given number of fields from the current position.
    public void skipTokens( int numTokens )
    {
        // Stops early at the buffer end. A malformed prefix ends the loop silently, leaving
        // currentPosition after the last field skipped. Lengths are added without checking the
        // buffer end, so currentPosition can pass it, after which nextToken returns null.
        try {
            int maxPos = theStringBuf.length();
            for (int i = 0; (i < numTokens) && (currentPosition < maxPos); i++) {
                int len = readFieldLength();
                currentPosition += len;
            }
        } catch (SerializationVersionFormatException se) {
        }
    }

    //------------------------------------
    //ToString
    //------------------------------------
    public String toString()
    {
        if ( theStringBuf != null ) {
           return theStringBuf.toString();
        }else{
           return null;
        }
    }

    //------------------------------------
    //Return the StringBuffer with the string in it
    //------------------------------------
    public CxListBuffer toList()
    {
        return theStringBuf;
    }


    //---------------------------------------
    //SetDelimiter
    //---------------------------------------
    public void setDelimiter(char delim)
    {
        delimiter = delim;
        delimiterString = String.valueOf(delim);
    }

    //---------------------------------------
    //SetDelimiter
    //---------------------------------------
    public void setDelimiter(String delim)
    {
        // Only the first character is used, and an empty string throws
        // StringIndexOutOfBoundsException.
        setDelimiter(delim.charAt(0));
    }

    //--------------------------------------------
    // Size of the message
    // in byte
    public int getSizeInBytes() 
    {
        int byteCount; 
        // Length mode uses the running count because it has no buffer. Either way each character
        // counts as two bytes, so 15 characters give 30.
        if ( mode == LENGTH_CALCULATION_MODE ) {
            byteCount =  messageLength * StringMessage.BYTES_PER_CHAR; 
        }else{
           byteCount = (theStringBuf.length()* StringMessage.BYTES_PER_CHAR); 
        }
        return byteCount;  
    }

    public int getCurrentPosition() 
    {
        return currentPosition;
    }

    public int getMessageLength() 
    {
        return messageLength; 
    }
    
    public int getStringBufferLength() 
    {
        // Throws NullPointerException in length mode, where theStringBuf is null.
        return theStringBuf.length(); 
    }

    public int getMode() 
    {
        return mode; 
    }
    
    //---------------------------------------------------------
    // readFieldLength method.
    //  Internal routine to read the string length of the next
    //  field.
    //---------------------------------------------------------
    private final int readFieldLength() throws SerializationVersionFormatException
    {
        // Parses decimal digits from currentPosition. A delimiter counts only after at least one
        // digit, so a prefix starting with the delimiter, another non-digit or the buffer end
        // throws. On success currentPosition moves just past the delimiter: on "12;..." at index 0
        // it returns 12 and sets the position to 3.
        int posIndex = currentPosition;
        int fieldLength = 0;
        boolean delimFound = false;

        while (posIndex < theStringBuf.length()) {
            char ch = theStringBuf.charAt(posIndex);
            if (ch >= '0' && ch <= '9') {
                // Digit runs are not capped, so a prefix beyond int range wraps around in int
                // arithmetic.
                fieldLength *= 10;
                fieldLength += ch - '0';
                posIndex++;
                continue;
            }
            else if (ch == delimiter) {
                if (posIndex > currentPosition) {
                    posIndex++;
                    delimFound = true;
                }
            }
            break;
        }

        if (delimFound) {
            currentPosition = posIndex;
            return fieldLength;
        } else
            throw new SerializationVersionFormatException(CxContext.msgs.generateMsg(202, 6));
    }


} //End of class
