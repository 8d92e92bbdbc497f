package com.ibm.wbiservers.businessrule.model.brg;

import org.eclipse.emf.ecore.EObject;

/**
 * An interface of a reference.
 */
public interface ReferenceInterface extends EObject {

	/**
	 * The containing reference, or null when this interface is not held in its interfaces.
	 */
	Reference getReference();

	void setReference(Reference value);

} //ReferenceInterface
