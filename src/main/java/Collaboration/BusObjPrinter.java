package Collaboration;

import PrineVel.BusinessObject;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectContainer;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import com.ibm.wbiserver.migration.ics.utils.XPathProcessor;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.sdo.DataObject;

import java.util.HashMap;
import java.util.List;

/**
 * Writes a business object and its children as text.
 */
public class BusObjPrinter {
	public static final String COPYRIGHT =
		"Copyright Sample Vendor 2004, 2010.";
	private static final String CLASSNAME = BusObjPrinter.class.getName();

	private static String NEWLINE = CxConstant.NEWLINE;
	private BusinessObject bo = null;
	private StringBuffer sb = new StringBuffer();
	private int level = 0;

	private static final Integer SUCCESS = new Integer(0);


	/**
	 * The constructor only stores the object; no text is built until dumpBO() is called, and each
	 * call appends to the same buffer.
	 */
	public BusObjPrinter(BusinessObject _bo) {
		bo = _bo;
		sb = new StringBuffer();
		level = 0;
	}

	/**
	 * @return the text form of the business object, with header
	 */
	public String dumpBO() {

		// The header is written once per call, ahead of the top-level object; nested objects go
		// through the private overload and get no header.
		sb.append("<StartHeader>");
		sb.append(NEWLINE);
		sb.append("<Version = 3.0>");
		sb.append(NEWLINE);
		sb.append("<EndHeader>");
		sb.append(NEWLINE);
		this.dumpBO(this.bo);
		return sb.toString();
	}

	/**
	 * Level is raised on entry and lowered on exit, so nested objects are indented one tab deeper
	 * than their parent.
	 */
	private void dumpBO(BusinessObject _bo) {
		++level;
		sb.append("<StartBO:").append(_bo.getType()).append(">");
		sb.append(NEWLINE);

		// The extra blank line after the start tag and before the end tag is written only for the
		// top-level object passed to the constructor.
		if (bo.equals(_bo))
			sb.append(NEWLINE);

		this.dumpSimpleToken("BusinessObject", _bo.getType());
		this.dumpSimpleToken("Verb", _bo.getVerb());
		this.dumpSimpleToken("Locale", _bo.getLocale());

		sb.append(NEWLINE);

		// Dump all attributes:
		this.dumpAttributes(_bo);

		if (bo.equals(_bo))
			sb.append(NEWLINE);
		sb.append("<EndBO:").append(_bo.getType()).append(">");

		--level;
	}

	private void dumpEmptyBO(String bo_type) {
		sb.append("<StartBO:").append(bo_type).append(">");
		sb.append(NEWLINE);

		sb.append("<EndBO:").append(bo_type).append(">");

	}


