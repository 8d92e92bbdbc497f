/*
 * Reports an attempt to set a value template instance into a part of a decision table that has
 * none yet, which its message declares disallowed. It keeps both the instance and the target. The
 * target is typed as Object, so any part can be passed.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.dtable.TemplateInstanceExpression;

import java.io.Serializable;

public class ProblemInvalidAttemptToSetValueTemplateInstance extends Problem
				implements Serializable {

	public static final String COPYRIGHT = "Copyright Acme Software 2007.";
	
	private static final long serialVersionUID = -6613899116893986159L;
	
	private TemplateInstanceExpression templateInstanceExpressionBeingAdded = null;
	/**
	 * Held as Object, so serializing this problem needs the target to be Serializable; otherwise
	 * writing throws NotSerializableException.
	 */
	private Object objectBeingAddedTo = null;

	public ProblemInvalidAttemptToSetValueTemplateInstance(
			TemplateInstanceExpression templateInstanceExpressionBeingAdded,
			Object objectBeingAddedTo) {
		super(ValidationError.INVALID_ATTEMPT_TO_SET_VALUE_TEMPLATE_INSTANCE);
		this.objectBeingAddedTo = objectBeingAddedTo;
		this.templateInstanceExpressionBeingAdded =
												templateInstanceExpressionBeingAdded;
	}

	public Object getObjectBeingAddedTo() {
		return objectBeingAddedTo;
	}

	public TemplateInstanceExpression getTemplateInstanceExpressionBeingAdded() {
		return templateInstanceExpressionBeingAdded;
	}

	public String getErrorMessage() {
		return "An attempt was made to set a value template instance into " +
				"part of a decision table that currently does not have a " +
				"value template instance.  This is not allowed.";
	}

}
