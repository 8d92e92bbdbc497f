/*
 * Keeps relationship instances in memory as a map from relationship name to instances ordered by
 * id; each instance maps role names to lists of values that carry an active flag. The typed public
 * methods only call a few synchronized cores: newInstance and addToInstance store values, remove
 * deletes or deactivates them, find returns matching ids, and setRelationshipProperty rewrites
 * them. The identity, foreign-key and parent/child methods store key-value lists of business
 * objects rather than the objects, and they read and write generic ids through the first key
 * attribute. One counter, lastId, numbers the instances of every relationship and also the extra
 * generic ids handed out by correlateToList. Every path into the store runs under this object's
 * lock, because even the unsynchronized typed wrappers call synchronized cores.
 */
package com.ibm.wbiserver.rel;

import com.ibm.wbiserver.migration.ics.utils.XPathProcessor;
import com.ibm.wbiserver.relationship.Role;
import com.ibm.wbiserver.relationshipservice.exceptions.DataNotFoundException;
import com.ibm.wbiserver.relationshipservice.exceptions.DuplicateDataException;
import com.ibm.wbiserver.relationshipservice.exceptions.RelationshipServiceException;
import com.ibm.wbiserver.relationshipservice.exceptions.RelationshipUserException;
import com.ibm.wbiserver.relationshipservice.util.RelationshipUtil;
import com.ibm.wbiserverspi.rel.RelationshipServiceMigration;
import com.ibm.ws.bo.spi.BOTypeSPI;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The relationship service keeping its instances in memory. Relationships and roles must be
 * defined in RelationshipUtil. A business object participant is matched by the values of its key
 * attributes (app info isKey="true"; all simple attributes when it has none).
 *
 * Identity relationships (correlate, the list forms, the foreign-key and child calls) keep, for an
 * application role, the key values of the application object, and for the generic role (the
 * managed role, or the role name "x7Yq3w") the generic id, which is the instance id written into
 * the first key attribute of the generic object.
 */
public class RelationshipServiceImpl implements RelationshipService, RelationshipServiceMigration {

	/** Role name that stands for the generic role of a relationship. */
	public static final String GENERIC_ROLE = "x7Yq3w";

	/**
	 * Namespace under which keyProperties reads a property's app info when looking for the key
	 * marker.
	 */
	private static final String BO_SCHEMA = "http://www.ibm.com/websphere/valredor/2002/BOSchema";

	/** Matches every value in remove and find. */
	private static final Object ANY = new Object();

	/** A participant value of an instance. */
	private static final class Value {
		/**
		 * The participant value. It is a boxed simple value, a DataObject, a List of key strings
		 * from the identity and child calls, or a generic id String, and it is compared through
		 * matches().
		 */
		final Object data;
		/**
		 * Deactivation sets this false. Such values stay stored but are skipped by activeData and
		 * findInstance, and they are the only ones find reports when asked for inactive values.
		 */
		boolean active = true;

		Value(Object data) {
			this.data = data;
		}
	}

	/** relationship name -> instance id -> role name -> values */
	private final Map<String, TreeMap<Integer, Map<String, List<Value>>>> store =
			new HashMap<String, TreeMap<Integer, Map<String, List<Value>>>>();

	/**
	 * Last id handed out. It is pre-incremented, so the first id is 1 and 0 is free to mean every
	 * instance in remove and setRelationshipProperty. It is shared by all relationships, so an id
	 * names one instance across them all.
	 */
	private int lastId = 0;

	// ---------------------------------------------------------------- definitions

	private TreeMap<Integer, Map<String, List<Value>>> instances(String rel) throws RelationshipUserException {
		// Every store access passes here, so an undefined relationship fails with
		// RelationshipUserException before anything is read or created.
		if (!RelationshipUtil.isDefined(rel)) {
			throw new RelationshipUserException("Relationship " + rel + " does not exist.");
		}
		// The per-relationship map is made on first use. A TreeMap keeps ids ascending, which
		// fixes the order of find results and decides which instance findInstance returns first.
		TreeMap<Integer, Map<String, List<Value>>> map = store.get(rel);
		if (map == null) {
			map = new TreeMap<Integer, Map<String, List<Value>>>();
			store.put(rel, map);
		}
		return map;
	}

	/** The role's name as stored: the generic role name stands for the managed role. */
	private String role(String rel, String role) throws RelationshipUserException {
		// The generic role name resolves to the qualified name of the first managed role that
		// RelationshipUtil lists; with no managed role, values are stored under the generic name
		// itself.
		if (GENERIC_ROLE.equals(role)) {
			for (Object o : RelationshipUtil.getAllRoleSchema(rel)) {
				if (((Role) o).isManaged()) {
					return ((Role) o).getQName();
				}
			}
			return GENERIC_ROLE;
		}
		// Other names must be known roles. They are stored as passed, not converted to their
		// qualified name.
		if (RelationshipUtil.getRole(rel, role) == null) {
			throw new RelationshipUserException("Role " + role + " does not exist in relationship " + rel + ".");
		}
		return role;
	}

	/**
	 * True for the generic name or a managed role. Unlike role() it never throws; an unknown role
	 * is simply not generic.
	 */
	private boolean isGeneric(String rel, String role) {
		if (GENERIC_ROLE.equals(role)) {
			return true;
		}
		Role r = RelationshipUtil.getRole(rel, role);
		return r != null && r.isManaged();
	}

	/**
	 * Only checks the definition; a defined relationship may still have no stored instances.
	 */
	public boolean doesRelationshipExist(String relationshipName) {
		return RelationshipUtil.isDefined(relationshipName);
	}

	/**
	 * Checks the name as given; the generic role name gets no special handling here, unlike in
	 * role().
	 */
	public boolean doesRoleExist(String relationshipName, String roleName) {
		return RelationshipUtil.getRole(relationshipName, roleName) != null;
	}

	// ---------------------------------------------------------------- values