	/**
	 * Type 9 is a single child object, type 10 a container of children; every other type is
	 * written as a plain name = value line.
	 */
	private void dumpAttributes(BusinessObject bObj) {

		int size = bObj.getAttrCount();
		Attribute attr = null;

		for (int i = 0; i < size; ++i) {
			attr = bObj.getAttrs()[i];
			int attrTypeNum = attr.getTypeNum();
			String attrName = attr.getName();
			HashMap propHashMap = null;
			Integer hmResult = -1;
			// single child business object
			if (attrTypeNum == CxObjectAttr.BUSINESSOBJECT) {
				this.sb.append("<StartChild>").append(NEWLINE);
				BusinessObject value = null;

				// A single child arrives either wrapped as a BusObj or as a raw DataObject; a null
				// DataObject leaves value null.
				if (attr.getValue() instanceof BusObj) {
					value = ((BusObj)attr.getValue())._getContent();

				} else {
					DataObject dObj = (DataObject)attr.getValue();
					try {
						if (dObj != null) {
							value = new BusinessObject(dObj);
						}
					} catch (BusObjSpecNameNotFoundException e) {
						
						// Not expected since dObj is already a valid DataObject.
						// We will just add the FFDC to log the exception.
						FFDCFilter.processException(e, CLASSNAME + ".dumpAttributes(BusinessObject bObj)", "145", this);
					}
				}

				// A missing child is written as a blank name line followed by an empty start/end
				// pair named after the attribute.
				if (value == null) {
					// Write an empty BO object.
					this.dumpSimpleToken(attr.getName(), "");
					this.dumpEmptyBO(attr.getName());
				} else {
					this.dumpSimpleToken(attr.getName(), "1");
					this.sb.append(NEWLINE);
					this.dumpBO(value);
				}
				this.sb.append(NEWLINE).append("<EndChild>").append(NEWLINE);
			// container of child business objects
			} else if (attrTypeNum == CxObjectAttr.CXOBJECTCONTAINER) {
				Object attrResultDObj = null;
				CxObjectContainer value = null;
				this.sb.append("<StartChild>").append(NEWLINE);

				//Get the count and dump it
				DataObject dObj = bObj.getBusinessObject();
				try {
					// A return code other than 0 is raised and caught at once, so it is only
					// logged and the attribute is written as empty.
					propHashMap = XPathProcessor.getProperty(dObj, attrName);
					hmResult = (Integer)propHashMap.get("returnCode");
					// Do not process if return code is not 0.
					if(!(SUCCESS.equals(hmResult))) {						
							throw new CxObjectNoSuchAttributeException(
									CxContext.msgs.generateMsg(55, 8,attrName, bObj.getName()));
					}
					attrResultDObj = propHashMap.get("dObjResult");
				} catch (CxObjectNoSuchAttributeException e) {
					// Not expected since dObj is already a valid DataObject.
					// We will just add the FFDC to log the exception.
					FFDCFilter.processException(e, CLASSNAME + ".dumpAttributes(BusinessObject bObj)", "184", this);
				}
				//if propertyResult is filled, then attrResult is a DataObject list.
				if(attrResultDObj instanceof List) {
					// Only a List result is turned into a container; any other result leaves value
					// null.
					try{				
						String cxocName = dObj.getInstanceProperty(attrName).getType().getName();
						value = new CxObjectContainer(cxocName, (List) attrResultDObj);
					} catch (BusObjSpecNameNotFoundException e) {
						// Not expected since dObj is already a valid DataObject.
						// We will just add the FFDC to log the exception.
						FFDCFilter.processException(e, CLASSNAME + ".dumpAttributes(BusinessObject bObj)", "199", this);
					}
				//if we didnt get a DataObject list and the return code is not 0, log an exception
				}else if(!(SUCCESS.equals(hmResult))) {
					CxObjectNoSuchAttributeException e = new CxObjectNoSuchAttributeException(
									CxContext.msgs.generateMsg(55, 8,attrName, bObj.getName()));
					// We will just add the FFDC to log the exception.
					FFDCFilter.processException(e, CLASSNAME + ".dumpAttributes(BusinessObject bObj)", "206", this);
				}

				if (value == null) {
					// Write an empty attribute
					this.dumpSimpleToken(attr.getName(), "");
					this.dumpEmptyBO(attr.getName());
					this.sb.append(NEWLINE);
				} else {
					// The child count is written before the children, e.g. "Items = 3" for three
					// children.
					int boaSize = value.getObjectCount();
					this.dumpSimpleToken(attr.getName(), new Integer(boaSize));
					this.sb.append(NEWLINE);

					BusinessObject child = null;
					for (int j = 0; j < boaSize; ++j) {
						child = (BusinessObject)value.getObject(j);

						if (j != 0)
							this.sb.append(NEWLINE);

						this.dumpBO(child);
						// This compares against the child count, so every child, the last included,
						// ends with a newline.
						if (j + 1 <= boaSize)
							this.sb.append(NEWLINE);
					}
				}

				this.sb.append("<EndChild>").append(NEWLINE);

			} else {
				this.dumpSimpleToken(attr.getName(), attr.getValue());
			}
		}
	}


	/**
	 * Writes an indented "name = value" line; null is written as CxIgnore
	 * and an empty value as CxBlank.
	 */
	private void dumpSimpleToken(String name, Object value) {
		// Null becomes CxIgnore, and any value whose text is empty becomes CxBlank, so an empty
		// value never prints as nothing.
		this.indent();
		String valueStr = null;

		if (value == null) {
			valueStr = "CxIgnore";
		} else {
			valueStr = value.toString();
		}

		if (valueStr.equals(""))
			valueStr = "CxBlank";


		this.sb.append(name).append(" = ");
		this.sb.append(valueStr).append(NEWLINE);
	}

	private void indent() {

		for (int i = 0; i < this.level; ++i) {
			sb.append("\t");
		}
	}
}
