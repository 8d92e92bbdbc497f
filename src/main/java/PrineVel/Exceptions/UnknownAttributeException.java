/*
 * Collaboration-level exception that passes its type and message unchanged to
 * CollaborationException.
 */
package PrineVel.Exceptions;

import Collaboration.CollaborationException;

public class UnknownAttributeException extends CollaborationException {

	private static final long serialVersionUID = 1L;

	public UnknownAttributeException(String type, String msg) {
		super(type, msg);
	}
}
