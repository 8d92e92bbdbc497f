/*
 * Collects validation results in memory as AdminConsoleMessageInfo entries, keeping only each
 * message id and its arguments. The severity, failing object and feature passed in are not stored.
 * Only the id-based createError can be used; the plain-message overload throws. It has no file or
 * resource, so both getters return null.
 */
package com.ibm.wbiservers.common.validation.error;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Class for storing messages generated during validation.
 * 
 *
 */
public class MessageManager implements IErrorManager {

	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2005, 2009";
	
	/**
	 * Entries stay in the order they were reported, and duplicates are kept.
	 */
	List<AdminConsoleMessageInfo> messages = new ArrayList<AdminConsoleMessageInfo>();
	
	public MessageManager() {
		
	}
	
	public void createError(String messageId, Object[] varText, int severity,
			EObject failingObj, EStructuralFeature feature) {
		AdminConsoleMessageInfo message = new AdminConsoleMessageInfo(messageId, varText);
		messages.add(message);
		
	}

	public void createError(String message, int severity, EObject failingObj,
			EStructuralFeature feature) {
		
		// Callers must use the id-based overload when this manager is in use.
		throw new RuntimeException("createError() method unsupported for class MessageManager.");
	}
	
	/**
	 * Returns the list itself, so the caller sees later additions and its own changes affect this
	 * manager.
	 */
	public List<AdminConsoleMessageInfo> getMessages() {
		return messages;
	}
	
	public void setMessages(List<AdminConsoleMessageInfo> messages) {
		this.messages = messages;
	}
	
	public IFile getIFile() {
		return null;
	}
	
	public Resource getResource() {
		return null;
	}
}
