// Stand-in for the host's SCA message headers: the kind of a message (request, response, exception).
package com.ibm.wsspi.sca.headers;

import org.eclipse.emf.common.util.Enumerator;

public enum MessageType implements Enumerator {
	REQUEST(0, "request", "request"),
	RESPONSE(1, "response", "response"),
	EXCEPTION(2, "exception", "exception");

	public static final MessageType REQUEST_LITERAL = REQUEST;
	public static final MessageType RESPONSE_LITERAL = RESPONSE;
	public static final MessageType EXCEPTION_LITERAL = EXCEPTION;

	public static final int REQUEST_VALUE = 0;
	public static final int RESPONSE_VALUE = 1;
	public static final int EXCEPTION_VALUE = 2;

	private final int value;
	private final String name;
	private final String literal;

	private MessageType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/** The literal with the given name or literal string; null if none. */
	public static MessageType get(String literal) {
		for (MessageType e : values()) {
			if (e.literal.equals(literal) || e.name.equals(literal)) {
				return e;
			}
		}
		return null;
	}

	/** The literal with the given value; null if none. */
	public static MessageType get(int value) {
		for (MessageType e : values()) {
			if (e.value == value) {
				return e;
			}
		}
		return null;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}
}
