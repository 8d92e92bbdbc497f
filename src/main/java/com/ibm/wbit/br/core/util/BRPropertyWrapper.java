package com.ibm.wbit.br.core.util;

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
 * Wraps either a business rule model property or a componentdef property behind one accessor set,
 * so callers need not tell them apart.
 */
public final class BRPropertyWrapper 
{
    private static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) Copyright Example Vendor 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
    		"restricted by GSA ADP Schedule Contract with Example Vendor.".intern();

    /**
     * Null or any other type makes every setter do nothing and every getter return null.
     */
    private EObject property = null; // model Property or componentdef Property

    private BRPropertyWrapper ()
    {
    }

    /**
     * Initialize a wrapper with the property to wrap
     * @param property The property to wrap
     */
    public BRPropertyWrapper (EObject property)
    {
        this.property = property;
    }

    /**
     * Returns the property
     * @return the property
     */
    public EObject getProperty ()
    {
        return property;
    }

    /**
     * Creates a new instance of a BR property
     * @return the newly created property instance
     */
    public static BRPropertyWrapper createProperty (EObject brEObject)
    {
        // Anything that is neither RuleLogic nor Rule, including null, gets a componentdef
        // property.
        if ((brEObject instanceof RuleLogic) ||
                (brEObject instanceof Rule))
            return new BRPropertyWrapper(ModelFactory.eINSTANCE.createProperty());
        else return new BRPropertyWrapper(ComponentdefFactory.eINSTANCE.createProperty());
    }

    /**
     * Sets the property type
     * @param type The property type
     */
    public void setType (String type)
    {
        if (property == null) return;

        if (property instanceof Property)
            ((Property)property).setType(type);
        else if (property instanceof com.ibm.wbiservers.common.componentdef.Property)
            ((com.ibm.wbiservers.common.componentdef.Property)property).setType(type);
    }
    
    /**
     * Returns the property type
     * @return the property type
     */
    public String getType ()
    {
        if (property == null) return null;

        if (property instanceof Property)
            return ((Property)property).getType();
        else if (property instanceof com.ibm.wbiservers.common.componentdef.Property)
            return ((com.ibm.wbiservers.common.componentdef.Property)property).getType();
        else 
            return null;
    }

    /**
     * Sets the property name
     * @param name The property name
     */
    public void setName (String name)
    {
        if (property == null) return;

        if (property instanceof Property)
            ((Property)property).setName(name);
        else if (property instanceof com.ibm.wbiservers.common.componentdef.Property)
            ((com.ibm.wbiservers.common.componentdef.Property)property).setName(name);
    }
    
    /**
     * Returns the property name
     * @return the property name
     */
    public String getName ()
    {
        if (property == null) return null;

        if (property instanceof Property)
            return ((Property)property).getName();
        else if (property instanceof com.ibm.wbiservers.common.componentdef.Property) 
            return ((com.ibm.wbiservers.common.componentdef.Property)property).getName();
        else 
            return null;
    }

    /**
     * Sets the property value
     * @param value The property value
     */
    public void setValue (String value)
    {
        if (property == null) return;

        if (property instanceof Property)
            ((Property)property).setValue(value);
        else if (property instanceof com.ibm.wbiservers.common.componentdef.Property) 
            ((com.ibm.wbiservers.common.componentdef.Property)property).setValue(value);            
    }
    
    /**
     * Returns the property value
     * @return the property value
     */
    public String getValue ()
    {
        if (property == null) return null;

        // Both property types expose their value through getValue_2.
        if (property instanceof Property) 
            return ((Property)property).getValue_2();
        else if (property instanceof com.ibm.wbiservers.common.componentdef.Property)  
            return ((com.ibm.wbiservers.common.componentdef.Property)property).getValue_2();
        else                 
            return null;
    }

    /**
     * Returns the name feature of a property
     * 
     * @param brEObject The Model object (ComponentDef or RuleLogic)
     * @return the name feature of a property
     */
    public static EStructuralFeature getNameFeature(EObject brEObject)
    {
        // The same split as createProperty: RuleLogic and Rule use the model package; everything
        // else uses componentdef.
        if ((brEObject instanceof RuleLogic) || (brEObject instanceof Rule))
            return ModelPackage.eINSTANCE.getProperty_Name();            
        else 
            return ComponentdefPackage.eINSTANCE.getProperty_Name();
    }
    
    /**
     * Returns the type feature of a property
     * 
     * @param brEObject The Model object (ComponentDef or RuleLogic)
     * @return the type feature of a property
     */
    public static EStructuralFeature getTypeFeature(EObject brEObject)
    {
        if ((brEObject instanceof RuleLogic) || (brEObject instanceof Rule))
            return ModelPackage.eINSTANCE.getProperty_Type();            
        else 
            return ComponentdefPackage.eINSTANCE.getProperty_Type();
    }
    
    /**
     * Returns the value feature of a property
     * 
     * @param brEObject The Model object (ComponentDef or RuleLogic)
     * @return the value feature of a property
     */
    public static EStructuralFeature getValueFeature(EObject brEObject)
    {
        if ((brEObject instanceof RuleLogic) || (brEObject instanceof Rule))
            return ModelPackage.eINSTANCE.getProperty_Value();            
        else 
            return ComponentdefPackage.eINSTANCE.getProperty_Value();
    }

    /**
     * Returns a property by its name
     * @param name The name of the property to search for
     * 
     * @param brEObject The object to search in for the property
     * @return the property if found; <code>null</code> otherwise
     */
    public static BRPropertyWrapper getPropertyByName (EObject brEObject, String name)
    {
        // Throws if brEObject is not a supported type, because getPropertyList then returns null.
        EList properties = BREObjectWrapper.getPropertyList(brEObject);
        for (Iterator pi=properties.iterator(); pi.hasNext();)
        {
            EObject property = (EObject)pi.next();
            
            BRPropertyWrapper brProperty = new BRPropertyWrapper(property);
            String propertyName = brProperty.getName();
            // Properties without a name are skipped; name itself must not be null, and the first
            // exact match wins when names repeat.
            if ((propertyName!=null) && (name.compareTo(propertyName)==0))
            {
                return brProperty;
            }
        }
        return null;
    }

    /**
     * Adds a property to the given business rule object
     * 
     * @param property The property to add
     */
    public static void addProperty (EObject brEObject, BRPropertyWrapper property)
    {
        EList properties = BREObjectWrapper.getPropertyList(brEObject);
        // The wrapped property must match the list's type, which createProperty(brEObject)
        // guarantees.
        properties.add(property.getProperty());
    }

    
    public static boolean isPropertyObject(EObject property) {
        if ((property instanceof Property) ||
        	(property instanceof com.ibm.wbiservers.common.componentdef.Property)) return true;
        return false;
    }
    /**
     * Tells if a property is of the specified type
     * 
     * @param property The property that needs to be tested for its type
     * @param type The expected type
     * @return <code>true</code> if the property type matches the expected type, <code>false</code>
     * otherwise.
     */
    public static boolean propertyTypeOf (EObject property, String type)
    {
        BRPropertyWrapper brProperty = new BRPropertyWrapper(property);
        String propertyType = brProperty.getType();
        // An untyped property never matches, not even a null type.
        if (propertyType == null) return false;
        
        return propertyType.equals(type);
    }
 
    /**
     * Returns the default type when creating custom properties
     * @return the default type when creating custom properties
     */
    public static String getCustomPropertyTypeDef ()
    {
        return "UserDefined"; // $NON-NLS-1$
    }

    /**
     * Returns the type definition of a system property
     * @return the type definition of a system property
     */
    public static String getSystemPropertyTypeDef ()
    {
        return "SystemDefined";//$NON-NLS-1$
    }
    
    /**
     * Returns the name of the system version property
     * @return the name of the system version property
     */
    public static String getPropertyNameVersionDef ()
    {
        return "IBMSystemVersion"; //$NON-NLS-1$
    }
    
    /**
     * Returns the name of the system BRPOA property
     * @return the name of the system BRPOA property
     */
    public static String getPropertyNameBRPOA ()
    {
        return "IBMSystemBRPOA"; //$NON-NLS-1$
    }
 
}
