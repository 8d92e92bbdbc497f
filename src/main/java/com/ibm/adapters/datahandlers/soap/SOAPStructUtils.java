package com.ibm.adapters.datahandlers.soap;

import JalvoDor.JavaConnectorUtil;

import com.ibm.adapters.datahandlers.soap.exceptions.SOAPDataHandlerException;

import java.util.Hashtable;

import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.util.xml.QName;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**  
 * This class provides most of the functionality needed to 
 * create elements (both simple and complex) to be written to 
 * SOAP messages. 
 */
public class SOAPStructUtils
{

    /**
     * Shared, process-wide mapping registry used to translate between Java classes and
     * SOAP-encoding XSD type names. Every lookup in this class goes through it with the SOAP 1.1
     * encoding style URI.
     */
    public static SOAPMappingRegistry smr = new SOAPMappingRegistry();
    
    
    /**
     * This method creates an element. 
     * It is the lowest-level create element method called by the other 
     * create-element methods in this class; its functionality is limited to
     * taking care of namespaces and prefixes (and, if there is ultimately an error,
     * returning an SOAPDataHandlerException).
     * 
     * @param doc
     * @param oneAttr
     * @param writeStacks
     * @return An element; the namespace and prefix, if specified, will have been set.
     * @throws SOAPDataHandlerException
     */
    private static org.w3c.dom.Element createElement(Document doc,
      AttrInfo oneAttr,
      SOAPWriteStacks writeStacks)
    throws SOAPDataHandlerException   
    {
      /* Constructs an element; sets namespaces and prefixes, if applicable */

      String elemName = oneAttr.getElemName();
      // Every successful path below pushes exactly one entry onto the prefix stack, a null entry
      // when there is no namespace, so the caller's matching pop stays balanced for every element,
      // namespaced or not.
      Element bodyEl;

      try
      {
        Hashtable asiHash;
        String elemNS;

        // A namespace is used only when oneAttr has ASI properties and an "elem_ns" entry. A
        // missing hash or key both fall through to an unqualified element.
        if ( (oneAttr != null) && ((asiHash = oneAttr.getAsiHash()) != null) &&
            ((elemNS = (String) asiHash.get("elem_ns")) != null) )
        { // Element uses a namespace
         
          String prefix;

          // Reusing a prefix already declared in the envelope stack avoids emitting a second xmlns
          // declaration for the same URI.
          if ((prefix = writeStacks.getPrefixFromURIInEnvStack(elemNS)) != null)
          { // Namespace and prefix already defined
            bodyEl = doc.createElement(prefix + ":" + elemName);
            writeStacks.pushToPrefixStack(prefix);
          }          
          else
          { // Define a new prefix for this namespace and set namespace
            // A fresh prefix is declared on this element itself and then recorded in the envelope
            // stack, so descendants and later lookups resolve the same URI to this prefix instead
            // of declaring it again.
            prefix = writeStacks.getNextPrefix();
            bodyEl = doc.createElement(prefix + ":" + elemName);
            bodyEl.setAttribute("xmlns:" + prefix, elemNS);
            writeStacks.addNSDeclarationToEnvStack(prefix, elemNS);
            writeStacks.pushToPrefixStack(prefix);
          }       
        }
        else
        { // Element does not use a namespace                       
            bodyEl = doc.createElement(elemName);
            // The null push keeps the prefix stack depth equal to the element depth even when no
            // prefix applies.
            writeStacks.pushToPrefixStack(null); // no prefix

        }
        
      }
      catch(org.w3c.dom.DOMException ex)
      {
        throw new SOAPDataHandlerException("Could not create Element named: " +
        elemName + "Reason: " + ex.getMessage());
      }
      catch(NullPointerException ex)
      {
        // Null values reached inside the try, such as a null writeStacks, are reported as a
        // SOAPDataHandlerException naming the element rather than escaping as a
        // NullPointerException.
        throw new SOAPDataHandlerException("Could not create Element named: " +
        elemName + "Reason: " + ex.getMessage());
      }

      if (JavaConnectorUtil.isTraceEnabled(4)){
          JavaConnectorUtil.traceWrite(4,
              "Creating element: " + oneAttr.getElemName()); 
      }
      return bodyEl;
      
    }
    
    
    /**
     * Creates a simple-type element
     * 
     * @param doc
     * @param configMO
     * @param oneAttr
     * @param writeStacks
     * @return The element
     * @throws SOAPDataHandlerException
     */
    public static org.w3c.dom.Element createSimpleElement(Document doc,
      SOAPConfigMO configMO, AttrInfo oneAttr, SOAPWriteStacks writeStacks)
      throws SOAPDataHandlerException
    {
      Element bodyEl = createElement(doc, oneAttr, writeStacks);
      
      // Type attributes are written only when a configuration is present and type info is enabled.
      // A null configMO just yields a bare element.
      if (configMO != null && configMO.getTypeInfo() == true)
      {        
        createSimpleTypeInfo(bodyEl, oneAttr, writeStacks);
      }
      
      return bodyEl;
    }

