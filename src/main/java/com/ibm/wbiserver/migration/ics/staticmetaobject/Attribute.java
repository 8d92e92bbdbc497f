package com.ibm.wbiserver.migration.ics.staticmetaobject;

import java.util.HashMap;

public class Attribute {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	
    private String name;
    private String boType;
    private String verb;
    private HashMap<String, String> properties;

   /*
    * Constructor to set all fields to null
    */
    public Attribute(){
   	 // With properties null, addProperty and getProperty throw NullPointerException until
   	 // setProperties is called.
   	 name = null;
   	 boType = null;
   	 verb = null;
   	 properties = null;
    }
    
  /*
    * Constructor called when a name exists
    */
    public Attribute(String name){
        // setName derives boType and verb, so the name must be non-null here.
        setName(name);
   	 	properties = new HashMap();
    }
    
    /**
     * Constructor called when a name and properties set exist
     * 
     * @param name
     * @param properties
     */
    public Attribute(String name, HashMap<String, String> properties){
        setName(name);
   	 	// The map is stored as given, not copied, so later changes by the caller show up here.
   	 	this.properties = properties;
   }
    
    
    /**
     * Adds a property to the properties set
     * 
     * @param name
     * @param value
     */
    public void addProperty(String name, String value){
   	 this.properties.put(name, value);
    }
    
    /**
     * Returns a string version of the java object
     * @return str name and properties only
     */
    public String toString(){
   	// Throws NullPointerException if name or properties is null, as after the no-argument
   	// constructor.
   	return name.toString() + ": " + properties.toString();
    }
    
    /**
     * Gets the BOType from this Attribute
     * @return string boType
     */
    public String getBOType() {
		return boType;
	}
    
    /**
     * Sets the BO Type based off of the this.name
     *
     */
    private void setBOType(){
   	 // Splits at the last underscore. For example, "Customer_Create" gives boType "Customer", and
   	 // "My_Order_Update" gives "My_Order".
   	 int separatorIndex = this.name.lastIndexOf("_");
     // if there is no separator in name, set boType to name
     if (separatorIndex == -1)
       	separatorIndex = this.name.length(); 

   	 this.boType = name.substring(0, separatorIndex);
    }
    
    /**
     * Returns the verb of this attribute
     * @return string verb
     */
    public String getVerb() {
		return verb;
	}
    
    /**
     * sets the verb based on the name of the object
     *
     */
    private void setVerb(){
   	 // For "Customer_Create" the verb is "Create". A name with no underscore gives an empty verb,
   	 // and a trailing underscore also gives an empty verb.
   	 int separatorIndex = this.name.lastIndexOf("_");
        //if there is no separator
        if (separatorIndex == -1)
            //the verb is empty
            separatorIndex = this.name.length(); 
        else
            separatorIndex++;

        this.verb = this.name.substring(separatorIndex, name.length());
    }
    
    
    /**
     * Returns the name of this attribute
     * @return string name
     */
	public String getName() {
		return name;
	}
    
	/**
	 * Sets the name and also sets the boType and verb fields
	 * @param name
	 */
	public void setName(String name) {
		// Calling setBOType and setVerb after setting the name keeps boType and verb in step with
		// the name on every rename.
		this.name = name;
		this.setBOType();
		this.setVerb();
	}
    
	/**
	 * gets the property from the given name
	 * @param name
	 * @return the property value, or null if not set
	 */
	public String getProperty(String name){
		return this.properties.get(name);
	}
	
	/**
	 * Gets the properties set the belongs to this Java Object
	 * @return properties set
	 */
	public HashMap<String, String> getProperties(){
   	 return properties;
    }
	
    
	public void setProperties(HashMap<String, String> properties){
		this.properties = properties;
	}
	
	/*
	 * Returns the part of the given value after the first "/" that follows "//"
	 * @return String queue name
	 */
	public String getQueue(String propertyName) {
		String outputQueue = propertyName;
		
		//Find the index of the first "/" after "//"
		int first = propertyName.indexOf("//", 0); 
		int second = propertyName.indexOf('/', first + 2);
				
	   // If no "/" follows, second is -1 and the whole input is returned.
	   outputQueue = propertyName.substring(second + 1);
		
		return outputQueue;
		
	}
    
}
