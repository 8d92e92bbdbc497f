package com.ibm.wbiservers.common.datatypes;

import com.ibm.wbiservers.common.datatypes.impl.DatatypesFactoryImpl;

import java.util.Date;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the data types package: converts the JavaDate values to and from their
 * serialized form.
 */
public interface DatatypesFactory extends EFactory {

	/**
	 * Shared instance; the DatatypesPackageImpl constructor hands it to EPackageImpl, so the
	 * package and callers use this one factory.
	 */
	DatatypesFactory eINSTANCE = new DatatypesFactoryImpl();

	Date createJavaDateFromString(String initialValue);

	String convertJavaDateToString(Date instanceValue);

} // DatatypesFactory
