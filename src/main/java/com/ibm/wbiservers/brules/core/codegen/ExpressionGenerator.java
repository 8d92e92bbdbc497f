package com.ibm.wbiservers.brules.core.codegen;

import com.ibm.wbiservers.brules.core.logging.Logger;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;
import com.ibm.wbiservers.brules.cb.core.model.impl.XSDTypeImpl;
import com.ibm.wbiservers.brules.br.core.compiler.AssignmentExpression;
import com.ibm.wbiservers.brules.br.core.compiler.BooleanLiteralExpression;
import com.ibm.wbiservers.brules.br.core.compiler.CharacterLiteralExpression;
import com.ibm.wbiservers.brules.br.core.compiler.Expression;
import com.ibm.wbiservers.brules.br.core.compiler.ExpressionVisitor;
import com.ibm.wbiservers.brules.br.core.compiler.FieldAccessExpression;
import com.ibm.wbiservers.brules.br.core.compiler.FunctionExpression;
import com.ibm.wbiservers.brules.br.core.compiler.InfixExpression;
import com.ibm.wbiservers.brules.br.core.compiler.MethodInvocation;
import com.ibm.wbiservers.brules.br.core.compiler.NumberLiteralExpression;
import com.ibm.wbiservers.brules.br.core.compiler.ParenthesizedExpression;
import com.ibm.wbiservers.brules.br.core.compiler.RangeExpression;
import com.ibm.wbiservers.brules.br.core.compiler.ReturnExpression;
import com.ibm.wbiservers.brules.br.core.compiler.SimpleExpression;
import com.ibm.wbiservers.brules.br.core.compiler.SingleOperandExpression;
import com.ibm.wbiservers.brules.br.core.compiler.StringLiteralExpression;
import com.ibm.wbiservers.brules.br.core.compiler.Token;
import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.LogicalAndExpression;
import com.ibm.wbit.br.core.model.LogicalExpression;
import com.ibm.wbit.br.core.model.LogicalNotExpression;
import com.ibm.wbit.br.core.model.LogicalOrExpression;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.parser.GenericExpressionParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;

/**
 * Generates the Java code for business rule expressions.
 */
public class ExpressionGenerator
{
    /**
     * This message is logged when an expression cannot be parsed.
     */
    private static final String CANNOT_GENERATE_CODE___EXPRESSION_IS_NOT_COMPLETE_ = "Cannot generate code.  Expression is not complete."; //$NON-NLS-1$

    /** The copyright. */
    public static final String COPYRIGHT = "Copyright Example Vendor 2005, 2008"; //$NON-NLS-1$;
    
    /** The Constant DATA_WRAPPER_FACTORY_CLASS_NAME. */
    public static final String DATA_WRAPPER_FACTORY_CLASS_NAME = "com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperFactory"; //$NON-NLS-1$
    
    /**
     * Fully qualified name of the DataWrapper class.
     */
    public static final String ABSTRACT_DATA_WRAPPER_CLASS_NAME = "com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper"; //$NON-NLS-1$
    protected static final String NEW_LINE = System.getProperty("line.separator"); //$NON-NLS-1$;
    private ExpressionCodeGenVisitor visitor;
    private Type expressionType; // type of the overall expression (about to be generated)
    private Expression parsedExpression; // expression after it has been parsed
    protected String rootExpressionString;
    protected Type rootExpressionType;
    protected Expression rootExpression; // left-hand side used for "=" single operand expressions
    protected boolean isActionTermExpression = false;
    protected boolean isConditionTermExpression = false;
    protected boolean isInvokeInputExpression = false;
    protected GenericExpressionParser parser;
    private SMAPGenerator smapGenerator;
    private String assignedValue = null;
    
    /**
     * When using a range in the INCLUDE or EXCLUDE columns of decision tables, this is the operator
     * that is be used to specify that the value range begins at or ends at a value (depending upon
     * whether it immediately precedes or follows the value).
     */
    private static String ColonRangeOperator = ":";
    
    /** Specifies the IJavaProject for this decision table, if any */
    private IJavaProject enclosingJavaProject;
    
    private boolean inActionTemplate;
    private boolean isInfixExpression;
    private boolean isGeneratingRunTemplateMethods;
    private boolean generatingTemplates = false;
    
    private Type javaTypeExpectedByInvoke = null;
    
    /** When true, the overall expression is generated as a data wrapper. */
    private boolean needDataWrapperForOverallExpression = false;
    
    /** In the first visit of a FieldAccessExpression within in an Infix or SingleOperand expression, we 
	 * generate the set method invocation.  In our endVisit, we need to know whether the field is a basic 
	 * XSD type, or a field that is an object type. */
    private boolean javaFieldBeingSet = false;
    
    /**
     * Instantiates a new expression generator.
     * 
     * @param aParser the parser
     */
    public ExpressionGenerator(GenericExpressionParser aParser)
    {
        this.parser = aParser;
    }
    
    /**
     * Instantiates a new expression generator for the given Java project.
     * 
     * @param aParser the Generic Expression Parser
     * @param theEnclosingJavaProject the enclosing JavaProject for this decision table.
     */
    public ExpressionGenerator(GenericExpressionParser aParser, IJavaProject theEnclosingJavaProject)
    {
        this(aParser);
        this.enclosingJavaProject = theEnclosingJavaProject;
    }

    /**
     * Creates the visitor to be used by the generate methods.
     * 
     * @return the expression code gen visitor
     */
    protected ExpressionCodeGenVisitor createVisitor()
    {
        return new ExpressionCodeGenVisitor();
    }

    /**
     * Generate.
     * 
     * @param inputExpression the input expression
     * @param feature the feature
     * 
     * @return the string
     */
    public String generate(EObject inputExpression, EStructuralFeature feature)
    {
        return generate(inputExpression, feature, (String) null);
    }
                         
    /**
     * Generate.
     * 
     * @param inputExpression the input expression
     * @param feature the feature
     * @param assgndVl the assigned value when using the decision table fixed value action column
     * 
     * @return the string
     */
    public String generate(EObject inputExpression, EStructuralFeature feature, String assgndVl)
    {
        assignedValue = assgndVl;
        StringBuffer buffer = new StringBuffer();
        // When tracing is on, each expression except an assignment is wrapped as trace("id", ...)
        // and recorded in the source map, so that runtime traces can be correlated with the model
        // object.
        if (this.smapGenerator != null && !(inputExpression instanceof AssignmentExpression)) {
            String eObjectID = smapGenerator.getID(inputExpression);
            buffer.append("trace(\"" + eObjectID + "\", ");  //$NON-NLS-1$ //$NON-NLS-2$
        }
        this.generate(inputExpression, feature, buffer);
        if (this.smapGenerator != null && !(inputExpression instanceof AssignmentExpression)) {
            buffer.append(")");  //$NON-NLS-1$
            addSMAPLine(inputExpression);
        }
        return buffer.toString();
    }

    /**
     * Generate.
     * 
     * @param inputExpression the input expression
     * @param feature the feature
     * @param stringBuffer the string buffer
     */
    public void generate(EObject inputExpression, EStructuralFeature feature, StringBuffer stringBuffer)
    {
        // Logical and/or expressions are generated recursively and never go through the parser.
        if (inputExpression instanceof LogicalExpression)
        {
            generateCondition((LogicalExpression) inputExpression, stringBuffer);
            return;
        }
        
        Invoke invocation = null;
        if (inputExpression instanceof PartialExpressionTemplate)
        {
            PartialExpressionTemplate partialExpressionTemplate = (PartialExpressionTemplate) inputExpression;
            invocation = partialExpressionTemplate.getInvocation();
        }
        
        // A partial expression template that has an invocation produces no text here. Only other
        // inputs are parsed and generated.
        if (invocation == null)
        {
            this.parsedExpression = parser.parseExpression(inputExpression, feature, "").getExpression(); //$NON-NLS-1$
            
            // create a new visitor or reuse the old
            if (this.visitor == null)
            {
                this.visitor = createVisitor();
            }
            else
            {
                // The visitor is reused for each expression. reset() clears the buffer, inAssignment,
                // dataTypeNeeded and needSetMethod. Other flags carry over.
                this.visitor.reset();
            }
            
            if (this.needDataWrapperForOverallExpression) {
                this.visitor.dataTypeNeeded = 2;
            }
            if (parsedExpression != null)
            {
                boolean lhsWasFieldAccessExpression = false;
                
                this.isActionTermExpression = ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression().equals(feature);
                this.isConditionTermExpression = ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression().equals(feature);
                this.isInvokeInputExpression = ModelPackage.eINSTANCE.getInvoke_InputExpression().equals(feature);
                
                if (isActionTermExpression) {
                    visitor.inAssignment = true;
                }
                
                // A bare variable or field is read as a Java primitive (3). The term-specific
                // forms assigned next take precedence.
                if (parsedExpression instanceof SimpleExpression|| (parsedExpression instanceof FieldAccessExpression && !this.isActionTermExpression && !this.isInvokeInputExpression)) {
                    this.visitor.dataTypeNeeded = 3; 
                }
                
                if (this.isConditionTermExpression) {
                    this.visitor.dataTypeNeeded = 2;
                }
                else if (this.isActionTermExpression) {
                    this.visitor.dataTypeNeeded = 2;
                    this.visitor.needSetMethod = true;
                    if (this.parsedExpression instanceof FieldAccessExpression)
                    {
                        lhsWasFieldAccessExpression = true;
                    }
                }
                else if (this.isInvokeInputExpression) {
                    this.visitor.dataTypeNeeded = 2;
                }
                
                this.parsedExpression.accept(this.visitor);            
                this.expressionType = this.parsedExpression.getType();
                // A numeric literal passed to an invoke takes the wider type the invoke expects.
                if (this.isInvokeInputExpression && parsedExpression instanceof NumberLiteralExpression && javaTypeExpectedByInvoke != null &&
                    TypeUtil.type1IsStrictlyNarrowerThanType2(this.expressionType, javaTypeExpectedByInvoke)) {
                    this.expressionType = javaTypeExpectedByInvoke;
                }
                String resolvedExpression = this.visitor.getResolvedExpression();
                stringBuffer.append(resolvedExpression);
                // With a fixed action value, the generated setter has been left open. The value is
                // appended without its leading "=", and the call is closed, with the type object
                // added for a field target that is not a Java bean field. A direct field assignment
                // has no call to close.
                if (this.assignedValue != null) {
                    if (this.assignedValue.trim().startsWith("=")) { //$NON-NLS-1$
                        this.assignedValue = removeLeadingAssignmentOperator(this.assignedValue);
                    }
                    stringBuffer.append(this.assignedValue);
                    if (lhsWasFieldAccessExpression && !this.javaFieldBeingSet) {
                        String typeObjectName = TypeUtil.getTypeObjectName(this.parser.getContext(), this.parsedExpression.getType());
                        stringBuffer.append(", " + typeObjectName); //$NON-NLS-1$
                    }
                    if (!(this.javaFieldBeingSet && this.visitor.isDirectJavaField(this.parsedExpression))) {
                        stringBuffer.append(")"); //$NON-NLS-1$
                    }
                }
                this.javaFieldBeingSet = false;
            }
            else 
            {
                // An unparseable expression is logged and produces no text at all.
                Logger.logError(CANNOT_GENERATE_CODE___EXPRESSION_IS_NOT_COMPLETE_, new RuntimeException(CANNOT_GENERATE_CODE___EXPRESSION_IS_NOT_COMPLETE_));
            }
        }
    }

    /**
     * Add a line to generated code to correlate a range of lines in the generated code file to an 
     * object in the model.
     * 
     * @param inputExpression An expression object used to generate code.
     */
    private void addSMAPLine(EObject inputExpression) {
        if (this.smapGenerator == null) {
            return;
        }
        this.smapGenerator.addSMAPLine(inputExpression);
    }

    private String removeLeadingAssignmentOperator(String str) {
        String result = str.trim();
        // Only one leading "=" is removed. For example, " = 42 " becomes "42". An input made only
        // of spaces would fail at charAt(0).
        if (result.charAt(0) == '=') {
            result = result.substring(1);
        }
        result = result.trim();
        return result;
    }

    /**
     * Generate.
     * 
     * @param inputExpression the input expression
     * 
     * @return the string
     */
    public String generate(EObject inputExpression)
    {
        StringBuffer buffer = new StringBuffer();
        generate(inputExpression, buffer);
        return buffer.toString();
    }

    /**
     * Generate.
     * 
     * @param inputExpression the input expression
     * @param stringBuffer the string buffer
     */
    public void generate(EObject inputExpression, StringBuffer stringBuffer)
    {
        generate(inputExpression, null, stringBuffer);
    }

