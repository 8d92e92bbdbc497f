package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.BusinessRule;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleType;
import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.DisplayNameNotChangeableException;
import com.ibm.wbiserver.brules.mgmt.Operation;
import com.ibm.wbiserver.brules.mgmt.OperationSelectionRecord;
import com.ibm.wbiserver.brules.mgmt.PresentationTimezone;
import com.ibm.wbiserver.brules.mgmt.Property;
import com.ibm.wbiserver.brules.mgmt.PropertyList;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSet;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.repository.UnsupportedArtifactVersionException;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.customization.CustomizationHelper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWManager;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;

/**
 * Implementation of the BusinessRuleGroup interface.
 */
public class BusinessRuleGroupImpl implements BusinessRuleGroup, ChangeLockable {
	/**
	 * The Serial Version UID for this class.
	 */
	private static final long serialVersionUID = 5713825287512483170L;

	/** The copyright for this class file. */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008.";

	/** The class name, for diagnostic messages. */
	private static final String CLASS_NAME = BusinessRuleGroupImpl.class
			.getName();

	/** The logger. */
	private static Logger logger = Logger
			.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

	/** The target name space of the Business Rule Group. */
	private String targetNameSpace = null;

	/** The name of the Business Rule Group. */
	private String name = null;

	/** The display name of the Business Rule Group. */
	private String displayName = null;

	/**
	 * Flag indicating whether the Display Name and Name properties of the
	 * Business Rule Group are synchronized.
	 */
	private boolean isDisplayNameSynchronizedToName = false;

	/** The description of the Business Rule Group. */
	private String description = null;

	/**
	 * The presentation timezone for displaying dates in the particular locale.
	 */
	private PresentationTimezone presentationTimezone = null;

	/**
	 * The list of operations in this Business Rule Group.
	 */
	private List<Operation> operations = null;

	/**
	 * The properties of the Business Rule Group. System-defined and user-defined
	 * properties are both included in this list.
	 */
	private PropertyList properties = null;

	/**
	 * The date that the Business Rule Group last read or saved.
	 */
	private Date lastModificationDateForBRG = null;

	/**
	 * The date that the Business Rule Group Table last read or saved.
	 */
	private Date lastModificationDateForBRGT = null;

	/**
	 * The target namespace of the BRG Table the BRG uses.
	 */
	private String brgtTargetNameSpace = null;

	/**
	 * The name of the BRG Table the BRG uses.
	 */
	private String brgtName = null;

	/**
	 * The file name of this BRG.
	 */
	private String brgFileName = null;

	/**
	 * The file name of the BRG Table this BRG uses.
	 */
	private String brgtFileName = null;

	/**
	 * Flag indicating whether this BRG has changed since the last publish or
	 * the BRG was read (if it hasn't yet been published).
	 */
	private boolean hasChangedSinceLastPublish = false;

	/**
	 * Flag indicating whether the contents of this BRG are updatable. This
	 * attribute is kept private and is passed on to the contained objects.
	 */
	private boolean changeable = true;

	/** RuntimeData ID for this BRG, generated when BRG is instantiated. */
	private String runtimeID;

	/** Flag indicating whether governance is enabled for this BRG. */
	private boolean governanceEnabled;

	/**
	 * List containing the BusinessRuleGroupImpl objects which were retrieved
	 * in the same result set as this object.
	 */
	private List<BusinessRuleGroupImpl> brgsInResultSet = null;

