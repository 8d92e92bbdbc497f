/*
 * Parses a DOM element as a SOAP envelope and builds a library Envelope from it. The root may
 * match the library's envelope name or the "Envelope" name in the SOAP 1.2 namespace. The
 * one-argument overload creates a fresh SOAPContext and delegates to the two-argument one. Child
 * elements are read in document order: an optional Header first, then a required Body, and after
 * that any remaining sibling elements, which are kept as envelope entries.
 */
package com.ibm.adapters.datahandlers.soap;

import java.util.Vector;

import org.apache.soap.Body;
import org.apache.soap.Constants;
import org.apache.soap.Header;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.QName;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Envelope extends org.apache.soap.Envelope {

    public static org.apache.soap.Envelope unmarshall(Node src)
            throws IllegalArgumentException {
        return unmarshall(src, new SOAPContext());
    }

    public static org.apache.soap.Envelope unmarshall(Node src,
            SOAPContext ctx) throws IllegalArgumentException {
        // The cast throws ClassCastException if src is not an Element, so callers must pass the
        // root element itself, not a Document.
        Element root = (Element) src;

        org.apache.soap.Envelope env = new org.apache.soap.Envelope();

        // deserialize the XML
        QName Q_ELEM_ENVELOPE_12 = new QName(
                "http://www.w3.org/2003/05/soap-envelope", "Envelope");

        // A root whose local name is "Envelope" but whose namespace is neither accepted one gets
        // the version-mismatch message. Any other root name gets the generic root-element error.
        if (!Constants.Q_ELEM_ENVELOPE.matches(root)
                && !Q_ELEM_ENVELOPE_12.matches(root)) {
            String localName = root.getLocalName();
            if (localName != null && localName.equals("Envelope")) {
                throw new IllegalArgumentException(
                        Constants.ERR_MSG_VERSION_MISMATCH);
            } else {
                throw new IllegalArgumentException(
                        "Root element of a SOAP message must be: '"
                                + Constants.Q_ELEM_ENVELOPE + "'.");
            }
        }

        Element headerEl = null;
        Element bodyEl = null;
        Element tempEl = null;
        // tempEl advances through the children only when a child is consumed. A Header is
        // therefore recognised only as the first child, and a Body only as the first child or
        // right after the Header.
        tempEl = DOMUtils.getFirstChildElement(root);

        // check to see if it is a Header element
        QName Q_ELEM_HEADER_12 = new QName(
                "http://www.w3.org/2003/05/soap-envelope", "Header");
        if (Constants.Q_ELEM_HEADER.matches(tempEl)
                || Q_ELEM_HEADER_12.matches(tempEl)) {
            headerEl = tempEl;
            tempEl = DOMUtils.getNextSiblingElement(tempEl);
        }
        // check to see if it is a Body element
        QName Q_ELEM_BODY_12 = new QName(
                "http://www.w3.org/2003/05/soap-envelope", "Body");
        if (Constants.Q_ELEM_BODY.matches(tempEl)
                || Q_ELEM_BODY_12.matches(tempEl)) {
            bodyEl = tempEl;
            // Once the Body is consumed, tempEl points at the first element after it, or is null
            // if there is none.
            tempEl = DOMUtils.getNextSiblingElement(tempEl);
        }

        // at this point, pick up the soap headers
        if (headerEl != null) {
            org.apache.soap.Header header = Header.unmarshall(headerEl,
                    ctx);
            env.setHeader(header);
        }

        // pick up the main body
        if (bodyEl != null) {
            org.apache.soap.Body body = Body.unmarshall(bodyEl, ctx);
            env.setBody(body);
        } else {
            // This is reached when there is no Body, or when the Body is not the first child after
            // the optional Header. An unexpected first child leaves bodyEl null and ends here.
            throw new IllegalArgumentException("An '" + Constants.Q_ELEM_ENVELOPE
                    + "' element must contain a: '" + Constants.Q_ELEM_BODY
                    + "' element.");
        }

        // pick up the envelope entries
        if (tempEl != null) {
            // there are entries, let's create a holder and get them
            Vector envelopeEntries = new Vector();
            // Every trailing sibling element is stored as-is, in document order, whatever its
            // namespace.
            while (tempEl != null) {
                // This code is lenient as it allows for no namespace
                // qualification.
                envelopeEntries.addElement(tempEl);
                tempEl = DOMUtils.getNextSiblingElement(tempEl);
            }
            env.setEnvelopeEntries(envelopeEntries);
        }
        return env;
    }

}
