/*
 * Builds and caches one descriptor for each business object name, classifying the object from its
 * ASI text. It becomes a TLO when a child is tagged as request and none of the BO header keys is
 * present; otherwise it is a plain BO. For a TLO, the method recursively builds descriptors for
 * the children tagged with a role, so one call fills the cache for the whole tree. All access to
 * the static cache goes through the two synchronized methods, and clear empties it.
 */
package com.ibm.wbiserver.migration.ics.datahandler.descriptor;

import Collaboration.Attribute;

import PrineVel.BusinessObject;
import PrineVel.CxObjectAttr;

import com.ibm.wbiserver.migration.ics.datahandler.BoUtil;
import com.ibm.wbiserver.migration.ics.datahandler.Constants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DescriptorFactory {
	
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	private static final String CLASS = DescriptorFactory.class.getName();

	private static final Logger logger = Logger.getLogger(CLASS);

	
	
	/**
	 * Shared across threads and calls and keyed by BO name; once stored, an entry is returned
	 * unchanged until clear is called.
	 */
	private static Map<String, Descriptor> descriptorTable = new HashMap<String, Descriptor>();
	
    public static synchronized BusObjDescriptor buildBODescriptor(String boName) throws Exception {
		if (descriptorTable.containsKey(boName)) {
			BusObjDescriptor ret = (BusObjDescriptor) descriptorTable.get(boName);
			if (logger.isLoggable(Level.FINEST))
				logger.logp(Level.FINEST, CLASS, "buildBODescriptor", "Using descriptor from cache {0}={1}", new Object[] {
						boName, ret });
			return ret;
		}

		
		BusinessObject bo;
		try {
			bo = new BusinessObject(boName);
		} catch (Exception e) {
			throw new Exception("Error building descriptor for '" + boName + "'", e);
		}
		
		String asi = bo.getAppText();
		Map headers = BoUtil.getAsiProperties(asi);
		
		String tloName = (String) headers.get(Constants.WS_TLONAME_ASI);
	
		BusObjDescriptor ret = null;
		
		// Used only in the FINEST log message below.
		boolean hasASIHeader = !(asi == null || asi.length() == 0);

		boolean hasBOHeaders = headers.containsKey(Constants.SOAP_DMO_ASI)
				|| headers.containsKey(Constants.HTTP_DMO_ASI) || headers.containsKey(Constants.WS_TLONAME_ASI);
		
		if (logger.isLoggable(Level.FINEST))
			logger.logp(Level.FINEST, CLASS, "buildBODescriptor",
					"TLO Detection: ASI={0}, hasASIHeader={1}, hasBOHeaders={2}", new Object[] {
							asi, Boolean.valueOf(hasASIHeader), Boolean.valueOf(hasBOHeaders) });
	
		
		if (!hasBOHeaders && isTLO(bo)) {

			TloDescriptor tlod = new TloDescriptor(bo);
			
			tlod.setVerb(BoUtil.getAsiProperty(asi, Constants.WS_VERB_ASI));
			// True only when the ws_mode value equals asynch, which is also the default argument;
			// for example, synch gives false.
			tlod.setAsynch(Constants.WS_MODE_ASYNCH.equals(BoUtil.getAsiProperty(asi, Constants.WS_MODE_ASI,
					Constants.WS_MODE_ASYNCH)));
			// Set only when the ws_eventtlo value is exactly true, with false passed as the
			// default.
			tlod.setEventTlo(Constants.LIETARAL_TRUE.equals(BoUtil.getAsiProperty(asi, Constants.WS_EVENT_TLO,
					Constants.LIETARAL_FALSE)));
			tlod.setCollab(BoUtil.getAsiProperty(asi, Constants.WS_COLLAB_ASI));
			Attribute attrs[] = bo.getAttrs();

			// Each child's ws_botype tag picks its role, and the recursive call caches a
			// descriptor for the child's type. The synchronized lock is reentrant, so the
			// recursion does not block. A later child with the same tag overwrites an earlier one.
			for (int i = 0; i < attrs.length; i++) {
				CxObjectAttr attr = attrs[i].getAttrSpec();
				String attrAsi = attr.getAppText();
				String boType = BoUtil.getAsiProperty(attrAsi, Constants.WS_BOTYPE_ASI);

				if (Constants.WS_BOTYPE_REQUEST.equalsIgnoreCase(boType)) {
					tlod.setRequestProperty(attr.getName());
					tlod.setRequestType(attr.getTypeName());
					buildBODescriptor(attr.getTypeName());
				} else if (Constants.WS_BOTYPE_RESPONSE.equalsIgnoreCase(boType)) {
					tlod.setResponseProperty(attr.getName());
					tlod.setResponseType(attr.getTypeName());
					buildBODescriptor(attr.getTypeName());
				} else if (Constants.WS_BOTYPE_FAULT.equalsIgnoreCase(boType)) {
					tlod.setFaultProperty(attr.getName());
					tlod.setFaultType(attr.getTypeName());
					buildBODescriptor(attr.getTypeName());
				} else if (Constants.WS_BOTYPE_DEFAULTFAULT.equalsIgnoreCase(boType)) {
					tlod.setDefaultFaultProperty(attr.getName());
					tlod.setDefaultFaultType(attr.getTypeName());
					buildBODescriptor(attr.getTypeName());
				}
			}

			ret = tlod;

		} else {

			BoDescriptor bod = new BoDescriptor(bo);
			bod.setTloName(tloName);
			bod.setDynamicMoName(BoUtil.getAsiProperty(asi, Constants.HTTP_DMO_ASI));

			ret = bod;
		}
		
        // The first verb whose DefaultVerb value parses as true under Boolean.valueOf becomes the
        // verb. HashMap order is unspecified, so with several marked verbs the winner is not
        // fixed. With none marked, the verb stays as set above: null for a BO, the ws_verb value
        // for a TLO.
        HashMap verbChoices = bo.getVerbChoices();
        Iterator it = verbChoices.keySet().iterator();
        while (it.hasNext()) {
	        String verb = (String) it.next();
	        String defaultVerb = BoUtil.getAsiProperty(bo.getVerbAppText(verb), Constants.ASI_DEFAULT_VERB, Constants.LIETARAL_FALSE);
	        if (Boolean.valueOf(defaultVerb)) {
		        ret.setVerb(verb);
		        break;
	        }
        }

        // Stored only after the recursion, so child descriptors enter the cache before their
        // parent.
        descriptorTable.put(boName, ret);

		if (logger.isLoggable(Level.FINEST)) {
			logger.logp(Level.FINEST, CLASS, "buildBODescriptor", "Built {1} descriptor for {0} ", new Object[] {
					boName, ret.getDescriptorType() });
			logger.logp(Level.FINEST, CLASS, "buildBODescriptor", "Descriptor table {0} ", descriptorTable);
		}

		return ret;

	}
    
	/**
	 * True as soon as any attribute's ws_botype tag is request, ignoring case; a null object or a
	 * null attribute array gives false.
	 */
	private static boolean isTLO(BusinessObject bo) {
		if (bo != null) {
			Attribute attrs[] = bo.getAttrs();
			for (int i = 0; attrs != null && i < attrs.length; i++) {
				CxObjectAttr attr = attrs[i].getAttrSpec();
				String attrAsi = attr.getAppText();
				String boType = BoUtil.getAsiProperty(attrAsi, Constants.WS_BOTYPE_ASI);
				if (Constants.WS_BOTYPE_REQUEST.equalsIgnoreCase(boType)) {
					return true;
				}
			}
		}
		return false;
	}

    public static synchronized void clear() {
		if (descriptorTable != null) {
			descriptorTable.clear();
		}
	}


}
