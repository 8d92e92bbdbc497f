/*
 * Wraps a nullable java.util.Date as a rule variable that generated rule logic can read, assign,
 * copy into an SDO DataObject attribute and test for equality. Setters store the value and then
 * notify the bound rule logic instance, if any, through setField. Equality is double-dispatched:
 * equals hands this wrapper to the other wrapper's dateValueEquals.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

import java.util.Date;

public class DataWrapperDate extends DataWrapper {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2007.";
	
	private Date myValue = null;
	
	public DataWrapperDate(Date value, String variableName, GeneratedRuleLogic ruleLogicInstance) {
		super(variableName, Type.DATE_TYPE, ruleLogicInstance);
		myValue = value;
	}
	
	public DataWrapperDate(Date value, String variableName) {
		super(variableName, Type.DATE_TYPE);
		myValue = value;
	}
	
	@Override
	public Date getDate() {
		return myValue;
	}
	
	/**
	 * Unwraps the encapsulated java.util.Date, or throws an exception if it is null.
	 */
	@Override
	public Date getDateNotNull() {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		return myValue;
	}
	
	@Override
	public Object getJavaObject() {
		return myValue;
	}
	
	@Override
	public Object getJavaObjectNotNull() {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		return myValue;
	}
	
	@Override
	public boolean isNullValue() {
		return (myValue == null);
	}
	
	@Override
	public void set(DataWrapper wrapper) {
		myValue = wrapper.getDate();
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	@Override
	public void set(java.util.Date newValue) {
		myValue = newValue;
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	/**
	 * Casts and forwards to set(Date). A non-Date argument fails with ClassCastException before
	 * any state changes, while null passes the cast and clears the value.
	 */
	public void set(Object newValue) {
		set((java.util.Date) newValue);
	}
	
	/**
	 * A DATE_TYPE attribute receives the Date through the generic set, and a JAVA_OBJECT_TYPE one
	 * through setDate. Any other type throws IncompatibleTypesException before the DataObject is
	 * touched.
	 */
	@Override
	public void setIntoDataObjectAttribute(DataObject dataObject,
											String attrName,
											Type attrType) {
		if (attrType == Type.DATE_TYPE) {
			dataObject.set(attrName, myValue);
		} else if (attrType == Type.JAVA_OBJECT_TYPE) {
			dataObject.setDate(attrName, myValue);
		} else {
			throw new IncompatibleTypesException("Tried to assign a value of type " +
					"java.util.Date to attribute " + attrName + " of type " +
					attrType.getName() + "; the types are not compatible.");
		}
	}
	
	@Override
	public boolean equals(DataWrapper otherWrapper) throws NullValueException {
		return otherWrapper.dateValueEquals(this);
	}
	
	/**
	 * Two nulls are equal and a single null is unequal. Otherwise Date.equals compares the
	 * millisecond time values, so this path never throws on null.
	 */
	@Override
	protected boolean dateValueEquals(DataWrapperDate dateWrapper) {
		java.util.Date otherDate = dateWrapper.getDate();
		if (myValue == null && otherDate == null) {
			return true;
		}
		if (myValue == null) {
			return false;
		}
		if (otherDate == null) {
			return false;
		}
		return myValue.equals(otherDate);
	}
}
