package com.ibm.wbiservers.customization.audit;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.XMLFormatter;

public class AuditLogFormatter extends XMLFormatter {

	private String newLine = System.getProperty("line.separator");


	/**
	 * Return header String for a set of formatted records.
	 * <p>
	 * This method is used as part of the document header.
	 * 
	 * @param h
	 *            handler for which the Log File Header is being created
	 */
	public String getHead(Handler h) {
		// The root element is opened here and closed only by getTail, so the file is well-formed
		// XML only after the handler writes the tail.
		String head =
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + newLine + 
            "<tns:log" +
		    " xmlns:tns=\"http://www.ibm.com/wbiservers/customization/audit/AuditLogger\"" +
		    " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://www.ibm.com/wbiservers/customization/audit/AuditLogger AuditLogger.xsd \">" + newLine;
		return head;
	}

	/**
	 * Format a LogRecord.
	 * 
	 * @param record
	 *            the LogRecord to be formatted
	 * @return a formatted log record
	 */
	public String format(LogRecord record) {
		String auditLogRecordStr;
		// Reuses the XMLFormatter record, such as date, level and logger, and replaces its message
		// element with audit-specific elements.
		if (record instanceof AuditLogRecord) {
			String orgAuditLogRecordStr = super.format(record);
			// This assumes super.format always emits a message element; if it did not, indexOf
			// returns -1 and substring throws.
			int messageStartPos = orgAuditLogRecordStr.indexOf("<message>");
			StringBuffer auditLogRecordStrBuf = new StringBuffer(orgAuditLogRecordStr
					.substring(0, messageStartPos));
			AuditLogRecord auditLogRecord = (AuditLogRecord) record;

			// try to get the messageID from the shortMsg (delimited by a colon)
			// and add it to the record. If there is no colon
			// we don't really care.
			String shortMsg = auditLogRecord.getShortMsg();
			// For example, a shortMsg of "CWXYZ0001I: saved" yields a messageID of "CWXYZ0001I". A
			// null shortMsg throws a NullPointerException here.
			int colonPos = shortMsg.indexOf(':');
			if (colonPos > -1) {
				auditLogRecordStrBuf.append("\t<messageID>" + newLine);
				String msgID = shortMsg.substring(0, colonPos);
				auditLogRecordStrBuf.append("\t\t" + escape(msgID) + newLine);
				auditLogRecordStrBuf.append("\t</messageID>" + newLine);
			}	
			auditLogRecordStrBuf.append("\t<message>" + newLine);
			// The shortMsg and user are escaped like the object strings, so markup characters in
			// them do not form elements.
			auditLogRecordStrBuf.append("\t\t" + escape(shortMsg) + newLine);
			auditLogRecordStrBuf.append("\t</message>" + newLine);


			String orgObjStr = auditLogRecord.getOrgObjStr();
			if (orgObjStr != null) {
				auditLogRecordStrBuf.append("\t<originalObject>" + newLine);
				auditLogRecordStrBuf.append("\t\t" + escape(orgObjStr) + newLine);
				auditLogRecordStrBuf.append("\t</originalObject>" + newLine);
			}
			
			String newObjStr = auditLogRecord.getNewObjStr();
			if (newObjStr != null) {
				auditLogRecordStrBuf.append("\t<newObject>" + newLine);
				auditLogRecordStrBuf.append("\t\t" + escape(newObjStr) + newLine);
				auditLogRecordStrBuf.append("\t</newObject>" + newLine);
			}
						
			auditLogRecordStrBuf.append("\t<user>" + newLine);
			auditLogRecordStrBuf
					.append("\t\t" + escape(String.valueOf(auditLogRecord.getUser())) + newLine);
			auditLogRecordStrBuf.append("\t</user>");
			// The search starts past the opening tag's length; the first "</message>" after that
			// point ends the parent's message element.
			int messageEndPos = orgAuditLogRecordStr.indexOf("</message>", messageStartPos
					+ "</message>".length());
			auditLogRecordStrBuf.append(orgAuditLogRecordStr
					.substring(messageEndPos + "</message>".length()));
			auditLogRecordStr = auditLogRecordStrBuf.toString();
		} else {
			auditLogRecordStr = super.format(record);
		}
		return auditLogRecordStr;
	}

	/**
	 * Return tail String for a set of formatted records.
	 * 
	 * @param h
	 *            handler for which the Log File Tail is being created
	 */
	public String getTail(Handler h) {
		String tail = "</tns:log>" + newLine;
		return tail;
	}


	/**
	 * Escape a String.
	 * <p>
	 * The text is escaped before it is put in the XML so it doesn't look like tags.
	 * 
	 * @param origStr String to escape
	 * @return escaped String
	 */
	private String escape(String origStr) {
		// Only <, > and & are replaced; quotes pass through, which is fine for element text but
		// not for attribute values.
		char[] chars = origStr.toCharArray();
		StringBuffer sb = new StringBuffer(origStr.length());
		for (int i = 0; i < chars.length; i++) {
			char ch = chars[i];
			if (ch == '<') {
				sb.append("&lt;");
			}
			else if (ch == '>') {
				sb.append("&gt;");
			}
			else if (ch == '&') {
				sb.append("&amp;");
			}
			else {
				sb.append(ch);
			}
		}
		return new String(sb);
	}

}
