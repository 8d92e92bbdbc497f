package com.ibm.wbiservers.brules.mgmt.ruleset.impl;

import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.Rule;
import com.ibm.wbiserver.brules.mgmt.UnmodifiableIterator;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemRuleBlockContainsNoRules;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemRuleNameAlreadyInUse;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemTemplateNotAssociatedWithRuleSet;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleBlock;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSet;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetRule;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleSetTemplateInstanceRule;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbiservers.brules.mgmt.impl.RuleImpl;
import com.ibm.wbit.br.core.model.AssertionRule;
import com.ibm.wbit.br.core.model.IfThenRule;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class represents a mgmt rule block.
 */
public class RuleBlockImpl implements RuleBlock, ChangeLockable {
	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2007.";

	private static final long serialVersionUID = -4653589637013646084L;

	private static final String CLASS_NAME = RuleBlockImpl.class.getName();
	private static Logger logger = Logger.getLogger(RuleBlockImpl.CLASS_NAME,
			"com.ibm.wbiservers.brules.BrulesPIIMessages");

	/**
	 * Rules in the rule block.
	 */
	private List<RuleSetRule> rules = null;
	
	
	/**
	 * The parent ruleset for the rule block.
	 */
	private RuleSet parentRuleSet = null;
	
	/**
	 * Flag to indicate if there has been a change to this rule block
	 * since the last time the changes were published to the EMF model.
	 */
	private boolean hasChangedSinceLastPublish = false;
	
	/**
	 * Flag to indicate if changes are allowed.
	 */
	private boolean changeable = true;

	/**
	 * Create a mgmt RuleBlock from an EMF RuleBlock.
	 *
	 * @param emfRuleBlock The EMF RuleBlock.
	 * @param parentRuleSet The parent RuleSet.
	 */
	public RuleBlockImpl(com.ibm.wbit.br.core.model.RuleBlock emfRuleBlock,
			RuleSet parentRuleSet) {
		
		String methodName = "RuleBlockImpl(emfRuleBlock, RuleSet)";
		logger.entering(RuleBlockImpl.CLASS_NAME, methodName);
		
		this.parentRuleSet = parentRuleSet;

		// Create the mgmt rules.
		List emfRuleList = emfRuleBlock.getRule();
		rules = new ArrayList<RuleSetRule>(emfRuleList.size());
		
		Iterator emfRules = emfRuleList.iterator();
		while (emfRules.hasNext()) {
			com.ibm.wbit.br.core.model.Rule emfRule = (com.ibm.wbit.br.core.model.Rule) emfRules
					.next();

			RuleSetRule rule = null;
			// Assertion and if-then rules become RuleSetRuleImpl. Any other EMF rule is assumed to
			// be a template instance rule, and the cast below throws ClassCastException otherwise.
			if (emfRule instanceof AssertionRule || emfRule instanceof IfThenRule) {
				rule = new RuleSetRuleImpl(emfRule, this);	
			} else {
				com.ibm.wbit.br.core.model.TemplateInstanceRule emfTIRule = (com.ibm.wbit.br.core.model.TemplateInstanceRule) emfRule;
				rule = new RuleSetTemplateInstanceRuleImpl(emfTIRule, this);	
			} 

			rules.add(rule);
		}
		
		logger.exiting(RuleBlockImpl.CLASS_NAME, methodName);

	}
	
