/*
 * Byte stream over a string that yields each char's code in order and then -1; a null string reads
 * as empty.
 */
package com.ibm.wbiserver.migration.ics.datahandler;

import java.io.IOException;
import java.io.InputStream;

class StringInputStream extends InputStream {

	private int pos = 0;
	private String string = null;

	public StringInputStream(final String string) {
		this.string = string;
		this.pos = 0;
	}

	public int read() throws IOException {
		if (string == null || pos==string.length()) {
			return -1;
		}
		return string.charAt(pos++);
	}

}