    /**
     * Creates an complex-type element
     *
     * @param doc
     * @param configMO
     * @param oneAttr
     * @param writeStacks
     * @return The element 
     * @throws SOAPDataHandlerException
     */
    public static org.w3c.dom.Element createComplexElement(Document doc,
      SOAPConfigMO configMO, AttrInfo oneAttr, SOAPWriteStacks writeStacks)
      throws SOAPDataHandlerException
    {
      Element bodyEl = createElement(doc, oneAttr, writeStacks);

      // The newline is a child text node, so it is added here before any children are appended and
      // does not depend on the type-info step that follows.
      if (configMO.toUseNewLine())
      {  
        bodyEl.appendChild( doc.createTextNode( SOAPUtils.getNewline() ) );
      }
      
      if (configMO != null && configMO.getTypeInfo() == true
          && oneAttr != null)
      {
        createComplexTypeInfo(bodyEl, oneAttr, writeStacks);
      }

      return bodyEl;
    }
    
        
    /**
     * Creates an Array-based element    
     *
     * @param doc
     * @param configMO
     * @param oneAttr
     * @param arrayCount: used for typing information
     * @param writeStacks
     * @param SOAPVersion: a String that should have the value "1.1" or "1.2"
     * @return The element
     * @throws SOAPDataHandlerException
     */
    public static org.w3c.dom.Element createArrayElement(Document doc,
      SOAPConfigMO configMO, AttrInfo oneAttr, int arrayCount,
      SOAPWriteStacks writeStacks, String SOAPVersion)
      throws SOAPDataHandlerException
    {
      Element bodyEl = createElement(doc, oneAttr, writeStacks);
      
      if (configMO.toUseNewLine())
      {
        bodyEl.appendChild( doc.createTextNode( SOAPUtils.getNewline() ) );
      }
      
      // The arrayCount is passed through for the array type attributes, for example arrayCount 3
      // becomes "[3]" under SOAP 1.1 or arraySize "3" under SOAP 1.2.
      if (configMO != null && configMO.getTypeInfo() == true )
      {
        createArrayTypeInfo(bodyEl, oneAttr, arrayCount, writeStacks, SOAPVersion);
      }

      return bodyEl;
    }


