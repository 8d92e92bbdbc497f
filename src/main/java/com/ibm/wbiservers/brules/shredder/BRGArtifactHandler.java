/*
 * Turns one parsed business rule group model into repository objects created through the shared
 * RepositorySession, and wires them to related objects. process() is the entry point: it creates
 * the group, registers it in the shared CreatedObjectContainer, and copies the name fields. It
 * then stores the source XML in an attached artifact, links any matching rule group table already
 * in that container, adds the group to the SCA module, and sets up default security roles. The add
 * and create helpers each build further repository objects from the same model and set them on a
 * given group. Each repository object gets a fresh unique URI in the instance namespace.
 */
package com.ibm.wbiservers.brules.shredder;

import com.ibm.bpmspi.governance.application.model.IModule;
import com.ibm.bpmspi.repository.RepositorySession;
import com.ibm.ejs.util.Uuid;
import com.ibm.wbiserver.security.auth.repository.DBException;
import com.ibm.wbiserver.security.auth.repository.DBManagerFactory;
import com.ibm.wbiserver.security.auth.repository.PolicyDBManager;
import com.ibm.wbiservers.brules.BRulesConstants;
import com.ibm.wbiservers.brules.model.IBusinessRuleGroup;
import com.ibm.wbiservers.brules.model.IBusinessRuleGroupTable;
import com.ibm.wbiservers.brules.model.ICodeParameterDef;
import com.ibm.wbiservers.brules.model.IOperationDef;
import com.ibm.wbiservers.brules.model.IParameterDef;
import com.ibm.wbiservers.brules.model.IPortType;
import com.ibm.wbiservers.brules.model.IProperty;
import com.ibm.wbiservers.brules.model.IReference;
import com.ibm.wbiservers.brules.model.IReferenceInterface;
import com.ibm.wbiservers.brules.model.IReferencePortType;
import com.ibm.wbiservers.brules.model.IRuntimeData;
import com.ibm.wbiservers.brules.model.IWSDL;
import com.ibm.wbiservers.brules.model.IWSDLPortType;
import com.ibm.wbiservers.brules.model.IXMLArtifact;
import com.ibm.wbiservers.brules.model.IXPathParameterDef;
import com.ibm.wbiservers.brules.model.SchemeOntology;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.Reference;
import com.ibm.wbiservers.businessrule.model.brg.ReferenceInterface;
import com.ibm.wbiservers.businessrule.model.brg.ReferencePortType;
import com.ibm.wbiservers.common.componentdef.CodeParameterDef;
import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.common.componentdef.ParameterDef;
import com.ibm.wbiservers.common.componentdef.PortType;
import com.ibm.wbiservers.common.componentdef.Property;
import com.ibm.wbiservers.common.componentdef.WSDL;
import com.ibm.wbiservers.common.componentdef.WSDLPortType;
import com.ibm.wbiservers.common.componentdef.XPathParameterDef;
import com.ibm.wbiservers.common.helper.BackingClassHelper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.webify.support.xsd.XsdDateTime;
import com.webify.wsf.support.uri.CUri;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

public class BRGArtifactHandler {
    /**
     * Source of the model object, its XML text and its file name.
     */
    protected BRulesArtifactInfo brgInfo = null;
    /**
     * Supplies the application name, the SCA module name and the module that receives the group.
     */
    protected ArtifactContainer container = null;
    protected RepositorySession repSession = null;
    /**
     * Registry shared with the other handlers: the new group is added to it, and rule group tables
     * are looked up in it.
     */
    protected CreatedObjectContainer createdObjs = null;
    
    @SuppressWarnings("hiding")
	public static final String COPYRIGHT =
        "Copyright IBM Corporation 2008.";
    
    
    //********* Reuse Standard Logging **********//
    private static final String CLASS_NAME = BRGArtifactHandler.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");
    
    /**
     * The constructor.
     */
    public BRGArtifactHandler(BRulesArtifactInfo brgInfo, ArtifactContainer container, RepositorySession repSession, CreatedObjectContainer createdObjs) {
        this.brgInfo = brgInfo;
        this.container = container;
        this.repSession = repSession;
        this.createdObjs = createdObjs;
    }
 