	/** The key attributes of the object; all its simple attributes when none is a key. */
	private static List<Property> keyProperties(DataObject dObj) {
		// keys collects the properties marked as keys, while simple collects every single-valued
		// data-type property as the fallback.
		List<Property> keys = new ArrayList<Property>();
		List<Property> simple = new ArrayList<Property>();
		for (Object o : dObj.getType().getProperties()) {
			Property p = (Property) o;
			// Skips containment, many-valued and non-data-type properties, so only single-valued
			// simple attributes can ever be keys.
			if (p.isContainment() || p.isMany() || !p.getType().isDataType()) {
				continue;
			}
			simple.add(p);
			String appInfo = BOTypeSPI.INSTANCE.getAppInfo(p, BO_SCHEMA);
			// The marker is found by a substring search in the app info text, so isKey="false", or
			// the same marker written with other spacing, does not count.
			if (appInfo != null && appInfo.indexOf("isKey=\"true\"") != -1) {
				keys.add(p);
			}
		}
		// Example: properties id (marked key), name and a child list give [id]; with no key marked
		// they give [id, name]. The order follows the type's properties, which setKeyValues and
		// genericId rely on.
		return keys.isEmpty() ? simple : keys;
	}

	/**
	 * Returns the key values as strings in key order, with null for an unset key, e.g. ["A1",
	 * null]. In the identity and child calls, two objects with equal lists count as the same
	 * participant.
	 */
	static List<String> keyValues(DataObject dObj) {
		List<String> values = new ArrayList<String>();
		for (Property p : keyProperties(dObj)) {
			values.add(dObj.isSet(p) ? dObj.getString(p) : null);
		}
		return values;
	}

	/**
	 * Writes the values pairwise into the key properties and stops at the shorter list. A
	 * one-element list therefore sets only the first key, which is how generic ids are written.
	 */
	private static void setKeyValues(DataObject dObj, List<String> values) {
		List<Property> keys = keyProperties(dObj);
		for (int i = 0; i < keys.size() && i < values.size(); i++) {
			dObj.setString(keys.get(i), values.get(i));
		}
	}

	/**
	 * Returns the first key attribute as a string, or null when the object has no key or it is
	 * unset; instanceOf turns null into no instance.
	 */
	private static String genericId(DataObject dObj) {
		List<Property> keys = keyProperties(dObj);
		return keys.isEmpty() || !dObj.isSet(keys.get(0)) ? null : dObj.getString(keys.get(0));
	}

	private static boolean matches(Object stored, Object data) {
		// ANY lets the by-id delete and deactivate forms, and retrieveInstanceIDsUseDeactivate,
		// hit every value.
		if (data == ANY) {
			return true;
		}
		// A stored key list matches an object whose key values are equal, whatever the object's
		// type.
		if (stored instanceof List && data instanceof DataObject) {
			// key values kept by the identity and parent/child calls
			return stored.equals(keyValues((DataObject) data));
		}
		// Two business objects match when their type names and key values agree. Other attributes
		// are ignored, so an updated copy still matches.
		if (stored instanceof DataObject && data instanceof DataObject) {
			return ((DataObject) stored).getType().getName().equals(((DataObject) data).getType().getName())
					&& keyValues((DataObject) stored).equals(keyValues((DataObject) data));
		}
		// Other values use equals, which also compares boxed types: a Long 5 stored through a long
		// form does not match an Integer 5 passed to an int form.
		return stored == null ? data == null : stored.equals(data);
	}

	/**
	 * This is a get-or-create that adds an empty list for the role. Code that only reads uses
	 * activeData, which leaves the instance unchanged.
	 */
	private static List<Value> values(Map<String, List<Value>> instance, String role) {
		List<Value> list = instance.get(role);
		if (list == null) {
			list = new ArrayList<Value>();
			instance.put(role, list);
		}
		return list;
	}

	/**
	 * Returns the active data in insertion order as a new list each time; an absent role gives an
	 * empty list.
	 */
	private static List activeData(Map<String, List<Value>> instance, String role) {
		List result = new ArrayList();
		List<Value> list = instance.get(role);
		if (list != null) {
			for (Value v : list) {
				if (v.active) {
					result.add(v.data);
				}
			}
		}
		return result;
	}

	// ---------------------------------------------------------------- core

	private synchronized int newInstance(String rel, String role, Object data) throws RelationshipUserException {
		// Checks the relationship and role before taking an id, so a failed call leaves lastId
		// unchanged.
		TreeMap<Integer, Map<String, List<Value>>> map = instances(rel);
		String r = role(rel, role);
		// LinkedHashMap keeps roles in the order they were first written, which is the order
		// retrieveParticipantsByRole and retrieveParticipantsByInstance return them.
		Map<String, List<Value>> instance = new LinkedHashMap<String, List<Value>>();
		values(instance, r).add(new Value(data));
		int id = ++lastId;
		map.put(Integer.valueOf(id), instance);
		return id;
	}

	private synchronized int addToInstance(String rel, String role, int id, Object data)
			throws RelationshipUserException {
		// The instance is checked before the role, so a missing instance is reported even for an
		// unknown role. The id returned is the one passed in.
		Map<String, List<Value>> instance = instances(rel).get(Integer.valueOf(id));
		if (instance == null) {
			throw new RelationshipUserException("Instance " + id + " of relationship " + rel + " does not exist.");
		}
		values(instance, role(rel, role)).add(new Value(data));
		return id;
	}

	/** Deletes (or deactivates) the matching values of the role, in one instance or (id 0) in all. */
	private synchronized void remove(String rel, String role, int id, Object data, boolean delete)
			throws RelationshipUserException {
		TreeMap<Integer, Map<String, List<Value>>> map = instances(rel);
		// The role is resolved even when no instance holds it, so an unknown role throws instead
		// of doing nothing.
		String r = role(rel, role);
		// An explicit iterator is used so that emptied instances can be removed during the pass.
		for (Iterator<Map.Entry<Integer, Map<String, List<Value>>>> it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry<Integer, Map<String, List<Value>>> e = it.next();
			// An id of 0 means every instance; ids start at 1, so 0 never names a real one.
			if (id != 0 && e.getKey().intValue() != id) {
				continue;
			}
			List<Value> list = e.getValue().get(r);
			if (list == null) {
				continue;
			}
			for (Iterator<Value> vit = list.iterator(); vit.hasNext();) {
				Value v = vit.next();
				// Every match in the list is handled, not just the first. A DataObject argument
				// also matches key lists stored by the identity and child calls.
				if (matches(v.data, data)) {
					if (delete) {
						vit.remove();
					} else {
						v.active = false;
					}
				}
			}
			// Only a delete drops the instance, and only when every role list is empty. A
			// deactivated value keeps its list non-empty, so an instance holding deactivated
			// values survives. Example: instance 4 holding one string in role A and nothing else
			// is removed when that string is deleted.
			if (delete && activeCount(e.getValue()) == 0 && allEmpty(e.getValue())) {
				it.remove();
			}
		}
	}

