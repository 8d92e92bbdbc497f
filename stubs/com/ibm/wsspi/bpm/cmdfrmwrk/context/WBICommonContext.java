// Stand-in for the host's application install command framework: the context of an install run over a folder
// of artifacts (an application folder holding module archives as folders, e.g. App.ear/Module.jar/...). It has the
// run's resource set, finds the archive entry of a resource (getFile), records diagnostics, and compiles the Java
// sources the tasks add (addFileToCompile) with javax.tools into its output folder; getClassLoader() loads the
// compiled classes (a start hands it to the container as the module's class loader). run() is what the host
// does with a task: startTask, execute for each artifact of an extension, finishTask.
package com.ibm.wsspi.bpm.cmdfrmwrk.context;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.DiagnosticListener;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jst.j2ee.commonarchivecore.internal.Archive;
import org.eclipse.jst.j2ee.commonarchivecore.internal.Container;
import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.OpenFailureException;

import com.ibm.etools.commonarchive.EARFile;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICleanTask;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICommonTask;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBILifecycleAwareTask;
import com.ibm.wsspi.bpm.cmdfrmwrk.util.DiagnosticBuilder;
import com.ibm.wsspi.sca.scdl.util.SCDLResourceFactoryImpl;

public class WBICommonContext {

	private final File root;

	private final File workDir;

	private final File sourceDir;

	private final File outputDir;

	private final ClassLoader parentLoader;

	private final ResourceSet resourceSet = new ResourceSetImpl();

	private final WBIDelta delta = new WBIDelta();

	private final List<Diagnostic<?>> diagnostics = Collections.synchronizedList(new ArrayList<Diagnostic<?>>());

	private final Map<URI, File> pendingSources = new LinkedHashMap<URI, File>();

	private final Map<URI, Map> smaps = new LinkedHashMap<URI, Map>();

	private final List<URI> deletedJavaFiles = new ArrayList<URI>();

	private final List<Diagnostic<? extends JavaFileObject>> compileDiagnostics = new ArrayList<Diagnostic<? extends JavaFileObject>>();

	private EARFile earFile;

	private ClassLoader classLoader;

	/** A context over the application folder; generated sources, classes and temporary files go under workDir. */
	public WBICommonContext(File root, File workDir) {
		this.root = root.getAbsoluteFile();
		this.workDir = workDir.getAbsoluteFile();
		this.sourceDir = new File(this.workDir, "src");
		this.outputDir = new File(this.workDir, "classes");
		outputDir.mkdirs();
		this.parentLoader = Thread.currentThread().getContextClassLoader();
		SCDLResourceFactoryImpl scdl = new SCDLResourceFactoryImpl();
		for (String ext : new String[] { "module", "component", "import", "export" }) {
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(ext, scdl);
		}
	}

