package com.ibm.adapters.datahandlers.soap;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import com.valredor.DataHandlers.DataHandler;
import com.ibm.adapters.datahandlers.soap.exceptions.InvalidMOException;
import com.ibm.adapters.datahandlers.soap.exceptions.SOAPDataHandlerException;

import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.soap.util.xml.DOMUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility/Helper methods used throughout the SOAP Data Handler.
 *
 */

public class SOAPUtils {
    /**
     * Public constant carried as data; nothing in this class reads it.
     */
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

    /**
     * Read once at class load, so the separator follows the JVM platform and not the peer of the
     * SOAP exchange.
     */
    private static final String NEWLINE = System.getProperty("line.separator");

    public static String getNewline(){
        return NEWLINE;
    }

    /***********************************************
     * Input        -       AppSpecificInfo, Property to be retrieved
     * Output       -       Property object, null if not found
     **********************************************/
    public static String getASIValue(String asi, String name){
        // Stays null when no pair matches, which callers treat as "property absent".
        String retValue = null;
        String nextTok = null;
        int checkEquals = -1;

        // A null ASI means no properties at all; the name is not looked at, so a null name only
        // fails once tokens exist.
        if(asi == null){
            return null;
        }
            
        /* tokenize on semi-colon */
        StringTokenizer tk1 = new StringTokenizer(asi,";");
        while(tk1.hasMoreTokens()){
            nextTok = tk1.nextToken();
            nextTok = nextTok.trim();
            checkEquals = nextTok.indexOf("=");
            // Requires a non-empty name before "=": "=x" gives 0 and is skipped, and tokens with
            // no "=" give -1 and are skipped.
            if(checkEquals > 0){
                /* tokenize on equals ( "=" ) */
                StringTokenizer tk2 = new StringTokenizer(nextTok,"=");
                if(tk2.hasMoreTokens()){
                    String asiName = tk2.nextToken();
                    // Names match case-insensitively and are not trimmed, so "cw_mo_soap =X" does
                    // not match "cw_mo_soap"; the first matching pair wins.
                    if((asiName.compareToIgnoreCase(name) == 0) && tk2.hasMoreTokens()){
                        retValue = tk2.nextToken();
                        break;
                    }
                }
            }
        }
        return retValue;
    }

    /***********************************************
     * Purpose:     Identifies if an ASI parameter exists or not
     * Input:       asi             The application specific information to search
     *              name            The name of the ASI parameter to check
     * Output:      true            The property exists
     *              false           Otherwise
     **********************************************/
    public static boolean asiPropertyExists(String asi, String name){
		// Plain substring test on the whole ASI: "cw_mo_soapX=1" or a value containing the name
		// also counts as present, and a null asi throws NullPointerException.
		if (asi.indexOf(name) == -1) {
	   		return false;
		} else {
	   		return true;
		}
    }

    /***********************************************
     * Purpose:     Gets the list of attribute indices to be ignored while writing SOAP Messages
     * Input:       theObj          The current Business Object
     * Output:      ignoreList      The Vector of ignored attribute indices
     *              InvalidMOException     The ASI Value was not found
     **********************************************/
    public static Vector getIgnoreList(BusinessObjectInterface theObj)
        throws InvalidMOException{
        Vector ignoreList = new Vector();
        int index;
        StringBuffer toIgnore = new StringBuffer("");
        String asi = null;

        asi = theObj.getAppText();
        // An ASI that is null or only whitespace yields an empty list and writes no trace.
        if((asi != null) && !(asi.trim().length() == 0)){
            /* tokenize on semi-colon */
            StringTokenizer tk1 = new StringTokenizer(asi,";");
            while(tk1.hasMoreTokens()){
                String nextTok = tk1.nextToken();
                nextTok = nextTok.trim();
                int checkEquals = nextTok.indexOf("=");
                // Splits on the first "=" only, so unlike getASIValue the value may itself contain
                // "=", and both sides are trimmed.
                if(checkEquals > 0){
                    String prop = nextTok.substring(0,checkEquals).trim();
                    // Every property with the "cw_mo_" prefix names an attribute to exclude, not
                    // just "cw_mo_soap"; the prefix match is case-sensitive.
                    if(prop.startsWith("cw_mo_")){
                        String value = nextTok.substring(checkEquals+1).trim();
                        try{
                            index = theObj.getAttributeIndex(value);
                        }catch(CxObjectNoSuchAttributeException e){
                            // A cw_mo_ value naming no attribute fails the whole call instead of
                            // being skipped.
                            throw new InvalidMOException("ASI Value: "+value+" specified as a value for property: "+prop+
                                                                        " does not exist in BO: "+theObj.getName());
                        }
                        // Duplicate entries are kept, so the same index can appear twice.
                        ignoreList.add(new Integer(index));
                        toIgnore.append(value + ", ");
                    }
                }
            }//end while
            // Cuts the trailing ", " from the list: "A, B, " prints as "A, B"; Math.max guards the
            // empty buffer when nothing matched.
            if(JavaConnectorUtil.isTraceEnabled(4))
                JavaConnectorUtil.traceWrite(4,"Excluding the following " +
                                             "attributes while building " + "the SOAP Message: " +
                                             toIgnore.toString().substring(0,Math.max(0,toIgnore.length()-2)));
        }
        return ignoreList;
    }

