// Stand-in for the connector runtime's BindingRegistry: finds a configured binding by name.
package commonj.connector.runtime;

import java.util.Map;

import javax.xml.namespace.QName;

public interface BindingRegistry {

    Object locateBinding(QName bindingConfigurationName, Map context);
}
