package com.ibm.wbiservers.brules.mgmt.impl;

import java.io.Serializable;

/**
 * Immutable key made of artifact type, target namespace and name, usable in hash-based
 * collections; any field may be null.
 */
public class TypeTNSAndName                                 
    implements
        Serializable {
    
    public static final String COPYRIGHT = 
        "Copyright IBM Corporation 2007.";  
    
    /**
     * Automatically generated version id.
     */
    private static final long serialVersionUID = 3576883607995481945L;
    /** The artifact type refers to the component type within a module this artifact is a part of. */
    private String artifactType = null;
    /** The artifact target name space refers to the target name space configured in the metadata of the artifact. */
    private String artifactTNS = null;
    /** The artifact name refers to the name configured in the metadata of the artifact. */
    private String artifactName = null;
    
    public TypeTNSAndName(String artifactType, String artifactTNS, String artifactName) {
        this.artifactType = artifactType;
        this.artifactTNS = artifactTNS;
        this.artifactName = artifactName;
    } //  End public TypeTNSAndName(String artifactType, String artifactTNS, String artifactName).
    
    public String getArtifactName() {
        return artifactName;
    }
    
    public String getArtifactTNS() {
        return artifactTNS;
    }
    
    public String getArtifactType() {
        return artifactType;
    }

    @Override
    public int hashCode() {
        final int PRIME = 31;
        int result = 1;
        // Nulls add 0. Field order matters: for example, swapping TNS and name gives a different
        // hash in general.
        result = PRIME * result + ((artifactName == null) ? 0 : artifactName.hashCode());
        result = PRIME * result + ((artifactTNS == null) ? 0 : artifactTNS.hashCode());
        result = PRIME * result + ((artifactType == null) ? 0 : artifactType.hashCode());
        return result;
    } //  End public int hashCode(). 
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class check: a subclass instance never equals a TypeTNSAndName, which keeps equals
        // symmetric.
        if (getClass() != obj.getClass())
            return false;
        final TypeTNSAndName other = (TypeTNSAndName) obj;
        if (artifactName == null) {
            if (other.artifactName != null)
                return false;
        } else if (!artifactName.equals(other.artifactName))
            return false;
        if (artifactTNS == null) {
            if (other.artifactTNS != null)
                return false;
        } else if (!artifactTNS.equals(other.artifactTNS))
            return false;
        if (artifactType == null) {
            if (other.artifactType != null)
                return false;
        } else if (!artifactType.equals(other.artifactType))
            return false;
        return true;                                    
    } //  End public boolean equals(Object obj). 

    @Override
    public String toString(){
        String returnVal;

        returnVal = "[" + TypeTNSAndName.class.getName() + ": artifactType = ";
        // Non-null fields are shown in quotes, while null prints as a bare null, so a null field
        // can be told apart from the string "null".
        if (artifactType != null){
            returnVal = returnVal + "\"" + artifactType + "\"";
        } else {
            returnVal = returnVal + artifactType;
        }
        
        returnVal = returnVal + ", artifactTNS = ";
        if (artifactTNS != null){
            returnVal = returnVal + "\"" + artifactTNS + "\"";
        } else {
            returnVal = returnVal + artifactTNS;
        }
        
        returnVal = returnVal + ", artifactName = ";
        if (artifactName != null){
            returnVal = returnVal + "\"" + artifactName + "\"";
        } else {
            returnVal = returnVal + artifactName;
        }
        
        returnVal = returnVal + "]";

        return returnVal;
    }
} //  End public class TypeTNSAndName.
