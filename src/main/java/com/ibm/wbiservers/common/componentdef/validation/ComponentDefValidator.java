/*
 * Checks a component definition model and reports each problem it finds as an error, warning or
 * info message through the inherited error manager, keyed to the model object and feature at
 * fault. validateComponentDef runs the checks in a fixed order: the name and namespace, then the
 * WSDL port types, then the operation definitions, then the properties. validateWSDL builds a
 * table of operation names from the resolved port types. validateOperationDefs then removes
 * entries from that table and from the set of selection-table operation names as it matches them.
 * Whatever is left in either collection afterwards is reported as declared elsewhere but missing
 * from the component definition.
 */
package com.ibm.wbiservers.common.componentdef.validation;

import com.ibm.wbiservers.common.componentdef.CodeParameterDef;
import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.common.componentdef.ComponentdefPackage;
import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.common.componentdef.ParameterDef;
import com.ibm.wbiservers.common.componentdef.Property;
import com.ibm.wbiservers.common.componentdef.WSDL;
import com.ibm.wbiservers.common.componentdef.WSDLPortType;
import com.ibm.wbiservers.common.componentdef.XPathParameterDef;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionTables;
import com.ibm.wbiservers.common.validation.AbstractValidator;
import com.ibm.wbiservers.common.validation.IAbstractPlugin;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbit.model.resolver.WSDLResolverUtil;
import com.ibm.wbit.model.utils.wsdl.WSDLUtils;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.wst.wsdl.Operation;
import org.eclipse.wst.wsdl.PortType;

/**
 * ComponentDef validation class.
 */
public abstract class ComponentDefValidator extends AbstractValidator {

    
    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2005, 2009."; //$NON-NLS-1$
   
    /**
     * abstract constructor
     * @param plugin
     * @param iErrorManager
     */
    public ComponentDefValidator(IAbstractPlugin plugin, IErrorManager iErrorManager) {
        // Every check below reports through getIErrorManager(), so the error manager passed here
        // receives all findings of this validator.
        super(plugin, iErrorManager);
    }
    
    /**
     * Validates given component def object
     * 
     * @param cDef component def to validate
     * @param selTable component selection table. Can be null.
     */
    public void validateComponentDef(ComponentDef cDef, SelectionTables selTable) {
        
        // Validate ComponentDef object
            validateQName (cDef);
            // The WSDL check must run first because it builds the operation table that the next
            // call consumes; with no WSDL or no port types the table is empty and every operation
            // definition then draws a COMMON5036W warning.
            Hashtable<String, Operation> wsdlOps = validateWSDL(cDef, selTable);
            // The map is changed by this call, since matched entries are removed from it.
            validateOperationDefs(cDef, selTable, wsdlOps);
            validateProperties(cDef);
    }


