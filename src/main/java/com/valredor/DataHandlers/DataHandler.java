package com.valredor.DataHandlers;

import JalvoDor.JavaConnectorUtil;

import Collaboration.BusObj;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxContext;
import PrineVel.CxObjectAttr;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.HAPILogger;

import com.valredor.DataHandlers.Exceptions.ConfigurationException;
import com.valredor.DataHandlers.Exceptions.MalformedDataException;
import com.valredor.DataHandlers.Exceptions.NotImplementedException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.util.Hashtable;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The <code>DataHandler</code> class is an abstract class whose derivative classes
 *  convert the data that the Connector framework works with (BusinessObjects) to and from
 * a specific format or protocol, using the 'MIME type' idiom.  
 * The MIME type idea attempts to convert arbitrary names to and from formal Java classNames, 
 * with the intention of making the Connector framework as independent of individual applications as possible.
 * The translation is done by a method getBO (get business object), using the serialized representation of a BO as input.
 */
public abstract class DataHandler {

	/**
	 * The Class Name for tracing
	 */
	public static final String CLASSNAME = DataHandler.class.getName();

	private java.util.Locale locale = null;
	private String encoding = null;
	public Level javaLLevel = null;

	private static BusinessObjectInterface mimeConfig = null;
	private static String packagePath = "com.valredor.DataHandlers";

	/**
	 * The set of options with which this class is configured
	 */
	protected Hashtable options;

	/**
	 * The broker name assigned to handlers created by createHandler
	 */
	protected String brokerName = null;

	/**
	 * Protected constructor of this abstract class. Creates an empty Options table.
	 */
	protected DataHandler() {
		options = new Hashtable();
		Logger currLogger = HAPILogger.LOGGER;
		Level result;

		// walk up the logger hierarchy until a logger with an explicit level is found
		result = currLogger.getLevel();
		// Walks to ancestors until one has an explicit level. The root logger normally carries
		// one, which ends the loop. getParent() of the root is null, so a root with no level would
		// fail here.
		while (result == null) {
			currLogger = currLogger.getParent();
			result = currLogger.getLevel();
		}
		setJavaLLevel(result);
	}

	/**
	 * Set the name of a metaobject to use for configuration.
	 * @param name The name of the metaobject
	 * @throws Exception If the name is null or the object could not be created.
	 */
	public static void setConfigMOName(String name) throws Exception {
		// Cleared first, so a failing name or a failing create leaves no stale configuration
		// behind.
		mimeConfig = null;

		if (name == null)
			throw new ConfigurationException("setConfigMOName: No MO name specified");
		mimeConfig = JavaConnectorUtil.createBusinessObject(name);
		return;
	}

