// Stand-in for the host's configuration model: how a log file rolls over.
package com.ibm.websphere.models.config.process;

public enum RolloverType {
    NONE_LITERAL, SIZE_LITERAL, TIME_LITERAL, BOTH_LITERAL;

    public static RolloverType get(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }

    public int getValue() {
        return ordinal();
    }
}