	/**
	 * Counts the active values across all roles of an instance.
	 */
	private static int activeCount(Map<String, List<Value>> instance) {
		int n = 0;
		for (List<Value> list : instance.values()) {
			for (Value v : list) {
				if (v.active) {
					n++;
				}
			}
		}
		return n;
	}

	/**
	 * True when every role list is empty, including an instance with no roles at all.
	 */
	private static boolean allEmpty(Map<String, List<Value>> instance) {
		for (List<Value> list : instance.values()) {
			if (!list.isEmpty()) {
				return false;
			}
		}
		return true;
	}

	/** Ids of the instances where one of the roles (all when null) has a matching value, active or deactivated. */
	private synchronized int[] find(String rel, String[] roles, Object data, boolean active)
			throws RelationshipUserException {
		TreeMap<Integer, Map<String, List<Value>>> map = instances(rel);
		List<String> names = null;
		// Null roles mean all roles. Otherwise each name is resolved and checked, so one unknown
		// name fails the whole search.
		if (roles != null) {
			names = new ArrayList<String>();
			for (String role : roles) {
				names.add(role(rel, role));
			}
		}
		List<Integer> ids = new ArrayList<Integer>();
		for (Map.Entry<Integer, Map<String, List<Value>>> e : map.entrySet()) {
			boolean found = false;
			for (Map.Entry<String, List<Value>> re : e.getValue().entrySet()) {
				if (names != null && !names.contains(re.getKey())) {
					continue;
				}
				for (Value v : re.getValue()) {
					// active selects which values count: true finds only active values and false
					// only deactivated ones, never both.
					if (v.active == active && matches(v.data, data)) {
						found = true;
					}
				}
			}
			if (found) {
				ids.add(e.getKey());
			}
		}
		// The ids come out ascending because the map is a TreeMap; an empty array means no match.
		int[] result = new int[ids.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ids.get(i).intValue();
		}
		return result;
	}

	/**
	 * The role is resolved only when the instance exists, so an unknown role with an unknown id
	 * gives an empty list instead of an exception.
	 */
	public synchronized List retrieveParticipants(String relationshipName, String roleName, int instanceId)
			throws RelationshipServiceException, RelationshipUserException {
		Map<String, List<Value>> instance = instances(relationshipName).get(Integer.valueOf(instanceId));
		return instance == null ? new ArrayList() : activeData(instance, role(relationshipName, roleName));
	}

	/**
	 * Writes the value into the instance's role (id 0: into every instance holding a matching
	 * value). A null value makes the role's values active again.
	 */
	public synchronized void setRelationshipProperty(String relationshipName, String roleName, Object data,
			int instanceId) throws RelationshipServiceException, RelationshipUserException {
		TreeMap<Integer, Map<String, List<Value>>> map = instances(relationshipName);
		String r = role(relationshipName, roleName);
		for (Map.Entry<Integer, Map<String, List<Value>>> e : map.entrySet()) {
			List<Value> list = e.getValue().get(r);
			// With a specific id only that instance is visited. With id 0 only instances that
			// already hold the role are visited, and none at all when data is null, so null data
			// with id 0 changes nothing.
			if (instanceId != 0 ? e.getKey().intValue() != instanceId : list == null || data == null) {
				continue;
			}
			// Null data with a specific id reactivates every value of the role, e.g. after
			// deactivateParticipantByID.
			if (data == null) {
				if (list != null) {
					for (Value v : list) {
						v.active = true;
					}
				}
				continue;
			}
			// values() may create the role's list here when the given instance does not hold the
			// role yet.
			List<Value> values = values(e.getValue(), r);
			boolean replaced = false;
			for (int i = 0; i < values.size(); i++) {
				// Each matching value is replaced by a fresh active Value, so a business object
				// with the same type and keys overwrites the stored one and brings its new non-key
				// attributes.
				if (matches(values.get(i).data, data)) {
					values.set(i, new Value(data));
					replaced = true;
				}
			}
			// Only a specific id falls back to overwriting: role values ["x", "y"] in instance 3
			// with data "z" become ["z"]. With id 0, an instance without a match is left alone.
			if (!replaced && instanceId != 0) {
				values.clear();
				values.add(new Value(data));
			}
		}
	}

	// ---------------------------------------------------------------- by instance / by role

	public synchronized Map retrieveParticipantsByInstance(String relationshipName)
			throws RelationshipServiceException, RelationshipUserException {
		// The cast picks the String[] overload, since a bare null would be ambiguous between it
		// and the String one. Null roles mean every role.
		return retrieveParticipantsByInstance(relationshipName, (String[]) null);
	}

	public synchronized Map retrieveParticipantsByInstance(String relationshipName, String roleName)
			throws RelationshipServiceException, RelationshipUserException {
		String r = role(relationshipName, roleName);
		Map result = new LinkedHashMap();
		// Maps each instance id to the role's active values, ascending by id; instances with no
		// active value in the role are left out.
		for (Map.Entry<Integer, Map<String, List<Value>>> e : instances(relationshipName).entrySet()) {
			List data = activeData(e.getValue(), r);
			if (!data.isEmpty()) {
				result.put(e.getKey(), data);
			}
		}
		return result;
	}

	public synchronized Map retrieveParticipantsByInstance(String relationshipName, String[] roleNames)
			throws RelationshipServiceException, RelationshipUserException {
		List<String> names = null;
		if (roleNames != null) {
			names = new ArrayList<String>();
			for (String role : roleNames) {
				names.add(role(relationshipName, role));
			}
		}
		Map result = new LinkedHashMap();
		for (Map.Entry<Integer, Map<String, List<Value>>> e : instances(relationshipName).entrySet()) {
			Map byRole = new LinkedHashMap();
			// Roles come in the instance's first-write order. Roles whose values are all
			// deactivated or deleted are left out, and so is an instance with nothing left.
			for (String r : e.getValue().keySet()) {
				if (names == null || names.contains(r)) {
					List data = activeData(e.getValue(), r);
					if (!data.isEmpty()) {
						byRole.put(r, data);
					}
				}
			}
			if (!byRole.isEmpty()) {
				result.put(e.getKey(), byRole);
			}
		}
		return result;
	}

