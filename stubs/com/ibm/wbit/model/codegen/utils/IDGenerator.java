// Stand-in for the tooling's id generator: gives every model element that has no id yet a new unique one, kept by
// its XML resource where it has one, else in an adapter on the element.
package com.ibm.wbit.model.codegen.utils;

import java.util.Iterator;

import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class IDGenerator {

    static class IDAdapter extends AdapterImpl {
        final String id;

        IDAdapter(String id) {
            this.id = id;
        }
    }

    public static void generate(Iterator contents) {
        while (contents.hasNext()) {
            Object next = contents.next();
            if (!(next instanceof EObject)) continue;
            EObject eObject = (EObject) next;
            if (!"-1".equals(IDUtility.getID(eObject))) continue;
            String id = EcoreUtil.generateUUID();
            Resource resource = eObject.eResource();
            if (resource instanceof XMLResource) {
                ((XMLResource) resource).setID(eObject, id);
            } else {
                eObject.eAdapters().add(new IDAdapter(id));
            }
        }
    }
}
