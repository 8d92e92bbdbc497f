package com.ibm.wbiservers.customization.repository.impl;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

/**
 * The internal class that represents a row in the BYTESTORE table.  
 * This is an internal class used for dealing with the database.
 */
public class ByteStoreRow {

    public static final String COPYRIGHT = "(C) Copyright Sample Works 2004, 2006.";

    /** Name of this class for logging purposes */
    private static final String CLASS_NAME = ByteStoreRow.class.getName();
    
    /** Logger for this class */
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages" );
    
    // Create instance variables corresponding to the column names in the ByteStore table...
    private String artifactTns  = null;
    /**
     * These fields mirror BYTESTORE columns. Any field not set by a constructor or setter stays
     * null, or 0 for the timestamp.
     */
    private String artifactName = null;
    private String type         = null;
    private byte[] bytes        = null;
    /**
     * Remains 0 when the two-argument constructor is used and setTimestamp is never called.
     */
    private long timestamp = 0;
    private String fileName=null;
    private String backingClassName=null;
    private String charEncoding=null;
    private String applicationName=null;
    private String componentTns=null;
    private String componentName=null;
    private String scaModuleName=null;
    private String scaComponentName=null;
    

    /**
     * Constructs a ByteStoreRow object and initializes the ArtifactTns and 
     * ArtifactName values based on the passed in parameters.  
     *
     * @param artifactTns - The target name space of the artifact that these bytes represent.
     * @param artifactName - The local name of the artifact that these bytes represent.
     */
    public ByteStoreRow(String artifactTns, String artifactName) {
        // Only the artifact identity is set. The type, bytes, encoding and name fields stay null
        // until their setters are called.
        this.artifactTns    = artifactTns;
        this.artifactName   = artifactName;
    }
    
    /**
     * Constructs a ByteStoreRow object and initializes the ArtifactTns, 
     * ArtifactName, Bytes, type, and timestamp values based on the passed in parameters.
     * 
     * @param artifactTns - The target name space of the artifact that these bytes represent.
     * @param artifactName - The local name of the artifact that these bytes represent.
     * @param type - The type of artifact that these bytes represent.
     * @param bytes - The array of bytes that will be used to create an artifact object.
     * @param timestamp - The timestamp for these bytes stored in the repository.
     */
    public ByteStoreRow(String artifactTns, String artifactName, String type,
                        byte[] bytes, long timestamp) {
        this.artifactTns    = artifactTns;
        this.artifactName   = artifactName;
        this.type           = type;
        // The caller's array is stored as is, with no copy. Later changes to that array show up in
        // this row.
        this.bytes          = bytes;
        this.timestamp      = timestamp;
    }

   
    /**
     * Returns the application name these bytes represent.
     * 
     * @return Returns the applicationName.
     */
    public String getApplicationName() {
        return applicationName;
    }
    
