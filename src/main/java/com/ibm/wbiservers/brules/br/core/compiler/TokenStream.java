/*
 * Splits a rule expression string into Token objects on demand and collects Problem objects for
 * malformed text. All scanning shares one cursor, position, which createToken moves forward and
 * deleteToken moves back, so recognizers can try a token and then widen or undo it. next() records
 * its result in previous, which decides context cases such as negative numbers and keywords after
 * a period. next1 drains the nextTokens buffer first, then tries each recognizer in a fixed order
 * on the first non-blank character and returns the first hit. The buffer is filled either by peek
 * (one token) or by the precompute constructor (the whole expression).
 */
package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbit.model.utils.problems.Problem;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public class TokenStream {
   
   private final static String copyright =
   
      "Licensed Material - Property of Acme  5724-I66, 5724-L01 (C) " +
      "Copyright Acme Corporation 2005, 2009 - All Rights Reserved. Note to " +
      "U.S. Government Users Restricted Rights - Use, duplication or " +
      "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.".intern();
     
   /**
    * Text being scanned; it is never changed, and every offset and token range indexes into it.
    */
   String expression;
   /**
    * Offset of the next unread character; it reaches expression.length() once scanning is done.
    */
   int position = 0;
   /**
    * FIFO of tokens already scanned but not yet returned; next1 removes from index 0 before it
    * reads any characters.
    */
   ArrayList nextTokens = new ArrayList();
   /**
    * Problems in the order they were recorded; next1 also checks whether it is empty to choose how
    * to recover from unknown text.
    */
   ArrayList errors = new ArrayList();
   /**
    * Last value returned by next(), possibly null; because peek also calls next(), this is the
    * peeked token even before it is consumed.
    */
   Token previous;

   /**
    * Characters that end a word; indexOfSeparator looks for these only, so a tab or newline does
    * not end a number or identifier.
    */
   private static final String SEPARATORS = " (),.|&+-*/%<>=!\':";
   
   /**
    * Letters allowed right after a backslash in a string literal; addEscapeCharProblems reports
    * any other letter.
    */
   private static final String ESCAPE_CHARACTERS = "btnfr\'\"";
   
   /**
    * Prints the tokens of sample expressions without precompute, showing NULL where no token was
    * recognized.
    */
   public static void main(String[] args) {
      String[] expressions = new String[]{
            "a + emp... c' 'c ' 'c + bcd",
            "\"abc\" \" sdf\"  \"bd + ef",
            "a = b.c + d<e + d<=e",
            "0.23 + 10.412 10 1r4.23 12.1r23",
            "customer   age *",
            "customer age * 20:foo a:"
      };
      
      for (int i = 0; i < expressions.length; i++) {
         String exp = expressions[i];
         TokenStream ts = new TokenStream(exp,false);
         System.out.println(">>>> '" + exp + "'");
         // The loop ends even when tokens are null, because unknown text always moves position
         // forward (see next1).
         while (ts.hasNext()) {
            Token tok = ts.next();
            if (tok != null)
               System.out.print(tok.printString());  
            else
               System.out.print("NULL");
            System.out.print(" - ");
         }
         System.out.println("");
      }      
   }

   /**
    * With precompute, every token is scanned now and unrecognized text is dropped. After that,
    * position is at the end and hasNext stays true only while the list has tokens left.
    */
   public TokenStream(String expression, boolean precompute) {
      this.expression = expression;
      
      if (precompute) {
         ArrayList tokens = new ArrayList();
         while (position < expression.length()) {       
            Token t = next();
            if (t != null)
               tokens.add(t);
         }
         
         nextTokens = tokens;
      }
   }
   
   /**
    * True does not promise a token: the remaining text may produce null from next().
    */
   public boolean hasNext() {
      return (position < expression.length()) || (nextTokens.size() > 0);
   }
   
   /**
    * Scans and buffers one token when the buffer is empty; a null result is not buffered. The scan
    * still moves position and records any problem, and it throws NoSuchElementException when
    * nothing is left.
    */
   public Token peek() {
      if (nextTokens.size() == 0) {
         Token t = next();
         if (t != null)
            nextTokens.add(t);
         return t;
      }
      else {      
         return (Token)nextTokens.get(0);
      }
   }
   
   /**
    * With tokens buffered, this is ahead of the start of the token next() will return.
    */
   public int getPosition() {
      return position;
   }
   
   public Token next() {
      previous = next1();
      return previous;
   }
   
   private int indexOfSeparator() {
      int searchPosition = position;

      // Skip over the xsd: prefix
      final String XSD = "xsd:";
      final String AT_XSD = "@xsd:";
      if(expression.startsWith(XSD, position)){
    	  searchPosition += XSD.length();
      }
      else if(expression.startsWith(AT_XSD, position)){
    	  searchPosition += AT_XSD.length();
      }
      
      int result = expression.length();      
      for (int i = 0; i < SEPARATORS.length(); i++) {
         char separator = SEPARATORS.charAt(i);
         int index = expression.indexOf(separator, searchPosition);
         if (index >= 0) {
            result = Math.min(result,index);
         }
      }
      return result;
   }
   
   /**
    * Points position at start so the prefix check applies there, then restores it, leaving the
    * caller's cursor unchanged.
    */
   private int indexOfSeparator(int start) {
      int lastPosition = position;
      position = start;
      start = indexOfSeparator();
      position = lastPosition;
      return start;
   }
   
   public Problem[] getErrors() {
      Problem[] result = new Problem[errors.size()];
      return (Problem[])errors.toArray(result);
   }
 
   private void addProblem(Problem problem) {
      errors.add(problem);
//The error message contain information about the text length, so normally the position
//of the next token is the offset, plus the length of the text.
      position += problem.getLength();
   }
   
   /**
    * Builds a token from position to stopPosition, exclusive, and moves position to stopPosition.
    * A token that starts on the last character always leaves position at the end.
    */
   private Token createToken(int tokType, int stopPosition) {
      Token tok = new Token(expression,tokType,position,stopPosition - position);
      if (position+1 == expression.length())
         position = expression.length();
      else
         position = stopPosition;
      return tok;
   }
   
   /**
    * Rewinds by the token's length, which assumes position still sits at the token's end; tokens
    * must be undone in reverse order of creation.
    */
   private void deleteToken(Token tok) {
      position -= tok.getLength();
   }
   
   /**
    * The order of recognizers decides ties: '-' is tried before numbers, '<' as an empty marker
    * before it is tried as a comparison, and "return" before identifiers. After each hit,
    * whitespace is skipped so the next call starts on a token.
    */
   private Token next1() {
   
      Token token = null;
      if (!hasNext())
         throw new NoSuchElementException();   
      
      if (nextTokens.size() > 0) {
         token = (Token)nextTokens.remove(0);
         return token;
      }
      
      // curChar is the first non-whitespace character; position has been moved onto it.
      char curChar = getNextChar();
      if ((token = getSingleToken(curChar)) != null) {   
         skipWhitespace();
         return token;
      }
            
      if ((token = getSingleCharOperatorToken(curChar)) != null) {   
         skipWhitespace();
         return token;
      }
      
      if ((token = getEmptyToken(curChar)) != null) {   
         skipWhitespace();
         return token;
      }
      
      if ((token = getMultiCharOperatorToken(curChar)) != null) {   
         skipWhitespace();
         return token;
      }
            
      if ((token = getCharToken(curChar)) != null) {   
         skipWhitespace();
         return token;
      }
      
      if ((token = getNumberToken(curChar)) != null) {   
         skipWhitespace();
         return token;
      }

      if ((token = getReturnToken(curChar)) != null) {   
    	  skipWhitespace();
    	  return token;
      }
      
      if ((token = getIdentifierToken(curChar)) != null) {   
         skipWhitespace();
         return token;
      }
      
      if ((token = getStringToken(curChar)) != null) {   
         skipWhitespace();
         return token;
      }

      if ((token = getColonToken(curChar)) != null){
    	  skipWhitespace();
    	  return token;
      }
      
      // predetermine the len of unidentifiable token
      if (errors.isEmpty()) {
        // For the first problem, the text up to the next separator is reported, with a length
        // reaching the end of the expression. addProblem therefore jumps position to the end and
        // scanning stops; for example, "a # b" at offset 2 reports "#" and ends.
        int index = indexOfSeparator();   
        Object[] args = {expression.substring(position, index)};
        addProblem(ProblemWrapper.unknownTokenType(position, expression.length() - position, args));
        } else {
           // Once a problem exists, only one character is skipped, so scanning keeps going but
           // always makes progress.
           position++;
      }
      return null;
   }
   
   /**
    * Uses Character.isWhitespace, so tabs and line breaks are skipped too, and it stops at the end
    * of the text.
    */
   private void skipWhitespace() {
      if (position >= expression.length()) {
    	  return;
      }
      char curChar = expression.charAt(position);
      while (Character.isWhitespace(curChar)) {
         position++;
         if (position >= expression.length()) {
            break;
         }
         curChar = expression.charAt(position);
      }
   }
   
   /**
    * Skips whitespace from position and returns the character now there; if whitespace runs to the
    * end, it returns the blank it started on. At or past the end, it returns the character just
    * before position.
    */
   private char getNextChar(){
	   if(position >= expression.length()){
		   return expression.charAt(position - 1);
	   }
	   
	   char curChar = expression.charAt(position);
	   skipWhitespace();
	   if(position < expression.length())
		   curChar = expression.charAt(position);
	   return curChar;
   }
   
   /**
    * Each of the four punctuation marks is a one-character token; a '.' inside a number never gets
    * here because getNumberToken takes the fraction itself.
    */
   private Token getSingleToken(char curChar){
	   int type = -1;
	  
	   if (curChar == '(') {
	         type = Token.TK_OPEN;
	      }
	      else if (curChar == ')') {
	         type = Token.TK_CLOSE;
	      }
	      else if (curChar == ',') {
	         type = Token.TK_COMMA;
	      }
	      else if (curChar == '.') {
	    	  type = Token.TK_PERIOD;
	      }

	     if(type == -1)  return null;
	     else return createToken(type, position + 1);
   }
   
   /**
    * Any of / * + - % is an operator token of length one. Only a '-' with no previous token, or
    * right after an operator or assignment, may start a negative number, so after '(' or ',' it
    * stays an operator.
    */
   private Token getSingleCharOperatorToken(char curChar){
	  final String singleCharOperators = "/*+-%";
	  final char MINUS_SIGN = '-';

	      if (singleCharOperators.indexOf(curChar) != -1) {
	    	  
	          boolean handleNegativeNum = false;
	          boolean isPreviousTokenOperator = true;
	    	  
	    	  if(previous != null){
	    		  // operator (7) or assignment (11)
	    		  isPreviousTokenOperator = previous.getType() == Token.TK_OPERATOR || previous.getType() == Token.TK_ASSIGNMENT;
	    	  }
	    	  
	    	  // A minus sign at the start or right after an operator may begin a negative number:
	    	  // cust.age - 8 -> this expression needs to be handled the as - operator, 8 
	    	  // cust.age - -8 -> this expression needs to be handled like customer.age - -8
	          if(expression.charAt(position) == MINUS_SIGN && isPreviousTokenOperator){
	        	  handleNegativeNum = true;
	          }
	          
	          // Created first so that position moves past the sign before the number is looked
	          // for; this token is returned if no number follows.
	          Token operatorTok = createToken(Token.TK_OPERATOR, position + 1);
	          
	          if(handleNegativeNum){
	        	  
	        	  // We may have a negative number, set position before skipping white space
	        	  // We don't want to lose the whitespace between the minus sign and the number
	        	  int whiteSpaceStart = position;
	        	  skipWhitespace();
	        	  int whiteSpaceEnd = position;
	        	  
	        	  // The character after the sign decides whether the text is parsed as a number.
	        	  Token numberTok = position < expression.length() ? getNumberToken(expression.charAt(position)) : null;
	        	  
	        	  // Not a number, keep the plain operator
	        	  if(numberTok == null){
	        		  return operatorTok;
	        	  }
	        	  
	        	  // Rewind to the minus sign; the number token spans the sign, white space and digits
		          int stopPosition = position;
		          // Trace for "a = - 8": the operator spans 4..5, whitespace 5..6, and the number
		          // 6..7. Undoing the number, the operator and one blank returns position to 4,
		          // and the new token covers "- 8".
		          deleteToken(numberTok);
		          deleteToken(operatorTok);
		          position -= (whiteSpaceEnd - whiteSpaceStart);
		        
		          Token negativeNumTok = createToken(Token.TK_NUMBER, stopPosition);
		          
		       	  return negativeNumTok;
	          }
	          
	          return operatorTok;
	       }
	      
	      return null;
   }
   
   /**
    * A '<' followed later by '?' forms one empty token through that '?', or through "??" when
    * doubled; "<x?" gives "<x?". If another '<' comes before the '?', as in "a<b<?" at offset 1,
    * null is returned and '<' is tried as a comparison.
    */
   private Token getEmptyToken(char curChar){
      final char EMPTY_EXP_START_CHAR = '<';
      final char EMPTY_EXP_CLOSE_CHAR = '?';
      
      if (curChar != EMPTY_EXP_START_CHAR) {
         return null;
      }
      
      int endPos = expression.indexOf(EMPTY_EXP_CLOSE_CHAR, position);
      if (endPos == -1) {
         return null;
      }
      
      // Check if another '<' exists between the '<' and '?'
      if( endPos < expression.length()) {
    	  int index = expression.indexOf('<', position + 1);
    	  if((index != -1) && index < endPos) {
    		 return null;
    	  }
      }
      
      if (endPos + 1 < expression.length() && expression.charAt(endPos + 1) == '?') {
            endPos++;
      }
      return createToken(Token.TK_EMPTY, endPos + 1);
   }
   
   /**
    * Any of < > = ! followed by '=' forms a two-character operator, even "==". Otherwise it is one
    * character, and a lone '=' is an assignment. On the last character a lone '!' gives null. &
    * and | must be doubled; a single one records a one-character problem, which moves position
    * past it.
    */
   private Token getMultiCharOperatorToken(char curChar){
      final String compareStart = "<>=!";
      final int INDEX_OF_NOT = 3;
      final String compareEnd = "=";
      final String boolStart = "&|";
      final char ASSIGN_OPERATOR = '=';
      
      Token token = null;
      int type = Token.TK_OPERATOR;
      if (position + 1 >= expression.length()) {
    	  if (compareStart.indexOf(curChar) == -1) {
    		  return null;
    	  }
    	  if (curChar == ASSIGN_OPERATOR) {
    		  token = createToken(Token.TK_ASSIGNMENT, position + 1);
    	  } else if (curChar == compareStart.charAt(INDEX_OF_NOT)) {
    		  token = null;
          } else if (compareStart.indexOf(curChar) != -1) { 
    	        token = createToken(type, position + 1);
          }
      }
      else {
          char nextChar = expression.charAt(position+1);
          if (compareStart.indexOf(curChar) != -1) {
             if (compareEnd.indexOf(nextChar) != -1) {
                token = createToken(type,position + 2);
             }
             else {            
	        	if (curChar == ASSIGN_OPERATOR) {
	        		type = Token.TK_ASSIGNMENT;
	        	}
	    	    token = createToken(type,position + 1);
             }
          }
          else if (boolStart.indexOf(curChar) != -1) {
             int index = boolStart.indexOf(curChar);
             if (boolStart.charAt(index) == nextChar) {
                  token = createToken(type, position + 2);
             }
             else {
                Object[] args = {new Character(curChar)};
                addProblem(ProblemWrapper.unexpectedChar(position, 1, args));
             }       
          }
       } 
	      return token;
   }
   
   /**
    * The token runs from this quote to the next single quote, inclusive, whatever lies between;
    * "'abc'" is one token. Without a closing quote, the text up to the next separator is reported
    * and the problem moves position to the end.
    */
   private Token getCharToken(char curChar){
	  final char SINGLE_QUOTE = '\'';
	  
	  Token tok = null;

	      if (curChar == SINGLE_QUOTE) {
	          int index = indexOfSeparator();
	          int closeQuoteIndex = expression.indexOf(SINGLE_QUOTE, position + 1);
	          if (closeQuoteIndex == -1) {
	             closeQuoteIndex = indexOfSeparator(position + 1);
	             Object[] args = {expression.substring(position, closeQuoteIndex)};
	             addProblem(ProblemWrapper.unclosedCharacterLiteral(position, expression.length() - position, args));
	             return null;
	          }
	          index = closeQuoteIndex+1;
	          
	          tok = createToken(Token.TK_CHARACTER, index);
	       }
	      return tok;
   }

   /**
    * Parses [start, stop) as an int, or as a long when it ends in L or l. For a fraction
    * (isFixedPrecision), a trailing f/F is dropped and an int failure is silent. Otherwise a
    * failure reports the last non-digit, as 'r' in "1r4", or a range problem when every character
    * is a digit, as for "99999999999" against the int bounds.
    */
   private boolean checkNumberFormat(int start, int stop, boolean isFixedPrecision) {
      String str = expression.substring(start, stop);
      char lastChar = str.length() > 0 ? str.charAt(str.length() - 1) : 0;
      if (isFixedPrecision && (lastChar == 'f' || lastChar == 'F')) {
         str = str.substring(0, str.length() - 1);
      }
      if (lastChar != 'L' && lastChar != 'l') {
         try {
            new Integer(str);
            return true;
         } catch (NumberFormatException ex) {
            if (!isFixedPrecision) {
               Object[] args = new Object[3];
               args[0] = str;
               for (int i = 0; i < str.length(); i++) {
                  if (!Character.isDigit(str.charAt(i))) {
                     args[1] = new Character(str.charAt(i));
                  }
               }
               if (args[1] != null) {
                  addProblem(ProblemWrapper.invalidCharInNumber(position, stop - position, args));
               } else {
                  args[1] = new Integer(Integer.MIN_VALUE);
                  args[2] = new Integer(Integer.MAX_VALUE);
                  addProblem(ProblemWrapper.valueNotInRange(start, stop - start, args));
               }
            }
            return false;
         }
      } else {
          str = str.substring(0, str.length() - 1);
          try {
             new Long(str);
             return true;
          } catch (NumberFormatException ex) {
             Object[] args = new Object[3];
             args[0] = str;
             for (int i = 0; i < str.length(); i++) {
                if (!Character.isDigit(str.charAt(i))) {
                   args[1] = new Character(str.charAt(i));
                }
             }
             if (args[1] != null) {
                addProblem(ProblemWrapper.invalidCharInNumber(position, stop - position, args));
             } else {
                args[1] = new Long(Long.MIN_VALUE);
                args[2] = new Long(Long.MAX_VALUE);
                addProblem(ProblemWrapper.valueNotInRange(start, stop - start, args));
             }
             return false;
          }
      }
   }
   
   /**
    * The integer part runs to the next separator. If a '.' follows and the part after it parses as
    * a fraction, the token is widened: for "0.23 +", "0" (0..1) becomes "0.23" (0..4). For
    * "12.1r23" the fraction fails silently, so "12" is returned and '.' becomes a period token.
    */
   private Token getNumberToken(char curChar){
	   Token tok = null;  

	      if (Character.isDigit(curChar)) {
	          
	          int index = indexOfSeparator();
	          if (checkNumberFormat(position, index, false)) {
	          tok = createToken(Token.TK_NUMBER,index);
	          }
	          else {
	             return null;
	          }
	          
	          if (index < expression.length() && expression.charAt(index) == '.') {
	                int endIndex = indexOfSeparator(index + 1);
	                if (checkNumberFormat(index + 1, endIndex, true)) {
	                   // In case there's a fixed precision number after the '.' take all the expression plus the fixed precision one.
	                   deleteToken(tok);
	                   tok = createToken(Token.TK_NUMBER, endIndex);
	            }
	          }
	      }
	      return tok;
   }
   
   private Token getIdentifierToken(char curChar){
	final String TRUE = "true";
	final String FALSE = "false";
	final String AND = "and";
	final String  ELLIPSIS = "...";
	Token tok = null;

	if(expression.startsWith("xsd:any", position)){
		
	    int index = position + "xsd:any".length();
       
	    tok = createToken(Token.TK_IDENTIFIER, index);
	}
    else if(expression.startsWith("@xsd:anyAttribute", position)){
		
        int index = position + "@xsd:anyAttribute".length();
       
        tok = createToken(Token.TK_IDENTIFIER, index);
    }
    else if (Character.isJavaIdentifierStart(curChar) || "@".compareTo(new String() + curChar) == 0) {
            int index = indexOfSeparator();
            String str = expression.substring(position,index);
            // Starts at 1 because the first character was already checked; a bad character reports
            // the whole word and yields null.
            for (int i = 1; i < str.length(); i++) {
               Object[] args = new Object[2];
               args[0] = str;
               if (!Character.isJavaIdentifierPart(str.charAt(i))) {
                  args[1] = new Character(str.charAt(i));
                  addProblem(ProblemWrapper.invalidCharInIndentifier(position, index - position, args));
                  return null;                 
               }
            }            
            int type;
           
            // After a dot (9) keywords are plain identifiers (5)
            if (TRUE.equals(str) || FALSE.equals(str)) {
               if (previous != null && previous.getType() == Token.TK_PERIOD) {
                  type = Token.TK_IDENTIFIER;
               }
               else {
                  type = Token.TK_BOOLEAN;
               }
            }
            else if (AND.equals(str)) {
               if (previous != null && previous.getType() == Token.TK_PERIOD) {
                  type = Token.TK_IDENTIFIER;
               }
               else {
                  type = Token.TK_RANGE;
               }
            }
            else {
               // A word directly followed by "..." becomes one empty token that includes the dots,
               // as "emp..." does in main.
               if (index+3 <= expression.length()) {
           	String ellipsis = expression.substring(index,index+3);
                  if ( ELLIPSIS.equals(ellipsis)) {
                     type = Token.TK_EMPTY;
                     index += 3;
                  }
                  else {
                     type = Token.TK_IDENTIFIER;
                  }
               }
               else {
                  type = Token.TK_IDENTIFIER;
               }
            }
            tok = createToken(type,index);
         }
    return tok;
   }
   
   /**
    * Searches for the next double quote that is not escaped. The token runs from quote to quote
    * inclusive, and its escapes are checked first. Without a closing quote, the text up to the
    * next separator is reported and position moves to the end.
    */
   private Token getStringToken(char curChar){
	   final char DOUBLE_QUOTE = '"';
	 
	   Token strToken = null;
	      if (curChar == DOUBLE_QUOTE) {
	    	  int index = -1;
	    	  int indexOfNextQuote = position;
	    	  // Stops once the last quote found is the final character, since no closing quote can
	    	  // follow it.
	    	  while (indexOfNextQuote + 1 < expression.length()) {
	    		  indexOfNextQuote = expression.indexOf(DOUBLE_QUOTE, indexOfNextQuote + 1);
	    		  if (indexOfNextQuote == -1) {
	    			  index = -1; 
	    			  break;
	    		  } 
	    		  else if (!isCharEscaped(expression, indexOfNextQuote)) {  
	    			  index = indexOfNextQuote;
	    			  break;
	    		  }
	    	  }
	    	  if (index < 0) {
	    		  index = indexOfSeparator(position + 1);
	    		  Object[] args = {expression.substring(position, index)};
	    		  addProblem(ProblemWrapper.unclosedStringLiteral(position, expression.length() - position, args));
	    		  return null;
	    	  }
	    	  addEscapeCharProblems(expression.substring(position, index + 1));
	    	  strToken = createToken(Token.TK_STRING, index + 1);
	      }
	   return strToken;
   }
   
   private boolean isEscapeCharacter(char c) {
	   for (int i=0;i < ESCAPE_CHARACTERS.length(); i++) {
		   if (ESCAPE_CHARACTERS.charAt(i) == c) {
			   return true;
		   }
	   }
	   return false;
   }
   
   private void addEscapeCharProblems(String str) {
	   int indexOfBackSlash = 0;
	   boolean escapeCharIsExpected = false;
	   while (indexOfBackSlash < str.length()) {
		   char c = str.charAt(indexOfBackSlash++);
		   if (c == '\\') {
			   escapeCharIsExpected = (!escapeCharIsExpected);
		   } else {
			   if (escapeCharIsExpected && !isEscapeCharacter(c)) {
				   Object[] args = { Character.toString('\\') + Character.toString(c) };
				   addProblem(ProblemWrapper.invalidEscapeSequence(position, expression.length() - position, args));
				   escapeCharIsExpected = false;
			   } else {
				   escapeCharIsExpected = false;
			   }
		   }
	   }
   }
   
   /**
    * Counts the backslashes right before index; an odd count means the character is escaped, so in
    * \\" the quote closes the string.
    */
   private boolean isCharEscaped(String str, int index) {
	   boolean escaped = false;
	   while (index > 0) {
		   index--;
		   if (str.charAt(index) != '\\') {
			   break;
		   }
		   escaped = !escaped;
	   }
	   return escaped;
   }
   
   /**
    * A lone ':' has the range type, so "20:foo" scans as a number, a range and an identifier.
    */
   private Token getColonToken(char curChar){
	final char COLON = ':';
	Token colon = null;
	if(curChar == COLON){
		colon = createToken(Token.TK_RANGE, getPosition() + 1);
	}
	return colon;
   }
   
   /**
    * Compares the whole word up to the next separator, so "returned" is not matched; after a
    * period, "return" falls through to the identifier recognizer.
    */
   private Token getReturnToken(char curChar){
		final String returnString = "return";
		final int length = returnString.length();

		Token returnToken = null;

		// "return" after a dot (9) is a field name, not the keyword
		if (returnString.equals(expression.substring(position, indexOfSeparator())) && 
				(previous == null || previous.getType() != Token.TK_PERIOD)) {
			
			returnToken = createToken(Token.TK_RETURN, getPosition()+length);
		}
		return returnToken;
	}
   
   
   }
