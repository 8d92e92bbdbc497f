package PrineVel;

import PrineVel.Exceptions.BusObjSpecNameNotFoundException;

import com.ibm.wbiserver.migration.ics.bodo.utils.BOUtil;
import com.ibm.websphere.bo.BODataObject;
import com.ibm.websphere.bo.BOEventSummary;
import com.ibm.websphere.bo.BOFactory;

import commonj.sdo.ChangeSummary;
import commonj.sdo.DataObject;

import java.util.ArrayList;

/**
 * This wraps a BODataObject service. When the wrapped service finds no business graph for an
 * object, one is created on demand.
 */
public class ICSBODataObject implements BODataObject{
	
	/**
	 * The wrapped service receives every call first.
	 */
	private BODataObject parent = null;
	public ICSBODataObject(BODataObject parent){
		// No null check is made. A null parent fails on first use.
		this.parent = parent;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.websphere.bo.BODataObject#getBusinessGraph(commonj.sdo.DataObject)
	 */
	public DataObject getBusinessGraph(DataObject arg0) {
		
		// If the parent finds no business graph for a business object,
		// create the graph for its type and put the root object into it.
		DataObject bg = parent.getBusinessGraph(arg0);
		// The wrapped service's graph is used when one exists. A null input is passed back as null
		// rather than building a graph.
		if(bg != null || arg0 == null)
			return bg;
				
		// When the object is nested, its root goes into the graph, not the object itself.
		DataObject rootDO = parent.getRootBusinessObject(arg0);
		// The root's type name, or the object's own when no root is found, determines both the
		// graph type and the property that holds the root.
		String boType = (null != rootDO ? rootDO : arg0).getType().getName();
		
		// BOUtil derives the graph name and namespace from the object's type name.
		String bgName = BOUtil.getBGName(boType);
		// The graph namespace comes from the same type name.
		String bgNS   = BOUtil.getBGNS(boType);
		
		// The factory service comes from CxConstant.
		BOFactory boFService = CxConstant.getBOBOFactoryService();

		// The factory returns null when the graph type is not defined, which is handled below.
		bg = boFService.create(bgNS, bgName);
		// A graph type that is not defined becomes an unchecked IllegalArgumentException wrapping
		// the business-object exception.
		if(bg == null) {
			// The message parameters are the LATEST version and the object, in that order.
			ArrayList msgParam = new ArrayList();
			// The LATEST version is passed as the first message parameter.
			msgParam.add(0,CxVersion.LATESTVERSION);
			// The object is the second message parameter.
			msgParam.add(1,arg0);
			// The checked exception is wrapped because this method cannot declare it.
			throw new IllegalArgumentException(new BusObjSpecNameNotFoundException(CxContext.msgs
                  .generateMsg(64, 6, msgParam)));
		}
		
		// With no root found, the object itself is stored in the graph.
		if(null != rootDO) {
			// The root is stored under the property named after the root's type name.
			bg.setDataObject(boType, rootDO);
		} else {
			// The input object itself is stored under its type name.
			bg.setDataObject(boType, arg0);
		}
		// The new graph is returned without being stored on the parent, so every call may build
		// another one.
		return bg;

	}

	/* (non-Javadoc)
	 * @see com.ibm.websphere.bo.BODataObject#getChangeSummary(commonj.sdo.DataObject)
	 */
	public ChangeSummary getChangeSummary(DataObject arg0) {
		// A null input makes getBusinessGraph return null, and this line throws
		// NullPointerException.
		return (ChangeSummary)getBusinessGraph(arg0).get("changeSummary");
	}

	/* (non-Javadoc)
	 * @see com.ibm.websphere.bo.BODataObject#getEventSummary(commonj.sdo.DataObject)
	 */
	public BOEventSummary getEventSummary(DataObject arg0) {
		// The event summary is read from the same graph, with the same null behaviour as above.
		return (BOEventSummary)getBusinessGraph(arg0).get("eventSummary");
	}

	/* (non-Javadoc)
	 * @see com.ibm.websphere.bo.BODataObject#getRootBusinessObject(commonj.sdo.DataObject)
	 */
	public DataObject getRootBusinessObject(DataObject arg0) {
		// The root is looked up on the graph, which is always available here because one is
		// created on demand.
		return parent.getRootBusinessObject(getBusinessGraph(arg0));
	}
	

}
