package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.websphere.bo.BOType;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Sequence;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * JavaObject wrapper around java primitive types and the DataObject native type
 * 
 */
public class DataWrapperJavaObject extends DataWrapper {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2008.";
	private Object myValue = null; // Underlying Java object wrapped by this
									// class.

	/*
	 * This field is used by getXXX() methods of this class in the case that
	 * this wrapper's myValue field actually represents an AnyType value (rather
	 * than a directly-usable primitive value). myValue itself keeps the
	 * original wrapper DataObject, which getDataObject() and the xsd:any
	 * handling still return.
	 */
	private Object unwrappedAnyTypeValue = null;
	private boolean anyTypeValueHasBeenUnwrapped = false;

	/**
	 * Wraps the passed in Java Object ({@link Boolean}, {@link Byte},
	 * {@link Character}, {@link Date}, {@link Double}, {@link Float},
	 * {@link Integer}, {@link Long}, or {@link Short}).
	 * 
	 */
	public DataWrapperJavaObject(Object value, String variableName, GeneratedRuleLogic ruleLogicInstance) {
		// The unwrap must run after myValue is assigned, since it reads myValue to decide whether
		// it holds a data type wrapper.
		super(variableName, Type.JAVA_OBJECT_TYPE, ruleLogicInstance);
		myValue = value;

		// c:value fix
		unwrapAnyTypeValueIfNeeded();
	}

	/**
	 * This version of the constructor does NOT have a rule logic instance
	 * 
	 * It is not a problem to create one of these at runtime (outside of the
	 * context of rule logic, for example).
	 */
	public DataWrapperJavaObject(Object value, String variableName) {
		super(variableName, Type.JAVA_OBJECT_TYPE);
		myValue = value;

		// c:value fix
		unwrapAnyTypeValueIfNeeded();
	}

	/*
	 * @see DataWrapper#getJavaObject()
	 */
	public Object getJavaObject() {
		/*
		 * if myValue actually represents an AnyType value and it has been
		 * unwrapped prior to this call, then return the unwrappedValue
		 */
		return anyTypeValueHasBeenUnwrapped ? unwrappedAnyTypeValue : myValue;
	}

	/*
	 * @see DataWrapper#getJavaObjectNotNull()
	 */
	public Object getJavaObjectNotNull() {
		// The null check looks at myValue, so an unwrapped value that is null still passes and
		// null is returned.
		throwNullValueExceptionIfNull(myValue, myVariableName);

		/*
		 * if myValue actually represents an AnyType value and it has been
		 * unwrapped prior to this call, then return the unwrappedValue
		 */
		return anyTypeValueHasBeenUnwrapped ? unwrappedAnyTypeValue : myValue;
	}

	/*
	 * @see DataWrapper#isNullValue()
	 */
	public boolean isNullValue() {
		// Reports on the stored object, not on the unwrapped value, so a data type wrapper whose
		// "value" is null is not counted as null here.
		return (this.myValue == null);
	}

	/**
	 * Retrieves the <code>myValue</code> as a {@link Integer}
	 * 
	 * 
	 * @see java.lang.Integer
	 */
	public Integer getInteger() {
		// A cast to the wrong type throws ClassCastException; a null value of either field returns
		// null.
		return (anyTypeValueHasBeenUnwrapped ? (Integer) unwrappedAnyTypeValue : (Integer) myValue);
	}

	/**
	 * Retrieves the <code>myValue</code> as a {@link Boolean}
	 * 
	 * 
	 * @see java.lang.Boolean
	 */
	public Boolean getBoolean() {
		return (anyTypeValueHasBeenUnwrapped ? (Boolean) unwrappedAnyTypeValue : (Boolean) myValue);
	}

	/**
	 * Retrieves the <code>myValue</code> as a {@link Byte}
	 * 
	 * 
	 * @see java.lang.Byte
	 */
	public Byte getByte() {
		return (anyTypeValueHasBeenUnwrapped ? (Byte) unwrappedAnyTypeValue : (Byte) myValue);
	}

