package com.ibm.wbiservers.customization.repository;

import com.ibm.wbiservers.businessrule.model.brg.BrgFactory;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.impl.BrgFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.common.runtimedata.RuntimedataFactory;
import com.ibm.wbiservers.customization.repository.impl.ArtifactBytes;
import com.ibm.wbiservers.customization.repository.impl.RepositoryDB;
import com.ibm.wbiservers.customization.repository.impl.RepositoryRuntimeException;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.eclipse.emf.ecore.EObject;

/**
 * Utility class for the customization repository.
 */
public class Utils {
    /**
     * Copyright statement
     */
    public final static String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";

    /**
     * The standard java class name for logging.
     */
    private static final String CLASS_NAME = Utils.class.getName();

    /**
     * The trace service object (for logging).
     */
    private static Logger logger = Logger.getLogger(CLASS_NAME,
            "com.ibm.wbiservers.customization.CustomizationPIIMessages");

    /**
     * Caching the lookup of initial context, as we'll need to access it several
     * times.
     */
    private static InitialContext initialContext = null;

    /**
     * Caching the lookup of datasource, as we do access it multiple times.
     */
    private static DataSource dataSource = null;

    /**
     * Private constructor. This class is not meant to be instantiated; it just
     * provides utility methods for use by others.
     */
    private Utils() {
    }

    /**
     * Populates the given artifact EObject with the runtime data from the
     * given ArtifactBytes object.
     * 
     * @param artifactEmf
     *            The artifact to fill in
     * @param artifactBytes
     *            Where all the information about the artifact is stored.
     */
    public static void fillInRuntimeData(EObject artifactEmf,
            ArtifactBytes artifactBytes) {
        // A new RuntimeData is built on each call and replaces whatever the artifact held before;
        // the timestamp is read as milliseconds since the epoch.
        String methodName = "fillInRuntimeData";
        logger.entering(CLASS_NAME, methodName, artifactBytes);

        //
        // ARTIFACT OBJECT AND RUNTIME OBJECT
        //
        Date lastModDate = new Date(artifactBytes.getTimestamp());
        RuntimedataFactory runtimeFactory = RuntimedataFactory.eINSTANCE;
        RuntimeData runtimeData = runtimeFactory.createRuntimeData();
        runtimeData.setLastModificationDate(lastModDate);
        runtimeData.setComponentTNS(artifactBytes.getComponentTns());
        runtimeData.setComponentName(artifactBytes.getComponentName());
        runtimeData.setFileName(artifactBytes.getFileName());
        runtimeData.setClassName(artifactBytes.getBackingClassName());
        runtimeData.setApplicationName(artifactBytes.getApplicationName());
        runtimeData.setArtifactTNS(artifactBytes.getTargetNameSpace());
        runtimeData.setArtifactName(artifactBytes.getName());
        runtimeData.setScaModuleName(artifactBytes.getScaModuleName());
        runtimeData.setScaComponentName(artifactBytes.getScaComponentName());

        //
        // Figure out what type of artifact we are processing, then
        // set its RuntimeData member.
        //
        if (artifactEmf instanceof SelectorComponentDef) {
            SelectorComponentDef compDef = (SelectorComponentDef) artifactEmf;
            compDef.setRuntimeData(runtimeData);
        } else if (artifactEmf instanceof SelectorSelectionTable) {
            SelectorSelectionTable selTable = (SelectorSelectionTable) artifactEmf;
            selTable.setRuntimeData(runtimeData);
        } else if (artifactEmf instanceof BusinessRuleGroup) {
            BusinessRuleGroup brg = (BusinessRuleGroup) artifactEmf;
            brg.setRuntimeData(runtimeData);
        } else if (artifactEmf instanceof BusinessRuleGroupTable) {
            BusinessRuleGroupTable brgt = (BusinessRuleGroupTable) artifactEmf;
            brgt.setRuntimeData(runtimeData);
        } else if (artifactEmf instanceof RuleSet) {
            RuleSet ruleSet = (RuleSet) artifactEmf;
            ruleSet.setRuntimeData(runtimeData);
        } else if (artifactEmf instanceof Table) {
            Table table = (Table) artifactEmf;
            table.setRuntimeData(runtimeData);
        } else {
            // An unrecognized type is traced at FINER and then fails, so callers never get an
            // artifact without runtime data; a null artifactEmf throws NullPointerException at
            // this point.
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
                    "Artifact class not recognized: {0}", artifactEmf.getClass()
                            .getName());
            throw new RepositoryRuntimeException(
                    "Unrecognized artifact class: "
                            + artifactEmf.getClass().getName());
        }

