package com.ibm.adapters.datahandlers.soap;

import PrineVel.CxObjectAttr;

import com.ibm.adapters.datahandlers.soap.exceptions.SOAPDataHandlerException;

import java.util.Hashtable;

import org.apache.soap.encoding.soapenc.SoapEncUtils;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.QName;
import org.w3c.dom.Element;

/**
 * This is a utilities class to validate the use of namespace URIs in attribute definitions.
 * Note: If an attribute resides in a URI other than the enclosing element's namespace,
 * then the elem_ns ASI on the BO attribute must specify that namespace.
 */
public class SOAPURIUtils
{
    /**
     * Validates the namespace of the last start element encountered to the namespace
     * specified in the elem_ns ASI of the current BO attribute.
     *
     * @param    childEl        An element node.
     * @param    oneAttr        The Attribute information object wrapping the ASI property hashtable.
     * @param    readStacks    A stack of input messages.
     * @exception SOAPDataHandlerException
     */
    public static void validateElemNamespace(Element childEl, AttrInfo oneAttr,
                            SOAPReadStacks readStacks)
        throws SOAPDataHandlerException
    {
        try {
            // A NullPointerException anywhere in this block, such as from a null ASI hash, is
            // reported as INTERNALERROR rather than passed on.
            Hashtable asiHash = oneAttr.getAsiHash();
            
            // If the element has no namespace URI, the namespace of the last element on the read
            // stack is used instead.
            String elNS = (childEl.getNamespaceURI() != null) ?
                childEl.getNamespaceURI() : readStacks.getLastElemStack();

            // If there is no elem_ns ASI, the namespace of the last attribute on the read stack is
            // used. If both sources are null, the equalsIgnoreCase call below throws and is mapped
            // to INTERNALERROR.
            String attrNS = ((String)asiHash.get("elem_ns") != null) ?
                (String)asiHash.get("elem_ns") : readStacks.getLastAttrStack();

            // The comparison ignores case, so namespace URIs that differ only in letter case are
            // treated as matching.
            if (!attrNS.equalsIgnoreCase(elNS))
                generateElementException(elNS, childEl.getLocalName(), attrNS, oneAttr.getBoAttrName());
        }
        catch (NullPointerException ex) {
            throw new SOAPDataHandlerException(SOAPTracing.INTERNALERROR);
        }
    }
    
    /**
     * Throws an exception reporting an element namespace that does not match
     * the namespace of its BO attribute.
     *
     * @param    elNS        Namespace of the element.
     * @param    elName      Name of the element.
     * @param    attrNS      Namespace of the BO attribute.
     * @param    attrName    Name of the BO attribute.
     * @exception SOAPDataHandlerException
     */
    private static void generateElementException(String elNS, String elName,
                            String attrNS, String attrName)
        throws SOAPDataHandlerException
    {
        StringBuilder message = new StringBuilder();
        message.append(SOAPTracing.INVALIDNS).append(SOAPTracing.NSPACE)
            .append(elNS).append(SOAPTracing.FORELEM).append(elName)
            .append(SOAPTracing.NOMATCHNS).append(attrNS)
            .append(SOAPTracing.OFBOATTR).append(attrName);
        // This method always throws; the message is only built so that it can be raised.
        throw new SOAPDataHandlerException(message.toString());
    }

    /**
     * Throws an exception reporting an element type that does not match
     * the type of its BO attribute.
     *
     * @param    typeName      Type name read from the element.
     * @param    typeNS        Type namespace read from the element.
     * @param    elName        Name of the element.
     * @param    attrName      Type name expected by the BO attribute.
     * @param    attrNS        Type namespace expected by the BO attribute.
     * @param    boAttrName    Name of the BO attribute.
     * @exception SOAPDataHandlerException
     */
    private static void generateTypeException(String typeName, String typeNS,
                            String elName, String attrName,
                            String attrNS, String boAttrName)
        throws SOAPDataHandlerException
    {
        StringBuilder message = new StringBuilder();
        message.append(SOAPTracing.INVALIDTYPENS).append(typeName)
            .append(SOAPTracing.SPACE).append(SOAPTracing.AND)
            .append(SOAPTracing.SPACE).append(SOAPTracing.NSPACE)
            .append(typeNS).append(SOAPTracing.FORELEM).append(elName)
            .append(SOAPTracing.NOMATCHTYPE).append(attrName)
            .append(SOAPTracing.SPACE).append(SOAPTracing.AND)
            .append(SOAPTracing.SPACE).append(SOAPTracing.NSPACE)
            .append(attrNS).append(SOAPTracing.OFBOATTR).append(boAttrName);
        throw new SOAPDataHandlerException(message.toString());
    }

