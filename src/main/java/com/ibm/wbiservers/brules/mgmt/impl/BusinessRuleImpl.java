package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.BusinessRule;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleType;
import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.DisplayNameNotChangeableException;
import com.ibm.wbiserver.brules.mgmt.Operation;
import com.ibm.wbiserver.brules.mgmt.Property;
import com.ibm.wbiserver.brules.mgmt.PropertyList;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemTNSAndNameAlreadyInUse;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.repository.UnsupportedArtifactVersionException;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWAction;
import com.ibm.wsspi.uow.UOWActionException;
import com.ibm.wsspi.uow.UOWException;
import com.ibm.wsspi.uow.UOWManager;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * <p>The abstract implementation of the <code>BusinessRule</code> interface.</p>
 *
 */
public abstract class BusinessRuleImpl implements BusinessRule, ChangeLockable {

    public static final String COPYRIGHT = 
        "Copyright IBM Corporation 2007, 2008.";
    
    // ------------------------------------------------------------- 
    // Variables
    // -------------------------------------------------------------
    
    private static final long serialVersionUID = 3640310999857588396L;
    
    private static final String CLASS_NAME = BusinessRuleImpl.class.getName();
    
    private static Logger logger = Logger.getLogger(
        CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");
    
    
    /**
     * <code>BusinessRule</code> attribute. The target name space.
     */
    protected String targetNameSpace = null;
    
    /**
     * <code>BusinessRule</code> attribute. The Java name. This name must be 
     * unique within the BRG's target name space.
     */
    protected String name = null;
    
    /**
     * <code>BusienssRule</code> attribute. The display name. Does not need to 
     * be unique within the BRG's target name space, but still good practice 
     * to be so.
     */
    private String displayName = null;
    
    /**
     * <code>BusienssRule</code> attribute. Tells whether the display name is 
     * synchronized to the name.
     */
    private boolean isDisplayNameSynchronizedToName = false;
    
    /**
     * <code>BusinessRule</code> attribute. A description of the 
     * <code>BusinessRule</code>.
     */
    protected String description = null;
    
    /**
     * <code>BusinessRule</code> attribute. The associated 
     * <code>Operation</code> instance.
     */
    protected Operation associatedOperation = null;
    
    /**
     * <code>BusinessRule</code> attribute. The type of the 
     * <code>BusinessRule</code> instance.
     */
    protected BusinessRuleType type = null;
    
    /**
     * <code>BusinessRule</code> attribute. A <code>PropertyList</code> 
     * instance storing the properties associate with this 
     * <code>BusinessRule</code> instance.
     */
    protected PropertyList properties = null;
    
    /**
     * <code>BusinessRule</code> attribute. The last-modification date.
     */
    protected java.util.Date lastModificationDate = null;
    
    /**
     * <code>BusinessRule</code> attribute. The file name.
     */
    protected String fileName = null;
    
    /**
     * <code>BusinessRule</code> attribute. Tells this instance whether it has 
     * changed since it was last written to disk.
     */
    protected boolean hasChangedSinceLastPublish = false;
    
    /**
     * <code>BusinessRule</code> attribute. Tells this instance whether it is 
     * currently contained by an abstract resource.
     */
    protected boolean changeable = true;
    
    /**
     * <code>BusinssRule</code> attribute. The runtime ID associated with this 
     * <code>BusinessRule</code> instance. 
     */
    protected String runtimeID;
    
    /**
     * <code>BusinessRule</code> attribute. Boolean that, when <code>true</code> 
     * signals that this <code>BusinessRule</code> instance needs to be 
     * serialized.
     */
    protected boolean needToSaveRuntimeID;
    
    // -------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------
    
    /**
     * Constructor for <code>BusinessRuleImpl</code> taking in an 
     * <code>Operation</code> instance, a 
     * <code>org.eclipse.emf.ecore.EObject</code> instance, and a 
     * <code>BusinessRuleType</code> instance as parameters.
     *
     * @param emfRuleLogic The EMF model-based 
     * <code>org.eclipse.emf.ecore.EObject</code> instance to use as a source 
     * for this instance's attributes.
     * @param associatedOperation The <code>Operation</code> instance to be 
     * associated with this new instance. 
     * @param type The type of the new <code>BusinessRuleImpl</code> instance 
     * being created.
     */
    public BusinessRuleImpl(RuleLogic emfRuleLogic, 
        Operation associatedOperation, BusinessRuleType type) {
        
        // The constructor never checks the change lock; the instance starts changeable and
        // unchanged, and system-defined properties are added with changeable=false because the
        // list has just been built.
        String methodName = 
            "BusinessRuleImpl(RuleLogic, Operation, BusinessRuleType)";
        
        logger.entering(CLASS_NAME, methodName);
        
        //
        // Do shallow copies of all attributes done from emfRuleLogic where 
        // appropriate:
        //
        this.targetNameSpace = emfRuleLogic.getTargetNamespace();
        // The name and target namespace are fixed at construction here and are only ever replaced
        // on a copy made by createCopy, never on this instance.
        this.name = emfRuleLogic.getName();
        this.displayName = emfRuleLogic.getDisplayName();
        this.isDisplayNameSynchronizedToName = emfRuleLogic.isSyncDisplayName();
        this.description = emfRuleLogic.getComment();
        this.associatedOperation = associatedOperation;
        this.type = type;
        // The runtime data is cast unchecked, so a RuleLogic whose runtime data is not a
        // RuntimeData makes construction fail with ClassCastException.
        RuntimeData runtimeData = 
            (RuntimeData) emfRuleLogic.getRuntimeData();
        this.lastModificationDate = runtimeData.getLastModificationDate();
        this.fileName = runtimeData.getFileName();
        
        //
        // Unlike the above attributes, the properties attribute is explicitly 
        // constructed from the properties in emfRuleLogic.  Primarily so that 
        // user-defined properties are wrapped in UserDefinedPropertyImpl 
        // instances.
        //
        this.properties = 
            new PropertyListImpl(emfRuleLogic.getProperty(), this);
        
        //
		// Now add the system-defined properties:
        //
        PropertyListImpl propListImpl = (PropertyListImpl) this.properties;
        propListImpl.addSystemDefinedProperty(
            new SystemDefinedPropertyImpl("IBMSystemTargetNameSpace", 
            this.targetNameSpace), false);
        propListImpl.addSystemDefinedProperty(
            new SystemDefinedPropertyImpl("IBMSystemName", 
            this.name), false);
        // IBMSystemDisplayName exists only while the display name is non-null; setDisplayName and
        // createCopy keep to the same rule.
        if (this.displayName != null) {
            propListImpl.addSystemDefinedProperty(
                new SystemDefinedPropertyImpl(
                    "IBMSystemDisplayName", 
                    this.displayName), false);
        }
        
        logger.exiting(CLASS_NAME, methodName);
    }
    
    /**
     * Constructor for <code>BusinessRuleImpl</code> that takes a 
     * <code>BusinessRuleImpl</code> instance as a parameter. Basically used as 
     * a copy constructor. 
     *
     * <p>Aggregations are shared whereas all other objects are directly 
     * cloned.</p>
     *
     * @param ruleToCopy A <code>BusinessRuleImpl</code> instance containing 
     * the relevant data to copy.
     */
    public BusinessRuleImpl(BusinessRuleImpl ruleToCopy) {
        
        // Copying does not carry over the changeable lock, runtimeID or needToSaveRuntimeID, so
        // the copy starts changeable with those at their defaults.
        String methodName = "BusinessRuleImpl(BusinessRuleImpl)";
        
        logger.entering(CLASS_NAME, methodName);
        
        //
        // Copy all the attributes directly over:
        //
        this.targetNameSpace = ruleToCopy.getTargetNameSpace();
        this.name = ruleToCopy.getName();
        this.displayName = ruleToCopy.getDisplayName();
        this.isDisplayNameSynchronizedToName = 
            ruleToCopy.isDisplayNameSynchronizedToName();
        this.description = ruleToCopy.getDescription();
        this.associatedOperation = ruleToCopy.associatedOperation; // <- shared
        this.type = ruleToCopy.getType();
        // The Date object is shared rather than duplicated, so mutating it in place through one
        // rule would affect the other.
        this.lastModificationDate = ruleToCopy.lastModificationDate;
        this.fileName = ruleToCopy.fileName;
        this.hasChangedSinceLastPublish = 
            ruleToCopy.hasChangedSinceLastPublish;
        //
        // Note that cloning the property list automatically clones the 
        // properties as well:
        //
        this.properties = new PropertyListImpl(
            (PropertyListImpl) ruleToCopy.getProperties());
        
        logger.exiting(CLASS_NAME, methodName);
    }
    
    // -------------------------------------------------------------
    // Methods
    // -------------------------------------------------------------
    
    // ------------------------------------------------
    // Implemented methods
    // ------------------------------------------------
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule#getTargetNameSpace()
     */
    public String getTargetNameSpace() {
        
        return this.targetNameSpace;
    }
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule#getName()
     */
    public String getName() {
        
        return this.name;
    }
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule#getDisplayName()
     */
    public String getDisplayName() {
        
        return this.displayName;
    }
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule
     * #isDisplayNameSynchronizedToName()
     */
    public boolean isDisplayNameSynchronizedToName() {
        
        return this.isDisplayNameSynchronizedToName;
    }

    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule
     * #setDisplayName(String)
     */
    public void setDisplayName(String newDisplayName) {
        
        String methodName = "setDisplayName";
        
        if(logger.isLoggable(WsLevel.FINER)) {
            Object[] vars = new Object[2];
            vars[0] = this;
            vars[1] = newDisplayName;
            logger.entering(CLASS_NAME, methodName, vars);
        }
        
        // The lock is checked first, so a locked rule throws ChangesNotAllowedException even when
        // the display name is synchronized.
        if (!this.changeable) {
            logger.exiting(CLASS_NAME, methodName, 
                "Throwing ChangesNotAllowedException.");
            throw new ChangesNotAllowedException();
        }
            
        //
        // Currently set to throw exception if IsDisplayNameSyncToName is set 
        // to true.
        //
        if (this.isDisplayNameSynchronizedToName) {
            // While the display name follows the name, a direct set is refused; the caller must
            // turn synchronization off first.
            throw new DisplayNameNotChangeableException();
        }
        
        //
        // Now, finally, actually set the new display name:
        //
        boolean oldDisplayNameWasNull = (this.displayName == null);
        boolean newDisplayNameIsNull = (newDisplayName == null);
        
        this.displayName = newDisplayName;
            
        //
        // Update the display-name system-defined property accordingly (note 
        // that the changeable param must be set to true, otherwise an 
        // exception will be thrown:
        //
        PropertyListImpl propListImpl = (PropertyListImpl) this.properties;

        if (oldDisplayNameWasNull) {
            if (!newDisplayNameIsNull) {
                propListImpl.addSystemDefinedProperty(
                    new SystemDefinedPropertyImpl(
                        "IBMSystemDisplayName", 
                        this.displayName), true);
            }
        } else if (newDisplayNameIsNull) {
            propListImpl.removeSystemDefinedPropertyByName(
                "IBMSystemDisplayName", true);
        } else if (!newDisplayNameIsNull) {
            // Removing before adding keeps exactly one IBMSystemDisplayName entry; adding alone
            // could leave a duplicate beside the stale value.
            propListImpl.removeSystemDefinedPropertyByName(
                "IBMSystemDisplayName", true);
            propListImpl.addSystemDefinedProperty(
                new SystemDefinedPropertyImpl(
                    "IBMSystemDisplayName", 
                    this.displayName), true);
        }  // Don't need to do anything if displayName is null both before & 
           // after.
        
        this.hasChangedSinceLastPublish = true;
        
        logger.exiting(CLASS_NAME, methodName);
    }

    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule
     * #setDisplayNameIsSynchronizedToName(boolean)
     */
    public void setDisplayNameIsSynchronizedToName(
        boolean newDisplayNameIsSynchronizedToName) {
        
        String methodName = "setDisplayNameIsSynchronizedToName";
        
        if(logger.isLoggable(WsLevel.FINER)) {
            Object[] vars = new Object[2];
            vars[0] = this;
            vars[1] = newDisplayNameIsSynchronizedToName;
            logger.entering(CLASS_NAME, methodName, vars);
        }
        
        if (!this.changeable) {
            logger.exiting(CLASS_NAME, methodName, 
                "Throwing ChangesNotAllowedException.");
            throw new ChangesNotAllowedException();
        }
        
        /*
         * Check to see if the new value is true.  If so, check to see if the 
         * current value is false.  If so, call setDisplayName(name) -- this 
         * is to kick-start the subsequent synchronization of displayName and 
         * name attributes, and to make sure that they are synchronized from 
         * the beginning.
         */
        if (newDisplayNameIsSynchronizedToName 
            && !this.isDisplayNameSynchronizedToName) {
            
            // This call must come before the flag is set to true, because setDisplayName refuses
            // when the flag is already true; swapping the order would throw
            // DisplayNameNotChangeableException.
            this.setDisplayName(this.name);
        }
        
        this.isDisplayNameSynchronizedToName = 
            newDisplayNameIsSynchronizedToName;
        
        this.hasChangedSinceLastPublish = true;
        
        logger.exiting(CLASS_NAME, methodName);
    }

    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule#getType()
     */
    public BusinessRuleType getType() {
        
        return this.type;
    }
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule#getDescription()
     */
    public String getDescription() {
        
        return this.description;
    }
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule
     * #setDescription(String)
     */
    public void setDescription(String newDescription) {
        
        String methodName = "setDescription";
        
        if(logger.isLoggable(WsLevel.FINER)) {
            Object[] vars = new Object[2];
            vars[0] = this;
            vars[1] = newDescription;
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
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule
     * #getAssociatedOperation()
     */
    public Operation getAssociatedOperation() {
        
        return this.associatedOperation;
    }
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule
     * #getSaveDate()
     */
    public java.util.Date getSaveDate() {
        
        return this.lastModificationDate;
    }
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule
     * #createCopy(String, String)
     */
    public BusinessRule createCopy(String newTargetNameSpace, String newName)
        throws ValidationException, BusinessRuleManagementException {
        
        // A copy is refused while this rule is locked, even though only the copy would change.
        String methodName = "createCopy";
        
        if(logger.isLoggable(WsLevel.FINER)) {
            Object[] vars = new Object[3];
            vars[0] = this;
            vars[1] = newTargetNameSpace;
            vars[2] = newName;
            logger.entering(CLASS_NAME, methodName, vars);
        }
        
        if (!this.changeable) {
            logger.exiting(CLASS_NAME, methodName, 
                "Throwing ChangesNotAllowedException.");
            throw new ChangesNotAllowedException();
        }
        
        //
        // Fist validate the input parameters:
        //
        if ((newTargetNameSpace == null) 
            || newTargetNameSpace.length() == 0) {
            throw new IllegalArgumentException(
                "newTargetNameSpace parameter is null or is the zero-length "
                + "string.");
        }
        
        if ((newName == null) || (newName.length() == 0)) {
            throw new IllegalArgumentException("newName parameter is null or "
                + "is the zero-length string.");
        }
        
        // The uniqueness check runs before validate, so a name clash is reported alone and the
        // copy's own problems are only seen once the name is free.
        List<Problem> problems = null;
        //
        // Next confirm that the two values passed in are unique -- using all 
        // of the available targets currently in memory and all existing 
        // artifacts in the repository:
        //
        if (this.isTNSAndNameInUse(newTargetNameSpace, newName)) {
            problems = new ArrayList<Problem>(1);
            problems.add(
                new ProblemTNSAndNameAlreadyInUse(newTargetNameSpace, 
                newName));
            throw new ValidationException(problems);
        }
        
        //
        // Validate *this* instance:
        //
        problems = this.validate();
        if (!problems.isEmpty()) {
            throw new ValidationException(problems);
        }
        
        /*
         * Ok, so now with all the error-checking out of the way, we can create 
         * the copy:
         */
        BusinessRuleImpl newBusRule = this.clone();
        newBusRule.targetNameSpace = newTargetNameSpace;
        newBusRule.name = newName;
        
        if (newBusRule.isDisplayNameSynchronizedToName) {
            // A synchronized copy takes the new name as its display name, keeping the rule that a
            // synchronized display name equals the name.
            newBusRule.displayName = newName;
        }
        
        // The file name is derived from this rule's file name, not the copy's, and must be chosen
        // before the copy is registered; otherwise fileNameInUse would not see it.
        newBusRule.fileName = this.generateNewFileName();
        
        //
        // Add the cloned business rule to the associated operation's list of 
        // available targets:
        //
        OperationImpl assocOpImpl = (OperationImpl) this.associatedOperation;
        // Once registered, the copy counts toward isTNSAndNameInUse and fileNameInUse for later
        // calls, even if a step below throws.
        assocOpImpl.addAvailableTarget(newBusRule);
        
        //
        // Update newBusRules system-defined properties.  Also, be sure to set 
        // the changeable param to true:
        //
        PropertyListImpl propListImpl = 
            (PropertyListImpl) newBusRule.properties;
        // All three system properties are removed and re-added with changeable=true because the
        // clone's list is a copy of this rule's, with the old namespace and name.
        propListImpl.removeSystemDefinedPropertyByName(
            "IBMSystemTargetNameSpace", true);
        propListImpl.removeSystemDefinedPropertyByName(
            "IBMSystemName", true);
        propListImpl.removeSystemDefinedPropertyByName(
            "IBMSystemDisplayName", true);

        propListImpl.addSystemDefinedProperty(
            new SystemDefinedPropertyImpl("IBMSystemTargetNameSpace", 
            newBusRule.targetNameSpace), true);
        propListImpl.addSystemDefinedProperty(
            new SystemDefinedPropertyImpl("IBMSystemName", 
            newBusRule.name), true);
        // This tests this rule's display name, not the copy's; the two are null together, since
        // the copy's display name is either cloned or set to the non-null new name.
        if (displayName != null) {
            propListImpl.addSystemDefinedProperty(
                new SystemDefinedPropertyImpl(
                    "IBMSystemDisplayName", 
                    newBusRule.displayName), true);
        }
        
        newBusRule.hasChangedSinceLastPublish = true;
        
        logger.exiting(CLASS_NAME, methodName, newBusRule);
        return newBusRule;
    }
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule#validate()
     */
    public List<Problem> validate() {
        
        String methodName = "validate";
        
        logger.entering(CLASS_NAME, methodName, this);
        
        //
        // No validation is performed at this level:
        //
        List<Problem> problems = java.util.Collections.emptyList();
        
        logger.exiting(CLASS_NAME, methodName, problems);
        return problems;
    }
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule#getProperties()
     */
    public PropertyList getProperties() {
        
        return this.properties;
    }
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule#getProperty(String)
     */
    public Property getProperty(String name) {

        // Only the name is null-checked here; the lookup itself is left to the property list.
        if (name == null) {
            throw new IllegalArgumentException(
                "The name parameter cannot be null.");
        }
 
        return properties.getByName(name);
    }

    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule
     * #getPropertyValue(String)
     */
    public String getPropertyValue(String name) {
        
        Property prop = this.getProperty(name);
        return ((prop == null) ? null : prop.getValue());
    }
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.BusinessRule 
     * #setPropertyValue(String, String)
     */
    public void setPropertyValue(String name, String value) {
        
        // No changeable check is made here, so locking is left to the property list and its
        // properties.
        this.properties.setPropertyValue(name, value);
    }
    
    // ------------------------------------------------
    // Abstract methods
    // ------------------------------------------------
    
    /**
     * <p>This method should be implemented as per the singleton 
     * <code>createNew*</code> pattern, where one instance of an 
     * <code>RuleLogic</code> object is created.</p>
     * 
     * @return A newly created <code>RuleLogic</code> object corresponding to 
     * this instance.
     * @throws UnsupportedArtifactVersionException If the version of the 
     * artifact is currently unsupported by the current version of the 
     * BRM API.
     */
    abstract public RuleLogic createNewEObject() 
        throws UnsupportedArtifactVersionException;
    
    /**
     * <p>Immediately clears the change flag 
     * (<code>hasChangedSinceLastPublish</code>) and calls 
     * <code>clearChangeFlag()</code> on the property list.  Any further calls 
     * to <code>hasChanges()</code> should return <code>false</code> until its 
     * value is set (through appropriate method calls).</p>
     *
     * <p>This method is used after a save operation when it is re-synching 
     * an existing <code>BusinessRuleImpl</code> object with a transient 
     * <code>RuleLogic</code> (i.e., one serving as the container for the 
     * <code>BusinessRuleImpl</code> acting as the "source of truth").</p>
     *
     */
    public void clearChangeFlag() {
        
        String methodName = "clearChangeFlag";
        
        logger.entering(CLASS_NAME, methodName, this);
        
        this.hasChangedSinceLastPublish = false;
        ((PropertyListImpl) this.properties).clearChangeFlag();
        
        logger.exiting(CLASS_NAME, methodName);
    }
    
    /**
     * <p>Implements the <code>store*</code> pattern, where one instance of an 
     * <code>RuleLogic</code> object is passed in, then all data stored in this 
     * instance is written to it.  Additionally all changed sub-elements of the 
     * <code>RuleLogic</code> object being maintained by this instance are 
     * called so that their attributes have their new values stored in the 
     * <code>RuleLogic</code> object passed in.</p>
     *
     * @param emfRuleLogic The EMF model-based 
     * <code>org.eclipse.emf.ecore.EObject</code> instance to be populated with 
     * the initial data.
     * @return Boolean value indicating whether anything has actually changed 
     * since the last serialization.  Note that if only sub-elements contained 
     * by this <code>BusinessRuleImpl</code> have changed, and not the 
     * attributes of this instance itself, then the returned value may 
     * nonetheless be true.
     */
    protected boolean storeInEObject(RuleLogic emfRuleLogic) {
        
        // Only description, display name and sync flag are written, and only when this rule's own
        // flag is set; name and target namespace are never written. The modification date is
        // always written, changed or not.
        String methodName = "storeInEObject";
        
        logger.entering(CLASS_NAME, methodName, this);
        
        boolean result = false;
        
        if (this.hasChangedSinceLastPublish) {
            emfRuleLogic.setComment(this.description);
            emfRuleLogic.setDisplayName(this.displayName);
            emfRuleLogic.setSyncDisplayName(
                this.isDisplayNameSynchronizedToName);
            result = true;
        }
        
        // The property list is stored first, so it is written even when result is already true;
        // reversing the operands of || would skip it.
        result = ((PropertyListImpl) this.properties).storeInEObject(
            emfRuleLogic) || result;
        ((RuntimeData) emfRuleLogic.getRuntimeData()).setLastModificationDate(
            this.lastModificationDate);
        
        logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(result));
        return result;
    }
    
    /**
     * <p>Creates and returns a deep-copy of this instance.</p>
     *
     * @return The cloned <code>BusinessRuleImpl</code> instance.
     */
    public abstract BusinessRuleImpl clone();
    
    // ------------------------------------------------
    // Other methods
    // ------------------------------------------------
    
    /**
     * <p>Sets this instance's last-modification date to the one held in the 
     * runtime data of the given <code>RuleLogic</code> object.</p>
     *
     * @param emfRuleLogic The <code>RuleLogic</code> object whose runtime 
     * data supplies the last-modification date.
     *
     */
    public void updateLastModificationDate(RuleLogic emfRuleLogic) {
        
        String methodName = "updateLastModificationDate";
        
        logger.entering(CLASS_NAME, methodName, this);
        
        RuntimeData runtimeData = 
            (RuntimeData) emfRuleLogic.getRuntimeData();
        this.lastModificationDate = runtimeData.getLastModificationDate();
        
        logger.exiting(CLASS_NAME, methodName);
    }
    
    /**
     * <p>Sets this instance's last-modification date to the given 
     * timestamp.</p>
     * 
     * <p>This method takes in as parameter the 
     * <code>newTimestamp</code> instead of <code>emfRuleLogic</code> as 
     * the preceding method does.</p>
     * 
     *
     * @param newTimestamp The new timestamp to which this instance's 
     * modification timestamp is to be set.
     */
    public void updateLastModificationDate(long newTimestamp) {
        
        String methodName = "updateLastModificationDate(long)";
        
        logger.entering(CLASS_NAME, methodName, this);
        
        // The timestamp is in epoch milliseconds, as java.util.Date expects; setting the date does
        // not mark the rule as changed.
        this.lastModificationDate = new java.util.Date(newTimestamp);
        
        logger.exiting(CLASS_NAME, methodName);
    }
    
    /**
     * <p>Determines whether the passed-in name and target name space are 
     * unique across all target names in this Rule Definition Artifact 
     * instance (RuleGroup, DecisionTable, or Ruleset) (cannot have two of 
     * the same target name in the one artifact even if they're associated with 
     * different operations) plus any artifacts in the repository.</p>
     *
     * @param tns The target name space to test for uniqueness.
     * @param name The name to test for uniqueness.
     * @return A boolean value indicating whether the given tns and name values 
     * are already in use in the same BRG or in the repository.
     * @throws BusinessRuleManagementException if there is a problem during a 
     * search of the repository for invalid TNS or name usage.
     *
     */
    public boolean isTNSAndNameInUse(String tns, String name) 
        throws BusinessRuleManagementException {
        
        String methodName = "isTNSAndNameInUse";
        
        if(logger.isLoggable(WsLevel.FINER)) {
            Object[] vars = new Object[3];
            vars[0] = this;
            vars[1] = tns;
            vars[2] = name;
            logger.entering(CLASS_NAME, methodName, vars);
        }

        // The in-memory check covers every operation of the group, so a namespace and name pair
        // must be unique across the whole group, not just one operation.
        boolean inUse = false;

        BusinessRuleGroup brg = this.associatedOperation.
            getAssociatedBusinessRuleGroup();
        
        List<Operation> ops = brg.getOperations();
        
        Iterator i, j;
        Operation op = null;
        BusinessRule busRule;
        
        for (i = ops.iterator(); i.hasNext(); ) {
            
            op = (Operation) i.next();
            
            List<BusinessRule> availTargets = op.getAvailableTargets();
            
            // The iteration locks the target list, so writers that lock the same list cannot
            // change it mid-loop; the break only leaves the inner loop, and the outer test below
            // stops the rest.
            synchronized(availTargets) {
                for (j = availTargets.iterator(); j.hasNext(); ) {
                    busRule = (BusinessRule) j.next();
                    // A target with a null target namespace or name would throw
                    // NullPointerException here, and tns is compared case-sensitively.
                    if (busRule.getTargetNameSpace().equals(tns) 
                        && busRule.getName().equals(name)) {
                        inUse = true;
                        break;
                    }
                }
            }
            if (inUse) {
                break;
            }
        }
        
        // The repository is only consulted on an in-memory miss, so a rule already in memory is
        // never looked up in the repository.
        if (!inUse) {
            //
            // If no artifact with this TNS and name has been found in memory, 
            // then search all such artifacts in the repository instead:
            //
            IRepository rep = Utils.getRepository();
            // Only decision tables and rulesets are searched in the repository; other artifact
            // types with the same pair are not detected.
            List<String> typesToCheck = new ArrayList<String>(2);
            typesToCheck.add("DTABLE");
            typesToCheck.add("RULESET");
            //
            // Use the UOWManager to run the check within a unit of work.
            //
            ArtifactExistsAction action = 
                new ArtifactExistsAction(rep, typesToCheck, tns, name);
            try {
                // Both exceptions are logged to FFDC and the log, then wrapped, so callers see
                // only BusinessRuleManagementException.
                inUse = action.performAction();
            } catch (UOWActionException uowae) {
                FFDCFilter.processException(uowae, 
                    "com.ibm.wbiserverss.brules.mgmt.impl.BusinessRuleImpl.isTNSAndNameInUse", 
                    "493");
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, 
                    "MgmtAPIError", uowae);
                throw new BusinessRuleManagementException(uowae);
            } catch (UOWException uowe) {
                FFDCFilter.processException(uowe, 
                    "com.ibm.wbiserverss.brules.mgmt.impl.BusinessRuleImpl.isTNSAndNameInUse", 
                    "500");
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, 
                    "MgmtAPIError", uowe);
                throw new BusinessRuleManagementException(uowe);
            }
        }
        
        logger.exiting(CLASS_NAME, methodName, inUse);
        
        return inUse;
    }

