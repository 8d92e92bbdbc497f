package com.ibm.wbiservers.brules.cb.core.model.impl;

import com.ibm.wbiservers.brules.cb.core.CBCoreUtil;
import com.ibm.wbiservers.brules.cb.core.model.CBModelPackage;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.MessageType;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbit.model.resolver.WSDLResolverUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.wst.wsdl.Message;

/**
 * The Class MessageTypeImpl.
 */
public class MessageTypeImpl extends TypeImpl implements MessageType {
	private final static String copyright = "Licensed Material - Property of Example Vendor. All Rights Reserved.".intern();

	/**
	 * The cached value of the '
	 * {@link com.ibm.wbiservers.brules.cb.core.model.impl.MessageTypeImpl#getMessage <em>Message</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.brules.cb.core.model.impl.MessageTypeImpl#getMessage()
	 * @generated
	 * @ordered
	 */
	protected Message message = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected MessageTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return CBModelPackage.eINSTANCE.getMessageType();
	}

	/**
	 * <!-- begin-user-doc -->
	 * The method resolves the message reference if necessary.
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Message getMessage() {
		//If not loaded, load it.
		if (this.message == null) {
			loadMessage();
		}
		//resolve proxy if necessary.
		if (message != null && message.eIsProxy()) {
			Message oldMessage = message;
			message = (Message) eResolveProxy((InternalEObject) message);
			if (message != oldMessage) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, CBModelPackage.MESSAGE_TYPE__MESSAGE, oldMessage, message));
				}
			}
		}
		return message;
	}

	private Message loadMessage(){
		if (this.message != null){
			return this.message;
		}
        String namespace = (String)context.getNamespaces().get(this.getPrefix());
        String prefix = this.getPrefix();
        if (prefix == null){
        	prefix = "";//$NON-NLS-1$
		}
        Object realQName = XMLTypeUtil.createQName(namespace, this.getName(), prefix);

		Message result = WSDLResolverUtil.getMessage(realQName, context.getReferenceObject());
		if (result != null){
			setMessage(result);
		}
		return this.message;	
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * This method only retrieves the reference without resolving it.
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Message basicGetMessage() {
		return message;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setMessage(Message newMessage) {
		Message oldMessage = message;
		message = newMessage;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, CBModelPackage.MESSAGE_TYPE__MESSAGE, oldMessage, message));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case CBModelPackage.MESSAGE_TYPE__NAME:
			return getName();
		case CBModelPackage.MESSAGE_TYPE__PREFIX:
			return getPrefix();
		case CBModelPackage.MESSAGE_TYPE__OPERATORS:
			return getOperators();
		case CBModelPackage.MESSAGE_TYPE__METHODS:
			return getMethods();
		case CBModelPackage.MESSAGE_TYPE__SUPER_TYPES:
			return getSuperTypes();
		case CBModelPackage.MESSAGE_TYPE__ALL_METHODS:
			return getAllMethods();
		case CBModelPackage.MESSAGE_TYPE__FIELDS:
			return getFields();
		case CBModelPackage.MESSAGE_TYPE__CONTEXT:
			if (resolve)
				return getContext();
			return basicGetContext();
		case CBModelPackage.MESSAGE_TYPE__UNQUALIFIED_NAME:
			return getUnqualifiedName();
		case CBModelPackage.MESSAGE_TYPE__SUPER_TYPE:
			if (resolve)
				return getSuperType();
			return basicGetSuperType();
		case CBModelPackage.MESSAGE_TYPE__ALL_FIELDS:
			return getAllFields();
		case CBModelPackage.MESSAGE_TYPE__MESSAGE:
			if (resolve)
				return getMessage();
			return basicGetMessage();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case CBModelPackage.MESSAGE_TYPE__NAME:
			setName((String) newValue);
			return;
		case CBModelPackage.MESSAGE_TYPE__PREFIX:
			setPrefix((String) newValue);
			return;
		case CBModelPackage.MESSAGE_TYPE__OPERATORS:
			getOperators().clear();
			getOperators().addAll((Collection) newValue);
			return;
		case CBModelPackage.MESSAGE_TYPE__METHODS:
			getMethods().clear();
			getMethods().addAll((Collection) newValue);
			return;
		case CBModelPackage.MESSAGE_TYPE__SUPER_TYPES:
			getSuperTypes().clear();
			getSuperTypes().addAll((Collection) newValue);
			return;
		case CBModelPackage.MESSAGE_TYPE__ALL_METHODS:
			getAllMethods().clear();
			getAllMethods().addAll((Collection) newValue);
			return;
		case CBModelPackage.MESSAGE_TYPE__FIELDS:
			getFields().clear();
			getFields().addAll((Collection) newValue);
			return;
		case CBModelPackage.MESSAGE_TYPE__CONTEXT:
			setContext((Context) newValue);
			return;
		case CBModelPackage.MESSAGE_TYPE__UNQUALIFIED_NAME:
			setUnqualifiedName((String) newValue);
			return;
		case CBModelPackage.MESSAGE_TYPE__SUPER_TYPE:
			setSuperType((Type) newValue);
			return;
		case CBModelPackage.MESSAGE_TYPE__ALL_FIELDS:
			getAllFields().clear();
			getAllFields().addAll((Collection) newValue);
			return;
		case CBModelPackage.MESSAGE_TYPE__MESSAGE:
			setMessage((Message) newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case CBModelPackage.MESSAGE_TYPE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case CBModelPackage.MESSAGE_TYPE__PREFIX:
			setPrefix(PREFIX_EDEFAULT);
			return;
		case CBModelPackage.MESSAGE_TYPE__OPERATORS:
			getOperators().clear();
			return;
		case CBModelPackage.MESSAGE_TYPE__METHODS:
			getMethods().clear();
			return;
		case CBModelPackage.MESSAGE_TYPE__SUPER_TYPES:
			getSuperTypes().clear();
			return;
		case CBModelPackage.MESSAGE_TYPE__ALL_METHODS:
			getAllMethods().clear();
			return;
		case CBModelPackage.MESSAGE_TYPE__FIELDS:
			getFields().clear();
			return;
		case CBModelPackage.MESSAGE_TYPE__CONTEXT:
			setContext((Context) null);
			return;
		case CBModelPackage.MESSAGE_TYPE__UNQUALIFIED_NAME:
			setUnqualifiedName(UNQUALIFIED_NAME_EDEFAULT);
			return;
		case CBModelPackage.MESSAGE_TYPE__SUPER_TYPE:
			setSuperType((Type) null);
			return;
		case CBModelPackage.MESSAGE_TYPE__ALL_FIELDS:
			getAllFields().clear();
			return;
		case CBModelPackage.MESSAGE_TYPE__MESSAGE:
			setMessage((Message) null);
			return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case CBModelPackage.MESSAGE_TYPE__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case CBModelPackage.MESSAGE_TYPE__PREFIX:
			return PREFIX_EDEFAULT == null ? prefix != null : !PREFIX_EDEFAULT.equals(prefix);
		case CBModelPackage.MESSAGE_TYPE__OPERATORS:
			return operators != null && !operators.isEmpty();
		case CBModelPackage.MESSAGE_TYPE__METHODS:
			return methods != null && !methods.isEmpty();
		case CBModelPackage.MESSAGE_TYPE__SUPER_TYPES:
			return !getSuperTypes().isEmpty();
		case CBModelPackage.MESSAGE_TYPE__ALL_METHODS:
			return !getAllMethods().isEmpty();
		case CBModelPackage.MESSAGE_TYPE__FIELDS:
			return fields != null && !fields.isEmpty();
		case CBModelPackage.MESSAGE_TYPE__CONTEXT:
			return context != null;
		case CBModelPackage.MESSAGE_TYPE__UNQUALIFIED_NAME:
			return UNQUALIFIED_NAME_EDEFAULT == null ? unqualifiedName != null : !UNQUALIFIED_NAME_EDEFAULT.equals(unqualifiedName);
		case CBModelPackage.MESSAGE_TYPE__SUPER_TYPE:
			return superType != null;
		case CBModelPackage.MESSAGE_TYPE__ALL_FIELDS:
			return allFields != null && !allFields.isEmpty();
		case CBModelPackage.MESSAGE_TYPE__MESSAGE:
			return message != null;
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * This method only adds == and != operators to the list.
	 * 
	 * @generated NOT
	 */
	public EList getOperators() {
		//Message types support only == and !=
		if (operators == null){
			super.getOperators().add("=="); //$NON-NLS-1$
			super.getOperators().add("!="); //$NON-NLS-1$		
		}
		
		return super.getOperators();
	}

	/**
	 * This method returns the message parts from the message.
	 *  
	 * @generated NOT
	 */
	public EList getFields() {
		//Don't re-generate the fields each time this method is called.
		if(fields != null) {
			return super.getFields();
		}

		//If the reference is null then we cannot generate the fields.
		if(getMessage() == null) {
			return 	ECollections.EMPTY_ELIST;
		}
		Message m = getMessage();
		//Get the message parts.
		List parts = m.getEParts();
		List fList = new ArrayList();
		fList = CBCoreUtil.createFieldsFromParsList(this.context, parts);
		super.getFields().addAll(fList);
		return super.getFields();
	}

	/**
	 * This method returns the containing .wsdl file for the message.
	 * @return  The containing .wsdl file for the message.
	 */
	public IFile getContainingFile() {
		Message m = getMessage();
		if (m == null || m.eResource() == null) {
			return null;
		}
		URI uri = m.eResource().getURI();
		String[] segs = uri.segments();
		
		IPath pathRoot = ResourcesPlugin.getWorkspace().getRoot().getLocation();
		for (int i = 1; i < segs.length; i++) {
			pathRoot = pathRoot.append(segs[i]);
		}
		return ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(pathRoot);
	}

	//Message cannot be a java type and thus always returns the jlObject
	public Type getRootJavaType() {
		return getContext().objectType();
	}

	public Type getSuperType() {
		return getContext().objectType();
	}


} //MessageTypeImpl
