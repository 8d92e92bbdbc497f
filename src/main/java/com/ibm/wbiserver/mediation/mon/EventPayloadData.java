package com.ibm.wbiserver.mediation.mon;

/**
 * Field names and values for the monitor event payload data
 * of the mediation runtime.
 */
public interface EventPayloadData { 
    /**
     * Field names and interaction identifiers used as keys and values in monitor event payloads; a
     * consumer matching on these strings breaks if a value is renamed, so treat the literals as
     * fixed.
     */
    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2006.";
    
    /** Source field name. */
    public static final String SOURCE = "Source";

    /** Target field name. */
    public static final String TARGET = "Target";

    /** Type field name. */
    public static final String TYPE = "Type";
    
    /** Transform name field name. */
    public static final String TRANSFORMNAME = "TransformName";

    /** Transform input field name. */
    public static final String INPUT = "Input";
    
    /** Transform output field name. */
    public static final String OUTPUT = "Output";
    
    /** Failure reason field name. */
    public static final String EXCEPTION = "FailureReason";
    
    /** Message Interaction pattern */
    public static final String INTERACTIONTYPE = "InteractionType";
    
    /** Request ticket id */
    public static final String TICKETID = "TicketID";
    
    /** SYNCHRONOUS_ONE_WAY interaction identifier */
    public static final String INTERACTIONTYPE_SYNC_ONE_WAY = "SyncOneWay";
    
    /** ASYNCHRONOUS_ONE_WAY interaction identifier */
    public static final String INTERACTIONTYPE_ASYNC_ONE_WAY = "AsyncOneWay";
    
    /** SYNCHRONOUS_REQUEST_RESPONSE interaction identifier */
    public static final String INTERACTIONTYPE_REQUEST_RESPONSE = "SyncRequestResponse";
    
    /** ASYNCHRONOUS_REQUEST interaction identifier */
    public static final String INTERACTIONTYPE_ASYNC_REQUEST = "AsyncRequest";
    
    /** ASYNCHRONOUS_RESPONSE interaction identifier */
    public static final String INTERACTIONTYPE_ASYNC_RESPONSE = "AsyncResponse";
    
    /** UNKNOWN pattern identifier */
    public static final String INTERACTIONTYPE_UNKNOWN = "Unknown";
    
}
