// Stand-in for the host's admin command framework: what a command returns.
package com.ibm.websphere.management.cmdframework.provider;

public interface CommandResult {

    boolean isSuccessful();

    Object getResult();

    Throwable getException();
}
