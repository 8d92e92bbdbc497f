package com.ibm.wbiservers.common.selectiontables.validation;

import com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectionTables;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;
import com.ibm.wbiservers.common.validation.AbstractValidator;
import com.ibm.wbiservers.common.validation.IAbstractPlugin;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbiservers.common.validation.key.AbstractValidationKeySet;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

/**
 * Validates a SelectionTables EMF model and reports problems to the error manager.
 * 
 * Checked here:
 * - the targetNameSpace and name must be set
 * - at least one operation selection table must exist, with unique, valid Java identifier names
 * - every record that is not marked for deletion needs a selection key and selection data
 * - overlapping keys are reported through the validation key set
 * - a usable default or at least one enabled record must exist
 * 
 * Selection data, target and key checks are left to subclasses.
 */
public abstract class SelectionTablesValidator extends AbstractValidator {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2009."; //$NON-NLS-1$
	
	public SelectionTablesValidator(IAbstractPlugin plugin, IErrorManager iErrorManager) {
		super(plugin, iErrorManager);
	}

	
	/**
	 * Validates the qualified name and the operation selection tables of the
	 * given SelectionTables object.
	 * @param selTable the value of selTable
	 * @custom.impl
	 */
	public void validateSelectionTables(SelectionTables selTable) {
		validateQName(selTable);
		validateOperationSelectionTables(selTable);
    }
	
	/**
	 * This method will validate the SelectionTable basic attributes. If there are problems
	 * these will be put into the errorManager.
	 * @param selTable - this is the selection table object containing the selectionTables file contents.
	 * @custom.impl 
	 */
	public void validateQName(SelectionTables selTable) {
        String artifactTNS = selTable.getTargetNameSpace();
        String artifactName = selTable.getName();
        if (artifactTNS == null || artifactTNS.equals("")) { //$NON-NLS-1$
        	getIErrorManager().createError("COMMON5001E", null, IErrorManager.ERROR, selTable, SelectiontablesPackage.eINSTANCE.getSelectionTables_TargetNameSpace()); //$NON-NLS-1$
        }
        if (artifactName == null || artifactName.equals("")) { //$NON-NLS-1$
            getIErrorManager().createError("COMMON5002E", null, IErrorManager.ERROR, selTable, SelectiontablesPackage.eINSTANCE.getSelectionTables_Name()); //$NON-NLS-1$
        }
    }
	
	/**
	 * Verifies that all of the {@link OperationSelectionTable}s, defined in a 
	 * {@link SelectionTables} instance, are valid.  Validation errors
	 * will be logged to the associated {@link IErrorManager}.
	 * 
	 * @param selTable {@link SelectionTables} 
	 * 
	 * @see #validateOperationSelectionTable(OperationSelectionTable)
	 */
	public void validateOperationSelectionTables(SelectionTables selTable) {
		HashSet opTableNames = new HashSet();
		List opTables = selTable.getOperationSelectionTables();
		int noOpTables = opTables.size();
		if (noOpTables == 0) {
			getIErrorManager().createError("COMMON5017E", null, IErrorManager.ERROR, selTable, SelectiontablesPackage.eINSTANCE.getSelectionTables_OperationSelectionTables()); //$NON-NLS-1$
		}
		else {
			for (int i = 0; i < noOpTables; ++i) {
				OperationSelectionTable opTable = (OperationSelectionTable)opTables.get(i);
				// Name checks and record checks run before the duplicate test, so a table with a
				// duplicate name is still fully validated.
				String opName = validateOperationSelectionTable(opTable);
				//--Check for duplicates--
				if (opName != null && !opName.equals("")) { //$NON-NLS-1$
					if (opTableNames.contains(opName)) {
						getIErrorManager().createError("COMMON5018E", new Object[] {opName}, IErrorManager.ERROR, opTable, SelectiontablesPackage.eINSTANCE.getOperationSelectionTable_OperationName()); //$NON-NLS-1$
					}
				}
				// The name is added even when null, empty or already present; only the second and
				// later uses of a non-empty name raise COMMON5018E, so a name used three times
				// gives two errors.
				opTableNames.add(opName);
			}
		}
	}
	
