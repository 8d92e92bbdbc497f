// Stand-in for the host's admin command framework: failure raised by the command framework.
package com.ibm.websphere.management.cmdframework;

public class CommandNotFoundException extends Exception {

    public CommandNotFoundException(String message) {
        super(message);
    }
}
