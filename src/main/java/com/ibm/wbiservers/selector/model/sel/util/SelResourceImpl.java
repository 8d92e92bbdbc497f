/*
 * Loads selector XML and records, for each object the SAX handler processes, the parser's current
 * line number in a map keyed by that object. The override of createXMLLoad installs the recording
 * handler, so the map fills only while a load runs, and getLineNumber(EObject) reads it
 * afterwards.
 */
package com.ibm.wbiservers.selector.model.sel.util;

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
 * <!-- begin-user-doc --> The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * 
 * @see com.ibm.wbiservers.selector.model.sel.util.SelResourceFactoryImpl
 * 
 */
public class SelResourceImpl extends XMLResourceImpl implements IXMLLineNumber {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009.";
	/**
	 * Creates an instance of the resource. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param uri
	 *            the URI of the new resource.
	 * 
	 */
	public SelResourceImpl(URI uri) {
		super(uri);
	}

	// Source line number of each loaded object
	private Map lineNumbers = new HashMap();

	protected XMLLoad createXMLLoad() {
		return new XMLLoadImpl(createXMLHelper()) {
			protected DefaultHandler makeDefaultHandler() {
				// The handler is built inside AccessController.doPrivileged, so its creation runs
				// with this code's own permissions rather than the caller's.
				return (SAXWrapper) AccessController
						.doPrivileged(new PrivilegedAction() {
							public Object run() {
								return new SAXWrapper(new SAXXMLHandler(
										resource, helper, options) {

									protected void processObject(EObject object) {
										// The base processing runs first, then the line where the
										// parser currently stands is stored for the object.
										super.processObject(object);
										lineNumbers
												.put(object, new Integer(
														getLineNumber()));
									};
								});
							}
						});
			}
		};
	}

	public int getLineNumber(EObject object) {
		Integer line = (Integer) lineNumbers.get(object);
		// Objects never processed during a load, such as ones created in memory, have no entry and
		// yield -1.
		return line != null ? line.intValue() : -1;
	}

} // SelResourceImpl
