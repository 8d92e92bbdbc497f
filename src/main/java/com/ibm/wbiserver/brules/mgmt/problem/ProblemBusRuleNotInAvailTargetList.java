/*
 * Reports that a business rule proposed as a target of an operation is not in that operation's
 * available target list. It records both the rule and the operation so a caller can point at the
 * offending pair. Its message is fixed and does not depend on either object.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.BusinessRule;
import com.ibm.wbiserver.brules.mgmt.Operation;

import java.io.Serializable;

public class ProblemBusRuleNotInAvailTargetList extends Problem implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright Acme Software 2007."; 
	/**
	 * Pins the version of the serialized form; changing it makes problems serialized before the
	 * change fail to deserialize.
	 */
	private static final long serialVersionUID = -117192311348444819L;
    private BusinessRule businessRule = null;
    private Operation operation = null;

    public ProblemBusRuleNotInAvailTargetList(BusinessRule businessRule, Operation operation) {
        super(ValidationError.BUS_RULE_NOT_IN_AVAILABLE_TARGET_LIST);
        this.businessRule = businessRule;
        this.operation = operation;
    }

    public BusinessRule getBusinessRule() {
        return businessRule;
    }

    public Operation getOperation() {
    	return operation;
    }
    
    public String getErrorMessage() {
        return "The new business rule being set as a target is not in the " +
        		"available targets list for the operation.";
    		
    }

}
