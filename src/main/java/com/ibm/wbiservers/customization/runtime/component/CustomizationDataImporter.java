package com.ibm.wbiservers.customization.runtime.component;

import com.ibm.etools.commonarchive.CommonarchiveFactory;
import com.ibm.etools.commonarchive.CommonarchivePackage;
import com.ibm.etools.commonarchive.EARFile;
import com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.util.BrgResourceFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.DecisionTreeSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.util.BrgtResourceFactoryImpl;
import com.ibm.wbiservers.common.helper.BackingClassHelper;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.common.runtimedata.RuntimedataFactory;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.customization.CustomizationHelper;
import com.ibm.wbiservers.customization.Utility;
import com.ibm.wbiservers.customization.audit.AuditRecorder;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbiservers.selector.model.sel.util.SelResourceFactoryImpl;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbiservers.selector.model.selt.util.SeltResourceFactoryImpl;
import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorImplementation;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.Implementation;
import com.ibm.wsspi.sca.scdl.Module;
import com.ibm.wsspi.sca.scdl.SCDLPackage;
import com.ibm.wsspi.sca.scdl.util.SCDLResourceFactoryImpl;

import java.io.IOException;
import java.security.PrivilegedActionException;
import java.text.FieldPosition;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.jst.j2ee.commonarchivecore.internal.Container;
import org.eclipse.jst.j2ee.commonarchivecore.internal.File;
import org.eclipse.jst.j2ee.commonarchivecore.internal.helpers.ArchiveOptions;

/**
 * The CustomizationDataImporter is responsible for taking all of the artifacts related to dynamic
 * customization and extracting them from an EAR file.  Once this is extracted into a
 * neutral format (EObject), runtime information is added to the model and the importer
 * then works with the ArtifactRepository class to store the information.
 */
public class CustomizationDataImporter {

  public static final String COPYRIGHT = "Copyright Example Corporation 2005, 2007, 2009."; //$NON-NLS-1$

  /**
   * Used as the logger name and as the source class in every log call below.
   */
  private static final String CLASS_NAME = CustomizationDataImporter.class.getName();

  /**
   * The logger is bound to the message bundle, so message keys passed to it, such as the
   * replacement warning in storeData, can be localized through that bundle.
   */
  static private Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages"  ); //$NON-NLS-1$

  /**
   * The same bundle is also read directly in logAuditSuccessForStoreData to get the audit message
   * patterns it formats itself.
   */
  static private ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbiservers.customization.CustomizationPIIMessages"  ); //$NON-NLS-1$

  /**
   * Shared by all instances. It stays null when the static initializer cannot obtain a reference,
   * and storeData then skips all audit logging.
   */
  private static AuditRecorder auditRecorder;

  static {
    // A failure here is only logged at FINER and does not stop the class from loading; audit
    // logging is simply turned off.
    try {
      auditRecorder = AuditRecorder.getReference();
    } catch (CustomizationComponentException e) {
      logger.logp(WsLevel.FINER, CLASS_NAME, "static", "Could not create the audit logging recorder.", e); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * Map from QName and type to the loaded artifact, used for later processing.
   */
  private QNameAndTypeToArtifactMap qnameAndTypeMap = new QNameAndTypeToArtifactMap();

  /**
   * Map the EAR/WAR name to an SCA module name.
   */
  private Hashtable<String, String> containerToScaModuleMap = new Hashtable<String, String>(10);

  /**
   * Map from the URI of the file found in the application to its QName.
   */
  private Hashtable<String, Object> fileNameToQNameMap = new Hashtable<String, Object>(10);

  /**
   * List of the SCA Service component files found in the SCA module.
   */
  private List<File> scaComponentFiles = new Vector<File>(10);

  /**
   * Reads the customization artifacts from the application's EAR file and stores them.
   */
  public void importDataFromApp(AppInfo appInfo) throws Exception {
    final String methodName = "importDataFromApp"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "importDataFromApp", appInfo); //$NON-NLS-1$

    //
    // Force initialization of the SCDL package.
    SCDLPackage eINSTANCE = SCDLPackage.eINSTANCE;

    // The archive factory comes from the common archive package's factory instance, so the EAR is
    // read through the EMF archive model.
    CommonarchiveFactory archiveFactory = (CommonarchiveFactory) CommonarchivePackage.eINSTANCE.getEFactoryInstance();

    // The options open the archive for reading only and with Java reflection turned off. The
    // importer only reads file contents and never changes the archive.
    ArchiveOptions options = new ArchiveOptions();
    options.setIsReadOnly(true);
    options.setUseJavaReflection(false);

    // The binaries URL in appInfo must point at the deployed EAR. An open failure goes straight to
    // the caller, because the try block that follows has not started yet.
    EARFile earFile = archiveFactory.openEARFile(options, appInfo.getBinariesUrl());

    try {
      // All parsing and cross-referencing finishes before anything is stored. storeData therefore
      // always receives artifacts whose runtime data is fully filled in, and a parse failure
      // stores nothing.
      List<EObject> eObjectsToStore = processFilesInApp(earFile, appInfo);

      storeData(eObjectsToStore, appInfo);
    } finally {
      // Closed also when processing or storing fails.
      earFile.close();
    }

    // Not reached when processing or storing throws; only the finally block runs in that case.
    logger.exiting(CLASS_NAME, "importDataFromApp"); //$NON-NLS-1$
  }

  /**
   * @param earFile
   * @param appInfo
   * @return List of EObjects to store
   */
  private List<EObject> processFilesInApp(EARFile earFile, AppInfo appInfo) throws IOException {
    final String methodName = "processFilesInApp"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "processFilesInApp"); //$NON-NLS-1$

    // This one vector is passed down through the whole recursive walk and collects every loaded
    // artifact in visiting order.
    Vector<EObject> result = new Vector<EObject>(20);

    // Besides filling result, the walk fills qnameAndTypeMap, fileNameToQNameMap,
    // containerToScaModuleMap and scaComponentFiles, which the three passes below read.
    processFilesInContainer(earFile, result, appInfo);

    // Must run after the full walk, because a selector or rule group can refer to a table or rule
    // that lives in a file visited later. The lookups go through qnameAndTypeMap, not through file
    // order.
    setComponentQNames(result);

    // Also needs the whole walk. An sca.module file can come after the artifacts of its container,
    // so the container-to-module map is complete only now.
    setSCAModuleNames(result);

    // Reads the held-back .component files and needs fileNameToQNameMap to be complete so that
    // their implementation file references resolve.
    setSCAComponentNames();

    logger.exiting(CLASS_NAME, "processFilesInApp"); //$NON-NLS-1$

    return result;
  }

  /**
   * Recursive method that visits all of the files in an EAR/WAR.
   * @param container
   * @param eObjectList
   * @param appInfo
   * @return List of EObjects to store
   * @throws IOException
   */
  private List<EObject> processFilesInContainer(Container container,
      Vector<EObject> eObjectList, AppInfo appInfo) throws IOException {
    final String methodName = "processFilesInContainer"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "processFilesInContainer"); //$NON-NLS-1$

    // The name of this container is handed to processFile for each of its direct files. Files in a
    // nested archive get that archive's own name through the recursive call instead.
    String containerName = container.getName();

    List<File> allFiles = container.getFiles();
    Iterator<File> iter = allFiles.iterator();

