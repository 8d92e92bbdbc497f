// Stand-in for a governance repository session: creates things as dynamic proxies of the family's model interfaces
// (each getX/isX/setX/addX/removeX works on a property map) and finds stored things by type.
package com.ibm.bpmspi.repository;

import com.webify.framework.model.ModelQuery;
import com.webify.wsf.support.uri.CUri;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RepositorySession {
    private final RepositoryInstance repository;
    private final RepositoryInterfaceFamily family;
    private final boolean readOnly;

    RepositorySession(RepositoryInstance repository, RepositoryInterfaceFamily family, boolean readOnly) {
        this.repository = repository;
        this.family = family;
        this.readOnly = readOnly;
    }

    /** Creates and stores a new thing with the given identifier as an instance of the given class. */
    public Object createThing(CUri instanceCuri, CUri classCuri) {
        if (readOnly) {
            throw new IllegalStateException("Read-only session");
        }
        Class<?> type = family.interfaceFor(classCuri);
        Object thing = Proxy.newProxyInstance(family.getClassLoader(), new Class<?>[] { type },
                new Thing(instanceCuri, type));
        repository.add(thing);
        return thing;
    }

    public ModelQuery createQueryInstance(String name, String queryText) {
        return new ModelQuery(name, queryText);
    }

    /**
     * The stored things that are instances of the given type, in creation order. The query's
     * further patterns are left to the caller, which checks what it reads.
     */
    public <T> List<T> find(Class<T> type, ModelQuery query) {
        List<T> result = new ArrayList<T>();
        for (Object thing : repository.getThings()) {
            if (type.isInstance(thing)) {
                result.add(type.cast(thing));
            }
        }
        return result;
    }

    private static final class Thing implements InvocationHandler {
        private final CUri cUri;
        private final Class<?> type;
        private final Map<String, Object> values = new LinkedHashMap<String, Object>();

        Thing(CUri cUri, Class<?> type) {
            this.cUri = cUri;
            this.type = type;
        }

        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            int argc = args == null ? 0 : args.length;
            if (name.equals("equals") && argc == 1) {
                return proxy == args[0];
            }
            if (name.equals("hashCode") && argc == 0) {
                return cUri.hashCode();
            }
            if (name.equals("toString") && argc == 0) {
                return "[" + type.getSimpleName() + " " + cUri + "]";
            }
            if (argc == 0 && name.startsWith("get")) {
                return read(name.substring(3), method.getReturnType());
            }
            if (argc == 0 && name.startsWith("is")) {
                return read(name.substring(2), method.getReturnType());
            }
            if (argc == 1 && name.startsWith("set")) {
                Object value = args[0];
                values.put(name.substring(3), value instanceof Collection ? new ArrayList<Object>((Collection<?>) value) : value);
                return null;
            }
            if (argc == 1 && name.startsWith("add")) {
                collection(name.substring(3)).add(args[0]);
                return null;
            }
            if (argc == 1 && name.startsWith("remove")) {
                collection(name.substring(6)).remove(args[0]);
                return null;
            }
            throw new UnsupportedOperationException(type.getSimpleName() + "." + name);
        }

        private Object read(String property, Class<?> returnType) {
            if (Collection.class.isAssignableFrom(returnType)) {
                return collection(property);
            }
            Object value = values.get(property);
            if (value == null && returnType == boolean.class) {
                return Boolean.FALSE;
            }
            if (value == null && returnType.isPrimitive()) {
                return 0;
            }
            return value;
        }

        @SuppressWarnings("unchecked")
        private List<Object> collection(String property) {
            Object value = values.get(property);
            if (value == null) {
                value = new ArrayList<Object>();
                values.put(property, value);
            }
            return (List<Object>) value;
        }
    }
}