    /**
     * Creates a <code>Body</code> wrapper element    
     *
     * @param doc
     * @param configMO
     * @param writeStacks
     * @return The element
     * @throws SOAPDataHandlerException
     */
    public static org.w3c.dom.Element createBodyWrapperElement(Document doc,
      SOAPConfigMO configMO, SOAPWriteStacks writeStacks)
      throws SOAPDataHandlerException   
    {

      final String METHOD_NAME = "createBodyWrapperElement()";
      
      if (JavaConnectorUtil.isTraceEnabled(4)){
          JavaConnectorUtil.traceWrite(4,
              "Entering method " + METHOD_NAME);
      }
      

      Element bodyEl;

      try
      {
        // The body wrapper always gets a new prefix bound to the configured body namespace, even
        // if that URI is already on the stack.
        String prefix = writeStacks.getNextPrefix();
        writeStacks.addURIToStack(prefix, configMO.getBodyNS());
        
        bodyEl = doc.createElement(prefix + ":" + configMO.getBodyName());
        bodyEl.setAttribute("xmlns:" + prefix, configMO.getBodyNS());

        if (configMO.toUseNewLine())
        {  
          bodyEl.appendChild( doc.createTextNode( SOAPUtils.getNewline() ) );
        }

        // The push happens last, after the element and its declaration exist, so a failure above
        // leaves the prefix stack unchanged. The URI mapping added by addURIToStack has already
        // been recorded by then, though.
        writeStacks.pushToPrefixStack(prefix);

      }
      catch(org.w3c.dom.DOMException ex)
      {
        throw new SOAPDataHandlerException("Could not create Element named: " +
        configMO.getBodyName() + "Reason: " + ex.getMessage());
      }
      catch(NullPointerException ex)
      {
        throw new SOAPDataHandlerException("Could not create Element named: " +
        configMO.getBodyName() + "Reason: " + ex.getMessage());
      }

     
      if (JavaConnectorUtil.isTraceEnabled(4)){
          JavaConnectorUtil.traceWrite(4,
              "Exiting method " + METHOD_NAME);
      }

      return bodyEl;
      
    }

    
    /**
     * Creates type information for a simple-type (primitive) element
     * 
     * @param bodyEl
     * @param oneAttr
     * @param writeStacks
     * @throws SOAPDataHandlerException
     */
    private static void createSimpleTypeInfo(Element bodyEl, AttrInfo oneAttr,
      SOAPWriteStacks writeStacks)
      throws SOAPDataHandlerException
    {
      Hashtable asiHash = oneAttr.getAsiHash();
      String prefix;
      String typeName = oneAttr.getTypeName();
      boolean cwType = oneAttr.getCwType();
      boolean base64;

      // Without ASI properties no xsi:type is written at all.
      if ( (asiHash = oneAttr.getAsiHash()) == null )
        return;

      // Check for base64 data
      if (typeName.equals("base64Binary"))
      {
        // The binary switch is only ever set to true here, never cleared, so resetting it is left
        // to whoever owns writeStacks.
        base64 = (typeName.equals("base64Binary")) ? true : false;
        writeStacks.setBinarySwitch(base64);
      }

      String xsdtype;
      // The "xsdtype" property is matched case-insensitively, so "TRUE" and "True" also select the
      // registry-based XSD typing.
      if ( ((xsdtype = (String) asiHash.get("xsdtype") ) != null) &&
           (xsdtype.equalsIgnoreCase("true") ) )
      {
        createXSDType(bodyEl, oneAttr, 0, null);
      }
      else if (cwType)
      {
        // ValreDor type: map to the corresponding XSD type
        Class cwClass = getJavaClassFromCwldType(typeName);
        // The ValreDor type name is mapped to a Java class and then back to its XSD QName, for
        // example "Integer" gives int.class, which gives local part "int", which gives xsi:type
        // "xsd:int".
        QName type = queryElementType(cwClass);
        bodyEl.setAttribute("xsi:type", "xsd:" + type.getLocalPart());
        
      }
      else
      {
        String type_ns;

        if ((type_ns = (String) asiHash.get("type_ns")) != null)
        {
          // Specific namespace given in ASI
          if ((prefix = writeStacks.getPrefixFromURIInEnvStack(type_ns)) != null)
          {
            // Prefix has already been set to this namespace
            bodyEl.setAttribute("xsi:type", prefix + ":" + typeName);
          }
          else
          {
            // Use new prefix                   
            prefix = writeStacks.getNextPrefix();
            // The type namespace is declared on this element and recorded in the envelope stack,
            // so later elements with the same type_ns reuse this prefix.
            bodyEl.setAttribute("xsi:type", prefix + ":" + typeName);
            bodyEl.setAttribute("xmlns:" + prefix, type_ns);
            writeStacks.addNSDeclarationToEnvStack(prefix, type_ns);
          }
        }
        else
        {
          // No namespace in ASI, use enclosing namespace
          prefix = writeStacks.getCurrentPrefix();
          // With no type_ns, the type is qualified with the prefix of the enclosing element, taken
          // from the top of the prefix stack. That top entry may be the one pushed for this very
          // element.
          bodyEl.setAttribute("xsi:type", prefix + ":" + typeName);
        }
      }

    }
           
