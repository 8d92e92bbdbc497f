package com.ibm.wbiservers.selector.model.selt.util;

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
 * <!-- begin-user-doc --> The <b>Resource </b> associated with the package. <!--
 * end-user-doc -->
 * 
 * @see com.ibm.wbiservers.selector.model.selt.util.SeltResourceFactoryImpl
 * @generated
 */
public class SeltResourceImpl extends XMLResourceImpl implements IXMLLineNumber {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009."; //$NON-NLS-1$

	/**
     * Creates an instance of the resource. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @param uri
     *            the URI of the new resource.
     * @generated
     */
    public SeltResourceImpl(URI uri) {
        super(uri);
    }

//  BEGIN getLineNumber() supporting methods

    // Line number recorded for each object while loading
    private Map lineNumbers = new HashMap();

    protected XMLLoad createXMLLoad() {
        return new XMLLoadImpl(createXMLHelper()) {
            protected DefaultHandler makeDefaultHandler() {
                return (SAXWrapper) AccessController.doPrivileged(new PrivilegedAction() {
                    public Object run() {
                        return new SAXWrapper(new SAXXMLHandler(resource, helper, options) {
                            protected void processObject(EObject object) {
                                super.processObject(object);
                                lineNumbers.put(object, new Integer(getLineNumber()));
                            }
                        });
                    }
                });
            }
        };
    }
//   END getLineNumber() supporting methods

    public int getLineNumber(EObject object) {
        Integer line = (Integer) lineNumbers.get(object);
        return line != null ? line.intValue() : -1;
    }

} // SeltResourceImpl
