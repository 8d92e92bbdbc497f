/*
 * Decides whether business objects pass an include and exclude filter on one attribute, and orders
 * object types so that each comes after the types configured as its prerequisites. recurseFilter
 * walks a dotted attribute path one segment at a time. At the last attribute it reads the value
 * lowercased and trimmed and hands it to filterIncludes and filterExcludes, which compare it with
 * comma-separated lists. Children that fail are removed from their parent, or the failure is
 * raised at once. recursePreReqs reads PREQ_ configuration properties through the collaboration
 * and places each prerequisite before the type that lists it in the shared vObjects list.
 */
package com.valredor;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.BusObjArray;
import Collaboration.CollaborationException;

import PrineVel.HAPILogger;

import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;

/**
 * Holds the collaboration used for messages, exceptions and configuration lookups, plus the
 * vObjects list that recursePreReqs grows across calls; the filter methods keep no state of their
 * own.
 */
public class Filter {

	public static final String  COPYRIGHT       =
		"Copyright IBM Corporation 2004, 2010.";    
	
	/**
	 * Source class name passed to the HAPILogger entering, logp and exiting calls.
	 */
	private static final String CLASSNAME     = Filter.class.getName();

	/**
	 * Raises the ObjectException reports, logs message 2020 and supplies the PREQ_ configuration
	 * properties; it is set only by the constructor.
	 */
	private BaseCollaboration baseCollab;

	/**
	 * Compared with the whole include list after trimming and lowercasing, so "ALL" or " all "
	 * passes everything. A list such as "all,open" is tokenized instead, and "all" there is just
	 * another value.
	 */
	public static final String S_PASS_ALL                            = "all"         ;
	public static final String S_FILTER_NONE                         = "none"        ;
	/**
	 * Delimiter for the include, exclude and prerequisite lists; tokens are trimmed, so spaces
	 * after commas don't matter.
	 */
	public static final String S_COMMA                               = ","           ;  

	/**
	 * Ordered type names built by recursePreReqs. It accumulates across calls and this class never
	 * clears it, so a type already present keeps its position.
	 */
	public Vector vObjects = new Vector();
	
	/**
	 * Joined with the uppercased type name to form the configuration key, so type "order" is
	 * looked up as PREQ_ORDER.
	 */
	public String sPConst = "PREQ_";
	
	public Filter(BaseCollaboration _baseCollab) {
		baseCollab = _baseCollab;
	}

	/**
	 * Returns true when the include list is "all" or when any trimmed, lowercased entry equals
	 * sFilterAttributeValue exactly. The attribute value itself is not normalized here, so callers
	 * must pass it lowercased and trimmed, as recurseFilter does. An empty list has no tokens and
	 * gives false. Example: value "open" with list "Open, Pending" matches the first token.
	 */
	public final boolean filterIncludes( String sFilterAttributeValue, String sIncludeValues ) {
		// Each trace call is guarded by isLoggable, so the argument arrays and strings are built
		// only when FINER tracing is on.
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(CLASSNAME, "filterIncludes", new Object[] {sFilterAttributeValue, sIncludeValues});
		}
		boolean bPass = false; 
		String sToken = null; 
		
		StringTokenizer loctoken = new StringTokenizer( sIncludeValues, S_COMMA );
    	if (sIncludeValues.trim().toLowerCase().equals( S_PASS_ALL ) ) {
			bPass = true; 
			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "filterIncludes"
						 , "Filter.filterIncludes S_PASS_ALL bPass is true" );
			}
    	} else {
    		while (loctoken.hasMoreTokens() ) {
    			sToken = loctoken.nextToken();
    			sToken = sToken.trim().toLowerCase() ;
    			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
    				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "filterIncludes"
    						, "Filter.filterIncludes sToken is " + sToken );
    			}
    			// The loop keeps scanning after a match, but bPass only moves from false to true,
    			// so duplicate entries don't change the result.
    			if (sToken.equals( sFilterAttributeValue ) ) {
    				if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
    					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "filterIncludes"
    							, "Filter.filterIncludes sToken.equals(sFilterAttributeValue) bPass is true" );
    				}
    				bPass = true; 
    			}
    		}
    	}	
    	if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
    		HAPILogger.LOGGER.exiting(CLASSNAME, "filterIncludes", new Boolean(bPass));
    	}
    	return bPass;
	}
	/**
	 * Returns false when any trimmed, lowercased entry of the exclude list equals
	 * sFilterAttributeValue, and true otherwise, including for "none" and for an empty list.
	 * Example: value "closed" with list "Closed,Void" gives false.
	 */
	public final boolean filterExcludes( String sFilterAttributeValue, String sExcludeValues ) {
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(CLASSNAME, "filterExcludes", new Object[] {sFilterAttributeValue, sExcludeValues});
		}
		String sToken = null;
		boolean bPass = true; 
		StringTokenizer loctoken;
		loctoken = new StringTokenizer( sExcludeValues, S_COMMA );
		if (sExcludeValues.trim().toLowerCase().equals( S_FILTER_NONE)) {
			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "filterExcludes"
						 , "Filter.filterExcludes S_FILTER_NONE bPass is true" );
			}
			bPass = true; 
		} else {
			while (loctoken.hasMoreTokens() ) {
				sToken = loctoken.nextToken();
				sToken = sToken.trim().toLowerCase();
				if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "filterExcludes"
							, "Filter.filterExcludes sToken after toLowerCase is " + sToken );
				}
				if (sToken.equals( sFilterAttributeValue ) ) {
					bPass = false; 
					if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
						HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "filterExcludes"
								, "Filter.filterExcludes sToken.equals(sFilterAttributeValue) bPass is false" );
					}
				}
			}
		}
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.exiting(CLASSNAME, "filterExcludes", new Boolean(bPass));
		}
		return bPass;
	}
