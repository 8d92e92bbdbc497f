package com.ibm.wbiservers.businessrule.model.brgt.impl;

import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbit.br.core.model.RuleLogic;

import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * Selection data whose rule logic is loaded from the repository by its QName, as an artifact of
 * the type the subclass names (a rule set or a decision table).
 */
abstract class RepositorySelectionDataImpl extends BusinessRuleSelectionDataImpl {

	protected RepositorySelectionDataImpl() {
		super();
	}

	/** The repository artifact type of the rule logic. */
	protected abstract String getArtifactType();

	public RuleLogic loadBusinessRule(BusinessRuleGroupTable brgt) {
		return load(brgt, RepositoryHelper.getRepository(), true);
	}

	public RuleLogic loadBusinessRule(BusinessRuleGroupTable brgt, IRepository rep) {
		return load(brgt, rep, true);
	}

	public RuleLogic loadBusinessRuleNoTransaction(BusinessRuleGroupTable brgt) {
		return load(brgt, RepositoryHelper.getRepository(), false);
	}

	public RuleLogic loadBusinessRuleNoTransaction(BusinessRuleGroupTable brgt, IRepository rep) {
		return load(brgt, rep, false);
	}

	/**
	 * Outside the runtime (a table without runtime data) nothing is loaded. With transaction the
	 * lookup runs between begin and commit of the repository, otherwise in the caller's.
	 */
	private RuleLogic load(BusinessRuleGroupTable brgt, IRepository repository, boolean transaction) {
		if (brgt.inRuntimeEnv() == false) {
			return null;
		}

		Object qname = getBusinessRuleName();

		// A record without a QName loads nothing and leaves the cached rule logic unchanged.
		if (qname == null) return null;

		String brTNS = XMLTypeUtil.getQNameNamespaceURI(qname);
		String brName = XMLTypeUtil.getQNameLocalPart(qname);
		String brType = getArtifactType();

		if (transaction) {
			repository.begin();
		}
		// The result replaces the cached rule logic, even when the repository returns null.
		businessRule = (RuleLogic) repository.getArtifact(brType, brTNS, brName);
		if (transaction) {
			repository.commit();
		}

		return businessRule;
	}

} //RepositorySelectionDataImpl
