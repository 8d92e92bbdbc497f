package com.ibm.wbiservers.selector.model.selt.util;

import com.ibm.wbiservers.common.selectiontables.DateTimeAbstractRangeKey;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.common.selectiontables.SelectionKeyElement;
import com.ibm.wbiservers.common.selectiontables.SelectionRangeKey;
import com.ibm.wbiservers.common.selectiontables.SelectionTables;
import com.ibm.wbiservers.selector.model.selt.DateRangeKey;
import com.ibm.wbiservers.selector.model.selt.DateSingletonKey;
import com.ibm.wbiservers.selector.model.selt.DateTimeRangeKey;
import com.ibm.wbiservers.selector.model.selt.DateTimeSingletonKey;
import com.ibm.wbiservers.selector.model.selt.DoubleRangeKey;
import com.ibm.wbiservers.selector.model.selt.DoubleSingletonKey;
import com.ibm.wbiservers.selector.model.selt.FloatRangeKey;
import com.ibm.wbiservers.selector.model.selt.FloatSingletonKey;
import com.ibm.wbiservers.selector.model.selt.IntegerRangeKey;
import com.ibm.wbiservers.selector.model.selt.IntegerSingletonKey;
import com.ibm.wbiservers.selector.model.selt.LongRangeKey;
import com.ibm.wbiservers.selector.model.selt.LongSingletonKey;
import com.ibm.wbiservers.selector.model.selt.SCAExportedComponent;
import com.ibm.wbiservers.selector.model.selt.SCAImportedComponent;
import com.ibm.wbiservers.selector.model.selt.SCAInternalComponent;
import com.ibm.wbiservers.selector.model.selt.SelectionSetKey;
import com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;
import com.ibm.wbiservers.selector.model.selt.StringRangeKey;
import com.ibm.wbiservers.selector.model.selt.StringSingletonKey;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.ibm.wbiservers.selector.model.selt.SeltPackage
 * @generated
 */
