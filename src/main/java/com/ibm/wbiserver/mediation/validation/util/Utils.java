/*
 * Static helpers for validating mediation modules. They recognise component and IFM files, load
 * EMF models, and turn load errors and EMF Diagnostician results into workspace problem markers.
 * They check that a Java mediation class extends one of two base classes, either through the JDT
 * type hierarchy or by loading it from an EAR's module archive. They also map workspace files
 * between source roots and compare SDO/EMF types by inheritance, Java class or XSD qualified name.
 * An EMF Resource can be wrapped in a dynamic IFile proxy, which loadModel and resolveFile(IFile,
 * String) unwrap through getResource. Shared static state needs ordering: setEARFile must run
 * before the String-based class check, and getReportList reads what the last marker-free
 * runDiagnostician stored.
 */
package com.ibm.wbiserver.mediation.validation.util;

import com.ibm.etools.commonarchive.EARFile;
import com.ibm.wbiserver.mediation.validation.plugin.ValidationPlugin;
import com.ibm.wbit.mediation.model.util.InterfaceMediationResourceImpl;
import com.ibm.wbit.model.utils.markers.EMFMarkerManager;
import com.ibm.wbit.sca.scdl.mediation.MediationImplementation;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.DocumentRoot;
import com.ibm.wsspi.sca.scdl.Implementation;
import com.ibm.wsspi.sca.scdl.util.SCDLResourceImpl;

import commonj.sdo.Type;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.sdo.EType;
import org.eclipse.emf.ecore.sdo.impl.ETypeImpl;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jst.j2ee.commonarchivecore.internal.Archive;
import org.eclipse.osgi.util.TextProcessor;

public class Utils {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006."; //$NON-NLS-1$
    
    /**
     * Child diagnostics gathered by the marker-free runDiagnostician. Each call replaces this
     * static list, so getReportList reflects only the most recent call. It stays null until the
     * first such call.
     */
    private static List diagnostics;
    
	/*
	 * Marker attribute key naming the editor (org.eclipse.ui.editorID) used to open
	 * the marked file.
	 */
	public static final String EDITOR_ID_ATTRIBUTE	= "org.eclipse.ui.editorID"; //$NON-NLS-1$
	
	/**
	 * Archive searched by checkJavaMediationClassName(String, String). That method reads it
	 * without a null check, so setEARFile must be called first. The value stays in effect for all
	 * callers until it is replaced.
	 */
	private static EARFile earFile;

	/**
	 * Every member is static; the private constructor keeps the class from being instantiated.
	 */
	private Utils(){}

	/**
	 * Folders, projects and null give false, because instanceof fails for them. The extension test
	 * is exact and case-sensitive, so "a.COMPONENT" also gives false.
	 */
	public static boolean isComponentFile(IResource resource){
		IFile file = null;
		if (resource instanceof IFile)
			file = (IFile)resource;
		else return false;

		return "component".equals(file.getFileExtension());
	}
        
	/**
	 * Both overloads compare the extension with "ifm" case-sensitively. A file without an
	 * extension has a null extension, which equals turns into false. The IFile overload is the one
	 * chosen when the static type is IFile, as in loadModel.
	 */
	public static boolean isIFMFile(IResource resource){
		if (resource == null)
			return false;
                return "ifm".equals(resource.getFileExtension()); //$NON-NLS-1$
	}
    
	public static boolean isIFMFile(IFile resource){
		if (resource == null)
			return false;
                return "ifm".equals(resource.getFileExtension()); //$NON-NLS-1$
	}
    
        /**
         * Loading goes through loadModel, so a broken IFM file gets a load-error marker as a side
         * effect of this query. The result is true only when the first root object's component has
         * a MediationImplementation. An empty resource, a missing component or another
         * implementation kind gives false. A first root that is not a DocumentRoot fails the cast.
         */
        public static boolean isMediationComponent(IFile modelFile, ResourceSet resourceSet) {
            Resource modelResource = loadModel(modelFile, resourceSet);
            if (modelResource == null)
                return false;
            if (modelResource.getContents().size() == 0)
                return false;
            DocumentRoot dr = (DocumentRoot)modelResource.getContents().get(0);
            Component comp = dr.getComponent();
            if (comp == null)
                return false;
            Implementation impl = comp.getImplementation();
            return impl instanceof MediationImplementation; 
        }
        
	/**
	 * A proxy made by createIFile returns its wrapped Resource directly, without touching
	 * resourceSet. Any other file is loaded through resourceSet, which caches by URI, so repeated
	 * calls return the same Resource. EMF wraps load failures in WrappedException; only IFM files
	 * turn such a failure into a marker, and every file gets null. Other runtime exceptions are
	 * not caught here.
	 */
	public static Resource loadModel(IFile modelFile, ResourceSet resourceSet) {
            if (modelFile == null || resourceSet == null)
                    return null;
            
            // is this an in-memory resource
            Resource instance = getResource(modelFile);
            if(instance != null)
                    return instance;
	
            try {
                // getFullPath is workspace-relative, so "/Proj/src/a.ifm" becomes the platform
                // resource URI for Proj/src/a.ifm.
                URI uri = URI.createPlatformResourceURI(modelFile.getFullPath().toString());
                // Passing true loads the resource on demand when the set does not hold it yet.
                Resource modelResource = resourceSet.getResource(uri, true);
                return modelResource;
            } catch (WrappedException we) {
                // the load error arrives wrapped; report it on the IFM file
                if (isIFMFile(modelFile)) {
                    // All earlier validation markers on the file are removed first, so after a
                    // failed load the file shows only this load error.
                    clearMarkers(modelFile);
                    Exception ex = we.exception();
                    // A Resource.Diagnostic carries a line number, so it goes to the overload that
                    // records the line. Any other exception contributes only its message, and a
                    // null message makes createMarker add nothing.
                    if (ex instanceof Resource.Diagnostic) {
                        Resource.Diagnostic rdiag = (Resource.Diagnostic)ex;
                        createMarker(modelFile, rdiag, IMarker.SEVERITY_ERROR);
                    } else {
                        createMarker(modelFile, ex.getMessage(), IMarker.SEVERITY_ERROR);
                    }
                }
                return null;
            } 

        }
    
