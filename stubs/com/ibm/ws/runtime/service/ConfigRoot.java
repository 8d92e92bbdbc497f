// Stand-in for the host's configuration root: the configuration folder tree of one server
// (<root>/cells/<cell>/nodes/<node>/servers/<server>). getResource reads a configuration file of a
// scope into its model objects: serverindex.xml (ServerIndex) and server-wbi.xml (WBIServerExtension).
package com.ibm.ws.runtime.service;

import com.ibm.websphere.models.config.brselservice.AuditLog;
import com.ibm.websphere.models.config.brselservice.BrSelServiceFactory;
import com.ibm.websphere.models.config.brselservice.CustomAuditLog;
import com.ibm.websphere.models.config.process.MessageFormatKind;
import com.ibm.websphere.models.config.process.RolloverType;
import com.ibm.websphere.models.config.serverindex.ServerEntry;
import com.ibm.websphere.models.config.serverindex.ServerIndex;
import com.ibm.websphere.models.config.wbiserver.WBIServerExtension;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConfigRoot {

    public static final int CELL = 0;
    public static final int NODE = 3;
    public static final int SERVER = 4;

    private final String rootPath;
    private final String cell, node, server;

    public ConfigRoot(String rootPath, String cell, String node, String server) {
        this.rootPath = rootPath;
        this.cell = cell;
        this.node = node;
        this.server = server;
    }

    public String getConfigRootPath() {
        return rootPath;
    }

    /** The folder of a scope, relative to the root. */
    public StringBuffer getURIBaseForType(int scope) {
        StringBuffer sb = new StringBuffer("cells/").append(cell);
        if (scope == NODE || scope == SERVER) {
            sb.append("/nodes/").append(node);
        }
        if (scope == SERVER) {
            sb.append("/servers/").append(server);
        }
        return sb;
    }

    /** The configuration file of the scope, loaded. */
    public Resource getResource(int scope, String fileName) throws IOException {
        File file = new File(rootPath, getURIBaseForType(scope) + "/" + fileName);
        Resource resource = new ConfigResource(URI.createFileURI(file.getAbsolutePath()));
        resource.load(null);
        return resource;
    }

    private static class ConfigResource extends ResourceImpl {
        ConfigResource(URI uri) {
            super(uri);
        }

        protected void doLoad(InputStream in, Map<?, ?> options) throws IOException {
            Element root;
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                dbf.setNamespaceAware(true);
                Document doc = dbf.newDocumentBuilder().parse(in);
                root = doc.getDocumentElement();
            } catch (Exception e) {
                throw new IOException("Cannot parse " + getURI() + ": " + e.getMessage(), e);
            }
            String kind = root.getLocalName();
            if ("ServerIndex".equals(kind)) {
                ServerIndex index = new ServerIndex();
                for (Element e : children(root, "serverEntries")) {
                    ServerEntry entry = new ServerEntry();
                    entry.setServerName(e.getAttribute("serverName"));
                    for (Element app : children(e, "deployedApplications")) {
                        entry.getDeployedApplications().add(app.getTextContent().trim());
                    }
                    index.getServerEntries().add(entry);
                }
                getContents().add(index);
            } else if ("WBIServerExtension".equals(kind)) {
                WBIServerExtension ext = new WBIServerExtension();
                for (Element a : children(root, "auditLog")) {
                    AuditLog log = BrSelServiceFactory.eINSTANCE.createAuditLog();
                    log.setSystemOutAuditLogEnabled(Boolean.parseBoolean(a.getAttribute("systemOutAuditLogEnabled")));
                    log.setSeparateAuditLogEnabled(Boolean.parseBoolean(a.getAttribute("separateAuditLogEnabled")));
                    for (Element c : children(a, "customAuditLog")) {
                        CustomAuditLog custom = BrSelServiceFactory.eINSTANCE.createCustomAuditLog();
                        custom.setFileName(c.getAttribute("fileName"));
                        custom.setRolloverSize(Integer.parseInt(c.getAttribute("rolloverSize")));
                        custom.setMaxNumberOfBackupFiles(Integer.parseInt(c.getAttribute("maxNumberOfBackupFiles")));
                        custom.setRolloverType(RolloverType.valueOf(c.getAttribute("rolloverType") + "_LITERAL"));
                        custom.setMessageFormatKind(MessageFormatKind.valueOf(c.getAttribute("messageFormatKind") + "_LITERAL"));
                        log.setCustomAuditLog(custom);
                    }
                    ext.setAuditLog(log);
                }
                getContents().add(ext);
            } else {
                throw new IOException("Unknown configuration document " + kind + " in " + getURI());
            }
        }

        private static java.util.List<Element> children(Element parent, String name) {
            java.util.List<Element> result = new java.util.ArrayList<Element>();
            NodeList nodes = parent.getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node n = nodes.item(i);
                if (n instanceof Element && name.equals(n.getLocalName())) {
                    result.add((Element) n);
                }
            }
            return result;
        }
    }
}
