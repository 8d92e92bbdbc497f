package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.br.core.Messages;
import com.ibm.wbit.model.utils.problems.Problem;

import org.eclipse.osgi.util.NLS;

/** This class is an abstraction/wrapper for generating messages from the compiler code. */
public class ProblemWrapper {
	/**
	 * Private because the class only holds static factories and identifier constants, so it is
	 * never instantiated.
	 */
	private ProblemWrapper () {
	}
	/**
	 * Returns a <code>Problem</code>
	 * @param start
	 * @param end
	 * @param substitutionParameters
	 * @return Problem
	 */
	public static Problem variableNotInContext(int start, int end, Object [] substitutionParameters){
		// The identifier goes into the Problem as is and the localized text is built here.
		// NLS.bind fills {0}, {1}, ... from substitutionParameters by position, so the array order
		// must match the placeholders in the message.
		return new com.ibm.wbit.model.utils.problems.Problem(
				VARIABLE_NOT_IN_CONTEXT, 
				NLS.bind(Messages.Problem_varNotInContext, substitutionParameters), 
				start, 
				end);
	}
	/**
	 * Returns a <code>Problem</code>
	 * @param start
	 * @param end
	 * @param substitutionParameters
	 * @return Problem
	 */
	public static Problem fieldNotFound(int start, int end, Object [] substitutionParameters){
		return new com.ibm.wbit.model.utils.problems.Problem(
				FIELD_NOT_FOUND, 
				NLS.bind(Messages.Problem_fieldNotInType, substitutionParameters), 
				start, 
				end);
	}

	/**
	 * Returns a <code>Problem</code>
	 * @param start
	 * @param end
	 * @param substitutionParameters
	 * @return Problem
	 */
	public static Problem methodNotFound(int start, int end, Object [] substitutionParameters){
		return new com.ibm.wbit.model.utils.problems.Problem(
				METHOD_NOT_FOUND, 
				NLS.bind(Messages.Problem_methodNotInType, substitutionParameters), 
				start, 
				end);
	}
	/**
	 * Returns a <code>Problem</code>
	 * @param start
	 * @param end
	 * @param Object [] substitutionParameters
	 * @return Problem
	 */
	public static Problem lhsDoesNotSupportOperator(int start, int end, Object [] substitutionParameters){
		return new com.ibm.wbit.model.utils.problems.Problem(
				OPERATOR_NOT_APPLICABLE, 
				NLS.bind(Messages.Problem_operatorNotApplicable, substitutionParameters), 
				start, 
				end);
	}
	/**
	 * Returns a <code>Problem</code>
	 * @param start
	 * @param end
	 * @param Object [] substitutionParameters
	 * @return Problem
	 */
	public static Problem rhsTypeMismatch(int start, int end, Object [] substitutionParameters){
		return new com.ibm.wbit.model.utils.problems.Problem(
				RHS_TYPE_MISMATCH, 
				NLS.bind(Messages.Problem_operatorAndRhsIncompatible, substitutionParameters), 
				start, 
				end);
	}
	/**
	 * Returns a <code>Problem</code>
	 * @param start
	 * @param end
	 * @param Object [] substitutionParameters
	 * @return Problem
	 */
	public static Problem nonBooleanExpression(int start, int end, Object [] substitutionParameters){
		return new com.ibm.wbit.model.utils.problems.Problem(
				EXPRESSION_NOT_BOOLEAN, 
				NLS.bind(Messages.Problem_expressionNotBoolean, substitutionParameters), 
				start, 
				end);
	}
	/**
	 * Returns a <code>Problem</code>
	 * @param start
	 * @param end
	 * @param Object [] substitutionParameters
	 * @return Problem
	 */
	public static Problem voidExpression(int start, int end, Object [] substitutionParameters){
		return new com.ibm.wbit.model.utils.problems.Problem(
				VOID_EXPRESSION, 
				NLS.bind(Messages.Problem_conditionAttrIsVoid, substitutionParameters), 
				start, 
				end);
	}
	/**
	 * Returns a <code>Problem</code>
	 * @param start
	 * @param end
	 * @param Object [] substitutionParameters
	 * @return Problem
	 */
	public static Problem nonAssignmentExpression(int start, int end, Object [] substitutionParameters){
		return new com.ibm.wbit.model.utils.problems.Problem(
				UNASSIGNABLE_EXPRESSION, 
				NLS.bind(Messages.Problem_unassignableExpression, substitutionParameters), 
				start, 
				end);
	}
	
