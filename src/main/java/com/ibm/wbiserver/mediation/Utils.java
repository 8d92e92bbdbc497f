package com.ibm.wbiserver.mediation;

import com.ibm.wbiserver.mediation.ifm.ParameterMediationHelper;
import com.ibm.wbit.mediation.model.DocumentRoot;
import com.ibm.wbit.mediation.model.InterfaceMediation;
import com.ibm.wbit.mediation.model.util.InterfaceMediationResourceFactoryImpl;
import com.ibm.websphere.bo.BOCopy;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.Ticket;
import com.ibm.websphere.sca.scdl.OperationType;
import com.ibm.websphere.sca.sdo.DataFactory;
import com.ibm.ws.bo.bomodel.BusinessGraph;
import com.ibm.ws.bo.bomodel.BusinessObject;
import com.ibm.ws.bo.spi.BOTypeSPI;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.sca.headers.AsyncInteractionHeader;
import com.ibm.wsspi.sca.headers.AsyncTicket;
import com.ibm.wsspi.sca.message.Message;
import com.ibm.wsspi.sca.message.MessageFactory;
import com.ibm.wsspi.sca.message.MessageSerializer;
import com.ibm.wsspi.sdox.XSMetaData;
import com.ibm.xml.sdo.type.SDOXType;
import com.ibm.xml.xml4j.api.s1.xs.XSTypeDefinition;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.sdo.EDataGraph;
import org.eclipse.emf.ecore.sdo.EType;
import org.eclipse.emf.ecore.sdo.SDOFactory;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

public class Utils {
	private Utils() {}
	 
   /**
   * Utility method to create a new SDO data object of the type of the named property
   * of the given wrapper type, or null if the wrapper type has no such property.
   */
	public static DataObject createDataObject(Type multiPartWrapper, String name){
		Property prop = multiPartWrapper.getProperty(name);
		if (prop != null)
      return DataFactory.INSTANCE.create(prop.getType());
		else
			return null;
	}
	
	/**
	 * Utility method to determine if the input op is based on a multi-part signature. true: signature has more than one part false: signature
	 * has one part
	 */
	public static boolean isMultiPart(OperationType opType, Type type) {
		if (type == null) {
			return false;
		}
		return opType.isWrapperType(type);
	}
	
   /**
  * determines whether one Type is a supertype of another Type.
  * @param parent 
  * @param child
  */
 public static boolean isSuperType(Type parent, Type child) {
		boolean result = BOTypeSPI.INSTANCE.isSupertypeOf(child, parent);			
		return result;
	}
	
