// Stand-in for the host's SCDL (service component definition) model: a module (sca.module) and, at run time, the parts a start put in it.
package com.ibm.wsspi.sca.scdl;

import java.util.List;

import com.ibm.websphere.sca.Service;

public interface Module extends Aggregate {
	String getName();
	void setName(String value);
	ClassLoader getClassLoader();
	List getExports();
	List getImports();
	Component getComponent(String name);
	Import getImport(String name);
	Export getExport(String name);
	Component getDefaultComponent();
	/** A service for a component, import or export of this module, by its name; null if none. */
	Service locateService(String name);
}
