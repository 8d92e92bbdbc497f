package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.dtable.TreeAction;

import java.io.Serializable;

/**
 * Any Action Node should contain a reference to a Value Template Instance, otherwise there cannot
 * be any associated action.  This indicates that an Action Node contains a null reference for the
 * Value Template Instance.
 *
 */
public class ProblemValueTemplateInstanceIsMissing extends Problem implements Serializable
{

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	private static final long serialVersionUID = -543455436826566034L;

	/**
	 * The tree action whose value template instance reference is null.
	 */
	private TreeAction treeAction;

	/**
	 * constructor
	 *
	 * @param treeAction The TreeAction that contains the null reference
	 */
	public ProblemValueTemplateInstanceIsMissing(TreeAction treeAction)
	{
		// The code is fixed; callers can branch on it.
		super(ValidationError.VALUE_TEMPLATE_INSTANCE_IS_MISSING);
		this.treeAction = treeAction;
	}

	/**
	 * Gets the treeAction
	 *
	 * @return The treeAction
	 */
	public TreeAction getTreeAction()
	{
		return this.treeAction;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// This relies on treeAction's own toString; a null action prints as "null".
		return "[ProblemValueTemplateInstanceIsMissing: treeAction=" + treeAction
			+ "]";
	}

	/**
	 * return an informative message describing the error
	 */
	@Override
	public String getErrorMessage()
	{
		return "A tree action should have a value template instance but it is missing.";
	}
}
