package com.ibm.wbiserver.common.mbean.exception;

/**
 * Exception indicating that the configuration helper doesn't support a KeyPairs
 * instance that doesn't start with a component identifier.
 * 
 *
 */
public class UnsupportedKeyStructureException extends AdminException
{
   /**
    * Only the type differs from AdminException; it marks a KeyPairs instance that does not begin
    * with a component identifier.
    */
   public static final String COPYRIGHT =
      "(C) Copyright IBM Corporation 2004, 2006.";

   /**
    * Default constructor.
    */
   public UnsupportedKeyStructureException()
   {
   }

   /**
    * Same as constructor from class java.lang.Exception.
    * 
    * @param message
    *        the detail message
    */
   public UnsupportedKeyStructureException( String message )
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
   public UnsupportedKeyStructureException( 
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
   public UnsupportedKeyStructureException( Throwable cause )
   {
      super(cause);
   }
}
