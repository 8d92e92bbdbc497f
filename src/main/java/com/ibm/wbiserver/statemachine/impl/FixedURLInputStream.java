package com.ibm.wbiserver.statemachine.impl;

import java.io.FilterInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Reads a URL without the connection's cache, so a file changed in place is read anew.
 */
public class FixedURLInputStream extends FilterInputStream {

  public FixedURLInputStream(URL url) throws IOException {
    // Closing this stream closes the connection's stream beneath it.
    super(open(url));
  }

  private static java.io.InputStream open(URL url) throws IOException {
    URLConnection connection = url.openConnection();
    // Must come before getInputStream, which connects; setting it after the connection is open
    // throws IllegalStateException.
    connection.setUseCaches(false);
    return connection.getInputStream();
  }
}
