package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.br.core.Messages;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * FieldAccessExpression is a child class of Expression for field access.  
 * It contains the receiver expression (the expression to the left of the '.')
 * and the name of the accessed field.
 * 
 * Consider the following examples :
 * customer.firstName
 * customer.address.street
 * 
 * In the first example "customer" is the receiver and "firstName" is the field name.
 * In the second example "customer.address" is the receiver and "street" is the field name.
 */
public class FieldAccessExpression extends Expression {

    private static final String CLASS_NAME = FieldAccessExpression.class.getName();

    private static Logger logger = Logger.getLogger(FieldAccessExpression.CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");	
    Expression receiver;
    Field field; // resolved from the receiver's type during validation, or supplied by create()
    Field potentialField;

    Token fieldName; // will be null unless field name has been specified.
	
	/**
     * Creates a FieldAccessExpression
	 * @param expression
	 * @param receiver
     * @param f
	 * @param startPosition
	 * @param endPosition
     * @return FieldAccessExpression
	 */
    public static FieldAccessExpression create(String expression, Expression receiver, Field f, int startPosition, int endPosition){
        return new FieldAccessExpression (expression, receiver,f,startPosition,endPosition);
    }

    FieldAccessExpression(String expression, Expression receiver, Field f, int startPosition, int endPosition) {
        super(expression, startPosition, endPosition);
        this.receiver = receiver;
        this.field = f;
    }

	
	/**
	 * 
     * @param expression
	 * @param receiver
	 * @param fieldName
	 * @param startPosition
	 * @param endPosition
	 */
    FieldAccessExpression(String expression, Expression receiver, Token fieldName, int startPosition, int endPosition) {
        super(expression, startPosition, endPosition);

        final String methodName = "FieldAccessExpression(expression, receiver, fieldName, startPosition, endPosition)"; 

        if (logger.isLoggable(WsLevel.FINEST)) {
            this.logger.entering(CLASS_NAME, methodName, new Object[] {expression, receiver, fieldName, startPosition, endPosition});
        } 

        this.receiver = receiver;
        this.fieldName = fieldName;

        this.logger.exiting(CLASS_NAME, methodName);
    } // end of constructor

	
	/**
	 * Method getFieldToken.
	 * @return Token
	 */
    public Token getFieldToken() {
        return fieldName;
    }

	
	/**
	 * Method getFieldName.
	 * @return String
	 */
    public String getFieldName() {
        // Throws NullPointerException when the expression was built by create(), which sets no
        // field name token.
        return fieldName.getIdentifier();
    }
	
	
	/**
	 * Method getReceiver.
	 * @return Expression
	 */
    public Expression getReceiver() {
        return receiver;
    }


    /**
     * Method getReturnType.
     * @return Type
     */
    public Type getReturnType() {
        // Unlike getType(), this does not check for null, so it needs a resolved field.
        return field.getType();
    }


    public int getFieldTokenStartPosition() {
        // Positions are made relative to the root by subtracting the root length; for example, a
        // token at 15 with a root length of 10 gives 5.
        return getFieldToken().getStartPosition() - getRootLength();
    }

    public int getFieldTokenEndPosition() {
        return getFieldToken().getEndPosition() - getRootLength();
    }

    public boolean isFieldAccessExpression() {
        return true;
    }	

    void accept0(ExpressionVisitor visitor) {
        boolean visitChildren = visitor.visit(this);
        if (visitChildren) {
            receiver.accept(visitor);
        }
        visitor.endVisit(this);
    }

	
	/**
	 * @see com.ibm.wbiservers.brules.br.core.compiler.Expression#getType()
	 */
    public Type getType() {
        if (field == null) {
            return null;
        }
        return field.getType();
    }

    /**
     * Reads the field set by setPotentielField(); returns null until that has been called.
     */
    public Type getPotentialType(Context context) {
        if (potentialField == null) {
            return null;
        }
        return potentialField.getType();
    }

	
	/**
	 * @see com.ibm.wbiservers.brules.br.core.compiler.Expression#isWritable()
	 */
    public boolean isWritable() {
        if (field == null) {
            return false;
        }
        return field.isSettable();
    }
	

    protected ArrayList getAllProblems() {
        // The receiver's problems are merged into this node's list, so the returned list covers
        // the whole subtree.
        this.addProblems(receiver.getAllProblems());
        return problems;
    }
	
	
	/**
	 * @see com.ibm.wbiservers.brules.br.core.compiler.Expression#validate(Context)
	 */
    public boolean validate(Context context) {
        // The receiver is validated first because the field lookup below reads the receiver's
        // type, which is only known after validation.
        boolean isValid = true;
        isValid = receiver.validate(context);
        if (!isValid) {
            return isValid;
        }

        // The field is looked up again on every validation, so a field supplied by create() is
        // replaced by the one found on the receiver's type.
        this.field = getField(); // reinitializes field 

        // check if there is a field problem
        if (field == null || field.getName() == null) {
            Object[] args = new Object[2];
            args[0] = fieldName.getIdentifier();
            if (receiver.getType() != null) {
                args[1] = getReceiver().getType().getName();
            } else {
                args[1] = Messages.Problem__type;
            }
            addProblem(ProblemWrapper.fieldNotFound(startPosition, 0, args));
            isValid = false;
        } else if (field.getName().compareTo(getFieldName()) != 0){
             addProblem(ProblemWrapper.attributePrefixMissing(startPosition, 0 ,getFieldName()));
             isValid = true; // Don't return false
        } else if (field != null && field.getType() != null && getParent() != null && 
                   (field.getType().isXSDAny() || field.getType().isXSDAnyAttribute())) {
           Expression parent = getParent();
           // A field of xsd any or any-attribute type may stand only directly under an assignment
           // or a single-operand expression; anywhere else it is a problem.
           if (!(parent instanceof AssignmentExpression) && 
                !(parent instanceof SingleOperandExpression)) { 
               // assignment is allowed, however modification is not allowed!
               addProblem(ProblemWrapper.xsdAnyUsedInExpression(startPosition, endPosition-startPosition) );
               isValid = false;
           } // endif false
        } // end if field type is xsd any

        return isValid;
    }

    public void setPotentielField(Context context) {
        this.potentialField = getPotentialField(context);
    }

    /**
     * Looks up the field named by this expression in the receiver's potential type.
     * Returns null if the type is unknown or has no matching field.
     */
    private Field getPotentialField(Context context) {
        final String methodName = "getPotentialField(context)";
        logger.entering(CLASS_NAME, methodName);
        Type type = receiver.getPotentialType(context);
        logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "type = {0}", type);
        if (type != null) {
            Field result = findField(type, fieldName.getIdentifier());
            logger.exiting(CLASS_NAME, methodName, result);
            return result;
        } else {
            logger.exiting(CLASS_NAME, methodName, null);
            return null;
        } // end if
    } // getPotentialField

 
    /** Private Method getField.
     * Looks up the field named by this expression in the receiver's type.
     * @return Field, or null if the receiver has no type
     */
    private Field getField() {
        Type type = receiver.getType();
        if (type != null) {
            return findField(type, fieldName.getIdentifier());
        }
        return null;
    }

    public static Field findField(Type type, String name) {
        final String methodName = "findField(type, name)";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.entering(CLASS_NAME, methodName, new Object[] {type, name});
        } 

        List fields = type.getFields();
        Iterator iter = fields.iterator();
        while (iter.hasNext()) {
            Field field = (Field) iter.next();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Checking field {0}", field.getName());
            } 
            // The first field with a matching name wins, so duplicate names resolve to the
            // earliest in the type's list.
            if (field.getName().equals(name)) {
                logger.exiting(CLASS_NAME, methodName, field);
                return field;
            }
        }
        logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Field not found - try with @ sign");        
        if (!name.startsWith("@")) {
            name = "@" + name;
            Field result = findField(type, name);
            logger.exiting(CLASS_NAME, methodName, result);
            return result;
        } else {
            logger.exiting(CLASS_NAME, methodName, null);
            return null;
        }
    } // findField

} // end of FieldAccessExpression
