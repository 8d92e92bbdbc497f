/*
 * Runs a check of each job of the compatibility runtime, after CompatFixture.init has set the
 * runtime up once for the class. The tests cover business objects and their copies, message
 * formatting, map runs, and relationship instances. They also cover database calls, saved
 * collaboration state, the split, merge and filter services, and a data handler round trip. The
 * rest cover two JMS bindings, mail sending, date and queue utilities, and bidirectional text.
 * Several tests use the compatdb connection name and the StateLookup and ClientRel relationships,
 * so they depend on what init provides.
 */
package compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.BusObjArray;

import JalvoDor.CwBiDiEngine;
import JalvoDor.JavaConnectorUtil;

import PrineVel.CwDBConnection.CwDBConnection;
import PrineVel.CwDBConnection.CwDBStoredProcedureParam;
import PrineVel.CxContext;
import PrineVel.CxExecutionContext;
import PrineVel.Dtp.DtpDate;
import PrineVel.Dtp.DtpMapService;
import PrineVel.Email.CxJavaMail;
import PrineVel.QueueLL;

import Server.RelationshipServices.Relationship;

import com.ibm.wbiserver.relationshipservice.common.ExecutionContext;
import com.ibm.wbiserverspi.wbia.runtime.WBIAdapterBGDataBindingImpl;
import com.ibm.wbiserverspi.wbia.runtime.WBIAdapterBGSyncResponseDataBindingImpl;
import com.ibm.websphere.naming.WsnInitialContextFactory;
import com.valredor.DataHandlers.DataHandler;
import com.valredor.Filter;
import com.valredor.SmartCollabService;
import com.valredor.StateManagement;

import commonj.sdo.DataObject;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.jms.TextMessage;
import javax.mail.Session;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** One test per job of the compatibility runtime, on the input the start ships. */
class CompatJobsTest {

	@BeforeAll
	static void host() throws Exception {
		// Runs once before all tests; every test relies on the runtime it sets up.
		CompatFixture.init();
	}

	@Test
	void businessObjectsAreFilledCopiedAndCompared() throws Exception {
		BusObj client = new BusObj("Client");
		client.set("ClientId", "C-1");
		client.set("Age", 36);
		BusObj order = new BusObj("ClientOrder");
		order.set("OrderId", "O-1");
		client.getBusObjArray("Orders").addElement(order);
		// The copy reads the same age and child order, and it compares equal until one of its
		// fields changes.
		BusObj copy = client.duplicate();
		assertEquals(36, copy.getInt("Age"));
		assertEquals("O-1", copy.getBusObjArray("Orders").elementAt(0).getString("OrderId"));
		assertTrue(copy.equals(client));
		copy.set("Age", 37);
		// Changing Age from 36 to 37 on the copy makes it unequal, so equals compares field
		// values.
		assertFalse(copy.equals(client));
	}

	@Test
	void messagesAreFormattedWithTheirParameters() {
		// Message 16207 is formatted with its inserts in order: the expected text shows the format
		// as the first insert and the value as the second.
		String msg = CxContext.msgs.generateMsg(16207, 6, "yyyyMMdd", "2026-12-12").getFormattedMsg();
		assertEquals("[Type: Error] [MsgID: 16207] [Mesg: Date 2026-12-12 does not match format yyyyMMdd.] ", msg);
	}

	@Test
	void mapRunsThroughTheMapService() throws Exception {
		BusObj sap = new BusObj("SapClient");
		sap.set("SapId", "4711");
		sap.set("Name", "Ada");
		// The map's context is built from an event delivery that carries the source business
		// object.
		CxExecutionContext ctx = new CxExecutionContext(new ExecutionContext("EVENT_DELIVERY", sap.getBusinessObject()));
		BusObj[] out = DtpMapService.runMap("SapClientToClient", "CwMap", new BusObj[] { sap }, ctx);
		// The map adds the prefix G- to the SapId 4711 and copies Name unchanged.
		assertEquals("G-4711", out[0].getString("ClientId"));
		assertEquals("Ada", out[0].getString("Name"));
	}

