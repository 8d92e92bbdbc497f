// Stand-in for the host's monitoring SPI: the event sources of one artifact; contexts and
// their sources are kept in one static map so a start can read what was fired.
package com.ibm.wsspi.monitoring;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventSourceContext {
    private final Map<String, EventSource> sources = new ConcurrentHashMap<String, EventSource>();

    private EventSourceContext() {
    }

    public EventSource getEventSource(String kind, String path) {
        return sources.computeIfAbsent(kind + path, k -> new EventSource(kind, path));
    }

    public static class Factory {
        private static final Map<String, EventSourceContext> CONTEXTS = new ConcurrentHashMap<String, EventSourceContext>();

        public static EventSourceContext create(String typeQName, String artifactQName) {
            return CONTEXTS.computeIfAbsent(typeQName + " " + artifactQName, k -> new EventSourceContext());
        }
    }
}
