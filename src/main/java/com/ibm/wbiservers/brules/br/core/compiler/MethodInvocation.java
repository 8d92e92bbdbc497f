/*
 * Models a call such as o.method(x, y) in a rule expression and checks it against a Context. The
 * constructor stores the receiver, the method token and a copy of the arguments, and makes this
 * node their parent. validate checks the receiver and each argument, then resolves a Method from
 * the receiver's type and the argument types. It then narrows the element type of a java.util.List
 * field from its schema and checks add, set and removeObject arguments against that narrowed type.
 * The resolved method and narrowed type are kept in fields, so getType, getNarrowedType and
 * getXSDListType only give results after validate; getPotentialType depends on setPotentialMethod
 * instead.
 */
package com.ibm.wbiservers.brules.br.core.compiler;

import com.ibm.wbiservers.brules.br.core.Messages;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Method;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;
import com.ibm.wbiservers.brules.cb.core.model.impl.XSDTypeImpl;
import com.ibm.wbiservers.brules.cb.core.model.util.XSDElementHelper;
import com.ibm.wbit.model.utils.xsd.XSDUtils;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Method invocation Java expression for Brules.
 * 
 * This was designed to handle the structure of the Callout editor only, and is
 * not valid Java in all cases.
 * 
 * <pre>
 *     method(x, y, z);
 *     o.method(x, y, z);
 * </pre>
 */
public class MethodInvocation extends Expression {