	@Test
	void relationshipInstancesAreCreatedDeactivatedAndDeleted() throws Exception {
		// create returns the new instance id that the later calls use.
		int id = Relationship.create("StateLookup", "SAP", "TX");
		Relationship.addParticipant("StateLookup", "Generic", id, "Texas");
		assertEquals("[" + id + "]", Arrays.toString(Relationship.retrieveInstances("StateLookup", "SAP", "TX")));
		// Deactivating the SAP participant hides the instance from retrieveInstances, and activate
		// brings it back.
		Relationship.deactivateParticipantByInstance("StateLookup", "SAP", id, "TX");
		assertEquals(0, Relationship.retrieveInstances("StateLookup", "SAP", "TX").length);
		Relationship.activate("StateLookup", "SAP", id, "TX");
		assertEquals(1, Relationship.retrieveInstances("StateLookup", "SAP", "TX").length);
		Relationship.deleteParticipant("StateLookup", "Generic", "Texas");
		// After the Generic participant Texas is deleted, one participant is left on the instance.
		assertEquals(1, Relationship.retrieveParticipants("StateLookup", id).length);
	}

	@Test
	void identityRelationshipGivesTheSameGenericIdAgain() throws Exception {
		BusObj sap = new BusObj("SapClient");
		sap.setVerb("Create");
		sap.set("SapId", "100");
		CxExecutionContext ctx = new CxExecutionContext(new ExecutionContext("SERVICE_CALL_REQUEST", sap.getBusinessObject()));
		// The input and output properties name the business object types that the identity
		// relationship maps between.
		ctx.setProperty(CxExecutionContext.PROPERTY_INPUT_BO, "SapClient");
		ctx.setProperty(CxExecutionContext.PROPERTY_OUTPUT_BO, "Client");
		BusObj first = new BusObj("Client");
		// The first call, made with the verb Create, fills ClientId into first.
		Relationship.maintainSimpleIdentityRelationship("ClientRel", "SapClient", sap, first, ctx);
		sap.setVerb("Update");
		BusObj second = new BusObj("Client");
		// With the verb Update and the same SapId 100, the second call writes the same generic id
		// into second.
		Relationship.maintainSimpleIdentityRelationship("ClientRel", "SapClient", sap, second, ctx);
		assertEquals(first.getString("ClientId"), second.getString("ClientId"));
		// The generic id is a positive integer held as a string.
		assertTrue(Integer.parseInt(first.getString("ClientId")) > 0);
	}

	@Test
	void databaseQueryAndProcedureRunThroughCwDBConnection() throws Exception {
		CwDBConnection db = new CwDBConnection("compatdb");
		// The insert runs inside a transaction and is committed before the select reads it back.
		db.beginTransaction();
		db.executeSQL("insert into CLIENTS (CLIENTID, NAME, BALANCE) values ('T-1', 'Test', 1.5)");
		db.commit();
		db.executeSQL("select NAME from CLIENTS where CLIENTID = 'T-1'");
		// nextRow returns the row's columns, and column 0 is NAME.
		assertEquals("Test", db.nextRow().get(0));
		Vector params = new Vector();
		params.add(new CwDBStoredProcedureParam(0, Double.valueOf(10.0)));
		params.add(new CwDBStoredProcedureParam(1, Double.valueOf(0.0)));
		db.executeStoredProcedure("ADD_TAX", params);
		// The first parameter carries 10.0; the second starts at 0.0 and holds 12.0 after the
		// call, read back from the same Vector.
		assertEquals(12.0, ((CwDBStoredProcedureParam) params.get(1)).getValue());
		db.release();
	}

