/*
 * Walks a rule set in a fixed order: local variables, then the rules of the first rule block, then
 * each template and its rule. An overridable visit hook is called for each variable, rule, boolean
 * expression, invocation, action expression and template. Any hook can return false to stop the
 * walk, and the false passes straight up so that accept(RuleSet) returns false. Rules in the block
 * receive their own label as refName, while a template's rule receives the template name.
 */
package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.AssertionRule;
import com.ibm.wbit.br.core.model.BooleanExpression;
import com.ibm.wbit.br.core.model.Condition;
import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.IfThenRule;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.LogicalAndExpression;
import com.ibm.wbit.br.core.model.LogicalExpression;
import com.ibm.wbit.br.core.model.LogicalNotExpression;
import com.ibm.wbit.br.core.model.LogicalOrExpression;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleBlock;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.ibm.wbit.br.core.model.Variable;

import java.util.Iterator;
import java.util.List;

/**
 * A simple visitor to allow more specific "accept" actions on the model.
 */
public class RuleSetVisitor {
	
    public static final String copyright = "Licensed Material - Property of ExampleCo "
        + " 5724-I66 (C) Copyright ExampleCo Corporation 2005, 2011 - All Rights Reserved. Note to "
        + "U.S. Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule "
        + "Contract with ExampleCo Corp."; 
    
    /**
     * Only the first rule block is walked; an empty rule block list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public boolean accept(RuleSet rs) {
    	if (!acceptVariables(rs.getLocal()))
    		return false;
    	if (!accept((RuleBlock)rs.getRuleBlock().get(0)))
    		return false;
    	if (!acceptTemplates(rs.getTemplate()))
    		return false;
    	return true;
    }
	
	private boolean acceptVariables(List list) {
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			Variable v = (Variable) iter.next();
			if (!visit(v))
				return false;
		}
		return true;
	}
	
	private boolean accept(RuleBlock block) {
		for (Iterator iter = block.getRule().iterator(); iter.hasNext();) {
			Rule rule = (Rule) iter.next();
			if (!accept(rule, rule.getLabel()))
				return false;
		}
		return true;
	}
	
	private boolean acceptTemplates(List list) {
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			RuleTemplate t = (RuleTemplate) iter.next();
			if (!accept(t))
				return false;
		}
		return true;
	}
	
	private boolean accept(RuleTemplate t) {
		if (!visit(t))
			return false;
		return accept(t.getRule(),t.getName());
	}
	
	/**
	 * The rule hook runs before the rule's parts. An if-then rule then visits its condition and
	 * its then block, an assertion rule visits only its assert block, and other rule kinds stop
	 * after the hook. A null block is skipped.
	 */
	private boolean accept(Rule rule, String refName) {
		if (!visit(rule, refName))
			return false;
		if (rule instanceof IfThenRule) {
			if (!accept(((IfThenRule)rule).getIf(), refName))
				return false;
		}
		ActionBlock block = null;
		if (rule instanceof IfThenRule)  {
			block = ((IfThenRule)rule).getThen();
		} else if (rule instanceof AssertionRule) {
			block = ((AssertionRule)rule).getAssert();
		}
		
		if (block != null) {
			if (!accept(block,refName))
				return false;
		}
		return true;
	}

	private boolean accept(Condition cond, String refName) {
		return accept(cond.getConditionExpression(),refName);
	}
	
	/**
	 * Recurses through and, or and not nodes but calls a hook only on boolean leaves; the logical
	 * nodes themselves get none, and any other expression kind is passed over.
	 */
	private boolean accept(ConditionExpression cExpr, String refName) {
		if (cExpr instanceof BooleanExpression) {
			if (!visit((BooleanExpression)cExpr,refName))
				return false;
		} else if (cExpr instanceof LogicalExpression) {
			if (cExpr instanceof LogicalAndExpression) {
				for (Iterator iter = ((LogicalAndExpression)cExpr).getConditionExpression().iterator(); iter.hasNext();) {
					ConditionExpression inner = (ConditionExpression) iter.next();
					if (!accept(inner,refName)) {
						return false;
					}
				}
			} else if (cExpr instanceof LogicalOrExpression) {
				for (Iterator iter = ((LogicalOrExpression)cExpr).getConditionExpression().iterator(); iter.hasNext();) {
					ConditionExpression inner = (ConditionExpression) iter.next();
					if (!accept(inner,refName)) {
						return false;
					}
				}		
			} else if (cExpr instanceof LogicalNotExpression) {
				ConditionExpression inner = ((LogicalNotExpression)cExpr).getInnerExpression();
				if (!accept(inner,refName))
					return false;
			}
		}
		return true;
	}

	/**
	 * The invocation, when present, is visited before the action expressions, which follow in list
	 * order.
	 */
	private boolean accept(ActionBlock block, String refName) {
		Invoke invoke = block.getInvocation();
		if (invoke != null) {
			if (!visit(invoke,refName))
				return false;
		}
		for (Iterator iter = block.getAction().iterator(); iter.hasNext();) {
			Expression exp = (Expression) iter.next();
			if (!visit(exp,refName))
				return false;
		}
		return true;
	}

	/**
	 * Visit a Variable.
	 * @param v
	 */
	public boolean visit(Variable v) {
		return true;
	}
	
	/**
	 * Like every default hook, this returns true so the walk continues; subclasses override hooks
	 * to act on nodes or to stop the walk.
	 */
	public boolean visit(Rule r, String refName) {
		return true;
	}
	
	public boolean visit(BooleanExpression e, String refName) {
		return true;
	}
	
	public boolean visit(Expression e, String refName) {
		return true;
	}
	
	public boolean visit(Invoke i, String refName) {
		return true;
	}
	
	public boolean visit(RuleTemplate t) {
		return true;
	}

}
