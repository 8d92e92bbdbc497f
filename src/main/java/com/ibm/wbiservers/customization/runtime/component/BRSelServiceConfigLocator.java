/*
 * Supplies the audit log configuration to the server runtime from the server-scoped server-wbi.xml
 * resource. initialize must run first, because it loads and keeps the resource that getConfig
 * reads. getConfig ignores the parent object and answers only for the child type
 * "brselservice.AuditLog", compared ignoring case. It takes the first WBIServerExtension among the
 * resource's root objects and returns that extension's AuditLog through the helper factory. It
 * returns null for any other type, after a failed load, or when no extension is present.
 */
package com.ibm.wbiservers.customization.runtime.component;

import com.ibm.websphere.models.config.brselservice.AuditLog;
import com.ibm.websphere.models.config.helpers.wbi.WBIServerExtensionHelperFactory;
import com.ibm.websphere.models.config.wbiserver.WBIServerExtension;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.runtime.config.ConfigLocator;
import com.ibm.ws.runtime.service.ConfigRoot;
import com.ibm.ws.runtime.service.Repository;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Component-managed ConfigLocator that reads the audit log configuration
 * from the server-wbi.xml file.
 */
public class BRSelServiceConfigLocator implements ConfigLocator {
    private Resource serverConfig = null;

    @Override
    public void initialize(Repository configRepository) throws ConfigurationWarning, ConfigurationError {

        try {
            serverConfig = configRepository.getConfigRoot().getResource(ConfigRoot.SERVER,
                    "server-wbi.xml");
            // Loads with an empty options map.
            serverConfig.load(new HashMap());
        } catch (Exception e) {
            // Clearing the field makes later getConfig calls return null instead of reading a
            // half-loaded resource. The failure is raised only as a warning.
            serverConfig = null;
            throw new ConfigurationWarning(e);
        }

    }

    @Override
    //childType is the name of the type to get configuration for
    public Object getConfig(EObject parent, String childType) throws ConfigurationWarning, ConfigurationError {
        Object returnObject = null;

        //We don't read any config other than info from the server config file 
        //for the brselservice.AuditLog
        if ((null != serverConfig) && (childType.equalsIgnoreCase("brselservice.AuditLog"))){
            
            Collection collection = serverConfig.getContents();
            
            Iterator collectionIter = collection.iterator();
            WBIServerExtension wbiServerExtension = null;
            while (collectionIter.hasNext()) {
                Object obj = collectionIter.next();
                if (obj instanceof WBIServerExtension) {
                    wbiServerExtension = (WBIServerExtension)obj;
                    // Only the first extension found is used; any later ones are ignored.
                    break;
                }
            }

            if (null != wbiServerExtension){
                AuditLog auditLog = WBIServerExtensionHelperFactory.createWBIServerExtensionHelper(wbiServerExtension).getAuditLog();
                returnObject = auditLog;
            }
        }
        // Null here tells the caller that no configuration was found for this child type.
        return returnObject;

    }

}