	/**
	 * Create a mgmt RuleBlock by deep-copying another mgmt RuleBlock,
	 * for use within the provided parent RuleSet.
	 *
	 * @param ruleBlockToCopy The RuleBlock to copy.
	 * @param parentRuleSet The parent RuleSet in which this copy will reside.
	 */
	public RuleBlockImpl(RuleBlockImpl ruleBlockToCopy, RuleSet parentRuleSet) {
		
		String methodName = "RuleBlockImpl(RuleBlockImpl, RuleSet)";
		logger.entering(RuleBlockImpl.CLASS_NAME, methodName);

		this.parentRuleSet = parentRuleSet;
		
		// The copy keeps the source's pending-change flag. That way the next store takes the same
		// path as it would have for the source.
		this.hasChangedSinceLastPublish = ruleBlockToCopy.hasChangedSinceLastPublish;

		//	Copy the rules in the rule block
		rules = new ArrayList<RuleSetRule>(ruleBlockToCopy.numberOfRules());
		// Locks the source block so its add, remove and move methods, which are synchronized,
		// cannot change the list mid-copy. The capacity above is read before the lock is taken and
		// is only a sizing hint.
		synchronized (ruleBlockToCopy) {
			Iterator<RuleSetRule> rulesToCopy = ruleBlockToCopy.iterator(); 
			while (rulesToCopy.hasNext()) {
				RuleImpl ruleToCopy = (RuleImpl) rulesToCopy.next();
				if(ruleToCopy instanceof RuleSetTemplateInstanceRuleImpl){
					rules.add(new RuleSetTemplateInstanceRuleImpl((RuleSetTemplateInstanceRuleImpl)ruleToCopy,this));
				}
				else{
					rules.add(new RuleSetRuleImpl((RuleSetRuleImpl)ruleToCopy,this));
				}
			}
		}
		
		logger.exiting(RuleBlockImpl.CLASS_NAME, methodName);
	}

	// javadoc inherited from parent
	public Iterator<RuleSetRule> iterator() {
		// The wrapper blocks removal through the iterator. Iterating is not synchronized, so a
		// concurrent add or move can make the underlying list iterator fail.
		return new UnmodifiableIterator<RuleSetRule>(rules.iterator());
	}
	
	// javadoc inherited from parent
	public synchronized RuleSetRule getRule(int index) {
		return rules.get(index);
	}

	// javadoc inherited from parent
	public synchronized void addRule(RuleSetTemplateInstanceRule newRule)
			throws ValidationException {

		final String methodName = "addRule(RuleSetTemplateInstanceRule)";
		
		if (RuleBlockImpl.logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = { this, newRule };
			RuleBlockImpl.logger.entering(RuleBlockImpl.CLASS_NAME,
					methodName, vars);
		}
		
		if (!changeable) {
			RuleBlockImpl.logger.exiting(RuleBlockImpl.CLASS_NAME,
					"addRule(RuleSetTemplateInstanceRule)", "Throwing ChangesNotAllowedException.");
			throw new ChangesNotAllowedException();
		}
		
		// Validation runs before the insert so a rejected rule leaves the list untouched. The
		// duplicate-name scan would also trip over the new rule if it had already been added.
		validateRuleBeingAdded(newRule);
		
		rules.add(newRule);
		
		hasChangedSinceLastPublish = true;

		RuleBlockImpl.logger.exiting(RuleBlockImpl.CLASS_NAME,
				"addRule(RuleSetTemplateInstanceRule)");

	}
	
	// javadoc inherited from parent
	public synchronized void addRule(int index,
			RuleSetTemplateInstanceRule newRule) throws ValidationException {

		final String methodName = "addRule(int, RuleSetTemplateInstanceRule)";
		
		if (RuleBlockImpl.logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = { this, index, newRule };
			RuleBlockImpl.logger.entering(RuleBlockImpl.CLASS_NAME,
					methodName, vars);
		}
		
		if (!changeable) {
			RuleBlockImpl.logger.exiting(RuleBlockImpl.CLASS_NAME,
					"addRule(int, RuleSetTemplateInstanceRule)", "Throwing ChangesNotAllowedException.");
			throw new ChangesNotAllowedException();
		}
		
		validateRuleBeingAdded(newRule);
		
		// Follows List.add(int, E): index must be from 0 to size, otherwise
		// IndexOutOfBoundsException is thrown after validation has already passed.
		rules.add(index, newRule);
		
		hasChangedSinceLastPublish = true;

		RuleBlockImpl.logger.exiting(RuleBlockImpl.CLASS_NAME,
				"addRule(int, RuleSetTemplateInstanceRule)");

	}
	
