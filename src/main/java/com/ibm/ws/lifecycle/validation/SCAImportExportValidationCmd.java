package com.ibm.ws.lifecycle.validation;

import com.ibm.etools.commonarchive.CommonarchiveFactory;
import com.ibm.etools.commonarchive.CommonarchivePackage;
import com.ibm.etools.commonarchive.EARFile;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbiservers.selector.model.sel.util.SelResourceFactoryImpl;
import com.ibm.wbiservers.selector.model.selt.SCAExportedComponent;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbiservers.selector.model.selt.util.SeltResourceFactoryImpl;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandResultImpl;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.sca.scdl.Bus;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.DocumentRoot;
import com.ibm.wsspi.sca.scdl.Export;
import com.ibm.wsspi.sca.scdl.Import;
import com.ibm.wsspi.sca.scdl.ImportBinding;
import com.ibm.wsspi.sca.scdl.Module;
import com.ibm.wsspi.sca.scdl.SCAImportBinding;
import com.ibm.wsspi.sca.scdl.util.SCDLResourceFactoryImpl;

import java.io.IOException;
import java.io.InputStream;
import java.security.PrivilegedActionException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.jst.j2ee.commonarchivecore.internal.Container;
import org.eclipse.jst.j2ee.commonarchivecore.internal.File;
import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.OpenFailureException;
import org.eclipse.jst.j2ee.commonarchivecore.internal.helpers.ArchiveOptions;

/**
 * Validate the SCA imports and exports of an EAR file.
 */
public class SCAImportExportValidationCmd extends AbstractAdminCommand {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";
	
