package com.ibm.wbiservers.businessrule.model.brg;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The references of a business rule group.
 */
public interface ReferenceGroup extends EObject {

	/**
	 * The contained references; adding one sets its ReferenceGroup to this group.
	 */
	EList getReferences();

} //ReferenceGroup
