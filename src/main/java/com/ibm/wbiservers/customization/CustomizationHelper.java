package com.ibm.wbiservers.customization;

import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.util.BrgResourceFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.util.BrgtResourceFactoryImpl;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.common.runtimedata.RuntimedataFactory;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.customization.audit.AuditRecorder;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbiservers.customization.runtime.component.CustomizationComponentException;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbiservers.selector.model.sel.util.SelResourceFactoryImpl;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbiservers.selector.model.selt.util.SeltResourceFactoryImpl;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.security.WSSecurityException;
import com.ibm.websphere.security.auth.WSSubject;
import com.ibm.websphere.security.cred.WSCredential;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import javax.security.auth.Subject;
import javax.security.auth.login.CredentialExpiredException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.FeatureNotFoundException;
import org.eclipse.emf.ecore.xmi.XMLResource;

/** 
 * This features are available for BRG, Selectors and BR Manager 
 */
public class CustomizationHelper {

	public static final String COPYRIGHT = "Copyright Sample Vendor 2006, 2009.";

	private static final String CLASS_NAME = CustomizationHelper.class.getName();

	private static Logger logger = Logger.getLogger(CLASS_NAME,"com.ibm.wbiservers.customization.CustomizationPIIMessages");

	/**
	 * These three instances act as a type-safe enum. Instances are compared by their label in
	 * equals and hashCode, not by identity.
	 */
	public static final CustomizationHelper BUSINESSRULE = new CustomizationHelper(
			"Business Rule Group"); //$NON-NLS-1$

	public static final CustomizationHelper SELECTOR = new CustomizationHelper(
			"Selector"); //$NON-NLS-1$

	public static final CustomizationHelper BUSINESSRULEMANAGER = new CustomizationHelper(
			"Business Rule Manager"); //$NON-NLS-1$
	
	// This type of a enum value
	private String enumValue;
	
	private static AuditRecorder auditRecorder;
	
	static{
		try {
			auditRecorder = AuditRecorder.getReference();
		} catch (CustomizationComponentException e) {
			logger.finer("Could not create the audit logging recorder.");
		}
	}
	
	private static synchronized AuditRecorder getAuditRecorder() throws IOException {
		if (auditRecorder == null) {
			try {
				auditRecorder = AuditRecorder.getReference();
			} catch (CustomizationComponentException e) {
				throw new IOException(e.toString());
			}
		}
		return auditRecorder;
	}
	
	/**
	 * Constructor
	 * 
	 */	
	public CustomizationHelper(){}

	public String toString() {
		return enumValue;
	}

	private CustomizationHelper(String value) {
		this.enumValue = value;
	}

	public boolean equals(Object obj) {
		
		if (obj == null || ! (obj instanceof CustomizationHelper)){
			return false;	
		}
		// Equality compares this label with the other instance's toString(), which returns its
		// label.
		return this.enumValue.equals(obj.toString());
	}

	/**
	 * Hashcode for this enum
	 */
	public int hashCode() {
		// For example, the result is 37 * 17 + label.hashCode(), which is 629 plus the label's
		// hash, so equal labels give equal hashes.
		int result = 17;
		int c = enumValue.hashCode();
		result = 37 * result + c;
		return result;
	}
	
