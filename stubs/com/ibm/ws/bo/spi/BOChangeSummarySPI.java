// Stand-in for the host's business-object change summary SPI.
package com.ibm.ws.bo.spi;

import java.util.Map;

import com.ibm.ws.bo.impl.BODataObjectImpl;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataObject;

public interface BOChangeSummarySPI {
    BOChangeSummarySPI INSTANCE = BODataObjectImpl.INSTANCE;

    Map getObjectChanges(ChangeSummary changeSummary);

    void undoMarkCreated(DataObject dataObject);

    void undoMarkDeleted(DataObject dataObject);
}
