/*
 * Holds one row of the custom-properties table as seven string fields: a property identifier, the
 * property's type, name and value, and the artifact's type, TNS and name. The seven-argument
 * constructor takes an existing identifier, and the six-argument one generates a new one from a
 * Uuid. Every field can be changed later through its setter, and no value is checked, so any field
 * may hold null.
 */
package com.ibm.wbiservers.customization.repository.impl;

import com.ibm.ejs.util.Uuid;

/**
 * Helper class to hold the information that is stored from a database row in the
 * custprops table.
 */
public class PropertiesRow {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";

	/**
	 * The identifier is the only field the class can fill in by itself. The six-argument
	 * constructor fills it, and the other constructor and setPropertyID take it from the caller.
	 */
	private String propertyID = null;
	
	private String propertyType = null;
	private String propertyName = null;
	private String propertyValue = null;
	private String artifactType = null;
	private String artifactTNS = null;
	private String artifactName = null;

	/**
	 * Copies each argument as given, including nulls, and keeps the caller's identifier rather
	 * than generating one.
	 */
	public PropertiesRow(String propertyID, String propertyType, String propertyName, 
			String propertyValue, String artifactType, String artifactTNS, String artifactName) {
		this.propertyID = propertyID;
		this.propertyType = propertyType;
		this.propertyName = propertyName;
		this.propertyValue = propertyValue;
		this.artifactType = artifactType;
		this.artifactTNS = artifactTNS;
		this.artifactName = artifactName;
	}

	/**
	 * Creates a row with a newly generated property identifier.
	 */
	public PropertiesRow(String propertyType, String propertyName, 
			String propertyValue, String artifactType, String artifactTNS, String artifactName) {
		// A fresh Uuid is created on every call, so two rows built with this constructor from
		// identical arguments still differ in propertyID.
		this.propertyID = new Uuid().toString();
		this.propertyType = propertyType;
		this.propertyName = propertyName;
		this.propertyValue = propertyValue;
		this.artifactType = artifactType;
		this.artifactTNS = artifactTNS;
		this.artifactName = artifactName;
	}
	public String getArtifactName() {
		return artifactName;
	}
	public void setArtifactName(String artifactName) {
		this.artifactName = artifactName;
	}
	public String getArtifactTNS() {
		return artifactTNS;
	}
	public void setArtifactTNS(String artifactTNS) {
		this.artifactTNS = artifactTNS;
	}
	public String getArtifactType() {
		return artifactType;
	}
	public void setArtifactType(String artifactType) {
		this.artifactType = artifactType;
	}
	public String getPropertyName() {
		return propertyName;
	}
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	public String getPropertyID() {
		return propertyID;
	}
	public void setPropertyID(String propertyID) {
		this.propertyID = propertyID;
	}
	public String getPropertyType() {
		return propertyType;
	}
	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}
	public String getPropertyValue() {
		return propertyValue;
	}
	public void setPropertyValue(String propertyValue) {
		this.propertyValue = propertyValue;
	}
	  /**
		 * Returns string representation of the object information for logging.
		 */
	  @Override
	  public String toString() {
	        // Only the name, value and artifact fields are printed; propertyID and propertyType
	        // are left out. A null field prints as "null", for example "…PropertiesRow:
	        // propertyName = a, propertyValue = null, artifactType = …".
	        StringBuffer buf = new StringBuffer();
	        buf.append(getClass().getName() + ": ");
	        buf.append("propertyName = " + propertyName +", ");
	        buf.append("propertyValue = " + propertyValue +", ");
	        buf.append("artifactType = " + artifactType +", ");
	        buf.append("artifactTNS = " + artifactTNS +", ");
	        buf.append("artifactName = " + artifactName);
	        return buf.toString();
	   }

}
