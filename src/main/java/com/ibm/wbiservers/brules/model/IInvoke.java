/*
 * Describes a call to an operation, named by operation name and partner link strings. Input
 * expressions supply values for named input parameters of that operation, and output variables
 * copy its named outputs into variables of the current rule. Both lists are raw Collections with
 * add, remove, get and bulk set.
 */
package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

import java.util.Collection;

public interface IInvoke extends IThing {
   
   public void addInputExpressions(IInvokeInputExpression aInputExpressions);
   
   public Collection getInputExpressions();
   
   public void removeInputExpressions(IInvokeInputExpression aInputExpressions);
   
   public void setInputExpressions(Collection aInputExpressions);
   
   public String getOperationName();
   
   public void setOperationName(String aOperationName);
   
   public void addOutputVariables(IInvokeOutputVariable aOutputVariables);
   
   public Collection getOutputVariables();
   
   public void removeOutputVariables(IInvokeOutputVariable aOutputVariables);
   
   public void setOutputVariables(Collection aOutputVariables);
   
   public String getPartnerLink();
   
   public void setPartnerLink(String aPartnerLink);
}
