/*
 * Wraps an SDO data object as a business object of the older broker API, and routes every read and
 * write through it. The constructors put a new object, or a root data object not yet in a graph,
 * into a business graph, where the verb is kept. The attribute list is rebuilt from the data
 * object's instance properties on each call, and the name-, index- and description-based methods
 * all go through it or through checkAttr. Reads wrap child data objects in new BusinessObject
 * instances and child lists in CxObjectContainer; writes unwrap them with toSDOValue before
 * XPathProcessor sets them. Locale, version and delta are kept in fields and, where the type has
 * them, in the data object's own properties, which win on read.
 */
package PrineVel;

import Collaboration.Attribute;
import Collaboration.CollaborationException;

import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.IllegalLocaleException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.SetDefaultFailedException;

import com.ibm.wbiserver.migration.ics.bodo.utils.BOUtil;
import com.ibm.wbiserver.migration.ics.utils.BusinessObjectCopy;
import com.ibm.wbiserver.migration.ics.utils.BusinessObjectEquality;
import com.ibm.wbiserver.migration.ics.utils.XPathProcessor;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * A business object of the older broker over an SDO data object. The data object sits in a
 * business graph (BOUtil names its type) that holds the verb; attribute values are read and
 * written through XPathProcessor. The attributes are the data object's properties except the
 * three trailing XML attributes locale, version and delta, followed by ObjectEventId. Key,
 * foreign-key, date and application-specific text come from the app info of each property
 * (CxObjectAttr).
 */
public class BusinessObject implements BusinessObjectInterface, CxObject, Serializable {

	public static final String CLASSNAME = BusinessObject.class.getName();
	private static final long serialVersionUID = 1L;

	/** Names of the object's own XML attributes, which are not business attributes. */
	private static final String LOCALE = "locale";
	private static final String VERSION = "version";
	private static final String DELTA = "delta";

	/**
	 * Java serialization skips the data object, so only the locale, version and delta fields go
	 * into the serialized form.
	 */
	private transient DataObject dataObject;
	/**
	 * These three fields are fallbacks, used when the data object has no such property or leaves
	 * it unset; the setters write both places.
	 */
	private Locale locale;
	private String boVersion;
	private boolean delta;

	/**
	 * Creates an empty object of the given type, in a new business graph.
	 */
	public BusinessObject(String typeName) throws BusObjSpecNameNotFoundException {
		// A blank name and a factory failure end the same way, as BusObjSpecNameNotFoundException
		// with message 30004.
		DataObject created = null;
		if (typeName != null && typeName.trim().length() > 0) {
			try {
				created = CxConstant.getBOBOFactoryService().create(BOUtil.getBONS(typeName), typeName);
			} catch (RuntimeException e) {
				created = null;
			}
		}
		if (created == null) {
			throw new BusObjSpecNameNotFoundException(CxContext.msgs.generateMsg(30004, 6, typeName));
		}
		// The new object goes into a fresh business graph, where getVerb and setVerb find its
		// verb.
		XPathProcessor.createBG(created);
		dataObject = created;
		// The fallback locale is the context's locale until setLocale changes it.
		locale = CxContext.getLocale();
	}

	public BusinessObject(String typeName, Locale locale) throws BusObjSpecNameNotFoundException {
		this(typeName);
		// setLocale also writes the locale property when the type has one.
		setLocale(locale);
	}

	public BusinessObject(String typeName, String localeName)
			throws BusObjSpecNameNotFoundException, IllegalLocaleException {
		this(typeName);
		// A blank locale name throws IllegalLocaleException even though the object is already
		// built.
		setLocale(localeName);
	}

	/**
	 * Wraps the data object; one that is in no business graph yet is put into a new one.
	 */
	public BusinessObject(DataObject dObj) throws BusObjSpecNameNotFoundException {
		if (dObj == null) {
			throw new BusObjSpecNameNotFoundException(CxContext.msgs.generateMsg(30004, 6, "null"));
		}
		SetBusinessObject(dObj);
		locale = CxContext.getLocale();
	}

	/** Replaces the data object this object wraps. */
	public void SetBusinessObject(DataObject dObj) {
		// Only a root data object outside any graph gets a new one; a child that sits in a
		// container is wrapped as it is.
		if (dObj.getContainer() == null && CxConstant.getBODOService().getBusinessGraph(dObj) == null) {
			XPathProcessor.createBG(dObj);
		}
		dataObject = dObj;
	}

