// Stand-in for the host's business-object model: marks a data object that is a business object.
package com.ibm.ws.bo.bomodel;

public interface BusinessObject {
}
