package com.ibm.wbiservers.common.componentdef.impl;

import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.common.componentdef.ComponentdefFactory;
import com.ibm.wbiservers.common.componentdef.ComponentdefPackage;
import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.common.componentdef.Property;
import com.ibm.wbiservers.common.componentdef.WSDL;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Component Def</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#getTargetNameSpace <em>Target Name Space</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#getComponentDescription <em>Component Description</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#getPackageName <em>Package Name</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#getImplName <em>Impl Name</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#getPresentationTimezone <em>Presentation Timezone</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#getRuntimeData <em>Runtime Data</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#isDirty <em>Dirty</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#getUserManagedModificationDate <em>User Managed Modification Date</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#isSyncNameAndDisplayName <em>Sync Name And Display Name</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#getOperationDefs <em>Operation Defs</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#getWSDL <em>WSDL</em>}</li>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl#getProperties <em>Properties</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class ComponentDefImpl extends EObjectImpl implements ComponentDef {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getTargetNameSpace() <em>Target Name Space</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetNameSpace()
	 * @generated
	 * @ordered
	 */
	protected static final String TARGET_NAME_SPACE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetNameSpace() <em>Target Name Space</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTargetNameSpace()
	 * @generated
	 * @ordered
	 */
	protected String targetNameSpace = TARGET_NAME_SPACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getComponentDescription() <em>Component Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComponentDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String COMPONENT_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComponentDescription() <em>Component Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComponentDescription()
	 * @generated
	 * @ordered
	 */
	protected String componentDescription = COMPONENT_DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getPackageName() <em>Package Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPackageName()
	 * @generated
	 * @ordered
	 */
	protected static final String PACKAGE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPackageName() <em>Package Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPackageName()
	 * @generated
	 * @ordered
	 */
	protected String packageName = PACKAGE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getImplName() <em>Impl Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImplName()
	 * @generated
	 * @ordered
	 */
	protected static final String IMPL_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getImplName() <em>Impl Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImplName()
	 * @generated
	 * @ordered
	 */
	protected String implName = IMPL_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPresentationTimezone() <em>Presentation Timezone</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPresentationTimezone()
	 * @generated
	 * @ordered
	 */
	protected static final String PRESENTATION_TIMEZONE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPresentationTimezone() <em>Presentation Timezone</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPresentationTimezone()
	 * @generated
	 * @ordered
	 */
	protected String presentationTimezone = PRESENTATION_TIMEZONE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRuntimeData() <em>Runtime Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRuntimeData()
	 * @generated
	 * @ordered
	 */
	protected static final EObject RUNTIME_DATA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRuntimeData() <em>Runtime Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRuntimeData()
	 * @generated
	 * @ordered
	 */
	protected EObject runtimeData = RUNTIME_DATA_EDEFAULT;

	/**
	 * The default value of the '{@link #isDirty() <em>Dirty</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDirty()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DIRTY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDirty() <em>Dirty</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDirty()
	 * @generated
	 * @ordered
	 */
	protected boolean dirty = DIRTY_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated NOT
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated NOT
	 * @ordered
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserManagedModificationDate() <em>User Managed Modification Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserManagedModificationDate()
	 * @generated
	 * @ordered
	 */
	protected static final String USER_MANAGED_MODIFICATION_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUserManagedModificationDate() <em>User Managed Modification Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserManagedModificationDate()
	 * @generated
	 * @ordered
	 */
	protected String userManagedModificationDate = USER_MANAGED_MODIFICATION_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #isSyncNameAndDisplayName() <em>Sync Name And Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSyncNameAndDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SYNC_NAME_AND_DISPLAY_NAME_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSyncNameAndDisplayName() <em>Sync Name And Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSyncNameAndDisplayName()
	 * @generated
	 * @ordered
	 */
	protected boolean syncNameAndDisplayName = SYNC_NAME_AND_DISPLAY_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOperationDefs() <em>Operation Defs</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOperationDefs()
	 * @generated
	 * @ordered
	 */
	protected EList operationDefs = null;

	/**
	 * The cached value of the '{@link #getWSDL() <em>WSDL</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWSDL()
	 * @generated
	 * @ordered
	 */
	protected WSDL wsdl = null;

	/**
	 * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProperties()
	 * @generated
	 * @ordered
	 */
	protected EList properties = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ComponentDefImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return ComponentdefPackage.eINSTANCE.getComponentDef();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getTargetNameSpace() {
		return targetNameSpace;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTargetNameSpace(String newTargetNameSpace) {
		String oldTargetNameSpace = targetNameSpace;
		targetNameSpace = newTargetNameSpace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTargetNameSpace, targetNameSpace));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	/**
	 * Gets the description.  The description is not explicitly stored in the model
	 * object.  Underneath, it uses the componentDescription attribute to store and
	 * retrieve the description. 
	 * <p>
	 * If the description text from the underlying component document starts with
	 * the text <code>&lt;![CDATA[</code> and ends with <code>]]&gt;</code>, these
	 * characters are removed when the description is retrieved.  No other XML
	 * escaping for description text is done.
	 * 
	 */
	public String getDescription() {
		String result = getComponentDescription();
		
		if (result != null && result.startsWith("<![CDATA[")) {
			result = result.substring(9);
			
			result = result.substring(0, result.lastIndexOf("]]>"));
		}
		
		return result;
	}

	/**
	 * Sets the description by updating the componentDescription attribute.
	 */
	public void setDescription(String newDescription) {
		setComponentDescription(newDescription);
	}

	/**
	 * If there are multiple Property instances with the same name, this method
	 * will arbitrarily choose one with a matching name to return as the result.
	 * <p>
	 * @see ComponentDef#getProperty(String)
	 */
	public Property getProperty(String propertyName) {
		if (propertyName == null || propertyName.length() == 0) {
			throw new IllegalArgumentException("The propertyName argument must not be null or the zero-length string.");
		} else {
			Property result = null;
			
			Iterator properties = getProperties().iterator();
			
			while (properties.hasNext()) {
				Property prop = (Property)properties.next();
				
				if (propertyName.equals(prop.getName())) {
					result = prop;
					break;
				}
			}
			
			return result;
		}
	}

	/**
	 * If there are multiple Property instances with the same name, this method will
	 * only operate on the first instance with a matching name found in the
	 * list of properties.
	 */
	public void setProperty(String propertyType, String propertyName, String propertyValue) {
		if (propertyType == null || propertyType.length() == 0) {
			throw new IllegalArgumentException("The propertyType argument must not be null or the zero-length string.");
		} else if (propertyName == null || propertyName.length() == 0) {
			throw new IllegalArgumentException("The propertyName argument must not be null or the zero-length string.");
		} else if (propertyValue == null) {
			throw new IllegalArgumentException("The propertyValue argument must not be null.");
		} else {
			boolean propertyUpdated = false;
			
			List propertyList = getProperties();
			Iterator properties = propertyList.iterator();

			while (properties.hasNext()) {
				Property prop = (Property)properties.next();
				
				if (propertyName.equals(prop.getName())) {
					if (!propertyType.equals(prop.getType())) {
						throw new IllegalArgumentException("There is already a property with name " + propertyName + " that is not of type " + propertyType);
					} else {
						prop.setValue(propertyValue);
						propertyUpdated = true;
						break;
					}
				}
			}
			
			if (!propertyUpdated) {
				Property prop = ComponentdefFactory.eINSTANCE.createProperty();
				
				prop.setType(propertyType);
				prop.setName(propertyName);
				prop.setValue(propertyValue);
				
				propertyList.add(prop);
			}
		}
	}
	
	/**
	 * If there are multiple Property instances with the same name, this method will
	 * only consider the first occurrence when attempting to find a matching property
	 * to replace (i.e. duplicate properties will not be cleaned up).
	 */
	public void setProperty(Property property) {
		if (property == null) {
			throw new IllegalArgumentException("The property argument must not be null.");
		} else {
			boolean propertyUpdated = false;
			int index = 0;
			
			List propertyList = getProperties();
			Iterator properties = propertyList.iterator();

			while (properties.hasNext()) {
				Property prop = (Property)properties.next();
				
				if (property.getName().equals(prop.getName())) {
					if (!property.getType().equals(prop.getType())) {
						throw new IllegalArgumentException("There is already a property with name " + property.getName() + " that is not of type " + property.getType());
					} else {
						propertyList.remove(index);
						propertyList.add(property);
						propertyUpdated = true;
						break;
					}
				}
				
				index++;
			}
			
			if (!propertyUpdated) {
				propertyList.add(property);
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getComponentDescription() {
		return componentDescription;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setComponentDescription(String newComponentDescription) {
		String oldComponentDescription = componentDescription;
		componentDescription = newComponentDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldComponentDescription, componentDescription));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPackageName(String newPackageName) {
		String oldPackageName = packageName;
		packageName = newPackageName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPackageName, packageName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getImplName() {
		return implName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setImplName(String newImplName) {
		String oldImplName = implName;
		implName = newImplName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldImplName, implName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInterfaceName() {
		return interfaceName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldInterfaceName, interfaceName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPresentationTimezone() {
		return presentationTimezone;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPresentationTimezone(String newPresentationTimezone) {
		String oldPresentationTimezone = presentationTimezone;
		presentationTimezone = newPresentationTimezone;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPresentationTimezone, presentationTimezone));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EObject getRuntimeData() {
		return runtimeData;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRuntimeData(EObject newRuntimeData) {
		EObject oldRuntimeData = runtimeData;
		runtimeData = newRuntimeData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldRuntimeData, runtimeData));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDirty(boolean newDirty) {
		boolean oldDirty = dirty;
		dirty = newDirty;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDirty, dirty));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDisplayName, displayName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getUserManagedModificationDate() {
		return userManagedModificationDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setUserManagedModificationDate(
			String newUserManagedModificationDate) {
		String oldUserManagedModificationDate = userManagedModificationDate;
		userManagedModificationDate = newUserManagedModificationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldUserManagedModificationDate, userManagedModificationDate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSyncNameAndDisplayName() {
		return syncNameAndDisplayName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSyncNameAndDisplayName(boolean newSyncNameAndDisplayName) {
		boolean oldSyncNameAndDisplayName = syncNameAndDisplayName;
		syncNameAndDisplayName = newSyncNameAndDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSyncNameAndDisplayName, syncNameAndDisplayName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getOperationDefs() {
		if (operationDefs == null) {
			operationDefs = new EObjectContainmentWithInverseEList(OperationDef.class, this, 12, 2);
		}
		return operationDefs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public WSDL getWSDL() {
		return wsdl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetWSDL(WSDL newWSDL, NotificationChain msgs) {
		WSDL oldWSDL = wsdl;
		wsdl = newWSDL;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldWSDL, newWSDL);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setWSDL(WSDL newWSDL) {
		if (newWSDL != wsdl) {
			NotificationChain msgs = null;
			if (wsdl != null)
				msgs = ((InternalEObject)wsdl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			if (newWSDL != null)
				msgs = ((InternalEObject)newWSDL).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			msgs = basicSetWSDL(newWSDL, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newWSDL, newWSDL));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getProperties() {
		if (properties == null) {
			properties = new EObjectContainmentWithInverseEList(Property.class, this, 14, 3);
		}
		return properties;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Util method to encapulate the logic of getting the last modification date of the
	 * component def.
	 * <!-- end-user-doc -->
	 * @return a Date object
	 */	
	public Date getLastModificationDate(){
		RuntimeData rdata = (RuntimeData) getRuntimeData();
		
		if (rdata == null) {
			return null;
		} else {
			return rdata.getLastModificationDate();
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Util method to check whether the component def is imported and work in the proper runtime 
	 * environment or not
	 * <!-- end-user-doc -->
	 * @return a boolean
	 */	
	public boolean inRuntimeEnv(){
	
	if (getRuntimeData() != null)
			return true;
		else
			return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Util method to encapulate the logic of getting the fileName of the
	 * component def.
	 * <!-- end-user-doc -->
	 * @return a File name in String format.
	 */	
	public String geFileName(){
		RuntimeData rdata = (RuntimeData) getRuntimeData();
		
		if (rdata == null) {
			return null;
		} else {
			return rdata.getFileName();
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Util method to encapulate the logic of getting the class name of the
	 * component def.
	 * <!-- end-user-doc -->
	 * @return a class name in String format.
	 */	
	
	public String getClassName(){
		RuntimeData rdata = (RuntimeData) getRuntimeData();
		
		if (rdata == null) {
			return null;
		} else {
			return rdata.getClassName();
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Util method to encapulate the logic of getting the application
	 * name of the component def.
	 * <!-- end-user-doc -->
	 * @return an application name in String format.
	 */		
	public String getApplicationName() {
		RuntimeData rdata = (RuntimeData) getRuntimeData();
		
		if (rdata == null) {
			return null;
		} else {
			return rdata.getApplicationName();
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 12:
					return ((InternalEList)getOperationDefs()).basicAdd(otherEnd, msgs);
				case 14:
					return ((InternalEList)getProperties()).basicAdd(otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 12:
					return ((InternalEList)getOperationDefs()).basicRemove(otherEnd, msgs);
				case 13:
					return basicSetWSDL(null, msgs);
				case 14:
					return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getTargetNameSpace();
			case 1:
				return getName();
			case 2:
				return getComponentDescription();
			case 3:
				return getPackageName();
			case 4:
				return getImplName();
			case 5:
				return getInterfaceName();
			case 6:
				return getPresentationTimezone();
			case 7:
				return getRuntimeData();
			case 8:
				return isDirty() ? Boolean.TRUE : Boolean.FALSE;
			case 9:
				return getDisplayName();
			case 10:
				return getUserManagedModificationDate();
			case 11:
				return isSyncNameAndDisplayName() ? Boolean.TRUE : Boolean.FALSE;
			case 12:
				return getOperationDefs();
			case 13:
				return getWSDL();
			case 14:
				return getProperties();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setTargetNameSpace((String)newValue);
				return;
			case 1:
				setName((String)newValue);
				return;
			case 2:
				setComponentDescription((String)newValue);
				return;
			case 3:
				setPackageName((String)newValue);
				return;
			case 4:
				setImplName((String)newValue);
				return;
			case 5:
				setInterfaceName((String)newValue);
				return;
			case 6:
				setPresentationTimezone((String)newValue);
				return;
			case 7:
				setRuntimeData((EObject)newValue);
				return;
			case 8:
				setDirty(((Boolean)newValue).booleanValue());
				return;
			case 9:
				setDisplayName((String)newValue);
				return;
			case 10:
				setUserManagedModificationDate((String)newValue);
				return;
			case 11:
				setSyncNameAndDisplayName(((Boolean)newValue).booleanValue());
				return;
			case 12:
				getOperationDefs().clear();
				getOperationDefs().addAll((Collection)newValue);
				return;
			case 13:
				setWSDL((WSDL)newValue);
				return;
			case 14:
				getProperties().clear();
				getProperties().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setTargetNameSpace(TARGET_NAME_SPACE_EDEFAULT);
				return;
			case 1:
				setName(NAME_EDEFAULT);
				return;
			case 2:
				setComponentDescription(COMPONENT_DESCRIPTION_EDEFAULT);
				return;
			case 3:
				setPackageName(PACKAGE_NAME_EDEFAULT);
				return;
			case 4:
				setImplName(IMPL_NAME_EDEFAULT);
				return;
			case 5:
				setInterfaceName(INTERFACE_NAME_EDEFAULT);
				return;
			case 6:
				setPresentationTimezone(PRESENTATION_TIMEZONE_EDEFAULT);
				return;
			case 7:
				setRuntimeData(RUNTIME_DATA_EDEFAULT);
				return;
			case 8:
				setDirty(DIRTY_EDEFAULT);
				return;
			case 9:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 10:
				setUserManagedModificationDate(USER_MANAGED_MODIFICATION_DATE_EDEFAULT);
				return;
			case 11:
				setSyncNameAndDisplayName(SYNC_NAME_AND_DISPLAY_NAME_EDEFAULT);
				return;
			case 12:
				getOperationDefs().clear();
				return;
			case 13:
				setWSDL((WSDL)null);
				return;
			case 14:
				getProperties().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return TARGET_NAME_SPACE_EDEFAULT == null ? targetNameSpace != null : !TARGET_NAME_SPACE_EDEFAULT.equals(targetNameSpace);
			case 1:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 2:
				return COMPONENT_DESCRIPTION_EDEFAULT == null ? componentDescription != null : !COMPONENT_DESCRIPTION_EDEFAULT.equals(componentDescription);
			case 3:
				return PACKAGE_NAME_EDEFAULT == null ? packageName != null : !PACKAGE_NAME_EDEFAULT.equals(packageName);
			case 4:
				return IMPL_NAME_EDEFAULT == null ? implName != null : !IMPL_NAME_EDEFAULT.equals(implName);
			case 5:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case 6:
				return PRESENTATION_TIMEZONE_EDEFAULT == null ? presentationTimezone != null : !PRESENTATION_TIMEZONE_EDEFAULT.equals(presentationTimezone);
			case 7:
				return RUNTIME_DATA_EDEFAULT == null ? runtimeData != null : !RUNTIME_DATA_EDEFAULT.equals(runtimeData);
			case 8:
				return dirty != DIRTY_EDEFAULT;
			case 9:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 10:
				return USER_MANAGED_MODIFICATION_DATE_EDEFAULT == null ? userManagedModificationDate != null : !USER_MANAGED_MODIFICATION_DATE_EDEFAULT.equals(userManagedModificationDate);
			case 11:
				return syncNameAndDisplayName != SYNC_NAME_AND_DISPLAY_NAME_EDEFAULT;
			case 12:
				return operationDefs != null && !operationDefs.isEmpty();
			case 13:
				return wsdl != null;
			case 14:
				return properties != null && !properties.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (targetNameSpace: "); //$NON-NLS-1$
		result.append(targetNameSpace);
		result.append(", name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", componentDescription: "); //$NON-NLS-1$
		result.append(componentDescription);
		result.append(", packageName: "); //$NON-NLS-1$
		result.append(packageName);
		result.append(", implName: "); //$NON-NLS-1$
		result.append(implName);
		result.append(", interfaceName: "); //$NON-NLS-1$
		result.append(interfaceName);
		result.append(", presentationTimezone: "); //$NON-NLS-1$
		result.append(presentationTimezone);
		result.append(", runtimeData: "); //$NON-NLS-1$
		result.append(runtimeData);
		result.append(", dirty: "); //$NON-NLS-1$
		result.append(dirty);
		result.append(", displayName: "); //$NON-NLS-1$
		result.append(displayName);
		result.append(", userManagedModificationDate: "); //$NON-NLS-1$
		result.append(userManagedModificationDate);
		result.append(", syncNameAndDisplayName: "); //$NON-NLS-1$
		result.append(syncNameAndDisplayName);
		result.append(')');
		return result.toString();
	}

} //ComponentDefImpl
