package com.ibm.wbiservers.brules.core.codegen;

import com.ibm.wbiservers.brules.core.codegen.generated.ErrorStubJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.InvokeDeclarationsJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.InvokeInputParmArrayInitJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.InvokeOutputParmArrayInitJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.InvokeTargetJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.RuleActionJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.RuleLogicJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.SMAPJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.SingleInputPossibleWrapperJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.SingleOutputPossibleWrapperJETTemplate;
import com.ibm.wbiservers.brules.core.logging.Logger;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.Reference;
import com.ibm.wbiservers.businessrule.model.brg.ReferencePortType;
import com.ibm.wbiservers.businessrule.model.brg.util.BRGResolverUtil;
import com.ibm.wbiservers.common.helper.BackingClassHelper;
import com.ibm.wbiservers.brules.cb.core.CBCoreUtil;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;
import com.ibm.wbiservers.brules.cb.core.model.impl.XSDTypeImpl;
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
import com.ibm.wbit.br.core.parser.GenericExpressionParser;
import com.ibm.wbit.br.core.parser.RuleLogicExpressionParser;
import com.ibm.wbit.br.core.util.RuleSetContext;
import com.ibm.wbit.model.resolver.WSDLResolverUtil;
import com.ibm.wbit.model.resolver.XSDResolverUtil;
import com.ibm.wbit.model.utils.wsdl.WSDLUtils;
import com.ibm.ws.sca.rd.style.util.SCAEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.wst.wsdl.Operation;
import org.eclipse.wst.wsdl.Part;
import org.eclipse.wst.wsdl.PortType;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Base class used to generate Java code that implements particular rulelogic
 * artifacts.
 * 
 */
public abstract class RuleLogicCodeGenerator {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2009.";

	protected static final String NEW_LINE = System.getProperty("line.separator");

	protected static final String SEPARATOR = ";" + NEW_LINE;

	protected static final String TAB = "\t";

	protected static final String SEPARATOR_WITH_TAB = SEPARATOR + TAB;

	/*
	 * The set of static JET template objects, which are used to run the JET
	 * templates in order to transform the model into the final output.
	 */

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
	public static final String DATA_FACTORY_NAME = "iBMGenDataFactory";
	public static final String BO_COPY_SERVICE_VAR_NAME = "iBMGenBOCopyService";

	public static final String RULE_ID = "ruleID";
	public static final String RESULT_VARIABLE_NAME = "iBMGenResult";
	public static final String RESULT_DATA_WRAPPER_NAME = TypeUtil
	.getWrapperName(RESULT_VARIABLE_NAME);

	private RuleLogic ruleLogic;

	/**
	 * Returns the name of the generated java class for the specified resource.
	 *
	 * @return the name
	 */
	public static String getTargetClassName(IResource resource) {
		// The first segment is the project name, so "/Proj/a/b/Rules.brg" becomes "a/b/Rules.brg"
		// before the backing class name is derived.
		IPath path = resource.getFullPath();
		path = path.removeFirstSegments(1);

		String result = BackingClassHelper.generateSimpleBackingClassName(path.toString());
		// An empty derived name falls back to DEFAULT_CLASS_NAME, so the generated class always
		// has a name.
		if(result.length()==0){
			result=DEFAULT_CLASS_NAME;
		}
		return result;
	}
	private static final String DEFAULT_CLASS_NAME="DefaultClassName";

