/*
 * Holds the descriptive state of a business rule (name, display name, description, user
 * presentation) read from a rule model object, and writes edits back to one. Setters throw
 * ChangesNotAllowedException when changeable is false; otherwise they set
 * hasChangedSinceLastPublish. storeInEObject copies the edited fields into the model only while
 * that flag is set, and clearChangeFlag resets it. Both createNewEObject methods return null here
 * so that subclasses can override them. equals and hashCode use the same five fields.
 */
package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.DisplayNameNotChangeableException;
import com.ibm.wbiserver.brules.mgmt.Rule;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.websphere.logging.WsLevel;

import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

public abstract class RuleImpl implements Rule {

	public final static String COPYRIGHT = "Copyright IBM Corporation 2007."; //$NON-NLS-1$

	/**
	 * Set Serial ID
	 */
	private static final long serialVersionUID = -3693337349154825497L;

	private final static String CLASS_NAME = RuleImpl.class.getName();
	
	private static Logger logger =
		Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages"); //$NON-NLS-1$
	

	protected String 	name 		    = null; // The name is not changeable
	protected String 	displayName 	= null; // The display name is changeable
	
	/**
	 * When true the display name follows name: setDisplayName is rejected, and turning the flag on
	 * copies name into displayName.
	 */
	protected boolean	isDisplayNameSynchronizedToName = false;
	
	protected String	description		= null;
	
	/**
	 * Returned unchanged by both getUserPresentation and getExpandedUserPresentation.
	 */
	protected String	userPresentation = null;
	
	/**
	 * Set by every setter, cleared only by clearChangeFlag, and tested by storeInEObject to decide
	 * whether to write back.
	 */
	protected boolean	hasChangedSinceLastPublish = false; 
	
	/**
	 * Starts true; when false each setter throws before changing anything.
	 */
	protected boolean	changeable = true;

	public RuleImpl(com.ibm.wbit.br.core.model.Rule emfRule) {
		String methodName="RuleImpl(emfRule)"; //$NON-NLS-1$

		logger.entering(CLASS_NAME, methodName);
		
		name = emfRule.getLabel();
		displayName = emfRule.getDisplayName();
		
		// A missing model display name becomes the empty string, so displayName is not null after
		// this constructor.
		if(displayName == null){
			displayName = ""; //$NON-NLS-1$
		}
		
		isDisplayNameSynchronizedToName = emfRule.isSyncDisplayName();
		description = emfRule.getDescription();
		userPresentation = emfRule.getComment();
		
		logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * The copy starts with the change flag false and changeable true from the field initializers,
	 * since those two fields are not copied.
	 */
	public RuleImpl(RuleImpl ruleToCopy) {
		String methodName="RuleImpl(RuleImpl)"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName);
		
		name = ruleToCopy.getName();
		displayName = ruleToCopy.getDisplayName();
		isDisplayNameSynchronizedToName = ruleToCopy.isDisplayNameSynchronizedToName();
		description = ruleToCopy.getDescription();
		userPresentation = ruleToCopy.getUserPresentation();
		
		logger.exiting(CLASS_NAME,methodName);
	}
	
	public RuleImpl(String ruleName, String userPresentation) {
		String methodName="RuleImpl(String, String)"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName);
		
		name = ruleName;
		// A new rule starts with an empty, unsynchronized display name and no description.
		displayName = ""; //$NON-NLS-1$
		isDisplayNameSynchronizedToName = false;
		description = null;
		this.userPresentation = userPresentation;
		
