// Stand-in for the host's business-object type service: looks up the loaded types.
package com.ibm.websphere.bo;

import commonj.sdo.DataObject;
import commonj.sdo.Type;

public interface BOType {
    Type getType(String uri, String typeName);

    Type getTypeByElement(String uri, String elementName);

    Type getTypeByMessage(String uri, String messageName);

    boolean isDataTypeWrapper(DataObject dataObject);

    boolean isContainmentType(Type type);
}
