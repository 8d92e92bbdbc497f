package com.ibm.wbiservers.customization.repository.impl;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

/**
 * Java bean to wrap a row in the ByteStoreOverflow lookaside table.
 * The purpose of this class is to store additional bytes for a BOM artifact.
 * <p>
 * This class has an accompanying table: ByteStoreOverflowTable.
 */
public class ByteStoreOverflowRow 
{
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2004, 2006.";
    
    /**
     * The logger for this class.
     */
    private static final String CLASS_NAME = ByteStoreOverflowRow.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages");
    
    /**
     * The type of artifact.
     */
    private String artifactType = null;

    /**
     * The targetNameSpace of artifact.
     */
    private String artifactTns = null;

    /**
     * The name of artifact.
     */
    private String artifactName = null;
    
    /**
     * The sequence number of this row. If a Vector has a size of 3 containing the values [A, B, C] then that will
     * mean that there is overflow for element A (in the ByteStore table) that spans the next two rows for sequence
     * numbers 1 and 2. Sequence number 0 will refer to element B in the Vector.
     */
    private int sequenceNumber = 0;

    /**
     * The bytes stored by this row.
     */
    private byte[] bytes = null;
    
    /**
     * Constructor to set all parameters
     */
    public ByteStoreOverflowRow(String artifactType, String artifactTns,
        String artifactName, int sequenceNumber, byte[] bytes)
    {
        super();
        this.artifactType = artifactType;
        this.artifactTns = artifactTns;
        this.artifactName = artifactName;
        this.sequenceNumber = sequenceNumber;
        this.bytes = bytes;
    }

    /**
     * @return the bytes.
     */
    public byte[] getBytes()
    {
        return bytes;
    }
    
    /**
     * @param bytes The bytes to set.
     */
    public void setBytes(byte[] bytes)
    {
        this.bytes = bytes;
    }
    /**
     * @return Returns the artifactTns.
     */
    public String getArtifactTns()
    {
        return artifactTns;
    }
    /**
     * @return Returns the name.
     */
    public String getArtifactName()
    {
        return artifactName;
    }

    /**
     * @return Returns the sequenceNumber.
     */
    public int getSequenceNumber()
    {
        return sequenceNumber;
    }

    /**
     * @param artifactTns The artifactTns to set.
     */
    public void setArtifactTns(String artifactTns)
    {
        this.artifactTns = artifactTns;
    }
    /**
     * @param artifactName The artifactName to set.
     */
    public void setArtifactName(String artifactName)
    {
        this.artifactName = artifactName;
    }
    /**
     * @param sequenceNumber The sequenceNumber to set.
     */
    public void setSequenceNumber(int sequenceNumber)
    {
        this.sequenceNumber = sequenceNumber;
    }
    
    /**
     * @return Returns the type.
     */
    public String getArtifactType()
    {
        return artifactType;
    }
    
    
    /**
     * @return A viewable representation of this object.
     */
    public String toString()
    {
        final String methodName = "toString";
        String byteString;
        
        try
        {
            // Overflow chunks may cut a multi-byte character in half, so this text is approximate;
            // a null bytes field throws, and that is rethrown as RepositoryRuntimeException.
            byteString = new String(bytes, "utf-8");
        }
        catch (Exception e)
        {
            FFDCFilter.processException(e, "com.ibm.wbiservers.customization.repository.impl.ByteStoreOverflowRow.toString", "113", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "RepositoryError", e);
            throw new RepositoryRuntimeException(e);
        }

        // Unlike ArtifactBytes.toString, this includes the byte contents.
        String representation = getClass().getName() + ": " +
            "artifactType = " + artifactType +
            ", artifactTns = " + artifactTns;
        representation += 
            ", artifactName = " + artifactName + ", sequenceNumber = " + sequenceNumber + 
            ", bytes = " + byteString;
        return representation;
    }

} // ByteStoreOverflowRow