    /**
     * Generate condition.
     * 
     * @param conditionExpression the condition expression
     * @param result the result
     */
    private void generateCondition(LogicalExpression conditionExpression, StringBuffer result)
    {
        if (conditionExpression instanceof LogicalAndExpression)
        {
            LogicalAndExpression expression = (LogicalAndExpression) conditionExpression;
            @SuppressWarnings("rawtypes")
			Iterator expressions = expression.getExpressions().iterator();
            generateCondition(expressions, " && ", result); //$NON-NLS-1$
        }
        else if (conditionExpression instanceof LogicalOrExpression)
        {
            LogicalOrExpression expression = (LogicalOrExpression) conditionExpression;
            @SuppressWarnings("rawtypes")
			Iterator expressions = expression.getExpressions().iterator();
            generateCondition(expressions, " || ", result); //$NON-NLS-1$
        }
        else if (conditionExpression instanceof LogicalNotExpression)
        {
            // A logical not is rejected, not generated.
            throw new IllegalArgumentException("Unimplemented ConditionExpression type"); //$NON-NLS-1$
        }
        else
        {
            throw new IllegalArgumentException("Invalid ConditionExpression type"); //$NON-NLS-1$
        }
    }

    /**
     * Generate condition.
     * 
     * @param expressions the expressions
     * @param operator the operator
     * @param stringBuffer the string buffer
     */
    private void generateCondition(Iterator<?> expressions, String operator, StringBuffer stringBuffer)
    {
        // Each operand is parenthesised. Operands are joined by the operator, a line break and
        // three tabs. For example, (a) && (b).
        while (expressions.hasNext())
        {
            ConditionExpression conditionExpression = (ConditionExpression) expressions.next();
            stringBuffer.append('(');
            if (this.smapGenerator != null) {
                String eObjectID = smapGenerator.getID(conditionExpression);
                stringBuffer.append("trace(\"" + eObjectID + "\", ");  //$NON-NLS-1$ //$NON-NLS-2$
            }
            generate(conditionExpression, stringBuffer);
            if (this.smapGenerator != null) {
                stringBuffer.append(")");  //$NON-NLS-1$
                addSMAPLine(conditionExpression);
            }
            stringBuffer.append(')');
            if (expressions.hasNext()) 
            {
                stringBuffer.append(operator);
                stringBuffer.append(NEW_LINE);
                stringBuffer.append("\t\t\t"); //$NON-NLS-1$
            }
        }
    }

    /**
     * Gets the expression type.
     * 
     * @return the expression type
     */
    public Type getExpressionType()
    {
        return this.expressionType;
    }
    
    /**
     * Gets the parsed expression.
     * 
     * @return the parsed expression
     */
    public Expression getParsedExpression() {
        return this.parsedExpression;
    }

    /**
     * Gets the rootExpressionString.
     */
    public String getRootExpressionString() {
        return rootExpressionString;
    }

    /**
     * Sets the rootExpressionString.
     */
    public void setRootExpressionString(String newRootExpressionString) {
        this.rootExpressionString = newRootExpressionString;
    }

    /**
     * Gets the rootExpressionType.
     */
    public Type getRootExpressionType() {
        return rootExpressionType;
    }

    /**
     * Sets the rootExpressionType.
     */
    public void setRootExpressionType(Type theRootExpressionType) {
        this.rootExpressionType = theRootExpressionType;
    }

    /**
     * Get the theInActionTemplate
     */
    public boolean isInActionTemplate() {
        return inActionTemplate;
    }

    /**
     * Set the theInActionTemplate
     */
    public void setInActionTemplate(boolean theInActionTemplate) {
        this.inActionTemplate = theInActionTemplate;
    }

    /**
     * The Expression Visitor Class used to perform the expression generation. 
     */
    public class ExpressionCodeGenVisitor extends ExpressionVisitor
    {
        /** The resolved expression. */
        protected StringBuffer resolvedExpression = new StringBuffer();
        
        /** The in assignment. */
        protected boolean inAssignment = false;
        
        /** The need set method. */
        protected boolean needSetMethod = false;
        
        /** The in comparison. */
        protected boolean inComparison = false;
        
        /** The lhs of assignment was field access expression. */
        protected boolean lhsOfAssignmentWasFieldAccessExpression = false;
        
        /**
         * The data type needed: 0 native type, 1 data wrapper value not null, 2 data wrapper,
         * 3 Java primitive, 4 Java object, 5 Java object not null.
         */
        protected int dataTypeNeeded = 0;
        
        /** The numeric literal object type name needed. */
        protected String numericLiteralObjectTypeNameNeeded = null;
        
        /** Are we processing the arguments being passed in a method call? */
        protected boolean inArgumentList = false;
        
        /** Are we processing the top-most infix expression? */
        protected boolean isTopLevelInfixExpression = true;
        
        /** Are we processing the top-most field access expression? */
        protected boolean isTopLevelFieldAccessExpression = true;
        
        /** Are we processing the top-most method invocation? */
        protected boolean isTopLevelMethodInvocation = true;
        
        /** used for passing down the parent's java type info */
        protected String javaTypeExpectedByReceiver = null;

        Type rHSType = null;
        Type lHSType = null;
        Expression rHSExpression = null;

        /**
         * Reset this visitor, clearing the resolved expression and inAssignemnt flag.
         */
        protected void reset()
        {
            // The buffer, the assignment flag, needSetMethod and dataTypeNeeded are cleared. Other
            // flags stay as the last expression left them.
            this.resolvedExpression = new StringBuffer();
            this.inAssignment = false;
            this.needSetMethod = false;
            this.dataTypeNeeded = 0;
        }

        /**
         * Gets the resolved expression.
         * 
         * @return the resolved expression
         */
        public String getResolvedExpression()
        {
            return this.resolvedExpression.toString();
        }

        public boolean visit(FieldAccessExpression node)
        {
	        Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.ExpressionGenerator.ExpressionCodeGenVisitor.visit(" + node + ")"); //$NON-NLS-1$ //$NON-NLS-2$
	        
            Context context = parser.getContext();
            Type type = node.getType();
            boolean nodeIsXSDAnyType = type.isXSDAnyType();
            
            Expression receiverExp = null;
            
            boolean receiverIsMethodInvocation = false;
            
            String faeString = null;
            
            String receiverTypeName = null;
            
            // Walk down the receivers of this field access expression to its innermost receiver.
            // If that is a method invocation returning a DataObject, the paths have to be concatenated.
            receiverExp = node.getReceiver();
            // Only the innermost receiver of a chain like call().a.b decides how the path is
            // generated. Field accesses in between are folded into a single attribute path instead
            // of being visited one by one.
            while (receiverExp instanceof FieldAccessExpression)
            {
                receiverExp = ((FieldAccessExpression)receiverExp).getReceiver();
            }
            
            // If we found a method invocation returning a DataObject then we have to concatenate paths.
            String innermostTypeName = receiverExp instanceof MethodInvocation
                ? TypeUtil.getJavaTypeName(context, receiverExp.getType()) : null;
            if (innermostTypeName != null
                && (innermostTypeName.equals("DataObject") || innermostTypeName.equals("commonj.sdo.DataObject"))) //$NON-NLS-1$ //$NON-NLS-2$
            {
                receiverIsMethodInvocation = true;
                receiverTypeName = innermostTypeName;
                
                // Traverse to the first method invocation. This will set the resolvedExpression to contain the 
                // appropriate java code for getting the data wrapper.
                int oldDataTypeNeeded = this.dataTypeNeeded;
                // The innermost invocation is generated as a data wrapper so that the attribute
                // path can be applied to it. needSetMethod is cleared because the invocation is
                // read, never assigned.
                this.dataTypeNeeded = 2; // When we accept the method invocation we need it to return a data wrapper
                boolean oldNeedSetMethod = this.needSetMethod;
                this.needSetMethod = false;
                receiverExp.accept(this);
                this.dataTypeNeeded = oldDataTypeNeeded;
                this.needSetMethod = oldNeedSetMethod;

                if (nodeIsXSDAnyType) {
                    this.resolvedExpression.append(".getDataObjectNotNull()"); //$NON-NLS-1$
                }
            }
            else
            {
                faeString = node.getExpressionString();
                receiverTypeName = TypeUtil.getJavaTypeName(context, node.getReceiver().getType());
            }
            
            /*
             * Is the base type of this field access expression a DataObject?
             * If so, all access occurs through DataWrapper attribute paths instead of Java bean style
             * getters and setters.
             */
            if (receiverTypeName.equals("DataObject") || receiverTypeName.equals("commonj.sdo.DataObject")) { //$NON-NLS-1$ //$NON-NLS-2$
                String attrPathString = null;
                List<String> attrPath = null;
                if (receiverIsMethodInvocation)
                {
                    attrPath = getAttributePath(node);
                    // The first path entry is the invocation text, which has already been emitted.
                    // For a call m().a.b, the path becomes
                    // "::ibm_gen_path_segment_separator::a::ibm_gen_path_segment_separator::b".
                    attrPath.remove(0);
                    StringBuffer buff = new StringBuffer(100);
                    buff.append("::ibm_gen_path_segment_separator::"); //$NON-NLS-1$
                    Iterator<String> iter = attrPath.iterator();

                    while (iter.hasNext())
                    {
                        buff.append(iter.next());
                        if (iter.hasNext())
                        {
                            buff.append("::ibm_gen_path_segment_separator::"); //$NON-NLS-1$
                        }
                    }
                    attrPathString = buff.toString();
                }
                else {
                    attrPath = getAttributePath(node);
                    String expressionRootString = attrPath.remove(0);
                    // A segment that contains a dot cannot be joined with "." without becoming
                    // ambiguous. In that case every segment is joined with the separator token
                    // instead.
                    boolean pathContainsNamesWithDots = pathContainsNamesWithDots(attrPath);
                    
                    /* If none of the path elements contain any dots, it's a simple path and we can just use the
                     * string from the expression.  If any of them do, we need to build a path string using the 
                     * special token for the separator. */
                    if (pathContainsNamesWithDots) {
                        StringBuffer buff = new StringBuffer(100);
                        buff.append("::ibm_gen_path_segment_separator::"); //$NON-NLS-1$
                        Iterator<String> iter = attrPath.iterator();
    
                        while (iter.hasNext())
                        {
                            buff.append(iter.next());
                            if (iter.hasNext())
                            {
                                buff.append("::ibm_gen_path_segment_separator::"); //$NON-NLS-1$
                            }
                        }
                        attrPathString = buff.toString();
                    }
                    else {
                        // For a plain path, the text after the first dot of the expression string
                        // is the attribute path. For example, "cust.address.zip" gives
                        // "address.zip".
                        int firstDotIndex = faeString.indexOf('.');
                        attrPathString = faeString.substring(firstDotIndex + 1);
                    }
                    // The root variable's wrapper name comes first. The accessor appended below
                    // applies the path to it.
                    resolvedExpression.append(TypeUtil.getWrapperName(expressionRootString));
                }
                
                // A setter is left open after ", ". The value and the closing parenthesis are
                // supplied later by the assignment code.
                if (needSetMethod)
                {
                    this.resolvedExpression.append(".setAttribute(\""); //$NON-NLS-1$
                    this.resolvedExpression.append(attrPathString);
                    this.resolvedExpression.append("\"");  //$NON-NLS-1$ 
                    
                    this.resolvedExpression.append(", "); //$NON-NLS-1$
                }
                else if (dataTypeNeeded == 2)
                {
                    this.resolvedExpression.append(".getAttributeAsDataWrapper(\""); //$NON-NLS-1$
                    this.resolvedExpression.append(attrPathString);
                    String typeObjectName = TypeUtil.getTypeObjectName(context, node.getReturnType());
                    this.resolvedExpression.append("\", " + typeObjectName); //$NON-NLS-1$
                    this.resolvedExpression.append(")"); //$NON-NLS-1$
                }
                else if (dataTypeNeeded == 4 || dataTypeNeeded == 5)
                {
                    this.resolvedExpression.append("."); //$NON-NLS-1$
                    boolean usedGetAttrAsDataWrapperMethod = false;
                    
                    String javaTypeNameOfReturn = TypeUtil.getJavaTypeName(context, node.getReturnType());
                    
                    if (javaTypeExpectedByReceiver != null) {
                    	/* When both the return type and the expected type are primitives or primitive wrappers,
                    	 * an equivalent type uses the attribute get method directly; otherwise the attribute is
                    	 * read as a data wrapper and converted to the expected type. */
                    	if (((TypeUtil.isJavaPrimitiveType(javaTypeNameOfReturn) || TypeUtil.isJavaPrimitiveWrapperType(javaTypeNameOfReturn)) &&
                    		(TypeUtil.isJavaPrimitiveType(javaTypeExpectedByReceiver) || TypeUtil.isJavaPrimitiveWrapperType(javaTypeExpectedByReceiver)))) {
                    		// Equivalent primitive or wrapper types are read directly by a typed
                    		// attribute get. When they differ, the attribute is read as a data
                    		// wrapper typed by the return type and then converted to the expected
                    		// type.
                    		if (TypeUtil.javaTypesAreEquivalent(javaTypeExpectedByReceiver, javaTypeNameOfReturn)) {
                    			this.resolvedExpression.append(TypeUtil.getAttributeGetMethodReturningJavaObject(context, javaTypeExpectedByReceiver));
                    		} else {
                    			usedGetAttrAsDataWrapperMethod = true;
                    			this.resolvedExpression.append("getAttributeAsDataWrapper(\""); //$NON-NLS-1$
                                this.resolvedExpression.append(attrPathString);
                                this.resolvedExpression.append("\", ");  //$NON-NLS-1$
                                String typeObjectName = TypeUtil.getTypeObjectName(context, node.getReturnType());
                                this.resolvedExpression.append(typeObjectName);
                                this.resolvedExpression.append(").");  //$NON-NLS-1$
                                String getMethod = TypeUtil.getDataWrapperGetMethodReturningJavaObject(context, javaTypeExpectedByReceiver);
                                this.resolvedExpression.append(getMethod);
                    		}
                    	} else {
                    		this.resolvedExpression.append(TypeUtil.getAttributeGetMethodReturningJavaObject(context, javaTypeNameOfReturn));
                    	}
                    }
                    else 
                    {
                    	this.resolvedExpression.append(TypeUtil.getAttributeGetMethodReturningJavaObject(context, javaTypeNameOfReturn));
                    }
                    // The NotNull suffix is appended to the method name before the argument list
                    // is added, so it applies to whichever get method was chosen.
                    if (dataTypeNeeded == 5)
                    {
                        this.resolvedExpression.append("NotNull"); //$NON-NLS-1$
                    }
                    if (!usedGetAttrAsDataWrapperMethod) {
                    	this.resolvedExpression.append("(\""); //$NON-NLS-1$
                        this.resolvedExpression.append(attrPathString);
                        this.resolvedExpression.append("\")");  //$NON-NLS-1$
                    } else {
                    	// The conversion call on the data wrapper takes no path argument, because
                    	// the path was already passed to getAttributeAsDataWrapper.
                    	this.resolvedExpression.append("()");
                    }
                }
                else if (dataTypeNeeded == 3)
                {
                    this.resolvedExpression.append("."); //$NON-NLS-1$
                    this.resolvedExpression.append(TypeUtil.getDataObjectPrimitiveGetMethodName(context, node.getReturnType()));
                    this.resolvedExpression.append("(\""); //$NON-NLS-1$
                    this.resolvedExpression.append(attrPathString);
                    this.resolvedExpression.append("\")");  //$NON-NLS-1$
                }
                else if (dataTypeNeeded == 0)
                {
                    this.resolvedExpression.append("."); //$NON-NLS-1$
                    this.resolvedExpression.append(TypeUtil.getAttributeGetMethodReturningNativeType(context, node.getReturnType()));
                    this.resolvedExpression.append("(\""); //$NON-NLS-1$
                    this.resolvedExpression.append(attrPathString);
                    this.resolvedExpression.append("\")");  //$NON-NLS-1$
                }
            } 
            else {
                /*
                 * All the rest of our types are Java beans.  Here is where
                 * we handle the default logic for generating field access.
                 */

                // check to see if we are accessing an object type.  If so, we generate a data wrapper for that object.
                // Data wrappers are not generated for the intermediate elements in a field access expression.
                // Only needed if the top-level field access expression is not in a setMethod context 
                String methodReturnType = TypeUtil.getJavaTypeName(context, type);

                boolean needObjectButMethodReturnsPrimitive = (dataTypeNeeded == 4) || (dataTypeNeeded == 5) ? 
                         TypeUtil.isJavaPrimitiveType(methodReturnType) : false;

                // A wrapper is created at the root of a condition term, when an object is needed
                // but the getter returns a primitive, or when a top-level read needs a data
                // wrapper (2).
                boolean generateDataWrapper = (ExpressionGenerator.this.isConditionTermExpression && this.isTopLevelFieldAccessExpression && node.getParent() == null) || 
                                                 needObjectButMethodReturnsPrimitive;
                generateDataWrapper = generateDataWrapper || (this.isTopLevelFieldAccessExpression && !needSetMethod) && dataTypeNeeded == 2;
                
                if (generateDataWrapper) {
                    this.resolvedExpression.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
                    this.resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", "); //$NON-NLS-1$
                }
                
                boolean oldIsTopLevelFieldAccessExpression = this.isTopLevelFieldAccessExpression;
                if (this.isTopLevelFieldAccessExpression) {
                    this.isTopLevelFieldAccessExpression = false;
                }
                // The receiver is evaluated to a Java object that is not null.
                int oldDataTypeNeeded = this.dataTypeNeeded;
                // Intermediate receivers in a bean chain must be non-null Java objects for the
                // getter call to work. This is why the receiver is visited with form 5.
                this.dataTypeNeeded = 5;
                
                // We need to know the Java type that the receiver class wants to have set.
                String oldJavaTypeExpectedByReceiver = this.javaTypeExpectedByReceiver;
                this.javaTypeExpectedByReceiver = TypeUtil.getJavaTypeName(context, node.getReceiver().getType());
                boolean oldNeedSetMethod = this.needSetMethod;
                this.needSetMethod = false;
                node.getReceiver().accept(this);
                this.needSetMethod = oldNeedSetMethod;
                // The accessor for this field is appended after the receiver text, for example
                // receiver.getName().
                appendJavaFieldAccessor(node.getReceiver(), node.getFieldName());
                if (generateDataWrapper) {
                    this.resolvedExpression.append(")"); //$NON-NLS-1$
                }
                this.dataTypeNeeded = oldDataTypeNeeded;
                this.javaTypeExpectedByReceiver = oldJavaTypeExpectedByReceiver;
                
                // At this point javaTypeExpectedByReceiver and dataTypeNeeded have both been
                // restored to the caller's values. The wrapped primitive is therefore converted to
                // the caller's expected object type.
                if (needObjectButMethodReturnsPrimitive) {
                    // We have to get the DataWrapper into Java form if we need Java data types.
                    String getMethodName = TypeUtil.getDataWrapperGetMethodReturningJavaObject(parser.getContext(), this.javaTypeExpectedByReceiver);
                    this.resolvedExpression.append(".");
                    this.resolvedExpression.append(getMethodName);
                    if (this.dataTypeNeeded == 5) {
                        this.resolvedExpression.append("NotNull");
                    }
                    this.resolvedExpression.append("()");
                }
                // The top-level flag is restored only after the whole chain is emitted, so nested
                // receivers all see themselves as non-top-level.
                this.isTopLevelFieldAccessExpression = oldIsTopLevelFieldAccessExpression;
            }
	        Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.ExpressionGenerator.ExpressionCodeGenVisitor.visit(FieldAccessExpression)"); //$NON-NLS-1$
            return false;
        }