	/**
	 * Constructor.
	 * 
	 * @throws BusinessRuleManagementException
	 */
	public BusinessRuleGroupImpl(
			com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup emfBRG,
			Hashtable<TypeTNSAndName, BusinessRule> busRuleAPIObjects)
			throws BusinessRuleManagementException {

		final String methodName = "BusinessRuleGroupImpl()";
		logger.entering(CLASS_NAME, methodName);

		// set core properties
		this.targetNameSpace = emfBRG.getTargetNameSpace();
		this.name = emfBRG.getName();

		// if the BRG isn't a shell, set other properties and create operations
		if (!CustomizationHelper.isShell(emfBRG)) {
			this.displayName = emfBRG.getDisplayName();
			this.isDisplayNameSynchronizedToName = emfBRG
					.isSyncNameAndDisplayName();
			this.description = emfBRG.getDescription();

			// get the timezone string from the EMF object and convert to upper
			// case to match the enum type names in which we store this value;
			// if the timezone is null, default to LOCAL
			String ptzString = emfBRG.getPresentationTimezone();
			// The stored timezone text is upper-cased to match the enum constant names. An unknown
			// name makes valueOf throw IllegalArgumentException out of the constructor.
			if (ptzString != null) {
				this.presentationTimezone = PresentationTimezone
						.valueOf(ptzString.toUpperCase());
			} else {
				this.presentationTimezone = PresentationTimezone.LOCAL;
			}

			// if there is no BRGT, replace the BRG by a shell
			if (emfBRG.getBusinessRuleGroupTable() == null) {
				// With no table, the operations list stays null and the table names, file names
				// and modification dates are never set. Methods that walk the operations or
				// compare dates need the table branch to have run.
				emfBRG = Utils.createShellBRG(emfBRG);
			} else {
				// the BRGT is present
				this.brgtTargetNameSpace = emfBRG.getBusinessRuleGroupTable()
						.getTargetNameSpace();
				this.brgtName = emfBRG.getBusinessRuleGroupTable().getName();

				// retrieve the modification dates and file names for the BRG
				// and BRGT (a.k.a RuntimeData)
				RuntimeData brgRuntimeData = (RuntimeData) (emfBRG
						.getRuntimeData());
				this.lastModificationDateForBRG = brgRuntimeData
						.getLastModificationDate();
				this.brgFileName = brgRuntimeData.getFileName();
				RuntimeData brgtRuntimeData = (RuntimeData) (emfBRG
						.getBusinessRuleGroupTable().getRuntimeData());
				this.lastModificationDateForBRGT = brgtRuntimeData
						.getLastModificationDate();
				this.brgtFileName = brgtRuntimeData.getFileName();

				// create and populate the operations from the
				// operation selection tables in the BRGT
				List<OperationSelectionTable> opSelectionTablesList = emfBRG
						.getBusinessRuleGroupTable()
						.getOperationSelectionTables();
				Iterator<OperationSelectionTable> opSelectionTables = opSelectionTablesList
						.iterator();

				this.operations = new ArrayList<Operation>(opSelectionTablesList
						.size());
				OperationImpl op;
				try {
					while (opSelectionTables.hasNext()) {
						OperationSelectionTable opSelectionTable = opSelectionTables
								.next();
						op = new OperationImpl(opSelectionTable, this,
								busRuleAPIObjects);
						this.operations.add(op);
					}
				} catch (UnsupportedArtifactVersionException e) {
					// A selection table at an unsupported artifact version downgrades the whole
					// group to a shell. Operations built before the failure stay in the list, but
					// the properties below are read from the shell.
					emfBRG = Utils.createShellBRG(emfBRG);
				}
			}
		}

		// load the properties of the BRG
		this.properties = new PropertyListImpl(emfBRG.getProperties(), this);

		// create and attach additional properties for the BRG
		PropertyListImpl propListImpl = ((PropertyListImpl) this.properties);
		// The false flag is passed during construction, while setDisplayName passes true after a
		// user change.
		propListImpl.addSystemDefinedProperty(
				new SystemDefinedPropertyImpl(
						"IBMSystemTargetNameSpace",
						this.targetNameSpace), false);
		propListImpl.addSystemDefinedProperty(
				new SystemDefinedPropertyImpl(
						"IBMSystemName", this.name),
				false);

		// create display name property only if the display name is non-null
		if (this.displayName != null) {
			propListImpl.addSystemDefinedProperty(
					new SystemDefinedPropertyImpl(
							"IBMSystemDisplayName",
							this.displayName), false);
		}
		// The runtime ID is derived from the artifact kind, the target namespace and the name. Two
		// instances read for the same group therefore get the same ID.
		this.runtimeID = com.ibm.wbiservers.brules.mgmt.impl.Utils
				.getRuntimeUUID("BRG", this.targetNameSpace, this.name);
		propListImpl.addSystemDefinedProperty(
				new SystemDefinedPropertyImpl(
						"IBMSystemUUID",
						this.runtimeID), false);
		logger.exiting(CLASS_NAME, methodName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#getTargetNameSpace()
	 */
	public String getTargetNameSpace() {
		return this.targetNameSpace;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#getName()
	 */
	public String getName() {
		return this.name;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#getDisplayName()
	 */
	public String getDisplayName() {
		return this.displayName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#isDisplayNameSynchronizedToName()
	 */
	public boolean isDisplayNameSynchronizedToName() {
		return this.isDisplayNameSynchronizedToName;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#setDisplayName(String)
	 */
	public void setDisplayName(String newDisplayName) {
		final String methodName = "setDisplayName";
		if (logger.isLoggable(WsLevel.FINER)) {
			Object vars[] = { this, newDisplayName };
			logger.entering(CLASS_NAME, methodName, vars);
		}

		if (!this.changeable) {
			logger.exiting(CLASS_NAME, methodName,
					"Throwing ChangesNotAllowedException.");
			throw new ChangesNotAllowedException();
		}

		// sanity check to make sure the displayName property is settable
		if (this.isDisplayNameSynchronizedToName) {
			throw new DisplayNameNotChangeableException();
		}

		// The null states before and after the change decide whether the system property is added,
		// removed or replaced. Example: null to "A" adds it, "A" to null removes it, and "A" to
		// "B" removes it and adds it again.
		boolean oldDisplayNameWasNull = this.displayName == null;
		boolean newDisplayNameIsNull = newDisplayName == null;
		this.displayName = newDisplayName;

		// update the display name property to reflect the change in setting
		PropertyListImpl propListImpl = (PropertyListImpl) (this.properties);
		if (oldDisplayNameWasNull) {
			if (!newDisplayNameIsNull) {
				propListImpl
						.addSystemDefinedProperty(
								new SystemDefinedPropertyImpl(
										"IBMSystemDisplayName",
										this.displayName), true);
			}
		} else {
			if (newDisplayNameIsNull) {
				propListImpl
						.removeSystemDefinedPropertyByName(
								"IBMSystemDisplayName",
								true);
			} else {
				propListImpl
						.removeSystemDefinedPropertyByName(
								"IBMSystemDisplayName",
								true);
				propListImpl
						.addSystemDefinedProperty(
								new SystemDefinedPropertyImpl(
										"IBMSystemDisplayName",
										this.displayName), true);
			}
		}

		this.hasChangedSinceLastPublish = true;
		logger.exiting(CLASS_NAME, methodName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#setDisplayNameIsSynchronizedToName(boolean)
	 */
	public void setDisplayNameIsSynchronizedToName(
			boolean newDisplayNameIsSynchronizedToName) {
		final String methodName = "setDisplayNameIsSynchronizedToName";
		if (logger.isLoggable(WsLevel.FINER)) {
			Object vars[] = { this, newDisplayNameIsSynchronizedToName };
			logger.entering(CLASS_NAME, methodName, vars);
		}

		if (!this.changeable) {
			logger.exiting(CLASS_NAME, methodName,
					"Throwing ChangesNotAllowedException.");
			throw new ChangesNotAllowedException();
		}

		// special case: if the flag is changing from false to true, sync the
		// display name to the name first (this must happen before the flag is
		// set, since setDisplayName() refuses changes while the flag is true)
		if (newDisplayNameIsSynchronizedToName
				&& !this.isDisplayNameSynchronizedToName) {
			// The sync happens before the flag is set to true; otherwise setDisplayName would
			// throw. Going from true to false leaves the display name as it is.
			setDisplayName(this.name);
		}
		this.isDisplayNameSynchronizedToName = newDisplayNameIsSynchronizedToName;
		this.hasChangedSinceLastPublish = true;
		logger.exiting(CLASS_NAME, methodName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#getDescription()
	 */
	public String getDescription() {
		return this.description;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#setDescription(String)
	 */
	public void setDescription(String newDescription) {
		final String methodName = "setDescription";
		if (logger.isLoggable(WsLevel.FINER)) {
			Object vars[] = { this, newDescription };
			logger.entering(CLASS_NAME, methodName, vars);
		}

		if (!this.changeable) {
			logger.exiting(CLASS_NAME, methodName,
					"Throwing ChangesNotAllowedException.");
			throw new ChangesNotAllowedException();
		}

		this.description = newDescription;
		this.hasChangedSinceLastPublish = true;
		logger.exiting(CLASS_NAME, methodName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#getPresentationTimezone()
	 */
	public PresentationTimezone getPresentationTimezone() {
		return this.presentationTimezone;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#getOperations()
	 */
	public List<Operation> getOperations() {
		// The view cannot be changed by callers, but it reflects the same backing list. If
		// operations is null, this throws.
		return Collections.unmodifiableList(this.operations);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#getOperation(String)
	 */
	public Operation getOperation(String operationName) {
		if (operationName == null) {
			throw new IllegalArgumentException(
					"The operationName argument cannot be null.");
		}

		Operation opToReturn = null;

		for (Operation op : this.operations) {
			// The first operation with an exactly equal name wins. Null is returned when nothing
			// matches.
			if ((operationName.equals(op.getName()))) {
				opToReturn = op;
				break;
			}
		}
		return opToReturn;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#getProperties()
	 */
	public PropertyList getProperties() {
		return this.properties;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#getProperty(String)
	 */
	public Property getProperty(String name) {
		if (name == null) {
			throw new IllegalArgumentException(
					"The name parameter cannot be null.");
		}
		return this.properties.getByName(name);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#getPropertyValue(String)
	 */
	public String getPropertyValue(String name) {
		Property prop = getProperty(name);
		// A missing property and a property whose value is null both give null here.
		return (prop == null) ? null : prop.getValue();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#setPropertyValue(String,
	 *      String)
	 */
	public void setPropertyValue(String name, String value) {
		this.properties.setPropertyValue(name, value);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#getSaveDate()
	 */
	public Date getSaveDate() {
		// Return the later of the lastModificationDateForBRG and
		// lastModificationDateForBRGT
		if (lastModificationDateForBRG.after(lastModificationDateForBRGT)) {
			return this.lastModificationDateForBRG;
		} else {
			return this.lastModificationDateForBRGT;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#refresh()
	 */
	public BusinessRuleGroup refresh() throws BusinessRuleManagementException {
		final String methodName = "refresh";
		logger.entering(CLASS_NAME, methodName, this);

		BusinessRuleGroupImpl brgToReturn = null;

		// -------------------------------------
		// Load the BRG from the repository
		// -------------------------------------
		IRepository rep = Utils.getRepository();
		EObject brg = null;
		try {
			// The artifact is read in its own transaction, so the caller's unit of work does not
			// affect the read. A null result means the group no longer exists, and refresh then
			// returns null.
			brg = rep.getArtifactInSeparateTransaction(
					"BRG", this.targetNameSpace, this.name);
		} catch (Throwable t) {
			FFDCFilter
					.processException(
							t,
							"com.ibm.wbiservers.brules.mgmt.BusinessRuleGroupImpl.refresh",
							"376");
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName,
					"MgmtAPIError", t);
			// Every failure, checked or not, is recorded and then rethrown wrapped in
			// BusinessRuleManagementException.
			throw new BusinessRuleManagementException(t);
		}

		if (brg != null) {
			// -------------------------------------
			// Create the new BRG
			// -------------------------------------
			com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup emfBRG = (com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup) brg;

			// An empty Hashtable is passed as busRuleAPIObjects, since the only
			// BRG being created is the one defined by emfBRG.
			brgToReturn = new BusinessRuleGroupImpl(emfBRG,
					new Hashtable<TypeTNSAndName, BusinessRule>());

			// -------------------------------------
			// Update brgsInResultSet to contain brgToReturn and remove this
			// BRG (<code>this</code>)
			// -------------------------------------
			// find the index of <code>this</code> in the list
			int index = 0;
			for (BusinessRuleGroupImpl brgImpl : this.brgsInResultSet) {
				if (this == brgImpl) {
					break;
				}
				index++;
			}
			// The refreshed group takes the place of this one in the shared result set list. Every
			// group in the set holds this same list, so they all see the replacement.
			this.brgsInResultSet.remove(index);
			// The new group is appended at the end rather than put back at the old index, so the
			// order of the list changes after a refresh.
			this.brgsInResultSet.add(brgToReturn);

			// -------------------------------------
			// Give the new BRG the same result set list
			// -------------------------------------
			brgToReturn.setBrgsInResultSet(this.brgsInResultSet);

			// -------------------------------------
			// Update any other BRGs in the result set which reference the
			// business rules contained in the refreshed BRG.
			// -------------------------------------
			updateSharedBusinessRules(brgToReturn);
		}

		logger.exiting(CLASS_NAME, methodName, brgToReturn);
		return brgToReturn;
	}

	/**
	 * Updates the shared business rules in the other BRGs in the result set of
	 * the BRG whose refresh() method was invoked.
	 * 
	 * <p>
	 * This method is called by refresh() after a new BRG was successfully
	 * created. If another BRG contains a reference to a Business Rule with the
	 * same type, target namespace and name as one in the refreshed BRG, the
	 * reference is replaced by the newly retrieved Business Rule.
	 * 
	 * @param updatedBRG
	 *            The new BRG which was refreshed; contains the list of other
	 *            BRGs that need to be searched for shared Business Rules
	 */
	private void updateSharedBusinessRules(BusinessRuleGroupImpl updatedBRG) {
		final String methodName = "updateSharedBusinessRules";
		logger.entering(CLASS_NAME, methodName, this);

		// create a table so that we only need to scan through all
		// Business Rule references once (as opposed to once
		// per Business Rule to be updated)
		Hashtable<TypeTNSAndName, List<OperationImpl>> busRuleTable = buildBusRuleTable(updatedBRG);

		List<Operation> operations = updatedBRG.getOperations();
		for (Operation op : operations) {
			// update the default Business Rule if it is non-null
			BusinessRule defaultBusRule = op.getDefaultBusinessRule();
			if (defaultBusRule != null) {
				// The key type must match the strings used in buildBusRuleTable. Any rule that is
				// not a RuleSet is treated as a decision table.
				String artifactType = (defaultBusRule instanceof RuleSet) ? "RULESET"
						: "DTABLE";
				TypeTNSAndName key = new TypeTNSAndName(artifactType,
						defaultBusRule.getTargetNameSpace(), defaultBusRule
								.getName());
				List<OperationImpl> referringOperations = busRuleTable.get(key);

				// if some operation (found by scanning the entire result
				// set of BRGs, which happens in buildBusRuleTable) has the
				// same default Business Rule TNS/name/type (represented by
				// defaultBusRule) as the updated operation, then we need to
				// update defaultBusRule with the updated/new object
				if (referringOperations != null) {
					for (OperationImpl referringOpImpl : referringOperations) {
						updateBusRuleRefInOperation(referringOpImpl,
								defaultBusRule);
					}
				}
			}

			// update all of the available targets in the operation
			for (BusinessRule busRule : op.getAvailableTargets()) {

				// update any operations referring to the available
				// target (busRule)

				String artifactType = (busRule instanceof RuleSet) ? "RULESET"
						: "DTABLE";
				TypeTNSAndName key = new TypeTNSAndName(artifactType, busRule
						.getTargetNameSpace(), busRule.getName());
				List<OperationImpl> referringOperations = busRuleTable.get(key);

				// if some operation (found by scanning the entire result
				// set of BRGs, which happens in buildBusRuleTable) has the
				// same Business Rule TNS/name/type (represented by busRule)
				// as the updated operation, then we need to update busRule
				// with the updated/new object
				if (referringOperations != null) {
					for (OperationImpl referringOpImpl : referringOperations) {
						updateBusRuleRefInOperation(referringOpImpl, busRule);
					}
				}
			}
		}
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Sets the new Business Rule which matched the Business Rule found in the
	 * specified OperationImpl object.
	 * 
	 * <p>
	 * This method is called from updateSharedBusinessRules() to update, for a
	 * given Business Rule (newBusRule), the Business Rule references in a
	 * single opImpl argument. Two types of references are updated:
	 * <ol>
	 * <li>The default Business Rule of the opImpl argument, if it is non-null
	 * and attribute-identical to newBusRule</li>
	 * <li>The Business Rule targets in the operation selection records of the
	 * opImpl argument that are attribute-identical to newBusRule</li>
	 * </ol>
	 * 
	 * @param opImpl
	 *            The OperationImpl object to be updated
	 * @param newBusRule
	 *            The new Business Rule; used only to search for attribute
	 *            matches in opImpl and update them
	 */
	private void updateBusRuleRefInOperation(OperationImpl opImpl,
			BusinessRule newBusRule) {
		final String methodName = "updateBusRuleRefInOperation";
		logger.entering(CLASS_NAME, methodName, this);

		String newBusRuleTNS = newBusRule.getTargetNameSpace();
		String newBusRuleName = newBusRule.getName();
		BusinessRuleType newBusRuleType = newBusRule.getType();

		// check the default Business Rule to see if it is non-null
		// and has the same TNS/name/type as newBusRule
		BusinessRule defaultBusRule = opImpl.getDefaultBusinessRule();
		if ((defaultBusRule != null)
				&& (newBusRuleType == defaultBusRule.getType())
				&& newBusRuleTNS.equals(defaultBusRule.getTargetNameSpace())
				&& newBusRuleName.equals(defaultBusRule.getName())) {
			// call setter method that does NOT set the changed flags
			opImpl.setDefaultBusinessRuleInternal(newBusRule);
		}

		// check the operation selections to see if any Business Rule target
		// has the same TNS/name/type as newBusRule; if so, call the setter
		// method for the target that does NOT set the changed flags
		boolean availableTargetListNeedsToBeUpdated = false;
		for (OperationSelectionRecord osr : opImpl
				.getOperationSelectionRecordList()) {
			OperationSelectionRecordImpl osrImpl = (OperationSelectionRecordImpl) osr;
			BusinessRule busRuleTarget = osrImpl.getBusinessRuleTarget();

			// The match is on type, target namespace and name, not on object identity. The
			// replacement reaches every record that points to an older copy of the same rule.
			if ((newBusRuleType == busRuleTarget.getType())
					&& newBusRuleTNS.equals(busRuleTarget
							.getTargetNameSpace())
					&& newBusRuleName.equals(busRuleTarget.getName())) {
				// call the setter method that does NOT set
				// the changed flags
				osrImpl.setBusinessRuleTargetInternal(newBusRule);
				availableTargetListNeedsToBeUpdated = true;
			}
		}

		// if any operation selections' targets were updated to point
		// to the updated version of newBusRule, then update the
		// available target list in opImpl
		if (availableTargetListNeedsToBeUpdated) {
			// The available-target list is only rebuilt when some selection record changed, so
			// operations that mention the rule only as their default skip this work.
			opImpl.updateAvailableTargetsList(newBusRule);
		}

		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Returns a Hashtable object which can be used to search for BRG operations
	 * referencing Business Rules for the same result set.
	 * 
	 * <p>
	 * This method is called from updateSharedBusinessRules() to return
	 * information about all Business Rules in the result set being searched by
	 * updateSharedBusinessRules()
	 * 
	 * @param updatedBRG
	 *            The new BRG that was refreshed; contains the list of other
	 *            BRGs that need to be searched.
	 * @return A Hashtable representing a breakdown of all Business Rule
	 *         references in all of the operations in the other BRGs in the
	 *         result set. The basic structure is --
	 *         <p>
	 *         Key: Object which identifies the Business Rule by its type
	 *         (DTABLE or RULESET), target namespace and name
	 *         <p>
	 *         Value: java.util.List<OperationImpl>, a list of all operations in
	 *         which this Business Rule is referenced
	 */
	private Hashtable<TypeTNSAndName, List<OperationImpl>> buildBusRuleTable(
			BusinessRuleGroupImpl updatedBRG) {
		final String methodName = "buildBusRuleTable";
		logger.entering(CLASS_NAME, methodName, this);

		// Start with an initial capacity of 30 to make a rehash less likely.
		Hashtable<TypeTNSAndName, List<OperationImpl>> busRuleTable = new Hashtable<TypeTNSAndName, List<OperationImpl>>(
				30);

		for (BusinessRuleGroupImpl currBRG : updatedBRG.getBrgsInResultSet()) {
			// skip the (new) updated BRG, since we don't want to update shared
			// business rules in this one
			if (currBRG != updatedBRG) {
				List<Operation> operations = currBRG.getOperations();
				for (Operation op : operations) {
					final OperationImpl opImpl = (OperationImpl) op;

					// add information about the default Business Rule, if
					// present
					BusinessRule defaultBusRule = op.getDefaultBusinessRule();
					if (defaultBusRule != null) {
						String artifactType = (defaultBusRule instanceof RuleSet) ? "RULESET"
								: "DTABLE";
						TypeTNSAndName key = new TypeTNSAndName(artifactType,
								defaultBusRule.getTargetNameSpace(),
								defaultBusRule.getName());
						List<OperationImpl> referringOperations = busRuleTable
								.get(key);

						if (referringOperations == null) {
							// One list of referring operations is kept per rule key. An operation
							// is added twice if the rule is both its default and one of its
							// targets, and each entry then gets the same update.
							referringOperations = new ArrayList<OperationImpl>(3);
							referringOperations.add(opImpl);
							busRuleTable.put(key, referringOperations);
						} else {
							referringOperations.add(opImpl);
						}
					}

					// add information about all of the available targets in
					// the operation
					for (BusinessRule target : op.getAvailableTargets()) {
						String artifactType = (target instanceof RuleSet) ? "RULESET"
								: "DTABLE";
						TypeTNSAndName key = new TypeTNSAndName(artifactType,
								target.getTargetNameSpace(),
								target.getName());
						List<OperationImpl> referringOperations = busRuleTable
								.get(key);

						if (referringOperations == null) {
							referringOperations = new ArrayList<OperationImpl>(3);
							referringOperations.add(opImpl);
							busRuleTable.put(key, referringOperations);
						} else {
							referringOperations.add(opImpl);
						}
					}
				}
			}
		}
		logger.exiting(CLASS_NAME, methodName);
		return busRuleTable;
	}

	/**
	 * Returns the file names of this BRG, its BRGT and all of the available
	 * targets of its operations.
	 * 
	 * @return the list of file names
	 */
	public List<String> getAllFileNames() {
		final String methodName = "getAllFileNames";
		logger.entering(CLASS_NAME, methodName, this);

		// Order: group file, table file, then one entry per available target of each operation.
		// Duplicates are kept.
		List<String> fileNames = new ArrayList<String>(20);

		// add the names for the BRG and BRGT
		fileNames.add(this.brgFileName);
		fileNames.add(this.brgtFileName);

		// scan all Operations, and add the file names of each
		// of its available targets (dtables and rulesets)
		for (Operation op : this.operations) {
			for (BusinessRule busRule : op.getAvailableTargets()) {
				fileNames.add(((BusinessRuleImpl) busRule).getFileName());
			}
		}

		logger.exiting(CLASS_NAME, methodName, fileNames);
		return fileNames;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#hasChanges()
	 */
	public boolean hasChanges() {
		final String methodName = "hasChanges";
		// Any one source of change is enough: the group flag, its properties or one of its
		// operations.
		logger.entering(CLASS_NAME, methodName, this);


		boolean result = false;

		// check this BRG, and return true if any of these objects have
		// changed

		// check the flag on this BRG
		if (this.hasChangedSinceLastPublish) {
			result = true;
		}

		// check the flag on the PropertyList of this BRG
		if ((this.properties != null) && this.properties.hasChanges()) {
			result = true;
		}

		// finally, check for any changes in the operations of this BRG
		// (this is at the bottom because it traverses the sub-objects
		// of the BRG, which can be time-consuming)
		else {
			// The operations are scanned in the else branch only, so the scan runs only when the
			// properties report no change.
			for (Operation op : this.operations) {
				if (op.hasChanges()) {
					result = true;
					break;
				}
			}
		}

		logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(result));
		return result;
	}

	/**
	 * Method to clear all of the change indicator flags on this BRG and all of
	 * its descendant objects.
	 * 
	 * This method should be called after a BRG is successfully saved to the
	 * repository, since it clears the (changed) flags to show that the object
	 * and all of its descendants are in sync with the repository.
	 */
	public void clearChangeFlag() {
		final String methodName = "clearChangeFlag";
		logger.entering(CLASS_NAME, methodName, this);

		// Call this only after a successful save. Clearing the flags earlier would make the next
		// hasChanges miss unsaved edits.
		this.hasChangedSinceLastPublish = false;

		// clear the change flags in all of the operations in this BRG
		Iterator<Operation> ops = this.operations.iterator();
		OperationImpl op;
		while (ops.hasNext()) {
			op = (OperationImpl) (ops.next());
			op.clearChangeFlag();
		}

		// clear the flag in the properties of this BRG
		((PropertyListImpl) this.properties).clearChangeFlag();
		logger.exiting(CLASS_NAME, methodName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup#validate()
	 */
	public List<Problem> validate() {
		final String methodName = "validate";
		logger.entering(CLASS_NAME, methodName, this);

		ArrayList<Problem> problems = new ArrayList<Problem>(5);

		// call validate() on all of the operations
		for (Iterator<Operation> ops = this.operations.iterator(); ops.hasNext();) {
			// Problems are collected from the operations in list order. An empty list means that
			// no operation reported a problem.
			problems.addAll(ops.next().validate());
		}

		logger.exiting(CLASS_NAME, methodName, problems);
		return problems;
	}

	/**
	 * This method stores the values from this object into the BRG EObject
	 * graph.
	 * 
	 * @param emfBRG
	 *            the BRG EMF object that we're storing.
	 * @param subEObjects
	 *            the list of remaining sub objects.
	 * @param changedArtifacts
	 *            the list of artifacts that need to be saved.
	 * @throws UnsupportedArtifactVersionException
	 *            if a new target of an operation cannot create its EMF object.
	 */
	public void storeInEObject(
			com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup emfBRG,
			List<EObject> subEObjects, ArrayList<EObject> changedArtifacts) throws UnsupportedArtifactVersionException {
		final String methodName = "storeInEObject";
		logger.entering(CLASS_NAME, methodName, this);

		// add the BRG EObject to the changedArtifacts list if one was supplied
		// and this BRG has changed
		if ((changedArtifacts != null)
				&& (this.hasChangedSinceLastPublish || this.properties
						.hasChanges())) {
			changedArtifacts.add(emfBRG);
		}

		// update the description, display name and sync name/display name flag
		// iff the BRG has changed
		if (this.hasChangedSinceLastPublish) {
			emfBRG.setDescription(this.description);
			emfBRG.setDisplayName(this.displayName);
			emfBRG
					.setSyncNameAndDisplayName(this.isDisplayNameSynchronizedToName);
		}

		// store all of the properties (both system-defined and
		// user-defined) for this Business Rule Group into the EMF BRG object
		((PropertyListImpl) this.properties).storeInEObject(emfBRG);

		RuntimeData runtimeData = (RuntimeData) emfBRG.getRuntimeData();
		// The cached modification dates are written back into the runtime data of both the group
		// and its table.
		runtimeData.setLastModificationDate(this.lastModificationDateForBRG);

		// locate the BRGT in the EObject list, since we need it to store the
		// operation selection tables later on
		BusinessRuleGroupTable brgt = null;
		// The first BusinessRuleGroupTable in subEObjects is used.
		for (EObject eObj : subEObjects) {
			if (eObj instanceof BusinessRuleGroupTable) {
				brgt = (BusinessRuleGroupTable) eObj;
				break;
			}
		}

		// update the last modification date in the runtimeData of the BRGT
		runtimeData = (RuntimeData) brgt.getRuntimeData();
		runtimeData.setLastModificationDate(this.lastModificationDateForBRGT);

		// update the contents of the operation selection tables in the BRGT
		List<OperationSelectionTable> emfOpSelectionTablesList = brgt
				.getOperationSelectionTables();
		Iterator<OperationSelectionTable> emfOpSelectionTables = emfOpSelectionTablesList
				.iterator();
		OperationSelectionTable emfOpSelectionTable;
		OperationImpl myOperation;
		while (emfOpSelectionTables.hasNext()) {
			emfOpSelectionTable = emfOpSelectionTables
					.next();
			// Each selection table is matched to an operation by name. findOperationByName returns
			// null when no operation has that name.
			myOperation = findOperationByName(emfOpSelectionTable
					.getOperationName());
			myOperation.storeInEObject(emfOpSelectionTable, brgt, subEObjects,
					changedArtifacts);
		}
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Updates the last modification date for this Business Rule Group by
	 * looking at the RuntimeData from the input argument.
	 * 
	 * @param emfBRG
	 *            The saved BRG EObject
	 */
	public void updateBRGLastModificationDate(
			com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup emfBRG) {
		final String methodName = "updateBRGLastModificationDate";
		logger.entering(CLASS_NAME, methodName, this);

		RuntimeData runtimeData = (RuntimeData) emfBRG.getRuntimeData();
		this.lastModificationDateForBRG = runtimeData.getLastModificationDate();

		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Sets the last modification date for this Business Rule Group Table.
	 * 
	 * @param newTimestamp
	 *            The timestamp (in milliseconds since the epoch) for the last
	 *            modification date of the BRGT
	 */
	public void updateBRGTLastModificationDate(long newTimestamp) {
		final String methodName = "updateBRGTLastModificationDate(long)";
		logger.entering(CLASS_NAME, methodName, this);

		this.lastModificationDateForBRGT = new Date(newTimestamp);

		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Sets the last modification date for this Business Rule Group.
	 * 
	 * @param newTimestamp
	 *            The timestamp (in milliseconds since the epoch) for the last
	 *            modification date of the BRG
	 */
	public void updateBRGLastModificationDate(long newTimestamp) {
		final String methodName = "updateBRGLastModificationDate(long)";
		logger.entering(CLASS_NAME, methodName, this);

		this.lastModificationDateForBRG = new Date(newTimestamp);

		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Updates the last modification date for this Business Rule Group Table by
	 * looking at the RuntimeData from the input argument.
	 * 
	 * @param emfBRGT
	 *            The saved BRGT EObject
	 */
	public void updateBRGTLastModificationDate(BusinessRuleGroupTable emfBRGT) {
		final String methodName = "updateBRGTLastModificationDate";
		logger.entering(CLASS_NAME, methodName, this);

		RuntimeData runtimeData = (RuntimeData) emfBRGT.getRuntimeData();
		this.lastModificationDateForBRGT = runtimeData
				.getLastModificationDate();

		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Finds an operation of this BRG by name and returns it; if not found,
	 * null is returned.
	 * 
	 * @param opName
	 * @return
	 */
	private OperationImpl findOperationByName(String opName) {
		Operation result = null;
		for (Iterator<Operation> ops = this.operations.iterator(); ops.hasNext();) {
			Operation op = ops.next();
			// The comparison calls equals on the operation's name, so each operation needs a
			// non-null name.
			if (op.getName().equals(opName)) {
				result = op;
				break;
			}
		}
		return (OperationImpl) result;
	}

	/**
	 * Returns the name of the Business Rule Group Table this Business Rule
	 * Group points to.
	 * 
	 * @return the name of the Business Rule Group Table.
	 */
	public String getBrgtName() {
		return this.brgtName;
	}

	/**
	 * Returns the target namespace of the Business Rule Group Table this
	 * Business Rule Group points to.
	 * 
	 * @return the target namespace of the Business Rule Group Table
	 */
	public String getBrgtTargetNameSpace() {
		return this.brgtTargetNameSpace;
	}

	/**
	 * Returns whether this Business Rule Group has changed.
	 * 
	 * @return a boolean indicating whether this business rule group has changed.
	 */
	public boolean hasChangedSinceLastPublish() {
		return this.hasChangedSinceLastPublish;
	}

	/**
	 * Returns the date (in standard java.util.Date format) that this business
	 * rule group was last modified in the repository.
	 * 
	 * @return the date last modified for the BRG
	 */
	public Date getLastModificationDateForBRG() {
		return this.lastModificationDateForBRG;
	}

	/**
	 * Returns the date (in standard java.util.Date format) that this business
	 * rule group table was last modified in the repository.
	 * 
	 * @return the date last modified for the BRGT
	 */
	public Date getLastModificationDateForBRGT() {
		return this.lastModificationDateForBRGT;
	}

	/**
	 * Set the changeable property of this Business Rule Group and all of its
	 * contained POJOs.
	 * 
	 * @param newChangeable
	 *            the new value for this BRG's changeable property.
	 */
	public void setChangeable(boolean newChangeable) {
		// set the changeable property
		this.changeable = newChangeable;

		// set the changeable property of all of the operations in this
		// BRG to this value
		Iterator<Operation> ops = this.operations.iterator();
		while (ops.hasNext()) {
			((OperationImpl) (ops.next())).setChangeable(newChangeable);
		}

		// set the changeable property of the PropertyList for this
		// business rule group
		((PropertyListImpl) this.properties).setChangeable(newChangeable);
	}

	/**
	 * Compares this BRG to another object.
	 * 
	 * <p>Overrides the equals() method in java.lang.Object.
	 * 
	 * @param obj
	 *            The object to compare this BRG to.
	 * @return <code>true</code> if and only if the given object is also a
	 *         BusinessRuleGroupImpl and its target namespace, name, display
	 *         name, synchronization flag, description, presentation timezone,
	 *         operations and properties are equal to those of this object;
	 *         <code>false</code> otherwise.
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if (obj instanceof BusinessRuleGroupImpl) {
			BusinessRuleGroupImpl otherBRG = (BusinessRuleGroupImpl) obj;
			// Compare each piece of data in the two BRGs; the tests are
			// short circuited through the "&&" operator, so no more
			// comparisons are performed once one piece of data is found to
			// be not equal. The null checks are needed since the fields
			// can be null.
			boolean result = (this.targetNameSpace != null) ? this.targetNameSpace
					.equals(otherBRG.getTargetNameSpace())
					: otherBRG.getTargetNameSpace() == null;
			result = result
					&& ((this.name != null) ? this.name
							.equals(otherBRG.getName()) : otherBRG.getName() == null);
			result = result
					&& ((this.displayName != null) ? this.displayName
							.equals(otherBRG.getDisplayName()) : otherBRG
							.getDisplayName() == null);
			result = result
					&& ((this.isDisplayNameSynchronizedToName == otherBRG
							.isDisplayNameSynchronizedToName()));
			result = result
					&& ((this.description != null) ? this.description
							.equals(otherBRG.getDescription()) : otherBRG
							.getDescription() == null);
			// Enum constants are singletons, so comparing them with == is the same as using
			// equals.
			result = result
					&& ((this.presentationTimezone != null) ? this.presentationTimezone == otherBRG
							.getPresentationTimezone()
							: otherBRG.getPresentationTimezone() == null);
			result = result
					&& ((this.operations != null) ? this.operations
							.equals(otherBRG.getOperations()) : otherBRG
							.getOperations() == null);
			result = result
					&& ((this.properties != null) ? this.properties
							.equals(otherBRG.getProperties()) : otherBRG
							.getProperties() == null);
			return result;
		} else {
			return false;
		}
	}

	/**
	 * Returns a hash code for this BusinessRuleGroupImpl which consists of a
	 * combination of the hash codes for each of its member fields compared in
	 * equals().
	 * 
	 * <p>
	 * Overrides the hashCode() method in java.lang.Object.
	 * 
	 * @return A hash code for this BusinessRuleGroupImpl
	 */
	public int hashCode() {
		// combine the hash codes of the individual fields using the
		// 17/37 multiplier scheme
		int result = 17;
		// The hash uses the same fields as equals, so equal groups have equal hash codes. Example
		// with all fields null and the sync flag false: 17*37=629 and then 629*37=23273, and the
		// sync step adds 1.
		result = 37 * result
				+ ((this.targetNameSpace != null) ? this.targetNameSpace
						.hashCode() : 0);
		result = 37 * result
				+ ((this.name != null) ? this.name.hashCode() : 0);
		result = 37 * result
				+ ((this.displayName != null) ? this.displayName.hashCode() : 0);
		// The sync flag adds 0 when true and 1 when false.
		result = 37 * result
				+ ((this.isDisplayNameSynchronizedToName) ? 0 : 1); // note that
																	// we use
																	// zero if
																	// this flag
																	// is true,
																	// 1 if false
		result = 37 * result
				+ ((this.description != null) ? this.description.hashCode() : 0);
		result = 37
				* result
				+ ((this.presentationTimezone != null) ? this.presentationTimezone
						.hashCode()
						: 0);
		result = 37 * result
				+ ((this.operations != null) ? this.operations.hashCode() : 0);
		result = 37 * result
				+ ((this.properties != null) ? this.properties.hashCode() : 0);
		return result;
	}

	/**
	 * Returns a String representation of this BusinessRuleGroupImpl object. This
	 * will include all of the properties.
	 * 
	 * <p>
	 * Overrides the toString() method in java.lang.Object.
	 * 
	 * @return A String representation of this BusinessRuleGroupImpl
	 */
	public String toString() {
		String returnVal = "[" + CLASS_NAME + ": TNS = \""
				+ this.targetNameSpace + "\", name = \"" + this.name
				+ "\", displayName = \"" + this.displayName
				+ "\", isDisplayNameSynchronizedToName = "
				+ this.isDisplayNameSynchronizedToName + ", description = ";
		if (this.description != null) {
			returnVal = returnVal + "\"" + this.description + "\"";
		} else {
			returnVal = returnVal + this.description;
		}
		returnVal = returnVal + ", presentationTimezone = "
				+ this.presentationTimezone + ", operations = "
				+ this.operations + ", properties = " + this.properties + "\"]";
		return returnVal;
	}

	/**
	 * Calls UOWManagerFactory.getUOWManager().
	 * Subclasses may hide this method to supply a different UOW manager.
	 * @return The un-cached UOWManager.
	 */
	protected static UOWManager getUOWManager() {
		// A new lookup is made on every call; the result is never cached here.
		return UOWManagerFactory.getUOWManager();
	}

	/**
	 * Tests whether or not this BRG is just a shell; in the case of the
	 * BusinessRuleGroupImpl class, this will always be false.
	 * 
	 * @return false
	 */
	public boolean isShell() {
		// This class always reports false; shell groups are represented by a different type.
		return false;
	}

	
	/**
	 * @return The unique runtime ID for this Business Rule Group.
	 */
	public String getRuntimeID() {
		return this.runtimeID;
	}
	
	/** 
	 * @return always true.
	 */
	public boolean isGoverned() {
		// This returns true whatever value setGovernance stored.
		return true;
	}

	/**
	 * Sets the governance flag for this BRG.
	 *  @param governanceEnabled the value for the governance flag.
	 */
	public void setGovernance(boolean governanceEnabled) {
		this.governanceEnabled = governanceEnabled;
	}
	
	/**
	 * Returns a list of BRGs which were retrieved in the same result set as this BRG.
	 * 
	 * @return the list of BRGs from the result set
	 */
	public List<BusinessRuleGroupImpl> getBrgsInResultSet() {
		return this.brgsInResultSet;
	}
	
	/**
	 * Updates the list of BRG's in the result set containing this BRG.
	 * 
	 * @param brgsInResultSet the new list of BRGs in the result set
	 */
	public void setBrgsInResultSet(List<BusinessRuleGroupImpl> brgsInResultSet) {
		// The list is shared by reference, not copied. All groups from one result set are expected
		// to hold the same instance.
		this.brgsInResultSet = brgsInResultSet;
	}
	
}
