/*
 * Generates the Java source text of a selector component class from a SelectorComponentDef model.
 * The `TEXT_n` fields hold the fixed parts of that source, and `generate` appends them to a single
 * StringBuffer, interleaved with values read from the model, in output order. The model's
 * operation list is walked three times: once to collect snippet imports, once to build the if/else
 * chain that picks each operation's selection algorithm, and once to emit the per-operation
 * parameter-gathering methods and their code-snippet methods. Method bodies that are shared across
 * components come from CodeGenHelper and are spliced in at fixed points. `create` exists only to
 * let a caller choose the line separator before the instance fields are initialised.
 */
package com.ibm.wbiservers.selector.codegen;

import com.ibm.wbiservers.common.codegen.CodeGenHelper;
import com.ibm.wbiservers.common.componentdef.CodeParameterDef;
import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.common.componentdef.XPathParameterDef;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class SelectorComponentTemplate
{
	/**
	 * Holds the separator only while `create` is constructing an instance, and is read by the `NL`
	 * initialiser; it is null at all other times.
	 */
	protected static String nl;
  /**
   * Synchronized because the separator is passed through the shared static `nl`; without it, two
   * concurrent calls could each build an instance with the other caller's separator.
   */
  public static synchronized SelectorComponentTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    SelectorComponentTemplate result = new SelectorComponentTemplate();
    nl = null;
    return result;
  }

  /**
   * Evaluated once per instance during construction, so a direct `new SelectorComponentTemplate()`
   * (as used by the generation command) gets the system `line.separator`, while `create` gets the
   * supplied one.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Each `TEXT_n` builds its text from `NL` at construction time, so it must be declared after
   * `NL`; changing the order would leave these fragments built with a null separator.
   */
  protected final String TEXT_1 = "/* Licensed Materials - Property of IBM" + NL + " * 5724-L01" + NL + " * Copyright IBM Corporation 2004, 2007. All Rights Reserved." + NL + " * US Government Users Restricted Rights- Use, duplication or disclosure" + NL + " * restricted by GSA ADP Schedule Contract with IBM Corp." + NL + "*/" + NL;
  protected final String TEXT_2 = NL + "package ";
  protected final String TEXT_3 = ";";
  protected final String TEXT_4 = NL + "import ";
  protected final String TEXT_5 = "; ";
  protected final String TEXT_6 = NL + NL + "@SuppressWarnings(\"all\")" + NL + "public class ";
  /**
   * Starts the generated class with two interface declarations and the constants the event logger
   * and `selectTargets` use; the target namespace and component name are spliced between this and
   * the next two fragments.
   */
  protected final String TEXT_7 = " implements com.ibm.websphere.sca.ServiceImplAsync," + NL + "		com.ibm.websphere.sca.ServiceImplSync {" + NL + "    public static final String COPYRIGHT=\"Copyright IBM Corporation 2004, 2007.\";  //$NON-NLS-1$" + NL + "    " + NL + "    static final String SEL_QNAME  = \"{http://www.ibm.com/xmlns/prod/websphere/wbi/SelectorComponentDef/6.0.0}SelectorComponentDef\";" + NL + "    static final String COMPONENT_TNS  = \"";
  protected final String TEXT_8 = "\";" + NL + "    static final String COMPONENT_NAME = \"";
  protected final String TEXT_9 = "\";    " + NL + "    static final String COMPONENT_TYPE = \"SELT\";    " + NL + "	" + NL + "	static com.ibm.wbiservers.common.event.EventLogger logger = new com.ibm.wbiservers.common.event.EventLogger(" + NL + "			SEL_QNAME, COMPONENT_TNS, COMPONENT_NAME, ";
  protected final String TEXT_10 = ");" + NL + "	    ";
  protected final String TEXT_11 = NL + "    ";
  protected final String TEXT_12 = NL + "    ";
  protected final String TEXT_13 = NL + "    ";
  protected final String TEXT_14 = NL + "    ";
  protected final String TEXT_15 = NL + "    ";
  /**
   * Opens the generated `selectTargets`, whose body is the per-operation if/else chain that
   * assigns `selector` and `selectorParms`.
   */
  protected final String TEXT_16 = NL + "	" + NL + "	java.util.List selectTargets(" + NL + "			com.ibm.websphere.sca.scdl.OperationType operationType, Object input) {" + NL + "	   Object[] selectorParms = null;" + NL + "	   com.ibm.wbiserver.common.selection.SelectionAlgorithm selector = null;" + NL + "	   String operationName = operationType.getName();" + NL + "	   boolean inputIsAWrapper = operationType.isWrapperType(operationType.getInputType());" + NL + "	   " + NL + "	   // Each operation can define its own selection algorithm and selection parameters." + NL + "	   // The next section of code is a big switch statement over the operation name.  The" + NL + "	   // result of this section of code is that the variables selectorParms will contain" + NL + "	   // the selection parameters and selector will contain the SelectionAlgorithm for " + NL + "	   // the particular operation." + NL + "	   " + NL + "	   ";
  protected final String TEXT_17 = NL + "	   try" + NL + "	   {" + NL + "		   // Setup a try/catch block to catch any ClassCastExceptions that " + NL + "		   // might be caused by a custom selector's failure to implement the" + NL + "		   // SelectionAlgorithm interface." + NL + "	       selector = (com.ibm.wbiserver.common.selection.SelectionAlgorithm) ";
  protected final String TEXT_18 = ".getInstance();       " + NL + "		} catch (ClassCastException e) {" + NL + "			throw new com.ibm.wbiserver.common.exception.InvalidSelectionAlgorithmException(" + NL + "					\"Custom SelectionAlgorithms must implement the SelectionAlgorthm interface.\");" + NL + "		}";
  protected final String TEXT_19 = NL + "	       ";
  protected final String TEXT_20 = " " + NL + "	       ";
  protected final String TEXT_21 = "\"";
  protected final String TEXT_22 = "\".equals(operationName))" + NL + "	       {" + NL + "		      selectorParms = ";
  protected final String TEXT_23 = "(input, inputIsAWrapper);" + NL + "           }";
  protected final String TEXT_24 = NL + "           ";
  protected final String TEXT_25 = "\"";
  protected final String TEXT_26 = "\".equals(operationName))" + NL + "           {" + NL + "	           try" + NL + "	           {" + NL + "		           // Setup a try/catch block to catch any ClassCastExceptions that " + NL + "		           // might be caused by a custom selector's failure to implement the" + NL + "		           // SelectionAlgorithm interface." + NL + "		           selector = (com.ibm.wbiserver.common.selection.SelectionAlgorithm) ";
  protected final String TEXT_27 = ".getInstance();" + NL + "		        } catch (ClassCastException e) {" + NL + "			        throw new com.ibm.wbiserver.common.exception.InvalidSelectionAlgorithmException(" + NL + "					        \"Custom SelectionAlgorithms must implement the SelectionAlgorthm interface.\");" + NL + "		        }" + NL + "		        selectorParms = ";
  protected final String TEXT_28 = "(input, inputIsAWrapper);" + NL + "           }";
  /**
   * Closes the chain with an `else` that throws for unknown operation names, then logs the
   * selection key and calls the algorithm with `false` so that only the first match is returned.
   */
  protected final String TEXT_29 = NL + "			else {" + NL + "				throw new com.ibm.wbiserver.common.exception.SelectorException(" + NL + "						\"The operation \" + operationName" + NL + "								+ \" is not supported by this component.\");" + NL + "			}" + NL + "       " + NL + "       logger.logSelectionKey(operationType.getName(), selectorParms);" + NL + "       " + NL + "        // Although the SelectionAlgorithm interface supports multicast, this component does not." + NL + "        // The third parameter tells the selection algorithm to return the first match only." + NL + "        // Therefore, the resulting List will contain either 0 or 1 entry." + NL + "        " + NL + "	   return selector.selectTargets(COMPONENT_TNS, COMPONENT_NAME, COMPONENT_TYPE, operationName, selectorParms, false);" + NL + "	}   	      " + NL + "	    ";
  protected final String TEXT_30 = NL + "    Object[] ";
  protected final String TEXT_31 = "(Object input, boolean inputIsAWrapper)" + NL + "    {" + NL + "		  ";
  /**
   * Used for an operation with no parameter definitions: the generated method simply wraps the raw
   * input in a one-element array.
   */
  protected final String TEXT_32 = "    " + NL + "	   // Since there are no XPaths and no code snippets, use the input parameter" + NL + "	   // as the selection algorithm parameter.  " + NL + "		" + NL + "	   Object[] tempParms = {input};" + NL + "	      ";
  protected final String TEXT_33 = NL + "	   // Add all input parameters to the selectorParms Object array. " + NL + "	   // Use the XPaths and/or code snippets to mine the input object" + NL + "	   // for the selection parameters." + NL + "	   ";
  protected final String TEXT_34 = NL + "       ";
  protected final String TEXT_35 = NL + "      " + NL + "       Object[] tempParms = " + NL + "		  {  ";
  /**
   * Fragments 36 to 38 emit a call to the generated XPath helper with the parameter name and XPath
   * as Java string literals, which is why their values pass through `escapeLiteral`.
   */
  protected final String TEXT_36 = NL + "			 getXPathParmDefParameter(\"";
  protected final String TEXT_37 = "\", \"";
  protected final String TEXT_38 = "\", input, inputIsAWrapper)";
  protected final String TEXT_39 = ",";
  protected final String TEXT_40 = NL + "			 ";
  protected final String TEXT_41 = "(";
  protected final String TEXT_42 = ")";
  protected final String TEXT_43 = ",";
  protected final String TEXT_44 = " " + NL + "		  };" + NL + "		  ";
  protected final String TEXT_45 = "		     " + NL + "       return tempParms;    	" + NL + "    }    " + NL + "	    ";
  protected final String TEXT_46 = NL + "    Object ";
  protected final String TEXT_47 = "(";
  protected final String TEXT_48 = ")" + NL + "    {" + NL + "        // User defined code snippet for operation ";
  protected final String TEXT_49 = " to retrieve " + NL + "        // selection parameter number ";
  protected final String TEXT_50 = "       " + NL + "    	";
  protected final String TEXT_51 = NL + "        ";
  protected final String TEXT_52 = NL + "    }             " + NL + "			 ";
  protected final String TEXT_53 = NL + " 	   ";
  protected final String TEXT_54 = NL + " ";
  protected final String TEXT_55 = NL + "}";
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007";
  /**
   * The argument must be a SelectorComponentDef, or the cast throws ClassCastException. Each
   * operation name must be non-empty, because `substring(0,1)` is used to capitalise it into
   * method names.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();

  SelectorComponentDef scd = (SelectorComponentDef) argument;

    stringBuffer.append(TEXT_1);
    
	boolean codeParmDefsExist = false;
	Hashtable opNameToParmNamesHT = null;

    // With a null or empty package name no package statement is written, so the generated class
    // lands in the default package.
    if(scd.getPackageName() != null && !scd.getPackageName().equals(""))
	{
		stringBuffer.append(TEXT_2);
		stringBuffer.append(scd.getPackageName());
		stringBuffer.append(TEXT_3);
	}
    
    	// Tracks which trimmed import strings have already been emitted, so that an import
    	// repeated across snippets, for example `java.util.List` and ` java.util.List `, appears
    	// only once.
    	ArrayList imports = new ArrayList();
    	OperationDef operDef = null;
    	List parameterDefs = null;
    	
    	//First, build the set of imports from the snippets only
    	int noOfOperations = scd.getOperationDefs().size();
    	// Imports must be written before the class declaration, so this pass has to complete
    	// before `TEXT_6` is appended; it also sets `codeParmDefsExist`, which later passes depend
    	// on.
    	for(Iterator iter = scd.getOperationDefs().iterator(); iter.hasNext();)
    	{
    		operDef = (OperationDef) iter.next();
    		parameterDefs = operDef.getParameterDefs();
    		
    		int parmDefSize = parameterDefs.size();
    		
    		for(int i=0; i < parmDefSize; i++)
			{
    			Object parameterDef = parameterDefs.get(i);
    			if (parameterDef instanceof CodeParameterDef) {
    				codeParmDefsExist = true;
    				CodeParameterDef codeParameterDef = (CodeParameterDef) parameterDef;
    				
    				//iterate through list of imports - and generate each one
    				//that hasn't been generated already!
   					List opImports = codeParameterDef.getImports();
   					int opImportsSize = opImports.size();
   					for(int j=0; j < opImportsSize; j++) {
   						String opImport = (String) opImports.get(j);
   						opImport = opImport.trim();
   						if (!imports.contains(opImport)) {
   							imports.add(opImport);
   						    stringBuffer.append(TEXT_4);
   						    stringBuffer.append(opImport);
   						    stringBuffer.append(TEXT_5);
   						} //end add-import
   					} //end import-gen loop
    			
    			} //end if-CodeParameterDef
			} //end code-snippet loop
    	} //end operation loop
		
		//if code snippets exist, hashtable must be initialized
		if (codeParmDefsExist)
		{
			// The operation-to-parameter-names table is built only when at least one code snippet
			// exists; otherwise it stays null, and the guard-condition call further down is
			// skipped for the same reason.
			opNameToParmNamesHT = CodeGenHelper.getOperationParameterNames(scd);
		}

    stringBuffer.append(TEXT_6);
    stringBuffer.append(scd.getImplName());
    stringBuffer.append(TEXT_7);
    stringBuffer.append(scd.getTargetNameSpace());
    stringBuffer.append(TEXT_8);
    stringBuffer.append(scd.getName());
    stringBuffer.append(TEXT_9);
    // The operation count becomes the last constructor argument of the generated EventLogger.
    stringBuffer.append(noOfOperations);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(TEXT_11);
    // The sync, async and target invoke methods are produced by the shared helper rather than by
    // this template, and each is preceded by its own newline fragment.
    stringBuffer.append(CodeGenHelper.generateInvokeMethod());
    stringBuffer.append(TEXT_12);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(CodeGenHelper.generateInvokeAsyncMethod());
    stringBuffer.append(TEXT_14);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(CodeGenHelper.generateInvokeTargetMethod());
    stringBuffer.append(TEXT_16);
    
	// Doubles as a first-iteration flag: it stays "if (" only until the end of the first
	// operation, after which every branch is emitted as "else if (".
	String ifStmt = "if (";
	String firstSelector = null;
	String operationName = null;
	for(Iterator iter = scd.getOperationDefs().iterator(); iter.hasNext();)
	{
		operDef = (OperationDef) iter.next();
		operationName = operDef.getOperationName();
		// For example, operation "route" gives "getSelectionParmsForRoute"; the third pass builds
		// the same name, so the two must stay identical.
		String parmsMethodName = "getSelectionParmsFor" + 
									operationName.substring(0,1).toUpperCase() +
									operationName.substring(1);
		
		// Only for the first operation, the cast of its selector's `getInstance()` is emitted
		// ahead of the chain, so the generated `selector` already holds that algorithm.
		if(ifStmt.equals("if ("))
		{
			firstSelector = operDef.getSelector();
			stringBuffer.append(TEXT_17);
			stringBuffer.append(operDef.getSelector());
			stringBuffer.append(TEXT_18);
		}
		stringBuffer.append(TEXT_19);
		// Operations that share the first operation's selector class only set their parameters;
		// any other selector gets its own guarded `getInstance()` cast inside its branch.
		if(firstSelector.equals(operDef.getSelector()))
		{
			stringBuffer.append(TEXT_20);
			stringBuffer.append(ifStmt);
			stringBuffer.append(TEXT_21);
			stringBuffer.append(operationName);
			stringBuffer.append(TEXT_22);
			stringBuffer.append(parmsMethodName);
			stringBuffer.append(TEXT_23);
		}
		else
		{
			stringBuffer.append(TEXT_24);
			stringBuffer.append(ifStmt);
			stringBuffer.append(TEXT_25);
			stringBuffer.append(operationName);
			stringBuffer.append(TEXT_26);
			stringBuffer.append(operDef.getSelector());
			stringBuffer.append(TEXT_27);
			stringBuffer.append(parmsMethodName);
			stringBuffer.append(TEXT_28);
		}
		
		// Set after the branch is emitted, so the first operation gets "if (" and every later one
		// gets "else if (".
		ifStmt = "else if (";
	}
	// Must follow the chain directly, because this fragment begins with the `else` that closes it.
	stringBuffer.append(TEXT_29);
	
	//Now we build the methods for retrieving the selector parms and the java snippets that
	//create the parms.
	for(Iterator iter = scd.getOperationDefs().iterator(); iter.hasNext();)
	{ 
		operDef = (OperationDef) iter.next();
		operationName = operDef.getOperationName();
		parameterDefs = operDef.getParameterDefs();
		
		int parmDefSize = parameterDefs.size();
		
		String parmsMethodName = "getSelectionParmsFor" + 
										operationName.substring(0,1).toUpperCase() +
										operationName.substring(1);	
		
		// Every operation gets a parameter method whose name matches the one used in the selection
		// chain.
		stringBuffer.append(TEXT_30);
		stringBuffer.append(parmsMethodName);
		stringBuffer.append(TEXT_31);
	
		// A non-empty parameter list becomes an array initialiser with one element per definition,
		// in definition order; an empty list falls through to the raw-input form.
		if (!(parmDefSize == 0))
		{
			stringBuffer.append(TEXT_33);
			//only invoke getGuardCondition() if code parm defs exist
			if (codeParmDefsExist)
			{
				// The guard condition goes before the array so that snippet calls inside the
				// initialiser can rely on it.
				stringBuffer.append(TEXT_34);
				stringBuffer.append(CodeGenHelper.getGuardCondition(operationName, opNameToParmNamesHT));
			}
			stringBuffer.append(TEXT_35);
			
			for(int j=0; j < parmDefSize; j++)
			{	
				Object parameterDef = parameterDefs.get(j);
				if (parameterDef instanceof XPathParameterDef)
				{
					XPathParameterDef xPathParameterDef = (XPathParameterDef) parameterDef;
					String xPath = xPathParameterDef.getXPath();
					// A null XPath or parameter name is written as an empty string literal instead
					// of the text "null".
					if (xPath == null) xPath = "";
					String param = xPathParameterDef.getParameter();
					if (param == null) param = "";
					stringBuffer.append(TEXT_36);
					stringBuffer.append(escapeLiteral(param));
					stringBuffer.append(TEXT_37);
					stringBuffer.append(escapeLiteral(xPath));
					stringBuffer.append(TEXT_38);
					// A separator follows every element except the last; for three definitions,
					// commas follow the first and second only, whichever kind each one is.
					if((j < parmDefSize -1)) stringBuffer.append(TEXT_39);
				}
				else
				{
					// The 1-based position in the operation's full parameter list is part of the
					// name, so the third entry of "route" becomes "getSelectionParm3ForRoute",
					// matching the method emitted in the next loop.
					String snippetMethodName = "getSelectionParm" + (j + 1) + "For" + 
					operationName.substring(0,1).toUpperCase() +
					operationName.substring(1);
					stringBuffer.append(TEXT_40);
					stringBuffer.append(snippetMethodName);
					stringBuffer.append(TEXT_41);
					stringBuffer.append(CodeGenHelper.getSnippetInvocationParameters(operationName, opNameToParmNamesHT));
					stringBuffer.append(TEXT_42);
					
					if((j < parmDefSize -1)) stringBuffer.append(TEXT_43);
				}
			}
			stringBuffer.append(TEXT_44);
		}
		else
		{
			// Used only when the operation has no parameter definitions.
			stringBuffer.append(TEXT_32);
		}
		stringBuffer.append(TEXT_45);
		
		// Emitted after the parameter method has been closed, so each snippet becomes a sibling
		// method of the generated class; XPath entries skip their index and get no method.
		for(int j=0; j < parmDefSize; j++)
		{	
			Object parameterDef = parameterDefs.get(j);
			if (parameterDef instanceof CodeParameterDef)
			{
				CodeParameterDef codeParameterDef = (CodeParameterDef) parameterDef;
				String snippetMethodName = "getSelectionParm" + (j + 1) + "For" + 
				operationName.substring(0,1).toUpperCase() +
				operationName.substring(1);
				stringBuffer.append(TEXT_46);
				stringBuffer.append(snippetMethodName);
				stringBuffer.append(TEXT_47);
				stringBuffer.append(CodeGenHelper.getSnippetSignature(operationName, opNameToParmNamesHT));
				stringBuffer.append(TEXT_48);
				stringBuffer.append(operationName);
				stringBuffer.append(TEXT_49);
				stringBuffer.append(j + 1);
				stringBuffer.append(TEXT_50);
				String codeSnippet = codeParameterDef.getJavaCode();
				stringBuffer.append(TEXT_51);
				// The snippet's Java code is inserted verbatim into the method body, without
				// escaping.
				stringBuffer.append(codeSnippet);
				stringBuffer.append(TEXT_52);
			}
			
		}
	}
	stringBuffer.append(TEXT_53);
	stringBuffer.append(TEXT_54);
	// The XPath helper method called by the array initialisers is appended once, after all
	// operations, and `TEXT_55` then closes the class.
	stringBuffer.append(CodeGenHelper.generateXPathParmMethod());
	stringBuffer.append(TEXT_55);
	return stringBuffer.toString();
  }

  /**
   * Backslashes are doubled before quotes are escaped; the reverse order would double the
   * backslash just added to each quote. For example, `a"b\c` becomes `a\"b\\c`.
   */
  private static String escapeLiteral(String s)
  {
    return s.replace("\\", "\\\\").replace("\"", "\\\"");
  }
}
