package com.ibm.wbiservers.customization.repository;

import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.common.repository.ChangeConflictException;
import com.ibm.wbiservers.common.repository.IDatabaseArtifact;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.repository.RawArtifact;
import com.ibm.wbiservers.common.repository.UnsupportedArtifactVersionException;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.common.runtimedata.RuntimedataFactory;
import com.ibm.wbiservers.common.runtimedata.util.RuntimedataResourceFactoryImpl;
import com.ibm.wbiservers.customization.CustomizationHelper;
import com.ibm.wbiservers.customization.repository.impl.ArtifactAlreadyExistsException;
import com.ibm.wbiservers.customization.repository.impl.ArtifactBytes;
import com.ibm.wbiservers.customization.repository.impl.ArtifactInfo;
import com.ibm.wbiservers.customization.repository.impl.ArtifactNotFoundException;
import com.ibm.wbiservers.customization.repository.impl.RepositoryDB;
import com.ibm.wbiservers.customization.repository.impl.RepositoryRuntimeException;
import com.ibm.wbiservers.customization.repository.impl.RowNotFoundException;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWAction;
import com.ibm.wsspi.uow.UOWActionException;
import com.ibm.wsspi.uow.UOWException;
import com.ibm.wsspi.uow.UOWManager;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.PrivilegedActionException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * This class implements an IRepository interface and communicates the EMF model
 * objects to and from a database repository.
 */
public class ArtifactRepository implements IRepository {
  
	/**
	 * The text value is never used in the code shown.
	 */
	public final static String COPYRIGHT =
	    "Copyright Example Vendor 2004, 2008, 2009.";

	
	/**
	 * Used as the source class in every trace and log call.
	 */
	private final static String CLASS_NAME =
		ArtifactRepository.class.getName();
	
	/**
	 * Size of customization cache
	 */
	private static final int cacheSize = 10000;

	/**
	 * Logger for trace and ffdc
	 */
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages");
	
	/**
	 * Database wrapper class.
	 */
	protected RepositoryDB repDB = null;
	
	/**
	 * Cache of previously retrieved EObjects.
	 */
	private static Hashtable<String, EObject> customizationCache = new Hashtable<String, EObject>(cacheSize);
	/**
	 * Cache keys, most recently used first.
	 */
	private static List<String> cacheListKeys = Collections.synchronizedList(new LinkedList<String>());
	/**
	 * Database timestamps of the cached artifacts.
	 */
	private static Hashtable<String, Long> cacheListTimeStamps = new Hashtable<String, Long>(cacheSize);

	/**
	 * Constructor for ArtifactRepository.
	 */
	public ArtifactRepository() {
		// Each instance owns its own database wrapper.
		final String methodName = "ArtifactRepository";
		logger.entering(CLASS_NAME, "ArtifactRepository");
		// A new database wrapper is created per repository, while the cache stays shared.
		repDB = new RepositoryDB();
		logger.exiting(CLASS_NAME, "ArtifactRepository");
	}
	
	/**
	 * Starts the db preparing for writing
	 */
	public void begin() {
		final String methodName = "begin";
		logger.entering(CLASS_NAME, methodName);
		// Writes made through repDB after this call belong to the transaction it starts, until
		// commit or rollback.
		repDB.begin();
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Commits the transaction
	 */
	public void commit() {
		final String methodName = "commit";
		logger.entering(CLASS_NAME, methodName);
		repDB.commit();
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Rolls back the transaction
	 */
	public void rollback() {
		final String methodName = "rollback";
		logger.entering(CLASS_NAME, methodName);
		repDB.rollback();
	}

	/**
	 * This returns back an EMF Object (actually loads from bytes stores in DB
	 * for given artifact)
	 * 
	 * @param type
	 *            artifact type
	 * @param tns
	 *            the artifact's target namespace
	 * @param name
	 *            the artifact name
	 * @return An EMF Object for a given artifact if found, null otherwise.
	 */
	public EObject getArtifact(String type, String tns, String name) {
		final String methodName = "getArtifact";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { type, tns, name };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		
		//create cache ID
		String key = type+tns+name;		

		//keep a copy of time stamp found in the database
		Long date = null;
		//staring emf is null
		EObject emf = null;
		
		try{
			//check cache - attempt to fetch timestamp for artifact
			date = repDB.getTimeStampComponent(type, tns, name);
			// use timestamp to find artifact in cache and get corresponding emf
			emf = getEMFArtifactFromCache(date, key);
			//not cached, or persistent version is newer than copy in cache
			if (emf == null) {
				// The cache missed or held an out-of-date copy, so the artifact is loaded from the
				// database.
				if (logger.isLoggable(Level.FINER))
					logger.logp(
							Level.FINER,
							CLASS_NAME,
							methodName,
							"Artifact not found in customizationCache.  Type: "								
									+ type + " TNS: " + tns + " Name: " + name);
				emf = getEMFArtifact(type, tns, name);							
			}
			
			//if the artifact is "corrupt" in any way (we set it to a shell)
			//then do not cache it as the cached object and corrupted object
			//may have the same timestamp. 
			if ( (emf != null) && (!CustomizationHelper.isShell(emf)) ){
				// Every non-shell object, whether it came from the cache or was freshly loaded, is
				// passed here. This refreshes its recency and records the timestamp just read.
				updateCache(emf, date, key);
			}

			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASS_NAME, methodName, emf);
			else
				logger.exiting(CLASS_NAME, methodName);
			
			return emf;
			
		}catch(ArtifactNotFoundException anfe){
			// The row is missing, so the method returns null.
			logger.exiting(CLASS_NAME, methodName);
			//no object at the key was found in the persistent storage so we should make sure there is nothing in the customizationCache
			if(emf != null){
				removeCacheKey(key);
				// This only runs when the object was already loaded before the row disappeared.
				// The cache entry for the key is then dropped so later calls do not return the
				// stale copy.
				if (logger.isLoggable(Level.FINER))
					logger.logp(
							Level.FINER,
							CLASS_NAME,
							methodName,
							"Artifact not found in repository, removing from customizationCache.");				
			}
		}
			
		// Only reached when the artifact was not found.
		logger.exiting(CLASS_NAME, methodName);
		return null;
		
	}
	
	/**
	 * This returns back an EMF Object in a separate transaction context (actually loads from bytes stores in DB
	 * for given artifact).
	 * 
	 * @param type
	 *            artifact type
	 * @param tns
	 *            the artifact's target namespace
	 * @param name
	 *            the artifact name
	 * @return An EMF Object for a given artifact if found, null otherwise.
	 */
	public EObject getArtifactInSeparateTransaction(String type, String tns, String name) {
		final String methodName = "getArtifactInSeparateTransaction";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { type, tns, name };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		EObject emf = null;
		
		// The repository passed in performs the actual lookup inside the new unit of work.
		GetArtifactAction action = new GetArtifactAction(this, type, tns, name);
		
		try{
			// This runs getArtifact, cache included, in a new global transaction. Failures of the
			// unit of work are turned into RepositoryRuntimeException.
			emf = action.performAction();
		}catch(UOWActionException uowae){
			FFDCFilter.processException(
					uowae, 
					"com.ibm.wbiservers.customization.repository.ArtifactRepository.getArtifactInSeparateTransaction",
					"303");
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", uowae);
			throw new RepositoryRuntimeException(uowae);
		}catch(UOWException uowe){
			FFDCFilter.processException(
					uowe, 
					"com.ibm.wbiservers.customization.repository.ArtifactRepository.getArtifactInSeparateTransaction",
					"310");
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", uowe);
			throw new RepositoryRuntimeException(uowe);
		}

		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASS_NAME, methodName, emf);
		else
			logger.exiting(CLASS_NAME, methodName);
		
		return emf;
	}

	/**
	 * This returns back an IDatabaseArtifact Object (actually loads from bytes
	 * stores in DB for given artifact)
	 * 
	 * @param type
	 *            artifact type
	 * @param tns
	 *            the artifact's target namespace
	 * @param name
	 *            the artifact name
	 * @return An IDatabaseArtifact Object for a given artifact if found, null
	 *         otherwise.
	 */
	public IDatabaseArtifact getDatabaseArtifact(String type, String tns,
			String name) {
		final String methodName = "getDatabaseArtifact";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { type, tns, name };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		try{
			// The raw row is wrapped without parsing, so unsupported versions do not matter on
			// this path.
			IDatabaseArtifact dbArtifact = new DatabaseArtifact(repDB.getArtifactBytes(type, tns, name));
			logger.exiting(CLASS_NAME, methodName, dbArtifact);
			return dbArtifact;
		}catch(ArtifactNotFoundException anfe){
			logger.exiting(CLASS_NAME, methodName);
			return null;
		}
	}
	
