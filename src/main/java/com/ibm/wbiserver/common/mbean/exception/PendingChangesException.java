package com.ibm.wbiserver.common.mbean.exception;

/**
 * Exception indicating that attempts to lock the session failed because
 * uncommitted changes are pending.
 * 
 *
 */
public class PendingChangesException extends AdminException
{
   /**
    * Only the type differs from AdminException; it marks a refused session lock while uncommitted
    * changes remain, letting callers commit or discard first.
    */
   public static final String COPYRIGHT =
      "(C) Copyright IBM Corporation 2004, 2006.";

   /**
    * Default constructor.
    */
   public PendingChangesException()
   {
   }

   /**
    * Same as constructor from class java.lang.Exception.
    * 
    * @param message
    *        the detail message
    */
   public PendingChangesException( String message )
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
   public PendingChangesException( 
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
   public PendingChangesException( Throwable cause )
   {
      super(cause);
   }
}
