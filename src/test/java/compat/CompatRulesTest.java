/*
 * Checks the rules and error paths of the compatibility layer with JUnit 5. Each test builds
 * business objects, relationships, database connections, messages, tokenizers or buffers, then
 * checks a result, the type or text of an exception, or a captured log record. All tests share
 * whatever CompatFixture.init prepares once, such as the business object types, the relationships
 * and the compatdb data source they name. The relationship tests write to shared relationship
 * data, so each one uses its own keys. Log checks attach a temporary handler to HAPILogger.LOGGER
 * and remove it in finally, so no handler reaches another test.
 */
package compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.BusObjArray;
import Collaboration.CollaborationException;

import JalvoDor.CwBiDiEngine;
import JalvoDor.JavaConnectorUtil;

import PrineVel.CwDBConnection.CwDBConnection;
import PrineVel.CwDBConnection.CwDBConnectionException;
import PrineVel.CxContext;
import PrineVel.CxExecutionContext;
import PrineVel.CxListBuffer;
import PrineVel.CxMsgFormat;
import PrineVel.CxStringTokenizer;
import PrineVel.DelimBasedStringMessage;
import PrineVel.Dtp.DtpConnection;
import PrineVel.Dtp.DtpConnectionFactory;
import PrineVel.Dtp.DtpDataConversion;
import PrineVel.Dtp.DtpMapService;
import PrineVel.Dtp.DtpUtils;
import PrineVel.Exceptions.CxMissingIDException;
import PrineVel.Exceptions.DtpConnectionException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.MapFailureException;
import PrineVel.Exceptions.MapNotFoundException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.HAPILogger;
import PrineVel.QueueLL;
import PrineVel.StringMessage;

import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

import com.ibm.wbiserver.relationshipservice.common.ExecutionContext;
import com.ibm.wbiserverspi.wbia.runtime.WBIAdapterBGDataBindingImpl;
import com.ibm.wsspi.wbia.runtime.WBIAdapterRuntimeException;
import com.valredor.DataHandlers.DataHandlerLogger;
import com.valredor.Filter;
import com.valredor.StateManagement;
import com.valredor.connectors.utils.ConnectorUtil;
import com.valredor.utilities.relationship.IdentityRelationship;

import java.io.BufferedReader;
import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.jms.TextMessage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules and error paths the jobs rest on. */
class CompatRulesTest {

	@BeforeAll
	static void host() throws Exception {
		// As a static @BeforeAll method this runs once for the class, and every test depends on
		// what it prepares, so a failure here fails them all.
		CompatFixture.init();
	}

	@Test
	void wrongAttributeNameIsAnAttributeException() throws Exception {
		// Reading an attribute that the Client type does not define throws instead of returning
		// null; the check fixes the message number and the type string, not just the exception
		// class.
		CollaborationException e = assertThrows(CollaborationException.class, () -> new BusObj("Client").get("Nope"));
		assertEquals(11030, e.getMsgNumber());
		assertEquals("AttributeException", e.getType());
	}

	@Test
	void unknownBusinessObjectTypeIsRejected() {
		assertThrows(CollaborationException.class, () -> new BusObj("NoSuchType"));
	}

	@Test
	void textThatIsNoNumberIsInvalidForANumberAttribute() throws Exception {
		BusObj client = new BusObj("Client");
		// The content setter rejects a non-numeric string for the numeric Age attribute, while a
		// numeric string is converted and read back as the int 41.
		assertThrows(CxObjectInvalidAttrException.class, () -> client.getContent().setAttrValue("Age", "old"));
		client.getContent().setAttrValue("Age", "41");
		assertEquals(41, client.getInt("Age"));
	}

	@Test
	void sumMaxAndMinReadTheSdoTypeOfTheAttribute() throws Exception {
		BusObjArray orders = new BusObjArray("ClientOrder");
		for (int i = 1; i <= 2; i++) {
			BusObj order = new BusObj("ClientOrder");
			order.set("OrderId", "O-" + i);
			order.set("Amount", 1.5 * i);
			orders.addElement(order);
		}
		// The amounts are 1.5 and 3.0, so the sum is 4.5, while max and min on the string OrderId
		// compare as text and give O-2 and O-1; each operation follows the type of its attribute.
		assertEquals(4.5, orders.sum("Amount"));
		assertEquals("O-2", orders.max("OrderId"));
		assertEquals("O-1", orders.min("OrderId"));
	}

