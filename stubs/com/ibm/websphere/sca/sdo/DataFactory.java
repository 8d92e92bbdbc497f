// Stand-in for the host's service data factory: creates data objects of the loaded business-object types.
package com.ibm.websphere.sca.sdo;

import com.ibm.ws.bo.impl.BOFactoryImpl;

import commonj.sdo.DataObject;
import commonj.sdo.Type;

public interface DataFactory {
    DataFactory INSTANCE = BOFactoryImpl.INSTANCE;

    DataObject create(Type type);
}
