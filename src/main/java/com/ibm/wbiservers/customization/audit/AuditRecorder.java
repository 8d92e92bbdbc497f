package com.ibm.wbiservers.customization.audit;

import com.ibm.wbiservers.customization.Utility;
import com.ibm.wbiservers.customization.runtime.component.CustomizationComponentException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.runtime.ServerName;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.security.core.SecurityContext;

import java.io.File;
import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.management.AttributeNotFoundException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.ReflectionException;

import org.eclipse.emf.ecore.EObject;

/**
 * The AuditRecorder class provides operations that can be used to record audit
 * entries in the audit log.
 */
	
public final class AuditRecorder {

	private static AuditRecorder auditRecorderSingleton;

	public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2009.";

	private static final String CLASS_NAME = AuditRecorder.class.getName();
	
	private static Logger logger;
	
	private static Logger auditLogger = null;
	// This javax.management.ObjectName represents the ObjectName associated with the
	// WebSphere:name=CustomizationAuditMBean MBean.
	private ObjectName oN = null;
	final boolean DEBUG = true;
	// Initialize this field to false so that when the server starts up and the first
	// audit entry is being recorded the following code will be executed to initialize
	// the separate audit log handler.
	private boolean separateLogIsEnabledPrevVal = false;
	// The FileHandler currently attached to auditLogger for the separate audit log, if any.
	private Handler separateLogFileHandler = null;
	
	static {
		
		// logger must be assigned before the constructor runs, because the constructor and all its
		// helpers log through it.
		logger = Logger.getLogger(CLASS_NAME,  "com.ibm.wbiservers.customization.CustomizationPIIMessages");
	
		try {
			// If construction fails, the singleton stays null and every getReference() call
			// throws. Initialization is never retried.
			auditRecorderSingleton = new AuditRecorder();
		} catch (CustomizationComponentException e) {
			FFDCFilter.processException(e, CLASS_NAME + "static initialization","61");
		}
	}

	
	/**
	 * Retrieves a reference to the AuditRecorder singleton instance.
	 * 
	 * @return a reference to the AuditRecorder singleton instance
	 * @throws CustomizationComponentException if someone tries to retrieve a
	 *             reference to the AuditRecorder singleton instance before it has
	 *             been properly initialized.
	 */
	public static AuditRecorder getReference()
			throws CustomizationComponentException {
		if (auditRecorderSingleton == null) {
			throw new CustomizationComponentException();
		}
		return auditRecorderSingleton;
	}
	
