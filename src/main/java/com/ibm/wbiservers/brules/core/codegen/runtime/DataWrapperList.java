package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.IncorrectTypeException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * DataWrapper class implementation for wrapping a variable of type List of class elements in a rule.
 * 
 */
public class DataWrapperList extends DataWrapper {
	
	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2008.";
	
	private List myValue = null;
	
	
	/**
	 * Creates a DataWrapper for a List referenced by a variable in a rule.
	 * 
	 * @param value the List value being wrapped
	 * @param variableName the name of the rule variable referencing the List in the rule logic
	 * @param ruleLogicInstance the rule logic holding the variable
	 */
	public DataWrapperList(List value, String variableName, GeneratedRuleLogic ruleLogicInstance) {
		super(variableName, Type.LIST_TYPE, ruleLogicInstance);
		myValue = value;
	}

	
	private DataObject containingDataObject                  = null;
	private List<DataObjectFieldNamePair>    dataObjectParentage     = null;
	
	
	/**
	 * Creates a DataWrapper for a List referenced by a variable in a rule.
	 * 
	 * @param value the List value being wrapped
	 * @param variableName the name of the rule variable referencing the List in the rule logic
	 */
	public DataWrapperList(List value, String variableName) {
		super(variableName, Type.LIST_TYPE);
		myValue = value;
	}
		
	/**
	 * Creates a DataWrapper for a List held in a field of a DataObject.
	 * 
	 * @param value the SDO List value being wrapped
	 * @param variableName the name of the rule variable referencing the List in the rule logic
	 * @param dataObjectFieldName the name of the data object field that holds the list (if applicable)
	 * @param containingDataObject the DataObject containing the List
	 * @param dataObjectParentage the parent DataObjects for the DataObject containing the List
	 */
	public DataWrapperList(List value, 
	                       String variableName, 
	                       String dataObjectFieldName, 
	                       DataObject containingDataObject, 
	                       List<DataObjectFieldNamePair> dataObjectParentage) {
		super(variableName, dataObjectFieldName, Type.LIST_TYPE);
		myValue = value;
		this.containingDataObject = containingDataObject;
		this.dataObjectParentage = dataObjectParentage;
	}
	
	/**
	 * Creates a DataWrapper for a List held in a field of a DataObject and referenced by a
	 * variable in the given rule logic.
	 * 
	 * @param value the List value being wrapped
	 * @param variableName the name of the rule variable referencing the List in the rule logic
	 * @param dataObjectFieldName the name of the data object field that holds the list (if applicable)
	 * @param ruleLogicInstance the rule logic holding the variable
	 * @param containingDataObject the DataObject containing the List
	 * @param dataObjectParentage the parent DataObjects for the DataObject containing the List
	 */
	public DataWrapperList(List value, 
	                       String variableName, 
	                       String dataObjectFieldName, 
	                       GeneratedRuleLogic ruleLogicInstance, 
	                       DataObject containingDataObject, 
	                       List<DataObjectFieldNamePair> dataObjectParentage) {
		super(variableName, dataObjectFieldName, Type.LIST_TYPE, ruleLogicInstance);
		myValue = value;
		this.containingDataObject = containingDataObject;
		this.dataObjectParentage = dataObjectParentage;
	}
	
	
	/**
	 * @return the List value wrapped by this DataWrapper object, or null if there is no value
	 */
	public List getList() {
		return myValue;
	}

	
	/**
	 * Gets the List value wrapped by this DataWrapper object or throws a NullValueException
	 * if the variable is currently null.
	 * 
	 * @return the List value wrapped by this DataWrapper object
	 * @throws NullValueException if the variable is currently null
	 */
	public List getListNotNull() {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		return myValue;
	}

	
	/**
	 * @return the List of Byte objects wrapped by this DataWrapper object as a byte[] 
	 */
	public byte[] getByteArray() {
		if (myValue == null)
			return null;
		else if (myValue.isEmpty()) {
			return new byte[0];
		}
		else if (myValue.get(0) instanceof Byte) {
			byte[] result = new byte[myValue.size()];
			for (int i = 0; i < myValue.size(); i++)
				result[i] = ((Byte) myValue.get(i)).byteValue();
			return result;
		}
		else
			throw new IncorrectTypeException("Tried to get a byte[] value from a DataWrapper but the actual type " + 
			                                 "of the data is a list with elements of type " + myValue.get(0).getClass().getName() + ".");
	}

	
	/**
	 * Gets the List of Byte objects wrapped by this DataWrapper object as a byte[] or 
	 * throws a NullValueException if the variable is currently null.
	 * 
	 * @return the List of Byte objects wrapped by this DataWrapper object as a byte[]
	 * @throws NullValueException if the variable is currently null
	 */
	public byte[] getByteArrayNotNull() {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		return getByteArray();
	}
	

