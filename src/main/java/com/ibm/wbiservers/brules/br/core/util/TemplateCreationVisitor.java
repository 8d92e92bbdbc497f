package com.ibm.wbiservers.brules.br.core.util;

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

/**
 * TemplateCreationVisitor converts an expression into a parameterized expression (i.e. one with parameters marked as "{0}", "{1}", ...) and
 * created TemplateVariable and ParameterValue objects.
 */
public class TemplateCreationVisitor extends ExpressionVisitor
{
	private static final String copyright = "Licensed Material - Property of Example Corp  5724-I66, 5724-L01 (C) Copyright Example Corp 2005, 2008 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."
			.intern(); /*$NON-NLS-1$*/

	private static final int BUF_SIZE = 200;
	
	private static final String NUMBER = "param"; //$NON-NLS-1$
	private static final String FLOAT ="param"; //$NON-NLS-1$
	private static final String DOUBLE = "param"; //$NON-NLS-1$
	private static final String CHAR = "param"; //$NON-NLS-1$
	private static final String BOOLEAN ="param"; //$NON-NLS-1$
	private static final String STRING ="param"; //$NON-NLS-1$

	// stringbuffer for expression/parameterized expression
	private StringBuffer strBuf = new StringBuffer(BUF_SIZE);
	
	// stringbuffer for presentation
	private StringBuffer webBuf = new StringBuffer (BUF_SIZE);


	// templates variables are the list of variables used in a parameterized expression
	private ArrayList templateParameters = new ArrayList(20);

	// parameter values are the values extracted from an expression
	// param0 ... paramN correspond to the template expression
	private ArrayList parameterValues = new ArrayList(20);

	// used variable name suffix when creating templates variables
	private int suffix = 0;


	/**
	 * Method clear clears out of data structures in the TemplateCreationVisitor
	 */
	public void clear()
	{
		// Only the expression buffer and the two lists are reset here; webBuf and suffix keep
		// growing. One visitor therefore builds a single presentation across several expressions,
		// and its placeholders keep counting up ({0}, {1}, ...) rather than restarting at zero.
		strBuf.delete(0, strBuf.length());
		templateParameters.clear();
		parameterValues.clear();
	}

	/**
	 * Method getString returns the text of the parameterized expression.
	 * 
	 * @return String
	 */
	public String getString()
	{
		return (strBuf.toString()).trim();
	}

	/**
	 * Method appendToWebPresentationString appends a string to the web presentation string
	 * for keyword support.
	 * @param string
	 */
	public void appendToWebPresentationString(String string){
		webBuf.append(string);
	}
	
	/**
	 * Method getWebPresentationString returns the string used for displaying the template rule
	 * in the ruleset editor.
	 *  
	 * @return String
	 */
	public String getWebPresentationString()
	{
		return webBuf.toString().trim();
	}
	
	/**
	 * Method getTemplateVariables
	 * returns the list of template variables
	 * using this visitor
	 * @return ArrayList
	 */
	public ArrayList getTemplateVariables()
	{
		return templateParameters;
	}

	/**
	 * Method getParameterValues
	 * returns the parameter values list
	 * using this visitor
	 * @return ArrayList
	 */
	public ArrayList getParameterValues()
	{
		return parameterValues;
	}
	


	/**
	 * Method addTemplateParameter
	 * adds a template variable of the given XML schema type into the template variables list
	 * and appends its name and placeholder to the expression and presentation buffers
	 * @param parmTypeString variable name prefix
	 * @param prefix namespace prefix of the type
	 * @param typeName XML schema type name
	 * @return Variable
	 */
	private Variable addTemplateParameter(String parmTypeString, String prefix, String typeName)

