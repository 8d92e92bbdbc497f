/*
 * Caches parsed state machine definitions and loads them on demand. A definition is keyed by
 * target namespace, name and validFrom, with validFrom cut at its first dot. definitions maps that
 * key to the parsed definition, and urlsToKeys maps each SACL file URL to its key.
 * getStateMachineTemplate checks the cache first; on a miss it asks ArtifactLoader for every sacl
 * artifact of the namespace, parses and registers each one, then reads the cache again.
 */
package com.ibm.wbiserver.statemachine;

import com.ibm.bpe.framework.ProcessBase6;
import com.ibm.wbiserver.statemachine.impl.FixedURLInputStream;
import com.ibm.wbiserver.statemachine.impl.SaclParser;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.al.ArtifactLoader;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The Statemachinetemplatefactory looks up the StateMachineDefinition for the given class.
 * The definitions of the state machines are taken from the SACL files of the application,
 * which are found through the ArtifactLoader.
 */
public class StateMachineTemplateFactory
{

  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2003, 2011.";

  private static final Logger logger = Logger.getLogger(StateMachineTemplateFactory.class.getName());

  /**
   * Source class name passed to every logp, entering and exiting call.
   */
  private static String className = StateMachineTemplateFactory.class.getName();
  
  /**
   * Created when the class loads; getInstance returns this object, so callers that use it share
   * both tables.
   */
  private static StateMachineTemplateFactory instance = new StateMachineTemplateFactory();   
  /**
   * Maps a key built by getKey to its parsed StateMachineDefinition.
   */
  private Hashtable definitions = new Hashtable();
  /**
   * Maps a SACL URL's string form to the key it was registered under, so a URL can be unregistered
   * without parsing the file again.
   */
  private Hashtable urlsToKeys = new Hashtable();
  
  public static StateMachineTemplateFactory getInstance()
  {
      return instance;
  }

  /**
   * Remove the template loaded by this URL from my cache
   * @param url
   * @return the key that had been assigned for this URL, {@code null} if not found
   */
  public String unregisterTemplate(URL url)
  {
    // Removing the URL entry yields the key, which then evicts the definition. An unknown URL
    // gives null and leaves definitions untouched. If another URL shares that key, its definition
    // goes as well.
    String key = (String) this.urlsToKeys.remove(url.toString());
    if (key != null)
    {
      this.definitions.remove(key);
    }
    logger.logp(Level.FINE, className, "unregisterTemplate", "Unregistered StateMachineDefinition with key " + key);
    return key;
  }

  /**
   * Register this template with its url
   * @param url
   * @param smd
   */
  public String registerTemplate(URL url, StateMachineDefinition smd)
  {
    // A second definition with the same key replaces the first in definitions, while both URLs
    // keep pointing to that key.
    String key = getKey(smd);
    this.definitions.put(key, smd);
    this.urlsToKeys.put(url.toString(), key);
    logger.logp(Level.FINE, className, "registerTemplate", "StateMachineDefinition for URL " + url.toString() + " registered with key " + key);
    return key;
  }

  private String getKey(StateMachineDefinition smd)
  {
    return getKey(smd.getTns(), smd.getName(), smd.getValidFrom());
  }

  /**
   * Example: tns "ns", name "Order", validFrom "2006-01-01T10:00:00.000" gives "ns : Order :
   * 2006-01-01T10:00:00". A null part is appended as the text "null".
   */
  private String getKey(String tns, String name, String validFrom) 
  {
    StringBuffer key = new StringBuffer();
    // Both lookup and registration build keys here, so a validFrom with fractional seconds matches
    // one without.
    if (validFrom != null && validFrom.contains(".")) {
    	validFrom = validFrom.substring(0, validFrom.indexOf("."));
    }
    key.append(tns);
    key.append(" : ");
    key.append(name);
    key.append(" : ");
    key.append(validFrom);
    return key.toString();
  }

  /**    
   * Looks up the definition by the custom properties of the given process class.
   */
  public StateMachineDefinition getStateMachineTemplate(ProcessBase6 processJavaClass)
  {
	String tns = processJavaClass.getProcessCustomProperty("targetNameSpace");
	String validFrom = processJavaClass.getProcessCustomProperty("validFrom");
	String name = processJavaClass.getProcessCustomProperty("name");
	return getStateMachineTemplate(processJavaClass, tns, name, validFrom);
  }