    /**
     * Validate Target namespace and Artifact name
     * @param cDef ComponentDef
     */
    public void validateQName (ComponentDef cDef){
        // Only null and the empty string are rejected here; a name or namespace of only spaces
        // passes.
        String artifactTNS = cDef.getTargetNameSpace();
        String artifactName= cDef.getName();
        
        // Validate target Namespace and artififact name. 
        if (artifactTNS == null || artifactTNS.equals("")) { //$NON-NLS-1$
            getIErrorManager().createError("COMMON5001E", null, IErrorManager.ERROR, cDef, ComponentdefPackage.eINSTANCE.getComponentDef_TargetNameSpace()); //$NON-NLS-1$
        }
       
        if  (artifactName == null || artifactName.equals("")) { //$NON-NLS-1$
            getIErrorManager().createError("COMMON5002E", null, IErrorManager.ERROR, cDef, ComponentdefPackage.eINSTANCE.getComponentDef_Name()); //$NON-NLS-1$
        }
    }
    
    
    /**
     * Validate Operation Def's
     * @param cDef the component def to be validated
     * @param selTable associated selection table - can be null
     * @param wsdlOps operations associates with the web services portypes.
     */
    public void validateOperationDefs(ComponentDef cDef, SelectionTables selTable, Hashtable<String, Operation> wsdlOps) {
        
        // An empty list is reported, but the rest of the method still runs, so leftover WSDL or
        // selection-table operations are also reported for that definition.
        EList opDefs = cDef.getOperationDefs();
        int noOpDefs = opDefs.size();
        
        if (noOpDefs == 0){
            getIErrorManager().createError("COMMON5003E", null, IErrorManager.ERROR, cDef, ComponentdefPackage.eINSTANCE.getComponentDef_OperationDefs()); //$NON-NLS-1$
        }
        
        // Holds each operation name already accepted, so a later definition with the same name is
        // caught as a duplicate.
        Set<String> componentDefOps = new HashSet<String>();
        // A fresh set that this method may shrink; names removed as they are matched, so anything
        // left at the end has no operation definition.
        Set<String> selectionTabOps = getSeletionTableOps(selTable);
        
        for(int i = 0; i < noOpDefs;i++){   
            OperationDef opDef = (OperationDef)opDefs.get(i);
            String opName = opDef.getOperationName();
            String selector = opDef.getSelector();
            // A missing selector is reported, but the operation is still checked on its name,
            // duplicates, table and WSDL.
            if (selector == null || selector.equals("")){ //$NON-NLS-1$
                getIErrorManager().createError("COMMON5004E", null, IErrorManager.ERROR, opDef, ComponentdefPackage.eINSTANCE.getOperationDef_Selector()); //$NON-NLS-1$
            }
            // Reuses the code for an empty artifact name, but reports it against the operation
            // name feature.
            if (opName == null || opName.equals("")) //$NON-NLS-1$
                getIErrorManager().createError("COMMON5002E", null, IErrorManager.ERROR, opDef, ComponentdefPackage.eINSTANCE.getOperationDef_OperationName()); //$NON-NLS-1$
            else{
                // Validate operation name characters.
                if(!Character.isJavaIdentifierStart(opName.charAt(0))){
                    // The first character must be able to start a Java identifier; for example
                    // "1op" fails here and its later characters are not checked.
                    getIErrorManager().createError("COMMON5005E", new Object[]{opName}, IErrorManager.ERROR, opDef, ComponentdefPackage.eINSTANCE.getOperationDef_OperationName());  //$NON-NLS-1$
                } else {
                    int noCharsInName = opName.length();
                    boolean noBadCharFound = true;
                    // The loop stops at the first character that cannot appear in a Java
                    // identifier, so each name gets at most one COMMON5005E; for "get-x" it stops
                    // at index 3, the hyphen.
                    for(int j=1;j<noCharsInName&& noBadCharFound;j++){
                        noBadCharFound = Character.isJavaIdentifierPart(opName.charAt(j));
                        if(!noBadCharFound){
                            getIErrorManager().createError("COMMON5005E", new Object[]{opName}, IErrorManager.ERROR, opDef, ComponentdefPackage.eINSTANCE.getOperationDef_OperationName());  //$NON-NLS-1$
                        }
                    }
                }
                
                // Check for duplicate ops in the component definition
                if (componentDefOps.contains(opName)) {
                    // For a repeated name only the later definition is reported, and it is not
                    // matched against the table or WSDL and its parameters are not checked.
                    getIErrorManager().createError("COMMON5006E", new Object[]{opName}, IErrorManager.ERROR, opDef, ComponentdefPackage.eINSTANCE.getOperationDef_OperationName());  //$NON-NLS-1$
                } else {
                    componentDefOps.add(opName);
                    
                
                    // Validate that the operation definition object name is listed in the selection table. 
                    if (selTable != null) {
                        // With no selection table the set is empty, and this whole check is
                        // skipped.
                        if (!selectionTabOps.contains(opName)){
                            getIErrorManager().createError("COMMON5007E", new Object[]{opName}, IErrorManager.ERROR, opDef, ComponentdefPackage.eINSTANCE.getOperationDef_OperationName());  //$NON-NLS-1$
                        } else {
                            // Removing the matched name leaves only table operations with no
                            // definition for the check after the loop.
                            selectionTabOps.remove(opName);
                        }
                    }
                    
                    // Removing the entry consumes the WSDL operation, so the leftover check after
                    // the loop sees only operations that no definition named.
                    Operation operation = wsdlOps.remove(opName);
                    if (operation == null){
                        // The operation is not defined by any of the WSDL port types
                        getIErrorManager().createError("COMMON5036W", new Object[]{opName}, IErrorManager.WARNING, opDef, ComponentdefPackage.eINSTANCE.getOperationDef_OperationName()); //$NON-NLS-1$
                    }
                    // Runs even when operation is null, in which case the XPath parameters are
                    // checked only for being present.
                    validateParameterDefs(opDef,operation);
                    
                }
            }
        }     
        
        // Check for operation names that appear in wsdlops but not in the component definition
        if(wsdlOps.size()>0){
            // One error against the whole component definition, however many WSDL operations are
            // unmatched.
            getIErrorManager().createError("COMMON5008E", null, IErrorManager.ERROR, cDef, ComponentdefPackage.eINSTANCE.getComponentDef_OperationDefs()); //$NON-NLS-1$
        } 
        
        // Check for operation names that appear in the selection table but not the component definition
        if(selectionTabOps.size()>0){
            // Likewise, a single error covers all selection-table operations left without a
            // definition.
            getIErrorManager().createError("COMMON5009E", null, IErrorManager.ERROR, cDef, ComponentdefPackage.eINSTANCE.getComponentDef_OperationDefs()); //$NON-NLS-1$
        }    
    }