    /**
     * Creates type information for a complex-type element
     * 
     * @param bodyEl
     * @param oneAttr
     * @param writeStacks
     * @throws SOAPDataHandlerException
     */
    private static void createComplexTypeInfo(Element bodyEl, AttrInfo oneAttr,
      SOAPWriteStacks writeStacks)
    throws SOAPDataHandlerException
    {
      Hashtable asiHash;
      String prefix;
      String typeName = oneAttr.getTypeName();
      boolean base64;

      if ( (asiHash = oneAttr.getAsiHash()) == null )
        return;

      // Check for base-64 data
      if (typeName.equals("base64Binary"))
      {
        // Same one-way binary switch as for simple types.
        base64 = (typeName.equals("base64Binary")) ? true : false;
        writeStacks.setBinarySwitch(base64);
      }

      
      String xsdtype;
      if ( ((xsdtype = (String) asiHash.get("xsdtype") ) != null) &&
           (xsdtype.equalsIgnoreCase("true") ) )
      {
        createXSDType(bodyEl, oneAttr, 0, null);
      }
      else
      {
        String type_ns;

        if ((type_ns = (String) asiHash.get("type_ns")) != null)
        {
          // Specific namespace given in ASI
          
          if ((prefix = writeStacks.getPrefixFromURIInEnvStack(type_ns)) != null)
          {
            // Prefix has already been set to this namespace
            bodyEl.setAttribute("xsi:type", prefix + ":" + typeName);
          }
          else
          {
            // Use new prefix                   
            prefix = writeStacks.getNextPrefix();
            bodyEl.setAttribute("xsi:type", prefix + ":" + typeName);
            bodyEl.setAttribute("xmlns:" + prefix, type_ns);
            writeStacks.addNSDeclarationToEnvStack(prefix, type_ns);
          }
        }
        else
        {
          // No namespace in ASI, use enclosing namespace
          prefix = writeStacks.getCurrentPrefix();
          bodyEl.setAttribute("xsi:type", prefix + ":" + typeName);
        }
      }

    }


    /**
     * Creates type information for an Array-based element    
     *
     * @param bodyEl
     * @param oneAttr
     * @param arrayCount: used to determine the Array size/type
     * @param writeStacks
     * @param SOAPVersion: the SOAP version -- should be "1.1" or "1.2"
     * @throws SOAPDataHandlerException
     */
    private   static void createArrayTypeInfo(Element bodyEl, AttrInfo oneAttr,
      int arrayCount, SOAPWriteStacks writeStacks, String SOAPVersion)
      throws SOAPDataHandlerException
    {
      // Only the exact string "1.2" selects SOAP 1.2. Any other value, including null-safe "1.1"
      // and unexpected strings, produces SOAP 1.1 attributes. A null SOAPVersion throws here.
      if (SOAPVersion.equals("1.2"))
      {
        createSOAP12ArrayTypeInfo(bodyEl, oneAttr, arrayCount, writeStacks);
      }
      else // Version 1.1 SOAP
      {
        createSOAP11ArrayTypeInfo(bodyEl, oneAttr, arrayCount, writeStacks);

      }
    }

