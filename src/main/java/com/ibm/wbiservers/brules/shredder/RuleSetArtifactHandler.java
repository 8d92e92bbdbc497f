/*
 * Turns a parsed rule set model into repository objects. process creates a new rule set object
 * under a unique instance URI and hands it, with the source model, to the inherited
 * processRuleLogic. The two protected methods fill a rule set: addRuleTemplates converts and
 * attaches each source template, and addRuleBlock builds one repository block per source block and
 * fills it with converted rules.
 */
package com.ibm.wbiservers.brules.shredder;

import com.ibm.bpmspi.repository.RepositorySession;
import com.ibm.wbiservers.brules.BRulesConstants;
import com.ibm.wbiservers.brules.model.IRule;
import com.ibm.wbiservers.brules.model.IRuleBlock;
import com.ibm.wbiservers.brules.model.IRuleSet;
import com.ibm.wbiservers.brules.model.IRuleTemplate;
import com.ibm.wbiservers.brules.model.SchemeOntology;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleBlock;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.webify.wsf.support.uri.CUri;

import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class is used to shred a ruleset artifact.  
 */
public class RuleSetArtifactHandler extends RuleLogicArtifactHandler {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

	private static final String CLASS_NAME = RuleSetArtifactHandler.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");
	
	/**
	 * Constructor
	 */
	public RuleSetArtifactHandler(BRulesArtifactInfo rsInfo, ArtifactContainer container, RepositorySession repSession, CreatedObjectContainer createdObjs) {
		super(rsInfo, container, repSession, createdObjs);
	}

	/**
	 * This method shreds a ruleset artifact.
	 */
	public void process() {
		final String methodName = "process";
		logger.entering(CLASS_NAME, methodName);
		// The cast throws ClassCastException if the info holds any other model, such as a
		// DocumentRoot that was never unwrapped.
		RuleSet emfRuleSet = (RuleSet)ruleLogicInfo.getEmfObject();
		// A unique URI in the instance namespace gives each processed rule set its own identity in
		// the repository.
		IRuleSet rs = (IRuleSet)repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS),SchemeOntology.Classes.RULE_SET_CURI);
		processRuleLogic(emfRuleSet, rs);
		logger.exiting(CLASS_NAME, methodName);
	}
	/**
	 * This method is used to add rule templates to the ruleset artifact.
	 */
	protected void addRuleTemplates(IRuleSet rs, RuleSet emfRuleSet) {
		List<RuleTemplate> emfRuleTemplateList = emfRuleSet.getTemplate();
		for (RuleTemplate emfRuleTemplate : emfRuleTemplateList) {
			IRuleTemplate ruleTemplate = createRuleTemplate(emfRuleTemplate);
			rs.addRuleTemplates(ruleTemplate);
		}
	}
	/**
	 * This method is used to add rules to the ruleblock of the ruleset artifact.
	 */
	protected void addRuleBlock(IRuleSet rs, RuleSet emfRuleSet, Collection<IRuleTemplate> ruleTemplates) {
		List<RuleBlock> emfRuleBlockList = emfRuleSet.getRuleBlock();
		for (RuleBlock emfRuleBlock : emfRuleBlockList) {
			// Each source block gets a fresh block object, so a rule set with no blocks adds none.
			IRuleBlock ruleBlock = (IRuleBlock)repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.RULE_BLOCK_CURI);
			List<Rule> emfRuleList = emfRuleBlock.getRule();
			for (Rule emfRule : emfRuleList) {
				// The rule is converted with the given template collection passed on to
				// createRule.
				IRule rule = createRule(emfRule, ruleTemplates);
				ruleBlock.addRules(rule);				
			}			
			// The block is attached only after all its rules are added, and an empty source block
			// still yields an empty block.
			rs.addRuleBlocks(ruleBlock);
		}
	}
}
