// Stand-in for the governance repository's interface family: the model interfaces (by name) a session hands out things as, loaded through one class loader.
package com.ibm.bpmspi.repository;

import com.webify.wsf.support.uri.CUri;

import java.util.List;

public class RepositoryInterfaceFamily {
    private final ClassLoader classLoader;
    private final List<String> interfaceNames;

    public RepositoryInterfaceFamily(ClassLoader classLoader, List<String> interfaceNames) {
        this.classLoader = classLoader;
        this.interfaceNames = interfaceNames;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    /**
     * The interface for a class identifier: the registered interface named "I" + the identifier's
     * fragment (e.g. ...#BusinessRuleGroup gives IBusinessRuleGroup).
     */
    public Class<?> interfaceFor(CUri classCuri) {
        String s = classCuri.toString();
        String simpleName = "I" + s.substring(s.lastIndexOf('#') + 1);
        for (String name : interfaceNames) {
            if (name.substring(name.lastIndexOf('.') + 1).equals(simpleName)) {
                try {
                    return Class.forName(name, false, classLoader);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("Registered interface " + name + " cannot be loaded", e);
                }
            }
        }
        throw new IllegalArgumentException("No interface registered for class " + classCuri);
    }
}