	{
		// The prefix and local name are combined with the XML Schema namespace, so the type reads
		// as "xsd:int", "xsd:string" and so on.
		QName qName = new QName("http://www.w3.org/2001/XMLSchema",typeName,prefix);  //$NON-NLS-1$
		Variable templateParameter = ModelFactory.eINSTANCE.createVariable();
		// The post-increment gives the variable the current suffix, then advances it. With suffix
		// at 2, the name is "param2" and suffix becomes 3.
		templateParameter.setVarName(parmTypeString+(suffix++));
		templateParameter.setDataTypeQName(qName);
		templateParameters.add(templateParameter);
		
		// parameterized expression
		strBuf.append(templateParameter.getVarName());
		
		// presentation placeholder
		webBuf.append("{"); //$NON-NLS-1$
		// suffix has already been advanced, so suffix-1 is this variable's own index. The "{n}"
		// placeholder then matches the "paramN" name in the expression buffer.
		webBuf.append(suffix-1);
		webBuf.append("}"); //$NON-NLS-1$
		webBuf.append(' ');
		
		return templateParameter;
	}


	/**
	 * Method addParameterValue
	 * adds parameter value into the parameter values list
	 * @param value
	 */
	private void addParameterValue(String value)
	{
		ParameterValue pVal = ModelFactory.eINSTANCE.createParameterValue();
		Expression exp = ModelFactory.eINSTANCE.createExpression();
		exp.setValue(value);
		pVal.setValue(exp);
		parameterValues.add(pVal);
	}

	/**
	 * Method visit
	 * @param fae FieldAccessExpression
	 * @see ExpressionVisitor#visit(FieldAccessExpression)
	 */
	public boolean visit(FieldAccessExpression fae)
	{
		strBuf.append(fae.getExpressionString());
		webBuf.append(fae.getExpressionString());
		return false;
	}

	/**
	 * Method endVisit
	 * @param fae FieldAccessExpression
	 * @see ExpressionVisitor#endVisit(FieldAccessExpression)
	 */
	public void endVisit(FieldAccessExpression fae)
	{
		//do nothing
	}

	public boolean visit(ReturnExpression re)
	{
		strBuf.append(re.getExpressionString());
		webBuf.append(re.getExpressionString());
		return false;
	}

	public void endVisit(ReturnExpression re)
	{
		// do nothing
	}

	/**
	 * Method visit
	 * @param inf InfixExpression
	 * @return boolean
	 * @see ExpressionVisitor#visit(InfixExpression)
	 */
	public boolean visit(InfixExpression inf)
	{
		// The operator is written between the left and right visits so that the text keeps source
		// order. Returning false stops the base traversal from visiting the children a second
		// time.
		inf.getLHS().accept(this);
		strBuf.append(' ');
		strBuf.append(inf.getOperator().getIdentifier());
		strBuf.append(' ');
		webBuf.append(' ');
		webBuf.append(inf.getOperator().getIdentifier());
		webBuf.append(' ');
		inf.getRHS().accept(this);
		return false;
	}

	/**
	 * Method endVisit
	 * @param inf InfixExpression
	 * @see ExpressionVisitor#endVisit(InfixExpression)
	 */
	public void endVisit(InfixExpression inf)
	{
		//do nothing
	}

	public boolean visit(RangeExpression re)
	{
		re.getLHS().accept(this);
		strBuf.append(' ');
		strBuf.append( re.getOperator().getIdentifier() );
		strBuf.append(' ');
		webBuf.append(' ');
		webBuf.append(re.getOperator().getIdentifier());
		webBuf.append(' ');
		re.getRHS().accept(this);
		return false;
	}

	public void endVisit(RangeExpression re)
	{
		// do nothing
	}

	/**
	 * Method visit
	 * @param mthe MethodInvocation
	 * @return boolean
	 * @see ExpressionVisitor#visit(MethodInvocation)
	 */
	public boolean visit(MethodInvocation mthe)
	{
		// The receiver is visited first, so literals inside it get lower parameter indexes than
		// literals in the arguments.
		mthe.getReceiver().accept(this);
		strBuf.append('.' + mthe.getMethodName() + '(');
		webBuf.append('.' + mthe.getMethodName() + '(');

		com.ibm.wbiservers.brules.br.core.compiler.Expression[] args = mthe.getArguments();
		for (int i = 0; i < args.length; i++)
		{
			args[i].accept(this);
			if (i != (args.length - 1))
			{
				strBuf.append(',');
				webBuf.append(',');
			}
		}
		strBuf.append(')');
		webBuf.append(')');
		return false;
	}