    /**
     * Set the application name these bytes represent.
     * @param applicationName The applicationName to set.
     */
    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }
    
    /**
     * Returns the class name of the object the bytes represent.
     * 
     * @return Returns the backingClassName.
     */
    public String getBackingClassName() {
        return backingClassName;
    }
    
    /**
     * Sets the class name of the object the bytes represent.
     * @param backingClassName The backingClassName to set.
     */
    public void setBackingClassName(String backingClassName) {
        this.backingClassName = backingClassName;
    }
    
    /**
     * Returns the character encoding for the bytes.
     * 
     * @return Returns the charEncoding.
     */
    public String getCharEncoding() {
        return charEncoding;
    }
    
    /**
     * Set the character encoding for the bytes.
     * @param charEncoding The charEncoding to set.
     */
    public void setCharEncoding(String charEncoding) {
        this.charEncoding = charEncoding;
    }
    
    /**
     * Returns the component name these bytes represent.
     * 
     * @return Returns the componentName.
     */
    public String getComponentName() {
        return componentName;
    }
    
    /**
     * Set the component name these bytes represent.
     * @param componentName The componentName to set.
     */
    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }
    
    /**
     * Return the component namespace these bytes represent.
     * 
     * @return Returns the componentTns.
     */
    public String getComponentTns() {
        return componentTns;
    }
    
    /**
     * Sets the component namespace these bytes represent.
     * @param componentTns The componentTns to set.
     */
    public void setComponentTns(String componentTns) {
        this.componentTns = componentTns;
    }
    
    /**
     * Gets the file name for these bytes.
     * 
     * @return Returns the fileName.
     */
    public String getFileName() {
        return fileName;
    }
    
    /**
     * Sets the file name for these bytes.
     * @param fileName The fileName to set.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
    
    /**
     * Returns that array of bytes represented by this row.
     * @return Returns the bytes.
     */
    public byte[] getBytes() {
        // Returns the stored array itself, so changes made through it alter this row.
        return bytes;
    }
    
    /**
     * Returns the artifact namespace for this artifact.
     * @return Returns the artifactTns.
     */
    public String getArtifactTns() {
        return artifactTns;
    }
    
    /**
     * Returns the artifact's local name.
     * @return Returns the artifactName.
     */
    public String getArtifactName() {
        return artifactName;
    }

    
    /**
     * Returns the type of artifact these bytes represent.
     * @return Returns the type.
     */
    public String getType() {
        return type;
    }
    
    /**
     * Returns a timestamp for these bytes.
     * @return Returns the timestamp.
     */
    public long getTimestamp() {
        return timestamp;
    }
    
    /**
     * Sets the array of bytes represented by this row.
     * @param bytes The bytes to set.
     */
    public void setBytes(byte[] bytes) {
        // Stores the given reference as is, with no copy.
        this.bytes = bytes;
    }
    
    /**
     * Sets the type of object represented by this object.
     * @param type The type to set.
     */
    public void setType(String type) {
        this.type = type;
    }
    
    /**
     * Sets the timestamp for this object.
     * @param timestamp The timestamp to set.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    
    /**
     * Returns the SCA Component name for these bytes.
     * @return Returns the scaComponentName.
     */
    public String getScaComponentName() {
        return scaComponentName;
    }
    
    /**
     * Set the SCA Component name for these bytes.
     * @param scaComponentName The scaComponentName to set.
     */
    public void setScaComponentName(String scaComponentName) {
        this.scaComponentName = scaComponentName;
    }
    
    /**
     * Return the SCA Module name for these bytes.
     * @return Returns the scaModuleName.
     */
    public String getScaModuleName() {
        return scaModuleName;
    }
    
    /**
     * Set the SCA Module name for these bytes.
     * @param scaModuleName The scaModuleName to set.
     */
    public void setScaModuleName(String scaModuleName) {
        this.scaModuleName = scaModuleName;
    }
    
    /**
     * Convert an array of bytes to a String and output all the attributes of this object to 
     * a String object for display purposes.
     * 
     * @return The String generated from this object.
     */
    @Override
    public String toString() {
        
        String methodName="toString";
        
        String byteString = null;
        // Decode the bytes using the row's character encoding; any failure is
        // reported as a RepositoryRuntimeException.
        try {
            // Decodes the full byte array with charEncoding. When the array or the encoding is null,
            // decoding is skipped and byteString stays null. An unsupported encoding throws here.
            if (bytes != null && charEncoding != null) {
                byteString = new String(bytes, charEncoding);
            }
        } catch (Exception e) {
            FFDCFilter.processException(e, "com.ibm.wbiservers.customization.repository.impl.ByteStoreRow.toString","244",this);  
            logger.logp( WsLevel.SEVERE, CLASS_NAME, "toString", "RepositoryError", e );
            // Any decode failure is logged via FFDC and rethrown as a RepositoryRuntimeException,
            // so toString can throw. Code that logs or prints a row can fail this way.
            throw new RepositoryRuntimeException(e);
        }
        String result =  this.getClass().getName() + ": type = " + type + ", artifactTns = " + artifactTns;
        result += ", artifactName = " + artifactName + ", timestamp = " + timestamp; 
        result += ", fileName = " + fileName + ", backingClassName = " + backingClassName + ", charEncoding = " + charEncoding;
        result += ", applicationName = " + applicationName + ", componentTns = " + componentTns + ", componentName = " + componentName;
        // The decoded bytes are appended in full, so the returned string grows with the artifact's
        // size.
        result += ", scaModuleName = " + scaModuleName + ", scaComponentName = " + scaComponentName + ", bytes = " + byteString;
        
        return result;
    }
    
}
