// Stand-in for the connector runtime's exception of the same name (commonj.connector.runtime).
package commonj.connector.runtime;

public class DataBindingException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataBindingException() {
        super();
    }

    public DataBindingException(String message) {
        super(message);
    }

    public DataBindingException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataBindingException(Throwable cause) {
        super(cause);
    }
}
