package com.ibm.wbiservers.businessrule.model.brg;

import org.eclipse.emf.ecore.EObject;

/**
 * Reports an exception raised while a business rule group was handled.
 */
public interface ExceptionReport extends EObject {

	BusinessRuleGroup getComponent();

	void setComponent(BusinessRuleGroup value);

	/**
	 * The artifact whose handling raised the exception; it is typed Object, so any kind of
	 * artifact can be reported.
	 */
	Object getFailingArtifact();

	void setFailingArtifact(Object value);

	Throwable getException();

	void setException(Throwable value);

} //ExceptionReport
