package com.ibm.wbiservers.businessrule.model.brg;

/**
 * A reference interface given by the QName of a WSDL port type.
 */
public interface ReferencePortType extends ReferenceInterface {

	/**
	 * The QName of the port type, typed Object; null when unset.
	 */
	Object getName();

	void setName(Object value);

} //ReferencePortType
