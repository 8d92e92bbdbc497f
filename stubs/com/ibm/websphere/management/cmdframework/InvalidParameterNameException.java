// Stand-in for the host's admin command framework: failure raised by the command framework.
package com.ibm.websphere.management.cmdframework;

public class InvalidParameterNameException extends Exception {

    public InvalidParameterNameException(String message) {
        super(message);
    }
}
