// Stand-in for the binding core's registry of configured bindings (data handlers, selectors).
// The host registers each binding configuration under its QName with the class and the
// configuration bean; locateBinding creates the binding and hands it the caller's context, in which
// BINDING_CONFIGURATION reads as that binding's own configuration.
package com.ibm.websphere.sca.bindingcore;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

import commonj.connector.runtime.BindingContext;
import commonj.connector.runtime.BindingRegistry;

public class BindingRegistryFactory {

    private static final Registry INSTANCE = new Registry();

    public static BindingRegistry getInstance() {
        return INSTANCE;
    }

    public static void register(QName name, Class bindingClass, Object configuration) {
        INSTANCE.bindings.put(name, new Object[] { bindingClass, configuration });
    }

    static class Registry implements BindingRegistry {

        private final Map<QName, Object[]> bindings = new ConcurrentHashMap<QName, Object[]>();

        public Object locateBinding(QName name, Map context) {
            Object[] entry = bindings.get(name);
            if (entry == null)
                throw new IllegalArgumentException("No binding configuration " + name);
            try {
                Object binding = ((Class) entry[0]).getDeclaredConstructor().newInstance();
                if (binding instanceof BindingContext)
                    ((BindingContext) binding).setBindingContext(new ConfiguredContext(context, entry[1]));
                return binding;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create binding " + name, e);
            }
        }
    }

    /** The caller's context, with BINDING_CONFIGURATION answered by the binding's own configuration. */
    static class ConfiguredContext extends AbstractMap {

        private final Map shared;
        private final Object configuration;

        ConfiguredContext(Map shared, Object configuration) {
            this.shared = shared;
            this.configuration = configuration;
        }

        public Object get(Object key) {
            return BindingContext.BINDING_CONFIGURATION.equals(key) ? configuration : shared.get(key);
        }

        public Object put(Object key, Object value) {
            return shared.put(key, value);
        }

        public Set entrySet() {
            return shared.entrySet();
        }
    }
}
