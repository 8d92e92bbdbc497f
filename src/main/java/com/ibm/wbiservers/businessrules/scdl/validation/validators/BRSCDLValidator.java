package com.ibm.wbiservers.businessrules.scdl.validation.validators;

import com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage;
import com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.common.componentdef.PortType;
import com.ibm.wbiservers.common.componentdef.WSDL;
import com.ibm.wbiservers.common.componentdef.WSDLPortType;
import com.ibm.wbiservers.common.validation.AbstractValidator;
import com.ibm.wbiservers.common.validation.IAbstractPlugin;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.DocumentRoot;
import com.ibm.wsspi.sca.scdl.Implementation;
import com.ibm.wsspi.sca.scdl.Interface;
import com.ibm.wsspi.sca.scdl.wsdl.WSDLPackage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * This class searches through a given BRSCDL file to ensure that the BRG file
 * specified in the SCDL is correct and that the component interfaces match
 * the port types of the BRG.
 *
 */
public class BRSCDLValidator extends AbstractValidator {

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2009";

    //used for messages to display to user
    private String fullPath = null;

    /**
     * @see com.ibm.wbiservers.common.validation.AbstractValidator#AbstractValidator
     * @param abstractPlugin IAbstractPlugin used to assist in validation
     * @param iErrorManager IErrorManager used to report validation errors
     */
    public BRSCDLValidator(final IAbstractPlugin abstractPlugin, final IErrorManager iErrorManager) {
        super(abstractPlugin, iErrorManager);
    }

    /**
     * Validates the component of the given document root: the referenced BRG file
     * and the component interface set against the port types of that BRG.
     * 
     * @param input Model object that we are concerned about validating
     */
    public void validate(Object input) {
        getPlugin().logEntering(getClass().getName(), "validate", new Object[]{input});

        if (input instanceof DocumentRoot) {
            DocumentRoot scdlExtDoc = (DocumentRoot)input;
            
            Component component = scdlExtDoc.getComponent();

            if (component != null) {
                // determine the path used in messages
                if(getIErrorManager().getIFile() != null){
                    fullPath = getIErrorManager().getIFile().getFullPath().toString();   
                }else if(getIErrorManager().getResource() != null){
                    fullPath = getIErrorManager().getResource().getURI().toFileString();
                }

                // BRG loading needs the component's resource, since its resource set is used to
                // load the referenced file.
                if (getIErrorManager().getResource() != null) {
                    
                    BusinessRuleGroup brg = validateComponent(component);               
                    // Interface checks are skipped when the BRG is missing or unloadable, because
                    // that error has already been reported.
                    if(brg != null) {
                        validateInterfaceSet(component, brg);
                    }
                    
                } else {
                    getPlugin().logError("Business rule component validation requires the resource objects for the component file.");
                }
            } else {
                getPlugin().logTrace(getClass().getName(), "validate", "Component is null - skipping validation.");
            }
        }
        getPlugin().logExiting(getClass().getName(), "validate", new Object[]{input});
    }
 
