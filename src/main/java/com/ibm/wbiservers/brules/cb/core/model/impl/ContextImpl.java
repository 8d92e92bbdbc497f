package com.ibm.wbiservers.brules.cb.core.model.impl;

import com.ibm.wbiservers.brules.cb.core.model.CBModelFactory;
import com.ibm.wbiservers.brules.cb.core.model.CBModelPackage;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;
import com.ibm.wbit.model.utils.TypeMappingUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Context</b></em>'. <!-- end-user-doc
 * -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.ContextImpl#getResource <em>Resource</em>}</li>
 * <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.ContextImpl#getTypes <em>Types</em>}</li>
 * <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.ContextImpl#getTypeRegistry <em>Type Registry</em>}</li>
 * <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.ContextImpl#getReferenceObject <em>Reference Object</em>}</li>
 * <li>{@link com.ibm.wbiservers.brules.cb.core.model.impl.ContextImpl#getNamespaces <em>Namespaces</em>}</li>
 * </ul>
 * </p>
 * 
 */
public class ContextImpl extends TypeImpl implements Context {
    private static final String copyright =
        "Licensed Material - Property of Example Corp. (C) Copyright Example Corp. - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
        + "restricted by contract with Example Corp.".intern();

    /**
     * The string literals used below are simply Strings representing some pieces of text used throughout the
     * Context Builder Code.
     */
    private static final String COLON = ":";
    private static final String SLASH = "/";
    private static final String SEMI_COLON = ";";

    /**
     * The default value of the '{@link #getResource() <em>Resource</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getResource()
     * @generated
     * @ordered
     */
    protected static final IResource RESOURCE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getResource() <em>Resource</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @see #getResource()
     * @generated
     * @ordered
     */
    protected IResource resource = RESOURCE_EDEFAULT;

    /**
     * Creates a context and populate it with the needed primitive Java Types.
     * 
     */
    public void init() {
        EMap namespaces = getNamespaces();
        namespaces.put("xsd", "http://www.w3.org/2001/XMLSchema");
        namespaces.put("wsdl", "http://schemas.xmlsoap.org/wsdl/");
        namespaces.put("java", "http://com.ibm.wbiservers.brules.cb.core/java/");
        namespaces.put("prim", "http://com.ibm.wbiservers.brules.cb.core/prim/");
        String[] types = new String[] { "boolean", "byte", "double", "float", "int", "long", "short", "void", "char" };
        for (int i = 0; i < types.length; i++) {
            String tName = types[i];
            Type t = CBModelFactory.eINSTANCE.createPrimitiveType();
            t.setName(tName);
            t.setPrefix("prim");
            addType(t);
        }
        for (int i = 0; i < types.length - 2; i++) {
            /**
             * Create the XSD Types matching the primitive types, except void and char.
             */
            getXSDType(types[i], "http://www.w3.org/2001/XMLSchema");
        }
        String[] jTypes = new String[] { "java.lang.String", "null", "java.lang.Object" };
        for (int i = 0; i < jTypes.length; i++) {
            String tName = jTypes[i];
            getJavaType(tName);
        }
        // Register the XSD string type
        getXSDType("string", "http://www.w3.org/2001/XMLSchema");
    }

    /**
     * The cached value of the '{@link #getNamespaces() <em>Namespaces</em>}' map. 
     */
    protected EMap namespaces = null;

    /**
     * The cached value of the '{@link #getTypes() <em>Types</em>}' containment reference list. 
     */
    protected EList types = null;

    /**
     * The cached value of the '{@link #getTypeRegistry() <em>Type Registry</em>}' map. 
     */
    protected EMap typeRegistry = null;

    /**
     * The cached value of the '{@link #getReferenceObject() <em>Reference Object</em>}' reference.  
     */
    protected EObject referenceObject = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected ContextImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return CBModelPackage.eINSTANCE.getContext();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public IResource getResource() {
        return resource;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setResource(IResource newResource) {
        IResource oldResource = resource;
        resource = newResource;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11,
                oldResource, resource));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public EList getTypes() {
        if (types == null) {
            types =
                (EList)new EObjectContainmentEList(Type.class, this, 13);
        }
        return types;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public EMap getTypeRegistry() {
        if (typeRegistry == null) {
            typeRegistry =
                new EcoreEMap(CBModelPackage.eINSTANCE.getEStringToTypeMapEntry(),
                    EStringToTypeMapEntryImpl.class, this, 14);
        }
        return typeRegistry;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public EObject getReferenceObject() {
        if (referenceObject != null && referenceObject.eIsProxy()) {
            EObject oldReferenceObject = referenceObject;
            referenceObject = eResolveProxy((InternalEObject)referenceObject);
            if (referenceObject != oldReferenceObject) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                        15, oldReferenceObject, referenceObject));
            }
        }
        return referenceObject;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public EObject basicGetReferenceObject() {
        return referenceObject;
    }

    /**
     * @return always null
     */
    @Override
    public Type getRootJavaType() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setReferenceObject(EObject newReferenceObject) {
        EObject oldReferenceObject = referenceObject;
        referenceObject = newReferenceObject;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                15, oldReferenceObject, referenceObject));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public EMap getNamespaces() {
        if (namespaces == null) {
            namespaces =
                new EcoreEMap(EcorePackage.eINSTANCE.getEStringToStringMapEntry(),
                    EStringToStringMapEntryImpl.class, this, 12);
        }
        return namespaces;
    }

    /**
     * Generates a Qualified Name (a prefix part meant to be appended to a type name) for a prefix and
     * namespace within the context Namespace cache.
     */
    public String qNamePrefix(String sugestionPrefix, String namespace) {
        EMap namespaces = getNamespaces();
        Set entries = namespaces.entrySet();
        Iterator iter = entries.iterator();
        String prefixFound = null;
        while(iter.hasNext()) {
            Map.Entry entry = (Map.Entry)iter.next();
            if (compareNamespaces(namespace, (String)entry.getValue())) {
                prefixFound = (String)entry.getKey();
                if (prefixFound.compareTo(sugestionPrefix) == 0) {
                    return prefixFound;
                }
            }
        }
        if (prefixFound != null) {
            return prefixFound;
        }
        String cachedNamespace = (String)namespaces.get(sugestionPrefix);
        if (cachedNamespace == null) {
            namespaces.put(sugestionPrefix, namespace);
            return sugestionPrefix;
        }
        int index = namespaces.size();
        String newSugestionPrefix = null;
        do {
            index++;
            newSugestionPrefix = sugestionPrefix + index;
        } while(namespaces.containsKey(newSugestionPrefix));
        namespaces.put(newSugestionPrefix, namespace);
        return newSugestionPrefix;
    }

    /**
     * Two namespaces are equal if both are null or they match ignoring case.
     */
    private boolean compareNamespaces(final String ns1, final String ns2) {
        if (ns1 == null) {
            return ns2 == null ? true : false;
        }
        if (ns2 == null) {
            return ns1 == null ? true : false;
        }
        if (ns1.equalsIgnoreCase(ns2)) {
            return true;
        } else {
            return false;
        }
    }

    public Type getType(String aPrefix, String aName) {
        return (Type)getTypeRegistry().get(aPrefix + ":" + aName);
    }

    /**
     * Returns the registered JavaType with the passed in name, creating and registering it if needed.
     * 
     * @param typeName the name of the JavaType to return
     * @return the JavaType with that name.
     */
    public Type getJavaType(String typeName) {
        typeName = resolveJava5GenericNameToJava4Names(typeName);
        Type result = getType("java", typeName);
        if (result == null) {
            result = CBModelFactory.eINSTANCE.createJavaType();
            result.setName(typeName);
            result.setPrefix("java");
            addType(result);
        }
        return result;
    }

    /**
     * Gets a registered primitive Type with this name.
     */
    public Type getPrimType(String typeName) {
        Type result = getType("prim", typeName);
        if (result == null) {
            throw new IllegalStateException("Unexpected metatype - primitive type should be pre-defined");
        }
        return result;
    }

    public Type getXSDType(String typeName, String namespace) {
        String prefix = qNamePrefix("xsd", namespace);
        Type result = getType(prefix, typeName);
        if (result == null) {
            result = CBModelFactory.eINSTANCE.createXSDType();
            result.setName(typeName);
            result.setPrefix(prefix);
            addType(result);
        }
        return result;
    }

    public XSDTypeImpl getXSDTypeFromXPath(String typeName, String namespace) {
        final int parentIdx = typeName.indexOf(SEMI_COLON);
        final int xpathIdx = typeName.indexOf(SLASH);
        final String typeIndexRegex = "\\[\\d+\\]";
        final String indexRegex = "\\[|\\]";
        if (xpathIdx == -1) {
            return (XSDTypeImpl)getXSDType(typeName, namespace);
        }
        final String parentTypeName = typeName.substring(0, parentIdx);
        final String xpathStr = typeName.substring(xpathIdx + 1);
        XSDTypeImpl type = (XSDTypeImpl)getXSDType(parentTypeName, namespace);
        final XSDTypeDefinition typeDef = ((XSDType)type).getXSDTypeDefinition();
        final EObject parent = typeDef.eContainer();
        for (String typeStr : xpathStr.split(SLASH)) {
            if (type.getName().equals(typeStr)) {
                return type;
            }
            if (typeStr.matches(typeIndexRegex)) {
                final int typeIndex =
                    Integer.valueOf(typeStr.replaceAll(indexRegex, ""));
                final Object typeObject = parent.eContainer().eContents().get(typeIndex);
                if (typeObject instanceof XSDNamedComponent) {
                    final XSDNamedComponent namedCompTyped = (XSDNamedComponent)typeObject;
                    type =
                        (XSDTypeImpl)getXSDType(namedCompTyped.getName(),
                            namedCompTyped.getTargetNamespace());
                }
            } else {
                final Field field = type.getField(typeStr);
                if (field != null) {
                    type = (XSDTypeImpl)field.getType();
                }
            }
        }
        return type;
    }

    public Type getXSDNillableType(String typeName, String namespace) {
        String prefix = qNamePrefix("xsd", namespace);
        String mappedType = TypeMappingUtils.xsdToJava(typeName);
        XSDTypeImpl type = null;
        if (mappedType == null) {

            if (typeName.indexOf(SEMI_COLON) != -1) {
                type = getXSDTypeFromXPath(typeName, namespace);
            } else {
                type = (XSDTypeImpl)getXSDType(typeName, namespace);
            }

            if (!type.isSimpleType()) {
                return type;
            }
        } else {
            type = (XSDTypeImpl)getType(prefix, typeName);
            // The type maps to Java: unless it is SOAP encoded, fall back to the standard XSD type
            if (type == null && !"http://schemas.xmlsoap.org/soap/encoding/".equals(namespace)) {
                type = (XSDTypeImpl)getType("xsd", typeName);
            }
            if (type == null) {
                type = (XSDTypeImpl)CBModelFactory.eINSTANCE.createXSDType();
                type.setName(typeName);
                type.setPrefix(prefix);
                addType(type);
            }
            // Resolve the super type of the base type
            type.getSuperType();
        }
        Type result = getType(prefix, "nillable:" + typeName);
        if (result == null) {
            result = CBModelFactory.eINSTANCE.createXSDType();
            result.setName("nillable:" + typeName);
            result.setPrefix(prefix);
            result.setSuperType(type);
            ((XSDType)result).setXSDTypeDefinition(((XSDType)type).getXSDTypeDefinition());
            ((XSDType)result).setNillable(true);
            addType(result);
        }
        return result;
    }

    /** {@inheritDoc} 
     * @see com.ibm.wbiservers.brules.cb.core.model.Context#doesXSDTypeExist(java.lang.String,
     * java.lang.String)
     */
    public boolean doesXSDTypeExist(String typeName, String namespace) {
        if (typeName == null || typeName.length() == 0 || namespace == null || namespace.length() == 0) {
            return false;
        }
        final String prefix = qNamePrefix("xsd", namespace);
        Type result = getType(prefix, typeName);
        if (result == null) {
            result = getXSDType(typeName, namespace);
            if (result.exists()) {
                return true;
            } else {
                removeType(result);
                return false;
            }
        } else {
            return result.exists();
        }
    }

    public Type getMessageType(String typeName, String namespace) {
        String prefix = qNamePrefix("wsdl", namespace);
        Type result = getType(prefix, typeName);
        if (result == null) {
            result = CBModelFactory.eINSTANCE.createMessageType();
            result.setName(typeName);
            result.setPrefix(prefix);
            addType(result);
        }
        return result;
    }

    public void addType(Type type) {
        String key = type.getPrefix() + ":" + type.getName();
        if (getTypeRegistry().get(key) == null) {
            type.setContext(this);
            getTypes().add(type);
            getTypeRegistry().put(key, type);
        }

    }

    public void removeType(Type type) {
        String key = type.getPrefix() + ":" + type.getName();
        if (getTypeRegistry().get(key) != null) {
            getTypes().remove(type);
            getTypeRegistry().removeKey(key);
        }
    }

    public Type nullType() {
        return getType("java", "null");
    }

    public Type objectType() {
        return getType("java", "java.lang.Object");
    }

    public Type voidType() {
        return getType("prim", "void");
    }

    public Type stringType() {
        return getType("java", "java.lang.String");
    }

    public Type xsdStringType() {
        return getType("xsd", "string");
    }

    public Type booleanType() {
        return getType("prim", "boolean");
    }

    public Type byteType() {
        return getType("prim", "byte");
    }

    public Type charType() {
        return getType("prim", "char");
    }

    public Type doubleType() {
        return getType("prim", "double");
    }

    public Type floatType() {
        return getType("prim", "float");
    }

    public Type intType() {
        return getType("prim", "int");
    }

    public Type longType() {
        return getType("prim", "long");
    }

    public Type shortType() {
        return getType("prim", "short");
    }

    /**
     * @return always null
     */
    @Override
    public String getPrefix() {
        return null;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass,
        NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 12:
                    return ((InternalEList)getNamespaces()).basicRemove(otherEnd, msgs);
                case 13:
                    return ((InternalEList)getTypes()).basicRemove(otherEnd, msgs);
                case 14:
                    return ((InternalEList)getTypeRegistry()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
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
            case 11:
                return getResource();
            case 12:
                return getNamespaces();
            case 13:
                return getTypes();
            case 14:
                return getTypeRegistry();
            case 15:
                if (resolve)
                    return getReferenceObject();
                return basicGetReferenceObject();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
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
                setResource((IResource)newValue);
                return;
            case 12:
                getNamespaces().clear();
                getNamespaces().addAll((Collection)newValue);
                return;
            case 13:
                getTypes().clear();
                getTypes().addAll((Collection)newValue);
                return;
            case 14:
                getTypeRegistry().clear();
                getTypeRegistry().addAll((Collection)newValue);
                return;
            case 15:
                setReferenceObject((EObject)newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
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
                setResource(RESOURCE_EDEFAULT);
                return;
            case 12:
                getNamespaces().clear();
                return;
            case 13:
                getTypes().clear();
                return;
            case 14:
                getTypeRegistry().clear();
                return;
            case 15:
                setReferenceObject((EObject)null);
                return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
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
                return UNQUALIFIED_NAME_EDEFAULT == null ? unqualifiedName != null
                    : !UNQUALIFIED_NAME_EDEFAULT.equals(unqualifiedName);
            case 9:
                return superType != null;
            case 10:
                return allFields != null && !allFields.isEmpty();
            case 11:
                return RESOURCE_EDEFAULT == null ? resource != null : !RESOURCE_EDEFAULT
                    .equals(resource);
            case 12:
                return namespaces != null && !namespaces.isEmpty();
            case 13:
                return types != null && !types.isEmpty();
            case 14:
                return typeRegistry != null && !typeRegistry.isEmpty();
            case 15:
                return referenceObject != null;
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (resource: ");
        result.append(resource);
        result.append(')');
        return result.toString();
    }

} //ContextImpl
