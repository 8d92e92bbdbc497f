/*
 * Static helpers shared by the install and update tasks for the customization timestamp file,
 * which lives at CustomizationData/customization-timestamp.xml under the application's repository
 * context directory. One helper writes a new XML document holding the escaped application name and
 * the current time, formatted by CustomizationXmlConstants. Another copies a packaged file line by
 * line. Both create the directory when it is missing and then notify the repository context of the
 * change with the caller's action code. getAppRepositoryContext resolves that context from the
 * scheduler's app name and workspace.
 */
package com.ibm.wbiservers.customization.installapp;

import com.ibm.wbiservers.customization.runtime.xml.CustomizationXmlConstants;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.application.Scheduler;
import com.ibm.ws.management.application.AppUtils;
import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpaceException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Date;
import java.util.logging.Logger;

public class CustomizationTaskUtils {
    public static final String COPYRIGHT = "Copyright Acme Vendor 2007.";

    private static final String CLASS_NAME = CustomizationTaskUtils.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages");

    public static void createCustomizationTimestampFile(RepositoryContext appContext, String appName, int contextAction) throws IOException, WorkSpaceException {
    	String methodName = "createCustomizationTimestampFile";

    	logger.entering(CLASS_NAME, methodName);

        // One Date feeds both the formatted text and the logged milliseconds, so the two traced
        // values agree.
        Date timestampMillis = new Date();
        String timestampStr = CustomizationXmlConstants.timestampDateFormatterEnglish.format(timestampMillis);

        String customizationDataPath = appContext.getPath() + File.separator + "CustomizationData";
        File customizationDataDir = new File(customizationDataPath);
        // mkdirs also creates missing parents; if the directory still cannot be made, opening the
        // FileWriter below fails with an IOException that goes to the caller.
        if(!customizationDataDir.exists()) {
        	customizationDataDir.mkdirs();
        }
        
        File timestampFile = new File(customizationDataPath + File.separator + "customization-timestamp.xml");
        
        // The isLoggable guard avoids building the trace strings and the vars array when FINER is
        // off.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Writing customization timestamp to file {0}", customizationDataPath + File.separator + "customization-timestamp.xml");
            Object[] vars = {Long.toString(timestampMillis.getTime()), timestampStr};
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Timestamp in milliseconds = {0}, or {1}.", vars);
        }

        // Any existing timestamp file at this path is truncated and overwritten.
        PrintWriter writer = new PrintWriter(new FileWriter(timestampFile));

        String xmlHeaderTag               = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
        String startCustomizationTag      = "<cst:customization xmlns:cst=\"http://www.ibm.com/websphere/appserver/customization-timestamp\">";
        String startTimestampTag     = "<timestamp>";
        String endTimestampTag       = "</timestamp>";
        String startAppNameTag	     = "<appName>";
        String endAppNameTag	     = "</appName>";
        String endCustomizationTag   = "</cst:customization>";

        // Each element goes on its own line, and the two child elements are indented three spaces.
        writer.println(xmlHeaderTag);
        writer.println(startCustomizationTag);
        // The application name is escaped so characters like & or < keep the document well formed;
        // "A&B" is written as "A&amp;B".
        writer.println("   " + startAppNameTag + escapeXml(appName) + endAppNameTag);
    	writer.println("   " + startTimestampTag + timestampStr + endTimestampTag);
        writer.println(endCustomizationTag);

        // The writer is closed before notifyChanged, so the context is told of the file only after
        // its full contents are written.
        writer.flush();
        writer.close();
        // The path reported to the context is relative to the app context and uses forward
        // slashes, unlike the File.separator path written above.
        appContext.notifyChanged(contextAction, "CustomizationData/customization-timestamp.xml");
        
        logger.exiting(CLASS_NAME, methodName);
    }

    // Escapes characters that have a special meaning in XML text content.
    private static String escapeXml(String value) {
        // A null value passes through, and string concatenation then writes the text "null" inside
        // the appName element.
        if (value == null) {
            return null;
        }
        // & is replaced first so the & in the later &lt; and &gt; is not escaped twice.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
   
    
    public static RepositoryContext getAppRepositoryContext(Scheduler scheduler) throws Exception {
    	// Finds the app's context in the scheduler's workspace; the broad throws clause makes
    	// callers catch Exception.
    	return AppUtils.findAppContextFromConfig(scheduler.getAppName(), scheduler.getWorkSpace(), null);	
    }
    
	
    public static void copyCustomizationTimestampFile(RepositoryContext appContext,
            org.eclipse.jst.j2ee.commonarchivecore.internal.File currentFile, int contextAction) throws FileNotFoundException, IOException,
            WorkSpaceException {
        String methodName = "copyCustomizationTimestampFile";
        
        logger.entering(CLASS_NAME, methodName);
        
		// The packaged entry is read with the platform default charset. println ends each copied
		// line with the platform line separator, so line endings may change while the lines keep
		// their order.
		InputStream inStream = currentFile.getInputStream();
		BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
	        
        String customizationDataPath = appContext.getPath() + File.separator + "CustomizationData";
        File customizationDataDir = new File(customizationDataPath);
        if(!customizationDataDir.exists()) {
        	customizationDataDir.mkdirs();
        }
	        
        File timestampFile = new File(customizationDataPath + File.separator + "customization-timestamp.xml");

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Copying customization timestamp to file {0}", customizationDataPath + File.separator + "customization-timestamp.xml");
        }

        PrintWriter writer = new PrintWriter(new FileWriter(timestampFile));

        String line = null;
        while ((line = reader.readLine()) != null) {
        	writer.println(line);
        }
        
        // The reader is closed once all lines are copied; as in the create helper, the writer is
        // closed before the context is notified.
        reader.close();
    	        
        writer.flush();
        writer.close();
        appContext.notifyChanged(contextAction, "CustomizationData/customization-timestamp.xml");
	                
        logger.exiting(CLASS_NAME, methodName);
    }
}
