// Stand-in for the host's runtime configuration locator: finds the configuration object of a
// component (by child type) in the server's configuration.
package com.ibm.ws.runtime.config;

import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.runtime.service.Repository;

import org.eclipse.emf.ecore.EObject;

public interface ConfigLocator {

    void initialize(Repository configRepository) throws ConfigurationWarning, ConfigurationError;

    Object getConfig(EObject parent, String childType) throws ConfigurationWarning, ConfigurationError;
}
