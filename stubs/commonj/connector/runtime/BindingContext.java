// Stand-in for the connector runtime's BindingContext: a binding receives its context map
// through setBindingContext; its configuration bean stands under BINDING_CONFIGURATION.
package commonj.connector.runtime;

import java.util.Map;

public interface BindingContext {

    String BINDING_CONFIGURATION = "BindingConfiguration";

    void setBindingContext(Map context);
}
