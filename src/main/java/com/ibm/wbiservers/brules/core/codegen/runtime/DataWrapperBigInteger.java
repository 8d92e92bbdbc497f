package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

import java.math.BigInteger;

/**
 * Wraps a nullable BigInteger. Setters report the change to the owning rule logic when there is
 * one.
 */
public class DataWrapperBigInteger extends DataWrapper
{
	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2006, 2007.";
	
	private BigInteger myValue = null;
	
	
	public  DataWrapperBigInteger( BigInteger theValue, String fieldName, GeneratedRuleLogic myRuleLogic )
	{
		super( fieldName, Type.BIG_INTEGER_TYPE, myRuleLogic );
		this.myValue = theValue;
	}

	public  DataWrapperBigInteger( BigInteger theValue, String fieldName )
	{
		super( fieldName, Type.BIG_INTEGER_TYPE );
		this.myValue = theValue;
	}
	
	public BigInteger getBigInteger()
	{
		return( myValue );
	}
	
	public BigInteger getBigIntegerNotNull() 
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
		// This calls getBigInteger on the other wrapper. Whether that works for other wrapper
		// types depends on DataWrapper.
		myValue = newValue.getBigInteger();
		
		// Only set and mark the field name if myRuleLogic has 
		// been set. If there's no value, then we're not associated
		// with any rule logic, and therefore there's no list of
		// changed fields.
		if ( myRuleLogic != null ) 
		{
			myRuleLogic.setField( myVariableName, this );
		}
	}

	public void set( BigInteger newValue )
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
		// A non-BigInteger object throws ClassCastException before any state changes.
		this.set( (BigInteger) newObjectValue );
	}
	
	public void setIntoDataObjectAttribute( DataObject dobj, String attributeName, Type attributeType )
	{
		// Both accepted types use the generic set. Every other type throws
		// IncompatibleTypesException.
		if ( attributeType == Type.BIG_INTEGER_TYPE ||
			 attributeType == Type.JAVA_OBJECT_TYPE )
		{
			dobj.set( attributeName, myValue );
		}
		else
		{
			throw new IncompatibleTypesException( "Tried to assign a value of type java.math.BigInteger to attribute " + attributeName + " of type " + attributeType.getName() + "; the types are not compatible." );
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
			if ( otherEntry instanceof DataWrapperBigInteger )
			{
				DataWrapperBigInteger otherIntEntry = (DataWrapperBigInteger)otherEntry;
				return( myValue.equals( otherIntEntry.getBigInteger() ) );
			}
			else
			{
				// Wrappers of any other numeric type are never equal, even when their values
				// match.
				return( false );
			}
		}
	}

	
	public boolean equals( java.math.BigInteger otherValue )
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
