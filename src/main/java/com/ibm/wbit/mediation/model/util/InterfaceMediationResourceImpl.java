package com.ibm.wbit.mediation.model.util;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.impl.SAXXMLHandler;
import org.eclipse.emf.ecore.xmi.impl.XMLLoadImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.xml.sax.helpers.DefaultHandler;

/** An interface map resource that remembers the line each object was read from. */
public class InterfaceMediationResourceImpl extends XMLResourceImpl {

  /**
   * Weak keys, so objects dropped from the model do not stay reachable through this map.
   */
  private final Map<EObject, Integer> lineNumbers = new WeakHashMap<EObject, Integer>();

  public InterfaceMediationResourceImpl(URI uri) {
    super(uri);
  }

  /** The line of the object's start tag, -1 if the object was not read from a file. */
  public int getLineNumber(EObject object) {
    Integer line = lineNumbers.get(object);
    return line == null ? -1 : line.intValue();
  }

  /**
   * Hooks the SAX handler so each object's line is taken as the object is created during load.
   */
  protected XMLLoad createXMLLoad() {
    return new XMLLoadImpl(createXMLHelper()) {
      protected DefaultHandler makeDefaultHandler() {
        return new SAXXMLHandler(resource, helper, options) {
          protected void processObject(EObject object) {
            // A null object or a missing locator records nothing, so getLineNumber later gives -1
            // for it.
            if (object != null && locator != null) {
              lineNumbers.put(object, Integer.valueOf(locator.getLineNumber()));
            }
            super.processObject(object);
          }
        };
      }
    };
  }
}
