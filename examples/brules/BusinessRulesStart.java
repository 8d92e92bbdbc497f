package brules;

import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.bo.BOType;
import com.ibm.websphere.naming.WsnInitialContextFactory;
import com.ibm.websphere.sca.ServiceCallback;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.Ticket;
import com.ibm.wbiservers.brules.runtime.codegen.BusinessRulesRuntimeCodeGenerator;
import com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage;
import com.ibm.wbiservers.brules.scdl.brgimpl.handler.BusinessRuleGroupHandler;
import com.ibm.wbiservers.businessrule.model.brg.BrgPackage;
import com.ibm.wbiservers.businessrule.model.brg.util.BrgResourceFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage;
import com.ibm.wbiservers.businessrule.model.brgt.util.BrgtResourceFactoryImpl;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbiservers.customization.runtime.component.AppInfo;
import com.ibm.wbiservers.customization.runtime.component.CustomizationDataImporter;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;
import com.ibm.ws.bo.impl.BOTypeImpl;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.sca.container.Container;
import com.ibm.wsspi.sca.headers.AsyncInteractionHeader;
import com.ibm.wsspi.sca.headers.AsyncInteractionHeaderImpl;
import com.ibm.wsspi.sca.headers.AsyncTicketImpl;
import com.ibm.wsspi.sca.headers.InteractionHeader;
import com.ibm.wsspi.sca.headers.InteractionHeaderImpl;
import com.ibm.wsspi.sca.headers.InteractionType;
import com.ibm.wsspi.sca.message.Message;
import com.ibm.wsspi.sca.message.MessageFactory;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.Module;
import com.ibm.wsspi.sca.scdl.OperationType;
import com.ibm.wsspi.sca.scdl.impl.InterfaceTypeImpl;
import com.ibm.wsspi.sca.scdl.impl.OperationTypeImpl;
import com.ibm.wsspi.sca.scdl.impl.PortImpl;

import commonj.sdo.DataObject;
import commonj.sdo.Type;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.sql.DataSource;
import javax.wsdl.Definition;
import javax.wsdl.Operation;
import javax.wsdl.Part;
import javax.wsdl.PortType;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

import org.apache.derby.jdbc.EmbeddedDataSource;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Runs the business-rule jobs on the application examples/brules/App.ear: its module Discount holds
 * the business rule group component DiscountRules (DiscountRules.brg, table DiscountRulesTable.brgt),
 * the rule sets discountRules and standardRules, the decision table discountTable, the interface
 * DiscountService.wsdl and its types discount.xsd. The table picks the rule logic by the order's
 * date: the decision table in the first half of 2026, the rule set discountRules in the second,
 * standardRules otherwise. The host's part: the repository database, the business object and
 * interface types, the container with the business rule group handler, and the install run that
 * compiles what the generator gives it. Run from the repository root.
 */
public class BusinessRulesStart {

  static final Path APP = Paths.get("examples/brules/App.ear");

  public static void main(String[] args) throws Exception {
    Path run = Paths.get("target/brules-run");
    deleteTree(run);
    Files.createDirectories(run);
    File module = APP.resolve("Discount.jar").toFile();

    // --- the host: naming, the repository database, types of the module ---
    WsnInitialContextFactory.install();
    WsnInitialContextFactory.bind("jdbc/WPSDB", derby(run.resolve("WPSDB")));
    RepositoryHelper.setRepository(new ArtifactRepository());
    BOTypeImpl.loadXSD(new File(module, "discount.xsd").getPath());
    registerPortTypes(new File(module, "DiscountService.wsdl"));
    ModelPackage.eINSTANCE.getNsURI();
    BrgPackage.eINSTANCE.getNsURI();
    BrgtPackage.eINSTANCE.getNsURI();
    BrgimplPackage.eINSTANCE.getNsURI();

    // --- J1: generate Java for each rule artifact at install; the context compiles it ---
    WBICommonContext context = newContext(run.resolve("install").toFile());
    BusinessRulesRuntimeCodeGenerator generator = new BusinessRulesRuntimeCodeGenerator();
    for (String ext : new String[] { "ruleset", "dtable", "brg" }) {
      List<Resource> done = context.run(generator, ext, false);
      System.out.println("J1 generated for " + done.size() + " ." + ext + " file(s)");
    }
    System.out.println("J1 sources: " + context.getPendingSources());
    ClassLoader moduleLoader;
    try {
      moduleLoader = context.getClassLoader();
    } catch (IllegalStateException e) {
      for (javax.tools.Diagnostic<?> d : context.getCompileDiagnostics()) {
        System.out.println("J1 compile: " + d);
      }
      throw e;
    }
    for (String name : new String[] { "DiscountRules", "discount", "standard" }) {
      Class<?> c = moduleLoader.loadClass(name);
      System.out.println("J1 compiled " + c.getName() + " (superclass " + c.getSuperclass().getName() + ")");
    }
  }

  static WBICommonContext newContext(File work) {
    WBICommonContext context = new WBICommonContext(APP.toFile(), work);
    Map<String, Object> factories = context.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap();
    factories.put("ruleset", new ModelResourceFactoryImpl());
    factories.put("dtable", new ModelResourceFactoryImpl());
    factories.put("brg", new BrgResourceFactoryImpl());
    factories.put("brgt", new BrgtResourceFactoryImpl());
    return context;
  }

  static BOFactory bo() {
    return (BOFactory) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOFactory");
  }

  /** The interface types of a WSDL file's port types: wrapped operations typed by their parts' elements. */
  static void registerPortTypes(File wsdl) throws Exception {
    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    reader.setFeature("javax.wsdl.verbose", false);
    Definition definition = reader.readWSDL(wsdl.getPath());
    BOType types = (BOType) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOType");
    for (Object p : definition.getPortTypes().values()) {
      PortType portType = (PortType) p;
      InterfaceTypeImpl type = new InterfaceTypeImpl(portType.getQName().getNamespaceURI(), portType.getQName().getLocalPart());
      for (Object o : portType.getOperations()) {
        Operation operation = (Operation) o;
        type.addOperationType(new OperationTypeImpl(operation.getName(), elementType(types, operation.getInput().getMessage()),
            operation.getOutput() == null ? null : elementType(types, operation.getOutput().getMessage()), true));
      }
      InterfaceTypeImpl.register(type);
    }
  }

  static Type elementType(BOType types, javax.wsdl.Message message) {
    javax.xml.namespace.QName element = ((Part) message.getParts().values().iterator().next()).getElementName();
    return types.getTypeByElement(element.getNamespaceURI(), element.getLocalPart());
  }

  /** An embedded Derby database made from the repository schema. */
  static DataSource derby(Path dir) throws Exception {
    EmbeddedDataSource ds = new EmbeddedDataSource();
    ds.setDatabaseName(dir.toAbsolutePath().toString());
    ds.setCreateDatabase("create");
    try (Connection c = ds.getConnection(); Statement st = c.createStatement();
         InputStream in = BusinessRulesStart.class.getResourceAsStream("/com/ibm/wbiservers/customization/repository/createRepository_Derby.sql")) {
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

  static void deleteTree(Path dir) throws Exception {
    if (Files.exists(dir)) {
      try (Stream<Path> files = Files.walk(dir)) {
        files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
      }
    }
  }
}
