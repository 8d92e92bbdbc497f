package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.ibm.wbiservers.selector.model.selt.SeltFactory
 */
public interface SeltPackage extends EPackage {

	/**
	 * <!-- begin-user-doc --> Define the copyright <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNAME = "selt";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbi/SelectionTables/6.0.0";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_PREFIX = "selt";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> Our
	 * singleton instance. <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	SeltPackage eINSTANCE = SeltPackageImpl.init();

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.SelectionSetKeyImpl
	 * <em>Selection Set Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SelectionSetKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getSelectionSetKey()
	 * @generated
	 */
	int SELECTION_SET_KEY = 0;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SELECTION_SET_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SELECTION_SET_KEY__CLASS_NAME = 1;

	/**
	 * The feature id for the '<em><b>Selection Key Elements</b></em>' reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SELECTION_SET_KEY__SELECTION_KEY_ELEMENTS = 2;

	/**
	 * The number of structural features of the '<em>Selection Set Key</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SELECTION_SET_KEY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl
	 * <em>Selection Singleton Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getSelectionSingletonKey()
	 * @generated
	 */
	int SELECTION_SINGLETON_KEY = 1;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SELECTION_SINGLETON_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SELECTION_SINGLETON_KEY__VALUE = 1;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SELECTION_SINGLETON_KEY__CLASS_NAME = 2;

	/**
	 * The number of structural features of the '<em>Selection Singleton Key</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SELECTION_SINGLETON_KEY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.DateRangeKeyImpl
	 * <em>Date Range Key</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.DateRangeKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getDateRangeKey()
	 * @generated
	 */
	int DATE_RANGE_KEY = 2;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_RANGE_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Starting Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_RANGE_KEY__STARTING_VALUE = 1;

	/**
	 * The feature id for the '<em><b>Ending Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_RANGE_KEY__ENDING_VALUE = 2;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_RANGE_KEY__CLASS_NAME = 3;

	/**
	 * The number of structural features of the '<em>Date Range Key</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_RANGE_KEY_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.DateSingletonKeyImpl
	 * <em>Date Singleton Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.DateSingletonKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getDateSingletonKey()
	 * @generated
	 */
	int DATE_SINGLETON_KEY = 3;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_SINGLETON_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_SINGLETON_KEY__VALUE = 1;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_SINGLETON_KEY__CLASS_NAME = 2;

	/**
	 * The number of structural features of the '<em>Date Singleton Key</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_SINGLETON_KEY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.DateTimeSingletonKeyImpl
	 * <em>Date Time Singleton Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.DateTimeSingletonKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getDateTimeSingletonKey()
	 * @generated
	 */
	int DATE_TIME_SINGLETON_KEY = 4;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_TIME_SINGLETON_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_TIME_SINGLETON_KEY__VALUE = 1;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_TIME_SINGLETON_KEY__CLASS_NAME = 2;

	/**
	 * The number of structural features of the '<em>Date Time Singleton Key</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_TIME_SINGLETON_KEY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.DoubleRangeKeyImpl
	 * <em>Double Range Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.DoubleRangeKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getDoubleRangeKey()
	 * @generated
	 */
	int DOUBLE_RANGE_KEY = 5;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOUBLE_RANGE_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Starting Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOUBLE_RANGE_KEY__STARTING_VALUE = 1;

	/**
	 * The feature id for the '<em><b>Ending Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOUBLE_RANGE_KEY__ENDING_VALUE = 2;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOUBLE_RANGE_KEY__CLASS_NAME = 3;

	/**
	 * The number of structural features of the '<em>Double Range Key</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOUBLE_RANGE_KEY_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.DoubleSingletonKeyImpl
	 * <em>Double Singleton Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.DoubleSingletonKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getDoubleSingletonKey()
	 * @generated
	 */
	int DOUBLE_SINGLETON_KEY = 6;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOUBLE_SINGLETON_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOUBLE_SINGLETON_KEY__VALUE = 1;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOUBLE_SINGLETON_KEY__CLASS_NAME = 2;