	/**
	 * @param newRule The rule being added to this rule block.
	 * @throws ValidationException If there is a problem adding the rule to the rule block
	 * (such as the backing template not being in this rule block's parent rule set, or
	 * trying to assign the provided rule the same name as an existing rule in the rule block).
	 */
	private void validateRuleBeingAdded(RuleSetTemplateInstanceRule newRule)
		throws ValidationException {
		
		final String methodName = "validateRuleBeingAdded";
		
		if (RuleBlockImpl.logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = { this, newRule };
			RuleBlockImpl.logger.entering(RuleBlockImpl.CLASS_NAME,
					methodName, vars);
		}
		
		if (newRule == null) {
			logger.logp(WsLevel.FINER, RuleBlockImpl.CLASS_NAME, methodName,
					"newRule parameter is null - throwing IllegalArgumentException");
			throw new IllegalArgumentException(
					"newRule parameter is null.");
		}
		
		// Make sure template belongs to this ruleset's parent
		if (parentRuleSet != newRule.getRuleSetRuleTemplate().getParentRuleSet()) {
			List<Problem> problems = new ArrayList<Problem>(1);
			problems.add(new ProblemTemplateNotAssociatedWithRuleSet(newRule, parentRuleSet));
			logger.logp(WsLevel.FINER, RuleBlockImpl.CLASS_NAME, methodName,
					"Template not associated with parent ruleset - throwing ValidationException");
			throw new ValidationException(problems);
		}

		// Make sure rule name is unique within the rule block
		String newRuleName = newRule.getName();
		Iterator<RuleSetRule> ruleIter = rules.iterator();
		while (ruleIter.hasNext()) {
			Rule rule = ruleIter.next();
			if (newRuleName.equals(rule.getName())) {
				List<Problem> problems = new ArrayList<Problem>(1);
				problems.add(new ProblemRuleNameAlreadyInUse(newRuleName, rule, this));
				logger.logp(WsLevel.FINER, RuleBlockImpl.CLASS_NAME, methodName,
						"Rule name " + newRuleName + " already in use in rule block - throwing ValidationException");
				throw new ValidationException(problems);
			}
		}
		
		RuleBlockImpl.logger.exiting(RuleBlockImpl.CLASS_NAME, methodName);

	}

	// javadoc inherited from parent
	public synchronized boolean removeRule(RuleSetTemplateInstanceRule rule) {
		
		final String methodName = "removeRule";
		
		if (RuleBlockImpl.logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = { this, rule };
			RuleBlockImpl.logger.entering(RuleBlockImpl.CLASS_NAME,
					methodName, vars);
		}

		if (!changeable) {
			RuleBlockImpl.logger.exiting(RuleBlockImpl.CLASS_NAME,
					methodName, "Throwing ChangesNotAllowedException.");
			throw new ChangesNotAllowedException();
		}

		if (rule == null) {
			logger.logp(WsLevel.FINER, RuleBlockImpl.CLASS_NAME, methodName,
					"rule parameter is null - throwing IllegalArgumentException");
			throw new IllegalArgumentException(
					"rule parameter is null.");
		}

		boolean result = rules.remove(rule);
		
		// The flag is set even when remove returns false, so a miss still forces the rebuild path
		// in storeInEObject.
		hasChangedSinceLastPublish = true;
		
		RuleBlockImpl.logger.exiting(RuleBlockImpl.CLASS_NAME,
				methodName, result);
		return result;
	}
	
