package com.ibm.wbiservers.customization.runtime.component;

import java.util.Date;

/**
 * The customization facts of one installed application: its name, the
 * customization timestamp and where its binaries are.
 */
public class AppInfo {

    private String appName;
    private Date timestamp;
    private String binariesUrl;

    /**
     * All fields start null until the setters fill them.
     */
    public AppInfo() {
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Returns the held Date without copying it, so changing that Date changes this object.
     */
    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public String getBinariesUrl() {
        return binariesUrl;
    }

    public void setBinariesUrl(String binariesUrl) {
        this.binariesUrl = binariesUrl;
    }
}
