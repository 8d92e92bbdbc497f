/*
 * Abstract rule template that adds no state of its own. Both constructors pass straight to
 * TemplateImpl, and equality and hashing defer to the superclass, while toString prints only the
 * class name.
 */
package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.RuleTemplate;

import java.util.logging.Logger;

public abstract class RuleTemplateImpl extends TemplateImpl implements
		RuleTemplate {

	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	/** Serialization Version */
	private static final long serialVersionUID = 7732875633218002352L;

	private final static String CLASS_NAME = RuleTemplateImpl.class.getName();

	private static Logger logger =
		Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages"); //$NON-NLS-1$

	public RuleTemplateImpl(com.ibm.wbit.br.core.model.RuleTemplate emfRuleTemplate) {
		super(emfRuleTemplate);

		String methodName="RuleTemplateImpl(emfRuleTemplate)"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName);

		logger.exiting(CLASS_NAME,methodName);
	}

	public RuleTemplateImpl(RuleTemplateImpl templateToCopy) {
		super(templateToCopy);

		String methodName="RuleTemplateImpl(RuleTemplateImpl)"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName);

		logger.exiting(CLASS_NAME,methodName);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "[" + CLASS_NAME + ": " +
			"]"; //$NON-NLS-1$
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if (obj instanceof RuleTemplateImpl) {
			// Requires the other object to be a RuleTemplateImpl, then leaves all field comparison
			// to TemplateImpl.
			return super.equals(obj);
		} else {
			return false;
		}
	}

	/**
	 * Returns the hash code for this object.
	 */
	@Override
	public int hashCode() {
		// Stays consistent with equals by using only superclass state.
		return super.hashCode();
	}
}
