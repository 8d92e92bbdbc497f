package com.ibm.wbiserver.migration.ics.staticmetaobject;

import com.ibm.websphere.bo.BOType;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.Property;
import commonj.sdo.Type;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.sdo.EProperty;

/**
 * Collection of StaticMetaObjects, each with their own SMOName, contains 1 or more Attributes
 * The Static collection interacts with the business object API given a format and source and 
 * destination information is requested
 * 
 *
 */
public class StaticMetaObjectCollection {

    private static final String CLASSNAME = StaticMetaObjectCollection.class.getName();
    private static final Logger logger = Logger.getLogger(CLASSNAME);
    
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2004, 2006.";
	private static final String PROP_NAME_DEFAULT = "Default";
    private static BOType boService = (BOType)ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOType");
    private static Map<String, StaticMetaObject> smoTable = new HashMap<String, StaticMetaObject>();

	/**
	 * Returns the cached StaticMetaObject for the given name and namespace, or builds
	 * it from the business object type's annotations and caches it
	 * @param smoName smoName of the StaticMetaObject
	 * @param namespace namespace of the object
	 * @return the StaticMetaObject
	 */
	public static StaticMetaObject getStaticMetaObject(String smoName, String namespace){
        final String METHOD_NAME = "getStaticMetaObject";
        
        // The cache is keyed by name only. A request with the same name but a different namespace
        // rebuilds the object and overwrites the cached entry. Access is unsynchronized.
        if ( smoTable.containsKey(smoName) 
            && smoTable.get(smoName).getNamespace().equals(namespace) ) {
            return smoTable.get(smoName);
        }
        
        if (logger.isLoggable(Level.FINEST)) {
            Object[] args = {smoName, namespace};
            logger.entering(CLASSNAME, METHOD_NAME, args);
        }
		//Look at the type
        commonj.sdo.Type type = boService.getType(namespace, smoName);
        // The "Default" property is processed first so its values can seed every other attribute.
        List properties = type.getProperties();
        
        String annotationNamespace = namespace.replaceFirst("/"+smoName,"");
        
        Map<String, Attribute> attributes = new HashMap<String, Attribute>();
        
        Attribute defaultAttr = null;
        Property prop;

        for ( int i=0; i<properties.size(); i++ ) {
            prop = (Property) properties.get(i);
            if ( prop.getName().equals(PROP_NAME_DEFAULT) ) {
                defaultAttr = generateAttribute(prop, annotationNamespace, null);
            }
        }
        
        for ( int i=0; i<properties.size(); i++ ) {
            prop = (Property) properties.get(i);
            if ( ! prop.getName().equals(PROP_NAME_DEFAULT) ) {
                Attribute attr = generateAttribute(prop, annotationNamespace, defaultAttr);
                // Properties without the annotation are skipped and never stored.
                if ( attr != null ) {
                    attributes.put(attr.getName(),attr);
                }
            }
        }
        
        StaticMetaObject smo = new StaticMetaObject();
        smo.setNamespace(namespace);
        smo.setSmoName(smoName);
        // Storing the object under smoName replaces any entry cached for another namespace.
        smo.setAttributes((HashMap) attributes);
        smo.setDefaultAttribute(defaultAttr);
        smoTable.put(smoName, smo);
        
        if (logger.isLoggable(Level.FINEST)) {
            logger.exiting(CLASSNAME, METHOD_NAME);
        }
        
		return smo;
	}
    
    /**
     * Builds an Attribute from the property's appSpecificInfo annotation, starting from
     * the default attribute's properties. Returns null if the property has no annotation.
     */
    private static Attribute generateAttribute( Property prop, String annotationNamespace, Attribute defaultAttr ) {
        EStructuralFeature feature = ((EProperty) prop).getEStructuralFeature();
        EAnnotation ann = feature.getEAnnotation(annotationNamespace);
        Attribute attr = null;
        if ( ann != null ) {
            attr = new Attribute(prop.getName());
            
            if ( defaultAttr != null ) {
                // Default values are copied first, so values from the property's own annotation
                // overwrite them.
                Iterator iter = defaultAttr.getProperties().keySet().iterator();
                while ( iter.hasNext() ) {
                    String name = (String) iter.next();
                    String value = defaultAttr.getProperty(name); 
                    attr.addProperty(name, value);
                }
            }
            
            String annValue = ann.getDetails().get("appinfo");
            String beginPattern = "<\\w*:appSpecificInfo>";
            String endPattern = "</\\w*:appSpecificInfo>";
            // Assumes the appinfo detail contains an appSpecificInfo element with any prefix. If
            // it does not, result[1] throws ArrayIndexOutOfBoundsException.
            String[] result = annValue.split(beginPattern);
            result = result[1].split(endPattern);
            String asiString = result[0];
            // Unescapes "&amp;" so values containing "&" come through literally.
            asiString = asiString.replaceAll("&amp;","&");
            StringTokenizer tokenizer = new StringTokenizer(asiString, ";");
            while ( tokenizer.hasMoreTokens() ) {
                //Get the Name and Value tokens
                String asiPropString = tokenizer.nextToken();
                // The limit of 2 keeps any "=" inside the value. For example, "InputFormat=a=b"
                // gives key "InputFormat" and value "a=b". A token with no "=" throws
                // ArrayIndexOutOfBoundsException.
                String[] asiPropPair = asiPropString.split("=",2);
                attr.addProperty(asiPropPair[0], asiPropPair[1]);
            }
        }
        return attr;
    }
    
    /**
     * Removes all cached StaticMetaObjects
     */
    protected static void clearSMOTable() {
        smoTable.clear();
    }

    /**
     * This will get you the size of the SMO table.
     * @return int - the size of the table
     */
    protected static int getSMOTableSize() {
        return smoTable.size();
    }
}
