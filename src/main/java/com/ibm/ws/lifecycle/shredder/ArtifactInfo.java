package com.ibm.ws.lifecycle.shredder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * One file of a deployed application: its path in the archive, its artifact type (the file
 * extension in upper case, e.g. BRG) and its content.
 */
public class ArtifactInfo {

    private final String fileName;
    private final String artifactType;
    private final byte[] content;

    public ArtifactInfo(String fileName, String artifactType, byte[] content) {
        this.fileName = fileName;
        this.artifactType = artifactType;
        this.content = content;
    }

    public String getFileName() {
        return fileName;
    }

    public String getArtifactType() {
        return artifactType;
    }

    /**
     * Each call gives a fresh stream at the first byte, so the content can be read more than once.
     */
    public InputStream getArtifactInputStream() {
        return new ByteArrayInputStream(content);
    }

    /**
     * Always decodes as UTF-8, whatever encoding the file declares.
     */
    public String getXMLString() {
        return new String(content, StandardCharsets.UTF_8);
    }
}
