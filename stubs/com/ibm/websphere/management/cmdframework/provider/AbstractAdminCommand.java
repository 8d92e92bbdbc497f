// Stand-in for the host's admin command framework: a command with named parameters (those its
// metadata declares), run by execute, which sets the command result.
package com.ibm.websphere.management.cmdframework.provider;

import com.ibm.websphere.management.cmdframework.CommandNotFoundException;
import com.ibm.websphere.management.cmdframework.InvalidParameterNameException;
import com.ibm.websphere.management.cmdframework.commanddata.CommandData;
import com.ibm.websphere.management.cmdframework.commandmetadata.CommandMetadata;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAdminCommand {

    private final CommandMetadata metadata;
    private final Map<String, Object> parameters = new HashMap<String, Object>();
    private CommandResult commandResult;

    protected AbstractAdminCommand(CommandMetadata metadata) throws CommandNotFoundException {
        if (metadata == null) {
            throw new CommandNotFoundException("No command metadata");
        }
        this.metadata = metadata;
    }

    protected AbstractAdminCommand(CommandData data) throws CommandNotFoundException {
        this(data == null ? null : data.getMetadata());
        parameters.putAll(data.getParameters());
    }

    public String getName() {
        return metadata.getName();
    }

    private void checkName(String name) throws InvalidParameterNameException {
        if (!metadata.getParameterNames().contains(name)) {
            throw new InvalidParameterNameException(name);
        }
    }

    public Object getParameter(String name) throws InvalidParameterNameException {
        checkName(name);
        return parameters.get(name);
    }

    public void setParameter(String name, Object value) throws InvalidParameterNameException {
        checkName(name);
        parameters.put(name, value);
    }

    public CommandResult getCommandResult() {
        return commandResult;
    }

    public void setCommandResult(CommandResult commandResult) {
        this.commandResult = commandResult;
    }

    public abstract void execute();
}
