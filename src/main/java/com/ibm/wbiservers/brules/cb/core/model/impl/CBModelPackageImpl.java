/*
 * Builds the Ecore metadata of the typing model at run time and registers it under its namespace
 * URI. init creates the single package object. createPackageContents then makes each class and its
 * features in a fixed order, and initializePackageContents gives them names, supertypes, types and
 * multiplicities; the package is then frozen and registered. The getters return features by their
 * position in each class's feature list, which is the order of creation, so the creation order and
 * the getter indexes must change together. Context holds types and a string-to-type registry,
 * Field and Method are typed elements, and five classes extend Type.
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
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.TypedElement;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;

import java.util.Map;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.xsd.XSDPackage;

/**
 * The package of the typing model: types, their fields and methods, and the context that holds
 * them. The classifier IDs are those of CBModelPackage (Context 0 ... EStringToTypeMapEntry_9 18,
 * IResource 19); the feature IDs follow the supertype's features.
 */
public class CBModelPackageImpl extends EPackageImpl implements CBModelPackage {

	/**
	 * Each EClass field stays null until createPackageContents sets it, so the getters return null
	 * before the package is built.
	 */
	private EClass contextEClass = null;

	private EClass fieldEClass = null;

	private EClass javaTypeEClass = null;

	private EClass messageTypeEClass = null;

	private EClass methodEClass = null;

	private EClass primitiveTypeEClass = null;

	private EClass typeEClass = null;

	private EClass typedElementEClass = null;

	private EClass xsdTypeEClass = null;

	/**
	 * Map-entry class behind the Context type registry, with a string key and a Type value.
	 */
	private EClass eStringToTypeMapEntryEClass = null;

	/**
	 * Nine more entry classes of the same key and value shape, built with class IDs 10 to 18.
	 */
	private EClass eStringToTypeMapEntry_1EClass = null;
	private EClass eStringToTypeMapEntry_2EClass = null;
	private EClass eStringToTypeMapEntry_3EClass = null;
	private EClass eStringToTypeMapEntry_4EClass = null;
	private EClass eStringToTypeMapEntry_5EClass = null;
	private EClass eStringToTypeMapEntry_6EClass = null;
	private EClass eStringToTypeMapEntry_7EClass = null;
	private EClass eStringToTypeMapEntry_8EClass = null;
	private EClass eStringToTypeMapEntry_9EClass = null;

	/**
	 * Data type that lets a Context hold an IResource as an attribute value.
	 */
	private EDataType iResourceEDataType = null;

	/**
	 * Private, so init is the only way to create the package; it gets its namespace URI and the
	 * model factory here.
	 */
	private CBModelPackageImpl() {
		super(eNS_URI, CBModelFactory.eINSTANCE);
	}

	/**
	 * Static guard set by init; once it is true, later init calls look the package up in the
	 * registry instead of building it again.
	 */
	private static boolean isInited = false;

	public static CBModelPackage init() {
		// On a repeat call the registered package is returned, so all callers share one instance.
		if (isInited) return (CBModelPackage) EPackage.Registry.INSTANCE.getEPackage(CBModelPackage.eNS_URI);

		// Reuses a CBModelPackageImpl already in the registry, and creates a new one when the
		// entry is missing or is of another kind.
		CBModelPackageImpl theCBModelPackage = (CBModelPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof CBModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new CBModelPackageImpl());

		// Set before building, so a nested init call made during the build returns early rather
		// than starting a second build.
		isInited = true;

		// Touching the XSD package's class makes that package initialize first; the XSDType
		// reference below is typed by its XSDTypeDefinition.
		XSDPackage.eINSTANCE.eClass();

		// Creation must come before initialization, which reads the classes and features through
		// the getters; freeze then marks the finished metadata.
		theCBModelPackage.createPackageContents();
		theCBModelPackage.initializePackageContents();
		theCBModelPackage.freeze();

		// The package is registered under CBModelPackage.eNS_URI only after it has been fully
		// built.
		EPackage.Registry.INSTANCE.put(CBModelPackage.eNS_URI, theCBModelPackage);
		return theCBModelPackage;
	}

	public EClass getContext() {
		return contextEClass;
	}

