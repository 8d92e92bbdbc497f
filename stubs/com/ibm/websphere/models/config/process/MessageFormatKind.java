// Stand-in for the host's configuration model: the format of log records.
package com.ibm.websphere.models.config.process;

public enum MessageFormatKind {
    BASIC_LITERAL, ADVANCED_LITERAL;

    public static MessageFormatKind get(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }

    public int getValue() {
        return ordinal();
    }
}