 /**
 * compares the instanceClass for <code>type</code> with the wrapper class <code>wrapperClass</code>.
 * If the <code>wrapperClass</code> is not an instance class, use the primitive map to compare. 
 * @param type
 * @param wrapperClass
 */ 
private static boolean isInstanceClass(Type type, Class wrapperClass) {
	boolean result = false;
	Class instanceClass = type.getInstanceClass();
	// instanceClass.toString() of a primitive class is its bare name, e.g. "long", so a primitive
	// long property matches Long.class through primitiveMap. A null instance class throws
	// NullPointerException here.
	if (instanceClass == wrapperClass || instanceClass.toString().equalsIgnoreCase((String)primitiveMap.get( wrapperClass))){ 
			result = true;
	}
	return result;
}

	
     /**
   * sets scalar string values on an SDO object, depending on the type.
   */
	public static void setScalar(DataObject sdoWrapper, Type type, String name, String value, MediationContext mc) {
		// The property must exist on the type; a missing name gives a null prop and a
		// NullPointerException on the next line.
		Property prop = type.getProperty(name);
		Type propertyType = prop.getType();
		String propTypeName = propertyType.getName();
		String propURI = propertyType.getURI();
		// Branch order matters: the name tests use startsWith, so "Bytes" must be tried before
		// "Byte", and "Int" also matches any type name beginning with "Int". Moving a branch
		// changes which setter wins.
		if (propTypeName.startsWith("String") || prop.getType().getInstanceClass() == String.class) {
			sdoWrapper.setString(name, value);
		}
		else if (propTypeName.startsWith("Long") || isInstanceClass(prop.getType(), Long.class)) {
			// The parse calls throw NumberFormatException for null, empty or badly formed values;
			// no default is substituted.
			sdoWrapper.setLong(name, Long.parseLong(value));
		}
		else if (propTypeName.startsWith("Float") || isInstanceClass(prop.getType(), Float.class)) {
			sdoWrapper.setFloat(name, Float.parseFloat(value));
		}
		else if (propTypeName.startsWith("Int") || isInstanceClass(prop.getType(), Integer.class)) {
			sdoWrapper.setInt(name, Integer.parseInt(value));
		}
		else if (propTypeName.startsWith("Double") || isInstanceClass(prop.getType(), Double.class)) {
			sdoWrapper.setDouble(name, Double.parseDouble(value));
		}
		else if (propTypeName.startsWith("Boolean") || isInstanceClass(prop.getType(), Boolean.class)) {
			// Only the exact lowercase string "true" gives true; "TRUE", "1" or null all set
			// false, and nothing is thrown.
			sdoWrapper.setBoolean(name,"true".equals(value));
		}
		else if (propTypeName.startsWith("Short") || isInstanceClass(prop.getType(), Short.class)) {
			sdoWrapper.setShort(name, Short.parseShort(value));
		}
		else if ("Bytes".equals(propTypeName) || prop.getType().getInstanceClass() == byte[].class) {
			sdoWrapper.setBytes(name, value.getBytes());
		}
		else if (propTypeName.startsWith("Byte") || isInstanceClass(prop.getType(),Byte.class)) {
			sdoWrapper.setByte(name, Byte.parseByte(value));
		}
		else if ("BigInteger".equals(propTypeName) || prop.getType().getInstanceClass() == BigInteger.class) {
			// Parsing goes through long, so a value outside the long range or with a fraction
			// throws NumberFormatException rather than producing a BigInteger.
			sdoWrapper.setBigInteger(name, BigInteger.valueOf(Long.parseLong(value)));
		}
		else if(propURI.equalsIgnoreCase("commonj.sdo") && propertyType.getName().equalsIgnoreCase("DataObject")) {
            sdoWrapper.set(name,ParameterMediationHelper.createSimpleTypeDataObjectWrapper(value, null));
		}
		else if(propURI.equalsIgnoreCase("commonj.sdo") && (propertyType.getName().equalsIgnoreCase("Object") || propertyType.getName().equalsIgnoreCase("AnySimpleType")) ) {
          sdoWrapper.set(name, value);
		}
		else {
			// Any property type not matched above is a hard failure; the exception is logged at
			// SEVERE before it is thrown.
			throw logMedRuntimeException(initLogger(Utils.class.getName()), Utils.class.getName(), "setScalar", "setValue.unsupported.type.sdo",
		    		new Object[] {mc.getComponentName(), mc.getSrcOpType().getName(), mc.getTgtOpType(), propTypeName, name, value});
		}
	}
	
  /**
   * Converts a string into the boxed Java value matching the type. It uses the same prefix order
   * as setScalar, with "Bytes" ahead of "Byte". Unlike setScalar, it compares the instance class
   * only to wrapper classes, so a primitive-typed property is recognised only by its name.
   */
  public static Object returnScalar(Type type, String value, MediationContext mc) {
	  String typeName = type.getName();
	  Class instanceClass = type.getInstanceClass();
      if (typeName.startsWith("String") || instanceClass == String.class) {
          return value;
      }
      else if (typeName.startsWith("Long") || instanceClass == Long.class) {
          return Long.valueOf(value);
      }      
      else if (typeName.startsWith("Float") || instanceClass == Float.class) {
          return Float.valueOf(value);
      }
      else if (typeName.startsWith("Int") || instanceClass == Integer.class) {
          return Integer.valueOf(value);
      }
      else if (typeName.startsWith("Double") || instanceClass == Double.class) {
          return Double.valueOf(value);
      }
      else if (typeName.startsWith("Boolean") || instanceClass == Boolean.class) {
          return Boolean.valueOf(value);
      }
      else if (typeName.startsWith("Short") || instanceClass == Short.class) {
          return Short.valueOf(value);
      }
      else if (typeName.startsWith("Bytes") || instanceClass == byte[].class) {
          return value.getBytes();
      }
      else if (typeName.startsWith("Byte") || instanceClass == Byte.class) {
          return Byte.valueOf(value);
      }
      else if ("BigInteger".equals(typeName) || instanceClass == BigInteger.class) {
          // As in setScalar, the value must fit in a long, e.g. "12345" gives BigInteger 12345,
          // while "1e3" throws.
          return BigInteger.valueOf(Long.parseLong(value));
      }
      else {
          throw logMedRuntimeException(initLogger(Utils.class.getName()), Utils.class.getName(), "returnScalar", "setValue.unsupported.type",
		    		new Object[] {mc.getComponentName(), mc.getSrcOpType().getName(), mc.getTgtOpType().getName(), typeName, value});
      }
	  
  }


	
	
