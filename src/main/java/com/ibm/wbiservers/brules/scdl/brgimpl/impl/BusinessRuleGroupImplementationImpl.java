package com.ibm.wbiservers.brules.scdl.brgimpl.impl;

import com.ibm.wbiservers.common.helper.BackingClassHelper;
import com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation;
import com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage;
import com.ibm.wsspi.sca.scdl.impl.ImplementationImpl;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of a business rule group component: the .brg file (feature 4, after the four features
 * of Implementation) whose generated backing class serves the component.
 */
public class BusinessRuleGroupImplementationImpl extends ImplementationImpl implements BusinessRuleGroupImplementation {

	/**
	 * With a null default, eIsSet is true exactly when brgFile is non-null.
	 */
	protected static final String BRG_FILE_EDEFAULT = null;

	protected String brgFile = BRG_FILE_EDEFAULT;

	protected BusinessRuleGroupImplementationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return BrgimplPackage.eINSTANCE.getBusinessRuleGroupImplementation();
	}

	public String getBrgFile() {
		return brgFile;
	}

	public void setBrgFile(String newBrgFile) {
		String oldBrgFile = brgFile;
		brgFile = newBrgFile;
		// 4 is the brgFile feature ID; listeners receive the old and new values, and no
		// notification is built when none listen.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldBrgFile, brgFile));
	}

	/**
	 * The name of the class generated at install for the .brg file: the installer derives it with
	 * BackingClassHelper from the file's path in the module, which brgFile holds (URL-encoded,
	 * possibly with a leading slash).
	 */
	public String getJavaClass() {
		String path = getBrgFile();
		if (path == null) return null;
		try {
			// Percent escapes are decoded first, e.g. "my%20rules.brg" becomes "my rules.brg";
			// URLDecoder also turns '+' into a space.
			path = URLDecoder.decode(path, "UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported
		}
		return BackingClassHelper.generateFullyQualifiedBackingClassName(path);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			// 4 is brgFile; every other ID goes to Implementation.
			case 4:
				return getBrgFile();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setBrgFile((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				// Unset restores null, which eIsSet then reports as not set.
				setBrgFile(BRG_FILE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return BRG_FILE_EDEFAULT == null ? brgFile != null : !BRG_FILE_EDEFAULT.equals(brgFile);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the superclass form, without its attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (brgFile: "); //$NON-NLS-1$
		result.append(brgFile);
		result.append(')');
		return result.toString();
	}

} //BusinessRuleGroupImplementationImpl
