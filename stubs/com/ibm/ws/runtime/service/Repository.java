// Stand-in for the host's configuration repository service: gives the configuration root of this server.
package com.ibm.ws.runtime.service;

public interface Repository {

    ConfigRoot getConfigRoot();
}