	public DataObject getBusinessObject() {
		return dataObject;
	}

	/** The data object handed to the relationship service. */
	public DataObject getBusinessObjectforIdRel() {
		return dataObject;
	}

	public DataObject getBusinessGraph() {
		return CxConstant.getBODOService().getBusinessGraph(dataObject);
	}

	public String getType() {
		return dataObject.getType().getName();
	}

	public String getName() {
		return getType();
	}

	// ---------------------------------------------------------------- attributes

	/** Names of the business attributes, in order, ending with ObjectEventId. */
	public List getAttrNamesArray() {
		// Example: properties id, name, locale and version give id, name, ObjectEventId.
		List names = new ArrayList();
		for (Object o : dataObject.getInstanceProperties()) {
			String name = ((Property) o).getName();
			if (!LOCALE.equals(name) && !VERSION.equals(name) && !DELTA.equals(name)) {
				names.add(name);
			}
		}
		// ObjectEventId is appended only when it is not already a property; a property of that
		// name keeps its own place.
		if (!names.contains(CxObjectAttr.OBJECT_EVENT_ID)) {
			names.add(CxObjectAttr.OBJECT_EVENT_ID);
		}
		return names;
	}

	public int getAttrCount() {
		// The list is rebuilt on every call, so counts, index lookups and name checks follow the
		// data object's current properties.
		return getAttrNamesArray().size();
	}

	public String getAttrName(int index) throws CxObjectNoSuchAttributeException {
		List names = getAttrNamesArray();
		// Valid indexes run from 0 to getAttrCount()-1; any other index throws with message 55.
		if (index < 0 || index >= names.size()) {
			throw new CxObjectNoSuchAttributeException(
					CxContext.msgs.generateMsg(55, 6, Integer.toString(index), getType()));
		}
		return (String) names.get(index);
	}

	public int getAttributeIndex(String name) throws CxObjectNoSuchAttributeException {
		int index = getAttrNamesArray().indexOf(name);
		if (index < 0) {
			throw new CxObjectNoSuchAttributeException(CxContext.msgs.generateMsg(55, 6, name, getType()));
		}
		return index;
	}

	public boolean exists(String attrName) {
		return attrName != null && getAttrNamesArray().contains(attrName);
	}

	/** Checks that the first step of an attribute path names an attribute. */
	private void checkAttr(String attrName) throws CxObjectNoSuchAttributeException {
		if (attrName == null) {
			throw new CxObjectNoSuchAttributeException(CxContext.msgs.generateMsg(55, 6, "null", getType()));
		}
		// Only the first step is checked: "Items[2]/Price" is accepted when Items is an attribute,
		// whatever Price is.
		String first = attrName;
		int cut = first.indexOf('/');
		if (cut >= 0) {
			first = first.substring(0, cut);
		}
		cut = first.indexOf('[');
		if (cut >= 0) {
			first = first.substring(0, cut);
		}
		if (!exists(first)) {
			throw new CxObjectNoSuchAttributeException(CxContext.msgs.generateMsg(55, 6, attrName, getType()));
		}
	}

	public CxObjectAttr getAttrDesc(String attrName) throws CxObjectNoSuchAttributeException {
		checkAttr(attrName);
		// The description gets the full path, not only its first step.
		return new CxObjectAttr(dataObject, attrName);
	}

	public CxObjectAttr getAttrDesc(int attrOrdinal) throws CxObjectNoSuchAttributeException {
		return getAttrDesc(getAttrName(attrOrdinal));
	}

	public CxObjectAttr getAttrType(String field) throws CxObjectNoSuchAttributeException {
		return getAttrDesc(field);
	}

	public int getAttributeType(String name) throws CxObjectNoSuchAttributeException {
		return getAttrDesc(name).getTypeNum();
	}

	public int getAttributeType(int attrOrdinal) throws CxObjectNoSuchAttributeException {
		return getAttrDesc(attrOrdinal).getTypeNum();
	}

	public Attribute getAttributeObject(String attrName) throws CxObjectNoSuchAttributeException {
		return new Attribute(attrName, getAttrDesc(attrName), dataObject);
	}