    /**
     * <p>Convenience method, checks to see if an identically named file 
     * is already in use by another contained <code>BusinessRule</code> 
     * instance.  The file names are checked in-memory, using the associated 
     * <code>BusinessRuleGroup</code> instance.</p>
     *
     * @param fileName File name to test for uniqueness.
     * @return Boolean value indicating whether the input fileName is already 
     *  in use.
     *
     */
    public boolean fileNameInUse(String fileName) {
        
        String methodName = "fileNameInUse";
        
        if(logger.isLoggable(WsLevel.FINER)) {
            Object[] vars = new Object[2];
            vars[0] = this;
            vars[1] = fileName;
            logger.entering(CLASS_NAME, methodName, vars);
        }
        
        boolean result = false;
        
        BusinessRuleGroupImpl associatedBRGImpl = (BusinessRuleGroupImpl)
            this.associatedOperation.getAssociatedBusinessRuleGroup();
        
        List<String> fileNamesInUse = associatedBRGImpl.getAllFileNames();
        
        Iterator i;
        for (i = fileNamesInUse.iterator(); i.hasNext(); ) {
            // fileName must be non-null; matching is exact and case-sensitive.
            if (fileName.equals((String) i.next())) {
                result = true;
                break;
            }
        }
        
        logger.exiting(CLASS_NAME, methodName, result);
        return result;
    }
    
