package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.SystemDefinedProperty;
import com.ibm.wbiservers.common.componentdef.Property;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

public class SystemDefinedPropertyImpl extends PropertyImpl implements
                SystemDefinedProperty {
//*****************************************************************************
   private static final long serialVersionUID = -3328298216405622712L;
   private static final String CLASS_NAME =
                   SystemDefinedPropertyImpl.class.getName();
   private static Logger logger =
                Logger.getLogger(CLASS_NAME,
                        "com.ibm.wbiservers.brules.BrulesPIIMessages");
   
	/**
	 * Constructor that sets the name and value.
	 * 
	 * @param name the name of the property.
	 * @param value the value of the property.
	 */
	public SystemDefinedPropertyImpl(final String name, final String value) {
		super(name, value);

        final String methodName = "SystemDefinedPropertyImpl(String, String)";
        if (logger.isLoggable(WsLevel.FINER)) {
            final Object[] vars = new Object[]{this, name, value};
            logger.entering(CLASS_NAME, methodName, vars);
        }// if statement
        
        logger.exiting(CLASS_NAME, methodName);
	}// SystemDefinedPropertyImpl(String,String) constructor

//**** Constructors ***********************************************************

   /**
    *  Copy constructor.
    *  Doesn't check params for null.
    *  Deep copy.
    */
   public SystemDefinedPropertyImpl(final SystemDefinedPropertyImpl propToCopy) {
      super(propToCopy);

      final String methodName =
               "SystemDefinedPropertyImpl(SystemDefinedPropertyImpl)";
      if (logger.isLoggable(WsLevel.FINER)) {
         final Object[] vars = new Object[]{this, propToCopy};
         logger.entering(CLASS_NAME, methodName, vars);
      }// if statement
      
      logger.exiting(CLASS_NAME, methodName);
   }// SystemDefinedPropertyImpl(SystemDefinedPropertyImpl) copy constructor


//**** Public Methods *********************************************************

   /**
    *  Since a SystemDefinedProperty can't be edited, it will never have any
    *  changes.
    */
   public boolean hasChanges() {
      // Always false, whatever the state kept by PropertyImpl, because this kind of property is
      // not edited.
      return false;
   }// hasChanges


   /**
    *  Makes a copy of the current PropertyImpl.
    *  Deep copy.
    */
   @Override
   public PropertyImpl createCopy() {

      final String methodName = "createCopy";
      if (logger.isLoggable(WsLevel.FINER)) {
         final Object[] vars = new Object[]{this};
         logger.entering(CLASS_NAME, methodName, vars);
      }// if statement
      
      logger.exiting(CLASS_NAME, methodName);

      // The copy constructor hands the copying to PropertyImpl, so how deep the copy goes depends
      // on that constructor.
      return new SystemDefinedPropertyImpl(this);
   }// createCopy


//*****************************************************************************

   /**
    *  {@inheritDoc}
    *  Since a SystemDefinedPropertyImpl cannot be edited, it will never have
    *  changes, so altering the changeFlag should never be needed.  This method
    *  is overridden to do nothing.
    */
   @Override
   public void clearChangeFlag() {
   }// clearChangeFlag

//                                  Convenience Methods
//************************************************************************************************

   @Override
   public void storeInEObject(final Property emfProp) {

      final String methodName =
               "storeInEObject(com.ibm.wbiservers.common.componentdef.Property)";
      // Unlike the constructors and createCopy, entry is logged here without first checking the
      // FINER level, so the this argument is passed to the logger on every call.
      logger.entering(CLASS_NAME, methodName, this);

      super.storeInEObject(emfProp);

      // The type is set after the superclass has stored its fields, so this value replaces
      // whatever type the superclass wrote into the EMF property.
      emfProp.setType("SystemDefined");

      logger.exiting(CLASS_NAME, methodName);
   }// storeInEobject(Property)

   @Override
   public void storeInEObject(final com.ibm.wbit.br.core.model.Property emfProp) {

      final String methodName =
          "storeInEObject(om.ibm.wbit.br.core.model.Property)";
      logger.entering(CLASS_NAME, methodName, this);

      super.storeInEObject(emfProp);

      // Same ordering as the other overload: the superclass store runs first, then the type is
      // forced to "SystemDefined".
      emfProp.setType("SystemDefined");

      logger.exiting(CLASS_NAME, methodName);
   }

   @Override
   public String toString() {
      final StringBuffer stringRep = new StringBuffer("[").append(CLASS_NAME).
                       append(": ").append(super.toString()).append("]");
      return stringRep.toString();
   }


   /**
    * Checks two instances of this class or a subclass for equality.
    *
    * @param obj the instance that this instance needs to be checked against
    * for equality.
    * @return boolean true if <code>obj</code> is an instance of this class
    * (or a subclass) and if this instance and the <code>obj</code> have the
    * same values for all of their instance variables as determined by the
    * {@link PropertyImpl#equals(Object)} method.
    * false otherwise.
    */
   @Override
   public boolean equals(final Object obj) {
      boolean returnVal = true;

      // The null test is needed only for readability, since instanceof is already false for null.
      if (obj == null) {
         returnVal = false;
      } else if (obj instanceof SystemDefinedPropertyImpl) {
         // Both sides must be SystemDefinedPropertyImpl (or a subclass), so a plain PropertyImpl
         // with the same values is not equal to this one.
         returnVal = super.equals(obj);
      } else {
         returnVal = false;
      }// if obj is a SystemDefinedPropertyImpl

      return returnVal;
   }// equals(Object)


   /**
    * {@inheritDoc}
    */
   @Override
   public int hashCode() {
      // Equality defers entirely to PropertyImpl, so reusing its hash keeps equal instances
      // hashing alike.
      return super.hashCode();
   }


//**** Constants **************************************************************
   public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008.";

}// END class SystemDefinedPropertyImpl
