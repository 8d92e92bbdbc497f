package com.ibm.wbiserver.migration.ics.utils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.sdo.EDataObject;
import org.eclipse.emf.ecore.util.EContentAdapter;

public class ListenerAdapter extends EContentAdapter {

	public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2010.";

	public static final String CLASSNAME = ListenerAdapter.class.getName();

	/**
	 * The flag is per adapter, not per object, so sharing one adapter across several objects
	 * merges their dirty states.
	 */
	private boolean hasChanged = false;

	/**
	 * Register the DataObject to the listener. Any notification from the
	 * DataObject will be handled in the notifyChanged method.
	 * 
	 * @param edObj
	 *            the DataObject to be listened to for dirty detection
	 * @throws IllegalArgumentException if edObj is null
	 */
	public void register(EDataObject edObj) {
		if (edObj == null) {
			throw new IllegalArgumentException();
		}
		// The flag is reset before the adapter is attached, so only changes after registration
		// count.
		hasChanged = false;
		edObj.eAdapters().add(this);
	}

	public void unRegister(EDataObject edObj) {
		if (edObj == null) {
			throw new IllegalArgumentException();
		}
		edObj.eAdapters().remove(this);
	}

	/**
	 * Return the dirty state of the EDataObject and stop listening to it.
	 * If a notification has been received since registration, hasChanged
	 * will return true.
	 * 
	 * @param edObj
	 *            the DataObject to check for whether the state has been changed
	 * @return true if a notification has been received from the EDataObject
	 * @throws IllegalArgumentException if edObj is null
	 */
	public boolean hasChanged(EDataObject edObj) {
		if (edObj == null) {
			throw new IllegalArgumentException();
		}
		boolean result;
		// Reading the state also detaches the adapter. A later check needs another call to
		// register first.
		edObj.eAdapters().remove(this);
		result = hasChanged;
		return result;
	}

	/**
	 * This method handles the notification received from the EDataObject.
	 * 
	 * @param notify
	 *            the notification
	 */
	public void notifyChanged(Notification notify) {
		// Only ENotificationImpl notifications mark the object changed. Any other kind is not even
		// passed to the content adapter.
		if (notify instanceof ENotificationImpl) {
			/*
			 * Let the content adapter handle the notification first.
			 */
			super.notifyChanged(notify);
			hasChanged = true;
		}
	}
}
