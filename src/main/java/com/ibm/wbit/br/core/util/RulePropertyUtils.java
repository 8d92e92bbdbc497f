package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.Property;
import com.ibm.wbit.br.core.model.Rule;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Utility methods to manipulate Rule Property
 *
 */
public final class RulePropertyUtils 
{
	private static final String copyright = "Licensed Material - Property of Acme  5724-I66, 5724-L01 (C) Copyright Acme Software 2005, 2012 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Return code enumeration for successful operation as well as
	 * failure cause.
	 */
	public enum PropertyUpdateCode {
		/**
		 * SUCCESSFUL is the only code that means the list was changed or left valid; callers
		 * compare against it with != rather than inspecting other codes.
		 */
		SUCCESSFUL,
		NAME_IS_NULL,
		NAME_IS_EMPTY,
		NEW_NAME_IS_EMPTY,
		NEW_NAME_ALREADY_EXISTS,
		VALUE_IS_NULL,
		VALUE_IS_EMPTY,
		NAME_DOES_NOT_EXIST,
		NAME_ALREADY_EXISTS,
		SYSTEM_PROPERTY_IS_READ_ONLY,
		REMOVE_FAILED,
	};


	/** 
	 * Basic check for name and value string.  Used by add property.
	 * 
	 * @param name the proposed property name
	 * @param value the proposed property value
	 * @return PropertyUpdateCode
	 */
	private static PropertyUpdateCode checkNameValue(String name, String value) {
		if (name == null) {
			return PropertyUpdateCode.NAME_IS_NULL;
		}

		if (name.length() == 0) {
			return PropertyUpdateCode.NAME_IS_EMPTY;
		}

		if (value == null) {
			return PropertyUpdateCode.VALUE_IS_NULL;
		}

		if (value.length() == 0) {
			return PropertyUpdateCode.VALUE_IS_EMPTY;
		}

		return PropertyUpdateCode.SUCCESSFUL;
	}

	/**
	 * Basic null and empty name check.  Used by remove and
	 * update property.
	 * 
	 * @param nameOrValue the proposed property name or value
	 * @return PropertyUpdateCode
	 */
	private static PropertyUpdateCode checkNameOrValue(String nameOrValue) {
		// The codes returned here always read as name errors, so callers checking a value must map
		// NAME_IS_EMPTY to the matching value code themselves.
		if (nameOrValue == null) {
			return PropertyUpdateCode.NAME_IS_NULL;
		}

		if (nameOrValue.length() == 0) {
			return PropertyUpdateCode.NAME_IS_EMPTY;
		}

		return PropertyUpdateCode.SUCCESSFUL;
	}

	/** 
	 * Helper method to determine whether the given property is a system
	 * property or not
	 * 
	 * @param property the Rule Property to be checked
	 * @return true or false, true if the given property is a
	 * system property.
	 */
	private static boolean isSystemProperty(Property property) {

		String pType = property.getType();

		if (pType == null) {
			return false;
		}

		// Only the exact, case-sensitive type "SystemDefined" counts as a system property; a null
		// or any other type is treated as user defined.
		if (pType.compareTo("SystemDefined") == 0) { 
			return true;
		}
		else {
			return false;
		}
	}

	/** 
	 * Helper method to get the rule property by the property name.
	 * 
	 * @param propertyList the property container to be searched, must be non-null 
	 * @param name the property name to look up,
	 * must not be null.
	 * @return the RuleProperty corresponding to the given name, returns null
	 * if no property with the given name is found.
	 */
	public static Property getPropertyByName(EList propertyList, String name) {

		Iterator properties = propertyList.iterator();
		Property property;
		String pName;


		for (;properties.hasNext();) {
			property = (Property)properties.next();
			pName = property.getName();

			// Properties with a null name are skipped; the lookup name itself must not be null or
			// compareTo throws.
			if (pName != null && (name.compareTo(pName) == 0)) {
				return property;
			}
		}

		return null;
	}
	/** 
	 * Add a Property to the container class
	 * 
	 * @param propertyList the property container to be modified, must be non-null 
	 * onto which the property name will be added.
	 * @param name the property name is to be added to the container,
	 * must not be null or and empty string.
	 * @return PropertyUpdateCode
	 */
	public static com.ibm.wbit.br.core.util.RulePropertyUtils.PropertyUpdateCode addProperty(EList propertyList, 
			String name, 
			String value) {
		com.ibm.wbit.br.core.util.RulePropertyUtils.PropertyUpdateCode returnCode;

		returnCode = checkNameValue(name, value);

		if (PropertyUpdateCode.SUCCESSFUL != returnCode) {
			return returnCode;
		}

		// Names must be unique within the list, compared case-sensitively.
		if (getPropertyByName(propertyList, name) != null) {
			return PropertyUpdateCode.NAME_ALREADY_EXISTS;
		}

		Property newProperty = ModelFactory.eINSTANCE.createProperty();
		// Properties added here are always user defined, so they can later be removed or updated.
		newProperty.setType("UserDefined");
		newProperty.setName(name);
		newProperty.setValue(value);
		propertyList.add(newProperty);
		return PropertyUpdateCode.SUCCESSFUL;
	}

