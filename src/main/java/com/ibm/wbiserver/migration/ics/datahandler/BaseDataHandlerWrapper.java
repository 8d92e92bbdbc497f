/*
 * Adapts a handler from com.valredor.DataHandlers to the commonj DataHandler contract, converting
 * between SDO DataObjects and text held as String, Reader, InputStream, OutputStream or Writer.
 * Callers supply settings through setProperties and a map through setBindingContext, then call
 * transform or transformInto, which delegate to the subclass's handleConnector. runDataHandler is
 * the shared conversion path: it creates the handler through createHandler and falls back to
 * getConfigMo when no options are given. It then either parses text into a business object or
 * serializes a DataObject after unsetting its DMO attributes. transform caches a DataObject result
 * in the binding context.
 */
package com.ibm.wbiserver.migration.ics.datahandler;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxConstant;
import PrineVel.CxObjectAttr;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import com.valredor.DataHandlers.Exceptions.ConfigurationException;
import com.ibm.wbiserver.migration.ics.utils.BOUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.connector.runtime.DataHandler;
import commonj.connector.runtime.DataHandlerException;
import commonj.sdo.DataObject;
import commonj.sdo.Type;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class which handles the marshaling of the new export style.
 * This class should be extended by the category specific DataHandler
 * wrappers.
 * 
 */
public abstract class BaseDataHandlerWrapper implements DataHandler {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";
	
	/**
	 * Binding context key under which the transformed DataObject is cached.
	 */
	public final static String TRANSFORMED_CONTENT = "com.ibm.wbiserver.migration.ics.datahandler.transformed.content";
	
	/**
	 * This is a set of the keys of the binding context
	 */
	public final static String CONTEXT_CONTENT_TYPE = "com.ibm.wbiserver.migration.ics.datahandler.http.ContentType";
	public final static String CONTEXT_IS_ASYNCH = "com.ibm.wbiserver.migration.ics.datahandler.http.IsAsynch";
	public final static String CONTEXT_COLLAB_NAME = "com.ibm.wbiserver.migration.ics.datahandler.http.CollabName";
	public final static String CONTEXT_TLO_NAME = "com.ibm.wbiserver.migration.ics.datahandler.http.requestBo";

	public static final String INPUT_FORMAT = "com.ibm.wbiserver.migration.ics.datahandler.input.format";
	
