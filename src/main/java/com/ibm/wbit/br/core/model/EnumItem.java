package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;

/**
 * A single enumerated content item.
 */
public interface EnumItem extends EObject {
	
	/**
	 * This is the copyright
	 */
	public static final String copyright = new StringBuilder("Licensed Material - Property of Example Corp  5724-I66 (C) Copyright Example Corp 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure ")
			.append("restricted by GSA ADP Schedule Contract with Example Corp.".intern()).toString();
	
	/**
	 * Raw presentation text. For example, Gold is shown as Gold by getDisplayPresentation.
	 */
	public String getPresentation();

	/**
	 * Returns the value of the 'presentation' attribute, or value of the 'availableValue' attribute surround by double quotes.
	 */
	public String getDisplayPresentation();
	
	public void setPresentation(String presentation);
	
	public String getValue_2();
	
	public void setValue(String value);	

}
