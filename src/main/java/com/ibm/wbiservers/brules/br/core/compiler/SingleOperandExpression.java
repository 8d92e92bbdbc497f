package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;

import java.util.ArrayList;

/**
 * Expression with one operand. Returned by unary operators. That is, for expression
 * x = !y, this code represents the subexpression !y.
 */
public class SingleOperandExpression extends Expression 
{
	private static final String copyright = ""; //$NON-NLS-1$
	
	Token operator;
	Expression rhs;
	Type type;
	boolean implicitOperand = false;
	
	SingleOperandExpression(String expression, Token operator, Expression rhs, int startPosition, int endPosition, boolean implicitOperand) 
	{		
		super(expression, startPosition, endPosition);
		this.operator = operator;
		this.rhs = rhs;		
		this.implicitOperand = implicitOperand;
		rhs.setParent(this);
	}
	
	public Token getOperator()
	{
		return operator;
	}
	
	public Expression getRHS() 
	{
		return rhs;
	}
		
	/**
	 * Returns true if this is an implicitoperand e.g. =20 (yields 'amount = 20')
	 */
	public boolean isImplicitOperand()
	{
		return implicitOperand;
	}
	
	/**
	 * Return the operator start position.
	 */
	public int getOperatorStartPosition()
	{	
		// Positions are made relative by subtracting the root length.
		return getOperator().getStartPosition() - getRootLength();
	}
	
	/**
	 * Return the operator end position.
	 */
	public int getOperatorEndPosition()
	{	
		return getOperator().getEndPosition() - getRootLength();
	}
	
	void accept0(ExpressionVisitor v)
	{
		boolean visitChildren = v.visit(this);
		if(visitChildren)
		{
			rhs.accept(v);
		}
		v.endVisit(this);
	}	
	
	public Type getType()
	{		
		return type;
	}
	
	public Type getPotentialType(Context context)
	{		
		return rhs.getPotentialType(context);
	}	
	
	/**
	 * Return true if the operator of this expression is a range start operator.
	 */
	public boolean isRangeStart()
	{
		if(getOperator()!= null)
		{
			return ExpressionParser.isRangeStartOperator(getOperator().getIdentifier());
		}
		return false;
	}
	
	/**
	 * Return true if the operator of this expression is a range end operator.
	 */
	public boolean isRangeEnd()
	{
		if(getOperator()!= null)
		{
			return ExpressionParser.isRangeEndOperator(getOperator().getIdentifier());
		}
		return false;
	}
	
	/**
	 * Returns true if rhs of expression validates.
	 */
	public boolean validate(Context context)
	{		
		if(rhs != null)
		{
			boolean isValid = rhs.validate(context);
			// The type is taken from the operand even when it fails to validate, so getType can
			// still report it.
			type = rhs.getType();
			
			if(!isValid)
			{
				return false;
			}
			
			String operatorStr = getOperator().getIdentifier();
			
			// No operator string means nothing more to check.
			if(operatorStr == null)
			{
				return isValid;
			}
			
			if(operatorStr.equals("!"))  //$NON-NLS-1$
			{
				// the ! operator requires an operand comparable to boolean
				if(type != null && !type.isEqualityComparableTo(context.booleanType()))
				{
					Object[] args = new Object[3];
					args[0] = operatorStr;
					args[1] = rhs.getExpressionString();
					args[2] = type.getName();
					addProblem(ProblemWrapper.lhsDoesNotSupportOperator(getOperator().getStartPosition(), getOperator().getLength(), args));	
					
					return false;
				}
			}			
			
			return isValid;
		}
		return false;
	}			
	
	/**
	 * Get all problems in the expression and its subexpression. Returns the
	 * list with the expression's problems and those of its operand.
	 */
	protected ArrayList getAllProblems()
	{
		// Adds the operand's problems to this expression's own list each time it is called.
		addProblems(rhs.getAllProblems());
		return problems;
	}
	
	public boolean prioritize()
	{
		rhs.prioritize();
		return false;
	}
	
	/**
	 * Create a RangeExpression for this SingleOperandExpression when detecting a range, such as >0 
	 * and < 100. If the rhs creates a RangeExpression, return a new one that carries this
	 * expression as its start and takes the operator and end of the inner range expression.
	 */
	Expression createRangeExpression()
	{	
		// For '>0 and <100' the parser gives '>' an operand of '0 and <100'; the inner range is
		// rebuilt so this expression becomes its start.
		if(rhs instanceof InfixExpression)
		{
			InfixExpression infixRHS = (InfixExpression) rhs;
			Expression rangeOrInfix = infixRHS.createRangeExpression();
			if(rangeOrInfix instanceof RangeExpression)
			{
				infixRHS = (RangeExpression) rangeOrInfix;
				// keep only the start of the inner range as the operand
				rhs = infixRHS.getLHS(); 
				// Keeps this expression's end in line with its shortened operand.
				endPosition = rhs.getEndPosition(); // update length
				
				// return a range expression with operator and parts
				return new RangeExpression(
						expression,     //String expression
						this,           // lhs = Expression rangeStart
						infixRHS.getRHS(), // rhs = Expression rangeEnd
						infixRHS.operator, // range operator
						getStartPosition(),
						infixRHS.getEndPosition());
			}
			else if(rangeOrInfix instanceof InfixExpression)
			{
				return this;
			}
		}
		return this;
	}		
}
