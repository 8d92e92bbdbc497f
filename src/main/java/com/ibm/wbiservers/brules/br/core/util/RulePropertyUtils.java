package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.Property;
import com.ibm.wbit.br.core.model.Rule;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Utility class to add, remove and update properties of a Rule.
 */
public final class RulePropertyUtils {
	private static final String copyright =
		"Licensed Material - Property of Sample Vendor  5724-I66, 5724-L01 (C) Copyright Sample Vendor 2005, 2008 - All Rights Reserved. " +
		"Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Sample Vendor.".intern();

	/**
	 * Property Update Return code enum. <br>
	 * 
	 */
	public enum PropertyUpdateCode {
		/**
		 * The action is successfully performed.
		 */
		SUCCESSFUL,

		/**
		 * The property name to be added is null.
		 */
		NAME_IS_NULL,

		/**
		 * The property name to be added is empty.
		 */
		NAME_IS_EMPTY,

		/**
		 * The new property name is empty.
		 */
		NEW_NAME_IS_EMPTY,

		/**
		 * The new property name to be renamed to already exists.
		 */
		NEW_NAME_ALREADY_EXISTS,

		/**
		 * The property value to be added is null.
		 */
		VALUE_IS_NULL,

		/**
		 * The property value to be added is empty.
		 */
		VALUE_IS_EMPTY,

		/**
		 * The property with specified name does not exists.
		 */
		NAME_DOES_NOT_EXIST,

		/**
		 * The property with specified name already exists.
		 */
		NAME_ALREADY_EXISTS,

		/**
		 * System property is read only.
		 */
		SYSTEM_PROPERTY_IS_READ_ONLY,
		
		/**
		 * There was a problem while trying to remove the property.
		 */
		REMOVE_FAILED
	}
	
	/**
	 * Checks run in order name null, name empty, value null, value empty; the first failure is
	 * reported.
	 */
	private static PropertyUpdateCode checkNameValue(String name, String value) {
		if (name == null)
			return PropertyUpdateCode.NAME_IS_NULL;
		if (name.length() == 0)
			return PropertyUpdateCode.NAME_IS_EMPTY;
		if (value == null)
			return PropertyUpdateCode.VALUE_IS_NULL;
		if (value.length() == 0)
			return PropertyUpdateCode.VALUE_IS_EMPTY;
	    return PropertyUpdateCode.SUCCESSFUL;
	}

	/**
	 * Reports NAME_IS_NULL and NAME_IS_EMPTY even when checking a value; callers remap the code.
	 */
	private static PropertyUpdateCode checkNameOrValue(String nameOrValue) {
		if (nameOrValue == null)
			return PropertyUpdateCode.NAME_IS_NULL;
		if (nameOrValue.length() == 0)
			return PropertyUpdateCode.NAME_IS_EMPTY;
	    return PropertyUpdateCode.SUCCESSFUL;
	}

	private static boolean isSystemProperty(Property property) {
		String pType = property.getType();
		if (pType == null)
			return false;
		// Only the exact, case-sensitive type "SystemDefined" makes a property read-only.
		return 0 == pType.compareTo("SystemDefined");
	}

	/**
	 * Gets property Object from the property list.
	 * @param propertyList The property list.
	 * @param name The name of property.
	 * @return The property.
	 */
	public static Property getPropertyByName(EList propertyList, String name) {
	    for (Iterator itrProperties = propertyList.iterator(); itrProperties
				.hasNext();) {
			Property property = (Property) itrProperties.next();
			String pName = property.getName();
			// Properties with a null name never match; a null name argument throws here.
			if (pName != null && 0 == name.compareTo(pName)) {
				return property;
			}
		}
	    return null;
	}

	/**
	 * Adds property.<br>
	 * 
	 * @param propertyList
	 *                The property list.
	 * 
	 * @param name
	 *                Property name. It must be unique.
	 * @param value
	 *                Property value.
	 * @return <code> PropertyUpdateCode </code> which indicates the detail
	 *         return code. <br>
	 */
	public static PropertyUpdateCode addProperty(EList propertyList, String name, String value) {
	    PropertyUpdateCode returnCode = checkNameValue(name, value);
	    if (PropertyUpdateCode.SUCCESSFUL != returnCode){
	        return returnCode; 
	    }
		// Names must be unique in the list, compared case-sensitively.
		if (getPropertyByName(propertyList, name) != null)
			return PropertyUpdateCode.NAME_ALREADY_EXISTS;
	    Property newProperty = ModelFactory.eINSTANCE.createProperty();
	    // New properties are always user-defined and so can later be removed or updated.
	    newProperty.setType("UserDefined");
	    newProperty.setName(name);
	    newProperty.setValue(value);
	    propertyList.add(newProperty);
		return PropertyUpdateCode.SUCCESSFUL;
	}
	
