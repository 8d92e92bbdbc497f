// Stand-in for the host's admin command framework: failure raised by the command framework.
package com.ibm.websphere.management.cmdframework;

public class CommandLoadException extends Exception {

    public CommandLoadException(String message) {
        super(message);
    }
}
