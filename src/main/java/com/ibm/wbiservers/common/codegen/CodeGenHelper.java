/*
 * Builds Java source text for generated selector components from a ComponentDef and its resolved
 * WSDL. getOperationParameterNames builds a table that maps each operation name to a two-slot
 * array holding the WSDL Operation and its input name/type wrappers.
 * getSnippetInvocationParameters, getSnippetSignature and getGuardCondition read that table, so it
 * must be built first and passed to each of them. The generate*Method methods return fixed method
 * text that uses members the generated class must declare: logger, selectTargets, COMPONENT_TNS,
 * COMPONENT_NAME and, for the guard text, a local inputIsAWrapper.
 */
package com.ibm.wbiservers.common.codegen;

import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.common.componentdef.WSDL;
import com.ibm.wbiservers.common.componentdef.WSDLPortType;
import com.ibm.wbiservers.common.helper.Util;
import com.ibm.wbit.model.resolver.WSDLResolverUtil;
import com.ibm.wbit.model.utils.wsdl.WSDLUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.wst.wsdl.Operation;

/**
 * This class centralizes the creation of the method body contents that will be
 * used by both the Selection Algorithm and Guard Condition pattern based code
 * generators.  The use of the snippet parameter names is shared by both of
 * these pattern based code generators.
 *
 */
public class CodeGenHelper {
    public static final String COPYRIGHT =
    		"Copyright IBM Corporation 2005, 2009.";
    
    /**
     * Slot positions inside the Object[2] values that getOperationParameterNames stores; every
     * reader of the table casts by these same positions, so they must stay in step.
     */
    static final int OPERATION_INDEX = 0;
	static final int NAME_TYPE_WRAPPERS_INDEX = 1;
	
	/**
	 * Taken from the running JVM's line.separator property, so the generated text uses the line
	 * endings of the machine that does the generation.
	 */
	static final String NL = System.getProperties().getProperty("line.separator");
	
	/**
	 * Returns the argument list for a snippet call, or an empty string when the operation is not
	 * in the table or has no inputs. With inputs a and b it yields ((commonj.sdo.DataObject)
	 * input).get("a"), ((commonj.sdo.DataObject) input).get("b"). With one input that is not
	 * doc-literal wrapped it yields just input.
	 */
	public static String getSnippetInvocationParameters(String operationName, Hashtable<String, Object[]> opNameToParmNamesHT)
	{
		String result = "";

		Object[] operationAndNames = opNameToParmNamesHT.get(operationName);
		
		if (operationAndNames != null)
		{
			List<WSDLUtils.NameTypeWrapper> nameTypeWrappers = (List)operationAndNames[NAME_TYPE_WRAPPERS_INDEX];
			
			if (nameTypeWrappers != null && nameTypeWrappers.size() > 0)
			{
				int indexOfLastInput = nameTypeWrappers.size() - 1;
				 
				// Closes the quoted name and the get call, then adds a comma before the next
				// argument; the last argument swaps this for a closing without the comma.
				String separator = "\"), ";
	
				Operation operation = (Operation)operationAndNames[OPERATION_INDEX];
				
				/* Does the WSDL define the Doc Literal Wrapped Pattern?
				 */
				boolean isDocLiteralWrappedPatternWSDL = isDocLitWrapped(operation);
				
				// Several inputs, or a doc-literal wrapped operation, mean the runtime input is a
				// wrapper DataObject whose properties are the parameters. Otherwise the single
				// input is passed whole.
				if (nameTypeWrappers.size() > 1 || isDocLiteralWrappedPatternWSDL)
				{
					for (int i = 0; i <= indexOfLastInput; i++)
					{
						WSDLUtils.NameTypeWrapper nameTypeWrapper = nameTypeWrappers.get(i);
						String name = nameTypeWrapper.getName();

						if (i == indexOfLastInput)
						{
							separator = "\")";
						}
	
						result += "((commonj.sdo.DataObject) input).get(" + "\"" + name + separator;
					}
				}
				else
				{
					result = "input";
				}
			}
		}

		return result;
	}
	
