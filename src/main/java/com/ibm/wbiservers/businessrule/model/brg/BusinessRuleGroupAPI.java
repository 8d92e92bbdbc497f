package com.ibm.wbiservers.businessrule.model.brg;

import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The operations a business rule group offers to its users.
 */
public interface BusinessRuleGroupAPI extends EObject {

	/**
	 * The name of the business rule group.
	 */
	String getName();

	/** The table from the cache if loaded, from the repository otherwise. */
	BusinessRuleGroupTable getBusinessRuleGroupTable();

	/**
	 * Names of the operations of the group; each can be passed to getParameterDefsForOperation.
	 */
	List getOperationNames();

	/** Copies of the parameter definitions of the operation. */
	List getParameterDefsForOperation(String operation);

	String getComponentDescription();

	Date getLastModificationDate();

	String getTargetNameSpace();

	/** The table from the repository; null outside the runtime. */
	BusinessRuleGroupTable loadBusinessRuleGroupTable();

	String getPresentationTimezone();

} //BusinessRuleGroupAPI