	/**
	 * Method endVisit
	 * @param mthe MethodInvocation
	 * @see ExpressionVisitor#endVisit(MethodInvocation)
	 */
	public void endVisit(MethodInvocation mthe)
	{
		//do nothing
	}

	/**
	 * Method visit
	 * @param asne AssignmentExpression
	 * @return boolean
	 * @see ExpressionVisitor#visit(AssignmentExpression)
	 */
	public boolean visit(AssignmentExpression asne)
	{
		asne.getLHS().accept(this);
		strBuf.append(' ');
		strBuf.append(asne.getOperator().getIdentifier());
		strBuf.append(' ');
		webBuf.append(' ');
		webBuf.append(asne.getOperator().getIdentifier());
		webBuf.append(' ');
		asne.getRHS().accept(this);
		return false;
	}

	/**
	 * Method endVisit
	 * @param pe AssignmentExpression
	 * @see ExpressionVisitor#endVisit(AssignmentExpression)
	 */
	public void endVisit(AssignmentExpression pe)
	{
		//do nothing
	}

	/**
	 * Method visit
	 * @param nle NumberLiteralExpression
	 * @return boolean
	 * @see ExpressionVisitor#visit(NumberLiteralExpression)
	 */
	public boolean visit(NumberLiteralExpression nle)
	{
		// we need to find what type of number literal we are dealing so we can call addTemplateParameter
		// with proper parameter type.  we also need this to extract the correct parameter value from the template rule.
		String numberStr = nle.getExpressionString();
		
		// if have ".", then number is either a float or double, otherwise it's an int
		if (numberStr.indexOf(".") != -1)
		{
			// a float literal: strip the trailing 'f' from the value
			int index = numberStr.indexOf("f");
			// A literal such as "1.5f" is typed float and stored as "1.5". Without the 'f', "1.5"
			// is typed double and kept unchanged.
			if ( index != -1)
			{
				addTemplateParameter(NUMBER,"xsd","float");
				numberStr = numberStr.substring(0, index);
			}
			else 
			{
				addTemplateParameter(NUMBER,"xsd","double");
			}
		}
		else
		{
			// Any literal without a '.' is typed int, including one written with a suffix or an
			// exponent only, since only the presence of '.' is tested.
			addTemplateParameter(NUMBER,"xsd","int");
		}
		
		// The value is appended after addTemplateParameter, so entry N of parameterValues lines up
		// with template variable N.
		addParameterValue(numberStr);
		return true;
	}

	/**
	 * Method endVisit
	 * @param cle NumberLiteralExpression
	 * @see ExpressionVisitor#endVisit(NumberLiteralExpression)
	 */
	public void endVisit(NumberLiteralExpression cle)
	{
		//do nothing
	}

	/**
	 * Method visit
	 * @param cle CharacterLiteralExpression
	 * @return boolean
	 * @see ExpressionVisitor#visit(CharacterLiteralExpression)
	 */
	public boolean visit(CharacterLiteralExpression cle)
	{
		addTemplateParameter(CHAR,"xsd","char");
		addParameterValue(cle.getExpressionString());
		return true;
	}

	/**
	 * Method endVisit
	 * @param cle CharacterLiteralExpression
	 * @see ExpressionVisitor#endVisit(CharacterLiteralExpression)
	 */
	public void endVisit(CharacterLiteralExpression cle)
	{
		//do nothing
	}