	/**
	 * Only the YES compliance value counts as wrapped; any other value that WSDLUtils reports is
	 * treated as not wrapped.
	 */
	private static boolean isDocLitWrapped(Operation operation)
	{		
		WSDLUtils.Compliance compliance = WSDLUtils.isDocLitWrapped(operation);
		boolean isDocLiteralWrappedPatternWSDL = compliance.equals(WSDLUtils.YES);
		return isDocLiteralWrappedPatternWSDL;
	}
	
	/**
	 * Declares one Object parameter per input, in table order, with each name passed through
	 * Util.replaceDodgyCharacters so that it can serve as a Java identifier. For inputs a and b
	 * this gives Object a, Object b. An operation missing from the table, or one with an empty
	 * input list, gives an empty string.
	 */
	public static String getSnippetSignature(String operationName, Hashtable<?, ?> opNameToParmNamesHT)
	{
		String result = "";

		Object[] operationAndNames = (Object[]) opNameToParmNamesHT.get(operationName);
		
		if (operationAndNames != null)
		{
			List<?> nameTypeWrappers = (List)operationAndNames[NAME_TYPE_WRAPPERS_INDEX];
			 
			int indexOfLastInput = nameTypeWrappers.size() - 1;
			 
			String separator = ", "; 
					
			for (int i = 0; i <= indexOfLastInput; i++)
			{
				WSDLUtils.NameTypeWrapper nameTypeWrapper = (WSDLUtils.NameTypeWrapper) nameTypeWrappers.get(i);
				String name = nameTypeWrapper.getName();

				// The last parameter takes no trailing separator, so one input yields Object name
				// with no comma.
				if (i == indexOfLastInput)
				{
					separator = "";
				}
	
				result += "Object " + Util.replaceDodgyCharacters(name) + separator;
			}
		}

		return result;
	}
	
	/**
	 * Emits a wrapper check only under the same condition that makes
	 * getSnippetInvocationParameters read properties from a wrapper. Otherwise it returns an empty
	 * string. The emitted code throws a SelectorException naming the operation when
	 * inputIsAWrapper is false, which keeps the generated get calls from running against an
	 * unwrapped input.
	 */
	public static String getGuardCondition(String operationName, Hashtable<String, Object[]> opNameToParmNamesHT)
	{
		String result = "";

		Object[] operationAndNames = opNameToParmNamesHT.get(operationName);
		
		if (operationAndNames != null)
		{
			List<WSDLUtils.NameTypeWrapper> nameTypeWrappers = (List)operationAndNames[NAME_TYPE_WRAPPERS_INDEX];
			
			if (nameTypeWrappers != null && nameTypeWrappers.size() > 0)
			{
				Operation operation = (Operation)operationAndNames[OPERATION_INDEX];
				
				/* Does the WSDL define the Doc Literal Wrapped Pattern?
				 */
				boolean isDocLiteralWrappedPatternWSDL = isDocLitWrapped(operation);
				
				if (nameTypeWrappers.size() > 1 || isDocLiteralWrappedPatternWSDL)
				{
					result += " // Since the interface for this operation indicates that the input should be wrapped," + NL;
					result += " // we check the actual input to ensure that it is a wrapper type.  If it is not, an" + NL;
					result += " // exception will be thrown." + NL + NL;
					result += " if (inputIsAWrapper == false)" + NL + " {" + NL;
					result += "    throw new com.ibm.wbiserver.common.exception.SelectorException(\"The input for operation " + operationName + " should be wrapped.\");" + NL + " }";
				}
			}
		}

		return result;
	}
	
	/**
	 * Collects operation names in the order of getOperationDefs; duplicate names are kept.
	 */
	public static List<String> getOperationNames( ComponentDef compDef )
	{
		List<String> result = new ArrayList<String>();
		
		Iterator<OperationDef> iter = compDef.getOperationDefs().iterator();
		OperationDef operDef;
		
		while (iter.hasNext())
		{
			operDef = iter.next();

			String operationName = operDef.getOperationName();
			
			result.add(operationName);
		}
		
		return result;
		
	}
	