	/**
   * gets scalar string values from an SDO object, depending on the type.
   */
	public static Object getValue(DataObject dataObject, String param, Type type, MediationContext mc) {
        
        // Reads the property using the accessor that matches the type, so primitives come back
        // boxed. The branch order mirrors returnScalar.
        String typeName = type.getName();
        if (typeName.startsWith("String") || type.getInstanceClass() == String.class) {
            return dataObject.getString(param);
        }
        else if (typeName.startsWith("Long") || type.getInstanceClass() == Long.class) {
            return dataObject.getLong(param);
        }      
        else if (typeName.startsWith("Float") || type.getInstanceClass() == Float.class) {
            return dataObject.getFloat(param);
        }
        else if (typeName.startsWith("Int") || type.getInstanceClass() == Integer.class) {
            return dataObject.getInt(param);
        }
        else if (typeName.startsWith("Double") || type.getInstanceClass() == Double.class) {
            return dataObject.getDouble(param);
        }
        else if (typeName.startsWith("Boolean") || type.getInstanceClass() == Boolean.class) {
            return dataObject.getBoolean(param);
        }
        else if (typeName.startsWith("Short") || type.getInstanceClass() == Short.class) {
            return dataObject.getShort(param);
        }
        else if (typeName.startsWith("Bytes") || type.getInstanceClass() == byte[].class) {
            return dataObject.getBytes(param);
        }
        else if (typeName.startsWith("Byte") || type.getInstanceClass() == Byte.class) {
            return dataObject.getByte(param);
        }
        else if ("BigInteger".equals(typeName) || type.getInstanceClass() == BigInteger.class) {
            // The value is read as a long, so a BigInteger larger than a long cannot come back
            // intact through this path.
            return BigInteger.valueOf(dataObject.getLong(param));
        }
        else {
            // The message parameters read the value back as a string, so the value shows up in the
            // logged text.
            throw logMedRuntimeException(initLogger(Utils.class.getName()), Utils.class.getName(), "returnScalar", "setValue.unsupported.type",
		    		new Object[] {mc.getComponentName(), mc.getSrcOpType().getName(), mc.getTgtOpType().getName(), typeName, dataObject.getString(param)});
        }
    }
	
  final public static String RESOURCE_BUNDLE_NAME = "com.ibm.wbiserver.mediation.MediationPIIMessages";

  public static ResourceBundle RESOURCE_BUNDLE = null;
  
  final public static String COPYRIGHT =
    "© Copyright IBM Corporation 2004, 2010.";

   
	  
	 /**
	  * mapping from Wrapper Class to Primitive
	  */
	  private static Map primitiveMap = new HashMap(7);


