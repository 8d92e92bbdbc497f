// Stand-in for the governance repository's xsd:dateTime value: a point in time written in the xsd:dateTime form.
package com.webify.support.xsd;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class XsdDateTime {
    private final Date date;

    public XsdDateTime(Date date) {
        this.date = new Date(date.getTime());
    }

    public Date toDate() {
        return new Date(date.getTime());
    }

    public long getTimeInMillis() {
        return date.getTime();
    }

    public String toString() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }
}