	/**
	 * Method visit
	 * @param ble BooleanLiteralExpression
	 * @return boolean
	 * @see ExpressionVisitor#visit(BooleanLiteralExpression)
	 */
	public boolean visit(BooleanLiteralExpression ble)
	{
		addTemplateParameter(BOOLEAN,"xsd","boolean");
		addParameterValue(ble.getExpressionString());
		return true;
	}

	/**
	 * Method endVisit
	 * @param ble BooleanLiteralExpression
	 * @see ExpressionVisitor#endVisit(BooleanLiteralExpression)
	 */
	public void endVisit(BooleanLiteralExpression ble)
	{
		//do nothing
	}

	/**
	 * Method visit
	 * @param ne ParenthesizedExpression
	 * @return boolean
	 * @see ExpressionVisitor#visit(ParenthesizedExpression)
	 */
	public boolean visit(ParenthesizedExpression ne)
	{
		// The inner expression is emitted between parentheses written to both buffers.
		strBuf.append('(');
		webBuf.append('(');
		ne.getInnerExpression().accept(this);
		strBuf.append(')');
		webBuf.append(')');
		return false;
	}

	/**
	 * Method endVisit
	 * @param ne ParenthesizedExpression
	 * @see ExpressionVisitor#endVisit(ParenthesizedExpression)
	 */
	public void endVisit(ParenthesizedExpression ne)
	{
		//do nothing
	}

	/**
	 * Method visit
	 * @param se SimpleExpression
	 * @return boolean
	 * @see ExpressionVisitor#visit(SimpleExpression)
	 */
	public boolean visit(SimpleExpression se)
	{
		strBuf.append(se.getVariableName());
		webBuf.append(se.getVariableName());
		return true;
	}

	/**
	 * Method endVisit
	 * @param se SimpleExpression
	 * @see ExpressionVisitor#endVisit(SimpleExpression)
	 */
	public void endVisit(SimpleExpression se)
	{
		//do nothing
	}

	/**
	 * Method visit
	 * @param cle StringLiteralExpression
	 * @return boolean
	 * @see ExpressionVisitor#visit(StringLiteralExpression)
	 */
	public boolean visit(StringLiteralExpression cle)
	{
		addTemplateParameter(STRING,"xsd","string");
		
		String expression = cle.getExpressionString();
		int start, end;
		
		// Surrounding double quotes are stripped, so the literal "abc" is stored as abc. The
		// length check on the closing quote (> 1) stops a lone '"' from being treated as both the
		// opening and the closing quote.
		if ( expression.length()>0 && expression.charAt(0) == '"' )
		{
			start = 1 ;
		}
		else 
		{
			start = 0 ;
		}

		if ( expression.length() > 1 && expression.charAt(expression.length()-1) == '"' )
		{
			end = expression.length()-1;
		}
		else 
		{
			end = expression.length();
		}
		
		// With start and end computed as above, the substring is never out of range. A lone '"'
		// yields start 1 and end 1, which gives an empty value.
		addParameterValue(expression.substring(start,end));
		
		return true;
	}

	/**
	 * Method endVisit
	 * @param cle StringLiteralExpression
	 * @see ExpressionVisitor#endVisit(StringLiteralExpression)
	 */
	public void endVisit(StringLiteralExpression cle)
	{
		//do nothing
	}

	/**
	 * Method visit
	 * @param ee ErrorRecoveryExpression
	 * @return boolean
	 * @see ExpressionVisitor#visit(ErrorRecoveryExpression)
	 */
	public boolean visit(ErrorRecoveryExpression ee)
	{
		return true;
	}

	/**
	 * Method endVisit
	 * @param ee ErrorRecoveryExpression
	 * @see ExpressionVisitor#endVisit(ErrorRecoveryExpression)
	 */
	public void endVisit(ErrorRecoveryExpression ee)
	{
		//do nothing
	}

	/**
	 * Method visit
	 * @param ee EmptyExpression
	 * @return boolean
	 * @see ExpressionVisitor#visit(EmptyExpression)
	 */
	public boolean visit(EmptyExpression ee)
	{
		return true;
	}

