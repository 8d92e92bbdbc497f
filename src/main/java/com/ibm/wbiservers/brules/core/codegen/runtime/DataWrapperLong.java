/*
 * Holds one nullable Long for a named rule variable and lets generated rule code read it as any
 * numeric type, write it from any integral type, copy it into an SDO DataObject attribute, and
 * compare it with numbers or other wrappers. Reads convert through Long's own conversion methods,
 * so narrowing to int, short or byte keeps only the low-order bits, and float or double may round.
 * Every setter stores the new value first and then, when a rule logic object is attached, passes
 * the variable name and this wrapper to its setField. Comparisons with primitives go through
 * double, while comparisons with another wrapper are handed to that wrapper's numericValue methods
 * with this wrapper as argument.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

/**
 * DataWrapper class for Java long values.
 */
public class DataWrapperLong extends DataWrapperNumericObject {

    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2006, 2007.";

    /**
     * The only stored value; null stands for an unset variable, which the plain getters return as
     * null, while the NotNull getters, primitive getters and primitive comparisons first hand it
     * to throwNullValueExceptionIfNull.
     */
    private Long myLong = null;

    /**
     * Binds the wrapper to ruleLogic so that later set calls report each change through setField;
     * a null aLong is accepted and makes isNullValue true.
     */
    public DataWrapperLong(Long aLong, String variableName,
        GeneratedRuleLogic ruleLogic) {

        super(variableName, Type.LONG_TYPE, ruleLogic);

        this.myLong = aLong;
    }

    /**
     * Takes no rule logic argument; the set methods notify only when myRuleLogic is non-null.
     */
    public DataWrapperLong(Long aLong, String variableName) {

        super(variableName, Type.LONG_TYPE);

        this.myLong = aLong;
    }

    public Long getLong() {
        return this.myLong;
    }

    /**
     * Same value as getLong, but the null check runs before the value is returned.
     */
    public Long getLongNotNull() {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        return this.myLong;
    }

