package com.ibm.wbiservers.common.validation.helper;

import org.eclipse.emf.ecore.EObject;

/**
 * A resource that recorded, while loading, the line each object started on; markers use it to
 * point at the line of a failing object.
 */
public interface IXMLLineNumber {

	/**
	 * The line the object started on, or -1 when it is not known.
	 */
	int getLineNumber(EObject object);

} // IXMLLineNumber
