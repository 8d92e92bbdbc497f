/*
 * Drives a compatibility runtime for older collaboration and connector APIs: main loads the
 * business object schemas, registers one relationship service under two names and a map service
 * with the service manager, defines the relationships, then runs each job in a fixed order, each
 * printing results through print. The order matters: business objects need their schemas first,
 * relationship jobs need the definitions, and database creates and binds the embedded database
 * that collaborationState later opens again under the same name. The static addTax, retrieveState,
 * saveState and related methods are the Java procedures of compatdb.sql and run on the connection
 * of the SQL statement that calls them.
 */
package compat;

import Collaboration.BusObj;
import Collaboration.BusObjArray;
import Collaboration.BusObjPrinter;
import Collaboration.CollaborationException;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxListBuffer;
import PrineVel.CxStringTokenizer;
import PrineVel.CxVersion;
import PrineVel.DelimBasedStringMessage;
import PrineVel.Dtp.DtpDate;
import PrineVel.Dtp.DtpSplitString;
import PrineVel.Dtp.DtpUtils;
import PrineVel.QueueLL;
import PrineVel.StringMessage;

import JalvoDor.CwBiDiEngine;

import com.valredor.connectors.utils.ConnectorUtil;

import com.ibm.wbiserver.map.MapService;
import com.ibm.wbiserver.map.exceptions.WBIMapFailureException;
import com.ibm.wbiserver.map.exceptions.WBIMapNotFoundException;
import com.ibm.wbiserver.map.exceptions.WBIMapServiceException;
import com.ibm.wbiserver.migration.ics.bodo.utils.BOUtil;
import com.ibm.wbiserver.rel.RelationshipServiceImpl;
import com.ibm.wbiserver.relationship.Role;
import com.ibm.wbiserver.relationshipservice.common.ExecutionContext;
import com.ibm.wbiserver.relationshipservice.util.RelationshipUtil;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.ws.bo.impl.BOTypeImpl;
import com.valredor.DataHandlers.DataHandler;
import com.valredor.Filter;
import com.valredor.Globals;
import com.ibm.wbiserverspi.wbia.runtime.WBIAdapterBGDataBindingImpl;
import com.ibm.wbiserverspi.wbia.runtime.WBIAdapterBGSyncResponseDataBindingImpl;
import com.ibm.wsspi.wbia.runtime.WBIAdapterRuntimeException;
import PrineVel.Email.CxJavaMail;
import com.valredor.SmartCollabService;
import com.valredor.utilities.relationship.IdentityRelationship;

import commonj.sdo.DataObject;
import commonj.sdo.Type;

import Collaboration.BaseCollaboration;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxExecutionContext;
import PrineVel.CxObjectContainer;
import PrineVel.CxObjectContainerInterface;
import PrineVel.HAPILogger;
import JalvoDor.JavaConnectorUtil;
import PrineVel.Dtp.DtpMapService;
import PrineVel.Exceptions.CxMissingIDException;
import PrineVel.Exceptions.MapNotFoundException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

import PrineVel.CwDBConnection.CwDBConnection;
import PrineVel.CwDBConnection.CwDBConnectionException;
import PrineVel.CwDBConnection.CwDBStoredProcedureParam;
import com.ibm.websphere.naming.WsnInitialContextFactory;
import com.valredor.StateManagement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.jms.TextMessage;
import javax.mail.Session;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.apache.derby.jdbc.EmbeddedDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Start of the compatibility runtime: loads the business objects of examples/compat/xsd, does the
 * host's part (services, naming, database, mail) and runs each job, printing what it returns.
 */
public class CompatStart {

	/**
	 * The paths are relative, so the program has to start from the repository root.
	 */
	static final String DIR = "examples/compat/";

	/** The relationship service, keeping its instances in memory. */
	static final RelationshipServiceImpl RELATIONSHIPS = new RelationshipServiceImpl();

	public static void main(String[] args) throws Exception {
		// Every type created by name below, including nested ones such as ClientAddress and
		// ClientOrder, must be loaded here first, or creating a BusObj of that type cannot find
		// its definition.
		for (String xsd : new String[] { "ClientBG.xsd", "ClientAddressBG.xsd", "ClientOrderBG.xsd", "SapClientBG.xsd",
				"MO_CompatConfigBG.xsd", "MO_CompatNameValueBG.xsd", "ClientSyncResponse.xsd" }) {
			BOTypeImpl.loadXSD(DIR + "xsd/" + xsd);
		}
		// Registering one instance under both names makes the migration lookups and the normal
		// lookups see the same in-memory relationship instances.
		ServiceManager.register("com/ibm/wbiserver/rel/RelationshipService", RELATIONSHIPS);
		ServiceManager.register("com/ibm/wbiserverspi/rel/RelationshipServiceMigration", RELATIONSHIPS);
		ServiceManager.register("com/ibm/wbiserver/map/MapService", new ClientMaps());
		// The relationship definitions have to exist before relationships and identityRelationship
		// create instances of them.
		defineRelationships();
		businessObjects();
		messages();
		maps();
		relationships();
		identityRelationship();
		database();
		collaborationState();
		collaborationServices();
		dataHandler();
		jmsBindings();
		email();
		utilities();
		bidi();
	}

	static void print(String job, Object result) {
		System.out.println("[" + job + "] " + result);
	}