/*****************************************************************
 * Checks the value of the incoming attribute to see if it passes
 * the filters. For a dotted attribute path, failing child objects
 * are removed from the parent and false is returned.
 *
 * @param busObjIn The business object that contains the attribute
 * @param attribute The attribute name to check
 * @param bStopOnFail True=fail fast False=don't fail
 * @param includeAttrVal included types for filter
 * @param excludeAttrVal excluded types for filter
 *
 * @return boolean
 *
 * @exception CollaborationException
 */
public final boolean recurseFilter( BusObj busObjIn, String attribute, boolean bStopOnFail, String includeAttrVal, String excludeAttrVal)
	throws CollaborationException {
	// Holds the latest pass or fail verdict, from the leaf filters or, in the path branch, from
	// the child most recently checked.
	boolean die = false;
	// Only a dot after the first character makes a path; a leading dot (pos 0) or no dot treats
	// the whole string as one attribute name read at the leaf.
	int pos = attribute.indexOf('.');
	String s1, s2;
	try {
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(CLASSNAME, "recurseFilter", new Object[] {busObjIn, attribute, new Boolean(bStopOnFail), includeAttrVal, excludeAttrVal});
		}

       	// A null object is reported as an ObjectException through the collaboration before any
       	// attribute is read.
       	if ( busObjIn == null ) {
   			baseCollab.raiseException( "ObjectException", "Filter.recurseFilter(): Null Business Object reference" );
		}
		
		// Splits on the first dot only: "Items.Lines.Status" gives s1 "Items" and s2
		// "Lines.Status", which the recursive call splits again.
		if (pos > 0) {
			s1 = attribute.substring( 0, pos );
			s2 = attribute.substring( pos + 1, attribute.length() );
			// A null child attribute is skipped, so absent children are left alone rather than
			// counted as failing.
			if (!busObjIn.isNull( s1 )) {
				Object oTemp = busObjIn.get( s1 );
				if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
							 , "Filter.recurseFilter oTemp instanceof BusObjArray is: " + (oTemp instanceof BusObjArray) );
					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
							 , "Filter.recurseFilter oTemp instanceof BusOb is: " + (oTemp instanceof BusObj) );
				}
				if (oTemp instanceof BusObjArray) {
					if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
						HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
								 , "Filter.recurseFilter oTemp is: " + oTemp );
					}
					BusObjArray boa = busObjIn.getBusObjArray( s1 );
					// Walks the array from the end, so removeElementAt only shifts elements
					// already visited; counting upward would skip the element after each removal.
					for (int iCount = boa.size()-1; iCount>=0; iCount--) {
						if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
							HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
									 , "Filter.recurseFilter instanceof BusObjArray before recurseFilter: " );
						}
						// Example: path "Items.Status", include "open,pending", exclude "none",
						// statuses "Open", "closed", "PENDING" at indexes 0 to 2, bStopOnFail
						// false. Indexes 2 and 0 pass; index 1 fails, is logged with message 2020
						// and removed, leaving two elements.
						die = recurseFilter( boa.elementAt( iCount ), s2, bStopOnFail, includeAttrVal, excludeAttrVal );
						if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
							HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
									 , "Filter.recurseFilter instanceof BusObjArray after recurseFilter die is : " + die  );
						}
						if (die) {
							// Message 2020 parameters: the failing child's type and keys, then the
							// parent's type and keys.
							String[] parms = new String[4];
							parms[0] = boa.elementAt( iCount ).getType();
							parms[1] = boa.elementAt( iCount ).getKeys();
							parms[2] = busObjIn.getType();
							parms[3] = busObjIn.getKeys();
							if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
								HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
										 , "Filter.recurseFilter instanceof BusObjArray before parms[0]: " + parms[0] );
								HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
										 , "Filter.recurseFilter instanceof BusObjArray before parms[1]: " + parms[1] );
								HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
										 , "Filter.recurseFilter instanceof BusObjArray before parms[2]: " + parms[2] );
								HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
										 , "Filter.recurseFilter instanceof BusObjArray before parms[3]: " + parms[3] );
							}
							baseCollab.logInfo( 2020, parms ) ;
							boa.removeElementAt( iCount );
							if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
								HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
										 , "Filter.recurseFilter instanceof BusObjArray after boa.removeElementAt(iCount) iCount is : " + iCount  );
							}
						}
					}
				}
				if (oTemp instanceof BusObj) {
					if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
						HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
								 , "Filter.recurseFilter oTemp is: " + oTemp );
					}
					BusObj bo = busObjIn.getBusObj( s1 );
					if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
						HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
								 , "Filter.recurseFilter instanceof BusObj before recurseFilter: " );
					}
					die = recurseFilter( bo, s2, bStopOnFail, includeAttrVal, excludeAttrVal );
					if (die) {
						String[] parms = new String[4];
						parms[0] = bo.getType();
						parms[1] = bo.getKeys();
						parms[2] = busObjIn.getType();
						parms[3] = busObjIn.getKeys();
						if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
							HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
									 , "Filter.recurseFilter instanceof BusObj before parms[0]: " + parms[0] );
							HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
									 , "Filter.recurseFilter instanceof BusObj before parms[1]: " + parms[1] );
							HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
									 , "Filter.recurseFilter instanceof BusObj before parms[2]: " + parms[2] );
							HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
									 , "Filter.recurseFilter instanceof BusObj before parms[3]: " + parms[3] );
						}
						baseCollab.logInfo( 2020, parms ) ;
						// A single failing child is detached by setting the parent's attribute to
						// null, the counterpart of removing an array element.
						busObjIn.set( s1, null );
						if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
							HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
									 , "Filter.recurseFilter instanceof BusObj after busObjIn.set(s1, null) s1 is : " + s1  );
						}
					}
				}
			}
			// A path call returns false whatever its children did. Only the object directly above
			// the leaf attribute therefore removes or nulls failing children; ancestors higher up
			// never drop the branch that contains them.
			return false;
		} // end recursive (pos > 0)
		else {
			// Lowercased and trimmed here because filterIncludes and filterExcludes normalize only
			// the list tokens, not this value.
			String sFilterAttributeValue = busObjIn.getString( attribute ).toLowerCase().trim();
			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter"
						 , "Filter.recurseFilter sFilterAttributeValue is : " + sFilterAttributeValue );
			}


			// Fails when the value is missing from the include list or present in the exclude
			// list; with the short-circuit OR, filterExcludes runs only when the include check
			// passes.
			die = !filterIncludes( sFilterAttributeValue, includeAttrVal ) ||
	              !filterExcludes( sFilterAttributeValue, excludeAttrVal );
			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter", "Filter.recurseFilter die is : " + die  );
				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter", "Filter.recurseFilter bStopOnFail is : " + bStopOnFail  );
			}
			// With bStopOnFail, the failure is raised as ObjectException 3000 with the type, verb,
			// keys, attribute and value. Otherwise die is returned, so the caller removes or nulls
			// this object.
			if (die && bStopOnFail) {
				if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recurseFilter", "Filter.recurseFilter in (die" + 
							" && bStopOnFail) baseCollab.raiseException" );
				}
				baseCollab.raiseException( "ObjectException", 3000, busObjIn.getType(), busObjIn.getVerb(), busObjIn.keysToString()
						, attribute, sFilterAttributeValue );
			}
		}
	} finally {
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.exiting(CLASSNAME, "recurseFilter", new Boolean(die));
		}
	}
	return die;
}
  /**
   * Places sType into vObjects after the types listed in its PREQ_ configuration
   * property, and returns the resulting position.
   */
  public final int recursePreReqs( String sType, Vector _vObjects) throws CollaborationException {
	  if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		  HAPILogger.LOGGER.entering(CLASSNAME, "recursePreReqs", new Object[] {sType, _vObjects});
	  }
        int pos; 
        String temp = null ; 
        String sBOtype = null; 
        // 999 marks that no prerequisite was processed. While the list holds fewer than 999
        // entries, any prerequisite call returns a smaller number, which sends sType down the
        // insertion branch.
        int min = 999 ; 
        int retVal = min ; 
	    temp = sPConst+sType.toUpperCase(); 
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
					 , "Filter.recursePreReqs temp is: " + temp );
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
					 , "Filter.recursePreReqs before if() value of  \"if (baseCollab.existsConfigProperty(temp))"
					    +"\" is: " + baseCollab.existsConfigProperty(temp) );
		}
    	 
        try {
        	// The property key is logged at info level on every call, including for types that
        	// have no prerequisites.
        	baseCollab.logInfo( temp ) ;
        	if (baseCollab.existsConfigProperty(temp) ) {
        		String sPreq = baseCollab.getConfigProperty(temp);
        		StringTokenizer preqtoken = new StringTokenizer( sPreq, S_COMMA );
        		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
        			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        					 , "Filter.recursePreReqs String sPreq is: " + sPreq );
        		}
        		while (preqtoken.hasMoreTokens() ) {
        			int i = 0;
        			sBOtype = preqtoken.nextToken();
        			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
        				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        						 , "Filter.recursePreReqs before trim String sBOtype is: " + sBOtype );
        			}
        			sBOtype = sBOtype.trim();
        			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
        				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        						 , "Filter.recursePreReqs after trim String sBOtype is: " + sBOtype );
        			}
        			// Each prerequisite is resolved first, with its own prerequisites placed
        			// recursively, so it is in vObjects before sType is positioned; the call works
        			// on the vObjects field.
        			i = recursePreReqs( sBOtype, vObjects) ;
        			// min only records that a prerequisite was processed; the insertion index is
        			// recomputed below from the list itself.
        			if (i < min) {min = i;}
        		}
        	}

        	// A type already in the list keeps its place and its index is returned, so shared or
        	// repeated prerequisites are added once.
        	pos = vObjects.indexOf( sType );
        	if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
        		HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        				 , "Filter.recursePreReqs String sType is: " + sType );
        		HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        				 , "Filter.recursePreReqs String pos is: " + pos );
        	}
        	if ( pos == -1 ) {
        		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
        			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        					 , "Filter.recursePreReqs pos == -1 not in the array" );
        			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        					 , "Filter.recursePreReqs sType is: " + sType );
        			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        					 , "Filter.recursePreReqs vObjects.size() is: " + vObjects.size() );
        			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        					 , "Filter.recursePreReqs sBOtype is: " + sBOtype );
        			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        					 , "Filter.recursePreReqs min is: " + min );
        		}
        		// With no prerequisites the type is appended, and the new size is returned, which
        		// is its index plus one.
        		if (min == 999) {
        			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
        				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        						 , "Filter.recursePreReqs before vObjects.addElement((Object)sType)" );
        			}
        			vObjects.addElement( sType );
        			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
        				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        						 , "Filter.recursePreReqs before return vObjects.size()" + vObjects.size() );
        			}
        			return retVal = vObjects.size() ;
        		} else {
        			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
        				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        						 , "Filter.recursePreReqs before vObjects.insertElementAt((Object)(sBOtype),min)((Object)sType)" );
        			}
        			// sType is inserted just after the last of its prerequisites in the list, which
        			// shifts later entries to the right.
        			StringTokenizer placed = new StringTokenizer( baseCollab.getConfigProperty(temp), S_COMMA );
        			// Example: with PREQ_ORDER = "Customer, Product" and an empty list, the
        			// recursive calls append Customer and Product. The scan gives slots 1 and 2,
        			// so min becomes 2 and Order is inserted at index 2, giving [Customer,
        			// Product, Order]; the method returns 2.
        			min = 0;
        			while (placed.hasMoreTokens() ) {
        				int after = vObjects.indexOf( placed.nextToken().trim() ) + 1;
        				if (after > min) {min = after;}
        			}
        			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
        				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        						 , "Filter.recursePreReqs before vObjects.insertElementAt((Object)(sType)" );
        			}
        			vObjects.insertElementAt( sType, min );
        			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
        				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
        						 , "Filter.recursePreReqs before return min" + min );
        			}
        			return retVal = min;					
				}
			} else {
				if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "recursePreReqs"
							 , "Filter.recursePreReqs before return pos: " + pos );
				}
				return retVal = pos;
			}
		} finally {
			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.exiting(CLASSNAME, "recurseFilter", new Integer(retVal));
			}
		}
	}
}
