package com.ibm.wbiservers.customization.audit;

import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.util.BrgResourceFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.util.BrgtResourceFactoryImpl;
import com.ibm.wbiservers.customization.CustomizationHelper;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbiservers.selector.model.sel.util.SelResourceFactoryImpl;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbiservers.selector.model.selt.util.SeltResourceFactoryImpl;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;
import com.ibm.websphere.logging.WsLevel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;

public class AuditLogRecordCreator {

	private static final String CLASS_NAME = AuditLogRecordCreator.class.getName();
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2007.";
	private static Logger logger = Logger.getLogger(CLASS_NAME,
	"com.ibm.wbiservers.customization.CustomizationPIIMessages");

	private String orgObjStr;
	private String newObjStr;
	/**
	 * Never null after construction, because a null user becomes "UNAUTHENTICATED".
	 */
	String user;
	private AuditLogRecord logRecord;
	private Level level;
	private String msg;

	/**
	 * The constructor for update events
	 * 
	 * @param level
	 *            level of message
	 * @param msg
	 *            user's message
	 * @param orgObj
	 *            original Object
	 * @param newObj
	 *            new object
	 * @param user
	 *            user name
	 * 
	 */
	AuditLogRecordCreator(Level level, String msg, Object orgObj, Object newObj, String user) {
		// Constructor chaining order: the three-argument constructor sets level, msg and user,
		// then orgObjStr is set, then newObjStr.
		this(level, msg, orgObj, user); //calls constructor which prepares orgObjStr
		// A newObj that is not an EObject throws ClassCastException; null becomes "<null>".
		newObjStr = convertEObjectToString((EObject)newObj);
	}

	/**
	 * Constructor that prepares the original object string.
	 * 
	 * @param level
	 *            level of message
	 * @param msg
	 *            user's message
	 * @param orgObj
	 *            original Object
	 * @param user
	 *            user name
	 * 
	 */
	private AuditLogRecordCreator(Level level, String msg, Object orgObj, String user) {
		this(level, msg, user); 
		orgObjStr = convertEObjectToString((EObject)orgObj);
	}

	/**
	 * The constructor for add/delete events
	 * 
	 * @param level
	 *            level of message
	 * @param msg
	 *           user's message
	 * @param obj
	 *            either original or new object (as determined by objIsNew parameter)
	 * @param user
	 *            user name
	 * @param objIsNew
	 *            specifies whether the passed object is an new object (as opposed to
	 *            an original object)           
	 * 
	 */
	AuditLogRecordCreator(Level level, String msg, Object obj, String user, boolean objIsNew) {
		this(level, msg, user);
		// Only one object string is set, and the other stays null, so the formatter leaves out
		// that element.
		if (objIsNew) {
		// if the parameter is a new object we set the field appropriately
			newObjStr = convertEObjectToString((EObject)obj);
		} else {
		// if the parameter is an original object we set the field appropriately 
			orgObjStr = convertEObjectToString((EObject)obj);	
		}
	}

	/**
	 * Constructor that stores the level, message and user; a null user is
	 * recorded as UNAUTHENTICATED.
	 * 
	 * @param level
	 *            level of message
	 * @param msg
	 *            user's message
	 * @param user
	 *            user name
	 */
	AuditLogRecordCreator(Level level, String msg, String user) {
		this.level = level;
		this.msg = msg;
		if (user != null)
			this.user = user;
		else
			this.user = "UNAUTHENTICATED";
	}

	/**
	 * Convert information in this record into a String representation suitable for logging.
	 * 
	 * @return String
	 *         string representing this record information
	 */
	private String convertInfoToString() {
		// A missing side prints as "null" here, while a null object given to a constructor prints
		// as "<null>".
		String originalObjectSection = "Original Object[" + orgObjStr + "]";
		String newObjectSection = "New Object[" + newObjStr + "]";
		String newLine = System.getProperty("line.separator");

		String result = newLine + originalObjectSection + newLine 
				+ newObjectSection + newLine + "User[" + user + "]";

		return result;
	}
	
