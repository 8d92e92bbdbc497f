/*
 * Represents a rule variable whose value is null, so code can call the same getters, attribute
 * readers and comparisons on it as on a wrapper that holds a real value. Nullable getters return
 * null. NotNull getters and primitive getters throw a NullValueException naming the variable,
 * since they cannot yield null. Attribute reads always throw, because there is no DataObject to
 * read from. Comparisons against a primitive value or a primitive wrapper throw; against any other
 * wrapper, null equals only another null and is never strictly less or greater, and writing it
 * into a parent DataObject stores null.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * Wrapper representing a null value: plain getters return null, while
 * not-null getters, attribute access and numeric comparisons throw a
 * {@link NullValueException}.
 */
public class DataWrapperNullValue extends DataWrapperNumericObject {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2007.";

    /**
     * Shared instance whose variable name is the literal "unknown", so every exception it throws
     * quotes that name. Reusing it avoids allocating a new wrapper each time a nameless null is
     * needed.
     */
    public static final DataWrapperNullValue unnamedNullValue = new DataWrapperNullValue(
            "unknown");

    /**
     * Passes Type.UNKNOWN_TYPE and a null value up to DataWrapperNumericObject. The name given
     * here is what every error message in this class quotes; for the name "total" a getter reports
     * "Value of variable total is null."
     */
    public DataWrapperNullValue(String myVariableName) {
        super(myVariableName, Type.UNKNOWN_TYPE, null);
    }

    /**
     * Nullable accessor: it returns null rather than throwing, so a caller that can handle a
     * missing value gets one to test. Each plain getter below follows the same pattern, from
     * getShort through getList.
     */
    @Override
    public Integer getInteger() {
        return null;
    }

