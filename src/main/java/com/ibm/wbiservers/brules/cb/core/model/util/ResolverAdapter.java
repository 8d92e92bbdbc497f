package com.ibm.wbiservers.brules.cb.core.model.util;

import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * Adapter attached to the object that references a type; it carries the object to use as the
 * scope when the type's schema definition is looked up.
 */
public class ResolverAdapter extends AdapterImpl {

	private final Object resolver;

	public ResolverAdapter(Object resolver) {
		this.resolver = resolver;
	}

	public Object getResolver() {
		return resolver;
	}

	/**
	 * Matches only the class token, so ResolverAdapter.class can be used as the type key to look
	 * this adapter up among an object's adapters.
	 */
	public boolean isAdapterForType(Object type) {
		return type == ResolverAdapter.class;
	}
}