	/**
	 * Get the security name of the authenticated subject so it can be used in auditing.
	 * @return the user id, or "UNAUTHENTICATED" if none is found.
	 */
	public String getUserID(){
		final String methodName= "getUserID";
		logger.entering(CLASS_NAME, methodName);
		String id = "UNAUTHENTICATED";
		try{
			Subject subject = null;
			try {
				// The run-as subject is preferred, and the caller subject is used only when there
				// is no run-as identity. The lookup runs privileged because reading the subjects
				// can require permissions the caller may lack.
				subject = (Subject) AccessController.doPrivileged(new PrivilegedExceptionAction(){
					public Object run() throws Exception {
						Subject subject = null;
						subject = WSSubject.getRunAsSubject();
						if (subject == null)
						{
							subject = WSSubject.getCallerSubject();
						}
						return subject;
					}
				});
			} catch (PrivilegedActionException pae) {
				logger.logp(WsLevel.WARNING, CLASS_NAME, methodName, "UnexpectedException", pae);
			}
			
			// The id stays "UNAUTHENTICATED" when there is no subject, when no WSCredential is
			// present, or when every credential has expired. When there are several credentials,
			// the last readable security name wins.
			if (subject != null) {
				final Set credset = subject.getPublicCredentials(WSCredential.class);
				if (credset == null || credset.size()==0)
				{
				} else {
					final Iterator it = credset.iterator();
					while (it.hasNext()) {
						final WSCredential credentials = (WSCredential) it.next();
						try {
							id = credentials.getSecurityName();
						}
						catch (CredentialExpiredException cee) {
							logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "CredentialExpiredException", cee);
						}
					}
				}
			}
		}
		catch (WSSecurityException se) {
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "WSSecurityException", se);
		}
		catch(Throwable t){
			FFDCFilter.processException(t, "com.ibm.wbiservers.customization.CustomizationHelper.getUserID", "100", this);
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "UnexpectedException", t);
		}
		logger.exiting(CLASS_NAME, methodName, id);

		return id;
	}
	
	/**
	 * Gets the formatted audit message.
	 * @param msgID the audit message id.
	 * @param messageObjList the message items.
	 * @return the formatted message.
	 */
	private String formatAuditMessage(String msgID, Object[] messageObjList){
		// The message pattern comes from the PII bundle under msgID. Its {0}, {1} placeholders are
		// filled from messageObjList in order, so with "Saved {0} in {1}" and ["a","b"] the result
		// is "Saved a in b".
		final ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbiservers.customization.CustomizationPIIMessages");
	    final String msgFormat = resourceBundle.getString(msgID);
	    final MessageFormat format = new MessageFormat(msgFormat);
	    return (format.format(messageObjList)).toString();
	}
	
	/**
	 * Logs audit attempt messages.
	 * @param newObjs the new objects being created.
	 * @param msgID the message id.
	 * @param messageObjList the message items.
	 */
	public void logAuditAttempt(List newObjs, String msgID, Object[] messageObjList){
		final String methodName = "logAuditAttempt";
		logger.entering(CLASS_NAME, methodName);
		try{
			// With no new objects, a plain entry is recorded. Otherwise the entry is recorded
			// against the objects being created.
			if(newObjs == null){
				getAuditRecorder().recordAuditEntry(getUserID(), formatAuditMessage(msgID, messageObjList));
			} else {
				getAuditRecorder().recordAuditEntryForNewObjects(newObjs, getUserID(), formatAuditMessage(msgID, messageObjList));
			}
		} catch (IOException e){
			FFDCFilter.processException(e, "com.ibm.wbiservers.customization.CustomizationHelper.logAuditAttempt", "207", this);
			final ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbiservers.customization.CustomizationPIIMessages");
			logger.finer("Problem occurred in logging audit attempt entry.");
		}
		logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * Logs audit success messages.
	 * @param oldObjs the old objects being replaced.
	 * @param newObjs the new objects being created.
	 * @param msgID the message id.
	 * @param messageObjList the message items.
	 */
	public void logAuditSuccess(List oldObjs, List newObjs, String msgID, Object[] messageObjList){
		final String methodName = "logAuditSuccess";
		logger.entering(CLASS_NAME, methodName);
		try{
			// Three cases apply. When only the originals are known, the entry is recorded against
			// them. When only new objects are known, it is recorded against those. When both are
			// known, it is recorded against both. If both lists are null, the first branch is
			// taken with null originals.
			if(newObjs == null){
				getAuditRecorder().recordAuditEntryForOrigObjects(oldObjs, getUserID(), formatAuditMessage(msgID, messageObjList));
			} else if (oldObjs == null){
				getAuditRecorder().recordAuditEntryForNewObjects(newObjs, getUserID(), formatAuditMessage(msgID, messageObjList));
			} else{
				getAuditRecorder().recordAuditEntry(oldObjs, newObjs, getUserID(), formatAuditMessage(msgID, messageObjList));
			}
		} catch (IOException e){
			FFDCFilter.processException(e, "com.ibm.wbiservers.customization.CustomizationHelper.logAuditSuccess", "224", this);
			final ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbiservers.customization.CustomizationPIIMessages");
			logger.finer("Problem occurred in logging audit success entry.");
		}
		logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * Logs audit failure messages.
	 * @param newObjs the new objects being created.
	 * @param msgID the message id.
	 * @param messageObjList the message items.
	 */
	public void logAuditFailure(List newObjs, String msgID, Object[] messageObjList){
		final String methodName = "logAuditFailure";
		logger.entering(CLASS_NAME, methodName);
		try{
			if(newObjs == null){
				getAuditRecorder().recordAuditEntry(getUserID(), formatAuditMessage(msgID, messageObjList));
			} else{
				getAuditRecorder().recordAuditEntryForNewObjects(newObjs, getUserID(), formatAuditMessage(msgID, messageObjList));
			}
		} catch (IOException e){
			FFDCFilter.processException(e, "com.ibm.wbiservers.customization.CustomizationHelper.logAuditFailure", "244", this);
			final ResourceBundle resourceBundle = ResourceBundle.getBundle("com.ibm.wbiservers.customization.CustomizationPIIMessages");
			logger.finer("Problem occurred in logging audit failure entry.");
		}
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * This method gives a list of artifacts which gets updated during a  
	 * publish operation of a BRG. For each BRG in the publish list the
	 * resulting list contains, in this order:
	 * 
	 * (a) the BRG
	 * (b) its BRGT
	 * (c) its modified Business Rules
	 * 
	 * @param publishList that needs to be saved to the repository during 
	 *                         a publish operation
	 * @return List that needs to be saved to the repository during 
	 *                         a publish operation
	 */
	public static List buildList(List publishList){

		// The output groups each BRG, then its BRGT, then its dirty rules, in publish-list order.
		// Entries that are not a BusinessRuleGroup are skipped. An empty list gives an empty
		// result, and a null list throws.
		List artifactList = new ArrayList();
		int size = publishList.size();
		for(int j =0; j<size; j++){
			
			Object publishCandidate = publishList.get(j);
			
			if(publishCandidate instanceof BusinessRuleGroup){
				// Add the BRG
				artifactList.add((BusinessRuleGroup)publishCandidate);

				// Get the BGT from BRG
				BusinessRuleGroupTable brgt = ((BusinessRuleGroup)publishCandidate).getBusinessRuleGroupTable();
				artifactList.add(brgt);

				// This returns a list of all types of tables, check the type of table
				// Get the list of OperationSelectionTable
				EList opSelTables = brgt.getOperationSelectionTables();
				int noSelTables = opSelTables.size();
				for(int i = 0; i<noSelTables;i++){
					OperationSelectionTable opTable = (OperationSelectionTable)opSelTables.get(i);
					// Get the list of SelectionData for each OperationTable
					EList availTargets = opTable.getAvailableTargets();
					int noOfTargets = availTargets.size();
					for(int k = 0; k<noOfTargets; k++){
						SelectionData selData = (SelectionData)availTargets.get(k);
						// Only rule selection data marked dirty adds a rule. Null entries and
						// other kinds of selection data are ignored.
						if((selData!=null)&&(selData instanceof BusinessRuleSelectionData)){
							BusinessRuleSelectionData busSelData = (BusinessRuleSelectionData)selData;
							// Check if the business rule has been modified
							if(busSelData.isDirty()){
								RuleLogic brule = null;
								// Retrieve the business rule
								brule = busSelData.getBusinessRule(brgt);
								// The rule is looked up against the BRGT of this same BRG.
								artifactList.add(brule);
							}
						}
					}
				}
			}
		}
		return artifactList;
	}
	
	/**
	 * This method retrieves the original artifact from  
	 * the repository.
	 * @param artifactList that needs to be saved to the repository during 
	 *                         a publish operation
	 * @return the original artifacts found in the repository, or null if
	 *                         retrieving them failed
	 */
	public static List getOriginalArtifacts(List artifactList){
		// Each artifact is looked up by type, namespace and name. Artifacts that are not in the
		// repository are left out, so the result can be shorter than the input and is not
		// index-aligned with it.
		ArtifactRepository repository = new ArtifactRepository();
		ArrayList resultList = new ArrayList();

		try{
			Iterator it = artifactList.iterator();
			while(it.hasNext()){
				EObject eObj = (EObject)it.next();
				// A type outside these four keeps empty strings for type, namespace and name, and
				// these are passed unchanged to the repository.
				String artifactType="";
				String artifactTNS="";
				String artifactName="";
				if(eObj instanceof BusinessRuleGroup){
					BusinessRuleGroup brg =(BusinessRuleGroup)eObj;
					artifactType = "BRG";
					artifactTNS = brg.getTargetNameSpace();
					artifactName= brg.getName();
				}
				else if(eObj instanceof BusinessRuleGroupTable){
					BusinessRuleGroupTable brgt
					=(BusinessRuleGroupTable)eObj;
					artifactType = "BRGT";
					artifactTNS = brgt.getTargetNameSpace();
					artifactName= brgt.getName();
				}
				else if(eObj instanceof RuleSet){
					RuleSet ruleSet=(RuleSet)eObj;
					artifactType = "RULESET";
					artifactTNS = ruleSet.getTargetNamespace();
					artifactName= ruleSet.getName();
				}
				else if(eObj instanceof Table){
					Table table = (Table)eObj;
					artifactType = "DTABLE";
					artifactTNS = table.getTargetNamespace();
					artifactName= table.getName();
				}
				EObject origArtifact
				= repository.getArtifactInSeparateTransaction(artifactType, artifactTNS, artifactName);
				if(origArtifact != null){
					resultList.add(origArtifact);
				}
			}
		}
		catch(Throwable t){
			repository.rollback();
			resultList=null;
			FFDCFilter.processException(t, CLASS_NAME+"getOriginalArtifacts", "417");
			logger.finer("Problem occurred with retrieving original artifacts.");
		}

		
		return resultList;
	}
	
	/**
	 * Do a deep copy of a artifact.
	 * @param eObj the EObject to copy
	 * @return the Copied EObject
	 * @throws IOException if copying fails.
	 */
	public static synchronized EObject copyEMFDeep(EObject eObj)
		throws IOException {
		final String methodName = "copyEMFDeep";

		logger.entering(CLASS_NAME, methodName);
		EObject copy = null;

		// serialize the contents of the resource into an OutputStream
		ByteArrayOutputStream outstream = new ByteArrayOutputStream();
		Map map = new HashMap();
		Resource originalxmlResource = eObj.eResource();
		
		
		try {
			// The whole resource that holds eObj is serialized, not just eObj itself. The copy is
			// then rebuilt from the first root of that resource, so eObj is expected to be that
			// root, or inside the DocumentRoot for RuleSet and Table.
			privilegedResourceSave(originalxmlResource, outstream , map);
		} catch (PrivilegedActionException pae) {  
			FFDCFilter.processException(pae, "com.ibm.wbiservers.customization.CustomizationHelper.copyEMFDeep", "310");	                              
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "PrivilegedActionException", pae);
			throw new IOException(pae.toString());  
			
		} catch (IOException e){  
			FFDCFilter.processException(e, "com.ibm.wbiservers.customization.CustomizationHelper.copyEMFDeep", "325");	                              
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "EMF failed to copy", e);
			throw new IOException(e.toString());    
		}

		// de-serialize the new resource
		ByteArrayInputStream inputStream = new 
			ByteArrayInputStream(outstream.toByteArray());

		// Each supported type is loaded back through its own resource factory so that the matching
		// model classes are built. Any other type skips every branch, so the method returns null
		// without an error.
		if (eObj instanceof SelectorComponentDef) {
			Resource copyxmlResource = 
				new SelResourceFactoryImpl().createResource(
						URI.createURI("sometargetnamespacesomefilename")); //$NON-NLS-1$
			
			((XMLResource)copyxmlResource).setEncoding("utf-8"); //$NON-NLS-1$
			try {
				privilegedResourceLoad(copyxmlResource, inputStream, null);      
			} catch (PrivilegedActionException pae) {     
				FFDCFilter.processException(pae, "com.ibm.wbiservers.customization.CustomizationHelper.copyEMFDeep", "335");	                              
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "PrivilegedActionException", pae);
				throw new IOException(pae.toString());     
				
			} catch (IOException e){     
				FFDCFilter.processException(e, "com.ibm.wbiservers.customization.CustomizationHelper.copyEMFDeep", "340");	                              
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "EMF failed to load", e);
				throw new IOException(e.toString());     
			} 
			// get the first entry in the resource
			copy = copyxmlResource.getContents().get(0);
			SelectorComponentDef copySelectorComponentDef = (SelectorComponentDef) copy;
			SelectorComponentDef orgSelectorComponentDef = (SelectorComponentDef) eObj;
			RuntimeData originalruntimeData = (RuntimeData) orgSelectorComponentDef.getRuntimeData();
			// RuntimeData is rebuilt field by field by copyRuntimeData rather than taken from the
			// reloaded model. This gives the copy the original's runtime values as one new object.
			copySelectorComponentDef.setRuntimeData(copyRuntimeData(originalruntimeData));
			copy = copySelectorComponentDef;
		} else if (eObj instanceof SelectorSelectionTable){
			Resource copyxmlResource = 
				new SeltResourceFactoryImpl().createResource(
						URI.createURI("sometargetnamespacesomefilename")); //$NON-NLS-1$
			
			((XMLResource)copyxmlResource).setEncoding("utf-8"); //$NON-NLS-1$
			try {
				privilegedResourceLoad(copyxmlResource, inputStream, null);      
			} catch (PrivilegedActionException pae) {     
				FFDCFilter.processException(pae, "com.ibm.wbiservers.customization.CustomizationHelper.copyEMFDeep", "365");	                              
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "PrivilegedActionException", pae);
				throw new IOException(pae.toString());     
				
			} catch (IOException e){     
				FFDCFilter.processException(e, "com.ibm.wbiservers.customization.CustomizationHelper.copyEMFDeep", "370");	                              
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "EMF failed to load", e);
				throw new IOException(e.toString());     
			} 
			// get the first entry in the resource
			copy = copyxmlResource.getContents().get(0);
			SelectorSelectionTable copySelectorSelectionTable = (SelectorSelectionTable) copy;
			SelectorSelectionTable orgSelectorComponentDef = (SelectorSelectionTable) eObj;
			RuntimeData originalruntimeData = (RuntimeData) orgSelectorComponentDef.getRuntimeData();
			copySelectorSelectionTable.setRuntimeData(copyRuntimeData(originalruntimeData));
			copy = copySelectorSelectionTable;
		} else if (eObj instanceof BusinessRuleGroup){
			Resource copyxmlResource = 
				new BrgResourceFactoryImpl().createResource(
						URI.createURI("sometargetnamespacesomefilename")); //$NON-NLS-1$
			
			((XMLResource)copyxmlResource).setEncoding("utf-8"); //$NON-NLS-1$
			try {
				privilegedResourceLoad(copyxmlResource, inputStream, null);      
			} catch (PrivilegedActionException pae) {     
				FFDCFilter.processException(pae, "com.ibm.wbiservers.customization.CustomizationHelper.copyEMFDeep", "400");	                              
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "PrivilegedActionException", pae);
				throw new IOException(pae.toString());     
				
			} catch (IOException e){     
				FFDCFilter.processException(e, "com.ibm.wbiservers.customization.CustomizationHelper.copyEMFDeep", "404");	                              
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "EMF failed to load", e);
				throw new IOException(e.toString());     
			} 
			// get the first entry in the resource
			BusinessRuleGroup copyBusinessRuleGroup = 
				(BusinessRuleGroup) copyxmlResource.getContents().get(0);
			BusinessRuleGroup orgBusinessRuleGroup = (BusinessRuleGroup) eObj;
			RuntimeData originalruntimeData = (RuntimeData) orgBusinessRuleGroup.getRuntimeData();
			copyBusinessRuleGroup.setRuntimeData(copyRuntimeData(originalruntimeData));
			copy = copyBusinessRuleGroup;
			
		}else if (eObj instanceof BusinessRuleGroupTable){

			Resource copyxmlResource = 
				new BrgtResourceFactoryImpl().createResource(
						URI.createURI("sometargetnamespacesomefilename")); //$NON-NLS-1$
			
			((XMLResource)copyxmlResource).setEncoding("utf-8"); //$NON-NLS-1$
			try {
				privilegedResourceLoad(copyxmlResource, inputStream, null);      
			} catch (PrivilegedActionException pae) {     
				FFDCFilter.processException(pae, "com.ibm.wbiservers.customization.CustomizationHelper.copyEMFDeep", "430");	                              
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "PrivilegedActionException", pae);
				throw new IOException(pae.toString());     
				
			} catch (IOException e){     
				FFDCFilter.processException(e, "com.ibm.wbiservers.customization.CustomizationHelper.copyEMFDeep", "435");	                              
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "EMF failed to load", e);
				throw new IOException(e.toString());     
			} 
			// get the first entry in the resource
			BusinessRuleGroupTable copyBusinessRuleGroupTable
				=(BusinessRuleGroupTable) copyxmlResource.getContents().get(0);
			BusinessRuleGroupTable orgBusinessRuleGroupTable
				=(BusinessRuleGroupTable) eObj;
			RuntimeData originalruntimeData 
			= (RuntimeData) orgBusinessRuleGroupTable.getRuntimeData();
			copyBusinessRuleGroupTable.setRuntimeData(copyRuntimeData(originalruntimeData));
			copy = copyBusinessRuleGroupTable;
		} else if (eObj instanceof RuleSet){
			Resource copyxmlResource = 
				new ModelResourceFactoryImpl().createResource(
						URI.createURI("sometargetnamespacesomefilename")); //$NON-NLS-1$
			
			((XMLResource)copyxmlResource).setEncoding("utf-8"); //$NON-NLS-1$
			try {
				privilegedResourceLoad(copyxmlResource, inputStream, null);      
			} catch (PrivilegedActionException pae) {     
				FFDCFilter.processException(pae, "com.ibm.wbiservers.customization.CustomizationHelper.copyEMFDeep", "460");	                              
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "PrivilegedActionException", pae);
				throw new IOException(pae.toString());     
				
			} catch (IOException e){     
				FFDCFilter.processException(e, "com.ibm.wbiservers.customization.CustomizationHelper.copyEMFDeep", "465");	                              
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "EMF failed to load", e);
				throw new IOException(e.toString());     
			} 
			// get the first entry in the resource
			copy = copyxmlResource.getContents().get(0);
			// Rule logic files deserialize to a DocumentRoot wrapper. The RuleSet or Table must be
			// taken from getRuleLogic(), not from the resource root, or the cast would fail.
			DocumentRoot docRoot = (DocumentRoot)copy;
			
			RuleSet copyRuleSet = (RuleSet) docRoot.getRuleLogic();
			RuleSet orgRuleSet = (RuleSet) eObj;
			RuntimeData originalruntimeData = (RuntimeData) orgRuleSet.getRuntimeData();
			copyRuleSet.setRuntimeData(copyRuntimeData(originalruntimeData));
			copy = copyRuleSet;
		}else if (eObj instanceof Table){
			Resource copyxmlResource = 
				new ModelResourceFactoryImpl().createResource(
						URI.createURI("sometargetnamespacesomefilename")); //$NON-NLS-1$
			
			((XMLResource)copyxmlResource).setEncoding("utf-8"); //$NON-NLS-1$
			try {
				privilegedResourceLoad(copyxmlResource, inputStream, null);      
			} catch (PrivilegedActionException pae) {     
				FFDCFilter.processException(pae, "com.ibm.wbiservers.customization.CustomizationHelper.copyEMFDeep", "490");	                              
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "PrivilegedActionException", pae);
				throw new IOException(pae.toString());     
				
			} catch (IOException e){     
				FFDCFilter.processException(e, "com.ibm.wbiservers.customization.CustomizationHelper.copyEMFDeep", "495");	                              
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "EMF failed to load", e);
				throw new IOException(e.toString());     
			} 
			// get the first entry in the resource
			copy = copyxmlResource.getContents().get(0);
			DocumentRoot docRoot = (DocumentRoot)copy;
			
			Table copyTable = (Table) docRoot.getRuleLogic();
			Table orgTable = (Table) eObj;
			RuntimeData originalruntimeData = (RuntimeData) orgTable.getRuntimeData();
			copyTable.setRuntimeData(copyRuntimeData(originalruntimeData));
			copy = copyTable;
		}
		
		
		logger.exiting(CLASS_NAME, methodName);
		return copy;
	}
	
	/**
	 * This copies exactly the ten listed attributes into a new RuntimeData from the factory. An
	 * attribute added to RuntimeData will not reach copies until it is added here. A null original
	 * throws a NullPointerException.
	 */
	private static synchronized RuntimeData copyRuntimeData(RuntimeData orginalruntimeData) {
		final String methodName = "copyRuntimeData";

		logger.entering(CLASS_NAME, methodName);
		RuntimedataFactory runtimeFactory = RuntimedataFactory.eINSTANCE;
		RuntimeData copyruntimeData = runtimeFactory.createRuntimeData();
		
		copyruntimeData.setApplicationName(orginalruntimeData.getApplicationName());
		copyruntimeData.setArtifactName(orginalruntimeData.getArtifactName());
		copyruntimeData.setArtifactTNS(orginalruntimeData.getArtifactTNS());
		copyruntimeData.setClassName(orginalruntimeData.getClassName());
		copyruntimeData.setComponentName(orginalruntimeData.getComponentName());
		copyruntimeData.setComponentTNS(orginalruntimeData.getComponentTNS());
		copyruntimeData.setFileName(orginalruntimeData.getFileName());
		copyruntimeData.setLastModificationDate(orginalruntimeData.getLastModificationDate());
		copyruntimeData.setScaComponentName(orginalruntimeData.getScaComponentName());
		copyruntimeData.setScaModuleName(orginalruntimeData.getScaModuleName());
		
		logger.exiting(CLASS_NAME, methodName);
		
		return copyruntimeData;
	}
	
	/**
	 * Reset data types and short data type names from 'xml.type' to 'xsd'
	 * @param fileContents the contents to resave.
	 */
	public static String cleanDataTypes(String fileContents){
		// Both patterns are regular expressions. The dot in "xml.type" matches any character. For
		// example, dataType="xml.type:string" becomes dataType="xsd:string", and the namespace
		// declaration is rewritten to match.
		fileContents = fileContents.replaceAll("dataType=\"xml.type:", "dataType=\"xsd:");
		fileContents = fileContents.replaceAll("xmlns:xml.type=\"commonj.sdo", "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema");
		return fileContents;
	}
	
	/**
	 * Returns true if the EObject passed in is an IBM System Shell.
	 * 
	 * @param emf the EObject to check.
	 * @return true if the EObject passed in is an IBM System Shell.
	 */
	public static boolean isShell(EObject emf){
		// Only a BRG can be a shell. It counts as one as soon as the "IBMSystemShell" property is
		// present, whatever its value.
		return (emf instanceof BusinessRuleGroup) && ((BusinessRuleGroup)emf).getProperty("IBMSystemShell") != null;
	}
	
	/**
	 * This method performs a {@link Resource#load(java.util.Map)} in a {@link PrivilegedExceptionAction} block.
	 * @param resource the resource to load.
	 * @param input the stream to load from, or null to load from the resource's own location.
	 * @param map the options to pass in.
	 * @throws PrivilegedActionException for a {@link PrivilegedActionException}
	 * @throws IOException for all other exceptions
	 */
	public static void privilegedResourceLoad(final Resource resource,final InputStream input, final Map map) throws PrivilegedActionException, IOException{
		final String methodName = "privilegedResourceLoad";
		logger.entering(CLASS_NAME, methodName);
		try {
			// Whether the stream or the resource's own location is read is decided by whether
			// input is null. The map is passed to EMF unchanged.
			AccessController.doPrivileged(new PrivilegedExceptionAction() {
				public Object run() throws IOException{
					if (input == null)
					{
						resource.load(map);	
					} else
					{
						resource.load(input, map);	
					}
					return null;
				}
			});
		} catch (PrivilegedActionException pae) {
			// Check if the Exception is representative of an IOException
			// IOExceptions caused by a FeatureNotFoundException are rethrown without FFDC or logging
			Exception e = pae.getException();
			// A load failure whose cause is a FeatureNotFoundException is rethrown as the
			// IOException it came in, with no FFDC and no logging, so callers can react to an
			// unknown feature quietly. The check must stay ahead of the general IOException branch
			// below, or these failures would be recorded as well.
			if (e.getCause() instanceof FeatureNotFoundException)
			{
				// This cast assumes that any exception caused by a FeatureNotFoundException is an
				// IOException. Only IOException can escape run(), because it declares nothing else
				// and unchecked exceptions pass through doPrivileged without being wrapped.
				throw (IOException)e;
			}
			
			// An IOException from the load is unwrapped so that callers see the real cause.
			// Anything else leaves as the original PrivilegedActionException.
			if (e instanceof IOException){
				FFDCFilter.processException(e, "com.ibm.wbiservers.customization.CustomizationHelper.privilegedResourceLoad", "600");
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "IOException", e);
				throw (IOException)e;
			}
			FFDCFilter.processException(pae, "com.ibm.wbiservers.customization.CustomizationHelper.privilegedResourceLoad", "605");			
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "PrivilegedActionException", pae);
			throw pae;
		}
		logger.exiting(CLASS_NAME, methodName);
		return;
	}
	
	/**
	 * This method performs a {@link Resource#save(java.util.Map)} in a {@link PrivilegedExceptionAction} block.
	 * @param resource the resource to save.
	 * @param output the stream to save to, or null to save to the resource's own location.
	 * @param map the options to pass in.
	 * @throws PrivilegedActionException for a {@link PrivilegedActionException}
	 * @throws IOException for all other exceptions
	 */
	public static void privilegedResourceSave(final Resource resource, final OutputStream output, final Map map) throws PrivilegedActionException, IOException{
		final String methodName = "privilegedResourceSave";
		logger.entering(CLASS_NAME, methodName);
		try {
			// This mirrors privilegedResourceLoad. A null output saves to the resource's own URI,
			// and an IOException is unwrapped before it is rethrown.
			AccessController.doPrivileged(new PrivilegedExceptionAction() {
				public Object run() throws IOException{
					if (output == null)
					{
						resource.save(map);
					}
					else
					{
						resource.save(output, map);
					}
					return null;
				}
			});
		} catch (PrivilegedActionException pae) {
			Exception e = pae.getException();
			if (e instanceof IOException){
				FFDCFilter.processException(e, "com.ibm.wbiservers.customization.CustomizationHelper.privilegedResourceSave", "620");
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "IOException", e);
				throw (IOException)e;
			}
			FFDCFilter.processException(pae, "com.ibm.wbiservers.customization.CustomizationHelper.privilegedResourceSave", "625");			
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "PrivilegedActionException", pae);

			throw pae;
		}
		logger.exiting(CLASS_NAME, methodName);
		return;
	}
}