	/**
	 * Maps each role to its active values in one instance; an unknown id gives an empty map. The
	 * role names are the stored ones, so the generic role appears under the managed role's
	 * qualified name.
	 */
	public synchronized Map retrieveParticipantsByRole(String relationshipName, int instanceId)
			throws RelationshipServiceException, RelationshipUserException {
		Map result = new LinkedHashMap();
		Map<String, List<Value>> instance = instances(relationshipName).get(Integer.valueOf(instanceId));
		if (instance != null) {
			for (String r : instance.keySet()) {
				List data = activeData(instance, r);
				if (!data.isEmpty()) {
					result.put(r, data);
				}
			}
		}
		return result;
	}

	public synchronized int createInstanceID(String relationshipName) throws RelationshipUserException {
		// Creates an empty instance and returns its new id, ready for the WithID add forms.
		return createInstance(relationshipName).getKey().intValue();
	}

	// ---------------------------------------------------------------- identity relationships

	/** The instance whose role holds the value (key values of an application object), or null. */
	private Map.Entry<Integer, Map<String, List<Value>>> findInstance(String rel, String role, Object value)
			throws RelationshipUserException {
		// Compares with equals against active data only, in ascending id order. The lowest
		// instance holding the key list wins, and deactivated entries are ignored.
		for (Map.Entry<Integer, Map<String, List<Value>>> e : instances(rel).entrySet()) {
			if (activeData(e.getValue(), role).contains(value)) {
				return e;
			}
		}
		return null;
	}

	private Map.Entry<Integer, Map<String, List<Value>>> instanceOf(String rel, String id)
			throws RelationshipUserException {
		if (id == null) {
			return null;
		}
		for (Map.Entry<Integer, Map<String, List<Value>>> e : instances(rel).entrySet()) {
			// The id string is trimmed and compared with the decimal form of each key: " 12 "
			// finds instance 12, while "012" finds nothing.
			if (e.getKey().toString().equals(id.trim())) {
				return e;
			}
		}
		return null;
	}

	private Map.Entry<Integer, Map<String, List<Value>>> createInstance(String rel) throws RelationshipUserException {
		TreeMap<Integer, Map<String, List<Value>>> map = instances(rel);
		Integer id = Integer.valueOf(++lastId);
		map.put(id, new LinkedHashMap<String, List<Value>>());
		// ceilingEntry(id) returns the entry that was just put under id. Callers write into its
		// value, which is the stored role map, and every caller already holds the lock.
		return map.ceilingEntry(id);
	}

	/**
	 * A missing or empty verb counts as Create, so objects without a verb may start new instances.
	 */
	private static boolean isCreate(DataObject dObj) {
		String verb = XPathProcessor.getVerb(dObj);
		return verb == null || verb.length() == 0 || "Create".equals(verb);
	}

	/**
	 * Matches the two response contexts ignoring case; any other value, null included, is not a
	 * response.
	 */
	private static boolean isResponse(String callingContext) {
		return "SERVICE_CALL_RESPONSE".equalsIgnoreCase(callingContext)
				|| "ACCESS_RESPONSE".equalsIgnoreCase(callingContext);
	}

	/** Writes the value of the role held by the instance into the output object. */
	private void output(String rel, String outRole, Map.Entry<Integer, Map<String, List<Value>>> instance,
			DataObject out) throws DataNotFoundException {
		// A generic output role gets the instance id in its first key attribute.
		if (isGeneric(rel, outRole)) {
			setKeyValues(out, Collections.singletonList(instance.getKey().toString()));
			return;
		}
		List data = activeData(instance.getValue(), outRole);
		// An application output role needs an active key list. When there is none, the call throws
		// DataNotFoundException.
		if (data.isEmpty()) {
			throw new DataNotFoundException("Instance " + instance.getKey() + " of " + rel + " has no " + outRole + ".");
		}
		// The first active value is taken, and it must be a key list as stored by the identity and
		// child calls.
		setKeyValues(out, (List<String>) data.get(0));
	}

	/**
	 * Keeps the identity relationship of one input and one output object. A generic input names
	 * its instance by its id; an application input is looked up by its key values and, when not
	 * there, added to a new instance (verb Create) or, in a response, to the instance of the
	 * original generic object. The output gets the keys its role holds in that instance.
	 */
	public synchronized void correlate(String relationshipName, String inputRoleName, String outputRoleName,
			DataObject input, DataObject output, DataObject origInput, DataObject origOutput,
			String callingContext) throws RelationshipServiceException, RelationshipUserException,
			DataNotFoundException, DuplicateDataException {
		String inRole = role(relationshipName, inputRoleName);
		String outRole = role(relationshipName, outputRoleName);
		Map.Entry<Integer, Map<String, List<Value>>> instance;
		// isGeneric is asked with the name as passed, so both the generic name and a managed
		// role's own name take this branch.
		if (isGeneric(relationshipName, inputRoleName)) {
			instance = instanceOf(relationshipName, genericId(input));
			if (instance == null) {
				throw new DataNotFoundException("No instance of " + relationshipName + " for id " + genericId(input) + ".");
			}
			// A Create generic object whose instance has no keys for the output role yet returns
			// without touching output.
			if (activeData(instance.getValue(), outRole).isEmpty() && isCreate(input)) {
				return;
			}
		} else {
			List<String> keys = keyValues(input);
			// Example: input keys ["A1"] are not found and the verb is Create. A new instance, say
			// 7, gets ["A1"] in the input role, and a generic output then gets "7" as its first
			// key.
			instance = findInstance(relationshipName, inRole, keys);
			if (instance == null) {
				// In a response, an application object may be new while the original generic
				// object already names an instance; its keys are then attached to that instance.
				if (isResponse(callingContext) && origInput != null && origInput != input) {
					instance = instanceOf(relationshipName, genericId(origInput));
				}
				if (instance == null) {
					// Outside that case only a Create verb may start an instance; any other verb
					// with unknown keys throws DataNotFoundException.
					if (!isCreate(input)) {
						throw new DataNotFoundException("No instance of " + relationshipName + " for " + keys + ".");
					}
					instance = createInstance(relationshipName);
				}
				// Runs only when the keys were not found, so this call never adds keys the input
				// role already holds active.
				values(instance.getValue(), inRole).add(new Value(keys));
			}
		}
		output(relationshipName, outRole, instance, output);
	}

