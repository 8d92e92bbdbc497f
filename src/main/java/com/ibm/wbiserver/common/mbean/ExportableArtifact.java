package com.ibm.wbiserver.common.mbean;

import java.io.Serializable;

/**
 * The exported artifact capture the contents that are exported as part of 
 * the operation
 */
public class ExportableArtifact implements Serializable {
	
	public static final  String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006";
	
	/** The serialization version   */
	static final long serialVersionUID = -8718597403133928392L;

	
	// Name and relative path of the file within the artifact
	String relativeFileName;
	
	// contents in the file
	String contents;
	
	/**
	 * No validation is done, so the file name and the contents may both be null.
	 */
	public ExportableArtifact(String relativeFileName, String contents) {
	    this.relativeFileName = relativeFileName;
	    this.contents = contents;
	}
	/**
     * Return the export artifact content
     * 
     * @return Returns the content.
     */
    public String getContents() {
        return contents;
    }
    /**
     * Set the export artifact content
     * 
     * @param contents
     *            the content to set
     */
    public void setContents(String contents) {
        this.contents = contents;
    }
    /**
     * Return the relative file name for the export artifact
     * 
     * @return Returns the relativeFileName.
     */
    public String getRelativeFileName() {
        return relativeFileName;
    }
    /**
     * Set the relative file name for the export artifact
     * 
     * @param relativeFileName
     *            the relativeFileName to set
     */
    public void setRelativeFileName(String relativeFileName) {
        this.relativeFileName = relativeFileName;
    }
    
    /**
     * Returns the string reperesentation of the exportable artifact object
     * @return
     */
    public String toString() {
        // The entire contents are printed, so the string grows with the size of the artifact.
        return new String("\n ExportableArtifact \n" + "   relativeFileName = " + relativeFileName 
        		+ "\n   contents = \n" + contents );
    }

}
