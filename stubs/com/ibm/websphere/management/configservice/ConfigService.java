// Stand-in for the host's configuration service: typed configuration objects named by ObjectNames,
// with attributes and relationships; changes made through a session are applied by save and
// dropped by discard.
package com.ibm.websphere.management.configservice;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;

import javax.management.AttributeList;
import javax.management.ObjectName;
import javax.management.QueryExp;

public interface ConfigService {

    ObjectName[] queryConfigObjects(Session session, ObjectName scope, ObjectName pattern, QueryExp query)
            throws ConfigServiceException, ConnectorException;

    Object getAttribute(Session session, ObjectName configObject, String attributeName)
            throws ConfigServiceException, ConnectorException;

    /** The related objects; "parent" gives the containing object, any other name the children of that type. */
    ObjectName[] getRelationship(Session session, ObjectName configObject, String relationshipName)
            throws ConfigServiceException, ConnectorException;

    ObjectName createConfigData(Session session, ObjectName parent, String type, String relationship, AttributeList attributes)
            throws ConfigServiceException, ConnectorException;

    void deleteConfigData(Session session, ObjectName configObject) throws ConfigServiceException, ConnectorException;

    void save(Session session, boolean overwriteOnConflict) throws ConfigServiceException, ConnectorException;

    void discard(Session session) throws ConfigServiceException, ConnectorException;
}