	private static final String CLASS = BaseDataHandlerWrapper.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS);
	
	/**
	 * Name of the meta object that holds per-MIME configuration; read by getConfigMo and given to
	 * the handler factory in createHandler.
	 */
	private String metaObjectName = null;

	/**
	 * mimeType and boPrefix form the lookup key in getConfigMo and are passed to the handler
	 * factory; null means unset, since setProperties maps blank values to null.
	 */
	private String mimeType = null;
	private String boPrefix = null;
	private String dataHandlerClass = null;
	/**
	 * Set by setBindingContext. transform calls containsKey on it for DataObject targets, so it
	 * must be set before such a call or a NullPointerException follows.
	 */
	private Map context = null;
	/**
	 * Cache from "URI_typeName" to object-level ASI text, filled on demand by getObjectLevelASI.
	 */
	private Map boToDmoTable = new HashMap();

	public BaseDataHandlerWrapper() {
		super();
	}

	/**
	 * Unwraps a business graph: the graph's type name minus its last two characters names the
	 * property holding the wrapped object, so type CustomerBG yields property Customer. A
	 * non-graph is returned unchanged, and null yields null.
	 */
	protected DataObject getDataObjectFromBG(DataObject bg) {
		if (logger.isLoggable(Level.FINEST))
			logger.entering(CLASS, "getDataObjectFromBG", bg);

		DataObject ret;

		if (bg == null) {
			ret = null;
		} else if (BOUtil.isBusinessGraph(bg)) {
			String typeName = bg.getType().getName();
			typeName = typeName.substring(0, typeName.length() - 2);
			ret = bg.getDataObject(typeName);
		}
		else
			ret = bg;
		
		if (logger.isLoggable(Level.FINEST))
			logger.exiting(CLASS, "getDataObjectFromBG", ret);
		return ret;
	}
	
	/**
	 * Does the reverse of getDataObjectFromBG. A graph or null is returned as is, and a graph the
	 * BO/DO service already holds is reused. Otherwise a graph of type name+"BG" is created in
	 * namespace URI/name+"BG", and the object is set under its own type name; type Customer with
	 * URI u gives type CustomerBG in namespace u/CustomerBG.
	 */
	protected DataObject getBGFromDataObject(DataObject sdo) {
		if (logger.isLoggable(Level.FINEST))
			logger.entering(CLASS, "getBGFromDataObject", sdo);

		DataObject ret;

		if (sdo == null) {
			return null;
		} else {
			// Check type!
			if (BOUtil.isBusinessGraph(sdo)) {
				return sdo;
			}
		}

		// Check cache
		ret = CxConstant.getBODOService().getBusinessGraph(sdo);
		if (null != ret)
			return ret;

		// build BG
		Type type = sdo.getType();
		String typeName = type.getName() + "BG";
		String namespace = type.getURI() + "/" + typeName;
		DataObject bg = BoUtil.createDataObject(namespace, typeName);
		bg.setDataObject(type.getName(), sdo);
		ret = bg;

		if (logger.isLoggable(Level.FINEST))
			logger.exiting(CLASS, "getBGFromDataObject", ret);
		return ret;
	}

	/**
	 * Returns the application text of the business object definition named like the SDO's type,
	 * cached under the URI_name key. If no definition exists, the exception is swallowed, null is
	 * returned and nothing is cached, so the lookup is tried again on the next call.
	 */
	protected String getObjectLevelASI(DataObject sdo) {
		if (logger.isLoggable(Level.FINEST))
			logger.entering(CLASS, "getObjectLevelASI", sdo);
		if (sdo == null)
			return null;
		String key = sdo.getType().getURI() + "_" + sdo.getType().getName();
		String asi = null;

		if (boToDmoTable.containsKey(key)) {
			asi = (String) boToDmoTable.get(key);
		} else {
			try {
				BusinessObject bo = new BusinessObject(sdo.getType().getName());
				asi = bo.getAppText();
				boToDmoTable.put(key, asi);
			} catch (BusObjSpecNameNotFoundException e) {
			}
		}

		if (logger.isLoggable(Level.FINEST))
			logger.exiting(CLASS, "getObjectLevelASI", asi);
		return asi;
	}
	
	/**
	 * Unsets the attributes named by the cw_mo_ properties of the object level ASI.
	 */
	protected void removeDMO(DataObject sdo) {
		// getAsiProperties returns an empty map for a null ASI, so a type without a definition has
		// nothing unset.
		Map asiProperties = BoUtil.getAsiProperties(getObjectLevelASI(sdo));
		
		Iterator it = asiProperties.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry)it.next();

			String key = (String)entry.getKey();
			String value = (String) entry.getValue();

			// Only cw_mo_ keys name attributes to clear; with ASI cw_mo_conn=ConnMO the ConnMO
			// attribute is unset on the caller's object before it is serialized.
			if (key.startsWith("cw_mo_")) {
				if (value != null)
					sdo.unset(value);
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, CLASS, "removeDMO",
							"removing DMO on {0}, attribute {1}", 
							new Object[] { sdo, value });
				}
			}
		}
	}
	
	protected Map getBindingContext() {
		return this.context;
	}
	
	/**
	 * Copies four settings, each blank string becoming null through checkIfEmpty; a null props
	 * leaves the earlier values in place.
	 */
	protected void setProperties(BaseDataHandlerProperties props) {
        if (props != null) {
        	this.metaObjectName = checkIfEmpty(props.getDataHandlerMetaObject());
        	this.mimeType = checkIfEmpty(props.getDataHandlerMetaType());
        	this.boPrefix = checkIfEmpty(props.getDataHandlerBOPrefix());
        	this.dataHandlerClass = checkIfEmpty(props.getDataHandlerClassName());
        }
        if (logger.isLoggable(Level.FINEST)) {
            logger.logp(Level.FINEST, CLASS, "setProperties", "BCFG Handler Properties: {0}", props);
        }
	}
	
	/**
	 * Treats null and whitespace-only strings alike, so later null checks cover both cases.
	 */
	private String checkIfEmpty(String string) {
		if(string != null && string.trim().length() != 0)
		{
			return string;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Final, so subclasses change behaviour only through handleConnector.
	 */
	public final Object transform(Object source, Class target, Object options)
			throws DataHandlerException {
		String METHOD_NAME = "transform";
		Object result;
		
		// For DataObject targets, the first result is stored in the binding context under
		// TRANSFORMED_CONTENT. Every later call with the same context returns it without
		// converting again, whatever the source.
		if (target == DataObject.class) {
			Map ctxt = this.getBindingContext();
			if (ctxt.containsKey(TRANSFORMED_CONTENT)) {
				Object content = ctxt.get(TRANSFORMED_CONTENT);
				if (logger.isLoggable(Level.FINEST))
					logger.logp(Level.FINEST, CLASS, METHOD_NAME,
							"Returning cached content: " + content);
				return content;
			}
			 result = handleConnector(source, target, options);
			 // A null result is stored too; containsKey still finds the key, so later calls return
			 // null.
			 ctxt.put(TRANSFORMED_CONTENT, result);
			 return result;
		}
		result = handleConnector(source, target, options);
		return result;
	}

	/**
	 * No caching here, and the value returned by handleConnector is discarded.
	 */
	public final void transformInto(Object source, Object target,
			Object options) throws DataHandlerException {
		handleConnector(source, target, options);
	}

	protected abstract Object handleConnector(Object source, Object target, Object options)
			throws DataHandlerException;

	/**
	 * Returns null when source or target is null. Target DataObject.class parses the source into a
	 * DataObject, and any other target receives the serialized form of a DataObject source. An
	 * existing DataObject instance as target is rejected.
	 */
	protected Object runDataHandler(Object source, Object target, Object options)
			throws DataHandlerException {
		String METHOD_NAME = "runDataHandler";
		if (logger.isLoggable(Level.FINEST))
			logger.entering(CLASS, METHOD_NAME, new Object[] {source, target, options});

		if ((source == null) || (target == null)) {
			return null;
		}

		Object ret = null;

		try {
			try {
			// Without caller options, the configuration object from getConfigMo is used; it can
			// itself be null when no matching attribute exists.
			if (options == null) {
				options = getConfigMo();
			}
			com.valredor.DataHandlers.DataHandler dh = createHandler();

			if (target instanceof DataObject) {
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, CLASS, METHOD_NAME,
							"Attempting to convert into an existing DataObject");
				}
				throwUnsupportedTransformation(source.getClass(), target
						.getClass());

			} else if (target == DataObject.class) {
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, CLASS, METHOD_NAME,
							"Unmarshalling DataObject");
				}
				Reader reader = (Reader)doTypeConversion(source, Reader.class);
				// The BufferedReader supports mark, which the peek below needs.
				reader = new BufferedReader(reader);

				// Peeks one character so that an empty source returns null before the handler is
				// called; reset puts that character back.
				reader.mark(3);
				if (reader.read() != -1) {
					reader.reset();
					source = reader;
				} else {
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, CLASS, METHOD_NAME,
								"Stream is empty !!!!");
					}
					return null;
				}

				// A non-null BusinessObject from the handler is unwrapped into its underlying
				// DataObject.
				BusinessObjectInterface icsBO=null;
				icsBO = dh.getBO(reader, options);

				if (icsBO != null) {
					ret = ((BusinessObject) icsBO).getBusinessObject();
				} else {
					ret = null;
				}

			} else {
				if (source instanceof DataObject) {
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, CLASS, METHOD_NAME,
								"Marshalling DataObject");
					}
					removeDMO((DataObject) source);
					BusinessObject bo = new BusinessObject((DataObject) source);
					
					InputStream serialziedBo = dh.getStreamFromBO(bo, options);
					// target may be String.class, Reader.class or InputStream.class, or an
					// OutputStream or Writer instance the serialized stream is copied into.
					ret = doTypeConversion(serialziedBo, target);
				} else {
					throwUnsupportedTransformation(source.getClass(), target.getClass());
				}
			}
			} catch (Exception e) {
				// ret holds the exception so the finally block logs it as the exit value. Every
				// failure, including unsupported transformations, is recorded with FFDC and
				// rethrown as a DataHandlerException.
				ret = e;
				FFDCFilter.processException(e, CLASS + "." + METHOD_NAME, "472");
				if (logger.isLoggable(Level.FINEST))
					logger.throwing(CLASS, METHOD_NAME, e);
				throw wrapException("Error during DataHandler processing", e);
			}
		} finally {
			if (logger.isLoggable(Level.FINEST))
					logger.exiting(CLASS, METHOD_NAME, ret);
		}
		
		return ret;
	}

	/**
	 * Always throws after logging and FFDC recording, so callers leave ret null on these branches.
	 */
	private void throwUnsupportedTransformation(Class source, Class target)
			throws DataHandlerException {
		DataHandlerException ex = new DataHandlerException(
				"Transformation from " + source + " to " + target
						+ " is not supported");
		logger.throwing(CLASS, "throwUnsupportedTransformation", ex);
		FFDCFilter.processException(ex, CLASS + ".throwUnsupportedTransformation", "452");
		throw ex;
	}
	
	/**
	 * An existing DataHandlerException is returned unchanged, so it is not wrapped twice;
	 * otherwise the message gets the cause's toString appended.
	 */
	protected DataHandlerException wrapException(String message, Throwable t) {
		if (t instanceof DataHandlerException)
			return (DataHandlerException) t;
		else if (message != null)
			return new DataHandlerException(message + ": " + t, t);
		else
			return new DataHandlerException(t);
	}

	public void setBindingContext(Map ctxt) {
		if (logger.isLoggable(Level.FINEST))
			logger.entering(CLASS, "setBindingContext", new Object[]{ ctxt });
		this.context = ctxt;
	}
	
	/**
	 * Reads the options object from an attribute of the meta object. The key is mimeType, plus
	 * "_"+boPrefix when a prefix is set, with every slash turned into an underscore: text/xml with
	 * prefix ABC gives text_xml_ABC, and prefix ABC alone gives _ABC. If that attribute is missing
	 * and a MIME type is set, text_xml alone is tried, and null is returned if it is also missing.
	 * With only a prefix, the first exception propagates.
	 */
	protected BusinessObjectInterface getConfigMo() throws Exception {
		String key = "";
		final String METHODNAME = "getConfigMo";

		if ((this.mimeType == null) && (this.boPrefix == null))
			throw new ConfigurationException("setupOptions: No MIME or BOPrefix specified");

		if (this.mimeType != null) {
			key = key + this.mimeType;
		}

		if (this.boPrefix != null) {
			key = key + "_" + this.boPrefix;
		}

		if (key != null) {
			key = key.replace('/', '_');
		}

		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, CLASS, METHODNAME, "key = " + key);
		}

		BusinessObjectInterface config = null;
		BusinessObjectInterface mimeConfig = new BusinessObject(this.metaObjectName);

		CxObjectAttr attrSpec = null;
		try {
			attrSpec = mimeConfig.getAttrDesc(key);
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, CLASS, METHODNAME, "attrSpec = " + attrSpec.getTypeName());
			}
		}
		catch (CxObjectNoSuchAttributeException e) {
			// This branch runs whenever a MIME type is set, because the case where both values are
			// null was rejected above.
			if ((this.boPrefix == null) || (this.mimeType != null)) {
				key = this.mimeType;
				if (key != null) {
					key = key.replace('/', '_');
				}
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, CLASS, METHODNAME, "key from else = " + key);
				}
				try {
					attrSpec = mimeConfig.getAttrDesc(key);
					if (logger.isLoggable(Level.FINEST)) {
						logger.logp(Level.FINEST, CLASS, METHODNAME, "attrSpec from else = " + attrSpec.getTypeName());
					}
				} catch(CxObjectNoSuchAttributeException ex) {
					//object not found
					return null;
				}
			} else {
				throw e;
			}
		}

		// The attribute must be object-typed. An unset value is replaced by a new business object
		// of the attribute's type, and setDefaultAttrValues is called on the result either way.
		if (attrSpec.isObjectType()) {
			config = (BusinessObjectInterface)mimeConfig.getAttribute(key);
			if (config == null) {
				if (logger.isLoggable(Level.FINEST)) {
					logger.logp(Level.FINEST, CLASS, METHODNAME, "config was null");
				}
				config = JavaConnectorUtil.createBusinessObject(attrSpec.getTypeName());
			}
			if (logger.isLoggable(Level.FINEST)) {
				logger.logp(Level.FINEST, CLASS, METHODNAME, "config = " + config.getName());
			}
			config.setDefaultAttrValues();
		} else {
			throw new ConfigurationException("Invalid Configuration for " + key + ".");
		}
		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, CLASS, METHODNAME, "Exiting");
		}

		return config;
	}
	
	
	/**
	 * A Class target asks for a new object of that type; any other target is treated as a sink to
	 * write into.
	 */
	protected Object doTypeConversion(Object source, Object target)
			throws IOException, DataHandlerException {
		if (target instanceof Class) {
			return _doTypeConversion_class(source, (Class) target);
		} else {
			return _doTypeConversion_instance(source, target);
		}
	}

	/**
	 * Accepts String, InputStream and Reader sources and returns a Reader, InputStream or String;
	 * producing a String reads the source to its end. The InputStream-to-Reader path uses the
	 * platform default charset.
	 */
	private Object _doTypeConversion_class(Object source, Class target)
			throws IOException, DataHandlerException {
		Object ret = null;

		if (source instanceof String) {
			if (target == Reader.class) {
				ret = new StringReader((String) source);
			} else if (target == InputStream.class) {
				ret = new StringInputStream((String) source);
			} else if (target == String.class) {
				ret = source;
			} else {
				throwUnsupportedTransformation(source.getClass(), target);
			}
		} else if (source instanceof InputStream) {
			if (target == Reader.class) {
				ret = new BufferedReader(new InputStreamReader((InputStream) source));
			} else if (target == String.class) {
				StringBuffer buffer = new StringBuffer();
				InputStream stream = (InputStream) source;
				int ch = 0;
				while ((ch = stream.read()) != -1) {
					// Each byte becomes one char directly, with no charset decoding.
					buffer.append((char) ch);
				}
				ret = buffer.toString();
			} else if (target == InputStream.class) {
				ret = (InputStream) source;
			} else {
				throwUnsupportedTransformation(source.getClass(), target);
			}
		} else if (source instanceof Reader) {
			if (target == Reader.class) {
				ret = (Reader) source;
			} else if (target == String.class) {
				StringBuffer buffer = new StringBuffer();
				Reader reader = (Reader) source;
				int ch = 0;
				while ((ch = reader.read()) != -1) {
					buffer.append((char) ch);
				}
				ret = buffer.toString();
			} else if (target == InputStream.class) {			
				// Reader to InputStream goes through a full String, so the whole content is held
				// in memory.
				String string = (String) _doTypeConversion_class(source, String.class);
				ret = new StringInputStream(string);
			} else {
				throwUnsupportedTransformation(source.getClass(), target);
			}
		} else {
			throwUnsupportedTransformation(source.getClass(), target);
		}
		return ret;
	}

	/**
	 * Copies the source into an OutputStream or Writer one character at a time and returns that
	 * same sink. String and InputStream sources are first turned into a Reader, then the method
	 * recurses once. Nothing is flushed or closed here.
	 */
	private Object _doTypeConversion_instance(Object source, Object target)
			throws IOException, DataHandlerException {
		if (target instanceof OutputStream) {
			OutputStream os = (OutputStream) target;
			if (source instanceof String) {
				source = _doTypeConversion_class(source, Reader.class);
				target = _doTypeConversion_instance(source, target);
			} else if (source instanceof Reader) {
				Reader reader = (Reader) source;
				int ch = 0;
				while ((ch = reader.read()) != -1) {
					os.write(ch);
				}

			} else if (source instanceof InputStream) {
				source = _doTypeConversion_class(source, Reader.class);
				target = _doTypeConversion_instance(source,target);
			} else {
				throwUnsupportedTransformation(source.getClass(), target.getClass());
			}
		} else if (target instanceof Writer) {
			Writer wr = (Writer) target;
			if (source instanceof String) {
				source = _doTypeConversion_class(source, Reader.class);
				target = _doTypeConversion_instance(source,target);
			} else if (source instanceof Reader) {
				Reader reader = (Reader) source;
				int ch = 0;
				while ((ch = reader.read()) != -1) {
					wr.write(ch);
				}
			} else if (source instanceof InputStream) {
				source = _doTypeConversion_class(source, Reader.class);
				target = _doTypeConversion_instance(source,target);

			} else {
				throwUnsupportedTransformation(source.getClass(), target.getClass());
			}
		} else {
			throwUnsupportedTransformation(source.getClass(), target.getClass());
		}
		return target;
	}

	/**
	 * Instantiates the ICS DataHandler 
	 */
	protected com.valredor.DataHandlers.DataHandler createHandler()
			throws Exception {
		final String METHOD_NAME = "createHandler";
		
		// Locked on the handler class because setConfigMOName sets class-level state that the
		// following createHandler call reads; the lock keeps another thread from changing the name
		// in between.
		synchronized(com.valredor.DataHandlers.DataHandler.class) {
			// Both class loaders are gathered only for the log message below.
			ClassLoader[] classloaders = new ClassLoader[2];
			classloaders[0] = this.getClass().getClassLoader();
			// doPrivileged lets the context class loader be read even when a security manager
			// restricts the calling code.
			classloaders[1] = (ClassLoader)AccessController.doPrivileged(new PrivilegedAction() {
				public Object run() {
					return Thread.currentThread().getContextClassLoader();
				}
			});
	                        
	        if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Loading DataHandler. My ClassLoader={0}, Context ClassLoader={1}", classloaders);

			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Calling DataHandler.setConfigMOName(metaObjectName={0})",
						new Object[] { metaObjectName });
			com.valredor.DataHandlers.DataHandler.setConfigMOName(this.metaObjectName);

			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Calling DataHandler.createHandler(dataHandlerClass={0}, mimeType={1}, boPrefix={2})",
						new Object[] { dataHandlerClass, mimeType, boPrefix });
			return com.valredor.DataHandlers.DataHandler.createHandler(
					this.dataHandlerClass, this.mimeType, this.boPrefix);
		}
	}
}