	/**
	 * Only entries that are WSDLPortType instances are resolved. Each one's name is turned into a
	 * WSDL PortType through WSDLResolverUtil, and the results keep the model's order.
	 */
	public static List<org.eclipse.wst.wsdl.PortType> getPorts( ComponentDef compDef )
	{
		List<org.eclipse.wst.wsdl.PortType> result = new ArrayList<org.eclipse.wst.wsdl.PortType>();
		
		WSDL wsdl = compDef.getWSDL();
	
		EList ports = wsdl.getPortTypes();
		Iterator<com.ibm.wbiservers.common.componentdef.PortType> iter = ports.iterator();
		com.ibm.wbiservers.common.componentdef.PortType modelPortType;
		
		while (iter.hasNext())
		{
			modelPortType = iter.next();
			
			if (modelPortType instanceof WSDLPortType)
			{
				WSDLPortType wsdlPortType = (WSDLPortType) modelPortType;
				Object qname = wsdlPortType.getName();
				org.eclipse.wst.wsdl.PortType portType = WSDLResolverUtil.getPortType(qname, compDef );
				
				result.add(portType);
			}
		}
		
		return result;
		
	}
	
	/**
	 * For each operation name, searches the port types in order and stops at the first one that
	 * defines an operation with that name; input and output names are passed as null, so any
	 * overload matches. An exception from one port type is ignored and the search moves on to the
	 * next. Names that match nothing are left out of the table, and the snippet methods then
	 * return empty strings for them.
	 */
	public static Hashtable<String, Object[]> getOperationParameterNames( ComponentDef compDef )
	{
		Hashtable<String, Object[]> result = new Hashtable<String, Object[]>();
		
		List<String> operationNames = getOperationNames(compDef);
		List<org.eclipse.wst.wsdl.PortType> portTypes = CodeGenHelper.getPorts(compDef);
		Iterator<String> it = operationNames.iterator();
		
		int noPorts = portTypes.size();
		String opName;
		
		while (it.hasNext())
		{
			opName = it.next();
			
			Operation operation = null;
			for (int i = 0; i < noPorts && operation == null; i++)
			{
				try
				{
					org.eclipse.wst.wsdl.PortType portType = portTypes.get(i);
					
					operation = (Operation) portType.getOperation(opName, null, null );

					if (operation != null)
					{
						List<Object> nameTypeWrappers = WSDLUtils.getInputs(operation);

						// Array layout read back by the snippet methods through the two index
						// constants.
						Object[] opAndNames = new Object[2];
						opAndNames[OPERATION_INDEX] = operation;
						opAndNames[NAME_TYPE_WRAPPERS_INDEX] = nameTypeWrappers;

						result.put(opName, opAndNames);
					}
				}
				catch (Exception ignore) { }
			}
		}
		
		return result;
	}
	
	/**
	 * The generated invoke logs entry and delegates to invokeTarget. A RuntimeException is logged
	 * as a failure and rethrown, so exit is logged only when the call succeeds.
	 */
	public static String generateInvokeMethod()
	{
		String result = 
			"public Object invoke(com.ibm.websphere.sca.scdl.OperationType operationType, Object input)" + NL +
			"{" + NL +
			"  logger.logEntry(operationType.getName(), logger.getParams(input, operationType, operationType.getInputType()));" + 
			NL + NL +
			"  Object result = null;" + NL + NL +
			"  try" + NL +
			"  {" + NL +
			"    result = invokeTarget(operationType, input);" + NL +
			"  }" + NL +
			"  catch (RuntimeException rex)" + NL +
			"  {" + NL +
			"    logger.logFailure(operationType.getName(), rex);" + NL +
			"    throw rex;" + NL +
			"  }" + NL + NL +
			"  logger.logExit(operationType.getName(), logger.getParams(result, operationType, operationType.getOutputType()));" +
			NL + NL +
			"  return result;" + NL +
			"}";
		
		return result;
	}

