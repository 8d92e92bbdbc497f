/*
 * Holds the localized message texts that the rule expression compiler uses for its problems,
 * prompts and warnings. Eclipse NLS fills each public static String field when the class loads,
 * matching the field name to a key in the bundle named by BUNDLE_NAME. Callers read the fields
 * directly. Renaming a field therefore also needs the key renamed in the properties file, or that
 * field no longer receives its text.
 */
package com.ibm.wbiservers.brules.br.core;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	/**
	 * Base name of the properties bundle that the static initializer passes to
	 * NLS.initializeMessages, resolved through the class loader of Messages.
	 */
	private static final String BUNDLE_NAME = "com.ibm.wbit.br.core.messages"; //$NON-NLS-1$
	/**
	 * Each field below is assigned by reflection during class initialization, so the fields must
	 * stay public, static and non-final for NLS to set them.
	 */
	public static String Problem_varNotInContext;
	public static String Problem_fieldNotInType;
	public static String Problem_methodNotInType;
	public static String Problem_operatorNotApplicable;
	public static String Problem_operatorAndRhsIncompatible;
	public static String Problem_expressionNotBoolean;
	public static String Problem_conditionAttrIsVoid;
	public static String Problem_unassignableExpression;
	public static String Problem_assignmentToLiteral;
	public static String Problem_assignmentTypeMismatch;
	public static String Problem_incompleteExpression;
	public static String Problem_invalidRangeStart;
	public static String Problem_invalidRangeEnd;
	public static String Problem_rangeEndNotGreater;
	public static String Problem_invalidRangeNumeric;
	public static String Problem_notRangeNumeric;
	public static String Problem_soeWithColonNotAllowed;
	public static String Problem_incompatibleConditionValue;
	public static String Problem_nameSpaceNotString;
	public static String Problem_typeNameNotString;
	public static String Problem_rangeExpHasErrors;
	public static String Problem_rangeExpCannotBeAssigned;
	public static String Problem_incorrectParmType;
	/**
	 * Stands in for a type name in message arguments when a type is null; AssignmentExpression
	 * puts it into its mismatch arguments in place of a missing name.
	 */
	public static String Problem__type;
	public static String Problem_operatorMissing;
	public static String Problem_leftOperandMissing;
	public static String Problem_rightOperandMissing;
	public static String Problem_receiverMissing;
	public static String Problem_methodNameMissing;
	public static String Problem_fieldNameMissing;
	
	/**
	 * Parser-level problems for unbalanced parentheses, missing parameters and disallowed or
	 * malformed function calls such as the single-argument copy function.
	 */
	public static String Problem_unclosedMethodInvocation;
	public static String Problem_unexpectedCloseParen;
	public static String Problem_closeParenMissingAfter;
	public static String Problem_closeParenMissingBefore;
	public static String Problem_paramMissingBeforeComma;
	public static String Problem_paramMissingBeforeCloseParen;
	public static String Problem_functionsDisallowed;
	public static String Problem_copyBOMustHaveOneArg;
	public static String Problem_copyBOMustHaveBOArg;
	public static String Problem_listCompareNotAllowed;
	
	/**
	 * Lexical problems reported while tokenizing literals, identifiers, numbers and operator
	 * characters.
	 */
	public static String Problem_unclosedStringLiteral;
	public static String Problem_unclosedCharacterLiteral;
	public static String Problem_invalidCharInIdentifier;
	public static String Problem_invalidEscapeSequence;
	public static String Problem_invalidCharInNumber;
	public static String Problem_unexpectedAmpersandOrOrChar;
	public static String Problem_unknownTokenType;
	public static String Problem_nonNumericInstanceValue;
	public static String Problem_valueNotInRange;
	
	/**
	 * Problems for rule terms and values the user has left unset.
	 */
	public static String Problem_conditionTermNotSet;
	public static String Problem_conditionValueNotSet;
	public static String Problem_actionTermNotSet;
	public static String Problem_actionValueNotSet;
	public static String Problem_genericValueNotSet;
	
	public static String Problem_toString;
	public static String Problem_deprecatedRemoveMethod;

    public static String ActionExpression_ActionPrompt;
    
	 // BooleanExpression Messages
	public static String BooleanExpression_ConditionPrompt;
	public static String BooleanExpression_InvalidInput;
	
	public static String Problem_getPropertyMustHaveOneArg;
	public static String Problem_getPropertyMustHaveStringArg;
	public static String Warning_AttributePrefixMissing;
	
	public static String Problem_AssignToFromAny;
	public static String Problem_AssignToFromAnyAttr;
	public static String Problem_UseXsdAnyInExpressions;
	
	public static String PropertyName_Exceeds250;
	public static String PropertyValue_Exceeds250;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class only serves as a holder of static message fields and is never
	 * instantiated.
	 */
	private Messages() {
	}
}
