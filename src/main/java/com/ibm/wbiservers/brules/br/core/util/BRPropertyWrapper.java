package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbiservers.common.componentdef.ComponentdefFactory;
import com.ibm.wbiservers.common.componentdef.ComponentdefPackage;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Property;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleLogic;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * UML property objects at rule logic level may be com.ibm.wbit.br.core.model.Property objects,
 * or com.ibm.wbiservers.common.componentdef.Property objects (WF/Interface level).<br>
 * They share similarities, however and this wrapper makes them look the same.
 * 
 *
 */
public final class BRPropertyWrapper {
	private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2008 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.";

	private EObject property = null;

	/**
	 * This no-arg constructor is private, so every public instance is built through the EObject
	 * constructor.
	 */
	private BRPropertyWrapper(){
		
	}

	/**
	 * Constructor.
	 * @param property
	 */
	public BRPropertyWrapper(EObject property) {
		this.property = property;
	}

	/**
	 * @return underlined property object.
	 */

	public EObject getProperty() {
		return property;
	}

	/**
	 * Create a property according to the input object.
	 * @param propertyHolder
	 * @return	propertyWrapper wrapper object
	 */
	public static BRPropertyWrapper createProperty(EObject propertyHolder) {
		// Rule-level holders get a br.core Property, and every other holder gets a componentdef
		// Property. No holder ever gets neither.
		if (propertyHolder instanceof RuleLogic || propertyHolder instanceof Rule) {
			return new BRPropertyWrapper(ModelFactory.eINSTANCE.createProperty());
		} else {
			return new BRPropertyWrapper(ComponentdefFactory.eINSTANCE.createProperty());
		}

	}
	
	/**
	 * Sets the given type. 
	 * @param type	The definition of property type:UserDefined or SystemDefined
	 */
	public void setType(String type) {		
		// A null wrapped object makes every setter do nothing and every getter return null.
		if (null == property)
			return;
		if (property instanceof Property)
			((Property) property).setType(type);
		else if (property instanceof com.ibm.wbiservers.common.componentdef.Property)
			((com.ibm.wbiservers.common.componentdef.Property) property).setType(type);
	}

	/**
	 * @return	The definition of property type:UserDefined or SystemDefined
	 */
	public String getType() {
		if (null == property)
			return null;
		if (property instanceof Property)
			return ((Property) property).getType();
		else if (property instanceof com.ibm.wbiservers.common.componentdef.Property)
			return ((com.ibm.wbiservers.common.componentdef.Property) property).getType();
		else
			return null;
	}

	/**
	 * Sets the name of the property.
	 * @param name	Name of the property.
	 */
	public void setName(String name) {
		if (null == property)
			return;
		if (property instanceof Property)
			((Property) property).setName(name);
		else if (property instanceof com.ibm.wbiservers.common.componentdef.Property)
			((com.ibm.wbiservers.common.componentdef.Property) property).setName(name);
	}

	/**
	 * @return The name of the property.
	 */
	public String getName() {
		if (null == property)
			return null;
		if (property instanceof Property)
			return ((Property) property).getName();
		else if (property instanceof com.ibm.wbiservers.common.componentdef.Property)
			return ((com.ibm.wbiservers.common.componentdef.Property) property).getName();
		else
			return null;
	}

	/**
	 * Sets the value of the property.
	 * @param value Value of the property
	 */
	public void setValue(String value) {
		if (null == property)
			return;
		if (property instanceof Property)
			((Property) property).setValue(value);
		else if (property instanceof com.ibm.wbiservers.common.componentdef.Property)
			((com.ibm.wbiservers.common.componentdef.Property) property).setValue(value);
	}

	/**
	 * @return the value of the property.
	 */
	public String getValue() {
		if (null == property)
			return null;
		if (property instanceof Property)
			return ((Property) property).getValue_2();
		else if (property instanceof com.ibm.wbiservers.common.componentdef.Property)
			return ((com.ibm.wbiservers.common.componentdef.Property) property).getValue_2();
		else
			return null;
	}

