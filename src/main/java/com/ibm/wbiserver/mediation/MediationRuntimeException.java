package com.ibm.wbiserver.mediation;

import com.ibm.websphere.sca.ServiceRuntimeException;

/**
 * A failure of the interface mediation runtime (unchecked): the map cannot be loaded or applied,
 * or the component is not a valid mediation component.
 */
public class MediationRuntimeException extends ServiceRuntimeException {
    private static final long serialVersionUID = 1L;

    /**
     * Unchecked, so handlers can throw it from service methods that declare nothing.
     */
    public MediationRuntimeException(String message) {
        super(message);
    }

    public MediationRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