	/** One application input, many generic outputs: each output gets its own generic id. */
	public synchronized void correlateToList(String relationshipName, String inputRoleName, String outputRoleName,
			DataObject input, List outputs, List origInputs, List origOutputs, String callingContext)
			throws RelationshipServiceException, RelationshipUserException, DataNotFoundException,
			DuplicateDataException {
		String inRole = role(relationshipName, inputRoleName);
		String outRole = role(relationshipName, outputRoleName);
		List<String> keys = keyValues(input);
		Map.Entry<Integer, Map<String, List<Value>>> instance = findInstance(relationshipName, inRole, keys);
		// When the keys are unknown, the first original input's generic id is searched among the
		// output role's ids. The loop keeps the last matching instance in id order.
		if (instance == null && origInputs != null && !origInputs.isEmpty()) {
			String id = genericId((DataObject) origInputs.get(0));
			for (Map.Entry<Integer, Map<String, List<Value>>> e : instances(relationshipName).entrySet()) {
				if (id != null && activeData(e.getValue(), outRole).contains(id)) {
					instance = e;
				}
			}
		}
		if (instance == null) {
			// A new instance is allowed for a Create verb or in either response context; otherwise
			// the call throws.
			if (!isCreate(input) && !isResponse(callingContext)) {
				throw new DataNotFoundException("No instance of " + relationshipName + " for " + keys + ".");
			}
			instance = createInstance(relationshipName);
		}
		// Keys are added only when not already active in the input role, so repeated calls keep
		// one copy.
		if (!activeData(instance.getValue(), inRole).contains(keys)) {
			values(instance.getValue(), inRole).add(new Value(keys));
		}
		List ids = activeData(instance.getValue(), outRole);
		// The i-th output reuses the i-th stored generic id, and extra outputs get new ids stored
		// in the output role. Example: ids ["8", "9"] and three outputs give "8", "9" and, with
		// lastId at 14, "15".
		for (int i = 0; i < outputs.size(); i++) {
			String id;
			if (i < ids.size()) {
				id = (String) ids.get(i);
			} else {
				// These ids share the counter with instance ids, so no later instance takes the
				// same number.
				id = Integer.toString(++lastId);
				values(instance.getValue(), outRole).add(new Value(id));
			}
			setKeyValues((DataObject) outputs.get(i), Collections.singletonList(id));
		}
	}

	/** Many generic inputs, one application output: the output gets the keys of their instance. */
	public synchronized void correlateFromList(String relationshipName, String inputRoleName, String outputRoleName,
			List inputs, DataObject output, List origInputs, DataObject origOutput, String callingContext)
			throws RelationshipServiceException, RelationshipUserException, DataNotFoundException,
			DuplicateDataException {
		String inRole = role(relationshipName, inputRoleName);
		String outRole = role(relationshipName, outputRoleName);
		// Inputs are tried in order and instances in ascending id. The first instance whose input
		// role holds the generic id string and whose output role has keys wins.
		for (Object o : inputs) {
			String id = genericId((DataObject) o);
			for (Map.Entry<Integer, Map<String, List<Value>>> e : instances(relationshipName).entrySet()) {
				if (id != null && activeData(e.getValue(), inRole).contains(id)) {
					List data = activeData(e.getValue(), outRole);
					if (!data.isEmpty()) {
						setKeyValues(output, (List<String>) data.get(0));
						return;
					}
				}
			}
		}
		// No match is an error unless the first input has a Create verb, in which case output is
		// left as it was. An empty input list always throws.
		if (inputs.isEmpty() || !isCreate((DataObject) inputs.get(0))) {
			throw new DataNotFoundException("No instance of " + relationshipName + " for the generic objects.");
		}
	}

	/**
	 * Shared body of foreignKeyLookup and foreignKeyXref; create decides whether an unknown
	 * application input gets a new instance holding its keys.
	 */
	private void foreignKey(String rel, String inputRoleName, DataObject input, String outputRoleName,
			DataObject output, boolean create) throws RelationshipUserException, DataNotFoundException {
		String inRole = role(rel, inputRoleName);
		String outRole = role(rel, outputRoleName);
		Map.Entry<Integer, Map<String, List<Value>>> instance;
		// A generic input is located only by its id and never creates an instance.
		if (isGeneric(rel, inputRoleName)) {
			instance = instanceOf(rel, genericId(input));
		} else {
			List<String> keys = keyValues(input);
			instance = findInstance(rel, inRole, keys);
			if (instance == null && create) {
				instance = createInstance(rel);
				values(instance.getValue(), inRole).add(new Value(keys));
			}
		}
		// When no instance is found, null is written into the output's first key instead of
		// throwing.
		if (instance == null) {
			setKeyValues(output, Collections.singletonList((String) null));
		} else if (outRole.equals(inRole)) {
			setKeyValues(output, Collections.singletonList(instance.getKey().toString()));
		} else {
			// Otherwise output() writes the other role's data, and it throws DataNotFoundException
			// when that role holds no active keys.
			output(rel, outRole, instance, output);
		}
	}

	/** Writes the generic id (or the output role's keys) of the input's instance into the output; none found gives null keys. */
	public synchronized void foreignKeyLookup(String relationshipName, String inputRoleName, DataObject input,
			List inputForeignKeys, String outputRoleName, DataObject output, List outputForeignKeys,
			DataObject origInput, DataObject origOutput, String callingContext)
			throws RelationshipServiceException, RelationshipUserException, DataNotFoundException,
			DuplicateDataException {
		// With create false, a lookup never adds an instance or a value.
		foreignKey(relationshipName, inputRoleName, input, outputRoleName, output, false);
	}

