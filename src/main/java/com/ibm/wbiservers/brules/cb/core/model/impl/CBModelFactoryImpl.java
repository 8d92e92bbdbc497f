/*
 * Builds new objects for each class of the rules model and converts the model's single data type
 * to and from text. The create method reads the classifier ID of the requested EClass and hands it
 * to one no-argument factory method per class. Each of those methods only constructs the matching
 * implementation object, with no features set. The literal case numbers must match the package's
 * classifier IDs, so adding or reordering classifiers in the package means updating these
 * switches. Data-type conversion follows the same pattern, with ID 19 passed on to the inherited
 * EFactoryImpl conversion.
 */
package com.ibm.wbiservers.brules.cb.core.model.impl;

import com.ibm.wbiservers.brules.cb.core.model.CBModelFactory;
import com.ibm.wbiservers.brules.cb.core.model.CBModelPackage;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.JavaType;
import com.ibm.wbiservers.brules.cb.core.model.MessageType;
import com.ibm.wbiservers.brules.cb.core.model.Method;
import com.ibm.wbiservers.brules.cb.core.model.PrimitiveType;
import com.ibm.wbiservers.brules.cb.core.model.TypedElement;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;

import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class CBModelFactoryImpl extends EFactoryImpl implements CBModelFactory {
    /**
     * Because the literal ends in an intern() call, this is not a compile-time constant, so the
     * value is read from this field at run time rather than inlined into callers.
     */
    public static final String copyright = "Licensed Material - Property of Acme " //$NON-NLS-1$
	    + " 5724-I66 (C) Copyright Acme Corporation 2005, 2009 - All Rights Reserved." //$NON-NLS-1$
	    + " Note to U.S. Government Users Restricted Rights -" //$NON-NLS-1$
	    + " Use, duplication or disclosure restricted by" //$NON-NLS-1$
	    + " GSA ADP Schedule Contract with Acme Corp." //$NON-NLS-1$
	    .intern();
	    
    /**
     * Creates an instance of the factory.
     */
    public CBModelFactoryImpl() {
	super();
    }

    /**
     * Creates an instance of the given class; the IDs are the classifier IDs of
     * the package.
     */
    @Override
    public EObject create(EClass eClass) {
	// The dispatch is purely by number, so a foreign EClass whose ID happens to collide with one
	// of these cases still gets an instance of this model's class.
	switch (eClass.getClassifierID()) {
	case 0:
	    return createContext();
	case 1:
	    return createField();
	case 2:
	    return createJavaType();
	case 3:
	    return createMessageType();
	case 4:
	    return createMethod();
	case 5:
	    return createPrimitiveType();
	// ID 6 has no case here, so requesting that classifier falls through to the default branch and
	// throws like any unknown ID.
	case 7:
	    return createTypedElement();
	case 8:
	    return createXSDType();
	case 9:
	    // The entry factories are declared to return Map.Entry, so a cast is needed; it throws
	    // ClassCastException unless the entry implementation is also an EObject.
	    return (EObject)createEStringToTypeMapEntry();
	case 10:
	    return (EObject)createEStringToTypeMapEntry_1();
	case 11:
	    return (EObject)createEStringToTypeMapEntry_2();
	case 12:
		return (EObject)createEStringToTypeMapEntry_3();
	case 13:
		return (EObject)createEStringToTypeMapEntry_4();
	case 14:
		return (EObject)createEStringToTypeMapEntry_5();
	case 15:
		return (EObject)createEStringToTypeMapEntry_6();
	case 16:
		return (EObject)createEStringToTypeMapEntry_7();
	case 17:
		return (EObject)createEStringToTypeMapEntry_8();
	case 18:
		return (EObject)createEStringToTypeMapEntry_9();
	
	// Thrown for any ID without a case, including IDs 6 and 19 and anything above 18; the message
	// names the class so the caller can see which classifier was rejected.
	default:
	    throw new IllegalArgumentException("The class '" + eClass.getName() //$NON-NLS-1$
		    + "' is not a valid classifier"); //$NON-NLS-1$
	}
    }

    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
	// Only the data type with ID 19, used for IResource values, can be parsed; an EClass-style ID
	// such as 0 reaches the default branch and throws.
	switch (eDataType.getClassifierID()) {
	case 19:
	    return createIResourceFromString(eDataType, initialValue);
	default:
	    throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
	}
    }

    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
	// Mirrors createFromString, so a value written through this method can be read back only
	// through the same ID-19 path.
	switch (eDataType.getClassifierID()) {
	case 19:
	    return convertIResourceToString(eDataType, instanceValue);
	default:
	    throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
	}
    }

    /**
     * Returns a fresh, unattached object on each call; the caller must add it to a container or
     * resource if it is to be saved.
     */
    public Context createContext() {
	ContextImpl context = new ContextImpl();
	return context;
    }

    public Field createField() {
	FieldImpl field = new FieldImpl();
	return field;
    }

    public JavaType createJavaType() {
	JavaTypeImpl javaType = new JavaTypeImpl();
	return javaType;
    }

    public MessageType createMessageType() {
	MessageTypeImpl messageType = new MessageTypeImpl();
	return messageType;
    }

    public Method createMethod() {
	MethodImpl method = new MethodImpl();
	return method;
    }

    public PrimitiveType createPrimitiveType() {
	PrimitiveTypeImpl primitiveType = new PrimitiveTypeImpl();
	return primitiveType;
    }

    public TypedElement createTypedElement() {
	TypedElementImpl typedElement = new TypedElementImpl();
	return typedElement;
    }

    public XSDType createXSDType() {
	XSDTypeImpl xsdType = new XSDTypeImpl();
	return xsdType;
    }
    
    /**
     * The entries with suffixes _1 through _9 follow the same pattern, each building its own entry
     * implementation behind the common Map.Entry return type.
     */
    public Map.Entry createEStringToTypeMapEntry() {
        EStringToTypeMapEntryImpl eStringToTypeMapEntry = new EStringToTypeMapEntryImpl();
        return eStringToTypeMapEntry;
    }
    
    public Map.Entry createEStringToTypeMapEntry_1() {
        EStringToTypeMapEntry_1Impl eStringToTypeMapEntry_1 = new EStringToTypeMapEntry_1Impl();
        return eStringToTypeMapEntry_1;
    }
    
    public Map.Entry createEStringToTypeMapEntry_2() {
        EStringToTypeMapEntry_2Impl eStringToTypeMapEntry_2 = new EStringToTypeMapEntry_2Impl();
        return eStringToTypeMapEntry_2;
    }
    
    public Map.Entry createEStringToTypeMapEntry_3() {
        EStringToTypeMapEntry_3Impl eStringToTypeMapEntry_3 = new EStringToTypeMapEntry_3Impl();
        return eStringToTypeMapEntry_3;
    }
    
    public Map.Entry createEStringToTypeMapEntry_4() {
        EStringToTypeMapEntry_4Impl eStringToTypeMapEntry_4 = new EStringToTypeMapEntry_4Impl();
        return eStringToTypeMapEntry_4;
    }
    
    public Map.Entry createEStringToTypeMapEntry_5() {
        EStringToTypeMapEntry_5Impl eStringToTypeMapEntry_5 = new EStringToTypeMapEntry_5Impl();
        return eStringToTypeMapEntry_5;
    }
    
    public Map.Entry createEStringToTypeMapEntry_6() {
        EStringToTypeMapEntry_6Impl eStringToTypeMapEntry_6 = new EStringToTypeMapEntry_6Impl();
        return eStringToTypeMapEntry_6;
    }
    
    public Map.Entry createEStringToTypeMapEntry_7() {
        EStringToTypeMapEntry_7Impl eStringToTypeMapEntry_7 = new EStringToTypeMapEntry_7Impl();
        return eStringToTypeMapEntry_7;
    }
    
    public Map.Entry createEStringToTypeMapEntry_8() {
        EStringToTypeMapEntry_8Impl eStringToTypeMapEntry_8 = new EStringToTypeMapEntry_8Impl();
        return eStringToTypeMapEntry_8;
    }
    
    public Map.Entry createEStringToTypeMapEntry_9() {
        EStringToTypeMapEntry_9Impl eStringToTypeMapEntry_9 = new EStringToTypeMapEntry_9Impl();
        return eStringToTypeMapEntry_9;
    }

    /**
     * Uses EFactoryImpl's generic string conversion and casts the result, so a conversion yielding
     * a non-IResource object throws ClassCastException here.
     */
    public IResource createIResourceFromString(EDataType eDataType,
	    String initialValue) {
	return (IResource) super.createFromString(eDataType, initialValue);
    }

    /**
     * Also uses the inherited generic conversion, with no IResource-specific formatting.
     */
    public String convertIResourceToString(EDataType eDataType,
	    Object instanceValue) {
	return super.convertToString(eDataType, instanceValue);
    }

    /**
     * Returns the package this factory instance is attached to through EFactoryImpl, so the result
     * depends on that registration.
     */
    public CBModelPackage getCBModelPackage() {
	return (CBModelPackage) getEPackage();
    }

    /**
     * Unlike getCBModelPackage, this needs no factory instance and always returns the package's
     * static singleton.
     */
    public static CBModelPackage getPackage() {
	return CBModelPackage.eINSTANCE;
    }

}
