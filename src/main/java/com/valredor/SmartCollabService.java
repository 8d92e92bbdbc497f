package com.valredor;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.BusObjArray;
import Collaboration.CollaborationException;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class SmartCollabService {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
	public static final String CLASSNAME = SmartCollabService.class.getName();
	private BaseCollaboration baseCollab = null;

	public SmartCollabService(){};
	
	public SmartCollabService(BaseCollaboration baseCollaboration){
		baseCollab = baseCollaboration;
	}
	/**
		Purpose: 
		Split a hierarchy into a Vector of BusObj with objects at the 'sAttr' level

		Arguments:  
		inBO is the Business Object to be split/flipped
		sAttr is the AttributeName to use
		
		Returns:  Vector of split BusObjects at sAttr level
	*/
	public Vector split(BusObj inBO, String sAttr) throws CollaborationException{
		Vector vOutObj = new Vector();
		// Elements are added last to first, so the Vector holds them in reverse of the array
		// order.
		Object attr = inBO.get(sAttr);
		if (attr instanceof BusObjArray) {
				BusObjArray boAry = (BusObjArray)attr;
				for (int c = boAry.size() -1; c >= 0; c--) {
					vOutObj.addElement(boAry.elementAt(c));
			}
		}
		else if (attr instanceof BusObj) {
			vOutObj.addElement((BusObj)attr);
		}
		return vOutObj;
	}

	/**
		Purpose: 
		Split a hierarchy into a Vector of BusObj with objects at the 'sLevel' level
		- will iterate down the hierarchy performing split for all instances of BusObjArray/BusObj along the way

		Arguments:  
		inObj is the Business Object to be split/flipped
		sLevel is a '.' (full-stop) delimited path of attribute names
		
		Returns:  Vector of split BusObjects at sLevel level
	*/
	public Vector doRecursiveSplit(BusObj inObj, String sLevel) throws CollaborationException{
		return doRecursiveSplit(inObj, sLevel, false);
	}

	/**
		Purpose: 
		Split a hierarchy into a Vector of BusObj with objects at the 'sLevel' level
		- will iterate down the hierarchy performing split for all instances of BusObjArray/BusObj along the way

		Arguments:  
		inObj is the Business Object to be split/flipped
		sLevel is a '.' (full-stop) delimited path of attribute names
		bKeepParents indicates whether each split object is wrapped in a copy of its parent
			i.e. result may be {Product {ProdCd ...}}
		
		Returns:  Vector of split BusObjects at sLevel level
	*/
	public Vector doRecursiveSplit(BusObj inObj, String sLevel, boolean bKeepParents) throws CollaborationException{
		Vector vOutObj = new Vector();
		int pos = sLevel.indexOf('.');
		// A path with no '.' or a leading '.' (pos of -1 or 0) is passed whole to split.
		if (pos > 0) {
			String s1 = sLevel.substring(0, pos); 
			String s2 = sLevel.substring(pos+1, sLevel.length());
			if(!inObj.isNull(s1)){
				try{
					Object attr = inObj.get(s1);
					if (attr instanceof BusObjArray) {
						BusObjArray boa = (BusObjArray)attr;
						for (int iCount = boa.size() -1; iCount >= 0; iCount--){
							vOutObj.addAll(doRecursiveSplit(boa.elementAt(iCount),s2,bKeepParents));
						}
					} else if (attr instanceof BusObj){
						vOutObj = doRecursiveSplit((BusObj)attr, s2, bKeepParents);
					}
				}catch(CollaborationException e){}
			    // From here on sLevel is only the first path segment, so with bKeepParents each
			    // result is wrapped under that attribute of inObj rather than under the full path.
			    sLevel = s1;
			}
		}else{
			vOutObj = split(inObj,sLevel);
		}
		if (bKeepParents){ // Recreate false hierarchy
			for (int i=0;i<vOutObj.size();i++) {
				// Each result gets its own duplicate of the parent, so the wrappers share no child
				// array. The duplicated children are cleared before the single split object is
				// set.
				BusObj BOtemp = inObj.duplicate();
				BusObjArray boaTemp = BOtemp.getBusObjArray(sLevel);
				boaTemp.removeAllElements();
				BOtemp.set(sLevel,vOutObj.elementAt(i));
				vOutObj.setElementAt(BOtemp,i);
			}
		}	
		return vOutObj;
		
	}
	/**
		Purpose: 
		Merge a Vector of BusObj into a new, defaulted root object
		
		Arguments:  
		vBO is the Business Object Vector to be merged
		sLevel is the root type and the child attribute i.e. Root.Child
		
		Returns:  BusObj containing merged Vector of BusObj
	*/

	public BusObj merge(Vector vBO, String sLevel) throws CollaborationException{
	
		// sLevel must contain a '.', otherwise pos is -1 and substring(0, -1) throws
		// StringIndexOutOfBoundsException. For example, "Root.Child" gives type "Root" and
		// attribute "Child".
		int pos = sLevel.indexOf('.');
		String sType = sLevel.substring(0,pos);
		String sAttr = sLevel.substring(pos+1,sLevel.length());

		BusObj outBusObj = new BusObj(sType);
		// Defaults are set before the children are attached, so the new root has every other
		// attribute filled in.
		outBusObj.setDefaultAttrValues();
		outBusObj = merge(vBO, sAttr, outBusObj);
				
		return outBusObj;
	}


	/**
		Purpose: 
		Merge a Vector of BusObj into a BusObj
	
		Arguments:  
		vBO is the Business Object Vector to be merged
		sAttr is the Attribute/Level the Object is merged as in 'Child'
		mergeBO is the target BO to be merged to
		
		Returns:  mergeBO containing merged Vector of BusObj
	*/
	public BusObj merge(Vector vBO, String sAttr, BusObj mergeBO) throws CollaborationException{
		BusObjArray aryOutObjs = null;
		
		// An empty vBO returns mergeBO unchanged.
		Enumeration eNum = vBO.elements();
		while(eNum.hasMoreElements()){
			if(mergeBO.isNull(sAttr)){
				BusObjArray newArray = mergeBO.getBusObjArray(sAttr);
				newArray.addElement((BusObj)eNum.nextElement());
				// The array is fetched again after the first append and cached, so later elements
				// go straight into it.
				aryOutObjs = mergeBO.getBusObjArray(sAttr);
			}else{
				if(aryOutObjs==null){	
					BusObjArray newArray = mergeBO.getBusObjArray(sAttr);
					newArray.addElement((BusObj)eNum.nextElement());
					aryOutObjs = mergeBO.getBusObjArray(sAttr);
				}else{
					aryOutObjs.addElement((BusObj)eNum.nextElement());
				}
			}	
		}
		return mergeBO;
	}



	/**
		Purpose: 
		Perform a Group-By Merge on a Vector of BusObj by the KeyAttr Attributes.
		Each group of BusObj sharing the same key values is merged into its own root object as described by sLevel.
		ProductCd,SKD -> {{1,abc,1},{1,abc,2}},{{2,pqr,3}}

		Arguments:  
		vBO is the Business Object Vector to be grouped
		sLevel is the root type and the child attribute i.e. Root.Child
		sKeyAttr is a comma (,) delimited list of the Business Object Attributes to check on
		i.e "ProductCd,SKUCd" or just "ProductCd"
		
		Returns:  Vector of merged BusObj, one per key
	
	*/
	public Vector doMergeHash(Vector vBO, String sLevel, String sKeyAttr) throws CollaborationException{
		int pos = sLevel.indexOf('.');
		Hashtable h = new Hashtable();
		Enumeration eNum = vBO.elements();
		while(eNum.hasMoreElements()){
			BusObj boElement = (BusObj)eNum.nextElement();
			// Elements whose key strings are equal fall into the same group. Each group keeps its
			// elements in input order.
			String sKeys = getKeyValues(boElement, sKeyAttr);
			Vector vMerge = (Vector) h.get(sKeys);
			if(vMerge==null){
				vMerge = new Vector();
				h.put(sKeys,vMerge);
			}
			vMerge.addElement(boElement);
		}
		Vector vOutObjs = new Vector();
		// Hashtable enumeration order is not defined, so the order of the groups in the result
		// need not follow the order of vBO.
		Enumeration hEnum = h.elements();
		while(hEnum.hasMoreElements())
			vOutObjs.addElement(merge((Vector)hEnum.nextElement(), sLevel));
		
		return vOutObjs;
	}
		
	/**
		Purpose: 
		Aggregate Attributes of BusObjs based on the sKeyAttr and sAttr.		
		- The assumption is that the data has already been split out or is not bundled by identical sKeyAtt, i.e. 3 Events where KeyAttr was 1, 2, 3
		  then no aggregation would occur in this implementation.
		- Data aggregation is done on Attribute sAttr

		Arguments:  
		inObj is the Business Object to have data aggregated
		sLevel is the attribute holding the BusObjArray to aggregate
		sKeyAttr is a comma (,) delimited list of the Business Object Attributes to check on
		sAttr is comma delimited list of Attributes to aggregate
		Construct would look like 'BiilingEvent.BillingEventItem(key),AmtExTax,AmtIncTax,AmtBaseCurrency'
					
		Returns:  The aggregated and condensed BusObj
	*/
	public BusObj doAgg(BusObj inObj, String sLevel, String sKeyAttr, String sAttr) throws CollaborationException{ 
		if(!inObj.isNull(sLevel)){ 
			Hashtable hKeys = new Hashtable();
			BusObjArray aggArray = inObj.getBusObjArray(sLevel);
			// Walks from the end so that removeElementAt(i) only shifts entries already visited.
			// For each key, the highest-index element is kept as the running total, and
			// lower-index duplicates are added into it and removed. The total is the element
			// inside the array, so inObj is changed in place.
			for(int i=aggArray.size()-1; i>=0; i--){
				BusObj boElement = aggArray.elementAt(i);
				String sKeys = getKeyValues(boElement, sKeyAttr);
				BusObj boTotal = (BusObj)hKeys.get(sKeys);
				if(boTotal==null){
					hKeys.put(sKeys, boElement);
				}else{
					StringTokenizer tokenizer = new StringTokenizer(sAttr,",");
					while( tokenizer.hasMoreTokens() ) {
						String currentAttribute = tokenizer.nextToken();
						String sQuantity = "0";
					    
						// A non-numeric or unreadable attribute leaves the total's value for that
						// attribute unchanged, and the remaining attributes are still summed.
						try{
							// Both values are parsed as doubles and stored back as text, so "2.5"
							// and "1" become "3.5", and "1" and "2" become "3.0".
							sQuantity = String.valueOf(Double.valueOf(boElement.getString(currentAttribute)).doubleValue() + Double.valueOf(boTotal.getString(currentAttribute)).doubleValue());
							boTotal.set(currentAttribute, sQuantity);
						}catch(java.lang.NumberFormatException e){
							// Non-numeric value; the attribute is skipped
						}catch(CollaborationException e){
							// Attribute could not be read or set; it is skipped
						}
					}
					hKeys.put(sKeys, boTotal);
					aggArray.removeElementAt(i);
				}
			}
		}
		return inObj;
	}

	/**
		Purpose: 
		Aggregate attributes of BusObj's based on sKeys AND attr parameters. 
		-The assumption is that the data has already been split out or is not bundled by identical sKeyAtt, i.e. 3 Events where KeyAttr was 1, 2, 3
		 then no aggregation would occur in this implementation.
		- will iterate down the hierarchy performing doAgg for all instances of BusObjArray/BusObj along the way
		- data aggregation is done on all items specified in sAttr, with sKeys acting as the join

		Arguments:  
		inObj is the Business Object Summary to have data aggregated
		sLevel is a '.' (fullstop) delimited list of the Business Object Levels
		sKeys is a comma (,) delimited list of the Business Object Attributes to check on
		sAttr is comma delimited list of Atrributes to aggregate
		Construct would look like 'BiilingEvent.BillingEventItem(key),AmtExTax,AmtIncTax,AmtBaseCurrency'
		
		Returns:  The aggregated BusObj
	*/
	public BusObj doRecursiveAgg(BusObj inObj, String sLevel, String sKeys, String sAttr) throws CollaborationException{
		int pos = sLevel.indexOf('.');
		if (pos > 0) {
			String s1 = sLevel.substring(0, pos); 
			String s2 = sLevel.substring(pos+1, sLevel.length());
			if(!inObj.isNull(s1)){
				try{
					Object attr = inObj.get(s1);
					if (attr instanceof BusObjArray) {
						BusObjArray boa = (BusObjArray)attr; 
						for (int iCount = boa.size() -1; iCount >= 0; iCount--){
							// Return values are ignored because doAgg changes the child arrays in
							// place.
							doRecursiveAgg(boa.elementAt(iCount),s2, sKeys, sAttr);
						}
					} else if (attr instanceof BusObj){
						doRecursiveAgg((BusObj)attr, s2, sKeys, sAttr);
					}
				}catch(CollaborationException e){}
			}
		}else{
			inObj = doAgg(inObj, sLevel, sKeys, sAttr);
		}		
		return inObj;
	}

	/**
		Purpose:
		Takes a BO and KeyAttrubutes string and retrieves the Key
		i.e. sKeys (Attr1,Attr2) joins the length, ':' and value of inBo.getString(Attr1) and of inBo.getString(Attr2)

		Arguments:  
		inBo is the Business Object to read the key from
		sKeyAttr is a comma (,) delimited list of the Business Object Attributes to check on
				
		Returns:  Concatenated key values as a String
	*/
	public String getKeyValues(BusObj inBo, String sKeyAttr) throws CollaborationException{
		// Each value is preceded by its length and ':', so different tuples never give the same key;
		// for example, ProductCd=1 and SKUCd=abc give the key "1:13:abc".
		StringBuffer sb = new StringBuffer();
		StringTokenizer tokenizer = new StringTokenizer(sKeyAttr,",");
		while( tokenizer.hasMoreTokens() ) {
			String currentAttribute = tokenizer.nextToken();
			String value = inBo.getString(currentAttribute);
			sb.append(value.length()).append(':').append(value);
		}
		return sb.toString();
	}

}
