package com.ibm.wbiserver.migration.ics.bodo.utils;

import Collaboration.BusObj;
import Collaboration.CollaborationException;

import PrineVel.BusinessObject;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.HAPILogger;

import com.ibm.wbiserver.migration.ics.utils.BusinessObjectCopy;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

import java.util.logging.Level;

public class BODOLoader
{
   public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";

   public final static String CLASSNAME = BODOLoader.class.getName();
	
   /**
	* Utility method to copy business object content from a 
	* BusObj to a target DataObject.
	* 
	* @param busObjSource source business object
	* @param dObjTarget target DataObject of the same type as the source
	*/
   public void performBOtoDOCopy(BusObj busObjSource, DataObject dObjTarget, Property targetProperty) 
   		throws CollaborationException, IllegalArgumentException
   {
	   	final String METHODNAME = "performBOtoDOCopy";

	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	      HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, new Object[]{busObjSource, dObjTarget, targetProperty});
	    }
	    
	    // make sure source and target are not null
	    if (busObjSource != null && dObjTarget != null)
	    {
			String srcType = busObjSource.getType();
			String srcNS = BOUtil.getBONS(srcType);

			Type trgtType = dObjTarget.getType();
			String trgtURI = trgtType.getURI();
			String trgtTypeName = trgtType.getName();

			/* make sure types match */
			if (srcNS.equals(trgtURI) && srcType.equals(trgtTypeName)) {
				
				/* get underlying DataObject */
				commonj.sdo.DataObject dObjSrc = busObjSource.getBusinessObject();
			
				// Identity check: copying an object onto itself is skipped, and only the exit
				// trace runs.
				if (dObjSrc != dObjTarget)
				{
			        BusinessObject boSrc = busObjSource.getContent();				
			        
					/* copy BO to DataObject */
					try {
						BusinessObjectCopy.copy(boSrc.getBusinessObject(), dObjTarget);
					}
					catch(Exception e) {
			            FFDCFilter.processException(e, CLASSNAME + "."
			                    + METHODNAME, "87", this);
			            
						/* map to IllegalArgumentException */
			            IllegalArgumentException ex = new IllegalArgumentException();
			            throw ex;
					}
				}
			}
			
			/* type mismatch => map to IllegalArgumentException */
			else {
	            IllegalArgumentException ex = new IllegalArgumentException();
	            throw ex;
			}
	    }
		
		/* null source or target => map to IllegalArgumentException */
		else {
	        IllegalArgumentException ex = new IllegalArgumentException();
	        throw ex;
		}

	    if (HAPILogger.LOGGER.isLoggable(Level.FINER))
	      HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME, dObjTarget);

	    return;
   }
	
   /**
    * Same checks as performBOtoDOCopy, but copies through a BusinessObject wrapper of the target
    * and returns the DataObject that backs it, which may differ from the argument. A null or
    * mismatched input throws IllegalArgumentException; only BusObjSpecNameNotFoundException is
    * mapped to IllegalArgumentException, and other exceptions from the copy propagate unchanged.
    */
   public  DataObject cloneDOFromBO(BusObj busObjSource, DataObject dObjTarget) 
   		throws BusObjSpecNameNotFoundException, IllegalArgumentException
   {
	   	final String METHODNAME = "cloneDOFromBO";

	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	      HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, new Object[]{busObjSource, dObjTarget});
	    }
	    
	    // make sure source and target are not null
	    if (busObjSource != null && dObjTarget != null)
	    {
			String srcType = busObjSource.getType();
			String srcNS = BOUtil.getBONS(srcType);

			Type trgtType = dObjTarget.getType();
			String trgtURI = trgtType.getURI();
			String trgtTypeName = trgtType.getName();

			/* make sure types match */
			if (srcNS.equals(trgtURI) && srcType.equals(trgtTypeName)) {
				
				/* get underlying DataObject */
				commonj.sdo.DataObject dObjSrc = busObjSource.getBusinessObject();
			
				if (dObjSrc != dObjTarget)
				{
			        BusinessObject boSrc = busObjSource.getContent();				
			        
					/* copy BO to DataObject */
					try {
			            BusinessObject trgtBO = new BusinessObject(dObjTarget);
			            BusinessObjectCopy.copy(boSrc, trgtBO);
			            
					    /* return the DataObject backing the target BusinessObject */
			            dObjTarget = trgtBO.getBusinessObject();
					}
					catch(BusObjSpecNameNotFoundException e) {
			            FFDCFilter.processException(e, CLASSNAME + "."
			                    + METHODNAME, "87", this);
			            
						/* map to IllegalArgumentException */
			            IllegalArgumentException ex = new IllegalArgumentException();
			            throw ex;
					}
				}

			    if (HAPILogger.LOGGER.isLoggable(Level.FINER))
			      HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME, dObjTarget);

			    // When source and target are the same object the argument comes back unchanged.
			    return dObjTarget;
			}
			
			/* type mismatch => map to IllegalArgumentException */
			else {
	            IllegalArgumentException ex = new IllegalArgumentException();
	            throw ex;
			}
	    }
		
		/* null source or target => map to IllegalArgumentException */
		else {
	        IllegalArgumentException ex = new IllegalArgumentException();
	        throw ex;
		}
   }
}
