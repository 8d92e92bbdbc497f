package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.selector.model.selt.impl.SeltFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc
 * -->
 * 
 * @see com.ibm.wbiservers.selector.model.selt.SeltPackage
 * 
 */
public interface SeltFactory extends EFactory {
    /**
     * Every create method returns a new, unattached object, and callers must add it to a model
     * themselves.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * The singleton instance of the factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * 
	 */
	SeltFactory eINSTANCE = new SeltFactoryImpl();

	/**
	 * Returns a new object of class '<em>Selection Set Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Selection Set Key</em>'.
	 * 
	 */
	SelectionSetKey createSelectionSetKey();

	/**
	 * Returns a new object of class '<em>Date Range Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Date Range Key</em>'.
	 * 
	 */
	DateRangeKey createDateRangeKey();

	/**
	 * Returns a new object of class '<em>Date Singleton Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Date Singleton Key</em>'.
	 * 
	 */
	DateSingletonKey createDateSingletonKey();

	/**
	 * Returns a new object of class '<em>Date Time Singleton Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Date Time Singleton Key</em>'.
	 * 
	 */
	DateTimeSingletonKey createDateTimeSingletonKey();

	/**
	 * Returns a new object of class '<em>Double Range Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Double Range Key</em>'.
	 * 
	 */
	DoubleRangeKey createDoubleRangeKey();

	/**
	 * Returns a new object of class '<em>Double Singleton Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Double Singleton Key</em>'.
	 * 
	 */
	DoubleSingletonKey createDoubleSingletonKey();

	/**
	 * Returns a new object of class '<em>Float Range Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Float Range Key</em>'.
	 * 
	 */
	FloatRangeKey createFloatRangeKey();

	/**
	 * Returns a new object of class '<em>Float Singleton Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Float Singleton Key</em>'.
	 * 
	 */
	FloatSingletonKey createFloatSingletonKey();

	/**
	 * Returns a new object of class '<em>Integer Range Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Integer Range Key</em>'.
	 * 
	 */
	IntegerRangeKey createIntegerRangeKey();

	/**
	 * Returns a new object of class '<em>Integer Singleton Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Integer Singleton Key</em>'.
	 * 
	 */
	IntegerSingletonKey createIntegerSingletonKey();

	/**
	 * Returns a new object of class '<em>Long Range Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Long Range Key</em>'.
	 * 
	 */
	LongRangeKey createLongRangeKey();

	/**
	 * Returns a new object of class '<em>Long Singleton Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Long Singleton Key</em>'.
	 * 
	 */
	LongSingletonKey createLongSingletonKey();

	/**
	 * Returns a new object of class '<em>String Range Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>String Range Key</em>'.
	 * 
	 */
	StringRangeKey createStringRangeKey();

	/**
	 * Returns a new object of class '<em>String Singleton Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>String Singleton Key</em>'.
	 * 
	 */
	StringSingletonKey createStringSingletonKey();

	/**
	 * Returns a new object of class '<em>SCA Exported Component</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>SCA Exported Component</em>'.
	 */
	SCAExportedComponent createSCAExportedComponent();

	/**
	 * Returns a new object of class '<em>Date Time Range Key</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Date Time Range Key</em>'.
	 * 
	 */
	DateTimeRangeKey createDateTimeRangeKey();

	/**
	 * Returns a new object of class '<em>Selector Selection Table</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Selector Selection Table</em>'.
	 * 
	 */
	SelectorSelectionTable createSelectorSelectionTable();

	/**
	 * Returns a new object of class '<em>SCA Imported Component</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>SCA Imported Component</em>'.
	 * 
	 */
	SCAImportedComponent createSCAImportedComponent();

	/**
	 * Returns a new object of class '<em>SCA Internal Component</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>SCA Internal Component</em>'.
	 * 
	 */
	SCAInternalComponent createSCAInternalComponent();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * 
	 */
	SeltPackage getSeltPackage();

} // SeltFactory
