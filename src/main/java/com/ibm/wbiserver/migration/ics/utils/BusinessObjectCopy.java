package com.ibm.wbiserver.migration.ics.utils;

import Collaboration.Attribute;
import Collaboration.CollaborationException;

import PrineVel.BusinessObject;
import PrineVel.CxConstant;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.HAPILogger;

import com.ibm.websphere.bo.BOCopy;
import com.ibm.websphere.bo.BODataObject;
import com.ibm.websphere.bo.BOXMLSerializer;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * Stateless class used to low level copy of BOs or data objects
 */
public class BusinessObjectCopy {
    
    /**
     * Constants used for automatically copyright version handling
     */
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2004, 2010.";
    
    // Class name used for logging and FFDC
    public static final String CLASSNAME = BusinessObjectCopy.class.getName();
    
    /**
     * Clones a BO by performing a deep copy, including object event ids,
     * into a new BO of the same type.
     * @param srcBO
     * @return
     */
    public static BusinessObject clone(BusinessObject srcBO) {
        // The METHODNAME string and the numeric probe ids passed to FFDC only label log entries;
        // they don't affect the copy.
        final String METHODNAME = "clone(BusinessObject srcBO)";
        String srcBOType = srcBO.getType();
        BusinessObject trgtBO = null;
        
        // If the type name is unknown, the exception is only recorded and trgtBO stays null, so
        // the copy call below then fails with a NullPointerException.
        try {
            trgtBO = new BusinessObject(srcBOType);
        } catch (BusObjSpecNameNotFoundException e) {
            FFDCFilter.processException(e, 
                    CLASSNAME + "." + METHODNAME, "88");
        }
        copy(srcBO, trgtBO);
        return trgtBO;
    }

