package com.ibm.wbiserverspi.rel;

import com.ibm.wbiserver.relationshipservice.exceptions.DataNotFoundException;
import com.ibm.wbiserver.relationshipservice.exceptions.DuplicateDataException;
import com.ibm.wbiserver.relationshipservice.exceptions.RelationshipServiceException;
import com.ibm.wbiserver.relationshipservice.exceptions.RelationshipUserException;

import commonj.sdo.DataObject;

import java.util.Map;

/**
 * The relationship calls that migrated code needs beyond RelationshipService, located as
 * "com/ibm/wbiserverspi/rel/RelationshipServiceMigration".
 */
public interface RelationshipServiceMigration {

	/**
	 * Reports an unknown name as false rather than throwing. The retrieve and update calls declare
	 * RelationshipUserException and RelationshipServiceException instead.
	 */
	boolean doesRelationshipExist(String relationshipName);

	/**
	 * The role is checked within the named relationship, so both names are needed. This mirrors
	 * the retrieve calls, which take a relationship name together with role names.
	 */
	boolean doesRoleExist(String relationshipName, String roleName);

	/** Instance id (Integer) to a map of role name to the list of its active values. */
	Map retrieveParticipantsByInstance(String relationshipName)
			throws RelationshipServiceException, RelationshipUserException;

	/** Instance id (Integer) to the list of active values of the role. */
	Map retrieveParticipantsByInstance(String relationshipName, String roleName)
			throws RelationshipServiceException, RelationshipUserException;

	/** Instance id (Integer) to a map of role name to the list of its active values, for the roles given. */
	Map retrieveParticipantsByInstance(String relationshipName, String[] roleNames)
			throws RelationshipServiceException, RelationshipUserException;

	/** Role name to the list of active values of the instance. */
	Map retrieveParticipantsByRole(String relationshipName, int instanceId)
			throws RelationshipServiceException, RelationshipUserException;

	/** Starts a new, empty instance and returns its id, to add participants under. */
	int createInstanceID(String relationshipName) throws RelationshipServiceException, RelationshipUserException;

	/** Adds the children (one DataObject or a list of them) to the parent's instance. */
	void addMyChildren(String relationshipName, String parentRoleName, DataObject parent, String childRoleName,
			Object children, String callingContext)
			throws RelationshipServiceException, RelationshipUserException, DataNotFoundException, DuplicateDataException;

	/** Removes the children given (all of them when null) from the parent's instance. */
	void deleteMyChildren(String relationshipName, String parentRoleName, DataObject parent, String childRoleName,
			Object children, String callingContext)
			throws RelationshipServiceException, RelationshipUserException, DataNotFoundException, DuplicateDataException;

	/** Makes the parent's instance hold exactly the children now under the parent's attribute. */
	void updateMyChildren(String relationshipName, String parentRoleName, DataObject parent, String childRoleName,
			String childAttributeName, String childIdRelationshipName, String childIdRoleName, String callingContext)
			throws RelationshipServiceException, RelationshipUserException, DataNotFoundException, DuplicateDataException;
}
