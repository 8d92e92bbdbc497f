// Stand-in for the connector runtime's DataHandler: turns a message into data objects and back.
package commonj.connector.runtime;

public interface DataHandler extends BindingContext {

    Object transform(Object source, Class target, Object options) throws DataHandlerException;

    void transformInto(Object source, Object target, Object options) throws DataHandlerException;
}