	/**
	 * Retrieves the <code>myValue</code> as a {@link Character}
	 * 
	 * 
	 * @see java.lang.Character
	 */
	public Character getCharacter() {
		return (anyTypeValueHasBeenUnwrapped ? (Character) unwrappedAnyTypeValue : (Character) myValue);
	}

	/**
	 * Retrieves the <code>myValue</code> as a {@link Double}
	 * 
	 * 
	 * @see java.lang.Double
	 */
	public Double getDouble() {
		return (anyTypeValueHasBeenUnwrapped ? (Double) unwrappedAnyTypeValue : (Double) myValue);
	}

	/**
	 * Retrieves the <code>myValue</code> as a {@link Float}
	 * 
	 * 
	 * @see java.lang.Float
	 */
	public Float getFloat() {
		return (anyTypeValueHasBeenUnwrapped ? (Float) unwrappedAnyTypeValue : (Float) myValue);
	}

	/**
	 * Retrieves the <code>myValue</code> as a {@link Long}
	 * 
	 * 
	 * @see java.lang.Long
	 */
	public Long getLong() {
		return (anyTypeValueHasBeenUnwrapped ? (Long) unwrappedAnyTypeValue : (Long) myValue);
	}

	/**
	 * Retrieves the <code>myValue</code> as a {@link Short}
	 * 
	 * 
	 * @see java.lang.Short
	 */
	public Short getShort() {
		return (anyTypeValueHasBeenUnwrapped ? (Short) unwrappedAnyTypeValue : (Short) myValue);
	}

	/**
	 * Retrieves the <code>myValue</code> as a {@link DataObject}
	 * 
	 * 
	 * @see commonj.sdo.DataObject
	 */
	public DataObject getDataObject() {
		// Always the stored object, never the unwrapped value, so a data type wrapper comes back
		// as the wrapper DataObject.
		return ((DataObject) myValue);
	}

	/**
	 * Retrieves the <code>myValue</code> as a byte array
	 * <code>(byte[]) byte</code>
	 */
	public byte[] getByteArray() {
		return ((anyTypeValueHasBeenUnwrapped ? (byte[]) unwrappedAnyTypeValue : (byte[]) myValue));
	}

	/**
	 * Retrieves the <code>myValue</code> as a {@link Date}
	 * 
	 * 
	 * @see java.util.Date
	 */
	public Date getDate() {
		return (anyTypeValueHasBeenUnwrapped ? (Date) unwrappedAnyTypeValue : (Date) myValue);
	}

	/**
	 * Retrieves the <code>myValue</code> as a {@link String}
	 * 
	 * 
	 * @see java.lang.String
	 */
	public String getString() {
		return (anyTypeValueHasBeenUnwrapped ? (String) unwrappedAnyTypeValue : (String) myValue);
	}

	/**
	 * Retrieves the <code>myValue</code> as a {@link BigDecimal}
	 * 
	 * 
	 * @see java.math.BigDecimal
	 */
	public BigDecimal getBigDecimal() {
		return (anyTypeValueHasBeenUnwrapped ? (BigDecimal) unwrappedAnyTypeValue : (BigDecimal) myValue);
	}

	/**
	 * Retrieves the <code>myValue</code> as a {@link BigInteger}
	 * 
	 * 
	 * @see java.math.BigInteger
	 */
	public BigInteger getBigInteger() {
		return (anyTypeValueHasBeenUnwrapped ? (BigInteger) unwrappedAnyTypeValue : (BigInteger) myValue);
	}

	/**
	 * Sets the <code>myvalue</code>
	 * 
	 * Method is used for getting a Java level object from a WBI level variable
	 * internally if needed.
	 * 
	 * @param datawrapper
	 *            the wrapper around a data value (either related to a WBI level
	 *            variable or a needed value during rule execution)
	 */
	public void set(DataWrapper datawrapper) {
		// Takes the other wrapper's Java object, which is already unwrapped if that wrapper held a
		// data type wrapper, then checks it again here.
		this.myValue = datawrapper.getJavaObject();

		// c:value fix
		unwrapAnyTypeValueIfNeeded();
	}

