package com.ibm.wbiservers.common.validation.error;

import com.ibm.wbiservers.common.validation.AbstractPlugin;
import com.ibm.wbiservers.common.validation.helper.IXMLLineNumber;
import com.ibm.wbit.model.utils.markers.EMFMarkerManager;
import com.ibm.ws.sca.deploy.scdl.impl.SCDLReferencedResourceImpl;
import com.ibm.ws.sca.rd.style.util.SCAEnvironment;

import java.text.MessageFormat;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

public class MarkerManager implements IErrorManager {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2009";
	
	AbstractPlugin plugin;

	IFile iFile;
	Resource resource;
	
	String markerId;

	public MarkerManager(AbstractPlugin plugin, IFile iFile, Resource resource, String markerId) {
		this.iFile = iFile;
		this.plugin = plugin;
		this.resource = resource;
		this.markerId = markerId;
	}
	
	public void createError(String messageId, Object[] varText, int severity, EObject failingObj, EStructuralFeature feature) {
		String message = getPlugin().getResourceString(messageId);
		// The resource string equals the message id when no message was found.
		if (!messageId.equals(message)) {
			// Only a message that was found is reformatted; an unknown ID is passed through
			// unchanged as the marker text.
			if (message.length() >= 12 && SCAEnvironment.getRuntimeEnvironment() == 3) {
				// Strip the leading 12-character message prefix in this runtime environment.
				message = message.substring(12);
			}
			if (varText != null) {
				message = MessageFormat.format(message, varText);
			}
		}
		createError(message, severity, failingObj, feature);
	}
	
	public void createError(String message, int severity, EObject failingObj, EStructuralFeature feature) {
		try {
			// Each call adds a new marker of this manager's type; earlier markers stay until
			// removeMarkers is called.
			IMarker marker = getIFile().createMarker(getMarkerId());
			marker.setAttribute(IMarker.MESSAGE, message);
			marker.setAttribute(IMarker.SEVERITY, severity);
			// The source id is the first 10 characters of the message text, or all of it when shorter.
			marker.setAttribute(IMarker.SOURCE_ID, message.substring(0, Math.min(10, message.length())));
			if (failingObj != null) {
				Resource resource = getResource();
				// Line numbers are set only for resources that expose them; other resources get a
				// marker without a line number.
				if (resource != null && resource instanceof IXMLLineNumber) {
					marker.setAttribute(IMarker.LINE_NUMBER, ((IXMLLineNumber) resource).getLineNumber(failingObj));
				} else if (resource != null && resource instanceof SCDLReferencedResourceImpl) {
					marker.setAttribute(IMarker.LINE_NUMBER, ((SCDLReferencedResourceImpl) resource).getLineNumber(failingObj));
				}
				// With no feature, the marker refers to the failing object as a whole rather than
				// one of its attributes.
				if (feature != null)
					EMFMarkerManager.setEMFAttribute(marker, failingObj, feature);
				else
					EMFMarkerManager.setEMFAttribute(marker, failingObj);
			}
		} catch (CoreException e) {
			getPlugin().logException("Could not create marker", e);
		}
	}
	

	public void removeMarkers() {
		IFile file = getIFile();
		//Delete all existing markers
		try {
			// Removes only this manager's marker type from the file itself, including subtypes,
			// and not from any children.
			file.deleteMarkers(getMarkerId(), true, IResource.DEPTH_ZERO);
		} catch (CoreException e){
			getPlugin().logException("Could not delete markers", e);
		}				
	}

	public String getMarkerId() {
		return markerId;
	}
	
	public IFile getIFile() {
		return iFile;
	}
	
	public Resource getResource() {
		return resource;
	}
	
	public AbstractPlugin getPlugin() {
		return plugin;
	}
	
	/**
	 * Sets the resource that will contain any generated error, sometimes referred to
	 * as the target resource or target file.
	 * @param resource - EMF Resource that will contain the error marker.
	 */
	public void setResource(Resource resource) {
		this.resource = resource;
	}

}
