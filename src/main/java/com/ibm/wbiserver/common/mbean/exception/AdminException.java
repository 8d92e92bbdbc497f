package com.ibm.wbiserver.common.mbean.exception;

import java.io.Serializable;

/**
 * The base of the checked exceptions the administration MBeans throw to their clients.
 */
public class AdminException extends Exception implements Serializable
{
   /**
    * Fixed, so that MBean clients on another build can still deserialize the exceptions they
    * receive.
    */
   private static final long serialVersionUID = 1L;

   public AdminException()
   {
   }

   public AdminException( String message )
   {
      super(message);
   }

   public AdminException( String message, Throwable cause )
   {
      super(message, cause);
   }

   public AdminException( Throwable cause )
   {
      super(cause);
   }
}
