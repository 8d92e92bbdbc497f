// Stand-in for the host's business-object change summary service.
package com.ibm.websphere.bo;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataObject;
import commonj.sdo.Property;

public interface BOChangeSummary {
    DataObject getOldContainer(DataObject dataObject);

    Property getOldContainmentProperty(DataObject dataObject);

    void removeChanges(DataObject dataObject);

    void markCreated(DataObject dataObject);

    void markDeleted(DataObject dataObject);

    void markUpdated(DataObject dataObject);

    boolean isUpdated(DataObject dataObject);

    void beginLogging(DataObject dataObject);

    ChangeSummary.Setting getOldValue(DataObject dataObject, String propertyName);

    void removeOldValues(DataObject dataObject, String propertyName);
}
