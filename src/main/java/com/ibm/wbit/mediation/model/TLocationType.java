/*
 * Enumerator for three location kinds, each pairing an int value from 0 to 2 with a lowercase
 * literal. getName, getLiteral and toString all return that literal, so TARGET_LITERAL prints
 * "target" and its getValue gives 1.
 */
package com.ibm.wbit.mediation.model;

import org.eclipse.emf.common.util.Enumerator;

/** The TLocationType values of an interface map. */
public enum TLocationType implements Enumerator {
  SOURCE_LITERAL(0, "source"),
  TARGET_LITERAL(1, "target"),
  INTERMEDIATE_LITERAL(2, "intermediate");

  private final int value;

  private final String literal;

  TLocationType(int value, String literal) {
    this.value = value;
    this.literal = literal;
  }

  public int getValue() {
    return value;
  }

  public String getName() {
    return literal;
  }

  public String getLiteral() {
    return literal;
  }

  public String toString() {
    return literal;
  }
}