        /**
         * Returns true if any of the elements in the supplied path contains a dot character (.); false otherwise. 
         * @param attrPath A list of Strings that represents the elements in a field access expression path.
         * @return true if any of the elements in the supplied path contains a dot character (.); false otherwise.
         */
        private boolean pathContainsNamesWithDots(List<String> attrPath)
        {
            boolean result = false;
            for (String pathSegment : attrPath)
            {
                if (pathSegment.indexOf('.') != -1)
                {
                    result = true;
                    break;
                }
            }
            return result;
        }

        /**
         * Returns a List of Strings representing the elements of the supplied field access expression path.
         * @param fae A field access expression.
         * @return A List of Strings representing the elements of the supplied field access expression path.
         */
        private List<String> getAttributePath(FieldAccessExpression fae)
        {
            // If the receiver is also a field access expression
            if (fae.getReceiver() instanceof FieldAccessExpression)
            {
                // The recursion builds the path from the root outward. For a.b.c, the result is
                // ["a", "b", "c"], and entry 0 is the root receiver's text.
                List<String> result = getAttributePath((FieldAccessExpression)fae.getReceiver()); // use recursion
                result.add(fae.getFieldName());
                return result;
            }
            else // base case.
            {
                List<String> result = new ArrayList<String>(5);
                result.add(fae.getReceiver().getExpressionString());
                result.add(fae.getFieldName());
                return result;
            }
        }
        
        /**
         * Appends the appropriate java code (either a direct access or getter/setter) to the resolvedExpression being built.
         * @param receiver The receiver to access the field from.
         * @param fieldName The name of the field to append an accessor for.
         */
	    private void appendJavaFieldAccessor(Expression receiver, String fieldName)
	    {
	        
            Type receiverType = receiver.getType();
            // Nothing is generated for a receiver without a type.
	        if (receiverType == null)
	            return;
	       
            // Get the attribute by name; if it is not found, the plain field name is appended.
            Field receiverField = receiverType.getField(fieldName);
            if(receiverField == null){
            	this.resolvedExpression.append(fieldName);
            	return;
            }
            String receiverFieldName = receiverField.getName();

            // Check to see if we should generate some java code.
            if (receiverField.isDirectAccess())
            {
                this.resolvedExpression.append(".");
                this.resolvedExpression.append(receiverFieldName); // This is a direct field name
                
        	    // A direct field is assigned with " = ". The javaFieldBeingSet flag tells the
        	    // assignment code to generate the value in native form and to add no closing type
        	    // argument.
        	    if (this.inAssignment && this.needSetMethod)
        	    {
        	        this.resolvedExpression.append(" = ");
        	        ExpressionGenerator.this.javaFieldBeingSet = true;
        	    }
            }
            else
            {
                // Convert fields that start with lower case letters to upper case for getters/setters
                String variableName = receiverFieldName.substring(0, 1).toUpperCase() + receiverFieldName.substring(1, receiverFieldName.length());
                if (this.inAssignment && this.needSetMethod)
                {
                    this.resolvedExpression.append(".");
                    this.resolvedExpression.append("set");
                    this.resolvedExpression.append(variableName);
                    this.resolvedExpression.append("(");
                    ExpressionGenerator.this.javaFieldBeingSet = true;
                }
                else 
                {
                    this.resolvedExpression.append(".");
                    this.resolvedExpression.append("get");
                    this.resolvedExpression.append(variableName);
                    this.resolvedExpression.append("()");
                }
	        }
	    }

