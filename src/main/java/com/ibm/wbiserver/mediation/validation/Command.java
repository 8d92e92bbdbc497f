package com.ibm.wbiserver.mediation.validation;

import com.ibm.wbiserver.mediation.validation.plugin.ValidationPlugin;
import com.ibm.wbiserver.mediation.validation.util.Utils;
import com.ibm.wbit.command.ICommand;
import com.ibm.wbit.command.ICommandContext;
import com.ibm.wbit.mediation.model.DocumentRoot;
import com.ibm.wbit.mediation.model.InterfaceMediationPackage;
import com.ibm.wbit.model.resolver.Resolver;
import com.ibm.wbit.sca.scdl.mediation.MediationPackage;
import com.ibm.ws.sca.deploy.container.DeploymentContainer;
import com.ibm.wsspi.sca.scdl.SCDLPackage;
import com.ibm.wsspi.sca.scdl.java.JavaPackage;
import com.ibm.wsspi.sca.scdl.wsdl.WSDLPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.impl.EValidatorRegistryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.Diagnostician;

public class Command implements ICommand {
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2005.";

private Logger _logger;

/* (non-Javadoc)
 * @see com.ibm.wbit.command.ICommand#init(java.lang.Object[])
 */
public void init(Object[] selection) {

}

/* (non-Javadoc)
 * @see com.ibm.wbit.command.ICommand#execute(org.eclipse.core.resources.IResource, org.eclipse.core.resources.IResourceDelta, com.ibm.wbit.command.ICommandContext)
 */
public boolean execute(IResource resource, IResourceDelta delta, ICommandContext context) throws CoreException {
    if (null != delta) {
        int kind = delta.getKind();
        // Returning false for removed resources, and true for unrelated deltas, signals whether
        // the caller should keep visiting. A change is only looked at when one of the bits in
        // 262400 is set in the flags.
        if (kind == IResourceDelta.REMOVED) return false;
        if (kind != IResourceDelta.ADDED && kind != IResourceDelta.CHANGED) return true;
        int flags = delta.getFlags();
        if (kind == IResourceDelta.CHANGED && (flags & 262400) == 0) return true;
    }
    IResource compresource = null;
    // Started before any model is loaded; the finally block stops it on every path, including
    // the early returns below.
    DeploymentContainer.INSTANCE.start();
    try {
        _logger = ValidationPlugin.getDefault().logger;
        if (!(resource instanceof IFile)) {
            return true;
        }

        // Component files are validated directly and never fall through to the IFM checks below.
        if (resource instanceof IFile && "component".equalsIgnoreCase(resource.getFileExtension())) {
            Resource componentResource = Utils.loadModel((IFile) resource, context.getResourceSet());
            if (Utils.isMediationComponent((IFile) resource, context.getResourceSet())) {
                validateSCDLFile((IFile) resource, componentResource, context);
            }
            return false;
        }

        if (!Utils.isIFMFile(resource)) {
            return false;
        }

        //Do not validate the IFM if it is derived.
        if (resource.isDerived() || Utils.isJavaBinCopy(resource)) {
            return false;
        }

        if(_logger.isLoggable(Level.FINER)) {
            _logger.logp(Level.FINER,
                         getClass().getName(),
                         "execute",
                         new StringBuilder("ENTRY: ")
                                 .append(resource.getFullPath())
                                 .toString());
        }

        // The IFM-to-component map is kept in the command context, so lookups from earlier
        // resources in the same build are reused.
        Map ifmFileMap = initializeContextProperties(context);
        // Without a mediation component the IFM is validated on its own and a warning marker is added.
        compresource = getComponentIFileForIFM((IFile)resource, context, ifmFileMap);
        if (null == compresource) {
        	validateIFMFile((IFile)resource,Utils.loadModel((IFile)resource,context.getResourceSet()),context);
        	Utils.createMarker((IFile)resource, ValidationPlugin.getResourceString("med_missing_component"), IMarker.SEVERITY_WARNING);        	
            return false;
        }
     
        validateSCDLFile((IFile)compresource,
                         Utils.loadModel((IFile)compresource, context.getResourceSet()),
                         context);

        return false;
    } catch (AbortException missingInterface){
        // The interface could not be resolved, so earlier markers are replaced by the abort
        // message as an error. The missing-component warning is repeated when no component was
        // found.
        Utils.clearMarkers((IFile)resource);
        Utils.createMarker((IFile)resource,missingInterface.getMessage(),IMarker.SEVERITY_ERROR);
        if (null == compresource) {
            Utils.createMarker((IFile)resource, ValidationPlugin.getResourceString("med_missing_component"), IMarker.SEVERITY_WARNING);
        }
        return false;
    } catch (Exception unexpected) {
        StringBuffer error = new StringBuffer(resource.getFullPath().toString()).append("\n");//$NON-NLS-1$
        error.append(Utils.stackTraceToString(unexpected));
        if(_logger.isLoggable(Level.SEVERE)){ 
            // When SEVERE is off, the error goes to standard error instead.
            _logger.logp(Level.SEVERE,getClass().getName(),"execute",error.toString());
        }else{
            System.err.println(error.toString());
        }
        return false;
    } finally {
        DeploymentContainer.INSTANCE.stop();
    }     
}

/* (non-Javadoc)
 * @see com.ibm.wbit.command.ICommand#clean(org.eclipse.core.resources.IProject)
 */
public void clean(IProject project) {

}

/**
 * Initialize the context properties.
 * @param context The properties for the context of this build command session
 * @return the Map for the contexts's IFM to component mapping
 */
private Map initializeContextProperties (ICommandContext context) {     
    Map map = context.getConfigurationProperties();
    // The list holds the IFM-to-component map at index 0 and is created on first use, so every
    // command run in the session shares the same map.
    List ifmlist = (List) map.get("com.ibm.wbiserver.mediation.validation");
    if (null == ifmlist) {
    	ifmlist = new ArrayList(1);
    	map.put("com.ibm.wbiserver.mediation.validation",ifmlist);
    }
    Map ifmFileMap;
    if (ifmlist.isEmpty()) {
        ifmFileMap = new HashMap();
        ifmlist.add(0,ifmFileMap);
    } else {
    	ifmFileMap = (Map)ifmlist.get(0);
    }
    return ifmFileMap;
}//initializeContextProperties

/**
 * Validates the specified model resource and iFile with the mediation SCDL validator.
 *
 * @param modelFile
 *            is the iFile representation of the model resource to validate.
 * @param modelResource
 *            is the model resource to validate.
 * @param context
 *            is the build command context.
 */
private void validateSCDLFile(IFile modelFile, Resource modelResource, ICommandContext context) { 
        Diagnostician diag = null;             
        EValidatorRegistryImpl registry = new EValidatorRegistryImpl();
        // One validator instance is registered for all four packages, so every element of the
        // component model is checked by the same validator.
        MediationSCDLValidator mediationValidator = new MediationSCDLValidator(modelFile,modelResource,context.getResourceSet());
        registry.put(SCDLPackage.eINSTANCE, mediationValidator);
        registry.put(JavaPackage.eINSTANCE, mediationValidator);
        registry.put(WSDLPackage.eINSTANCE, mediationValidator);
        registry.put(MediationPackage.eINSTANCE,mediationValidator);
        diag = new Diagnostician(registry);
        Utils.runDiagnostician(diag,modelFile,modelResource);
    } //validateSCDLFile


private void validateIFMFile(IFile ifmFile, Resource modelResource, ICommandContext context){
    // Assumes the first root object is a DocumentRoot. An empty resource throws here.
    DocumentRoot root = (DocumentRoot)modelResource.getContents().get(0);
    Resolver resolverContext = new Resolver(root);
    EValidatorRegistryImpl registry = new EValidatorRegistryImpl();
    // Passes null as the component argument because no component file refers to this IFM.
    registry.put(InterfaceMediationPackage.eINSTANCE,new MediationIFMValidator(root.getInterfaceMediation(),null,ifmFile,resolverContext));
    Diagnostician diag = new Diagnostician(registry);
    Utils.runDiagnostician(diag,ifmFile,modelResource);	
}

private void addComponentToIFMDependency (IFile component,  IFile ifmFile, Map ifmFileMap) {
    ifmFileMap.put(ifmFile, component);    
}//addComponentToIFMDependency


/**
 * Returns the mediation component file that refers to the IFM file, or null if none is found.
 * 
 * @param ifmFile the IFM file.
 * @param context the build command context.
 * @param ifmFileMap the IFM to component mapping.
 * @return the component file, or null.
 */
IFile getComponentIFileForIFM(IFile ifmFile,ICommandContext context,Map ifmFileMap) {

    // A cached hit skips the scan. Entries are only ever added, never removed, during a session.
    IFile component = (IFile) ifmFileMap.get(ifmFile);    
    if (null == component) {
        
        //first look for components in the folder of the IFM file
        try {
            // Scans the IFM's own folder first and only falls back to the whole project when that
            // finds nothing, which keeps the common case cheap.
            loadComponentToIFMDependencies(ifmFile.getParent(),context,ifmFileMap);
            component = (IFile) ifmFileMap.get(ifmFile);
            if (null == component) { // then in the whole project
                loadComponentToIFMDependencies(ifmFile.getProject(),context,ifmFileMap);
                component = (IFile) ifmFileMap.get(ifmFile);
            }
        } catch (CoreException ce) {
            if(_logger.isLoggable(Level.WARNING)){ 
                _logger.logp(Level.FINE,getClass().getName(),"getComponentIFileForIFM",ifmFile.getFullPath().toString(),ce);
            }
        }       
    }    
    return component;
}//getComponentIFileForIFM


/**
 * Records the IFM files referred to by the mediation components in the container and its subfolders.
 * 
 * @param container the container to scan.
 * @param context the build command context.
 * @param ifmFileMap the IFM to component mapping to fill.
 * @throws CoreException if the container members cannot be read.
 */
private void loadComponentToIFMDependencies(IContainer container,ICommandContext context,Map ifmFileMap) throws CoreException {

    IResource[] members = container.members();
    IResource resource;
    String ifmFileStr;
    IFile ifmFile;
    for (int index = 0; index < members.length; index++) {            
        resource = members[index];
        if (Utils.isComponentFile(resource)){
            if (!Utils.isJavaBinCopy(resource) && Utils.isMediationComponent((IFile)resource,context.getResourceSet())){               
                ifmFileStr = Utils.getIFMFileAttribute(Utils.loadModel((IFile)resource,context.getResourceSet()));
                // The IFM attribute is resolved against the component's project root, not the
                // component's folder.
                ifmFile = Utils.resolveFile(resource.getProject().getFile(new Path(ifmFileStr)),true);
                if (ifmFile.exists()){
                    // When several components refer to the same IFM, the one met last in the scan
                    // wins.
                    addComponentToIFMDependency((IFile)resource,ifmFile,ifmFileMap);
                }//if
                else if (_logger.isLoggable(Level.FINEST)){
                    StringBuffer buf = new StringBuffer(resource.getFullPath().toString());
                    String msg = buf.append(" is missing ").append(ifmFile).toString();
                    _logger.logp(Level.FINEST,getClass().getName(),"loadComponentToIFMDependencies",msg);
                }                   
            }//if
        }//if
        else if (resource instanceof IFolder) {
            // Recurses into subfolders. Non-folder containers and other files are skipped.
            loadComponentToIFMDependencies((IFolder)resource,context,ifmFileMap);   
        }//else
    }//for
}//loadComponentToIFMDependencies


/**
 * Validates the specified model resource and iFile with the mediation SCDL validator.
 *
 * @param modelFile
 *            is the iFile representation of the model resource to validate.
 * @param modelResource
 *            is the model resource to validate.
 * @param context
 *            is the build command context.
 */
private void validateSCDLFileOnly(IFile modelFile, Resource modelResource, ICommandContext context) { 
    	// The same validator registration as validateSCDLFile.
    	Diagnostician diag = null;         	    
        EValidatorRegistryImpl registry = new EValidatorRegistryImpl();
        MediationSCDLValidator mediationValidator = new MediationSCDLValidator(modelFile,modelResource,context.getResourceSet());
        registry.put(SCDLPackage.eINSTANCE, mediationValidator);
        registry.put(JavaPackage.eINSTANCE, mediationValidator);
        registry.put(WSDLPackage.eINSTANCE, mediationValidator);
        registry.put(MediationPackage.eINSTANCE,mediationValidator);
        diag = new Diagnostician(registry);
        Utils.runDiagnostician(diag,modelFile,modelResource);

    
}//validateSCDLFileOnly


}