	/**
	 * Returns a <code>Problem</code>
	 * @param start
	 * @param end
	 * @return Problem
	 */
	public static Problem functionExpression(int start, int end){
		// No parameters are bound, so the message text is passed on exactly as Messages defines
		// it.
		return new com.ibm.wbit.model.utils.problems.Problem(
				FUNCTION_EXPRESSION, 
				Messages.Problem_functionsDisallowed, 
				start, 
				end);
	}
	
/**
* Returns a <code>Problem</code>
* @param start
* @param end
* @param Object [] substitutionParameters
* @return Problem
*/
public static Problem assignmentToLiteral(int start, int end, Object [] substitutionParameters){
	return new com.ibm.wbit.model.utils.problems.Problem(
			ASSIGNMENT_TO_LITERAL, 
			NLS.bind(Messages.Problem_assignmentToLiteral, substitutionParameters), 
			start, 
			end);
}

/**
* Returns a <code>Problem</code>
* @param start
* @param end
* @param Object [] substitutionParameters
* @return Problem
*/
public static Problem assignmentTypeMismatch(int start, int end, Object [] substitutionParameters){
	return new com.ibm.wbit.model.utils.problems.Problem(
			ASSIGNMENT_TYPE_MISMATCH, 
			NLS.bind(Messages.Problem_assignmentTypeMismatch, substitutionParameters), 
			start, 
			end);
}

/**
* Returns a <code>Problem</code>
* @param start
* @param end
* @param Object [] substitutionParameters
* @return Problem
*/
public static Problem rangeExpCannotBeAssigned(int start, int end, Object [] substitutionParameters){
	return new com.ibm.wbit.model.utils.problems.Problem(
			RANGE_EXP_CANNOT_BE_ASSIGNED, 
			NLS.bind(Messages.Problem_rangeExpCannotBeAssigned, substitutionParameters), 
			start, 
			end);
}

/**
* Returns a <code>Problem</code>
* @param start
* @param end
* @param Object [] substitutionParameters
* @return Problem
*/
public static Problem incorrectParmType(int start, int end, Object [] substitutionParameters){
	return new com.ibm.wbit.model.utils.problems.Problem(
			INCORRECT_PARM_TYPE, 
			NLS.bind(Messages.Problem_incorrectParmType, substitutionParameters), 
			start, 
			end);
}

/**
 * Returns a <code>Problem</code>
 * @param start
 * @param end
 * @return Problem
 */
public static Problem incompleteExpression(int start, int end){
	// Passed unbound like functionExpression, so this message takes no substitution parameters.
	return new com.ibm.wbit.model.utils.problems.Problem(
			INCOMPLETE_EXPRESSION, 
			Messages.Problem_incompleteExpression, 
			start, 
			end);
}

/**
 * Returns a <code>Problem</code>
 * @param start
 * @param end
 * @return Problem
 */
public static Problem rangeEndNotGreater(int start, int end){
	// Takes only the span, so the message must not depend on the range values themselves.
	return new com.ibm.wbit.model.utils.problems.Problem(
			RANGE_END_NOT_GREATER, 
			Messages.Problem_rangeEndNotGreater, 
			start, 
			end);
}


/**
 * Returns a <code>Problem</code>
 * @param start
 * @param end
 * @param Object [] substitutionParameters
 * @return Problem
 */
public static Problem invalidRangeStart(int start, int end, Object [] substitutionParameters){
	return new com.ibm.wbit.model.utils.problems.Problem(
			INVALID_RANGE_START, 
			NLS.bind(Messages.Problem_invalidRangeStart, substitutionParameters), 
			start, 
			end);
}

/**
 * Returns a <code>Problem</code>
 * @param start
 * @param end
 * @param Object [] substitutionParameters
 * @return Problem
 */
public static Problem invalidRangeEnd(int start, int end, Object [] substitutionParameters){
	return new com.ibm.wbit.model.utils.problems.Problem(
			INVALID_RANGE_END, 
			NLS.bind(Messages.Problem_invalidRangeEnd, substitutionParameters), 
			start, 
			end);
}

/**
 * Returns a <code>Problem</code>
 * @param start
 * @param end
 * @param Object [] substitutionParameters
 * @return Problem
 */
public static Problem notRangeNumeric(int start, int end, Object [] substitutionParameters){
	return new com.ibm.wbit.model.utils.problems.Problem(
			NOT_RANGE_NUMERIC, 
			NLS.bind(Messages.Problem_notRangeNumeric, substitutionParameters), 
			start, 
			end);
}

/**
 * Returns a <code>Problem</code>
 * @param start
 * @param end
 * @param Object [] substitutionParameters
 * @return Problem
 */
public static Problem invalidRangeNumeric(int start, int end, Object [] substitutionParameters){
	return new com.ibm.wbit.model.utils.problems.Problem(
			INVALID_RANGE_NUMERIC, 
			NLS.bind(Messages.Problem_invalidRangeNumeric , substitutionParameters), 
			start, 
			end);
}

/**
 * Returns a <code>Problem</code>
 * @param start
 * @param end
 * @param Object [] substitutionParameters
 * @return Problem
 */
public static Problem soeWithColonNotAllowed(int start, int end, Object [] substitutionParameters){
	return new com.ibm.wbit.model.utils.problems.Problem(
			SOE_WITH_COLON_NOT_ALLOWED, 
			NLS.bind(Messages.Problem_soeWithColonNotAllowed , substitutionParameters), 
			start, 
			end);
}

/**
 * Returns a <code>Problem</code>
 * @param start
 * @param end
 * @param Object [] substitutionParameters
 * @return Problem
 */
public static Problem incompatibleConditionValue(int start, int end, Object [] substitutionParameters){
	return new com.ibm.wbit.model.utils.problems.Problem(
			INCOMPATIBLE_CONDITION_VALUE , 
			NLS.bind(Messages.Problem_incompatibleConditionValue , substitutionParameters), 
			start, 
			end);
}

/**
 * Returns a <code>Problem</code>
 * @param start
 * @param end
 * @param Object [] substitutionParameters
 * @return Problem
 */
public static Problem namespaceNotString(int start, int end, Object [] substitutionParameters){
	return new com.ibm.wbit.model.utils.problems.Problem(
			NAMESPACE_NOT_STRING , 
			NLS.bind(Messages.Problem_nameSpaceNotString , substitutionParameters), 
			start, 
			end);
}

/**
 * Returns a <code>Problem</code>
 * @param start
 * @param end
 * @param Object [] substitutionParameters
 * @return Problem
 */
public static Problem typeNameNotString(int start, int end, Object [] substitutionParameters){
	return new com.ibm.wbit.model.utils.problems.Problem(
			TYPENAME_NOT_STRING  , 
			NLS.bind(Messages.Problem_typeNameNotString  , substitutionParameters), 
			start, 
			end);
}

/**
 * Returns a <code>Problem</code>
 * @param start
 * @param end
 * @param Object [] substitutionParameters
 * @return Problem
 */
public static Problem rangeExpHasErrors(int start, int end, Object [] substitutionParameters){
	return new com.ibm.wbit.model.utils.problems.Problem(
			RANGE_EXP_HAS_ERRORS  , 
			NLS.bind(Messages.Problem_rangeExpHasErrors  , substitutionParameters), 
			start, 
			end);
}
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem operatorMissing(int start, int end, Object [] substitutionParameters){
	return new com.ibm.wbit.model.utils.problems.Problem(
			OPERATOR_MISSING, 
			NLS.bind(Messages.Problem_operatorMissing, substitutionParameters), 
			start, 
			end);
  }

  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem leftOperandMissing(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		LEFT_OPERAND_MISSING, 
    		NLS.bind(Messages.Problem_leftOperandMissing, substitutionParameters), 
    		start, 
    		end);
  }
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem rightOperandMissing(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		RIGHT_OPERAND_MISSING, 
    		NLS.bind(Messages.Problem_rightOperandMissing, substitutionParameters), 
    		start, 
    		end);
  }
  
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem receiverMissing(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		RECEIVER_MISSING, 
    		NLS.bind(Messages.Problem_receiverMissing, substitutionParameters), 
    		start, 
    		end);
  }
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem methodNameMissing(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		METHOD_NAME_MISSING, 
    		NLS.bind(Messages.Problem_methodNameMissing, substitutionParameters), 
    		start, 
    		end);
  }
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem methInvMissingRParen(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		METH_INV_MISSING_RPAREN, 
    		NLS.bind(Messages.Problem_unclosedMethodInvocation, substitutionParameters), 
    		start, 
    		end);
  }
  
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem unexpectedCloseParen(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		UNEXPECTED_CLOSE_PAREN, 
    		NLS.bind(Messages.Problem_unexpectedCloseParen, substitutionParameters), 
    		start, 
    		end);
  }
  
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem fieldNameMissing(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		FIELD_NAME_MISSING, 
    		NLS.bind(Messages.Problem_fieldNameMissing, substitutionParameters), 
    		start, 
    		end);
  }

  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem closeParenMissingBefore(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		CLOSING_PAREN_MISSING_BEFORE, 
    		NLS.bind(Messages.Problem_closeParenMissingBefore, substitutionParameters), 
    		start, 
    		end);
  }
  
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem closeParenMissingAfter(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		CLOSING_PAREN_MISSING_AFTER, 
    		NLS.bind(Messages.Problem_closeParenMissingAfter, substitutionParameters), 
    		start, 
    		end);
  }
  
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem paramMissingBeforeComma(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		PARAM_MISSING_BEFORE_COMMA, 
    		NLS.bind(Messages.Problem_paramMissingBeforeComma, substitutionParameters), 
    		start, 
    		end);
  }
  
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem paramMissingBeforeCloseParen(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		PARAM_MISSING_BEFORE_CLOSE_PAREN, 
    		NLS.bind(Messages.Problem_paramMissingBeforeCloseParen, substitutionParameters), 
    		start, 
    		end);
  }
  
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @return Problem
   */
  public static Problem paramMissingEndOfExp(int start, int end){
	// Passed unbound and reuses the close-paren message text, while keeping its own identifier for
	// this case.
	return new com.ibm.wbit.model.utils.problems.Problem(
			PARAM_MISSING_END_OF_EXP, 
			Messages.Problem_paramMissingBeforeCloseParen, 
			start, 
			end);
  }
  
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem copyBOMustHaveOneArg(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		COPY_BO_MUST_HAVE_ONE_ARG, 
    		NLS.bind(Messages.Problem_copyBOMustHaveOneArg, substitutionParameters), 
    		start, 
    		end);
  }
  
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem copyBOMustHaveBOArg(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		COPY_BO_MUST_HAVE_BO_ARG, 
    		NLS.bind(Messages.Problem_copyBOMustHaveBOArg, substitutionParameters), 
    		start, 
    		end);
  }
  
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem getPropertyMustHaveOneArg(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		GET_PROPERTY_MUST_HAVE_ONE_ARG, 
    		NLS.bind(Messages.Problem_getPropertyMustHaveOneArg, substitutionParameters), 
    		start, 
    		end);
  }
  
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters
   * @return Problem
   */
  public static Problem getPropertyMustHaveStringArg(int start, int end, Object [] substitutionParameters){
    return new com.ibm.wbit.model.utils.problems.Problem(
    		GET_PROPERTY_MUST_HAVE_STRING_ARG, 
    		NLS.bind(Messages.Problem_getPropertyMustHaveStringArg, substitutionParameters), 
    		start, 
    		end);
  }
  
  /**
   * Returns a <code>Problem</code>
   * @param start
   * @param end
   * @param substitutionParameters - only the name of list is needed but an object array is passed in anyway for consistency
   * @return Problem
   */
  public static Problem listCompareNotAllowed(int start, int end, Object[] substitutionParameters) {
	  // Unlike the neighbouring factories, start and end are not passed to this constructor. A
	  // third argument of 1 is given instead.
	  return new com.ibm.wbit.model.utils.problems.Problem(
      		LIST_COMPARE_NOT_ALLOWED, 
      		NLS.bind(Messages.Problem_listCompareNotAllowed, substitutionParameters), 
      		1);
  }
  
  /**
    * Returns a <code>Problem</code>
    * @param start
    * @param end
    * @param substitutionParameters
    * @return Problem
    */
   public static Problem unclosedStringLiteral(int start, int end, Object [] substitutionParameters){
     return new com.ibm.wbit.model.utils.problems.Problem(
     		UNCLOSED_STRING_LITERAL, 
     		NLS.bind(Messages.Problem_unclosedStringLiteral, substitutionParameters), 
     		start, 
     		end);
   }
   
   /**
    * Returns a <code>Problem</code>
    * @param start
    * @param end
    * @param substitutionParameters
    * @return Problem
    */
   public static Problem invalidCharInIndentifier(int start, int end, Object [] substitutionParameters){
     return new com.ibm.wbit.model.utils.problems.Problem(
     		INVALID_CHAR_IN_IDENTIFIER, 
     		NLS.bind(Messages.Problem_invalidCharInIdentifier, substitutionParameters), 
     		start, 
     		end);
   }
   /**
    * Returns a <code>Problem</code>
    * @param start
    * @param end
    * @param substitutionParameters
    * @return Problem
    */
   public static Problem invalidCharInNumber(int start, int end, Object [] substitutionParameters){
     return new com.ibm.wbit.model.utils.problems.Problem(
     		INVALID_CHAR_IN_NUMBER, 
     		NLS.bind(Messages.Problem_invalidCharInNumber, substitutionParameters), 
     		start, 
     		end);
   }
  
   /**
    * Returns a <code>Problem</code>
    * @param start
    * @param end
    * @param substitutionParameters
    * @return Problem
    */
   public static Problem unexpectedChar(int start, int end, Object [] substitutionParameters){
     return new com.ibm.wbit.model.utils.problems.Problem(
     		UNEXPECTED_CHAR, 
     		NLS.bind(Messages.Problem_unexpectedAmpersandOrOrChar, substitutionParameters), 
     		start, 
     		end);
   }
 
   /**
    * Returns a <code>Problem</code>
    * @param start
    * @param end
    * @param substitutionParameters
    * @return Problem
    */
   public static Problem unknownTokenType(int start, int end, Object [] substitutionParameters){
     return new com.ibm.wbit.model.utils.problems.Problem(
     		UNKNOWN_TOKEN_TYPE, 
     		NLS.bind(Messages.Problem_unknownTokenType, substitutionParameters), 
     		start, 
     		end);
   }
   
   /**
    * Returns a <code>Problem</code>
    * @param start
    * @param end
    * @param substitutionParameters
    * @return Problem
    */
   public static Problem unclosedCharacterLiteral(int start, int end, Object [] substitutionParameters){
     return new com.ibm.wbit.model.utils.problems.Problem(
     		UNCLOSED_CHARACTER_LITERAL, 
     		NLS.bind(Messages.Problem_unclosedCharacterLiteral, substitutionParameters), 
     		start, 
     		end);
   }
   
   /**
    * Returns a <code>Problem</code>
    * @param start
    * @param end
    * @param substitutionParameters
    * @return Problem
    */
   public static Problem invalidEscapeSequence(int start, int end, Object [] substitutionParameters){
     return new com.ibm.wbit.model.utils.problems.Problem(
     		INVALID_ESCAPE_SEQUENCE, 
     		NLS.bind(Messages.Problem_invalidEscapeSequence, substitutionParameters), 
     		start, 
     		end);
   }
   
   /**
    * The validation factories from here on pass a bare name and no source span. The name is passed
    * straight to the constructor without an NLS binding.
    */
   public static Problem typeForImportNotFound(String typeName){
	   return new com.ibm.wbit.model.utils.problems.Problem (TYPE_FOR_IMPORT_NOT_FOUND, typeName);
   }
   
   public static Problem typeForLibraryNotFound(String typeName){
	   return new com.ibm.wbit.model.utils.problems.Problem (TYPE_FOR_LIBRARY_NOT_FOUND, typeName);
   }
   
   public static Problem ruleBlockShouldHave1Rule(String ruleBlockName){
	   return new com.ibm.wbit.model.utils.problems.Problem (RULEBLOCK_SHOULD_HAVE_ONE_RULE, ruleBlockName);
   }
   
   public static Problem shouldImplementValidate(String ruleName){
	   return new com.ibm.wbit.model.utils.problems.Problem (SHOULD_IMPLEMENT_VALIDATE, ruleName);
   }
   public static Problem varNameAlreadyInUse(String varName){
	   return new com.ibm.wbit.model.utils.problems.Problem (VAR_NAME_ALREADY_IN_USE, varName);
   }
   
   public static Problem ruleSetShouldHaveAtLeastOneRuleBlock(String ruleSetName){
	   return new com.ibm.wbit.model.utils.problems.Problem (RULESET_MUST_HAVE_ONE_RULEBLOCK, ruleSetName);
   }
   
   public static Problem invalidConditionExpression(String ruleName){
	   return new com.ibm.wbit.model.utils.problems.Problem(INVALID_CONDITION_EXPRESSION, ruleName);
   }
   
   public static Problem invalidActionTerm(String ruleName){
	   return new com.ibm.wbit.model.utils.problems.Problem(INVALID_ACTION_TERM, ruleName);
   }
   
   public static Problem nameMustBeNonEmpty (String name){
	   return new com.ibm.wbit.model.utils.problems.Problem (NAME_MUST_BE_NON_EMPTY, name);
   }
   
   public static Problem nameMustBeginWithLetter (String name){
	   return new com.ibm.wbit.model.utils.problems.Problem (NAME_MUST_BEGIN_WITH_LETTER, name);
   }
   
   public static Problem nameHasInvalidChar (String name){
	   return new com.ibm.wbit.model.utils.problems.Problem (NAME_HAS_INVALID_CHAR, name);
   }
   
   public static Problem cannotAssignTo (String name){
	   return new com.ibm.wbit.model.utils.problems.Problem (CANNOT_ASSIGN_TO, name);
   }
   
   public static Problem typeForVarNotSet (String name){
	   // This call and the "not set" factories below add a trailing true to the constructor call,
	   // which the other name-only factories do not.
	   return new com.ibm.wbit.model.utils.problems.Problem (TYPE_FOR_VAR_NOT_SET, name, true);
   }
   
   public static Problem varHasUnknownType (String name){
	   return new com.ibm.wbit.model.utils.problems.Problem (VAR_HAS_UNKMOWN_TYPE, name);
   }
   
   public static Problem varNameAndTypeNameConflict (String name){
	   return new com.ibm.wbit.model.utils.problems.Problem (VAR_AND_TYPE_NAME_CONFLICT, name);
   }
   
   public static Problem typeDoesNotExist (String name){
	   return new com.ibm.wbit.model.utils.problems.Problem (TYPE_DOES_NOT_EXIST, name);
   }
   
   public static Problem typeUnsupportedForTemplateParameters (String name){
       return new com.ibm.wbit.model.utils.problems.Problem (TYPE_UNSUPPORTED_FOR_TEMPLATE_PARAMETERS, name);
   }
   
   public static Problem conditionTermNotSet (){
	   // These factories take no arguments, and the message text comes straight from Messages with
	   // nothing bound.
	   return new com.ibm.wbit.model.utils.problems.Problem(CONDITION_TERM_NOT_SET, Messages.Problem_conditionTermNotSet, true);
   }
   
   public static Problem conditionValueNotSet (){
	   return new com.ibm.wbit.model.utils.problems.Problem(CONDITION_VALUE_NOT_SET, Messages.Problem_conditionValueNotSet, true);
   }
   
   public static Problem actionTermNotSet (){
	   return new com.ibm.wbit.model.utils.problems.Problem(ACTION_TERM_NOT_SET, Messages.Problem_actionTermNotSet, true);
   }
   
   public static Problem actionValueNotSet (){
	   return new com.ibm.wbit.model.utils.problems.Problem(ACTION_VALUE_NOT_SET, Messages.Problem_actionValueNotSet, true);
   }
   
   public static Problem valueNotSet (){
	   return new com.ibm.wbit.model.utils.problems.Problem(GENERIC_VALUE_NOT_SET, Messages.Problem_genericValueNotSet, true);
   }
   
   public static Problem nonNumericInstanceValue (int start, int end, Object [] substitutionParameters){
	   return new com.ibm.wbit.model.utils.problems.Problem(NON_NUMERIC_INSTANCE_VALUE,NLS.bind(Messages.Problem_nonNumericInstanceValue, substitutionParameters), 
			   start, end);
   }
   
   public static Problem valueNotInRange (int start, int end, Object [] substitutionParameters){
	   return new com.ibm.wbit.model.utils.problems.Problem(VALUE_NOT_IN_RANGE,NLS.bind(Messages.Problem_valueNotInRange, substitutionParameters), 
			   start, end);
   }
   public static Problem attributePrefixMissing (int offset, int length, String attributeName) {
	   // Binds a single String, not an array, so the message holds one placeholder for the
	   // attribute name. The 1 and false come before the span, which is given as offset and
	   // length.
	   return new com.ibm.wbit.model.utils.problems.Problem(ATTRIBUTE_PREFIX_MISSING, NLS.bind(Messages.Warning_AttributePrefixMissing, attributeName), 1, false,  offset, length );
   }
   public static Problem deprecatedRemoveMethod (int start, int end, Object [] substitutionParameters) {
	   // start and end are accepted but not passed on, so this Problem carries no source span.
	   return new Problem (DEPRECATED_REMOVE_METHOD, NLS.bind(Messages.Problem_deprecatedRemoveMethod, substitutionParameters), 1, false);
   }
   public static Problem  xsdAnyAssignment (int startPosition, int length) {
	   // The second position argument is a length, not an end offset as in the start/end
	   // factories. For example, a token at 40 of length 5 is passed as (40, 5), not (40, 45).
	   return new Problem(ASSIGN_XSD_ANY, Messages.Problem_AssignToFromAny , startPosition, length);
   }
   public static Problem  xsdAnyAttributeAssignment (int startPosition, int length) {
	   return new Problem(ASSIGN_XSD_ANY_ATTR, Messages.Problem_AssignToFromAnyAttr , startPosition, length);
   }
   public static Problem  xsdAnyUsedInExpression (int startPosition, int length) {
	   return new Problem(USE_XSD_ANY_IN_EXPR, Messages.Problem_UseXsdAnyInExpressions , startPosition, length);
   }
   public static Problem propertyExceeds250(boolean isName) { 
	   // One factory covers both limits, and isName selects which identifier and message are used.
	   // Callers that pass the wrong flag report the other limit.
	   return isName ?
	   		new Problem (PROPERTY_NAME_EXCEEDS250, Messages.PropertyName_Exceeds250):
	   		new Problem (PROPERTY_VALUE_EXCEEDS250, Messages.PropertyValue_Exceeds250);
   }
   
   // the messageIdentifiers for severe error messages
  public static final int UNCLOSED_STRING_LITERAL = 10;
  /**
   * Identifiers 10-17 are for lexical errors found while scanning tokens. These are public static
   * final int compile-time constants, so the compiler inlines them into callers. Changing a value
   * therefore needs those callers recompiled.
   */
  public static final int INVALID_CHAR_IN_IDENTIFIER = 11;
  public static final int INVALID_CHAR_IN_NUMBER = 12;
  public static final int UNCLOSED_EMPTY_TOKEN = 13;
  public static final int UNEXPECTED_CHAR = 14;
  public static final int UNKNOWN_TOKEN_TYPE = 15;
  public static final int UNCLOSED_CHARACTER_LITERAL = 16;
  public static final int INVALID_ESCAPE_SEQUENCE = 17;

  
  /**
   * Identifiers in the 100s are for syntax errors in expression structure. Values are not kept in
   * declaration order, so check for clashes by number, not by position in this list.
   */
  public static final int OPERATOR_MISSING =100;
  public static final int LEFT_OPERAND_MISSING =101;
  public static final int RIGHT_OPERAND_MISSING =102;
  public static final int RECEIVER_MISSING =103;
  public static final int METHOD_NAME_MISSING =104;
  public static final int METH_INV_MISSING_RPAREN =105;
  public static final int UNEXPECTED_CLOSE_PAREN =106;
  public static final int FIELD_NAME_MISSING =107;
  public static final int CLOSING_PAREN_MISSING_BEFORE =108;
  /**
   * Declared among the 108-110 entries but valued 112. Any new identifier must avoid both this
   * value and the numbers near it.
   */
  public static final int CLOSING_PAREN_MISSING_AFTER =112;
  public static final int PARAM_MISSING_BEFORE_COMMA =109;
  public static final int PARAM_MISSING_BEFORE_CLOSE_PAREN =110;
  /**
   * Identifiers here are only distinct where the numbers differ. Problems should not be told apart
   * by message text, because some factories reuse another message.
   */
  public static final int PARAM_MISSING_END_OF_EXP =111;
  public static final int COPY_BO_MUST_HAVE_ONE_ARG =113;
  public static final int COPY_BO_MUST_HAVE_BO_ARG=114;
  public static final int GET_PROPERTY_MUST_HAVE_ONE_ARG=115;
  public static final int GET_PROPERTY_MUST_HAVE_STRING_ARG=116;
  /**
   * These identifiers exist alongside PROPERTY_NAME_EXCEEDS250 and PROPERTY_VALUE_EXCEEDS250, and
   * propertyExceeds250 uses only the latter pair.
   */
  public static final int PROPERTY_NAME_TOOLONG=117;
  public static final int PROPERTY_VALUE_TOOLONG=118;

  
  //the messagedIdentifiers for severe semantic error messages 200-299
  public static final int VARIABLE_NOT_IN_CONTEXT =200;
  /**
   * Identifiers 200-299 are for semantic errors found after parsing, such as name resolution and
   * type checks.
   */
  public static final int FIELD_NOT_FOUND =201;
  public static final int METHOD_NOT_FOUND =202;
  /**
   * No factory here produces this identifier, but it still occupies 210, so new codes must skip
   * it.
   */
  public static final int LHS_TYPE_NOT_DETERMINABLE =210;
  public static final int OPERATOR_NOT_APPLICABLE =211;
  public static final int RHS_TYPE_MISMATCH =212;
  public static final int EXPRESSION_NOT_BOOLEAN =213;
  public static final int VOID_EXPRESSION =214;
  public static final int UNASSIGNABLE_EXPRESSION =215;
  public static final int FUNCTION_EXPRESSION =216;
  /**
   * Defined without a factory in this class. Keep the value reserved.
   */
  public static final int NON_STATEMENT_EXPRESSION =217;
  public static final int ASSIGNMENT_TO_LITERAL =218;
  public static final int ASSIGNMENT_TYPE_MISMATCH =219;
  public static final int INCOMPLETE_EXPRESSION =220;
  /**
   * Defined without a factory in this class. Keep the value reserved.
   */
  public static final int WRITING_TO_READONLY_VAR =221;
  public static final int INVALID_RANGE_START =222;
  public static final int INVALID_RANGE_END =223;
  public static final int NOT_RANGE_NUMERIC =224;
  public static final int INVALID_RANGE_NUMERIC =225;
  public static final int SOE_WITH_COLON_NOT_ALLOWED =226;
  public static final int INCOMPATIBLE_CONDITION_VALUE =227;
  public static final int NAMESPACE_NOT_STRING =228;
  public static final int TYPENAME_NOT_STRING =229;
  public static final int RANGE_EXP_CANNOT_BE_ASSIGNED =230;
  public static final int INCORRECT_PARM_TYPE =231;	
  public static final int LIST_COMPARE_NOT_ALLOWED =232; 
  public static final int RANGE_END_NOT_GREATER = 233; 
  /**
   * The semantic block currently runs from 200 to 235, so the next free semantic value is 236.
   */
  public static final int TYPE_UNSUPPORTED_FOR_TEMPLATE_PARAMETERS = 234;
  public static final int RANGE_EXP_HAS_ERRORS = 235;
  
  //messageIdentifiers for validation of the ruleApp
  public static final int TYPE_FOR_IMPORT_NOT_FOUND = 300;
  /**
   * Identifiers in the 300s are for whole-model validation, and their factories take a name
   * instead of a source span.
   */
  public static final int TYPE_FOR_LIBRARY_NOT_FOUND = 301;
  public static final int RULEBLOCK_SHOULD_HAVE_ONE_RULE = 302;
  public static final int SHOULD_IMPLEMENT_VALIDATE = 303;
  public static final int VAR_NAME_ALREADY_IN_USE =  304;
  public static final int RULESET_MUST_HAVE_ONE_RULEBLOCK = 305;
  public static final int INVALID_CONDITION_EXPRESSION = 306;
  public static final int INVALID_ACTION_TERM =  307;
  public static final int NAME_MUST_BE_NON_EMPTY = 308;
  public static final int NAME_MUST_BEGIN_WITH_LETTER = 309;
  public static final int NAME_HAS_INVALID_CHAR =  310;
  public static final int CANNOT_ASSIGN_TO= 311;
  public static final int TYPE_FOR_VAR_NOT_SET  =312;
  /**
   * The constant name is spelled this way in the code, and callers refer to it by this exact name.
   */
  public static final int VAR_HAS_UNKMOWN_TYPE =313;
  public static final int VAR_AND_TYPE_NAME_CONFLICT = 314;
  public static final int TYPE_DOES_NOT_EXIST = 315;
  public static final int CONDITION_TERM_NOT_SET = 316;