	/**
	 * This variant does no proxy lookup and creates no markers. Any exception during loading
	 * yields null, so a missing file and a broken file look the same to the caller.
	 */
	public static Resource loadModel(URI modelURI, ResourceSet resourceSet) {
            if (modelURI == null || resourceSet == null)
                    return null;
             
            try {
                URI uri = modelURI;
                Resource modelResource = null;
                try {
                    modelResource = resourceSet.getResource(uri, true);
                    return modelResource;
                } catch (Exception ex) {
                    return null;
                }
            } catch (WrappedException we) {
                return null;
            } 
        }

        /**
         * Only markers of the validation marker type (subtypes included) on the file itself
         * (DEPTH_ZERO) are deleted. A CoreException is logged at FINEST and ends the loop, so
         * markers after the failing one stay. IFile proxies report null from findMarkers, which
         * makes this a no-op for them.
         */
        public static void clearMarkers(IFile modelFile) {
            if (modelFile == null)
                return;
            try {
                IMarker[] markers = modelFile.findMarkers("com.ibm.wbiserver.mediation.validation.marker", true, IResource.DEPTH_ZERO); //$NON-NLS-1$
                if (markers == null)
                    return;
                for (int i = 0; i < markers.length; i++) {
                    markers[i].delete();
                }
            } catch (CoreException ce) {
                ValidationPlugin.getDefault().logger.logp(Level.FINEST, Utils.class.getName(), "clearMarker",//$NON-NLS-1$
                    "error clearing markers of " + modelFile.getFullPath(), ce); //$NON-NLS-1$
            }
        }

	/**
	 * A proxy's createMarker returns null, so nothing happens for in-memory resources. The first
	 * ten characters of the message become SOURCE_ID, e.g. "Invalid type in field" gives "Invalid
	 * ty". Shorter messages get no SOURCE_ID. A CoreException is logged only when SEVERE is
	 * loggable; the entry is written at FINE with the message and the file path.
	 */
	public static void createMarker(IFile modelFile, String msg, int severity) {
		if (modelFile == null || msg == null)
			return;
		try {
            IMarker marker = modelFile.createMarker("com.ibm.wbiserver.mediation.validation.marker"); //$NON-NLS-1$
            if (marker == null)
               return;
            marker.setAttribute(  IMarker.MESSAGE, msg );
            marker.setAttribute(IMarker.SEVERITY, severity);
            if (msg.length() >= 10)
                marker.setAttribute(IMarker.SOURCE_ID, msg.substring(0,10));
            return;
        } catch (CoreException ce) {
            Logger logger = ValidationPlugin.getDefault().logger;
            if (logger.isLoggable(Level.SEVERE)) {
                StringBuffer eMsg = new StringBuffer(msg).append(" for ")//$NON-NLS-1$
                    .append(modelFile.getFullPath());
                logger.logp(Level.FINE, Utils.class.getName(), "createMarker", //$NON-NLS-1$
                    eMsg.toString(), ce);
            }
        }
	}
    
    /**
     * Works like the String overload but also records the diagnostic's line as LINE_NUMBER. The
     * SOURCE_ID prefix is taken only when the message is non-null and at least ten characters
     * long.
     */
    public static void createMarker(IFile modelFile, Resource.Diagnostic rdiag, int severity) {
        if (modelFile == null || rdiag == null)
            return;
        try {
            IMarker marker = modelFile.createMarker("com.ibm.wbiserver.mediation.validation.marker"); //$NON-NLS-1$
            if (marker == null)
               return;
            marker.setAttribute(  IMarker.MESSAGE, rdiag.getMessage() );
            marker.setAttribute(IMarker.SEVERITY,  severity);
            marker.setAttribute(  IMarker.LINE_NUMBER, rdiag.getLine());
            String message = rdiag.getMessage();
            if (message != null && message.length() >= 10)
                marker.setAttribute(IMarker.SOURCE_ID, message.substring(0,10));
        } catch (CoreException ce) {
            Logger logger = ValidationPlugin.getDefault().logger;
            if (logger.isLoggable(Level.SEVERE)) {
                StringBuffer eMsg = new StringBuffer(rdiag.getMessage()).append(" line:")//$NON-NLS-1$
                    .append(rdiag.getLine()).append(" ").append(modelFile.getFullPath());//$NON-NLS-1$
                logger.logp(Level.FINE, Utils.class.getName(), "createMarker", //$NON-NLS-1$
                    eMsg.toString(), ce);
            }
        }
    }
    
