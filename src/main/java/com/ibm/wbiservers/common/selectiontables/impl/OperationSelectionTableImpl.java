package com.ibm.wbiservers.common.selectiontables.impl;

import com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectionKeyElement;
import com.ibm.wbiservers.common.selectiontables.SelectionRangeKey;
import com.ibm.wbiservers.common.selectiontables.SelectionTables;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * This class provides the implementation of the {@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable} meta data interface.
 * 
 * An <code>OperationSelectionTable</code> contains a collection of
 * {@link com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord}s which use a common 
 * {@link com.ibm.wbiservers.common.selectiontables.SelectionKey} to determine the
 * target for a particular operation name.
 * 
 * Feature IDs: 0 operationName, 1 operationDescription, 2 userManagedModificationDate,
 * 3 startingRangeValueInclusive, 4 endingRangeValueInclusive, 5 defaultEnabled,
 * 6 defaultMarkedForDeletion, 7 className, 8 operationSelectionRecords,
 * 9 defaultSelectionData, 10 selectionTables, 11 availableTargets.
 */
public class OperationSelectionTableImpl extends EObjectImpl implements OperationSelectionTable {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007."; //$NON-NLS-1$

	/**
	 * The default value of the '{@link #getOperationName() <em>Operation Name</em>}' attribute.
	 * @see #getOperationName()
	 */
	protected static final String OPERATION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOperationName() <em>Operation Name</em>}' attribute.
	 * @see #getOperationName()
	 */
	protected String operationName = OPERATION_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getOperationDescription() <em>Operation Description</em>}' attribute.
	 * @see #getOperationDescription()
	 */
	protected static final String OPERATION_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOperationDescription() <em>Operation Description</em>}' attribute.
	 * @see #getOperationDescription()
	 */
	protected String operationDescription = OPERATION_DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserManagedModificationDate() <em>User Managed Modification Date</em>}' attribute.
	 * @see #getUserManagedModificationDate()
	 */
	protected static final String USER_MANAGED_MODIFICATION_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUserManagedModificationDate() <em>User Managed Modification Date</em>}' attribute.
	 * @see #getUserManagedModificationDate()
	 */
	protected String userManagedModificationDate = USER_MANAGED_MODIFICATION_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #isStartingRangeValueInclusive() <em>Starting Range Value Inclusive</em>}' attribute.
	 * @see #isStartingRangeValueInclusive()
	 */
	protected static final boolean STARTING_RANGE_VALUE_INCLUSIVE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isStartingRangeValueInclusive() <em>Starting Range Value Inclusive</em>}' attribute.
	 * @see #isStartingRangeValueInclusive()
	 */
	protected boolean startingRangeValueInclusive = STARTING_RANGE_VALUE_INCLUSIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #isEndingRangeValueInclusive() <em>Ending Range Value Inclusive</em>}' attribute.
	 * @see #isEndingRangeValueInclusive()
	 */
	protected static final boolean ENDING_RANGE_VALUE_INCLUSIVE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEndingRangeValueInclusive() <em>Ending Range Value Inclusive</em>}' attribute.
	 * @see #isEndingRangeValueInclusive()
	 */
	protected boolean endingRangeValueInclusive = ENDING_RANGE_VALUE_INCLUSIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #isDefaultEnabled() <em>Default Enabled</em>}' attribute.
	 * @see #isDefaultEnabled()
	 */
	protected static final boolean DEFAULT_ENABLED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isDefaultEnabled() <em>Default Enabled</em>}' attribute.
	 * @see #isDefaultEnabled()
	 */
	protected boolean defaultEnabled = DEFAULT_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #isDefaultMarkedForDeletion() <em>Default Marked For Deletion</em>}' attribute.
	 * @see #isDefaultMarkedForDeletion()
	 */
	protected static final boolean DEFAULT_MARKED_FOR_DELETION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDefaultMarkedForDeletion() <em>Default Marked For Deletion</em>}' attribute.
	 * @see #isDefaultMarkedForDeletion()
	 */
	protected boolean defaultMarkedForDeletion = DEFAULT_MARKED_FOR_DELETION_EDEFAULT;

	/**
	 * The default value of the '{@link #getClassName() <em>Class Name</em>}' attribute.
	 * @see #getClassName()
	 */
	protected static final String CLASS_NAME_EDEFAULT = "com.ibm.wbiservers.common.selectiontables.impl.OperationSelectionTableImpl"; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getClassName() <em>Class Name</em>}' attribute.
	 * @see #getClassName()
	 */
	protected String className = CLASS_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOperationSelectionRecords() <em>Operation Selection Records</em>}' containment reference list.
	 * @see #getOperationSelectionRecords()
	 */
	protected EList operationSelectionRecords = null;

	/**
	 * The cached value of the '{@link #getDefaultSelectionData() <em>Default Selection Data</em>}' reference.
	 * @see #getDefaultSelectionData()
	 */
	protected SelectionData defaultSelectionData = null;

	/**
	 * The cached value of the '{@link #getAvailableTargets() <em>Available Targets</em>}' containment reference list.
	 * @see #getAvailableTargets()
	 */
	protected EList availableTargets = null;

	/**
	 * <c>Default</c> constructor.
	 */
	protected OperationSelectionTableImpl() {
		super();
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
	 */
	protected EClass eStaticClass() {
		return SelectiontablesPackage.eINSTANCE.getOperationSelectionTable();
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getOperationName()
	 */
	public String getOperationName() {
		return operationName;
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#setOperationName(java.lang.String)
	 */
	public void setOperationName(String newOperationName) {
		String oldOperationName = operationName;
		operationName = newOperationName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldOperationName, operationName));
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getOperationDescription()
	 */
	public String getOperationDescription() {
		return operationDescription;
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#setOperationDescription(java.lang.String)
	 */
	public void setOperationDescription(String newOperationDescription) {
		String oldOperationDescription = operationDescription;
		operationDescription = newOperationDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldOperationDescription, operationDescription));
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getUserManagedModificationDate()
	 */
	public String getUserManagedModificationDate() {
		return userManagedModificationDate;
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#setUserManagedModificationDate(java.lang.String)
	 */
	public void setUserManagedModificationDate(String newUserManagedModificationDate) {
		String oldUserManagedModificationDate = userManagedModificationDate;
		userManagedModificationDate = newUserManagedModificationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldUserManagedModificationDate, userManagedModificationDate));
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#isStartingRangeValueInclusive()
	 */
	public boolean isStartingRangeValueInclusive() {
		return startingRangeValueInclusive;
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#setStartingRangeValueInclusive(boolean)
	 */
	public void setStartingRangeValueInclusive(boolean newStartingRangeValueInclusive) {
		boolean oldStartingRangeValueInclusive = startingRangeValueInclusive;
		startingRangeValueInclusive = newStartingRangeValueInclusive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldStartingRangeValueInclusive, startingRangeValueInclusive));
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#isEndingRangeValueInclusive()
	 */
	public boolean isEndingRangeValueInclusive() {
		return endingRangeValueInclusive;
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#setEndingRangeValueInclusive(boolean)
	 */
	public void setEndingRangeValueInclusive(boolean newEndingRangeValueInclusive) {
		boolean oldEndingRangeValueInclusive = endingRangeValueInclusive;
		endingRangeValueInclusive = newEndingRangeValueInclusive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldEndingRangeValueInclusive, endingRangeValueInclusive));
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#isDefaultEnabled()
	 */
	public boolean isDefaultEnabled() {
		return defaultEnabled;
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#setDefaultEnabled(boolean)
	 */
	public void setDefaultEnabled(boolean newDefaultEnabled) {
		boolean oldDefaultEnabled = defaultEnabled;
		defaultEnabled = newDefaultEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDefaultEnabled, defaultEnabled));
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#isDefaultMarkedForDeletion()
	 */
	public boolean isDefaultMarkedForDeletion() {
		return defaultMarkedForDeletion;
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#setDefaultMarkedForDeletion(boolean)
	 */
	public void setDefaultMarkedForDeletion(boolean newDefaultMarkedForDeletion) {
		boolean oldDefaultMarkedForDeletion = defaultMarkedForDeletion;
		defaultMarkedForDeletion = newDefaultMarkedForDeletion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDefaultMarkedForDeletion, defaultMarkedForDeletion));
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getClassName()
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getOperationSelectionRecords()
	 */
	public EList getOperationSelectionRecords() {
		if (operationSelectionRecords == null) {
			// Records are created lazily; 3 is the feature on OperationSelectionRecord that refers
			// back to this table, kept in step when records are added or removed.
			operationSelectionRecords = new EObjectContainmentWithInverseEList(OperationSelectionRecord.class, this, 8, 3);
		}
		return operationSelectionRecords;
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getDefaultSelectionData()
	 */
	public SelectionData getDefaultSelectionData() {
		return defaultSelectionData;
	}

	/**
	 * Sets the field without touching the inverse end and appends the SET notification to msgs, or
	 * uses it as the chain when msgs is null; callers dispatch the result.
	 */
	public NotificationChain basicSetDefaultSelectionData(SelectionData newDefaultSelectionData, NotificationChain msgs) {
		Object msgs_ = msgs;
		SelectionData oldDefaultSelectionData = defaultSelectionData;
		defaultSelectionData = newDefaultSelectionData;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldDefaultSelectionData, newDefaultSelectionData);
			if (msgs_ == null) msgs_ = notification; else ((NotificationChain)msgs_).add(notification);
		}
		return (NotificationChain)msgs_;
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#setDefaultSelectionData(com.ibm.wbiservers.common.selectiontables.SelectionData)
	 */
	public void setDefaultSelectionData(SelectionData newDefaultSelectionData) {
		// Setting the same object again skips the inverse bookkeeping and only sends a touch
		// notification in which old and new values are equal.
		if (newDefaultSelectionData != defaultSelectionData) {
			NotificationChain msgs = null;
			if (defaultSelectionData != null)
				msgs = ((InternalEObject)defaultSelectionData).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newDefaultSelectionData != null)
				msgs = ((InternalEObject)newDefaultSelectionData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			// The field is assigned after both inverse updates, and all notifications gathered in
			// msgs are dispatched together once the state is consistent.
			msgs = basicSetDefaultSelectionData(newDefaultSelectionData, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newDefaultSelectionData, newDefaultSelectionData));
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getSelectionTables()
	 */
	public SelectionTables getSelectionTables() {
		// The container is returned only when this table is held through feature 10; under any
		// other container feature the result is null.
		if (eContainerFeatureID != 10) return null;
		return (SelectionTables)eContainer;
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#setSelectionTables(com.ibm.wbiservers.common.selectiontables.SelectionTables)
	 */
	public void setSelectionTables(SelectionTables newSelectionTables) {
		// Work is needed when the container changes or when the same container holds this table
		// through a feature other than 10.
		if (newSelectionTables != eContainer || (eContainerFeatureID != 10 && newSelectionTables != null)) {
			// Placing this table inside one of its own descendants would create a containment
			// cycle, so it is rejected before any state changes.
			if (EcoreUtil.isAncestor(this, newSelectionTables))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSelectionTables != null)
				msgs = ((InternalEObject)newSelectionTables).eInverseAdd(this, 4, SelectionTables.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newSelectionTables, 10, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newSelectionTables, newSelectionTables));
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getAvailableTargets()
	 */
	public EList getAvailableTargets() {
		if (availableTargets == null) {
			// Available targets are contained here; 0 is the inverse feature on SelectionData that
			// points back to this table.
			availableTargets = new EObjectContainmentWithInverseEList(SelectionData.class, this, 11, 0);
		}
		return availableTargets;
	}

	/**
	 * A convenience method for selecting targets based on the selection criteria.
	 * 
	 * If at least one match is found then a list including only the target object associated with
	 * the first matching selection record will be returned.
	 * 
	 * If no match is found and the default 'enabled' flag is set to true, then the list returned will contain the default
	 * target object of this table. If the default 'enabled' flag is not set, the returned list will be empty.
	 * 
	 * If multiple matches are allowed (<code>returnAllMatches</code> = true), then a new list is constructed containing the
	 * target objects from all of the records which match the selection criteria.
	 *
	 * @param key criteria containing the selection key criteria on which to base the selection
	 * @param returnAllMatches if <code>true</code>, return all possible matches
	 *        if <code>false</code>, return only the first matching record
	 * @return a list containing a target object which matches the selection criteria
	 */
	public List selectTargets(Object key, boolean returnAllMatches) {
		// The logger is named after className, so log configuration for this class name controls
		// selectTargets tracing.
		final Logger logger = Logger.getLogger(className);
		logger.entering(className, "selectTargets", new Object[] {key, new Boolean(returnAllMatches)}); //$NON-NLS-1$
		List result = new ArrayList();
		boolean found = false;				
		// A non-null key that is not an Object[] fails here with ClassCastException; a null or
		// empty array skips record matching entirely, so only the default target can be returned.
		Object[] selectorCriteria = (Object[])key;
		
		// Determine if we have a record which matches the criteria.
		EList opRecordList = getOperationSelectionRecords();
		OperationSelectionRecord opRec = null;
				
		if (selectorCriteria != null && selectorCriteria.length > 0) { 
			int size = opRecordList.size();
			// When returnAllMatches is false the loop stops after the first enabled matching
			// record, so record order decides which target wins.
			for (int i = 0; (i < size) && (returnAllMatches || !found); i++) {
				 opRec = (OperationSelectionRecord)opRecordList.get(i);
				 logger.logp(Level.FINE, className, "selectTargets", "Record "+i+" is enabled = "+opRec.isEnabled()); //$NON-NLS-1$ //$NON-NLS-2$
				 // Disabled records are never asked to match; the table's own inclusive flags are
				 // passed so every record is evaluated with the same range bounds.
				 if (opRec.isEnabled() && opRec.isMatch(selectorCriteria,
						isStartingRangeValueInclusive(),isEndingRangeValueInclusive())) {
					 // getSelectionData() is added as returned, so a matching record without
					 // selection data contributes a null entry to the result.
					 result.add(opRec.getSelectionData());
					 found = true;
				 }
			}
		} 
		
		SelectionData defaultData = null;
		// With defaultEnabled false the default selection data is ignored even when it is set, and
		// an unmatched lookup returns an empty list.
		if (isDefaultEnabled()) {
			defaultData = getDefaultSelectionData();
		}
		
		// If none are found and we have a default target which is enabled, 
	    // indicate that the default target was found.
		if (defaultData != null && !found) {
			result.add(defaultData);
		}
		
		logger.exiting(className, "selectTargets", result); //$NON-NLS-1$
		return result;
	}
	
	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#usesDefaultKeys()
	 */
	public boolean usesDefaultKeys() 	{
		
		// Default keys require the default bound style, starting value inclusive and ending value
		// exclusive, such as [start, end); any other combination answers false before the records
		// are inspected.
		if (!isStartingRangeValueInclusive() || isEndingRangeValueInclusive())
			return false;
		
		EList opRecordList = getOperationSelectionRecords();
		OperationSelectionRecord opRec = null;
		int noRecs = opRecordList.size();
		// A table with no records still counts as using default keys, because only the first
		// record's key is examined.
		if (noRecs > 0) {
			opRec = (OperationSelectionRecord)opRecordList.get(0);
			
			// The key of the first record must be a single date based range key element
			SelectionKey selKey 		= opRec.getSelectionKey();
			EList		 keyElems 		= selKey.getSelectionKeyElements();
			
			// An empty key element list passes this check, and the get(0) below then throws
			// IndexOutOfBoundsException.
			if (keyElems.size() > 1)
				return false;
			
			SelectionKeyElement keyElem = (SelectionKeyElement)keyElems.get(0);
			if (!keyElem.usesDateBasedSelection())
				return false;
			
			// The element must be a date based range key; a date based key that is not a
			// SelectionRangeKey is rejected.
			if (!(keyElem instanceof SelectionRangeKey))
				return false;
		}
		
		return true;
	}
	
	/**
	 * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#removeAllMarkedRecords()
	 */
	public void removeAllMarkedRecords() {
		if (isDefaultMarkedForDeletion()) {
			// The default target is cleared through the setter, so the inverse reference on the
			// old SelectionData is removed too; the defaultMarkedForDeletion flag itself stays
			// set.
			setDefaultSelectionData(null);
		}
		List recs = getOperationSelectionRecords();
		if (recs == null || recs.size() == 0) {
			return;
		}
		Iterator it = recs.iterator();
		while (it.hasNext()) {
			OperationSelectionRecord rec = (OperationSelectionRecord)it.next();
			if (rec.isMarkedForDeletion()) {
				// Removing through the iterator keeps the containment list consistent during
				// traversal and detaches each removed record from this table.
				it.remove();
			}
		}
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eInverseAdd(org.eclipse.emf.ecore.InternalEObject, int, java.lang.Class, org.eclipse.emf.common.notify.NotificationChain)
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// A negative featureID means the other end has no declared opposite, and this object is
		// only being given a new container.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 8:
					return ((InternalEList)getOperationSelectionRecords()).basicAdd(otherEnd, msgs);
				case 10:
					// An object has only one container, so the old one is detached first and its
					// removal notification joins the same chain.
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 10, msgs);
				case 11:
					return ((InternalEList)getAvailableTargets()).basicAdd(otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eInverseRemove(org.eclipse.emf.ecore.InternalEObject, int, java.lang.Class, org.eclipse.emf.common.notify.NotificationChain)
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 8:
					return ((InternalEList)getOperationSelectionRecords()).basicRemove(otherEnd, msgs);
				case 9: 
					// Called when the default SelectionData detaches itself; only this side's
					// field is cleared, because the other end is already updating itself.
					return basicSetDefaultSelectionData(null, msgs);
				case 10:
					return eBasicSetContainer(null, 10, msgs);
				case 11:
					return ((InternalEList)getAvailableTargets()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eBasicRemoveFromContainer(org.eclipse.emf.common.notify.NotificationChain)
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		// Container feature 10 means the parent is a SelectionTables, which is asked to remove
		// this table from its feature 4 list.
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 10:
					return eContainer.eInverseRemove(this, 4, SelectionTables.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// A negative container feature ID encodes an opposite-less containment, so the opposite ID
		// is rebuilt from EOPPOSITE_FEATURE_BASE.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eGet(org.eclipse.emf.ecore.EStructuralFeature, boolean)
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getOperationName();
			case 1:
				return getOperationDescription();
			case 2:
				return getUserManagedModificationDate();
			case 3:
				// Primitive booleans are boxed as the shared Boolean constants, as the reflective
				// API returns objects.
				return isStartingRangeValueInclusive() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return isEndingRangeValueInclusive() ? Boolean.TRUE : Boolean.FALSE;
			case 5:
				return isDefaultEnabled() ? Boolean.TRUE : Boolean.FALSE;
			case 6:
				return isDefaultMarkedForDeletion() ? Boolean.TRUE : Boolean.FALSE;
			// className has no setter, so feature 7 is absent from eSet and eUnset and stays read
			// only through reflection.
			case 7:
				return getClassName();
			case 8:
				return getOperationSelectionRecords();
			case 9:
				return getDefaultSelectionData();
			case 10:
				return getSelectionTables();
			case 11:
				return getAvailableTargets();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eSet(org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setOperationName((String)newValue);
				return;
			case 1:
				setOperationDescription((String)newValue);
				return;
			case 2:
				setUserManagedModificationDate((String)newValue);
				return;
			case 3:
				// A null value for a boolean feature throws NullPointerException on unboxing.
				setStartingRangeValueInclusive(((Boolean)newValue).booleanValue());
				return;
			case 4:
				setEndingRangeValueInclusive(((Boolean)newValue).booleanValue());
				return;
			case 5:
				setDefaultEnabled(((Boolean)newValue).booleanValue());
				return;
			case 6:
				setDefaultMarkedForDeletion(((Boolean)newValue).booleanValue());
				return;
			case 8:
				// Reflective setting of a list replaces its whole contents; cleared elements lose
				// their containment in this table.
				getOperationSelectionRecords().clear();
				getOperationSelectionRecords().addAll((Collection)newValue);
				return;
			case 9:
				setDefaultSelectionData((SelectionData)newValue);
				return;
			case 10:
				setSelectionTables((SelectionTables)newValue);
				return;
			case 11:
				getAvailableTargets().clear();
				getAvailableTargets().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eUnset(org.eclipse.emf.ecore.EStructuralFeature)
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setOperationName(OPERATION_NAME_EDEFAULT);
				return;
			case 1:
				setOperationDescription(OPERATION_DESCRIPTION_EDEFAULT);
				return;
			case 2:
				setUserManagedModificationDate(USER_MANAGED_MODIFICATION_DATE_EDEFAULT);
				return;
			case 3:
				setStartingRangeValueInclusive(STARTING_RANGE_VALUE_INCLUSIVE_EDEFAULT);
				return;
			case 4:
				setEndingRangeValueInclusive(ENDING_RANGE_VALUE_INCLUSIVE_EDEFAULT);
				return;
			case 5:
				setDefaultEnabled(DEFAULT_ENABLED_EDEFAULT);
				return;
			case 6:
				setDefaultMarkedForDeletion(DEFAULT_MARKED_FOR_DELETION_EDEFAULT);
				return;
			case 8:
				getOperationSelectionRecords().clear();
				return;
			case 9:
				setDefaultSelectionData((SelectionData)null);
				return;
			case 10:
				setSelectionTables((SelectionTables)null);
				return;
			case 11:
				getAvailableTargets().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * @see org.eclipse.emf.ecore.impl.EObjectImpl#eIsSet(org.eclipse.emf.ecore.EStructuralFeature)
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// With a null default any non-null name counts as set, while an empty string still
				// counts as set.
				return OPERATION_NAME_EDEFAULT == null ? operationName != null : !OPERATION_NAME_EDEFAULT.equals(operationName);
			case 1:
				return OPERATION_DESCRIPTION_EDEFAULT == null ? operationDescription != null : !OPERATION_DESCRIPTION_EDEFAULT.equals(operationDescription);
			case 2:
				return USER_MANAGED_MODIFICATION_DATE_EDEFAULT == null ? userManagedModificationDate != null : !USER_MANAGED_MODIFICATION_DATE_EDEFAULT.equals(userManagedModificationDate);
			case 3:
				return startingRangeValueInclusive != STARTING_RANGE_VALUE_INCLUSIVE_EDEFAULT;
			case 4:
				return endingRangeValueInclusive != ENDING_RANGE_VALUE_INCLUSIVE_EDEFAULT;
			case 5:
				return defaultEnabled != DEFAULT_ENABLED_EDEFAULT;
			case 6:
				return defaultMarkedForDeletion != DEFAULT_MARKED_FOR_DELETION_EDEFAULT;
			case 7:
				return CLASS_NAME_EDEFAULT == null ? className != null : !CLASS_NAME_EDEFAULT.equals(className);
			case 8:
				// A list that was never created or is empty counts as unset, so lazy creation by a
				// getter does not change eIsSet.
				return operationSelectionRecords != null && !operationSelectionRecords.isEmpty();
			case 9:
				return defaultSelectionData != null;
			case 10:
				// This goes through the getter, so a container reached through another feature
				// reports the feature as unset.
				return getSelectionTables() != null;
			case 11:
				return availableTargets != null && !availableTargets.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Proxies print only the base form, since their attribute values are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (operationName: "); //$NON-NLS-1$
		result.append(operationName);
		result.append(", operationDescription: "); //$NON-NLS-1$
		result.append(operationDescription);
		result.append(", userManagedModificationDate: "); //$NON-NLS-1$
		result.append(userManagedModificationDate);
		result.append(", startingRangeValueInclusive: "); //$NON-NLS-1$
		result.append(startingRangeValueInclusive);
		result.append(", endingRangeValueInclusive: "); //$NON-NLS-1$
		result.append(endingRangeValueInclusive);
		result.append(", defaultEnabled: "); //$NON-NLS-1$
		result.append(defaultEnabled);
		result.append(", defaultMarkedForDeletion: "); //$NON-NLS-1$
		result.append(defaultMarkedForDeletion);
		result.append(", className: "); //$NON-NLS-1$
		result.append(className);
		result.append(')');
		return result.toString();
	}

} // OperationSelectionTableImpl
