package PrineVel.Dtp;

import PrineVel.Exceptions.DtpConnectionException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.PersistentServices.StoredProcedureParam;

/**
 * The purpose of this class is to encapsulate the properties of a parameter of
 * a stored procedure for database transport.
 */

public class UserStoredProcedureParam {

    /**
     * The copyright
     */
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2004, 2010."; //$NON-NLS-1$

    /**
	 * the wapper for StoredProcedureParam obj
	 */
	private StoredProcedureParam content;

    /**
     * Creates a parameter from its index, Java data type and value.
     */
    public UserStoredProcedureParam(
        int paramIndex,
        String paramDataTypeJavaObj,
        Object paramValue)
        throws DtpConnectionException {
        // Construction failures from the persistence layer are rethrown as DtpConnectionException
        // carrying only the message text, not the cause.
        try {
        	content = 
	           new StoredProcedureParam(paramIndex,
                       paramDataTypeJavaObj,
                       paramValue);
        }
        catch (PersistentSessionException es) {
            throw new DtpConnectionException(es.toString());
        }
    }

    /**
     * Creates a parameter from its index, Java data type, value and in/out type.
     */
    public UserStoredProcedureParam(int paramIndex,
        String paramDataTypeJavaObj,
        Object paramValue,
        String paramIOType)
        throws DtpConnectionException {		
    	try {
	        content =
	        	new StoredProcedureParam(paramIndex,
	                    paramDataTypeJavaObj,
	                    paramValue,
	                    paramIOType);
    	}
    	catch (PersistentSessionException es) {
    		throw new DtpConnectionException(es.toString());
    	}    	
    }

	/**
	 * Creates a parameter from its index, Java data type, value, in/out type
	 * and name.
	 */
	public UserStoredProcedureParam(int paramIndex,
	    String paramDataTypeJavaObj,
	    Object paramValue,
	    String paramIOType,
	    String paramName)
	    throws DtpConnectionException {		
	   try {
	        content =
	        	new StoredProcedureParam(paramIndex,
	                    paramDataTypeJavaObj,
	                    paramValue,
	                    paramIOType,
	                    paramName);	        
    	}
    	catch (PersistentSessionException es) {
    		throw new DtpConnectionException(es.toString());
    	}	       		
	}	

    /**
     * Sets the object for this wapper.
     *
     * @param _content The content to set
     */
    public void setContent(StoredProcedureParam _content)
    {
        // Replaces the wrapped parameter; a null here makes every delegating getter and setter
        // throw NullPointerException.
        content = _content;
    }

    /**
     * Returns the object for this wapper.
     *
     * @return StoredProcedureParam The content to return
     */	
    public StoredProcedureParam getContent()
    {
    	return this.content;
    }


	/**
	 * Set the paramIndex property.
	 * 
	 * @param index  index of this stored procedure param
	 * @throws DtpConnectionException - DTP exception.
     * 
	 * 
	 */
	public void setParamIndex(int index)
		throws DtpConnectionException {

    	try {
    		// Validation of the index is left to the wrapped parameter; its errors surface as
    		// DtpConnectionException.
    		content.setParamIndex(index);
    	}
    	catch (PersistentSessionException es) {
    		throw new DtpConnectionException(es.toString());
    	}		
	}

	/**
	 * Get the index of this stored procedure param
	 * 
	 * @return int
	 * 
	 */
	public int getParamIndex() {
		return content.getParamIndex();
	}

	/**
	 * Set the java object name to be used for this param in sp
	 * 
	 * @param dataType data type of this stored procedure param
	 * @throws DtpConnectionException - DTP exception.
     *  
	 * 
	 */
	public void setParamDataTypeJavaObj(String dataType)
		throws DtpConnectionException {	

    	try {	
    		content.setParamDataTypeJavaObj(dataType);
    	}
    	catch (PersistentSessionException es) {
    		throw new DtpConnectionException(es.toString());
    	}
	}

	/**
	 * Get the java object name to be used for this param in sp
	 * 
	 * @return String
	 * 
	 */
	public String getParamDataTypeJavaObj() {
		return content.getParamDataTypeJavaObj();
	}

	/**
	 * Set the JDBC data type of this param
	 * 
	 * @param dataType data type of this stored procedure param
	 * @throws DtpConnectionException - DTP exception.
     *  
	 * 
	 */
	public void setParamDataTypeJDBC(int dataType)
		throws DtpConnectionException {

    	try {
    		content.setParamDataTypeJDBC(dataType);
    	}
    	catch (PersistentSessionException es) {
    		throw new DtpConnectionException(es.toString());
    	}	
	}

	/**
	 * Get the JDBC data type of this param
	 * 
	 * @return int
	 * 
	 */
	public int getParamDataTypeJDBC() {
		return content.getParamDataTypeJDBC();
	}

	/**
	 * Set the value of this param
	 * 
	 * @param value value object to be set on this stored procedure param
	 * 
	 */
	public void setParamValue(java.lang.Object value) {
		// Unlike the index and type setters, value, in/out type and name setters declare no
		// checked failure.
		content.setParamValue(value);
	}

	/**
	 * Get the value of this param
	 * 
	 * @return Object
	 * 
	*/
	public java.lang.Object getParamValue() {
		return content.getParamValue();
	}

	/**
	 * Set the in/out type of this param
	 * 
	 * @param ioType the inout type to be set on this sp param
	 * 
	 */

	public void setParamIOType(String ioType) {
		content.setParamIOType(ioType);
	}

	/**
	 * Get the in/out type of this param
	 * 
	 * @return String
	 * 
	 */
	public String getParamIOType() {
		 return content.getParamIOType();
	}

	/**
	 * Set the name for the param
	 * 
	 * @param Name the name to be set on the stored procedure param
	 * 
	 */

	public void setParamName(String Name)
	{
		content.setParamName(Name);
	}

	/**
	 * Get the name for the param
	 * 
	 * @return String
	 * 
	 */
	public String getParamName()
	{
		return content.getParamName();
	}	
}