    public static void createMarker(IFile modelFile, Diagnostic diagnostic) {  
        if (modelFile == null || diagnostic == null)
            return;
        try {
            IMarker marker = modelFile.createMarker("com.ibm.wbiserver.mediation.validation.marker"); //$NON-NLS-1$
            if (marker == null)
               return;
            // Only Diagnostic.ERROR maps to an error marker; WARNING, INFO and every other
            // severity become warning markers.
            int severity = (diagnostic.getSeverity() == Diagnostic.ERROR) ? 
                IMarker.SEVERITY_ERROR : IMarker.SEVERITY_WARNING;
            marker.setAttribute(  IMarker.MESSAGE, diagnostic.getMessage() );
            marker.setAttribute(IMarker.SEVERITY,  severity);
            // This editor id makes opening the marker use the wiring graphical editor rather than
            // the default editor for the file type.
            marker.setAttribute(EDITOR_ID_ATTRIBUTE, "com.ibm.wbit.wiring.ui.editor.SCDLGraphicalEditor"); //$NON-NLS-1$
            String message = diagnostic.getMessage();
            if (message != null && message.length() >= 10)
                marker.setAttribute(IMarker.SOURCE_ID, message.substring(0,10));
            List data = diagnostic.getData();
            String uri = null;
            int lineNumber = -1;
            // Only the first data element is inspected, and only when it is an EObject. Its EMF
            // URI is stored as "targetObject". Its line is looked up when its resource is one of
            // the two resource kinds that track lines. EMFMarkerManager also adds its own EMF
            // attributes to the marker.
            if (data != null && !data.isEmpty()) {
                Object object = data.get(0);
                if (object instanceof EObject) {
                    // TextProcessor prepares the URI string for bidirectional-text display before
                    // it is stored.
                    uri = TextProcessor.process(String.valueOf(EcoreUtil.getURI((EObject)object)));
                    Resource resource = ((EObject)object).eResource();
                    if (resource instanceof SCDLResourceImpl)
                        lineNumber = ((SCDLResourceImpl)resource).getLineNumber((EObject)object);
                    else if (resource instanceof InterfaceMediationResourceImpl)
                        lineNumber = ((InterfaceMediationResourceImpl)resource).getLineNumber((EObject)object);
                    EMFMarkerManager.setEMFAttribute(marker, (EObject)(object));
                }
            }
            
            // -1 means no line was found, so objects from other resource kinds, or with no data,
            // leave LINE_NUMBER unset.
            if (lineNumber != -1)
                marker.setAttribute(IMarker.LINE_NUMBER, lineNumber);
            if (uri != null)
                marker.setAttribute("targetObject", uri); //$NON-NLS-1$
        } catch (CoreException ce) {
            Logger logger = ValidationPlugin.getDefault().logger;
            if (logger.isLoggable(Level.SEVERE)) {
                logger.logp(Level.FINE, Utils.class.getName(), "createMarker", //$NON-NLS-1$
                        modelFile.getFullPath().toString(), ce);
            }
        }
    }
    
        /**
         * Get the ifm file name attribute from the resource. 
         * @param resource
         * @return file name of the associated IFM file.
         */        
        public static String getIFMFileAttribute (Resource resource) {
            // Walks from the first root DocumentRoot to its component and then its
            // MediationImplementation, and returns that implementation's IFM file name. Any
            // failure on the way is caught and gives "", the same as a null resource. Failures
            // include empty contents, a null component or a non-mediation implementation. So ""
            // means the name could not be found.
            if (resource == null)
                return "";//$NON-NLS-1$
            try {
                DocumentRoot dr = (DocumentRoot)resource.getContents().get(0);
                Component component = dr.getComponent();
                MediationImplementation mi = (MediationImplementation)(component.getImplementation());
                return mi.getIfmFile();
            } catch (Exception e) {
                return "";//$NON-NLS-1$
            }
        }


	/**
	 * Clears the file's validation markers first, so the markers shown afterwards come only from
	 * this run. Each root object is validated separately. Any root whose diagnostic has children
	 * makes the result false, and each direct child becomes one marker. The parent summary
	 * diagnostic itself gets no marker.
	 */
	public static boolean runDiagnostician(Diagnostician diag, IFile modelFile, Resource modelResource) {

		boolean result = true;

		clearMarkers(modelFile);
                Iterator i = modelResource.getContents().iterator();
                while (i.hasNext()) {
                    EObject eobj = (EObject) i.next();
                    Diagnostic parentDiagnostic = diag.validate(eobj);
                    if (parentDiagnostic.getChildren().size() > 0) {
                        result = false;
                        Iterator childDiagnostics = parentDiagnostic.getChildren().iterator();
                        while (childDiagnostics.hasNext()) {
                            Diagnostic diagnostic = (Diagnostic) childDiagnostics.next();
                            createMarker(modelFile, diagnostic);
                        }
                    }
                }
		return result;
	}
        
	/**
	 * Same traversal as the marker-creating overload, but the children go into the static
	 * diagnostics list. That list is replaced at the start of each call, and getReportList then
	 * reads it.
	 */
	public static boolean runDiagnostician(Diagnostician diag, Resource modelResource) {

		boolean result = true;
                diagnostics = new ArrayList();
                Iterator i = modelResource.getContents().iterator();
                while (i.hasNext()) {
                    EObject eobj = (EObject) i.next();
                    Diagnostic parentDiagnostic = diag.validate(eobj);
                    if (parentDiagnostic.getChildren().size() > 0) {
                        result = false;
                        Iterator childDiagnostics = parentDiagnostic.getChildren().iterator();
                        while (childDiagnostics.hasNext()) {
                            Diagnostic diagnostic = (Diagnostic) childDiagnostics.next();
                            diagnostics.add(diagnostic);
                        }
                    }
                }
		return result;
	}
        

