/*
 * Empty EMF marker type that rule blocks such as RuleBlock extend.
 */
package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;

public interface AbstractBlock extends EObject {
	
}
