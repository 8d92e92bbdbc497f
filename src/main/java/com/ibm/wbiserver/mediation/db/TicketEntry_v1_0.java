/*
 * Holds one stored ticket record: the source and target tickets, the module's callback, two maps
 * of original business objects and raw message bytes. AsyncTickets writes a whole instance with
 * Java serialization into one column and reads it back on removal, so every field value has to be
 * serializable when it is stored. No serialVersionUID is declared, so the JVM computes one from
 * the class's shape, and changing its fields or methods can stop rows written earlier from
 * deserializing. The constructor and setters store references as given.
 */
package com.ibm.wbiserver.mediation.db;

import com.ibm.websphere.sca.ServiceCallback;
import com.ibm.websphere.sca.Ticket;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Class to represent structure of record in the table.
 */
public class TicketEntry_v1_0 implements Serializable {

    public static final String COPYRIGHT = "Copyright Example Corporation 2004, 2006."; //$NON-NLS-1$

    Ticket sourceTicket;

    Ticket targetTicket;

    ServiceCallback callback; // callback of mediation module

    HashMap preMapRequestOrigBOs;

    HashMap postMapRequestOrigBOs;
    
    /**
     * Raw message bytes, written to the FINEST log as a string when a ticket is added.
     */
    byte[] message;

    /**
     * No-argument constructor; both maps are then null.
     */
    public TicketEntry_v1_0() {
    }

    /**
     * Nulls are accepted for any argument; addTicketDB skips a null map.
     */
    public TicketEntry_v1_0(Ticket sourceTicket, Ticket targetTicket, ServiceCallback callback,
            HashMap preMapRequestOrigBOs, HashMap postMapRequestOrigBOs, byte[] message) {

        this.sourceTicket = sourceTicket;
        this.targetTicket = targetTicket;
        this.preMapRequestOrigBOs = preMapRequestOrigBOs;
        this.postMapRequestOrigBOs = postMapRequestOrigBOs;
        this.message = message;
        this.callback = callback;
    }

    public Ticket getSourceTicket() {
        return sourceTicket;
    }

    public void setSourceTicket(Ticket sourceTicket) {
        this.sourceTicket = sourceTicket;
    }

    public Ticket getTargetTicket() {
        return targetTicket;
    }

    public void setTargetTicket(Ticket targetTicket) {
        this.targetTicket = targetTicket;
    }

    /**
     * Summarizes only the tickets and map sizes; the callback and message bytes are left out.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("sourceTicket ").append(sourceTicket); //$NON-NLS-1$
        sb.append("\ntargetTicket ").append(targetTicket); //$NON-NLS-1$
        // A null business object map is reported as zero.
        sb.append("\nnumber of preBOs ").append(preMapRequestOrigBOs == null ? 0 : preMapRequestOrigBOs.size()); //$NON-NLS-1$
        sb.append("\nnumber of postBOs ").append(postMapRequestOrigBOs == null ? 0 : postMapRequestOrigBOs.size()); //$NON-NLS-1$

        return sb.toString();
    }

    public ServiceCallback getCallback() {
        return callback;
    }

    public void setCallback(ServiceCallback callback) {
        this.callback = callback;
    }

    public HashMap getPostMapRequestOrigBOs() {
        return postMapRequestOrigBOs;
    }

    public void setPostMapRequestOrigBOs(HashMap postMapRequestOrigBOs) {
        this.postMapRequestOrigBOs = postMapRequestOrigBOs;
    }

    public HashMap getPreMapRequestOrigBOs() {
        return preMapRequestOrigBOs;
    }

    public void setPreMapRequestOrigBOs(HashMap preMapRequestOrigBOs) {
        this.preMapRequestOrigBOs = preMapRequestOrigBOs;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    public byte[] getMessage() {
        return message;
    }
}
