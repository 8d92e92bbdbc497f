package com.ibm.wbiservers.customization.runtime.component;

import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;

import java.util.Hashtable;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;

/**
 * com.ibm.wbiservers.customization.runtime.component.QNameAndTypeToArtifactMap
 * 
 * This class manages a map of QName and artifact type to an artifact.
 */
public class QNameAndTypeToArtifactMap {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

	/** Fully qualified class name */
    private static final String CLASS_NAME = QNameAndTypeToArtifactMap.class.getName();
    
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages");

 	private Hashtable theMap 
 		= new Hashtable(20);

	/**
	 * This class is used to perform searches and to also uniquely identify an
	 * artifact.
	 */
	private class QNameAndTypeKey{
		/**
		 * qname may be any object, compared with equals. A null qname or type is allowed and
		 * matches only another null.
		 */
		private Object qname
			= null;
		private String type
			= null;
				
		QNameAndTypeKey(Object qName, String type){
			super();
			this.qname = qName;
			this.type = type;
		}

		/* (non-Javadoc)
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		public boolean equals(Object obj) {
			if (this == obj) {
                return true;
            }
			// The exact-class check keeps keys from other classes from ever being equal to this
			// one.
			if (obj == null || obj.getClass() != this.getClass()) {
                return false;
            }
			QNameAndTypeKey testObj
				= (QNameAndTypeKey)obj;
			return (qname == testObj.qname
					|| (qname != null && qname.equals(testObj.qname)))
				&& (type == testObj.type
					|| (type != null && type.equals(testObj.type)));
		}




		/* (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode() {
			// The hash depends on qname alone when qname is present. Keys that differ only in type
			// therefore share a bucket, which is still consistent with equals.
			if(qname != null){
				return qname.hashCode();
			} else if (type != null){
				return type.hashCode();
			} else{
				return 29;
			}
		}
	}
	
	
	/**
	 * The type tag is chosen by the first instanceof that matches, in this order. An object
	 * implementing several of these types is filed under the earliest one. A null artifact fails
	 * the instanceof tests and then throws NullPointerException while building the exception
	 * message.
	 */
	public void put(Object qName, EObject artifact){
		// Determine the artifact type
		String type 
			= null;
		if(artifact instanceof SelectorComponentDef){
			type = "SEL";
		} else if (artifact instanceof SelectorSelectionTable){
			type = "SELT";
		} else if (artifact instanceof BusinessRuleGroup){
			type = "BRG";
		} else if (artifact instanceof BusinessRuleGroupTable){
			type = "BRGT";
		} else if (artifact instanceof RuleSet){
			type = "RULESET";
		} else if (artifact instanceof Table){
			type = "DTABLE";
		} else{
			throw new IllegalArgumentException("Unrecognized artifact type: " + artifact.getClass().getName());
		}

		QNameAndTypeKey key = new QNameAndTypeKey(qName, type);
		// A second put with the same qname and type replaces the earlier artifact. Hashtable
		// rejects a null artifact.
		theMap.put(key, artifact);
	}
	
	/**
	 * This searches the map for the SelectorComponentDef corresponding to 
	 * the QName passed in.
	 *
	 * @param qName
	 * @return the SelectorComponentDef
	 */
	public SelectorComponentDef getSelectorComponentDef(Object qName){
		QNameAndTypeKey key 
			= new QNameAndTypeKey(qName, "SEL");
		return (SelectorComponentDef)theMap.get(key);
	}

	/**
	 * This searches the map for the SelectorSelectionTable corresponding to 
	 * the QName passed in.
	 *
	 * @param qName
	 * @return the SelectorSelectionTable
	 */
	public SelectorSelectionTable getSelectorSelectionTable(Object qName){
		QNameAndTypeKey key 
			= new QNameAndTypeKey(qName, "SELT");
		return (SelectorSelectionTable)theMap.get(key);
	}
	
	/**
	 * This searches the map for the BusinessRuleGroup corresponding to 
	 * the QName passed in.
	 *
	 * @param qName
	 * @return the BusinessRuleGroup
	 */
	public BusinessRuleGroup getBusinessRuleGroup(Object qName){
		QNameAndTypeKey key 
			= new QNameAndTypeKey(qName, "BRG");
		return (BusinessRuleGroup)theMap.get(key);
	}

	/**
	 * This searches the map for the BusinessRuleGroupTable corresponding to 
	 * the QName passed in.
	 *
	 * @param qName
	 * @return the BusinessRuleGroupTable
	 */
	public BusinessRuleGroupTable getBusinessRuleGroupTable(Object qName){
		QNameAndTypeKey key 
			= new QNameAndTypeKey(qName, "BRGT");
		return (BusinessRuleGroupTable)theMap.get(key);
	}
	
	/**
	 * This searches the map for the RuleSet corresponding to 
	 * the QName passed in.
	 *
	 * @param qName
	 * @return the RuleSet
	 */
	public RuleSet getRuleSet(Object qName){
		QNameAndTypeKey key 
			= new QNameAndTypeKey(qName, "RULESET");
		return (RuleSet)theMap.get(key);
	}
	
	/**
	 * This searches the map for the Table corresponding to 
	 * the QName passed in.
	 *
	 * @param qName
	 * @return the Table
	 */
	public Table getTable(Object qName){
		QNameAndTypeKey key 
			= new QNameAndTypeKey(qName, "DTABLE");
		return (Table)theMap.get(key);
	}
	
	/**
	 * This searches the map for the RuleLogic corresponding to 
	 * the QName passed in. It first searches for a Table and then, if it
	 * does not find one, it searches for a RuleSet. If nothing is found
	 * for the QName, null is returned.
	 *
	 * @param qName
	 * @return the RuleLogic
	 */
	public RuleLogic getRuleLogic(Object qName){
		// A decision table takes precedence: a RuleSet under the same qname is returned only when
		// no table is stored for it.
		QNameAndTypeKey key1
			= new QNameAndTypeKey(qName, "DTABLE");
		RuleLogic ruleLogic
			= (RuleLogic)theMap.get(key1);
		if(ruleLogic != null){
			// Found a table
			return ruleLogic;
		} else{
			// No table for that QName - now look for a RuleSet
			QNameAndTypeKey key2
				= new QNameAndTypeKey(qName, "RULESET");
			return (RuleLogic)theMap.get(key2);
		}
	}

}
