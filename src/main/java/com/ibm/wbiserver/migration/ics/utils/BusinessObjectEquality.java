package com.ibm.wbiserver.migration.ics.utils;

import Collaboration.Attribute;
import Collaboration.BusObj;

import PrineVel.BusinessObject;
import PrineVel.CxConstant;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.HAPILogger;

import com.ibm.websphere.bo.BODataObject;
import com.ibm.websphere.bo.BOXMLSerializer;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * This class checks equality between two Business Objects.
 * They can be of type <code>BusObj</code>, <code>DataObject</code> or <code>BusinessObject</code>.
 * <p>
 * The type checking in this class is performed by comparing the type names.
 * <p>
 * Note that <code>null</code> arguments are considered equal, and delta (before image)
 * objects are never considered equal.
 */
public class BusinessObjectEquality {
    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2010.";

    public static final String CLASSNAME = BusinessObjectEquality.class.getName();

    private static final Integer SUCCESS = new Integer(0);

    /**
     * Compares the equality of the <code>BusObj</code> <code>busObj1</code> with <code>busObj2</code>. 
     * The types are compared first, then the contents.
     * See the method that takes a BusinessObject for more details on doing the comparison.
     * <p>
     * @param busObj1               - first <code>BusObj</code> object to compare
     * @param busObj2               - second <code>BusObj</code> object to compare
     * @param checkVerbEquality     - <code>true</code> boolean value if the verbs have to be 
     *                              equated for equality,  <code>false</code> if verb validation is not required.
     * @param recurseIntoChildren   - <code>true</code> if you want to recurse into children, <code>false</code> if you do not.
     * @return boolean              - <code>true</code> if the objects are equal, <code>false</code> if they are not.
     * @see com.ibm.wbiserver.migration.ics.utils.BusinessObjectEquality#equals(PrineVel.BusinessObject, PrineVel.BusinessObject, boolean, boolean)
     */
    public static boolean equals(BusObj busObj1, BusObj busObj2, boolean checkVerbEquality, boolean recurseIntoChildren) {
        // Starts false, but every path below overwrites it, so the default never decides the
        // result.
        boolean isEqual = false; //default

        //check for type equality.
        String thisType = busObj1.getType();
        String obj2Type = busObj2.getType();

        // The type names are compared before the contents are unwrapped, so two BusObj of
        // different types never reach the BusinessObject comparison. A null busObj1, busObj2 or
        // type name throws here rather than counting as equal.
        if (!thisType.equals(obj2Type)) {
            isEqual = false;
            return isEqual; //returns as these are not equal.
        }
        BusinessObject bo1 = busObj1.getContent();
        BusinessObject bo2 = busObj2.getContent();

        // The content objects may still be null, and that overload treats a null side as equal.
        isEqual = equals(bo1, bo2, checkVerbEquality, recurseIntoChildren);
        return isEqual;
    }

