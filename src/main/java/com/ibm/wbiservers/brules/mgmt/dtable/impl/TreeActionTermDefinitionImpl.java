/*
 * Holds one action term of a decision tree block as read from its EMF TreeActionTerm: its web
 * presentation, its not-applicable flag, its term expression value and its value templates, each
 * wrapped as a TreeActionValueTemplateImpl. The copy constructor, reached through clone, copies
 * each template and shares the strings. setChangeable only passes the setting on to the templates.
 * Equality and hashing use the flag, the templates in order and the presentation.
 */
package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.dtable.TreeActionTermDefinition;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeActionValueTemplate;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.TreeActionTerm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Action-side sibling of {@link TreeConditionTermDefinitionImpl}: the value templates and the
 * presentation of one action term of a tree block.
 */
public class TreeActionTermDefinitionImpl implements TreeActionTermDefinition, ChangeLockable {

	private static final long serialVersionUID = -2931795540306813260L;

	private String userPresentation = null;
    private List<TreeActionValueTemplate> valueTemplates = null;
    private boolean termNotApplicable = false;
    /**
     * The term expression's value, or null when the EMF term has no term expression. toString
     * shows it, but equals and hashCode leave it out.
     */
    private String value;

    public static final String CLASS_NAME = "com.ibm.wbiservers.brules.mgmt.dtable.impl.TreeActionTermDefinitionImpl";

    protected TreeActionTermDefinitionImpl(TreeActionTerm emfTreeActionTerm) {
		this.userPresentation = emfTreeActionTerm.getTermWebPresentation();
		this.termNotApplicable = emfTreeActionTerm.isTermNotApplicable();

		EList eMFValueTemplates = emfTreeActionTerm.getValueTemplates();
    	// The templates are wrapped in EMF order into a synchronized list sized to the EMF count.
    	this.valueTemplates = Collections.synchronizedList(new ArrayList<TreeActionValueTemplate>(eMFValueTemplates.size()));
		Iterator eMFValueTemplateIterator = eMFValueTemplates.iterator();
		while (eMFValueTemplateIterator.hasNext()) {
			this.valueTemplates.add(new TreeActionValueTemplateImpl((PartialExpressionTemplate)eMFValueTemplateIterator.next()));
		}

		if (emfTreeActionTerm.getTermExpression() != null) {
			this.value = emfTreeActionTerm.getTermExpression().getValue_2();
		}
    }

	/**
	 * Copy constructor used by clone; copies templates, presentation, flag and term value.
	 */
	protected TreeActionTermDefinitionImpl(TreeActionTermDefinitionImpl impl) {
    	// Each template is copied through its copy constructor, so the two definitions hold no
    	// template object in common; the strings can be shared because they are immutable.
    	this.valueTemplates = Collections.synchronizedList(new ArrayList<TreeActionValueTemplate>(impl.valueTemplates.size()));
    	Iterator templateIter = impl.valueTemplates.iterator();
    	while (templateIter.hasNext()) {
    		this.valueTemplates.add(new TreeActionValueTemplateImpl((TreeActionValueTemplateImpl)templateIter.next()));
    	}
    	this.userPresentation = impl.userPresentation;
    	this.termNotApplicable = impl.termNotApplicable;
    	this.value = impl.value;
    }

	/**
	 * Copy of this definition for a copied tree block.
	 */
	TreeActionTermDefinitionImpl clone(TreeBlock parentTreeBlock) {
		final String signature = "clone(TreeBlock)";AutoLogger.entering(CLASS_NAME,signature);
		AutoLogger.exiting(CLASS_NAME,signature);
		return new TreeActionTermDefinitionImpl(this);
	}

	public List<TreeActionValueTemplate> getValueTemplates() {
        final String signature = "getValueTemplates()";AutoLogger.entering(CLASS_NAME,signature);
        AutoLogger.exiting(CLASS_NAME,signature);
		// A read-only view, so callers cannot change which templates the term has.
		return Collections.unmodifiableList(this.valueTemplates);
    }

	public boolean isTermNotApplicable() {
        final String signature = "isTermNotApplicable()";AutoLogger.entering(CLASS_NAME,signature);
        AutoLogger.exiting(CLASS_NAME,signature);
		return this.termNotApplicable;
	}

    public String getUserPresentation() {
        final String signature = "getUserPresentation()";AutoLogger.entering(CLASS_NAME,signature);
        AutoLogger.exiting(CLASS_NAME,signature);
		return this.userPresentation;
    }

	public void setChangeable(boolean changeable) {
		final String signature = "setChangeable(boolean)";AutoLogger.entering(CLASS_NAME,signature);
		// The definition has no changeable flag of its own and only passes the setting on to each
		// template.
		Iterator i = this.valueTemplates.iterator();
		while (i.hasNext()) {
			((TreeActionValueTemplateImpl)i.next()).setChangeable(changeable);
		}
		AutoLogger.exiting(CLASS_NAME,signature);
	}

	@Override
	public String toString() {
		String userPresentationStr = "null";
		if (this.userPresentation != null) {
			// A non-null presentation is quoted so that it reads apart from a null one in the
			// output.
			userPresentationStr = "\"" + this.userPresentation + "\"";
		}
		return "[TreeActionTermDefinitionImpl: " + "value=" + this.value + ", userPresentation=" + userPresentationStr + ", termNotApplicable=" + this.termNotApplicable + ", valueTemplates=" + this.valueTemplates + "]";
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TreeActionTermDefinitionImpl)) {
			return false;
		}
		TreeActionTermDefinitionImpl other = (TreeActionTermDefinitionImpl)obj;
		// Three things are compared: the flag, the template lists element by element in order, and
		// the presentation, where null equals only null.
		if (this.termNotApplicable != other.termNotApplicable) {
			return false;
		}
		if (!this.valueTemplates.equals(other.valueTemplates)) {
			return false;
		}
		return (this.userPresentation == null) ? other.userPresentation == null : this.userPresentation.equals(other.userPresentation);
	}

	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 17;
		// The hash starts at 17 and folds in each template's hash, then the flag as 1 or 0, then
		// the presentation's hash or 0. Example: no templates, flag true and a null presentation
		// give 17*31+1 = 528, then 528*31+0 = 16368.
		Iterator i = this.valueTemplates.iterator();
		while (i.hasNext()) {
			result = PRIME * result + i.next().hashCode();
		}
		result = PRIME * result + (this.termNotApplicable ? 1 : 0);
		result = PRIME * result + ((this.userPresentation == null) ? 0 : this.userPresentation.hashCode());
		return result;
	}
}
