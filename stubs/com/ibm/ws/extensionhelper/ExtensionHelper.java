// Stand-in for the host's extension helper service (bound in JNDI as "services:websphere/ExtensionHelper"):
// hands out a database helper for the data source whose JNDI name is the property "dbhelper.jndi.name".
package com.ibm.ws.extensionhelper;

import com.ibm.ws.extensionhelper.exception.UnableToInitializeException;

import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class ExtensionHelper {

    public DatabaseHelper getDatabaseHelper(Map properties) throws UnableToInitializeException {
        String name = (String) properties.get("dbhelper.jndi.name");
        final DataSource ds;
        try {
            ds = (DataSource) new InitialContext().lookup(name);
        } catch (NamingException e) {
            throw new UnableToInitializeException("No data source is bound under " + name, e);
        }
        return new DatabaseHelper() {
            public DataSource getDataSource() {
                return ds;
            }
        };
    }
}
