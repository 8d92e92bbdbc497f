/*
 * Wraps one participant of a relationship instance: a business object or a simple value, filed
 * under a relationship definition and a role. The typed constructors first ask the migration
 * service whether the relationship and role exist, and store the namespace-qualified names this
 * yields. They then add the participant through the relationship service and keep the instance id
 * it returns. The other constructors only store values already known, such as those read back from
 * storage, without adding anything. Afterwards the data sits in one field: the typed setters
 * replace it, mostly with its String form, and the typed getters read it and convert it back.
 */
package Server.RelationshipServices;

import Collaboration.BusObj;

import PrineVel.CxContext;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralUserErrorException;
import PrineVel.HAPILogger;

import com.ibm.wbiserver.rel.RelationshipService;
import com.ibm.wbiserverspi.rel.RelationshipServiceMigration;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.sdo.DataObject;

import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Participant
{

    public static final String COPYRIGHT =
    "Copyright IBM Corporation 2004, 2010.";

    /**
     * Source class named in the entering, exiting and error trace records.
     */
    public static final String CLASSNAME = Participant.class.getName();

    public static final int INVALID_INSTANCE_ID = -1;

    public static final short DUMMY_STATUS = 0;

    public static final int VAL_ACTIVE = 0;

    public static final String ERRMSG_ROLE_STRING = "participant definition";

    public static final String ERRMSG_RELATIONSHIP_DEFINITION_STRING = "relationship definition";

    public static final String SIMPLE_DATATYPE_STRING =
        "simple, non-business-object datatype (String, long, int, double, float, boolean)";

    public static final String TRACE_HEADER_KEYS = "Relationship keys: ";

    public static final String TRACE_HEADER_NO_KEYS_FOUND = "<NO KEYS FOUND>";

    public static final String TRACE_NAME_VALUE_SEPARATOR = ": ";

    public static final String TRACE_DELIMITER = ",";

    public static final String RELDEF_NAME_UNAVAILABLE = "<relationship definition name unavailable>";

    /**
     * Base of the qualified relationship and role names built in doPrereqCheck and in the storage
     * constructor.
     */
    public static final String TNS = "http://www.ibm.com/websphere/valredor/2002/RelSchemas";

    /**
     * Lookup name used for relSvc in the static block.
     */
    public static final String RELATIONSHIP_SERVICE_NAME = "com/ibm/wbiserver/rel/RelationshipService";


    /**
     * Answers whether a relationship or role exists; doPrereqCheck and the storage constructor
     * call it on every construction that goes through them.
     */
    public static RelationshipServiceMigration relationshipServiceMigration = null;

    public static Logger logger = HAPILogger.LOGGER;
    /**
     * Adds participants; only the typed constructors call it, once per construction, with the TNS
     * names doPrereqCheck stored.
     */
    public static RelationshipService relSvc = null;

    /**
     * Looks up both services once, when the class loads, and every instance shares them. The typed
     * constructors need both lookups to have succeeded.
     */
    static
    {
        try
        {
            relationshipServiceMigration =
                (RelationshipServiceMigration) ServiceManager.INSTANCE.locateService("com/ibm/wbiserverspi/rel/RelationshipServiceMigration");
            relSvc = (RelationshipService)ServiceManager.INSTANCE.locateService(RELATIONSHIP_SERVICE_NAME);
        }
        catch (java.lang.Exception exception)
        {
            // The failure is reported to FFDC and not rethrown, so the class still loads. If the
            // first lookup throws, the second is never tried and both fields stay null.
            FFDCFilter.processException(exception, Participant.class.getName() + ".staticBlock", "85");
        }
    }

    /**
     * Used only as the source class in setDataValue's log entry.
     */
    static private final String SOURCECLASS = Participant.class.getName();

    private String relationshipDefName = RELDEF_NAME_UNAVAILABLE;

    /**
     * Left null by the constructor that takes no role name.
     */
    private String roleDefName;

    /**
     * For participants added here, the id returned by the relationship service; otherwise the
     * value passed in or set later.
     */
    private int instanceId;

    /**
     * Bit flags: bit 0x01 (ACTIVATE_FLAG) drives isCreateFlag, and setCreateFlag leaves the other
     * bits untouched. Public constructors leave it 0.
     */
    private int status;

    private int logicalState;

    /**
     * Derived by setModifiedDate from the three stamps below; nothing else assigns it.
     */
    private Date modifiedDate;

    private Date lStateTstamp;

    private Date updtTstamp;

    private Date crtTstamp;

    /**
     * The single value every getter reads and every setter writes. The typed constructors keep
     * boxed primitives or the BusObj here, while the numeric and boolean setters store Strings.
     */
    private Object dataObject;

    private Object data;

    /**
     * Filled by doPrereqCheck and read only when calling the relationship service; null for
     * objects made without that check.
     */
    private String relationshipDefinitionTNS;

    private String roleNameTNS;

    public final static int CREATED_PARTICIPANT = 0;

    public final static int DEACTIVATED_PARTICIPANT = 1;

    public final static int ACTIVATED_PARTICIPANT = 2;

    public final static int UPDATED_PARTICIPANT = 3;

    public final static int DELETED_PARTICIPANT = 4;

    /**
     * Bit of status tested by isCreateFlag and cleared by setCreateFlag.
     */
    public final static int ACTIVATE_FLAG = 0x01;



    /**
     * Participant Constructor
     * @param relDefName
     * @param roleName
     * @param busObj
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, BusObj busObj)
        throws RelationshipRuntimeException
    {
        // Registers a new participant holding a business object. The order is fixed: doPrereqCheck
        // validates the names and fills the TNS fields, the null check rejects a missing object,
        // and only then does addParticipant receive the TNS names from those fields. Its return
        // value becomes the instance id.
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
        }

        // Runs before the null test, so an undefined relationship or role is reported even when
        // busObj is also null. It must also precede the add call, which reads the TNS fields set
        // here.
        doPrereqCheck(relDefName, roleName);

        if (null == busObj) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, Participant.class.getName(), "Constructor", "BusObj Null");
            }

            // Nothing has been sent to the relationship service yet when this is thrown.
            throw new RelationshipRuntimeException("BusObj Null");
        }

        // The service takes the underlying SDO DataObject, while the field keeps the BusObj
        // wrapper so getBusObj and getDataType can see it.
        DataObject dObj = busObj.getBusinessObject();

        try {
            // Add the participant
            instanceId = relSvc.addParticipant(getRelationshipDefinitionTNS(), getRoleNameTNS(), dObj);

            relationshipDefName = relDefName;
            roleDefName = roleName;
            data = busObj;
            dataObject = busObj;
        } catch (Exception osae) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, osae.getMessage(), osae);
            }

            // Any failure of the add call, checked or unchecked, is rethrown carrying only its
            // message text; the original exception and stack trace appear only in the FINER log.
            throw new RelationshipRuntimeException(osae.getMessage());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Participant Constructor
     * @param relDefName
     * @param roleName
     * @param instId
     * @param busObj
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, int instId, BusObj busObj)
        throws RelationshipRuntimeException
    {
        // Same steps as the constructor without an id, but the caller's instId goes to
        // addParticipantWithID. The instanceId field still takes the value the service returns,
        // not instId itself.
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
        }

        doPrereqCheck(relDefName, roleName);

        if (null == busObj) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, Participant.class.getName(), "Constructor", "BusObj Null");
            }

            throw new RelationshipRuntimeException("BusObj Null");
        }

        DataObject dObj = busObj.getBusinessObject();

        try {
            // Add the participant
            instanceId = relSvc.addParticipantWithID(getRelationshipDefinitionTNS(), getRoleNameTNS(), instId, dObj);

            relationshipDefName = relDefName;
            roleDefName = roleName;
            // Like the constructor without an id, this constructor keeps the BusObj wrapper.
            data = busObj;
            dataObject = busObj;
        } catch (Exception osae) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, osae.getMessage(), osae);
            }

            throw new RelationshipRuntimeException(osae.getMessage());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Participant Constructor
     * @param relDefName
     * @param roleName
     * @param _data
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, double _data)
        throws RelationshipRuntimeException
    {
        // Adds a double value, kept boxed as a Double, so getDataType reports "Double". getDouble
        // parses its text: 2.5 becomes "2.5" and then 2.5 again. A primitive needs no null check.
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
        }

        doPrereqCheck(relDefName, roleName);

        try {
            // Add the participant
            instanceId = relSvc.addParticipantDouble(getRelationshipDefinitionTNS(), getRoleNameTNS(), _data);

            relationshipDefName = relDefName;
            roleDefName = roleName;
            data = new Double(_data);
            dataObject = new Double(_data);
        } catch (Exception osae) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, osae.getMessage(), osae);
            }

            throw new RelationshipRuntimeException(osae.getMessage());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Participant Constructor
     * @param relDefName
     * @param roleName
     * @param instId
     * @param _data
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, int instId, double _data)
        throws RelationshipRuntimeException
    {
        // Double variant that passes the caller's instId to the service; the field keeps the id
        // the service returns.
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
        }

        doPrereqCheck(relDefName, roleName);

        try {
            // Add the participant
            instanceId = relSvc.addParticipantDoubleWithID(getRelationshipDefinitionTNS(), getRoleNameTNS(), instId,
                    _data);

            relationshipDefName = relDefName;
            roleDefName = roleName;
            data = new Double(_data);
            dataObject = new Double(_data);
        } catch (Exception osae) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, osae.getMessage(), osae);
            }

            throw new RelationshipRuntimeException(osae.getMessage());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Participant Constructor
     * @param relDefName
     * @param roleName
     * @param _data
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, float _data)
        throws RelationshipRuntimeException
    {
        // Adds a float value, kept boxed as a Float. getFloat reads it back through its String
        // form, so 1.5f goes to "1.5" and back to 1.5f.
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
        }

        doPrereqCheck(relDefName, roleName);

        try {
            // Add the participant
            instanceId = relSvc.addParticipantFloat(getRelationshipDefinitionTNS(), getRoleNameTNS(), _data);

            relationshipDefName = relDefName;
            roleDefName = roleName;
            data = new Float(_data);
            dataObject = new Float(_data);
        } catch (Exception osae) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, osae.getMessage(), osae);
            }

            throw new RelationshipRuntimeException(osae.getMessage());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Participant Constructor
     * @param relDefName
     * @param roleName
     * @param instId
     * @param _data
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, int instId, float _data)
        throws RelationshipRuntimeException
    {
        // Float variant that passes instId to addParticipantFloatWithID; the returned id is the
        // one kept.
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
        }

        doPrereqCheck(relDefName, roleName);

        try {
            // Add the participant
            instanceId = relSvc.addParticipantFloatWithID(getRelationshipDefinitionTNS(), getRoleNameTNS(), instId,
                    _data);

            relationshipDefName = relDefName;
            roleDefName = roleName;
            data = new Float(_data);
            dataObject = new Float(_data);
        } catch (Exception osae) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, osae.getMessage(), osae);
            }

            throw new RelationshipRuntimeException(osae.getMessage());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Participant Constructor
     * @param relDefName
     * @param roleName
     * @param _data
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, int _data)
        throws RelationshipRuntimeException
    {
        // Adds an int value, boxed as an Integer. Because getLong and getDouble also parse the
        // text, 7 stored here reads back as 7L or 7.0.
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
        }

        doPrereqCheck(relDefName, roleName);

        try {
            // Add the participant
            instanceId = relSvc.addParticipantInt(getRelationshipDefinitionTNS(), getRoleNameTNS(), _data);

            relationshipDefName = relDefName;
            roleDefName = roleName;
            data = new Integer(_data);
            dataObject = new Integer(_data);
        } catch (Exception osae) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, osae.getMessage(), osae);
            }

            throw new RelationshipRuntimeException(osae.getMessage());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Participant Constructor
     * @param relDefName
     * @param roleName
     * @param instId
     * @param _data
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, int instId, int _data)
        throws RelationshipRuntimeException
    {
        // Int variant with a caller-chosen instId; the field keeps the id the service returns.
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
        }

        doPrereqCheck(relDefName, roleName);

        try {
            // Add the participant
            instanceId = relSvc.addParticipantIntWithID(getRelationshipDefinitionTNS(), getRoleNameTNS(), instId,
                    _data);

            relationshipDefName = relDefName;
            roleDefName = roleName;
            data = new Integer(_data);
            dataObject = new Integer(_data);
        } catch (Exception osae) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, osae.getMessage(), osae);
            }

            throw new RelationshipRuntimeException(osae.getMessage());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Participant Constructor
     * @param relDefName
     * @param roleName
     * @param _data
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, long _data)
        throws RelationshipRuntimeException
    {
        // Adds a long value, boxed as a Long. getLong returns it unchanged, while getInt works
        // only when the value fits in an int.
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
        }

        doPrereqCheck(relDefName, roleName);

        try {
            // Add the participant
            instanceId = relSvc.addParticipantLong(getRelationshipDefinitionTNS(), getRoleNameTNS(), _data);

            relationshipDefName = relDefName;
            roleDefName = roleName;
            data = new Long(_data);
            dataObject = new Long(_data);
        } catch (Exception osae) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, osae.getMessage(), osae);
            }

            throw new RelationshipRuntimeException(osae.getMessage());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Participant Constructor
     * @param relDefName
     * @param roleName
     * @param instId
     * @param _data
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, int instId, long _data)
        throws RelationshipRuntimeException
    {
        // Long variant that hands instId to addParticipantLongWithID and keeps the service's
        // returned id.
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
        }

        doPrereqCheck(relDefName, roleName);

        try {
            // Add the participant
            instanceId = relSvc.addParticipantLongWithID(getRelationshipDefinitionTNS(), getRoleNameTNS(), instId,
                    _data);

            relationshipDefName = relDefName;
            roleDefName = roleName;
            data = new Long(_data);
            dataObject = new Long(_data);
        } catch (Exception osae) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, osae.getMessage(), osae);
            }

            throw new RelationshipRuntimeException(osae.getMessage());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Participant Constructor
     * @param relDefName
     * @param roleName
     * @param _data
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, boolean _data)
        throws RelationshipRuntimeException
    {
        // Adds a boolean, boxed as a Boolean; getBoolean turns its text "true" or "false" back
        // into the primitive.
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
        }

        doPrereqCheck(relDefName, roleName);

        try {
            // Add the participant
            instanceId = relSvc.addParticipantBoolean(getRelationshipDefinitionTNS(), getRoleNameTNS(), _data);

            relationshipDefName = relDefName;
            roleDefName = roleName;
            data = new Boolean(_data);
            dataObject = new Boolean(_data);
        } catch (Exception osae) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, osae.getMessage(), osae);
            }

            throw new RelationshipRuntimeException(osae.getMessage());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Participant Constructor
     * @param relDefName
     * @param roleName
     * @param instId
     * @param _data
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, int instId, boolean _data)
        throws RelationshipRuntimeException
    {
        // Boolean variant with a caller-chosen instId; the field keeps the returned id.
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
        }

        doPrereqCheck(relDefName, roleName);

        try {
            // Add the participant
            instanceId = relSvc.addParticipantBooleanWithID(getRelationshipDefinitionTNS(), getRoleNameTNS(), instId,
                    _data);

            relationshipDefName = relDefName;
            roleDefName = roleName;
            data = new Boolean(_data);
            dataObject = new Boolean(_data);
        } catch (Exception osae) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, osae.getMessage(), osae);
            }

            throw new RelationshipRuntimeException(osae.getMessage());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Participant Constructor
     * @param relDefName
     * @param roleName
     * @param _data
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, String _data)
        throws RelationshipRuntimeException
    {
        // Adds a String value, stored as given. Unlike the BusObj constructors there is no null
        // check, so a null _data reaches addParticipantString, and what happens then depends on
        // that service.
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
        }

        doPrereqCheck(relDefName, roleName);

        try {
            // Add the participant
            instanceId = relSvc.addParticipantString(getRelationshipDefinitionTNS(), getRoleNameTNS(), _data);

            relationshipDefName = relDefName;
            roleDefName = roleName;
            data = _data;
            dataObject = _data;
        } catch (Exception osae) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, osae.getMessage(), osae);
            }

            throw new RelationshipRuntimeException(osae.getMessage());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Participant Constructor
     * @param relDefName
     * @param roleName
     * @param instId
     * @param _data
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, int instId, String _data)
        throws RelationshipRuntimeException
    {
        // String variant that passes instId to addParticipantStringWithID; the field keeps the
        // returned id.
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
        }

        doPrereqCheck(relDefName, roleName);

        try {
            // Add the participant
            instanceId = relSvc.addParticipantStringWithID(getRelationshipDefinitionTNS(), getRoleNameTNS(), instId,
                    _data);

            relationshipDefName = relDefName;
            roleDefName = roleName;
            data = _data;
            dataObject = _data;
        } catch (Exception osae) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, osae.getMessage(), osae);
            }

            throw new RelationshipRuntimeException(osae.getMessage());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Participant Constructor; stores the values locally without adding a participant
     * @param relDefName
     * @param _instanceId
     * @param _data
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, int _instanceId, Object _data)
        throws RelationshipRuntimeException
    {
        // Performs no existence check and no service call, and leaves the role null. The data
        // passes through setDataValue, so a boxed number arrives as its String form (Integer 42 is
        // stored as "42"), and a null _data leaves the data null.
        setRelationshipDefinition(relDefName);
        setInstanceId(_instanceId);
        setDataValue(_data);
    }

    /**
     * Participant Constructor; stores the values locally without adding a participant
     * @param relDefName
     * @param roleName
     * @param _instanceId
     * @param _data
     * @throws RelationshipRuntimeException
     */
    public Participant(String relDefName, String roleName, int _instanceId, Object _data)
        throws RelationshipRuntimeException
    {
        // Like the previous constructor but also records the role name. Neither name is checked,
        // so isValidRelationship must be called to confirm they exist; the TNS fields stay null
        // until it is.
        setRelationshipDefinition(relDefName);
        setParticipantDefinition(roleName);
        setInstanceId(_instanceId);
        setDataValue(_data);
    }

    /**
     * Builds a participant from values read back from storage, after checking that the
     * relationship and role exist. The status, logical state and timestamps are kept; the TNS
     * fields are not set.
     */
    protected Participant(
        String relDefName,
        String roleName,
        int instId,
        int stat,
        int lstate,
        java.util.Date lStateTimeStamp,
        java.util.Date updateTimeStamp,
        java.util.Date createTimeStamp,
        Object _data)
        throws RelationshipRuntimeException
    {
        final String METHODNAME = "Constructor";
        Object[] methodArgs = { relDefName, roleName };

        // Everything below, including the two existence checks, runs inside this try, so the catch
        // at the end decides which error escapes.
        try {
            if (HAPILogger.LOGGER.isLoggable(Level.FINEST)) {
                HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, methodArgs);
            }

            StringBuffer strbuff = new StringBuffer();
            String relTNS = null;
            String roleTNS = null;

            strbuff.setLength(0);
            // The relationship name is used twice: for relationship Order this yields TNS +
            // "/Order/Order", and for role Source the role name is TNS + "/Order/Source".
            relTNS = strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName).toString();
            strbuff.setLength(0);
            roleTNS = strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName).toString();

            // A missing relationship stops construction before any field is assigned.
            if (!relationshipServiceMigration.doesRelationshipExist(relTNS)) {
                if (HAPILogger.LOGGER.isLoggable(Level.FINEST)) {
                    HAPILogger.LOGGER.log(Level.FINEST, "Relationship does not exist");
                }

                throw new RelationshipRuntimeException (
                    CxContext.msgs
                        .generateMsg(151, 6, "RelationshipDefinition")
                        .getMsg());
            }

            // Reached only once the relationship exists; it passes both qualified names.
            if (!relationshipServiceMigration.doesRoleExist(relTNS.toString(), roleTNS)) {
                if (HAPILogger.LOGGER.isLoggable(Level.FINEST)) {
                    HAPILogger.LOGGER.log(Level.FINEST, "Role " + roleTNS + " does not exist");
                }

                throw new RelationshipRuntimeException (
                    CxContext.msgs
                        .generateMsg(151, 6, "RelationshipDefinition")
                        .getMsg());
            }

            relationshipDefName = relDefName;
            roleDefName = roleName;
            instanceId = instId;
            // The data goes only into dataObject and is stored as given, without the String
            // conversion setDataValue applies, so a boxed Integer here still makes getDataType
            // report "Integer".
            dataObject = _data;
            status = stat;
            logicalState = lstate;
            lStateTstamp = lStateTimeStamp;
            updtTstamp = updateTimeStamp;
            crtTstamp = createTimeStamp;
            // Must follow the three timestamp assignments, because it derives modifiedDate from
            // them.
            setModifiedDate();
        } catch (Exception rue) {
            // The catch also takes the RelationshipRuntimeExceptions thrown above. Every failure,
            // including a missing relationship or role, therefore surfaces as message 151 with the
            // argument "Definition", and the original cause is kept only in the FINEST log.
            if (HAPILogger.LOGGER.isLoggable(Level.FINEST)) {
                HAPILogger.LOGGER.log(Level.FINEST, rue.getMessage(), rue);
            }

            throw new RelationshipRuntimeException(
                CxContext.msgs
                    .generateMsg(151, 6, "Definition")
                    .getMsg());
        }

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }

    /**
     * Builds the qualified relationship and role names and asks the migration service whether both
     * exist. On success it stores them for the service calls that follow. Both failures use
     * message 151 with "RelationshipDefinition", so the message alone does not say which check
     * failed; the FINEST log does.
     */
    private void doPrereqCheck(String relDefName, String roleName)
        throws RelationshipRuntimeException
    {
        StringBuffer strbuff = new StringBuffer();
        String relTNS = null;
        String roleTNS = null;

        strbuff.setLength(0);
        // With relationship Order and role Source, relTNS is TNS + "/Order/Order" and roleTNS is
        // TNS + "/Order/Source". A null name is appended as the text "null".
        relTNS = strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName).toString();
        // Clears the buffer so the role name does not start with the relationship name just built.
        strbuff.setLength(0);
        roleTNS = strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName).toString();

        if (!relationshipServiceMigration.doesRelationshipExist(relTNS)) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINEST)) {
                HAPILogger.LOGGER.log(Level.FINEST, "Relationship does not exist");
            }

            throw new RelationshipRuntimeException(
                CxContext.msgs.generateMsg(151, 6, "RelationshipDefinition")
                    .getMsg());
        }

        if (!relationshipServiceMigration.doesRoleExist(relTNS.toString(), roleTNS)) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINEST)) {
                HAPILogger.LOGGER.log(Level.FINEST, "Role " + roleTNS + " does not exist");
            }

            throw new RelationshipRuntimeException(
                CxContext.msgs.generateMsg(151, 6, "RelationshipDefinition")
                    .getMsg());
        }
        // The TNS fields are written only when both checks pass. A failed check leaves any values
        // from an earlier call in place.
        setRelationshipDefintionTNS(relTNS);
        setRoleNameTNS(roleTNS);
    }
    
    /**
     * Sets the qualified relationship name sent to the relationship service; within this class
     * only doPrereqCheck calls it.
     */
    private void setRelationshipDefintionTNS(String relDefName) {
    	relationshipDefinitionTNS = relDefName;
    }

    private void setRoleNameTNS(String roleName) {
    	roleNameTNS = roleName;
    }
    
    private String getRelationshipDefinitionTNS() {
    	return relationshipDefinitionTNS;
    }

    private String getRoleNameTNS() {
    	return roleNameTNS;
    }

    /**
     * Changes only the plain name; the TNS fields keep whatever doPrereqCheck last stored.
     */
    private void setRelationshipDefinitionName(String relDefName) {
    	relationshipDefName = relDefName;
    }
    
    /**
     * Throws when the relationship or the role of this participant is not defined.
     */
    public void isValidRelationship()
        throws RelationshipRuntimeException
    {
        // Reuses the constructors' check on the current names and, when it passes, also rewrites
        // the TNS fields from them.
        doPrereqCheck(relationshipDefName, roleDefName);
    }

    /**
     * @param relDefName
     * @throws RelationshipRuntimeException
     */
    public void setRelationshipDefinition(String relDefName)
        throws RelationshipRuntimeException
    {
        // Nothing is validated here even though the exception is declared; a later
        // isValidRelationship call checks the new name.
        setRelationshipDefinitionName(relDefName);
       
    }

    public String getRelationshipDefinition()
        throws RelationshipRuntimeException
    {
        // The initial RELDEF_NAME_UNAVAILABLE text is replaced by every constructor that
        // completes, so a null relDefName passed to an Object-taking constructor makes this return
        // null.
        return relationshipDefName;
    }

    public void setParticipantDefinition(String roleName)
        throws RelationshipRuntimeException
    {
        roleDefName = roleName;
    }

    public String getParticipantDefinition()
    {
        return roleDefName;
    }

    public void setInstanceId(int id)
    {
        instanceId = id;
    }

    public int getInstanceId()
    {
        return instanceId;
    }

    public void setStatus(int stat)
    {
        // Replaces the whole status word, including the ACTIVATE_FLAG bit tested by isCreateFlag.
        status = stat;
    }

    public void setCreateFlag()
    {
        // Clears only bit 0x01 and keeps the other bits: status 3 becomes 2.
        status &= ~(ACTIVATE_FLAG);
    }

    public boolean isCreateFlag()
    {
        // True while bit 0x01 is clear: status 2 gives true and status 3 gives false.
        if (((status) & ACTIVATE_FLAG) == 0)
        {
            return true;
        }
        return false;
    }

    public void setLogicalState(int lState)
    {
        logicalState = lState;
    }

    public void setLStateTstamp(java.util.Date Tstamp)
    {
        lStateTstamp = Tstamp;
        // Recomputed because the logical-state stamp has the highest priority in setModifiedDate.
        setModifiedDate();
    }

    public java.util.Date getLStateTstamp()
    {
        return lStateTstamp;
    }

    public void setModifiedDate()
    {
        // Picks by priority, not by comparing dates: the logical-state stamp wins when set, else
        // the update stamp, else the create stamp. With only the create and update stamps set, the
        // update stamp is used even if it is earlier; with none set, modifiedDate becomes null.
        modifiedDate = getCrtTstamp();
        if (getUpdtTstamp() != null)
            modifiedDate = getUpdtTstamp();
        if (getLStateTstamp() != null)
            modifiedDate = getLStateTstamp();
    }

    /**
     * The type of the data: the business object type, or the class name of a simple value ("" when
     * there is no data).
     */
    public String getDataType()
        throws RelationshipRuntimeException
    {
        // After set(int), the value is the String "5", so this reports "String", while the int
        // constructor leaves an Integer and reports "Integer".
        if (dataObject instanceof BusObj)
            return ((BusObj) dataObject).getType();
        return dataObject == null ? "" : dataObject.getClass().getSimpleName();
    }


    public void setUpdtTstamp(java.util.Date Tstamp)
    {
        updtTstamp = Tstamp;
        // Recomputed so the update stamp takes over whenever no logical-state stamp is set.
        setModifiedDate();
    }

    public java.util.Date getUpdtTstamp()
    {
        return updtTstamp;
    }

    public void setCrtTstamp(java.util.Date Tstamp)
    {
        crtTstamp = Tstamp;
        // The create stamp only decides modifiedDate when the other two stamps are null.
        setModifiedDate();
    }

    public java.util.Date getCrtTstamp()
    {
        return crtTstamp;
    }

    // Typed setters and getters for the participant data

    public void set(BusObj busObj)
        throws RelationshipRuntimeException
    {
        // Stores the object as given; null is accepted and empties the data.
        _setData(busObj);
    }

    public BusObj getBusObj()
        throws RelationshipRuntimeException
    {
        Object _data = _getData();
        // Null data returns null instead of raising 26220, so callers must test the result; any
        // non-BusObj value raises 26220.
        if ((_data != null) && !(_data instanceof BusObj))
            throw new RelationshipRuntimeGeneralUserErrorException(
                CxContext.msgs.generateMsg(
                    26220,
                    6,
                    getParticipantDefinition(),
                    getRelationshipDefinition()));
        return (BusObj) _data;
    }

    public void set(String _data)
        throws RelationshipRuntimeException
    {
        _setData(_data);
    }

    public String getString()
        throws RelationshipRuntimeException
    {
        Object _data = _getData();
        // Unlike getBusObj, null data is an error here and is reported as 26220.
        if (_data == null)
        {
            throw new RelationshipRuntimeGeneralUserErrorException(
                CxContext.msgs.generateMsg(
                    26220,
                    6,
                    getParticipantDefinition(),
                    getRelationshipDefinition()));
        }
        // The cast requires a String. The boxed values kept by the numeric constructors, such as
        // an Integer, throw ClassCastException instead of being converted.
        return (String) _data;
    }

    public void set(long _data)
        throws RelationshipRuntimeException
    {
        // Stores the decimal text, so 123L becomes "123". Afterwards getDataType reports "String",
        // and getInt and getDouble can also read the value.
        _setData(String.valueOf(_data));
    }

    /**
     * Reads the String form written by the numeric setters, or the boxed value a constructor keeps.
     * Null data raises error 26221, and a value that is not a number makes Long.valueOf throw
     * NumberFormatException.
     */
    public long getLong()
        throws RelationshipRuntimeException
    {
        Object d = _getData();
        if (d == null)
        {
            throw new RelationshipRuntimeGeneralUserErrorException(
                CxContext.msgs.generateMsg(
                    26221,
                    6,
                    getParticipantDefinition(),
                    getRelationshipDefinition()));
        }
        // Going through toString lets this accept both "123" and a boxed Long or Integer; a stored
        // "2.5" throws NumberFormatException.
        Long l = Long.valueOf(d.toString());
        return l.longValue();
    }

    public void set(int _data)
        throws RelationshipRuntimeException
    {
        // Stored as text, so -4 becomes "-4".
        _setData(String.valueOf(_data));
    }

    /**
     * Parses the text of the stored value with Integer.valueOf. A value outside the int range,
     * such as "3000000000", throws NumberFormatException.
     */
    public int getInt()
        throws RelationshipRuntimeException
    {
        Object _data = _getData();
        if (_data == null)
        {
            throw new RelationshipRuntimeGeneralUserErrorException(
                CxContext.msgs.generateMsg(
                    26221,
                    6,
                    getParticipantDefinition(),
                    getRelationshipDefinition()));
        }
        // Decimal text such as "7.0", which set(double) writes for 7.0, is rejected with
        // NumberFormatException.
        Integer _i = Integer.valueOf(_data.toString());
        return _i.intValue();
    }

    public void set(double _data)
        throws RelationshipRuntimeException
    {
        // String.valueOf keeps a decimal point, so 7.0 is stored as "7.0" and 1e10 as "1.0E10";
        // getDouble can read both.
        _setData(String.valueOf(_data));
    }

    public double getDouble()
        throws RelationshipRuntimeException
    {
        Object _data = _getData();
        if (_data == null)
        {
            throw new RelationshipRuntimeGeneralUserErrorException(
                CxContext.msgs.generateMsg(
                    26221,
                    6,
                    getParticipantDefinition(),
                    getRelationshipDefinition()));
        }
        // Double.valueOf accepts integer text too, so a value stored by set(int), such as "3",
        // reads back as 3.0.
        Double _dbl = Double.valueOf(_data.toString());
        return _dbl.doubleValue();
    }

    public void set(float _data)
        throws RelationshipRuntimeException
    {
        // A float such as 0.1f is stored as "0.1", its shortest String form, which getFloat parses
        // back to the same float.
        _setData(String.valueOf(_data));
    }

    public float getFloat()
        throws RelationshipRuntimeException
    {
        Object _data = _getData();
        if (_data == null)
        {
            throw new RelationshipRuntimeGeneralUserErrorException(
                CxContext.msgs.generateMsg(
                    26221,
                    6,
                    getParticipantDefinition(),
                    getRelationshipDefinition()));
        }
        // Parsing through text means a value stored by set(double) loses precision when it does
        // not fit a float.
        Float _flt = Float.valueOf(_data.toString());
        return _flt.floatValue();

    }

    public void set(boolean _data)
        throws RelationshipRuntimeException
    {
        // Stores "true" or "false".
        _setData(String.valueOf(_data));
    }

    public boolean getBoolean()
        throws RelationshipRuntimeException
    {
        Object _data = _getData();
        if (_data == null)
        {
            throw new RelationshipRuntimeGeneralUserErrorException(
                CxContext.msgs.generateMsg(
                    26221,
                    6,
                    getParticipantDefinition(),
                    getRelationshipDefinition()));
        }
        // Boolean.valueOf yields true only for the text "true", in any case. Any other non-null
        // value, such as "1" or "yes", gives false rather than an error.
        Boolean _bln = Boolean.valueOf(_data.toString());
        return _bln.booleanValue();
    }

    public void _setData(Object _data)
        throws RelationshipRuntimeException
    {
        // The single write path shared by every typed setter; it accepts any object and does no
        // type or null check.
        dataObject = _data;
    }

    public Object _getData()
    {
        return dataObject;
    }

    public void setDataValue(Object obj)
        throws RelationshipRuntimeException
    {
        // Routes a boxed value to the matching typed setter, so numbers and booleans are stored as
        // their String form (Double 2.5 becomes "2.5") and an SDO DataObject is wrapped in a new
        // BusObj. Null returns without touching the existing data, and a value matching none of
        // the tested types is not stored either.
        try {
            if (null == obj) {
                return;
            } else if (obj instanceof String) {
                set((String) obj);
                return;
            } else if (obj instanceof Integer) {
                set(((Integer) obj).intValue());
                return;
            } else if (obj instanceof Long) {
                set(((Long) obj).longValue());
                return;
            } else if (obj instanceof Float) {
                set(((Float) obj).floatValue());
                return;
            } else if (obj instanceof Double) {
                set(((Double) obj).doubleValue());
                return;
            } else if (obj instanceof Boolean) {
                set(((Boolean) obj).booleanValue());
                return;
            } else if (obj instanceof DataObject) {
                set(new BusObj((DataObject) obj));
                return;
            }
        } catch (Exception e) {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
                HAPILogger.LOGGER.logp(Level.FINER, SOURCECLASS, "constructor", e.getMessage()); 

            }
            // Any failure inside the typed setters or the BusObj wrapper is rethrown with only its
            // message. The log entry names "constructor" whichever caller used this method.
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }

    public Object getData()
    {
        // Same field as _getData: the raw object, which may be a BusObj, a String or a boxed
        // value, depending on how the data was last set.
        return dataObject;
    }

    public String getBusinessObjectName() {
    	// Null for simple values and for empty data; only a stored BusObj yields a type name.
    	return dataObject instanceof BusObj ? ((BusObj) dataObject).getType() : null;
    }
    public int getEventSeqKey() {
    	// Always 0; no sequence key is kept for a participant.
    	return 0;
    }

    public boolean isEmptyElement() {
    	// True only when no data is stored; an empty String still counts as present.
    	return dataObject == null;
    }
}