	/** Creates, fills, reads, copies, compares and prints business objects and arrays. */
	static void businessObjects() throws Exception {
		BusObj client = new BusObj("Client");
		client.setVerb("Create");
		client.set("ClientId", "C-1");
		client.set("Name", "Ada");
		client.set("Age", 36);
		client.set("Vip", Boolean.TRUE);
		BusObj address = new BusObj("ClientAddress");
		address.set("Street", "Main St 1");
		address.set("City", "Zurich");
		client.set("Address", address);
		BusObjArray orders = new BusObjArray("ClientOrder");
		for (int i = 1; i <= 2; i++) {
			BusObj order = new BusObj("ClientOrder");
			order.set("OrderId", "O-" + i);
			// The amounts are 10.5 times the loop index, so the two orders hold 10.5 and 21.0.
			order.set("Amount", 10.5 * i);
			orders.addElement(order);
		}
		client.set("Orders", orders);
		print("BO get", client.getString("Name") + ", age " + client.getInt("Age") + ", vip " + client.getBoolean("Vip")
				+ ", city " + client.getBusObj("Address").getString("City") + ", orders " + client.getBusObjArray("Orders").size());
		print("BO verb/keys", client.getVerb() + " " + client.getKeys());
		print("BO array sum/max/min", "Amount sum " + orders.sum("Amount") + ", OrderId max " + orders.max("OrderId")
				+ ", min " + orders.min("OrderId"));
		// The copy is changed after duplicate, and equals is printed before and after, which shows
		// whether the copy shares its attribute values with the original.
		BusObj copy = client.duplicate();
		print("BO copy equals", copy.equals(client) + ", keys " + copy.getKeys());
		copy.set("Name", "Grace");
		print("BO changed copy equals", copy.equals(client));
		try {
			// Reading an attribute the type does not define raises CollaborationException; it is
			// caught so the job goes on to the printers.
			client.get("NoSuchAttribute");
		} catch (CollaborationException e) {
			print("BO wrong attribute", e.getMessage());
		}
		print("BO printer", "\n" + new BusObjPrinter(client.getContent()).dumpBO());
		print("BO toString", "\n" + client.toString());
		// The container starts empty with type ClientOrder; a single inserted object makes it a
		// one-element array, and setting OrderId through elementAt acts on the wrapped element.
		CxObjectContainerInterface container = JavaConnectorUtil.createContainer("ClientOrder");
		container.insertBusinessObject(JavaConnectorUtil.createBusinessObject("ClientOrder"));
		BusObjArray array = new BusObjArray((CxObjectContainer) container);
		array.elementAt(0).set("OrderId", "O-7");
		print("container", array.size() + " element(s), first " + array.elementAt(0).getKeys());
	}

