/*
 * Enumerator for three parameter kinds, each pairing an int value from 0 to 2 with a lowercase
 * literal. getName, getLiteral and toString all return the literal, so FAULT_LITERAL prints
 * "fault" and its getValue gives 2.
 */
package com.ibm.wbit.mediation.model;

import org.eclipse.emf.common.util.Enumerator;

/** The TParamType values of an interface map. */
public enum TParamType implements Enumerator {
  INPUT_LITERAL(0, "input"),
  OUTPUT_LITERAL(1, "output"),
  FAULT_LITERAL(2, "fault");

  private final int value;

  private final String literal;

  TParamType(int value, String literal) {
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
