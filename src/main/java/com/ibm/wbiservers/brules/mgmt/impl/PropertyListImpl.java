package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup;
import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.Property;
import com.ibm.wbiserver.brules.mgmt.PropertyList;
import com.ibm.wbiserver.brules.mgmt.SystemDefinedProperty;
import com.ibm.wbiserver.brules.mgmt.SystemPropertyNotChangeableException;
import com.ibm.wbiserver.brules.mgmt.UnmodifiableIterator;
import com.ibm.wbiserver.brules.mgmt.UserDefinedProperty;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemDuplicatePropertyName;
import com.ibm.wbiservers.common.componentdef.ComponentdefFactory;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Implementation of the {@link PropertyList} interface.  Stores Property objects 
 * in a list.
 */
public class PropertyListImpl
		implements PropertyList, ChangeLockable {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

	private static final long serialVersionUID = -500496375641839119L;
	
	////////////////////////////
    // Logger data for this class
	////////////////////////////
	private static final String CLASS_NAME = 
	    PropertyListImpl.class.getName();
	private static Logger logger = 
	    Logger.getLogger(CLASS_NAME,
	                     "com.ibm.wbiservers.brules.BrulesPIIMessages");
	////////////////////////////
	// Non-transient instance fields.
	////////////////////////////
	/**The actual list of properties.*/
	private List<Property> propertyList = null;
	
	/**The entity that contains this property list.*/
	private Object containingEntity = null;
	
	/**Flag indicating if the contents of this list has changed since the
	 * last time contents were published. 
	 */
	private boolean hasChangedSinceLastPublish = false;
	
	private boolean changeable = true;
	
	/**
	 * Construct an empty list of Properties.
	 * @param containingEntity
	 */
	public PropertyListImpl(Object containingEntity) {
		propertyList = new ArrayList<Property>(0);
		this.containingEntity = containingEntity;
	}


	/**
	 * Construct a population-initialized list of Properties.
	 * @param emfPropertyList
	 */
	public PropertyListImpl(List emfPropertyList, Object containingEntity) {
		final String METHOD_NAME = "PropertyListImpl(EMFPropertyList, Object)";

		logger.entering(CLASS_NAME,
        		METHOD_NAME);

		// A list built from persisted EMF data starts out unchanged.
		hasChangedSinceLastPublish = false;
		propertyList = new ArrayList<Property>(emfPropertyList.size());
		this.containingEntity = containingEntity;
		// The EMF element type depends on the containing entity. A business rule group supplies
		// componentdef properties; anything else is read as br.core.model properties. Entries
		// whose type is neither "SystemDefined" nor "UserDefined" are dropped, and a null type
		// throws NullPointerException.
		if (containingEntity instanceof BusinessRuleGroup){
			Iterator<com.ibm.wbiservers.common.componentdef.Property> emfProperties = 
				emfPropertyList.iterator();
			while (emfProperties.hasNext()) {
				com.ibm.wbiservers.common.componentdef.Property emfProp = emfProperties.next();
				String emfPropType = emfProp.getType();
				
				if (emfPropType.equals("SystemDefined")) {
					// Construct a system defined property.
					propertyList.add(new SystemDefinedPropertyImpl(
														emfProp.getName(), 
														emfProp.getValue_2()));						
                }

				else if (emfPropType.equals("UserDefined")) {
					// Construct a user defined property.					
					propertyList.add(new UserDefinedPropertyImpl(
														emfProp.getName(), 
														emfProp.getValue_2()));
				}
			}
		}else{
			Iterator<com.ibm.wbit.br.core.model.Property> emfProperties = 
				emfPropertyList.iterator();
			while (emfProperties.hasNext()) {
				com.ibm.wbit.br.core.model.Property emfProp = emfProperties.next();
				String emfPropType = emfProp.getType();
				
				if (emfPropType.equals("SystemDefined")) {
					// Construct a system defined property.
					propertyList.add(new SystemDefinedPropertyImpl(
														emfProp.getName(), 
														emfProp.getValue_2()));						
                }

				else if (emfPropType.equals("UserDefined")) {
					// Construct a user defined property.					
					propertyList.add(new UserDefinedPropertyImpl(
														emfProp.getName(), 
														emfProp.getValue_2()));
				}
			}
		}
		
		logger.exiting(CLASS_NAME, 
        		METHOD_NAME);

	}
	
	
	/**
	 * Copy Constructor.
	 * @param propListToCopy
	 */
	public PropertyListImpl(PropertyListImpl propListToCopy) {
		final String METHOD_NAME = "PropertyListImpl(propListToCopy)";
		logger.entering(
			CLASS_NAME, 
			METHOD_NAME);       

		hasChangedSinceLastPublish = propListToCopy.hasChangedSinceLastPublish;
		containingEntity = propListToCopy.getContainingEntity();

		propertyList = new ArrayList<Property>(propListToCopy.size());
		// The source list is locked while its entries are copied, because iterator() itself takes
		// no lock. Each entry must be a PropertyImpl, or the cast throws ClassCastException.
		synchronized (propListToCopy) {
			for (Property prop : propListToCopy) {
				propertyList.add(((PropertyImpl) prop).createCopy());
			}
		}

        
        logger.exiting(CLASS_NAME, 
        		METHOD_NAME);

	}
	
	
	//////////////////////////
	/// Public methods
	//////////////////////////
	
	@SuppressWarnings("unchecked")
	public Iterator<Property> iterator() {
		return new UnmodifiableIterator<Property>(propertyList.iterator());
	}

	public synchronized Property get(int index) {
		return propertyList.get(index);
	}

	
	public synchronized Property getByName(String propertyName) {
		if (propertyName == null) {
			throw new IllegalArgumentException("The propertyName parameter cannot be null."); //$NON-NLS-1$
		}

		Property result = null;
		for (Property prop : this) {
			if (propertyName.equals(prop.getName())) {
				result = prop;
				break;
			}
		}
		return result;
	}

	
	public synchronized void addProperty(UserDefinedProperty newProperty) throws ValidationException {
		final String METHOD_NAME = "addProperty";
		
		 if (logger.isLoggable(WsLevel.FINER)) {
	    	Object[] vars = {this, newProperty};
   	        logger.entering(CLASS_NAME, 
       						 METHOD_NAME, vars);
	    }
	    
	    if (newProperty == null) {
	    	throw new IllegalArgumentException();
	    }

	    if (!changeable) {
   	        logger.exiting(CLASS_NAME, METHOD_NAME, "Throwing ChangesNotAllowedException."); //$NON-NLS-1$
	    	throw new ChangesNotAllowedException();
	    }
	    
	    // Duplicate names are checked against every entry, system-defined ones included. A null
	    // name from newProperty throws NullPointerException here, and an entry with a null name
	    // throws as well.
	    String newPropName = newProperty.getName();
	    for (Property prop : this) {
	    	if (prop.getName().equals(newPropName)) {
	    		List<Problem> problems = new ArrayList<Problem>(1);
	    		problems.add(new ProblemDuplicatePropertyName(newProperty, containingEntity));
	    		throw new ValidationException(problems);
	    	}
	    }
	    
	    propertyList.add(newProperty);
		hasChangedSinceLastPublish = true;
		
	    logger.exiting(CLASS_NAME, METHOD_NAME);
	}


	
	public synchronized boolean removeProperty(UserDefinedProperty property) {
		final String METHOD_NAME = "removeProperty";
		
		if (logger.isLoggable(WsLevel.FINER)) {
	    	Object[] vars = {this, property};
   	        logger.entering(CLASS_NAME, 
       						 METHOD_NAME, vars);
	    }
	    
	    if (!changeable) {
   	        logger.exiting(CLASS_NAME, METHOD_NAME, "Throwing ChangesNotAllowedException."); //$NON-NLS-1$
	    	throw new ChangesNotAllowedException();
	    }
	    
	    if (property == null) {
	    	throw new IllegalArgumentException("The property parameter cannot be null."); //$NON-NLS-1$
	    }

	    // True only when a user-defined property with the same name was found and removed. The
	    // identity of the argument is not compared.
	    boolean result = (removePropertyNoLock(property) >= 0);

	    logger.exiting(CLASS_NAME, METHOD_NAME, Boolean.valueOf(result));
	    
		return result;
	}


	/**
	 * Remove property without acquiring the lock.
	 * @param property
	 */
	private int removePropertyNoLock(UserDefinedProperty property) {
		final String METHOD_NAME = "removePropertyNoLock";

		if (logger.isLoggable(WsLevel.FINER)) {
	    	Object[] vars = {this, property};
   	        logger.entering(CLASS_NAME, 
       						 METHOD_NAME, vars);
	    }
	    
	    String nameToRemove = property.getName();
	    int i = 0;
	    int returnIndex = -1;
	    
	    // Removing by index while the for-each loop runs is only safe because the loop breaks
	    // right after the removal. Without the break, the next call to next() on the underlying
	    // ArrayList iterator would throw ConcurrentModificationException.
	    for (Property prop : this) {
	    	if (prop instanceof UserDefinedProperty) {
	    		if (nameToRemove.equals(prop.getName())) {
	    			propertyList.remove(i);
	    			hasChangedSinceLastPublish = true;
	    			returnIndex = i;
	    			break;
	    		}
	    	}
	    	i++;
	    }
	    
	    logger.exiting(CLASS_NAME, METHOD_NAME, returnIndex);
	    
	    return returnIndex;
	}


	public synchronized UserDefinedProperty removePropertyByName(String propertyName) {
		final String METHOD_NAME = "removePropertyByName";

		if (logger.isLoggable(WsLevel.FINER)) {
	    	Object[] vars = {this, propertyName};
   	        logger.entering(CLASS_NAME, 
       						 METHOD_NAME, vars);
	    }
	    
	    if (!changeable) {
   	        logger.exiting(CLASS_NAME, METHOD_NAME, "Throwing ChangesNotAllowedException."); //$NON-NLS-1$
	    	throw new ChangesNotAllowedException();
	    }
	    
	    if (propertyName == null) {
	    	throw new IllegalArgumentException("The propertyName parameter cannot be null."); //$NON-NLS-1$
	    }

		int i = 0;
		UserDefinedProperty removedProp = null;
		// Only user-defined properties can be removed here. A system-defined property with the
		// same name is skipped and its index still counts, so i stays aligned with propertyList;
		// the break after remove(i) keeps the iterator from failing.
		for (Property prop : this) {
			if (prop instanceof UserDefinedProperty) {
				if (propertyName.equals(prop.getName())) {
					propertyList.remove(i);
					removedProp = (UserDefinedProperty) prop;
					hasChangedSinceLastPublish = true;
					break;
				}
			}
			i++;
		}
		
		logger.exiting(CLASS_NAME, METHOD_NAME, removedProp);
		
		return removedProp;
	}

	
	public synchronized void setPropertyValue(String name, String value) {
		final String METHOD_NAME = "setPropertyValue";
		
		if (logger.isLoggable(WsLevel.FINER)) {
	    	Object[] vars = {this, name, value};
   	        logger.entering(CLASS_NAME, 
       						 METHOD_NAME, vars);
	    }
	    if (!changeable) {
   	        logger.exiting(CLASS_NAME, METHOD_NAME, "Throwing ChangesNotAllowedException."); //$NON-NLS-1$
	    	throw new ChangesNotAllowedException();
	    }
	    
		if ((name == null) || (name.length() == 0)) {
			throw new IllegalArgumentException("Parameter name cannot be null or the zero-length string."); //$NON-NLS-1$
		}
		
		Property propToChange = null;
		for (Property prop : this) {
			if (name.equals(prop.getName())) {
				propToChange = prop;
				break;
			}	
		}
		
		// A null value on an existing user-defined property removes it, and a null value for an
		// absent name does nothing. A system-defined property is always rejected, even when value
		// is null, so system properties can neither be changed nor removed through this method.
		if (propToChange != null) {
			if (propToChange instanceof SystemDefinedProperty) {
				throw new SystemPropertyNotChangeableException("An attempt was made to change system property " //$NON-NLS-1$
						+ propToChange.getName() + ".  System properties cannot be changed."); //$NON-NLS-1$
			}
			else {
				if (value != null) {
					((UserDefinedProperty) propToChange).setValue(value);
				}
				else {
					// removePropertyNoLock is used because this thread already holds the monitor.
					// It matches by name and sets hasChangedSinceLastPublish when it removes
					// something.
					removePropertyNoLock((UserDefinedProperty) propToChange);
				}
			}
		}
		else {
			if (value != null) {
				propertyList.add(newUserDefinedProperty(name, value));			
				hasChangedSinceLastPublish = true;
			}
		}
		
	    logger.exiting(CLASS_NAME, METHOD_NAME);
	}

	
	/**
	 * This only creates the property and does not add it to the list. It still refuses to run when
	 * the list is not changeable.
	 */
	public UserDefinedProperty newUserDefinedProperty(String name, String value) {
		final String METHOD_NAME = "newUserDefinedProperty";
		
		if (logger.isLoggable(WsLevel.FINER)) {
	    	Object[] vars = {this, name, value};
   	        logger.entering(CLASS_NAME, 
       						 METHOD_NAME, vars);
	    }
	    
	    if (!changeable) {
   	        logger.exiting(CLASS_NAME, METHOD_NAME, "Throwing ChangesNotAllowedException."); //$NON-NLS-1$
	    	throw new ChangesNotAllowedException();
	    }
	    
		UserDefinedProperty result = new UserDefinedPropertyImpl(name, value);
		
		logger.exiting(CLASS_NAME, METHOD_NAME, result);
		
		return result;
		
	}

	
	public Object getContainingEntity() {
		return containingEntity;
	}

	
	public synchronized int size() {
		return propertyList.size();
	}
	
	public synchronized boolean isEmpty() {
		return propertyList.isEmpty();
	}
	
	/**
	 * The list counts as changed if it was added to or removed from, or if any contained property
	 * reports its own change, such as a new value set through setPropertyValue on an existing
	 * entry.
	 */
	public synchronized boolean hasChanges() {
		if (hasChangedSinceLastPublish) {
			return true;
		}
		else {
			for (Property prop : this) {
				if (prop.hasChanges()) {
					return true;
				}
			}
		}
		return false;
	}
	
	////////////////////////////////////////////////////
	//  Change tracking and persistence methods.
	////////////////////////////////////////////////////

	/**
	 * This method is called to set the changeable flag
	 * for the entire property list and all properties
	 * contained in the list.
	 * @param changeable If true, changes to all properties in this list can be 
	 *        made; if false, changes to properties cannot be made.
	 */
	public void setChangeable(boolean changeable) {
		this.changeable = changeable;
		synchronized (this) {
			for (Object prop : propertyList) {
				((PropertyImpl) prop).setChangeable(changeable);
			}
		}
	}

	
	
	/**
	 * Adds a system defined property to this property list.  If the flag
	 * updateChangeFlag is true, the change flag of this PropertyList is set
	 * to true.
	 * 
	 * @param property
	 * @param updateChangeFlag
	 */
	public void addSystemDefinedProperty(
			final SystemDefinedProperty property,
			final boolean updateChangeFlag) {
		propertyList.add(property);
		if (updateChangeFlag) {
			hasChangedSinceLastPublish = true;
		}
	}
	
	/**
	 * Removes the property whose name matches the propName parameter value
	 * from the list of properties.  This can only be used for system-defined
	 * properties.  If the flag updateChangeFlag is true, the change
	 * flag of this PropertyList is set to true.
	 * @param propName Name of the property to be removed from this property list,
	 *        if a property with that name is present in the list.
	 * @param updateChangeFlag If true, the change flag of the property list is
	 *        updated (set to true) if a matching property is found.
	 * @return The index of the property that was removed, or -1 if none was found
	 */
	public int removeSystemDefinedPropertyByName(
			final String propName,
			final boolean updateChangeFlag) {
		int returnIndex = -1;
		int i = 0;
		// Non-matching entries still increment i so that it tracks the list index. Removal is
		// followed at once by a break, since continuing the iteration after remove(i) would throw
		// ConcurrentModificationException.
		for (Property prop : this) {
			if(!(prop instanceof SystemDefinedProperty) || !propName.equals(prop.getName())){
				i++;
				continue;
			}
			propertyList.remove(i);
			if (updateChangeFlag) {
				hasChangedSinceLastPublish = true;
			}
			returnIndex = i;	
			break;
		}
		return returnIndex;
	}
	
	/**
	 * Clear the changed flag for this object and all
	 * of its child objects.
	 */
	public void clearChangeFlag() {
		final String METHOD_NAME = "clearChangeFlag";

		logger.entering(CLASS_NAME, 
						 METHOD_NAME, 
						 this);        
		
		hasChangedSinceLastPublish = false;
		synchronized (this) {
			for (Property prop : propertyList) {
				((PropertyImpl) prop).clearChangeFlag();
			}
		}

		logger.exiting(CLASS_NAME, 
					   METHOD_NAME);        
	}
	
	public void storeInEObject(com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup brg) {
		final String METHOD_NAME = "storeInEObject(BusinessRuleGroup)";

		logger.entering(CLASS_NAME, 
						 METHOD_NAME, 
						 this);        

		// When nothing has changed, the EMF list is left untouched. When anything has changed, it
		// is cleared and fully rebuilt from this list, so entries added to it elsewhere are lost.
		if (hasChanges()) {
		    List<com.ibm.wbiservers.common.componentdef.Property>emfProps = brg.getProperties();
			emfProps.clear();
			synchronized (this) {
				for (Property prop : propertyList) {
					// The target namespace, name, display name and UUID
					// system properties are not stored as properties.
                    String propName=prop.getName();
                    // These four names are skipped by name whatever their type, so a user-defined
                    // property with one of these names is also never stored.
                    if(propName.equals("IBMSystemTargetNameSpace") || 
                       propName.equals("IBMSystemName")            ||
                       propName.equals("IBMSystemDisplayName")    ||
                       propName.equals("IBMSystemUUID")){
                        continue;
                    }
                    else{
						com.ibm.wbiservers.common.componentdef.Property emfProp = 
	                        ComponentdefFactory.eINSTANCE.createProperty();
	                    ((PropertyImpl) prop).storeInEObject(emfProp);
	                    emfProps.add(emfProp);
                     }
					
				}
			}
		}

		logger.exiting(CLASS_NAME, 
					   METHOD_NAME);        
	}
	public boolean storeInEObject(RuleLogic ruleLogic) {
		final String METHOD_NAME = "storeInEObject(RuleLogic)";

		logger.entering(CLASS_NAME, 
						 METHOD_NAME, 
						 this);        

		boolean result = false;
		// Returns true only when the EMF list was rebuilt. With no changes the result is false and
		// ruleLogic is unchanged.
		if (hasChanges()) {
		    List<com.ibm.wbit.br.core.model.Property>emfProps = ruleLogic.getProperty();
			emfProps.clear();
			synchronized (this) {
				for (Property prop : propertyList) {

                    String propName=prop.getName();
				 // The target namespace, name, display name and UUID
				 // system properties are not stored as properties.
                    if(propName.equals("IBMSystemTargetNameSpace") || 
                        propName.equals("IBMSystemName")            ||
                        propName.equals("IBMSystemDisplayName")    ||
                        propName.equals("IBMSystemUUID")){
                        continue;
                    }
                    else{
						com.ibm.wbit.br.core.model.Property emfProp = 
	                        ModelFactory.eINSTANCE.createProperty();
	                    ((PropertyImpl) prop).storeInEObject(emfProp);
	                    emfProps.add(emfProp);
                     }
				}
				result = true;
			}
		}

		logger.exiting(CLASS_NAME, 
					   METHOD_NAME,
					   Boolean.valueOf(result));        
		
		return result;
	}
	
	//////////////////////////
	/// Methods from Object
	//////////////////////////
	
	public String toString() {
	    StringBuffer result = new StringBuffer(100);
	    result.append("["); //$NON-NLS-1$
	    result.append(CLASS_NAME);
	    result.append(": "); //$NON-NLS-1$
	    result.append("propertyList = "); //$NON-NLS-1$
	    result.append(propertyList);
	    result.append("]"); //$NON-NLS-1$
		
		return result.toString();
	}
	
	/**
	 * Equality and the hash depend only on the contained properties, in order. containingEntity
	 * and the change flags are ignored, and the result changes as the list is modified.
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		
		if (obj instanceof PropertyListImpl) {
	    	PropertyListImpl propList = (PropertyListImpl)obj;
	    	return propertyList != null 
	    				? propertyList.equals(propList.propertyList)
	    				: propList.propertyList == null;
		}else {
			return false;
		}
	}
	
	public int hashCode() {
		int result = 17;
	
		result = 37 * result + (propertyList != null ? propertyList.hashCode() : 0);
		
		return result;
	}
}
