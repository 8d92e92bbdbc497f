// Stand-in for the host's configuration service helper: builds the ObjectNames of configuration objects.
package com.ibm.websphere.management.configservice;

import java.util.Hashtable;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

public class ConfigServiceHelper {

    public static final String DOMAIN = "Config";
    public static final String TYPE_KEY = "_Config_Data_Type";
    public static final String NAME_KEY = "_Config_Data_Display_Name";
    public static final String ID_KEY = "_Config_Data_Id";

    /**
     * A pattern matching the configuration objects of the given type (and name, if given) under
     * the given scope (null: everywhere).
     */
    public static ObjectName createObjectName(ObjectName scope, String type, String name) {
        StringBuilder sb = new StringBuilder(DOMAIN).append(':');
        if (type != null) {
            sb.append(TYPE_KEY).append('=').append(ObjectName.quote(type)).append(',');
        }
        if (name != null) {
            sb.append(NAME_KEY).append('=').append(ObjectName.quote(name)).append(',');
        }
        sb.append('*');
        try {
            return new ObjectName(sb.toString());
        } catch (MalformedObjectNameException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The name of one configuration object. */
    static ObjectName createConfigObjectName(String id, String type, String name) {
        Hashtable<String, String> keys = new Hashtable<String, String>();
        keys.put(ID_KEY, ObjectName.quote(id));
        keys.put(TYPE_KEY, ObjectName.quote(type));
        if (name != null) {
            keys.put(NAME_KEY, ObjectName.quote(name));
        }
        try {
            return new ObjectName(DOMAIN, keys);
        } catch (MalformedObjectNameException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String getConfigDataType(ObjectName name) {
        String t = name.getKeyProperty(TYPE_KEY);
        return t == null ? null : ObjectName.unquote(t);
    }
}
