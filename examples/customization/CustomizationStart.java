/*
 * Stages an exploded application and two embedded Derby databases under target/customization-run,
 * then exercises the customization runtime in the order a server would: register models and
 * services, start audit, run the install task, start the component (which migrates the legacy
 * rows), fire application STARTING events before and after an update, drive the artifact
 * repository, write audit entries and run the validation command. State passes between stages
 * through the shared data sources, the registered configuration root, the naming bindings and the
 * files in the configuration tree, so the stages depend on their order. The helpers below it only
 * build databases, copy trees and format query results for printing.
 */
package customization;

import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.common.repository.ChangeConflictException;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.customization.CustomizationHelper;
import com.ibm.wbiservers.customization.audit.AuditRecorder;
import com.ibm.wbiservers.customization.installapp.CustomizationTaskProvider;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbiservers.customization.repository.impl.RepositoryMigrationUtils;
import com.ibm.wbiservers.customization.runtime.component.BRSelServiceConfigLocator;
import com.ibm.wbiservers.customization.runtime.component.CustomizationAuditImpl;
import com.ibm.wbiservers.customization.runtime.component.CustomizationComponentImpl;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.application.InstallScheduler;
import com.ibm.websphere.management.application.UpdateScheduler;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceFactory;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.naming.WsnInitialContextFactory;
import com.ibm.websphere.runtime.ServerName;
import com.ibm.ws.lifecycle.validation.LifeCycleValidationCommandProvider;
import com.ibm.ws.lifecycle.validation.LifeCycleValidationConstants;
import com.ibm.ws.runtime.deploy.DeployedApplication;
import com.ibm.ws.runtime.service.ApplicationMgr;
import com.ibm.ws.runtime.service.ConfigRoot;
import com.ibm.ws.runtime.service.Repository;
import com.ibm.ws.sm.workspace.WorkSpace;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Vector;
import java.util.stream.Stream;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;
import javax.sql.DataSource;

import org.apache.derby.jdbc.EmbeddedDataSource;
import org.eclipse.emf.ecore.EObject;

import tooling.Host;

/**
 * Runs the customization jobs the way the server does: it binds the repository database, lays out
 * the configuration folder with an installed application (examples/customization/apps/ApprovalApp.ear),
 * starts the audit and customization components, installs and updates the application, fires its
 * STARTING events, works on the artifact repository, writes the audit trail and runs the import and
 * export validation command. Run from the repository root.
 */
public class CustomizationStart {

    /**
     * JNDI name of the legacy database; it is both bound in naming and given to the second
     * configured data source, so the two must stay identical.
     */
    static final String LEGACY_JNDI = "jdbc/wbiserver/DynamicArtifactRepositoryDataSource";
    static final String BRG = IRepository.ARTIFACT_TYPE_BRG;