	public static String getQualifiedTargetClassName(IResource resource) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getTargetPackageName(resource));
		// With an empty package there is no leading dot, so the result is just the class name.
		if (buffer.length() > 0)
			buffer.append('.');
		buffer.append(getTargetClassName(resource));
		return buffer.toString();
	}

	private String targetClassName;


	public String getTargetPackageName() {
		return targetPackageName;
	}

	private String targetPackageName;


	/**
	 * Creates the package under the gen/src root if it is missing. The force flag replaces an
	 * existing fragment, and open ensures its children can be queried.
	 */
	private IPackageFragment getTargetPackage(IJavaProject jvPrjct) throws CoreException {
		IPackageFragmentRoot sourceRoot = getSourcePackage(jvPrjct);

		if (sourceRoot == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.ibm.wbit.br.core", IStatus.ERROR, "No Source Package", null));
		}

		IPackageFragment packageFragment = sourceRoot.getPackageFragment(getTargetPackageName());
		if (!packageFragment.exists()) {
			sourceRoot.createPackageFragment(packageFragment.getElementName(), true, new NullProgressMonitor());
		}
		packageFragment.open(new NullProgressMonitor());

		return packageFragment;
	}

	private static IPackageFragmentRoot getSourcePackage(IJavaProject jvPrjct) {
		IPackageFragmentRoot packageFragmentRoot = jvPrjct.getPackageFragmentRoot(SCAEnvironment.getGenSrcFolder(jvPrjct.getProject()));
		return packageFragmentRoot;
	}

	/**
	 * Delete the Java Source for the provided resource
	 * 
	 * @param resource the resource of the RuleSet
	 * @throws CoreException thrown if the there is an issue deleting the file
	 */
	public void delete(IResource resource) throws CoreException {
		// The target names are recomputed from the resource so delete works without an earlier
		// generate call on this instance.
		targetClassName = getTargetClassName(resource);
		targetPackageName = getTargetPackageName(resource);
		IJavaProject jvPrjct = JavaCore.create(resource.getProject());
		IPackageFragment deploymentPackageFragment = getTargetPackage(jvPrjct);
		ICompilationUnit compilationUnit = deploymentPackageFragment.getCompilationUnit(targetClassName + ".java");
		IResource parentResource = deploymentPackageFragment.getUnderlyingResource();
		IContainer folder = (IContainer)parentResource;
		// The file is deleted only when the workspace folder and the Java model both see it. The
		// .smap beside it is deleted on its own, whatever the .java check finds.
		IResource member = folder.findMember(compilationUnit.getElementName());
		if(member!= null){
			if(compilationUnit.exists()){
				IResource javaResource = compilationUnit.getCorrespondingResource();
				if(javaResource != null && javaResource.exists() ){
					javaResource.delete(true,new NullProgressMonitor());
				}
			}
		}

		IPath sMAPFilePath = deploymentPackageFragment.getCorrespondingResource().getFullPath();
		sMAPFilePath = sMAPFilePath.append(targetClassName + ".java.smap");
		IProject project = jvPrjct.getProject();
		IWorkspace workspace = project.getWorkspace();
		IFile sMAPFile = workspace.getRoot().getFile(sMAPFilePath);
		if(sMAPFile.exists()){
			sMAPFile.delete(true, null);
		}  
	}

	private RuleSetContext context;

	/**
	 * Generate and output the appropriate artifacts to compile for the provided resource.
	 * The generated package folders up to the gen/src folder are marked as derived.
	 * If the resource has error markers, the generated Java source is deleted instead.
	 * <p>
	 *
	 * If the provided rlLgc is null the method simply exits.
	 *
	 * @param resource the resource to compile
	 * @param rlLgc the rule logic
	 */
	public void generate(IResource resource, RuleLogic rlLgc) throws CoreException {
		if (rlLgc == null) {
			return;
		}
		ruleLogic = rlLgc;
		context = new RuleSetContext(rlLgc, resource);
		parser = new RuleLogicExpressionParser(context);

		targetClassName = getTargetClassName(resource);
		targetPackageName = getTargetPackageName(resource);


		javaProject = JavaCore.create(resource.getProject());
		IPackageFragment deploymentPackageFragment = getTargetPackage(javaProject);
		IResource deploymentPackageFragmentResource = deploymentPackageFragment.getCorrespondingResource();
		boolean done = false;
		IResource curResource = deploymentPackageFragmentResource;
		// Walks upward from the generated package folder, marking each folder as derived, and
		// stops at the first parent that is not a resource or whose path ends in "/gen/src". That
		// gen/src folder itself is never marked.
		while(!done){
			if(!curResource.isDerived()){
				curResource.setDerived(true);
			}
			IContainer parent = curResource.getParent();
			// The check looks at the parent, so the folder directly under gen/src is the last one
			// marked.
			if(parent instanceof IResource && !parent.getFullPath().toString().endsWith("/gen/src")){
				curResource = parent;
			}else{
				done = true;
			}
		}/*while*/

		// Built before the expression generator is created because the expression generator writes
		// its source mappings into it.
		smapGenerator = new SMAPGenerator(resource, rlLgc, targetClassName, deploymentPackageFragmentResource);

		expressionGenerator = new ExpressionGenerator(parser, javaProject);
		expressionGenerator.setSmapGenerator(smapGenerator);

		// With error markers, no source is generated and any earlier .java file is deleted so
		// stale code does not compile; the .smap file is left alone on this path.
		boolean foundErrorMarker = Util.resourceHasError(resource);

		String javaFileName = targetClassName + ".java";

		if (!foundErrorMarker) {
			loadInterface();
			StringBuffer contents = new StringBuffer();
			String generateString = generate();
			contents.append(generateString);

			ICompilationUnit generatedJavaCompilationUnit = deploymentPackageFragment.createCompilationUnit(javaFileName, contents.toString(), true, new NullProgressMonitor());


			// Runs after the compilation unit is written, so folders created or marked derived
			// along the way are reset when the project root is the output location.
			setBinOutputFolderToNotDerived(resource);

			IResource generatedJavaFile = generatedJavaCompilationUnit.getResource();
			if(!generatedJavaFile.isDerived()){
				generatedJavaFile.setDerived(true);
			}

			IFile resourceFile = (IFile)resource;
			String packageName = com.ibm.wbiservers.common.utility.Util.getPackageName(resourceFile);
			setOutputFolderToNotDerived(resource,packageName,javaProject);

			// Written last, after the template run has added every mapping line.
			smapGenerator.writeSMAPFile();
		} else {
			ICompilationUnit compilationUnit = deploymentPackageFragment.getCompilationUnit(javaFileName);
			if (compilationUnit.exists()) {
				compilationUnit.delete(true, null);
			}
		}
	}

	/**
	 * Does the same work as setBinOutputFolderToNotDerived, with the package name passed in.
	 */
	private static void setOutputFolderToNotDerived(IResource resource, String packageName, IJavaProject javaProject) throws JavaModelException, CoreException {
		IPath projectOutputFolder = javaProject.getOutputLocation();
		IProject currentProject = resource.getProject();

		String packageNameAsFolders;

		// This only applies when the Java output location is the project root, for example
		// "/MyProject". The package folder of the resource is then forced to exist and stay
		// non-derived, so compiled output placed there is not treated as generated-only.
		if(projectOutputFolder.toString().equals(new StringBuilder().append('/').append(currentProject.getName()).toString())){
			packageNameAsFolders = packageName.replace('.', '/');
			IFolder artifactFolder = currentProject.getFolder(packageNameAsFolders);

			if (!artifactFolder.exists()) {
				artifactFolder.create(true, true, null);
			}
			artifactFolder.setDerived(false);
		}
	}

	/**
	 * Marks the package folder of the resource as not derived when the
	 * project itself is the output folder.
	 * @param resource
	 * @throws CoreException
	 */
	private void setBinOutputFolderToNotDerived(IResource resource)throws JavaModelException, CoreException {
		IPath projectOutputFolder = javaProject.getOutputLocation();
		IProject currentProject = resource.getProject();

		String packageNameAsFolders;

		if(projectOutputFolder.toString().equals(new StringBuilder().append('/').append(currentProject.getName()).toString())){
			IFile sourceFile = (IFile)resource;
			String packageName = com.ibm.wbiservers.common.utility.Util.getPackageName(sourceFile);
			packageNameAsFolders = packageName.replace('.', '/');
			IFolder artifactFolder = currentProject.getFolder(packageNameAsFolders);

			if (!artifactFolder.exists()) {
				artifactFolder.create(true, true, null);
			}
			artifactFolder.setDerived(false);
		}

	}

	List<Field> inputFields;

	List<Field> outputFields;

	List<String> inputFieldsUniqueNames;

	List<String> outputFieldsUniqueNames;

	List<Object> inputNameTypeWrappers;

	List<Object> outputNameTypeWrappers;


	Map<Field, WSDLUtils.NameTypeWrapper> fieldsToNameTypeWrappers;

	protected GenericExpressionParser parser;

	IJavaProject javaProject;

	protected ExpressionGenerator expressionGenerator;

	/**
	 * Loads the input and output types for this RuleSet
	 */
	private void loadInterface() {
		// Must be reset before loadFields fills it; generateDeclareOutputVariables later looks up
		// each output Field here to find its XSD type for the createBO call.
		fieldsToNameTypeWrappers = new HashMap<Field, WSDLUtils.NameTypeWrapper>();

		// Both loads must run before the name lists are built, because the combined list is sized
		// from inputFields and outputFields; if the operation is null they stay unset and the
		// sizing line throws.
		loadInputs();
		loadOutputs();

		// First get all input and output field names and pass them in together
		// so they can be made unique at the same time and so any unnamed variables
		// will be further uniquified based on their position amongst all the other
		// variables.
		List fieldNameTypeWrappers = new ArrayList(inputFields.size() + outputFields.size());
		fieldNameTypeWrappers.addAll(inputNameTypeWrappers);
		fieldNameTypeWrappers.addAll(outputNameTypeWrappers);
		List<String> fieldNames = CBCoreUtil.getUniqueFieldNames(fieldNameTypeWrappers);
		// The combined name list holds all inputs first, then all outputs, so this single running
		// index hands the first inputNameTypeWrappers.size() names to inputs and the rest to
		// outputs in order.
		int fieldNamesIndex = 0;

		// Load the input fields' names.
		inputFieldsUniqueNames = new ArrayList<String>(inputNameTypeWrappers.size());
		for (int i = 0; i < inputNameTypeWrappers.size(); i++) {
			inputFieldsUniqueNames.add(fieldNames.get(fieldNamesIndex));
			fieldNamesIndex++;
		}

		// Load the output fields' names.
		outputFieldsUniqueNames = new ArrayList<String>(outputNameTypeWrappers.size());
		for (int i = 0; i < outputNameTypeWrappers.size(); i++) {
			outputFieldsUniqueNames.add(fieldNames.get(fieldNamesIndex));
			fieldNamesIndex++;
		}

		// Load the Fields with the unique names
		loadFields(inputNameTypeWrappers, inputFields, inputFieldsUniqueNames);
		loadFields(outputNameTypeWrappers, outputFields, outputFieldsUniqueNames);

		// Create the variableNamesToJavaTypeNames map.
		variableNamesToJavaTypeNames = new HashMap<String, String>();
	}

	private void loadInputs() {
		Operation operation = getOperation();
		if (operation == null) {
			String errMsg = "RuleLogicCodeGenerator.loadInputs(): operation is null.";
			Logger.logError(errMsg, new RuntimeException(errMsg));
		} else {
			Logger.logTraceMsg("RuleSetContext.loadInputs(): operation name = " + operation.getName());

			inputNameTypeWrappers = WSDLUtils.getInputs(operation);
			inputFields = new ArrayList<Field>(inputNameTypeWrappers.size());
		}

	}

	/**
	 * Load outputs (this will create the outputFields list).
	 * 
	 */
	private void loadOutputs() {
		Operation operation = getOperation();
		if (operation == null) {
			String errMsg = "RuleLogicCodeGenerator.loadOutputs(): operation is null.";
			Logger.logError(errMsg, new RuntimeException(errMsg));
		} else {
			Logger.logTraceMsg("RuleLogicCodeGenerator.loadOutputs(): operation name = " + operation.getName());
			outputNameTypeWrappers = WSDLUtils.getOutputs(operation);
			outputFields = new ArrayList<Field>(outputNameTypeWrappers.size());
		}
	}

	/**
	 * wrappers, fields and fieldUniqueNames are parallel lists; the i-th wrapper pairs with the
	 * i-th unique name. A name the context cannot resolve adds a null Field, which later
	 * generators skip.
	 */
	private void loadFields(List<Object> wrappers, List<Field> fields, List<String> fieldUniqueNames) {
		for (int i = 0; i < wrappers.size(); i++) {
			WSDLUtils.NameTypeWrapper nameTypeWrapper = (WSDLUtils.NameTypeWrapper) wrappers.get(i);
			String name = fieldUniqueNames.get(i);
			// The Field is looked up by its uniquified name, so it must match the name the context
			// used when it built its fields.
			Field field = context.getField(name);
			fields.add(field);
			// for later, when determining java type name
			fieldsToNameTypeWrappers.put(field, nameTypeWrapper);
		}
	}

	/**
	 * The operation is looked up by name only; the input and output names are passed as null,
	 * which leaves them unconstrained.
	 */
	private Operation getOperation() {
		Object portQName = ruleLogic.getInterface().getPorttype();
		String operationName = ruleLogic.getInterface().getOperation();
		PortType portType = WSDLResolverUtil.getPortType(portQName, ruleLogic);
		String inputName = null;
		String outputName = null;
		Operation operation = (Operation) portType.getOperation(operationName, inputName, outputName);
		return operation;
	}


	protected GenericExpressionParser getParser() {
		return parser;
	}

	public SMAPGenerator smapGenerator;

	/**
	 * Generates the Java source to represent the backing Java class for the
	 * RuleSet.
	 */
	private String generate() {

		String source = RULE_LOGIC_JET_TEMPLATE.generate(this);

		return source;
	}

	public abstract String generateBody();

	/**
	 * Returns the name of the package the generated java class will be created in for the specified resource.
	 *
	 * @return the package name
	 */
	public static String getTargetPackageName(IResource aResource) {
		IPath path = aResource.getFullPath();
		path = path.removeFirstSegments(1);

		return BackingClassHelper.generateBackingClassPackageName(path.toString());
	}

	protected RuleLogic getRuleLogic() {
		return ruleLogic;
	}

	protected void indent(StringBuffer buffer, int indentDepth) {
		for (int i = 0; i < indentDepth; i++) {
			buffer.append(TAB);
		}
	}

	/**
	 * Generate the package definition statement. If the package name defined by
	 * <code>getTargetPackageName</code> is null or an empty string, then
	 * generate a blank string.
	 * 
	 */
	public String generatePackageDefinition() {
		String packageName = getTargetPackageName();
		if (packageName == null || packageName.length() == 0) {
			return "";
		}
		return "package " + packageName + ';';
	}

	/**
	 * Generate the parameters for the <code>build(...)</code> method.
	 * 
	 */
	public String generateRuleSetParams() {
		return generateVarsFromFields(inputFields, inputFieldsUniqueNames, true, true);
	}

	/**
	 * Generate the parameter values for the template method invocation.
	 * 
	 */
	public void generateTemplateMethodCallParameters(
			StringBuffer buffer,
			AbstractTemplate template,
			String paramsVarName,
			int paramIndexOffset,
			int[] parameterValueIndexToParameterIndexMapping) {
		EList parameters = template.getParameter();
		boolean finalCommaAdded = false;
		// Each parameter becomes one conversion expression, for example paramsVarName "p" with
		// offset 2 gives "p[2]", "p[3]", and so on. The mapping array, when given, replaces i with
		// mapping[i] before the offset is added.
		for (int i = 0; i < parameters.size(); i++) {
			Variable parameter = (Variable) parameters.get(i);
			String dataType = TypeUtil.getJavaTypeName(context, parameter);
			int index = i; // can be remapped by the caller
			if (parameterValueIndexToParameterIndexMapping != null)
				index = parameterValueIndexToParameterIndexMapping[i];
			String paramsAccessVarName = paramsVarName + '[' + (index + paramIndexOffset) + ']';
			buffer.append(TypeUtil.getStringToPrimitiveConversionCode(dataType, paramsAccessVarName));
			buffer.append(", ");
			finalCommaAdded = true;
		}

		// for prettiness, remove the last comma and space
		if (finalCommaAdded)
			buffer.setLength(buffer.length() - 2);
	}

	public void generateTemplateMethodCallParameters(StringBuffer buffer, AbstractTemplate template, String paramsVarName, int paramIndexOffset) {
		generateTemplateMethodCallParameters(buffer, template, paramsVarName, paramIndexOffset, null);
	}

	/**
	 * Generate the names and types of the variables in typical Java method
	 * parameter list style. In other words, the "forParamList" parameter should
	 * be true, and the "includeTypes" parameter should be true (the default
	 * case)
	 */
	protected String generateVarsFromVariables(List<Variable> fieldsList, boolean forParamList, boolean includeTypes) {
		return generateVarsFromVariables(fieldsList, forParamList, includeTypes, false, null);
	}

	protected String generateVarsFromVariables(List<Variable> fieldsList, boolean forParamList, boolean includeTypes, boolean useWrapperTypes) {
		return generateVarsFromVariables(fieldsList, forParamList, includeTypes, useWrapperTypes, null);
	}

	// a poor-man's field decorator, as a helper for the ruletemplate, since it
	// injects access type in front of the type
	private String generateVarsFromVariables(List<Variable> fieldsList, boolean forParamList, boolean includeTypes, boolean useWrapperTypes,
			String[] accessSpecifiers) {
		StringBuffer result = new StringBuffer(100);

		String separator;
		if (forParamList) {
			separator = ", ";
		} else {
			separator = ";" + NEW_LINE + TAB;
		}

		Iterator<Variable> variables = fieldsList.iterator();
		int index = 0;
		while (variables.hasNext()) {
			Variable field = variables.next();

			if (includeTypes) {
				if (accessSpecifiers != null) {
					// When accessSpecifiers is non-null it must hold at least as many entries as
					// fieldsList, one per variable in order.
					String accessSpecifier = accessSpecifiers[index];
					result.append(accessSpecifier);
					result.append(' ');
				}

				String typeName = TypeUtil.getJavaTypeName(context, field);
				if (useWrapperTypes)
					typeName = TypeUtil.getWrapperType(typeName);
				result.append(typeName);
				result.append(' ');
			}

			result.append(field.getVarName());

			// Parameter lists get no trailing separator; declaration lists end every entry, the
			// last one included, with ";" and a newline and tab.
			if (!forParamList || variables.hasNext())
				result.append(separator);

			index++;
		}

		return result.toString();
	}

	/**
	 * Generate the names and types of the variables in typical Java method
	 * parameter list style. In other words, the "forParamList" parameter should
	 * be true, and the "includeTypes" parameter should be true (the default
	 * case)
	 */
	protected String generateVarsFromFields(List<Field> fieldsList, List<String> fieldUniqueNameList, boolean forParamList,
			boolean includeTypes) {
		return generateVarsFromFields(fieldsList, fieldUniqueNameList, forParamList, includeTypes, null);
	}

	/**
	 * Generate the names and types of the variables in typical Java method
	 * parameter list style. In other words, the "forParamList" parameter should
	 * be true, and the "includeTypes" parameter should be true (the default
	 * case)
	 * 
	 */
	protected String generateVarsFromFields(List<Field> fieldsList, List<String> fieldUniqueNameList, boolean forParamList,
			boolean includeTypes, List<String> initialValues) {
		StringBuffer result = new StringBuffer(100);

		String separator;
		if (forParamList) {
			separator = ", ";
		} else {
			separator = ";" + NEW_LINE + TAB;
		}

		Iterator<Field> variables = fieldsList.iterator();
		Iterator<String> uniqueNames = fieldUniqueNameList.iterator();
		int index = 0;
		// The unique-names iterator advances only for non-null fields, while index advances
		// likewise. A null field in the middle therefore shifts later names and initial values
		// against their fields unless the lists agree on where the nulls are.
		while (variables.hasNext()) {
			Field field = variables.next();

			// Skip missing fields to avoid a NullPointerException
			if (field == null)
				continue;

			if (!forParamList) {
				result.append("protected ");
			}

			if (includeTypes) {
				result.append(TypeUtil.getJavaTypeName(context, field));
				result.append(' ');
			}

			String uniqueName = uniqueNames.next();
			result.append(com.ibm.wbiservers.common.helper.Util.replaceDodgyCharacters(uniqueName));

			// Set Initial value
			if (initialValues != null) {
				// initialValues is indexed by the count of non-null fields seen so far and must be
				// at least that long.
				String initialValue = initialValues.get(index);
				if (initialValue != null) {
					result.append(" = " + initialValue);
				}
			}
			index++;

			if (!forParamList || variables.hasNext())
				result.append(separator);
		}

		return result.toString();
	}


	/**
	 * Generate the "data wrapper" variables, which are complex pseudo-JavaBeans
	 * with get/set methods, not SDO DataObjects.
	 */
	private String generateDataWrappersFromFields(List<Field> fieldsList, List<String> fieldUniqueNameList, boolean includeInitialization) {
		StringBuffer result = new StringBuffer(100);

		Iterator<Field> variables = fieldsList.iterator();
		Iterator<String> uniqueNames = fieldUniqueNameList.iterator();
		// Starts at -1 and is incremented first, so it matches the iterator position even when
		// null fields are skipped, because the unique name is consumed before the null check.
		int index = -1;

		while (variables.hasNext()) {
			index++;
			Field field = variables.next();
			String fieldName = uniqueNames.next();

			// Skip missing fields to avoid a NullPointerException
			if (field == null)
				continue;

			String wrapperTypeName = TypeUtil.getDataWrapperTypeName(context, field.getType());
			// Turns a type name ending in ".null" into one ending in ".DataWrapperJavaObject", for
			// example "pkg.null" becomes "pkg.DataWrapperJavaObject".
			if (wrapperTypeName.endsWith(".null")) {
				wrapperTypeName = wrapperTypeName.substring(0, wrapperTypeName.length() - "null".length()) + "DataWrapperJavaObject";
			}

			String wrapperName = TypeUtil.getWrapperName(fieldName);
			result.append(generateDataWrapperDeclaration(wrapperTypeName, wrapperName, true));

			if (includeInitialization) {
				// Check for the DataObject case - additional parameters needed
				if (wrapperTypeName.equals("com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperDataObject")) {
					XSDTypeDefinition fieldXSDTypeDef = ((XSDType) field.getType()).getXSDTypeDefinition();
					result.append(generateDataWrapperInitialization(wrapperTypeName, fieldName, fieldXSDTypeDef.getTargetNamespace(),
							fieldXSDTypeDef.getName()));

				} else {
					result.append(generateDataWrapperInitialization(wrapperTypeName, fieldName, null, null));
				}
			}
			result.append(SEPARATOR_WITH_TAB);
		}

		return result.toString();
	}

	protected String generateDataWrappersFromVariables(List<Variable> varList, boolean useWrapperTypeInsteadOfPrimitiveType, boolean includePrivate) {
		StringBuffer result = new StringBuffer(100);
		Iterator<Variable> variables = varList.iterator();
		while (variables.hasNext()) {
			Variable var = variables.next();

			// Skip missing variables to avoid a NullPointerException
			if (var == null)
				continue;

			// we want the DataWrapperType to be for the Java Object
			// corresponding to the SDO Type.
			String javaTypeNameOfVar = TypeUtil.getJavaTypeName(context, var); 
			if (useWrapperTypeInsteadOfPrimitiveType && TypeUtil.isJavaPrimitiveType(javaTypeNameOfVar)) {
				javaTypeNameOfVar = TypeUtil.getWrapperType(javaTypeNameOfVar);
				if (!javaTypeNameOfVar.startsWith("java.lang.")) {
					javaTypeNameOfVar = "java.lang." + javaTypeNameOfVar;
				}
			}
			String wrapperTypeName = TypeUtil.getDataWrapperTypeName(context, javaTypeNameOfVar);

			String wrapperName = TypeUtil.getWrapperName(var.getVarName());
			result.append(generateDataWrapperDeclaration(wrapperTypeName, wrapperName, includePrivate));

			// Check for the DataObject case - additional parameters needed
			if (wrapperTypeName.equals("com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperDataObject")) {
				Object varTypeQName = var.getDataType(); 
				String varTypeName = XMLTypeUtil.getQNameLocalPart(varTypeQName);
				String varTypeNamespace = XMLTypeUtil.getQNameNamespaceURI(varTypeQName);
				result.append(generateDataWrapperInitialization(wrapperTypeName, var.getVarName(), varTypeNamespace, varTypeName));
			} else {
				result.append(generateDataWrapperInitialization(wrapperTypeName, var.getVarName(), null, null));
			}

			result.append(SEPARATOR_WITH_TAB);
		}

		return result.toString();
	}

	/**
	 * Generate the wrapper declaration code.
	 */
	protected String generateDataWrapperDeclaration(String wrapperTypeName, String wrapperName, boolean includePrivate) {
		StringBuffer result = new StringBuffer(50);

		if (includePrivate)
			result.append("private ");
		result.append(wrapperTypeName);
		result.append(" ");
		result.append(wrapperName);

		return result.toString();
	}

	/**
	 * Generate the wrapper initialization code. The XSD type namespace and
	 * name are passed to the wrapper when given.
	 */
	protected String generateDataWrapperInitialization(String wrapperTypeName, String fieldName, String xsdTypeTNS, String xsdTypeName) {
		StringBuffer result = new StringBuffer(50);

		result.append(" = ");

		// An "Object" wrapper type is initialised to null; any other type becomes "new T(name,
		// \"name\", this)", with namespace and type name appended only when xsdTypeTNS is
		// non-null.
		if (wrapperTypeName.equals("Object")) {
			result.append("null");

		} else {
			result.append("new ");
			result.append(wrapperTypeName);
			result.append("(");
			result.append(fieldName);
			result.append(", \"");
			result.append(fieldName);
			if (xsdTypeTNS == null) 
				result.append("\", this)");
			else {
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
	 * This method generates the output JOM code
	 * used to write the contents of the local
	 * variables into the appropriate output variables and the
	 * RuleSet result.
	 */
	public String generateCollectOutput(int indentDepth) {
		StringBuffer result = new StringBuffer(200);

		// DataObject outputs are live objects and are not copied back from their wrappers, but
		// their unique name must still be consumed to keep the two iterators in step.
		if (outputFields.size() > 0) { // Needed for the case of no outputs
			Iterator<Field> outputs = outputFields.iterator();
			Iterator<String> outputUniqueNames = outputFieldsUniqueNames.iterator();
			while (outputs.hasNext()) {
				Field output = outputs.next();
				String javaTypeName = TypeUtil.getJavaTypeName(context, output);
				Type type = output.getType();

				// DataObjects are not read back from their wrappers
				if (javaTypeName.equals("DataObject") || javaTypeName.equals("commonj.sdo.DataObject")) {
					outputUniqueNames.next();
				} else {
					indent(result, indentDepth);
					String outputName = outputUniqueNames.next();
					result.append(outputName + " = " + TypeUtil.getWrapperName(outputName));
					result.append("." + TypeUtil.getDataWrapperGetMethod(context, type));
					result.append("()" + SEPARATOR);
				}
			}
		}

		// No outputs gives a null result. More than one output builds a DataObject set by
		// position, with primitives boxed. Exactly one goes through the single-output wrapper
		// template.
		if (outputFields.size() == 0) {
			result.append("iBMGenResult = null" + SEPARATOR);
		} else if (outputFields.size() != 1) {
			result
					.append("commonj.sdo.DataObject resultDO = com.ibm.websphere.sca.sdo.DataFactory.INSTANCE.create(opType.getOutputType())"
							+ SEPARATOR);
			indent(result, indentDepth);

			Iterator<Field> outputs = outputFields.iterator();
			int outputFieldIndex = 0;

			while (outputs.hasNext()) {
				Field output = outputs.next();
				result.append("resultDO.set(");
				// Positional set(i, ...) assumes the output type's properties follow the same
				// order as outputFields.
				result.append(outputFieldIndex);
				result.append(", ");

				String javaTypeName = TypeUtil.getJavaTypeName(context, output);
				String outputName = outputFieldsUniqueNames.get(outputFieldIndex);
				if (TypeUtil.isJavaPrimitiveType(javaTypeName)) {
					String wrapperType = TypeUtil.getWrapperType(javaTypeName);
					result.append("new ");
					result.append(wrapperType);
					result.append("(" + outputName + ")");
				} else {
					result.append(outputName);
				}

				result.append(")" + SEPARATOR);
				indent(result, indentDepth);
				outputFieldIndex++;
			}

			result.append("iBMGenResult = resultDO" + SEPARATOR);
		} else {
			//            The output value for the set(...) method could be
			// either:
			//            - a value identical to the output variable value (if
			// the
			//       output variable is an SDO DataObject)
			//            - a wrapped value based on the actual set method (if
			// the
			//       output variable is a Java primitive type)

			// Print out just an argument value
			Field output = outputFields.get(0);
			if (output != null) {
				// The template reads the arguments by position: 0 is this generator, 1 is the
				// value for the set method, 2 is the unwrapped value. Both 1 and 2 get the same
				// expression here.
				ArrayList<Object> arguments = new ArrayList<Object>(4);
				arguments.add(this); // 0
				arguments.add("outputValueForSetMethod"); // 1
				arguments.add("unwrappedOutputValue"); // 2

				String outputValueForSetMethod = null;

				String javaTypeName = TypeUtil.getJavaTypeName(context, output);
				String outputName = outputFieldsUniqueNames.get(0);
				if (TypeUtil.isJavaPrimitiveType(javaTypeName)) {
					String wrapperType = TypeUtil.getWrapperType(javaTypeName);
					outputValueForSetMethod = "new " + wrapperType + "(" + outputName + ")";
				} else {
					outputValueForSetMethod = outputName;
				}

				arguments.set(1, outputValueForSetMethod);
				arguments.set(2, outputValueForSetMethod);
				result.append(NEW_LINE);
				result.append(SINGLE_OUTPUT_POSSIBLE_WRAPPER_JET_TEMPLATE.generate(arguments));
			}
		}

		return result.toString();
	}

	/**
	 * Replace the string pattern in the provided buffer at the indicated position
	 * if found.
	 * 
	 * @param buffer -
	 *            the buffer to modify, and search through
	 * @param startPosition -
	 *            the position in the buffer at which to begin searching
	 * @param replace -
	 *            the text to replace
	 * @param replacement -
	 *            the replacement text
	 * @return the position of the match plus the length of the replaced text
	 */
	protected int replace(StringBuffer buffer, int startPosition, String replace, String replacement) {
		// If the pattern is missing, indexOf returns -1 and the replace call throws. The returned
		// position is the match plus the length of the old text, not the new one.
		int start = buffer.indexOf(replace, startPosition);
		buffer.replace(start, start + replace.length(), replacement);
		return start + replace.length();
	}

	/**
	 * Generate the declaration statements for all input variables.
	 */
	public String generateDeclareInputVariables() {
		int size = inputFields.size();
		for (int i = 0; i < size; i++) {
			Field field = inputFields.get(i);

			// Skip missing fields to avoid a NullPointerException
			if (field == null)
				continue;

			String javaTypeName = TypeUtil.getJavaTypeName(context, field);
			variableNamesToJavaTypeNames.put(inputFieldsUniqueNames.get(i), javaTypeName);
		}

		return generateVarsFromFields(inputFields, inputFieldsUniqueNames, false, true) + generateDataWrappersFromFields(inputFields, inputFieldsUniqueNames, false); 
	}

	/**
	 * Generate the declaration statements for all output variables.
	 */
	public String generateDeclareOutputVariables() {
		Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator.generateDeclareOutputVariables()");

		int outputFieldsCount = outputFields.size();
		List<String> initialValues = new ArrayList<String>(outputFieldsCount);
		for (int i = 0; i < outputFieldsCount; i++) {
			String initialValue = null;
			Field field = outputFields.get(i);
			String javaTypeName = TypeUtil.getJavaTypeName(context, field);
			// Each DataObject output is pre-created with createBO(namespace, name). An anonymous
			// or "UnknownType" type name falls back to the wrapper's name, then to the field
			// type's name.
			if (javaTypeIsDataObject(javaTypeName)) {
				WSDLUtils.NameTypeWrapper nameTypeWrapper = fieldsToNameTypeWrappers.get(field);
				EObject typeContainingEObject = nameTypeWrapper.getTypeContainingEObject();
				XSDTypeDefinition typeDefinition = null;
				if (typeContainingEObject instanceof XSDElementDeclaration) {
					XSDElementDeclaration elementDeclaration = (XSDElementDeclaration) typeContainingEObject;
					typeDefinition = elementDeclaration.getTypeDefinition();
					// An element reference has no type of its own, so the type comes from the
					// resolved declaration.
					if (typeDefinition == null) {
						elementDeclaration = elementDeclaration.getResolvedElementDeclaration();
						typeDefinition = elementDeclaration.getTypeDefinition();
					}
				} else {
					Part part = (Part) typeContainingEObject;
					typeDefinition = part.getTypeDefinition();
				}
				String targetNamespace = typeDefinition.getTargetNamespace();
				String name = typeDefinition.getName();
				if (name == null || name.equals(UNKNOWN)) {

					name = getTypeName(nameTypeWrapper);
				}
				if (name == null) { //Perhaps a wrapper? try getting the name from the type
					name = field.getType().getName();
				}

				initialValue = "createBO(\"" + targetNamespace + "\", \"" + name + "\")";
			}
			initialValues.add(initialValue);
			variableNamesToJavaTypeNames.put(outputFieldsUniqueNames.get(i), javaTypeName);
		}

		// Some outputs might be SDO Types and will therefore need to be
		// initialized. The initialValues list will contain either null values
		// or string defining the initialization statements.
		String returnVal = generateVarsFromFields(outputFields, outputFieldsUniqueNames, false, true, initialValues)
				+ generateDataWrappersFromFields(outputFields, outputFieldsUniqueNames, true);

		Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator.generateDeclareOutputVariables()");

		return returnVal;
	}

	private static final String UNKNOWN = "UnknownType";

	/**
	 * Returns the type name held by the wrapper, falling back to the name of
	 * the type containing object.
	 * 
	 * @param wrapper the wrapper holding the type
	 * @return The name, or null if none was found
	 */

	private static String getTypeName(WSDLUtils.NameTypeWrapper wrapper) {
		Object typeObject = wrapper.getTypeContainingEObject();
		String typeName = wrapper.getTypeName();
		if (typeObject instanceof Part) {
			if (typeName != null)
				return typeName;
		} else if (typeObject instanceof XSDTypeDefinition) {
			// For schema objects, the wrapper's type name wins unless it is null or the
			// UnknownType marker; for a Part, only a non-null wrapper name is returned.
			if (typeName == null || typeName.equals(UNKNOWN))
				typeName = ((XSDTypeDefinition) typeObject).getName();
			return typeName;
		} else if (typeObject instanceof XSDElementDeclaration) {
			if (typeName == null || typeName.equals(UNKNOWN))
				typeName = ((XSDElementDeclaration) typeObject).getName();
			return typeName;
		} else if (typeObject instanceof XSDComplexTypeDefinition) {
			if (typeName == null || typeName.equals(UNKNOWN))
				typeName = ((XSDComplexTypeDefinition) typeObject).getName();
			return typeName;
		}
		return null;
	}

	/**
	 * Returns true if the java type passed in is a Data Object 
	 * 
	 * @param javaTypeName
	 * @return
	 */
	private boolean javaTypeIsDataObject(String javaTypeName) {
		if (javaTypeName.equals("DataObject") || javaTypeName.equals("commonj.sdo.DataObject"))
			return true;
		else {
			return false;
		}
	}

	/**
	 * Generate the declaration statements for all local variables.
	 */
	public String generateDeclareLocalVariables() {
		Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator.generateDeclareLocalVariables()");
		StringBuffer result = new StringBuffer(100);

		// This is reset on every branch, so a DataObject initializer never leaks into the next
		// variable.
		String initializer = "";
		EList localVariables = getRuleLogic().getLocal();
		Iterator<Variable> it = localVariables.iterator();
		while (it.hasNext()) {
			Variable variable = it.next();
			
			Object variableQName = variable.getDataTypeQName();
			String qNameLocalPart = XMLTypeUtil.getQNameLocalPart(variableQName);
			String qNameNamespace = XMLTypeUtil.getQNameNamespaceURI(variableQName);
			String typeName = TypeUtil.getJavaTypeName(context, variable);

			if (javaTypeIsDataObject(typeName)) {
				XSDTypeDefinition typeDef = XSDResolverUtil.getXSDTypeDefinition(variableQName, getRuleLogic());
				// A type name that does not resolve to an XSD type, or a global element, is
				// created by element; otherwise it is created by type.
				if (typeDef == null || variable.isGlobalElement()) {
					initializer = " = iBMGenDataFactory.createByElement(\"" + qNameNamespace + "\", \"" + qNameLocalPart + "\")";
				} else {
					initializer = " = iBMGenDataFactory.create(\"" + qNameNamespace + "\", \"" + qNameLocalPart + "\")";
				}

			} else {
				initializer = "";
			}

			// Deal with auto-boxing/auto-unboxing idiom
			if (TypeUtil.isJavaPrimitiveType(typeName)) {
				typeName = TypeUtil.getWrapperType(typeName);
			}

			result.append(TAB);
			result.append("protected ");
			result.append(typeName);
			// Use a single space after to allow pretty printing of DataObject
			// initialization code by just appending more stuff on the line
			result.append(' ');

			String varName = variable.getVarName();
			result.append(varName);
			result.append(initializer);
			result.append(SEPARATOR);

			variableNamesToJavaTypeNames.put(varName, typeName);
		}
		result.append(generateDataWrappersFromVariables(localVariables, true, true));

		Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator.generateDeclareLocalVariables()");
		return result.toString();
	}

	// Java type names of the declared variables, keyed by variable name
	private Map<String, String> variableNamesToJavaTypeNames;

	/**
	 * This method generates the input JOM code used to populate the local
	 * variables from the values of the appropriate input variables of the
	 * RuleSet input DataObject.
	 */
	public String generateInitializeInputVariables(int indentDepth) {
		StringBuffer result = new StringBuffer(200);

		// With one input, the inputObject may be the bare value or a wrapping DataObject, and the
		// template handles both. With several, inputObject is always a DataObject read by
		// position.
		if (inputFields.size() == 1) {
			Field input = inputFields.get(0);

			if (input != null) {
				ArrayList<Object> arguments = new ArrayList<Object>(4);
				arguments.add(this);
				arguments.add("inputFieldName"); // 1
				arguments.add("dataObjectGetMethodCall"); // 2
				arguments.add("dataObjectFieldCast"); // 3
				arguments.add("getInputValueExpression"); // 4

				String inputName = inputFieldsUniqueNames.get(0);
				arguments.set(1, inputName);

				String dataObjectGetMethod = TypeUtil.getDataObjectGetMethod(context, input, 0);
				arguments.set(2, dataObjectGetMethod);

				String dataObjectFieldCast = null;
				String javaTypeName = TypeUtil.getJavaTypeName(context, input);
				String typeForCast = TypeUtil.getTypeForCast(input.getType(), context);
				// No cast is emitted when the target is Object, since the get method already
				// returns Object.
				if (TypeUtil.needToCast(javaTypeName, dataObjectGetMethod) && !typeForCast.equals("Object") && !typeForCast.equals("java.lang.Object")) {
					dataObjectFieldCast = "(" + typeForCast + ")";
				} else {
					dataObjectFieldCast = "";
				}
				arguments.set(3, dataObjectFieldCast);

				String getInputValueExpression = null;
				if (TypeUtil.isJavaPrimitiveType(javaTypeName)) {
					String wrapperType = TypeUtil.getWrapperType(javaTypeName);
					String valueMethod = TypeUtil.getValueMethod(javaTypeName);
					getInputValueExpression = "((" + wrapperType + ") inputObject)." + valueMethod + "()";
				} else if (!typeForCast.equals("Object") && !typeForCast.equals("java.lang.Object")) {
					getInputValueExpression = "(" + typeForCast + ") inputObject";
				} else {
					getInputValueExpression = "inputObject";
				}
				arguments.set(4, getInputValueExpression);

				result.append(NEW_LINE);
				result.append(SINGLE_INPUT_POSSIBLE_WRAPPER_JET_TEMPLATE.generate(arguments));

				indent(result, indentDepth);

				// Initialize the wrapper as well for easy access below
				String wrapperTypeName = TypeUtil.getDataWrapperTypeName(context, input.getType());
				String wrapperName = TypeUtil.getWrapperName(inputName);
				result.append(wrapperName);
				if (wrapperTypeName.equals("com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperDataObject")) {
					
					XSDTypeDefinition fieldXSDTypeDef = ((XSDType) input.getType()).getXSDTypeDefinition();
					result.append(generateDataWrapperInitialization(wrapperTypeName, inputName, fieldXSDTypeDef.getTargetNamespace(),
							fieldXSDTypeDef.getName()));
				} else {
					result.append(generateDataWrapperInitialization(wrapperTypeName, inputName, null, null));
				}

				result.append(SEPARATOR);
			}
		} else if (inputFields.size() > 1) {
			result.append("commonj.sdo.DataObject inputDataObject = (commonj.sdo.DataObject) inputObject");
			result.append(SEPARATOR);
			indent(result, indentDepth);

			// Below, do not use their names but their positions since we are
			// using the get(x) method instead of less efficient
			// get("fieldname")

			Iterator<Field> inputs = inputFields.iterator();
			Iterator<String> inputUniqueNames = inputFieldsUniqueNames.iterator();
			int fieldIndex = 0;
			while (inputs.hasNext()) {
				Field input = inputs.next();
				String inputName = inputUniqueNames.next();

				result.append("this." + com.ibm.wbiservers.common.helper.Util.replaceDodgyCharacters(inputName) + " = ");

				String javaTypeName = TypeUtil.getJavaTypeName(context, input);
				// Primitive fields need no cast because the typed get method (for example getInt)
				// returns them directly.
				if (!TypeUtil.isJavaPrimitiveType(javaTypeName)) {
					String dataObjectFieldCast = TypeUtil.getTypeForCast(input.getType(), context);
					result.append("(" + dataObjectFieldCast + ") ");
				}

				result.append("inputDataObject.");

				// fieldIndex is the property position in the input DataObject, so inputFields must
				// follow the operation's part order.
				String dataObjectGetMethod = TypeUtil.getDataObjectGetMethod(context, input, fieldIndex);
				result.append(dataObjectGetMethod);
				result.append(SEPARATOR);
				indent(result, indentDepth);

				// Initialize the wrapper as well for easy access below
				String wrapperTypeName = TypeUtil.getDataWrapperTypeName(context, input.getType());
				String wrapperName = TypeUtil.getWrapperName(inputName);
				result.append(wrapperName);

				// Check for the DataObject case - additional parameters needed
				if (wrapperTypeName.equals("com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperDataObject")) {
					XSDTypeDefinition fieldXSDTypeDef = ((XSDType) input.getType()).getXSDTypeDefinition();
					result.append(generateDataWrapperInitialization(wrapperTypeName, inputName, fieldXSDTypeDef.getTargetNamespace(),
							fieldXSDTypeDef.getName()));
				} else {
					result.append(generateDataWrapperInitialization(wrapperTypeName,
							com.ibm.wbiservers.common.helper.Util.replaceDodgyCharacters(inputName), null, null));
				}

				result.append(SEPARATOR);

				if (inputs.hasNext()) {
					indent(result, indentDepth);
				}

				fieldIndex++;
			}
		}

		return result.toString();
	}

	/**
	 * Generate the <code>if</code>/<code>else if</code> blocks of the
	 * setField(...) method, matching on the field name. All input, output and
	 * local variables will be included.
	 */
	public String generateSetFieldMethodCases(int indentDepth) {
		StringBuffer result = new StringBuffer(200);

		// Only the first case opens with an indented "if"; every later case is appended as " else
		// if" on the same line as the previous closing brace.
		boolean firstCase = true;

		Iterator<Field> inputs = inputFields.iterator();
		Iterator<String> inputUniqueNames = inputFieldsUniqueNames.iterator();
		while (inputs.hasNext()) {
			Field input = inputs.next();
			result.append(generateSetFieldMethodCase(firstCase, inputUniqueNames.next(), input.getType(), indentDepth, false));
			if (firstCase) {
				firstCase = false;
			}
		}

		Iterator<Field> outputs = outputFields.iterator();
		Iterator<String> outputUniqueNames = outputFieldsUniqueNames.iterator();
		while (outputs.hasNext()) {
			Field output = outputs.next();
			result.append(generateSetFieldMethodCase(firstCase, outputUniqueNames.next(), output.getType(), indentDepth, false));
			if (firstCase) {
				firstCase = false;
			}
		}

		EList localVariables = getRuleLogic().getLocal();
		Iterator<Variable> locals = localVariables.iterator();
		while (locals.hasNext()) {
			Variable variable = locals.next();
			
			Object variableQName = variable.getDataTypeQName();
			String qNameLocalPart = XMLTypeUtil.getQNameLocalPart(variableQName);
			String qNameNamespace = XMLTypeUtil.getQNameNamespaceURI(variableQName);

			// Local variable types are resolved from their QName through the context, unlike
			// inputs and outputs, which carry a Field type.
			Type varType = context.getXSDType(qNameLocalPart, qNameNamespace);
			result.append(generateSetFieldMethodCase(firstCase, variable.getVarName(), varType, indentDepth, true));
			if (firstCase) {
				firstCase = false;
			}
		}

		return result.toString();
	}

	/**
	 * Generate the code for a single <code>if</code> block in the
	 * setField(...) method.
	 */
	private String generateSetFieldMethodCase(boolean firstCase, String fieldName, Type fieldType, int indentDepth,
			boolean useWrapperTypeInsteadOfPrimitiveType) {
		StringBuffer result = new StringBuffer(50);

		if (firstCase) {
			indent(result, indentDepth);
			result.append("if (fieldName.equals(\"");
		} else {
			result.append(" else if (fieldName.equals(\"");
		}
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

	protected RuleSetContext getContext() {
		return context;
	}

	public String getTargetClassName() {
		return targetClassName;
	}

	public void closeMainMethodInSMAPFile() {
		// The value is written into the SMAP as-is to close the main method mapping.
		smapGenerator.addSMAPLine("1000000", true);
	}


	/**
	 * Generate the JOM "invoke" logic.
	 */
	protected void generateInvoke(Invoke invoke, StringBuffer buffer) {
		Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator.generateInvoke(" + invoke + ", " + buffer + ")");

		// Load the declare section
		String partnerLink = invoke.getPartnerLink();
		// An invoke without a partner link produces no code at all.
		if (partnerLink == null) {
			return;
		}
		String referenceName = partnerLink;
		String operationName = invoke.getOperation();
		List<InvokeInputExpression> inputVars = invoke.getInputExpression();
		List<InvokeOutputVariable> outputVars = invoke.getOutputVariable();

		Object[] args = new Object[] {
				this, inputVars.size(), outputVars.size()
		};
		buffer.append(INVOKE_DECLARATIONS_JET_TEMPLATE.generate(args));

		// Load the input section
		Type[] inputTypesExpectedByService = getInputTypesForInvoke(invoke);
		ExpressionGenerator expGenerator = new ExpressionGenerator(getParser(), javaProject);
		expGenerator.setNeedDataWrapperForOverallExpression(true);

		int inputVarIndex = 0;
		for (InvokeInputExpression varRef : inputVars) {
			Expression expression = varRef.getExpression();
			String inputExpression = expGenerator.generate(expression, ModelPackage.eINSTANCE.getInvoke_InputExpression());

			// inputTypesExpectedByService must have at least as many entries as the invoke has
			// input expressions, or this throws ArrayIndexOutOfBoundsException.
			String typeObjectName = TypeUtil.getTypeObjectName(getContext(), inputTypesExpectedByService[inputVarIndex]);

			args = new Object[] {
					this, inputVarIndex, inputExpression, typeObjectName
			};
			buffer.append(INVOKE_INPUT_PARM_ARRAY_INIT_JET_TEMPLATE.generate(args));

			inputVarIndex++;
		}

		// Load the output section

		Type[] outputTypesReturnedByService = getOutputTypesForInvoke(invoke);
		int outputVarIndex = 0;
		for (InvokeOutputVariable outputVar : outputVars) {
			String variableName = getVariable(outputVar);
			String outputVarWrapperName = TypeUtil.getWrapperName(variableName);
			String typeObjectName = TypeUtil.getTypeObjectName(getContext(), outputTypesReturnedByService[outputVarIndex]);

			args = new Object[] {
					this, outputVarIndex, outputVarWrapperName, typeObjectName
			};
			buffer.append(INVOKE_OUTPUT_PARM_ARRAY_INIT_JET_TEMPLATE.generate(args));

			outputVarIndex++;
		}

		// Load the target section
		args = new Object[] {
				this, referenceName, operationName
		};
		// smapGenerator is dereferenced here before the null check below, so it must already be
		// set, which generate(IResource, RuleLogic) does.
		smapGenerator.addSMAPLine(invoke);
		buffer.append(INVOKE_TARGET_JET_TEMPLATE.generate(args));
		boolean addSMAPLine = smapGenerator!= null;
		if (addSMAPLine) {
			String eObjectID = smapGenerator.getID(invoke);
			String traceStatement = "\t\ttrace(\"" + eObjectID + "\", true);" + NEW_LINE;
			buffer.append(traceStatement);
			smapGenerator.addSMAPLine(invoke);
		}
	}

	protected String getVariable(InvokeOutputVariable varRef) {
		String variable = varRef.getVariable();
		return variable;
	}

	protected String getVariableName(InvokeOutputVariable varRef) {
		String name = varRef.getName();
		return name;
	}

	public String generateTemplateMethodInputVariables(RuleTemplate ruleTemplate) {
		EList parameters = ruleTemplate.getParameter();
		String vars = generateVarsFromVariables(parameters, true, true);
		return vars;
	}

	private Type[] getInputTypesForInvoke(Invoke invoke) {
		Operation matchingOperation = getMatchingOperationForInvoke(invoke);
		// 1 selects the input wrappers
		List<Object> inputWrappersOriginal = WSDLUtils.getNameTypeWrappers(matchingOperation, 1);

		Type[] types = new Type[inputWrappersOriginal.size()];
		int i = 0;
		for (Iterator iterator = inputWrappersOriginal.iterator(); iterator.hasNext();) {
			WSDLUtils.NameTypeWrapper wrapper = (WSDLUtils.NameTypeWrapper) iterator.next();
			Type partType = getTypeFromWrapper(wrapper);
			types[i++] = partType;
		}
		return types;
	}

	private Type[] getOutputTypesForInvoke(Invoke invoke) {
		Operation matchingOperation = getMatchingOperationForInvoke(invoke);
		// 2 selects the output wrappers
		List<Object> outputWrappersOriginal = WSDLUtils.getNameTypeWrappers(matchingOperation, 2);

		Type[] types = new Type[outputWrappersOriginal.size()];
		int i = 0;
		for (Iterator iterator = outputWrappersOriginal.iterator(); iterator.hasNext();) {
			WSDLUtils.NameTypeWrapper wrapper = (WSDLUtils.NameTypeWrapper) iterator.next();
			Type partType = getTypeFromWrapper(wrapper);
			types[i++] = partType;
		}
		return types;
	}

	private Operation getMatchingOperationForInvoke(Invoke invoke) {

		Operation validatedOperation;
		// The business rule group is resolved through the rule logic's resource.
		DocumentRoot root = (DocumentRoot) invoke.eResource().getContents().get(0);
		RuleLogic rlLgc = root.getRuleLogic();

		BusinessRuleGroup brg = null;

		Object rulegroupQName = rlLgc.getRulegroup();
		if (rulegroupQName != null) {
			brg = BRGResolverUtil.getBusinessRuleGroup(rulegroupQName, rlLgc);
		}

		PortType validatedPortType = null;
		if (brg != null) {
			String ifacePartnerLink = invoke.getPartnerLink();
			EList partnerLinks = brg.getReferenceGroup().getReferences();
			Reference matchingPartnerLink = null;
			for (Iterator<Reference> iter = partnerLinks.iterator(); iter.hasNext();) {
				Reference partnerLink = iter.next();
				if (ifacePartnerLink.equals(partnerLink.getName())) {
					matchingPartnerLink = partnerLink;
					break;
				}
			}
			// This assumes the partner link names a reference in the group and uses only its first
			// interface; an unmatched name makes matchingPartnerLink null.
			Object matchedPortType  = ((ReferencePortType) matchingPartnerLink.getInterfaces().get(0)).getName();
			PortType portType = WSDLResolverUtil.getPortType(matchedPortType, rlLgc);
			validatedPortType = portType;
		}

		Operation matchingOperation = null;
		validatedOperation = null;
		if (validatedPortType != null) {
			PortType portType = validatedPortType;
			String invokeOp = invoke.getOperation();
			EList operations = portType.getEOperations();
			matchingOperation = null;
			for (Iterator iter = operations.iterator(); iter.hasNext();) {
				Operation operation = (Operation) iter.next();
				if (operation.getName().equals(invokeOp)) {
					matchingOperation = operation;
					break;
				}
			}
			validatedOperation = matchingOperation;
		}
		return validatedOperation;
	}


	/**
	 * Returns null when the wrapper holds neither a Part with an element declaration nor an
	 * element declaration, for example a Part typed directly by a type definition.
	 */
	private Type getTypeFromWrapper(WSDLUtils.NameTypeWrapper wrapper) {
		Context cntxt = getContext();

		Type type = null;

		Object obj = wrapper.getTypeContainingEObject();

		XSDElementDeclaration decl = null;
		if (obj instanceof Part) {
			Part party = (Part) obj;
			decl = party.getElementDeclaration();
		} else if (obj instanceof XSDElementDeclaration) {
			decl = (XSDElementDeclaration) obj;
		}
		if (decl != null) {
			type = XSDTypeImpl.createField(cntxt, wrapper.getName(), decl).getType();
		}
		return type;
	}

}
