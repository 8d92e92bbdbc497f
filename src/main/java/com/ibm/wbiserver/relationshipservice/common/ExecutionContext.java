package com.ibm.wbiserver.relationshipservice.common;

import commonj.sdo.DataObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The context a map or a relationship call runs in: the calling context
 * (EVENT_DELIVERY, SERVICE_CALL_REQUEST, SERVICE_CALL_RESPONSE, SERVICE_CALL_FAILURE) and the
 * original business objects of the input and the output side.
 */
public class ExecutionContext {

	/**
	 * Always one of EVENT_DELIVERY, SERVICE_CALL_REQUEST, SERVICE_CALL_RESPONSE or
	 * SERVICE_CALL_FAILURE in the shown uses; it can be null when the no-argument constructor is
	 * used.
	 */
	private String callingContext;
	private Map inOrigBOs = new HashMap();
	private Map outOrigBOs = new HashMap();

	public ExecutionContext() {
	}

	/** A context whose one original input object is origBO. */
	public ExecutionContext(String callingContext, DataObject origBO) {
		this.callingContext = callingContext;
		setOrigBO(origBO);
	}

	public ExecutionContext(String callingContext, Map inOrigBOs, Map outOrigBOs) {
		this.callingContext = callingContext;
		setOrigBOs(inOrigBOs, outOrigBOs);
	}

	public String getCallingContext() {
		return callingContext;
	}

	public void setCallingContext(String callingContext) {
		this.callingContext = callingContext;
	}

	/** Records the object as the one original input object, keyed by its type name. */
	public void setOrigBO(DataObject origBO) {
		// Replaces the whole input map, so any earlier input objects are dropped; the output map
		// is left as it is. A null object leaves the input map empty rather than null.
		inOrigBOs = new HashMap();
		if (origBO != null) {
			inOrigBOs.put(origBO.getType().getName(), origBO);
		}
	}

	public void setOrigBOs(Map inOrigBOs, Map outOrigBOs) {
		// The given maps are kept, not copied, so later changes by the caller show through; null
		// maps are kept too, which toString allows for.
		this.inOrigBOs = inOrigBOs;
		this.outOrigBOs = outOrigBOs;
	}

	public Map getInOrigBOs() {
		return inOrigBOs;
	}

	public Map getOutOrigBOs() {
		return outOrigBOs;
	}

	@Override
	public String toString() {
		// Prints only the keys (the type names), not the objects; a null map prints as null.
		return "ExecutionContext[" + callingContext + ", in=" + (inOrigBOs == null ? null : inOrigBOs.keySet())
				+ ", out=" + (outOrigBOs == null ? null : outOrigBOs.keySet()) + "]";
	}
}
