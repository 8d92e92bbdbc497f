// Stand-in for the connector runtime's FunctionSelector: names the operation for a message.
package commonj.connector.runtime;

public interface FunctionSelector {

    String generateEISFunctionName(Object[] args) throws SelectorException;
}
