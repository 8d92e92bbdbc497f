// Stand-in for the host's SCA message headers: a ticket with a unique id; equal by id.
package com.ibm.wsspi.sca.headers;

import java.util.UUID;

public class AsyncTicketImpl implements AsyncTicket {

	private static final long serialVersionUID = 1L;

	private final String id;

	public AsyncTicketImpl() {
		this(UUID.randomUUID().toString());
	}

	public AsyncTicketImpl(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public boolean equals(Object other) {
		return other instanceof AsyncTicket && id.equals(((AsyncTicket) other).getId());
	}

	public int hashCode() {
		return id.hashCode();
	}

	public String toString() {
		return "AsyncTicket(" + id + ")";
	}
}