	@Test
	void collaborationStateIsSavedAndRestored() throws Exception {
		StateManagement state = new StateManagement();
		state.setDBConnection(new CwDBConnection("compatdb"));
		state.beginTransaction();
		state.saveState("Sync", "Create", "Client", "T-P", 2, 1, 24);
		BusObj client = new BusObj("Client");
		client.setVerb("Create");
		client.set("ClientId", "T-9");
		// persistBO stores the object; updateBO then replaces it after Name is changed, so
		// recovery sees Updated.
		state.persistBO("Sync", "Create", "T-P", "Client", client);
		client.set("Name", "Updated");
		state.updateBO("Sync", "Create", "T-P", "Client", client);
		// Both saves are committed together before anything is read.
		state.commit();
		// retrieveState with the same verb, type, key and 2 returns the 1 saved above.
		assertEquals(1, state.retrieveState("Create", "Client", "T-P", 2));
		BusObj recovered = state.recoverBO("Create", "T-P", "Client");
		assertEquals("Updated", recovered.getString("Name"));
		// The verb is kept with the stored object.
		assertEquals("Create", recovered.getVerb());
		state.releaseDBConnection();
	}

	@Test
	void collaborationServicesSplitMergeAndFilter() throws Exception {
		BaseCollaboration collab = new BaseCollaboration(new Properties());
		SmartCollabService smart = new SmartCollabService(collab);
		// The client returned by CompatStart has three orders, so the split gives three objects,
		// and merging them into Client.Orders gives three orders back.
		Vector split = smart.split(CompatStart.clientWithOrders(), "Orders");
		assertEquals(3, split.size());
		assertEquals(3, smart.merge(split, "Client.Orders").getBusObjArray("Orders").size());
		BusObj filtered = CompatStart.clientWithOrders();
		// Filtering on Orders.OrderId for O-2 keeps only that order.
		new Filter(collab).recurseFilter(filtered, "Orders.OrderId", false, "O-2", "");
		assertEquals("O-2", filtered.getBusObjArray("Orders").elementAt(0).getString("OrderId"));
		assertEquals(1, filtered.getBusObjArray("Orders").size());
	}

	@Test
	void collaborationServicesGroupByEveryKeyValueApart() throws Exception {
		Vector orders = new Vector();
		// Concatenated, the keys of both orders read O-110.5 (O-1 with 10.5, O-11 with 0.5), yet
		// two groups come out, so each key value is kept apart.
		for (String[] d : new String[][] { { "O-1", "10.5" }, { "O-11", "0.5" } }) {
			BusObj order = new BusObj("ClientOrder");
			order.set("OrderId", d[0]);
			order.set("Amount", d[1]);
			orders.addElement(order);
		}
		SmartCollabService smart = new SmartCollabService(new BaseCollaboration(new Properties()));
		assertEquals(2, smart.doMergeHash(orders, "Client.Orders", "OrderId,Amount").size());
	}

	@Test
	void dataHandlerTurnsTextIntoABusinessObjectAndBack() throws Exception {
		// The handler is the test's own name-value class, created from its class name.
		DataHandler handler = DataHandler.createHandler(CompatStart.NameValueHandler.class.getName(), null, null);
		BusObj parsed = handler.getBusObj("BusinessObject=Client\nClientId=D-1\nName=Dana\n", null);
		assertEquals("Dana", parsed.getString("Name"));
		String text = JavaConnectorUtil.getStringFromSDO(parsed.getBusinessObject(), "MO_CompatConfig", "text/namevalue");
		// Turning the business object back into text gives the same three lines, and parsing that
		// text again yields the ClientId.
		assertEquals("BusinessObject=Client\nClientId=D-1\nName=Dana\n", text);
		DataObject sdo = JavaConnectorUtil.getSDOFromString(text, "Client", "MO_CompatConfig", "text/namevalue");
		assertEquals("D-1", sdo.getString("ClientId"));
	}

	@Test
	void jmsBindingsWriteAndReadABusinessGraph() throws Exception {
		BusObj client = new BusObj("Client");
		client.setVerb("Update");
		client.set("ClientId", "J-1");
		WBIAdapterBGDataBindingImpl binding = new WBIAdapterBGDataBindingImpl();
		// The binding writes the business graph, which carries the verb and the Client object.
		binding.setDataObject(client.getBusinessGraph());
		TextMessage message = CompatStart.textMessage();
		binding.write(message);
		// The message type carries the Client business object name.
		assertEquals("mcd:Client", message.getJMSType());
		WBIAdapterBGDataBindingImpl reader = new WBIAdapterBGDataBindingImpl();
		// A fresh binding reads the graph back from the message, including the verb and the Client
		// fields.
		reader.read(message);
		assertEquals("Update", reader.getDataObject().getString("verb"));
		assertEquals("J-1", reader.getDataObject().getDataObject("Client").getString("ClientId"));
	}

