// Stand-in for the host's archive model (common archive): an archive could not be opened.
package org.eclipse.jst.j2ee.commonarchivecore.internal.exception;

public class OpenFailureException extends Exception {

    public OpenFailureException(String message) {
        super(message);
    }

    public OpenFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
