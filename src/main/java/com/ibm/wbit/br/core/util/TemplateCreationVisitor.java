/*
 * Rewrites a parsed rule-language expression so that each literal becomes a generated template
 * variable, and records that literal's type and text. The visitor's own visit methods descend into
 * children explicitly and return false, so each part of the tree is visited once and in source
 * order. Each literal visit makes two additions in the same order: one to the variable list (a
 * Variable with an XSD type QName) and one to the value list (a ParameterValue holding the literal
 * text). The two lists therefore stay index-aligned. Two buffers are built side by side: strBuf
 * gets the rewritten expression with variable names, and webBuf gets the same text with numbered
 * {n} placeholders.
 */
package com.ibm.wbit.br.core.util;

import com.ibm.wbiservers.brules.br.core.compiler.AssignmentExpression;
import com.ibm.wbiservers.brules.br.core.compiler.BooleanLiteralExpression;
import com.ibm.wbiservers.brules.br.core.compiler.CharacterLiteralExpression;
import com.ibm.wbiservers.brules.br.core.compiler.CopyBusinessObjectExpression;
import com.ibm.wbiservers.brules.br.core.compiler.EmptyExpression;
import com.ibm.wbiservers.brules.br.core.compiler.ErrorRecoveryExpression;
import com.ibm.wbiservers.brules.br.core.compiler.ExpressionVisitor;
import com.ibm.wbiservers.brules.br.core.compiler.FieldAccessExpression;
import com.ibm.wbiservers.brules.br.core.compiler.FunctionExpression;
import com.ibm.wbiservers.brules.br.core.compiler.GetPropertyExpression;
import com.ibm.wbiservers.brules.br.core.compiler.InfixExpression;
import com.ibm.wbiservers.brules.br.core.compiler.MethodInvocation;
import com.ibm.wbiservers.brules.br.core.compiler.NewBusinessObjectExpression;
import com.ibm.wbiservers.brules.br.core.compiler.NumberLiteralExpression;
import com.ibm.wbiservers.brules.br.core.compiler.ParenthesizedExpression;
import com.ibm.wbiservers.brules.br.core.compiler.RangeExpression;
import com.ibm.wbiservers.brules.br.core.compiler.ReturnExpression;
import com.ibm.wbiservers.brules.br.core.compiler.SimpleExpression;
import com.ibm.wbiservers.brules.br.core.compiler.SingleOperandExpression;
import com.ibm.wbiservers.brules.br.core.compiler.StringLiteralExpression;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.Variable;

import java.util.ArrayList;

import org.eclipse.emf.ecore.xml.type.internal.QName;

public class TemplateCreationVisitor extends ExpressionVisitor {

	private static final String copyright = "Licensed Material - Property of Example Corp  5724-I66, 5724-L01 (C) Copyright Example Corporation 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." .intern(); //$NON-NLS-1$
	private final static int BUF_SIZE = 200;
	    
    /**
     * All six prefixes hold "param", so every generated variable is named param followed by the
     * running suffix, whatever its XSD type, e.g. param0, param1.
     */
    private static final String NUMBER = "param";
    private static final String FLOAT = "param";
    private static final String DOUBLE = "param";
    private static final String CHAR = "param";
    private static final String BOOLEAN = "param";
    private static final String STRING = "param";
   
    /**
     * strBuf holds the rewritten expression that getString returns. webBuf holds the display text,
     * including anything callers append between expressions.
     */
    private StringBuffer strBuf = new StringBuffer(BUF_SIZE);
    private StringBuffer webBuf = new StringBuffer(BUF_SIZE);
    
    /**
     * Entry i of templateParameters and entry i of parameterValues describe the same literal,
     * because every literal visit adds to both in turn.
     */
    private java.util.ArrayList templateParameters = new java.util.ArrayList(20);
    private java.util.ArrayList parameterValues = new java.util.ArrayList(20);
       
    /**
     * Index of the next generated variable; nothing here resets it, so names stay unique across
     * calls to clear().
     */
    private int suffix = 0;

    /**
     * Only strBuf and the two lists are emptied; webBuf and suffix survive, so a caller reusing
     * one visitor across several expressions gets one cumulative web string and continuing
     * numbering.
     */
    public void clear() {
        strBuf.delete(0,strBuf.length());
        templateParameters.clear();
        parameterValues.clear();
    }
    
    public String getString() {
        return strBuf.toString().trim();
    }     
    
    public void appendToWebPresentationString (String string) {
    	webBuf.append(string); 
    }
    
    public String getWebPresentationString() {
        return webBuf.toString().trim();
    }     
    
    public ArrayList getTemplateVariables () {
        return templateParameters;
    }
    
    public ArrayList getParameterValues () {
        return parameterValues;
    }
    
