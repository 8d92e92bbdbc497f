// Stand-in for the tooling's EMF marker helper: records on a marker which model object (its URI)
// and, optionally, which of its features the marker is about, so an editor can select it.
package com.ibm.wbit.model.utils.markers;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class EMFMarkerManager {

	public static final String EMF_URI = "emfURI"; //$NON-NLS-1$

	public static final String EMF_FEATURE = "emfFeature"; //$NON-NLS-1$

	public static void setEMFAttribute(IMarker marker, EObject object) throws CoreException {
		marker.setAttribute(EMF_URI, EcoreUtil.getURI(object).toString());
	}

	public static void setEMFAttribute(IMarker marker, EObject object, EStructuralFeature feature) throws CoreException {
		setEMFAttribute(marker, object);
		marker.setAttribute(EMF_FEATURE, feature.getName());
	}
}