	/**
	 * @return the List value wrapped by this DataWrapper object
	 */
	public Object getJavaObject() {
		return myValue;
	}
	
	
	/**
	 * Gets the Object value wrapped by this DataWrapper object or throws a NullValueException
	 * if the variable is currently null.
	 * 
	 * @return the Object value wrapped by this DataWrapper object
	 * @throws NullValueException if the variable is currently null
	 */
	public Object getJavaObjectNotNull() {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		return myValue;
	}

	
	/**
	 * Gets the element at the specified index of the List wrapped by this DataWrapper object
	 * and returns it as a DataWrapper object
	 * 
	 * @param index - the index of the element in the List
	 * @return a DataWrapper object whose value is equal to the index'th element of this List
	 *         wrapped by the DataWrapper
	 */
	public DataWrapper getListElementAsDataWrapper(int index) throws NullValueException {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		boolean createIntermediateDataObjects = false;
		commonj.sdo.Type fieldType = null;
		// Placeholder data objects are created only for a list held in a data object field whose
		// SDO type is complex. For other lists, reading a missing index goes straight to List.get.
		if (intermediateDataObjectsShouldBeCreated() && containingDataObject != null) {
			fieldType = findTypeForContainedField(containingDataObject, myDataObjectFieldName);
			if (isComplexType(fieldType)) {
				createIntermediateDataObjects = true;
			}
		}
		
		Object value = null;
		if (createIntermediateDataObjects) {
			// An index past the end is not an error in this mode. The element counts as null and a
			// fresh data object stands in for it. That object is not added to the list.
			if (index < myValue.size())
				value = myValue.get(index);
			
			if (value == null)
				value = createDataObject(fieldType);
		}
		else 
			value = myValue.get(index);
		
		// The element wrapper keeps the same containing object and parentage, so writes through it
		// can create the same intermediate objects.
		return DataWrapperFactory.createDataWrapper("element" + index + "OfList" + myVariableName,
		                                             myDataObjectFieldName,
		                                             value, 
		                                             myRuleLogic,
		                                             containingDataObject, 
		                                             dataObjectParentage);
	}
	
	
	/**
	 * @return true if the variable is currently null
	 */
	public boolean isNullValue() {
		if (myValue == null)
			return true;
		else
			return false;
	}
	
	
	/**
	 * Sets the value of the SDO List wrapped by this DataWrapper to the value of the List 
	 * wrapped by wrapper.
	 * 
	 * @param wrapper the DataWrapper whose value will be used to set the value of this 
	 *                SDO List
	 */
	public void set(DataWrapper wrapper) {
		if (wrapper instanceof DataWrapperString)
			myValue = toListOfBytes(wrapper.getString());
		else
			myValue = wrapper.getList();
		
		//  Put the DataWrapper back into the rule variable's cache so that any 
		//  future uses of it in the rule logic will be based on the new data wrapper            
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}

	
	/**
	 * Sets the value of the SDO List wrapped by this DataWrapper to the value of newValue
	 * 
	 * @param newValue the java.util.List whose value will be used to set the value of this SDO List
	 */
	public void set(List newValue) {
		myValue = newValue;
	
		//  Put the DataWrapper back into the rule variable's cache so that any 
		//  future uses of it in the rule logic will be based on the new data wrapper            
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	
	/**
	 * Sets the value of the SDO List wrapped by this DataWrapper to the value of newValue
	 * 
	 * @param newValue the String whose value will be used to set the value of this 
	 *                 SDO List
	 */
	public void set(String newValue) {
		myValue = toListOfBytes(newValue);
		
		//  Put the DataWrapper back into the rule variable's cache so that any 
		//  future uses of it in the rule logic will be based on the new data wrapper            
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}

	
	/**
	 * Sets the value wrapped by this DataWrapper into the given attribute of a data object.
	 */
	public void setIntoDataObjectAttribute (DataObject dataObject, String attrName, Type attrType) {
		if ((attrType == Type.LIST_TYPE) || (attrType == Type.JAVA_OBJECT_TYPE)) {   // Expected case
			Collection valueToUse = myValue;
			// Data objects are copied before being stored, so the target attribute never shares
			// element instances with this variable's list.
			if (myValue != null && collectionContainsDataObject(myValue))
				valueToUse = makeCopiesOfDataObjects(myValue);
			
			// The property type of attrName decides the conversion. When it is a numeric SDO type,
			// every element is converted, for example Integer 5 to Long 5 for a long property.
			commonj.sdo.Type targetElementSDOType = dataObject.getType().getProperty(attrName).getType();
			// A null value is stored as null without conversion, because
			// convertElementsToTargetType reads the size of its collection.
			if (valueToUse != null && isNumericSDOType(targetElementSDOType)) 
				valueToUse = convertElementsToTargetType(valueToUse, convertSDONumericTypeToInternalType(targetElementSDOType));
			dataObject.set(attrName, valueToUse);
		}
		else if (attrType == Type.BYTE_ARRAY_TYPE) {
			if (myValue == null) {
				dataObject.set(attrName, null);
			}
			else if (myValue.isEmpty()) {
				dataObject.set(attrName, new byte[0]);
			}
			else if (myValue.get(0) instanceof Byte) {
				byte[] byteArray = byteListToArray(myValue);
				dataObject.set(attrName, byteArray);
			}
			else {
				throw new IncompatibleTypesException("Tried to assign a value of type java.util.List to attribute " + 
				                                     attrName + " of type " + attrType.getName() + "; the types are not " + 
				                                     "compatible since the list elements are not of type Byte.");
			}
		}
		else {
			throw new IncompatibleTypesException("Tried to assign a value of type java.util.List to attribute " + 
			                                     attrName + " of type " + attrType.getName() + "; the types are not " + 
			                                     "compatible.");
		}
	}


	/**
	 * Adds an element to the List wrapped by this DataWrapper object.  If the element is a data object, a copy of 
	 * the data object will be added.
	 * 
	 * @param element - the Object to be added to the list
	 */
	public boolean addListElement(Object element) {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		Object elementToAdd = element;
		// A copy is added, so later changes to the caller's data object do not reach this list.
		if (element instanceof DataObject)
			elementToAdd = BusinessRulesRuntimeHelper.getBusinessRulesRuntime().copyBO((DataObject) element);
		
		return myValue.add(elementToAdd);
	}
	
	
	/**
	 * Inserts an element into the List wrapped by this DataWrapper object at the specified index.  If the element is a data object, 
	 * a copy of the data object will be added.
	 * 
	 * @param index - the index at which the specified element is to be inserted
	 * @param element - the Object to be inserted into the list
	 */
	public void addListElement(int index, Object element) {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		Object elementToAdd = element;
		if (element instanceof DataObject)
			elementToAdd = BusinessRulesRuntimeHelper.getBusinessRulesRuntime().copyBO((DataObject) element);
		
		// Padding runs before the insert so that an index past the end can still be used. With no
		// padding the List throws IndexOutOfBoundsException.
		fillInListIfNecessary(index);
		myValue.add(index, elementToAdd);
	}
	
	
	/**
	 * Replaces the element at the specified position in this list with the specified element.  If the new element is a data object, 
	 * a copy of the data object will be set into the list.
	 *
	 * @param index - index of the element to be replaced
	 * @param element - new element to be stored at the specified position
	 * @return Object - the element previously at the specified position
	 */
	public Object setListElement(int index, Object element) {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		Object newElementToUse = element;
		if (element instanceof DataObject)
			newElementToUse = BusinessRulesRuntimeHelper.getBusinessRulesRuntime().copyBO((DataObject) element);
		
		if (index >= myValue.size())
			fillInListIfNecessary(index + 1);
		return myValue.set(index, newElementToUse);
	}
	
	
	/**
	 * Adds all of the elements in the specified collection to the List wrapped by this DataWrapper.  
	 * Any data objects in the collection will be copied and copies will be added to the list.
	 * 
	 * @param c - the collection containing elements to be added to this list
	 * @return true if the list changed as a result of the call.
	 *          
	 */
	public boolean addAllListElements(Collection c) {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		Collection collectionToUse = c;
		if (c != null && collectionContainsDataObject(c))
			collectionToUse = makeCopiesOfDataObjects(c);
		
		return myValue.addAll(collectionToUse);
	}
	
	
	/**
	 * Appends all of the elements in the specified collection to the List wrapped by this DataWrapper.  
	 * Any data objects or type-specific values in the collection will be converted so that they will match the 
	 * specified target data type and the converted items will then be added to the list.
	 * 
	 * @param c - the collection containing elements to be added to this list
	 * @param typeOfTargetListElements - the type of the target list elements
	 * @return true if the list changed as a result of the call.
	 *          
	 */
	public boolean addAllListElements(Collection c, Type typeOfTargetListElements) {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		Collection collectionToUse = c;
		if (c != null && collectionContainsDataObject(c))
			collectionToUse = makeCopiesOfDataObjects(c);
		// Conversion follows the copying, so the converted values come from the copies and not
		// from the caller's objects.
		collectionToUse = convertElementsToTargetType(collectionToUse, typeOfTargetListElements);
		return myValue.addAll(collectionToUse);
	}
	
	
	/**
	 * Inserts all of the elements in the specified collection into the List wrapped by this DataWrapper at
	 * the specified index.  Any data objects in the collection will be copied and the copies will be added
	 * to the list
	 * 
	 * @param index - the index at which the elements should be inserted
	 * @param c - the collection containing elements to be added to this list
	 * @return true if the list changed as a result of the call.
	 *          
	 */
	public boolean addAllListElements(int index, Collection c) {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		Collection collectionToUse = c;
		if (c != null && collectionContainsDataObject(c))
			collectionToUse = makeCopiesOfDataObjects(c);

		fillInListIfNecessary(index);
		return myValue.addAll(index, collectionToUse);
	}

	
	/**
	 * Inserts all of the elements in the specified collection into the List wrapped by this DataWrapper at
	 * the specified index.  Any data objects or type-specific values in the collection will be converted so that they will match the 
	 * specified target data type and the converted items will then be added to the list.
	 * 
	 * @param index - the index at which the elements should be inserted
	 * @param c - the collection containing elements to be added to this list
	 * @param typeOfTargetListElements - the type of the target list elements
	 * @return true if the list changed as a result of the call.
	 *          
	 */
	public boolean addAllListElements(int index, Collection c, Type typeOfTargetListElements) {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		Collection collectionToUse = c;
		if (c != null && collectionContainsDataObject(c))
			collectionToUse = makeCopiesOfDataObjects(c);
		collectionToUse = convertElementsToTargetType(collectionToUse, typeOfTargetListElements);
		fillInListIfNecessary(index);
		return myValue.addAll(index, collectionToUse);
	}

	
	private boolean collectionContainsDataObject(Collection c) {
		Iterator elements = c.iterator();
		while (elements.hasNext()) {
			Object currElement = elements.next();
			if (currElement instanceof DataObject)
				return true;
		}
		return false;
	}


	private Collection makeCopiesOfDataObjects(Collection c) {
		ArrayList returnValue = new ArrayList(c.size());
		Iterator elements = c.iterator();
		while (elements.hasNext()) {
			Object currElement = elements.next();
			if (currElement instanceof DataObject)
				currElement = BusinessRulesRuntimeHelper.getBusinessRulesRuntime().copyBO((DataObject) currElement);
			returnValue.add(currElement);
		}
		return returnValue;
	}
	
	
	private List convertElementsToTargetType(Collection c, Type targetType) {
		ArrayList returnValue = new ArrayList(c.size());
		Iterator elements = c.iterator();
		while (elements.hasNext()) {
			Object currElement = elements.next();
			returnValue.add(convertElementIfNecessary(currElement, targetType));
		}
		return returnValue;
	}
	
	
	private Object convertElementIfNecessary(Object elementToConvert, Type targetType) {
		if (elementToConvert == null)
			return null;
		
		// The element is wrapped in a temporary wrapper so that the wrapper's own getters do the
		// conversion.
		DataWrapper elmDataWrapper = DataWrapperFactory.createDataWrapper("ibm_temp", elementToConvert);
		Object returnValue = null;
		try {
			if (targetType == Type.INTEGER_TYPE || targetType == Type.PRIMITIVE_INT_TYPE)
				returnValue = elmDataWrapper.getInteger();
			else if (targetType == Type.FLOAT_TYPE || targetType == Type.PRIMITIVE_FLOAT_TYPE)
				returnValue = elmDataWrapper.getFloat();
			else if (targetType == Type.DOUBLE_TYPE || targetType == Type.PRIMITIVE_DOUBLE_TYPE)
				returnValue = elmDataWrapper.getDouble();
			else if (targetType == Type.BYTE_TYPE || targetType == Type.PRIMITIVE_BYTE_TYPE)
				returnValue = elmDataWrapper.getByte();
			else if (targetType == Type.SHORT_TYPE || targetType == Type.PRIMITIVE_SHORT_TYPE)
				returnValue = elmDataWrapper.getShort();
			else if (targetType == Type.LONG_TYPE || targetType == Type.PRIMITIVE_LONG_TYPE)
				returnValue = elmDataWrapper.getLong();
			else if (targetType == Type.BOOLEAN_TYPE || targetType == Type.PRIMITIVE_BOOLEAN_TYPE)
				returnValue = elmDataWrapper.getBoolean();
			else if (targetType == Type.STRING_TYPE)
				returnValue = elmDataWrapper.getString();
			else if (targetType == Type.DATA_OBJECT_TYPE)
				returnValue = elmDataWrapper.getDataObject();
			else if (targetType == Type.DATE_TYPE)
				returnValue = elmDataWrapper.getDate();
			else if (targetType == Type.BIG_DECIMAL_TYPE)
				returnValue = elmDataWrapper.getBigDecimal();
			else if (targetType == Type.BIG_INTEGER_TYPE)
				returnValue = elmDataWrapper.getBigInteger();
			else if (targetType == Type.LIST_TYPE)
				returnValue = elmDataWrapper.getList();
			else if (targetType == Type.BYTE_ARRAY_TYPE)
				returnValue = elmDataWrapper.getByteArray();
			else if (targetType == Type.CHARACTER_TYPE || targetType == Type.PRIMITIVE_CHAR_TYPE)
				returnValue = elmDataWrapper.getCharacter();
			
			return returnValue;
		}
		catch (IncorrectTypeException ite) {
			throw new IncompatibleTypesException("Tried to convert a list element of type " + elementToConvert.getClass().getName() + " from the source list to type " + targetType.getName() + ".  The types are not compatible.");
		}
	}
	
	
	
	/**
	 * DataWrapper equals method overridden for comparing lists to other lists, strings and byte arrays.
	 * @return true if the list is equal to the other value
	 */
	public boolean equals(DataWrapper otherWrapper) throws NullValueException {
		if ((myValue != null) && !otherWrapper.isNullValue()) {
			if (otherWrapper instanceof DataWrapperString)
				return this.equals(otherWrapper.getString());
			else if (otherWrapper instanceof DataWrapperList)
				return this.equals(otherWrapper.getList());
			else {
				// Any other kind of wrapper is compared as a byte array. If its getByteArray call
				// rejects the type, that exception propagates. Each list element is cast to Byte,
				// so a list of another type throws ClassCastException.
				byte[] otherByteArray = otherWrapper.getByteArray();
				int myValueSize = myValue.size();
				if (myValueSize != otherByteArray.length) {
					return false;
				}
				else {
					boolean result = true;
					byte currByteFromList;
					for (int i = 0; i < myValueSize; i++) {
						currByteFromList = ((Byte) myValue.get(i)).byteValue();
						if (currByteFromList != otherByteArray[i]) {
							result = false;
							break;
						}
					}
					return result;
				}
			}
		}
		else if ((myValue == null) && otherWrapper.isNullValue()) {
			return true;
		}
		else {
			return false;
		}
	}
	

	/**
	 * DataWrapper equals method overridden for comparing Lists to String objects -- 
	 * the list is considered equal to the other String if the list value equals
	 * the String parsed as a set of bytes.
	 * @return true if the list is equal to other String
	 */
	public boolean equals(String otherValue) {
		if ((myValue != null) && (otherValue != null)) {
			// An empty list equals only an empty string. This check runs before the hex checks, so
			// an empty list compared with any non-empty string returns false even when that string
			// is not valid hex.
			if (myValue.isEmpty() || (otherValue.length() == 0)) {
				return (myValue.isEmpty() && (otherValue.length() == 0));
			}
			else {
				int stringLength = otherValue.length();
				// Each byte takes two hex digits, so "0AFF" compares against a list of 2 bytes. An
				// odd length or a non-hex character throws instead of returning false.
				if ((stringLength % 2) != 0)
					throw new IllegalArgumentException("Tried to compare variable " + myVariableName + " to the hexadecimal " + 
					                                   "value \"" + otherValue + "\" but the length of the hexadecimal value is not a multiple of 2.");
				for (int i = 0; i < stringLength; i++) {
					if (Character.digit(otherValue.charAt(i), 16) == -1)
						throw new IllegalArgumentException("Tried to compare variable " + myVariableName + " to the hexadecimal " + 
						                                   "value \"" + otherValue + "\" but " + otherValue.charAt(i) + " is not a valid hexadecimal digit.");
				}
				String currByteStr;
				byte currByteFromList;
				// Only the first element is checked for type. A later element that is not a Byte
				// throws ClassCastException in the loop.
				if (!(myValue.get(0) instanceof Byte))
					return false;
				else if ((stringLength/2) != myValue.size()) {
					return false;
				}
				else {
					int currStringIndex = 0;
					int currListIndex = 0;
					boolean result = true;
					while (currStringIndex < stringLength) {
						currByteStr = otherValue.substring(currStringIndex, currStringIndex + 2);
						currByteFromList = ((Byte) myValue.get(currListIndex)).byteValue();
						if (currByteFromList != convertHexStringToByte(currByteStr)) {
							result = false;
							break;
						}
						else {
							currStringIndex += 2;
							currListIndex++;
						}
					}
					return result;
				}
			}
		}
		else {
			return ((myValue == null) && (otherValue == null));
		}
	}
	
	
	/**
	 * DataWrapper stringValueEquals method overridden for comparing Lists to String objects -- 
	 * the list is considered equal to the other String if the list value equals
	 * the String parsed as a set of bytes.
	 * @return true if the list is equal to other String
	 */
	protected boolean stringValueEquals(DataWrapperString stringWrapper) {
		if (myValue == null) {
			if (stringWrapper.isNullValue())
				return true;
			else
				return false;
		}
		else
			return this.equals(stringWrapper.getString());
	}


	/**
	 * Equals method comparing this list to another DataWrapperList or List.
	 * Returns true if both are null lists, or if they have the same length and equal corresponding elements;
	 * data objects are compared by content and numeric values are compared numerically.
	 */
	public boolean equals(Object object) throws NullValueException {
		if (object instanceof DataWrapperList) {
			DataWrapperList otherDataWrapperList = (DataWrapperList)object;
			if (this.myValue == null)
				return (otherDataWrapperList.myValue == null);
			// Two DataWrapperLists are compared with List.equals, which has no numeric or
			// data-object handling. A List argument is compared element by element below instead.
			return (this.myValue.equals(otherDataWrapperList.myValue));
		}
		else if (!(object instanceof List))
			return false;
		else {       //Cast the other object to a List
			List list = (List)object;
			if (myValue != null && list != null) {
				if (myValue.size() != list.size())
					return false;
				for (int i = 0; i < myValue.size(); i++) {
					Object myValueElement = myValue.get(i);
					Object listElement = list.get(i);
					if (myValueElement instanceof DataObject && listElement instanceof DataObject) {
						if (!BusinessRulesRuntimeHelper.getBusinessRulesRuntime().areEqual((DataObject) myValueElement, (DataObject) listElement))
							return false;
					}
					else if ((myValueElement instanceof DataObject) || (listElement instanceof DataObject)) {
						return false;
					}
					else if (isNumericType(myValueElement) && isNumericType(listElement)) {
						if (!areNumericallyEqual(myValueElement, listElement))
							return false;
					}
					else if (!myValueElement.equals(listElement)) {
						return false;
					}
				}
				return true;
			}
			else
				return ((myValue == null) && (list == null));
		}
	}

	
	/**
	 * Returns the hash code for this List as an int.
	 */
	public int hashCode() {
		int result = 17;
		// Uses List.hashCode. Lists that the List branch of equals treats as equal because of
		// numeric or data-object matching can have different hash codes.
		int c = (myValue == null) ? 0 : myValue.hashCode();
		result = 37*result + c;
		return result;
	}	

	
	/**
	 * Method returns true if this list contains all the elements in another list.  If any of the 
	 * elements in the other list is a data object, it is considered contained in this list if one
	 * of the data objects in this list is equal to the data object from the other list.
	 */
	public boolean containsAll(Collection c) {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		Iterator it = c.iterator();
		while (it.hasNext()) {
			Object cElement = it.next();
			// Each element is matched with this class's contains, so numbers match by value and
			// data objects match by content.
			if (!this.contains(cElement))
				return false;
		}
		return true;
	}	
	
	
	/**
	 * Method returns true if this list contains all the elements in another list and the elements from the 
	 * other list are in a variable of the the specified data type.  If any of the elements in the other 
	 * list is a data object, it is considered contained in this list if one of the data objects in this 
	 * list is equal to the data object from the other list.
	 */
	public boolean containsAll(Collection c, Type typeOfTargetListElements) {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		// typeOfTargetListElements is not used. Elements are checked with contains just as in
		// containsAll(Collection).
		Iterator it = c.iterator();
		while (it.hasNext()) {
			Object cElement = it.next();
			if (!this.contains(cElement))
				return false;
		}
		return true;
	}	
	
	
	
	/**
	 * Method returns true if this list contains specified element.
	 * @param o the element to be searched for in the list
	 */
	public boolean contains(Object o) {
		if (myValue == null)
			return false;
		else if (o instanceof DataObject) {
			// Data objects are matched by areEqual from the runtime, not by identity or equals.
			boolean foundO = false;
			for (int i = 0; i < myValue.size(); i++) {
				Object myValueElement = myValue.get(i);
				if ((myValueElement instanceof DataObject) && (BusinessRulesRuntimeHelper.getBusinessRulesRuntime().areEqual((DataObject)myValueElement, (DataObject)o))) {
					foundO = true;
					break;
				}
			}
			return foundO;
		}
		else if (isNumericType(o)) {
			boolean foundO = false;
			Iterator iter = myValue.iterator();
			while (iter.hasNext()) {
				Object myValueElement = iter.next();
				if (isNumericType(myValueElement) && areNumericallyEqual(myValueElement, o)) {
					foundO = true;
					break;
				}
			}
			return foundO;
		}
		else
			return myValue.contains(o);
	}
	
	
	/**
	 * Method returns the index of a specified element in this list, or -1 if this list does not
	 * contain the element.
	 */
	public int indexOf(Object o) {
		if (myValue == null)
			return -1;
		else if (o instanceof DataObject) {
			int index = -1;
			for (int i = 0; i < myValue.size(); i++) {
				Object myValueElement = myValue.get(i);
				if ((myValueElement instanceof DataObject) && (BusinessRulesRuntimeHelper.getBusinessRulesRuntime().areEqual((DataObject)myValueElement, (DataObject)o))) {
					index = i;
					break;
				}
			}
			return index;
		}
		else if (isNumericType(o)) {
			int index = -1;
			for (int i = 0; i < myValue.size(); i++) {
				Object myValueElement = myValue.get(i);
				if (isNumericType(myValueElement) && areNumericallyEqual(myValueElement, o)) {
					index = i;
					break;
				}
			}
			return index;
		}
		else
			return myValue.indexOf(o);
	}
	
	
	/**
	 * Method returns the index of the last occurrence of a specified element in this list, or -1 if this list does not
	 * contain the element.
	 */
	public int lastIndexOf(Object object) {
		if (myValue == null)
			return -1;
		else if (object instanceof DataObject) {
			int index = -1;
			for (int i = myValue.size() - 1; i >= 0; i--) {
				Object myValueElement = myValue.get(i);
				if ((myValueElement instanceof DataObject) && (BusinessRulesRuntimeHelper.getBusinessRulesRuntime().areEqual((DataObject)myValueElement, (DataObject)object))) {
					index = i;
					break;
				}
			}
			return index;
		}
		else if (isNumericType(object)) {
			int index = -1;
			for (int i = myValue.size() - 1; i >= 0; i--) {
				Object myValueElement = myValue.get(i);
				if (isNumericType(myValueElement) && areNumericallyEqual(myValueElement, object)) {
					index = i;
					break;
				}
			}
			return index;
		}
		else {
			return myValue.lastIndexOf(object);
		}
	}
	
	
	/**
	 * Method removes a specified element from this list.  Returns true if the element was found and removed.
	 * @param o the element to be removed from the list
	 */
	public boolean remove(Object o) {
		if (myValue == null)
			return false;
		else if (o instanceof DataObject) {
			boolean found = false;
			for (int i = 0; i < myValue.size(); i++) {
				Object myValueElement = myValue.get(i);
				if ((myValueElement instanceof DataObject) && (BusinessRulesRuntimeHelper.getBusinessRulesRuntime().areEqual((DataObject)myValueElement, (DataObject)o))) {
					// Removes only the first match, and the loop stops right after it, so the
					// shifted indexes do not matter.
					myValue.remove(i);
					found = true;
					break;
				}
			}
			return found;
		}
		else if (isNumericType(o)) {
			boolean found = false;
			for (int i = 0; i < myValue.size(); i++) {
				Object myValueElement = myValue.get(i);
				if (isNumericType(myValueElement) && areNumericallyEqual(myValueElement, o)) {
					myValue.remove(i);
					found = true;
					break;
				}
			}
			return found;
		}
		else {
			return myValue.remove(o);
		}
	}
	
	
	/**
	 * Method removes any elements from this list that are contained in the specified list.  Returns true if any elements are removed.
	 * @param list - list containing elements to be removed from this list
	 */
	public boolean removeAll(List list) {
		boolean retVal = false;
		for (int i = 0; i < list.size(); i++) {
			Object o = list.get(i);
			// remove is called before the or-operator, so it runs for every element even after
			// retVal becomes true. Each element of the argument removes at most one match.
			retVal = (this.remove(o) || retVal);
		}
		return retVal;
	}
	

	/**
	 * Method removes any elements from this list that are contained in the specified list that contains elements of the specified data type.  
	 * Returns true if any elements are removed.
	 * @param list - list containing elements to be removed from this list
	 */
	public boolean removeAll(List list, Type typeOfTargetListElements) {
		// typeOfTargetListElements is not used; elements are compared as they are
		boolean retVal = false;
		for (int i = 0; i < list.size(); i++) {
			Object o = list.get(i);
			retVal = (this.remove(o) || retVal);
		}
		return retVal;
	}	
	
	/**
	 * Method removes any elements from this list that are not contained in the specified list.  Elements
	 * from this list are considered present in the specified list if they match (using the equals method, with special
	 * handling for data objects and numeric values) any elements in the specified list
	 * @param list - list containing elements to be retained in this list
	 */
	public boolean retainAll(List list) {
		boolean retVal = false;
		// Throws NullPointerException when myValue is null, because this method has no null check
		// of its own.
		for (int i = 0; i < myValue.size(); i++) {
			boolean foundObject = false;
			Object myValueObject = myValue.get(i);
			boolean myValueObjectIsNumeric = isNumericType(myValueObject);
			for (int j = 0; j < list.size(); j++) {
				Object o = list.get(j);
				if ((myValueObject instanceof DataObject) && (o instanceof DataObject)) {
					if (BusinessRulesRuntimeHelper.getBusinessRulesRuntime().areEqual((DataObject)myValueObject, (DataObject)o)) {
						foundObject = true;
						break;
					}
				}
				else if (!(myValueObject instanceof DataObject) && !(o instanceof DataObject)) {
					// Numbers match by value whatever their boxed type, so Integer 3 is retained
					// for Long 3 in the list. Otherwise plain equals decides.
					if (myValueObjectIsNumeric && isNumericType(o) && areNumericallyEqual(myValueObject, o)) {
						foundObject = true;
						break;
					}
					else if (myValueObject.equals(o)) {
						foundObject = true;
						break;
					}
				}
			}
			
			if (!foundObject) {
				// Removes through this.remove, so the first element equal to myValueObject is
				// removed, using the same data-object and numeric matching. With duplicates that
				// element can sit before index i. The retry at the same index still ends with
				// every unmatched element gone.
				this.remove(myValueObject);
				// Steps back one index because the removal shifts the following elements left.
				// Without it the element after a removed one would be skipped.
				i--;
				retVal = true;
			}			
		}
		return retVal;
	}
	
	
	/**
	 * Method removes any elements from this list that are not contained in the specified list that contains elements of the specified 
	 * data type.  Elements from this list are considered present in the specified list if they match (using the equals method, 
	 * with special handling for data objects and numeric values) any elements in the specified list
	 * @param list - list containing elements to be retained in this list
	 */
	public boolean retainAll(List list, Type typeOfTargetListElements) {
		// typeOfTargetListElements is not used; elements are compared as they are
		boolean retVal = false;
		for (int i = 0; i < myValue.size(); i++) {
			boolean foundObject = false;
			Object myValueObject = myValue.get(i);
			boolean myValueObjectIsNumeric = isNumericType(myValueObject);
			for (int j = 0; j < list.size(); j++) {
				Object o = list.get(j);
				if ((myValueObject instanceof DataObject) && (o instanceof DataObject)) {
					if (BusinessRulesRuntimeHelper.getBusinessRulesRuntime().areEqual((DataObject)myValueObject, (DataObject)o)) {
						foundObject = true;
						break;
					}
				}
				else if (!(myValueObject instanceof DataObject) && !(o instanceof DataObject)) {
					if (myValueObjectIsNumeric && isNumericType(o) && areNumericallyEqual(myValueObject, o)) {
						foundObject = true;
						break;
					}
					else if (myValueObject.equals(o)) {
						foundObject = true;
						break;
					}
				}
			}
			
			if (!foundObject) {
				// Steps back the index after removal for the same reason as in retainAll(List).
				this.remove(myValueObject);
				i--;
				retVal = true;
			}			
		}
		return retVal;
	}
	
	
	protected boolean isNumericType(Object o) {
		return (o instanceof Byte) || (o instanceof Short) || (o instanceof Integer) || (o instanceof Long) || (o instanceof Float) || (o instanceof Double);
	}
	
	
	protected boolean isIntegralType(Object o) {
		return (o instanceof Byte) || (o instanceof Short) || (o instanceof Integer) || (o instanceof Long);
	}
	
	
	protected boolean isFloatingPointType(Object o) {
		return (o instanceof Float) || (o instanceof Double);
	}
	
	
	protected boolean areNumericallyEqual(Object obj1, Object obj2) {
		boolean obj1IsIntegral = isIntegralType(obj1);
		boolean obj2IsIntegral = isIntegralType(obj2);
		
		// Two integral values are compared as long, which keeps them exact. For example Long
		// 9007199254740993 and Integer are compared without double rounding. A comparison that
		// involves a float or double is done as double, so Float 0.1f does not equal Double 0.1.
		if (obj1IsIntegral && obj2IsIntegral)
			return (convertToLong(obj1) == convertToLong(obj2));
		else
			return (convertToDouble(obj1) == convertToDouble(obj2));
	}
	
	
	/**
	 * Precondition: obj is a Byte, Short, Integer or Long. Any other type fails the final cast
	 * with ClassCastException.
	 */
	protected long convertToLong(Object obj) {
		if (obj instanceof Byte)
			return ((Byte) obj).longValue();
		else if (obj instanceof Short)
			return ((Short) obj).longValue();
		else if (obj instanceof Integer)
			return ((Integer) obj).longValue();
		else
			return ((Long) obj).longValue();
	}
	
	
	/**
	 * Precondition: obj is one of the six boxed numeric types checked by isNumericType. Anything
	 * else fails the final cast.
	 */
	protected double convertToDouble(Object obj) {
		if (obj instanceof Byte)
			return ((Byte) obj).doubleValue();
		else if (obj instanceof Short)
			return ((Short) obj).doubleValue();
		else if (obj instanceof Integer)
			return ((Integer) obj).doubleValue();
		else if (obj instanceof Long)
			return ((Long) obj).doubleValue();
		else if (obj instanceof Float)
			return ((Float) obj).doubleValue();
		else {
			return ((Double) obj).doubleValue();
		}
	}
	
	
	protected boolean isNumericSDOType(commonj.sdo.Type sdoType) {
		String typeURI = sdoType.getURI();
		String typeName = sdoType.getName();
		// Covers only the SDO and XML Schema URIs and six names, compared without regard to case.
		// Other numeric names such as "integer" or "decimal" return false here, so
		// setIntoDataObjectAttribute does not convert their elements.
		if ((typeURI.equals("commonj.sdo") || typeURI.equals("http://www.w3.org/2001/XMLSchema")) &&
		     (typeName.equalsIgnoreCase("byte") ||
		      typeName.equalsIgnoreCase("short") ||
		      typeName.equalsIgnoreCase("int")   ||
		      typeName.equalsIgnoreCase("long")  ||
		      typeName.equalsIgnoreCase("float") ||
 		      typeName.equalsIgnoreCase("double")))
			return true;
		else
			return false;			
	}


	protected Type convertSDONumericTypeToInternalType(commonj.sdo.Type sdoType) {
		Type internalType = null;
		String typeURI = sdoType.getURI();
		String typeName = sdoType.getName();

		// Returns null when the URI or the name is not recognised. The name "integer" maps to
		// INTEGER_TYPE here, although isNumericSDOType does not accept it.
		if (typeURI.equals("commonj.sdo") || typeURI.equals("http://www.w3.org/2001/XMLSchema")) {
			if (typeName.equalsIgnoreCase("byte"))
				internalType = Type.BYTE_TYPE;
			else if (typeName.equalsIgnoreCase("short"))
				internalType = Type.SHORT_TYPE;
			else if (typeName.equalsIgnoreCase("int") || typeName.equalsIgnoreCase("integer"))
				internalType = Type.INTEGER_TYPE;
			else if (typeName.equalsIgnoreCase("long"))
				internalType = Type.LONG_TYPE;
			else if (typeName.equalsIgnoreCase("float"))
				internalType = Type.FLOAT_TYPE;
			else if (typeName.equalsIgnoreCase("double"))
				internalType = Type.DOUBLE_TYPE;
		}

		return internalType;
	}
	
	
	protected void fillInListIfNecessary(int index) {
		// Padding happens only when index is past the end, and only for a list held in a field of
		// a complex SDO type with intermediate creation enabled. In every other case an
		// out-of-range index reaches the List call unchanged and that call throws.
		if (index >= myValue.size()) {
			boolean createIntermediateDataObjects = intermediateDataObjectsShouldBeCreated();
			if (createIntermediateDataObjects && containingDataObject != null) {
				commonj.sdo.Type fieldType = findTypeForContainedField(containingDataObject, myDataObjectFieldName);
				if (isComplexType(fieldType)) {
					// Pads with empty data objects from the current size up to index-1, so the
					// caller's add at index lands exactly at index. For size 2 and index 5,
					// objects are added at 2, 3 and 4, and the caller's element goes to 5.
					for (int i = myValue.size(); i <= (index-1); i++) {
						DataObject emptyDataObject = createDataObject(fieldType);
						myValue.add(i, emptyDataObject);
					}
					// Runs after padding so that each parent on the path gets its next child
					// attached if that field is still unset. A list reached through parents that
					// were created on demand then becomes reachable from the root object.
					fillInParentageInDataObjects();
				}
			}
		}
	}
	
	
	protected void fillInParentageInDataObjects() {
		if (dataObjectParentage != null) {
			// Stops one short of the end because each entry links to the data object of the next
			// entry. The last pair has no successor to attach.
			for (int i=0; i<(dataObjectParentage.size()-1); i++) {
				DataObjectFieldNamePair dObjFieldNamePair = dataObjectParentage.get(i);
				DataObject dataObject = dObjFieldNamePair.getDataObject();
				String fieldName = dObjFieldNamePair.getFieldName();
				DataObject existingChild = dataObject.getDataObject(fieldName);
				// Links a child only when the field is empty, so an existing child is never
				// replaced.
				if (existingChild == null) {
					DataObject newChild = dataObjectParentage.get(i+1).getDataObject();
					dataObject.setDataObject(fieldName, newChild);
				}
			}
		}
	}
}
