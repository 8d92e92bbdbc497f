/*
 * Registers the selector management MBean with the server's admin service at startup, and refuses
 * to enable the component when WBI is off. The initialize method signals refusal by throwing
 * ComponentDisabledException. The start method builds a SelectorMBean, wraps it in a
 * DefaultRuntimeCollaborator and activates it under the "SelectorMBean" name with the
 * SelectorManager.xml descriptor. Any failure during start is recorded through FFDC, logged at
 * FATAL and rethrown as a RuntimeWarning.
 */
package com.ibm.wbiservers.selector.runtime.component;

import com.ibm.wbiserver.selector.mbean.SelectorMBean;
import com.ibm.wbiserver.util.WPS;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.MBeanFactory;
import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.management.collaborator.DefaultRuntimeCollaborator;
import com.ibm.ws.runtime.component.ComponentImpl;

import java.util.logging.Logger;

/**
 * Selector service startup.
 */
public class  SelectorComponentImpl extends ComponentImpl {

	public static final String COPYRIGHT = 
	"(C) Copyright IBM Corporation 2005, 2006.";

	private final static String CLASS_NAME = SelectorComponentImpl.class
			.getName();

	/**
	 * The logger is bound to the SelectorPIIMessages bundle, so "SelectorServiceStarted" and
	 * "SelectorServiceError" below are message keys looked up in that bundle rather than literal
	 * text.
	 */
	private static Logger logger = Logger.getLogger(CLASS_NAME,
			"com.ibm.wbiservers.selector.SelectorPIIMessages");
	
	/**
	 * Disables the selector service unless WBI is enabled.
	 */
	public void initialize(Object wccmConfig) throws ComponentDisabledException {
        if (!WPS.isEnabledWBI()) {
            throw new ComponentDisabledException();
        }
	}
	
	/**
	 * Starts the selector service.
	 * @throws RuntimeWarning 
	 *          If the startup of the selector component was not successful.
	 * @see com.ibm.ws.runtime.component.ComponentImpl#start()
	 */
	public void start() throws RuntimeWarning, RuntimeError {
		final String methodName = "start";
		logger.entering(CLASS_NAME, methodName);

		try{
			MBeanFactory mBeanFactory = AdminServiceFactory.getAdminService().getMBeanFactory();
			mBeanFactory.getMBeanServer();
			
			SelectorMBean mbean = new SelectorMBean();
			DefaultRuntimeCollaborator collaborator = new DefaultRuntimeCollaborator(mbean);
			mBeanFactory.activateMBean( "SelectorMBean", collaborator, "SelectorMBean", "com/ibm/wbiserver/selector/mbean/xml/SelectorManager.xml");
			logger.logp(WsLevel.INFO, CLASS_NAME, methodName, "SelectorServiceStarted");
		}
		catch(final Throwable t){
			// Catching Throwable means that even an Error raised during activation ends up as a
			// RuntimeWarning, not a RuntimeError.
			FFDCFilter.processException(t, "com.ibm.wbiservers.selector.runtime.component.SelectorComponentImpl.start", "58",this);
			logger.logp(WsLevel.FATAL, CLASS_NAME, methodName, "SelectorServiceError",t);
			throw new RuntimeWarning("An error occurred while starting the selector service.", t);
		}
		// The exit trace is reached only on success, because the catch block always throws.
		logger.exiting(CLASS_NAME, methodName);
		}
}
