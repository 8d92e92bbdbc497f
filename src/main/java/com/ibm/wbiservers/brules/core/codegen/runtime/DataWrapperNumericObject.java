package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

/**
 * Numeric data wrapper whose value is an object and may therefore be null.
 */
public abstract class DataWrapperNumericObject extends DataWrapper {
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

    /**
     * Two constructors mirror the parent's. This one omits the rule logic instance and leaves its
     * handling to DataWrapper.
     */
    protected DataWrapperNumericObject(String variableName, Type type, GeneratedRuleLogic ruleLogicInstance) {
        super(variableName, type, ruleLogicInstance);
    }

    protected DataWrapperNumericObject(String variableName, Type type) {
        super(variableName, type);
    }

    /**
     * Compare the value of this data wrapper to another.
     * 
     * {@link DataWrapperInteger}, {@link DataWrapperByte},
     * {@link DataWrapperDouble}, {@link DataWrapperFloat},
     * {@link DataWrapperShort}, {@link DataWrapperLong}
     */
    @Override
    protected boolean numericValueEquals(DataWrapperInteger otherWrapper) throws NullValueException {
        // Fetched once and reused, so the null checks and the unboxing below all see the same
        // value.
        Integer otherInteger = otherWrapper.getInteger();

        // If we are both null, we are equal.
        if (isNullValue() && otherInteger == null) {
            // Two null values count as equal, so a rule comparing two unset variables matches.
            // Ordering comparisons in this class do not follow this rule: they return false
            // whenever either side is null.
            return true;
        }

        // Otherwise, if we are null, we can't be equal.
        if (isNullValue()) {
            // This test must stay after the both-null test. Moving it earlier would make null ==
            // null return false.
            return false;
        }

        // If that came up ok, but they are null, we can't be equal.
        if (otherInteger == null) {
            // Unboxing a null Integer would throw NullPointerException, so this guard must come
            // before intValue().
            return false;
        }

        // Both sides are known to be non-null here. The comparison is delegated to the int
        // overload of equals, so mixed-type widening happens there.
        return equals(otherInteger.intValue());
    }