	  static {

	  primitiveMap.put(Long.class, "long");
	  primitiveMap.put(Float.class, "float");
	  primitiveMap.put(Integer.class, "int");
	  primitiveMap.put(Double.class, "double");
	  primitiveMap.put(Boolean.class, "boolean");
	  primitiveMap.put(Short.class, "short");
	  primitiveMap.put(Byte.class, "byte");

		// A missing bundle is recorded but not rethrown, so class loading still succeeds and
		// getString then falls back to the raw message ID.
		try {
		    RESOURCE_BUNDLE = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);  
		} catch (MissingResourceException mre) {
			final String className = Utils.class.getName();
			FFDCFilter.processException(mre, className, "76",
					new Object[] { RESOURCE_BUNDLE_NAME });
		}

	  }
	/**
	 * Formats the message for the given message ID from the resource bundle;
	 * if no bundle is loaded, the message ID itself is used as the pattern.
	 */
  public static String getString(
    String msg,
    Object[] params) {
    // Without a bundle, the message ID itself is used as the MessageFormat pattern, so any braces
    // or quotes in the ID are read as format syntax.
    return RESOURCE_BUNDLE != null ? 
      MessageFormat.format(RESOURCE_BUNDLE.getString(msg), params) : 
      MessageFormat.format(msg, params);
  } 
  
  /**
	 * Returns a logger using the given class name and Mediation resource bundle for
	 * internationalization.
	 */
	public static Logger initLogger(String className) {
		Logger logger;
		try {
			// This throws MissingResourceException if the bundle cannot be found; the plain logger
			// below keeps logging working, just without localized text.
			logger = Logger.getLogger(className, RESOURCE_BUNDLE_NAME);
		} catch (MissingResourceException mre) {
			// Class name is the best we can do when all else fails.
			FFDCFilter.processException(mre, "com.ibm.wbiserver.mediation.Utils.initLogger",
					"327");
			logger = Logger.getLogger(className);
		}
		return logger;
	}

	/**
	 * Logs the formatted message at SEVERE level and returns a
	 * MediationRuntimeException carrying that message.
	 */
	  public static MediationRuntimeException logMedRuntimeException(Logger logger, 
		    String className, 
		    String methodName,
		    String msgId,
		    Object[] params)  {    
		    // The message is formatted once and used both for the log record and for the exception
		    // text, so the two always agree.
		    String formattedMsg = getString(msgId, params);
		    MediationRuntimeException mre = new MediationRuntimeException(formattedMsg);
		    logger.logp(Level.SEVERE, className, methodName, formattedMsg);
		    return mre;
		  } 
		  
	  public static MediationRuntimeException logMedRuntimeException(Logger logger, 
	    String className, 
	    String methodName,
	    String msgId,
	    Object[] params, 
	    Throwable cause)  {    
	    String formattedMsg = getString(msgId, params);
	    logger.logp(Level.SEVERE, className, methodName, formattedMsg, cause);
	    return new MediationRuntimeException(formattedMsg, cause);
	  } 
	  
	  /**
	   * Two cases dealing with two different models as to where the XSD type name is probably present:
	   * First case: SDOContainerImpl
	   *   for RT the sdo type name is mapped one to one with the xsd type name.  (we use the RT one iff RT and DT are both present)
	   *   for DT the sdo type qname is mapped one to one with the xsd type qname.
	   * Second case: XSDSimpleTypeDefinitionImpl or SDOFactory.eINSTANCE.createEDataGraph()
	   *   where the name and qname for user defined types are the same, but if primitive, then
	   *   RT sdo type name is not the same as the sdo type name, but is the same as xsd type name.
	   * @param type
	   */
	  public static String getXSDTypeName(Type type) {
	  	// EMF-backed types and SDOX types keep the XSD name in different metadata, so they go down
	  	// separate paths.
	  	if (type instanceof EType) {
	  		// hopefully using SDOFactory.eINSTANCE.createEDataGraph()
	  		return getXSDTypeNameSDOE(type);
	  	} else {
	  		return getXSDTypeNameSDOX(type);
	  	}	  	  		
	  }
	  
	  private static String getXSDTypeNameSDOX(Type type) {
	    XSTypeDefinition xstypedef = XSMetaData.getXSTypeDefinition(type);
	    String xsdTypeName = xstypedef.getName();
	    boolean anonymous = xstypedef.getAnonymous();
	    // An anonymous type has no name of its own; it takes the name of the global element that
	    // uses it.
	    if (anonymous && xsdTypeName == null)
	      xsdTypeName = BOTypeSPI.INSTANCE.getAnonymousTypeGlobalElementName(type);
	    if (xsdTypeName == null)
	      xsdTypeName = ((SDOXType)type).getQName().getLocalPart();
	    return xsdTypeName;
	  }
	  
	  private static String getXSDTypeNameSDOE(Type type) {
		  // anonymous types take the name of the global element that refers to them
		  if (ExtendedMetaData.INSTANCE.isAnonymous(((EType)type).getEClassifier())) { 
		    EClass documentRoot = ExtendedMetaData.INSTANCE.getDocumentRoot(((EType)type).getEClassifier().getEPackage());
		    if (documentRoot != null) { 
		      List features = ExtendedMetaData.INSTANCE.getElements(documentRoot);
		      for (Iterator itr = features.iterator(); itr.hasNext(); ) { 
		        EStructuralFeature ref = (EStructuralFeature) itr.next();
		        if (ref.getEType().equals(((EType)type).getEClassifier())) {  
		          return ExtendedMetaData.INSTANCE.getName(ref);
		        }
		      }
		    }
		  }	  		  		 
		  return ExtendedMetaData.INSTANCE.getName(((EType)type).getEClassifier());
	  }
	  
		/*
		 * Get the QName from a Class
		 */
		public static QName getQNameFromClass(Class clazz) {
			String className = clazz.getName();
			String uri = "http://www.w3.org/2001/XMLSchema";
			String name = "";
			// "[B" is the JVM name of byte[]. A class not listed here gives an XML Schema QName
			// whose local part is empty, never null.
			if (className.equals("[B")) {
				name = "hexBinary";
			}	
			else if (className.equals("java.lang.String")) {
				name = "string";
			}	
			else if (className.equals("java.lang.Integer")) {
				name = "int";
			}	
			else if (className.equals("java.lang.Float")) {
				name = "float";
			}	
			else if (className.equals("java.lang.Double")) {
				name = "double";
			}	
			else if (className.equals("java.util.Date")) {
				name = "dateTime";
			}	
			else if (className.equals("java.lang.Boolean")) {
				name = "boolean";
			}	
			QName qname = new QName(uri, name);
			return qname;
		}
		
		/*
	    * covert an input Object to QName
	    * support three type of Object
	    * javax.xml.namespace.QName
	    * org.eclipse.emf.ecore.xml.type.internal.QName
	    * java.lang.String
	    */
	   public static QName getQNameFromObject(Object obj){
	   	QName qName = null;
	   	if (obj instanceof QName){
	   		qName = (QName)obj;	
	   	}
	   	else if (obj instanceof org.eclipse.emf.ecore.xml.type.internal.QName){ 
	   		org.eclipse.emf.ecore.xml.type.internal.QName eQName = (org.eclipse.emf.ecore.xml.type.internal.QName)obj;
	   		qName = new QName(eQName.getNamespaceURI(), eQName.getLocalPart(), eQName.getPrefix());
	   	} 
	   	/**
	   	 * A String is expected either as "{namespace}name" or as "namespace#name";
	   	 * no prefix is present in either form.
	   	 */
	   	else if (obj instanceof String){
	   		String str = (String)obj;
	   		// An empty string, a string without '#', or any other object type yields null.
	   		if (!str.isEmpty()) {
	   			if (str.charAt(0) == '{')	// "{namespace}name"
	   				qName = QName.valueOf(str);
	   			else {
			   		int iHash = str.indexOf('#');
			   		if (iHash != -1){
			   			// With "ns#name", the namespace is everything before the first '#' and the
			   			// local part is everything after it, e.g. "urn:a#b" gives {urn:a}b.
			   			qName = new QName(str.substring(0, iHash), str.substring(iHash + 1));
			   		}   			
	   			}
	   		}
	   	}	
	   	return qName;
	   }
	   
	   private static BOCopy boCopy;
	   private static final String bocopyName = "com/ibm/websphere/bo/BOCopy";
	   
	   public static BOCopy getBOCopy() {
		    // The lazy lookup is not synchronized, so two threads may each look up the service;
		    // the last assignment is the one kept.
		    if (boCopy == null) {
		      boCopy = (BOCopy)ServiceManager.INSTANCE.locateService(bocopyName);
		    }
		    return boCopy;
		  }
	   
	     /**
	       * Classes that are eObjects, not are Mediation BO and also not Serializable, must be converted into a DataGraph,
	       * which is done by asigning it as the root object of an data graph.
	       */
	      public static void makeSerializable(Object object) {
	          // Business graphs and business objects are left alone; only other EObjects are
	          // attached to a data graph.
	          if ((object instanceof EObject) && !(object instanceof BusinessGraph) && !(object instanceof BusinessObject)) {
	              // the data graph itself is not used; only the root assignment matters.
	              EDataGraph dg = SDOFactory.eINSTANCE.createEDataGraph();
	              // Making the object the root of a data graph is the whole effect. The graph
	              // object is then dropped while the object stays attached to it.
	              dg.setERootObject((EObject)object);
	          }
	      }
     /**
     *  Loads the specified interface mediation file from the given input stream.
     *  @param filename file name used to build the resource URI
     *  @param is input stream to load from
     *  @param options table of model-specific load options
     *  @exception IOException This is thrown if any error occurs while loading the resource
     *  @return the InterfaceMediation model object
    */
   public static InterfaceMediation loadInterfaceMediation(final String filename, final InputStream is, final Map options) throws IOException {
     // The file name only forms the resource URI; the content is read from the stream.
     final Resource resource = new InterfaceMediationResourceFactoryImpl().createResource(URI.createFileURI(filename));
     // The load runs in a privileged block. A PrivilegedAction cannot throw a checked exception,
     // so an IOException is returned as the result and rethrown outside; any other result just
     // means success.
     Object obj = AccessController.doPrivileged(new PrivilegedAction() {
       public Object run() {
         try {
           resource.load(is, options);
           return new Object();
         } catch (IOException e) {
           FFDCFilter.processException(e, this.getClass().getName(), "139", this, new Object[] {filename}); 
           return e;
         }
       }
     });
     if (obj instanceof IOException) throw (IOException) obj;
     // This assumes the first root content is a DocumentRoot; an empty resource throws here.
     return ((DocumentRoot) resource.getContents().get(0)).getInterfaceMediation();
   } 
   
   /*
    * converts an SCA message to Byte array
    */
   public static byte[] convertMessageToBytes(Message message) throws IOException  {
	   ByteArrayOutputStream bos = new ByteArrayOutputStream();
	   // Only the header element is written, encoded as UTF-8.
	   MessageSerializer.getInstance().saveHeaderElement(message, bos, "UTF-8");
	   return bos.toByteArray();
   }
   
   /*
    * convert byte array to SCA message
    */
   public static Message convertBytesToMessage(byte[] bytes) throws IOException {
		Message message = MessageFactory.eINSTANCE.createMessage();
		MessageSerializer.getInstance().loadHeaders(message, bytes);
		return message;
		}
   
   /*
    * Print out the byte array as Java code declaration of a byte array
    */
   public static String convertBytesToString(byte[] bytes) {
	   StringBuffer buffer = new StringBuffer();
	   buffer.append('{');
	   // The output is a Java array literal, e.g. {1, -2, 3}. A line break follows every 15th
	   // separator, and there is no trailing comma. An empty array gives "{}".
	   for (int i=0; i<bytes.length; i++) {
		   byte b = bytes[i];
		   buffer.append(b);
		   if (i+1 != bytes.length) {
			   buffer.append(", ");
			   if ((i+1)%15 == 0) {
				   buffer.append('\n');
			   }
		   }
	   }
	   buffer.append('}');
	   return buffer.toString();
   }
   
   /*
    * get the Ticket from the Message
    */
   public static Ticket getTicketFromMessage(Message message){
	   AsyncTicket ticket = null;
	   // A message without an async interaction header yields null, not an exception.
	   AsyncInteractionHeader header = (AsyncInteractionHeader)message.getHeader(AsyncInteractionHeader.HEADER_NAME);
	   if (header != null) {
		   ticket = header.getTicket();
	   }
	   return ticket;
   }
}
