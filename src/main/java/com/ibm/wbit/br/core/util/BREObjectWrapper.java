/*
 * Maps business-rule EMF objects of several model types onto one set of static operations for
 * name, display name, sync flag, EMF features and property list, choosing the branch with
 * instanceof checks. The getters test RuleLogic, Rule and ComponentDef, then AbstractTemplate and
 * Variable where handled, and return null or false for anything else, so any EObject may be
 * passed. A Rule's name is its label, and a ComponentDef's sync flag is its
 * sync-name-and-display-name attribute. createSystemProperty works with BRPropertyWrapper: it
 * finds the version property in the list from getPropertyList and appends a new one there when
 * none exists.
 */
package com.ibm.wbit.br.core.util;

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

public final class BREObjectWrapper
{
    private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
    		"restricted by GSA ADP Schedule Contract with Example Vendor.".intern();

    /**
     * Private so the class is used only through its static methods.
     */
    private BREObjectWrapper()
    {
    }

    /**
     * Checks if the BR object belongs to one supported by the rule editor.<br>
     * The parameter is valid only when it belongs to the following list of EObjects.<ul>
     * <li> RuleLogic</li>
     * <li> Rule</li>
     * <li> ComponentDef</li>
     * </ul>
     * 
     * @param brEObject The BR EObject
     * @return <code>true</code> if the parameter belongs to one of the objects listed above, <code>false</code> otherwise.
     * 
     */
    public static boolean isBREObject (EObject brEObject)
    {
        // Only these three types count here, although getName and the related methods also handle
        // AbstractTemplate and Variable; null fails every instanceof test and yields false.
        if ((brEObject instanceof RuleLogic) ||
                (brEObject instanceof Rule) ||
                (brEObject instanceof ComponentDef))
            return true;
        else
            return false;
    }

    /**
     * Returns the class of a BR object
     * 
     * @param brEObject The BR object
     * @return The class of the BR object
     */
    public static Class getBREObjectClass (EObject brEObject)
    {
        // Returns the matched model interface rather than the runtime class, so any Rule
        // implementation yields Rule.class; the test order decides the result only for an object
        // of more than one of these types.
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
     * For a Rule the label serves as the name; null and unsupported types give null.
     */
    public static String getName (EObject brEObject)
    {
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
     * Uses separate if statements rather than else-if, so an object matching several types is
     * written through every matching setter; unsupported types are silently ignored.
     */
    public static void setName (EObject brEObject, String name)
    {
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
     * Same dispatch as getName, but every listed type, Rule included, has its own display-name
     * attribute.
     */
    public static String getDisplayName (EObject brEObject)
    {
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

    public static void setDisplayName (EObject brEObject, String displayName)
    {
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
     * For a ComponentDef the flag comes from isSyncNameAndDisplayName; unsupported types report
     * false.
     */
    public static boolean isSyncDisplayName (EObject brEObject)
    {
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

    public static void setSyncDisplayName (EObject brEObject, boolean sync)
    {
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
     * Returns the EMF feature behind the attribute that getName reads and setName writes for each
     * type, such as the label feature for a Rule, so that attribute can be addressed reflectively.
     */
    public static EStructuralFeature getNameFeature (EObject brEObject)
    {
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
     * Covers only RuleLogic, Rule and ComponentDef; AbstractTemplate and Variable get null here
     * even though getDisplayName and setDisplayName handle them.
     */
    public static EStructuralFeature getDisplayNameFeature (EObject brEObject)
    {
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
     * Same three-type coverage as getDisplayNameFeature; a ComponentDef maps to its
     * sync-name-and-display-name attribute.
     */
    public static EStructuralFeature getSyncDisplayNameFeature (EObject brEObject)
    {
        if (brEObject instanceof RuleLogic)
            return ModelPackage.eINSTANCE.getRuleLogic_SyncDisplayName();
        else if (brEObject instanceof Rule)
            return ModelPackage.eINSTANCE.getRule_SyncDisplayName();
        else if (brEObject instanceof ComponentDef)
            return ComponentdefPackage.eINSTANCE.getComponentDef_SyncNameAndDisplayName();
        else
            return null;
    }

    public static void initializeBRDisplayName (EObject brEObject)
    {
        // The display name is copied from the current name before the sync flag is set, so a Rule
        // starts with its label as display name; for an unsupported type both calls do nothing.
        setDisplayName(brEObject, getName(brEObject));
        setSyncDisplayName(brEObject, true);
    }


    /**
     * Examines the system version property
     * and updates it if different from the current runtime version
     * @param brEObject The property holder
     */
    public static void createSystemProperty (EObject brEObject)
    {
        //Look up the system version property
        BRPropertyWrapper brProperty = 
            BRPropertyWrapper.getPropertyByName(brEObject, BRPropertyWrapper.getPropertyNameVersionDef());
        // When the property is absent, a new one is built of the kind that matches the holder (a
        // model Property for RuleLogic or Rule, a componentdef Property otherwise) and filled in
        // before it is appended to the holder's property list.
        if (brProperty == null)
        {
            //create it and add it to the property list if none exists from
            //a previous BR version
            brProperty = BRPropertyWrapper.createProperty(brEObject);
            brProperty.setType(BRPropertyWrapper.getSystemPropertyTypeDef());
            brProperty.setName(BRPropertyWrapper.getPropertyNameVersionDef());
            // The same literal is compared in the else branch, so both must change together;
            // otherwise an existing property would be rewritten on every call.
            brProperty.setValue("6.1.0"); //$NON-NLS-1$

            // Appended only after type, name and value are set; the list receives the wrapped
            // EObject, not the wrapper.
            BRPropertyWrapper.addProperty(brEObject, brProperty);
        }
        else if (brProperty.getValue().compareTo("6.1.0") != 0) //$NON-NLS-1$
        {
            //stored version differs from the current one => update it
            brProperty.setValue("6.1.0"); //$NON-NLS-1$
        }
    }

    /**
     * Returns the feature that holds the list returned by getPropertyList; AbstractTemplate,
     * Variable and any other type get null.
     */
    public static EStructuralFeature getPropertyFeature (EObject brEObject)
    {
        if (brEObject instanceof Rule)
            return ModelPackage.eINSTANCE.getRule_Property();
        else if (brEObject instanceof RuleLogic)
            return ModelPackage.eINSTANCE.getRuleLogic_Property();
        else if (brEObject instanceof ComponentDef)
            return ComponentdefPackage.eINSTANCE.getComponentDef_Properties();

        return null;
    }

    /**
     * Null for types other than RuleLogic, Rule and ComponentDef;
     * BRPropertyWrapper.getPropertyByName iterates this list and addProperty appends to it
     * directly.
     */
    public static EList getPropertyList (EObject brEObject)
    {
        if (brEObject instanceof RuleLogic)
            return ((RuleLogic) brEObject).getProperty();
        else if (brEObject instanceof Rule)
            return ((Rule) brEObject).getProperty();
        else if (brEObject instanceof ComponentDef)
            return ((ComponentDef) brEObject).getProperties();

        return null;
    }
}
