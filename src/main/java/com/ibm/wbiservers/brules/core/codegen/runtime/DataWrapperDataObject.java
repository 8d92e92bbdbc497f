package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;
import com.ibm.websphere.bo.BOType;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Wraps a single SDO DataObject for generated rule logic, and the wrapped object may be null.
 * Every attribute read or write first goes through getStartingDataObject and then through
 * navigateToLastDataObject. This lets a dotted name or a separator-built path reach nested
 * objects. Missing objects along the way are created only when
 * intermediateDataObjectsShouldBeCreated() is true.
 */
public class DataWrapperDataObject extends DataWrapper {

	/**
	 * A String holding the copyright statement.
	 */
	public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2007.";

	/**
	 * An unusual String used as a segment separator in an attribute path to indicate, 
	 * when passing a path expression to methods that support attribute paths as arguments, 
	 * that the method should expect a path instead of a single attribute name.
	 */
	public static final String PATH_SEGMENT_SEPARATOR = "::ibm_gen_path_segment_separator::";

	/**
	 * The message of an IncompatibleTypesException thrown when a value cannot be set
	 * as the value of an attribute of a DataWrapperDataObject
	 */
	public static final String INCOMPATIBLE_TYPES_MSG1 = "Tried to assign a value of type {0} to attribute {1} of DataObject {2} but type {0} is not compatible with the type of the attribute.";
	/**
	 * Argument {3} is filled from attrType.getName(). Callers using this template must pass four
	 * arguments, while INCOMPATIBLE_TYPES_MSG1 takes only three.
	 */
	public static final String INCOMPATIBLE_TYPES_MSG2 = "Tried to assign a value of type {0} to attribute {1} of DataObject {2} but type {3} was expected.";

	/**
	 * The message of a NullValueException thrown when an attempt is made to access an
	 * attribute of a DataWrapperDataObject whose dataObject is null
	 */
	public static final String NULL_VALUE_MSG1 = "Tried to access an attribute of DataObject {0} but the DataObject is null.";
	/**
	 * Only NULL_VALUE_MSG1 is passed to getStartingDataObject in this class, so set operations on
	 * a null wrapped object also report the "access" wording.
	 */
	public static final String NULL_VALUE_MSG2 = "Tried to set an attribute of DataObject {0} but the DataObject is null.";

	/**
	 * A DataObject wrapped by this DataWrapper.
	 */
	private DataObject myDataObject = null;

	/**
	 * This is the namespace of the type of this
	 * DataWrapperDataObject's DataObject.  It's
	 * used to create the DataObject when it is null
	 * and intermediate DataObjects should be created.
	 */
	private String myDataObjectTypeNamespace = null;
	
	/**
	 * See myDataObjectTypeNamespace's doc
	 */
	private String myDataObjectTypeName = null;

	/**
	 * Constructor which explicitly sets the dataObject and variableName 
	 * of the DataWrapperDataObject
	 * 
	 * @param aDataObject The DataWrapperDataObject's dataObject
	 * @param aVariableName The DataWrapperDataObject's variableName
	 * @param aRuleLogicInstance The GeneratedRuleLogic to which this
	 * DataWrapperDataObject belongs
	 */
	public DataWrapperDataObject(DataObject aDataObject, String aVariableName, GeneratedRuleLogic aRuleLogicInstance) {
		// The namespace and type name stay null with this constructor. If myDataObject is null,
		// any attribute access then throws NullValueException, even when intermediate creation is
		// enabled.
		super(aVariableName, Type.DATA_OBJECT_TYPE, aRuleLogicInstance);
		myDataObject = aDataObject;
	}

	/**
	 * Constructor which explicitly sets the dataObject and 
	 * variableName of the DataWrapperDataObject, as well as the
	 * namespace and name of the dataObject's type.  These 
	 * additional parameters allow the dataObject to be created
	 * when it is null and intermediate DataObjects should be created.
	 * 
	 * @param aDataObject The DataWrapperDataObject's dataObject
	 * @param aVariableName The DataWrapperDataObject's variableName
	 * @param aRuleLogicInstance The GeneratedRuleLogic to which this
	 * DataWrapperDataObject belongs
	 * @param aDataObjectTypeNamespace The namespace of the type of
	 * this DataWrapperDataObject's DataObject
	 * @param aDataObjectTypeName The name of the type of this
	 * DataWrapperDataObject's DataObject
	 */
	public DataWrapperDataObject(DataObject aDataObject, String aVariableName, GeneratedRuleLogic aRuleLogicInstance,
			String aDataObjectTypeNamespace, String aDataObjectTypeName) {
		// Both the namespace and the name must be non-null for getStartingDataObject to build a
		// missing root. Supplying only one of them behaves like supplying neither.
		super(aVariableName, Type.DATA_OBJECT_TYPE, aRuleLogicInstance);
		myDataObject = aDataObject;
		myDataObjectTypeNamespace = aDataObjectTypeNamespace;
		myDataObjectTypeName = aDataObjectTypeName;
	}

	/**
	 * Constructor without a GeneratedRuleLogic instance.  A new
	 * dataObject set into this DataWrapperDataObject will then not be
	 * passed along via a call to ruleLogicInstance.setField(); if
	 * that functionality is desired, use the constructor which
	 * takes in a GeneratedRuleLogic.
	 * 
	 * @param aDataObject The DataWrapperDataObject's dataObject
	 * @param aVariableName The DataWrapperDataObject's variableName
	 */
	public DataWrapperDataObject(DataObject aDataObject, String aVariableName) {
		// No GeneratedRuleLogic is given here, so the set methods below skip the setField call
		// whenever myRuleLogic is null.
		super (aVariableName, Type.DATA_OBJECT_TYPE);
		myDataObject = aDataObject;
	}

	/**
	 * Constructor without a GeneratedRuleLogic instance.  A new
	 * dataObject set into this DataWrapperDataObject will then not be
	 * passed along via a call to ruleLogicInstance.setField(); if
	 * that functionality is desired, use the constructor which
	 * takes in a GeneratedRuleLogic.
	 * 
	 * The two additional parameters allow the dataObject to be
	 * created when it is null and intermediate DataObjects should
	 * be created.
	 * 
	 * @param aDataObject The DataWrapperDataObject's dataObject
	 * @param aVariableName The DataWrapperDataObject's variableName
	 * @param aDataObjectTypeNamespace The namespace of the type of
	 * this DataWrapperDataObject's DataObject
	 * @param aDataObjectTypeName The name of the type of this
	 * DataWrapperDataObject's DataObject
	 */
	public DataWrapperDataObject(DataObject aDataObject, String aVariableName, String aDataObjectTypeNamespace,
			String aDataObjectTypeName) {
		// This is the same as the two-argument constructor, but it keeps the type coordinates so a
		// null root can still be created on demand.
		super (aVariableName, Type.DATA_OBJECT_TYPE);
		myDataObject = aDataObject;
		myDataObjectTypeNamespace = aDataObjectTypeNamespace;
		myDataObjectTypeName = aDataObjectTypeName;
	}

	/**
	 * Get the DataObject wrapped by this DataWrapper.
	 * 
	 * @return The wrapped DataObject
	 */
	@Override
	public DataObject getDataObject() {
		return myDataObject;
	}

	/**
	 * Get the DataObject wrapped by this DataWrapper, but
	 * first verify that it is not null.  If it is null,
	 * throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @return The wrapped DataObject
	 */
	@Override
	public DataObject getDataObjectNotNull() {
		// The exception message is built from myVariableName, so the error names the rule variable
		// rather than any attribute.
		throwNullValueExceptionIfNull(myDataObject, myVariableName);
		return myDataObject;
	}

	/**
	 * Get the wrapped DataObject as a Java Object.  This
	 * method is provided for uniformity; simply returns
	 * the wrapped DataObject.
	 * 
	 * @return The wrapped DataObject
	 */
	@Override
	public Object getJavaObject() {
		return myDataObject;
	}

