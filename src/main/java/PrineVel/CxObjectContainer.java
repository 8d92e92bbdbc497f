/*
 * Keeps an ordered collection of SDO data objects that must all carry the container's business
 * object type name. It offers index-based insert, replace, remove, resize, swap, deep copy,
 * comparison and max/min/sum queries over them. Two lists cooperate: cxObjContainerDObjOnly is the
 * store the caller hands in, and cxObjContainerFullList is a duplicate-free view that
 * initializeFullList clears and rebuilds at the start of most operations. After setCxocDObj binds
 * the container to a parent data object and a many-valued property, writes go first through
 * XPathProcessor.setProperty, reads through getProperty, and each refresh merges the local list
 * with that property's list. Each XPathProcessor result map is checked by comparing its
 * "returnCode" entry with zero, and failures are reported through FFDCFilter and often turned into
 * CxObjectInvalidAttrException with a numbered message.
 */
package PrineVel;

import Collaboration.CollaborationException;

import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.UnknownAttributeException;
import PrineVel.Exceptions.UnsupportedAttributeTypeException;

import com.ibm.wbiserver.migration.ics.bodo.utils.BOUtil;
import com.ibm.wbiserver.migration.ics.utils.BusinessObjectCopy;
import com.ibm.wbiserver.migration.ics.utils.BusinessObjectEquality;
import com.ibm.wbiserver.migration.ics.utils.XPathProcessor;
import com.ibm.websphere.bo.BODataObject;
import com.ibm.websphere.bo.BOFactory;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public class CxObjectContainer implements Cloneable, CxObjectContainerInterface, Serializable {
   public static final String COPYRIGHT = "Copyright Example Corporation 2004, 2010.";
   public static final String CLASSNAME = CxObjectContainer.class.getName();

   private static final long serialVersionUID = 1;
   
   /**
    * The caller's list, held by reference, so anything added here also shows in the list the
    * caller passed in. While unbound it is the real store and the full view is derived from it.
    * Removal by index assumes its positions match the full view, which holds while it has no
    * duplicate entries.
    */
   private List cxObjContainerDObjOnly = null;
   /**
    * Duplicate-free view rebuilt by initializeFullList: the distinct entries of
    * cxObjContainerDObjOnly when unbound, or the parent property's list when bound. Changes made
    * only to this list last until the next refresh, so counts and index checks read it right after
    * a refresh.
    */
   private List cxObjContainerFullList = null;
   /**
    * Parent data object set by setCxocDObj; null means the container is unbound and works on its
    * local lists only. cxocPropName names the property on it that holds the elements, and indexed
    * paths are built from it as name[n] with n counting from 1.
    */
   private DataObject cxocDObj = null;
   private String boType = null;
   private String cxocPropName = null;
   /**
    * Compared with the "returnCode" entry of each XPathProcessor result map; Integer.equals
    * compares values, so any Integer holding 0 counts as success and a missing entry (null) counts
    * as failure.
    */
   private static final Integer SUCCESS = new Integer(0);

   /**
    * Starts an unbound, empty container backed by a fresh list; maxBusObjArray and minBusObjArray
    * use it for their empty results.
    */
   protected CxObjectContainer(String busObjName) throws BusObjSpecNameNotFoundException {
      this(busObjName, new java.util.ArrayList() );
   }

   public CxObjectContainer(String busObjName, List dataObjList) throws BusObjSpecNameNotFoundException {
      // A null type name is rejected with message 30004, since later type checks call equals on
      // boType.
      if( busObjName == null || busObjName == "" ) {
         throw(
            new BusObjSpecNameNotFoundException(
               CxContext.msgs.generateMsg(30004, 6, busObjName)
            )
         );
      }
      boType = busObjName;

      //Keep a reference to the given data object list, and create the full list
      //  to match it.
      int size = dataObjList.size();
      cxObjContainerDObjOnly = dataObjList;
      // Capacity only; initializeFullList then fills the view with the distinct entries of the
      // given list, so a list holding the same object twice yields an object count smaller than
      // its size.
      cxObjContainerFullList = new ArrayList(size);
      initializeFullList();
      return;
   }

   /**
    * Appends one business object. The argument must be a BusinessObject whose name equals the
    * container type (messages 172 and 61). If its data object is already held, a deep copy is
    * added instead, so this method never adds one instance a second time. When bound, the parent
    * property is written before the local lists, so a rejected write leaves them untouched.
    */
   public void insertBusinessObject(BusinessObjectInterface bObj) 
      throws CxObjectInvalidAttrException {
         
      String METHODNAME = "insertBusinessObject";
      if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
         HAPILogger.LOGGER.entering(CLASSNAME, "insertBusinessObject", bObj);
      }
      
      //Check that the input is really a business object; if not, throw
      // an exception.
      if( !(bObj instanceof BusinessObject) ) {
         throw ( new CxObjectInvalidAttrException(
            CxContext.msgs.generateMsg(172, 6 )
         ));
      }
      
      // Refreshing first lets the contains check below see objects added through the parent
      // property or the caller's list since the last call.
      initializeFullList();
      
      DataObject thisDataObject = ((BusinessObject) bObj).getBusinessObject();
      getObjectCount();
      
      String boName = bObj.getName();
      if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
         HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "insertBusinessObject", "BOName is : "+boName);
      }
      String thisBOType = boType;
      if( !(thisBOType.equals(boName))) {
         throw ( new CxObjectInvalidAttrException(
             CxContext.msgs.generateMsg(61, 6, boName)
         ));
      }

      boolean isAlreadyThere = cxObjContainerFullList.contains(thisDataObject);
       
      // A second copy of the same data object would collapse into one entry of the duplicate-free
      // view and would put the local list and the view out of step for index-based removal, so a
      // copy is inserted instead.
      if (isAlreadyThere) {
          BusinessObject newBO;
          try {
              newBO = new BusinessObject(thisDataObject);
          } catch (BusObjSpecNameNotFoundException e) {
              throw ( new CxObjectInvalidAttrException(
                      CxContext.msgs.generateMsg(172, 6 )
              ));
          }
          BusinessObject clonedBO = BusinessObjectCopy.clone(newBO);
          thisDataObject = clonedBO.getBusinessObject();

      }
      
      // Unbound, both lists are appended; the view will be rebuilt from the local list at the next
      // refresh anyway.
      if (cxocDObj == null) {
          cxObjContainerDObjOnly.add(thisDataObject);
          cxObjContainerFullList.add(thisDataObject);
      } 
      else {
          try {
              // The local lists grow only after a success code, which keeps them in step with the
              // parent property; a failed write leaves them as they were.
              HashMap propSetHashMap = XPathProcessor.setProperty(cxocDObj, cxocPropName, thisDataObject);

              Integer returnCode = (Integer) propSetHashMap.get("returnCode");
              if( !SUCCESS.equals(returnCode) ) {
                  throw ( new CxObjectInvalidAttrException(
                           CxContext.msgs.generateMsg(174 ,6 )
                   ));
              }

              cxObjContainerDObjOnly.add(thisDataObject);
              cxObjContainerFullList.add(thisDataObject);
          } catch (InterchangeExceptions ie) {
              FFDCFilter.processException(ie, "PrineVel.CxObjectContainer.getBusinessObject", "174", this);
              throw ( new CxObjectInvalidAttrException(
                      CxContext.msgs.generateMsg(174 ,6 )
              ));
          }
      }

      if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
          HAPILogger.LOGGER.exiting(CLASSNAME, "insertBusinessObject");
      }
      return;
   }

   /**
    * Puts obj into the container at index. An index of -1 appends and returns the new element. An
    * index below the count replaces, and when unbound returns the replaced object. A larger index
    * pads with fresh objects of the type and appends, returning null; e.g. with 2 objects and
    * index 5, fillers go to positions 2, 3 and 4 and obj lands at 5. A non-BusinessObject throws
    * message 172 and a name mismatch throws 61.
    */
   public BusinessObjectInterface setBusinessObject(int index, BusinessObjectInterface obj) 
      throws CxObjectInvalidAttrException {
        String METHODNAME = "setBusinessObject";
        if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
          HAPILogger.LOGGER.entering(CLASSNAME, "setBusinessObject", new Object[] {new Integer(index), obj} );
       }

       // The factory is fetched up front because the copy branch, the replace branch and the
       // padding branch all create graphs or objects with it.
       BOFactory boFService = CxConstant.getBOBOFactoryService();
       DataObject temp = null;
       BusinessObject retBO = null;

       initializeFullList();
       
       // First check if the object is really a business object by its type. if not throw an exception !
       if( !(obj instanceof BusinessObject)) {
          throw ( new CxObjectInvalidAttrException(
             CxContext.msgs.generateMsg(172, 6 )
          ));
       }

       String boTypeIs = boType;
       String objNameIs = obj.getName();

       DataObject dObjCopy = null;

       if( boTypeIs.equals( objNameIs) ) {
          DataObject dObj = ((BusinessObject) obj).getBusinessObject();
          int objListSetSize = cxObjContainerFullList.size();

          // Only a non-empty container can already hold dObj, so the duplicate check and copy are
          // skipped for the first element.
          if( objListSetSize > 0 ) {
             // An object that is already in the container is copied
             //   instead of being added a second time.
             boolean isAlreadyThere = cxObjContainerFullList.contains(dObj);

             if( isAlreadyThere ) {
                // The clone gets a business graph of its own: a graph is created from the type's
                // graph namespace and name and the clone is set as its boType property. A null
                // graph from the factory throws message 172.
                BusinessObject boClone = BusinessObjectCopy.clone((BusinessObject)obj);
                dObjCopy = boClone.getBusinessObject();

                // Put the copied dataObject into a new business graph.

                BODataObject boDOService = CxConstant.getBODOService();
                boDOService.getBusinessGraph(dObj);
                String bgName = BOUtil.getBGName(boType);
                String bgNS 	= BOUtil.getBGNS(boType);
                DataObject copyBG = boFService.create(bgNS, bgName);

                if( copyBG == null) {
                    throw ( new CxObjectInvalidAttrException(
                    CxContext.msgs.generateMsg(172, 6 )
                    ));
                }
                copyBG.setDataObject(boType, dObjCopy);
                dObj = dObjCopy;
            }
         }

         //Save the verb and OEID info of the tree.
         HashMap verbOeidMap = new HashMap();
         // The snapshot is taken before any branch places the object, so each branch can write it
         // back with restoreVerb_OEID_Tree afterwards.
         XPathProcessor.saveVerb_OEID_Tree(dObj, null, verbOeidMap);

         //Now do the actual insertion.
         if (index == -1) {
            // In the append branch only the local list is extended; the full view picks the object
            // up at the next refresh.
            if (cxocDObj == null) {
                cxObjContainerDObjOnly.add(dObj);
             } else {
                try {
                    HashMap propSetHashMap = XPathProcessor.setProperty(cxocDObj, cxocPropName, dObj);
                    Integer returnCode = (Integer) propSetHashMap.get("returnCode");
                    if (!SUCCESS.equals(returnCode)) {
                        throw (new CxObjectInvalidAttrException(
                                CxContext.msgs.generateMsg(
                                        174, 6)));
                    }
                    cxObjContainerDObjOnly.add(dObj);
                } catch (InterchangeExceptions ie) {
                    FFDCFilter.processException(ie, CLASSNAME + "." + "setBusinessObject", "265", this);
                    throw (new CxObjectInvalidAttrException(
                            CxContext.msgs.generateMsg(174, 6)));
                }
            }            
            // The new element sits at the old count, because the local list and the view had equal
            // length before the add; e.g. with count 3 it is read back from position 3.
            temp = (DataObject) cxObjContainerDObjOnly.get(objListSetSize);  

            //Clean up by restoring OID info.
            try {
                XPathProcessor.restoreVerb_OEID_Tree(verbOeidMap);
            } catch (BusObjInvalidVerbException e) {
                FFDCFilter.processException(e, CLASSNAME + "." + "setBusinessObject", "276", this);
                throw (new CxObjectInvalidAttrException(
                        CxContext.msgs.generateMsg(174, 6)));
            }
         } else if (index < objListSetSize) {
             // The entry being replaced is read from the view before anything changes; it is later
             // paired with the replaced object in saveVerb_OEID_Tree.
             DataObject currDObj = (DataObject) cxObjContainerFullList.get(index);
             BODataObject boDOService = CxConstant.getBODOService();
             boDOService.getBusinessGraph(currDObj);

             if (cxocDObj == null) {
                // List.set returns the element it displaced, and that becomes the method's return
                // value.
                temp = (DataObject) cxObjContainerDObjOnly.set(index, dObj);
             } else {
                try {
                 // ++index turns the zero-based index into the one-based XPath position, e.g.
                 // index 0 writes cxocPropName[1]; in this branch temp stays null, so null is
                 // returned.
                 String propNameWIndex = new StringBuffer(cxocPropName).append("[").append(++index).append("]").toString();
                 HashMap propSetHashMap = XPathProcessor.setProperty(cxocDObj, propNameWIndex, dObj);
                 Integer returnCode = (Integer) propSetHashMap.get("returnCode");
                 if( !SUCCESS.equals(returnCode) ) {
                      throw ( new CxObjectInvalidAttrException(
                               CxContext.msgs.generateMsg(174 ,6 )
                       ));
                 }
                } catch (InterchangeExceptions ie) {
                 FFDCFilter.processException(ie, CLASSNAME + "." + "setBusinessObject", "303", this);
                 throw (new CxObjectInvalidAttrException(
                                 CxContext.msgs.generateMsg(174, 6)));
                }
             }

            //Clean up by restoring OID info.
            try {
                XPathProcessor.restoreVerb_OEID_Tree(verbOeidMap);
            } catch (BusObjInvalidVerbException e) {
             FFDCFilter.processException(e, CLASSNAME + "." + "setBusinessObject", "314", this);
             throw (new CxObjectInvalidAttrException(
                               CxContext.msgs.generateMsg(174, 6)));
            }                                      

            // The replaced object is placed under a newly created business graph, giving it a
            // parent again once it is out of the container; a null graph throws message 172.
            String bgName = BOUtil.getBGName(boType);
            String bgNS = BOUtil.getBGNS(boType);
            DataObject tempBG = boFService.create(bgNS, bgName);

            if( tempBG == null) {
               throw ( new CxObjectInvalidAttrException(
               CxContext.msgs.generateMsg(172, 6 )
               ));
            }

            tempBG.setDataObject(boType, temp);
            // With the graph move done, verb and OEID data for the old entry and the replaced
            // object are saved into the map and written back straight away.
            XPathProcessor.saveVerb_OEID_Tree(currDObj, temp, verbOeidMap);
                
            try {
             XPathProcessor.restoreVerb_OEID_Tree(verbOeidMap);
            } catch (BusObjInvalidVerbException e) {
             FFDCFilter.processException(e, CLASSNAME + "." + "setBusinessObject", "334", this);
             throw (new CxObjectInvalidAttrException(
                                  CxContext.msgs.generateMsg(174, 6)));
            }
                
         } else {
            // The object array size is less and the new value is to be set at a very large index.
            for (int i = objListSetSize; i < index; i++) {
                // Fillers are bare objects made from the type's namespace and name, with no
                // business graph; a null one throws message 172. They go only to the local list,
                // and refreshes carry them into the view.
                String boNS = BOUtil.getBONS(boType);
                DataObject newDObj = boFService.create(boNS, boType);
                if (newDObj == null) {
                    throw (new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(172, 6)));
                }
  
                //Add dObj to container.
                cxObjContainerDObjOnly.add(newDObj);
            }
            cxObjContainerDObjOnly.add(dObj);

            //Clean up by restoring OID info.
            try {
                   XPathProcessor.restoreVerb_OEID_Tree(verbOeidMap);

                    // Clearing temp makes the padding branch return null.
                    temp = null;
            } catch (BusObjInvalidVerbException e) {
                FFDCFilter.processException(e, CLASSNAME + "." + "setBusinessObject", "358", this);
                throw (new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(174, 6)));
         }
               
         }
       } else {
         throw(new CxObjectInvalidAttrException(
                  CxContext.msgs.generateMsg(61, 6)));
       }
            
      if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
            HAPILogger.LOGGER.exiting(CLASSNAME, "setBusinessObject", temp);
      }
            
      // A null temp, as after padding or a bound replacement, gives a null return; a failed wrap
      // is swallowed and also gives null.
      if( temp != null) {
            try {
               retBO = new BusinessObject(temp);
            } catch( BusObjSpecNameNotFoundException e ) {
               // Should never happen.  but catch the exception anyway.
            }
      }
            
      return retBO;
   }
 
   /**
    * Removes by zero-based index after a refresh; an index outside 0..count-1 throws
    * CxObjectNoSuchAttributeException with message 103. When bound, the parent entry at position
    * index+1 is set to null first (index 2 writes cxocPropName[3]), and the local lists shrink
    * only after a success code. An InterchangeExceptions is reported to FFDC and leaves the lists
    * as they were.
    */
   public void removeBusinessObjectAt(int index) throws CxObjectNoSuchAttributeException {
      String METHODNAME = "removeBusinessObjectAt";
      if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
         HAPILogger.LOGGER.entering(CLASSNAME, "removeBusinessObjectAt", new Integer(index) );
      }
      
      Object removedObj1 = null;
      Object removedObj2 = null;
      initializeFullList();
      
      if( index >= 0 && index < cxObjContainerFullList.size() ) {
         
         if (cxocDObj == null) {
            removedObj1 = cxObjContainerFullList.remove(index);
            removedObj2 = cxObjContainerDObjOnly.remove(index);
         } else {
          try {
             // index + 1 is computed without changing index, which the two local removals below
             // still need in zero-based form.
             String propNameWIndex = new StringBuffer(cxocPropName).append("[").append(index + 1).append("]").toString();
             HashMap propSetHashMap = XPathProcessor.setProperty(cxocDObj, propNameWIndex, null);
             Integer returnCode = (Integer) propSetHashMap.get("returnCode");
             if( !SUCCESS.equals(returnCode) ) {
                  throw ( new CxObjectInvalidAttrException(
                           CxContext.msgs.generateMsg(174 ,6 )
                   ));
             }
             removedObj1 = cxObjContainerFullList.remove(index);
             removedObj2 = cxObjContainerDObjOnly.remove(index);
            } catch (InterchangeExceptions ie) {
             FFDCFilter.processException(ie, "PrineVel.CxObjectContainer.removeBusinessObjectAt", "442", this);
            }
         }

         if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
            HAPILogger.LOGGER.exiting(CLASSNAME, "removeBusinessObjectAt", removedObj1);
         }
         
      } else {
         throw( new CxObjectNoSuchAttributeException(
                CxContext.msgs.generateMsg( 103, 6, new Integer(index).toString() )
         ));
      }
     return;
   }

   /**
    * Empties the container without refreshing first. When bound, the whole property is set to null
    * before the local lists are cleared; an InterchangeExceptions is only reported, and the lists
    * stay filled.
    */
   public void removeAllObjects() {
      String METHODNAME = "removeAllObjects";
      if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
         HAPILogger.LOGGER.entering(CLASSNAME, "removeAllObjects");
      }
      
      if (cxocDObj == null) {
         cxObjContainerFullList.clear();
         cxObjContainerDObjOnly.clear();
      } else {
       try {
        HashMap propSetHashMap = XPathProcessor.setProperty(cxocDObj, cxocPropName, null);
        Integer returnCode = (Integer)propSetHashMap.get("returnCode");
        if( !SUCCESS.equals(returnCode) ) {
                throw ( new CxObjectInvalidAttrException(
                   CxContext.msgs.generateMsg(174 ,6 )
                ));
        }

        cxObjContainerFullList.clear();
        cxObjContainerDObjOnly.clear();
       } catch (InterchangeExceptions ie) {
        FFDCFilter.processException(ie, "PrineVel.CxObjectContainer.getBusinessObject", "174", this);
       }
       }
   
      if( HAPILogger.LOGGER.isLoggable(Level.FINER)) {
         HAPILogger.LOGGER.exiting(CLASSNAME, "removeAllObjects");
      }
    return;
   }

   /**
    * Wraps the element at index in a new BusinessObject; an index at or past the count returns
    * null. Unbound reads come from the refreshed view. Bound reads fetch cxocPropName[index+1]
    * from the parent, e.g. index 0 reads position [1].
    */
   public BusinessObjectInterface getBusinessObject(int index) {
      // Return the business object within this container at position <index>
      //  as an object that implements the BusinessObjectInterface. It is an
      //  error for <index> to be < 0 
      BusinessObjectInterface theReturnObj = null;
      // The cleared view is rebuilt by the refresh inside getObjectCount before it is read.
      cxObjContainerFullList.clear();
      int size = getObjectCount();

      if( index < size  ) {
         DataObject dObj = null;
         if (cxocDObj == null) {
            dObj = (DataObject) cxObjContainerFullList.get(index);
         } else {
          try {
           String propNameWIndex = new StringBuffer(cxocPropName).append("[").append(++index).append("]").toString();
           HashMap propSetHashMap = XPathProcessor.getProperty(cxocDObj, propNameWIndex);
           Integer returnCode = (Integer)propSetHashMap.get("returnCode");
           if( !SUCCESS.equals(returnCode) ) {
                   throw ( new CxObjectInvalidAttrException(
                      CxContext.msgs.generateMsg(174 ,6 )
                   ));
           }
           dObj = (DataObject)propSetHashMap.get("dObjResult");
          } catch (InterchangeExceptions ie) {
           FFDCFilter.processException(ie, "PrineVel.CxObjectContainer.getBusinessObject", "174", this);
          }
      }
      try {
         theReturnObj = new BusinessObject(dObj);
           } catch (BusObjSpecNameNotFoundException e) {
        // Should never get this exception, but just in case we'll catch it.
                FFDCFilter.processException(
                   e, "PrineVel.CxObjectContainer.getBusinessObject", "304", this
                );
               }
      }
      return theReturnObj;
   }

   /**
    * Refreshes and then counts the distinct entries of the view, so an unbound list holding one
    * object twice counts it once. Several methods call this partly for the refresh it performs.
    */
   public int getObjectCount() {

      // Return the number of objects within this container.
      int objectCount = 0;
      initializeFullList();
      objectCount = cxObjContainerFullList.size();
      return (objectCount);
   }

   /**
    * Removes one object matched by its data object; a null argument does nothing and a name other
    * than the container type throws message 61. Unbound, List.remove(Object) drops the first equal
    * entry from each list and ignores an absent one. Bound, the position found in the view is
    * removed through removeBusinessObjectAt, whose message-103 exception is rethrown as
    * CxObjectInvalidAttrException; an object that is not found changes nothing.
    */
   public void removeBusinessObject(BusinessObjectInterface obj) 
      throws CxObjectInvalidAttrException {
      String METHODNAME = "removeBusinessObject";
      if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
         HAPILogger.LOGGER.entering(CLASSNAME, "removeBusinessObject", obj);
      }
      
      if (obj == null)
         return;
      
      initializeFullList();
      String boTypeIs = boType;
      String objNameIs = obj.getName();
      if( boTypeIs.equals( objNameIs) ) {
         DataObject dObj = ((BusinessObject) obj).getBusinessObject();
         if (cxocDObj == null) {
            cxObjContainerFullList.remove(dObj);
            cxObjContainerDObjOnly.remove(dObj);
         } else {
            // The removal goes through the parent property and both local lists.
            int idx = cxObjContainerFullList.indexOf(dObj);
            if (idx >= 0) {
               try {
                  removeBusinessObjectAt(idx);
               } catch (CxObjectNoSuchAttributeException e) {
                  throw( new CxObjectInvalidAttrException(
                     CxContext.msgs.generateMsg( 103, 6, Integer.toString(idx) )
                  ));
               }
            }
         }

         if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
            HAPILogger.LOGGER.exiting(CLASSNAME,"removeBusinessObject");
         }

      } else {
         throw( new CxObjectInvalidAttrException(
            CxContext.msgs.generateMsg( 61, 6, obj.getName() )
         ));
      }
     return;
   }

   public String getBotype() {
      return boType;
   }

   /**
    * Passes the CxObject on as a BusinessObjectInterface, so the argument must implement that
    * interface for the cast to succeed.
    */
   public void removeObject(CxObject obj) throws CxObjectInvalidAttrException {
      removeBusinessObject((BusinessObjectInterface) obj);
      return;
   }

   /**
    * Same range check and removal as removeBusinessObjectAt, but a bad index is reported as
    * CxObjectInvalidAttrException with message 103. When bound it delegates so that the parent
    * entry is cleared before the local lists.
    */
   public void removeObjectAt(int index) throws CxObjectInvalidAttrException {
      //Remove the object at the specified index in this container.
      //  It is an error for <index> to be < 0.
      String METHODNAME = "removeObjectAt";
      if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
         HAPILogger.LOGGER.entering(CLASSNAME, "removeObjectAt", new Integer(index) );
      }
      
      initializeFullList();
      
      if( index >= 0 && index < cxObjContainerFullList.size() ) {
         if (cxocDObj == null) {
            cxObjContainerFullList.remove(index);
            cxObjContainerDObjOnly.remove(index);
         } else {
            // The removal goes through the parent property and both local lists.
            try {
               removeBusinessObjectAt(index);
            } catch (CxObjectNoSuchAttributeException e) {
               throw( new CxObjectInvalidAttrException(
                  CxContext.msgs.generateMsg( 103, 6, Integer.toString(index) )
               ));
            }
         }

         if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
            HAPILogger.LOGGER.exiting(CLASSNAME, "removeObjectAt");
         }
      } else {
         throw( new CxObjectInvalidAttrException(
            CxContext.msgs.generateMsg( 103, 6, new Integer(index).toString() )
         ));
      }
     return;
   }

   /**
    * Refreshes, then for an index below the count returns getBusinessObject's result cast to
    * CxObject; otherwise returns null.
    */
   public CxObject getObject(int index) {
      String METHODNAME = "getObject";
      if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
         HAPILogger.LOGGER.entering(CLASSNAME, "getObject", Integer.toString(index));
         }
         
         initializeFullList();
         CxObject tmp = null;

         if( index < cxObjContainerFullList.size() ) {
            tmp = (CxObject)getBusinessObject(index);
         }
      if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
         HAPILogger.LOGGER.exiting(CLASSNAME, "getObject", tmp);
      }
      
      return tmp;
   }

   public Iterator getObjectList() {
      //Return an iterator over the object within this container.
      //  It is an error to insert or remove objects from this container while
      //  using an iterator.
      
      initializeFullList();
      // This iterator runs directly over the view, and ArrayList iterators are fail-fast. Any call
      // that refreshes, even getObjectCount, clears the view and makes the iterator's next step
      // throw ConcurrentModificationException.
      Iterator iter = cxObjContainerFullList.iterator();  //default
      
	// A bound container iterates over a separate copy from getObjListSet instead, which later
	// refreshes do not disturb.
	if (cxocDObj != null) {
	   List dObjList = getObjListSet();
	   iter = dObjList.iterator();
	}
      
      return (iter);
   }

   /**
    * Resizes through setSize; a failure there is only reported to FFDC, so a resize can stop part
    * way and leave an intermediate count.
    */
   public void setObjectCount(int newSize) {
       String METHODNAME = "setObjectCount(int newSize)";
       try {
           setSize(newSize);
       } catch (CxObjectInvalidAttrException e) {
           FFDCFilter.processException(e, CLASSNAME + "." + METHODNAME, "712", this);
       }
   }

   private void setSize(int newSize) 
           throws CxObjectInvalidAttrException {
      //Set the size of the container to <newSize>.  If <newSize> is larger, 
      //  the balance will be filled with initialized objects.  If <newSize>
      //   is smaller, all objects with index values >= <newSize> will be deleted.
      //newSize must be >= 0.
      initializeFullList();
      int oldSize = getObjectCount();

      if (newSize > oldSize) {
          for (int i = oldSize; i < newSize; i++) {
              String bgName = BOUtil.getBGName(boType);
              String bgNS = BOUtil.getBGNS(boType);
              BOFactory boFService = CxConstant.getBOBOFactoryService();
              DataObject bgDataObject = boFService.create(bgNS, bgName);
              if (bgDataObject == null) {
                  throw (new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(172, 6)));
              }
              // Each new object is created inside its own freshly made business graph, so unlike
              // the fillers in setBusinessObject and swap it has a graph parent from the start.
              DataObject newDObj = bgDataObject.createDataObject(boType);

              if (newDObj == null) {
                  CxObjectInvalidAttrException e = new CxObjectInvalidAttrException(
                          CxContext.msgs.generateMsg(172, 6));
                  FFDCFilter.processException(e.getCause(), CLASSNAME + ".setSize(int newSize)", "626", this);
                  throw (e);
              }

              // Unbound, both lists grow; bound, the parent property is written first and the
              // local lists grow only after a success code.
              if (cxocDObj == null) {
                  cxObjContainerDObjOnly.add(newDObj);
                  cxObjContainerFullList.add(newDObj);
              } else {
                  try {
                      HashMap propSetHashMap = XPathProcessor.setProperty(cxocDObj, cxocPropName, newDObj);
                      Integer returnCode = (Integer) propSetHashMap.get("returnCode");
                      if (!SUCCESS.equals(returnCode)) {
                          throw (new CxObjectInvalidAttrException(
                                  CxContext.msgs.generateMsg(174, 6)));
                      }

                      cxObjContainerDObjOnly.add(newDObj);
                      cxObjContainerFullList.add(newDObj);
                  } catch (InterchangeExceptions ie) {
                      FFDCFilter.processException(ie, "PrineVel.CxObjectContainer.getBusinessObject", "174", this);
                      throw (new CxObjectInvalidAttrException(
                              CxContext.msgs.generateMsg(174, 6)));
                  }
              }
          }
      } else if ((newSize < oldSize)) {
          // Removing from the highest index down keeps the lower indices valid; e.g. old size 5
          // and new size 2 removes positions 4, 3 and 2 in that order.
          for (int i = oldSize - 1; i >= newSize; i--) {
              if (cxocDObj == null) {
                  cxObjContainerDObjOnly.remove(i);
                  cxObjContainerFullList.remove(i);
              } else {
                  try {
                      removeBusinessObjectAt(i);
                  } catch (CxObjectNoSuchAttributeException e) {
                      throw (new CxObjectInvalidAttrException(
                              CxContext.msgs.generateMsg(103, 6, Integer.toString(i))));
                  }
              }
          }
      }

      return;
   }

   /**
    * Builds an unbound container of the same type, deep-copying each element with
    * BusinessObjectCopy and inserting the copy; any binding to a parent is not carried over. If
    * the constructor or an insertion fails, the exception is only logged at FINER and the
    * container built so far, or null, is returned. A null element is passed on as null, which
    * insertBusinessObject rejects, ending the copy there.
    */
   @Override
   public Object clone() {
		String METHODNAME = "clone";
		//Return a deep copy of this container.
		CxObjectContainer newContainer = null;

		initializeFullList();
		try {
		    newContainer = new CxObjectContainer(boType, new java.util.ArrayList());
		
			for( int i = 0; i < cxObjContainerFullList.size(); i++ ) {
			    DataObject dObj = (DataObject) cxObjContainerFullList.get(i);
			    BusinessObject cloneSrc = null;
			    
			    if(dObj != null) {
			      cloneSrc = new BusinessObject(dObj);
			      BusinessObjectInterface boi = BusinessObjectCopy.clone(cloneSrc);
			      			      
			      newContainer.insertBusinessObject(boi);
			    } else {
			      //Passing a null object on because the dObj is null.
			      newContainer.insertBusinessObject(cloneSrc);
			    }
			}
		} catch (BusObjSpecNameNotFoundException e1) {
			if( HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "clone", e1.getStackTrace().toString());
			}
		} catch (CxObjectInvalidAttrException e) {
			if( HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	            if( HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	                	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "clone", e.getStackTrace().toString());
	            }
			}
		}
		return newContainer;
	}
   
   /**
    * Follows Collection.toArray(Object[]): the given array is filled when it is large enough,
    * otherwise a new array of its runtime type is returned. Bound containers use a copy from
    * getObjListSet.
    */
   public Object[] toArray(Object[] result) {
		Object[] resultArray = null;
		initializeFullList();
		
		  if(cxocDObj == null) {
			  resultArray = cxObjContainerFullList.toArray(result);
		  } else {
		      List dObjList = getObjListSet();
		      resultArray = dObjList.toArray(result);
      }
		return resultArray;
	}
   
   /**
    * Returns a new list, so callers may change it without affecting the container, though the data
    * objects in it are shared. Bound, the parent property's list is copied and the view is used
    * only when that yields nothing. Unbound, the distinct entries of the view are copied.
    */
   public List getObjListSet() {
      initializeFullList();
      ArrayList dObjList = new ArrayList();

      if (cxocDObj != null) {
          try {
              HashMap propSetHashMap = XPathProcessor.getProperty(cxocDObj, cxocPropName);

              Integer returnCode = (Integer) propSetHashMap.get("returnCode");
              if (!SUCCESS.equals(returnCode)) {
                  throw (new CxObjectInvalidAttrException(
                          CxContext.msgs.generateMsg(174, 6)));
              }

              List tmpList = (List) propSetHashMap.get("dObjResult");
              if (tmpList != null) {
                  dObjList.clear();
                  dObjList.addAll(tmpList);
              }

              if (dObjList.isEmpty()) {
                  addAllNotInBothToTrgt(cxObjContainerFullList, dObjList);
              }
          } catch (InterchangeExceptions ie) {
              FFDCFilter.processException(ie, "PrineVel.CxObjectContainer.getBusinessObject", "174", this);
          }
      } else {
          // The field is declared as List, so this resolves to the (List, ArrayList) overload,
          // which appends only entries not yet in the target.
          addAllNotInBothToTrgt(cxObjContainerFullList, dObjList);
      }
      return dObjList;
   }

   /**
    * Acts only when index is at or past the count: the container first grows to index+1 through
    * setObjectCount, then bObj replaces the filler at index. E.g. count 3 and index 5 gives diff
    * 3, new size 6, and slot 5 replaced. For an index below the count the method returns without
    * change. When bound, the object is written as cxocPropName[index+1] first, and an
    * InterchangeExceptions becomes a CollaborationException with message 174.
    */
   public void setElementAt(int index, BusinessObject bObj) throws CollaborationException {
      initializeFullList();

      DataObject thisDataObject = bObj.getBusinessObject();
      int size = getObjectCount();
      int diff = index - size + 1;
      if (diff > 0) {
         int newSize = size + diff;
            setObjectCount(newSize);

            cxObjContainerDObjOnly.set(index, thisDataObject);
         if (cxocDObj == null) {
            cxObjContainerDObjOnly.set(index, thisDataObject);
            cxObjContainerFullList.set(index, thisDataObject);
         } else {
            try {
             String propNameWIndex = new StringBuffer(cxocPropName).append("[").append(++index).append("]").toString();
             HashMap propSetHashMap = XPathProcessor.setProperty(cxocDObj, propNameWIndex, thisDataObject);
             Integer returnCode = (Integer) propSetHashMap.get("returnCode");
             if (!SUCCESS.equals(returnCode)) {
                               throw (new CxObjectInvalidAttrException(
                                              CxContext.msgs.generateMsg(174, 6)));
             }

                // --index undoes the earlier ++index, so the local lists are set at the zero-based
                // position.
                cxObjContainerDObjOnly.set(--index, thisDataObject);
            cxObjContainerFullList.set(index, thisDataObject);
            } catch (InterchangeExceptions ie) {
                FFDCFilter.processException(ie, "PrineVel.CxObjectContainer.getBusinessObject", "174", this);
                throw (new CollaborationException("AttributeException",
                        CxContext.msgs.generateMsg(174, 6)));
            }
         }
      }

   }

   /**
    * Same as clone, typed as a container.
    */
   public CxObjectContainer duplicate() {
      //Return a copy of this container.
         CxObjectContainer newContainer = null;

      newContainer = (CxObjectContainer) clone();

      return newContainer;
   }
   
   /**
    * Exchanges the objects at two zero-based positions in the local list. If either position is
    * past the end, the container grows so the larger one fits; e.g. count 3 and swap(1, 5) gives
    * diff 3, count 6, and slots 3 to 5 then receive fresh factory objects in place of setSize's
    * fillers. Only cxObjContainerDObjOnly is reordered; refreshes merge by membership, so the new
    * order reaches the view when unbound. An InterchangeExceptions is reported and logged at FINER
    * rather than thrown.
    */
   public void swap(int fromIndex, int toIndex) {
      initializeFullList();
      int size = getObjectCount();
      DataObject fromObj = null;
      DataObject toObj = null;
      if (fromIndex < size) {
         fromObj = (DataObject)cxObjContainerFullList.get(fromIndex);
         
      }
      if (toIndex < size) {
         toObj = (DataObject)cxObjContainerFullList.get(toIndex);
      }
      
      // Each diff is the number of slots to add for that index to exist, index − count + 1: index
      // 5 with count 3 needs 3, and a non-positive value needs none.
      int fromDiff = fromIndex-size+1;
      int toDiff = toIndex - size + 1;
      int diff = Math.max(fromDiff, toDiff);

      try {
      //Expand container if necessary.
      if (diff > 0 ) {
         // Growth goes through setObjectCount first so that the set calls below hit existing
         // positions in the local list.
         setObjectCount(size + diff);
         for (int i = 0; i < diff; i++){
            String boNS 	= BOUtil.getBONS(boType);
            BOFactory boFService = CxConstant.getBOBOFactoryService();
            DataObject newDObj = boFService.create(boNS, boType);
           
            if( newDObj == null) {
               throw ( new CxObjectInvalidAttrException(
                  CxContext.msgs.generateMsg(172, 6 )
               ));
            }
            
            //Add BO to container.
            cxObjContainerDObjOnly.set(size+i, newDObj);
         }
      }
      
      // Positions that did not exist before growth are read only now, from the local list that
      // holds them.
      if (fromIndex >= size) {
         fromObj = (DataObject)cxObjContainerDObjOnly.get(fromIndex);
      }
      if (toIndex >= size) {
         toObj = (DataObject)cxObjContainerDObjOnly.get(toIndex);
      }

      //Swap objects in the container.
      cxObjContainerDObjOnly.set(fromIndex, toObj);
      cxObjContainerDObjOnly.set(toIndex, fromObj);
  } catch( InterchangeExceptions e ) {
        FFDCFilter.processException(e.getCause(), CLASSNAME + ".swap(fromIndex, toIndex)", "849", this);
        if( HAPILogger.LOGGER.isLoggable(Level.FINER) ) {
          HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "swap(fromIndex, toIndex)", e.getLocalizedMessage());
        }
     }
}
    
	/**
	 * Returns a new container of the same type holding every element tied for the largest propName
	 * value. E.g. values 3, 7, 7, 2 keep both 7s: 3 starts the result, 7 clears it, the second 7
	 * joins and 2 is ignored. The result shares data objects with this container. Integer, Float,
	 * Double and String type names are compared with compareTo; other types throw message 158, and
	 * a missing or containment property throws 11077. An empty container gives an empty result.
	 */
	public CxObjectContainer maxBusObjArray(String propName)
		throws UnknownAttributeException {
		initializeFullList();
		CxObjectContainer result = null;
		CxExceptionObject exceptionObject = null;
		try {
			result = new CxObjectContainer(getBotype());
		} catch (BusObjSpecNameNotFoundException e) {
			FFDCFilter.processException(
				e,
				"PrineVel.CxObjectContainer.getBusinessObject",
				"1129",
				this);
		}
		// resultContainer is the fresh, empty copy from the new container; the two-argument
		// constructor at the end keeps it by reference as the result's store.
		List resultContainer = result.getObjListSet();
		List localContainer = getObjListSet();
		if (localContainer.isEmpty()) {
			return result;


		}
		Iterator iter = localContainer.iterator();
		DataObject dObj = null;
		Property prop = null;
		Integer maxInt = null;
		Float maxFloat = null;
		Double maxDouble = null;
		String maxString = null;
		while (iter.hasNext()) {
			dObj = (DataObject) iter.next();
						

			try {
				prop = dObj.getInstanceProperty(propName);
				if (prop != null && !prop.isContainment()) {
					String propType = prop.getType().getName();

					if (propType.equals("Integer")) {
						if (maxInt == null) {
							maxInt = new Integer(dObj.getInt(propName));
							resultContainer.add(dObj);
							continue;
						}
						Integer next = new Integer(dObj.getInt(propName));
						// Equal values join the collected set; a compareTo below zero means the
						// new value is larger, so the set is replaced by this element alone.
						if (maxInt.compareTo(next) == 0) {
							resultContainer.add(dObj);
							continue;
						} else if (maxInt.compareTo(next) < 0) {
							resultContainer.clear();
							maxInt = next;
							resultContainer.add(dObj);
						}
						continue;
					} else if (propType.equals("Float")) {
						if (maxFloat == null) {
							maxFloat = new Float(dObj.getFloat(propName));
							resultContainer.add(dObj);
							continue;
						}
						Float next = new Float(dObj.getFloat(propName));
						// Float.compareTo orders NaN above every other value and -0.0 below 0.0,
						// so a NaN value becomes the maximum; the Double branch behaves the same
						// way.
						if (maxFloat.compareTo(next) == 0) {
							resultContainer.add(dObj);
							continue;
						} else if (maxFloat.compareTo(next) < 0) {
							resultContainer.clear();
							maxFloat = next;
							resultContainer.add(dObj);
						}
						continue;
					} else if (propType.equals("Double")) {
						if (maxDouble == null) {
							maxDouble = new Double(dObj.getDouble(propName));
							resultContainer.add(dObj);
							continue;
						}
						Double next = new Double(dObj.getDouble(propName));
						if (maxDouble.compareTo(next) == 0) {
							resultContainer.add(dObj);
							continue;
						} else if (maxDouble.compareTo(next) < 0) {
							resultContainer.clear();
							maxDouble = next;
							resultContainer.add(dObj);
						}
						continue;
					} else if (propType.equals("String")) {
						// While leading values are null, maxString stays null and the next element
						// is treated as the first; null values are never collected.
						if (maxString == null) {
							maxString = dObj.getString(propName);
							if (maxString != null) {
								resultContainer.add(dObj);
							}
							continue;
						}
						String next = dObj.getString(propName);
						if (next == null) {
							continue;
						}
						// Strings compare by character, so "10" ranks below "9".
						if (maxString.compareTo(next) == 0) {
							resultContainer.add(dObj);
							continue;
						} else if (maxString.compareTo(next) < 0) {
							resultContainer.clear();
							maxString = next;
							resultContainer.add(dObj);
						}
						continue;
					} else {
						exceptionObject =
							CxContext.msgs.generateMsg(
								158,
								6,
								"type",
								propName);
						throw new UnknownAttributeException(
							"AttributeException",
							exceptionObject.getMsg());
	
					} //end of else
				} else {
					exceptionObject =
						CxContext.msgs.generateMsg(
							11077,
							6,
							"BusObjArray.max / BusObjArray.min",
							propName,
							boType);
					throw new UnknownAttributeException(
						"AttributeException",
						exceptionObject.getMsg());
				}
			}
			catch (CollaborationException e) {
				exceptionObject =
					CxContext.msgs.generateMsg(
						11077,
						6,
						"BusObjArray.max / BusObjArray.min",
						propName,
						boType);
				throw new UnknownAttributeException(
					"AttributeException",
					exceptionObject.getMsg());
			}
		} //end of while
		
		
		try {
			// The collected list becomes the store of the returned container; if construction
			// fails, the empty container from the start is returned instead.
			result = new CxObjectContainer(boType, resultContainer);
		} catch (BusObjSpecNameNotFoundException e) {
			FFDCFilter.processException(
				e,
				"PrineVel.CxObjectContainer.maxBusObjArray",
				"1160",
				this);
		}
		return result;		
		
	}

   /**
    * Mirror of maxBusObjArray keeping every element tied for the smallest value; e.g. 3, 1, 1, 4
    * keeps both 1s. Unlike max, an element whose value reads as null through getString is skipped
    * before any type test, for every type. The result shares data objects with this container.
    */
   public CxObjectContainer minBusObjArray(String propName) throws UnknownAttributeException {
      
      initializeFullList();
      CxObjectContainer result = null;
      CxExceptionObject exceptionObject = null;
      try{
        result = new CxObjectContainer(getBotype());
      } catch( BusObjSpecNameNotFoundException e ) {
            FFDCFilter.processException(e,
                "PrineVel.CxObjectContainer.getBusinessObject",
                "1129",
                this);
      }
        List resultContainer = result.getObjListSet();
        List localContainer = getObjListSet();
        if( localContainer.isEmpty() ) {
           
           return result;
           
           
        }
        Iterator iter = localContainer.iterator();
        DataObject dObj = null;
        Property prop = null;
        Integer minInt = null;
        Float minFloat = null;
        Double minDouble = null;
        String minString = null;
        while( iter.hasNext() ) {
            dObj = (DataObject)iter.next();
            
            prop = dObj.getInstanceProperty(propName);
            if( prop != null && !prop.isContainment() ) {
			    String strFromProp =  dObj.getString(prop);
			    if( strFromProp == null )		continue;
				String propType = prop.getType().getName();
            
				
                if( propType.equals("Integer") ) {
                    if ( minInt == null ) {
                        minInt = new Integer(dObj.getInt(propName));
                        resultContainer.add(dObj);
                        continue;
                    }
                    Integer next = new Integer(dObj.getInt(propName));
                    // A compareTo above zero means the new value is smaller, so the set is
                    // replaced by this element alone; equal values accumulate.
                    if ( minInt.compareTo(next) == 0 ) {
                        resultContainer.add(dObj);
                        continue;
                    } else if ( minInt.compareTo(next) > 0 ) {
                        resultContainer.clear();
                        minInt = next;
                        resultContainer.add(dObj);
                    }
                    continue;
                } else if( propType.equals("Float") ) {
                    if ( minFloat == null ) {
                        minFloat = new Float(dObj.getFloat(propName));
                        resultContainer.add(dObj);
                        continue;
                    }
                    Float next = new Float(dObj.getFloat(propName));
                    if ( minFloat.compareTo(next) == 0 ) {
                        resultContainer.add(dObj);
                        continue;
                    } else if ( minFloat.compareTo(next) > 0 ) {
                        resultContainer.clear();
                        minFloat = next;
                        resultContainer.add(dObj);
                    }
                    continue;
                } else if( propType.equals("Double") ) {
                    if ( minDouble == null ) {
                        minDouble = new Double(dObj.getDouble(propName));
                        resultContainer.add(dObj);
                        continue;
                    }
                    Double next = new Double(dObj.getDouble(propName));
                    if ( minDouble.compareTo(next) == 0 ) {
                        resultContainer.add(dObj);
                        continue;
                    } else if ( minDouble.compareTo(next) > 0 ) {
                        resultContainer.clear();
                        minDouble = next;
                        resultContainer.add(dObj);
                    }
                    continue;
                } else if( propType.equals ("String") ) {
                    // Because nulls were already skipped, minString is never null here and the
                    // String comparisons are by character, so "10" ranks below "9".
                    if ( minString == null ) {
                        minString = dObj.getString(propName);
                        resultContainer.add(dObj);
                        continue;
                    }
                    String next = dObj.getString(propName);
                    if ( minString.compareTo(next) == 0 ) {
                        resultContainer.add(dObj);
                        continue;
                    } else if ( minString.compareTo(next) > 0 ) {
                        resultContainer.clear();
                        minString = next;
                        resultContainer.add(dObj);
                    }
                    continue;
                } else {
					exceptionObject =
						CxContext.msgs.generateMsg(
							158,
							6,
							"type",
							propName);
					throw new UnknownAttributeException(
						"AttributeException",
						exceptionObject.getMsg());
			
			
                } //end of else
            } else {
				exceptionObject =
					CxContext.msgs.generateMsg(
						11077,
						6,
						"BusObjArray.max / BusObjArray.min",
						propName,
						boType);
				throw new UnknownAttributeException(
					"AttributeException",
					exceptionObject.getMsg());
            }
        } //end of while
      try {
      	  result = new CxObjectContainer(boType, resultContainer );
      } catch( BusObjSpecNameNotFoundException e ) {
            FFDCFilter.processException(e,
                "PrineVel.CxObjectContainer.minBusObjArray",
                "1320",
                this);
      }
      return result;
   }

   
   /**
    * Adds the propName values of all elements as a double. Null values are skipped, so 2, 1.5 and
    * null sum to 3.5. An empty container returns 0. Types are matched by the SDO type name, as in
    * maxBusObjArray, so only Integer, Float and Double pass. Any other type throws
    * UnsupportedAttributeTypeException, and a missing or containment property throws
    * UnknownAttributeException.
    */
   public double sum(String propName) throws UnknownAttributeException,
		                                     UnsupportedAttributeTypeException {
				                                         
      double result = 0;
      CxExceptionObject exceptionObject = null;
        List localContainer = getObjListSet();
		if (localContainer.isEmpty()) {
			return result;
		}
        Iterator iter = localContainer.iterator();
        DataObject dObj = null;
        Property prop = null;
        String propType = null;
        while( iter.hasNext() ) {
            dObj = (DataObject)iter.next();
            prop = dObj.getInstanceProperty(propName);
            if (prop != null && !prop.isContainment()) {
				// Reading the value as a string is how a null value is detected and skipped before
				// the type dispatch.
				String strFromProp = dObj.getString(prop);
				if (strFromProp == null) {
					continue;
				}
				propType = prop.getType().getName();
            
            if( propType.equals("Integer") ) {                
                // Integer values are added as double, which is exact for any int.
                int next = dObj.getInt(propName);
                result = result + next;
                continue;
            } else if( propType.equals("Float") ) {
                float next = dObj.getFloat(propName);
                // The float is widened exactly, so a stored 0.1f adds 0.10000000149011612 rather
                // than 0.1.
                result = result + (double)next;
                continue;
            } else if( propType.equals("Double") ) {
                double next = dObj.getDouble(propName);
                result = result + next;
                continue;
            } else {
					// The message names the actual type found, where max and min pass the word
					// "type".
					exceptionObject =
						CxContext.msgs.generateMsg(
							158,
							6,
							propType,
							propName);
					throw new UnsupportedAttributeTypeException(
						"AttributeException",
						exceptionObject.getMsg());
			
			
            }
         } else {
				exceptionObject =
				    CxContext.msgs.generateMsg(
					    11077,
						6,
						"BusObjArray.sum",
						propName,
						boType);
				throw new UnknownAttributeException(
					"AttributeException",
					exceptionObject.getMsg());
            }
        } //end of while               
      return result;
   }

   public boolean equalsShallow(CxObjectContainer container2) {
      //Perform a shallow comparison:  return true  if both containers have the same
      //  number of objects, and the object at a given index is of the same type.  
      boolean isEqualShallow = equals(container2, false);
      return isEqualShallow;
   }

   public boolean equals(CxObjectContainer container2) {
      //Perform a deep compare of the elements.
      boolean isEqual = equals(container2, true);
      return isEqual;
   }
   
   /**
    * Different counts give false at once. Otherwise elements are compared position by position,
    * this view against a copy of container2's elements: where both are non-null the type names
    * must match, and with recurseIntoElements BusinessObjectEquality.equals compares their
    * contents. A position where either side is null is not compared, and the first mismatch
    * returns false.
    */
   public boolean equals(CxObjectContainer container2, boolean recurseIntoElements) {
      
      boolean isEqual = true;      
      // Counting refreshes both containers first, so the lists read in the loop reflect their
      // current state.
      int size = getObjectCount();
      int size2 = container2.getObjectCount();
      if (size != size2) {
         isEqual = false;
         return isEqual;  
      }
      
      List cxObjContainer2 = container2.getObjListSet();
      if (this.cxObjContainerFullList == cxObjContainer2) {
          isEqual = true;
          return isEqual;
      }
      DataObject controlDObj = null;
      DataObject compareDObj = null;
      
      for (int i = 0; i < size; i++) {
	      controlDObj = (DataObject) this.cxObjContainerFullList.get(i);
	      compareDObj = (DataObject) cxObjContainer2.get(i);
	    
	      if ( controlDObj != null && compareDObj != null) {
              // Type test
              String controlBOType = controlDObj.getType().getName();
              String compareBOType = compareDObj.getType().getName();
              
              if( !controlBOType.equals(compareBOType) ) {
                  // Business object types differ. Therefore the container does not match
                  isEqual = false;
                  return isEqual;
              }
	
	          if ( recurseIntoElements ) {
		   
			      isEqual = BusinessObjectEquality.equals(controlDObj, compareDObj, true, true);
			      if (!isEqual) { 
			          return isEqual;
			      }       
			   }
      
          }
      }
      
      
      return isEqual;  
   }
   
   /**
    * Binds the container to a parent data object and one of its many-valued properties, after
    * which reads and writes go through that property. The refresh runs before the fields change,
    * so the view still reflects the previous state, e.g. the local list when unbound. If the
    * property's list lacks any of those objects, each missing one is written to the parent and the
    * property's entries are appended to the view; a failed read leaves dObjList null and skips the
    * merge.
    */
   public void setCxocDObj(DataObject dObj, String propName) {
      initializeFullList();
      
      cxocDObj = dObj;
      cxocPropName = propName;

      List dObjList = null;
      try {
  	        HashMap propSetHashMap = XPathProcessor.getProperty(dObj, propName);

  	        Integer returnCode = (Integer) propSetHashMap.get("returnCode");
  	        if (!SUCCESS.equals(returnCode)) {
  	            throw (new CxObjectInvalidAttrException(
  	                CxContext.msgs.generateMsg(174, 6)));
  	        }

  	        dObjList = (List) propSetHashMap.get("dObjResult");
  	      }
  	      catch (InterchangeExceptions ie) {
  	          FFDCFilter.processException(ie, "PrineVel.CxObjectContainer.getBusinessObject", "174", this);
  	      }
      
      // The merge runs only when the property has a list and that list lacks at least one object
      // from the view.
      if ( dObjList != null && !dObjList.containsAll(cxObjContainerFullList) ) {
          int cxocSize = cxObjContainerFullList.size();
          int dObjListSize = -1;
      		dObjListSize = dObjList.size();
		
          boolean dObjContainsAllCxoc =  dObjList.containsAll(cxObjContainerFullList);
          if ( cxocSize <= dObjListSize && dObjContainsAllCxoc ) {
              ArrayList dObjArrayList = new ArrayList();
              dObjArrayList.addAll(dObjList);
              //update cxObjContainerFullList from dObjList
              addAllNotInBothToTrgt(dObjArrayList, (ArrayList)cxObjContainerFullList);
              return;
          } else {
			// Each view entry absent from the property's list is written to the parent through
			// setProperty; a failed write is reported and the loop moves on.
			Iterator iterator = cxObjContainerFullList.iterator();

			DataObject tmpDObj = null;
			while (iterator.hasNext()) {
			   tmpDObj = (DataObject)iterator.next();
			   if( !dObjList.contains(tmpDObj) ) {
					try {
					    HashMap propSetHashMap = XPathProcessor.setProperty(dObj, propName, tmpDObj);
					    Integer returnCode = (Integer) propSetHashMap.get("returnCode");
					    if (!SUCCESS.equals(returnCode)) {
					        throw (new CxObjectInvalidAttrException(
					            CxContext.msgs.generateMsg(174, 6)));
					    }
					} 
					catch (InterchangeExceptions ie) {
					    FFDCFilter.processException(ie, "PrineVel.CxObjectContainer.setCxocDObj", "1619", this);
					}
			    }
			}
			// Having updated the dobject graph lets update our internal list
			ArrayList dObjArrayList = new ArrayList(dObjList.size());

			// The property's list is copied into an ArrayList so the (ArrayList, ArrayList)
			// overload appends its entries missing from the view.
			dObjArrayList.addAll(dObjList);
			
			addAllNotInBothToTrgt(dObjArrayList, (ArrayList)cxObjContainerFullList);
        }          
      }
      
   }
    
   
  
   /**
    * Makes each list hold the union of both, appending missing entries in the order of the other
    * list; e.g. src [a, b] and trgt [b, c] end as trgt [b, c, a] and src [a, b, c]. Membership
    * uses contains, so equality is that of the data objects.
    */
   private void equalizeLists(ArrayList src, List trgt) {
       // Add source elements missing from the target list
      Iterator srcIter = src.iterator();
      while (srcIter.hasNext()) {
          DataObject srcElement = (DataObject)srcIter.next();
          if (!trgt.contains(srcElement)) {
              trgt.add(srcElement);
          }
      }
      
       // Add target elements missing from the source list
      Iterator trgtIter = trgt.iterator();
      while( trgtIter.hasNext()) {
          DataObject trgtElement = (DataObject)trgtIter.next();
          if (!src.contains(trgtElement)) {
              src.add(trgtElement);
          }
      }
  }
   
   /**
    * Appends src entries not found in trgt, keeping src order, e.g. src [a, b, c] and trgt [b]
    * give [b, a, c]. Each trgt element cancels only one occurrence in the copy, so a repeat within
    * src can still be appended twice. Nothing happens when trgt already contains all of src.
    */
   private void addAllNotInBothToTrgt(ArrayList src, ArrayList trgt) {       
       if( !trgt.containsAll(src) ) {
          ArrayList tmpList = new ArrayList(src.size());
          tmpList.addAll(src);
          
          Iterator iter = trgt.iterator();
          DataObject element = null;
          while( iter.hasNext() ) {
              element = (DataObject)iter.next();
              if( tmpList.contains(element) ) {
                  tmpList.remove(element);
              }
          }
          trgt.addAll(tmpList);
       }
   }

   /**
    * Appends each src entry not yet in trgt; because trgt grows during the loop, repeats within
    * src are added once, e.g. src [a, a, b] into an empty list gives [a, b]. The overload is
    * chosen by the source's declared type.
    */
   private void addAllNotInBothToTrgt(List src, ArrayList trgt) {
      // Add new elements on target list
      Iterator srcIter = src.iterator();
      while (srcIter.hasNext()) {
          DataObject srcElement = (DataObject)srcIter.next();
          if (!trgt.contains(srcElement)) {
              trgt.add(srcElement);
          }
      }
  }

   /**
    * Refreshes the container: when bound, the local list and the property are synced first, then
    * the view is rebuilt from scratch. Bound, the view is filled from the property's list; a
    * failed read leaves it empty. Unbound, equalizeLists with the just-emptied view as source
    * copies the local list's distinct entries into it in order and adds nothing back to the local
    * list.
    */
   private void initializeFullList() {
      initializeDobjList();
      this.cxObjContainerFullList.clear();

      if (cxocDObj != null) {
          try {
              HashMap propSetHashMap = XPathProcessor.getProperty(cxocDObj, cxocPropName);
              Integer returnCode = (Integer) propSetHashMap.get("returnCode");
              if (!SUCCESS.equals(returnCode)) {
                  throw (new CxObjectInvalidAttrException(
                          CxContext.msgs.generateMsg(174, 6)));
              }
              List tmpList = (List) propSetHashMap.get("dObjResult");
              
              if (tmpList != null) {
                  boolean tmpListInIsEmpty = tmpList.isEmpty();
                  // The view was just cleared, so containsAll holds only for an empty property
                  // list and the test amounts to checking there is something to copy.
                  boolean fullListContainsAllTmpList = cxObjContainerFullList.containsAll(tmpList);
                  if (!tmpListInIsEmpty && !fullListContainsAllTmpList) {
                      addAllNotInBothToTrgt(tmpList, (ArrayList)cxObjContainerFullList);
                  }
              }
          } catch (InterchangeExceptions ie) {
              FFDCFilter.processException(ie, "PrineVel.CxObjectContainer.getBusinessObject", "174", this);
          }
      } else { 
          equalizeLists((ArrayList) cxObjContainerFullList, cxObjContainerDObjOnly);
      }
   }

    /**
     * Runs only when bound. If the property has no list, a non-empty local list is written as its
     * value. Otherwise equalizeLists makes the local list and the list returned by getList hold
     * the union, changing that returned list in place, and it is written back to the property only
     * when its contents changed. equalizeLists needs the local list to be an ArrayList. Any
     * Exception raised in this block is caught and reported to FFDC, so the calling refresh
     * carries on.
     */
    private void initializeDobjList() {
        if (cxocDObj != null) {
            List tmpList = null;
            try {
                Property dObjProp = cxocDObj.getInstanceProperty(cxocPropName);

                if (dObjProp != null) {
                    tmpList = cxocDObj.getList(dObjProp);
                    if (tmpList == null) {
                        if (!this.cxObjContainerDObjOnly.isEmpty()) {
                            HashMap propSetHashMap = XPathProcessor.setProperty(cxocDObj, cxocPropName,
                                    this.cxObjContainerDObjOnly);

                            Integer returnCode = (Integer) propSetHashMap.get("returnCode");
                            if (!SUCCESS.equals(returnCode)) {
                                throw (new CxObjectInvalidAttrException(
                                        CxContext.msgs.generateMsg(174, 6)));
                            }
                        }
                        // Do Nothing if it is null as well. since both are in
                        // sync
                    } else {
                        // Snapshots before and after the merge let the property be written only
                        // when the merge actually added entries.
                        ArrayList tmpListBefore = new ArrayList();
                        ArrayList tmpListAfter = new ArrayList();
                        tmpListBefore.addAll(tmpList);
                        this.equalizeLists((ArrayList) this.cxObjContainerDObjOnly, tmpList);
                        tmpListAfter.addAll(tmpList);
                        boolean listUnChanged = tmpListBefore.equals(tmpListAfter);
                        if (!listUnChanged) {
                            HashMap propSetHashMap = XPathProcessor.setProperty(cxocDObj, cxocPropName, tmpList);

                            Integer returnCode = (Integer) propSetHashMap.get("returnCode");
                            if (!SUCCESS.equals(returnCode)) {
                                throw (new CxObjectInvalidAttrException(
                                        CxContext.msgs.generateMsg(174, 6)));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                FFDCFilter.processException(e, "PrineVel.CxObjectContainer.initializeDobjList", "1678", this);
            }
        }
    }
	   
}
