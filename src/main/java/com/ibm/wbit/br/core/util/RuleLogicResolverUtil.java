package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.model.resolver.Resolver;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * <code>RuleLogicResolverUtil</code>
 *
 */
public class RuleLogicResolverUtil {
	
	private static final String copyright = "Licensed Material - Property of Acme  5724-I66 (C) Copyright Acme Software 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Acme Software.";
	
	/**
	 * The artifact type for each resolver is the file extension itself, so renaming an extension
	 * changes which artifacts the resolver looks at.
	 */
	public static final String DT_ALTYPE = com.ibm.wbit.br.core.util.RuleConstants.DECISION_TABLE_FILE_EXTENSION;
	public static final String RS_ALTYPE = com.ibm.wbit.br.core.util.RuleConstants.RULESET_FILE_EXTENSION;
	
	/**
	 * Stateless resolvers shared by every call to getRuleSet and getTable.
	 */
	private static final Resolver.ReferenceResolver ruleSetResolver = new RuleLogicReferenceResolver(RS_ALTYPE);
	private static final Resolver.ReferenceResolver tableResolver = new RuleLogicReferenceResolver(DT_ALTYPE);
	
	public static final Object getRuleSetQName(RuleSet ruleSet){
		return getRuleLogicQName(ruleSet);
	}
	public static final Object getTableQName(Table table){
		return getRuleLogicQName(table);
	}
	
	private static final Object getRuleLogicQName(RuleLogic ruleLogic){
		// The empty third argument is the prefix, so the QName has no prefix and is compared by
		// namespace and local part only.
		return XMLTypeUtil.createQName(ruleLogic.getTargetNamespace(), ruleLogic.getName(), "");
	}
	
	/**
	 * Resolves and returns the RuleSet for the given qname
	 * @param qname
	 * @param context Must be an EMF object
	 * @return RuleSet, null if not found
	 */
	public static final RuleSet getRuleSet(Object qname, Object context){
		// The cast is expected to hold because this resolver matches only ruleset artifacts.
		return (RuleSet) getRuleLogic(qname, context, ruleSetResolver);
	}
	
	/**
	 * Resolves and returns the Table for the given qname
	 * @param qname
	 * @param context Must be an EMF object
	 * @return Table, null if not found
	 */
	public static final Table getTable(Object qname, Object context){
		return (Table) getRuleLogic(qname, context, tableResolver);
	}
	
	private static final RuleLogic getRuleLogic(Object qname, Object context, Resolver.ReferenceResolver refResolver){
		// A null qname returns null before any resolver lookup is made.
		if(qname == null)return null;
		
		// The context must be an EMF object so that a Resolver can be found for it.
		Resolver resolver = Resolver.getResolver(context); 
		return (RuleLogic) resolver.resolve(qname, refResolver);
		
	}
	
	/*
	 * A reference resolver for RuleLogic objects.
	 */
	private static class RuleLogicReferenceResolver implements Resolver.ReferenceResolver
	{
		private String alType;
		
		RuleLogicReferenceResolver(String type){
			alType = type;
		}
		
		public Object resolve(Resource resource, String namespaceURI, String localPart)
		{
			// An empty resource holds no rule logic; otherwise its first root is a DocumentRoot.
			if (resource.getContents().isEmpty())
				return null;
			DocumentRoot docRoot = (DocumentRoot)resource.getContents().get(0);
			RuleLogic rl = docRoot.getRuleLogic();
			// Both namespace and name must match; a rule logic with a null target namespace never
			// matches.
			if(namespaceURI.equals(rl.getTargetNamespace())){
				if(localPart.equals(rl.getName())){
					return rl;
				}
			}
			return null;
		}
		
		public String getArtifactType()
		{
			return this.alType;
		}
	}
	
	

}
