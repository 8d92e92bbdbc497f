package com.ibm.adapters.datahandlers.soap;

import java.util.Hashtable;

/**
 * What the SOAP data handler knows of one business object attribute: its name, the element
 * name it is written under, its type name, whether that type is a CW type, and its ASI table.
 */
public class AttrInfo {

    private String boAttrName;
    private String elemName;
    private String typeName;
    private boolean cwType;
    private Hashtable asiHash;

    public AttrInfo(String boAttrName, String elemName, String typeName, boolean cwType, Hashtable asiHash) {
        setAttrInfo(boAttrName, elemName, typeName, cwType, asiHash);
    }

    /**
     * Replaces all five fields at once, so one instance can be reused for another attribute.
     */
    public void setAttrInfo(String boAttrName, String elemName, String typeName, boolean cwType, Hashtable asiHash) {
        this.boAttrName = boAttrName;
        this.elemName = elemName;
        this.typeName = typeName;
        this.cwType = cwType;
        // The table is kept by reference, not copied.
        this.asiHash = asiHash;
    }

    public String getBoAttrName() {
        return boAttrName;
    }

    public String getElemName() {
        return elemName;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean getCwType() {
        return cwType;
    }

    /**
     * Returns the very table given, so changes through it are seen by every holder.
     */
    public Hashtable getAsiHash() {
        return asiHash;
    }
}