    /**
     * Get all OperationSelectionTable objects from the SelectionTables parameter and retrieve the set of their associated OperationNames
     * @param selt
     * @return Set
     */
    public Set<String> getSeletionTableOps(SelectionTables selt){
         // A new set is built on each call, so callers can remove from it freely; with a null
         // argument it stays empty.
         Set<String> operationSelectionTablesOps= new HashSet<String>();         
         if(selt!=null){
             EList operationSelectionTables = selt.getOperationSelectionTables();
             int noOperationTables=operationSelectionTables.size();
             for(int i = 0; i < noOperationTables;i++){ 
                 OperationSelectionTable opTable =(OperationSelectionTable)operationSelectionTables.get(i);
                 String operationName = opTable.getOperationName();
                 // Repeated operation names across tables collapse to one entry in the set.
                 operationSelectionTablesOps.add(operationName);
             }  
             return operationSelectionTablesOps;
         }
         else{    
            return operationSelectionTablesOps;
         }
     }
     
      
    /** 
     * Validate web services wsdl definition. wsdl definition must have at least one 
     * port type associated with it.
     * @param cDef
     * @param selTable 
     * @return Hashtable<String, Operation>
     */
    public Hashtable<String, Operation> validateWSDL(ComponentDef cDef, SelectionTables selTable)  {
        
        WSDL wsdl = cDef.getWSDL();
        Hashtable<String, Operation> wsdlOps = new Hashtable<String, Operation>();
        
        if (wsdl == null){
            getIErrorManager().createError("COMMON5010E", null, IErrorManager.ERROR, cDef, ComponentdefPackage.eINSTANCE.getComponentDef_WSDL()); //$NON-NLS-1$
            // The empty table returned here makes each operation definition later draw the
            // not-in-WSDL warning.
            return wsdlOps;
            
            
        } else {
            EList portTypes = wsdl.getPortTypes(); 
            int noPortTypes = portTypes.size();
            
            if ( noPortTypes == 0) {
                getIErrorManager().createError("COMMON5011E", null, IErrorManager.ERROR, wsdl, ComponentdefPackage.eINSTANCE.getWSDL_PortTypes()); //$NON-NLS-1$
                return wsdlOps;
                
            }
          
            for(int i = 0; i < noPortTypes;i++){  
                Object wsdlPort = portTypes.get(i);
                
                // Only ports of type "WSDLPortType" are checked
                if (wsdlPort instanceof WSDLPortType) {
                    WSDLPortType wType = (WSDLPortType)wsdlPort;
                    Object wTypeQName = wType.getName();
                    if (wTypeQName == null) { 
                        getIErrorManager().createError("COMMON5012E", null, IErrorManager.ERROR, wType, ComponentdefPackage.eINSTANCE.getWSDLPortType_Name()); //$NON-NLS-1$
                    } else { 
                        
                        // The port type's name is resolved against the resource that holds the
                        // component definition; a null result is reported below as unresolved.
                        PortType portType = WSDLResolverUtil.getPortType(wTypeQName, cDef.eResource());
                        
                        if (portType != null){
                            List<Operation> portOps = portType.getOperations();
                            int noPortOps = portOps.size();
                            for (int j=0; j<noPortOps; j++) {
                                Operation operation = portOps.get(j);
                                String opName = operation.getName();
                                // When two port types define the same operation name, the first
                                // one's Operation is kept and each later one draws a COMMON5035W
                                // warning.
                                if (wsdlOps.containsKey(opName)){
                                    getIErrorManager().createError("COMMON5035W", new Object[]{opName}, IErrorManager.WARNING, wType, ComponentdefPackage.eINSTANCE.getWSDLPortType_Name()); //$NON-NLS-1$
                                } else {
                                    wsdlOps.put(opName, operation);
                                }
                            }
                        } else {
                            getIErrorManager().createError("COMMON5013E", null, IErrorManager.ERROR, wType, ComponentdefPackage.eINSTANCE.getWSDLPortType_Name()); //$NON-NLS-1$
                        }  
                    }   
                } 
            }
            
        }
        return wsdlOps;
    }
    