    /**
     * This method performs a data object equality. Performs a recursive functionality. 
     * If either object is <code>null</code>, they are considered equal.
     * @param dObj1                 - first <code>DataObject</code> object to compare
     * @param dObj2                 - second <code>DataObject</code> object to compare
     * @param checkVerbEquality     - <code>true</code> boolean value if the verbs have to be 
     *                              equated for equality,  <code>false</code> if verb validation is not required.
     * @param recurseIntoChildren   - <code>true</code> if you want to recurse into children, <code>false</code> if you do not.
     * @return boolean              - <code>true</code> if the objects are equal, <code>false</code> if they are not.
     * 
     * */
    public static boolean equals(DataObject dObj1, DataObject dObj2, boolean checkVerbEquality, boolean recurseIntoChildren) {
        final String METHODNAME = "equals(Object obj2, boolean checkVerbEquality, boolean recurseIntoChildren)";
        boolean isEqual = true; //default  
        
        // A null on either side counts as equal, not just null on both, so null against a
        // populated object returns true.
        if(dObj1 == null || dObj2 == null){
            isEqual=true;
            return isEqual;
        }
        
        //First check for whether the object is an after image
        boolean isAfterImage = checkForAfterImageObjects(dObj1,dObj2);
        if(!isAfterImage){
            isEqual=false;
            return isEqual;
        } else { //is an afterimage.
            
            //if references are the same return true
            if(dObj1==dObj2){
                isEqual = true;
                return isEqual;
            }
            
            //Serialize the business graphs of both objects for trace logging.
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                BODataObject boDOService = CxConstant.getBODOService();
                DataObject bgObj1 = boDOService.getBusinessGraph(dObj1);
                DataObject bgObj2 = boDOService.getBusinessGraph(dObj2);                    

                ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                ByteArrayOutputStream baos2 = new ByteArrayOutputStream();

                try {
                    BOXMLSerializer boXMLSerializerService = CxConstant.getBOXMLSerializerService();
                    boXMLSerializerService.writeDataObject(bgObj1, bgObj1.getType().getURI(), bgObj1.getType().getName(), baos1);
                    boXMLSerializerService.writeDataObject(bgObj2, bgObj2.getType().getURI(), bgObj2.getType().getName(), baos2);
                } catch (IOException e1) {
                    // A failed write is recorded and comparison goes on. The trace then shows
                    // whatever was written to the buffer before the failure.
                    FFDCFilter.processException(e1, CLASSNAME + "." + METHODNAME, "119");                    
                }

                if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "bo1 is : ");
                    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "$$$" + baos1.toString() + "$$$");

                    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "bo2 is : ");
                    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "$$$" + baos2.toString() + "$$$");
                }
            }
            
            //check for type equality.
            Type type1 = dObj1.getType(); 
            Type type2 = dObj2.getType();

            String thisType = type1.getName();             
            String obj2Type = type2.getName();

            // Only the type names are compared, not the URIs, so types with the same name from
            // different namespaces pass this check.
            if (!thisType.equals(obj2Type)) {                
                isEqual = false;
                return isEqual; //returns as these are not equal.
            }
        
            /**
             * Get the instance property lists.These contain instances of Property class
             */
            List list1 = dObj1.getInstanceProperties();
            List list2 = dObj2.getInstanceProperties();            
            
            int size1 = list1.size();
            int size2 = list2.size();                       
            
            //cannot be compatible without the same number of attributes.
            if(size1 != size2){
                isEqual = false;
                return isEqual;
            }
            
            Iterator iterator1 = list1.iterator();
            Iterator iterator2 = list2.iterator();
            
            Property iterator1Prop = null;
            Property iterator2Prop = null;
            // The property values are read by name through XPathProcessor on the two objects, not
            // through the Property instances.
            DataObject controlDO = dObj1;
            DataObject compareDO = dObj2;           
            while (iterator1.hasNext()) {
                
                // if other iterator has no match here will never go into this block.
                // anyway if we reach here both iterators should be on the same
                // instance properties.                
                if(!iterator2.hasNext()){
                    isEqual = false;
                    return isEqual;
                }
                
                iterator1Prop = (Property)iterator1.next();
                iterator2Prop = (Property)iterator2.next();
                
                if(iterator1Prop == null || iterator2Prop == null){
                    isEqual = false;
                    return isEqual;
                }
                
                String prop1Name = iterator1Prop.getName();                
                String prop2Name = iterator2Prop.getName();
                
                // Properties are matched by position, so the same properties in a different order
                // count as unequal.
                if(!prop1Name.equals(prop2Name)){
                    isEqual = false;
                    return isEqual;
                }
                
                //----to recurse or not to recurse----//
                boolean propIsContainment = iterator1Prop.isContainment();
                
                if(propIsContainment){
                    
                    //for a containment of objects the other object property should be a 
                    //containment.                    
                    if(!iterator2Prop.isContainment()){
                        isEqual = false;
                        return isEqual;
                    }
                    
                    //check if containment is many.
                    boolean propIsMany = iterator1Prop.isMany();                          
                    
                    if(propIsMany){
                        boolean property2IsMany = iterator2Prop.isMany();
                        
                        if(!property2IsMany){ //return with false.
                            isEqual = false;
                            return isEqual;
                        }
                        
                        // Calls to XPathProcessor.getProperty return a map in which "returnCode" 0
                        // means success and "dObjResult" holds the value.
                        HashMap hMap = new HashMap(11);
                        List iterator1PropList = null;
                        List iterator2PropList = null;
                        
                        try {
                            // If the lookup throws, hMap keeps its empty default, the return code
                            // is null, and the list stays null.
                            hMap = XPathProcessor.getProperty(controlDO, prop1Name);
                        } catch (CxObjectNoSuchAttributeException e) {
                            FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "218");                            
                        }

                        Integer returnCode = (Integer) hMap.get("returnCode");
                        if (SUCCESS.equals(returnCode)) {
                            iterator1PropList = (List) hMap.get("dObjResult");
                        }
                        
                        // The map is cleared because the second lookup may fail and leave it in
                        // place; without clearing, the first object's result would be read again.
                        hMap.clear();
                        
                        try {
                            hMap = XPathProcessor.getProperty(compareDO, prop2Name);
                        } catch (CxObjectNoSuchAttributeException e) {
                            FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "248");
                        }

                        returnCode = (Integer) hMap.get("returnCode");
                        if (SUCCESS.equals(returnCode)) {
                            iterator2PropList = (List) hMap.get("dObjResult");
                        }
                        
                        //Here I have the lists in the iterator1PropList and the iterator2PropList.
                        //comparing them might be a problem as the lists have BO objects.
                        if(iterator1PropList == iterator2PropList){
                            //same list for this property, go on with the next one.
                            continue;
                        } else {
                            // compare the elements of the lists.
                            isEqual = equals(iterator1PropList, iterator2PropList, recurseIntoChildren);
                            if(!isEqual)
                                return isEqual;                        
                            }
                        
                    }else { //single-valued containment property.
                        
                        HashMap hMap = new HashMap(11);
                        DataObject iterator1PropDObj = null;
                        DataObject iterator2PropDObj = null;
                        
                        try {
                            hMap = XPathProcessor.getProperty(controlDO, prop1Name);
                        } catch (CxObjectNoSuchAttributeException e) {
                            FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "218");                            
                        }

                        Integer returnCode = (Integer) hMap.get("returnCode");
                        if (SUCCESS.equals(returnCode)) {
                            iterator1PropDObj = (DataObject) hMap.get("dObjResult");
                        }
                        
                        hMap.clear();
                        
                        try {
                            hMap = XPathProcessor.getProperty(compareDO, prop2Name);
                        } catch (CxObjectNoSuchAttributeException e) {
                            FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "248");
                        }

                        returnCode = (Integer) hMap.get("returnCode");
                        if (SUCCESS.equals(returnCode)) {
                            iterator2PropDObj = (DataObject) hMap.get("dObjResult");
                        }
                        
                        // Both children being null also counts as equal. A null on one side
                        // is treated as equal, as the recursive call does, and no verb is read
                        // from it.
                        if(iterator1PropDObj == iterator2PropDObj){
                            //same child object for this property, go on with the next one.
                            continue;
                        } else {
                            // compare the child objects.
                            if (recurseIntoChildren) {
                                isEqual = equals(iterator1PropDObj, iterator2PropDObj, checkVerbEquality, recurseIntoChildren);
                                if (!isEqual)
                                    return isEqual;
                            }
                            
                            //once more check the verb.
                            if (checkVerbEquality && iterator1PropDObj != null && iterator2PropDObj != null) {
                                String controlVerb = XPathProcessor.getVerb(iterator1PropDObj);
                                String compareVerb = XPathProcessor.getVerb(iterator2PropDObj);

                                isEqual = controlVerb.equals(compareVerb);                                
                                if(!isEqual)
                                    return isEqual;
                            }                           
                        }
                        
                        
                    }//single containment objects...                    

                }else { //property is not containment....
                    
                    HashMap hMap = new HashMap(11);
                    String iterator1PropStr = null;
                    String iterator2PropStr = null;
                    
                    try {
                        hMap = XPathProcessor.getProperty(controlDO, prop1Name);
                    } catch (CxObjectNoSuchAttributeException e) {
                        FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "218");                        
                    }

                    Integer returnCode = (Integer) hMap.get("returnCode");
                    if (SUCCESS.equals(returnCode)) {
                        iterator1PropStr = (String) hMap.get("dObjResult");
                    }
                    
                    hMap.clear();
                    
                    try {
                        hMap = XPathProcessor.getProperty(compareDO, prop2Name);
                    } catch (CxObjectNoSuchAttributeException e) {
                        FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "248");
                    }

                    returnCode = (Integer) hMap.get("returnCode");
                    if (SUCCESS.equals(returnCode)) {
                        iterator2PropStr = (String) hMap.get("dObjResult");
                    }
                    
                    // A simple value that is null or unreadable on either side is skipped, so it
                    // never makes the objects unequal. The cast assumes the value is a String.
                    if(iterator1PropStr!=null && iterator2PropStr!=null ){                    
                        isEqual = iterator1PropStr.equals(iterator2PropStr);
                        if(!isEqual){ //return if not equal.
                            return isEqual;
                        }
                    }                    
                }                
                
            }//end while for objects ...
            
            // This is never true here, because the sizes were already found equal.
            if(iterator2.hasNext()){ //other has one more attribute than this.
                isEqual = false;
                return isEqual;
            }            
        } //end else (afterimage check)
              
        return isEqual;
    }
    /**
     * This method performs a BusinessObject equality. Performs a recursive functionality. 
     * If either of them is <code>null</code>, they are considered equal.
     * @param bo1 - first <code>BusinessObject</code> object to compare
     * @param bo2 - second <code>BusinessObject</code> object to compare
     * @param checkVerbEquality - <code>true</code> boolean value if the verbs have to be equated 
     * for equality,  <code>false</code> if verb validation is not required.
     * @param recurseIntoChildren - <code>true</code> if you want to recurse into children, <code>false</code> if you do not.
     * @return boolean -  <code>true</code> if the objects are equal, <code>false</code> if they are not.
     * 
     */
    public static boolean equals(BusinessObject bo1, BusinessObject bo2, boolean checkVerbEquality, boolean recurseIntoChildren) {
        final String METHODNAME = "equals(Object obj2, boolean checkVerbEquality, boolean recurseIntoChildren)";        
        
        boolean isEqual = true; //default

        if(bo1 == null || bo2 == null){
            isEqual=true;
            return isEqual;
        }
        
        //First check for whether the object is an after image
        boolean isAfterImage = checkForAfterImageObjects(bo1,bo2);
        // This branch does not return early. It reaches the final return with isEqual false.
        if(!isAfterImage){
            isEqual=false;
        } else { //is an afterimage.
            
            //if references are the same return true
            if(bo1==bo2){
                isEqual = true;
                return isEqual;
            }
            
            //Serialize the business graphs of both objects for trace logging.
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                DataObject dobj1 = bo1.getBusinessGraph();
                DataObject dobj2 = bo2.getBusinessGraph();

                ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
                ByteArrayOutputStream baos2 = new ByteArrayOutputStream();

                try {
                    BOXMLSerializer boXMLSerializerService = CxConstant.getBOXMLSerializerService();
                    boXMLSerializerService.writeDataObject(dobj1, dobj1.getType().getURI(), dobj1.getType().getName(), baos1);
                    boXMLSerializerService.writeDataObject(dobj2, dobj2.getType().getURI(), dobj2.getType().getName(), baos2);
                } catch (IOException e1) {
                    FFDCFilter.processException(e1, CLASSNAME + "." + METHODNAME, "119");                    
                }

                if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "bo1 is : ");
                    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "$$$" + baos1.toString() + "$$$");

                    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "bo2 is : ");
                    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "$$$" + baos2.toString() + "$$$");
                }
            }//end of trace block.
                 
            //check for type equality.
            String thisType = bo1.getType();             
            String obj2Type = bo2.getType();

            if (!thisType.equals(obj2Type)) {
                isEqual = false;
                return isEqual; //returns as these are not equal.
            }
            
            //control object is bo1, the other is bo2.
            int size = bo1.getAttrCount() - 1;
            BusinessObject controlBO = bo1;
            BusinessObject compareBO = bo2;
            Attribute controlAttr = null;
            Attribute compareAttr = null;
            
            for (int i = 0; i <= size; i++) {
                
                // Attribute names come from bo1 only, so extra attributes on bo2 are never
                // compared.
                String propName = (String) bo1.getAttrNamesArray().get(i);

                try {
                    controlAttr= controlBO.getAttributeObject(propName);                    
                    compareAttr = compareBO.getAttributeObject(propName);
                } catch (CxObjectNoSuchAttributeException e) {
                    // On a lookup failure the attribute variables keep the previous iteration's
                    // values (or null on the first one), and getValue below uses them.
                    FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "176");
                    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                        HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, e.getStackTrace().toString());
                    }
                }

                //only if there is an object to get can it be compared...
                Object controlObj = controlAttr.getValue();
                Object compareObj = compareAttr.getValue();
                
                //if either is null for this attribute, it is skipped.
                if(controlObj==null || compareObj==null) 
                    continue;
                
                //type 9 is a child business object, type 10 an array of them.
                int controlType = controlAttr.getTypeNum();
                // Only the control attribute's type number is checked. The compare attribute is
                // cast as though it had the same type.
                if (controlType == 9 || controlType == 10) {
                    
                    if (controlType == 9) {
                        //form data objects and compare...
                        String cntrlBObjType = controlAttr.getBusObjType();
                        String cmprBObjType = compareAttr.getBusObjType();

                        DataObject tmpControlDObj = (DataObject) controlObj;
                        DataObject tmpCompareDObj = (DataObject) compareObj;

                        isEqual = cntrlBObjType.equals(cmprBObjType);
                        if(!isEqual) //return..
                            return isEqual;
                        
                        if (recurseIntoChildren) {
                            // Children are always compared with the verb check turned off; the
                            // verb check happens below, separately and only at this level.
                            isEqual = equals(tmpControlDObj, tmpCompareDObj, false, true);
                            if(!isEqual) //return False.
                                return isEqual;
                        }
                        if (checkVerbEquality) {
                            String controlVerb = XPathProcessor.getVerb(tmpControlDObj);
                            String compareVerb = XPathProcessor.getVerb(tmpCompareDObj);

                            isEqual = controlVerb.equals(compareVerb);                                
                            if(!isEqual)
                                return isEqual;
                        }

                    } else if (controlType == 10) {
                        //arrays type comparator...
                        String cntrlBObjType = controlAttr.getBusObjType();
                        String cmprBObjType = compareAttr.getBusObjType();

                        List tmpControlList = (List) controlObj;
                        List tmpCompareList = (List) compareObj;

                        //for lists no verb should be validated.
                        isEqual = equals(tmpControlList, tmpCompareList,
                                recurseIntoChildren);
                        if(!isEqual)
                            return isEqual;

                    }
                } else {
                    //simple data types can be compared directly.
                    
                    isEqual = controlObj.equals(compareObj);
                    if (!isEqual){
                        return isEqual;
                    }
                }
            } //end for loop.
        }

        return isEqual;
    }
    
    /**
     * Checks that neither of the objects is a delta (before image). Only then
     * are the objects compared.
     * @param bo1
     * @param bo2
     * @return <code>true</code> if neither object is a delta
     */
    private static boolean checkForAfterImageObjects(BusinessObject bo1, BusinessObject bo2){
        
        boolean result = false;
        boolean bo1IsDelta = bo1.isDelta();
        boolean bo2IsDelta = bo2.isDelta();
        
        if(bo1IsDelta==false && bo2IsDelta==false){ //both must be after images to continue.
            result = true;
        } 
        return result;
    }
    
    /**
     * Checks that neither of the objects is a delta (before image). Only then
     * are the objects compared.
     * @param dObj1
     * @param dObj2
     * @return <code>true</code> if neither object is a delta
     */
    private static boolean checkForAfterImageObjects(DataObject dObj1, DataObject dObj2){
        
        boolean result = false;
        //does it have before images booleans..?
        Property deltaProp1 = dObj1.getInstanceProperty("@delta");
        Property deltaProp2 = dObj2.getInstanceProperty("@delta");
        
        // These are autoboxed Booleans. An "@delta" property that exists but holds null throws a
        // NullPointerException when unboxed in the comparison below.
        Boolean dObj1IsDelta = false;
        Boolean dObj2IsDelta = false;
        
        if(deltaProp1!=null){
            dObj1IsDelta = (Boolean) dObj1.get("@delta");            
        }
        if(deltaProp2!=null){
            dObj2IsDelta = (Boolean) dObj2.get("@delta");
        }
        
        // The result is true only when neither object is flagged as a delta. An object without an
        // "@delta" property is treated as an after image.
        if(dObj1IsDelta==false && dObj2IsDelta==false){ //both must be after images to continue.
            result = true;
        } 
        return result;
    }
    
    
    /**
     * This method checks the equality of two Lists.Matches the size of the arguments first.
     * If the size is different, it returns <code>false</code>. 
     * After that it compares the types of the elements at the same positions, skipping
     * <code>null</code> elements, and optionally compares the elements themselves with
     * verb checking. If any of them fails, it returns <code>false</code>. 
     * @param list1
     * @param list2
     * @param recurseIntoElements
     * @return result
     */
    private static boolean equals(List list1, List list2, boolean recurseIntoElements){
        // Two empty lists are equal. Elements are cast to DataObject, so any other element type
        // throws ClassCastException.
        boolean isEqual = true;
        int size = list1.size();
        int size2 = list2.size();
        
        if(size!=size2){
            isEqual = false;
            return isEqual;
        }
        
        DataObject controlDObj = null;
        DataObject compareDObj = null;
        
        for(int i=0; i<size; i++) {
            
            controlDObj = (DataObject) list1.get(i);            
            compareDObj = (DataObject) list2.get(i);
            
            // A null at a position on either side skips that position, so [a, null] equals [a, b].
            if (controlDObj == null || compareDObj == null) {
                continue;
            }
            
            String controlBOType = controlDObj.getType().getName();
            String compareBOType = compareDObj.getType().getName();
            
            if(!controlBOType.equals(compareBOType)){
                isEqual = false;
                return isEqual;
            }
            
            if(recurseIntoElements){
                // Elements are always compared with verb checking turned on, whatever the caller
                // asked for.
                isEqual = equals(controlDObj, compareDObj, true, true);
                if(!isEqual)
                    return isEqual;                
            }            
        }
        return isEqual;
    }
}