	// Trace variables.
    private static final String CLASS_NAME = SCAImportExportValidationCmd.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME);
    
    //Instance variables
    private HashSet<ExportID> exportHashSet = new HashSet<ExportID>();
    /**
     * Maps a SELT's identity (type "SELT", namespace, local name) to the name of the selector that
     * refers to it. The name is used only in error messages.
     */
    private Hashtable<ArtifactID, String> selectorNamesTable = new Hashtable<ArtifactID, String>();
    private List<SelectorSelectionTable> selts = new ArrayList<SelectorSelectionTable>();
    private List<Import> imports = new ArrayList<Import>();
    private List<Export> exports = new ArrayList<Export>();
    /**
     * Set by processSCAModuleFile and stays null if the EAR has no sca.module.
     */
    private String thisModuleName = null;
    private String earFilePath = null;
    
    // Resource bundle.
    private static ResourceBundle resourceBundle = ResourceBundle
    		.getBundle("com.ibm.ws.lifecycle.validation.LifeCycleValidationPIIMessages");
  
	// ---------------------------------------------------------------------------------------------
    //  Begin methods.
    // ---------------------------------------------------------------------------------------------
    
    // ---------------------------------------------------------------------------------------------
    // Constructors.
    // ---------------------------------------------------------------------------------------------
    
	/**
     * Constructor
     *
     * @param metadata
     * @throws CommandNotFoundException
     */
    public SCAImportExportValidationCmd(CommandMetadata metadata) throws CommandNotFoundException {
        super(metadata);
    }

    /**
     * Constructor
     *
     * @param inCommandData
     * @throws CommandNotFoundException
     */
    public SCAImportExportValidationCmd(CommandData inCommandData) throws CommandNotFoundException {
        super(inCommandData);
    }
    
    // ---------------------------------------------------------------------------------------------
    
    /**
     * Execute the validation and set the results in the command result.
     * The result of the command is either a List of Strings, each of
     * which is a human-readable string describing an error, or the
     * success string otherwise. 
     */
    public void execute() {
    	final String methodName = "execute";
    	
    	// Trace command entry.
        logger.entering(CLASS_NAME, methodName);
        
        // Create the command result to return to the caller.
        CommandResultImpl cmdResult = new CommandResultImpl();
        cmdResult.reset();
        
        // Declare a List of validation errors that will be returned.
        List<String> errors = null;
        
        // Initialize and perform the validation.
        try {
            init();
            errors = validateSCAImportsAndExports();
        } catch (SCAImportExportValidatorException e) {
        	// SCAImportExportValidatorException encountered.
        	
            String errorMsg = e.getMessage();
      
            // Trace exception.
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Exception message is \"{0}\".", errorMsg);
            
            // Add the exception and return immediately.
            cmdResult.setException(e);
            // On exception the result is the message String, and the exception is also attached,
            // so callers can tell this case apart from a validation-error list.
            cmdResult.setResult(errorMsg);
            setCommandResult(cmdResult);
            logger.exiting(CLASS_NAME, methodName, "Exiting with exception.");
            return;
        }
 
        // Add the validation result, i.e. either the error
        // list or a success String.
        if (errors.isEmpty()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "No errors found.");
            }
            cmdResult.setResult(resourceBundle.getString("SCAImportExportValidationSuccessful"));
        } else {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Errors found - adding them to the CommandResult object.");
            }
            // On failure the result is the List of messages itself, not a single String. Callers
            // must check the result type.
            cmdResult.setResult(errors);
        }
        setCommandResult(cmdResult);

        // Trace command exit.
        logger.exiting(CLASS_NAME, methodName);
    }
    
    // ---------------------------------------------------------------------------------------------
    
    /**
     * Initialize the validator.  Obtain the parameters that are
     * required to perform the validation.
     *
     * @throws SCAImportExportValidatorException
     */
    private void init() throws SCAImportExportValidatorException {
    	final String methodName = "init";

    	// Trace method entry.
        logger.entering(CLASS_NAME, methodName);
    	
        try {
        	// Retrieve the earFilePath parameter.
            earFilePath = (String) getParameter("earFilePath");
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "EAR file path is {0}.", earFilePath);
            }
        } catch (InvalidParameterNameException ipne) {
            String message = MessageFormat.format(
                    resourceBundle.getString("UnexpectedValidationError"),
                    ipne.getMessage());
            throw new SCAImportExportValidatorException(message, ipne);
        }

        // Trace method exit.
        logger.exiting(CLASS_NAME, methodName);
    }
    
 
    // ---------------------------------------------------------------------------------------------
    
    
    /**
     * Validate the SCA imports and exports of the EAR file against the
     * exports of the modules on the SCA bus and of this application.
     * 
     * A validation error occurs when no matching export is found for
     * an SCA import or for an SCA exported component in a SELT.
     *     
     * @return List of Strings, each of which is a human-readable
     * String describing a validation error; empty if none was found.
     * @throws SCAImportExportValidatorException 
     */
    public List<String> validateSCAImportsAndExports() 
    		throws SCAImportExportValidatorException {
    	final String methodName = "validateSCAImportsAndExports";
    	
        logger.entering(CLASS_NAME, methodName);
        List<String> errors = new ArrayList<String>(5);

        // Fills the set with the exports of every module currently on the SCA bus. The exports of
        // this EAR are added afterwards, so an import can be satisfied either by a deployed module
        // or by the application being validated.
        initExportHashSet();
        
        CommonarchiveFactory archiveFactory = (CommonarchiveFactory) CommonarchivePackage.eINSTANCE.getEFactoryInstance();
        ArchiveOptions options = new ArchiveOptions();
        // Read-only, without reflection. The archive is only inspected for its descriptor files
        // and is never modified or loaded as classes.
        options.setIsReadOnly(true);
        options.setUseJavaReflection(false);
        
        EARFile earFile = null;
        try {
            earFile = archiveFactory.openEARFile(options, earFilePath); 
        } catch (OpenFailureException ofe) {
        	FFDCFilter.processException(ofe,
    				CLASS_NAME + "." + "validateSCAImportsAndExports",
    				"47",
    				this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorOpeningEAR"),
                    ofe.getMessage());
			throw new SCAImportExportValidatorException(message, ofe);
        }

        // Walks every nested archive before anything is validated, so all .selt, .sel, .import,
        // .export and sca.module files are collected first. The checks below depend on the
        // complete picture, so validation cannot start part way through the walk.
        try {
            processFilesInContainer(earFile);
        } finally {
            earFile.close();
        }
        
        // Must run after processFilesInContainer, because thisModuleName is only known once
        // sca.module has been read. Exports of this EAR are keyed under that name. If no
        // sca.module was found, they are keyed under a null module name.
        addExportsFromThisApp();
        
        // Now iterate through the SELTs we've collected to see if
        // the corresponding export is still present for the SCA
        // exported component.
        for (SelectorSelectionTable selt:selts) {
        	validateSELT(selt, errors);
        }
        
        // Now iterate through the SCA imports we've collecteed and
        // make sure that the corresponding export still exists.
        for (Import scaImport:imports) {
        	validateSCAImport(scaImport, errors);
        }

        // Trace method exit.
        logger.exiting(CLASS_NAME, methodName);
        
        // Return the list of error strings.
        return errors;
    }
    
    // ---------------------------------------------------------------------------------------------
    
    /**
     * If any exports were found while processing the EAR, add them
     * to the HashSet.
     *  
     */
	private void addExportsFromThisApp() {
		for (Export scaExport:exports) {
			// Pairs every local export with this module's name. If more than one sca.module exists
			// in the archive, the last one read wins for all of these exports.
			ExportID exportID =
				new ExportID(thisModuleName, scaExport.getName());
			exportHashSet.add(exportID);	
		}
	}
    
    // ---------------------------------------------------------------------------------------------
    
	/**
     * Process all of the files in each container.  If there are child
     * containers, recursively process them.  So in this way, we search
     * all of the modules, JARs, etc. for SELT and import files.
     *
	 * @param container The Container to be processed.
	 * @throws SCAImportExportValidatorException 
	 */
	private void processFilesInContainer(Container container) 
			throws SCAImportExportValidatorException {
		final String methodName = "processFilesInContainer";
		
		logger.entering(CLASS_NAME, methodName);
		
		List<File> allFiles = container.getFiles();
		Iterator<File> iter = allFiles.iterator(); 
		while (iter.hasNext()) {
			File currFile = iter.next();
			
			// Trace file.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
						"Processing file {0} in container {1}.", 
						new Object[] {currFile.getName(), container.getName()});
			}
			
			// Process the file accordingly.
			if (currFile.isDirectoryEntry()) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
						"File is a directory - do nothing.");
			} else if (currFile.isContainer()) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
						"File is a container - process recursively.");
				processFilesInContainer((Container)currFile);
			} else {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
						"File is a non-container file - process it.");
				processFile(currFile);
			}
		}
		
		logger.exiting(CLASS_NAME, methodName);
	}
	
	// ---------------------------------------------------------------------------------------------
	
	/**
	 * Process the given file if it is a file we are looking for.  
	 * 
	 * @param file the File to be processed.
	 * @throws SCAImportExportValidatorException 
	 */
	private void processFile(File file) 
		throws SCAImportExportValidatorException {
		final String methodName = "processFile";
		
		logger.entering(CLASS_NAME, methodName);

		String fileName = file.getName();
		
		// Check to see if this is a file we are looking for.
		if (fileName.endsWith(".selt")) {
			processSELTFile(file);
		} else if (fileName.endsWith(".import")) {
			processImportFile(file);
		} else if (fileName.endsWith(".export")) {
			processExportFile(file);
		} else if (fileName.endsWith(".sel")) {
			processSELFile(file);
		} else if (fileName.equals("sca.module")) {
			// Process the sca.module file to determine the SCA module name.
			processSCAModuleFile(file);
		}
		
		logger.exiting(CLASS_NAME, methodName);
	}
	
	// ---------------------------------------------------------------------------------------------
	
	/**
	 * Process a selt file by loading it as a resource.
	 * 
	 * @param seltFile the File to be processed.
	 * @throws SCAImportExportValidatorException 
	 */
	private void processSELTFile(File seltFile) 
		throws SCAImportExportValidatorException {
		final String methodName = "processSELTFile";
		
		logger.entering(CLASS_NAME, methodName);
	
		Resource xmlResource = 
			new SeltResourceFactoryImpl().createResource(URI.createURI(seltFile.getName()));
	
		try {
			InputStream inStream = seltFile.getInputStream();
			LifeCycleValidationHelper.privilegedResourceLoad(xmlResource, inStream, null);
		} catch (Resource.IOWrappedException iowe) {
			FFDCFilter.processException(iowe,
					CLASS_NAME + "." + "processSELTFile",
					"269",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    seltFile.getName(), iowe.getMessage());
			throw new SCAImportExportValidatorException(message, iowe);
		} catch (IOException ioe) {
			FFDCFilter.processException(ioe,
					CLASS_NAME + "." + "processSELTFile",
					"272",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    seltFile.getName(), ioe.getMessage());
			throw new SCAImportExportValidatorException(message, ioe);
		} catch (PrivilegedActionException pae) {
			FFDCFilter.processException(pae,
					CLASS_NAME + "." + "processSELTFile",
					"275",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    seltFile.getName(), pae.getMessage());
			throw new SCAImportExportValidatorException(message, pae);
		}
		
	
		// Assumes the resource has at least one root object and that it is a selection table. An
		// empty file makes get(0) throw IndexOutOfBoundsException, which is not turned into a
		// validator exception.
		SelectorSelectionTable selt = (SelectorSelectionTable)xmlResource.getContents().get(0);
	
		selts.add(selt);
		logger.exiting(CLASS_NAME, methodName);   
	}
	
	// ---------------------------------------------------------------------------------------------

	/**
	 * Process an import for the given file.  
	 * 
	 * @param importFile the File to be processed.
	 * @throws SCAImportExportValidatorException 
	 */
	private void processImportFile(File importFile) 
		throws SCAImportExportValidatorException {
		final String methodName = "processImportFile";
	
		logger.entering(CLASS_NAME, methodName);
	
		URI uri = URI.createURI(importFile.getName());
	    Resource resource = new SCDLResourceFactoryImpl().createResource(uri);
	
    try {
			InputStream inStream = importFile.getInputStream();
			LifeCycleValidationHelper.privilegedResourceLoad(resource, inStream, null);
		} catch (Resource.IOWrappedException iowe) {
			FFDCFilter.processException(iowe,
					CLASS_NAME + "." + "processImportFile",
					"300",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    importFile.getName(), iowe.getMessage());
			throw new SCAImportExportValidatorException(message, iowe);
		} catch (IOException ioe) {
			FFDCFilter.processException(ioe,
					CLASS_NAME + "." + "processImportFile",
					"303",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    importFile.getName(), ioe.getMessage());
			throw new SCAImportExportValidatorException(message, ioe);
		} catch (PrivilegedActionException pae) {
			FFDCFilter.processException(pae,
					CLASS_NAME + "." + "processImportFile",
					"306",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    importFile.getName(), pae.getMessage());
			throw new SCAImportExportValidatorException(message, pae);
		}
	
	    // The same single-root assumption applies. getImport() may be null if the document root
	    // holds some other element, and validateSCAImport would then fail on it.
	    DocumentRoot docRoot = (DocumentRoot)resource.getContents().get(0);
	    Import scaImport = docRoot.getImport();
	
	    imports.add(scaImport);
	    logger.exiting(CLASS_NAME, methodName);   
	}
	
	// ---------------------------------------------------------------------------------------------
		
	/**
	 * Process an export for the given file.  
	 * 
	 * @param exportFile the File to be processed.
	 * @throws SCAImportExportValidatorException 
	 */
	private void processExportFile(File exportFile) 
		throws SCAImportExportValidatorException {
		final String methodName = "processExportFile";
	
		logger.entering(CLASS_NAME, methodName);
	
		URI uri = URI.createURI(exportFile.getName());
	    Resource resource = new SCDLResourceFactoryImpl().createResource(uri);
    
		try {
			InputStream inStream = exportFile.getInputStream();
			LifeCycleValidationHelper.privilegedResourceLoad(resource, inStream, null);
		} catch (Resource.IOWrappedException iowe) {
			FFDCFilter.processException(iowe,
					CLASS_NAME + "." + "processExportFile",
					"332",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    exportFile.getName(), iowe.getMessage());
			throw new SCAImportExportValidatorException(message, iowe);
		} catch (IOException ioe) {
			FFDCFilter.processException(ioe,
					CLASS_NAME + "." + "processExportFile",
					"335",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    exportFile.getName(), ioe.getMessage());
			throw new SCAImportExportValidatorException(message, ioe);
		} catch (PrivilegedActionException pae) {
			FFDCFilter.processException(pae,
					CLASS_NAME + "." + "processExportFile",
					"338",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    exportFile.getName(), pae.getMessage());
			throw new SCAImportExportValidatorException(message, pae);
		}
	
	    DocumentRoot docRoot = (DocumentRoot)resource.getContents().get(0);
	    Export scaExport = docRoot.getExport();
	
	    exports.add(scaExport);
	    logger.exiting(CLASS_NAME, methodName);   
	}
	
	// ---------------------------------------------------------------------------------------------
	/**
	 * Process the sca.module file to determine the name of this SCA module
	 * (app).  
	 * 
	 * @param scaModuleFile the File to be processed.
	 * @throws SCAImportExportValidatorException 
	 */
	private void processSCAModuleFile(File scaModuleFile) 
		throws SCAImportExportValidatorException {
		final String methodName = "processSCAModuleFile";
	
		logger.entering(CLASS_NAME, methodName);
	
		URI uri = URI.createURI(scaModuleFile.getName());
	    Resource resource = new SCDLResourceFactoryImpl().createResource(uri);
    
		try {
			InputStream inStream = scaModuleFile.getInputStream();
			LifeCycleValidationHelper.privilegedResourceLoad(resource, inStream, null);
		} catch (Resource.IOWrappedException iowe) {
			FFDCFilter.processException(iowe,
					CLASS_NAME + "." + "processSCAModuleFile",
					"373",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    scaModuleFile.getName(), iowe.getMessage());
			throw new SCAImportExportValidatorException(message, iowe);
		} catch (IOException ioe) {
			FFDCFilter.processException(ioe,
					CLASS_NAME + "." + "processSCAModuleFile",
					"376",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    scaModuleFile.getName(), ioe.getMessage());
			throw new SCAImportExportValidatorException(message, ioe);
		} catch (PrivilegedActionException pae) {
			FFDCFilter.processException(pae,
					CLASS_NAME + "." + "processSCAModuleFile",
					"379",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    scaModuleFile.getName(), pae.getMessage());
			throw new SCAImportExportValidatorException(message, pae);
		}
	
	    DocumentRoot docRoot = (DocumentRoot)resource.getContents().get(0);
	    Module scdlModule = docRoot.getModule();
	
	    // Overwrites any earlier value, so only the last sca.module processed is kept.
	    thisModuleName = scdlModule.getName();
	    logger.exiting(CLASS_NAME, methodName);   
	}
	
	// ---------------------------------------------------------------------------------------------
	
	/**
	 * Process a sel file.  This is necessary in order to obtain the name
	 * of the SELT, so that we can determine whether it contains SCA 
	 * exported component selections. 
	 * 
	 * @param selFile the File to be processed.
	 * @throws SCAImportExportValidatorException 
	 */
	private void processSELFile(File selFile) 
		throws SCAImportExportValidatorException {
		final String methodName = "processSELFile";
		
		logger.entering(CLASS_NAME, methodName);
	
		Resource xmlResource = 
			new SelResourceFactoryImpl().createResource(URI.createURI(selFile.getName()));
	
		try {
			InputStream inStream = selFile.getInputStream();
			LifeCycleValidationHelper.privilegedResourceLoad(xmlResource, inStream, null);
		} catch (Resource.IOWrappedException iowe) {
			FFDCFilter.processException(iowe,
					CLASS_NAME + "." + "processSELFile",
					"365",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    selFile.getName(), iowe.getMessage());
			throw new SCAImportExportValidatorException(message, iowe);
		} catch (IOException ioe) {
			FFDCFilter.processException(ioe,
					CLASS_NAME + "." + "processSELFile",
					"368",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    selFile.getName(), ioe.getMessage());
			throw new SCAImportExportValidatorException(message, ioe);
		} catch (PrivilegedActionException pae) {
			FFDCFilter.processException(pae,
					CLASS_NAME + "." + "processSELFile",
					"371",
					this);
			String message = MessageFormat.format(
                    resourceBundle.getString("ErrorReadingFile"),
                    selFile.getName(), pae.getMessage());
			throw new SCAImportExportValidatorException(message, pae);
		}
	
		SelectorComponentDef sel = (SelectorComponentDef)xmlResource.getContents().get(0);

		// Get the name of the SELT that this selector refers to.
		Object seltQName = sel.getSelectorSelectionTableName();

		String seltTNS = XMLTypeUtil.getQNameNamespaceURI(seltQName);
		String seltName = XMLTypeUtil.getQNameLocalPart(seltQName);

		ArtifactID artifactID = new ArtifactID("SELT", seltTNS, seltName);
	
		// A later selector referring to the same SELT replaces the earlier name.
		selectorNamesTable.put(artifactID, sel.getName());
		logger.exiting(CLASS_NAME, methodName);
		
	}
	
	// ---------------------------------------------------------------------------------------------
	
    /**
     * Validate that the SCAExportedComponent fromed in the SELT
     * exists in the application.  This is done by checking to
     * see if the target application has an export with the same
     * name as the target name specified in the
     * SCAExportedComponent.
     * 
     * @param selt The SelectorSelectionTable to be validated.
     * @param errors The List of errors to be updated if an error
     * is found.
     */
	private void validateSELT(SelectorSelectionTable selt,
			List<String> errors) {
		final String methodName = "validateSELT";
		
		logger.entering(CLASS_NAME, methodName);
		
		// Get the selector name, i.e. the one to display as the
		// failure target in a validation error.
		ArtifactID key =
			new ArtifactID("SELT", selt.getTargetNameSpace(), selt.getName());
		
		// May be null when no .sel file references this SELT. The error message then shows null as
		// the selector.
		String selectorName = 
			selectorNamesTable.get(key);
		
		// Look at all of the possible OST selection data, and examine
		// it closely if it is of type SCAExportedComponent.
		List<OperationSelectionTable> osts = selt.getOperationSelectionTables();
		for (OperationSelectionTable ost:osts) {
			SelectionData defaultSelData = ost.getDefaultSelectionData();
			
			// Both the default selection and every per-record selection are checked, so a missing
			// export can be reported more than once for one SELT.
			if (defaultSelData instanceof SCAExportedComponent) {  
				validateSCAExportedComponent((SCAExportedComponent)defaultSelData, selectorName, errors);   
			}
			
			List<OperationSelectionRecord> osrs = ost.getOperationSelectionRecords();
			for (OperationSelectionRecord osr:osrs) {
				SelectionData selData = osr.getSelectionData();
				if (selData instanceof SCAExportedComponent) {
					validateSCAExportedComponent((SCAExportedComponent)selData, selectorName, errors);
				}
			}
			
		}

		logger.exiting(CLASS_NAME, methodName);
		
	}
	
	// ---------------------------------------------------------------------------------------------
	
	/**
	 * Validate the SCA exported component by see if the corresponding
	 * export is still present in the target application.
	 * 
	 * @param scaExportedComp The SCAExportedComponent that is to be
	 * validated.
	 * @param selectorName The name of the selector being validated.
	 * @param errors The List of errors to be updated if an error is found.
	 */
	private void validateSCAExportedComponent(
			SCAExportedComponent scaExportedComp, String selectorName,
			List<String> errors) {
		final String methodName = "validateSCAExportedComponent";
		
		logger.entering(CLASS_NAME, methodName);
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
					"SCAExportedComponent has module name = {0}, export name = {1}.",
					new Object[] {scaExportedComp.getModuleName(), scaExportedComp.getExportName()});
		}
		
		ExportID exportID = 
			new ExportID(scaExportedComp.getModuleName(), scaExportedComp.getExportName());
		
		// Lookup depends on ExportID equality on both module and export name. A component whose
		// module name differs only in case or namespace will not match.
		if (!exportHashSet.contains(exportID)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
						"Corresponding export not found, adding error message.");
			}
			String message = MessageFormat.format(
                    resourceBundle.getString("ExportedCompNotFound"),
                    new Object[]{scaExportedComp.getModuleName(), 
                    				scaExportedComp.getExportName(),
                    				selectorName});
			errors.add(message);
		}

		logger.exiting(CLASS_NAME, methodName);
	}

	// ---------------------------------------------------------------------------------------------
	
	/**
	 * Validate that if the Import has an SCABinding, and if so, that
	 * the target application has an export corresponding to the 
	 * module and export names listed in the binding.
	 * 
	 * @param scaImport The Import being validated.
	 * @param errors The List of Strings which is to be updated if there
	 * is an error found.
	 */
	private void validateSCAImport(Import scaImport, List<String> errors) {
		final String methodName = "validateSCAImport";
		
		logger.entering(CLASS_NAME, methodName, scaImport.getName());
		
		ImportBinding binding = scaImport.getBinding();

		// instanceof is false for a null binding, so unbound imports are skipped without error.
		if (binding instanceof SCAImportBinding) {
			SCAImportBinding scaImportBinding = (SCAImportBinding)binding;
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
						"Import has an SCA import binding, module name = {0}, export name = {1}.",
						new Object[] {scaImportBinding.getModuleName(), scaImportBinding.getExportName()});
			}
			
			ExportID exportID = 
				new ExportID(scaImportBinding.getModuleName(), scaImportBinding.getExportName());
			
			if (!exportHashSet.contains(exportID)) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
							"Corresponding export not found, adding error message.");
				}
				
				String message = 
					MessageFormat.format(resourceBundle.getString("NoMatchingExportForSCAImport"),
							scaImportBinding.getModuleName(), scaImportBinding.getExportName(), 
							scaImport.getName());
				
				errors.add(message);
			}
		}
		
		logger.exiting(CLASS_NAME, methodName);
	}

	// ---------------------------------------------------------------------------------------------
	
	/**
	 * Add the exports of all modules on the SCA bus to the HashSet.
	 */
	private void initExportHashSet() {
		
	    final String methodName = "initExportHashSet"; 
	    
	    logger.entering(CLASS_NAME, methodName);
	    
	    Bus bus = com.ibm.wsspi.sca.container.Container.INSTANCE.getBus();
	    List components = bus.getComponents();
	    logger.logp(Level.FINE, CLASS_NAME, methodName, "Found " + components.size() +
	    		" modules.");
	    Iterator modIter = components.iterator();
	    Component component = null;
	    while (modIter.hasNext()) {
	        component = (Component)modIter.next();
	        // Assumes every bus component's implementation is a Module. Any other implementation
	        // type would throw ClassCastException here.
	        Module module = (Module) component.getImplementation();
	        String moduleName = module.getName();
	        logger.logp(Level.FINE, CLASS_NAME, methodName, "Found module " + moduleName);
	        List exports = module.getExports();
	        Iterator exportIter = exports.iterator();
	        logger.logp(Level.FINE, CLASS_NAME, methodName, "The number of exports = "
	        		+ exports.size());
	        while (exportIter.hasNext()) {
	            Export export = (Export)exportIter.next();
	            logger.logp(Level.FINE, CLASS_NAME, methodName, "Found export " 
	            		+ export.getName());
	            ExportID exportID = 
	                new ExportID(moduleName, export.getName());
	            exportHashSet.add(exportID);
	        }
	    }
	    logger.exiting(CLASS_NAME, methodName);
	}
	
	
	// ---------------------------------------------------------------------------------------------
}
