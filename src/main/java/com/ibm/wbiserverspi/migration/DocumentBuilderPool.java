package com.ibm.wbiserverspi.migration;

import java.util.concurrent.ConcurrentLinkedQueue;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * A pool of namespace-aware document builders: get() hands out a free one or a new one,
 * recycle() resets it and takes it back.
 */
public class DocumentBuilderPool {

	private static final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	static {
		// Namespace awareness keeps the root element's namespace through the parse and rewrite in
		// BOBGConverter.
		factory.setNamespaceAware(true);
	}

	private static final ConcurrentLinkedQueue<DocumentBuilder> pool = new ConcurrentLinkedQueue<DocumentBuilder>();

	private DocumentBuilderPool() {
	}

	public static DocumentBuilder get() {
		DocumentBuilder builder = pool.poll();
		if (builder != null)
			return builder;
		try {
			// Creation is serialized on the shared factory. The queue itself needs no lock.
			synchronized (factory) {
				return factory.newDocumentBuilder();
			}
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The caller must not use the builder after recycling it. The pool has no upper bound.
	 */
	public static void recycle(DocumentBuilder builder) {
		builder.reset();
		pool.offer(builder);
	}
}
