/*
 * Builds the Java source text of a service class for a business rule group and returns it as one
 * string. generate appends fixed text fragments and values from the model to a single
 * StringBuffer, walking the group's operation definitions three times. The first pass collects
 * import lines from code-snippet parameters. The second builds a selectTargets method that
 * branches on the operation name. The third emits one parameter-gathering method per operation,
 * plus one method per code snippet. CodeGenHelper supplies the invoke methods, guard conditions,
 * snippet signatures and the XPath parameter method, and create fixes the line separator an
 * instance uses.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.common.codegen.CodeGenHelper;
import com.ibm.wbiservers.common.componentdef.CodeParameterDef;
import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.common.componentdef.XPathParameterDef;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class BRGTemplate
{

  /**
   * Holds a separator only while create is running, so the NL initializer of the instance being
   * built can pick it up; at all other times it is null.
   */
  protected static String nl;
  /**
   * Synchronized because the separator passes through a static field: without the lock, two
   * concurrent calls could build instances with each other's separator. The field is reset to null
   * so a plain constructor call falls back to the system property.
   */
  public static synchronized BRGTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    BRGTemplate result = new BRGTemplate();
    nl = null;
    return result;
  }

  /**
   * Field initializers run in the order they are declared, so NL is set before any TEXT_ field
   * uses it. It holds the value create placed in nl, or the platform line.separator when the
   * object was built with new.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * The TEXT_ fragments are appended by generate in numeric order, with model values between them,
   * so each fragment only makes sense next to its neighbours; TEXT_1 is the license header.
   */
  protected final String TEXT_1 = "/* Licensed Materials - Property of Acme Software" + NL + " * 5724-L01" + NL + " * Copyright Acme Software 2004, 2009. All Rights Reserved." + NL + " * US Government Users Restricted Rights- Use, duplication or disclosure" + NL + " * restricted by GSA ADP Schedule Contract with Acme Software." + NL + "*/" + NL;
  protected final String TEXT_2 = NL + "package ";
  protected final String TEXT_3 = ";";
  protected final String TEXT_4 = NL + "import ";
  protected final String TEXT_5 = "; ";
  protected final String TEXT_6 = NL + NL + "@SuppressWarnings(\"all\")" + NL + "public class ";
  /**
   * Ends inside an open string literal, so the target namespace appended next completes the
   * COMPONENT_TNS constant. TEXT_8 and TEXT_9 leave literals open in the same way for the
   * component name and the logger's last constructor argument, which TEXT_10 closes.
   */
  protected final String TEXT_7 = " implements" + NL + "\t\tcom.ibm.websphere.sca.ServiceImplAsync," + NL + "\t\tcom.ibm.websphere.sca.ServiceImplSync {" + NL + "    public static final String COPYRIGHT=\"Copyright Acme Software 2004, 2007.\";  //$NON-NLS-1$" + NL + "    " + NL + "    static final String BRG_QNAME  = \"{http://www.ibm.com/xmlns/prod/websphere/wbi/BusinessRuleGroup/6.0.0}BusinessRuleGroup\";" + NL + "    static final String COMPONENT_TNS  = \"";
  protected final String TEXT_8 = "\";" + NL + "    static final String COMPONENT_NAME = \"";
  protected final String TEXT_9 = "\";   " + NL + "    static final String COMPONENT_TYPE = \"BRGT\";   " + NL + "\t" + NL + "\tstatic com.ibm.wbiservers.common.event.EventLogger logger = new com.ibm.wbiservers.common.event.EventLogger(" + NL + "\t\t\tBRG_QNAME, COMPONENT_TNS, COMPONENT_NAME, ";
  protected final String TEXT_10 = ");" + NL + "    ";
  protected final String TEXT_11 = NL + "    ";
  protected final String TEXT_12 = NL + "    ";
  protected final String TEXT_13 = NL + "    ";
  protected final String TEXT_14 = NL + "    ";
  protected final String TEXT_15 = NL + "    ";
  /**
   * Opens the generated selectTargets method and leaves its body open, so the if / else-if chain
   * over operation names can follow.
   */
  protected final String TEXT_16 = NL + "    " + NL + "\tjava.util.List selectTargets(" + NL + "\t\t\tcom.ibm.websphere.sca.scdl.OperationType operationType, Object input) {" + NL + "\t   \tObject[] selectorParms = null;" + NL + "\t\tcom.ibm.wbiserver.common.selection.SelectionAlgorithm selector = null;" + NL + "\t   \tString operationName = operationType.getName();" + NL + "\t   \tboolean inputIsAWrapper = operationType.isWrapperType(operationType.getInputType());" + NL + "\t   " + NL + "\t   // Each operation can define its own selection algorithm and selection parameters." + NL + "\t   // The next section of code is a big switch statement over the operation name.  The" + NL + "\t   // result of this section of code is that the variables selectorParms will contain" + NL + "\t   // the selection parameters and selector will contain the SelectionAlgorithm for " + NL + "\t   // the particular operation." + NL + "\t   ";
  /**
   * Emitted once, before the chain, to set up the first operation's selector as the default. The
   * selector name is followed by .getInstance(), so it must be a class expression with a static
   * getInstance method.
   */
  protected final String TEXT_17 = NL + "\t   try" + NL + "\t   {" + NL + "\t\t    // Setup a try/catch block to catch any ClassCastExceptions that " + NL + "\t\t    // might be caused by a custom selector's failure to implement the" + NL + "\t\t    // SelectionAlgorithm interface." + NL + "\t\t\tselector = (com.ibm.wbiserver.common.selection.SelectionAlgorithm) ";
  protected final String TEXT_18 = NL + "\t\t\t\t\t.getInstance();" + NL + "\t   }" + NL + "\t   catch(ClassCastException e)" + NL + "       {" + NL + "\t\t\tthrow new com.ibm.wbiserver.common.exception.InvalidSelectionAlgorithmException(" + NL + "\t\t\t\t\t\"Custom SelectionAlgorithms must implement the SelectionAlgorthm interface.\");" + NL + "       }";
  protected final String TEXT_19 = NL + "\t       ";
  protected final String TEXT_20 = " " + NL + "\t       ";
  protected final String TEXT_21 = "\"";
  /**
   * Produces a test like "approve".equals(operationName), with the literal on the left, followed
   * by assigning the result of the operation's parameter method to selectorParms.
   */
  protected final String TEXT_22 = "\".equals(operationName))" + NL + "\t       {" + NL + "\t\t      selectorParms = ";
  protected final String TEXT_23 = "(input, inputIsAWrapper);" + NL + "           }";
  protected final String TEXT_24 = NL + "           ";
  protected final String TEXT_25 = "\"";
  /**
   * Used for an operation whose selector differs from the first one: that branch builds its own
   * selector instance before collecting its parameters.
   */
  protected final String TEXT_26 = "\".equals(operationName))" + NL + "           {" + NL + "\t           try" + NL + "\t           {" + NL + "\t\t           // Setup a try/catch block to catch any ClassCastExceptions that " + NL + "\t\t           // might be caused by a custom selector's failure to implement the" + NL + "\t\t           // SelectionAlgorithm interface." + NL + "\t\t\t       selector = (com.ibm.wbiserver.common.selection.SelectionAlgorithm) ";
  protected final String TEXT_27 = NL + "\t\t\t\t\t    .getInstance();" + NL + "\t           }" + NL + "\t           catch(ClassCastException e)" + NL + "               {" + NL + "\t\t\t        throw new com.ibm.wbiserver.common.exception.InvalidSelectionAlgorithmException(" + NL + "\t\t\t\t\t        \"Custom SelectionAlgorithms must implement the SelectionAlgorthm interface.\");" + NL + "               }" + NL + "\t\t       selectorParms = ";
  protected final String TEXT_28 = "(input, inputIsAWrapper);" + NL + "           }";
  /**
   * Closes the chain with an else that throws SelectorException for unknown operations, then logs
   * the selection key and asks the selector for targets with false as the last argument.
   */
  protected final String TEXT_29 = NL + "           " + NL + "\t\t   else" + NL + "\t\t   {" + NL + "\t\t\t\tthrow new com.ibm.wbiserver.common.exception.SelectorException(" + NL + "\t\t\t\t\t\t\"The operation \" + operationName" + NL + "\t\t\t\t\t\t\t\t+ \" is not supported by this component.\");" + NL + "\t\t   }" + NL + "       " + NL + "       logger.logSelectionKey(operationType.getName(), selectorParms);" + NL + "       " + NL + "        // Although the SelectionAlgorithm interface supports multicast, this component does not." + NL + "        // The third parameter tells the selection algorithm to return the first match only." + NL + "        // Therefore, the resulting List will contain either 0 or 1 entry." + NL + "\t\tcom.ibm.wsspi.sca.scdl.Module module = com.ibm.wsspi.sca.container.Container.INSTANCE" + NL + "\t\t\t\t.getModule();" + NL + "" + NL + "\t\treturn selector.selectTargets(COMPONENT_TNS, COMPONENT_NAME," + NL + "\t\t\t\tCOMPONENT_TYPE, operationName, selectorParms, false);" + NL + "\t}   \t      " + NL + "\t    ";
  protected final String TEXT_30 = NL + "    Object[] ";
  protected final String TEXT_31 = "(Object input, boolean inputIsAWrapper)" + NL + "    {" + NL + "\t\t  ";
  /**
   * Used when an operation has no parameter definitions: the whole input object becomes the single
   * selection parameter.
   */
  protected final String TEXT_32 = "    " + NL + "\t   // Since there are no XPaths and no code snippets, use the input parameter" + NL + "\t   // as the selection algorithm parameter.  " + NL + "\t\t" + NL + "\t   Object[] tempParms = {input};" + NL + "\t      ";
  protected final String TEXT_33 = NL + "\t   // Add all input parameters to the selectorParms Object array. " + NL + "\t   // Use the XPaths and/or code snippets to mine the input object" + NL + "\t   // for the selection parameters." + NL + "\t   ";
  protected final String TEXT_34 = NL + "       ";
  /**
   * Opens the tempParms array initializer; generate appends one entry per parameter definition.
   */
  protected final String TEXT_35 = NL + "\t\t" + NL + "       Object[] tempParms = " + NL + "\t\t  {  ";
  protected final String TEXT_36 = NL + "\t\t\t getXPathParmDefParameter(\"";
  protected final String TEXT_37 = "\", \"";
  protected final String TEXT_38 = "\", input, inputIsAWrapper)";
  protected final String TEXT_39 = ",";
  protected final String TEXT_40 = NL + "\t\t\t ";
  protected final String TEXT_41 = "(";
  protected final String TEXT_42 = ")";
  protected final String TEXT_43 = ",";
  protected final String TEXT_44 = " " + NL + "\t\t  };" + NL + "\t\t  ";
  protected final String TEXT_45 = "\t\t     " + NL + "       return tempParms;    \t" + NL + "    }    " + NL + "\t    ";
  protected final String TEXT_46 = NL + "    Object ";
  protected final String TEXT_47 = "(";
  /**
   * Starts the body of a snippet method with a comment naming the operation and the 1-based
   * parameter number.
   */
  protected final String TEXT_48 = ")" + NL + "    {" + NL + "        // User defined code snippet for operation ";
  protected final String TEXT_49 = " to retrieve " + NL + "        // selection parameter number ";
  protected final String TEXT_50 = "       " + NL + "    \t";
  protected final String TEXT_51 = NL + "        ";
  protected final String TEXT_52 = NL + "    }             " + NL + "\t\t\t ";
  protected final String TEXT_53 = NL + " \t   ";
  protected final String TEXT_54 = NL;
  protected final String TEXT_55 = NL + "}";
  protected final String TEXT_56 = NL;

  public static final String COPYRIGHT="Copyright Acme Software 2004, 2009";

  /**
   * The argument must be a BusinessRuleGroup, or the cast below throws ClassCastException. The
   * result is the complete source text of the generated class.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    Object obj = argument;
    BusinessRuleGroup scd = (BusinessRuleGroup)obj;
    ArrayList<String> imports;
    Iterator<?> iter;
    OperationDef operDef;
    List<?> parameterDefs;
    int noOfOperations;
    int parmDefSize;
    String operationName, parmsMethodName, codeSnippet;
    String ifStmt;
    String selectorName;
    String firstSelector;
    boolean codeParmDefsExist = false;
    Hashtable<String, Object[]> opNameToParmNamesHT = null;
    stringBuffer.append(TEXT_1);
     // A null or empty package name leaves out the package statement, so the generated class lands
     // in the default package.
     if (scd.getPackageName() != null && !scd.getPackageName().equals("")) { 
    stringBuffer.append(TEXT_2);
    stringBuffer.append(scd.getPackageName());
    stringBuffer.append(TEXT_3);
     } 
    // Only used to drop duplicate imports across all operations and snippets. Entries are trimmed
    // first, so "java.util.Date" and " java.util.Date " produce a single import line.
    imports = new ArrayList<String>();
    // Counted before the passes and later written as the last argument of the generated logger's
    // constructor.
    noOfOperations = scd.getOperationDefs().size();
    iter = scd.getOperationDefs().iterator();
    operDef = null;
    parameterDefs = null;
    operationName = null;
    while(iter.hasNext())
    {
      operDef = (OperationDef)iter.next();
      parameterDefs = operDef.getParameterDefs();
      parmDefSize = parameterDefs.size();
      for(int i = 0; i < parmDefSize; i++)
      {
        Object parameterDef = parameterDefs.get(i);
        // Only code-snippet parameters add imports; any other parameter definition is skipped in
        // this pass.
        if(parameterDef instanceof CodeParameterDef)
        {
          codeParmDefsExist = true; // code snippets need the operation parameter names below
          CodeParameterDef codeParameterDef = (CodeParameterDef)parameterDef;
          List<?> opImports = codeParameterDef.getImports();
          int opImportsSize = opImports.size();
          for(int j = 0; j < opImportsSize; j++)
          {          
            String opImport = (String)opImports.get(j);            
            opImport = opImport.trim();
            if(!imports.contains(opImport))
            {
              imports.add(opImport);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(opImport);
    stringBuffer.append(TEXT_5);
    
            }
          }
        }
      }
    }
    
     // create hash table that contains operation names and their parameter names
     if (codeParmDefsExist) 
       opNameToParmNamesHT = CodeGenHelper.getOperationParameterNames(scd); 
    stringBuffer.append(TEXT_6);
    stringBuffer.append(scd.getImplName());
    stringBuffer.append(TEXT_7);
    stringBuffer.append(scd.getTargetNameSpace());
    stringBuffer.append(TEXT_8);
    stringBuffer.append(scd.getName());
    stringBuffer.append(TEXT_9);
    stringBuffer.append(noOfOperations);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(CodeGenHelper.generateInvokeMethod());
    stringBuffer.append(TEXT_12);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(CodeGenHelper.generateInvokeAsyncMethod());
    stringBuffer.append(TEXT_14);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(CodeGenHelper.generateInvokeTargetMethod());
    stringBuffer.append(TEXT_16);
    
		// ifStmt doubles as a first-iteration flag: it is "if (" only for the first operation and
		// "else if (" for every later one.
		ifStmt = "if (";
		firstSelector = null;
		
    iter = scd.getOperationDefs().iterator();
    
    while(iter.hasNext()) 
    {
      operDef = (OperationDef)iter.next();
	  operationName = operDef.getOperationName();
	  selectorName = operDef.getSelector();
	  // Operation names must not be empty, since substring(0, 1) throws on an empty string. For
	  // example, "approve" gives getSelectionParmsForApprove. The third pass builds the name the
	  // same way, so the call emitted here matches the method declared there.
	  parmsMethodName = "getSelectionParmsFor" + operationName.substring(0, 1).toUpperCase() + operationName.substring(1);
		
	  if(ifStmt.equals("if (")) // Should only execute on first operation
	  {	
		  // remember the first operation's selector
		firstSelector = operDef.getSelector();
					
    stringBuffer.append(TEXT_17);
    stringBuffer.append(selectorName);
    stringBuffer.append(TEXT_18);
    
	  } 
	  
     stringBuffer.append(TEXT_19);
     
			// Operations that share the first operation's selector reuse the default instance;
			// others get their own. For operations A (selector X), B (Y) and C (X), A and C get
			// the short branch, while B gets a branch that builds Y.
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
    stringBuffer.append(selectorName);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(parmsMethodName);
    stringBuffer.append(TEXT_28);
    
			}
			
      // Set after the first operation's branch is written, so every later branch joins the same
      // chain.
      ifStmt = "else if (";       
      
    }
    
    stringBuffer.append(TEXT_29);
    
    // Third pass: emits one getSelectionParmsFor method per operation, followed by that
    // operation's snippet methods.
    iter = scd.getOperationDefs().iterator();
    
    while(iter.hasNext()) 
    {
  	  operDef      = (OperationDef)iter.next();
  	  operationName = operDef.getOperationName();
	  parameterDefs = operDef.getParameterDefs();
	  parmDefSize   = parameterDefs.size();
	  parmsMethodName = "getSelectionParmsFor" + operationName.substring(0, 1).toUpperCase() + operationName.substring(1);
      
    stringBuffer.append(TEXT_30);
    stringBuffer.append(parmsMethodName);
    stringBuffer.append(TEXT_31);
     if(parmDefSize == 0) { 
    stringBuffer.append(TEXT_32);
     } else { 
    stringBuffer.append(TEXT_33);
     // codeParmDefsExist covers the whole group, so once any operation has a snippet, every
     // operation with parameters gets a guard. That is also the only case in which
     // opNameToParmNamesHT was filled.
     if(codeParmDefsExist) { 
    stringBuffer.append(TEXT_34);
    stringBuffer.append(CodeGenHelper.getGuardCondition(operationName, opNameToParmNamesHT));
     } 
    stringBuffer.append(TEXT_35);
     for(int j = 0; j < parmDefSize; j++) { 
	    	Object parameterDef = parameterDefs.get(j);
	    	if(parameterDef instanceof XPathParameterDef)
	    	{	    
	    		XPathParameterDef xPathParameterDef = (XPathParameterDef)parameterDef;
	            String xPath = xPathParameterDef.getXPath();
	            // A null XPath or parameter is replaced by an empty string, so the emitted literal
	            // is "" rather than "null".
	            if(xPath == null)
	                xPath = "";
	            String param = xPathParameterDef.getParameter();
	            if(param == null)
	                param = "";
     
    stringBuffer.append(TEXT_36);
    stringBuffer.append(param);
    stringBuffer.append(TEXT_37);
    stringBuffer.append(xPath);
    stringBuffer.append(TEXT_38);
     // Commas go only between entries: with three definitions, commas follow the entries for j = 0
     // and j = 1.
     if(j < parmDefSize - 1) { 
    stringBuffer.append(TEXT_39);
     } 
     } 
     else 
     { 
     		// The number is the parameter's 1-based position among all definitions, not among
     		// snippets only. For definitions [XPath, Code] on operation "approve", the entry calls
     		// getSelectionParm2ForApprove.
     		String snippetMethodName = "getSelectionParm" + (j + 1) + "For" + operationName.substring(0, 1).toUpperCase() + operationName.substring(1);
     
    stringBuffer.append(TEXT_40);
    stringBuffer.append(snippetMethodName);
    stringBuffer.append(TEXT_41);
    stringBuffer.append(CodeGenHelper.getSnippetInvocationParameters(operationName, opNameToParmNamesHT));
    stringBuffer.append(TEXT_42);
     if(j < parmDefSize - 1) { 
    stringBuffer.append(TEXT_43);
     } 
     
	    	} 
	    	
		}  
      
    stringBuffer.append(TEXT_44);
     } 
    stringBuffer.append(TEXT_45);
     // Snippet methods are written after TEXT_45 closes the parameter method, so they sit as
     // siblings inside the class. Their names use the same formula as the calls above.
     for(int j = 0; j < parmDefSize; j++) { 
	    		Object parameterDef = parameterDefs.get(j);
	    		if(parameterDef instanceof CodeParameterDef)
	    		{		    			
	    			CodeParameterDef codeParameterDef = (CodeParameterDef)parameterDef;  
	    			String snippetMethodName = "getSelectionParm" + (j + 1) + "For" + operationName.substring(0, 1).toUpperCase() + operationName.substring(1);
      
    stringBuffer.append(TEXT_46);
    stringBuffer.append(snippetMethodName);
    stringBuffer.append(TEXT_47);
    stringBuffer.append(CodeGenHelper.getSnippetSignature(operationName, opNameToParmNamesHT));
    stringBuffer.append(TEXT_48);
    stringBuffer.append(operationName);
    stringBuffer.append(TEXT_49);
    stringBuffer.append(j + 1 );
    stringBuffer.append(TEXT_50);
    
 						// The snippet is pasted in as the method body as it stands, so it must
 						// compile against the helper-generated signature and return a value
 						// itself.
 						codeSnippet = codeParameterDef.getJavaCode();
		
    stringBuffer.append(TEXT_51);
    stringBuffer.append(codeSnippet);
    stringBuffer.append(TEXT_52);
    
    				}
				}
				  
    }
    stringBuffer.append(TEXT_53);
    stringBuffer.append(TEXT_54);
    // The helper's XPath parameter method is appended once, after all operation methods; TEXT_55
    // then closes the class body.
    stringBuffer.append(CodeGenHelper.generateXPathParmMethod());
    stringBuffer.append(TEXT_55);
    stringBuffer.append(TEXT_56);
    return stringBuffer.toString();
  }
}
