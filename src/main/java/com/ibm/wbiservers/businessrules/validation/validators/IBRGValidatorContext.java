package com.ibm.wbiservers.businessrules.validation.validators;

import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Gives the BRG validator the resources of the artifacts a business rule group refers to, at
 * install time (BRGRuntimeValidatorContext) or in the tooling (BRGValidatorContext).
 */
public interface IBRGValidatorContext {

	/** The resource of the SCA module (sca.module) of the business rule group, or null if it cannot be loaded. */
	Resource getSCAResource(BusinessRuleGroup brg);

	/** The resource of an artifact of the business rule group's module by its path in the module, or null. */
	Resource getModelResource(BusinessRuleGroup brg, String fileName);
}
