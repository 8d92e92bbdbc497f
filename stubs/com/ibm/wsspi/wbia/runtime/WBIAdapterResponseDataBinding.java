// Stand-in for the host adapter runtime's data binding of response messages (same contract as
// WBIAdapterDataBinding).
package com.ibm.wsspi.wbia.runtime;

public abstract class WBIAdapterResponseDataBinding extends WBIAdapterDataBinding {
    private static final long serialVersionUID = 1L;
}
