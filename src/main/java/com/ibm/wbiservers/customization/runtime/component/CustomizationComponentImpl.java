package com.ibm.wbiservers.customization.runtime.component;

import com.ibm.wbiserver.util.WPS;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbiservers.customization.repository.impl.RepositoryMigrationUtils;
import com.ibm.wbiservers.customization.runtime.xml.CustomizationTimestampImporter;
import com.ibm.wbiservers.customization.runtime.xml.CustomizationTimestampInfo;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.models.config.serverindex.ServerEntry;
import com.ibm.websphere.models.config.serverindex.ServerIndex;
import com.ibm.websphere.runtime.ServerName;
import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.runtime.component.ComponentImpl;
import com.ibm.ws.runtime.deploy.DeployedApplication;
import com.ibm.ws.runtime.deploy.DeployedObject;
import com.ibm.ws.runtime.deploy.DeployedObjectEvent;
import com.ibm.ws.runtime.deploy.DeployedObjectListener;
import com.ibm.ws.runtime.service.ApplicationMgr;
import com.ibm.ws.runtime.service.ConfigRoot;
import com.ibm.ws.runtime.service.Repository;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.xml.sax.SAXException;

/**
 * com.ibm.wbiservers.customizations.runtime.component.CustomizationComponentImpl
 * 
 * This class implements the logic for the customizations component MBean to start the component, initialize the
 * customizations repository, and keep it updated whenever an app is started. To support this functionality, the class
 * implements the following interface:
 * <ul>
 * <li>DeployedObjectListener</li>
 * </ul>
 */
public class CustomizationComponentImpl extends ComponentImpl implements DeployedObjectListener {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2009.";

    /** Fully qualified class name */
    private static final String CLASS_NAME = CustomizationComponentImpl.class.getName();

    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages");

    private Hashtable appInfoMap = new Hashtable(15);

    public void initialize(Object wccmConfig) throws ComponentDisabledException {
        // The component is only enabled when WBI is enabled
        if (!WPS.isEnabledWBI()) {
            throw new ComponentDisabledException();
        }
    }

