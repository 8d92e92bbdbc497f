// Stand-in for the host adapter runtime's message content descriptor: the URI that names the
// business object a JMS message carries ("mcd:<business object name>").
package com.ibm.wsspi.wbia.runtime;

import java.net.URI;
import java.net.URISyntaxException;

public class MessageContentDescriptorURI {
    private final URI uri;

    public MessageContentDescriptorURI(String businessObjectName) throws URISyntaxException {
        uri = new URI("mcd:" + businessObjectName);
    }

    public String toString() {
        return uri.toString();
    }
}
