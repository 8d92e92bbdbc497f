package com.ibm.wbiservers.brules.cb.core.model.util;

import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.impl.XSDTypeImpl;

import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDVariety;

/**
 * Validation state lives in static fields, so calls are not reentrant: a nested or concurrent
 * startValidate overwrites the type and result of an outer one.
 */
public class XSDUnionTypeHelper {
	// validation types
	public static final byte VALIDATE_UNION_GETFIELDS = 1;
	public static final byte VALIDATE_UNION_GETOPERATORS = 2;
	public static final byte VALIDATE_UNION_GETMETHODS = 3;		
	public static final byte VALIDATE_UNION_IS_ASSIGNABLE = 65;
	public static final byte VALIDATE_UNION_IS_COMPARABLE = 66;
	public static final byte VALIDATE_UNION_IS_EQ_COMPARABLE = 67;	
	
	// validation result
	protected static boolean validationResult = false;
	
	protected static byte currentValidationType;
	
	public static boolean validationResult(){return validationResult;}
	
	/**
	 * Start validation 
	 * @param lhsType
	 * @param rhsType
	 * @param validationType
	 * @return true - is identified as union type and validation performed; false - is not union type
	 */
	public static boolean startValidate(Type lhsType, Type rhsType, byte validationType){
		currentValidationType = validationType;
		// Codes of 65 and above are binary checks where either side may be the union; the lower
		// codes only look at the left-hand type.
		if (currentValidationType >= VALIDATE_UNION_IS_ASSIGNABLE){
			return validateUnionBS(lhsType, rhsType);
		}
		else {
			XSDSimpleTypeDefinition defLHS = getUnionTypeDef(lhsType); 
			if (defLHS != null){
				// The return value only says a union was found; the outcome is read afterwards
				// through validationResult().
				validationResult = validateUnion(true, defLHS, lhsType, rhsType);
				return true;
			}
			return false;
		}
	}

	/**
	 * Check if it's XSD Union type
	 * @param type
	 * @return true if the type is an XSD union type
	 */
	public static boolean isXsdUnion(Type type){
		return (getUnionTypeDef(type) != null);
	}
	
	/**
	 * The left side is tried first, so when both types are unions only the left one is expanded
	 * against the whole right type.
	 */
	protected static boolean validateUnionBS(Type lhsType, Type rhsType){
		XSDSimpleTypeDefinition defLHS = getUnionTypeDef(lhsType); 
		if (defLHS != null){
			validationResult = validateUnion(true, defLHS, lhsType, rhsType);
			return true;
		}		
		XSDSimpleTypeDefinition defRHS = getUnionTypeDef(rhsType); 
		if (defRHS != null){
			validationResult = validateUnion(false, defRHS, lhsType, rhsType);
			return true;
		}
		return false; 		
	}
	
	/**
	 * Returns true as soon as one member type passes, so a union is assignable if any member is;
	 * an empty member list gives false.
	 */
	protected static boolean validateUnion(boolean validateLeftHand, XSDSimpleTypeDefinition unionTypeDef, Type lhsType, Type rhsType){
		// Only the assignability check is handled for union types; any other validation type yields false
		if (currentValidationType != VALIDATE_UNION_IS_ASSIGNABLE){
			return false;
		}
		
		Iterator memberTypeDefinitions = unionTypeDef.getMemberTypeDefinitions().iterator();
		String typeName;
		while(memberTypeDefinitions.hasNext()){
			XSDSimpleTypeDefinition memberTypeDefinition = (XSDSimpleTypeDefinition) memberTypeDefinitions.next();
			typeName = XSDTypeImpl.getTypeName(memberTypeDefinition);
			// if member xsd type is anonymous simpleType type we use base type 
			if (nameIdenticalToContainer(memberTypeDefinition, typeName)) {
				if (memberTypeDefinition.getBaseType() != null)	{					
					if ( memberTypeDefinition.getBaseType().getName() != null)	{
						typeName = memberTypeDefinition.getBaseType().getName();
					}
					else {
						continue;
					}
				}
				else {
					continue;
				}
			}			
			// find appropriate Type in union by name
			if (typeName == null) {
				continue;
			}
			
			String ns = memberTypeDefinition.getTargetNamespace();
			// The lookup always goes through lhsType's context, so lhsType must be non-null even
			// when the right side is the union.
			Type subTypeInUnion = lhsType.getContext().getXSDType(typeName,ns);

			if(subTypeInUnion!=null && subTypeInUnion instanceof XSDTypeImpl)
				((XSDTypeImpl) subTypeInUnion).loadXSD();
			
			// handle 'operator' call on union by calling operator on member Types
			Type leftHandType = subTypeInUnion;
			Type rightHandType = rhsType;
			
			// When the right side is the union, each member becomes the right operand and the
			// original left type stays on the left.
			if(!validateLeftHand && lhsType != null){
				rightHandType = subTypeInUnion;
				leftHandType = lhsType;				
			}
			
			if (currentValidationType == VALIDATE_UNION_IS_ASSIGNABLE){		
				// subTypeInUnion can be null when the name does not resolve in the context; such a
				// member is skipped.
				if (leftHandType != null && leftHandType.isAssignableBy(rightHandType)) {
					return true;
				}					
			}
			else if (currentValidationType == VALIDATE_UNION_IS_COMPARABLE){		
				if (leftHandType.isComparableTo(rightHandType)) {
					return true;
				}					
			}
			else if (currentValidationType == VALIDATE_UNION_IS_EQ_COMPARABLE){		
				if (leftHandType.isEqualityComparableTo(rightHandType)) {
					return true;
				}					
			}
			// collect the members of the union's sub types
			else if (lhsType instanceof XSDTypeImpl){
				if (currentValidationType == VALIDATE_UNION_GETFIELDS){
					((XSDTypeImpl)lhsType).addUnionSubFields(subTypeInUnion);
				}				
				else if (currentValidationType == VALIDATE_UNION_GETOPERATORS){
					((XSDTypeImpl)lhsType).addUnionSubOperators(subTypeInUnion);
				}				
				else if (currentValidationType == VALIDATE_UNION_GETMETHODS){
					((XSDTypeImpl)lhsType).addUnionSubMethods(subTypeInUnion);
				}				
			}
		}
		return false;		
	}

	/**
	 * True only when the type's container is a named component whose name equals typeName; a null
	 * type, name or container name gives false.
	 */
	protected static boolean nameIdenticalToContainer(XSDTypeDefinition typeDef, String typeName) {
		if (typeDef == null || typeName == null) {
			return false;
		}
			
		EObject container = typeDef.eContainer();
		if (container != null && container instanceof XSDNamedComponent && ((XSDNamedComponent)container).getName()!= null ){
			return ((XSDNamedComponent)container).getName().equals(typeName);
		}

		return false;
	}

	
	protected static XSDSimpleTypeDefinition getUnionTypeDef(Type type){
		if (type == null){
			return null;
		}
		if (type instanceof XSDTypeImpl){		
			XSDTypeDefinition typeDef = ((XSDTypeImpl)type).getXSDTypeDefinition();			
			if (typeDef != null){
				if (typeDef instanceof XSDSimpleTypeDefinition){
					XSDSimpleTypeDefinition simpleTypeDef = (XSDSimpleTypeDefinition)typeDef;
					// Only simple types of union variety qualify; complex types, atomic and list
					// simple types all give null.
					if (simpleTypeDef.getVariety().getValue() == XSDVariety.UNION){
						return simpleTypeDef;
					}
				}
				return null;
			}
		}					
		return null;
	}

}
