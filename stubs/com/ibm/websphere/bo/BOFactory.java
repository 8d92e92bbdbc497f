// Stand-in for the host's business-object factory service: creates data objects of the loaded types.
package com.ibm.websphere.bo;

import commonj.sdo.DataObject;
import commonj.sdo.Type;

public interface BOFactory {
    DataObject create(String uri, String typeName);

    DataObject createByType(Type type);

    DataObject createByElement(String uri, String elementName);

    DataObject createDataTypeWrapper(Type type, Object value);
}
