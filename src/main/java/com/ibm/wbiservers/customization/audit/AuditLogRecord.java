/*
 * A LogRecord that also carries the original and new object text, the user and a short message;
 * AuditLogFormatter reads these through the package-private getters to build its XML elements.
 */
package com.ibm.wbiservers.customization.audit;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class AuditLogRecord extends LogRecord implements Serializable {

    /**
     * When either object string is null, the formatter leaves out that element.
     */
    private String orgObjStr;
    private String newObjStr;
    private String user;
    private String shortMsg;
    
    private static final long serialVersionUID = -4674065210038271088L;

    public AuditLogRecord(Level level, String msg, String orgObjStr, String newObjStr,
            String user, String shortMsg) {
        // The superclass keeps the full message, while shortMsg stays apart so the formatter can
        // take a message ID before its first colon.
        super(level, msg);
        this.orgObjStr = orgObjStr;
        this.newObjStr = newObjStr;
        this.user = user;
        this.shortMsg = shortMsg;
    }

    /**
     * @return Returns the newObjStr.
     */
    String getNewObjStr() {
        return newObjStr;
    }

    /**
     * @return Returns the orgObjStr.
     */
    String getOrgObjStr() {
        return orgObjStr;
    }

    /**
     * @return Returns the simple message string.
     */
    String getShortMsg(){
        return shortMsg;
    }
    
    /**
     * @return Returns the user.
     */
    String getUser() {
        return user;
    }
}
