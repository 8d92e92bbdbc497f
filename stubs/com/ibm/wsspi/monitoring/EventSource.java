// Stand-in for the host's monitoring SPI: an event source whose named event points are made on first use.
package com.ibm.wsspi.monitoring;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventSource {
    private final String kind;
    private final String path;
    private final Map<String, EventPoint> points = new ConcurrentHashMap<String, EventPoint>();

    EventSource(String kind, String path) {
        this.kind = kind;
        this.path = path;
    }

    public String getKind() {
        return kind;
    }

    public String getPath() {
        return path;
    }

    public EventPoint getEventPoint(String name) {
        return points.computeIfAbsent(name, EventPoint::new);
    }
}
