// Stand-in for the host's application install command framework: the change of an application being updated: the files deleted from it, which a start records.
package com.ibm.wsspi.bpm.cmdfrmwrk.context;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class WBIDelta {

	private final List<URI> deleted = new ArrayList<URI>();

	/** Records a file deleted from the application. */
	public void addDeleted(URI uri) {
		deleted.add(uri);
	}

	/** The deleted files whose extension (without the dot) is the given one. */
	public Iterable<URI> queryDeleted(String extension) {
		List<URI> result = new ArrayList<URI>();
		for (URI uri : deleted) {
			String path = uri.toString();
			if (path.endsWith("." + extension)) {
				result.add(uri);
			}
		}
		return result;
	}
}
