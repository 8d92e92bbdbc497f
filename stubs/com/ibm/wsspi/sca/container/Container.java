// Stand-in for the host's SCA container: an in-memory container. A start creates or loads a module
// (createModule / loadModule), registers a message handler for each implementation type (registerHandler; Java
// implementations have one already), and
// then locates services (Module.locateService, Bus.locateService, ServiceManager.locateService). Invoking a
// component builds a Message with an InteractionHeader (and an AsyncInteractionHeader for asynchronous calls),
// makes the module's class loader the thread context class loader and the component the current one, and hands
// the message to the handler of the component's implementation type; the answer's body is the result.
package com.ibm.wsspi.sca.container;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

import com.ibm.websphere.sca.Service;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.wsspi.sca.handler.MessageHandler;
import com.ibm.wsspi.sca.message.Message;
import com.ibm.wsspi.sca.scdl.Bus;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.DocumentRoot;
import com.ibm.wsspi.sca.scdl.Implementation;
import com.ibm.wsspi.sca.scdl.Module;
import com.ibm.wsspi.sca.scdl.Part;
import com.ibm.wsspi.sca.scdl.Reference;
import com.ibm.wsspi.sca.scdl.SCDLFactory;
import com.ibm.wsspi.sca.scdl.Wire;
import com.ibm.wsspi.sca.scdl.impl.ModuleImpl;
import com.ibm.wsspi.sca.scdl.util.SCDLResourceFactoryImpl;

public class Container {

	public static final Container INSTANCE = new Container();

	static {
		ServiceManager.setContainerLocator(INSTANCE::locateService);
	}

	private final Map modules = new LinkedHashMap();

	private final Map handlers = new LinkedHashMap();

	private final ThreadLocal currentModule = new ThreadLocal();

	private volatile Module defaultModule;

	private final Bus bus = new BusImpl(this);

	protected Container() {
		registerHandler(com.ibm.wsspi.sca.scdl.java.JavaPackage.eINSTANCE.getJavaImplementation(), new JavaImplementationHandler());
	}

	/** The module being served: the one of the running component, else the module started last. */
	public Module getModule() {
		Module module = (Module) currentModule.get();
		return module != null ? module : defaultModule;
	}

	/** The started module of the given name; null if none. */
	public Module getModule(String name) {
		synchronized (modules) {
			return (Module) modules.get(name);
		}
	}

	public Bus getBus() {
		return bus;
	}

	List getModules() {
		synchronized (modules) {
			return new ArrayList(modules.values());
		}
	}

	/** Makes the handler answer messages for components whose implementation is of this class (or a subclass). */
	public void registerHandler(EClass implementationType, MessageHandler handler) {
		synchronized (handlers) {
			handlers.put(implementationType, handler);
		}
	}

	/** The handler registered for the implementation's class or its nearest superclass; null if none. */
	public MessageHandler getHandler(Implementation implementation) {
		synchronized (handlers) {
			EClass eClass = implementation.eClass();
			MessageHandler handler = (MessageHandler) handlers.get(eClass);
			for (Iterator it = eClass.getEAllSuperTypes().iterator(); handler == null && it.hasNext();) {
				handler = (MessageHandler) handlers.get(it.next());
			}
			return handler;
		}
	}

	/** Creates an empty module, puts it on the bus and makes it the module being served. */
	public ModuleImpl createModule(String name, ClassLoader classLoader) {
		ModuleImpl module = (ModuleImpl) SCDLFactory.eINSTANCE.createModule();
		module.setName(name);
		module.setClassLoader(classLoader);
		startModule(module);
		return module;
	}

	/** Puts a module on the bus and makes it the module being served. */
	public void startModule(Module module) {
		synchronized (modules) {
			modules.put(module.getName(), module);
		}
		defaultModule = module;
	}

