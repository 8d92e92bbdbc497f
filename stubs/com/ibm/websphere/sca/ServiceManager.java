// Stand-in for the host's service locator: one static in-memory registry of services by name,
// filled with the business-object services at class init and by starts through register().
package com.ibm.websphere.sca;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import com.ibm.websphere.sca.scdl.Component;
import com.ibm.ws.bo.impl.BODataObjectImpl;
import com.ibm.ws.bo.impl.BOFactoryImpl;
import com.ibm.ws.bo.impl.BOTypeImpl;

public class ServiceManager {
    private static final Map<String, Object> SERVICES = new ConcurrentHashMap<String, Object>();

    private static final ThreadLocal<Component> CURRENT_COMPONENT = new ThreadLocal<Component>();

    private static volatile Function<String, Object> containerLocator;

    static {
        register("com/ibm/websphere/bo/BOFactory", BOFactoryImpl.INSTANCE);
        register("com/ibm/websphere/bo/BOCopy", BOFactoryImpl.INSTANCE);
        register("com/ibm/websphere/bo/BOEquality", BOFactoryImpl.INSTANCE);
        register("com/ibm/websphere/bo/BOXMLSerializer", BOFactoryImpl.INSTANCE);
        register("com/ibm/websphere/bo/BOType", BOTypeImpl.INSTANCE);
        register("com/ibm/websphere/bo/BOXSDHelper", BOTypeImpl.INSTANCE);
        register("com/ibm/websphere/bo/BODataObject", BODataObjectImpl.INSTANCE);
        register("com/ibm/websphere/bo/BOChangeSummary", BODataObjectImpl.INSTANCE);
    }

    public static final ServiceManager INSTANCE = new ServiceManager();

    public ServiceManager() {
    }

    /** Registers a service (or a reference target) under a name; a null service removes the name. */
    public static void register(String name, Object service) {
        if (service == null) {
            SERVICES.remove(name);
        } else {
            SERVICES.put(name, service);
        }
    }

    /** Lets the SCA container answer the names the registry lacks (references of the current component, module parts). */
    public static void setContainerLocator(Function<String, Object> locator) {
        containerLocator = locator;
    }

    /** Makes a component the calling thread's current component (null clears it). */
    public static void setComponent(Component component) {
        CURRENT_COMPONENT.set(component);
    }

    /** Returns the registered service, else the container's answer, or null for an unknown name. */
    public Object locateService(String name) {
        Object service = name == null ? null : SERVICES.get(name);
        Function<String, Object> locator = containerLocator;
        return service == null && name != null && locator != null ? locator.apply(name) : service;
    }

    /** Returns the calling thread's current component, or null outside one. */
    public Component getComponent() {
        return CURRENT_COMPONENT.get();
    }
}