	// javadoc inherited from parent
	public synchronized void moveUp(RuleSetRule ruleToMove) throws IllegalArgumentException {
	
		final String methodName = "moveUp";
		
		if (RuleBlockImpl.logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = { this, ruleToMove };
			RuleBlockImpl.logger.entering(RuleBlockImpl.CLASS_NAME,
					methodName, vars);
		}
		
		if (!changeable) {
			RuleBlockImpl.logger.exiting(RuleBlockImpl.CLASS_NAME,
					methodName, "Throwing ChangesNotAllowedException.");
			throw new ChangesNotAllowedException();
		}

		if (ruleToMove == null) {
			logger.logp(WsLevel.FINER, RuleBlockImpl.CLASS_NAME, methodName,
					"ruleToMove parameter is null - throwing IllegalArgumentException");
			throw new IllegalArgumentException(
					"ruleToMove parameter is null.");
		}
		
		if (ruleToMove.getParentRuleBlock() != this) {
			logger.logp(WsLevel.FINER, RuleBlockImpl.CLASS_NAME, methodName,
					"Specified rule is not in this rule block - throwing IllegalArgumentException");
			throw new IllegalArgumentException(
					"Specified rule is not in this rule block.");
		}

		// indexOf uses equals, so it finds the first rule equal to ruleToMove, which may not be
		// the same instance.
		int ruleIndex = rules.indexOf( ruleToMove );
		// Example: rules [A, B, C] with moveUp(C) gives index 2, and the list becomes [A, C, B].
		// Moving the first rule leaves the list and the change flag untouched.
		if (ruleIndex > 0) {
			rules.remove( ruleIndex );
			rules.add( ruleIndex - 1, ruleToMove );

			hasChangedSinceLastPublish = true;
		} else {
			// If ruleIndex == 0, we silently ignore this as a valid no-op.
			// If ruleIndex < 0, throw exception
			if (ruleIndex < 0) {
				logger.logp(WsLevel.FINER, RuleBlockImpl.CLASS_NAME, methodName,
						"Rule with name " + ruleToMove.getName() + " not found in this rule block - throwing IllegalArgumentException");
				throw new IllegalArgumentException(
						"Rule with name " + ruleToMove.getName() + " not found in this rule block.");
			}
		}
		
		RuleBlockImpl.logger.exiting(RuleBlockImpl.CLASS_NAME,
				methodName);
		
	}
	
	// javadoc inherited from parent
	public synchronized void moveDown(RuleSetRule ruleToMove) throws IllegalArgumentException {
		
		final String methodName = "moveDown";
		
		if (RuleBlockImpl.logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = { this, ruleToMove };
			RuleBlockImpl.logger.entering(RuleBlockImpl.CLASS_NAME,
					methodName, vars);
		}
		
		if (!changeable) {
			RuleBlockImpl.logger.exiting(RuleBlockImpl.CLASS_NAME,
					methodName, "Throwing ChangesNotAllowedException.");
			throw new ChangesNotAllowedException();
		}

		if (ruleToMove == null) {
			logger.logp(WsLevel.FINER, RuleBlockImpl.CLASS_NAME, methodName,
					"ruleToMove parameter is null - throwing IllegalArgumentException");
			throw new IllegalArgumentException(
					"ruleToMove parameter is null.");
		}
		
		if (ruleToMove.getParentRuleBlock() != this) {
			logger.logp(WsLevel.FINER, RuleBlockImpl.CLASS_NAME, methodName,
					"Specified rule is not in this rule block - throwing IllegalArgumentException");
			throw new IllegalArgumentException(
					"Specified rule is not in this rule block.");
		}
		
		int ruleIndex = rules.indexOf( ruleToMove );
		if (ruleIndex < 0) {
			logger.logp(WsLevel.FINER, RuleBlockImpl.CLASS_NAME, methodName,
					"Rule with name " + ruleToMove.getName() + " not found in this rule block - throwing IllegalArgumentException");
			throw new IllegalArgumentException(
					"Rule with name " + ruleToMove.getName() + " not found in this rule block.");
		}
		
		// Example: rules [A, B, C] with moveDown(A) gives [B, A, C]. Moving the last rule is a
		// no-op and does not set the change flag.
		if (ruleIndex != rules.size() - 1) {
			rules.remove( ruleIndex );
			rules.add( ruleIndex + 1, ruleToMove );
			
			hasChangedSinceLastPublish = true;
		}

		// If ruleIndex == rules.size() - 1, we silently ignore this as a valid no-op.
		
		RuleBlockImpl.logger.exiting(RuleBlockImpl.CLASS_NAME,
				methodName);
		
	}
	
