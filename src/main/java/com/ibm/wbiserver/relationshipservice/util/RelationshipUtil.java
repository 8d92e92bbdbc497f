package com.ibm.wbiserver.relationshipservice.util;

import com.ibm.wbiserver.relationship.Role;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The relationship definitions deployed on the server: relationship qualified name
 * (".../RelSchemas/<rel>/<rel>") to its roles.
 */
public class RelationshipUtil {

	private static final Map<String, List<Role>> definitions = new ConcurrentHashMap<String, List<Role>>();

	private RelationshipUtil() {
	}

	/** Deploys a relationship definition. */
	public static void defineRelationship(String relationshipQName, List<Role> roles) {
		// The roles are copied and wrapped read-only, so later changes to the caller's list do not
		// reach the definition. A second call for the same name replaces the first definition.
		definitions.put(relationshipQName, Collections.unmodifiableList(new ArrayList<Role>(roles)));
	}

	/** The roles of the relationship; an unknown relationship has none. */
	public static List getAllRoleSchema(String relationshipQName) {
		List<Role> roles = definitions.get(relationshipQName);
		// Returns a fresh, changeable copy each time, so a caller may change it without touching
		// the stored definition.
		return roles == null ? new ArrayList() : new ArrayList(roles);
	}

	public static boolean isDefined(String relationshipQName) {
		return definitions.containsKey(relationshipQName);
	}

	/** The role of the given qualified name, or null. */
	public static Role getRole(String relationshipQName, String roleQName) {
		List<Role> roles = definitions.get(relationshipQName);
		if (roles != null) {
			// The first role with a matching name wins.
			for (Role role : roles) {
				if (role.getQName().equals(roleQName)) {
					return role;
				}
			}
		}
		return null;
	}
}