    /**
     * Each stage prints its results on lines tagged J1 to J8, and later stages reuse values from
     * earlier ones (wpsdb, rep, workSpace, taskProvider, discount, auditMBean). Any exception ends
     * the run.
     */
    public static void main(String[] args) throws Exception {
        Path here = Paths.get("examples/customization");
        Path run = Paths.get("target/customization-run");
        // Clearing the previous run is required because derby() runs the schema script on every
        // call, and its CREATE statements would fail against tables left from an earlier run.
        Host.deleteTree(run);
        Path configRoot = run.resolve("config");
        copyTree(here.resolve("config"), configRoot);
        // Cell "c" in this path matches the cell given to ServerName, ConfigRoot and WorkSpace
        // below, so the install and update tasks write into this tree.
        Path appDir = configRoot.resolve("cells/c/applications/ApprovalApp.ear");
        Path ear = appDir.resolve("ApprovalApp.ear");
        copyTree(here.resolve("apps/ApprovalApp.ear"), ear);

        // --- the host: model packages, server name, naming, databases, configuration, services ---
        registerPackages();
        // Cell, node and server names here must equal those passed to ConfigRoot further down.
        ServerName.setName("c", "n", "server1");
        // The log root is set before audit starts; the audit file is later read from this same
        // logs folder as BRSelAudit0.log.
        System.setProperty("SERVER_LOG_ROOT", Files.createDirectories(run.resolve("logs")).toAbsolutePath().toString());
        // Naming is installed before any bind call.
        WsnInitialContextFactory.install();
        DataSource wpsdb = derby(run.resolve("WPSDB"));
        // The WPSDB source is bound through UOWManager.enlisting, while the legacy source is bound
        // as created.
        WsnInitialContextFactory.bind("jdbc/WPSDB", com.ibm.wsspi.uow.UOWManager.enlisting(wpsdb));
        DataSource legacy = derby(run.resolve("LegacyDB"));
        WsnInitialContextFactory.bind(LEGACY_JNDI, legacy);
        // The legacy row has to exist before the component starts, since the migration at start is
        // what copies LegacyDiscount into WPSDB.
        putLegacyArtifact(legacy, here.resolve("apps/ApprovalApp.ear/ApprovalModule.jar/Discount.ruleset"));
        ConfigService cs = ConfigServiceFactory.getConfigService();
        Session s = new Session();
        // Both data sources are created as children of this provider object.
        ObjectName provider = cs.createConfigData(s, null, "JDBCProvider", "JDBCProvider", attrs("name", "Derby JDBC Provider"));
        cs.createConfigData(s, provider, "DataSource", "DataSource", attrs("name", "WPSDB", "jndiName", "jdbc/WPSDB"));
        cs.createConfigData(s, provider, "DataSource", "DataSource", attrs("name", "Legacy", "jndiName", LEGACY_JNDI));
        // Declared final so the lambda that serves it as the Repository service can capture it.
        final ConfigRoot root = new ConfigRoot(configRoot.toAbsolutePath().toString(), "c", "n", "server1");
        WsServiceRegistry.addService(Repository.class, (Repository) () -> root);

        // --- J5: audit configuration and MBean ---
        BRSelServiceConfigLocator locator = new BRSelServiceConfigLocator();
        // Reads from the Repository service registered just above, so that registration must come
        // first.
        locator.initialize((Repository) WsServiceRegistry.getService(null, Repository.class));
        CustomizationAuditImpl audit = new CustomizationAuditImpl();
        audit.initialize(locator.getConfig(null, "brselservice.AuditLog"));
        audit.start();
        // Takes the first MBean matching the query; if audit.start() registered none,
        // iterator().next() throws NoSuchElementException.
        ObjectName auditMBean = (ObjectName) AdminServiceFactory.getAdminService().queryNames(new ObjectName("WebSphere:type=CustomizationAuditMBean,*"), null).iterator().next();
        System.out.println("J5 audit MBean " + auditMBean);
        System.out.println("J5   systemOutAuditLogEnabled=" + AdminServiceFactory.getAdminService().getAttribute(auditMBean, "systemOutAuditLogEnabled")
                + " separateAuditLogFileName=" + AdminServiceFactory.getAdminService().getAttribute(auditMBean, "separateAuditLogFileName")
                + " rolloverType=" + AdminServiceFactory.getAdminService().getAttribute(auditMBean, "rolloverType"));

        // --- J4: the install task writes the customization timestamp ---
        WorkSpace workSpace = new WorkSpace(configRoot.toFile(), "c");
        // Raw Vector that the provider fills with the install tasks; runTasks then receives the
        // same list.
        Vector installTasks = new Vector();
        CustomizationTaskProvider taskProvider = new CustomizationTaskProvider();
        taskProvider.provideServerInstallExtensions(installTasks, null);
        boolean installed = new InstallScheduler("ApprovalApp", workSpace, ear.toString()).runTasks(installTasks);
        // Location where the install task is expected to write the customization timestamp;
        // timestampLine reports its <timestamp> element.
        Path timestampFile = appDir.resolve("deployments/ApprovalApp/CustomizationData/customization-timestamp.xml");
        System.out.println("J4 install tasks " + installTasks + " -> " + installed + ", changes " + workSpace.getChanges());
        System.out.println("J4   " + timestampLine(timestampFile));

        // --- J2 and J3: the customization component starts (migration, then the application's artifacts) ---
        CustomizationComponentImpl component = new CustomizationComponentImpl();
        // The component is initialized with null and then started; the J3 output treats migration
        // as part of this start.
        component.initialize(null);
        component.start();
        IRepository rep = RepositoryHelper.getRepository();
        System.out.println("J3 migration at start: rule sets now " + names(rep, IRepository.ARTIFACT_TYPE_RULESET)
                + " (LegacyDiscount copied from the legacy repository); data sources left in the configuration: "
                + cs.queryConfigObjects(s, null, ConfigServiceHelper.createObjectName(null, "DataSource", null), null).length);
        System.out.println("J3   properties: " + properties(wpsdb));
        // Runs migration a second time and prints the property row count, so a repeat run that
        // added rows would show a larger number.
        System.out.println("J3 second run -> " + RepositoryMigrationUtils.migrateRepository() + ", properties: " + properties(wpsdb).size());
        System.out.println("J2 start loaded " + rows(wpsdb));
        // Repository reads are bracketed by begin and commit.
        rep.begin();
        System.out.println("J2   APPTIMESTAMP ApprovalApp = " + ((ArtifactRepository) rep).getAppTimestamp("ApprovalApp"));
        rep.commit();

        ApplicationMgr appMgr = (ApplicationMgr) WsServiceRegistry.getService(null, ApplicationMgr.class);
        // The archive path holds a ${USER_INSTALL_ROOT} placeholder; the property is set just
        // after, before any event is fired.
        DeployedApplication app = new DeployedApplication("ApprovalApp", CustomizationStart.class.getClassLoader(),
                "${USER_INSTALL_ROOT}/config/cells/c/applications/ApprovalApp.ear/ApprovalApp.ear");
        System.setProperty("USER_INSTALL_ROOT", run.toAbsolutePath().toString());
        // TIMESTAMP1 of the Approval rule group row before any STARTING event; count() returns -1
        // if the row is missing.
        long before = rowStamp(wpsdb, "Approval");
        appMgr.fireStateChanged(app, "STOPPED", "STARTING");
        // An unchanged stored timestamp means the row was kept rather than rewritten.
        System.out.println("J2 STARTING, unchanged -> rule group row " + (rowStamp(wpsdb, "Approval") == before ? "kept" : "replaced"));

        // the application is updated: a changed rule set; the update task rewrites the timestamp
        Thread.sleep(1100);
        // Replaces the rule set inside the exploded archive that the update then reports as
        // changed.
        Files.copy(here.resolve("apps/Discount-v2.ruleset"), ear.resolve("ApprovalModule.jar/Discount.ruleset"), StandardCopyOption.REPLACE_EXISTING);
        UpdateScheduler update = new UpdateScheduler("ApprovalApp", workSpace);
        List<String> changed = List.of("ApprovalModule.jar/Discount.ruleset");
        // The changed entry path is handed to the update under the key WTEUtils.changeKeys[1].
        update.getProperties().put(com.ibm.ws.sca.wte.WTEUtils.changeKeys[1], changed);
        Vector updateTasks = new Vector();
        taskProvider.provideUpdateTasks(updateTasks, update);
        System.out.println("J4 update tasks " + updateTasks + " -> " + update.runTasks(updateTasks));
        System.out.println("J4   " + timestampLine(timestampFile));
        // Second STARTING event after the update; its row stamp is again compared with the value
        // taken before the first event.
        appMgr.fireStateChanged(app, "STOPPED", "STARTING");
        System.out.println("J2 STARTING, changed -> rule group row " + (rowStamp(wpsdb, "Approval") == before ? "kept" : "replaced") + "; " + rows(wpsdb));
        RuleSet discount = (RuleSet) rep.getArtifact(IRepository.ARTIFACT_TYPE_RULESET, "http://example.org/approval", "Discount");
        System.out.println("J2   Discount rule set now: " + discount.getComment());

        // --- J1: the artifact repository ---
        ArtifactRepository repository = new ArtifactRepository();
        repository.begin();
        BusinessRuleGroup brg = (BusinessRuleGroup) repository.getArtifact(BRG, "http://example.org/approval", "Approval");
        System.out.println("J1 read BRG " + brg.getName() + " of module " + ((RuntimeData) brg.getRuntimeData()).getScaModuleName()
                + ", component " + ((RuntimeData) brg.getRuntimeData()).getScaComponentName());
        System.out.println("J1 by type BRG: " + names(repository, BRG) + ", by component: "
                + repository.getArtifactsForComponent("http://example.org/approval", "Approval", IRepository.ARTIFACT_TYPE_RULESET).size() + " rule set(s)");
        System.out.println("J1 by property: " + repository.getBRGArtifactIDsByPropertyQuery(
                "SELECT ARTIFACTTYPE, ARTIFACTTNS, ARTIFACTNAME FROM CUSTPROPERTIES WHERE PNAME = 'region' AND PVALUE = 'EU'", 0, 10));
        repository.commit();

        repository.begin();
        // An 80,000-character description makes the stored artifact large; the rows in
        // BYTESTOREOVERFLOW for Approval are counted after the store.
        brg.setDescription(bigText(80_000));
        // storeArtifact returns the new timestamp, printed below.
        long stamp = repository.storeArtifact(brg);
        repository.commit();
        System.out.println("J1 stored a BRG of " + brg.getDescription().length() + " characters -> timestamp " + stamp
                + ", overflow chunks " + count(wpsdb, "SELECT COUNT(*) FROM BYTESTOREOVERFLOW WHERE ARTIFACTNAME = 'Approval'"));
        repository.begin();
        BusinessRuleGroup back = (BusinessRuleGroup) repository.getArtifact(BRG, "http://example.org/approval", "Approval");
        repository.commit();
        System.out.println("J1   read back: " + (back.getDescription().equals(brg.getDescription()) ? "same" : "different"));
        // The first store already gave the row a new timestamp, so storing brg again is expected
        // to raise ChangeConflictException.
        try {
            repository.begin();
            repository.storeArtifact(brg); // still carries the timestamp it was read with
            repository.commit();
            System.out.println("J1 stale store -> stored (unexpected)");
        } catch (ChangeConflictException e) {
            // Rollback closes the transaction opened by begin; any other exception leaves the try
            // without a rollback.
            repository.rollback();
            System.out.println("J1 stale store -> ChangeConflictException: " + e.getMessage());
        }
        repository.begin();
        repository.deleteArtifact(BRG, "http://example.org/approval", "Approval");
        repository.commit();
        System.out.println("J1 deleted -> exists " + repository.artifactExists(BRG, "http://example.org/approval", "Approval"));

        // --- J6: the audit trail ---
        AuditRecorder recorder = AuditRecorder.getReference();
        System.out.println("J6 audit enabled " + recorder.auditEnabled());
        recorder.recordAuditEntry("admin", "Rule set Discount published.");
        // Logs an audit attempt for the Discount rule set with message key CWSTM0039I and its two
        // arguments; the log text is then searched for that key.
        CustomizationHelper.BUSINESSRULE.logAuditAttempt(List.of(discount), "CWSTM0039I", new Object[] { "RULESET", "Discount" });
        Path auditLog = run.resolve("logs/BRSelAudit0.log");
        String text = Files.readString(auditLog);
        // Counts lines by splitting on newline; an empty file still yields one element.
        System.out.println("J6 " + auditLog + ": " + text.split("\n").length + " lines, "
                + (text.contains("Rule set Discount published.") ? "with" : "without") + " the entry, "
                + (text.contains("CWSTM0039I") ? "with" : "without") + " the attempt of the helper");
        javax.management.MBeanServer mbs = AdminServiceFactory.getAdminService().getMBeanFactory().getMBeanServer();
        // The attribute is set through the MBean server directly, and auditEnabled() is read again
        // to show the effect on the recorder.
        mbs.setAttribute(auditMBean, new Attribute("separateAuditLogEnabled", Boolean.FALSE));
        System.out.println("J6 separate log turned off through the MBean -> audit enabled " + recorder.auditEnabled());

        // --- J8: the import and export validation command (CustomerModule runs on the bus) ---
        com.ibm.wsspi.sca.scdl.Export customerExport = com.ibm.wsspi.sca.scdl.SCDLFactory.eINSTANCE.createExport();
        customerExport.setName("CustomerExport");
        com.ibm.wsspi.sca.container.Container.INSTANCE.createModule("CustomerModule", CustomizationStart.class.getClassLoader())
                .addExport(customerExport);
        LifeCycleValidationCommandProvider commands = new LifeCycleValidationCommandProvider();
        // A new command is built for each archive, with earFilePath resolved under
        // examples/customization.
        for (String e : new String[] { "apps/ApprovalApp.ear", "apps/Broken.ear" }) {
            AbstractAdminCommand cmd = commands.createCommand(new CommandMetadata(
                    LifeCycleValidationConstants.VALIDATE_SCA_IMPORT_EXPORT_INFO_CMD_NAME, "earFilePath"));
            cmd.setParameter("earFilePath", here.resolve(e).toString());
            cmd.execute();
            System.out.println("J8 " + e + " -> " + cmd.getCommandResult().getResult());
        }
    }