	@Test
	void bidiTransformOfABusObjTransformsItsStringsAndItsChildren() throws Exception {
		BusObj client = new BusObj("Client");
		client.set("Name", "\u05d0\u05d1 12");
		BusObj address = new BusObj("ClientAddress");
		address.set("City", "\u05d0\u05d1 12");
		client.set("Address", address);
		// With false the call returns a converted copy: in both the parent's Name and the child
		// Address's City the two letters swap order and 12 moves to the front, so nested objects
		// are walked too, and the source stays unchanged. With true the same conversion is written
		// into the given object.
		BusObj copy = CwBiDiEngine.BiDiBusObjTransformation(client, "ILYNN", "VLYNN", false);
		assertEquals("12 \u05d1\u05d0", copy.getString("Name"));
		assertEquals("12 \u05d1\u05d0", copy.getBusObj("Address").getString("City"));
		assertEquals("\u05d0\u05d1 12", client.getString("Name"));
		CwBiDiEngine.BiDiBusObjTransformation(client, "ILYNN", "VLYNN", true);
		assertEquals("12 \u05d1\u05d0", client.getString("Name"));
	}

	@Test
	void unknownMessageNumberGivesTheNotFoundText() {
		// An unknown number still yields text rather than null or an exception, and that text
		// carries the requested number.
		String text = CxContext.msgs.getMsg(424242, CxMsgFormat.createParamList());
		assertTrue(text.contains("424242"), text);
	}

	@Test
	void missingMapAndFailingMapAreTold() throws Exception {
		BusObj sap = new BusObj("SapClient");
		CxExecutionContext ctx = new CxExecutionContext(new ExecutionContext("EVENT_DELIVERY", sap.getBusinessObject()));
		// No map named Nope exists, so the lookup itself fails.
		assertThrows(MapNotFoundException.class, () -> DtpMapService.runMap("Nope", "CwMap", new BusObj[] { sap }, ctx));
		BusObj client = new BusObj("Client");
		// This names an existing map but gives it a Client object rather than the SapClient the
		// context was built from, and the run fails with MapFailureException instead of a lookup
		// error.
		assertThrows(MapFailureException.class,
				() -> DtpMapService.runMap("SapClientToClient", "CwMap", new BusObj[] { client }, ctx));
	}

	@Test
	void undefinedRelationshipOrRoleIsARuntimeException() {
		// An unknown relationship and an unknown role of a known relationship both fail with the
		// same exception type.
		assertThrows(RelationshipRuntimeException.class, () -> Relationship.create("NoSuchRel", "SAP", "X"));
		assertThrows(RelationshipRuntimeException.class, () -> new Participant("StateLookup", "NoSuchRole", "X"));
	}

	@Test
	void newIdTakesParticipantsAndIsNotHandedOutAgain() throws Exception {
		int id = Relationship.getNewID("StateLookup");
		// getNewID reserves an instance id, and adding UT under that id returns the same id.
		assertEquals(id, Relationship.addParticipant("StateLookup", "SAP", id, "UT"));
		// The reserved id counts as taken, so a later create must get a different one.
		assertNotEquals(id, Relationship.create("StateLookup", "SAP", "WA"));
	}

	@Test
	void truncateKeepsThePrecisionDecimals() throws Exception {
		// 3.14159 cut to 2 decimals is 3.14, and 12.5f cut to 0 decimals is 12.0 because the
		// digits are dropped, not rounded; the Object overload parses the string and keeps three
		// decimals, 2.718.
		assertEquals(3.14, DtpUtils.truncate(3.14159, 2));
		assertEquals(12.0, DtpUtils.truncate(12.5f, 0));
		assertEquals(2.718, DtpUtils.truncate((Object) "2.71828", 3));
	}

	@Test
	void nullLoginLeavesNoCredentials() {
		// A null user clears both fields, even when a non-null password comes with it.
		CxContext.setUserPassword(null, "secret");
		assertNull(CxContext.userId);
		assertNull(CxContext.password);
	}

	@Test
	void flowContextTableIsReadEmptyAtFirst() {
		// When nothing has been written, the table is an empty collection, not null.
		assertTrue(CxContext.getFlowContextTable().isEmpty());
	}

	@Test
	void delimitedMessageTellsWhereItReadsNext() {
		DelimBasedStringMessage msg = new DelimBasedStringMessage("ab;cd;");
		msg.nextToken();
		// After ab is read the position is 3, one past the delimiter at index 2, so it points at
		// the start of the next field.
		assertEquals(3, msg.getCurrentPosition());
	}