    /**
     * <p>Convenience method, generates a timestamp-based file name that does 
     * not conflict with another file of the same extension type.</p>
     *
     * @return A String instance representing a file name for this instance 
     * which has as its root the file name of the <code>BusinessRule</code> 
     * instance it is cloned from and which is guaranteed to be unique within 
     * the associated <code>BusinessRuleGroup</code> instance.
     */
    public String generateNewFileName() {
        
        String methodName = "generateNewFileName";
        
        logger.entering(CLASS_NAME, methodName, this);
        
        String newFileName = null;
        // Without a '.', extStart is -1: the extension becomes the whole name and substring(0, -1)
        // throws StringIndexOutOfBoundsException, so fileName must contain a dot.
        int extStart = this.fileName.lastIndexOf('.');
        String extension = this.fileName.substring(extStart + 1);

        //
        // Construct a "stem" (i.e. without the file extension and the 
        // version number):
        //
        Calendar cal = new GregorianCalendar();
        // For example, "Rule.brg" at 14:05:09 on 3 March gives "Rule_M3D3H14M5S9" and then
        // "Rule_M3D3H14M5S9V1.brg"; the month is 0-based in Calendar, hence the +1. Fields are not
        // zero-padded.
        String candidateFileName = 
            this.fileName.substring(0, extStart) + "_M" + (cal.get(Calendar.MONTH) + 1) 
            + "D" + cal.get(Calendar.DAY_OF_MONTH) + "H" + 
            cal.get(Calendar.HOUR_OF_DAY) + "M" + cal.get(Calendar.MINUTE)
            + "S" + cal.get(Calendar.SECOND);
        
        boolean nameExists = true;
        int version = 1;
        
        //
        // Keep trying until a unique file name is found:
        //
        while (nameExists) {
            newFileName = candidateFileName + "V" + version + "." 
                + extension;
            nameExists = this.fileNameInUse(newFileName);
            version++;
        }

        logger.exiting(CLASS_NAME, methodName, newFileName);
        return newFileName;
    }
    
