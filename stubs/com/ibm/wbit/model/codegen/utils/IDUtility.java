// Stand-in for the tooling's model-element ids: the id an XML resource keeps for an element (xmi:id), else the one
// IDGenerator gave it; "-1" for an element with neither.
package com.ibm.wbit.model.codegen.utils;

import java.util.Iterator;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class IDUtility {

    public static String getID(EObject eObject) {
        if (eObject == null) return "-1";
        Resource resource = eObject.eResource();
        if (resource instanceof XMLResource) {
            String id = ((XMLResource) resource).getID(eObject);
            if (id != null) return id;
        }
        for (Iterator<Adapter> it = eObject.eAdapters().iterator(); it.hasNext();) {
            Object a = it.next();
            if (a instanceof IDGenerator.IDAdapter) return ((IDGenerator.IDAdapter) a).id;
        }
        return "-1";
    }
}
