/*
 * Builds qualified names for rule sets and decision tables and resolves such names back to model
 * objects. Each lookup passes through a Resolver obtained for the caller's context, together with
 * one of two shared reference resolvers. These resolvers match the first root of a resource by
 * namespace and name. getRuleSet and getTable differ only in which shared resolver they pass and
 * in the cast applied to the result.
 */
package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.model.resolver.Resolver;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * Utility class providing static accessor methods for retrieving the RuleSet and
 * Table model elements for a reference from a RuleSet or Table.
 */
public class RuleLogicResolverUtil
{

	private static final String copyright =
			"Licensed Material - Property of Sample Vendor  5724-I66 (C) Copyright Sample Vendor 2005, 2008 - All Rights Reserved. " +
			"Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
			"restricted by GSA ADP Schedule Contract with Sample Vendor.".intern();
	
	/**
	 * Artifact type strings handed to the reference resolvers. They equal the rule set and
	 * decision table file extensions in RuleConstants.
	 */
	public final static String DT_ALTYPE = "dtable";
	public final static String RS_ALTYPE = "ruleset";
	
	
	/**
	 * The resolvers hold only their type string after construction, so one instance per type is
	 * shared by all calls.
	 */
	private static final Resolver.ReferenceResolver ruleSetResolver = new RuleLogicReferenceResolver(RS_ALTYPE);
	private static final Resolver.ReferenceResolver tableResolver = new RuleLogicReferenceResolver(DT_ALTYPE);	

	public static final Object getRuleSetQName(RuleSet ruleSet)
	{
		return getRuleLogicQName(ruleSet);
	}

	public static final Object getTableQName(Table table)
	{
		return getRuleLogicQName(table);
	}
	
	/**
	 * Both public QName getters delegate here, since RuleSet and Table are both handled as
	 * RuleLogic. The name combines the target namespace with the local name.
	 */
	private static final Object getRuleLogicQName(RuleLogic ruleLogic)
	{
		return XMLTypeUtil.createQName(ruleLogic.getTargetNamespace(), ruleLogic.getName(), "");
	}	
	
	public static final RuleSet getRuleSet(Object qname, Object context)
	{
		return (RuleSet) getRuleLogic(qname, context, ruleSetResolver);
	}
	
	public static final Table getTable(Object qname, Object context)
	{		
		return (Table) getRuleLogic(qname, context, tableResolver);
	}	

	
	private static final RuleLogic getRuleLogic(Object qname, Object context, Resolver.ReferenceResolver refResolver)
	{
		// A null name returns null before any resolver is looked up.
		if (qname == null)
			return null;
			
		Resolver resolver = Resolver.getResolver(context);		
        // The result is cast to RuleLogic here and narrowed again by the caller. The object
        // resolved must therefore be the RuleSet or Table the call expects, or a
        // ClassCastException follows.
        return (RuleLogic)resolver.resolve(qname, refResolver);	
	}   
	
    /**
     * Matches one resource against a namespace and local name, and reports the artifact type it
     * was built with.
     */
    private static class RuleLogicReferenceResolver implements Resolver.ReferenceResolver
    {

		private String alType;
		
		RuleLogicReferenceResolver(String type)
		{ alType = type; }
		

		/**
		 * Returns null for an empty resource or a name mismatch. The first content object must be
		 * a DocumentRoot, and namespaceURI and localPart must be non-null, because equals is
		 * called on them.
		 */
		public Object resolve (Resource resource, String namespaceURI, String localPart)
	    {
	        if (resource.getContents().isEmpty())
	            return null;
	        // Get the root object for the resource.
	        DocumentRoot root = (DocumentRoot)resource.getContents().get(0);
	        // The root object holds a ruleset or decision table.
	        RuleLogic ruleLogic = root.getRuleLogic();
	        // Compare the namespace and name for the ruleset or decision table.
	        if (namespaceURI.equals(ruleLogic.getTargetNamespace()) && localPart.equals(ruleLogic.getName()))
	        {
	            return ruleLogic;
	        }
	        return null;
	    }
		
		/**
		 * Returns "ruleset" or "dtable" for the two shared instances.
		 */
		public String getArtifactType()
		{ return alType; }
    }

}
