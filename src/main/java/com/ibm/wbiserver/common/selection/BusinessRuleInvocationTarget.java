/*
 * Runs a business rule as an invocation target. It reads a class name from the rule logic's
 * runtime data, loads that class through the current thread's context class loader inside a
 * privileged block, and creates a fresh instance. It then hands the operation type, the input and
 * the rule logic to that instance's execute method. Each failure to load or build the class is
 * reported to FFDC and the logger, then rethrown as a BusinessRuleInvocationException.
 */
package com.ibm.wbiserver.common.selection;

import com.ibm.wbiserver.brules.BusinessRule;
import com.ibm.wbiserver.common.exception.BusinessRuleInvocationException;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.sca.scdl.OperationType;
import com.ibm.ws.ffdc.FFDCFilter;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BusinessRuleInvocationTarget extends InvocationTarget {
	
	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2007";
	
   // private fields
   private static String className = 
	  BusinessRuleInvocationTarget.class.getName();
   
   private static String resourceBundle = "com.ibm.wbiservers.customization.CustomizationPIIMessages";
   
   private static Logger logger = Logger.getLogger(className, resourceBundle);
	
   //private fields
   RuleLogic businessRule = null;
	
   /**
    * The rule logic is kept for the target's lifetime; invoke and getTargetID both cast its
    * runtime data to RuntimeData on every call.
    */
   public BusinessRuleInvocationTarget(RuleLogic businessRule) {
	   super();
	   this.businessRule = businessRule;
   }

	/**
	 * The nameSpace and name arguments are only logged; the class to run comes from the held rule
	 * logic alone. A new rule instance is built on every call, so no object state carries over
	 * between invocations.
	 */
	public Object invoke(String nameSpace, final String name, OperationType operationType, Object input) {
		logger.entering(className, "invoke", new Object[]{nameSpace, name, operationType, input});

		final Class targetClass;
		BusinessRule target = null;
		final String fullyQualifiedClassName = ((RuntimeData) businessRule.getRuntimeData()).getClassName();
		final String clazzName = fullyQualifiedClassName;
		
        try {
        	// doPrivileged wraps the checked ClassNotFoundException from run in a
        	// PrivilegedActionException; the true flag runs the class's static initializers as it
        	// loads.
        	targetClass = (Class) AccessController.doPrivileged(new PrivilegedExceptionAction() {
                public Object run() throws ClassNotFoundException{
               	    ClassLoader classLoader =Thread.currentThread().getContextClassLoader();
                    return Class.forName(clazzName, true, classLoader);
                }
            });
        	
        } catch (PrivilegedActionException e1) {
        	FFDCFilter.processException(e1, 
        			"com.ibm.wbiserver.common.selection.BusinessRuleInvocationTarget.invoke",
        			"45", this);
            logger.logp(WsLevel.SEVERE, className, "invoke", "CWSTM0011E",
                    fullyQualifiedClassName);

            throw new BusinessRuleInvocationException(
                    "Business Rule class "
                    + fullyQualifiedClassName
                    + " cannot be located", e1);
        }
        try {
			// newInstance needs an accessible no-argument constructor: an abstract class or
			// interface gives InstantiationException, and a constructor that cannot be reached
			// gives IllegalAccessException.
			target = (BusinessRule) targetClass.newInstance();
			
        } catch (InstantiationException e) {
        	FFDCFilter.processException(e, 
        			"com.ibm.wbiserver.common.selection.BusinessRuleInvocationTarget.invoke",
        			"64", this);
			
			logger.logp(Level.SEVERE, className, "invoke", "CWSTM0012E", fullyQualifiedClassName);

			throw new BusinessRuleInvocationException("Business Rule class "
					+ fullyQualifiedClassName + " cannot be constructed", e);
        } catch (IllegalAccessException e) {
        	FFDCFilter.processException(e, 
        			"com.ibm.wbiserver.common.selection.BusinessRuleInvocationTarget.invoke",
        			"71", this);
			
			logger.logp(Level.SEVERE, className, "invoke", "CWSTM0017E", fullyQualifiedClassName);

			throw new BusinessRuleInvocationException("Business Rule class "
					+ fullyQualifiedClassName + " cannot be accessed", e);
        } catch (ClassCastException e) {
        	FFDCFilter.processException(e, 
        			"com.ibm.wbiserver.common.selection.BusinessRuleInvocationTarget.invoke",
        			"75", this);
      
			// This branch is reached when the class was built but does not implement BusinessRule,
			// so the cast fails.
			logger.logp(Level.SEVERE, className, "invoke", "CWSTM0013E", fullyQualifiedClassName);
			throw new BusinessRuleInvocationException("Business Rule class "
					+ fullyQualifiedClassName
					+ " does not implement the BusinessRule interface", e);
        }
		
        Object result = target.execute(operationType, input, businessRule);
        logger.exiting(className, "invoke", result);
		return result;
	}

	public String getTargetID() {
		// For example, namespace "urn:a", name "R1" and class "p.R1Impl" give
		// "{urn:a}R1:p.R1Impl".
		return "{"+ businessRule.getTargetNamespace() + "}"+ businessRule.getName()+":"+((RuntimeData) businessRule.getRuntimeData()).getClassName();
	}

}
