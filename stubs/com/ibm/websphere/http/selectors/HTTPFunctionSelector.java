// Stand-in for the HTTP binding's function selector base type: the binding hands each request's
// control line, headers and body to generateEISFunctionName and calls the operation it names.
package com.ibm.websphere.http.selectors;

import com.ibm.websphere.http.data.streams.HTTPInputStream;
import com.ibm.websphere.http.headers.HTTPControl;
import com.ibm.websphere.http.headers.HTTPHeaders;

import commonj.connector.runtime.SelectorException;

public abstract class HTTPFunctionSelector {

    public abstract String generateEISFunctionName(HTTPControl control, HTTPHeaders headers, HTTPInputStream input) throws SelectorException;
}