	/**
	 * The number of structural features of the '<em>Double Singleton Key</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DOUBLE_SINGLETON_KEY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.FloatRangeKeyImpl
	 * <em>Float Range Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.FloatRangeKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getFloatRangeKey()
	 * @generated
	 */
	int FLOAT_RANGE_KEY = 7;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FLOAT_RANGE_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Starting Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FLOAT_RANGE_KEY__STARTING_VALUE = 1;

	/**
	 * The feature id for the '<em><b>Ending Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FLOAT_RANGE_KEY__ENDING_VALUE = 2;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FLOAT_RANGE_KEY__CLASS_NAME = 3;

	/**
	 * The number of structural features of the '<em>Float Range Key</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FLOAT_RANGE_KEY_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.FloatSingletonKeyImpl
	 * <em>Float Singleton Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.FloatSingletonKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getFloatSingletonKey()
	 * @generated
	 */
	int FLOAT_SINGLETON_KEY = 8;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FLOAT_SINGLETON_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FLOAT_SINGLETON_KEY__VALUE = 1;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FLOAT_SINGLETON_KEY__CLASS_NAME = 2;

	/**
	 * The number of structural features of the '<em>Float Singleton Key</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int FLOAT_SINGLETON_KEY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.IntegerRangeKeyImpl
	 * <em>Integer Range Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.IntegerRangeKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getIntegerRangeKey()
	 * @generated
	 */
	int INTEGER_RANGE_KEY = 9;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int INTEGER_RANGE_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Starting Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int INTEGER_RANGE_KEY__STARTING_VALUE = 1;

	/**
	 * The feature id for the '<em><b>Ending Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int INTEGER_RANGE_KEY__ENDING_VALUE = 2;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int INTEGER_RANGE_KEY__CLASS_NAME = 3;

	/**
	 * The number of structural features of the '<em>Integer Range Key</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int INTEGER_RANGE_KEY_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.IntegerSingletonKeyImpl
	 * <em>Integer Singleton Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.IntegerSingletonKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getIntegerSingletonKey()
	 * @generated
	 */
	int INTEGER_SINGLETON_KEY = 10;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int INTEGER_SINGLETON_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int INTEGER_SINGLETON_KEY__VALUE = 1;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int INTEGER_SINGLETON_KEY__CLASS_NAME = 2;

	/**
	 * The number of structural features of the '<em>Integer Singleton Key</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int INTEGER_SINGLETON_KEY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.LongRangeKeyImpl
	 * <em>Long Range Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.LongRangeKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getLongRangeKey()
	 * @generated
	 */
	int LONG_RANGE_KEY = 11;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LONG_RANGE_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Starting Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LONG_RANGE_KEY__STARTING_VALUE = 1;

	/**
	 * The feature id for the '<em><b>Ending Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LONG_RANGE_KEY__ENDING_VALUE = 2;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LONG_RANGE_KEY__CLASS_NAME = 3;

	/**
	 * The number of structural features of the '<em>Long Range Key</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LONG_RANGE_KEY_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.LongSingletonKeyImpl
	 * <em>Long Singleton Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.LongSingletonKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getLongSingletonKey()
	 * @generated
	 */
	int LONG_SINGLETON_KEY = 12;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LONG_SINGLETON_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LONG_SINGLETON_KEY__VALUE = 1;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LONG_SINGLETON_KEY__CLASS_NAME = 2;

	/**
	 * The number of structural features of the '<em>Long Singleton Key</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int LONG_SINGLETON_KEY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.StringRangeKeyImpl
	 * <em>String Range Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.StringRangeKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getStringRangeKey()
	 * @generated
	 */
	int STRING_RANGE_KEY = 13;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STRING_RANGE_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Starting Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STRING_RANGE_KEY__STARTING_VALUE = 1;

