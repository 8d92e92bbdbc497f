package com.ibm.wbiservers.common.validation;

import com.ibm.wbiservers.common.validation.error.IErrorManager;

/**
 * All miscellaneous validation code should be placed here. Common methods used
 * by other validations should also be placed here.
 * 
 * This validator provides base implementations of commonly needed functionality.
 * 
 * Validator authors should subclass this to create their validators.
 */
public abstract class AbstractValidator {

	public static final String COPYRIGHT = "(C) Copyright Northwind Labs 2005, 2009"; //$NON-NLS-1$

	private IAbstractPlugin plugin;
	private IErrorManager iErrorManager;

	/**
	 * @param plugin
	 *            is the plugin that has methods for doing logging.
	 * 
	 * @param iErrorManager
	 *            is the interface that is used to report and maintain
	 *            validation errors.
	 */
	public AbstractValidator(IAbstractPlugin plugin,
			IErrorManager iErrorManager) {

		super();
		// plugin is never null: a null argument is replaced by a NullPlugin, so subclasses can log
		// without checking. The error manager may stay null.
		if (plugin == null) {
			this.plugin = new NullPlugin();
		} else {
			this.plugin = plugin;
		}

		// Allow nulls
		this.iErrorManager = iErrorManager;

	}

	/**
	 * @return
	 */
	public IAbstractPlugin getPlugin() {
		return plugin;
	}

	/**
	 * Set up the IErrorManager.
	 * 
	 * @param managerArg
	 */
	public void setIErrorManager(IErrorManager managerArg) {
		// Allows the error manager to be supplied or replaced after construction, for example when
		// null was passed to the constructor.
		iErrorManager = managerArg;
	}

	/**
	 * Perform validation of business object.
	 * 
	 * @param target
	 *            is not necessarily an EObject, as validation does not always
	 *            happen on the outermost EObject of a resource ... i.e., an
	 *            import could validate an export interface
	 */
	public abstract void validate(Object target);

	/**
	 * Return the error manager for this validator.
	 * 
	 * @return
	 */
	public IErrorManager getIErrorManager() {
		return iErrorManager;
	}

}
