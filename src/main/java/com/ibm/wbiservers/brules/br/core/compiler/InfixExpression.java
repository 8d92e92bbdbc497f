package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.br.core.Messages;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Infix expression, including logical operators.
 */
public class InfixExpression extends Expression {
    private static final String CLASS_NAME = InfixExpression.class.getName();

    private static Logger logger = Logger.getLogger(InfixExpression.CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");	


    public final static String EQUALS_OPERATOR = "==";
    Expression lhs;
    Token operator;    
    Expression rhs;
    Type type;

    /**
     * Constructor for InfixExpression.
     * @param expression
     * @param lhs
     * @param operator
     * @param rhs
     */
    InfixExpression(String expression, Expression lhs, Token operator, Expression rhs, int startPosition, int endPosition) {
        super(expression, startPosition, endPosition);

        final String methodName = "InfixExpression(expression, lhs, operator, rhs, startPosition, endPosition)"; 

        if (logger.isLoggable(WsLevel.FINEST)) {
            this.logger.entering(CLASS_NAME, methodName, new Object[] {expression, lhs, operator, rhs, startPosition, endPosition});
        } 

        this.lhs = lhs;
        this.operator = operator;
        this.rhs = rhs;
        lhs.setParent(this);
        rhs.setParent(this);

        this.logger.exiting(CLASS_NAME, methodName);

    } // end of constructor
	
	
	
	/**
     * Method getLHS.
     * @return Expression
     */
    public Expression getLHS() {
        return lhs;
    }

    /**
     * Method getRHS.
     * @return Expression
     */
	public Expression getRHS() {
		return rhs;
	}


	/**
     * Method getOperator.
     * @return Token
     */
    public Token getOperator() {
		return operator;
	}

	
	/**
	 * Method getOperatorStartPosition.
	 * @return int
	 */
	public int getOperatorStartPosition() {
		return getOperator().getStartPosition() - getRootLength();
	}
	
	/**
	 * Method getOperatorEndPosition.
	 * @return int
	 */
	public int getOperatorEndPosition() {
		return getOperator().getEndPosition() - getRootLength();
	}
	
	
	/** getOperatorPrecedenceLevel
	 * This will return an int representing the precedence level of the operator 
	 * in this infix expression, where a lower value binds more tightly and
	 * 20 is the lowest precedence.
	 */
	public int getOperatorPrecedenceLevel() {
	    // Operators not listed below keep 20, so they bind more loosely than any listed operator.
	    int precedenceLevel = 20; // lowest precedence

	    String opString = operator.getIdentifier();

	    String TIMES = "*";
	    String DIVIDE = "/";
        String REMAINDER = "%";

	    String PLUS = "+";
	    String MINUS = "-";

	    String LESS_THAN = "<";
	    String LESS_THAN_EQUALS = "<=";
	    String GREATER_THAN = ">";
	    String GREATER_THAN_EQUALS = ">=";
	    
	    String RANGE = ":";
	    String RANGE_AND = "and";
	    
	    String EQUALS = "==";	    
	    String NOT_EQUALS = "!=";

	    String LOGICAL_AND = "&&";
	    String LOGICAL_OR = "||";
	    
	    if (TIMES.equals(opString) || DIVIDE.equals(opString)|| REMAINDER.equals(opString)) {
	        precedenceLevel = 2;
	    } else if (PLUS.equals(opString) || MINUS.equals(opString) ) {
	        precedenceLevel = 3;
	    } else if (LESS_THAN.equals(opString) || LESS_THAN_EQUALS.equals(opString) ||
	               GREATER_THAN.equals(opString) || GREATER_THAN_EQUALS.equals(opString) ) {
	        precedenceLevel = 5;
	    } else if (RANGE.equals(opString) ||
	               RANGE_AND.equals(opString)) {     
	        precedenceLevel = 6;
	    } else if (EQUALS.equals(opString) || NOT_EQUALS.equals(opString)) {
	        precedenceLevel = 7;
	    } else if (LOGICAL_AND.equals(opString)) {
	        precedenceLevel = 10;
	    } else if (LOGICAL_OR.equals(opString)) {
	        precedenceLevel = 11;
	    } else if (this.operator.getType() == Token.TK_ERR_REC) {
            precedenceLevel = 2; // token type 10 binds like multiplication
        }
	    
	    return precedenceLevel; 
	} // end of getOperatorPrecedence
	
	
    /**
     * prioritize() method evalutes the left hand and right hand side to see if
     * any of these are infix expressions. If so, it will recursively call this
     * prioritize method.
     * @return boolean indicating whether the tree has changed as a result of this.
     */
    public boolean prioritize(){
        boolean hasChanged = false;

        if (lhs instanceof InfixExpression){ // see if lhs operator takes precedence
          InfixExpression infixLHS = (InfixExpression)lhs;
          // A left child with a looser operator is rotated: for example, with a+b*c parsed as
          // (a+b)*c, the tree becomes a+(b*c). The comparison is strict, so equal levels on the
          // left keep left associativity.
          if (infixLHS.getOperatorPrecedenceLevel() > this.getOperatorPrecedenceLevel()) {   
              InfixExpression newInfixExp =
                  new InfixExpression(
                      this.expression,
                      infixLHS.getRHS(),
                      this.operator,
                      this.rhs,
                      infixLHS.getRHS().startPosition,
                      this.endPosition);

              // now get best parts of the lhs and use for this expression
              this.lhs = infixLHS.getLHS();
              this.operator = infixLHS.getOperator();
              this.rhs = newInfixExp;
              
              hasChanged = true;
          }
        }

        if (rhs instanceof InfixExpression){ // see if rhs operator takes precedence
            InfixExpression infixRHS = (InfixExpression)rhs;
            // With >= here, equal levels on the right are rotated as well, so a-b-c held as
            // a-(b-c) becomes (a-b)-c.
            if (infixRHS.getOperatorPrecedenceLevel() >= this.getOperatorPrecedenceLevel()) {
                
                InfixExpression newInfixExp =
                    new InfixExpression(
                        this.expression,
                        this.lhs,
                        this.operator,
                        infixRHS.getLHS(),
                        this.startPosition,
                        infixRHS.getLHS().endPosition);

                // now get best parts of the rhs and use for this expression
                this.rhs = infixRHS.getRHS();
                this.operator = infixRHS.getOperator();
                this.lhs = newInfixExp;

                hasChanged = true; 
            }
        }
        
        if (hasChanged) { // recheck this parent node to see if it also takes precedence again
            // After a rotation, this node is checked again, since its new children may also need
            // rotating.
            prioritize();
        } else { 
            hasChanged = lhs.prioritize();
            // With the short-circuit ||, the right side is not prioritized when the left side
            // changed; it is reached on the later call to prioritize().
            hasChanged = hasChanged || rhs.prioritize();
            if (hasChanged) { // then recheck to see if this node needs to change also
                prioritize();
            } // end if recursive case
         } // end if no change at this level
            
            return hasChanged;
       } // end of prioritize
	
	   
   Expression createRangeExpression(){
       String operator = this.getOperator().getIdentifier();
       Expression rangeExp = this;
       // Both ":" and "and" make a range expression; any other operator returns this node
       // unchanged.
       if (":".equals(operator) || "and".equals(operator)){
          rangeExp = 
            new RangeExpression(
                 this.expression, 
                 this.getLHS(), 
                 this.getRHS(), 
                 this.operator,
                 this.getStartPosition(),
                 this.getEndPosition());

       }
       return rangeExp;
       
   }	
   

    
    void accept0(ExpressionVisitor visitor) {
        boolean visitChildren = visitor.visit(this);
        if (visitChildren) {
            lhs.accept(visitor);
            rhs.accept(visitor);
        }
        visitor.endVisit(this);
    }

    

	
	/**
	 * @see com.ibm.wbiservers.brules.br.core.compiler.Expression#getType()
	 */
	public Type getType() {
		return type;
	}

	
    /**
     * @see com.ibm.wbiservers.brules.br.core.compiler.Expression#getPotentialType(Context)
     */    
    public Type getPotentialType(Context context) {
        return null;
    }


	/**
	 * @see com.ibm.wbiservers.brules.br.core.compiler.Expression#validate(Context)
	 */
	public boolean validate(Context context) {
        final String methodName = "validate(context)";
	    logger.entering(CLASS_NAME, methodName);

	    // Both sides are always validated, even when the left side fails, so problems from both
	    // sides are collected.
	    boolean isValid = lhs.validate(context);
        boolean rhsValid = rhs.validate(context);
        isValid = isValid && rhsValid;

        Type rhsType = rhs.getType();
        Type lhsType = lhs.getType();

        String operatorStr = this.getOperator().getIdentifier();
        // This is called before the operator checks because it also sets this node's type as a
        // side effect.
        boolean canCompare = getCanCompare(lhsType, rhsType, context); 

        if (lhsType == null) { // missing lhs, for invalid expression                   
            logger.exiting(CLASS_NAME, methodName, false);
            return false;
        }

        if (lhsType.getOperators().contains(operatorStr) == false) {
            // lhs does not support the specified operator
            Object[] args = new Object[] { operatorStr, lhs.getExpressionString(), lhsType.getName()  };
            this.addProblem(
                ProblemWrapper.lhsDoesNotSupportOperator(
                    this.getOperator().getStartPosition(),
                    this.getOperator().getLength(),
                    args));
            logger.exiting(CLASS_NAME, methodName, false);
            return false;   
        }
        
        // Types are compared by reference; different type objects need the operator to allow
        // comparing them.
        if (rhsType != null && rhsType != lhsType && !canCompare) {
            // rhs does no match lhs (in type) and operator does not allow different type
            Object[] args = new Object[5];   
            args[0] = operatorStr;
            args[1] = this.getLHS().getExpressionString();
            args[2] = this.getRHS().getExpressionString();   
            args[3] = lhsType.getName();
            if (rhsType != null) {
                args[4] = rhsType.getName();
            } else {
                args[4] = Messages.Problem__type;
            }
            this.addProblem(ProblemWrapper.rhsTypeMismatch(this.getRHS().getStartPosition(), 0, args));
            logger.exiting(CLASS_NAME, methodName, false);
            return false;   
        }
        
        // Comparing two lists adds a problem but does not change the result; getCanCompare already
        // returns false for lists, so the check above usually rejects them first.
        boolean comparingLists = ( context.getJavaType("java.util.List").equals(lhsType) &&
                context.getJavaType("java.util.List").equals(rhsType) );
            
        if (comparingLists) { // attempting to check two list
            // not allowed
            Object[] args = new Object[3];   
            args[0] = this.getLHS().getExpressionString();
            args[1] = this.getRHS().getExpressionString();
            args[2] = operatorStr;
            this.addProblem(ProblemWrapper.listCompareNotAllowed(this.getLHS().getStartPosition(), 0, args));
            
        }

        logger.exiting(CLASS_NAME, methodName, isValid);
        return isValid;
	} // end of validate
	
	
	
	
	/**
	 *  Determines type, and whether types can be compared.
	 *  
	 *  If left hand type and right hand type does not match
	 *  then only certain operators will allow this comparision
	 *  this method will return true if the combination of types
	 *  and operator is valid.
	 */
	private boolean getCanCompare(Type lhsType, Type rhsType, Context context) {
		final String methodName = "getCanCompare(lhsType, rhsType, context)";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, new Object[] {lhsType, rhsType});
		} 

