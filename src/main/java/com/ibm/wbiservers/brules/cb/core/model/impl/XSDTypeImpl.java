package com.ibm.wbiservers.brules.cb.core.model.impl;

import com.ibm.wbiservers.brules.cb.core.model.CBModelFactory;
import com.ibm.wbiservers.brules.cb.core.model.CBModelPackage;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.JavaType;
import com.ibm.wbiservers.brules.cb.core.model.PrimitiveType;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;
import com.ibm.wbiservers.brules.cb.core.model.util.ResolverAdapter;
import com.ibm.wbiservers.brules.cb.core.model.util.XSDElementHelper;
import com.ibm.wbiservers.brules.cb.core.model.util.XSDUnionTypeHelper;
import com.ibm.wbit.model.resolver.XSDResolverUtil;
import com.ibm.wbit.model.utils.TypeMappingUtils;
import com.ibm.wbit.model.utils.xsd.XSDUtils;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.apache.xerces.dom.ElementNSImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDWildcard;
import org.eclipse.xsd.util.XSDConstants;

/**
 * An implementation of the model object '<em><b>XSD Type</b></em>'.
 * 
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.XSDTypeImpl#getXSDTypeDefinition <em>XSD Type Definition</em>}
 * </li>
 * </ul>
 * </p>
 */

public class XSDTypeImpl extends TypeImpl implements XSDType {

	private static final String copyright = 
		"Licensed Material - Property of Example Vendor  5724-I66, 5724-L01 (C) "+
		"Copyright Example Vendor 2005, 2009 - All Rights Reserved. "+
		"Note to U.S. Government Users Restricted Rights - Use, duplication "+
		"or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.".intern();
	
	/** 
	 * The logger 
	 */
	private final static String CLASS_NAME = XSDTypeImpl.class.getName();
	
