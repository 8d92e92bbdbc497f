// Stand-in for the host's SCDL (service component definition) model: a module. Feature 4 is the name that
// sca.module gives; at run time a start puts the module's components, imports and exports in it
// (addComponent/addImport/addExport, or Container.loadModule) and sets its class loader.
package com.ibm.wsspi.sca.scdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

import com.ibm.websphere.sca.Service;
import com.ibm.wsspi.sca.container.Container;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.Export;
import com.ibm.wsspi.sca.scdl.Import;
import com.ibm.wsspi.sca.scdl.Module;
import com.ibm.wsspi.sca.scdl.Part;
import com.ibm.wsspi.sca.scdl.SCDLPackage;

public class ModuleImpl extends ImplementationImpl implements Module {

	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	private final List components = new ArrayList();

	private final List imports = new ArrayList();

	private final List exports = new ArrayList();

	private ClassLoader classLoader;

	protected ModuleImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SCDLPackage.eINSTANCE.getModule();
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, SCDLPackage.MODULE__NAME, oldName, name));
		}
	}

	public List getComponents() {
		return components;
	}

	public List getImports() {
		return imports;
	}

	public List getExports() {
		return exports;
	}

	/** The module's class loader; the thread context class loader until a start sets one. */
	public ClassLoader getClassLoader() {
		return classLoader != null ? classLoader : Thread.currentThread().getContextClassLoader();
	}

	public void setClassLoader(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	public void addComponent(Component component) {
		components.add(attach(component));
	}

	public void addImport(Import imp) {
		imports.add(attach(imp));
	}

	public void addExport(Export export) {
		exports.add(attach(export));
	}

	private Part attach(Part part) {
		part.eSet(part.eClass().getEStructuralFeature("aggregate"), this);
		return part;
	}

	public Component getComponent(String name) {
		return (Component) find(components, name);
	}

	public Import getImport(String name) {
		return (Import) find(imports, name);
	}

	public Export getExport(String name) {
		return (Export) find(exports, name);
	}

	public Component getDefaultComponent() {
		return components.isEmpty() ? null : (Component) components.get(0);
	}

	public Service locateService(String name) {
		Part part = part(this, name);
		return part == null ? null : Container.INSTANCE.createService(this, part);
	}

	/** The component, else the import, else the export of the module with the given name; null if none. */
	public static Part part(Module module, String name) {
		Part part = module.getComponent(name);
		if (part == null) {
			part = module.getImport(name);
		}
		if (part == null) {
			part = module.getExport(name);
		}
		return part;
	}

	private static Part find(List parts, String name) {
		for (Iterator it = parts.iterator(); it.hasNext();) {
			Part part = (Part) it.next();
			if (name != null && name.equals(part.getName())) {
				return part;
			}
		}
		return null;
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		if (featureID == SCDLPackage.MODULE__NAME) {
			return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		if (featureID == SCDLPackage.MODULE__NAME) {
			setName((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		if (featureID == SCDLPackage.MODULE__NAME) {
			setName(NAME_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		if (featureID == SCDLPackage.MODULE__NAME) {
			return name != null;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		return "Module(" + name + ")";
	}
}
