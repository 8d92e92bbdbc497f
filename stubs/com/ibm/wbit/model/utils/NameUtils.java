// Stand-in for the tooling's name checks: a namespace given as a Java package name must be a
// dot-separated list of Java identifiers that are not keywords.
package com.ibm.wbit.model.utils;

import javax.lang.model.SourceVersion;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class NameUtils {

	public static IStatus validateNamespace(String namespace) {
		if (namespace == null || namespace.length() == 0) {
			return new Status(IStatus.ERROR, "com.ibm.wbit.model.utils", "The namespace is empty."); //$NON-NLS-1$ //$NON-NLS-2$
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
