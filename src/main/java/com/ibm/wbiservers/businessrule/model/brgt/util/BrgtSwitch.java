package com.ibm.wbiservers.businessrule.model.brgt.util;

import com.ibm.wbiservers.businessrule.model.brgt.BRGTDateTimeRangeKey;
import com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.DecisionTreeSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.RuleSetSelectionData;
import com.ibm.wbiservers.common.selectiontables.DateTimeAbstractRangeKey;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.common.selectiontables.SelectionKeyElement;
import com.ibm.wbiservers.common.selectiontables.SelectionRangeKey;
import com.ibm.wbiservers.common.selectiontables.SelectionTables;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage
 *
 */
public class BrgtSwitch {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";


    /**
     * The cached model package.
     */
    protected static BrgtPackage modelPackage;
    
    /**
     * Creates an instance of the switch.
     * 
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public BrgtSwitch() {
        if (modelPackage == null) {
            modelPackage = BrgtPackage.eINSTANCE;
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    public Object doSwitch(EObject theEObject) {
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected Object doSwitch(EClass theEClass, EObject theEObject) {
        if (theEClass.eContainer() == modelPackage) {
            return doSwitch(theEClass.getClassifierID(), theEObject);
        } else {
            List eSuperTypes = theEClass.getESuperTypes();
            return
                eSuperTypes.isEmpty() ?
                    defaultCase(theEObject) :
                    doSwitch((EClass)eSuperTypes.get(0), theEObject);
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected Object doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 1: {
                BusinessRuleGroupTable businessRuleGroupTable = (BusinessRuleGroupTable)theEObject;
                Object result = caseBusinessRuleGroupTable(businessRuleGroupTable);
                if (result == null) result = caseSelectionTables(businessRuleGroupTable);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2: {
                BRGTDateTimeRangeKey brgtDateTimeRangeKey = (BRGTDateTimeRangeKey)theEObject;
                Object result = caseBRGTDateTimeRangeKey(brgtDateTimeRangeKey);
                if (result == null) result = caseDateTimeAbstractRangeKey(brgtDateTimeRangeKey);
                if (result == null) result = caseSelectionRangeKey(brgtDateTimeRangeKey);
                if (result == null) result = caseSelectionKeyElement(brgtDateTimeRangeKey);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3: {
                RuleSetSelectionData ruleSetSelectionData = (RuleSetSelectionData)theEObject;
                Object result = caseRuleSetSelectionData(ruleSetSelectionData);
                if (result == null) result = caseBusinessRuleSelectionData(ruleSetSelectionData);
                if (result == null) result = caseSelectionData(ruleSetSelectionData);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4: {
                DecisionTreeSelectionData decisionTreeSelectionData = (DecisionTreeSelectionData)theEObject;
                Object result = caseDecisionTreeSelectionData(decisionTreeSelectionData);
                if (result == null) result = caseBusinessRuleSelectionData(decisionTreeSelectionData);
                if (result == null) result = caseSelectionData(decisionTreeSelectionData);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Business Rule Selection Data</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Business Rule Selection Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseBusinessRuleSelectionData(BusinessRuleSelectionData object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Business Rule Group Table</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Business Rule Group Table</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseBusinessRuleGroupTable(BusinessRuleGroupTable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>BRGT Date Time Range Key</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>BRGT Date Time Range Key</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseBRGTDateTimeRangeKey(BRGTDateTimeRangeKey object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Rule Set Selection Data</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Rule Set Selection Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseRuleSetSelectionData(RuleSetSelectionData object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Decision Tree Selection Data</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Decision Tree Selection Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseDecisionTreeSelectionData(DecisionTreeSelectionData object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Selection Data</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Selection Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSelectionData(SelectionData object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Selection Tables</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Selection Tables</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSelectionTables(SelectionTables object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Selection Key Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Selection Key Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSelectionKeyElement(SelectionKeyElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Selection Range Key</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Selection Range Key</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseSelectionRangeKey(SelectionRangeKey object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Date Time Abstract Range Key</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Date Time Abstract Range Key</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public Object caseDateTimeAbstractRangeKey(DateTimeAbstractRangeKey object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public Object defaultCase(EObject object) {
        return null;
    }

} //BrgtSwitch