	/** 
	 * Removed a Property from the container class if it exists
	 * 
	 * @param propertyList the property container to be modified, must be non-null 
	 * @param name the property name to be deleted.
	 * must not be null or an empty string.
	 * @return PropertyUpdateCode
	 */
	public static com.ibm.wbit.br.core.util.RulePropertyUtils.PropertyUpdateCode removeProperty(EList propertyList, String name) {
		// check to see if the name is valid.
		com.ibm.wbit.br.core.util.RulePropertyUtils.PropertyUpdateCode returnCode = checkNameOrValue(name);
		if (PropertyUpdateCode.SUCCESSFUL != returnCode) {
			return returnCode;
		}

		// get the rule property name.
		Property property = getPropertyByName(propertyList, name);
		if (property == null) {
			return PropertyUpdateCode.NAME_DOES_NOT_EXIST;
		}

		// do not delete system property.
		if (isSystemProperty(property) == true) {
			return PropertyUpdateCode.SYSTEM_PROPERTY_IS_READ_ONLY;
		}

		// Removal is by object identity of the found property, so only the first match is removed.
		if (propertyList.remove(property) == false) {
			returnCode = PropertyUpdateCode.REMOVE_FAILED;
		} else {
			returnCode = PropertyUpdateCode.SUCCESSFUL;
		}

		return returnCode;  
	}

	/** 
	 * Update the supplied property element
	 * 
	 * @param propertyList the property container to be modified, must be non-null 
	 * @param name the property name to be modified,
	 * must not be null or an empty string.
	 * @param newName the new name, null or empty string means 
	 * do not change name.
	 * @param newValue the new value, null or empty string means 
	 * do not change value.
	 * @return PropertyUpdateCode
	 */
	public static com.ibm.wbit.br.core.util.RulePropertyUtils.PropertyUpdateCode updateProperty(EList propertyList, 
			String name, 
			String newName, 
			String newValue) {

		PropertyUpdateCode returnCode;

		returnCode = checkNameOrValue(name);
		if (PropertyUpdateCode.SUCCESSFUL != returnCode) {
			return returnCode;
		}

		// check if the property exist
		Property property = getPropertyByName(propertyList, name);
		if (property == null) {
			return PropertyUpdateCode.NAME_DOES_NOT_EXIST;
		}

		// system define property is read only and cannot be updated
		if (isSystemProperty(property) == true) {
			return PropertyUpdateCode.SYSTEM_PROPERTY_IS_READ_ONLY;		
		}

		// A null new name comes back as NAME_IS_NULL, which falls through both branches and leaves
		// the name unchanged.
		returnCode = checkNameOrValue(newName);

		// check new name
		if (returnCode == PropertyUpdateCode.NAME_IS_EMPTY) {
			// An empty new name is rejected while a null one is allowed, so "" cannot be used to
			// mean "keep the name".
			return PropertyUpdateCode.NEW_NAME_IS_EMPTY;
		} else if (returnCode == PropertyUpdateCode.SUCCESSFUL) {
			Property property2 = getPropertyByName(propertyList, newName);
			// Renaming a property to its own name finds the same property and is a no-op, not a
			// duplicate error.
			if (property2 != null && (property2 != property)) {
				// new name already exist in different property element
				return PropertyUpdateCode.NEW_NAME_ALREADY_EXISTS;
			} else if (property2 == null) {
				// set new name
				property.setName(newName);
			}
		}

		// A null new value leaves the value unchanged; an empty value is rejected. If the value is
		// rejected, a rename already made above is kept.
		returnCode = checkNameOrValue(newValue);
		if (returnCode == PropertyUpdateCode.NAME_IS_EMPTY) {
			return PropertyUpdateCode.VALUE_IS_EMPTY;
		} else if (returnCode == PropertyUpdateCode.SUCCESSFUL) {
			// set new value
			property.setValue(newValue);
		}

		return PropertyUpdateCode.SUCCESSFUL;
	}

	/**
	 * Purge all the properties in the target rule and copy all properties
	 * from the source rule to the target rule.
	 *
	 * @param  source the source Rule
	 * @param  target the target Rule
	 */
	public static void purgeAndCopyProperty (Rule source, Rule target) {

		EList sourcePropertyList = source.getProperty();
		EList targetPropertyList = target.getProperty();

		// remove all properties in the target rule
		targetPropertyList.clear(); 

		// copy all the properties in the source rule to the target rule.
		for (Iterator properties = sourcePropertyList.iterator(); properties.hasNext();) {
			Property property = (Property)properties.next();
			// New Property objects are created for each copy so the source's properties stay in
			// their own container; type, name and value are copied field by field.
			Property newProperty = ModelFactory.eINSTANCE.createProperty();

			newProperty.setType(property.getType());
			newProperty.setName(property.getName());
			newProperty.setValue(property.getValue_2());

			targetPropertyList.add(newProperty);
		}
	}

}
