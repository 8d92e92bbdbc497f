/*
 * Stores and retrieves the pending state of asynchronous mediation calls in a database table.
 * addTicket serializes a whole TicketEntry_v1_0 with Java serialization and inserts it as one
 * binary parameter, keyed by the target ticket's id and version 1.0. removeTicket selects that
 * row, deserializes it and then deletes it. The SQL text, the table name and the data source name
 * come from the Messages bundle, and the table name gets a schema prefix that is resolved once
 * through CommonDBHelper. Connections passed in by callers are used here but never closed.
 */
package com.ibm.wbiserver.mediation.db;

import com.ibm.wbiserver.commondb.util.CommonDBHelper;
import com.ibm.wbiserver.mediation.Utils;
import com.ibm.websphere.sca.Ticket;
import com.ibm.ws.extensionhelper.DatabaseHelper;
import com.ibm.ws.extensionhelper.ExtensionHelper;
import com.ibm.ws.extensionhelper.exception.UnableToInitializeException;
import com.ibm.wsspi.sca.headers.AsyncTicket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * DB functionality for mediation module for asynchronous invocations.
 */
public class AsyncTickets {

    public static final String COPYRIGHT = "Copyright Example Corporation 2004, 2006."; //$NON-NLS-1$

    public static final String VERSION_1_0 = "1.0"; //$NON-NLS-1$

    /**
     * Resolved once at class load; a missing bundle key would yield the '!'-marked key as the JNDI
     * name.
     */
    public static final String MEDIATION_DATA_SOURCE = Messages.getString("AsyncTickets.1"); //$NON-NLS-1$

    /**
     * Set by checkDBType from the connection's metadata.
     */
    String productName;

    /**
     * The three SQL strings are built lazily and cached statically, so every instance shares them
     * and the schema prefix is applied only once.
     */
    private static String deleteSQLString;

    private static String insertSQLString;

    private static String selectSQLString;

    /**
     * Resolved during class initialization. updateSchemaPrefix searches for this text to decide
     * where the schema goes.
     */
    private static final String MEDIATION_TICKETS_TABLE_NAME = getTableName();

    /**
     * Cached prefix, either empty or a schema name ending in '.'.
     */
    private static String schemaName;

    private static final String sourceClass = AsyncTickets.class.getName();

    private static final Logger logger = Utils.initLogger(sourceClass);

    /**
     * Constructor for AsyncTickets.
     * 
     * @param conn
     * @throws NamingException,
     *            SQLException
     */
    public AsyncTickets(Connection conn) throws NamingException, SQLException {
        // Only reads metadata; the caller keeps ownership of the connection, and it stays open.
        checkDBType(conn);
    }

    /**
     * Constructor for AsyncTickets. Assumes no DB connection passed. Will create and cleanup.
     * 
     * @throws NamingException,
     *             SQLException
     */
    public AsyncTickets() throws NamingException, SQLException, UnableToInitializeException {
        // Borrows a connection just long enough to read the product name, then closes it.
        Connection conn = getDataSourceConnection();

        checkDBType(conn);

        returnConnection(conn);
    }

    private void checkDBType(Connection conn) throws SQLException {
        // Setup a DatabaseMetaData object to retrieve info about
        // the DB in use
        DatabaseMetaData md = conn.getMetaData();
        productName = md.getDatabaseProductName();
    }

    /**
     * Looks up the ExtensionHelper service in JNDI and asks it for a DatabaseHelper on the
     * mediation data source, with container authorization, read-committed isolation and a
     * shareable connection. The caller owns the returned connection and hands it back through
     * returnConnection.
     */
    public Connection getDataSourceConnection() throws UnableToInitializeException, NamingException,
            SQLException {

        Map props = new HashMap();
        props.put("com.ibm.ws.extension-helper.AUTHORIZATION", DatabaseHelper.AUTH_CONTAINER); //$NON-NLS-1$
        props.put("com.ibm.ws.extension-helper.TRANSACTION", DatabaseHelper.TRANSACTION_READ_COMMITTED); //$NON-NLS-1$
        props.put("com.ibm.ws.extension-helper.SHARING", DatabaseHelper.SHARING_SHAREABLE); //$NON-NLS-1$
        props.put("dbhelper.jndi.name", MEDIATION_DATA_SOURCE); //$NON-NLS-1$
        Context ctx = new InitialContext();
        ExtensionHelper eh = (ExtensionHelper) ctx.lookup("services:websphere/ExtensionHelper"); //$NON-NLS-1$

        DatabaseHelper dh = eh.getDatabaseHelper(props);
        DataSource ds = dh.getDataSource();

        return ds.getConnection();
    }

