package Collaboration;

import PrineVel.BaseRunTimes.Context;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxMsgFormat;
import PrineVel.HAPILogger;

import com.ibm.wbiserver.migration.ics.utils.XPathProcessor;
import com.ibm.wbiserverspi.migration.BOBGConverter;
import com.ibm.wbiserverspi.migration.exceptions.BOConversionException;

import commonj.sdo.DataObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Level;

/**
 * Base of a collaboration: its configuration properties, its user messages (the user
 * collaboration message file of Context) and the exceptions it raises. serialize and
 * deserialize turn a BusObj into the XML of its business graph and back.
 */
public class BaseCollaboration extends Context {

	public static final String CLASSNAME = BaseCollaboration.class.getName();

	private final Properties configProperties;

	public BaseCollaboration(Properties configProperties) {
		// A null set becomes an empty one, so existsConfigProperty answers false and
		// getConfigProperty answers null instead of throwing.
		this.configProperties = configProperties == null ? new Properties() : configProperties;
		setUserCollabMessaging();
	}

	public boolean existsConfigProperty(String name) {
		return configProperties.containsKey(name);
	}

	public String getConfigProperty(String name) {
		return configProperties.getProperty(name);
	}

	/** Throws a CollaborationException of the given type with the given text. */
	public void raiseException(String exceptionType, String message) throws CollaborationException {
		throw new CollaborationException(exceptionType, message);
	}

	/** Throws a CollaborationException of the given type with user message msgNum and its parameters. */
	public void raiseException(String exceptionType, int msgNum, String p1, String p2, String p3, String p4,
			String p5) throws CollaborationException {
		ArrayList params = CxMsgFormat.createParamList(p1, p2, p3, p4, p5);
		throw new CollaborationException(exceptionType, uUserCollabMsgs.generateMsg(msgNum, 6, params));
	}

	/** Logs user message msgNum with its parameters at INFO. */
	public void logInfo(int msgNum, String[] params) {
		ArrayList list = new ArrayList();
		if (params != null) {
			for (String p : params) {
				list.add(p);
			}
		}
		CxExceptionObject msg = uUserCollabMsgs.generateMsg(msgNum, 2, list);
		HAPILogger.LOGGER.logp(Level.INFO, CLASSNAME, "logInfo", msg.getFormattedMsg());
	}

	public void logInfo(String text) {
		HAPILogger.LOGGER.logp(Level.INFO, CLASSNAME, "logInfo", text);
	}

	/** The XML of the business object's business graph. */
	public static String serialize(BusObj busObj) {
		DataObject bg = busObj.getBusinessGraph();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			CxConstant.getBOXMLSerializerService().writeDataObject(bg, bg.getType().getURI(),
					bg.getType().getName(), out);
			return out.toString("UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/** A BusObj read back from the XML that serialize gives. */
	public static Object deserialize(String xml) throws CollaborationException {
		DataObject bg;
		try {
			bg = BOBGConverter.loadBO(xml);
		} catch (BOConversionException e) {
			// Any conversion failure is reported as an ObjectException carrying the converter's
			// text.
			throw new CollaborationException("ObjectException", e.getMessage());
		}
		String boType = bg.getType().getName();
		// A graph type whose name ends in "BG" holds the object in the property named by the rest:
		// "CustomerBG" gives "Customer". Any other name is used whole.
		if (boType.endsWith("BG")) {
			boType = boType.substring(0, boType.length() - 2);
		}
		DataObject bo = bg.getDataObject(boType);
		if (bo == null) {
			// A graph without that property fails here rather than yielding an empty BusObj.
			throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(30004, 6, boType));
		}
		BusObj busObj = new BusObj(bo);
		String verb = bg.getString("verb");
		// The graph's verb is set on the BusObj only when it is present and differs from the verb
		// XPathProcessor reads from the object.
		if (verb != null && !verb.equals(XPathProcessor.getVerb(bo))) {
			busObj.setVerb(verb);
		}
		return busObj;
	}
}
