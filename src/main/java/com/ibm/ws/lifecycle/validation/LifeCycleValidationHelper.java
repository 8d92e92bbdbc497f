package com.ibm.ws.lifecycle.validation;

import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.FeatureNotFoundException;

/**
 * Provides a utility method to load resources using a privileged block.
 */
public class LifeCycleValidationHelper {

  public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

  // Class name for logging.
  private static final String CLASS_NAME = LifeCycleValidationHelper.class.getName();

  // Logging
  private static Logger logger = Logger.getLogger(CLASS_NAME);

  // Use privileged block when loading resources.

  /**
   * @param resource Resource to be loaded.
   * @param input Input stream; if null, the resource is loaded from its own URI.
   * @param map Load options.
   * @throws PrivilegedActionException
   * @throws IOException
   */
  public static void privilegedResourceLoad(final Resource resource, final InputStream input, final Map map) throws PrivilegedActionException, IOException {

    final String methodName = "privilegedResourceLoad";

    // logging (ENTRY)
    logger.entering(CLASS_NAME, methodName);

    
    try {
      // The load runs under this class's own permissions, so callers on the stack do not need file
      // or URL access rights.
      AccessController.doPrivileged(new PrivilegedExceptionAction() {
        public Object run() throws IOException {
          // A null stream makes the resource read from its own URI; otherwise the stream is read
          // and the URI is only used for identification.
          if (input == null) {
            resource.load(map);
          } else {
            resource.load(input, map);
          }
          return null; // nothing to return
        }
      });
    } catch (PrivilegedActionException pae) {
      Exception e = pae.getException();
      // An IOException caused by a missing feature is rethrown without an FFDC record; the cast
      // assumes the wrapped exception is an IOException.
      if (e.getCause() instanceof FeatureNotFoundException) {
        throw (IOException) e;
      } else if (e instanceof IOException) {
        // Other IOExceptions are recorded through FFDC and then rethrown unwrapped, so callers see
        // the original type.
        FFDCFilter.processException(e, "com.ibm.ws.lifecycle.LifeCycleHelper.privilegedResourceLoad", "202");
        throw (IOException) e;
      } else {
        // Any other checked exception stays wrapped in the PrivilegedActionException.
        FFDCFilter.processException(pae, "com.ibm.ws.lifecycle.LifeCycleHelper.privilegedResourceLoad", "208");
        throw pae;
      }
    }

    // logging (EXIT)
    logger.exiting(CLASS_NAME, methodName);
  }
}
