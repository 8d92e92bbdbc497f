/*
 * Declares the EMF metadata of the selection tables model. It covers the classes
 * OperationSelectionRecord, OperationSelectionTable, SelectionData, SelectionKey,
 * SelectionKeyElement, SelectionRangeKey, SelectionTables and DateTimeAbstractRangeKey. Each class
 * is followed by accessors for the attributes and references it declares itself. Reflective code
 * and serialization reach the features through these accessors, and eNS_URI is the namespace that
 * identifies the model.
 */
package com.ibm.wbiservers.common.selectiontables;

import com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> of the selectiontables model: the meta objects that SelectiontablesPackageImpl builds.
 */
public interface SelectiontablesPackage extends EPackage {

	String eNAME = "selectiontables"; //$NON-NLS-1$

	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0"; //$NON-NLS-1$

	String eNS_PREFIX = "ast"; //$NON-NLS-1$

	/**
	 * The first use of this field runs SelectiontablesPackageImpl.init(), so the package is built
	 * on demand.
	 */
	SelectiontablesPackage eINSTANCE = SelectiontablesPackageImpl.init();

	EClass getOperationSelectionRecord();

	EAttribute getOperationSelectionRecord_Enabled();

	EAttribute getOperationSelectionRecord_MarkedForDeletion();

	EAttribute getOperationSelectionRecord_ClassName();

	EReference getOperationSelectionRecord_OperationSelectionTable();

	EReference getOperationSelectionRecord_SelectionKey();

	EReference getOperationSelectionRecord_SelectionData();

	EClass getOperationSelectionTable();

	EAttribute getOperationSelectionTable_OperationName();

	EAttribute getOperationSelectionTable_OperationDescription();

	EAttribute getOperationSelectionTable_UserManagedModificationDate();

	EAttribute getOperationSelectionTable_StartingRangeValueInclusive();

	EAttribute getOperationSelectionTable_EndingRangeValueInclusive();

	EAttribute getOperationSelectionTable_DefaultEnabled();

	EAttribute getOperationSelectionTable_DefaultMarkedForDeletion();

	EAttribute getOperationSelectionTable_ClassName();

	EReference getOperationSelectionTable_OperationSelectionRecords();

	EReference getOperationSelectionTable_DefaultSelectionData();

	EReference getOperationSelectionTable_SelectionTables();

	EReference getOperationSelectionTable_AvailableTargets();

	EClass getSelectionData();

	EReference getSelectionData_OperationSelectionTable();

	EClass getSelectionKey();

	EAttribute getSelectionKey_ClassName();

	EReference getSelectionKey_SelectionKeyElements();

	EClass getSelectionKeyElement();

	EReference getSelectionKeyElement_SelectionKey();

	EClass getSelectionRangeKey();

	EAttribute getSelectionRangeKey_StartingValue();

	EAttribute getSelectionRangeKey_EndingValue();

	EAttribute getSelectionRangeKey_ClassName();

	EClass getSelectionTables();

	EAttribute getSelectionTables_TargetNameSpace();

	EAttribute getSelectionTables_Name();

	/**
	 * RuntimeData is an attribute, not a reference, even though SelectionTables hands it out as an
	 * EObject. EMF therefore treats it as a data value, not as a contained model object.
	 */
	EAttribute getSelectionTables_RuntimeData();

	EAttribute getSelectionTables_Dirty();

	EReference getSelectionTables_OperationSelectionTables();

	/**
	 * No feature accessors follow. A date time range key keeps its values in the starting and
	 * ending value attributes it inherits from SelectionRangeKey.
	 */
	EClass getDateTimeAbstractRangeKey();

	SelectiontablesFactory getSelectiontablesFactory();

} // SelectiontablesPackage
