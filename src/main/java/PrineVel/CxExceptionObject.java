package PrineVel;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

    /**
    * The CxExceptionObject is a exception "Bean" describing an CxException.
    * It provides meta-data of the CxException such as the exception's tag,
    * message number, type and message text.
    */
public class CxExceptionObject implements Serializable {
	/**
	 * Fixed ID. Stored serialized instances only deserialize while this value and a compatible
	 * field layout are kept.
	 */
	private static final long serialVersionUID = 1L;

    /**
    *   The COPYRIGHT data member is a constant that provides copyright information about 
    *   this class.
    */
    public static final String COPYRIGHT =      "Copyright Example Vendor 2004, 2010.";

    public static final String CLASSNAME  = CxExceptionObject.class.getName();
    

    /**
    *   The msgTag data member is the tag of the exception.
    */
    private String msgTag;

    /**
    *   The msgNumber data member is the numerical identifier for the exception.
    */
    private int msgNumber;

    /**
    *   The msgType data member is the exception type.
    */
    private int msgType;

    /** 
    * The msg data member is the message text of the exception object. It is set
    * at creation and can be modified later.
    */
    private String msg;

    /** 
    * The expl data member is the description of the exception. It can be used to 
    * provide application-specific comments/info for the exception.
    */
    private String expl;

    /**
    * The mExceptionStackString data member contains the printStackTrace of the
    * caught Exception.
    */
    protected String mExceptionStackString = null;

    /**
     * Starts at 0 and is changed only by the logged-count methods below. Decrementing can take it
     * below zero.
     */
    protected int    mMaxExceptionLoggingCount    = 0;

    /**
    * Creates the object from the exception tag, message number, message type and message text.
    */

    public CxExceptionObject(String tag, int key, int type, String iMsg) {
        msgTag = tag;
        msgNumber = key;
 		msgType = type;
        msg = iMsg;
        // The explanation starts empty rather than null, so getExpl returns non-null until
        // setExpl(null) is called.
        expl = CxConstant.EMPTY_STRING;
    }

    /** 
    * The getMsgTag() methods provides access to the exception tag.
    *
    * @return       The exception tag string
    */
    public String getMsgTag() {
		return msgTag;
    }

    /** 
    * The getMsgNumber() methods provides access to the exception's message number.
    *
    * @return       The exception's message number.
    */
    public int getMsgNumber() {
        return msgNumber;
    }
    
    /** 
     * The getMsg() methods provides access to the exception's message text.
     *
     * @return   The exception's message text.
     */
    public String getMsg() {
        return msg;
    }

    /**
    * The toString() method returns a description of the object: the class
    * name, the hash code and the formatted message.
    *
    * @return   A string containing the exception details.
    */
    @Override
    public String toString() {
        // No separator is placed before the formatted message, e.g.
        // "PrineVel.CxExceptionObject@1f3c[Type: ...".
        StringBuffer sb = new StringBuffer(getClass().getName());
        sb.append("@").append(Integer.toHexString(hashCode()));        
        sb.append(getFormattedMsg());
        return sb.toString();
    }

	/**
    * The getFormattedMsg() method returns the type, message id and message text
    * of the exception, each in brackets.
    */
     public String getFormattedMsg() {
        // Number 42 with text "Disk full" yields "[Type: <prefix>] [MsgID: 42] [Mesg: Disk full]
        // ". The prefix comes from CxMsgFormat for the type, and a null text appends "null".
        StringBuffer	formattedMsg = new StringBuffer(CxConstant.TYPE_PREFIX_STRING);

        formattedMsg = formattedMsg.append(CxMsgFormat.getMsgPrefix(getMsgType()));        
        formattedMsg = formattedMsg.append(CxConstant.CLOSE_BRACKET_STRING);
        
        Integer MsgId = new Integer(getMsgNumber());        
        formattedMsg = formattedMsg.append(CxConstant.MSG_ID_PREFIX_STRING); 
        formattedMsg = formattedMsg.append(MsgId.toString()).append(CxConstant.CLOSE_BRACKET_STRING);
        formattedMsg = formattedMsg.append(CxConstant.MSG_PREFIX_STRING);
        return (formattedMsg.append(getMsg()).append(CxConstant.CLOSE_BRACKET_STRING).toString());
    }

    /**
    * The setMsg() method sets/overrides the msg data member.
    * @param newMsg         The new message text string.
    */
    public void setMsg(String newMsg) {
        msg = newMsg;
    }

    /**
    * The getMsgType() method returns the type of this exception
    * @return   The type of this exception
    */
    public int getMsgType() {
        return msgType;
    }

    /**
    * The setMsgType() method sets the type of this exception
    */
    public void setMsgType(int iMsgType) {
        msgType = iMsgType;
    }

    /**
    * The setExpl() method sets the explanation string for this exception
    */
    public void setExpl(String iExpl) {
        expl = iExpl;
    }

    /**
    * The getExpl() method gets the explanation string for this exception
    * @return   The explanation string
    */
    public String getExpl() {
        return expl;
    }

    /**
    * The getExceptionStackString method returns the stored stack trace string.
    */
    public String getExceptionStackString() {
        return mExceptionStackString;
    }

    /**
    * The setExceptionStackString() method sets the stack trace string.
    */
    public void setExceptionStackString(String newStackString) {
        mExceptionStackString = newStackString;
    }

    /**
        * The setExceptionStackString(e) method sets the exception parameter 
        * stack trace string data member.
        * @param e The Exception containing the stack trace to store.
        */
        public void setExceptionStackString(Exception e) {
            // A null exception clears any stored trace instead of throwing.
            if (null == e) {
                mExceptionStackString = null;
                return;
            }
    
        StringWriter sw = new StringWriter();
        // Autoflush pushes each printStackTrace line into the StringWriter, so sw holds the whole
        // trace before close.
        PrintWriter pw = new PrintWriter(sw, true);
        e.printStackTrace(pw);
        mExceptionStackString = sw.toString();
        pw.close();
    }

    /**
     * The setLoggedCount() method sets the number of times that the exception
     * has been logged. If called with a number of less than 0, the count will
     * not be set.
     * @param  newCount      The new count
     * @return               The exception's current LoggingCount.
     */
     public int setLoggedCount(int newCount) {
          // Negative counts are ignored, and the current count is returned either way.
          if (newCount >= 0)
          {
              mMaxExceptionLoggingCount = newCount;
          }
          return(mMaxExceptionLoggingCount);
     }

    /**
    * The incrementLoggedCount() method increments by 1 the number of times that
    * the exception has been logged.
    *
    * @return       The exception's logging count.
    */
    public int incrementLoggedCount() {
        // Pre-increment, so the returned value is the new count.
        return(++mMaxExceptionLoggingCount);
    }

    /**
    * The decrementLoggedCount() method decrements by 1 the number of times that
    * the exception has been logged.
    *
    * @return       The exception's logging count.
    */
    public int decrementLoggedCount() {
        return(--mMaxExceptionLoggingCount);
    }
}
