package com.ibm.wbiserver.relationshipservice.util;

import com.ibm.wbiserver.relationship.Role;

import commonj.sdo.Type;

/**
 * The business object type a role holds.
 */
public class RoleObjectTypeCache {

	private RoleObjectTypeCache() {
	}

	public static Type getRoleObjectType(Role role) {
		// A null role gives a null type; nothing is stored between calls here.
		return role == null ? null : role.getObjectType();
	}
}