	private static Logger logger = Logger
			.getLogger(
					CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");
	
	Resource resource;
	
	/**
	 * Constant NILLABLE_PREFIX
	 */
	public static final String NILLABLE_PREFIX = "nillable:";
	
	/**
	 * Whether this type is the nillable variant, whose name carries {@link #NILLABLE_PREFIX}.
	 */
	protected boolean nillable = false;

	/**
	 * The cached value of the '{@link #getXSDTypeDefinition() <em>XSD Type Definition</em>}' reference.
	 * @see #getXSDTypeDefinition()
	 */
	protected XSDTypeDefinition xSDTypeDefinition = null;

	/**
	 * Complex type definitions already searched for anonymous types, so recursive types are searched once.
	 */
	private final Set anonymousSearchedTypeDefs = new HashSet();

	protected XSDTypeImpl() {
	}

	protected EClass eStaticClass() {
		return CBModelPackage.eINSTANCE.getXSDType();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#isXSDAny()
	 */
	public boolean isXSDAny() {
		// The nillable variant of any counts as any too; the prefix must start with "xsd".
		return getPrefix()!=null && getPrefix().startsWith("xsd") &&
			("any".equals(getName()) || "nillable:any".equals(getName()));
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#isXSDAnyType()
	 */
	public boolean isXSDAnyType() {
		return getPrefix()!=null && getPrefix().startsWith("xsd") &&
			("anyType".equals(getName()) || "nillable:anyType".equals(getName()));
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#isXSDAnyAttribute()
	 */
	public boolean isXSDAnyAttribute() {
		return getPrefix()!=null && getPrefix().startsWith("xsd") &&
			("anyAttribute".equals(getName()) || "nillable:anyAttribute".equals(getName()));
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl#isXSDAnySimpleType()
	 */
	public boolean isXSDAnySimpleType() {
		return getPrefix()!=null && getPrefix().startsWith("xsd") &&
			("anySimpleType".equals(getName()) || "nillable:anySimpleType".equals(getName()));
	}
	
	public XSDTypeDefinition getXSDTypeDefinition() {
	    //If we don't have the thing, get it!
        if (xSDTypeDefinition == null) {
			loadXSD();
		}
		// A proxy definition is resolved on access, and a RESOLVE notification is sent when it
		// changes.
		if (xSDTypeDefinition != null && xSDTypeDefinition.eIsProxy()) {
			XSDTypeDefinition oldXSDTypeDefinition = xSDTypeDefinition;
			xSDTypeDefinition = (XSDTypeDefinition)eResolveProxy((InternalEObject)xSDTypeDefinition);
			if (xSDTypeDefinition != oldXSDTypeDefinition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldXSDTypeDefinition, xSDTypeDefinition));
			}
		}
		return xSDTypeDefinition;
	}

	public void loadXSD() {
		XSDTypeDefinition typeDef = loadXSDTypeDefinition();
        // A failed lookup leaves the definition unset and sends no notification, so the next get
        // tries again.
        if (typeDef == null) return;
        setXSDTypeDefinition(typeDef);
	}

	/**
	 * to load anonymous xsd type for complex type definition
	 * 
	 * @param xSDTypeDefinition
	 */
	private void loadAnonymousXSDTypeDefinition(XSDTypeDefinition xSDTypeDefinition) {
		if(xSDTypeDefinition instanceof XSDComplexTypeDefinition && anonymousSearchedTypeDefs.add(xSDTypeDefinition)){
			List innerElements = XSDUtils.getChildFields((XSDComplexTypeDefinition) xSDTypeDefinition );
			for(Iterator iter = innerElements.iterator();iter.hasNext();){
				XSDElementDeclaration innerElementDecl  = (XSDElementDeclaration)iter.next();	
				XSDTypeDefinition innerTypeDef=innerElementDecl.getAnonymousTypeDefinition();
				if(innerTypeDef != null){
					//backward compatible , for nested anonymous type , field anonyresult needs to exist first.
					XSDTypeImpl anonyResult = (XSDTypeImpl)context.getType(prefix, innerElementDecl.getName());
					if (anonyResult == null) {
						anonyResult = (XSDTypeImpl) CBModelFactory.eINSTANCE.createXSDType();	
						anonyResult.setName(innerElementDecl.getName());
						anonyResult.setPrefix(prefix);
						anonyResult.setXSDTypeDefinition(innerTypeDef);
						context.addType(anonyResult);
					} else {
						if (anonyResult.getXSDTypeDefinition()==null){
							anonyResult.setXSDTypeDefinition(innerTypeDef);
						}
					}
					Field innerElementField =createField2(getContext(),innerElementDecl.getName(),innerElementDecl.getName(),innerElementDecl,innerTypeDef);	
					if (innerElementField.getType()instanceof XSDType){
						XSDType innerElementFieldXSDType =(XSDType)innerElementField.getType();
						innerElementFieldXSDType.getFields();
		
					}	
					
					loadAnonymousXSDTypeDefinition(innerTypeDef);
				}
				// Named complex child types are searched too, so anonymous types nested inside
				// them are found.
				if (innerElementDecl.getTypeDefinition()instanceof XSDComplexTypeDefinition){
					loadAnonymousXSDTypeDefinition(innerElementDecl.getTypeDefinition());
				}
			}
		}
	}

	public Object getQName(){
		Context localContext = getContext();
		String ns = (String) localContext.getNamespaces().get(getPrefix());
		String prefix = getPrefix();
		if(prefix == null){
			prefix = "";
		}
		// The QName uses the name without the nillable prefix, so both variants of a type point to
		// the same schema type.
		return XMLTypeUtil.createQName(ns, getTypeName(),getPrefix());
	}

	public XSDTypeDefinition loadXSDTypeDefinition() {
	    final String methodName = "loadXSDTypeDefinition()";
	    if(logger.isLoggable(WsLevel.FINEST)) {
	    	logger.entering(CLASS_NAME, methodName);
	    	logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "this = {0}", this);
	    }
		
	    //The object that references the type
		Object referenceObject = context.getReferenceObject();
		
		//Grab the ResolverAdapter from the object that references the type
		ResolverAdapter adapter = null;
		if(referenceObject != null){
		List adapters = context.getReferenceObject().eAdapters();
		for(int i = 0;i<adapters.size();i++)
			{
				if(adapters.get(i) instanceof ResolverAdapter){
					adapter = (ResolverAdapter) adapters.get(i);
					break;
				}
			}
		}

		// A resolver attached to the referencing object takes its place as the schema lookup
		// scope.
		if(adapter!=null && adapter.getResolver() != null)
		//If there is a specific resolver for this object, use it 
		referenceObject = adapter.getResolver();
		
		//If we already have the thing, don't bother loading again
		if(xSDTypeDefinition !=null) {
			return xSDTypeDefinition;
		}
		
		Object qName = getQName();
		logger.logp(WsLevel.FINEST, CLASS_NAME, "loadXSDTypeDefinition()", "qName = {0}", qName);
		xSDTypeDefinition = XSDResolverUtil.getXSDTypeDefinition(qName ,referenceObject);
		
		// A name not found in its own namespace is tried again as a built-in XML Schema type.
		if (xSDTypeDefinition==null){
			Object tempQName = XMLTypeUtil.createQName("http://www.w3.org/2001/XMLSchema",getTypeName(),"xsd");
			xSDTypeDefinition = XSDResolverUtil.getXSDTypeDefinition(tempQName,referenceObject);
		}
		
		// Then an element declaration of the same name is tried; its anonymous simple or complex
		// type becomes the definition.
		if (xSDTypeDefinition==null){
            
            XSDElementDeclaration element = XSDResolverUtil.getXSDElementDeclaration(qName,referenceObject);
			
            if(element != null && 
            		(element.getAnonymousTypeDefinition() instanceof XSDComplexTypeDefinition ||
            		 element.getAnonymousTypeDefinition() instanceof XSDSimpleTypeDefinition)){
				
				xSDTypeDefinition = element.getAnonymousTypeDefinition();
				
			}
			
			//an element with an anonymous complex type: load the anonymous types of its children
			if (element != null && element.getAnonymousTypeDefinition() != null && 
					xSDTypeDefinition instanceof XSDComplexTypeDefinition) {
				List innerElements = XSDUtils.getChildFields(
						(XSDComplexTypeDefinition) xSDTypeDefinition);
				for (Iterator iter = innerElements.iterator(); iter.hasNext();) {
					
					XSDElementDeclaration innerElementDecl = (XSDElementDeclaration) iter
							.next();
					XSDTypeDefinition innerTypeDef = innerElementDecl
							.getAnonymousTypeDefinition();
					if (innerTypeDef != null) {
						Field innerElementField =createField2(getContext(),innerElementDecl.getName(),innerElementDecl.getName(),innerElementDecl,innerTypeDef);
						XSDTypeDefinition baseType= innerTypeDef.getBaseType();
						// Loading begins at the anonymous child's base, because its own nested
						// elements are handled by createField2.
						loadAnonymousXSDTypeDefinition(baseType);
						if (innerElementField.getType()instanceof XSDType){
							XSDType innerElementFieldXSDType =(XSDType)innerElementField.getType();
							// getFields is called to build the fields of the nested type now.
							innerElementFieldXSDType.getFields();
					
						}
					}
				}
			}
			
		}
		
		logger.exiting(CLASS_NAME, "loadXSDTypeDefinition()", xSDTypeDefinition);
		return xSDTypeDefinition;
	}
	
	/**
	 * return the name without the "nillable:" prefix
	 * @return String
	 */
	public String getTypeName() {
		if (nillable) {
			// A nillable type's name is "nillable:" plus the schema name; the prefix length is cut
			// off, e.g. "nillable:int" gives "int".
			return getName().substring(NILLABLE_PREFIX.length());
		}
		return getName();
	}

	public XSDTypeDefinition basicGetXSDTypeDefinition() {
		return xSDTypeDefinition;
	}

	public void setXSDTypeDefinition(XSDTypeDefinition newXSDTypeDefinition) {
		XSDTypeDefinition oldXSDTypeDefinition = xSDTypeDefinition;
		xSDTypeDefinition = newXSDTypeDefinition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldXSDTypeDefinition, xSDTypeDefinition));
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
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
				if (resolve) return getContext();
				return basicGetContext();
			case 8:
				return getUnqualifiedName();
			case 9:
				if (resolve) return getSuperType();
				return basicGetSuperType();
			case 10:
				return getAllFields();
			case 11:
				if (resolve) return getXSDTypeDefinition();
				return basicGetXSDTypeDefinition();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setPrefix((String)newValue);
				return;
			case 2:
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
			case 11:
				setXSDTypeDefinition((XSDTypeDefinition)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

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
			case 11:
				setXSDTypeDefinition((XSDTypeDefinition)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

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
			case 11:
				return xSDTypeDefinition != null;
		}
		return eDynamicIsSet(eFeature);
	}

	public EList getOperators() {
		if(operators == null) {
			// For union types the operators come from the union helper.
			if(XSDUnionTypeHelper.startValidate(this, null,(byte) 2)) {
				return super.getOperators();
			}
			
			// Non-simple types, and types rooted at BigDecimal, get only == and !=, plus + for
			// string; other simple types take their Java type's operators.
			if(!(isSimpleType() || getRootJavaType().getName().equals("java.math.BigDecimal"))) {
				super.getOperators().add("==");
				super.getOperators().add("!=");
				if("string".equals(getName()) || (NILLABLE_PREFIX+"string").equals(getName())) {
					super.getOperators().add("+");
				}
			} else {
				if (getRootJavaType() != null) {
					super.getOperators().addAll(getRootJavaType().getOperators());
				}
			}
		}

		return super.getOperators();
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbiservers.brules.cb.core.model.Type#isAssignableBy(com.ibm.wbiservers.brules.cb.core.model.Type)
	 */
	public boolean isAssignableBy(Type typeToSubstituteWith) {
		// Special case for nillable elements
		if(isNillable() && typeToSubstituteWith == getContext().nullType()) {
			return true;
		}
		
		if (typeToSubstituteWith == null) {
			return false;
		}
		
		// XSD Any is considered empty and only assignable by another XSD Any
		if(typeToSubstituteWith.isXSDAny()) {
			return isXSDAny();
		}

		// XSD anyAttribute is considered empty and only assignable by another XSD anyAttribute  
		if(typeToSubstituteWith.isXSDAnyAttribute()) {
			return isXSDAnyAttribute();
		}
		
		if(isXSDAny()) {
			return typeToSubstituteWith.isXSDAny();
		}
		
		if(isXSDAnyAttribute()) {
			return typeToSubstituteWith.isXSDAnyAttribute();
		}
		
		// anyType accepts every value except the wildcard types any and anyAttribute, which are
		// handled above.
		if(isXSDAnyType()) {
			return true;
		}
		
		// anySimpleType accepts anyType, itself and simple-typed values, but no complex values.
		if(isXSDAnySimpleType()) {
			return typeToSubstituteWith.isXSDAnyType() ||
			typeToSubstituteWith.isXSDAnySimpleType()  ||
			typeToSubstituteWith.isXSDSimpleType();			
		}
		
		if(typeToSubstituteWith.isXSDAnyType()) {
			return true;
		}

		if(typeToSubstituteWith.isXSDAnySimpleType()) {
			return isXSDAnyType() ||
			isXSDAnySimpleType()  ||
			isXSDSimpleType();			
		}
		
		if(XSDUnionTypeHelper.startValidate(this, typeToSubstituteWith, (byte) 65)){
			return XSDUnionTypeHelper.validationResult();
		}

		//complex types are only assignable by complex types, and simple by simple
		if(typeToSubstituteWith.isXSDComplexType() ^ isXSDComplexType()){
			return false;
		}
		
		boolean isSimpleType= "xsd".equals(getPrefix())
			&& getRootJavaType() instanceof PrimitiveType;

		// Complex and user-defined types are matched by schema derivation; only xsd built-in
		// primitives defer to their Java type.
		if(!isSimpleType && typeToSubstituteWith instanceof XSDTypeImpl) {
			return isAssignableByXSDType((XSDType) typeToSubstituteWith);
		}
		
		// A List-valued field never assigns to a single-valued XSD type.
		if(typeToSubstituteWith instanceof JavaType && "java.util.List".equals(typeToSubstituteWith.getName())) {
			return false;
		}
		
		if(getRootJavaType() != null) {
			boolean isAssignable = getRootJavaType().isAssignableBy(typeToSubstituteWith);
			if(isAssignable) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @param xsdType
	 * @return whether the given type or one of its XSD super types is compatible with this type
	 */
	private boolean isAssignableByXSDType(XSDType xsdType) {
		
		//It might be not good enough, consider the struct case:
		// <element name="ElemType">
		//  <complexType>.....</complexType>
		// </element>
		// <element name="ElemType2">
		//  <complexType>.....</complexType>
		// </element>
		// They identical, but "ElemType2" can be assigned to "ElemType" only,
		// becuase you can go one depth, the typeDef of superType is NOT the right XSDTypeDefinition.
		// it's "anyType".
		
REACH_THE_ROOT:
		for(Type type = xsdType;type instanceof XSDType; type = type.getSuperType()){
			XSDTypeDefinition rightXSDTypeDefination = ((XSDType)type).getXSDTypeDefinition();
			// Compares this type's cached definition field directly, so it must already be loaded;
			// a null on both sides counts as a match.
			if(isCompatibleXSDTypeDefs(this.xSDTypeDefinition, rightXSDTypeDefination)) {
				return true;
			}
			
			// Stops at anyType, since every complex type derives from it and matching there would
			// accept anything.
			if(type.getName().equals("anyType")) {//no need to go deeper.
				break REACH_THE_ROOT;
			}
		}
		return false;
	}

	public static boolean isCompatibleXSDTypeDefs(XSDTypeDefinition left,
			XSDTypeDefinition right) {
		if (left instanceof XSDSimpleTypeDefinition
				&& right instanceof XSDSimpleTypeDefinition) {
			XSDSimpleTypeDefinition rootLeft = getRootXSDSimpleType(
					(XSDSimpleTypeDefinition) left);
			XSDSimpleTypeDefinition rootRight = getRootXSDSimpleType(
					(XSDSimpleTypeDefinition) right);

			// Two simple types are compatible when their restriction chains meet the same
			// primitive, e.g. a restriction of xsd:string and xsd:string itself.
			return rootLeft == rootRight;
		}
		// Complex types must be the very same definition object; structural equality is not
		// checked.
		return left == right;
	}

	/**
	 * Returns the last simple type in the base type chain before anySimpleType.
	 */
	public static XSDSimpleTypeDefinition getRootXSDSimpleType(
			XSDSimpleTypeDefinition type) {
		XSDSimpleTypeDefinition root = null;

		// Walks the base chain and returns the type just below anySimpleType; for
		// xsd:anySimpleType itself the result is null.
		for (; type != null; type = type.getBaseTypeDefinition()) {
			if (XSDConstants.isAnySimpleType(type))
				return root;

			root = type;
		}

		return root;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbiservers.brules.cb.core.model.Type#isComparableTo(com.ibm.wbiservers.brules.cb.core.model.Type)
	 */
	public boolean isComparableTo(Type typeToCompareTo) {
		if (typeToCompareTo == null) {
			return false;
		}
	
		if(isXSDAnyType()) {
			return false;
		}

		if(isXSDAnySimpleType()) {
			return false;
		}
		
		if(typeToCompareTo.isXSDAnyType()) {
			return false;
		}

		if(typeToCompareTo.isXSDAnySimpleType()) {
			return false;
		}
		
		if (XSDUnionTypeHelper.isXsdUnion(this) || XSDUnionTypeHelper.isXsdUnion(typeToCompareTo)) {
			return false;
		}
		
		if(getRootJavaType() != null) {
			
			return getRootJavaType().isComparableTo(typeToCompareTo);
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbiservers.brules.cb.core.model.Type#isEqualityComparableTo(com.ibm.wbiservers.brules.cb.core.model.Type)
	 */
	public boolean isEqualityComparableTo(Type typeToCompareTo) {
		if (typeToCompareTo == null) {
			return false;
		}
		
		// Special case for nillable elements
		if(isNillable() && typeToCompareTo==getContext().nullType()) {
			return true;
		}
		
		if(isXSDAnyType()) {
			return false;
		}

		if(isXSDAnySimpleType()) {
			return false;
		}
		
		if(typeToCompareTo.isXSDAnyType()) {
			return false;
		}

		if(typeToCompareTo.isXSDAnySimpleType()) {
			return false;
		}
		
		if (XSDUnionTypeHelper.isXsdUnion(this) || XSDUnionTypeHelper.isXsdUnion(typeToCompareTo)) {
			return false;
		}
		
		if(getRootJavaType() != null) {
			
			return getRootJavaType().isEqualityComparableTo(typeToCompareTo);
		}
		return false;
	}


	public boolean isNillable() {
		//xsd complex types are implicitly nillable.
		return nillable || !isSimpleType();
	}

	public void setNillable(boolean nillable) {
		this.nillable = nillable;
	}
	

	public boolean exists() {
		return getXSDTypeDefinition() != null; 
	}
	
	public Type getRootJavaType() {
		Type type = this;
		// Follows super types until the first non-XSD type, which is the Java type this XSD type
		// is mapped to.
		while(type instanceof XSDType) {
			type=type.getSuperType();
		}
		
		if(type != null) {
			return type;
		}
		
		// A chain that ends in null maps to the object type, so callers get a non-null result.
		return context.objectType();
	}

	public boolean isSimpleType() {
		// For built-in xsd types, "simple" means mapped to a primitive type, not the kind of
		// schema definition.
		if("xsd".equals(getPrefix())) {
			return getRootJavaType() instanceof PrimitiveType;
		}
		
		Type superT = getSuperType();
		// The super-type check guards against a type that is its own super type, which would
		// recurse endlessly.
		if(superT!=null && superT != this) {
			return ((TypeImpl)superT).isSimpleType();
		}
		
		XSDTypeDefinition typeDef = getXSDTypeDefinition();
		return typeDef instanceof XSDSimpleTypeDefinition;
	}

	public boolean isXSDSimpleType() {
		XSDTypeDefinition typeDef = getXSDTypeDefinition();
		return typeDef instanceof XSDSimpleTypeDefinition;
	}

	public boolean isXSDComplexType() {
		XSDTypeDefinition typeDef = getXSDTypeDefinition();
		return typeDef instanceof XSDComplexTypeDefinition;
	}
	
	public EList getMethods() {
		if (XSDUnionTypeHelper.startValidate(this, null, (byte) 3)) {
			return super.getMethods();
		}
		
		if(getRootJavaType() != null) {
			return getRootJavaType().getMethods();
		}
		return super.getMethods();
	}
	
	/**
	 * Returns a new list each time, holding only this type's fields, which already include
	 * inherited ones.
	 */
	public EList getAllFields() {
		EList fieldsList = (EList)new BasicEList();
		fieldsList.addAll(getFields());
		return fieldsList;
	}
	
	public EList getAllMethods() {
			EList allMethods = (EList)new BasicEList();
			EList superclasses = getSuperTypes();
			Iterator iter = superclasses.iterator();
			while (iter.hasNext()) {
				Type type = (Type) iter.next();
				allMethods.addAll(type.getMethods());
			}
			
			// For union types the methods gathered by the union helper are added after those of
			// the super types.
			if (XSDUnionTypeHelper.startValidate(this, null, (byte) 3)) {
				allMethods.addAll(super.getMethods());
			}
		return allMethods;
	}
	
	/**
	 * To get the fields
	 */
	public EList getFields() {
		// For union types the fields come from the union helper, which fills them through
		// addUnionSubFields.
		if (XSDUnionTypeHelper.startValidate(this, null, (byte) 1)) {
			return super.getFields();
		}
		
		//Don't try to do this in XSD:Simple types!
		if(fields == null && !isSimpleType()) {
			XSDTypeDefinition typeDef = getXSDTypeDefinition();
			
			// The definition may not exist.  If the XSD is unavailable for the type we will
			// end up here.
			if(typeDef!=null) {
				if(typeDef instanceof XSDSimpleTypeDefinition) {
					// A non-simple type backed by a simple definition has no fields of its own and
					// takes them all from its super type.
					super.getFields().addAll(getSuperType().getFields());
					return super.getFields();
				}
				List fieldsList = new ArrayList();
				// check whether typeDef has simple content.
				XSDSimpleTypeDefinition xsdSimpleTypeDef = typeDef.getSimpleType();
				if(xsdSimpleTypeDef !=null) {
					fieldsList.addAll(getValuePlaceHolderField(xsdSimpleTypeDef));
				}
				if(typeDef instanceof XSDComplexTypeDefinition){
					//complexType or simple base complex content, that contains particles.
					
					fieldsList.addAll(getFieldsList(typeDef));
				}
				
				super.getFields().addAll(fieldsList);
				if (getSuperType() instanceof XSDType) {
					super.getFields().addAll(getSuperType().getFields());
				}
				
				// Own fields go in before the super type's fields, so when a name repeats with the
				// same type, the own field survives.
				removeDuplicateFields(super.getFields());				
				return super.getFields();					
			} else {
				// With no XSD definition reachable, fields still come from the super type, which
				// getSuperType sets to the void type in that case.
				super.getFields().addAll(getSuperType().getFields());
				return super.getFields();							
			}
		}
		else { 
			return super.getFields();
		}
	}
	
    private static void removeDuplicateFields(List fields) {

        Map fieldMap = new HashMap(fields.size());
        Iterator fieldIter = fields.iterator();
        while(fieldIter.hasNext()) {
            Field field = (Field) fieldIter.next();
            Field matching = (Field) fieldMap.get(field.getName());
            // A later field with the same name and the identical Type object is dropped; a
            // same-named field of a different type is kept and replaces the earlier one in the
            // lookup map, so both stay in the list.
            if(matching != null && field.getType() == matching.getType()) { //Type equality, not field equality
                //Where we see duplicates, if they have the same type, we ditch one.
                fieldIter.remove();
            } else {
                //Otherwise, we just map the field
                fieldMap.put(field.getName(), field);
            }
        }
    }
	
	/**
	 * Builds the fields of a complex type from its elements, attributes and wildcards.
	 */
	public List getFieldsList(XSDTypeDefinition typeDef) {
		List fList = new ArrayList();
		List l = XSDUtils.getBOFields((XSDComplexTypeDefinition) typeDef , true);
		//XSD tool kit for particle, unifying  attribute and element into one list.
		for (Iterator iter = l.iterator(); iter.hasNext();) {
			Object next = iter.next();
			if (next instanceof XSDElementDeclaration){
				XSDElementDeclaration element = (XSDElementDeclaration) next;
				addElementField(element, fList, null);
				List<XSDElementDeclaration> substElements = XSDUtils.getSubstitutableElements(element);
				for (XSDElementDeclaration substElement : substElements) {
					addElementField(substElement, fList, element);
				}
				
			}else if (next instanceof XSDAttributeDeclaration){
				XSDAttributeDeclaration attr=(XSDAttributeDeclaration)next;
				String attrName =attr.getName();
				if (attrName==null)
					attrName=attr.getResolvedAttributeDeclaration().getName();
	            // Attribute fields carry an "@" prefix so they cannot clash with element fields of
	            // the same name.
	            attrName = "@"+ attrName;
				Field partField = createField(getContext(),attrName,attr);
				
				fList.add(partField);
				
			}else if (next instanceof XSDWildcard){
				XSDWildcard any = (XSDWildcard) next;
				
				// Remote future enhancement this test can use
				// any.getNamespace() and  any.getProcessContents() to
				// support the case when the future enhancement allows
				// users to specify which specific attributes can go
				// in there. For now a single <xsd:anyAttribute>
				// handles ALL possible cases.
				if((any.getElement() instanceof ElementNSImpl) && 
						("anyAttribute".compareTo(((ElementNSImpl)any.getElement()).getLocalName()) == 0)) {
					// At most one "@xsd:anyAttribute" field and one "xsd:any" field are added,
					// however many wildcards the content model declares.
					Field existing = basicGetField(fList, "@xsd:anyAttribute");
					if(existing == null) {
						Type type = getContext().getXSDType("anyAttribute", "http://www.w3.org/2001/XMLSchema");
						Field partField = createField("@xsd:anyAttribute", type);
						fList.add(partField);
					}
				} else {
			        Field existing = basicGetField(fList, "xsd:any");
			        if(existing == null) {
				        Type type = getContext().getXSDType("any", "http://www.w3.org/2001/XMLSchema");
				        Field partField = createField("xsd:any", type);
				        fList.add(partField);
			        }
				}
				
			}else{
				// getBOFields is expected to return only elements, attributes and wildcards;
				// anything else stops field building.
				throw new IllegalStateException("Unknow attribute kind");
			}
			
		}
		return fList;
	}

	/**
	 * This method simplifies the implementation of \getFieldsList()\.  When creating a fieldList for a
	 * complex type it is common for it to contain child elements.  In cases where such an element
	 * can substitute another element this method will handle the resolution.  Otherwise, \getFieldsList()\
	 * would have to write very similar code. 
	 *  
	 * @param element
	 * @param elementList
	 * @param substGroupHead
	 */
	protected void addElementField(XSDElementDeclaration element, List elementList, XSDElementDeclaration substGroupHead) {
		String elementName = element.getName();
		if(elementName == null && element.getResolvedElementDeclaration() != null) {
			elementName = element.getResolvedElementDeclaration().getName();
		}

		XSDTypeDefinition innerTypeDef = element.getAnonymousTypeDefinition();
		if(innerTypeDef == null && element.getResolvedElementDeclaration() != null) {
			innerTypeDef = element.getResolvedElementDeclaration().getAnonymousTypeDefinition();
		}
		if(innerTypeDef instanceof XSDComplexTypeDefinition) {
			elementList.add(createField2(getContext(), elementName, elementName, element,innerTypeDef));
		} else {
			elementList.add(createField(getContext(), elementName, element, substGroupHead));					
		}
	}
	
	/**
	 * Tries to find a field with the name from the list
	 * 
	 * @param fields
	 * @param name
	 * @return the first field matching the name, or null
	 */
	private static Field basicGetField(List fields, String name) {
		if(fields==null || name==null){
			return null;
		}
		
		for(Iterator iter = fields.iterator(); iter.hasNext();) {
			Field field = (Field) iter.next();
			if(name.compareTo(field.getName())==0) {
				return field;
			}
		}
			

		return null;
	}

	/**
	 * @param xsdSimpleTypeDef
	 * @return
	 */
	public List getValuePlaceHolderField(XSDSimpleTypeDefinition xsdSimpleTypeDef) {
		// add : fields of xsd:simpleType extension.
		final String VALUE = "value";
		String valueAttrName = VALUE;
		List fList = new ArrayList();
		Field partField = createField(getContext(),valueAttrName,xsdSimpleTypeDef.getName(),xsdSimpleTypeDef);
		fList.add(partField);
		return fList;
		
	}

		
	public static Field createField(Context context,String fieldName,String typeName, XSDTypeDefinition typeDef) {
		Type fieldType = context.getXSDType(typeName, typeDef.getTargetNamespace());
		return createField(fieldName, fieldType);
	}
	
	public static Field createField2(Context context,String fieldName,String typeName, XSDElementDeclaration element,XSDTypeDefinition typeDef) {
		Type fieldType=null;
		int maxOccurs = XSDElementHelper.getMaxOccurs(element);
		// A maxOccurs above one, or a negative value, makes the field a java.util.List; the
		// anonymous type is then neither created nor registered for this field.
		if (maxOccurs > 1 || maxOccurs <0) {
			fieldType = context.getJavaType("java.util.List");	
		}

		if (fieldType == null) {
			// The type name is suffixed with ";" and the XPath of the anonymous definition, so two
			// anonymous types under elements with the same name get separate entries in the
			// context instead of sharing one.
			fieldType = context.getXSDType(typeName+";"+getXPathLocation(typeDef), typeDef.getTargetNamespace());	
			if (fieldType instanceof XSDType){
				XSDType xsdType=(XSDType) fieldType;
				xsdType.setXSDTypeDefinition(typeDef);
			}
		}
		
		return createField(fieldName, fieldType);

	}

	/**
	 * 
	 * @param context
	 * @param fieldName
	 * @param attribute
	 * @return
	 */
	public static Field createField(Context context,String fieldName,XSDAttributeDeclaration attribute) {
		XSDAttributeDeclaration resolvedAttribute = attribute.getResolvedAttributeDeclaration();
		if(fieldName == null) {
			fieldName = resolvedAttribute.getName();
		}

		
		XSDTypeDefinition typeDef = resolvedAttribute.getType();
		String typeName = getTypeName(typeDef);
		
		// An attribute that is not required (minOccurs other than 1) gets the nillable variant of
		// its type, so it can be compared with or assigned null.
		if(XSDUtils.getMinOccurs(attribute)!=1){
			Type fieldType = ((ContextImpl)context).getXSDNillableType(typeName, typeDef.getTargetNamespace());
			return createField(fieldName, fieldType);
		}
		else {
	        return createField(context, fieldName, typeName, typeDef);
		}
	}
	
	/**
	 * 
	 * @param context
	 * @param name
	 * @param decl
	 * @return
	 */
	public static Field createField(Context context,String name,XSDElementDeclaration decl)
	{
		return createField(context, name, decl, null);
	}

	/**
	 * @param context
	 * @param fieldName
	 * @param element
	 * @param substGroupHead
	 * @return
	 */
	public static Field createField(Context context,String fieldName,
			XSDElementDeclaration element, XSDElementDeclaration substGroupHead) {
		Type fieldType;
		XSDElementDeclaration resolvedElement= element.getResolvedElementDeclaration();
		if(fieldName == null) {
			fieldName = resolvedElement.getName();
		}
		XSDTypeDefinition typeDef = resolvedElement.getType();
		String typeName = getTypeName(typeDef);
		
		String ns = typeDef.getTargetNamespace();

		int minOccurs;
		
		// tell the difference between local and global elements based on the containment of the element 
		if(element.eContainer() instanceof XSDSchema) {
			// A global element has no occurrence bounds of its own, so only nillable="true" lets
			// it be absent (minOccurs 0); otherwise it counts as required.
			minOccurs = element.isNillable() ? 0 : 1;
		} else {
			if(substGroupHead != null) {
				// A member of a substitution group takes its occurrence bounds from the group
				// head, because it stands in the head's place in the content model.
				minOccurs = XSDUtils.getMinOccurs(substGroupHead);
			} else {
				minOccurs = XSDUtils.getMinOccurs(element);				
			}
		}
		
		boolean hasAnonymousInnterType = (element.getAnonymousTypeDefinition()!=null);
		
		Type inheritedType = null;
	
		int maxOccurs = 1;
		if(substGroupHead != null){
			maxOccurs = XSDElementHelper.getMaxOccurs(substGroupHead);
		} else {
			maxOccurs = XSDElementHelper.getMaxOccurs(element);
		}
		// Repetition is checked before the anonymous type, so a repeating element with an inline
		// complex type still becomes a List field.
		if (maxOccurs>1||maxOccurs<0){
			inheritedType= context.getJavaType("java.util.List"); 
		} 
		else if(hasAnonymousInnterType){
			XSDTypeDefinition baseTypeDefn =  element.getAnonymousTypeDefinition().getBaseType();
			// Unless the anonymous type derives straight from anyType, the base type's namespace
			// is used to look up the field type.
			if (!baseTypeDefn.getName().equals("anyType")) {
				 ns=  baseTypeDefn.getTargetNamespace();
			}
			inheritedType=context.getXSDType(typeName,ns);
			
			// The cached definition is replaced only when it differs from the anonymous type's
			// base.
			if (!baseTypeDefn.equals(((XSDType)inheritedType).getXSDTypeDefinition()))
			{
				((XSDType)inheritedType).setXSDTypeDefinition(typeDef);
			}
		}
		else{
			if (typeName == null) {
				inheritedType = null;

			} else if (element.isNillable() || minOccurs == 0
					|| resolvedElement.isNillable()) {
				inheritedType = ((ContextImpl) context).getXSDNillableType(
						typeName, ns);
			} else {
				inheritedType = context.getXSDType(
						typeName, ns);
			}
		}
		fieldType=inheritedType;
		return createField(fieldName, fieldType);
		
	}
	
	/**
	 * Creates a settable field that is not directly accessed.
	 */
	private static Field createField(String fieldName,Type fieldType) {
		// Every field built here is settable but not directly accessed.
		Field result = CBModelFactory.eINSTANCE.createField();
		result.setName(fieldName);
		result.setType(fieldType);
		result.setDirectAccess(false);
		result.setSettable(true);
		return result;
	}
	
	/**
	 * Gets the name of the type, using the logic in XSDUtils#getDisplayNameFromXSDType
	 * 
	 * @param typeDef Type definition to get the name for
	 * @return the name of the type or of its nearest named base type, or null
	 */
	public static String getTypeName(XSDTypeDefinition typeDef) {
		for (; typeDef != null; typeDef = typeDef.getBaseType()) {
			String name = XSDUtils.getDisplayNameFromXSDType(typeDef);
			if (name!=null){
				return name;
			}
			name = typeDef.getName();
			if (name != null) {
				// A type with no own name takes the first named base type, so an anonymous
				// restriction of a named simple type reports that base's name; null means no type
				// up the chain had one.
				return name;
			}
		}
		return null;
	}
	
	/**
	 * The super type is calculated based on the base
	 * type of the XML schema type definition.
	 */
	public Type getSuperType() {

		XSDTypeDefinition typeDef;
		// The super type is worked out once and cached; later calls return the stored value.
		if(superType != null) {
			return super.getSuperType();
		}
		
		// Built-in xsd types map straight to a Java or primitive type where a mapping exists,
		// without loading a schema.
		if("xsd".equals(getPrefix())) {
			superType = getKnownSuperType(this.context, getName());
			if (superType!=null){
				setSuperType(superType);
				return super.getSuperType();
			}
		}
		
		typeDef = getXSDTypeDefinition();
		
		if(typeDef instanceof XSDSimpleTypeDefinition) {
			String typeName = getTypeName(typeDef);
			// A simple type whose name maps to a Java type uses that type; otherwise the super
			// type is the XSD type of its base.
			superType= getKnownSuperType(this.context, typeName);
			if(superType == null) {
				XSDTypeDefinition superTypeDef = typeDef.getBaseType();
				if(superTypeDef != null) {
					String superTypeName = getTypeName(superTypeDef);
					String ns = superTypeDef.getTargetNamespace();
					superType= context.getXSDType(superTypeName, ns);
				}
			}
		}
		else if(typeDef != null) {
			XSDTypeDefinition superTypeDef = typeDef.getBaseType(); 
			String superTypeName = superTypeDef.getName();
			// An anonymous base is skipped for its own named base, one level only.
			if(superTypeName ==null){
			superTypeName=superTypeDef.getBaseType().getName();
			}
			String ns = superTypeDef.getTargetNamespace();
			superType= context.getXSDType(superTypeName, ns);
			// A base that the context cannot resolve falls back to the object type, so the chain
			// still ends in a Java type.
			if(superType==null) {
					superType = getContext().objectType();
			} else if(superType instanceof XSDTypeImpl) {
				XSDTypeImpl xsdSuperType = (XSDTypeImpl) superType;
				// A super type without a definition gets its base definition here, so it need not
				// be resolved again by name.
				if(xsdSuperType.basicGetXSDTypeDefinition() == null) {
					xsdSuperType.setXSDTypeDefinition(superTypeDef);
				}
			}
		}
		else {
			// With no definition the super type is the void type, which marks the type as missing.
			superType =this.getContext().voidType();
		}
		setSuperType(superType);
		return super.getSuperType();
	}

	/**
	 * This method looks for known simple type definitions that we understand.
	 * We should not, as a general rule, use the xsd.xmi for anything other than
	 * global types we have defined in our xsd prefix.
	 * 
	 * @param context
	 * @param typeName
	 * @return
	 */
	private static Type getKnownSuperType(Context context, String typeName){
		
		// any and anyAttribute are special.  Only Object has a valid interpretation
		// of any or anyAttribute without full XSD access at runtime.
		if("any".equals(typeName) || "anyAttribute".equals(typeName)) {
			return context.objectType();
		}
		
		String mappedType = TypeMappingUtils.xsdToJava(typeName);
		
		if(mappedType == null) {
			return null;
		}
		
		//Byte arrays map to Object
		if(mappedType.equals("[byte")) {
			return context.objectType();
		}
		Type type = null;
		if(mappedType.indexOf('.')>0) {
			type= context.getType("java", mappedType);
		}
		else {
			type= context.getType("prim", mappedType);
		}
		if(type == null){
			//Fall back to looking up the Java type directly
			type= context.getJavaType(mappedType);
		}
		return type;
	}
	
	/**
	 * Generates xpath Location string.
	 * @param typeDef
	 * @return
	 */
	public static String getXPathLocation(XSDTypeDefinition typeDef) {
		StringBuffer buffer = new StringBuffer();
		EObject parent = typeDef.eContainer();
		while(parent !=null && !(parent instanceof XSDSchema)) {
		
			if(parent instanceof XSDElementDeclaration) {
				XSDElementDeclaration declaration = (XSDElementDeclaration) parent;
				String name = declaration.getName();
				if(name != null) {
					buffer.insert(0, name);
				} else {
					buffer.insert(0, "]");
					// An unnamed element is located by its index among its container's children,
					// giving segments such as "/[2]"; segments are prepended, so the result reads
					// from the outermost element down to the type.
					buffer.insert(0, parent.eContainer().eContents().indexOf(declaration));
					buffer.insert(0, "[");
				}
				buffer.insert(0, "/");
			}

			parent=parent.eContainer();
		}
		
		return buffer.toString();
	}

	/**
	 * @param subType
	 */
	public void addUnionSubFields(Type subType) {
		super.getFields().addAll(subType.getFields());
	}
	
	/**
	 * @param subType
	 */
	public void addUnionSubOperators(Type subType) {
		super.getOperators().addAll(subType.getOperators());
	}
	
	/**
	 * @param subType
	 */
	public void addUnionSubMethods(Type subType) {
		super.getMethods().addAll(subType.getMethods());		
	}
} //XSDTypeImpl