    // Each entry falls into one of three cases: directory entry, nested container, or plain file.
    while (iter.hasNext()) {
      File currFile = iter.next();

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASS_NAME, "processFilesInContainer", //$NON-NLS-1$
            "Processing file {0}.", currFile.getName()); //$NON-NLS-1$
      }

      // Directory entries carry no content and are skipped.
      if (currFile.isDirectoryEntry()) {
        logger.logp(WsLevel.FINER, CLASS_NAME, "processFilesInContainer", //$NON-NLS-1$
            "File is a directory - do nothing."); //$NON-NLS-1$
      } else if (currFile.isContainer()) {
        logger.logp(WsLevel.FINER, CLASS_NAME, "processFilesInContainer", //$NON-NLS-1$
            "File is a container - process recursively."); //$NON-NLS-1$
        // Nested archives, such as modules packed inside the EAR, are walked depth-first into the
        // same list, so artifacts from every level end up together.
        processFilesInContainer((Container) currFile, eObjectList, appInfo);
      } else {
        logger.logp(WsLevel.FINER, CLASS_NAME, "processFilesInContainer", //$NON-NLS-1$
            "File is a non-container file - process it."); //$NON-NLS-1$
        // Only plain files reach the type checks in processFile.
        processFile(currFile, eObjectList, appInfo, containerName);
      }
    }

    logger.exiting(CLASS_NAME, "processFilesInContainer"); //$NON-NLS-1$

    // Returns the same vector it was given. processFilesInApp ignores the return value and relies
    // on the vector having been filled in place.
    return eObjectList;
  }

  /**
   * Method that visits a single file within a container.
   * @param file
   * @param eObjectList
   * @param appInfo
   * @throws IOException
   */
  private void processFile(File file, Vector<EObject> eObjectList, AppInfo appInfo,
                            String containerName) throws IOException {
    final String methodName = "processFile"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "processFile"); //$NON-NLS-1$

    // Find out what type of file we're dealing with
    if (file.getName().equals("sca.module")) { //$NON-NLS-1$

      //
      // Special case - parse the sca.module file to extract the module name.  This essentially
      // maps the SCA module name to the name of the WAR or EAR.
      String scaModuleName = getSCAModuleName(file);
      // Parsed right away because only the module name is needed from this file; it is never
      // stored as an artifact.
      logger.logp(WsLevel.FINER, CLASS_NAME, "processFile", //$NON-NLS-1$
          "Found the sca.module file.  Module name is {0}.", scaModuleName); //$NON-NLS-1$
      // Keyed by the name of the enclosing container. A second sca.module in the same container
      // replaces the earlier entry, because Hashtable.put overwrites.
      containerToScaModuleMap.put(containerName, scaModuleName);
      // Returns early so that sca.module is never matched against the artifact extensions below.
      return;
    }

    // Component files are recognized by a case-sensitive suffix, unlike the lowercase extension
    // checks used for artifacts further down.
    if (file.getName().endsWith(".component")) { //$NON-NLS-1$
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASS_NAME, "processFile", //$NON-NLS-1$
            "Found potential SCA component file.  Directory URI = {0}, file name = {1}.", //$NON-NLS-1$
            new Object[] { file.getDirectoryURI(), file.getName() } );
      }

      // Component files whose directory URI ends in .settings are ignored. Every other one is kept
      // for setSCAComponentNames, which can resolve it only after all artifacts are loaded.
      if (!file.getDirectoryURI().endsWith(".settings")) {
        // Special case - hold on to this SCA component file.  It will be processed again later.
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASS_NAME, "processFile", //$NON-NLS-1$
              "Found an SCA component file: {0}.", file.getName()); //$NON-NLS-1$
        }
        // Keeps the archive File itself, not parsed content. The file is opened again later
        // through its input stream.
        scaComponentFiles.add(file);
      } else {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, CLASS_NAME, "processFile", //$NON-NLS-1$
              "Skipping .component file because it is in a .settings directory."); //$NON-NLS-1$
        }
      }
      // Component files never go through the artifact loading below, whether they were kept or
      // skipped.
      return;
    }

    // This archive-relative URI becomes the key in fileNameToQNameMap and the file name in
    // RuntimeData. Component files later refer to artifacts by this form, sometimes with a leading
    // slash.
    String uriString = file.getURI();
    // Matching uses the lowercase copy, so "Rules.DTABLE" matches the decision-table case. The EMF
    // URI and the stored file name still use the original case.
    String uriStringLowerCase = uriString.toLowerCase();

    // Use the correct resource factory to create the resource so that the
    // correct EOBject model is used.
    Resource resource = null;
    // Rulesets and decision tables share one resource factory and one DocumentRoot type. These
    // flags record which child of the root to take after loading.
    boolean isRuleset = false;
    boolean isTable = false;

    // The suffix checks do not overlap: "a.selt" does not end with ".sel", and "a.brgt" does not
    // end with ".brg". Any other extension leaves resource null and the file is ignored.
    if (uriStringLowerCase.endsWith(".sel")) { //$NON-NLS-1$
      URI uri = URI.createFileURI(uriString);
      resource = new SelResourceFactoryImpl().createResource(uri);
    } else if (uriStringLowerCase.endsWith(".selt")) { //$NON-NLS-1$
      URI uri = URI.createFileURI(uriString);
      resource = new SeltResourceFactoryImpl().createResource(uri);
    } else if (uriStringLowerCase.endsWith(".brg")) { //$NON-NLS-1$
      URI uri = URI.createFileURI(uriString);
      resource = new BrgResourceFactoryImpl().createResource(uri);
    } else if (uriStringLowerCase.endsWith(".brgt")) { //$NON-NLS-1$
      URI uri = URI.createFileURI(uriString);
      resource = new BrgtResourceFactoryImpl().createResource(uri);
    } else if (uriStringLowerCase.endsWith(".ruleset")) { //$NON-NLS-1$
      URI uri = URI.createFileURI(uriString);
      resource = new ModelResourceFactoryImpl().createResource(uri);
      isRuleset = true;
    } else if (uriStringLowerCase.endsWith(".dtable") ) { //$NON-NLS-1$
      URI uri = URI.createFileURI(uriString);
      resource = new ModelResourceFactoryImpl().createResource(uri);
      isTable = true;
    }

    // Only files with one of the six recognized extensions get past this check.
    if (resource != null) {
      // Load the resource -- need to use privileged action.
      logger.logp(WsLevel.FINER, CLASS_NAME, "processFile", //$NON-NLS-1$
                  "Loading file {0} and adding it to list to be stored.", uriString); //$NON-NLS-1$
      try {
        // Content is read from the archive entry's input stream. The file URI only names the
        // resource and is never opened directly.
        CustomizationHelper.privilegedResourceLoad(resource, file.getInputStream(), null);
      } catch (PrivilegedActionException pae) {
        FFDCFilter.processException(pae, "com.ibm.wbiservers.customization.runtime.component.CustomizationDataImporter.processFile", "300", this); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(WsLevel.SEVERE, CLASS_NAME, "processFile", //$NON-NLS-1$
            "PrivilegedActionException", pae); //$NON-NLS-1$
        throw new RuntimeException(pae);
      } catch (IOException e){
        FFDCFilter.processException(e, "com.ibm.wbiservers.customization.runtime.component.CustomizationDataImporter.processFile", "305", this); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(WsLevel.SEVERE, CLASS_NAME, "processFile", //$NON-NLS-1$
          "IOException", e); //$NON-NLS-1$
        throw e;
      }

      // Get the model
      EObject eObj = null;
      if (isRuleset) {
        logger.logp(WsLevel.FINER, CLASS_NAME, "processFile", //$NON-NLS-1$
          "Ruleset"); //$NON-NLS-1$
        // For rulesets, the first content object is the DocumentRoot wrapper, and the model is its
        // RuleSet child.
        DocumentRoot docRoot = (DocumentRoot) resource.getContents().get(0);
        eObj = docRoot.getRuleSet();
      } else if (isTable){
        logger.logp(WsLevel.FINER, CLASS_NAME, "processFile", //$NON-NLS-1$
          "Table."); //$NON-NLS-1$
        // Decision tables use the same wrapper but take its Table child.
        DocumentRoot docRoot = (DocumentRoot) resource.getContents().get(0);
        eObj = docRoot.getTable();
      } else {
        logger.logp(WsLevel.FINER, CLASS_NAME, "processFile", //$NON-NLS-1$
         "Other."); //$NON-NLS-1$
        // For the four selector and rule-group formats, the first content object is the model
        // itself.
        eObj = resource.getContents().get(0);
      }

      // Runtime data must be attached before the object is listed, because every later pass casts
      // and updates getRuntimeData() on each artifact.
      setRuntimeData(eObj, uriString, appInfo, containerName);

      // List order matches file visiting order. Index positions in this list are reused as
      // audit-array indexes in storeData.
      eObjectList.add(eObj);

      // Store the EObject -> QName in a map for later use
      Object qName = getQName(eObj);

      // Store it in the map
      qnameAndTypeMap.put(qName, eObj);

      //
      // Also build up a small map of URI -> QName for later use look up the SelectorComponentDef
      // and BusinessRuleGroup objects, which have a reference to a selector file using
      // a URI format.
      //
      fileNameToQNameMap.put(uriString, qName);

    }

    // Not reached for sca.module or .component files, because their branches return earlier.
    logger.exiting(CLASS_NAME, "processFile"); //$NON-NLS-1$
  }

  /**
   * Method that returns the name of the SCA module associated with the EAR/WAR found in
   * the specified sca.module file.
   * @param file
   * @return String SCA Module name
   * @throws IOException
   */
  private String getSCAModuleName(File file) throws IOException {
    final String methodName = "getSCAModuleName"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "getSCAModuleName"); //$NON-NLS-1$

    // Loaded through the SCDL resource factory, so the content is parsed into the SCA module
    // model.
    URI uri = URI.createFileURI(file.getURI());

    Resource resource = new SCDLResourceFactoryImpl().createResource(uri);

    // Load the resource
    try {
      // Failures are handled the same way as in processFile and stop the import.
      CustomizationHelper.privilegedResourceLoad(resource, file.getInputStream(), null);
    } catch (PrivilegedActionException pae) {
      FFDCFilter.processException(pae, "com.ibm.wbiservers.customization.runtime.component.CustomizationDataImporter.getSCAModuleName", "365", this); //$NON-NLS-1$ //$NON-NLS-2$
      logger.logp(WsLevel.SEVERE, CLASS_NAME, "getSCAModuleName", //$NON-NLS-1$
      "PrivilegedActionException", pae); //$NON-NLS-1$
      throw new RuntimeException(pae);
    } catch (IOException e){
      FFDCFilter.processException(e, "com.ibm.wbiservers.customization.runtime.component.CustomizationDataImporter.getSCAModuleName", "370", this); //$NON-NLS-1$ //$NON-NLS-2$
      logger.logp(WsLevel.SEVERE, CLASS_NAME, "getSCAModuleName", //$NON-NLS-1$
       "IOException", e); //$NON-NLS-1$
     throw e;
    }

    // An sca.module file's root holds the Module element, and its name becomes the SCA module name
    // for the whole container.
    com.ibm.wsspi.sca.scdl.DocumentRoot docRoot = (com.ibm.wsspi.sca.scdl.DocumentRoot) resource.getContents().get(0);

    Module module = docRoot.getModule();

    String result = module.getName();

    logger.exiting(CLASS_NAME, "getSCAModuleName", result); //$NON-NLS-1$
    return result;
  }

  /**
   * Returns the QName for the specified model object.  If the object doesn't have a QName,
   * null is returned.
   * @param eObj
   * @return Object (QName)
   */
  private Object getQName(EObject eObj) {
    final String methodName = "getQName"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "getQName", eObj.getClass().getName()); //$NON-NLS-1$

    // Stays null for any object that is not one of the six artifact types tested below.
    Object qname = null;

    if (eObj instanceof SelectorComponentDef) {

      SelectorComponentDef compDef = (SelectorComponentDef) eObj;
      // Every branch builds the QName from the artifact's target namespace and name with no
      // prefix. The same QName is used as the key in qnameAndTypeMap and in the references between
      // artifacts.
      qname = XMLTypeUtil.createQName(compDef.getTargetNameSpace(), compDef.getName(), null);

    } else if (eObj instanceof SelectorSelectionTable ) {

      SelectorSelectionTable selTable = (SelectorSelectionTable) eObj;
      qname = XMLTypeUtil.createQName(selTable.getTargetNameSpace(), selTable.getName(), null);

    } else if (eObj instanceof BusinessRuleGroup) {

      BusinessRuleGroup brg = (BusinessRuleGroup) eObj;
      qname = XMLTypeUtil.createQName(brg.getTargetNameSpace(), brg.getName(), null);

    } else if (eObj instanceof BusinessRuleGroupTable) {

      BusinessRuleGroupTable brgt = (BusinessRuleGroupTable) eObj;
      qname = XMLTypeUtil.createQName(brgt.getTargetNameSpace(), brgt.getName(), null);

    } else if (eObj instanceof RuleSet) {

      RuleSet ruleSet = (RuleSet) eObj;
      qname = XMLTypeUtil.createQName(ruleSet.getTargetNamespace(), ruleSet.getName(), null);

    } else if (eObj instanceof Table) {

      Table table = (Table) eObj;
      qname = XMLTypeUtil.createQName(table.getTargetNamespace(), table.getName(), null);

    }

    logger.exiting(CLASS_NAME, "getQName", qname); //$NON-NLS-1$

    return qname;
  }

  /**
   * Maps an artifact to the short type code used in the replacement warning and the audit
   * messages. These are the same codes getOriginalEObjects uses for repository lookups.
   */
  private String getArtifactType(EObject eObj) {
    final String methodName = "getArtifactType"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "getArtifactType", eObj.getClass().getName()); //$NON-NLS-1$

    // An empty string comes back for an unrecognized object.
    String artifactType = ""; //$NON-NLS-1$

    if (eObj instanceof SelectorComponentDef) {

      artifactType = "SEL"; //$NON-NLS-1$

    } else if (eObj instanceof SelectorSelectionTable ) {

      artifactType = "SELT"; //$NON-NLS-1$

    } else if (eObj instanceof BusinessRuleGroup) {

      artifactType = "BRG"; //$NON-NLS-1$

    } else if (eObj instanceof BusinessRuleGroupTable) {

      artifactType = "BRGT"; //$NON-NLS-1$

    } else if (eObj instanceof RuleSet) {

      artifactType = "RULESET"; //$NON-NLS-1$

    } else if (eObj instanceof Table) {

      artifactType = "DTABLE"; //$NON-NLS-1$

    }

    logger.exiting(CLASS_NAME, "getArtifactType", artifactType); //$NON-NLS-1$

    return artifactType;
  }

  /**
   * Builds a fresh RuntimeData for each artifact and attaches it through the type-specific setter.
   * An object of any other type gets nothing attached.
   */
  private void setRuntimeData(EObject eObj, String fileUri, AppInfo appInfo,
                              String containerName) {
    final String methodName = "setRuntimeData"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.entering(CLASS_NAME, "setRuntimeData");
    }

    RuntimedataFactory runtimeFactory = RuntimedataFactory.eINSTANCE;

    RuntimeData runtimeData = runtimeFactory.createRuntimeData();

    // Holds the container name only for now. setSCAModuleNames later swaps it for the SCA module
    // name found in that container's sca.module.
    runtimeData.setScaModuleName(containerName);

    if (eObj instanceof SelectorComponentDef) {

      SelectorComponentDef compDef = (SelectorComponentDef) eObj;
      // File name and application name are set the same way in every branch. Only where the
      // runtime data is attached differs by type.
      runtimeData.setFileName(fileUri);
      runtimeData.setApplicationName(appInfo.getAppName());
      compDef.setRuntimeData(runtimeData);

    } else if (eObj instanceof SelectorSelectionTable ) {

      SelectorSelectionTable selTable = (SelectorSelectionTable) eObj;
      runtimeData.setFileName(fileUri);
      runtimeData.setApplicationName(appInfo.getAppName());
      selTable.setRuntimeData(runtimeData);

    } else if (eObj instanceof BusinessRuleGroup) {

      BusinessRuleGroup brg = (BusinessRuleGroup) eObj;
      runtimeData.setFileName(fileUri);
      runtimeData.setApplicationName(appInfo.getAppName());
      brg.setRuntimeData(runtimeData);

    } else if (eObj instanceof BusinessRuleGroupTable) {

      BusinessRuleGroupTable brgt = (BusinessRuleGroupTable) eObj;
      runtimeData.setFileName(fileUri);
      runtimeData.setApplicationName(appInfo.getAppName());
      brgt.setRuntimeData(runtimeData);

    } else if (eObj instanceof RuleSet) {

      RuleSet ruleSet = (RuleSet) eObj;
      runtimeData.setFileName(fileUri);
      runtimeData.setApplicationName(appInfo.getAppName());
      // Rulesets and decision tables also get a backing class name derived from their file URI;
      // the selector and rule-group types do not.
      runtimeData.setClassName(BackingClassHelper.generateFullyQualifiedBackingClassName(fileUri));
      ruleSet.setRuntimeData(runtimeData);

    } else if (eObj instanceof Table) {

      Table table = (Table) eObj;
      runtimeData.setFileName(fileUri);
      runtimeData.setApplicationName(appInfo.getAppName());
      runtimeData.setClassName(BackingClassHelper.generateFullyQualifiedBackingClassName(fileUri));
      table.setRuntimeData(runtimeData);

    }

    logger.exiting(CLASS_NAME, "setRuntimeData"); //$NON-NLS-1$
  }

  /**
   * Sets the component name and TNS for each artifact to which each component delegates its decisions.
   * @param eObjects
   */
  private void setComponentQNames(List<EObject> eObjects) {
    // Only selector component definitions and rule groups act as components. Their tables and rule
    // logic get the owning component's QName through the helpers called here.
    final String methodName = "setComponentQNames"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "setComponentQNames"); //$NON-NLS-1$

    Iterator<EObject> iter = eObjects.iterator();
    while (iter.hasNext()) {
      EObject eObj = iter.next();
      if (eObj instanceof SelectorComponentDef) {
        SelectorComponentDef compDef = (SelectorComponentDef) eObj;
        setComponentQNamesForSelCompDef(compDef);
      } else if (eObj instanceof BusinessRuleGroup) {
        BusinessRuleGroup brg = (BusinessRuleGroup) eObj;
        setComponentQNamesForBrg(brg);
      }
    }

    logger.exiting(CLASS_NAME, "setComponentQNames"); //$NON-NLS-1$
  }

  private void setComponentQNamesForSelCompDef(SelectorComponentDef compDef) {
    final String methodName = "setComponentQNamesForSelCompDef"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "setComponentQNamesForSelCompDef"); //$NON-NLS-1$

    // Get the QName for this component
    Object compQName = getQName(compDef);
    // The namespace and local part are split back out of the QName built by getQName, so they
    // equal the selector's own target namespace and name.
    String compTns = XMLTypeUtil.getQNameNamespaceURI(compQName);
    String compName = XMLTypeUtil.getQNameLocalPart(compQName);

    if (logger.isLoggable(WsLevel.FINER)) {
      Object[] vars = {compTns, compName};
      logger.logp(WsLevel.FINER, CLASS_NAME, "setComponentQNamesForSelCompDef", //$NON-NLS-1$
        "Setting component QName for SelectorComponentDef with TNS = {0} and name = {1}.", vars); //$NON-NLS-1$
    }

    // Relies on the RuntimeData attached in processFile. Every object in the list has one because
    // it went through setRuntimeData first.
    RuntimeData runtimeData = (RuntimeData) compDef.getRuntimeData();
    runtimeData.setComponentTNS(compTns);
    runtimeData.setComponentName(compName);

    // The selector refers to its table by QName. When no table with that QName was loaded from the
    // application, only the selector itself is updated.
    Object seltQName = compDef.getSelectorSelectionTableName();
    SelectorSelectionTable selt = qnameAndTypeMap.getSelectorSelectionTable(seltQName);
    if (selt != null) {
      if (logger.isLoggable(WsLevel.FINER)) {
        Object[] vars = {selt.getTargetNameSpace(), selt.getName()};
        logger.logp(WsLevel.FINER, CLASS_NAME, "setComponentQNamesForSelCompDef", //$NON-NLS-1$
          "Setting component QName for SelectorSelectionTable with TNS = {0} and name = {1}.", vars); //$NON-NLS-1$
      }

      // Example: a selector {urn:x}Route whose table is {urn:x}RouteTable leaves both with
      // componentTNS "urn:x" and componentName "Route".
      runtimeData = (RuntimeData) selt.getRuntimeData();
      runtimeData.setComponentTNS(compTns);
      runtimeData.setComponentName(compName);
    }

    logger.exiting(CLASS_NAME, "setComponentQNamesForSelCompDef"); //$NON-NLS-1$
  }

  /**
   * Works like the selector case, and then also walks every rule the group's table can select.
   * Each rule gets the owning group's QName.
   */
  private void setComponentQNamesForBrg(BusinessRuleGroup brg) {
    final String methodName = "setComponentQNamesForBrg"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "setComponentQNamesForBrg"); //$NON-NLS-1$

    // Get the QName for this component
    Object compQName = getQName(brg);
    String compTns = XMLTypeUtil.getQNameNamespaceURI(compQName);
    String compName = XMLTypeUtil.getQNameLocalPart(compQName);

    if (logger.isLoggable(WsLevel.FINER)) {
      Object[] vars = {compTns, compName};
      logger.logp(WsLevel.FINER, CLASS_NAME, "setComponentQNamesForBrg", //$NON-NLS-1$
        "Setting component QName for BusinessRuleGroup with TNS = {0} and name = {1}.", vars); //$NON-NLS-1$
    }

    // The group records its own namespace and name as the component QName.
    RuntimeData runtimeData = (RuntimeData) brg.getRuntimeData();
    runtimeData.setComponentTNS(compTns);
    runtimeData.setComponentName(compName);

    Object brgtQName = brg.getBusinessRuleGroupTableName();
    // When the referenced table was not part of this application, the group is the only object
    // updated.
    BusinessRuleGroupTable brgt = qnameAndTypeMap.getBusinessRuleGroupTable(brgtQName);
    if (brgt != null) {

      if (logger.isLoggable(WsLevel.FINER)) {
        Object[] vars = {brgt.getTargetNameSpace(), brgt.getName()};
        logger.logp(WsLevel.FINER, CLASS_NAME, "setComponentQNamesForBrg", //$NON-NLS-1$
          "Setting component QName for BusinessRuleGroupTable with TNS = {0} and name = {1}.", vars); //$NON-NLS-1$
      }

      runtimeData = (RuntimeData) brgt.getRuntimeData();
      runtimeData.setComponentTNS(compTns);
      runtimeData.setComponentName(compName);

      //
      // Also need to get all of the business rules that this brg delegates to
      //
      Object ruleLogicQName;
      EObject ruleLogicEObj;

      //
      // Iterate through each operation table
      EList opSelectionTables = brgt.getOperationSelectionTables();
      // Each operation in the table has its own selection table. Rules are reached from three
      // places in it: the default, the dated or conditional records, and the available-targets
      // list.
      Iterator<OperationSelectionTable> iter = opSelectionTables.iterator();
      while (iter.hasNext()) {
        OperationSelectionTable opSelTable = iter.next();

        //
        // Handle the default selection data first
        SelectionData defaultSelectionData = opSelTable.getDefaultSelectionData();
        // The default is optional and is skipped when absent.
        if (defaultSelectionData != null) {

          ruleLogicQName = getRuleLogicQNameFromSelectionData(defaultSelectionData);

          ruleLogicEObj = qnameAndTypeMap.getRuleLogic(ruleLogicQName);
          // A rule referenced from several places simply gets the same values again. A rule shared
          // by two groups keeps the values of the group processed later in the list.
          setComponentQNameForRuleLogic(ruleLogicEObj, compTns, compName);

        }

        //
        // Now handle each of the selection data records
        EList opSelRecords = opSelTable.getOperationSelectionRecords();
        Iterator selRecordsIter = opSelRecords.iterator();
        while (selRecordsIter.hasNext()) {
          // Record selection data is not null-checked here. getRuleLogicQNameFromSelectionData
          // returns null for null input, and the rule-logic helper ignores a null object.
          OperationSelectionRecord record = (OperationSelectionRecord)selRecordsIter.next();
          SelectionData selectionData = record.getSelectionData();

          ruleLogicQName = getRuleLogicQNameFromSelectionData(selectionData);

          ruleLogicEObj = qnameAndTypeMap.getRuleLogic(ruleLogicQName);
          setComponentQNameForRuleLogic(ruleLogicEObj, compTns, compName);

        } // while - iterating through selection records in the opsel table


        //
        // Now handle the "available targets"
        Iterator availableTargets = opSelTable.getAvailableTargets().iterator();
        while (availableTargets.hasNext()) {
          SelectionData selectionData = (SelectionData)availableTargets.next();

          ruleLogicQName = getRuleLogicQNameFromSelectionData(selectionData);

          ruleLogicEObj = qnameAndTypeMap.getRuleLogic(ruleLogicQName);
          setComponentQNameForRuleLogic(ruleLogicEObj, compTns, compName);

        } // while - iterating through available targets


      } // while - iterating through operation selection tables

    }


    logger.exiting(CLASS_NAME, "setComponentQNamesForBrg"); //$NON-NLS-1$
  }

  /**
   * Writes the component QName into the runtime data of a ruleset or decision table. A null
   * object, meaning the rule was not found among loaded artifacts, is ignored.
   */
  private void setComponentQNameForRuleLogic(EObject ruleLogic, String compTns, String compName) {
    final String methodName = "setComponentQNameForRuleLogic"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "setComponentQNameForRuleLogic"); //$NON-NLS-1$

    if (ruleLogic != null) {

      RuntimeData runtimeData = null;

      if (ruleLogic instanceof RuleSet) {

        RuleSet ruleset = (RuleSet) ruleLogic;
        if (logger.isLoggable(WsLevel.FINER)) {
          Object[] vars = {ruleset.getTargetNamespace(), ruleset.getName()};
          logger.logp(WsLevel.FINER, CLASS_NAME, "setComponentQNameForRuleLogic", "Setting component QName for RuleSet with TNS = {0} and name = {1}.", vars); //$NON-NLS-1$
        }

        runtimeData = (RuntimeData) ruleset.getRuntimeData();

      } else if (ruleLogic instanceof Table) {

        Table table = (Table) ruleLogic;
        if (logger.isLoggable(WsLevel.FINER)) {
          Object[] vars = {table.getTargetNamespace(), table.getName()};
          logger.logp(WsLevel.FINER, CLASS_NAME, "setComponentQNameForRuleLogic", "Setting component QName for Table with TNS = {0} and name = {1}.", vars); //$NON-NLS-1$
        }

        runtimeData = (RuntimeData) table.getRuntimeData();
      }

      // Store the component name information
      runtimeData.setComponentTNS(compTns);
      runtimeData.setComponentName(compName);

    }

    logger.exiting(CLASS_NAME, "setComponentQNameForRuleLogic"); //$NON-NLS-1$
  }

  /**
   * Both selection-data kinds carry the rule's QName in getBusinessRuleName. Any other kind, or
   * null, gives null.
   */
  private Object getRuleLogicQNameFromSelectionData(SelectionData selData) {
    if (selData instanceof BusinessRuleSelectionData) {
      return ((BusinessRuleSelectionData) selData).getBusinessRuleName();
    } else if ( selData instanceof DecisionTreeSelectionData) {
      return ((DecisionTreeSelectionData) selData).getBusinessRuleName();
    } else {
      return null;
    }
  }

  /**
   * Sets the SCA module name for each EObject.  Basically, the list of names is built up
   * as the file objects in the EAR/WAR are processing but only the EAR/WAR name is known
   * at this time.
   * @param eObjects
   */
  private void setSCAModuleNames(List<EObject> eObjects) {

    // Rewrites every artifact's scaModuleName from the container name stored by setRuntimeData to
    // the module name that container's sca.module declared.
    final String methodName = "setSCAModuleNames"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "setSCAModuleNames"); //$NON-NLS-1$

    Iterator<EObject> iter = eObjects.iterator();
    while (iter.hasNext()) {
      EObject eObj = iter.next();
      // Objects of any type other than the six artifact types keep a null here and are skipped.
      RuntimeData runtimeData = null;
      if (eObj instanceof SelectorComponentDef) {
        SelectorComponentDef compDef = (SelectorComponentDef) eObj;
        runtimeData = (RuntimeData) compDef.getRuntimeData();
      } else if (eObj instanceof SelectorSelectionTable ) {
        SelectorSelectionTable selTable = (SelectorSelectionTable) eObj;
        runtimeData = (RuntimeData) selTable.getRuntimeData();
      } else if (eObj instanceof BusinessRuleGroup) {
        BusinessRuleGroup brg = (BusinessRuleGroup) eObj;
        runtimeData = (RuntimeData) brg.getRuntimeData();
      } else if (eObj instanceof BusinessRuleGroupTable) {
        BusinessRuleGroupTable brgt = (BusinessRuleGroupTable) eObj;
        runtimeData = (RuntimeData) brgt.getRuntimeData();
      } else if (eObj instanceof RuleSet) {
        RuleSet ruleSet = (RuleSet) eObj;
        runtimeData = (RuntimeData) ruleSet.getRuntimeData();
      } else if (eObj instanceof Table) {
        Table table = (Table) eObj;
        runtimeData = (RuntimeData) table.getRuntimeData();
      }

      if (runtimeData != null) {
        // Example: an artifact from container "Orders.jar" whose sca.module names "OrdersModule"
        // ends up with "OrdersModule". If that container had no sca.module, the lookup returns
        // null and the stored name becomes null.
        String moduleName = containerToScaModuleMap.get(runtimeData.getScaModuleName());
        runtimeData.setScaModuleName(moduleName);
      }
    }

    logger.exiting(CLASS_NAME, "setSCAModuleNames"); //$NON-NLS-1$
  }

  /**
   * Called after all of the artifacts are loaded into the model.  This parses all of the
   * SCA component files and stores the component names into the runtime data of the
   * selector and business rule group artifacts they implement.
   */
  private void setSCAComponentNames() throws IOException {
    // Each kept component file is parsed now, when fileNameToQNameMap and qnameAndTypeMap already
    // hold every artifact in the application.
    final String methodName = "setSCAComponentNames"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "setSCAComponentNames"); //$NON-NLS-1$

    // Parse each SCA component file collected while processing the application
    Iterator<File> iter = scaComponentFiles.iterator();
    // Files are handled in the order they were found during the walk.
    while (iter.hasNext()) {
      File compFile = iter.next();

      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, CLASS_NAME, "setSCAComponentNames", //$NON-NLS-1$
                    "Processing .component file {0}.", compFile.getURI() ); //$NON-NLS-1$
      }

      URI uri = URI.createFileURI(compFile.getURI());
      Resource resource = new SCDLResourceFactoryImpl().createResource(uri);

      // Load the resource
      try {
        // A load failure aborts the import, just as in processFile.
        CustomizationHelper.privilegedResourceLoad(resource, compFile.getInputStream(), null);
      } catch (PrivilegedActionException pae) {
        FFDCFilter.processException(pae, "com.ibm.wbiservers.customization.runtime.component.CustomizationDataImporter.setSCAComponentNames", "825", this); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(WsLevel.SEVERE, CLASS_NAME, "setSCAComponentNames", //$NON-NLS-1$
        "PrivilegedActionException", pae); //$NON-NLS-1$
        throw new RuntimeException(pae);
      } catch (IOException e){
        FFDCFilter.processException(e, "com.ibm.wbiservers.customization.runtime.component.CustomizationDataImporter.setSCAComponentNames", "830", this); //$NON-NLS-1$ //$NON-NLS-2$
        logger.logp(WsLevel.SEVERE, CLASS_NAME, "setSCAComponentNames", //$NON-NLS-1$
         "IOException", e); //$NON-NLS-1$
       throw e;
      }

      // A .component file's root holds a single Component element.
      com.ibm.wsspi.sca.scdl.DocumentRoot docRoot = (com.ibm.wsspi.sca.scdl.DocumentRoot) resource.getContents().get(0);

      Component comp = docRoot.getComponent();
      Implementation impl = comp.getImplementation();
      // Only selector and rule-group implementations are handled. Components with any other
      // implementation are skipped.
      if (impl instanceof SelectorImplementation) {
        setSCAComponentNameForSelector((SelectorImplementation)impl, comp.getName());
      } else if (impl instanceof BusinessRuleGroupImplementation) {
        setSCAComponentNameForBRG((BusinessRuleGroupImplementation)impl, comp.getName());
      }

    }

    logger.exiting(CLASS_NAME, "setSCAComponentNames"); //$NON-NLS-1$
  }

  /**
   * Finds the selector component definition that the implementation's .sel reference points to,
   * then stores the SCA component name on it and on its selection table.
   */
  private void setSCAComponentNameForSelector(SelectorImplementation selImpl, String compName) {
    final String methodName = "setSCAComponentNameForSelector"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "setSCAComponentNameForSelector", compName); //$NON-NLS-1$

    // Find the SelectorComponentDef that corresponds to this selector
    String selFileUri = selImpl.getSelFile();
    // The reference is looked up exactly as written in the component file, against the archive
    // URIs that processFile used as keys.
    Object selFileQName = fileNameToQNameMap.get(selFileUri);

    //
    // The .sel file may be referenced with or without a leading slash.
    // If no match was found and the URI starts with a slash, retry without it.
    //
    if (selFileQName == null) {
      // Example: "/rules/route.sel" misses, so "rules/route.sel" is tried next. Only one leading
      // slash is removed.
      if (selFileUri.startsWith("/")) {
        if (logger.isLoggable(WsLevel.FINER)) {
          Object[] vars = {selFileUri};
          logger.logp(WsLevel.FINER, CLASS_NAME, "setSCAComponentNameForSelector", "Did not find QName for selFileUri = {0}, looking for URI without leading slash.", vars); //$NON-NLS-1$
        }

        // Remove the leading slash and try again
        selFileUri = selFileUri.substring(1);

        selFileQName = fileNameToQNameMap.get(selFileUri);

        if (logger.isLoggable(WsLevel.FINER)) {
          Object[] vars = {selFileUri, selFileQName};
          logger.logp(WsLevel.FINER, CLASS_NAME, "setSCAComponentNameForSelector", "selFileUri = {0}, selFileQName = {1}.", vars); //$NON-NLS-1$
        }
      } else {
        if (logger.isLoggable(WsLevel.FINER)) {
          Object[] vars = {selFileUri};
          logger.logp(WsLevel.FINER, CLASS_NAME, "setSCAComponentNameForSelector", "Did not find QName for selFileUri = {0}, doesn't start with a slash so nothing else to try.", vars); //$NON-NLS-1$
        }
      }
    } else {
      if (logger.isLoggable(WsLevel.FINER)) {
        Object[] vars = {selFileUri, selFileQName};
        logger.logp(WsLevel.FINER, CLASS_NAME, "setSCAComponentNameForSelector", "selFileUri = {0}, selFileQName = {1}.", vars); //$NON-NLS-1$
      }
    }

    // The QName found from the file URI selects the loaded selector component definition.
    SelectorComponentDef selCompDef = qnameAndTypeMap.getSelectorComponentDef(selFileQName);

    //
    // Store component name information in the selector component def.  Then
    // propagate this down to the SelectorSelectionTable
    //
    RuntimeData runtimeData = (RuntimeData) selCompDef.getRuntimeData();
    // Sets scaComponentName, which is separate from the componentName and componentTNS set by
    // setComponentQNames.
    runtimeData.setScaComponentName(compName);

    // The selection table is updated only when it was loaded from this application.
    SelectorSelectionTable selt = qnameAndTypeMap.getSelectorSelectionTable(selCompDef.getSelectorSelectionTableName());
    if (selt != null) {
      runtimeData = (RuntimeData) selt.getRuntimeData();
      runtimeData.setScaComponentName(compName);
    }

    logger.exiting(CLASS_NAME, "setSCAComponentNameForSelector"); //$NON-NLS-1$

  }

  /**
   * Same lookup as the selector case, using the .brg reference. It then pushes the SCA component
   * name down to the group's table and to every rule that table can select.
   */
  private void setSCAComponentNameForBRG(BusinessRuleGroupImplementation brgImpl, String compName) {
    final String methodName = "setSCAComponentNameForBRG"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "setSCAComponentNameForBRG", compName); //$NON-NLS-1$

    // Find the BusinessRuleGroup that corresponds to this BRG
    String brgFileUri = brgImpl.getBrgFile();
    // Looked up first exactly as written, then without one leading slash, as in
    // setSCAComponentNameForSelector.
    Object brgFileQName = fileNameToQNameMap.get(brgFileUri);

    //
    // The .brg file may be referenced with or without a leading slash.
    // If no match was found and the URI starts with a slash, retry without it.
    //
    if (brgFileQName == null) {
      if (brgFileUri.startsWith("/")) {
        if (logger.isLoggable(WsLevel.FINER)) {
          Object[] vars = {brgFileUri};
          logger.logp(WsLevel.FINER, CLASS_NAME, "setSCAComponentNameForBRG", "Did not find QName for brgFileUri = {0}, looking for URI without leading slash.", vars); //$NON-NLS-1$
        }

        // Remove the leading slash and try again
        brgFileUri = brgFileUri.substring(1);

        brgFileQName = fileNameToQNameMap.get(brgFileUri);

        if (logger.isLoggable(WsLevel.FINER)) {
          Object[] vars = {brgFileUri, brgFileQName};
          logger.logp(WsLevel.FINER, CLASS_NAME, "setSCAComponentNameForBRG", "brgFileUri = {0}, brgFileQName = {1}.", vars); //$NON-NLS-1$
        }
      } else {
        if (logger.isLoggable(WsLevel.FINER)) {
          Object[] vars = {brgFileUri};
          logger.logp(WsLevel.FINER, CLASS_NAME, "setSCAComponentNameForBRG", "Did not find QName for brgFileUri = {0}, doesn't start with a slash so nothing else to try.", vars); //$NON-NLS-1$
        }
      }
    } else {
      if (logger.isLoggable(WsLevel.FINER)) {
        Object[] vars = {brgFileUri, brgFileQName};
        logger.logp(WsLevel.FINER, CLASS_NAME, "setSCAComponentNameForBRG", "brgFileUri = {0}, brgFileQName = {1}.", vars); //$NON-NLS-1$
      }
    }

    // The QName found from the file URI selects the loaded rule group.
    BusinessRuleGroup brg = qnameAndTypeMap.getBusinessRuleGroup(brgFileQName);

    //
    // Store component name information in the business rule group.  Then
    // propagate this down to the BusinessRuleGroupTable
    //
    RuntimeData runtimeData = (RuntimeData) brg.getRuntimeData();
    runtimeData.setScaComponentName(compName);

    BusinessRuleGroupTable brgt = qnameAndTypeMap.getBusinessRuleGroupTable(brg.getBusinessRuleGroupTableName());
    // Without a loaded table there are no rules to reach, so the method ends here after updating
    // only the group.
    if (brgt == null) {
      logger.exiting(CLASS_NAME, "setSCAComponentNameForBRG"); //$NON-NLS-1$
      return;
    }
    if (logger.isLoggable(WsLevel.FINER)) {
      Object[] vars = {brgt.getTargetNameSpace(), brgt.getName()};
      logger.logp(WsLevel.FINER, CLASS_NAME, "setSCAComponentNameForBRG", "Storing component name in BusinessRuleGroupTable with TNS = {0} and name = {1}.", vars); //$NON-NLS-1$
    }

    runtimeData = (RuntimeData) brgt.getRuntimeData();
    runtimeData.setScaComponentName(compName);

    //
    // Also need to get all of the business rules that this brg delegates to
    //
    Object ruleLogicQName;
    EObject ruleLogicEObj;

    //
    // Iterate through each operation table
    EList opSelectionTables = brgt.getOperationSelectionTables();
    // Same three-part walk as in setComponentQNamesForBrg: the default, each record, then the
    // available targets of every operation table.
    Iterator<OperationSelectionTable> iter = opSelectionTables.iterator();
    while (iter.hasNext()) {
      OperationSelectionTable opSelTable = iter.next();

      //
      // Handle the default selection data first
      SelectionData defaultSelectionData = opSelTable.getDefaultSelectionData();
      if (defaultSelectionData != null) {

        ruleLogicQName = getRuleLogicQNameFromSelectionData(defaultSelectionData);

        ruleLogicEObj = qnameAndTypeMap.getRuleLogic(ruleLogicQName);
        // Rules found here get the SCA component name. Rules that were not loaded come back as
        // null and are ignored by the helper.
        setSCAComponentNameForRuleLogic(ruleLogicEObj, compName);

      }

      //
      // Now handle each of the selection data records
      EList opSelRecords = opSelTable.getOperationSelectionRecords();
      Iterator selRecordsIter = opSelRecords.iterator();
      while (selRecordsIter.hasNext()) {
        OperationSelectionRecord record = (OperationSelectionRecord)selRecordsIter.next();
        SelectionData selectionData = record.getSelectionData();

        ruleLogicQName = getRuleLogicQNameFromSelectionData(selectionData);

        ruleLogicEObj = qnameAndTypeMap.getRuleLogic(ruleLogicQName);
        // A rule referenced by several records is simply set again to the same name.
        setSCAComponentNameForRuleLogic(ruleLogicEObj, compName);

      } // while - iterating through selection records in the opsel table


      //
      // Now handle the "available targets"
      Iterator availableTargets = opSelTable.getAvailableTargets().iterator();
      while (availableTargets.hasNext()) {
        SelectionData selectionData = (SelectionData)availableTargets.next();

        ruleLogicQName = getRuleLogicQNameFromSelectionData(selectionData);

        ruleLogicEObj = qnameAndTypeMap.getRuleLogic(ruleLogicQName);
        // Ensures rules that no record points at yet still carry the component name.
        setSCAComponentNameForRuleLogic(ruleLogicEObj, compName);

      } // while - iterating through available targets


    } // while - iterating through operation selection tables



    logger.exiting(CLASS_NAME, "setSCAComponentNameForBRG"); //$NON-NLS-1$
  }

  /**
   * Same structure as setComponentQNameForRuleLogic, but it writes scaComponentName instead of the
   * component QName.
   */
  private void setSCAComponentNameForRuleLogic(EObject ruleLogic, String compName) {
    final String methodName = "setSCAComponentNameForRuleLogic"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "setSCAComponentNameForRuleLogic", compName); //$NON-NLS-1$

    if (ruleLogic != null) {

      RuntimeData runtimeData = null;

      if (ruleLogic instanceof RuleSet) {

        RuleSet ruleset = (RuleSet) ruleLogic;
        if (logger.isLoggable(WsLevel.FINER)) {
          Object[] vars = {ruleset.getTargetNamespace(), ruleset.getName()};
          logger.logp(WsLevel.FINER, CLASS_NAME, "setSCAComponentNameForRuleLogic", "Storing component name in RuleSet with TNS = {0} and name = {1}.", vars); //$NON-NLS-1$
        }

        runtimeData = (RuntimeData) ruleset.getRuntimeData();
      } else if (ruleLogic instanceof Table) {

        Table table = (Table) ruleLogic;
        if (logger.isLoggable(WsLevel.FINER)) {
          Object[] vars = {table.getTargetNamespace(), table.getName()};
          logger.logp(WsLevel.FINER, CLASS_NAME, "setSCAComponentNameForRuleLogic", "Storing component name in Table with TNS = {0} and name = {1}.", vars); //$NON-NLS-1$
        }

        runtimeData = (RuntimeData) table.getRuntimeData();

      }

      // Store the component name information
      runtimeData.setScaComponentName(compName);

    }

    logger.exiting(CLASS_NAME, "setSCAComponentNameForRuleLogic"); //$NON-NLS-1$
  }

  /**
   * Replaces all of the application's stored artifacts with the newly imported ones in one
   * repository transaction. Audit entries are written around it when auditing is enabled.
   */
  private void storeData(List<EObject> eObjectsToStore, AppInfo appInfo)
    throws CustomizationComponentException {
    String methodName = "storeData"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "storeData", appInfo); //$NON-NLS-1$

    // Audit logging happens only when the shared recorder exists and reports that auditing is
    // enabled.
    boolean logAuditRecords = false;

    if (auditRecorder == null) {
      logger.logp(WsLevel.FINER, CLASS_NAME, "storeData", //$NON-NLS-1$
          "Audit log recorder was not properly initialized.  Cannot log audit messages!"); //$NON-NLS-1$
    } else if (auditRecorder.auditEnabled()) {
      logAuditRecords = true;
    }

    // Helper used for logging audit attempts and failures
    CustomizationHelper customizationHelper = new CustomizationHelper();
    // The attempt entries are written before the repository is touched, so they appear even when
    // storing later fails.
    if (logAuditRecords) {
      logAuditAttemptForStoreData(customizationHelper, eObjectsToStore);
    }


    // A new repository object is used for each call. Its begin, commit and rollback bracket all
    // the writes below.
    ArtifactRepository rep = new ArtifactRepository();

    rep.begin();

    // Inside the try, getOriginalEObjects reads the current versions first, because the delete
    // that follows would remove this application's originals.
    try {
    	// audit logging needs to always log entries for both new and existing business rules, so need
    	// to get the original eObjects before deleting any original business rules
    	EObject[] originalEObjects = getOriginalEObjects(eObjectsToStore, rep);

    	// Always remove the application's old artifacts first.
    	rep.deleteArtifactsByAppName(appInfo.getAppName());

      // Each artifact is checked for an existing copy after the application's old artifacts were
      // deleted.
      Iterator<EObject> iter = eObjectsToStore.iterator();
      while (iter.hasNext()) {
        EObject eObj = iter.next();
        // When an artifact with the same identity is still present, a warning is logged, and the
        // artifact is stored anyway with the force variant.
        if (rep.artifactExists(eObj)) {
          Object qName = getQName(eObj);
          String artifactType = getArtifactType(eObj);
          Object[] vars = { artifactType,
                            XMLTypeUtil.getQNameNamespaceURI(qName),
                            XMLTypeUtil.getQNameLocalPart(qName),
                            appInfo.getAppName()
                          };
          // The arguments are the type code, target namespace, local name and application name.
          // "ArtifactReplacementWarning" is a message key resolved through the logger's bundle.
          logger.logp(WsLevel.WARNING, CLASS_NAME, "storeData", "ArtifactReplacementWarning", vars); //$NON-NLS-1$
        }

        rep.storeArtifactForce(eObj);
      }

      // The application timestamp is written in the same transaction, so it commits or rolls back
      // together with the artifacts.
      rep.storeAppTimestamp(appInfo.getAppName(), appInfo.getTimestamp());

      // Success audit entries are written only after the commit succeeds.
      rep.commit();

      if (logAuditRecords) {
        logAuditSuccessForStoreData(eObjectsToStore, originalEObjects);
      }
    } catch (Throwable t) {
      // Any Throwable, including errors, rolls back the whole transaction, writes failure audit
      // entries, and is rethrown wrapped, with the application name in the message and the
      // original as the cause.
      FFDCFilter.processException(t, "com.ibm.wbiservers.customization.runtime.component.CustomizationDataImporter.storeData", "736", this); //$NON-NLS-1$ //$NON-NLS-2$
      rep.rollback();

      if (logAuditRecords) {
          logAuditFailureForStoreData(eObjectsToStore, customizationHelper);
      }
      throw new CustomizationComponentException("An error occurred while storing dynamic artifact data for application " //$NON-NLS-1$
                                                + appInfo.getAppName() + ".", t); //$NON-NLS-1$
    }

    logger.exiting(CLASS_NAME, "storeData"); //$NON-NLS-1$
  }

  /**
   * Writes one audit entry for each stored artifact. Index i in originalEObjects belongs to index
   * i in eObjectsToStore, because getOriginalEObjects fills the array by the same index.
   */
  private void logAuditSuccessForStoreData(List<EObject> eObjectsToStore, EObject[] originalEObjects) {
    String methodName = "logAuditSuccessForStoreData(List, ArtifactRepository)"; //$NON-NLS-1$

    String msgPart = "Existing application with business rules or selectors was successfully updated."; //$NON-NLS-1$
    logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Entering audit logging: " + msgPart); //$NON-NLS-1$

    // The loop runs over the list by position, because the matching original has to be taken from
    // the same position in the array.
    for (int i = 0; i < eObjectsToStore.size(); i++) {
      EObject newArtifact = eObjectsToStore.get(i);

      String artifactTypeName;

      // The full class name is used here as the message argument, not the short code that
      // getArtifactType returns.
      if (newArtifact instanceof SelectorComponentDef) {
    	logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Artifact is of type SelectorComponentDef"); //$NON-NLS-1$
        artifactTypeName = "SelectorComponentDef"; //$NON-NLS-1$
      } else if (newArtifact instanceof SelectorSelectionTable ) {
    	logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Artifact is of type SelectorSelectionTable"); //$NON-NLS-1$
        artifactTypeName = "SelectorSelectionTable"; //$NON-NLS-1$
      } else if (newArtifact instanceof BusinessRuleGroup) {
        logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Artifact is of type BusinessRuleGroup"); //$NON-NLS-1$
        artifactTypeName = "BusinessRuleGroup"; //$NON-NLS-1$
      } else if (newArtifact instanceof BusinessRuleGroupTable) {
        logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Artifact is of type BusinessRuleGroupTable"); //$NON-NLS-1$
        artifactTypeName = "BusinessRuleGroupTable"; //$NON-NLS-1$
      } else if (newArtifact instanceof RuleSet) {
        logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Artifact is of type RuleSet"); //$NON-NLS-1$
        artifactTypeName = "RuleSet"; //$NON-NLS-1$
      } else if (newArtifact instanceof Table) {
        logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Artifact is of type Table"); //$NON-NLS-1$
        artifactTypeName = "Table"; //$NON-NLS-1$
      } else {
        // Unrecognized objects are skipped, just as getOriginalEObjects left their array entry
        // null.
        logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Artifact class not recognized: {0}", newArtifact.getClass().getName()); //$NON-NLS-1$
        continue;
      }

      EObject origArtifact = originalEObjects[i];

      String msg;

	  try {
		// The user ID is fetched for each artifact through a new helper. An IOException from it or
		// from recording skips only this artifact.
		String user = new CustomizationHelper().getUserID();

		String msgFormat;
		// Chooses between two message patterns, one for an artifact that replaced an earlier
		// version and one for an artifact that did not exist before.
		if (origArtifact != null) {
          msgFormat = resourceBundle.getString("CWSTM0026I"); //$NON-NLS-1$
		} else {
          msgFormat = resourceBundle.getString("CWSTM0041I"); //$NON-NLS-1$
		}
        final MessageFormat format = new MessageFormat(msgFormat);
        final StringBuffer result = new StringBuffer();
        FieldPosition pos = new FieldPosition(0);
        // The pattern gets a single argument, the type name, so {0} in the bundle text is replaced
        // by, for example, "RuleSet".
        msg = format.format(new Object[]{artifactTypeName}, result, pos).toString();

        // With an original, the recorder gets both the old and the new version. Otherwise it gets
        // the new artifact alone, with the extra flag set to true.
        if (origArtifact != null) {
          auditRecorder.recordAuditEntry(origArtifact, newArtifact, user, msg);
        } else {
          auditRecorder.recordAuditEntry(newArtifact, user, msg, true);
        }
	  } catch (IOException e) {
		// The exception goes to FFDCFilter and the loop moves on, so one failed audit entry does
		// not stop the others.
		FFDCFilter.processException(e, "com.ibm.wbiservers.customization.runtime.component.CustomizationDataImporter.storeData", "1087", this); //$NON-NLS-1$ //$NON-NLS-2$
	  }

    }

    // Reached even when some entries failed, because failures are caught inside the loop.
    logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Exiting audit logging: " + msgPart); //$NON-NLS-1$
  }

  /**
   * Reads the repository's current version of each artifact to be stored, inside its own begin and
   * commit pair. storeData calls it after its own begin, before deleting the application's
   * artifacts.
   */
  private EObject[] getOriginalEObjects(List<EObject> eObjectsToStore, ArtifactRepository rep) {
    String methodName = "getOriginalEObjects(List, ArtifactRepository)"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, "getOriginalEObjects(List, ArtifactRepository)"); //$NON-NLS-1$

    // read the existing artifacts within their own begin/commit pair
    rep.begin();

    // Sized to match the list. Entries for unrecognized objects are never assigned and stay null,
    // which the success logger treats as new artifacts.
    EObject[] originalEObjects = new EObject[eObjectsToStore.size()];

    for (int i = 0; i < eObjectsToStore.size(); i++) {
      EObject newArtifact = eObjectsToStore.get(i);

      String artifactType;
      String artifactTNS;
      String artifactName;

      // The type codes match getArtifactType, so the lookup uses the same identity the repository
      // stored the artifact under.
      if (newArtifact instanceof SelectorComponentDef) {
        logger.logp(WsLevel.FINER, CLASS_NAME, "getOriginalEObjects(List, ArtifactRepository)", "Artifact is of type SelectorComponentDef"); //$NON-NLS-1$
        SelectorComponentDef compDef = (SelectorComponentDef) newArtifact;
        artifactType = "SEL"; //$NON-NLS-1$
        artifactTNS = compDef.getTargetNameSpace();
        artifactName = compDef.getName();
      } else if (newArtifact instanceof SelectorSelectionTable ) {
        logger.logp(WsLevel.FINER, CLASS_NAME, "getOriginalEObjects(List, ArtifactRepository)", "Artifact is of type SelectorSelectionTable"); //$NON-NLS-1$
        SelectorSelectionTable selTable = (SelectorSelectionTable) newArtifact;
        artifactType = "SELT"; //$NON-NLS-1$
        artifactTNS = selTable.getTargetNameSpace();
        artifactName = selTable.getName();
      } else if (newArtifact instanceof BusinessRuleGroup) {
        logger.logp(WsLevel.FINER, CLASS_NAME, "getOriginalEObjects(List, ArtifactRepository)", "Artifact is of type BusinessRuleGroup"); //$NON-NLS-1$
        BusinessRuleGroup brg = (BusinessRuleGroup)newArtifact;
        artifactType = "BRG"; //$NON-NLS-1$
        artifactTNS = brg.getTargetNameSpace();
        artifactName = brg.getName();
      } else if (newArtifact instanceof BusinessRuleGroupTable) {
        logger.logp(WsLevel.FINER, CLASS_NAME, "getOriginalEObjects(List, ArtifactRepository)", "Artifact is of type BusinessRuleGroupTable"); //$NON-NLS-1$
        BusinessRuleGroupTable brgt = (BusinessRuleGroupTable)newArtifact;
        artifactType = "BRGT"; //$NON-NLS-1$
        artifactTNS = brgt.getTargetNameSpace();
        artifactName = brgt.getName();
      } else if (newArtifact instanceof RuleSet) {
        logger.logp(WsLevel.FINER, CLASS_NAME, "getOriginalEObjects(List, ArtifactRepository)", "Artifact is of type RuleSet"); //$NON-NLS-1$
        RuleSet ruleSet = (RuleSet) newArtifact;
        artifactType = "RULESET"; //$NON-NLS-1$
        artifactTNS = ruleSet.getTargetNamespace();
        artifactName = ruleSet.getName();
      } else if (newArtifact instanceof Table) {
        logger.logp(WsLevel.FINER, CLASS_NAME, "getOriginalEObjects(List, ArtifactRepository)", "Artifact is of type Table"); //$NON-NLS-1$
        Table table = (Table) newArtifact;
        artifactType = "DTABLE"; //$NON-NLS-1$
        artifactTNS = table.getTargetNamespace();
        artifactName = table.getName();
      } else {
        logger.logp(WsLevel.FINER, CLASS_NAME, "getOriginalEObjects(List, ArtifactRepository)", "Artifact class not recognized: {0}", newArtifact.getClass().getName()); //$NON-NLS-1$
        continue;
      }

      // Looked up by type code, target namespace and name. logAuditSuccessForStoreData treats a
      // null result as a brand-new artifact.
      EObject origArtifact = rep.getArtifact(artifactType, artifactTNS, artifactName);
      originalEObjects[i] = origArtifact;
    }

    // Ends the read bracket opened at the start of this method.
    rep.commit();

    logger.exiting(CLASS_NAME, "getOriginalEObjects(List, ArtifactRepository)"); //$NON-NLS-1$

    return originalEObjects;
  }



  /**
   * Writes one failure entry per artifact after a rollback. Each entry gets the type code and a
   * "namespace/name" string as message arguments.
   */
  private void logAuditFailureForStoreData(List<EObject> eObjectsToStore, CustomizationHelper customizationHelper) {

    // The same message key is used for every failure entry.
    String msgID = "CWSTM0040I"; //$NON-NLS-1$

    for (int i = 0; i < eObjectsToStore.size(); i++) {

      EObject eObject = eObjectsToStore.get(i);

      String artifactType = getArtifactType(eObjectsToStore.get(i));

      String artifactTNS = Utility.getTargetNamespace(eObject);

      String artifactName = Utility.getName(eObject);

      Object[] messageObjList = new Object[2];

      messageObjList[0] = artifactType;

      // Example: type "BRG", namespace "urn:x", name "Pricing" give the arguments "BRG" and
      // "urn:x/Pricing".
      messageObjList[1] = artifactTNS + "/" + artifactName; //$NON-NLS-1$

      // Each call to the helper gets a one-element list, so each artifact has its own audit entry.
      List<EObject> objList = new ArrayList<EObject>(1); // only dealing with one existing object

      objList.add(eObject);

      customizationHelper.logAuditFailure(objList, msgID, messageObjList);
    }
  }

  /**
   * Mirrors logAuditFailureForStoreData with the attempt message key. It is called before the
   * repository transaction starts.
   */
  private void logAuditAttemptForStoreData(CustomizationHelper customizationHelper, List<EObject> eObjectsToStore) {

    String msgID = "CWSTM0039I"; //$NON-NLS-1$

    for (int i = 0; i < eObjectsToStore.size(); i++) {

      EObject eObject = eObjectsToStore.get(i);

      // Unrecognized objects still get an entry here, with an empty type code from
      // getArtifactType.
      String artifactType = getArtifactType(eObjectsToStore.get(i));

      String artifactTNS = Utility.getTargetNamespace(eObject);

      String artifactName = Utility.getName(eObject);

      Object[] messageObjList = new Object[2];

      messageObjList[0] = artifactType;

      messageObjList[1] = artifactTNS + "/" + artifactName; //$NON-NLS-1$

      List<EObject> objList = new ArrayList<EObject>(1); // only dealing with one existing object

      objList.add(eObject);

      // One attempt entry per artifact, with the same two arguments that the failure entries use.
      customizationHelper.logAuditAttempt(objList, msgID, messageObjList);
    }
  }

}
