package com.ibm.wbiservers.customization;

import com.ibm.websphere.naming.WsnInitialContextFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.ResultSet;

import javax.sql.DataSource;

/** The repository database of the tests: one embedded Derby database, made from the shipped schema and bound as jdbc/WPSDB. */
public final class RepositoryTestDB {

    /**
     * One data source per JVM, set once under the class lock.
     */
    private static DataSource wpsdb;

    public static synchronized DataSource bind() throws Exception {
        if (wpsdb == null) {
            // The naming factory must be installed before the InitialContext lookup.
            WsnInitialContextFactory.install();
            try {
                // the repository keeps the first data source it finds, so tests of other parts
                // that bound one before share it
                wpsdb = (DataSource) new javax.naming.InitialContext().lookup("jdbc/WPSDB");
            } catch (javax.naming.NamingException unbound) {
                // Each JVM that finds nothing bound gets a new database in a new temporary
                // directory. It is bound so later lookups find it.
                wpsdb = com.ibm.wsspi.uow.UOWManager.enlisting(create(Files.createTempDirectory("p8test").resolve("WPSDB")));
                WsnInitialContextFactory.bind("jdbc/WPSDB", wpsdb);
            }
        }
        return wpsdb;
    }

    public static DataSource create(Path dir) throws Exception {
        return customization.CustomizationStart.derby(dir);
    }

    /** The first column of the first row, read through the repository's own connection. */
    public static long count(String sql) throws Exception {
        // Makes sure jdbc/WPSDB is bound before RepositoryDB asks for a connection.
        bind();
        com.ibm.wbiservers.customization.repository.impl.RepositoryDB db = new com.ibm.wbiservers.customization.repository.impl.RepositoryDB();
        try (ResultSet rs = db.getConnection().createStatement().executeQuery(sql)) {
            // The query must return at least one row.
            rs.next();
            return rs.getLong(1);
        } finally {
            // Commits whether or not the read succeeds.
            db.commit();
        }
    }
}
