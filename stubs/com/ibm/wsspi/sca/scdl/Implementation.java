// Stand-in for the host's SCDL (service component definition) model: the implementation of a component.
package com.ibm.wsspi.sca.scdl;

import java.util.List;

import org.eclipse.emf.ecore.util.FeatureMap;

public interface Implementation extends Describable {
	FeatureMap getImplementationQualifierGroup();
	List getImplementationQualifiers();
	Component getComponent();
	void setComponent(Component value);
}
