/*
 * Resolves and writes attributes of SDO business objects addressed by path strings, counting
 * children that were deleted but are still recorded in the business graph's change summary. The
 * string helpers split a dotted or slash path into container segments and a final property name,
 * and turn a one-based "[n]" suffix into a zero-based index. getTargetDObj walks the segments down
 * to the container, then getProperty or setProperty reads or writes the final property and reports
 * the outcome as a map of flags under fixed keys. Verbs and object event ids come from each
 * object's business graph: the graph's verb field for top-level objects, otherwise the event
 * summary and the change summary. Before setProperty attaches an object from another graph it
 * records that tree's verbs and ids with saveVerb_OEID_Tree, and it re-applies them with
 * restoreVerb_OEID_Tree once the object is in place.
 */
package com.ibm.wbiserver.migration.ics.utils;

import Collaboration.CollaborationException;

import PrineVel.BusinessObject;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.HAPILogger;

import com.ibm.wbiserver.migration.ics.bodo.utils.BOUtil;
import com.ibm.websphere.bo.BOChangeSummary;
import com.ibm.websphere.bo.BOCopy;
import com.ibm.websphere.bo.BODataObject;
import com.ibm.websphere.bo.BOEventSummary;
import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.ws.bo.spi.BOChangeSummarySPI;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.sdox.XSMetaData;
import com.ibm.xml.xml4j.api.s1.xs.XSSimpleTypeDefinition;
import com.ibm.xml.xml4j.api.s1.xs.XSTypeDefinition;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.sdo.EProperty;

/**
 * Every member is static and every field is final, so calls share no mutable state of their own.
 * Most methods look up the business-object, change-summary, event-summary and factory services
 * through CxConstant on each call.
 */
public class XPathProcessor {
	public static final String COPYRIGHT = 
		 "Copyright Example Vendor 2004, 2010."; //$NON-NLS-1$
	
	public static final String CLASSNAME = XPathProcessor.class.getName();
	/**
	 * Splits converted paths on '/'. pat2 splits dotted paths on a literal '.', which must be
	 * escaped because a bare '.' in a regex matches any character.
	 */
	private final static Pattern pat = Pattern.compile("/");  //$NON-NLS-1$
	private final static Pattern pat2 = Pattern.compile("\\.");  //$NON-NLS-1$
	/**
	 * Return codes stored under "returnCode", and returned alone by setProperty when
	 * onlyReturnCode is true: 0 for success, 1 for failure.
	 */
	private static final Integer SUCCESS = new Integer(0);
	private static final Integer FAIL = new Integer(1);
    /**
     * Each pair below is simply true and false, named after the result-map key it fills
     * (propIsSet, propIsContainer, propIsMany, propExists, validIndex). The maps built by
     * getProperty, getTargetDObj and setProperty therefore hold Boolean values under those keys.
     */
    private static final Boolean PROPERTY_IS_SET = new Boolean(true);
    private static final Boolean PROPERTY_IS_NOT_SET = new Boolean(false);
    private static final Boolean PROPERTY_IS_CONTAINER = new Boolean(true);
    private static final Boolean PROPERTY_IS_NOT_CONTAINER = new Boolean(false);
    private static final Boolean PROPERTY_IS_MANY = new Boolean(true);
    private static final Boolean PROPERTY_IS_NOT_MANY = new Boolean(false);
    private static final Boolean PROPERTY_DOES_EXIST = new Boolean(true);
    private static final Boolean PROPERTY_DOES_NOT_EXIST = new Boolean(false);
    private static final Boolean PROPERTY_VALID_TYPE = new Boolean(true);
    private static final Boolean PROPERTY_INVALID_TYPE = new Boolean(false);
    private static final Boolean PROPERTY_INDEX_IN_RANGE = new Boolean(true);
    private static final Boolean PROPERTY_INDEX_OUT_OF_RANGE = new Boolean(false);
    
    /**
     * Annotation detail key that getMaxLength looks up when the business objects are not in
     * "BOLAZY" mode.
     */
    private static final String MAXLENGTH = "maxLength";  //$NON-NLS-1$
    
    /**
     * Returns a two-element list: position 0 holds a String[] of the container segments and
     * position 1 the final property name. Example: "Order.Header.id" splits on dots into
     * ["Order","Header","id"], giving [["Order","Header"], "id"], while "id" alone gives [[],
     * "id"]. Null or blank input returns null rather than a list, so callers must check before
     * indexing into it.
     */
    public static ArrayList convertAndSplitDataObjectXPath(String attrName){
    	final String METHODNAME = "convertAndSplitDataObjectXPath"; //$NON-NLS-1$
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
        }
    	
    	if(attrName==null || attrName.trim().length()==0)
    		return null;
    	
    	//Break this XPath into two parts: dObjPath and propName
        String wpsAttrName = null;
        String[] splitPath = null;


        //Without a ']' the attrName holds no indexed segments such as 'name[1]'
        if(attrName.lastIndexOf(']') == -1){
        	
        	//Without a '.' there is no dObjPath: return an empty path and attrName as is.
            if (attrName.indexOf('.') == -1){
                ArrayList tmp = new ArrayList (2);
                tmp.add(0, new String[0]);
                tmp.add(1, attrName);
                return tmp;
            }
        	
            //In this case we do not have any []s
            //Yank that ending propName off
            wpsAttrName = attrName;
            // Pattern.split drops trailing empty strings, so a trailing dot leaves no empty last
            // element. "Order." yields ["Order"]: the container path is empty and "Order" becomes
            // the property name.
            splitPath = pat2.split(wpsAttrName);
        }
        else{
        	//Indexed segments are present, so convert the path first
        	wpsAttrName = BOUtil.convertPath(attrName);

            //Yank that ending propName off
            splitPath = pat.split(wpsAttrName);
        }