    /**
     * Returns the file name associated with this 
     * <code>BusinessRuleImpl</code> instance.
     *
     * @return The relevant file name.
     */
    public String getFileName() {
        
        return this.fileName;
    }
    
    /**
     * @see com.ibm.wbiserver.brules.mgmt.impl.ChangeLockable
     * #setChangeable(boolean)
     */
    public void setChangeable(boolean changeable) {
        
        // The lock is passed down to the property list so that property edits are blocked along
        // with the rule's own setters.
        this.changeable = changeable;
        
        //
        // Recursively call setChangeable() on subordinate objects, as described
        // by its JavaDoc.
        //
        ((PropertyListImpl) this.properties).setChangeable(changeable);
    }
    
    /**
     * This method checks the hasChangesSinceLastPublish flag of this 
     * instance and all sub-instances.
     *
     * @return Boolean value indicating whether an object has been changed since 
     * the last write-to-disk.  Changes are defined as modifications of any 
     * kind whatsoever, including the adding of new related child instances.
     */
    public boolean hasChanges() {
        
        // A rule counts as changed if its own flag or any property in the list has changed since
        // the last clear.
        return (this.hasChangedSinceLastPublish || this.properties.hasChanges());
    }
    
    /**
     * For debugging only.
     *
     * @return A flattened version of this object's relevant data.
     */
    public String toString() {
        
        String returnVal = "[" + CLASS_NAME 
            + ": TNS = \"" + this.targetNameSpace + "\", name = \"" 
            + this.name + "\", displayName = \"" + this.displayName 
            + "\", isDisplayNameSynchronizedToName = " 
            + this.isDisplayNameSynchronizedToName 
            + ", description = ";
        if (this.description != null) {
            returnVal += "\"" + this.description + "\"";
        } else {
            returnVal += this.description;
        }
        returnVal += ", type = " + this.type;
        // The closing quote mark before "properties" is literal text and does not match an opening
        // quote.
        returnVal += "\", properties = ";
        if (this.properties != null) {
            returnVal += "\"" + this.properties + "\"";
        } else {
            returnVal += this.properties;
        }
        returnVal += "]";
        
        return returnVal;
    }
    