    /**
     * Compare the value of this data wrapper to a primitive data wrapper.
     * 
     * {@link DataWrapperPrimitiveInt}, {@link DataWrapperPrimitiveByte},
     * {@link DataWrapperPrimitiveDouble}, {@link DataWrapperPrimitiveFloat},
     * {@link DataWrapperPrimitiveShort}, {@link DataWrapperPrimitiveLong}
     */
    @Override
    protected boolean numericValueEquals(DataWrapperPrimitiveInt otherWrapper) throws NullValueException {
        // The other side is a primitive and cannot be null. Only this wrapper's own null state is
        // left, and the inherited equals overload handles it.
        return equals(otherWrapper.getPrimitiveInt());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperByte otherWrapper) throws NullValueException {
        // The same three-step null handling as the Integer case, in the same order. Keep all six
        // boxed variants in step when changing one.
        Byte otherByte = otherWrapper.getByte();

        // If we are both null, we are equal.
        if (isNullValue() && otherByte == null) {
            return true;
        }

        // Otherwise, if we are null, we can't be equal.
        if (isNullValue()) {
            return false;
        }

        // If that came up ok, but they are null, we can't be equal.
        if (otherByte == null) {
            return false;
        }

        // Reached only when both values are non-null.
        return equals(otherByte.byteValue());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperPrimitiveByte otherWrapper) throws NullValueException {
        return equals(otherWrapper.getPrimitiveByte());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperDouble otherWrapper) throws NullValueException {
        Double otherDouble = otherWrapper.getDouble();

        // If we are both null, we are equal.
        if (isNullValue() && otherDouble == null) {
            return true;
        }

        // Otherwise, if we are null, we can't be equal.
        if (isNullValue()) {
            return false;
        }

        // If that came up ok, but they are null, we can't be equal.
        if (otherDouble == null) {
            return false;
        }

        return equals(otherDouble.doubleValue());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperPrimitiveDouble otherWrapper) throws NullValueException {
        return equals(otherWrapper.getPrimitiveDouble());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperFloat otherWrapper) throws NullValueException {
        Float otherFloat = otherWrapper.getFloat();

        // If we are both null, we are equal.
        if (isNullValue() && otherFloat == null) {
            return true;
        }

        // Otherwise, if we are null, we can't be equal.
        if (isNullValue()) {
            return false;
        }

        // If that came up ok, but they are null, we can't be equal.
        if (otherFloat == null) {
            return false;
        }

        return equals(otherFloat.floatValue());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperPrimitiveFloat otherWrapper) throws NullValueException {
        return equals(otherWrapper.getPrimitiveFloat());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperShort otherWrapper) throws NullValueException {
        Short otherShort = otherWrapper.getShort();

        // If we are both null, we are equal.
        if (isNullValue() && otherShort == null) {
            return true;
        }

        // Otherwise, if we are null, we can't be equal.
        if (isNullValue()) {
            return false;
        }

        // If that came up ok, but they are null, we can't be equal.
        if (otherShort == null) {
            return false;
        }

        return equals(otherShort.shortValue());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperPrimitiveShort otherWrapper) throws NullValueException {
        return equals(otherWrapper.getPrimitiveShort());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperLong otherWrapper) throws NullValueException {
        Long otherLong = otherWrapper.getLong();

        // If we are both null, we are equal.
        if (isNullValue() && otherLong == null) {
            return true;
        }

        // Otherwise, if we are null, we can't be equal.
        if (isNullValue()) {
            return false;
        }

        // If that came up ok, but they are null, we can't be equal.
        if (otherLong == null) {
            return false;
        }

        return equals(otherLong.longValue());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperPrimitiveLong otherWrapper) throws NullValueException {
        return equals(otherWrapper.getPrimitiveLong());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperInteger otherWrapper) throws NullValueException {
        // Any null makes the ordering comparison false instead of throwing. So with a null on
        // either side, lessThan and greaterThan are both false, and "not less than" does not imply
        // "greater than or equal".
        Integer otherInt = otherWrapper.getInteger();

        // If either value is null, the comparison is false.
        if (isNullValue() || otherInt == null) {
            return false;
        }

        // Unboxed only after the null guard, so a null Integer never reaches intValue().
        return lessThan(otherInt.intValue());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperPrimitiveInt otherWrapper) throws NullValueException {
        // No null guard for the primitive side, because it cannot be null.
        return lessThan(otherWrapper.getPrimitiveInt());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperByte otherWrapper) throws NullValueException {
        // The local is named otherInt but holds a Byte. It is unboxed with byteValue() and passed
        // to the byte overload of lessThan.
        Byte otherInt = otherWrapper.getByte();

        // If either value is null, the comparison is false.
        if (isNullValue() || otherInt == null) {
            return false;
        }

        return lessThan(otherInt.byteValue());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperPrimitiveByte otherWrapper) throws NullValueException {
        return lessThan(otherWrapper.getPrimitiveByte());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperDouble otherWrapper) throws NullValueException {
        // Holds a Double despite the name. The double overload keeps fractional values, so 2.5 is
        // compared as 2.5, not as 2.
        Double otherInt = otherWrapper.getDouble();

        // If either value is null, the comparison is false.
        if (isNullValue() || otherInt == null) {
            return false;
        }

        return lessThan(otherInt.doubleValue());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperPrimitiveDouble otherWrapper) throws NullValueException {
        return lessThan(otherWrapper.getPrimitiveDouble());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperFloat otherWrapper) throws NullValueException {
        Float otherInt = otherWrapper.getFloat();

        // If either value is null, the comparison is false.
        if (isNullValue() || otherInt == null) {
            return false;
        }

        return lessThan(otherInt.floatValue());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperPrimitiveFloat otherWrapper) throws NullValueException {
        return lessThan(otherWrapper.getPrimitiveFloat());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperShort otherWrapper) throws NullValueException {
        Short otherInt = otherWrapper.getShort();

        // If either value is null, the comparison is false.
        if (isNullValue() || otherInt == null) {
            return false;
        }

        return lessThan(otherInt.shortValue());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperPrimitiveShort otherWrapper) throws NullValueException {
        return lessThan(otherWrapper.getPrimitiveShort());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperLong otherWrapper) throws NullValueException {
        Long otherInt = otherWrapper.getLong();

        // If either value is null, the comparison is false.
        if (isNullValue() || otherInt == null) {
            return false;
        }

        return lessThan(otherInt.longValue());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperPrimitiveLong otherWrapper) throws NullValueException {
        return lessThan(otherWrapper.getPrimitiveLong());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperInteger otherWrapper) throws NullValueException {
        // Same null rule as numericValueLessThan: any null yields false, never an exception.
        Integer otherInt = otherWrapper.getInteger();

        // If either value is null, the comparison is false.
        if (isNullValue() || otherInt == null) {
            return false;
        }

        return greaterThan(otherInt.intValue());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperPrimitiveInt otherWrapper) throws NullValueException {
        return greaterThan(otherWrapper.getPrimitiveInt());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperByte otherWrapper) throws NullValueException {
        Byte otherInt = otherWrapper.getByte();

        // If either value is null, the comparison is false.
        if (isNullValue() || otherInt == null) {
            return false;
        }

        return greaterThan(otherInt.byteValue());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperPrimitiveByte otherWrapper) throws NullValueException {
        return greaterThan(otherWrapper.getPrimitiveByte());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperDouble otherWrapper) throws NullValueException {
        // Holds a Double despite the name. The double overload of greaterThan is used.
        Double otherInt = otherWrapper.getDouble();

        // If either value is null, the comparison is false.
        if (isNullValue() || otherInt == null) {
            return false;
        }

        return greaterThan(otherInt.doubleValue());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperPrimitiveDouble otherWrapper) throws NullValueException {
        return greaterThan(otherWrapper.getPrimitiveDouble());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperFloat otherWrapper) throws NullValueException {
        Float otherInt = otherWrapper.getFloat();

        // If either value is null, the comparison is false.
        if (isNullValue() || otherInt == null) {
            return false;
        }

        return greaterThan(otherInt.floatValue());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperPrimitiveFloat otherWrapper) throws NullValueException {
        return greaterThan(otherWrapper.getPrimitiveFloat());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperShort otherWrapper) throws NullValueException {
        Short otherInt = otherWrapper.getShort();

        // If either value is null, the comparison is false.
        if (isNullValue() || otherInt == null) {
            return false;
        }

        return greaterThan(otherInt.shortValue());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperPrimitiveShort otherWrapper) throws NullValueException {
        return greaterThan(otherWrapper.getPrimitiveShort());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperLong otherWrapper) throws NullValueException {
        Long otherInt = otherWrapper.getLong();

        // If either value is null, the comparison is false.
        if (isNullValue() || otherInt == null) {
            return false;
        }

        return greaterThan(otherInt.longValue());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperPrimitiveLong otherWrapper) throws NullValueException {
        return greaterThan(otherWrapper.getPrimitiveLong());
    }

}
