/*
 * Checked administration exception for an operation that is not found; each of the four
 * constructors passes its message and cause unchanged to AdminException, which callers can catch
 * instead.
 */
package com.ibm.wbiserver.common.mbean.exception;

/**
 * Thrown by the administration MBeans; see AdminException.
 */
public class OperationNotFoundException extends AdminException
{
   private static final long serialVersionUID = 1L;

   public OperationNotFoundException()
   {
   }

   public OperationNotFoundException( String message )
   {
      super(message);
   }

   public OperationNotFoundException( String message, Throwable cause )
   {
      super(message, cause);
   }

   public OperationNotFoundException( Throwable cause )
   {
      super(cause);
   }
}