	/**
	 * Removes a property.<br>
	 * 
     * @param propertyList
     *                The property list.
     * 
	 * @param name
	 *                Property name.
	 * @return <code> PropertyUpdateCode </code> which indicates the detail
	 *         return code. <br>
	 */
	public static PropertyUpdateCode removeProperty(EList propertyList, String name) {
		PropertyUpdateCode returnCode = checkNameOrValue(name);
	    if (PropertyUpdateCode.SUCCESSFUL != returnCode){
	        return returnCode; 
	    }
	    Property property = getPropertyByName(propertyList, name);
	    if (property == null){
			return PropertyUpdateCode.NAME_DOES_NOT_EXIST;
	    }
	    if (isSystemProperty(property)){
			return PropertyUpdateCode.SYSTEM_PROPERTY_IS_READ_ONLY;
	    }
	    
	    // The code for a failed remove is only reached if the list refuses to remove an element it
	    // holds.
	    boolean removed = propertyList.remove(property);
	    if (!removed){
	    	return PropertyUpdateCode.REMOVE_FAILED;
	    }
	    return PropertyUpdateCode.SUCCESSFUL;
	}

	/**
	 * Updates property.<br>
	 * 
	 * @param propertyList
	 *                The property list.
	 * 
	 * @param name
	 *                The name of property that will be updated
	 * @param newName
	 *                If null, the name is kept; if empty, NEW_NAME_IS_EMPTY is returned.
	 * @param newValue
	 *                If null, the value is kept; if empty, VALUE_IS_EMPTY is returned.
	 * @return <code> PropertyUpdateCode </code> which indicates the detail
	 *         return code. <br>
	 */
	public static PropertyUpdateCode updateProperty(
	        EList propertyList, String name, String newName, String newValue) {
		PropertyUpdateCode returnCode = checkNameOrValue(name);
	    if (PropertyUpdateCode.SUCCESSFUL != returnCode){
	        return returnCode; 
	    }
	    Property property = getPropertyByName(propertyList, name);
	    if (property == null){
			return PropertyUpdateCode.NAME_DOES_NOT_EXIST;
	    }
	    if (isSystemProperty(property)){
			return PropertyUpdateCode.SYSTEM_PROPERTY_IS_READ_ONLY;
	    }

	    // A null newName keeps the name; an empty one aborts before anything is changed.
	    returnCode = checkNameOrValue(newName);
	    if (returnCode == PropertyUpdateCode.NAME_IS_EMPTY){
			return PropertyUpdateCode.NEW_NAME_IS_EMPTY;
	    }
	    if (returnCode == PropertyUpdateCode.SUCCESSFUL){
		    Property property1 = getPropertyByName(propertyList, newName);
		    // Renaming to the property's own current name is allowed and changes nothing.
		    if (property1 != null && property1 != property){
	   			return PropertyUpdateCode.NEW_NAME_ALREADY_EXISTS;
	   		} else if (property1 == null){
	   			property.setName(newName);
	   		}
	    }
	    // By this point a rename may already be applied, so an empty newValue returns an error
	    // with the name changed.
	    returnCode = checkNameOrValue(newValue);
	    if (returnCode == PropertyUpdateCode.NAME_IS_EMPTY){
			return PropertyUpdateCode.VALUE_IS_EMPTY;
	    }
	    if (returnCode == PropertyUpdateCode.SUCCESSFUL){
	        property.setValue(newValue);
	    }
	    return PropertyUpdateCode.SUCCESSFUL;
    }
	
	/**
	 * Copies property list from source Rule to target Rule and purge any
	 * existing property list in target Rule.
	 * 
	 * @param source
	 *            The source Rule.
	 * @param target
	 *            The target Rule.
	 */
	public static void purgeAndCopyProperty(Rule source, Rule target) {
	    // Copies are made field by field, so the target gets new Property objects, not the
	    // source's.
	    EList sourcePropertyList = source.getProperty();
	    EList targetPropertyList = target.getProperty();
	    // Clear target Rule property list.
	    targetPropertyList.clear();
	    for (Iterator iter = sourcePropertyList.iterator(); iter.hasNext();) {
			Property property = (Property) iter.next();
			Property newProperty = ModelFactory.eINSTANCE.createProperty();
			newProperty.setType(property.getType());
			newProperty.setName(property.getName());
			newProperty.setValue(property.getValue_2());
			targetPropertyList.add(newProperty);
		}
	}
}
