// Stand-in for the host's business-object data object service: business graph, change and event summary.
package com.ibm.websphere.bo;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataObject;

public interface BODataObject {
    DataObject getBusinessGraph(DataObject dataObject);

    ChangeSummary getChangeSummary(DataObject dataObject);

    BOEventSummary getEventSummary(DataObject dataObject);

    DataObject getRootBusinessObject(DataObject dataObject);
}
