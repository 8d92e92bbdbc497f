/*
 * Checked administration exception for bad input; each constructor passes its message and cause
 * unchanged to AdminException, so callers may catch either type.
 */
package com.ibm.wbiserver.common.mbean.exception;

/**
 * Thrown by the administration MBeans; see AdminException.
 */
public class InvalidInputException extends AdminException
{
   private static final long serialVersionUID = 1L;

   public InvalidInputException()
   {
   }

   public InvalidInputException( String message )
   {
      super(message);
   }

   public InvalidInputException( String message, Throwable cause )
   {
      super(message, cause);
   }

   public InvalidInputException( Throwable cause )
   {
      super(cause);
   }
}
