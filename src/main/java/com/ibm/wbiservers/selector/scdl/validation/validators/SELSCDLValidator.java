/*
 * Checks an SCA component document whose implementation is a selector. validate takes the
 * component from the DocumentRoot and records the component file's path in fullPath, which is the
 * first argument of every message. validateComponent then checks the sel file reference and loads
 * the SelectorComponentDef it names. Only when that load yields a model does validateInterfaceSet
 * run: it matches each component WSDL interface against the port type keys built by
 * getSELPortTypeTNSNamePairs. All findings go to the error manager as keyed messages tied to a
 * model object and, where given, a feature.
 */
package com.ibm.wbiservers.selector.scdl.validation.validators;

import com.ibm.wbiservers.common.componentdef.PortType;
import com.ibm.wbiservers.common.componentdef.WSDL;
import com.ibm.wbiservers.common.componentdef.WSDLPortType;
import com.ibm.wbiservers.common.validation.AbstractValidator;
import com.ibm.wbiservers.common.validation.IAbstractPlugin;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorImplementation;
import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorimplPackage;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.DocumentRoot;
import com.ibm.wsspi.sca.scdl.Implementation;
import com.ibm.wsspi.sca.scdl.Interface;
import com.ibm.wsspi.sca.scdl.SCDLPackage;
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

public class SELSCDLValidator extends AbstractValidator {

    public static final String COPYRIGHT = "Copyright Example Vendor 2005, 2009"; //$NON-NLS-1$
    // The full path of the file being processed
    private String fullPath = null;

    
    /** Creates a new instance of SELSCDLValidator */
    public SELSCDLValidator(IAbstractPlugin 			plugin, 
    					   IErrorManager iErrorManager) {
        super(plugin, iErrorManager);
    }

    /**
     * Models that are not a DocumentRoot get only the entry and exit log calls, and a root without
     * a component returns before any check.
     */
    public void validate(Object model) {
        getPlugin().logEntering(getClass().getName(), "validate", new Object[] { model }); //$NON-NLS-1$

        // Ensure model is SCDL
        if (model instanceof DocumentRoot) {
            DocumentRoot docRoot = (DocumentRoot) model;
            Component component = docRoot.getComponent(); 
            
            // Nothing to validate without a component
            if (component == null) {                
                return;
            }
            
            // The workspace path of the IFile is preferred; without one, the EMF resource URI is
            // turned into a file-system path, and if neither exists fullPath is left unchanged.
            if (getIErrorManager().getIFile() != null) {
            	fullPath = getIErrorManager().getIFile().getFullPath().toString();
            }
            else {
            	if (getIErrorManager().getResource() != null) {
            		fullPath = getIErrorManager().getResource().getURI().toFileString();
            	}
            }
            
            // Only validate if we have an EMF resource
            if (getIErrorManager().getResource() != null) {
            	SelectorComponentDef sel = validateComponent(component);
            	// A null result means no selector model was loaded, and any error for that is
            	// already reported, so interface matching is skipped.
            	if (sel != null){
            		validateInterfaceSet(component,sel);
            	}
            } else {
                getPlugin().logError("Selector component validation requires the resource objects for the component file."); //$NON-NLS-1$
            }
            
        } 
        
        getPlugin().logExiting(getClass().getName(), "validate", new Object[] { model }); //$NON-NLS-1$
    }

    /**
     * Returns the loaded selector model, or null when the implementation is not a selector, the
     * sel name is empty, the file cannot be found or it has no contents; components that are not
     * selectors pass with no message.
     */
    private SelectorComponentDef validateComponent(Component component) {
    	SelectorComponentDef sel = null;    	
        // If the implementation type is selector load the sel file
        Implementation implementation = component.getImplementation();
        if (implementation instanceof SelectorImplementation) {
            // References on a selector component give only a warning, on the reference set's
            // references feature, and checking continues.
            if ( component.getReferenceSet() != null && component.getReferences().size() > 0) {
                getIErrorManager().createError(
                        "CWSFT4004W", //$NON-NLS-1$
                        new Object[] { fullPath },
                        IErrorManager.WARNING,
                        component.getReferenceSet(),
                        SCDLPackage.eINSTANCE.getReferenceSet_References());
            }	

            SelectorImplementation selImpl = (SelectorImplementation)implementation;
            String selFileName = selImpl.getSelFile();

            // An absent or empty selFile attribute is an error on that attribute and ends the
            // check, since there is nothing to load.
            if(selFileName == null || selFileName.equals("")){ //$NON-NLS-1$
                getIErrorManager().createError(
                        "CWSFT4000E", //$NON-NLS-1$
                        new Object[] { fullPath },
                        IErrorManager.ERROR,
                        selImpl,
                        SelectorimplPackage.eINSTANCE.getSelectorImplementation_SelFile());        		

                return sel;
            } else {
                try {
                	// The name is URL-decoded before use as a path, e.g. "my%20rules.sel" becomes
                	// "my rules.sel"; UTF-8 is a standard charset, so the catch does not fire in
                	// practice.
                	selFileName = URLDecoder.decode(selFileName, "UTF-8"); //$NON-NLS-1$
                } catch (UnsupportedEncodingException e) {				
                }
                /*
                 * The decoded sel file name may be empty
                 */
                if (selFileName == null || selFileName.equals("")) { //$NON-NLS-1$
                    // Repeats the empty-name error for the decoded value so that no empty path is
                    // resolved below.
                    getIErrorManager().createError(
                            "CWSFT4000E", //$NON-NLS-1$
                            new Object[] { fullPath },
                            IErrorManager.ERROR,
                            selImpl,
                            SelectorimplPackage.eINSTANCE.getSelectorImplementation_SelFile());        		

                    return sel;
                }	                
            }

            // Load the sel file
            if (getIErrorManager().getIFile() != null) {
            	IFile selFile = null;
            	// Inside the workspace the name is resolved as an IFile: a relative "x.sel" for
            	// component /P/mod/a.component gives /P/mod/x.sel, while an absolute path is
            	// looked up through the component's project.
            	IPath selPath = new Path(selFileName);
            	if (selPath.isAbsolute()) {
            		selFile = getIErrorManager().getIFile().getProject().getFile(selPath);
            	} else {
            		selFile = getIErrorManager().getIFile().getParent().getFile(selPath);
            	}
            	// A missing file is an error naming both the component path and the decoded sel
            	// name, and sel stays null.
            	if (!selFile.exists()){
            		getIErrorManager().createError(
            				"CWSFT4001E", //$NON-NLS-1$
            				new Object[] { fullPath, selFileName },
            				IErrorManager.ERROR,
            				selImpl,
            				SelectorimplPackage.eINSTANCE.getSelectorImplementation_SelFile());        		
            	} else {
                    // The sel file is demand-loaded into the component resource's own resource
                    // set, so both models share that set; the first root object is taken as the
                    // selector definition.
                    URI selFileURI = URI.createPlatformResourceURI(selFile.getFullPath().toString());
                	Resource selResource = getIErrorManager().getResource().getResourceSet().getResource(selFileURI, true);
                	sel = (SelectorComponentDef)selResource.getContents().get(0);
            	}
            } else {	                	
            	// Outside the workspace the plugin resolves the name against the component's
            	// resource. A null resource is reported as missing, while a resource with no
            	// contents leaves sel null with no message.
            	Resource selResource = getPlugin().loadResource(component.eResource(), selFileName);
            	if(selResource == null) {
            		getIErrorManager().createError(
            				"CWSFT4001E", //$NON-NLS-1$
            				new Object[] { fullPath, selFileName },
            				IErrorManager.ERROR,
            				selImpl,
            				SelectorimplPackage.eINSTANCE.getSelectorImplementation_SelFile());        		
            	} else if(selResource.getContents() != null && selResource.getContents().size() > 0) {
            		sel = (SelectorComponentDef)selResource.getContents().get(0);
            	}
            }
        }
        return sel;
	}

