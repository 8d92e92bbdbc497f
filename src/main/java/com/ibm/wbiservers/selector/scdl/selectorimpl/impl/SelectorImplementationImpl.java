package com.ibm.wbiservers.selector.scdl.selectorimpl.impl;

import com.ibm.wbiservers.common.helper.BackingClassHelper;
import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorImplementation;
import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorimplPackage;
import com.ibm.wsspi.sca.scdl.impl.ImplementationImpl;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of a selector component: the .sel file (feature 4, after the four features
 * of Implementation) whose generated backing class serves the component.
 */
public class SelectorImplementationImpl extends ImplementationImpl implements SelectorImplementation {

	/**
	 * The default is null, so the feature counts as set only while selFile is non-null.
	 */
	protected static final String SEL_FILE_EDEFAULT = null;

	protected String selFile = SEL_FILE_EDEFAULT;

	protected SelectorImplementationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SelectorimplPackage.eINSTANCE.getSelectorImplementation();
	}

	public String getSelFile() {
		return selFile;
	}

	public void setSelFile(String newSelFile) {
		String oldSelFile = selFile;
		selFile = newSelFile;
		// The notification carries feature ID 4 and the old and new values. It is sent only when
		// something listens.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSelFile, selFile));
	}

	/**
	 * The name of the class generated at install for the .sel file: the installer derives it with
	 * BackingClassHelper from the file's path in the module, which selFile holds (URL-encoded,
	 * possibly with a leading slash).
	 */
	public String getJavaClass() {
		String path = getSelFile();
		if (path == null) return null;
		try {
			// Decoding turns escapes back into characters. For example, "/my%20dir/a.sel" becomes
			// "/my dir/a.sel" and then "my dir/a.sel" once the slash is removed. A "+" also
			// becomes a space.
			path = URLDecoder.decode(path, "UTF-8"); //$NON-NLS-1$
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported
		}
		// Only one leading slash is removed.
		if (path.startsWith("/")) path = path.substring(1); //$NON-NLS-1$
		return BackingClassHelper.generateFullyQualifiedBackingClassName(path);
	}

	/**
	 * Feature 4 is selFile. Every other ID belongs to Implementation.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getSelFile();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setSelFile((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setSelFile(SEL_FILE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				// With a null default, this reduces to selFile != null.
				return SEL_FILE_EDEFAULT == null ? selFile != null : !SEL_FILE_EDEFAULT.equals(selFile);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy has no loaded value to show, so the superclass text is used alone.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (selFile: "); //$NON-NLS-1$
		result.append(selFile);
		result.append(')');
		return result.toString();
	}

} //SelectorImplementationImpl
