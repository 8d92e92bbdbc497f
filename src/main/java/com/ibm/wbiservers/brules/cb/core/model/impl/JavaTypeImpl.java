/*
 * Models a Java class as a rule-language type by loading the class through reflection and turning
 * its public fields, methods, superclass and interfaces into model objects resolved through the
 * owning context. Fields, methods, operators and the supertype are each built lazily on first
 * access and kept in the inherited lists, so later calls return the stored result. getFields reads
 * getMethods to add pseudo fields for getter and setter properties that have no public field.
 * Assignability and comparability checks combine name matching, XSD-kind rules, decimal rules and
 * a recursive walk of superclasses and interfaces. Every class load goes through
 * privilegedLoadClass, which uses the thread context class loader.
 */
package com.ibm.wbiservers.brules.cb.core.model.impl;

import com.ibm.wbiservers.brules.cb.core.model.CBModelFactory;
import com.ibm.wbiservers.brules.cb.core.model.CBModelPackage;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.JavaType;
import com.ibm.wbiservers.brules.cb.core.model.Method;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.TypedElement;
import com.ibm.wbiservers.brules.cb.core.model.util.DecimalTypeHelper;
import com.ibm.wbiservers.brules.cb.core.model.util.XSDUnionTypeHelper;

import java.lang.reflect.Modifier;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class JavaTypeImpl extends TypeImpl implements JavaType {

	private static final String copyright = "Licensed Material - Property of IBM  5724-I66, 5724-L01 (C) Copyright IBM Corporation 2005, 2009 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp.".intern();

	/**
	 * Cached result of hasDefaultConstructor; null means not yet computed. A failed class load
	 * leaves it null, so the next call tries again.
	 */
	private Boolean hasDefaultConstructor;

	protected JavaTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CBModelPackage.eINSTANCE.getJavaType();
	}

	@Override
	public boolean exists() {
		try {
			// Class.forName throws rather than returning null for an unknown name, so a missing
			// class reaches the catch. Loading also runs the class's static initializers.
			return (loadJavaClass() != null);
		} catch (Throwable t) {
			t.printStackTrace();
			// A class that cannot be loaded is treated as not existing
			return false;
		}
	}

	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		// Feature ids 0 to 10 map to this type's features; any other id falls through to the EMF
		// dynamic lookup. For ids 7 and 9, resolve picks between the resolving getter and the
		// basic one.
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getName();
		case 1:
			return getPrefix();
		case 2:
			return getOperators();
		case 3:
			return getMethods();
		case 4:
			return getSuperTypes();
		case 5:
			return getAllMethods();
		case 6:
			return getFields();
		case 7:
			if (resolve)
				return getContext();
			return basicGetContext();
		case 8:
			return getUnqualifiedName();
		case 9:
			if (resolve)
				return getSuperType();
			return basicGetSuperType();
		case 10:
			return getAllFields();
		}
		return eDynamicGet(eFeature, resolve);
	}

	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setName((String) newValue);
			return;
		case 1:
			setPrefix((String) newValue);
			return;
		case 2:
			// Many-valued features are replaced, not merged: clear first, then copy in. newValue
			// must be a Collection, or the cast fails.
			getOperators().clear();
			getOperators().addAll((Collection) newValue);
			return;
		case 3:
			getMethods().clear();
			getMethods().addAll((Collection) newValue);
			return;
		case 4:
			getSuperTypes().clear();
			getSuperTypes().addAll((Collection) newValue);
			return;
		case 5:
			getAllMethods().clear();
			getAllMethods().addAll((Collection) newValue);
			return;
		case 6:
			getFields().clear();
			getFields().addAll((Collection) newValue);
			return;
		case 7:
			setContext((Context) newValue);
			return;
		case 8:
			setUnqualifiedName((String) newValue);
			return;
		case 9:
			setSuperType((Type) newValue);
			return;
		case 10:
			getAllFields().clear();
			getAllFields().addAll((Collection) newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	@Override
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setName(NAME_EDEFAULT);
			return;
		case 1:
			setPrefix(PREFIX_EDEFAULT);
			return;
		case 2:
			getOperators().clear();
			return;
		case 3:
			getMethods().clear();
			return;
		case 4:
			getSuperTypes().clear();
			return;
		case 5:
			getAllMethods().clear();
			return;
		case 6:
			getFields().clear();
			return;
		case 7:
			setContext((Context) null);
			return;
		case 8:
			setUnqualifiedName(UNQUALIFIED_NAME_EDEFAULT);
			return;
		case 9:
			setSuperType((Type) null);
			return;
		case 10:
			getAllFields().clear();
			return;
		}
		eDynamicUnset(eFeature);
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		// Cases 2, 3, 6 and 10 read the stored lists directly, so asking whether they are set
		// never triggers the reflective population in getOperators, getMethods or getFields. Cases
		// 4 and 5 call getters, which may compute values.
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT
					.equals(name);
		case 1:
			return PREFIX_EDEFAULT == null ? prefix != null : !PREFIX_EDEFAULT
					.equals(prefix);
		case 2:
			return operators != null && !operators.isEmpty();
		case 3:
			return methods != null && !methods.isEmpty();
		case 4:
			return !getSuperTypes().isEmpty();
		case 5:
			return !getAllMethods().isEmpty();
		case 6:
			return fields != null && !fields.isEmpty();
		case 7:
			return context != null;
		case 8:
			return UNQUALIFIED_NAME_EDEFAULT == null ? unqualifiedName != null
					: !UNQUALIFIED_NAME_EDEFAULT.equals(unqualifiedName);
		case 9:
			return superType != null;
		case 10:
			return allFields != null && !allFields.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	@Override
	public Type getRootJavaType() {
		return this;
	}

	@Override
	public String getPrefix() {
		// Always "java", whatever setPrefix stored, although eIsSet still reports on the stored
		// prefix.
		return "java";
	}

	@Override
	public EList getOperators() {
		// The defaults are added only while operators is null. For example, java.lang.String ends
		// up with ==, != and +, and java.math.BigDecimal gets ==, != plus what DecimalTypeHelper
		// adds.
		if (operators == null) {
			super.getOperators().add("==");
			super.getOperators().add("!=");

			if (getName().equals("java.math.BigDecimal")) {
				DecimalTypeHelper.addDecimalOperator(super.getOperators());
			} else if (getName().equals("java.lang.String")) {
				// String concatenation
				super.getOperators().add("+");
			}
		}
		return super.getOperators();
	}

	@Override
	public EList getFields() {
		if (fields != null)
			return super.getFields();
		// Called before any early return so the list exists. A later call then takes the cached
		// branch and does not reflect over the class a second time.
		super.getFields();
		if ("null".equals(getName()))
			return super.getFields(); // The "null" type has no Java class
		Class clazz = null;
		try {
			clazz = loadJavaClass();
		} catch (Exception e) {
			throw new RuntimeException("Error loading class " + getName(), e);
		}
		if (clazz == null)
			return super.getFields();
		// Class.getFields returns public fields, including inherited and static ones. Each one
		// passes through addField.
		java.lang.reflect.Field[] fieldz = clazz.getFields();
		for (int i = 0; i < fieldz.length; i++) {
			addField(fieldz[i]);
		}

		// Add pseudofields to back getters/setters that have no fields
		EList mMethods = getMethods();
		for (int i = 0; i < mMethods.size(); i++) {
			Method mMethod = (Method) mMethods.get(i);
			com.ibm.wbiservers.brules.cb.core.model.Field mField = null;
			// A getter and a setter naming the same field share one model field. Whichever comes
			// first creates the pseudo field, and the other one finds it through getField.
			if (mMethod.isAccessor() || mMethod.isSetter()) {
				// find relevant field
				String fieldName = mMethod.getReferencedFieldName();
				mField = getField(fieldName);
				if (mField == null) {
					// The pseudo field takes the property type: the getter's return type or the
					// setter's parameter type.
					mField = addPseudoField(fieldName, mMethod.isSetter()
							&& !mMethod.getParameters().isEmpty()
							? ((TypedElement) mMethod.getParameters().get(0)).getType()
							: mMethod.getType());
				}
				if (mField != null) {
					// Settable is OR-ed across methods, so one setter is enough. A public final
					// field, which addField marks unsettable, becomes settable if a setter refers
					// to it.
					mField.setSettable(mField.isSettable()
							|| mMethod.isSetter());
				}
			}
		}

		return super.getFields();
	}

	private com.ibm.wbiservers.brules.cb.core.model.Field addPseudoField(String fieldName,
			Type type) {
		com.ibm.wbiservers.brules.cb.core.model.Field mField = CBModelFactory.eINSTANCE
				.createField();
		mField.setName(fieldName);
		// Pseudo fields are not directly accessible, unlike reflected public fields, which
		// addField marks with direct access true.
		mField.setDirectAccess(false);
		mField.setType(type);
		super.getFields().add(mField);
		return mField;
	}

	/**
	 * Only reached from addType for one-dimensional arrays. A primitive component gives a lookup
	 * such as "int[]" in the context, and any other component, such as String[], falls back to the
	 * context's object type.
	 */
	private Type resolveArrayType(Class<?> jArrayType) {
		Class<?> jComponentType = jArrayType.getComponentType();

		if (jComponentType.isPrimitive()) {

			String primType = null;

			if (jComponentType == boolean.class) {
				primType = "boolean";
			} else if (jComponentType == byte.class) {
				primType = "byte";
			} else if (jComponentType == char.class) {
				primType = "char";
			} else if (jComponentType == double.class) {
				primType = "double";
			} else if (jComponentType == float.class) {
				primType = "float";
			} else if (jComponentType == int.class) {
				primType = "int";
			} else if (jComponentType == long.class) {
				primType = "long";
			} else if (jComponentType == short.class) {
				primType = "short";
			}

			if (primType != null) {
				StringBuilder sb = new StringBuilder();

				sb.append(primType);
				sb.append("[]");

				for (; jComponentType.isArray(); jComponentType = jComponentType
						.getComponentType()) {

					sb.append("[]");
				}

				return context.getJavaType(sb.toString());
			}
		}

		return getContext().objectType();
	}

	private Type addType(Class<?> jType) {
		// Arrays of arrays, such as int[][], map to the object type, while one-dimensional arrays
		// go to resolveArrayType.
		if (jType.isArray()) {
			if (!jType.getComponentType().isArray()) {
				return resolveArrayType(jType);
			}

			return getContext().objectType();
		}

		if (jType.isPrimitive()) {
			return resolveBaseType(jType);
		}

		// Reference types are looked up in the context by binary class name, for example
		// "java.util.List".
		return getContext().getJavaType(jType.getName());
	}

	private Type resolveBaseType(Class<?> jType) {
		if (jType == boolean.class) {
			return getContext().booleanType();

		} else if (jType == byte.class) {
			return getContext().byteType();

		} else if (jType == char.class) {
			return getContext().charType();

		} else if (jType == double.class) {
			return getContext().doubleType();

		} else if (jType == float.class) {
			return getContext().floatType();

		} else if (jType == int.class) {
			return getContext().intType();

		} else if (jType == long.class) {
			return getContext().longType();

		} else if (jType == short.class) {
			return getContext().shortType();

		} else if (jType == void.class) {
			return getContext().voidType();
		}

		// Anything not matched above also maps to void.
		return getContext().voidType();
	}

	private void addField(java.lang.reflect.Field jField) {
		// Only public fields become model fields. Direct access is true, and a final field is not
		// settable.
		if (Modifier.isPublic(jField.getModifiers())) {
			com.ibm.wbiservers.brules.cb.core.model.Field mField = CBModelFactory.eINSTANCE
					.createField();

			mField.setName(jField.getName());
			mField.setDirectAccess(true);

			Type mType = addType(jField.getType());

			mField.setType(mType);
			mField
					.setSettable(!Modifier.isFinal(jField.getModifiers()));

			super.getFields().add(mField);
		}
	}

	@Override
	public EList getFilteredMethods() {
		// Leave out getters and setters
		EList filteredMethods = new EObjectResolvingEList(Method.class, this,
				3);
		for (int i = 0; i < getMethods().size(); i++) {
			Method aMethod = (Method) getMethods().get(i);
			if (!aMethod.isAccessor() && !aMethod.isSetter()) {
				filteredMethods.add(aMethod);
			}
		}

		return filteredMethods;
	}

	@Override
	public Type getSuperType() {
		// Once computed, the supertype is stored through setSuperType and returned from then on.
		if (superType != null)
			return super.getSuperType();

		String superclassName = null;

		// java.lang.Object is the top of the chain and has no supertype. The null returned here
		// ends the superclass recursion in isAssignableBy.
		if (getName().equals("java.lang.Object"))
			return null;

		Class<?> thisType = null;

		try {
			thisType = loadJavaClass(getName());
		} catch (Exception e) {
			throw new RuntimeException("Error loading class " + getName(), e);
		}

		if (thisType != null) {
			Class<?> superClass = thisType.getSuperclass();
			superclassName = superClass == null ? null : superClass.getName();
		}

		// For example, java.util.ArrayList gets java.util.AbstractList. Interfaces and primitives
		// have no superclass and so get the context's object type.
		if (superclassName != null) {
			setSuperType((JavaType) getContext().getJavaType(superclassName));
		} else {
			setSuperType(getContext().objectType());
		}
		return super.getSuperType();
	}

	@Override
	public boolean isXSDSimpleType() {
		// Among Java types, only java.lang.String counts as an XSD simple type.
		return "java.lang.String".equals(getName());
	}

	/**
	 * Returns only the interfaces the class declares directly. isAssignableBy recurses through
	 * them to reach indirect ones.
	 */
	protected ArrayList<String> getSuperInterfaceNames() {
		ArrayList<String> superInterfaces = new ArrayList<String>();
		Class<?> thisType = null;
		try {
			thisType = loadJavaClass(getName());
		} catch (Exception e) {
			throw new RuntimeException("Error loading class " + getName(), e);
		}

		if (thisType == null)
			return superInterfaces;
		Class<?>[] superInterfaceClasses = thisType.getInterfaces();
		for (Class<?> superInterfaceClass : superInterfaceClasses) {
			superInterfaces.add(superInterfaceClass.getName());
		}
		return superInterfaces;
	}

	@Override
	public EList getMethods() {
		if (methods != null)
			return super.getMethods();

		// Creates the list before any early return, as getFields does, so later calls take the
		// cached branch.
		super.getMethods();

		if ("null".equals(getName()))
			return super.getMethods(); // The "null" type has no Java class

		Class clazz = null;
		try {
			clazz = loadJavaClass();
		} catch (Exception e) {
			throw new RuntimeException("Error loading class " + getName(), e);
		}

		if (clazz == null)
			return super.getMethods();

		// Class.getMethods returns public methods, including inherited ones. Each one goes through
		// addMethod, which for java.util.List may add extra renamed remove methods.
		java.lang.reflect.Method[] methodz = clazz.getMethods();

		for (int i = 0; i < methodz.length; i++) {
			addMethod(methodz[i]);
		}

		return super.getMethods();
	}

	/**
	 * Returns whether typeToSubstitute can stand in for primitiveType. Both
	 * have to be primitive types; boolean, void and String only match
	 * themselves, numeric types match any numeric type.
	 */
	public static boolean isPrimitiveComparable(Type primitiveType,
			Type typeToSubstitute) {

		// both have to be of type PrimitiveTypeImpl
		// if one is not.. false
		if ((primitiveType instanceof PrimitiveTypeImpl)
				&& (typeToSubstitute instanceof PrimitiveTypeImpl)) {
			// Example: int against double returns true, since both are numeric, and char also
			// counts as numeric. boolean against int returns false, and a type that is not a
			// PrimitiveTypeImpl always returns false.
			if (primitiveType.getName().equals("boolean")) {
				if (typeToSubstitute.getName().equals("boolean")) {
					return true;
				} else {
					return false;
				}
			} else if (primitiveType.getName().equals("void")) {
				if (typeToSubstitute.getName().equals("void")) {
					return true;
				} else {
					return false;
				}
			} else if (primitiveType.getName().equals("java.lang.String")) {
				if (typeToSubstitute.getName().equals("java.lang.String")) {
					return true;
				} else {
					return false;
				}

			} else if (primitiveType.getName().equals("byte")
					|| primitiveType.getName().equals("char")
					|| primitiveType.getName().equals("short")
					|| primitiveType.getName().equals("int")
					|| primitiveType.getName().equals("long")
					|| primitiveType.getName().equals("float")
					|| primitiveType.getName().equals("double")
					|| primitiveType.getName().equals("int")) {
				if (typeToSubstitute.getName().equals("byte")
						|| typeToSubstitute.getName().equals("char")
						|| typeToSubstitute.getName().equals("short")
						|| typeToSubstitute.getName().equals("int")
						|| typeToSubstitute.getName().equals("long")
						|| typeToSubstitute.getName().equals("float")
						|| typeToSubstitute.getName().equals("double")
						|| typeToSubstitute.getName().equals("int")) {
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}

	@Override
	public boolean isComparableTo(Type typeToCompareTo) {
		if (typeToCompareTo == null) {
			return false;
		}

		// Any-type, any-simple-type and union candidates are rejected before the decimal check. As
		// a result, only a java.math.BigDecimal receiver can return true, with DecimalTypeHelper
		// deciding.
		if (typeToCompareTo.isXSDAnyType())
			return false;

		if (typeToCompareTo.isXSDAnySimpleType())
			return false;

		// TODO : Make this work for Union type...making it false for now
		if (XSDUnionTypeHelper.isXsdUnion(typeToCompareTo))
			return false;

		if (getName().equals("java.math.BigDecimal")) {
			return DecimalTypeHelper.isComparableToDecimal(typeToCompareTo);
		}

		return false;
	}

	@Override
	public boolean isAssignableBy(Type typeToSubstituteWith) {

		// The checks run in a fixed order, and that order decides the outcome. Identity comes
		// first, then the BigDecimal delegation, which runs before the null check, so the helper
		// also receives a null candidate.
		if (this == typeToSubstituteWith) {
			return true;
		}

		if (getName().equals("java.math.BigDecimal")) {
			return DecimalTypeHelper.isComparableToDecimal(typeToSubstituteWith);
		}

		if (typeToSubstituteWith == null) {
			return false;
		}

		// Any XSD any-type candidate is accepted, while any-simple, simple and complex XSD kinds
		// are rejected further down.
		if (typeToSubstituteWith.isXSDAnyType())
			return true;

		if (typeToSubstituteWith.isXSDAnySimpleType())
			return false;

		if (((TypeImpl) typeToSubstituteWith).isSimpleType())
			return false;

		// only Java types can be assigned to a java.util.List
		if ("java.util.List".equals(getName())
				&& !(typeToSubstituteWith instanceof JavaType))
			return false;

		if (typeToSubstituteWith.isXSDComplexType())
			return false;

		// The "null" type is assignable both ways, to and from any type that reaches this point.
		if (getName().equals(typeToSubstituteWith.getName())
				|| typeToSubstituteWith.getName().equals("null")
				|| getName().equals("null")) { // types are equal
			return true;
		}

		String typeToSubstituteWithName = typeToSubstituteWith.getName();

		if (typeToSubstituteWith instanceof JavaType) {
			typeToSubstituteWithName = resolveJava5GenericNameToJava4Names(typeToSubstituteWithName);
		}

		// Both names pass through resolveJava5GenericNameToJava4Names before comparison, but the
		// candidate's name does so only when it is a JavaType.
		if (resolveJava5GenericNameToJava4Names(getName()).equals(
				typeToSubstituteWithName)) {
			return true;
		}
		// Recursion up the candidate's superclass chain. Each level repeats the full check,
		// including the interface walk below, and the chain ends when getSuperType returns null at
		// java.lang.Object.
		if (isAssignableBy(typeToSubstituteWith.getSuperType())) {
			return true;
		}

		Class<?> thisType = null;
		try {
			thisType = loadJavaClass(getName());
		} catch (Exception e) {
			throw new RuntimeException("Error loading class " + getName(), e);
		}

		if (thisType == null)
			return false;

		// The interface walk only applies when this type is an interface; a class receiver is
		// already decided by the checks above.
		if (!thisType.isInterface())
			return false;

		if (!(typeToSubstituteWith instanceof JavaTypeImpl))
			return false;

		List superInterfaces = ((JavaTypeImpl) typeToSubstituteWith)
				.getSuperInterfaceNames();

		if (superInterfaces.contains(getName()))
			return true;

		// Each direct superinterface is checked recursively, so indirect interfaces are reached
		// too. For example, java.util.Collection accepts java.util.ArrayList through this walk or
		// through the superclass recursion.
		for (Iterator iter = superInterfaces.iterator(); iter.hasNext();) {
			String typeName = (String) iter.next();
			Type interfaceType = getContext().getJavaType(typeName);
			if (isAssignableBy(interfaceType))
				return true;
		}

		return false;
	}

	@Override
	public boolean isEqualityComparableTo(Type typeToCompareTo) {
		if (typeToCompareTo == null) {
			return false;
		} else if (typeToCompareTo.isXSDAnyType()) {
			return false;
		} else if (typeToCompareTo.isXSDAnySimpleType()) {
			return false;
		} else if (XSDUnionTypeHelper.isXsdUnion(typeToCompareTo)) {
			// TODO : Make this work for Union type...making it false for now
			return false;
		} else if (getName().equals("java.math.BigDecimal")) {
			return DecimalTypeHelper.isComparableToDecimal(typeToCompareTo);
		} else if (typeToCompareTo == null) {
			return false;
		} else if (this == getContext().nullType() && typeToCompareTo.isNillable()) {
			return true;
		} else {
			return super.isEqualityComparableTo(typeToCompareTo);
		}
	}

	private Class<?> loadJavaClass() throws ClassNotFoundException,
			PrivilegedActionException {
		return loadJavaClass(getName());
	}

	private Class<?> loadJavaClass(final String className)
			throws ClassNotFoundException, PrivilegedActionException {
		return privilegedLoadClass(className);
	}

	private static Class<?> privilegedLoadClass(final String javaTypeName)
			throws ClassNotFoundException, PrivilegedActionException {
		final String clazzName = javaTypeName;
		Class<?> javaClass = null;

		try {
			// The load runs inside doPrivileged with the thread context class loader, and
			// initialize set to true runs static initializers.
			javaClass = (Class<?>) AccessController
					.doPrivileged(new PrivilegedExceptionAction() {
						public Object run() throws ClassNotFoundException {
							ClassLoader classLoader = Thread.currentThread()
									.getContextClassLoader();
							return Class.forName(clazzName, true, classLoader);

						}
					});

			return javaClass;
		} catch (PrivilegedActionException pae) {
			// A ClassNotFoundException is unwrapped so callers see the plain exception. Any other
			// checked cause is rethrown still wrapped.
			if (pae.getCause() instanceof ClassNotFoundException)
				throw (ClassNotFoundException) pae.getCause();
			// Unexpected case (shouldn't get here)...
			throw pae;
		}
	}

	private String getRawClassName(String cName) {
		// Cuts the generic arguments from the first '<' onward: "java.util.List<String>" becomes
		// "java.util.List".
		int indexOfLessThanSymbol = cName.indexOf('<');
		if (indexOfLessThanSymbol != -1) {
			cName = cName.substring(0, indexOfLessThanSymbol);
		}
		return cName;
	}

	private void addMethod(java.lang.reflect.Method jMethod) {
		if (Modifier.isPublic(jMethod.getModifiers())) {
			Method mMethod = CBModelFactory.eINSTANCE.createMethod();
			mMethod.setName(jMethod.getName());

			Type mType = addType(jMethod.getReturnType());

			mMethod.setType(mType);

			// If Java List and remove method. get special treatment.
			boolean listRemove = getName().equals("java.util.List")
					&& mMethod.getName().equals("remove");

			Class[] jParamTypes = jMethod.getParameterTypes();
			for (int i = 0; i < jParamTypes.length; i++) {
				Type mParameterType = addType(jParamTypes[i]);

				TypedElement mParameter = CBModelFactory.eINSTANCE
						.createTypedElement();
				// Reflection gives only parameter types here, so names are generated by position:
				// arg0, arg1, and so on.
				mParameter.setName("arg" + i);
				mParameter.setType(mParameterType);

				mMethod.getParameters().add(mParameter);
			}

			if (listRemove)
				cloneRemoveMethod(mMethod);

			super.getMethods().add(mMethod);
		}
	}

	private void cloneRemoveMethod(Method existingRemoveMethod) {
		// Only single-parameter remove methods get a renamed copy
		if (existingRemoveMethod.getParameters().size() != 1)
			return;

		TypedElement removeMethodParameter = (TypedElement) existingRemoveMethod
				.getParameters().get(0);
		Type removeMethodParameterType = removeMethodParameter.getType();

		TypedElement newParameter = CBModelFactory.eINSTANCE
				.createTypedElement();
		newParameter.setName(removeMethodParameter.getName());
		newParameter.setType(removeMethodParameterType);

		// An int parameter gives removeAtIndex and a java.lang.Object parameter gives
		// removeObject. Any other parameter type leaves the copy with an empty name.
		String newMethodName = "";
		if (removeMethodParameterType.getName().equals("int"))
			newMethodName = "removeAtIndex";
		else if (removeMethodParameterType.getName().equals("java.lang.Object"))
			newMethodName = "removeObject";

		Method newNameRemoveMethod = CBModelFactory.eINSTANCE.createMethod();
		newNameRemoveMethod.setName(newMethodName);
		newNameRemoveMethod.setType(existingRemoveMethod.getType());
		newNameRemoveMethod.getParameters().add(newParameter);

		super.getMethods().add(newNameRemoveMethod);
	}

	/**
	 * The unqualified name of the Java class: the name without generic
	 * arguments and without package qualification.
	 * <p>
	 * Examples:
	 * 
	 * <pre>
	 *  java.lang.Object                 Object
	 *  java.lang.String                 String
	 *  java.util.Collection             Collection
	 *  java.util.List&lt;String&gt;           List
	 * </pre>
	 * 
	 * @return the value of the '<em>Unqualified Name</em>' attribute.
	 */
	@Override
	public String getUnqualifiedName() {

		String str = getName();

		// clean up generics
		int indexOfFirstLessThanSymbol = str.indexOf('<');
		// Generics are cut before dots are searched, so dots inside type arguments do not matter.
		// For example, "java.util.Map<java.lang.String,java.lang.Integer>" becomes "java.util.Map"
		// and then "Map".
		if (indexOfFirstLessThanSymbol != -1) {
			str = str.substring(0, indexOfFirstLessThanSymbol);
		}

		// clean up qualifications
		int lastDot = str.lastIndexOf('.');

		// A name with no dot, such as "int", is returned unchanged.
		if (lastDot >= 0) {
			str = str.substring(lastDot + 1);
		}
		return str;
	}

	public boolean hasDefaultConstructor() {

		if (hasDefaultConstructor != null) {
			return hasDefaultConstructor;
		}

		Class<?> jClass = null;
		try {
			jClass = loadJavaClass();
		} catch (Exception e) {
			throw new RuntimeException("Error loading class " + getName(), e);
		}
		if (jClass == null) {
			hasDefaultConstructor = Boolean.FALSE;
		} else {
			hasDefaultConstructor = Boolean.FALSE;
			// Declared constructors include non-public ones, so a private no-argument constructor
			// also counts. Interfaces, primitives and arrays declare none and give false.
			java.lang.reflect.Constructor<?>[] ctors = jClass
					.getDeclaredConstructors();
			for (java.lang.reflect.Constructor<?> ctor : ctors) {
				if (ctor.getParameterTypes().length == 0) {
					hasDefaultConstructor = Boolean.TRUE;
					break;
				}
			}
		}

		return hasDefaultConstructor;
	}

}
