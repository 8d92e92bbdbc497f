/*
 * Abstract contract for a selectable target: invoke runs a named operation on an input and returns
 * its result, and getTargetID names the target.
 */
package com.ibm.wbiserver.common.selection;

import com.ibm.websphere.sca.scdl.OperationType;

/**
 * Base class for invocation targets
 */
public abstract class InvocationTarget {

   public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";


   public abstract Object invoke(
      String nameSpace,
      String name,
      OperationType opType,
      Object input);
      
   public abstract String getTargetID();
      
      
}
