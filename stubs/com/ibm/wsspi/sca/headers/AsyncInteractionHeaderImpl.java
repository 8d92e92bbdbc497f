// Stand-in for the host's SCA message headers: the asynchronous interaction header kept in memory (serialisable with its ticket and a serialisable callback proxy).
package com.ibm.wsspi.sca.headers;

import java.io.Serializable;

public class AsyncInteractionHeaderImpl implements AsyncInteractionHeader, Serializable {

	private static final long serialVersionUID = 1L;

	private AsyncTicket ticket;

	private Object callbackProxy;

	public AsyncInteractionHeaderImpl(AsyncTicket ticket, Object callbackProxy) {
		this.ticket = ticket;
		this.callbackProxy = callbackProxy;
	}

	public AsyncTicket getTicket() {
		return ticket;
	}

	public void setTicket(AsyncTicket value) {
		ticket = value;
	}

	public Object getCallbackProxy() {
		return callbackProxy;
	}

	public void setCallbackProxy(Object value) {
		callbackProxy = value;
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		out.writeObject(ticket);
		out.writeObject(callbackProxy instanceof Serializable ? callbackProxy : null);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		ticket = (AsyncTicket) in.readObject();
		callbackProxy = in.readObject();
	}
}
