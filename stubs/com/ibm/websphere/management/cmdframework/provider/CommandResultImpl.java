// Stand-in for the host's admin command framework: the result a command fills in.
package com.ibm.websphere.management.cmdframework.provider;

public class CommandResultImpl implements CommandResult {

    private Object result;
    private Throwable exception;

    public void reset() {
        result = null;
        exception = null;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Object getResult() {
        return result;
    }

    public Throwable getException() {
        return exception;
    }
}