        // The last split element is the property and every earlier element is copied into the
        // container path. For example, ["A","B","c"] gives size 2, dObjPath ["A","B"] and propName
        // "c".
        int size =  splitPath.length-1;
        String [] dObjPath = new String [size];
        System.arraycopy(splitPath, 0, dObjPath, 0, size);
        String propName = splitPath[size];
        ArrayList al=new ArrayList(2);
        al.add(0,dObjPath);
        al.add(1,propName);
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
        return al;
    }
    
    /**
     * Parses the number between the last '[' and the last ']' and converts it from one-based to
     * zero-based, so "Item[3]" gives 2. Without both brackets the result is -1. A non-numeric
     * index such as "Item[x]" is recorded through FFDCFilter and falls back to -1, which the next
     * step still decrements, giving -2.
     */
    public static int getIndex(String currPath) {
        int arrayStart = currPath.lastIndexOf("["); //$NON-NLS-1$
        int arrayEnd = currPath.lastIndexOf("]"); //$NON-NLS-1$
        int index = -1;
        //If a '[' and ']' exists then we are trying to index an array
        if (arrayStart != -1 && arrayEnd != -1) {
            try {
                index = (Integer.valueOf(
                		currPath.substring(arrayStart+1,
                				arrayEnd))).intValue();
            } catch(NumberFormatException e) {

              FFDCFilter.processException(e,
                  CLASSNAME,
                  "160", //$NON-NLS-1$
                  XPathProcessor.class,
                  new Object[] { currPath });
            index = -1;
            }
            index = index -1;
        }
        return index;
    }
    
    /**
     * Returns a two-element list: the zero-based index as an Integer and the name before the last
     * '['. "Items[2]" gives [1, "Items"], and a non-numeric index gives -2 with the name. Without
     * both brackets the result is [-1, null], so the name is only usable when a bracket pair was
     * found. The callers in this class act on an index only when it is zero or more.
     */
    public static ArrayList  getIndexAndReduceAttribute(String wpsXPath) {
    	final String METHODNAME = "getIndexAndReduceAttribute";  //$NON-NLS-1$
      if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
          HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
      }
        int arrayStart = wpsXPath.lastIndexOf("["); //$NON-NLS-1$
        int arrayEnd = wpsXPath.lastIndexOf("]"); //$NON-NLS-1$
        int index = -1;
        String propName=null;
        //If a '[' and ']' exists then we are trying to index an array
        if (arrayStart != -1 && arrayEnd != -1) {
        	propName = wpsXPath.substring(0, arrayStart);
            try {
            	index = (Integer.valueOf(
            			wpsXPath.substring(arrayStart+1,
            					arrayEnd))).intValue();
            	index = index -1;
            } catch(NumberFormatException e) {

              FFDCFilter.processException(e,
                  CLASSNAME,
                  "205", //$NON-NLS-1$
                  XPathProcessor.class,
                  new Object[] { wpsXPath });
              index = -2;
            }
        }
        ArrayList result=new ArrayList(2);
        result.add(0,Integer.valueOf(index));
        result.add(1,propName);
      if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
          HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
      }
        return result;
    }
    
    /**
     * Returns the maxLength limit of a property, or Integer.MAX_VALUE when none is declared. In
     * "BOLAZY" mode the limit is the lexical maxLength facet of the property's XML Schema simple
     * type. In any other mode the property is cast to an EMF EProperty and the annotations on its
     * type are scanned for a "maxLength" detail. A non-numeric value makes Integer.parseInt throw
     * NumberFormatException, which reaches the caller through the throws clause.
     */
    public static int getMaxLength(Property p) 
		throws Exception
	{
		String boMode = CxConstant.getBOSPI().getBOMode();
		if("BOLAZY".equals(boMode)) //$NON-NLS-1$
		{
			//BO_LAZY mode
			//get the xsd type
			XSTypeDefinition xsType = 
				XSMetaData.getXSElementDeclaration(p).getTypeDefinition();
	
			//if this property is of simple type
			//get the maxLength value
			if(xsType instanceof XSSimpleTypeDefinition)
			{
				String maxLength =
					((XSSimpleTypeDefinition)xsType).getLexicalFacetValue(
							XSSimpleTypeDefinition.FACET_MAXLENGTH);
				// In lazy mode a simple type with no maxLength facet falls through to the
				// unlimited default below.
				if(maxLength != null)
					return Integer.parseInt(maxLength);
			}
		}
		else
		{
			//BO_EAGER mode
			EProperty eProp = (EProperty) p;
			// In this mode p must be an EProperty; the annotations come from the EMF type of its
			// structural feature.
			EList el = eProp.getEStructuralFeature().getEType().
					getEAnnotations();
			
			// Annotations are checked in list order and the first one carrying the key decides;
			// later annotations are not examined.
			for (Iterator it = el.iterator(); it.hasNext();)
			{
				EAnnotation eAnnot = (EAnnotation) it.next();
				Object maxLength = eAnnot.getDetails().get(MAXLENGTH);
				if(maxLength != null)
				{
					return Integer.parseInt(maxLength.toString());
				}
			}
		}
		//if none of the above cases matches then return maxLength as 
		//Integer.MAX_VALUE
		return Integer.MAX_VALUE;		
	}
    
    /**
     * Reads the object event id from the event summary of the business graph that holds dObj.
     * Empty or whitespace-only ids come back as null, so callers such as saveVerb_OEID_Tree only
     * have to test for null.
     */
    public static String getObjectEventId(DataObject dObj){
	    String obj_event_id = null;
	    BODataObject boDOService = CxConstant.getBODOService();
	    DataObject dObjBG = boDOService.getBusinessGraph(dObj);
	    BOEventSummary eventSummary = boDOService.getEventSummary(dObjBG);
    	obj_event_id = eventSummary.getObjectEventID(dObj);
		if(obj_event_id!=null){
			if(obj_event_id.trim().length()==0)
				obj_event_id = null;
		}
		return obj_event_id;
    }
    
  /**
   * Finds the parent of a data object, including a deleted one. The old container recorded by the
   * change summary is returned in two cases: when the current container is the change summary
   * itself, or when there is no container and the change summary marks the object deleted.
   * Otherwise the live container is returned, which is null for an undeleted object with no
   * parent.
   */
  static DataObject getParentObject(DataObject dataObject){
      DataObject parentObj  = dataObject.getContainer();
      if(parentObj instanceof ChangeSummary){
	      	BOChangeSummary boCSService = CxConstant.getBOCSService();
			parentObj = boCSService.getOldContainer(dataObject); 
	  }else{
		    if(parentObj == null){
        		ChangeSummary bocs = CxConstant.getBODOService().getChangeSummary(dataObject);
	        	if(bocs.isDeleted(dataObject)){
	        		parentObj = bocs.getOldContainer(dataObject);
	        	}    
	
		    }
      }
      return parentObj;
	}
    
    /**
     * Convenience form that always asks for the result map.
     */
    public static HashMap getProperty(DataObject dataObject, String propertyName) throws CxObjectNoSuchAttributeException {
    	return (HashMap) getProperty(dataObject, propertyName, true);
    	}
    
    @SuppressWarnings("unchecked")
	public static Object getProperty(DataObject dataObject, String propertyName, boolean returnMap) throws CxObjectNoSuchAttributeException {
    		final String METHODNAME = "getProperty";  //$NON-NLS-1$
    	    BODataObject boDOService = CxConstant.getBODOService();
    	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
    	      HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, propertyName);
    	    }
    	    
    	    //This result object is passed back to the calling comp when we need to send
    	    //back more than a returnCode
    		HashMap result = null;
    		if (returnMap)
    			result = new HashMap(11);
    	    
    	    Object resObj = null;
    	    DataObject curr_DO = dataObject;
    	    // The business graph is looked up once; its change summary supplies the changed
    	    // objects consulted by the indexed and plain branches below.
    	    DataObject curr_DOBG = boDOService.getBusinessGraph(curr_DO); 
    	    String propName = propertyName;
    	    Property currProp = null;
    	    int index = -1;
    	    Integer returnCode = FAIL;
    	    boolean isDeleted = false;
    	    boolean propExists = false;
    	    boolean propIsContainer = false;
    	    boolean propIsMany = false;
    	    boolean propIsSet = false;
    	    boolean validIndex = false;
    	    
    	    if(propName.contains("[")){  //$NON-NLS-1$
    	      ArrayList tmpAList = getIndexAndReduceAttribute(propName);
    	      index = ((Integer)tmpAList.get(0)).intValue();
    	      propName = (String) tmpAList.get(1);
    	      currProp = curr_DO.getInstanceProperty(propName);
    	      if(currProp==null){
    		    // unknown attribute, nothing to resolve
    		    propExists = false;
    		    returnCode = FAIL;
    	      }
    	      else{
        		  propExists = true;
        		  propIsContainer = currProp.isContainment();
        		  propIsMany = currProp.isMany();
        		  
                   // Only a many-valued property with a non-negative index is resolved. A
                   // single-valued property, or an index such as -1 from "Items[0]" or -2 from
                   // "Items[x]", falls to the else branch below with propExists false and FAIL.
                   if(propIsMany && index >=0){
     	    		   propIsSet = curr_DO.isSet(currProp); 
     	    		   ChangeSummary bocs = boDOService.getChangeSummary(curr_DOBG);
     	    		   List bocsChangedObjectsList = bocs.getChangedDataObjects();
     	    		   // When the live object reports the list unset, any changed object in the
     	    		   // same graph that has a property of the same name makes it count as set.
     	    		   // The match is by name only, not by container.
     	    		   if(!propIsSet){
     	    		       Iterator iter = bocsChangedObjectsList.iterator();
     	    		       while(iter.hasNext()){
    	    		    	   DataObject element = (DataObject)iter.next();
    	    		    	   Property instanceProperty = element.getInstanceProperty(propName);
    	    		    	   if(instanceProperty==null){
    	    		    		   continue;
    	    		    	   }
    	    		    	   String name = instanceProperty.getName();
    	    		    	   if(name.equals(propName)){
    	    		    		   propIsSet = true;
    	    		    		   break;
    	    		    	   }
    	    		       }
    	    		   }
    	    		   
    	    		   // The index is checked against the live list only; deleted children are not
    	    		   // counted here. With a live list of size 2, "Items[2]" gives index 1 and
    	    		   // returns that element with SUCCESS. "Items[3]" gives index 2 and returns
    	    		   // null with FAIL and validIndex false.
    	    		   List propList = curr_DO.getList(propName); 
    	    		   int propListSize = propList.size();
    	    		   if(propIsSet){
    	    		   	   if(index < propListSize){
             			        resObj = (DataObject) propList.get(index);
             			        validIndex = true;
     			    		    returnCode = SUCCESS;
     	    		       }
     	    		       else{
     	    		    	  resObj = null;
    	    		    	  validIndex = false;
     			    		  returnCode = FAIL;
     	    		       }
     	    		   }
     	    		   else{
     	    		    	   // A list that is neither set nor named by any changed object is
     	    		    	   // reported as SUCCESS with a null value and validIndex false.
     	    		    	   // Callers can therefore tell "nothing there" apart from an unknown
     	    		    	   // attribute, which gives FAIL.
     	    		    	   propExists = true;
     	    		    	   returnCode = SUCCESS;
    	    		    	   validIndex = false;
     	    		   }
            			     
            		  }
            		  else{
          		    	  propExists = false;
     			    	  returnCode = FAIL;
   			    		  validIndex= false;
            		  }
            		  
        	  }
    	     }
    	    else if (propName.equals("ObjectEventId")) {  //$NON-NLS-1$
    	    	resObj = getObjectEventId(curr_DO);
    	    	propIsSet = true;
    	    	propExists = true;
    		    returnCode = SUCCESS ;
    	    } else { 
    	    	currProp = curr_DO.getInstanceProperty(propName);
    	    	if(currProp==null){
    	    		propExists = false;
    	    		resObj = null;
    	    		returnCode = FAIL ;
    	    	}else{
    	    		propExists = true;
    	    		propIsContainer = currProp.isContainment();
    	    		propIsMany = currProp.isMany();
    	    		propIsSet = curr_DO.isSet(currProp);
    	   	    	ChangeSummary bocs = boDOService.getChangeSummary(curr_DOBG);
    	    		// For a list, the value is a new list of the live entries followed by every
    	    		// deleted child whose old container is this object and whose old containment
    	    		// property is this property, each added once. Live [a,b] with a deleted former
    	    		// entry c gives [a,b,c]. If the list is unset and no changed object bears on
    	    		// it, the value is null instead of an empty list.
    	    		if(propIsMany){
    	                List tmpResObj = null;
    	    	    	Iterator  iter = bocs.getChangedDataObjects().iterator();
    		    		tmpResObj = curr_DO.getList(propName); 
    		    		ArrayList aList =new ArrayList();
    		    		// Working on a copy keeps the deleted children out of the object's own
    		    		// list.
    		    		aList.addAll(tmpResObj);
    	    	        while(iter.hasNext())
    	    	        {
    	    	        	DataObject element = (DataObject) iter.next();
    	    	            isDeleted = bocs.isDeleted(element); 
    	    	        	if (isDeleted) {
    	    	    	    	BOChangeSummary boCSService = CxConstant.getBOCSService();
    	    	    	        DataObject oldDObjContainer = boCSService.getOldContainer(element);
    	    	    	        Property oldProperty = boCSService.getOldContainmentProperty(element);
     	    	    	        if(null==oldProperty)
    	    	    	        	continue;
    	    	    	        oldProperty.getContainingType();
    	    	    	        oldProperty.getName();
    	    	    	        oldProperty.getType().getName();
    	    	    		    if((curr_DO).equals(oldDObjContainer) && 
    	    	    		    		((currProp).equals(oldProperty))) 
    	    	    		    {
    	    	    		    	if(!aList.contains(element))
    	    	    		    		aList.add(element);
    	    	    	    		propIsSet = true;
    	    	    		    }
    	    	        	}else{
    	    	        		Property tmpProp = element.getInstanceProperty(propName);
    	    	        		if (tmpProp !=null)
    	    	        		{
	    	    		    		String name = tmpProp.getName();
	       	    	        		if(name.equals(propName)){
	    	    		    		   propIsSet = true;
	    	    		    		}
    	    				    }
    	    	        	}    	        	
    	    	        }	
    	    	        if(! propIsSet)
    	    	        	resObj = null;
    	    	        else
    	    	        	resObj = aList;
    	    		}
    	    		else if (propIsContainer)
    	    		{
    	    			resObj = curr_DO.getDataObject(propName);
    	    			if(!propIsSet || resObj == null){
    	    				Iterator iter = bocs.getChangedDataObjects().iterator();
    	        	    	    while(iter.hasNext())
    	        	    	    {
    	        	    	    	DataObject element = (DataObject) iter.next();
    	        	    	    	isDeleted = bocs.isDeleted(element); 
    	        	    	    	if (isDeleted) {
    	        	    	    	    	BOChangeSummary boCSService = CxConstant.getBOCSService();
    	        	    	    	        DataObject oldDObjContainer = boCSService.getOldContainer(element);
    	        	    	    	        if(oldDObjContainer == null)
    	        	    	    	        	continue;
    	        	    	    	        Property oldProperty = boCSService.getOldContainmentProperty(element);
    	        	    	    	        if(null==oldProperty)
    	        	    	    	        	continue;
    	        	    	    	        oldProperty.getName();
    	        	    	    	        oldProperty.getType().getName();
    	        	    	    		    if((curr_DO).equals(oldDObjContainer) && 
    	        	    	    		    		((currProp).equals(oldProperty)))
    	        	    	    		    { 
    	        	    	    		    	resObj = element;
    	        	    	    	    		break;
    	        	    	    		    }
    	        	    	        	}else{
    	        	    	        		Property tmpProp = element.getInstanceProperty(propName);
    	        	    	        		if (tmpProp !=null)
    	        	    	        		{
    	  	    		    		    		String name = tmpProp.getName();
    	  	       	    	        		if(name.equals(propName))
    	  	    		    		    		   propIsSet = true;
    	        	    				    }
    	        	    	        	}   
    	        	    	    	}
    	        	    	    }
    	    	    		boDOService.getBusinessGraph((DataObject) resObj);
    	    		    	returnCode = SUCCESS;
    			    		propIsSet = true;
    	    		}else {
    	    			// Simple values come back through getString, so a non-string property is
    	    			// returned in its string form; an unset property gives null.
    	    			if(propIsSet)
    	    				resObj = curr_DO.getString(propName);   
    	    			else
     	    		    	   resObj = null;
    	    			returnCode = SUCCESS ;
    	    		}
    	    		// Every existing plain property ends with SUCCESS, whichever branch handled
    	    		// it.
    	    		returnCode = SUCCESS ;    				
    	    	}
    	   } 
		// Without the map the caller gets only the value, so a null return can mean an unknown
		// property, an unset one or an out-of-range index.
		if (returnMap) {
		result.put("returnCode", returnCode);  //$NON-NLS-1$
		result.put("dObjResult", resObj);  //$NON-NLS-1$
		result.put("dObjPropName", propName);  //$NON-NLS-1$
		result.put("dObjType", curr_DO != null ? curr_DO.getType().getName()  //$NON-NLS-1$
				: null);
    		result.put("propExists", propExists ? PROPERTY_DOES_EXIST  //$NON-NLS-1$
    				: PROPERTY_DOES_NOT_EXIST);
    	    	result.put("propIsSet", propIsSet ? PROPERTY_IS_SET : PROPERTY_IS_NOT_SET); //$NON-NLS-1$
    	    	result.put("propIsContainer", propIsContainer ? PROPERTY_IS_CONTAINER  //$NON-NLS-1$
    	    			: PROPERTY_IS_NOT_CONTAINER);
          result.put("propIsMany", propIsMany ? PROPERTY_IS_MANY  //$NON-NLS-1$
        		  : PROPERTY_IS_NOT_MANY);
          result.put("validIndex", validIndex ? PROPERTY_INDEX_IN_RANGE  //$NON-NLS-1$
        		  : PROPERTY_INDEX_OUT_OF_RANGE);
		}

    	if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
        HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
      }
      if (returnMap)
    	  return result;
      else
    	  return resObj;
    }
    /**
     * Returns the propName of the xpath
     */
    public static String getPropName(String attrNameXPath) {
      
      // Converts the path with BOUtil.convertPath and returns the text after its last '/'. A
      // converted path without '/' is returned whole.
      String wpsAttrName = BOUtil.convertPath(attrNameXPath);
        String[] splitPath = pat.split(wpsAttrName);
        int size =  splitPath.length;
        String attrName = splitPath[size-1];
        return  attrName;
      }
    
    /**
     * Walks dObj down the container segments in strArray and reports where it ends, in a map with
     * the same keys as getProperty. Each segment must name a single-valued containment property or
     * an indexed many-valued one. With create true, missing children and missing list entries up
     * to the index are built through BOFactory and attached; otherwise the walk stops with a null
     * dObjResult. The flags and dObjPropName describe the last segment processed, and an empty
     * array returns dObj itself with returnCode still FAIL.
     */
    public static HashMap getTargetDObj(DataObject dObj, String[] strArray, boolean create){
    	final String METHODNAME = "getTargetDObj"; //$NON-NLS-1$
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
        }
        HashMap result = new HashMap(11);
    	int size = strArray.length;
    	
		
    	DataObject resObj = null;
    	DataObject curr_DO = dObj;
    	BODataObject boDOService=CxConstant.getBODOService();
    	BOFactory boFService= CxConstant.getBOBOFactoryService();
    	// The graph, and with it the change summary, is taken once from the starting object and
    	// used at every depth of the walk.
    	DataObject curr_DOBG = boDOService.getBusinessGraph(curr_DO); 
    	
    	String currPath = null;
    	Property currProp = null;
    	int index = -1;
    	Integer returnCode = FAIL;
    	boolean propExists = false;
    	boolean propIsSet = false;
    	boolean propIsContainer = false;
    	boolean propIsMany = false;
    	boolean isPropName = true;
    	boolean validIndex = false;
    	
    	// All per-segment state is reset here, which is why the final map describes only the
    	// segment where the walk ended.
    	for(int i=0;i<size;i++){
		    	currPath = strArray[i];
		    	currProp = null;
		    	index = -1;
		    	returnCode = FAIL;
		    	propExists = false;
		    	propIsSet = false;
		    	propIsContainer = false;
		    	propIsMany = false;
		    	isPropName = true;
		    	validIndex = false;
		    	if(currPath.contains("[")){  //$NON-NLS-1$
		    		   ArrayList tmpAList = getIndexAndReduceAttribute(currPath);
		    		   index = ((Integer)tmpAList.get(0)).intValue();
		    		   currPath = (String) tmpAList.get(1);
		    	       currProp = curr_DO.getInstanceProperty(currPath);
		    	       if(currProp==null){
		    		    propExists = false;
		    		    isPropName = false;
		    		    returnCode = FAIL;
		    			break;
		    	       }
	    	    		  propExists = true;
	    	    		  propIsContainer = currProp.isContainment();
	    	    		  propIsMany = currProp.isMany();
	    	    		  // An indexed segment must name a many-valued property and parse to a
	    	    		  // non-negative index; "Child[0]" parses to -1 and ends the walk with
	    	    		  // FAIL.
	    	    		  if(!propIsMany || index <0){
	    	    		    propExists = false;
     			    	    returnCode = FAIL;
   			    		    validIndex= false;
   			    		    break;
	    	    		  }
	    	    		  propIsSet = curr_DO.isSet(currProp); 
	    	   	    	  ChangeSummary bocs = boDOService.getChangeSummary(curr_DOBG);
	    	   		      Iterator iter = bocs.getChangedDataObjects().iterator();
     	    		      if(!propIsSet){
    	    		    	   while(iter.hasNext()){
    	    		    		   DataObject element = (DataObject)iter.next();
    	    		    		   Property instanceProperty = element.getInstanceProperty(currPath);
    	    		    		   if(instanceProperty==null){
    	    		    			   continue;
    	    		    		   }
    	    		    		   String name = instanceProperty.getName();
    	    		    		   if(name.equals(currPath)){
    	    		    			   propIsSet = true;
    	    		    			   break;
    	    		    		   }
    	    		    	   }
    	    		       }
    	    		       List propList = curr_DO.getList(currPath); 
    	    		       int propListSize = propList.size();
    	    		       if(propIsSet){
    	    		    	   if(index < propListSize){
    			    		      curr_DO =  (DataObject)propList.get(index);
    			    		      validIndex = true;
    			    		      returnCode = SUCCESS;
    			    		   }
    			    		   else{
    	    		    		  // Pads the list so the index exists. With a live list of size 2
    	    		    		  // and "Items[5]", index is 4 and diff is 3. Three new objects of
    	    		    		  // the property's type go in at positions 2, 3 and 4, and the
    	    		    		  // walk continues into the last one.
    	    		    		  int diff = index - propListSize +1; 
    			    		      if(create){
    			    		    	  DataObject newDObj = null;
    			    		    	  for(int j=0; j<diff;j++){
    	 			    		    	   String dObjName = currProp.getType().getName();
    			    		    		   String boNS = BOUtil.getBONS(dObjName);
     			   		    		       newDObj = boFService.create(boNS, dObjName);
    		      		    		       propList.add(newDObj);  			    		    		   
    			    		    	  }
        		    		    	  // isSet is read again because adding entries can turn it
        		    		    	  // from false to true.
        		    		    	  propIsSet = curr_DO.isSet(currProp);
    				    		      curr_DO = newDObj;
          			    		      validIndex = true;
    				    			  returnCode = SUCCESS;    			    		
   			    		      }else{
     			    		    	  // Without create, an entry past the end stops the walk with
     			    		    	  // FAIL and a null object.
     			    		    	  curr_DO = null;
    			    		    	  validIndex = false;
    			    			  returnCode = FAIL;
    			    			  break;
    			    		      }
    			    		   }
    			    	   }else{
    	    	    		   if(index < propListSize){
     			    		      curr_DO =  (DataObject)propList.get(index);
     			    		      returnCode = SUCCESS;
     			    		      validIndex = true;
      				    		   
    			    		   }
	    				       else{
    	    			    	      int diff = index - propListSize +1; 
    		    			      if(create){
    		    			    	  DataObject newDObj = null;
    		    			    	  for(int j=0; j<diff;j++){
 		 			    		    	   String dObjName = currProp.getType().getName();
    		    			    		   String boNS = BOUtil.getBONS(dObjName);
     		   		    		       newDObj = boFService.create(boNS, dObjName);
    		      		    		       propList.add(newDObj);   			    		    		   
     		    			    	  }
    	        		    		  propIsSet = curr_DO.isSet(currProp); 
    				    		   curr_DO = newDObj;
          			    		      validIndex = true;
    				    			returnCode = SUCCESS;    			    		
    	    			    	  }else{
     			    		    	   // In this unset-list branch, a missing entry without create
     			    		    	   // ends the walk with SUCCESS and a null object. The
     			    		    	   // set-list branch above reports FAIL for an out-of-range
     			    		    	   // entry.
     			    		    	   curr_DO = null;
    			    		    	   returnCode = SUCCESS;
    	    			    		   validIndex = false;
    	    			    		   break;
   			    		    	
    			    		      }
    			    			
    			    	 	   } 
    	    		       
    	    		   }
    			
		    	}else{
		     		   // A plain segment is looked up by name; an unknown name stops the walk with
		     		   // FAIL, propExists false and a null object.
		     		   ChangeSummary bocs = boDOService.getChangeSummary(curr_DOBG);
		    		   List bocsChangedObjectsList = bocs.getChangedDataObjects();
		    		   currProp = curr_DO.getInstanceProperty(currPath);
		    		   if(currProp==null){
		    			   propExists = false;
		    			   isPropName = false;
		    			   curr_DO = null;
		    		       returnCode = FAIL;
		    			   break;
		    		   }
		    		   propExists = true;
		    		   propIsContainer = currProp.isContainment();
		    		   propIsMany = currProp.isMany();
		    		   propIsSet = curr_DO.isSet(currProp);
		    		   // Only a single-valued containment property can be stepped into; a
		    		   // data-type or many-valued property ends the walk with FAIL.
		    		   if(!propIsContainer || propIsMany ){
		    			   curr_DO = null;
		    			   result.put("dObjResult", null);
		    			   returnCode = FAIL;
		    			   break;
		    		   }
		    		   if(propIsSet){
		    			  
			    		   DataObject tmpDObj = curr_DO.getDataObject(currPath);
		    	    	   // A set but null child is looked up among deleted children; without
		    	    	   // create the walk goes on with that match, and stops when there is
		    	    	   // none.
		    	    	   if(null == tmpDObj) {
		    	    		   Iterator iter = bocsChangedObjectsList.iterator();
		    	    		   while(iter.hasNext()){
				    	    	   	BOChangeSummary boCSService = CxConstant.getBOCSService();
		    		    		   DataObject element = (DataObject)iter.next();
		    		    	       DataObject oldDObjContainer = boCSService.getOldContainer(element);
		        		   	    	Property  oldProperty = boCSService.getOldContainmentProperty(element);

		    		    	       // A deleted child matches when both its old container and its
		    		    	       // old containment property are the current ones; the first
		    		    	       // match wins.
		    		    	       if((curr_DO).equals(oldDObjContainer) && 
		    		    	    		   ((currProp).equals(oldProperty))){
		    		    	    		 resObj = element;
		    		    	    		 if(!create)
		    		    	    			 tmpDObj = element;
		    		    	    	     break;
		    		    	       }
		    		    	   }
		    	    	   }
		    	    	
		      		    // With create, a missing child is replaced by a new object even when a
		      		    // deleted former child was found above. That match is adopted only when
		      		    // create is false.
		      		    if(tmpDObj == null && create){
		      				String dObjName = currProp.getType().getName(); 
		      				String boNS = BOUtil.getBONS(dObjName);
		      				DataObject temp_dObj = boFService.create(boNS, dObjName);    
		    		        curr_DO.set(currProp, temp_dObj);
		    		        propIsSet = curr_DO.isSet(currProp);
		      				tmpDObj = temp_dObj;
		      		      }
		      		    // With no child and no create, the walk stops with SUCCESS and a null
		      		    // object, so callers must check dObjResult as well as returnCode.
		      		    if(tmpDObj == null){
		      		    	curr_DO = null;
		      		    	returnCode = SUCCESS ;
		      		    	break;
		      		    }
		      		     boDOService.getBusinessGraph(tmpDObj);
		    		      curr_DO = tmpDObj;
      		    		   returnCode = SUCCESS ;
		    		   }else{
		    			   // An unset child is created and entered when create is true; otherwise
		    			   // the walk stops with SUCCESS and a null object.
		    			   if(create){
		    				  
		    				  String dObjName = currProp.getType().getName();
		    				  String boNS = BOUtil.getBONS(dObjName);
		    				  DataObject temp_dObj = boFService.create(boNS, dObjName);
		    		          curr_DO.set(currProp, temp_dObj);
		    				  propIsSet = curr_DO.isSet(currProp);
		    				  curr_DO = temp_dObj;
		    	    		  returnCode = SUCCESS ;
		    			   }else{
		    				   curr_DO = null;
		    				   returnCode = SUCCESS ;
		    				   break;
		    			   }
		    		   }
					}
    	}
    	// These puts overwrite any earlier dObjResult, so the object reported is the one where the
    	// walk ended.
    	result.put("returnCode", returnCode);
    	result.put("dObjResult", curr_DO);
    	result.put("dObjPropName", currPath); //$NON-NLS-1$
    	result.put("dObjType", curr_DO != null ? curr_DO.getType().getName()  //$NON-NLS-1$
				: null);
    	result.put("propExists", propExists ? PROPERTY_DOES_EXIST  //$NON-NLS-1$
				: PROPERTY_DOES_NOT_EXIST);
    	result.put("propIsSet", propIsSet ? PROPERTY_IS_SET : PROPERTY_IS_NOT_SET); //$NON-NLS-1$
    	result.put("propIsContainer", propIsContainer ? PROPERTY_IS_CONTAINER  //$NON-NLS-1$
    			: PROPERTY_IS_NOT_CONTAINER);
    	result.put("propIsMany", propIsMany ? PROPERTY_IS_MANY  //$NON-NLS-1$
    			: PROPERTY_IS_NOT_MANY);
    	result.put("validIndex", validIndex ? PROPERTY_INDEX_IN_RANGE  //$NON-NLS-1$
    			: PROPERTY_INDEX_OUT_OF_RANGE);
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
          }
    	return result;
    }
    
    /**
     * Returns the top-level business object for boType within a business graph. The first changed
     * object whose old container is the graph itself is returned first. When there is none, a new
     * object of type boType is created in the namespace from BOUtil.getBONS and set on the graph
     * under the property named boType, replacing whatever that property held.
     */
    public static DataObject getDObjFromBG(DataObject doBG, String boType){
    	final String METHODNAME = "getDObjFromBG"; //$NON-NLS-1$
    	   if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
         HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
       }
    	
    	DataObject resDObj = null;
	    	
	    	BODataObject boDOService = CxConstant.getBODOService();
	    	

	    	DataObject curr_DOBG = doBG;
	    	ChangeSummary bocs = boDOService.getChangeSummary(curr_DOBG);
	    	List bocsChangedObjectsList = bocs.getChangedDataObjects();
	  	
	   	   Iterator iter = bocsChangedObjectsList.iterator();
	   	   while(iter.hasNext())
	   	   {
	   		   DataObject element = (DataObject)iter.next();
	  			BOChangeSummary boCSService = CxConstant.getBOCSService();
	   	    	DataObject oldDObjContainer = boCSService.getOldContainer(element);
	   	    	if((curr_DOBG).equals(oldDObjContainer)){
	   	    		resDObj = element;
	   	    		break;
	   	    	}
	   	    				   	    	
	   	   }
	   	   if(resDObj == null){
	   		   BOFactory boFService= CxConstant.getBOBOFactoryService();
			   String dObjName = boType;
			   String boNS = BOUtil.getBONS(dObjName);
			   resDObj = boFService.create(boNS, dObjName);
	   		   curr_DOBG.setDataObject(boType, resDObj);
	   	   }
    		
      if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
          HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    	return resDObj;
    }
    
    /**
     * Finds the object's own business graph and defers to the two-argument form.
     */
    public static String getVerb(DataObject boContainer){
	    String verb = null;
	    BODataObject boDOService = CxConstant.getBODOService();
	    DataObject dObjBG = boDOService.getBusinessGraph(boContainer);
	    verb = getVerb(boContainer, dObjBG);
		return verb;
   }
   /**
    * Returns the verb of a business object and never returns null: "" means no verb. A graph, or
    * an object held directly by its graph, takes the graph's verb field. Any other object takes
    * the event recorded for it in the event summary, and falls back to the change summary only
    * when there is none. In both places the stored string "null" reads as "", which is how
    * setVerb's null verb comes back.
    */
   public static String getVerb(DataObject dObjBO, DataObject dObjBG){
	   final String METHODNAME = "getVerb";  //$NON-NLS-1$
	   if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	       HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
	     }
	   
	   String verb = "";  //$NON-NLS-1$
	   String topLevelVerb=null;
	   BODataObject boDOService = CxConstant.getBODOService();
	   DataObject dObjContainer = dObjBO.getContainer();
	   if ((null != dObjBG && dObjBG == dObjBO) || dObjBG == dObjContainer) {
		   topLevelVerb = (String) dObjBG.get("verb");  //$NON-NLS-1$
		   if(topLevelVerb !=null){
		   if("null".equals(topLevelVerb))  //$NON-NLS-1$
			        verb = "";  //$NON-NLS-1$
		   else
		   verb =topLevelVerb;
		   topLevelVerb = null;
		   }
	   } else {
	       BOEventSummary eventSummary = boDOService.getEventSummary(dObjBG);
		   ChangeSummary bocs = boDOService.getChangeSummary(dObjBG);
		   String esVerb = eventSummary.getEvent(dObjBO);
		   String csVerb = null;
	       BOChangeSummary boCSService = CxConstant.getBOCSService();
		   // The checks run in this order, so an object the change summary reports as deleted
		   // reads "Delete" even if it would also count as created or updated.
		   if (bocs.isDeleted(dObjBO)) {
		     csVerb = "Delete";  //$NON-NLS-1$
		   } else if (bocs.isCreated(dObjBO)) {
		     csVerb = "Create";  //$NON-NLS-1$
		   } else if (boCSService.isUpdated(dObjBO)) {
		     csVerb = "Update";  //$NON-NLS-1$
		   }
		   if (esVerb != null) {
		     if (esVerb.equals("null")) {  //$NON-NLS-1$
		       verb = "";  //$NON-NLS-1$
		     } else {
		       verb = esVerb;
		     }
		   } else if (csVerb != null) {
		     verb = csVerb;
		   }
	   }
	   if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		   HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
	     }
	 return verb;
  } 
    
    /**
     * Removes everything from the last '[' onward when both brackets occur, so "Items[2]" becomes
     * "Items". Without brackets the path is returned unchanged.
     */
    public static String reduceAttribute(String currPath){
        int arrayStart = currPath.lastIndexOf("["); //$NON-NLS-1$
        int arrayEnd = currPath.lastIndexOf("]"); //$NON-NLS-1$
        int index = -1;
        //If a '[' and ']' exists then we are trying to index an array
        if (arrayStart != -1 && arrayEnd != -1) {
        	currPath = currPath.substring(0,arrayStart);
        }
        return currPath;
    }
    
    /**
     * Re-applies verbs and event ids captured by saveVerb_OEID_Tree. For each key object the verb
     * (element 0 of its array) is set first and the event id (element 1) second. HashMap iteration
     * gives no fixed order across objects. An invalid verb from setVerb propagates and leaves the
     * objects not yet reached untouched.
     */
    public static void restoreVerb_OEID_Tree(HashMap verbOeidMap)throws BusObjInvalidVerbException{
    	final String METHODNAME = "restoreVerb_OEID_Tree(DataObject boDObj, HashMap verbOeidMap)";  //$NON-NLS-1$
    	String verb = null;
    	String oeid = null;
   	  if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	         HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
	       }    	
    	if (verbOeidMap.isEmpty())
    		return;
    	
    	Iterator iter = verbOeidMap.keySet().iterator();
    	while(iter.hasNext()){
    		DataObject boDObj = (DataObject)iter.next();
         String [] verbOeidAL = (String [])verbOeidMap.get(boDObj);
         verb = verbOeidAL[0];
         oeid = verbOeidAL[1];
         setVerb(verb, boDObj);
         setObjectEventId(oeid,boDObj);        		
    	}

     	  if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	          HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
	        }
    }     
    /**
     * Records the verb and object event id of boDObj and of every object contained beneath it into
     * verbOeidMap. Each entry is keyed by the matching object in trgDObj's tree, or by the source
     * object itself when trgDObj is null, which is how setProperty calls it. Many-valued children
     * are read through getProperty without the map, so deleted children recorded in the change
     * summary are visited too. Child i of the source list is paired with child i of the target
     * list.
     */
    public static void saveVerb_OEID_Tree(DataObject boDObj, DataObject trgDObj, HashMap verbOeidMap){
    	final String METHODNAME = "saveVerb_OEID_Tree(DataObject boDObj, HashMap verbOeidMap)";  //$NON-NLS-1$
    	String verb = null;
    	String oeid = null;

     	  if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	          HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
    		}    	  
    	DataObject curr_DO = boDObj;
    	BODataObject boDOService = CxConstant.getBODOService();

    	boDOService.getBusinessGraph(curr_DO);
    	boDOService.getBusinessGraph(trgDObj);
    	
    	if(boDObj == null)
    		return;
	  
    	verb = getVerb(boDObj);
    	oeid = getObjectEventId(boDObj);
		// With no target, the object stands in for itself, and its descendants then pair with
		// themselves as well.
		if(trgDObj == null)
			trgDObj = boDObj;

    	if ((verb != null && verb != "") || (oeid !=null) ) {  //$NON-NLS-1$
    		// The value is a {verb, oeid} array, read back in that order by restoreVerb_OEID_Tree.
    		// Objects with an empty verb and no event id are left out.
    		String [] verbOeidAL = new String[] {verb, oeid};
    		verbOeidMap.put(trgDObj, verbOeidAL);
    	}    
        // Only containment properties are followed; references to objects held elsewhere are
        // skipped, so the walk stays inside this tree.
        Iterator iter = boDObj.getType().getProperties().iterator();  
        while(iter.hasNext()){
       	 boolean isContainer = false;
       	 boolean isMany = false;
       	 Property prop = (Property) iter.next();
       	 String propName = prop.getName();
       	 isContainer = prop.isContainment();
       	 if(isContainer == false)
       		 continue;
       	 isMany = prop.isMany();
       	 if(isMany == true){
	   	   try{
 	    
	   		       // With returnMap false, getProperty returns the live entries plus deleted
	   		       // former entries, or null when the list is unset and untouched.
	   		       List dObjList = (List)getProperty(boDObj, propName, false);
	   		       List trgDObjList = (List)getProperty(trgDObj, propName, false);
	   		       // A missing target list becomes empty, which pairs each child with null so that
	   		       // it keys its own entry.
	   		       if(null == trgDObjList){
	   		    	   trgDObjList = new ArrayList();
	   		       }
	   		       if(null !=dObjList){
   			       int size = dObjList.size();
 	   			       for(int i=0;i<size;i=i+1){
  	   			    	    DataObject dObjFromList = (DataObject)dObjList.get(i);
	   			    	    DataObject trgDObjFromList = null; 
	   			    	    if(trgDObjList.size()!=0)
	   			    	    	trgDObjFromList = (DataObject)trgDObjList.get(i);
 	   			    	    saveVerb_OEID_Tree(dObjFromList,trgDObjFromList,verbOeidMap);
	   			       }
	   		       }
		        }catch(CxObjectNoSuchAttributeException e){

		          // A missing attribute is recorded and printed, and the walk goes on with the
		          // next property.
		          FFDCFilter.processException(e, CLASSNAME + "." + "setProperty(DataObject dataObject, String propertyName, Object objToSet)",
		          "1395");
		          e.printStackTrace();
		        
	   		   }
       	 }else{
       		   // A null single child ends that branch at the null check at the top of the
       		   // recursive call.
       		   DataObject dObjFromDObj = boDObj.getDataObject(propName);
       		   DataObject trgDObjFromDObj = trgDObj.getDataObject(propName);
		       saveVerb_OEID_Tree(dObjFromDObj,trgDObjFromDObj,verbOeidMap);
	        }
        }
        
    	  if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
          HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }
    
    /**
     * Writes the event id into the event summary of dObj's own business graph.
     */
    public static void setObjectEventId(String id, DataObject dObj  ){
    	 final String METHODNAME = "setObjectEventId";  //$NON-NLS-1$
    	 if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
    	 }
    		BODataObject boDOService = CxConstant.getBODOService();  
    	    DataObject dObjBG = boDOService.getBusinessGraph(dObj);
    	    BOEventSummary eventSummary = boDOService.getEventSummary(dObjBG);
        	eventSummary.setObjectEventID(dObj,id);
         if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
          HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
         }
    }
    
