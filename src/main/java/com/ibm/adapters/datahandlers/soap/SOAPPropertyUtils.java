package com.ibm.adapters.datahandlers.soap;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;

import com.ibm.adapters.datahandlers.soap.exceptions.SOAPDataHandlerException;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Builds and searches the name-resolution tree. Its shape is: soap, then the style nodes rpc, doc
 * and fault, then candidate1, candidate2 and so on. Each candidate holds bodyname, bodyns and a
 * bolist of bo entries. Under fault there may also be a default_fault node holding bodyname,
 * bodyns and bo directly.
 */
public class SOAPPropertyUtils
{
  private static final String PROP_SOAP = "soap";
  private static final String PROP_RPC = "rpc";
  private static final String PROP_DOC = "doc";
  private static final String PROP_FAULT = "fault";
  private static final String PROP_DEFAULT_FAULT = "default_fault";
  private static final String PROP_BODYNAME = "bodyname";
  private static final String PROP_BODYNS = "bodyns";
  private static final String PROP_CANDIDATE = "candidate";
  private static final String PROP_BOLIST = "bolist";
  private static final String PROP_BO = "bo";
  
  /**
    This method creates a SOAPProperty to later be filled by the SOAPPropertyUtils class.
  */
  public static SOAPProperty createSOAPProperty() 
    {
      return new SOAPProperty( PROP_SOAP, null, null );
    }
  
  
  /**
    Do not call this method directly!<br>
    This method will add properties to an existing or new BO list supported by the specified SOAP Style (RPC or Doc <br>
    or Fault). This list contains all of the BO family name and namespace associations<br>
    in the form of:<br>
    SOAPProperty<br>
       <br>
      (2) SOAPChildProperty<br>
        <br>
     
    @param soapStyle a String class constant indicating the current SOAP style (RPC or Doc)
    @param sProp The SOAPProperty object to add this property to.
    @param bodyName the SOAP message root element tag \n<br>
    @param bodyNS the SOAP message root element namespace URI<br>
    @param BOName the FamilyName<br>
  */
  private static void addCandidate( String soapStyle, SOAPProperty sProp, String bodyName, String bodyNS, String BOName )
  {
    // Creates the style node on first use, so the first candidate of a style also creates its
    // parent.
    SOAPProperty child = setupStyleProperty( soapStyle, sProp );

    SOAPProperty candidate;
        
    // For all candidates, check if the service being added already exists in the list.
    // If it exists, add the new BO to the list, otherwise create an all new service candidate.
    for(int i = 0; i < child.getNumChildren(); i++) {
      candidate = child.getChildPropByIndex(i);
      // If the default_fault exists in this candidate list, skip it.
      if (!candidate.getName().equals(PROP_DEFAULT_FAULT)) {
        SOAPProperty cBodyName = candidate.getChildPropByName(PROP_BODYNAME);
        SOAPProperty cBodyNS = candidate.getChildPropByName(PROP_BODYNS);
        
        // A null bodyName or bodyNS matches another null.
        if (java.util.Objects.equals(cBodyName.getValue(), bodyName) && java.util.Objects.equals(cBodyNS.getValue(), bodyNS)) {
          // body and bodyns values are the same so we need to add to the existing bolist
          SOAPProperty bolist = candidate.getChildPropByName( PROP_BOLIST );
      
          SOAPProperty bo = new SOAPProperty(PROP_BO, BOName, null );
          bolist.addChildProp( bo );
          
          // Return from method
          return;
        }
      }
      
    }
    
   // The selected candidate name is not in the list, so let's set it up and add it.
   // Set the proper counters
    if (soapStyle == PROP_RPC) {
      sProp.incrementRPCCounter();
      // Populate the candidate
      candidate = new SOAPProperty(PROP_CANDIDATE + sProp.getRPCCounter(), null, null);
    }
    else if (soapStyle == PROP_DOC) {
      sProp.incrementDOCCounter();
      // Populate the candidate
      candidate = new SOAPProperty(PROP_CANDIDATE + sProp.getDOCCounter(), null, null);
    }
    else
    {
      // SOAP Fault showed up - so count and increment accordingly
      sProp.incrementFaultCounter();
      // Populate the candidate
      candidate = new SOAPProperty(PROP_CANDIDATE + sProp.getFaultCounter(), null, null);
    }
    
    
    // set bodyname, bodyns, bolist, and bo
    SOAPProperty cBodyName = new SOAPProperty( PROP_BODYNAME, bodyName, null );
    SOAPProperty cBodyNS = new SOAPProperty( PROP_BODYNS, bodyNS, null );
    // Every new candidate has exactly these three children in this order, and findBOName relies on
    // bolist always having at least one bo.
    SOAPProperty bolist = new SOAPProperty( PROP_BOLIST, null, null );
    SOAPProperty bo = new SOAPProperty(PROP_BO, BOName, null );
    bolist.addChildProp( bo );
      
    // Add them in
    candidate.addChildProp( cBodyName );
    candidate.addChildProp( cBodyNS );
    candidate.addChildProp( bolist );
    
    // Finally, add the candidate to the list.
    child.addChildProp( candidate );
    
  }   //-- END addCandidate Method
  
