// Stand-in for the HTTP binding's header list of a request.
package com.ibm.websphere.http.headers;

/**
 * This stub holds no headers; the HTTP binding's class carries the request's header list.
 */
public class HTTPHeaders {
}