/**
 * Creates a business graph for inputDObj. The graph's name and namespace are derived from the
 * object's type name by BOUtil, and the object is stored under the graph property named after that
 * type.
 */
public static DataObject createBG(DataObject inputDObj){
	DataObject bgDataObject = null;
	String boType = inputDObj.getType().getName();
	String bgName = BOUtil.getBGName(boType);
	String bgNS = BOUtil.getBGNS(boType);	
	BOFactory boFService = CxConstant.getBOBOFactoryService();
	bgDataObject = boFService.create(bgNS, bgName);
	bgDataObject.setDataObject(boType, inputDObj);   
 
	return  bgDataObject;
 }
    
/**
 * Convenience form that always returns the result map.
 */
public static HashMap setProperty(DataObject dataObject, String propertyName, Object objToSet) throws CxObjectNoSuchAttributeException, CollaborationException {
	return (HashMap) setProperty(dataObject, propertyName, objToSet, false);
}    

/**
 * Writes objToSet into propertyName of dataObject and returns the result map, or only the Integer
 * code when onlyReturnCode is true, which also skips the isSet reads. An indexed name puts a
 * DataObject at a list position or, with a null value, removes one; "ObjectEventId" sets the event
 * id; a plain name accepts null, a DataObject, a List or any other value. An unknown property, or
 * a DataObject whose type name differs from the property's type, throws CollaborationException
 * with message 11030. Objects coming from another graph keep their verbs and event ids across the
 * move.
 */