	// javadoc inherited from parent
	public synchronized void move(RuleSetRule ruleToMove, int newIndex) throws IllegalArgumentException {

		final String methodName = "move";
		
		if (RuleBlockImpl.logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = { this, ruleToMove, newIndex };
			RuleBlockImpl.logger.entering(RuleBlockImpl.CLASS_NAME,
					methodName, vars);
		}
		
		if (!changeable) {
			RuleBlockImpl.logger.exiting(RuleBlockImpl.CLASS_NAME,
					methodName, "Throwing ChangesNotAllowedException.");
			throw new ChangesNotAllowedException();
		}

		if (ruleToMove == null) {
			logger.logp(WsLevel.FINER, RuleBlockImpl.CLASS_NAME, methodName,
					"ruleToMove parameter is null - throwing IllegalArgumentException");
			throw new IllegalArgumentException(
					"ruleToMove parameter is null.");
		}
		
		if (ruleToMove.getParentRuleBlock() != this) {
			logger.logp(WsLevel.FINER, RuleBlockImpl.CLASS_NAME, methodName,
					"Specified rule is not in this rule block - throwing IllegalArgumentException");
			throw new IllegalArgumentException(
					"Specified rule is not in this rule block.");
		}

		// newIndex is checked against the current size before the removal. Since the rule is
		// removed and reinserted, size - 1 is still a valid target.
		if (newIndex < 0 || newIndex >= rules.size()) {
			logger.logp(WsLevel.FINER, RuleBlockImpl.CLASS_NAME, methodName,
					"newIndex value, " + newIndex + ", is out of range; list size = " + rules.size() + " - throwing IndexOutOfBoundsException");
			throw new IndexOutOfBoundsException(
					"newIndex value, " + newIndex + ", is out of range; list size = " + rules.size() + ".");
		}
		
		int ruleIndex = rules.indexOf( ruleToMove );
		if (ruleIndex < 0) {
			logger.logp(WsLevel.FINER, RuleBlockImpl.CLASS_NAME, methodName,
					"Rule with name " + ruleToMove.getName() + " not found in this rule block - throwing IllegalArgumentException");
			throw new IllegalArgumentException(
					"Rule with name " + ruleToMove.getName() + " not found in this rule block.");
		}

		// Removing first shifts the later elements down. Example: rules [A, B, C] with move(A, 2)
		// removes A to give [B, C], then inserts at 2 to give [B, C, A].
		rules.remove( ruleIndex );
		rules.add( newIndex, ruleToMove );
		
		hasChangedSinceLastPublish = true;
		
		RuleBlockImpl.logger.exiting(RuleBlockImpl.CLASS_NAME,
				methodName);
		
	}
	
	// javadoc inherited from parent
	public boolean hasChanges() {

		final String methodName = "hasChanges";
		logger.entering(RuleBlockImpl.CLASS_NAME, methodName, this);
		
		boolean result = false;

		// Do a check of summary information before breaking out the shotgun.
		if (!hasChangedSinceLastPublish) {
			Iterator ruleIter = rules.iterator();
			while (ruleIter.hasNext()) {
				Rule rule = (RuleSetRule) ruleIter.next();
				if (rule.hasChanges()) {
					result = true;
					break;
				}
			}
		} else {
			result = true;
		}

		logger.exiting(RuleBlockImpl.CLASS_NAME, methodName, result);
		return result;
	}

