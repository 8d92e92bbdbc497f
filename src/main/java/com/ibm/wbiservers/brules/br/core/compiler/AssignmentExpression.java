/*
 * Checks an assignment of one expression to another in a parsed rule. The parser builds it from
 * left side, operator token and right side and links both sides back to it as parent. validate
 * checks both sides, rejects unwritable targets and one-sided xsd:any or xsd:anyAttribute
 * transfers, then compares types. It caches the left type for getType. Visitors and problem
 * collection go through the left side first, then the right.
 */
package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.br.core.Messages;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;

import java.util.ArrayList;

/**
 * Assignment expression.
 */
public class AssignmentExpression extends Expression  {
	private static final String copyright = "Licensed Material - Property of Example Corp. (C) Copyright Example Corp. 2005, 2009 - All Rights Reserved.".intern();

	private Expression lhs;
	private Token assignmentOperator;
	private Expression rhs;
	/**
	 * Null until validate reaches the type comparison; an early return from validate leaves it
	 * unchanged.
	 */
	private Type type; //cached instead of doing lookup every time

	/**
	 * Both sides must be non-null, since their parent is set here without a check.
	 */
	public AssignmentExpression( String expression, Expression lhs, Token operator, Expression rhs, int startPosition, int endPosition ) {
		super(expression,startPosition,endPosition);
		this.lhs=lhs;
		this.assignmentOperator=operator;
		this.rhs=rhs;
		lhs.setParent( this );
		rhs.setParent( this );
	}

	public Expression getLHS() {
		return lhs;
	}

	public Token getOperator() {
		return assignmentOperator;
	}

	/**
	 * Operator offsets are shifted by the root length, the same way getStartPosition shifts the
	 * expression's own offsets.
	 */
	public int getOperatorStartPosition() {
		return this.getOperator().getStartPosition()-this.getRootLength();
	}

	public int getOperatorEndPosition() {
		return this.getOperator().getEndPosition()-this.getRootLength();
	}

	public Expression getRHS() {
		return rhs;
	}

	public Type getType(){
		return type;
	}
	
	public Type getPotentialType(Context context) {
		return getLHS().getPotentialType(context);
	}

	/**
	 * The right side is validated even after a left-side failure so its problems are still
	 * recorded. Only the unwritable-target and xsd:any checks return early; a literal target or a
	 * type mismatch lets validation run on and returns false at the end.
	 */
	public boolean validate(Context context) {
		boolean isValid = getLHS().validate(context);
		if( getLHS() instanceof LiteralExpression ) {
			//add problem that LHS is literal, which cannot be assigned
			Object[] args = new Object[1];
			args[0] = getLHS().getExpressionString();
			addProblem(ProblemWrapper.assignmentToLiteral(getStartPosition(), getLength(), args));
			isValid = false;
		}
		rhs.validate(context);
		if (!getLHS().isWritable()){
			Object[] args = new Object[1];
			args[0] = getLHS().getExpressionString();
			addProblem( ProblemWrapper.nonAssignmentExpression( startPosition , 0 , args ) );
			return false;  //return if you cannot assign
		}
		boolean leftIsAny = false;
		boolean leftIsAnyAttr = false;
		boolean rightIsAny = false;
		boolean rightIsAnyAttr = false;		
		if (lhs instanceof FieldAccessExpression) {
			String leftField = ((FieldAccessExpression) lhs).getFieldName();
			// Exact string comparison against the field name. A field reached through a longer
			// path only matches when getFieldName returns exactly this text.
			leftIsAny = "xsd:any".compareTo(leftField)==0;
			leftIsAnyAttr = "@xsd:anyAttribute".compareTo(leftField)==0;			
		}
		if (rhs instanceof FieldAccessExpression) {
			String rightField = ((FieldAccessExpression) rhs).getFieldName();
			rightIsAny = "xsd:any".compareTo(rightField)==0;
			rightIsAnyAttr = "@xsd:anyAttribute".compareTo(rightField)==0;
		}
		
		// True when exactly one side is xsd:any. For example, an xsd:any field assigned from a
		// plain field fails, while xsd:any to xsd:any passes on to the type check.
		if (((leftIsAny) || (rightIsAny)) && (leftIsAny!=rightIsAny)) {
			addProblem(ProblemWrapper.xsdAnyAssignment( getStartPosition(), getLength()));
			return false;
		}
		
		if (((leftIsAnyAttr) || (rightIsAnyAttr)) && (leftIsAnyAttr!=rightIsAnyAttr)) {
			addProblem(ProblemWrapper.xsdAnyAttributeAssignment( getStartPosition(), getLength()));
			return false;
		}
		
		type = getLHS().getType();
		Type rhsType = getRHS().getType();
		// A null left type skips the check. Identical Type objects pass without asking
		// isAssignableBy, so only distinct, non-assignable types produce the mismatch.
		if ((type!=null) && (type != rhsType) && (!(type.isAssignableBy(rhsType))) ) {
			isValid = false;
			// Argument order for the message: right text, left text, right type name, left type
			// name, with Problem__type used for a missing name.
			Object[] args = new Object[4];
			args[0] = rhs.getExpressionString();
			args[1] = lhs.getExpressionString();
			if (type != null)
				args[3] = type.getName();
			else 
				args[3] = Messages.Problem__type;
			if (rhsType != null)
				args[2] = rhsType.getName();
			else 
				args[2] = Messages.Problem__type;
			addProblem( ProblemWrapper.assignmentTypeMismatch( getStartPosition(), getLength(), args ) );
		}	
		return isValid;
	}
	
	public boolean prioritize() {
		return rhs != null ? rhs.prioritize() : false;
	}
				
	/**
	 * Children are visited only when visit returns true, left before right. endVisit runs in every
	 * case.
	 */
	void accept0( ExpressionVisitor visitor ) {
		boolean visitChildren = visitor.visit(this);
		if( visitChildren ) {
			lhs.accept( visitor );
			rhs.accept( visitor );
		}
		visitor.endVisit(this);
	}
	
	/**
	 * Merges the children's problems into this node's own list, skipping entries already present.
	 * Repeated calls therefore do not duplicate them.
	 */
	protected ArrayList getAllProblems(){
		// collect the problems of the left side, then of the right side
		addProblems(lhs.getAllProblems());
		addProblems(rhs.getAllProblems());
		return problems;
	}
	
	
}
