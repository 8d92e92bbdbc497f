package com.ibm.wbiservers.customization.repository.impl;

import java.util.Date;

/**
 * This class encapsulates information for a Business Integration artifact,
 * other than the bytes themselves
 */
public class ArtifactInfo 
{
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    /**
     * The target namespace of the artifact.
     */
    public String targetNameSpace = null;

    /**
     * The name of the artifact.
     */
    public String name = null;

    /**
     * The name of the object in the module that backs this artifact
     * as a resource.
     */
    public String fileName = null;

    /**
     * The name of the backing class of the artifact.
     */
    public String backingClassName = null;

    /**
     * The type of the artifact.
     */
    public String type = null;

    /**
     * The timestamp for the last time this artifact was updated.
     */
    public Date lastUpdateTimestamp = null;

    /**
     * The namespace of the component to which this artifact is scoped,
     * or null if it is not scoped to a component.
     */
    public String componentTns = null;

    /**
     * The name of the component to which this artifact is scoped,
     * or null if it is not scoped to a component.
     */
    public String componentName = null;
    
    /**
     * The name of the SCA module to which this artifact is scoped,
     * or null if it is not scoped to an SCA module.
     */
    public String scaModuleName = null;

    /** 
     * The name of the SCA component to which this artifact is scoped,
     * or null if it is not scoped to an SCA component.
     */
    public String scaComponentName = null;
    
    /**
     * The name of the EAR file or WAR file that contains the BOM archive
     * as stored in the database. 
     */
    public String applicationName = null;

    /**
     * The character encoding for this artifact.
     */
    public String charEncoding = null;

    /**
     * @return A viewable representation of this object.
     */
    public String toString()
    {
        // Built in several statements only for readability; the order matches
        // ArtifactBytes.toString except that lastUpdateTimestamp, a Date, prints in Date form, so
        // null prints as "null".
        String representation = getClass().getName() + ": " +
            "type = " + type+
            ", targetNameSpace = " + targetNameSpace;
        representation += 
            ", name = " + name + ", lastUpdateTimestamp = " + lastUpdateTimestamp + 
            ", fileName = " + fileName;
        representation += ", backingClassName = " + backingClassName + 
            ", charEncoding = " + charEncoding;
        representation += ", applicationName = " + applicationName + 
        	", componentTns = " + componentTns + 
        	", componentName = " + componentName;
        representation += ", scaModuleName = " + scaModuleName + 
        ", scaComponentName = " + scaComponentName;
        return representation;
    }

}// ArtifactInfo
