// Stand-in for the SACL-to-BPEL translator (a whole compiler that no registry serves): a plain translation of a
// state machine definition (the SACL XML read from the stream) into a BPEL process that keeps the state in the
// variables ActState/NxtState/NxtTrans and answers each transition's operation (or timer) in a pick, a WSDL port
// type with the transitions' operations, and a monitor file listing the event sources of the states and
// transitions. The three results are resources whose save writes the generated XML.
package com.ibm.wbis.statemachine.deployment.translator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BPELTranslator {

    private final InputStream sacl;
    private final File bpelFile;
    private final File wsdlFile;
    private final File monFile;
    private final ResourceSet resourceSet;
    private Resource bpel;
    private Resource wsdl;
    private Resource mon;

    /** A generated file: its save writes the text. */
    static class TextResource extends ResourceImpl {
        private final String text;

        TextResource(URI uri, String text) {
            super(uri);
            this.text = text;
        }

        protected void doSave(OutputStream out, Map<?, ?> options) throws IOException {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public BPELTranslator(EObject root, InputStream sacl, File bpelFile, File wsdlFile, File monFile, ResourceSet resourceSet) {
        this.sacl = sacl;
        this.bpelFile = bpelFile;
        this.wsdlFile = wsdlFile;
        this.monFile = monFile;
        this.resourceSet = resourceSet;
    }

    public void translate() throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(sacl).getDocumentElement();
        String name = root.getAttribute("name");
        String tns = root.getAttribute("targetNamespace");
        StringBuilder b = new StringBuilder();
        StringBuilder w = new StringBuilder();
        StringBuilder m = new StringBuilder();
        b.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<process name=\"").append(name).append("\" targetNamespace=\"").append(tns)
                .append("\" xmlns=\"http://schemas.xmlsoap.org/ws/2004/03/business-process/\">\n");
        b.append("  <variables>\n    <variable name=\"ActState\"/>\n    <variable name=\"NxtState\"/>\n    <variable name=\"NxtTrans\"/>\n  </variables>\n");
        b.append("  <sequence>\n    <assign><copy><from expression=\"'").append(root.getAttribute("initial")).append("'\"/><to variable=\"ActState\"/></copy></assign>\n");
        b.append("    <while condition=\"not(isFinalOrTerminateState(ActState))\">\n      <pick>\n");
        Set<String> operations = new LinkedHashSet<String>();
        NodeList transitions = root.getElementsByTagName("transition");
        for (int i = 0; i < transitions.getLength(); i++) {
            Element t = (Element) transitions.item(i);
            String op = t.getAttribute("operation");
            NodeList durations = t.getElementsByTagName("duration");
            if (op.length() > 0) {
                operations.add(op);
                b.append("        <onMessage operation=\"").append(op).append("\">\n");
            } else if (durations.getLength() > 0) {
                b.append("        <onAlarm for=\"'").append(((Element) durations.item(0)).getAttribute("value")).append("'\">\n");
            } else {
                continue;
            }
            b.append("          <sequence name=\"").append(t.getAttribute("name")).append("\">\n");
            snippet(b, t, "guard");
            snippet(b, t, "action");
            b.append("            <assign><copy><from expression=\"'").append(t.getAttribute("target")).append("'\"/><to variable=\"ActState\"/></copy></assign>\n");
            b.append("          </sequence>\n        </").append(op.length() > 0 ? "onMessage" : "onAlarm").append(">\n");
            m.append("  <eventSource kind=\"Transition\" name=\"").append(t.getAttribute("name")).append("\"/>\n");
        }
        b.append("      </pick>\n    </while>\n  </sequence>\n</process>\n");
        w.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<definitions name=\"").append(name).append("Artifact\" targetNamespace=\"").append(tns)
                .append("\" xmlns=\"http://schemas.xmlsoap.org/wsdl/\">\n  <portType name=\"").append(name).append("\">\n");
        for (String op : operations) {
            w.append("    <operation name=\"").append(op).append("\"/>\n");
        }
        w.append("  </portType>\n</definitions>\n");
        NodeList states = root.getElementsByTagName("state");
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < states.getLength(); i++) {
            s.append("  <eventSource kind=\"State\" name=\"").append(((Element) states.item(i)).getAttribute("name")).append("\"/>\n");
        }
        String monitor = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<monitor process=\"" + name + "\" targetNamespace=\"" + tns + "\">\n" + s + m + "</monitor>\n";
        bpel = new TextResource(URI.createFileURI(bpelFile.getAbsolutePath()), b.toString());
        wsdl = new TextResource(URI.createFileURI(wsdlFile.getAbsolutePath()), w.toString());
        mon = new TextResource(URI.createFileURI(monFile.getAbsolutePath()), monitor);
        if (resourceSet != null) {
            resourceSet.getResources().add(bpel);
            resourceSet.getResources().add(wsdl);
            resourceSet.getResources().add(mon);
        }
    }

    private static void snippet(StringBuilder b, Element transition, String kind) {
        NodeList list = transition.getElementsByTagName(kind);
        if (list.getLength() > 0) {
            String code = ((Element) list.item(0)).getAttribute("javaCode").replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
            b.append("            <invoke name=\"").append(kind).append("\"><javaCode>").append(code).append("</javaCode></invoke>\n");
        }
    }

    public Resource getBpelResource() {
        return bpel;
    }

    public Resource getWsdlResource() {
        return wsdl;
    }

    public Resource getMonResource() {
        return mon;
    }
}