		logger.exiting(CLASS_NAME,methodName);
	}
	
	/**
	 * Returns "The non-modifiable identifier label of the rule element."
	 * @see com.ibm.wbiserver.brules.mgmt.Rule#getName()
	 */
	public String getName() {
		return name;
	}
	
	public String getDisplayName() {
		return displayName;
	}


	public boolean isDisplayNameSynchronizedToName() {
		return isDisplayNameSynchronizedToName;
	}

	public void setDisplayName(String newDisplayName) {
		String methodName = "setDisplayName"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINER))
		{
			Object[] vars = {this, newDisplayName};
			logger.entering(CLASS_NAME,methodName,vars);
		}
		
		// The changeable check comes first, so a locked rule reports ChangesNotAllowedException
		// even when the display name is synchronized.
		if (!changeable) {
			logger.exiting(CLASS_NAME,methodName,"Throwing ChangesNotAllowedException."); //$NON-NLS-1$
			throw new ChangesNotAllowedException();
		}
		
		// While synchronized, the display name can change only through
		// setDisplayNameIsSynchronizedToName.
		if (isDisplayNameSynchronizedToName) {
			throw new DisplayNameNotChangeableException();
		}
	
		displayName = newDisplayName;
		hasChangedSinceLastPublish = true;
		
		logger.exiting(CLASS_NAME,methodName);
	}

	public void setDisplayNameIsSynchronizedToName(boolean newDisplayNameIsSynchronizedToName) {
		String methodName = "setDisplayNameIsSynchronizedToName"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINER))
		{
			Object[] vars = {this, newDisplayNameIsSynchronizedToName};
			logger.entering(CLASS_NAME,methodName,vars);
		}
		
		if (!changeable) {
			logger.exiting(CLASS_NAME,methodName,"Throwing ChangesNotAllowedException."); //$NON-NLS-1$
			throw new ChangesNotAllowedException();
		}

		isDisplayNameSynchronizedToName = newDisplayNameIsSynchronizedToName;
		hasChangedSinceLastPublish = true;

		// Turning sync on overwrites displayName with name; turning it off keeps the current
		// displayName.
		if (newDisplayNameIsSynchronizedToName) {
			displayName = name;
		}
	
		logger.exiting(CLASS_NAME,methodName);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String methodName = "setDescription"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINER))
		{
			Object[] vars = {this, newDescription};
			logger.entering(CLASS_NAME,methodName,vars);
		}
		
		if (!changeable) {
			logger.exiting(CLASS_NAME,methodName,"Throwing ChangesNotAllowedException."); //$NON-NLS-1$
			throw new ChangesNotAllowedException();
		}
		
		description = newDescription;
		hasChangedSinceLastPublish = true;
		
		logger.exiting(CLASS_NAME,methodName);
	}

	/**
	 * Returns "The Rule presentation as specified by the user."
	 * @see com.ibm.wbiserver.brules.mgmt.Rule#getUserPresentation()
	 */
	public String getUserPresentation() {
		return userPresentation;
	}

	/**
	 * Returns the user presentation; parameters are not expanded here.
	 * @see com.ibm.wbiserver.brules.mgmt.Rule#getExpandedUserPresentation()
	 */
	public String getExpandedUserPresentation() {
		return userPresentation;
	}

	public boolean hasChanges() {
		return hasChangedSinceLastPublish;
	}

	/**
	 * The base rule reports no problems; the returned empty list is immutable.
	 */
	public List<Problem> validate() {
		return Collections.emptyList();
	}
	
	public void clearChangeFlag() {
		this.hasChangedSinceLastPublish = false;
	}
	
	public void setChangeable(boolean changeable) {
		this.changeable = changeable;
	}
	
	public boolean storeInEObject(com.ibm.wbit.br.core.model.Rule emfRule) {
		String methodName="storeInEObject"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName);
		
		// Only the sync flag, display name and description are written, and name and user
		// presentation are not stored back; the flag stays set until clearChangeFlag and is also
		// the return value.
		if (hasChangedSinceLastPublish) {
			
			emfRule.setSyncDisplayName(isDisplayNameSynchronizedToName);
			emfRule.setDisplayName(displayName);
			emfRule.setDescription(description);

		}

		logger.exiting(CLASS_NAME,methodName,Boolean.valueOf(hasChangedSinceLastPublish));

		return hasChangedSinceLastPublish;
	}
	
	public com.ibm.wbit.br.core.model.Rule createNewEObject(RuleSet emfRuleSet) {
		return null; // For subclasses to override
	}
	
	/**
	 * @param emfTable the table to create the condition in
	 * @return the new condition, or null in this base class
	 */
	public TreeCondition createNewEObject(Table emfTable) {
		return null; // For subclasses to override
	}
	
	/**
	 * Returns the state of this object in human readable form. For debugging.
	 * 
	 * @return the state of this object in human readable form.
	 */
	@Override
	public String toString() {
		String returnVal = "[" + CLASS_NAME + ": " + 
			"name = \"" + name + "\", " +
			"displayName = \"" + displayName + "\", " +
			"isDisplayNameSynchronizedToName = " + isDisplayNameSynchronizedToName + ", " +
			"description = ";
		// A null description is appended as the text null without surrounding quotes.
		if (description != null) {
			returnVal += "\"" + description + "\"";
		} else {
			returnVal += description;
		}
		returnVal += "\", " +
			"userPresentation = ";
		if (userPresentation != null) {
			returnVal += "\"" + userPresentation + "\"";
		} else {
			returnVal += userPresentation;
		}
		returnVal += "]";
		
		return returnVal;
	}
	
	/**
	 * Returns true if the given object and this object are equal.
	 * 
	 * @param obj The object to compare to this object
	 * @return true if the given object and this object are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if (obj instanceof RuleImpl) {
			RuleImpl otherRule = (RuleImpl)obj;
			// Each field comparison treats two nulls as equal; hasChangedSinceLastPublish and
			// changeable take no part.
			boolean result = name != null ? name.equals(otherRule.getName()) : otherRule.getName() == null;
			result = result && (displayName != null ? displayName.equals(otherRule.getDisplayName()) : otherRule.getDisplayName() == null);
			result = result && isDisplayNameSynchronizedToName == otherRule.isDisplayNameSynchronizedToName();
			result = result && (description != null ? description.equals(otherRule.getDescription()) : otherRule.getDescription() == null);
			result = result && (getUserPresentation() != null ? getUserPresentation().equals(otherRule.getUserPresentation()) : otherRule.getUserPresentation() == null);
			
			return result;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns the hash code for this object.
	 * 
	 * @return the hash code for this object.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		
		result = 37 * result + (name != null ? name.hashCode() : 0);
		result = 37 * result + (displayName != null ? displayName.hashCode() : 0);
		// Fields are combined in the same order as equals checks them, so equal rules hash
		// equally; a true flag adds 0 and false adds 1.
		result = 37 * result + (isDisplayNameSynchronizedToName ? 0 : 1);
		result = 37 * result + (description != null ? description.hashCode() : 0);
		result = 37 * result + (getUserPresentation() != null ? getUserPresentation().hashCode() : 0);
		
		return result;
	}
}
