package com.ibm.wbiservers.businessrule.model.brgt.impl;

import com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage;
import com.ibm.wbiservers.businessrule.model.brgt.DecisionTreeSelectionData;
import com.ibm.wbiservers.common.repository.IRepository;

import org.eclipse.emf.ecore.EClass;

/**
 * Selection data whose rule logic is a decision table, loaded from the repository by its QName
 * (artifact type IRepository.ARTIFACT_TYPE_DTABLE).
 */
public class DecisionTreeSelectionDataImpl extends RepositorySelectionDataImpl implements DecisionTreeSelectionData {

	protected DecisionTreeSelectionDataImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return BrgtPackage.eINSTANCE.getDecisionTreeSelectionData();
	}

	/**
	 * The artifact type that load passes to getArtifact, together with the namespace and local
	 * part of the QName.
	 */
	protected String getArtifactType() {
		return IRepository.ARTIFACT_TYPE_DTABLE;
	}

} //DecisionTreeSelectionDataImpl