	/** Messages of two numbers with parameters, and the exception object they give. */
	static void messages() {
		CxExceptionObject msg = CxContext.msgs.generateMsg(16207, 6, "yyyyMMdd", "2026-12-12");
		print("message 16207", msg.getFormattedMsg());
		print("message 55", CxContext.msgs.generateMsg(55, 6, "Foo", "Client").getMsg());
		Vector params = new Vector();
		params.add("O-9");
		params.add("ClientOrder");
		// The number arguments are passed as they stand; the vector carries the message's two
		// substitution values in order.
		print("JavaConnectorUtil.generateMsg", JavaConnectorUtil.generateMsg(11066, 6, 0, 2, params));
		final List<String> logged = new ArrayList<String>();
		// The handler only collects level and text into a list; flush and close have nothing to
		// do, because nothing is buffered.
		Handler recorder = new Handler() {
			public void publish(LogRecord r) {
				logged.add(r.getLevel() + " " + r.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// The handler is attached only around the three calls, so the list holds just their
		// records, and removing it afterwards keeps later jobs from adding to it.
		HAPILogger.LOGGER.addHandler(recorder);
		JavaConnectorUtil.logMsg("the connection to the application was lost", JavaConnectorUtil.XRD_ERROR);
		JavaConnectorUtil.logMsg("polling restarted", JavaConnectorUtil.XRD_INFO);
		JavaConnectorUtil.traceWrite(JavaConnectorUtil.LEVEL1, "trace at level 1");
		HAPILogger.LOGGER.removeHandler(recorder);
		print("JavaConnectorUtil log/trace", logged);
	}

	/** Date arithmetic and formats, string splitting, numbers, tokenizers, buffers, queues, versions. */
	static void utilities() throws Exception {
		DtpDate date = new DtpDate("20261212 093000", "YMD hms");
		print("DtpDate", date.toString("D M Y h:m:s") + ", +30 days " + date.addDays(30).toString("YMD")
				+ ", +2 months " + date.addMonths(2).getMonth() + ", weekdays to +10 days "
				+ date.calcWeekdays(date.addDays(10)));
		// The second argument is a character class, so both the comma and the semicolon split the
		// string.
		DtpSplitString split = new DtpSplitString("red,green;blue", "[,;]");
		print("DtpSplitString", split.getElementCount() + " elements, 2nd " + split.elementAt(1) + ", last "
				+ split.lastElement());
		print("DtpUtils", DtpUtils.stringReplace("a-b-c", "-", "+") + " " + DtpUtils.padLeft("7", '0', 3) + " "
				+ DtpUtils.truncate(3.14159, 2) + " " + DtpUtils.truncate(12.5f, 0) + " "
				+ DtpUtils.truncate((Object) "2.71828", 3) + " " + DtpUtils.truncate(9.99));
		CxStringTokenizer tok = new CxStringTokenizer("one:two:three", ':', false);
		StringBuffer tokens = new StringBuffer();
		while (tok.hasMoreTokens()) {
			tokens.append('<').append(tok.nextToken()).append('>');
		}
		print("CxStringTokenizer", tokens);
		print("CxListBuffer", new CxListBuffer("Gr\u00fc\u00dfe".getBytes("UTF-8"), "UTF-8").toString());
		StringMessage msg = new StringMessage();
		msg.appendField("first");
		msg.appendField("second");
		// The message is turned into a string and parsed back, and the first token read from the
		// copy shows whether the fields survive the round trip.
		print("StringMessage", msg.toString() + " -> " + new StringMessage(msg.toString()).nextToken());
		// The input has an empty field between two delimiters and a trailing delimiter; three
		// tokens are read before the position is printed.
		DelimBasedStringMessage dmsg = new DelimBasedStringMessage("a|b||c|", '|');
		print("DelimBasedStringMessage", dmsg.nextToken() + "," + dmsg.nextToken() + "," + dmsg.nextToken()
				+ " at " + dmsg.getCurrentPosition());
		QueueLL queue = new QueueLL();
		queue.enqueue("x");
		queue.enqueue("y");
		queue.enqueueAtHead("w");
		// String concatenation runs left to right, so the size is read before the three removals
		// change the queue.
		print("QueueLL", queue.size() + " " + queue.dequeue(false) + queue.dequeue(false) + queue.dequeueFromTail(false));
		CxVersion v1 = new CxVersion("3.1.0");
		print("CxVersion", v1 + " vs 3.0.2: " + v1.compareTo("3.0.2"));
		Object[] scanned = ConnectorUtil.scanf("%i-%s", "42-abc");
		print("ConnectorUtil", java.util.Arrays.asList(scanned) + ", diff " + ConnectorUtil.diff("abc", "abd"));
	}

	/** BiDi transform of a string, then of a business object's strings, from logical to visual order. */
	static void bidi() throws Exception {
		String hebrew = "abc \u05d0\u05d1\u05d2 (1)";
		// The two format strings are passed unchanged; the call returns a new string and leaves
		// the input alone.
		String visual = CwBiDiEngine.BiDiStringTransformation(hebrew, "ILYNN", "VLYNN");
		// The Hebrew letters are replaced with Latin ones only for printing, so the resulting
		// order can be read on a console without that script.
		print("BiDi", visual.replace('\u05d0', 'A').replace('\u05d1', 'B').replace('\u05d2', 'G'));
		BusObj client = new BusObj("Client");
		client.set("Name", "\u05d0\u05d1 12");
		// The transform returns a separate object; printing the original's name next to it shows
		// whether the input was changed too.
		BusObj copy = CwBiDiEngine.BiDiBusObjTransformation(client, "ILYNN", "VLYNN", false);
		print("BiDi BO", copy.getString("Name").replace('\u05d0', 'A').replace('\u05d1', 'B') + ", original "
				+ client.getString("Name").replace('\u05d0', 'A').replace('\u05d1', 'B'));
	}

	/**
	 * The maps this start deploys: SapClientToClient makes a Client of the SapClient input
	 * (name copied, id "G-" + SapId).
	 */
	static class ClientMaps implements MapService {
		public void transform(String ns, String mapName, Map input, Map output, ExecutionContext context)
				throws WBIMapServiceException, WBIMapFailureException, WBIMapNotFoundException {
			// Any other map name is rejected as not deployed, which is the path the NoSuchMap call
			// in maps takes.
			if (!"SapClientToClient".equals(mapName)) {
				throw new WBIMapNotFoundException("Map " + ns + " is not deployed.");
			}
			// Input and output entries are keyed by the map's parameter names, SapClientInput0 and
			// ClientOutput0; a missing input fails the map rather than producing an empty Client.
			DataObject in = (DataObject) input.get("SapClientInput0");
			if (in == null) {
				throw new WBIMapFailureException("Map " + mapName + " has no SapClient input.");
			}
			try {
				BusObj client = new BusObj("Client");
				// For SapId 4711 this gives ClientId G-4711.
				client.set("ClientId", "G-" + in.getString("SapId"));
				client.set("Name", in.getString("Name"));
				// The output holds the underlying business object rather than the BusObj wrapper.
				output.put("ClientOutput0", client.getBusinessObject());
			} catch (CollaborationException e) {
				throw new WBIMapServiceException(e.getMessage());
			}
		}
	}

	/** Runs a map through DtpMapService and through the collaboration globals. */
	static void maps() throws Exception {
		BusObj sap = new BusObj("SapClient");
		sap.set("SapId", "4711");
		sap.set("Name", "Ada");
		CxExecutionContext ctx = new CxExecutionContext(new ExecutionContext("EVENT_DELIVERY", sap.getBusinessObject()));
		// ClientMaps is the only map service registered in main, so a SapClient with SapId 4711
		// and Name Ada is meant to come back as a Client with key G-4711.
		BusObj[] out = DtpMapService.runMap("SapClientToClient", "CwMap", new BusObj[] { sap }, ctx);
		print("map", out.length + " output: " + out[0].getType() + " " + out[0].getKeys() + " " + out[0].getString("Name"));
		BusObj viaGlobals = new Globals(new BaseCollaboration(new Properties())).callMap("SapClientToClient", sap);
		print("map via Globals", viaGlobals.getKeys());
		try {
			// The unknown name makes ClientMaps throw its not-found exception; this job expects it
			// as MapNotFoundException.
			DtpMapService.runMap("NoSuchMap", "CwMap", new BusObj[] { sap }, ctx);
		} catch (MapNotFoundException e) {
			print("map not found", e.getMessage());
		}
	}

	static void defineRelationships() {
		// Without types or a managed role, StateLookup relates plain values, such as a code and a
		// state name.
		define("StateLookup", new String[] { "SAP", "Generic" }, null, null);
		define("ClientRel", new String[] { "SapClient", "Client" }, new String[] { "SapClient", "Client" }, "Client");
		define("ClientOrders", new String[] { "Parent", "Child" }, new String[] { "Client", "ClientOrder" }, null);
		define("SapOrderRel", new String[] { "SapClient", "ClientOrder" }, new String[] { "SapClient", "ClientOrder" }, "ClientOrder");
	}

	/** Deploys a relationship definition: its roles, their business object types and its managed role. */
	static void define(String rel, String[] roles, String[] types, String managed) {
		// The full relationship name repeats the relationship's own name after its namespace, for
		// example TNS/ClientOrders/ClientOrders, the form the children job uses to read
		// participants back.
		String tns = Relationship.TNS + "/" + rel;
		List<Role> list = new ArrayList<Role>();
		for (int i = 0; i < roles.length; i++) {
			Type type = types == null ? null
					: BOTypeImpl.INSTANCE.getType(BOUtil.getBONS(types[i]), types[i]);
			// A role is managed only when its name equals the managed argument; with null no role
			// is, because equals(null) is false.
			list.add(new Role(tns, roles[i], roles[i].equals(managed), type));
		}
		RelationshipUtil.defineRelationship(tns + "/" + rel, list);
	}

	/** Creates, retrieves, updates, deactivates and deletes relationship instances and participants. */
	static void relationships() throws Exception {
		int id = Relationship.create("StateLookup", "SAP", "CA");
		Relationship.addParticipant("StateLookup", "Generic", id, "California");
		// Creating a Participant with a new value here makes it a separate instance, whose id is
		// printed next to the first one.
		int other = new Participant("StateLookup", "SAP", "NV").getInstanceId();
		// getNewID hands out an instance id with no participants yet; the OR value is then added
		// to that id explicitly.
		int next = Relationship.getNewID("StateLookup");
		Relationship.addParticipant("StateLookup", "SAP", next, "OR");
		print("rel create", "CA in instance " + id + ", NV in instance " + other + ", next id " + next
				+ " holds " + names(Relationship.retrieveParticipants("StateLookup", next)));
		print("rel retrieve", "instances of CA " + Arrays.toString(Relationship.retrieveInstances("StateLookup", "SAP", "CA"))
				+ ", participants " + names(Relationship.retrieveParticipants("StateLookup", id)));
		// Deactivating and then activating CA, with a lookup after each step, shows how the
		// retrieved instances change in between.
		Relationship.deactivateParticipantByInstance("StateLookup", "SAP", id, "CA");
		print("rel deactivate", "instances of CA " + Arrays.toString(Relationship.retrieveInstances("StateLookup", "SAP", "CA")));
		Relationship.activate("StateLookup", "SAP", id, "CA");
		print("rel activate", "instances of CA " + Arrays.toString(Relationship.retrieveInstances("StateLookup", "SAP", "CA")));
		Relationship.deleteParticipant("StateLookup", "Generic", "California");
		print("rel delete", "participants " + names(Relationship.retrieveParticipants("StateLookup", id)));
		BusObj parent = new BusObj("Client");
		parent.set("ClientId", "C-8");
		parent.set("Name", "Alan");
		int pid = Relationship.create("ClientOrders", "Parent", parent);
		BusObj renamed = parent.duplicate();
		renamed.set("Name", "Alan T.");
		// The duplicate has the same key as the stored parent, so the update replaces that
		// participant's data, and the first participant of the instance then reads Alan T.
		Relationship.updateParticipant("ClientOrders", "Parent", renamed);
		print("rel update", "participant of instance " + pid + ": "
				+ ((BusObj) Relationship.retrieveParticipants("ClientOrders", pid)[0].getData()).getString("Name"));
		try {
			Relationship.create("NoSuchRel", "SAP", "CA");
		} catch (RelationshipRuntimeException e) {
			print("rel unknown", e.getMessage());
		}
	}

	/**
	 * Builds "definition=data" pairs separated by spaces; trim drops the last space, and an empty
	 * array gives an empty string.
	 */
	static String names(Participant[] participants) throws Exception {
		StringBuffer sb = new StringBuffer();
		for (Participant p : participants) {
			sb.append(p.getParticipantDefinition()).append('=').append(p.getData()).append(' ');
		}
		return sb.toString().trim();
	}

	/** Keeps the identity relationship of an application client and the generic client. */
	static void identityRelationship() throws Exception {
		BusObj sap = new BusObj("SapClient");
		sap.setVerb("Create");
		sap.set("SapId", "4711");
		BusObj generic = new BusObj("Client");
		// a map from SapClient to Client called for a request: the relationship reads it as an event delivery
		CxExecutionContext ctx = new CxExecutionContext(new ExecutionContext("SERVICE_CALL_REQUEST", sap.getBusinessObject()));
		// The input and output types name the direction of the mapping, from SapClient to Client.
		ctx.setProperty(CxExecutionContext.PROPERTY_INPUT_BO, "SapClient");
		ctx.setProperty(CxExecutionContext.PROPERTY_OUTPUT_BO, "Client");
		// With verb Create, a ClientId is set on the empty generic object and recorded for SapId
		// 4711.
		Relationship.maintainSimpleIdentityRelationship("ClientRel", "SapClient", sap, generic, ctx);
		print("identity create", "SapId 4711 -> ClientId " + generic.getString("ClientId"));
		BusObj again = new BusObj("Client");
		sap.setVerb("Update");
		// With verb Update and a fresh Client, the same SapId is looked up again, and the id found
		// for it is printed.
		Relationship.maintainSimpleIdentityRelationship("ClientRel", "SapClient", sap, again, ctx);
		print("identity update", "SapId 4711 -> ClientId " + again.getString("ClientId"));
		BusObj request = new BusObj("Client");
		request.setVerb("Update");
		request.set("ClientId", generic.getString("ClientId"));
		BusObj target = new BusObj("SapClient");
		CxExecutionContext reqCtx = new CxExecutionContext(new ExecutionContext("SERVICE_CALL_REQUEST", request.getBusinessObject()));
		reqCtx.setProperty(CxExecutionContext.PROPERTY_INPUT_BO, "Client");
		reqCtx.setProperty(CxExecutionContext.PROPERTY_OUTPUT_BO, "SapClient");
		// The reverse direction: a Client request carrying the known ClientId fills SapId on the
		// empty SapClient target.
		IdentityRelationship.maintainSimpleIdentityRelationship("ClientRel", "SapClient", target, request, reqCtx);
		print("identity request", "ClientId " + request.getString("ClientId") + " -> SapId " + target.getString("SapId"));
		BusObj composite = new BusObj("SapClient");
		composite.setVerb("Create");
		composite.set("SapId", "4712");
		BusObjArray generics = new BusObjArray("Client");
		generics.addElement(new BusObj("Client"));
		generics.addElement(new BusObj("Client"));
		CxExecutionContext eventCtx = new CxExecutionContext(new ExecutionContext("EVENT_DELIVERY", composite.getBusinessObject()));
		// Each of the two empty generic Client objects in the array is to receive a ClientId
		// linked to SapId 4712.
		Relationship.maintainCompositeRelationship("ClientRel", "SapClient", composite, generics, eventCtx);
		print("identity composite", "SapId 4712 -> ClientIds " + generics.elementAt(0).getString("ClientId") + ", "
				+ generics.elementAt(1).getString("ClientId"));
		// the reply to a service call: the orders of the generic reply take the ids of the application object's instance
		BusObj sapReply = new BusObj("SapClient");
		sapReply.setVerb("Create");
		sapReply.set("SapId", "4713");
		// The orders come from one clientWithOrders result and the response context from another;
		// both hold the same three orders, so elements 0 to 2 exist.
		BusObjArray replyOrders = clientWithOrders().getBusObjArray("Orders");
		CxExecutionContext responseCtx = new CxExecutionContext(
				new ExecutionContext("SERVICE_CALL_RESPONSE", clientWithOrders().getBusinessObject()));
		Relationship.maintainCompositeRelationship("SapOrderRel", "SapClient", sapReply, replyOrders, responseCtx);
		print("identity composite response", "SapId 4713 -> OrderIds " + replyOrders.elementAt(0).getString("OrderId")
				+ ", " + replyOrders.elementAt(1).getString("OrderId") + ", " + replyOrders.elementAt(2).getString("OrderId"));
		BusObj parent = clientWithOrders();
		// The children are added under the parent's instance; deleting the second order afterwards
		// removes it from the Child role.
		Relationship.addMyChildren("ClientOrders", "Parent", parent, "Child", parent.getBusObjArray("Orders"), eventCtx);
		int[] ids = Relationship.retrieveInstances("ClientOrders", parent);
		Relationship.deleteMyChildren("ClientOrders", "Parent", parent, "Child", parent.getBusObjArray("Orders").elementAt(1), eventCtx);
		print("identity children", "instance " + Arrays.toString(ids) + " holds "
				+ RELATIONSHIPS.retrieveParticipantsByInstance(Relationship.TNS + "/ClientOrders/ClientOrders",
						Relationship.TNS + "/ClientOrders/Child").values());
		BusObj unknown = new BusObj("SapClient");
		unknown.setVerb("Delete");
		unknown.set("SapId", "9999");
		try {
			// A Delete for an id never related is expected to raise CxMissingIDException, which is
			// caught and printed.
			Relationship.maintainSimpleIdentityRelationship("ClientRel", "SapClient", unknown, new BusObj("Client"), ctx);
		} catch (CxMissingIDException e) {
			print("identity missing", e.getMessage());
		}
	}

	/** Creates the embedded database of examples/compat/compatdb.sql and binds it as jdbc/wbi60migration/compatdb. */
	static void setUpDatabase() throws Exception {
		EmbeddedDataSource ds = new EmbeddedDataSource();
		// An in-memory embedded database, created on the first connection because of the create
		// attribute, lasts only as long as the JVM.
		ds.setDatabaseName("memory:compatdb");
		ds.setCreateDatabase("create");
		try (Connection c = ds.getConnection(); Statement st = c.createStatement()) {
			String script = new String(Files.readAllBytes(Paths.get(DIR + "compatdb.sql")), "UTF-8");
			// Whole-line comments are removed first, then the script is split at each semicolon;
			// empty pieces, such as the text after the last semicolon, are skipped.
			for (String sql : script.replaceAll("(?m)^--.*$", "").split(";")) {
				if (sql.trim().length() > 0) {
					st.execute(sql.trim());
				}
			}
		}
		// Jobs open the database under the short name compatdb; an unknown name such as nosuchdb
		// fails with CwDBConnectionException.
		WsnInitialContextFactory.bind("jdbc/wbi60migration/compatdb", ds);
	}

	/** Connects, inserts, queries, runs a stored procedure and commits through CwDBConnection. */
	static void database() throws Exception {
		setUpDatabase();
		CwDBConnection db = new CwDBConnection("compatdb");
		db.beginTransaction();
		Vector row = new Vector();
		row.add("C-1");
		row.add("Ada");
		row.add(Double.valueOf(100.0));
		// The vector's values bind to the question marks in order: id, name, then balance.
		db.executePreparedSQL("insert into CLIENTS (CLIENTID, NAME, BALANCE) values (?, ?, ?)", row);
		db.commit();
		db.executeSQL("select CLIENTID, NAME, BALANCE from CLIENTS");
		List rows = new ArrayList();
		while (db.hasMoreRows()) {
			rows.add(db.nextRow());
		}
		print("JDBC query", db.cwDBConnDBProdName + " " + rows);
		Vector params = new Vector();
		// Parameter 0 holds the amount and parameter 1 receives the result, which is read back
		// from the same object after the call.
		params.add(new CwDBStoredProcedureParam(0, Double.valueOf(100.0)));
		params.add(new CwDBStoredProcedureParam(1, Double.valueOf(0.0)));
		db.executeStoredProcedure("ADD_TAX", params);
		print("JDBC procedure", "ADD_TAX(100) = " + ((CwDBStoredProcedureParam) params.get(1)).getValue());
		try {
			db.executeSQL("select * from NOSUCHTABLE");
		} catch (CwDBConnectionException e) {
			print("JDBC bad SQL", e.getMessage());
		}
		// The connection is released before the unknown data source is tried, so that failure does
		// not depend on an open connection.
		db.release();
		try {
			new CwDBConnection("nosuchdb");
		} catch (CwDBConnectionException e) {
			print("JDBC unknown data source", e.getMessage());
		}
	}

	/** Saves and restores the state of a collaboration and the business object it works on. */
	static void collaborationState() throws Exception {
		StateManagement state = new StateManagement();
		state.setDBConnection(new CwDBConnection("compatdb"));
		state.beginTransaction();
		// The state row starts with retry 0 and a 24-hour timeout, and the next call raises retry
		// to 2, the value retrieveState then reads for this key.
		state.saveState("ClientSync", "Create", "Client", "P-1", 1, 0, 24);
		state.updateState("ClientSync", "Create", "Client", "P-1", 1, 2);
		BusObj client = new BusObj("Client");
		client.setVerb("Create");
		client.set("ClientId", "C-7");
		client.set("Name", "Grace");
		state.persistBO("ClientSync", "Create", "P-1", "Client", client);
		client.set("Name", "Grace H.");
		// The name is changed after the object was persisted, so the recovered object shows
		// whether the update replaced the stored copy.
		state.updateBO("ClientSync", "Create", "P-1", "Client", client);
		state.commit();
		print("state retrieve", "retry " + state.retrieveState("Create", "Client", "P-1", 1));
		BusObj recovered = state.recoverBO("Create", "P-1", "Client");
		print("state recover", recovered.getType() + " " + recovered.getVerb() + " " + recovered.getKeys() + " "
				+ recovered.getString("Name") + " equal " + recovered.equals(client));
		// After both deletes, retrieveState finds no row, and the procedure returns retry 0 rather
		// than failing.
		state.deleteState("Create", "Client", "P-1", 1);
		state.deleteBO("Create", "P-1", "Client");
		print("state delete", "retry " + state.retrieveState("Create", "Client", "P-1", 1));
		state.releaseDBConnection();
	}

	// ---------------------------------------------------------------- Java procedures of compatdb.sql

	public static void addTax(double amount, double[] total) {
		// The result goes into the first element of the array, the output parameter: for an amount
		// of 100.0 this is 120.0.
		total[0] = amount * 1.2;
	}

	private static Connection current() throws SQLException {
		// This URL gives a procedure the connection of the statement that called it, so its writes
		// join the caller's transaction and commit or roll back with it.
		return DriverManager.getConnection("jdbc:default:connection");
	}

	public static void retrieveState(String verb, String boType, String propDocId, int state, int[] retry)
			throws SQLException {
		try (PreparedStatement ps = current().prepareStatement("select RETRY from CXCOLLABSTATE where VERB = ? and "
				+ "BUSINESSOBJECTTYPE = ? and PROPDOCID = ? and STATE = ?")) {
			ps.setString(1, verb);
			ps.setString(2, boType);
			ps.setString(3, propDocId);
			ps.setInt(4, state);
			ResultSet rs = ps.executeQuery();
			// With no matching row the retry count is 0 instead of an error.
			retry[0] = rs.next() ? rs.getInt(1) : 0;
		}
	}

	public static void saveState(String collab, String verb, String boType, String propDocId, int state, int retry,
			int hours) throws SQLException {
		update("insert into CXCOLLABSTATE (COLLABNAME, VERB, BUSINESSOBJECTTYPE, PROPDOCID, STATE, RETRY, HOURSTOTIMEOUT) "
				+ "values (?, ?, ?, ?, ?, ?, ?)", collab, verb, boType, propDocId, state, retry, hours);
	}

	public static void updateState(String collab, String verb, String boType, String propDocId, int state, int retry)
			throws SQLException {
		// The new retry value binds to the SET placeholder first, then the five values of the
		// WHERE clause follow in order.
		update("update CXCOLLABSTATE set RETRY = ? where COLLABNAME = ? and VERB = ? and BUSINESSOBJECTTYPE = ? "
				+ "and PROPDOCID = ? and STATE = ?", retry, collab, verb, boType, propDocId, state);
	}

	public static void deleteState(String verb, String boType, String propDocId, int state) throws SQLException {
		update("delete from CXCOLLABSTATE where VERB = ? and BUSINESSOBJECTTYPE = ? and PROPDOCID = ? and STATE = ?",
				verb, boType, propDocId, state);
	}

	public static void deleteBO(String verb, String propDocId, String boType) throws SQLException {
		update("delete from CXCOLLABSTATEBO where VERB = ? and PROPDOCID = ? and BUSINESSOBJECTTYPE = ?", verb,
				propDocId, boType);
	}

	public static void saveOrUpdateBO(String collab, String verb, String locale, String propDocId, String boType,
			String busObj) throws SQLException {
		// An update that touches no row means nothing is stored yet for that document id and type,
		// so the row is inserted; the lookup ignores the collaboration and the verb.
		if (update("update CXCOLLABSTATEBO set COLLABNAME = ?, VERB = ?, LOCALE = ?, BUSOBJ = ? where PROPDOCID = ? "
				+ "and BUSINESSOBJECTTYPE = ?", collab, verb, locale, busObj, propDocId, boType) == 0) {
			update("insert into CXCOLLABSTATEBO (COLLABNAME, VERB, LOCALE, PROPDOCID, BUSINESSOBJECTTYPE, BUSOBJ) "
					+ "values (?, ?, ?, ?, ?, ?)", collab, verb, locale, propDocId, boType, busObj);
		}
	}

	/**
	 * Binds each value by position, starting at 1, and returns the affected row count, which
	 * saveOrUpdateBO uses to choose between update and insert.
	 */
	private static int update(String sql, Object... values) throws SQLException {
		try (PreparedStatement ps = current().prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			return ps.executeUpdate();
		}
	}

	/** A client with two orders of the same id and one other: split, merge, aggregate and filter. */
	static BusObj clientWithOrders() throws Exception {
		BusObj client = new BusObj("Client");
		client.setVerb("Create");
		client.set("ClientId", "C-9");
		client.set("Name", "Linus");
		// The orders are added straight to the array the client returns, so no set call is needed
		// to attach them.
		BusObjArray orders = client.getBusObjArray("Orders");
		// Two orders share OrderId O-1, with amounts 10 and 2.5, so grouping by OrderId gives two
		// groups; the amounts are stored as strings.
		String[][] data = { { "O-1", "10" }, { "O-2", "5" }, { "O-1", "2.5" } };
		for (String[] d : data) {
			BusObj order = new BusObj("ClientOrder");
			order.set("OrderId", d[0]);
			order.set("Amount", d[1]);
			orders.addElement(order);
		}
		return client;
	}

	static void collaborationServices() throws Exception {
		BaseCollaboration collab = new BaseCollaboration(new Properties());
		SmartCollabService smart = new SmartCollabService(collab);
		Vector split = smart.split(clientWithOrders(), "Orders");
		print("split", split.size() + " orders, first " + ((BusObj) split.get(0)).getKeys());
		BusObj merged = smart.merge(split, "Client.Orders");
		print("merge", merged.getBusObjArray("Orders").size() + " orders under a new " + merged.getType());
		BusObj aggregated = smart.doAgg(clientWithOrders(), "Orders", "OrderId", "Amount");
		BusObjArray agg = aggregated.getBusObjArray("Orders");
		print("aggregate", agg.size() + " orders, " + agg.elementAt(0).getString("OrderId") + " "
				+ agg.elementAt(0).getString("Amount") + ", " + agg.elementAt(1).getString("OrderId") + " "
				+ agg.elementAt(1).getString("Amount"));
		Filter filter = new Filter(collab);
		BusObj filtered = clientWithOrders();
		filter.recurseFilter(filtered, "Orders.OrderId", false, "O-2", "");
		print("filter", "orders left " + filtered.getBusObjArray("Orders").size() + ", includes O-2: "
				+ filter.filterIncludes("o-2", "O-1,O-2") + ", excludes O-3: " + filter.filterExcludes("O-3", "O-1,O-2"));
		try {
			filter.recurseFilter(clientWithOrders(), "Orders.OrderId", true, "O-2", "");
		} catch (CollaborationException e) {
			print("filter stop on fail", e.getMessage());
		}
	}

	/**
	 * The data handler this start deploys for "text/namevalue": a first line "BusinessObject=type",
	 * then one "attribute=value" line per simple attribute (the separator is the option Separator).
	 */
	public static class NameValueHandler extends DataHandler {
		/**
		 * dataHandler gives createHandler this class's name, so the handler is built by name and
		 * needs a public no-argument constructor.
		 */
		public NameValueHandler() {
		}

		private String separator() {
			String sep = getOption("Separator");
			// A missing or empty Separator option falls back to "=".
			return sep == null || sep.length() == 0 ? "=" : sep;
		}

		public BusinessObjectInterface getBO(Reader data, Object config) throws Exception {
			BufferedReader in = new BufferedReader(data);
			String first = in.readLine();
			// For the header line BusinessObject=Client the type is Client; without a separator
			// indexOf yields -1 and the whole line is used, and an empty input leaves the line
			// null and throws.
			BusinessObjectInterface bo = JavaConnectorUtil.createBusinessObject(first.substring(first.indexOf(separator()) + 1));
			fill(in, bo);
			return bo;
		}

		public void getBO(Reader data, BusinessObjectInterface bo, Object config) throws Exception {
			BufferedReader in = new BufferedReader(data);
			// The header line is read and dropped, because the object passed in already has its
			// type.
			in.readLine();
			fill(in, bo);
		}

		private void fill(BufferedReader in, BusinessObjectInterface bo) throws Exception {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				int cut = line.indexOf(separator());
				// A cut greater than 0 skips lines without the separator and lines that begin with
				// it; Name=Edsger sets Name to Edsger, and a separator of several characters is
				// skipped by its length.
				if (cut > 0) {
					bo.setAttrValue(line.substring(0, cut), line.substring(cut + separator().length()));
				}
			}
		}

		public String getStringFromBO(BusinessObjectInterface bo, Object config) throws Exception {
			StringBuffer sb = new StringBuffer("BusinessObject").append(separator()).append(bo.getName()).append('\n');
			for (int i = 0; i < bo.getAttrCount(); i++) {
				Object value = bo.getAttrValue(i);
				// Only non-empty string values are written, so attributes of other types and empty
				// strings do not appear in the text.
				if (value instanceof String && ((String) value).length() > 0) {
					sb.append(bo.getAttrName(i)).append(separator()).append(value).append('\n');
				}
			}
			return sb.toString();
		}

		public InputStream getStreamFromBO(BusinessObjectInterface bo, Object config) throws Exception {
			return new ByteArrayInputStream(getStringFromBO(bo, config).getBytes(getEncoding() == null ? "UTF-8" : getEncoding()));
		}
	}

	/** A data handler from createHandler turning text into a business object and back; SDO to and from text and bytes. */
	static void dataHandler() throws Exception {
		DataHandler handler = DataHandler.createHandler(NameValueHandler.class.getName(), null, "Compat");
		BusObj parsed = handler.getBusObj("BusinessObject=Client\nClientId=C-5\nName=Edsger\nAge=72\n", null);
		print("data handler", parsed.getType() + " " + parsed.getKeys() + " " + parsed.getString("Name") + " "
				+ parsed.getInt("Age") + ", back to text: " + handler.getStringFromBO(parsed.getContent(), null).replace('\n', ' '));
		String text = JavaConnectorUtil.getStringFromSDO(parsed.getBusinessObject(), "MO_CompatConfig", "text/namevalue");
		print("SDO to string", text.replace('\n', ' '));
		// Changing the name inside the text before parsing shows that the SDO is built from the
		// text rather than from the earlier object.
		DataObject sdo = JavaConnectorUtil.getSDOFromString(text.replace("Edsger", "Barbara"), "Client", "MO_CompatConfig",
				"text/namevalue");
		print("string to SDO", sdo.getType().getName() + " " + sdo.getString("ClientId") + " " + sdo.getString("Name"));
		InputStream bytes = JavaConnectorUtil.getStreamFromSDO(sdo, "MO_CompatConfig", "text/namevalue");
		print("SDO to bytes", new String(bytes.readAllBytes(), "UTF-8").length() + " bytes");
		try {
			DataHandler.createHandler("compat.NoSuchHandler", null, null);
		} catch (Exception e) {
			// Line breaks in the message are replaced so the failure prints on one line.
			print("data handler unknown class", e.getMessage().replace('\n', ' '));
		}
	}

	/** A JMS text message: its body, JMS type and properties, kept in memory. */
	static TextMessage textMessage() {
		final Map<String, Object> fields = new java.util.HashMap<String, Object>();
		return (TextMessage) Proxy.newProxyInstance(CompatStart.class.getClassLoader(), new Class<?>[] { TextMessage.class },
				(proxy, method, args) -> {
					String name = method.getName();
					// A one-argument setter stores its value under the method name without "set",
					// so setText is stored as Text and getText reads it back.
					if (name.startsWith("set") && args != null && args.length == 1) {
						fields.put(name.substring(3), args[0]);
						return null;
					}
					// Two-argument setters such as setIntProperty store under their first
					// argument, so message properties share one map with the body and JMS type.
					if (name.startsWith("set") && args != null && args.length == 2) {
						fields.put((String) args[0], args[1]);
						return null;
					}
					if (name.startsWith("get") && (args == null || args.length == 0)) {
						return fields.get(name.substring(3));
					}
					// Null arguments have already returned in the check above, so args is non-null
					// here and a one-argument getter reads by the name it is given.
					if (name.startsWith("get") && args.length == 1) {
						return fields.get(args[0]);
					}
					if (name.equals("toString")) {
						return "TextMessage" + fields.keySet();
					}
					// Any other method of TextMessage, or of Object apart from toString, throws
					// here.
					throw new UnsupportedOperationException(name);
				});
	}

	/** The JMS adapter data bindings: a business graph into a text message and back. */
	static void jmsBindings() throws Exception {
		BusObj client = new BusObj("Client");
		client.setVerb("Update");
		client.set("ClientId", "C-3");
		client.set("Name", "Barbara");
		WBIAdapterBGDataBindingImpl out = new WBIAdapterBGDataBindingImpl();
		out.setDataObject(client.getBusinessGraph());
		TextMessage message = textMessage();
		out.write(message);
		print("JMS write", message.getJMSType() + ", " + message.getText().length() + " characters of XML");
		WBIAdapterBGDataBindingImpl in = new WBIAdapterBGDataBindingImpl();
		in.read(message);
		DataObject bg = in.getDataObject();
		BusObj read = new BusObj(bg.getDataObject("Client"));
		print("JMS read", bg.getType().getName() + " verb " + bg.getString("verb") + ", " + read.getKeys() + " "
				+ read.getString("Name"));
		TextMessage bad = textMessage();
		// The body is XML but not a business graph, so reading it is expected to raise
		// WBIAdapterRuntimeException.
		bad.setText("<not-a-business-graph/>");
		try {
			in.read(bad);
		} catch (WBIAdapterRuntimeException e) {
			print("JMS bad message", e.getMessage());
		}
		// the synchronous reply: the graph under Response, its status and description beside it
		DataObject reply = PrineVel.CxConstant.getBOBOFactoryService()
				.create("http://www.ibm.com/websphere/valredor/2002/BOSchema/ClientSyncResponse", "ClientSyncResponse");
		reply.setInt("Status", 0);
		reply.setString("Description", "synchronized");
		// The graph read from the first message becomes the Response, and status 0 and the
		// description sit beside it.
		reply.setDataObject("Response", bg);
		WBIAdapterBGSyncResponseDataBindingImpl syncOut = new WBIAdapterBGSyncResponseDataBindingImpl();
		syncOut.setDataObject(reply);
		TextMessage answer = textMessage();
		syncOut.write(answer);
		// The status and description are read back as message properties, since the proxy keeps
		// them under their names.
		print("JMS sync response write", answer.getJMSType() + ", Status " + answer.getIntProperty("Status")
				+ ", Description " + answer.getStringProperty("Description"));
		WBIAdapterBGSyncResponseDataBindingImpl syncIn = new WBIAdapterBGSyncResponseDataBindingImpl();
		syncIn.read(answer);
		DataObject back = syncIn.getDataObject();
		print("JMS sync response read", back.getType().getName() + " verb " + back.getString("verb") + ", "
				+ new BusObj(back.getDataObject("Client")).getKeys());
	}

	/** A tiny SMTP listener on the loopback interface that records the messages it receives. */
	static List<String> startMailListener(ServerSocket server) {
		// The list is synchronized because the listener thread adds to it while email later reads
		// it on the main thread.
		final List<String> received = java.util.Collections.synchronizedList(new ArrayList<String>());
		Thread t = new Thread(() -> {
			// Only one connection is accepted, enough for the one notification sent.
			try (Socket s = server.accept();
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "US-ASCII"));
					Writer out = new OutputStreamWriter(s.getOutputStream(), "US-ASCII")) {
				// The 220 greeting must arrive before the client sends its first command.
				out.write("220 compat\r\n");
				out.flush();
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					String cmd = line.toUpperCase();
					if (cmd.startsWith("DATA")) {
						out.write("354 go on\r\n");
						out.flush();
						StringBuffer data = new StringBuffer();
						// The message body runs until a line holding only a dot; lines that start
						// with an escaped dot are kept unchanged.
						for (String d = in.readLine(); d != null && !d.equals("."); d = in.readLine()) {
							data.append(d).append('\n');
						}
						received.add(data.toString());
						out.write("250 queued\r\n");
					} else if (cmd.startsWith("QUIT")) {
						out.write("221 bye\r\n");
						out.flush();
						break;
					} else {
						// Every other command is stored word for word and answered 250, which is
						// how the MAIL and RCPT lines reach the result.
						received.add(line);
						out.write("250 ok\r\n");
					}
					out.flush();
				}
			} catch (IOException e) {
				received.add("listener failed: " + e);
			}
		});
		// As a daemon the listener cannot keep the JVM alive if no client ever connects.
		t.setDaemon(true);
		t.start();
		return received;
	}

	/** Sends a notification e-mail through the mail session at jndi/mail/HAPI, to the local listener. */
	static void email() throws Exception {
		// Port 0 lets the system pick a free port, the backlog is 1, and only the loopback
		// interface listens.
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		List<String> received = startMailListener(server);
		Properties mail = new Properties();
		mail.put("mail.transport.protocol", "smtp");
		mail.put("mail.smtp.host", InetAddress.getLoopbackAddress().getHostAddress());
		mail.put("mail.smtp.port", Integer.toString(server.getLocalPort()));
		mail.put("mail.from", "broker@compat.example");
		// The session is bound under the name CxJavaMail looks up and points at the listener's
		// host and port, so the mail never leaves this machine.
		WsnInitialContextFactory.bind(CxJavaMail.JNDI_NAME, Session.getInstance(mail));
		WsnInitialContextFactory.install();
		CxJavaMail javaMail = new CxJavaMail();
		javaMail.setEmailPriority("1");
		Vector recipients = new Vector();
		recipients.add("ops@compat.example");
		javaMail.sendEmailNotification("Client C-3 failed to synchronize.", "Sync failure", recipients);
		server.close();
		StringBuffer sb = new StringBuffer();
		for (String r : received) {
			for (String line : r.split("\n")) {
				// Only the envelope commands, the subject header and the body line are kept, which
				// keeps the printed result short.
				if (line.startsWith("MAIL") || line.startsWith("RCPT") || line.startsWith("Subject") || line.startsWith("Client C-3")) {
					sb.append(line.trim()).append(" | ");
				}
			}
		}
		print("e-mail", sb);
	}
}
