// Stand-in for the tooling's XPath model: the options of a model (language, namespace awareness, root objects).
package com.ibm.msl.xml.xpath;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class XPathModelOptions {
    private boolean namespaceAware = true;
    private final List<EObject> rootEObjects = new ArrayList<EObject>();

    public void addXPath1LanguageReference() {
    }

    public void setNamespaceAware(boolean namespaceAware) {
        this.namespaceAware = namespaceAware;
    }

    public boolean isNamespaceAware() {
        return namespaceAware;
    }

    public void addRootEObject(EObject root) {
        rootEObjects.add(root);
    }

    public List<EObject> getRootEObjects() {
        return rootEObjects;
    }
}