	// javadoc inherited from parent
	public List<Problem> validate() {
		
		final String methodName = "validate";
		logger.entering(RuleBlockImpl.CLASS_NAME, methodName, this);
		
		List<Problem> problems = new ArrayList<Problem>(5);
		
		{
			// RuleBlocks must have at least one rule.
			if (rules.isEmpty()) {
				problems.add(new ProblemRuleBlockContainsNoRules(this));
			}
		}
		
		// Iterate over rules
		Iterator ruleIter = rules.iterator();
		while (ruleIter.hasNext()) {
			Rule rule = (RuleSetRule) ruleIter.next();
			problems.addAll(rule.validate());
		}
		
		logger.exiting(RuleBlockImpl.CLASS_NAME, methodName, problems);
		return problems;
	}
	
	// javadoc inherited from parent
	public synchronized int numberOfRules() {
		return rules.size();
	}

	/**
	 * @return The parent ruleset for this rule block.
	 */
	public RuleSet getParentRuleSet() {
		return parentRuleSet;
	}
	
	/**
	 * Called internally after changes have been published to the EMF model.
	 * Ensures that subsequent sync work is done only for new changes.
	 * This method recursively clears the change flags of all children.
	 */
	public void clearChangeFlag() {
		String methodName = "clearChangeFlag";
		logger.entering(RuleBlockImpl.CLASS_NAME, methodName, this);

		// Clears only the flags, while the EMF model is untouched. This should follow a successful
		// storeInEObject, or pending changes would be skipped on the next store.
		this.hasChangedSinceLastPublish = false;
		for (RuleSetRule ruleSetRule : rules) {
			((RuleImpl) ruleSetRule).clearChangeFlag();
		}
		logger.exiting(RuleBlockImpl.CLASS_NAME, methodName);
	}
	
