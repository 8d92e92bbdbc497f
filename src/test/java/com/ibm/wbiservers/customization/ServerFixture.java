/*
 * Builds, once per JVM, the server state that several test classes share. It registers the model
 * packages and names the server, then binds the repository database and seeds a legacy repository
 * together with its data source entry. It copies the example configuration and application into a
 * temporary directory, registers a configuration repository over that copy and starts the audit
 * component from it. start is the only entry point: it checks root first and sets root last, so
 * repeated calls return at once. The root, configRoot and appDir fields stay null until a start
 * call has run to the end.
 */
package com.ibm.wbiservers.customization;

import com.ibm.wbiservers.customization.runtime.component.BRSelServiceConfigLocator;
import com.ibm.wbiservers.customization.runtime.component.CustomizationAuditImpl;
import com.ibm.websphere.runtime.ServerName;
import com.ibm.ws.runtime.service.ConfigRoot;
import com.ibm.ws.runtime.service.Repository;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

/**
 * The server around the tests, set up once per JVM: the model packages, the server name, the
 * repository database, a copy of examples/customization/config with the example application
 * installed under it, the configuration repository service and the started audit component.
 */
public final class ServerFixture {

    /**
     * Temporary directory that holds LegacyDB, logs and config. It also serves as start's
     * done-flag: it is set as the last step, so a start that throws part way leaves it null and
     * the next call runs every step again.
     */
    public static Path root;
    public static Path configRoot;
    /**
     * Directory config/cells/c/applications/ApprovalApp.ear; the archive itself is copied one
     * level below it, into appDir/ApprovalApp.ear.
     */
    public static Path appDir;

    /**
     * Synchronized so that two test classes calling start at the same time cannot both see root as
     * null and build the server twice.
     */
    public static synchronized void start() throws Exception {
        if (root != null) {
            return;
        }
        // Touching each eINSTANCE initializes that EMF package and registers it. Documents in
        // these namespaces can then be loaded before any other code has referred to the package
        // classes.
        com.ibm.wbit.br.core.model.ModelPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.businessrule.model.brg.BrgPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.selector.model.sel.SelPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.selector.model.selt.SeltPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.common.runtimedata.RuntimedataPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorimplPackage.eINSTANCE.getNsURI();
        // The cell c, node n and server server1 match the cells/c path used below and the
        // arguments given to ConfigRoot.
        ServerName.setName("c", "n", "server1");
        RepositoryTestDB.bind();
        Path dir = Files.createTempDirectory("p8server");
        legacyRepository(dir.resolve("LegacyDB"));
        // Set before the audit component starts. The audit tests read their log from logs under
        // root, and the audit service's default file name refers to ${SERVER_LOG_ROOT}.
        System.setProperty("SERVER_LOG_ROOT", Files.createDirectories(dir.resolve("logs")).toString());
        Path config = dir.resolve("config");
        copyTree(Paths.get("examples/customization/config"), config);
        appDir = config.resolve("cells/c/applications/ApprovalApp.ear");
        copyTree(Paths.get("examples/customization/apps/ApprovalApp.ear"), appDir.resolve("ApprovalApp.ear"));
        final ConfigRoot cr = new ConfigRoot(config.toString(), "c", "n", "server1");
        // Registers a Repository whose single method hands back the ConfigRoot over the copied
        // tree. This has to come before the locator, which fetches the service from the registry
        // instead of being given cr.
        WsServiceRegistry.addService(Repository.class, (Repository) () -> cr);
        BRSelServiceConfigLocator locator = new BRSelServiceConfigLocator();
        locator.initialize((Repository) WsServiceRegistry.getService(null, Repository.class));
        CustomizationAuditImpl audit = new CustomizationAuditImpl();
        // The audit component takes its settings from the brselservice.AuditLog entry of that
        // configuration, and it is started only after initialize.
        audit.initialize(locator.getConfig(null, "brselservice.AuditLog"));
        audit.start();
        // Assigned last, configRoot before root, so only a completed start leaves these fields
        // non-null.
        configRoot = config;
        root = dir;
    }

    /**
     * Used both as the naming binding of the legacy data source and as the jndiName of its
     * configured DataSource.
     */
    public static final String LEGACY_JNDI = "jdbc/wbiserver/DynamicArtifactRepositoryDataSource";

    /** The repository of an earlier release, holding one rule set, and its data source in the configuration. */
    static void legacyRepository(Path dir) throws Exception {
        javax.sql.DataSource legacy = RepositoryTestDB.create(dir);
        try (java.sql.Connection c = legacy.getConnection(); java.sql.PreparedStatement ps = c.prepareStatement(
                "INSERT INTO BYTESTORE (ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE, INITIALBYTES, TIMESTAMP1) VALUES (?, ?, ?, ?, ?)")) {
            ps.setString(1, "http://example.org/legacy");
            ps.setString(2, "Old");
            ps.setString(3, "RULESET");
            ps.setBytes(4, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rl:RuleSet xmlns:rl=\"http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0\""
                    + " name=\"Old\" targetNamespace=\"http://example.org/legacy\"/>").getBytes("UTF-8"));
            ps.setLong(5, 1L);
            ps.executeUpdate();
        }
        // The data source is bound in naming and also described in the configuration, as a
        // DataSource under a JDBCProvider named Derby. The migration test checks that no
        // DataSource entry is left afterwards.
        com.ibm.websphere.naming.WsnInitialContextFactory.bind(LEGACY_JNDI, legacy);
        com.ibm.websphere.management.configservice.ConfigService cs = com.ibm.websphere.management.configservice.ConfigServiceFactory.getConfigService();
        com.ibm.websphere.management.Session s = new com.ibm.websphere.management.Session();
        javax.management.AttributeList provider = new javax.management.AttributeList();
        provider.add(new javax.management.Attribute("name", "Derby"));
        javax.management.ObjectName p = cs.createConfigData(s, null, "JDBCProvider", "JDBCProvider", provider);
        javax.management.AttributeList ds = new javax.management.AttributeList();
        ds.add(new javax.management.Attribute("jndiName", LEGACY_JNDI));
        cs.createConfigData(s, p, "DataSource", "DataSource", ds);
    }

    /**
     * Copies a directory tree, overwriting any files that already exist at the target.
     */
    public static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk lists a directory before its contents, so each parent exists before files
            // are copied into it. The first element is from itself; its relative path is empty and
            // resolves to to, so the target root is created as well.
            for (Path p : (Iterable<Path>) s::iterator) {
                // Resolving the relative path as a string, not as a Path, lets from and to lie on
                // different file systems.
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(t);
                } else {
                    Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