	/** As foreignKeyLookup, but an input not yet in the relationship gets a new instance. */
	public synchronized void foreignKeyXref(String relationshipName, String inputRoleName, DataObject input,
			List inputForeignKeys, String outputRoleName, DataObject output, List outputForeignKeys,
			DataObject origInput, DataObject origOutput, String callingContext)
			throws RelationshipServiceException, RelationshipUserException, DataNotFoundException,
			DuplicateDataException {
		// With create true, an unknown application input is stored in a new instance. When the
		// input and output roles are the same, its new id is written into output at once.
		foreignKey(relationshipName, inputRoleName, input, outputRoleName, output, true);
	}

	public List getListOfChildren(DataObject parent, String xpath) throws RelationshipServiceException,
			RelationshipUserException, DataNotFoundException, DuplicateDataException {
		// parent.get takes an SDO path. No store state is touched, so this method takes no lock.
		Object value = parent.get(xpath);
		if (value instanceof List) {
			// A many-valued result is copied, so changing the returned list does not change the
			// parent.
			return new ArrayList((List) value);
		}
		List result = new ArrayList();
		if (value != null) {
			result.add(value);
		}
		return result;
	}

	// ---------------------------------------------------------------- parent / child

	private static List childList(Object children) {
		// Unlike getListOfChildren, this returns a list value itself without copying; its callers
		// only read it, and they expect each element to be a DataObject.
		if (children instanceof List) {
			return (List) children;
		}
		List list = new ArrayList();
		if (children != null) {
			list.add(children);
		}
		return list;
	}

	/**
	 * Finds the instance whose parent role holds the parent's key list. When none exists it
	 * creates one if create is set and returns null otherwise.
	 */
	private Map.Entry<Integer, Map<String, List<Value>>> parentInstance(String rel, String parentRole,
			DataObject parent, boolean create) throws RelationshipUserException {
		String pRole = role(rel, parentRole);
		List<String> keys = keyValues(parent);
		Map.Entry<Integer, Map<String, List<Value>>> instance = findInstance(rel, pRole, keys);
		if (instance == null && create) {
			instance = createInstance(rel);
			values(instance.getValue(), pRole).add(new Value(keys));
		}
		return instance;
	}

	public synchronized void addMyChildren(String relationshipName, String parentRoleName, DataObject parent,
			String childRoleName, Object children, String callingContext) throws RelationshipServiceException,
			RelationshipUserException, DataNotFoundException, DuplicateDataException {
		// The child role is checked before parentInstance may create an instance, so an unknown
		// child role fails without leaving an empty instance behind.
		String cRole = role(relationshipName, childRoleName);
		Map.Entry<Integer, Map<String, List<Value>>> instance = parentInstance(relationshipName, parentRoleName, parent, true);
		for (Object child : childList(children)) {
			List<String> keys = keyValues((DataObject) child);
			// Children already held as active keys are skipped; a child held only as deactivated
			// gets a new active entry.
			if (!activeData(instance.getValue(), cRole).contains(keys)) {
				values(instance.getValue(), cRole).add(new Value(keys));
			}
		}
	}

	public synchronized void deleteMyChildren(String relationshipName, String parentRoleName, DataObject parent,
			String childRoleName, Object children, String callingContext) throws RelationshipServiceException,
			RelationshipUserException, DataNotFoundException, DuplicateDataException {
		String cRole = role(relationshipName, childRoleName);
		// Never creates an instance: a parent not in the relationship leaves nothing to delete.
		Map.Entry<Integer, Map<String, List<Value>>> instance = parentInstance(relationshipName, parentRoleName, parent, false);
		if (instance == null) {
			return;
		}
		// Null children clears every value of the child role, deactivated ones included.
		if (children == null) {
			values(instance.getValue(), cRole).clear();
			return;
		}
		for (Object child : childList(children)) {
			List<String> keys = keyValues((DataObject) child);
			for (Iterator<Value> it = values(instance.getValue(), cRole).iterator(); it.hasNext();) {
				// Compares key lists with equals, so matching children are deleted whether active
				// or not.
				if (keys.equals(it.next().data)) {
					it.remove();
				}
			}
		}
	}

	public synchronized void updateMyChildren(String relationshipName, String parentRoleName, DataObject parent,
			String childRoleName, String childAttributeName, String childIdRelationshipName, String childIdRoleName,
			String callingContext) throws RelationshipServiceException, RelationshipUserException,
			DataNotFoundException, DuplicateDataException {
		String cRole = role(relationshipName, childRoleName);
		Map.Entry<Integer, Map<String, List<Value>>> instance = parentInstance(relationshipName, parentRoleName, parent, true);
		// current holds the key lists of the children the parent now has at childAttributeName.
		List current = new ArrayList();
		for (Object child : childList(parent.get(childAttributeName))) {
			current.add(keyValues((DataObject) child));
		}
		List<Value> values = values(instance.getValue(), cRole);
		for (Iterator<Value> it = values.iterator(); it.hasNext();) {
			Value v = it.next();
			// A stored child no longer under the parent is removed. In the child id relationship,
			// every value of the id role in the instance holding its keys is then deactivated.
			if (!current.contains(v.data)) {
				it.remove();
				// The id relationship and role are resolved only when a child is dropped, so bad
				// names there fail only in that case.
				String idRole = role(childIdRelationshipName, childIdRoleName);
				Map.Entry<Integer, Map<String, List<Value>>> idInstance = findInstance(childIdRelationshipName, idRole, v.data);
				if (idInstance != null) {
					for (Value idValue : values(idInstance.getValue(), idRole)) {
						idValue.active = false;
					}
				}
			}
		}
		// held is taken after the removals, and current children not held active are appended.
		// Example: stored [["C1"], ["C2"]] with current [["C2"], ["C3"]] ends as [["C2"], ["C3"]],
		// with C1's id values deactivated. A child stored only as deactivated stays and gets a
		// second, active entry.
		List held = activeData(instance.getValue(), cRole);
		for (Object keys : current) {
			if (!held.contains(keys)) {
				values.add(new Value(keys));
			}
		}
	}

	// ---------------------------------------------------------------- typed forms

	public int createParticipant(String relationshipName, String roleName, DataObject data) throws RelationshipServiceException, RelationshipUserException {
		// Every typed create form boxes the value and starts a new instance through newInstance;
		// primitives become Long, Integer, Float, Double or Boolean.
		return newInstance(relationshipName, roleName, data);
	}

	public int createParticipantString(String relationshipName, String roleName, String data) throws RelationshipServiceException, RelationshipUserException {
		return newInstance(relationshipName, roleName, data);
	}

