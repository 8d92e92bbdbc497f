package com.ibm.wbiservers.common.repository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the repository the runtime uses; the component that owns the repository sets it at
 * start-up.
 */
public class RepositoryHelper {

	/**
	 * Null until setRepository is called, so getRepository returns null before then.
	 */
	private static IRepository repository = null;

	private static final List<String> registeredInterfaces = Collections.synchronizedList(new ArrayList<String>());

	public static IRepository getRepository() {
		return repository;
	}

	public static void setRepository(IRepository newRepository) {
		repository = newRepository;
	}

	/**
	 * The names of the interfaces registered for repository sessions (none is registered in this
	 * tree, so the list is empty).
	 */
	public static List<String> getRegisteredIntefaces() {
		// Returns a copy, so callers cannot change the registered list through it.
		return new ArrayList<String>(registeredInterfaces);
	}

} // RepositoryHelper