	public Attribute[] getAttrs() {
		List names = getAttrNamesArray();
		// An attribute whose description fails still gets an entry with a null description, so the
		// array keeps one entry per attribute name.
		Attribute[] attrs = new Attribute[names.size()];
		for (int i = 0; i < attrs.length; i++) {
			String name = (String) names.get(i);
			try {
				attrs[i] = getAttributeObject(name);
			} catch (CxObjectNoSuchAttributeException e) {
				attrs[i] = new Attribute(name, (CxObjectAttr) null, dataObject);
			}
		}
		return attrs;
	}

	/**
	 * The value of the attribute: a BusinessObject for a child, a CxObjectContainer for a list of
	 * children, else the value as text.
	 */
	public Object getAttribute(String name) throws CxObjectNoSuchAttributeException {
		// Unknown names throw here instead of reading as null.
		checkAttr(name);
		Object value = XPathProcessor.getProperty(dataObject, name, false);
		// Only a direct attribute name matches an instance property; for a path this is null, and
		// the empty-list case below does not apply.
		Property many = dataObject.getInstanceProperty(name);
		if (value == null && many != null && many.isMany() && many.isContainment()) {
			// a list of children with none yet is an empty container, bound to this object
			value = new ArrayList();
		}
		if (value instanceof DataObject) {
			try {
				// A fresh wrapper over the same child data object, so writes through it change
				// this object's tree; the child has a container, so no new graph is made for it.
				return new BusinessObject((DataObject) value);
			} catch (BusObjSpecNameNotFoundException e) {
				return null;
			}
		}
		if (value instanceof List) {
			try {
				Property prop = dataObject.getInstanceProperty(name);
				// For a path no property is found, and the container's type falls back to this
				// object's own type.
				String childType = prop == null ? getType() : prop.getType().getName();
				// The container holds a copy of the list, not the data object's live list.
				CxObjectContainer container = new CxObjectContainer(childType, new ArrayList((List) value));
				if (prop != null) {
					container.setCxocDObj(dataObject, name);
				}
				return container;
			} catch (BusObjSpecNameNotFoundException e) {
				return null;
			}
		}
		return value;
	}

	public Object getAttrValue(String name) throws CxObjectNoSuchAttributeException {
		return getAttribute(name);
	}

	public Object getAttrValue(int attrOrdinal) throws CxObjectNoSuchAttributeException {
		return getAttribute(getAttrName(attrOrdinal));
	}

	public Object getAttrValue(int attrOrdinal, boolean bDefault) throws CxObjectNoSuchAttributeException {
		// With bDefault set, the attribute's declared default is returned instead of its value.
		return bDefault ? getDefaultAttrValue(attrOrdinal) : getAttrValue(attrOrdinal);
	}

	/** The value as text; null when the attribute is not there or has no value. */
	public String getString(String attrName) {
		try {
			Object value = getAttribute(attrName);
			// Unknown attributes and missing values both give null; any other value is returned as
			// its toString().
			return value == null ? null : value.toString();
		} catch (CxObjectNoSuchAttributeException e) {
			return null;
		}
	}

	public Object get(String attrName) throws CxObjectNoSuchAttributeException {
		return getAttribute(attrName);
	}

	public String getDefaultAttrValue(int attrOrdinal) throws CxObjectNoSuchAttributeException {
		return getAttrDesc(attrOrdinal).getDefault();
	}

	public String getDefaultAttrValue(String attrName) throws CxObjectNoSuchAttributeException {
		return getAttrDesc(attrName).getDefault();
	}

	/** Turns a business-object value into the data-object value XPathProcessor sets. */
	private static Object toSDOValue(Object value) {
		// Wrappers are unwrapped to their data object or element list; all other values pass
		// through as they are.
		if (value instanceof BusinessObject) {
			return ((BusinessObject) value).getBusinessObject();
		}
		if (value instanceof CxObjectContainer) {
			return ((CxObjectContainer) value).getObjListSet();
		}
		return value;
	}

	public void setAttrValue(String attrName, Object value)
			throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException {
		checkAttr(attrName);
		// Only plain values are checked by validData; objects, containers, data objects and lists
		// skip the check.
		if (value != null && !(value instanceof BusinessObject) && !(value instanceof CxObjectContainer)
				&& !(value instanceof DataObject) && !(value instanceof List) && !validData(attrName, value)) {
			throw new CxObjectInvalidAttrException(
					CxContext.msgs.generateMsg(72, 8, attrName, getType()));
		}
		try {
			// A CollaborationException from the set is rethrown as CxObjectInvalidAttrException
			// with the same exception object.
			setValue(attrName, toSDOValue(value));
		} catch (CollaborationException e) {
			throw new CxObjectInvalidAttrException(e.getExceptionObject());
		}
	}