    /**
     * Throws an exception reporting a Java type of an element that does not match
     * the Java type of its BO attribute.
     *
     * @param    javaClassSOAP    Java type of the element in the SOAP message.
     * @param    javaClassBO      Java type of the BO attribute.
     * @param    elemName         Name of the element.
     * @exception SOAPDataHandlerException
     */
    private static void generateSimpleTypeException(Class javaClassSOAP,
        Class javaClassBO, String elemName) throws SOAPDataHandlerException
    {
        StringBuilder message = new StringBuilder();
        message.append(SOAPTracing.TYPE).append(javaClassSOAP.toString())
            .append(SOAPTracing.OFELEM).append(elemName)
            .append(SOAPTracing.NOMATCHTYPEBO).append(javaClassBO.toString());
        throw new SOAPDataHandlerException(message.toString());
    }

    /**
     * Validates the simple type of the last start element encountered to its corresponding BO
     * attribute's type. Throws an exception upon a failed match.
     *
     * @param    childEl        An element node.
     * @param    oneAttr        The Attribute information object wrapping the ASI property hashtable.
     * @param    attrDesc       The BO attribute description.
     * @param    readStacks    A stack of input messages.
     * @exception SOAPDataHandlerException
     */
    public static void validateSimpleType(Element childEl, AttrInfo oneAttr,
        CxObjectAttr attrDesc, SOAPReadStacks readStacks)
        throws SOAPDataHandlerException
    {
        Class javaClassBO, javaClassSOAP;
        Hashtable asiHash = oneAttr.getAsiHash();
        String elemName = childEl.getLocalName();
        String typeNSFromASI = (String)asiHash.get("type_ns");
        String typeNameFromASI = (String)asiHash.get("type_name");
        String typeName = attrDesc.getTypeName();
        boolean xsdtype = false;
        
        QName typeQName = SoapEncUtils.getTypeQName(childEl);
        // An element with no xsi:type cannot be type-checked, so validation fails here before any
        // ASI is examined.
        if (null == typeQName)
            throw new SOAPDataHandlerException(SOAPTracing.TYPECOMPFAIL +
                elemName + SOAPTracing.SUPRESSTYPECHECK);
        
        String xsdString = (String)asiHash.get("xsdtype");
        // Only the exact text "true", in any letter case, turns xsdtype on. A missing or different
        // value leaves it false.
        if(null != xsdString) {
            xsdtype = xsdString.equalsIgnoreCase("true");
        }
        
        if(xsdtype) {
            // With xsdtype set, type_name and type_ns must be given together or left out together.
            // Giving only one of them is rejected below.
            if((null == typeNSFromASI) && (null == typeNameFromASI)) {
                javaClassSOAP = SOAPStructUtils.getJavaTypeFromQName(typeQName, elemName);
                javaClassBO = SOAPStructUtils.getJavaClassFromCwldType(typeName);
                
                // In the xsdtype branches, the Java class of the message type must be the same as,
                // or a supertype of, the BO class.
                if (!javaClassSOAP.isAssignableFrom(javaClassBO))
                    generateSimpleTypeException(javaClassSOAP, javaClassBO, elemName);
            } else if((null == typeNSFromASI) || (null == typeNameFromASI)) {
                throw new SOAPDataHandlerException(SOAPTracing.TYPESINGFAIL +
                    elemName + SOAPTracing.XSDTYPETRUE);
            } else {
                javaClassSOAP = SOAPStructUtils.getJavaTypeFromQName(typeQName, elemName);
                // The named type is looked up in the mapping registry under the SOAP encoding
                // style URI.
                javaClassBO = SOAPStructUtils.smr.queryJavaType(new QName(typeNSFromASI, typeNameFromASI),"http://schemas.xmlsoap.org/soap/encoding/");

                if (!javaClassSOAP.isAssignableFrom(javaClassBO))
                    generateSimpleTypeException(javaClassSOAP, javaClassBO, elemName);
            }
        } else {
        
            // Without xsdtype the check runs the other way: the BO class must accept the class of
            // the message type. If any type ASI is present, the complex type check is used
            // instead.
            if ((null == typeNSFromASI) && (null == typeNameFromASI)) {
                javaClassSOAP = SOAPStructUtils.getJavaTypeFromQName(typeQName, elemName);
                javaClassBO = SOAPStructUtils.getJavaClassFromCwldType(typeName);
                
                if (!javaClassBO.isAssignableFrom(javaClassSOAP))
                    generateSimpleTypeException(javaClassSOAP, javaClassBO, elemName);
            }
            else
                validateComplexType(childEl, oneAttr, attrDesc, readStacks);
        }
    }
    
