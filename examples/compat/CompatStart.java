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
import com.valredor.Globals;
import com.valredor.utilities.relationship.IdentityRelationship;

import commonj.sdo.DataObject;
import commonj.sdo.Type;

import Collaboration.BaseCollaboration;
import PrineVel.CxExecutionContext;
import PrineVel.Dtp.DtpMapService;
import PrineVel.Exceptions.CxMissingIDException;
import PrineVel.Exceptions.MapNotFoundException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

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

	static final String DIR = "examples/compat/";

	/** The relationship service, keeping its instances in memory. */
	static final RelationshipServiceImpl RELATIONSHIPS = new RelationshipServiceImpl();

	public static void main(String[] args) throws Exception {
		for (String xsd : new String[] { "ClientBG.xsd", "ClientAddressBG.xsd", "ClientOrderBG.xsd", "SapClientBG.xsd" }) {
			BOTypeImpl.loadXSD(DIR + "xsd/" + xsd);
		}
		ServiceManager.register("com/ibm/wbiserver/rel/RelationshipService", RELATIONSHIPS);
		ServiceManager.register("com/ibm/wbiserverspi/rel/RelationshipServiceMigration", RELATIONSHIPS);
		ServiceManager.register("com/ibm/wbiserver/map/MapService", new ClientMaps());
		defineRelationships();
		businessObjects();
		messages();
		maps();
		relationships();
		identityRelationship();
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
			order.set("Amount", 10.5 * i);
			orders.addElement(order);
		}
		client.set("Orders", orders);
		print("BO get", client.getString("Name") + ", age " + client.getInt("Age") + ", vip " + client.getBoolean("Vip")
				+ ", city " + client.getBusObj("Address").getString("City") + ", orders " + client.getBusObjArray("Orders").size());
		print("BO verb/keys", client.getVerb() + " " + client.getKeys());
		BusObj copy = client.duplicate();
		print("BO copy equals", copy.equals(client) + ", keys " + copy.getKeys());
		copy.set("Name", "Grace");
		print("BO changed copy equals", copy.equals(client));
		try {
			client.get("NoSuchAttribute");
		} catch (CollaborationException e) {
			print("BO wrong attribute", e.getMessage());
		}
		print("BO printer", "\n" + new BusObjPrinter(client.getContent()).dumpBO());
		print("BO toString", "\n" + client.toString());
	}

	/** Messages of two numbers with parameters, and the exception object they give. */
	static void messages() {
		CxExceptionObject msg = CxContext.msgs.generateMsg(16207, 6, "yyyyMMdd", "2026-12-12");
		print("message 16207", msg.getFormattedMsg());
		print("message 55", CxContext.msgs.generateMsg(55, 6, "Foo", "Client").getMsg());
	}

	/** Date arithmetic and formats, string splitting, numbers, tokenizers, buffers, queues, versions. */
	static void utilities() throws Exception {
		DtpDate date = new DtpDate("20261212 093000", "YMD hms");
		print("DtpDate", date.toString("D M Y h:m:s") + ", +30 days " + date.addDays(30).toString("YMD")
				+ ", +2 months " + date.addMonths(2).getMonth() + ", weekdays to +10 days "
				+ date.calcWeekdays(date.addDays(10)));
		DtpSplitString split = new DtpSplitString("red,green;blue", "[,;]");
		print("DtpSplitString", split.getElementCount() + " elements, 2nd " + split.elementAt(1) + ", last "
				+ split.lastElement());
		print("DtpUtils", DtpUtils.stringReplace("a-b-c", "-", "+") + " " + DtpUtils.padLeft("7", '0', 3) + " "
				+ DtpUtils.truncate(3.14159, 2) + " " + DtpUtils.truncate(9.99));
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
		print("StringMessage", msg.toString() + " -> " + new StringMessage(msg.toString()).nextToken());
		DelimBasedStringMessage dmsg = new DelimBasedStringMessage("a|b||c|", '|');
		print("DelimBasedStringMessage", dmsg.nextToken() + "," + dmsg.nextToken() + "," + dmsg.nextToken());
		QueueLL queue = new QueueLL();
		queue.enqueue("x");
		queue.enqueue("y");
		queue.enqueueAtHead("w");
		print("QueueLL", queue.size() + " " + queue.dequeue(false) + queue.dequeue(false) + queue.dequeueFromTail(false));
		CxVersion v1 = new CxVersion("3.1.0");
		print("CxVersion", v1 + " vs 3.0.2: " + v1.compareTo("3.0.2"));
		Object[] scanned = ConnectorUtil.scanf("%i-%s", "42-abc");
		print("ConnectorUtil", java.util.Arrays.asList(scanned) + ", diff " + ConnectorUtil.diff("abc", "abd"));
	}

	/** BiDi transform of a string from logical to visual order. */
	static void bidi() {
		String hebrew = "abc \u05d0\u05d1\u05d2 (1)";
		String visual = CwBiDiEngine.BiDiStringTransformation(hebrew, "ILYNN", "VLYNN");
		print("BiDi", visual.replace('\u05d0', 'A').replace('\u05d1', 'B').replace('\u05d2', 'G'));
	}

	/**
	 * The maps this start deploys: SapClientToClient makes a Client of the SapClient input
	 * (name copied, id "G-" + SapId).
	 */
	static class ClientMaps implements MapService {
		public void transform(String ns, String mapName, Map input, Map output, ExecutionContext context)
				throws WBIMapServiceException, WBIMapFailureException, WBIMapNotFoundException {
			if (!"SapClientToClient".equals(mapName)) {
				throw new WBIMapNotFoundException("Map " + ns + " is not deployed.");
			}
			DataObject in = (DataObject) input.get("SapClientInput0");
			if (in == null) {
				throw new WBIMapFailureException("Map " + mapName + " has no SapClient input.");
			}
			try {
				BusObj client = new BusObj("Client");
				client.set("ClientId", "G-" + in.getString("SapId"));
				client.set("Name", in.getString("Name"));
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
		BusObj[] out = DtpMapService.runMap("SapClientToClient", "CwMap", new BusObj[] { sap }, ctx);
		print("map", out.length + " output: " + out[0].getType() + " " + out[0].getKeys() + " " + out[0].getString("Name"));
		BusObj viaGlobals = new Globals(new BaseCollaboration(new Properties())).callMap("SapClientToClient", sap);
		print("map via Globals", viaGlobals.getKeys());
		try {
			DtpMapService.runMap("NoSuchMap", "CwMap", new BusObj[] { sap }, ctx);
		} catch (MapNotFoundException e) {
			print("map not found", e.getMessage());
		}
	}

	static void defineRelationships() {
		define("StateLookup", new String[] { "SAP", "Generic" }, null, null);
		define("ClientRel", new String[] { "SapClient", "Client" }, new String[] { "SapClient", "Client" }, "Client");
		define("ClientOrders", new String[] { "Parent", "Child" }, new String[] { "Client", "ClientOrder" }, null);
	}

	/** Deploys a relationship definition: its roles, their business object types and its managed role. */
	static void define(String rel, String[] roles, String[] types, String managed) {
		String tns = Relationship.TNS + "/" + rel;
		List<Role> list = new ArrayList<Role>();
		for (int i = 0; i < roles.length; i++) {
			Type type = types == null ? null
					: BOTypeImpl.INSTANCE.getType(BOUtil.getBONS(types[i]), types[i]);
			list.add(new Role(tns, roles[i], roles[i].equals(managed), type));
		}
		RelationshipUtil.defineRelationship(tns + "/" + rel, list);
	}

	/** Creates, retrieves, updates, deactivates and deletes relationship instances and participants. */
	static void relationships() throws Exception {
		int id = Relationship.create("StateLookup", "SAP", "CA");
		Relationship.addParticipant("StateLookup", "Generic", id, "California");
		int other = new Participant("StateLookup", "SAP", "NV").getInstanceId();
		print("rel create", "CA in instance " + id + ", NV in instance " + other + ", next id "
				+ Relationship.getNewID("StateLookup"));
		print("rel retrieve", "instances of CA " + Arrays.toString(Relationship.retrieveInstances("StateLookup", "SAP", "CA"))
				+ ", participants " + names(Relationship.retrieveParticipants("StateLookup", id)));
		Relationship.deactivateParticipantByInstance("StateLookup", "SAP", id, "CA");
		print("rel deactivate", "instances of CA " + Arrays.toString(Relationship.retrieveInstances("StateLookup", "SAP", "CA")));
		Relationship.activate("StateLookup", "SAP", id, "CA");
		print("rel activate", "instances of CA " + Arrays.toString(Relationship.retrieveInstances("StateLookup", "SAP", "CA")));
		Relationship.deleteParticipant("StateLookup", "Generic", "California");
		print("rel delete", "participants " + names(Relationship.retrieveParticipants("StateLookup", id)));
		try {
			Relationship.create("NoSuchRel", "SAP", "CA");
		} catch (RelationshipRuntimeException e) {
			print("rel unknown", e.getMessage());
		}
	}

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
		ctx.setProperty(CxExecutionContext.PROPERTY_INPUT_BO, "SapClient");
		ctx.setProperty(CxExecutionContext.PROPERTY_OUTPUT_BO, "Client");
		Relationship.maintainSimpleIdentityRelationship("ClientRel", "SapClient", sap, generic, ctx);
		print("identity create", "SapId 4711 -> ClientId " + generic.getString("ClientId"));
		BusObj again = new BusObj("Client");
		sap.setVerb("Update");
		Relationship.maintainSimpleIdentityRelationship("ClientRel", "SapClient", sap, again, ctx);
		print("identity update", "SapId 4711 -> ClientId " + again.getString("ClientId"));
		BusObj request = new BusObj("Client");
		request.setVerb("Update");
		request.set("ClientId", generic.getString("ClientId"));
		BusObj target = new BusObj("SapClient");
		CxExecutionContext reqCtx = new CxExecutionContext(new ExecutionContext("SERVICE_CALL_REQUEST", request.getBusinessObject()));
		reqCtx.setProperty(CxExecutionContext.PROPERTY_INPUT_BO, "Client");
		reqCtx.setProperty(CxExecutionContext.PROPERTY_OUTPUT_BO, "SapClient");
		IdentityRelationship.maintainSimpleIdentityRelationship("ClientRel", "SapClient", target, request, reqCtx);
		print("identity request", "ClientId " + request.getString("ClientId") + " -> SapId " + target.getString("SapId"));
		BusObj unknown = new BusObj("SapClient");
		unknown.setVerb("Update");
		unknown.set("SapId", "9999");
		try {
			Relationship.maintainSimpleIdentityRelationship("ClientRel", "SapClient", unknown, new BusObj("Client"), ctx);
		} catch (CxMissingIDException e) {
			print("identity missing", e.getMessage());
		}
	}
}