	private static final String CLASS_NAME = MethodInvocation.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME,
			"com.ibm.wbiservers.brules.BrulesPIIMessages"); //$NON-NLS-1$

	/**
	 * Target of the call; the constructor calls setParent on it, so it must not be null.
	 */
	Expression receiver;
	/** resolved method, may be null */
	Method method;
	/** For error, for example, name is defined but a wrong type method */
	Method potentialMethod; 
	/** only valid after validate */
	XSDType narrowedXSDType; 
	/**
	 * Token holding the called method's identifier and its source positions.
	 */
	Token methodName;
	Expression[] arguments;

	MethodInvocation(String expression, Expression receiver, Token meth,
			Expression[] arguments, int startPosition, int length) {
		super(expression, startPosition, length);
		final String methodName = "MethodInvocation(expression, receiver, meth, arguments, startPosition, length)"; //$NON-NLS-1$
		
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.entering(CLASS_NAME, methodName, new Object[] { expression, receiver, meth });
		}
		
		this.receiver = receiver;
		this.methodName = meth;
		// The array is copied, so later changes to the caller's array do not reach this node, but
		// the Expression elements themselves are shared.
		this.arguments = arguments.clone();
		receiver.setParent(this);
		for (int i = 0; i < arguments.length; i++)
			arguments[i].setParent(this);
		
		logger.exiting(CLASS_NAME, methodName);
	}

	public Token getMethodToken() {
		return this.methodName;
	}
	
	public int getMethodTokenStartPosition() {
		// Shifts the token's absolute start back by getRootLength(); the end position below is
		// shifted the same way.
		return getMethodToken().getStartPosition() - getRootLength();
	}
	
	public int getMethodTokenEndPosition() {
		return getMethodToken().getEndPosition() - getRootLength();
	}
	
	public Expression getReceiver() {
		return this.receiver;
	}

	public String getMethodName() {
		return this.methodName.getIdentifier();
	}

	public Expression[] getArguments() {

		// Returns a copy so callers cannot replace this node's arguments in place.
		return arguments.clone();
	}

	protected ArrayList getAllProblems() {

		// Merges the receiver's and each argument's problems into this node's own list and returns
		// that list.
		Expression[] args = getArguments();
		addProblems(receiver.getAllProblems());
		for (int i = 0; i < args.length; i++)
			addProblems(args[i].getAllProblems());

		return problems;
	}

	public Type getType() {

		/*
		 * It is later determined that since the type of the method invocation
		 * is not null then it is a valid method.
		 */

		final String GET = "get"; //$NON-NLS-1$

		// method is set only by validate, so the result is null before validation or after a
		// failed lookup.
		if (method == null)
			return null;

		// For a narrowed list, get(i) yields the schema element type rather than the declared
		// return type of get.
		if (method.getName().equals(GET) && narrowedXSDType != null)
			return narrowedXSDType;

		return method.getType();
	}
	
	public Type getPotentialType( Context context ) {
		
		// Filled only by setPotentialMethod, which is independent of validate.
		if ( potentialMethod == null ) {
			return null;
		} else {
			return potentialMethod.getType();
		}
	}

	public boolean prioritize() {

		// Only the arguments are prioritized; the receiver is left as is, and false is always
		// returned.
		for (int i = 0; i < arguments.length; i++) {
			Expression exp = arguments[i];
			exp.prioritize();
		}

		return false;
	}

	void accept0(ExpressionVisitor visitor) {

		// When the visitor declines the children, neither the receiver nor the arguments are
		// visited, but endVisit still runs.
		boolean visitChildren = visitor.visit(this);
		if (visitChildren) {
			receiver.accept(visitor);
			for (int i = 0; i < arguments.length; i++) {
				Expression exp = arguments[i];
				exp.accept(visitor);
			}
		}

		visitor.endVisit(this);

	}

	public boolean validate(Context context) {

		// A failing receiver stops validation without adding a problem here; any problem comes
		// from the receiver itself.
		if (!receiver.validate(context)) {

			return false;
		}

		Expression[] args = getArguments();

		for (int i = 0; i < args.length; i++) {

			// The first argument that fails is reported as a variable missing from the context,
			// spanning that argument, and validation stops there.
			if (!args[i].validate(context)) {

				Object[] problemArgs = new Object[1];
				problemArgs[0] = args[i].getExpressionString();

				addProblem(ProblemWrapper.variableNotInContext(args[i]
						.getStartPosition(), args[i].getEndPosition(),
						problemArgs));

				return false;
			}
		}
		
		// Resolution needs every argument type, so it can only run after all arguments have
		// validated.
		method = getMethod( context ); // save at resolution time

		if (method == null) { // error

			Object[] problemArgs = new Object[2];
			problemArgs[0] = methodName.getIdentifier();

			// The message names the receiver's type when it is known, and otherwise falls back to
			// a generic type label.
			if (receiver.getType() != null)
				problemArgs[1] = getReceiver().getType().getName();

			else
				problemArgs[1] = Messages.Problem__type;

			addProblem(ProblemWrapper.methodNotFound(getStartPosition(), 0,
					problemArgs));

			return false;
		}

		// Sets narrowedXSDType when the receiver is a multi-valued list field; this must happen
		// before the argument check below.
		getNarrowedType(context);

		final String ADD = "add"; //$NON-NLS-1$
		final String SET = "set"; //$NON-NLS-1$

		final String REMOVE_OBJECT = "removeObject"; //$NON-NLS-1$

		if ((method.getName().equals(ADD)) || (method.getName().equals(SET))
				|| ((method.getName().equals(REMOVE_OBJECT)) && narrowedXSDType != null)) {

			int parameterIndex = 0;

			// && binds tighter than ||, so set always checks argument 1, add checks argument 1
			// only with two arguments, and add(x) and removeObject(x) check argument 0; for
			// example, add(i, x) checks x.
			if (method.getName().equals(SET) || method.getName().equals(ADD)
					&& args.length == 2) {

				parameterIndex = 1;

			}

			/*
			 * The java.util.List has the capabilitiy to narrow a type based on
			 * its usage. It checks the add, removeObject, and set methods for setting
			 * the XSDType in the java.util.List object.
			 */
			if (narrowedXSDType != null)
				if (!narrowedXSDType.isAssignableBy(args[parameterIndex]
						.getType())) {

					Object[] errorMsgArgs = new Object[4];
					errorMsgArgs[0] = args[parameterIndex]
							.getExpressionString();
					errorMsgArgs[1] = narrowedXSDType.getName();
					errorMsgArgs[2] = args[parameterIndex].getType().getName();

					// Only the first three message slots are filled: the argument text, the
					// expected narrowed type name and the actual type name.
					addProblem(ProblemWrapper.incorrectParmType(0,
							getEndPosition(), errorMsgArgs));

					return false;
				}
		}

		// A remove call still validates successfully; it only gains a deprecation problem.
		addRemoveWarnings();

		return true;
	}
	
	public void setPotentialMethod(Context context) {
		
		this.potentialMethod = getPotentialMethod( context );
	}
	
	/**
	 * Mirrors getMethod but uses each expression's potential type, so a candidate method can still
	 * be found when full validation fails.
	 */
	private Method getPotentialMethod( Context context ) {
		
		final String methodName = "getPotentialMethod(context)"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Receiver = {0}, method name = {1}", new Object[] { receiver, this.methodName });//$NON-NLS-1$					
		}		

		Expression[] args = getArguments();
		
		Type[] parameterTypes = new Type[args.length];
		for (int i = 0; i < args.length; i++)
			parameterTypes[i] = args[i].getPotentialType( context );
		
		Type potentialType = receiver.getPotentialType( context );
		
		// Without a potential receiver type there is nothing to search, so the result is null.
		if ( potentialType == null) {
			logger.exiting(CLASS_NAME, methodName, null);
			return null;	
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Receiver potential type = {0}", potentialType);//$NON-NLS-1$
			
			for ( Type parmType : parameterTypes) {
				logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Parameter type = {0}", parmType);//$NON-NLS-1$
			}
		}
		
		Method potMethod = receiver.getPotentialType( context ).getMethod(this.methodName.getIdentifier(),
				parameterTypes, context);
		
		if ( potMethod != null ) {
			logger.exiting(CLASS_NAME, methodName, potMethod);
			return potMethod;
		}
		
		final String REMOVE_OBJECT = "removeObject"; //$NON-NLS-1$
		// Fallback for a single argument: when removeObject(x) does not match x's type, the lookup
		// is retried with the context's Object type as the parameter.
		if ("removeObject".equals(this.methodName.getIdentifier()) //$NON-NLS-1$
				&& parameterTypes.length == 1) {
			parameterTypes[0] = context.objectType();
			
			potMethod = receiver.getPotentialType( context ).getMethod(REMOVE_OBJECT, parameterTypes, context);
		}

		logger.exiting(CLASS_NAME, methodName, potMethod);
		return potMethod;
	}

	private Method getMethod(Context context ) {

		Expression[] args = getArguments();
		Type[] parameterTypes = new Type[args.length];
		for (int i = 0; i < args.length; i++)
			parameterTypes[i] = args[i].getType();

		// receiver.getType() is dereferenced directly here, so this relies on the receiver already
		// having a type.
		Method method = receiver.getType().getMethod(methodName.getIdentifier(),
				parameterTypes, context);
		if (method != null)
			return method;
		// for a single argument, fall back to removeObject with an Object parameter
		final String REMOVE_OBJECT = "removeObject"; //$NON-NLS-1$
		// For example, removeObject(s) with a String s that matches no overload is looked up again
		// as removeObject(Object).
		if ("removeObject".equals(this.methodName.getIdentifier()) //$NON-NLS-1$
				&& parameterTypes.length == 1) {
			parameterTypes[0] = context.objectType();
			method = receiver.getType().getMethod(REMOVE_OBJECT, parameterTypes, context);
		}
		
		return method;
		
	}

	/*
	 * This method's primary function is to narrow the type of the
	 * java.util.List. If the list is used as an attribute then it will try to
	 * narrow it to the type described in the schema.
	 */
	private void getNarrowedType(Context context) {

		boolean methodAllowsPrimitives = true;

		// Narrowing applies only when the receiver is a field access whose type is named
		// java.util.List.
		boolean receiverIsList = receiver.getType().getName().equals(
				"java.util.List"); //$NON-NLS-1$
		boolean isMemberAccess = receiver instanceof FieldAccessExpression;

		if (methodAllowsPrimitives) {
			if (receiverIsList && isMemberAccess) {

				FieldAccessExpression fae = (FieldAccessExpression) receiver;
				Type type = fae.getReceiver().getType();
				
				String fieldName = ((FieldAccessExpression) receiver)
						.getFieldName();
				// An anyAttribute list is given the XML Schema anySimpleType.
				if ("@xsd:anyAttribute".compareTo(fieldName) == 0) { //$NON-NLS-1$
					Type t = context.getXSDType("anySimpleType", //$NON-NLS-1$
							"http://www.w3.org/2001/XMLSchema"); //$NON-NLS-1$
					narrowedXSDType = (XSDType) t;
				} else if (type instanceof XSDType) {

					// The owner type's definition is cast to a complex type to list its fields, so
					// the owner is assumed to be complex.
					XSDType xsdType = (XSDType) type;
					XSDTypeDefinition xsdTypeDef = xsdType
							.getXSDTypeDefinition();

					/*
					 * According to the xsd tag the type of the java.util.List
					 * should hold.
					 */

					List attributes = XSDUtils
							.getBOFields((XSDComplexTypeDefinition) xsdTypeDef);

					XSDFeature elementOrAttribute = null;
					XSDFeature substGroupHead = null;
					Iterator iter = attributes.iterator();
					
					while (iter.hasNext() && elementOrAttribute == null) {

						XSDFeature currentFeature = (XSDFeature) iter.next();
						XSDFeature resolvedFeature = currentFeature;
						// References are resolved first so that the field name is compared with
						// the referenced declaration's name.
						if (resolvedFeature.isFeatureReference()) {
							resolvedFeature = currentFeature
							.getResolvedFeature();
						}
						if (fieldName.equals(resolvedFeature.getName())) {
							elementOrAttribute = currentFeature;
							// This break leaves the outer loop; the break in the
							// substitution-group loop leaves only the inner loop, and the outer
							// condition then ends the search.
							break;
						}
						// When an element does not match by name, the members of its substitution
						// group are searched, and the head is remembered for its occurrence limit.
						if (currentFeature instanceof XSDElementDeclaration) {
							XSDElementDeclaration elementDecl = (XSDElementDeclaration) currentFeature;
							List<XSDElementDeclaration> children = XSDUtils
									.getSubstitutableElements(elementDecl);
							Iterator iter2 = children.iterator();
							// get this substitution group's children
							while (iter2.hasNext()) {
								XSDElementDeclaration currentElement = (XSDElementDeclaration) iter2
										.next();
								resolvedFeature = currentElement
										.getResolvedFeature();
								if (fieldName.equals(resolvedFeature.getName())) {
									elementOrAttribute =  currentElement;
									substGroupHead = currentFeature;
									break;
								}

							}
						}
					}

					
					if (elementOrAttribute != null) {
						int maxOccurs;
						if(substGroupHead != null) {
							// The occurrence limit is taken from the substitution-group head,
							// because that is the declaration that appears in the owner's field
							// list.
							maxOccurs= XSDElementHelper.getMaxOccurs(substGroupHead);
						} else {
							maxOccurs= XSDElementHelper.getMaxOccurs(elementOrAttribute);
						}
						
						// -1 means unbounded; a field with maxOccurs 0 or 1 is single-valued, so
						// it is not narrowed and narrowedXSDType keeps its prior value.
						if ( maxOccurs != -1 && maxOccurs < 2 ) return;  
						XSDTypeDefinition narrowedType = XSDUtils
								.getResolvedType(elementOrAttribute.getResolvedFeature());
						String name = narrowedType.getName();
						String tns = narrowedType.getTargetNamespace();

						// An anonymous type has no name, so it is looked up under its display name
						// plus ";" and its XPath location, and its definition is attached to the
						// returned type.
						if (name == null) {

							name = XSDUtils.getDisplayName(narrowedType);

							narrowedXSDType = (XSDType) context
									.getXSDType(name
											+ ";" + XSDTypeImpl.getXPathLocation(narrowedType), narrowedType.getTargetNamespace()); //$NON-NLS-1$

							narrowedXSDType
									.setXSDTypeDefinition(narrowedType);
							return;
						}
						// A named type is looked up by its name and target namespace.
						narrowedXSDType = (XSDType) context.getXSDType(name,
								tns);
					}
				}
			}
		}
	}

	public Type getXSDListType() {

		boolean allowsPrimitives = true;

		// The same list-field test as in narrowing; the result is null for other receivers and
		// also before validate has run.
		boolean receiverIsList = receiver.getType().getName().equals(
				"java.util.List"); //$NON-NLS-1$
		boolean isMemberAccess = receiver instanceof FieldAccessExpression;

		if (allowsPrimitives) {
			if (receiverIsList && isMemberAccess) {

				return narrowedXSDType;
			}
		}
		return null;
	}

	private void addRemoveWarnings() {

		final String REMOVE = "remove"; //$NON-NLS-1$
		// Matches only the exact name remove, not removeObject.
		if (method.getName().equals(REMOVE)) {

			Object[] args = { REMOVE };
			addProblem(ProblemWrapper.deprecatedRemoveMethod(0,
					getEndPosition(), args));
		}
	}

	public Type getNarrowedType() {

		final String GET = "get"; //$NON-NLS-1$

		// Unlike getType, this returns null rather than the declared type unless the call is get
		// on a narrowed list.
		if (method == null)
			return null;

		if (method.getName().equals(GET) && narrowedXSDType != null)
			return narrowedXSDType;

		return null;
	}
}
