/*
 * Declares a condition's accessors: its term definition and value definition lists, plus two
 * unsettable features, orientation and the default-case flag. Their isSet methods report whether a
 * value was given rather than left at its default, and getTerm answers with a PartialExpression.
 */
package com.ibm.wbit.br.core.model;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A condition of a decision table: one term and its values.
 */
public interface TreeCondition extends org.eclipse.emf.ecore.EObject {

	public TreeConditionTerm getTermDefinition();

	public void setTermDefinition(TreeConditionTerm termDefinition);

	public EList getValueDefinition();

	public EList getValueDefinitions();

	public Orientation getOrientation();

	public void setOrientation(Orientation orientation);

	public void unsetOrientation();

	public boolean isSetOrientation();

	public boolean isDefaultCaseRequired();

	public void setDefaultCaseRequired(boolean defaultCaseRequired);

	public void unsetDefaultCaseRequired();

	public boolean isSetDefaultCaseRequired();

	public PartialExpression getTerm();

	public List getValue_2();

	public List getValues();

}