    static public void returnConnection(Connection conn) throws SQLException {
        // A null connection is ignored.
        if (conn != null) {
            conn.close();
            conn = null;
        }
    }

    static String getTableName() {
        String tableName = Messages.getString("AsyncTickets.9"); //$NON-NLS-1$
        // Messages returns "!key!" for a missing key, so this test detects an absent
        // AsyncTickets.9 entry and falls back to mediation_tickets.
        if ("!AsyncTickets.9!".equals(tableName)) { //$NON-NLS-1$
            tableName = "mediation_tickets"; //$NON-NLS-1$
        }
        return tableName;
    }

    public void addTicket(TicketEntry_v1_0 entry, Connection conn) throws IOException,
            NamingException, SQLException {

        // The bundle's insert text ends right where the id goes. The code then appends the closing
        // quote, one parameter marker for the serialized entry and the quoted version, so for id
        // T1 the tail reads T1',?,'1.0').
        String sql = getInsertSQLString() + getId(entry.getTargetTicket())
                + "',?,'" + VERSION_1_0 + "')";  //$NON-NLS-1$ //$NON-NLS-2$

        addTicketDB(sql, entry, conn);
    }

    public TicketEntry_v1_0 removeTicket(Ticket targetTicket, Connection conn) throws IOException,
            ClassNotFoundException, NamingException, SQLException {

        // Both statements match on version and target ticket id. Keys AsyncTickets.6 and
        // AsyncTickets.8 supply the text between the version and the id, and the appended quote
        // closes the id.
        String selectSQL = getSelectSQLString() + VERSION_1_0 + Messages.getString("AsyncTickets.6") //$NON-NLS-1$
                + getId(targetTicket) + "'";  //$NON-NLS-1$
        String deleteSQL = getDeleteSQLString() + VERSION_1_0 + Messages.getString("AsyncTickets.8") //$NON-NLS-1$
                + getId(targetTicket) + "'"; //$NON-NLS-1$

        return removeTicketDB(selectSQL, deleteSQL, conn);
    }

    /**
     * Get the id of the asynchronous ticket.
     * 
     * @param ticket
     *            the ticket
     * @return the id
     */
    public static String getId(Ticket ticket) {
        // Only AsyncTicket instances are accepted; any other Ticket makes this cast throw
        // ClassCastException.
        AsyncTicket asyncTicket = (AsyncTicket) ticket;
        String id = asyncTicket.getId();

        return id;
    }

    /*
     * Take a serializable object, and return its serialized form as a byte[].
     */
    private byte[] serializeToBytes(Object obj) throws IOException {
        ByteArrayOutputStream byteArrayOut = new ByteArrayOutputStream();
        ObjectOutputStream objectOut = new ObjectOutputStream(byteArrayOut);

        objectOut.writeObject(obj);
        // Closing the object stream flushes its buffered data into the byte array; toByteArray
        // must come after this, or the stream it returns could be cut short.
        objectOut.close();
        byteArrayOut.close();

        byte[] encoded = byteArrayOut.toByteArray();
        return encoded;
    }

    /*
     * Deserialize a byte[] to an Object.
     */
    private Object deserializeFromBytes(byte[] encoded) throws IOException,
            ClassNotFoundException {
        ByteArrayInputStream byteArrayIn = new ByteArrayInputStream(encoded);
        ObjectInputStream dataIn = new ObjectInputStream(byteArrayIn);

        Serializable obj = null;
        // The caller casts the result further to TicketEntry_v1_0.
        obj = (Serializable) dataIn.readObject();
        dataIn.close();

        return obj;
    }

