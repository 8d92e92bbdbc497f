package com.ibm.wbiservers.businessrule.model.brg.util;

import com.ibm.wbiservers.common.validation.helper.IXMLLineNumber;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.impl.SAXWrapper;
import org.eclipse.emf.ecore.xmi.impl.SAXXMLHandler;
import org.eclipse.emf.ecore.xmi.impl.XMLLoadImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * <!-- begin-user-doc --> The <b>Resource </b> associated with the package. <!-- end-user-doc -->
 * @see com.ibm.wbiservers.businessrule.model.brg.util.BrgResourceFactoryImpl
 */
public class BrgResourceImpl extends XMLResourceImpl implements IXMLLineNumber {
   public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2009.";

   /**
    * Creates an instance of the resource. <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @param uri the URI of the new resource.
    * @generated
    */
   public BrgResourceImpl(URI uri) {
      super(uri);
   }

   private Map lineNumbers = new HashMap();

   protected XMLLoad createXMLLoad() {
      return new XMLLoadImpl(createXMLHelper()) {
         protected DefaultHandler makeDefaultHandler() {

            // the handler is created inside a privileged block
            return (SAXWrapper) AccessController.doPrivileged(new PrivilegedAction() {
               public Object run() {

                  // records the source line of every loaded object
                  SAXWrapper result = new SAXWrapper(new SAXXMLHandler(resource, helper, options) {
                     protected void processObject(EObject object) {
                        super.processObject(object);
                        lineNumbers.put(object, new Integer(getLineNumber()));
                     }
                  });

                  return result;
               }
            });

         }
      };

   }

   public int getLineNumber(EObject element) {
      Integer result = (Integer) lineNumbers.get(element);
      return result != null ? result.intValue() : -1;
   }

} //BrgResourceImpl
