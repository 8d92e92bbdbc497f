// Stand-in for the host's configuration model helpers: reads the parts of a server's
// integration-server settings.
package com.ibm.websphere.models.config.helpers.wbi;

import com.ibm.websphere.models.config.brselservice.AuditLog;
import com.ibm.websphere.models.config.wbiserver.WBIServerExtension;

public class WBIServerExtensionHelperFactory {

    public static Helper createWBIServerExtensionHelper(WBIServerExtension extension) {
        return new Helper(extension);
    }

    public static class Helper {
        private final WBIServerExtension extension;

        Helper(WBIServerExtension extension) {
            this.extension = extension;
        }

        public AuditLog getAuditLog() {
            return extension.getAuditLog();
        }
    }
}
