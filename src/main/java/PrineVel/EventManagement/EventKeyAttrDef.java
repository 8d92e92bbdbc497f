/*
 * Holds one business object key as a name and value pair in public fields, which start as empty
 * strings when the no-argument constructor is used.
 */
package PrineVel.EventManagement;

public class EventKeyAttrDef {

    public static final String COPYRIGHT = "Copyright Acme Software 2004, 2010.";

    public String keyName = "";
    public String keyValue = "";
    
    public EventKeyAttrDef() {};
    public EventKeyAttrDef(String _keyName, String _keyValue){
    	this.keyName = _keyName;
    	this.keyValue = _keyValue;
    };
    
}
