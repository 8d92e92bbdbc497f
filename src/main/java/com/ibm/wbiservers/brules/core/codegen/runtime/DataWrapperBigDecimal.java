package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

import java.math.BigDecimal;

/**
 * Wraps a nullable BigDecimal. Setters report the change to the owning rule logic when there is
 * one.
 */
public class DataWrapperBigDecimal extends DataWrapper
{
	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2006, 2007.";
	
	private BigDecimal myValue = null;
	
	
	public  DataWrapperBigDecimal( BigDecimal theValue, String fieldName, GeneratedRuleLogic myRuleLogic )
	{
		super( fieldName, Type.BIG_DECIMAL_TYPE, myRuleLogic );
		this.myValue = theValue;
	}

	/**
	 * Without rule logic, set() changes only the value and records no changed field.
	 */
	public  DataWrapperBigDecimal( BigDecimal theValue, String fieldName )
	{
		super( fieldName, Type.BIG_DECIMAL_TYPE );
		this.myValue = theValue;
	}
	
	public BigDecimal getBigDecimal()
	{
		return( myValue );
	}
	
	public BigDecimal getBigDecimalNotNull() 
	{
		throwNullValueExceptionIfNull( myValue, myVariableName );
		return( myValue );
	}

	public Object getJavaObject( )
	{
		return( myValue );
	}

	public Object getJavaObjectNotNull( ) 
	{
		throwNullValueExceptionIfNull( myValue, myVariableName );
		return( myValue );
	}
	
	public boolean isNullValue()
	{
		return( myValue == null );
	}

	public void set( DataWrapper newValue )
	{
		// This calls getBigDecimal on the other wrapper. Whether that works for other wrapper
		// types depends on DataWrapper.
		myValue = newValue.getBigDecimal();
		
		// Only set and mark the field name if myRuleLogic has 
		// been set. If there's no value, then we're not associated
		// with any rule logic, and therefore there's no list of
		// changed fields.
		if ( myRuleLogic != null ) 
		{
			myRuleLogic.setField( myVariableName, this );
		}
	}

	public void set( BigDecimal newValue )
	{
		myValue = newValue;
		
		// Only set and mark the field name if myRuleLogic has 
		// been set. If there's no value, then we're not associated
		// with any rule logic, and therefore there's no list of
		// changed fields.
		if ( myRuleLogic != null ) 
		{
			myRuleLogic.setField( myVariableName, this );
		}
	}
	
	public void set( Object newObjectValue )
	{
		// A non-BigDecimal object throws ClassCastException before any state changes.
		this.set( (BigDecimal) newObjectValue );
	}
	
	public void setIntoDataObjectAttribute( DataObject dobj, String attributeName, Type attributeType )
	{
		if ( attributeType == Type.BIG_DECIMAL_TYPE )
		{
			dobj.set( attributeName, myValue );
		}
		else if ( attributeType == Type.JAVA_OBJECT_TYPE )
		{
			// This branch is taken only for attributes typed as Java objects. Other types not
			// listed throw IncompatibleTypesException.
			dobj.setBigDecimal( attributeName, myValue );
		}
		else
		{
			throw new IncompatibleTypesException( "Tried to assign a value of type java.math.BigDecimal to attribute " + attributeName + " of type " + attributeType.getName() + "; the types are not compatible." );
		}
	}

	
	// Equality Methods
	
	public boolean equals( DataWrapper otherEntry ) 
		throws NullValueException
	{
		// Two nulls are equal. A single null is unequal and does not throw.
		if ( myValue == null || otherEntry.isNullValue() )
		{
			return( myValue == null && otherEntry.isNullValue() );
		}		
		else
		{
			if ( otherEntry instanceof DataWrapperBigDecimal )
			{
				DataWrapperBigDecimal otherFloatEntry = (DataWrapperBigDecimal)otherEntry;
				// BigDecimal.equals includes scale, so 1.0 and 1.00 compare unequal.
				return( myValue.equals( otherFloatEntry.getBigDecimal() ) );
			}
			else
			{
				// Wrappers of any other numeric type are never equal, even when their values
				// match.
				return( false );
			}
		}
	}

	
	public boolean equals( java.math.BigDecimal otherValue )
	{
		if ( otherValue != null &&  myValue != null )
		{
			return( otherValue.equals( myValue ) );
		}
		else
		{
			return( otherValue == null &&  myValue == null );
		}
	}
}
