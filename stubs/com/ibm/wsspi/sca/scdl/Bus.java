// Stand-in for the host's SCDL (service component definition) model: the modules served by the server: each is a bus component whose implementation is the Module.
package com.ibm.wsspi.sca.scdl;

import java.util.List;

import com.ibm.websphere.sca.Service;

public interface Bus {
	List getComponents();
	Component getComponent(String name);
	Service locateService(String moduleName, String exportName);
}