	/**
	 * The AuditRecorder class constructor is private to control this class to a true
	 * 'singleton' pattern.
	 */
	private AuditRecorder() throws CustomizationComponentException {
		String methodName="AuditRecorder";

		logger.entering(CLASS_NAME,"AuditRecorder");
		String customizationPackageName = "com.ibm.wbiservers.customization";
		String resourceBundleName = customizationPackageName + ".CustomizationPIIMessages";
		String customizationAuditPackageName = customizationPackageName + ".audit";
		// auditLogger is static but is assigned by the constructor, so it is null until the
		// singleton has been built.
		auditLogger = Logger.getLogger(customizationAuditPackageName + ".AuditRecorder." + "AuditRecorder", resourceBundleName);

		// oN must be set before any attribute read below, since every MBean query uses it.
		initializeMBeanObjectName();

		String errMsg = "An error occurred while creating the audit log recorder.";
		try {
			// The handlers already on auditLogger are re-added via initHandler without an
			// AuditLogFormatter. When the same Handler object is added twice, the logger holds it
			// twice.
			if (systemOutLoggingIsEnabled()) {
				Handler[] handlers = auditLogger.getHandlers();
				for (int i = 0; i < handlers.length; i++) {
					Handler handler = handlers[i];
					initHandler(handler);
				}
			}
		} catch (AttributeNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + "AuditRecorder", "90",this);
			throw new CustomizationComponentException(errMsg, e);
		} catch (InstanceNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + "AuditRecorder", "93",this);
			throw new CustomizationComponentException(errMsg, e);
		} catch (MBeanException e) {
			FFDCFilter.processException(e, CLASS_NAME + "AuditRecorder", "96",this);
			throw new CustomizationComponentException(errMsg, e);
		} catch (ReflectionException e) {
			FFDCFilter.processException(e, CLASS_NAME + "AuditRecorder", "99",this);
		}
		

		try {
			// Reading this attribute may itself create the separate audit FileHandler as a side
			// effect.
			if (bRSelAuditFileLoggingIsEnabled()) {
				try {
					if (!systemOutLoggingIsEnabled()) {
						// With system-out logging off, records must not reach the parent handlers,
						// so they go only to the separate audit file.
						auditLogger.setUseParentHandlers(false);
					}
				} catch (AttributeNotFoundException e) {
					FFDCFilter.processException(e, CLASS_NAME + "AuditRecorder", "110",this);
					throw new CustomizationComponentException(errMsg, e);
				} catch (InstanceNotFoundException e) {
					FFDCFilter.processException(e, CLASS_NAME + "AuditRecorder", "113",this);
					throw new CustomizationComponentException(errMsg, e);
				} catch (MBeanException e) {
					FFDCFilter.processException(e, CLASS_NAME + "AuditRecorder", "116",this);
					throw new CustomizationComponentException(errMsg, e);
				} catch (ReflectionException e) {
					FFDCFilter.processException(e, CLASS_NAME + "AuditRecorder", "119",this);
					throw new CustomizationComponentException(errMsg, e);
				}

				// bRSelAuditFileLoggingIsEnabled has already created the handler and set the flag
				// to true on this path, so this check is false here and no second handler is
				// added.
				if (!separateLogIsEnabledPrevVal) {
					// The separate audit file is not previously enabled.  This means that we need
					// to create a FileHandler for the audit log and add it to the auditLogger.
					initializeBRSelAuditFileHandler();

					// The separate audit log is now enabled, set the private event state
					// variable to indicate that.
					separateLogIsEnabledPrevVal = true;
				}
			}
		} catch (AttributeNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + "AuditRecorder", "126",this);
			throw new CustomizationComponentException(errMsg, e);
		} catch (InstanceNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + "AuditRecorder", "129",this);
			throw new CustomizationComponentException(errMsg, e);
		} catch (MBeanException e) {
			FFDCFilter.processException(e, CLASS_NAME + "AuditRecorder", "132",this);
			throw new CustomizationComponentException(errMsg, e);
		} catch (ReflectionException e) {
			FFDCFilter.processException(e, CLASS_NAME + "AuditRecorder", "135",this);
			throw new CustomizationComponentException(errMsg,e);
		}

		logger.exiting(CLASS_NAME,"AuditRecorder");
	}
	

	/**
	 * This method is responsible for initializing the ObjectName instance that
	 * represents the CustomizationAuditMBean associated with this AuditRecorder
	 * instance.  This ObjectName instance is initialized using the cell, node and
	 * process that is hosting this AuditRecorder instance.
	 * 
	 * @throws CustomizationComponentException if the MBean cannot be found
	 */
	private void initializeMBeanObjectName() throws CustomizationComponentException {
		String methodName="initializeMBeanObjectName";
		//Use the logger to display a message indicating that method has been entered.
		logger.entering(CLASS_NAME,"initializeMBeanObjectName");
		
    	String objectNameStr = null;
        String serverFullName = ServerName.getFullName();
        // ServerName.getFullName() is split on a single backslash into cell, node and server; a
        // name with fewer than three parts throws ArrayIndexOutOfBoundsException here, not
        // CustomizationComponentException.
        String [] serverFullNameParts = serverFullName.split("\\\\");
        String serverName = serverFullNameParts[2];
        String nodeName = serverFullNameParts[1];
        String cellName = serverFullNameParts[0];
        
        // Build an ObjectName pattern using the server, node, and cell that this
        // process is running under to narrow down the Set of MBeans that is returned.
        Set mBeans = null;
    	StringBuffer sB = new StringBuffer("WebSphere:*,cell=");
    	sB.append(cellName);
    	sB.append(",name=CustomizationAuditMBean,mbeanIdentifier=CustomizationAuditMBean,type=CustomizationAuditMBean,node=");
         sB.append(nodeName);
         sB.append(",process=");
         sB.append(serverName);

         objectNameStr = sB.toString();

        try{
     		mBeans = AdminServiceFactory.getAdminService().queryNames(new ObjectName(objectNameStr), null);
 		}catch(NullPointerException e1){
 			FFDCFilter.processException(e1, CLASS_NAME + "initializeMBeanObjectName", "213",this);
 			throw new CustomizationComponentException("Could not find the ObjectName: " + objectNameStr, e1);
 		}catch(MalformedObjectNameException e2){
 			FFDCFilter.processException(e2, CLASS_NAME + "initializeMBeanObjectName", "237",this);
 			throw new CustomizationComponentException("Could not find the ObjectName: " + objectNameStr, e2);
 		}

		// queryNames with a pattern returns an empty Set when nothing matches, so this is the only
		// "not found" signal; the NullPointerException catch above covers a missing AdminService.
		if (mBeans.size() == 0) { /* If no MBeans are found then the Set won't hold any mBeans */
			throw new CustomizationComponentException("Could not find the ObjectName: " 
					+ objectNameStr);
		} else {
			/* Loop through the mBeans in the set and use the first one whose name
			 * matches this cell, node and process.
			 */

			Iterator it = mBeans.iterator();
			boolean found = false;

			// If no name passes every check, objectNameStr stays the wildcard pattern from line
			// 205, and oN becomes a pattern, not a concrete MBean name.
			while (it.hasNext() && !found) {
				ObjectName nextMBean = (ObjectName) it.next();
				String mBeanName = nextMBean.toString();
				    
				// The checks are plain substring tests, so "process=server1" also matches
				// "process=server10". The first such hit in Set iteration order is used.
				if (mBeanName.indexOf("name=CustomizationAuditMBean") != -1) {
					if (mBeanName.indexOf("process=" + serverName) != -1) {
						if (mBeanName.indexOf("node=" + nodeName) != -1) {
							if (mBeanName.indexOf("cell=" + cellName) != -1) {
								objectNameStr = mBeanName;
								logger.logp(WsLevel.FINEST,CLASS_NAME, "initializeMBeanObjectName", "Found MBean!");
		                        found = true;
							}
					    }
				    }
				}
			}
			try{ 
				this.oN = new ObjectName(objectNameStr);
				logger.logp(WsLevel.FINEST,CLASS_NAME, "initializeMBeanObjectName","ObjectName oN: " + oN);
			}catch(NullPointerException e){
				FFDCFilter.processException(e, CLASS_NAME + "initializeMBeanObjectName", "247",this);
				throw new CustomizationComponentException("Could not create the ObjectName: " + objectNameStr, e);
			}catch(MalformedObjectNameException e2){
					FFDCFilter.processException(e2, CLASS_NAME + "initializeMBeanObjectName", "276",this);
				throw new CustomizationComponentException("Could not find the ObjectName: " + objectNameStr, e2);
			}
		}
		//Use the logger to display a message indicating that method has been exited.
		logger.exiting(CLASS_NAME,"initializeMBeanObjectName");
	}
	
	
	/**
	 * This operation simply determines if a handler will be set up for the audit
	 * logger to rotate the log by size or time.
	 * 
	 * @return true if the 'log file rotation by size' feature is enabled, false
	 *         otherwise.
	 * @throws CustomizationComponentException if the attribute cannot be read
	 */
	private boolean logFileRotationBySizeIsEnabled() throws CustomizationComponentException {
		String methodName="logFileRotationBySizeIsEnabled()";
		//Use the logger to display a message indicating that method has been entered.
		logger.entering(CLASS_NAME,methodName);
		int rolloverType = 0; /* By default set to Rollover log by time */
		boolean z;
		try {
			rolloverType = 
		    ((Integer)AdminServiceFactory.getAdminService().
				getAttribute(this.oN, "rolloverType")).
		            intValue();
			// A rolloverType of 1 selects size-based rotation; every other value falls back to the
			// time-based, non-rotating FileHandler.
			z = (rolloverType == 1) ? true : false;
		} catch (AttributeNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + methodName, "269",this);
			throw new CustomizationComponentException(
					"rolloverType attribute not found.",e);
		} catch (InstanceNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + methodName, "275",this);
			throw new CustomizationComponentException(
					"Instance not found.",e);
		} catch (MBeanException e) {
			FFDCFilter.processException(e, CLASS_NAME + methodName, "281",this);
			throw new CustomizationComponentException(
					"MBean error occurred.",e);
		} catch (ReflectionException e) {
			FFDCFilter.processException(e, CLASS_NAME + methodName, "287",this);
			throw new CustomizationComponentException(
					"Reflection error occurred.",e);
		}
		boolean retVal = z;
		logger.exiting(CLASS_NAME,methodName, new Boolean(retVal));
		return retVal;
	}
	
	/**
	 * Will return true if the separate audit log file or the system out audit log
	 * is enabled.  Will return false if both of these log options are disabled.
	 * 
	 * @return true if at least one of the above mentioned audit log properties is
	 *         enabled, false otherwise.
	 * @throws CustomizationComponentException if an error occurs
	 */
	public boolean auditEnabled() throws CustomizationComponentException {
		String methodName = "auditEnabled";
		logger.entering(CLASS_NAME,"auditEnabled");
		boolean result = false;
		try {
			boolean systemOut = systemOutLoggingIsEnabled();
			boolean separateLog = bRSelAuditFileLoggingIsEnabled();
			// Both reads always run. The separate-log check is called even when system-out is
			// enabled, because it also creates the file handler when that log is newly enabled.
			result = systemOut || separateLog;
		} catch (AttributeNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + "auditEnabled", "287",this);
			throw new CustomizationComponentException("auditEnabled attribute not found." ,e);
		} catch (InstanceNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + "auditEnabled", "293",this);
			throw new CustomizationComponentException("MBean instance not found.",e);
		} catch (MBeanException e) {
			FFDCFilter.processException(e, CLASS_NAME + "auditEnabled", "299",this);
			throw new CustomizationComponentException("MBean problem occurred.",e);
		} catch (ReflectionException e) {
			FFDCFilter.processException(e, CLASS_NAME + "auditEnabled", "305",this);
			throw new CustomizationComponentException("MBean reflection problem occurred.",e);		}

		logger.exiting(CLASS_NAME,"auditEnabled", new Boolean(result));
		return result;
	}
	
	
	/**
	 * Returns true if system out audit logging is enabled for the audit logger,
	 * false otherwise.
	 *
	 * @return true if system out audit logging is enabled, false otherwise
	 * @throws AttributeNotFoundException
	 * @throws InstanceNotFoundException
	 * @throws MBeanException
	 * @throws ReflectionException
	 */
	private boolean systemOutLoggingIsEnabled() throws
			AttributeNotFoundException, InstanceNotFoundException, 
			MBeanException, ReflectionException {
		String methodName = "systemOutLoggingIsEnabled";
		logger.entering(CLASS_NAME,"systemOutLoggingIsEnabled");
		boolean retVal = false;
		try {
			retVal = ((Boolean) AccessController
					.doPrivileged(new PrivilegedExceptionAction() {
						public Object run() throws Exception {
							final AdminService adminService = AdminServiceFactory
									.getAdminService();						
							PrivilegedExceptionAction action =
								new PrivilegedExceptionAction(){
								public Object run() throws Exception {
									return(Boolean) adminService.getAttribute(
											oN, "systemOutAuditLogEnabled");
								}
							};
							// The attribute is read under the system identity, so the check does
							// not depend on the caller's security credentials.
							return SecurityContext.runAsSystem(action);
						}
					})).booleanValue();
		} catch (PrivilegedActionException pae) {
			// Only a RuntimeWarning cause is turned into AttributeNotFoundException. Any other
			// failure is reported to FFDC and the method returns false, so a failed read is
			// treated as logging disabled.
			Throwable t = pae.getCause();
			FFDCFilter.processException(t, getClass().getName(), "394",this);
			if (t instanceof RuntimeWarning)
				throw new AttributeNotFoundException(
						"systemOutAuditLogEnabled attribute not found.");
		}
		logger.exiting(CLASS_NAME,"systemOutLoggingIsEnabled", new Boolean(retVal));
		return retVal;
	}

	/**
	 * Returns true if business rules and selections audit file logging is
	 * enabled, false otherwise.  If the log is enabled now but was not enabled
	 * at the previous check, the audit file handler is initialized.
	 * 
	 * @return true if the audit log file is enabled, false otherwise
	 * @throws AttributeNotFoundException
	 * @throws InstanceNotFoundException
	 * @throws MBeanException
	 * @throws ReflectionException
	 * @throws CustomizationComponentException
	 */
	private boolean bRSelAuditFileLoggingIsEnabled() throws AttributeNotFoundException, 
		InstanceNotFoundException, MBeanException, ReflectionException, CustomizationComponentException {
		String methodName = "bRSelAuditFileLoggingIsEnabled";
		logger.entering(CLASS_NAME,"bRSelAuditFileLoggingIsEnabled");
		boolean separateLog = false;
	
		try {
			separateLog = ((Boolean) AccessController
					.doPrivileged(new PrivilegedExceptionAction() {
						public Object run() throws Exception {
							final AdminService adminService = AdminServiceFactory
									.getAdminService();						
							PrivilegedExceptionAction action =
								new PrivilegedExceptionAction(){
								public Object run() throws Exception {
									return(Boolean) adminService.getAttribute(
											oN, "separateAuditLogEnabled");
								}
							};
							return SecurityContext.runAsSystem(action);
						}
					})).booleanValue();
		} catch (PrivilegedActionException pae) {
			// As in systemOutLoggingIsEnabled, a non-RuntimeWarning failure leaves separateLog
			// false, which also resets separateLogIsEnabledPrevVal to false below.
			Throwable t = pae.getCause();
			FFDCFilter.processException(t, getClass().getName(), "460",this);
			if (t instanceof RuntimeWarning)
				throw new AttributeNotFoundException(
						"separateAuditLogEnabled attribute not found.");
		}

		// A FileHandler is added only on the transition from disabled to enabled, and it is
		// removed from auditLogger and closed when the log is turned off.
		if (separateLog && !separateLogIsEnabledPrevVal) {
			// If the separate audit file is to be enabled and the previous separate file audit state was
			// 'disabled' then its required to create a new FileHandler and add it to the auditLogger.
			initializeBRSelAuditFileHandler();		    		    		   	
		} else if (!separateLog && separateLogFileHandler != null) {
			auditLogger.removeHandler(separateLogFileHandler);
			separateLogFileHandler.close();
			separateLogFileHandler = null;
		}

		// Next ensure that the members associated with current audit internal
		// states are updated.			
		separateLogIsEnabledPrevVal = separateLog;

		logger.exiting(CLASS_NAME,"bRSelAuditFileLoggingIsEnabled", new Boolean(separateLog));

		return separateLog;
	}
	
	/**
	 * Expands the variables in the given string using the AdminOperations MBean
	 * of this process.
	 * @param strWithVars the string that may contain variables
	 * @return the string with its variables expanded
	 */
	private String makeVariableSubstitutions(String strWithVars) throws CustomizationComponentException {
		String methodName = "makeVariableSubstitutions";
		logger.entering(CLASS_NAME,"makeVariableSubstitutions", strWithVars);

		 AdminService adminservice = AdminServiceFactory.getAdminService();

		 String processname = adminservice.getProcessName();

		 Set result = null;
		 try{
			 result = adminservice.queryNames(new ObjectName("*:*,type=AdminOperations,process="+processname), null);
		 }catch(NullPointerException e1){
			FFDCFilter.processException(e1, CLASS_NAME + "makeVariableSubstitutions", "443",this);
			throw new CustomizationComponentException("Could not find the ObjectName: *:*,type=AdminOperations,process=" 
					+ processname, e1);
		 }catch(MalformedObjectNameException e2){
			FFDCFilter.processException(e2, CLASS_NAME + "makeVariableSubstitutions", "449",this);
			throw new CustomizationComponentException("Could not find the ObjectName: *:*,type=AdminOperations,process=" 
					+ processname, e2);
		 }

		 // Only the first AdminOperations MBean for this process is used. An empty result makes
		 // next() throw NoSuchElementException, which this method does not catch.
		 ObjectName adminops = (ObjectName)result.iterator().next();

		String expandedStr = null;
		try {
			expandedStr = (String) adminservice.invoke(adminops,
					"expandVariable", new Object[] {
							strWithVars },
					new String[] { "java.lang.String" });
		} catch (InstanceNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + "makeVariableSubstitutions", "368",this);
			throw new CustomizationComponentException("Instance not found.",e);
		} catch (MBeanException e) {
			FFDCFilter.processException(e, CLASS_NAME + "makeVariableSubstitutions", "374",this);
			throw new CustomizationComponentException("MBean error occurred",e);
		} catch (ReflectionException e) {
			FFDCFilter.processException(e, CLASS_NAME + "makeVariableSubstitutions", "379",this);
			throw new CustomizationComponentException("Reflection error occurred",e);
		}

		logger.exiting(CLASS_NAME,"makeVariableSubstitutions",expandedStr);
		return expandedStr;
	}
	
	
	
	/**
	 * Gets the separate audit log file path from the CustomizationAuditMBean,
	 * with its variables expanded.
	 * @return the separate audit log file path
	 */
	private String getBRSelAuditFilePath() throws CustomizationComponentException{
		String methodName = "getBRSelAuditFilePath";
		logger.entering(CLASS_NAME,"getBRSelAuditFilePath");
		String bRSelAuditFilePath = null;
		try {
			String bRSelAuditFilePathWithVars = (String) AdminServiceFactory.getAdminService().getAttribute(this.oN, "separateAuditLogFileName");
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,CLASS_NAME, "getBRSelAuditFilePath", "separateAuditLogFileName (with vars): " + bRSelAuditFilePathWithVars);
			}
			bRSelAuditFilePath = makeVariableSubstitutions(bRSelAuditFilePathWithVars);
			if(logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST,CLASS_NAME, "getBRSelAuditFilePath", "separateAuditLogFileName (with expanded vars): " + bRSelAuditFilePath);
			}
		} catch (AttributeNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + "getBRSelAuditFilePath", "415",this);
			throw new CustomizationComponentException("separateAuditLogFileName attribute not found.",e);
		} catch (InstanceNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + "getBRSelAuditFilePath", "421",this);
			throw new CustomizationComponentException("Instance not found.",e);
		} catch (MBeanException e) {
			FFDCFilter.processException(e, CLASS_NAME + "getBRSelAuditFilePath", "427",this);
			throw new CustomizationComponentException("MBean error occurred.",e);
		} catch (ReflectionException e) {
			FFDCFilter.processException(e, CLASS_NAME + "getBRSelAuditFilePath", "433",this);
			throw new CustomizationComponentException("Reflection error occurred.",e);
		}


		 if(logger.isLoggable(WsLevel.FINER)){
		      logger.logp(WsLevel.FINER,CLASS_NAME, "getBRSelAuditFilePath",
		    		  "separateAuditLogFileName from CustomizationAuditMBean = "+ bRSelAuditFilePath);
		 }

		 logger.exiting(CLASS_NAME,"getBRSelAuditFilePath",bRSelAuditFilePath);
		 
		 return bRSelAuditFilePath;
	}
	
	
	
	/**
	 * This method is responsible for creating the file handler for the auditLogger.
	 * This method will use the values of three audit configuration properties to
	 * set the maximum size of the file used by the file handler, the maximum number
	 * of historical log files, and the location of the log file.
	 */
	private void initializeBRSelAuditFileHandler() throws CustomizationComponentException {
		String methodName = "initializeBRSelAuditFileHandler";
		logger.entering(CLASS_NAME,"initializeBRSelAuditFileHandler");

		FileHandler bRSelAuditFileHandler = null;
		try {
			if (logFileRotationBySizeIsEnabled()) { /* Rotate the log by size */
				String expansionSymbol = "%g";
				// Specify the pattern, file size and number of rotating logs
				// in the set, and append to existing files.
				 String pattern = getRotatingBRSelAuditFilePathPattern(expansionSymbol);
				 // The configured size is in megabytes, multiplied by 1,000,000 rather than
				 // 1,048,576, so 256 gives a per-file limit of 256,000,000 bytes. Values above
				 // 2147 overflow int and produce a negative or wrapped limit.
				 int limit = getLogFileMaximumSizeInMB()*1000000; /* Size limit of each log file */
				 // The current log file plus the historical ones.
				 int count = getMaximumNumberOfHistoricalLogFiles() + 1;

				// The last argument true appends to existing files instead of truncating them at
				// startup.
				bRSelAuditFileHandler = new FileHandler(pattern, limit, count , true);
			} else { /* The log is already rotating by time so just set up a simple
			 file handler */
				bRSelAuditFileHandler = new FileHandler(getBRSelAuditFilePath(),true);
			}

			//Specify a UTF-8 encoding so that encoded Strings can be read correctly.
			//This will matter when the audit information that is being logged contains
			//values entered by the end user.
			bRSelAuditFileHandler.setEncoding("utf-8");
		} catch (SecurityException e) {
			FFDCFilter.processException(e, CLASS_NAME + "initializeBRSelAuditFileHandler", "470",this);
			throw new CustomizationComponentException("Security error occurred.",e);
		} catch (IOException e) {
			FFDCFilter.processException(e, CLASS_NAME + "initializeBRSelAuditFileHandler", "476",this);
			throw new CustomizationComponentException("IO error occurred.",e);
		}
		// Only the separate file handler receives the AuditLogFormatter. Handlers already present
		// keep the formatter they had.
		initHandler(bRSelAuditFileHandler,true);
		separateLogFileHandler = bRSelAuditFileHandler;

	    logger.exiting(CLASS_NAME,"initializeBRSelAuditFileHandler");
	}

	
	/**
	 * This operation will return the file name pattern associated with the BRSel
	 * audit log.  This file name pattern will be used when rotating logs by size.
	 * 
	 * @param expansionSymbol the symbol inserted into the file name for the rotation index
	 * @return the pattern for the BRSel audit log to be used for rotating by size
	 * @throws CustomizationComponentException if the file path cannot be read
	 */
	private String getRotatingBRSelAuditFilePathPattern(String expansionSymbol) throws CustomizationComponentException {
		String methodName = "getRotatingBRSelAuditFilePathPattern";
		logger.entering(CLASS_NAME,"getRotatingBRSelAuditFilePathPattern", expansionSymbol);
		String filePath = null;
		filePath = getBRSelAuditFilePath();		
		String pattern = getRotatingFileNamePattern(filePath, expansionSymbol);		
		logger.exiting(CLASS_NAME,"getRotatingBRSelAuditFilePathPattern", pattern);
		return pattern;
	}
	
	
	/**
	 * Create the file name pattern for the log to be rotated.
	 * 
	 * @param filePath the path and name that the log file uses
	 * @param expansionSymbol the symbol inserted before the file extension
	 * @return a string representation of the pattern for the  log file that will be used
	 */
	private String getRotatingFileNamePattern(String filePath, String expansionSymbol) {
		String methodName = "getRotatingFileNamePattern";
		logger.entering(CLASS_NAME,"getRotatingFileNamePattern",new Object[] { filePath, expansionSymbol });
		String dir;      
		File sfile = new File(filePath);
		String fileName = sfile.getName();
		String file;
		// The rotation index goes before the last dot of the file name only, so "logs/audit.log"
		// with "%g" becomes "logs/audit%g.log", and a name with no dot gets the symbol at the end:
		// "audit" becomes "audit%g".
		int dotPos = fileName.lastIndexOf('.');
		if (dotPos == -1) {
			file = fileName + expansionSymbol;
		} else {
			file = fileName.substring(0,dotPos) + expansionSymbol + fileName.substring(dotPos);
		}
		// lastIndexOf locates the file name at the end of the path, so everything before it,
		// including the trailing separator, is kept as the directory.
		int fileNamePos = filePath.lastIndexOf(fileName);
		
		dir = filePath.substring(0,fileNamePos);
		
		String pattern = dir + file;

		logger.exiting(CLASS_NAME,"getRotatingFileNamePattern",pattern);
		
		return pattern;
	}	
	
	
	private int getLogFileMaximumSizeInMB() throws CustomizationComponentException {
		String methodName = "getLogFileMaximumSizeInMB";
		logger.entering(CLASS_NAME,"getLogFileMaximumSizeInMB");

		// This default is always overwritten by a successful read or replaced by a thrown
		// exception, so it is never returned.
		int logFileMaximumSizeInMB=256;
		try {
			logFileMaximumSizeInMB = 
		    ((Integer)AdminServiceFactory.getAdminService().
				getAttribute(this.oN, "separateAuditLogFileRolloverSize")).
		            intValue();
		} catch (AttributeNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + "getLogFileMaximumSizeInMB", "537",this);
			throw new CustomizationComponentException(
					"separateAuditLogFileRolloverSize attribute not found.",e);
		} catch (InstanceNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + "getLogFileMaximumSizeInMB", "542",this);
			throw new CustomizationComponentException(
					"Instance not found.",e);
		} catch (MBeanException e) {
			FFDCFilter.processException(e, CLASS_NAME + "getLogFileMaximumSizeInMB", "547",this);
			throw new CustomizationComponentException(
					"MBean error occurred.",e);
		} catch (ReflectionException e) {
			FFDCFilter.processException(e, CLASS_NAME + "getLogFileMaximumSizeInMB", "552",this);
			throw new CustomizationComponentException(
					"Reflection error occurred.",e);
		}
		
		logger.exiting(CLASS_NAME,"getLogFileMaximumSizeInMB",new Integer(logFileMaximumSizeInMB));
		return logFileMaximumSizeInMB;
	}
	
	private int getMaximumNumberOfHistoricalLogFiles() throws CustomizationComponentException {
		String methodName = "getMaximumNumberOfHistoricalLogFiles";
		logger.entering(CLASS_NAME,"getMaximumNumberOfHistoricalLogFiles");

		// As with the file size, this default never reaches the caller.
		int maximumNumberOfHistoricalLogFiles=256;
		try {
			maximumNumberOfHistoricalLogFiles = 
		    ((Integer)AdminServiceFactory.getAdminService().
				getAttribute(this.oN, "separateAuditLogFileMaxNumberOfBackupFiles")).
		            intValue();
		} catch (AttributeNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + "getMaximumNumberOfHistoricalLogFiles", "579",this);
			throw new CustomizationComponentException(
					"separateAuditLogFileMaxNumberOfBackupFiles attribute not found.",e);
		} catch (InstanceNotFoundException e) {
			FFDCFilter.processException(e, CLASS_NAME + "getMaximumNumberOfHistoricalLogFiles", "585",this);
			throw new CustomizationComponentException(
					"Instance not found.",e);
		} catch (MBeanException e) {
			FFDCFilter.processException(e, CLASS_NAME + "getMaximumNumberOfHistoricalLogFiles", "591",this);
			throw new CustomizationComponentException(
					"MBean error occurred.",e);
		} catch (ReflectionException e) {
			FFDCFilter.processException(e, CLASS_NAME + "getMaximumNumberOfHistoricalLogFiles", "597",this);
			throw new CustomizationComponentException(
					"Reflection error occurred.",e);
		}
		
		logger.exiting(CLASS_NAME,"getMaximumNumberOfHistoricalLogFiles",new Integer(maximumNumberOfHistoricalLogFiles));
		return maximumNumberOfHistoricalLogFiles;
	}
	
	/**
	 * Record a new AuditLogEntry and then add an associated AuditLogRecord
	 * to the auditLogger.
	 * @param user the user name that is executing the action
	 * @param msg the details to be recorded
	 * @throws IOException if an error occurs
	 */
	public void recordAuditEntry(String user, String msg)
	throws IOException {
		String methodName = "recordAuditEntry";
		logger.entering(CLASS_NAME,"recordAuditEntry", new Object[] { user, msg});
		
		// The creation of an AuditLogRecord instance when there are no original
		// or new objects results in only the administrative properties of the
		// AuditLogRecord being initialized.
		AuditLogRecordCreator auditLogRecord = new AuditLogRecordCreator(WsLevel.AUDIT,msg, user);
		LogRecord logRecord = auditLogRecord.getLogRecord();
		// The record is stamped with auditLogger's name so formatters and filters see it as coming
		// from the audit logger, not from this class's trace logger.
		logRecord.setLoggerName(auditLogger.getName());
		auditLogger.log(logRecord);
		logger.exiting(CLASS_NAME,"recordAuditEntry");
	}
	
	
	/**
	 * Record a new AuditLogEntry and then add an associated AuditLogRecord
	 * to the auditLogger.
	 * @param orgObj The original object
	 * @param newObj The modified object
	 * @param user the user name that is executing the action
	 * @param msg the details to be recorded
	 * @throws IOException if an error occurs
	 */
	public void recordAuditEntry(Object orgObj, Object newObj, String user, String msg)
	throws IOException {
		String methodName = "recordAuditEntry(Object, Object, String, String)";
		logger.entering(CLASS_NAME,"recordAuditEntry(Object, Object, String, String)");
		AuditLogRecordCreator auditLogRecord = new AuditLogRecordCreator(WsLevel.AUDIT,msg, orgObj, newObj, user);
		LogRecord logRecord = auditLogRecord.getLogRecord();
		logRecord.setLoggerName(auditLogger.getName());
		auditLogger.log(logRecord);
		logger.exiting(CLASS_NAME,"recordAuditEntry(Object, Object, String, String)");
	}
	
	
	/**
	 * For Objects found in the original list (orgObjs), check to see if they exist
	 * in the new list (newObjs).  If they do, log an entry with both the original
	 * and the new object.  If an Object is found in the original list but not in
	 * the new list, log an entry with only the original object.
	 * 
	 * Log any remaining Objects found in the new list (newObjs) with an entry that
	 * only contains the new object.
	 * 
	 * @param orgObjs List of pre customization EObjects.
	 * @param newObjs List of post customization EObjects.
	 * @param user The user identity.
	 * @param msg The message to be recorded.
	 * @throws IOException IOException if an error occurs
	 */
	public void recordAuditEntry(List orgObjs, List newObjs,
			String user, String msg) throws IOException {
		String methodName = "recordAuditEntry(List, List, String, String)";
		logger.entering(CLASS_NAME,
				"recordAuditEntry(List, List, String, String)");

		// Holds, for each entry of newObjs, whether it has already been
		// mapped to an entry of orgObjs with a matching
		// namespace/name tuple.
		boolean[] postCustomizationIsMapped = new boolean[newObjs.size()];

		// Holds a key of the form namespace/name for every
		// object that appears in the newObjs list.
		String[] postCustomizationKeys = new String[newObjs.size()];

		// For each item in newObjs, generate a key that corresponds to
		// each EObject's target namespace/name tuple.
		for (int i = 0; i < newObjs.size(); i++) {
			EObject eObject = (EObject) newObjs.get(i);
			if (eObject != null) {
				String tNS = Utility.getTargetNamespace(eObject);
				String name = Utility.getName(eObject);
				// Keys join namespace and name with "/". A null namespace yields "null/name", and
				// two objects with the same pair are matched in list order.
				postCustomizationKeys[i] = tNS + "/" + name;
			}
		}

		// For each of the original objects, try and determine if we have
		// a match with one of the new objects.  If so, pass the original
		// and new object to the recordAuditEntry operation that accepts
		// both.  The corresponding new object position is marked as mapped
		// so that it won't be matched more than one time.
		for (int i = 0; i < orgObjs.size(); i++) {
			EObject originalObject = (EObject) orgObjs.get(i);
			if (originalObject != null) {
				// Generate a key for this object of the
				// namespace/name format.
				String tNS = Utility.getTargetNamespace(originalObject);
				String name = Utility.getName(originalObject);
				String originalObjectKey = tNS + "/" + name;

				// Initially set the matchingNewObject field to null.
				EObject matchingNewObject = null;

				// Try to find a match from the list of post customization
				// objects, for the current original object.
				for (int j = 0; j < postCustomizationKeys.length; j++) {
					// Each new object is paired with at most one original, so duplicate keys pair
					// one to one in order and any leftovers are logged alone.
					if (postCustomizationIsMapped[j] == false
							&& postCustomizationKeys[j] != null) {
						if (originalObjectKey.equals(postCustomizationKeys[j])) {
							postCustomizationIsMapped[j] = true;
							matchingNewObject = (EObject) newObjs.get(j);
							break;
						}
					}
				}

				// If a match was found, then recordAuditEntry using both 
				// the original and new object.  Otherwise, just record
				// the original object.
				if (matchingNewObject != null) { // Match was found.
					recordAuditEntry(originalObject, matchingNewObject, user,
							msg);
				} else { // Only pass the original object.
					recordAuditEntry(originalObject, user, msg, /*objIsNew*/false);
				}
			}
		}
		
		// New objects that were never matched, non-null ones only, are logged as additions after
		// all originals have been handled.
		for (int i = 0; i < newObjs.size(); i++) {
			// If the new object wasn't mapped to an original object then 
			// record it.
			if (!postCustomizationIsMapped[i]) {
				EObject newObject = (EObject) newObjs.get(i);
				if (newObject != null) {
					recordAuditEntry(newObject, user, msg, /*objIsNew*/ true);
				}
			}
		}

		logger.exiting(CLASS_NAME, "recordAuditEntry(List, List, String, String)");
	}
	
	/**
	 * Iterates the list of objects provided and writes an audit file entry for 
	 * each included object.
	 * @param orgObjs List of objects (template) to be included in the audit file.
	 * @param user -- user name executing the updates.
	 * @param msg -- message for the log
	 */
	public void recordAuditEntryForOrigObjects(List orgObjs, String user, String msg) throws IOException {
		String methodName = "recordAuditEntryForOrigObjects(List, String, String)";
		logger.entering(CLASS_NAME, methodName);
		
		for (int i = 0; i < orgObjs.size(); i++) {
			// Entries are not null-checked here, so null list elements are passed through to
			// AuditLogRecordCreator.
			recordAuditEntry(orgObjs.get(i), user, msg);
		}
		
		logger.exiting(CLASS_NAME, methodName);
	}

	
	/**
	 * Iterates the list of objects provided and writes an audit file entry for 
	 * each included object.
	 * @param newObjs List of objects to be included in the audit file.
	 * @param user -- user name executing the updates.
	 * @param msg -- message for the log
	 */
	public void recordAuditEntryForNewObjects(List newObjs, String user, String msg) throws IOException {
		String methodName = "recordAuditEntryForNewObjects(List, String, String)";
		logger.entering(CLASS_NAME, methodName);
		
		for (int i = 0; i < newObjs.size(); i++) {
			recordAuditEntry(newObjs.get(i), user, msg, true);
		}
		
		logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
     * Record a new AuditLogEntry and then add an associated AuditLogRecord
     * to the auditLogger.
     * 
     * @param obj The target object.
     * @param user the user name that is executing the action
     * @param msg the details to be recorded
     * @param objIsNew true if the object is a new field (i.e. there was nothing original).
     * @throws IOException if an error occurs
     */
	public void recordAuditEntry(Object obj, String user, String msg, boolean objIsNew)
		throws IOException {
		String methodName = "recordAuditEntry(Object, String, String, boolean)";
		logger.entering(CLASS_NAME,"recordAuditEntry(Object, String, String, boolean)");
		AuditLogRecordCreator auditLogRecord = new AuditLogRecordCreator(WsLevel.AUDIT,msg, obj, user, objIsNew);
		LogRecord logRecord = auditLogRecord.getLogRecord();
		logRecord.setLoggerName(auditLogger.getName());
		auditLogger.log(logRecord);
		logger.exiting(CLASS_NAME,"recordAuditEntry(Object, String, String, boolean)");
	}
	
	/**
	 * Records an audit entry for an original object.
	 * 
	 * @param origObj The original object involved.
	 * @param user The user ID doing the update.
	 * @param msg the details to be recorded
	 * @throws IOException if an error occurs
	 */
	public void recordAuditEntry(Object origObj, String user, String msg)
		throws IOException {
		String methodName = "recordAuditEntry(Object, String, String)";
		logger.entering(CLASS_NAME,"recordAuditEntry(Object, String, String)");
		recordAuditEntry(origObj, user, msg, false);
		logger.exiting(CLASS_NAME,"recordAuditEntry(Object, String, String)");
	}
	
	/**
	 * Initializes a java.util.logging.Handler for use with the auditLogger.
	 * 
	 * @param handler The java.util.logging.Handler to be initialized.
	 */
	private void initHandler(Handler handler) {
		String methodName = "initHandler";
		logger.entering(CLASS_NAME,"initHandler", handler);
		initHandler(handler, false);
		logger.exiting(CLASS_NAME,"initHandler");
	}
	
	
	/**
	 * Initializes a java.util.logging.Handler for use with the auditLogger.
	 * 
	 * @param handler The java.util.logging.Handler to be initialized.
	 * @param addAuditLogFormatter If true this adds an AuditLogFormatter to the handler.
	 */
	private void initHandler(Handler handler, boolean addAuditLogFormatter) {
		String methodName = "initHandler";
		logger.entering(CLASS_NAME,"initHandler",new Object[]{handler, new Boolean(addAuditLogFormatter)});
	
		if (addAuditLogFormatter) {
			//Add a custom AuditLogFormatter to this handler.
			handler.setFormatter(new AuditLogFormatter());
		}
		auditLogger.addHandler(handler);
		logger.exiting(CLASS_NAME,"initHandler");
	}
	
}
