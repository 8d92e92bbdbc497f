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

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.wbiservers.brules.cb.core.model.CBModelPackage
 * @generated
 */
public class CBModelAdapterFactory extends AdapterFactoryImpl {
	private final static String copyright = "Licensed Material - Property of Examplesoft " +
			" 5724-I66 (C) Copyright Examplesoft Ltd 2005, 2009 - All Rights Reserved. " +
			"Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
			"restricted by GSA ADP Schedule Contract with Examplesoft Ltd.".intern();

    /**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  protected static CBModelPackage modelPackage;

  /**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public CBModelAdapterFactory() {
    if (modelPackage == null) {
      modelPackage = CBModelPackage.eINSTANCE;
    }
  }

  /**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
  public boolean isFactoryForType(Object object) {
    if (object == modelPackage) {
      return true;
    }
    if (object instanceof EObject) {
      return ((EObject)object).eClass().getEPackage() == modelPackage;
    }
    return false;
  }

  /**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  protected CBModelSwitch modelSwitch =
    new CBModelSwitch() {
      public Object caseContext(Context object) {
        return createContextAdapter();
      }
      public Object caseField(Field object) {
        return createFieldAdapter();
      }
      public Object caseJavaType(JavaType object) {
        return createJavaTypeAdapter();
      }
      public Object caseMessageType(MessageType object) {
        return createMessageTypeAdapter();
      }
      public Object caseMethod(Method object) {
        return createMethodAdapter();
      }
      public Object casePrimitiveType(PrimitiveType object) {
        return createPrimitiveTypeAdapter();
      }
      public Object caseType(Type object) {
        return createTypeAdapter();
      }
      public Object caseTypedElement(TypedElement object) {
        return createTypedElementAdapter();
      }
      public Object caseXSDType(XSDType object) {
        return createXSDTypeAdapter();
      }
      public Object caseEStringToTypeMapEntry(Map.Entry object) {
        return createEStringToTypeMapEntryAdapter();
      }
      public Object caseEStringToTypeMapEntry_1(Map.Entry object) {
        return createEStringToTypeMapEntry_1Adapter();
      }
      public Object caseEStringToTypeMapEntry_2(Map.Entry object) {
        return createEStringToTypeMapEntry_2Adapter();
      }
      public Object caseEStringToTypeMapEntry_3(Map.Entry object) {
        return createEStringToTypeMapEntry_3Adapter();
      }
      public Object caseEStringToTypeMapEntry_4(Map.Entry object) {
        return createEStringToTypeMapEntry_4Adapter();
      }
      public Object caseEStringToTypeMapEntry_5(Map.Entry object) {
        return createEStringToTypeMapEntry_5Adapter();
      }
      public Object caseEStringToTypeMapEntry_6(Map.Entry object) {
        return createEStringToTypeMapEntry_6Adapter();
      }
      public Object caseEStringToTypeMapEntry_7(Map.Entry object) {
        return createEStringToTypeMapEntry_7Adapter();
      }
      public Object caseEStringToTypeMapEntry_8(Map.Entry object) {
        return createEStringToTypeMapEntry_8Adapter();
      }
      public Object caseEStringToTypeMapEntry_9(Map.Entry object) {
        return createEStringToTypeMapEntry_9Adapter();
      }
      public Object defaultCase(EObject object) {
        return createEObjectAdapter();
      }
    };

  /**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
  public Adapter createAdapter(Notifier target) {
    return (Adapter)modelSwitch.doSwitch((EObject)target);
  }


  /**
	 * Creates a new adapter for an object of class '{@link com.ibm.wbiservers.brules.cb.core.model.Context <em>Context</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.wbiservers.brules.cb.core.model.Context
	 * @generated
	 */
  public Adapter createContextAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.ibm.wbiservers.brules.cb.core.model.Field <em>Field</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.wbiservers.brules.cb.core.model.Field
	 * @generated
	 */
  public Adapter createFieldAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.ibm.wbiservers.brules.cb.core.model.JavaType <em>Java Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.wbiservers.brules.cb.core.model.JavaType
	 * @generated
	 */
  public Adapter createJavaTypeAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.ibm.wbiservers.brules.cb.core.model.MessageType <em>Message Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.wbiservers.brules.cb.core.model.MessageType
	 * @generated
	 */
  public Adapter createMessageTypeAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.ibm.wbiservers.brules.cb.core.model.Method <em>Method</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.wbiservers.brules.cb.core.model.Method
	 * @generated
	 */
  public Adapter createMethodAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.ibm.wbiservers.brules.cb.core.model.PrimitiveType <em>Primitive Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.wbiservers.brules.cb.core.model.PrimitiveType
	 * @generated
	 */
  public Adapter createPrimitiveTypeAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.ibm.wbiservers.brules.cb.core.model.Type <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.wbiservers.brules.cb.core.model.Type
	 * @generated
	 */
  public Adapter createTypeAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.ibm.wbiservers.brules.cb.core.model.TypedElement <em>Typed Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.wbiservers.brules.cb.core.model.TypedElement
	 * @generated
	 */
  public Adapter createTypedElementAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link com.ibm.wbiservers.brules.cb.core.model.XSDType <em>XSD Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.wbiservers.brules.cb.core.model.XSDType
	 * @generated
	 */
  public Adapter createXSDTypeAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Type Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
  public Adapter createEStringToTypeMapEntryAdapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Type Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
  public Adapter createEStringToTypeMapEntry_1Adapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Type Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
  public Adapter createEStringToTypeMapEntry_2Adapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Type Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
  public Adapter createEStringToTypeMapEntry_3Adapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Type Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
  public Adapter createEStringToTypeMapEntry_4Adapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Type Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
  public Adapter createEStringToTypeMapEntry_5Adapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Type Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
  public Adapter createEStringToTypeMapEntry_6Adapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Type Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
  public Adapter createEStringToTypeMapEntry_7Adapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Type Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
  public Adapter createEStringToTypeMapEntry_8Adapter() {
    return null;
  }

  /**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Type Map Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
  public Adapter createEStringToTypeMapEntry_9Adapter() {
    return null;
  }

  /**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
  public Adapter createEObjectAdapter() {
    return null;
  }

}
