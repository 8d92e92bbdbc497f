// Stand-in for the tooling's artifact resolver: finds an artifact by QName among the files of a
// module. The module is the folder of the resource that the context object belongs to (with its
// subfolders); files of the wanted type are loaded into the context's resource set on demand.
package com.ibm.wbit.model.resolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.wst.wsdl.util.WSDLResourceFactoryImpl;
import org.eclipse.xsd.util.XSDResourceFactoryImpl;

public class Resolver {

	/** Finds one kind of artifact (by file extension) in a loaded resource. */
	public interface ReferenceResolver {
		Object resolve(Resource resource, String namespaceURI, String localPart);

		String getArtifactType();
	}

	private final ResourceSet resourceSet;
	private final URI base;

	private Resolver(ResourceSet resourceSet, URI base) {
		this.resourceSet = resourceSet;
		this.base = base;
	}

	/** The resolver for a context, as getResolver(context) gives it. */
	public Resolver(Object context) {
		Resolver r = getResolver(context);
		this.resourceSet = r.resourceSet;
		this.base = r.base;
	}

	/** The resolver for a context: an EObject, a Resource or a ResourceSet (an empty set if it has none). */
	public static Resolver getResolver(Object context) {
		Resource resource = null;
		ResourceSet set = null;
		if (context instanceof EObject) {
			resource = ((EObject) context).eResource();
		} else if (context instanceof Resource) {
			resource = (Resource) context;
		} else if (context instanceof ResourceSet) {
			set = (ResourceSet) context;
		}
		if (resource != null) {
			set = resource.getResourceSet();
		}
		if (set == null) {
			set = new ResourceSetImpl();
		}
		URI base = resource != null && resource.getURI() != null ? resource.getURI() : null;
		if (base == null) {
			for (Resource r : set.getResources()) {
				if (r.getURI() != null && r.getURI().isFile()) {
					base = r.getURI();
					break;
				}
			}
		}
		if (!set.getResourceFactoryRegistry().getExtensionToFactoryMap().containsKey("xsd")) { //$NON-NLS-1$
			set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("xsd", new XSDResourceFactoryImpl()); //$NON-NLS-1$
		}
		if (!set.getResourceFactoryRegistry().getExtensionToFactoryMap().containsKey("wsdl")) { //$NON-NLS-1$
			set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("wsdl", new WSDLResourceFactoryImpl()); //$NON-NLS-1$
		}
		return new Resolver(set, base);
	}

	/**
	 * The artifact of that QName (javax.xml.namespace.QName or an EMF QName value), or null. The
	 * resources already in the set are tried first, then the module's files of the type.
	 */
	public Object resolve(Object qname, ReferenceResolver refResolver) {
		if (qname == null) {
			return null;
		}
		String ns = XMLTypeUtil.getQNameNamespaceURI(qname);
		String local = XMLTypeUtil.getQNameLocalPart(qname);
		if (ns == null) {
			ns = ""; //$NON-NLS-1$
		}
		for (Resource r : getResources(refResolver.getArtifactType())) {
			if (r.getContents().isEmpty()) {
				continue;
			}
			Object result = refResolver.resolve(r, ns, local);
			if (result != null) {
				return result;
			}
		}
		return null;
	}

	/** The module's resources of a type (file extension), loaded into the resource set. */
	public List<Resource> getResources(String artifactType) {
		List<Resource> result = new ArrayList<Resource>();
		for (Resource r : new ArrayList<Resource>(resourceSet.getResources())) {
			if (r.getURI() != null && artifactType.equals(r.getURI().fileExtension())) {
				result.add(r);
			}
		}
		URI fileBase = base != null && base.isPlatformResource()
				? org.eclipse.emf.ecore.plugin.EcorePlugin.resolvePlatformResourcePath(base.toPlatformString(true)) : base;
		if (fileBase == null && base != null) {
			// a platform resource the set's URI converter maps to a file
			fileBase = resourceSet.getURIConverter().normalize(base);
		}
		if (fileBase != null && fileBase.isFile()) {
			File dir = new File(fileBase.toFileString()).getAbsoluteFile().getParentFile();
			List<File> files = new ArrayList<File>();
			collect(dir, artifactType, files);
			for (File f : files) {
				URI uri = URI.createFileURI(f.getPath());
				Resource r = findLoaded(uri);
				if (r == null) {
					try {
						r = resourceSet.getResource(uri, true);
					} catch (RuntimeException e) {
						r = resourceSet.getResource(uri, false);
					}
				}
				if (r != null && !result.contains(r)) {
					result.add(r);
				}
			}
		}
		return result;
	}

	private Resource findLoaded(URI uri) {
		for (Resource r : resourceSet.getResources()) {
			URI u = r.getURI() == null ? null : resourceSet.getURIConverter().normalize(r.getURI());
			if (u != null && u.isFile() && new File(u.toFileString()).getAbsoluteFile().equals(new File(uri.toFileString()).getAbsoluteFile())) {
				return r;
			}
		}
		return null;
	}

	private static void collect(File dir, String ext, List<File> files) {
		File[] list = dir == null ? null : dir.listFiles();
		if (list == null) {
			return;
		}
		java.util.Arrays.sort(list);
		for (File f : list) {
			if (f.isDirectory()) {
				collect(f, ext, files);
			} else if (f.getName().endsWith("." + ext)) { //$NON-NLS-1$
				files.add(f);
			}
		}
	}
}
