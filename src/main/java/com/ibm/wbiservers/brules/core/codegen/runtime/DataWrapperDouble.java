/*
 * Wraps a nullable Double as a numeric rule variable: other numeric types are widened into it on
 * assignment, and it is narrowed to float, int, long, short or byte on request. The nullable
 * getters pass null through, while the NotNull getters, the primitive getters and each
 * primitive-argument comparison first throw NullValueException on null. Each setter stores the
 * converted value and then, if a rule logic instance is bound, reports the change through
 * setField. A comparison with another wrapper hands this wrapper to the other's numericValue*
 * method with the operands reversed, so the other wrapper's type decides how the pair is compared.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

public class DataWrapperDouble extends DataWrapperNumericObject {
	
	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2007.";
	
	/**
	 * Null means the variable has no value. Each narrowing getter tests it before calling a Number
	 * conversion, which would otherwise throw NullPointerException.
	 */
	private Double myDouble = null;
	
	public DataWrapperDouble(Double dble, String variableName, GeneratedRuleLogic ruleLogicInstance) {
		super(variableName, Type.DOUBLE_TYPE, ruleLogicInstance);
		myDouble = dble;
	}
	
	public DataWrapperDouble(Double dble, String variableName) {
		super(variableName, Type.DOUBLE_TYPE);
		myDouble = dble;
	}
	
	@Override
	public Double getDouble() {
		return myDouble;
	}
	
	@Override
	public Double getDoubleNotNull() {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return myDouble;
	}
	
	@Override
	public double getPrimitiveDouble() throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return myDouble.doubleValue();
	}
	
	/**
	 * floatValue rounds to the nearest float, and a double beyond float range becomes infinity;
	 * for example, 1e40 gives Float.POSITIVE_INFINITY.
	 */
	@Override
	public Float getFloat() {
		if (myDouble != null) {
			return new Float(myDouble.floatValue());
		} else {
			return null;
		}
	}
	
	@Override
	public Float getFloatNotNull() {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return new Float(myDouble.floatValue());
	}
	
	@Override
	public float getPrimitiveFloat() throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return myDouble.floatValue();
	}
	
	/**
	 * intValue truncates toward zero and saturates: 2.9 gives 2, -2.9 gives -2, 1e10 gives
	 * Integer.MAX_VALUE and NaN gives 0.
	 */
	@Override
	public Integer getInteger() {
		if (myDouble != null) {
			return new Integer(myDouble.intValue());
		} else {
			return null;
		}
	}
	
	@Override
	public Integer getIntegerNotNull() {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return new Integer(myDouble.intValue());
	}
	
	@Override
	public int getPrimitiveInt() throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return myDouble.intValue();
	}
	
	/**
	 * byteValue narrows through int, so out-of-range values wrap: 300.7 truncates to 300, and
	 * keeping its low eight bits gives 44.
	 */
	@Override
	public Byte getByte() {
		if (myDouble != null) {
			return new Byte(myDouble.byteValue());
		} else {
			return null;
		}
	}
	
	@Override
	public Byte getByteNotNull() {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return new Byte(myDouble.byteValue());
	}
	
	@Override
	public byte getPrimitiveByte() throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return myDouble.byteValue();
	}
	
	/**
	 * shortValue also goes through int first: 70000.0 becomes 70000, which wraps to 4464 in
	 * sixteen bits.
	 */
	@Override
	public Short getShort() {
		if (myDouble != null) {
			return new Short(myDouble.shortValue());
		} else {
			return null;
		}
	}
	
	@Override
	public Short getShortNotNull() {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return new Short(myDouble.shortValue());
	}
	
	@Override
	public short getPrimitiveShort() throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return myDouble.shortValue();
	}
	
	/**
	 * longValue truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE; NaN gives
	 * 0.
	 */
	@Override
	public Long getLong() {
		if (myDouble != null) {
			return new Long(myDouble.longValue());
		} else {
			return null;
		}
	}
	
	@Override
	public Long getLongNotNull() {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return new Long(myDouble.longValue());
	}
	
	@Override
	public long getPrimitiveLong() throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return myDouble.longValue();
	}
	
	@Override
	public Object getJavaObject() {
		return myDouble;
	}
	
	@Override
	public Object getJavaObjectNotNull() {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return myDouble;
	}
	
	@Override
	public boolean isNullValue() {
		return (myDouble == null);
	}
	
	/**
	 * The source wrapper converts its own value through getDouble, so a null there clears this
	 * wrapper instead of throwing.
	 */
	@Override
	public void set(DataWrapper wrapper) {
		myDouble = wrapper.getDouble();
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	/**
	 * The boxed setters map null to null and otherwise widen through doubleValue. Each one
	 * notifies the rule logic even when the value is cleared.
	 */
	@Override
	public void set(Integer newValue) {
		if (newValue == null) {
			myDouble = null;
		} else {
			myDouble = new Double(newValue.doubleValue());
		}
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	@Override
	public void set(int newValue) {
		myDouble = new Double(newValue);
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	@Override
	public void set(Short newValue) {
		if (newValue == null) {
			myDouble = null;
		} else {
			myDouble = new Double(newValue.doubleValue());
		}
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	@Override
	public void set(short newValue) {
		myDouble = new Double(newValue);
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	@Override
	public void set(Byte newValue) {
		if (newValue == null) {
			myDouble = null;
		} else {
			myDouble = new Double(newValue.doubleValue());
		}
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	@Override
	public void set(byte newValue) {
		myDouble = new Double(newValue);
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	/**
	 * Like set(long), this loses precision above 2^53 in magnitude; for example, 9007199254740993
	 * is stored as 9007199254740992.0.
	 */
	@Override
	public void set(Long newValue) {
		if (newValue == null) {
			myDouble = null;
		} else {
			myDouble = new Double(newValue.doubleValue());
		}
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	@Override
	public void set(long newValue) {
		myDouble = new Double(newValue);
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	/**
	 * Widening from float is exact but keeps the float's binary error, so 0.1f is stored as
	 * 0.10000000149011612, not 0.1.
	 */
	@Override
	public void set(Float newValue) {
		if (newValue == null) {
			myDouble = null;
		} else {
			myDouble = new Double(newValue.doubleValue());
		}
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	@Override
	public void set(float newValue) {
		myDouble = new Double(newValue);
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	@Override
	public void set(Double newValue) {
		myDouble = newValue;
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	/**
	 * Casts and forwards to set(Double). Only a Double or null gets through; an Integer passed as
	 * Object fails with ClassCastException instead of reaching set(Integer).
	 */
	public void set(Object newValue) {
		set((Double) newValue);
	}
	
	/**
	 * Any double is accepted, including NaN, which then makes every primitive-argument comparison
	 * on this wrapper return false.
	 */
	@Override
	public void set(double newValue) {
		myDouble = new Double(newValue);
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	/**
	 * Both the boxed and the primitive double attribute types take the Double through the generic
	 * set, and JAVA_OBJECT_TYPE goes through setDouble. Any other type throws
	 * IncompatibleTypesException without touching the DataObject.
	 */
	@Override
	public void setIntoDataObjectAttribute(DataObject dataObject, String attrName,
						Type attrType) {
		if (attrType == Type.DOUBLE_TYPE 
					|| attrType == Type.PRIMITIVE_DOUBLE_TYPE) {	
			dataObject.set(attrName, myDouble);
		} else if (attrType == Type.JAVA_OBJECT_TYPE) {
			// Unboxes, so a null value is stored as null instead.
			if (myDouble == null) {
				dataObject.set(attrName, null);
			} else {
				dataObject.setDouble(attrName, myDouble.doubleValue());
			}
		} else {
			throw new IncompatibleTypesException("Tried to assign a value of type " +
					"java.lang.Double to attribute " + attrName + " of type " +
					attrType.getName() + "; the types are not compatible.");
		}
	}
	
	/**
	 * Hands this wrapper to the other's numericValueEquals, so the other wrapper's numeric type
	 * chooses how the two values are compared.
	 */
	@Override
	public boolean equals(DataWrapper otherWrapper) throws NullValueException {
		return otherWrapper.numericValueEquals(this);
	}
	
	/**
	 * The int widens to double exactly, so 3.0 equals 3 but 3.5 does not; a stored NaN equals no
	 * value.
	 */
	@Override
	public boolean equals(int otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble.doubleValue() == otherValue);
	}
	
	@Override
	public boolean equals(short otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble.doubleValue() == otherValue);
	}
	
	@Override
	public boolean equals(byte otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble.doubleValue() == otherValue);
	}
	
	/**
	 * The long is widened to double before comparing, so distinct longs above 2^53 can collide:
	 * 9007199254740993L widens to 9007199254740992.0 and equals a stored 9007199254740992.0.
	 */
	@Override
	public boolean equals(long otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble.doubleValue() == otherValue);
	}
	
	/**
	 * The float is widened first, so a stored 0.1 does not equal 0.1f, which widens to
	 * 0.10000000149011612.
	 */
	@Override
	public boolean equals(float otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble.doubleValue() == otherValue);
	}
	
	@Override
	public boolean equals(double otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble.doubleValue() == otherValue);
	}
	
	/**
	 * this < other is asked as other > this, with the other wrapper's numericValueGreaterThan
	 * doing the work.
	 */
	@Override
	public boolean lessThan(DataWrapper otherWrapper) throws NullValueException {
		return otherWrapper.numericValueGreaterThan(this);
	}
	
	/**
	 * The null check must come before the comparison because < auto-unboxes myDouble; that order
	 * turns a null into NullValueException instead of NullPointerException.
	 */
	@Override
	public boolean lessThan(int otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble < otherValue);
	}
	
	@Override
	public boolean lessThan(short otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble < otherValue);
	}
	
	@Override
	public boolean lessThan(byte otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble < otherValue);
	}
	
	@Override
	public boolean lessThan(long otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble < otherValue);
	}
	
	@Override
	public boolean lessThan(float otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble < otherValue);
	}
	
	@Override
	public boolean lessThan(double otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble < otherValue);
	}
	
	/**
	 * Greater-than is checked on the reversed pair, and the other wrapper's numericValueEquals
	 * runs only when that first call returns false.
	 */
	@Override
	public boolean lessThanOrEqualTo(DataWrapper otherWrapper) throws NullValueException {
		return (otherWrapper.numericValueGreaterThan(this)) 
				|| (otherWrapper.numericValueEquals(this));
	}
	
	@Override
	public boolean lessThanOrEqualTo(int otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble <= otherValue);
	}
	
	@Override
	public boolean lessThanOrEqualTo(short otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble <= otherValue);
	}
	
	@Override
	public boolean lessThanOrEqualTo(byte otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble <= otherValue);
	}
	
	@Override
	public boolean lessThanOrEqualTo(long otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble <= otherValue);
	}
	
	@Override
	public boolean lessThanOrEqualTo(float otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble <= otherValue);
	}
	
	@Override
	public boolean lessThanOrEqualTo(double otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble <= otherValue);
	}
	
	/**
	 * this > other is asked as other < this, through the other wrapper's numericValueLessThan.
	 */
	@Override
	public boolean greaterThan(DataWrapper otherWrapper) throws NullValueException {
		return otherWrapper.numericValueLessThan(this);
	}
	
	@Override
	public boolean greaterThan(int otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble > otherValue);
	}
	
	@Override
	public boolean greaterThan(short otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble > otherValue);
	}
	
	@Override
	public boolean greaterThan(byte otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble > otherValue);
	}
	
	@Override
	public boolean greaterThan(long otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble > otherValue);
	}
	
	@Override
	public boolean greaterThan(float otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble > otherValue);
	}
	
	@Override
	public boolean greaterThan(double otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble > otherValue);
	}
	
	/**
	 * Checks other < this first, then other == this only if that failed, so at most two calls
	 * reach the other wrapper.
	 */
	@Override
	public boolean greaterThanOrEqualTo(DataWrapper otherWrapper) throws NullValueException {
		return (otherWrapper.numericValueLessThan(this))
				|| (otherWrapper.numericValueEquals(this));
	}
	
	@Override
	public boolean greaterThanOrEqualTo(int otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble >= otherValue);
	}
	
	@Override
	public boolean greaterThanOrEqualTo(short otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble >= otherValue);
	}
	
	@Override
	public boolean greaterThanOrEqualTo(byte otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble >= otherValue);
	}
	
	@Override
	public boolean greaterThanOrEqualTo(long otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble >= otherValue);
	}
	
	@Override
	public boolean greaterThanOrEqualTo(float otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble >= otherValue);
	}
	
	/**
	 * Like the other primitive forms, this compares in double after the null check: NaN on either
	 * side gives false, and 0.0 >= -0.0 is true because the two compare equal.
	 */
	@Override
	public boolean greaterThanOrEqualTo(double otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myDouble, myVariableName);
		return (myDouble >= otherValue);
	}
}
