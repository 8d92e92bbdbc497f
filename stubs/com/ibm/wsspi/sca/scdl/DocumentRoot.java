// Stand-in for the host's SCDL (service component definition) model: the root of a .component, .import, .export or sca.module document.
package com.ibm.wsspi.sca.scdl;

import org.eclipse.emf.ecore.EObject;

public interface DocumentRoot extends EObject {
	Component getComponent();
	void setComponent(Component value);
	Module getModule();
	void setModule(Module value);
	Import getImport();
	void setImport(Import value);
	Export getExport();
	void setExport(Export value);
}