public class SeltAdapterFactory extends AdapterFactoryImpl {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007."; //$NON-NLS-1$
	/**
     * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected static SeltPackage modelPackage;

    /**
     * Creates an instance of the adapter factory. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    public SeltAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = SeltPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * <!-- begin-user-doc --> This implementation returns <code>true</code> if
     * the object is either the model's package or is an instance object of the
     * model. <!-- end-user-doc -->
     * 
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return ((EObject) object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * The switch the delegates to the <code>createXXX</code> methods. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected SeltSwitch modelSwitch = new SeltSwitch() {
        public Object caseSelectionSetKey(SelectionSetKey object) {
            return createSelectionSetKeyAdapter();
        }

        public Object caseSelectionSingletonKey(SelectionSingletonKey object) {
            return createSelectionSingletonKeyAdapter();
        }

        public Object caseDateRangeKey(DateRangeKey object) {
            return createDateRangeKeyAdapter();
        }

        public Object caseDateSingletonKey(DateSingletonKey object) {
            return createDateSingletonKeyAdapter();
        }

        public Object caseDateTimeSingletonKey(DateTimeSingletonKey object) {
            return createDateTimeSingletonKeyAdapter();
        }

        public Object caseDoubleRangeKey(DoubleRangeKey object) {
            return createDoubleRangeKeyAdapter();
        }

        public Object caseDoubleSingletonKey(DoubleSingletonKey object) {
            return createDoubleSingletonKeyAdapter();
        }

        public Object caseFloatRangeKey(FloatRangeKey object) {
            return createFloatRangeKeyAdapter();
        }

        public Object caseFloatSingletonKey(FloatSingletonKey object) {
            return createFloatSingletonKeyAdapter();
        }

        public Object caseIntegerRangeKey(IntegerRangeKey object) {
            return createIntegerRangeKeyAdapter();
        }

        public Object caseIntegerSingletonKey(IntegerSingletonKey object) {
            return createIntegerSingletonKeyAdapter();
        }

        public Object caseLongRangeKey(LongRangeKey object) {
            return createLongRangeKeyAdapter();
        }

        public Object caseLongSingletonKey(LongSingletonKey object) {
            return createLongSingletonKeyAdapter();
        }

        public Object caseStringRangeKey(StringRangeKey object) {
            return createStringRangeKeyAdapter();
        }

        public Object caseStringSingletonKey(StringSingletonKey object) {
            return createStringSingletonKeyAdapter();
        }

        public Object caseSCAExportedComponent(SCAExportedComponent object) {
            return createSCAExportedComponentAdapter();
        }

        public Object caseDateTimeRangeKey(DateTimeRangeKey object) {
            return createDateTimeRangeKeyAdapter();
        }

        public Object caseSelectorSelectionTable(SelectorSelectionTable object) {
            return createSelectorSelectionTableAdapter();
        }

        public Object caseSCAImportedComponent(SCAImportedComponent object) {
            return createSCAImportedComponentAdapter();
        }

        public Object caseSCAInternalComponent(SCAInternalComponent object) {
            return createSCAInternalComponentAdapter();
        }

        public Object caseSelectionKeyElement(SelectionKeyElement object) {
            return createSelectionKeyElementAdapter();
        }

        public Object caseSelectionRangeKey(SelectionRangeKey object) {
            return createSelectionRangeKeyAdapter();
        }

        public Object caseSelectionData(SelectionData object) {
            return createSelectionDataAdapter();
        }

        public Object caseDateTimeAbstractRangeKey(DateTimeAbstractRangeKey object) {
            return createDateTimeAbstractRangeKeyAdapter();
        }
        
        public Object caseSelectionTables(com.ibm.wbiservers.common.selectiontables.SelectionTables object) {
        	return createSelectionTablesAdapter();
        }

        public Object defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
     * This default implementation returns null. <!-- end-user-doc -->
     * 
     * @param target
     *            the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    public Adapter createAdapter(Notifier target) {
        return (Adapter) modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for an object of class '{@link SelectionSetKey <em>Selection Set Key</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that
     * we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see SelectionSetKey
     * @generated
     */
    public Adapter createSelectionSetKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link SelectionSingletonKey
     * <em>Selection Singleton Key</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see SelectionSingletonKey
     * @generated
     */
    public Adapter createSelectionSingletonKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DateRangeKey <em>Date Range Key</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that
     * we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see DateRangeKey
     * @generated
     */
    public Adapter createDateRangeKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DateSingletonKey
     * <em>Date Singleton Key</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see DateSingletonKey
     * @generated
     */
    public Adapter createDateSingletonKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DateTimeSingletonKey
     * <em>Date Time Singleton Key</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see DateTimeSingletonKey
     * @generated
     */
    public Adapter createDateTimeSingletonKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DoubleRangeKey <em>Double Range Key</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that
     * we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see DoubleRangeKey
     * @generated
     */
    public Adapter createDoubleRangeKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DoubleSingletonKey
     * <em>Double Singleton Key</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see DoubleSingletonKey
     * @generated
     */
    public Adapter createDoubleSingletonKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link FloatRangeKey <em>Float Range Key</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that
     * we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see FloatRangeKey
     * @generated
     */
    public Adapter createFloatRangeKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link FloatSingletonKey
     * <em>Float Singleton Key</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see FloatSingletonKey
     * @generated
     */
    public Adapter createFloatSingletonKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link IntegerRangeKey
     * <em>Integer Range Key</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see IntegerRangeKey
     * @generated
     */
    public Adapter createIntegerRangeKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link IntegerSingletonKey
     * <em>Integer Singleton Key</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see IntegerSingletonKey
     * @generated
     */
    public Adapter createIntegerSingletonKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link LongRangeKey <em>Long Range Key</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that
     * we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see LongRangeKey
     * @generated
     */
    public Adapter createLongRangeKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link LongSingletonKey
     * <em>Long Singleton Key</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see LongSingletonKey
     * @generated
     */
    public Adapter createLongSingletonKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link StringRangeKey
     * <em>String Range Key</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see StringRangeKey
     * @generated
     */
    public Adapter createStringRangeKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link StringSingletonKey
     * <em>String Singleton Key</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see StringSingletonKey
     * @generated
     */
    public Adapter createStringSingletonKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link SCAExportedComponent
     * <em>SCA Exported Component</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see SCAExportedComponent
     * @generated
     */
    public Adapter createSCAExportedComponentAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DateTimeRangeKey <em>Date Time Range Key</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that
     * we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see DateTimeRangeKey
     * @generated
     */
    public Adapter createDateTimeRangeKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link SelectorSelectionTable <em>Selector Selection Table</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that
     * we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see SelectorSelectionTable
     * @generated
     */
    public Adapter createSelectorSelectionTableAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link SCAImportedComponent
     * <em>SCA Imported Component</em>}'. <!-- begin-user-doc --> This default
     * implementation returns null so that we can easily ignore cases; it's
     * useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see SCAImportedComponent
     * @generated
     */
    public Adapter createSCAImportedComponentAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link SCAInternalComponent <em>SCA Internal Component</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that
     * we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see SCAInternalComponent
     * @generated
     */
    public Adapter createSCAInternalComponentAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link SelectionKeyElement <em>Selection Key Element</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that
     * we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see SelectionKeyElement
     * @generated
     */
    public Adapter createSelectionKeyElementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link SelectionRangeKey <em>Selection Range Key</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that
     * we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see SelectionRangeKey
     * @generated
     */
    public Adapter createSelectionRangeKeyAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link SelectionData <em>Selection Data</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that
     * we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see SelectionData
     * @generated
     */
    public Adapter createSelectionDataAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link DateTimeAbstractRangeKey <em>Date Time Abstract Range Key</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that
     * we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see DateTimeAbstractRangeKey
     * @generated
     */
    public Adapter createDateTimeAbstractRangeKeyAdapter() {
        return null;
    }
    
    
    /**
     * Creates a new adapter for an object of class '{@link SelectionTables <em>Selection Tables</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that
     * we can easily ignore cases; it's useful to ignore a case when inheritance
     * will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see SelectionTables
     * @generated
     */
    public Adapter createSelectionTablesAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case. <!-- begin-user-doc -->
     * This default implementation returns null. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

} // SeltAdapterFactory