	/**
	 * Loads a module from a folder: its name from sca.module (else the folder name), and every *.component,
	 * *.import and *.export file under the folder, through the resource set (a new one if null).
	 */
	public ModuleImpl loadModule(File folder, ResourceSet resourceSet, ClassLoader classLoader) {
		if (resourceSet == null) {
			resourceSet = new ResourceSetImpl();
		}
		SCDLResourceFactoryImpl factory = new SCDLResourceFactoryImpl();
		Map extensions = resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap();
		for (String ext : new String[] { "module", "component", "import", "export" }) {
			if (!extensions.containsKey(ext)) {
				extensions.put(ext, factory);
			}
		}
		String name = folder.getName();
		File moduleFile = new File(folder, "sca.module");
		if (moduleFile.isFile()) {
			Module loaded = root(resourceSet, moduleFile).getModule();
			if (loaded != null && loaded.getName() != null) {
				name = loaded.getName();
			}
		}
		ModuleImpl module = createModule(name, classLoader);
		List files = new ArrayList();
		collect(folder, files);
		for (Iterator it = files.iterator(); it.hasNext();) {
			File file = (File) it.next();
			DocumentRoot root = root(resourceSet, file);
			if (root.getComponent() != null) {
				module.addComponent(root.getComponent());
			} else if (root.getImport() != null) {
				module.addImport(root.getImport());
			} else if (root.getExport() != null) {
				module.addExport(root.getExport());
			}
		}
		return module;
	}

	private static void collect(File folder, List files) {
		File[] children = folder.listFiles();
		if (children == null) {
			return;
		}
		java.util.Arrays.sort(children);
		for (File child : children) {
			String n = child.getName();
			if (child.isDirectory()) {
				collect(child, files);
			} else if (n.endsWith(".component") || n.endsWith(".import") || n.endsWith(".export")) {
				files.add(child);
			}
		}
	}

	private static DocumentRoot root(ResourceSet resourceSet, File file) {
		Resource resource = resourceSet.getResource(URI.createFileURI(file.getAbsolutePath()), true);
		return (DocumentRoot) resource.getContents().get(0);
	}

	/** A service that sends messages to a part of a module. */
	public Service createService(Module module, Part part) {
		return new PartService(this, module, part);
	}

	/**
	 * ServiceManager's answer for names it does not hold: a reference of the running component (the target of its
	 * first wire), else a component, import or export of the module being served; null if none.
	 */
	public Object locateService(String name) {
		Module module = getModule();
		if (module == null) {
			return null;
		}
		Object current = ServiceManager.INSTANCE.getComponent();
		if (current instanceof Component) {
			Reference reference = ((Component) current).getReference(name);
			if (reference != null) {
				if (reference.getWires().isEmpty()) {
					return null;
				}
				return module.locateService(((Wire) reference.getWires().get(0)).getTargetName());
			}
		}
		return module.locateService(name);
	}

	/**
	 * Hands a message to the handler of the target component's implementation, with the module's class loader as
	 * the thread context class loader and the component as the current one; returns the handler's answer.
	 */
	public Message dispatch(Module module, Component target, Message message) {
		Implementation implementation = target.getImplementation();
		MessageHandler handler = implementation == null ? null : getHandler(implementation);
		if (handler == null) {
			throw new com.ibm.websphere.sca.ServiceRuntimeException("No handler for the implementation of component " + target.getName());
		}
		Thread thread = Thread.currentThread();
		ClassLoader oldLoader = thread.getContextClassLoader();
		Object oldModule = currentModule.get();
		com.ibm.websphere.sca.scdl.Component oldComponent = ServiceManager.INSTANCE.getComponent();
		thread.setContextClassLoader(module.getClassLoader());
		currentModule.set(module);
		ServiceManager.setComponent(target);
		try {
			return handler.processMessage(message);
		} finally {
			ServiceManager.setComponent(oldComponent);
			currentModule.set(oldModule);
			thread.setContextClassLoader(oldLoader);
		}
	}
}
