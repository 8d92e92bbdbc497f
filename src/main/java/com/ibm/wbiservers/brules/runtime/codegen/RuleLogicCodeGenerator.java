package com.ibm.wbiservers.brules.runtime.codegen;

import com.ibm.wbiservers.brules.br.core.parser.GenericExpressionParser;
import com.ibm.wbiservers.brules.br.core.parser.RuleLogicExpressionParser;
import com.ibm.wbiservers.brules.br.core.util.RuleSetContext;
import com.ibm.wbiservers.brules.cb.core.CBCoreUtil;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;
import com.ibm.wbiservers.brules.cb.core.model.impl.XSDTypeImpl;
import com.ibm.wbiservers.brules.runtime.codegen.templates.ErrorStubJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.InvokeDeclarationsJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.InvokeInputParmArrayInitJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.InvokeOutputParmArrayInitJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.InvokeTargetJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.RuleActionJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.RuleLogicJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.SMAPJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.SingleInputPossibleWrapperJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.SingleOutputPossibleWrapperJETTemplate;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.Reference;
import com.ibm.wbiservers.businessrule.model.brg.ReferencePortType;
import com.ibm.wbiservers.businessrule.model.brg.util.BRGResolverUtil;
import com.ibm.wbit.br.core.model.AbstractTemplate;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.InvokeInputExpression;
import com.ibm.wbit.br.core.model.InvokeOutputVariable;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.ibm.wbit.br.core.model.Variable;
import com.ibm.wbit.model.resolver.WSDLResolverUtil;
import com.ibm.wbit.model.resolver.XSDResolverUtil;
import com.ibm.wbit.model.utils.wsdl.WSDLUtils;
import com.ibm.websphere.logging.WsLevel;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.wst.wsdl.Operation;
import org.eclipse.wst.wsdl.Part;
import org.eclipse.wst.wsdl.PortType;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDTypeDefinition;

public abstract class RuleLogicCodeGenerator {
	
	static final public String COPYRIGHT = "Copyright IBM Corporation 2005, 2009.";
	
