package com.ibm.wbiservers.selector.model.sel.util;

import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbit.model.resolver.Resolver;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

public class SELResolverUtil {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";
	
	/* The artifact type for the content registry. */
	public static final String ALTYPE = "sel";	

	/**
	 * 
	 * Given the selector component definition return its fully qualified name
	 * 
	 * @param serviceComponent
	 *            the selector component definition
	 * @return the fully qualified name for this component
	 */
	public static final Object getSelectorComponentDefQName(SelectorComponentDef serviceComponent) {
		// The QName is built from the target namespace and the name, so these two values must
		// match what the reference resolver checks when the component is looked up again.
		return XMLTypeUtil.createQName(serviceComponent.getTargetNameSpace(), serviceComponent.getName(), null);
	}

	
	/*******************************************************************************************************************
	 * getSelectorComponentDef
	 * 
	 * Given the fully qualified type name and the containing object, resolve the Component Definition
	 * 
	 * @param qName	the fully qualified name
	 * @param containingObject the object giving the resolution context
	 * @return the Component Definition, or null if the name is null
	 *******************************************************************************************************************/
	public static final SelectorComponentDef getSelectorComponentDef(Object qName, Object containingObject) {
		
		// A null name short-circuits before any resolver is obtained, so callers may pass an unset
		// reference without a check of their own.
		if (qName == null)
			return null;
		
		Resolver resolver = Resolver.getResolver(containingObject);
		// The cast holds because the resolver below returns either a SelectorComponentDef or null.
		return (SelectorComponentDef)resolver.resolve(qName, selResolver);
	}
	
	/**
	 * Resolves an operation definition of the named selector component
	 * 
	 * @param qName the fully qualified name of the selector component
	 * @param file the object giving the resolution context
	 * @param path the element path, in the form "prefix:/operationName"
	 * @return the matching operation definition, or null
	 */
	public static EObject resolve(Object qName, Object file, String path) {
		
		if (qName == null) {
			return null;
		}
		
		SelectorComponentDef	eObj	= getSelectorComponentDef(qName, file);		// EObject of the SELECTOR - NOT EXECUTION
		
		if (eObj == null) {
			return null;
		}
		
		String cellPath			= null;
		
		// The path must contain ":/"; whatever follows it is taken as the operation name, and
		// whatever comes before it is not used in the lookup.
		int	pathIndex = path.indexOf(":/");
		
		if (pathIndex != -1) {
		cellPath	= path.substring(0, pathIndex);
		
		// This test always holds once ":/" is found, because substring at the very end gives an
		// empty name rather than failing; an empty name then matches only an operation whose name
		// is empty.
		if (path.length() >= pathIndex + 2) {
			cellPath	= path.substring(pathIndex + 2);
			}
		else {
			return null;
			}
		}
		else {
		// A path without ":/" cannot name an operation, so the lookup gives up rather than
		// guessing.
		return null;
		}

		// This is a query for an operation
		
		List			opDefs															= eObj.getOperationDefs();
		Iterator	iter																= opDefs.iterator();
		
		// The first operation whose name matches wins, so with duplicate names later definitions
		// are never returned.
		while (iter.hasNext()) {
			OperationDef	theOpDef	= (OperationDef)iter.next();
			
			if (theOpDef.getOperationName().equals(cellPath)) {
				return theOpDef;
			}
		}
		
		// No operation definition found.
		return null;
	}
	

	/**
	 * A single stateless instance is shared by every lookup.
	 */
	private static final Resolver.ReferenceResolver selResolver = new SELReferenceResolver();
	
	private static class SELReferenceResolver implements Resolver.ReferenceResolver {
		public Object resolve(Resource resource, String namespace, String localName) {
			//Get hold of the SELECTOR file's resource content
			if (resource.getContents().isEmpty())
				return null;
			Object eObj = resource.getContents().get(0);
			SelectorComponentDef sel = null;
			if (eObj instanceof SelectorComponentDef) {
				sel = (SelectorComponentDef) eObj;
				
				//Verify that this is the correct SelectorComponentDef - check for targetnamespace & name match
				String targetNSinElemment = sel.getTargetNameSpace();
				// A null namespace on the element matches only a null requested namespace, and a
				// set one must be equal, so null and an empty namespace stay distinct.
				if(targetNSinElemment == null) {
					if(namespace != null) return null;
				}
				else if(!targetNSinElemment.equals(namespace)) {
					return null;
				}
				
				String localNameInElement = sel.getName();
				if(localNameInElement == null) {
					if(localName != null) return null;
				}
				else if(!localNameInElement.equals(localName)) {
					return null;
				}
			}
			// A root object of another type also falls through to null here.
			return sel;
		}

		public String getArtifactType() {
			// Ties this resolver to the "sel" artifact type in the content registry.
			return ALTYPE;
		}
	}
	
}
