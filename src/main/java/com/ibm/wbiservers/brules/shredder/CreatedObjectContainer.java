/*
 * Collects business rule groups, rule group tables, rule sets and decision tables in four separate
 * lists, kept in the order they are added. Each lookup scans one list and returns the first entry
 * whose target namespace and type-specific name both match, or null if none match. The list
 * getters hand out the live lists.
 */
package com.ibm.wbiservers.brules.shredder;

import com.ibm.wbiservers.brules.model.IBusinessRuleGroup;
import com.ibm.wbiservers.brules.model.IBusinessRuleGroupTable;
import com.ibm.wbiservers.brules.model.IDecisionTable;
import com.ibm.wbiservers.brules.model.IRuleSet;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a holder class that holds a list of IBusinessRuleGroup
 * IBusinessRuleGroupTable, Ruleset, and DecisionTableObjects
 */
public class CreatedObjectContainer {
	public static final String COPYRIGHT = "Copyright Sample Vendor 2008.";
	
	/**
	 * Each list starts with room for 10 entries but grows as needed; adding the same object twice
	 * stores it twice.
	 */
	protected List<IBusinessRuleGroup> brgs;
	
	protected List<IBusinessRuleGroupTable> brgts;
	
	protected List<IRuleSet> IRuleSets;
	
	protected List<IDecisionTable> dtables;
	
	public CreatedObjectContainer() {
		brgs = new ArrayList<IBusinessRuleGroup>(10);
		brgts = new ArrayList<IBusinessRuleGroupTable>(10);
		IRuleSets = new ArrayList<IRuleSet>(10);
		dtables = new ArrayList<IDecisionTable>(10);
	}
	
	public void addBRG(IBusinessRuleGroup brg) {
		this.brgs.add(brg);
	}
	
	public void addBRGT(IBusinessRuleGroupTable brgt) {
		this.brgts.add(brgt);
	}
	
	public void addIRuleSet(IRuleSet IRuleSet) {
		this.IRuleSets.add(IRuleSet);
	}
	
	public void addDTable(IDecisionTable dtable) {
		this.dtables.add(dtable);
	}
	
	/**
	 * Namespace is checked before component name; with duplicates, the earliest added match wins.
	 */
	public IBusinessRuleGroup getBRG(String tns, String name) {
		IBusinessRuleGroup foundBRG = null;
		
		for (IBusinessRuleGroup brg : brgs) {
			if (brg.getTargetNameSpace().equals(tns)) {
				if (brg.getComponentName().equals(name)) {
					foundBRG = brg;
					break;
				}
			}
		}
		
		return foundBRG;
	}
	
	/**
	 * Unlike groups, tables are matched on their selection table name rather than a component
	 * name.
	 */
	public IBusinessRuleGroupTable getBRGT(String tns, String name) {
		IBusinessRuleGroupTable foundBRGT = null;
		
		for (IBusinessRuleGroupTable brgt : brgts) {
			if (brgt.getTargetNameSpace().equals(tns)) {
				if (brgt.getSelectionTableName().equals(name)) {
					foundBRGT = brgt;
					break;
				}
			}
		}
		
		return foundBRGT;
	}
	
	/**
	 * Rule sets are matched on rule logic name, the same key used for decision tables below.
	 */
	public IRuleSet getIRuleSet(String tns, String name) {
		IRuleSet foundIRuleSet = null;
		
		for (IRuleSet IRuleSet : IRuleSets) {
			if (IRuleSet.getTargetNameSpace().equals(tns)) {
				if (IRuleSet.getRuleLogicName().equals(name)) {
					foundIRuleSet = IRuleSet;
					break;
				}
			}
		}
		
		return foundIRuleSet;
	}
	
	public IDecisionTable getDTable(String tns, String name) {
		IDecisionTable foundDTable = null;
		
		for (IDecisionTable dtable : dtables) {
			if (dtable.getTargetNameSpace().equals(tns)) {
				if (dtable.getRuleLogicName().equals(name)) {
					foundDTable = dtable;
					break;
				}
			}
		}
		
		return foundDTable;
	}
	
	/**
	 * Returns the backing list itself, so entries a caller adds or removes through it are seen by
	 * later lookups.
	 */
	public List<IBusinessRuleGroup> getBRGs() { return brgs; }
	
	public List<IBusinessRuleGroupTable> getBRGTs() { return brgts; }
	
	public List<IRuleSet> getIRuleSets() { return IRuleSets; }
	
	public List<IDecisionTable> getDTables() { return dtables; }
}