    /**
     * The name is built with a post-increment, so suffix - 1 is the number just used. A third call
     * yields the name param2 in strBuf and "{2} " in webBuf. Callers follow it with
     * addParameterValue to keep the two lists aligned.
     */
    private Variable addTemplateParameter (String parmTypeString, String prefix, String typeName) {
        QName qName = new QName ("http://www.w3.org/2001/XMLSchema", typeName,prefix); //$NON-NLS-1$
        Variable templateParameter = ModelFactory.eINSTANCE.createVariable ();
        templateParameter.setVarName (parmTypeString + suffix++);
        templateParameter.setDataTypeQName(qName);
        templateParameters.add(templateParameter);
        strBuf.append(templateParameter.getVarName());
        webBuf.append("{");
        webBuf.append(suffix -1);
        webBuf.append("}");
        webBuf.append(' ');
        return templateParameter;
    }
    
    /**
     * Wraps the literal's text in a model Expression so it can be stored as the value bound to the
     * matching template variable.
     */
    private void addParameterValue (String value) {
         ParameterValue pVal = ModelFactory.eINSTANCE.createParameterValue();
         Expression exp = ModelFactory.eINSTANCE.createExpression();
         exp.setValue(value);
         pVal.setValue(exp);
         parameterValues.add(pVal);
    }
    /**
     * The expression text is copied verbatim and false is returned, so any literal nested inside a
     * field access stays literal and creates no parameter.
     */
    public boolean visit(FieldAccessExpression node) {
        strBuf.append(node.getExpressionString());
        webBuf.append(node.getExpressionString());
        return false;
    }
    public void endVisit(FieldAccessExpression node) {
    }      
    /**
     * Copied verbatim like a field access, so literals inside a return are not parameterized.
     */
    public boolean visit(ReturnExpression node) {
        strBuf.append(node.getExpressionString());
        webBuf.append(node.getExpressionString());
        return false;
    }
    public void endVisit(ReturnExpression node) {
    }    
    /**
     * Both operands are visited explicitly so the operator lands between them, and false stops
     * them being visited a second time. For example, x > 5 becomes "x > param0" in strBuf and "x >
     * {0} " in webBuf.
     */
    public boolean visit(InfixExpression node) {      
        node.getLHS().accept(this);
        strBuf.append(' ');
        strBuf.append(node.getOperator().getIdentifier());
        strBuf.append(' ');
        webBuf.append(' ');
        webBuf.append(node.getOperator().getIdentifier());
        webBuf.append(' ');
        node.getRHS().accept(this);
        return false;
    }
    public void endVisit(InfixExpression node) {
    }     
    
    /**
     * Range expressions are laid out exactly like infix ones: left side, spaced operator, right
     * side.
     */
    public boolean visit(RangeExpression node) {
        node.getLHS().accept(this);
        strBuf.append(' ');
        strBuf.append(node.getOperator().getIdentifier());
        strBuf.append(' ');
        webBuf.append(' ');
        webBuf.append(node.getOperator().getIdentifier());
        webBuf.append(' ');
        node.getRHS().accept(this);
        return false;
    }    
    public void endVisit(RangeExpression node) {
    }           
    /**
     * The receiver and each argument are visited, so literal arguments are parameterized. For
     * example, a.b(1,"s") becomes a.b(param0,param1); commas go only between arguments.
     */
    public boolean visit(MethodInvocation node) {
        node.getReceiver().accept(this);
        strBuf.append(new StringBuilder().append('.').append(node.getMethodName()).append('(').toString()); 
        webBuf.append(new StringBuilder().append('.').append(node.getMethodName()).append('(').toString());
        
        com.ibm.wbiservers.brules.br.core.compiler.Expression args[] = node.getArguments();
        for (int i = 0; i < args.length; ++i) {
            args[i].accept(this);
            if(i != (args.length -1)){            
                strBuf.append(',');
                webBuf.append(',');
            }
        }
        strBuf.append(')');
        webBuf.append(')');
        return  false;
    }
    public void endVisit(MethodInvocation node) {
    }     
    /**
     * Same layout as an infix expression: left side, spaced operator, right side.
     */
    public boolean visit(AssignmentExpression node) {
        node.getLHS().accept(this);
        strBuf.append(' ');
        strBuf.append(node.getOperator().getIdentifier());
        strBuf.append(' ');
        webBuf.append(' ');
        webBuf.append(node.getOperator().getIdentifier());
        webBuf.append(' ');

        node.getRHS().accept(this);
        return false;
    }
    public void endVisit(AssignmentExpression node) {
    }      
    /**
     * The XSD type is chosen from the literal text. With a '.' and an 'f', the type is float and
     * the value is cut at the 'f', so 2.5f gives the value 2.5. With a '.' and no 'f', the type is
     * double, as for 2.5. Without a '.', the type is int, as for 7.
     */
    public boolean visit(NumberLiteralExpression node) {
        
        String numberStr = node.getExpressionString();
        
        if (numberStr.indexOf(".")!=-1){
            int index = numberStr.indexOf("f");  
            if (index!=-1){
                addTemplateParameter (NUMBER, "xsd", "float");
                numberStr = numberStr.substring(0,index);
            }
            else {
                addTemplateParameter (NUMBER, "xsd", "double");
            }
        }
        else {
            addTemplateParameter (NUMBER, "xsd", "int");
        }
        addParameterValue (numberStr);    
        return true;
    } 
    
    
    public void endVisit(NumberLiteralExpression node) {
    }     

