package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.Constraint;
import com.ibm.wbiserver.brules.mgmt.Parameter;
import com.ibm.wbiserver.brules.mgmt.ParameterDataType;
import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.Template;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemInvalidBooleanValue;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemTypeConversionError;
import com.ibm.wbit.br.core.model.Enumeration;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.Variable;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * Implementation of the Parameter interface.
 */
public class ParameterImpl implements Parameter, ChangeLockable {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007.";

    private static final long serialVersionUID = 8086696907932376264L;

    private static final String CLASS_NAME = ParameterImpl.class.getName();

    private static Logger logger = Logger.getLogger(ParameterImpl.CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

    /**
     * The name of this parameter.
     */
    private String name = null;

    /**
     * A textual description of this parameter.
     */
    private String description = null;
    
    /**
     * The display name of this parameter.
     */
    protected String displayName = null;

    /**
     * The data type of this parameter (String, int, etc.).
     */
    private ParameterDataType dataType = null;

    /**
     * Reference to the template in which this parameter was originally defined.
     */
    private Template definingTemplate = null;

    /**
     * The constraint associated with this parameter, or null if no constraint is present.
     */
    private Constraint constraint = null;

    // True if changes can be made to this object, false if an attempt to make changes will
    // result in a ChangesNotAllowedException being thrown.
    private boolean changeable = true;

    /**
     * Creates an instance of this class based on the specified model object.
     *
     * @param emfVariable The model object on which this object should be based.
     * @param definingTemplate The Template in which this Parameter is defined.
     */
    public ParameterImpl(Variable emfVariable, Template definingTemplate) {
        // The name, display name and comment are copied as they are, and may be null.
        String methodName = "ParameterImpl(emfVariable)";
        logger.entering(CLASS_NAME, "ParameterImpl(emfVariable)");
        name = emfVariable.getVarName();
        displayName = emfVariable.getDisplayName();
        description = emfVariable.getComment();
        Object typeQName = emfVariable.getDataType();
        // Only the local part of the type's qualified name is used, so the namespace does not
        // influence the data type.
        String typeName = XMLTypeUtil.getQNameLocalPart(typeQName);
        dataType = ParameterDataType.getParameterDataTypeFor(typeName);
        this.definingTemplate = definingTemplate;

        com.ibm.wbit.br.core.model.Constraint emfConstraint = emfVariable.getConstraint();
        // An enumeration takes precedence over an expression; if both are present, only the
        // enumeration becomes the constraint.
        if (emfConstraint != null) {
            Enumeration emfEnumeration = emfConstraint.getEnumeration();
            if (emfEnumeration != null) {
                constraint = new EnumerationConstraintImpl(emfEnumeration, this);
            } else {
                Expression emfExpressionConstraint = emfConstraint.getExpression();
                if (emfExpressionConstraint != null) {
                    constraint = new RangeConstraintImpl(emfExpressionConstraint, this);
                }
            }
        }

        logger.exiting(CLASS_NAME, "ParameterImpl(emfVariable)");
    }

    /**
     * Creates an instance of this class based on the specified Parameter object; note that this is a deep copy operation.
     *
     * @param parmToCopy The object for which a copy should be created.
     */
    public ParameterImpl(ParameterImpl parmToCopy) {
        String methodName = "ParameterImpl(ParameterImpl)";
        logger.entering(CLASS_NAME, "ParameterImpl(ParameterImpl)");
        name = parmToCopy.getName();
        displayName = parmToCopy.getDisplayName();
        description = parmToCopy.getDescription();
        dataType = parmToCopy.getDataType();
        // The defining template is shared, not copied; both parameters refer to the same Template.
        definingTemplate = parmToCopy.getDefiningTemplate();

        ConstraintImpl constraintToCopy = (ConstraintImpl) parmToCopy.getConstraint();
        if (constraintToCopy != null) {
            // The constraint is cloned against this new parameter, so the copy's constraint refers
            // back to the copy, not to the original.
            constraint = constraintToCopy.clone(this);
        }

        logger.exiting(CLASS_NAME, "ParameterImpl(ParameterImpl)");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbiserver.brules.mgmt.Parameter#getName()
     */
    public String getName() {
        return name;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbiserver.brules.mgmt.Parameter#getDescription()
     */
    public String getDescription() {
        return description;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbiserver.brules.mgmt.Parameter#getDisplayName()
     */
    public String getDisplayName() {
        return displayName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbiserver.brules.mgmt.Parameter#getDataType()
     */
    public ParameterDataType getDataType() {
        return dataType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbiserver.brules.mgmt.Parameter#getConstraint()
     */
    public Constraint getConstraint() {
        return constraint;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.wbiserver.brules.mgmt.Parameter#getDefiningTemplate()
     */
    public Template getDefiningTemplate() {
        return definingTemplate;
    }

    /**
     * Creates a new ParameterValue object that represents the key/value that is built from this Parameter object and value parameter.
     *
     * @param value The value being set for the new ParameterValue object.
     * @throws ChangesNotAllowedException If changes have been disallowed on this parameter.
     * @throws ValidationException If the specified parameter value is invalid.
     * @throws IllegalArgumentException If value is null and this parameter is not a string.
     * @return A new ParameterValue object that represents the key/value that is built from this Parameter object and value parameter.
     */
    public ParameterValue createParameterValue(String value) throws ValidationException {
        String methodName = "createParameterValue";
        logger.entering(CLASS_NAME, methodName, value);

        // If changes have not been allowed on this object, throw a ChangesNotAllowedException.
        if (changeable != true) {
            logger.exiting(CLASS_NAME, methodName, "Throwing ChangesNotAllowedException.");
            throw new ChangesNotAllowedException();
        }

        // A null value reaching this line for a non-string parameter makes validateValue throw
        // IllegalArgumentException rather than a ValidationException.
        List<Problem> problems = validateValue(value);

        if (!problems.isEmpty()) {
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Value " + value + " did not validate.  Throwing ValidationException.");
            throw new ValidationException(problems);
        }

        ParameterValue parmValue = new ParameterValueImpl(this, value);
        logger.exiting(CLASS_NAME, methodName, parmValue);
        return parmValue;
    }

    /**
     * Validates the specified value by making sure it conforms to any constraint objects applied to this Parameter object.
     *
     * @param value A String containing a value for this Parameter object.
     * @throws IllegalArgumentException If value is null and this parameter is not a string.
     * @return A List of problem objects containing any validation problems that were discovered for the parameter value. An empty List
     *         is returned if no validation were found to exist.
     */
    public List<Problem> validateValue(String value) {
        String methodName = "validateValue";
        logger.entering(CLASS_NAME, methodName, value);
        List<Problem> problems = null;

        // Null is accepted only for strings; for the string type it is passed on to the
        // constraint, if any.
        if (value == null && dataType != ParameterDataType.STRING) {
            String errorMsg = "value parameter is null for a parameter that is not a string";
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, errorMsg + " - throwing IllegalArgumentException");
            throw new IllegalArgumentException(errorMsg + ".");
        }

        problems = new ArrayList<Problem>(1);
        try {
            // With no constraint a string always validates; for the other types the value must
            // still parse, so for example "12x" for an INT gives a type conversion problem.
            switch (dataType) {
                case STRING:
                    if (constraint != null) {
                        problems.addAll(((ConstraintImpl) constraint).validateStringValue(value));
                    }
                    break;

                case BYTE:
                    // Out-of-range input such as "300" for a byte also throws
                    // NumberFormatException and is reported as a type conversion problem.
                    byte byteValue = Byte.valueOf(value);
                    if (constraint != null) {
                        problems.addAll(((ConstraintImpl) constraint).validateByteValue(byteValue));
                    }
                    break;

                case SHORT:
                    short shortValue = Short.valueOf(value);
                    if (constraint != null) {
                        problems.addAll(((ConstraintImpl) constraint).validateShortValue(shortValue));
                    }
                    break;

                case INT:
                    int intValue = Integer.valueOf(value);
                    if (constraint != null) {
                        problems.addAll(((ConstraintImpl) constraint).validateIntValue(intValue));
                    }
                    break;

                case LONG:
                    long longValue = Long.valueOf(value);
                    if (constraint != null) {
                        problems.addAll(((ConstraintImpl) constraint).validateLongValue(longValue));
                    }
                    break;

                case FLOAT:
                    // Float and Double parsing accept forms such as "NaN", "Infinity" and "1e3",
                    // so these pass as valid numbers.
                    float floatValue = Float.valueOf(value);
                    if (constraint != null) {
                        problems.addAll(((ConstraintImpl) constraint).validateFloatValue(floatValue));
                    }
                    break;

                case DOUBLE:
                    double doubleValue = Double.valueOf(value);
                    if (constraint != null) {
                        problems.addAll(((ConstraintImpl) constraint).validateDoubleValue(doubleValue));
                    }
                    break;

                case BOOLEAN:
                    // Go with a case-sensitive value match for booleans.
                    if ( !value.equals("true") && !value.equals("false") ) {
                        problems.add(new ProblemInvalidBooleanValue(value, this));
                    } else {
                        boolean booleanValue = Boolean.valueOf(value);
                        if (constraint != null) {
                            problems.addAll(((ConstraintImpl) constraint).validateBooleanValue(booleanValue));
                        }
                    }
                    break;
            }
        } catch (NumberFormatException nfe) {
            problems.add(new ProblemTypeConversionError(value, this));
        }

        logger.exiting(CLASS_NAME, methodName, problems);
        return problems;
    }

    /**
     * {@inheritDoc}
     */
    public void setChangeable(boolean changeable) {
        this.changeable = changeable;
    }

    /**
     * Returns true if the specified object is equal to this one, and false otherwise.
     * 
     * @return True if the specified object is equal to this one, and false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof ParameterImpl) {
            ParameterImpl parmObj = (ParameterImpl) obj;
            // The defining template is left out of equality, so equal parameters from different
            // templates compare equal.
            boolean result = (name != null) ? name.equals(parmObj.getName()) : (parmObj.getName() == null);
            result = result && ((description != null) ? description.equals(parmObj.getDescription()) : (parmObj.getDescription() == null));
            result = result && ((displayName != null) ? displayName.equals(parmObj.getDisplayName()) : (parmObj.getDisplayName() == null));
            result = result && ((dataType != null) ? dataType.equals(parmObj.getDataType()) : (parmObj.getDataType() == null));
            result = result && ((constraint != null) ? constraint.equals(parmObj.getConstraint()) : (parmObj.getConstraint() == null));
            return result;
        } else {
            return false;
        }
    }

    /**
     * Returns a String that, when pretty-printed, contains information about this object.
     * 
     * @return A String that, when pretty-printed, contains information about this object.
     */
    @Override
    public String toString() {
        String returnVal = "[" + CLASS_NAME + ": name = \"" + name + "\", displayName = ";
        if (displayName != null) {
            returnVal = returnVal + "\"" + displayName + "\"";
        } else {
            returnVal = returnVal + displayName;
        }
        returnVal = returnVal + ", description = ";
        if (description != null) {
            returnVal = returnVal + "\"" + description + "\"";
        } else {
            returnVal = returnVal + description;
        }
        returnVal = returnVal + ", data type = " + dataType + ", constraint = " + constraint + "]";
        return returnVal;
    }

    /**
     * Returns a hash code which represents this object.
     * 
     * @return A hash code which represents this object.
     */
    @Override
    public int hashCode() {
        int result = 17;

        // name and dataType must be non-null here; a null in either causes a NullPointerException,
        // unlike the null-tolerant fields below.
        int c = name.hashCode();
        result = 37 * result + c;

        // Use a 0 value for a null displayName.
        if (displayName == null) {
            c = 0;
        } else {
            c = displayName.hashCode();
        }
        result = 37 * result + c;

        // Use a 0 value for a null description.
        if (description == null) {
            c = 0;
        } else {
            c = description.hashCode();
        }
        result = 37 * result + c;

        // Like equals, the hash ignores the defining template.
        c = dataType.hashCode();
        result = 37 * result + c;

        // Use 0 for a null constraint.
        if (constraint == null) {
            c = 0;
        } else {
            c = constraint.hashCode();
        }
        result = 37 * result + c;

        return result;
    }
}