	/**
	 * Verifies that all of the {@link OperationSelectionRecord}s, defined in a
	 * {@link OperationSelectionTable} are valid.  This method will handle all of the common
	 * validation; any platform specific validation must be handled by subclasses.  
	 * Validation errors will be logged to the associated {@link IErrorManager}.
	 * 
	 * @param opTable {@link OperationSelectionTable}
	 * @return the operation name of the table
	 * 
	 * @see #createValidationKeySet(OperationSelectionTable, IAbstractPlugin, IErrorManager, int, boolean, boolean)
	 * @see #validateOperationSelectionRecord(AbstractValidationKeySet, OperationSelectionTable, OperationSelectionRecord, int, Hashtable)
	 */
	public String validateOperationSelectionTable(OperationSelectionTable opTable) {
		String opName = opTable.getOperationName();
		if (opName == null || opName.equals("")) { //$NON-NLS-1$
			getIErrorManager().createError("COMMON5019E", null, IErrorManager.ERROR, opTable, SelectiontablesPackage.eINSTANCE.getOperationSelectionTable_OperationName()); //$NON-NLS-1$
		}
		else {
			// The empty check above guarantees charAt(0) exists here; the first character must
			// satisfy the stricter identifier-start rule, so "1op" fails while "op1" passes.
			if (!Character.isJavaIdentifierStart(opName.charAt(0))) {
				getIErrorManager().createError("COMMON5019E", new Object[] {opName}, IErrorManager.ERROR, opTable, SelectiontablesPackage.eINSTANCE.getOperationSelectionTable_OperationName()); //$NON-NLS-1$
			}
			else {
				int noCharsInName = opName.length();
				boolean noBadCharFound = true;
				// Scanning stops at the first bad character, so each name yields at most one
				// COMMON5019E; for example "a-b-c" is reported once, at the '-'.
				for (int i = 1; i < noCharsInName && noBadCharFound; ++i) {
					noBadCharFound = Character.isJavaIdentifierPart(opName.charAt(i));
					if (!noBadCharFound) {
						getIErrorManager().createError("COMMON5019E", new Object[] {opName}, IErrorManager.ERROR, opTable, SelectiontablesPackage.eINSTANCE.getOperationSelectionTable_OperationName()); //$NON-NLS-1$
					}
				}
			}
		}

		//Ensure that selection data is specified that is valid
		Hashtable availTargets = validateAvailableTargets(opTable);
		SelectionData defaultSelData = opTable.getDefaultSelectionData();
		// A default marked for deletion is skipped, but an unmarked null default is still passed
		// on, so validateSelectionData must accept null.
		if (!opTable.isDefaultMarkedForDeletion()) {
			validateSelectionData(defaultSelData, availTargets);
		}
		
		//--Check for overlaps between ranges--
		boolean startingRngValsInclusive = opTable.isStartingRangeValueInclusive();
		boolean endingRngValsInclusive = opTable.isEndingRangeValueInclusive();
		List opRecords = opTable.getOperationSelectionRecords();
		int noOpRecords = opRecords.size();
		int noOfEnabledRecords = 0;
		// The key set is sized from the full record count, including records marked for deletion,
		// because every record is offered to it below.
		AbstractValidationKeySet keySet = createValidationKeySet(opTable, getPlugin(), getIErrorManager(), noOpRecords, startingRngValsInclusive, endingRngValsInclusive);
		for (int i = 0; i < noOpRecords; ++i) {
			OperationSelectionRecord opRec = (OperationSelectionRecord)opRecords.get(i);
			validateOperationSelectionRecord(keySet, opTable, opRec, i, availTargets);
			// Only records that are enabled and not marked for deletion count towards the
			// requirement checked after the loop.
			if (opRec.isEnabled() && !opRec.isMarkedForDeletion()) {
				++noOfEnabledRecords;
			}
		}
		// Overlaps are checked only after the loop, once every record's key has been collected, so
		// each pair is compared against the complete set.
		keySet.validateKeyOverlaps();
		
		//--If there isn't a usable default, at least one enabled record is required--
		if (defaultSelData == null || !opTable.isDefaultEnabled() || opTable.isDefaultMarkedForDeletion()) {
			if (noOfEnabledRecords == 0) {
				// A null affected feature attaches the error to the whole table rather than to a
				// single attribute.
				getIErrorManager().createError("COMMON5020E", new Object[] {opTable.getOperationName()}, IErrorManager.ERROR, opTable, null); //$NON-NLS-1$
			}
		}
		return opName;
	}
	
