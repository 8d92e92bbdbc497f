package com.ibm.wbiservers.customization;

import com.ibm.websphere.naming.WsnInitialContextFactory;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.sql.DataSource;

import org.apache.derby.jdbc.EmbeddedDataSource;

/** The repository database of the tests: one embedded Derby database, made from the shipped schema and bound as jdbc/WPSDB. */
public final class RepositoryTestDB {

    private static DataSource wpsdb;

    public static synchronized DataSource bind() throws Exception {
        if (wpsdb == null) {
            WsnInitialContextFactory.install();
            try {
                // the repository keeps the first data source it finds, so tests of other parts
                // that bound one before share it
                wpsdb = (DataSource) new javax.naming.InitialContext().lookup("jdbc/WPSDB");
            } catch (javax.naming.NamingException unbound) {
                wpsdb = com.ibm.wsspi.uow.UOWManager.enlisting(create(Files.createTempDirectory("p8test").resolve("WPSDB")));
                WsnInitialContextFactory.bind("jdbc/WPSDB", wpsdb);
            }
        }
        return wpsdb;
    }

    public static DataSource create(Path dir) throws Exception {
        EmbeddedDataSource ds = new EmbeddedDataSource();
        ds.setDatabaseName(dir.toAbsolutePath().toString());
        ds.setCreateDatabase("create");
        try (Connection c = ds.getConnection(); Statement st = c.createStatement();
             InputStream in = RepositoryTestDB.class.getResourceAsStream("/com/ibm/wbiservers/customization/repository/createRepository_Derby.sql")) {
            String sql = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
            for (String stmt : sql.split(";")) {
                if (!stmt.isBlank()) {
                    st.execute(stmt);
                }
            }
        }
        EmbeddedDataSource open = new EmbeddedDataSource();
        open.setDatabaseName(dir.toAbsolutePath().toString());
        return open;
    }

    /** The first column of the first row, read through the repository's own connection. */
    public static long count(String sql) throws Exception {
        bind();
        com.ibm.wbiservers.customization.repository.impl.RepositoryDB db = new com.ibm.wbiservers.customization.repository.impl.RepositoryDB();
        try (ResultSet rs = db.getConnection().createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getLong(1);
        } finally {
            db.commit();
        }
    }
}