  /**
    Do not call this method directly!<br>
    This method will setup a supported SOAP Style (RPC or Doc or DefaultFault) SOAPProperty child
    for addCandidate and other style related methods.
     
    @param soapStyle a String class constant indicating the current SOAP style (RPC or Doc)
    @param sProp The SOAPProperty object to add this property to.
    @return child SOAPProperty that is ready to used by the calling methods.
  */
  private static SOAPProperty setupStyleProperty(String soapStyle, SOAPProperty sProp) {
    SOAPProperty child;
    
    if ((child =  sProp.getChildPropByName(soapStyle)) == null) {
      child =  new SOAPProperty( soapStyle, null, null );
      sProp.addChildProp( child );
    }
    return child;
  } //-- END setupStyleProperty Method                

  /**
    Do not call this method directly!<br>
    This method will return a vector of BO candidates assigned to the specified SOAP Style (RPC or Doc)<br>
    This list contains all child candidate BO family names and namespaces.
    @param soapStyle a String class constant indicating the current SOAP style (RPC or Doc or Fault)
    @param sProp The SOAPProperty object to look at.
    @return A Vector of ASI properties or null if none exist.
  */
  private static Vector getCandidateList(String soapStyle, SOAPProperty sProp) {
    SOAPProperty child = sProp.getChildPropByName(soapStyle);
    
    if (child != null) {
      return child.getChildProps();
    }
    return null;
  } //-- END getCandidateList Method
   
  
  /**
    This method will add properties to an existing or new BO list supported by the RPC SOAP Style. <br>
    This list contains all of the BO family name and namespace associations<br>
    in the form of:<br>
    SOAPProperty<br>
       <br>
      (2) SOAPChildProperty<br>
        <br>
       
    @param sProp The SOAPProperty object to add this property to.
    @param bodyName the SOAP message root element tag \n<br>
    @param bodyNS the SOAP message root element namespace URI<br>
    @param BOName the FamilyName<br>
  */
  public static void addRPCCandidate( SOAPProperty sProp, String bodyName, String bodyNS, String BOName )
  {
     addCandidate(PROP_RPC, sProp, bodyName, bodyNS, BOName);
  } //-- END addRPCCandidate Method
  
   /**
    This method will add properties to an existing or new BO list supported by the Doc SOAP Style. <br>
    This list contains all of the BO family name and namespace associations<br>
    in the form of:<br>
    SOAPProperty<br>
       <br>
      (2) SOAPChildProperty<br>
        <br>
       
    @param sProp The SOAPProperty object to add this property to.
    @param bodyName the SOAP message root element tag \n<br>
    @param bodyNS the SOAP message root element namespace URI<br>
    @param BOName the FamilyName<br>
  */
  public static void addDocCandidate( SOAPProperty sProp, String bodyName, String bodyNS, String BOName)
  {
    addCandidate( PROP_DOC, sProp, bodyName, bodyNS, BOName);
  } //-- END addDocCandidate Method

  /**
    This method will add properties to an existing or new BO list supported by the Fault SOAP Style. <br>
    This list contains all of the BO family name and namespace associations<br>
    in the form of:<br>
    SOAPProperty<br>
       <br>
      (2) SOAPChildProperty<br>
        <br>
        
    @param sProp The SOAPProperty object to add this property to.
    @param bodyName the SOAP message root element tag \n<br>
    @param bodyNS the SOAP message root element namespace URI<br>
    @param BOName the FamilyName<br>
  */
  public static void addFaultCandidate( SOAPProperty sProp, String bodyName, String bodyNS, String BOName)
  {
    addCandidate( PROP_FAULT, sProp, bodyName, bodyNS, BOName);
  } //-- END addFaultCandidate Method

