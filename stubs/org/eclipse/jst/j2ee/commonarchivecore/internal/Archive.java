// Stand-in for the host's archive model (common archive): an archive (ear, jar, war, rar) opened
// from a folder or a zip file on disk, or from the bytes of a zip entry. Nested archives (entries
// ending in .jar, .war, .rar) are opened as archives too.
package org.eclipse.jst.j2ee.commonarchivecore.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.OpenFailureException;

/**
 * Entries are read eagerly in the constructor, a folder's children in sorted name order, and each
 * zip entry's bytes are held in memory. The class loader is built on the first call and then
 * cached, with the thread's context class loader as parent. close empties the entry list and drops
 * that loader, so a later call builds a new one.
 */
public class Archive extends Container {

    private ClassLoader classLoader;

    protected Archive(String uri, Container container, java.io.File location, byte[] bytes) throws OpenFailureException {
        super(uri, container, location, bytes);
        try {
            if (location != null && location.isDirectory()) {
                readFolder(location, "");
            } else if (location != null && location.isFile()) {
                try (InputStream in = new FileInputStream(location)) {
                    readZip(in);
                }
            } else if (bytes != null) {
                readZip(new ByteArrayInputStream(bytes));
            } else {
                throw new OpenFailureException("Archive not found: " + (location != null ? location : uri));
            }
        } catch (IOException e) {
            throw new OpenFailureException("Could not open archive " + uri + ": " + e.getMessage(), e);
        }
    }

    public boolean isArchive() {
        return true;
    }

    public boolean isDirectoryEntry() {
        return false;
    }

    static boolean isArchiveName(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".jar") || n.endsWith(".war") || n.endsWith(".rar");
    }

    private void readFolder(java.io.File dir, String prefix) throws IOException, OpenFailureException {
        java.io.File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (java.io.File child : children) {
            String path = prefix + child.getName();
            if (isArchiveName(path)) {
                files.add(new Archive(path, this, child, null));
            } else if (child.isDirectory()) {
                files.add(new Directory(path, this, child));
                readFolder(child, path + "/");
            } else {
                files.add(new File(path, this, child, null));
            }
        }
    }

    private void readZip(InputStream in) throws IOException, OpenFailureException {
        ZipInputStream zin = new ZipInputStream(in);
        ZipEntry entry;
        while ((entry = zin.getNextEntry()) != null) {
            String path = entry.getName();
            if (entry.isDirectory()) {
                files.add(new Directory(path.endsWith("/") ? path.substring(0, path.length() - 1) : path, this, null));
                continue;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            zin.transferTo(out);
            if (isArchiveName(path)) {
                files.add(new Archive(path, this, null, out.toByteArray()));
            } else {
                files.add(new File(path, this, null, out.toByteArray()));
            }
        }
    }

    /** The archives held directly in this one. */
    public List<Archive> getArchiveFiles() {
        return files.stream().filter(f -> f instanceof Archive).map(f -> (Archive) f).collect(Collectors.toList());
    }

    /** A class loader over this archive's classes (the archive is copied to a temporary file when it has no place on disk). */
    public ClassLoader getArchiveClassLoader() {
        if (classLoader == null) {
            try {
                java.io.File root = location;
                if (root == null) {
                    root = Files.createTempFile("archive", ".jar").toFile();
                    root.deleteOnExit();
                    Files.write(root.toPath(), bytes);
                }
                classLoader = new URLClassLoader(new URL[] { root.toURI().toURL() }, Thread.currentThread().getContextClassLoader());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return classLoader;
    }

    public void close() {
        files.clear();
        classLoader = null;
    }

    /** A folder entry of an archive. */
    static class Directory extends File {
        Directory(String uri, Container container, java.io.File location) {
            super(uri, container, location, null);
        }

        public boolean isDirectoryEntry() {
            return true;
        }
    }
}
