package PrineVel.PersistentServices;

/**
  * Class that represents an output parameter (either inout or out
  * parameter of a stored procedure)
  */
public class StoredProcedureOutParam
{
	public static final String COPYRIGHT =
	"Copyright IBM Corporation 2004, 2010.";

  //This is the 1-based index of the parameter in the stored procedure  
  int parameterIndex;
  //This is the Java class name for the data type of the parameter
  String dataType;
  //This is the value of the stored procedure parameter after execute
  Object value;

  /**
	* Constructor that creates an instance of StoredProcedureOutParam
	* @param index Index of the output parameter in the stored procedure
	* 		 call 
	* @param type String name of the Java class corresponding to the
	*		 (JDBC type) of the output parameter
	*/
  public StoredProcedureOutParam(int index, String type)
  {
	setParameterIndex(index);
	setDataType(type);
  }

  /**
	* Set the index of the output parameter
	* @param index Index of the output parameter in the stored procedure
	* 		 call 
	*/
  public void setParameterIndex(int index) { parameterIndex = index; }

  /**
	* Get the index of the output parameter
	* @return int index of the output parameter
	*/
  public int getParameterIndex() { return parameterIndex; }

  /**
	* Sets the type of the output parameter
	* @param type String name of the Java class corresponding to the
	*		 (JDBC type) of the output parameter
	*/
  public void setDataType(String type) { dataType = type; }

  /**
	* Gets the type of the output parameter
	* @return String name of the Java class corresponding to the
	*		 (JDBC type) of the output parameter
	*/
  public String getDataType() { return dataType; }

  /**
	* Set the value of the output parameter
	* @param val Value of the output parameter
	*/
  public void setValue(Object val) { value = val; }

  /**
	* Get the value of the output parameter
	* @return value Value of the output parameter
	*/
  public Object getValue() { return value; }
}
