/*
 * Builds a bracketed text trace of an expression tree while it is visited, for reading back
 * through getString. Most nodes open with a two-letter tag in visit and close with "]" in
 * endVisit. Infix, assignment, range, single-operand, method and function nodes print their own
 * operands and operators and return false, so that the node's accept0 does not visit those
 * children a second time. Field access, parentheses and literals return true and rely on accept0
 * to visit any children between their opening and closing text.
 */
package com.ibm.wbiservers.brules.br.core.compiler;

public class PrintingVisitor extends ExpressionVisitor {

	/**
	 * Grows by string concatenation with each visit and endVisit and is never reset, so reusing a
	 * visitor appends to the earlier trace.
	 */
	private String str = ""; //$NON-NLS-1$

	PrintingVisitor() {
	}

	public String getString() {

		return str;
	}

	public boolean visit(FieldAccessExpression node) {

		// The receiver's text is appended by the normal child visit, and endVisit then adds the
		// field name, giving [FA:receiver.field].
		str += "[FA:"; //$NON-NLS-1$
		return true;
	}

	public void endVisit(FieldAccessExpression node) {

		str += "."; //$NON-NLS-1$
		str += node.getFieldName();
		str += "]"; //$NON-NLS-1$
	}

	public boolean visit(InfixExpression node) {

		str += "[IX:"; //$NON-NLS-1$
		// For 1+2 the trace is [IX:[NL:1]+[NL:2]], and the closing bracket comes from endVisit.
		node.getLHS().accept(this);
		str += node.getOperator().getIdentifier();
		node.getRHS().accept(this);
		// no children
		return false;
	}

	public void endVisit(InfixExpression node) {

		str += "]"; //$NON-NLS-1$
	}

	public boolean visit(MethodInvocation node) {

		str += "[MI:"; //$NON-NLS-1$
		node.getReceiver().accept(this);
		// Adds the method name and opening parenthesis after the receiver's text, followed by the
		// comma-separated arguments, for example [MI:receiver.m([NL:1],[NL:2])].
		str += '.' + node.getMethodName() + '(';
		Expression[] args = node.getArguments();
		for (int i = 0; i < args.length; i++) {
			args[i].accept(this);
			if (i != args.length - 1) {
				str += ","; //$NON-NLS-1$
			}
		}
		str += ")"; //$NON-NLS-1$

		// no children
		return false;
	}

	public void endVisit(MethodInvocation node) {

		str += "]"; //$NON-NLS-1$
	}

	public boolean visit(AssignmentExpression node) {

		str += "[AS:"; //$NON-NLS-1$
		node.getLHS().accept(this);
		str += node.getOperator().getIdentifier();
		node.getRHS().accept(this);

		// no children
		return false;
	}

	public void endVisit(AssignmentExpression node) {

		str += "]"; //$NON-NLS-1$
	}

	public boolean visit(NumberLiteralExpression node) {

		str += "[NL:"; //$NON-NLS-1$
		str += node.getExpressionString();

		return true;
	}

	public void endVisit(NumberLiteralExpression node) {

		str += "]"; //$NON-NLS-1$
	}
	
	public boolean visit(CharacterLiteralExpression node) {

		str += "[CL:"; //$NON-NLS-1$
		str += node.getExpressionString();

		return true;
	}

	public void endVisit(CharacterLiteralExpression node) {

		str += "]"; //$NON-NLS-1$
	}
	
	public boolean visit(BooleanLiteralExpression node) {

		str += "[BL:"; //$NON-NLS-1$
		str += node.getExpressionString();

		return true;
	}

	public void endVisit(BooleanLiteralExpression node) {

		str += "]"; //$NON-NLS-1$
	}

	public boolean visit(ParenthesizedExpression node) {

		// The inner expression is appended between the "(" added here and the ")]" added in
		// endVisit.
		str += "[PE:("; //$NON-NLS-1$

		return true;
	}

	public void endVisit(ParenthesizedExpression node) {

		str += ")]"; //$NON-NLS-1$
	}

	public boolean visit(SimpleExpression node) {

		str += "[VR:"; //$NON-NLS-1$
		str += node.getVariableName();

		return true;
	}

	public void endVisit(SimpleExpression node) {

		str += "]"; //$NON-NLS-1$
	}

	public boolean visit(StringLiteralExpression node) {

		str += "[SL:"; //$NON-NLS-1$
		str += node.getExpressionString();

		return true;
	}

	public void endVisit(StringLiteralExpression node) {

		str += "]"; //$NON-NLS-1$
	}

	public boolean visit(ErrorRecoveryExpression node) {

		// Error and empty nodes print a bare marker with no brackets, so their endVisit adds
		// nothing.
		str += "ERR"; //$NON-NLS-1$

		return true;
	}

	public void endVisit(ErrorRecoveryExpression node) {

		// no-op
	}

	public boolean visit(EmptyExpression node) {

		str += "EMP"; //$NON-NLS-1$

		return true;
	}

	public void endVisit(EmptyExpression node) {

		// no-op
	}

	public boolean visit(SingleOperandExpression node) {

		// Shows the operator followed by its single operand, for example [CE:-[NL:1]].
		str += "[CE:"; //$NON-NLS-1$
		str += node.getOperator().getIdentifier();
		node.getRHS().accept(this);

		// no children
		return false;
	}

	public void endVisit(SingleOperandExpression node) {

		str += "]"; //$NON-NLS-1$
	}

	public boolean visit(FunctionExpression node) {

		str += "[FN:"; //$NON-NLS-1$
		// Function calls have no receiver, so the name comes first, for example [FN:f([SL:"a"])].
		str += node.getFunctionName() + '(';
		Expression[] args = node.getArguments();
		for (int i = 0; i < args.length; i++) {
			args[i].accept(this);
			if (i != args.length - 1) {
				str += ","; //$NON-NLS-1$
			}
		}
		str += ")"; //$NON-NLS-1$

		// no children
		return false;
	}

	public void endVisit(FunctionExpression node) {

		str += "]"; //$NON-NLS-1$
	}

	public boolean visit(RangeExpression node) {

		str += "[RE:"; //$NON-NLS-1$
		node.getLHS().accept(this);
		str += node.getOperator().getIdentifier();
		node.getRHS().accept(this);

		// no children
		return false;
	}

	public void endVisit(RangeExpression node) {

		str += "]"; //$NON-NLS-1$
	}

}