    /*********************************************************************************************************
     * Given a Business Object, locates and retrieves the value of the attribute specified as the
     * SOAP child Config MO, as specified by the ASI value of the parent Business Object.  A new SOAPConfigMO
     * is then built out of all of the information retrieved.  In the case where this attribute is null, then
     * the Business Object Type of the Config MO is located and defaults are used to retrieve all the required
     * information.
     *
     * Ex: "cw_mo_soap" = "CustomerContainer"
     *     "cw_mo_soap" = "Test400"
     * Input -  theObj              The Business Object
     *          dh                  The parent Data Handler (needed for retrieval of Default Values)
     * Output - The newly created SOAP Configuration MO
     ********************************************************************************************************/
    public static SOAPConfigMO getConfigMO(BusinessObjectInterface theObj, DataHandler dh)
        throws InvalidMOException{
        BusinessObjectInterface cfgBO = null;
        String cfgAttrName;
        String typeName;
        String asi = theObj.getAppText();

        // A missing "cw_mo_soap" leaves cfgAttrName null, which the attribute lookups below are
        // expected to reject.
        cfgAttrName = getASIValue(asi,"cw_mo_soap");        //retrieve the name of the attribute, cfgAttrName contains the name of the SOAP Child Config MO

        /* retrieve the Business Object of the SOAP Child Config MO */
        try{
            // The attribute value is read before its type name so that both come from the same
            // attribute; a null theObj falls through to the NullPointerException branch.
            cfgBO = (BusinessObjectInterface)theObj.getAttribute(cfgAttrName);
            typeName = theObj.getAttrDesc(cfgAttrName).getTypeName();
        }catch(CxObjectNoSuchAttributeException e){
                throw new InvalidMOException ("Value: "+cfgAttrName+" specified as a value for property: cw_mo_soap"+
                                              " does not represent a SOAP Child ConfigMO.");
        }catch(NullPointerException ex){
                throw new InvalidMOException("Attempting to retrieve the SOAP Config MO out of a null Business Object.");
        }

        // An unset config child is replaced by a fresh instance of its declared type filled with
        // defaults, so callers always get a config object.
        if(cfgBO == null){
            try{
                /* instantiate a new Config MO object based off of the Business Object Definition Name */
                cfgBO = JavaConnectorUtil.createBusinessObject(typeName);
                cfgBO.setDefaultAttrValues();
            }catch(BusObjSpecNameNotFoundException ex){
                throw new InvalidMOException("Could not instantiate an instance of the SOAP ConfigMO identified by" +
                                             " BO name: "+typeName);
            }
        }

        /* finally, build the Config MO and return it as a SOAPConfigMO object */
        SOAPConfigMO cfgMO = new SOAPConfigMO(dh);
        // Passes the parent name along with the config object.
        cfgMO.setConfigMO(cfgBO, theObj.getName());
        if(JavaConnectorUtil.isTraceEnabled(4))
            JavaConnectorUtil.traceWrite(4,"Using default values: "+cfgMO.toString());
        return cfgMO;
    }

    /********************************************************************************************************
     * Purpose:     Given a handle to a Business Object, populates the SOAP Child Config MO with the
     *              values from the SOAPReadStacks instance.
     * Input:       theObj          The Business Object to modify
     *              readStacks      The ReadStacks Object identifies contents of a returned SOAP Message
     * Output:      CxObjectNoSuchAttributeException        The SOAP Child Config MO was not present
     *              CxObjectInvalidAttrException            The original MO type was invalid
     *******************************************************************************************************/
    public static void populateSOAPConfigMOinBO(BusinessObjectInterface theObj, SOAPReadStacks readStacks)
        throws CxObjectNoSuchAttributeException,BusObjSpecNameNotFoundException,CxObjectInvalidAttrException{
        String asi,cfgAttrName,typeName;
        BusinessObjectInterface bo;

        // Any NullPointerException here, such as no "cw_mo_soap" in the ASI or a null readStacks,
        // is only traced and leaves theObj unchanged.
        try{
            asi = theObj.getAppText();
            cfgAttrName = getASIValue(asi,"cw_mo_soap");        //retrieve the name of the attribute, cfgAttrName contains the name of the SOAP child Config MO
            typeName = theObj.getAttrDesc(cfgAttrName).getTypeName();
            // A new child is always built, replacing any config child the object already held.
            bo = JavaConnectorUtil.createBusinessObject(typeName);
            bo.setAttrValue("BodyName",readStacks.getReturnBodyName());
            bo.setAttrValue("BodyNS",readStacks.getReturnBodyNS());
            theObj.setAttrValue(cfgAttrName,bo);
        }catch(NullPointerException ex){
            if(JavaConnectorUtil.isTraceEnabled(4))
                JavaConnectorUtil.traceWrite(4,"Failed to populate the return BO with the SOAP child config MO.");
        }
    }

