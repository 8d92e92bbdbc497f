/*
 * Walks a rule set depth-first and hands each element to an overridable visit hook: first its
 * local variables, then the rules of its first rule block, then each template and the single rule
 * inside it. Every hook returns true by default, so a subclass overrides only the hooks it needs.
 * A false from any hook stops the whole walk at once, and the public accept returns false. Rules
 * reached through a template carry the template name as refName, while rules in the block carry
 * their own label.
 */
package com.ibm.wbiservers.brules.br.core.util;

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
 * Traverses a physical rule set and allows the creation of visitors.
 */
public class RuleSetVisitor
{
    public static final String copyright = "Licensed Material - Property of Example Corporation  5724-I66 (C) Copyright Example Corporation 2005, 2008 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
            + "restricted by GSA ADP Schedule Contract with Example Corporation.".intern();

    /**
     * The order is fixed: variables, then rules, then templates. A false from an earlier stage
     * means the later stages are never visited.
     */
    public boolean accept(RuleSet rs)
    {
        // visit all of the variables
        if (!acceptVariables(rs.getLocal()))
        {
            return false;
        }

        // visit all of the rules
        if (!accept((RuleBlock) rs.getRuleBlock().get(0)))
        {
            return false;
        }

        // visit the templates
        if (!acceptTemplates(rs.getTemplate()))
        {
            return false;
        }

        return true;
    }

    private boolean acceptVariables(List list)
    {
        Iterator iter = list.iterator();
        while (iter.hasNext())
        {
            Variable v = (Variable) iter.next();
            if (!visit(v))
            {
                return false;
            }
        }
        return true;
    }

    private boolean accept(RuleBlock block)
    {
        Iterator iter = block.getRule().iterator();
        while (iter.hasNext())
        {
            Rule rule = (Rule) iter.next();
            // The rule's label is the refName for the rule and for everything beneath it.
            if (!accept(rule, rule.getLabel()))
            {
                return false;
            }
        }
        return true;
    }

    private boolean acceptTemplates(List list)
    {
        Iterator iter = list.iterator();
        while (iter.hasNext())
        {
            RuleTemplate t = (RuleTemplate) iter.next();
            if (!accept(t))
            {
                return false;
            }
        }
        return true;
    }

    private boolean accept(RuleTemplate t)
    {
        if (!visit(t)) return false;
        
        // The template name, not a rule label, becomes the refName for the template's rule and its
        // parts.
        return accept(t.getRule(), t.getName());
    }

    private boolean accept(Rule rule, String refName)
    {
        // The rule itself is visited before its condition and actions, so a false here skips its
        // children and ends the walk.
        if (!visit(rule, refName)) return false;
        
        // Only an IfThenRule has a condition, and its if-part is walked before its then-block.
        if ((rule instanceof IfThenRule) && !accept(((IfThenRule) rule).getIf(), refName))
        {
            return false;
        }
        ActionBlock block = null;
        if (rule instanceof IfThenRule)
        {
            block = ((IfThenRule) rule).getThen();
        }
        else if (rule instanceof AssertionRule)
        {
            block = ((AssertionRule) rule).getAssert();
        }
        // A rule that is neither an IfThenRule nor an AssertionRule leaves block null, so the walk
        // goes no further than visit(rule).
        if (block != null && !accept(block, refName))
        {
            return false;
        }
        return true;
    }
    
    private boolean accept(Condition cond, String refName)
    {
        return accept(cond.getConditionExpression(), refName);
    }

    /**
     * Recurses through logical expressions down to BooleanExpression leaves, which are the only
     * condition parts passed to a hook; the And, Or and Not nodes are never visited themselves.
     * The children of And and Or are walked the same way, in list order.
     */
    private boolean accept(ConditionExpression cExpr, String refName)
    {
        if (cExpr instanceof BooleanExpression)
        {
            return visit((BooleanExpression)cExpr, refName);
        }
        else if (cExpr instanceof LogicalExpression)
        {
            if (cExpr instanceof LogicalAndExpression)
            {
                Iterator iter = ((LogicalAndExpression) cExpr).getConditionExpression()
                        .iterator();
                while (iter.hasNext())
                {
                    if (!accept((ConditionExpression) iter.next(), refName))
                    {
                        return false;
                    }
                }
            }
            else if (cExpr instanceof LogicalOrExpression)
            {
                Iterator iter = ((LogicalOrExpression) cExpr).getConditionExpression()
                        .iterator();
                while (iter.hasNext())
                {
                    if (!accept((ConditionExpression) iter.next(), refName))
                    {
                        return false;
                    }
                }
            }
            else if (cExpr instanceof LogicalNotExpression)
            {
                // Not wraps one inner expression, and that expression's result is returned
                // directly.
                return accept(((LogicalNotExpression) cExpr).getInnerExpression(), refName);
            }
        }
        // Any other expression type, and any And or Or node whose children all pass, counts as
        // success.
        return true;
    }

    private boolean accept(ActionBlock block, String refName)
    {
        // The invocation, if present, is visited before the block's action expressions.
        Invoke invoke = block.getInvocation();
        if (invoke != null)
        {
            if (!visit(invoke, refName))
            {
                return false;
            }
        }

        Iterator iter = block.getAction().iterator();
        while (iter.hasNext())
        {
            Expression exp = (Expression) iter.next();
            if (!visit(exp, refName))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Default hooks: each returns true so the walk continues. Override one to inspect that
     * element, or return false to stop the traversal.
     */
    public boolean visit(Variable v)
    {
        return true;
    }

    public boolean visit(Rule r, String refName)
    {
        return true;
    }

    public boolean visit(BooleanExpression e, String refName)
    {
        return true;
    }

    public boolean visit(Expression e, String refName)
    {
        return true;
    }

    public boolean visit(Invoke i, String refName)
    {
        return true;
    }

    public boolean visit(RuleTemplate t)
    {
        return true;
    }

}