    /**
     * This is the logic we need to execute when the component is started. <br> This does the following:
     * <ol>
     * <li>Migrate and initialize the dynamic artifact repositories</li>
     * <li>Get all the application names and timestamp values from the apps</li>
     * <li>Check the timestamp values against the timestamps in the database
     * <li>If the timestamps are different, use the customization data from the app to populate the customization
     * repositories</li>
     * <li>Register for deployed object state change events</li>
     * </ol>
     * 
     * @throws RuntimeError If an error occurred while initializing the repository
     * @throws RuntimeWarning If an error occurred while initializing the repository
     */
    public void start() throws RuntimeWarning, RuntimeError{
    	final String methodName = "start";
    	logger.entering(CLASS_NAME, "start");

        // Every failure in start, including the migration, is reported as a RuntimeWarning rather
        // than a RuntimeError. If an exception occurs before addDeployedObjectListener, this
        // component never receives app state events.
        try {
        	
        	// First migrate the repository if needed
        	RepositoryMigrationUtils.migrateRepository();
        	
            // Set the variable to the dynamic repository artifact
           	RepositoryHelper.setRepository(new ArtifactRepository());
 
       		// Find the installed apps and all of their customization timestamps and URIs.
        	findAppInfo();

        	// Check for apps that need to have their customization data stored
        	// (in other words, the timestamp in the DB for that app is different
        	// than the timestamp that was found in the install)
        	List appsToStore = findAppsThatNeedDataStored(appInfoMap);
        	Iterator iter = appsToStore.iterator();
        	// Apps are stored one at a time. A failure for one app is logged, and the loop
        	// moves on to the remaining apps.
        	while(iter.hasNext()){
        		AppInfo appInfo = (AppInfo)iter.next();
        		try {
        			storeDataForApp(appInfo);
        		} catch (Exception e) {
        			FFDCFilter.processException(e, "com.ibm.wbiservers.customization.runtime.component.CustomizationComponentImpl.start",
        					"112", this);
        			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryServiceError", e);
        		}
        	}
        	
        	// Register for the app state change notifications
            ApplicationMgr appMgr = (ApplicationMgr)getService(ApplicationMgr.class);
            // The listener is registered only after the startup sweep. Apps that start during the
            // sweep are therefore handled only by the sweep itself.
            appMgr.addDeployedObjectListener(this);
            releaseService(appMgr);
            
        } catch (Throwable t) {
            FFDCFilter.processException(t, "com.ibm.wbiservers.customization.runtime.component.CustomizationComponentImpl.start",
                    "114", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryServiceError", t);
			throw new RuntimeWarning(
					"An error occurred while starting the dynamic artifact repository service.",
					t);		
        }
        
        logger.exiting(CLASS_NAME, "start");
    }
    
    /**
     * This method goes through all of the apps in the installation,
     * and for each one, finds the customization timestamp.
     * @throws CustomizationComponentException
     */
    private void findAppInfo() throws CustomizationComponentException{
    	final String methodName = "findAppInfo";
    	logger.entering(CLASS_NAME, methodName);

    	// Use a try block to ensure that the Repository gets released.
    	Repository repository = (Repository) getService(Repository.class);
    	try {
    		// Get the file using an explicit directory path
    		ConfigRoot configRoot = repository.getConfigRoot();
    		String configRootDir = configRoot.getConfigRootPath();
    		StringBuffer appRoot = configRoot.getURIBaseForType(0);

    		EList appList = null;
    		Resource res = null;
    		try {
    			res = configRoot.getResource(ConfigRoot.NODE, "serverindex.xml");
        	} catch (Exception e) {
        		FFDCFilter.processException(e, "com.ibm.wbiservers.customization.runtime.component.CustomizationComponentImpl.findAppInfo", "152", this);
        		logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryServiceError", e);
        		throw new CustomizationComponentException(
        				"An error occurred while getting the serverindex.xml file.", e);
        	}
        	
        	EList resList = res.getContents();
    		// Only the first root object of serverindex.xml is read, and it is cast to
    		// ServerIndex. An empty resource makes get(0) throw.
    		ServerIndex serverIndex = (ServerIndex) resList.get(0);
    		EList serverEntryList = serverIndex.getServerEntries();
    		Iterator iterator = serverEntryList.iterator();
    		ServerEntry serverEntry = null;
    		
    		// Find the current server (in case multiple servers are running in the administration domain)
    		String serverFullName = ServerName.getFullName();
    		// The full name is split on a single backslash, and the third element is taken as the
    		// server name. If the full name has fewer than three backslash-separated parts, an
    		// ArrayIndexOutOfBoundsException is thrown. In start() that becomes a RuntimeWarning.
    		String[] serverFullNameParts = serverFullName.split("\\\\");
    		// The server name is the third part of the full name
    		String serverName = serverFullNameParts[2];
    		if(logger.isLoggable(Level.FINER)){
    			Object [] vars = {serverName};
    			logger.logp(Level.FINER, CLASS_NAME, methodName, "Looking for server name {0}.", vars);
    		}
    		
    		// Every server entry whose name matches is scanned, not just the first one. In
    		// findTimestampForApp, by contrast, the search stops after the first match.
    		while(iterator.hasNext()){
    			serverEntry = (ServerEntry) iterator.next();
    			
    			//search server name
    			if (serverEntry.getServerName().equals(serverName)) {
    				logger.logp(Level.FINER, CLASS_NAME, methodName, "Found server - iterate through applications.");
    				appList = serverEntry.getDeployedApplications();
    				//If there are applications installed with this server, loop through them 
                	for (int j=0; j < appList.size(); j++) {
                	    if(logger.isLoggable(Level.FINER)){
               	  	    	Object [] vars = {appList.get(j)}; 
               	  	    	logger.logp(Level.FINER, CLASS_NAME, methodName, "Processing application {0}.", vars);
                		}
               	  	    
               	  	    // Each installed app's directory sits under the config root plus the
               	  	    // type-0 URI base, then "/applications/<entry from the server entry>".
               	  	    // This path is also what getBinariesUrl reshapes.
               	  	    String absoluteAppDir = configRootDir + File.separator + appRoot.toString() + "/applications/" + appList.get(j);
            			String absoluteTimestampDir = absoluteAppDir + "/CustomizationData/customization-timestamp.xml";

            			// Now parse the timestamp values
            			File timestampFile = new File(absoluteTimestampDir);
            			if(timestampFile.exists()){
            				CustomizationTimestampInfo timestampInfo = null;
            				try{
            					timestampInfo = getTimestampInfo(timestampFile);
            				} catch (Throwable t){
            					FFDCFilter.processException(t, "com.ibm.wbiservers.customization.runtime.component.CustomizationComponentImpl.findAppInfo", "196", this);
            					logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryServiceError", t);
            					// A single unreadable timestamp file aborts the whole scan. Apps
            					// that were not yet examined are then never added to appInfoMap.
            					throw new CustomizationComponentException("An error occurred while reading file " + absoluteTimestampDir + ".", t);
            				}

            				// Now build the binaries URL from the application directory
            				String binariesUrl = getBinariesUrl(absoluteAppDir);
            				if(logger.isLoggable(Level.FINER)){
            					Object [] vars = {timestampInfo.applicationName,
            							timestampInfo.timeStamp,
            							Long.toString(timestampInfo.timeStamp.getTime()),
            							binariesUrl}; 
            					logger.logp(Level.FINER, CLASS_NAME, methodName, "Extracted information about customization application: appName = {0}, timestamp = {1} or {2}, " +
            							"binariesURL = {3}.", vars);
            				}

            				// Now put that application in our map
            				AppInfo appInfo = new AppInfo();
            				appInfo.setAppName(timestampInfo.applicationName);
            				appInfo.setTimestamp(timestampInfo.timeStamp);
            				appInfo.setBinariesUrl(binariesUrl);
            				// The map is keyed by the application name read from the timestamp
            				// file, not by the directory name. Two apps declaring the same name
            				// leave only the last one read. Entries are never removed, so an app
            				// that drops its customization data keeps its earlier entry.
            				appInfoMap.put(timestampInfo.applicationName, appInfo);
            				
            			} else{
                    		logger.logp(Level.FINER, CLASS_NAME, methodName, "Application contains no customization information.");
            			}
            		}
     			}
            }
    	} finally {
    		releaseService(repository);
    	}
		logger.exiting(CLASS_NAME, methodName);
	}
    
    /**
     * This builds the binaries URL from the path to the app directory.
     */
    private String getBinariesUrl(String absoluteUri){
    	final String methodName = "getBinariesUrl";
    	logger.entering(CLASS_NAME, methodName, absoluteUri);

        // Backslashes are normalised first so that the slash search works the same for
        // Windows-style paths. The input needs at least three '/' characters, or the lastIndexOf
        // results go to -1 and substring throws.
        String filePath = absoluteUri.replace('\\', '/');
    	int lastSlash = filePath.lastIndexOf('/');
    	int secondToLastSlash = filePath.lastIndexOf('/', lastSlash-1);
    	int thirdToLastSlash = filePath.lastIndexOf('/', secondToLastSlash-1);

    	// Now that we have positions of slashes,
    	// take the part from the beginning of the URI to secondToLastSlash
    	// and append the part from thirdToLastSlash to secondToLastSlash
    	String result = filePath.substring(0, secondToLastSlash) + filePath.substring(thirdToLastSlash, secondToLastSlash);
    	
    	logger.exiting(CLASS_NAME, methodName, result);
    	return result;
    }
    
    private CustomizationTimestampInfo getTimestampInfo(File timestampFile) throws SAXException, IOException {
        CustomizationTimestampImporter importer = new CustomizationTimestampImporter();
        return importer.importFile(timestampFile);
	}

    /**
     * This will find all the apps that have data found in the app artifacts that
     * needs to be stored in the database because it's time stamp is different
     * that the time stamp in the database.
     * 
     * @param appInfoMap The info that includes timestamps and binary URI for each app under the app server process
     * @return the list of apps for which data needs to be stored in the database 
     */
    private List findAppsThatNeedDataStored(Hashtable appInfoMap){
    	final String methodName = "findAppsThatNeedDataStored";
		logger.entering(CLASS_NAME, methodName);

		ArtifactRepository rep = new ArtifactRepository();
		Vector result = new Vector();

		// Get all the applications for which we found customization data
		Set entries = appInfoMap.entrySet();

		// Go through all of these applications and see if we have a timestamp
		// for each one that is the same as the timestamp in the database
		Iterator iter = entries.iterator();
		while(iter.hasNext()){
			Map.Entry entry = (Map.Entry)iter.next();
			AppInfo appInfo = (AppInfo)entry.getValue();
			
	        // Get the timestamp from the database
			rep.begin();
			Date timestampInDB = rep.getAppTimestamp(appInfo.getAppName());
			rep.commit();

	        // Compare timestamps - if they are different, add this app
	        // to the list of apps for which you need to store data
			if(timestampInDB == null
					|| (timestampInDB.compareTo(appInfo.getTimestamp()) != 0)) {
	        	logger.logp(Level.FINER, CLASS_NAME, methodName, "Data for application {0} needs to be stored.", appInfo.getAppName());
				result.add(appInfo);
			}
		}
		logger.exiting(CLASS_NAME, methodName);
		return result;
    }
   
	/**
	 * This will store the data from an application into the database.
	 * 
	 * @param appInfo	the information about the app
	 * @throws Exception
	 */
    private void storeDataForApp(AppInfo appInfo) throws Exception{
    	final String methodName = "storeDataForApp";
		logger.entering(CLASS_NAME, methodName);

    	// Now go bring the data from the app into the database repository
		CustomizationDataImporter importer = new CustomizationDataImporter();
		importer.importDataFromApp(appInfo);
		logger.exiting(CLASS_NAME, methodName);
	}
    
	/**
	 * This method handles notifications that an application's state is changing.
	 * We only care about deployed applications that are starting.
	 */
	public void stateChanged(DeployedObjectEvent doe) throws RuntimeWarning, RuntimeError {
    	final String methodName = "stateChanged";
		logger.entering(CLASS_NAME, methodName);

		try {
            DeployedObject object = doe.getDeployedObject();
            String property = doe.getPropertyName();
            
            // Handle only the case where we have a deployed application and that 
            // application is starting
            if(object instanceof DeployedApplication && property.equals("state")){
            	DeployedApplication app = (DeployedApplication)object;
            	String state = (String)doe.getNewValue();
            	// The new value is cast to String. A non-String value raises a ClassCastException,
            	// which the catch below turns into a RuntimeWarning.
            	if(state.equals("STARTING")){
            		appStart(app);
            	} 
            }
        } catch (Throwable t) {
            FFDCFilter.processException(t, "com.ibm.wbiservers.customization.runtime.component.CustomizationComponentImpl.stateChanged",
                    "339", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryServiceError", t);
			throw new RuntimeWarning(
					"An error occurred while starting the dynamic artifact repository service.",
					t);		
        }
		
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * If the app starting has customization data and if its time stamp is different
	 * than the time stamp in the database, this method will store the data in the
	 * database.
	 * 
	 * @param app
	 * @throws Exception
	 */
	private void appStart(DeployedApplication app) throws Exception{
    	final String methodName = "appStart";
		logger.entering(CLASS_NAME, methodName);
	
		ArtifactRepository rep = new ArtifactRepository();

		Date timestampInApp = findTimestampForApp(app);
		String appName = app.getName();
		logger.logp(Level.FINER, CLASS_NAME, methodName, "Handling start of application {0}.", appName);

		// Apps without a matching timestamp file are ignored here, without touching the
		// repository.
		if(timestampInApp == null){
			logger.exiting(CLASS_NAME, methodName, "Installed application does not have a customization timestamp.");
			return;
		}
		
		// Get the timestamp from the database
		rep.begin();
		Date timestampInDB = rep.getAppTimestamp(appName);
		rep.commit();
		
		// If we have a timestamp in the database and it's not the same as
		// the one in the app, then we need to write
		// the data from the app into the database.
		// If there's no timestamp in the database, we need to write the data
		// from the app.
		// Compare timestamps - if they are different, 
		// write the data from the app into the database
		if(timestampInDB != null
				&& (timestampInDB.compareTo(timestampInApp) == 0) ){
        	logger.logp(Level.FINER, CLASS_NAME, methodName, "Data for application {0} is up to date.", appName);
		} else {
			logger.logp(Level.FINER, CLASS_NAME, methodName, "Data for application {0} needs to be stored.", appName);

			// Create the app info with the required data to pass to the storeDataForApp() method
			AppInfo appInfo 
				= new AppInfo();
			appInfo.setTimestamp(timestampInApp);
			appInfo.setAppName(appName);

			// Get the binaries location for the app
			app.getApplicationDeployment();
			String binariesUrl = app.getApplicationDeployment().getBinariesURL();
			
			// Expand any variable in the binaries location
			appInfo.setBinariesUrl(expandVariable(binariesUrl));
			
			if(logger.isLoggable(Level.FINER)){
				Object [] vars = {appInfo.getAppName(),
						appInfo.getTimestamp(),
						Long.toString(appInfo.getTimestamp().getTime()),
						appInfo.getBinariesUrl()}; 
		    	logger.logp(Level.FINER, CLASS_NAME, methodName, "App information from AppInfo object: appName = {0}, timestamp = {1} or {2}, " +
		    			"binariesURL = {3}.", vars);
			}
			
			// Store the data for the app in the database
			storeDataForApp(appInfo);
		}
		logger.exiting(CLASS_NAME, methodName);
    }
    
	/**
	 * This will find the timestamp for the app passed in.
	 * This returns null if the app passed in doesn't contain
	 * any customization data.
	 * 
	 * @param app
	 * @throws Exception
	 */
	private Date findTimestampForApp(DeployedApplication app) throws Exception {
		// Find the timestamp for this app in the serverindex.xml
    	final String methodName = "findTimestampForApp";
		logger.entering(CLASS_NAME, methodName);
		logger.logp(Level.FINER, CLASS_NAME, methodName, "Looking for timestamp for app {0}", app.getName());
		
    	// Use a try block to ensure that the Repository gets released.
    	Repository repository = (Repository) getService(Repository.class);
    	try {
    		// Get the file using an explicit directory path
    		ConfigRoot configRoot = repository.getConfigRoot();
    		String configRootDir = configRoot.getConfigRootPath();
    		StringBuffer appRoot = configRoot.getURIBaseForType(0);
    		EList appList = null;
    		Resource res = null;
    		res = configRoot.getResource(ConfigRoot.NODE, "serverindex.xml");
        	EList resList = res.getContents();
    		ServerIndex serverIndex = (ServerIndex) resList.get(0);
    		EList serverEntryList = serverIndex.getServerEntries();
    		ServerEntry serverEntry = null;
    		String appNameToFind = app.getName();
     		
    		Iterator iterator = serverEntryList.iterator();
    		while(iterator.hasNext()) {
    			serverEntry = (ServerEntry) iterator.next();
    			
    			// Find the current server (in case multiple servers are running in the administration domain)
                String serverFullName = ServerName.getFullName();
                String[] serverFullNameParts = serverFullName.split("\\\\");
                // The server name is the third part of the full name
                String serverName = serverFullNameParts[2];
   			 
    			//search server name
    			if (serverEntry.getServerName().equals(serverName)) {
    				appList = serverEntry.getDeployedApplications();
    				//If there are applications installed with this server, loop through them 
                	for (int j=0; j < appList.size(); j++) {
                        String s = appRoot.toString() + "/applications/" + appList.get(j)
                        		+ "/CustomizationData/customization-timestamp.xml";
                    	
                		// Matching is by directory name, via
                		// getAppNameForCustomizationTimestampFile. The deployed app name must
                		// equal that directory name exactly, and an app whose directory is named
                		// differently is never found.
                		if(appNameToFind.equals(this.getAppNameForCustomizationTimestampFile(s))){
                        	// This path adds File.separator between the root and the relative URI,
                        	// which findAppInfo does not do.
                        	String absoluteTimestampUri = configRootDir + File.separator+ s;
                        	CustomizationTimestampInfo timestampInfo = null;
                        	
                        	// Now parse the timestamp values
                			File xmlFile = new File(absoluteTimestampUri);
                			// A matching directory without a timestamp file does not end the
                			// search. The loop moves on and may return null.
                			if(xmlFile.exists()){
                				CustomizationTimestampImporter importer = new CustomizationTimestampImporter();
                				timestampInfo = importer.importFile(xmlFile);
                				Date result = timestampInfo.timeStamp;
                		    	logger.exiting(CLASS_NAME, methodName, result);
                				return result;
                			}
                		}
                   	}
                	// Only the first matching server entry is searched
                	break;
    			}
    		}
    	} finally {
    		releaseService(repository);
    	}

        logger.exiting(CLASS_NAME, methodName, null);
		return null;
    }
    
	/**
	 * This will find the app name corresponding to the customization time stamp xml file.
	 * @param timestampFileUri
	 */
    private String getAppNameForCustomizationTimestampFile(String timestampFileUri){
		// This should have the following form:
    	// <apps root>/applications/<app dir>/CustomizationData/customization-timestamp.xml
    	
    	// The name of the app is the directory above the CustomizationData directory
        String filePath = timestampFileUri.replace('\\', '/');
    	int lastSlash = filePath.lastIndexOf('/');
    	int secondToLastSlash = filePath.lastIndexOf('/', lastSlash-1);
    	int thirdToLastSlash = filePath.lastIndexOf('/', secondToLastSlash-1);

    	// Now that we have positions of slashes,
    	// take the part from thirdToLastSlash+1 to secondToLastSlash, which has name of the app
    	String result = filePath.substring(thirdToLastSlash+1, secondToLastSlash);
		return result;
	}
}