	/**
	 * This returns back a List of EMF Objects (actually loads from bytes stores
	 * in DB for given artifact type)
	 * 
	 * @param artifactType
	 *            the artifact's type
	 * @return A List of EMF Objects for a given artifact type.
	 */
	public List<EObject> getByArtifactType(String artifactType) {
		final String methodName = "getByArtifactType(String)";
		// One entry per row, with shells standing in for unsupported versions.
		logger.entering(CLASS_NAME, methodName, artifactType);
		
		// The database returns every row of the type, and no paging is applied here.
		List<ArtifactBytes> artifactBytesList = repDB.getArtifactBytesByType( artifactType );
		
		// The list is sized to the row count, since exactly one object is added per row.
		List<EObject> returnList = new Vector<EObject>(artifactBytesList.size());
		Iterator<ArtifactBytes> iter = artifactBytesList.iterator();
		while(iter.hasNext()){
			ArtifactBytes artifactBytes = iter.next();
			EObject emf = null;
			try{
				// Each row becomes one entry. Rows in an unsupported version become shell objects,
				// so the result has as many entries as there are rows.
				emf = artifactBytes.getEmf();
				emf = unwrapDocRootIfNeeded(emf);
				Utils.fillInRuntimeData(emf, artifactBytes);
			}catch(UnsupportedArtifactVersionException uave){
				emf = Utils.createShellEMFObject(artifactBytes, repDB);
			}
			returnList.add(emf);
		}
		
		logger.exiting(CLASS_NAME, methodName);
		return returnList;
	}
	
