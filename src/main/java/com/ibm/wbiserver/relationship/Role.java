package com.ibm.wbiserver.relationship;

import commonj.sdo.Type;

/**
 * A role of a relationship definition: its name, the namespace of its relationship
 * (".../RelSchemas/<relationship>"), whether the relationship service manages its values
 * (the generic role of an identity relationship) and the business object type it holds.
 */
public class Role {

	private final String targetNamespace;
	private final String name;
	private final boolean managed;
	private final Type objectType;

	/**
	 * Arguments are stored without null checks, and all fields are final, so a role's name and
	 * namespace never change after construction.
	 */
	public Role(String targetNamespace, String name, boolean managed, Type objectType) {
		this.targetNamespace = targetNamespace;
		this.name = name;
		this.managed = managed;
		this.objectType = objectType;
	}

	public String getName() {
		return name;
	}

	public String getTargetNamespace() {
		return targetNamespace;
	}

	public boolean isManaged() {
		return managed;
	}

	public Type getObjectType() {
		return objectType;
	}

	/** The role's qualified name, "<targetNamespace>/<name>". */
	public String getQName() {
		// A null namespace or name appears here as the text "null", because Java string
		// concatenation converts null that way.
		return targetNamespace + "/" + name;
	}
}