  /**
   * Validate all the parameters associated with each operation
   * @param opDef
   * @param operation
   */
    public void validateParameterDefs(OperationDef opDef, Operation operation)  {

        EList parmDefs = opDef.getParameterDefs();
        int noParmDefs = parmDefs.size();
        
        if(noParmDefs==0){ // If parameterdefs is empty for the operation, no need to do any more checks. Can proceed onto the next operations.
            // Reported at info level only; with no parameters the loop below does nothing.
            getIErrorManager().createError("COMMON5033I", null, IErrorManager.INFO, opDef, ComponentdefPackage.eINSTANCE.getOperationDef_ParameterDefs()); //$NON-NLS-1$
        }
        
        for(int i = 0; i < noParmDefs;i++){   
            ParameterDef parmDef = (ParameterDef)parmDefs.get(i);
            
            // Only XPath and code parameter definitions are checked; other parameter kinds pass
            // unexamined.
            if (parmDef instanceof XPathParameterDef) {
                String parameter = ((XPathParameterDef) parmDef).getParameter();
                if (parameter == null || parameter.equals("")){ //$NON-NLS-1$
                    getIErrorManager().createError("COMMON5014E", null, IErrorManager.ERROR, parmDef, ComponentdefPackage.eINSTANCE.getXPathParameterDef_Parameter());    //$NON-NLS-1$
                } else { 
                    // Without a matching WSDL operation there is nothing to check the parameter
                    // name against.
                    if(operation!=null)
                    {
                        // Each wrapper names one input of the WSDL operation; the parameter must
                        // equal one of those names exactly, case included.
                        List<Object> nameTypeWrappers = WSDLUtils.getInputs(operation);
                        boolean found = false;
                        int noOfWrappers = nameTypeWrappers.size();
                        // The search stops at the first matching input name.
                        for(int j=0;j<noOfWrappers&&!found;j++){
                            WSDLUtils.NameTypeWrapper nameTypeWrapper = (WSDLUtils.NameTypeWrapper)nameTypeWrappers.get(j);
                            String wrapperParmName = nameTypeWrapper.getName();
                            if(parameter.equals(wrapperParmName)){
                                found = true;
                            }    
                        }
                        
                        if(!found){
                            getIErrorManager().createError("COMMON5037E", new Object[]{opDef.getOperationName(),parameter}, IErrorManager.ERROR, parmDef, ComponentdefPackage.eINSTANCE.getXPathParameterDef_Parameter());    //$NON-NLS-1$
                        }
                    }
                }
            } else if (parmDef instanceof CodeParameterDef){
                String code = ((CodeParameterDef)parmDef).getJavaCode();
                EList imports = ((CodeParameterDef)parmDef).getImports();
                int noOfImports = imports.size();
                // Missing code is reported, but the imports are still checked for the same
                // parameter.
                if(code==null || code.equals("")){  //$NON-NLS-1$
                    getIErrorManager().createError("COMMON5015E", null, IErrorManager.ERROR, parmDef, ComponentdefPackage.eINSTANCE.getCodeParameterDef_Code());    //$NON-NLS-1$
                }
                if(noOfImports>0){
                    for(int j = 0; j < noOfImports; j++){
                        String importVal = (String)imports.get(j);
                        // A null or empty import is an error as well, reported in the else branch.
                        if(importVal!=null&&!importVal.equals("")){ //$NON-NLS-1$
                            String trimmedImport = importVal.trim();
                            // For example "java.util.List" passes, "   " trims to empty and fails,
                            // and "import java.util.List" fails because it keeps an inner space;
                            // only the space character counts.
                            if(trimmedImport.equals("")||trimmedImport.indexOf(" ")>=0){ //$NON-NLS-1$ //$NON-NLS-2$
                                getIErrorManager().createError("COMMON5016E", null, IErrorManager.ERROR, parmDef, ComponentdefPackage.eINSTANCE.getCodeParameterDef_Imports());
                            }       
                        }else{
                            getIErrorManager().createError("COMMON5016E", null, IErrorManager.ERROR, parmDef, ComponentdefPackage.eINSTANCE.getCodeParameterDef_Imports());
                        }    
                    }
                }                
            }
        }
    }
    
    
    /**
     * Validate each of the properties associated with the component definition
     * @param cDef
     */
    public void validateProperties(ComponentDef cDef)  {
        
        Iterator<Property> properties = cDef.getProperties().iterator();
        while (properties.hasNext()) {
            Property prop = properties.next();
            String propType=prop.getType();
            String propName=prop.getName();
            String propValue=prop.getValue_2();
            // The comparison is exact, so "userdefined" or a null type fails, and the bad value
            // goes into the message.
            if(propType==null || !(propType.equals("SystemDefined") || propType.equals("UserDefined"))){ //$NON-NLS-1$ //$NON-NLS-2$
                getIErrorManager().createError("COMMON5038E", new Object[]{propType}, IErrorManager.ERROR, prop, ComponentdefPackage.eINSTANCE.getProperty_Type());    
            }
            // Names of only whitespace count as missing.
            if(propName==null || propName.trim().length()==0){
                getIErrorManager().createError("COMMON5039E", null, IErrorManager.ERROR, prop, ComponentdefPackage.eINSTANCE.getProperty_Name());    
            }
            else{
                // The limit applies to the untrimmed length, so at most 249 characters are
                // allowed.
                if(propName.length()>=250){
                    getIErrorManager().createError("COMMON5044E", null, IErrorManager.ERROR, prop, ComponentdefPackage.eINSTANCE.getProperty_Name());    
                }
            }
            // Only null fails; an empty value is accepted.
            if(propValue==null){
                getIErrorManager().createError("COMMON5040E", null, IErrorManager.ERROR, prop, ComponentdefPackage.eINSTANCE.getProperty_Value());    
            }
            else{
                if(propValue.length()>=250){
                    getIErrorManager().createError("COMMON5045E", null, IErrorManager.ERROR, prop, ComponentdefPackage.eINSTANCE.getProperty_Value());    
                }
            }
            // Every property is compared with every other one, so two properties both named "a"
            // give two errors, one on each property.
            Iterator propIter2 = cDef.getProperties().iterator();
            while (propIter2.hasNext()) {
                Property prop2 = (Property)propIter2.next();
                 // Check for duplicate properties
                if (prop != prop2) {
                    // A null name is never reported as a duplicate, and names are compared
                    // case-sensitively.
                    if(propName != null && propName.equals(prop2.getName())) {
                        getIErrorManager().createError("COMMON5042E", new Object[]{propName}, IErrorManager.ERROR, prop, ComponentdefPackage.eINSTANCE.getProperty_ComponentDef());
                    }
                }
            }
        
        }
    }

}
