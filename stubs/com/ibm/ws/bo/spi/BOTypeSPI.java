// Stand-in for the host's business-object type SPI: schema facts about loaded types.
package com.ibm.ws.bo.spi;

import com.ibm.ws.bo.impl.BOTypeImpl;

import commonj.sdo.Property;
import commonj.sdo.Type;

public interface BOTypeSPI {
    BOTypeSPI INSTANCE = BOTypeImpl.INSTANCE;

    String getBOMode();

    String getAppInfo(Property property, String source);

    int getMinOccurs(Property property);

    boolean isSupertypeOf(Type type, Type subType);

    boolean isDataTypeWrapper(Type type);

    String getAnonymousTypeGlobalElementName(Type type);
}
