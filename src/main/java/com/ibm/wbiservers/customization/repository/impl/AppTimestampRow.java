/*
 * Holds one application name with a numeric timestamp; the name is fixed at construction, while
 * the timestamp can be replaced through its setter.
 */
package com.ibm.wbiservers.customization.repository.impl;

/** 
 * App timestamp row data object for use with AppTimestampTable.
 */
public class AppTimestampRow {

    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2005, 2006.";

    private String appName = null;
    private long timestamp = 0;

    public AppTimestampRow(String name, long time) {
        appName = name;
        timestamp = time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long time) {
        timestamp = time;
    }

    public String getAppName() {
        return appName;
    }

    public String toString() {
        // Builds the class name, then ": appName = x, timestamp = 5", so a null name prints as
        // "null".
        StringBuffer buf = new StringBuffer(this.getClass().getName()).append(": ");
        buf.append("appName = ").append(appName);
        buf.append(", timestamp = ").append(Long.toString(timestamp));
        return buf.toString();
    }
}
