// Stand-in for the host's SCDL (service component definition) model: the preferred interaction style of an interface.
package com.ibm.wsspi.sca.scdl;

import org.eclipse.emf.common.util.Enumerator;

public enum InteractionStyle implements Enumerator {
	ANY(0, "any", "any"),
	SYNC(1, "sync", "sync"),
	ASYNC(2, "async", "async");

	public static final InteractionStyle ANY_LITERAL = ANY;
	public static final InteractionStyle SYNC_LITERAL = SYNC;
	public static final InteractionStyle ASYNC_LITERAL = ASYNC;

	public static final int ANY_VALUE = 0;
	public static final int SYNC_VALUE = 1;
	public static final int ASYNC_VALUE = 2;

	private final int value;
	private final String name;
	private final String literal;

	private InteractionStyle(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/** The literal with the given name or literal string; null if none. */
	public static InteractionStyle get(String literal) {
		for (InteractionStyle e : values()) {
			if (e.literal.equals(literal) || e.name.equals(literal)) {
				return e;
			}
		}
		return null;
	}

	/** The literal with the given value; null if none. */
	public static InteractionStyle get(int value) {
		for (InteractionStyle e : values()) {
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
