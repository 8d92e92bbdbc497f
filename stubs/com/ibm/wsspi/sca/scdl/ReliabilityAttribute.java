// Stand-in for the host's SCDL (service component definition) model: the values of the reliability qualifier.
package com.ibm.wsspi.sca.scdl;

import org.eclipse.emf.common.util.Enumerator;

public enum ReliabilityAttribute implements Enumerator {
	BEST_EFFORT(0, "bestEffort", "bestEffort"),
	ASSURED(1, "assured", "assured");

	public static final ReliabilityAttribute BEST_EFFORT_LITERAL = BEST_EFFORT;
	public static final ReliabilityAttribute ASSURED_LITERAL = ASSURED;

	public static final int BEST_EFFORT_VALUE = 0;
	public static final int ASSURED_VALUE = 1;

	private final int value;
	private final String name;
	private final String literal;

	private ReliabilityAttribute(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/** The literal with the given name or literal string; null if none. */
	public static ReliabilityAttribute get(String literal) {
		for (ReliabilityAttribute e : values()) {
			if (e.literal.equals(literal) || e.name.equals(literal)) {
				return e;
			}
		}
		return null;
	}

	/** The literal with the given value; null if none. */
	public static ReliabilityAttribute get(int value) {
		for (ReliabilityAttribute e : values()) {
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
