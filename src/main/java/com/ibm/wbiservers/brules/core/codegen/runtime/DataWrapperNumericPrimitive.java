package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

/**
 * Numeric data wrapper whose value is a primitive and therefore never null.
 */
public abstract class DataWrapperNumericPrimitive extends DataWrapper {
    /**
     * Primitive wrappers share one null policy: this side is never null, and a null on the other
     * side throws.
     */
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

    /**
     * The constructors mirror the parent's. One omits the rule logic instance, and DataWrapper
     * decides how that is handled.
     */
    protected DataWrapperNumericPrimitive(String variableName, Type type, GeneratedRuleLogic ruleLogicInstance) {
        super(variableName, type, ruleLogicInstance);
    }

    protected DataWrapperNumericPrimitive(String variableName, Type type) {
        super(variableName, type);
    }

    @Override
    public boolean isNullValue() {
        // A primitive always holds a value. This fixed false lets shared code, including
        // DataWrapperNumericObject's null checks against a primitive on the other side, treat the
        // value as present.
        return false;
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
        // Read once, so the null check and the unboxing see the same value.
        Integer otherInt = otherWrapper.getInteger();

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            // This differs from DataWrapperNumericObject, where a null yields false or true. Here
            // a null boxed value on the other side is an error, because a primitive cannot equal
            // "no value". The message names the other variable, which is the null one, and the
            // variable held by this wrapper. For example, a null x compared to primitive y reads
            // "Tried to compare variable x to variable y but x is null."
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
        }

        // The guard above ensures otherInt is non-null, so intValue() cannot throw
        // NullPointerException.
        return equals(otherInt.intValue());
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
        // Both sides are primitives, so neither can be null and no guard or exception applies.
        return equals(otherWrapper.getPrimitiveInt());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperByte otherWrapper) throws NullValueException {
        // The local is named otherInt but holds a Byte. It is unboxed with byteValue() for the
        // byte overload of equals.
        Byte otherInt = otherWrapper.getByte();

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
        }

        return equals(otherInt.byteValue());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperPrimitiveByte otherWrapper) throws NullValueException {
        return equals(otherWrapper.getPrimitiveByte());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperDouble otherWrapper) throws NullValueException {
        // Holds a Double. A null throws, as in the Integer case. Otherwise the double overload of
        // equals does the comparison.
        Double otherInt = otherWrapper.getDouble();

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
        }

        return equals(otherInt.doubleValue());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperPrimitiveDouble otherWrapper) throws NullValueException {
        return equals(otherWrapper.getPrimitiveDouble());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperFloat otherWrapper) throws NullValueException {
        Float otherInt = otherWrapper.getFloat();

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
        }

        return equals(otherInt.floatValue());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperPrimitiveFloat otherWrapper) throws NullValueException {
        return equals(otherWrapper.getPrimitiveFloat());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperShort otherWrapper) throws NullValueException {
        Short otherInt = otherWrapper.getShort();

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
        }

        return equals(otherInt.shortValue());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperPrimitiveShort otherWrapper) throws NullValueException {
        return equals(otherWrapper.getPrimitiveShort());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperLong otherWrapper) throws NullValueException {
        Long otherInt = otherWrapper.getLong();

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
        }

        return equals(otherInt.longValue());
    }

    @Override
    protected boolean numericValueEquals(DataWrapperPrimitiveLong otherWrapper) throws NullValueException {
        return equals(otherWrapper.getPrimitiveLong());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperInteger otherWrapper) throws NullValueException {
        // Ordering against a null throws here, whereas DataWrapperNumericObject quietly returns
        // false. Callers must be ready for NullValueException on a primitive wrapper even if the
        // same comparison is harmless on a boxed one.
        Integer otherInt = otherWrapper.getInteger();

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
        }

        // Unboxed only after the null guard.
        return lessThan(otherInt.intValue());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperPrimitiveInt otherWrapper) throws NullValueException {
        // No guard is needed, because a primitive on the other side cannot be null.
        return lessThan(otherWrapper.getPrimitiveInt());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperByte otherWrapper) throws NullValueException {
        Byte otherInt = otherWrapper.getByte();

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
        }

        return lessThan(otherInt.byteValue());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperPrimitiveByte otherWrapper) throws NullValueException {
        return lessThan(otherWrapper.getPrimitiveByte());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperDouble otherWrapper) throws NullValueException {
        // Holds a Double despite the name. The double overload of lessThan keeps fractional
        // values.
        Double otherInt = otherWrapper.getDouble();

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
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

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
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

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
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

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
        }

        return lessThan(otherInt.longValue());
    }

    @Override
    protected boolean numericValueLessThan(DataWrapperPrimitiveLong otherWrapper) throws NullValueException {
        return lessThan(otherWrapper.getPrimitiveLong());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperInteger otherWrapper) throws NullValueException {
        // Same throw-on-null policy as equals and lessThan. Keep all three in step so the
        // comparisons of a primitive wrapper fail the same way.
        Integer otherInt = otherWrapper.getInteger();

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
        }

        // Reached only with a non-null value, so intValue() cannot throw.
        return greaterThan(otherInt.intValue());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperPrimitiveInt otherWrapper) throws NullValueException {
        return greaterThan(otherWrapper.getPrimitiveInt());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperByte otherWrapper) throws NullValueException {
        Byte otherInt = otherWrapper.getByte();

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
        }

        return greaterThan(otherInt.byteValue());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperPrimitiveByte otherWrapper) throws NullValueException {
        return greaterThan(otherWrapper.getPrimitiveByte());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperDouble otherWrapper) throws NullValueException {
        // Holds a Double despite the name. It is unboxed with doubleValue() for the double
        // overload of greaterThan.
        Double otherInt = otherWrapper.getDouble();

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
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

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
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

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
        }

        return greaterThan(otherInt.shortValue());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperPrimitiveShort otherWrapper) throws NullValueException {
        return greaterThan(otherWrapper.getPrimitiveShort());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperLong otherWrapper) throws NullValueException {
        // Holds a Long despite the name. The long overload of greaterThan is used, so values
        // beyond the int range are passed without narrowing.
        Long otherInt = otherWrapper.getLong();

        // If the other value is null, we throw a null value exception.
        if (otherInt == null) {
            throw new NullValueException("Tried to compare variable " + otherWrapper.getVariableName()
                    + " to variable " + myVariableName + " but " + otherWrapper.getVariableName() + " is null.");
        }

        return greaterThan(otherInt.longValue());
    }

    @Override
    protected boolean numericValueGreaterThan(DataWrapperPrimitiveLong otherWrapper) throws NullValueException {
        return greaterThan(otherWrapper.getPrimitiveLong());
    }

}
