package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.Constraint;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Variable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.xml.type.internal.QName;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSchema;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Variable</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.VariableImpl#getConstraint <em>Constraint</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.VariableImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.VariableImpl#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.VariableImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.VariableImpl#isGlobalElement <em>Global Element</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.VariableImpl#isSyncDisplayName <em>Sync Display Name</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.VariableImpl#getVarName <em>Var Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public class VariableImpl extends EObjectImpl implements Variable {
	/**
	 * The cached value of the '{@link #getConstraint() <em>Constraint</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConstraint()
	 * @generated NOT
	 * @ordered
	 */
	protected Constraint constraint = null;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected static final Object DATA_TYPE_EDEFAULT = null;

	/**
	 * The default value of the XSD component behind the data type.
	 */
	protected static final XSDNamedComponent XSD_DATA_TYPE_EDEFAULT = null;
	
	/**
	 * The cached value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected Object dataType = DATA_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isGlobalElement() <em>Global Element</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isGlobalElement()
	 * @generated
	 * @ordered
	 */
	protected static final boolean GLOBAL_ELEMENT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isGlobalElement() <em>Global Element</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isGlobalElement()
	 * @generated
	 * @ordered
	 */
	protected boolean globalElement = GLOBAL_ELEMENT_EDEFAULT;

	/**
	 * This is true if the Global Element attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean globalElementESet;

	/**
	 * The default value of the '{@link #isSyncDisplayName() <em>Sync Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSyncDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SYNC_DISPLAY_NAME_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSyncDisplayName() <em>Sync Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSyncDisplayName()
	 * @generated
	 * @ordered
	 */
	protected boolean syncDisplayName = SYNC_DISPLAY_NAME_EDEFAULT;

	/**
	 * This is true if the Sync Display Name attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean syncDisplayNameESet = false;

	/**
	 * The default value of the '{@link #getVarName() <em>Var Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVarName()
	 * @generated
	 * @ordered
	 */
	protected static final String VAR_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVarName() <em>Var Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVarName()
	 * @generated
	 * @ordered
	 */
	protected String varName = VAR_NAME_EDEFAULT;
	
	/**
	 * The XSD component the data type was last set from.
	 */
	protected XSDNamedComponent xsdDataType = XSD_DATA_TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected VariableImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return ModelPackage.Literals.VARIABLE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldComment, comment));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Object getDataType() {
		return dataType;
	}
	
	/**
	 * Returns the XSD component the data type was last set from, if any.
	 */
	public Object getXSDDataType() {
		return xsdDataType;		
	}
	
	public QName getDataTypeQName() {
	return (QName)getDataType();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setDataType(Object newDataType) {
		Object oldDataType = dataType;
		dataType = newDataType;
		xsdDataType = XSD_DATA_TYPE_EDEFAULT;
		
		//if the data type being set is an instance of an XSDNamedComponent then we
		//keep this reference and store its QName as the data type instead.
		if(newDataType instanceof XSDNamedComponent){
			xsdDataType = (XSDNamedComponent)newDataType;
			
			String ns = xsdDataType.getTargetNamespace();
			String name = xsdDataType.getName();
			
			ns = ((ns != null) && ("[null]".equals(ns))) ? null : ns;
			
			dataType = XMLTypeUtil.createQName(ns, name, null);
			
			//if it is a global XSDElementDeclaration then set the globalElement flag of the variable.
			if(xsdDataType instanceof XSDElementDeclaration){
				if(xsdDataType.eContainer() instanceof XSDSchema){
					setGlobalElement(true);
				}
			}
		}
		
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDataType, dataType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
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
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDisplayName, displayName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isGlobalElement() {
		return globalElement;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGlobalElement(boolean newGlobalElement) {
		boolean oldGlobalElement = globalElement;
		globalElement = newGlobalElement;
		boolean oldGlobalElementESet = globalElementESet;
		globalElementESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldGlobalElement, globalElement, !oldGlobalElementESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetGlobalElement() {
		boolean oldGlobalElement = globalElement;
		boolean oldGlobalElementESet = globalElementESet;
		globalElement = GLOBAL_ELEMENT_EDEFAULT;
		globalElementESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldGlobalElement, GLOBAL_ELEMENT_EDEFAULT, oldGlobalElementESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetGlobalElement() {
		return globalElementESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSyncDisplayName() {
		return syncDisplayName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSyncDisplayName(boolean newSyncDisplayName) {
		boolean oldSyncDisplayName = syncDisplayName;
		syncDisplayName = newSyncDisplayName;
		boolean oldSyncDisplayNameESet = syncDisplayNameESet;
		syncDisplayNameESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSyncDisplayName, syncDisplayName, !oldSyncDisplayNameESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetSyncDisplayName() {
		boolean oldSyncDisplayName = syncDisplayName;
		boolean oldSyncDisplayNameESet = syncDisplayNameESet;
		syncDisplayName = SYNC_DISPLAY_NAME_EDEFAULT;
		syncDisplayNameESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldSyncDisplayName, SYNC_DISPLAY_NAME_EDEFAULT, oldSyncDisplayNameESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetSyncDisplayName() {
		return syncDisplayNameESet;
	}

	public void setDataTypeQName(QName newDataType) {
		setDataType(newDataType);
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getVarName() {
		return varName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVarName(String newVarName) {
		String oldVarName = varName;
		varName = newVarName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldVarName, varName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetConstraint(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getConstraint();
			case 1:
				return getComment();
			case 2:
				return getDataType();
			case 3:
				return getDisplayName();
			case 4:
				return isGlobalElement() ? Boolean.TRUE : Boolean.FALSE;
			case 5:
				return isSyncDisplayName() ? Boolean.TRUE : Boolean.FALSE;
			case 6:
				return getVarName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setConstraint((Constraint)newValue);
				return;
			case 1:
				setComment((String)newValue);
				return;
			case 2:
				setDataType(newValue);
				return;
			case 3:
				setDisplayName((String)newValue);
				return;
			case 4:
				setGlobalElement(((Boolean)newValue).booleanValue());
				return;
			case 5:
				setSyncDisplayName(((Boolean)newValue).booleanValue());
				return;
			case 6:
				setVarName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setConstraint((Constraint)null);
				return;
			case 1:
				setComment(COMMENT_EDEFAULT);
				return;
			case 2:
				setDataType(DATA_TYPE_EDEFAULT);
				return;
			case 3:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 4:
				unsetGlobalElement();
				return;
			case 5:
				unsetSyncDisplayName();
				return;
			case 6:
				setVarName(VAR_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return constraint != null;
			case 1:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case 2:
				return DATA_TYPE_EDEFAULT == null ? dataType != null : !DATA_TYPE_EDEFAULT.equals(dataType);
			case 3:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 4:
				return isSetGlobalElement();
			case 5:
				return isSetSyncDisplayName();
			case 6:
				return VAR_NAME_EDEFAULT == null ? varName != null : !VAR_NAME_EDEFAULT.equals(varName);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Constraint getConstraint() {
		return constraint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public NotificationChain basicSetConstraint(Constraint newConstraint, NotificationChain msgs) {
		Constraint oldConstraint = constraint;
		constraint = newConstraint;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldConstraint, newConstraint);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setConstraint(Constraint newConstraint) {
		if (newConstraint != constraint) {
			NotificationChain msgs = null;
			if (constraint != null)
				msgs = ((InternalEObject)constraint).eInverseRemove(this, -1, null, msgs);
			if (newConstraint != null)
				msgs = ((InternalEObject)newConstraint).eInverseAdd(this, -1, null, msgs);
			msgs = basicSetConstraint(newConstraint, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newConstraint, newConstraint));
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (comment: ");
		result.append(comment);
		result.append(", dataType: ");
		result.append(dataType);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", globalElement: ");
		if (globalElementESet) result.append(globalElement); else result.append("<unset>");
		result.append(", syncDisplayName: ");
		if (syncDisplayNameESet) result.append(syncDisplayName); else result.append("<unset>");
		result.append(", varName: ");
		result.append(varName);
		result.append(')');
		return result.toString();
	}

}