        public boolean visit(InfixExpression node)
        {
            ExpressionGenerator.this.isInfixExpression = true;

            // A range on the right-hand side is emitted after the left-hand side, separated only
            // by a space. RangeExpression produces the comparisons itself, using the root
            // expression string.
            if (node.getRHS() instanceof RangeExpression)
            {
                node.getLHS().accept(this);
                this.resolvedExpression.append(" "); // want a space beween lhs and rhs, that's all //$NON-NLS-1$
                node.getRHS().accept(this);
            }
            else
            {
                String operator = mapOperator(node.getOperator());
                Expression lhs = node.getLHS();
                Expression rhs = node.getRHS();

                // The operand types are saved and restored around this node because nested infix
                // expressions overwrite these visitor-wide fields.
                Type oldLHSType = this.lHSType;
                Type oldRHSType = this.rHSType;
                this.lHSType = lhs.getType();
                this.rHSType = rhs.getType();
                String comparisonMethodName = null;
                if ("==".equals(operator) || "!=".equals(operator))
                {
                    comparisonMethodName = ".equals(";
                }
                else if ("<=".equals(operator))
                {
                    comparisonMethodName = ".lessThanOrEqualTo(";
                }
                else if ("<".equals(operator))
                {
                    comparisonMethodName = ".lessThan(";
                }
                else if (">=".equals(operator))
                {
                    comparisonMethodName = ".greaterThanOrEqualTo(";
                }
                else if (">".equals(operator))
                {
                    comparisonMethodName = ".greaterThan(";
                }
                
                if (comparisonMethodName != null) 
                {
                    // A comparison becomes a method call on data wrappers, such as
                    // lhs.lessThan(rhs). Both operands are therefore visited in form 2. The
                    // boolean result is wrapped at the root of a condition term, or when the
                    // parent asks for a wrapper.
                    boolean generateDataWrapper = (this.isTopLevelInfixExpression && !this.inArgumentList && ExpressionGenerator.this.isConditionTermExpression) || 
                                 this.dataTypeNeeded == 2;
                    
                    if (generateDataWrapper) {
                        this.resolvedExpression.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
                        this.resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", "); //$NON-NLS-1$
                    }

                    boolean oldInComparisonValue = this.inComparison;
                    boolean oldIsTopLevelInfixExpression = this.isTopLevelInfixExpression;
                    this.isTopLevelInfixExpression = false;
                    this.inComparison = true;
                    if ("!=".equals(operator))
                    {
                        // "!=" is generated as the negation of equals. For example, a != b becomes
                        // !a.equals(b).
                        this.resolvedExpression.append("!");
                    }
                    int oldDataTypeNeeded = this.dataTypeNeeded;
                    this.dataTypeNeeded = 2; 
                    lhs.accept(this);
                    this.resolvedExpression.append(comparisonMethodName);
                    rhs.accept(this);
                    this.resolvedExpression.append(")");
                    if (generateDataWrapper) { // close the data wrapper's ()
                        this.resolvedExpression.append(")");
                    }
                    this.isTopLevelInfixExpression = oldIsTopLevelInfixExpression;
                    this.inComparison = oldInComparisonValue;
                    this.dataTypeNeeded = oldDataTypeNeeded;
                }
                else
                {
                    /* We need a data wrapper either if we're at the top of the infix expression in a
                     * condition term or in an argument list that needs a Java object.  
                     */
                    boolean wrapperNeededInArgumentList = this.inArgumentList && (this.dataTypeNeeded == 4 || this.dataTypeNeeded == 5);
                    // For arithmetic and other operators, the operands are emitted as Java
                    // primitives (form 3) using Java's own operator. The result is wrapped at the
                    // top of a condition term, inside an argument list that needs an object, or
                    // when a wrapper is requested.
                    boolean generateDataWrapper = (this.isTopLevelInfixExpression && ExpressionGenerator.this.isConditionTermExpression) || wrapperNeededInArgumentList || 
                                 this.dataTypeNeeded == 2;
                    
                    if (generateDataWrapper) {
                        this.resolvedExpression.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
                        this.resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", "); //$NON-NLS-1$
                    }
                    
                    boolean oldIsTopLevelInfixExpression = this.isTopLevelInfixExpression;
                    this.isTopLevelInfixExpression = false;
                    
                    int oldDataTypeNeeded = this.dataTypeNeeded;
                    this.dataTypeNeeded = 3;
                    
                    // We need to know the Java type that the receiver class wants to have set.
                    String oldJavaTypeExpectedByReceiver = this.javaTypeExpectedByReceiver;
                    // Each operand is converted to its own declared type. The expected type is
                    // switched to the right-hand type before the right-hand side is visited.
                    this.javaTypeExpectedByReceiver = TypeUtil.getJavaTypeName(parser.getContext(), lHSType);
                    
                    lhs.accept(this);            
                    
                    this.resolvedExpression.append(" "); //$NON-NLS-1$
                    this.resolvedExpression.append(operator);
                    this.resolvedExpression.append(" ");  //$NON-NLS-1$
                    
                    this.javaTypeExpectedByReceiver = TypeUtil.getJavaTypeName(parser.getContext(), rHSType);
                    rhs.accept(this);
                    
                    if (generateDataWrapper) {
                        this.resolvedExpression.append(")");
                    }

                    this.isTopLevelInfixExpression = oldIsTopLevelInfixExpression;
                    this.dataTypeNeeded = oldDataTypeNeeded;
                    this.javaTypeExpectedByReceiver = oldJavaTypeExpectedByReceiver;
                    
                    // Inside an argument list, a wrapped primitive result is converted back to the
                    // Java object the parameter expects.
                    if (wrapperNeededInArgumentList) {
                        // We need to get the DataWrapper into a Java object if we're in an argument list.
                        String getMethodName = null;
                        getMethodName = TypeUtil.getDataWrapperGetMethodReturningJavaObject(parser.getContext(), this.javaTypeExpectedByReceiver);

                        this.resolvedExpression.append(".");
                        this.resolvedExpression.append(getMethodName);
                        if (this.dataTypeNeeded == 5) {
                            this.resolvedExpression.append("NotNull");
                        }
                        this.resolvedExpression.append("()");
                    }
                }
                this.lHSType = oldLHSType;
                this.rHSType = oldRHSType;
            }
            return false;
        }

        public boolean visit(SingleOperandExpression node)
        {
            ExpressionGenerator.this.isInfixExpression = true;

            if (node.getRHS() instanceof RangeExpression)
            {
                this.resolvedExpression.append(" "); // want a space before rhs, that's all //$NON-NLS-1$
                node.getRHS().accept(this);
            }
            else
            {
                String operator = mapOperator(node.getOperator());
                Expression rhs = node.getRHS();

                String comparisonMethodName = null;
                if ("==".equals(operator) || "!=".equals(operator))
                {
                    comparisonMethodName = ".equals(";
                }
                else if ("<=".equals(operator))
                {
                    comparisonMethodName = ".lessThanOrEqualTo(";
                }
                else if ("<".equals(operator))
                {
                    comparisonMethodName = ".lessThan(";
                }
                else if (">=".equals(operator))
                {
                    comparisonMethodName = ".greaterThanOrEqualTo(";
                }
                else if (">".equals(operator))
                {
                    comparisonMethodName = ".greaterThan(";
                }
                
                if (comparisonMethodName != null) 
                {
                    boolean oldInComparisonValue = this.inComparison;
                    this.inComparison = true;
                    if ("!=".equals(operator))
                    {
                        this.resolvedExpression.append("!");
                    }
                    int oldDataTypeNeeded = this.dataTypeNeeded;
                    this.dataTypeNeeded = 2; 
                    // In a single-operand condition, the left-hand side is the root expression
                    // string set by the caller. For example, "< 5" on the root "x" becomes
                    // x.lessThan(<5>).
                    this.resolvedExpression.append(rootExpressionString);
                    this.resolvedExpression.append(comparisonMethodName);
                    rhs.accept(this);
                    this.resolvedExpression.append(")");
                    this.inComparison = oldInComparisonValue;
                    this.dataTypeNeeded = oldDataTypeNeeded;
                }
                else if ("=".equals(operator))
                {
                    // With a root string, the assignment is generated as root.set(value and closed
                    // in endVisit. Without one, the root expression itself is visited in setter
                    // mode.
                    if (rootExpressionString != null)
                    {
                        this.resolvedExpression.append(rootExpressionString);
                        this.resolvedExpression.append(".set(");
                        
                        // get the rhs of the assign expression
                        if (rhs instanceof AssignmentExpression)
                            rhs = ((AssignmentExpression)rhs).getRHS();
                        Type rhsType = rhs.getType();
                        
                        // if rhs is any or is union type, use data wrapper for proper conversion
                        if (TypeUtil.isUnionType(rhsType) || rhsType.isXSDAny() || rhsType.isXSDAnyAttribute())
                        {
                            int oldDataTypeNeeded = dataTypeNeeded;
                            dataTypeNeeded = 2;
                            rhs.accept(this);
                            dataTypeNeeded = oldDataTypeNeeded;
                        }
                        else
                        {
                            javaTypeExpectedByReceiver = TypeUtil.getJavaTypeName(parser.getContext(), 
                                rootExpressionType);
                            rhs.accept(this);
                        }
                    }
                    else
                    {
                        boolean oldNeedSetMethod = this.needSetMethod;
                        this.needSetMethod = true;
                        int oldDataTypeNeeded = this.dataTypeNeeded;
                        this.dataTypeNeeded = 2; 
                        if (rootExpression instanceof FieldAccessExpression)
                        {
                            this.lhsOfAssignmentWasFieldAccessExpression = true;
                        }
                        rootExpression.accept(this);
                        this.needSetMethod = oldNeedSetMethod;
                        this.dataTypeNeeded = oldDataTypeNeeded;
                        
                        // get the rhs of the assign expression
                        if (rhs instanceof AssignmentExpression)
                            rhs = ((AssignmentExpression)rhs).getRHS();
                        Type rhsType = rhs.getType();
                        
                        // if rhs is any or union type, use data wrapper for proper conversion
                        if (TypeUtil.isUnionType(rhsType) || rhsType.isXSDAny() || rhsType.isXSDAnyAttribute())
                        {
                            oldDataTypeNeeded = dataTypeNeeded;
                            dataTypeNeeded = 2;
                            rhs.accept(this);
                            dataTypeNeeded = oldDataTypeNeeded;
                        }
                        else
                        {
                            javaTypeExpectedByReceiver = TypeUtil.getJavaTypeName(parser.getContext(), 
                                rootExpressionType);
                            rhs.accept(this);
                        }
                        this.needSetMethod = false;
                    }
                }
                else if ("!".equals(operator))
                {
                    // A logical not is applied to the operand generated as a Java primitive
                    // boolean.
                    this.resolvedExpression.append(operator);
                    int oldDataTypeNeeded = this.dataTypeNeeded;
                    this.dataTypeNeeded = 3; 
                    rhs.accept(this);
                    this.dataTypeNeeded = oldDataTypeNeeded;
                }
                else
                {
                    // Any other operator is emitted as a Java infix operator between the root
                    // string and the primitive right-hand side.
                    int oldDataTypeNeeded = this.dataTypeNeeded;
                    this.dataTypeNeeded = 3; 
                    this.resolvedExpression.append(rootExpressionString);
                    this.resolvedExpression.append(" "); //$NON-NLS-1$
                    this.resolvedExpression.append(operator);
                    this.resolvedExpression.append(" ");  //$NON-NLS-1$
                    rhs.accept(this);
                    this.dataTypeNeeded = oldDataTypeNeeded;
                }
            }
            return false;
        }

        public void endVisit(SingleOperandExpression node) {
            String operator = mapOperator(node.getOperator());
            // Every assignment opened with "(" in visit() is closed here. A field-access target
            // also receives the type object as the setter's final argument.
            if ("=".equals(operator)) {
                if (this.lhsOfAssignmentWasFieldAccessExpression) {
                    String typeObjectName = null;
                    if (TypeUtil.isUnionType(rootExpressionType)) {
                        Expression rhs = node.getRHS();
                        // A numeric literal assigned into a union has no single static type, so
                        // the member type most likely to fit it is chosen. Any other value is
                        // passed as a plain Java object.
                        if (TypeUtil.isNumberType(rhs.getType())) {
                            // For a numeric RHS, pick the most likely member type of the union.
                            String mostLikelyType = TypeUtil.getMostLikelyTypeFromUnion((XSDType)rootExpressionType, rhs.getType());
                            typeObjectName = TypeUtil.getTypeObjectName(parser.getContext(), mostLikelyType);
                        }
                        else {
                            typeObjectName = "com.ibm.wbiservers.brules.core.codegen.runtime.Type.JAVA_OBJECT_TYPE";
                        }
                    }
                    else if (node.getType().isXSDAnyType() && this.dataTypeNeeded == 0) {
                        typeObjectName = "com.ibm.wbiservers.brules.core.codegen.runtime.Type.JAVA_OBJECT_TYPE";
                    }
                    else {
                        typeObjectName = TypeUtil.getTypeObjectName(parser.getContext(), rootExpression.getType());
                    }
                    this.resolvedExpression.append(", " + typeObjectName); //$NON-NLS-1$
                }
                this.resolvedExpression.append(")"); //$NON-NLS-1$
                // This flag is visitor-wide, so it is cleared to keep it from affecting the next
                // assignment.
                this.lhsOfAssignmentWasFieldAccessExpression = false;
            }
        }

        public boolean visit(RangeExpression node)
        {
            int oldDataTypeNeeded = dataTypeNeeded;
            dataTypeNeeded = 2;
            // Without a root expression there is nothing to compare against, so the range is
            // skipped entirely. This early return leaves dataTypeNeeded at 2, because the restore
            // at the end of the method is never reached.
            if (rootExpressionString == null)
            {
                // skip rhs
                return false;
            }
            // Only the ":" operator makes this an inclusive range that is tested against the root
            // expression. Any other range operator appends the start and end values unchanged,
            // joined by " && ". For a root "age" and the range 18:65, the output is
            // age.greaterThanOrEqualTo(<18>) && age.lessThanOrEqualTo(<65>).
            boolean isColonRangeOperator = ColonRangeOperator.equals(node.getOperator().getIdentifier());
            if (isColonRangeOperator)
            {
                this.resolvedExpression.append(ExpressionGenerator.this.rootExpressionString);
                this.resolvedExpression.append(".greaterThanOrEqualTo(");
            }
            node.getRangeStart().accept(this);
            if (isColonRangeOperator)
            {
                resolvedExpression.append(")");
            }
            if (node.getRangeEnd() != null)
            {
                resolvedExpression.append(" && ");
                if (isColonRangeOperator)
                {
                    this.resolvedExpression.append(ExpressionGenerator.this.rootExpressionString);
                    this.resolvedExpression.append(".lessThanOrEqualTo(");
                }
                // The range end is generated by a fresh visitor that starts, like the range start,
                // with dataTypeNeeded 2 and default top-level flags. This keeps the end value
                // independent of state left by generating the range start. Its text is then copied
                // into this visitor's buffer.
                ExpressionCodeGenVisitor rangeEndVisitor = createVisitor();
                rangeEndVisitor.dataTypeNeeded = 2;
                node.getRangeEnd().accept(rangeEndVisitor);
                resolvedExpression.append(rangeEndVisitor.resolvedExpression);
                if (isColonRangeOperator)
                {
                    resolvedExpression.append(")");
                }
            }
            dataTypeNeeded = oldDataTypeNeeded;
            return false;
        }

        /**
         * Map operator to its string text
         * 
         * @param operator
         * @return text recognized by the Java language 
         */
        public String mapOperator(Token operator)
        {
            return operator.getIdentifier();
        }

        public boolean visit(MethodInvocation node)
        {
            int oldDataTypeNeeded = this.dataTypeNeeded;
            // The requested form is captured before dataTypeNeeded is overwritten for the
            // receiver. The wrapping and unwrapping decisions below must use the form the caller
            // asked for, not the form the receiver needs.
            int dataTypeNeededFromMethodInvocation = dataTypeNeeded; // save this for later adjustment of result data type if dataTypeNeeded changes
            dataTypeNeeded = 5; // The receiver is needed as a Java object that is not null.

            Context context = ExpressionGenerator.this.parser.getContext();
            // If 'true', we're generating 'r.getListElementAsDataWrapper(#)' as the method to be executed.
            boolean callingGetMethodOnList = false; 
            boolean receiverIsList = false;
            boolean callingListMethodTakingAJavaLangObject = false; // is it a list method taking a java.lang.Object argument
            String receiverTypeName = TypeUtil.getJavaTypeName(context, node.getReceiver().getType());
            String receiverListElmTypeName = null;
            String methodName = node.getMethodName();
            if (receiverTypeName.equals("java.util.List") || receiverTypeName.equals("List")) { //$NON-NLS-1$ //$NON-NLS-2$
                
                // Make sure the 'receiverListElmTypeName' field is accurate for this 'List'. 
                receiverIsList = true;
                // The node is validated first so that getXSDListType returns the list's element
                // type. That element type is used to generate the arguments of element-taking list
                // methods and the type object for the *All methods.
                node.validate(context);
                receiverListElmTypeName = TypeUtil.getJavaTypeName(context, node.getXSDListType());
               
                // checking to see if we should call removeObject instead of remove
                if (methodName.equals("remove")) {
                    Expression[] args = node.getArguments();
                    /* If we have an XSD type as an arg, we want to use removeObject method;  replace below in generated
                     * code in calls to remove */
                    if (args[0].getType() instanceof XSDTypeImpl)
                        methodName = "removeObject"; //$NON-NLS-1$
                }
                
                /*
                 * Check to see if 'get' method is being called.
                 * If so, the 'methodName' the method to generate is altered.
                 */
                if (methodName.equals("get"))
                {
                    callingGetMethodOnList = true;
                    // When we have a method call on r, we have to generate the wrapper for r.
                    this.dataTypeNeeded = 2; 
                }
                // list methods whose arguments are generated using the list element type
                else if (methodName.equals("add") || methodName.equals("set") || methodName.equals("contains") ||
                    methodName.equals("indexOf") || methodName.equals("lastIndexOf") || methodName.equals("remove")
                    || methodName.equals("removeObject"))
                {
                    callingListMethodTakingAJavaLangObject = true;
                }
                // Checking to see if we're calling an add* method or something else that needs the data wrapper only
                if (methodName.equals("add") || methodName.equals("addAll") || methodName.equals("set") ||
                        methodName.equals("equals") || methodName.equals("containsAll") || methodName.equals("contains") ||
                        methodName.equals("indexOf") || methodName.equals("lastIndexOf") || methodName.equals("removeObject") ||
                        methodName.equals("removeAll") || methodName.equals("retainAll"))
                    this.dataTypeNeeded = 2; 

            } else if(receiverTypeName.equals("commonj.sdo.DataObject")) {
            	if(methodName.equals("equals")){
                    this.dataTypeNeeded = 2;
            	}
            }
            
            String methodReturnType = TypeUtil.getJavaTypeName(context, node.getType());
            // A method returning a Java primitive cannot satisfy a request for a Java object (4 or
            // 5). The result is boxed through a temporary data wrapper and converted back to an
            // object. This does not apply to a root invocation, whose parent is null.
            boolean needObjectButMethodReturnsPrimitive = (dataTypeNeededFromMethodInvocation == 4) || 
                (dataTypeNeededFromMethodInvocation == 5) ? TypeUtil.isJavaPrimitiveType(methodReturnType) &&
                                                                                          (node.getParent() != null) : false;
            
            // A list "get" is excluded because getListElementAsDataWrapper already yields a data
            // wrapper. Wrapping it again would nest two wrappers.
            boolean generateDataWrapper = ((ExpressionGenerator.this.isConditionTermExpression && isTopLevelMethodInvocation) || 
                                           needObjectButMethodReturnsPrimitive                             || 
                                           dataTypeNeededFromMethodInvocation == 2)  &&
                                          !callingGetMethodOnList;
            if (generateDataWrapper) {
                this.resolvedExpression.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
                this.resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", "); //$NON-NLS-1$
            }
            
            boolean oldIsTopLevelMethodInvocation = this.isTopLevelMethodInvocation;
            this.isTopLevelMethodInvocation = false;
            
            // Accept the Receiver r
            String oldJavaTypeExpectedByReceiver = this.javaTypeExpectedByReceiver;
            this.javaTypeExpectedByReceiver = receiverTypeName;
            node.getReceiver().accept(this);
            // The method name and the opening parenthesis follow the receiver text. List
            // operations are routed to the data wrapper's list methods, whose names differ from
            // the java.util.List names.
            this.resolvedExpression.append('.');
            
            // List methods are mapped to their data wrapper counterparts.
            if (callingGetMethodOnList)
                this.resolvedExpression.append("getListElementAsDataWrapper(");
            else if (receiverIsList && 
                (methodName.equals("removeAtIndex") || methodName.equals("removeObject")) )
            {
                this.resolvedExpression.append("remove(");
            }
            else if ((receiverTypeName.equals("java.util.List") || receiverTypeName.equals("List")) && methodName.equals("add")) { //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
                this.resolvedExpression.append("addListElement(");
            }
            else if ((receiverTypeName.equals("java.util.List") || receiverTypeName.equals("List")) && methodName.equals("addAll")) { //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
                this.resolvedExpression.append("addAllListElements(");
            }
            else if ((receiverTypeName.equals("java.util.List") || receiverTypeName.equals("List")) && methodName.equals("set")) { //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
                this.resolvedExpression.append("setListElement(");
            }
            else {
                /*
                 * Generate the method call from methodName and the arguments.
                 */
                this.resolvedExpression.append(methodName);
                this.resolvedExpression.append('(');
            }
            
            // Process the arguments one by one.
            Expression[] args = node.getArguments();
            // Parameter types come from the original method name, not the possibly renamed one.
            // Method lookup therefore sees "remove", and findMethodToInvoke tells the index form
            // from the object form by the argument types.
            String[] parmTypes = getParmTypes(node.getReceiver(), node.getMethodName(), args); // Compute the parmTypes for each parm    
            
            // Each argument is generated in the form required by the declared parameter type:
            // a Java primitive, a primitive wrapper, or another Java object.
            this.inArgumentList = true;
            // Each argument takes the form its declared parameter needs. A primitive parameter
            // gets a Java primitive (3). A primitive wrapper or any other object gets a Java
            // object (4), and boxing is left to Java. parmTypes is indexed in step with args, so
            // it must hold one entry per argument.
            for (int i = 0; i < args.length; ++i)
            {
                if (TypeUtil.isJavaPrimitiveType(parmTypes[i]))
                {
                    // If it is a java primitive we want to use it as a java primitive
                    this.dataTypeNeeded = 3;
                    this.javaTypeExpectedByReceiver = parmTypes[i];
                    args[i].accept(this);
                    this.dataTypeNeeded = oldDataTypeNeeded;
                }
                else if (TypeUtil.isJavaPrimitiveWrapperType(parmTypes[i]))
                {
                    // If it's a java wrapper then we want to use it as a Java wrapper and let java do the conversion for us
                    this.dataTypeNeeded = 4;
                    this.javaTypeExpectedByReceiver = parmTypes[i];
                    args[i].accept(this);
                    this.dataTypeNeeded = oldDataTypeNeeded;
                }
                else
                {
                    /* If this is not a java primitive (checked above) it must be an object. We need a java bean 
                     * style object for the parameter.
                     */
                    this.dataTypeNeeded = 4;
                    // A list method taking java.lang.Object would otherwise convert its argument
                    // to plain Object. Using the list's element type converts the argument to the
                    // type actually stored in the list.
                    if (callingListMethodTakingAJavaLangObject)
                        this.javaTypeExpectedByReceiver = receiverListElmTypeName;
                    else
                        this.javaTypeExpectedByReceiver = parmTypes[i];
                    args[i].accept(this);
                    this.dataTypeNeeded = oldDataTypeNeeded;
                }
                if (i != args.length - 1) {
                    resolvedExpression.append(",");
                }
            }
            
            // The *All list methods also receive the element type object as an extra trailing
            // argument, so that the runtime can convert the elements of the passed collection.
            if (receiverIsList && 
                (methodName.equals("addAll") || methodName.equals("containsAll") || 
                 methodName.equals("removeAll") || methodName.equals("retainAll")))
            {
                String listElmTypeObjectName = TypeUtil.getTypeObjectName(context, receiverListElmTypeName);
                resolvedExpression.append(",");
                resolvedExpression.append(listElmTypeObjectName);
            }
            inArgumentList = false;
            this.dataTypeNeeded = oldDataTypeNeeded;
            this.javaTypeExpectedByReceiver = oldJavaTypeExpectedByReceiver;
            this.isTopLevelMethodInvocation = oldIsTopLevelMethodInvocation;
            resolvedExpression.append(")");

            // If the get method was used combine it with a type declaration. Need to do this for primitive types since
            // DataWrapper.getListElementAsDataWrapper() method has no type restrictions.
            if (callingGetMethodOnList)
            {
                // By this point dataTypeNeeded has been restored to the caller's form. The element
                // fetched as a data wrapper is therefore converted into whatever form the caller
                // requested. For forms 0 and 1 the native get method is used, and 1 adds the
                // NotNull variant.
                if (this.dataTypeNeeded == 3) {
                    String getMethodName = TypeUtil.getDataWrapperPrimitiveGetMethod(context, javaTypeExpectedByReceiver);
                    this.resolvedExpression.append(".");
                    this.resolvedExpression.append(getMethodName);
                    this.resolvedExpression.append("()");
                }
                else if (this.dataTypeNeeded == 5 || this.dataTypeNeeded == 4) {
                    // We have to get the DataWrapper into Java form if we need Java data types.
                    // If we don't know the expected type of the receiver, use the receiver java type name.
                    if (javaTypeExpectedByReceiver == null)
                        javaTypeExpectedByReceiver = receiverTypeName;
                    String getMethodName = TypeUtil.getDataWrapperGetMethodReturningJavaObject(context, this.javaTypeExpectedByReceiver);
                    this.resolvedExpression.append(".");
                    this.resolvedExpression.append(getMethodName);
                    if (this.dataTypeNeeded == 5) {
                        this.resolvedExpression.append("NotNull");
                    }
                    this.resolvedExpression.append("()");
                }
                else if (this.dataTypeNeeded == 0 || this.dataTypeNeeded == 1) {
                    String getMethodName = TypeUtil.getDataWrapperGetMethod(context, this.javaTypeExpectedByReceiver);
                    this.resolvedExpression.append(".");
                    this.resolvedExpression.append(getMethodName);
                    if (this.dataTypeNeeded == 1) {
                        this.resolvedExpression.append("NotNull");
                    }
                    this.resolvedExpression.append("()");
                }
            } 
            if (generateDataWrapper) { // close the generateDataWrapper's ()
                this.resolvedExpression.append(")");
            }

            // we need to know which values to return to the accessor
            if (needObjectButMethodReturnsPrimitive && !callingGetMethodOnList) {
                String getMethodName = TypeUtil.getDataWrapperGetMethodReturningJavaObject(
                	ExpressionGenerator.this.parser.getContext(), this.javaTypeExpectedByReceiver);
                this.resolvedExpression.append(".");
                this.resolvedExpression.append(getMethodName);
                if (this.dataTypeNeeded == 5) {
                    this.resolvedExpression.append("NotNull");
                }
                this.resolvedExpression.append("()");
            }
            return false;
        }

        private String[] getParmTypes(final Expression receiver, final String methodName, final Expression[] args)
        {
            /* Find the appropriate IType associated with this method. Start with the 
             * class of the receiver object and work our way up the superclasses.
             */
            String receiverJavaTypeName = TypeUtil.getJavaTypeName(parser.getContext(), receiver.getType());
            
            // byte[] is not a type that can be looked up in the project, so its methods are
            // searched on java.lang.Object.
            if (receiverJavaTypeName.equals("byte[]")) {
                // A byte[] receiver is treated as java.lang.Object.
                receiverJavaTypeName = "java.lang.Object";
            }
            // Make sure the receiver's java type has an associated java class. If not, abort handling of parameter signature matching.
            ITypeWrapper receiverJavaClassType = null;
            try
            {
                receiverJavaClassType = getIType(receiverJavaTypeName);
            }
            catch (JavaModelException e)
            {
                // If the type lookup fails, null is returned. The argument loop in
                // visit(MethodInvocation) indexes this result, so callers depend on the lookup
                // succeeding.
                return null;
            }

            IMethod methodToInvoke = null;

            // Search for the method in the methods associated with the receiver's java class, search superclasses if not found.
            try
            {
                methodToInvoke = findMethodToInvoke(methodName, args, receiverJavaClassType);
            }
            catch (JavaModelException e)
            {
                e.printStackTrace();
            }
            
            // If no method is found, as for a receiver not on the build path, each argument keeps its own java type.
            if (methodToInvoke == null)
            {
                String[] argTypes = new String[args.length];
                for (int i = 0; i < args.length; i++)
                {
                    argTypes[i] = TypeUtil.getJavaTypeName(parser.getContext(), args[i].getType());
                }
                return argTypes;
            }
            
            // The array is cloned so that converting each entry to a Java type name does not
            // modify the array returned by the IMethod.
            String[] parameterTypes = methodToInvoke.getParameterTypes().clone();
            for (int i = 0; i < parameterTypes.length; i++)
            {
                parameterTypes[i] = convertFromEclipseTypeNameToJavaTypeName(parameterTypes[i]);
            }
            return parameterTypes;
        }
        
        // gets an IType for the type specified by fullyQualifiedName
        private ITypeWrapper getIType(String fullyQualifiedName) throws JavaModelException
        {
            ITypeWrapper type = new ITypeWrapper(fullyQualifiedName);
            return type;
        }
        
        /*
         * Provide a wrapper class around IType in order to enable implementation of logic to handle 
         * classes/types not on the build path. If the given type name isn't on the build path, the underlying
         * IType is held as null, but the typename is stored.
         * 
         */
        class ITypeWrapper {
            private IType type;
            private String typeName;
            
            /**
             * Create an ITypeWrapper for the specified type name.
             * @param theTypeName The fully qualified name of the type to store.
             * @throws JavaModelException if an exception occurs looking up this IType.
             */
            ITypeWrapper(String theTypeName) throws JavaModelException {
                typeName = theTypeName;
                // findType returns null for a name that is not on the project's build path. The
                // wrapper then serves empty methods, no superclass and the bare name. This
                // requires a project to have been given to the constructor.
                type = enclosingJavaProject.findType(theTypeName);
            }
            
            /*
             * Return the methods defined on the underlying IType (if any),
             * or return a zero length array of methods if the typename
             * doesn't refer to an IType on the given project.
             */
            public IMethod[] getMethods() throws JavaModelException {
                if (type != null) {
                    return type.getMethods();
                } else {
                    return new IMethod[0];
                }
            }

            /**
             * @return the name of the underlying type, if this is a resolvable IType,
             * or the fully qualified type name as given.
             */
            public String getElementName()
            {
                if (type == null) {
                    return typeName;
                } else {
                    String elementName = type.getElementName();
                    if (elementName == null || elementName.equals("")) {
                        return typeName;
                    } else {
                        return elementName;
                    }
                }
            }
            

            /**
             * @return the superclass name for the underlying type,
             * or null if the type is not on the build path.
             */
            public String getSuperclassName() throws JavaModelException
            {
                if (type != null) {
                    return type.getSuperclassName();
                } else {
                    return null;
                }
            }

            /*
             * Return the Super Interface Names of the underlying IType, or a 0-length array
             */
            public String[] getSuperInterfaceNames() throws JavaModelException
            {
                if (type != null) {
                    return type.getSuperInterfaceNames();
                } else {
                    return new String[0];
                }
            }


            public boolean equals(Object obj)
            {
                if (this == obj) return true;
                if (obj instanceof ITypeWrapper) {
                    ITypeWrapper o = (ITypeWrapper)obj;
                    if (!typeName.equals(o.typeName)) {
                        return false;
                    }
                    // Two wrappers are equal only when their names agree and both have the same
                    // resolved type, or both are unresolved. hashCode combines the same two parts,
                    // so the two methods stay consistent.
                    boolean typesMatch = type == null ? o.type == null
                                                     : type.equals(o.type);
                    return typesMatch;
                }
                return false;
            }

            public int hashCode()
            {
                int result = 17;
                int c = typeName.hashCode();
                result = 37 * result + c;
                if (type == null) {
                    c = 0;
                } else {
                    c = type.hashCode();
                }
                result = 37 * result + c;
                return result;
            }

            public String toString()
            {
                StringBuffer buf = new StringBuffer("[typeName="); //$NON-NLS-1$
                buf.append(typeName);
                if (type != null) {
                    buf.append(", type="); //$NON-NLS-1$
                    buf.append(type.toString());
                }
                buf.append("]"); //$NON-NLS-1$
                return buf.toString();
            }
            

        }
        
        private IMethod findMethodToInvoke(String methodName, Expression[] args, ITypeWrapper receiverJavaClassType) throws JavaModelException
        {
            IMethod[] methods = receiverJavaClassType.getMethods();
            IMethod methodToInvoke = null;

            methodToInvoke = findMethodToInvoke(methodName, args, methods, receiverJavaClassType);

            String superTypeName = receiverJavaClassType.getSuperclassName();

            // The search walks up the superclass chain until a match is found or there is no
            // superclass. Interfaces are not searched here. Each level still passes the original
            // receiver wrapper, so List-specific matching keys off the receiver's own name.
            while (methodToInvoke == null && superTypeName != null)
            {
                ITypeWrapper superType = new ITypeWrapper(superTypeName);
                methods = superType.getMethods();
                
                methodToInvoke = findMethodToInvoke(methodName, args, methods, receiverJavaClassType);
                superTypeName = superType.getSuperclassName();
            }
            return methodToInvoke;
        }

        private IMethod findMethodToInvoke(String methodName, Expression[] args, IMethod[] methods, ITypeWrapper receiverJavaClassType)
        {
            IMethod methodToInvoke = null;
            boolean allowPrimitiveFromTypeToMatchObject = false; // should primitive & primitive wrapper types match java.lang.Object
            // The getElementName comparison is the only test of whether the receiver is a List. A
            // type that resolves returns its simple name, and the raw name "List" falls back to
            // the name as given.
            boolean receiverClassIsList = receiverJavaClassType.getElementName().equals("List");
            if (receiverClassIsList && 
                (methodName.equals("add") || methodName.equals("set") || 
                 methodName.equals("contains") || methodName.equals("indexOf") ||
                 methodName.equals("lastIndexOf")) )
            {
                allowPrimitiveFromTypeToMatchObject = true;
            }
            
            // "removeAtIndex" and "removeObject" are names used by the rules and not real List
            // methods. They are mapped to the corresponding overload of remove: (int) for the
            // index form and (Object) for the object form.
            boolean lookingForListRemoveAtIndex = (receiverClassIsList && methodName.equals("removeAtIndex")) ? true : false;
            boolean lookingForListRemove = 
                (receiverClassIsList && (methodName.equals("remove") || methodName.equals("removeObject"))) ? true : false;
            // A plain "remove" is ambiguous. If the arguments fit remove(int), the index form
            // wins. Otherwise it falls through to remove(Object).
            if (receiverClassIsList && methodName.equals("remove"))
            {
                for (int i = 0; i < methods.length; ++i)
                {
                    if (methodIsRemoveAtIndex(methods[i]))
                    {
                        methodToInvoke = methods[i];
                        break;
                    }
                }
                // When no remove(int) exists among these methods, methodToInvoke is null here and
                // argTypesMatch is handed a null method.
                if (argTypesMatch(methodToInvoke, args, allowPrimitiveFromTypeToMatchObject))
                {
                    lookingForListRemoveAtIndex = true;
                    lookingForListRemove = false;
                }
            }
            
            if (lookingForListRemoveAtIndex) {
                for (int i = 0; i < methods.length; ++i)
                {
                    if (methodIsRemoveAtIndex(methods[i]))
                    {
                        methodToInvoke = methods[i];
                        return methodToInvoke;
                    }
                }
            }
            else if (lookingForListRemove) {
                for (int i = 0; i < methods.length; ++i)
                {
                    if (methodIsRemove(methods[i]))
                    {
                        methodToInvoke = methods[i];
                        return methodToInvoke;
                    }
                }
            }
            else
            {
                // The first method whose name and argument types match is taken. Overloads are not
                // ranked, so the order returned by getMethods decides between several compatible
                // candidates.
                for (int i = 0; i < methods.length; ++i)
                {
                    if (methodName.equals((methods[i]).getElementName()) && 
                        argTypesMatch(methods[i], args, allowPrimitiveFromTypeToMatchObject))
                    {
                        methodToInvoke = methods[i];
                        break;
                    }
                }
                
            }
            return methodToInvoke;
        }
        
        private boolean methodIsRemoveAtIndex(IMethod method)
        {
            if (method.getElementName().equals("remove"))
            {
                // A remove method with a single int parameter removes by index.
                String[] formalParmTypes = method.getParameterTypes();
                if (formalParmTypes.length == 1)
                {
                    String javaParmType = convertFromEclipseTypeNameToJavaTypeName(formalParmTypes[0]);
                    if (javaParmType.equals("int"))
                        return true;
                }
            }
            return false;
        }
        
        private boolean methodIsRemove(IMethod method)
        {
            if (method.getElementName().equals("remove"))
            {
                String[] formalParmTypes = method.getParameterTypes();
                if (formalParmTypes.length == 1)
                {
                    String javaParmType = convertFromEclipseTypeNameToJavaTypeName(formalParmTypes[0]);
                    if (javaParmType.equals("java.lang.Object"))
                        return true;
                }
            }
            return false;
        }
        
        /**
         * This converts a JVM type signature into a Java source type name. For example, "[I"
         * becomes "int[]", "Ljava.lang.String;" becomes "java.lang.String", and "[[J" becomes
         * "long[][]". Only the leading character is mapped. A signature with generic type
         * arguments keeps those arguments in the result.
         */
        private String convertFromEclipseTypeNameToJavaTypeName(String eclipseTypeName) {
            String javaTypeName = eclipseTypeName;
            
            // handle array types first
            while (javaTypeName.startsWith("["))
                javaTypeName = javaTypeName.substring(1) + "[]";
            
            // strip the ';' if we have an Object type
            if (javaTypeName.lastIndexOf(';') != -1)
                javaTypeName = javaTypeName.substring(0, javaTypeName.lastIndexOf(';')) + javaTypeName.substring(javaTypeName.lastIndexOf(';') + 1);
                
            /*
             * Produce the basic type name by converting the unique short form characters to their long form.
             * L -> [fully qualified name]
             */
            if (javaTypeName.startsWith("B"))
                javaTypeName = "byte" + javaTypeName.substring(1);
            else if (javaTypeName.startsWith("C"))
                javaTypeName = "char" + javaTypeName.substring(1);
            else if (javaTypeName.startsWith("D"))
                javaTypeName = "double" + javaTypeName.substring(1);
            else if (javaTypeName.startsWith("F"))
                javaTypeName = "float" + javaTypeName.substring(1);
            else if (javaTypeName.startsWith("I"))
                javaTypeName = "int" + javaTypeName.substring(1);
            else if (javaTypeName.startsWith("J"))
                javaTypeName = "long" + javaTypeName.substring(1);
            else if (javaTypeName.startsWith("S"))
                javaTypeName = "short" + javaTypeName.substring(1);
            else if (javaTypeName.startsWith("V"))
                javaTypeName = "void" + javaTypeName.substring(1);
            else if (javaTypeName.startsWith("Z"))
                javaTypeName = "boolean" + javaTypeName.substring(1);
            else if (javaTypeName.startsWith("L"))
                javaTypeName = javaTypeName.substring(1);
            // The type variable E is treated as java.lang.Object.
            else if (javaTypeName.equals("TE"))
                javaTypeName = "java.lang.Object";
            return javaTypeName;
        }

        private boolean argTypesMatch(IMethod method, Expression[] args, boolean allowPrimitiveFromTypeToMatchJavaLangObject)
        {
            String[] formalParmTypes = (method.getParameterTypes()).clone();
            for (int i = 0; i < formalParmTypes.length; ++i)
            {
                formalParmTypes[i] = convertFromEclipseTypeNameToJavaTypeName(formalParmTypes[i]);
            }
            // Argument counts must match exactly. Variable arity parameters are not recognised.
            if (formalParmTypes.length != args.length)
            {
                return false;
            }
            for (int i = 0; i < formalParmTypes.length; ++i)
            {
                String parmType = formalParmTypes[i];
                String argJavaTypeName = TypeUtil.getJavaTypeName(parser.getContext(), args[i].getType(), true);
                
                ITypeWrapper argJavaClass = null;
                
                // Start creation of the Java class associated with the arg
                // Handles primitive java types first.
                if (TypeUtil.isJavaPrimitiveType(argJavaTypeName))
                {
                    try
                    {
                        argJavaClass = getIType(argJavaTypeName);
                    }
                    catch (JavaModelException e)
                    {
                        return false;
                    }
                }
                else // Is either a POJO, EMF POJO, or DataObject
                {
                    try
                    {
                        if (argJavaTypeName.equals("DataObject"))
                            argJavaTypeName = "commonj.sdo."+argJavaTypeName; //$NON-NLS-1$
                        // A null literal is given the parameter's own type so that it matches any
                        // object parameter.
                        if (argJavaTypeName.equals("null"))
                            argJavaTypeName = parmType; // "null" is compatible with any type
                        argJavaClass = getIType(argJavaTypeName);
                    }
                    catch (JavaModelException e)
                    {
                        return false;
                    }
                }

                // Check that the argument type (argJavaClass) is assignable or compatible
                // with the declared parameter type (parmType).
                try
                {
                    // Exact or subclass assignability is tried first. typesAreCompatible then adds
                    // boxing and unboxing, and optionally the match of any primitive to Object.
                    if (!isAssignableFrom(getIType(parmType), argJavaClass))
                    {
                        if (!typesAreCompatible(getIType(parmType), argJavaClass, allowPrimitiveFromTypeToMatchJavaLangObject))
                            return false;
                    } 
                }
                catch (JavaModelException e)
                {
                    return false;
                }
            }
            return true;
        }

        /**
         * Checks to see if the declared type of the parameter (assignToType) can be assigned from the type of argument being passed (assignFromType).
         * @param assignToType The declared type for the parameter
         * @param assignFromType The actual type being passed for the argument (could be a subtype of assignToType).
         * @return true if the argument is assignable to the parameter, false otherwise.
         * @throws JavaModelException if an exception occurs assessing the compatibility of the types.
         */
        private boolean isAssignableFrom(ITypeWrapper assignToType, ITypeWrapper assignFromType) throws JavaModelException
        {
            boolean assignToTypeIsPrimitive = TypeUtil.isPrimitive(assignToType);
            boolean assignFromTypeIsPrimitive = TypeUtil.isPrimitive(assignFromType);
            
            if (assignToTypeIsPrimitive && assignFromTypeIsPrimitive)
            {
                // These rows encode Java's widening primitive conversions. Row index is the target
                // type and column index is the source type, both in the order of the types array.
                // For example, canAssignTo[4][1] (int from char) is true, while canAssignTo[3][1]
                // (short from char) is false.
                String[] types = {"boolean", "char", "byte", "short", "int", "long", "float", "double"};
                boolean[] canAssignToBoolean = { true, false, false, false, false, false, false, false };
                boolean[] canAssignToChar = { false, true, false, false, false, false, false, false };
                boolean[] canAssignToByte = { false, false, true, false, false, false, false, false };
                boolean[] canAssignToShort = { false, false, true, true, false, false, false, false };
                boolean[] canAssignToInt = { false, true, true, true, true, false, false, false };
                boolean[] canAssignToLong = { false, true, true, true, true, true, false, false };
                boolean[] canAssignToFloat = { false, true, true, true, true, true, true, false };
                boolean[] canAssignToDouble = { false, true, true, true, true, true, true, true };
                
                boolean[][] canAssignTo = { canAssignToBoolean, canAssignToChar, canAssignToByte, canAssignToShort,
                                         canAssignToInt, canAssignToLong, canAssignToFloat, canAssignToDouble };

                // Both indexes default to 0, which is boolean. A name that is not in the table is
                // therefore looked up as boolean.
                int assignFromTypeIndex = 0;
                int assignToTypeIndex = 0;
                
                String assignToTypeName = assignToType.getElementName();
                String assignFromTypeName = assignFromType.getElementName();
                
                for (int i = 0; i < types.length; ++i)
                {
                    if (assignToTypeName.equals(types[i]))
                    {
                        assignToTypeIndex = i;
                    }
                        
                    if (assignFromTypeName.equals(types[i]))
                    {
                        assignFromTypeIndex = i;
                    }
                }
                return canAssignTo[assignToTypeIndex][assignFromTypeIndex];
            }
            else if (!assignToTypeIsPrimitive && assignFromTypeIsPrimitive) {
                // A primitive argument is not assignable to an object parameter here.
                return false;
            } else if (assignToTypeIsPrimitive && !assignFromTypeIsPrimitive) {
                // These can't be mixed because you can't cast an Object to a primitive in Java.
                return false;
            } else if (assignToType.equals(assignFromType)){  // equals, not ==.
                return true;
            } else {
                // Check to see if the toType is a superclass of the fromType.
                String assignFromTypeAncestorName = assignFromType.getSuperclassName();
                while (assignFromTypeAncestorName != null) {
                    // Superclass names are compared with the fully qualified name stored in the
                    // wrapper. An ancestor that does not resolve in the project yields a null
                    // superclass name, which ends the walk.
                    if (assignFromTypeAncestorName.equals(assignToType.typeName))
                    {
                        return true;
                    }
                    ITypeWrapper assignFromTypeAncestor = getIType(assignFromTypeAncestorName);
                    assignFromTypeAncestorName = assignFromTypeAncestor.getSuperclassName();
                }
                
                // Otherwise check whether the fromType directly implements the toType interface.
                String[] superInterfaceNames = assignFromType.getSuperInterfaceNames();
                // Only interfaces declared directly on the argument type are checked. Inherited
                // interfaces are not. The raw Collection signatures are treated as interchangeable
                // with one another.
                for (int i = 0; i < superInterfaceNames.length; ++i) {
                    String superInterfaceName = superInterfaceNames[i];
                    String assignToTypeName = assignToType.typeName;
                    if (superInterfaceName.equals(assignToTypeName) 
                            || typesAreBothUntypedCollections(superInterfaceName, assignToTypeName)
                    ) {
                        return true;
                    }
                }
            }
            return false;
        }


        private boolean typesAreBothUntypedCollections(String typeName1, String typeName2)
        {
            if (typeIsUntypedCollection(typeName1) && typeIsUntypedCollection(typeName2))
                return true;
            return false;
        }


        private boolean typeIsUntypedCollection(String typeName)
        {
            if (typeName.equals("java.util.Collection") ||
                typeName.equals("java.util.Collection<+TE;>") ||
                typeName.equals("java.util.Collection<*>"))
                return true;
            return false;
        }
        
        

        /**
         * Checks to see if the declared type of the parameter (toType) is assignable from the type
         * of the argument being passed (fromType).
         * returns true if the argument is assignable from the parameter.
         */
        private boolean typesAreCompatible(ITypeWrapper toType, ITypeWrapper fromType, boolean allowPrimitiveFromTypeToMatchJavaLangObject) throws JavaModelException
        {
            boolean compatible = false;
         
            // toType is the formal parameter's type; fromType is the argument's type.
            if (TypeUtil.isPrimitive(toType)) {
                if (!TypeUtil.isPrimitive(fromType)) {
                    compatible = primitiveAndNonPrimitiveTypesAreCompatible(toType, fromType, false /* primitive type cannot be java.lang.Object */);
                } else {
                    // A char argument is also accepted for an int parameter. The widening table
                    // allows the same, so this check succeeds either way.
                    if (toType.getElementName().equals("int") && fromType.getElementName().equals("char"))
                        compatible = true;
                    else
                        compatible = isAssignableFrom(toType, fromType);
                }
            } else { // Logical java type is non-primitive
                if (TypeUtil.isPrimitive(fromType)) {
                    // The arguments are swapped because the helper takes the primitive type first.
                    // Only in this direction can the list flag let a primitive match Object.
                    compatible = primitiveAndNonPrimitiveTypesAreCompatible(fromType, toType, allowPrimitiveFromTypeToMatchJavaLangObject);
                } else { // from type isn't primitive. 
                    compatible = isAssignableFrom(toType, fromType); 
                }
            }
            return compatible;
        }
        
        private boolean primitiveAndNonPrimitiveTypesAreCompatible(ITypeWrapper primitiveType, ITypeWrapper nonPrimitiveType, 
                                                                   boolean allowPrimitiveTypeToMatchJavaLangObject)
        {
            boolean result = 
                (primitiveType.getElementName().equals("byte") && nonPrimitiveType.getElementName().equals("java.lang.Byte")) ||
                (primitiveType.getElementName().equals("short") && nonPrimitiveType.getElementName().equals("java.lang.Short")) ||
                (primitiveType.getElementName().equals("int") && nonPrimitiveType.getElementName().equals("java.lang.Integer")) ||
                (primitiveType.getElementName().equals("long") && nonPrimitiveType.getElementName().equals("java.lang.Long")) ||
                (primitiveType.getElementName().equals("float") && nonPrimitiveType.getElementName().equals("java.lang.Float")) ||
                (primitiveType.getElementName().equals("double") && nonPrimitiveType.getElementName().equals("java.lang.Double")) ||
                (primitiveType.getElementName().equals("char") && nonPrimitiveType.getElementName().equals("java.lang.Character")) ||
                (primitiveType.getElementName().equals("boolean") && nonPrimitiveType.getElementName().equals("java.lang.Boolean"));
            
            // When the flag is set, boxing matches still count and any Object parameter also
            // accepts a primitive. All other pairs are rejected.
            if (allowPrimitiveTypeToMatchJavaLangObject)
            {
                // If we want to allow any type to match if it's an object, then check the non-primitiveType
                if (result == true || nonPrimitiveType.getElementName().equals("java.lang.Object") || nonPrimitiveType.getElementName().equals("Object"))
                {
                    return true;
                }
                else // deny this case; we don't want to allow any type to match anything.
                {
                    return false;
                }
            }
            else // return the result as it is.
            {
                return result;
            }
        }
        
        public boolean visit(FunctionExpression node)
        {
            // A function's result is wrapped only when a data wrapper is requested. Its arguments
            // are always passed in native form (0).
            if (this.dataTypeNeeded == 2) {
                this.resolvedExpression.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
                this.resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", "); //$NON-NLS-1$
            }
            
            this.resolvedExpression.append(node.getFunctionName());
            this.resolvedExpression.append('(');
            
            // Process the arguments one by one.
            Expression[] args = node.getArguments();
            
            int oldDataTypeNeeded = this.dataTypeNeeded;
            this.dataTypeNeeded = 0;
            for (int i = 0; i < args.length; ++i)
            {
                args[i].accept(this);
                if (i != args.length - 1) {
                    this.resolvedExpression.append(",");
                }
            }
            this.dataTypeNeeded = oldDataTypeNeeded;
            
            this.resolvedExpression.append(")");
            // This test sees the restored value, so the closing parenthesis always matches the
            // opening one above.
            if (this.dataTypeNeeded == 2)
                this.resolvedExpression.append(")");
            return false;
        }

        public boolean visit(NumberLiteralExpression node)
        {
            boolean generateDataWrapperGetMethod = false;
            // A bare literal as the whole condition term is wrapped. Forms 4 and 5 are also
            // wrapped and then converted to a Java object.
            boolean generateDataWrapper = ExpressionGenerator.this.isConditionTermExpression && node.getParent() == null;
            if (!generateDataWrapper) {
                generateDataWrapper = dataTypeNeeded == 4 || this.dataTypeNeeded == 5;
                generateDataWrapperGetMethod = generateDataWrapper;
            } 
            if (!generateDataWrapper) {
                generateDataWrapper = this.dataTypeNeeded == 2;
            }
            
            if (generateDataWrapper) {
                this.resolvedExpression.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
                // The literal is cast to the Java type of its node before wrapping. For example,
                // "5" typed as long becomes createDataWrapper("ibm_temp_wrapper", (long) 5).
                this.resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", ("); //$NON-NLS-1$
                String javaTypeName = TypeUtil.getJavaTypeName(parser.getContext(), node.getType());
                this.resolvedExpression.append(javaTypeName);
                this.resolvedExpression.append(") ");
            }
            this.resolvedExpression.append(node.getNumber());

            if (generateDataWrapper)
                this.resolvedExpression.append(")");
            if (generateDataWrapperGetMethod) {
                String getMethodName;
                // The target type is chosen in this order of preference: the receiver's expected
                // type, then the invoke's expected type, then the literal's own type.
                if (javaTypeExpectedByReceiver != null)
                    getMethodName = TypeUtil.getDataWrapperGetMethodReturningJavaObject(parser.getContext(), javaTypeExpectedByReceiver);
                else if (javaTypeExpectedByInvoke != null)
                    getMethodName = TypeUtil.getDataWrapperGetMethodReturningJavaObject(parser.getContext(), javaTypeExpectedByInvoke);
                else
                    getMethodName = TypeUtil.getDataWrapperGetMethodReturningJavaObject(parser.getContext(), node.getType());
                this.resolvedExpression.append(".");
                this.resolvedExpression.append(getMethodName);
                if (this.dataTypeNeeded == 5) {
                    this.resolvedExpression.append("NotNull");
                }
                this.resolvedExpression.append("()");
            }
            return true; // visit children
        }

        public boolean visit(ParenthesizedExpression node)
        {
	        Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.ExpressionGenerator.ExpressionCodeGenVisitor.visit(" + node + ")"); //$NON-NLS-1$ //$NON-NLS-2$
            this.resolvedExpression.append("(");
	        Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.ExpressionGenerator.ExpressionCodeGenVisitor.visit(ParenthesizedExpression)"); //$NON-NLS-1$
            return true; // visit children
        }

        public void endVisit(ParenthesizedExpression node)
        {
	        Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.ExpressionGenerator.ExpressionCodeGenVisitor.endVisit(" + node + ")"); //$NON-NLS-1$ //$NON-NLS-2$
            this.resolvedExpression.append(")");
	        Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.ExpressionGenerator.ExpressionCodeGenVisitor.endVisit(ParenthesizedExpression)"); //$NON-NLS-1$
        }

        public boolean visit(SimpleExpression node)
        {
            Context context = parser.getContext();
            Type nodeType = node.getType();
            
            // is the data type we need a java type or the wrapper type
            
            int oldDataTypeNeeded = dataTypeNeeded; 
            // Any-typed variables are always passed as data wrappers, whatever form was requested.
            if (nodeType.isXSDAnySimpleType() || nodeType.isXSDAnyType()) {
                dataTypeNeeded = 2;
            }
            
            // The literal "null" becomes the runtime's null-value constant in every form.
            if (node.getExpressionString().equals("null")) {
                this.resolvedExpression.append("com.ibm.wbiservers.brules.core.codegen.runtime.");
                this.resolvedExpression.append("DataWrapperNullValue.unnamedNullValue");
            }
            else {// all non-null cases
            	if (dataTypeNeeded == 2) {
                	this.resolvedExpression.append(TypeUtil.getWrapperName(node.getExpressionString()));
                    // In setter mode, a wrapper variable is assigned through set( and the
                    // assignment code closes it.
                    if (this.needSetMethod)
                        this.resolvedExpression.append(".set(");
                }
                else if (dataTypeNeeded == 3) {
                    this.resolvedExpression.append(TypeUtil.getWrapperName(node.getExpressionString()));
                    String getMethodName;
                    getMethodName = TypeUtil.getDataWrapperPrimitiveGetMethod(context, nodeType);
                    this.resolvedExpression.append(".");
                    this.resolvedExpression.append(getMethodName);
                    this.resolvedExpression.append("()");
                }
                else if (dataTypeNeeded == 5 || dataTypeNeeded == 4) { 
                    boolean usingSpecificDataWrapper = TypeUtil.hasSpecificDataWrapperClass(context, nodeType);
                    if (usingSpecificDataWrapper) {
                        this.resolvedExpression.append(TypeUtil.getWrapperName(node.getExpressionString()));
                        String getMethodName = null;
                        if (javaTypeExpectedByReceiver != null) {
                            getMethodName =  TypeUtil.getDataWrapperGetMethodReturningJavaObject(context, javaTypeExpectedByReceiver);
                        } else {
                            getMethodName =  TypeUtil.getDataWrapperGetMethodReturningJavaObject(context, nodeType);
                        }
                        this.resolvedExpression.append(".");
                        this.resolvedExpression.append(getMethodName);
                        if (this.dataTypeNeeded == 5) {
                            this.resolvedExpression.append("NotNull");
                        }
                        this.resolvedExpression.append("()");
                    }
                    else { // need to do a cast before strict types in Java land
                        this.resolvedExpression.append("((");
                        this.resolvedExpression.append(TypeUtil.getJavaTypeName(context, nodeType));
                        this.resolvedExpression.append(") ");
                        this.resolvedExpression.append(TypeUtil.getWrapperName(node.getExpressionString()));
                        if (dataTypeNeeded == 5) {
                            this.resolvedExpression.append(".getJavaObjectNotNull())");
                        }
                        else {
                            this.resolvedExpression.append(".getJavaObject())");
                        }
                    }
                }
                else if (dataTypeNeeded == 0) {
                    this.resolvedExpression.append(TypeUtil.getWrapperName(node.getExpressionString()));
                    String getMethodName = TypeUtil.getDataWrapperGetMethod(context, nodeType);
                    this.resolvedExpression.append(".");
                    this.resolvedExpression.append(getMethodName);
                    this.resolvedExpression.append("()");
                }
            }
            dataTypeNeeded = oldDataTypeNeeded;
            return true; // visit children
        }

        public boolean visit(CharacterLiteralExpression node)
        {
            boolean generateDataWrapperGetMethod = false; // generate <DataWrapper>.getCharacter() or <DataWrapper>.getCharacterNotNull()
            boolean generateDataWrapper = ExpressionGenerator.this.isConditionTermExpression && node.getParent() == null;
            if (!generateDataWrapper) {
                generateDataWrapper = dataTypeNeeded == 4 || this.dataTypeNeeded == 5;
                generateDataWrapperGetMethod = generateDataWrapper;
            } 
            if (!generateDataWrapper) {
                generateDataWrapper = this.dataTypeNeeded == 2;
            }
            
            if (generateDataWrapper) {
                this.resolvedExpression.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
                this.resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", "); //$NON-NLS-1$
            }
            this.resolvedExpression.append(node.getExpressionString());
            if (generateDataWrapper)
                this.resolvedExpression.append(")");
            if (generateDataWrapperGetMethod) {
                this.resolvedExpression.append(".getCharacter");
                if (this.dataTypeNeeded == 5) {
                    this.resolvedExpression.append("NotNull");
                }
                this.resolvedExpression.append("()");
            }
            return true; // visit children
        }

        public boolean visit(StringLiteralExpression node)
        {
            boolean generateDataWrapper = ExpressionGenerator.this.isConditionTermExpression && node.getParent() == null;
            if (!generateDataWrapper) {
                generateDataWrapper = this.dataTypeNeeded == 2;
            }
            if (generateDataWrapper) {
                this.resolvedExpression.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
                this.resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", "); //$NON-NLS-1$
            }
            this.resolvedExpression.append(node.getExpressionString());
            if (generateDataWrapper)
                this.resolvedExpression.append(")");
            return true; // visit children
        }

        public boolean visit(AssignmentExpression node)
        {
            // This sequence produces target.set...(value, TypeObject). The target is visited in
            // setter mode and left open. The value follows, and endVisit adds the type argument
            // and the closing parenthesis.
            inAssignment = true;
            Expression lhs = node.getLHS();
            Expression rhs = node.getRHS();
            this.rHSExpression = rhs;
            this.rHSType = rhs.getType();
            this.lHSType = lhs.getType();
            
            int oldDataTypeNeeded = this.dataTypeNeeded;
            this.dataTypeNeeded = 2;
            this.needSetMethod = true;
            lhs.accept(this);
            if (lhs instanceof FieldAccessExpression) {
                this.lhsOfAssignmentWasFieldAccessExpression = true;
            }
            this.needSetMethod = false;
            
            // We need to know the Java type that the receiver class wants to have set.
            this.javaTypeExpectedByReceiver = TypeUtil.getJavaTypeName(parser.getContext(), lHSType);
            // When a Java field is being set directly, the rhs is generated in its native form.
            if (javaFieldBeingSet) {
                dataTypeNeeded = 0;
            }
            rhs.accept(this);
            
            this.dataTypeNeeded = oldDataTypeNeeded;
            return false;
        }

        public void endVisit(AssignmentExpression node) {
            // A direct field assignment (" = ") takes no type argument and no closing parenthesis.
            if (this.lhsOfAssignmentWasFieldAccessExpression && !ExpressionGenerator.this.javaFieldBeingSet)
            {
                String typeObjectName = null;
                if (TypeUtil.isUnionType(lHSType)) {
                    if (TypeUtil.isNumberType(rHSExpression.getType())) {
                        // For a numeric RHS, pick the most likely member type of the union.
                        String mostLikelyType = TypeUtil.getMostLikelyTypeFromUnion((XSDType)lHSType, rHSType);
                        typeObjectName = TypeUtil.getTypeObjectName(parser.getContext(), mostLikelyType);
                    }
                    else {
                        typeObjectName = TypeUtil.getTypeObjectName(parser.getContext(), node.getLHS().getType());
                    }
                }
                else {
                    typeObjectName = TypeUtil.getTypeObjectName(parser.getContext(), node.getLHS().getType());
                }
                this.resolvedExpression.append(", " + typeObjectName); //$NON-NLS-1$
            }
            // All assignment state is reset so that a following expression starts clean.
            if (!(ExpressionGenerator.this.javaFieldBeingSet && isDirectJavaField(node.getLHS()))) {
                this.resolvedExpression.append(")");
            }
            
            this.lhsOfAssignmentWasFieldAccessExpression = false;
            ExpressionGenerator.this.javaFieldBeingSet = false;
            this.inAssignment = false;
            this.rHSType = null;
            this.lHSType = null;
            this.rHSExpression = null;
        }

        private boolean isDirectJavaField(Expression lhs)
        {
            if (!(lhs instanceof FieldAccessExpression))
                return false;
            FieldAccessExpression fae = (FieldAccessExpression) lhs;
            Type receiverType = fae.getReceiver().getType();
            if (receiverType == null)
                return false;
            Field field = receiverType.getField(fae.getFieldName());
            return field != null && field.isDirectAccess();
        }

        public boolean visit(BooleanLiteralExpression node)
        {
            boolean generateDataWrapperGetMethod = false; // generate <DataWrapper>.getBoolean() or <DataWrapper>.getBooleanNotNull()
            boolean generateDataWrapper = ExpressionGenerator.this.isConditionTermExpression && node.getParent() == null;
            if (!generateDataWrapper) {
                generateDataWrapper = dataTypeNeeded == 4 || this.dataTypeNeeded == 5;
                generateDataWrapperGetMethod = generateDataWrapper;
            } 
            if (!generateDataWrapper) {
                generateDataWrapper = this.dataTypeNeeded == 2;
            }
            
            if (generateDataWrapper) {
                this.resolvedExpression.append(DATA_WRAPPER_FACTORY_CLASS_NAME);
                this.resolvedExpression.append(".createDataWrapper(\"ibm_temp_wrapper\", ");
            }
            this.resolvedExpression.append(node.getExpressionString());
            if (generateDataWrapper)
                this.resolvedExpression.append(")");
            if (generateDataWrapperGetMethod) {
                this.resolvedExpression.append(".getBoolean");
                if (this.dataTypeNeeded == 5) {
                    this.resolvedExpression.append("NotNull");
                }
                this.resolvedExpression.append("()");
            }
            return true; // visit children
        }
        public boolean visit(ReturnExpression node)       
        {	
        	// A return statement sets the generated flag instead of returning from the generated
        	// method.
        	this.resolvedExpression.append("iBMGenReturnFromRuleset = true");
        	return true;
        }
    }

     /**
     * Set the SingleOperandExpression (variable) to apply assignment operator
     * to, e.g. var = rhs (passing var)
     * 
     * @param newRootExpression
     */
    public void setRootExpression(Expression newRootExpression) {
        this.rootExpression = newRootExpression;
    }

    public void setSmapGenerator(SMAPGenerator newSMAPGenerator) {
        this.smapGenerator = newSMAPGenerator;
    }
    
    /*
     * Accepts whether library references should be fully qualified; the value is currently only traced.
     * 
     * @param shouldFullyQualifyLibraryReferences - true if references to libraries should be fully-qualified, otherwise false.
     */
    public void setShouldFullyQualifyLibraryReferences(boolean shouldFullyQualifyLibraryReferences) {
        Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.ExpressionGenerator.setShouldFullyQualifyLibraryReferences(" + shouldFullyQualifyLibraryReferences + ")"); //$NON-NLS-1$ //$NON-NLS-2$
        Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.ExpressionGenerator.setShouldFullyQualifyLibraryReferences(" + shouldFullyQualifyLibraryReferences + ")"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    /**
	 * Get the isInfixExpression
	 */
	boolean isInfixExpression() {
		return isInfixExpression;
	}

	/**
	 * Set the isInfixExpression
	 */
	void setInfixExpression(boolean newIsInfixExpression) {
		isInfixExpression = newIsInfixExpression;
	}
	
	/** Set to 'true' if we are generating Java code for run time methods. */
	void setGeneratingRunTemplateMethods(boolean newIsGeneratingRunTemplateMethods) {
		isGeneratingRunTemplateMethods = newIsGeneratingRunTemplateMethods;
	}
	
	/** @return 'true' if we are currently generating Java code for run time methods.false otherwise. */
	boolean isGeneratingRunTemplateMethods() {
		return isGeneratingRunTemplateMethods;
	}
	
	/** @param newIsGeneratingTemplates - true if generating template methods, otherwise false. */
	void setGeneratingTemplates(boolean newIsGeneratingTemplates) {
		generatingTemplates = newIsGeneratingTemplates;
	}
	
	/** @return true if we are generating template methods. */
	public boolean isGeneratingTemplates() {
		return generatingTemplates;
	}
	
	/**
	 * Sets the type an invoke expects the expression to return. This is used
	 * when a numeric literal without an assigned type is used as a parameter.
	 */
	void setJavaTypeExpectedByInvoke(Type newJavaTypeExpectedByInvoke) {
		javaTypeExpectedByInvoke = newJavaTypeExpectedByInvoke;
	}

    public boolean isNeedDataWrapperForOverallExpression()
    {
        return needDataWrapperForOverallExpression;
    }

    public void setNeedDataWrapperForOverallExpression(boolean needDataWrapperForOverallExpression)
    {
        this.needDataWrapperForOverallExpression = needDataWrapperForOverallExpression;
    }
}
