/*
 * Adapts the IErrorManager interface to a diagnostic listener taken from the shared command
 * context. Errors built from resource keys or from plain text are mapped to a Diagnostic.Kind and
 * handed to the context together with the resource given at construction. The key-based
 * createError resolves the key through the bundle, formats it with MessageFormat when arguments
 * are given, and then delegates to the text-based overload. The constructor needs a non-null
 * context and resource, because it immediately asks the context for a listener keyed by the
 * resource's class.
 */
package com.ibm.wbiservers.customization.installapp;

import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;

import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticListener;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

public class AppInstallErrorManager implements IErrorManager 
{
    
    public static final String COPYRIGHT = "(C) Copyright Acme Vendor 2009"; //$NON-NLS-1$
    private ResourceBundle resourceBundle;

    Resource resource = null;
    WBICommonContext context = null;  
    DiagnosticListener listener = null;
    
    /**
     * Constructor 
     * @param res
     * @param ctx
     * @param rBundle
     */
  
    public AppInstallErrorManager(Resource res, WBICommonContext ctx, ResourceBundle rBundle) {
      resource = res;
      context = ctx;
      resourceBundle = rBundle;
      // The listener is looked up once per manager, keyed by the runtime class of the resource, so
      // every error from this instance goes to the same listener.
      listener = context.getDiagnosticListener(res.getClass());
    }

    /**
     * Create an error from a resource key, formatted with the given arguments
     * @param messageId
     * @param varText
     * @param severity
     * @param failingObj
     * @param feature
     */
    public void createError(String messageId, Object[] varText,
        int severity, EObject failingObj, EStructuralFeature feature)
    {
      String message = getResourceString(messageId);
      if (varText != null)
        message = MessageFormat.format(message, varText);
      createError(message, severity, failingObj, feature);
    }

    public void createError(String message, int severity, EObject failingObj, EStructuralFeature feature)
    {     
        Diagnostic.Kind kind = null;
        // Severity is compared against the ERROR, WARNING and INFO constants of IErrorManager; any
        // other value maps to OTHER.
        if (ERROR == severity)
            kind = Diagnostic.Kind.ERROR;
        else if (WARNING == severity)
            kind = Diagnostic.Kind.WARNING;
        else if (INFO == severity)
            kind = Diagnostic.Kind.NOTE;
        else
            kind = Diagnostic.Kind.OTHER;
        
        // The failingObj and feature arguments are not passed on; only the resource, message and
        // kind reach the listener.
        context.addValidationErrorToListener(listener, resource, message, kind, -1);
    }
    
    public List getMessages() {
        
        return null;	
    }
    public void setMessages(List messages) {}

    public IFile getIFile() { return null; }

    public Resource getResource() { return resource; }
    
    
    /*--------------------------------------------------------------------------*
     * Utility to get resource string for given key
     *--------------------------------------------------------------------------*/
    public String getResourceString(String key)
    {
      ResourceBundle bundle = getResourceBundle();
      String value = null;
      try
      {
        // Both a null bundle and a failed lookup, such as a missing key, fall back to returning
        // the key itself, so a non-null key always yields a non-null string.
        if (bundle != null)
          value = bundle.getString(key);
        else
          value = key;
      }
      catch (Exception e)
      {
        value = key;
      }
      return value;
    }
    
    
    /*--------------------------------------------------------------------------*
     * Get the resource bundle associated with error manager
     *--------------------------------------------------------------------------*/
    public ResourceBundle getResourceBundle() { return resourceBundle; }
    
    
}
