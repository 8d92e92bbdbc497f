/*
 * Runs Java component implementations for SCA messages, turns WSDL port types into registered
 * interface types, and clears run folders. JavaComponentHandler answers a request message in
 * place: it calls the implementation method named by the operation, then rewrites the same
 * message's interaction type, message type and body into the response or exception. For
 * invocations that are asynchronous with a callback, it also queues the outcome in the static
 * PENDING list, which every handler shares and which this code never drains. registerPortTypes
 * takes each operation's types from whatever the BOType service finds for its message parts'
 * elements.
 */
package tooling;

import com.ibm.websphere.bo.BOType;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.wsspi.sca.handler.MessageHandler;
import com.ibm.wsspi.sca.headers.AsyncInteractionHeader;
import com.ibm.wsspi.sca.headers.InteractionHeader;
import com.ibm.wsspi.sca.headers.InteractionType;
import com.ibm.wsspi.sca.headers.MessageType;
import com.ibm.wsspi.sca.message.Message;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.impl.InterfaceTypeImpl;
import com.ibm.wsspi.sca.scdl.impl.OperationTypeImpl;
import com.ibm.wsspi.sca.scdl.java.JavaImplementation;

import commonj.sdo.DataObject;
import commonj.sdo.Type;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import javax.wsdl.Definition;
import javax.wsdl.Fault;
import javax.wsdl.Operation;
import javax.wsdl.Part;
import javax.wsdl.PortType;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.namespace.QName;

/**
 * The host's parts that several starts share: the interface types of a module's WSDL files, the
 * runtime of Java components, and a fresh run folder.
 */
public class Host {

  /** Answers of asynchronous calls with callback, delivered later as the host's async delivery does. */
  public static final List<Object[]> PENDING = new ArrayList<Object[]>();

  /** The host's runtime of Java components: calls the method named as the operation. */
  public static class JavaComponentHandler implements MessageHandler {
    /**
     * The component is the part behind the target port, and its JavaImplementation names the
     * class, which is loaded through the thread's context class loader.
     */
    public Message processMessage(Message message) {
      InteractionHeader header = (InteractionHeader) message.getHeader(InteractionHeader.HEADER_NAME);
      Component component = (Component) header.getTargetPort().getPart();
      String className = ((JavaImplementation) component.getImplementation()).getClass_();
      Object result;
      boolean normal = true;
      try {
        // A fresh instance is made for each message through a public no-argument constructor, so
        // no state in the implementation object carries over from one call to the next.
        Object impl = Thread.currentThread().getContextClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
        // getMethod matches only a public method whose single parameter is declared as DataObject,
        // so an operation named getQuote needs a method getQuote(DataObject).
        Method method = impl.getClass().getMethod(header.getOperationType().getName(), DataObject.class);
        result = method.invoke(impl, message.getBody());
      } catch (InvocationTargetException e) {
        // An exception thrown by the implementation itself becomes the body, and normal=false
        // marks the reply as an exception message.
        result = e.getCause();
        normal = false;
      } catch (Exception e) {
        // Failures to load, build or reach the method produce no reply; they leave the handler as
        // an IllegalStateException.
        throw new IllegalStateException(e);
      }
      if (header.getInteractionType() == InteractionType.INVOKE_ASYNC_WITH_CALLBACK_LITERAL) {
        AsyncInteractionHeader async = (AsyncInteractionHeader) message.getHeader(AsyncInteractionHeader.HEADER_NAME);
        // Each entry holds the callback proxy, the ticket, then the result and the exception, of
        // which at most one is non-null.
        PENDING.add(new Object[] { async.getCallbackProxy(), async.getTicket(), normal ? result : null, normal ? null : result });
      }
      // The request message is reused as the reply, with its interaction type switched to the
      // matching result type.
      header.setInteractionType(header.getInteractionType().toResultInteractionType());
      header.setMessageType(normal ? MessageType.RESPONSE_LITERAL : MessageType.EXCEPTION_LITERAL);
      message.setBody(result);
      return message;
    }
  }

  /** The interface types of a WSDL file's port types: wrapped operations typed by their parts' elements. */
  public static void registerPortTypes(File wsdl) throws Exception {
    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    // The WSDL4J verbose feature is turned off so that reading the file prints no progress lines.
    reader.setFeature("javax.wsdl.verbose", false);
    Definition definition = reader.readWSDL(wsdl.getPath());
    BOType types = (BOType) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOType");
    for (Object p : definition.getPortTypes().values()) {
      PortType portType = (PortType) p;
      // One interface type is made per port type, named by the port type's namespace and local
      // name.
      InterfaceTypeImpl type = new InterfaceTypeImpl(portType.getQName().getNamespaceURI(), portType.getQName().getLocalPart());
      for (Object o : portType.getOperations()) {
        Operation operation = (Operation) o;
        // An operation without an input or output message gets a null type for it, because
        // elementType returns null for a null message.
        Type in = elementType(types, operation.getInput() == null ? null : operation.getInput().getMessage());
        Type out = elementType(types, operation.getOutput() == null ? null : operation.getOutput().getMessage());
        OperationTypeImpl op = type.addOperationType(new OperationTypeImpl(operation.getName(), in, out, true));
        for (Object f : operation.getFaults().values()) {
          // Each fault adds the element type of its message as an exception type of the operation.
          op.getExceptionTypes().add(elementType(types, ((Fault) f).getMessage()));
        }
      }
      // The type is registered only after all of its operations have been added.
      InterfaceTypeImpl.register(type);
    }
  }

  /**
   * Only the first part of the message counts; a message with no parts makes next() throw
   * NoSuchElementException.
   */
  static Type elementType(BOType types, javax.wsdl.Message message) {
    if (message == null) {
      return null;
    }
    QName element = ((Part) message.getParts().values().iterator().next()).getElementName();
    return types.getTypeByElement(element.getNamespaceURI(), element.getLocalPart());
  }

  public static void deleteTree(Path dir) throws Exception {
    if (Files.exists(dir)) {
      try (Stream<Path> files = Files.walk(dir)) {
        // Files.walk lists a folder before its contents, and reverse ordering puts each path's
        // descendants ahead of it, so every folder is emptied before it is deleted. A folder that
        // does not exist is skipped by the check above, and try-with-resources closes the walk's
        // directory handles.
        files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
      }
    }
  }
}