	public int createParticipantLong(String relationshipName, String roleName, long data) throws RelationshipServiceException, RelationshipUserException {
		return newInstance(relationshipName, roleName, data);
	}

	public int createParticipantInt(String relationshipName, String roleName, int data) throws RelationshipServiceException, RelationshipUserException {
		return newInstance(relationshipName, roleName, data);
	}

	public int createParticipantFloat(String relationshipName, String roleName, float data) throws RelationshipServiceException, RelationshipUserException {
		return newInstance(relationshipName, roleName, data);
	}

	public int createParticipantDouble(String relationshipName, String roleName, double data) throws RelationshipServiceException, RelationshipUserException {
		return newInstance(relationshipName, roleName, data);
	}

	public int createParticipantBoolean(String relationshipName, String roleName, boolean data) throws RelationshipServiceException, RelationshipUserException {
		return newInstance(relationshipName, roleName, data);
	}

	/**
	 * Without an id this also starts a new instance, exactly like createParticipant.
	 */
	public int addParticipant(String relationshipName, String roleName, DataObject data) throws RelationshipServiceException, RelationshipUserException {
		return newInstance(relationshipName, roleName, data);
	}

	public int addParticipantWithID(String relationshipName, String roleName, int instanceId, DataObject data) throws RelationshipServiceException, RelationshipUserException {
		// The WithID add forms append to an existing instance and return the id passed in.
		return addToInstance(relationshipName, roleName, instanceId, data);
	}

	public int addParticipantString(String relationshipName, String roleName, String data) throws RelationshipServiceException, RelationshipUserException {
		return newInstance(relationshipName, roleName, data);
	}

	public int addParticipantStringWithID(String relationshipName, String roleName, int instanceId, String data) throws RelationshipServiceException, RelationshipUserException {
		return addToInstance(relationshipName, roleName, instanceId, data);
	}

	public int addParticipantLong(String relationshipName, String roleName, long data) throws RelationshipServiceException, RelationshipUserException {
		return newInstance(relationshipName, roleName, data);
	}

	public int addParticipantLongWithID(String relationshipName, String roleName, int instanceId, long data) throws RelationshipServiceException, RelationshipUserException {
		return addToInstance(relationshipName, roleName, instanceId, data);
	}

	public int addParticipantInt(String relationshipName, String roleName, int data) throws RelationshipServiceException, RelationshipUserException {
		return newInstance(relationshipName, roleName, data);
	}

	public int addParticipantIntWithID(String relationshipName, String roleName, int instanceId, int data) throws RelationshipServiceException, RelationshipUserException {
		return addToInstance(relationshipName, roleName, instanceId, data);
	}

	public int addParticipantFloat(String relationshipName, String roleName, float data) throws RelationshipServiceException, RelationshipUserException {
		return newInstance(relationshipName, roleName, data);
	}

	public int addParticipantFloatWithID(String relationshipName, String roleName, int instanceId, float data) throws RelationshipServiceException, RelationshipUserException {
		return addToInstance(relationshipName, roleName, instanceId, data);
	}

	public int addParticipantDouble(String relationshipName, String roleName, double data) throws RelationshipServiceException, RelationshipUserException {
		return newInstance(relationshipName, roleName, data);
	}

	public int addParticipantDoubleWithID(String relationshipName, String roleName, int instanceId, double data) throws RelationshipServiceException, RelationshipUserException {
		return addToInstance(relationshipName, roleName, instanceId, data);
	}

	public int addParticipantBoolean(String relationshipName, String roleName, boolean data) throws RelationshipServiceException, RelationshipUserException {
		return newInstance(relationshipName, roleName, data);
	}

	public int addParticipantBooleanWithID(String relationshipName, String roleName, int instanceId, boolean data) throws RelationshipServiceException, RelationshipUserException {
		return addToInstance(relationshipName, roleName, instanceId, data);
	}

	public void deleteParticipant(String relationshipName, String roleName, DataObject data) throws RelationshipServiceException, RelationshipUserException {
		// Passes id 0, so every matching value of the role is deleted in every instance.
		remove(relationshipName, roleName, 0, data, true);
	}

	public void deleteParticipantByID(String relationshipName, String roleName, int instanceId) throws RelationshipServiceException, RelationshipUserException {
		// ANY deletes all values of the role in the instance; an instance left with no values is
		// removed.
		remove(relationshipName, roleName, instanceId, ANY, true);
	}

	public void deleteParticipantByIDAndDO(String relationshipName, String roleName, int instanceId, DataObject data) throws RelationshipServiceException, RelationshipUserException {
		// A DataObject matches stored objects by type and keys, and stored key lists by keys.
		remove(relationshipName, roleName, instanceId, data, true);
	}