    /**
     * <p>Overriding <code>Object.equals()</code> method, enabling meaningful 
     * comparisons of the data contained in two <code>BusinessRuleImpl</code> 
     * instances.  Data comparison rather than mere reference equality is 
     * performed.</p>
     *
     * @return Boolean value indicating whether two 
     * <code>BusinessRuleImpl</code> objects contain the same data.
     */
    public boolean equals(Object obj) {
        
        if (obj == null) {
            return false;
        }
        
        // Only the interface getters are compared, so the file name, operation, dates and change
        // flags take no part in equality.
        if (obj instanceof BusinessRuleImpl) {
            BusinessRule rule = (BusinessRule) obj;
            // Types are compared by reference, so only the same type instance counts as equal.
            boolean result = (this.type == rule.getType());
            result = result && 
                ((this.targetNameSpace != null) ? 
                this.targetNameSpace.equals(rule.getTargetNameSpace()) : 
                (rule.getTargetNameSpace() == null));
            result = result && ((this.name != null) ? 
                this.name.equals(rule.getName()) : (rule.getName() == null));
            result = result && ((this.displayName != null) ? 
                this.displayName.equals(rule.getDisplayName()) : 
                (rule.getDisplayName() == null));
            result = result 
                && (this.isDisplayNameSynchronizedToName == 
                rule.isDisplayNameSynchronizedToName());
            result = result && 
                ((this.description != null) ? 
                this.description.equals(rule.getDescription()) : 
                (rule.getDescription() == null));
            result = result && 
                ((this.properties != null) ? 
                this.properties.equals(rule.getProperties()) : 
                (rule.getProperties() == null));
            return result;
        }
        
        return false;
    }
    
