// Stand-in for the host's connection manager exception: an SQL failure on a duplicate key, which the
// host's data sources raise in place of the driver's SQLException.
package com.ibm.websphere.ce.cm;

import java.sql.SQLException;

public class DuplicateKeyException extends SQLException {

    public DuplicateKeyException(String reason, String sqlState, int vendorCode) {
        super(reason, sqlState, vendorCode);
    }
}
