package com.ibm.wbiserver.common.mbean.exception;

/**
 * Exception indicating that attempts to delete an object into the configuration
 * helper created by getConfigHelperForMBeanChanges() failed because that object
 * has already been deleted in configuration.
 * 
 *
 */
public class TargetAlreadyDeletedException extends AdminException
{
   /**
    * Only the type differs from AdminException; it marks a delete of an object that was already
    * deleted, which callers may choose to treat as done.
    */
   public static final String COPYRIGHT =
      "(C) Copyright IBM Corporation 2004, 2006.";

   /**
    * Default constructor.
    */
   public TargetAlreadyDeletedException()
   {
   }

   /**
    * Same as constructor from class java.lang.Exception.
    * 
    * @param message
    *        the detail message
    */
   public TargetAlreadyDeletedException( String message )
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
   public TargetAlreadyDeletedException( 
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
   public TargetAlreadyDeletedException( Throwable cause )
   {
      super(cause);
   }
}
