package com.ibm.wbiservers.common.selection;

import com.ibm.wbiserver.common.exception.SelectorException;
import com.ibm.wbiserver.common.selection.BusinessRuleInvocationTarget;
import com.ibm.wbiserver.common.selection.SCAInvocationTarget;
import com.ibm.wbiserver.common.selection.SelectionAlgorithm;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.common.selectiontables.SelectionTables;
import com.ibm.wbiservers.selector.model.selt.SCAExportedComponent;
import com.ibm.wbiservers.selector.model.selt.SCAImportedComponent;
import com.ibm.wbiservers.selector.model.selt.SCAInternalComponent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An implementation of the SelectionAlgorithm interface that resolves
 * SCA and business rule invocation targets.
 * 
 * The algorithm uses the selection tables stored in the repository for the
 * requested component to route requests.
 */
@SuppressWarnings({"restriction", "unchecked"}) //$NON-NLS-1$ //$NON-NLS-2$
public class GenericSelector implements SelectionAlgorithm {
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2008"; //$NON-NLS-1$
  private static String className = GenericSelector.class.getName();
  private static String resourceBundle = "com.ibm.wbiservers.customization.CustomizationPIIMessages"; //$NON-NLS-1$ 
  private static Logger logger = Logger.getLogger(className, resourceBundle);
	/**
	 * Returns a new instance of the selector.
	 * 
	 * @return a new GenericSelector, never null.
	 */
	public static GenericSelector getInstance() {
		// Each call builds a fresh selector; the class keeps no per-instance state.
		return new GenericSelector();
	}

	private GenericSelector() {
		// Instances are obtained through getInstance()
	}

	/**
	 * Selects the targets for the specified invocation.
	 * 
	 * This implementation supports SCA and business rule targets.
	 * 
	 * @param targetNamespace
	 *          namespace for the target implementation
	 * @param targetImpl
	 *          name of the target implementation
	 * @param serviceInterface
	 *          service interface name
	 * @param targetOperation
	 *          operation name
	 * @param invokedObjects
	 *          array of objects representing the invoked operation parameters
	 *          
	 * @param returnAllMatches
	 *          whether to continue the selection algorithm and return all 
	 *          successful matches (otherwise shortcut processing upon the
	 *          first valid match.)
	 *          
	 * @return a list of located targets, or null if the operation selection
	 *         table returned no result.
	 *         
	 * @throws SelectorException
	 */
	public List selectTargets(String targetNamespace, String targetImpl,
			String serviceInterface, String targetOperation,
			Object[] invokedObjects, boolean returnAllMatches) throws SelectorException {
    logger.entering(className, "selectTargets", new Object[] {targetNamespace, targetImpl, serviceInterface, targetOperation, invokedObjects});		

    SelectionTables selectionTables = null;
	OperationSelectionTable opTable = null;

	IRepository repository = RepositoryHelper.getRepository();
    
    // Entries are cast to SelectionTables below, so every artifact returned here must be of that
    // type.
    List comps = repository.getArtifactsForComponentInSeparateTransaction(targetNamespace, targetImpl, serviceInterface);
	if (comps != null && comps.size() > 0) {
	  Iterator iterator = comps.iterator();
	  while (iterator.hasNext()) {
		selectionTables = (SelectionTables) iterator.next();
		// Only the first table whose name and namespace both equal the request is used; later
		// matches are ignored. If it has no table for targetOperation, opTable stays null and the
		// lookup does not go on to other entries.
		if (selectionTables.getName().equals(targetImpl) && 
			selectionTables.getTargetNameSpace().equals(targetNamespace)) {
			  opTable = selectionTables.getOperationSelectionTableByName(targetOperation);
			  break;
		}
	  }
	} 
	
	// Reached both when the repository returns null or an empty list and when no entry matches, so
	// each of these is reported as a missing operation table.
	if (opTable == null) {
		throw new SelectorException("An OperationSelectionTable for the operation, " //$NON-NLS-1$
				+ targetOperation + " does not exist."); //$NON-NLS-1$
	}

	List selectionResults = opTable.selectTargets(invokedObjects, returnAllMatches);
	List returnResults = new ArrayList();

	/**
	 * It is possible for the engine to return null to indicate that no
	 * matches were found
	 */
	if (selectionResults == null) return null;
	
	// Results are converted in engine order, so returnResults keeps the same order as
	// selectionResults.
	int count = selectionResults.size();
	for (int i=0; i<count; i++) {
		SelectionData selData = (SelectionData) selectionResults.get(i);
		
		// Determine if the SelectionData instance is a valid SCA type
		if (selData instanceof SCAExportedComponent) {
			SCAExportedComponent scaSelData = (SCAExportedComponent) selData;
			// Exported targets carry module and export names; import and component slots stay
			// null.
			SCAInvocationTarget scaInvData = 
				new SCAInvocationTarget(scaSelData.getModuleName(), scaSelData.getExportName(), null, null);
			
			returnResults.add(scaInvData);
		} else if (selData instanceof SCAImportedComponent) {
			SCAImportedComponent scaSelData = (SCAImportedComponent) selData;
			// Imported targets carry only the import name.
			SCAInvocationTarget scaInvData = 
				new SCAInvocationTarget(null, null, scaSelData.getImportName(), null);
			
			returnResults.add(scaInvData);
		} else if (selData instanceof SCAInternalComponent) {
			SCAInternalComponent scaSelData = (SCAInternalComponent) selData;
			// Internal targets carry only the component name.
			SCAInvocationTarget scaInvData = 
				new SCAInvocationTarget(null, null, null, scaSelData.getComponentName());
			
			returnResults.add(scaInvData);
		} else if ( selData instanceof BusinessRuleSelectionData ) {
			BusinessRuleSelectionData brSelData = (BusinessRuleSelectionData) selData;
			// selectionTables is the entry the loop stopped on, so a business rule result is
			// resolved against the table set that matched, and that set must be a
			// BusinessRuleGroupTable or the cast fails.
			BusinessRuleInvocationTarget brInvData = 
				new BusinessRuleInvocationTarget(brSelData.getBusinessRule((BusinessRuleGroupTable)selectionTables));
			
			returnResults.add(brInvData);
		} else {
			// An unrecognised SelectionData subtype aborts the whole selection, even if earlier
			// results were already converted.
			logger.logp(Level.SEVERE, className, "selectTargets", "CWSTM0015E", selData.getClass().getName()); //$NON-NLS-1$ //$NON-NLS-2$

			// This is an invalid SelectionData class
			throw new SelectorException("Invalid SelectionData class " //$NON-NLS-1$
				+ selData.getClass().getName());
		}
	}
	

	logger.exiting(className, "selectTargets", returnResults);

	return returnResults;
	}
}