@SuppressWarnings("unchecked")
public static Object setProperty(DataObject dataObject,
									String propertyName, Object objToSet, boolean onlyReturnCode)
									throws CxObjectNoSuchAttributeException, 
									CollaborationException {

  final String METHODNAME = "setProperty";  //$NON-NLS-1$
  if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	  HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, propertyName);
  }

  //This result object is passed back to the calling comp when we need to send
  //back more than a returnCode
  HashMap result = null;
  if (!onlyReturnCode)
	  result = new HashMap(11);
  Object resObj = null;
  DataObject curr_DO = dataObject;
  BOChangeSummary boCSService = CxConstant.getBOCSService();
  BODataObject boDOService = CxConstant.getBODOService();
  DataObject curr_DOBG = null; 
  ChangeSummary bocs = null;
  
  String propName = propertyName;
  String curr_DO_typeName = null;
  String dObjToSet_typeName = null;
  Property currProp = null;
  int index = -1;
  Integer returnCode = FAIL;
  boolean propExists = false;
  boolean propIsSet = false;
  boolean propIsContainer = false;
  boolean propIsMany = false;
  boolean validIndex = false;
  boolean validDObjToSetType = true;
 
  if(propName.contains("[")){  //$NON-NLS-1$
     ArrayList tmpAList = getIndexAndReduceAttribute(propName);
     index = ((Integer)tmpAList.get(0)).intValue();
     propName = (String) tmpAList.get(1);
     currProp = curr_DO.getInstanceProperty(propName);
     // isSet is read before the write, so in map mode propIsSet describes the list as it was,
     // unless a deleted entry or a padding step below changes it.
     if(!onlyReturnCode && currProp != null){
    	 propIsSet = curr_DO.isSet(currProp);
     }
     if(currProp==null){
    	propExists = false;
		    returnCode = FAIL;
		    throw (new CollaborationException("AttributeException",  //$NON-NLS-1$
					CxContext.msgs.generateMsg(11030, 6, CxMsgFormat.createParamList(propName, 
									dataObject.getType().getName()) )));
     }else{
    	 curr_DOBG = boDOService.getBusinessGraph(curr_DO); 
  		bocs = boDOService.getChangeSummary(curr_DOBG); //curr_DOBG
  		bocs.getChangedDataObjects();

	      propExists = true;
	      propIsContainer = currProp.isContainment();
	      propIsMany = currProp.isMany();

	      if(objToSet instanceof DataObject){
		      dObjToSet_typeName = ((DataObject)objToSet).getType().getName();
	    	  curr_DO_typeName = currProp.getType().getName(); 
		      // A DataObject value is written only to a many-valued property at a non-negative
		      // index. A single-valued property, or an index of -1 or -2, reports FAIL with
		      // propExists true and changes nothing.
		      if(propIsMany && index >= 0){
		    	  // Type names are compared by exact string equality, so an object whose type has
		    	  // a different name is rejected.
		    	  if(!dObjToSet_typeName.equals(curr_DO_typeName)){
			    	  propExists = false;
				      returnCode = FAIL;
				      validIndex = true;
				      validDObjToSetType = false;
					throw (new CollaborationException("AttributeException",  //$NON-NLS-1$
							CxContext.msgs.generateMsg(11030, 6, CxMsgFormat.createParamList(propName, 
											dataObject.getType().getName()) )));
			      }
	    		  List propList = curr_DO.getList(propName); 
	    		  final int propListSize = propList.size();
	    		  Iterator cdoIter = bocs.getChangedDataObjects().iterator();
	    		  // Positions address a virtual list: the live entries first, then the deleted
	    		  // children recorded for this property in the change summary. Live [a,b] with
	    		  // deleted c gives [a,b,c], so index 2 refers to c even though the live list has
	    		  // only two entries.
	    		  ArrayList virtualList = new ArrayList();
	    		  virtualList.addAll(propList);
	    	      while(cdoIter.hasNext()) {
	    	    	  DataObject cdoElement = (DataObject)cdoIter.next();
	    	          boolean isDeleted = bocs.isDeleted(cdoElement); 
	    	          if (isDeleted) {
      	    	    	    DataObject oldDObjContainer = boCSService.getOldContainer(cdoElement);
      	    	    	    Property oldProperty = boCSService.getOldContainmentProperty(cdoElement);
       	    	    		if(null==oldProperty)
      	    	    	         	continue;
      	    	    	    oldProperty.getName();
      	    	    	    oldProperty.getType().getName();
      	    		    	if((curr_DO).equals(oldDObjContainer) && 
      	    		    		((currProp).equals(oldProperty))) 
      	    		    	{
      	    		    		virtualList .add(cdoElement);
   	    	    		    	propIsSet = true;
       	    		    	}
      	    	    	}else{
      	    	   	        	 Property tmpProp = cdoElement.getInstanceProperty(propName);
 	    	        		if (tmpProp !=null)
     	    	        		{
	    		    		    		String name = tmpProp.getName();
	       	    	        		if(name.equals(propName)){
	   	    		    		    		   propIsSet = true;
	    		    		    		}
   				    }
          	    	        	}   
	    	    	     
	    	   }
	    	     
	    		  final int virtualListSize = virtualList.size();
				   // isSameIndex compares the last position of objToSet in the virtual list with
				   // the target index, using the object as passed in, before any cloning below.
				   boolean isAlreadyInList = virtualList.contains(objToSet);
				   int dupIndex = virtualList.lastIndexOf(objToSet);
				   boolean isSameIndex = (dupIndex == index);
				   // When objToSet already appears in the list, a clone built through
				   // BusinessObject and BusinessObjectCopy is inserted instead of the instance
				   // itself.
				   if(isAlreadyInList){
						 BusinessObject newBO = null;
						  try {
							 newBO = new BusinessObject((DataObject)objToSet);
						 } catch (BusObjSpecNameNotFoundException e) {
				
							  FFDCFilter.processException(e, CLASSNAME + "." + "setProperty(DataObject dataObject, String propertyName, Object objToSet)", //$NON-NLS-1$ //$NON-NLS-2$
							  "1395"); //$NON-NLS-1$
						 }
						 BusinessObject clonedBO = (BusinessObjectCopy.clone(newBO));
						 objToSet = clonedBO.getBusinessObject();

				   }
				   // The graph is read after cloning, so for a clone it is the clone's graph.
				   DataObject objToSetBG = boDOService.getBusinessGraph((DataObject) objToSet);
		    	   final HashMap verbOEIDHMap = new HashMap(12);//saves verb and ObjectEventIds of the objToSet dataobject tree  
		    	   
	    	   	   // Within the virtual list, writing an object to the position it already holds
	    	   	   // changes nothing, but still reports SUCCESS and validIndex true.
	    	   	   if(index < virtualListSize ){
   	    	   		   if(!isSameIndex){
       	    	   		   // Verbs and ids are saved only for an object from another graph, and
       	    	   		   // are restored onto the same objects below once it is in the list.
       	    	   		   if(curr_DOBG != objToSetBG){
      	    	   			   saveVerb_OEID_Tree ((DataObject)objToSet,null,verbOEIDHMap);//saves verb and ObjectEventIds of the objToSet dataobject tree  
  	   	    	   		   }
 	    	   			   // Indexes at or above propListSize but below virtualListSize point at
 	    	   			   // deleted children that live only in the change summary; objToSet is
 	    	   			   // appended to the live list and a deleted target stays deleted.
 	    	   			   if(index >=propListSize){ //index points at a deleted entry kept in the change summary
	    	   				   DataObject elementToRemove = (DataObject)virtualList.get(index);
		 	    	   			boolean isDeleted = bocs.isDeleted(elementToRemove); 
	    	   			    if (isDeleted) {
	    	   			    	propList.add((DataObject)objToSet);
	    	   			    } else 
	    	   			    	propList.add((DataObject)objToSet);
	    	   			    		
	    	   			   }else{
							  // List.set returns the entry that was replaced, so dObjResult
							  // reports the previous occupant rather than objToSet.
							  resObj = (DataObject)propList.set(index,(DataObject)objToSet);
 						  }
   	    	   			  // A verb that cannot be restored is recorded and turned into the same
   	    	   			  // CollaborationException used for attribute errors.
   	    	   			  if(!verbOEIDHMap.isEmpty()){
   	    	   				  try{
    	    	   				  restoreVerb_OEID_Tree(verbOEIDHMap);
    	    	   			  }catch(BusObjInvalidVerbException e){

    	   				    FFDCFilter.processException(e,
    	   				    CLASSNAME,
    	   				    "1642",
    	   					XPathProcessor.class,
					        new Object[] {dataObject, propertyName, objToSet, Boolean.valueOf(onlyReturnCode)});
        		
							throw (new CollaborationException("AttributeException",  //$NON-NLS-1$
							CxContext.msgs.generateMsg(11030, 6, CxMsgFormat.createParamList(propName, 
							dataObject.getType().getName()) )));
    	   			   
    	   		        }//catch
    	   		     }//if
   	    	   		   
   	    	   		   }//outer if
       	    	   	  validIndex = true;
    			      returnCode = SUCCESS;
		    	      
		   		   }
		   		   else{ 
		   			  // Beyond the virtual list, the live list is padded with new objects of the
		   			  // property's type until the index exists, and then that position is
		   			  // replaced. Live size 2 with index 4 gives diff 3: the list grows to 5 and
		   			  // position 4 receives objToSet, so dObjResult is the padding object just
		   			  // created. The count comes from the live size, so deleted entries in the
		   			  // virtual list do not reduce it.
		   			  int diff = index - propListSize +1; 
		   		      String dObjName = currProp.getType().getName();
		   		      String boNS = BOUtil.getBONS(dObjName);
    		    	  for(int i=0;i<diff;i=i+1){
    		    		       BOFactory boFService = CxConstant.getBOBOFactoryService();
    		    		       DataObject newDObj = boFService.create(boNS, dObjName);
		      		    	   propList.add(newDObj);   			    		    		   
    		    	  }
    		    	  if(curr_DOBG != objToSetBG){
    		    		  saveVerb_OEID_Tree ((DataObject)objToSet,null,verbOEIDHMap);//saves verb and ObjectEventIds of the objToSet dataobject tree  
    		    	  }
						resObj = (DataObject)propList.set(index,(DataObject)objToSet);
   	   	    		  
       	    	   	  if(!verbOEIDHMap.isEmpty()){
      	    	   			  try{
     	    	   				  restoreVerb_OEID_Tree(verbOEIDHMap);
    	    	   		  }catch(BusObjInvalidVerbException e){

   	    	   				FFDCFilter.processException(e,
   	    	   				CLASSNAME,
   	    	   				"1687",
   	    	   				XPathProcessor.class,
					        new Object[] {dataObject, propertyName, objToSet, Boolean.valueOf(onlyReturnCode)});
        		
   	    	   				throw (new CollaborationException("AttributeException",  //$NON-NLS-1$
									CxContext.msgs.generateMsg(11030, 6, CxMsgFormat.createParamList(propName, 
													dataObject.getType().getName()) )));
   	    	   		 }//catch
       	    	   	  }//if
    	    	   		  if(!onlyReturnCode){
    	    	   			propIsSet = curr_DO.isSet(currProp); 
    	    	   		  }
   	    	   		  validIndex= true;
		    	      returnCode = SUCCESS;
		   		      propExists = true;
		   		   }
        			     
            		  }
		      else{
		    	 		  propExists = true;
		    	 		  returnCode = FAIL;
		    	 		  validIndex = false;
		      			} 
	      }else if( objToSet == null ){
	    	  // A null value removes the live entry at the index; deleted entries are not counted
	    	  // here. An index past the live list, a single-valued property or a negative index
	    	  // throws NullPointerException.
	    	  if(propIsMany && index >=0) {
	    		  List propList = curr_DO.getList(propName); 
    	    	  if (propList.size() > index) {
	    	    	  propList.remove(index);
	    	    	  	validIndex = true;
	    	    	  	returnCode = SUCCESS;
	    	    	  	propExists = true;
	    	      	} else {
    	    	  		throw new NullPointerException();
	    	      	}
	    	  } else {
    	    	  throw new NullPointerException();
	    	  }
	       } else {
	    	  		// Any other non-null value in indexed form reports FAIL and writes nothing.
	    	  		propExists = true;
	    	  		validDObjToSetType = false;
	    	  		returnCode = FAIL;
	      }
     
     }//outer else
    }
    else if (propName.equals("ObjectEventId")) {  //$NON-NLS-1$
    	// The value is cast to String for the event summary, so a non-String value throws
    	// ClassCastException.
    	setObjectEventId((String) objToSet, curr_DO);
    	propIsSet = true;
    	propExists = true;
	    returnCode = SUCCESS ;
    } 
    else{ 
    	currProp = curr_DO.getInstanceProperty(propName);
    	if(currProp==null){
    		propExists = false;
    		returnCode = FAIL ;
    		throw (new CollaborationException("AttributeException",  //$NON-NLS-1$
					CxContext.msgs.generateMsg(11030, 6, CxMsgFormat.createParamList(propName, 
									dataObject.getType().getName()) )));
    	}
    	else{
    		propExists = true;
    		propIsContainer = currProp.isContainment();
    	    propIsMany = currProp.isMany();
    	    
    	    // A null value on a list unsets it. When the change summary holds a set old value for
    	    // the property, those old values are removed as well.
    	    if(null == objToSet)
    	    {
    	    	if(propIsMany)
    	    	{
    	    		curr_DOBG = boDOService.getBusinessGraph(curr_DO); 
    	           	bocs = boDOService.getChangeSummary(curr_DOBG); //curr_DOBG
    	    		
    	    		curr_DO.unset(propName);
    	    		ChangeSummary.Setting oldSetting = boCSService.getOldValue(curr_DO,propName);
    	    		if(oldSetting!=null && oldSetting.isSet()) { 
    	    			boCSService.removeOldValues(curr_DO, propName);
    		         }

    	    		propExists = true;
    	    		returnCode = SUCCESS;
    	    		validDObjToSetType = true;
    	    	}else{
    	    	     // A null value on a single contained child first drops the change records of
    	    	     // deleted children formerly held in this property, which are the children
    	    	     // getProperty would report for an unset value. The property is then set to
    	    	     // null.
    	    	     if(propIsContainer){
    	    	    	curr_DOBG = boDOService.getBusinessGraph(curr_DO); 
    	    	       	bocs = boDOService.getChangeSummary(curr_DOBG); //curr_DOBG
    	    	       	// getObjectChanges covers every changed object in the graph, so the
    	    	       	// container and property test below decides which records are removed.
    	    	       	Iterator cdoIter = ((BOChangeSummarySPI.INSTANCE.getObjectChanges(bocs))).keySet().iterator();
     	    	    	while(cdoIter.hasNext()){
    	    	        		DataObject cdoElement = (DataObject)cdoIter.next();
   		        	       	    boolean isDeleted = bocs.isDeleted(cdoElement); 
		        	    	   if (isDeleted) {
	        	    	    	    DataObject oldDObjContainer = boCSService.getOldContainer(cdoElement);
 	        	    	    	    Property oldContProperty = boCSService.getOldContainmentProperty(cdoElement);
	         	    		    	if((curr_DO).equals(oldDObjContainer) && 
		        	    		    		((currProp).equals(oldContProperty))){ 
		        	    		    	boCSService.removeChanges(cdoElement);
		        	    		    	propIsSet = true;
	        	    		    	}
 		        	    	    }	
 	    	    		        } 	    		        		
     	    	       curr_DO.set(propName, objToSet);
 		    	       propExists = true;
    	    		    returnCode = SUCCESS;
    	    		    validDObjToSetType = true;

    	    	    }
    	    	    else{
      	     	       curr_DO.set(propName, objToSet);
  		    	       propExists = true;
     	    		   returnCode = SUCCESS;
     	    		   validDObjToSetType = true;
    	    		    
    	    		}
    	    	}
    	    }
    	    else if(objToSet instanceof DataObject){
    	    	dObjToSet_typeName = ((DataObject)objToSet).getType().getName();
    	    	curr_DO_typeName = currProp.getType().getName(); 
    	    	if(!dObjToSet_typeName.equals(curr_DO_typeName)){
    	    		propExists = false;
    	    		returnCode = FAIL;
    	    		validDObjToSetType = false;
    				throw (new CollaborationException("AttributeException",  //$NON-NLS-1$
 							CxContext.msgs.generateMsg(11030, 6, CxMsgFormat.createParamList(propName, 
 											dataObject.getType().getName()) )));
    	    	}
    	    	List currList = null;
        	    DataObject objToSetBG = boDOService.getBusinessGraph((DataObject) objToSet);
        		final HashMap verbOEIDHMap = new HashMap(12);//saves verb and ObjectEventIds of the objToSet dataobject tree
               	curr_DOBG = boDOService.getBusinessGraph(curr_DO); 
  				bocs = boDOService.getChangeSummary(curr_DOBG); //curr_DOBG
    	    	// For a list, the object is appended to the end of the live list. An object
    	    	// already in the virtual list is replaced by a clone first.
    	    	if(propIsMany){
     	    		currList = curr_DO.getList(currProp); 
         	    	Iterator cdoIter = ((BOChangeSummarySPI.INSTANCE.getObjectChanges(bocs))).keySet().iterator();
	         	        
	    	    	DataObject cdoElement = null;
	    	    	ArrayList virtualList = new ArrayList();
	   			    virtualList.addAll(currList);
	    	        while(cdoIter.hasNext()) {
	    	    	  cdoElement = (DataObject)cdoIter.next();
	    	          boolean isDeleted = bocs.isDeleted(cdoElement); 
	    	          if (isDeleted) {
      	    	    	    DataObject oldDObjContainer = boCSService.getOldContainer(cdoElement);
      	    	    	    Property oldProperty = boCSService.getOldContainmentProperty(cdoElement);
       	    	    		if(null==oldProperty)
      	    	    	         	continue;
      	    	    	    oldProperty.getName();
      	    	    	    oldProperty.getType().getName();
      	    		    	if((curr_DO).equals(oldDObjContainer) && 
      	    		    		(currProp).equals(oldProperty)) 
      	    		    	{
      	    		    		virtualList.add(cdoElement);
   	    	    		    	propIsSet = true;
       	    		    	}
      	    	    	}else{
      	    	   	        	 Property tmpProp = cdoElement.getInstanceProperty(propName);
 	    	        		if (tmpProp !=null)
     	    	        		{
	    		    		    		String name = tmpProp.getName();
	       	    	        		if(name.equals(propName)){
	   	    		    		    		   propIsSet = true;
	    		    		    		}
   				    }
          	    	        	}   
	    	    	     
	    	   }
	    	        
	    	       boolean isInList =  virtualList.contains(objToSet);
	    	       if(isInList){
  					  try {
 						 BusinessObject tmpBO1 = new BusinessObject((DataObject)objToSet);
						 BusinessObject tmpBO2 = (BusinessObjectCopy.clone(tmpBO1));
						 objToSet = tmpBO2.getBusinessObject();
					 } catch (BusObjSpecNameNotFoundException e) {
    			
    					  FFDCFilter.processException(e,
    					  CLASSNAME + "." + "setProperty(DataObject dataObject, String propertyName, Object objToSet)",
    					  "963");
    				 }
	    	       }
      			if (curr_DOBG != objToSetBG){
 				   saveVerb_OEID_Tree ((DataObject)objToSet,null,verbOEIDHMap);//saves verb and ObjectEventIds of the objToSet dataobject tree  
  				}  
       				index = currList.size();
       				
   	    	       currList.add(objToSet);
   			    
    	    	}else{
        	    	// For a single child, the change records of deleted children formerly held in
        	    	// this property are dropped before the new value goes in.
        	    	Iterator cdoIter = ((BOChangeSummarySPI.INSTANCE.getObjectChanges(bocs))).keySet().iterator();
  	    	       	while(cdoIter.hasNext()){
			    		DataObject cdoElement = (DataObject)cdoIter.next();
	   		        	    boolean isDeleted = bocs.isDeleted(cdoElement); 
      		        	   if (isDeleted) {
     	        	    	    DataObject oldDObjContainer = boCSService.getOldContainer(cdoElement);
       	        	    	    Property oldContProperty = boCSService.getOldContainmentProperty(cdoElement);
          	    		    	if((curr_DO).equals(oldDObjContainer) && 
     	        	    		    		((currProp).equals(oldContProperty))){ 
     	         	        	    		    	boCSService.removeChanges(cdoElement);
     	        	    		    	}
    			            	    }	
	     	    	   
  	    		        }
     		    	if (curr_DOBG != objToSetBG){
      					   saveVerb_OEID_Tree ((DataObject)objToSet,null,verbOEIDHMap);//saves verb and ObjectEventIds of the objToSet dataobject tree
     	               	}
       					   // getParentObject also finds the old container of a deleted object. If
       					   // objToSet has a parent that is not a business graph, a copy made by
       					   // BOCopy and filled by BusinessObjectCopy.copy is stored, and objToSet
       					   // stays where it was. Otherwise objToSet itself is stored.
       					   DataObject parentDO = getParentObject((DataObject)objToSet);
						DataObject parentDOBG = boDOService.getBusinessGraph(parentDO);
									
      				if((null != parentDO) &&  (parentDO != parentDOBG)){
    				    	
    				    	BOCopy boCopyService = CxConstant.getBOCopyService();
    				    	DataObject objToSetClone =  boCopyService.copy((DataObject)objToSet);
				    	   BusinessObjectCopy.copy((DataObject)objToSet,objToSetClone);
				    	   curr_DO.setDataObject(propName,objToSetClone);
    				    }else{
		    		    	   curr_DO.setDataObject(propName,(DataObject)objToSet);
 					    }   	    		    	
    	       }
    	    	
   			 	if(!verbOEIDHMap.isEmpty()){	
		
     		    	try{
     		    	restoreVerb_OEID_Tree(verbOEIDHMap);
   		    	 }catch(BusObjInvalidVerbException e){
    		    		FFDCFilter.processException(e,
    		    		CLASSNAME,
    		    		"1930",
    						XPathProcessor.class,
							new Object[] {dataObject, propertyName, objToSet, Boolean.valueOf(onlyReturnCode)});
  		    			
	    		    	throw (new CollaborationException("AttributeException",  //$NON-NLS-1$
								CxContext.msgs.generateMsg(11030, 6, CxMsgFormat.createParamList(propName, 
												dataObject.getType().getName()) )));	

   		    	   	 }
   				}
    			// resObj reports objToSet as it stands after any cloning in the list branch. In
    			// the single-child branch it is the argument, even when a copy was stored.
    			resObj = objToSet;
    			returnCode = SUCCESS;
    	   }
    	    else if(objToSet instanceof List){
    	    	curr_DO_typeName = currProp.getType().getName(); 
    	    	List curr_List = curr_DO.getList(propName); 
    	    	int newListSize = ((List) objToSet).size();
    	    	// A list whose element type is not a data type holds data objects and is handled
    	    	// element by element. A list of simple values is set as a copy in the else branch
    	    	// at the end.
    	    	boolean isDataObjectList = !currProp.getType().isDataType();
    	    	if(isDataObjectList){
        	    	boolean validType = true;
        	    	DataObject tmpDObj = null;
	        		// Only the first element's type is compared with the property type; a mismatch
	        		// reports FAIL without throwing and writes nothing.
	        		if(newListSize != 0){
	        			tmpDObj = (DataObject) ((List) objToSet).get(0);
	        	    	dObjToSet_typeName = tmpDObj.getType().getName();  					
        	    		validType = dObjToSet_typeName.equals(curr_DO_typeName);
	        		} 	    	

 	    	    	if(!validType && newListSize != 0){
     	    	    	propExists = false;
 	    	    		returnCode = FAIL;
    	    	    	validDObjToSetType = false;
    	    	    }else if(validType && newListSize != 0){
          	    	curr_DOBG = boDOService.getBusinessGraph(curr_DO); 
             	    bocs = boDOService.getChangeSummary(curr_DOBG); //curr_DOBG
     	    	   	// Passing the property's own list object changes nothing.
     	    	   	if(curr_List != objToSet){
       	    	    	Iterator cdoIter = BOChangeSummarySPI.INSTANCE.getObjectChanges(bocs).keySet().iterator();
     	    	        ArrayList virtualList = new ArrayList();
     	    	        boolean isDeleted = false;
     	    	        virtualList.addAll(curr_List);
    	         	    while(cdoIter.hasNext()) {
    	    	    	  DataObject cdoElement = (DataObject)cdoIter.next();
    	    	          isDeleted = bocs.isDeleted(cdoElement); 
    	    	          if (isDeleted) {
      	    	    	    DataObject oldDObjContainer = boCSService.getOldContainer(cdoElement);
      	    	    	    Property oldProperty = boCSService.getOldContainmentProperty(cdoElement);
      	    	    	    if(null == oldProperty)
      	    	    	    	continue;
      	    	    	    oldProperty.getName();
      	    	    	    oldProperty.getType().getName();
      	    		    	if((curr_DO).equals(oldDObjContainer) && 
      	    		    		((currProp).equals(oldProperty))) 
      	    		    	{
      	    		    		
      	    		    		virtualList .add(cdoElement);
   	    	    		    	propIsSet = true;
       	    		    	}
      	    	    	}
    	    	    	} 
    	       	    	int virtualListSize = virtualList.size();
    					int objToSetSize = ((List) objToSet).size();
    					// The list is rewritten only when the new list has a different size or a
    					// member absent from the virtual list. Virtual [a,b] and new [b,a] have
    					// the same size and members, so the order is left as it was.
    					if(!(virtualList.containsAll((List) objToSet)) || (virtualListSize != objToSetSize)){ 
    						// Before the list is cleared, the change records of deleted children
    						// formerly held in this property are removed.
    						Iterator virtualListIter = virtualList.iterator();
    						while(virtualListIter.hasNext()){
    							DataObject virtualListDObj = (DataObject)virtualListIter .next();
    							isDeleted = bocs.isDeleted(virtualListDObj);
    							if (isDeleted) {
    								DataObject oldDObjContainer = boCSService.getOldContainer(virtualListDObj);
    								Property oldContProperty = boCSService.getOldContainmentProperty(virtualListDObj);
       	    		    			if(null == oldContProperty)
    		    		    	    	continue;
    		        	    		if((curr_DO).equals(oldDObjContainer) && 
    		        	    			(currProp).equals(oldContProperty)){
   		    		    	    		boCSService.removeChanges(virtualListDObj);
    		    			    	}
   		             	    	}
    		    	        } 
    						
       					    // Elements are added one at a time, so each one from another graph can
       					    // have its verbs and ids saved before it is added and restored right
       					    // after.
       					    curr_List.clear();
    					    
       					    for(int i=0; i< newListSize; i=i+1){
   					        	DataObject dObjToSet = (DataObject) ((List) objToSet).get(i);
     					        DataObject dObjToSetBG = boDOService.getBusinessGraph(dObjToSet);
       					    	HashMap verbOEIDHMap = new HashMap(12);//saves verb and ObjectEventIds of the dObjToSet dataobject tree
       					    	if (curr_DOBG != dObjToSetBG){
       					    		   saveVerb_OEID_Tree (dObjToSet,null,verbOEIDHMap);//saves verb and ObjectEventIds of the dObjToSet dataobject tree
       					    	}
 					        	curr_List.add(dObjToSet);
	    		 				if(!verbOEIDHMap.isEmpty()){
        			    			 try{
	        			    			 restoreVerb_OEID_Tree(verbOEIDHMap);	
	        						}catch(BusObjInvalidVerbException e){
			    				    		FFDCFilter.processException(e,
			    				    		CLASSNAME,
			    				    		"2045",
			    				    		XPathProcessor.class,
									        new Object[] {dataObject, propertyName, objToSet, Boolean.valueOf(onlyReturnCode)});
		        		        			
			    				    		throw (new CollaborationException("AttributeException",  //$NON-NLS-1$
										CxContext.msgs.generateMsg(11030, 6, CxMsgFormat.createParamList(propName, 
														dataObject.getType().getName()) )));
		        						}	
	                    		}//if
    							
 	    					}//for 
    				    }//if 
     	    	   	}
    					
   					// A nonempty, type-matching list ends with SUCCESS, also when no rewrite was
   					// needed.
   					propExists = true;
   					returnCode = SUCCESS;
   					validDObjToSetType = false;
    	    	}else{
    				// An empty new list lands here, unless it is the property's own list. The
    				// change records of deleted children formerly held in the property are
    				// removed, and the list is replaced by the empty one between the beginLogging
    				// and endLogging calls.
    				if ((curr_List != objToSet)){
    					curr_DOBG = boDOService.getBusinessGraph(curr_DO); 
                 	    bocs = boDOService.getChangeSummary(curr_DOBG); //curr_DOBG

    					Iterator cdoIter = BOChangeSummarySPI.INSTANCE.getObjectChanges(bocs).keySet().iterator();
		         	    	    while(cdoIter.hasNext()) {
	     	    	    	  DataObject cdoElement = (DataObject)cdoIter.next();
	     	    	          boolean isDeleted = bocs.isDeleted(cdoElement); 
	     	    	          if (isDeleted) {
	       	    	    	    DataObject oldDObjContainer = boCSService.getOldContainer(cdoElement);
	       	    	    	    Property oldContProperty = boCSService.getOldContainmentProperty(cdoElement);
	        	    		    if(null == oldContProperty)
	    		    	    	continue;
	         	    		    	if((curr_DO).equals(oldDObjContainer) && 
	         	    		    		(currProp).equals(oldContProperty)){
			        	            		 	boCSService.removeChanges(cdoElement);
	         	    		  		}
	    		    	    }
	 	    	    	} 
	 	    	   		boCSService.beginLogging(curr_DO);
	 	    	   		curr_DO.setList(propName, ((List) objToSet));
	 	    	   		bocs.endLogging();
     	    	   	}
    				returnCode = SUCCESS ;
    			}
    	    	}else{
    	    		// A list of simple values is stored as a fresh ArrayList copy of the caller's
    	    		// list.
    	    		List listToSet = (List) objToSet;
    	    		List newList = new ArrayList(listToSet);
    	    		curr_DO.set(propName, newList);
    	    		propExists = true;
    	    		returnCode = SUCCESS;
    	    		validDObjToSetType = true;
    	    	}
    	    }else{
       			// Other values are stored directly when their simple class name equals the
       			// property's type name, for example a String into a property whose type is named
       			// "String". Otherwise the value goes in as String.valueOf through setString,
       			// leaving the conversion to the data object. An Integer for a property typed "int"
       			// takes this second path because "Integer" differs from "int".
       			curr_DO_typeName = currProp.getType().getName(); 
       			dObjToSet_typeName = objToSet.getClass().getSimpleName();
    			if(dObjToSet_typeName.equals(curr_DO_typeName)){
    				curr_DO.set(propName, objToSet);
   	    	    	propExists = true;
    				returnCode = SUCCESS ;
 	    	    	validDObjToSetType = true;
    			}else{
    				curr_DO.setString(propName, String.valueOf(objToSet));
    				returnCode = SUCCESS;
    			}
    		}
    	    // isSet is read after the write, so the map describes the new state.
    	    if(!onlyReturnCode){
	    	    propIsSet = curr_DO.isSet(currProp);
    	    }
    	}
    } 
    
    // dObjType is the type of the object written to, which is always dataObject in this method.
    if (!onlyReturnCode) {
		result.put("returnCode", returnCode);  //$NON-NLS-1$
		result.put("dObjResult", resObj);  //$NON-NLS-1$
		result.put("dObjPropName", propName);  //$NON-NLS-1$
		result.put("dObjType", curr_DO != null ? curr_DO.getType().getName()  //$NON-NLS-1$
				: null);
		result.put("propExists", propExists ? PROPERTY_DOES_EXIST  //$NON-NLS-1$
				: PROPERTY_DOES_NOT_EXIST);
    	result.put("propIsSet", propIsSet ? PROPERTY_IS_SET : PROPERTY_IS_NOT_SET); //$NON-NLS-1$
    	result.put("propIsContainer", propIsContainer ? PROPERTY_IS_CONTAINER  //$NON-NLS-1$
    			: PROPERTY_IS_NOT_CONTAINER);
    	result.put("propIsMany", propIsMany ? PROPERTY_IS_MANY  //$NON-NLS-1$
    			: PROPERTY_IS_NOT_MANY);
    	result.put("validIndex", validIndex ? PROPERTY_INDEX_IN_RANGE  //$NON-NLS-1$
    			: PROPERTY_INDEX_OUT_OF_RANGE);
    }
    
    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
	}
    if (onlyReturnCode)
  	  return returnCode;
    else
   	  return result;
}
/**
 * Replaces the verb of a data object; a verb equal to the current one, ignoring case, leaves
 * everything as is. A business graph is redirected to its root object. The current verb's state is
 * undone first: the event is removed, a created or deleted mark is undone, and "Update" needs
 * nothing. Then "Create", "Update" and "Delete" are recorded as change-summary marks, null as the
 * event "null", and anything else as an event. A top-level object also has the graph's verb field
 * set.
 */
