// Stand-in for the host's artifact loader: the index of an application's artifacts (by file type
// and target namespace) that the host builds when it installs the application. Here the installer
// (or a start) adds the artifacts; queries answer the URLs added for a type and namespace ("*": any) under the
// given class loader or one of its parents.
package com.ibm.wsspi.al;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArtifactLoader {
    public static final ArtifactLoader INSTANCE = new ArtifactLoader();

    private static final class Entry {
        final String type;
        final String namespace;
        final URL url;
        final ClassLoader loader;

        Entry(String type, String namespace, URL url, ClassLoader loader) {
            this.type = type;
            this.namespace = namespace;
            this.url = url;
            this.loader = loader;
        }
    }

    private final List<Entry> entries = new ArrayList<Entry>();

    protected ArtifactLoader() {
    }

    public synchronized void addArtifact(String type, String namespace, URL url, ClassLoader loader) {
        entries.add(new Entry(type, namespace, url, loader));
    }

    public synchronized void removeArtifacts(ClassLoader loader) {
        entries.removeIf(e -> e.loader == loader);
    }

    public synchronized Collection<URL> queryURLs(String type, String namespace, ClassLoader loader) {
        List<URL> urls = new ArrayList<URL>();
        for (Entry e : entries) {
            if (e.type.equals(type) && ("*".equals(namespace) || namespace.equals(e.namespace)) && visible(e.loader, loader)) {
                urls.add(e.url);
            }
        }
        return urls;
    }

    private static boolean visible(ClassLoader owner, ClassLoader loader) {
        for (ClassLoader l = loader; l != null; l = l.getParent()) {
            if (l == owner) {
                return true;
            }
        }
        return owner == null || loader == null;
    }
}
