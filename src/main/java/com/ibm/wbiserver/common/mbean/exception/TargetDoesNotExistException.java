package com.ibm.wbiserver.common.mbean.exception;

/**
 * Exception indicating that attempts to delete an object into the configuration
 * helper created by getConfigHelperForMBeanChanges() failed because that object
 * does not exist in configuration.
 * 
 *
 */
public class TargetDoesNotExistException extends AdminException
{
   /**
    * Only the type differs from AdminException; it marks a delete of an object absent from
    * configuration, as opposed to one already deleted.
    */
   public static final String COPYRIGHT =
      "(C) Copyright IBM Corporation 2004, 2006.";

   /**
    * Default constructor.
    */
   public TargetDoesNotExistException()
   {
   }

   /**
    * Same as constructor from class java.lang.Exception.
    * 
    * @param message
    *        the detail message
    */
   public TargetDoesNotExistException( String message )
   {
      // The message is passed up unchanged; no cause is recorded with this constructor.
      super(message);
   }

   /**
    * Same as constructor from class java.lang.Exception.
    * 
    * @param message
    *        the detail message
    * @param cause
    *        the cause (which is saved for later retrieval by the getCause()
    *        method)
    */
   public TargetDoesNotExistException( 
      String message, Throwable cause )
   {
      super(message, cause);
   }

   /**
    * Same as constructor from class java.lang.Exception.
    * 
    * @param cause
    *        the cause (which is saved for later retrieval by the getCause()
    *        method)
    */
   public TargetDoesNotExistException( Throwable cause )
   {
      super(cause);
   }
}