    /**
     * Creates type information for an Array-based element;
     * assumes that SOAP version is 1.1    
     *
     * @param bodyEl
     * @param oneAttr
     * @param arrayCount: used to determine the Array size/type
     * @param writeStacks
     */
    private   static void createSOAP11ArrayTypeInfo(Element bodyEl, AttrInfo oneAttr,
      int arrayCount, SOAPWriteStacks writeStacks)
    throws SOAPDataHandlerException
    {
      Hashtable asiHash = oneAttr.getAsiHash();
      String typeName = oneAttr.getTypeName();
      String prefix;

      if ( (asiHash = oneAttr.getAsiHash()) == null )
        return;
      

      // Check for XSD type
      String xsdtype;
      if ( ( (xsdtype = (String) asiHash.get("xsdtype") ) != null) &&
           (xsdtype.equalsIgnoreCase("true") ) )
      {
        // Passing the count and version makes createXSDType emit array attributes rather than a
        // plain xsi:type, provided arrayCount is greater than 0.
        createXSDType(bodyEl, oneAttr, arrayCount, "1.1");
      }
      else
      {
        String type_ns;

        if((type_ns = (String) asiHash.get("type_ns")) != null)
        {
          // Specific namespace given in ASI
          if((prefix = writeStacks.getPrefixFromURIInEnvStack(type_ns)) != null)
          {
            // Prefix has already been set to this namespace
            bodyEl.setAttribute("xsi:type",                       "SOAP-ENC:Array");
            // SOAP 1.1 packs item type and size into one attribute. For example, prefix "ns2",
            // type "int" and count 3 give "ns2:int[3]".
            bodyEl.setAttribute("SOAP-ENC:arrayType",             prefix + ":" + typeName + "[" + arrayCount + "]");
            bodyEl.setAttribute("xmlns:SOAP-ENC",                 "http://schemas.xmlsoap.org/soap/encoding/");            
            bodyEl.setAttribute("SOAP-ENV:encodingStyle",         "http://schemas.xmlsoap.org/soap/encoding/");                                          
          }
          else
          {
            // Use new prefix                   
            prefix = writeStacks.getNextPrefix();
            bodyEl.setAttribute("xsi:type",                       "SOAP-ENC:Array");
            bodyEl.setAttribute("SOAP-ENC:arrayType",             prefix + ":" + typeName + "[" + arrayCount + "]");
            bodyEl.setAttribute("xmlns:SOAP-ENC",                 "http://schemas.xmlsoap.org/soap/encoding/");            
            // The namespace declaration must be on this element because the arrayType value refers
            // to the newly chosen prefix.
            bodyEl.setAttribute("xmlns:" + prefix,                type_ns);
            bodyEl.setAttribute("SOAP-ENV:encodingStyle",         "http://schemas.xmlsoap.org/soap/encoding/");                                          
            
            // Recording the prefix after setting the attributes keeps later lookups of type_ns
            // consistent with this declaration.
            writeStacks.addNSDeclarationToEnvStack(prefix, type_ns);
          }
        }
        else
        {
          // No namespace in ASI, use enclosing namespace
          prefix = writeStacks.getCurrentPrefix();
          bodyEl.setAttribute("xsi:type",                       "SOAP-ENC:Array");
          bodyEl.setAttribute("SOAP-ENC:arrayType",             prefix + ":" + typeName + "[" + arrayCount + "]");
          bodyEl.setAttribute("xmlns:SOAP-ENC",                 "http://schemas.xmlsoap.org/soap/encoding/");            
          bodyEl.setAttribute("SOAP-ENV:encodingStyle",         "http://schemas.xmlsoap.org/soap/encoding/");                                          
        }
      }
    }


