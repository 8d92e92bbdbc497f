// Stand-in for the host's SCDL (service component definition) model: an SCDL XML resource (extended metadata on
// load and save) that remembers the line of each element it loaded.
package com.ibm.wsspi.sca.scdl.util;

import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.SAXXMLHandler;
import org.eclipse.emf.ecore.xmi.impl.XMLLoadImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.xml.sax.helpers.DefaultHandler;

public class SCDLResourceImpl extends XMLResourceImpl {

	private final Map lineNumbers = new WeakHashMap();

	public SCDLResourceImpl(URI uri) {
		super(uri);
		getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		getDefaultSaveOptions().put(XMLResource.OPTION_ENCODING, "UTF-8");
		getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
	}

	/** The line of the element that the object was loaded from; 0 if unknown. */
	public int getLineNumber(EObject object) {
		Integer line = (Integer) lineNumbers.get(object);
		return line == null ? 0 : line.intValue();
	}

	protected XMLLoad createXMLLoad() {
		return new XMLLoadImpl(createXMLHelper()) {
			protected DefaultHandler makeDefaultHandler() {
				return new SAXXMLHandler(resource, helper, options) {
					protected void handleObjectAttribs(EObject obj) {
						if (locator != null) {
							lineNumbers.put(obj, Integer.valueOf(locator.getLineNumber()));
						}
						super.handleObjectAttribs(obj);
					}
				};
			}
		};
	}

	protected boolean useUUIDs() {
		return false;
	}
}
