/*
 * Converts a decision table held as an EMF model into repository objects created through a
 * RepositorySession, each under a fresh unique URI in the instance namespace. process creates the
 * empty repository decision table and passes it, with its EMF source, to the inherited
 * processRuleLogic. The add methods attach the init template, the init rule and the tree block.
 * Inside the tree block, the shared condition and action term definitions are converted first and
 * recorded in identity-keyed mapping lists. The decision tree is then built by depth-first
 * recursion that finds parents, definitions and value definitions through those lists, so the
 * lists are shared state and the conversion order matters.
 */
package com.ibm.wbiservers.brules.shredder;

import com.ibm.bpmspi.repository.RepositorySession;
import com.ibm.wbiservers.brules.BRulesConstants;
import com.ibm.wbiservers.brules.model.IActionNode;
import com.ibm.wbiservers.brules.model.ICaseEdge;
import com.ibm.wbiservers.brules.model.IConditionNode;
import com.ibm.wbiservers.brules.model.IDecisionTable;
import com.ibm.wbiservers.brules.model.IInvoke;
import com.ibm.wbiservers.brules.model.IParameterValue;
import com.ibm.wbiservers.brules.model.IPartialExpression;
import com.ibm.wbiservers.brules.model.IPartialExpressionTemplate;
import com.ibm.wbiservers.brules.model.IRule;
import com.ibm.wbiservers.brules.model.IRuleTemplate;
import com.ibm.wbiservers.brules.model.ITemplateInstanceExpression;
import com.ibm.wbiservers.brules.model.ITreeAction;
import com.ibm.wbiservers.brules.model.ITreeActionTermDefinition;
import com.ibm.wbiservers.brules.model.ITreeBlock;
import com.ibm.wbiservers.brules.model.ITreeConditionDefinition;
import com.ibm.wbiservers.brules.model.ITreeConditionTermDefinition;
import com.ibm.wbiservers.brules.model.ITreeConditionValueDefinition;
import com.ibm.wbiservers.brules.model.ITreeNode;
import com.ibm.wbiservers.brules.model.SchemeOntology;
import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.TemplateInstanceExpression;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionTerm;
import com.ibm.wbit.br.core.model.TreeConditionValue;
import com.ibm.wbit.br.core.model.TreeNode;
import com.webify.wsf.support.uri.CUri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class is an artifact handler for the Decision Table resource.
 *
 */