	/**
	 * This method is used to convert an EObject to a String for logging on the assumption that all
	 * artifacts will be this type.
	 * 
	 * @param eObject
	 *            artifact to convert
	 * @return String String because we want to log the String
	 */
	
	private String convertEObjectToString(EObject eObject) {
		String methodName = "convertEObjectToString";
		logger.entering(CLASS_NAME, methodName);
		if ( eObject == null ) {
			// The entering trace has no matching exit on this early return.
			return "<null>"; 
		}
		Resource xmlResource = createResource(URI
				.createURI("http://com.ibm.wbiservers.customization.audit/AuditLogRecord"),
				eObject);
		// add the EObject to the resource
		xmlResource.getContents().add(eObject);
		((XMLResource) xmlResource).setEncoding("utf-8");
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			try {
				CustomizationHelper.privilegedResourceSave(xmlResource, stream, null);
			}
			catch (java.security.PrivilegedActionException pae) {
				com.ibm.ws.ffdc.FFDCFilter.processException(pae,
					"com.ibm.wbiservers.customization.audit.convertEObjectToString",
					"170", this);
				logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "PrivilegedActionException", pae);
				throw new RuntimeException(pae);	
			}
			byte[] bytes = stream.toByteArray();
			// The string is decoded with the same encoding the resource was saved with, so
			// multibyte characters round-trip.
			String charEncoding = ((XMLResource) xmlResource).getEncoding();
			String artifactContents = new String(bytes, charEncoding);
			artifactContents = CustomizationHelper.cleanDataTypes(artifactContents);
			logger.exiting(CLASS_NAME, methodName);
			return artifactContents;
		}
		catch (IOException e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e,
				"com.ibm.wbiservers.customization.audit.convertEObjectToString",
				"187", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "IOException", e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Create an appropriate resource loader for the given uri and particular artifact type.
	 * 
	 * @param uri
	 * @param eObject
	 *            represents a metadata artifact
	 * @return Resource appropriate to this metadata artifact
	 */
	private Resource createResource(URI uri, EObject eObject) {
		String methodName = "createResource";
		logger.entering(CLASS_NAME, methodName);
		// RuleSet and Table share one factory; unknown types fall back to a generic XML resource
		// instead of failing.
		if (eObject instanceof SelectorComponentDef) {
			logger.exiting(CLASS_NAME, methodName);
			return new SelResourceFactoryImpl().createResource(uri);
		}
		else if (eObject instanceof SelectorSelectionTable) {
			logger.exiting(CLASS_NAME, methodName);
			return new SeltResourceFactoryImpl().createResource(uri);
		}
		else if (eObject instanceof BusinessRuleGroup) {
			logger.exiting(CLASS_NAME, methodName);
			return new BrgResourceFactoryImpl().createResource(uri);
		}
		else if (eObject instanceof BusinessRuleGroupTable) {
			logger.exiting(CLASS_NAME, methodName);
			return new BrgtResourceFactoryImpl().createResource(uri);
		}
		else if (eObject instanceof RuleSet) {
			logger.exiting(CLASS_NAME, methodName);
			return new ModelResourceFactoryImpl().createResource(uri);
		}
		else if (eObject instanceof Table) {
			logger.exiting(CLASS_NAME, methodName);
			return new ModelResourceFactoryImpl().createResource(uri);
		}
		else {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Unrecognized artifact type: {0}",
					eObject);
			logger.exiting(CLASS_NAME, methodName);
			return new XMLResourceFactoryImpl().createResource(uri);
		}
	}

	/**
	 * Obtain the logRecord corresponding to the values in this input.
	 * 
	 * @return AuditLogRecord
	 *         The constructed LogRecord with the proper String representing the requested
	 *         operation.
	 */
	AuditLogRecord getLogRecord() {

		//Keep the short message, since msg gets the record information appended
		//before the auditLogRecord is instantiated.
		String shortMsg = msg;
		
		// The record is built once and cached. Without this guard each call would append the
		// record information to msg again.
		if (logRecord == null) {
			msg += convertInfoToString();
			logRecord = new AuditLogRecord(level, msg, orgObjStr, newObjStr, user, shortMsg);
		}
		return logRecord;
	}
}
