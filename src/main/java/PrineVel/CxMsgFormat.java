package PrineVel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message format of one message file. The file holds one message a line, "number text", where
 * "{1}", "{2}"... stand for the parameters; empty lines and lines starting with '#' are skipped.
 * generateMsg gives the formatted text wrapped in a CxExceptionObject of the given type.
 */
public class CxMsgFormat {

	public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2010.";
	public static final String CLASSNAME = CxMsgFormat.class.getName();

	/** Number of the generic "message not found" text; its one parameter is the missing number. */
	public static final int MSG_NOT_FOUND = 999999;

	private final String tag;
	private final String locale;
	private final Map<Integer, String> messages = new HashMap<Integer, String>();
	private boolean indexCreated = false;

	/**
	 * @param url    the URL (as a string) of the message file
	 * @param tag    tag given to each generated exception object
	 * @param locale locale name of the messages
	 */
	public CxMsgFormat(String url, String tag, String locale) {
		this.tag = tag;
		this.locale = locale;
		if (url == null) {
			return;
		}
		// The file is read as UTF-8 whatever the platform default; both streams are closed on
		// every exit.
		try (InputStream in = new URL(url).openStream();
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				int end = 0;
				// Leading digits form the number, the rest the text: "12 Disk full" gives 12 and
				// "Disk full", "007x" gives 7 and "x".
				while (end < line.length() && Character.isDigit(line.charAt(end))) {
					end++;
				}
				// Lines with no leading number are skipped without a warning.
				if (end == 0) {
					continue;
				}
				// A repeated number replaces the earlier text, so the last line wins.
				messages.put(Integer.valueOf(line.substring(0, end)), line.substring(end).trim());
			}
			// Set only when the whole file was read; a null URL or a read failure leaves it false,
			// though lines read before a failure stay in the map.
			indexCreated = true;
		} catch (java.io.IOException e) {
			HAPILogger.LOGGER.logp(java.util.logging.Level.WARNING, CLASSNAME, "CxMsgFormat",
					"Cannot read message file " + url + ": " + e);
		}
	}

	public boolean wasMsgsIndexCreated() {
		return indexCreated;
	}

	public boolean msgExists(int msgNum) {
		return messages.containsKey(Integer.valueOf(msgNum));
	}

	/**
	 * Returns the text of the message with its parameters put in; an unknown number gives the
	 * "not found" message.
	 */
	public String getMsg(int msgNum, List params) {
		String text = messages.get(Integer.valueOf(msgNum));
		if (text == null) {
			// Recursion stops here: when MSG_NOT_FOUND has no text in the file, a built-in text is
			// used.
			if (msgNum == MSG_NOT_FOUND) {
				return "Message " + (params == null || params.isEmpty() ? "" : String.valueOf(params.get(0)))
						+ " not found in the message file.";
			}
			return getMsg(MSG_NOT_FOUND, createParamList(String.valueOf(msgNum)));
		}
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			// The first '}' after a '{' ends the marker: in "{{1}" the first '{' is kept and "{1}"
			// is replaced.
			int close = c == '{' ? text.indexOf('}', i) : -1;
			// A marker needs at least one character inside, so "{}" stays as it is.
			if (close > i + 1) {
				String num = text.substring(i + 1, close);
				try {
					int n = Integer.parseInt(num);
					// With params ["a", "b"], "{1}-{3}" gives "a-": a number out of range or a
					// null list gives no text.
					sb.append(params != null && n >= 1 && n <= params.size() ? String.valueOf(params.get(n - 1)) : "");
					i = close + 1;
					continue;
				} catch (NumberFormatException e) {
					// not a parameter marker: kept as it is
				}
			}
			sb.append(c);
			i++;
		}
		return sb.toString();
	}

	public CxExceptionObject generateMsg(int msgNum, int msgType, List params) {
		return new CxExceptionObject(tag, msgNum, msgType, getMsg(msgNum, params));
	}

	public CxExceptionObject generateMsg(int msgNum, int msgType) {
		return generateMsg(msgNum, msgType, new ArrayList());
	}

	public CxExceptionObject generateMsg(int msgNum, int msgType, String p1) {
		return generateMsg(msgNum, msgType, createParamList(p1));
	}

	public CxExceptionObject generateMsg(int msgNum, int msgType, String p1, String p2) {
		return generateMsg(msgNum, msgType, createParamList(p1, p2));
	}

	public CxExceptionObject generateMsg(int msgNum, int msgType, String p1, String p2, String p3) {
		return generateMsg(msgNum, msgType, createParamList(p1, p2, p3));
	}

	/** The extra text is appended to the formatted message. */
	public CxExceptionObject generateMsg(int msgNum, int msgType, ArrayList params, String extra) {
		CxExceptionObject obj = generateMsg(msgNum, msgType, params);
		if (extra != null) {
			// Joined with one space; a null extra leaves the formatted message unchanged.
			obj.setMsg(obj.getMsg() + " " + extra);
		}
		return obj;
	}

	/** A message given as text, with no number. */
	public CxExceptionObject generateMsg(String msgText, int msgType) {
		// Number 0 is passed where the message has no number.
		return new CxExceptionObject(tag, 0, msgType, msgText);
	}

	/** The text is already formatted for the given number. */
	public CxExceptionObject generateMsg(int msgNum, String msgText, int msgType) {
		return new CxExceptionObject(tag, msgNum, msgType, msgText);
	}

	/** The text is already formatted; the prefix is the caller's own. */
	public CxExceptionObject generateMsg(String msgPrefix, String msgText, int msgType) {
		return new CxExceptionObject(tag, 0, msgType, msgText);
	}

	/**
	 * Order and null values are kept; list position n - 1 fills marker {n}.
	 */
	public static ArrayList createParamList(String... params) {
		ArrayList list = new ArrayList(params.length);
		for (String p : params) {
			list.add(p);
		}
		return list;
	}

	/** The word that names a message type (1 trace, 2 info, 4 warning, 6 error, 7 internal, 8 fatal). */
	public static String getMsgPrefix(int msgType) {
		switch (msgType) {
			case 1: return "Trace";
			case 2: return "Info";
			case 4: return "Warning";
			case 6: return "Error";
			case 7: return "Internal Error";
			case 8: return "Fatal Error";
			default: return "Message";
		}
	}

	public String getLocale() {
		return locale;
	}
}
