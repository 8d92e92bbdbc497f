// Stand-in for the governance repository's registry of model interfaces: a model registers its scheme ontology,
// whose class identifiers name the interfaces ("I" + fragment, in the ontology's package).
package com.ibm.bpmspi.repository.helper;

import com.webify.wsf.support.uri.CUri;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RepositoryHelper {
    private static final List<String> interfaces = new ArrayList<String>();

    public static synchronized List<String> getRegisteredIntefaces() {
        return new ArrayList<String>(interfaces);
    }

    /** Registers the interfaces of the classes that the ontology's nested Classes type names. */
    public static synchronized void registerOntology(Class<?> ontology) {
        String pkg = ontology.getPackage().getName();
        for (Class<?> nested : ontology.getClasses()) {
            if (!nested.getSimpleName().equals("Classes")) {
                continue;
            }
            for (Field field : nested.getFields()) {
                if (field.getType() != CUri.class) {
                    continue;
                }
                try {
                    String s = field.get(null).toString();
                    String name = pkg + ".I" + s.substring(s.lastIndexOf('#') + 1);
                    Class.forName(name, false, ontology.getClassLoader());
                    if (!interfaces.contains(name)) {
                        interfaces.add(name);
                    }
                } catch (ClassNotFoundException e) {
                    // an abstract class of the ontology with no interface of its own
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