    /**
     * Validates the complex type of the last end element encountered to its corresponding BO
     * attribute's type. Throws an exception upon a failed match.
     *
     * @param    childEl        An element node.
     * @param    oneAttr        The Attribute information object wrapping the ASI property hashtable.
     * @param    attrDesc       The BO attribute description.
     * @param    readStacks     A stack of input messages.
     * @exception SOAPDataHandlerException
     */
    public static void validateComplexType(Element childEl, AttrInfo oneAttr,
        CxObjectAttr attrDesc, SOAPReadStacks readStacks)
        throws SOAPDataHandlerException
    {
        String typeName, typeNS, typeNSFromASI, typeNameFromASI;
        Hashtable asiHash;
        String elemName;
        boolean xsdtype = false;
        
        // A null read stack would leave the namespace defaults below without a source, so it is
        // rejected at the start.
        if (null == readStacks)
            throw new SOAPDataHandlerException(SOAPTracing.INTERNALERROR);
        
        asiHash = oneAttr.getAsiHash();
        elemName = childEl.getLocalName();

        QName typeQName = SoapEncUtils.getTypeQName(childEl);

        if (null == typeQName)
            throw new SOAPDataHandlerException(SOAPTracing.TYPECOMPFAIL +
                    elemName + SOAPTracing.SUPRESSTYPECHECK);
        
        try {
            String xsdString = (String)asiHash.get("xsdtype");
            if(null != xsdString) {
                xsdtype = xsdString.equalsIgnoreCase("true");
            }
            
            // When a type ASI is missing, it is filled from the stacks or from the BO attribute's
            // declared type name.
            if(null == (typeNSFromASI = (String)asiHash.get("type_ns"))) {
                typeNSFromASI = readStacks.getLastAttrStack();
            }

            if(null == (typeNS = typeQName.getNamespaceURI())) {
                typeNS = readStacks.getLastElemStack();
            }

            if(null == (typeNameFromASI = (String)asiHash.get("type_name"))) {
                typeNameFromASI = attrDesc.getTypeName();
            }
            
            typeName = typeQName.getLocalPart();
            // Expecting Arrays to be SOAP-ENC:Array in XML, but actual name in BO type name attribute
            // Needs to validate typename against BO type name
            // So when element name is Array, extract the entity type name and namespace
            if (typeName.equals("Array")) {
                typeName = SOAPStructUtils.extractTypeName(childEl);
                // namespace URI for new type is retrieved by getting the prefix
                // and using prefix to look up namespace
                String typePrefix = SOAPStructUtils.extractTypePrefix(childEl);
                typeNS = DOMUtils.getNamespaceURIFromPrefix(childEl, typePrefix);
            }
        } catch (NullPointerException ex) {
            throw new SOAPDataHandlerException(SOAPTracing.INTERNALERROR);
        }
        
        // With xsdtype set, the element is given an xsd-prefixed xsi:type and validation is handed
        // to the simple type check. This changes the DOM element passed in.
        if(xsdtype) {
            childEl.setAttribute("xsi:type", "xsd:"+typeName);
            childEl.setAttribute("xmlns:xsd", typeNS);
            validateSimpleType(childEl, oneAttr, attrDesc, readStacks);
        } else {
        // Both the type name and the namespace must match, ignoring case. A mismatch in either one
        // raises the type exception.
        if (!typeNameFromASI.equalsIgnoreCase(typeName) || !typeNSFromASI.equalsIgnoreCase(typeNS))
            generateTypeException(typeName, typeNS, childEl.getLocalName(),
                    typeNameFromASI, typeNSFromASI, oneAttr.getBoAttrName());
        }
    }
}
