package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.Parameter;
import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.Template;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.TemplateInstanceExpression;
import com.ibm.wbit.br.core.model.TemplateInstanceRule;
import com.ibm.websphere.logging.WsLevel;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Implementation class for the
 * {@link com.ibm.wbiserver.brules.mgmt.ParameterValue} interface.
 */
public class ParameterValueImpl implements ParameterValue, ChangeLockable {

	/** IBM Copyright statement */
	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	
	private static final long serialVersionUID = 6465516124940200524L;

	private static final String CLASS_NAME = ParameterValueImpl.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME,
		"com.ibm.wbiservers.brules.BrulesPIIMessages"); //$NON-NLS-1$
    
	private Parameter parameter = null;
	private String value = null;
	private boolean hasChangedSinceLastPublish = false;
	private boolean changeable = true; 


	/**
	 * Creates a ParameterValue from an EMF object.
	 * @param emfParmValue The parameter value in EMF format.
	 * @param template The template to which this parameter value belongs.
	 */
	public ParameterValueImpl(com.ibm.wbit.br.core.model.ParameterValue emfParmValue, Template template) {

		String methodName = "ParameterValueImpl(emfParmValue, Template)"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName);
		
		// The "parameter" for this value must be the same object as 
		//  one of the objects on the parameters list so that equality
		//  will be preserved.  Walk the list to find it.
		String parmName = emfParmValue.getName();
		for (Iterator parmIter = template.getParameters().iterator(); parmIter.hasNext();) {
			Parameter parm = (Parameter) parmIter.next();
			if (parmName.equals(parm.getName())) {
				this.parameter = parm;
				break;
			}
		}
		// Only the parameter's name is matched, so if the template has no parameter with that
		// name, the parameter field stays null and later calls on it fail with
		// NullPointerException. The value is read through two levels of getValue_2, and a null at
		// either level fails here.
		this.value = emfParmValue.getValue_2().getValue_2();
		
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Creates a copy of a <code>ParameterValueImpl</code>.
	 * @param parmValueToCopy The object being copied.
	 * @param template The parent template of the <code>parmValueToCopy</code>, 
	 *  and of the new object.
	 */
	public ParameterValueImpl(ParameterValueImpl parmValueToCopy, Template template) {
		
		String methodName = "ParameterValueImpl(ParameterValueImpl, Template)"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName);
		
		// This looks the parameter up again by name in the given template instead of reusing the
		// source's Parameter object. That way the copy refers to an object on its own template's
		// parameter list and keeps equality with it.
		String parmName = parmValueToCopy.getParameter().getName();
		for (Iterator parmIter = template.getParameters().iterator(); parmIter.hasNext();) {
			Parameter parm = (Parameter) parmIter.next();
			if (parmName.equals(parm.getName())) {
				this.parameter = parm;
				break;
			}
		}
		this.value = parmValueToCopy.getValue();
		// The change flag is copied along with the value, so an unpublished edit stays pending in
		// the copy.
		this.hasChangedSinceLastPublish = parmValueToCopy.hasChangedSinceLastPublish;
		
		logger.exiting(CLASS_NAME, methodName);		
	}
	
	/**
	 * Creates a ParameterValue.  This constructor is not part of the API and
	 *  is intended for internal use only.
	 * @param parameter The parameter to which this value applies.
	 * @param value The parameter value.
	 */
	public ParameterValueImpl(Parameter parameter, String value) {
		this.parameter = parameter;
		this.value = value;
	}
	
	/**
	 * @return The value of the <code>parameter</code> field.
	 */
	public Parameter getParameter() {
		return parameter;
	}

	/**
	 * @return The current value for this parameter in the context of an 
	 *  instance of the template.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Attempts to set a new value for the parameter.  An attempt must be 
	 * successfully validated against the type of the parameter or it will 
	 * not be accepted.<br>
	 * Call {@link #hasChanges()} on the Rule to which this parameter value
	 * belongs for notification that this object has changed.
     * @param newValue The requested new value for the parameter.
     * @throws ValidationException If the new value does not validate against
     *  the parameter.
     */
    public void setValue(String newValue) throws ValidationException {

		String methodName = "setValue"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName, this.value);

		if (!changeable) {
            logger.exiting(
                CLASS_NAME,
                methodName,
                "Throwing ChangesNotAllowedException."); //$NON-NLS-1$
			throw new ChangesNotAllowedException();
        }
		
		// The cast requires the parameter to be a ParameterImpl. Validation runs before the
		// assignment, so a rejected value leaves both the old value and the change flag untouched.
		List<Problem> problems = ((ParameterImpl) parameter).validateValue(newValue); 
		
		if (problems.isEmpty()) {
			value = newValue;
			// The flag is set on every accepted call, even when the new value equals the old one.
			// storeInEObject(TemplateInstanceRule) relies on this flag to decide whether to write.
			hasChangedSinceLastPublish = true;
		} else {
			logger.logp(
				WsLevel.FINER,
				CLASS_NAME,
				methodName,
				"Value " //$NON-NLS-1$
					+ newValue
					+ " did not validate.  Throwing ValidationException."); //$NON-NLS-1$
			throw new ValidationException(problems);
		}
		logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * If this object has changed since the last publish, searches the 
	 * <code>TemplateInstanceRule</code>'s list of <code>ParameterValue</code> 
	 * objects for one whose name matches the <code>parameter</code> field and 
	 * stores the value of this object in it.
	 * @param emfTIRule The rule to store the value in.
	 * @return The value of the <code>hasChangedSinceLastPublish</code> flag.
	 */	
	public boolean storeInEObject(TemplateInstanceRule emfTIRule) {

		String methodName = "storeInEObject"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName, this);

		if (hasChangedSinceLastPublish) {
			// Nothing is written unless the flag is set. The flag is not cleared here; that is
			// left to clearChangeFlag.
			Iterator emfParmValues = emfTIRule.getParameterValue().iterator();
			com.ibm.wbit.br.core.model.ParameterValue emfParmValue = null;
			String parmName = parameter.getName();
			while (emfParmValues.hasNext()) {
				emfParmValue = (com.ibm.wbit.br.core.model.ParameterValue) emfParmValues.next();
				if (parmName.equals(emfParmValue.getName())) { 
					break;
				}
			}
			// If no entry matches the name, emfParmValue is the last entry scanned and receives
			// this value. With an empty list it is still null, and this line throws
			// NullPointerException.
			emfParmValue.getValue_2().setValue(value);
		}
		logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(hasChangedSinceLastPublish));
		return hasChangedSinceLastPublish;
	}

	/**
	 * Returns the value of the <code>hasChangedSinceLastPublish</code>
	 * field.
	 * @return True if the value of this object has been changed 
	 * since the last publish operation, false otherwise. 
	 */
	public boolean hasChanges() {

		String methodName = "hasChanges"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName, this);
		
		logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(hasChangedSinceLastPublish));
		
		return hasChangedSinceLastPublish;
	}

	/**
	 * This object is always valid, as long as we were able to create it, so
	 * this is a no-op that returns an empty list.
	 */
	public List<Problem> validate() {
		String methodName = "validate"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName, this);
		
		List<Problem> problems = Collections.emptyList();
		
		logger.exiting(CLASS_NAME, methodName, problems);
		return problems;
	}

	/**
	 * Sets the {@link #hasChangedSinceLastPublish} flag to false.
	 */
	public void clearChangeFlag () {

		String methodName = "clearChangeFlag"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName, this);

		hasChangedSinceLastPublish = false;

		logger.exiting(CLASS_NAME, methodName);
		
	}

	/**
	 * Sets the changeable flag of this object.
	 */
	public void setChangeable(boolean changeable) {
		this.changeable = changeable;
	}
    
    /**
     * Two <code>ParameterValue</code>s are equal if their 
     * <code>parameter</code> and <code>value</code> fields match.
     */
    public boolean equals (Object obj) {
    	if (obj == null) {
    		return false;
    	} else if (obj instanceof ParameterValueImpl) {
	    	ParameterValueImpl parmValueObj = (ParameterValueImpl) obj;
	    	// Both fields are dereferenced without a null check, so a value built with a null
	    	// parameter or value throws here. hashCode has the same requirement.
	    	return parameter.equals(parmValueObj.getParameter())
	    		&& value.equals(parmValueObj.getValue());
	    } else {
	        return false;
	    }
    }

	/**
	 * @return A formatted string representing this object. 
	 */
    public String toString() {
    	return "[" + CLASS_NAME + //$NON-NLS-1$
	    	": parameter = " + parameter + //$NON-NLS-1$
	    	", value = \"" + value + "\"]";	//$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /**
     * @return A secondary identifier for this object that is consistent with 
     *  the equality relationship.
     *  @see java.lang.Object#hashCode() 
     */
    public int hashCode() {
    	// Based on the algorithm given in "Effective Java"
    	int result = 17;
    	
    	int c = parameter.hashCode();
    	result = 37 * result + c;

    	c = value.hashCode();
    	result = 37 * result + c;
    	
    	return result;    	
    }

	/**
	 * Unlike the TemplateInstanceRule overload, this one ignores the change flag and compares
	 * values directly. It creates the EMF entry if it is missing and returns true only when the
	 * stored value actually differs.
	 */
	public boolean storeInEObject(TemplateInstanceExpression eMFTemplateInstanceExpressionToStoreIn) {
		boolean hasChanged = false;
		
		// Retrieve the EMF List of ParameterValues.
		List parameterValues = eMFTemplateInstanceExpressionToStoreIn.getParameterValue();
		// And we know what our name is.
		String name = parameter.getName();
		
		boolean eMFParameterValueExists = false;
		
		// Check to see if the EMF ParameterValue exists.
		for (int i = 0; i < parameterValues.size(); i++) {
			// The cast requires every list entry to be the model's impl class. A null entry name
			// throws here.
			com.ibm.wbit.br.core.model.impl.ParameterValueImpl eMFParameterValue =
				(com.ibm.wbit.br.core.model.impl.ParameterValueImpl) parameterValues.get(i);
			if (eMFParameterValue.getName().equals(name)) {
				eMFParameterValueExists = true;
				break;
			}				
		}
		
		// If an EMF ParamaterValue doesn't exist for this name, create it.
		if (! eMFParameterValueExists) {
			com.ibm.wbit.br.core.model.ParameterValue eMFParameterValue =
            	ModelFactory.eINSTANCE.createParameterValue();
			eMFParameterValue.setName(name);
			// The entry is added without a value, so oldEMFValue may be null. In that case the
			// equals test below fails and forces the write.
			parameterValues.add(eMFParameterValue);
		}
		
		// At this point, the EMF parameterValue must exist.
		String oldEMFValue =
			eMFTemplateInstanceExpressionToStoreIn.getParameterValue(name);
		String aPIValue = value;


		// aPIValue must not be null, otherwise this throws NullPointerException.
		if (! aPIValue.equals(oldEMFValue)) {
			eMFTemplateInstanceExpressionToStoreIn.setParameterValue(name, aPIValue);
			hasChanged = true;
		}

		// The flag is always cleared, whether or not anything was written.
		hasChangedSinceLastPublish = false;
	
		return hasChanged;
	}		

    
}