public static void setVerb(String newVerb, DataObject dObjToSetVerbOn) throws BusObjInvalidVerbException{
	   final String METHODNAME = "setVerb";  //$NON-NLS-1$
	   if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	     HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
	   }
      BODataObject boDOService=CxConstant.getBODOService();
      BOChangeSummary boCSService = CxConstant.getBOCSService();
  	  DataObject curr_DOBG = boDOService.getBusinessGraph(dObjToSetVerbOn);
 	  DataObject objToSetContainer = dObjToSetVerbOn.getContainer();
 	  BOEventSummary boesService = boDOService.getEventSummary(curr_DOBG); 

	  ChangeSummary bocs = boDOService.getChangeSummary(curr_DOBG);
	  
      String currentVerb = getVerb(dObjToSetVerbOn);
	  
	  // getVerb never returns null, so this only compares the current verb with newVerb; a null
	  // newVerb never matches, and the method goes on.
	  if( null != currentVerb && currentVerb.equalsIgnoreCase(newVerb)){
		  return;
	  }
	  
 
	  if(isBusinessGraph(dObjToSetVerbOn)) {
         DataObject rootDO =boDOService.getRootBusinessObject(dObjToSetVerbOn);
         // A graph whose root object is gone and whose verb is "Delete" is redirected to the
         // changed object whose old container is the graph, so the deleted former root is the one
         // changed. If none matches, the graph itself stays the target.
         if(null == rootDO && "Delete".equals(currentVerb)){
        	List changedBOList = bocs.getChangedDataObjects();
        	DataObject tempDO = null;
        	for(int n = 0; n < changedBOList.size(); n++){
        		tempDO = (DataObject)changedBOList.get(n);
        		if(bocs.getOldContainer(tempDO) == dObjToSetVerbOn){
        			dObjToSetVerbOn = tempDO;
        			break;
        		}
        	}
        } else dObjToSetVerbOn = rootDO;
         // Treating the graph as the container makes the top-level test at the end set the graph's
         // verb field.
         objToSetContainer = curr_DOBG;
      }
      
      if("".equals(currentVerb)){
    	  boesService.removeEvent(dObjToSetVerbOn);
      }
      else if("Create".equals(currentVerb)) {
    	  CxConstant.getBOChangeSummarySPI().undoMarkCreated(dObjToSetVerbOn); 
      }
      else if("Update".equals(currentVerb)){
    	  //do nothing
      }
      else if ("Delete".equals(currentVerb)) { //$NON-NLS-1$
		    Property oldProperty = null;
	    	DataObject oldContainer = null;
	    	oldContainer = boCSService.getOldContainer(dObjToSetVerbOn);
	    	oldProperty = boCSService.getOldContainmentProperty(dObjToSetVerbOn);
	    	// Undoing the deletion is followed by re-marking each contained child whose own verb
	    	// still reads "Delete", so such a child is marked deleted again.
	    	CxConstant.getBOChangeSummarySPI().undoMarkDeleted(dObjToSetVerbOn);
	    	// The old container replaces the live one, so the top-level test below is made against
	    	// where the object lived before its deletion.
	    	objToSetContainer = oldContainer;
	    	DataObject dObj = null;
	    	String bObjVerb = null;
	    	List delList = null;
	    	Iterator iterator = dObjToSetVerbOn.getInstanceProperties().iterator();
	    	while(iterator.hasNext()){
	    		Property prop = (Property) iterator.next();
	    			if (prop.isContainment()) {

	    					if (prop.isMany()) {
	    						delList = dObjToSetVerbOn.getList(prop);
	    							Iterator i = delList.iterator();
	    								while (i.hasNext()) {
	   										dObj = (DataObject) i.next();
	    									bObjVerb = getVerb(dObj);
	        								if ("Delete".equals(bObjVerb)) 
	        									boCSService.markDeleted(dObj);		
	    								}
	    					} else {
	        					dObj = dObjToSetVerbOn.getDataObject(prop);
	        					if(null != dObj){
	        						bObjVerb = getVerb(dObj);
	        						if ("Delete".equals(bObjVerb)) 
	        							boCSService.markDeleted(dObj);
	        					}	        

	        				}
	    				}
	    	}
      }
      else {
    	  boesService.removeEvent(dObjToSetVerbOn);
      }
      
  
      if (curr_DOBG == objToSetContainer) {
    	  curr_DOBG.setString("verb", newVerb);  //$NON-NLS-1$
      } else {
        // check the verb against verb for parent.
    	  String parentVerb = curr_DOBG.getString("verb");  //$NON-NLS-1$
    	  // Under a graph whose verb is "Delete", a nested object may take only "Create", "Update"
    	  // or "Delete"; any other verb, null included, raises BusObjInvalidVerbException.
    	  if (("Delete".equals(parentVerb) && !"Create".equals(newVerb) //$NON-NLS-1$ //$NON-NLS-2$
    	          && !"Update".equals(newVerb) && !"Delete".equals(newVerb))) { //$NON-NLS-1$ //$NON-NLS-2$
    		  throw new BusObjInvalidVerbException(
    				  CxContext.msgs.generateMsg(80305, 6, newVerb,
    						  dObjToSetVerbOn.getType().getName(),
    						  currentVerb
    						  )
    				  );    	  }
    	      }
      
      try {   
    	  // A null verb is stored as the event "null", which getVerb reads back as "".
    	  if((newVerb) == null){
    	      newVerb = "null";  //$NON-NLS-1$
   	    	  boesService.setEvent(dObjToSetVerbOn, newVerb); 
    	  }else if(newVerb.equals("Create")){ //$NON-NLS-1$
             	boCSService.markCreated(dObjToSetVerbOn);
        	  }else if(newVerb.equals("Update")){ //$NON-NLS-1$
            	  boCSService.markUpdated(dObjToSetVerbOn);
        	  }else if(newVerb.equals("Delete")){ //$NON-NLS-1$
      	    	  boCSService.markDeleted(dObjToSetVerbOn);
        	  }else{
      	    	  boesService.setEvent(dObjToSetVerbOn, newVerb); 
        	  }
      }catch(IllegalArgumentException e){

	  			  FFDCFilter.processException(e,
	  			  CLASSNAME + ".setVerb(String newVerb, DataObject dObjToSetVerbOn)", //$NON-NLS-1$
	           "1654"); //$NON-NLS-1$
	  			  
      		      // A verb that the change or event summary rejects with IllegalArgumentException
      		      // is recorded and rethrown as BusObjInvalidVerbException with message 80305.
      		      throw new BusObjInvalidVerbException(
	                  CxContext.msgs.generateMsg(80305, 6, newVerb,
	                            dObjToSetVerbOn.getType().getName(),
	                            currentVerb
	                            )
	                  );    
	       }
      
	   if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	      HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
	   } 
}
/**
 * Tells whether bo is a business graph: true only when bo is the graph that getBusinessGraph
 * returns for it. A null argument gives false.
 */
public static boolean isBusinessGraph(DataObject bo)
{ if(bo == null) {
      return false;
   } else {
      // Unlike the rest of the class, this service is located by name through ServiceManager
      // instead of CxConstant.
      BODataObject boDoservice = (BODataObject)ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BODataObject"); //$NON-NLS-1$
      DataObject bg = boDoservice.getBusinessGraph(bo);
      return (bo == bg ) ? true : false;
   }
}

}
