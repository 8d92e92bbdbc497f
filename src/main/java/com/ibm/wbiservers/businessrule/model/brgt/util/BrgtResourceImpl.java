/*
 * Loads XML with a custom SAX handler that records, for each object passed to processObject, the
 * parser's current line number, then answers line-number lookups from that record. createXMLLoad
 * builds the loader and its handler, which fill the lineNumbers map during a load. getLineNumber
 * reads that same map afterwards, so answers exist only after a load.
 */
package com.ibm.wbiservers.businessrule.model.brgt.util;

import com.ibm.wbiservers.common.validation.helper.IXMLLineNumber;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.impl.SAXWrapper;
import org.eclipse.emf.ecore.xmi.impl.SAXXMLHandler;
import org.eclipse.emf.ecore.xmi.impl.XMLLoadImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * An XML resource that records the line number of each loaded object
 * @see BrgtResourceFactoryImpl
 *
 */
public class BrgtResourceImpl extends XMLResourceImpl implements IXMLLineNumber
{
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2009.";


  public BrgtResourceImpl(URI uri)
  {
    super(uri);
  }
  /**
   * Keyed by the loaded EObject itself; nothing in this class clears it, so repeated loads add to
   * it.
   */
  private Map lineNumbers = new HashMap();
  
  protected XMLLoad createXMLLoad()
  {
    class MyXMLLoadImpl extends XMLLoadImpl
    {
      public MyXMLLoadImpl(XMLHelper helper)
      {
        super(helper);
      }
      protected DefaultHandler makeDefaultHandler()
      {
        // Building the handler inside doPrivileged runs its construction with this code's own
        // permissions, not the caller's.
        final SAXWrapper delegate = (SAXWrapper)AccessController.doPrivileged(new PrivilegedAction()
        {

          public Object run()
          {
            SAXXMLHandler handler = new SAXXMLHandler(resource, helper, options)
            {
              protected void processObject(EObject eObject)
              {
                super.processObject(eObject);
                // The line is read only after the superclass has processed the object.
                lineNumbers.put(eObject, new Integer(getLineNumber()));
              }
            };
            
            return new SAXWrapper(handler);
          }
        });
        return delegate;
      }
    }

    return new MyXMLLoadImpl(createXMLHelper());
  }
  
  @Override
  public int getLineNumber(EObject eObject)
  {
    Integer result = (Integer)lineNumbers.get(eObject);
    // Objects never recorded, including those not loaded here, give -1 instead of failing.
    return result == null ? -1 : result.intValue();
  }
}
