/*
 * Lists the classifier and feature IDs of an EMF metamodel, and the accessors that return the
 * matching EClass, EAttribute, EReference and EDataType objects. Classifier IDs are unique within
 * the package, from 0 to 19. Feature IDs are counted separately inside each class, starting at 0.
 * A subclass first repeats its base class's IDs in the same order and then numbers its own
 * features from the base's feature count. The shared eINSTANCE singleton and getCBModelFactory
 * give callers the package metadata and the factory for creating model objects.
 */
package com.ibm.wbiservers.brules.cb.core.model;

import com.ibm.wbiservers.brules.cb.core.model.impl.CBModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CBModelPackage extends EPackage
{
  static String copyright = "Licensed Material - Property of Acme Systems  5724-I66 (C) Copyright Acme Systems 2005, 2009 - All Rights Reserved. " +
  "Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
  "restricted by GSA ADP Schedule Contract with Acme Systems.".intern();
	
  static String eNAME = "model";

  /**
   * Namespace URI under which EMF registers and looks up this package.
   */
  static String eNS_URI = "http:///com/ibm/wbit/br/cb/core/model.ecore";

  static String eNS_PREFIX = "com.ibm.wbiservers.brules.cb.core.model";

  /**
   * Reading eINSTANCE runs CBModelPackageImpl.init() once, during initialization of this
   * interface. The int constants are compile-time constants, so reading them does not trigger that
   * step.
   */
  static CBModelPackage eINSTANCE = CBModelPackageImpl.init();

  /**
   * Classifier IDs run alphabetically rather than by inheritance: Context is 0, Field 1, and so on
   * up to XSDType 8, so Type, the base class, gets 6.
   */
  static int TYPE = 6;

  /**
   * Type's eleven features are numbered 0 through 10. Each subclass of Type below repeats these
   * numbers unchanged, so one ID names the same feature on every subtype.
   */
  static int TYPE__NAME = 0;

  static int TYPE__PREFIX = 1;

  static int TYPE__OPERATORS = 2;

  static int TYPE__METHODS = 3;

  static int TYPE__SUPER_TYPES = 4;

  static int TYPE__ALL_METHODS = 5;

  static int TYPE__FIELDS = 6;

  static int TYPE__CONTEXT = 7;

  static int TYPE__UNQUALIFIED_NAME = 8;

  static int TYPE__SUPER_TYPE = 9;

  static int TYPE__ALL_FIELDS = 10;

  /**
   * Feature counts are always one past the last feature ID. For Type that is 10 + 1 = 11, which is
   * also the first free ID for a subclass.
   */
  static int TYPE_FEATURE_COUNT = 11;

  static int CONTEXT = 0;

  static int CONTEXT__NAME = 0;

  static int CONTEXT__PREFIX = 1;

  static int CONTEXT__OPERATORS = 2;

  static int CONTEXT__METHODS = 3;

  static int CONTEXT__SUPER_TYPES = 4;

  static int CONTEXT__ALL_METHODS = 5;

  static int CONTEXT__FIELDS = 6;

  static int CONTEXT__CONTEXT = 7;

  static int CONTEXT__UNQUALIFIED_NAME = 8;

  static int CONTEXT__SUPER_TYPE = 9;

  static int CONTEXT__ALL_FIELDS = 10;

  /**
   * Context's own features start at Type's count of 11. Resource, Namespaces, Types, TypeRegistry
   * and ReferenceObject take IDs 11 through 15, giving a count of 16.
   */
  static int CONTEXT__RESOURCE = 11;

  static int CONTEXT__NAMESPACES = 12;

  static int CONTEXT__TYPES = 13;

  static int CONTEXT__TYPE_REGISTRY = 14;

  static int CONTEXT__REFERENCE_OBJECT = 15;

  static int CONTEXT_FEATURE_COUNT = 16;

  /**
   * TypedElement is the base of Field and Method, which both begin with its Name, Description and
   * Type features at IDs 0 through 2.
   */
  static int TYPED_ELEMENT = 7;

  static int TYPED_ELEMENT__NAME = 0;

  static int TYPED_ELEMENT__DESCRIPTION = 1;

  static int TYPED_ELEMENT__TYPE = 2;

  static int TYPED_ELEMENT_FEATURE_COUNT = 3;

  static int FIELD = 1;

  static int FIELD__NAME = 0;

  static int FIELD__DESCRIPTION = 1;

  static int FIELD__TYPE = 2;

  /**
   * Field's own features start at TypedElement's count of 3. Settable, InitialValue and
   * DirectAccess take 3, 4 and 5, giving a count of 6.
   */
  static int FIELD__SETTABLE = 3;

  static int FIELD__INITIAL_VALUE = 4;

  static int FIELD__DIRECT_ACCESS = 5;

  static int FIELD_FEATURE_COUNT = 6;

  /**
   * JavaType declares no features of its own, so its count equals Type's 11.
   */
  static int JAVA_TYPE = 2;

  static int JAVA_TYPE__NAME = 0;

  static int JAVA_TYPE__PREFIX = 1;

  static int JAVA_TYPE__OPERATORS = 2;

  static int JAVA_TYPE__METHODS = 3;

  static int JAVA_TYPE__SUPER_TYPES = 4;

  static int JAVA_TYPE__ALL_METHODS = 5;

  static int JAVA_TYPE__FIELDS = 6;

  static int JAVA_TYPE__CONTEXT = 7;

  static int JAVA_TYPE__UNQUALIFIED_NAME = 8;

  static int JAVA_TYPE__SUPER_TYPE = 9;

  static int JAVA_TYPE__ALL_FIELDS = 10;

  static int JAVA_TYPE_FEATURE_COUNT = 11;

  static int MESSAGE_TYPE = 3;

  static int MESSAGE_TYPE__NAME = 0;

  static int MESSAGE_TYPE__PREFIX = 1;

  static int MESSAGE_TYPE__OPERATORS = 2;

  static int MESSAGE_TYPE__METHODS = 3;

  static int MESSAGE_TYPE__SUPER_TYPES = 4;

  static int MESSAGE_TYPE__ALL_METHODS = 5;

  static int MESSAGE_TYPE__FIELDS = 6;

  static int MESSAGE_TYPE__CONTEXT = 7;

  static int MESSAGE_TYPE__UNQUALIFIED_NAME = 8;

  static int MESSAGE_TYPE__SUPER_TYPE = 9;

  static int MESSAGE_TYPE__ALL_FIELDS = 10;

  /**
   * MessageType's single own feature takes the first free slot after Type's eleven features.
   */
  static int MESSAGE_TYPE__MESSAGE = 11;

  static int MESSAGE_TYPE_FEATURE_COUNT = 12;

  static int METHOD = 4;

  static int METHOD__NAME = 0;

  static int METHOD__DESCRIPTION = 1;

  static int METHOD__TYPE = 2;

  /**
   * Method adds only Parameters after TypedElement's three features, so its count is 4.
   */
  static int METHOD__PARAMETERS = 3;

  static int METHOD_FEATURE_COUNT = 4;

  /**
   * PrimitiveType, like JavaType, adds no features, so it has exactly Type's layout.
   */
  static int PRIMITIVE_TYPE = 5;

  static int PRIMITIVE_TYPE__NAME = 0;

  static int PRIMITIVE_TYPE__PREFIX = 1;

  static int PRIMITIVE_TYPE__OPERATORS = 2;

  static int PRIMITIVE_TYPE__METHODS = 3;

  static int PRIMITIVE_TYPE__SUPER_TYPES = 4;

  static int PRIMITIVE_TYPE__ALL_METHODS = 5;

  static int PRIMITIVE_TYPE__FIELDS = 6;

  static int PRIMITIVE_TYPE__CONTEXT = 7;

  static int PRIMITIVE_TYPE__UNQUALIFIED_NAME = 8;

  static int PRIMITIVE_TYPE__SUPER_TYPE = 9;

  static int PRIMITIVE_TYPE__ALL_FIELDS = 10;

  static int PRIMITIVE_TYPE_FEATURE_COUNT = 11;

  static int XSD_TYPE = 8;

  static int XSD_TYPE__NAME = 0;

  static int XSD_TYPE__PREFIX = 1;

  static int XSD_TYPE__OPERATORS = 2;

  static int XSD_TYPE__METHODS = 3;

  static int XSD_TYPE__SUPER_TYPES = 4;

  static int XSD_TYPE__ALL_METHODS = 5;

  static int XSD_TYPE__FIELDS = 6;

  static int XSD_TYPE__CONTEXT = 7;

  static int XSD_TYPE__UNQUALIFIED_NAME = 8;

  static int XSD_TYPE__SUPER_TYPE = 9;

  static int XSD_TYPE__ALL_FIELDS = 10;

  /**
   * XSDType's own type-definition reference also takes slot 11, the same number MessageType uses
   * for Message. Feature IDs are only unique within one class.
   */
  static int XSD_TYPE__XSD_TYPE_DEFINITION = 11;

  static int XSD_TYPE_FEATURE_COUNT = 12;

  /**
   * There are ten map-entry classes, IDs 9 through 18, and each has the same two-feature layout: a
   * key at 0 and a value at 1. The accessors further down show that every key is an attribute and
   * every value a reference.
   */
  static int ESTRING_TO_TYPE_MAP_ENTRY = 9;

  static int ESTRING_TO_TYPE_MAP_ENTRY__KEY = 0;

  static int ESTRING_TO_TYPE_MAP_ENTRY__VALUE = 1;

  static int ESTRING_TO_TYPE_MAP_ENTRY_FEATURE_COUNT = 2;

  static int ESTRING_TO_TYPE_MAP_ENTRY_1 = 10;

  static int ESTRING_TO_TYPE_MAP_ENTRY_1__KEY = 0;

  static int ESTRING_TO_TYPE_MAP_ENTRY_1__VALUE = 1;

  static int ESTRING_TO_TYPE_MAP_ENTRY_1_FEATURE_COUNT = 2;

  static int ESTRING_TO_TYPE_MAP_ENTRY_2 = 11;

  static int ESTRING_TO_TYPE_MAP_ENTRY_2__KEY = 0;

  static int ESTRING_TO_TYPE_MAP_ENTRY_2__VALUE = 1;

  static int ESTRING_TO_TYPE_MAP_ENTRY_2_FEATURE_COUNT = 2;

  static int ESTRING_TO_TYPE_MAP_ENTRY_3 = 12;

  static int ESTRING_TO_TYPE_MAP_ENTRY_3__KEY = 0;

  static int ESTRING_TO_TYPE_MAP_ENTRY_3__VALUE = 1;

  static int ESTRING_TO_TYPE_MAP_ENTRY_3_FEATURE_COUNT = 2;

  static int ESTRING_TO_TYPE_MAP_ENTRY_4 = 13;

  static int ESTRING_TO_TYPE_MAP_ENTRY_4__KEY = 0;

  static int ESTRING_TO_TYPE_MAP_ENTRY_4__VALUE = 1;

  static int ESTRING_TO_TYPE_MAP_ENTRY_4_FEATURE_COUNT = 2;

  static int ESTRING_TO_TYPE_MAP_ENTRY_5 = 14;

  static int ESTRING_TO_TYPE_MAP_ENTRY_5__KEY = 0;

  static int ESTRING_TO_TYPE_MAP_ENTRY_5__VALUE = 1;

  static int ESTRING_TO_TYPE_MAP_ENTRY_5_FEATURE_COUNT = 2;

  static int ESTRING_TO_TYPE_MAP_ENTRY_6 = 15;

  static int ESTRING_TO_TYPE_MAP_ENTRY_6__KEY = 0;

  static int ESTRING_TO_TYPE_MAP_ENTRY_6__VALUE = 1;

  static int ESTRING_TO_TYPE_MAP_ENTRY_6_FEATURE_COUNT = 2;

  static int ESTRING_TO_TYPE_MAP_ENTRY_7 = 16;

  static int ESTRING_TO_TYPE_MAP_ENTRY_7__KEY = 0;

  static int ESTRING_TO_TYPE_MAP_ENTRY_7__VALUE = 1;

  static int ESTRING_TO_TYPE_MAP_ENTRY_7_FEATURE_COUNT = 2;

  static int ESTRING_TO_TYPE_MAP_ENTRY_8 = 17;

  static int ESTRING_TO_TYPE_MAP_ENTRY_8__KEY = 0;

  static int ESTRING_TO_TYPE_MAP_ENTRY_8__VALUE = 1;

  static int ESTRING_TO_TYPE_MAP_ENTRY_8_FEATURE_COUNT = 2;

  static int ESTRING_TO_TYPE_MAP_ENTRY_9 = 18;

  static int ESTRING_TO_TYPE_MAP_ENTRY_9__KEY = 0;

  static int ESTRING_TO_TYPE_MAP_ENTRY_9__VALUE = 1;

  static int ESTRING_TO_TYPE_MAP_ENTRY_9_FEATURE_COUNT = 2;

  /**
   * The last classifier ID, 19, is for a data type rather than a class. That is why no feature
   * constants follow it, and why getIResource returns an EDataType.
   */
  static int IRESOURCE = 19;

  /**
   * Feature accessors exist only for the features a class declares itself. Context's inherited
   * name is therefore reached through getType_Name, not through an accessor on Context.
   */
  EClass getContext();

  /**
   * Resource is Context's only attribute; its other four features are references.
   */
  EAttribute getContext_Resource();

  EReference getContext_Namespaces();

  EReference getContext_Types();

  EReference getContext_TypeRegistry();

  EReference getContext_ReferenceObject();

  EClass getField();

  EAttribute getField_Settable();

  EAttribute getField_InitialValue();

  EAttribute getField_DirectAccess();

  EClass getJavaType();

  EClass getMessageType();

  EReference getMessageType_Message();

  EClass getMethod();

  EReference getMethod_Parameters();

  /**
   * PrimitiveType gets a class accessor but no feature accessors, because it declares no features.
   */
  EClass getPrimitiveType();

  EClass getType();

  EAttribute getType_Name();

  EAttribute getType_Prefix();

  EAttribute getType_Operators();

  EReference getType_Methods();

  /**
   * SuperTypes is an attribute: the Type interface describes it as holding super type names.
   * SuperType, by contrast, is a reference to a Type object.
   */
  EAttribute getType_SuperTypes();

  /**
   * AllMethods is modelled as an attribute, while the similar AllFields is a reference.
   */
  EAttribute getType_AllMethods();

  EReference getType_Fields();

  EReference getType_Context();

  EAttribute getType_UnqualifiedName();

  EReference getType_SuperType();

  EReference getType_AllFields();

  EClass getTypedElement();

  EAttribute getTypedElement_Name();

  EAttribute getTypedElement_Description();

  EReference getTypedElement_Type();

  EClass getXSDType();

  EReference getXSDType_XSDTypeDefinition();

  /**
   * Every map-entry class has three accessors: one for the class, one returning an EAttribute for
   * the key and one returning an EReference for the value.
   */
  EClass getEStringToTypeMapEntry();

  EAttribute getEStringToTypeMapEntry_Key();

  EReference getEStringToTypeMapEntry_Value();

  EClass getEStringToTypeMapEntry_1();

  EAttribute getEStringToTypeMapEntry_1_Key();

  EReference getEStringToTypeMapEntry_1_Value();

  EClass getEStringToTypeMapEntry_2();

  EAttribute getEStringToTypeMapEntry_2_Key();

  EReference getEStringToTypeMapEntry_2_Value();

  EClass getEStringToTypeMapEntry_3();

  EAttribute getEStringToTypeMapEntry_3_Key();

  EReference getEStringToTypeMapEntry_3_Value();

  EClass getEStringToTypeMapEntry_4();

  EAttribute getEStringToTypeMapEntry_4_Key();

  EReference getEStringToTypeMapEntry_4_Value();

  EClass getEStringToTypeMapEntry_5();

  EAttribute getEStringToTypeMapEntry_5_Key();

  EReference getEStringToTypeMapEntry_5_Value();

  EClass getEStringToTypeMapEntry_6();

  EAttribute getEStringToTypeMapEntry_6_Key();

  EReference getEStringToTypeMapEntry_6_Value();

  EClass getEStringToTypeMapEntry_7();

  EAttribute getEStringToTypeMapEntry_7_Key();

  EReference getEStringToTypeMapEntry_7_Value();

  EClass getEStringToTypeMapEntry_8();

  EAttribute getEStringToTypeMapEntry_8_Key();

  EReference getEStringToTypeMapEntry_8_Value();

  EClass getEStringToTypeMapEntry_9();

  EAttribute getEStringToTypeMapEntry_9_Key();

  EReference getEStringToTypeMapEntry_9_Value();

  /**
   * Returns the data-type metaobject whose classifier ID is IRESOURCE.
   */
  EDataType getIResource();

  /**
   * Returns the factory that creates instances of the classes described by this package.
   */
  CBModelFactory getCBModelFactory();
}