	@Test
	void syncResponseBindingWritesStatusAndReadsTheGraphBack() throws Exception {
		BusObj client = new BusObj("Client");
		client.set("ClientId", "J-2");
		// The reply object is created by namespace and type name through the factory service;
		// Status and Description are set next to the business graph.
		DataObject reply = PrineVel.CxConstant.getBOBOFactoryService()
				.create("http://www.ibm.com/websphere/valredor/2002/BOSchema/ClientSyncResponse", "ClientSyncResponse");
		reply.setInt("Status", 1);
		reply.setString("Description", "not found");
		reply.setDataObject("Response", client.getBusinessGraph());
		WBIAdapterBGSyncResponseDataBindingImpl binding = new WBIAdapterBGSyncResponseDataBindingImpl();
		binding.setDataObject(reply);
		TextMessage message = CompatStart.textMessage();
		binding.write(message);
		// Status and Description travel as message properties, while the graph in Response is read
		// back as the Client object.
		assertEquals(1, message.getIntProperty("Status"));
		assertEquals("not found", message.getStringProperty("Description"));
		WBIAdapterBGSyncResponseDataBindingImpl reader = new WBIAdapterBGSyncResponseDataBindingImpl();
		reader.read(message);
		assertEquals("J-2", reader.getDataObject().getDataObject("Client").getString("ClientId"));
	}

	@Test
	void notificationMailReachesTheMailSession() throws Exception {
		// Port 0 lets the system choose a free port, and the loopback address keeps the mail on
		// this host.
		ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		List<String> received = CompatStart.startMailListener(server);
		Properties mail = new Properties();
		mail.put("mail.transport.protocol", "smtp");
		mail.put("mail.smtp.host", InetAddress.getLoopbackAddress().getHostAddress());
		mail.put("mail.smtp.port", Integer.toString(server.getLocalPort()));
		mail.put("mail.from", "broker@compat.example");
		// The mail session is bound under the JNDI name that CxJavaMail uses, and then the initial
		// context factory is installed.
		WsnInitialContextFactory.bind(CxJavaMail.JNDI_NAME, Session.getInstance(mail));
		WsnInitialContextFactory.install();
		Vector to = new Vector();
		to.add("ops@compat.example");
		new CxJavaMail().sendEmailNotification("Body text", "Test subject", to);
		server.close();
		// The lines the listener collected are joined, so the recipient in RCPT TO and the Subject
		// header can be checked.
		String all = String.join("\n", received);
		assertTrue(all.contains("RCPT TO:<ops@compat.example>"), all);
		assertTrue(all.contains("Subject: Test subject"), all);
	}

	@Test
	void utilitiesComputeDatesAndKeepQueueOrder() throws Exception {
		DtpDate date = new DtpDate("20261212", "YMD");
		// Adding 30 days moves into the next month and the next year, and the YMD format prints
		// the result back as eight digits.
		assertEquals("20270111", date.addDays(30).toString("YMD"));
		// getMonth gives the month name, not its number.
		assertEquals("December", date.getMonth());
		QueueLL queue = new QueueLL();
		queue.enqueue("x");
		// enqueueAtHead puts w before x, so dequeue returns w first.
		queue.enqueueAtHead("w");
		assertEquals("w", queue.dequeue(false));
		assertEquals("x", queue.dequeue(false));
	}

	@Test
	void bidiTextIsReorderedForVisualLayout() {
		// Converting to the VLYNN layout reverses the two trailing characters, while ab stays in
		// place.
		String visual = CwBiDiEngine.BiDiStringTransformation("ab \u05d0\u05d1", "ILYNN", "VLYNN");
		assertEquals("ab \u05d1\u05d0", visual);
		// Keeping the ILYNN layout gives a different result, so the change of order comes from the
		// target layout.
		assertNotEquals(visual, CwBiDiEngine.BiDiStringTransformation("ab \u05d0\u05d1", "ILYNN", "ILYNN"));
	}
}