	/**
	 * Validates a single {@link OperationSelectionRecord} instance. The key is added to the
	 * key set; validation of the selection data is delegated to subclasses.
	 *  
	 * @param keySet {@link AbstractValidationKeySet}
	 * @param opTable {@link OperationSelectionTable}
	 * @param opRecord {@link OperationSelectionRecord} to be validated.
	 * @param recordNo 0 based count of records processed so far.
	 * @param availTargets {@link Hashtable}
	 * 
	 * @see #validateSelectionData(SelectionData, Hashtable)
	 */
	public void validateOperationSelectionRecord(AbstractValidationKeySet keySet, OperationSelectionTable opTable, 
								OperationSelectionRecord opRecord, int recordNo, Hashtable availTargets) {
		SelectionKey key = opRecord.getSelectionKey();
		SelectionData data = opRecord.getSelectionData();
		
		// A record marked for deletion with a null key still falls through to createValidationKey,
		// so the key set must accept a null key.
		if (key == null && !opRecord.isMarkedForDeletion()) {
			// Record numbers in messages are 1-based: the first record, recordNo 0, is reported as
			// record 1.
			getIErrorManager().createError("COMMON5021E", new Object[] {new Integer(recordNo+1), opTable.getOperationName()}, IErrorManager.ERROR, opRecord, SelectiontablesPackage.eINSTANCE.getOperationSelectionRecord_SelectionKey()); //$NON-NLS-1$
		}
		else {
			keySet.createValidationKey(opRecord, key);
		}
		
		// Selection data is checked only for records that are kept; a deleted record with no data
		// raises no error.
		if (!opRecord.isMarkedForDeletion()) {
			if (data == null) {
				getIErrorManager().createError("COMMON5022E", new Object[] {new Integer(recordNo+1), opTable.getOperationName()}, IErrorManager.ERROR, opRecord, SelectiontablesPackage.eINSTANCE.getOperationSelectionRecord_SelectionData()); //$NON-NLS-1$
			}
			else {
				validateSelectionData(data, availTargets);
			}
		}
	}

	/**
	 * Subclasses must implement this method to provide runtime environment specific
	 * validation of a {@link SelectionData} instance.
	 * 
	 * @param selData {@link SelectionData} instance defining the target selection information.
	 * @param availTargets the targets returned by {@link #validateAvailableTargets(OperationSelectionTable)}
	 */
	public abstract void validateSelectionData(SelectionData selData, Hashtable availTargets);

	
	/**
	 * Subclasses must implement this method to provide run-time environment specific
	 * validation on whether the targets in the selection data are available for use.
	 * 
	 * @param opTable The operation selection table we are validating
	 * @return a hash table of Target Object and Target Roles that can be 
	 * 		   used as a cache to easily search for the target.
	 */
	public abstract Hashtable validateAvailableTargets(OperationSelectionTable opTable);
	
	/**
	 * Produces an instance of a validation key set.
	 * 
	 * @param opTable {@link OperationSelectionTable} being validated.
	 * @param plugin {@link IAbstractPlugin}, used to get any localized messages.
	 * @param errManager {@link IErrorManager}, used to log validation messages.
	 * @param noOpRecords # {@link OperationSelectionRecord} instances contained by the {@link OperationSelectionTable},
	 * needed to size any cache structure.
	 * @param startingRngValsInclusive Flag indicating whether the selection key's starting range values include the range.
	 * @param endingRngValsInclusive Flag indicating whether the selection key's ending range values include the range.
	 * @return {@link AbstractValidationKeySet} instance.
	 * 
	 * @see #validateOperationSelectionRecord(AbstractValidationKeySet, OperationSelectionTable, OperationSelectionRecord, int, Hashtable)
	 */
	public abstract AbstractValidationKeySet createValidationKeySet(OperationSelectionTable opTable, IAbstractPlugin plugin, 
																	IErrorManager errManager, int noOpRecords,
																	boolean startingRngValsInclusive, boolean endingRngValsInclusive);

}
