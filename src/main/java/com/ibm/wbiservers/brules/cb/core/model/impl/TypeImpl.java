/*
 * Implements the shared part of a model type as an EMF object: name, prefix, operator strings,
 * method and field lists, a context and one direct super type, each stored value settable with
 * change notifications. Super types, all fields and all methods are derived on every call by
 * walking the super-type chain from the direct super type upward. Method lookup checks the type's
 * own methods before those of each super type in chain order, and a lookup on java.util.List
 * relaxes parameter matching for a fixed set of method names. The reflective eGet, eSet, eUnset
 * and eIsSet methods dispatch feature IDs to these accessors, and subclasses supply
 * getRootJavaType.
 */
package com.ibm.wbiservers.brules.cb.core.model.impl;

import com.ibm.wbiservers.brules.cb.core.model.CBModelPackage;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.Method;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.TypedElement;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#getPrefix <em>Prefix</em>}</li>
 *   <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#getOperators <em>Operators</em>}</li>
 *   <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#getMethods <em>Methods</em>}</li>
 *   <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#getSuperTypes <em>Super Types</em>}</li>
 *   <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#getAllMethods <em>All Methods</em>}</li>
 *   <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#getFields <em>Fields</em>}</li>
 *   <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#getContext <em>Context</em>}</li>
 *   <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#getUnqualifiedName <em>Unqualified Name</em>}</li>
 *   <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#getSuperType <em>Super Type</em>}</li>
 *   <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#getAllFields <em>All Fields</em>}</li>
 * </ul>
 * </p>
 */
