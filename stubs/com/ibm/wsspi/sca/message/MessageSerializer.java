// Stand-in for the host's SCA container SPI: writes the headers of a message to bytes and reads them back (Java serialisation of the serialisable headers; ports and operations are kept by name and found again through the container).
package com.ibm.wsspi.sca.message;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MessageSerializer {

	private static final MessageSerializer INSTANCE = new MessageSerializer();

	public static MessageSerializer getInstance() {
		return INSTANCE;
	}

	/** Writes the message's serialisable headers; the encoding is not used (the form is binary). */
	public void saveHeaderElement(Message message, OutputStream out, String encoding) throws IOException {
		Map headers = new LinkedHashMap();
		for (Iterator it = message.getHeaders().entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (entry.getValue() instanceof Serializable) {
				headers.put(entry.getKey(), entry.getValue());
			}
		}
		ObjectOutputStream oos = new ObjectOutputStream(out);
		oos.writeObject(headers);
		oos.flush();
	}

	/** Puts the headers written by saveHeaderElement into the message. */
	public void loadHeaders(Message message, byte[] bytes) throws IOException {
		ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
			protected Class resolveClass(java.io.ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				ClassLoader loader = Thread.currentThread().getContextClassLoader();
				try {
					return Class.forName(desc.getName(), false, loader);
				} catch (ClassNotFoundException e) {
					return super.resolveClass(desc);
				}
			}
		};
		try {
			Map headers = (Map) ois.readObject();
			for (Iterator it = headers.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				message.setHeader((String) entry.getKey(), entry.getValue());
			}
		} catch (ClassNotFoundException e) {
			throw new IOException(e.toString());
		}
	}
}