	/**
	 * Unlike invoke, the generated invokeAsync captures a RuntimeException instead of rethrowing
	 * it, and always logs exit. It then hands both the result and the exception to the callback.
	 * When the callback is null, the outcome is not delivered anywhere.
	 */
	public static String generateInvokeAsyncMethod()
	{
		String result = 
			"public void invokeAsync(com.ibm.websphere.sca.scdl.OperationType operationType, Object input, com.ibm.websphere.sca.ServiceCallback callback, com.ibm.websphere.sca.Ticket ticket)" + NL +
			"{" + NL +
			"  logger.logEntry(operationType.getName(), logger.getParams(input, operationType, operationType.getInputType()));" + 
			NL + NL +
			"  Object result = null;" + NL +
			"  Exception returnException = null;" + NL + NL +
			"  try" + NL +
			"  {" + NL +
			"    result = invokeTarget(operationType, input);" + NL +
			"  }" + NL +
			"  catch (RuntimeException rex)" + NL +
			"  {" + NL +
			"    logger.logFailure(operationType.getName(), rex);" + NL +
			"    returnException = rex;" + NL +
			"  }" + NL + NL +
			"  logger.logExit(operationType.getName(), logger.getParams(result, operationType, operationType.getOutputType()));" +
			NL + NL +
			"  if (callback != null)" + NL +
			"  {" + NL +
			"    callback.onInvokeResponse(ticket, result, returnException);" + NL +
			"  }" + NL +
			"}";
		
		return result;
	}
	
	/**
	 * The generated invokeTarget asks selectTargets for candidates and throws
	 * NoSelectionTargetException when the list is null or empty. Only the first element is used,
	 * and a ClassCastException from it is turned into a SelectorException. It then logs the target
	 * id and invokes the target with the class's COMPONENT_TNS and COMPONENT_NAME.
	 */
	public static String generateInvokeTargetMethod()
	{
		String result = 
			"Object invokeTarget(com.ibm.websphere.sca.scdl.OperationType operationType, Object input)" + NL +
			"{" + NL +
			"  Object result = null;" + NL + 			
  			"  com.ibm.wbiserver.common.selection.InvocationTarget invocationTarg = null;" + NL + NL +
  			
  			"  java.util.List targets = selectTargets(operationType, input);" + NL + NL +

  			"  if (targets == null || targets.size() == 0)" + NL +
  			"  {" + NL + 
  			"    throw new com.ibm.wbiserver.common.exception.NoSelectionTargetException(\"No destination was found in the table of targets that meet the input selection criteria.  Add a default destination or provide a destination with a selection range that will match the input selection criteria.\");" + NL +
  			"  }" + NL + NL +
  			
  			"  // The InvocationTarget class knows how to invoke different types of subclasses." + NL +
  			"  // Different types of subclasses invoke different types of targets.  In the case" + NL +
  			"  // of BusinessRules, the subclass is BusinessRuleInvocationTarget, and it knows" + NL +
  			"  // how to invoke BusinessRules.  In the case of SCA components, the subclass is" + NL +
  			"  // SCAInvocationTarget, and it knows how to invoke SCA components." + NL + NL + 
  			
  			"  try" + NL +
  			"  {" + NL + 
  			"    invocationTarg = (com.ibm.wbiserver.common.selection.InvocationTarget) targets.get(0);" + NL + 
  			"  }" + NL + 
  			"  catch (ClassCastException e)" + NL + 
  			"  {" + NL +
  			"    throw new com.ibm.wbiserver.common.exception.SelectorException(\"A custom SelectionAlgorithm must return a list of subclasses of the InvocationTarget class.\");" + NL +
  			"  }" + NL + NL +
  			
  			"  logger.logTargetId(operationType.getName(), invocationTarg.getTargetID());" + NL + NL +
  			 
  			"  result = invocationTarg.invoke(COMPONENT_TNS, COMPONENT_NAME, operationType, input);" + NL + NL +
  			
  			"  return result;" + NL +
  			"}";
		
		return result;
	}
	
