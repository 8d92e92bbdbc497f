// Stand-in for the host's application update support: the change keys under which an update scheduler lists the changed files, file name helpers, and the restart of an updated application (recorded; a start may act on it).
package com.ibm.ws.sca.wte;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ibm.websphere.management.application.Scheduler;

public class WTEUtils {

	public static final String ADDED = "wte.update.added";

	public static final String UPDATED = "wte.update.updated";

	public static final String DELETED = "wte.update.deleted";

	/** The scheduler property keys that list (as Lists of String URIs) the added, updated and deleted files. */
	public static final String[] changeKeys = { ADDED, UPDATED, DELETED };

	/** The scheduler property that, set to "true", says the update restarts the application itself. */
	public static final String RESTART = "wte.update.restart";

	private static final List<String> RESTARTED = new CopyOnWriteArrayList<String>();

	/** The text after the last '.' of the last path segment ("" if none). */
	public static String getFileExtension(String uri) {
		String name = getFileName(uri);
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}

	/** The last path segment. */
	public static String getFileName(String uri) {
		return uri.substring(uri.lastIndexOf('/') + 1);
	}

	public static boolean configuredToRestart(Scheduler scheduler) {
		return "true".equals(String.valueOf(scheduler.getProperties().get(RESTART)));
	}

	/** Records that the scheduler's application is to be restarted. */
	public static void restartApp(Scheduler scheduler) {
		RESTARTED.add(scheduler.getAppName());
	}

	/** The applications restartApp was asked to restart, in order. */
	public static List<String> getRestartedApps() {
		return RESTARTED;
	}
}
