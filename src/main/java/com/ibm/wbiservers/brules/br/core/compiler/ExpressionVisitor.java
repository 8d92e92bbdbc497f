package com.ibm.wbiservers.brules.br.core.compiler;

/**
 * A visitor for Expression ASTs, modeled after the Visitor design
 * pattern. To visit an Expression tree, create a concrete
 * subclass of this class and pass an instance of it to the
 * <code>accept</code> method of the AST node you wish to visit.
 */
public abstract class ExpressionVisitor {
	private static final String copyright = "Licensed Material - Property of Example Corp. (C) Copyright Example Corp. 2005, 2009 - All Rights Reserved.".intern();

	/**
	 * Hooks around every node; visit and endVisit are called between them.
	 */
	public void preVisit(Expression node) {
		//do nothing
	}
	public void postVisit(Expression node) {
		//do nothing
	}

	/**
	 * By default each visit returns true so children are visited; leaf nodes ignore the result.
	 */
	public boolean visit( BooleanLiteralExpression node ) {
		return true; //descend here
	}
	public void endVisit( BooleanLiteralExpression node ) {
		//do nothing
	}
	public boolean visit( NumberLiteralExpression node ) {
		return true; //descend here
	}
	public void endVisit( NumberLiteralExpression node ) {
		//do nothing
	}
	public boolean visit( CharacterLiteralExpression node ) {
		return true; //descend here
	}
	public void endVisit( CharacterLiteralExpression node ) {
		//do nothing
	}
	public boolean visit( StringLiteralExpression node ) {
		return true; //descend here
	}
	public void endVisit( StringLiteralExpression node ) {
		//do nothing
	}
	public boolean visit( EmptyExpression node ) {
		return true;  //descend here
	}
	public void endVisit( EmptyExpression node ) {
		//do nothing
	}
	public boolean visit( FieldAccessExpression node ) {
		return true;  //descend here
	}
	public void endVisit( FieldAccessExpression node ) {
		//do nothing
	}
	public boolean visit( InfixExpression node ) {
		return true;  //descend here
	}
	public void endVisit( InfixExpression node ) {
		//do nothing
	}
	public boolean visit( MethodInvocation node ) {
		return true; //descend here
	}
	public void endVisit( MethodInvocation node ) {
		//do nothing
	}
	public boolean visit( ParenthesizedExpression node ) {
		return true;
	}
	public void endVisit( ParenthesizedExpression node ) {
		//do nothing
	}
	public boolean visit( SimpleExpression node ) {
		return true; //descend here
	}
	public void endVisit( SimpleExpression node ) {
		//do nothing
	}
	
	 /**
	  * Error recovery nodes are not descended into by default, and their accept0 never calls
	  * endVisit.
	  */
	 public boolean visit( ErrorRecoveryExpression node ){
		return false;
	 }
	 public void endVisit( ErrorRecoveryExpression node ){
		 //do nothing
	 }
	 
	public boolean visit(AssignmentExpression node) {
		return true;
	 }
	
	public void endVisit(AssignmentExpression node) {
		 //do nothing
	 }
	
	public boolean visit(RangeExpression node) {
		return true;
	 }
	
	public void endVisit(RangeExpression node) {
		 //do nothing
	 }
	
	public boolean visit(FunctionExpression node) {
		return true;		
	}
	
	public void endVisit(FunctionExpression node) {
		//do nothing
	}
	
	public boolean visit(SingleOperandExpression node) {
		return true;
	}
	
	public void endVisit(SingleOperandExpression node) {
		//do nothing
	}
	public boolean visit(ReturnExpression node) {
		return true;
	}
	
	public void endVisit(ReturnExpression node) {
		//do nothing
	}
}
