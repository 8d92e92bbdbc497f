/*
 * Carries the details of one failed event as public fields: owner, connector, business object,
 * verb, time, message, key attributes, status, expiration and scenario. Integer constants give the
 * status codes and the resubmit choices that callers compare against eventStatus and pass when
 * resubmitting.
 */
package PrineVel.EventManagement;

public class FailedEventInfo {

    public static final String COPYRIGHT = "Copyright Acme Software 2004, 2010.";

    public String nameOwner = "";
    public String nameConnector = "";
    public String nameBusObj = "";
    public String nameVerb = "";
    public String strTime = "";
    public String strMessage = "";
    public int wipIndex = 0;
    /**
     * Stays null until a caller supplies keys, so readers must check for null before indexing it.
     */
    public EventKeyAttrDef[] strbusObjKeys = null;
    
    
    /**
     * A separate count that nothing here checks against the length of strbusObjKeys.
     */
    public int nKeys = 0;
    public int eventStatus = 0;
    public String expirationTime ="";
    public String scenarioName = "";
    public int scenarioState = 0;
    
    /**
     * The status codes are sparse, not consecutive, so compare against these names rather than
     * ranges. STATUS_ANY_UNRESOLVED shares the value 0 with the default eventStatus.
     */
    public static final int
    STATUS_ANY_UNRESOLVED = 0,
    STATUS_FAILED 			= 2,
    STATUS_DEFERRED_RECOVERY	= 4,
    STATUS_SERVICECALL_IN_TRANSIT = 6,
    STATUS_DELIVERY_POSSIBLE_DUPLICATE	= 9,
    STATUS_SERVICECALL_WAITING	= 11,
    STATUS_USER_GENERATED		= 16;
    
    public static final int
    RESUBMIT_ORIGINAL_BUSOBJ 	= 1,
    RESUBMIT_NEW_BUSOBJ			= 2;
    
    public FailedEventInfo() {
    	
    }
    
    /**
     * Each argument is assigned directly, so the key array is shared with the caller rather than
     * copied, and nKeys is not derived from it.
     */
    public FailedEventInfo(String _nameOwner, String _nameConnector, String _nameBusObj
    		, String _nameVerb, String _strTime, String _strMessage, int _wipIndex
    		, EventKeyAttrDef[] _strbusObjKeys, int _nKeys, int _eventStatus, String _expirationTime
    		, String _scenarioName, int _scenarioState)
    {
    	nameOwner = _nameOwner;
    	nameConnector = _nameConnector;
    	nameBusObj = _nameBusObj;
    	nameVerb = _nameVerb;
    	strTime = _strTime;
    	strMessage = _strMessage;
    	wipIndex = _wipIndex;
    	strbusObjKeys = _strbusObjKeys;
    	nKeys = _nKeys;
    	eventStatus = _eventStatus;
    	expirationTime = _expirationTime;
    	scenarioName = _scenarioName;
    	scenarioState = _scenarioState;

    }
}