	public void setAttrValue(int index, Object value)
			throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException {
		setAttrValue(getAttrName(index), value);
	}

	/** Sets the value through XPathProcessor, a list element by element. */
	private void setValue(String attrName, Object value)
			throws CxObjectNoSuchAttributeException, CollaborationException {
		if (value instanceof List) {
			// Only a direct many-valued property takes this branch; a list for any other attribute
			// falls through and is set as its toString text.
			Property prop = dataObject.getInstanceProperty(attrName);
			if (prop != null && prop.isMany()) {
				// The list is copied before clear(), so a value that is this property's own list
				// is not emptied by the clear.
				List list = new ArrayList((List) value);
				dataObject.getList(prop).clear();
				for (Object element : list) {
					XPathProcessor.setProperty(dataObject, attrName, element);
				}
				return;
			}
		}
		// Scalars other than String, Date and DataObject are set as text: Integer 42 goes in as
		// "42".
		if (value != null && !(value instanceof DataObject) && !(value instanceof String)) {
			value = value instanceof java.util.Date ? value : value.toString();
		}
		XPathProcessor.setProperty(dataObject, attrName, value);
	}

	/**
	 * Unlike setAttrValue, this runs no validData check, and a CollaborationException passes
	 * through unwrapped.
	 */
	public void setAttributeWithCreate(String strName, Object objValue)
			throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException,
			BusObjSpecNameNotFoundException, CollaborationException {
		checkAttr(strName);
		setValue(strName, toSDOValue(objValue));
	}

	/** Sets the verb of the child at attrName, creating the child if it is not there. */
	public void setVerbWithCreate(String attrName, String verb) throws CollaborationException {
		try {
			checkAttr(attrName);
			// A missing child, or a value that is not a data object, is replaced by a new data
			// object of the type of the property named by the path's last step.
			Object child = XPathProcessor.getProperty(dataObject, attrName, false);
			if (!(child instanceof DataObject)) {
				Property prop = pathProperty(attrName);
				String childType = prop.getType().getName();
				child = CxConstant.getBOBOFactoryService().create(BOUtil.getBONS(childType), childType);
				XPathProcessor.setProperty(dataObject, attrName, child);
			}
			XPathProcessor.setVerb(verb, (DataObject) child);
		} catch (InterchangeExceptions e) {
			throw new CollaborationException("AttributeException", e.getExceptionObject());
		}
	}

	/** The property named by the last step of an attribute path, or null. */
	private Property pathProperty(String attrName) {
		// Walks the path through property types: "Order/Items[1]/Price" looks up Order on the data
		// object, Items on Order's type, then Price on Items' type, dropping any index. The first
		// step that is not found leaves null, which ends the loop.
		String[] steps = attrName.split("/");
		Property prop = null;
		for (int i = 0; i < steps.length && (i == 0 || prop != null); i++) {
			String step = steps[i];
			int cut = step.indexOf('[');
			if (cut >= 0) {
				step = step.substring(0, cut);
			}
			prop = i == 0 ? dataObject.getInstanceProperty(step) : prop.getType().getProperty(step);
		}
		return prop;
	}

	public void setDefaultAttrValues() {
		for (Object o : getAttrNamesArray()) {
			String name = (String) o;
			try {
				String def = getDefaultAttrValue(name);
				// Only blank attributes receive their default; existing values stay, and
				// attributes without a default are skipped.
				if (def != null && isBlank(name)) {
					// Defaults go in through setValue, so validData is not applied to them.
					setValue(name, def);
				}
			} catch (InterchangeExceptions e) {
				// an attribute with no definition keeps its value
			}
		}
	}

