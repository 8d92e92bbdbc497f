package com.ibm.wbiserver.common.mbean;

import java.io.Serializable;
import java.util.Date;

/**
 * A target chosen for calls whose date falls between a starting and an ending date (either may be
 * null for an open end). It starts with target id -1, like a default target; the id is set later.
 */
public class DateBasedTarget extends Target implements Serializable {

    private static final long serialVersionUID = 1L;

    Date startingDate;

    Date endingDate;

    public DateBasedTarget(Date startingDate, Date endingDate, boolean enabled, TargetTypeEnum targetType, String moduleName, String componentRef) {
        super(-1, enabled, targetType, moduleName, componentRef);
        this.startingDate = startingDate;
        this.endingDate = endingDate;
    }

    /**
     * The stored Date itself, not a copy: changing it moves the target's range. Null means an open
     * end.
     */
    public Date getStartingDate() {
        return startingDate;
    }

    public Date getEndingDate() {
        return endingDate;
    }
}