    /**
     * The check comes before unboxing; without it, longValue on a null myLong would raise a
     * NullPointerException instead of the declared NullValueException.
     */
    public long getPrimitiveLong() throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        return this.myLong.longValue();
    }

    /**
     * Widens to double, which rounds magnitudes above 2^53, e.g. 9007199254740993L reads as
     * 9007199254740992.0; null in gives null out.
     */
    public Double getDouble() {
        if (this.myLong != null) {
            return new Double(this.myLong.doubleValue());
        } else {
            return null;
        }
    }

    public Double getDoubleNotNull() {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        return new Double(this.myLong.doubleValue());
    }

    public double getPrimitiveDouble() throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        return this.myLong.doubleValue();
    }

    /**
     * Float keeps only 24 bits of precision, so 16777217L reads back as 16777216.0f.
     */
    public Float getFloat() {
        if (this.myLong != null) {
            return new Float(this.myLong.floatValue());
        } else {
            return null;
        }
    }

    public Float getFloatNotNull() {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        return new Float(this.myLong.floatValue());
    }

    public float getPrimitiveFloat() throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        return this.myLong.floatValue();
    }

    /**
     * byteValue keeps the low 8 bits, so 200L reads as -56 and 256L as 0; null stays null.
     */
    public Byte getByte() {
        if (this.myLong != null) {
            return new Byte(this.myLong.byteValue());
        } else {
            return null;
        }
    }

    public Byte getByteNotNull() {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        return new Byte(this.myLong.byteValue());
    }

    public byte getPrimitiveByte() throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        return this.myLong.byteValue();
    }

    /**
     * shortValue keeps the low 16 bits, so 40000L reads as -25536.
     */
    public Short getShort() {
        if (this.myLong != null) {
            return new Short(this.myLong.shortValue());
        } else {
            return null;
        }
    }

    public Short getShortNotNull() {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        return new Short(this.myLong.shortValue());
    }

    public short getPrimitiveShort() throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        return this.myLong.shortValue();
    }

    /**
     * intValue keeps the low 32 bits, so 4294967297L (2^32 + 1) reads as 1.
     */
    public Integer getInteger() {
        if (this.myLong != null) {
            return new Integer(this.myLong.intValue());
        } else {
            return null;
        }
    }

    public Integer getIntegerNotNull() {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        return new Integer(this.myLong.intValue());
    }

    public int getPrimitiveInt() throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        return this.myLong.intValue();
    }

    /**
     * Returns the stored Long itself rather than a converted object, so the result is the same
     * instance that set(Long) stored.
     */
    public Object getJavaObject() {
        return this.myLong;
    }

    public Object getJavaObjectNotNull() {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        return this.myLong;
    }

    /**
     * True exactly when no value is stored; unlike the other reads it does not go through the null
     * check.
     */
    public boolean isNullValue() {
        if (this.myLong == null) {
            return true;
        }

        return false;
    }

    /**
     * The conversion to Long is left to the other wrapper's getLong, and whatever it returns, null
     * included, is stored as is.
     */
    public void set(DataWrapper otherDataWrapper) {
        this.myLong = otherDataWrapper.getLong();

        // Notification comes after the assignment so setField receives this wrapper already
        // holding the new value; with no rule logic attached the change stays local to the
        // wrapper.
        if (this.myRuleLogic != null) {
            this.myRuleLogic.setField(this.myVariableName, this);
        }
    }

    /**
     * Boxed narrower integers widen exactly to long; a null argument clears the value rather than
     * failing.
     */
    public void set(Short newValue) {
        if (newValue == null) {
            this.myLong = null;
        } else {
            this.myLong = new Long(newValue.longValue());
        }

        if (this.myRuleLogic != null) {
            this.myRuleLogic.setField(this.myVariableName, this);
        }
    }

    /**
     * A primitive argument cannot be null, so the primitive overloads always leave a value stored;
     * the widening cast is exact.
     */
    public void set(short newValue) {
        this.myLong = new Long((long) newValue);

        if (this.myRuleLogic != null) {
            this.myRuleLogic.setField(this.myVariableName, this);
        }
    }

    public void set(Byte newValue) {
        if (newValue == null) {
            this.myLong = null;
        } else {
            this.myLong = new Long(newValue.longValue());
        }

        if (this.myRuleLogic != null) {
            this.myRuleLogic.setField(this.myVariableName, this);
        }
    }

    public void set(byte newValue) {
        this.myLong = new Long((long) newValue);

        if (this.myRuleLogic != null) {
            this.myRuleLogic.setField(this.myVariableName, this);
        }
    }

    /**
     * An Integer widens exactly, e.g. Integer.MIN_VALUE is stored as -2147483648L.
     */
    public void set(Integer newValue) {
        if (newValue == null) {
            this.myLong = null;
        } else {
            this.myLong = new Long(newValue.longValue());
        }

        if (this.myRuleLogic != null) {
            this.myRuleLogic.setField(this.myVariableName, this);
        }
    }

    public void set(int newValue) {
        this.myLong = new Long((long) newValue);

        if (this.myRuleLogic != null) {
            this.myRuleLogic.setField(this.myVariableName, this);
        }
    }

    public void set(Long newValue) {
        this.myLong = newValue;

        if (this.myRuleLogic != null) {
            this.myRuleLogic.setField(this.myVariableName, this);
        }
    }

    /**
     * Casts before delegating, so a Long or null is accepted and any other type, even Integer,
     * fails with ClassCastException; notification happens inside set(Long).
     */
    public void set(Object newValue) {
        this.set((Long) newValue);
    }

    public void set(long newValue) {
        this.myLong = new Long(newValue);

        if (this.myRuleLogic != null) {
            this.myRuleLogic.setField(this.myVariableName, this);
        }
    }

    /**
     * Picks the SDO setter by comparing attributeType by reference with the Type constants, and
     * converts the value with the same narrowing as the getters, e.g. 300L written into a byte
     * attribute stores 44.
     */
    public void setIntoDataObjectAttribute(DataObject dataObject,
        String attributeName, Type attributeType) {

        if (attributeType == Type.LONG_TYPE ||
            attributeType == Type.PRIMITIVE_LONG_TYPE) {

            // Long attributes take the boxed value directly, null included, so no conversion is
            // needed.
            dataObject.set(attributeName, this.myLong);
        } else if (attributeType == Type.JAVA_OBJECT_TYPE) {
            // Each converting branch writes null for a missing value, because the primitive SDO
            // setters such as setLong cannot carry null.
            if (this.myLong == null) {
                dataObject.set(attributeName, null);
            } else {
                dataObject.setLong(attributeName, this.myLong.longValue());
            }
        } else if (attributeType == Type.FLOAT_TYPE ||
            attributeType == Type.PRIMITIVE_FLOAT_TYPE) {

            if (this.myLong == null) {
                dataObject.set(attributeName, null);
            } else {
                // Rounds like getFloat, e.g. 16777217L is stored as 16777216.0f.
                dataObject.setFloat(attributeName, this.myLong.floatValue());
            }
        } else if (attributeType == Type.DOUBLE_TYPE ||
            attributeType == Type.PRIMITIVE_DOUBLE_TYPE) {

            if (this.myLong == null) {
                dataObject.set(attributeName, null);
            } else {
                dataObject.setDouble(attributeName, this.myLong.doubleValue());
            }
        } else if (attributeType == Type.INTEGER_TYPE ||
            attributeType == Type.PRIMITIVE_INT_TYPE) {

            if (this.myLong == null) {
                dataObject.set(attributeName, null);
            } else {
                // Truncates like getInteger, e.g. 4294967297L is stored as 1.
                dataObject.setInt(attributeName, this.myLong.intValue());
            }
        } else if (attributeType == Type.SHORT_TYPE ||
            attributeType == Type.PRIMITIVE_SHORT_TYPE) {

            if (this.myLong == null) {
                dataObject.set(attributeName, null);
            } else {
                dataObject.setShort(attributeName, this.myLong.shortValue());
            }
        } else if (attributeType == Type.BYTE_TYPE ||
            attributeType == Type.PRIMITIVE_BYTE_TYPE) {

            if (this.myLong == null) {
                dataObject.set(attributeName, null);
            } else {
                dataObject.setByte(attributeName, this.myLong.byteValue());
            }
        } else {
            // Any attribute type not listed above is refused rather than converted; the message
            // names the attribute and its type.
            throw new IncompatibleTypesException("Tried to assign a value of " +
                "type java.lang.Long to attribute " + attributeName + " of " +
                "type " + attributeType.getName() + "; the types are " +
                "not compatible.");
        }
    }

    /**
     * Double dispatch: the other wrapper compares its own value with this one, so its type decides
     * how the comparison is done; this wrapper's null check is not called here.
     */
    public boolean equals(DataWrapper otherDataWrapper)
        throws NullValueException {

        return otherDataWrapper.numericValueEquals(this);
    }

    public boolean equals(int otherInt) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        // int, short and byte values convert to double exactly, so these tests are exact as long
        // as myLong stays within 2^53 in magnitude.
        if (this.myLong.doubleValue() == (double) otherInt) {
            return true;
        } else {
            return false;
        }
    }

    public boolean equals(short otherShort) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() == (double) otherShort) {
            return true;
        } else {
            return false;
        }
    }

    public boolean equals(byte otherByte) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() == (double) otherByte) {
            return true;
        } else {
            return false;
        }
    }

    public boolean equals(long otherLong) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        // Both sides become double, so large distinct longs can compare equal, e.g.
        // 9007199254740993L equals 9007199254740992L here.
        if (this.myLong.doubleValue() == (double) otherLong) {
            return true;
        } else {
            return false;
        }
    }

    public boolean equals(float otherFloat) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        // The float widens to double exactly, so equality needs the float itself to hold an
        // integer value, e.g. 3L equals 3.0f but no long equals 0.1f.
        if (this.myLong.doubleValue() == (double) otherFloat) {
            return true;
        } else {
            return false;
        }
    }

    public boolean equals(double otherDouble) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        // A NaN argument makes this and every other primitive comparison in this class return
        // false.
        if (this.myLong.doubleValue() == otherDouble) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks the reversed question, whether the other value is greater than this one, which keeps
     * the other wrapper in charge of its own conversion.
     */
    public boolean lessThan(DataWrapper otherDataWrapper)
        throws NullValueException {

        return otherDataWrapper.numericValueGreaterThan(this);
    }

    public boolean lessThan(int otherInt) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        // Same double conversion as the equals overloads, so 5L is less than 5.5 through a float
        // or double argument but not less than 5.
        if (this.myLong.doubleValue() < (double) otherInt) {
            return true;
        } else {
            return false;
        }
    }

    public boolean lessThan(short otherShort) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() < (double) otherShort) {
            return true;
        } else {
            return false;
        }
    }

    public boolean lessThan(byte otherByte) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() < (double) otherByte) {
            return true;
        } else {
            return false;
        }
    }

    public boolean lessThan(long otherLong) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        // After rounding both sides, 9007199254740992L is not less than 9007199254740993L here.
        if (this.myLong.doubleValue() < (double) otherLong) {
            return true;
        } else {
            return false;
        }
    }

    public boolean lessThan(float otherFloat) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() < (double) otherFloat) {
            return true;
        } else {
            return false;
        }
    }

    public boolean lessThan(double otherDouble) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() < otherDouble) {
            return true;
        } else {
            return false;
        }
    }

    public boolean lessThanOrEqualTo(DataWrapper otherDataWrapper)
        throws NullValueException {

        // The || stops after the first call when it already answers true, so numericValueEquals
        // runs only when the other value is not greater.
        if (otherDataWrapper.numericValueGreaterThan(this) == true ||
            otherDataWrapper.numericValueEquals(this) == true) {

            return true;
        } else {
            return false;
        }
    }

    public boolean lessThanOrEqualTo(int otherInt) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        // The <= form differs from lessThan only on ties, e.g. 7L <= 7 is true where 7L < 7 is
        // false.
        if (this.myLong.doubleValue() <= (double) otherInt) {
            return true;
        } else {
            return false;
        }
    }

    public boolean lessThanOrEqualTo(short otherShort)
        throws NullValueException {

        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() <= (double) otherShort) {
            return true;
        } else {
            return false;
        }
    }

    public boolean lessThanOrEqualTo(byte otherByte) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() <= (double) otherByte) {
            return true;
        } else {
            return false;
        }
    }

    public boolean lessThanOrEqualTo(long otherLong) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() <= (double) otherLong) {
            return true;
        } else {
            return false;
        }
    }

    public boolean lessThanOrEqualTo(float otherFloat)
        throws NullValueException {

        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() <= (double) otherFloat) {
            return true;
        } else {
            return false;
        }
    }

    public boolean lessThanOrEqualTo(double otherDouble)
        throws NullValueException {

        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() <= otherDouble) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reversed as "the other value is less than this one", mirroring lessThan.
     */
    public boolean greaterThan(DataWrapper otherDataWrapper)
        throws NullValueException {

        return otherDataWrapper.numericValueLessThan(this);
    }

    public boolean greaterThan(int otherInt) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() > (double) otherInt) {
            return true;
        } else {
            return false;
        }
    }

    public boolean greaterThan(short otherShort) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() > (double) otherShort) {
            return true;
        } else {
            return false;
        }
    }

    public boolean greaterThan(byte otherByte) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() > (double) otherByte) {
            return true;
        } else {
            return false;
        }
    }

    public boolean greaterThan(long otherLong) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        // Equal after rounding counts as not greater, e.g. 9007199254740993L is not greater than
        // 9007199254740992L here.
        if (this.myLong.doubleValue() > (double) otherLong) {
            return true;
        } else {
            return false;
        }
    }

    public boolean greaterThan(float otherFloat) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        // The float is compared by its exact value, so 1L is greater than 0.99999994f even though
        // that float prints close to 1.
        if (this.myLong.doubleValue() > (double) otherFloat) {
            return true;
        } else {
            return false;
        }
    }

    public boolean greaterThan(double otherDouble) throws NullValueException {
        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() > otherDouble) {
            return true;
        } else {
            return false;
        }
    }

    public boolean greaterThanOrEqualTo(DataWrapper otherDataWrapper)
        throws NullValueException {

        // As with lessThanOrEqualTo, numericValueEquals is called only when the less-than test on
        // the other wrapper answers false.
        if (otherDataWrapper.numericValueLessThan(this) == true ||
            otherDataWrapper.numericValueEquals(this) == true) {

            return true;
        } else {
            return false;
        }
    }

    public boolean greaterThanOrEqualTo(int otherInt)
        throws NullValueException {

        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        // True on ties as well as on a larger value, e.g. 7L >= 7 and 8L >= 7 both hold.
        if (this.myLong.doubleValue() >= (double) otherInt) {
            return true;
        } else {
            return false;
        }
    }

    public boolean greaterThanOrEqualTo(short otherShort)
        throws NullValueException {

        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() >= (double) otherShort) {
            return true;
        } else {
            return false;
        }
    }

    public boolean greaterThanOrEqualTo(byte otherByte)
        throws NullValueException {

        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() >= (double) otherByte) {
            return true;
        } else {
            return false;
        }
    }

    public boolean greaterThanOrEqualTo(long otherLong)
        throws NullValueException {

        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() >= (double) otherLong) {
            return true;
        } else {
            return false;
        }
    }

    public boolean greaterThanOrEqualTo(float otherFloat)
        throws NullValueException {

        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        if (this.myLong.doubleValue() >= (double) otherFloat) {
            return true;
        } else {
            return false;
        }
    }

    public boolean greaterThanOrEqualTo(double otherDouble)
        throws NullValueException {

        throwNullValueExceptionIfNull(this.myLong, this.myVariableName);

        // With an infinite argument the result follows its sign: every stored value is >=
        // Double.NEGATIVE_INFINITY and none is >= Double.POSITIVE_INFINITY.
        if (this.myLong.doubleValue() >= otherDouble) {
            return true;
        } else {
            return false;
        }
    }
}
