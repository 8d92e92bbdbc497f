package PrineVel;

/**
* This Interface is the collection of key Strings used to look up metadata of business objects.
* Prefixes are:<br>
* MDPL_ = Application Specific Information keys stored in CxProperty extensions for EntityProperty Extensions.<br>
* MDOL_ = Application Specific Information keys stored in CxProperty extensions for DataObjectLevel Extensions.
*/

public interface MetadataProperties {
	/**
	* Copyright notice
	*/
	public static final String COPYRIGHT = "Copyright Sample Software 2004, 2010.";
	
	/**
	* Fully qualified name of this interface
	*/
	public static final String CLASSNAME = MetadataProperties.class.getName();	
		
	/**
	 * This String is the Constant key to use when looking for Key Flag indicator for property in file. 
	* In the MDPL, the indicator would always be "true" or "false".
	 */
	public static final String MDPL_KEY_FLAG = "PrimaryKey";
		

	/**
	 * This String is the Constant key to use when looking up the corresponding foreign business object name
	 * for this field.
	 */
	public static final String MDPL_FOREIGN_BO_KEY = "ForeignBOKeyRef";	
		
	/**
	 * This String is the Constant key to use when looking up the corresponding foreign_name for a key.
	 */
	public static final String MDPL_FIELD_NAME = "FieldName";

	/**
	 * This String is the Constant key to use when obtaining the Business Obejct Field Type for a given 
	 * extension field.	 
	 */
	public static final String MDPL_FIELD_TYPE = "FieldType";

	/**
	 * This String is the Constant key to use when obtaining the indicator for whether the user wants to check for
	 * side effects. This field would be "true" or "false".
	 */
	public static final String MDPL_SIDE_EFFECTS = "CheckForSideEffects";



	/**************
	 * STARTING FIELDS FOR setting and obtaining information from DataObjectLevel Extension Metadata
	 *
	 */

	/**
	 * This String is the Constant key to use in order to obtain the name of the Business Object.
	 */
	public static final String MDOL_OBJECT_NAME = "ObjectName";
	
	/**
	 * This String is the Constant key to use in order to obtain the supported operations on the Business Object.
	 */

	public static final String MDOL_SUPPORTED_OPERATION = "Operation";


	/** 
	 * String indicator of the Verb Specific APplication Info in the Business Object ('create', 'retrieve', etc.)
	 */
	public static final String MDOL_LEGACY_VERB_ASI = "VerbsInfo";
	
	/**
	 * String indicator of the Attribute Specific APplication Info in the Business Obejct data field.
	 */
	public static final String MDOL_LEGACY_ATTRIBUTE_ASI = "appSpecificInfo";
	
	/**
	 * String indiciator of the Business Object Definition, the root of the Legacy object's ASI
	 */
	public static final String MDOL_LEGACY_BODEFINITION = "boDefinition";
	
	/**
	 * String indiciator of the Business Object Definition version, arrived at from the root of the Legacy object's ASI
	 * <ex> ./@version </ex>
	 */
	public static final String MDOL_LEGACY_VERSION = "./@version";
	
	/**
	 * String based indiciator of an Attribue in the Business Object Definition
	 * <ex> boAttribute </ex>
	 */
	public static final String MDOL_LEGACY_ATTRIBUTE = "boAttribute";
	
	/**
	 * String based indiciator of "name" in the verb of the legacy business object
	 */
	public static final String MDOL_LEGACY_VERB_ASI_Name = "name";	
	
	/**
	 * String based indiciator of "info" in the verb of the legacy business object
	 */
	public static final String MDOL_LEGACY_VERB_ASI_Info = "info";	
	
	/*****
	 * COMPLETING THE FIELDS FOR the DataObjectLevel Extension
	 */

	/**
	 * This String is the Constant key for the Name attribute of an 'operation'.
	 */
	public static final String MDOL_OP_NAME = "Name";

	/**
	 * This String is the Constant key for the method name of an 'operation'.
	 */
	public static final String MDOL_OP_METHOD_NAME = "MethodName";
	
	/**
	 * This String is the Constant key for the response ComplexType Name attribute of an 'operation'.
	 */
	public static final String MDOL_OP_RESPONSE_TYPE = "ResponseComplexTypeName";
	

}
