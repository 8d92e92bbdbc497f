// Stand-in for the host's SCDL (service component definition) model: the values of the deliverAsyncAt qualifier.
package com.ibm.wsspi.sca.scdl;

import org.eclipse.emf.common.util.Enumerator;

public enum DeliverAsyncAtAttribute implements Enumerator {
	CALL(0, "call", "call"),
	COMMIT(1, "commit", "commit");

	public static final DeliverAsyncAtAttribute CALL_LITERAL = CALL;
	public static final DeliverAsyncAtAttribute COMMIT_LITERAL = COMMIT;

	public static final int CALL_VALUE = 0;
	public static final int COMMIT_VALUE = 1;

	private final int value;
	private final String name;
	private final String literal;

	private DeliverAsyncAtAttribute(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/** The literal with the given name or literal string; null if none. */
	public static DeliverAsyncAtAttribute get(String literal) {
		for (DeliverAsyncAtAttribute e : values()) {
			if (e.literal.equals(literal) || e.name.equals(literal)) {
				return e;
			}
		}
		return null;
	}

	/** The literal with the given value; null if none. */
	public static DeliverAsyncAtAttribute get(int value) {
		for (DeliverAsyncAtAttribute e : values()) {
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
