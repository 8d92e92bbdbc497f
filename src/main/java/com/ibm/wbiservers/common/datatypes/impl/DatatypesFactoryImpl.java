/*
 * Converts JavaDate values between Date and the GMT text form yyyy-MM-dd'T'HH:mm:ss.SSS'Z' for EMF
 * serialization. createFromString and convertToString pick the date path by classifier ID and hand
 * every other data type to the EMF default conversion. Null passes through both ways as null.
 */
package com.ibm.wbiservers.common.datatypes.impl;

import com.ibm.wbiservers.common.datatypes.DatatypesFactory;
import com.ibm.wbiservers.common.datatypes.DatatypesPackage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The factory of the data types package. Only JavaDate has a string form: dates are written in GMT
 * as yyyy-MM-dd'T'HH:mm:ss.SSS'Z'; the other types are held as transient values only.
 */
public class DatatypesFactoryImpl extends EFactoryImpl implements DatatypesFactory {

	/**
	 * The 'Z' is a quoted literal, not a zone letter. The zone comes from the formatter's GMT
	 * setting, so the instant at epoch millisecond 0 is written "1970-01-01T00:00:00.000Z".
	 */
	private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"; //$NON-NLS-1$

	public DatatypesFactoryImpl() {
		super();
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case DatatypesPackage.JAVA_DATE:
				return createJavaDateFromString(initialValue);
			default:
				return super.createFromString(eDataType, initialValue);
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case DatatypesPackage.JAVA_DATE:
				return convertJavaDateToString((Date) instanceValue);
			default:
				return super.convertToString(eDataType, instanceValue);
		}
	}

	public Date createJavaDateFromString(String initialValue) {
		if (initialValue == null) return null;
		try {
			// A string without the milliseconds, such as "2005-03-01T12:00:00Z", fails to parse
			// and comes back as IllegalArgumentException. DateFormat.parse reads from the start of
			// the string and ignores any text after a match.
			return formatter().parse(initialValue);
		} catch (ParseException e) {
			throw new IllegalArgumentException("Not a date: " + initialValue, e); //$NON-NLS-1$
		}
	}

	public String convertJavaDateToString(Date instanceValue) {
		if (instanceValue == null) return null;
		return formatter().format(instanceValue);
	}

	/**
	 * SimpleDateFormat keeps mutable state while parsing and formatting, so each call builds its
	 * own instead of sharing one instance across threads.
	 */
	private static DateFormat formatter() {
		DateFormat formatter = new SimpleDateFormat(DATE_PATTERN);
		formatter.setTimeZone(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
		return formatter;
	}

	public DatatypesPackage getDatatypesPackage() {
		return (DatatypesPackage) getEPackage();
	}

} // DatatypesFactoryImpl
