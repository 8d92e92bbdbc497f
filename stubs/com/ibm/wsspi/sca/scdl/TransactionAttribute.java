// Stand-in for the host's SCDL (service component definition) model: the values of the transaction qualifier.
package com.ibm.wsspi.sca.scdl;

import org.eclipse.emf.common.util.Enumerator;

public enum TransactionAttribute implements Enumerator {
	GLOBAL(0, "global", "global"),
	LOCAL(1, "local", "local"),
	ANY(2, "any", "any");

	public static final TransactionAttribute GLOBAL_LITERAL = GLOBAL;
	public static final TransactionAttribute LOCAL_LITERAL = LOCAL;
	public static final TransactionAttribute ANY_LITERAL = ANY;

	public static final int GLOBAL_VALUE = 0;
	public static final int LOCAL_VALUE = 1;
	public static final int ANY_VALUE = 2;

	private final int value;
	private final String name;
	private final String literal;

	private TransactionAttribute(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/** The literal with the given name or literal string; null if none. */
	public static TransactionAttribute get(String literal) {
		for (TransactionAttribute e : values()) {
			if (e.literal.equals(literal) || e.name.equals(literal)) {
				return e;
			}
		}
		return null;
	}

	/** The literal with the given value; null if none. */
	public static TransactionAttribute get(int value) {
		for (TransactionAttribute e : values()) {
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