	/**
	 * The generated method picks the selection value from the input. With neither xPath nor param
	 * set, it returns the input. With only param set, it returns get(param) for a wrapper, or else
	 * the whole input. With an xPath and a wrapper, param is required and is put in front of the
	 * path: "/" becomes param, "/x" becomes param/x and "x" becomes param/x. With an xPath and no
	 * wrapper, the input must be a DataObject and get(xPath) is returned.
	 */
	public static String generateXPathParmMethod()
	{
		String result =
			"\t\t Object getXPathParmDefParameter(String param, String xPath, Object input, boolean isInputAWrapper)" + NL +
			"\t\t   {" + NL + NL +
			"\t\t      boolean xPathSpecified = (xPath != null && xPath.equals(\"\") == false);" + NL +
			"\t\t      boolean paramSpecified = (param != null && param.equals(\"\") == false);" + NL + NL +
			"\t\t      // catches all the cases where there is neither an xPath nor a param" + NL + NL +
			"\t\t      if (xPathSpecified == false && paramSpecified == false)" + NL +
			"\t\t      {" + NL +
			"\t\t         return input;" + NL +
			"\t\t      }" + NL + NL +
			"\t\t      // catches all the additional cases where there is no xPath" + NL + NL +
			"\t\t      if (xPathSpecified == false && paramSpecified == true)" + NL +
			"\t\t      {" + NL +
			"\t\t         if (isInputAWrapper)" + NL +
			"\t\t         {" + NL +
			"\t\t            return ((commonj.sdo.DataObject)input).get(param);" + NL +
			"\t\t         }" + NL +
			"\t\t         else" + NL +
			"\t\t         {" + NL +
			"\t\t            return input;" + NL +
			"\t\t         }" + NL +
			"\t\t      }" + NL + NL +
			"\t\t      // for all of the rest of the cases, we know there is an xPath" + NL + NL +
			"\t\t      // divide the remaining cases up by whether the input is a wrapper type or not" + NL + NL +
			"\t\t      if (isInputAWrapper)" + NL +
			"\t\t      {" + NL +
			"\t\t         if (paramSpecified == false)" + NL +
			"\t\t         {" + NL +
			"\t\t            throw new com.ibm.wbiserver.common.exception.SelectorException(\"For wrapped input messages, the parameter attribute is required for the XPathParameterDef element.\");" + NL +
			"\t\t         }" + NL +
			"\t\t         else" + NL +
			"\t\t         {" + NL +
			"\t\t            String xPathToUse = null;" + NL + NL +
			"\t\t            if (xPath.startsWith(\"/\") == true)" + NL +
			"\t\t            {" + NL +
			"\t\t\t\tif (xPath.length() > 1) {" + NL +
			"\t\t\t\t\txPathToUse = param + xPath;" + NL +
			"\t\t\t\t} else {" + NL +
			"\t\t\t\t\txPathToUse = param;" + NL +
			"\t\t\t\t}" + NL +
			"\t\t            }" + NL +
			"\t\t            else" + NL +
			"\t\t            {" + NL +
			"\t\t               xPathToUse = param + \"/\" + xPath;" + NL +
			"\t\t            }" + NL + NL +
			"\t\t            return ((commonj.sdo.DataObject)input).get(xPathToUse); " + NL +
			"\t\t         }" + NL +
			"\t\t      }" + NL + NL +
			"\t\t      // the input is not a wrapper type.  Since only xPath cases are left, throw an" + NL +
			"\t\t      // exception if the input is not a DataObject" + NL + NL +
			"\t\t      if ((input instanceof commonj.sdo.DataObject) == false)" + NL +
			"\t\t      {" + NL +
			"\t\t         throw new com.ibm.wbiserver.common.exception.SelectorException(\"The input message must contain a valid DataObject.\");" + NL +
			"\t\t      }" + NL + NL +
			"\t\t      return ((commonj.sdo.DataObject)input).get(xPath);" + NL +
			"\t\t   }";
			
		return result;
	}
}