	/**
	 * @param propertyHolder
	 * @return Name feature for the given input object.
	 */
	static public EStructuralFeature getNameFeature(EObject propertyHolder) {
		// Any holder that is not a RuleLogic or Rule, including null, maps to the componentdef
		// feature.
		if (propertyHolder instanceof RuleLogic || propertyHolder instanceof Rule)
			return ModelPackage.eINSTANCE.getProperty_Name();
		else
			return ComponentdefPackage.eINSTANCE.getProperty_Name();
	}

	/**
	 * @param propertyHolder
	 * @return Type feature for the given input object.
	 */
	static public EStructuralFeature getTypeFeature(EObject propertyHolder) {
		if (propertyHolder instanceof RuleLogic || propertyHolder instanceof Rule)
			return ModelPackage.eINSTANCE.getProperty_Type();
		else
			return ComponentdefPackage.eINSTANCE.getProperty_Type();
	}

	/**
	 * @param propertyHolder
	 * @return Value feature for the given input object.
	 */
	static public EStructuralFeature getValueFeature(EObject propertyHolder) {
		if (propertyHolder instanceof RuleLogic || propertyHolder instanceof Rule)
			return ModelPackage.eINSTANCE.getProperty_Value();
		else
			return ComponentdefPackage.eINSTANCE.getProperty_Value();
	}

	/**
	 * Find property from given object for a given property name.
	 * @param propertyHolder
	 * @param propertyName
	 * @return the BRProperty object
	 */

	static public BRPropertyWrapper getPropertyByName(EObject propertyHolder, String propertyName) {
		// This throws NullPointerException for a holder that is not a RuleLogic, Rule or
		// ComponentDef, because the list is then null.
		EList propertyList = BREObjectWrapper.getPropertyList(propertyHolder);		
		for (Iterator i = propertyList.iterator(); i.hasNext();) {
			EObject property = (EObject)i.next();
			BRPropertyWrapper propertyWrapper = new BRPropertyWrapper(property);
			String pName = propertyWrapper.getName();
			// Properties without a name are skipped. A null propertyName throws once a named
			// property is reached. The first match in list order wins.
			if (null != pName) {
				if (0 == propertyName.compareTo(pName))
					return propertyWrapper;
			}
		}
		return null;
	}

	/**
	 * Add the property to the given object.
	 * @param propertyHolder
	 * @param property the BRProperty object
	 */
	static public void addProperty(EObject propertyHolder, BRPropertyWrapper property) {		
		EList propertyList = BREObjectWrapper.getPropertyList(propertyHolder);			
		// No duplicate check is made, so adding an existing name creates a second property with
		// that name.
		propertyList.add(property.getProperty());
	}
	
	/**
	 * @param property 	property object to be checked.
	 * @param type 		the property type to be checked for. 
	 * @return true if the input property has the given type.
	 */	
	static public boolean propertyTypeOf(EObject property, String type) {
		BRPropertyWrapper propertyWrapper = new BRPropertyWrapper(property);
		String pType = propertyWrapper.getType();
		if (null == pType)
			return false;
		// The type must match exactly, including case, for example "SystemDefined".
		return pType.equals(type);		
	}
	
	/**
	 * @return the user defined property type.
	 */
	static public String getCustomPropertyTypeDef() {
		return "UserDefined";
	}

	/**
	 * @return the system defined property type.
	 */	
	static public String getSystemPropertyTypeDef() {
		return "SystemDefined";
	}	

	/**
	 * @return the system defined property name for version.
	 */
	static public String getPropertyNameVersionDef() {
		return "IBMSystemVersion";
	}
	
	/**
	 * @return the system defined property name for Business Rule Parameter Object Adapter.
	 */	
	static public String getPropertyNameBRPOA() {
		return "IBMSystemBRPOA";
	}	
	
	/**
	 * @param property
	 * @return true if the given property object is a Property object.
	 */
	static public boolean isPropertyObject(EObject property) {
		if(property instanceof Property)
			return true;
		if (property instanceof com.ibm.wbiservers.common.componentdef.Property)
			return true;
		else
			return false;
	}
	
}