		boolean canCompare = true;
		
		boolean comparingLists = ( context.getJavaType("java.util.List").equals(lhsType) &&
			   context.getJavaType("java.util.List").equals(rhsType) );

		if (comparingLists) { // immediately return false.
			return false;
		}

		Type broaderType = getBroaderType(lhsType, rhsType, context);

		
		String operatorStr = this.getOperator().getIdentifier();
		// A zero-length operator token marks an incomplete expression; it still gets the broader
		// type so it can be worked with.
		if (isMissingOperator()) { // the operator is missing, so there's no problem
		    // whether we can compare, however, we will aim to set a type here
		    // as this is an incomplete expression. 
		    type = broaderType;
		    
		} else if (ExpressionParser.isArithmeticOperatorReturningBoolean(operatorStr)) { // eg. >
			if (lhsType != null) {

                type = context.booleanType();
                // This check always passes, since the enclosing if already requires lhsType to be
                // non-null.
                if (lhsType != null) {
    				if (ExpressionParser.isEqualityComparision(operatorStr)) { //eg. ==
    					canCompare = lhsType.isEqualityComparableTo(rhsType);
    				} else { // eg. >
    					canCompare = lhsType.isComparableTo(rhsType);
    				}
                }
			}
			
		} else if (ExpressionParser.isBooleanOperator(operatorStr)) {
            type = context.booleanType(); // set type to bult in boolean type
            
            if (lhsType != null && rhsType != null ) {
                canCompare = lhsType.isEqualityComparableTo(rhsType);
            }
			
		} else if (ExpressionParser.isArithmeticOperator(operatorStr)){ // eg. +
			type = broaderType;
			
		} else {
			// assume type argument does not matter, set the type to broaderType
			type = broaderType;
		}
		
