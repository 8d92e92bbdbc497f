/*
 * Holds the term of a tree condition: its web presentation text, a list of value templates
 * wrapping EMF PartialExpressionTemplate objects, its parent condition and the term expression
 * value. One constructor reads all of this from an EMF term, and the copy constructor used by
 * TreeConditionDefinitionImpl.clone copies only the templates and the presentation. Equality and
 * hashing use the templates in order plus the presentation. setChangeable forwards the lock state
 * to the templates.
 */
package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionTermDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeConditionValueTemplate;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.TreeConditionTerm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class TreeConditionTermDefinitionImpl implements TreeConditionTermDefinition, ChangeLockable {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	private static final long serialVersionUID = 9164425440610742622L;

	/**
	 * Taken from the EMF term's web presentation; may be null, which equals and hashCode handle.
	 */
	private String userPresentation = null;
    /**
     * Synchronized list kept in EMF order; equals compares it by index.
     */
    private List<TreeConditionValueTemplate> conditionValueTemplates = null;
    private TreeConditionDefinition parentTreeCondition;
    /**
     * In this class it is read only by toString.
     */
    private String value;

    public static final String CLASS_NAME = "com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeConditionTermDefinitionImpl";
    
    
    /**
     * Wraps each EMF template in a new TreeConditionValueTemplateImpl, keeping the model order.
     */
    protected TreeConditionTermDefinitionImpl(TreeConditionTerm emfTreeConditionTerm, TreeConditionDefinition prntTrCndtn) {
		this.parentTreeCondition = prntTrCndtn;

		//Set User Presentation
		this.userPresentation = emfTreeConditionTerm.getTermWebPresentation();
		
		//Condition Value Templates
		EList eMFValueTemplates = emfTreeConditionTerm.getValueTemplates();
    	this.conditionValueTemplates = Collections.synchronizedList(new ArrayList<TreeConditionValueTemplate>(eMFValueTemplates.size()));
		Iterator eMFValueTemplateIterator = eMFValueTemplates.iterator();
		while (eMFValueTemplateIterator.hasNext()) {
			this.conditionValueTemplates.add(new TreeConditionValueTemplateImpl((PartialExpressionTemplate)eMFValueTemplateIterator.next()));
		}

		
		this.value = emfTreeConditionTerm.getTermExpression().getValue_2();
    }

	/**
	 * Copies each template through its copy constructor and the presentation text;
	 * parentTreeCondition and value stay null in the copy.
	 */
	protected TreeConditionTermDefinitionImpl(TreeConditionTermDefinitionImpl impl) {
    	this.conditionValueTemplates = Collections.synchronizedList(new ArrayList<TreeConditionValueTemplate>(impl.conditionValueTemplates.size()));
    	Iterator templateIter = impl.conditionValueTemplates.iterator();
    	while (templateIter.hasNext()) {
    		this.conditionValueTemplates.add(new TreeConditionValueTemplateImpl((TreeConditionValueTemplateImpl)templateIter.next()));
    	}
    	
    	if (impl.userPresentation != null) {
    		this.userPresentation = new String(impl.userPresentation);
    	}
    }

	public List<TreeConditionValueTemplate> getConditionValueTemplates() {
        final String signature = "getConditionValueTemplates()";AutoLogger.entering(CLASS_NAME,signature);
        AutoLogger.exiting(CLASS_NAME,signature);
        
		// Read-only view; the list itself is only filled by the constructors.
		return Collections.unmodifiableList(this.conditionValueTemplates);
    }

    public String getUserPresentation() {
        final String signature = "getUserPresentation()";AutoLogger.entering(CLASS_NAME,signature);
        AutoLogger.exiting(CLASS_NAME,signature);
        
		return this.userPresentation;
    }


	TreeConditionDefinition getParentTreeCondition() {
		return this.parentTreeCondition;
	}


	/**
	 * Has no flag of its own, so locking only reaches the templates, which must be
	 * TreeConditionValueTemplateImpl.
	 */
	public void setChangeable(boolean changeable) {
		final String signature = "setChangeable(boolean)";AutoLogger.entering(CLASS_NAME,signature);
		
		Iterator i = this.conditionValueTemplates.iterator();
		while (i.hasNext()) {
			((TreeConditionValueTemplateImpl)i.next()).setChangeable(changeable);
		}
		
		AutoLogger.exiting(CLASS_NAME,signature);
	}

	@Override
	public String toString() {
		String userPresentationStr = "null";
		if (this.userPresentation != null) {
			userPresentationStr = "\"" + this.userPresentation + "\"";
		}
		return "[TreeConditionTermDefinitionImpl: " + "value=" + this.value + ", userPresentation=" + userPresentationStr + ", " + "conditionValueTemplates=" + this.conditionValueTemplates + "]";
	}
	
	@Override
	public boolean equals(Object obj) {
		// Also returns false for null, and, unlike the condition's getClass test, accepts
		// subclasses.
		if (!(obj instanceof TreeConditionTermDefinitionImpl)) {
			return false;
		}
    	
		TreeConditionTermDefinitionImpl other = (TreeConditionTermDefinitionImpl)obj;

		// Checking sizes first keeps the indexed get on the other list within range.
		if (this.conditionValueTemplates.size() != other.conditionValueTemplates.size()) {
    		return false;
    	}
		
		{
			int i = 0;
			Iterator j = this.conditionValueTemplates.iterator();
			while (j.hasNext()) {
				if (!j.next().equals(other.conditionValueTemplates.get(i++))) {
					return false;
				}
			}
		}
		
    	// Two null presentations count as equal, while exactly one null makes the terms unequal.
    	if (this.userPresentation != null || other.userPresentation != null) {
    		if (this.userPresentation == null || other.userPresentation == null) {
    			return false;
    		}
    		
    		if (!this.userPresentation.equals(other.userPresentation)) {
    			return false;
    		}
    	}
    	
		return true;
	}

	@Override
	public int hashCode() {
		// Mirrors equals by hashing the templates in order and then the presentation; with no
		// templates and a null presentation the result is 31*17+0 = 527.
		final int PRIME = 31;
		
		int result = 17;
		
		Iterator i = this.conditionValueTemplates.iterator();
		while (i.hasNext()) {
			result = PRIME * result + i.next().hashCode();
		}
		
		result = PRIME * result + ((this.userPresentation == null) ? 0 : this.userPresentation.hashCode());
		
		return result;
	}

}
