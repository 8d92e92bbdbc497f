package Server.RelationshipServices;

import Collaboration.BusObj;

import PrineVel.CxConstant;
import PrineVel.CxExecutionContext;
import PrineVel.Exceptions.CxMissingIDException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralDBAccessException;
import PrineVel.Exceptions.RelationshipRuntimeMetaDataErrorException;
import PrineVel.HAPILogger;

import com.ibm.wbiserver.rel.RelationshipService;
import com.ibm.wbiserver.relationship.Role;
import com.ibm.wbiserver.relationshipservice.exceptions.RelationshipServiceException;
import com.ibm.wbiserver.relationshipservice.exceptions.RelationshipUserException;
import com.ibm.wbiserver.relationshipservice.util.RoleObjectTypeCache;
import com.ibm.wbiserverspi.rel.RelationshipServiceMigration;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.ws.ffdc.FFDCFilter;
import com.valredor.utilities.relationship.IdentityRelationship;

import commonj.sdo.DataObject;
import commonj.sdo.Type;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Has only static members, so every caller in the JVM shares the two service references and the
 * namespace and dObject fields that init writes and the calling method reads back.
 */
public class Relationship {

	public static final String COPYRIGHT = "Copyright Example Corporation 2004, 2010."; //$NON-NLS-1$

	/**
	 * Fully qualified class name, used as the source class in the FINER log records written by the
	 * catch blocks.
	 */
	public static final String CLASSNAME = Relationship.class.getName();
	
	public static final String RELATIONSHIP_DEFINITION_INFORMATION_STRING = "relationship definition information"; //$NON-NLS-1$

	public static final String ROLE_INFORMATION_STRING = "role information"; //$NON-NLS-1$

	public static final String ALL_INFORMATION_STRING = "all information (participant specification was empty/null)"; //$NON-NLS-1$

	public static final String RESULT_PARAMETER_STRING = "result"; //$NON-NLS-1$

	public static final String ERROR_CODE_PARAMETER_STRING = "error code"; //$NON-NLS-1$

	public static final String ERROR_MSG_PARAMETER_STRING = "error message"; //$NON-NLS-1$

	public static final String INSTANCE_ID_PARAMETER_STRING = "instance id"; //$NON-NLS-1$

	public static final String ID_GENERATOR_PARAMETER_STRING = "id generator"; //$NON-NLS-1$

	public static final int RS_TYPE_VARCHAR_LENGTH = 255;

	/**
	 * Name handed to ServiceManager.INSTANCE.locateService in the static block to obtain relSvc;
	 * the migration service is located there under its own literal name.
	 */
	public static final String RELATIONSHIP_SERVICE_NAME = "com/ibm/wbiserver/rel/RelationshipService"; //$NON-NLS-1$
	
	/**
	 * Base of every namespace built here: a relationship becomes TNS/rel/rel, repeating its name,
	 * and a role becomes TNS/rel/role, so the two strings differ only in their last segment.
	 */
	public static final String TNS = "http://www.ibm.com/websphere/valredor/2002/RelSchemas"; //$NON-NLS-1$
	
	/**
	 * DataObject passed between init and the service calls that take a business object. init
	 * stores here the DataObject unwrapped from a non-null BusObj, and the calling method passes
	 * dObject to the service on its next line. A null BusObj leaves whatever an earlier call
	 * stored.
	 */
	private static DataObject dObject = null;
	
	/**
	 * Relationship namespace TNS/rel/rel, written by init and directly by several retrieve
	 * methods, then read by the same method for its service call.
	 */
	private static String relationshipTNS = null;
	
	/**
	 * Role namespace TNS/rel/role, written by the single-role init and by two retrieveParticipants
	 * overloads.
	 */
	private static String participantTNS = null;
	
	/**
	 * Role namespaces built by the array form of init, one per role name and in the same order,
	 * read by the role-list lookups.
	 */
	private static String[] participantsTNS = null;
	
	/**
	 * Prefix of every FFDC source id; each catch appends a dot and its method name.
	 */
	private static final String SOURCECLASS = CLASSNAME;
	
	public static final int MAX_SUPPORTED_DATA_STRING_LENGTH = 255;

	public static final String APPID_INDICATOR = "_CWAPPIDHOLDER_"; //$NON-NLS-1$

	/**
	 * Main relationship service for create, add, delete, deactivate, property writes and id
	 * lookups. If the lookup in the static block fails it stays null, and the wrappers that catch
	 * Exception then turn the resulting NullPointerException into RelationshipRuntimeException.
	 */
	public static RelationshipService relSvc = null;
	
	/**
	 * Second service, used by the map-based retrieveParticipants overloads and by getNewID; it is
	 * null if its own lookup failed.
	 */
	public static RelationshipServiceMigration relationshipServiceMigration = null;

	/**
	 * Shared logger; FINER is the level used for every record this class writes.
	 */
	private static Logger logger = HAPILogger.LOGGER;

	static {
		// Both services are located once, when the class is initialised. relSvc is assigned first,
		// so a failure on the second lookup still leaves relSvc set and only
		// relationshipServiceMigration null.
		try {
			relSvc = (RelationshipService) ServiceManager.INSTANCE.locateService(
					RELATIONSHIP_SERVICE_NAME);
			relationshipServiceMigration = (RelationshipServiceMigration) ServiceManager.INSTANCE
					.locateService("com/ibm/wbiserverspi/rel/RelationshipServiceMigration"); //$NON-NLS-1$

		} catch (Exception e) {
			// The exception does not abort class initialisation: it is recorded to FFDC and logged
			// at FINER, and the class loads with whichever fields were already set.
			FFDCFilter.processException(e, SOURCECLASS + ".staticBlock", "157");
			logger.logp(Level.FINER, CLASSNAME, "static", e.getMessage(), e);
		}
	}
	