public static final int CONDITION_VALUE_NOT_SET = 317;
/**
 * The action identifiers hold the same values as the condition identifiers above them (316 and
 * 317). Code that branches on the identifier alone cannot tell these two pairs apart.
 */
public static final int ACTION_TERM_NOT_SET = 316;
public static final int ACTION_VALUE_NOT_SET = 317;
/**
 * Used by valueNotSet, the generic form of the condition and action "not set" problems.
 */
public static final int GENERIC_VALUE_NOT_SET = 318;
/**
 * Identifiers 400 and 401 are for instance-value checks. Their factories bind parameters and carry
 * a start/end span.
 */
public static final int NON_NUMERIC_INSTANCE_VALUE=400;
public static final int VALUE_NOT_IN_RANGE=401;

  

//messageIdentifiers for validation of the ruleApp 
public static final int PROPERTY_TYPE_NOT_ALLOWED=410;
/**
 * Identifiers 410-419 are for property and XSD-related validation. 410-412 and 416 have no factory
 * in this class.
 */
public static final int PROPERTY_NAME_NOT_SPECIFIED=411;
public static final int PROPERTY_VALUE_NOT_SPECIFIED=412;
public static final int ATTRIBUTE_PREFIX_MISSING = 413;
public static final int ASSIGN_XSD_ANY = 414;
public static final int ASSIGN_XSD_ANY_ATTR = 415;
public static final int NAMESPACE_NOT_VALID = 416;
public static final int USE_XSD_ANY_IN_EXPR = 417;
/**
 * Paired with PROPERTY_VALUE_EXCEEDS250. propertyExceeds250 selects one of the two by its isName
 * flag.
 */
public static final int PROPERTY_NAME_EXCEEDS250 =418;
public static final int PROPERTY_VALUE_EXCEEDS250 = 419;
 


//message identifiers for warning messages
public static final int DEPRECATED_REMOVE_METHOD = 500;

/**
 * Shares the 500 block with DEPRECATED_REMOVE_METHOD but has no factory here, so its severity is
 * not set by this class.
 */
public static final int XMI_EXCEPTION = 501;

}