  /**    
   * Looks up the definition by target namespace, name and validFrom; if it is not cached,
   * the application's SACL files for the namespace are loaded and registered.
   */
  public StateMachineDefinition getStateMachineTemplate(Object snippetClass, String tns, String name, String validFrom)
  {
    logger.entering(className, "getStateMachineTemplate");

    final String key = getKey(tns, name, validFrom);
    logger.logp(Level.FINE, className, "getStateMachineTemplate", "searching StateMachineDefinition with key " + key);
    StateMachineDefinition smd = (StateMachineDefinition) this.definitions.get(key);
    // On a hit the stored definition is returned without touching class loaders or files.
    if (smd == null)
    {
      logger.logp(Level.FINE, className, "getStateMachineTemplate", "StateMachineDefinition with key " + key + " not found in cache.");

      // Only when FINEST is enabled is the parent of the process object's class loader resolved
      // and logged. getProcessBase can throw a RuntimeException here if snippetClass is neither a
      // ProcessBase6 nor an inner-class instance with one enclosing it.
      if (logger.isLoggable(Level.FINEST))
      {
    	final ProcessBase6 processJavaClass = getProcessBase(snippetClass);
        
    	// Running inside doPrivileged makes a security manager check this code's permissions
    	// instead of its callers'.
    	ClassLoader applicationClassLoaderO = (ClassLoader) AccessController.doPrivileged(new PrivilegedAction()
        {

          public Object run()
          {
            return processJavaClass.getClass().getClassLoader().getParent();
          }
        });

        logger.logp(Level.FINE, className, "getStateMachineTemplate", "original Trying application class loader " + applicationClassLoaderO);
      }
      // The application's resources are looked up through the current thread's context class loader.
      ClassLoader applicationClassLoader = (ClassLoader) AccessController.doPrivileged(new PrivilegedAction()
      {

        public Object run()
        {
          // The artifact query uses the thread's context class loader; the loader found above only
          // feeds the log.
          return Thread.currentThread().getContextClassLoader();
        }
      });

      logger.logp(Level.FINE, className, "getStateMachineTemplate", "Trying application class loader " + applicationClassLoader);
      // Every file returned for the namespace is parsed and registered, even files for other names
      // or validFrom values. One miss can therefore fill the cache for the whole namespace.
      final Iterator urls = ArtifactLoader.INSTANCE.queryURLs("sacl",tns, applicationClassLoader).iterator();

      while ( urls.hasNext() )
      {
        final URL url = (URL) urls.next();
        logger.logp(Level.FINE, className, "getStateMachineTemplate", "Checking URL " + url);

        try
        {
          InputStream saclStream = new FixedURLInputStream(url);
          smd = new SaclParser().parse(saclStream);
          // Registration uses the key taken from the parsed content, not the requested key. A file
          // satisfies this request only if its tns, name and validFrom match.
          registerTemplate(url, smd);
          logger.logp(Level.FINE, className, "getStateMachineTemplate", "StateMachineDefinition for URL " + url.toString() + " loaded. tns/name=" + key);
        }
        catch (IOException e)
        {
          FFDCFilter.processException(e, "com.ibm.wbiserver.statemachine.StateMachineTemplateFactory.getStateMachineTemplate", "109", this);
          logger.logp(Level.FINE, className, "getStateMachineTemplate", "StateMachineDefinition for URL " + url.toString() + "could not be loaded");
          // An IOException on any one URL ends the whole lookup, while definitions registered from
          // earlier URLs stay cached.
          throw new NoTemplateFoundException("BSM Internal Exception. Template with targetNamespace " + tns + " name " + name + " validFrom " + validFrom + " was not found in the cache (means that it was not loaded in the cache during application startup)");
        }
      }
      // Reading by key again yields null when no loaded file matched, instead of the last
      // definition parsed in the loop.
      smd = (StateMachineDefinition) this.definitions.get(key);
    }
    logger.exiting(className, "getStateMachineTemplate found tns/name=" + key);
    // Can be null, so callers must handle a missing definition.
    return smd;
  }

  /**
   * Resolves the process object behind a snippet. It is either the argument itself or, for a
   * non-static inner class instance, the enclosing instance held in its this$0 field.
   */
  private final static ProcessBase6 getProcessBase(final Object snippetClass)
  {
    logger.entering(className, "getProcessBase", "snippetClass name= " + snippetClass.getClass().getName());
    ProcessBase6 processJavaClass = null;
    if (snippetClass instanceof ProcessBase6)
    {
      logger.logp(Level.FINE, className, "getProcessBase", "snippetClass is instanceof ProcessBase6");
      processJavaClass = (ProcessBase6) snippetClass;
    }
    else
    {
      logger.logp(Level.FINE, className, "getProcessBase", "snippetClass outer");
      try
      {
        // Read the enclosing instance of the inner snippet class
        Object outer = AccessController.doPrivileged(new PrivilegedAction()
        {

          public Object run()
          {
            try
            {
              // getDeclaredField searches only the snippet's own class, and setAccessible is
              // needed because the field is not public.
              final Field f = snippetClass.getClass().getDeclaredField("this$0");
              logger.logp(Level.FINE, className, "getProcessBase", "field= " + f);
              f.setAccessible(true);
              final Object outer = f.get(snippetClass);
              return outer;
            }
            catch (Exception e)
            {
              FFDCFilter.processException(e, "com.ibm.wbiserver.statemachine.BusinessStateMachineServiceImpl.run", "130", this);
              throw new RuntimeException(e);
            }
          }
        });
        // If the enclosing object is not a ProcessBase6, the ClassCastException is caught below
        // and rethrown wrapped in a RuntimeException, as is any failure from the field read.
        processJavaClass = (ProcessBase6) outer;
      }
      catch (Exception e)
      {
        FFDCFilter.processException(e, "com.ibm.wbiserver.statemachine.impl.V601RuntimeProxy.getProcessBase", "219");
        throw new RuntimeException(e);
      }
    }
    logger.exiting(className, "getProcessBase", "processJavaClass name= " + processJavaClass.getClass().getName());
    return processJavaClass;
  }

}
