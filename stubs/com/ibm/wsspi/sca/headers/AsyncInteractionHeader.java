// Stand-in for the host's SCA message headers: the asynchronous interaction header (ticket, callback proxy).
package com.ibm.wsspi.sca.headers;

public interface AsyncInteractionHeader {
	String HEADER_NAME = "AsyncInteractionHeader";

	AsyncTicket getTicket();
	void setTicket(AsyncTicket value);
	Object getCallbackProxy();
	void setCallbackProxy(Object value);
}