	@Test
	void delimitedMessageSeesTokensLeftAfterAnEmptyFirstField() {
		DelimBasedStringMessage msg = new DelimBasedStringMessage(";a;");
		// The leading delimiter makes an empty first field that is skipped: a still counts as
		// remaining and is returned, and nothing follows the trailing delimiter.
		assertTrue(msg.hasMoreTokens());
		assertEquals("a", msg.nextToken());
		assertFalse(msg.hasMoreTokens());
	}

	/**
	 * Builds a service-call-request context over the SapClient object, with SapClient as the input
	 * type and the caller's choice as the output type.
	 */
	private static CxExecutionContext eventContext(BusObj sap, String outputBo) {
		CxExecutionContext ctx = new CxExecutionContext(new ExecutionContext("SERVICE_CALL_REQUEST", sap.getBusinessObject()));
		ctx.setProperty(CxExecutionContext.PROPERTY_INPUT_BO, "SapClient");
		ctx.setProperty(CxExecutionContext.PROPERTY_OUTPUT_BO, outputBo);
		return ctx;
	}

	@Test
	void deletingAnUnknownApplicationKeyIsAMissingId() throws Exception {
		BusObj sap = new BusObj("SapClient");
		sap.setVerb("Delete");
		sap.set("SapId", "unknown-1");
		// A Delete for a key the relationship has never stored fails with the missing-id exception
		// rather than creating an instance.
		assertThrows(CxMissingIDException.class, () -> Relationship.maintainSimpleIdentityRelationship("ClientRel",
				"SapClient", sap, new BusObj("Client"), eventContext(sap, "Client")));
	}

	@Test
	void updatingAnUnknownApplicationKeyCreatesIt() throws Exception {
		BusObj sap = new BusObj("SapClient");
		sap.setVerb("Update");
		sap.set("SapId", "unknown-2");
		BusObj generic = new BusObj("Client");
		// An Update for an unknown key creates the relationship and fills the generic ClientId,
		// and the application object's verb stays Update.
		Relationship.maintainSimpleIdentityRelationship("ClientRel", "SapClient", sap, generic, eventContext(sap, "Client"));
		assertNotNull(generic.getString("ClientId"));
		assertEquals("Update", sap.getVerb());
	}

	@Test
	void serviceCallResponseGivesTheGenericChildrenIds() throws Exception {
		BusObj sap = new BusObj("SapClient");
		sap.setVerb("Create");
		sap.set("SapId", "reply-1");
		// The array and the context come from separate calls to clientWithOrders.
		Collaboration.BusObjArray orders = CompatStart.clientWithOrders().getBusObjArray("Orders");
		CxExecutionContext ctx = new CxExecutionContext(
				new ExecutionContext("SERVICE_CALL_RESPONSE", CompatStart.clientWithOrders().getBusinessObject()));
		Relationship.maintainCompositeRelationship("SapOrderRel", "SapClient", sap, orders, ctx);
		// After the response is maintained, the first order's OrderId holds only digits, the form
		// of an id given out by the relationship.
		assertTrue(orders.elementAt(0).getString("OrderId").matches("\\d+"));
	}

	@Test
	void serviceCallRequestSetsTheChildVerbsByTheirGenericIds() throws Exception {
		BusObj sap = new BusObj("SapClient");
		sap.setVerb("Create");
		sap.set("SapId", "verb-1");
		BusObj known = new BusObj("ClientOrder");
		// Registering this order in SapOrderRel gives it a generic id, while the fresh order below
		// carries 999999, an id that no earlier step registered.
		Relationship.maintainSimpleIdentityRelationship("SapOrderRel", "SapClient", sap, known, eventContext(sap, "ClientOrder"));
		BusObj fresh = new BusObj("ClientOrder");
		fresh.set("OrderId", "999999");
		BusObj generic = new BusObj("Client");
		generic.setVerb("Update");
		generic.getBusObjArray("Orders").addElement(known);
		generic.getBusObjArray("Orders").addElement(fresh);
		// Each child of Orders is marked by whether its generic id is known, so the registered
		// order gets Update and the fresh one gets Create.
		IdentityRelationship.maintainChildVerb("SapOrderRel", "SapClient", "ClientOrder", sap, "SapId", generic, "Orders",
				new CxExecutionContext(new ExecutionContext("SERVICE_CALL_REQUEST", generic.getBusinessObject())), false, false);
		BusObjArray orders = generic.getBusObjArray("Orders");
		assertEquals("Update Create", orders.elementAt(0).getVerb() + " " + orders.elementAt(1).getVerb());
	}

