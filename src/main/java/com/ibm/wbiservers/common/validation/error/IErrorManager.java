/*
 * Declares the sink that validation code reports problems to: either a message id with format
 * arguments or a ready-made message, plus a severity and the model object and feature at fault.
 */
package com.ibm.wbiservers.common.validation.error;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

public interface IErrorManager {

	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2005, 2009";
	
	/**
	 * Severity codes rank upward from INFO through WARNING to ERROR.
	 */
	public static final int INFO=0;
	
	public static final int WARNING=1;
	
	public static final int ERROR=2;
	
	/**
	 * Callers pass null varText when the message has no arguments, as the key validators do for
	 * COMMON5032E.
	 */
	public abstract void createError(String messageId, Object[] varText,
			int severity, EObject failingObj, EStructuralFeature feature);
	
	public void createError(String message, int severity, EObject failingObj,
			EStructuralFeature feature);
	public IFile getIFile();
	
	public Resource getResource();

}
