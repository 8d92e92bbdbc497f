// Stand-in for the host's SCDL (service component definition) model: what holds parts (a module).
package com.ibm.wsspi.sca.scdl;

import java.util.List;

public interface Aggregate extends Implementation {
	List getComponents();
}