	/**
	 * This returns back a List of EMF Objects in a separate transaction context (actually loads from bytes stores
	 * in DB for given artifact type).
	 * 
	 * @param artifactType
	 *            the artifact's type
	 * @return A List of EMF Objects for a given artifact type.
	 */
	public List<EObject> getByArtifactTypeInSeparateTransaction(String artifactType) {
		final String methodName = "getByArtifactTypeInSeparateTransaction";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { artifactType };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		List<EObject> returnList = null;
		
		GetByArtifactTypeAction action = new GetByArtifactTypeAction(this, artifactType);
		
		try{
			// The no-skip constructor makes the action call the single-argument getByArtifactType.
			returnList = action.performAction();
		}catch(UOWActionException uowae){
			FFDCFilter.processException(
					uowae, 
					"com.ibm.wbiservers.customization.repository.ArtifactRepository.getArtifactsForComponentInSeparateTransaction",
					"400");
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", uowae);
			throw new RepositoryRuntimeException(uowae);
		}catch(UOWException uowe){
			FFDCFilter.processException(
					uowe, 
					"com.ibm.wbiservers.customization.repository.ArtifactRepository.getArtifactsForComponentInSeparateTransaction",
					"407");
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", uowe);
			throw new RepositoryRuntimeException(uowe);
		}
		

		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASS_NAME, methodName, returnList);
		else
			logger.exiting(CLASS_NAME, methodName);
		return returnList;
	}
	
	/**
	 * This returns back a List of EMF Objects for an artifact type, skipping and limiting the results.
	 * 
	 * @param artifactType
	 *            the artifact's type
	 * @param numberToSkip
	 *            number of objects to skip
	 * @param maxToReturn
	 *            number of objects allowed in list
	 * @return A List of EMF Objects for an artifact type.
	 */	
	public List<EObject> getByArtifactType(String artifactType, int numberToSkip, int maxToReturn) {
		final String methodName = "getByArtifactType(String, int, int)";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { artifactType, new Integer(numberToSkip), new Integer(maxToReturn) };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		// Paging is done by the database, and here each row is only converted.
		List<ArtifactBytes> artifactBytesList = repDB.getArtifactBytesByType( artifactType, numberToSkip, maxToReturn );
		
		List<EObject> returnList = new Vector<EObject>(artifactBytesList.size());
		Iterator<ArtifactBytes> iter = artifactBytesList.iterator();
		while(iter.hasNext()){
			ArtifactBytes artifactBytes = iter.next();
			EObject emf = null;
			try{
				// Same conversion as the single-argument overload. Skipping and limiting are done
				// by the database query.
				emf = artifactBytes.getEmf();
				emf = unwrapDocRootIfNeeded(emf);
				Utils.fillInRuntimeData(emf, artifactBytes);
			}catch(UnsupportedArtifactVersionException uave){
				emf = Utils.createShellEMFObject(artifactBytes, repDB);
			}
			returnList.add(emf);
		}
		
		logger.exiting(CLASS_NAME, methodName);
		return returnList;		
	}

	/**
	 * This returns back a List of EMF Objects for an artifact type, skipping and limiting the results,
	 * in a separate transaction.
	 * 
	 * @param artifactType
	 *            the artifact's type
	 * @param numberToSkip
	 *            number of objects to skip
	 * @param maxToReturn
	 *            number of objects allowed in list
	 * @return A List of EMF Objects for an artifact type.
	 */	
	public List<EObject> getByArtifactTypeInSeparateTransaction(String artifactType, int numberToSkip, int maxToReturn) {
		final String methodName = "getByArtifactTypeInSeparateTransaction";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { artifactType, numberToSkip, maxToReturn };
			logger.entering(CLASS_NAME, methodName, vars);
		}		
		List<EObject> returnList = null;
		
		// The four-argument constructor sets the flag, so the skipping and limiting overload is
		// used.
		GetByArtifactTypeAction action = new GetByArtifactTypeAction(this, artifactType, numberToSkip, maxToReturn);
		
		try{
			returnList = action.performAction();
		}catch(UOWActionException uowae){
			FFDCFilter.processException(
					uowae, 
					"com.ibm.wbiservers.customization.repository.ArtifactRepository.getArtifactsForComponentInSeparateTransaction",
					"494");
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", uowae);
			throw new RepositoryRuntimeException(uowae);
		}catch(UOWException uowe){
			FFDCFilter.processException(
					uowe, 
					"com.ibm.wbiservers.customization.repository.ArtifactRepository.getArtifactsForComponentInSeparateTransaction",
					"501");
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", uowe);
			throw new RepositoryRuntimeException(uowe);
		}
		

		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASS_NAME, methodName, returnList);
		else
			logger.exiting(CLASS_NAME, methodName);
		return returnList;			
	}
	
	/**
	 * This returns back a List of EMF Objects for a target component.
	 * 
	 * @param tnsOfComponent
	 *            target namespace of target component
	 * @param nameOfComponent
	 *            name of target component
	 * @param artifactType
	 *            type of the artifacts
	 * @return A List of EMF Objects for a target component.
	 */
	public List<EObject> getArtifactsForComponent(String tnsOfComponent,
			String nameOfComponent, String artifactType) {
		// Entries may be null when an artifact disappears between the listing and its load.
		final String methodName = "getArtifactsForComponent";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { tnsOfComponent, nameOfComponent, artifactType };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		List<String> insideList = new Vector<String>();
		List<List<String>> list = new Vector<List<String>>();
		List<EObject> returnList = new Vector<EObject>();		
		try{
			list = repDB.getArtifactsOfComponentValues( tnsOfComponent, nameOfComponent,
					artifactType);
			 
			// An empty result is routed to the catch below, which returns the empty list.
			if (list.size() <= 0) throw new ArtifactNotFoundException();
			
			for (int index=0; index < list.size(); index++){									
				insideList = list.get(index);
				
				if (logger.isLoggable(Level.FINER)){
					StringBuffer buffer = new StringBuffer("List for Componenent ");
					// Each inner list holds namespace at 0, name at 1 and type at 2. The lookup
					// below passes them to getArtifact as type, namespace, name.
					buffer.append(insideList.get(2));
					buffer.append(insideList.get(0));
					buffer.append(insideList.get(1));
					logger.logp(Level.FINER, CLASS_NAME, methodName, buffer.toString());
				}
				
				// The lookup goes through the cache. An artifact deleted since the listing was
				// read comes back as null, and that null is still added to the result.
				EObject emf = getArtifact(insideList.get(2), insideList.get(0), insideList.get(1));
				
				returnList.add(emf);
			}
			
			if (logger.isLoggable(Level.FINER))
				logger.exiting(CLASS_NAME, methodName, list);
			else
				logger.exiting(CLASS_NAME, methodName);
			
			return returnList;
			
		}catch(ArtifactNotFoundException anfe){
			logger.logp(Level.FINER, CLASS_NAME, methodName, "No items found in repository.");
			logger.exiting(CLASS_NAME, methodName);
			return returnList;
		}
	}

	/**
	 * This returns back a List of EMF Objects for a target component. (runs in a separate unit of work)
	 * 
	 * @param tnsOfComponent
	 *            target namespace of target component
	 * @param nameOfComponent
	 *            name of target component
	 * @param artifactType
	 *            type of the artifacts
	 * @return A List of EMF Objects for a target component.
	 */
	public List<EObject> getArtifactsForComponentInSeparateTransaction(String tnsOfComponent,
			String nameOfComponent, String artifactType){
		final String methodName = "getArtifactsForComponentInSeparateTransaction";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { tnsOfComponent, nameOfComponent, artifactType };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		List<EObject> returnList = null;
		
		GetArtifactsForComponentAction action = new GetArtifactsForComponentAction(this, tnsOfComponent, nameOfComponent, artifactType);
		
		try{
			// The component lookup, empty-list behaviour included, runs in a new global
			// transaction.
			returnList = action.performAction();
		}catch(UOWActionException uowae){
			FFDCFilter.processException(
					uowae, 
					"com.ibm.wbiservers.customization.repository.ArtifactRepository.getArtifactsForComponentInSeparateTransaction",
					"603");
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", uowae);
			throw new RepositoryRuntimeException(uowae);
		}catch(UOWException uowe){
			FFDCFilter.processException(
					uowe, 
					"com.ibm.wbiservers.customization.repository.ArtifactRepository.getArtifactsForComponentInSeparateTransaction",
					"610");
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", uowe);
			throw new RepositoryRuntimeException(uowe);
		}
		

		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASS_NAME, methodName, returnList);
		else
			logger.exiting(CLASS_NAME, methodName);
		return returnList;
	}
	
	/**
	 * This returns back a List of RawArtifact Objects for a target component.
	 * 
	 * @param tnsOfComponent
	 *            target namespace of target component
	 * @param nameOfComponent
	 *            name of target component
	 * @param artifactType
	 *            type of the artifacts
	 * @return A List of RawArtifact Objects for a target component.
	 */
	public List<RawArtifact> getRawArtifactsForComponent(String tnsOfComponent,
			String nameOfComponent, String artifactType) {
		// The result is a list of paired entries, each artifact followed by its runtime data.
		final String methodName = "getRawArtifactsForComponent";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { tnsOfComponent, nameOfComponent, artifactType };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		
		List<ArtifactBytes> artifactBytesList = repDB.getArtifactBytesForComponent( tnsOfComponent, nameOfComponent,
				artifactType);
		
		// Each row adds two entries: the artifact text and then its runtime data. The result
		// therefore has twice as many entries as rows.
		List<RawArtifact> returnList = new Vector<RawArtifact>(artifactBytesList.size());
		Iterator<ArtifactBytes> iter = artifactBytesList.iterator();
		try{
			while(iter.hasNext()){
				ArtifactBytes artifactBytes = iter.next();
				
				// The text is decoded with the encoding stored for that row. An encoding name the
				// JVM does not support ends the whole call with RepositoryRuntimeException.
				String artifactContents = new String(artifactBytes.getBytes(), artifactBytes.getCharEncoding());
				RawArtifact rawArtifact = new RawArtifact(artifactBytes.getFileName(), artifactContents);
				
				//add artifact contents
				returnList.add(rawArtifact);
				
				//create runtime data for the artifact
				RuntimedataFactory runtimeFactory = RuntimedataFactory.eINSTANCE;
			    RuntimeData runtimeData = runtimeFactory.createRuntimeData();
				// The stored timestamp becomes the last modification date, which callers send back
				// when storing.
				Date lastModDate = new Date(artifactBytes.getTimestamp());
				runtimeData.setLastModificationDate(lastModDate);
				runtimeData.setComponentTNS(artifactBytes.getComponentTns());
				runtimeData.setComponentName(artifactBytes.getComponentName());
				runtimeData.setFileName(artifactBytes.getFileName());
				runtimeData.setClassName(artifactBytes.getBackingClassName());
				runtimeData.setApplicationName(artifactBytes.getApplicationName());				
				runtimeData.setArtifactTNS(artifactBytes.getTargetNameSpace());
				runtimeData.setArtifactName(artifactBytes.getName());
				runtimeData.setScaModuleName(artifactBytes.getScaModuleName());
				runtimeData.setScaComponentName(artifactBytes.getScaComponentName());

				//add runtimeData contents
				RawArtifact rtdataArtifact = new RawArtifact(artifactBytes.getFileName() + ".runtimedata", saveRuntimedata( runtimeData));
				returnList.add(rtdataArtifact);
			}
		}catch(UnsupportedEncodingException uee){
			FFDCFilter.processException(
					uee,
					"com.ibm.wbiservers.customization.repository.ArtifactRepository.getRawArtifactsForComponent",
					"696", 
					this);
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", uee);
			throw new RepositoryRuntimeException(uee);
		}
		
		logger.exiting(CLASS_NAME, methodName);
		return returnList;		
	}	
	
	/**
	 * This returns back a List of EMF Objects for BRGs that match the given
	 * property query.
	 * 
	 * @param sqlString
	 *            property query to search on
	 * @param numberToSkip
	 *            number of objects to skip
	 * @param maxToReturn
	 *            number of objects allowed in list
	 * @return A List of EMF Objects for BRGs that match the property query.
	 */
	public List<EObject> getBRGsByPropertyQuery(String sqlString, int numberToSkip, int maxToReturn) {
		// This uses the same conversion as getByArtifactType, restricted to business rule groups.
		final String methodName = "getBRGsByPropertyQuery";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { sqlString, new Integer(numberToSkip), new Integer(maxToReturn) };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		// A one-element type list for the query.
		List<String> artifactTypes = new ArrayList<String>(1);
		// The query is always limited to the "BRG" artifact type.
		artifactTypes.add( "BRG" );
		List<ArtifactBytes> artifactBytesList = repDB.getArtifactBytesByPropertyQuery( sqlString, artifactTypes, numberToSkip, maxToReturn );
		
		List<EObject> returnList = new ArrayList<EObject>(artifactBytesList.size());
		Iterator<ArtifactBytes> iter = artifactBytesList.iterator();
		while(iter.hasNext()){
			ArtifactBytes artifactBytes = iter.next();
			EObject emf = null;
			try{
				emf = artifactBytes.getEmf();
				emf = unwrapDocRootIfNeeded(emf);
				Utils.fillInRuntimeData(emf, artifactBytes);
			}catch(UnsupportedArtifactVersionException uave){
				emf = Utils.createShellEMFObject(artifactBytes, repDB);				
			}
			// Unsupported versions become shells here too, so every matching row yields an entry.
			returnList.add(emf);
		}
		
		logger.exiting(CLASS_NAME, methodName);
		return returnList;
	}
	
	/**
	 * This will return back a list of the IDs of the BRGs that match the given
	 * property query.
	 * 
	 * @param sqlString
	 *            property query to search on
	 * @param numberToSkip
	 *            number of IDs to skip
	 * @param maxToReturn
	 *            number of IDs allowed in list
	 * @return list of IDs of the matching BRGs
	 */
	public List getBRGArtifactIDsByPropertyQuery(String sqlString, int numberToSkip, int maxToReturn){
		// Only identifiers are returned, so no model objects are loaded.
		final String methodName = "getBRGsByPropertyQuery";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { sqlString, new Integer(numberToSkip), new Integer(maxToReturn) };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		List<String> artifactTypes = new ArrayList<String>(1);
		// The query is restricted to "BRG" in the same way as getBRGsByPropertyQuery.
		artifactTypes.add( "BRG" );		
		List returnList = repDB.getArtifactIDsByPropertyQuery(sqlString, artifactTypes, numberToSkip, maxToReturn);
		
		logger.exiting(CLASS_NAME, methodName);
		return returnList;
	}	
	
	/**
	 * This is used to get the application timestamp, which is the timestamp for
	 * the last installed version of that application.
	 * 
	 * @param appName
	 * @return the timestamp for the given application, or null if that
	 *         application has no timestamp in the repository.
	 */
	public Date getAppTimestamp(String appName) {
		final String methodName = "getAppTimestamp";
		logger.entering(CLASS_NAME, methodName, appName);
		// A null result means the application has no recorded timestamp.
		Date result = repDB.getAppTimestamp(appName);
		logger.exiting(CLASS_NAME, methodName, result);		
		return result;
	}

	/**
	 * This is used to store the application timestamp, which is the timestamp
	 * for the last installed version of that application.
	 * 
	 * @param appName
	 * @param timestamp
	 */
	public void storeAppTimestamp(String appName, Date timestamp) {
		final String methodName = "storeAppTimestamp";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { appName, timestamp };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		// The timestamp is written through repDB, so it is part of any transaction opened with
		// begin.
		repDB.storeAppTimestamp(appName, timestamp);
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Check if a given artifact already exists in the repository.
	 * 
	 * @param type
	 * @param tns
	 * @param name
	 * @return true if the artifact exists, false otherwise.
	 */
	public boolean artifactExists(String type, String tns, String name) {
		final String methodName = "artifactExists";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { type, tns, name };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		// The check goes straight to the database. The cache is not consulted.
		boolean result = repDB.artifactExists(type, tns, name); 
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}

	/**
	 * Check if a given artifact already exists in the repository.
	 * 
	 * @param artifact object for which we want to know if it already exists in the repository.
	 * @return true if the artifact exists, false otherwise.
	 */
	public boolean artifactExists(EObject artifact) {
		final String methodName = "artifactExists(EObject)";
		// The identifier comes from the same mapping used by store, so both agree on what counts
		// as the same artifact.
		if (logger.isLoggable(Level.FINER)) 
			logger.entering(CLASS_NAME, methodName);
		ArtifactInfo artifactInfo = determineArtifactInfo(artifact);
		boolean result = repDB.artifactExists(artifactInfo.type, artifactInfo.targetNameSpace, artifactInfo.name);
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}
	
	/**
	 * Check if a given file name already exists in the repository for the specified component.
	 * 
	 * @param componentTNS TNS of the component to look in.
	 * @param componentName Name of the component to look in.
	 * @param fileName file name to check for in a directory of files associated with the component.
	 * @return true if the file name exists, false otherwise.
	 */
	public boolean fileNameExists(String componentTNS, String componentName, String fileName) {
		final String methodName = "fileNameExists";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { componentTNS, componentName, fileName };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		// The file name is checked only within the given component.
		boolean result = repDB.fileNameExists(componentTNS, componentName, fileName); 
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}

	/**
	 * Store an EMF object in the repository.
	 * 
	 * @param artifactEmf
	 *            Emf object to store in the db.
	 * @return the new timestamp of the stored artifact.
	 * @throws ChangeConflictException
	 *             when we try to store a new artifact and one with the same
	 *             identifier already exists, or if we try to update an existing
	 *             artifact, but the timestamp has changed from our original read
	 *             of the artifact.
	 */
	public long storeArtifact(EObject artifactEmf) throws ChangeConflictException {
		// The insert-or-update decision depends on the type, namespace and name worked out by
		// determineArtifactInfo. Unrecognized classes are rejected there with
		// RepositoryRuntimeException before the database is touched.
		final String methodName = "storeArtifact";
		logger.entering(CLASS_NAME, methodName);
		
		if (artifactEmf == null) throw new IllegalArgumentException("Parameter artifactEmf cannot be null.");
		/************************************************************************
		 * First thing we need to do is determine the artifact's type, target
		 * namespace, name and runtime data.
		 ************************************************************************/
		ArtifactInfo artifactInfo = determineArtifactInfo( artifactEmf );
		
		/************************************************************************
		 * Need to wrap the artifact (rule set or table) in a document root.
		 ************************************************************************/
		EObject eObjToUse = wrapArtifactIfNeeded(artifactEmf);
		
		long newTimestamp = 0;;
		
		/************************************************************************
		 * We first check to see if the artifact already exists (based on artifact
		 * type, TNS, and NAME).  If it does, it is updated; otherwise a new one
		 * is stored.
		 ************************************************************************/
		try{
			// The existing row is read for update so that it can be changed in place.
			ArtifactBytes artifactBytes = repDB.getArtifactBytesForUpdate( artifactInfo.type, artifactInfo.targetNameSpace, artifactInfo.name);
			artifactBytes.setFieldsFromArtifactInfo( artifactInfo );
			/************************************************************************
			 * Set the emf object we just created in the artifact bytes.
			 ************************************************************************/			
			artifactBytes.setBytesFromEmf( eObjToUse );
			/************************************************************************
			 * Set the timestamp to the last modification date from the artifact's
			 * runtime data, or 0 if there is none.
			 ************************************************************************/
			if (artifactInfo.lastUpdateTimestamp != null)
				artifactBytes.setTimestamp(artifactInfo.lastUpdateTimestamp.getTime());
			else
				artifactBytes.setTimestamp(0);
			/************************************************************************
			 * Note the update call in this case will check for a conflict.
			 ************************************************************************/
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact already exists - update it.");
			// false means the timestamp check is applied, so a concurrent change is reported as
			// ChangeConflictException rather than overwritten.
			newTimestamp = repDB.updateArtifactBytes( artifactBytes, false);			
		}catch(ArtifactNotFoundException anfe){
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact does not exist - add new artifact.");
			// The new row takes its identifiers from the artifact itself.
			ArtifactBytes artifactBytes = new ArtifactBytes(artifactInfo.type, artifactInfo.targetNameSpace, artifactInfo.name);
			artifactBytes.setFieldsFromArtifactInfo( artifactInfo );
			/************************************************************************
			 * Set the emf object we just created in the artifact bytes
			 ************************************************************************/			
			artifactBytes.setBytesFromEmf( eObjToUse );
			/************************************************************************
			 * Set the timestamp to 0, which will tell the database access code that
			 * this is a new object we are adding, so if one already exists with the
			 * same ID's, it should fail.
			 ************************************************************************/
			artifactBytes.setTimestamp(0);
			/************************************************************************
			 * Store the new object if possible.
			 ************************************************************************/
			try{
				// If another writer inserted the same identifier after the lookup above, the
				// insert fails. That failure is reported to the caller as a change conflict.
				newTimestamp = repDB.storeArtifactBytes(artifactBytes);
			}catch(ArtifactAlreadyExistsException aaee){
				// Reaching this point means the lookup saw no row but the insert found one. The
				// two reads disagree, so the conflict is reported as a change since the last
				// retrieval.
				throw new ChangeConflictException("The artifact with target name space " + artifactInfo.targetNameSpace + " and name " + artifactInfo.name + " has been changed since it was last retrieved.");
			}			
		}
		
		logger.exiting(CLASS_NAME, methodName, new Long(newTimestamp));
		return newTimestamp;
	}
	
	/**
	 * Store an EMF object in the repository, overwriting the existing contents
	 * without checking for a change conflict.
	 * 
	 * @param artifactEmf
	 *            Emf object to store in the db.
	 */
	public void storeArtifactForce(EObject artifactEmf) {
		// This is a forced store. It overwrites whatever is stored without comparing timestamps.
		final String methodName = "storeArtifactForce(EObject artifactEmf, boolean)";
		logger.entering(CLASS_NAME, methodName);
		
		if (artifactEmf == null) throw new IllegalArgumentException("Parameter artifactEmf cannot be null.");
		
		ArtifactInfo artifactInfo = determineArtifactInfo( artifactEmf );
		
		EObject eObjToUse = wrapArtifactIfNeeded(artifactEmf);
					
		// The update below is forced, so only the not-found path and the retry can end up in the
		// conflict handler at the bottom.
		try{
			// The existing row is read for update before being overwritten with force.
			ArtifactBytes artifactBytes = repDB.getArtifactBytesForUpdate( artifactInfo.type, artifactInfo.targetNameSpace, artifactInfo.name);
			artifactBytes.setFieldsFromArtifactInfo( artifactInfo );
			/************************************************************************
			 * Set the emf object we just created in the artifact bytes
			 ************************************************************************/			
			artifactBytes.setBytesFromEmf( eObjToUse );
			/************************************************************************
			 * Set the timestamp to the last modification date from the artifact's
			 * runtime data, or 0 if there is none.
			 ************************************************************************/
			if (artifactInfo.lastUpdateTimestamp != null)
				artifactBytes.setTimestamp(artifactInfo.lastUpdateTimestamp.getTime());
			else
				artifactBytes.setTimestamp(0);
			/************************************************************************
			 * Note the update call in this case will NOT check for a conflict, because
			 * the force flag is set.
			 ************************************************************************/			
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact already exists - update it.");
			// true turns off the conflict check on this update.
			repDB.updateArtifactBytes( artifactBytes, true);			
		}catch(ArtifactNotFoundException anfe){ 
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact does not exist - add new artifact.");
			// This builds the new row for the insert attempt.
			ArtifactBytes artifactBytes = new ArtifactBytes(artifactInfo.type, artifactInfo.targetNameSpace, artifactInfo.name);
			artifactBytes.setFieldsFromArtifactInfo( artifactInfo );
			/************************************************************************
			 * Set the emf object we just created in the artifact bytes
			 ************************************************************************/			
			artifactBytes.setBytesFromEmf( eObjToUse );
			/************************************************************************
			 * Set the timestamp to 0, which will tell the database access code that
			 * this is a new object we are adding, so if one already exists with the
			 * same ID's, it should fail.
			 ************************************************************************/
			artifactBytes.setTimestamp(0);
			// If the insert fails because the row appeared in the meantime, the row is read again
			// and overwritten with force. Any failure on that second attempt becomes a
			// RepositoryRuntimeException, so this method never throws a checked exception.
			try{
				repDB.storeArtifactBytes(artifactBytes);
			}catch(ArtifactAlreadyExistsException aaee){
				try{
					logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact exists now - try to update.");
					// The row is read again because it was inserted concurrently.
					artifactBytes = repDB.getArtifactBytesForUpdate( artifactInfo.type, artifactInfo.targetNameSpace, artifactInfo.name);
					artifactBytes.setFieldsFromArtifactInfo( artifactInfo );
					/************************************************************************
					 * Set the emf object we just created in the artifact bytes
					 ************************************************************************/			
					artifactBytes.setBytesFromEmf( eObjToUse );
					/************************************************************************
					 * Note the update call in this case will NOT check for a conflict, because
					 * the force flag is set.
					 ************************************************************************/			
					repDB.updateArtifactBytes( artifactBytes, true);	
				}catch(ArtifactNotFoundException anfe2){
					FFDCFilter.processException(anfe2, "com.ibm.wbiservers.customization.repository.ArtifactRepository.storeArtifactForce", "1065", this);					
					logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", anfe2);
					throw new RepositoryRuntimeException(anfe2);
				}catch(ChangeConflictException cce){
					FFDCFilter.processException(cce, "com.ibm.wbiservers.customization.repository.ArtifactRepository.storeArtifactForce", "1079", this);
					logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", cce);
					throw new RepositoryRuntimeException(cce);
				}
			}
		}catch(ChangeConflictException cce1){
			FFDCFilter.processException(cce1, "com.ibm.wbiservers.customization.repository.ArtifactRepository.storeArtifactForce", "1095", this);
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", cce1);
			throw new RepositoryRuntimeException(cce1);
		}

		logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * Delete an artifact from the repository.  Note that we only store
	 * one version of an artifact, so we only need to remove the one row if it exists.
	 * 
	 * @param type
	 *            artifact type of the artifact to delete.
	 * @param tns
	 *            target namespace for the artifact to delete.
	 * @param name
	 *            name of the artifact to delete.
	 */
	public void deleteArtifact(String type, String tns, String name) {
		// The delete is forced and does not fail when the row is absent.
		final String methodName = "deleteArtifact";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { type, tns, name };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		
		/************************************************************************
		 * We want to force the delete if the artifact currently exists.  To do
		 * that, we will use the method which does not take timestamps into account
		 * when deleting (i.e., deleteArtifactBytes(artifactBytesToDelete, true)).
		 ************************************************************************/
		ArtifactBytes artifactBytes = new ArtifactBytes(type, tns, name);
		// The forced delete matches on identifiers, so no content bytes are needed.
		artifactBytes.setBytes(null);
		artifactBytes.setTimestamp(0);
		try{
			repDB.deleteArtifactBytes(artifactBytes, true);
		}catch(ChangeConflictException cce){
			FFDCFilter.processException(cce, "com.ibm.wbiservers.customization.repository.ArtifactRepository.deleteArtifact", "1141", this);
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", cce);
			throw new RepositoryRuntimeException(cce);
		}catch(ArtifactNotFoundException anfe){
		}
		
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Deletes all of the artifacts for an application.
	 * 
	 * @param appName
	 */
	public void deleteArtifactsByAppName(String appName) {
		final String methodName = "deleteArtifactsByAppName";
		if (logger.isLoggable(Level.FINER)) {
			Object[] vars = { appName };
			logger.entering(CLASS_NAME, methodName, vars);
		}
		// This removes every row recorded for that application name in a single database call.
		repDB.deleteArtifactBytesByAppName(appName);
		logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * Deletes all of the artifacts in the database.
	 */
	public void deleteAllArtifacts() {
		final String methodName = "deleteAllArtifacts";
		logger.entering(CLASS_NAME, methodName);
		// Cached copies stay in memory. They are dropped on their next lookup, when their rows are
		// no longer found.
		repDB.deleteAllArtifactBytes();
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * The identifier and runtime fields are taken from the concrete model class. The six supported
	 * classes are tested one by one, in a fixed order.
	 */
	private ArtifactInfo determineArtifactInfo( EObject artifactEmf ){
		final String methodName = "determineArtifactInfo";
		logger.entering(CLASS_NAME, methodName);
		
		/************************************************************************
		 * This method will get the artifact info for the emf object - it is used
		 * in a number of places to ensure consistency, and to hide some of the
		 * complexities when there is an internal class (as opposed to the generic
		 * table and rule set).
		 ************************************************************************/
		ArtifactInfo artifactInfo = new ArtifactInfo();
		// When the artifact has no runtime data, everything except type, namespace and name stays
		// unset. The timestamp then stays null, and the store paths use 0 for it.
		RuntimeData runtimeData = null;
		
		// Each branch matches a single model class. The type strings set here are the keys under
		// which the rows are stored and looked up, so changing one would separate existing rows
		// from their artifacts.
		if(artifactEmf instanceof com.ibm.wbiservers.selector.model.sel.SelectorComponentDef){
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact is of type SelectorComponentDef");
			SelectorComponentDef compDef = (SelectorComponentDef)artifactEmf;
			artifactInfo.type = "SEL";
			artifactInfo.targetNameSpace = compDef.getTargetNameSpace();
			artifactInfo.name = compDef.getName();			
			runtimeData = (RuntimeData)compDef.getRuntimeData();
		}else if(artifactEmf instanceof com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable){
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact is of type SelectorSelectionTable");
			SelectorSelectionTable selTable = (SelectorSelectionTable)artifactEmf;
			artifactInfo.type = "SELT";
			artifactInfo.targetNameSpace = selTable.getTargetNameSpace();
			artifactInfo.name = selTable.getName();
			runtimeData = (RuntimeData)selTable.getRuntimeData();
		}else if(artifactEmf instanceof com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup){
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact is of type BusinessRuleGroup");
			BusinessRuleGroup brg = (BusinessRuleGroup)artifactEmf;
			artifactInfo.type = "BRG";
			artifactInfo.targetNameSpace = brg.getTargetNameSpace();
			artifactInfo.name = brg.getName();			
			runtimeData = (RuntimeData)brg.getRuntimeData();
		}else if(artifactEmf instanceof com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable){
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact is of type BusinessRuleGroupTable");
			BusinessRuleGroupTable brgt = (BusinessRuleGroupTable)artifactEmf;
			artifactInfo.type = "BRGT";
			artifactInfo.targetNameSpace = brgt.getTargetNameSpace();
			artifactInfo.name = brgt.getName();			
			runtimeData = (RuntimeData)brgt.getRuntimeData();
		}else if(artifactEmf instanceof com.ibm.wbit.br.core.model.RuleSet){
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact is of type RuleSet");
			RuleSet ruleSet = (RuleSet)artifactEmf;
			artifactInfo.type = "RULESET";
			artifactInfo.targetNameSpace = ruleSet.getTargetNamespace();
			runtimeData = (RuntimeData)ruleSet.getRuntimeData();
			artifactInfo.name = ruleSet.getName();
		}else if(artifactEmf instanceof com.ibm.wbit.br.core.model.Table){
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact is of type Table");
			Table table = (Table)artifactEmf;
			artifactInfo.type = "DTABLE";
			artifactInfo.targetNameSpace = table.getTargetNamespace();
			artifactInfo.name = table.getName();
			runtimeData = (RuntimeData)table.getRuntimeData();
		}else{
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact class not recognized: {0}", artifactEmf.getClass().getName());
			// Classes outside the six known model types cannot be stored or checked for existence.
			throw new RepositoryRuntimeException("Unrecognized artifact class: " + artifactEmf.getClass().getName());
		}
		// These fields are copied onto the stored row by setFieldsFromArtifactInfo.
		if (runtimeData != null){
			artifactInfo.lastUpdateTimestamp = runtimeData.getLastModificationDate();
			artifactInfo.componentTns = runtimeData.getComponentTNS();
			artifactInfo.componentName = runtimeData.getComponentName();	
			artifactInfo.fileName = runtimeData.getFileName();
			artifactInfo.backingClassName = runtimeData.getClassName();
			artifactInfo.applicationName = runtimeData.getApplicationName();
			artifactInfo.scaModuleName = runtimeData.getScaModuleName();
			artifactInfo.scaComponentName = runtimeData.getScaComponentName();
		}	
		logger.exiting(CLASS_NAME, methodName, artifactInfo);
		return artifactInfo;
	}
	
	/**
	 * Wrapping is needed only for the two core model types.
	 */
	private EObject wrapArtifactIfNeeded(EObject artifact){
		final String methodName = "wrapArtifactIfNeeded";
		logger.entering(CLASS_NAME, methodName);
		
		// Unwrapped artifacts are returned as passed in.
		EObject eObjToReturn = artifact;
		
		// Only RuleSet and Table are wrapped. All other artifact classes are stored as they are.
		if (artifact instanceof com.ibm.wbit.br.core.model.RuleSet){
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Wrapping the RuleSet object in a DocumentRoot.");
			RuleSet rs = (RuleSet)artifact;
			ModelFactory factory = ModelFactory.eINSTANCE;
			DocumentRoot docRoot = factory.createDocumentRoot();
			// The DocumentRoot is a new object on every store. The caller's RuleSet or Table is
			// placed inside it.
			docRoot.setRuleSet(rs);
			eObjToReturn = docRoot;
		}else if (artifact instanceof com.ibm.wbit.br.core.model.Table){
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Wrapping the Table object in a DocumentRoot.");
			Table table = (Table)artifact;
			ModelFactory factory = ModelFactory.eINSTANCE;
			DocumentRoot docRoot = factory.createDocumentRoot();
			docRoot.setTable(table);
			eObjToReturn = docRoot;
		}
		
		logger.exiting(CLASS_NAME, methodName);
		return eObjToReturn;
	}

	/**
	 * Returns the rule logic of a DocumentRoot, or the artifact itself otherwise.
	 * @param artifact
	 * @return the unwrapped artifact
	 */
	public static EObject unwrapDocRootIfNeeded(EObject artifact) {
		// This reverses wrapArtifactIfNeeded for objects read from storage.
		final String methodName = "unwrapDocRootIfNeeded";
		logger.entering(CLASS_NAME, methodName);
		
		// Non-DocumentRoot artifacts are returned as passed in.
		EObject eObjToReturn = artifact;
		
		// The DocumentRoot is replaced by its rule logic. Any other object, including null, is
		// returned unchanged.
		if (artifact instanceof com.ibm.wbit.br.core.model.DocumentRoot){
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Unwrapping the DocumentRoot object.");
			DocumentRoot docRoot = (DocumentRoot)artifact;
			eObjToReturn = docRoot.getRuleLogic();
		}
		
		logger.exiting(CLASS_NAME, methodName);
		return eObjToReturn;
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbiservers.common.repository.IRepository#createNew()
	 */
	public IRepository createNew() {
		// A new repository has its own RepositoryDB but shares the static cache with all other
		// instances.
		return new ArtifactRepository();
	}

	/**
	 * This returns back an EMF Object (actually loads from bytes stores in DB
	 * for given artifact) without consulting the customizationCache
	 * 
	 * @param type
	 *            artifact type
	 * @param tns
	 *            the artifact's target namespace
	 * @param name
	 *            the artifact name
	 * @return An EMF Object for a given artifact if found, null otherwise.
	 */
	protected EObject getEMFArtifact(String type, String tns, String name) {
		// This bypasses the cache entirely. getArtifact decides afterwards whether to cache the
		// result.
		final String methodName = "getEMFArtifact";
		logger.entering(CLASS_NAME, methodName);
		ArtifactBytes artifactBytes = null;
		EObject emf = null;
		try{
			// A missing row means null, and the cache is not touched here.
			artifactBytes = repDB.getArtifactBytes(type, tns, name);
		}catch(ArtifactNotFoundException anfe){
			logger.exiting(CLASS_NAME, methodName);
			return null;
		}
		// An artifact whose stored version cannot be read yields a shell object built from the row
		// instead of an exception. getArtifact recognizes such shells and does not cache them.
		try{
			emf = artifactBytes.getEmf();
			emf = unwrapDocRootIfNeeded(emf);
			Utils.fillInRuntimeData(emf, artifactBytes);
		}catch(UnsupportedArtifactVersionException uave){
			emf = Utils.createShellEMFObject(artifactBytes, repDB);
		}
		logger.exiting(CLASS_NAME, methodName);
		return emf;
	}

	/**
	 * This method dumps the customizationCache list to the log at the FINER level.  This
	 * is only used for debug.
	 */
	private synchronized static void dumpCache() {
		// This is called only when FINER logging is enabled.
		final String methodName = "dumpCache";
		logger.entering(CLASS_NAME, methodName);
		logger.logp(Level.FINER, CLASS_NAME, methodName, "Dump Cache");
		// Each key is logged with its recorded timestamp, in order from most to least recently
		// used.
		for (int i = 0; i < cacheListKeys.size(); i++){
			logger.logp(Level.FINER, CLASS_NAME, methodName, "cacheListKeys: " + cacheListKeys.get(i) +
					"  cacheListTimeStamps: " + cacheListTimeStamps.get(cacheListKeys.get(i)));
		}
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * This method handles adding objects to the customizationCache efficently.
	 * @param emf
	 * @param date
	 * @param key
	 */
	private synchronized static void updateCache(EObject emf, Long date, String key){
		// The class lock serializes all cache changes with lookups and removals.
		final String methodName = "updateCache";
		logger.entering(CLASS_NAME, methodName);
		if (logger.isLoggable(Level.FINER)) {
			dumpCache();
		}
		
		// There are three cases: a key not yet cached is added at the front, a cached key gets its
		// object and timestamp replaced and moves to the front, and a null emf for a cached key
		// only moves that key to the front. The three structures must always change together so
		// that every key in cacheListKeys also has an entry in both hashtables.
		if ((emf != null) && (customizationCache.get(key) == null)){
			//new artifact
			
			/****
			 * If CacheSize is reached, what we want to remove is the
			 * Least Recently Used item, which is the LAST item in the
			 * cacheListKeys list...  ie. position 9999, the size of the list
			 * ****/
			if(cacheListKeys.size() > cacheSize - 1){
				/************************************************************************
				 * There is a potential for a threading error where a modification on
				 * the cacheListKeys list could happen in between the check above and
				 * the following remove code.  Therefore, we need to put the following
				 * code in a synchronize block against the object.
				 ************************************************************************/
				try {
					// The method already holds the class lock. The extra lock on cacheListKeys is
					// the same monitor the synchronized list uses, so the get, the two removes and
					// the list remove form one step with respect to any other code using that
					// list.
					synchronized(cacheListKeys) {
					    // cacheSize-1 is the last index of a full list, which holds the least
					    // recently used key.
					    String removedKey = cacheListKeys.get(cacheSize-1);
						customizationCache.remove(removedKey);
						cacheListTimeStamps.remove(removedKey);
						cacheListKeys.remove(cacheSize-1);
					}
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, CLASS_NAME, methodName, "Least Recently Used item removed from customizationCache.");
					}
				}catch(ArrayIndexOutOfBoundsException ex){
					FFDCFilter.processException(ex, "com.ibm.wbiservers.customization.repository.ArtifactRepository.updateCache", "1438");
					logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", ex);
					//something is wrong - clear the customizationCache
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, CLASS_NAME, methodName, "Clearing Cache");
						dumpCache();
					}
					synchronized(cacheListKeys){
						customizationCache.clear();
						cacheListTimeStamps.clear();
						cacheListKeys.clear();			
					}
					logger.exiting(CLASS_NAME, methodName);
					return;
				}

			}
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact added to the customizationCache.");
			}			
			/************************************************************************
			 * There is a potential for a threading error where ONLY a single item
			 * is present in the cacheListKeys list (because other items could be
			 * being removed as it is LRU).  Therefore, we need to put the following
			 * code in a synchronize block against the object.
			 ************************************************************************/
			synchronized(cacheListKeys) {
				// The key goes in at index 0, which keeps the list ordered from most to least
				// recently used. The eviction above relies on that order.
				customizationCache.put(key, emf);
				cacheListKeys.add(0, key);
				// The timestamp stored here is the one the next lookup compares against the
				// database.
				cacheListTimeStamps.put(key, date);							
			}
		}else if ((emf != null) && (customizationCache.get(key) != null)){ 
			//cached copy out of date, replace with new copy
			
			/************************************************************************
			 * There is a potential for a cache doesn't get updated correctly if the
			 * same client is doing updates on two threads.  Therefore, we need to put
			 * the following code in a synchronize block against the object.
			 ************************************************************************/
			synchronized(cacheListKeys) {
				customizationCache.remove(key);
				cacheListTimeStamps.remove(key);
				customizationCache.put(key, emf);
				// The key is taken out at its current position and put back at index 0, so it
				// keeps a single list entry while becoming the most recently used.
				cacheListKeys.add(0, cacheListKeys.remove(cacheListKeys.indexOf(key)));
				// The timestamp is replaced together with the object, so the next lookup validates
				// the new copy.
				cacheListTimeStamps.put(key, date);					
			}
		}else if ((emf == null) && (customizationCache.get(key) != null)){ 
			//artifact change in flight - keep the cached version,
			//but reorder the LRU items
			synchronized(cacheListKeys) {
				// The cached object and its timestamp stay as they are, and only the recency order
				// changes.
				cacheListKeys.add(0, cacheListKeys.remove(cacheListKeys.indexOf(key)));	
			}
			// The cached object is left untouched, and only its position in the recency order has
			// moved.
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact change inflight - current cache version reordered.");
			}
		}
		if (logger.isLoggable(Level.FINER)) {
			dumpCache();
		}
		
		logger.exiting(CLASS_NAME, methodName);
		return;
	}

	/**
	 * This method handles getting objects from the customization cache.
	 * @param date
	 * @param key
	 * @return the cached object, or null if it is missing or out of date
	 */
	private synchronized static EObject getEMFArtifactFromCache(Long date,
			String key) {
		// Callers must pass the timestamp just read from the database.
		final String methodName = "getEMFArtifactFromCache";
		logger.entering(CLASS_NAME, methodName);
		EObject emf;
		// Reading the object and its timestamp under the class lock keeps them from coming from
		// two different updates.
		emf = customizationCache.get(key);
		
		Object cachedDate = cacheListTimeStamps.get(key);
		// A cached copy is returned only if its stored timestamp equals the one just read from the
		// database. Any difference, older or newer, forces a reload. If no timestamp is recorded
		// for the key, the cache entry itself is returned, which is null when the key was never
		// cached.
		if ((cachedDate != null) && (((Long)cachedDate).compareTo(date) != 0)){ 
			//Object in customizationCache is out of date - redo DB fetch
			if (logger.isLoggable(Level.FINER))
				logger.logp(
								Level.FINER,
								CLASS_NAME,
								methodName,
								"Object in customizationCache is out of date");
			logger.exiting(CLASS_NAME, methodName);				
			return null;
		}
		
		logger.exiting(CLASS_NAME, methodName);				
		return emf;
	}

	/**
	 * This method removes artifact references from the customization cache and all related lists.
	 * @param key
	 */
	private synchronized static void removeCacheKey(String key) {
		final String methodName = "removeCacheKey";
		logger.entering(CLASS_NAME, methodName);
		
		customizationCache.remove(key);
		int index = cacheListKeys.indexOf(key);
		// The key's list position is looked up first so that exactly one occurrence is removed.
		cacheListKeys.remove(index);
		cacheListTimeStamps.remove(key);
		
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * The runtime data is serialized to an XML string in utf-8.
	 */
	private String saveRuntimedata(RuntimeData rtdataEMF) {
		final String methodName = "saveRuntimedata";
		
		logger.entering(CLASS_NAME, methodName);
		
		// The URI only names the in-memory resource used for serializing, and the content comes
		// from the runtime data object.
		Resource xmlResource = (new RuntimedataResourceFactoryImpl()).createResource(URI
		        .createURI("sometargetnamespace" + rtdataEMF.getFileName()));
		
		// Adding the runtime data object to this resource's contents is what makes the save below
		// write it out.
		xmlResource.getContents().add(rtdataEMF);
		
		((XMLResource)xmlResource).setEncoding("utf-8");
		
		// The serialized runtime data is returned as text rather than bytes, to match
		// RawArtifact's string contents.
		String artifactContents = null;
		
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try{
			// Save in privileged mode.
			try{
				// The save runs through the privileged helper. Its failure is rethrown as
				// RepositoryRuntimeException.
				CustomizationHelper.privilegedResourceSave(xmlResource, stream, null);
			}catch(PrivilegedActionException pae){
				FFDCFilter.processException(pae, "com.ibm.wbiservers.customization.repository.impl.ArtifactBytes.saveRuntimedata", "1564", this);
				logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", pae);
				throw new RepositoryRuntimeException( pae );
			}
			
			byte[] bytes = stream.toByteArray();
			// The encoding set above, utf-8, is read back and used to decode the saved bytes, so
			// encoding and decoding always match.
			String charEncoding = ((XMLResource)xmlResource).getEncoding();
			artifactContents = new String( bytes, charEncoding); 
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Artifact contents: {0}", artifactContents);
			return artifactContents;
		}catch(IOException ioe){
			FFDCFilter.processException(ioe, "com.ibm.wbiservers.customization.repository.impl.ArtifactBytes.saveRuntimedata", "1579", this);
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", ioe);
			throw new RepositoryRuntimeException(ioe);
		}
	}
	
	/**
	 * The unit-of-work manager is looked up on every call instead of being held in a field.
	 */
	protected static UOWManager getUOWManager(){
		// The factory supplies the server's unit-of-work manager used by every
		// separate-transaction action.
		return UOWManagerFactory.getUOWManager();
	}	
	
	/**
	 * Static nested actions receive the repository explicitly instead of capturing it.
	 */
	private static class GetArtifactAction implements UOWAction{
		private String artifactType = null;
		private String artifactTNS = null;
		private String artifactName = null;
		private IRepository rep = null;
		private EObject returnedArtifact = null;
		
		/**
		 * The repository is held so that run can call back into it.
		 */
		public GetArtifactAction(IRepository rep, String artifactType, String artifactTNS, String artifactName){
			this.artifactType = artifactType;
			this.artifactTNS = artifactTNS;
			this.artifactName = artifactName;
			this.rep = rep;
		}
		
		/**
		 * The caller's thread blocks until the new unit of work finishes and the result field is
		 * filled.
		 */
		public EObject performAction() throws UOWActionException, UOWException{
			// With join set to false, the lookup runs in its own global transaction instead of the
			// caller's. Exceptions from run reach the caller as UOWActionException.
			getUOWManager().runUnderUOW(UOWManager.UOW_TYPE_GLOBAL_TRANSACTION, false, this);
			return returnedArtifact;
		}
		
		public void run() throws Exception{
			// The result is kept in a field because run cannot return a value. performAction reads
			// it after the unit of work completes.
			this.returnedArtifact = this.rep.getArtifact(artifactType, artifactTNS, artifactName);
		}
	}
	
	/**
	 * The action captures the query arguments, and run stores the result for performAction.
	 */
	private static class GetArtifactsForComponentAction implements UOWAction{
		private String tnsOfComponent = null;
		private String nameOfComponent = null;
		private String artifactType = null;
		private IRepository rep = null;
		private List<EObject> returnedList = null;
		
		/**
		 * Arguments are stored for use when the unit of work runs.
		 */
		public GetArtifactsForComponentAction(IRepository rep, String tnsOfComponent, String nameOfComponent, String artifactType){
			this.tnsOfComponent = tnsOfComponent;
			this.nameOfComponent = nameOfComponent;
			this.artifactType = artifactType;
			this.rep = rep;
		}
		
		/**
		 * Runs getArtifactsForComponent in a new global transaction and returns the list it set.
		 */
		public List<EObject> performAction() throws UOWActionException, UOWException{
			getUOWManager().runUnderUOW(UOWManager.UOW_TYPE_GLOBAL_TRANSACTION, false, this);
			return returnedList;
		}
		
		public void run() throws Exception{
			this.returnedList = this.rep.getArtifactsForComponent(tnsOfComponent, nameOfComponent, artifactType);
		}		
	}
	
	/**
	 * A single action class serves both getByArtifactType overloads.
	 */
	private static class GetByArtifactTypeAction implements UOWAction{
		private String artifactType = null;
		private int numberToSkip = 0;
		/**
		 * The flag chooses which overload run calls, so a skip of 0 can still be passed on
		 * explicitly.
		 */
		private boolean numberToSkipIsSet = false;
		private int maxToReturn = 0;
		private IRepository rep = null;
		private List<EObject> returnedList = null;
		
		/**
		 * This form leaves the skip flag false.
		 */
		public GetByArtifactTypeAction(IRepository rep, String artifactType){
			this.artifactType = artifactType;
			this.rep = rep;
		}
		
		/**
		 * This form marks skip and limit as supplied.
		 */
		public GetByArtifactTypeAction(IRepository rep, String artifactType, int numberToSkip, int maxToReturn){
			this.artifactType = artifactType;
			this.numberToSkip = numberToSkip;
			this.maxToReturn = maxToReturn;
			this.numberToSkipIsSet = true;
			this.rep = rep;
		}
		
		/**
		 * Runs the chosen getByArtifactType overload in a new global transaction.
		 */
		public List<EObject> performAction() throws UOWActionException, UOWException{
			getUOWManager().runUnderUOW(UOWManager.UOW_TYPE_GLOBAL_TRANSACTION, false, this);
			return returnedList;
		}
		
		public void run() throws Exception{
			// The flag is set only by the four-argument constructor.
			if(numberToSkipIsSet){
				this.returnedList = this.rep.getByArtifactType(artifactType, numberToSkip, maxToReturn);
			}else{
				this.returnedList = this.rep.getByArtifactType(artifactType);
			}
		}		
	}

	/**
	 * The UUID read runs in its own global transaction. A missing row surfaces as
	 * RepositoryRuntimeException, not as the declared RowNotFoundException.
	 */
	public String getRuntimeUUID(String type, String targetNameSpace, String name) throws RowNotFoundException {
		final String methodName = "getRuntimeUUID";
		if(logger.isLoggable(Level.FINER)) {
			Object[] vars = {type, targetNameSpace, name};
			logger.entering(CLASS_NAME, methodName, vars);
		}
		
		// The action reads the UUID through this instance's repDB.
		GetUUIDAction getUUIDAction = new GetUUIDAction(type, targetNameSpace, name);
		String uUID;
		
		try{
			uUID = getUUIDAction.performAction();
		}catch(UOWActionException uowae){
			FFDCFilter.processException(
					uowae, 
					"com.ibm.wbiservers.customization.repository.ArtifactRepository.getRuntimeUUID",
					"1745");
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", uowae);
			throw new RepositoryRuntimeException(uowae);
		}catch(UOWException uowe){
			FFDCFilter.processException(
					uowe, 
					"com.ibm.wbiservers.customization.repository.ArtifactRepository.getRuntimeUUID",
					"1753");
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", uowe);
			throw new RepositoryRuntimeException(uowe);
		}
		

		if(logger.isLoggable(Level.FINER))
			logger.exiting(CLASS_NAME, methodName, uUID);
		else
			logger.exiting(CLASS_NAME, methodName);
		return uUID;
	}

	/**
	 * The UUID write commits separately from the caller's transaction, so a later rollback by the
	 * caller does not undo it.
	 */
	public void setRuntimeUUID(String type, String targetNameSpace, String name, String uUID){
		final String methodName = "setRuntimeUUID";
		if(logger.isLoggable(Level.FINER)) {
			Object[] vars = {type, targetNameSpace, name, uUID};
			logger.entering(CLASS_NAME, methodName, vars);
		}
		
		// The action writes the UUID through this instance's repDB.
		SetUUIDAction setUUIDAction = new SetUUIDAction(type, targetNameSpace, name, uUID);
		
		try{
			setUUIDAction.performAction();
		}catch(UOWActionException uowae){
			FFDCFilter.processException(
					uowae, 
					"com.ibm.wbiservers.customization.repository.ArtifactRepository.setRuntimeUUID",
					"1745");
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", uowae);
			throw new RepositoryRuntimeException(uowae);
		}catch(UOWException uowe){
			FFDCFilter.processException(
					uowe, 
					"com.ibm.wbiservers.customization.repository.ArtifactRepository.setRuntimeUUID",
					"1753");
			logger.logp(Level.SEVERE, CLASS_NAME, methodName, "RepositoryError", uowe);
			throw new RepositoryRuntimeException(uowe);
		}		

		if(logger.isLoggable(Level.FINER))
			logger.exiting(CLASS_NAME, methodName, uUID);
		else
			logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * This class is an inner, non-static class so that run can use the enclosing repository's
	 * repDB.
	 */
	class GetUUIDAction implements UOWAction {
		private String uUID;
		private String targetNameSpace;
		private String name;
		private String type;
		
		/**
		 * Identifiers for the row whose UUID is read.
		 */
		GetUUIDAction(String type, String targetNameSpace, String name) {
			this.type = type;
			this.targetNameSpace = targetNameSpace;
			this.name = name;
		}
		
		public void run() throws Exception {
			// A RowNotFoundException thrown here reaches getRuntimeUUID wrapped in
			// UOWActionException and leaves it as RepositoryRuntimeException.
			uUID = repDB.getRuntimeUUID(type, targetNameSpace, name);
		}
		
		/**
		 * The UUID field is filled by run before this returns it.
		 */
		String performAction() throws UOWActionException, UOWException{
			getUOWManager().runUnderUOW(UOWManager.UOW_TYPE_GLOBAL_TRANSACTION, false, this);
			return uUID;
		}		
	}
	
	/**
	 * This inner class reaches the enclosing repository's repDB to write the UUID.
	 */
	class SetUUIDAction implements UOWAction {
		private String uUID;
		private String targetNameSpace;
		private String name;
		private String type;
		
		/**
		 * Identifiers and the new UUID to write.
		 */
		SetUUIDAction(String type, String targetNameSpace, String name, String uUID) {
			this.type = type;
			this.targetNameSpace = targetNameSpace;
			this.name = name;
			this.uUID = uUID;
		}
		
		/**
		 * The write goes through the enclosing repository's repDB inside the new unit of work.
		 */
		public void run() throws Exception {
			repDB.setRuntimeUUID(type, targetNameSpace, name, uUID);
		}
		
		void performAction() throws UOWActionException, UOWException{
			// With join set to false, the update commits in its own global transaction,
			// independently of any transaction the caller holds.
			getUOWManager().runUnderUOW(UOWManager.UOW_TYPE_GLOBAL_TRANSACTION, false, this);
		}		
	}
}