    /**
     * Creates type information for an Array-based element;
     * assumes that SOAP version is 1.2    
     *
     * @param bodyEl
     * @param oneAttr
     * @param arrayCount: used to determine the Array size/type
     * @param writeStacks
     */
    private   static void createSOAP12ArrayTypeInfo(Element bodyEl, AttrInfo oneAttr,
      int arrayCount, SOAPWriteStacks writeStacks)
    throws SOAPDataHandlerException
    {
      Hashtable asiHash = oneAttr.getAsiHash();
      String typeName = oneAttr.getTypeName();
      String prefix;

      if ( (asiHash = oneAttr.getAsiHash()) == null )
        return;
      

      // Check for XSD type
      String xsdtype;
      if ( ( (xsdtype = (String) asiHash.get("xsdtype") ) != null) &&
           (xsdtype.equalsIgnoreCase("true") ) )
      {
        createXSDType(bodyEl, oneAttr, arrayCount, "1.2");
      }
      else
      {
        String type_ns;

        if((type_ns = (String) asiHash.get("type_ns")) != null)
        {
          // Specific namespace given in ASI
          if((prefix = writeStacks.getPrefixFromURIInEnvStack(type_ns)) != null)
          {
            // Prefix has already been set to this namespace
            bodyEl.setAttribute("xsi:type",                       "SOAP-ENC:Array");
            // SOAP 1.2 splits the size and item type into separate attributes in the 2003/05
            // encoding namespace. For example, a count of 3 gives arraySize "3" and itemType
            // "ns2:int".
            bodyEl.setAttribute("SOAP-ENC-NEW:arraySize",         (new Integer(arrayCount)).toString());
            bodyEl.setAttribute("SOAP-ENC-NEW:itemType",          prefix + ":" + typeName);
            bodyEl.setAttribute("xmlns:SOAP-ENC",                 "http://schemas.xmlsoap.org/soap/encoding/");            
            // The SOAP 1.1 encoding namespace is still declared because xsi:type keeps the
            // "SOAP-ENC:Array" value, while the new attributes use the SOAP-ENC-NEW prefix.
            bodyEl.setAttribute("xmlns:SOAP-ENC-NEW",             "http://www.w3.org/2003/05/soap-encoding");            
            bodyEl.setAttribute("SOAP-ENV:encodingStyle",         "http://www.w3.org/2003/05/soap-encoding");                                          
          }
          else
          {
            // Use new prefix                   
            prefix = writeStacks.getNextPrefix();
            bodyEl.setAttribute("xsi:type",                       "SOAP-ENC:Array");
            bodyEl.setAttribute("SOAP-ENC-NEW:arraySize",         (new Integer(arrayCount)).toString());
            bodyEl.setAttribute("SOAP-ENC-NEW:itemType",          prefix + ":" + typeName);
            bodyEl.setAttribute("xmlns:SOAP-ENC",                 "http://schemas.xmlsoap.org/soap/encoding/");            
            bodyEl.setAttribute("xmlns:SOAP-ENC-NEW",             "http://www.w3.org/2003/05/soap-encoding");            
            bodyEl.setAttribute("xmlns:" + prefix,                type_ns);
            bodyEl.setAttribute("SOAP-ENV:encodingStyle",         "http://www.w3.org/2003/05/soap-encoding");                                          
            
            writeStacks.addNSDeclarationToEnvStack(prefix, type_ns);
          }
        }
        else
        {
          // No namespace in ASI, use enclosing namespace
          prefix = writeStacks.getCurrentPrefix();
          bodyEl.setAttribute("xsi:type",                       "SOAP-ENC:Array");
          bodyEl.setAttribute("SOAP-ENC-NEW:arraySize",         (new Integer(arrayCount)).toString());
          bodyEl.setAttribute("SOAP-ENC-NEW:itemType",          prefix + ":" + typeName);
          bodyEl.setAttribute("xmlns:SOAP-ENC",                 "http://schemas.xmlsoap.org/soap/encoding/");            
          bodyEl.setAttribute("xmlns:SOAP-ENC-NEW",             "http://www.w3.org/2003/05/soap-encoding"); 
          bodyEl.setAttribute("SOAP-ENV:encodingStyle",         "http://www.w3.org/2003/05/soap-encoding");                                          
        }
      }
    }
    
    

    /**
     * Creates type information for an XSD type; the method inspects the
     * <code>type_name</code> and <code>type_ns</code> ASI properties.
     *
     * @param bodyEl
     * @param oneAttr
     * @param arrayCount (if the method is used in an Array context, 0 otherwise)
     * @param SOAPVersion: a string that should set to "1.1" or "1.2" when used in an Array context
     * @throws SOAPDataHandlerException
     */
    private static void createXSDType(Element bodyEl, AttrInfo oneAttr,
        int arrayCount, String SOAPVersion)
        throws SOAPDataHandlerException
    {
        Hashtable asiHash = oneAttr.getAsiHash();
        String type_name;
        String type_ns;

        type_name = (String) asiHash.get("type_name");
        type_ns = (String) asiHash.get("type_ns");

        // Both properties are required because together they form the QName looked up in the
        // registry. Missing either is reported instead of querying with a partial name.
        if( (type_name == null) || (type_ns == null) )
            throw new SOAPDataHandlerException(
              "ASI Properties: type_name and type_ns must both be specified "
              + "when xsdtype is set to true");       

        QName argQName = new QName(type_ns, type_name);

        QName currentQName;
        Class javaClass;
        // The round trip from QName to Java class and back to QName normalises the name to the one
        // the registry emits for that class. Only its local part is written, always under the
        // "xsd" prefix.
        javaClass = smr.queryJavaType(argQName, "http://schemas.xmlsoap.org/soap/encoding/");
        currentQName = smr.queryElementType(javaClass, "http://schemas.xmlsoap.org/soap/encoding/");

        // If there's an array, treat it as such
        if (arrayCount > 0)
        {
            // SOAPVersion is read only when arrayCount > 0, which is why callers that are not
            // writing arrays may pass null with a count of 0.
            if (SOAPVersion.equals("1.2"))
            {
                bodyEl.setAttribute("xsi:type",                       "SOAP-ENC:Array");
                bodyEl.setAttribute("SOAP-ENC-NEW:arraySize",         (new Integer(arrayCount)).toString());
                bodyEl.setAttribute("SOAP-ENC-NEW:itemType",          "xsd:" + currentQName.getLocalPart());
                bodyEl.setAttribute("xmlns:SOAP-ENC",                 "http://schemas.xmlsoap.org/soap/encoding/");
                bodyEl.setAttribute("xmlns:SOAP-ENC-NEW",             "http://www.w3.org/2003/05/soap-encoding");
            }
            else
            {
                bodyEl.setAttribute("xsi:type",                       "SOAP-ENC:Array");
                // For example, a local part of "string" with a count of 4 gives "xsd:string[4]".
                bodyEl.setAttribute("SOAP-ENC:arrayType",   "xsd:" + currentQName.getLocalPart() + "[" + arrayCount + "]");
                bodyEl.setAttribute("xmlns:SOAP-ENC",                 "http://schemas.xmlsoap.org/soap/encoding/");
            }
        }
        else // not an array
        {
            bodyEl.setAttribute("xsi:type", "xsd:" + currentQName.getLocalPart());
        }
    }



