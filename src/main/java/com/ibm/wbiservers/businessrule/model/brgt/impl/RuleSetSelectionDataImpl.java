package com.ibm.wbiservers.businessrule.model.brgt.impl;

import com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage;
import com.ibm.wbiservers.businessrule.model.brgt.RuleSetSelectionData;
import com.ibm.wbiservers.common.repository.IRepository;

import org.eclipse.emf.ecore.EClass;

/**
 * Selection data whose rule logic is a rule set, loaded from the repository by its QName
 * (artifact type IRepository.ARTIFACT_TYPE_RULESET).
 */
public class RuleSetSelectionDataImpl extends RepositorySelectionDataImpl implements RuleSetSelectionData {

	protected RuleSetSelectionDataImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return BrgtPackage.eINSTANCE.getRuleSetSelectionData();
	}

	/**
	 * Makes load ask the repository for a rule set under the namespace and local part of the
	 * QName.
	 */
	protected String getArtifactType() {
		return IRepository.ARTIFACT_TYPE_RULESET;
	}

} //RuleSetSelectionDataImpl