    private void addTicketDB(String sql, TicketEntry_v1_0 entry, Connection conn)
            throws IOException, NamingException, SQLException {

        String sourceMethod = "addTicketDB"; //$NON-NLS-1$
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(sql);

            Iterator it = null;
            // writeObject needs every object reachable from the entry to be serializable. For that
            // reason, the values of both maps of original business objects go through
            // Utils.makeSerializable first, and a null map is skipped.
            if (entry.getPreMapRequestOrigBOs() != null) {
                it = entry.getPreMapRequestOrigBOs().values().iterator();
                makeSerializable(it);
            }
            if (entry.getPostMapRequestOrigBOs() != null) {
                it = entry.getPostMapRequestOrigBOs().values().iterator();
                makeSerializable(it);
            }
            
            // Trace output serializes both tickets a second time just for logging, so that work
            // happens only when FINEST is on.
            if (logger.isLoggable(Level.FINEST)) {
                StringBuffer buffer = new StringBuffer();
                buffer.append("\nSource ticket:"); //$NON-NLS-1$
                buffer.append(Utils.convertBytesToString(serializeToBytes(entry.getSourceTicket())));
                buffer.append("\nTarget ticket:"); //$NON-NLS-1$
                buffer.append(Utils.convertBytesToString(serializeToBytes(entry.getTargetTicket())));
                buffer.append("\nMessage(byte):"); //$NON-NLS-1$
                buffer.append(Utils.convertBytesToString(entry.getMessage()));
                logger.logp(Level.FINEST, sourceClass, sourceMethod, buffer.toString());
            }

            byte[] encoded = serializeToBytes(entry);

            // The serialized entry fills the single ? that addTicket placed in the values.
            stmt.setBytes(1, encoded);

            stmt.executeUpdate();

        } finally {
            // The statement is closed even when the insert fails, while the connection is left to
            // the caller.
            if (stmt != null) {
                stmt.close();
            }
        }
    }

    private void makeSerializable(Iterator it) {
        while (it.hasNext()) {
            Object obj = it.next();
            Utils.makeSerializable(obj);
        }
    }

    private TicketEntry_v1_0 removeTicketDB(String selectSQL, String deleteSQL, Connection conn)
            throws IOException, ClassNotFoundException, NamingException, SQLException {

        Statement stmt = null;
        TicketEntry_v1_0 entry = null;
        ResultSet result = null;
        try {

            stmt = conn.createStatement();

            result = stmt.executeQuery(selectSQL);

            boolean moreRows = result.next();
            // With no matching row, the method returns null and the table is left unchanged. If
            // several rows match, only the first is read, but the delete removes all of them.
            if (!moreRows) {
                return entry;
            }

            byte[] bytes = result.getBytes(1);
            entry = (TicketEntry_v1_0) deserializeFromBytes(bytes);

            // The delete runs only after the row was read and deserialized, so a deserialization
            // failure throws before anything is removed.
            stmt.executeUpdate(deleteSQL);
        } finally {
            if (result != null) {
                result.close();
            }
            if (stmt != null) {
                stmt.close();
            }
        }

        return entry;
    }

    String getSelectSQLString() {

        // Built on first use and reused by every later call and instance.
        if (selectSQLString == null) {
            selectSQLString = getSQLString("AsyncTickets.5"); //$NON-NLS-1$
        }

        return selectSQLString;
    }

    String getInsertSQLString() {

        if (insertSQLString == null) {
            insertSQLString = getSQLString("AsyncTickets.4"); //$NON-NLS-1$
        }

        return insertSQLString;
    }

    String getDeleteSQLString() {

        if (deleteSQLString == null) {
            deleteSQLString = getSQLString("AsyncTickets.7"); //$NON-NLS-1$
        }

        return deleteSQLString;
    }

    String getSQLString(String key) {

        // A missing key comes back as "!key!" and passes through unchanged, because it does not
        // contain the table name.
        String rawSql = Messages.getString(key);

        return updateSchemaPrefix(rawSql);
    }

    String updateSchemaPrefix(String rawsql) {
        String schemaPrefix = getSchemaPrefix();

        // if the table name isn't found, just return what's passed in
        String sql = rawsql;

        // find where in the sql string the table name appears, so
        // can insert schema name before
        int index = rawsql.indexOf(MEDIATION_TICKETS_TABLE_NAME);
        if (index != -1) {
            // Only the first occurrence of the table name gets the prefix. With schema S, a raw
            // string containing mediation_tickets comes out containing S.mediation_tickets.
            sql = rawsql.substring(0, index) + schemaPrefix + rawsql.substring(index);
        }

        return sql;
    }

    String getSchemaPrefix() {

        if (schemaName == null) {
            try {
                // doPrivileged runs the schema lookup with this code's own permissions, whatever
                // code is further up the call stack.
                schemaName = (String) AccessController
                        .doPrivileged(new PrivilegedExceptionAction() {
                            public Object run() throws Exception {
                                return CommonDBHelper.getSchemaName(null);
                            }
                        });
            } catch (PrivilegedActionException e) {
                // A failed lookup is logged at FINE and treated as having no schema.
                String sourceClass = this.getClass().getName();
                String sourceMethod = "getSchemaPrefix"; //$NON-NLS-1$
                Logger logger = Utils.initLogger(sourceClass);
                logger.logp(Level.FINE, sourceClass, sourceMethod, e.getMessage(), e);
            }

            // if schema is null or empty, make it empty
            // else, add a '.' to the end to signify the end of the schema
            if (schemaName == null || schemaName.length() == 0) {
                // An empty prefix leaves table names unqualified. A non-empty result keeps its
                // trailing dot, and schemaName is then no longer null, so the lookup never
                // repeats.
                schemaName = ""; //$NON-NLS-1$
            } else {
                schemaName = schemaName + "."; //$NON-NLS-1$
            }
        }

        return schemaName;
    }

}