	@Test
	void errorSeverityIsLoggedAsSevere() {
		// Only the levels are recorded: the error severity must map to SEVERE and the warning to
		// WARNING, in call order.
		final List<Level> levels = new ArrayList<Level>();
		Handler h = new Handler() {
			public void publish(LogRecord r) {
				levels.add(r.getLevel());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		// The handler is added just before the calls and removed in finally, so the shared logger
		// never keeps it, even when a call throws.
		HAPILogger.LOGGER.addHandler(h);
		try {
			JavaConnectorUtil.logMsg("lost", JavaConnectorUtil.XRD_ERROR);
			JavaConnectorUtil.logMsg("careful", JavaConnectorUtil.XRD_WARNING);
		} finally {
			HAPILogger.LOGGER.removeHandler(h);
		}
		assertEquals(List.of(Level.SEVERE, Level.WARNING), levels);
	}

	/** A log handler that adds the message of each record to messages. */
	private static Handler messageCollector(final List<String> messages) {
		return new Handler() {
			public void publish(LogRecord r) {
				// getMessage gives the raw message of the record, without any parameters filled
				// in.
				messages.add(r.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
	}

	@Test
	void rollbackOutsideATransactionLogsItsMessage() throws Exception {
		final List<String> messages = new ArrayList<String>();
		Handler h = messageCollector(messages);
		DtpConnection db = DtpConnectionFactory.createDtpConnnection("compatdb");
		HAPILogger.LOGGER.addHandler(h);
		try {
			// No beginTran came first, so rollback does not throw here; it only logs, and the test
			// finds that line among the captured messages.
			db.rollback();
		} finally {
			HAPILogger.LOGGER.removeHandler(h);
			db.release();
		}
		assertTrue(messages.contains("Session ICS2WBI is not in a transaction."), messages.toString());
	}

	@Test
	void failedRollbackIsThrownAndDoesNotRestoreAutoCommit() throws Exception {
		final List<String> calls = new ArrayList<String>();
		// A dynamic proxy stands in for a JDBC connection: it records each call as its name plus
		// Arrays.toString of the arguments, throws SQLException for rollback and getMetaData, and
		// returns null for every other call.
		Connection con = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Connection.class },
				(proxy, method, args) -> {
					calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
					if (method.getName().equals("rollback") || method.getName().equals("getMetaData")) {
						throw new SQLException("connection reset");
					}
					return null;
				});
		DtpConnection db = new DtpConnection(con);
		db.beginTran();
		// The failed rollback surfaces as DtpConnectionException.
		assertThrows(DtpConnectionException.class, db::rollback);
		db.beginTran();
		db.release();
		// After a second beginTran and a release, the recorded calls must still contain no
		// setAutoCommit(true).
		assertFalse(calls.contains("setAutoCommit[true]"), calls.toString());
	}

	@Test
	void characterSplitBetweenByteArraysIsDecoded() throws Exception {
		byte[] bytes = "a\u00fcb".getBytes("UTF-8");
		// a is one byte and the middle character takes two bytes in UTF-8, four bytes in all;
		// splitting after the second byte cuts that character across the two arrays, so the buffer
		// must join them before it decodes.
		byte[][] parts = { { bytes[0], bytes[1] }, { bytes[2], bytes[3] } };
		assertEquals("a\u00fcb", new CxListBuffer(parts, "UTF-8").toString());
	}

	@Test
	void unknownDataSourceAndBadStateArgumentsAreRejected() {
		// A data source name that is not configured fails in the constructor.
		assertThrows(CwDBConnectionException.class, () -> new CwDBConnection("nosuchdb"));
		// retrieveState rejects these arguments, including the -1, with a CollaborationException.
		assertThrows(CollaborationException.class, () -> new StateManagement().retrieveState("Create", "Client", "P", -1));
	}

	@Test
	void messageThatIsNoBusinessGraphIsARuntimeException() throws Exception {
		TextMessage message = CompatStart.textMessage();
		message.setText("<nothing/>");
		// <nothing/> is well-formed XML but not a business graph, so read fails with the adapter
		// runtime exception.
		assertThrows(WBIAdapterRuntimeException.class, () -> new WBIAdapterBGDataBindingImpl().read(message));
	}

	@Test
	void badSqlGivesTheQueryFailedMessage() throws Exception {
		CwDBConnection db = new CwDBConnection("compatdb");
		try {
			CwDBConnectionException e = assertThrows(CwDBConnectionException.class, () -> db.executeSQL("select * from NOSUCHTABLE"));
			// The message holds the query text and a fixed phrase followed by the driver's detail,
			// so only the prefix is compared.
			assertTrue(e.getMessage().startsWith("Query select * from NOSUCHTABLE failed. "), e.getMessage());
		} finally {
			db.release();
		}
	}

	@Test
	void badBodyTextHasNoRawPlaceholder() throws Exception {
		TextMessage message = CompatStart.textMessage();
		message.setText("<nothing/>");
		WBIAdapterRuntimeException e = assertThrows(WBIAdapterRuntimeException.class,
				() -> new WBIAdapterBGDataBindingImpl().read(message));
		// The whole message is compared, so any unfilled placeholder in the text would fail the
		// test.
		assertEquals("CWLRD0002E: The business graph cannot be read from the message.", e.getMessage());
	}

	@Test
	void finerTraceStillConnects() throws Exception {
		Level old = HAPILogger.LOGGER.getLevel();
		// Raising the shared logger to FINER turns on the trace paths during connect, and finally
		// restores the old level for the other tests.
		HAPILogger.LOGGER.setLevel(Level.FINER);
		try {
			CwDBConnection db = new CwDBConnection("compatdb");
			// The connection must still open under tracing and read the database product name.
			assertEquals("Apache Derby", db.cwDBConnDBProdName);
			db.release();
		} finally {
			HAPILogger.LOGGER.setLevel(old);
		}
	}

	@Test
	void boxedLongIsStoredThroughTheObjectSetter() throws Exception {
		BusObj client = new BusObj("Client");
		// The Object overload must accept a Long for the Age attribute and store it so that getInt
		// returns 41.
		client.set("Age", (Object) Long.valueOf(41));
		assertEquals(41, client.getInt("Age"));
	}

	@Test
	void participantGivesBackTheValueItWasMadeWith() throws Exception {
		// Both constructors keep their value: the int form returns 7, and the business object form
		// returns the object whose ClientId was set to P-1.
		assertEquals(7, new Participant("StateLookup", "SAP", 7).getInt());
		int id = Relationship.create("StateLookup", "SAP", "PI");
		BusObj client = new BusObj("Client");
		client.set("ClientId", "P-1");
		assertEquals("P-1", new Participant("StateLookup", "Generic", id, client).getBusObj().getString("ClientId"));
	}

	@Test
	void participantsOfAnInstanceAreOnlyThoseOfTheListedRoles() throws Exception {
		int id = Relationship.create("StateLookup", "SAP", "ID");
		Relationship.addParticipant("StateLookup", "Generic", id, "Idaho");
		// The instance holds SAP data ID and Generic data Idaho, and asking for the SAP role alone
		// returns exactly one participant, holding ID.
		Participant[] sap = Relationship.retrieveParticipants("StateLookup", new String[] { "SAP" }, id);
		assertEquals(1, sap.length);
		assertEquals("ID", sap[0].getData());
	}

	@Test
	void typeIsPlacedOnceAfterItsPrerequisite() throws Exception {
		Properties props = new Properties();
		// The key names Client as the prerequisite of ClientOrder, so recursing from ClientOrder
		// places Client first, and each type appears only once.
		props.setProperty("PREQ_CLIENTORDER", "Client");
		Filter filter = new Filter(new BaseCollaboration(props));
		filter.recursePreReqs("ClientOrder", filter.vObjects);
		assertEquals(List.of("Client", "ClientOrder"), filter.vObjects);
	}

	@Test
	void delimiterAfterARepeatOfItsFirstCharacterIsFound() throws Exception {
		// In aEENDb the E before END starts a partial match that breaks at the second E, and that
		// second E begins the real delimiter, so the search must go on from there; the token read
		// is aE.
		assertEquals("aE", ConnectorUtil.readNextToken(new StringReader("aEENDb"), "END"));
	}

	@Test
	void peekingATokenLongerThanTheReaderBufferLeavesItToRead() throws Exception {
		String token = "x".repeat(10000);
		BufferedReader reader = new BufferedReader(new StringReader(token + "ENDb"));
		// The 10000-character token is longer than a BufferedReader's default buffer; peeking must
		// return it and leave it unread, so the next read gets the same token.
		assertEquals(token, ConnectorUtil.peekNextToken(reader, "END", false));
		assertEquals(token, ConnectorUtil.readNextToken(reader, "END"));
	}

	@Test
	void loggerWithoutADataHandlerLogs() {
		final List<String> messages = new ArrayList<String>();
		Handler h = messageCollector(messages);
		HAPILogger.LOGGER.addHandler(h);
		try {
			// A DataHandlerLogger made without a data handler still sends its message to the
			// shared logger.
			new DataHandlerLogger().logMessage("handler gone", 1);
		} finally {
			HAPILogger.LOGGER.removeHandler(h);
		}
		assertTrue(messages.toString().contains("handler gone"), messages.toString());
	}

	@Test
	void elementsRemovedFromAChildArrayLeaveTheParent() throws Exception {
		BusObj client = CompatStart.clientWithOrders();
		BusObjArray orders = client.getBusObjArray("Orders");
		// clientWithOrders gives three orders, since one removal leaves two; the array taken from
		// the parent is the one the parent holds, so removals show when the parent is asked again.
		orders.removeElement(orders.elementAt(0));
		assertEquals(2, client.getBusObjArray("Orders").size());
		orders.removeAllElements();
		assertEquals(0, client.getBusObjArray("Orders").size());
	}

	@Test
	void lazyTokenizerReadsEveryTokenToTheLast() {
		CxStringTokenizer tok = new CxStringTokenizer("a;b;", ';', true);
		List<String> tokens = new ArrayList<String>();
		while (tok.hasMoreTokens()) {
			// With the lazy flag set and a trailing delimiter, the loop must get a and b and then
			// stop, with no empty token after the last semicolon.
			tokens.add(tok.nextToken(false));
		}
		assertEquals(List.of("a", "b"), tokens);
	}

	@Test
	void emptiedListBufferHoldsOnlyTheNewText() {
		CxListBuffer buf = new CxListBuffer("old");
		// setLength(0) must drop old, so the append starts from an empty buffer.
		buf.setLength(0);
		buf.append("new");
		assertEquals("new", buf.toString());
	}

	@Test
	void queuePeekAndToArrayStartAtTheFirstElement() {
		QueueLL queue = new QueueLL();
		queue.enqueue("x");
		queue.enqueue("y");
		// Elements come out in insertion order: peek gives the first one enqueued, x, and toArray
		// lists x before y.
		assertEquals("x", queue.peek());
		assertEquals(List.of("x", "y"), Arrays.asList(queue.toArray()));
	}

	@Test
	void stringMessageIsReadWithTheGivenDelimiter() throws Exception {
		// The first token returned is abc, not the 3 before the delimiter.
		assertEquals("abc", new StringMessage("3|abc", "|").nextToken());
	}

	@Test
	void truncateKeepsTheDigitsOfLargeNumbers() throws Exception {
		// 1.0E7 must come back as 10000000, and 12345678.9 cut to two decimals must keep every
		// digit.
		assertEquals(10000000, DtpUtils.truncate(1.0E7));
		assertEquals(12345678.9, DtpUtils.truncate(12345678.9, 2));
	}

	@Test
	void numberConversionsTakeTheirOwnType() throws Exception {
		// Each conversion, given a boxed value already of its target type, returns an equal value
		// of that type.
		assertEquals(Integer.valueOf(5), DtpDataConversion.toInteger((Object) Integer.valueOf(5)));
		assertEquals(Float.valueOf(1.5f), DtpDataConversion.toFloat((Object) Float.valueOf(1.5f)));
		assertEquals(Double.valueOf(2.5), DtpDataConversion.toDouble((Object) Double.valueOf(2.5)));
	}

	@Test
	void laterByteArrayWithMoreCharsThanTheFirstIsDecoded() throws Exception {
		// After the single byte a comes a character stored as a surrogate pair, four bytes in
		// UTF-8, plus bc: six bytes that decode to four chars, more than the one char of the first
		// array.
		byte[][] parts = { { 'a' }, "\ud83d\ude00bc".getBytes("UTF-8") };
		// The preemptive timeout fails the test after ten seconds if decoding never finishes,
		// instead of hanging the run.
		assertEquals("a\ud83d\ude00bc", assertTimeoutPreemptively(Duration.ofSeconds(10),
				() -> new CxListBuffer(parts, "UTF-8").toString()));
	}
}
