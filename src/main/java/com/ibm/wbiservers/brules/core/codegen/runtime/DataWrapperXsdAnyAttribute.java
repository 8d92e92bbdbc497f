/*
 * Copies the open-content XSD attributes held by a wrapped source DataObject onto a target
 * DataObject, replacing any open attributes the target already had. The constructors store the
 * source object and pass the variable name and the any-attribute type to the parent wrapper.
 * setIntoDataObjectAttribute works in two passes: it first unsets every open attribute on the
 * target, then sets each open attribute found on the source to the source's value. Declared
 * properties and open elements on either object are not touched.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.websphere.bo.BOXSDHelper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class DataWrapperXsdAnyAttribute extends DataWrapper {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007."; //$NON-NLS-1$

	private static final String CLASS_NAME = DataWrapperXsdAnyAttribute.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages"); //$NON-NLS-1$	

	/**
	 * Source object whose open attributes are copied; it is fixed by the constructor.
	 */
	private DataObject myDataObject = null;

	public DataWrapperXsdAnyAttribute(DataObject aDataObject, String aDataObjectVariableName, GeneratedRuleLogic aRuleLogicInstance) {
		super(aDataObjectVariableName, Type.XSD_ANY_ATTRIBUTE_TYPE, aRuleLogicInstance);
		
		myDataObject = aDataObject;
	}	

	public DataWrapperXsdAnyAttribute(DataObject aDataObject, String aDataObjectVariableName) {
		super(aDataObjectVariableName, Type.XSD_ANY_ATTRIBUTE_TYPE);
		
		myDataObject = aDataObject;
	}	

	@Override
	public void setIntoDataObjectAttribute(DataObject dataObject, String attrName, Type attrType) {
		final String methodName = "setIntoDataObjectAttribute"; //$NON-NLS-1$
		
		logger.entering(CLASS_NAME, "setIntoDataObjectAttribute");

		// Checked once so that the FINER log arguments, which call get and isAttribute, are only
		// built when they will be logged.
		boolean logLevelIsFiner = logger.isLoggable(WsLevel.FINER);
		
		// Looked up on each call and used to tell attribute properties from element properties.
		BOXSDHelper boXsdHelper = (BOXSDHelper)ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOXSDHelper"); //$NON-NLS-1$
		
		// First, remove all xsd any attributes from the target.
		ArrayList<Property> propertiesToRemove = new ArrayList<Property>(10);
		Property prop;
		
		// Matches are collected before any unset, so the target's instance property list is not
		// changed while it is being iterated.
		List targetPropertyList = dataObject.getInstanceProperties();
		Iterator targetProperties = targetPropertyList.iterator();
		while (targetProperties.hasNext()) {
			prop = (Property)targetProperties.next();
			
			if (logLevelIsFiner)
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Target property name = {0}, value = {1}, isOpen = {2}, isAttribute = {3}", //$NON-NLS-1$
						new Object[] {prop.getName(), dataObject.get(prop), prop.isOpenContent(), boXsdHelper.isAttribute(prop)});

			if (prop.isOpenContent() && boXsdHelper.isAttribute(prop)) {
				propertiesToRemove.add(prop);		
			}
		}
		
		Iterator remProps = propertiesToRemove.iterator();
		while (remProps.hasNext()) {
			prop = (Property)remProps.next();
			
			if (logLevelIsFiner)
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Removing target property name = {0}", new Object[] {prop.getName()}); //$NON-NLS-1$
			
			// After this loop the target has no open attributes, so a source with none leaves the
			// target with none.
			dataObject.unset(prop);
		}
		
		// Next, set any xsd any attribute that exists in the source DataObject contained in this wrapper.
		List sourcePropertyList = myDataObject.getInstanceProperties();
		Iterator sourceProperties = sourcePropertyList.iterator();
		while (sourceProperties.hasNext()) {
			prop = (Property)sourceProperties.next();
			
			if (logLevelIsFiner)
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Source property name = {0}, value = {1}, isOpen = {2}, isAttribute = {3}", //$NON-NLS-1$
						new Object[] {prop.getName(), myDataObject.get(prop), prop.isOpenContent(), boXsdHelper.isAttribute(prop)});

			// This is the same test as in the target pass, so only open-content attributes pass
			// from the source to the target.
			if (prop.isOpenContent() && boXsdHelper.isAttribute(prop)) {
				if (logLevelIsFiner)
					logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Setting target property name = {0}, value = {1}", new Object[] {prop.getName(), myDataObject.get(prop)}); //$NON-NLS-1$
				dataObject.set(prop, myDataObject.get(prop));
			}
		}		
		
		logger.exiting(CLASS_NAME, "setIntoDataObjectAttribute");
	}
}