	public File getRoot() {
		return root;
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	public WBIDelta getDelta() {
		return delta;
	}

	public File getTempDir() {
		File tmp = new File(workDir, "tmp");
		tmp.mkdirs();
		return tmp;
	}

	/** The folder the compiled classes go to. */
	public File getOutputDir() {
		return outputDir;
	}

	/** Loads (once) the resource at a file URI, or at a path relative to the application folder. */
	public Resource loadResource(URI uri) {
		return resourceSet.getResource(emfURI(uri), true);
	}

	/**
	 * Loads a resource by its path in the module (archive) that holds the base resource ("/sca.module",
	 * "com/x/My.brg"); a base outside the application folder resolves the path against its own location.
	 * Null if there is no such file in the application.
	 */
	public Resource loadResource(Resource base, String path) {
		String inModule = path.startsWith("/") ? path.substring(1) : path;
		String basePath = relativePath(base.getURI().isFile() ? new File(base.getURI().toFileString()).toURI() : null);
		if (basePath == null) {
			org.eclipse.emf.common.util.URI relative = org.eclipse.emf.common.util.URI.createURI(inModule);
			return resourceSet.getResource(relative.resolve(base.getURI()), true);
		}
		String archivePath = (String) locate(basePath)[2];
		File file = new File(root, archivePath + inModule);
		if (!file.isFile()) {
			return null;
		}
		return loadResource(file.toURI());
	}

	private org.eclipse.emf.common.util.URI emfURI(URI uri) {
		if (uri.isAbsolute() && "file".equals(uri.getScheme())) {
			return org.eclipse.emf.common.util.URI.createFileURI(new File(uri).getAbsolutePath());
		}
		if (uri.isAbsolute()) {
			return org.eclipse.emf.common.util.URI.createURI(uri.toString());
		}
		return org.eclipse.emf.common.util.URI.createFileURI(new File(root, uri.getPath()).getAbsolutePath());
	}

	/** The application opened as an archive (from its folder or zip). */
	public EARFile getEARFile() {
		if (earFile == null) {
			try {
				earFile = new EARFile(root);
			} catch (OpenFailureException e) {
				throw new IllegalStateException(e);
			}
		}
		return earFile;
	}

	/**
	 * The archive entry of a file under the application folder (a file URI, or a path relative to the folder); its
	 * container is the innermost archive holding it. Null if there is none.
	 */
	public org.eclipse.jst.j2ee.commonarchivecore.internal.File getFile(URI uri) {
		String path = relativePath(uri);
		if (path == null) {
			return null;
		}
		Object[] found = locate(path);
		return ((Container) found[0]).getFile((String) found[1]);
	}

	/** The path of a file URI relative to the application folder (a relative URI is one already); null if outside. */
	private String relativePath(URI uri) {
		if (uri == null) {
			return null;
		}
		if (!uri.isAbsolute()) {
			return uri.getPath();
		}
		Path file = new File(uri).toPath().toAbsolutePath().normalize();
		if (!file.startsWith(root.toPath())) {
			return null;
		}
		return root.toPath().relativize(file).toString().replace(File.separatorChar, '/');
	}

	/** The innermost archive holding the path, the path inside it, and the archive's own path ("" or ending in '/'). */
	private Object[] locate(String path) {
		Container container = getEARFile();
		String prefix = "";
		boolean descended = true;
		while (descended) {
			descended = false;
			for (Archive archive : ((Archive) container).getArchiveFiles()) {
				if (path.startsWith(archive.getURI() + "/")) {
					path = path.substring(archive.getURI().length() + 1);
					prefix = prefix + archive.getURI() + "/";
					container = archive;
					descended = true;
					break;
				}
			}
		}
		return new Object[] { container, path, prefix };
	}

	/** Copies the files of a folder into an archive of the application (a folder archive), replacing same-named ones. */
	public void updateArchive(Archive archive, File folder) {
		final Path target = new File(root, archive.getURI()).toPath();
		final Path source = folder.toPath();
		try (Stream<Path> files = Files.walk(source)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Path to = target.resolve(source.relativize(file).toString());
				if (Files.isDirectory(file)) {
					Files.createDirectories(to);
				} else {
					Files.copy(file, to, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot update archive " + archive.getURI() + ": " + e, e);
		}
		earFile = null;
	}

	/** A listener that records what it is told in this context's diagnostics. */
	public <T> DiagnosticListener<T> getDiagnosticListener(Class<T> type) {
		return new DiagnosticListener<T>() {
			public void report(Diagnostic<? extends T> diagnostic) {
				diagnostics.add(diagnostic);
			}
		};
	}

	/** Reports a validation message about a resource to the listener (a line below 1 means none). */
	public void addValidationErrorToListener(DiagnosticListener listener, Resource resource, String message, Diagnostic.Kind kind, int line) {
		DiagnosticBuilder builder = new DiagnosticBuilder(resource, kind, message);
		if (line > 0) {
			builder.setLineNumber(line);
		}
		listener.report(builder.build());
	}

	/** The diagnostics reported through this context's listeners. */
	public List<Diagnostic<?>> getDiagnostics() {
		return diagnostics;
	}

	/** Schedules a source for compilation; the URI is archive/package-path/Class.java. */
	public void addFileToCompile(URI uri, String source) {
		addFileToCompile(uri, source, null);
	}

	/** Schedules a source for compilation, with its debug maps (class name to SMAP, kept but not used). */
	public synchronized void addFileToCompile(URI uri, String source, Map smap) {
		File file = new File(sourceDir, uri.getPath());
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), source.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write " + file + ": " + e, e);
		}
		pendingSources.put(uri, file);
		if (smap != null) {
			smaps.put(uri, smap);
		}
	}

	/** Removes a generated source (archive/package-path/Class.java) and its compiled classes. */
	public synchronized void markJavaFileDeleted(URI uri) {
		deletedJavaFiles.add(uri);
		pendingSources.remove(uri);
		String path = uri.getPath();
		new File(sourceDir, path).delete();
		int slash = path.indexOf('/');
		String classPath = (slash < 0 ? path : path.substring(slash + 1));
		if (classPath.endsWith(".java")) {
			final String base = classPath.substring(classPath.lastIndexOf('/') + 1, classPath.length() - 5);
			File dir = new File(outputDir, classPath).getParentFile();
			File[] classes = dir.listFiles((d, n) -> n.equals(base + ".class") || n.startsWith(base + "$") && n.endsWith(".class"));
			for (File f : classes == null ? new File[0] : classes) {
				f.delete();
			}
		}
		classLoader = null;
	}

	/** The URIs given to markJavaFileDeleted. */
	public List<URI> getDeletedJavaFiles() {
		return deletedJavaFiles;
	}

	/** The sources added and not yet compiled. */
	public synchronized List<URI> getPendingSources() {
		return new ArrayList<URI>(pendingSources.keySet());
	}

	/**
	 * Compiles the pending sources into the output folder (class path: java.class.path and the output folder).
	 * Returns true when they compiled; the compiler's messages are in getCompileDiagnostics().
	 */
	public synchronized boolean compile() {
		if (pendingSources.isEmpty()) {
			return true;
		}
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		DiagnosticCollector<JavaFileObject> collector = new DiagnosticCollector<JavaFileObject>();
		try (StandardJavaFileManager files = compiler.getStandardFileManager(collector, null, StandardCharsets.UTF_8)) {
			List<String> options = Arrays.asList("-nowarn", "-encoding", "UTF-8", "-d", outputDir.getPath(), "-cp",
					System.getProperty("java.class.path") + loaderClassPath() + File.pathSeparator + outputDir.getPath());
			Iterable<? extends JavaFileObject> units = files.getJavaFileObjectsFromFiles(pendingSources.values());
			boolean ok = compiler.getTask(null, files, collector, options, null, units).call();
			compileDiagnostics.clear();
			compileDiagnostics.addAll(collector.getDiagnostics());
			if (ok) {
				pendingSources.clear();
				classLoader = null;
			}
			return ok;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The entries of the URL class loaders from the creator's loader up (a test runner's class path, for instance). */
	private String loaderClassPath() {
		StringBuilder path = new StringBuilder();
		for (ClassLoader l = parentLoader; l != null; l = l.getParent()) {
			if (l instanceof URLClassLoader) {
				for (URL url : ((URLClassLoader) l).getURLs()) {
					if ("file".equals(url.getProtocol())) {
						try {
							path.append(File.pathSeparator).append(new File(url.toURI()).getPath());
						} catch (java.net.URISyntaxException e) {
							// not a file path
						}
					}
				}
			}
		}
		return path.toString();
	}

	public List<Diagnostic<? extends JavaFileObject>> getCompileDiagnostics() {
		return compileDiagnostics;
	}

	/** Compiles what is pending and returns a class loader over the compiled classes (parent: the creator's loader). */
	public synchronized ClassLoader getClassLoader() {
		if (!compile()) {
			throw new IllegalStateException("Generated sources do not compile: " + compileDiagnostics);
		}
		if (classLoader == null) {
			try {
				classLoader = new URLClassLoader(new URL[] { outputDir.toURI().toURL() }, parentLoader);
			} catch (MalformedURLException e) {
				throw new IllegalStateException(e);
			}
		}
		return classLoader;
	}

	/**
	 * Runs a task as the host does: startTask (for a lifecycle-aware task), then execute (or clean, when the task
	 * is a clean task and clean is true) for each file of the extension under the application folder, then finishTask.
	 * Returns the resources it handed to the task.
	 */
	public List<Resource> run(Object task, String extension, boolean clean) {
		if (task instanceof WBILifecycleAwareTask) {
			((WBILifecycleAwareTask) task).startTask(this);
		}
		List<Resource> done = new ArrayList<Resource>();
		try (Stream<Path> files = Files.walk(root.toPath())) {
			for (Path file : (Iterable<Path>) files.sorted()::iterator) {
				if (Files.isRegularFile(file) && file.getFileName().toString().endsWith("." + extension)) {
					Resource resource = loadResource(file.toUri());
					if (clean) {
						((WBICleanTask) task).clean(resource, this);
					} else {
						((WBICommonTask) task).execute(resource, this);
					}
					done.add(resource);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		} finally {
			if (task instanceof WBILifecycleAwareTask) {
				((WBILifecycleAwareTask) task).finishTask(this);
			}
		}
		return done;
	}
}
