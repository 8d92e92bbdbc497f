/*
 * One output mapping of an invocation, naming the invoked operation's output parameter and the
 * variable in the current business rule that it maps to.
 */
package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

public interface IInvokeOutputVariable extends IThing {
   
   public String getOutputParmFromInvokedOperation();
   
   public void setOutputParmFromInvokedOperation(String aOutputParmFromInvokedOperation);
   
   public String getVariableInCurrentBusRule();
   
   public void setVariableInCurrentBusRule(String aVariableInCurrentBusRule);
}
