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

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance hierarchy until a non-null result is
 * returned, which is the result of the switch. <!-- end-user-doc -->
 * 
 * @see com.ibm.wbiservers.selector.model.selt.SeltPackage
 * @generated
 */
public class SeltSwitch {
	public static final String COPYRIGHT = "Copyright Example Corp 2004, 2007.";

	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static SeltPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public SeltSwitch() {
		if (modelPackage == null) {
			modelPackage = SeltPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch((EClass) eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 0: {
			SelectionSetKey selectionSetKey = (SelectionSetKey) theEObject;
			Object result = caseSelectionSetKey(selectionSetKey);
			if (result == null)
				result = caseSelectionKeyElement(selectionSetKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 2: {
			DateRangeKey dateRangeKey = (DateRangeKey) theEObject;
			Object result = caseDateRangeKey(dateRangeKey);
			if (result == null)
				result = caseSelectionRangeKey(dateRangeKey);
			if (result == null)
				result = caseSelectionKeyElement(dateRangeKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 3: {
			DateSingletonKey dateSingletonKey = (DateSingletonKey) theEObject;
			Object result = caseDateSingletonKey(dateSingletonKey);
			if (result == null)
				result = caseSelectionSingletonKey(dateSingletonKey);
			if (result == null)
				result = caseSelectionKeyElement(dateSingletonKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 4: {
			DateTimeSingletonKey dateTimeSingletonKey = (DateTimeSingletonKey) theEObject;
			Object result = caseDateTimeSingletonKey(dateTimeSingletonKey);
			if (result == null)
				result = caseSelectionSingletonKey(dateTimeSingletonKey);
			if (result == null)
				result = caseSelectionKeyElement(dateTimeSingletonKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 5: {
			DoubleRangeKey doubleRangeKey = (DoubleRangeKey) theEObject;
			Object result = caseDoubleRangeKey(doubleRangeKey);
			if (result == null)
				result = caseSelectionRangeKey(doubleRangeKey);
			if (result == null)
				result = caseSelectionKeyElement(doubleRangeKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 6: {
			DoubleSingletonKey doubleSingletonKey = (DoubleSingletonKey) theEObject;
			Object result = caseDoubleSingletonKey(doubleSingletonKey);
			if (result == null)
				result = caseSelectionSingletonKey(doubleSingletonKey);
			if (result == null)
				result = caseSelectionKeyElement(doubleSingletonKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 7: {
			FloatRangeKey floatRangeKey = (FloatRangeKey) theEObject;
			Object result = caseFloatRangeKey(floatRangeKey);
			if (result == null)
				result = caseSelectionRangeKey(floatRangeKey);
			if (result == null)
				result = caseSelectionKeyElement(floatRangeKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 8: {
			FloatSingletonKey floatSingletonKey = (FloatSingletonKey) theEObject;
			Object result = caseFloatSingletonKey(floatSingletonKey);
			if (result == null)
				result = caseSelectionSingletonKey(floatSingletonKey);
			if (result == null)
				result = caseSelectionKeyElement(floatSingletonKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 9: {
			IntegerRangeKey integerRangeKey = (IntegerRangeKey) theEObject;
			Object result = caseIntegerRangeKey(integerRangeKey);
			if (result == null)
				result = caseSelectionRangeKey(integerRangeKey);
			if (result == null)
				result = caseSelectionKeyElement(integerRangeKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 10: {
			IntegerSingletonKey integerSingletonKey = (IntegerSingletonKey) theEObject;
			Object result = caseIntegerSingletonKey(integerSingletonKey);
			if (result == null)
				result = caseSelectionSingletonKey(integerSingletonKey);
			if (result == null)
				result = caseSelectionKeyElement(integerSingletonKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 11: {
			LongRangeKey longRangeKey = (LongRangeKey) theEObject;
			Object result = caseLongRangeKey(longRangeKey);
			if (result == null)
				result = caseSelectionRangeKey(longRangeKey);
			if (result == null)
				result = caseSelectionKeyElement(longRangeKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 12: {
			LongSingletonKey longSingletonKey = (LongSingletonKey) theEObject;
			Object result = caseLongSingletonKey(longSingletonKey);
			if (result == null)
				result = caseSelectionSingletonKey(longSingletonKey);
			if (result == null)
				result = caseSelectionKeyElement(longSingletonKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 13: {
			StringRangeKey stringRangeKey = (StringRangeKey) theEObject;
			Object result = caseStringRangeKey(stringRangeKey);
			if (result == null)
				result = caseSelectionRangeKey(stringRangeKey);
			if (result == null)
				result = caseSelectionKeyElement(stringRangeKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 14: {
			StringSingletonKey stringSingletonKey = (StringSingletonKey) theEObject;
			Object result = caseStringSingletonKey(stringSingletonKey);
			if (result == null)
				result = caseSelectionSingletonKey(stringSingletonKey);
			if (result == null)
				result = caseSelectionKeyElement(stringSingletonKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 15: {
			SCAExportedComponent sCAExportedComponent = (SCAExportedComponent) theEObject;
			Object result = caseSCAExportedComponent(sCAExportedComponent);
			if (result == null)
				result = caseSelectionData(sCAExportedComponent);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 16: {
			DateTimeRangeKey dateTimeRangeKey = (DateTimeRangeKey) theEObject;
			Object result = caseDateTimeRangeKey(dateTimeRangeKey);
			if (result == null)
				result = caseDateTimeAbstractRangeKey(dateTimeRangeKey);
			if (result == null)
				result = caseSelectionRangeKey(dateTimeRangeKey);
			if (result == null)
				result = caseSelectionKeyElement(dateTimeRangeKey);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 17: {
			SelectorSelectionTable selectorSelectionTable = (SelectorSelectionTable) theEObject;
			Object result = caseSelectorSelectionTable(selectorSelectionTable);
			if (result == null)
				result = caseSelectionTables(selectorSelectionTable);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 18: {
			SCAImportedComponent sCAImportedComponent = (SCAImportedComponent) theEObject;
			Object result = caseSCAImportedComponent(sCAImportedComponent);
			if (result == null)
				result = caseSelectionData(sCAImportedComponent);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 19: {
			SCAInternalComponent sCAInternalComponent = (SCAInternalComponent) theEObject;
			Object result = caseSCAInternalComponent(sCAInternalComponent);
			if (result == null)
				result = caseSelectionData(sCAInternalComponent);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Selection Set Key</em>'. <!-- begin-user-doc
	 * --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Selection Set Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSelectionSetKey(SelectionSetKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Selection Singleton Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Selection Singleton Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSelectionSingletonKey(SelectionSingletonKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Date Range Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Date Range Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDateRangeKey(DateRangeKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Date Singleton Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Date Singleton Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDateSingletonKey(DateSingletonKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>DateTime Singleton Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>DateTime Singleton Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDateTimeSingletonKey(DateTimeSingletonKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Double Range Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Double Range Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDoubleRangeKey(DoubleRangeKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Double Singleton Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Double Singleton Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDoubleSingletonKey(DoubleSingletonKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Float Range Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Float Range Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseFloatRangeKey(FloatRangeKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Float Singleton Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Float Singleton Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseFloatSingletonKey(FloatSingletonKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Integer Range Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Integer Range Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseIntegerRangeKey(IntegerRangeKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Integer Singleton Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Integer Singleton Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseIntegerSingletonKey(IntegerSingletonKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Long Range Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Long Range Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseLongRangeKey(LongRangeKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Long Singleton Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Long Singleton Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseLongSingletonKey(LongSingletonKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>String Range Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>String Range Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseStringRangeKey(StringRangeKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>String Singleton Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>String Singleton Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseStringSingletonKey(StringSingletonKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>SCA Exported Component</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>SCA Exported Component</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSCAExportedComponent(SCAExportedComponent object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Date Time Range Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Date Time Range Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDateTimeRangeKey(DateTimeRangeKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Selector Selection Table</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Selector Selection Table</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSelectorSelectionTable(SelectorSelectionTable object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>SCA Imported Component</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>SCA Imported Component</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSCAImportedComponent(SCAImportedComponent object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>SCA Internal Component</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>SCA Internal Component</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSCAInternalComponent(SCAInternalComponent object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Selection Key Element</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Selection Key Element</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSelectionKeyElement(SelectionKeyElement object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Selection Range Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Selection Range Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSelectionRangeKey(SelectionRangeKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Selection Data</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Selection Data</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSelectionData(SelectionData object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Date Time Abstract Range Key</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Date Time Abstract Range Key</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDateTimeAbstractRangeKey(DateTimeAbstractRangeKey object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>Selection Tables</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>Selection Tables</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSelectionTables(SelectionTables object) {
		return null;
	}

	/**
	 * Returns the result of interpretting the object as an instance of '<em>EObject</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpretting the object as an instance of '<em>EObject</em>'. <!--
	 *         begin-user-doc --> <!-- end-user-doc -->
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

} //SeltSwitch