    /**
     * <p>Overriding <code>Object.hashCode()</code> method, enabling meaningful 
     * comparisons of the data contained in two <code>BusinessRuleImpl</code> 
     * instances.  Data comparison rather than mere reference equality is 
     * performed.</p>
     *
     * @return Integer representing the hash code for this instance.
     */
    public int hashCode() {
        
        int result = 17;
        result = (37 * result) + 
            ((this.type != null) ? this.type.hashCode() : 0);
        result = (37 * result) 
            + (this.targetNameSpace != null ? 
            this.targetNameSpace.hashCode() : 0);
        result = (37 * result) 
            + ((this.name != null) ? this.name.hashCode() : 0);
        result = (37 * result) + ((this.displayName != null) ? 
            this.displayName.hashCode() : 0);
        // The boolean adds 0 for true and 1 for false; the mapping must only stay the same for
        // equal objects to hash equally.
        result = (37 * result) + (this.isDisplayNameSynchronizedToName ? 0 : 1);
        result = (37 * result) + 
            ((this.description != null) ? this.description.hashCode() : 0);
        result = (37 * result) + 
            ((this.properties != null) ? this.properties.hashCode() : 0);
        return result;
    }
    
    /**
     * <p>Static convenience method that wraps a call to 
     * <code>UOWManagerFactory.getUOWManager()</code>.</p>
     *
     * @return The UOWManager instance.
     */
    protected static UOWManager getUOWManager() {
        
        return UOWManagerFactory.getUOWManager();
    }
    
