package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbit.model.utils.problems.Problem;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base class for expressions.
 */
public abstract class Expression {
	private static final String copyright = "Licensed Material - Property of Example Corp. (C) Copyright Example Corp. 2005, 2009 - All Rights Reserved.".intern();

	int startPosition;
	int endPosition;
	/**
	 * Offset taken away from stored positions so that reported positions are relative to a larger
	 * enclosing text; zero by default.
	 */
	int rootLength = 0;
	Expression parent;
	String expression;
	ArrayList problems =  new ArrayList(); 	

	Expression( String expression, int startPosition, int endPosition ) {
		this.expression=expression;
		this.startPosition=startPosition;
		this.endPosition=endPosition;
		this.parent=null;
	}

	public int getStartPosition() {
		return startPosition - getRootLength();
	}
	
	public int getEndPosition() {
		return endPosition - getRootLength();
	}
	
	/**
	 * Positions are inclusive: start 3 and end 5 give a length of 3.
	 */
	public int getLength() {
		return endPosition - startPosition + 1 ;
	}
	
	public int getRootLength() {
		return rootLength;
	}
	
	void setRootLength(int length) {
		rootLength = length;
	}
	
	public abstract Type getType();
    //gets the potential type as if this expression were to be used as an assignment statement
	public abstract Type getPotentialType(Context context);
	
	public Expression getParent(){
		return parent;
	}

	public void setParent(Expression parent){
		this.parent = parent;
	}

	/**
	 * An end equal to the text length is taken as exclusive and any other end as inclusive. With
	 * text "abc" and positions 0 to 2 the result is "abc"; an end of 3 also gives "abc".
	 */
	public String getExpressionString() {
		if (expression.length()==0){ //blank expression
			return expression;
		}
		int end = 0;
		if (endPosition == expression.length()){
			end = endPosition;
		}
		else {
			 end = endPosition+1;
		 }
		// Uses the raw positions, not those shifted by the root length, because they index into
		// this node's own text.
		return expression.substring(startPosition,end);
	}

	public boolean prioritize() {
		return false;
	}
	protected boolean isWritable(){
		return false;
	}
	
	public boolean isEmptyExpression(){
		return false;
	}
	public boolean isSimpleExpression(){
		return false;
	}
	public boolean isFieldAccessExpression(){
		return false;
	}
	public boolean isBooleanLiteralExpression(){
		return false;
	}
	public boolean isNumberLiteralExpression(){
		return false;
	}
	public boolean isStringLiteralExpression(){
		return false;
	}
	public boolean isCharLiteralExpression(){
		return false;
	}
	/**
	 * preVisit and postVisit wrap every node, whatever the node's accept0 does.
	 */
	public void accept( ExpressionVisitor visitor ) {
		if( visitor==null ) {
			throw new IllegalArgumentException();
		}
		visitor.preVisit(this);
		accept0(visitor);
		visitor.postVisit(this);
	}

	abstract void accept0(ExpressionVisitor visitor);
	
	 public String toString() {
		 return getStartPosition() + "," + getEndPosition() + ":" + getExpressionString();
	 }
	/**
	 * Allows for debugging purposes
	 */
	public void printWithErrors(){
		PrintingVisitor printVisitor = new PrintingVisitor();
		accept(printVisitor);
		System.out.print(printVisitor.getString() + " ");
		getAllProblems();
		for (int i = 0; i < problems.size(); i++){
			Problem prob = (Problem) problems.get(i);
			System.out.println(prob);
		}
	}
	public String getString(){
		PrintingVisitor printVisitor = new PrintingVisitor();
		accept(printVisitor);
		return printVisitor.getString();
	}
	
	abstract public boolean validate(Context context);
	
	public boolean hasProblems(){
		return !problems.isEmpty();
	}
	
	public void addProblems( Problem[] reportedProblems ) {
		for (int i = 0; i < reportedProblems.length; i++) {
			problems.add(reportedProblems[i]);
		}
		
	}
	
	public void addProblem( Problem problem ) {

		problems.add(problem);
		
	}	
	
	/**
	 * Skips problems already present, as decided by equals, so merging child problems more than
	 * once adds no duplicates.
	 */
	protected void addProblems(ArrayList probs){
		Iterator iter = probs.iterator();
		while (iter.hasNext()) {
			Problem prob = (Problem) iter.next();
			if ( ! problems.contains(prob)){
				problems.add(prob);
			}
		}
	}
	
	
	/**
	 * Returns all the problems for this node and it's children. The default is 
	 * to return the list of problems that have been added to this node. The problems
	 * list for each node will be populated during the validate phase.
	 * 
	 * @return ArrayList
	 */
	protected ArrayList getAllProblems(){
		// Leaf nodes report only their own problems; nodes with children override this to merge in
		// the children's problems.
		return getProblems();
	}

	/**
	 * Returns all the Problems associated with the Expression. They can be both 
	 * Errors and Warnings. Problems are added during the validate phase.
	 * 
	 * @return ArrayList
	 */
	public ArrayList getProblems(){
		return problems;
	}

}
