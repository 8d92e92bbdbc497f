/*
 * Builds the EMF package that names six Java types (Object, Date, Comparable, List, EObject,
 * Throwable) as data types. init() reuses a package already in the global registry or makes a new
 * one, then creates the data types, sets their names and instance classes, and freezes the
 * package, in that order. The getters return the data types that the first step filled. Only
 * JavaDate is marked serializable, so it alone has a string form, which DatatypesFactoryImpl
 * provides.
 */
package com.ibm.wbiservers.common.datatypes.impl;

import com.ibm.wbiservers.common.datatypes.DatatypesFactory;
import com.ibm.wbiservers.common.datatypes.DatatypesPackage;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The <b>Package</b> of the Java data types. It registers itself under its URI; the packages that
 * use its types (selection tables, component definitions, runtime data and the selector and rule
 * group models) fetch it from the registry and create and initialize its contents.
 */
public class DatatypesPackageImpl extends EPackageImpl implements DatatypesPackage {

	/**
	 * Each of these six fields stays null until createPackageContents runs.
	 */
	private EDataType javaObjectEDataType = null;

	private EDataType javaDateEDataType = null;

	private EDataType javaComparableEDataType = null;

	private EDataType javaListEDataType = null;

	private EDataType javaEObjectEDataType = null;

	private EDataType javaThrowableEDataType = null;

	/**
	 * Private so that only init() builds the package. The EMF constructor that takes a URI also
	 * puts the package in the global registry under eNS_URI.
	 */
	private DatatypesPackageImpl() {
		super(eNS_URI, DatatypesFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static DatatypesPackage init() {
		// Later calls look the package up in the registry again instead of keeping a reference to
		// it.
		if (isInited) return (DatatypesPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		Object registered = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		DatatypesPackageImpl theDatatypesPackage = registered instanceof DatatypesPackageImpl ? (DatatypesPackageImpl) registered : new DatatypesPackageImpl();

		// Set before the contents are built, so a call back into init() during that work takes the
		// registry path and does not build a second package.
		isInited = true;

		theDatatypesPackage.createPackageContents();
		theDatatypesPackage.initializePackageContents();
		// freeze() marks the finished metadata as fixed so that EMF can rely on it not changing.
		theDatatypesPackage.freeze();

		return theDatatypesPackage;
	}

	public EDataType getJavaObject() {
		return javaObjectEDataType;
	}

	public EDataType getJavaDate() {
		return javaDateEDataType;
	}

	public EDataType getJavaComparable() {
		return javaComparableEDataType;
	}

	public EDataType getJavaList() {
		return javaListEDataType;
	}

	public EDataType getJavaEObject() {
		return javaEObjectEDataType;
	}

	public EDataType getJavaThrowable() {
		return javaThrowableEDataType;
	}

	public DatatypesFactory getDatatypesFactory() {
		return (DatatypesFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		// The guard turns repeat calls into no-ops, so the data types are made once per instance.
		// The IDs passed are the classifier constants that the factory's switch matches on.
		if (isCreated) return;
		isCreated = true;

		javaObjectEDataType = createEDataType(JAVA_OBJECT);
		javaDateEDataType = createEDataType(JAVA_DATE);
		javaComparableEDataType = createEDataType(JAVA_COMPARABLE);
		javaListEDataType = createEDataType(JAVA_LIST);
		javaEObjectEDataType = createEDataType(JAVA_EOBJECT);
		javaThrowableEDataType = createEDataType(JAVA_THROWABLE);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		initEDataType(javaObjectEDataType, Object.class, "JavaObject", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(javaDateEDataType, Date.class, "JavaDate", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(javaComparableEDataType, Comparable.class, "JavaComparable", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(javaListEDataType, List.class, "JavaList", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(javaEObjectEDataType, EObject.class, "JavaEObject", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(javaThrowableEDataType, Throwable.class, "JavaThrowable", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Puts the package into a resource under its own namespace URI, so models that refer to
		// these types can be saved.
		createResource(eNS_URI);
	}

} // DatatypesPackageImpl
