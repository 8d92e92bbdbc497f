package com.ibm.wbiservers.brules.br.core.util;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;

/**
 * This class represents a generic class on rules utility (EMF specific) methods.
 */
public class EMFUtil {
    /**
     * Appends an entry to the end of the feature map.
     * @param parentClass the parent to the feature map
     * @param featureMap the FeatureMap to append entry to
     * @param eObject the entry which is appended to featureMap
     * @return true, if the operation was successfully added
     */
    public static boolean addEntryToFeatureMap(EClass parentClass, FeatureMap featureMap, EObject eObject) {
        // Appending is an insert at the current size, so it goes to the end.
        return addEntryToFeatureMap(featureMap.size(), parentClass, featureMap, eObject);
    }

    /**
     * Inserts an entry in the FeatureMap at the specified position.
     * @param index the position where the entry is to be inserted
     * @param parentEClass the parent to the feature map
     * @param featureMap the FeatureMap to insert entry into
     * @param eObject the entry which is inserted into the featureMap
     * @return true, if the operation was successfully added
     */
    public static boolean addEntryToFeatureMap(int index, EClass parentEClass, FeatureMap featureMap, EObject eObject) {
        // The element is looked up by the class name of the object in the rules namespace; a class
        // with no matching element leaves the map unchanged and returns false.
        EStructuralFeature feature = ExtendedMetaData.INSTANCE.getElement(parentEClass, "http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0", eObject.eClass().getName());
        if (feature == null) {
            return false;
        }
        featureMap.add(index, feature, eObject);
        return true;
    }

    /**
     * Checks if the first EObject is an ancestor of the second EObject.
     * @param eObj1 the first EObject
     * @param eObj2 the second EObject
     * @return true, if the first EObject is an ancestor of the second EObject
     */
    public static boolean isAncestorOf(EObject eObj1, EObject eObj2) {
        EObject eObject = eObj1;
        EObject parent = eObj2;
        if (eObject == null || parent == null) {
            return false;
        }
        // The walk starts at eObj2 itself, so an object counts as its own ancestor.
        while (parent != null) {
            if (parent == eObject) {
                return true;
            }
            parent = parent.eContainer();
        }
        return false;
    }

    /**
     * Searches for an Object in the FeatureMap, and returns the index number of the position in the list where it appears.
     * @param parentEClass the parent to the feature map
     * @param featureMap the FeatureMap to get index from
     * @param eObject the EObject which should appears in featureMap
     * @return index number of the position in the featureMap where the passed EObject appears otherwise, -1
     */
    public static int featureMapIndexOf(EClass parentEClass, FeatureMap featureMap, EObject eObject) {
        EStructuralFeature feature = ExtendedMetaData.INSTANCE.getElement(parentEClass, "http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0", eObject.eClass().getName());
        if (feature == null) {
            return -1;
        }
        // The index is found by comparing to a new entry with the same feature and object, so an
        // object stored under a different feature is reported as -1.
        FeatureMap.Entry entry = FeatureMapUtil.createEntry(feature, eObject);
        return featureMap.indexOf(entry);
    }
}
