/*
 * Descriptor for a business object that is not classified as a TLO. It adds the name of its TLO
 * and a dynamic MO name, which DescriptorFactory fills after construction from the ws_tloname and
 * cw_mo_http ASI properties. It reports its type as bo.
 */
package com.ibm.wbiserver.migration.ics.datahandler.descriptor;

import PrineVel.BusinessObject;

import java.io.StringWriter;

public class BoDescriptor extends BusObjDescriptor {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	/**
	 * Null unless the cw_mo_http property was found in the object's ASI text.
	 */
	private String dynamicMoName = null;
	
	
	
	
	private String tloName = null;
	

	BoDescriptor(BusinessObject bo) {
		super(bo);
	}
	
	public String getDynamicMoName() {
		return dynamicMoName;
	}
	
	public void setDynamicMoName(String dynamicMoName) {
		this.dynamicMoName = dynamicMoName;
	}
	
	public String getTloName() {
		return tloName;
	}
	public void setTloName(String tloName) {
		this.tloName = tloName;
	}
	public String getDescriptorType() {
		return TYPE_BO;
	}
	
	public String toString() {
		StringWriter writer = new StringWriter();
		
		writer.append(BoDescriptor.class.getCanonicalName());
		writer.append(":(" + super.toString() + ", ");
		writer.append("dynamicMoName=" + dynamicMoName + ", ");
		writer.append("tloName=" + tloName + ", ");
		
		writer.append(")");
		return writer.toString();
	}

}
