// Stand-in for the tooling's name checks: a namespace given as a Java package name must be a
// dot-separated list of Java identifiers that are not keywords; a target namespace given as an
// absolute URI (e.g. http://Orders, as selectors and selection tables hold it) must be a valid URI.
package com.ibm.wbit.model.utils;

import javax.lang.model.SourceVersion;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class NameUtils {

	public static IStatus validateNamespace(String namespace) {
		if (namespace == null || namespace.length() == 0) {
			return new Status(IStatus.ERROR, "com.ibm.wbit.model.utils", "The namespace is empty."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (namespace.indexOf(':') > 0) {
			try {
				if (new java.net.URI(namespace).getScheme() != null) {
					return Status.OK_STATUS;
				}
			} catch (java.net.URISyntaxException e) {
				return new Status(IStatus.ERROR, "com.ibm.wbit.model.utils", "'" + namespace + "' is not a valid namespace URI."); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		for (String segment : namespace.split("\\.", -1)) { //$NON-NLS-1$
			if (!SourceVersion.isIdentifier(segment) || SourceVersion.isKeyword(segment)) {
				return new Status(IStatus.ERROR, "com.ibm.wbit.model.utils", //$NON-NLS-1$
						"'" + segment + "' in namespace '" + namespace + "' is not a valid Java identifier."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
		}
		return Status.OK_STATUS;
	}
}