	/** Sets the defaults (if asked) and checks that every required attribute has a value. */
	public void initAndValidateAttributes(boolean useDefaults) throws SetDefaultFailedException {
		// Defaults are set first, so a required attribute that has a default passes the check
		// below.
		if (useDefaults) {
			setDefaultAttrValues();
		}
		for (Object o : getAttrNamesArray()) {
			String name = (String) o;
			// The first required attribute that is blank stops the check with
			// SetDefaultFailedException; ObjectEventId is never required.
			if (isRequired(name) && isBlank(name)) {
				throw new SetDefaultFailedException(CxContext.msgs.generateMsg(72, 8, name, getType()));
			}
		}
	}

	public Object makeNewAttrObject(int index) throws CxObjectNoSuchAttributeException {
		return makeNewAttrObject(getAttrName(index));
	}

	public Object makeNewAttrObject(String name) throws CxObjectNoSuchAttributeException {
		// Only a direct property is looked up, so a path, or an ObjectEventId that is not a
		// property, throws.
		Property prop = dataObject.getInstanceProperty(name);
		if (prop == null) {
			throw new CxObjectNoSuchAttributeException(CxContext.msgs.generateMsg(55, 6, name, getType()));
		}
		String typeName = prop.getType().getName();
		try {
			// A many-valued property gives an empty container, a single contained child gives a
			// new object in its own graph, and anything else gives "", which counts as blank.
			if (prop.isMany()) {
				return new CxObjectContainer(typeName, new ArrayList());
			}
			if (prop.isContainment()) {
				return new BusinessObject(typeName);
			}
		} catch (BusObjSpecNameNotFoundException e) {
			return null;
		}
		return "";
	}

