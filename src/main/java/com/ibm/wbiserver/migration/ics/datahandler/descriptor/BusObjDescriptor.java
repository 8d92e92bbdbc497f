/*
 * Common state for BO and TLO descriptors: the wrapped business object, its ASI text and type
 * captured at construction, and a verb, collaboration name and asynch flag that DescriptorFactory
 * sets afterwards. Attribute lookups go through the business object and turn every failure into
 * null.
 */
package com.ibm.wbiserver.migration.ics.datahandler.descriptor;

import PrineVel.BusinessObject;
import PrineVel.CxObjectAttr;

import java.io.StringWriter;

public abstract class BusObjDescriptor implements Descriptor {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	private BusinessObject businessObject = null;

	private String asiHeader;

	private String boType;

	private String verb;

	private boolean isAsynch;

	private String collab;

	

	/**
	 * Reads the app text and type once, so bo must not be null; the getters later return these
	 * stored values.
	 */
	protected BusObjDescriptor(BusinessObject bo) {
		this.businessObject = bo;
		this.asiHeader = bo.getAppText();
		this.boType = bo.getType();
	}
	
	public String getAsiHeader() {
		return asiHeader;
	}
	
	public BusinessObject getBusinessObject(){
		return businessObject;
	}
	
	public String getBoType() {
    	return boType;
    }

	/**
	 * Returns null when there is no business object, no attribute of that name, or any exception
	 * from the lookup.
	 */
	public String getAttributeType(String attrName) {
		if (businessObject == null)
			return null;

		try {
			CxObjectAttr attr = businessObject.getAttrType(attrName);
			if (attr == null)
				return null;
			return attr.getTypeName();

		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Yields the attribute's declared default from its type definition, not a value held by an
	 * instance; the null rules match getAttributeType.
	 */
	public String getAttributeValue(String attrName) {
		if (businessObject == null)
			return null;

		try {
			CxObjectAttr attr = businessObject.getAttrType(attrName);
			if (attr == null)
				return null;
			return attr.getDefault();

		} catch (Exception e) {
			return null;
		}
	}

	public String getVerb() {
        return verb;
    }

	public void setVerb(String verb) {
        this.verb = verb;
    }

	public String getCollab() {
        return collab;
    }

	public void setCollab(String collab) {
        this.collab = collab;
    }

	public boolean isAsynch() {
        return isAsynch;
    }

	public void setAsynch(boolean isAsynch) {
        this.isAsynch = isAsynch;
    }


	public String toString() {
		StringWriter writer = new StringWriter();

		writer.append("boType=" + this.boType + ", ");
		writer.append("ASI=[" + this.asiHeader + "], ");
		writer.append("verb=" + this.verb + ", ");
		writer.append("isAsynch=" + this.isAsynch + ", ");
		writer.append("collab=" + this.collab);

		return writer.toString();
	}

}