	public void clean(IProject project) {

	}
    
    /**
     * Convenience method: analyzes a classname to make sure that it
     * derives from JavaMediation
     * @param classname classname to check
     * @param javaProject project used to look up the type
     * @return boolean
     * @throws JavaModelException
     * @throws ClassNotFoundException if the type is not found
     */
    public static boolean checkJavaMediationClassName(String classname, IJavaProject javaProject) 
            throws JavaModelException, ClassNotFoundException {
        if (classname == null)
            return false;
        
        // findType resolves through the project's classpath, so the type may come from a required
        // project or a jar. A type that is not found throws ClassNotFoundException instead of
        // returning false, so callers can tell "unknown" apart from "wrong base class".
        IType type = javaProject.findType(classname);

        if (type == null)
            throw new ClassNotFoundException(classname);
        
        // JDT reports false here for interfaces, enums and annotation types, so only ordinary
        // classes go on to the hierarchy check.
        if ( !type.isClass() )
            return false;

        // getAllSuperclasses walks the whole superclass chain (not interfaces, not the type
        // itself). So "Mine extends Base extends JavaMediation" passes, while the base class name
        // itself gives false. A null monitor means no progress reporting.
        ITypeHierarchy hierarchy = type.newSupertypeHierarchy(null);        
        
        if ( hierarchy != null ) {
                IType[] types = hierarchy.getAllSuperclasses( type );
                for(int i=0;i<types.length;i++)
                {
                        IType sup =    types[i];
                        String fullname = sup.getFullyQualifiedName();
                        if( fullname.equals( "com.ibm.wbiserverspi.mediation.JavaMediation" ) 
                        || fullname.equals( "com.ibm.wbiserverspi.mediation.JavaMediationDataObject" )) 
                            return true;
                }
                return false;
        }
        

        return false;
    }
    
    /**
     * Convenience method: analyzes a classname to make sure that it
     * derives from JavaMediation
     * @param classname classname to check
     * @param fileString dummy, not used
     * @return true if the classname derives from JavaMediation
     * @throws JavaModelException
     * @throws ClassNotFoundException if the class cannot be loaded
     */
    public static boolean checkJavaMediationClassName(String classname, String fileString) 
            throws JavaModelException, ClassNotFoundException {
        if (classname == null)
            return false;
        
        Archive moduleJar = null;
        // The first archive in the EAR that contains "sca.module" is taken as the module jar. With
        // no such archive the result is false, without loading anything.
        Collection archives = earFile.getArchiveFiles();
        Iterator i = archives.iterator();
        while (i.hasNext()) {
            Archive archive = (Archive)i.next();
            if (archive.containsFile("sca.module")) { //$NON-NLS-1$
                moduleJar = archive;
                break;
            }
        }
        if (moduleJar != null) {
            // The archive class loader only supplies class bytes. Superclass names are then
            // compared as strings, so the test works even when the base classes are loaded by a
            // different loader.
            ClassLoader cl = moduleJar.getArchiveClassLoader();
            Class snippetClass = loadJavaSnippetClass(cl, classname);
            List allSuperClasses = getAllSuperclasses(snippetClass);
            if (allSuperClasses.contains("com.ibm.wbiserverspi.mediation.JavaMediation")//$NON-NLS-1$
            || allSuperClasses.contains("com.ibm.wbiserverspi.mediation.JavaMediationDataObject")) //$NON-NLS-1$
                return true;
            else
                return false;
        }
        return false;
    }


    static Class loadJavaSnippetClass(ClassLoader source, String className)
        throws ClassNotFoundException
    {
        // Delegation is parent-first: the thread context class loader is asked first. Only classes
        // it cannot find are defined from bytes the archive loader exposes as resources, e.g.
        // "a.b.MyMed" is read from "a/b/MyMed.class". Each call creates a new loader, so a class
        // is defined afresh for every check.
        ClassLoader loader = new ClassLoader(Thread.currentThread().getContextClassLoader())
        {
            protected Class findClass(String className)
                throws ClassNotFoundException
            {
                byte[] classRep = (byte[])null;
                try
                {
                    classRep = loadClassRep(className);
                }
                catch (IOException localIOException)
                {
                }
                // An IOException is swallowed, so a read error and an absent resource both end in
                // ClassNotFoundException, which loadClass passes on to the caller.
                if (classRep == null) {
                    throw new ClassNotFoundException(className);
                }
                return defineClass(className, classRep, 0, classRep.length);
            }

            private byte[] loadClassRep(String className)
                throws IOException
            {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(8192);

                String resName = className.replace('.', '/') + ".class";//$NON-NLS-1$

                InputStream in = source.getResourceAsStream(resName);

                if (in != null)
                {
                    byte[] b = new byte[4096];
                    int len;
                    // The class file is read in 4096-byte chunks into a buffer that starts at 8192
                    // bytes and grows as needed.
                    while ((len = in.read(b)) != -1)
                    {
                        buffer.write(b, 0, len);
                    }
                    in.close();
                }

                // A resource that yields zero bytes is treated the same as one that does not
                // exist.
                return buffer.size() == 0 ? null : buffer.toByteArray();
            }
        };
        return loader.loadClass(className);
    }    
    
