// Stand-in for the host's SCA container SPI: a message kept in memory.
package com.ibm.wsspi.sca.message;

import java.util.LinkedHashMap;
import java.util.Map;

public class MessageImpl implements Message {

	private final Map headers = new LinkedHashMap();

	private Object body;

	public Object getBody() {
		return body;
	}

	public Object getBodyReadOnly() {
		return body;
	}

	public void setBody(Object body) {
		this.body = body;
	}

	public Object getHeader(String name) {
		return headers.get(name);
	}

	public void setHeader(String name, Object header) {
		headers.put(name, header);
	}

	public Map getHeaders() {
		return headers;
	}

	public String toString() {
		return "Message" + headers + " body=" + body;
	}
}