    /**
     * The value is the literal's expression text exactly as returned, with no stripping, unlike
     * string literals.
     */
    public boolean visit(CharacterLiteralExpression node) {
        addTemplateParameter (CHAR, "xsd", "char");
        addParameterValue (node.getExpressionString());    
        return true;
    } 
    public void endVisit(CharacterLiteralExpression node) {
    }       
    public boolean visit(BooleanLiteralExpression node) {
        addTemplateParameter (BOOLEAN, "xsd", "boolean");
        addParameterValue (node.getExpressionString());    
        return true;
    } 
    public void endVisit(BooleanLiteralExpression node) {
    }       
    /**
     * The inner expression is visited between explicit parentheses, so literals inside parentheses
     * are still parameterized.
     */
    public boolean visit(ParenthesizedExpression node) {
        strBuf.append('(');
        webBuf.append('(');
        node.getInnerExpression().accept(this);
        strBuf.append(')');
        webBuf.append(')');
        return false;
    } 
    public void endVisit(ParenthesizedExpression node) {
    } 

    /**
     * Variable references are copied as they are and never become parameters.
     */
    public boolean visit(SimpleExpression node) {
        strBuf.append(node.getVariableName());
        webBuf.append(node.getVariableName());
        return true;
    } 
    public void endVisit(SimpleExpression node) {
    }

    /**
     * A leading and a trailing double quote are stripped independently. The text "abc" in quotes
     * gives abc, and a lone quote character gives start 1 and end 1, so the value is empty.
     */
    public boolean visit(StringLiteralExpression node) {
        addTemplateParameter (STRING, "xsd", "string");
        String expression = node.getExpressionString();
        int start = (expression.length() > 0 && expression.charAt(0) == '"') ? 1 : 0;
        int end = (expression.length() > 1 && expression.charAt(expression.length() - 1) == '"') ? 
                        expression.length() - 1 : expression.length();
        addParameterValue(expression.substring(start, end));    
        return true;
    } 
    public void endVisit(StringLiteralExpression node) {
    }   
    
    /**
     * Error-recovery and empty nodes add nothing to either buffer.
     */
    public boolean visit(ErrorRecoveryExpression node) {
        return true;
    }
    public void endVisit(ErrorRecoveryExpression node) {
    }
    
    public boolean visit(EmptyExpression node) {
        return true;
    }
    public void endVisit(EmptyExpression node) {
    }       
    
    /**
     * Arguments are appended as their raw expression text rather than visited, so literals inside
     * a function call stay literal and add no template variables.
     */
    public boolean visit(FunctionExpression node) {      
        strBuf.append(new StringBuilder().append(node.getFunctionName()).append('(').toString());
        webBuf.append(new StringBuilder().append(node.getFunctionName()).append('(').toString());

        com.ibm.wbiservers.brules.br.core.compiler.Expression args[] =  node.getArguments();
        for (int i=0; i<args.length; i++){
            strBuf.append(args[i].getExpressionString());
            webBuf.append(args[i].getExpressionString());
            if (i != args.length -1){
                strBuf.append(',');
                webBuf.append(',');
            }
        }
        strBuf.append(')');
        webBuf.append(')');
        return false;
    }
    public void endVisit(FunctionExpression node) {
    }    

    /**
     * Business-object creation adds nothing to either buffer and its children are skipped, so this
     * node's text does not appear in the rewritten string.
     */
    public boolean visit(NewBusinessObjectExpression node) {
        // can not handle BOs
        return false;
    }
    public void endVisit(NewBusinessObjectExpression node) {
    } 
    
    public boolean visit(CopyBusinessObjectExpression node) {
        // can not handle BOs
        return false;
    }
    public void endVisit(CopyBusinessObjectExpression node) {
    } 
    /**
     * Property reads add nothing to either buffer, so they are left out of the rewritten string.
     */
    public boolean visit(GetPropertyExpression node) {
        // can not handle Properties
        return false;
    }
    public void endVisit(GetPropertyExpression node) {
    }  
 
    /**
     * The operator is emitted before the operand with spaces around it, for example " not flag".
     * The leading space is removed by the trim in getString when it starts the string.
     */
    public boolean visit(SingleOperandExpression node) {
        strBuf.append(' ');
        strBuf.append(node.getOperator().getIdentifier());
        strBuf.append(' ');
        webBuf.append(' ');
        webBuf.append(node.getOperator().getIdentifier());
        webBuf.append(' ');
        node.getRHS().accept(this);
        return false;
    }    
    public void endVisit(SingleOperandExpression node) {
    }           
}
