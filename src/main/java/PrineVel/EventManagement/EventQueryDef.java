/*
 * Bundles the criteria of an event query as public fields: connector, collaboration, business
 * object name, verb and an integer owner type. The no-argument constructor leaves the strings
 * empty and the owner type at 0, while the other constructor copies each argument as given.
 */
package PrineVel.EventManagement;

public class EventQueryDef {

    public static final String COPYRIGHT = "Copyright Acme Software 2004, 2010.";

    public String nameConnector = "";
    public String nameCollaboration = "";
    public String nameBusObj = "";
    public String verb = "";
    public int ownerType = 0;
    
    public EventQueryDef (){};
    public EventQueryDef(String _nameConnector, String _nameCollaboration, String _nameBusObj, String _verb, int _ownerType ){
    	this.nameConnector = _nameConnector;
    	this.nameCollaboration = _nameCollaboration;
    	this.nameBusObj = _nameBusObj;
    	this.verb = _verb;
    	this.ownerType = _ownerType;
    };
    
}