	/**
	 * Sets the <code>myValue</code>, where <code>object</code> MUST be a java
	 * object type that is one of the following:
	 * 
	 * <p>
	 * <ul>
	 * <li>{@link Boolean}
	 * <li>{@link Byte}
	 * <li>{@link Character}
	 * <li>{@link Date}
	 * <li>{@link Double}
	 * <li>{@link Float}
	 * <li>{@link Integer}
	 * <li>{@link Long}
	 * <li>{@link Short}
	 * </ul>
	 * 
	 * Method is used for putting the a Java level object from a temporary java
	 * object, such as in the method assist code.
	 * 
	 * @param object
	 *            the JavaObject value
	 */
	public void set(Object object) {
		// Unlike the typed set methods, this one checks whether object is a data type wrapper and
		// unwraps it.
		myValue = object;

		// c:value fix
		unwrapAnyTypeValueIfNeeded();
	}

	/**
	 * Writes this wrapper's value into attrName of dataObject; an attrName of "xsd:any" targets
	 * the open content of its Sequence instead of a named property.
	 */
	public void setIntoDataObjectAttribute(DataObject dataObject, String attrName, Type attrType) {

		// attrName must not be null, or equals throws NullPointerException.
		if (attrName.equals("xsd:any")) {

			Sequence seq = dataObject.getSequence();

			// we need to find out whether the Sequence object has a property in
			// there that "isOpenContent()" to be true
			int indexOfAnyProperty = -1; // assume -1 unless we find otherwise
			// Only the first open content entry is used; any later ones in the Sequence are left
			// as they are.
			for (int i = 0; i < seq.size(); i++) {
				Property prop = seq.getProperty(i);
				boolean isThisPropertyAnAny = prop.isOpenContent();
				if (isThisPropertyAnAny) {
					indexOfAnyProperty = i;
					break;
				}
			}

			// Well we either found one, or we need to put one in.
			// In either case, wherever we're putting it ... either over the
			// existing one at [indexOfAnyProperty] should be replaced by our
			// "myValue" object, OR adding it to the Sequence at an index of
			// seq.size()
			if (indexOfAnyProperty != -1) {
				// we already have one .. so replace it
				seq.setValue(indexOfAnyProperty, myValue);
			} else {
				// we don't have an "any" element yet - so add it at the end
				seq.add(seq.size(), myValue);
			}
			// we're done now
			return;
		}
		// Named attributes get the unwrapped value when there is one, so a data type wrapper is
		// stored as its underlying value rather than as a nested DataObject.
		Object valueToUse = myValue;
		if (anyTypeValueHasBeenUnwrapped) {
			valueToUse = unwrappedAnyTypeValue;
		}
		// The order of these checks decides which setter is used; a value matching none of them,
		// including null, leaves the attribute unchanged.
		if (valueToUse instanceof String) {
			dataObject.setString(attrName, (String) valueToUse);
		} else if (valueToUse instanceof Byte) {
			dataObject.setByte(attrName, ((Byte) valueToUse).byteValue());
		} else if (valueToUse instanceof Short) {
			dataObject.setShort(attrName, ((Short) valueToUse).shortValue());
		} else if (valueToUse instanceof Integer) {
			dataObject.setInt(attrName, ((Integer) valueToUse).intValue());
		} else if (valueToUse instanceof Long) {
			dataObject.setLong(attrName, ((Long) valueToUse).longValue());
		} else if (valueToUse instanceof Float) {
			dataObject.setFloat(attrName, ((Float) valueToUse).floatValue());
		} else if (valueToUse instanceof Double) {
			dataObject.setDouble(attrName, ((Double) valueToUse).doubleValue());
		} else if (valueToUse instanceof Boolean) {
			dataObject.setBoolean(attrName, ((Boolean) valueToUse).booleanValue());
		} else if (valueToUse instanceof Date) {
			dataObject.setDate(attrName, (Date) valueToUse);
		} else if (valueToUse instanceof List) {
			// Any List, whatever its element type, is handed to setList.
			dataObject.setList(attrName, (List) valueToUse);
		} else if (valueToUse instanceof BigInteger) {
			dataObject.setBigInteger(attrName, (BigInteger) valueToUse);
		} else if (valueToUse instanceof BigDecimal) {
			dataObject.setBigDecimal(attrName, (BigDecimal) valueToUse);
		} else if (valueToUse instanceof byte[]) {
			dataObject.setBytes(attrName, (byte[]) valueToUse);
		} else if (valueToUse instanceof DataObject) {
			// Reached only for a DataObject that is not a data type wrapper, since a wrapper has
			// already been swapped for its "value" above.
			dataObject.setDataObject(attrName, (DataObject) valueToUse);
		} else if (valueToUse instanceof Character) {
			dataObject.setChar(attrName, ((Character) valueToUse).charValue());
		}
	}