	/**
	 * Retrieve a configuration business object containing options to configure the datahandler for a 
	 * specific mime type.
	 * 
	 * The attribute looked up in the configuration MO is named MIMETypeName_BOPrefix (or just one of the two
	 * if the other is null). If it does not exist:
	 *  o - With a BOPrefix and no MIME type, the lookup exception is rethrown.
	 *  o - Otherwise the attribute named MIMETypeName is tried; if it does not exist either, null is returned.
	 * 
	 * @param mime A valid MIME type
	 * @param boPrefix The business object prefix, may be null
	 * @return The BusinessObject to use as a configuration source.  Can be null if not found.
	 * @throws Exception If no configuration MO is set, the attribute is not an object, or the lookup fails as described above.
	 */
	protected static BusinessObjectInterface getConfigBO(String mime, String boPrefix) throws Exception {
		// The key is MIME, MIME_prefix, or "_prefix" when the MIME type is null. For mime
		// "text.xml" and prefix "ORD" it is "text.xml_ORD".
		String key = "";

		if (mime == null && boPrefix == null) {
			throw new ConfigurationException("setupOptions: No MIME or BOPrefix specified");
		} else if (mime != null) {
			key = key + mime;
		}

		if (boPrefix != null)
			key = key + "_" + boPrefix;

		BusinessObjectInterface config = null;

		if (mimeConfig == null)
			throw new ConfigurationException("No configuration MO specified");

		// Pick up the required configuration
		CxObjectAttr attrSpec = null;
		int index = -1;
		try {
			index = mimeConfig.getAttributeIndex(key);
		} catch (CxObjectNoSuchAttributeException e) {
			FFDCFilter.processException(e, CLASSNAME, "155", DataHandler.class, new Object[] { mime, boPrefix });
			// Only the pure-prefix lookup (mime null) rethrows. With a MIME type, the bare MIME
			// attribute is tried next. For example, "text.xml_ORD" is tried, then "text.xml".
			if (boPrefix == null || mime != null) {
				//Fallback gracefully
				key = mime;
				try {
					index = mimeConfig.getAttributeIndex(key);
				} catch (CxObjectNoSuchAttributeException ex) {
					FFDCFilter.processException(ex, CLASSNAME, "172", DataHandler.class, new Object[] { mime, boPrefix });
					return null;
				}
			} else {
				//Die
				throw e;
			}
		}

		attrSpec = mimeConfig.getAttrDesc(index);
		if (!attrSpec.isObjectType()) {
			throw new ConfigurationException("Invalid Configuration for " + key + ".");
		} else {
			config = (BusinessObjectInterface) mimeConfig.getAttrValue(index);
			if (config == null) {
				// An unset attribute falls back to a fresh, empty BO of the declared child type,
				// so callers get a non-null config once the attribute exists.
				config = JavaConnectorUtil.createBusinessObject(attrSpec.getTypeName());
			}
		}

		return config;
	}

	/**
	 * The default method used to transfer a set of options from a configuration business object to this data handler. They
	 * are stored in the options table. The default implementation scans the top level of the provided business object and sets
	 * the values of all attributes except the last one as options.
	 * @param config A configuration business object
	 * @throws Exception
	 */
	protected void setupOptions(BusinessObjectInterface config) throws Exception {
		if (config == null)
			return;

		CxObjectAttr attrSpec = null;
		// Defaults are applied first, so unset attributes still yield their default values as
		// options.
		config.setDefaultAttrValues();
		int i;
		// The loop stops one short of getAttrCount(), so the last top-level attribute never
		// becomes an option. Every other value must be a String, or the cast fails. Null values
		// are dropped by setOption.
		for (i = 0; i < config.getAttrCount() - 1; i++) {
			attrSpec = config.getAttrDesc(i);
			String name = attrSpec.getName();
			String val = (String) config.getAttrValue(i);
			setOption(name, val);
		}
	}