	/**
	 * The feature id for the '<em><b>Ending Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STRING_RANGE_KEY__ENDING_VALUE = 2;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STRING_RANGE_KEY__CLASS_NAME = 3;

	/**
	 * The number of structural features of the '<em>String Range Key</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STRING_RANGE_KEY_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.StringSingletonKeyImpl
	 * <em>String Singleton Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.StringSingletonKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getStringSingletonKey()
	 * @generated
	 */
	int STRING_SINGLETON_KEY = 14;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STRING_SINGLETON_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STRING_SINGLETON_KEY__VALUE = 1;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STRING_SINGLETON_KEY__CLASS_NAME = 2;

	/**
	 * The number of structural features of the '<em>String Singleton Key</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int STRING_SINGLETON_KEY_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.SCAExportedComponentImpl
	 * <em>SCA Exported Component</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SCAExportedComponentImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getSCAExportedComponent()
	 * @generated
	 */
	int SCA_EXPORTED_COMPONENT = 15;

	/**
	 * The feature id for the '<em><b>Operation Selection Table</b></em>' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SCA_EXPORTED_COMPONENT__OPERATION_SELECTION_TABLE = 0;

	/**
	 * The feature id for the '<em><b>Module Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SCA_EXPORTED_COMPONENT__MODULE_NAME = 1;

	/**
	 * The feature id for the '<em><b>Export Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SCA_EXPORTED_COMPONENT__EXPORT_NAME = 2;

	/**
	 * The feature id for the '<em><b>Module Version</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SCA_EXPORTED_COMPONENT__MODULE_VERSION = 3;

	/**
	 * The feature id for the '<em><b>Module Short Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SCA_EXPORTED_COMPONENT__MODULE_SHORT_NAME = 4;

	/**
	 * The number of structural features of the '<em>SCA Exported Component</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SCA_EXPORTED_COMPONENT_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.DateTimeRangeKeyImpl
	 * <em>Date Time Range Key</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.DateTimeRangeKeyImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getDateTimeRangeKey()
	 * @generated
	 */
	int DATE_TIME_RANGE_KEY = 16;

	/**
	 * The feature id for the '<em><b>Selection Key</b></em>' container
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_TIME_RANGE_KEY__SELECTION_KEY = 0;

	/**
	 * The feature id for the '<em><b>Starting Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_TIME_RANGE_KEY__STARTING_VALUE = 1;

	/**
	 * The feature id for the '<em><b>Ending Value</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_TIME_RANGE_KEY__ENDING_VALUE = 2;

	/**
	 * The feature id for the '<em><b>Class Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_TIME_RANGE_KEY__CLASS_NAME = 3;

	/**
	 * The number of structural features of the '<em>Date Time Range Key</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DATE_TIME_RANGE_KEY_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.SelectorSelectionTableImpl
	 * <em>Selector Selection Table</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SelectorSelectionTableImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getSelectorSelectionTable()
	 * @generated
	 */
	int SELECTOR_SELECTION_TABLE = 17;

	/**
	 * The feature id for the '<em><b>Target Name Space</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SELECTOR_SELECTION_TABLE__TARGET_NAME_SPACE = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SELECTOR_SELECTION_TABLE__NAME = 1;

	/**
	 * The feature id for the '<em><b>Runtime Data</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SELECTOR_SELECTION_TABLE__RUNTIME_DATA = 2;

	/**
	 * The feature id for the '<em><b>Dirty</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SELECTOR_SELECTION_TABLE__DIRTY = 3;

	/**
	 * The feature id for the '<em><b>Operation Selection Tables</b></em>'
	 * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SELECTOR_SELECTION_TABLE__OPERATION_SELECTION_TABLES = 4;

	/**
	 * The number of structural features of the '<em>Selector Selection Table</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SELECTOR_SELECTION_TABLE_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.SCAImportedComponentImpl
	 * <em>SCA Imported Component</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SCAImportedComponentImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getSCAImportedComponent()
	 * @generated
	 */
	int SCA_IMPORTED_COMPONENT = 18;

