// Stand-in for the tooling's namespace mapping: a target namespace URI becomes a Java package
// name (host reversed, then the path segments), as JAXB maps namespaces.
package com.ibm.wbit.model.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NamespaceUtils {

	public static String convertUriToNamespace(String uri) {
		if (uri == null) {
			return null;
		}
		String rest = uri;
		int scheme = rest.indexOf("://"); //$NON-NLS-1$
		if (scheme >= 0) {
			rest = rest.substring(scheme + 3);
		} else if (rest.startsWith("urn:")) { //$NON-NLS-1$
			rest = rest.substring(4).replace(':', '/');
		}
		List<String> parts = new ArrayList<String>();
		String[] segments = rest.split("/"); //$NON-NLS-1$
		if (segments.length > 0 && scheme >= 0) {
			String host = segments[0];
			int port = host.indexOf(':');
			if (port >= 0) host = host.substring(0, port);
			List<String> hostParts = new ArrayList<String>();
			for (String h : host.split("\\.")) { //$NON-NLS-1$
				if (h.length() > 0) hostParts.add(h);
			}
			if (!hostParts.isEmpty() && hostParts.get(0).equals("www")) hostParts.remove(0); //$NON-NLS-1$
			Collections.reverse(hostParts);
			parts.addAll(hostParts);
		} else if (segments.length > 0 && segments[0].length() > 0) {
			parts.add(segments[0]);
		}
		for (int i = 1; i < segments.length; i++) {
			String s = segments[i];
			int dot = s.lastIndexOf('.');
			if (i == segments.length - 1 && dot > 0) s = s.substring(0, dot);
			if (s.length() > 0) parts.add(s);
		}
		StringBuilder result = new StringBuilder();
		for (String p : parts) {
			StringBuilder id = new StringBuilder();
			for (char c : p.toLowerCase().toCharArray()) {
				id.append(Character.isJavaIdentifierPart(c) ? c : '_');
			}
			if (id.length() == 0 || !Character.isJavaIdentifierStart(id.charAt(0))) id.insert(0, '_');
			if (result.length() > 0) result.append('.');
			result.append(id);
		}
		return result.toString();
	}
}
