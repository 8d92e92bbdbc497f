package com.ibm.wbiserver.common.mbean.exception;

/**
 * Exception indicating that attempts to save changes into the configuration
 * helper created by getConfigHelperForMBeanChanges() failed because
 * conflicting changes have been made to the configuration.
 *
 */
public class ChangeConflictException extends AdminException
{
   /**
    * Every constructor only forwards to AdminException, so message and cause handling are whatever
    * the superclass does; this class adds only its type, letting callers catch a conflicting
    * concurrent configuration change on its own.
    */
   public static final String COPYRIGHT =
      "(C) Copyright IBM Corporation 2005, 2006.";
   
   /**
    * Default constructor.
    */
   public ChangeConflictException()
   {
   }

   /**
    * Same as constructor from class Exception.
    * 
    * @param message
    *        the detailed message
    */
   public ChangeConflictException( String message )
   {
      // The message is passed up unchanged; no cause is recorded, so getCause() stays null.
      super(message);
   }

   /**
    * Same as constructor from class Exception.
    * 
    * @param message
    *        the detailed message
    * @param cause
    *        the cause (which is saved for later retrieval by the getCause()
    *        method)
    */
   public ChangeConflictException( 
      String message, Throwable cause )
   {
      super(message, cause);
   }

   /**
    * Same as constructor from class Exception.
    * 
    * @param cause
    *        the cause (which is saved for later retrieval by the getCause()
    *        method)
    */
   public ChangeConflictException( Throwable cause )
   {
      super(cause);
   }
}
