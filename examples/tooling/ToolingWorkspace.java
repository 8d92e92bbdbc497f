/*
 * Presents a folder on disk as an Eclipse project, so tool commands can run without a real
 * workspace. The constructor maps the project name to the folder in EMF's platform resource map,
 * so platform:/resource URIs under that name load from the folder into the shared resource set.
 * resource builds dynamic proxies of IProject, IFolder or IFile that answer a handful of resource
 * calls from the file system and pass every other call to defaultValue. Markers created through
 * those proxies exist only in the markers map, keyed by the resource's full path. findMarkers,
 * describeMarkers and the marker proxies all read and change that map.
 */
package tooling;

import com.ibm.wbit.command.ICommandContext;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * The tooling's side for its build commands: a project over a folder whose files and folders
 * are handed to a command as workspace resources (their models load through platform:/resource
 * URIs), the markers the command puts on them, and the build command context. The starts of the
 * parts whose tool commands need a workspace use it.
 */
public class ToolingWorkspace {

  /**
   * Folder on disk that stands for the project; every resource path is resolved against it.
   */
  final File root;

  /**
   * Project name, which is the first segment of every full path, e.g. "/p/model/a.xml" for project
   * "p".
   */
  final String project;

  /** The markers of each file (by workspace path), each as attribute name to value. */
  public final Map<String, List<Map<String, Object>>> markers = new LinkedHashMap<String, List<Map<String, Object>>>();

  /**
   * One resource set lasts as long as the workspace, so every context handed out sees the models
   * that earlier commands loaded.
   */
  final ResourceSet resourceSet = new ResourceSetImpl();

  /**
   * Configuration properties shared by every context; nothing in this class fills the map.
   */
  final Map properties = new HashMap();

  public ToolingWorkspace(File root, String project) {
    this.root = root;
    this.project = project;
    // EMF's platform resource map is global, so a later workspace with the same project name
    // redirects the name to its own folder.
    EcorePlugin.getPlatformResourceMap().put(project, URI.createFileURI(root.getAbsolutePath() + "/"));
  }

  public ResourceSet getResourceSet() {
    return resourceSet;
  }

  /**
   * Each call makes a new context object, but all of them return the same resource set and
   * property map; progress goes to a monitor that discards it.
   */
  public ICommandContext context() {
    return new ICommandContext() {
      public ResourceSet getResourceSet() {
        return resourceSet;
      }

      public org.eclipse.core.runtime.IProgressMonitor getProgressMonitor() {
        return new NullProgressMonitor();
      }

      public Map getConfigurationProperties() {
        return properties;
      }
    };
  }