	/**
	 * The feature id for the '<em><b>Operation Selection Table</b></em>' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SCA_IMPORTED_COMPONENT__OPERATION_SELECTION_TABLE = 0;

	/**
	 * The feature id for the '<em><b>Import Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SCA_IMPORTED_COMPONENT__IMPORT_NAME = 1;

	/**
	 * The number of structural features of the '<em>SCA Imported Component</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SCA_IMPORTED_COMPONENT_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '
	 * {@link com.ibm.wbiservers.selector.model.selt.impl.SCAInternalComponentImpl
	 * <em>SCA Internal Component</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SCAInternalComponentImpl
	 * @see com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl#getSCAInternalComponent()
	 * @generated
	 */
	int SCA_INTERNAL_COMPONENT = 19;

	/**
	 * The feature id for the '<em><b>Operation Selection Table</b></em>' reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SCA_INTERNAL_COMPONENT__OPERATION_SELECTION_TABLE = 0;

	/**
	 * The feature id for the '<em><b>Component Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SCA_INTERNAL_COMPONENT__COMPONENT_NAME = 1;

	/**
	 * The number of structural features of the '<em>SCA Internal Component</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SCA_INTERNAL_COMPONENT_FEATURE_COUNT = 2;

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.SelectionSetKey
	 * <em>Selection Set Key</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for class '<em>Selection Set Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SelectionSetKey
	 * @generated
	 */
	EClass getSelectionSetKey();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.wbiservers.selector.model.selt.SelectionSetKey#getClassName
	 * <em>Class Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Class Name</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SelectionSetKey#getClassName()
	 * @see #getSelectionSetKey()
	 * @generated
	 */
	EAttribute getSelectionSetKey_ClassName();

