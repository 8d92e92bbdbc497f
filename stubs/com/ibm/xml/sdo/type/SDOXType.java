// Stand-in for the host's lazily parsed (XML-backed) SDO type: its schema qualified name.
package com.ibm.xml.sdo.type;

import javax.xml.namespace.QName;

public interface SDOXType extends commonj.sdo.Type {
    QName getQName();
}
