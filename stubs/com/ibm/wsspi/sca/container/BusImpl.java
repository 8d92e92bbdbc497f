// Stand-in for the host's SCA container: the bus over the started modules; each module shows as a component whose
// implementation is the Module.
package com.ibm.wsspi.sca.container;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.websphere.sca.Service;
import com.ibm.wsspi.sca.scdl.Bus;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.Export;
import com.ibm.wsspi.sca.scdl.Module;
import com.ibm.wsspi.sca.scdl.SCDLFactory;

class BusImpl implements Bus {

	private final Container container;

	private final java.util.Map components = new java.util.HashMap();

	BusImpl(Container container) {
		this.container = container;
	}

	public List getComponents() {
		List result = new ArrayList();
		for (Iterator it = container.getModules().iterator(); it.hasNext();) {
			result.add(component((Module) it.next()));
		}
		return result;
	}

	public Component getComponent(String name) {
		Module module = container.getModule(name);
		return module == null ? null : component(module);
	}

	public Service locateService(String moduleName, String exportName) {
		Module module = container.getModule(moduleName);
		Export export = module == null ? null : module.getExport(exportName);
		return export == null ? null : container.createService(module, export);
	}

	private Component component(Module module) {
		synchronized (components) {
			Component component = (Component) components.get(module);
			if (component == null) {
				component = SCDLFactory.eINSTANCE.createComponent();
				component.setName(module.getName());
				component.setImplementation(module);
				components.put(module, component);
			}
			return component;
		}
	}
}
