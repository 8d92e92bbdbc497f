package PrineVel;

import PrineVel.Exceptions.SerializationVersionFormatException;

//-----------------------------------------------------------------------
// Class:         ReturnStatusDescriptor
//
// Description:   ReturnStatusDescriptor contains the all the information
//                neccessary to define the status of a command.
//-----------------------------------------------------------------------
public class ReturnStatusDescriptor
{
    //------------------------------------
    //Class Constants
    //------------------------------------
    public static final String COPYRIGHT   = "Copyright Example Corporation 2004, 2010.";  
    public static final String CLASSNAME   = ReturnStatusDescriptor.class.getName();  
    private int status;
    private String errorString;
    public static final String RETURN_DELIM = "\u0004"; 

    //------------------------------------
    // Default Contructor
    //------------------------------------
    public ReturnStatusDescriptor()
    {
        this(4, null);
    }

    //------------------------------------
    // Contructor
    //------------------------------------
    public ReturnStatusDescriptor(int stat, String errStr)
    {
        status      = stat;
        errorString = errStr;
    }

    //------------------------------------
    // Contructor
    //------------------------------------
    public ReturnStatusDescriptor(StringMessage message)
    throws SerializationVersionFormatException
    {
        deserialize(message);
    }

    //------------------------------------
    // Contructor
    //------------------------------------
    public ReturnStatusDescriptor(DelimBasedStringMessage message)
    {
        deserialize(message);
    }

    //------------------------------------
    // Get Status Type
    //------------------------------------
    public int getStatus()
    {
        return status;
    }

    //------------------------------------
    // Get Error String
    //------------------------------------
    public String getErrorString()
    {
        return errorString;
    }

    //------------------------------------
    // Set Status Type
    //------------------------------------
    public void setStatus(int stat)
    {
        status = stat;
    }

    //------------------------------------
    // Set Error String
    //------------------------------------
    public void setErrorString(String errorStr)
    {
        errorString = errorStr;
    }

//-----------------------------------------------------
// Serialization methods used for communications
//-----------------------------------------------------

    //------------------------------------
    // StringMessage Methods
    //------------------------------------
    public StringMessage toStringMessage()
    {
        StringMessage temp = new StringMessage();
        temp.appendField("ReturnStatusDescriptor");
        temp.appendField("4.2.0.0");
        temp.appendField(Integer.toString(status));
        temp.appendField(errorString);
        return temp;
    }

    //------------------------------------
    // Deserialize StringMessage Object
    //------------------------------------
    public void fromStringMessage(StringMessage message)
    throws SerializationVersionFormatException
    {
        deserialize(message);
    }

    //------------------------------------
    // Deserialize StringMessage Object
    //------------------------------------
    private void deserialize(StringMessage message)
    throws SerializationVersionFormatException
    {
        if(!message.nextToken().equals("ReturnStatusDescriptor")) {
                   //todo handle exception (or provide it initialized?)
                   }
        
		// the version field is read and ignored
		message.nextToken();
		
        status = new Integer(message.nextToken()).intValue();
        errorString = message.nextToken();
        if ( errorString.equals("null")) errorString = null;
    }

    //------------------------------------
    // Deserialize DelimBasedStringMessage Object
    //------------------------------------
    private void deserialize(DelimBasedStringMessage message)
    {
        if(!message.nextToken().equals("ReturnStatusDescriptor")) {
                   //todo, handle exception (or provide it initialized?)
                   }

        status = new Integer(message.nextToken()).intValue();
        errorString = message.nextToken();
        if ( errorString.equals("null")) errorString = null;
    }

} //End of ReturnStatusDescriptor