 /**
    This method will set the default fault candidate under the Fault SOAP Style, <br>
    replacing any previously set default fault BO.<br>
        
    @param sProp The SOAPProperty object to add this property to.
    @param bodyName the SOAP message root element tag \n<br>
    @param bodyNS the SOAP message root element namespace URI<br>
    @param BOName the FamilyName<br>
  */
  public static void addDefaultFaultCandidate( SOAPProperty sProp, String bodyName, String bodyNS, String BOName)
  {
    SOAPProperty child = setupStyleProperty( PROP_FAULT, sProp );
    // default_fault is created under the fault node, among the numbered fault candidates, which is
    // why addCandidate and findFaultBOName skip it by name.
    SOAPProperty defaultfault = setupStyleProperty( PROP_DEFAULT_FAULT, child );
      
    // Remove all child BOs for defaultfault before setting them up.
    defaultfault.removeChildProps();
    
    defaultfault.addChildProp(new SOAPProperty( PROP_BODYNAME, bodyName, null ));
    defaultfault.addChildProp(new SOAPProperty( PROP_BODYNS, bodyNS, null ));
    defaultfault.addChildProp(new SOAPProperty( PROP_BO, BOName, null ));
    
  } //-- END addDefaultFaultCandidate Method

  
  /**
    This method will return the BO candidate list of the RPC SOAP Style. <br>
    This list contains all of the BO family name and namespace associations<br>

    @param sProp The SOAPProperty object to look at.
    @return A Vector of ASI properties or null if none exist.
  */
  public static Vector getRPCCandidateList( SOAPProperty sProp )
  {
    return getCandidateList(PROP_RPC, sProp);
  } //-- END getRPCCandidateList Method
  
   /**
    This method will return the BO candidate list of the Doc SOAP Style. <br>
    This list contains all of the BO family name and namespace associations<br>
  
    @param sProp The SOAPProperty object to look at.
    @return A Vector of ASI properties or null if none exist.
  */
  public static Vector getDocCandidateList( SOAPProperty sProp )
  {
    return getCandidateList( PROP_DOC, sProp);
  } //-- END getDocCandidateList Method

  /**
    This method will return the BO candidate list of the Fault SOAP Style. <br>
    This list contains all of the BO family name and namespace associations<br>
        
    @param sProp The SOAPProperty object to look at.
    @return A Vector of ASI properties or null if none exist.
  */
  public static Vector getFaultCandidateList( SOAPProperty sProp )
  {
    return getCandidateList( PROP_FAULT, sProp);
  } //-- END getFaultCandidateList Method

  /**
    This method will return the default fault candidate.  This list contains the default fault BO.<br>
        
    @param sProp The SOAPProperty object to look at.
    @return SOAPProperty object containing the information about the default fault.
  */
  public static SOAPProperty getDefaultFaultCandidate( SOAPProperty sProp )
  {
    SOAPProperty fault = sProp.getChildPropByName( PROP_FAULT );
    if ( fault == null ) 
    {
        return null;
    }
     
    return fault.getChildPropByName( PROP_DEFAULT_FAULT );
  } //-- END getDefaultFaultCandidate Method
  