    /**
     * Method that takes strings from the <code>CWLDTypeList</code>
     * and returns the appropriate <code>Class</code> instance for the given parameter.
     *  
     * @param cwldTypeName a <code>String</code> from the valredor list (<code>String</code>, <code>Date</code>, etc.)
     * @return a <code>java.lang.Class</code> instance
     * @throws IllegalArgumentException if the Java class cannot be loaded from the parameter
     */
    public static Class getJavaClassFromCwldType(String cwldTypeName) 
    throws IllegalArgumentException
    {
      Class javaClass = null;
      
      try 
      {
        // Boolean, Double, Float and Integer map to primitive classes, while Date, LongText and
        // String map to object classes. Any name not listed returns null rather than throwing.
        if ("Boolean".equals(cwldTypeName)) { javaClass = boolean.class; }
        else if ("Date".equals(cwldTypeName))
        {
          javaClass = Class.forName("java.util.Date");
        }
        else if ("Double".equals(cwldTypeName)) { javaClass = double.class; }
        else if ("Float".equals(cwldTypeName)) { javaClass = float.class; }
        else if ("Integer".equals(cwldTypeName)) { javaClass = int.class ; }
        else if ("LongText".equals(cwldTypeName))
        {
          javaClass = Class.forName("java.lang.String");          
        }
        else if ("String".equals(cwldTypeName))
        {
          javaClass = Class.forName("java.lang.String");
          
        }
        return javaClass;
      }
      catch (java.lang.ClassNotFoundException ex)
      {
        throw new IllegalArgumentException("Cannot load java class " +
          "for ValreDor data-type: " + cwldTypeName);
      }
      
    }

    
    /**
     * Queries the SOAPMappingRegistry
     *
     * @param javaClass a <code>java.lang.Class</code> instance
     * @return the <code>org.apache.soap.util.xml.QName</code> instance associated with the given class
     */
    private static QName queryElementType(Class javaClass)
    {
      QName tempQName;
            
      tempQName = smr.queryElementType(javaClass, "http://schemas.xmlsoap.org/soap/encoding/");
   
      return tempQName;
    }

    /**
     * Method used for SimpleType validation; queries the SOAPMappingRegistry for the Java Class
     * corresponding to the element type
     *  
     * @param typeQName the given element type
     * @return the corresponding Java class, in <code>java.lang.Class</code> form
     * @throws SOAPDataHandlerException if the Java class is not determinable
     */
    public static Class getJavaTypeFromQName(QName typeQName, String elemName) 
    throws SOAPDataHandlerException
    {
      try
      {
        Class javaClassSOAP;
        
        javaClassSOAP = smr.queryJavaType(typeQName, "http://schemas.xmlsoap.org/soap/encoding/");
        
        return javaClassSOAP;
        
      }
      catch (IllegalArgumentException ex)
      {
        // A QName the registry cannot resolve is reported as a validation failure at the named
        // element, with guidance that suppressing typeCheck avoids it.
        throw new SOAPDataHandlerException("Simple Type Validation failed at element: " +
          elemName + ". Type name could not be read from the SOAP message. " +
          "This exception can be suppressed if typeCheck mode is set to \"none\".");
      }
    }