    /**
     * Does a deep copy including object event ids' copy 
     * of any BO into existing one.
     * @param srcBO
     * @param trgtBO
     */
    public static void copy(BusinessObject srcBO, BusinessObject trgtBO) {
        final String METHODNAME = "copy(BusinessObject srcBO, BusinessObject trgtBO)";
        //dump the source
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            // Serializing the whole business graph is costly, so it is done only when FINER
            // logging is enabled.
            DataObject dobj1 = srcBO.getBusinessGraph();
            ByteArrayOutputStream baos1 = new ByteArrayOutputStream();

            try {
                BOXMLSerializer boXMLSerializerService = 
                    CxConstant.getBOXMLSerializerService();
                boXMLSerializerService.writeDataObject(dobj1,
                        dobj1.getType().getURI(), 
                        dobj1.getType().getName(), baos1);
            } catch (IOException e1) {
                FFDCFilter.processException(e1, 
                        CLASSNAME + "." + METHODNAME, "119");
            }
            // This repeats the outer FINER check and is always true here.
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, 
                                       METHODNAME, "bo1 is : ");
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, 
                                       METHODNAME, "$$$" + baos1.toString() 
                                       + "$$$");
            }
        }
        //including verb_oeid
        BOCopy boCopyService = CxConstant.getBOCopyService();
        // The target's existing data object is discarded. The copy service builds a fresh graph
        // from the source, and that graph replaces the target's content below.
        final DataObject srcDObj = srcBO.getBusinessObject();
        DataObject trgDObj = trgtBO.getBusinessObject();
        trgDObj = boCopyService.copy(srcDObj);
        
        // The attribute, verb and object event id steps below write to trgDObj after it is
        // attached, so they change the graph the target BO now holds.
        trgtBO.SetBusinessObject(trgDObj);
        //Sets the locale, version, and delta attribute values
        // on the target from the source data object 
        getSetDObjAttrVals(srcDObj, trgDObj);
        //Set verb and oeid on the target and its descendants
        copyVerb_OEID(srcDObj, trgDObj);
    }

    /**
     * Utility method to set verbs and object event ids from source to
     * target BO and descendants
     * @param srcDObj source
     * @param trgtDObj target
     */
    public static void copyVerb_OEID(DataObject srcDObj, 
                                                DataObject trgtDObj) {
        // The label still reads "copyVerb" although the method is copyVerb_OEID; it appears only
        // in FFDC output.
        final String METHODNAME = "copyVerb(DataObject srcBO, " +
                                  "DataObject trgtBO)";
        //first set it on the top
        try {
            //Sets verb on target data object
            String srcVerb = XPathProcessor.getVerb(srcDObj);
            XPathProcessor.setVerb(srcVerb, trgtDObj);
            //Sets object event id on target data object
            String oeid = XPathProcessor.getObjectEventId(srcDObj);
            XPathProcessor.setObjectEventId(oeid, trgtDObj);
        }
        catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME, 
                    "160", BusinessObjectCopy.class, 
                                        new Object[] { srcDObj, trgtDObj });
        }
        
        // The top-level verb and object event id are set first, so a failure while walking the
        // children still leaves them on the target.
        try {
            // now wrap them into bo and do children
            BusinessObject srcBO = new BusinessObject(srcDObj);
            BusinessObject trgtBO = new BusinessObject(trgtDObj);
            
            // size is the index of the last attribute, so the loop bound uses <= rather than <.
            int size = srcBO.getAttrCount() - 1;
            Attribute sourceAttr = null; //source attr
            Attribute trgtAttr = null; //target attr
            for (int i = 0; i <= size; i++) {
                // The attribute names array is fetched again on each pass; only its order matters,
                // since it also indexes the loop.
                String propName = (String) srcBO.getAttrNamesArray().get(i);
                try {
                    Property prop = srcDObj.getType().getProperty(propName);
                    
                    // Only containment properties can hold child objects. Simple and reference
                    // properties are skipped, as are null children and empty lists.
                    if (null == prop || !prop.isContainment()) {
                        continue;
                    }
                    if (prop.isContainment()) {
                        //get the sub object
                        Object subBO = srcDObj.get(propName);
                        //if it's null then there is no sub object
                        if (null == subBO)
                            continue;
                        if (prop.isMany()) {
                            //get the list of sub objects
                            List subBOArray = (List)subBO;
                            //check if it's empty
                            if (subBOArray.size() == 0)
                                continue;
                        }
                    }
                    //getting both attr objects.
                    //
                    // if trgtBO doesnt have it - we'll find out
                    sourceAttr = srcBO.getAttributeObject(propName);
                    // If the attribute lookup throws, sourceAttr keeps the previous pass's value,
                    // or stays null on the first pass, and the code below still reads it.
                    trgtAttr = trgtBO.getAttributeObject(propName);
                } catch (CxObjectNoSuchAttributeException e) {
                    FFDCFilter.processException(e, CLASSNAME + "." +
                            METHODNAME, "146");
                    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                        HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
                                METHODNAME, e.getStackTrace().toString());
                    }
                }
                // only 2 types support for recursive call
                //so let's determine it
                //not to call methods for every object
                int srcType = sourceAttr.getTypeNum();
                // Type numbers 9 and 10 are the only ones recursed into: 9 is handled as a single
                // DataObject, 10 as a List of DataObjects.
                if (srcType == 9 || srcType == 10) {
                    Object srcObj = sourceAttr.getValue();
                    // trgtObj is read without a null check; the target is assumed to have the same
                    // shape as the source because it was produced by copying it.
                    Object trgtObj = trgtAttr.getValue();
                    if (srcObj != null) {
                        // do recursive calls
                        if (srcType == 9) {
                            // A failure in one child is recorded, and the loop then moves on to
                            // the next attribute.
                            DataObject tmpSrcDObj =
                                    (DataObject) srcObj;
                            DataObject tmpTrgDObj =
                                    (DataObject) trgtObj;
                            try {
                                copyVerb_OEID(tmpSrcDObj, 
                                                             tmpTrgDObj);
                            } catch (Exception e) {
                                FFDCFilter.processException(e,
                                    CLASSNAME + "." + METHODNAME, "180");
                            }
                        } else if (srcType == 10) {
                            Iterator iterator = ((List)srcObj).iterator();
                            // The two lists are walked side by side by position. If the target
                            // list is shorter, next() throws inside the try, and that element is
                            // skipped after being recorded.
                            Iterator iteratorTrgt =  ((List)trgtObj).iterator();
                            while (iterator.hasNext()) {
                                try {
                                    DataObject nextSrcDObj = (DataObject) iterator.next();
                                    DataObject nextTrgtDObj = (DataObject)iteratorTrgt.next();
                                                        
                                    copyVerb_OEID(nextSrcDObj, nextTrgtDObj);
                                } catch (Exception e) {
                                    FFDCFilter.processException(e,
                                        CLASSNAME + "." + METHODNAME, "180");
                                }
                            }
                        }
                    }
                }// if it's complex type
            }// for each attribute in calling object
        } catch (Exception e) {
            FFDCFilter.processException(e, CLASSNAME, 
                    "255",BusinessObjectCopy.class, 
                                        new Object[] { srcDObj, trgtDObj });
        }
    }
    
    /**
     * A method that does a deep copy of any BO graph into target BO instance
     * @param srcDObj
     * @param trgDObj
     */
    public static void copy(DataObject srcDObj, DataObject trgDObj) {
        final String METHODNAME = "copy(DataObject srcBO, DataObject trgtBO)";
        
        //declaring vars and inits
        BODataObject boDOService = CxConstant.getBODOService();
        BOCopy boCopyService = CxConstant.getBOCopyService();
        // srcBG is used only for the FINER dump below.
        DataObject srcBG = boDOService.getBusinessGraph(srcDObj);
        
        BusinessObject tmpSrcBO = null;
        try {
            // The attribute list is read from a throwaway copy of the source, so building a
            // BusinessObject around it leaves srcDObj untouched. If this fails, tmpSrcBO stays
            // null and the loop below throws.
            DataObject tmpSrcDObj =
                boCopyService.copy(srcDObj);
            tmpSrcBO = new BusinessObject(tmpSrcDObj);
        } catch (BusObjSpecNameNotFoundException e2) {
            FFDCFilter.processException(e2, CLASSNAME + "."
                    + METHODNAME, "293");
        }
        
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
            try {
                BOXMLSerializer boXMLSerializerService = 
                    CxConstant.getBOXMLSerializerService();
                boXMLSerializerService.writeDataObject(srcBG, srcBG.getType().getURI(), 
                                srcBG.getType().getName(), baos1);
            }
            catch (IOException e1) {
                FFDCFilter.processException(e1, CLASSNAME + "."
                        + METHODNAME, "306");
            }
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
                        METHODNAME, "bo1 is : ");
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,
                        METHODNAME, "$$$" + baos1.toString() + "$$$");
            }
        }
        // including verb_oeid
        HashMap verbOeidMap = new HashMap();
        
        // set locale, version string and delta from source
        // to target
        getSetDObjAttrVals(srcDObj, trgDObj);
        
        // As above, size is the index of the last attribute, and the loop includes it.
        int size = tmpSrcBO.getAttrCount() - 1;
        Attribute sourceAttr = null; // source attr
        
        for (int i = 0; i <= size; i++) {
            String propName = (String) tmpSrcBO.getAttrNamesArray().get(i);
            DataObject trgtDObj = null;
           
            try {
                sourceAttr = tmpSrcBO.getAttributeObject(propName);
            }
            catch (CxObjectNoSuchAttributeException e2) {
                FFDCFilter.processException(e2, CLASSNAME + "."
                        + METHODNAME, "341");
            }
            // getting the source value via XPathProcessor
            Object srcObj = null;
            try {
                srcObj = XPathProcessor.getProperty(srcDObj,
                        propName, false);
            } catch (CxObjectNoSuchAttributeException e1) {
                FFDCFilter.processException(e1, CLASSNAME + "."
                        + METHODNAME, "332");
            }
            // Null source values are skipped, so the target keeps whatever value it already had
            // for that property.
            if (null != srcObj) {
                // only 2 types support for recursive call
                // so let's determine it
                // not to call methods for every object
                int srcType = sourceAttr.getTypeNum();
                // Types 9 and 10 are copied recursively. Every other type is set directly, with
                // the same value object as the source.
                if (srcType == 9 || srcType == 10) { // recursive call
                    if (srcType == 9) {
                        // call recursively self and set it
                        DataObject tmpSrcDObj =
                                (DataObject) srcObj;
                        try {
                            // The child is copied twice: once by the copy service and again by the
                            // recursive call into that copy, so nested verbs are also applied.
                            trgtDObj = boCopyService.copy(
                                            (DataObject) srcObj);
                            // recursive call
                            copy(tmpSrcDObj, trgtDObj);
                            // Sets verb on target data object
                            String srcVerb = XPathProcessor.getVerb(tmpSrcDObj);
                            XPathProcessor.setVerb(srcVerb,trgtDObj);
                            //now set it on the target
                            XPathProcessor.setProperty(trgDObj, 
                                                      propName,
                                                      trgtDObj, false);
                        } catch (InterchangeExceptions e) {
                            FFDCFilter.processException(e, CLASSNAME + "."
                                    + METHODNAME, "361");
                        }
                    } else if (srcType == 10) {
                        // iterate thru nodes...
                        List trgList = new ArrayList();
                        // No exceptions are caught in this loop. An element that is not a
                        // DataObject, or a failing nested copy, aborts the whole copy call.
                        Iterator iterator =  ((List)srcObj).iterator();
                        while (iterator.hasNext()) {
                            DataObject nextSrcDObj = (DataObject)iterator.next();
                            // clone obj
                            DataObject nextTrgtDObj =
                                    boCopyService.copy(nextSrcDObj);
                            // recursive call
                            copy(nextSrcDObj,nextTrgtDObj);
                            trgList.add(nextTrgtDObj);
                        }
                        try {
                            // The list is assigned in one step after all elements are built, so
                            // the target never holds a partly built list.
                            XPathProcessor.setProperty(trgDObj, 
                                                  propName, trgList, true);
                        } catch (CollaborationException e) {
                            FFDCFilter.processException(e, CLASSNAME + "."
                                    + METHODNAME, "383");
                        } catch (CxObjectNoSuchAttributeException e) {
                            FFDCFilter.processException(e, CLASSNAME + "."
                                    + METHODNAME, "387");
                        }
                    }
                } 
                else {
                    try {
                        // simple type is set just by using target
                        XPathProcessor.setProperty(trgDObj, 
                                             propName, srcObj, true);
                    } catch (CollaborationException e) {
                        FFDCFilter.processException(e, CLASSNAME + "."
                                + METHODNAME, "400");
                    } catch (CxObjectNoSuchAttributeException e) {
                        FFDCFilter.processException(e, CLASSNAME + "."
                                + METHODNAME, "404");
                    }
                }// ifcomplex-simple
            } // if(null!=srcObj)
        }// for each attr in tree

        // finally copying verbs and object event ids over the tree
        XPathProcessor.saveVerb_OEID_Tree(srcDObj,trgDObj,verbOeidMap);
        // saveVerb_OEID_Tree runs after the attribute loop, and only then does the restore apply
        // the verbs and ids gathered in verbOeidMap to the finished target tree.
        try {
            XPathProcessor.restoreVerb_OEID_Tree(verbOeidMap);
        } catch (BusObjInvalidVerbException e) {
            FFDCFilter.processException(e, CLASSNAME + "."
                    + METHODNAME, "416");
        }

    }//copy

    
    /**
     * Gets and sets the locale, version and delta fields for copy method
     * @param srcDObj data object from which the attribute values have 
     * to be copied.
     * @param trgDObj data object to which the attribute values are to be 
     * copied to.
     */
    public static void getSetDObjAttrVals(DataObject srcDObj, 
                                          DataObject trgDObj) {
        //Get the value of the '@locale' property from the source
        // data object
        Property localeProp = srcDObj.getInstanceProperty("@locale");
       
        // Each of the three properties is copied only if the source defines it as an instance
        // property. A source without one leaves the target's value unchanged.
        if ( localeProp != null ) {
            String locStr = (String) srcDObj.get("@locale");
            trgDObj.set("@locale", locStr);
        }
        //Get the value of the '@version' property from the source
        // data object
        Property versionProp = srcDObj.getInstanceProperty("@version");
        if( versionProp != null ) {
            String versionDef = (String) srcDObj.get("@version");
            trgDObj.set("@version", versionDef);
        }
       
        //Get the value of the '@delta' property from the source 
        //data object
        Property deltaProp = srcDObj.getInstanceProperty("@delta");
        if( deltaProp != null ) {
            // @delta is cast to Boolean, unlike @locale and @version, which are cast to String; a
            // value of another type throws ClassCastException.
            Boolean deltaVal = (Boolean) srcDObj.get("@delta");
            trgDObj.set("@delta",deltaVal);
        }
    } // End getSetDObjAttrVals method
}
