package com.ibm.wbit.br.core.util;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;

/**
 * Utility methods for Eclipse Modeling Framework 
 */
public class EMFUtil {

	/**
	 * This constant is never read by the class.
	 */
	private static final String copyright = "Licensed Material - Property of IBM "
		+ " 5724-I66, 5724-L01" + " (C) Copyright IBM Corporation 2005, 2011"
		+ " - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."
			.intern();

	/**
	 * Add a object to the end of a feature map.
	 * 
	 * @param owningClass
	 *            The class of the object that this feature map is contained by
	 * @param f
	 *            The feature map
	 * @param value
	 *            The value to add
	 * @return <code>true</code> if the value was added
	 */
	public static boolean addEntryToFeatureMap(EClass owningClass,FeatureMap f, EObject value) {
		// Passing the current size as the index adds the value at the end.
		return addEntryToFeatureMap(f.size(), owningClass,f, value);
	}
	
	/**
	 * Allows the addition of an EObject to a feature map 
	 * at a specific position.
	 * @param index The index in the feature map to add 
	 * the object. 
	 * @param owningClass
	 * @param f
	 * @param value
	 * @return <code>true</code> if the value was added
	 */
	public static boolean addEntryToFeatureMap(int index, EClass owningClass,FeatureMap f, EObject value) {
		// Find the feature in the model root for the object to add
		ExtendedMetaData extendedMetaData = ExtendedMetaData.INSTANCE;
		// The feature is looked up by the value's EClass name as an element in the fixed
		// business-rule namespace.
		EStructuralFeature field = null;

		// Lookup the class of the object in the extended metadata model and
		// retrieve
		// the appropriate feature
		field = extendedMetaData.getElement(owningClass, "http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0", value.eClass().getName());
		// When the owning class has no such element the map is left unchanged and false is
		// returned.
		if (field == null)
			return false;

		// Add the object to the feature map root
		f.add(index, field, value);

		// The add can throw if the index is outside 0 to size.
		return true;
	}
	
	/**
	 * Determines whether one EObject is an ancestor (either parent, parent's parent, etc.)
	 * of another, or the object itself.  This can be used to test that an EObject
	 * (that would be a parent) is in fact is an object's ancestor via containment. 
	 *
	 * @param parent If this is an ancestor of child in the containment hierarchy then return true.
	 * @param child 
	 * @return if true this is an ancestor of child
	 */
	public static boolean isAncestorOf(EObject parent, EObject child) {
		// A null argument gives false and never throws.
		if (child == null || parent == null)
			return false;
		
		// The child itself counts, so isAncestorOf(x, x) returns true.
		EObject currentObject = child;
		
		while (currentObject != null){
			if (currentObject == parent){
				return true;
			}
			// The walk follows containment only and stops at the top-level object, whose container
			// is null.
			currentObject = currentObject.eContainer();
		}
		return false;
	}
	
	/**
	 * Returns the index in the feature map of the first occurrence of the 
	 * specified value EObject, or -1 if this list does not contain the value EObject.
	 * 
	 * @param owningClass
	 * @param f
	 * @param value
	 * @return The index of the value, or -1
	 */
	public static int featureMapIndexOf(EClass owningClass,FeatureMap f, EObject value) {
		// Find the feature in the model root for the object to search
		ExtendedMetaData extendedMetaData = ExtendedMetaData.INSTANCE;
		// This uses the same element lookup as addEntryToFeatureMap, so an object added there can
		// be found here.
		EStructuralFeature field = null;

		// Lookup the class of the object in the extended metadata model and
		// retrieve
		// the appropriate feature
		field = extendedMetaData.getElement(owningClass, "http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0", value.eClass().getName());
		// No matching feature means the value cannot be in the map, so -1 is returned.
		if (field == null)
			return -1;
		
		// Entries are compared by feature and value, so a newly built entry finds an equal entry
		// that is already stored.
		FeatureMap.Entry fEntry = FeatureMapUtil.createEntry(field, value);
		// Look up the entry in the feature map
		return f.indexOf(fEntry);
	}

}