public class DecisionTableArtifactHandler extends RuleLogicArtifactHandler {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";
    private static final String CLASS_NAME = DecisionTableArtifactHandler.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME,"com.ibm.wbiservers.brules.BrulesPIIMessages");
    
    /**
     * Each of the four lists pairs an EMF object with the repository object made from it. Entries
     * are appended as conversions run and searched by reference identity, so a later step reuses
     * an object built earlier instead of creating a second one.
     */
    protected List<ActionTermDefMapping> actionTermDefMap = new ArrayList<ActionTermDefMapping>(20);
    /**
     * Filled as each tree node is created, before that node's children are built.
     */
    protected List<TreeNodeMapping> treeNodeMap = new ArrayList<TreeNodeMapping>(20);
    /**
     * Filled by createTreeConditionDefinition and read by condition nodes and case edges.
     */
    protected List<TreeConditionDefMapping> treeCondDefMap = new ArrayList<TreeConditionDefMapping>(20);
    /**
     * Filled by createTreeConditionValueDefinition and read by createCaseEdge.
     */
    protected List<TreeConditionValueDefMapping> treeCondValueDefMap = new ArrayList<TreeConditionValueDefMapping>(20);
    
	public DecisionTableArtifactHandler(BRulesArtifactInfo dtInfo,
			ArtifactContainer container, RepositorySession repSession,
			CreatedObjectContainer createdObjs) {
		super(dtInfo, container, repSession, createdObjs);
	}

	public void process() {
		final String methodName = "process";
		logger.entering(CLASS_NAME, "process");

		// The cast requires the artifact info to carry a decision Table.
		Table emfDecisionTable = (Table) ruleLogicInfo.getEmfObject();
        IDecisionTable dtable = (IDecisionTable) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.DECISION_TABLE_CURI);
        
        processRuleLogic(emfDecisionTable, dtable);
        
 		logger.exiting(CLASS_NAME, "process");
	}
	
	/**
	 * Converts the optional init template through the inherited createRuleTemplate. With no EMF
	 * init template, dtable is left unchanged.
	 */
	protected void addInitRuleTemplate(IDecisionTable dtable, Table emfDTable) {
        RuleTemplate emfInitTemplate = emfDTable.getInitTemplate();

        if (emfInitTemplate != null) {
            IRuleTemplate initTemplate = createRuleTemplate(emfInitTemplate);
            dtable.setInitRuleTemplate(initTemplate);
        }
	}

	protected void addInitRule(IDecisionTable dtable, Table emfDTable) {
        Rule emfInitRule = emfDTable.getInitRule();

        if (emfInitRule != null) {
        	// The one-element template list is read from dtable, not from the EMF model.
        	// addInitRuleTemplate must therefore run first for createRule to receive the converted
        	// init template.
        	List<IRuleTemplate> templates = new ArrayList<IRuleTemplate>(1);
        	templates.add(dtable.getInitRuleTemplate());
            
            IRule initRule = createRule(emfInitRule, templates);
            dtable.setInitRule(initRule);
        }
	}
	
	protected void addTreeBlock(IDecisionTable dtable, Table emfDTable) {
		TreeBlock emfTreeBlock = emfDTable.getTreeBlock();
		// The tree block is created in the repository session and attached to dtable once it is
		// built.
		ITreeBlock treeBlock = (ITreeBlock) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.TREE_BLOCK_CURI);
		
		// Condition definitions are converted before the tree is built. Condition nodes and case
		// edges find their definitions and value definitions only through treeCondDefMap and
		// treeCondValueDefMap.
		List<TreeCondition> emfTreeConditionDefList = emfTreeBlock.getConditionDefinitions();
		for(TreeCondition emfTreeCondDef : emfTreeConditionDefList) {
			ITreeConditionDefinition treeCondDef = createTreeConditionDefinition(emfTreeCondDef);
			treeBlock.addSharedTreeConditionDefs(treeCondDef);
		}
		
		// Action term definitions also come before the tree, so that createTreeAction can find
		// them in actionTermDefMap.
		List<TreeActionTerm> emfTreeActionTermDefList = emfTreeBlock.getActionTermDefinitions();
		for(TreeActionTerm emfTreeActionTermDef : emfTreeActionTermDefList) {
			ITreeActionTermDefinition treeActionTermDef = createTreeActionTermDefinition(emfTreeActionTermDef);
			treeBlock.addSharedTreeActionTermDefs(treeActionTermDef);
		}
		
		// The whole tree is built from the root by recursion, and createTree copies each node's
		// level.
		TreeNode emfRootNode = emfTreeBlock.getRootNode();
		ITreeNode rootNode = createTree(emfRootNode);
		treeBlock.setRootNode(rootNode);
		dtable.setTreeBlock(treeBlock);
	}
	
	/**
	 * Builds one shared condition definition: it copies the default-case-required flag, converts
	 * the term definition, then converts each value definition in list order, and finally
	 * registers the pair.
	 */
	protected ITreeConditionDefinition createTreeConditionDefinition(TreeCondition emfTreeCondDef) {
		ITreeConditionDefinition treeCondDef = (ITreeConditionDefinition) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.TREE_CONDITION_DEFINITION_CURI);
		treeCondDef.setDefaultCaseRequired(emfTreeCondDef.isDefaultCaseRequired());
		
		TreeConditionTerm emfTreeCondTerm = emfTreeCondDef.getTermDefinition();
		// The term definition is set on treeCondDef before the value definitions are built.
		// createTreeConditionValueDefinition reads the value templates back through
		// treeCondDef.getTreeConditionTermDefinition().
		ITreeConditionTermDefinition treeCondTermDef = createTreeConditionTermDefinition(emfTreeCondTerm);
		treeCondDef.setTreeConditionTermDefinition(treeCondTermDef);
		
		List<TreeConditionValue> emfValueDefList = emfTreeCondDef.getValueDefinitions();
		for(TreeConditionValue emfValueDef : emfValueDefList) {
			ITreeConditionValueDefinition valueDef = createTreeConditionValueDefinition(emfValueDef, treeCondDef);
			treeCondDef.addValueDefinitions(valueDef);
		}
		
		// Registering the pair lets createConditionNode and createCaseEdge reuse this definition.
		// The value definitions above have already registered their own pairs.
		TreeConditionDefMapping mapping = new TreeConditionDefMapping();
		mapping.emfTreeCondition = emfTreeCondDef;
		mapping.treeConditionDef = treeCondDef;
		treeCondDefMap.add(mapping);
		
		return treeCondDef;
	}
	
	/**
	 * Builds the term part of a condition definition: an optional term expression, an optional
	 * term template, the value templates in list order and an optional term template instance.
	 */
	protected  ITreeConditionTermDefinition createTreeConditionTermDefinition(TreeConditionTerm emfTreeCondTerm) {
		ITreeConditionTermDefinition treeCondTermDef = (ITreeConditionTermDefinition) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.TREE_CONDITION_TERM_DEFINITION_CURI);
		
		PartialExpression emfTermExpression = emfTreeCondTerm.getTermExpression();
		if(emfTermExpression != null) {
			// Same conversion as createPartialExpression, done inline: only the getValue_2 text is
			// copied.
			IPartialExpression termExpression = (IPartialExpression) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.PARTIAL_EXPRESSION_CURI);
			termExpression.setValue(emfTermExpression.getValue_2());
			treeCondTermDef.setTermExpression(termExpression);
		}
		
		PartialExpressionTemplate emfTermTemplate = emfTreeCondTerm.getTermTemplate();
		// Declared outside the if so that the term template instance below can be resolved against
		// it.
		IPartialExpressionTemplate termTemplate = null;
		if(emfTermTemplate != null) {
			termTemplate = createPartialExpressionTemplate(emfTermTemplate);
			treeCondTermDef.setTermTemplate(termTemplate);
		}
		
		List<PartialExpressionTemplate> emfValueTemplateList = emfTreeCondTerm.getValueTemplates();
		for(PartialExpressionTemplate emfValueTemplate : emfValueTemplateList) {
			IPartialExpressionTemplate valueTemplate = createPartialExpressionTemplate(emfValueTemplate);
			treeCondTermDef.addValueTemplates(valueTemplate);
		}
		
		TemplateInstanceExpression emfTermTemplateInstance = emfTreeCondTerm.getTermTemplateInstance();
		if(emfTermTemplateInstance != null) {
			// The instance is matched by name only against the term template built above, not
			// against the value templates.
			List<IPartialExpressionTemplate> templates = new ArrayList<IPartialExpressionTemplate>(1);
			templates.add(termTemplate);
			ITemplateInstanceExpression termTemplateInstance = createTemplateInstanceExpression(emfTermTemplateInstance, templates);
			treeCondTermDef.setTermTemplateInstance(termTemplateInstance);
		}
		return treeCondTermDef;
	}
	
	/**
	 * Copies the template's id, name, display name and description. The EMF web presentation
	 * becomes the user presentation and isSyncDisplayName sets the sync flag. The expression and
	 * the invocation are each converted only when present, the invocation through the inherited
	 * createInvoke.
	 */
	protected IPartialExpressionTemplate createPartialExpressionTemplate(PartialExpressionTemplate emfPartialExpTemplate) {
		IPartialExpressionTemplate pet = (IPartialExpressionTemplate) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.PARTIAL_EXPRESSION_TEMPLATE_CURI);
	    pet.setId(emfPartialExpTemplate.getId());
	    pet.setTemplateName(emfPartialExpTemplate.getName());
	    pet.setDisplayName(emfPartialExpTemplate.getDisplayName());
	    pet.setDescription(emfPartialExpTemplate.getDescription());
	    pet.setSyncNameAndDisplayName(emfPartialExpTemplate.isSyncDisplayName());
	    pet.setUserPresentation(emfPartialExpTemplate.getWebPresentation());
	    PartialExpression emfPartialExpression = emfPartialExpTemplate.getExpression();
	    if ( emfPartialExpression != null ) {
	        IPartialExpression pe = createPartialExpression(emfPartialExpression);
	        pet.setExpression(pe);
	    }
	    Invoke emfInvoke = emfPartialExpTemplate.getInvocation();
	    if ( emfInvoke != null ) {
	        IInvoke invoke = createInvoke(emfInvoke);
	        pet.setInvoke(invoke);
	    }
	    return pet;
	}

	/**
	 * Copies only the getValue_2 text into a new repository partial expression.
	 */
	protected IPartialExpression createPartialExpression(PartialExpression emfPartialExpression) {
		IPartialExpression pe = (IPartialExpression) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.PARTIAL_EXPRESSION_CURI);
		pe.setValue(emfPartialExpression.getValue_2());
		return pe;
	}
	
	/**
	 * Links the instance to one of the supplied, already-converted templates by matching the EMF
	 * template reference's name. It then converts the parameter values.
	 */
	protected ITemplateInstanceExpression createTemplateInstanceExpression(TemplateInstanceExpression emfTemplateInstanceExpression, Collection<IPartialExpressionTemplate> templates) {
        ITemplateInstanceExpression tie = (ITemplateInstanceExpression) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.TEMPLATE_INSTANCE_EXPRESSION_CURI);
        String emfTemplateName = emfTemplateInstanceExpression.getTemplateRef().getName();
        IPartialExpressionTemplate foundTemplate = null;
        // Linear search where the first match wins. With templates named x, y, y and a reference
        // to y, the first y is chosen.
        for (IPartialExpressionTemplate template : templates) {
            if (emfTemplateName.equals(template.getTemplateName())) {
            	foundTemplate = template;
                break;
            }
        }
        
        // If no template carries the referenced name, the expression is left without a template,
        // but its parameter values below are still converted.
        if (foundTemplate != null) {
            tie.setTemplate(foundTemplate);
        }
        
        // Parameter values are converted by the inherited createParameterValue and added in EMF
        // list order.
        List<ParameterValue> emfParmValueList = emfTemplateInstanceExpression.getParameterValue();
        for(ParameterValue emfParmValue : emfParmValueList) {
        	IParameterValue parmValue = createParameterValue(emfParmValue);
        	tie.addParameterValues(parmValue);
        }
        
        return tie;
    }
    
	/**
	 * Converts one allowed value of a condition. The optional value expression is copied, and an
	 * optional template instance is resolved against the value templates of the owning condition.
	 */
	protected ITreeConditionValueDefinition createTreeConditionValueDefinition(TreeConditionValue emfValueDef, ITreeConditionDefinition treeCondDef) {
		ITreeConditionValueDefinition treeCondValueDef = (ITreeConditionValueDefinition) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.TREE_CONDITION_VALUE_DEFINITION_CURI);
		treeCondValueDef.setUserPresentation(emfValueDef.getValueWebPresentation());
		PartialExpression emfValueExpression = emfValueDef.getValueExpression();
		if(emfValueExpression != null) {
			IPartialExpression valueExpression = createPartialExpression(emfValueExpression);
			treeCondValueDef.setValueExpression(valueExpression);
		}
		
		TemplateInstanceExpression emfValueTemplateInstance = emfValueDef.getValueTemplateInstance();
		if(emfValueTemplateInstance != null) {
			// The value templates belong to the owning condition's term definition, which
			// createTreeConditionDefinition sets before calling here.
			ITemplateInstanceExpression valueTemplateInstance = createTemplateInstanceExpression(emfValueTemplateInstance, treeCondDef.getTreeConditionTermDefinition().getValueTemplates());
			treeCondValueDef.setValueTemplateInstance(valueTemplateInstance);
		}
		
		// Recorded so that createCaseEdge can map an EMF edge's value reference to this exact
		// definition.
		TreeConditionValueDefMapping mapping = new TreeConditionValueDefMapping();
		mapping.emfTreeConditionValue = emfValueDef;
		mapping.treeConditionValueDef = treeCondValueDef;
		treeCondValueDefMap.add(mapping);
		
		return treeCondValueDef;
	}
	
	/**
	 * Builds one shared action term definition from its presentation, its not-applicable flag, its
	 * term expression and its value templates.
	 */
	protected ITreeActionTermDefinition createTreeActionTermDefinition(TreeActionTerm emfTreeActionTermDef) {
		ITreeActionTermDefinition treeActionTermDef = (ITreeActionTermDefinition)repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.TREE_ACTION_TERM_DEFINITION_CURI);
		treeActionTermDef.setUserPresentation(emfTreeActionTermDef.getTermWebPresentation());
		treeActionTermDef.setTermNotApplicable(emfTreeActionTermDef.isTermNotApplicable());
		
		// Unlike the condition term, the term expression here is converted without a null check.
		PartialExpression emfTermExpression = emfTreeActionTermDef.getTermExpression();		
		IPartialExpression termExpression = createPartialExpression(emfTermExpression);
		treeActionTermDef.setTermExpression(termExpression);
		
		List<PartialExpressionTemplate> emfValueTemplateList = emfTreeActionTermDef.getValueTemplates();
		for(PartialExpressionTemplate emfValueTemplate : emfValueTemplateList) {
			IPartialExpressionTemplate valueTemplate = createPartialExpressionTemplate(emfValueTemplate);
			treeActionTermDef.addValueTemplates(valueTemplate);
		}
		
		// Recorded so that createTreeAction can resolve an action's term definition reference.
		ActionTermDefMapping mapping = new ActionTermDefMapping();
		mapping.emfTreeActionTerm = emfTreeActionTermDef;
		mapping.treeActionTermDef = treeActionTermDef;		
		actionTermDefMap.add(mapping);
		
		return treeActionTermDef;
	}
	
	/**
	 * Dispatches on the runtime EMF type; only ConditionNode and ActionNode are handled. The level
	 * is copied after either branch. createConditionNode and createCaseEdge call back into this
	 * method, which gives a depth-first build of the tree.
	 */
	protected ITreeNode createTree(TreeNode emfTreeNode) {
		ITreeNode result = null;
		
		if ( emfTreeNode instanceof ConditionNode) {
			result = createConditionNode((ConditionNode)emfTreeNode); 
        }else if (emfTreeNode instanceof ActionNode) {
        	result = createActionNode((ActionNode)emfTreeNode);
        }
		result.setLevel(emfTreeNode.getLevel());
		return result;
	}
	
	protected IConditionNode createConditionNode(ConditionNode emfCondNode) {
		IConditionNode condNode = (IConditionNode) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.CONDITION_NODE_CURI);
		// The node is registered before any child is built. Children call findeWSRRTreeNode on
		// their EMF parent, and the cast to IConditionNode relies on finding this node.
		TreeNodeMapping mapping = new TreeNodeMapping();
		mapping.emfTreeNode = emfCondNode;
		mapping.treeNode = condNode;
		treeNodeMap.add(mapping);
		
		// For the root, the EMF parent is null and no parent is set. Otherwise the parent was
		// converted earlier in the same descent and is already in treeNodeMap.
		ConditionNode emfParentNode = emfCondNode.getParentNode();
		if(emfParentNode != null) {
			condNode.setParentNode((IConditionNode)findeWSRRTreeNode(emfParentNode));
		}
		
		// The default branch is built before the condition definition is resolved and before the
		// case edges, so its subtree is created and registered first.
		TreeNode emfDefaultCase = emfCondNode.getDefault();
		if(emfDefaultCase != null) {
			ITreeNode defaultCase = createTree(emfDefaultCase);
			condNode.setDefaultCase(defaultCase);
		}
		
		TreeCondition emfTreeCondition = emfCondNode.getConditionDefinition();
		// Resolved by identity from treeCondDefMap, which addTreeBlock fills before building the
		// tree. The node also takes its term definition straight from that definition.
		ITreeConditionDefinition treeCondDef = findeWSRRTreeConditionDefinition(emfTreeCondition);
		condNode.setConditionDefinition(treeCondDef);
		condNode.setTermDef(treeCondDef.getTreeConditionTermDefinition());
		
		// Each edge builds its own child subtree, so edges and their subtrees are created in EMF
		// list order.
		List<CaseEdge> emfCaseEdgeList = emfCondNode.getEdges();
		for(CaseEdge emfCaseEdge : emfCaseEdgeList) {
			ICaseEdge caseEdge = createCaseEdge(emfCaseEdge, condNode);
			condNode.addCaseEdges(caseEdge);
		}
		
		return condNode;
	}
	
	/**
	 * Builds one branch of a condition node. It links the edge to shared definitions rather than
	 * copying them, then recurses into the child.
	 */
	protected ICaseEdge createCaseEdge(CaseEdge emfCaseEdge, IConditionNode condNode) {
		ICaseEdge caseEdge = (ICaseEdge) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.CASE_EDGE_CURI);
		// Back-reference to the owning node, which is already registered when the edge is built.
		caseEdge.setConditionNode(condNode);
		
		TreeCondition emfTreeCondition = emfCaseEdge.getConditionDefinition();
		ITreeConditionDefinition treeCondDef = findeWSRRTreeConditionDefinition(emfTreeCondition);
		caseEdge.setConditionDefinition(treeCondDef);
		
		// The value definition was registered by createTreeConditionValueDefinition. This lookup
		// reuses the object held by the condition definition rather than creating a copy.
		TreeConditionValue emfValueDef = emfCaseEdge.getValueDefinitionRef();
		ITreeConditionValueDefinition valueDef = findeWSRRTreeConditionValueDefinition(emfValueDef);
		caseEdge.setValueDefinition(valueDef);
		
		// Recursion into the child subtree: the edge is complete only after the whole subtree
		// below it is built.
		TreeNode emfChildNode = emfCaseEdge.getChildNode();
		ITreeNode childNode = createTree(emfChildNode);
		caseEdge.setChildNode(childNode);
		return caseEdge;
	}
	
	/**
	 * Builds an action node with no child edges. It registers the node, links it to its
	 * already-converted parent and converts its tree actions in list order.
	 */
	protected IActionNode createActionNode(ActionNode emfActionNode) {
		IActionNode actionNode = (IActionNode) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.ACTION_NODE_CURI);
		TreeNodeMapping mapping = new TreeNodeMapping();
		mapping.emfTreeNode = emfActionNode;
		mapping.treeNode = actionNode;
		treeNodeMap.add(mapping);
		
		ConditionNode emfParentNode = emfActionNode.getParentNode();
		if(emfParentNode != null) {
			actionNode.setParentNode((IConditionNode)findeWSRRTreeNode(emfParentNode));
		}
		
		List<TreeAction> emfTreeActionList = emfActionNode.getTreeActions();
		for(TreeAction emfTreeAction : emfTreeActionList) {
			ITreeAction treeAction = createTreeAction(emfTreeAction);
			actionNode.addTreeActions(treeAction);
		}
		return actionNode;
	}
	
	/**
	 * Converts one action cell: the not-applicable flag and presentation are copied, the term
	 * definition is looked up, and the optional value expression, template instance and invocation
	 * are converted.
	 */
	protected ITreeAction createTreeAction(TreeAction emfTreeAction) {
		ITreeAction treeAction = (ITreeAction) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.TREE_ACTION_CURI);
		treeAction.setValueNotApplicable(emfTreeAction.isValueNotApplicable());
		treeAction.setValueUserPresentation(emfTreeAction.getValueWebPresentation());
		
		// The term definition comes from actionTermDefMap. Its value templates are then used to
		// resolve the template instance below.
		ITreeActionTermDefinition termDef = findeWSRRTreeActionTermDef(emfTreeAction.getTermDefinitionRef());	
		treeAction.setTermDefinition(termDef);
		
		PartialExpression emfValueExpression = emfTreeAction.getValueExpression();
		if(emfValueExpression != null) {
			IPartialExpression valueExpression = createPartialExpression(emfValueExpression);
			treeAction.setValueExpression(valueExpression);
		}
		
		TemplateInstanceExpression emfValueTemplateInstance = emfTreeAction.getValueTemplateInstance();
		if(emfValueTemplateInstance != null) {
			ITemplateInstanceExpression valueTemplateInstance = createTemplateInstanceExpression(emfValueTemplateInstance, termDef.getValueTemplates());
			treeAction.setValueTemplateInstance(valueTemplateInstance);
		}
		
		// The optional invocation is converted by the inherited createInvoke.
		Invoke emfValueInvoke = emfTreeAction.getValueInvocation();
		if(emfValueInvoke != null) {
			IInvoke valueInvoke = createInvoke(emfValueInvoke);
			treeAction.setValueInvocation(valueInvoke);
		}
		return treeAction;
	}
	
	/**
	 * Linear scan that compares by reference (==), not equals, so only the exact EMF object
	 * converted earlier matches. It returns null when none was registered.
	 */
	protected ITreeActionTermDefinition findeWSRRTreeActionTermDef(TreeActionTerm emfTreeActionTerm) {
		for (ActionTermDefMapping  mapping : actionTermDefMap) {
			if(mapping.emfTreeActionTerm == emfTreeActionTerm) {
				return mapping.treeActionTermDef;
			}
		}
		return null;
	}
	
	/**
	 * Same identity search over treeNodeMap. A node is found only after its create method has
	 * registered it.
	 */
	protected ITreeNode findeWSRRTreeNode(TreeNode emfTreeNode) {
		for (TreeNodeMapping mapping : treeNodeMap) {
			if(mapping.emfTreeNode == emfTreeNode) {
				return mapping.treeNode;
			}
		}
		return null;
	}
	
	/**
	 * Identity search over treeCondDefMap. It finds only definitions converted by addTreeBlock
	 * before the tree.
	 */
	protected ITreeConditionDefinition findeWSRRTreeConditionDefinition(TreeCondition emfTreeCondition) {
		for (TreeConditionDefMapping  mapping : treeCondDefMap) {
			if(mapping.emfTreeCondition == emfTreeCondition) {
				return mapping.treeConditionDef;
			}
		}
		return null;
	}
	
	/**
	 * Identity search over treeCondValueDefMap. It returns null for a value not converted through
	 * createTreeConditionValueDefinition.
	 */
	protected ITreeConditionValueDefinition findeWSRRTreeConditionValueDefinition(TreeConditionValue emfTreeConditionValue) {
		for (TreeConditionValueDefMapping  mapping : treeCondValueDefMap) {
			if(mapping.emfTreeConditionValue == emfTreeConditionValue) {
				return mapping.treeConditionValueDef;
			}
		}
		return null;
	}
    
	/**
	 * Plain pair records with public fields. One pair is appended for each converted object and
	 * read by the matching finder method.
	 */
	protected class ActionTermDefMapping {
		public TreeActionTerm emfTreeActionTerm = null;
		public ITreeActionTermDefinition treeActionTermDef = null;
	}
    
    protected class TreeNodeMapping {
    	public TreeNode emfTreeNode = null;
    	public ITreeNode treeNode = null;
    }
    
    protected class TreeConditionDefMapping {
    	public TreeCondition emfTreeCondition = null;
    	public ITreeConditionDefinition treeConditionDef = null;
    }
        
    protected class TreeConditionValueDefMapping {
    	public TreeConditionValue emfTreeConditionValue = null;
    	public ITreeConditionValueDefinition treeConditionValueDef = null;
    }

}
