// Stand-in for the host's SCA message headers: the ticket of an asynchronous request (serialisable: tickets are stored).
package com.ibm.wsspi.sca.headers;

import java.io.Serializable;

import com.ibm.websphere.sca.Ticket;

public interface AsyncTicket extends Ticket, Serializable {
	String getId();
}
