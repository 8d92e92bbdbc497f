// Stand-in for the host's business-object runtime: the data objects made from the loaded types,
// EMF SDO objects adding the SDO 2.1 members that ecore-sdo (SDO 1.0) lacks.
package com.ibm.ws.bo.impl;

import java.util.IdentityHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.sdo.impl.DynamicEDataObjectImpl;
import org.eclipse.emf.ecore.sdo.util.SDOUtil;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

import com.ibm.websphere.bo.BOEventSummary;
import com.ibm.ws.bo.bomodel.BusinessGraph;
import com.ibm.ws.bo.bomodel.BusinessObject;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Sequence;

public class BOEDataObject extends DynamicEDataObjectImpl {
    public BOEDataObject(EClass eClass) {
        super(eClass);
    }

    public Property getInstanceProperty(String name) {
        // This stub searches only the type's declared properties, so an open-content property set
        // on the object gives null; SDO 2.1 searches all of the instance's properties.
        return getType().getProperty(name);
    }

    public Property getProperty(String name) {
        return getType().getProperty(name);
    }

    public java.util.List getInstanceProperties() {
        // This stub lists only the type's properties; SDO 2.1 also lists the open-content
        // properties that are set on the object.
        return getType().getProperties();
    }

    public DataObject getRootObject() {
        return (DataObject) EcoreUtil.getRootContainer(this);
    }

    public Sequence getSequence() {
        EStructuralFeature mixed = ExtendedMetaData.INSTANCE.getMixedFeature(eClass());
        return mixed == null ? null : getSequence(SDOUtil.adaptProperty(mixed));
    }

    public ChangeSummary getChangeSummary() {
        DataObject bg = BODataObjectImpl.INSTANCE.getBusinessGraph(this);
        return bg == null ? null : (ChangeSummary) bg.get(BOTypeImpl.CHANGE_SUMMARY);
    }

    public void detach() {
        EcoreUtil.remove(this);
    }

    /** Business objects serialize on their own, as the XMI text of a copy. */
    public Object writeReplace() throws java.io.ObjectStreamException {
        return new Serialized(this);
    }

    static class Serialized implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private final byte[] xmi;

        Serialized(EObject object) throws java.io.ObjectStreamException {
            org.eclipse.emf.ecore.resource.Resource r = new org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl();
            r.getContents().add(EcoreUtil.copy(object));
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                r.save(out, null);
            } catch (java.io.IOException e) {
                throw new java.io.InvalidObjectException(e.toString());
            }
            xmi = out.toByteArray();
        }

        Object readResolve() throws java.io.ObjectStreamException {
            org.eclipse.emf.ecore.resource.Resource r = new org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl();
            try {
                r.load(new java.io.ByteArrayInputStream(xmi), null);
            } catch (java.io.IOException e) {
                throw new java.io.InvalidObjectException(e.toString());
            }
            EObject object = r.getContents().get(0);
            r.getContents().clear();
            return object;
        }
    }

    /** A business object: any data object of a loaded complex type that is not a graph. */
    public static class BOBusinessObject extends BOEDataObject implements BusinessObject {
        public BOBusinessObject(EClass eClass) {
            super(eClass);
        }
    }

    /** A business graph: made with its own change summary and event summary. */
    public static class BOBusinessGraph extends BOEDataObject implements BusinessGraph {
        public BOBusinessGraph(EClass eClass) {
            super(eClass);
            BOChangeSummaryObject cs = new BOChangeSummaryObject(this);
            eSet(eClass.getEStructuralFeature(BOTypeImpl.CHANGE_SUMMARY), cs);
            EStructuralFeature es = eClass.getEStructuralFeature(BOTypeImpl.EVENT_SUMMARY);
            eSet(es, EcoreUtil.create((EClass) es.getEType()));
        }
    }

    /** The event summary of a business graph: an event (verb) and an event id per object. */
    public static class BOEventSummaryObject extends BOEDataObject implements BOEventSummary {
        final Map<DataObject, String> events = new IdentityHashMap<DataObject, String>();
        final Map<DataObject, String> ids = new IdentityHashMap<DataObject, String>();

        public BOEventSummaryObject(EClass eClass) {
            super(eClass);
        }

        public String getEvent(DataObject dataObject) {
            return events.get(dataObject);
        }

        public void setEvent(DataObject dataObject, String event) {
            events.put(dataObject, event);
        }

        public void removeEvent(DataObject dataObject) {
            events.remove(dataObject);
        }

        public String getObjectEventID(DataObject dataObject) {
            return ids.get(dataObject);
        }

        public void setObjectEventID(DataObject dataObject, String id) {
            ids.put(dataObject, id);
        }

        void copyFrom(BOEventSummaryObject original, Map<EObject, EObject> copies) {
            for (Map.Entry<DataObject, String> e : original.events.entrySet()) {
                EObject key = copies.get(e.getKey());
                events.put(key == null ? e.getKey() : (DataObject) key, e.getValue());
            }
            for (Map.Entry<DataObject, String> e : original.ids.entrySet()) {
                EObject key = copies.get(e.getKey());
                ids.put(key == null ? e.getKey() : (DataObject) key, e.getValue());
            }
        }
    }
}