        logger.exiting(CLASS_NAME, methodName);
    }

    /**
     * Creates a "shell" EMF object for an artifact whose actual EMF could not
     * be obtained, so that its existence can still be represented.
     * 
     * @param artifactBytes
     *            The ArtifactBytes that we needed to find
     * @param repDB
     *            For look-ups of properties
     * @return The shell EMF object that we created, or null if the artifact
     *         is not a BRG
     */
    public static EObject createShellEMFObject(ArtifactBytes artifactBytes,
            RepositoryDB repDB) {
        String methodName = "createShellEMFObject";
        logger.entering(CLASS_NAME, methodName);

        // The database is needed here to look up the version property, so a missing RepositoryDB
        // fails before any object is built.
        if (repDB == null) {
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName,
                    "AccessArtifactVersionError");
            throw new RepositoryRuntimeException(
                    "");
        }

        /*
         * At the present time, only BRGs will be shells.
         */
        BusinessRuleGroup brg = null;

        // Only type "BRG" produces a shell, and the comparison is case sensitive; any other type
        // returns null, although the warning below is still logged.
        if (artifactBytes.getType().equals("BRG")) {
            BrgFactory factory = new BrgFactoryImpl();
            brg = factory.createBusinessRuleGroup();
            brg.setName(artifactBytes.getName());
            brg.setTargetNameSpace(artifactBytes.getTargetNameSpace());

            //
            // Set the system stuff so it looks legit to later code that will be
            // looking for version, etc.
            //
            String version = repDB.getProperty(artifactBytes.getType(),
                    artifactBytes.getComponentTns(), artifactBytes.getName(),
                    "IBMSystemVersion", "SystemDefined");

            // A version that cannot be found becomes the placeholder "x.x.x", so later version
            // checks always find a value.
            if (version == null) {
                version = "x.x.x";
            }

            brg.setProperty("SystemDefined",
                    "IBMSystemVersion", version);
            // Marks the object as a shell so later code can tell it apart from a fully loaded
            // group.
            brg.setProperty("SystemDefined",
                    "IBMSystemShell", "true");
        }

        // Message arguments for CWSTM0053W, in order: name, target namespace, type.
        Object[] objs = { artifactBytes.getName(),
                artifactBytes.getTargetNameSpace(), artifactBytes.getType() };
        logger.logp(WsLevel.WARNING, CLASS_NAME, methodName, "CWSTM0053W",
                objs);
        logger.exiting(CLASS_NAME, methodName);
        return brg;
    }

    /**
     * Returns whether the database is an Informix DB based on the product name.
     * 
     * @return boolean
     */
    public static boolean dbIsInformix() {
        // Each call opens and closes its own connection just to read the product name.
        String methodName = "dbIsInformix";
        logger.entering(CLASS_NAME, methodName);

        String dbName = null;
        // interact with the db
        Connection conn = getConnection();

        try {
            dbName = conn.getMetaData().getDatabaseProductName();
        } catch (SQLException sqle) {
            FFDCFilter
                    .processException(
                            sqle,
                            "com.ibm.wbiservers.customization.repository.Utils.dbIsInformix",
                            "185");
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName,
                    "CWSTM0004E", sqle);

            // Generate error message
            ResourceBundle resourceBundle = ResourceBundle
                    .getBundle("com.ibm.wbiservers.customization.CustomizationPIIMessages");
            String msgFormat = resourceBundle.getString("CWSTM0004E");
            throw new RepositoryRuntimeException(msgFormat, sqle);
        } finally {
            try {
                conn.close();
            } catch (SQLException sqle) {
                FFDCFilter
                        .processException(
                                sqle,
                                "com.ibm.wbiservers.customization.repository.Utils.dbIsInformix",
                                "195");
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName,
                        "CWSTM0004E", sqle);

                // Generate error message
                ResourceBundle resourceBundle = ResourceBundle
                        .getBundle("com.ibm.wbiservers.customization.CustomizationPIIMessages");
                String msgFormat = resourceBundle.getString("CWSTM0004E");
                throw new RepositoryRuntimeException(msgFormat, sqle);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
                    "Database product name is {0}.", dbName);
        }

        // The match is case insensitive and by substring, so any product name containing
        // "informix" counts.
        dbName = dbName.toLowerCase();
        boolean result = (dbName.indexOf("informix") != -1);
        logger.exiting(CLASS_NAME, methodName, result);
        return result;
    }

    /**
     * Returns whether the database is an SQL Server based on the product name.
     * 
     * @return boolean
     */
    public static boolean dbIsSQLServer() {
        // Same pattern as dbIsInformix, but matching the substring "sql server".
        String methodName = "dbIsSQLServer";
        logger.entering(CLASS_NAME, methodName);

        String dbName = null;
        // interact with the db
        Connection conn = getConnection();

        try {
            dbName = conn.getMetaData().getDatabaseProductName();
        } catch (SQLException sqle) {
            FFDCFilter
                    .processException(
                            sqle,
                            "com.ibm.wbiservers.customization.repository.Utils.dbIsSQLServer",
                            "226");
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName,
                    "CWSTM0004E", sqle);

            // Generate error message
            ResourceBundle resourceBundle = ResourceBundle
                    .getBundle("com.ibm.wbiservers.customization.CustomizationPIIMessages");
            String msgFormat = resourceBundle.getString("CWSTM0004E");
            throw new RepositoryRuntimeException(msgFormat, sqle);
        } finally {
            try {
                conn.close();
            } catch (SQLException sqle) {
                FFDCFilter
                        .processException(
                                sqle,
                                "com.ibm.wbiservers.customization.repository.Utils.dbIsSQLServer",
                                "235");
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName,
                        "CWSTM0004E", sqle);

                // Generate error message
                ResourceBundle resourceBundle = ResourceBundle
                        .getBundle("com.ibm.wbiservers.customization.CustomizationPIIMessages");
                String msgFormat = resourceBundle.getString("CWSTM0004E");
                throw new RepositoryRuntimeException(msgFormat, sqle);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
                    "Database product name is {0}.", dbName);
        }

        dbName = dbName.toLowerCase();
        // Lowercasing first lets "Microsoft SQL Server" match "sql server".
        boolean result = (dbName.indexOf("sql server") != -1);
        logger.exiting(CLASS_NAME, methodName, result);
        return result;
    }

    /**
     * Gets a connection to the database.
     * 
     * @return A connection to the database.
     * @throws RepositoryRuntimeException
     *             If we cannot get a connection due to naming or SQL errors.
     */
    protected static Connection getConnection() {
        // Trace stuff
        String methodName = "getConnection";

        // Find data source and attempt connection
        DataSource ds = getDataSource();
        // Never returns null: a failure either throws here or surfaces from getDataSource.
        Connection connection = null;
        try {
            connection = ds.getConnection();
        } catch (SQLException sqle) {
            FFDCFilter
                    .processException(
                            sqle,
                            "com.ibm.wbiservers.customization.repository.Utils.getConnection",
                            "203");
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName,
                    "CWSTM0004E", sqle);

            // Generate error message
            ResourceBundle resourceBundle = ResourceBundle
                    .getBundle("com.ibm.wbiservers.customization.CustomizationPIIMessages");
            String msgFormat = resourceBundle.getString("CWSTM0004E");
            throw new RepositoryRuntimeException(msgFormat, sqle);
        }

        return connection;
    }

    /**
     * Gets the datasource that backs a connection to the database, looked up
     * as "jdbc/WPSDB". This method caches the result.
     * 
     * @return The DataSource for the database
     * @throws RepositoryRuntimeException
     *             If we cannot look up the DataSource
     */
    protected static DataSource getDataSource() {
        // Trace stuff
        String methodName = "getDataSource";

        // Checked without synchronization, so concurrent first calls may each perform the lookup;
        // the last one assigned is the one kept.
        if (dataSource == null) {
            InitialContext ic = getInitialContext();
            try {
                dataSource = (DataSource) ic.lookup("jdbc/WPSDB");
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
                        "Found datasource with name jdbc/WPSDB.");
            } catch (NamingException ne) {
                FFDCFilter.processException(ne,
                        "com.ibm.wbiservers.customization.repository.Utils.getDataSource",
                        "224");
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName,
                        "RepositoryError", ne);
                // A failed lookup leaves dataSource null, so the next call tries the lookup again.
                throw new RepositoryRuntimeException(ne);
            }
        }

        return dataSource;
    }

    /**
     * Gets the initial context for the current context. This method caches the
     * result.
     * 
     * @return The context that we can use for JNDI lookups
     * @throws RepositoryRuntimeException
     *             If this cannot be gotten
     */
    protected static InitialContext getInitialContext() {
        // Trace stuff
        String methodName = "getInitialContext";

        // A failed creation leaves the field null, so a later call retries it.
        if (initialContext == null) {
            try {
                initialContext = new InitialContext();
            } catch (NamingException ne) {
                FFDCFilter
                        .processException(
                                ne,
                                "com.ibm.wbiservers.customization.repository.Utils.getInitialContext",
                                "242");
                logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName,
                        "RepositoryError", ne);
                throw new RepositoryRuntimeException(ne);
            }
        }

        return initialContext;
    }

}