    // ---------------------------------------------------------------- helpers of the host

    /** Registers the artifact models by their namespaces, as the server's plug-in registry does. */
    static void registerPackages() {
        com.ibm.wbit.br.core.model.ModelPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.businessrule.model.brg.BrgPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.selector.model.sel.SelPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.selector.model.selt.SeltPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.common.runtimedata.RuntimedataPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage.eINSTANCE.getNsURI();
        com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorimplPackage.eINSTANCE.getNsURI();
    }

    /** An embedded Derby database made from the repository schema. */
    public static DataSource derby(Path dir) throws Exception {
        EmbeddedDataSource ds = new EmbeddedDataSource();
        ds.setDatabaseName(dir.toAbsolutePath().toString());
        ds.setCreateDatabase("create");
        try (Connection c = ds.getConnection(); Statement st = c.createStatement();
             InputStream in = CustomizationStart.class.getResourceAsStream("/com/ibm/wbiservers/customization/repository/createRepository_Derby.sql")) {
            // The regex drops only whole lines starting with "--"; the script is then split on
            // every ';', so a semicolon inside a literal would break a statement, and blank pieces
            // such as the one after the last ';' are skipped. If the resource is absent, in is
            // null and readAllBytes throws NullPointerException.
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

    /** A rule set stored in the legacy repository by an earlier release: the file's bytes in one row. */
    static void putLegacyArtifact(DataSource legacy, Path ruleset) throws Exception {
        try (Connection c = legacy.getConnection(); PreparedStatement ps = c.prepareStatement(
                "INSERT INTO BYTESTORE (ARTIFACTTNS, ARTIFACTNAME, ARTIFACTTYPE, INITIALBYTES, TIMESTAMP1, FILENAME, APPNAME) VALUES (?, ?, ?, ?, ?, ?, ?)")) {
            ps.setString(1, "http://example.org/legacy");
            ps.setString(2, "LegacyDiscount");
            ps.setString(3, IRepository.ARTIFACT_TYPE_RULESET);
            ps.setBytes(4, Files.readString(ruleset).replace("http://example.org/approval", "http://example.org/legacy")
                    .replace("name=\"Discount\"", "name=\"LegacyDiscount\"").getBytes(StandardCharsets.UTF_8));
            ps.setLong(5, 1L);
            ps.setString(6, "LegacyDiscount.ruleset");
            ps.setString(7, "OldApp");
            ps.executeUpdate();
        }
    }

    /**
     * Pairs arguments as name, value: ("name", "WPSDB", "jndiName", "jdbc/WPSDB") gives two
     * attributes. An odd count throws ArrayIndexOutOfBoundsException at the last key.
     */
    static AttributeList attrs(String... kv) {
        AttributeList l = new AttributeList();
        for (int i = 0; i < kv.length; i += 2) {
            l.add(new Attribute(kv[i], kv[i + 1]));
        }
        return l;
    }

    /**
     * Reads each artifact's "name" feature reflectively through EMF, so any model type works; null
     * entries are listed as "null".
     */
    static List<String> names(IRepository rep, String type) {
        List<String> result = new java.util.ArrayList<String>();
        for (Object o : rep.getByArtifactTypeInSeparateTransaction(type)) {
            result.add(o == null ? "null" : String.valueOf(((EObject) o).eGet(((EObject) o).eClass().getEStructuralFeature("name"))));
        }
        return result;
    }

    /**
     * Lists custom properties as TYPE/NAME PNAME=PVALUE in a fixed order; values over 12
     * characters are cut to their first 8 plus "...", so a 20-character value prints as 11
     * characters. A null value throws NullPointerException.
     */
    static List<String> properties(DataSource ds) throws Exception {
        List<String> result = new java.util.ArrayList<String>();
        try (Connection c = ds.getConnection(); ResultSet rs = c.createStatement().executeQuery(
                "SELECT ARTIFACTTYPE, ARTIFACTNAME, PNAME, PVALUE FROM CUSTPROPERTIES ORDER BY ARTIFACTTYPE, ARTIFACTNAME, PNAME")) {
            while (rs.next()) {
                String v = rs.getString(4);
                result.add(rs.getString(1) + "/" + rs.getString(2) + " " + rs.getString(3) + "=" + (v.length() > 12 ? v.substring(0, 8) + "..." : v));
            }
        }
        return result;
    }

    /**
     * Formats each BYTESTORE row as TYPE:NAME(APPNAME,SCAMODULENAME,SCACOMPONENTNAME), ordered by
     * type and name.
     */
    static List<String> rows(DataSource ds) throws Exception {
        List<String> result = new java.util.ArrayList<String>();
        try (Connection c = ds.getConnection(); ResultSet rs = c.createStatement().executeQuery(
                "SELECT ARTIFACTTYPE, ARTIFACTNAME, APPNAME, SCAMODULENAME, SCACOMPONENTNAME FROM BYTESTORE ORDER BY ARTIFACTTYPE, ARTIFACTNAME")) {
            while (rs.next()) {
                result.add(rs.getString(1) + ":" + rs.getString(2) + "(" + rs.getString(3) + "," + rs.getString(4) + "," + rs.getString(5) + ")");
            }
        }
        return result;
    }

    /**
     * Uses count() to read the TIMESTAMP1 of the BRG row with the given name, or -1 when no such
     * row exists.
     */
    static long rowStamp(DataSource ds, String name) throws Exception {
        return count(ds, "SELECT TIMESTAMP1 FROM BYTESTORE WHERE ARTIFACTTYPE = 'BRG' AND ARTIFACTNAME = ?", name);
    }

    /**
     * Binds values to the 1-based parameters in order and returns the first column of the first
     * row, or -1 for an empty result, so it serves any single-value query, not only COUNT.
     */
    static long count(DataSource ds, String sql, Object... values) throws Exception {
        try (Connection c = ds.getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getLong(1) : -1;
            }
        }
    }

    /**
     * Returns the first line containing <timestamp>, trimmed and prefixed with the file name; a
     * missing file throws an IOException rather than reaching the fallback.
     */
    static String timestampLine(Path file) throws IOException {
        for (String l : Files.readAllLines(file)) {
            if (l.contains("<timestamp>")) {
                return file.getFileName() + " " + l.trim();
            }
        }
        return file + " has no timestamp";
    }

    /**
     * Appends "discount tier i; " until the length reaches n, then cuts to exactly n: for n = 20
     * the first piece has 17 characters, the second makes 34, and the result is "discount tier 0;
     * dis".
     */
    static String bigText(int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; sb.length() < n; i++) {
            sb.append("discount tier ").append(i).append("; ");
        }
        return sb.substring(0, n);
    }

    /**
     * Files.walk visits a directory before its contents, so each folder exists before its files
     * are copied; the source root relativizes to an empty path and maps to the target itself.
     * Relative paths go through toString so source and target can be on different file systems,
     * and existing files are overwritten.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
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
