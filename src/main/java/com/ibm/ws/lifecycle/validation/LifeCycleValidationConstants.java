/*
 * Holds the string keys the validation package shares: the message bundle name, the command name
 * the provider matches, and the EAR file path parameter name.
 */
package com.ibm.ws.lifecycle.validation;

public class LifeCycleValidationConstants {

  public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2008.";

  // Resource bundle name.
  public final static String RESOURCE_BUNDLE_NAME = "com.ibm.ws.lifecycle.validation.LifeCycleValidationPIIMessages";

  // Admin command name.
  public static final String VALIDATE_SCA_IMPORT_EXPORT_INFO_CMD_NAME = "validateSCAImportExportInformation";

  // Command parameter
  public static final String EAR_FILE_PATH_PARM = "earFilePath";
}
