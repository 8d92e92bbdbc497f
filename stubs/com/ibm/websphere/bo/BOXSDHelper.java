// Stand-in for the host's business-object schema helper: tells XSD elements from attributes.
package com.ibm.websphere.bo;

import commonj.sdo.Property;

public interface BOXSDHelper {
    boolean isElement(Property property);

    boolean isAttribute(Property property);
}