		// When no result type can be found, for example for unrelated types, comparing is not
		// allowed.
		if (type == null) {
			canCompare = false;
		}

		logger.exiting(CLASS_NAME, methodName, canCompare);
		return canCompare;

	} // end of getCanCompare
	
	private Type getBroaderType(Type lhsType, Type rhsType, Context context) {
		
		final String methodName = "getBroaderType(lhsType, rhsType, context)";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, new Object[] {lhsType, rhsType});
		} 
		
		
		if (lhsType == null && rhsType == null) {
			logger.exiting(CLASS_NAME, methodName, null);
			return null;
		}
		if (lhsType == null && rhsType != null) {
			logger.exiting(CLASS_NAME, methodName, rhsType);
			return rhsType;
		}
		if (rhsType == null && lhsType != null) {
			logger.exiting(CLASS_NAME, methodName, lhsType);
			return lhsType;
		}
		
		// The left type wins when both can be assigned from each other.
		if (lhsType.isAssignableBy(rhsType)) {
            logger.exiting(CLASS_NAME, methodName, lhsType);
			return lhsType;            
        } else if (rhsType.isAssignableBy(lhsType)) {
            logger.exiting(CLASS_NAME, methodName, rhsType);
            return rhsType;
        }
		
		logger.exiting(CLASS_NAME, methodName, null);
		return null;
			
	} // end of getBroaderType
	
    public boolean isMissingOperand() {
        return (getRHS() instanceof ErrorRecoveryExpression);
    }
	
	
    public boolean isMissingOperator() {
        // A zero-length operator token means the operator was missing in the source.
        return getOperator().getLength() == 0;
    }
    

    public boolean isOperatorInvalid() {
        // Throws NullPointerException when the left side has no type, so validate first.
        return !lhs.getType().getOperators().contains(getOperator().getIdentifier());
     }

    
	protected ArrayList getAllProblems() {
		this.addProblems(lhs.getAllProblems());
		this.addProblems(rhs.getAllProblems());
		return problems;
	}

	
}
