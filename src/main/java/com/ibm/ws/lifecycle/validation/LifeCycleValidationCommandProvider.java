/*
 * Turns an admin command name into a command object for the WebSphere command framework, either
 * from command metadata through createCommand or from stored command data through loadCommand.
 * Both methods follow the same path: read the task name, log it at FINER, build a
 * SCAImportExportValidationCmd when the name matches the command name in
 * LifeCycleValidationConstants, and otherwise throw CommandNotFoundException. Both methods share
 * the static logger.
 */
package com.ibm.ws.lifecycle.validation;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.cmdframework.CommandLoadException;
import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;
import com.ibm.websphere.management.cmdframework.provider.AbstractAdminCommand;
import com.ibm.websphere.management.cmdframework.provider.CommandProvider;

import java.util.logging.Logger;

/**
 * This class provisions LifeCycle Management validation commands at the moment, only one command, SCAImportExportValidationCmd.
 */
public class LifeCycleValidationCommandProvider extends CommandProvider {

  public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

  // Class name for logging.
  private static final String CLASS_NAME = LifeCycleValidationCommandProvider.class.getName();

  // Logging
  private static Logger logger = Logger.getLogger(CLASS_NAME);

  /* (non-Javadoc)
   * @see com.ibm.websphere.management.cmdframework.provider.CommandProvider#createCommand(com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata)
   */
  public AbstractAdminCommand createCommand(CommandMetadata metadata) throws CommandNotFoundException {
    final String methodName = "createCommand";

    logger.entering(CLASS_NAME, methodName);

    String taskName = metadata.getName();

    // logging (FINER)
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "taskName is {0}.", taskName);

    AbstractAdminCommand command = null;
    // The match is exact and case-sensitive, so a name such as ValidateSCAImportExportInformation
    // with a capital V does not match and reaches the throw below.
    if (taskName.equals(LifeCycleValidationConstants.VALIDATE_SCA_IMPORT_EXPORT_INFO_CMD_NAME)) {
      command = new SCAImportExportValidationCmd(metadata); // Validates references to SCA import/export bindings.					
    } else {
      // Throwing here skips the logger.exiting call, so an unknown name leaves an entry record in
      // the log with no exit record.
      throw new CommandNotFoundException(taskName);
    }
    logger.exiting(CLASS_NAME, methodName);
    return command;
  }

  /* (non-Javadoc)
   * @see com.ibm.websphere.management.cmdframework.provider.CommandProvider#loadCommand(com.ibm.websphere.management.cmdframework.commanddata.CommandData)
   */
  public AbstractAdminCommand loadCommand(CommandData cmdData) throws CommandNotFoundException, CommandLoadException {
    final String methodName = "loadCommand";

    logger.entering(CLASS_NAME, methodName);

    String taskName = cmdData.getName();

    // logging (FINER)
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "taskName is {0}.", taskName);

    AbstractAdminCommand command = null;
    // This builds the same command type as createCommand, but from saved CommandData rather than
    // CommandMetadata, and any other name is rejected the same way.
    if (taskName.equals(LifeCycleValidationConstants.VALIDATE_SCA_IMPORT_EXPORT_INFO_CMD_NAME)) {
      command = new SCAImportExportValidationCmd(cmdData); // Validates references to SCA import/export bindings.					
    } else {
      throw new CommandNotFoundException(taskName);
    }
    logger.exiting(CLASS_NAME, methodName);
    return command;
  }
}
