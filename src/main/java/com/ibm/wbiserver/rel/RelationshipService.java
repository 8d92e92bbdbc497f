/*
 * Declares a relationship service that keeps numbered instances of named relationships, each
 * instance holding participant values per role. Typed create, add, delete, deactivate and retrieve
 * calls differ only in the Java type of the value. Identity calls map keys between an application
 * object and a generic object through one instance. Most calls name a relationship and a role, and
 * every call may throw RelationshipServiceException or RelationshipUserException; the identity
 * calls and getListOfChildren may also throw DataNotFoundException and DuplicateDataException. In
 * RelationshipServiceImpl a value stored through one typed variant is found again only through a
 * variant of the same type.
 */
package com.ibm.wbiserver.rel;

import com.ibm.wbiserver.relationshipservice.exceptions.DataNotFoundException;
import com.ibm.wbiserver.relationshipservice.exceptions.DuplicateDataException;
import com.ibm.wbiserver.relationshipservice.exceptions.RelationshipServiceException;
import com.ibm.wbiserver.relationshipservice.exceptions.RelationshipUserException;

import commonj.sdo.DataObject;

import java.util.List;

/**
 * The relationship service, located as "com/ibm/wbiserver/rel/RelationshipService".
 * Relationships and roles are named by their qualified names (".../RelSchemas/<rel>/<rel>",
 * ".../RelSchemas/<rel>/<role>"). An instance, numbered by the service, holds for each role a
 * list of participant values (simple values or business objects), each active or deactivated.
 * The create forms start a new instance; the add forms add to the instance whose id is given or,
 * without one, to a new instance; correlate keeps identity relationships (see the implementation).
 */
public interface RelationshipService {