    /**
     * NotNull accessor: the caller cannot accept null, so instead of returning a value this throws
     * NullValueException with a message built from myVariableName. Every NotNull getter below
     * follows this rule.
     */
    @Override
    public Integer getIntegerNotNull() {
        // The message format "Value of variable <name> is null." is shared by every throwing
        // getter in this class, so only the variable name tells the failures apart.
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    /**
     * A primitive int has no null, so there is nothing to return. The method throws instead of
     * picking a default such as 0, which would let a missing value pass silently into arithmetic.
     */
    @Override
    public int getPrimitiveInt() throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    /**
     * Short, Byte, Long, Float, Double and Boolean below repeat the three-way split of the Integer
     * group: the boxed getter returns null, the NotNull getter throws and the primitive getter
     * throws.
     */
    @Override
    public Short getShort() {
        return null;
    }

    @Override
    public Short getShortNotNull() {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    /**
     * Same reasoning as getPrimitiveInt: returning 0 would be indistinguishable from a real zero.
     */
    @Override
    public short getPrimitiveShort() throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    @Override
    public Byte getByte() {
        return null;
    }

    @Override
    public Byte getByteNotNull() {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    @Override
    public byte getPrimitiveByte() throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    @Override
    public Long getLong() {
        return null;
    }

    @Override
    public Long getLongNotNull() {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    @Override
    public long getPrimitiveLong() throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    @Override
    public Float getFloat() {
        return null;
    }

    @Override
    public Float getFloatNotNull() {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    /**
     * Float and double also throw rather than returning NaN. NaN would compare unequal to
     * everything without signalling that the value was missing.
     */
    @Override
    public float getPrimitiveFloat() throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    @Override
    public Double getDouble() {
        return null;
    }

    @Override
    public Double getDoubleNotNull() {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    @Override
    public double getPrimitiveDouble() throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    @Override
    public Boolean getBoolean() {
        return null;
    }

    @Override
    public Boolean getBooleanNotNull() {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    /**
     * Throwing instead of returning false keeps a missing Boolean from reading as a genuine false.
     */
    @Override
    public boolean getPrimitiveBoolean() throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    /**
     * Object-typed getters from String onward have no primitive form, so each comes as a pair: the
     * plain getter returns null and the NotNull getter throws.
     */
    @Override
    public String getString() {
        return null;
    }

    @Override
    public String getStringNotNull() {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    @Override
    public BigInteger getBigInteger() {
        return null;
    }

    @Override
    public BigInteger getBigIntegerNotNull() {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    @Override
    public BigDecimal getBigDecimal() {
        return null;
    }

    @Override
    public BigDecimal getBigDecimalNotNull() {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    /**
     * Returns null, not a placeholder date such as the epoch, so callers can tell that no date was
     * set.
     */
    @Override
    public Date getDate() {
        return null;
    }

    @Override
    public Date getDateNotNull() {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    /**
     * Returns null rather than an empty DataObject, so callers must check before navigating into
     * it. The attribute readers below throw for the same situation instead of returning null.
     */
    @Override
    public DataObject getDataObject() {
        return null;
    }

    @Override
    public DataObject getDataObjectNotNull() {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    @Override
    public Object getJavaObject() {
        return null;
    }

    @Override
    public Object getJavaObjectNotNull() {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    /**
     * No empty array is substituted; callers get null and must test for it before reading the
     * length.
     */
    @Override
    public byte[] getByteArray() {
        return null;
    }

    @Override
    public byte[] getByteArrayNotNull() {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    /**
     * Returns null, not an empty List, so a caller that iterates the result must test for null
     * first, or call getListNotNull to get a NullValueException naming the variable instead of a
     * NullPointerException.
     */
    @Override
    public List getList() {
        return null;
    }

    @Override
    public List getListNotNull() {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Value of variable " + this.myVariableName + " is null.");
    }

    /**
     * Reports true unconditionally. The comparison methods below call isNullValue on the other
     * wrapper, so two DataWrapperNullValue instances compare equal; for example
     * unnamedNullValue.equals(new DataWrapperNullValue("x")) returns true.
     */
    @Override
    public boolean isNullValue() {
        return true;
    }

    /**
     * Navigating into an attribute of a null DataObject is treated as an error whatever attrName
     * or attrType is, so this throws rather than returning another null wrapper. The message names
     * the DataObject variable, not the attribute.
     */
    @Override
    public DataWrapper getAttributeAsDataWrapper(String attrName, Type attrType)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    /**
     * Each typed attribute reader from here through getAttributeAsDataObject ignores attrName and
     * throws the same message, including the boxed variants that could otherwise have returned
     * null.
     */
    @Override
    public Integer getIntegerAttribute(String attrName)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public int getPrimitiveIntAttribute(String attrName)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public Short getShortAttribute(String attrName) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public short getPrimitiveShortAttribute(String attrName)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public Byte getByteAttribute(String attrName) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public byte getPrimitiveByteAttribute(String attrName)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public Long getLongAttribute(String attrName) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public long getPrimitiveLongAttribute(String attrName)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public Float getFloatAttribute(String attrName) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public float getPrimitiveFloatAttribute(String attrName)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public Double getDoubleAttribute(String attrName) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public double getPrimitiveDoubleAttribute(String attrName)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public Boolean getBooleanAttribute(String attrName)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public boolean getPrimitiveBooleanAttribute(String attrName)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public String getStringAttribute(String attrName) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public BigInteger getBigIntegerAttribute(String attrName)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public BigDecimal getBigDecimalAttribute(String attrName)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    @Override
    public Date getDateAttribute(String attrName) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    /**
     * Unlike getDataObject, which returns null for this wrapper, asking for a child DataObject
     * throws, so a chain of attribute accesses stops at the first null parent.
     */
    @Override
    public DataObject getAttributeAsDataObject(String attrName)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to get an attribute from DataObject "
                        + this.myVariableName
                        + " but the DataObject is null.");
    }

    /**
     * Writes null into parentObject under attrName through the SDO set(String, Object) call;
     * attrType is not consulted because null needs no conversion. parentObject itself must be
     * non-null, or the call throws NullPointerException.
     */
    @Override
    public void setIntoDataObjectAttribute(DataObject parentObject,
            String attrName, Type attrType) {
        parentObject.set(attrName, null);
    }

    /**
     * Equality against another wrapper. Otherwise the result is the other side's isNullValue: null
     * against null gives true, and null against a wrapper holding a value gives false. A null
     * otherWrapper reference fails both instanceof tests and then throws NullPointerException at
     * isNullValue.
     */
    @Override
    public boolean equals(DataWrapper otherWrapper) throws NullValueException {
        // Checked before isNullValue, so a primitive-backed operand (numeric primitive or
        // primitive boolean) throws rather than yielding the false it would otherwise get, since a
        // primitive cannot be compared with null.
        if ((otherWrapper instanceof DataWrapperNumericPrimitive)
                || (otherWrapper instanceof DataWrapperPrimitiveBoolean)) {
            throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                    "Tried to compare variable " + this.myVariableName
                            + " to variable "
                            + otherWrapper.getVariableName()
                            + " but the value of variable "
                            + this.myVariableName + " is null.");
        }

        if (otherWrapper.isNullValue()) {
            return true;
        }

        return false;
    }

    /**
     * Comparing with an int literal throws rather than returning false, matching the
     * primitive-wrapper branch of equals(DataWrapper). The short, byte, long, float, double and
     * boolean overloads below behave the same way and differ only in the type word in the message.
     */
    @Override
    public boolean equals(int otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to an int value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean equals(short otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a short value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean equals(byte otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a byte value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean equals(long otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a long value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean equals(float otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a float value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean equals(double otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a double value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean equals(boolean otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a boolean value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    /**
     * Only a null String counts as equal, so equals((String) null) is true and equals("abc") is
     * false. No exception is raised, because String is a reference type that can hold null.
     */
    @Override
    public boolean equals(String otherValue) {
        if (otherValue == null) {
            return true;
        }
        return false;
    }

    /**
     * Typed equality hook. For reference-typed wrappers (String, Date, Boolean, Character,
     * DataObject) the result is simply whether the other wrapper is null too.
     */
    @Override
    protected boolean stringValueEquals(DataWrapperString otherWrapper) {
        return otherWrapper.isNullValue();
    }

    @Override
    protected boolean dateValueEquals(DataWrapperDate otherWrapper) {
        return otherWrapper.isNullValue();
    }

    @Override
    protected boolean booleanValueEquals(DataWrapperBoolean otherWrapper)
            throws NullValueException {
        return otherWrapper.isNullValue();
    }

    /**
     * The primitive-boolean hook throws instead, consistent with equals(DataWrapper) treating
     * DataWrapperPrimitiveBoolean as a primitive operand. The message includes both variable names
     * and the type word boolean.
     */
    @Override
    protected boolean booleanValueEquals(
            DataWrapperPrimitiveBoolean otherWrapper) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to variable " + otherWrapper.getVariableName()
                        + " of type boolean but the value of variable "
                        + this.myVariableName + " is null.");
    }

    /**
     * Boxed Character follows the reference-type rule: true only when the other wrapper is also
     * null.
     */
    @Override
    protected boolean characterValueEquals(DataWrapperCharacter otherWrapper)
            throws NullValueException {
        return otherWrapper.isNullValue();
    }

    /**
     * Primitive char has no null, so this comparison throws, mirroring the primitive-boolean hook
     * above.
     */
    @Override
    protected boolean characterValueEquals(
            DataWrapperPrimitiveChar otherWrapper) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to variable " + otherWrapper.getVariableName()
                        + " of type char but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    protected boolean dataObjectValueEquals(DataWrapperDataObject otherWrapper) {
        return otherWrapper.isNullValue();
    }

    /**
     * Strict ordering with null: after rejecting primitive operands, the result is always false,
     * even when the other side is also null, because null is neither less than another null nor
     * less than a value.
     */
    @Override
    public boolean lessThan(DataWrapper otherWrapper) throws NullValueException {
        // Same primitive test as equals(DataWrapper), so all four ordering methods and equality
        // reject the same operand types in the same way.
        if ((otherWrapper instanceof DataWrapperNumericPrimitive)
                || (otherWrapper instanceof DataWrapperPrimitiveBoolean)) {
            throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                    "Tried to compare variable " + this.myVariableName
                            + " to variable "
                            + otherWrapper.getVariableName()
                            + " but the value of variable "
                            + this.myVariableName + " is null.");
        }

        return false;
    }

    /**
     * Ordering against a numeric literal throws for each numeric width below, just as equals(int)
     * does, so a condition such as x < 5 on a null x raises NullValueException instead of
     * evaluating.
     */
    @Override
    public boolean lessThan(int otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to an int value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean lessThan(short otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a short value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean lessThan(byte otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a byte value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean lessThan(long otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a long value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean lessThan(float otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a float value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean lessThan(double otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a double value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    /**
     * Non-strict ordering combines the equality rule with the strict rule: null against null gives
     * true because they are equal, and null against a wrapper holding a value gives false,
     * matching equals(DataWrapper) after the same primitive check.
     */
    @Override
    public boolean lessThanOrEqualTo(DataWrapper otherWrapper)
            throws NullValueException {
        if ((otherWrapper instanceof DataWrapperNumericPrimitive)
                || (otherWrapper instanceof DataWrapperPrimitiveBoolean)) {
            throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                    "Tried to compare variable " + this.myVariableName
                            + " to variable "
                            + otherWrapper.getVariableName()
                            + " but the value of variable "
                            + this.myVariableName + " is null.");
        }

        if (otherWrapper.isNullValue()) {
            return true;
        }

        return false;
    }

    /**
     * Throws for the int literal and likewise for short, byte, long, float and double below, so a
     * condition like x <= 10 on a null x fails with NullValueException instead of returning a
     * result.
     */
    @Override
    public boolean lessThanOrEqualTo(int otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to an int value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean lessThanOrEqualTo(short otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a short value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean lessThanOrEqualTo(byte otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a byte value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean lessThanOrEqualTo(long otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a long value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean lessThanOrEqualTo(float otherValue)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a float value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean lessThanOrEqualTo(double otherValue)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a double value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    /**
     * Mirror of lessThan: after the primitive check the answer is false whatever the other wrapper
     * holds, including another null.
     */
    @Override
    public boolean greaterThan(DataWrapper otherWrapper)
            throws NullValueException {
        if ((otherWrapper instanceof DataWrapperNumericPrimitive)
                || (otherWrapper instanceof DataWrapperPrimitiveBoolean)) {
            throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                    "Tried to compare variable " + this.myVariableName
                            + " to variable "
                            + otherWrapper.getVariableName()
                            + " but the value of variable "
                            + this.myVariableName + " is null.");
        }

        return false;
    }

    /**
     * Literal overloads throw, keeping greaterThan consistent with lessThan for every numeric
     * width.
     */
    @Override
    public boolean greaterThan(int otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to an int value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean greaterThan(short otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a short value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean greaterThan(byte otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a byte value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean greaterThan(long otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a long value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean greaterThan(float otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a float value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean greaterThan(double otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a double value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    /**
     * Mirror of lessThanOrEqualTo. For two nulls the results are: equals true, lessThan false,
     * lessThanOrEqualTo true, greaterThan false, greaterThanOrEqualTo true. Against a wrapper
     * holding a value each of these is false, and against a primitive wrapper each one throws.
     */
    @Override
    public boolean greaterThanOrEqualTo(DataWrapper otherWrapper)
            throws NullValueException {

        if ((otherWrapper instanceof DataWrapperNumericPrimitive)
                || (otherWrapper instanceof DataWrapperPrimitiveBoolean)) {
            throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                    "Tried to compare variable " + this.myVariableName
                            + " to variable "
                            + otherWrapper.getVariableName()
                            + " but the value of variable "
                            + this.myVariableName + " is null.");
        } 

        // Both sides null counts as equal, which satisfies the "or equal" part of the test.
        if (otherWrapper.isNullValue()) {
            return true;
        }

        return false;

    }

    /**
     * Same literal rule as the other ordering families. The message differs only in the type word,
     * for example "an int value" here and "a double value" in the last overload.
     */
    @Override
    public boolean greaterThanOrEqualTo(int otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to an int value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean greaterThanOrEqualTo(short otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a short value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean greaterThanOrEqualTo(byte otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a byte value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean greaterThanOrEqualTo(long otherValue) throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a long value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean greaterThanOrEqualTo(float otherValue)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a float value but the value of variable "
                        + this.myVariableName + " is null.");
    }

    @Override
    public boolean greaterThanOrEqualTo(double otherValue)
            throws NullValueException {
        throw new com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException(
                "Tried to compare variable " + this.myVariableName
                        + " to a double value but the value of variable "
                        + this.myVariableName + " is null.");
    }
}
