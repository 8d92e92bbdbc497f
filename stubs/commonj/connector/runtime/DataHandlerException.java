// Stand-in for the connector runtime's exception of the same name (commonj.connector.runtime).
package commonj.connector.runtime;

public class DataHandlerException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataHandlerException() {
        super();
    }

    public DataHandlerException(String message) {
        super(message);
    }

    public DataHandlerException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataHandlerException(Throwable cause) {
        super(cause);
    }
}
