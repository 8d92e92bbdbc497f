package com.ibm.wbiservers.brules.cb.core.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * This is the base for Context, JavaType, MessageType, PrimitiveType and XSDType. Its features
 * keep IDs 0 to 10 in every one of them.
 */
public interface Type extends EObject {
    boolean isXSDAny();
	
	boolean isXSDAnyType();
	
	boolean isXSDAnyAttribute();
	
	boolean isXSDAnySimpleType();

	boolean isSimpleType();

	boolean isXSDSimpleType();

    boolean isXSDComplexType();

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.brules.cb.core.model.Type#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Prefix</b></em>' attribute.
	 * @return the value of the '<em>Prefix</em>' attribute.
	 * @see #setPrefix(String)
	 */
	String getPrefix();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.brules.cb.core.model.Type#getPrefix <em>Prefix</em>}' attribute.
	 * @param value the new value of the '<em>Prefix</em>' attribute.
	 * @see #getPrefix()
	 */
	void setPrefix(String value);

	/** Return text representations of all operators that are pertinent to this data type.
	 */
	EList getOperators();

	/**
	 * Returns the value of the '<em><b>Methods</b></em>' containment reference list.
	 * @return the value of the '<em>Methods</em>' containment reference list.
	 */
	EList getMethods();

	/**
	 * The super type is a single type reference. getSuperTypes holds names as an attribute list,
	 * and the two are kept separately.
	 */
	Type getSuperType();

	void setSuperType(Type value);

	/**
	 * Returns the names of all super types of this type.
	 * @return Returns the superTypes.
	 */
	EList getSuperTypes();

	/**
	 * Returns all methods on this Type and all of its super types.
	 */
	EList getAllMethods();

	/**
	 * Parameter types are passed as an array, and a Context is supplied for the lookup.
	 */
	Method getMethod(String name, Type[] params, Context context);

	/** Returns whether instances of the given type can be assigned to variables of this type.
	 * @param type
	 * @return whether instances of the given type can be assigned to variables of this type
	 */
	boolean isAssignableBy(Type type);

	/** Returns whether instances of this type can be compared (e.g. using &lt;, &lt;=, etc)
	 * to instances of the given type.
	 * @param type
	 * @return whether instances of this type can be compared to instances of the given type
	 */
	boolean isComparableTo(Type type);

	/**
	 * Returns whether instances of this type can be compared for equality
	 * and inequality (i.e. using == and !=) to instances of the given type.
	 * @param type
	 * @return whether instances of this type can be compared for equality to instances of the given type
	 */
	boolean isEqualityComparableTo(Type type);

	/**
	 * Returns whether this type can have null as an instance value.
	 * @return true if the type can have a null value
	 */
	boolean isNillable();

	/**
	 * Returns the value of the '<em><b>Fields</b></em>' containment reference list.
	 * @return the value of the '<em>Fields</em>' containment reference list.
	 */
	EList getFields();

	/** Indicates whether the type referred to actually exists, given the current
	 * imports.
	 * @return whether the type referred to actually exists
	 */
	boolean exists();

	/**
	 * The owning Context is itself a Type, so a Context can be reached from any of its types and
	 * is also a type in its own right.
	 */
	Context getContext();
	void setContext(Context value);

	/** Returns all fields on this Type and all of its super types.
	 * @return all fields on this Type and all of its super types
	 */
	EList getAllFields();

	/** Returns the named field if it exists on this type.
	 * @param name
	 * @return field with given name
	 */
	Field getField(String name);

	/**
	 * Returns the value of the '<em><b>Unqualified Name</b></em>' attribute.
	 * @return the value of the '<em>Unqualified Name</em>' attribute.
	 * @see #setUnqualifiedName(String)
	 */
	String getUnqualifiedName();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.brules.cb.core.model.Type#getUnqualifiedName <em>Unqualified Name</em>}' attribute.
	 * @param value the new value of the '<em>Unqualified Name</em>' attribute.
	 * @see #getUnqualifiedName()
	 */
	void setUnqualifiedName(String value);

	/** Returns methods accessible from this context
	 * @return methods accessible from this context
	 */
	EList getFilteredMethods();
}