	/**
	 * Get the wrapped DataObject as a Java Object, but
	 * first verify that it is not null.  If it is null,
	 * throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @return The wrapped DataObject
	 */
	@Override
	public Object getJavaObjectNotNull() {
		// The check and the return value are the same as in getDataObjectNotNull. This method
		// exists so callers can work through the generic Java-object view.
		throwNullValueExceptionIfNull(myDataObject, myVariableName);
		return myDataObject;
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @param type Used to pick out the correct methods from attributeDataObject
	 * @return The retrieved value
	 */
	@Override
	public DataWrapper getAttributeAsDataWrapper(String attrName, Type type) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// The false argument means a root created here is returned but never stored with set(). A
		// read on a null wrapper therefore leaves the wrapper null, and the next call creates a
		// new root again.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataWrapper returnValue = null;
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// The list is filled by navigateToLastDataObject with one (container, field name) pair per
		// step, ending with the pair for the final attribute. The 5 is only an initial capacity;
		// deeper paths still fit.
		List<DataObjectFieldNamePair> dataObjectParentage = new ArrayList<DataObjectFieldNamePair>(5);
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false, dataObjectParentage);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false, dataObjectParentage);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Check to see if the attribute getting is xsd:any
		if (lastAttrName.equals("xsd:any")) {
			// The wrapper gets the containing object, not an attribute value, because an xsd:any
			// slot has no single property to read.
			returnValue = new DataWrapperXsdAny(lastDataObject, "xsd:any");
		} else 
		// Check to see if the attribute getting is xsd:anyAttribute
		if (lastAttrName.equals("@xsd:anyAttribute")) {
			returnValue = new DataWrapperXsdAnyAttribute(lastDataObject, "@xsd:anyAttribute");
		} else {
			// Handle primitive (int, short, byte, long, float, double, and
			// boolean) cases because getXX returns a primitive from a
			// datawrapper, while get returns the object version of the 
			// primitive from a plain datawrapper
			if (type == Type.PRIMITIVE_INT_TYPE) {
				int value = lastDataObject.getInt(lastAttrName);
				// Both attrName and the primitive value are passed, without the container or
				// parentage. Wrappers built here carry no link back to lastDataObject.
				returnValue = DataWrapperFactory.createDataWrapper(attrName, value);
			} else
			if (type == Type.PRIMITIVE_SHORT_TYPE) {
				short value = lastDataObject.getShort(lastAttrName);
				returnValue = DataWrapperFactory.createDataWrapper(attrName, value);
			} else
			if (type == Type.PRIMITIVE_BYTE_TYPE) {
				byte value = lastDataObject.getByte(lastAttrName);
				returnValue = DataWrapperFactory.createDataWrapper(attrName, value);
			} else
			if (type == Type.PRIMITIVE_LONG_TYPE) {
				long value = lastDataObject.getLong(lastAttrName);
				returnValue = DataWrapperFactory.createDataWrapper(attrName, value);
			} else
			if (type == Type.PRIMITIVE_FLOAT_TYPE) {
				float value = lastDataObject.getFloat(lastAttrName);
				returnValue = DataWrapperFactory.createDataWrapper(attrName, value);
			} else
			if (type == Type.PRIMITIVE_DOUBLE_TYPE) {
				double value = lastDataObject.getDouble(lastAttrName);
				returnValue = DataWrapperFactory.createDataWrapper(attrName, value);
			} else
			if (type == Type.PRIMITIVE_BOOLEAN_TYPE) {
				boolean value = lastDataObject.getBoolean(lastAttrName);
				returnValue = DataWrapperFactory.createDataWrapper(attrName, value);
			} else {
				// Get the value stored in lastAttrName in lastDataObject
				Object value = lastDataObject.get(lastAttrName);
				// If createIntermediateDataObjects is true, but value is null,
				// create the value, since lastDataObject is not a real intermediate
				// DataObject, but rather is the last dataObject in the path
				if (value == null && createIntermediateDataObjects) {
					// The field type comes from the property metadata of lastDataObject, so this
					// works even though the property value is null.
					commonj.sdo.Type fieldType = findTypeForContainedField(lastDataObject, lastAttrName);
					// A simple-typed field stays null, because there is nothing to instantiate for
					// it.
					if (isComplexType(fieldType)) {
						// The new object is not stored into lastDataObject here. Only the returned
						// wrapper holds it.
						value = createDataObject(fieldType);
					}
				}
				// If the value returned is a wrapped primitive, return the
				// actual primitive, NOT the wrapper.
				if (value instanceof DataObject) {
					// The BOType service is looked up on every call that yields a DataObject. The
					// service name string must match the registered name exactly.
					BOType boType = (BOType)ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOType");
					DataObject valueAsDataObject = (DataObject)value;
					// A data-type wrapper is a DataObject that boxes one simple value. Its "value"
					// property is returned instead, so rules see the plain value.
					if (boType.isDataTypeWrapper(valueAsDataObject)) {
						// After unwrapping, the value may be a simple Java object or null, and the
						// factory below must accept both.
						value = valueAsDataObject.get("value");
					}
				}
				// Create the DataWrapper to be returned.
				returnValue = DataWrapperFactory.createDataWrapper(attrName, lastAttrName, value, myRuleLogic, lastDataObject, dataObjectParentage);
			}
		}
		// This is never null on normal completion, because every branch assigns returnValue.
		return returnValue;
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Java Object.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public Object getAttributeAsJavaObject(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		// From here to the end of the path handling, this method matches
		// getAttributeAsDataWrapper, except that it records no ancestry and has no special case
		// for the wildcard names.
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Get the value stored in lastAttrName from lastDataObject
		Object value = lastDataObject.get(lastAttrName);
		// If createIntermediateDataObjects is true, but value is null,
		// create the value, since lastDataObject is not a real intermediate
		// DataObject, but rather is the last dataObject in the path
		if (value == null && createIntermediateDataObjects) {
			// As in getAttributeAsDataWrapper, the created object is returned but not attached to
			// lastDataObject.
			commonj.sdo.Type fieldType = findTypeForContainedField(lastDataObject, lastAttrName);
			if (isComplexType(fieldType)) {
				value = createDataObject(fieldType);
			}
		}
		// If the value returned is a wrapped primitive, return the
		// actual primitive, NOT the wrapper.
		if (value instanceof DataObject) {
			// Unwrapping happens after creation. A newly created data-type wrapper would therefore
			// be replaced by its own unset "value".
			BOType boType = (BOType)ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOType");
			DataObject valueAsDataObject = (DataObject)value;
			if (boType.isDataTypeWrapper(valueAsDataObject)) {
				value = valueAsDataObject.get("value");
			}
		}
		// Return the value.
		return value;
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Java Object, but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The Java Object representing the retrieved value
	 */
	@Override
	public Object getAttributeAsJavaObjectNotNull(String attrName) throws NullValueException {
		// This reuses the navigation and unwrapping of getAttributeAsJavaObject, so a null root or
		// a null intermediate throws before the attribute's own null check is reached.
		Object result = this.getAttributeAsJavaObject(attrName);
		if (result != null) {
			return result;
		} else {
			// This message covers only the final value being null. Nulls earlier in the path
			// produce the messages from getStartingDataObject or navigateToLastDataObject.
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as an Integer.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public Integer getIntegerAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		// The typed getters below repeat the same two-way path handling. Only the final read
		// differs between them.
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the Integer
		return (Integer)lastDataObject.get(lastAttrName);
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as an Integer, but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The Integer representing the retrieved value
	 */
	@Override
	public Integer getIntegerAttributeNotNull(String attrName) throws NullValueException {
		// A null root, a null intermediate and a null final value all end in NullValueException,
		// each with a different message.
		Integer result = this.getIntegerAttribute(attrName);
		if (result != null) {
			return result;
		} else {
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as an int.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public int getPrimitiveIntAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the value, if it's not null; otherwise, throw a NullValueException
		Integer attrValue = (Integer)lastDataObject.get(lastAttrName);
		// Reading through get() rather than getInt() keeps an unset or null property as null, so
		// it can be reported instead of being read as zero.
		if (attrValue != null) {
			// This line auto-unboxes the Integer, which is safe only because of the null test
			// above.
			return attrValue;
		} else {
			// This wording ("The value ... in DataObject") differs from the NotNull getters
			// ("Value ... of DataObject"). Code that matches on the message text must allow for
			// both.
			throw new NullValueException("The value of attribute " + attrName + " in DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Short.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public Short getShortAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the Short
		return (Short)lastDataObject.get(lastAttrName);
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Short, but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The Short representing the retrieved value
	 */
	@Override
	public Short getShortAttributeNotNull(String attrName) throws NullValueException {
		// This only adds the null check to getShortAttribute.
		Short result = this.getShortAttribute(attrName);
		if (result != null) {
			return result;
		} else {
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a short.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public short getPrimitiveShortAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the value, if it's not null; otherwise, throw a NullValueException
		Short attrValue = (Short)lastDataObject.get(lastAttrName);
		// The same null test is needed before the Short is auto-unboxed.
		if (attrValue != null) {
			return attrValue;
		} else {
			throw new NullValueException("The value of attribute " + attrName + " in DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Byte.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public Byte getByteAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the Byte
		return (Byte)lastDataObject.get(lastAttrName);
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Byte, but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The Byte representing the retrieved value
	 */
	@Override
	public Byte getByteAttributeNotNull(String attrName) throws NullValueException {
		// This only adds the null check to getByteAttribute.
		Byte result = getByteAttribute(attrName);
		if (result != null) {
			return result;
		} else {
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a byte.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public byte getPrimitiveByteAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the value, if it's not null; otherwise, throw a NullValueException
		Byte attrValue = (Byte)lastDataObject.get(lastAttrName);
		// The same null test is needed before the Byte is auto-unboxed.
		if (attrValue != null) {
			return attrValue;
		} else {
			throw new NullValueException("The value of attribute " + attrName + " in DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Long.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public Long getLongAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the Long
		return (Long)lastDataObject.get(lastAttrName);
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Long, but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The Long representing the retrieved value
	 */
	@Override
	public Long getLongAttributeNotNull(String attrName) throws NullValueException {
		// This only adds the null check to getLongAttribute.
		Long result = this.getLongAttribute(attrName);
		if (result != null) {
			return result;
		} else {
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a long
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public long getPrimitiveLongAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the value, if it's not null; otherwise, throw a NullValueException
		Long attrValue = (Long)lastDataObject.get(lastAttrName);
		// The same null test is needed before the Long is auto-unboxed.
		if (attrValue != null) {
			return attrValue;
		} else {
			throw new NullValueException("The value of attribute " + attrName + " in DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Float.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public Float getFloatAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the Float
		return (Float)lastDataObject.get(lastAttrName);
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Float, but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The Float representing the retrieved value
	 */
	@Override
	public Float getFloatAttributeNotNull(String attrName) throws NullValueException {
		// This only adds the null check to getFloatAttribute.
		Float result = this.getFloatAttribute(attrName);
		if (result != null) {
			return result;
		} else {
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a float
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public float getPrimitiveFloatAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the value, if it's not null; otherwise, throw a NullValueException
		Float attrValue = (Float)lastDataObject.get(lastAttrName);
		// The same null test is needed before the Float is auto-unboxed.
		if (attrValue != null) {
			return attrValue;
		} else {
			throw new NullValueException("The value of attribute " + attrName + " in DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Double.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public Double getDoubleAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the Double
		return (Double)lastDataObject.get(lastAttrName);
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Double, but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The Double representing the retrieved value
	 */
	@Override
	public Double getDoubleAttributeNotNull(String attrName) throws NullValueException {
		// This only adds the null check to getDoubleAttribute.
		Double result = this.getDoubleAttribute(attrName);
		if (result != null) {
			return result;
		} else {
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a double
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public double getPrimitiveDoubleAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the value, if it's not null; otherwise, throw a NullValueException
		Double attrValue = (Double)lastDataObject.get(lastAttrName);
		// The same null test is needed before the Double is auto-unboxed.
		if (attrValue != null) {
			return attrValue;
		} else {
			throw new NullValueException("The value of attribute " + attrName + " in DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Boolean.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public Boolean getBooleanAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the value
		return (Boolean)lastDataObject.get(lastAttrName);
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Boolean, but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The Boolean representing the retrieved value
	 */
	@Override
	public Boolean getBooleanAttributeNotNull(String attrName) throws NullValueException {
		// This only adds the null check to getBooleanAttribute.
		Boolean result = this.getBooleanAttribute(attrName);
		if (result != null) {
			return result;
		} else {
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a boolean
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public boolean getPrimitiveBooleanAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the value, if it's not null; otherwise, throw a NullValueException
		Boolean attrValue = (Boolean)lastDataObject.get(lastAttrName);
		// The same null test is needed before the Boolean is auto-unboxed.
		if (attrValue != null) {
			return attrValue;
		} else {
			throw new NullValueException("The value of attribute " + attrName + " in DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a String.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public String getStringAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the String
		return lastDataObject.getString(lastAttrName);
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a String, but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The String representing the retrieved value
	 */
	@Override
	public String getStringAttributeNotNull(String attrName) throws NullValueException {
		// This only adds the null check to getStringAttribute. An empty string is returned as it
		// is.
		String result = this.getStringAttribute(attrName);
		if (result != null) {
			return result;
		} else {
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a BigInteger.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public BigInteger getBigIntegerAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the BigInteger
		return lastDataObject.getBigInteger(lastAttrName);
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a BigInteger, but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The BigInteger representing the retrieved value
	 */
	@Override
	public BigInteger getBigIntegerAttributeNotNull(String attrName) throws NullValueException {
		// This only adds the null check to getBigIntegerAttribute.
		BigInteger result = this.getBigIntegerAttribute(attrName);
		if (result != null) {
			return result;
		} else {
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a BigDecimal.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public BigDecimal getBigDecimalAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the BigDecimal
		return lastDataObject.getBigDecimal(lastAttrName);
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a BigDecimal, but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The BigDecimal representing the retrieved value
	 */
	@Override
	public BigDecimal getBigDecimalAttributeNotNull(String attrName) throws NullValueException {
		// This only adds the null check to getBigDecimalAttribute.
		BigDecimal result = this.getBigDecimalAttribute(attrName);
		if (result != null) {
			return result;
		} else {
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Date.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public Date getDateAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the Date
		return lastDataObject.getDate(lastAttrName);
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a Date, but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The Date representing the retrieved value
	 */
	@Override
	public Date getDateAttributeNotNull(String attrName) throws NullValueException {
		// This only adds the null check to getDateAttribute.
		Date result = this.getDateAttribute(attrName);
		if (result != null) {
			return result;
		} else {
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a byte[] (i.e. bytes).
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value	
	 */
	@Override
	public byte[] getByteArrayAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the value stored in lastDataObject in lastAttrName as a byte[]. 
		return lastDataObject.getBytes(lastAttrName);
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a byte[] but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The byte[] representing the retrieved value
	 */
	@Override
	public byte[] getByteArrayAttributeNotNull(String attrName) throws NullValueException {
		// This only adds the null check to getByteArrayAttribute. A zero-length array counts as
		// present.
		byte[] result = this.getByteArrayAttribute(attrName);
		if (result != null) {
			return result;
		} else {
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a List.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public List<Object> getListAttribute(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Return the List
		return lastDataObject.getList(lastAttrName);
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a List, but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The List representing the retrieved value
	 */
	@Override
	public List<Object> getListAttributeNotNull(String attrName) throws NullValueException {
		// This only adds the null check to getListAttribute. An empty list is returned, not
		// rejected.
		List<Object> result = this.getListAttribute(attrName);
		if (result != null) {
			return result;
		} else {
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a DataObject.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The retrieved value
	 */
	@Override
	public DataObject getAttributeAsDataObject(String attrName) throws NullValueException {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be retrieved.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, false, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, false);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, false);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Get the dataObject stored in lastDataObject in lastAttrName.
		DataObject value = lastDataObject.getDataObject(lastAttrName);
		// If createIntermediateDataObjects is true, but value is null,
		// create the value, since lastDataObject is not a real intermediate
		// DataObject, but rather is the last dataObject in the path
		if (value == null && createIntermediateDataObjects) {
			// The same create-on-read rule as the other getters applies: the new object is
			// returned but not stored.
			commonj.sdo.Type fieldType = findTypeForContainedField(lastDataObject, lastAttrName);
			if (isComplexType(fieldType)) {
				value = createDataObject(fieldType);
			}
		}
		// Return the dataObject itself.
		return value;
	}

	/**
	 * Get the value of one of this DataWrapperDataObject's DataObject's
	 * attributes as a DataObject, but first verify that it is not null.
	 * If it is null, throw a NullValueException describing the state of
	 * this DataWrapper.
	 * 
	 * @param attrName The name of the attribute to retrieve
	 * @return The DataObject representing the retrieved value
	 */
	@Override
	public DataObject getAttributeAsDataObjectNotNull(String attrName) throws NullValueException {
		// With intermediate creation enabled, a complex-typed field never yields null here. A
		// simple-typed field can still yield null and throw.
		DataObject result = this.getAttributeAsDataObject(attrName);
		if (result != null) {
			return result;
		} else {
			throw new NullValueException("Value of attribute " + attrName + " of DataObject " + myVariableName + " is null.");
		}
	}

	/**
	 * Return true if the DataWrapperDataObject's dataObject is null,
	 * otherwise false.
	 * 
	 * @return boolean
	 */
	@Override
	public boolean isNullValue() {
		// Return true if the DataWrapperDataObject's dataObject is null,
		// otherwise false.
		return (myDataObject == null);
	}

	/**
	 * Set the DataObject to the value of wrapper's DataObject. (Uses
	 * wrapper.getDataObject())
	 * 
	 * @param wrapper
	 *            The wrapper whose DataObject to set
	 */
	@Override
	public void set(DataWrapper wrapper) {
		// The other wrapper's object is shared, not copied, so later changes through either
		// wrapper affect both.
		myDataObject = wrapper.getDataObject();
		// run myVariableName = newValue in the GeneratedRuleLogic
		// instance's fields map
		if (myRuleLogic != null) {
			// The wrapper itself, not the DataObject, is registered under myVariableName, so the
			// rule logic's field keeps pointing at this wrapper.
			myRuleLogic.setField(myVariableName, this);
		}
	}

	/**
	 * Set to this DataWrapperDataObject's dataObject the value
	 * newValue.
	 * 
	 * @param newValue
	 *            The new dataObject
	 */
	@Override
	public void set(DataObject newValue) {
		// Set myDataObject to newValue.
		myDataObject = newValue;
		// run myVariableName = newValue in the GeneratedRuleLogic
		// instance's fields map
		if (myRuleLogic != null) {
			// The order matters: the field is published only after myDataObject is replaced, so
			// the rule logic never sees the old value.
			myRuleLogic.setField(myVariableName, this);
		}
	}

	/**
	 * Set to this DataWrapperDataObject's dataObject the value
	 * newValue.
	 * 
	 * @param newValue
	 *            The new dataObject
	 */
	public void set(Object newValue) {
		// A null newValue fails this instanceof test, so set(Object) with null throws
		// IncompatibleTypesException rather than clearing the wrapper. Use set((DataObject) null)
		// to clear it.
		if (newValue instanceof DataObject) {
			set((DataObject)newValue);
		} else {
			throw new IncompatibleTypesException(newValue + " should be of type commonj.sdo.DataObject but it is not.");
		}
	}

	/**
	 * Set attrName in dataObject to this DataWrapperDataObject's DataObject
	 * 
	 * @param dataObject The dataObject into which the value of 
	 * this DataWrapperDataObject's value will be stored
	 * @param attrName The attribute in which the value of this DataWrapperDataObject's 
	 * value will be stored
	 * @param attrType Defines the type of attrName of the dataObject 
	 */
	@Override
	public void setIntoDataObjectAttribute(DataObject dataObject, String attrName, Type attrType) {
		// JAVA_OBJECT_TYPE is accepted because an untyped target property can hold a DataObject.
		if (attrType == Type.DATA_OBJECT_TYPE || attrType == Type.JAVA_OBJECT_TYPE) {
			// First make a copy of myDataObject
			DataObject myDataObjectCopy = BusinessRulesRuntimeHelper.getBusinessRulesRuntime().copyBO(myDataObject);
			dataObject.set(attrName, myDataObjectCopy);
		} else {
			// Four arguments are given because INCOMPATIBLE_TYPES_MSG2 also names the expected
			// type.
			Object[] args = {"commonj.sdo.DataObject", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, DataWrapper newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the attribute
		newValue.setIntoDataObjectAttribute(lastDataObject, lastAttrName, attrType);
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, int newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the right kind of unboxed number to the DataObject's dataObject
		if (attrType == Type.INTEGER_TYPE || attrType == Type.PRIMITIVE_INT_TYPE) {
			lastDataObject.setInt(lastAttrName, newValue);
		} else
		if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
			// An int widens to double without loss.
			lastDataObject.setDouble(lastAttrName, newValue);
		} else
		if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE) {
			// Widening an int to float can round values above 2^24. For example, 16777217 is
			// stored as 16777216.
			lastDataObject.setFloat(lastAttrName, newValue);
		} else
		if (attrType == Type.LONG_TYPE || attrType == Type.PRIMITIVE_LONG_TYPE) {
			lastDataObject.setLong(lastAttrName, newValue);
		} else
		if (attrType == Type.SHORT_TYPE || attrType == Type.PRIMITIVE_SHORT_TYPE) {
			// The narrowing cast keeps the low 16 bits, so 70000 is stored as 4464 (70000 - 65536)
			// without any error.
			lastDataObject.setShort(lastAttrName, (short)newValue);
		} else
		if (attrType == Type.BYTE_TYPE || attrType == Type.PRIMITIVE_BYTE_TYPE) {
			// The narrowing cast keeps the low 8 bits, so 300 is stored as 44 (300 - 256).
			lastDataObject.setByte(lastAttrName, (byte)newValue);
		} else 
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				// The boxed Integer lets an untyped property take the value as it is. A
				// ClassCastException from the SDO layer is reported as a type mismatch.
				lastDataObject.set(lastAttrName, Integer.valueOf(newValue));
			} catch (ClassCastException cce) {
				Object[] args = {"int", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			// Type kinds with no int conversion listed, such as STRING_TYPE or BOOLEAN_TYPE, are
			// rejected here.
			Object[] args = {"int", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, Integer newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Typecast to right kind of number to set DataObject's dataObject
		if (newValue == null) {
			// A null Integer clears the property whatever attrType says, so no type check happens
			// for null.
			lastDataObject.set(lastAttrName, null);
		} else
		if (attrType == Type.INTEGER_TYPE || attrType == Type.PRIMITIVE_INT_TYPE) {
			// The Integer is stored as it is, because the types already match.
			lastDataObject.set(lastAttrName, newValue);
		} else
		if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
			// The boxed setters convert explicitly, so the stored object's class matches attrType.
			// The typed getters above rely on this in their casts.
			Double newValueObj = new Double(newValue.doubleValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else
		if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE) {
			Float newValueObj = new Float(newValue.floatValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else
		if (attrType == Type.LONG_TYPE || attrType == Type.PRIMITIVE_LONG_TYPE) {
			Long newValueObj = new Long(newValue.longValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else
		if (attrType == Type.SHORT_TYPE || attrType == Type.PRIMITIVE_SHORT_TYPE) {
			// shortValue() narrows the same way as a cast, so 70000 becomes 4464.
			Short newValueObj = new Short(newValue.shortValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else
		if (attrType == Type.BYTE_TYPE || attrType == Type.PRIMITIVE_BYTE_TYPE) {
			// byteValue() keeps the low 8 bits, so 300 becomes 44.
			Byte newValueObj = new Byte(newValue.byteValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else 
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				// For JAVA_OBJECT_TYPE, the setter is chosen by the Java class of the value.
				lastDataObject.setInt(lastAttrName, newValue.intValue());
			} catch (ClassCastException cce) {
				Object[] args = {"java.lang.Integer", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"java.lang.Integer", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, short newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the right kind of unboxed number to the DataObject's dataObject
		if (attrType == Type.INTEGER_TYPE || attrType == Type.PRIMITIVE_INT_TYPE) {
			// A short widens without loss to int, long and double.
			lastDataObject.setInt(lastAttrName, newValue);
		} else
		if (attrType == Type.SHORT_TYPE || attrType == Type.PRIMITIVE_SHORT_TYPE) {
			lastDataObject.setShort(lastAttrName, newValue);
		} else
		if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
			lastDataObject.setDouble(lastAttrName, newValue);
		} else
		if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE) {
			lastDataObject.setFloat(lastAttrName, newValue);
		} else
		if (attrType == Type.LONG_TYPE || attrType == Type.PRIMITIVE_LONG_TYPE) {
			lastDataObject.setLong(lastAttrName, newValue);
		} else
		if (attrType == Type.BYTE_TYPE || attrType == Type.PRIMITIVE_BYTE_TYPE) {
			// Narrowing to byte keeps the low 8 bits, so 200 is stored as -56.
			lastDataObject.setByte(lastAttrName, (byte)newValue);
		} else 
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				lastDataObject.set(lastAttrName, Short.valueOf(newValue));
			} catch (ClassCastException cce) {
				Object[] args = {"short", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"short", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, Short newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Typecast to right kind of number to set DataObject's dataObject
		if (newValue == null) {
			// A null Short clears the property without regard to attrType.
			lastDataObject.set(lastAttrName, null);
		} else
		if (attrType == Type.SHORT_TYPE || attrType == Type.PRIMITIVE_SHORT_TYPE) {
			lastDataObject.set(lastAttrName, newValue);
		} else
		if (attrType == Type.INTEGER_TYPE || attrType == Type.PRIMITIVE_INT_TYPE) {
			Integer newValueObj = new Integer(newValue.intValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else 
		if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
			Double newValueObj = new Double(newValue.doubleValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else 
		if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE) {
			Float newValueObj = new Float(newValue.floatValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else
		if (attrType == Type.LONG_TYPE || attrType == Type.PRIMITIVE_LONG_TYPE) {
			Long newValueObj = new Long(newValue.longValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else
		if (attrType == Type.BYTE_TYPE || attrType == Type.PRIMITIVE_BYTE_TYPE) {
			// byteValue() narrows, so 200 becomes -56.
			Byte newValueObj = new Byte(newValue.byteValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else 
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				// setShort is used here because the JAVA_OBJECT_TYPE target takes the Short's own
				// type.
				lastDataObject.setShort(lastAttrName, newValue.shortValue());
			} catch (ClassCastException cce) {
				Object[] args = {"java.lang.Short", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"java.lang.Short", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, byte newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the right kind of unboxed number to the DataObject's dataObject
		if (attrType == Type.BYTE_TYPE || attrType == Type.PRIMITIVE_BYTE_TYPE) {
			// Every branch below is a widening conversion from byte, so no value changes.
			lastDataObject.setByte(lastAttrName, newValue);
		} else
		if (attrType == Type.INTEGER_TYPE || attrType == Type.PRIMITIVE_INT_TYPE) {
			lastDataObject.setInt(lastAttrName, newValue);
		} else
		if (attrType == Type.SHORT_TYPE || attrType == Type.PRIMITIVE_SHORT_TYPE) {
			lastDataObject.setShort(lastAttrName, newValue);
		} else
		if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
			lastDataObject.setDouble(lastAttrName, newValue);
		} else
		if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE) {
			lastDataObject.setFloat(lastAttrName, newValue);
		} else
		if (attrType == Type.LONG_TYPE || attrType == Type.PRIMITIVE_LONG_TYPE) {
			lastDataObject.setLong(lastAttrName, newValue);
		} else 
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				lastDataObject.set(lastAttrName, Byte.valueOf(newValue));
			} catch (ClassCastException cce) {
				Object[] args = {"byte", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"byte", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, Byte newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Typecast to right kind of number to set DataObject's dataObject
		if (newValue == null) {
			// A null Byte clears the property without regard to attrType.
			lastDataObject.set(lastAttrName, null);
		} else
		if (attrType == Type.BYTE_TYPE || attrType == Type.PRIMITIVE_BYTE_TYPE) {
			lastDataObject.set(lastAttrName, newValue);
		} else
		if (attrType == Type.SHORT_TYPE || attrType == Type.PRIMITIVE_SHORT_TYPE) {
			Short newValueObj = new Short(newValue.shortValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else
		if (attrType == Type.INTEGER_TYPE || attrType == Type.PRIMITIVE_INT_TYPE) {
			Integer newValueObj = new Integer(newValue.intValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else 
		if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
			Double newValueObj = new Double(newValue.doubleValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else 
		if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE) {
			Float newValueObj = new Float(newValue.floatValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else
		if (attrType == Type.LONG_TYPE || attrType == Type.PRIMITIVE_LONG_TYPE) {
			Long newValueObj = new Long(newValue.longValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else 
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				// setByte is used here because the JAVA_OBJECT_TYPE target takes the Byte's own
				// type.
				lastDataObject.setByte(lastAttrName, newValue.byteValue());
			} catch (ClassCastException cce) {
				Object[] args = {"java.lang.Byte", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"java.lang.Byte", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, long newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the right kind of unboxed number to the DataObject's dataObject
		if (attrType == Type.LONG_TYPE || attrType == Type.PRIMITIVE_LONG_TYPE) {
			lastDataObject.setLong(lastAttrName, newValue);
		} else
		if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE) {
			// Converting a long to float keeps only about 24 significant bits. For example,
			// 16777217L becomes 16777216.
			lastDataObject.setFloat(lastAttrName, newValue);
		} else
		if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
			// Converting a long to double rounds values beyond 2^53.
			lastDataObject.setDouble(lastAttrName, newValue);
		} else
		if (attrType == Type.INTEGER_TYPE || attrType == Type.PRIMITIVE_INT_TYPE) {
			// The cast keeps the low 32 bits, so 4294967297L (2^32 + 1) is stored as 1.
			lastDataObject.setInt(lastAttrName, (int)newValue);
		} else
		if (attrType == Type.SHORT_TYPE || attrType == Type.PRIMITIVE_SHORT_TYPE) {
			// The cast keeps the low 16 bits, so 65537L is stored as 1.
			lastDataObject.setShort(lastAttrName, (short)newValue);
		} else
		if (attrType == Type.BYTE_TYPE || attrType == Type.PRIMITIVE_BYTE_TYPE) {
			// The cast keeps the low 8 bits, so 257L is stored as 1.
			lastDataObject.setByte(lastAttrName, (byte)newValue);
		} else 
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				lastDataObject.set(lastAttrName, Long.valueOf(newValue));
			} catch (ClassCastException cce) {
				Object[] args = {"long", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"long", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, Long newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Typecast to right kind of number to set DataObject's dataObject
		if (newValue == null) {
			// A null Long clears the property without regard to attrType.
			lastDataObject.set(lastAttrName, null);
		} else
		if (attrType == Type.LONG_TYPE || attrType == Type.PRIMITIVE_LONG_TYPE) {
			lastDataObject.set(lastAttrName, newValue);
		} else
		if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE) {
			Float newValueObj = new Float(newValue.floatValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else
		if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
			Double newValueObj = new Double(newValue.doubleValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else 
		if (attrType == Type.INTEGER_TYPE || attrType == Type.PRIMITIVE_INT_TYPE) {
			// intValue() truncates the same way as a cast, so 4294967297L becomes 1.
			Integer newValueObj = new Integer(newValue.intValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else
		if (attrType == Type.SHORT_TYPE || attrType == Type.PRIMITIVE_SHORT_TYPE) {
			Short newValueObj = new Short(newValue.shortValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else
		if (attrType == Type.BYTE_TYPE || attrType == Type.PRIMITIVE_BYTE_TYPE) {
			Byte newValueObj = new Byte(newValue.byteValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else 
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				// setLong is used here because the JAVA_OBJECT_TYPE target takes the Long's own
				// type.
				lastDataObject.setLong(lastAttrName, newValue.longValue());
			} catch (ClassCastException cce) {
				Object[] args = {"java.lang.Long", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"java.lang.Long", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, double newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the right kind of unboxed number to the DataObject's dataObject
		if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
			// A double is stored only into double-typed or untyped targets. There is no narrowing
			// branch, so FLOAT_TYPE is rejected below.
			lastDataObject.setDouble(lastAttrName, newValue);
		} else 
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				lastDataObject.set(lastAttrName, Double.valueOf(newValue));
			} catch (ClassCastException cce) {
				Object[] args = {"double", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"double", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, Double newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Typecast to right kind of number to set DataObject's dataObject
		if (newValue == null) {
			// A null Double clears the property without regard to attrType.
			lastDataObject.set(lastAttrName, null);
		} else
		if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
			// Here the boxed value is stored directly, after the null case above has already
			// cleared the property.
			lastDataObject.set(lastAttrName, newValue);
		} else 
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				// The JAVA_OBJECT_TYPE branch calls doubleValue(), so it needs a non-null Double.
				lastDataObject.setDouble(lastAttrName, newValue.doubleValue());
			} catch (ClassCastException cce) {
				Object[] args = {"java.lang.Double", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"java.lang.Double", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, float newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the right kind of unboxed number to the DataObject's dataObject
		if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE) {
			// A float may also widen to double. Other numeric targets have no branch and are
			// rejected.
			lastDataObject.setFloat(lastAttrName, newValue);
		} else 
		if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
			lastDataObject.setDouble(lastAttrName, newValue);
		} else 
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				lastDataObject.set(lastAttrName, Float.valueOf(newValue));
			} catch (ClassCastException cce) {
				Object[] args = {"float", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"float", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, Float newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Typecast to right kind of number to set DataObject's dataObject
		if (newValue == null) {
			lastDataObject.set(lastAttrName, null);
		} else
		if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE) {
			// The Float is stored directly for FLOAT targets, after the null case above has
			// already cleared the property.
			lastDataObject.set(lastAttrName, newValue);
		} else 
		if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
			// Widening to double keeps the float's binary value, so 0.1f is stored as
			// 0.10000000149011612 rather than 0.1.
			Double newValueObj = new Double(newValue.doubleValue());
			lastDataObject.set(lastAttrName, newValueObj);
		} else 
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				lastDataObject.setFloat(lastAttrName, newValue.floatValue());
			} catch (ClassCastException cce) {
				Object[] args = {"java.lang.Float", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"java.lang.Float", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, boolean newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the boolean to the DataObject's dataObject
		if (attrType == Type.BOOLEAN_TYPE || attrType == Type.PRIMITIVE_BOOLEAN_TYPE) {
			// A boolean goes only into BOOLEAN or untyped targets. Numeric targets are rejected,
			// not mapped to 0 or 1.
			lastDataObject.setBoolean(lastAttrName, newValue);
		} else
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				lastDataObject.set(lastAttrName, Boolean.valueOf(newValue));
			} catch (ClassCastException cce) {
				Object[] args = {"boolean", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"boolean", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, Boolean newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Typecast to boolean to set DataObject's dataObject
		if (newValue == null) {
			// A null Boolean clears the property without regard to attrType.
			lastDataObject.set(lastAttrName, null);
		} else
		if (attrType == Type.BOOLEAN_TYPE || attrType == Type.PRIMITIVE_BOOLEAN_TYPE) {
			// The Boolean is stored directly, so a null Boolean clears a BOOLEAN target.
			lastDataObject.set(lastAttrName, newValue);
		} else 
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				// The JAVA_OBJECT_TYPE branch unboxes the value, so it needs a non-null Boolean.
				lastDataObject.setBoolean(lastAttrName, newValue.booleanValue());
			} catch (ClassCastException cce) {
				Object[] args = {"java.lang.Boolean", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"java.lang.Boolean", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, String newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the right kind of primitive to the DataObject's dataObject
		if (attrType == Type.STRING_TYPE) {
			// A null String is passed through to setString, which clears the text.
			lastDataObject.setString(lastAttrName, newValue);
		} else
		if (attrType == Type.BYTE_ARRAY_TYPE) {
			// The string is converted by toByteArray before storing, so the encoding rule lives in
			// that helper.
			lastDataObject.setBytes(lastAttrName, toByteArray(newValue));
		} else
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				lastDataObject.setString(lastAttrName, newValue);
			} catch (ClassCastException cce) {
				Object[] args = {"java.lang.String", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			} catch (NumberFormatException nfe) {
				Object[] args = {"java.lang.String", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), nfe);
			}
		} else {
			Object[] args = {"java.lang.String", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, BigInteger newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the BigInteger to the DataObject's dataObject
		if (attrType == Type.BIG_INTEGER_TYPE) {
			// The STRING and JAVA_OBJECT branches use the same setter. Only the error reporting
			// differs.
			lastDataObject.setBigInteger(lastAttrName, newValue);
		} else
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				lastDataObject.setBigInteger(lastAttrName, newValue);
			} catch (ClassCastException cce) {
				Object[] args = {"java.math.BigInteger", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"java.math.BigInteger", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, BigDecimal newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the BigDecimal to the DataObject's dataObject
		if (attrType == Type.BIG_DECIMAL_TYPE) {
			// As for BigInteger, the typed and untyped targets use the same setter.
			lastDataObject.setBigDecimal(lastAttrName, newValue);
		} else
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				lastDataObject.setBigDecimal(lastAttrName, newValue);
			} catch (ClassCastException cce) {
				Object[] args = {"java.math.BigDecimal", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"java.math.BigDecimal", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, Date newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the Date to the DataObject's dataObject
		if (attrType == Type.DATE_TYPE) {
			// As for BigInteger, the typed and untyped targets use the same setter.
			lastDataObject.setDate(lastAttrName, newValue);
		} else
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				lastDataObject.setDate(lastAttrName, newValue);
			} catch (ClassCastException cce) {
				Object[] args = {"java.util.Date", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"java.util.Date", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, Object newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		// Compatibility is checked before navigating. A rejected value therefore creates or
		// attaches no intermediate objects and never installs a new root.
		boolean typesAreCompatible = true;
		// Each attrType requires the matching boxed class exactly. For example, an Integer given
		// for LONG_TYPE is rejected, not widened.
		if (attrType == Type.BYTE_TYPE || attrType == Type.PRIMITIVE_BYTE_TYPE) {
			if (!(newValue instanceof Byte)) {
				typesAreCompatible = false;
			}
		} else
		if (attrType == Type.SHORT_TYPE || attrType == Type.PRIMITIVE_SHORT_TYPE) {
			if (!(newValue instanceof Short)) {
				typesAreCompatible = false;
			}
		} else
		if (attrType == Type.INTEGER_TYPE || attrType == Type.PRIMITIVE_INT_TYPE) {
			if (!(newValue instanceof Integer)) {
				typesAreCompatible = false;
			}
		} else
		if (attrType == Type.LONG_TYPE || attrType == Type.PRIMITIVE_LONG_TYPE) {
			if (!(newValue instanceof Long)) {
				typesAreCompatible = false;
			}
		} else
		if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE) {
			if (!(newValue instanceof Float)) {
				typesAreCompatible = false;
			}
		} else
		if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
			if (!(newValue instanceof Double)) {
				typesAreCompatible = false;
			}
		} else
		if (attrType == Type.BOOLEAN_TYPE || attrType == Type.PRIMITIVE_BOOLEAN_TYPE) {
			if (!(newValue instanceof Boolean)) {
				typesAreCompatible = false;
			}
		} else 
		if (attrType == Type.STRING_TYPE) {
			if (!(newValue instanceof String)) {
				typesAreCompatible = false;
			}
		} else
		if (attrType == Type.DATA_OBJECT_TYPE) {
			if (!(newValue instanceof DataObject)) {
				typesAreCompatible = false;
			}
		} else
		if (attrType == Type.DATE_TYPE) {
			if (!(newValue instanceof Date)) {
				typesAreCompatible = false;
			}
		} else
		if (attrType == Type.BIG_INTEGER_TYPE) {
			if (!(newValue instanceof BigInteger)) {
				typesAreCompatible = false;
			}
		} else
		if (attrType == Type.BIG_DECIMAL_TYPE) {
			if (!(newValue instanceof BigDecimal)) {
				typesAreCompatible = false;
			}
		} else
		if (attrType == Type.BYTE_ARRAY_TYPE) {
			// A String is accepted for byte arrays. The untyped set() call below stores whichever
			// was given.
			if (!(newValue instanceof byte[]) && !(newValue instanceof String)) {
				typesAreCompatible = false;
			}
		} else
		if (attrType == Type.LIST_TYPE) {
			if (!(newValue instanceof List)) {
				typesAreCompatible = false;
			}
		}
		// An attrType with no branch above, including JAVA_OBJECT_TYPE, always leaves
		// typesAreCompatible true.
		if (!typesAreCompatible) {
			// The message uses the runtime class of newValue, so it reports the actual type given.
			Object[] args = {newValue.getClass().getName(), attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the Object to the DataObject's dataObject
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			// attrType is JavaObject, so use the setter matching the
			// runtime type of newValue.
			if (newValue instanceof Integer) {
				lastDataObject.setInt(lastAttrName, ((Integer)newValue).intValue());
			} else
			if (newValue instanceof Byte) {
				lastDataObject.setByte(lastAttrName, ((Byte)newValue).byteValue());
			} else
			if (newValue instanceof Short) {
				lastDataObject.setShort(lastAttrName, ((Short)newValue).shortValue());
			} else
			if (newValue instanceof Long) {
				lastDataObject.setLong(lastAttrName, ((Long)newValue).longValue());
			} else
			if (newValue instanceof Float) {
				lastDataObject.setFloat(lastAttrName, ((Float)newValue).floatValue());
			} else
			if (newValue instanceof Double) {
				lastDataObject.setDouble(lastAttrName, ((Double)newValue).doubleValue());
			} else
			if (newValue instanceof Boolean) {
				lastDataObject.setBoolean(lastAttrName, ((Boolean)newValue).booleanValue());
			} else 
			if (newValue instanceof String) {
				lastDataObject.setString(lastAttrName, (String)newValue);
			} else
			if (newValue instanceof DataObject) {
				// Unlike setAttribute(String, DataObject, Type), this branch stores the given
				// object itself, not a copy.
				lastDataObject.setDataObject(lastAttrName, (DataObject)newValue);
			} else
			if (newValue instanceof Date) {
				lastDataObject.setDate(lastAttrName, (Date)newValue);
			} else
			if (newValue instanceof BigInteger) {
				lastDataObject.setBigInteger(lastAttrName, (BigInteger)newValue);
			} else
			if (newValue instanceof BigDecimal) {
				lastDataObject.setBigDecimal(lastAttrName, (BigDecimal)newValue);
			} else
			if (newValue instanceof byte[]) {
				lastDataObject.setBytes(lastAttrName, (byte[])newValue);
			} else
			if (newValue instanceof List) {
				// A raw List is stored as given, so its elements are not type-checked here.
				lastDataObject.setList(lastAttrName, (List)newValue);
			} else {
				try {
					// Classes not listed above go to the generic set(), and the SDO layer decides
					// whether it can hold them.
					lastDataObject.set(lastAttrName, newValue);
				} catch (ClassCastException cce) {
					Object[] args = {newValue.getClass().getName(), attrName, myVariableName};
					throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
				}
			}
		} else
		try {
			// A typed target has already passed the instanceof check, so the value goes straight
			// to the generic set(). A ClassCastException here means the property itself rejected
			// the value.
			lastDataObject.set(lastAttrName, newValue);
		} catch (ClassCastException cce) {
			Object[] args = {newValue.getClass().getName(), attrName, myVariableName};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, byte[] newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the byte[] to the DataObject's dataObject
		if (attrType == Type.BYTE_ARRAY_TYPE) {
			// The typed and untyped targets use the same setter. Only the error reporting differs.
			lastDataObject.setBytes(lastAttrName, newValue);
		} else
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				lastDataObject.setBytes(lastAttrName, newValue);
			} catch (ClassCastException cce) {
				Object[] args = {"byte[]", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"byte[]", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, List newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the List to the DataObject's dataObject
		if (attrType == Type.LIST_TYPE) {
			// The typed and untyped targets use the same setter. Only the error reporting differs.
			lastDataObject.setList(lastAttrName, newValue);
		} else
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			try {
				lastDataObject.setList(lastAttrName, newValue);
			} catch (ClassCastException cce) {
				Object[] args = {"List", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"List", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Set attrName in this DataWrapperDataObject's DataObject to the value of newValue
	 * 
	 * @param attrName The name of the attribute to set
	 * @param newValue The value to set the attribute to
	 * @param attrType Defines the type into or out of which a conversion will take place
	 */
	@Override
	public void setAttribute(String attrName, DataObject newValue, Type attrType) {
		// If the myIntermediateDataObjectsShouldBeCreated flag has been set, 
		// then this DataWrapperDataObject should be created with the 
		// additional path info necessary for the
		// creation of its intermediate DataObjects.
		boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
		// Set the dataObject whose attribute will be set.
		DataObject myDataObjectToUse = getStartingDataObject(createIntermediateDataObjects, true, NULL_VALUE_MSG1);
		DataObject lastDataObject = null;
		String lastAttrName = null;
		// Check to see if attrName represents an attribute of a contained dataObject
		if (!attrName.startsWith(DataWrapperDataObject.PATH_SEGMENT_SEPARATOR)) {
			// There are no intermediate DataObjects; this attribute is an attribute of
			// this DataWrapperDataObject's dataObject
			// Get the last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrName, createIntermediateDataObjects, true);
			// Find the index of the last dot in attrName
			int indexOfLastDot = attrName.lastIndexOf('.');
			// Get the actual attribute name of the attribute (the stuff
			// after the last dot)
			lastAttrName = attrName.substring((indexOfLastDot + 1));
		} else {
			// attrName actually holds a path
			AttributePath attrPath = new AttributePath(attrName);
			// Navigate to last dataObject in the path
			lastDataObject = navigateToLastDataObject(myDataObjectToUse, myVariableName, attrPath, createIntermediateDataObjects, true);
			// The last attribute name is the last segment of the path
			lastAttrName = attrPath.getLastSegment();
		}
		// Set the DataObject to the DataObject's dataObject
		if (attrType == Type.DATA_OBJECT_TYPE) {
			// Set a copy of newValue, not newValue itself
			DataObject newValueCopy = BusinessRulesRuntimeHelper.getBusinessRulesRuntime().copyBO(newValue);
			// setDataObject is given the copy, so later changes to newValue do not show up in
			// lastDataObject.
			lastDataObject.setDataObject(lastAttrName, newValueCopy);
		} else
		if (attrType == Type.JAVA_OBJECT_TYPE) {
			// Set a copy of newValue, not newValue itself
			DataObject newValueCopy = BusinessRulesRuntimeHelper.getBusinessRulesRuntime().copyBO(newValue);
			// The copy is made before the try block, so a failed store leaves the copy unused
			// while newValue stays unchanged.
			try {
				lastDataObject.setDataObject(lastAttrName, newValueCopy);
			} catch (ClassCastException cce) {
				Object[] args = {"commonj.sdo.DataObject", attrName, myVariableName};
				throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG1, args), cce);
			}
		} else {
			Object[] args = {"commonj.sdo.DataObject", attrName, myVariableName, attrType.getName()};
			throw new IncompatibleTypesException(MessageFormat.format(INCOMPATIBLE_TYPES_MSG2, args));
		}
	}

	/**
	 * Return true if and only if otherWrapper's DataObject's value is equal
	 * to this DataWrapperDataObject's DataObject's value.
	 * 
	 * @param otherWrapper The other wrapper
	 * @return boolean
	 */
	@Override
	public boolean equals(DataWrapper otherWrapper) {
		// A DataWrapperDataObject is compared structurally through the runtime. Any other wrapper
		// kind is asked to compare itself against this one through dataObjectValueEquals.
		boolean result = false;
		if (otherWrapper instanceof DataWrapperDataObject) {
			result = this.equals((DataWrapperDataObject)otherWrapper); 
		} else {
			// This is double dispatch: the other wrapper decides how its value compares with a
			// DataObject.
			result = otherWrapper.dataObjectValueEquals(this);
		}
		return result;
	}

	/**
	 * Return true if and only if the given wrapper's DataObject is the same
	 * object as this DataWrapperDataObject's DataObject, or both are null.
	 * 
	 * @param otherWrapper The other wrapper
	 * @return boolean
	 */
	@Override
	protected boolean dataObjectValueEquals(DataWrapperDataObject otherWrapper) {
		// This compares by reference, not by content. It differs from
		// equals(DataWrapperDataObject), which uses the runtime areEqual.
		DataObject otherDataObject = otherWrapper.getDataObject();
		if (myDataObject == null && otherDataObject == null) {
			// both null => equals
			return true;
		}
		if (myDataObject == null) {
			// other may be non-null => not equal
			return false;
		}
		if (otherDataObject == null) {
			// we already know we're not null => not equals
			return false;
		}
		// both non-null => compare
		return myDataObject == otherDataObject;
	}

	/**
	 * Get the last dataObject in attrPath without recording the parentage.
	 * 
	 * @param dataObject The dataObject from which getting to occur
	 * @param dataObjectName The name the DataObject parameter might be
	 * known as (could correspond to variableName or to the name of an
	 * attribute which the DataObject is contained within)
	 * @param attrPath The path to follow
	 * @param createIntermediateDataObjects Indicates whether this DataWrapperDataObject
	 * was constructed with information which allows intermediate
	 * DataObjects to be created
	 * @throws NullValueException Thrown if any of the intermediate DataObjects referenced in the path do not exist
	 */
	protected DataObject navigateToLastDataObject(DataObject dataObject, String dataObjectName, String attrPath, boolean createIntermediateDataObjects, boolean changeActualValue) {
		// A null parentage list turns off recording in the worker method.
		return navigateToLastDataObject(dataObject, dataObjectName, attrPath, createIntermediateDataObjects, changeActualValue, null);
	}

	/**
	 * Return the last dataObject in attrPath.  If an intermediate DataObject
	 * is null, it is created when createIntermediateDataObjects is true;
	 * otherwise a NullValueException is thrown.
	 * 
	 * @param dataObject The dataObject from which going to occur
	 * @param dataObjectName The name the DataObject parameter might be
	 * known as (could correspond to variableName or to the name of an
	 * attribute which the DataObject is contained within)
	 * @param attrPath The path to follow
	 * @param createIntermediateDataObjects Indicates whether this DataWrapperDataObject
	 * was constructed with information which allows intermediate
	 * DataObjects to be created
	 * @param changeActualValue Indicates whether create intermediate
	 * DataObjects should actually be inserted into the original DataObject in the path
	 * @param dataObjectParentage A List of DataObjectFieldNamePairs.  It is an output parameter
	 * for the method aside from the return value.  The returned List is
	 * composed of the ancestry of the returned DataObject (i.e., the
	 * list of actual DataObjectFieldNamePairs is the path actually 
	 * navigated across, from firstDataObject to the returned
	 * DataObject.
	 */
	protected DataObject navigateToLastDataObject(DataObject dataObject, String dataObjectName, String attrPath, boolean createIntermediateDataObjects, boolean changeActualValue, List<DataObjectFieldNamePair> dataObjectParentage) {
		// Look for the first dot
		int indexOfFirstDot = attrPath.indexOf('.');
		// If indexOfFirstDot is -1 then there are no more dots.  Return dataObject.
		if (indexOfFirstDot == -1) {
			// Even the final attribute is recorded, paired with the object that holds it, so the
			// ancestry always has one more entry than the number of dots.
			if (dataObjectParentage != null) {
				DataObjectFieldNamePair pair = new DataObjectFieldNamePair(dataObject, attrPath);
				dataObjectParentage.add(pair);
			}
			return dataObject;
		} else {
			// An empty segment, as in "a..b", asks for a property named "".
			String nextDataObjectName = attrPath.substring(0, indexOfFirstDot);
			// This throws or returns null for a property that is not a DataObject, depending on
			// the SDO implementation. Only null is handled here.
			DataObject nextDataObject = dataObject.getDataObject(nextDataObjectName);
			if (nextDataObject == null) {
				// If createIntermediateDataObjects is true, try to
				// create the intermediate DataObject
				if (createIntermediateDataObjects) {
					// The type is read from the property metadata, so creation works even though
					// the value is null.
					commonj.sdo.Type nextDataObjectType = findTypeForContainedField(dataObject, nextDataObjectName);
					nextDataObject = createDataObject(nextDataObjectType);
					// Without this flag, reads build throwaway intermediates. The tree is left
					// unchanged, and the returned object is new and empty.
					if (changeActualValue) {
						dataObject.setDataObject(nextDataObjectName, nextDataObject);
					}
				} else {
					// Couldn't get the DataObject for an attribute, and it
					// should have been there, but it wasn't!
					throw new NullValueException("Tried to access an attribute of DataObject " + nextDataObjectName + " which is contained in DataObject " + dataObjectName + " but " + nextDataObjectName + " is null.");
				}
			}
			// The pair is recorded after creation, so it names the parent and field that now lead,
			// or would lead, to nextDataObject.
			if (dataObjectParentage != null) {
				DataObjectFieldNamePair pair = new DataObjectFieldNamePair(dataObject, nextDataObjectName);
				dataObjectParentage.add(pair);
			}
			// Return the result of getting the contained DataObject
			return navigateToLastDataObject(nextDataObject, nextDataObjectName, attrPath.substring((indexOfFirstDot + 1)), createIntermediateDataObjects, changeActualValue, dataObjectParentage);
		}
	}

	/**
	 * Get the last dataObject in the attribute path defined by attrPath,
	 * assuming that there is a dataObject in the first segment of attrPath,
	 * without recording the parentage.
	 * 
	 * @param dataObject The dataObject from which going to occur
	 * @param dataObjectName The name the DataObject parameter might be
	 * known as (could correspond to variableName or to the name of an
	 * attribute which the DataObject is contained within)
	 * @param attrPath Defines the attribute path
	 * @param createIntermediateDataObjects Indicates whether this DataWrapperDataObject
	 * was constructed with information which allows intermediate
	 * DataObjects to be created
	 */
	protected DataObject navigateToLastDataObject(DataObject dataObject, String dataObjectName, AttributePath attrPath, boolean createIntermediateDataObjects, boolean changeActualValue) {
		// A null parentage list turns off recording, as in the string version.
		return navigateToLastDataObject(dataObject, dataObjectName, attrPath, createIntermediateDataObjects, changeActualValue, null);
	}

	/**
	 * Get the last dataObject in the attribute path defined by attrPath,
	 * assuming that there is a dataObject in the first segment of attrPath.
	 * Null intermediate DataObjects are created when
	 * createIntermediateDataObjects is true; otherwise a
	 * NullValueException is thrown.
	 * 
	 * @param dataObject The dataObject from which going to occur
	 * @param dataObjectName The name the dataObject might be known as
	 * @param attrPath Defines the attribute path
	 * @param createIntermediateDataObjects Indicates whether this DataWrapperDataObject
	 * was constructed with information which allows intermediate
	 * DataObjects to be created
	 * @param changeActualValue Indicates whether create intermediate
	 * DataObjects should actually be inserted into the original DataObject in the path
	 * @param dataObjectParentage A List of DataObjectFieldNamePairs.  It is an output parameter
	 * for the method aside from the return value.  The returned List is
	 * composed of the ancestry of the returned DataObject (i.e., the
	 * list of actual DataObjectFieldNamePairs is the path actually 
	 * navigated across, from firstDataObject to the returned
	 * DataObject.
	 */
	protected DataObject navigateToLastDataObject(DataObject dataObject, String dataObjectName, AttributePath attrPath, boolean createIntermediateDataObjects, boolean changeActualValue, List<DataObjectFieldNamePair> dataObjectParentage) {
		// Get the segments of the attribute path
		String[] segments = attrPath.getSegments();
		// If there is only 1 segment, just return dataObject
		if (segments.length == 1) {
			// Unlike the string version, a single-segment path returns without recording any
			// ancestry pair, so the list stays empty.
			return dataObject;
		} else {
			// Drop the last segment (the assumption is very clearly 
			// that it does not correspond to a DataObject)
			int lastSegmentIndex = (segments.length - 1);
			// Declare the nextDataObject to be returned
			DataObject dataObjectToReturn = null;
			// Navigate in turn to each next dataObject up until the last.
			DataObject currDataObject = dataObject;
			for (int i = 0; i < lastSegmentIndex; i++) {
				String nextDataObjectName = segments[i];
				// The loop visits only the segments before the last, so with two or more segments
				// dataObjectToReturn is set at least once before it is used below.
				dataObjectToReturn = currDataObject.getDataObject(nextDataObjectName);
				if (dataObjectToReturn == null) {
					// Couldn't get the DataObject for an attribute, and it
					// should have been there, but it wasn't!
					// If createIntermediateDataObjects is true, try to
					// create the intermediate DataObject
					if (createIntermediateDataObjects) {
						commonj.sdo.Type nextDataObjectType = findTypeForContainedField(currDataObject, nextDataObjectName);
						dataObjectToReturn = createDataObject(nextDataObjectType);
						if (changeActualValue) {
							currDataObject.setDataObject(nextDataObjectName, dataObjectToReturn);
						}
					} else {
						// dataObjectName here is always the starting name, not the nearest
						// container. This differs from the recursive string version.
						throw new NullValueException("Tried to access an attribute of DataObject " + nextDataObjectName + " which is contained in DataObject " + dataObjectName + " but " + nextDataObjectName + " is null.");
					}
				}
				if (dataObjectParentage != null) {
					DataObjectFieldNamePair pair = new DataObjectFieldNamePair(currDataObject, nextDataObjectName);
					dataObjectParentage.add(pair);
				}
				currDataObject = dataObjectToReturn;
			}
			// The final pair records the attribute name together with the object that holds it,
			// matching the string version.
			if (dataObjectParentage != null) {
				DataObjectFieldNamePair pair = new DataObjectFieldNamePair(dataObjectToReturn, segments[lastSegmentIndex]);
				dataObjectParentage.add(pair);
			}
			// Return the final dataObject
			return dataObjectToReturn;
		}
	}

	/**
	 * Return the DataObject in which intermediate DataObjects should be created, or 
	 * if no DataObjects need to be created, simply return the DataObject.
	 * 
	 * @param createIntermediateDataObjects Indicates whether this DataWrapperDataObject
	 * was constructed with information which allows intermediate
	 * DataObjects to be created
	 * @param changeActualValue Indicates whether creating an intermediate dataObject should 
	 * result in the newly created dataObject actually be inserted into this DataWrapperDataObject's dataObject
	 * @param nullValueMsg The template of a NullValueException message explaining the
	 * context of what should happen if null is encountered; {0} is replaced by the variable name
	 */
	protected DataObject getStartingDataObject(boolean createIntermediateDataObjects, boolean changeActualValue, String nullValueMsg) {
		// This is the only place a missing root can be created. Every getter and setter calls it
		// first.
		if (myDataObject == null) {
			// The myDataObject for this DataWrapperDataObject is currently null,
			// so making sure it is not null is the paramount concern.
			if (createIntermediateDataObjects) {
				// Both type coordinates are needed; a partial pair is treated as unknown.
				if (myDataObjectTypeNamespace != null && myDataObjectTypeName != null) {
					// The type of the starting dataObject is known, so
					// create it
					DataObject newDataObject = createDataObject(myDataObjectTypeNamespace, myDataObjectTypeName);
					// Installing the root through set() also calls setField, so the rule logic
					// sees the created root before the attribute is written.
					if (changeActualValue) {
						set(newDataObject);
					}
					// When changeActualValue is false, this object is only returned. The wrapper
					// stays null for the next call.
					return newDataObject;
				} else {
					// We should create the starting dataObject, but we
					// don't know what (or whose) type to use, so throw
					// an NVE explaining the problem.
					Object[] args = {myVariableName};
					// {0} in the template is replaced by myVariableName. The same message is used
					// whether creation was disabled or the type was unknown.
					throw new NullValueException(MessageFormat.format(nullValueMsg, args));
				}
			} else {
				// We can't create the starting dataObject at all.  
				// Throw an NVE explaining the problem.
				Object[] args = {myVariableName};
				throw new NullValueException(MessageFormat.format(nullValueMsg, args));
			}
		} else {
			// myDataObject already non-null => no problem
			return myDataObject;
		}
	}

	/**
	 * Compare this DataWrapperDataObject's DataObject with the DataObject of
	 * another DataWrapperDataObject or with a DataObject, using the business
	 * rules runtime.  Any other kind of Object gives false.
	 * 
	 * @param object An Object which should be a DataWrapper/DataObject
	 * @return boolean
	 */
	@Override
	public boolean equals(Object object) {
		// Content comparison needs a non-null wrapped object. Otherwise only two nulls are equal,
		// and a null wrapper never equals a non-null argument.
		if (this.myDataObject != null && object != null) {
			if (object instanceof DataWrapperDataObject) {
				// areEqual decides equality by content, so two different objects with the same
				// data compare equal.
				return BusinessRulesRuntimeHelper.getBusinessRulesRuntime().areEqual(this.myDataObject, ((DataWrapperDataObject)object).myDataObject);
			} else if (object instanceof DataObject) {
				// A bare DataObject is accepted as well as a wrapper, so this equality is not
				// symmetric with DataObject.equals.
				return BusinessRulesRuntimeHelper.getBusinessRulesRuntime().areEqual(this.myDataObject, (DataObject)object);
			} else {
				return false;
			}
		} else {
			// Reaching this line means one side is null, so the result is true only when both are.
			return (this.myDataObject == null && object == null);
		}
	}

	/**
	 * Return true if and only if otherWrapper's dataObject is equal to
	 * this DataWrapperDataObject's dataObject according to the business
	 * rules runtime, or both dataObjects are null.
	 * 
	 * @param otherWrapper
	 * @return boolean
	 */
	public boolean equals(DataWrapperDataObject otherWrapper) {
		// A null argument is unequal even when this wrapper holds null, unlike equals(Object) with
		// a null argument.
		if (otherWrapper == null) {
			return false;
		} else if (this.myDataObject != null && otherWrapper.myDataObject != null) {
			return BusinessRulesRuntimeHelper.getBusinessRulesRuntime().areEqual(this.myDataObject, otherWrapper.myDataObject);
		} else {
			// As in equals(Object), null is equal only to null.
			return (this.myDataObject == null && otherWrapper.myDataObject == null);
		}
	}

	/**
	 * hashCode method for the DataObject needs to consistently reflect
	 * that two objects are equal if their equals methods return true.
	 */
	@Override
	public int hashCode() {
		// This uses the usual 17/37 mix. A null object gives 17 * 37 + 0 = 629, and otherwise the
		// result is 629 plus the object's own hash code.
		int result = 17;
		// The hash comes from the DataObject's own hashCode, while equals uses the runtime
		// areEqual. Equal wrappers get equal hashes only if those two agree.
		int c = (myDataObject == null) ? 0 : myDataObject.hashCode();
		result = 37 * result + c;
		return result;
	}

}