  /** The workspace resource of a path relative to the project ("" is the project). */
  public IResource resource(String relative) {
    // The empty path is the project; for any other path the kind is fixed now from disk, so a path
    // that does not exist yet becomes an IFile.
    File file = relative.length() == 0 ? root : new File(root, relative);
    Class type = relative.length() == 0 ? IProject.class : file.isDirectory() ? IFolder.class : IFile.class;
    // The proxy implements only the chosen interface, and equality and hash code use the full
    // path, so separate proxies for one path are equal.
    return (IResource) Proxy.newProxyInstance(IResource.class.getClassLoader(), new Class[] { type }, (proxy, method, args) -> {
      // Project "p" with relative "a/b.xml" gives "/p/a/b.xml".
      String path = "/" + project + (relative.length() == 0 ? "" : "/" + relative);
      switch (method.getName()) {
        case "getName":
          return relative.length() == 0 ? project : file.getName();
        case "getFileExtension":
          // The extension is the text after the last dot, so "x.tar.gz" gives "gz"; a name with no
          // dot has no extension.
          return file.getName().indexOf('.') < 0 ? null : file.getName().substring(file.getName().lastIndexOf('.') + 1);
        case "getFullPath":
          return new Path(path);
        case "getProjectRelativePath":
          return new Path(relative);
        case "getLocation":
          return new Path(file.getAbsolutePath());
        case "getProject":
          return resource("");
        case "getParent":
          // "a/b.xml" has resource("a") as its parent, and a top-level "b.xml" has the project.
          return relative.indexOf('/') < 0 ? resource("") : resource(relative.substring(0, relative.lastIndexOf('/')));
        case "members":
          List<IResource> members = new ArrayList<IResource>();
          // Children come in the order File.list returns them, which is not sorted.
          for (String name : file.list()) {
            members.add(resource(relative.length() == 0 ? name : relative + "/" + name));
          }
          return members.toArray(new IResource[0]);
        case "getFile":
          // A leading slash is dropped, so getFile("/c.xml") on folder "a" gives "a/c.xml".
          String child = new Path(args[0].toString()).makeRelative().toString();
          return resource(relative.length() == 0 ? child : relative + "/" + child);
        case "exists":
          return file.exists();
        case "getType":
          return type == IFile.class ? IResource.FILE : type == IFolder.class ? IResource.FOLDER : IResource.PROJECT;
        case "getContents":
          return new FileInputStream(file);
        case "findMarkers":
          // Type and depth arguments are ignored: this returns the markers of exactly this path
          // and never those of its children.
          List<Map<String, Object>> list = markers.get(path);
          IMarker[] result = new IMarker[list == null ? 0 : list.size()];
          for (int i = 0; i < result.length; i++) {
            result[i] = marker(path, list.get(i));
          }
          return result;
        case "deleteMarkers":
          // All markers of this path are removed, whatever type or depth is asked for.
          markers.remove(path);
          return null;
        case "createMarker":
          Map<String, Object> attributes = new LinkedHashMap<String, Object>();
          // The returned marker wraps the very map stored in the list, so its setAttribute calls
          // show up in markers and in describeMarkers.
          markers.computeIfAbsent(path, k -> new ArrayList<Map<String, Object>>()).add(attributes);
          return marker(path, attributes);
        case "equals":
          return args[0] instanceof IResource && path.equals(((IResource) args[0]).getFullPath().toString());
        case "hashCode":
          return path.hashCode();
        case "toString":
          return path;
        default:
          // Any other method gets false, zero or null from defaultValue.
          return defaultValue(method.getReturnType());
      }
    });
  }

  /** The markers of a resource, one line each: severity and message; "no markers" if it has none. */
  public String describeMarkers(IResource resource) {
    List<Map<String, Object>> list = markers.get(resource.getFullPath().toString());
    if (list == null || list.isEmpty()) {
      return "no markers";
    }
    StringBuilder sb = new StringBuilder();
    for (Map<String, Object> m : list) {
      // Every line starts with a newline and two spaces, so one marker with severity 2 and message
      // "bad" gives "\n  marker severity 2: bad".
      sb.append("\n  marker severity ").append(m.get(IMarker.SEVERITY)).append(": ").append(m.get(IMarker.MESSAGE));
    }
    return sb.toString();
  }

  IMarker marker(String path, Map<String, Object> attributes) {
    return (IMarker) Proxy.newProxyInstance(IMarker.class.getClassLoader(), new Class[] { IMarker.class }, (proxy, method, args) -> {
      switch (method.getName()) {
        case "setAttribute":
          attributes.put((String) args[0], args[1]);
          return null;
        case "getAttribute":
          // With a default argument, a missing or null attribute yields the default; otherwise the
          // call returns the stored value or null.
          return args.length > 1 && attributes.get(args[0]) == null ? args[1] : attributes.get(args[0]);
        case "delete":
          // List.remove compares maps by content, so of two markers with equal attributes, the
          // first one in the list is removed.
          markers.get(path).remove(attributes);
          return null;
        case "exists":
          return markers.get(path).contains(attributes);
        case "hashCode":
          // Identity here is by proxy object, unlike the content-based list lookups in delete and
          // exists.
          return System.identityHashCode(proxy);
        case "equals":
          return proxy == args[0];
        case "toString":
          return "marker" + attributes;
        default:
          return defaultValue(method.getReturnType());
      }
    });
  }

  /**
   * Only boolean, int and long get zero values; every other return type, other primitives
   * included, gets null.
   */
  static Object defaultValue(Class type) {
    if (type == boolean.class) {
      return Boolean.FALSE;
    }
    if (type == int.class) {
      return Integer.valueOf(0);
    }
    if (type == long.class) {
      return Long.valueOf(0);
    }
    return null;
  }
}
