// Stand-in for the host's first-failure data capture facility: logs what it is handed, never throws.
package com.ibm.ws.ffdc;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FFDCFilter {
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ws.ffdc");

    public static void processException(Throwable th, String sourceId, String probeId) {
        log(th, sourceId, probeId, null, null);
    }

    public static void processException(Throwable th, String sourceId, String probeId, Object callerThis) {
        log(th, sourceId, probeId, callerThis, null);
    }

    public static void processException(Throwable th, String sourceId, String probeId, Object callerThis, Object[] objectArray) {
        log(th, sourceId, probeId, callerThis, objectArray);
    }

    private static void log(Throwable th, String sourceId, String probeId, Object callerThis, Object[] objectArray) {
        try {
            StringBuilder sb = new StringBuilder("FFDC ").append(sourceId).append(' ').append(probeId);
            if (callerThis != null) {
                sb.append(" this=").append(callerThis.getClass().getName());
            }
            if (objectArray != null) {
                sb.append(" data=").append(Arrays.deepToString(objectArray));
            }
            LOGGER.log(Level.FINE, sb.toString(), th);
        } catch (Throwable ignored) {
            // FFDC must never fail its caller
        }
    }
}
