package com.ibm.wbiservers.brules.cb.core.model.impl;

import com.ibm.wbiservers.brules.cb.core.model.CBModelPackage;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.PrimitiveType;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.util.DecimalTypeHelper;
import com.ibm.wbiservers.brules.cb.core.model.util.XSDUnionTypeHelper;
import com.ibm.websphere.logging.WsLevel;

import java.util.Collection;
import java.util.HashMap;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PrimitiveTypeImpl extends TypeImpl implements PrimitiveType {
		
	private static final String CLASS_NAME = PrimitiveTypeImpl.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");
	private HashMap operatorsCache = new HashMap();
	
    /**
     * Protected constructor.
     */
    protected PrimitiveTypeImpl(){
        super();
    }
    
    /**
     * Return the static EClass for this class.
     */
    protected EClass eStaticClass() {
        return CBModelPackage.eINSTANCE.getPrimitiveType();
    }
    /**
     * Mechanism for getting a value from a particular feature.
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        // Feature IDs 0 to 10 are the derived IDs of the PrimitiveType EClass. They must stay
        // aligned with CBModelPackage. Any other ID goes to the dynamic feature handling.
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
                // With resolve set to false, the unresolved reference is returned, so a proxy is
                // not loaded.
                if (resolve) return getContext();
                return basicGetContext();
            case 8:
                return getUnqualifiedName();
            case 9:
                if (resolve) return getSuperType();
                return basicGetSuperType();
            case 10:
                return getAllFields();
        }
        return eDynamicGet(eFeature, resolve);
    }
    /**
     * Mechanism for setting a value for a particular feature.
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setName((String)newValue);
                return;
            case 1:
                setPrefix((String)newValue);
                return;
            case 2:
                // Many-valued features are replaced by clearing and then adding all items.
                // newValue must be a Collection, and a null value throws after the list has
                // already been cleared.
                getOperators().clear();
                getOperators().addAll((Collection)newValue);
                return;
            case 3:
                getMethods().clear();
                getMethods().addAll((Collection)newValue);
                return;
            case 4:
                getSuperTypes().clear();
                getSuperTypes().addAll((Collection)newValue);
                return;
            case 5:
                getAllMethods().clear();
                getAllMethods().addAll((Collection)newValue);
                return;
            case 6:
                getFields().clear();
                getFields().addAll((Collection)newValue);
                return;
            case 7:
                setContext((Context)newValue);
                return;
            case 8:
                setUnqualifiedName((String)newValue);
                return;
            case 9:
                setSuperType((Type)newValue);
                return;
            case 10:
                getAllFields().clear();
                getAllFields().addAll((Collection)newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }
    /**
     * Mechanism for unsetting a value for a particular feature.
     */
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
                setContext((Context)null);
                return;
            case 8:
                setUnqualifiedName(UNQUALIFIED_NAME_EDEFAULT);
                return;
            case 9:
                setSuperType((Type)null);
                return;
            case 10:
                getAllFields().clear();
                return;
        }
        eDynamicUnset(eFeature);
    }
    /**
     * Mechanism for determing if a particular feature has been set.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 1:
                return PREFIX_EDEFAULT == null ? prefix != null : !PREFIX_EDEFAULT.equals(prefix);
            case 2:
                return operators != null && !operators.isEmpty();
            case 3:
                return methods != null && !methods.isEmpty();
            case 4:
                // Super types and all methods are tested through their getters rather than their
                // fields, so reading isSet may compute or create those lists.
                return !getSuperTypes().isEmpty();
            case 5:
                return !getAllMethods().isEmpty();
            case 6:
                return fields != null && !fields.isEmpty();
            case 7:
                return context != null;
            case 8:
                return UNQUALIFIED_NAME_EDEFAULT == null ? unqualifiedName != null : !UNQUALIFIED_NAME_EDEFAULT.equals(unqualifiedName);
            case 9:
                return superType != null;
            case 10:
                return allFields != null && !allFields.isEmpty();
        }
        return eDynamicIsSet(eFeature);
    }	
    
	public String getPrefix() {
		// The prefix is fixed for all primitive types. setPrefix through eSet does not change what
		// this returns, while eIsSet for feature 1 still reads the stored prefix field.
		return "prim"; //$NON-NLS-1$
	}

	/**
	 * Returns the operators for this primitive type, cached by type name.
	 */
	public EList getOperators() {
		// The cache lookup uses getName(), so two primitive types with the same name in one
		// instance share an entry. A null name is allowed as a HashMap key.
		EList result = (EList)operatorsCache.get(getName());
		if (result == null) {			
			String[] ops = new String[0];
			String[] numberOperators = { "+", "-", "*", "/", "%", "==", "!=", ">", "<", "<=", ">=" }; //$NON-NLS-12$ //$NON-NLS-11$ //$NON-NLS-10$ //$NON-NLS-9$ //$NON-NLS-8$ //$NON-NLS-7$ //$NON-NLS-6$ //$NON-NLS-5$ //$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$
			String[] booleanOperators = { "&&", "||", "==", "!=" }; //$NON-NLS-4$ //$NON-NLS-3$ //$NON-NLS-2$ //$NON-NLS-1$
			
			// Operator lists are keyed by type name and built on first use. Boolean gets logical
			// and equality operators, void gets an empty list, and every other primitive
			// (including char) gets arithmetic and relational operators. The lookup dereferences
			// context, so context must be set before the first call.
			if (this == context.booleanType()) {
				ops = booleanOperators;
			} else if (this == context.voidType()) {
				ops = new String[0];
			} else {
				ops = numberOperators;
			}
			result = new BasicEList(ops.length);
			for (int i = 0; i < ops.length; i++) {
				result.add(ops[i]);							
			}
			// The cached list is the same object returned on every later call. Clearing or adding
			// through eSet or eUnset (feature 2) therefore changes what getOperators returns from
			// then on. The cache is per instance and is not rebuilt if the name changes.
			operatorsCache.put(getName(), result);
		}
		return result;
	}
	
	public boolean isSimpleType() {
		return true;
	}	


	/**
	 * <!-- begin-user-doc -->
	 * Introduced to allow us to treat XSD Primitive Types in the same manner
	 * as simple types defined by XML Schema.
	 * @return true
	 * @see com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#isXSDSimpleType()
	 * <!-- end-user-doc -->
	 */
	public boolean isXSDSimpleType() {
		return true;
	}

	public Type getRootJavaType() {
		// A primitive type is its own root Java type. The comparison methods rely on this when
		// they reduce other types.
		return this;
	}	
	
	public boolean isAssignableBy(Type typeToSubstitute) {
		final String methodName = "isAssignableBy(typeToSubstitute)"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, typeToSubstitute);
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "this = {0}", //$NON-NLS-1$
				this);
		}
		
		if (typeToSubstitute == null) {
			return false;
		} else if (typeToSubstitute.isXSDAnyType ()) {
			return true;
		} else if (typeToSubstitute.isXSDAnySimpleType ()) {
			return true;
		// If it is a decimal, we can only assign it to double
		} else if (DecimalTypeHelper.isDecimalType(typeToSubstitute)) {
			return DecimalTypeHelper.isComparableToDecimal (this);						
		}
		// Note - if we are a decimal, and the type to be compared is of standard Java primitive,
		// a cast to this type will not automatically happen, and the model will have few options
		// to deal with the situation.
		if (!(typeToSubstitute instanceof PrimitiveTypeImpl)) {
			// A non-primitive type is reduced to its root Java type before the primitive checks
			// run. If that gives null or a non-primitive type, the result is false.
			typeToSubstitute = ((TypeImpl)typeToSubstitute).getRootJavaType();
		}
		if (typeToSubstitute == null) {
			return false;
		} else if (!(typeToSubstitute instanceof PrimitiveTypeImpl)) {
			return false;
		} else if (this == context.voidType() || typeToSubstitute == context.voidType()) {
			return false;
		} else if (this == typeToSubstitute) {
			// Widening follows the Java order byte/char, short, int, long, float, double. For
			// example, long accepts int, short, char and byte, but not float. Boolean is reached
			// only through the identity check above, so it accepts nothing but itself.
			return true;
		} else if (this == context.doubleType()) {
			return typeToSubstitute == context.floatType() || 
				typeToSubstitute == context.longType() || 
				typeToSubstitute == context.intType() || 
				typeToSubstitute == context.shortType() || 
				typeToSubstitute == context.charType() || 
				typeToSubstitute == context.byteType();
		} else if (this == context.floatType()) {
			return typeToSubstitute == context.longType() || 
				typeToSubstitute == context.intType() || 
				typeToSubstitute == context.shortType() || 
				typeToSubstitute == context.charType() || 
				typeToSubstitute == context.byteType(); 
		} else if (this == context.longType()) {
			return typeToSubstitute == context.intType() || 
				typeToSubstitute == context.shortType() || 
				typeToSubstitute == context.charType() || 
				typeToSubstitute == context.byteType();
		} else if (this == context.intType()) {
			return typeToSubstitute == context.shortType() || 
				typeToSubstitute == context.charType() || 
				typeToSubstitute == context.byteType();
		} else if (this == context.shortType()) {
			// Short accepts char here even though a Java char value above 32767 does not fit in a
			// short. Byte and char accept only themselves and fall to the final else.
			return typeToSubstitute == context.charType() || 
				typeToSubstitute == context.byteType();
		} else {
			return false;
		}
	}

	public boolean isComparableTo(Type typeToCompareTo) {
		// Any-type, any-simple-type and union operands are rejected here. In isAssignableBy the
		// first two are accepted, so the two methods differ on purpose in these cases.
		if (typeToCompareTo == null) {
			return false;		
		} else if (typeToCompareTo.isXSDAnyType ()) {
			return false;
		} else if (typeToCompareTo.isXSDAnySimpleType ()) {
			return false;
		} else if (XSDUnionTypeHelper.isXsdUnion(typeToCompareTo)) {
			return false;
		} else if (DecimalTypeHelper.isDecimalType(typeToCompareTo)) {
			// If it is a decimal, we can only compare this to double
			return DecimalTypeHelper.isComparableToDecimal (this);
		}
		if (!(typeToCompareTo instanceof PrimitiveTypeImpl)) {						
			typeToCompareTo = ((TypeImpl)typeToCompareTo).getRootJavaType();
		}
		if (typeToCompareTo == null) {
			return false;
		} else if (!(typeToCompareTo instanceof PrimitiveTypeImpl)) {
			return false;
		} else if (this == context.voidType() || typeToCompareTo == context.voidType()) {
			return false;
		// Java boolean type is not comparable to a number type
		} else {
			// After the reduction, any two non-void, non-boolean primitives are
			// ordering-comparable, including char against double.
			return (this != context.booleanType() && typeToCompareTo != context.booleanType());
		}
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * Returns true if the target type can be compared against this
	 * type for equality or inequality.
	 * This has been overridden from the usual implementation since
	 * the Java primitives block the standard behavior of
	 * {@link com.ibm.wbiservers.brules.cb.core.model.Type#isComparableTo(Type) <em>is Comparable to</em>}.  
	 * If the types are both boolean, they are equality comparable, but not comparable.
	 * For any of the remaining Java number types, if the types are comparable, they can
	 * be evaluated for equality and inequality.
	 * <!-- end-user-doc -->
	 * @param typeToCompareTo
	 * @return <code>true</code> if the types can be evaluated
	 *   for equality or inequality, otherwise <code>false</code>
	 * @see com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#isEqualityComparableTo(com.ibm.wbiservers.brules.cb.core.model.Type)
	 * @see #isComparableTo(Type)
	 */
	public boolean isEqualityComparableTo(Type typeToCompareTo) {
		if (typeToCompareTo == null) {
			return false;		
		} else if (typeToCompareTo.isXSDAnyType ()) {
			return false;
		} else if (typeToCompareTo.isXSDAnySimpleType ()) {
			return false;
		} else if (XSDUnionTypeHelper.isXsdUnion(typeToCompareTo)) {
			return false;
		} else if (DecimalTypeHelper.isDecimalType(typeToCompareTo)) {
			// If it is a decimal, we can only compare this to double
			return DecimalTypeHelper.isComparableToDecimal (this);
		}
		if (!(typeToCompareTo instanceof PrimitiveTypeImpl)) {						
			typeToCompareTo = ((TypeImpl)typeToCompareTo).getRootJavaType();
		}
		if (typeToCompareTo == null) {
			return false;
		} else if (!(typeToCompareTo instanceof PrimitiveTypeImpl)) {
			return false;
		} else if (this == context.voidType() || typeToCompareTo == context.voidType()) {
			// Void is excluded before the identity check, so void is not even equality-comparable
			// with itself.
			return false;
		} else if (this == typeToCompareTo) {
			return true;
		} else {
			// This branch is reached only when the two types differ, so the trailing identity test
			// never changes the result. Boolean is equality-comparable only with boolean, through
			// the identity check above.
			return (this != context.booleanType() && typeToCompareTo != context.booleanType()) || this == typeToCompareTo;		
		}
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * Returns false as non Object types cannot have a null value. 
	 * <!-- end-user-doc -->
	 * @return always <code>false</code>
	 * @see com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#isNillable()
	 */
	public boolean isNillable () {
		// Primitive values cannot hold null, so no primitive type is nillable.
		return false;
	}		
}
