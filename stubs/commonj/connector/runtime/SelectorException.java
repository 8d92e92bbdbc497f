// Stand-in for the connector runtime's exception of the same name (commonj.connector.runtime).
package commonj.connector.runtime;

public class SelectorException extends Exception {

    private static final long serialVersionUID = 1L;

    public SelectorException() {
        super();
    }

    public SelectorException(String message) {
        super(message);
    }

    public SelectorException(String message, Throwable cause) {
        super(message, cause);
    }

    public SelectorException(Throwable cause) {
        super(cause);
    }
}