	/**
	 * Method endVisit
	 * @param ee EmptyExpression
	 * @see ExpressionVisitor#endVisit(EmptyExpression)
	 */
	public void endVisit(EmptyExpression ee)
	{
		//do nothing
	}

	/**
	 * Method visit
	 *
	 * @param fe FunctionExpression
	 *
	 * @return boolean
	 */
	public boolean visit(FunctionExpression fe)
	{
		strBuf.append(fe.getFunctionName() + '(');
		webBuf.append(fe.getFunctionName() + '(');

		com.ibm.wbiservers.brules.br.core.compiler.Expression[] args = fe.getArguments();
		for (int i = 0; i < args.length; i++)
		{
			// Function arguments are copied verbatim rather than visited, so literals inside a
			// function call never become template parameters.
			strBuf.append(args[i].getExpressionString());
			webBuf.append(args[i].getExpressionString());
			if (i != (args.length - 1))
			{
				strBuf.append(',');
				webBuf.append(',');
			}
		}
		strBuf.append(')');
		webBuf.append(')');
		return false;
	}

	/**
	 * Method endVisit
	 *
	 * @param fe FunctionExpression
	 *
	 * @see ExpressionVisitor#endVisit(FunctionExpression)
	 */
	public void endVisit(FunctionExpression fe)
	{
		// do nothing
	}


	/**
	 * Method visit
	 * @param nboe NewBusinessObjectExpression
	 * @return boolean
	 * @see ExpressionVisitor#visit(NewBusinessObjectExpression)
	 */
	public boolean visit(NewBusinessObjectExpression nboe)
	{
		// new bo expressions are not supported
		return false;
	}



	/**
	 * Method endVisit
	 * @param nboe NewBusinessObjectExpression
	 * @see ExpressionVisitor#endVisit(NewBusinessObjectExpression)
	 */
	public void endVisit(NewBusinessObjectExpression nboe)
	{
		//do nothing
	}

	/**
	 * Method visit
	 * @param cboe CopyBusinessObjectExpression
	 * @return boolean
	 * @see ExpressionVisitor#visit(CopyBusinessObjectExpression)
	 */
	public boolean visit(CopyBusinessObjectExpression cboe)
	{
		// copy bo expressions are not supported
		return false;
	}

	/**
	 * Method endVisit
	 * @param cboe CopyBusinessObjectExpression
	 * @see ExpressionVisitor#endVisit(CopyBusinessObjectExpression)
	 */
	public void endVisit(CopyBusinessObjectExpression cboe)
	{
		//do nothing
	}

	/**
	 * Method visit
	 * @param gpe GetPropertyExpression
	 * @return boolean
	 * @see ExpressionVisitor#visit(GetPropertyExpression)
	 */
	public boolean visit(GetPropertyExpression gpe)
	{
		// get property expressions are not supported
		return false;
	}

	/**
	 * Method endVisit
	 * @param boe GetPropertyExpression
	 * @see ExpressionVisitor#endVisit(GetPropertyExpression)
	 */
	public void endVisit(GetPropertyExpression boe)
	{
		//do nothing
	}



	/**
	 * Method visit
	 * 
	 * @param soe SingleOperandExpression
	 * 
	 * @return boolean
	 * 
	 */
	public boolean visit(SingleOperandExpression soe)
	{
		// A unary operator is written before its operand, with spaces on both sides in both
		// buffers.
		strBuf.append(' ');
		strBuf.append(soe.getOperator().getIdentifier());
		strBuf.append(' ');
		webBuf.append(' ');
		webBuf.append(soe.getOperator().getIdentifier());
		webBuf.append(' ');
		
		soe.getRHS().accept(this);
		return false;
	}

	/**
	 * Method endVisit
	 * @param soe SingleOperandExpression
	 * @see ExpressionVisitor#endVisit(SingleOperandExpression)
	 */
	public void endVisit(SingleOperandExpression soe)
	{
		//do nothing
	}
}
