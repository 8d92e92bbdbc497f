// Stand-in for the HTTP binding's control data of a request (method, URL, media type).
package com.ibm.websphere.http.headers;

public class HTTPControl {

    /**
     * This stub keeps only the media type; the HTTP binding's class also carries the request's
     * method and URL.
     */
    private String mediaType;

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