    /**
     * Gets all superclasses of a given class and returns their class names as Strings.
     * @param cls Class
     * @return A List of class names 
     */
    static List getAllSuperclasses(Class cls){
        // Names are collected nearest-first and end with java.lang.Object. For example, "C extends
        // B" gives ["B", "java.lang.Object"] in fully qualified form. Null, an interface or Object
        // itself gives an empty list, because getSuperclass returns null for them.
        List allSuperClasses = new ArrayList();
        if (cls != null) {
            Class parent = cls;
            while ((parent = parent.getSuperclass()) != null) {
                String superClassName = parent.getName();
                allSuperClasses.add(superClassName);
            }
            return allSuperClasses;
        } else {
            return allSuperClasses;
        }
    }
    
    /**
     * Create a URI to a file inside the same jar as the given component file.
     */
    public static URI resolveFile(IFile component, String ifmFile) {
        // The component must be an IFile proxy from createIFile, because getResource returns null
        // for ordinary files. The path is cut after the last ".jar/" and the IFM name is appended.
        // For example, "file:/tmp/mod.jar/a/b.component" with "c/d.ifm" gives
        // "file:/tmp/mod.jar/c/d.ifm".
        Resource resource = getResource(component);
        URI uri = resource.getURI();
        String componentPath = uri.toString();
        int last = componentPath.lastIndexOf(".jar/"); //$NON-NLS-1$
        String ifmPath =
            componentPath.substring(0,last+".jar/".length()) //$NON-NLS-1$
            + ifmFile;
        uri = URI.createURI(ifmPath);
        return uri;
    }

    /**
     * Resolves the real underlying java resource.
     * This method attempts to use a corresponding resource from an 'earlier
     * source root' within the same project.
     *
     * @param file the file to be resolved
     * 
     * @return IFile
     */
	public static IFile resolveFile(IFile file) {
		// Accepts only a resolved file in the same project as the input.
		return resolveFile(file, false);
	}

	/**
	 * @param includeRequiredProjects -
	 *                     also accept a resolved file that lies in another project
	 * @return IFile
	 */
	public static IFile resolveFile(IFile file, boolean includeRequiredProjects) {
		// Step 1 strips the enclosing source root. For example, "src/a/b/m.ifm" under root "src"
		// becomes "a/b/m.ifm". A file outside any source root keeps its project-relative path.
		// Step 2 appends that path to each package fragment root in classpath order and returns
		// the first file that exists. For example, "P/gen/a/b/m.ifm" wins when gen comes before
		// src. Any failure falls back to the input file.
		IProject project = file.getProject();
		IPath relativePath = file.getProjectRelativePath();

		// Step#1: make the relative path relative to the enclosing source root
        try {
            IJavaElement javaElement = JavaCore.create((IResource)file.getParent());
            if (javaElement instanceof IPackageFragment)
                javaElement = javaElement.getParent();
            if (javaElement instanceof IPackageFragmentRoot) {
                // matchingFirstSegments counts the leading segments shared with the root's path,
                // e.g. 1 for "src". Exactly that many segments are removed.
                relativePath = 
                    relativePath.removeFirstSegments(
                        relativePath.matchingFirstSegments(((IPackageFragmentRoot)javaElement).getUnderlyingResource()
                        .getProjectRelativePath()));
            }                     
        } catch(Throwable t) { }

        //Step#2: Use earlier source roots
        try {
                IJavaProject javaProject = JavaCore.create(project);
                // getAllPackageFragmentRoots also lists roots from required projects and jars.
                // Those other-project matches are returned only when includeRequiredProjects is
                // true. The file's own root is in the list too, so an existing file is returned at
                // the latest when its own root is reached.
                IPackageFragmentRoot[] packageFragmentRoots = javaProject.getAllPackageFragmentRoots();
                if (packageFragmentRoots !=null ){
                int f=0;
                while (f < packageFragmentRoots.length){
                       try{
                    	// Roots without a workspace resource, such as external jars, have no
                    	// corresponding resource. The resulting exception is caught per root, so
                    	// those roots are skipped and the loop continues.
                    	IFile resolved = ResourcesPlugin.getWorkspace().getRoot().getFile(packageFragmentRoots[f].getCorrespondingResource().getFullPath().append(relativePath));
                        
                        if (resolved.exists()){
                            if (project.equals(resolved.getProject()) || includeRequiredProjects)
                        		return resolved;
                        }
                      } catch(Throwable t) { }
                	f++;
                }
                return file;
             } else {
                return file;
             }
        } catch(Throwable t) { }

        return file;
	}
        /**
         * Whether the resource lies in the project's Java output location while
         * that location is not inside the resource's source container.
         * @param resource
         * @return true for a copy in the output location
         */
        public static boolean isJavaBinCopy(IResource resource) {
            // For example, with output /P/bin and source container /P/src, the resource
            // /P/bin/a/m.ifm shares 2 segments, equal to the output's 2, so the result is true.
            // When the container lies under the output location, e.g. output /P and container
            // /P/src, the result is false. Any exception also gives false.
            try {
                IJavaProject javaProject = JavaCore.create(resource.getProject());
                IPath outputLocation = javaProject.getOutputLocation();
                IPath sourceLocation = getJavaContainer(resource).getFullPath();
                if (outputLocation.isPrefixOf(sourceLocation))
                    return false;
                int matchingSegments = resource.getFullPath().matchingFirstSegments(outputLocation); 
                int outputSegments = outputLocation.segmentCount();
                // The resource's path must begin with the entire output path; a partial match such
                // as /P/binx does not count.
                if (matchingSegments == 0 || matchingSegments != outputSegments)
                    return false;
                return true;
            } catch(Throwable t) { }
            return false;
        }

