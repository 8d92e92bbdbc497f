// Stand-in for the host adapter runtime's SDO data binding helper; the code only names its class
// (for a logger name).
package com.ibm.wsspi.wbia.runtime;

public class WBIAdapterSDODataBindingHelper {
    private WBIAdapterSDODataBindingHelper() {
    }
}
