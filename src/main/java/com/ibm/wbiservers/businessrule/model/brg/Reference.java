package com.ibm.wbiservers.businessrule.model.brg;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A named reference of a business rule group with its interfaces.
 */
public interface Reference extends EObject {

	String getName();

	void setName(String value);

	ReferenceGroup getReferenceGroup();

	void setReferenceGroup(ReferenceGroup value);

	/**
	 * The contained interfaces; the getReference of each returns this reference.
	 */
	EList getInterfaces();

} //Reference