    /**
     * Collects the project's source roots that equal, contain, or lie inside the resource's path.
     * From them it picks the deepest, and falls back to the project when none match. Roots are
     * checked in listing order. A candidate replaces the current choice only when the current
     * root's path is a prefix of it, so between unrelated sibling roots the earlier one stays. A
     * listing failure leaves only the roots found so far.
     */
    private static IContainer getJavaContainer(IResource resource) {
        // collect the source roots that contain or lie within the resource
        List sourceRoots = new ArrayList();
        try {
            IPath path = resource.getFullPath();
            IProject project = resource.getProject();
            IJavaProject javaProject = JavaCore.create( project ); 
            IPackageFragmentRoot[] roots = javaProject.getPackageFragmentRoots();
            for (int i = 0; i < roots.length; i++) {        
                if ( roots[i].getKind() == IPackageFragmentRoot.K_SOURCE ) {
                    IPath rootPath = roots[i].getPath();
                    // A root inside the resource (path is a prefix of rootPath) also counts. So
                    // for a project or folder resource, a source root nested within it can be
                    // chosen.
                    if (   rootPath != null &&  ( rootPath.equals( path ) || rootPath.isPrefixOf( path ) || path.isPrefixOf( rootPath ) ) ) {
                        sourceRoots.add(roots[i]);
                    }  
                }
            }
        } catch (Exception ex) {
        }
                
        try {
            IPackageFragmentRoot sourceRoot = null;
            Iterator i = sourceRoots.iterator();
            while (i.hasNext()) {
                IPackageFragmentRoot candidate = (IPackageFragmentRoot)i.next();
                if (sourceRoot == null)
                    sourceRoot = candidate;
                else {
                    // if there are multiple roots that match the resource's path,
                    // pick the one with the longest matching path, not necessarily the
                    // the new candidate. Example could be com.a.b and com.a.b.c
                    // dir com/a/b/c should match against com.a.b.c not com.a.b root
                    if (sourceRoot.getCorrespondingResource().getFullPath().isPrefixOf( 
                        candidate.getCorrespondingResource().getFullPath()))
                        sourceRoot = candidate;
                }
            }
            if (sourceRoot != null)
                return (IContainer)sourceRoot.getCorrespondingResource();
            else
                return resource.getProject();
        } catch (JavaModelException e) {
            return resource.getProject();
        } 
    }
    
    /**
     * Return whether the specified data type is the super type of the
     * second input data type  
     * @param parent
     * @param child
     */
    public static boolean isSuperType(Object parent, Object child) {
        // Both arguments must be ETypes. For a complex parent: if it accepts XMLTypePackage's
        // anyType as an instance, any child passes. Otherwise the child must be complex and either
        // a subclass by EClass inheritance or equal by namespace and XSD name. For a simple
        // parent: the same anyType-style check with anySimpleType accepts any non-complex child.
        // Otherwise Java instance classes decide, e.g. Number accepts Integer. Names are compared
        // only when an instance class is missing.
        EType p = (EType)parent;
        EType c = (EType)child;
        Object pEClass = p.getEClassifier();
        if (pEClass instanceof EClass) {
            if (p.isInstance(XMLTypePackage.eINSTANCE.getAnyType()))
                return true;
            Object cEClass = c.getEClassifier();
            if (cEClass instanceof EClass)
                return ((EClass)pEClass).isSuperTypeOf((EClass)cEClass) || compareByName(p,c);
            else
                return false;
        } else {
            if (p.isInstance(XMLTypePackage.eINSTANCE.getAnySimpleType()))
                return !isComplexType(c);
        
            Class pClass = p.getInstanceClass();
            if (pClass != null) {
                Class cClass = c.getInstanceClass();
                if (cClass != null)
                    return p.getInstanceClass().isAssignableFrom(c.getInstanceClass());
            }
            return compareByName(p,c);
        }
    }