	/**
	 * Routine used to trace the message passed in using the trace level passed in. 
	 * If the option TracingSubSystem is set to DATAHANDLERS the message goes to Java logging,
	 * otherwise it goes to the connector framework tracing.
	 * @param message - This is the trace message to be traced out
	 * @param level - This is the level on which the trace is to be done. 
	 */
	public void traceWrite(String message, int level) {
		final String METHODNAME = "traceWrite";

		//if the message is null, we get out with a null out
		if (message == null) {
			return;
		}

		String myTrace = null;

		//read the tracing subsystem from the options
		if ((myTrace == null) || (myTrace.length() == 0)) {
			myTrace = (String) getOption("TracingSubSystem");
		}
		String trace;

		//based on the tracing subsystem either use Java Logging or the connector framework tracing. 
		if ((myTrace != null) && (myTrace.compareTo("DATAHANDLERS") == 0)) {
			trace = this.getClass() + " :" + message;
			// log at the handler's level, but only when FINER logging is enabled
			Level lev = null;
			lev = this.getJavaLLevel();

			// The message is logged at the handler's own level, but only when the shared logger
			// accepts FINER. A handler level coarser than FINER can still be suppressed by that
			// check.
			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.logp(lev, CLASSNAME, METHODNAME, trace);
			}
		} else {
			if (JavaConnectorUtil.isTraceEnabled(level)) {
				trace = this.getClass() + " :" + message;
				JavaConnectorUtil.traceWrite(level, trace);
			}
		}
	}

	/**
	 * Sets an option in this Data Handler. Options are passed around as strings.
	 * @param name The name of the option
	 * @param value The value, as a string
	 */
	public void setOption(String name, String value) {
		// A null name or a null value is ignored silently, leaving any earlier value in place.
		if (name != null && value != null) {
			traceWrite("Setting option '" + name + "' to '" + value + "'." , 5);
			options.put(name, value);
		}
	}

	/**
	 * Retrieve the value set for an option by {@link #setOption setOption()}
	 * @param name The Option's name
	 * @return The option's value, or an empty string if it has not been set.
	 */
	public String getOption(String name) {
		// Missing options read as "". That lets callers test length() without a null check.
		String s = (String) options.get(name);
		if (s == null)
			s = "";
		return s;
	}

	/**
	 * Retrieve the value of an option, as a boolean
	 * @param name The option's name
	 * @return The option's value as a boolean,  <code>false</code> if there is no option with the required name,
	 * or if the option value is not "true" (case insensitive)
	 */
	public boolean getBooleanOption(String name) {
		try {
			// Only "true", in any case, gives true. "yes", "1" and "" all give false.
			return (Boolean.valueOf(getOption(name))).booleanValue();
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME, "312", this, new Object[] { name });
			return false;
		}
	}

	/** 
	 * The method is used to create an instance of the DataHandler based upon the className or the mimeType or a combination of both.
	 * The dialog is as follows:
	 * If className is not empty, the class className is loaded. If that fails, an exception is thrown.
	 * If no mimeType is given, that instance is returned.
	 * 
	 * Otherwise the mimeType is turned into a name ('/' becomes '.', other non alphanumeric characters become '_')
	 * and the configuration BO for it is looked up in the configuration MO, which may supply the class name.
	 * If no class name is known, the class packagePath.fixedType is loaded. A failure throws ClassNotFoundException.
	 *   
	 * The handler is set up with the options of the configuration BO and the BOPrefix, if any.
	 *
	 * @return DataHandler A handle to the data handler we instantiated
	 * @param className      fully qualified Java class name to be created
	 * @param mimeType       required if className is null, otherwise used for configuration lookup.
	 * @param boPrefix       if defined, set as the BOPrefix option
	 * @throws java.lang.ClassNotFoundException if it could not find or load a DataHandler TypeName
	 */
	public static DataHandler createHandler(String className, String mimeType, String boPrefix) throws Exception {
		// Stays null throughout, so every handler returned here gets a null brokerName.
		String brokerName = null;
		DataHandler dh = null;

		try {
			//if the className is not a NULL, try to instantiate the appropriate Data handler
			if ((className != null) && (className.length() > 0)) {
				final String locClassName = className;
				// The handler class is loaded through the thread context class loader, inside a
				// privileged block. It must be a DataHandler subclass with a public no-argument
				// constructor.
				dh = (DataHandler) AccessController.doPrivileged(new PrivilegedExceptionAction() {
					DataHandler dh_fi = null;

					public Object run() throws Exception {
						dh_fi = (DataHandler) (Thread.currentThread().getContextClassLoader().loadClass(locClassName).newInstance());
						return dh_fi;
					}
				});

				if (boPrefix != null && boPrefix.length() > 0) {
					dh.setOption("BOPrefix", boPrefix);
				}

				// With no MIME type, the class alone decides, and no configuration lookup takes
				// place.
				if (mimeType == null || mimeType.length() == 0) {
					dh.brokerName = brokerName;
					return dh;
				}
			}

		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME, "365", DataHandler.class, new Object[] { className, mimeType, boPrefix });
			Exception e1 = new Exception("Invalid class name passed to createHandler: " + className + "\n" + "Error: " + e.toString());
			throw e1;
		}
		// Past this point mimeType is non-empty, so the length and getChars calls below cannot see
		// null.
		if (dh == null && (mimeType == null || mimeType.length() == 0))
			throw new ClassNotFoundException("MIME type is NULL. Class not found!");

		// Turns the MIME type into a class-name fragment. '/' becomes '.', letters and digits
		// stay, and anything else becomes '_'. For example, "text/x-abc" becomes "text.x_abc".
		int first = 0;
		int len = mimeType.length();
		char[] nm = new char[len];
		mimeType.getChars(0, len, nm, 0);

		for (int i = 0; i < len; ++i) {
			char c = nm[i];
			if (c == '/') {
				nm[i] = '.';
			} else if ((('A' <= c && c <= 'Z') || ('a' <= c && c <= 'z') || ('0' <= c && c <= '9'))) {
			} else {
				nm[i] = '_';
				if (first == 0)
					first = i + 1;
			}
		}
		String fixedType = new String(nm);

		BusinessObjectInterface config = null;
		// Lookup failures of these two kinds are swallowed on purpose. A missing configuration MO,
		// or an unknown attribute, leaves config null or partly set, and creation goes on with the
		// given or derived class name. So createHandler works even if setConfigMOName was never
		// called.
		try {
			config = getConfigBO(fixedType, boPrefix);
			String newMimeType = null;
			if (config == null) {
				// Second try with dots flattened as well. Here "text.x_abc" becomes "text_x_abc",
				// for configuration MOs whose attribute names hold no dots.
				newMimeType = fixedType.replace('.', '_');
				config = getConfigBO(newMimeType, boPrefix);
			}
			if (config == null) {
				throw new ConfigurationException("MO Configuration Error: No such attribute : " + newMimeType);
			} else
				className = config.getDefaultAttrValue("ClassName");
		} catch (CxObjectNoSuchAttributeException e) {
		} catch (ConfigurationException c) {
		}

		// A handler already built from className is kept. Any ClassName from the configuration is
		// ignored, and only its options and BOPrefix are applied.
		if (dh != null) {
			dh.setupOptions(config);
			if (boPrefix != null && boPrefix.length() > 0) {
				dh.setOption("BOPrefix", boPrefix);
			}

			dh.brokerName = brokerName;
			return dh;
		}

		// Without a configured class, the name is derived from the package path. For "text/xml"
		// that gives com.valredor.DataHandlers.text.xml.
		if (className == null || className.length() == 0) {
			className = packagePath + "." + fixedType;
		}

		try {

			final String locClassName = className;

			dh = (DataHandler) AccessController.doPrivileged(new PrivilegedExceptionAction() {
				DataHandler dh_fi = null;

				public Object run() throws Exception {
					dh_fi = ((DataHandler) Thread.currentThread().getContextClassLoader().loadClass(locClassName).newInstance());
					return dh_fi;
				}
			});

			dh.setupOptions(config);

			if (boPrefix != null && boPrefix.length() > 0) {
				dh.setOption("BOPrefix", boPrefix);
			}

			dh.brokerName = brokerName;
			return dh;
		} catch (Exception e) {
			FFDCFilter.processException(e, CLASSNAME, "501", DataHandler.class, new Object[] { className, mimeType, boPrefix });
			throw new ClassNotFoundException("could not load data handler for mime type " + mimeType + ": " + e.getMessage());
		}
	}

	/** 
	 * Used to build a BO from the unserialized data.
	 *
	 * @param serializedData Data stream.  The instance can be Reader, String or InputStream
	 * @param config         passed on to the implementation
	 * @return the business object generated from the data read.
	 * @throws NotImplementedException if the type of serializedData is not supported
	 * @throws Exception      for problems encountered while processing the data
	 */
	public BusinessObjectInterface getBO(Object serializedData, Object config) throws Exception, NotImplementedException {
		BusinessObjectInterface result;
		if (serializedData instanceof String)
			result = getBO((String) serializedData, config);
		else if (serializedData instanceof Reader)
			result = getBO((Reader) serializedData, config);
		else if (serializedData instanceof InputStream)
			result = getBO((InputStream) serializedData, config);
		else
			throw new NotImplementedException("The instance of serializedData is not supported!");
		// The locale is applied after parsing, so it overrides whatever locale the implementation
		// set.
		if (locale != null) {
			if (result != null) {
				result.setLocale(locale);
			}
		}
		return result;
	}

	/** 
	 * Used to build a BO from the unserialized data.
	 *
	 * @param serializedData the raw data to read.
	 * @param config         implementation specific configuration
	 * @return the business object generated from the data read.
	 * @throws Exception      for problems encountered while processing the data
	 */
	public abstract BusinessObjectInterface getBO(Reader serializedData, Object config) throws Exception;

	/** 
	 * build a BO from a String serialized form of itself.
	 * This is a convenience method. The default implementation
	 * uses the corresponding Reader method.
	 * @param serializedData the String representing the data to read.
	 * @param config         passed on to the implementation
	 * @exception  Exception for problems encountered while processing data
	 * @return the business object generated from the data read.
	*/
	public BusinessObjectInterface getBO(String serializedData, Object config) throws Exception {
		final String METHODNAME = "getBO";
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, new Object[] { serializedData, config });
		}
		StringReader reader = new StringReader(serializedData);
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "About to call abstract BusinessObjectInterface getBO(reader, config) this will call the appropriate DataHandler Implementation.");
		}
		BusinessObjectInterface bo = getBO(reader, config);
		if (locale != null) {
			if (bo != null) {
				bo.setLocale(locale);
			}
		}
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME, bo);
		}
		return bo;
	}

	/** 
	 * Build a BusObj from a String serialized form of itself.
	 * This is a convenience method.
	 * @param serializedData the String representing the data to read.
	 * @param config         passed on to the implementation
	 * @exception Exception   for problems encountered while processing data
	 * @return the business object generated from the data read.
	 */
	public BusObj getBusObj(String serializedData, Object config) throws Exception {
		BusinessObjectInterface bo = this.getBO(serializedData, config);
		// The cast assumes the implementation returned a BusinessObject. Any other
		// BusinessObjectInterface fails here.
		BusObj busObj = new BusObj((BusinessObject) bo);
		return busObj;
	}

	/** 
	 * Build a BO from a binary serialized form of itself. 
	 *
	 * @param serializedData the binary-valued data stream. 
	 * @param config passed on to the implementation
	 * @return the generated business object
	 * @exception Exception for problems encountered while processing data
	*/
	public BusinessObjectInterface getBO(InputStream serializedData, Object config) throws Exception {
		InputStreamReader reader;
		if (encoding == null) {
			// With no encoding set, the platform default charset is used. The byte[] variant uses
			// UTF8 instead.
			reader = new InputStreamReader(serializedData);
		} else {
			reader = new InputStreamReader(serializedData, encoding);
		}
		BusinessObjectInterface bo = getBO(reader, config);
		if (locale != null) {
			if (bo != null) {
				bo.setLocale(locale);
			}
		}
		return bo;
	}

	/**
	 * Set the data from the unserialized form into the MO preserving as many attributes as possible
	 * This is a convenience method. The default implementation 
	 * uses the corresponding Reader method.
	 * 
	 * @param serializedData the data; the instance can be Reader, String or InputStream
	 * @param theObj the business object to update
	 * @throws NotImplementedException if the type of serializedData is not supported
	 */
	public void getBO(Object serializedData, BusinessObjectInterface theObj, Object config) throws Exception, NotImplementedException {
		// Input is adapted to a Reader the same way as in the single-result getBO, and the
		// abstract Reader method does the work.
		if (serializedData instanceof String) {
			StringReader reader = new StringReader((String) serializedData);
			getBO(reader, theObj, config);
		} else if (serializedData instanceof Reader) {
			getBO((Reader) serializedData, theObj, config);
		} else if (serializedData instanceof InputStream) {
			InputStreamReader reader;
			if (encoding == null) {
				reader = new InputStreamReader((InputStream) serializedData);
			} else {
				reader = new InputStreamReader((InputStream) serializedData, encoding);
			}
			getBO(reader, theObj, config);
		} else
			throw new NotImplementedException("The instance of serializedData is not supported!");

		if (locale != null) {
			if (theObj != null) {
				theObj.setLocale(locale);
			}
		}
	}

	/**
	 * Set the data from the unserialized form into the MO preserving as many attributes as possible
  	 *
	 * @param serializedData the Reader representing the data.
	 * @param theObj         the business object to update from the Reader.
	 * @throws NotImplementedException if the method is unsupported
	 */
	public abstract void getBO(Reader serializedData, BusinessObjectInterface theObj, Object config) throws Exception;

	/** 
	 * @param theObj the business object to serialize.
	 * @exception Exception for problems encountered while processing data
	 * @return the String representing the serialized data
	 */
	public abstract String getStringFromBO(BusinessObjectInterface theObj, Object config) throws Exception;

	/**
	 * This method will generate a Stream from a BusinessObjectData.
	 *
	 * @param theObj Business Object containing data.
	 * @return an InputStream that represents the BO
	 * @exception Exception for problems encountered while processing data
	 */
	public abstract InputStream getStreamFromBO(BusinessObjectInterface theObj, Object config) throws Exception;

	/** 
	 * Get the name of the BO from a reader.
	 * - Look up the NameHandler class configured in the option NameHandlerClass
	 * - Create an instance of the handler 
	 * - return the name for the supplied prefix
	 * 
	 * @param serializedData the data to read the name from
	 * @return the BO name, or null if no BOPrefix or no NameHandler is configured
	 * @throws NotImplementedException if the NameHandler could not be created
	 * @throws MalformedDataException if the NameHandler found no name
	 */
	public String getBOName(java.io.Reader serializedData) throws NotImplementedException, MalformedDataException {
		traceWrite("Entering DataHandler.getBOName()", 4);

		// The BOPrefix option is set by createHandler, or by callers through setOption.
		String boPrefix = getOption("BOPrefix");
		// If no prefix then bail
		if (boPrefix.length() == 0)
			return null;

		//Get the name handler to use
		String className = getOption("NameHandlerClass");

		if (className == null || className.length() == 0)
			return null; //we got nothin. Get out.

		traceWrite("DataHandler.getBOName(): Using '" + className + "' as the NameHandler for boPrefix '" + boPrefix + ".", 5);
		NameHandler nh = null;
		//instantiate
		try {
			final String locClassName = className;

			// The NameHandler is loaded the same way as handlers, and it is handed this instance
			// so it can read its options.
			nh = (NameHandler) AccessController.doPrivileged(new PrivilegedExceptionAction() {
				NameHandler nh_fi = null;

				public Object run() throws Exception {
					nh_fi = ((NameHandler) Thread.currentThread().getContextClassLoader().loadClass(locClassName).newInstance());
					return nh_fi;
				}
			});
			nh.setDataHandler(this);
		} catch (Exception e) {
			traceWrite("DataHandler.getBOName(): Error on newInstance of '" + className + "'. Error message: " + e.getMessage(), 5);
			throw new NotImplementedException(e.getMessage());
		}
		String name = nh.getBOName(serializedData, boPrefix);
		// A configured handler that finds no name is treated as bad data, unlike a missing
		// configuration, which returns null.
		if (name == null) {
			throw new MalformedDataException("Unable to determine the name");
		}
		return name;
	}

	/** 
	 * Get the name of the BO from a String.
	 * The default implementation converts the string to a reader
	 * and proceeds as the Reader method.
	 * @param serializedData the data to read the name from
	 * @return the BO name, or null if it cannot be determined from the configuration
	 * @throws NotImplementedException
	 * @throws MalformedDataException 
	 */
	public String getBOName(String serializedData) throws NotImplementedException, MalformedDataException {
		StringReader reader = new StringReader(serializedData);
		return getBOName(reader);
	}

	/**
	 * Get the name from the serialized form.
	 * This implementation converts the input stream (and encoding) to a reader and invokes the corresponding method.
	 * 
	 * @param serializedData the data to read the name from
	 * @return the BO name, or null if it cannot be determined from the configuration
	 * @throws NotImplementedException
	 * @throws MalformedDataException if the encoding is unsupported or no name was found
	 */
	public String getBOName(InputStream serializedData) throws NotImplementedException, MalformedDataException {
		InputStreamReader reader;
		try {
			if (encoding == null) {
				reader = new InputStreamReader(serializedData);
			} else {
				reader = new InputStreamReader(serializedData, encoding);
			}
		} catch (UnsupportedEncodingException e) {
			throw new MalformedDataException(e.getMessage());
		}
		return getBOName(reader);
	}

	/**
	 * The locale is applied to every business object built by the getBO variants. Null leaves the
	 * objects' locales untouched.
	 */
	public final Locale getLocale() {
		return locale;
	}

	public final void setLocale(Locale newLocale) {

		locale = newLocale;
	}

	/**
	 * @return Character encoding used to read the data.
	 */
	public final String getEncoding() {
		return encoding;
	}

	/**
	 * Set character encoding used to read the data.
	 */
	public final void setEncoding(String newEncoding) {
		encoding = newEncoding;
	}

	/* 
	 * Get the business object from the serialized bytes.
	 * The bytes are decoded with the configured encoding, or UTF8 if none is set.
	 * @param serializedData the serialized form
	 * @return the business object
	 * @throws Exception 
	 */
	public BusinessObjectInterface getBO(byte[] serializedData, Object config) throws Exception {
		ByteArrayInputStream input = new ByteArrayInputStream(serializedData);
		InputStreamReader reader;
		if (encoding == null) {
			// Byte input defaults to UTF8, not to the platform charset used for InputStream input.
			reader = new InputStreamReader(input, "UTF8");
		} else {
			reader = new InputStreamReader(input, encoding);
		}
		BusinessObjectInterface bo = getBO(reader, config);
		if (locale != null) {
			if (bo != null) {
				bo.setLocale(locale);
			}
		}
		return bo;
	}

	/**
	 * Get the serialized form of the business object as bytes.
	 * The default implementation reads the stream returned by getStreamFromBO.
	 * @param theObj the business object to serialize
	 * @return the serialized bytes
	 */
	public byte[] getByteArrayFromBO(BusinessObjectInterface theObj, Object config) throws Exception {
		byte[] byteArray = null;
		InputStream boStream = getStreamFromBO(theObj, config);
		// Reads the stream once to count its bytes, then rewinds it. This requires a stream from
		// getStreamFromBO that supports reset() back to its start, such as a ByteArrayInputStream.
		int counter = 0;
		while (boStream.read() != -1) {
			counter++; // Getting the number of bytes in the InputStream
		}
		boStream.reset();
		byteArray = new byte[counter]; // Creating byte array with the
										// number of bytes (buffer space)
		boStream.read(byteArray);
		return byteArray;
	}

	/**
	 * This method is used to determine if on trace for a given level. This is useful while determining if the 
	 * 'data' for the trace should be created or not.
	 * @param level
	 * @return true if trace is on, false is not
	 */
	public final boolean isTraceEnabled(int level) {
		// The handler's Java level is converted to the framework's numeric scale. Tracing at a
		// given level is on when that converted value is at least the level.
		return (CxContext.javaLevelToICS(javaLLevel) >= level);
	}

	public Level getJavaLLevel() {
		return this.javaLLevel;
	}

	public void setJavaLLevel(Level javaLogLevel) {
		this.javaLLevel = javaLogLevel;
	}

	public final static String COPYRIGHT = "Copyright Sample Vendor 2004, 2010.";

	/**
	  * Get the name of the Business Object Definition used for configuring the MIME Types
	  * @return The name of the MIME config metaobject
	  */
	public static String getMimeConfig() {
		// Requires setConfigMOName to have succeeded first. Otherwise mimeConfig is null.
		return mimeConfig.getName();
	}
}
