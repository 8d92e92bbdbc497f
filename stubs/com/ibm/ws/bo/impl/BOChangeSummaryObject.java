// Stand-in for the host's business-object runtime: the change summary of a business graph.
// It records the changes made inside its graph (ecore-sdo records only data graphs) and keeps
// the objects marked created, deleted or updated by hand.
package com.ibm.ws.bo.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.ecore.sdo.impl.EChangeSummaryImpl;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Sequence;

public class BOChangeSummaryObject extends EChangeSummaryImpl {
    private final DataObject graph;
    final Set<DataObject> markedCreated = Collections.newSetFromMap(new java.util.IdentityHashMap<DataObject, Boolean>());
    final Set<DataObject> markedDeleted = Collections.newSetFromMap(new java.util.IdentityHashMap<DataObject, Boolean>());
    final Set<DataObject> markedUpdated = Collections.newSetFromMap(new java.util.IdentityHashMap<DataObject, Boolean>());

    private static final Set<BOChangeSummaryObject> LOGGING = Collections.synchronizedSet(
            Collections.newSetFromMap(new java.util.WeakHashMap<BOChangeSummaryObject, Boolean>()));

    BOChangeSummaryObject(DataObject graph) {
        this.graph = graph;
    }

    public void beginLogging() {
        if (isLogging()) {
            throw new IllegalStateException("Already logging");
        }
        getObjectsToAttach().clear();
        getObjectChanges().clear();
        getResourceChanges().clear();
        markedCreated.clear();
        markedDeleted.clear();
        markedUpdated.clear();
        resumeLogging();
    }

    /** Records the changes made inside the graph, adding to those already recorded. */
    public void resumeLogging() {
        if (isLogging()) {
            throw new IllegalStateException("Already logging");
        }
        oldContainmentInformation = null;
        changeRecorder = new SDOChangeRecorder() {
            protected boolean isOrphan(EObject eObject) {
                return eObject != graph && super.isOrphan(eObject);
            }
        };
        changeRecorder.beginRecording(this, Collections.singleton(graph));
        LOGGING.add(this);
    }

    /** The logging summary that knows the object, e.g. after it was removed from its graph. */
    static BOChangeSummaryObject loggingFor(DataObject dataObject) {
        synchronized (LOGGING) {
            for (BOChangeSummaryObject cs : LOGGING) {
                if (cs.markedCreated.contains(dataObject) || cs.markedDeleted.contains(dataObject)
                        || cs.markedUpdated.contains(dataObject) || cs.getChangedDataObjects().contains(dataObject)
                        || cs.getOldContainer(dataObject) != null) {
                    return cs;
                }
            }
        }
        return null;
    }

    /** Brings the recorded changes up to date while logging (ecore-sdo computes them on summarize). */
    private void sync() {
        if (isLogging()) {
            summarize();
            deletedObjects = null;
        }
    }

    public boolean isCreated(DataObject dataObject) {
        sync();
        return markedCreated.contains(dataObject) || (!markedDeleted.contains(dataObject) && super.isCreated(dataObject));
    }

    public boolean isDeleted(DataObject dataObject) {
        sync();
        return markedDeleted.contains(dataObject) || (!markedCreated.contains(dataObject) && super.isDeleted(dataObject));
    }

    boolean isUpdated(DataObject dataObject) {
        if (markedUpdated.contains(dataObject)) {
            return true;
        }
        return !isCreated(dataObject) && !isDeleted(dataObject) && getObjectChanges().containsKey(dataObject);
    }

    public List getChangedDataObjects() {
        sync();
        List result = new ArrayList(super.getChangedDataObjects());
        for (Set<DataObject> marks : List.of(markedCreated, markedDeleted, markedUpdated)) {
            for (DataObject d : marks) {
                if (!result.contains(d)) {
                    result.add(d);
                }
            }
        }
        return result;
    }

    public List getOldValues(DataObject dataObject) {
        sync();
        return super.getOldValues(dataObject);
    }

    public ChangeSummary.Setting getOldValue(DataObject dataObject, Property property) {
        sync();
        return super.getOldValue(dataObject, property);
    }

    public DataObject getOldContainer(DataObject dataObject) {
        sync();
        return super.getOldContainer(dataObject);
    }

    public Property getOldContainmentProperty(DataObject dataObject) {
        sync();
        return super.getOldContainmentProperty(dataObject);
    }

    public boolean isModified(DataObject dataObject) {
        return isUpdated(dataObject);
    }

    public DataObject getRootObject() {
        return graph;
    }

    public Sequence getOldSequence(DataObject dataObject) {
        // This stub gives null for every object; SDO has this method return the old sequence of a
        // changed sequenced object.
        return null;
    }

    public void undoChanges() {
        if (isLogging()) {
            summarize();
        }
        applyAndReverse();
        markedCreated.clear();
        markedDeleted.clear();
        markedUpdated.clear();
    }

    /** Drops every recorded change of the object. */
    void removeChanges(DataObject dataObject) {
        sync();
        getObjectChanges().removeKey((EObject) dataObject);
        markedCreated.remove(dataObject);
        markedDeleted.remove(dataObject);
        markedUpdated.remove(dataObject);
    }

    /** Drops the recorded old value of one property of the object. */
    void removeOldValues(DataObject dataObject, String propertyName) {
        sync();
        List<FeatureChange> changes = getObjectChanges().get((EObject) dataObject);
        if (changes != null) {
            changes.removeIf(fc -> propertyName.equals(fc.getFeatureName()));
        }
    }
}
