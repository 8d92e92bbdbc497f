/*
 * Base for traversals: holds one visitor, checked non-null when built, and gives subclasses access
 * through a final getter.
 */
package com.ibm.wbiservers.brules.mgmt.dtable.util;

public class DecisionTreeTraversal
{
	private DecisionTreeVisitor visitor;

	public DecisionTreeTraversal(CloneSubTreeVisitor visitor)
	{
		if (visitor == null)
		{
			throw new IllegalArgumentException("visitor cannot be null");
		}
		this.visitor = visitor;
	}

	protected final DecisionTreeVisitor getVisitor()
	{
		return visitor;
	}

}
