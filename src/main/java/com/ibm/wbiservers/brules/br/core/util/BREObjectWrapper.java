/*
 * Static helpers that let callers handle RuleLogic, Rule and ComponentDef objects, and for several
 * accessors also AbstractTemplate and Variable, through one set of calls. Each method tests the
 * argument with instanceof in a fixed order and forwards to the matching type's own getter or
 * setter, or returns that type's EMF structural feature. Getters return null or false for any
 * other type, and setters do nothing for it. The feature lookups do not all cover the same types,
 * so check the type list before relying on one. createSystemProperty works with BRPropertyWrapper,
 * finding and adding properties through the list that getPropertyList returns.
 */
package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.common.componentdef.ComponentdefPackage;
import com.ibm.wbit.br.core.model.AbstractTemplate;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.Variable;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * UML objects at rule logic level may be RuleLogic objects, Rule objects, or ComponentDef objects (WF/Interface level).<br>
 * They share similarities, however and this wrapper makes them look the same.
 * 
 *
 */
public final class BREObjectWrapper {
	private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2008 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Private so the class cannot be instantiated; every member is static.
	 */
	private BREObjectWrapper() {
	}
	
	/**
	 * @param brEObject
	 * @return true if this is involving one of handled BR UML entities.
	 */
	static public boolean isBREObject(EObject brEObject) {
		// True only for RuleLogic, Rule and ComponentDef, so an AbstractTemplate or Variable gives
		// false here even though getName and setName handle them; null gives false because
		// instanceof is false for null.
		boolean result = (brEObject instanceof RuleLogic) ||
						(brEObject instanceof Rule) ||
						(brEObject instanceof ComponentDef);
		return result;
	}
	
	/**
	 * @param brEObject
	 * @return the class of the input object representing its type.
	 */
	static public Class getBREObjectClass(EObject brEObject) {
		// Returns the model interface rather than the runtime implementation class, so callers can
		// compare against RuleLogic.class and the other two directly; the first matching test
		// wins.
		if (brEObject instanceof RuleLogic)
			return RuleLogic.class;
		else if (brEObject instanceof Rule)
			return Rule.class;
		else if (brEObject instanceof ComponentDef)
			return ComponentDef.class;
		else
			return null;
	}

	/**
	 * @param brEObject
	 * @return the name of the input object representing its name.
	 */	
	static public String getName(EObject brEObject) {
		// The name is read from a different attribute per type: a Rule's name is its label and a
		// Variable's name is its varName.
		if (brEObject instanceof RuleLogic)
			return ((RuleLogic) brEObject).getName();
		else if (brEObject instanceof Rule)
			return ((Rule) brEObject).getLabel();
		else if (brEObject instanceof ComponentDef)
			return ((ComponentDef) brEObject).getName();
		else if (brEObject instanceof AbstractTemplate)
			return ((AbstractTemplate) brEObject).getName();
		else if (brEObject instanceof Variable)
			return ((Variable) brEObject).getVarName();
		else
			return null;
	}
	
	/**
	 * Sets the name of the given BR objects.
	 */
	static public void setName(EObject brEObject, String name) {
		// Separate if statements rather than else-if, so an object that matched several of these
		// types would have every matching setter called; null or an unhandled type is silently
		// ignored.
		if (brEObject instanceof RuleLogic)
			((RuleLogic) brEObject).setName(name);
		if (brEObject instanceof Rule)
			((Rule) brEObject).setLabel(name);
		if (brEObject instanceof ComponentDef)
			((ComponentDef) brEObject).setName(name);
		if (brEObject instanceof AbstractTemplate)
			((AbstractTemplate) brEObject).setName(name);
		if (brEObject instanceof Variable)
			((Variable) brEObject).setVarName(name);
	}
	
