package com.valredor.DataHandlers;

import com.valredor.DataHandlers.Exceptions.MalformedDataException;

import java.io.Reader;

/**
 * Base class for data handler name handlers.  A name handler can be used to provide a BO name for a translation.
 * <p>
 * This class is abstract, but thats just because no generic implementation can be provided.
 */
public abstract class NameHandler {

	public static final String COPYRIGHT = 
		"Copyright IBM Corporation 2004, 2010.";

	/* Cache away the data handler that this name handler is being used with. It is set through setDataHandler. */
	protected DataHandler dh = null;

    /**
     * No-arg ctor
     */
    public NameHandler()
    {
    	// do nothing.
    }
    
    /**
     * Extracts the business object name from the input stream.  
     * @param tdePropertiesInputStream the input to read the name from
     * @param keyString the key string
     * @return Returns the Business Object name from the stream passed to the Data Handler.
     * @throws com.valredor.DataHandlers.Exceptions.MalformedDataException
     */
    public abstract String getBOName(Reader tdePropertiesInputStream, String keyString)  
      	throws MalformedDataException;
    
    /**
     * Sets the DataHandler that will be using this name handler.
     * @param dataHandler The DataHandler who will be using this instance of the NameHandler
     */
    public final void setDataHandler(DataHandler dataHandler)
    {
        // The handler is only cached here, so subclasses may find dh null if this was never
        // called.
        this.dh = dataHandler;
    }
    
}