	public void deleteParticipantString(String relationshipName, String roleName, String data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, 0, data, true);
	}

	public void deleteParticipantStringByID(String relationshipName, String roleName, int instanceId, String data) throws RelationshipServiceException, RelationshipUserException {
		// An id of 0 here also reaches every instance, since remove reads 0 that way.
		remove(relationshipName, roleName, instanceId, data, true);
	}

	public void deleteParticipantLong(String relationshipName, String roleName, long data) throws RelationshipServiceException, RelationshipUserException {
		// The value is boxed as Long and matches only Long values, not the same number stored
		// through the int form.
		remove(relationshipName, roleName, 0, data, true);
	}

	public void deleteParticipantLongByID(String relationshipName, String roleName, int instanceId, long data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, instanceId, data, true);
	}

	public void deleteParticipantInt(String relationshipName, String roleName, int data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, 0, data, true);
	}

	public void deleteParticipantIntByID(String relationshipName, String roleName, int instanceId, int data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, instanceId, data, true);
	}

	public void deleteParticipantFloat(String relationshipName, String roleName, float data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, 0, data, true);
	}

	public void deleteParticipantFloatByID(String relationshipName, String roleName, int instanceId, float data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, instanceId, data, true);
	}

	public void deleteParticipantDouble(String relationshipName, String roleName, double data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, 0, data, true);
	}

	public void deleteParticipantDoubleByID(String relationshipName, String roleName, int instanceId, double data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, instanceId, data, true);
	}

	public void deleteParticipantBoolean(String relationshipName, String roleName, boolean data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, 0, data, true);
	}

	public void deleteParticipantBooleanByID(String relationshipName, String roleName, int instanceId, boolean data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, instanceId, data, true);
	}

	public void deactivateParticipant(String relationshipName, String roleName, DataObject data) throws RelationshipServiceException, RelationshipUserException {
		// Deactivation keeps both the values and the instance; the values drop out of
		// retrieveParticipants and the active searches.
		remove(relationshipName, roleName, 0, data, false);
	}

	public void deactivateParticipantByID(String relationshipName, String roleName, int instanceId) throws RelationshipServiceException, RelationshipUserException {
		// Marks every value of the role in the instance deactivated; setRelationshipProperty with
		// null data and this id undoes it.
		remove(relationshipName, roleName, instanceId, ANY, false);
	}

	public void deactivateParticipantByIDAndDO(String relationshipName, String roleName, int instanceId, DataObject data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, instanceId, data, false);
	}

	public void deactivateParticipantString(String relationshipName, String roleName, String data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, 0, data, false);
	}

	public void deactivateParticipantStringByID(String relationshipName, String roleName, int instanceId, String data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, instanceId, data, false);
	}

	public void deactivateParticipantLong(String relationshipName, String roleName, long data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, 0, data, false);
	}

	public void deactivateParticipantLongByID(String relationshipName, String roleName, int instanceId, long data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, instanceId, data, false);
	}

	public void deactivateParticipantInt(String relationshipName, String roleName, int data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, 0, data, false);
	}

	public void deactivateParticipantIntByID(String relationshipName, String roleName, int instanceId, int data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, instanceId, data, false);
	}

	public void deactivateParticipantFloat(String relationshipName, String roleName, float data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, 0, data, false);
	}

	public void deactivateParticipantFloatByID(String relationshipName, String roleName, int instanceId, float data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, instanceId, data, false);
	}

	public void deactivateParticipantDouble(String relationshipName, String roleName, double data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, 0, data, false);
	}

	public void deactivateParticipantDoubleByID(String relationshipName, String roleName, int instanceId, double data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, instanceId, data, false);
	}

	public void deactivateParticipantBoolean(String relationshipName, String roleName, boolean data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, 0, data, false);
	}

	public void deactivateParticipantBooleanByID(String relationshipName, String roleName, int instanceId, boolean data) throws RelationshipServiceException, RelationshipUserException {
		remove(relationshipName, roleName, instanceId, data, false);
	}

	public int[] retrieveInstanceIDs(String relationshipName, String roleName, DataObject data) throws RelationshipServiceException, RelationshipUserException {
		// Searches the one role for active matches and returns the ids in ascending order.
		return find(relationshipName, new String[] {roleName}, data, true);
	}

	public int[] retrieveInstanceIDsByString(String relationshipName, String roleName, String data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, new String[] {roleName}, data, true);
	}

	public int[] retrieveInstanceIDsByRelNameString(String relationshipName, String data) throws RelationshipServiceException, RelationshipUserException {
		// Null roles: every role of the relationship is searched.
		return find(relationshipName, null, data, true);
	}

	public int[] retrieveInstanceIDsByRoleNameString(String relationshipName, String[] roleNames, String data) throws RelationshipServiceException, RelationshipUserException {
		// Each listed role is validated; a null array searches all roles.
		return find(relationshipName, roleNames, data, true);
	}

	public int[] retrieveInstanceIDsByLong(String relationshipName, String roleName, long data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, new String[] {roleName}, data, true);
	}

	public int[] retrieveInstanceIDsByRelNameLong(String relationshipName, long data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, null, data, true);
	}

	public int[] retrieveInstanceIDsByRoleNameLong(String relationshipName, String[] roleNames, long data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, roleNames, data, true);
	}

	public int[] retrieveInstanceIDsByInt(String relationshipName, String roleName, int data) throws RelationshipServiceException, RelationshipUserException {
		// The value is boxed as Integer, so values stored through the long form with the same
		// number are not found.
		return find(relationshipName, new String[] {roleName}, data, true);
	}

	public int[] retrieveInstanceIDsByRelNameInt(String relationshipName, int data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, null, data, true);
	}

	public int[] retrieveInstanceIDsByRoleNameInt(String relationshipName, String[] roleNames, int data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, roleNames, data, true);
	}

	public int[] retrieveInstanceIDsByFloat(String relationshipName, String roleName, float data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, new String[] {roleName}, data, true);
	}

	public int[] retrieveInstanceIDsByRelNameFloat(String relationshipName, float data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, null, data, true);
	}

	public int[] retrieveInstanceIDsByRoleNameFloat(String relationshipName, String[] roleNames, float data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, roleNames, data, true);
	}

	public int[] retrieveInstanceIDsByDouble(String relationshipName, String roleName, double data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, new String[] {roleName}, data, true);
	}

	public int[] retrieveInstanceIDsByRelNameDouble(String relationshipName, double data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, null, data, true);
	}

	public int[] retrieveInstanceIDsByRoleNameDouble(String relationshipName, String[] roleNames, double data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, roleNames, data, true);
	}

	public int[] retrieveInstanceIDsByBoolean(String relationshipName, String roleName, boolean data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, new String[] {roleName}, data, true);
	}

	public int[] retrieveInstanceIDsByRelNameBoolean(String relationshipName, boolean data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, null, data, true);
	}

	public int[] retrieveInstanceIDsByRoleNameBoolean(String relationshipName, String[] roleNames, boolean data) throws RelationshipServiceException, RelationshipUserException {
		return find(relationshipName, roleNames, data, true);
	}

	public int[] retrieveInstanceIDsForParentObject(String relationshipName, String roleName, DataObject parent) throws RelationshipServiceException, RelationshipUserException {
		// A null role name widens the search to every role. The parent matches stored objects or
		// key lists as in matches().
		return find(relationshipName, roleName == null ? null : new String[] {roleName}, parent, true);
	}

	public int[] retrieveInstanceIDsUseDeactivate(String relationshipName, String roleName, DataObject data) throws RelationshipServiceException, RelationshipUserException {
		// Searches deactivated values only. Null data becomes ANY, which gives every instance with
		// a deactivated value in the role.
		return find(relationshipName, new String[] {roleName}, data == null ? ANY : data, false);
	}}
