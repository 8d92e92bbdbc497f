package com.ibm.wbiserver.common.mbean.exception;

/**
 * Exception indicating that no Admin MBean exists that represents the runtime
 * component defined by the identifier passed to the ConfigHelper's constructor.
 *
 */
public class ComponentDoesNotExistException extends AdminException
{
   /**
    * Only the type differs from AdminException; callers catch this to tell a missing Admin MBean
    * for the identifier apart from other admin failures.
    */
   public static final String COPYRIGHT =
      "(C) Copyright IBM Corporation 2004, 2006.";
   
   /**
    * Default constructor.
    */
   public ComponentDoesNotExistException()
   {
   }

   /**
    * Same as constructor from class java.lang.Exception.
    * 
    * @param message
    *        the detail message
    */
   public ComponentDoesNotExistException( String message )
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
   public ComponentDoesNotExistException( 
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
   public ComponentDoesNotExistException( Throwable cause )
   {
      super(cause);
   }
}