	/**
	 * Called internally while rule set in being saved to respective eObject,
	 * and used to save rules in this rule block to the EMF model.
	 * 
	 * @param emfRuleBlock The EMF ruleBlock into which we'll store this rule block.
	 * @param emfRuleSet The EMF ruleSet that contains this rule block's backing EMF ruleBlock.
	 * @return True if there was a change, false if not.
	 */
	public boolean storeInEObject(com.ibm.wbit.br.core.model.RuleBlock emfRuleBlock,
			com.ibm.wbit.br.core.model.RuleSet emfRuleSet) {

		String methodName = "storeInEObject";
		logger.entering(RuleBlockImpl.CLASS_NAME, methodName, this);

		boolean result = false;
		
		List emfRuleListToUpdate = emfRuleBlock.getRule();
		
		// First, we see if we can do a one to one copy of the rules
		// between the two lists. This will work only if there are no
		// changes (add or remove of a rule) since the last save.
		if (!hasChangedSinceLastPublish) {

			// Iterate through each rule, and ask each to store itself.
			Iterator<RuleSetRule> myRules = rules.iterator();
			// Pairs mgmt rules with EMF rules by position. This holds only while no rule has been
			// added, removed or moved since the last publish. Every structural change sets
			// hasChangedSinceLastPublish, so an unset flag means both lists still have the same
			// length and order.
			Iterator emfRules = emfRuleListToUpdate.iterator();

			while (myRules.hasNext()) {
				RuleImpl myRule = (RuleImpl) myRules.next();
				com.ibm.wbit.br.core.model.Rule emfRule = (com.ibm.wbit.br.core.model.Rule) emfRules.next();
				
				boolean ruleChanged = myRule.storeInEObject(emfRule);
				// The store call comes first, so every rule is stored even after an earlier one
				// reported a change. Writing `result || myRule.storeInEObject(...)` instead would
				// short-circuit and skip the remaining rules.
				result = result || ruleChanged;
			}
			
		} else {
			
			// Put all the current emf rules into a hashtable, clear the list, and then
			// add back in what's there.
			Hashtable<String, com.ibm.wbit.br.core.model.Rule> emfRuleMap = 
				new Hashtable<String, com.ibm.wbit.br.core.model.Rule>(emfRuleListToUpdate.size());

			Iterator emfRules = emfRuleListToUpdate.iterator();
			while (emfRules.hasNext()) {
				com.ibm.wbit.br.core.model.Rule emfRule = 
					(com.ibm.wbit.br.core.model.Rule) emfRules.next();
				// EMF rules are keyed by label and looked up below by mgmt rule name. If two EMF
				// rules share a label, the later one wins and the earlier one is dropped from the
				// rebuilt list.
				emfRuleMap.put(emfRule.getLabel(), emfRule);
			}
			
			// The list is cleared only after every existing EMF rule has been captured in the map.
			// Reordering these steps would lose the rules that are to be reused.
			emfRuleListToUpdate.clear();

			// Now, for each mgmt rule, see if there's a corresponding emf rule in the hashtable.
			// If there is, we update it.  If not, we create a new one.
			Iterator<RuleSetRule> myRules = rules.iterator();
			while (myRules.hasNext()) {
				RuleImpl myRule = (RuleImpl) myRules.next();

				com.ibm.wbit.br.core.model.Rule emfRule = emfRuleMap.get(myRule.getName());
				
				if (emfRule != null) {
					// Found corresponding rule, so synch up its values
					myRule.storeInEObject(emfRule);
				} else {
					// No corresponding rule exists, so make a new one
					emfRule = myRule.createNewEObject(emfRuleSet);
				}
				
				// Rules are appended in mgmt order, so the EMF list ends up matching this block's
				// order. EMF rules whose label matches no mgmt rule are not re-added.
				emfRuleListToUpdate.add(emfRule);
			}
			
			// Set result to true, since we have changed the rule list
			result = true;
		}
		
		logger.exiting(RuleBlockImpl.CLASS_NAME, methodName, result);
		
		return result;

	}
	
	/**
	 * Used internally to change rule set from one be changeable to one that isn't,
	 * or vice versa. When not changeable, the rule block can't have any rules added
	 * to it, nor can any of its existing rules be modified. The rule rule block
	 * is defaulted to changeable.
	 * <p>
	 * This method recursively handles any contained rules as well.
	 * @param changeable True to mark it as changeable, false if not.
	 */
	public void setChangeable(boolean changeable){
		this.changeable = changeable;
		Iterator ruleIter = rules.iterator();
		while(ruleIter.hasNext()){
			Rule rule = (RuleSetRule)ruleIter.next();
			// Only template instance rules get the changeable setting. Plain RuleSetRule entries
			// are left as they are.
			if (rule instanceof RuleSetTemplateInstanceRule) {
				((RuleSetTemplateInstanceRuleImpl)rule).setChangeable(changeable);
			}
		}
	}
	
	// javadoc inherited from parent
	public String toString() {
	
		String result = "[";
		result += RuleBlockImpl.CLASS_NAME;
		result += ": rules = " + rules;
		result += "]";
		return result;
		
	}
	
	// javadoc inherited from parent
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		
		if (obj instanceof RuleBlockImpl) {
			RuleBlockImpl block = (RuleBlockImpl) obj;
			
			boolean result = true;
			
			{
				// Equality depends on the rule lists alone and ignores the parent rule set and
				// flags, so a deep copy in another rule set compares equal.
				result = result && ((rules != null) ? rules.equals(block.rules)
						: block.rules == null);
			}
			
			return result;
			
		}
		
		return false;
	}
	
	// javadoc inherited from parent
	public int hashCode() {
		// Combines only the rule list, in line with equals.
		int result = 17;
		
		result = 37
				* result + ((rules != null) ? rules.hashCode() : 0);
		
		return result;
	}

}