	/** Logger for trace and logging support */
	private final static String CLASS_NAME = RuleLogicCodeGenerator.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);
	
	protected static final String NEW_LINE = System.getProperty("line.separator");
	public final static String DATA_FACTORY_NAME = "iBMGenDataFactory";
	public final static String BO_COPY_SERVICE_VAR_NAME = "iBMGenBOCopyService";
	
	/** semicolon marks the end of a statement */
	protected static final String SEPARATOR = ";" + NEW_LINE;
	
	/** single tab space */
	protected static final String TAB = "\t";
	
	/** semicolon marks the end of a statement AND adds tab at the end */
	protected static final String SEPARATOR_WITH_TAB = SEPARATOR + TAB;
	
	/** The rule id constant */
	public final static String RULE_ID = "ruleID";

	
	/** The String we will use as the java variable name for the return value of a rule set method */
	public final static String RESULT_VARIABLE_NAME = "iBMGenResult";
	
	
	/** The String we will use as the java variable name for the wrapper we use for the return value
	 *  of a rule set method */
	public final static String RESULT_DATA_WRAPPER_NAME = TypeUtil.getWrapperName(RESULT_VARIABLE_NAME);

	/** The RuleLogic we are generating code for */
	private RuleLogic ruleLogic;

	/** Context used to resolve business object type names, expression types and type casts */
	private RuleSetContext context;
	
	/** Parser used to parse rule actions and transformations */
	protected GenericExpressionParser parser;
	
	/** Used to generate code for expressions */
	protected ExpressionGenerator expressionGenerator;
	
	/** target class name (i.e. class name after code gen) */
	private String targetClassName;
	
	/** target package name (i.e. package name after code gen) */
	private String targetPackageName;
	
	/** SMAPGenerator for this file being generated */
	public SMAPGenerator smapGenerator;

	/** Jet Templates used for code generation */
	public static final ErrorStubJETTemplate ERROR_STUB_JET_TEMPLATE = new ErrorStubJETTemplate();
	public static final RuleLogicJETTemplate RULE_LOGIC_JET_TEMPLATE = new RuleLogicJETTemplate();
	public static final SingleInputPossibleWrapperJETTemplate SINGLE_INPUT_POSSIBLE_WRAPPER_JET_TEMPLATE = new SingleInputPossibleWrapperJETTemplate();
	public static final SingleOutputPossibleWrapperJETTemplate SINGLE_OUTPUT_POSSIBLE_WRAPPER_JET_TEMPLATE = new SingleOutputPossibleWrapperJETTemplate();
	public static final InvokeDeclarationsJETTemplate INVOKE_DECLARATIONS_JET_TEMPLATE = new InvokeDeclarationsJETTemplate();
	public static final InvokeInputParmArrayInitJETTemplate INVOKE_INPUT_PARM_ARRAY_INIT_JET_TEMPLATE = new InvokeInputParmArrayInitJETTemplate();
	public static final InvokeOutputParmArrayInitJETTemplate INVOKE_OUTPUT_PARM_ARRAY_INIT_JET_TEMPLATE = new InvokeOutputParmArrayInitJETTemplate();
	public static final InvokeTargetJETTemplate INVOKE_TARGET_JET_TEMPLATE = new InvokeTargetJETTemplate();
	public static final RuleActionJETTemplate RULE_ACTION_JET_TEMPLATE = new RuleActionJETTemplate();
	public static final SMAPJETTemplate SMAP_JET_TEMPLATE = new SMAPJETTemplate();
		
	/** Fields representing the inputs to the interface corresponding to the RuleLogic we are 
	 *  generating code for */
	List<Field> inputFields;
	
	/** Used to store a unique alternative for the name of each of the fields that are inputs to the
	 *  interface corresponding to the RuleLogic we are generating code for in the event there is a
	 *  name collision/case insensitive issue for the original field name. */
	List<String> inputFieldsUniqueNames;
	
	/** Name/type wrappers for the inputs to the interface corresponding to the RuleLogic we are 
	 *  generating code for */
	List<Object> inputNameTypeWrappers;

	/** Fields representing the outputs to the interface corresponding to the RuleLogic we are 
	 *  generating code for */
	List<Field> outputFields;	

	/** Used to store a unique alternative for the name of each of the fields that are outputs to the
	 *  interface corresponding to the RuleLogic we are generating code for in the event there is a
	 *  name collision/case insensitive issue for the original field name. */
	List<String> outputFieldsUniqueNames;
	
	/** Name/type wrappers for the outputs to the interface corresponding to the RuleLogic we are 
	 *  generating code for */
	List<Object> outputNameTypeWrappers;
	
	/** Mapping of fields to their corresponding name/type wrappers */
	Map<Field, WSDLUtils.NameTypeWrapper> fieldsToNameTypeWrappers;

	/** Mapping of variable names to their corresponding java type names */
	private Map<String, String> variableNamesToJavaTypeNames;
	
	/** Constant used for "no name found for name/type wrapper" */
	private static final String UNKNOWN = "UnknownType";
	
	public String generatePackageDefinition() {
		String packageName = getTargetPackageName();
		// A null or empty package name produces no package statement, so the class is generated in
		// the default package.
		if ((packageName == null) || (packageName.length() == 0)) {
			return "";
		}
		
		return "package " + packageName + ";";
	}
	
	/**
	 * Gets the targetPackageName.
	 *
	 * @return Returns the targetPackageName.
	 */
	public String getTargetPackageName() {
		return targetPackageName;
	}
	
	public void generate(Resource resource, RuleLogic ruleLogic, RuntimeGenerationContext genContext ) throws CodeGenException { 
		final String methodName = "generate(Resource, RuleLogic, RuntimeGenerationContext)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.entering(CLASS_NAME, methodName, resource.getURI());
		}
		
		// if no RuleLogic just return without doing anything
		if (ruleLogic == null) {
			return;
		}

		this.ruleLogic = ruleLogic;
		// The context, parser, SMAP generator and expression generator are all rebuilt for each
		// RuleLogic. The JET templates read them back through this instance while generate() runs.
		context = new RuleSetContext(ruleLogic, null);
		parser = new RuleLogicExpressionParser(context);
		targetClassName = Util.getTargetClassName(resource, genContext);
		targetPackageName = Util.getTargetPackageName(resource, genContext);
		// The SMAP generator needs the final class name, so the target class name has to be
		// resolved before it is created.
		smapGenerator = new SMAPGenerator(resource, ruleLogic, targetClassName );
		expressionGenerator = new ExpressionGenerator(parser);
		// The expression generator shares this SMAP generator, so source-map lines for expressions
		// and for statements go into the same file.
		expressionGenerator.setSmapGenerator(smapGenerator);
		
		String javaFileName = targetClassName + ".java";
			
		// Load the interface info of the RuleLogic.
		loadInterface();

		String javaSource = generate();
		logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "javaSource = {0}", javaSource);
		
		String genLocation = genContext.getGenLocation(resource);
		logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "genLocation = {0}", genLocation);
		// The package path is built from the dotted package name. For example, package a.b under
		// location gen gives gen/a/b, and the file becomes gen/a/b/Cls.java.
		String packagePath = genLocation + "/" + targetPackageName.replace('.', '/');
		String generatedJavaFile = packagePath + "/" + javaFileName;
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "generatedJavaFile URI = {0}", generatedJavaFile);
		}
		
		URI relativeURI;
		try {
			relativeURI = new URI(generatedJavaFile);
		} catch (URISyntaxException e) {
			// A malformed path is turned into an unchecked exception instead of a
			// CodeGenException.
			throw new RuntimeException(e);
		}
		// The SMAP content is written only after the Java source has been generated, because lines
		// are added to the SMAP generator while the templates run.
		String smapContent = smapGenerator.writeSMAPFile();
		genContext.addFileToCompile(relativeURI, javaSource, targetClassName, smapContent); 
		
		logger.exiting(CLASS_NAME, methodName);
	}
	
	private String generate() {
		String source = RULE_LOGIC_JET_TEMPLATE.generate(this);
		return source;
	}

	/**
	 * Method used to generate the body of the class.
	 * This is overridden by subclasses to generate the class code
	 * 
	 * @return A string containing the generated body of the class
	 */
	public abstract String generateBody();
	
	
	/**
	 * Method used to load the interface definition for the RuleLogic.  This includes
	 * the input fields and output fields.  It is loaded into
	 * the inputFields and outputFields instance variables.
	 */
	private void loadInterface() {
		final String methodName = "loadInterface";
		logger.entering(CLASS_NAME, methodName);
		fieldsToNameTypeWrappers = new HashMap<Field, WSDLUtils.NameTypeWrapper>();
		Operation operation = getOperation();
		if (operation == null) {
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Operation is null.");
		} 
		else {
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Operation name = {0}.", operation.getName());
			loadInputs(operation);
			loadOutputs(operation);
		}
		
		// Both input and output wrappers go into one list, so names are made unique across inputs
		// and outputs together, not just within each group.
		List fieldNameTypeWrappers = new ArrayList(inputFields.size() + outputFields.size());
		fieldNameTypeWrappers.addAll(inputNameTypeWrappers); 
		fieldNameTypeWrappers.addAll(outputNameTypeWrappers);
 
		// The unique names come back in the same order as the combined list: all inputs first,
		// then all outputs. The two loops below depend on that order.
		List<String> fieldNames = CBCoreUtil.getUniqueFieldNames(fieldNameTypeWrappers);
		// A single running index splits the unique names. With 2 inputs and 3 outputs, entries
		// 0..1 go to the inputs and entries 2..4 go to the outputs.
		int fieldNamesIndex = 0;
		inputFieldsUniqueNames = new ArrayList<String>(inputNameTypeWrappers.size());
		for (int i = 0; i < inputNameTypeWrappers.size(); i++) {
			inputFieldsUniqueNames.add(fieldNames.get(fieldNamesIndex));
			fieldNamesIndex++;
		}
		outputFieldsUniqueNames = new ArrayList<String>(outputNameTypeWrappers.size());
		for (int i = 0; i < outputNameTypeWrappers.size(); i++) {
			outputFieldsUniqueNames.add(fieldNames.get(fieldNamesIndex));
			fieldNamesIndex++;
		}
		
		// This must run after the unique names are built, because each field is looked up in the
		// context by its unique name and not by the raw WSDL name.
		loadFields(inputNameTypeWrappers, inputFields, inputFieldsUniqueNames);
		loadFields(outputNameTypeWrappers, outputFields, outputFieldsUniqueNames);
			
		// This map is filled only by the generateDeclare* methods. It starts empty on every
		// generate call, so names from an earlier RuleLogic never carry over.
		variableNamesToJavaTypeNames = new HashMap<String, String>();
		
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Method used to load the inputs to an operation.  They are loaded into the
	 * inputNameTypeWrappers instance variable and inputFields is created to hold them.
	 * 
	 * @param operation The operation for which inputs are loaded
	 */
	private void loadInputs(Operation operation) {
		final String methodName = "loadInputs(operation)";
		logger.entering(CLASS_NAME, methodName, operation);
		inputNameTypeWrappers = WSDLUtils.getInputs(operation);
		inputFields = new ArrayList<Field>(inputNameTypeWrappers.size());
		logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * Method used to load the outputs for an operation.  They are loaded into the
	 * outputNameTypeWrappers instance variable and outputFields is created to hold them.
	 * 
	 * @param operation The operation for which the outputs will be loaded
	 */
	private void loadOutputs(Operation operation) {
		final String methodName = "loadOutputs(operation)";
		logger.entering(CLASS_NAME, methodName, operation);
		outputNameTypeWrappers = WSDLUtils.getOutputs(operation);
		outputFields = new ArrayList<Field>(outputNameTypeWrappers.size());
		logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * Method used to load the fields for an operation.   It is loaded into
	 * the fields list and fieldsToNameTypeWrappers Map.
	 * 
	 * @param nameTypeWrappers The name/type wrappers for which the fields will be loaded
	 * @param fields List containing the fields for the name/type wrappers
	 * @param fieldUniqueNames List containing the unique names for the fields. Needed 
	 *        in the event there is a name collision/case insensitive issue for the 
	 *        original field name. 
	 */
	private void loadFields(List<Object> nameTypeWrappers, List<Field> fields, List<String> fieldUniqueNames) {
		final String methodName = "loadFields";
		logger.entering(CLASS_NAME, methodName);
		Field field;
		for (int i = 0; i < nameTypeWrappers.size(); i++){
			WSDLUtils.NameTypeWrapper nameTypeWrapper = (WSDLUtils.NameTypeWrapper) nameTypeWrappers.get(i);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "nameTypeWrapper.getName = {0}", nameTypeWrapper.getName());
				logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "nameTypeWrapper.getTypeContainingEObject = {0}", nameTypeWrapper.getTypeContainingEObject());
			}
			// The i'th unique name belongs to the i'th wrapper, so fieldUniqueNames must have the
			// same size and order as nameTypeWrappers.
			String name = fieldUniqueNames.get(i);
			field = context.getField(name);
			if (logger.isLoggable(WsLevel.FINEST)) {
				// field.getType() is called here with no null check, so at FINEST level a field
				// the context cannot resolve fails at this point.
				logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "field = {0}, field type = {1}", new Object[]{field, field.getType()});
			}
			fields.add(field);
			// The map is keyed by the Field object, and generateDeclareOutputVariables later uses
			// it to get back the WSDL type holder for an output field.
			fieldsToNameTypeWrappers.put(field, nameTypeWrapper);
		}
		logger.exiting(CLASS_NAME, methodName);
	}	
	

	
	/**
	 * Method used to find the Operation for the interface corresponding to the
	 * RuleLogic we are processing.
	 * 
	 * @return returns the Operation
	 */
	private Operation getOperation() {
		final String methodName = "getOperation";
		logger.entering(CLASS_NAME, methodName);
		
		Object portQName = ruleLogic.getInterface().getPorttype();
		String operationName = ruleLogic.getInterface().getOperation();
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Port QName = {0} and operation name = {1}.", new Object[] {portQName, operationName});
		}

		PortType portType = WSDLResolverUtil.getPortType(portQName, ruleLogic);
		// the operation is looked up by name only
		String inputName = null;
		String outputName = null;
		Operation operation = (Operation) portType.getOperation(operationName, inputName, outputName);
		
		logger.exiting(CLASS_NAME, methodName, operation);
		return operation;
	}
	
	/**
	 * Returns the parser.
	 * @return GenericExpressionParser
	 */
	protected GenericExpressionParser getParser() {
		return parser;
	}

	/**
	 * Returns the ruleLogic.
	 * @return RuleLogic
	 */
	protected RuleLogic getRuleLogic() {
		return ruleLogic;
	}

	/**
	 * Helper method used to indent the code produced into string buffer.
	 * 
	 * @param buffer StringBuffer to which tabs are to be added in order to indent the code
	 * @param indentDepth The number of tabs to indent
	 */
	protected void indent(StringBuffer buffer, int indentDepth) {
		for (int i=0; i<indentDepth; i++) {
			buffer.append('\t');
		}
	}

	/**
	 * Method used to generate one parameter for each of the inputFields
	 * for the input parameters to the rule set method.
	 * Format is: Type1 fieldName1, Type2 fieldName2, ...
	 * 
	 * @return A String containing the generated parameters
	 */
	public String generateRuleSetParams() {
		return generateVarsFromFields(inputFields, inputFieldsUniqueNames, true, true);
	}

	/**
	 * Method used to generate the parameters for a template method call.  This
	 * method is important to use when the parameters to the real rule template method do
	 * not match positions with the reference template.
	 * 
	 * @param buffer StringBuffer to which the parameters are written
	 * @param template The reference template for the method call
	 * @param paramsVarName Name of the variable used to hold the array of parameters
	 * @param paramIndexOffset Offset to be added to the parameter index when accessing
	 *        array holding parameters
	 * @param parameterValueIndexToParameterIndexMapping array which maps from parameter index
	 *        (index of parameter value being generated) to the "actual" parameter index (i.e.
	 *        the index of the parameter in the template)
	 */
	public void generateTemplateMethodCallParameters(StringBuffer buffer, AbstractTemplate template, String paramsVarName, int paramIndexOffset, int[] parameterValueIndexToParameterIndexMapping) {
		EList parameters = template.getParameter();
		Variable parameter;
		String dataType;
		boolean finalCommaAdded = false;
		// Parameters follow the template's own order. The mapping array, when given, moves each
		// one to another slot in the runtime parameter array.
		for (int i=0; i < parameters.size(); i++) {
			parameter = (Variable) parameters.get(i);
			dataType = TypeUtil.getJavaTypeName(context, parameter);
			
			int index = i;
			if (parameterValueIndexToParameterIndexMapping != null) {
				index = parameterValueIndexToParameterIndexMapping[i];
			}
			
			// For example, with offset 2 and a mapping of i=0 to 1, the generated access is
			// params[3].
			String paramsAccessVarName = paramsVarName + "[" + (index+paramIndexOffset) + "]"; 
			buffer.append(TypeUtil.getStringToPrimitiveConversionCode(dataType, paramsAccessVarName));
			buffer.append(", "); 
			finalCommaAdded = true;
		}
		if (finalCommaAdded) {
			// This drops the trailing ", ". When the template has no parameters, nothing was added
			// and the buffer is left unchanged.
			buffer.setLength(buffer.length()-2);
		}
	}

	/**
	 * Method used to generate the parameters for a template method call.
	 * 
	 * @param buffer StringBuffer to which the parameters are written
	 * @param template The reference template for the method call
	 * @param paramsVarName Name of the variable used to hold the array of parameters
	 * @param paramIndexOffset Offset to be added to the parameter index when accessing
	 *        array holding parameters
	 */
	public void generateTemplateMethodCallParameters(StringBuffer buffer, AbstractTemplate template, String paramsVarName, int paramIndexOffset) {
		generateTemplateMethodCallParameters(buffer, template, paramsVarName, paramIndexOffset, null);
	}
	
	/**
	 * Method used to geneate variables from a list of variables.
	 * 
	 * @param varsList List containing the variables for which code will be generated
	 * @param forParamList If true variables will be added on one line separated by a comma (as in a method parameter list), otherwise they will be done on separate lines (which can be used for declaring a series of local variables)
	 * @param includeTypes If true the types of the variables will be included in the generated code
	 * 
	 * @return a String containing the generated code
	 */
	protected String generateVarsFromVariables(List<Variable> varsList, boolean forParamList, boolean includeTypes) {
		return generateVarsFromVariables(varsList, forParamList, includeTypes, false, null);
	}

	/**
	 * Method used to geneate variables from a list of variables.
	 * 
	 * @param varsList List containing the variables for which code will be generated
	 * @param forParamList If true variables will be added on one line separated by a comma (as in a method parameter list), otherwise they will be done on separate lines (which can be used for declaring a series of local variables)
	 * @param includeTypes If true the types of the variables will be included in the generated code
	 * @param useWrapperTypes If true java wrapper types will be used instead of java primitive types
	 * 
	 * @return a String containing the generated code
	 */
	protected String generateVarsFromVariables(List<Variable> varsList, boolean forParamList, boolean includeTypes, boolean useWrapperTypes) {
		return generateVarsFromVariables(varsList, forParamList, includeTypes, useWrapperTypes, null);
	}
	
	/**
	 * Method used to geneate variables from a list of variables.
	 * 
	 * @param varsList List containing the variables for which code will be generated
	 * @param forParamList If true variables will be added on one line separated by a comma (as in a method parameter list), otherwise they will be done on separate lines (which can be used for declaring a series of local variables)
	 * @param includeTypes If true the types of the variables will be included in the generated code
	 * @param useWrapperTypes If true java wrapper types will be used instead of java primitive types
     * @param accessSpecifiers If includedTypes is true, this is a list of Strings containing Java access specifiers such as "public", "protected", etc. The n'th accessSpecifier String will be added along with type information in front of the n'th element in the list of fields.
	 * 
	 * @return a String containing the generated code
	 */
	private String generateVarsFromVariables(List<Variable> varsList, boolean forParamList, boolean includeTypes, boolean useWrapperTypes, String[] accessSpecifiers) {
		StringBuffer result = new StringBuffer(100);
		String separator;
		if (forParamList) {
			separator = ", ";
		}
		else {
			separator = ";" + NEW_LINE + "\t";
		}
		Variable field;
		String typeName;
		String accessSpecifier;
		Iterator<Variable> variables = varsList.iterator();
		int index = 0;
		while (variables.hasNext()) {
			field = variables.next();
			if (includeTypes) {
				if (accessSpecifiers != null) {
					// accessSpecifiers is indexed by the same counter, so it needs at least one
					// entry for each variable. index advances only when a separator is added,
					// which happens after every variable except the last one in a parameter list.
					accessSpecifier = accessSpecifiers[index];
					result.append(accessSpecifier);
					result.append(' ');
				}
				typeName = TypeUtil.getJavaTypeName(context, field);
				if (useWrapperTypes) {
					typeName = TypeUtil.getWrapperType(typeName);
				}
				result.append(typeName);
				result.append(' ');
			}
			result.append(field.getVarName()); 
			// In a parameter list there is no separator after the last item. In declaration mode
			// every item ends with ";", a newline and a tab, including the last.
			if (!forParamList || variables.hasNext()) {
				result.append(separator);
				index++;
			}
		}
		return result.toString();
	}

	/**
	 * Method used to generate variables from a list of fields.  The <tt>fieldList</tt>
	 * and <tt>fieldUniqueNameList</tt>. The unique name list is used in the following
	 * way:
	 *    For(int i=0; i<fieldList.size(); i++) 
	 *        result += fieldList.get(i).getType() + " + fieldUniqueNameList.get(i);
	 * 
	 * @param fieldList List containing the variables for which code will be generated
	 * @param fieldUniqueNameList List containing a unique alternative for the name of each 
	 * 		  of the fields in <tt>fieldList</tt>
	 * @param forParamList If true variables will be added on one line separated by a comma (as in a method parameter list), otherwise they will be done on separate lines (which can be used for declaring a series of local variables)
	 * @param includeTypes If true the types of the variables will be included in the generated code
	 * 
	 * @return a String containing the generated code
	 */
	protected String generateVarsFromFields(List<Field> fieldsList, List<String> fieldUniqueNameList, boolean forParamList, boolean includeTypes) {
		return generateVarsFromFields(fieldsList, fieldUniqueNameList, forParamList, includeTypes, null);
	}


	/**
	 * Method used to generate variables from a list of fields.  The <tt>fieldList</tt>
	 * and <tt>fieldUniqueNameList</tt>. The unique name list is used in the following
	 * way:
	 *    For(int i=0; i<fieldList.size(); i++) 
	 *        result += fieldList.get(i).getType() + " + fieldUniqueNameList.get(i);
	 * 
	 * @param fieldList List containing the variables for which code will be generated
	 * @param fieldUniqueNameList List containing a unique alternative for the name of each 
	 * 		  of the fields in <tt>fieldList</tt>
	 * @param forParamList If true variables will be added on one line separated by a comma (as in a method parameter list), otherwise they will be done on separate lines (which can be used for declaring a series of local variables)
	 * @param includeTypes If true the types of the variables will be included in the generated code
	 * @param initialValues If not null, this should be a list containing for each field the initialization string for that field.  
	 * 
	 * @return a String containing the generated code
	 */
	protected String generateVarsFromFields(List<Field> fieldsList, List<String> fieldUniqueNameList, boolean forParamList, boolean includeTypes, List<String> initialValues) {
		StringBuffer result = new StringBuffer(100);
		String separator;
		if (forParamList) {
			separator = ", ";
		}
		else {
			separator = ";" + NEW_LINE + "\t";
		}
		Field field;
		String uniqueName;
		String initialValue;
		Iterator<Field> variables = fieldsList.iterator();
		Iterator<String> uniqueNames = fieldUniqueNameList.iterator();
		String typeName;
		int index = 0;
		while (variables.hasNext()) {
			field = variables.next();
			// A null field is skipped without using a unique name. The uniqueNames iterator then
			// falls one step behind, and any later field gets the name meant for the skipped one.
			if (field == null) {
				continue;
			}
			// In declaration mode each field is declared as a protected member of the generated
			// class.
			if (!forParamList) {
			    result.append("protected ");
			}
			if (includeTypes) {
				typeName = TypeUtil.getJavaTypeName(context, field);
				result.append(typeName);
				result.append(' ');
			}
			uniqueName = uniqueNames.next();
			// The unique name has characters changed by replaceDodgyCharacters so it can be used
			// as a Java identifier. Other places that refer to the same variable apply the same
			// change.
			result.append(com.ibm.wbiservers.common.helper.Util.replaceDodgyCharacters(uniqueName)); 
			if (initialValues != null) {
				// initialValues is indexed by the count of fields written so far, not by list
				// position. It lines up with fieldsList only when no field was skipped.
				initialValue = initialValues.get(index);
				if (initialValue != null) {
					result.append(" = " + initialValue);
				}
			}
			index++;
			// A trailing separator is added after every item except the last one in a parameter
			// list.
			if (!forParamList || variables.hasNext()) {
				result.append(separator); 
			}
		}
		return result.toString();
	}

	/**
	 * Method used to generate data wrappers from a list of fields.
	 * 
	 * @param fieldList List containing for which wrappers will be generated
	 * @param fieldUniqueNameList List containing a unique alternative for the name of each 
	 * 		  of the fields in <tt>fieldList</tt>
	 * @param includeInitialization If true includes generated code to initialize the wrappers
	 * 
	 * @return a String containing the generated code
	 */
	private String generateDataWrappersFromFields(List<Field> fieldsList, List<String> fieldUniqueNameList, boolean includeInitialization) {
		StringBuffer result = new StringBuffer(100);
		Field field;
		String wrapperTypeName;
		String wrapperName;
		String fieldName;
		Iterator<Field> variables = fieldsList.iterator();
		Iterator<String> uniqueNames = fieldUniqueNameList.iterator();
		int index = -1;
		while (variables.hasNext()) {
			index++;
			field = variables.next();
		    // The unique name is taken before the null check, so unlike generateVarsFromFields the
		    // names stay in step with fieldsList when a field is null.
		    fieldName = uniqueNames.next();
			if (field == null) {
				continue;
			}			
			wrapperTypeName = TypeUtil.getDataWrapperTypeName(context, field.getType());
			// A wrapper type name ending in ".null" means no specific wrapper was found. It
			// becomes DataWrapperJavaObject in the same package; for example, "p.null" becomes
			// "p.DataWrapperJavaObject".
			if (wrapperTypeName.endsWith(".null")) {
				wrapperTypeName = wrapperTypeName.substring(0, wrapperTypeName.length()-"null".length()) + "DataWrapperJavaObject";
			}
			wrapperName = TypeUtil.getWrapperName(fieldName);
			result.append(generateDataWrapperDeclaration(wrapperTypeName, wrapperName, true));
			if (includeInitialization) {   
				// Business object wrappers also get the XSD target namespace and type name of the
				// field, so the runtime wrapper knows which type to build.
				if (wrapperTypeName.equals("com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperDataObject")) {
					// This assumes that any field whose wrapper is DataWrapperDataObject has an
					// XSDType as its type. Otherwise the cast fails.
					XSDTypeDefinition fieldXSDTypeDef = ((XSDType) field.getType()).getXSDTypeDefinition();
					result.append(generateDataWrapperInitialization(wrapperTypeName, fieldName, fieldXSDTypeDef.getTargetNamespace(),fieldXSDTypeDef.getName()));
				} else {
					result.append(generateDataWrapperInitialization(wrapperTypeName, fieldName, null, null));
				}
			}
			result.append(SEPARATOR_WITH_TAB);
		}
		
		return result.toString();
	}

	/**
	 * Method used to generate data wrappers from a list of vars.
	 * 
	 * @param varList List containing for which wrappers will be generated
	 * @param useWrapperTypeInsteadOfPrimitiveType If true type "java.lang.Integer" will be used in the wrapper instead of type 
	 *                 "int" when type is a primitive type
	 * @param includePrivate If true private will be added in front of the wrapper declaration
	 * 
	 * @return a String containing the generated code
	 */
	protected String generateDataWrappersFromVariables(List<Variable> varList, boolean useWrapperTypeInsteadOfPrimitiveType, boolean includePrivate) {
		StringBuffer result = new StringBuffer(100);
		Variable var;
		String wrapperTypeName;
		String javaTypeNameOfVar;
		String wrapperName;
		Iterator<Variable> variables = varList.iterator();
		while (variables.hasNext()) { 
			var = variables.next();
			if (var == null) {
				continue;
			}
			javaTypeNameOfVar = TypeUtil.getJavaTypeName(context, var);
			// Local variables of primitive types are declared with their wrapper classes, so the
			// data wrapper type is looked up from the fully qualified wrapper class name, such as
			// java.lang.Integer.
			if (useWrapperTypeInsteadOfPrimitiveType && TypeUtil.isJavaPrimitiveType(javaTypeNameOfVar)) {
				javaTypeNameOfVar = TypeUtil.getWrapperType(javaTypeNameOfVar);
				if (!javaTypeNameOfVar.startsWith("java.lang.")) {
					javaTypeNameOfVar = "java.lang." + javaTypeNameOfVar;
				}
			}
			wrapperTypeName = TypeUtil.getDataWrapperTypeName(context, javaTypeNameOfVar);
			wrapperName = TypeUtil.getWrapperName(var.getVarName());
			result.append(generateDataWrapperDeclaration(wrapperTypeName, wrapperName, includePrivate));
			if (wrapperTypeName.equals("com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperDataObject")) {
				// For a business object, the namespace and local part come from the variable's
				// declared type QName and not from a resolved XSD definition.
				Object varTypeQName = var.getDataType();
				String varTypeName = XMLTypeUtil.getQNameLocalPart(varTypeQName);
				String varTypeNamespace = XMLTypeUtil.getQNameNamespaceURI(varTypeQName);
				result.append(generateDataWrapperInitialization(wrapperTypeName, var.getVarName(), varTypeNamespace,varTypeName));
			} else {
				result.append(generateDataWrapperInitialization(wrapperTypeName, var.getVarName(), null, null));
			}
			result.append(SEPARATOR_WITH_TAB);
		}
		
		return result.toString();
	}

	/**
	 * Method used to generate a data wrapper declaration.
	 * @param wrapperTypeName The data wrapper type name.
	 * @param wrapperName  The data wrapper name.
	 * @param includePrivate If true private will be added in front of the wrapper declaration
	 * @return The generated declaration.
	 */
	protected String generateDataWrapperDeclaration(String wrapperTypeName, String wrapperName, boolean includePrivate) {
		StringBuffer result = new StringBuffer(50);
		if (includePrivate) {
		    result.append("private ");
		}
		result.append(wrapperTypeName);
		result.append(" ");
		result.append(wrapperName);
		
		return result.toString();
	}
	
	/**
	 * Method used to generate a data wrapper initialization.
	 * @param wrapperTypeName The data wrapper type name.
	 * @param fieldName  The data wrapper name.
	 * @param xsdTypeTNS thetarget namespace of the data wrapper for the xsd type
	 * @param xsdTypeName the name of the data wrapper for the xsd type
	 * @return The generated declaration.
	 */
	protected String generateDataWrapperInitialization(String wrapperTypeName, String fieldName, String xsdTypeTNS, String xsdTypeName) {
		StringBuffer result = new StringBuffer(50);
		result.append(" = ");
		// A wrapper of type Object is set to null instead of being constructed.
		if (wrapperTypeName.equals("Object")) {
			result.append("null");
			 
		}
		else {
			result.append("new ");
			result.append(wrapperTypeName);
			result.append("(");
			result.append(fieldName);
			// The generated constructor gets the variable, its name as a string literal and this.
			// For example, a field x becomes new W(x, "x", this), and a namespace and type name
			// are appended for business objects.
			result.append(", \"");
			result.append(fieldName);
			if (xsdTypeTNS==null) {
				result.append("\", this)");
			} else {
				result.append("\", this, \"");
				result.append(xsdTypeTNS);
				result.append("\", \"");
				result.append(xsdTypeName);
				result.append("\")");
			}
		}
	
		return result.toString();
	}
	
	/**
	 * Method used to generate a series of statements to take the output values from the 
	 * rule logic and set them into the commonj.sdo.DataObject
	 * caller is responsible for ensuring proper indentation, for the proper declaration of
	 * any contained variables, and for the proper marshalling into a DataObject as
	 * required by the semantics of the item being called.
	 * 
	 * @param indentDepth The number of tabs to indent
	 * 
	 * @return a String containing the generated code
	 */
	public String generateCollectOutput(int indentDepth) {
		StringBuffer result = new StringBuffer(200);
		Field output;
		String outputName;
		Type type;
		
		// first copy the wrapped values back into the output variables
	    if (outputFields.size() > 0) {
	    	Iterator<Field> outputs = outputFields.iterator();
	    	Iterator<String> outputUniqueNames = outputFieldsUniqueNames.iterator();
	    	String javaTypeName;
	    	while (outputs.hasNext()) {
	    		output = outputs.next();
	    		javaTypeName = TypeUtil.getJavaTypeName(context, output);
	    		type = output.getType();
	    		// data objects are passed by reference so no need to get the value out.
	    		if ( javaTypeName.equals("DataObject") || javaTypeName.equals("commonj.sdo.DataObject") ) {
	    			outputUniqueNames.next();
	    		}
	    		else {
	    		   	indent(result, indentDepth);
	    			outputName = outputUniqueNames.next();
	        		result.append(outputName + " = " + TypeUtil.getWrapperName(outputName));
	        		result.append("." + TypeUtil.getDataWrapperGetMethod(context, type));
					result.append("()" + SEPARATOR);
	    		}
	    	}
	    }	
		
		// now copy outputs to the result variable as appropriate
	    if (outputFields.size() == 0) { 
			result.append("iBMGenResult = null" + SEPARATOR);
		}
		else if (outputFields.size() == 1) {
 			// outputs are in the order given by the operation, which is why position 0 is the only
 			// output here and why resultDO.set below uses the same index.
 			output = outputFields.get(0);
 			if (output != null) {
	            ArrayList<Object> arguments = new ArrayList<Object>(4);
	            arguments.add(this); 
	            arguments.add("outputValueForSetMethod");
	            arguments.add("unwrappedOutputValue");
	            arguments.add("outputTypeIsDataObject");
	            arguments.add("outputTypeIsAnyType");
	            String outputValueForSetMethod = null;
	            String javaTypeName = TypeUtil.getJavaTypeName(context, output);
	            outputName = outputFieldsUniqueNames.get(0);
	            
	            if (TypeUtil.isJavaPrimitiveType(javaTypeName)) {
	            	String wrapperType = TypeUtil.getWrapperType(javaTypeName);
	            	// A primitive output is boxed before it is passed on. For example, an int
	            	// total becomes new Integer(total).
	            	outputValueForSetMethod = "new " + wrapperType + "(" + outputName + ")";	
	            }
	            else {
	            	outputValueForSetMethod = outputName;
	            }

	            arguments.set(1, outputValueForSetMethod);
	            // Positions 1 and 2 of the template arguments get the same expression. The first
	            // element of the list is always this generator.
	            arguments.set(2, outputValueForSetMethod);
	            arguments.set(3, TypeUtil.isDataObjectType(javaTypeName));
	            arguments.set(4, new Boolean(output.getType().isXSDAnyType()));
	            
	        	result.append(NEW_LINE);
	            result.append(SINGLE_OUTPUT_POSSIBLE_WRAPPER_JET_TEMPLATE.generate(arguments));
 			}
		}
	    else {
		    // The RuleLogic has more than 1 output so set the outputs into a commonj.sdo.DataObject
			result.append("commonj.sdo.DataObject resultDO = com.ibm.websphere.sca.sdo.DataFactory.INSTANCE.create(opType.getOutputType())");
			result.append(SEPARATOR);
			indent(result, indentDepth);
	    	Iterator<Field> outputs = outputFields.iterator();
			int outputFieldIndex = 0;
			String javaTypeName;
	    	boolean outputTypeIsDataObject;
	    	String outputValueCopyVarName;
			while (outputs.hasNext()) {
				output = outputs.next();
	    		javaTypeName = TypeUtil.getJavaTypeName(context, output);
	    		outputName = outputFieldsUniqueNames.get(outputFieldIndex);
	    		outputTypeIsDataObject = TypeUtil.isDataObjectType(javaTypeName);
	    		outputValueCopyVarName = null;
	    		// Business object outputs are copied with copyBO before they go into the result,
	    		// so the result holds its own copy and not the rule's working object.
	    		if (outputTypeIsDataObject) {
	    			outputValueCopyVarName = "outputValueCopy" + outputFieldIndex;
	    			result.append("commonj.sdo.DataObject ");
	    			result.append(outputValueCopyVarName);
	    			result.append(" = copyBO(");
	    			result.append(outputName);
	    			result.append(")");
	    			result.append(SEPARATOR);
					indent(result, indentDepth);				
	    		}
				// Outputs of XSD anyType use a helper call instead of a typed resultDO.set.
				if (output.getType().isXSDAnyType()) { // output value is of type AnyType
			    	result.append("setValueIntoAnyTypeOutputField(resultDO, ");
			    	result.append(outputFieldIndex);
			    	result.append(", ");
			    	result.append(outputName);
	    		} else {
					result.append("resultDO.set(");
					result.append(outputFieldIndex);
			    	result.append(", ");
			    	if (outputTypeIsDataObject) {
			    		result.append(outputValueCopyVarName);
			    	}
			    	else if (TypeUtil.isJavaPrimitiveType(javaTypeName)) {
			        	String wrapperType = TypeUtil.getWrapperType(javaTypeName);
			        	result.append("new ");
			        	result.append(wrapperType);
			        	result.append("(" + outputName + ")");	
			    	}
			    	else {
			    		result.append(outputName);
			    	}	
				}
				
				result.append(")" + SEPARATOR);
				indent(result, indentDepth);
				// The property index on resultDO goes up together with outputFieldIndex, so
				// outputFieldsUniqueNames must be in the same order as the output type's
				// properties.
				outputFieldIndex++;
			}
			
	    	result.append("iBMGenResult = resultDO" + SEPARATOR);	
	    }
	    
		return result.toString();
	}

	/**
	 * Replaces the first occurrence of <tt>replace</tt> at or after the given index in the
	 * given String buffer with the replacement
	 * 
	 * @return Index of the replaced occurrence plus the length of <tt>replace</tt>
	 */ 
	protected int replace(StringBuffer buffer, int index, String replace, String replacement) {
		// If replace is not found, indexOf returns -1 and the replace call below throws, so
		// callers must make sure the text is there.
		int newIndex = buffer.indexOf(replace, index);
		buffer.replace(newIndex, newIndex + replace.length(), replacement);
		return newIndex + replace.length();
	}
	
	/**
	 * Returns generated java code for declaring the interface input variables of the business rule.
	 * For example: "protected String name;\n protected String age"
	 */
	
	public String generateDeclareInputVariables() {
		final String methodName = "generateDeclareInputVariables";
		logger.entering(CLASS_NAME, methodName);
		int size = inputFields.size();
		String javaTypeName;
		Field field;
		for (int i = 0; i < size; i++) {
			field = inputFields.get(i);
			if (field == null) {
				continue;
			}
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Processing field {0} of type {1}", new Object[] {field, field.getType()});
			}
			javaTypeName = TypeUtil.getJavaTypeName(context, field);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Generating input variable for field {0}, java type name = {1}.", new Object[] {field.getName(), javaTypeName});
			}
			// inputFieldsUniqueNames is read at position i, while a null field at that position is
			// skipped.
			variableNamesToJavaTypeNames.put(inputFieldsUniqueNames.get(i), javaTypeName);
		}
		
		// Input wrappers are declared without an initializer. generateInitializeInputVariables
		// assigns them once the input values are known.
		String result = generateVarsFromFields(inputFields, inputFieldsUniqueNames, false, true) + generateDataWrappersFromFields(inputFields, inputFieldsUniqueNames, false);
		logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}

	/**
	 * Returns generated java code for declaring the interface output variables of the business rule.
	 * For example: "protected String name;\n protected String age"
	 * 
	 * Output variables of a DataObject type are initialized with a newly created business object.
	 */
	public String generateDeclareOutputVariables() {
		
		final String methodName = "generateDeclareOutputVariables";
		logger.entering(CLASS_NAME, methodName);

        String javaTypeName;
        Field field;
        
        int outputFieldsCount = outputFields.size();
        List<String> initialValues = new ArrayList<String>(outputFieldsCount);
				
		for (int i = 0; i < outputFieldsCount; i++) {
			field = outputFields.get(i);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Processing field {0} of type {1}", new Object[] {field, field.getType()});
			}
			javaTypeName = TypeUtil.getJavaTypeName(context, field);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Generating output variable for field {0}, java type name = {1}.", new Object[] {field.getName(), javaTypeName});
			}
			String initialValue = null;
			// A DataObject output starts out as a newly created business object, so rules can set
			// its properties without checking for null first.
			if (javaTypeIsDataObject(javaTypeName)) {
				WSDLUtils.NameTypeWrapper nameTypeWrapper = fieldsToNameTypeWrappers.get(field);
                
                EObject typeContainingEObject = nameTypeWrapper.getTypeContainingEObject();
                XSDTypeDefinition typeDefinition = null;

                if (typeContainingEObject instanceof XSDElementDeclaration) {
                    XSDElementDeclaration elementDeclaration = (XSDElementDeclaration) typeContainingEObject;
                    typeDefinition = elementDeclaration.getTypeDefinition();
                    if (typeDefinition == null) {
                        // An element that has no type of its own, such as a reference to another
                        // element, is followed to its resolved declaration to find the type.
                        elementDeclaration = elementDeclaration.getResolvedElementDeclaration();
                        typeDefinition = elementDeclaration.getTypeDefinition();
                    }
                } else {
                    // Anything that is not an element declaration is taken to be a WSDL Part. Any
                    // other holder fails on this cast.
                    Part part = (Part) typeContainingEObject;
                    typeDefinition = part.getTypeDefinition();                  
                }
                
                String targetNamespace = typeDefinition.getTargetNamespace();
                String name = typeDefinition.getName();                 
                
				// When the schema type has no name or is the UNKNOWN placeholder (for example an
				// anonymous type), the name is taken from the wrapper, and after that from the
				// field's type.
				if (name == null || name.equals(UNKNOWN)) {
					name = getTypeName(nameTypeWrapper);
				}

				if (name == null) {
					name = field.getType().getName();				// fall back to the field's type name
				}
				
				// For example, a type named Cust in namespace urn:x gives createBO("urn:x",
				// "Cust"). A null namespace is written as the text "null".
				initialValue = "createBO(\"" + targetNamespace + "\", \"" + name + "\")";
			}
			
			initialValues.add(initialValue);
			variableNamesToJavaTypeNames.put(outputFieldsUniqueNames.get(i), javaTypeName);
		}
			
		String returnVal = generateVarsFromFields(outputFields, outputFieldsUniqueNames, false, true, initialValues);
		// Output wrappers, unlike input wrappers, are initialized where they are declared, because
		// output values already exist at that point.
		returnVal += generateDataWrappersFromFields(outputFields, outputFieldsUniqueNames, true);
	
		logger.exiting(CLASS_NAME, methodName, returnVal);
		
		return returnVal;
	}
	
	private static String getTypeName(WSDLUtils.NameTypeWrapper wrapper) {
		Object typeObject = wrapper.getTypeContainingEObject();
		String typeName = wrapper.getTypeName();
		if (typeObject instanceof Part) {
			if (typeName != null) {
				return typeName;
			}
		} else if (typeObject instanceof XSDTypeDefinition) { 
			if (typeName == null || typeName.equals(UNKNOWN)) {
				typeName = ((XSDTypeDefinition) typeObject).getName();
			}
			return typeName;			
		} else if (typeObject instanceof XSDElementDeclaration) {
			if (typeName == null || typeName.equals(UNKNOWN)) {
				typeName = ((XSDElementDeclaration) typeObject).getName();
			}
			return typeName;
		} else if (typeObject instanceof XSDComplexTypeDefinition) {
			if (typeName == null || typeName.equals(UNKNOWN)) {
				typeName = ((XSDComplexTypeDefinition) typeObject).getName();
			}
			return typeName;
		}
		// Part holders with no wrapper type name, and any holder of another kind, return null. The
		// caller then falls back to another name.
		return null;
	}
	
	private boolean javaTypeIsDataObject(String javaTypeName) {
		return javaTypeName.equals("DataObject") || javaTypeName.equals("commonj.sdo.DataObject");
	}
	
	/**
	 * Returns generated java code for declaring the local variables of the business rule.
	 * For example: "protected String name;\n protected String age"
	 */
	public String generateDeclareLocalVariables() {
		final String methodName = "generateDeclareLocalVariables";
		logger.entering(CLASS_NAME, methodName);

		StringBuffer result = new StringBuffer(100);
		EList localVariables = getRuleLogic().getLocal();
		String typeName;
		String varName;
		// The initializer is reset on every path below, so a value never carries over from an
		// earlier variable.
		String initializer = "";
		Variable variable;
		Iterator<Variable> it = localVariables.iterator();
		while ( it.hasNext()) {
			variable = it.next();
			Object variableQName = variable.getDataTypeQName();
			String qNameLocalPart = XMLTypeUtil.getQNameLocalPart(variableQName);
			String qNameNamespace = XMLTypeUtil.getQNameNamespaceURI(variableQName);
			typeName = TypeUtil.getJavaTypeName(context, variable);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Generating local variable {0}, java type name = {1}.", new Object[] {variable.getVarName(), typeName});
			}
			
			if ( javaTypeIsDataObject(typeName)) {
				// Create local BOs by type if the type can be resolved and the variable is not
				// a global element, otherwise create them by element
				XSDTypeDefinition typeDef = XSDResolverUtil.getXSDTypeDefinition(variableQName, getRuleLogic());
				// Global elements are always created by element. Otherwise a variable is created
				// by type when its type resolves, and by element when it does not.
				if ((typeDef != null) && (variable.isGlobalElement() == false)){
					//create with type
					initializer = " = " + DATA_FACTORY_NAME + ".create(\"" + qNameNamespace + "\", \"" + qNameLocalPart +"\")";
				}
				else {
					//create with element
					initializer = " = " + DATA_FACTORY_NAME + ".createByElement(\"" + qNameNamespace + "\", \"" + qNameLocalPart +"\")";
				}
			}
			else {
				initializer = "";
			}
			
			// Primitive types are declared using their wrapper types
			if ( TypeUtil.isJavaPrimitiveType(typeName)) {
				typeName = TypeUtil.getWrapperType(typeName);
			}
			result.append('\t');
			result.append("protected ");
			result.append(typeName);
			result.append(' ');
			varName = variable.getVarName();
			result.append(varName);
			result.append(initializer);
			result.append(SEPARATOR);
			// The map records the declared type, which is the wrapper class for primitive locals
			// and not the primitive itself.
			variableNamesToJavaTypeNames.put(varName, typeName);
		}
		
		// The useWrapperTypeInsteadOfPrimitiveType argument is true here to match the boxed
		// declarations made above.
		result.append(generateDataWrappersFromVariables(localVariables, true, true));
		
		String resultStr = result.toString();
		logger.exiting(CLASS_NAME, "generateDeclareLocalVariables", resultStr);
		return resultStr;
	}
	
	/**
	 * Returns generated java code for initializing the business rule logic's interface input variables
	 * from input parameter (inputObject) of generated class.
	 * 
	 * inputObject parameter is of type Object which may be of primitive java types such as String, Integer 
	 * or be complex SDO/JavaObject type.
	 */
	public String generateInitializeInputVariables(int indentDepth) {
		final String methodName = "generateInitializeInputVariables";
		logger.entering(CLASS_NAME, methodName);
		
		StringBuffer result = new StringBuffer(200);
		// With one input, inputObject holds the value itself. With more than one, it is a
		// DataObject whose properties are read by index. With no inputs, no code is produced.
		if (inputFields.size() == 1) {
			// if only one input field it will be the value of inputObject and not be within a DataObject
			Field input = inputFields.get(0);
			if (input != null) {
	            ArrayList<Object> arguments = new ArrayList<Object>(4);
	            arguments.add(this);
	            arguments.add("inputFieldName");
	            arguments.add("dataObjectGetMethodCall");
	            arguments.add("dataObjectFieldCast");
	            arguments.add("getInputValueExpression");
	            
	            String inputName = inputFieldsUniqueNames.get(0);
	            arguments.set(1, inputName);
	            
	            String dataObjectGetMethod = TypeUtil.getDataObjectGetMethod(context, input, 0);
	            arguments.set(2, dataObjectGetMethod);
	            
	            String dataObjectFieldCast = null;
	            String javaTypeName = TypeUtil.getJavaTypeName(context, input);
	            String typeForCast = TypeUtil.getTypeForCast(input.getType(), context);
	            
	            // A cast is added only when the getter's return type needs one and the target type
	            // is more specific than Object.
	            if (TypeUtil.needToCast(javaTypeName, dataObjectGetMethod) && !typeForCast.equals("Object") && !typeForCast.equals("java.lang.Object")) {
	            	dataObjectFieldCast = "(" + typeForCast + ")";
	            }
	            else {
	            	dataObjectFieldCast = "";
	            }
	            
	            arguments.set(3, dataObjectFieldCast);

	            // For a java primitive type the inputObject is unwrapped with the value method,
	            // otherwise it is cast to the java object type if needed.
	            String getInputValueExpression = null;
	            if (TypeUtil.isJavaPrimitiveType(javaTypeName)) {
	            	String wrapperType = TypeUtil.getWrapperType(javaTypeName);
	            	String valueMethod = TypeUtil.getValueMethod(javaTypeName);
	            	// For example, an int input gives ((Integer) inputObject).intValue(), using
	            	// the wrapper and value method for that primitive.
	            	getInputValueExpression = "((" + wrapperType + ") inputObject)." + valueMethod + "()";
	            }
	            else if (!typeForCast.equals("Object") && !typeForCast.equals("java.lang.Object")) {
	            	getInputValueExpression = "(" + typeForCast + ") inputObject";
	            }	
	            else {
	            	getInputValueExpression = "inputObject";
	            }

	            arguments.set(4, getInputValueExpression);

	            result.append(NEW_LINE);
	            result.append(SINGLE_INPUT_POSSIBLE_WRAPPER_JET_TEMPLATE.generate(arguments));
				indent(result, indentDepth);
				String wrapperTypeName = TypeUtil.getDataWrapperTypeName(context, input.getType());
				String wrapperName = TypeUtil.getWrapperName(inputName);
				result.append(wrapperName);
				
				if (wrapperTypeName.equals("com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperDataObject")) {
					XSDTypeDefinition fieldXSDTypeDef = ((XSDType) input.getType()).getXSDTypeDefinition();
					result.append(generateDataWrapperInitialization(wrapperTypeName, inputName, fieldXSDTypeDef.getTargetNamespace(), fieldXSDTypeDef.getName()));
				} else {
					result.append(generateDataWrapperInitialization(wrapperTypeName, inputName, null, null));
				}
				
				result.append(SEPARATOR);
			}
		}
		else if (inputFields.size() > 1) {
		    // Since inputObject must be of type Object due to interface of Method we must cast it and then process the
		    // input fields.
			result.append("commonj.sdo.DataObject inputDataObject = (commonj.sdo.DataObject) inputObject");
			result.append(SEPARATOR);
			indent(result, indentDepth);
	    	Iterator<Field> inputs = inputFields.iterator();
			Iterator<String> inputUniqueNames = inputFieldsUniqueNames.iterator();
	    	Field input;
	    	String inputName;
	    	String javaTypeName;
	    	String dataObjectGetMethod;
	    	String dataObjectFieldCast;
			int fieldIndex = 0;
			while (inputs.hasNext()) {
				input = inputs.next();
				inputName = inputUniqueNames.next();
				result.append("this."+com.ibm.wbiservers.common.helper.Util.replaceDodgyCharacters(inputName)+" = ");
	    		javaTypeName = TypeUtil.getJavaTypeName(context, input);
	    		// Since we dont cast primitive java types we don't need to do it here.
	        	if (!TypeUtil.isJavaPrimitiveType(javaTypeName)) {
	        		dataObjectFieldCast = TypeUtil.getTypeForCast(input.getType(), context);
		            result.append("(" + dataObjectFieldCast + ") ");
	        	}
	        	result.append("inputDataObject.");
				// fieldIndex is the property index in inputDataObject, so the input fields must be
				// in the same order as the properties of the operation's input type.
				dataObjectGetMethod = TypeUtil.getDataObjectGetMethod(context, input, fieldIndex);
				result.append(dataObjectGetMethod);
				result.append(SEPARATOR);
				indent(result, indentDepth);
				String wrapperTypeName = TypeUtil.getDataWrapperTypeName(context, input.getType());
				String wrapperName = TypeUtil.getWrapperName(inputName);
				result.append(wrapperName);
				// If an input field is a BO, its wrapper is initialized with the namespace and name of its XSD type
				if (wrapperTypeName.equals("com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperDataObject")) {
					XSDTypeDefinition fieldXSDTypeDef = ((XSDType) input.getType()).getXSDTypeDefinition();
					result.append(generateDataWrapperInitialization(wrapperTypeName, inputName, fieldXSDTypeDef.getTargetNamespace(), fieldXSDTypeDef.getName()));
				} else {
					// Only this branch applies replaceDodgyCharacters to the name passed to the
					// wrapper constructor. The business object branch above and the single-input
					// path pass the raw unique name.
					result.append(generateDataWrapperInitialization(wrapperTypeName, com.ibm.wbiservers.common.helper.Util.replaceDodgyCharacters(inputName), null, null));
				}
				result.append(SEPARATOR);
				if (inputs.hasNext()) {
					indent(result, indentDepth);
				}
				fieldIndex++;
			}
		}
		
		String resultStr = result.toString();
		logger.exiting(CLASS_NAME, methodName, resultStr);
		return resultStr;
	}
	
	/**
	 * Returns generated java code for setting a new value for an input variable or a local variable
	 * given the name of the variable
	 * 
	 * "private void setFieldValue(String fieldName, String fieldValue) {\n" + indent +
	 *     "if (fieldName.equals(\"Variable1\")) {\n" + indent +
	 *         "Variable1 = (String) wrapper.getString();\n" + indent +
	 *     "} else if (fieldName.equals(\"Variable2\")) {\n" + indent +
	 *         "Variable2 = (BigInteger) wrapper.getBigInteger();\n" + indent +
	 *     "}\n" +
	 *  }"
	 * 
	 */
	public String generateSetFieldMethodCases(int indentDepth) {
		StringBuffer result = new StringBuffer(200);
		boolean firstCase = true;
		
		// Generate setFieldMethod cases for each of the ruleset's interface input fields
		Field input;
		Iterator<Field> inputs = inputFields.iterator();
		Iterator<String> inputUniqueNames = inputFieldsUniqueNames.iterator();
		while (inputs.hasNext()) {
			input = inputs.next();
			// All cases form one if/else-if chain. Only the first case is indented and starts with
			// "if", and each later case is appended as " else if" directly after the closing
			// brace.
			result.append(generateSetFieldMethodCase(firstCase, inputUniqueNames.next(), input.getType(), indentDepth, false));
			if (firstCase) {
				firstCase = false;
			}
		}
		
		// Generate setFieldMethod cases for each of the ruleset's interface output fields
		Field output;
		Iterator<Field> outputs = outputFields.iterator();
		Iterator<String> outputUniqueNames = outputFieldsUniqueNames.iterator();
		while (outputs.hasNext()) {
			output = outputs.next();
			result.append(generateSetFieldMethodCase(firstCase, outputUniqueNames.next(), output.getType(), indentDepth, false));
			if (firstCase) {
				firstCase = false;
			}
		}
		
		// Generate setFieldMethod cases for each of the ruleset's local variables
		EList localVariables = getRuleLogic().getLocal();
		Variable variable;
		Iterator<Variable> locals = localVariables.iterator();
		while ( locals.hasNext()) {
			variable = locals.next();
	    	Object variableQName = variable.getDataTypeQName();
	    	String qNameLocalPart = XMLTypeUtil.getQNameLocalPart(variableQName);
	    	String qNameNamespace = XMLTypeUtil.getQNameNamespaceURI(variableQName);
			// The type of a local is resolved from its QName through the context, not through
			// TypeUtil.getJavaTypeName on the variable.
			Type varType = context.getXSDType(qNameLocalPart, qNameNamespace);
			// Locals use the boxed wrapper getter because locals are declared with wrapper types.
			// Interface fields keep their primitive getters.
			result.append(generateSetFieldMethodCase(firstCase, variable.getVarName(), varType, indentDepth, true));
			if (firstCase) {
				firstCase = false;
			}
		}
		
		return result.toString();
	}
	
	private String generateSetFieldMethodCase(boolean firstCase, String fieldName, Type fieldType, int indentDepth, boolean useWrapperTypeInsteadOfPrimitiveType) {
		StringBuffer result = new StringBuffer(50);
		if (firstCase) {
			indent(result, indentDepth);
			result.append("if (fieldName.equals(\"");
		}
		else {
			result.append(" else if (fieldName.equals(\"");
		}
		// The raw name is used in the string comparison, while the assigned identifier below has
		// characters replaced, so callers match on the unreplaced name.
		result.append(fieldName);
		result.append("\")) {");
		result.append(NEW_LINE);
		indent(result, indentDepth + 1);
		result.append(com.ibm.wbiservers.common.helper.Util.replaceDodgyCharacters(fieldName));
		result.append(" = wrapper.");
		String javaTypeNameOfVar = TypeUtil.getJavaTypeName(context, fieldType);
		if (useWrapperTypeInsteadOfPrimitiveType && TypeUtil.isJavaPrimitiveType(javaTypeNameOfVar)) {
			javaTypeNameOfVar = TypeUtil.getWrapperType(javaTypeNameOfVar);
			if (!javaTypeNameOfVar.startsWith("java.lang.")) {
				javaTypeNameOfVar = "java.lang." + javaTypeNameOfVar;
			}
		}
		result.append(TypeUtil.getDataWrapperGetMethod(context, javaTypeNameOfVar));
		result.append("()");
		result.append(SEPARATOR); 
		indent(result, indentDepth);
		result.append("}");
		
		return result.toString();
	}
	
	/**
	 * Returns the context.
	 * @return RuleSetContext
	 */
	protected RuleSetContext getContext() {
		return context;
	}

	/**
	 * Gets the targetClassName.
	 *
	 * @return Returns the targetClassName.
	 */
	public String getTargetClassName() {
		return targetClassName;
	}
	
	public void closeMainMethodInSMAPFile() {
		// The line value 1000000 is passed to the SMAP generator with a true flag to close the
		// main method's mapping.
		smapGenerator.addSMAPLine("1000000", true);  
	}

	/**
	 * Generate code for an invoke action.
	 *  
	 * @param invoke
	 * @param buffer - stringBuffer used for building code
	 */
	protected void generateInvoke(Invoke invoke, StringBuffer buffer) {
		String methodName = "generateInvoke";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, new Object[] {invoke, buffer});
		}
		
		String partnerLink = invoke.getPartnerLink();
		if (partnerLink == null) {
			// if no partner link just return
			return;
		}
		String referenceName = partnerLink;
		String operationName = invoke.getOperation();
		List<InvokeInputExpression> inputVars = invoke.getInputExpression();
		List<InvokeOutputVariable> outputVars = invoke.getOutputVariable();
		Object[] args = new Object[] {this, new Integer(inputVars.size()), new Integer(outputVars.size())};
		buffer.append(INVOKE_DECLARATIONS_JET_TEMPLATE.generate(args));
		
		Expression expression;
		String inputExpression;
		
		// Input expressions are matched to service input types by position, so the invoke must
		// have no more input expressions than the operation has inputs, or the index goes out of
		// bounds.
		Type [] inputTypesExpectedByService = getInputTypesForInvoke(invoke);
		
	    ExpressionGenerator expGenerator = new ExpressionGenerator(getParser());
	    // A new generator is used so that invoke inputs are produced as data wrappers without
	    // changing the shared expressionGenerator. It is not given a SMAP generator.
	    expGenerator.setNeedDataWrapperForOverallExpression(true);
	    
		int inputVarIndex = 0;
		for (InvokeInputExpression varRef : inputVars) {
			expression = varRef.getExpression();
			inputExpression = expGenerator.generate(expression, ModelPackage.eINSTANCE.getInvoke_InputExpression());
			String typeObjectName = TypeUtil.getTypeObjectName(getContext(), inputTypesExpectedByService[inputVarIndex]);
		 	args = new Object[] {this, new Integer(inputVarIndex), inputExpression, typeObjectName};
		 	buffer.append(INVOKE_INPUT_PARM_ARRAY_INIT_JET_TEMPLATE.generate(args)); 
		 	inputVarIndex++;
		}	
		
		Type [] outputTypesReturnedByService = getOutputTypesForInvoke(invoke);
		
		int outputVarIndex = 0;
		String variableName;
		String outputVarWrapperName;
		for (InvokeOutputVariable outputVar : outputVars ) {
			// Output values are delivered through each target variable's data wrapper, so the
			// variable must have a wrapper declared under its wrapper name.
			variableName = getVariable(outputVar);
			outputVarWrapperName = TypeUtil.getWrapperName(variableName);
			String typeObjectName = TypeUtil.getTypeObjectName(getContext(), outputTypesReturnedByService[outputVarIndex]);
		 	args = new Object[] {this, new Integer(outputVarIndex), outputVarWrapperName, typeObjectName};
	       	buffer.append(INVOKE_OUTPUT_PARM_ARRAY_INIT_JET_TEMPLATE.generate(args));
	       	outputVarIndex++;
		}
  	
	
		// map the invoke call to the invoke action in the SMAP file
		args = new Object[] {this, referenceName, operationName};
		// smapGenerator is dereferenced here before the null check below, so the check only
		// matters if this call is moved.
		smapGenerator.addSMAPLine(invoke);
		buffer.append(INVOKE_TARGET_JET_TEMPLATE.generate(args));
		
		boolean addSMAPLine = (smapGenerator != null);
		if (addSMAPLine) {
			// Add a "trace" statement for the invoke action and map it in the SMAP file
			String eObjectID = smapGenerator.getID(invoke);
			// The trace call is written into the generated code after the invoke target call, and
			// this same invoke is mapped in the SMAP file again.
			String traceStatement = "\t\t" + "trace(\"" + eObjectID + "\", true);" + RuleLogicCodeGenerator.NEW_LINE; 
			buffer.append(traceStatement);
			smapGenerator.addSMAPLine(invoke);
		}
		
		logger.exiting(CLASS_NAME, methodName);
	}


	protected String getVariable(InvokeOutputVariable varRef) {
		String variable = varRef.getVariable();
		return variable;
	}
	 
	/**
	 * Returns the name of the given VarRef
	 * @param varRef
	 * @return String
	 */
	protected String getVariableName(InvokeOutputVariable varRef) {
		String name = varRef.getName();
		return name;
	}

	/**
	 * Method used to generate one parameter for each of the input parameters of the rule template method.
	 * Format is: Type1 parametername1, Type2 parametername2, ...
	 * 
	 * @param ruleTemplate The rule template for which parameters are generated
	 * 
	 * @return A String containing the generated parameters
	 */
	public String generateTemplateMethodInputVariables(RuleTemplate ruleTemplate) {
		EList parameters = ruleTemplate.getParameter();
		String vars = generateVarsFromVariables(parameters, true, true);
		return vars;
	}


	/**
	 * Types come from the operation of the BRG reference that matches the invoke's partner link,
	 * not from the rule logic's own interface.
	 */
	private Type[] getInputTypesForInvoke(Invoke invoke) {
		Operation matchingOperation = getMatchingOperationForInvoke(invoke);
		// 1 selects the input name/type wrappers of the operation
        List<Object> inputWrappersOriginal = WSDLUtils.getNameTypeWrappers(matchingOperation, 1);
        Type [] types = new Type [inputWrappersOriginal.size()];
        int i = 0;
        WSDLUtils.NameTypeWrapper wrapper;
        for (Iterator<Object> iterator = inputWrappersOriginal.iterator(); iterator.hasNext();) {
            wrapper = (WSDLUtils.NameTypeWrapper) iterator.next();
            // An entry is null when the wrapper holds neither a Part with an element declaration
            // nor an element declaration itself.
            Type partType = getTypeFromWrapper(wrapper);
            types[i++] = partType;
        }
        return types;
	}

	private Type[] getOutputTypesForInvoke(Invoke invoke) {
		Operation matchingOperation = getMatchingOperationForInvoke(invoke);
		// 2 selects the output name/type wrappers of the operation
        List<Object> outputWrappersOriginal = WSDLUtils.getNameTypeWrappers(matchingOperation, 2);
        Type [] types = new Type [outputWrappersOriginal.size()];
        int i = 0;
        WSDLUtils.NameTypeWrapper wrapper;
        for (Iterator<Object> iterator = outputWrappersOriginal.iterator(); iterator.hasNext();) {
            wrapper = (WSDLUtils.NameTypeWrapper) iterator.next();
            Type partType = getTypeFromWrapper(wrapper);
            types[i++] = partType;
        }
        return types;
	}


    private Operation getMatchingOperationForInvoke(Invoke invoke) {
        // The RuleLogic is read again from the root of the invoke's own resource instead of using
        // the ruleLogic field.
        DocumentRoot root = (DocumentRoot) invoke.eResource().getContents().get(0);
		RuleLogic rlLgc = root.getRuleLogic();
		
		
        BusinessRuleGroup brg = null;
		Object rulegroupQName = rlLgc.getRulegroup();
		if (rulegroupQName != null) {
			brg = BRGResolverUtil.getBusinessRuleGroup(rulegroupQName, rlLgc);
		}
		
		// If we were unable to find the BRG then the interface will also not be found
		PortType validatedPortType = null;
		if (brg != null) {
			String ifacePartnerLink = invoke.getPartnerLink();
			EList partnerLinks = brg.getReferenceGroup().getReferences();
			Reference matchingPartnerLink = null;
			Iterator<Reference> iter = partnerLinks.iterator();
			Reference partnerLink;
			while (iter.hasNext()) {
				partnerLink= iter.next();
				// Partner links are matched by exact name, and the first match wins. If none
				// matches, matchingPartnerLink stays null and the line after the loop throws.
				if (ifacePartnerLink.equals(partnerLink.getName())) {
					matchingPartnerLink = partnerLink;
					break;
				}
			}
	
			// the first interface of the matching reference is used
			Object matchedPortType = ((ReferencePortType) matchingPartnerLink.getInterfaces().get(0)).getName();
	        PortType portType = WSDLResolverUtil.getPortType(matchedPortType, rlLgc);
	        
	    	validatedPortType = portType;
		}
	
		Operation validatedOperation = null;
			
		if (validatedPortType != null) {
			// now verify the operation is correct
			PortType portType = validatedPortType;
			String invokeOp = invoke.getOperation();
			EList operations = portType.getEOperations();
			Operation matchingOperation = null;
			Iterator iter = operations.iterator();
			while ( iter.hasNext()) {
				Operation operation = (Operation) iter.next();
				// The operation is chosen by name only, and the first match wins. If none matches,
				// null is returned and the callers' getNameTypeWrappers receives null.
				if ( operation.getName().equals(invokeOp)) {
					matchingOperation = operation;
					break;
				}
			}
			 validatedOperation = matchingOperation;
		}
		
		return validatedOperation;
    }


    private Type getTypeFromWrapper(WSDLUtils.NameTypeWrapper wrapper) {
        Context cntxt = getContext();
        
        Type type = null;
        Object obj = wrapper.getTypeContainingEObject();
        XSDElementDeclaration decl = null;
        if (obj instanceof Part) {
            Part party = (Part) obj;
            // A type-based Part has no element declaration, so the result is null for it.
            decl = party.getElementDeclaration();
        }
        else if (obj instanceof XSDElementDeclaration) {
            decl = (XSDElementDeclaration) obj;
        }
        if (decl != null) {
            // A temporary Field named after the wrapper is built so that the context can resolve
            // the element's Type.
            type = XSDTypeImpl.createField(cntxt, wrapper.getName(), decl).getType();
        }
        
        return type;
    }


}