    /**
     * Same anyType test as the complex-parent branch of isSuperType, but run on a single type.
     */
    public static boolean isTypeAnyType(Type t)
    {
        EType eType = (EType)t;
        Object tEClass = eType.getEClassifier();
        if(tEClass instanceof EClass)
        {
            if(t.isInstance(XMLTypePackage.eINSTANCE.getAnyType()))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same anySimpleType test as the simple-parent branch of isSuperType; complex types always
     * give false.
     */
    public static boolean isTypeAnySimpleType(Type t)
    {
        EType eType = (EType)t;
        Object tEClass = eType.getEClassifier();
        if(!(tEClass instanceof EClass))
        {
            if(t.isInstance(XMLTypePackage.eINSTANCE.getAnySimpleType()))
            {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isTypeAnyTypeOrAnySimpleType(Type t)
    {
        return isTypeAnyType(t) || isTypeAnySimpleType(t);
    }
    
    /**
     * True only when the source is the anySimpleType kind and the target's classifier is an
     * EClass.
     */
    public static boolean issrcAnySimpleTypeAndTargetConcreteComplexType(Type srcType, Type targetType)
    {
        return isTypeAnySimpleType(srcType) && isComplexType(targetType);
    }
    
    /**
     * Both the namespace (from getTypeNamespace, never null) and the XSD name from extended
     * metadata must match exactly.
     */
    private static boolean compareByName(Type t1, Type t2)
    {
        String t1Name = ExtendedMetaData.INSTANCE.getName(((EType)t1).getEClassifier());
        
        String t2Name = ExtendedMetaData.INSTANCE.getName(((EType)t2).getEClassifier());
        
        if(getTypeNamespace(t1).equals(getTypeNamespace(t2))
                && t1Name.equals(t2Name))
        {
            return true;
        }
        return false;
    }
    
    public static boolean isComplexType(Type type) {
        return (((EType)type).getEClassifier() instanceof EClass);
    }
    
    /**
     * Compares a type with a QName. Missing namespaces become "" on both sides, so a type without
     * a namespace matches a QName without one. The local part is tried three ways: exact XSD name;
     * the XSD name minus a trailing "_._type"; then the type's SDO name.
     */
    public static boolean compareByName(Type t1, Object qn2)
    {
        //-- compare the namespace
        
        String t1NS = getTypeNamespace(t1);
        // treat a missing namespace as empty
        if (t1NS== null) {
            t1NS = "";
        }
        String qn2NS = XMLTypeUtil.getQNameNamespaceURI(qn2);
        //same with qName
        if (qn2NS == null) {
            qn2NS  = "";
        }
        if ((t1NS != null && t1NS.equals(qn2NS)) || t1NS == null && qn2NS == null)
        {
            //-- compare the localName
            String localPart1 = Utils.getXsdTypeName(t1);
            String localPart2 = XMLTypeUtil.getQNameLocalPart(qn2);
            if (localPart1.equals(localPart2)) {
                return true;
            } else if (localPart1.endsWith("_._type")) {//$NON-NLS-1$
                // compare again without the "_._type" suffix
                return localPart1.substring(0, localPart1.length() - 7).equals(localPart2);
            } else {
               // fall back to the type's SDO name
               return localPart2.equals(t1.getName()); 
            }
        }
        return false;
    }    
    
    public static String getXsdTypeName(Type type)
    {
        return ExtendedMetaData.INSTANCE.getName(((EType)type).getEClassifier());
    }
    
    /**
     * Get the element name of a type. If the type is anonymous, then we 
     * reflect its first reference name in the document root class under the 
     * same namespace.
     * @param type
     */
    public static String getElementName(Type type)
    {
        // Scans the document root's element features in order and returns the name of the first
        // whose type is this classifier. A non-anonymous type, a package without a document root,
        // or no matching element all fall back to the XSD type name.
        if (ExtendedMetaData.INSTANCE.isAnonymous(((EType)type).getEClassifier()))
        {
            EClass documentRootClass = 
                ExtendedMetaData.INSTANCE.getDocumentRoot(
                    ((EType)type).getEClassifier().getEPackage());
            if(documentRootClass != null)
            {
                Iterator it = ExtendedMetaData.INSTANCE.getElements(documentRootClass).iterator();
                while(it.hasNext())
                {
                    EStructuralFeature ref = (EStructuralFeature)it.next();
                    if(ref.getEType().equals(((EType)type).getEClassifier()))
                    {
                        return ExtendedMetaData.INSTANCE.getName(ref);
                    }
                }
            }
        }
        return getXsdTypeName(type);
    }
    
    public static String typeToString(Type type)
    {
        // Gives "{uri}name", e.g. "{ns}Order" for URI "ns" and name "Order". A null URI prints as
        // "null".
        StringBuffer sb = new StringBuffer("{");
        sb.append(type.getURI()).append("}").append(type.getName());
        return sb.toString();
    }
    
    /**
     * Same "{namespace}local" form, built from the QName; a null input gives null rather than a
     * string.
     */
    public static String qnameToString(Object qname)
    {
        if (qname != null)
        {
            StringBuffer sb = new StringBuffer("{");
            sb.append(XMLTypeUtil.getQNameNamespaceURI(qname)).append("}");
            sb.append(XMLTypeUtil.getQNameLocalPart(qname));
            return sb.toString();
        }
        return null;
    }
    
    /**
     * printStackTrace ends its lines with println, and auto-flush on println pushes each line into
     * the byte buffer before toString reads it. Bytes are decoded with the platform default
     * charset.
     */
    public static String stackTraceToString(Throwable e){
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        e.printStackTrace(new PrintWriter(byteArrayOutputStream,true));
        String stackTrace = byteArrayOutputStream.toString();
        try {
            byteArrayOutputStream.close();
        } catch (IOException e1) {
        }
        return stackTrace;
    }

    /**
     * Starts from the SDO URI. For ETypeImpl it is replaced by the namespace from extended
     * metadata. Null becomes "", so callers can call equals on the result without a null check.
     */
    public static String getTypeNamespace(Type t)
    {
        String namespace = t.getURI();
        if(t instanceof ETypeImpl)
        {
            ETypeImpl etype = (ETypeImpl)t;
            EClassifier eClassifier = etype.getEClassifier();
            namespace = ExtendedMetaData.INSTANCE.getNamespace(eClassifier);
        }
        if(namespace == null)
        {
            namespace = "";
        }
        return namespace;
    }
    
	/**
	 * Create from an EMF resource
	 * @param resource
	 */
	public static IFile createIFile(Resource resource)
	{
		// The proxy implements only IFile. Only the method names handled in
		// ProxyInvocationHandlerImpl.invoke have behaviour; every other IFile method returns null.
		return (IFile)newProxyInstance(IFile.class, resource);
	}
	
	/**
	 * Returns the wrapped Resource for a proxy from createIFile, and null for any other file or
	 * for null.
	 */
	public static Resource getResource(IFile fileProxy) {
		 return (Resource)getInstance(fileProxy);
	}
	
	private static Object getInstance(Object proxy) {
		 // The handler type is checked, so a proxy created elsewhere gives null instead of a
		 // ClassCastException.
		 if(proxy != null && Proxy.isProxyClass(proxy.getClass())){
			 InvocationHandler invocationHandler = Proxy.getInvocationHandler(proxy);
			 if(invocationHandler instanceof ProxyInvocationHandlerImpl){
				 return ((ProxyInvocationHandlerImpl)invocationHandler).getInstance();
			 }
		 } 
		 return null;
	}	
	
	private static Object newProxyInstance(final Class interf, final Object instance) {
		// The proxy is created under this class's own permissions when a security manager is
		// active. The thread context class loader must be able to see the IFile interface.
		return AccessController.doPrivileged(new PrivilegedAction(){
			public Object run() {
				ClassLoader loader = Thread.currentThread().getContextClassLoader();
				Class[] interfaces = new Class[]{interf};        
				InvocationHandler h = new ProxyInvocationHandlerImpl(instance);
				return Proxy.newProxyInstance(loader, interfaces, h);
			}
		});
	}
	
    /**
     * Holds the wrapped object; every call from createIFile passes a Resource, and each helper
     * casts it to Resource. Dispatch is by method name only, ignoring parameter types, so
     * getContents() and getContents(boolean) both open the file.
     */
    static class ProxyInvocationHandlerImpl implements InvocationHandler{
		
		private Object instance;
		    
		public ProxyInvocationHandlerImpl(Object instance) {
			super();
			this.instance = instance;
		}

		/**
		 * @return the instance
		 */
		public Object getInstance() {
			return instance;
		}

		/**
		 * Names that are not listed fall through to null.
		 */
		public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
			String message = null;
			int depth = 0;
			if (method.getName().equals("getFileExtension")) //$NON-NLS-1$
				return getFileExtension();
			else if (method.getName().equals("getContents")) //$NON-NLS-1$
				return getContents();
			else if (method.getName().equals("toString")) //$NON-NLS-1$
				return toFileString();
			else if (method.getName().equals("getName")) //$NON-NLS-1$
				return getName();
			else if (method.getName().equals("equals")) //$NON-NLS-1$
				return isEquals(args);
			else if (method.getName().equals("getFullPath")) //$NON-NLS-1$
				return getFullPath();
			else if (method.getName().equals("getProject")) //$NON-NLS-1$
				return getProject();
			else if (method.getName().equals("createMarker")) //$NON-NLS-1$
				return createMarker(message);
			else if (method.getName().equals("findMarkers")) //$NON-NLS-1$
				return findMarkers(message, true, depth);
			else 
				return null;
		}
		
        /**
         * A proxy argument is unwrapped first, so two proxies over the same Resource compare
         * equal. A non-proxy argument is compared directly with the Resource.
         */
        private boolean isEquals(Object[] args) {
            boolean isProxy = Proxy.isProxyClass(args[0].getClass());
            Resource target = null;
            if (isProxy) {
                target = (Resource)Utils.getInstance(args[0]);
                return ((Resource)instance).equals(target);
            } 
            return ((Resource)instance).equals(args[0]);            
        }


	/**
	 * Returns the full file-system path, not just the last segment. toFileString gives null for
	 * URIs that are not file URIs.
	 */
	private String getName() { 
		return ((Resource)instance).getURI().toFileString();
	}
        private String toFileString() {
            String result = ((Resource)instance).getURI().toFileString();
            return result;
                                
        }

        /**
         * The extension comes from the URI, e.g. "ifm" for ".../a.ifm", so isIFMFile and
         * isComponentFile work on proxies.
         */
        private String getFileExtension() {
            return ((Resource)instance).getURI().fileExtension();
        }
        
        /**
         * The Path is built from the whole URI string, scheme included, so it is not a workspace
         * path.
         */
        private IPath getFullPath() {
            IPath iPath = new Path(((Resource)instance).getURI().toString());
            return iPath;
        }

        /**
         * No workspace project exists for an in-memory resource, so this returns null.
         */
        private IProject getProject() {
            return null;
        }
        
	/**
	 * Returns no marker; the createMarker overloads check for a null marker and return quietly.
	 */
	private IMarker createMarker(String message) {
		return null;
	}
	
	/**
	 * Returns null, which clearMarkers treats as "no markers".
	 */
	private IMarker findMarkers(String type, boolean includeSubtypes, int depth) {
		return null;
	}
	
	/**
	 * Opens a new FileInputStream on the URI's file path; the caller owns the stream and must
	 * close it.
	 */
	private InputStream getContents() throws IOException {
		URI uri = ((Resource)instance).getURI();
		String fileString = uri.toFileString();
		FileInputStream fis = new FileInputStream(fileString);
		return fis;
	}
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, closes both streams on success, and
     * returns the number of bytes copied. The count is an int, so totals beyond Integer.MAX_VALUE
     * wrap around.
     */
    public static int copy(InputStream input, OutputStream output) throws IOException {
        final int EOF = -1;
        byte[] buffer = new byte[4096];
        int count = 0;
        int n = 0;
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        input.close();
        output.close();
        return count;
    }

    /**
     * @return the diagnostics
     */
    public static List getReportList() {
        // Returns the static list itself, not a copy, so changes made by a caller are visible to
        // later readers. It is null before the first marker-free runDiagnostician call.
        return diagnostics;
    }
     
    /**
     * The value is static, so it affects every later String-based checkJavaMediationClassName call
     * until it is set again.
     */
    public static void setEARFile(EARFile contextEarFile) {
    	earFile = contextEarFile;
    }
}
