// Stand-in for the host's JNDI initial context factory: one static in-memory name space.
// Set it as java.naming.factory.initial (install() does so) and bind() before the first look-up.
package com.ibm.websphere.naming;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

public class WsnInitialContextFactory implements InitialContextFactory {
    private static final Map<String, Object> BINDINGS = new ConcurrentHashMap<String, Object>();

    /** Makes this factory the default one for new InitialContext(). */
    public static void install() {
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, WsnInitialContextFactory.class.getName());
    }

    /** Binds an object under a name in the shared name space (and installs this factory if none is set). */
    public static void bind(String name, Object object) {
        if (System.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null) {
            install();
        }
        BINDINGS.put(name, object);
    }

    public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
        return (Context) java.lang.reflect.Proxy.newProxyInstance(WsnInitialContextFactory.class.getClassLoader(),
                new Class<?>[] { Context.class }, (proxy, method, args) -> {
                    String m = method.getName();
                    Object arg0 = args == null || args.length == 0 ? null : args[0];
                    String name = arg0 instanceof Name ? arg0.toString() : (String) arg0;
                    switch (m) {
                    case "lookup":
                        Object o = BINDINGS.get(name);
                        if (o == null) {
                            throw new NameNotFoundException(name);
                        }
                        return o;
                    case "bind":
                    case "rebind":
                        // Here bind overwrites a name that is already bound, just as rebind does;
                        // the JNDI Context contract has bind throw NameAlreadyBoundException
                        // instead.
                        BINDINGS.put(name, args[1]);
                        return null;
                    case "unbind":
                        BINDINGS.remove(name);
                        return null;
                    case "getEnvironment":
                        return environment == null ? new Hashtable<Object, Object>() : environment;
                    case "close":
                        return null;
                    case "getNameInNamespace":
                        return "";
                    case "toString":
                        return "WsnInitialContext" + BINDINGS.keySet();
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    case "equals":
                        return proxy == arg0;
                    default:
                        // Every other Context method, such as list or createSubcontext, throws
                        // OperationNotSupportedException in this stub, while the host's naming
                        // contexts support them.
                        throw new javax.naming.OperationNotSupportedException(m);
                    }
                });
    }

}
