// Stand-in for the host's logging levels: java.util.logging levels plus FATAL, AUDIT and DETAIL.
package com.ibm.websphere.logging;

import java.util.logging.Level;

public class WsLevel extends Level {
    private static final long serialVersionUID = 1L;

    public static final Level FATAL = new WsLevel("FATAL", 1100);
    public static final Level AUDIT = new WsLevel("AUDIT", 850);
    public static final Level DETAIL = new WsLevel("DETAIL", 625);

    protected WsLevel(String name, int value) {
        super(name, value);
    }
}