	/**
	 * @param brEObject
	 * @return the display name of the input object representing.
	 */	
	static public String getDisplayName(EObject brEObject) {
		if (brEObject instanceof RuleLogic)
			return ((RuleLogic) brEObject).getDisplayName();
		else if (brEObject instanceof Rule)
			return ((Rule) brEObject).getDisplayName();
		else if (brEObject instanceof ComponentDef)
			return ((ComponentDef) brEObject).getDisplayName();
		else if (brEObject instanceof AbstractTemplate)
			return ((AbstractTemplate) brEObject).getDisplayName();
		else if (brEObject instanceof Variable)
			return ((Variable) brEObject).getDisplayName();
		else
			return null;
	}	
	
	/**
	 * Sets the display name of the given BR object.
	 * @param brEObject
	 * @param displayName
	 */
	static public void setDisplayName(EObject brEObject, String displayName) {
		// Same shape as setName: independent checks, with no effect for null or unhandled types.
		if (brEObject instanceof RuleLogic)
			((RuleLogic) brEObject).setDisplayName(displayName);
		if (brEObject instanceof Rule)
			((Rule) brEObject).setDisplayName(displayName);
		if (brEObject instanceof ComponentDef)
			((ComponentDef) brEObject).setDisplayName(displayName);			
		if (brEObject instanceof AbstractTemplate)
			((AbstractTemplate) brEObject).setDisplayName(displayName);
		if (brEObject instanceof Variable)
			((Variable) brEObject).setDisplayName(displayName);			
	}
	
	/**
	 * @param brEObject
	 * @return if the display name object should change automatically when name changes.
	 */	
	static public boolean isSyncDisplayName(EObject brEObject) {
		// ComponentDef keeps this flag under a differently named attribute,
		// syncNameAndDisplayName; unhandled types report false, meaning no syncing.
		if (brEObject instanceof RuleLogic)
			return ((RuleLogic) brEObject).isSyncDisplayName();
		else if (brEObject instanceof Rule)
			return ((Rule) brEObject).isSyncDisplayName();
		else if (brEObject instanceof ComponentDef)
			return ((ComponentDef) brEObject).isSyncNameAndDisplayName();
		else if (brEObject instanceof AbstractTemplate)
			return ((AbstractTemplate) brEObject).isSyncDisplayName();
		else if (brEObject instanceof Variable)
			return ((Variable) brEObject).isSyncDisplayName();			
		else
			return false;
	}
	
	/**
	 * @param brEObject
	 * @param sync if set to true, the display name object should change automatically when name changes.
	 */	 
	static public void setSyncDisplayName(EObject brEObject, boolean sync) {
		// Writes the same flag that isSyncDisplayName reads, including ComponentDef's differently
		// named attribute.
		if (brEObject instanceof RuleLogic)
			((RuleLogic) brEObject).setSyncDisplayName(sync);
		if (brEObject instanceof Rule)
			((Rule) brEObject).setSyncDisplayName(sync);
		if (brEObject instanceof ComponentDef)
			((ComponentDef) brEObject).setSyncNameAndDisplayName(sync);
		if (brEObject instanceof AbstractTemplate)
			((AbstractTemplate) brEObject).setSyncDisplayName(sync);
		if (brEObject instanceof Variable)
			((Variable) brEObject).setSyncDisplayName(sync);
	}
	
	/**
	 * Returns the feature behind the attribute that getName reads for the same type, for example
	 * Rule_Label for a Rule and Variable_VarName for a Variable.
	 */
	static public EStructuralFeature getNameFeature(EObject brEObject) {
		if (brEObject instanceof RuleLogic)
			return ModelPackage.eINSTANCE.getRuleLogic_Name();
		else if (brEObject instanceof Rule)
			return ModelPackage.eINSTANCE.getRule_Label();		
		else if (brEObject instanceof ComponentDef)
			return ComponentdefPackage.eINSTANCE.getComponentDef_Name();
		else if (brEObject instanceof AbstractTemplate)
			return ModelPackage.eINSTANCE.getAbstractTemplate_Name();
		else if (brEObject instanceof Variable)
			return ModelPackage.eINSTANCE.getVariable_VarName();			
		else
			return null;
	}
	
