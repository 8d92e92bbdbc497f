package com.ibm.wbiservers.brules.cb.core.model.util;

import com.ibm.wbiservers.brules.cb.core.model.CBModelPackage;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.JavaType;
import com.ibm.wbiservers.brules.cb.core.model.MessageType;
import com.ibm.wbiservers.brules.cb.core.model.Method;
import com.ibm.wbiservers.brules.cb.core.model.PrimitiveType;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.TypedElement;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.wbiservers.brules.cb.core.model.CBModelPackage
 * @generated
 */
public class CBModelSwitch {
	private final static String copyright = "Licensed Material - Property of Examplesoft " +
			" 5724-I66 (C) Copyright Examplesoft Ltd 2005, 2009 - All Rights Reserved. " +
			"Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
			"restricted by GSA ADP Schedule Contract with Examplesoft Ltd.".intern();

    /**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  protected static CBModelPackage modelPackage;

  /**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public CBModelSwitch() {
    if (modelPackage == null) {
      modelPackage = CBModelPackage.eINSTANCE;
    }
  }

  /**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
  public Object doSwitch(EObject theEObject) {
    return doSwitch(theEObject.eClass(), theEObject);
  }

  /**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
  protected Object doSwitch(EClass theEClass, EObject theEObject) {
    if (theEClass.eContainer() == modelPackage) {
      return doSwitch(theEClass.getClassifierID(), theEObject);
    }
    else {
      List eSuperTypes = theEClass.getESuperTypes();
      return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch((EClass)eSuperTypes.get(0), theEObject);
    }
  }

  /**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
  protected Object doSwitch(int classifierID, EObject theEObject) {
    switch (classifierID) {
      case 0: {
        Context context = (Context)theEObject;
        Object result = caseContext(context);
        if (result == null) result = caseType(context);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 1: {
        Field field = (Field)theEObject;
        Object result = caseField(field);
        if (result == null) result = caseTypedElement(field);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 2: {
        JavaType javaType = (JavaType)theEObject;
        Object result = caseJavaType(javaType);
        if (result == null) result = caseType(javaType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 3: {
        MessageType messageType = (MessageType)theEObject;
        Object result = caseMessageType(messageType);
        if (result == null) result = caseType(messageType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 4: {
        Method method = (Method)theEObject;
        Object result = caseMethod(method);
        if (result == null) result = caseTypedElement(method);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 5: {
        PrimitiveType primitiveType = (PrimitiveType)theEObject;
        Object result = casePrimitiveType(primitiveType);
        if (result == null) result = caseType(primitiveType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 7: {
        TypedElement typedElement = (TypedElement)theEObject;
        Object result = caseTypedElement(typedElement);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 8: {
        XSDType xsdType = (XSDType)theEObject;
        Object result = caseXSDType(xsdType);
        if (result == null) result = caseType(xsdType);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 9: {
        Map.Entry eStringToTypeMapEntry = (Map.Entry)theEObject;
        Object result = caseEStringToTypeMapEntry(eStringToTypeMapEntry);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 10: {
        Map.Entry eStringToTypeMapEntry_1 = (Map.Entry)theEObject;
        Object result = caseEStringToTypeMapEntry_1(eStringToTypeMapEntry_1);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 11: {
        Map.Entry eStringToTypeMapEntry_2 = (Map.Entry)theEObject;
        Object result = caseEStringToTypeMapEntry_2(eStringToTypeMapEntry_2);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 12: {
        Map.Entry eStringToTypeMapEntry_3 = (Map.Entry)theEObject;
        Object result = caseEStringToTypeMapEntry_3(eStringToTypeMapEntry_3);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 13: {
        Map.Entry eStringToTypeMapEntry_4 = (Map.Entry)theEObject;
        Object result = caseEStringToTypeMapEntry_4(eStringToTypeMapEntry_4);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 14: {
        Map.Entry eStringToTypeMapEntry_5 = (Map.Entry)theEObject;
        Object result = caseEStringToTypeMapEntry_5(eStringToTypeMapEntry_5);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 15: {
        Map.Entry eStringToTypeMapEntry_6 = (Map.Entry)theEObject;
        Object result = caseEStringToTypeMapEntry_6(eStringToTypeMapEntry_6);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 16: {
        Map.Entry eStringToTypeMapEntry_7 = (Map.Entry)theEObject;
        Object result = caseEStringToTypeMapEntry_7(eStringToTypeMapEntry_7);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 17: {
        Map.Entry eStringToTypeMapEntry_8 = (Map.Entry)theEObject;
        Object result = caseEStringToTypeMapEntry_8(eStringToTypeMapEntry_8);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      case 18: {
        Map.Entry eStringToTypeMapEntry_9 = (Map.Entry)theEObject;
        Object result = caseEStringToTypeMapEntry_9(eStringToTypeMapEntry_9);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      default: return defaultCase(theEObject);
    }
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Context</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Context</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseContext(Context object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Field</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Field</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseField(Field object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Java Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Java Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseJavaType(JavaType object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Message Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Message Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseMessageType(MessageType object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Method</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Method</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseMethod(Method object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Primitive Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Primitive Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object casePrimitiveType(PrimitiveType object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseType(Type object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>Typed Element</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Typed Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseTypedElement(TypedElement object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>XSD Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>XSD Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseXSDType(XSDType object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseEStringToTypeMapEntry(Map.Entry object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseEStringToTypeMapEntry_1(Map.Entry object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseEStringToTypeMapEntry_2(Map.Entry object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseEStringToTypeMapEntry_3(Map.Entry object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseEStringToTypeMapEntry_4(Map.Entry object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseEStringToTypeMapEntry_5(Map.Entry object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseEStringToTypeMapEntry_6(Map.Entry object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseEStringToTypeMapEntry_7(Map.Entry object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseEStringToTypeMapEntry_8(Map.Entry object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Type Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
  public Object caseEStringToTypeMapEntry_9(Map.Entry object) {
    return null;
  }

  /**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
  public Object defaultCase(EObject object) {
    return null;
  }

}
