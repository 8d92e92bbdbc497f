// Stand-in for the host's SCDL (service component definition) model: the binding of an import.
package com.ibm.wsspi.sca.scdl;

import org.eclipse.emf.ecore.EObject;

public interface ImportBinding extends EObject {
}
