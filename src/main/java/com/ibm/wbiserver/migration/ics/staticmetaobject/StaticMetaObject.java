package com.ibm.wbiserver.migration.ics.staticmetaobject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class contains the attributes of a static meta object, keyed by
 * attribute name, plus an optional default attribute.
 *
 */
public class StaticMetaObject {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	
    private static final String CLASS = StaticMetaObject.class.getName();
    private static final Logger logger = Logger.getLogger(CLASS);

	private HashMap<String, Attribute> attributes;
	private String smoName = null;
	private String namespace = null;
	private Attribute defaultAttribute;
	
	/**
	 * The constructor is protected, so instances are built by this package
	 * (StaticMetaObjectCollection) or subclasses.
	 */
	protected StaticMetaObject(){
	 attributes = new HashMap<String, Attribute>();
	}
	
	/**
	 * 
	 * @return String form of the attributes map
	 */
	public String toString(){
	 return attributes.toString();
	}
	
	/**
	 * Null arguments are not used for matching
	 * 
	 * @param inputFormat
	 * @param inputDestination
	 * @param outputFormat
	 * @param outputDestination
	 * @return property BOType value which is actual business object name
	 */
	public String getBOType(String inputFormat, String inputDestination, String outputFormat, String outputDestination){
		// getAttribute with four arguments returns null when nothing matches, so the default
		// attribute is used in that case.
		return this.getAttributeOrDefault(inputFormat, inputDestination, outputFormat, outputDestination).getBOType();
	}

	private Attribute getAttributeOrDefault(String inputFormat, String inputDestination, String outputFormat, String outputDestination){
		Attribute attr = this.getAttribute(inputFormat, inputDestination, outputFormat, outputDestination);
		return (attr != null) ? attr : this.defaultAttribute;
	}
		
	/**
	 * 
	 * @param inputFormat
	 * @return property Verb value
	 */
		public String getVerb(String inputFormat){
				
			// Only InputFormat is matched here; the other criteria are null and so ignored.
			return this.getAttributeOrDefault(inputFormat, null, null, null).getVerb();
		}

		/**
		 * Determines a Verb given both input and output information
		 * @param inputFormat
		 * @param inputDestination
		 * @param outputFormat
		 * @param outputDestination
		 * @return property Verb value
		 */
		public String getVerb(String inputFormat, String inputDestination, String outputFormat, String outputDestination){
				
			return this.getAttributeOrDefault(inputFormat, inputDestination, outputFormat, outputDestination).getVerb();
		}



	/**
	 * Returns the attribute representing a given name
	 * @param name - Attribute objects name
	 * @return Attribute
	 */
	public Attribute getAttribute(String name){
		// A missing name falls back to the default attribute, which may itself be null.
		Attribute result = attributes.get(name);
        if (result == null) {
            result = this.defaultAttribute;
        }
		
		return result;
	}

	/**
	 * In place to help determine a Attribute given a boName and Verb
	 * @param boType
	 * @param verb
	 * @return Attribute, or the default attribute if none matches
	 */
	public Attribute getAttribute(String boType, String verb){
        if (logger.isLoggable(Level.FINEST)) {
            Object[] params = {boType, verb};
            logger.entering(CLASS, "getAttribute", params);
        }
		Attribute returnAttr = this.defaultAttribute;
		Attribute attr = null;
		// This is a linear scan over all entries, matching the name rebuilt as boType + "_" +
		// verb; it returns the default attribute when none matches.
		Iterator iter = this.attributes.keySet().iterator();
		boolean found = false;

		while(iter.hasNext()){
			attr = attributes.get(iter.next());
			// boType + "_" + verb identifies the attribute
			if (attr.getName().equals(boType + "_" + verb)){
				found = true;
				break;
			} 
		} 
		
		if (found){
			returnAttr = attr;
		}
		return returnAttr;
	}

	/**
	 * Finds the first attribute whose properties match all non-null arguments
	 * 
	 * @param inputFormat
	 * @param inputDestination
	 * @param outputFormat
	 * @param outputDestination
	 * @return the matching Attribute, or null if none matches
	 */
	public Attribute getAttribute(String inputFormat, String inputDestination, String outputFormat, String outputDestination){
				
       if (logger.isLoggable(Level.FINEST)) {
            Object[] params = {inputFormat, inputDestination, outputFormat, outputDestination};
            logger.entering(CLASS, "getAttribute", params);
       }
        
        Attribute returnAttr = null;
        Iterator iter = this.attributes.keySet().iterator();
            
        while(iter.hasNext()){
            boolean match = true;
            Attribute attr = attributes.get(iter.next());
            String propValue;

            // Each criterion that is set must equal the property exactly. A missing property
            // counts as no match.
            if ( inputFormat != null ) {
                propValue = attr.getProperty("InputFormat");
                match = ( propValue != null ) && propValue.equals(inputFormat);
                if ( ! match ) {
                    continue;
                }
            }

            if ( inputDestination != null ) {
                // InputDestination is preferred; InputQueue is used only when InputDestination is
                // absent.
                propValue = attr.getProperty("InputDestination");
                if ( propValue == null) {
                    propValue = attr.getProperty("InputQueue");
                }
                match = ( propValue != null ) && propValue.equals(inputDestination);
                if ( ! match ) {
                    continue;
                }
            }

            if ( outputFormat != null ) {
                propValue = attr.getProperty("OutputFormat");
                match = ( propValue != null ) && propValue.equals(outputFormat);
                if ( ! match ) {
                    continue;
                }
            }

            if ( outputDestination != null ) {
                // OutputQueue is read only when OutputDestination is absent, mirroring the input
                // side.
                propValue = attr.getProperty("OutputDestination");
                if ( propValue == null) {
                    propValue = attr.getProperty("OutputQueue");
                }
                match = ( propValue != null ) && propValue.equals(outputDestination);
                if ( ! match ) {
                    continue;
                }
            }

            // The match flag is always true here, because every mismatch already continued the
            // loop.
            if ( match ) {
                returnAttr = attr;
                break;
            }
        
        }
        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(CLASS, "getAttribute", returnAttr);
        }
       return returnAttr;
	
	}

	
	/**
	 * Returns the entire set of attibuts
	 * @return HashMap attibute set
	 */
	public HashMap getAttributes(){
		// Returns the live map, so changes the caller makes alter this object.
		return attributes;
	}
	
	/**
	 * Replaces the attribute set
	 * @param attributes
	 */
	public void setAttributes(HashMap<String, Attribute> attributes) {
		this.attributes = attributes;
	}

	/**
	 * returns the name of this StaticMetaObject
	 * @return String smoName
	 */
	public String getSmoName(){
		return this.smoName;
	}

	/**
	 * sets the smoName
	 * @param name
	 */
	public void setSmoName(String name){
		this.smoName = name;
	}

	
	/**
	 * returns the namespace of the metaObject/BOType
	 * @return String namespace
	 */
	public String getNamespace(){
		return this.namespace;
	}
	
	/**
	 * sets the namespace of the StaticMetaObject
	 * @param string namespace
	 */
	public void setNamespace(String namespace){
		this.namespace = namespace;
	}
	/**
	 * set the default attibute, returned when a lookup by name finds nothing
	 * @param Attribute defaultAttribute 
	 */
	public void setDefaultAttribute(Attribute defaultAttribute){
		this.defaultAttribute = defaultAttribute;
	}

}
