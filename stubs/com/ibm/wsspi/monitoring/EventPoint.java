// Stand-in for the host's monitoring SPI: an event point that records every event fired at it.
package com.ibm.wsspi.monitoring;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventPoint {
    private final String name;
    private final List<Map<String, Object>> fired = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    private volatile boolean enabled = true;

    EventPoint(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void fire(String[] names, Object[] values) {
        Map<String, Object> event = new LinkedHashMap<String, Object>();
        int n = Math.max(names == null ? 0 : names.length, values == null ? 0 : values.length);
        for (int i = 0; i < n; i++) {
            String key = names != null && i < names.length ? names[i] : String.valueOf(i);
            event.put(key, values != null && i < values.length ? values[i] : null);
        }
        fired.add(event);
    }

    /** The events fired so far, oldest first, each as name -> value. */
    public List<Map<String, Object>> getFired() {
        return fired;
    }
}