    /**
     * Two main things are checked here
     * 
     * 1. Make sure a BRG file is referenced in the component file
     * 2. Make sure the referenced BRG file is still there and can be loaded
     * 
     * @param component Is the Component object referenced in the SCDL file
     * @return the loaded business rule group, or null if it could not be loaded
     */
    private BusinessRuleGroup validateComponent(Component component) {
    	
    	BusinessRuleGroup brg = null;
    	
        Implementation implementation = component.getImplementation();
        
        if (implementation instanceof BusinessRuleGroupImplementation) {
            BusinessRuleGroupImplementation brgImpl = (BusinessRuleGroupImplementation) implementation;
            
            // First check that we have a BRG file set in the BusinessRuleGroupImplementation
            String brgFileName = brgImpl.getBrgFile();
            // An absent or empty BRG file reference is reported against the brgFile feature and
            // ends validation for this component.
            if ((brgFileName == null) || brgFileName.equals("")) {
                getIErrorManager().createError("CWLBT4000E", 
                    new Object[] { fullPath }, 
                    2, 
                    brgImpl, 
                    BrgimplPackage.eINSTANCE.getBusinessRuleGroupImplementation_BrgFile());
                return brg;
            }
            
            // Let's decode the brgFileName if it has been UTF-8 encoded.
            try {
            	// References may be URL encoded, for example "my%20rules.brg" decodes to "my
            	// rules.brg". UTF-8 is always supported by the JVM, so the catch cannot happen.
            	brgFileName = URLDecoder.decode(brgFileName, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				// We can ignore
			}
            
            // just do a recheck
            if ((brgFileName == null) || brgFileName.equals("")) {
                // Checked again after decoding, because the decoded name is what the lookup below
                // uses.
                getIErrorManager().createError("CWLBT4000E", 
                    new Object[] { fullPath }, 
                    2, 
                    brgImpl, 
                    BrgimplPackage.eINSTANCE.getBusinessRuleGroupImplementation_BrgFile());
                return brg;
            }

            // a BRG file is referenced in the scdl, so if we have an IFile in the error manager then use it
            if (getIErrorManager().getIFile() != null) {
                IFile brgFile = null;
                final IPath path = new Path(brgFileName);
                
                // Absolute paths are resolved from the project root, relative ones from the folder
                // holding the component file.
                if(path.isAbsolute()) {
                    brgFile = getIErrorManager().getIFile().getProject().getFile(path);
                }else{
                    brgFile = getIErrorManager().getIFile().getParent().getFile(path);
                }

                // Let's first check if the brg file referenced from the SCDL exists or not.
                if(!brgFile.exists()) {
                    getIErrorManager().createError("CWLBT4001E", 
                        new Object[] { fullPath, brgFileName }, 
                        2, 
                        brgImpl, 
                        BrgimplPackage.eINSTANCE.getBusinessRuleGroupImplementation_BrgFile());
                    return brg;                
                }

                // The referenced brg file exists, let's get the brg model object.
            	// Load the brg file into the resource set to get its contents.
                URI brgFileURI = URI.createPlatformResourceURI(brgFile.getFullPath().toString()); 
            	// Loading through the component's resource set lets an already loaded BRG be
            	// reused; the true flag loads it on demand.
            	try {
            	Resource brgResource = getIErrorManager().getResource().getResourceSet().getResource(brgFileURI, true);
            	// The first root object is assumed to be the BusinessRuleGroup; a file with other
            	// or no contents fails at this cast or get and is reported as not loadable.
            	brg = (BusinessRuleGroup) brgResource.getContents().get(0);
            	} catch (RuntimeException e) {
                    getIErrorManager().createError("CWLBT4001E", 
                        new Object[] { fullPath, brgFileName }, 
                        2, 
                        brgImpl, 
                        BrgimplPackage.eINSTANCE.getBusinessRuleGroupImplementation_BrgFile());
                    brg = null;
            	}
                
            } else {

                // No IFile is available in the error manager.
                // Let's use the plugin to load the brg resource
                try {
                final Resource brgResource = getPlugin().loadResource(component.eResource(), brgFileName);            
                // Without a workspace file the plugin resolves the name against the component's
                // resource, and a null or unloaded result counts as a missing file.
                if(brgResource == null || brgResource.isLoaded() == false) {
                    getIErrorManager().createError("CWLBT4001E", 
                        new Object[] { fullPath, brgFileName }, 
                        2, 
                        brgImpl, 
                        BrgimplPackage.eINSTANCE.getBusinessRuleGroupImplementation_BrgFile());
                    brg = null;
                } else {
                    brg = (BusinessRuleGroup) brgResource.getContents().get(0);
                }
                } catch (RuntimeException e) {
                    getIErrorManager().createError("CWLBT4001E", 
                        new Object[] { fullPath, brgFileName }, 
                        2, 
                        brgImpl, 
                        BrgimplPackage.eINSTANCE.getBusinessRuleGroupImplementation_BrgFile());
                    brg = null;
                }
            }
        }
        return brg;
    }
    

    /**
     * Retrieve a list of the BRG port types from the BRG file.
     * @param brg BusinessRuleGroup object that comes from the BRG file.
     * @return A List of strings of the format tns:name for the port types found in the BRG file.
     */
    List getBRGPortTypeTNSNamePairs(final BusinessRuleGroup brg) {
        // Entries take the form namespace:localName. A null namespace becomes "null", so a port
        // type with no namespace still yields a comparable key.
        final List result = new ArrayList();
        
        WSDL wsdl = brg.getWSDL();
        List portTypes = wsdl.getPortTypes();
        
        Iterator it = portTypes.iterator();
        while(it.hasNext()) {
            PortType portType = (PortType) it.next();
            // Only WSDL port types are included; other kinds cannot match a component interface
            // and are left out.
            if(portType instanceof WSDLPortType){
                WSDLPortType wPortType = (WSDLPortType)portType;
                Object qname = wPortType.getName();
                if (qname != null) {
                    String stTNS = XMLTypeUtil.getQNameNamespaceURI(qname);
                    String stName = XMLTypeUtil.getQNameLocalPart(qname);
                    result.add(new StringBuilder(String.valueOf(stTNS)).append(":").append(stName).toString());
                }
            }
        }
        return result;
    }
    
    /**
     * Check the interface set in the BusinessRuleGroupImplementation
     * to make sure the port types are still matching the implementation
     * in the business rule group.
     * 
     * @param component The SCDL component that gives us access to the SCDL
     * @param brg The brg file that should have the WSDL for us to read
     */
    public void validateInterfaceSet(Component component, BusinessRuleGroup brg) {

        // There should always be an interface set for a business rule group. Just in case
        // there isn't, then let's get out of here.
        if (component.getInterfaceSet() == null) return;

        final List interfaces = component.getInterfaceSet().getInterfaces();
        if(interfaces == null) return;

        Iterator it = interfaces.iterator();
        
        // Get a list of the port types from the brg file.
        List brgInterfaces = getBRGPortTypeTNSNamePairs(brg);
        
        // Each interface is checked on its own, so several errors can be reported in a single
        // pass.
        while(it.hasNext()) {
            Interface intFace = (Interface) it.next();
            // Business rule components are expected to expose only WSDL port type interfaces; any
            // other kind is reported and skipped.
            if(!(intFace instanceof com.ibm.wsspi.sca.scdl.wsdl.WSDLPortType)){
                getIErrorManager().createError("CWLBT4003E",
                    new Object[] { fullPath }, 
                    2, 
                    intFace, 
                    null);
                
                // since we can't do anything else with this, just continue on to the next 
                continue;
            }

            com.ibm.wsspi.sca.scdl.wsdl.WSDLPortType wPortType = (com.ibm.wsspi.sca.scdl.wsdl.WSDLPortType)intFace;
            Object qname = wPortType.getPortType();
            
            // An interface with no port type QName is not checked and produces no error.
            if (qname != null) {
                String stTNS = XMLTypeUtil.getQNameNamespaceURI(qname);
                String stName = XMLTypeUtil.getQNameLocalPart(qname);
                
                // The PortType reference is not in the PortType list from the brg file.
                // It doesn't match and needs to be set to a correct value.
                if (!brgInterfaces.contains(new StringBuilder(String.valueOf(stTNS)).append(":").append(stName).toString())) {
                    getIErrorManager().createError("CWLBT4002E", 
                        new Object[] { fullPath, qname }, 
                        2, 
                        wPortType, 
                        WSDLPackage.eINSTANCE.getWSDLPortType_PortType());
                }
            }
        }
    }
}