	/**
	 * Builds "namespace:localName" keys for each named WSDLPortType in the selector's WSDL, e.g.
	 * namespace ns1 and name PT give "ns1:PT". Other port type kinds and unnamed ones are skipped,
	 * and duplicates are kept.
	 */
	List getSELPortTypeTNSNamePairs(SelectorComponentDef sel) {
		List result = new ArrayList();
		WSDL wsdl = sel.getWSDL();
		List portTypes = wsdl.getPortTypes();
		
		for (Iterator selIt = portTypes.iterator(); selIt.hasNext();) {
			PortType portType = (PortType)selIt.next();
			if(portType instanceof WSDLPortType) {
				WSDLPortType wPortType = (WSDLPortType)portType;
				Object qname = wPortType.getName();

				if(qname != null){
					String stTNS = XMLTypeUtil.getQNameNamespaceURI(qname);
					String stName = XMLTypeUtil.getQNameLocalPart(qname);
					result.add(stTNS + ":" + stName);//$NON-NLS-1$

				}
			} 
		}
		return result;
	}

    /**
     * Reports each component interface the selector does not declare, and returns quietly if the
     * interface set or its list is null.
     */
    public void validateInterfaceSet(Component component, SelectorComponentDef sel) {
        if(component.getInterfaceSet() == null) return;
        List interfaces = component.getInterfaceSet().getInterfaces();
        if(interfaces == null) return;

        //remember all the selector interface portType namespace:name pairs
        //to use in the following hidden interface checks
        List selInterfaces = getSELPortTypeTNSNamePairs(sel); 

        for (Iterator it = interfaces.iterator(); it.hasNext();) {
            Interface intFace = (Interface)it.next();
            // Component interfaces use the SCDL WSDLPortType class, which is distinct from the
            // selector model's WSDLPortType, so the two are compared only through their keys; any
            // other interface kind is an error on the interface itself with no feature.
            if(intFace instanceof com.ibm.wsspi.sca.scdl.wsdl.WSDLPortType) {
            	com.ibm.wsspi.sca.scdl.wsdl.WSDLPortType wPortType = (com.ibm.wsspi.sca.scdl.wsdl.WSDLPortType) intFace;
            	Object qname = wPortType.getPortType();

            	if(qname != null) {
            		// The key is built exactly as in getSELPortTypeTNSNamePairs, so a match needs
            		// an equal namespace and local part; an interface with no QName is skipped
            		// silently.
            		String stTNS = XMLTypeUtil.getQNameNamespaceURI(qname);
            		String stName = XMLTypeUtil.getQNameLocalPart(qname);
            		//check all the Selector interfaces to see if one matches
            		//the current component interface                    
            		if(!selInterfaces.contains(stTNS + ":" + stName)){ //$NON-NLS-1$
            			//report hidden component interface
            			getIErrorManager().createError(
            					"CWSFT4002E", //$NON-NLS-1$
            					new Object[] { fullPath, qname},
            					IErrorManager.ERROR,
            					wPortType,
            					WSDLPackage.eINSTANCE.getWSDLPortType_PortType());
            		}
            	}
            } else {
				// Anything other than a WSDLPortType causes an error.
            	getIErrorManager().createError(
            			"CWSFT4003E", //$NON-NLS-1$
            			new Object[] { fullPath },
            			IErrorManager.ERROR,
            			intFace,
            			null);
            }
            
        }
    }
}