	/*
	 * Override base class to reset the anyTypeValueHasBeenUnwrapped flag
	 * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper#set(java.lang.Integer)
	 */
	@Override
	public void set(Integer newValue) {
		this.myValue = newValue;
		// These typed setters never hold a DataObject that needs unwrapping, except
		// set(DataObject), so they only clear the flag; leaving it set would make the getters
		// return the previous unwrapped value instead of newValue.
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(int newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(BigDecimal newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(DataObject newValue) {
		// Like set(Object), this unwraps a data type wrapper so that the getters and
		// setIntoDataObjectAttribute see its underlying value.
		this.myValue = newValue;

		// c:value fix
		unwrapAnyTypeValueIfNeeded();
	}

	@Override
	public void set(BigInteger newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(Boolean newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(boolean newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(Byte newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(byte newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(byte[] newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(Date newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(Double newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(double newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(Float newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(float newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(Long newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(long newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(Short newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(short newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	@Override
	public void set(String newValue) {
		this.myValue = newValue;
		this.anyTypeValueHasBeenUnwrapped = false;
	}

	/**
	 * unwrapAnyTypeValueIfNeeded()
	 * 
	 * When this method is called, if the actual myValue value is a data type
	 * wrapper (c:value), its underlying value is stored in
	 * unwrappedAnyTypeValue and anyTypeValueHasBeenUnwrapped is set.
	 * 
	 */
	private void unwrapAnyTypeValueIfNeeded() {

		// Clearing the flag first matters when a wrapper is reused: without it, a plain value set
		// after a wrapped one would still be answered from the stale unwrappedAnyTypeValue by
		// every getter.
		this.anyTypeValueHasBeenUnwrapped = false;

		// Only need to unwrap the value if the myValue is a
		// commonj.sdo.DataObject type AND it isa c:value type
		if (this.myValue != null && this.myValue instanceof DataObject) {
			// get a BOType Service for helper operations
			BOType boType = (BOType) ServiceManager.INSTANCE
					.locateService("com/ibm/websphere/bo/BOType");

			// myValue keeps the wrapper DataObject itself; only the copy in unwrappedAnyTypeValue
			// is unwrapped, so getDataObject() and the xsd:any path still see the wrapper.
			DataObject valueAsDataObject = (DataObject) this.myValue;
			// See if this dataObject is a data type wrapper
			if (boType.isDataTypeWrapper(valueAsDataObject)) {

				// this really is an "AnyType"
				// Get the "value" attribute from the dataObject
				// This value is the actual underlying dataObject value
				// that is wrapped up as this "AnyType".
				this.unwrappedAnyTypeValue = valueAsDataObject.get("value");
				// The flag, not a null check on unwrappedAnyTypeValue, decides which field the
				// getters read, because the unwrapped "value" may itself be null.
				this.anyTypeValueHasBeenUnwrapped = true;
			}
		}
	}
}
