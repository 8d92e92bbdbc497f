package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

/**
 * Wraps a nullable Boolean. Comparison is double-dispatched through booleanValueEquals, so the
 * other wrapper's type decides how nulls are handled.
 */
public class DataWrapperBoolean extends DataWrapper
{
	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2006, 2007.";
	
	private Boolean myBoolean = null;
	
	
	public  DataWrapperBoolean( Boolean theValue, String fieldName, GeneratedRuleLogic myRuleLogic )
	{
		super( fieldName, Type.BOOLEAN_TYPE, myRuleLogic );
		this.myBoolean = theValue;
	}

	
	public  DataWrapperBoolean( Boolean theValue, String fieldName )
	{
		super( fieldName, Type.BOOLEAN_TYPE );
		this.myBoolean = theValue;
	}
	
	public Boolean getBoolean()
	{
		return( myBoolean );
	}
	
	public Boolean getBooleanNotNull() 
	{
		throwNullValueExceptionIfNull( myBoolean, myVariableName );
		return( myBoolean );
	}

	public boolean getPrimitiveBoolean() 
		throws NullValueException
	{
		throwNullValueExceptionIfNull( myBoolean, myVariableName );
		// Auto-unboxing is safe here only because of the null check just above.
		return( myBoolean );
	}
	
	public Object getJavaObject( )
	{
		return( myBoolean );
	}

	public Object getJavaObjectNotNull( ) 
	{
		throwNullValueExceptionIfNull( myBoolean, myVariableName );
		return( myBoolean );
	}
	
	public boolean isNullValue()
	{
		return( myBoolean == null );
	}

	public void set( DataWrapper newValue )
	{
		myBoolean = newValue.getBoolean();
		
		// Only set and mark the field name if myRuleLogic has 
		// been set. If there's no value, then we're not associated
		// with any rule logic, and therefore there's no list of
		// changed fields.
		if ( myRuleLogic != null ) 
		{
			myRuleLogic.setField( myVariableName, this );
		}
	}

	public void set( Boolean newValue )
	{
		myBoolean = newValue;
		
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
		// A non-Boolean object throws ClassCastException before any state changes.
		this.set( (Boolean) newObjectValue );
	}
	
	public void set( boolean newValue )
	{
		// This always stores a non-null value.
		myBoolean = Boolean.valueOf( newValue );
		
		// Only set and mark the field name if myRuleLogic has 
		// been set. If there's no value, then we're not associated
		// with any rule logic, and therefore there's no list of
		// changed fields.
		if ( myRuleLogic != null ) 
		{
			myRuleLogic.setField( myVariableName, this );
		}
	}

	
	public void setIntoDataObjectAttribute( DataObject dobj, String attributeName, Type attributeType )
	{
		if ( attributeType == Type.BOOLEAN_TYPE || 
			 attributeType == Type.PRIMITIVE_BOOLEAN_TYPE )
		{
			dobj.set( attributeName, myBoolean );
		}
		else if ( attributeType == Type.JAVA_OBJECT_TYPE )
		{
			// As in the branch above, a null value is stored as null.
			dobj.set( attributeName, myBoolean );
		}
		else
		{
			throw new IncompatibleTypesException( "Tried to assign a value of type java.lang.Boolean to attribute " + attributeName + " of type " + attributeType.getName() );
		}
	}
	
	
	// Equality Methods
	
	public boolean equals( DataWrapper otherEntry ) 
		throws NullValueException
	{
		// The call is reversed so the other wrapper's overload is chosen from this wrapper's
		// static type.
		return( otherEntry.booleanValueEquals( this ) );
	}
	
	public boolean equals( boolean otherValue ) 
		throws NullValueException
	{
		// Comparing with a primitive cannot represent null, so a null value is an error rather
		// than false.
		if ( myBoolean == null )
		{
			throw new NullValueException( "Tried to compare Boolean variable " + myVariableName + " to a boolean value but " + myVariableName + " is null." );
		}
		return( myBoolean.booleanValue() == otherValue );
	}
	
	protected boolean booleanValueEquals( DataWrapperBoolean baseValue ) 
		throws NullValueException
	{
		// This is the value of the wrapper on the left of equals(); myBoolean belongs to the
		// right-hand wrapper.
		Boolean myValue = baseValue.getBoolean();
		// Two nulls are equal. Exactly one null is unequal and does not throw.
		if ( myBoolean == null && myValue == null )
		{
			return( true );
		}
		else if ( myBoolean == null )
		{
			return( false );
		}
		else if ( myValue == null )
		{
			return( false );
		}
		else
		{
			return( myBoolean.booleanValue() == myValue.booleanValue() );
		}
	}
	
	
	protected boolean booleanValueEquals( DataWrapperPrimitiveBoolean baseValue )
		throws NullValueException
	{
		// A null Boolean compared with a primitive boolean wrapper throws rather than returning
		// false.
		if ( myBoolean == null )
		{
			throw new NullValueException( "Tried to compare Boolean variable " + myVariableName + " to a boolean value but " + myVariableName + " is null." );
		}
		return( myBoolean.booleanValue() == baseValue.getPrimitiveBoolean() );
	}
}
