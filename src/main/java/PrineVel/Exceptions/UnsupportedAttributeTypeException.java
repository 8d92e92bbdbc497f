/*
 * Collaboration-level exception that forwards a type string and a message unchanged to
 * CollaborationException.
 */
package PrineVel.Exceptions;

import Collaboration.CollaborationException;

public class UnsupportedAttributeTypeException extends CollaborationException {

	private static final long serialVersionUID = 1L;

	public UnsupportedAttributeTypeException(String type, String msg) {
		super(type, msg);
	}
}