	/**
	 * Unlike getDisplayName, this covers only RuleLogic, Rule and ComponentDef; an
	 * AbstractTemplate or Variable gives null here.
	 */
	static public EStructuralFeature getDisplayNameFeature(EObject brEObject) {
		if (brEObject instanceof RuleLogic)
			return ModelPackage.eINSTANCE.getRuleLogic_DisplayName();
		else if (brEObject instanceof Rule)
			return ModelPackage.eINSTANCE.getRule_DisplayName();		
		else if (brEObject instanceof ComponentDef)
			return ComponentdefPackage.eINSTANCE.getComponentDef_DisplayName();
		else
			return null;
	}
	
	/**
	 * Covers the same three types as getDisplayNameFeature; AbstractTemplate and Variable give
	 * null even though isSyncDisplayName handles them.
	 */
	static public EStructuralFeature getSyncDisplayNameFeature(EObject brEObject) {
		if (brEObject instanceof RuleLogic)
			return ModelPackage.eINSTANCE.getRuleLogic_SyncDisplayName();
		else if (brEObject instanceof Rule)
			return ModelPackage.eINSTANCE.getRule_SyncDisplayName();
		else if (brEObject instanceof ComponentDef)
			return ComponentdefPackage.eINSTANCE.getComponentDef_SyncNameAndDisplayName();
		else
			return null;
	}
	
	/**
	 * Sets the display name to the name of the given Input parameter.
	 * @param ref
	 */
	static public void initializeBRDisplayName(EObject ref) {
		// The display name is copied from the current name first, and only then is syncing
		// switched on; for an unhandled type both calls do nothing.
		setDisplayName(ref, getName(ref));
		setSyncDisplayName(ref, true);
	}
	
	/**
	 * Create the system version property for the input object, or update its value if it differs.
	 * @param propertyHolder
	 */
	static public void createSystemProperty(EObject propertyHolder) {
		// The holder must be a RuleLogic, Rule or ComponentDef, because the lookup iterates the
		// list from getPropertyList, which is null for any other type.
		BRPropertyWrapper property = BRPropertyWrapper.getPropertyByName(propertyHolder, BRPropertyWrapper.getPropertyNameVersionDef());
		// When no property has the version name, a new one is built with the system type, that
		// name and the value, then appended; otherwise only the value is rewritten, and only when
		// it differs.
		if (property == null) {
			// createProperty chooses the property class from the holder: the rule model Property
			// for RuleLogic or Rule, the componentdef Property otherwise.
			property = BRPropertyWrapper.createProperty(propertyHolder);
			property.setType(BRPropertyWrapper.getSystemPropertyTypeDef());
			property.setName(BRPropertyWrapper.getPropertyNameVersionDef());
			property.setValue("6.1.0");
			BRPropertyWrapper.addProperty(propertyHolder, property);
		} else if (0 != property.getValue().compareTo("6.1.0"))
			property.setValue("6.1.0");
	}
	
	/**
	 * Checks Rule before RuleLogic, the reverse of the other methods; this only matters for an
	 * object that is both.
	 */
	static public EStructuralFeature getPropertyFeature(EObject propertyHolder) {
		if (propertyHolder instanceof Rule)			
			return ModelPackage.eINSTANCE.getRule_Property();
		else if (propertyHolder instanceof RuleLogic)
			return ModelPackage.eINSTANCE.getRuleLogic_Property();	
		else if (propertyHolder instanceof ComponentDef)
			return ComponentdefPackage.eINSTANCE.getComponentDef_Properties();	
		else
			return null;
		
	}
	
	/**
	 * BRPropertyWrapper.getPropertyByName and addProperty both read and add through the list
	 * returned here, so a property added to it becomes part of the holder; null for any type other
	 * than these three.
	 */
	static public EList getPropertyList(EObject brEObject) {
		if (brEObject instanceof RuleLogic) {
			RuleLogic ruleLogic = (RuleLogic) brEObject;
			return ruleLogic.getProperty();			
		}			
		else if (brEObject instanceof Rule) {
			Rule rule = (Rule)brEObject;
			return rule.getProperty();			
		}		
		else if (brEObject instanceof ComponentDef) {
			ComponentDef componentdef = (ComponentDef)brEObject;
			return componentdef.getProperties();
		}
		else
			return null;
	}
	
}
