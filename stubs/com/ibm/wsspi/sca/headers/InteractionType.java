// Stand-in for the host's SCA message headers: the kind of interaction that a message carries; handlers switch on getValue().
package com.ibm.wsspi.sca.headers;

import org.eclipse.emf.common.util.Enumerator;

public enum InteractionType implements Enumerator {
	INVOKE(0, "invoke", "invoke"),
	INVOKE_RESULT(1, "invokeResult", "invokeResult"),
	INVOKE_ASYNC(2, "invokeAsync", "invokeAsync"),
	INVOKE_ASYNC_WITH_CALLBACK(3, "invokeAsyncWithCallback", "invokeAsyncWithCallback"),
	INVOKE_ASYNC_RESULT(4, "invokeAsyncResult", "invokeAsyncResult"),
	INVOKE_ASYNC_WITH_CALLBACK_RESULT(5, "invokeAsyncWithCallbackResult", "invokeAsyncWithCallbackResult"),
	ON_INVOKE_RESPONSE(6, "onInvokeResponse", "onInvokeResponse"),
	ON_INVOKE_RESPONSE_RESULT(7, "onInvokeResponseResult", "onInvokeResponseResult"),
	LOCATE(10, "locate", "locate"),
	LOCATE_RESULT(11, "locateResult", "locateResult");

	public static final InteractionType INVOKE_LITERAL = INVOKE;
	public static final InteractionType INVOKE_RESULT_LITERAL = INVOKE_RESULT;
	public static final InteractionType INVOKE_ASYNC_LITERAL = INVOKE_ASYNC;
	public static final InteractionType INVOKE_ASYNC_WITH_CALLBACK_LITERAL = INVOKE_ASYNC_WITH_CALLBACK;
	public static final InteractionType INVOKE_ASYNC_RESULT_LITERAL = INVOKE_ASYNC_RESULT;
	public static final InteractionType INVOKE_ASYNC_WITH_CALLBACK_RESULT_LITERAL = INVOKE_ASYNC_WITH_CALLBACK_RESULT;
	public static final InteractionType ON_INVOKE_RESPONSE_LITERAL = ON_INVOKE_RESPONSE;
	public static final InteractionType ON_INVOKE_RESPONSE_RESULT_LITERAL = ON_INVOKE_RESPONSE_RESULT;
	public static final InteractionType LOCATE_LITERAL = LOCATE;
	public static final InteractionType LOCATE_RESULT_LITERAL = LOCATE_RESULT;

	public static final int INVOKE_VALUE = 0;
	public static final int INVOKE_RESULT_VALUE = 1;
	public static final int INVOKE_ASYNC_VALUE = 2;
	public static final int INVOKE_ASYNC_WITH_CALLBACK_VALUE = 3;
	public static final int INVOKE_ASYNC_RESULT_VALUE = 4;
	public static final int INVOKE_ASYNC_WITH_CALLBACK_RESULT_VALUE = 5;
	public static final int ON_INVOKE_RESPONSE_VALUE = 6;
	public static final int ON_INVOKE_RESPONSE_RESULT_VALUE = 7;
	public static final int LOCATE_VALUE = 10;
	public static final int LOCATE_RESULT_VALUE = 11;

	private final int value;
	private final String name;
	private final String literal;

	private InteractionType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/** The literal with the given name or literal string; null if none. */
	public static InteractionType get(String literal) {
		for (InteractionType e : values()) {
			if (e.literal.equals(literal) || e.name.equals(literal)) {
				return e;
			}
		}
		return null;
	}

	/** The literal with the given value; null if none. */
	public static InteractionType get(int value) {
		for (InteractionType e : values()) {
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

	/** The interaction type of the answer to a message of this type (a result type answers itself). */
	public InteractionType toResultInteractionType() {
		switch (value) {
		case INVOKE_VALUE:
			return INVOKE_RESULT;
		case INVOKE_ASYNC_VALUE:
			return INVOKE_ASYNC_RESULT;
		case INVOKE_ASYNC_WITH_CALLBACK_VALUE:
			return INVOKE_ASYNC_WITH_CALLBACK_RESULT;
		case ON_INVOKE_RESPONSE_VALUE:
			return ON_INVOKE_RESPONSE_RESULT;
		case LOCATE_VALUE:
			return LOCATE_RESULT;
		default:
			return this;
		}
	}

	@Override
	public String toString() {
		return literal;
	}
}
