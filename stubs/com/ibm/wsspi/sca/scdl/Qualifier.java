// Stand-in for the host's SCDL (service component definition) model: a quality-of-service qualifier.
package com.ibm.wsspi.sca.scdl;

import org.eclipse.emf.ecore.EObject;

public interface Qualifier extends EObject {
}
