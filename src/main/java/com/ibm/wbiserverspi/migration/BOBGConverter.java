package com.ibm.wbiserverspi.migration;

import com.ibm.websphere.bo.BOXMLSerializer;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.wbiserverspi.migration.exceptions.BOConversionException;

import commonj.sdo.DataObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;
import org.w3c.dom.Document;

/**
 * Turns a business graph into its XML document and back. The root element is named after the
 * graph's type, in the type's namespace.
 */
public class BOBGConverter {

	private static final String CLASSNAME = BOBGConverter.class.getName();

	/** The logger the converter traces to; the data binding helpers set it. */
	public static Logger logger = Logger.getLogger(CLASSNAME);

	private BOBGConverter() {
	}

	/**
	 * The root element is named after the graph's type, in that type's namespace URI. Any failure,
	 * including the serializer lookup, is wrapped in BOConversionException.
	 */
	public static String saveBO(DataObject businessGraph) throws BOConversionException {
		try {
			BOXMLSerializer serializer = (BOXMLSerializer) ServiceManager.INSTANCE
					.locateService("com/ibm/websphere/bo/BOXMLSerializer");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			serializer.writeDataObject(businessGraph, businessGraph.getType().getURI(),
					businessGraph.getType().getName(), out);
			// The written bytes are read back as UTF-8.
			return out.toString("UTF-8");
		} catch (Exception e) {
			throw new BOConversionException(e.getMessage(), e);
		}
	}

	/** The graph's XML with the status and the description as attributes of the root element. */
	public static String saveBO(DataObject businessGraph, int status, String description)
			throws BOConversionException {
		// The graph is serialized, parsed and written again to add the attributes. For example,
		// status 3 becomes status="3".
		String xml = saveBO(businessGraph);
		DocumentBuilder builder = DocumentBuilderPool.get();
		try {
			Document document = builder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			document.getDocumentElement().setAttribute("status", Integer.toString(status));
			// A null description leaves the attribute out. An empty string still writes
			// description="".
			if (description != null) {
				document.getDocumentElement().setAttribute("description", description);
			}
			StringWriter writer = new StringWriter();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document),
					new StreamResult(writer));
			return writer.toString();
		} catch (Exception e) {
			throw new BOConversionException(e.getMessage(), e);
		} finally {
			// The builder goes back to the pool on success and failure alike.
			DocumentBuilderPool.recycle(builder);
		}
	}

	/**
	 * Reads a business graph (or business object) from its XML document; the status and the
	 * description that saveBO may have put on the root element are not part of the graph.
	 */
	public static DataObject loadBO(String xml) throws BOConversionException {
		DocumentBuilder builder = DocumentBuilderPool.get();
		try {
			// The URI only names the in-memory resource. Nothing is read from it.
			XMLResource resource = new XMLResourceImpl(URI.createURI("bo.xml"));
			Map<Object, Object> options = new HashMap<Object, Object>();
			// Extended metadata maps the XML element and attribute names to the features of the
			// registered package.
			options.put(XMLResource.OPTION_EXTENDED_META_DATA, ExtendedMetaData.INSTANCE);
			Document document = builder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
			// Drops the attributes that saveBO with a status adds, so they are not read as
			// features of the root. Removing an absent attribute does nothing.
			document.getDocumentElement().removeAttribute("status");
			document.getDocumentElement().removeAttribute("description");
			resource.load(document, options);
			// If nothing is loaded, get(0) throws and the caller gets BOConversionException.
			EObject root = resource.getContents().get(0);
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASSNAME, "loadBO", "root object: " + root.eClass().getName());
			}
			// Detaches the root from the throwaway resource before it is returned.
			resource.getContents().clear();
			return (DataObject) root;
		} catch (Exception e) {
			throw new BOConversionException(e.getMessage(), e);
		} finally {
			DocumentBuilderPool.recycle(builder);
		}
	}
}