	/**
	 * Returns the id of the new instance. In RelationshipServiceImpl ids come from one counter
	 * that starts at 1 and is shared by all relationships, so 0 is never an instance id.
	 */
	int createParticipant(String relationshipName, String roleName, DataObject data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * String form; RelationshipServiceImpl keeps the string as given and later compares it with
	 * equals.
	 */
	int createParticipantString(String relationshipName, String roleName, String data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Long form. RelationshipServiceImpl boxes the value as Long, so a later lookup through the
	 * int form with the same number finds nothing.
	 */
	int createParticipantLong(String relationshipName, String roleName, long data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Int form; RelationshipServiceImpl boxes the value as Integer.
	 */
	int createParticipantInt(String relationshipName, String roleName, int data) throws RelationshipServiceException, RelationshipUserException;

	int createParticipantFloat(String relationshipName, String roleName, float data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Double form. A value stored here does not match the same number passed through the float
	 * form, since a Double never equals a Float.
	 */
	int createParticipantDouble(String relationshipName, String roleName, double data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Boolean form. Each call still makes its own instance, so many instances can hold the same
	 * true or false.
	 */
	int createParticipantBoolean(String relationshipName, String roleName, boolean data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * In RelationshipServiceImpl this behaves like createParticipant and returns a fresh id, so
	 * two calls with the same object give two instances.
	 */
	int addParticipant(String relationshipName, String roleName, DataObject data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Appends to an existing instance and returns the id passed in. RelationshipServiceImpl throws
	 * RelationshipUserException when that instance is not in the relationship, and it checks the
	 * role only after that.
	 */
	int addParticipantWithID(String relationshipName, String roleName, int instanceId, DataObject data) throws RelationshipServiceException, RelationshipUserException;

	int addParticipantString(String relationshipName, String roleName, String data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Adds the string to the given instance and returns that same id.
	 */
	int addParticipantStringWithID(String relationshipName, String roleName, int instanceId, String data) throws RelationshipServiceException, RelationshipUserException;

	int addParticipantLong(String relationshipName, String roleName, long data) throws RelationshipServiceException, RelationshipUserException;

	int addParticipantLongWithID(String relationshipName, String roleName, int instanceId, long data) throws RelationshipServiceException, RelationshipUserException;

	int addParticipantInt(String relationshipName, String roleName, int data) throws RelationshipServiceException, RelationshipUserException;

	int addParticipantIntWithID(String relationshipName, String roleName, int instanceId, int data) throws RelationshipServiceException, RelationshipUserException;

	int addParticipantFloat(String relationshipName, String roleName, float data) throws RelationshipServiceException, RelationshipUserException;

	int addParticipantFloatWithID(String relationshipName, String roleName, int instanceId, float data) throws RelationshipServiceException, RelationshipUserException;

	int addParticipantDouble(String relationshipName, String roleName, double data) throws RelationshipServiceException, RelationshipUserException;

	int addParticipantDoubleWithID(String relationshipName, String roleName, int instanceId, double data) throws RelationshipServiceException, RelationshipUserException;

	int addParticipantBoolean(String relationshipName, String roleName, boolean data) throws RelationshipServiceException, RelationshipUserException;

	int addParticipantBooleanWithID(String relationshipName, String roleName, int instanceId, boolean data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * In RelationshipServiceImpl this deletes every matching value of the role across all
	 * instances. A business object matches by type name and key values. An instance left with no
	 * values in any role is dropped.
	 */
	void deleteParticipant(String relationshipName, String roleName, DataObject data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Deletes all values of the role in one instance. In RelationshipServiceImpl an id of 0
	 * deletes them in every instance.
	 */
	void deleteParticipantByID(String relationshipName, String roleName, int instanceId) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Deletes the values in one instance that match the object, whether they are active or
	 * deactivated.
	 */
	void deleteParticipantByIDAndDO(String relationshipName, String roleName, int instanceId, DataObject data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Matches by String equals in every instance that holds the role.
	 */
	void deleteParticipantString(String relationshipName, String roleName, String data) throws RelationshipServiceException, RelationshipUserException;

	void deleteParticipantStringByID(String relationshipName, String roleName, int instanceId, String data) throws RelationshipServiceException, RelationshipUserException;

	void deleteParticipantLong(String relationshipName, String roleName, long data) throws RelationshipServiceException, RelationshipUserException;

	void deleteParticipantLongByID(String relationshipName, String roleName, int instanceId, long data) throws RelationshipServiceException, RelationshipUserException;

	void deleteParticipantInt(String relationshipName, String roleName, int data) throws RelationshipServiceException, RelationshipUserException;

	void deleteParticipantIntByID(String relationshipName, String roleName, int instanceId, int data) throws RelationshipServiceException, RelationshipUserException;

	void deleteParticipantFloat(String relationshipName, String roleName, float data) throws RelationshipServiceException, RelationshipUserException;

	void deleteParticipantFloatByID(String relationshipName, String roleName, int instanceId, float data) throws RelationshipServiceException, RelationshipUserException;

	void deleteParticipantDouble(String relationshipName, String roleName, double data) throws RelationshipServiceException, RelationshipUserException;

	void deleteParticipantDoubleByID(String relationshipName, String roleName, int instanceId, double data) throws RelationshipServiceException, RelationshipUserException;

	void deleteParticipantBoolean(String relationshipName, String roleName, boolean data) throws RelationshipServiceException, RelationshipUserException;

	void deleteParticipantBooleanByID(String relationshipName, String roleName, int instanceId, boolean data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Marks matching values deactivated instead of removing them, and the instance stays. Among
	 * the id searches, only retrieveInstanceIDsUseDeactivate then reports them, and
	 * retrieveParticipants no longer returns them.
	 */
	void deactivateParticipant(String relationshipName, String roleName, DataObject data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Deactivates every value of the role in one instance. In RelationshipServiceImpl,
	 * setRelationshipProperty with null data and the same id makes them active again.
	 */
	void deactivateParticipantByID(String relationshipName, String roleName, int instanceId) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Deactivates the values of the role in one instance that match the object.
	 */
	void deactivateParticipantByIDAndDO(String relationshipName, String roleName, int instanceId, DataObject data) throws RelationshipServiceException, RelationshipUserException;

	void deactivateParticipantString(String relationshipName, String roleName, String data) throws RelationshipServiceException, RelationshipUserException;

	void deactivateParticipantStringByID(String relationshipName, String roleName, int instanceId, String data) throws RelationshipServiceException, RelationshipUserException;

	void deactivateParticipantLong(String relationshipName, String roleName, long data) throws RelationshipServiceException, RelationshipUserException;

	void deactivateParticipantLongByID(String relationshipName, String roleName, int instanceId, long data) throws RelationshipServiceException, RelationshipUserException;

	void deactivateParticipantInt(String relationshipName, String roleName, int data) throws RelationshipServiceException, RelationshipUserException;

	void deactivateParticipantIntByID(String relationshipName, String roleName, int instanceId, int data) throws RelationshipServiceException, RelationshipUserException;

	void deactivateParticipantFloat(String relationshipName, String roleName, float data) throws RelationshipServiceException, RelationshipUserException;

	void deactivateParticipantFloatByID(String relationshipName, String roleName, int instanceId, float data) throws RelationshipServiceException, RelationshipUserException;

	void deactivateParticipantDouble(String relationshipName, String roleName, double data) throws RelationshipServiceException, RelationshipUserException;

	void deactivateParticipantDoubleByID(String relationshipName, String roleName, int instanceId, double data) throws RelationshipServiceException, RelationshipUserException;

	void deactivateParticipantBoolean(String relationshipName, String roleName, boolean data) throws RelationshipServiceException, RelationshipUserException;

	void deactivateParticipantBooleanByID(String relationshipName, String roleName, int instanceId, boolean data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * In RelationshipServiceImpl this replaces the matching values of the role, either in the
	 * given instance or, with id 0, in every instance holding a match. With a specific id and no
	 * match, the role's values become this one value. Null data with a specific id reactivates the
	 * role's values.
	 */
	void setRelationshipProperty(String relationshipName, String roleName, Object data, int instanceId) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Returns the ids, ascending in RelationshipServiceImpl, of instances where the role holds an
	 * active value matching the object; the array is empty when nothing matches.
	 */
	int[] retrieveInstanceIDs(String relationshipName, String roleName, DataObject data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Searches one role only, so a string stored under another role is not found.
	 */
	int[] retrieveInstanceIDsByString(String relationshipName, String roleName, String data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Searches every role of the relationship for an active matching string.
	 */
	int[] retrieveInstanceIDsByRelNameString(String relationshipName, String data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Searches only the listed roles. Each name must be a role of the relationship or the call
	 * throws; a null array searches all roles.
	 */
	int[] retrieveInstanceIDsByRoleNameString(String relationshipName, String[] roleNames, String data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByLong(String relationshipName, String roleName, long data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByRelNameLong(String relationshipName, long data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByRoleNameLong(String relationshipName, String[] roleNames, long data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByInt(String relationshipName, String roleName, int data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByRelNameInt(String relationshipName, int data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByRoleNameInt(String relationshipName, String[] roleNames, int data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByFloat(String relationshipName, String roleName, float data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByRelNameFloat(String relationshipName, float data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByRoleNameFloat(String relationshipName, String[] roleNames, float data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByDouble(String relationshipName, String roleName, double data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByRelNameDouble(String relationshipName, double data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByRoleNameDouble(String relationshipName, String[] roleNames, double data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByBoolean(String relationshipName, String roleName, boolean data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByRelNameBoolean(String relationshipName, boolean data) throws RelationshipServiceException, RelationshipUserException;

	int[] retrieveInstanceIDsByRoleNameBoolean(String relationshipName, String[] roleNames, boolean data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * A null role searches all roles. The parent matches a stored business object by type and
	 * keys, or a key list stored by the identity or child calls.
	 */
	int[] retrieveInstanceIDsForParentObject(String relationshipName, String roleName, DataObject parent) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Finds instances whose role holds a deactivated matching value. In RelationshipServiceImpl a
	 * null object matches any deactivated value.
	 */
	int[] retrieveInstanceIDsUseDeactivate(String relationshipName, String roleName, DataObject data) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Returns the role's active values in the instance, in insertion order. In
	 * RelationshipServiceImpl an unknown instance gives an empty list.
	 */
	List retrieveParticipants(String relationshipName, String roleName, int instanceId) throws RelationshipServiceException, RelationshipUserException;

	/**
	 * Maps keys between an application object and a generic object through one instance and writes
	 * them into output. The original objects and the calling context decide the response case.
	 */
	void correlate(String relationshipName, String inputRoleName, String outputRoleName, DataObject input, DataObject output, DataObject origInput, DataObject origOutput, String callingContext) throws RelationshipServiceException, RelationshipUserException, DataNotFoundException, DuplicateDataException;

	/**
	 * Takes one application input and a list of generic outputs; each output gets its own generic
	 * id.
	 */
	void correlateToList(String relationshipName, String inputRoleName, String outputRoleName, DataObject input, List outputs, List origInputs, List origOutputs, String callingContext) throws RelationshipServiceException, RelationshipUserException, DataNotFoundException, DuplicateDataException;

	/**
	 * Takes a list of generic inputs; the first one found in an instance gives the output the keys
	 * of that instance.
	 */
	void correlateFromList(String relationshipName, String inputRoleName, String outputRoleName, List inputs, DataObject output, List origInputs, DataObject origOutput, String callingContext) throws RelationshipServiceException, RelationshipUserException, DataNotFoundException, DuplicateDataException;

	/**
	 * Writes the generic id, or the output role's keys, of the input's instance into output. The
	 * output's first key becomes null when the input is in no instance.
	 */
	void foreignKeyLookup(String relationshipName, String inputRoleName, DataObject input, List inputForeignKeys, String outputRoleName, DataObject output, List outputForeignKeys, DataObject origInput, DataObject origOutput, String callingContext) throws RelationshipServiceException, RelationshipUserException, DataNotFoundException, DuplicateDataException;

	/**
	 * Same as foreignKeyLookup, but an application input that is in no instance gets a new
	 * instance holding its keys.
	 */
	void foreignKeyXref(String relationshipName, String inputRoleName, DataObject input, List inputForeignKeys, String outputRoleName, DataObject output, List outputForeignKeys, DataObject origInput, DataObject origOutput, String callingContext) throws RelationshipServiceException, RelationshipUserException, DataNotFoundException, DuplicateDataException;

	/**
	 * Returns the values at the parent's path as a new list: a many-valued result is copied, a
	 * single value is wrapped, and null gives an empty list.
	 */
	List getListOfChildren(DataObject parent, String xpath) throws RelationshipServiceException, RelationshipUserException, DataNotFoundException, DuplicateDataException;
}
