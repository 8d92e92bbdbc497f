// Stand-in for the host's service component client API: a business fault carrying its data (unchecked).
package com.ibm.websphere.sca;

public class ServiceBusinessException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final Object data;

    public ServiceBusinessException(Object data) {
        super(data == null ? null : String.valueOf(data));
        this.data = data;
    }

    public ServiceBusinessException(String message) {
        super(message);
        this.data = message;
    }

    public ServiceBusinessException(Throwable cause) {
        super(cause);
        this.data = cause;
    }

    public ServiceBusinessException(String message, Throwable cause) {
        super(message, cause);
        this.data = message;
    }

    public Object getData() {
        return data;
    }
}