	/**
	 * Context's features at indexes 0 to 4 match the create calls for resource, namespaces, types,
	 * typeRegistry and referenceObject, in that order.
	 */
	public EAttribute getContext_Resource() {
		return (EAttribute) contextEClass.getEStructuralFeatures().get(0);
	}

	public EReference getContext_Namespaces() {
		return (EReference) contextEClass.getEStructuralFeatures().get(1);
	}

	public EReference getContext_Types() {
		return (EReference) contextEClass.getEStructuralFeatures().get(2);
	}

	public EReference getContext_TypeRegistry() {
		return (EReference) contextEClass.getEStructuralFeatures().get(3);
	}

	public EReference getContext_ReferenceObject() {
		return (EReference) contextEClass.getEStructuralFeatures().get(4);
	}

	public EClass getField() {
		return fieldEClass;
	}

	/**
	 * Field's three attributes sit at indexes 0 to 2 in the order settable, initialValue,
	 * directAccess.
	 */
	public EAttribute getField_Settable() {
		return (EAttribute) fieldEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getField_InitialValue() {
		return (EAttribute) fieldEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getField_DirectAccess() {
		return (EAttribute) fieldEClass.getEStructuralFeatures().get(2);
	}

	public EClass getJavaType() {
		return javaTypeEClass;
	}

	public EClass getMessageType() {
		return messageTypeEClass;
	}

	/**
	 * MessageType and Method each have a single feature of their own, at index 0.
	 */
	public EReference getMessageType_Message() {
		return (EReference) messageTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getMethod() {
		return methodEClass;
	}

	public EReference getMethod_Parameters() {
		return (EReference) methodEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPrimitiveType() {
		return primitiveTypeEClass;
	}

	public EClass getType() {
		return typeEClass;
	}

	/**
	 * Type's eleven features sit at indexes 0 to 10 in creation order. Attributes and references
	 * are interleaved, so each getter casts to the kind that was created at its position.
	 */
	public EAttribute getType_Name() {
		return (EAttribute) typeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getType_Prefix() {
		return (EAttribute) typeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getType_Operators() {
		return (EAttribute) typeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getType_Methods() {
		return (EReference) typeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getType_SuperTypes() {
		return (EAttribute) typeEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getType_AllMethods() {
		return (EAttribute) typeEClass.getEStructuralFeatures().get(5);
	}

	public EReference getType_Fields() {
		return (EReference) typeEClass.getEStructuralFeatures().get(6);
	}

	public EReference getType_Context() {
		return (EReference) typeEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getType_UnqualifiedName() {
		return (EAttribute) typeEClass.getEStructuralFeatures().get(8);
	}

	public EReference getType_SuperType() {
		return (EReference) typeEClass.getEStructuralFeatures().get(9);
	}

	public EReference getType_AllFields() {
		return (EReference) typeEClass.getEStructuralFeatures().get(10);
	}

	public EClass getTypedElement() {
		return typedElementEClass;
	}

	/**
	 * TypedElement has the name attribute at 0, description at 1 and the type reference at 2.
	 */
	public EAttribute getTypedElement_Name() {
		return (EAttribute) typedElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getTypedElement_Description() {
		return (EAttribute) typedElementEClass.getEStructuralFeatures().get(1);
	}

	public EReference getTypedElement_Type() {
		return (EReference) typedElementEClass.getEStructuralFeatures().get(2);
	}

	public EClass getXSDType() {
		return xsdTypeEClass;
	}

	public EReference getXSDType_XSDTypeDefinition() {
		return (EReference) xsdTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getEStringToTypeMapEntry() {
		return eStringToTypeMapEntryEClass;
	}

	/**
	 * Each entry class has its key attribute at index 0 and its value reference at index 1.
	 */
	public EAttribute getEStringToTypeMapEntry_Key() {
		return (EAttribute) eStringToTypeMapEntryEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToTypeMapEntry_Value() {
		return (EReference) eStringToTypeMapEntryEClass.getEStructuralFeatures().get(1);
	}

	public EClass getEStringToTypeMapEntry_1() {
		return eStringToTypeMapEntry_1EClass;
	}

	public EAttribute getEStringToTypeMapEntry_1_Key() {
		return (EAttribute) eStringToTypeMapEntry_1EClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToTypeMapEntry_1_Value() {
		return (EReference) eStringToTypeMapEntry_1EClass.getEStructuralFeatures().get(1);
	}

	public EClass getEStringToTypeMapEntry_2() {
		return eStringToTypeMapEntry_2EClass;
	}

	public EAttribute getEStringToTypeMapEntry_2_Key() {
		return (EAttribute) eStringToTypeMapEntry_2EClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToTypeMapEntry_2_Value() {
		return (EReference) eStringToTypeMapEntry_2EClass.getEStructuralFeatures().get(1);
	}

	public EClass getEStringToTypeMapEntry_3() {
		return eStringToTypeMapEntry_3EClass;
	}

	public EAttribute getEStringToTypeMapEntry_3_Key() {
		return (EAttribute) eStringToTypeMapEntry_3EClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToTypeMapEntry_3_Value() {
		return (EReference) eStringToTypeMapEntry_3EClass.getEStructuralFeatures().get(1);
	}

	public EClass getEStringToTypeMapEntry_4() {
		return eStringToTypeMapEntry_4EClass;
	}

	public EAttribute getEStringToTypeMapEntry_4_Key() {
		return (EAttribute) eStringToTypeMapEntry_4EClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToTypeMapEntry_4_Value() {
		return (EReference) eStringToTypeMapEntry_4EClass.getEStructuralFeatures().get(1);
	}

	public EClass getEStringToTypeMapEntry_5() {
		return eStringToTypeMapEntry_5EClass;
	}

	public EAttribute getEStringToTypeMapEntry_5_Key() {
		return (EAttribute) eStringToTypeMapEntry_5EClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToTypeMapEntry_5_Value() {
		return (EReference) eStringToTypeMapEntry_5EClass.getEStructuralFeatures().get(1);
	}

	public EClass getEStringToTypeMapEntry_6() {
		return eStringToTypeMapEntry_6EClass;
	}

	public EAttribute getEStringToTypeMapEntry_6_Key() {
		return (EAttribute) eStringToTypeMapEntry_6EClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToTypeMapEntry_6_Value() {
		return (EReference) eStringToTypeMapEntry_6EClass.getEStructuralFeatures().get(1);
	}

	public EClass getEStringToTypeMapEntry_7() {
		return eStringToTypeMapEntry_7EClass;
	}

	public EAttribute getEStringToTypeMapEntry_7_Key() {
		return (EAttribute) eStringToTypeMapEntry_7EClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToTypeMapEntry_7_Value() {
		return (EReference) eStringToTypeMapEntry_7EClass.getEStructuralFeatures().get(1);
	}

	public EClass getEStringToTypeMapEntry_8() {
		return eStringToTypeMapEntry_8EClass;
	}

	public EAttribute getEStringToTypeMapEntry_8_Key() {
		return (EAttribute) eStringToTypeMapEntry_8EClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToTypeMapEntry_8_Value() {
		return (EReference) eStringToTypeMapEntry_8EClass.getEStructuralFeatures().get(1);
	}

	public EClass getEStringToTypeMapEntry_9() {
		return eStringToTypeMapEntry_9EClass;
	}

	public EAttribute getEStringToTypeMapEntry_9_Key() {
		return (EAttribute) eStringToTypeMapEntry_9EClass.getEStructuralFeatures().get(0);
	}

	public EReference getEStringToTypeMapEntry_9_Value() {
		return (EReference) eStringToTypeMapEntry_9EClass.getEStructuralFeatures().get(1);
	}

	public EDataType getIResource() {
		return iResourceEDataType;
	}

	public CBModelFactory getCBModelFactory() {
		// The factory is the one handed to the constructor, cast to its model interface.
		return (CBModelFactory) getEFactoryInstance();
	}

	/**
	 * Guard that makes a second call to createPackageContents do nothing.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Each createEAttribute and createEReference call appends to the class's feature list, so
		// the order of these calls sets the indexes the getters use.
		contextEClass = createEClass(CONTEXT);
		createEAttribute(contextEClass, CONTEXT__RESOURCE);
		createEReference(contextEClass, CONTEXT__NAMESPACES);
		createEReference(contextEClass, CONTEXT__TYPES);
		createEReference(contextEClass, CONTEXT__TYPE_REGISTRY);
		createEReference(contextEClass, CONTEXT__REFERENCE_OBJECT);

		fieldEClass = createEClass(FIELD);
		createEAttribute(fieldEClass, FIELD__SETTABLE);
		createEAttribute(fieldEClass, FIELD__INITIAL_VALUE);
		createEAttribute(fieldEClass, FIELD__DIRECT_ACCESS);

		// JavaType and PrimitiveType add no features of their own; they receive Type's features
		// through the supertype set in initializePackageContents.
		javaTypeEClass = createEClass(JAVA_TYPE);

		messageTypeEClass = createEClass(MESSAGE_TYPE);
		createEReference(messageTypeEClass, MESSAGE_TYPE__MESSAGE);

		methodEClass = createEClass(METHOD);
		createEReference(methodEClass, METHOD__PARAMETERS);

		primitiveTypeEClass = createEClass(PRIMITIVE_TYPE);

		typeEClass = createEClass(TYPE);
		createEAttribute(typeEClass, TYPE__NAME);
		createEAttribute(typeEClass, TYPE__PREFIX);
		createEAttribute(typeEClass, TYPE__OPERATORS);
		createEReference(typeEClass, TYPE__METHODS);
		createEAttribute(typeEClass, TYPE__SUPER_TYPES);
		createEAttribute(typeEClass, TYPE__ALL_METHODS);
		createEReference(typeEClass, TYPE__FIELDS);
		createEReference(typeEClass, TYPE__CONTEXT);
		createEAttribute(typeEClass, TYPE__UNQUALIFIED_NAME);
		createEReference(typeEClass, TYPE__SUPER_TYPE);
		createEReference(typeEClass, TYPE__ALL_FIELDS);

		typedElementEClass = createEClass(TYPED_ELEMENT);
		createEAttribute(typedElementEClass, TYPED_ELEMENT__NAME);
		createEAttribute(typedElementEClass, TYPED_ELEMENT__DESCRIPTION);
		createEReference(typedElementEClass, TYPED_ELEMENT__TYPE);

		xsdTypeEClass = createEClass(XSD_TYPE);
		createEReference(xsdTypeEClass, XSD_TYPE__XSD_TYPE_DEFINITION);

		// The map-entry classes are created with their numeric class IDs 9 to 18, and each gets
		// feature ID 0 for the key and 1 for the value.
		eStringToTypeMapEntryEClass = createEClass(9);
		createEAttribute(eStringToTypeMapEntryEClass, 0);
		createEReference(eStringToTypeMapEntryEClass, 1);

		eStringToTypeMapEntry_1EClass = createEClass(10);
		createEAttribute(eStringToTypeMapEntry_1EClass, 0);
		createEReference(eStringToTypeMapEntry_1EClass, 1);

		eStringToTypeMapEntry_2EClass = createEClass(11);
		createEAttribute(eStringToTypeMapEntry_2EClass, 0);
		createEReference(eStringToTypeMapEntry_2EClass, 1);

		eStringToTypeMapEntry_3EClass = createEClass(12);
		createEAttribute(eStringToTypeMapEntry_3EClass, 0);
		createEReference(eStringToTypeMapEntry_3EClass, 1);

		eStringToTypeMapEntry_4EClass = createEClass(13);
		createEAttribute(eStringToTypeMapEntry_4EClass, 0);
		createEReference(eStringToTypeMapEntry_4EClass, 1);

		eStringToTypeMapEntry_5EClass = createEClass(14);
		createEAttribute(eStringToTypeMapEntry_5EClass, 0);
		createEReference(eStringToTypeMapEntry_5EClass, 1);

		eStringToTypeMapEntry_6EClass = createEClass(15);
		createEAttribute(eStringToTypeMapEntry_6EClass, 0);
		createEReference(eStringToTypeMapEntry_6EClass, 1);

		eStringToTypeMapEntry_7EClass = createEClass(16);
		createEAttribute(eStringToTypeMapEntry_7EClass, 0);
		createEReference(eStringToTypeMapEntry_7EClass, 1);

		eStringToTypeMapEntry_8EClass = createEClass(17);
		createEAttribute(eStringToTypeMapEntry_8EClass, 0);
		createEReference(eStringToTypeMapEntry_8EClass, 1);

		eStringToTypeMapEntry_9EClass = createEClass(18);
		createEAttribute(eStringToTypeMapEntry_9EClass, 0);
		createEReference(eStringToTypeMapEntry_9EClass, 1);

		// The IResource data type is created last, with the IRESOURCE ID.
		iResourceEDataType = createEDataType(IRESOURCE);
	}

	/**
	 * Guard that makes a second call to initializePackageContents do nothing.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Name, prefix and namespace URI under which serialized models refer to the package.
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		XSDPackage theXSDPackage = XSDPackage.eINSTANCE;

		// Supertypes are set before the classes are initialized. Context, JavaType, MessageType,
		// PrimitiveType and XSDType extend Type, and Field and Method extend TypedElement, so each
		// inherits its supertype's features.
		contextEClass.getESuperTypes().add(this.getType());
		fieldEClass.getESuperTypes().add(this.getTypedElement());
		javaTypeEClass.getESuperTypes().add(this.getType());
		messageTypeEClass.getESuperTypes().add(this.getType());
		methodEClass.getESuperTypes().add(this.getTypedElement());
		primitiveTypeEClass.getESuperTypes().add(this.getType());
		xsdTypeEClass.getESuperTypes().add(this.getType());

		initEClass(contextEClass, Context.class, "Context", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The resource attribute is transient: it is kept in memory but not written when a context
		// is saved.
		initEAttribute(getContext_Resource(), this.getIResource(), "resource", null, 0, 1, Context.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Namespaces, types and the type registry are containment lists with no upper limit (-1).
		// A Context owns the elements it lists, and each element can have only one container at a
		// time.
		initEReference(getContext_Namespaces(), ecorePackage.getEStringToStringMapEntry(), null, "namespaces", null, 0, -1, Context.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getContext_Types(), this.getType(), null, "types", null, 0, -1, Context.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Typed by the entry class, so typeRegistry behaves as a map from a string key to a Type.
		initEReference(getContext_TypeRegistry(), this.getEStringToTypeMapEntry(), null, "typeRegistry", null, 0, -1, Context.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// referenceObject is a transient single reference to any EObject, not owned by the context
		// and resolving proxies when read.
		initEReference(getContext_ReferenceObject(), ecorePackage.getEObject(), null, "referenceObject", null, 0, 1, Context.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(fieldEClass, Field.class, "Field", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The Field attributes use Ecore's boolean and string types and hold at most one value
		// each.
		initEAttribute(getField_Settable(), ecorePackage.getEBoolean(), "settable", null, 0, 1, Field.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getField_InitialValue(), ecorePackage.getEString(), "initialValue", null, 0, 1, Field.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getField_DirectAccess(), ecorePackage.getEBoolean(), "directAccess", null, 0, 1, Field.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(javaTypeEClass, JavaType.class, "JavaType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(messageTypeEClass, MessageType.class, "MessageType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The message reference is transient, so it is not saved with the model.
		initEReference(getMessageType_Message(), ecorePackage.getEObject(), null, "message", null, 0, 1, MessageType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(methodEClass, Method.class, "Method", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A Method owns its parameters, which are typed elements.
		initEReference(getMethod_Parameters(), this.getTypedElement(), null, "parameters", null, 0, -1, Method.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(primitiveTypeEClass, PrimitiveType.class, "PrimitiveType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Type itself is concrete, so plain Type objects can exist alongside those of its
		// subclasses.
		initEClass(typeEClass, Type.class, "Type", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getType_Name(), ecorePackage.getEString(), "name", null, 0, 1, Type.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getType_Prefix(), ecorePackage.getEString(), "prefix", null, 0, 1, Type.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// operators is a many-valued string attribute; an upper bound of -1 means no limit.
		initEAttribute(getType_Operators(), ecorePackage.getEString(), "operators", null, 0, -1, Type.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A Type refers to its methods and fields without owning them, and the references resolve
		// proxies when read.
		initEReference(getType_Methods(), this.getMethod(), null, "methods", null, 0, -1, Type.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// superTypes, allMethods and, below, allFields are derived, volatile, transient and not
		// changeable: they are computed on each read, never stored or saved, and cannot be set
		// through the feature. They are also not unique, so the same element may appear twice.
		initEAttribute(getType_SuperTypes(), ecorePackage.getEJavaObject(), "superTypes", null, 0, -1, Type.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getType_AllMethods(), ecorePackage.getEJavaObject(), "allMethods", null, 0, -1, Type.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getType_Fields(), this.getField(), null, "fields", null, 0, -1, Type.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// context points to a Context without a declared opposite, so setting it does not add the
		// type to that context's types list.
		initEReference(getType_Context(), this.getContext(), null, "context", null, 0, 1, Type.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getType_UnqualifiedName(), ecorePackage.getEString(), "unqualifiedName", null, 0, 1, Type.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// superType is a single reference to another Type.
		initEReference(getType_SuperType(), this.getType(), null, "superType", null, 0, 1, Type.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getType_AllFields(), this.getField(), null, "allFields", null, 0, -1, Type.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(typedElementEClass, TypedElement.class, "TypedElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTypedElement_Name(), ecorePackage.getEString(), "name", null, 0, 1, TypedElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTypedElement_Description(), ecorePackage.getEString(), "description", null, 0, 1, TypedElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The type reference links the element to its Type without owning it.
		initEReference(getTypedElement_Type(), this.getType(), null, "type", null, 0, 1, TypedElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(xsdTypeEClass, XSDType.class, "XSDType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Typed by the XSD package's XSDTypeDefinition, which is why init initializes that package
		// first; it is transient, so it is not saved.
		initEReference(getXSDType_XSDTypeDefinition(), theXSDPackage.getXSDTypeDefinition(), null, "xSDTypeDefinition", null, 0, 1, XSDType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// An instance class of Map.Entry together with key and value features marks this as an EMF
		// map-entry class, with no generated interface of its own.
		initEClass(eStringToTypeMapEntryEClass, Map.Entry.class, "EStringToTypeMapEntry", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToTypeMapEntry_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The value refers to a Type without owning it, so a registry entry does not contain the
		// Type it maps to.
		initEReference(getEStringToTypeMapEntry_Value(), this.getType(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The numbered entry classes repeat the same key and value shape under their own names.
		initEClass(eStringToTypeMapEntry_1EClass, Map.Entry.class, "EStringToTypeMapEntry_1", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToTypeMapEntry_1_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToTypeMapEntry_1_Value(), this.getType(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eStringToTypeMapEntry_2EClass, Map.Entry.class, "EStringToTypeMapEntry_2", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToTypeMapEntry_2_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToTypeMapEntry_2_Value(), this.getType(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eStringToTypeMapEntry_3EClass, Map.Entry.class, "EStringToTypeMapEntry_3", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToTypeMapEntry_3_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToTypeMapEntry_3_Value(), this.getType(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eStringToTypeMapEntry_4EClass, Map.Entry.class, "EStringToTypeMapEntry_4", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToTypeMapEntry_4_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToTypeMapEntry_4_Value(), this.getType(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eStringToTypeMapEntry_5EClass, Map.Entry.class, "EStringToTypeMapEntry_5", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToTypeMapEntry_5_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToTypeMapEntry_5_Value(), this.getType(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eStringToTypeMapEntry_6EClass, Map.Entry.class, "EStringToTypeMapEntry_6", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToTypeMapEntry_6_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToTypeMapEntry_6_Value(), this.getType(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eStringToTypeMapEntry_7EClass, Map.Entry.class, "EStringToTypeMapEntry_7", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToTypeMapEntry_7_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToTypeMapEntry_7_Value(), this.getType(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eStringToTypeMapEntry_8EClass, Map.Entry.class, "EStringToTypeMapEntry_8", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToTypeMapEntry_8_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToTypeMapEntry_8_Value(), this.getType(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eStringToTypeMapEntry_9EClass, Map.Entry.class, "EStringToTypeMapEntry_9", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEStringToTypeMapEntry_9_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEStringToTypeMapEntry_9_Value(), this.getType(), null, "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// IResource is marked serializable as a data type, while the resource attribute that uses
		// it is transient.
		initEDataType(iResourceEDataType, IResource.class, "IResource", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Puts the package into a resource under its namespace URI, so references to its classes
		// from other models can be resolved.
		createResource(eNS_URI);
	}

} //CBModelPackageImpl
