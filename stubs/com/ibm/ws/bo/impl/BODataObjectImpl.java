// Stand-in for the host's business-object data object and change summary services: the business
// graph around an object, its change summary and event summary, and the hand-made marks.
package com.ibm.ws.bo.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

import com.ibm.websphere.bo.BOChangeSummary;
import com.ibm.websphere.bo.BODataObject;
import com.ibm.websphere.bo.BOEventSummary;
import com.ibm.ws.bo.bomodel.BusinessGraph;
import com.ibm.ws.bo.spi.BOChangeSummarySPI;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataObject;
import commonj.sdo.Property;

public class BODataObjectImpl implements BODataObject, BOChangeSummary, BOChangeSummarySPI {
    public static final BODataObjectImpl INSTANCE = new BODataObjectImpl();

    // BODataObject

    /** The graph holding the object (the object itself if it is one), or null outside a graph. */
    public DataObject getBusinessGraph(DataObject dataObject) {
        for (EObject o = (EObject) dataObject; o != null; o = o.eContainer()) {
            if (o instanceof BusinessGraph) {
                return (DataObject) o;
            }
        }
        return null;
    }

    public ChangeSummary getChangeSummary(DataObject dataObject) {
        DataObject bg = getBusinessGraph(dataObject);
        return bg == null ? null : (ChangeSummary) bg.get(BOTypeImpl.CHANGE_SUMMARY);
    }

    public BOEventSummary getEventSummary(DataObject dataObject) {
        DataObject bg = getBusinessGraph(dataObject);
        return bg == null ? null : (BOEventSummary) bg.get(BOTypeImpl.EVENT_SUMMARY);
    }

    /**
     * For a graph, the business object it holds; for an object inside a graph or alone, its
     * outermost containing business object.
     */
    public DataObject getRootBusinessObject(DataObject dataObject) {
        if (dataObject == null) {
            return null;
        }
        if (dataObject instanceof BusinessGraph) {
            for (EObject child : ((EObject) dataObject).eContents()) {
                if (child instanceof com.ibm.ws.bo.bomodel.BusinessObject) {
                    return (DataObject) child;
                }
            }
            return null;
        }
        EObject o = (EObject) dataObject;
        while (o.eContainer() != null && !(o.eContainer() instanceof BusinessGraph)) {
            o = o.eContainer();
        }
        return (DataObject) o;
    }

    // BOChangeSummary

    private BOChangeSummaryObject summary(DataObject dataObject) {
        ChangeSummary cs = getChangeSummary(dataObject);
        if (cs == null) {
            throw new IllegalArgumentException("The data object is not in a business graph: " + dataObject);
        }
        return (BOChangeSummaryObject) cs;
    }

    public DataObject getOldContainer(DataObject dataObject) {
        BOChangeSummaryObject cs = oldSummary(dataObject);
        return cs == null ? null : cs.getOldContainer(dataObject);
    }

    public Property getOldContainmentProperty(DataObject dataObject) {
        BOChangeSummaryObject cs = oldSummary(dataObject);
        return cs == null ? null : cs.getOldContainmentProperty(dataObject);
    }

    /** The summary that logged the object, found also for an object already removed from its graph. */
    private BOChangeSummaryObject oldSummary(DataObject dataObject) {
        ChangeSummary cs = getChangeSummary(dataObject);
        if (cs != null) {
            return (BOChangeSummaryObject) cs;
        }
        return BOChangeSummaryObject.loggingFor(dataObject);
    }

    public void removeChanges(DataObject dataObject) {
        BOChangeSummaryObject cs = oldSummary(dataObject);
        if (cs != null) {
            cs.removeChanges(dataObject);
        }
    }

    public void markCreated(DataObject dataObject) {
        BOChangeSummaryObject cs = summary(dataObject);
        cs.markedDeleted.remove(dataObject);
        cs.markedUpdated.remove(dataObject);
        cs.markedCreated.add(dataObject);
    }

    public void markDeleted(DataObject dataObject) {
        BOChangeSummaryObject cs = oldSummary(dataObject);
        if (cs == null) {
            throw new IllegalArgumentException("The data object is not in a business graph: " + dataObject);
        }
        cs.markedCreated.remove(dataObject);
        cs.markedUpdated.remove(dataObject);
        cs.markedDeleted.add(dataObject);
    }

    public void markUpdated(DataObject dataObject) {
        BOChangeSummaryObject cs = summary(dataObject);
        cs.markedCreated.remove(dataObject);
        cs.markedDeleted.remove(dataObject);
        cs.markedUpdated.add(dataObject);
    }

    public boolean isUpdated(DataObject dataObject) {
        BOChangeSummaryObject cs = oldSummary(dataObject);
        return cs != null && cs.isUpdated(dataObject);
    }

    /** Starts logging in the object's graph again, keeping the changes logged before. */
    public void beginLogging(DataObject dataObject) {
        summary(dataObject).resumeLogging();
    }

    public ChangeSummary.Setting getOldValue(DataObject dataObject, String propertyName) {
        BOChangeSummaryObject cs = oldSummary(dataObject);
        Property p = dataObject.getType().getProperty(propertyName);
        return cs == null || p == null ? null : cs.getOldValue(dataObject, p);
    }

    public void removeOldValues(DataObject dataObject, String propertyName) {
        BOChangeSummaryObject cs = oldSummary(dataObject);
        if (cs != null) {
            cs.removeOldValues(dataObject, propertyName);
        }
    }

    // BOChangeSummarySPI

    /** The changed objects of the summary, each with its list of old values. */
    public Map getObjectChanges(ChangeSummary changeSummary) {
        Map<DataObject, Object> changes = new LinkedHashMap<DataObject, Object>();
        for (Object o : changeSummary.getChangedDataObjects()) {
            changes.put((DataObject) o, changeSummary.getOldValues((DataObject) o));
        }
        return changes;
    }

    public void undoMarkCreated(DataObject dataObject) {
        BOChangeSummaryObject cs = oldSummary(dataObject);
        if (cs != null) {
            cs.markedCreated.remove(dataObject);
        }
    }

    public void undoMarkDeleted(DataObject dataObject) {
        BOChangeSummaryObject cs = oldSummary(dataObject);
        if (cs != null) {
            cs.markedDeleted.remove(dataObject);
        }
    }
}