    // ------------------------------------------------------------- 
    // Inner classes
    // -------------------------------------------------------------
    
    /**
     * <p>Inner class used for automatic transaction handling using the 
     * UOWManager.runUnderUOW API.</p>
     *
     */
    private static class ArtifactExistsAction implements UOWAction {
        
        private List<String> artifactTypes = null;
        private String artifactTNS = null;
        private String artifactName = null;
        private IRepository rep = null;
        private boolean result = false;
        
        public ArtifactExistsAction(IRepository rep, List<String> artifactTypes, 
            String artifactTNS, String artifactName) {
            
            this.artifactTypes = artifactTypes;
            this.artifactTNS = artifactTNS;
            this.artifactName = artifactName;
            this.rep = rep;
        }
        
        /**
         * <p>This method wraps a call to UOWManager's 
         * <code>runUnderUOW()</code> method.</p>
         *
         * @return A boolean value indicating whether an artifact of one of 
         * the given types with the given TNS and name exists in the 
         * repository.
         * @throws UOWActionException If something goes wrong with 
         * the <code>UOWManager</code> call.
         * @throws UOWException if the UOW encounters a problem
         */
        
        public boolean performAction() 
            throws UOWActionException, UOWException {
            
            // Type 1 with join=false asks the unit-of-work manager for a new unit of work that is
            // not joined to an existing one; the repository lookup runs inside it.
            getUOWManager().runUnderUOW(UOWManager.UOW_TYPE_GLOBAL_TRANSACTION, false, this);
            
            return this.result;
        }

        /**
         * run() is called by the unit-of-work manager inside the unit of work; result keeps only
         * the first hit, and types are checked in list order.
         */
        public void run() throws Exception {
            
            Iterator i;
            for (i = this.artifactTypes.iterator(); i.hasNext(); ) {
                if (this.rep.artifactExists((String) i.next(), this.artifactTNS, 
                    this.artifactName)) {
                    this.result = true;
                    break;
                }
            }
        }
    }
}
