// Stand-in for the host's configuration service factory: one in-memory configuration for the process.
package com.ibm.websphere.management.configservice;

import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.exception.ConfigServiceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.ObjectName;
import javax.management.QueryExp;

public class ConfigServiceFactory {

    private static final ConfigService INSTANCE = new InMemoryConfigService();

    public static ConfigService getConfigService() {
        return INSTANCE;
    }

    /** A configuration object: its type, attributes and parent. */
    private static class ConfigObject {
        final ObjectName name;
        final String type;
        final ObjectName parent;
        final Map<String, Object> attributes = new LinkedHashMap<String, Object>();

        ConfigObject(ObjectName name, String type, ObjectName parent) {
            this.name = name;
            this.type = type;
            this.parent = parent;
        }
    }

    private static class InMemoryConfigService implements ConfigService {
        private final Map<ObjectName, ConfigObject> saved = new LinkedHashMap<ObjectName, ConfigObject>();
        private final Map<Session, Set<ObjectName>> pendingDeletes = new HashMap<Session, Set<ObjectName>>();
        private int nextId;

        private synchronized ConfigObject find(Session session, ObjectName name) throws ConfigServiceException {
            ConfigObject o = saved.get(name);
            Set<ObjectName> deleted = pendingDeletes.get(session);
            if (o == null || (deleted != null && deleted.contains(name))) {
                throw new ConfigServiceException("Configuration object not found: " + name);
            }
            return o;
        }

        private synchronized List<ConfigObject> visible(Session session) {
            Set<ObjectName> deleted = pendingDeletes.get(session);
            List<ConfigObject> result = new ArrayList<ConfigObject>();
            for (ConfigObject o : saved.values()) {
                if (deleted == null || !deleted.contains(o.name)) {
                    result.add(o);
                }
            }
            return result;
        }

        /**
         * Unlike the host's configuration service, which also filters by the QueryExp, this stub
         * ignores the query argument, so only the pattern and the scope select objects.
         */
        public synchronized ObjectName[] queryConfigObjects(Session session, ObjectName scope, ObjectName pattern, QueryExp query) {
            List<ObjectName> result = new ArrayList<ObjectName>();
            for (ConfigObject o : visible(session)) {
                if ((pattern == null || pattern.apply(o.name)) && (scope == null || isUnder(o, scope))) {
                    result.add(o.name);
                }
            }
            return result.toArray(new ObjectName[0]);
        }

        private boolean isUnder(ConfigObject o, ObjectName scope) {
            for (ObjectName p = o.parent; p != null; p = saved.containsKey(p) ? saved.get(p).parent : null) {
                if (p.equals(scope)) {
                    return true;
                }
            }
            return false;
        }

        public Object getAttribute(Session session, ObjectName configObject, String attributeName) throws ConfigServiceException {
            return find(session, configObject).attributes.get(attributeName);
        }

        public synchronized ObjectName[] getRelationship(Session session, ObjectName configObject, String relationshipName)
                throws ConfigServiceException {
            ConfigObject o = find(session, configObject);
            if ("parent".equals(relationshipName)) {
                return o.parent == null ? new ObjectName[0] : new ObjectName[] { o.parent };
            }
            List<ObjectName> result = new ArrayList<ObjectName>();
            for (ConfigObject c : visible(session)) {
                if (configObject.equals(c.parent) && c.type.equals(relationshipName)) {
                    result.add(c.name);
                }
            }
            return result.toArray(new ObjectName[0]);
        }

        public synchronized ObjectName createConfigData(Session session, ObjectName parent, String type, String relationship,
                AttributeList attributes) throws ConfigServiceException {
            if (parent != null) {
                find(session, parent);
            }
            Object displayName = null;
            for (Object a : attributes.asList()) {
                if ("name".equals(((Attribute) a).getName())) {
                    displayName = ((Attribute) a).getValue();
                }
            }
            ObjectName name = ConfigServiceHelper.createConfigObjectName(type + "_" + (++nextId), type,
                    displayName == null ? null : displayName.toString());
            ConfigObject o = new ConfigObject(name, type, parent);
            for (Object a : attributes.asList()) {
                o.attributes.put(((Attribute) a).getName(), ((Attribute) a).getValue());
            }
            // The new object goes straight into the shared saved map, so every session sees it at
            // once and discard does not remove it; in the host's service a creation stays in the
            // session's workspace until save.
            saved.put(name, o);
            return name;
        }

        public synchronized void deleteConfigData(Session session, ObjectName configObject) throws ConfigServiceException {
            find(session, configObject);
            Set<ObjectName> deleted = pendingDeletes.computeIfAbsent(session, s -> new LinkedHashSet<ObjectName>());
            deleted.add(configObject);
            // the children go with their parent
            for (ConfigObject c : new ArrayList<ConfigObject>(saved.values())) {
                if (isUnder(c, configObject)) {
                    deleted.add(c.name);
                }
            }
        }

        /**
         * The stub ignores overwriteOnConflict and never reports a conflict, whereas the host's
         * service uses the flag to decide whether changes saved meanwhile by other sessions are
         * overwritten.
         */
        public synchronized void save(Session session, boolean overwriteOnConflict) {
            Set<ObjectName> deleted = pendingDeletes.remove(session);
            if (deleted != null) {
                saved.keySet().removeAll(deleted);
            }
        }

        public synchronized void discard(Session session) {
            pendingDeletes.remove(session);
        }
    }
}
