// Stand-in for the host's extension helper: access to a data source named by the helper properties.
package com.ibm.ws.extensionhelper;

import javax.sql.DataSource;

public interface DatabaseHelper {
    String AUTH_CONTAINER = "container";
    String TRANSACTION_READ_COMMITTED = "read-committed";
    String SHARING_SHAREABLE = "shareable";

    DataSource getDataSource();
}
