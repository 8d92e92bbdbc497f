package PrineVel;

import PrineVel.Dtp.MapExeContext;

import com.ibm.wbiserver.relationshipservice.common.ExecutionContext;

import java.util.Properties;

/* 
 *	Context object holding an ExecutionContext, a map context and
 *	string properties.
 */
   
public class CxExecutionContext implements Cloneable
{ 
	/**
	* The COPYRIGHT data member is a constant that provides copyright 
	* information about this class.
	*/
	public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2010.";

	public static final String CLASSNAME    = CxExecutionContext.class.getName();
	
	public static final String PROPERTY_INPUT_BO = "INPUT_BO";
	public static final String PROPERTY_OUTPUT_BO = "OUTPUT_BO";
	public static final String PROPERTY_CUSTOMER_CONTEXT = "CUSTOMER_CONTEXT";
	
	public static final String MAPCONTEXT = "MAPCONTEXT";
   
	//ICS copy of ExecutionContext 
	private ExecutionContext executionContext = null;
	private Properties properties = new Properties();
	/**
	 * A single slot shared by every context name.
	 */
	Object mapContext = null;
		
    // setExecutionContext
    //  					sets the execution context
    //	Parameters:			_executionContext the execution context to set to
    //	Returns:
    //	
	public void setExecutionContext(ExecutionContext _executionContext)
	{
		executionContext = _executionContext;
	}

	public CxExecutionContext(){
		super();
	}

	public CxExecutionContext(ExecutionContext ec){
		this();
		executionContext = ec;
	}
	
	/**
	 * contextName is ignored, so every name returns the same object.
	 */
	public Object getContext(String contextName)
	{
		return mapContext;
	}

	public ExecutionContext getExecutionContext() 
	{
    	return executionContext;
    }

	/**
	 * contextName is ignored, so any call replaces the one stored context.
	 */
	public void setContext(String contextName, Object context)
	{
		mapContext = context;
	}

  	/**
  	 * clone() is shallow, so the copy shares the ExecutionContext and the same Properties object
  	 * with the original. Only the map context is deep-copied.
  	 */
  	public CxExecutionContext copyOf()
  	{
	  	    CxExecutionContext copy = null;

	  	    try
	  	    {
	  	        // The class implements Cloneable, so the catch never runs and copy is non-null.
	  	        copy = (CxExecutionContext) clone();
	  	    }
	  	    catch(CloneNotSupportedException cnse)
	  	    { }
	  	    
	  	    if(copy != null)
	  	    {
	  	    	if(mapContext != null) {
	  	    		// Assumes the stored context is a MapExeContext. Any other type throws
	  	    		// ClassCastException here.
	  	    		copy.setContext(CxExecutionContext.MAPCONTEXT, ((MapExeContext)mapContext).copyOf());
	  	    	}
	  	    }

	  	    return copy;
   	}


	public void setProperty(String key, String value)
	{
		// Properties rejects null keys and values with NullPointerException.
		properties.setProperty(key, value);
	}

	public String getProperty(String key) 
	{
    	// Returns null when the key was never set.
    	return properties.getProperty(key);
    }
   
}
