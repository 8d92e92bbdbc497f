package com.ibm.wbiserver.common.mbean.exception;

/**
 * Exception indicating that attempts to create a default configuration failed
 * because a default configuration already exists.
 * 
 *
 */
public class DefaultAlreadyExistsException extends AdminException
{
   /**
    * Only the type differs from AdminException; it marks a refused create because a default
    * configuration is already present, so callers can treat it apart from other failures.
    */
   public static final String COPYRIGHT =
      "(C) Copyright IBM Corporation 2004, 2006.";

   /**
    * Default constructor.
    */
   public DefaultAlreadyExistsException()
   {
   }

   /**
    * Same as constructor from class java.lang.Exception.
    * 
    * @param message
    *        the detail message
    */
   public DefaultAlreadyExistsException( String message )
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
   public DefaultAlreadyExistsException( 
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
   public DefaultAlreadyExistsException( Throwable cause )
   {
      super(cause);
   }
}