    /**
     * Asks the service to create a participant whose role value is the given string, and returns
     * the int the service returns. Example: relDefName Order and roleName Web give TNS/Order/Order
     * and TNS/Order/Web. The data string itself is not checked, so null is passed on to the
     * service.
     */
    public static int create(
        String relDefName,
        String roleName,
        String data)
        throws RelationshipRuntimeException {
        String methodName = "create";

        try {
        	
        	// A null or empty name throws inside the try, so the catch below records it and
        	// rethrows a fresh exception with the same empty message; both names are checked
        	// before any namespace is built.
        	if (null == relDefName || relDefName.length() == 0 || null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	// One buffer serves both namespaces; the setLength(0) before each build empties it, so
        	// the role namespace does not start with the relationship namespace.
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		// The definition name appears twice: once as the folder segment and once as the
    		// relationship's own name.
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		// The role namespace shares its first two segments with the relationship namespace; a
    		// role named like its relationship, such as Order in Order, yields the same string for
    		// both.
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            return relSvc.createParticipantString(relTNS,roleTNS,data);
        
        }
        catch (Exception e) {
            // Any exception, from the name check or from the service, is recorded to FFDC, logged
            // at FINER with its stack trace, and replaced by a RelationshipRuntimeException that
            // keeps the message but not the cause.
            FFDCFilter.processException(
                e,
                SOURCECLASS + "." + methodName,
                "208" );
            logger.logp(
                Level.FINER,
                CLASSNAME,
                "create",
                e.getMessage(),
                e);
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Long variant of create: same name checks and namespaces, forwarded to createParticipantLong.
     * Its catch records to FFDC and rethrows without the FINER log that the string variant writes.
     */
    public static int create(
        String relDefName,
        String roleName,
        long data)
        throws RelationshipRuntimeException {
        String methodName = "create"; //$NON-NLS-1$

        try {
        	
        	if (null == relDefName || relDefName.length() == 0 || null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            return relSvc.createParticipantLong(relTNS,roleTNS,data);
        } catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"245");	//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Int variant: identical checks and namespaces, then createParticipantInt; the service's int
     * is returned unchanged.
     */
    public static int create(
            String relDefName,
            String roleName,
            int data)
            throws RelationshipRuntimeException {
        String methodName = "create";	//$NON-NLS-1$

        try {
        	
        	if (null == relDefName || relDefName.length() == 0 || null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            return relSvc.createParticipantInt(relTNS,roleTNS,data);
        } catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"280");		//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    /**
     * Float variant, forwarded to createParticipantFloat; errors are recorded to FFDC and rethrown
     * with the cause's message only.
     */
    public static int create(
            String relDefName,
            String roleName,
            float data)
            throws RelationshipRuntimeException {
        String methodName = "create"; //$NON-NLS-1$

        try {
        	
        	if (null == relDefName || relDefName.length() == 0 || null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            return relSvc.createParticipantFloat(relTNS,roleTNS,data);
        } catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"315");	//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Double variant, forwarded to createParticipantDouble after the same name checks.
     */
    public static int create(
            String relDefName,
            String roleName,
            double data)
            throws RelationshipRuntimeException {
        String methodName = "create"; //$NON-NLS-1$

        try {
        	
        	if (null == relDefName || relDefName.length() == 0 || null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    	
            return relSvc.createParticipantDouble(relTNS,roleTNS,data);
        } catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"349");		//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Boolean variant, forwarded to createParticipantBoolean; the namespaces are built exactly as
     * in the other create overloads.
     */
    public static int create(
            String relDefName,
            String roleName,
            boolean data)
            throws RelationshipRuntimeException {
        String methodName = "create";	//$NON-NLS-1$

        try {
        	
        	if (null == relDefName || relDefName.length() == 0 || null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    	
            return relSvc.createParticipantBoolean(relTNS,roleTNS,data);
        } catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"385");	//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Business-object variant: unwraps the DataObject and forwards it to relSvc.addParticipant
     * rather than a createParticipant call, so it reaches the same service method as
     * addParticipant with three arguments and a BusObj. create(Participant) with a BusObj value
     * uses createParticipant instead.
     */
    public static int create(
            String relDefName,
            String roleName,
            BusObj busObj)
            throws RelationshipRuntimeException {
        String methodName = "create"; //$NON-NLS-1$

        try {
        	
        	// The object checks run before the name checks, so a null busObj or a null wrapped
        	// DataObject is reported with its own message even when the names are also empty.
        	if (null == busObj) {
				throw new RelationshipRuntimeException("busObj null");	//$NON-NLS-1$
			}
        	DataObject dataObj = busObj.getBusinessObject();
        	
        	if (null == dataObj) {
				throw new RelationshipRuntimeException("dataObj null");	//$NON-NLS-1$
			}
        	if (null == relDefName || relDefName.length() == 0 || null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            return relSvc.addParticipant(relTNS,roleTNS,dataObj);
        }
        catch (Exception e) {
            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"429");	//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Picks the typed create call from the runtime class of participant.getData(): Integer, Long,
     * Double, Float, Boolean, BusObj or String, and throws for any other class. The names come
     * from the participant's relationship and participant definitions and go through init, so the
     * namespaces land in the shared fields.
     */
    public static int create(
            Participant participant)
            throws RelationshipRuntimeException {
        String methodName = "create";	//$NON-NLS-1$

        try {
			// A null participant and null data each throw with their own message before init
			// touches the shared fields.
			if (null == participant) {
				throw new RelationshipRuntimeException("participant object null");  //$NON-NLS-1$
			}
			Object object = participant.getData(); 
			
			if (null == object) {
				throw new RelationshipRuntimeException("dataobject null");  //$NON-NLS-1$
			}
			
			// init validates both names and writes relationshipTNS and participantTNS, which every
			// branch below reads; passing null leaves dObject as it was, since the BusObj branch
			// unwraps its own DataObject.
			init(participant.getRelationshipDefinition(), participant.getParticipantDefinition(), null);
			
			// -1 is only a starting value; every branch either assigns the service result or
			// throws, so -1 is never returned.
			int instanceid = -1;

			// The wrapper classes do not extend one another, so the order of these instanceof
			// tests does not change which branch runs.
			if (object instanceof Integer) {
				instanceid = relSvc.createParticipantInt(relationshipTNS, participantTNS,((Integer) (object)).intValue());
			} else if (object instanceof Long) {
				instanceid = relSvc.createParticipantLong(relationshipTNS,participantTNS,((Long) object).longValue());
			} else if (object instanceof Double) {
				instanceid = relSvc.createParticipantDouble(relationshipTNS,participantTNS,((Double) object).doubleValue());
			} else if (object instanceof Float) {
				instanceid = relSvc.createParticipantFloat(relationshipTNS,participantTNS,((Float) object).floatValue());
			} else if (object instanceof Boolean) {
				instanceid = relSvc.createParticipantBoolean(relationshipTNS,participantTNS,((Boolean) object).booleanValue());
			} else if (object instanceof BusObj) {
				// The service receives the DataObject inside the BusObj, matching what the BusObj
				// overloads pass.
				instanceid = relSvc.createParticipant(relationshipTNS,participantTNS,((BusObj) object).getBusinessObject());
			} else if (object instanceof String) {
				instanceid = relSvc.createParticipantString(relationshipTNS, participantTNS,(String) object);
			} else {
				throw new RelationshipRuntimeException("non-supported data type");  //$NON-NLS-1$
			}
			return instanceid;

		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"504");	//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Every activate overload funnels into activateData, boxing primitives, so the value reaches
     * one untyped setRelationshipProperty call instead of a typed service method.
     */
    public static void activate(
            String relDefName,
            String roleName,
            int instanceId,
            String data)
            throws RelationshipRuntimeException {
        activateData(relDefName, roleName, instanceId, data);
    }
    
    /**
     * Long.valueOf boxes the value; activateData passes the Long object on as the property value.
     */
    public static void activate(
            String relDefName,
            String roleName,
            int instanceId,
            long data)
            throws RelationshipRuntimeException {
        activateData(relDefName, roleName, instanceId, Long.valueOf(data));
    }
    
    /**
     * Integer.valueOf boxes the int before it joins the shared path.
     */
    public static void activate(
            String relDefName,
            String roleName,
            int instanceId,
            int data)
            throws RelationshipRuntimeException {
        activateData(relDefName, roleName, instanceId, Integer.valueOf(data));
    }
    /**
     * Float.valueOf boxes the float before it joins the shared path.
     */
    public static void activate(
            String relDefName,
            String roleName,
            int instanceId,
            float data)
            throws RelationshipRuntimeException {
        activateData(relDefName, roleName, instanceId, Float.valueOf(data));
    }
    /**
     * Double.valueOf boxes the double before it joins the shared path.
     */
    public static void activate(
            String relDefName,
            String roleName,
            int instanceId,
            double data)
            throws RelationshipRuntimeException {
        activateData(relDefName, roleName, instanceId, Double.valueOf(data));
    }
    /**
     * Boolean.valueOf boxes the flag before it joins the shared path.
     */
    public static void activate(
            String relDefName,
            String roleName,
            int instanceId,
            boolean data)
            throws RelationshipRuntimeException {
        activateData(relDefName, roleName, instanceId, Boolean.valueOf(data));
    }
    
    /**
     * The DataObject is unwrapped before activateData's try, so a null businessObject raises
     * NullPointerException straight to the caller instead of RelationshipRuntimeException.
     */
    public static void activate(
            String relDefName,
            String roleName,
            int instanceId,
            BusObj businessObject)
            throws RelationshipRuntimeException {
        activateData(relDefName, roleName, instanceId, businessObject.getBusinessObject());
    }
    /**
     * participant is dereferenced outside any try, so null raises NullPointerException. A BusObj
     * value is unwrapped to its DataObject; every other value, null included, is passed on as it
     * is.
     */
    public static void activate(
            Participant participant)
            throws RelationshipRuntimeException {
        Object data = participant.getData();
        activateData(participant.getRelationshipDefinition(), participant.getParticipantDefinition(),
                participant.getInstanceId(), data instanceof BusObj ? ((BusObj) data).getBusinessObject() : data);
    }

    /**
     * Makes the value of the role in the instance active again, by writing it into the instance
     * through setRelationshipProperty.
     */
    private static void activateData(String relDefName, String roleName, int instanceId, Object data)
            throws RelationshipRuntimeException {
        // init rejects an empty name and sets the shared namespaces; null leaves dObject untouched
        // because the value travels as the data argument instead.
        try {
            init(relDefName, roleName, null);
            relSvc.setRelationshipProperty(relationshipTNS, participantTNS, data, instanceId);
        } catch (Exception e) {
            // All activate overloads report to FFDC under the source name activate, whichever
            // overload was called.
            FFDCFilter.processException(e, SOURCECLASS + ".activate", "470"); //$NON-NLS-1$ //$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    
    /**
     * Adds a string participant under the caller's instanceId through addParticipantStringWithID
     * and returns the service's int result. The name checks and namespace building match the
     * create overloads.
     */
    public static int addParticipant(
            String relDefName,
            String roleName,
            int instanceId,
            String data)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$

        try {
        	
        	if (null == relDefName || relDefName.length() == 0 || null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    	
            return relSvc.addParticipantStringWithID(relTNS,roleTNS,instanceId,data);
        }  catch (Exception e) {

            FFDCFilter.processException(e,
                SOURCECLASS + "." + methodName,
                "636");	//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Long variant with an explicit instance id, forwarded to addParticipantLongWithID.
     */
    public static int addParticipant(
            String relDefName,
            String roleName,
            int instanceId,
            long data)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$

        try {
        	if (null == relDefName || relDefName.length() == 0 || null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            return relSvc.addParticipantLongWithID(relTNS,roleTNS,instanceId,data);
        } catch (Exception e) {
            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"679");	//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Int variant with an explicit instance id. Both instanceId and data are ints, so argument
     * order matters: the id comes third and the value fourth, and swapping them compiles without
     * complaint.
     */
    public static int addParticipant(
            String relDefName,
            String roleName,
            int instanceId,
            int data)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$

        try {
        	if (null == relDefName || relDefName.length() == 0 || null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            return relSvc.addParticipantIntWithID(relTNS,roleTNS,instanceId,data);
        } catch (Exception e) {
            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"721");	//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Float variant with an explicit instance id, forwarded to addParticipantFloatWithID.
     */
    public static int addParticipant(
            String relDefName,
            String roleName,
            int instanceId,
            float data)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$

        try {
        	if (null == relDefName || relDefName.length() == 0 || null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            return relSvc.addParticipantFloatWithID(relTNS,roleTNS,instanceId,data);
        } catch (Exception e) {
            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"764");	//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    } 
    
    /**
     * Double variant with an explicit instance id, forwarded to addParticipantDoubleWithID.
     */
    public static int addParticipant(
            String relDefName,
            String roleName,
            int instanceId,
            double data)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$
        
        try {
        	
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			StringBuffer strbuff = new StringBuffer();

			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
			String relTNS = strbuff.toString();
			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String roleTNS = strbuff.toString();

			return relSvc.addParticipantDoubleWithID(relTNS, roleTNS, instanceId, data);
		} catch (Exception e) {
			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "808");	//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Boolean variant with an explicit instance id, forwarded to addParticipantBooleanWithID.
     */
    public static int addParticipant(
            String relDefName,
            String roleName,
            int instanceId,
            boolean data)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    	
            return relSvc.addParticipantBooleanWithID(relTNS,roleTNS,instanceId,data);
        } catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"851");			//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    } 
    
    /**
     * Business-object variant with an explicit instance id: only a null businessObject is
     * rejected, and the unwrapped DataObject goes to addParticipantWithID as returned.
     */
    public static int addParticipant(
            String relDefName,
            String roleName,
            int instanceId,
            BusObj businessObject)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$

        try {
        	// The object check precedes the name check, so a null businessObject fails even when
        	// the names would pass.
        	if (null == businessObject) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	DataObject dataObj = businessObject.getBusinessObject();
        	
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            return relSvc.addParticipantWithID(relTNS,roleTNS,instanceId,dataObj);
        } catch (Exception e) {
           
            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"900");	//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Variant without an instance id: after the name checks the string goes to
     * addParticipantString, and the service's int result is returned.
     */
    public static int addParticipant(
            String relDefName,
            String roleName,
            String data)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			StringBuffer strbuff = new StringBuffer();

			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
			String relTNS = strbuff.toString();
			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String roleTNS = strbuff.toString();

			return relSvc.addParticipantString(relTNS, roleTNS, data);
		} catch (Exception e) {

			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "942");	//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Long variant without an instance id, forwarded to addParticipantLong.
     */
    public static int addParticipant(
            String relDefName,
            String roleName,
            long data)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			StringBuffer strbuff = new StringBuffer();

			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
			String relTNS = strbuff.toString();
			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String roleTNS = strbuff.toString();

			return relSvc.addParticipantLong(relTNS, roleTNS, data);
		} catch (Exception e) {

			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "985");	//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Int variant without an instance id, forwarded to addParticipantInt. A call with a fourth int
     * argument picks the WithID form instead, where the third argument is read as the instance id.
     */
    public static int addParticipant(
            String relDefName,
            String roleName,
            int data)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			StringBuffer strbuff = new StringBuffer();

			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
			String relTNS = strbuff.toString();
			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String roleTNS = strbuff.toString();

			return relSvc.addParticipantInt(relTNS, roleTNS, data);
		} catch (Exception e) {

			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "1026");	//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Double variant without an instance id, forwarded to addParticipantDouble.
     */
    public static int addParticipant(
            String relDefName,
            String roleName,
            double data)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    	
            return relSvc.addParticipantDouble(relTNS,roleTNS,data);
        } catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"1069");				//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Float variant without an instance id, forwarded to addParticipantFloat.
     */
    public static int addParticipant(
            String relDefName,
            String roleName,
            float data)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			StringBuffer strbuff = new StringBuffer();

			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
			String relTNS = strbuff.toString();
			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String roleTNS = strbuff.toString();

			return relSvc.addParticipantFloat(relTNS, roleTNS, data);
		} catch (Exception e) {

			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "1111");					//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Boolean variant without an instance id, forwarded to addParticipantBoolean.
     */
    public static int addParticipant(
            String relDefName,
            String roleName,
            boolean data)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            return relSvc.addParticipantBoolean(relTNS,roleTNS,data);
        } catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"1153");		//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Business-object variant without an instance id. It calls the same relSvc.addParticipant as
     * create(relDefName, roleName, busObj), but checks only the BusObj itself, not the DataObject
     * it wraps.
     */
    public static int addParticipant(
            String relDefName,
            String roleName,
            BusObj businessObject)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$

        try {
			if (null == businessObject) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			DataObject dataObj = businessObject.getBusinessObject();

			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            return relSvc.addParticipant(relTNS,roleTNS,dataObj);
        } catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"1202");	//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Adds the participant's value under its own instance id, choosing the WithID service call
     * from the runtime class of getData(): String, Integer, Long, Float, Double, Boolean or
     * BusObj. init supplies the namespaces from the participant's definitions before dispatch.
     */
    public static int addParticipant(
            Participant participant)
            throws RelationshipRuntimeException {
        String methodName = "addParticipant";	//$NON-NLS-1$

        try {
			if (null == participant) {
				throw new RelationshipRuntimeException("Participant Null"); //$NON-NLS-1$
			}
			participant.getRelationshipDefinition();
			participant.getParticipantDefinition();
			Object object = participant.getData();
			
			// init throws on an empty definition name, and the catch wraps that like any service
			// error.
			init(participant.getRelationshipDefinition(), participant.getParticipantDefinition(), null);
			
			// Every branch passes this id, so the participant's own id decides which instance
			// receives the value.
			int instanceid = participant.getInstanceId();

			// 0 is only the starting result; every branch assigns the service result or throws.
			int instID = 0;
			if (object instanceof String) // 1
			{
				instID = relSvc.addParticipantStringWithID(relationshipTNS, participantTNS, instanceid, (String) object);
			} else if (object instanceof Integer) // 2
			{
				instID = relSvc.addParticipantIntWithID(relationshipTNS, participantTNS, instanceid, (Integer) object);
			} else if (object instanceof Long) // 3
			{
				instID = relSvc.addParticipantLongWithID(relationshipTNS, participantTNS, instanceid, (Long) object);
			} else if (object instanceof Float) // 4
			{
				instID = relSvc.addParticipantFloatWithID(relationshipTNS, participantTNS,instanceid, (Float) object);
			} else if (object instanceof Double) // 5
			{
				instID = relSvc.addParticipantDoubleWithID(relationshipTNS, participantTNS, instanceid, (Double) object);
			} else if (object instanceof Boolean) // 6
			{
				instID = relSvc.addParticipantBooleanWithID(relationshipTNS, participantTNS, instanceid,
						((Boolean) object));
			} else if (object instanceof BusObj) // 7
			{
				instID = relSvc.addParticipantWithID(relationshipTNS,
						participantTNS, instanceid, ((BusObj) object).getBusinessObject());
			} else {
				// A null data value also ends here, because instanceof is false for null, so it is
				// reported as an unsupported type rather than as missing data.
				throw new RelationshipRuntimeException("Data Type Not Supported");  //$NON-NLS-1$
			}
			return instID;

		} catch (Exception e) {
			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "1272");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Removes the string value from the given instance through deleteParticipantStringByID.
     * Nothing is returned, so success is signalled only by the absence of an exception.
     */
    public static void deleteParticipantByInstance(
         String relDefName,
         String roleName,
         int instanceId,
         String data)
         throws RelationshipRuntimeException {
        String methodName = "deleteParticipantByInstance";	//$NON-NLS-1$

		try {
		
			 if (null == relDefName || relDefName.length() == 0 || null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			 StringBuffer strbuff = new StringBuffer();
				
			 strbuff.setLength(0); 			
			 strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
			 String relTNS = strbuff.toString();

			 strbuff.setLength(0);
			 strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			 String roleTNS = strbuff.toString();
				
			 relSvc.deleteParticipantStringByID(relTNS, roleTNS, instanceId, data);

		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"1331");		//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Long variant: deleteParticipantLongByID with the instance id and the value.
     */
    public static void deleteParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId,
            long data)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipantByInstance";	//$NON-NLS-1$
        try {
        	if (null == relDefName || relDefName.length() == 0 || null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
    		relSvc.deleteParticipantLongByID(relTNS , roleTNS ,instanceId,data);
            
        }  catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"1373");	//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Int variant: deleteParticipantIntByID. As with addParticipant, instanceId precedes the value
     * and both are ints.
     */
    public static void deleteParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId,
            int data)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipantByInstance";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            relSvc.deleteParticipantIntByID(relTNS,roleTNS,instanceId,data);
        }   catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"1413");	//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Double variant: deleteParticipantDoubleByID after the usual name checks.
     */
    public static void deleteParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId,
            double data)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipantByInstance";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            relSvc.deleteParticipantDoubleByID(relTNS,roleTNS,instanceId,data);
        }   catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"1454");					//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Float variant: deleteParticipantFloatByID after the usual name checks.
     */
    public static void deleteParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId,
            float data)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipantByInstance";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            relSvc.deleteParticipantFloatByID(relTNS,roleTNS,instanceId,data);
        }   catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"1497");					//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Boolean variant: deleteParticipantBooleanByID after the usual name checks.
     */
    public static void deleteParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId,
            boolean data)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipantByInstance";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            relSvc.deleteParticipantBooleanByID(relTNS,roleTNS,instanceId,data);
        }    catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"1538");					//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Business-object variant: deleteParticipantByIDAndDO with the unwrapped DataObject; only a
     * null businessObject is rejected before the name checks.
     */
    public static void deleteParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId,
            BusObj businessObject)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipantByInstance";	//$NON-NLS-1$

        try {
			if (null == businessObject) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			DataObject dataObj = businessObject.getBusinessObject();
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            relSvc.deleteParticipantByIDAndDO(relTNS,roleTNS,instanceId,dataObj);
        } catch (Exception e) {

            FFDCFilter.processException(e,
                SOURCECLASS + "." + methodName,
                "1587");	//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Removes the string value without naming an instance, through deleteParticipantString, after
     * the usual name checks.
     */
    public static void deleteParticipant(
            String relDefName,
            String roleName,
            String data)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipant";	//$NON-NLS-1$

        try{
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			StringBuffer strbuff = new StringBuffer();

			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
			String relTNS = strbuff.toString();
			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String roleTNS = strbuff.toString();

			relSvc.deleteParticipantString(relTNS, roleTNS, data);
		} catch (Exception e) {

			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "1631");	//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Long variant without an instance id: deleteParticipantLong.
     */
    public static void deleteParticipant(
            String relDefName,
            String roleName,
            long data)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipant";	//$NON-NLS-1$

        try{
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			StringBuffer strbuff = new StringBuffer();

			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
			String relTNS = strbuff.toString();
			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String roleTNS = strbuff.toString();

			relSvc.deleteParticipantLong(relTNS, roleTNS, data);
		} catch (Exception e) {
			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "1675");		//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Int variant without an instance id: deleteParticipantInt.
     */
    public static void deleteParticipant(
            String relDefName,
            String roleName,
            int data)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipant";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			StringBuffer strbuff = new StringBuffer();

			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
			String relTNS = strbuff.toString();
			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String roleTNS = strbuff.toString();

			relSvc.deleteParticipantInt(relTNS, roleTNS, data);
		} catch (Exception e) {

			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "1718");	//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Double variant without an instance id: deleteParticipantDouble.
     */
    public static void deleteParticipant(
            String relDefName,
            String roleName,
            double data)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipant";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    	
            relSvc.deleteParticipantDouble(relTNS,roleTNS,data);
        }   catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"1761");					//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Float variant without an instance id: deleteParticipantFloat.
     */
    public static void deleteParticipant(
            String relDefName,
            String roleName,
            float data)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipant";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    	
            relSvc.deleteParticipantFloat(relTNS,roleTNS,data);
        }  catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"1805");					//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Boolean variant without an instance id: deleteParticipantBoolean.
     */
    public static void deleteParticipant(
            String relDefName,
            String roleName,
            boolean data)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipant";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            relSvc.deleteParticipantBoolean(relTNS,roleTNS,data);
        }   catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"1849");				//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Business-object variant without an instance id. Three checks run in order: a null BusObj, a
     * null wrapped DataObject, then the names. Each throws an empty-message exception that the
     * catch rewraps; only after all three does deleteParticipant receive the DataObject.
     */
    public static void deleteParticipant(
            String relDefName,
            String roleName,
            BusObj businessObject)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipant";	//$NON-NLS-1$

        try {
			if (null == businessObject) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			DataObject dObj = businessObject.getBusinessObject();
			if (null == dObj) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    	
            relSvc.deleteParticipant(relTNS,roleTNS,dObj);
        } catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"1903");					//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Deletes by instance id alone, with no value, through deleteParticipantByID. Its methodName
     * is deleteParticipant, so FFDC files failures under that name rather than
     * deleteParticipantByInstance.
     */
    public static void deleteParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipant";	//$NON-NLS-1$

        try {
			if (null == relDefName || relDefName.length() == 0
					|| null == roleName || roleName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();
        	
    		strbuff.setLength(0); 			
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
    		String relTNS =strbuff.toString();
        	
    		strbuff.setLength(0);
    		strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    		String roleTNS = strbuff.toString();
    		
            relSvc.deleteParticipantByID(relTNS,roleTNS,instanceId);
        }  catch (Exception e) {

            FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"1943");					//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Removes the participant's value from its own instance, choosing the ByID delete call from
     * the class of getData(): String, Integer, Long, Float, Double, Boolean or BusObj. Unlike the
     * three-argument deleteParticipant overloads, every branch here names an instance.
     */
    public static void deleteParticipant(
            Participant participant)
            throws RelationshipRuntimeException {
        String methodName = "deleteParticipant";	//$NON-NLS-1$

        try {
			if (null == participant) {
				throw new RelationshipRuntimeException("Participant Null"); //$NON-NLS-1$
			}
			Object obj = participant.getData();
			// Null data is rejected before init runs, so in that case the definition names are
			// never validated.
			if (null == obj) {
				throw new RelationshipRuntimeException("Null Data Object"); //$NON-NLS-1$
			}
			int instanceid = participant.getInstanceId();
			init(participant.getRelationshipDefinition(), participant.getParticipantDefinition(), null);
			
			if (obj instanceof String)// 1
			{
				relSvc.deleteParticipantStringByID(relationshipTNS, participantTNS, instanceid,(String) obj);
			} else if (obj instanceof Integer)// 2
			{
				relSvc.deleteParticipantIntByID(relationshipTNS, participantTNS, instanceid,(Integer) obj);
			} else if (obj instanceof Long)// 3
			{
				relSvc.deleteParticipantLongByID(relationshipTNS, participantTNS, instanceid,(Long) obj);
			} else if (obj instanceof Float)// 4
			{
				relSvc.deleteParticipantFloatByID(relationshipTNS, participantTNS, instanceid,(Float) obj);
			} else if (obj instanceof Double)// 5
			{
				relSvc.deleteParticipantDoubleByID(relationshipTNS, participantTNS, instanceid,(Double) obj);
			} else if (obj instanceof Boolean)// 6
			{
				relSvc.deleteParticipantBooleanByID(relationshipTNS, participantTNS, instanceid,(Boolean) obj);
			} else if (obj instanceof BusObj)// 7
			{
				relSvc.deleteParticipantByIDAndDO(relationshipTNS, participantTNS,instanceid, ((BusObj) obj).getBusinessObject());
			} else {
				throw new RelationshipRuntimeException("Type-Not Supported");  //$NON-NLS-1$
			}
		} catch (Exception e) {
		
			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "2014");			//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Deactivates the string value in the given instance. The deactivate overloads leave name
     * checking and namespace building to init, which writes the shared fields read on the next
     * line, so the two calls must stay in this order.
     */
    public static void deactivateParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId,
            String data)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipantByInstance";	//$NON-NLS-1$

        try {
			init(relDefName, roleName, null);
			relSvc.deactivateParticipantStringByID(relationshipTNS, participantTNS, instanceId, data);
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2046");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Participant form of init. It requires a participant and a BusObj from getBusObj, stores that
     * BusObj's DataObject in dObject, and then builds the namespaces with null so that dObject is
     * not overwritten. Both checks throw an empty-message exception.
     */
    private static void init(Participant participant)
	 throws RelationshipRuntimeException {
		if (null == participant) {
			throw new RelationshipRuntimeException(""); //$NON-NLS-1$
		}
		BusObj bObj = participant.getBusObj();
		if (null == bObj) {
			throw new RelationshipRuntimeException(""); //$NON-NLS-1$
		}
		dObject = bObj.getBusinessObject();
		init(participant.getRelationshipDefinition(), participant.getParticipantDefinition(), null);
	 }
    
    /**
     * Validates both names, then overwrites relationshipTNS and participantTNS; dObject is
     * replaced only when bo is non-null. Example: Order and Web give TNS/Order/Order and
     * TNS/Order/Web. If a check fails nothing is written, so the fields keep the values from the
     * previous call.
     */
    private static void init(String relDefName, String roleDefName, BusObj bo)
    throws RelationshipRuntimeException {
		if (null == relDefName || relDefName.length() == 0 || null == roleDefName || roleDefName.length() == 0) {
			throw new RelationshipRuntimeException(""); //$NON-NLS-1$
		}
		if (bo != null) {
			dObject = bo.getBusinessObject();
		}

		StringBuffer strbuff = new StringBuffer();

		strbuff.setLength(0);
		relationshipTNS = strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ 

		strbuff.setLength(0);
		participantTNS = strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleDefName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
    
    /**
     * Array form of init: rejects a null or empty relDefName and a null or empty array, but does
     * not inspect the entries. Example: Order with the roles Web and Erp gives participantsTNS of
     * TNS/Order/Web and TNS/Order/Erp, in that order.
     */
    private static void init(String relDefName, String[] roleDefName, BusObj bo)
	throws RelationshipRuntimeException {
		if (null == relDefName || relDefName.length() == 0	 || null == roleDefName || roleDefName.length == 0) {
			throw new RelationshipRuntimeException(""); //$NON-NLS-1$
		}
		StringBuffer strbuff = new StringBuffer();
		
		strbuff.setLength(0);
		relationshipTNS = strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ 
		// A fresh array is made on each call, so its length always matches the role list and an
		// earlier, longer list leaves no stale entries behind.
		participantsTNS = new String[roleDefName.length];
		for(int i = 0; i < roleDefName.length; i++)
		{
			strbuff.setLength(0);
			strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleDefName[i]); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			participantsTNS[i] = strbuff.toString();
		}
		// Unlike the single-role form, dObject is set after the namespaces; a null bo again leaves
		// it unchanged.
		if (bo != null) {
			dObject = bo.getBusinessObject();
		}
	}
    
    /**
     * Long variant: deactivateParticipantLongByID on the given instance after init.
     */
    public static void deactivateParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId,
            long data)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipantByInstance";	//$NON-NLS-1$

        try {
        	
			init(relDefName, roleName, null);
			relSvc.deactivateParticipantLongByID(relationshipTNS, participantTNS, instanceId, data);
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2140");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Int variant: deactivateParticipantIntByID; instanceId comes before the value.
     */
    public static void deactivateParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId,
            int data)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipantByInstance";	//$NON-NLS-1$

        try {
			init(relDefName, roleName, null);
			relSvc.deactivateParticipantIntByID(relationshipTNS, participantTNS, instanceId, data);

		} catch (Exception e) {	
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2168");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Double variant: deactivateParticipantDoubleByID after init.
     */
    public static void deactivateParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId,
            double data)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipantByInstance";	//$NON-NLS-1$

        try {
			init(relDefName, roleName, null);
			relSvc.deactivateParticipantDoubleByID(relationshipTNS, participantTNS, instanceId, data);

		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2196");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Float variant: deactivateParticipantFloatByID after init.
     */
    public static void deactivateParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId,
            float data)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipantByInstance";	//$NON-NLS-1$

        try {
			init(relDefName, roleName, null);
			relSvc.deactivateParticipantFloatByID(relationshipTNS, participantTNS, instanceId, data);

		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2224");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Boolean variant: deactivateParticipantBooleanByID after init.
     */
    public static void deactivateParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId,
            boolean data)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipantByInstance";	//$NON-NLS-1$

        try {
        	
			init(relDefName, roleName, null);
			relSvc.deactivateParticipantBooleanByID(relationshipTNS, participantTNS, instanceId, data);
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2252");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Business-object variant: init unwraps businessObject into dObject, and the service receives
     * dObject rather than a local variable, so init must run first.
     */
    public static void deactivateParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId,
            BusObj businessObject)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipantByInstance";	//$NON-NLS-1$

        try {
        	
			init(relDefName, roleName, businessObject);
			relSvc.deactivateParticipantByIDAndDO(relationshipTNS, participantTNS, instanceId, dObject);
		} catch (Exception e) {
			
            FFDCFilter.processException(e,
                SOURCECLASS + "." + methodName,
                "2283");	//$NON-NLS-1$	//$NON-NLS-2$
            throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Deactivates the string value without naming an instance, via deactivateParticipantString.
     */
    public static void deactivateParticipant(
            String relDefName,
            String roleName,
            String data)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipant";	//$NON-NLS-1$

        try {
			init(relDefName, roleName, null);
			relSvc.deactivateParticipantString(relationshipTNS, participantTNS, data);
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2313");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Long variant without an instance id: deactivateParticipantLong.
     */
    public static void deactivateParticipant(
            String relDefName,
            String roleName,
            long data)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipant";	//$NON-NLS-1$

        try {
		
			init(relDefName, roleName, null);
			relSvc.deactivateParticipantLong(relationshipTNS, participantTNS, data);
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2343");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Int variant without an instance id: deactivateParticipantInt.
     */
    public static void deactivateParticipant(
            String relDefName,
            String roleName,
            int data)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipant";	//$NON-NLS-1$

        try {
	
			init(relDefName, roleName, null);
			relSvc.deactivateParticipantInt(relationshipTNS, participantTNS, data);
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2373");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Double variant without an instance id: deactivateParticipantDouble.
     */
    public static void deactivateParticipant(
            String relDefName,
            String roleName,
            double data)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipant";	//$NON-NLS-1$

        try {
			init(relDefName, roleName, null);
			relSvc.deactivateParticipantDouble(relationshipTNS, participantTNS, data);
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2403");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Float variant without an instance id: deactivateParticipantFloat.
     */
    public static void deactivateParticipant(
            String relDefName,
            String roleName,
            float data)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipant";	//$NON-NLS-1$

        try {
			init(relDefName, roleName, null);
			relSvc.deactivateParticipantFloat(relationshipTNS, participantTNS, data);
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2433");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Boolean variant without an instance id: deactivateParticipantBoolean.
     */
    public static void deactivateParticipant(
            String relDefName,
            String roleName,
            boolean data)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipant";	//$NON-NLS-1$

        try {
			init(relDefName, roleName, null);
			relSvc.deactivateParticipantBoolean(relationshipTNS, participantTNS, data);
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2463");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Business-object variant without an instance id: init stores the DataObject in dObject, which
     * deactivateParticipant then receives.
     */
    public static void deactivateParticipant(
            String relDefName,
            String roleName,
            BusObj businessObject)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipant";	//$NON-NLS-1$

        try {
			init(relDefName, roleName, businessObject);
			relSvc.deactivateParticipant(relationshipTNS, participantTNS, dObject);
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2494");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Deactivates by instance id alone. Like its delete counterpart, it files failures in FFDC
     * under deactivateParticipant.
     */
    public static void deactivateParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipant";	//$NON-NLS-1$

        try {
			
			init(relDefName, roleName, null);
			relSvc.deactivateParticipantByID(relationshipTNS,participantTNS , instanceId);
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2523");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }

    /**
     * Deactivates the participant's value in its own instance, choosing the ByID call from the
     * class of getData() in the order String, Integer, Long, Float, Double, Boolean, BusObj. Null
     * data falls to the final else and is reported as an unsupported type.
     */
    public static void deactivateParticipant(
            Participant participant)
            throws RelationshipRuntimeException {
        String methodName = "deactivateParticipant";	//$NON-NLS-1$

        try {
			if (null == participant) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			
			init(participant.getRelationshipDefinition(), participant.getParticipantDefinition(), null);
			
			int instanceid = participant.getInstanceId();
			Object obj = participant.getData();
			if (obj instanceof String) // 1
			{
				relSvc.deactivateParticipantStringByID(relationshipTNS, participantTNS, instanceid, (String) obj);
			} else if (obj instanceof Integer) // 2
			{
				relSvc.deactivateParticipantIntByID(relationshipTNS, participantTNS, instanceid, (Integer) obj);
			} else if (obj instanceof Long) // 3
			{
				relSvc.deactivateParticipantLongByID(relationshipTNS, participantTNS, instanceid, (Long) obj);
			} else if (obj instanceof Float) // 4
			{
				relSvc.deactivateParticipantFloatByID(relationshipTNS, participantTNS, instanceid, (Float) obj);
			} else if (obj instanceof Double) // 5
			{
				relSvc.deactivateParticipantDoubleByID(relationshipTNS, participantTNS, instanceid, (Double) obj);
			} else if (obj instanceof Boolean) // 6
			{
				relSvc.deactivateParticipantBooleanByID(relationshipTNS, 
						participantTNS, instanceid, ((Boolean) obj).booleanValue());
			} else if (obj instanceof BusObj) // 7
			{
				relSvc.deactivateParticipantByIDAndDO(relationshipTNS, 
						participantTNS, instanceid, ((BusObj) obj).getBusinessObject());
			} else {
				throw new RelationshipRuntimeException("non-supported data type");  //$NON-NLS-1$
			}
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2589");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}

    }
    
    /**
     * Writes the business object's DataObject as the role property of instanceId through
     * setRelationshipProperty. Unlike most wrappers, its catch throws with an empty message, so
     * the cause's text reaches FFDC but not the caller.
     */
    public static void updateParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId,
            BusObj businessObject)
            throws RelationshipRuntimeException {
        String methodName = "updateParticipantByInstance";	//$NON-NLS-1$

        try {
        	
	    	init(relDefName, roleName, businessObject);
			relSvc.setRelationshipProperty(relationshipTNS, participantTNS, dObject, instanceId);
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2629");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(""); //$NON-NLS-1$
		}
    }
    
    /**
     * Same property write as the instance form, but with instance id 0 fixed; the catch again
     * drops the cause's message.
     */
    public static void updateParticipant(
            String relDefName,
            String roleName,
            BusObj businessObject)
            throws RelationshipRuntimeException {
        String methodName = "updateParticipant";		//$NON-NLS-1$

        try {
		
			init(relDefName, roleName, businessObject);
			relSvc.setRelationshipProperty(relationshipTNS, participantTNS, dObject, 0);
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2657");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(""); //$NON-NLS-1$
		}
    }
    
    /**
     * Writes participant.getData() as the property of the participant's instance.
     * init(Participant) requires getBusObj() to be non-null even though the value written comes
     * from getData(), so a participant without a BusObj fails before the write.
     */
    public static void updateParticipantByInstance(
            Participant participant)
            throws RelationshipRuntimeException {
        String methodName = "updateParticipantByInstance";		//$NON-NLS-1$

        try {
	
			init(participant);
			relSvc.setRelationshipProperty(relationshipTNS,participantTNS, participant.getData(),participant.getInstanceId()); 
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2680");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(""); //$NON-NLS-1$
		}
    }
    
    /**
     * Writes null as the property value of instanceId, after init builds the namespaces.
     */
    public static void updateParticipantByInstance(
            String relDefName,
            String roleName,
            int instanceId)
            throws RelationshipRuntimeException {
        String methodName = "updateParticipantByInstance";		//$NON-NLS-1$

        try {
			init(relDefName, roleName, null);
			relSvc.setRelationshipProperty(relationshipTNS,participantTNS, null, instanceId); 
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2706");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(""); //$NON-NLS-1$
		}
    }
    
    /**
     * Same steps as updateParticipantByInstance(Participant), including the instance id taken from
     * the participant; only the FFDC source name differs.
     */
    public static void updateParticipant(
            Participant participant)
            throws RelationshipRuntimeException {
        String methodName = "updateParticipant";		//$NON-NLS-1$

        try {
			init(participant);
			relSvc.setRelationshipProperty(relationshipTNS,participantTNS, participant.getData(),participant.getInstanceId()); 
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2730");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(""); //$NON-NLS-1$
		}

    }
    
    /**
     * Returns a participant for each instance where the role holds the value deactivated.
     */
    public static Participant[] retrieveDeActivatedParticipantsByValue(
            String relDefName,
            String roleName,
            BusObj roleValue)
            throws RelationshipRuntimeException {
        // init stores roleValue's DataObject in dObject, which the lookup below uses as the value
        // to match.
        String methodName = "retrieveDeActivatedParticipantsByValue";	//$NON-NLS-1$
        try {
			init(relDefName, roleName, roleValue);
			int[] ids = relSvc.retrieveInstanceIDsUseDeactivate(relationshipTNS, participantTNS, dObject);
			// An empty id array yields an empty result array. Each id gives one Participant built
			// from the caller's short names and the same roleValue reference, with the remaining
			// constructor arguments fixed at zeros and nulls.
			Participant[] participants = new Participant[ids.length];
			for (int i = 0; i < ids.length; i++) {
				participants[i] = new Participant(relDefName, roleName, ids[i], 0, 0, null, null, null, roleValue);
			}
			return participants;
		} catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"2771");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
	
    }

    /**
     * Returns every participant of every instance of the relationship. The migration service
     * returns a map from Integer instance id to a map from role name to value list, and each
     * non-empty list is expanded by initializeParticipants. A null map gives null and an empty map
     * gives an empty array, so callers must handle both.
     */
    public static Participant[] retrieveParticipants(
             String relDefName)
             throws RelationshipRuntimeException {
         String methodName = "retrieveParticipants";	//$NON-NLS-1$
         // A null or empty name throws a metadata-error exception outside the try, so it is not
         // recorded to FFDC.
         if (null != relDefName && relDefName.length() != 0)
         {
             try
             {
             	StringBuffer strbuffer= new StringBuffer();
             	strbuffer.setLength(0);
             	// The namespace is stored in the shared relationshipTNS field rather than in a
             	// local variable.
             	relationshipTNS = strbuffer.append(TNS).append("/").append(relDefName).append("/").append(relDefName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
             	Map wpsInstances = relationshipServiceMigration.retrieveParticipantsByInstance(relationshipTNS);
             	if (null == wpsInstances) {
             		return null;
             	}
             	if (wpsInstances.isEmpty()) {
             		return new Participant[0];
             	}
             	
             	ArrayList tempParticipants = new ArrayList();
             	int instanceId = 0;
             	List dataValues = null;
             	Set set = wpsInstances.entrySet();
             	for (Iterator itr = set.iterator(); itr.hasNext();)
             	{
             		Map.Entry me = (Map.Entry) itr.next();
             		// The outer key is cast to Integer and unboxed; every Participant made from
             		// the inner map gets this id.
             		instanceId = ((Integer)me.getKey()).intValue();
             		Map roleAndData = (Map) me.getValue();
             		Set innerSet = roleAndData.entrySet();
             		for (Iterator innerItr = innerSet.iterator(); innerItr.hasNext();)
                	{
	                	Map.Entry innerMe = (Map.Entry) innerItr.next();
	             		// The role key may be a full role namespace; initializeParticipants trims
	             		// it to its last segment.
	             		String participantName = (String) innerMe.getKey();
	             		dataValues = (List) innerMe.getValue();
	             		// Empty lists are skipped; initializeParticipants reads element 0, so it
	             		// must not receive an empty list.
	             		if (!dataValues.isEmpty())
	             		{
	             			tempParticipants.addAll(initializeParticipants(relDefName, participantName, instanceId, dataValues));
	             		}
	             			
                	}	
             	}

             	// toArray fills an array sized to the list, so the result has one slot per
             	// participant and no trailing nulls.
             	Participant[] hapiParticipants = new Participant[tempParticipants.size()];
             	tempParticipants.toArray(hapiParticipants);

             	return hapiParticipants;
             }
             catch (RelationshipServiceException rse)
             {
                 FFDCFilter.processException(rse, SOURCECLASS + "." + methodName, "2850"); //$NON-NLS-1$ //$NON-NLS-2$
                 logger.logp(Level.FINER, SOURCECLASS, "retrieveParticipants", rse.getMessage(), rse); //$NON-NLS-1$
                 throw new RelationshipRuntimeMetaDataErrorException(rse.getMessage());
             }
             catch (RelationshipUserException rue)
             {
                 FFDCFilter.processException(rue, SOURCECLASS + "." + methodName, "2856"); //$NON-NLS-1$ //$NON-NLS-2$
                 logger.logp(Level.FINER, SOURCECLASS, "retrieveParticipants", rue.getMessage(), rue); //$NON-NLS-1$
                 throw new RelationshipRuntimeMetaDataErrorException(rue.getMessage());
             }
         }
         else
         {
             throw new RelationshipRuntimeMetaDataErrorException(""); //$NON-NLS-1$
         }
     }
     
     
     /**
      * Turns one list of role values into Participants that share one instance id. The
      * relationship and role names are cut to the text after the last slash, so both a short name
      * and a full namespace work. The first element decides the branch: a DataObject means every
      * element is wrapped in a new BusObj, and otherwise each element is stored as it is. The list
      * must be non-empty, since get(0) is read unguarded.
      */
     private static ArrayList initializeParticipants(String relName, String roleName, int instanceId, List dataValues)
     throws RelationshipRuntimeException
     {
     	ArrayList participants = new ArrayList();
     	// split drops trailing empty strings, so TNS/Order/Web gives Web, a plain Order stays
     	// Order, and a/b/ gives b.
     	String[] s = relName.split("/"); //$NON-NLS-1$
     	relName = s[s.length-1];
     	s = roleName.split("/"); //$NON-NLS-1$
     	roleName = s[s.length-1];
     	// Only element 0 is tested; the list is expected to hold one kind of value throughout.
     	if (dataValues.get(0) instanceof DataObject)
     	{
     		for(int j = 0; j < dataValues.size(); j++)
     		{
     			DataObject dataValue = (DataObject) dataValues.get(j);
     			// Each DataObject is wrapped in a new BusObj, so these Participants carry BusObj
     			// values like those that callers pass in.
     			BusObj busObj = new BusObj(dataValue);		
				participants.add(new Participant(relName, roleName, instanceId, 0, 0, null, null, null, busObj));
     		}
     	}
     	else
     	{
     		for(int j = 0; j < dataValues.size(); j++)
     		{
     			// Non-DataObject values such as strings or boxed numbers are stored exactly as the
     			// service returned them.
     			participants.add(new Participant(relName, roleName, instanceId, 0, 0, null, null, null, dataValues.get(j)));
     		}
     	}
     	return participants;
     }

	/**
	 * Returns true only when the role has a cached object type and that type is a supertype of the
	 * business object's type; a missing cached type gives false instead of an exception.
	 */
	private final static boolean checkBOType(DataObject bo, Role role, String roleName)
		throws RelationshipUserException
	{
		boolean result = true;

		roleName = role.getName();
		Type boRoleObjectType = RoleObjectTypeCache.getRoleObjectType(role);
		if (null == boRoleObjectType) {
			result = false;
		} else if (false == CxConstant.getBOSPI().isSupertypeOf(boRoleObjectType, bo.getType())) {
			result = false;
		}
		return result;
	}

    /**
     * Returns the participants of one instance. retrieveParticipantsByRole gives a map from role
     * name to value list, and each non-empty list becomes Participants carrying the given
     * instanceId. Null and empty maps are returned as null and an empty array.
     */
    public static Participant[] retrieveParticipants(
            String relDefName,
            int instanceId)
            throws RelationshipRuntimeException {
        String methodName = "retrieveParticipants";	//$NON-NLS-1$

        if (null != relDefName && relDefName.length() != 0)
        {
        	try
        	{
            	StringBuffer strbuffer= new StringBuffer();
            	strbuffer.setLength(0);
            	relationshipTNS = strbuffer.append(TNS).append("/").append(relDefName).append("/").append(relDefName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            	
            	// The migration service gets only the relationship namespace and the id, so every
            	// role of that instance comes back.
            	Map wpsInstances = relationshipServiceMigration.retrieveParticipantsByRole(relationshipTNS, instanceId);
             	if (null == wpsInstances) {
             		return null;
             	}
             	if (wpsInstances.isEmpty()) {
             		return new Participant[0];
             	}
             	// Logs the number of roles in the map, not the number of Participants built, since
             	// one role can hold several values.
             	logger.logp(Level.FINER, CLASSNAME, methodName, "*****The number of participants retrieved: " + wpsInstances.size()); //$NON-NLS-1$
             	ArrayList tempParticipants = new ArrayList();
             	List dataValues = null;
             	Set set = wpsInstances.entrySet();
             	for (Iterator itr = set.iterator(); itr.hasNext();)
             	{
             		Map.Entry me = (Map.Entry) itr.next();
             		// The key may be a full role namespace; initializeParticipants trims it to its
             		// last segment.
             		String participantName = (String) me.getKey();
             		dataValues = (List) me.getValue();
             		if (!dataValues.isEmpty())
             		{
             			tempParticipants.addAll(initializeParticipants(relDefName, participantName, instanceId, dataValues));
             		}
             	}
             	Participant[] participants = new Participant[tempParticipants.size()];
             	tempParticipants.toArray(participants);
             	
             	return participants;
        	 }
             catch (RelationshipServiceException rse)
             {
                 FFDCFilter.processException(rse, SOURCECLASS + "." + methodName, "2987"); //$NON-NLS-1$ //$NON-NLS-2$
                 logger.logp(Level.FINER, SOURCECLASS, "retrieveParticipants", rse.getMessage(), rse); //$NON-NLS-1$
                 throw new RelationshipRuntimeMetaDataErrorException(rse.getMessage());
             }
             catch (RelationshipUserException rue)
             {
                 FFDCFilter.processException(rue, SOURCECLASS + "." + methodName, "2993"); //$NON-NLS-1$ //$NON-NLS-2$
                 logger.logp(Level.FINER, SOURCECLASS, "retrieveParticipants", rue.getMessage(), rue); //$NON-NLS-1$
                 throw new RelationshipRuntimeMetaDataErrorException(rue.getMessage());
             }
        }
        else
        {
        	throw new RelationshipRuntimeMetaDataErrorException(""); //$NON-NLS-1$
        }
    }
    
    /**
     * Returns every instance's values for one role. The map is keyed by Integer instance id, with
     * one value list per instance. An empty relDefName throws a metadata-error exception, while an
     * empty roleName throws a general database-access exception; both checks run outside the try.
     */
    public static Participant[] retrieveParticipants(
            String relDefName,
            String roleName) 
    		throws RelationshipRuntimeException             
    {
        String methodName = "retrieveParticipants";	//$NON-NLS-1$
        if (null != relDefName && relDefName.length() != 0)
        {
        	if(null != roleName && roleName.length() != 0)
        	{
	        	try
	        	{
	            	StringBuffer strbuffer= new StringBuffer();
	            	strbuffer.setLength(0);
	            	relationshipTNS = strbuffer.append(TNS).append("/").append(relDefName).append("/").append(relDefName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	            	strbuffer.setLength(0);
	            	// Both namespaces go into the shared fields before the migration call reads
	            	// them.
	            	participantTNS = strbuffer.append(TNS).append("/").append(relDefName).append("/").append(roleName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	             	Map wpsInstances = relationshipServiceMigration.retrieveParticipantsByInstance(relationshipTNS, participantTNS);
	             	if (null == wpsInstances) {
	             		return null;
	             	}
	             	if (wpsInstances.isEmpty()) {
	             		return new Participant[0];
	             	}
	             	ArrayList tempParticipants = new ArrayList();
	             	List dataValues = null;
	             	Set set = wpsInstances.entrySet();
	             	for (Iterator itr = set.iterator(); itr.hasNext();)
	             	{
	             		Map.Entry me = (Map.Entry) itr.next();
	             		int instanceId = ((Integer)me.getKey()).intValue();
	             		dataValues = (List) me.getValue();
	             		if (!dataValues.isEmpty())
	             		{
	             			// The caller's roleName is used for every Participant, since the map
	             			// here is keyed by instance, not by role.
	             			tempParticipants.addAll(initializeParticipants(relDefName, roleName, instanceId, dataValues));
	             		}
	             	}
	             	Participant[] participants = new Participant[tempParticipants.size()];
	             	tempParticipants.toArray(participants);
	
	             	return participants;
	    		}
	             catch (RelationshipServiceException rse)
	             {
	                 FFDCFilter.processException(rse, SOURCECLASS + "." + methodName, "3066"); //$NON-NLS-1$ //$NON-NLS-2$
	                 logger.logp(Level.FINER, SOURCECLASS, "retrieveParticipants", rse.getMessage(), rse); //$NON-NLS-1$
	                 throw new RelationshipRuntimeMetaDataErrorException(rse.getMessage());
	             }
	             catch (RelationshipUserException rue)
	             {
	                 FFDCFilter.processException(rue, SOURCECLASS + "." + methodName, "3072"); //$NON-NLS-1$ //$NON-NLS-2$
	                 logger.logp(Level.FINER, SOURCECLASS, "retrieveParticipants", rue.getMessage(), rue); //$NON-NLS-1$
	                 throw new RelationshipRuntimeMetaDataErrorException(rue.getMessage());
	             }
        	}
        	else
        	{
        		throw new RelationshipRuntimeGeneralDBAccessException(""); //$NON-NLS-1$
        	}
        }
        else
        {
        	throw new RelationshipRuntimeMetaDataErrorException(""); //$NON-NLS-1$
        }
    }
    
    /**
     * Returns the values of one role in one instance. This overload uses
     * relSvc.retrieveParticipants instead of the migration service and gets a flat list; once null
     * and empty are handled, the list goes to initializeParticipants in one call. The name checks
     * match the overload that takes only relDefName and roleName.
     */
    public static Participant[] retrieveParticipants(
            String relDefName,
            String roleName,
            int instId)
            throws RelationshipRuntimeException {
        String methodName = "retrieveParticipants";	//$NON-NLS-1$

        if (null != relDefName && relDefName.length() != 0)
        {
        	if (null != roleName && roleName.length() != 0 )
        	{
        		try
        		{
                	StringBuffer strbuffer= new StringBuffer();
                	strbuffer.setLength(0);
                	relationshipTNS = strbuffer.append(TNS).append("/").append(relDefName).append("/").append(relDefName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                	strbuffer.setLength(0);
                	participantTNS = strbuffer.append(TNS).append("/").append(relDefName).append("/").append(roleName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                 	List instances = null;
            		// The list holds role values, and each one becomes one Participant tagged with
            		// instId.
            		instances = relSvc.retrieveParticipants(relationshipTNS,participantTNS, instId);
            		// A null result is passed through as null; an empty list becomes an empty
            		// array.
            		if (null == instances) {
            			return null;
            		}
            		if (instances.isEmpty()) {
            			return new Participant[0];
            		}
            		ArrayList tempParticipants = new ArrayList();
            		tempParticipants.addAll(initializeParticipants(relDefName, roleName, instId, instances));
            		Participant[] participants = new Participant[tempParticipants.size()];
            		tempParticipants.toArray(participants);
            		return participants;
        		}
                catch (RelationshipServiceException rse)
                {
                    FFDCFilter.processException(rse, SOURCECLASS + "." + methodName, "3145"); //$NON-NLS-1$ //$NON-NLS-2$
                    logger.logp(Level.FINER, SOURCECLASS, "retrieveParticipants", rse.getMessage(), rse); //$NON-NLS-1$
                    throw new RelationshipRuntimeMetaDataErrorException(rse.getMessage());
                }
                catch (RelationshipUserException rue)
                {
                    FFDCFilter.processException(rue, SOURCECLASS + "." + methodName, "3151"); //$NON-NLS-1$ //$NON-NLS-2$
                    logger.logp(Level.FINER, SOURCECLASS, "retrieveParticipants", rue.getMessage(), rue); //$NON-NLS-1$
                    throw new RelationshipRuntimeMetaDataErrorException(rue.getMessage());
                }
        	}
        	else
        	{
        		throw new RelationshipRuntimeGeneralDBAccessException(""); //$NON-NLS-1$
        	}
        }
        else
        {
        	throw new RelationshipRuntimeMetaDataErrorException(""); //$NON-NLS-1$
        }
    }
    
    /**
     * Returns the participants of every instance, limited to the listed roles. Checks run in
     * order: an empty relDefName gives a metadata error, a null list a plain NullPointerException,
     * and an empty list or any null or empty entry a general database-access exception. init then
     * builds participantsTNS, and the result map has the same two levels as in the single-name
     * overload.
     */
    public static Participant[] retrieveParticipants(
            String relDefName,
            String[] roleNameList)
            throws RelationshipRuntimeException {
        String methodName = "retrieveParticipants";	//$NON-NLS-1$

        if (null != relDefName && relDefName.length() != 0)
        {
        	if (null == roleNameList)
        	{
        		// Thrown directly, outside the try, with no message.
        		throw new NullPointerException();
        	}
        	if (roleNameList.length == 0)
        	{
        		throw new RelationshipRuntimeGeneralDBAccessException(""); //$NON-NLS-1$
        	}
        	for (int i = 0; i < roleNameList.length; i++)
        	{
        		if (null == roleNameList[i] || roleNameList[i].length() == 0)
        		{
        			throw new RelationshipRuntimeGeneralDBAccessException(""); //$NON-NLS-1$
        		}
        	}
        	try
           	{
        		// init also overwrites relationshipTNS, which is passed alongside participantsTNS.
        		init(relDefName, roleNameList, null);
        		Map wpsInstances = relationshipServiceMigration.retrieveParticipantsByInstance(relationshipTNS, participantsTNS);
              	if (null == wpsInstances) {
              		return null;
              	}
              	if (wpsInstances.isEmpty()) {
              		return new Participant[0];
              	}
              	
              	ArrayList tempParticipants = new ArrayList();
              	int instanceId = 0;
              	List dataValues = null;
              	Set set = wpsInstances.entrySet();
              	for (Iterator itr = set.iterator(); itr.hasNext();)
              	{
              		Map.Entry me = (Map.Entry) itr.next();
              		// Same two-level walk as retrieveParticipants(relDefName): instance id first,
              		// then role name to value list.
              		instanceId = ((Integer)me.getKey()).intValue();
              		Map roleAndData = (Map) me.getValue();
              		Set innerSet = roleAndData.entrySet();
              		for (Iterator innerItr = innerSet.iterator(); innerItr.hasNext();)
                 	{
 	                	Map.Entry innerMe = (Map.Entry) innerItr.next();
 	             		String participantName = (String) innerMe.getKey();
 	             		dataValues = (List) innerMe.getValue();
 	             		if (!dataValues.isEmpty())
 	             		{
 	             			tempParticipants.addAll(initializeParticipants(relDefName, participantName, instanceId, dataValues));
 	             		}
 	             			
                 	}	
              	}
             	
              	Participant[] participants = new Participant[tempParticipants.size()];
             	tempParticipants.toArray(participants);

              	
              	return participants;
        	}
        	catch(RelationshipServiceException rse)
        	{
                FFDCFilter.processException(rse, SOURCECLASS + "." + methodName, "3243"); //$NON-NLS-1$ //$NON-NLS-2$
                logger.logp(Level.FINER, SOURCECLASS, "retrieveParticipants", rse.getMessage(), rse); //$NON-NLS-1$
                throw new RelationshipRuntimeMetaDataErrorException(rse.getMessage());
        	}
        	catch(RelationshipUserException rue)
        	{
                FFDCFilter.processException(rue, SOURCECLASS + "." + methodName, "3249"); //$NON-NLS-1$ //$NON-NLS-2$
                logger.logp(Level.FINER, SOURCECLASS, "retrieveParticipants", rue.getMessage(), rue); //$NON-NLS-1$
                throw new RelationshipRuntimeMetaDataErrorException(rue.getMessage());
        	}
        }
        else
        {
        	throw new RelationshipRuntimeMetaDataErrorException(""); //$NON-NLS-1$
        }
    }
    
    /**
     * Returns the ids of instances where the role holds the string, exactly as the int array from
     * retrieveInstanceIDsByString.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String roleName,
            String data)
            throws RelationshipRuntimeException {
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	init(relDefName, roleName, null);
            return relSvc.retrieveInstanceIDsByString(relationshipTNS,participantTNS, data);
        } catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3289");		//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * The role list is checked and turned into namespaces. The lookup is by instance id, and only
     * the listed roles are kept in the result.
     */
    public static Participant[] retrieveParticipants(
            String relDefName,
            String[] roleList,
            int instanceId)
            throws RelationshipRuntimeException {
        // Validation matches the role-array overload without an instance id: a metadata error for
        // the name, NullPointerException for a null list, and a database-access error for an empty
        // list or entry.
        String methodName = "retrieveParticipants";	//$NON-NLS-1$

        if (null != relDefName && relDefName.length() != 0)
        {
        	if (null == roleList)
        	{
        		throw new NullPointerException();
        	}
        	if (roleList.length == 0)
        	{
        		throw new RelationshipRuntimeGeneralDBAccessException(""); //$NON-NLS-1$
        	}
        	for (int i = 0; i < roleList.length; i++)
        	{
        		if (null == roleList[i] || roleList[i].length() == 0)
        		{
        			throw new RelationshipRuntimeGeneralDBAccessException(""); //$NON-NLS-1$
        		}
        	}
        	try
        	{
        		// init builds participantsTNS and relationshipTNS, but only relationshipTNS goes
        		// to the service, which returns every role of the instance.
        		init(relDefName, roleList, null);
        		Map wpsInstances = relationshipServiceMigration.retrieveParticipantsByRole(relationshipTNS, instanceId);
        		if (null == wpsInstances) {
        			return null;
        		}
        		if (wpsInstances.isEmpty()) {
        			return new Participant[0];
        		}
        		
        		ArrayList tempParticipants = new ArrayList();
        		List dataValues = null;
        		Set set = wpsInstances.entrySet();
        		for (Iterator itr = set.iterator(); itr.hasNext();)
        		{
        			Map.Entry me = (Map.Entry) itr.next();
        			String participantName = (String) me.getKey();
        			dataValues = (List) me.getValue();
        			// Keys are reduced to the text after the last slash; lastIndexOf returns -1
        			// when there is none, so the whole key is kept. Example: TNS/Order/Web becomes
        			// Web and is kept only if roleList contains exactly Web.
        			String shortName = participantName.substring(participantName.lastIndexOf('/') + 1);
        			// contains compares with equals, so matching is case-sensitive, and a full
        			// namespace in roleList does not match a short key.
        			if (!dataValues.isEmpty() && java.util.Arrays.asList(roleList).contains(shortName))
        			{
        				tempParticipants.addAll(initializeParticipants(relDefName, participantName, instanceId, dataValues));
        			}
        		}
        		
        		Participant[] participants = new Participant[tempParticipants.size()];
        		tempParticipants.toArray(participants);

        		
        		return participants;
        	}
			catch (RelationshipServiceException rse)
			{
				FFDCFilter.processException(rse, SOURCECLASS + "." + methodName, "3366"); //$NON-NLS-1$ //$NON-NLS-2$
				logger.logp(Level.FINER, SOURCECLASS, "retrieveParticipants", rse.getMessage(), rse); //$NON-NLS-1$
				throw new RelationshipRuntimeMetaDataErrorException(rse.getMessage());
			}
			catch (RelationshipUserException rue)
			{
	            FFDCFilter.processException(rue, SOURCECLASS + "." + methodName, "3372"); //$NON-NLS-1$ //$NON-NLS-2$
	            logger.logp(Level.FINER, SOURCECLASS, "retrieveParticipants", rue.getMessage(), rue); //$NON-NLS-1$
	            throw new RelationshipRuntimeMetaDataErrorException(rue.getMessage());
			}
        }
        else
        {
        	throw new RelationshipRuntimeMetaDataErrorException(""); //$NON-NLS-1$
        }
    }
    
    /**
     * Long variant: retrieveInstanceIDsByLong on the role namespace set by init.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String roleName,
            long data)
            throws RelationshipRuntimeException {
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	init(relDefName, roleName, null);
            return relSvc.retrieveInstanceIDsByLong(relationshipTNS,participantTNS, data);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3399");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Int variant: retrieveInstanceIDsByInt on the role namespace set by init.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String roleName,
            int data)
            throws RelationshipRuntimeException {
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	init(relDefName, roleName, null);
            return relSvc.retrieveInstanceIDsByInt(relationshipTNS,participantTNS, data);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3425");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Double variant: retrieveInstanceIDsByDouble on the role namespace set by init.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String roleName,
            double data)
            throws RelationshipRuntimeException {
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	init(relDefName, roleName, null);
            return relSvc.retrieveInstanceIDsByDouble(relationshipTNS,participantTNS, data);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3451");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Float variant: retrieveInstanceIDsByFloat on the role namespace set by init.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String roleName,
            float data)
            throws RelationshipRuntimeException {
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	init(relDefName, roleName, null);
            return relSvc.retrieveInstanceIDsByFloat(relationshipTNS,participantTNS, data);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3477");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Boolean variant: retrieveInstanceIDsByBoolean on the role namespace set by init.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String roleName,
            boolean data)
            throws RelationshipRuntimeException{
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	init(relDefName, roleName, null);
            return relSvc.retrieveInstanceIDsByBoolean(relationshipTNS,participantTNS, data);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3503");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
        }
    }

    /**
     * Business-object variant: init stores the DataObject in dObject, and retrieveInstanceIDs
     * matches on it.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String roleName,
            BusObj businessObject)
            throws RelationshipRuntimeException {
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	init(relDefName, roleName, businessObject);
            return relSvc.retrieveInstanceIDs(relationshipTNS,participantTNS,dObject);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3529");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Looks up ids for the string across the listed roles with one
     * retrieveInstanceIDsByRoleNameString call that receives all role namespaces. init rejects a
     * null or empty array but does not inspect the entries.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String[] roleList,
            String data)
            throws RelationshipRuntimeException {
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	
        	init(relDefName, roleList, null);
            return relSvc.retrieveInstanceIDsByRoleNameString(relationshipTNS,participantsTNS, data);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3555");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Long variant of the role-list lookup: one retrieveInstanceIDsByRoleNameLong call with every
     * role namespace.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String[] roleList,
            long data)
            throws RelationshipRuntimeException {
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	init(relDefName, roleList, null);
            return relSvc.retrieveInstanceIDsByRoleNameLong(relationshipTNS,participantsTNS, data);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3581");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    /**
     * Int variant of the role-list lookup: one retrieveInstanceIDsByRoleNameInt call.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String[] roleList,
            int data)
            throws RelationshipRuntimeException {
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	init(relDefName, roleList, null);
            return relSvc.retrieveInstanceIDsByRoleNameInt(relationshipTNS,participantsTNS, data);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3608");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Double variant of the role-list lookup: one retrieveInstanceIDsByRoleNameDouble call.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String[] roleList,
            double data)
            throws RelationshipRuntimeException {
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	init(relDefName, roleList, null);
            return relSvc.retrieveInstanceIDsByRoleNameDouble(relationshipTNS,participantsTNS, data);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3633");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    /**
     * Float variant of the role-list lookup: one retrieveInstanceIDsByRoleNameFloat call.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String[] roleList,
            float data)
            throws RelationshipRuntimeException {
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	init(relDefName, roleList, null);
            return relSvc.retrieveInstanceIDsByRoleNameFloat(relationshipTNS,participantsTNS, data);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3659");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    /**
     * Boolean variant of the role-list lookup: one retrieveInstanceIDsByRoleNameBoolean call.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String[] roleList,
            boolean data)
            throws RelationshipRuntimeException {
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	init(relDefName, roleList, null);
            return relSvc.retrieveInstanceIDsByRoleNameBoolean(relationshipTNS,participantsTNS, data);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3685");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
		}
    }

    /**
     * Returns the ids of the instances where one of the roles holds the business object.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String[] roleList,
            BusObj businessObject)
            throws RelationshipRuntimeException {
        // Each role namespace is queried separately and the ids are merged; init fills
        // participantsTNS and, from businessObject, dObject.
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	init(relDefName, roleList, businessObject);
        	// A TreeSet of Integer gives the union in ascending order with no duplicates. Example:
        	// role Web returns 5 and 3 and role Erp returns 3 and 9, so the result is 3, 5, 9.
        	java.util.TreeSet ids = new java.util.TreeSet();
        	// The shared participantsTNS and dObject are read on every pass, so nothing may call
        	// init between iterations.
        	for (int i = 0; i < participantsTNS.length; i++) {
        		int[] roleIds = relSvc.retrieveInstanceIDs(relationshipTNS, participantsTNS[i], dObject);
        		for (int j = 0; j < roleIds.length; j++) {
        			ids.add(Integer.valueOf(roleIds[j]));
        		}
        	}
        	// The set's size fixes the array length, and k walks the sorted set, so result is
        	// filled completely in ascending order.
        	int[] result = new int[ids.size()];
        	int k = 0;
        	for (Iterator it = ids.iterator(); it.hasNext();) {
        		result[k++] = ((Integer) it.next()).intValue();
        	}
            return result;
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3711");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Looks up instances by parent object: only the relationship namespace is built, in a local,
     * and the role argument to retrieveInstanceIDsForParentObject is null. A null businessObject
     * fails at getBusinessObject and is rethrown as RelationshipRuntimeException.
     */
    public static int[] retrieveInstances(
            String relDefName,
            BusObj businessObject)
            throws RelationshipRuntimeException{
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	if (null != relDefName && relDefName.length() != 0)
    		{
        		StringBuffer strbuff = new StringBuffer();

				strbuff.setLength(0);
				strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$
				String relTNS = strbuff.toString();
				DataObject dataObj = businessObject.getBusinessObject();

				return relSvc.retrieveInstanceIDsForParentObject(relTNS, null, dataObj);
    		}
        	else
        		throw new RelationshipRuntimeException(""); //$NON-NLS-1$
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3750");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Looks up the string across all roles of the relationship via
     * retrieveInstanceIDsByRelNameString. Only the relationship namespace is built, and it is
     * written to the shared field.
     */
    public static int[] retrieveInstances(
            String relDefName,
            String dataString)
            throws RelationshipRuntimeException {
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	if (relDefName == null || relDefName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			StringBuffer strbuff = new StringBuffer();

			strbuff.setLength(0);
			relationshipTNS = strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ 

			return relSvc.retrieveInstanceIDsByRelNameString(relationshipTNS,dataString);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3784");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
        }
    }
    
    /**
     * Long variant of the relationship-wide lookup, via retrieveInstanceIDsByRelNameLong.
     */
    public static int[] retrieveInstances(String relDefName,
            long data)
            throws RelationshipRuntimeException {
    	String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	if (relDefName == null || relDefName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			StringBuffer strbuff = new StringBuffer();

			strbuff.setLength(0);
			relationshipTNS = strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ 

			return relSvc.retrieveInstanceIDsByRelNameLong(relationshipTNS,data);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3818");			//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
        }
    }
   
    /**
     * Int variant of the relationship-wide lookup, via retrieveInstanceIDsByRelNameInt.
     */
    public static int[] retrieveInstances(String relDefName,
            int data)
            throws RelationshipRuntimeException {
    	String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	if (relDefName == null || relDefName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
        	StringBuffer strbuff = new StringBuffer();

			strbuff.setLength(0);
			relationshipTNS = strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ 

			return relSvc.retrieveInstanceIDsByRelNameInt(relationshipTNS,data);
        } catch (Exception e) {
			FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3852");				//$NON-NLS-1$	//$NON-NLS-2$
			throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Double variant of the relationship-wide lookup, via retrieveInstanceIDsByRelNameDouble.
     */
    public static int[] retrieveInstances(String relDefName,
            double data)
            throws RelationshipRuntimeException{
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	if (relDefName == null || relDefName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			StringBuffer strbuff = new StringBuffer();

			strbuff.setLength(0);
			relationshipTNS = strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ 

			return relSvc.retrieveInstanceIDsByRelNameDouble(relationshipTNS,data);
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3886");				//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Float variant of the relationship-wide lookup, via retrieveInstanceIDsByRelNameFloat.
     */
    public static int[] retrieveInstances(String relDefName,
            float data)
            throws RelationshipRuntimeException {
        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	if (relDefName == null || relDefName.length() == 0) {
				throw new RelationshipRuntimeException(""); //$NON-NLS-1$
			}
			StringBuffer strbuff = new StringBuffer();

			strbuff.setLength(0);
			relationshipTNS = strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName).toString(); //$NON-NLS-1$ //$NON-NLS-2$ 

			return relSvc.retrieveInstanceIDsByRelNameFloat(relationshipTNS,data);
        }  catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3820");				//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Boolean variant of the relationship-wide lookup. It builds the namespace in a local relTNS,
     * so unlike its siblings it leaves the shared relationshipTNS untouched.
     */
    public static int[] retrieveInstances(String relDefName,
            boolean data)
            throws RelationshipRuntimeException {

        String methodName = "retrieveInstances";	//$NON-NLS-1$

        try {
        	if (null != relDefName && relDefName.length() != 0)
    		{
        		StringBuffer strbuff = new StringBuffer();

				strbuff.setLength(0);
				strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName); //$NON-NLS-1$ //$NON-NLS-2$ 
				String relTNS = strbuff.toString();

				return relSvc.retrieveInstanceIDsByRelNameBoolean(relTNS,data);
    		}
        	else
        		throw new RelationshipRuntimeException(""); //$NON-NLS-1$
        } catch (Exception e) {
        	FFDCFilter.processException(e,SOURCECLASS + "." + methodName,"3955");				//$NON-NLS-1$	//$NON-NLS-2$
        	throw new RelationshipRuntimeException(e.getMessage());
		}
    }
    
    /**
     * Starts a new, empty instance of the relationship and returns its id, or 0 when the
     * relationship cannot be read.
     */
    public static int getNewID(String relDefName){
    	// No name check is made: a null relDefName becomes the text null in both segments. Any
    	// failure, including a null migration service, is recorded and turned into 0, so callers
    	// must treat 0 as no id.
    	try {
    		String relTNS = TNS + "/" + relDefName + "/" + relDefName; //$NON-NLS-1$ //$NON-NLS-2$
    		return relationshipServiceMigration.createInstanceID(relTNS);
    	} catch (Exception e) {
    		FFDCFilter.processException(e, SOURCECLASS + ".getNewID", "2890"); //$NON-NLS-1$ //$NON-NLS-2$
    		return 0;
    	}
    }
    
    /**
     * Passes every argument through to IdentityRelationship.maintainSimpleIdentityRelationship. No
     * checks, FFDC records or exception wrapping happen here, so its exceptions reach the caller
     * as thrown.
     */
    public static void maintainSimpleIdentityRelationship(String relationshipName,
             String roleName,
             BusObj applicationObject,
             BusObj genericObject,
             CxExecutionContext execContext)
             throws RelationshipRuntimeException, CxMissingIDException {
        IdentityRelationship.maintainSimpleIdentityRelationship(relationshipName, roleName, applicationObject,
                genericObject, execContext);
    }
    
    /**
     * Direct delegation to IdentityRelationship.foreignKeyLookup, with the application and generic
     * objects and their foreign-key attribute names in the same order.
     */
    public static void foreignKeyLookup(String relDefName,
            String appPartName,
            BusObj appBO,
            String appForeignAttr,
            BusObj genBO,
            String genForeignAttr,
            CxExecutionContext ctx) throws RelationshipRuntimeException {
        IdentityRelationship.foreignKeyLookup(relDefName, appPartName, appBO, appForeignAttr, genBO, genForeignAttr, ctx);
    }
    
    /**
     * Delegates to IdentityRelationship.maintainCompositeRelationship; genBOs is typed Object and
     * is passed on uninspected.
     */
    public static void maintainCompositeRelationship(String relName,
	 	 	 String roleName,
	 	 	 BusObj appBO,
	 	 	 Object genBOs,
	 	 	 CxExecutionContext ctx) throws RelationshipRuntimeException,CxMissingIDException{
        IdentityRelationship.maintainCompositeRelationship(relName, roleName, appBO, genBOs, ctx);
    }
    
    /**
     * Delegates to IdentityRelationship.addMyChildren; childBOList is typed Object and is passed
     * through uninspected.
     */
    public static void addMyChildren(String relationshipName,
            String parentRole,
            BusObj parentObj,
            String childRole,
            Object childBOList,
            CxExecutionContext ctx
            ) throws RelationshipRuntimeException {
        IdentityRelationship.addMyChildren(relationshipName, parentRole, parentObj, childRole, childBOList, ctx);
    }
    
    /**
     * Delegates to IdentityRelationship.updateMyChildren in the same argument order: the
     * parent-child relationship and its roles first, then the id attribute and the id relationship
     * and role.
     */
    public static void updateMyChildren(String parentChildRel, //relationship name
            String parentRole,
            BusObj parentObj,
            String childRole,           //child role within above relationship
            String attrName,            //id attribute in parentObj
            String childIDRel, 	    	//id relationship name
            String childIDRole, 		//id role BO within above relationship
            CxExecutionContext ctx) throws RelationshipRuntimeException {
        IdentityRelationship.updateMyChildren(parentChildRel, parentRole, parentObj, childRole, attrName, childIDRel,
                childIDRole, ctx);
    }
    
    /**
     * Delegates to the IdentityRelationship.deleteMyChildren form that takes a child list, with no
     * checks of its own.
     */
    public static void deleteMyChildren(
            String relationshipName, //relationship name
            String parentRole,
            BusObj parentObj,
            String childRole,           //child role within above relationship
            Object childBOList,
            CxExecutionContext ctx)
            throws RelationshipRuntimeException {
        IdentityRelationship.deleteMyChildren(relationshipName, parentRole, parentObj, childRole, childBOList, ctx);
    }
    
    /**
     * Delegates to the IdentityRelationship.deleteMyChildren form without a child list; which
     * children are removed is decided there.
     */
    public static void deleteMyChildren(
            String relationshipName, //relationship name
            String parentRole,
            BusObj parentObj,
            String childRole,           //child role within above relationship
            CxExecutionContext ctx)
    		throws RelationshipRuntimeException {
        IdentityRelationship.deleteMyChildren(relationshipName, parentRole, parentObj, childRole, ctx);
    }
}
