// Stand-in for the host's SCA container SPI: a message, a body and named headers.
package com.ibm.wsspi.sca.message;

public interface Message {
	Object getBody();
	/** The body, which the receiver must not change. */
	Object getBodyReadOnly();
	void setBody(Object body);
	Object getHeader(String name);
	void setHeader(String name, Object header);
	java.util.Map getHeaders();
}