	public boolean validData(String attrName, Object value) {
		try {
			CxObjectAttr desc = getAttrDesc(attrName);
			// null, blank and ignore markers are valid for any attribute type.
			if (value == null || isBlankValue(value) || isIgnoreValue(value)) {
				return true;
			}
			// An object-typed attribute accepts only the object kinds, so text there is invalid.
			if (desc.isObjectType()) {
				return value instanceof BusinessObject || value instanceof CxObjectContainer
						|| value instanceof DataObject || value instanceof List;
			}
			if (value instanceof String) {
				String text = ((String) value).trim();
				// Text is parsed after trimming: "12" passes INTEGER and "1.5" fails it; BOOLEAN
				// takes only lowercase "true" or "false"; other types take any text.
				switch (desc.getTypeNum()) {
					case CxObjectAttr.INTEGER:
						Integer.parseInt(text);
						return true;
					case CxObjectAttr.FLOAT:
					case CxObjectAttr.DOUBLE:
						Double.parseDouble(text);
						return true;
					case CxObjectAttr.BOOLEAN:
						return "true".equals(text) || "false".equals(text);
					default:
						return true;
				}
			}
			// Non-text scalars pass when the description accepts their type or when the attribute
			// holds text of either kind.
			return desc.isType(value) || desc.getTypeNum() == CxObjectAttr.STRING
					|| desc.getTypeNum() == CxObjectAttr.LONGTEXT;
		} catch (InterchangeExceptions e) {
			return false;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	// ---------------------------------------------------------------- blank, ignore, keys

	public static boolean isBlankValue(Object value) {
		// Blank means null, the blank marker or "", but not whitespace such as " ".
		return value == null || CxObjectAttrType.CXBLANK_STRING.equals(value)
				|| (value instanceof String && ((String) value).length() == 0);
	}

	public static boolean isIgnoreValue(Object value) {
		return CxObjectAttrType.CXIGNORE_STRING.equals(value);
	}

	public boolean isBlank(String attrName) {
		try {
			// An unknown attribute counts as blank here but as not ignore below.
			return isBlankValue(getAttribute(attrName));
		} catch (CxObjectNoSuchAttributeException e) {
			return true;
		}
	}

	public boolean isBlank(int index) {
		try {
			return isBlank(getAttrName(index));
		} catch (CxObjectNoSuchAttributeException e) {
			return true;
		}
	}

	public boolean isIgnore(String attrName) {
		try {
			return isIgnoreValue(getAttribute(attrName));
		} catch (CxObjectNoSuchAttributeException e) {
			return false;
		}
	}

	public boolean isIgnore(int index) {
		try {
			return isIgnore(getAttrName(index));
		} catch (CxObjectNoSuchAttributeException e) {
			return false;
		}
	}

	public boolean isKey(String attrName) {
		try {
			// ObjectEventId is never a key, even if its description marks it as one.
			return !CxObjectAttr.OBJECT_EVENT_ID.equals(attrName) && getAttrDesc(attrName).isKeyAttr();
		} catch (CxObjectNoSuchAttributeException e) {
			return false;
		}
	}

	public boolean isRequired(String attrName) {
		try {
			return !CxObjectAttr.OBJECT_EVENT_ID.equals(attrName) && getAttrDesc(attrName).isRequiredAttr();
		} catch (CxObjectNoSuchAttributeException e) {
			return false;
		}
	}

	public boolean isDate(String attrName) throws CxObjectNoSuchAttributeException {
		return getAttrDesc(attrName).isDate;
	}

	/** Names of the key attributes, in order. */
	private List keyNames() {
		// Keys keep attribute order, which fixes the order of the printed key list.
		List keys = new ArrayList();
		for (Object o : getAttrNamesArray()) {
			if (isKey((String) o)) {
				keys.add(o);
			}
		}
		return keys;
	}

	/**
	 * The key values as "name=value" pairs joined by ","; without names only the values.
	 */
	public String getPrintableKeys(boolean withNames) {
		StringBuffer sb = new StringBuffer();
		for (Object o : keyNames()) {
			String name = (String) o;
			if (sb.length() > 0) {
				sb.append(',');
			}
			if (withNames) {
				sb.append(name).append('=');
			}
			// getString gives null for a missing value, which appends as the text "null": keys
			// id=7 and site unset print "id=7,site=null", or "7,null" without names.
			sb.append(getString(name));
		}
		return sb.toString();
	}

	/** Copies the key values of the other object into this one. */
	public void setKeys(BusinessObject from) throws CollaborationException {
		// Names come from this object's keys and are read from the other object by the same names;
		// the first failure stops the copy, leaving earlier keys already set.
		for (Object o : keyNames()) {
			String name = (String) o;
			try {
				setAttrValue(name, from.getAttribute(name));
			} catch (InterchangeExceptions e) {
				throw new CollaborationException("AttributeException", e.getExceptionObject());
			}
		}
	}

	public boolean equalKeys(BusinessObject other) {
		if (other == null || !getType().equals(other.getType())) {
			return false;
		}
		// Requires the same type and the same values in key order; names are not compared because
		// the type fixes them.
		return getPrintableKeys(false).equals(other.getPrintableKeys(false));
	}

	// ---------------------------------------------------------------- verb, locale, version

	public String getVerb() {
		return XPathProcessor.getVerb(dataObject);
	}

	public void setVerb(String verb) throws BusObjInvalidVerbException {
		XPathProcessor.setVerb(verb, dataObject);
	}

	/**
	 * The verb's application-specific text: the info of the entry named after the verb in the
	 * VerbsInfo part of the object's app info; null when the verb has none.
	 */
	public String getVerbAppText(String verb) {
		String appInfo = getAppInfo();
		// Finds the verbs section first, then the entry after it whose name attribute equals the
		// verb, then the start of the next entry, if there is one.
		int verbs = appInfo == null ? -1 : appInfo.indexOf(CxConstant.MDOL_LEGACY_VERB_ASI);
		int entry = verbs < 0 ? -1
				: appInfo.indexOf(CxConstant.MDOL_LEGACY_VERB_ASI_Name + "=\"" + verb + "\"", verbs);
		int next = entry < 0 ? -1 : appInfo.indexOf(CxConstant.MDOL_LEGACY_VERB_ASI_Name + "=\"", entry + 1);
		String info = CxConstant.MDOL_LEGACY_VERB_ASI_Info + ">";
		int start = entry < 0 ? -1 : appInfo.indexOf(info, entry);
		// An info tag found past the next entry belongs to a later verb, so this verb has no text;
		// otherwise the text runs to the next closing tag and is trimmed.
		int end = start < 0 || (next >= 0 && start > next) ? -1 : appInfo.indexOf("</", start);
		return end < 0 ? null : appInfo.substring(start + info.length(), end).trim();
	}

	/** The supported verbs, each with its application-specific text. */
	public java.util.HashMap getVerbChoices() {
		java.util.HashMap choices = new java.util.HashMap();
		// All four verbs get a key, with null where the app info gives no text.
		for (String verb : new String[] { "Create", "Update", "Delete", "Retrieve" }) {
			choices.put(verb, getVerbAppText(verb));
		}
		return choices;
	}

	public boolean isVerbSupported(String verb) {
		// Only these exact, case-sensitive names count; "create" is not supported.
		return "Create".equals(verb) || "Update".equals(verb) || "Delete".equals(verb)
				|| "Retrieve".equals(verb);
	}

	/**
	 * The object's application-specific text: the app info of the property that holds the object
	 * in its business graph type.
	 */
	public String getAppText() {
		String appInfo = getAppInfo();
		// Takes the text between the first appSpecificInfo start tag and the next closing tag,
		// trimmed; without such a tag the result is "" rather than null.
		int start = appInfo == null ? -1 : appInfo.indexOf("appSpecificInfo>");
		int end = start < 0 ? -1 : appInfo.indexOf("</", start);
		return end < 0 ? "" : appInfo.substring(start + "appSpecificInfo>".length(), end).trim();
	}

	/** The app info of the property that holds the object in its business graph type, or null. */
	private String getAppInfo() {
		// The graph type is looked up by names BOUtil derives from this type, and its property
		// named after this type carries the app info.
		commonj.sdo.Type bgType = CxConstant.getBOTypeService().getType(BOUtil.getBGNS(getType()), BOUtil.getBGName(getType()));
		Property prop = bgType == null ? null : bgType.getProperty(getType());
		return prop == null ? null
				: CxConstant.getBOSPI().getAppInfo(prop, "http://www.ibm.com/websphere/valredor/2002/BOSchema");
	}

	public Locale getLocale() {
		// A set locale property wins over the field: "en_US" gives language en, country US and no
		// variant.
		if (dataObject.getInstanceProperty(LOCALE) != null && dataObject.isSet(LOCALE)) {
			String name = dataObject.getString(LOCALE);
			StringTokenizer tok = new StringTokenizer(name, "_");
			String language = tok.hasMoreTokens() ? tok.nextToken() : "";
			String country = tok.hasMoreTokens() ? tok.nextToken() : "";
			String variant = tok.hasMoreTokens() ? tok.nextToken() : "";
			return new Locale(language, country, variant);
		}
		return locale;
	}

	public void setLocale(Locale locale_) {
		locale = locale_;
		// A null locale clears the field but leaves the property as it was.
		if (locale_ != null && dataObject.getInstanceProperty(LOCALE) != null) {
			dataObject.setString(LOCALE, locale_.toString());
		}
	}

	public void setLocale(String localeName) throws IllegalLocaleException {
		if (localeName == null || localeName.trim().length() == 0) {
			throw new IllegalLocaleException(CxContext.msgs.generateMsg("Unsupported locale format.", 6));
		}
		StringTokenizer tok = new StringTokenizer(localeName, "_");
		// Tokens are split on underscores, so "fr_CA" gives language fr and country CA; a missing
		// part is "".
		String language = tok.nextToken();
		String country = tok.hasMoreTokens() ? tok.nextToken() : "";
		String variant = tok.hasMoreTokens() ? tok.nextToken() : "";
		setLocale(new Locale(language, country, variant));
	}

	public String getVersion() {
		if (dataObject.getInstanceProperty(VERSION) != null && dataObject.isSet(VERSION)) {
			return dataObject.getString(VERSION);
		}
		// The set version property comes first, then the field, then the latest WPS version when
		// neither is there.
		return boVersion == null ? CxVersion.LATEST_WPS_VERSION.toString() : boVersion;
	}

	public void setVersion(String version) {
		boVersion = version;
		if (dataObject.getInstanceProperty(VERSION) != null) {
			dataObject.setString(VERSION, version);
		}
	}

	public String getBusinessObjectVersion() {
		return getVersion();
	}

	public boolean isDelta() {
		if (dataObject.getInstanceProperty(DELTA) != null && dataObject.isSet(DELTA)) {
			return dataObject.getBoolean(DELTA);
		}
		// The field answers only when the type has no delta property or the property is unset.
		return delta;
	}

	public void setDelta(boolean delta) {
		this.delta = delta;
		if (dataObject.getInstanceProperty(DELTA) != null) {
			dataObject.setBoolean(DELTA, delta);
		}
	}

	public void setObjectEventId(String eventId) {
		XPathProcessor.setObjectEventId(eventId, dataObject);
	}

	// ---------------------------------------------------------------- tree, copy, compare

	public BusinessObjectInterface getParentBusinessObject() {
		DataObject parent = dataObject.getContainer();
		// A container that is the business graph means this is a root object, which has no parent.
		if (parent == null || parent == getBusinessGraph()) {
			return null;
		}
		try {
			// A fresh wrapper is made on each call.
			return new BusinessObject(parent);
		} catch (BusObjSpecNameNotFoundException e) {
			return null;
		}
	}

	public CxObject getParent() {
		return (CxObject) getParentBusinessObject();
	}

	/** Number of elements of the attribute: a list's size, else 1 when it has a value and 0 when not. */
	public int getCount(String attrName) throws CollaborationException {
		try {
			// A many-valued attribute with no children reads as an empty container, so it counts
			// as 0, not 1.
			Object value = getAttribute(attrName);
			if (value instanceof CxObjectContainer) {
				return ((CxObjectContainer) value).getObjListSet().size();
			}
			return value == null ? 0 : 1;
		} catch (CxObjectNoSuchAttributeException e) {
			throw new CollaborationException("AttributeException", e.getExceptionObject());
		}
	}

	/** Deep copy of this object, verbs and object event ids included, into target. */
	public void copy(BusinessObject target) throws CxObjectInvalidAttrException {
		if (target == null) {
			throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(11024, 6, "copy"));
		}
		BusinessObjectCopy.copy(this, target);
		// The fallback locale field is set on the target here as well.
		target.locale = locale;
	}

	public Object clone() {
		BusinessObject copy = BusinessObjectCopy.clone(this);
		// The fallback locale field is carried over to the clone here.
		copy.locale = locale;
		return copy;
	}

	public Object cloneValues() {
		return clone();
	}

	public boolean equals(BusinessObject other) {
		return other != null && BusinessObjectEquality.equals(this, other, true, true);
	}

	@Override
	public boolean equals(Object obj) {
		// Objects of any other class are never equal; a BusinessObject goes to the deep comparison
		// above.
		return obj instanceof BusinessObject && equals((BusinessObject) obj);
	}

	@Override
	public int hashCode() {
		// The hash uses only the type name, so all objects of one type share a hash code.
		return getType().hashCode();
	}

	public boolean isEquivalent(BusinessObjectInterface busObj) {
		return busObj instanceof BusinessObject
				&& BusinessObjectEquality.equals(this, (BusinessObject) busObj, false, true);
	}

	public boolean sameKind(CxObject obj) {
		// Compares types only, never values.
		return obj instanceof BusinessObject && getType().equals(((BusinessObject) obj).getType());
	}

	// ---------------------------------------------------------------- printing

	public String dump() {
		StringBuffer sb = new StringBuffer();
		dump(sb);
		return sb.toString();
	}

	public void dump(StringBuffer buffer) {
		dump(buffer, "");
	}

	private void dump(StringBuffer buffer, String indent) {
		// Each nesting level adds two spaces; a child prints as "name:" followed by its own Name,
		// Verb and attributes one level deeper.
		buffer.append(indent).append("Name: ").append(getType()).append('\n');
		buffer.append(indent).append("Verb: ").append(getVerb()).append('\n');
		for (Object o : getAttrNamesArray()) {
			String name = (String) o;
			Object value;
			try {
				value = getAttribute(name);
			} catch (CxObjectNoSuchAttributeException e) {
				value = null;
			}
			if (value instanceof BusinessObject) {
				buffer.append(indent).append(name).append(":\n");
				((BusinessObject) value).dump(buffer, indent + "  ");
			} else if (value instanceof CxObjectContainer) {
				CxObjectContainer container = (CxObjectContainer) value;
				List list = container.getObjListSet();
				// A list prints as "name: [n]" and then each element as a nested object; an
				// element that cannot be wrapped is left out.
				buffer.append(indent).append(name).append(": [").append(list.size()).append("]\n");
				for (Object element : list) {
					try {
						new BusinessObject((DataObject) element).dump(buffer, indent + "  ");
					} catch (BusObjSpecNameNotFoundException e) {
						// not printed
					}
				}
			} else {
				// Plain values print as their toString, and null prints as "null".
				buffer.append(indent).append(name).append(": ").append(value).append('\n');
			}
		}
	}

	@Override
	public String toString() {
		// The text covers the whole tree, so building it reads every attribute of every child.
		return dump();
	}
}