	/**
	 * Returns the meta object for the reference list '
	 * {@link com.ibm.wbiservers.selector.model.selt.SelectionSetKey#getSelectionKeyElements
	 * <em>Selection Key Elements</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the reference list '
	 *         <em>Selection Key Elements</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SelectionSetKey#getSelectionKeyElements()
	 * @see #getSelectionSetKey()
	 * @generated
	 */
	EReference getSelectionSetKey_SelectionKeyElements();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey
	 * <em>Selection Singleton Key</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Selection Singleton Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey
	 * @generated
	 */
	EClass getSelectionSingletonKey();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey#getValue
	 * <em>Value</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey#getValue()
	 * @see #getSelectionSingletonKey()
	 * @generated
	 */
	EAttribute getSelectionSingletonKey_Value();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey#getClassName
	 * <em>Class Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Class Name</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey#getClassName()
	 * @see #getSelectionSingletonKey()
	 * @generated
	 */
	EAttribute getSelectionSingletonKey_ClassName();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.DateRangeKey
	 * <em>Date Range Key</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Date Range Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.DateRangeKey
	 * @generated
	 */
	EClass getDateRangeKey();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.DateSingletonKey
	 * <em>Date Singleton Key</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for class '<em>Date Singleton Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.DateSingletonKey
	 * @generated
	 */
	EClass getDateSingletonKey();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.DateTimeSingletonKey
	 * <em>Date Time Singleton Key</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Date Time Singleton Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.DateTimeSingletonKey
	 * @generated
	 */
	EClass getDateTimeSingletonKey();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.DoubleRangeKey
	 * <em>Double Range Key</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Double Range Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.DoubleRangeKey
	 * @generated
	 */
	EClass getDoubleRangeKey();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.DoubleSingletonKey
	 * <em>Double Singleton Key</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Double Singleton Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.DoubleSingletonKey
	 * @generated
	 */
	EClass getDoubleSingletonKey();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.FloatRangeKey
	 * <em>Float Range Key</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Float Range Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.FloatRangeKey
	 * @generated
	 */
	EClass getFloatRangeKey();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.FloatSingletonKey
	 * <em>Float Singleton Key</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Float Singleton Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.FloatSingletonKey
	 * @generated
	 */
	EClass getFloatSingletonKey();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.IntegerRangeKey
	 * <em>Integer Range Key</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Integer Range Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.IntegerRangeKey
	 * @generated
	 */
	EClass getIntegerRangeKey();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.IntegerSingletonKey
	 * <em>Integer Singleton Key</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Integer Singleton Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.IntegerSingletonKey
	 * @generated
	 */
	EClass getIntegerSingletonKey();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.LongRangeKey
	 * <em>Long Range Key</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Long Range Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.LongRangeKey
	 * @generated
	 */
	EClass getLongRangeKey();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.LongSingletonKey
	 * <em>Long Singleton Key</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for class '<em>Long Singleton Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.LongSingletonKey
	 * @generated
	 */
	EClass getLongSingletonKey();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.StringRangeKey
	 * <em>String Range Key</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>String Range Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.StringRangeKey
	 * @generated
	 */
	EClass getStringRangeKey();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.StringSingletonKey
	 * <em>String Singleton Key</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>String Singleton Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.StringSingletonKey
	 * @generated
	 */
	EClass getStringSingletonKey();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.SCAExportedComponent
	 * <em>SCA Exported Component</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>SCA Exported Component</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SCAExportedComponent
	 * @generated
	 */
	EClass getSCAExportedComponent();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleName
	 * <em>Module Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Module Name</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleName()
	 * @see #getSCAExportedComponent()
	 * @generated
	 */
	EAttribute getSCAExportedComponent_ModuleName();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getExportName
	 * <em>Export Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Export Name</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getExportName()
	 * @see #getSCAExportedComponent()
	 * @generated
	 */
	EAttribute getSCAExportedComponent_ExportName();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleVersion
	 * <em>Module Version</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for the attribute '<em>Module Version</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleVersion()
	 * @see #getSCAExportedComponent()
	 * @generated
	 */
	EAttribute getSCAExportedComponent_ModuleVersion();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleShortName
	 * <em>Module Short Name</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Module Short Name</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleShortName()
	 * @see #getSCAExportedComponent()
	 * @generated
	 */
	EAttribute getSCAExportedComponent_ModuleShortName();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.DateTimeRangeKey
	 * <em>Date Time Range Key</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @return the meta object for class '<em>Date Time Range Key</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.DateTimeRangeKey
	 * @generated
	 */
	EClass getDateTimeRangeKey();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable
	 * <em>Selector Selection Table</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Selector Selection Table</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable
	 * @generated
	 */
	EClass getSelectorSelectionTable();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.SCAImportedComponent
	 * <em>SCA Imported Component</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>SCA Imported Component</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SCAImportedComponent
	 * @generated
	 */
	EClass getSCAImportedComponent();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.wbiservers.selector.model.selt.SCAImportedComponent#getImportName
	 * <em>Import Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Import Name</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SCAImportedComponent#getImportName()
	 * @see #getSCAImportedComponent()
	 * @generated
	 */
	EAttribute getSCAImportedComponent_ImportName();

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.wbiservers.selector.model.selt.SCAInternalComponent
	 * <em>SCA Internal Component</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>SCA Internal Component</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SCAInternalComponent
	 * @generated
	 */
	EClass getSCAInternalComponent();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.wbiservers.selector.model.selt.SCAInternalComponent#getComponentName
	 * <em>Component Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Component Name</em>'.
	 * @see com.ibm.wbiservers.selector.model.selt.SCAInternalComponent#getComponentName()
	 * @see #getSCAInternalComponent()
	 * @generated
	 */
	EAttribute getSCAInternalComponent_ComponentName();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	SeltFactory getSeltFactory();

} //SeltPackage
