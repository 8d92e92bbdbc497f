package com.ibm.wbit.br.core.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Contained within a "helper" Rule Logic artifact file with the same name as the rule logic artifact.
 *
 */
public interface Enumeration extends EObject {
	
	/**
	 * This is the copyright
	 */
	public static final String copyright = new StringBuilder("Licensed Material - Property of Example Corp  5724-I66 (C) Copyright Example Corp 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure ")
			.append("restricted by GSA ADP Schedule Contract with Example Corp.".intern()).toString();
	

	/**
	 * The list is raw, so elements come back as Object and callers must cast them to EnumItem.
	 */
	public EList getEnumItem();

}
