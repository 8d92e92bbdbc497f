// Stand-in for the host's SCDL (service component definition) model: the binding of an export.
package com.ibm.wsspi.sca.scdl;

import org.eclipse.emf.ecore.EObject;

public interface ExportBinding extends EObject {
}