    /***********************************************************************************************
     * Given a Business Object and an index, the method will attempt to locate that attribute index
     * and to ensure that the attribute contains a reference to a child Business Object.
     *
     * Input -      theObj          The current Business Object
     * Output -     Either a reference to the child Business Object, found at index, i.
     *              or a null reference, if the Business Object is not valid
     **********************************************************************************************/
    public static BusinessObjectInterface getChildBOByIndex(BusinessObjectInterface theObj, int i)
        throws InvalidMOException, SOAPDataHandlerException{
        BusinessObjectInterface childBO = null;

        try{
            // The cast throws ClassCastException, which is not caught, if attribute i holds a
            // non-object value; a null value is returned as null.
            childBO = (BusinessObjectInterface)theObj.getAttrValue(i);
        }catch(CxObjectNoSuchAttributeException ex){
            throw new InvalidMOException(ex.getMessage());
        }catch (NullPointerException e) {
            throw new SOAPDataHandlerException("Method: getBhildBOByIndex() found in class: SOAPUtils"
                                               + " was passed a null Business Object.");
        }
        return childBO;
    }

    /********************************************************************************************************************
     * Given a Business Object, this method is used to retrieve the attribute index of the Header Container Business
     * Object. This is identified by the "soap_location" value of the ASI of the associated attribute, and is defined
     * as a single cardinality Object Type Attribute.  If none are found then -1 is returned, otherwise the index of
     * the attribute is returned.
     *
     * Input -      bo              The current Business Object
     * Output -     i               The index of the header container attribute
     *              -1              No attribute was found that was appropriate
     *******************************************************************************************************************/
    public static int getHeaderPos(BusinessObjectInterface bo)
        throws CxObjectNoSuchAttributeException, SOAPDataHandlerException{
        // The bound is one less than the attribute count, so the last attribute is never examined.
        int attrCount = bo.getAttrCount();
        --attrCount;

        for(int i=0;i<attrCount;i++){
            CxObjectAttr attrDesc;
            try{
                attrDesc = bo.getAttrDesc(i);
            }catch(NullPointerException e){
                throw new SOAPDataHandlerException("Attempting to retrieve the Header Container attribute position from a null Business Object");
            }
            // Only single-cardinality object attributes qualify; the first whose ASI has
            // soap_location=SOAPHeader, compared case-insensitively, wins.
            if(!attrDesc.isMultipleCard() && attrDesc.isObjectType()){
                String hdrInfo = attrDesc.getAppText();
                if(hdrInfo != null){
                    String loc = getASIValue(hdrInfo,"soap_location");
                    if((loc != null) && (loc.compareToIgnoreCase("SOAPHeader") == 0)){
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /********************************************************************************************************************
     * Returns an Element which is referenced from a given Element.  If the input Element is not the result of an
     * 1.1 reference, then the same element is returned.
     *
     * Purpose:  If the current Element is a node which contains an href attribute, then the node
     *           with an id which matches that value is returned.  This is used to resolve non-
     *           SOAP namespaced 1.1 references.  For example:
     *              <a xsi:type="xsd:int" href="#blah"/>
     *           will return a handle to a node in the document which contains:
     *              id="blah"
     *
     * Input -		srcEl		The Element which is referencing another.
     * Output -		refEl		The Element which is being referenced.
     ********************************************************************************************************************/
    public static Element get11ReferencedElement(Element srcEl)
        throws IllegalArgumentException{
        Element refEl;
        String href = DOMUtils.getAttribute(srcEl, "href");
        String srcElNS = srcEl.getNamespaceURI();

        if(href != null){
            // Strips only one leading "#", so "#blah" looks for id "blah"; an empty href stays
            // empty and still goes to the lookup.
            if (href.length() > 0 && href.charAt(0) == '#')
                href = href.substring(1); //remove the leading #
            // Searches from the document root, so the target may sit anywhere in the document, not
            // only below srcEl.
            refEl = DOMUtils.getElementByID(srcEl.getOwnerDocument().getDocumentElement(), href);
            if(refEl == null)
                throw new IllegalArgumentException("Element" + (srcElNS == null ? " " :
                            "Namespace: " + srcElNS) +  " " + "Name: " +
                            srcEl.getNodeName() + " refers to non-existent ID: " +
                                                        href);
        }else{
            refEl = srcEl;
        }
        return refEl;
    }

    /*******************************************************************************************************************
     * Returns an Element which is referenced from a given Element.  If the input Element is not the result of an
     * 1.2 reference, then the same element is returned.
     *
     * Purpose:  If the current Element is a node which contains a ref attribute, then the node
     *           with an id which matches that value is returned.  This is used to resolve SOAP-namespaced
     *           references.  For example:
     *           <soapenc:ser id="100">
     *           <p1:path>/home/account1</p1:path>
     *           <person soapenc:ref="100"/>
     *           </soapenc:ser>
     *           will return a handle to a node in the document which contains:
     *              id="100"
     *
     * Input -		srcEl		The Element which is referencing another.
     * Output -		refEl		The Element which is being referenced.
     ******************************************************************************************************************/
    public static Element get12ReferencedElement(Element srcEl)
        throws IllegalArgumentException{
        Element refEl;
        // Unlike the 1.1 form, the ref is matched as given, with no "#" stripping, and only in the
        // 2003/05 soap-encoding namespace.
        String href = DOMUtils.getAttributeNS(srcEl, "http://www.w3.org/2003/05/soap-encoding", "ref");
        String srcElNS = srcEl.getNamespaceURI();

        if(href != null){
            refEl = getElementById(srcEl.getOwnerDocument().getDocumentElement(), href);
            if(refEl == null)
                throw new IllegalArgumentException("Element" + (srcElNS == null ? " " :
                            "Namespace: " + srcElNS) +  " " + "Name: " +
                            srcEl.getNodeName() + " refers to non-existent ID: " +
                                                        href);
        }else{
            refEl = srcEl;
        }
        return refEl;
    }

    /*********************************************************************************************
     * This method will return true if the input XML Element represents a root of an serialized
     * object graph as defined by the SOAP specification.  The "root" attribute must exist as
     * part of the original document and must be set to zero (which specifies that this document
     * is not part of a graph of objects).
     *             -- by default, each first-order serialization graph should have this value set
     *
     * Purpose:     Each SOAP equivelent Business Object, Business Object, attribute of a Business
     *              Object, etc should be at this level assigned a value of root=0.  This method examines
     *              this attribute and returns true if it is not set to zero, or the FIRST
     *              appearance of the root attribute is not found.  If tested on an attribute
     *              strictly, this method is meaningless.  Do not use this attribute if you want to know
     *              if a particular value of an Enumeration is chosen, since the "root" attribute is only
     *              used in documents.
     *
     * Input -		el		The Element to test for the "Root" Attribute
     * Output -		true	            This document is a root of an object graph
     *              false	            This document is not a root of an object graph.
     **********************************************************************************************/
    public static boolean isSerializationRoot(Element el){
        String val = el.getAttributeNS("http://schemas.xmlsoap.org/soap/encoding/","root");
        boolean retValue = true;
        // Only an explicit "0" marks a non-root; a missing, empty or any other value counts as
        // root.
        if(val != null && val.length() > 0){
            if(val.compareToIgnoreCase("0") == 0){
                retValue = false;
            }
        }
        return retValue;
    }


    /**
     * Given an element in a DOM tree, recurse through the tree to find an element
     * with the passed id by looking at the "id" attribute. If found, return that element.
     *
     * @param el The root of the DOM tree to search
     * @param id The id to search for
     * @return Element The element containing the id attribute
     */
    private static Element getElementById (Element el, String id) {
        if (el == null)
            return null;
        else{
            // Only the namespaced id attribute is compared; a plain unqualified id never matches.
            String value = el.getAttributeNS("http://www.w3.org/2003/05/soap-encoding","id");
            // Depth-first, preorder: the element itself is checked before its children, and the
            // first match in document order is returned.
            if (id.equals (value))
                return el;
            NodeList list = el.getChildNodes();
            for (int i = 0; i < list.getLength(); i++) {
                Node node = list.item(i);
                if (node instanceof Element) {
                    Element ret =  getElementById ((Element)node, id);
                    if (ret != null)
                        return ret;
                }
            }
        }
        return null;
    }

}