  /** 
    This method will take in a bodyname and bodynamespace values to resolve 
    a BO name. This will be done by iterating through the RPC and then the Doc
    name resolution candidates.
  
    @param sProp The SOAPProperty object that is used to get the list of candidates
    @param name The tag name of the first element of the incoming document.
    @param uri The namespace URI of the first element of the incoming document.
    @return A String containing the BO name resolved.
    @exception SOAPDataHandlerException when unable to find a single BO match
  */  
  public static String findBOName(SOAPProperty sProp, String name, String uri) 
  throws SOAPDataHandlerException
  {
    Vector cands;
    SOAPProperty tempProp;
          
    // RPC list
    if (JavaConnectorUtil.isTraceEnabled(5))
      JavaConnectorUtil.traceWrite(5, "Searching RPC candidate list");
      
    // A missing RPC list is replaced by an empty one so that the search continues on to the doc
    // list. A missing doc list, by contrast, ends the search with an error.
    if((cands = getRPCCandidateList(sProp)) == null) {
      cands = new Vector();
      if (JavaConnectorUtil.isTraceEnabled(5))
        JavaConnectorUtil.traceWrite(5, "RPC candidate list is empty.");
    }  
    
    for(int i = 0; i < cands.size(); i++) {
      tempProp = (SOAPProperty) cands.elementAt(i);
      SOAPProperty bodyName = tempProp.getChildPropByName(PROP_BODYNAME);
      SOAPProperty bodyNS = tempProp.getChildPropByName(PROP_BODYNS);
        
      // Matching ignores case for both name and namespace, unlike the case-sensitive grouping in
      // addCandidate. As a result, two candidates that differ only in case can both exist, and
      // only the first in list order is found. A null name or uri throws NullPointerException.
      if(name.equalsIgnoreCase(bodyName.getValue()) && uri.equalsIgnoreCase(bodyNS.getValue())) {
        SOAPProperty boList = tempProp.getChildPropByName(PROP_BOLIST);
        Vector child = boList.getChildProps();
        // A candidate whose bolist holds two or more BOs is ambiguous and fails instead of picking
        // one. RPC candidates are searched before doc candidates, so an RPC match wins.
        if (child.size() > 1)
          throw new SOAPDataHandlerException( "More than one BO has been resolved using BodyName: "+name+
                                              " and BodyNS: "+uri );
        return ((SOAPProperty) child.elementAt(0)).getValue();
      } 
    }
    if (JavaConnectorUtil.isTraceEnabled(5))
      JavaConnectorUtil.traceWrite(5, "Unable to find a BO match from the RPC candidate list.");
      
    // DOCUMENT list
    if (JavaConnectorUtil.isTraceEnabled(5))
      JavaConnectorUtil.traceWrite(5, "Searching DOC candidate list");
    
    if((cands = getDocCandidateList(sProp)) == null) {
      throw new SOAPDataHandlerException( "Unable to find a BO match from either the DOC or RPC candidate lists." );
    }
       
    for(int i = 0; i < cands.size(); i++) {
      tempProp = (SOAPProperty) cands.elementAt(i);
      SOAPProperty cBodyName = tempProp.getChildPropByName(PROP_BODYNAME);
      SOAPProperty cBodyNS = tempProp.getChildPropByName(PROP_BODYNS);

      if(name.equalsIgnoreCase(cBodyName.getValue()) && uri.equalsIgnoreCase(cBodyNS.getValue())) {
        SOAPProperty boList = tempProp.getChildPropByName(PROP_BOLIST);
        Vector child = boList.getChildProps();
        if (child.size() > 1)
          throw new SOAPDataHandlerException( "More than one BO has been resolved using BodyName: "+name+
                                              " and BodyNS: "+uri );  
        return ((SOAPProperty) child.elementAt(0)).getValue();
      } 
    }           
    throw new SOAPDataHandlerException( "Unable to find a BO match from either the DOC or RPC candidate lists." );
  } // -- END findBOName Method
  
 
  /** 
    This method will take in a elementname and elementnamespace values to resolve 
    a Fault BO name for a SOAP Fault element. This will be done by iterating through the fault name resolution 
    candidates and checking against the attributes in the BOs.
   
    The default fault BO will not be included the search.
    
    The first item within the <detail> BO will be used to match against the tag name and namespace.
  
    @param sProp The SOAPProperty object that is used to get the list of candidates
    @param faultFirstChildTag The tag name of the first element within the <Detail> block.
    @param faultFirstChildNS  The namespace URI of the first element witin the <Detail> block.
    @return A String containing the Fault BO name resolved. 
    @exception SOAPDataHandlerException exception if no match can be made
  */  
  public static String findFaultBOName(SOAPProperty sProp, String faultFirstChildTag, String faultFirstChildNS)
  throws SOAPDataHandlerException {
    
    Vector candidates = getFaultCandidateList(sProp);  
        
    if(JavaConnectorUtil.isTraceEnabled(4))
      JavaConnectorUtil.traceWrite(4, "Attempting to perform Default Name Resolution for the SOAP Fault Message." );
    
    if (candidates == null) {
      throw new SOAPDataHandlerException("No Fault BO match was made using element name: " + faultFirstChildTag + " " +
                                          "and" + " element namespace: " + faultFirstChildNS );
    }  
    
    for (int i = 0; i < candidates.size(); i++) {
      SOAPProperty fault = (SOAPProperty) candidates.elementAt(i);

      // The fault list contains default_fault alongside the numbered candidates, and default_fault
      // has no bolist, so it must be skipped here.
      if (! fault.getName().equalsIgnoreCase(PROP_DEFAULT_FAULT)) {
        SOAPProperty boListProp = fault.getChildPropByName(PROP_BOLIST);
        Vector boList = boListProp.getChildProps();
        
        for (int j = 0; j < boList.size(); j++) {
          SOAPProperty boProp = (SOAPProperty) boList.elementAt(j);
          
          String boName = boProp.getValue();
          
          if(JavaConnectorUtil.isTraceEnabled(4))
            JavaConnectorUtil.traceWrite(4, "Attempting to match Fault BO: " 
                                        + boName + " against the SOAP Fault Message." );
          
          // Any failure while checking one BO is traced and skipped, including a missing detail
          // attribute, an empty detail BO or a missing elem_ns. The search then moves on to the
          // next BO, so a misconfigured BO never stops the resolution. The first BO whose detail
          // content matches wins.
          try {
            // Let's do some checks        
            BusinessObjectInterface faultBO =  JavaConnectorUtil.createBusinessObject(boName);

            // Get the detail attribute because it can never change in fault candidate BO
            CxObjectAttr detailAttr = faultBO.getAttrDesc( SOAPConstants.DETAIL );
                                      
            // Get the child BO for this attribute
            BusinessObjectInterface detailBO = JavaConnectorUtil.createBusinessObject(detailAttr.getTypeName());
            
            // Get the first attribute of the detailBO to use for our verification.
            CxObjectAttr firstChildAttr = detailBO.getAttrDesc(0);
      
            Hashtable attrTable = SOAPAttrInfoUtils.buildAttrAsiTable(firstChildAttr);
            
            // Get the namespace and element name if it exists 
            String asi_elem_name;
            
            // When the first detail attribute has no elem_name in its ASI table, the attribute's
            // own name is used. The namespace has no such fallback and must always be configured.
            if( (asi_elem_name = (String) attrTable.get( SOAPConstants.ELEM_NAME )) == null)
              asi_elem_name = firstChildAttr.getName();

            String asi_elem_ns;
  
            if( (asi_elem_ns = (String) attrTable.get( SOAPConstants.ELEM_NS )) == null)
              throw new SOAPDataHandlerException("The first attribute within the detail BO must have ASI property elem_ns specified.");
              
            // Let's Compare
            if(faultFirstChildTag.equalsIgnoreCase(asi_elem_name) && faultFirstChildNS.equalsIgnoreCase(asi_elem_ns) ) {
              return boName;
            }
            
          } catch (Exception e) {
            if (JavaConnectorUtil.isTraceEnabled(5))
              JavaConnectorUtil.traceWrite(5,"Failed to match BO: " + boName + " to the SOAP Fault Message. " +
                                           "Reason: " + e.getMessage() );
          }
          
          
        } 
      }
  
    }
    throw new SOAPDataHandlerException("No Fault BO match was made using element name: " + faultFirstChildTag + " " +
                                        "and" + " element namespace: " + faultFirstChildNS );

  } //-- END findFaultBOName Method 
 
  /** 
    This method will return the default fault BO name
  
    @param sProp The SOAPProperty object that is used to get the list of candidates
    @return A String containing the default fault BO name resolved.
    @exception SOAPDataHandlerException.  Throws the exception when no match is made.
  */  
   public static String findDefaultFaultBOName(SOAPProperty sProp) throws SOAPDataHandlerException 
   {
    String boName;
    
    // A missing fault node, a missing default_fault or a missing bo entry each cause a
    // NullPointerException inside this block. All of them are reported as the same resolution
    // error.
    try
    {
        // Default Fault candidate found
        SOAPProperty defaultfault = getDefaultFaultCandidate(sProp);
        SOAPProperty children = defaultfault.getChildPropByName("bo");
        boName = children.getValue();
    }
    catch(Exception ex)
    {
        throw new SOAPDataHandlerException("The Default Fault BO could not be resolved");
    }
    
    if (boName == null)
        throw new SOAPDataHandlerException("The Default Fault BO could not be resolved");
    
    return boName;
   
  } //-- END findDefaultFaultBOName Method 
}
