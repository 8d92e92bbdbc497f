package com.ibm.wbiservers.common.datatypes;

import com.ibm.wbiservers.common.datatypes.impl.DatatypesPackageImpl;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> of the Java data types that the common models use
 * (java.util.Date, Comparable, Object, List, EObject, Throwable).
 */
public interface DatatypesPackage extends EPackage {

	String eNAME = "datatypes"; //$NON-NLS-1$

	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0"; //$NON-NLS-1$

	String eNS_PREFIX = "adt"; //$NON-NLS-1$

	/**
	 * Initializing this field runs DatatypesPackageImpl.init(), which builds, fills and freezes
	 * the package the first time the interface is used.
	 */
	DatatypesPackage eINSTANCE = DatatypesPackageImpl.init();

	/**
	 * Classifier IDs, which must stay equal to each type's position in the order
	 * createPackageContents creates them; DatatypesFactoryImpl switches on JAVA_DATE.
	 */
	int JAVA_OBJECT = 0;

	int JAVA_DATE = 1;

	int JAVA_COMPARABLE = 2;

	int JAVA_LIST = 3;

	int JAVA_EOBJECT = 4;

	int JAVA_THROWABLE = 5;

	EDataType getJavaObject();

	EDataType getJavaDate();

	EDataType getJavaComparable();

	EDataType getJavaList();

	EDataType getJavaEObject();

	EDataType getJavaThrowable();

	DatatypesFactory getDatatypesFactory();

} // DatatypesPackage