    /**
     * Builds and links one repository group from brgInfo; repository and security failures surface
     * as BRulesArtifactShredderException.
     */
    public void process() throws BRulesArtifactShredderException {
        String methodName = "process";
        logger.entering (CLASS_NAME, methodName);
        
        // The model object must be a BusinessRuleGroup, or this cast throws ClassCastException.
        BusinessRuleGroup emfBRG = (BusinessRuleGroup)this.brgInfo.getEmfObject();
        
        // The level check skips building the argument array when FINER logging is off.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Processing BRG with TNS = {0} and name = {1}.", new Object [] {emfBRG.getTargetNameSpace(), emfBRG.getName()});
        }
        
        // Create the BRG.
        IBusinessRuleGroup brg = (IBusinessRuleGroup) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS),
                SchemeOntology.Classes.BUSINESS_RULE_GROUP_CURI);
        // Registered before its fields are set; the container holds this same object, so later
        // setters are visible through it.
        this.createdObjs.addBRG(brg);
        
        brg.setTargetNameSpace(emfBRG.getTargetNameSpace());
        brg.setComponentName(emfBRG.getName());
        brg.setDisplayName(emfBRG.getDisplayName());
        brg.setComponentDescription(emfBRG.getComponentDescription());
        brg.setSyncNameAndDisplayName( emfBRG.isSyncNameAndDisplayName());
        
        // Now create the XML artifact.
        IXMLArtifact xMLArtifact = (IXMLArtifact) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS),
                SchemeOntology.Classes.X_M_L_ARTIFACT_CURI);
        xMLArtifact.setXmlString(this.brgInfo.getXMLString());
        brg.setXmlArtifact(xMLArtifact);
        
        // A new UUID is generated on every call, so processing the same group twice yields two
        // different runtime IDs.
        brg.setRuntimeID(new Uuid().toString());
        brg.setShell(false);
        brg.setIsGoverned(true);
        
        
        // Try to connect to BRGT
        connectToBRGTIfPossible(brg, emfBRG);
        
        // Add to the SCA module
        connectToSCAModule(brg);
        
        // Runs last, so a DBException here is raised after the group has already been created and
        // added to the module.
        createDefaultSecurityRoles(brg);
        
        logger.exiting (CLASS_NAME, methodName);
    }
    
    /**
     * Copies only properties whose type is "UserDefined". For example, three model properties with
     * one user-defined property give a list of one. A null type would throw NullPointerException
     * on equals.
     */
    protected void addProperties(IBusinessRuleGroup brg, BusinessRuleGroup emfBRG) {
        List<Property> emfPropertyList = emfBRG.getProperties();
        List<IProperty> properties = new ArrayList<IProperty>(emfPropertyList.size());
        for (Property emfProperty : emfPropertyList) {
            // We only write user defined types.
            if (emfProperty.getType().equals("UserDefined")) { //$NON-NLS-1$
                // Name and value are copied as they are; the value comes from getValue_2.
                IProperty prop = (IProperty) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.PROPERTY_CURI);
                prop.setPName(emfProperty.getName());
                prop.setPValue(emfProperty.getValue_2());
                properties.add(prop);
            }
        }
        // Always set, even when empty, so any earlier property list on the group is replaced.
        brg.setProperties(properties);
    }
    
    /**
     * Asks the policy database to create default roles for this rule group; the key is the
     * application name plus the group's namespace and name.
     */
    protected void createDefaultSecurityRoles(IBusinessRuleGroup brg) throws BRulesArtifactShredderException {
        String methodName = "createDefaultSecurityRoles";
        logger.entering (CLASS_NAME, methodName);
        
        // setup DBManager security
        DBManagerFactory dbf = DBManagerFactory.getInstance();
        try {
            PolicyDBManager dbm = dbf.getPolicyDBManager();
            // The fixed "urn:brules:rulegroup" string identifies the resource type. Namespace and
            // name are read back from brg, so they must already be set.
            dbm.setupDefault("urn:brules:rulegroup", this.container.getApplicationName(), brg.getTargetNameSpace(), brg.getComponentName());
        } catch (DBException dbe) {
            // Records the failure for first-failure data capture before it is wrapped.
            FFDCFilter.processException(dbe, "com.ibm.wbiservers.brules.shredder.BRGArtifactHandler.createDefaultSecurityRoles", "154");
            // Wraps the database error with the module name, keeping the original as the cause.
            throw new BRulesArtifactShredderException("Error occurred processing business rules artifacts in module " + container.getScaModuleName() + ".", dbe);
        }
        
        
        logger.exiting (CLASS_NAME, methodName);
    }
    
    /**
     * Creates one WSDL object listing the port types and links it both ways: wsdl to group and
     * group to wsdl.
     */
    protected void addWSDL(IBusinessRuleGroup brg, BusinessRuleGroup emfBRG) {
        WSDL emfWSDL = emfBRG.getWSDL();
        IWSDL wsdl = (IWSDL) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.W_S_D_L_CURI);
        
        // Need to add the port type
        List<PortType> emfPortTypes = emfWSDL.getPortTypes();
        List<IPortType> portTypes = new ArrayList<IPortType>(emfPortTypes.size());
        for (PortType emfPortType: emfPortTypes) {
            // Every port type must be a WSDLPortType, or this cast throws ClassCastException.
            WSDLPortType emfWSDLPortType = (WSDLPortType)emfPortType;
            IWSDLPortType wsdlPortType = (IWSDLPortType)repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.W_S_D_L_PORT_TYPE_CURI);
            Object emfPortTypeQName = emfWSDLPortType.getName();
            // The model holds the QName as a plain Object, so XMLTypeUtil extracts its namespace
            // and local part to build a javax QName.
            wsdlPortType.setWsdlPortTypeName(new javax.xml.namespace.QName(XMLTypeUtil.getQNameNamespaceURI(emfPortTypeQName), XMLTypeUtil.getQNameLocalPart(emfPortTypeQName)));
            portTypes.add(wsdlPortType);
        }
        wsdl.setPortTypes(portTypes);
        wsdl.setComponentDef(brg);
        
        // Add the wsdl to the given IBusinessRuleGroup
        brg.setWsdl(wsdl);
    }
    
    /**
     * Builds one operation object per model operation, keeping name, selector and parameter order.
     */
    protected void addOperationDefs(IBusinessRuleGroup brg, BusinessRuleGroup emfBRG) {
        List<OperationDef> emfOpDefs = emfBRG.getOperationDefs();
        List<IOperationDef> opDefs = new ArrayList<IOperationDef>(emfOpDefs.size());
        for (OperationDef emfOpDef: emfOpDefs) {
            IOperationDef opDef = (IOperationDef) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.OPERATION_DEF_CURI);
            opDef.setOperationName(emfOpDef.getOperationName());
            opDef.setSelector(emfOpDef.getSelector());
            List<ParameterDef> emfParmDefs = emfOpDef.getParameterDefs();
            List<IParameterDef> parmDefs = new ArrayList<IParameterDef>(emfParmDefs.size());
            for (ParameterDef emfParmDef: emfParmDefs) {
                // Code parameters are handled here. Every other kind is cast to XPathParameterDef,
                // so any third subtype would throw ClassCastException.
                if (emfParmDef instanceof CodeParameterDef) {
                    ICodeParameterDef codeParmDef = createCodeParameterDef((CodeParameterDef)emfParmDef);
                    parmDefs.add(codeParmDef);
                } else {
                    // Otherwise it is treated as an XPathParameterDef.
                    IXPathParameterDef xPathParmDef = createXPathParameterDef((XPathParameterDef)emfParmDef);
                    parmDefs.add(xPathParmDef);
                }
            }
            opDef.setParameterDefs(parmDefs);
            opDefs.add(opDef);
        }
        brg.setOperationDefs(opDefs);
    }
    
    /**
     * Copies the Java code and the imports; the imports go into a new list in the same order.
     */
    protected ICodeParameterDef createCodeParameterDef(CodeParameterDef emfCodeParmDef) {
        ICodeParameterDef codeParmDef = (ICodeParameterDef) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.CODE_PARAMETER_DEF_CURI);
        codeParmDef.setJavaCode(emfCodeParmDef.getJavaCode());
        List<String> emfImports = emfCodeParmDef.getImports();
        List<String> imports = new ArrayList<String>(emfImports.size());
        for (String emfImport: emfImports) {
            imports.add(emfImport);
        }
        codeParmDef.setImports(imports);
        
        return codeParmDef;
    }
    
    /**
     * Copies the parameter name and its XPath expression into a new repository object.
     */
    protected IXPathParameterDef createXPathParameterDef(XPathParameterDef emfXPathParmDef) {
        IXPathParameterDef xPathParmDef = (IXPathParameterDef) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.X_PATH_PARAMETER_DEF_CURI);
        xPathParmDef.setParameter(emfXPathParmDef.getParameter());
        xPathParmDef.setXPath(emfXPathParmDef.getXPath());
        return xPathParmDef;
    }
    
    /**
     * getReferenceGroup() must be non-null. A repository object is created for every interface of
     * a reference, but only the first is attached. For example, a reference with two port types
     * creates two objects and links one.
     */
    protected void addReferences(IBusinessRuleGroup brg, BusinessRuleGroup emfBRG) {
        List<Reference> emfRefs = emfBRG.getReferenceGroup().getReferences();
        List<IReference> refs = new ArrayList<IReference>(emfRefs.size());
        for (Reference emfRef: emfRefs) {
            IReference ref = (IReference) repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.REFERENCE_CURI);
            ref.setReferenceName(emfRef.getName());
            List<ReferenceInterface> emfRefInterfaces = emfRef.getInterfaces();
            List<IReferenceInterface> refInterfaces = new ArrayList<IReferenceInterface>(emfRefInterfaces.size());
            for (ReferenceInterface emfRefInterface: emfRefInterfaces) {
                // Every interface must be a ReferencePortType, or this cast throws
                // ClassCastException.
                ReferencePortType emfRefPortType = (ReferencePortType)emfRefInterface;
                IReferencePortType refPortType = (IReferencePortType)repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.REFERENCE_PORT_TYPE_CURI);
                // Unlike addWSDL, the name is cast directly to a javax QName, so the model must
                // already hold that type here.
                refPortType.setReferencePortTypeName((javax.xml.namespace.QName)emfRefPortType.getName());
                refInterfaces.add(refPortType);
            }
            // A reference with no interfaces is still added, without a reference interface.
            if (!refInterfaces.isEmpty()) {
                ref.setReferenceInterface(refInterfaces.get(0));
            }
            refs.add(ref);
        }
        brg.setReferences(refs);
    }
    
    /**
     * Records runtime lookup data: the component namespace and name, a modification time, the
     * stripped file name and the backing class name.
     */
    protected void addRuntimeData(IBusinessRuleGroup brg, BusinessRuleGroup emfBRG) {
        IRuntimeData runtimeData = (IRuntimeData)repSession.createThing(CUri.createUnique(BRulesConstants.INSTANCE_NS), SchemeOntology.Classes.RUNTIME_DATA_CURI);
        runtimeData.setComponentDef(brg);
        runtimeData.setComponentTNS(emfBRG.getTargetNameSpace());
        runtimeData.setComponentName(emfBRG.getName());
        // The timestamp is the time of this call, not the file's own modification time.
        XsdDateTime lastModDate = new XsdDateTime(new Date());
        runtimeData.setLastModificationDate(lastModDate);
        // Container names are removed first, and the backing class name is derived from this
        // stripped name, so both stay consistent.
        String brgFileName = ShredderUtilities.removeContainerNamesFromFileName(brgInfo.getFileName());
        runtimeData.setFileName(brgFileName);
        runtimeData.setClassName(BackingClassHelper.generateFullyQualifiedBackingClassName(brgFileName));
        
        brg.setRuntimeData(runtimeData);
    }
    
    /**
     * Links the group to its table only if a handler registered that table in createdObjs before
     * this call.
     */
    protected void connectToBRGTIfPossible(IBusinessRuleGroup brg, BusinessRuleGroup emfBRG) {
        // Try to connect to BRGT
        Object brgtQName = emfBRG.getBusinessRuleGroupTableName();
        String brgtTNS = XMLTypeUtil.getQNameNamespaceURI(brgtQName);
        String brgtName = XMLTypeUtil.getQNameLocalPart(brgtQName);
        IBusinessRuleGroupTable foundBRGT = this.createdObjs.getBRGT(brgtTNS, brgtName);
        // No match leaves the group unlinked without any error, so processing order between tables
        // and groups decides whether the link is made.
        if (foundBRGT != null) {
            brg.setBusinessRuleGroupTable(foundBRGT);
        }
    }
    
    protected void connectToSCAModule(IBusinessRuleGroup brg) {
        // The method name is used as it stands; the returned module must be non-null, or the next
        // line throws NullPointerException.
        IModule module = this.container.getSCAModuleFromeWSRR();
        // Add the just created BRG to the module.
        module.addModuleArtifacts(brg);
    }
    
}