public abstract class TypeImpl extends EObjectImpl implements Type {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrefix() <em>Prefix</em>}' attribute.
	 * 
	 * @see #getPrefix()
	 */
	protected static final String PREFIX_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrefix() <em>Prefix</em>}' attribute.
	 * 
	 * @see #getPrefix()
	 */
	protected String prefix = PREFIX_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOperators() <em>Operators</em>}' attribute list.
	 * 
	 * @see #getOperators()
	 */
	protected EList operators = null;

	/**
	 * The cached value of the '{@link #getMethods() <em>Methods</em>}' reference list.
	 * 
	 * @see #getMethods()
	 */
	protected EList methods = null;

	/**
	 * The cached value of the '{@link #getFields() <em>Fields</em>}' reference list.
	 * 
	 * @see #getFields()
	 */
	protected EList fields = null;

	/**
	 * The cached value of the '{@link #getContext() <em>Context</em>}' reference.
	 * 
	 * @see #getContext()
	 */
	protected Context context = null;

	/**
	 * The default value of the '{@link #getUnqualifiedName() <em>Unqualified Name</em>}' attribute.
	 * 
	 * @see #getUnqualifiedName()
	 */
	protected static final String UNQUALIFIED_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUnqualifiedName() <em>Unqualified Name</em>}' attribute.
	 * 
	 * @see #getUnqualifiedName()
	 */
	protected String unqualifiedName = UNQUALIFIED_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSuperType() <em>Super Type</em>}' reference.
	 */
	protected Type superType = null;

	/**
	 * Only checked by {@link #eIsSet(EStructuralFeature)}; {@link #getAllFields()} builds a new list on each call.
	 */
	protected EList allFields = null;

	private static final String copyright = "Licensed Material - Property of Northwind  5724-I66, 5724-L01 (C) Copyright Northwind Ltd 2005, 2009 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Northwind Ltd.".intern();

	protected TypeImpl() {
		super();
	}

	/**
	 * The returned metaclass is what eDerivedStructuralFeatureID uses to map a feature to the
	 * TYPE__ IDs that the reflective switches below compare against.
	 */
	protected EClass eStaticClass() {
		return CBModelPackage.eINSTANCE.getType();
	}

	/**
	 * Fixed defaults for the four XSD wildcard predicates: this base type reports none of them.
	 */
	public boolean isXSDAny() {
		return false;
	}

	public boolean isXSDAnyType() {
		return false;
	}

	public boolean isXSDAnyAttribute() {
		return false;
	}

	public boolean isXSDAnySimpleType() {
		return false;
	}

	public String getName() {
		return name;
	}

	/**
	 * The notification carries the old and new name and is sent only when adapters are listening;
	 * it is sent even if the new name equals the old one.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CBModelPackage.TYPE__NAME, oldName, name));
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String newPrefix) {
		String oldPrefix = prefix;
		prefix = newPrefix;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CBModelPackage.TYPE__PREFIX, oldPrefix, prefix));
	}

	/**
	 * Created lazily on first access; the unique data-type list rejects a duplicate operator
	 * string, and changes notify with the TYPE__OPERATORS feature ID.
	 */
	public EList getOperators() {
		if (operators == null) {
			operators = new EDataTypeUniqueEList(String.class, this, CBModelPackage.TYPE__OPERATORS);
		}
		return operators;
	}

	/**
	 * Created lazily; the resolving list holds non-containment references to methods and resolves
	 * proxies as elements are read, so the methods are not owned by this type.
	 */
	public EList getMethods() {
		if (methods == null) {
			methods = new EObjectResolvingEList(Method.class, this, CBModelPackage.TYPE__METHODS);
		}
		return methods;
	}

	/**
	 * Returns all super types, the direct super type first. The type named "null" has none.
	 */
	public EList getSuperTypes() {
		// A new list is built on each call, so changing the returned list does not change the
		// model.
		EList superClasses = new BasicEList();

		// The name must be set before this is called; a type named "null" ends the recursion with
		// an empty list.
		if (getName().equals("null")) {
			return superClasses;
		}

		// Goes through getSuperType rather than the field so a proxy super type is resolved first.
		Type superType = getSuperType();

		if (superType != null) {
			superClasses.add(superType);
			// Recurses up the chain: for C extends B extends A, C gives [B, A], B gives [A] and A
			// gives [].
			superClasses.addAll(superType.getSuperTypes());
		}

		return superClasses;
	}

	public Type basicGetSuperType() {
		return superType;
	}

	public void setSuperType(Type newSuperType) {
		Type oldSuperType = superType;
		superType = newSuperType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CBModelPackage.TYPE__SUPER_TYPE, oldSuperType, superType));
	}

	/**
	 * Own fields come first, then each super type's declared fields in chain order; a field name
	 * declared at two levels appears twice, e.g. C declaring x and B declaring x and y gives
	 * [x(C), x(B), y].
	 */
	public EList getAllFields() {
		EList allFields = new BasicEList();
		allFields.addAll(this.getFields());
		EList superclasses = getSuperTypes();
		for (Iterator iter = superclasses.iterator(); iter.hasNext();) {
			Type type = (Type)iter.next();
			allFields.addAll(type.getFields());
		}

		return allFields;
	}

	/**
	 * Same ordering as getAllFields: own methods first, then each super type's methods nearest
	 * first, with every overload kept.
	 */
	public EList getAllMethods() {
		EList allMethods = new BasicEList();
		allMethods.addAll(this.getMethods());
		EList superclasses = getSuperTypes();
		for (Iterator iter = superclasses.iterator(); iter.hasNext();) {
			Type type = (Type)iter.next();
			allMethods.addAll(type.getMethods());
		}

		return allMethods;
	}

	public abstract Type getRootJavaType();

	/**
	 * The base answer is false; the private parameter check below calls this on each parameter's
	 * type, so the parameter type's own implementation decides matches.
	 */
	public boolean isAssignableBy(Type type) {
		return false;
	}

	public boolean isSimpleType() {
		return false;
	}

	/**
	 * Follows isSimpleType, so a subclass that overrides isSimpleType changes both answers.
	 */
	public boolean isXSDSimpleType() {
		return isSimpleType();
	}

	public boolean isXSDComplexType() {
		return false;
	}

	public boolean isComparableTo(Type type) {
		// Types are not comparable by default.
		return false;

	}

	/**
	 * The answer depends only on the other type: null gives false, a simple type gives false, any
	 * other type gives true; the argument must be a TypeImpl for the cast to succeed.
	 */
	public boolean isEqualityComparableTo(Type typeToCompareTo) {
		if (typeToCompareTo == null) {
			return false;
		} else {
			return !((TypeImpl)typeToCompareTo).isSimpleType();
		}

	}

	/**
	 * No filtering at this level; the live method list itself is returned.
	 */
	public EList getFilteredMethods() {
		return getMethods();
	}

	public boolean isNillable() {
		return true;
	}

	public boolean exists() {
		return true;
	}

	/**
	 * A proxy context is resolved once and the resolved object replaces the stored reference; a
	 * RESOLVE notification is sent only when resolution produced a different object.
	 */
	public Context getContext() {
		if (context != null && context.eIsProxy()) {
			Context oldContext = context;
			context = (Context)eResolveProxy((InternalEObject)context);
			if (context != oldContext) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CBModelPackage.TYPE__CONTEXT, oldContext, context));
			}
		}
		return context;
	}

	/**
	 * Returns the stored reference without resolving; eGet uses this when resolve is false.
	 */
	public Context basicGetContext() {
		return context;
	}

	public void setContext(Context newContext) {
		Context oldContext = context;
		context = newContext;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CBModelPackage.TYPE__CONTEXT, oldContext, context));
	}

	/**
	 * Created lazily like the method list, holding non-containment, proxy-resolving references to
	 * fields.
	 */
	public EList getFields() {
		if (fields == null) {
			fields = new EObjectResolvingEList(Field.class, this, CBModelPackage.TYPE__FIELDS);
		}
		return fields;
	}

	/**
	 * Derived features (super types, all methods, all fields) are computed afresh; for the two
	 * single references the resolve flag picks the resolving getter or the basic one; unknown IDs
	 * fall through to dynamic features.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case CBModelPackage.TYPE__NAME:
			return getName();
		case CBModelPackage.TYPE__PREFIX:
			return getPrefix();
		case CBModelPackage.TYPE__OPERATORS:
			return getOperators();
		case CBModelPackage.TYPE__METHODS:
			return getMethods();
		case CBModelPackage.TYPE__SUPER_TYPES:
			return getSuperTypes();
		case CBModelPackage.TYPE__ALL_METHODS:
			return getAllMethods();
		case CBModelPackage.TYPE__FIELDS:
			return getFields();
		case CBModelPackage.TYPE__CONTEXT:
			if (resolve)
				return getContext();
			return basicGetContext();
		case CBModelPackage.TYPE__UNQUALIFIED_NAME:
			return getUnqualifiedName();
		case CBModelPackage.TYPE__SUPER_TYPE:
			if (resolve)
				return getSuperType();
			return basicGetSuperType();
		case CBModelPackage.TYPE__ALL_FIELDS:
			return getAllFields();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Stored list features are replaced by clearing the live list and adding every element of
	 * newValue, which must be a Collection; single values are cast to the feature's type and
	 * passed to the setter, so each change notifies.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case CBModelPackage.TYPE__NAME:
			setName((String)newValue);
			return;
		case CBModelPackage.TYPE__PREFIX:
			setPrefix((String)newValue);
			return;
		case CBModelPackage.TYPE__OPERATORS:
			getOperators().clear();
			getOperators().addAll((Collection)newValue);
			return;
		case CBModelPackage.TYPE__METHODS:
			getMethods().clear();
			getMethods().addAll((Collection)newValue);
			return;
		case CBModelPackage.TYPE__SUPER_TYPES:
			getSuperTypes().clear();
			getSuperTypes().addAll((Collection)newValue);
			return;
		case CBModelPackage.TYPE__ALL_METHODS:
			getAllMethods().clear();
			getAllMethods().addAll((Collection)newValue);
			return;
		case CBModelPackage.TYPE__FIELDS:
			getFields().clear();
			getFields().addAll((Collection)newValue);
			return;
		case CBModelPackage.TYPE__CONTEXT:
			setContext((Context)newValue);
			return;
		case CBModelPackage.TYPE__UNQUALIFIED_NAME:
			setUnqualifiedName((String)newValue);
			return;
		case CBModelPackage.TYPE__SUPER_TYPE:
			setSuperType((Type)newValue);
			return;
		case CBModelPackage.TYPE__ALL_FIELDS:
			getAllFields().clear();
			getAllFields().addAll((Collection)newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Restores defaults: null for the three string attributes and both references, an empty list
	 * for list features.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case CBModelPackage.TYPE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case CBModelPackage.TYPE__PREFIX:
			setPrefix(PREFIX_EDEFAULT);
			return;
		case CBModelPackage.TYPE__OPERATORS:
			getOperators().clear();
			return;
		case CBModelPackage.TYPE__METHODS:
			getMethods().clear();
			return;
		case CBModelPackage.TYPE__SUPER_TYPES:
			getSuperTypes().clear();
			return;
		case CBModelPackage.TYPE__ALL_METHODS:
			getAllMethods().clear();
			return;
		case CBModelPackage.TYPE__FIELDS:
			getFields().clear();
			return;
		case CBModelPackage.TYPE__CONTEXT:
			setContext((Context)null);
			return;
		case CBModelPackage.TYPE__UNQUALIFIED_NAME:
			setUnqualifiedName(UNQUALIFIED_NAME_EDEFAULT);
			return;
		case CBModelPackage.TYPE__SUPER_TYPE:
			setSuperType((Type)null);
			return;
		case CBModelPackage.TYPE__ALL_FIELDS:
			getAllFields().clear();
			return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * The string attributes count as set when they differ from their null default; stored lists
	 * count as set only once created and non-empty, so an untouched lazy list reads as unset
	 * without being created.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case CBModelPackage.TYPE__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case CBModelPackage.TYPE__PREFIX:
			return PREFIX_EDEFAULT == null ? prefix != null : !PREFIX_EDEFAULT.equals(prefix);
		case CBModelPackage.TYPE__OPERATORS:
			return operators != null && !operators.isEmpty();
		case CBModelPackage.TYPE__METHODS:
			return methods != null && !methods.isEmpty();
		case CBModelPackage.TYPE__SUPER_TYPES:
			// Computed from the chain, so a type with a super type always reports this feature as
			// set.
			return !getSuperTypes().isEmpty();
		case CBModelPackage.TYPE__ALL_METHODS:
			return !getAllMethods().isEmpty();
		case CBModelPackage.TYPE__FIELDS:
			return fields != null && !fields.isEmpty();
		case CBModelPackage.TYPE__CONTEXT:
			return context != null;
		case CBModelPackage.TYPE__UNQUALIFIED_NAME:
			return UNQUALIFIED_NAME_EDEFAULT == null ? unqualifiedName != null : !UNQUALIFIED_NAME_EDEFAULT
					.equals(unqualifiedName);
		case CBModelPackage.TYPE__SUPER_TYPE:
			return superType != null;
		case CBModelPackage.TYPE__ALL_FIELDS:
			return allFields != null && !allFields.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * Proxies show only the base description; otherwise a never-created operator list prints as
	 * null, e.g. " (name: X, prefix: null, operators: null, unqualifiedName: null)".
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", prefix: ");
		result.append(prefix);
		result.append(", operators: ");
		result.append(operators);
		result.append(", unqualifiedName: ");
		result.append(unqualifiedName);
		result.append(')');
		return result.toString();
	}

	/**
	 * Scans only this type's own fields and returns the first exact, case-sensitive name match, or
	 * null; inherited fields are not searched here, getAllFields covers them.
	 */
	public Field getField(String fieldName) {

		EList lFields = getFields();
		for (int i = 0; i < lFields.size(); i++) {
			Field aField = (Field)lFields.get(i);
			if (aField.getName().equals(fieldName)) {
				return aField;
			}

		}
		return null;
	}

	/**
	 * Returns the full name; the stored unqualified name is not used.
	 */
	public String getUnqualifiedName() {
		// eIsSet checks the stored unqualifiedName field, so it can report the feature unset while
		// this getter returns a name.
		return getName();
	}

	public void setUnqualifiedName(String newUnqualifiedName) {
		String oldUnqualifiedName = unqualifiedName;
		unqualifiedName = newUnqualifiedName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CBModelPackage.TYPE__UNQUALIFIED_NAME, oldUnqualifiedName,
					unqualifiedName));
	}

	/**
	 * Same lazy proxy resolution as getContext, with a RESOLVE notification only when the resolved
	 * object differs.
	 */
	public Type getSuperType() {
		if (superType != null && superType.eIsProxy()) {
			Type oldSuperType = superType;
			superType = (Type)eResolveProxy((InternalEObject)superType);
			if (superType != oldSuperType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CBModelPackage.TYPE__SUPER_TYPE, oldSuperType, superType));
			}
		}
		return superType;
	}

	/**
	 * Retrieves a method declared explicitly on the specified type's level; does not traverse Type hierarchy.
	 */
	private Method getLocalMethod(Type typeToSearch, String methodName, Type[] parmTypes) {
		// A candidate must match the name and the parameter count exactly; parameters are then
		// compared position by position against parmTypes, and the first candidate in declaration
		// order whose parameters all accept the argument types wins.
		for (Iterator iter = typeToSearch.getMethods().iterator(); iter.hasNext();) {
			Method m = (Method)iter.next();
			if (m.getName().equals(methodName) && (parmTypes.length == m.getParameters().size())) {
				int i = 0;
				boolean found = true;
				for (Iterator pIter = m.getParameters().iterator(); pIter.hasNext();) {
					TypedElement parm = (TypedElement)pIter.next();
					// One mismatch leaves found false for the rest of the loop, so every parameter
					// must pass.
					if (!isAssignableBy(methodName, parm.getType(), parmTypes[i])) {
						found = false;
					}
					i++;
				}
				if (found) {
					return m;
				}
			}
		}
		return null;
	}

	/**
	 * @param methodName
	 * @param assigningToType
	 * @param valueType
	 * @return true if assigningToType.isAssignableBy(valueType) OR, for java.util.List, if the method allows primitives and assigningToType is the context's object type
	 */
	private boolean isAssignableBy(String methodName, Type assigningToType, Type valueType) {
		// Here "this" is the type the lookup started from, not the super type being searched, so
		// the List rule applies to methods inherited by a java.util.List type too.
		boolean isAssignable = assigningToType.isAssignableBy(valueType);
		if (isAssignable) {
			return true;
		} else if (this.getName().equals("java.util.List")) {
			// check to see if specific method has been white listed for primitive synonyms 
			if (methodAllowsPrimitives(methodName)) {
				// accept any value when assigning to the object type
				if (assigningToType == getContext().objectType()) {
					return true;
				} else {
					return false;
				}
			} else {
				// method is not on the primitive whitelist and the value is not assignable
				return isAssignable;
			}
		} else {
			// for all other types ... return
			return isAssignable;
		}
	}

	/**
	 * Exact, case-sensitive match against a fixed list of names: "add" and "get" return true,
	 * "size" returns false.
	 */
	public static boolean methodAllowsPrimitives(String methodName) {
		String[] methodsAllowingPrimitives = { "add", "contains", "indexOf", "lastIndexOf", "remove", "set", "get", "removeOBject" };
		for (int i = 0; i < methodsAllowingPrimitives.length; i++) {
			if (methodsAllowingPrimitives[i].equals(methodName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Retrieves a method inherited by the specified type from its super type(s).
	 */
	private Method getInheritedMethod(String methodName, Type[] args, Context context) {
		// Super types come nearest first, so a method declared on the direct super type is found
		// before a same-signature one further up.
		EList superTypes = getSuperTypes();
		for (Iterator iter = superTypes.iterator(); iter.hasNext();) {
			Type type = (Type)iter.next();
			Method m = getLocalMethod(type, methodName, args);
			if (m != null) {
				return m;
			}
		}
		return null;
	}

	/**
	 * Own declarations win over inherited ones; for example, if C and its super type B both
	 * declare add(Object), C's is returned, and null means no level has a matching method.
	 */
	public Method getMethod(String methodName, Type[] args, Context context) {
		Method method = getLocalMethod(this, methodName, args);
		if (method != null) {
			return method;
		}
		method = getInheritedMethod(methodName, args, context);
		if (method != null) {
			return method;
		}
		return null;
	}

	/**
	 * Maps single-letter type variables to java.lang.Object and strips generic arguments.
	 */
	public String resolveJava5GenericNameToJava4Names(String name) {
		// A null name passes through unchanged.
		if (name == null) {
			return name;
		}

		// Any one-character name is taken as a type variable, so "T" becomes "java.lang.Object".
		if (name.length() == 1) {
			name = "java.lang.Object";
		}

		// Generic arguments are cut at the first '<': "java.util.List<java.lang.String>" becomes
		// "java.util.List" and "Map<K,V>" becomes "Map".
		int genericIndex = name.indexOf('<');
		if (genericIndex != -1) {
			name = name.substring(0, genericIndex);
		}
		return name;

	}

}
