/*
 * Parses a range expression from a rule model into optional lower and upper bound strings with
 * inclusive flags, then checks numeric parameter values against them. The first constructor reads
 * one of three textual forms: a colon pair, a two-sided form joined by "and", or a single
 * comparison. The copy constructor and clone carry the four bound fields over to another
 * parameter. Each numeric validate method parses the stored bounds into its own type on every call
 * and returns a list with at most one ProblemValueViolatesParmConstraints, while string and
 * boolean values always yield an empty list.
 */
package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.Parameter;
import com.ibm.wbiserver.brules.mgmt.RangeConstraint;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemValueViolatesParmConstraints;
import com.ibm.wbit.br.core.model.Expression;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

public class RangeConstraintImpl extends ConstraintImpl implements
		RangeConstraint {

	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

	/** Serialization Version */
	private static final long serialVersionUID = 7149367519228053152L;

	private final static String CLASS_NAME = RangeConstraintImpl.class.getName();

	private static Logger logger =
		Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages"); //$NON-NLS-1$

	/**
	 * Bounds are kept as text and parsed only when a value is validated, so one constraint serves
	 * byte through double; null means that side is unbounded.
	 */
	private String lowerBound = null;
	private String upperBound = null;
	/**
	 * An inclusive flag matters only when its bound is non-null; the one-sided form leaves the
	 * other side's flag false.
	 */
	private boolean lowerBoundInclusive = false;
	private boolean upperBoundInclusive = false;

	/**
	 * Construct a RangeConstraint object from the expression in the EMF Webtivity
	 * object that represents the parameter.
	 * @param emfExpression The expression object to build this class from.
	 * @param associatedParameter The parameter associated with this object.
	 */
	public RangeConstraintImpl(Expression emfExpression, Parameter associatedParameter) {
		super(associatedParameter);

		String methodName = "RangeConstraintImpl(emfExpression)"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName);

		String exp = emfExpression.getValue_2();

		// The colon test runs first, so a text containing both ':' and "and" is treated as the
		// colon form.
		int colonIndex = exp.indexOf(':');
		int andIndex = exp.indexOf("and"); //$NON-NLS-1$

		// Colon format, as in 0:5 (both bounds inclusive).
		if (colonIndex != -1) {
			// For "0:5" colonIndex is 1, giving lower "0" and upper "5", both inclusive.
			lowerBound = exp.substring(0, colonIndex).trim();
			upperBound = exp.substring(colonIndex+1).trim();
			lowerBoundInclusive = true;
			upperBoundInclusive = true;
		} else {
			// Range format, as in (> 0 and < 5) or (>= 0 and <= 5) and so on.
			if (andIndex != -1) {
				// The less-than operator may arrive as the XML entity &lt; and is turned back into
				// '<' before the operator prefixes are tested.
				exp = exp.replace("&lt;", "<"); //$NON-NLS-1$ //$NON-NLS-2$
				// Compute lower bound
				String lowerBoundExp = exp.substring(0, andIndex).trim();
				// For ">= 0 and <= 5" the lower part is ">= 0", giving lower "0" inclusive; any
				// other prefix is taken as a one-character operator such as '>'.
				if (lowerBoundExp.startsWith(">=")) { //$NON-NLS-1$
					lowerBoundInclusive = true;
					lowerBound = lowerBoundExp.substring(2).trim();
				} else {
					lowerBoundInclusive = false;
					lowerBound = lowerBoundExp.substring(1).trim();
				}

				// Skips the three letters of "and"; for "> 0 and < 5" the upper part is "< 5",
				// giving upper "5" exclusive.
				String upperBoundExp = exp.substring(andIndex+3).trim();
				if (upperBoundExp.startsWith("<=")) { //$NON-NLS-1$
					upperBoundInclusive = true;
					upperBound = upperBoundExp.substring(2).trim();
				} else {
					upperBoundInclusive = false;
					upperBound = upperBoundExp.substring(1).trim();
				}
			} else {
				// Simple format, as in < 5, > 0, <= 5, >= 0, etc.
				exp = exp.replace("&lt;", "<").trim(); //$NON-NLS-1$ //$NON-NLS-2$
				int start;
				boolean inclusive;

				// The second character sets the operator width: "<= 5" gives start 2 and
				// inclusive, while "< 5" gives start 1 and exclusive.
				if (exp.charAt(1) == '=') {
					start = 2;
					inclusive = true;
				} else {
					start = 1;
					inclusive = false;
				}

				// A leading '<' sets only the upper bound, and anything else sets only the lower
				// bound, so the other side stays null and unbounded.
				if (exp.startsWith("<")) { //$NON-NLS-1$
					upperBound = exp.substring(start).trim();
					upperBoundInclusive = inclusive;
				} else {
					lowerBound = exp.substring(start).trim();
					lowerBoundInclusive = inclusive;
				}
			}
		}

		logger.exiting(CLASS_NAME,methodName);

	}

	/**
	 * Creates a copy of the given RangeConstraint object, associated with the
	 * given Parameter.
	 * @param constraintToCopy The constraint whose bounds are copied.
	 * @param associatedParameter The parameter associated with the copy.
	 */
	public RangeConstraintImpl(RangeConstraintImpl constraintToCopy,
			Parameter associatedParameter) {
		super(associatedParameter);

		String methodName = "RangeConstraintImpl(RangeConstraintImpl, Parameter)"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName);

		// Strings are immutable, so taking the other constraint's bound references is enough to
		// copy them.
		lowerBound = constraintToCopy.getLowerBound();
		upperBound = constraintToCopy.getUpperBound();
		lowerBoundInclusive = constraintToCopy.isLowerBoundInclusive();
		upperBoundInclusive = constraintToCopy.isUpperBoundInclusive();

		logger.exiting(CLASS_NAME,methodName);

	}

	public String getLowerBound() {
		return lowerBound;
	}

	public boolean isLowerBoundInclusive() {
		return lowerBoundInclusive;
	}

	public String getUpperBound() {
		return upperBound;
	}

	public boolean isUpperBoundInclusive() {
		return upperBoundInclusive;
	}

	@Override
	public List<Problem> validateStringValue(String value) {
		String methodName = "validateStringValue"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName,value);

		// Ranges do not apply to strings, so no problem is ever reported; the returned empty list
		// is immutable.
		List<Problem> problems = Collections.emptyList();

		logger.exiting(CLASS_NAME,methodName, problems);

		return problems;
	}

	@Override
	public List<Problem> validateBooleanValue(boolean value) {
		String methodName = "validateBooleanValue"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName,Boolean.valueOf(value));

		// Booleans have no order, so no problem is reported.
		List<Problem> problems = Collections.emptyList();

		logger.exiting(CLASS_NAME,methodName,problems);

		return problems;
	}

	@Override
	public List<Problem> validateByteValue(byte value) {
		String methodName = "validateByteValue"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName,Byte.valueOf(value));

		// Holds at most one problem, added only when the value falls outside the range.
		List<Problem> problems = new ArrayList<Problem>(1);

		// Zero is only a placeholder, because each comparison below sits behind the same null
		// check and an absent bound never takes part; a bound text that is not a valid byte, such
		// as "300", makes parseByte throw NumberFormatException.
		byte lower = 0;
		byte upper = 0;

		if (lowerBound != null) {
			lower = Byte.parseByte(lowerBound);
		}
		if (upperBound != null) {
			upper = Byte.parseByte(upperBound);
		}

		boolean valueIsValid = true;

		// An inclusive lower bound rejects only values strictly below it, while an exclusive one
		// also rejects equality: with lower 0, value 0 passes when inclusive and fails when
		// exclusive.
		if (lowerBound != null) {
			if (lowerBoundInclusive) {
				if (value < lower) {
					valueIsValid = false;
				}
			} else {
				if (value <= lower) {
					valueIsValid = false;
				}
			}
		}

		// This mirrors the lower check: with upper 5, value 5 passes when inclusive and fails when
		// exclusive.
		if (upperBound != null) {
			if (upperBoundInclusive) {
				if (value > upper) {
					valueIsValid = false;
				}
			} else {
				if (value >= upper) {
					valueIsValid = false;
				}
			}
		}

		// A single problem carries the value text and the parameter, however many sides were
		// violated.
		if (!valueIsValid) {
			problems.add(new ProblemValueViolatesParmConstraints(
					Byte.toString(value), associatedParameter));
		}

		logger.exiting(CLASS_NAME,methodName,problems);

		return problems;
	}

	@Override
	public List<Problem> validateShortValue(short value) {
		String methodName = "validateShortValue"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName,Short.valueOf(value));

		List<Problem> problems = new ArrayList<Problem>(1);

		// Uses the same checks as validateByteValue; a bound outside -32768..32767 makes
		// Short.parseShort throw.
		short lower = 0;
		short upper = 0;

		if (lowerBound != null) {
			lower = Short.parseShort(lowerBound);
		}
		if (upperBound != null) {
			upper = Short.parseShort(upperBound);
		}

		boolean valueIsValid = true;

		if (lowerBound != null) {
			if (lowerBoundInclusive) {
				if (value < lower) {
					valueIsValid = false;
				}
			} else {
				if (value <= lower) {
					valueIsValid = false;
				}
			}
		}

		if (upperBound != null) {
			if (upperBoundInclusive) {
				if (value > upper) {
					valueIsValid = false;
				}
			} else {
				if (value >= upper) {
					valueIsValid = false;
				}
			}
		}

		if (!valueIsValid) {
			problems.add(new ProblemValueViolatesParmConstraints(
					Short.toString(value), associatedParameter));
		}

		logger.exiting(CLASS_NAME,methodName,problems);

		return problems;
	}

	@Override
	public List<Problem> validateIntValue(int value) {
		String methodName = "validateIntValue"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName,Integer.valueOf(value));

		List<Problem> problems = new ArrayList<Problem>(1);

		// Uses the same checks as the byte version; each bound must be valid int text or
		// Integer.parseInt throws NumberFormatException.
		int lower = 0;
		int upper = 0;

		if (lowerBound != null) {
			lower = Integer.parseInt(lowerBound);
		}
		if (upperBound != null) {
			upper = Integer.parseInt(upperBound);
		}

		boolean valueIsValid = true;

		if (lowerBound != null) {
			if (lowerBoundInclusive) {
				if (value < lower) {
					valueIsValid = false;
				}
			} else {
				if (value <= lower) {
					valueIsValid = false;
				}
			}
		}

		if (upperBound != null) {
			if (upperBoundInclusive) {
				if (value > upper) {
					valueIsValid = false;
				}
			} else {
				if (value >= upper) {
					valueIsValid = false;
				}
			}
		}

		if (!valueIsValid) {
			problems.add(new ProblemValueViolatesParmConstraints(
					Integer.toString(value), associatedParameter));
		}

		logger.exiting(CLASS_NAME,methodName,problems);

		return problems;
	}

	@Override
	public List<Problem> validateLongValue(long value) {
		String methodName = "validateLongValue"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName,Long.valueOf(value));

		List<Problem> problems = new ArrayList<Problem>(1);

		// Uses the same checks in long range; bounds are reparsed on every call.
		long lower = 0;
		long upper = 0;

		if (lowerBound != null) {
			lower = Long.parseLong(lowerBound);
		}
		if (upperBound != null) {
			upper = Long.parseLong(upperBound);
		}

		boolean valueIsValid = true;

		if (lowerBound != null) {
			if (lowerBoundInclusive) {
				if (value < lower) {
					valueIsValid = false;
				}
			} else {
				if (value <= lower) {
					valueIsValid = false;
				}
			}
		}

		if (upperBound != null) {
			if (upperBoundInclusive) {
				if (value > upper) {
					valueIsValid = false;
				}
			} else {
				if (value >= upper) {
					valueIsValid = false;
				}
			}
		}

		if (!valueIsValid) {
			problems.add(new ProblemValueViolatesParmConstraints(
					Long.toString(value), associatedParameter));
		}

		logger.exiting(CLASS_NAME,methodName,problems);

		return problems;
	}

	@Override
	public List<Problem> validateFloatValue(float value) {
		String methodName = "validateFloatValue"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName,Float.valueOf(value));

		List<Problem> problems = new ArrayList<Problem>(1);

		// Float bounds may hold decimals such as "2.5", which the integral versions cannot parse.
		float lower = 0;
		float upper = 0;

		if (lowerBound != null) {
			lower = Float.parseFloat(lowerBound);
		}
		if (upperBound != null) {
			upper = Float.parseFloat(upperBound);
		}

		boolean valueIsValid = true;

		if (lowerBound != null) {
			if (lowerBoundInclusive) {
				if (value < lower) {
					valueIsValid = false;
				}
			} else {
				if (value <= lower) {
					valueIsValid = false;
				}
			}
		}

		if (upperBound != null) {
			if (upperBoundInclusive) {
				if (value > upper) {
					valueIsValid = false;
				}
			} else {
				if (value >= upper) {
					valueIsValid = false;
				}
			}
		}

		if (!valueIsValid) {
			problems.add(new ProblemValueViolatesParmConstraints(
					Float.toString(value), associatedParameter));
		}

		logger.exiting(CLASS_NAME,methodName,problems);

		return problems;
	}

	@Override
	public List<Problem> validateDoubleValue(double value) {
		String methodName = "validateDoubleValue"; //$NON-NLS-1$

		logger.entering(CLASS_NAME,methodName,Double.valueOf(value));

		List<Problem> problems = new ArrayList<Problem>(1);

		// Uses the same checks in double precision; the problem text comes from Double.toString,
		// so a value of 5 is reported as "5.0".
		double lower = 0;
		double upper = 0;

		if (lowerBound != null) {
			lower = Double.parseDouble(lowerBound);
		}
		if (upperBound != null) {
			upper = Double.parseDouble(upperBound);
		}

		boolean valueIsValid = true;

		if (lowerBound != null) {
			if (lowerBoundInclusive) {
				if (value < lower) {
					valueIsValid = false;
				}
			} else {
				if (value <= lower) {
					valueIsValid = false;
				}
			}
		}

		if (upperBound != null) {
			if (upperBoundInclusive) {
				if (value > upper) {
					valueIsValid = false;
				}
			} else {
				if (value >= upper) {
					valueIsValid = false;
				}
			}
		}

		if (!valueIsValid) {
			problems.add(new ProblemValueViolatesParmConstraints(
					Double.toString(value), associatedParameter));
		}

		logger.exiting(CLASS_NAME,methodName,problems);

		return problems;
	}

	@Override
	public ConstraintImpl clone(ParameterImpl associatedParameter) {
		// Delegates to the copy constructor, so the clone gets equal bounds but is tied to the
		// given parameter.
		return new RangeConstraintImpl(this, associatedParameter);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if (obj instanceof RangeConstraintImpl) {
			RangeConstraintImpl rangeConstraintObj = (RangeConstraintImpl)obj;
			// Base-class state must match first, then each bound, where null equals only null,
			// then both inclusive flags.
			return super.equals(obj) &&
			(lowerBound != null
					? lowerBound.equals(rangeConstraintObj.getLowerBound())
							: rangeConstraintObj.getLowerBound() == null) &&
			(upperBound != null
					? upperBound.equals(rangeConstraintObj.getUpperBound())
							: rangeConstraintObj.getUpperBound() == null) &&
			lowerBoundInclusive == rangeConstraintObj.isLowerBoundInclusive() &&
			upperBoundInclusive == rangeConstraintObj.isUpperBoundInclusive();
		} else {
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "[" + CLASS_NAME + ": " +
			super.toString() + " lowerBound = \"" +
			lowerBound + "\", upperBound = \"" +
			upperBound + "\", lowerBoundInclusive = " +
			lowerBoundInclusive + ", upperBoundInclusive = " +
			upperBoundInclusive + "]"; //$NON-NLS-1$
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Uses the same fields as equals, so equal constraints get equal hashes, with 37 as the
		// multiplier per field.
		result = 37 * result  + (lowerBound != null ? lowerBound.hashCode() : 0);
		result = 37 * result  + (upperBound != null ? upperBound.hashCode() : 0);
		// A true flag contributes 0 and false contributes 1; the encoding only needs to be
		// consistent with equals.
		result = 37 * result  + (lowerBoundInclusive ? 0 : 1);
		result = 37 * result  + (upperBoundInclusive ? 0 : 1);

		return result;
	}

}
