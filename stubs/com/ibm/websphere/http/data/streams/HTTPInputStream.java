// Stand-in for the HTTP binding's request body stream: reads the body the binding received.
package com.ibm.websphere.http.data.streams;

import java.io.IOException;
import java.io.InputStream;

public class HTTPInputStream extends InputStream {

    private final InputStream body;

    public HTTPInputStream(InputStream body) {
        this.body = body;
    }

    public int read() throws IOException {
        return body.read();
    }

    public int read(byte[] b, int off, int len) throws IOException {
        return body.read(b, off, len);
    }

    public void close() throws IOException {
        body.close();
    }
}