    /**
     * Method used to obtain the raw typing info attached to an XML element
     * Examples: <li> for a non-Array element "xsd:string" 
     *           <li> for an Array element "SOAP-ENC:base64Binary[10]" 
     * @param el The element -- presumably there is a <code>type</code> attribute
     * @return the complete type string attached to the element
     */
    public static String getTypeStringFromElement(Element el)
    {
      String wholeTypeName;
      String soapenc_prefix;

      // A missing xsi:type, or one without a colon, gives an empty prefix.
      wholeTypeName = el.getAttribute("xsi:type");

      soapenc_prefix = wholeTypeName.substring(0 ,Math.max(0, wholeTypeName.indexOf(":")));

      // The prefix is taken from the element's own xsi:type, so arrays are recognised whatever
      // prefix is bound to the encoding namespace. For example, "SOAP-ENC:Array" makes the lookup
      // read "SOAP-ENC:arrayType".
      if (wholeTypeName.equals(soapenc_prefix + ":" + "Array"))
      {
        wholeTypeName = el.getAttribute(soapenc_prefix + ":" + "arrayType");
        // When there is no SOAP 1.1 arrayType, the SOAP 1.2 itemType is read by namespace URI, so
        // its prefix does not matter.
        if ( (wholeTypeName == null) || (wholeTypeName.equals("")) )
        {
          // Try SOAP 1.2 attribute
          wholeTypeName = el.getAttributeNS("http://www.w3.org/2003/05/soap-encoding", "itemType");
        }
      }
      return wholeTypeName;
    }
    
    /**
     * Method used to obtain the type name part of the type string attached to an XML element.
     * <br> </br>
     * Examples: 
     * <li> if <code>getTypeStringFromElement</code> returns "xsd:string", the return value is "string"
     * <li> if <code>getTypeStringFromElement</code> returns "SOAP-ENC:base64Binary[10]", the return value is "base64Binary" 
     * 
     * @param el The element - presumably there is a <code>type</code> attribute
     * @return the type name; the return value will be null if none could be found
     */     
    public static String extractTypeName(Element el)
    {
      String wholeTypeName;
      String typeName;
      int colonIndex;
      int bracketIndex;

      wholeTypeName = getTypeStringFromElement(el);

      // For example, "ns1:int[5]" has its colon at 3 and its bracket at 7, which yields "int". A
      // bracket without a colon skips this branch.
      if ( (colonIndex = wholeTypeName.indexOf(":")) >= 0 &&
           (bracketIndex = wholeTypeName.indexOf("[")) >= 0 )
      {
        typeName = wholeTypeName.substring(colonIndex + 1 ,bracketIndex);
      }
      else if ((colonIndex = wholeTypeName.indexOf(":")) >= 0)
      {
        typeName = wholeTypeName.substring(colonIndex + 1);
      }
      else
        typeName = wholeTypeName;

      // An empty type string yields null instead of an empty name.
      if (!typeName.equals(""))
        return typeName;

      return null;
    }

    /**
     * Method used to obtain the type prefix part of the type string attached to an XML element.
     * <br> </br>
     * Examples: 
     * <li> if <code>getTypeStringFromElement</code> returns "xsd:string", the return value is "xsd"
     * <li> if <code>getTypeStringFromElement</code> returns "SOAP-ENC:base64Binary[10]", the return value is "SOAP-ENC" 
     * 
     * @param el The element - presumably there is a <code>type</code> attribute
     * @return the type prefix; the return value will be empty string if none could be found
     */     
    public static String extractTypePrefix(Element el)
    {
      String wholeTypeName;
      String typePrefix;
      int colonIndex;

      wholeTypeName = getTypeStringFromElement(el);

      // Only the first colon counts. For example, "xsd:string" gives "xsd", and a value with no
      // colon gives "".
      if ( (colonIndex = wholeTypeName.indexOf(":")) >= 0)
      {
        typePrefix = wholeTypeName.substring(0, colonIndex);
      }
      else
      {
        typePrefix = "";
      }
      return typePrefix;
    }

 
}
